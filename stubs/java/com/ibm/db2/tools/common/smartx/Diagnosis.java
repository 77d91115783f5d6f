/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx), not available here:
 * the validity state shared by the Smart components. */
package com.ibm.db2.tools.common.smartx;

import java.awt.Color;
import java.awt.Graphics;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The diagnosis of a Smart component: what is wrong with its value (null when it is valid),
 * shown as a red frame and as the tool tip. After changes the value is checked again once the
 * current event is over, so a change made of several edits (setText) counts once.
 */
abstract class Diagnosis implements Runnable, DocumentListener
{
	/** Whether the diagnosis is shown (false until the first change with setShowInitialDiagnosis(false)). */
	boolean shown = true;
	/** Whether a disabled component shows no diagnosis. */
	boolean clearDisabled;
	/** Whether the red frame is drawn. */
	boolean nestedBorders = true;

	private JComponent owner;
	private String message;
	private boolean pending;

	Diagnosis(JComponent owner)
	{
		this.owner = owner;
		message = diagnose();
		ToolTipManager.sharedInstance().registerComponent(owner);
	}

	/** What is wrong with the owner's value now, or null. */
	abstract String diagnose();

	/** Called when a check finds that the value has turned valid or invalid. */
	void validityChanged(boolean valid)
	{
	}

	public void insertUpdate(DocumentEvent e) { edited(); }
	public void removeUpdate(DocumentEvent e) { edited(); }
	public void changedUpdate(DocumentEvent e) { edited(); }

	/** The value has been changed: show the diagnosis from now on, and check again. */
	void edited()
	{
		shown = true;
		recheck();
	}

	void recheck()
	{
		if (!pending)
		{
			pending = true;
			SwingUtilities.invokeLater(this);
		}
	}

	public void run()
	{
		pending = false;
		boolean wasValid = message == null;
		message = diagnose();
		owner.repaint();
		if (wasValid != (message == null))
			validityChanged(message == null);
	}

	/** The diagnosis as it is shown, or null. */
	String tip()
	{
		return shown && (owner.isEnabled() || !clearDisabled) ? message : null;
	}

	/** Draws the red frame over an owner with a shown diagnosis. */
	void paint(Graphics g)
	{
		if (nestedBorders && tip() != null)
		{
			g.setColor(Color.red);
			g.drawRect(0, 0, owner.getWidth() - 1, owner.getHeight() - 1);
		}
	}
}
