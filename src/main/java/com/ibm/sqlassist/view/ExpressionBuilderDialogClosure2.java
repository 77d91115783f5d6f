package com.ibm.sqlassist.view;

import java.awt.Insets;

import javax.swing.JButton;

/**
 * The small check-mark button of the expression builder that adds the
 * typed value to the expression. The dialog makes it 15 pixels wide, so it
 * keeps only a thin margin around its icon.
 */
public class ExpressionBuilderDialogClosure2 extends JButton
{
	/**
	 * @param dialog the expression builder that shows the button
	 * @param text the button text
	 */
	public ExpressionBuilderDialogClosure2(ExpressionBuilderDialog dialog, String text)
	{
		super(text);
	}

	public Insets getInsets()
	{
		return new Insets(1, 1, 1, 1);
	}
}
