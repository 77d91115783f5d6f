package com.ibm.sqlassist.support;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Edits a sort direction with a combo box of the directions; the edited
 * value is the chosen direction text.
 */
public class SortDirectionTableCellEditor extends DefaultCellEditor
{
	/**
	 * @param directions the combo box of the ascending and descending texts
	 */
	public SortDirectionTableCellEditor(JComboBox directions)
	{
		super(directions);
	}
}
