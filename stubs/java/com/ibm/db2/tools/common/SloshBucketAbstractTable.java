/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a target bucket of a slosh bucket chooser, showing its items as the rows of a caller-built JTable. */
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * The table's model is a DefaultTableModel; a row is an Object[]. loadItems and getAllItems
 * convert with the External hooks, moves (addItems, removeSelectedItems) with the Internal ones.
 * The caller registers this bucket as the listener of the table's model and selection model.
 */
public abstract class SloshBucketAbstractTable extends SloshBucketItemsVectorPanel
		implements TableModelListener, ListSelectionListener, MouseListener
{
	private JTable table;
	private JPanel sortPanel = new JPanel(new GridBagLayout());
	private JButton upButton = new JButton("Move Up");
	private JButton downButton = new JButton("Move Down");

	/**
	 * @param reorderable whether the sort panel, with buttons that move the selected rows up and down, is shown
	 * @param view the JScrollPane that shows the table
	 */
	protected SloshBucketAbstractTable(String title, boolean reorderable, Component view)
	{
		super(title);
		table = (JTable) ((JScrollPane) view).getViewport().getView();
		add(view, BorderLayout.CENTER);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(2, 2, 2, 2);
		gbc.gridy = 0;
		sortPanel.add(upButton, gbc);
		gbc.gridy = 1;
		sortPanel.add(downButton, gbc);
		ActionListener mover = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				moveSelectedRows(e.getSource() == upButton ? -1 : 1);
			}
		};
		upButton.addActionListener(mover);
		downButton.addActionListener(mover);
		updateSortButtons();
		if (reorderable)
			add(sortPanel, BorderLayout.EAST);
	}

	/** The table shown. */
	public Component getContainer()
	{
		return table;
	}

	/** The panel (GridBagLayout, Move Up/Down at gridy 0 and 1) beside the table. */
	public Container getSortPanel()
	{
		return sortPanel;
	}

	/** Appends the rows for the given items (converted with getFromExternalData). */
	public void loadItems(Vector items)
	{
		for (int i = 0; i < items.size(); i++)
			addRow(getFromExternalData(items.elementAt(i)));
	}

	public Vector getAllItems()
	{
		Vector items = new Vector();
		for (int row = 0; row < table.getModel().getRowCount(); row++)
			items.addElement(getExternalData(getRowArray(row)));
		return items;
	}

	public Vector getSelectedItems()
	{
		Vector items = new Vector();
		int[] rows = getTrueSelectedIndexes();
		for (int i = 0; i < rows.length; i++)
			items.addElement(getExternalData(getRowArray(rows[i])));
		return items;
	}

	/** All rows, as Object[]. */
	public Vector getAllObjects()
	{
		Vector rows = new Vector();
		for (int row = 0; row < table.getModel().getRowCount(); row++)
			rows.addElement(getRowArray(row));
		return rows;
	}

	/**
	 * The selected rows as model indexes, in ascending order. While the model tells this bucket
	 * of a deletion before the table has updated its selection, rows past the end are left out.
	 */
	public int[] getTrueSelectedIndexes()
	{
		int[] rows = table.getSelectedRows();
		int count = 0;
		for (int i = 0; i < rows.length; i++)
			if (rows[i] < table.getModel().getRowCount())
				rows[count++] = table.convertRowIndexToModel(rows[i]);
		int[] result = new int[count];
		System.arraycopy(rows, 0, result, 0, count);
		return result;
	}

	public void addRow(Object row)
	{
		getModel().addRow((Object[]) row);
	}

	public void insertRow(Object row, int index)
	{
		getModel().insertRow(index, (Object[]) row);
	}

	public void addSelectionInterval(int first, int last)
	{
		table.addRowSelectionInterval(first, last);
	}

	public void addItems(Vector items, boolean loading)
	{
		if (!loading)
			table.clearSelection();
		for (int i = 0; i < items.size(); i++)
		{
			addRow(getFromInternalData(items.elementAt(i)));
			if (!loading)
				addSelectionInterval(getModel().getRowCount() - 1, getModel().getRowCount() - 1);
		}
	}

	public Vector removeSelectedItems()
	{
		int[] rows = getTrueSelectedIndexes();
		Vector items = new Vector();
		Vector taken = new Vector();
		for (int i = 0; i < rows.length; i++)
		{
			if (isRowMoveable(rows[i]))
			{
				items.addElement(getInternalData(getRowArray(rows[i])));
				taken.addElement(Integer.valueOf(rows[i]));
			}
		}
		for (int i = taken.size() - 1; i >= 0; i--)
			getModel().removeRow(((Integer) taken.elementAt(i)).intValue());
		return items;
	}

	public void clear()
	{
		getModel().setRowCount(0);
	}

	public void tableChanged(TableModelEvent e)
	{
		updateSortButtons();
		fireSloshBucketItemStateChanged();
	}

	public void valueChanged(ListSelectionEvent e)
	{
		if (e.getValueIsAdjusting())
			return;
		updateSortButtons();
		fireSloshBucketItemStateChanged();
	}

	public void mouseClicked(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	/** The model item (for getAllItems, getSelectedItems) of a row. */
	protected abstract Object getExternalData(Object row);

	/** The row for an item given to loadItems. */
	protected abstract Object getFromExternalData(Object item);

	/** The item that a move takes out of the table for a row. */
	protected abstract Object getInternalData(Object row);

	/** The row for an item moved into the table. */
	protected abstract Object getFromInternalData(Object item);

	/** Whether the row may leave this bucket. */
	boolean isRowMoveable(int row)
	{
		return true;
	}

	Object[] getRowArray(int row)
	{
		Object[] values = new Object[table.getModel().getColumnCount()];
		for (int column = 0; column < values.length; column++)
			values[column] = table.getModel().getValueAt(row, column);
		return values;
	}

	boolean canTakeSelected()
	{
		int[] rows = getTrueSelectedIndexes();
		for (int i = 0; i < rows.length; i++)
			if (isRowMoveable(rows[i]))
				return true;
		return false;
	}

	boolean canTakeAll()
	{
		for (int row = 0; row < table.getModel().getRowCount(); row++)
			if (isRowMoveable(row))
				return true;
		return false;
	}

	Vector takeAllItems()
	{
		table.selectAll();
		return removeSelectedItems();
	}

	private DefaultTableModel getModel()
	{
		return (DefaultTableModel) table.getModel();
	}

	/** Moves the selected rows one place up (-1) or down (1), one row at a time. */
	private void moveSelectedRows(int direction)
	{
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
		int[] rows = table.getSelectedRows();
		for (int i = 0; i < rows.length; i++)
		{
			int row = rows[direction < 0 ? i : rows.length - 1 - i];
			getModel().moveRow(row, row, row + direction);
		}
		table.clearSelection();
		for (int i = 0; i < rows.length; i++)
			table.addRowSelectionInterval(rows[i] + direction, rows[i] + direction);
		table.scrollRectToVisible(table.getCellRect(rows[direction < 0 ? 0 : rows.length - 1] + direction, 0, true));
	}

	private void updateSortButtons()
	{
		int[] rows = table.getSelectedRows();
		upButton.setEnabled(rows.length > 0 && rows[0] > 0);
		downButton.setEnabled(rows.length > 0 && rows[rows.length - 1] < table.getRowCount() - 1);
	}
}
