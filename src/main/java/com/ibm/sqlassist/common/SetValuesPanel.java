package com.ibm.sqlassist.common;

import com.ibm.sqlassist.SQLAssistConditionPanel;
import com.ibm.sqlassist.SQLAssistPanel;
import com.ibm.sqlassist.SQLAssistVariableDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Types;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * A page with a grid of the columns of the table chosen on the Tables page:
 * column name (marked when a value is required), data type, and a value or
 * host variable for each. The INSERT and UPDATE pages build on it.
 */
public abstract class SetValuesPanel extends NotebookTabPanelComponent implements ActionListener, ListSelectionListener
{
	private JTable table;
	private ValueTableModel model;
	private JButton variableButton;
	private TableObject myTable;
	private String myTableName = "";

	/**
	 * Grid model: column 2 holds a ValueTextFieldTableCell, the only editable
	 * column; a String set there becomes the text of the cell, a host variable
	 * if it starts with a variable character.
	 */
	static class ValueTableModel extends DefaultTableModel
	{
		public ValueTableModel(String[] columnNames)
		{
			super(columnNames, 0);
		}

		public boolean isCellEditable(int row, int column)
		{
			return column == 2;
		}

		public void setValueAt(Object value, int row, int column)
		{
			if (value instanceof String && column == 2)
			{
				ValueTextFieldTableCell cell = (ValueTextFieldTableCell)getValueAt(row, column);
				cell.setText((String)value);
				cell.setVariable(cell.getResource().getQuery().isVariable((String)value));
				fireTableCellUpdated(row, column);
			}
			else
			{
				super.setValueAt(value, row, column);
			}
		}
	}

	/**
	 * @param resource the SQL Assist panel that owns the page
	 * @param title the tab title
	 * @param queryTypes the query types the page is for
	 */
	public SetValuesPanel(SQLAssistPanel resource, String title, int[] queryTypes)
	{
		super(resource, title, queryTypes);
	}

	/**
	 * Opens the variable dialog for the value of the selected row.
	 */
	public void actionPerformed(ActionEvent event)
	{
		int row = table.getSelectedRow();
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
		new SQLAssistVariableDialog(table, (ValueTextFieldTableCell)table.getValueAt(row, 2), row, 2).setVisible(true);
	}

	/**
	 * Builds the instructions, the grid and, if variables are offered, the variable button.
	 */
	public void build()
	{
		boolean update = isForQueryType(SQLAssistQueryObject.UPDATE);
		model = new ValueTableModel(new String[] {
			SQLAssistStrings.getText(update ? SQLAssistStrings.UpdateTableColumnEntry : SQLAssistStrings.InsertColumn),
			SQLAssistStrings.getText(update ? SQLAssistStrings.UpdateTableDataTypeEntry : SQLAssistStrings.InsertDataType),
			SQLAssistStrings.getText(update ? SQLAssistStrings.UpdateTableValueEntry : SQLAssistStrings.InsertValue)});
		table = new JTable(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		TableColumn valueColumn = table.getColumnModel().getColumn(2);
		valueColumn.setCellRenderer(new ValueTextFieldTableCellRenderer());
		DefaultCellEditor editor = new DefaultCellEditor(new JTextField());
		editor.setClickCountToStart(1);
		valueColumn.setCellEditor(editor);

		JPanelComponent fieldsPanel = new JPanelComponent(getFieldsTitle(), 5);
		fieldsPanel.add("Center", new JScrollPane(table));
		fieldsPanel.getLabel().setLabelFor(table);

		SQLAssistConditionPanel condition = getResource().getNotebook().getCondition();
		if (condition.getDisplayVariableButton())
		{
			variableButton = new JButton(SQLAssistStrings.getText(condition.getReferToAsVariable() ?
				SQLAssistStrings.ConditionsVariableButton : SQLAssistStrings.ConditionsParameterButton));
			variableButton.setEnabled(false);
			variableButton.addActionListener(this);
			table.getSelectionModel().addListSelectionListener(this);
			JPanel buttonPanel = new JPanel();
			buttonPanel.setLayout(new BorderLayout());
			buttonPanel.add(variableButton, BorderLayout.EAST);
			fieldsPanel.add("South", buttonPanel);
		}

		setLayout(new BorderLayout(10, 10));
		add(new JLabel(), BorderLayout.NORTH);
		add(fieldsPanel, BorderLayout.CENTER);
		add(buildStatusbarPanel(), BorderLayout.SOUTH);
		add(new JLabel(), BorderLayout.EAST);
		add(new JLabel(), BorderLayout.WEST);

		super.build();
	}

	/**
	 * Shortens character values to the size of their column, and says so
	 * in the status line.
	 */
	public void checkIsValid()
	{
		for (int row = 0; row < model.getRowCount(); row++)
		{
			ValueTextFieldTableCell cell = (ValueTextFieldTableCell)model.getValueAt(row, 2);
			ColumnObject column = cell.getObject();
			if (!cell.isVariable() && column.getGenericData_Type() == Types.CHAR && cell.getText().length() > column.getSize())
			{
				cell.setText(cell.getText().substring(0, column.getSize()));
				model.fireTableCellUpdated(row, 2);
				setStatus(Utilities.getText(SQLAssistStrings.InvalidLengthForField_Msg,
					new Object[] {column.getName(), "" + column.getSize()}));
			}
		}
	}

	/**
	 * @param name the system name of a column of the table
	 * @return the column, or null
	 */
	public ColumnObject getColumn(String name)
	{
		return myTable.getColumn(name);
	}

	/**
	 * @param displayName a name of the first grid column
	 * @return the system name, without the required mark
	 */
	public String getColumnName(String displayName)
	{
		String required = " " + SQLAssistStrings.getText(SQLAssistStrings.RequiredChar);
		if (displayName.endsWith(required))
			return displayName.substring(0, displayName.length() - required.length());
		return displayName;
	}

	/**
	 * @return the instructions shown above the grid
	 */
	public abstract String getFieldsTitle();

	/**
	 * Shows the grid of the chosen table, with the values saved for it.
	 */
	public synchronized void getProperties()
	{
		populateTable(true);
	}

	/**
	 * @return the property key of the table name, e.g. "501"
	 */
	public abstract String getPropertySelectedDatabaseTablesName();

	/**
	 * @return the property key pattern of the row values, e.g. "502_{0}"
	 */
	public abstract String getPropertyValueName();

	/**
	 * @return the grid: column name, data type, ValueTextFieldTableCell
	 */
	public JTable getTable()
	{
		return table;
	}

	/**
	 * Fills the grid with the columns of the table chosen on the Tables page,
	 * unless that table is already shown. Values saved in the properties for
	 * that table are restored.
	 * @param always fill it even if the table is already shown
	 */
	private void populateTable(boolean always)
	{
		String[] names = getResource().getQuery().getSelectedDatabaseTables();
		TableObject newTable = (names == null) ? null : getResource().getQuery().getDatabase().getTable(names[0]);
		if (!always && newTable == myTable && (newTable == null || newTable.getColumns().size() == model.getRowCount()))
			return;

		myTable = newTable;
		myTableName = (newTable == null) ? "" : names[0];
		model.setRowCount(0);
		if (myTable == null)
			return;

		SQLAssistPropertiesObject properties = getResource().getProperties();
		boolean isSaved = myTableName.equals(properties.getProperty(getPropertySelectedDatabaseTablesName(), ""));
		String required = " " + SQLAssistStrings.getText(SQLAssistStrings.RequiredChar);
		Vector columns = myTable.getColumns();
		for (int i = 0; i < columns.size(); i++)
		{
			ColumnObject column = (ColumnObject)columns.elementAt(i);
			ValueTextFieldTableCell cell = new ValueTextFieldTableCell(getResource(), column);
			if (isSaved)
			{
				cell.setText(properties.getProperty(getPropertyValueName(), "", new String[] {"" + i}));
				cell.setVariable(getResource().getQuery().isVariable(cell.getText()));
			}
			model.addRow(new Object[] {column.getName() + (column.getIsRequired() ? required : ""), column.getTypeSize(), cell});
		}
	}

	/**
	 * Stores the table name and the values of the grid.
	 */
	public synchronized void putProperties()
	{
		SQLAssistPropertiesObject properties = getResource().getProperties();
		properties.put(getPropertySelectedDatabaseTablesName(), myTableName);
		for (int row = 0; row < model.getRowCount(); row++)
		{
			properties.put(getPropertyValueName(), ((ValueTextFieldTableCell)model.getValueAt(row, 2)).getText(),
				new String[] {"" + row});
		}
	}

	/**
	 * Shows the columns of the table chosen on the Tables page.
	 */
	public void refresh()
	{
		super.refresh();
		populateTable(false);
	}

	/**
	 * Offers the variable button when a row is selected.
	 */
	public void valueChanged(ListSelectionEvent event)
	{
		variableButton.setEnabled(table.getSelectedRow() >= 0);
	}
}
