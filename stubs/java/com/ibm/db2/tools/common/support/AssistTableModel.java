/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a DefaultTableModel with the whole-table helpers and per-column classes that SQL Assist and UDF Assist use. */
package com.ibm.db2.tools.common.support;

import java.util.Hashtable;
import java.util.Vector;
import javax.swing.table.DefaultTableModel;

public class AssistTableModel extends DefaultTableModel
{
	private Hashtable columnClasses = new Hashtable();

	public AssistTableModel(String[] columnNames)
	{
		super(columnNames, 0);
	}

	/** Removes all rows. */
	public void clear()
	{
		setRowCount(0);
	}

	/** Replaces all rows with the given Vector of row Vectors. */
	public void setData(Vector rows)
	{
		setDataVector(rows, columnIdentifiers);
	}

	public void setColumns(String[] headings)
	{
		setColumnIdentifiers(headings);
	}

	public Vector getRow(int row)
	{
		return dataVector.elementAt(row);
	}

	public Object[] getRowArray(int row)
	{
		return getRow(row).toArray();
	}

	public void replaceRow(int row, Object[] values)
	{
		Vector rowVector = getRow(row);
		for (int i = 0; i < values.length; i++)
			rowVector.setElementAt(values[i], i);
		fireTableRowsUpdated(row, row);
	}

	public void setColumnClass(Class c, int column)
	{
		columnClasses.put(Integer.valueOf(column), c);
	}

	public Class getColumnClass(int column)
	{
		Class c = (Class) columnClasses.get(Integer.valueOf(column));
		return c != null ? c : super.getColumnClass(column);
	}
}
