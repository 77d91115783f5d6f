package com.ibm.sqlassist.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes mouse clicks on the column tree to its column selector, which
 * reports a double-clicked column as selected.
 */
public class ColumnSelectorClosure extends MouseAdapter
{
	private ColumnSelector mySelector;

	/**
	 * @param selector the selector that owns the tree
	 */
	public ColumnSelectorClosure(ColumnSelector selector)
	{
		mySelector = selector;
	}

	public void mouseClicked(MouseEvent event)
	{
		mySelector.handleMouseClick(event);
	}
}
