package com.ibm.sqlassist.common;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * A list with its own DefaultListModel.
 */
public class ListComponent extends JList
{
	/**
	 * @param multipleSelection true to allow several items to be selected
	 */
	public ListComponent(boolean multipleSelection)
	{
		super(new DefaultListModel());
		setSelectionMode(multipleSelection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION :
			ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * Deselects all items.
	 */
	public void deselectAll()
	{
		clearSelection();
	}

	/**
	 * @return the items of the list
	 */
	public DefaultListModel getListModel()
	{
		return (DefaultListModel)getModel();
	}

	/**
	 * Removes all items of the list.
	 */
	public void removeAll()
	{
		getListModel().removeAllElements();
	}

	/**
	 * Selects all items.
	 */
	public void selectAll()
	{
		setSelectionInterval(0, getListModel().getSize() - 1);
	}
}
