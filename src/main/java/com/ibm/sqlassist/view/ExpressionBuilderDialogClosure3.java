package com.ibm.sqlassist.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the expression builder window is the same as Cancel.
 */
public class ExpressionBuilderDialogClosure3 extends WindowAdapter
{
	private ExpressionBuilderDialog myDialog;

	/**
	 * @param dialog the expression builder
	 */
	public ExpressionBuilderDialogClosure3(ExpressionBuilderDialog dialog)
	{
		myDialog = dialog;
	}

	public void windowClosing(WindowEvent event)
	{
		myDialog.terminate();
	}
}
