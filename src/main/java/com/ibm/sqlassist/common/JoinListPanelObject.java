package com.ibm.sqlassist.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * The box of a table on the Joins page: the table name above the list of
 * its columns. The list is a direct child of the box, and the box is named
 * after the table.
 */
public class JoinListPanelObject extends JPanel
{
	private TableObject table;
	private JLabel label;
	private JList list;

	/**
	 * @param table the table shown in the box
	 */
	public JoinListPanelObject(TableObject table)
	{
		this.table = table;
		setName(table.getName());

		DefaultListModel model = new DefaultListModel();
		Vector columns = table.getColumns();
		for (int i = 0; i < columns.size(); i++)
			model.addElement(((ColumnObject)columns.elementAt(i)).getName());
		list = new JList(model);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		label = new JLabel(table.getName());

		setLayout(new BorderLayout());
		setBorder(BorderFactory.createLineBorder(Color.gray));
		add(label, BorderLayout.NORTH);
		add(list, BorderLayout.CENTER);
	}

	/**
	 * @param listener a listener to the selection of the column list
	 */
	public void addListSelectionListener(ListSelectionListener listener)
	{
		list.addListSelectionListener(listener);
	}

	/**
	 * @return the index of the column in the list, or -1
	 */
	public int getColumnIndex(String columnName)
	{
		return ((DefaultListModel)list.getModel()).indexOf(columnName);
	}

	/**
	 * @return the name of the column at this index of the list
	 */
	public String getColumnName(int index)
	{
		return (String)list.getModel().getElementAt(index);
	}

	/**
	 * @return the table name label
	 */
	public JLabel getLabel()
	{
		return label;
	}

	/**
	 * @return the column list
	 */
	public JList getList()
	{
		return list;
	}

	/**
	 * @param index an index of the list, or -1 for no column
	 * @return "table.column", or "table.*" for no column
	 */
	public String getQualifiedName(int index)
	{
		return table.getName(true) + "." + (index < 0 ? "*" : getColumnName(index));
	}

	/**
	 * @return the index of the selected column, or -1
	 */
	public int getSelectedColumnIndex()
	{
		return list.getSelectedIndex();
	}

	/**
	 * @return the table shown in the box
	 */
	public TableObject getTable()
	{
		return table;
	}
}
