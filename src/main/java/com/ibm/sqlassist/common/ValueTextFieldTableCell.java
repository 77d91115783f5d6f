package com.ibm.sqlassist.common;

import com.ibm.sqlassist.SQLAssistPanel;

/**
 * The value cell of a column in a grid of values: the text the user gave
 * for the column, either a literal value or the name of a host variable.
 */
public class ValueTextFieldTableCell
{
	private SQLAssistPanel resource;
	private ColumnObject column;
	private String text;
	private boolean isVariable = false;

	/**
	 * Creates the cell with the default value of the column.
	 * @param resource the SQL Assist panel
	 * @param column the column the value is for
	 */
	public ValueTextFieldTableCell(SQLAssistPanel resource, ColumnObject column)
	{
		this.resource = resource;
		this.column = column;
		text = column.getDefaultValue();
	}

	/**
	 * @return the column the value is for
	 */
	public ColumnObject getObject()
	{
		return column;
	}

	/**
	 * @return the SQL Assist panel
	 */
	public SQLAssistPanel getResource()
	{
		return resource;
	}

	/**
	 * @return the value, or the host variable name
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * @return true if the text is a host variable name
	 */
	public boolean isVariable()
	{
		return isVariable;
	}

	/**
	 * @param text the value, or the host variable name
	 */
	public void setText(String text)
	{
		this.text = text;
	}

	/**
	 * @param isVariable true if the text is a host variable name
	 */
	public void setVariable(boolean isVariable)
	{
		this.isVariable = isVariable;
	}

	/**
	 * @return the text, as shown and edited in the grid
	 */
	public String toString()
	{
		return text;
	}
}
