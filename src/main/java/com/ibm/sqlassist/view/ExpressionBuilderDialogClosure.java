package com.ibm.sqlassist.view;

import java.awt.Dimension;

/**
 * The column tree of the expression builder. It asks for a fixed size, so
 * that long table and column names do not crowd out the operator, function
 * and constant lists of the dialog.
 */
public class ExpressionBuilderDialogClosure extends ColumnSelector
{
	/**
	 * @param dialog the expression builder that shows the tree
	 */
	public ExpressionBuilderDialogClosure(ExpressionBuilderDialog dialog)
	{
		super();
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(200, 150);
	}
}
