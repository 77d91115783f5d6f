/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx), not available here:
 * an AssistTable whose editable cells are edited with SmartFields. */
package com.ibm.db2.tools.common.smartx;

import java.awt.Component;
import java.awt.Frame;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;

import com.ibm.db2.tools.common.AssistTable;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.smartx.support.SmartTableCellEditor;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;

/**
 * An AssistTable whose cells are editable in the columns named by setColumnsEditable (or
 * by the model). A column without an editor of its own is edited with a SmartTableCellEditor
 * (a SmartField); its rules are set with configureCellEditor. The table's DiagnosisListeners
 * hear about the SmartFields that edit its cells. Column numbers are model columns.
 */
public class SmartTable extends AssistTable
{
	private Vector editableColumns = new Vector();
	/** The SmartTableCellEditors of the columns without an editor of their own, by column. */
	private Hashtable editors = new Hashtable();
	private Vector diagnosisListeners = new Vector();
	private Vector diagnosisContexts = new Vector();
	/** The SmartFields that have edited cells, which the listeners are added to. */
	private Vector editingFields = new Vector();

	/**
	 * @param owner the owner frame (may be null)
	 * @param columnNames the header texts; an empty array keeps the model's column names
	 * @param columnWidths the width mask (see AssistTable)
	 */
	public SmartTable(Frame owner, SmartTableModel model, String[] columnNames, String columnWidths, boolean editorNeeded)
	{
		super(owner, model, columnNames, columnWidths, editorNeeded);
		// a click elsewhere (e.g. on OK) ends the edit, keeping the value
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
	}

	/** @param sorted whether a click on a column header sorts the rows */
	public SmartTable(Frame owner, SmartTableModel model, String[] columnNames, String columnWidths,
			boolean editorNeeded, boolean sorted)
	{
		this(owner, model, columnNames, columnWidths, editorNeeded);
		setSorted(sorted);
	}

	/** Makes the columns listed (e.g. "0" or "1 2") editable; the model may allow others. */
	public void setColumnsEditable(String columns)
	{
		editableColumns.removeAllElements();
		StringTokenizer tokens = new StringTokenizer(columns);
		while (tokens.hasMoreTokens())
			editableColumns.addElement(Integer.valueOf(tokens.nextToken()));
	}

	public boolean isCellEditable(int row, int column)
	{
		return editableColumns.contains(Integer.valueOf(convertColumnIndexToModel(column)))
				|| super.isCellEditable(row, column);
	}

	public TableCellEditor getCellEditor(int row, int column)
	{
		return editorOf(convertColumnIndexToModel(column));
	}

	/** The component that edits the column's cells (a SmartField unless the column has another editor). */
	public Component getEditingComponent(int column)
	{
		return ((DefaultCellEditor) editorOf(column)).getComponent();
	}

	/**
	 * The component that edits the cell: the editor itself while it edits this cell; otherwise
	 * a SmartField with the editor's rules that holds the cell's value.
	 */
	public Component getEditingComponent(int row, int column)
	{
		Component editor = getEditingComponent(column);
		if (!(editor instanceof SmartField)
				|| isEditing() && editingRow == row && convertColumnIndexToModel(editingColumn) == column)
			return editor;
		Object value = getModel().getValueAt(row, column);
		return ((SmartField) editor).copy(value == null ? "" : value.toString());
	}

	/** Sets the rules of the SmartField that edits the column. */
	public void configureCellEditor(SmartConstraints constraints, Object unused, int column)
	{
		((SmartField) getEditingComponent(column)).setConstraints(constraints);
	}

	/** The listener hears whenever the value in a SmartField editing a cell turns valid or invalid. */
	public void addDiagnosisListener(DiagnosisListener listener, Object context)
	{
		diagnosisListeners.addElement(listener);
		diagnosisContexts.addElement(context);
		for (int i = 0; i < editingFields.size(); i++)
			((SmartField) editingFields.elementAt(i)).addDiagnosisListener(listener, context);
	}

	public Component prepareEditor(TableCellEditor editor, int row, int column)
	{
		Component component = super.prepareEditor(editor, row, column);
		if (component instanceof SmartField && !editingFields.contains(component))
		{
			editingFields.addElement(component);
			for (int i = 0; i < diagnosisListeners.size(); i++)
				((SmartField) component).addDiagnosisListener((DiagnosisListener) diagnosisListeners.elementAt(i),
						diagnosisContexts.elementAt(i));
		}
		return component;
	}

	/** The column's own editor, or else its SmartTableCellEditor. */
	private TableCellEditor editorOf(int column)
	{
		int viewColumn = convertColumnIndexToView(column);
		if (viewColumn >= 0 && getColumnModel().getColumn(viewColumn).getCellEditor() != null)
			return getColumnModel().getColumn(viewColumn).getCellEditor();
		Integer key = Integer.valueOf(column);
		if (!editors.containsKey(key))
			editors.put(key, new SmartTableCellEditor(this));
		return (TableCellEditor) editors.get(key);
	}
}
