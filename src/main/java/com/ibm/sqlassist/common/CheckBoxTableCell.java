package com.ibm.sqlassist.common;

/**
 * An entry of a check box list: a text and whether it is checked.
 */
public class CheckBoxTableCell
{
	private String text;
	private boolean isSelected;

	/**
	 * @param text the text of the entry
	 * @param isSelected whether it is checked
	 */
	public CheckBoxTableCell(String text, boolean isSelected)
	{
		this.text = text;
		this.isSelected = isSelected;
	}

	/**
	 * @return the text of the entry
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * @return whether the entry is checked
	 */
	public boolean isSelected()
	{
		return isSelected;
	}

	/**
	 * @param isSelected whether the entry is checked
	 */
	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}

	public String toString()
	{
		return text;
	}
}
