/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx.support), not available here:
 * the cell editor of a SmartTable. */
package com.ibm.db2.tools.common.smartx.support;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.SmartTable;

/**
 * Edits a cell with a SmartField (a double click starts it) or with a given combo box. The
 * SmartField requires a value until the caller sets it not required; one that holds an invalid
 * value keeps the cell in editing. The SmartTable tells its
 * diagnosis listeners about the SmartField's value.
 */
public class SmartTableCellEditor extends DefaultCellEditor
{
	/** @param table the table whose cells it edits */
	public SmartTableCellEditor(SmartTable table)
	{
		super(new SmartField(new SmartConstraints(true, 0), null, ""));
	}

	/** @param table the table whose cells it edits */
	public SmartTableCellEditor(SmartTable table, JComboBox combo)
	{
		super(combo);
	}

	public boolean stopCellEditing()
	{
		if (getComponent() instanceof SmartField && !((SmartField) getComponent()).isValueValid())
			return false;
		return super.stopCellEditing();
	}
}
