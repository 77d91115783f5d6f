package com.ibm.sqlassist.common;

/**
 * A table cell shown as a combo box: the choices, the chosen one, and the
 * object the cell belongs to.
 */
public class ComboBoxTableCell
{
	private String[] items;
	private String selectedItem;
	private Object object;

	/**
	 * @param items the choices
	 * @param selectedIndex the index of the chosen one
	 * @param object the object the cell belongs to
	 */
	public ComboBoxTableCell(String[] items, int selectedIndex, Object object)
	{
		this.items = items;
		this.selectedItem = items[selectedIndex];
		this.object = object;
	}

	/**
	 * @return the choices
	 */
	public String[] getItems()
	{
		return items;
	}

	/**
	 * @return the object the cell belongs to
	 */
	public Object getObject()
	{
		return object;
	}

	/**
	 * @return the chosen item
	 */
	public String getSelectedItem()
	{
		return selectedItem;
	}

	/**
	 * @param selectedItem the chosen item
	 */
	public void setSelectedItem(String selectedItem)
	{
		this.selectedItem = selectedItem;
	}
}
