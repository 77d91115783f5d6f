package com.ibm.sqlassist.view;

import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.SelectorItem;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Picks the one column whose date is formatted by the FormatDate dialog: the
 * available columns are shown as a table and column tree on the left, the
 * chosen column on the right. Items are ColumnSelectorItems.
 */
public class FormatDateColumnSelector extends TableSelector
{
	/**
	 * Builds an empty selector.
	 */
	public FormatDateColumnSelector()
	{
		super();
	}

	/**
	 * @param sloshLeftData the tree path root, table node, column node
	 * @return the available column of that path
	 */
	protected SelectorItem getModelItemFromSloshLeft(Object[] sloshLeftData)
	{
		String tableName = sloshLeftData[1].toString();
		String columnName = sloshLeftData[2].toString();
		ColumnSelectorItem item = new ColumnSelectorItem(tableName, columnName);

		// keep the available item, which knows its data type
		int index = getAvailableList().indexOf(item);
		if (index >= 0)
			return (SelectorItem)getAvailableList().elementAt(index);
		return item;
	}

	/**
	 * @param anItem a column
	 * @return the tree path root, table node, column node for the column
	 */
	protected Object[] getSloshLeftItemFromModel(SelectorItem anItem)
	{
		ColumnSelectorItem column = (ColumnSelectorItem)anItem;

		DefaultMutableTreeNode root = new DefaultMutableTreeNode("");
		DefaultMutableTreeNode tableNode = new DefaultMutableTreeNode(column.getTableName());
		tableNode.setAllowsChildren(true);
		DefaultMutableTreeNode columnNode = new DefaultMutableTreeNode(column.getName());
		columnNode.setAllowsChildren(false);

		return new Object[] {root, tableNode, columnNode};
	}

	protected String getSloshTitleLeft()
	{
		return FormatDateDialog.availableColumns;
	}

	protected String getSloshTitleRight()
	{
		return FormatDateDialog.inputColumn;
	}

	protected TreeCellRenderer getTreeCellRendererLeft()
	{
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();

		if (ColumnSelectorItem.getTableIcon() != null)
		{
			renderer.setClosedIcon(ColumnSelectorItem.getTableIcon());
			renderer.setOpenIcon(ColumnSelectorItem.getTableIcon());
			renderer.setLeafIcon(ColumnSelectorItem.getColumnIcon());
		}

		return renderer;
	}

	protected void verifyItem(SelectorItem item) throws IllegalArgumentException
	{
		if (!(item instanceof ColumnSelectorItem))
			throw new IllegalArgumentException();
	}
}
