package com.ibm.sqlassist.common;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a ValueTextFieldTableCell: its text, in italics when it names a host variable.
 */
public class ValueTextFieldTableCellRenderer extends DefaultTableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
		boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (((ValueTextFieldTableCell)value).isVariable())
			setFont(getFont().deriveFont(Font.ITALIC));
		return this;
	}
}
