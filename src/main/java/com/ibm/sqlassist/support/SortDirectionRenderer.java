package com.ibm.sqlassist.support;

import com.ibm.sqlassist.common.SQLAssistStrings;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a sort direction (the ascending or descending text) with its arrow
 * icon, in a table cell or in the list of a combo box.
 */
public class SortDirectionRenderer extends DefaultTableCellRenderer implements ListCellRenderer
{
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
		boolean cellHasFocus)
	{
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		setFont(list.getFont());
		setDirection(value);
		return this;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
		int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setDirection(value);
		return this;
	}

	/**
	 * Shows the direction text and its icon.
	 */
	private void setDirection(Object value)
	{
		setValue(value);
		if (SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionDescending).equals(value))
			setIcon(SortColumnSelectorItem.getSortDescendingIcon());
		else
			setIcon(SortColumnSelectorItem.getSortAscendingIcon());
	}
}
