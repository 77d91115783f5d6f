/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a small "please wait" window shown while a long task runs. */
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.awt.Frame;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

/** Shows itself at once, centred on its owner (or the screen), until stop(). */
public class ProgressWindow extends JWindow
{
	public ProgressWindow(Frame owner)
	{
		super(owner);
		JPanel panel = new JPanel(new BorderLayout(0, 8));
		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
				BorderFactory.createEmptyBorder(12, 16, 12, 16)));
		panel.add(new JLabel("Please wait..."), BorderLayout.NORTH);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		panel.add(bar, BorderLayout.CENTER);
		setContentPane(panel);
		pack();
		setLocationRelativeTo(owner != null && owner.isShowing() ? owner : null);
		setVisible(true);
		// the caller usually keeps the event thread busy, so paint now
		((JComponent) getContentPane()).paintImmediately(0, 0, getWidth(), getHeight());
	}

	/** Hides and disposes the window. */
	public void stop()
	{
		setVisible(false);
		dispose();
	}
}
