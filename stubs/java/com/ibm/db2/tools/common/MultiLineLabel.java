/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a read-only label that wraps its text at word boundaries. */
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.awt.Dimension;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class MultiLineLabel extends JPanel
{
	private JTextArea text = new JTextArea();
	private int forcedWidth;

	public MultiLineLabel()
	{
		this("");
	}

	public MultiLineLabel(String label)
	{
		super(new BorderLayout());
		setOpaque(false);
		text.setEditable(false);
		text.setFocusable(false);
		text.setOpaque(false);
		text.setBorder(null);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setFont(UIManager.getFont("Label.font"));
		text.setForeground(UIManager.getColor("Label.foreground"));
		text.setText(label);
		add(text, BorderLayout.CENTER);
	}

	public void setText(String label)
	{
		text.setText(label);
		revalidate();
	}

	/** Fixes the preferred width; the preferred height is then that of the wrapped lines. */
	public void setForcedWidth(int width)
	{
		forcedWidth = width;
		revalidate();
	}

	public Dimension getPreferredSize()
	{
		if (forcedWidth <= 0)
			return super.getPreferredSize();
		text.setSize(forcedWidth, Short.MAX_VALUE);
		return new Dimension(forcedWidth, text.getPreferredSize().height);
	}
}
