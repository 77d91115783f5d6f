package com.ibm.sqlassist.support;

import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * An editor table whose first column holds ColumnNSelectorEditorNameColumn values.
 */
public class ColumnNSelectorEditorTable extends SmartTable implements MouseListener
{
	public ColumnNSelectorEditorTable(Frame frame, SmartTableModel dataModel, String[] columnNames, String columnMask, boolean editorNeeded)
	{
		super(frame,dataModel,columnNames,columnMask,editorNeeded);
	}
	/**
	 * Clicks in column 0 never start an edit here; a click on any other cell does. While a cell is
	 * being edited, a click on a different cell commits that edit and consumes the event.
	 */
	public void mouseClicked(MouseEvent event)
    {
        event.getSource();
        Point point = event.getPoint();
        int editingRow = rowAtPoint(point);
        int editingCol = columnAtPoint(point);

        if (isEditing())
        {
            // A click outside the cell being edited ends the edit.
            if (this.editingRow != editingRow || this.editingColumn != editingCol)
            {
                stopCellEditing();
                event.consume();
            }
        }
        else // not editing
        {
            if (editingCol > 0)
	            editCellAt(editingRow, editingCol, event);
        }
    }
	/**
	 * Only String values in column 0 are wrapped. Any other value, including a name-column object,
	 * is stored as given.
	 */
	public void setValueAt(Object value, int row, int column)
	{
		// If column 0 (name) value was changed, set a new
		// ColumnNSelectorEditorNameColumn object that keeps the
		// original name and carries the edited name.
		
		if (column == 0 && value instanceof String)
		{
			// Get a copy of the values to update
			ColumnNSelectorEditorNameColumn name = (ColumnNSelectorEditorNameColumn)getValueAt(row, column);
			// A new object is built so the stored one is not changed in place. The original name
			// carries over, and only the current name takes the edit.
			ColumnNSelectorEditorNameColumn newName = new ColumnNSelectorEditorNameColumn(name.getName(), name.getOriginalName());
			
			// Set the new name.
			newName.setName((String)value);
		
			super.setValueAt(newName, row, column);
		}
		
		else
		{
			// Set the new value.
			super.setValueAt(value, row, column);
		}
	}
}
