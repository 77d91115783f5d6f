package com.ibm.sqlassist.unittest;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the options dialog when its window is closed.
 */
public class SQLAssistTestOptionsDialogClosure2 extends WindowAdapter
{
	private SQLAssistTestOptionsDialog myDialog;

	/**
	 * @param dialog the options dialog
	 */
	public SQLAssistTestOptionsDialogClosure2(SQLAssistTestOptionsDialog dialog)
	{
		myDialog = dialog;
	}

	public void windowClosing(WindowEvent event)
	{
		myDialog.close();
	}
}
