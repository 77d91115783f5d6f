/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx.support), not available here:
 * the model of a SmartTable. */
package com.ibm.db2.tools.common.smartx.support;

import java.util.Vector;
import com.ibm.db2.tools.common.support.AssistTableModel;

/** An AssistTableModel whose cells are read-only except in the columns made editable. */
public class SmartTableModel extends AssistTableModel
{
	private Vector editableColumns = new Vector();

	public SmartTableModel(String[] columnNames)
	{
		super(columnNames);
	}

	/** The row itself (a Vector of the cell values). */
	public Vector getRowVector(int row)
	{
		return getRow(row);
	}

	public void setColEditable(int column, boolean editable)
	{
		editableColumns.removeElement(Integer.valueOf(column));
		if (editable)
			editableColumns.addElement(Integer.valueOf(column));
	}

	public boolean isCellEditable(int row, int column)
	{
		return editableColumns.contains(Integer.valueOf(column));
	}
}
