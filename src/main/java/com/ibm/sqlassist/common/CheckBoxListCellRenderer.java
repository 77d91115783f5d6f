package com.ibm.sqlassist.common;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Shows each CheckBoxTableCell of a list as a check box, checked when its
 * row is selected, and keeps the cell's checked state in step with the selection.
 */
public class CheckBoxListCellRenderer extends JCheckBox implements ListCellRenderer
{
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
		boolean cellHasFocus)
	{
		CheckBoxTableCell cell = (CheckBoxTableCell)value;
		// the list also renders rows just to measure them, so ask the list, not isSelected
		cell.setSelected(list.isSelectedIndex(index));

		setText(cell.getText());
		setSelected(cell.isSelected());
		setBackground(list.getBackground());
		setForeground(list.getForeground());
		setFont(list.getFont());
		setEnabled(list.isEnabled());
		return this;
	}
}
