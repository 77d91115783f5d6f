package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.AssistTable;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.smartx.support.SmartManager;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.db2.tools.common.support.AssistTableModel;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.support.TableSelectorItem;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Input a list of table names along with their alias names.
 */
public class TableAliasListEditor extends JComponent {

	public static final int RENAMED = 1;
	
	//----------------------------------------------------------------
	// class data
	//----------------------------------------------------------------
	private DatabaseObject myDatabase;      // readonly
	private java.util.Vector myTableList;      // of TableSelectorItem
	private SmartTable myTable;
	private TableModelListener myTableModelListener;
	protected static String myAliasListPropertyName = "aliasList";

	private final static String copyright = "Licensed Materials -- Property of IBM\n"
		+ "(c) Copyright International Business Machines Corporation, 1999.\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by\n"
		+ "GSA ADP Schedule Contract with IBM Corp.";
	
public TableAliasListEditor(DatabaseObject database) {
	this(new Vector(),database);  
	}

public TableAliasListEditor(Vector list, DatabaseObject database) {
	super();
	myDatabase = database;
	initModel(list);
	initUI();
	}
/**
 * Return the name of the property fired when an alias name changes.
 */
public static String getPropertyName() {
	return myAliasListPropertyName;
	}

protected SmartTable getTable() {
	return myTable;
	}
/**
 * Convert TableSelectorItem to a row item in the table model.
 */
protected Object[] getTableItemFromModel(TableSelectorItem item) {
	String temp;
	// An empty alias shows the plain table name in the alias column.
	if (item.getAliasName().length() > 0)  
		temp = item.getAliasName(); 
	else
		temp = item.getName();
	String temp2 = item.getFullName();
	return new Object[] { temp, temp2 };   // alias, fullname
	}
/**
 * A list of TableSelectorItem. Cannot be null
 */
public Vector getTableList() {
	return myTableList;
	}

protected void initModel(Vector list) {
	// The list is checked before it is stored, so an invalid list is never kept.
	verifyList(list);
	setTableListNoRefresh(list);
	}

protected void initUI() {
	
	// set up the table itself, with it's model etc.
	//
	String colList0 = SQLAssistStrings.getText(SQLAssistStrings.TablesSelectedName);
	String colList1 = SQLAssistStrings.getText(SQLAssistStrings.TablesSelectedSource);
	String colList[] = { colList0,  colList1 };
	SmartTableModel model = new SmartTableModel(colList);   
	myTable = new SmartTable(null,model, new String[0],
	                         "* 2*",
	                         false);
	myTable.setColumnsEditable("0"); 
	((AssistTable)myTable).setRequired(false);
	((AssistTableModel) model).setColumnClass(SmartField.class, 0);
	((SmartField)myTable.getEditingComponent(0)).setRequired(false);

	// set up length constraints for the alias name column
	int minLess1 = 12;
	int max = 18;
	if (myDatabase != null) {
		String lq = myDatabase.getIdentifierQuoteString();
		// The alias minimum drops to 0 unless the database quotes identifiers with exactly a
		// double quote, including when the quote string is null.
		if (lq == null || !lq.equals("\"")) minLess1 = 0;
		int maxLen = myDatabase.getMaxTableNameLength();
		// The maximum can only grow: a database limit of 128 gives 128, but a limit of 8 keeps 18.
		if (maxLen > max) max = maxLen;
	}
	SmartConstraints constr = 
		new SmartConstraints(colList[0],
	                         false,
	                         minLess1);
	constr.setMaxLengthConstraint(max);
	myTable.configureCellEditor(constr,null,0);

	// configure the table.
	SmartManager.setUpperPolicy(true);  // need to explicitly set nls col to upper
	loadTable();
	
	// set up the UI for this table
	setLayout(new java.awt.BorderLayout());
	add(((AssistTable) myTable).getScrollPane(), java.awt.BorderLayout.CENTER);
	
	// React to single-row edits of the alias name column.
	myTableModelListener = new TableModelListener() {
		public void tableChanged(javax.swing.event.TableModelEvent e) {
			// Only a single-cell update in the alias column counts as a user edit. The row
			// removals and additions made by loadTable are DELETE and INSERT events, and whole-row
			// updates report column -1, so none of them fire a property change.
			if( e.getType() != TableModelEvent.UPDATE
			   || e.getColumn() != 0  // Alias Name 		         	
		       || e.getFirstRow() != e.getLastRow() ) return;
			tableNameChanged(e.getFirstRow());
		}
	};

	((javax.swing.JTable) myTable).getModel().addTableModelListener( myTableModelListener  );
	}
/**
 * Load myTable from the table list.
 */
protected void loadTable() {
	DefaultTableModel model = (DefaultTableModel) ((javax.swing.JTable) getTable()).getModel();

	// clear any rows in table. We know from the model what size has been set
	int rows = model.getRowCount();
	if (rows > 0)            
		for (int ix = rows - 1; ix >= 0; ix--) 
			model.removeRow(ix);

	// add in the table list items
	int sz1 = getTableList().size();
	for (int ix = 0; ix < sz1; ix++) 
		model.addRow( getTableItemFromModel((TableSelectorItem) myTableList.elementAt(ix)) );

	}

protected void setTable(SmartTable table) {
	myTable = table;
	}

public void setTableList(Vector newValue) {
	verifyList(newValue);
	setTableListNoRefresh(newValue);
	// A reload adds and removes rows only, so it never fires an alias property change.
	loadTable();
	}

protected void setTableListNoRefresh(java.util.Vector newValue) {
	myTableList = newValue;
	}
/**
 * Called when user changes table alias name. Won't get called when this object changes
 * the table name.
 */
protected void tableNameChanged(int row) {
	// The row index is used directly on the list, so table rows must stay in list order, which is
	// how loadTable builds them.
	TableSelectorItem oldPrx = (TableSelectorItem) getTableList().elementAt(row);
	String oldValue = oldPrx.getAliasName();
	String newValue = (String) ((javax.swing.JTable) myTable).getModel().getValueAt(row, 0);
	if (!newValue.equals(oldValue)) {
		// An emptied alias is shown as the table name. The listener is detached around that write
		// so the reset does not re-enter this method, and the stored alias still becomes the empty
		// string.
		if (newValue.equals(""))   { // Don't leave a blank alias name; show the table name in the table
			((javax.swing.JTable) myTable).getModel().removeTableModelListener(myTableModelListener);
			((javax.swing.JTable) myTable).getModel().setValueAt(oldPrx.getName(), row, 0);
			((javax.swing.JTable) myTable).getModel().addTableModelListener(myTableModelListener);
		}
		// The list slot gets a new item rather than an altered one, and listeners receive the
		// previous item as the old value.
		TableSelectorItem newPrx = oldPrx.copy();
		newPrx.setAliasName(newValue);
  		getTableList().setElementAt(newPrx, row);
		firePropertyChange(getPropertyName(), oldPrx, newPrx);
		}
	}
/**
 * Check that the list is occupied by TableSelectorItem only.
 */
protected void verifyList(java.util.Vector arlist) {
	// 3 cases:
	//   1. arlist == null, then throw an exception
	//   2. each element of arlist is a TableSelectorItem, then ok.
	//   3. else throw an exception.

	if (arlist == null) throw new IllegalArgumentException();

	int items = arlist.size();
	for (int ix = 0; ix < items; ix++)
		if (!(arlist.elementAt(ix) instanceof TableSelectorItem)) 
			throw new IllegalArgumentException();
	}

} // TableAliasListEditor
