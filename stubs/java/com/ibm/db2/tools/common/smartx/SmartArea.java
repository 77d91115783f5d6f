/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx), not available here:
 * a text area that knows whether its value is valid (a required area must not be empty). */
package com.ibm.db2.tools.common.smartx;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import javax.swing.JTextArea;

import com.ibm.db2.tools.common.smartx.support.SmartConstraints;

/** A text area that shows (red frame and tool tip) when a required value is missing. */
public class SmartArea extends JTextArea
{
	private static final SmartConstraints ANY_TEXT = new SmartConstraints(false, 0);

	private boolean required;
	private Diagnosis diagnosis;

	public SmartArea()
	{
		this(null);
	}

	public SmartArea(String text)
	{
		super(text);
		diagnosis = new Diagnosis(this)
		{
			String diagnose()
			{
				return ANY_TEXT.diagnose(getText(), required);
			}
		};
		getDocument().addDocumentListener(diagnosis);
	}

	public void setRequired(boolean required)
	{
		this.required = required;
		diagnosis.recheck();
	}

	/** Whether a disabled area shows no diagnosis. */
	public void setClearDisabled(boolean clear)
	{
		diagnosis.clearDisabled = clear;
		repaint();
	}

	/** With false no red frame is drawn (e.g. for an area inside a scroll pane); the tip remains. */
	public void setNestedBorders(boolean nested)
	{
		diagnosis.nestedBorders = nested;
		repaint();
	}

	/** With false, the diagnosis is not shown before the value is first changed. */
	public void setShowInitialDiagnosis(boolean show)
	{
		diagnosis.shown = show;
		repaint();
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		diagnosis.paint(g);
	}

	public String getToolTipText(MouseEvent e)
	{
		String tip = diagnosis.tip();
		return tip != null ? tip : super.getToolTipText(e);
	}
}
