/*
 * Shows a notebook tab listing each selected field, or each available field when none is selected,
 * with its current SQL type and a combo box of target type names. The user's picks are kept in two
 * parallel vectors keyed by qualified field name. Because populateTable records the visible picks
 * before rebuilding the rows, choices survive a refresh. Picks are saved to the properties as a
 * count plus, for each index, the field name and chosen type code, and are read back from the same
 * keys. The defaults button discards every pick.
 */
package com.ibm.sqlassist;

import com.ibm.db2.tools.common.AssistTable;
import com.ibm.db2.tools.common.support.AssistTableModel;
import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.ComboBoxTableCell;
import com.ibm.sqlassist.common.ComboBoxTableCellEditor;
import com.ibm.sqlassist.common.JPanelComponent;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.TableObject;
import com.ibm.sqlassist.common.ValueTextFieldTableCell;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class SQLAssistDataTypeMappingPanel extends NotebookTabPanelComponent
                                           implements ActionListener
{
	/**
	 * When false, buildData_TypeArray skips the per-type list and offers the list mapped for
	 * java.sql.Types.OTHER.
	 */
	private boolean applyDataTypeMappingRules = true;
	private AssistTable table;
	private ValueTableModel dataModel;
	private JButton useDefaultsButton;
	/**
	 * Parallel to newColTypes: index i of newColTypes holds the type name chosen for the field at
	 * index i here.
	 */
	private Vector colNames = new Vector();
	private Vector newColTypes = new Vector();
	private boolean firstTime = true;

	public final static String TITLE = SQLAssistStrings.getText(SQLAssistStrings.NotebookMappingTab);
	private static final String copyright =
	"Licensed Materials -- Property of Northwind Software\n" +
	"(c) Copyright Northwind Software, 1999.\n" +
	"All Rights Reserved.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by\n" +
	"GSA ADP Schedule Contract with Northwind Software.";

	public SQLAssistDataTypeMappingPanel(SQLAssistPanel masterSQLPanel)
	{
		super(masterSQLPanel, TITLE, new int[] {0, 1});
		getInsertBeforeTab()[0] = SQLAssistSQLPanel.TITLE;
		getInsertBeforeTab()[1] = SQLAssistSQLPanel.TITLE;
		setDisplayWhen(-1);
	}

	public void actionPerformed(ActionEvent e)
	{
		// The model is cleared before the vectors are reset. As a result, the updateTableVectors
		// call inside populateTable sees no rows and records nothing, and every row falls back to
		// its column's own type name.
		if (e.getSource().equals(useDefaultsButton))
		{
			((AssistTableModel)dataModel).clear();
			colNames = new Vector();
			newColTypes = new Vector();
			populateTable();
			repaint();
		}
	}

	public void build()
	{
		setLayout(new BorderLayout());

		JPanelComponent instructionsPanel = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.MappingPanelInstructions));
		JPanelComponent tablePanel = new JPanelComponent("");
		TableColumn col;
		JComboBox cb;

		String topLabel = SQLAssistStrings.getText(SQLAssistStrings.MappingColumn);
		String topLabel1 = SQLAssistStrings.getText(SQLAssistStrings.MappingCurrentDataType);
		String topLabel2 = SQLAssistStrings.getText(SQLAssistStrings.MappingNewDataType);
		String[] topLabels = { topLabel, topLabel1, topLabel2 };

		String defaultTypes = "= = *";

		dataModel = new ValueTableModel(this, topLabels);
		table = new AssistTable(getResource().getFrame(), dataModel, topLabels, defaultTypes, false);
		((JTable)table).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tablePanel.add(BorderLayout.CENTER, table.getScrollPane());

		cb = new JComboBox();
		// The column is looked up by its header label, so this must stay equal to the third entry
		// of topLabels.
		col = ((JTable)table).getColumn(topLabel2);
		if (col != null)
		{
			col.setCellEditor(new ComboBoxTableCellEditor(cb));
			col.setCellRenderer(new ComboCellRenderer(this));
		}

		JPanel pane = new JPanel();
		pane.setLayout(new BorderLayout(5, 5));

		pane.add(BorderLayout.NORTH, instructionsPanel);

		pane.add(BorderLayout.CENTER, tablePanel);

		JPanel southPanel = new JPanel();
		southPanel.setLayout(new BorderLayout());
		southPanel.add(BorderLayout.CENTER, new JLabel());
		useDefaultsButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.MappingDefaultsButton));
		useDefaultsButton.addActionListener(this);
		southPanel.add(BorderLayout.EAST, useDefaultsButton);
		pane.add(BorderLayout.SOUTH, southPanel);

		// The button stays disabled until populateTable finds a database and a field list.
		enableButtons(false);

		setLayout(new BorderLayout(10,10));
		add(BorderLayout.CENTER, pane);
		add(BorderLayout.NORTH, new JLabel());
		add(BorderLayout.SOUTH, buildStatusbarPanel());
		add(BorderLayout.EAST, new JLabel());
		add(BorderLayout.WEST, new JLabel());

		super.build();
	}

	/**
	 * With the mapping rules on, this asks the type info for the names mapped from the column's
	 * java.sql.Types code. If the rules are off or no mapping exists, it uses the list mapped for
	 * Types.OTHER.
	 */
	private String[] buildData_TypeArray(int selected)
	{
		String[] typeNames = null;
		if (getApplyDataTypeMappingRules())
		typeNames = getResource().getQuery().getDatabase().getTypeInfo().getMappedTypes(selected);
		if (typeNames == null) typeNames = getResource().getQuery().getDatabase().getTypeInfo().getMappedTypes(java.sql.Types.OTHER);
		return(typeNames);
	}

	private void enableButtons(boolean yn)
	{
		useDefaultsButton.setEnabled(yn);
	}

	public boolean getApplyDataTypeMappingRules()
	{
		return(applyDataTypeMappingRules);
	}

	/**
	 * Reads the saved count from key "901", defaulting to 0. For each index n, it reads the field
	 * name from "902_n" and a type code from "903_n", then turns the code back into a type name.
	 */
	public synchronized void getProperties()
	{
		firstTime = true;

		((AssistTableModel)dataModel).clear();
		colNames = new Vector();
		newColTypes = new Vector();
		int count = Integer.parseInt(getResource().getProperties().getProperty("901", "0"));
		for (int lcv=0; lcv<count; lcv++)
		{
			String temp = getResource().getProperties().getProperty("903_{0}", "", new String[] {""+lcv});
			colNames.addElement(getResource().getProperties().getProperty("902_{0}", "", new String[] {""+lcv}));
			newColTypes.addElement(getResource().getQuery().getDatabase().getTypeInfo().getType_Name(temp));
		}
		populateTable();
		firstTime = false;
	}

	public AssistTable getTable()
	{
		return(table);
	}

	private String getTypeInfo_Name(ColumnObject col)
	{
		return(col.getType_Name());
	}

	public JButton getUseDefaultsButton()
	{
		return(useDefaultsButton);
	}

	public void populateTable()
	{
		String tableName;
		String columnName;
		ColumnObject col;
		String[] selFields;

		if (getResource().getQuery().getDatabase() == null)
		{
			enableButtons(false);
			return;
		}

		// This must run before the model is cleared, because it captures the user's current combo
		// choices by field name so the rebuilt rows keep them.
		updateTableVectors();
		((AssistTableModel)dataModel).clear();

		setStatus();

		// A null selection falls back to every available field.
		if ((selFields = getResource().getQuery().getSelectedFields()) == null)
		selFields = getResource().getQuery().getAvailableFields();

		if (selFields == null)
		{
			enableButtons(false);
			return;
		}
		Object[][] tableData = new Object[selFields.length][3];
		int colCount = 1;
		int rowNum = 0;

		for (int lcv=0; lcv<selFields.length; lcv++)
		{
			String rcd = "";
			String tablecol = "";
			// Field names are split at the last dot, so "S.T.C" gives table "S.T" and column "C".
			tableName = selFields[lcv].substring(0, selFields[lcv].lastIndexOf("."));
			columnName = selFields[lcv].substring(selFields[lcv].lastIndexOf(".") + 1);

			TableObject tableObj = getResource().getQuery().getDatabase().getTable(tableName);
			// Fields whose table or column cannot be resolved get no row, so rowNum can end below
			// selFields.length.
			if (tableObj == null) continue;
			col = tableObj.getColumn(columnName);
			if (col == null)
			{
				continue;
			}

			// The combo starts at index 0 and is then set to the remembered pick for this field if
			// there is one, otherwise to the column's own type name.
			ComboBoxTableCell cb = new ComboBoxTableCell(buildData_TypeArray(col.getData_Type()), 0, col);
			int x = colNames.indexOf(selFields[lcv]);
			if (x > -1)
			{
				cb.setSelectedItem((String)newColTypes.elementAt(x));
			}
			else
			{
				cb.setSelectedItem(getTypeInfo_Name(col));
			}
			tableData[rowNum][0] = selFields[lcv];
			tableData[rowNum][1] = getTypeInfo_Name(col);
			tableData[rowNum][2] = cb;

			((DefaultTableModel)dataModel).addRow(tableData[rowNum]);
			rowNum++;
		}
		enableButtons(true);
	}

	/**
	 * toArray repopulates first. If there are no rows, nothing is written and any previously
	 * stored keys remain. Otherwise the count and, for each row, the field name and chosen type
	 * code are stored.
	 */
	public synchronized void putProperties()
	{
		String[][] data = toArray();
		if (data == null) return;

		getResource().getProperties().put("901", ""+data.length);
		for (int lcv=0; lcv<data.length; lcv++)
		{
			if (lcv < ((JTable)table).getRowCount())
			{
				getResource().getProperties().put("902_{0}", data[lcv][0], new String[] {""+lcv});
				getResource().getProperties().put("903_{0}", data[lcv][2], new String[] {""+lcv});
			}
		}
	}

	public void refresh()
	{
		super.refresh();
		populateTable();
	}

	public void setApplyDataTypeMappingRules(boolean yn)
	{
		applyDataTypeMappingRules = yn;
	}

	public void setTable(AssistTable newTable)
	{
		table = newTable;
	}

	public void setUseDefaultsButton(JButton newButton)
	{
		useDefaultsButton = newButton;
	}

	/**
	 * Each row becomes the field name, the column's original type code and the chosen type name
	 * converted to a code, all as strings. A row whose cell carries no column object stays null.
	 * Returns null when the table has no rows.
	 */
	public synchronized String[][] toArray()
	{
		populateTable();

		int rowCount = ((JTable)table).getRowCount();
		if (rowCount == 0) return(null);
		String[][] retData = new String[rowCount][3];

		for (int lcv=0; lcv<rowCount; lcv++)
		{
			ComboBoxTableCell temp = (ComboBoxTableCell)((JTable)table).getValueAt(lcv, 2);
			ColumnObject tempCol = (ColumnObject)temp.getObject();
			if (tempCol != null)
			{
				retData[lcv][0] = (String)((JTable)table).getValueAt(lcv, 0);
				retData[lcv][1] = "" + tempCol.getData_Type();
				retData[lcv][2] = "" + getResource().getQuery().getDatabase().getTypeInfo().getData_Type(temp.getSelectedItem());
			}
		}
		return(retData);
	}

	/**
	 * Updates the pick of a field already known, or appends it if new. Entries for fields no
	 * longer shown are never removed, so a field that is dropped and later re-added gets its old
	 * pick back.
	 */
	private void updateTableVectors()
	{
		String colName;
		for (int lcv=0; lcv<((JTable)table).getRowCount(); lcv++)
		{
			colName = (String)((JTable)table).getValueAt(lcv, 0);
			String tempItem = ((ComboBoxTableCell)((JTable)table).getValueAt(lcv, 2)).getSelectedItem();
			int x = colNames.indexOf(colName);
			if (x > -1)
			{
				newColTypes.setElementAt(tempItem, x);
			}
			else
			{
				colNames.addElement(colName);
				newColTypes.addElement(tempItem);
			}
		}
	}

	/**
	 * Draws column-2 cells with one shared JComboBox, refilled for each cell with that cell's
	 * items and selection. Colours come from the table's selection colours, or else from the
	 * look-and-feel window or control colour depending on editability. A focused cell gets the
	 * table focus border.
	 */
	public static class ComboCellRenderer extends DefaultTableCellRenderer
	{
		JComboBox c;
		private final SQLAssistDataTypeMappingPanel mappingPanel;
		public ComboCellRenderer(SQLAssistDataTypeMappingPanel mappingPanel)
		{
			this.mappingPanel = mappingPanel;
			c = new JComboBox();
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
		{
			ComboBoxTableCell tableCell = (ComboBoxTableCell)value;

			// The combo is shared by every row, so items left from the previous cell must be
			// removed.
			if (c.getItemCount() > 0) c.removeAllItems();
			for (int lcv=0; lcv<tableCell.getItems().length; lcv++)
			{
				c.addItem(tableCell.getItems()[lcv]);
			}
			c.setSelectedItem(tableCell.getSelectedItem());

			if (isSelected)
			{
				c.setForeground(table.getSelectionForeground());
				c.setBackground(table.getSelectionBackground());
			}
			else
			{
				if (table.getModel().isCellEditable(row, col))
				{
					c.setForeground(UIManager.getColor("controlText"));
					c.setBackground(UIManager.getColor("window"));
				}
				else
				{
					c.setForeground(UIManager.getColor("controlText"));
					c.setBackground(UIManager.getColor("control"));
				}
			}

			c.setFont(getFont());

			if (hasFocus)
			{
				c.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			} else {
				c.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
			}
			return c;
		}
	}

	/**
	 * Only column 2 is editable.
	 */
	static class ValueTableModel extends AssistTableModel
	{
		private final SQLAssistDataTypeMappingPanel mappingPanel;
		public ValueTableModel(SQLAssistDataTypeMappingPanel mappingPanel, String[] topLabels)
		{
			super(topLabels);
			this.mappingPanel = mappingPanel;
		}

		public Object getValueAt(int row, int col)
		{
			Vector v = (Vector)(dataVector.elementAt(row));
			return v.elementAt(col);
		}

		public void setValueAt(Object value, int row, int col)
		{
			Vector v = (Vector)(dataVector.elementAt(row));
			// A String coming from the combo editor only changes the selection inside the existing
			// ComboBoxTableCell, keeping its item list and column object. A
			// ValueTextFieldTableCell replaces the cell outright. Any other value in column 2 is
			// ignored.
			if (col == 2)
			{
				ComboBoxTableCell tmpComboBox = (ComboBoxTableCell)((JTable)mappingPanel.table).getValueAt(row, 2);
				if (value instanceof String)
				{
					tmpComboBox.setSelectedItem((String)value);
					fireTableCellUpdated(row, col);
				} else if (value instanceof ValueTextFieldTableCell)
				{
					super.setValueAt(value, row, col);
				}
			}
			else
			{
				super.setValueAt(value, row, col);
			}
		}

		public Class getColumnClass(int c)
		{
			return super.getColumnClass(c);
		}

		public boolean isCellEditable(int row, int col)
		{
			if (col == 2)
			{
				return true;
			} else
			{
				return false;
			}
		}
	}
}
