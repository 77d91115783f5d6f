package com.ibm.sqlassist.common;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Edits a ComboBoxTableCell with a combo box of its choices. The edited
 * value is the chosen String.
 */
public class ComboBoxTableCellEditor extends DefaultCellEditor
{
	/**
	 * @param comboBox the combo box to edit with
	 */
	public ComboBoxTableCellEditor(JComboBox comboBox)
	{
		super(comboBox);
	}

	/**
	 * Fills the combo box with the choices of the cell and selects the chosen one.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		ComboBoxTableCell cell = (ComboBoxTableCell)value;
		JComboBox comboBox = (JComboBox)getComponent();
		comboBox.removeAllItems();
		String[] items = cell.getItems();
		for (int i = 0; i < items.length; i++)
			comboBox.addItem(items[i]);
		return super.getTableCellEditorComponent(table, cell.getSelectedItem(), isSelected, row, column);
	}
}
