/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a dialog with a client area above a bar of standard buttons; a button press closes it. */
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The buttons are chosen by flags: 0 OK, 1 Cancel, 2 Retry and Cancel, 16 Yes and No,
 * 32 Retry, Ignore and Cancel, 64 OK and Cancel, 128 Yes, No and Cancel,
 * 256 Append, Replace and Cancel, 512 Close; adding 4 beeps when shown, adding 8 makes it modeless.
 * Subclasses register the dialog with addButtonsActionListener(this) so a button closes it.
 */
public class CommonDialog extends JDialog implements ActionListener
{
	private static final long ALARM = 4;
	private static final long MODELESS = 8;

	private long flags;
	private JPanel buttonBar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	private JComponent client;
	private boolean autoposition = true;

	public CommonDialog(Frame owner, String title, boolean modal, long buttons)
	{
		super(owner, title, modal && (buttons & MODELESS) == 0);
		flags = buttons;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		String[] labels = buttonLabels(buttons & ~(ALARM | MODELESS));
		for (int i = 0; i < labels.length; i++)
			buttonBar.add(new JButton(labels[i]));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(buttonBar, BorderLayout.SOUTH);
	}

	/** Sets the content shown above the buttons. */
	public void setClient(JComponent client)
	{
		if (this.client != null)
			getContentPane().remove(this.client);
		this.client = client;
		getContentPane().add(client, BorderLayout.CENTER);
	}

	/** Makes the first button of the given button flags (e.g. Yes for 16) the default button. */
	public void setDefaultButton(long buttons)
	{
		String label = buttonLabels(buttons & ~(ALARM | MODELESS))[0];
		for (int i = 0; i < buttonBar.getComponentCount(); i++)
			if (((JButton) buttonBar.getComponent(i)).getText().equals(label))
				getRootPane().setDefaultButton((JButton) buttonBar.getComponent(i));
	}

	public void addButtonsActionListener(ActionListener l)
	{
		for (int i = 0; i < buttonBar.getComponentCount(); i++)
			((JButton) buttonBar.getComponent(i)).addActionListener(l);
	}

	/** Whether the dialog centres itself on its owner when shown (default true). */
	public void setAutoposition(boolean autoposition)
	{
		this.autoposition = autoposition;
	}

	/** A button was pressed: close the dialog. */
	public void actionPerformed(ActionEvent e)
	{
		setVisible(false);
		dispose();
	}

	public void setVisible(boolean visible)
	{
		if (visible)
		{
			pack();
			if (autoposition)
				setLocationRelativeTo(getOwner());
			if ((flags & ALARM) != 0)
				Toolkit.getDefaultToolkit().beep();
		}
		super.setVisible(visible);
	}

	private static String[] buttonLabels(long buttons)
	{
		switch ((int) buttons)
		{
			case 1:   return new String[] {"Cancel"};
			case 2:   return new String[] {"Retry", "Cancel"};
			case 16:  return new String[] {"Yes", "No"};
			case 32:  return new String[] {"Retry", "Ignore", "Cancel"};
			case 64:  return new String[] {"OK", "Cancel"};
			case 128: return new String[] {"Yes", "No", "Cancel"};
			case 256: return new String[] {"Append", "Replace", "Cancel"};
			case 512: return new String[] {"Close"};
			default:  return new String[] {"OK"};
		}
	}
}
