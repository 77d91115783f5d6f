/*
 * Collects a value for each variable the current query exposes and turns those values into a bound
 * PreparedStatement. The constructor calls build, which lays out a three-column table (name, type,
 * value) and ends by calling refresh; refresh fills one row per variable, starts listening for
 * vetoable changes on the condition, and shows the modal dialog, so the constructor returns only
 * after the dialog closes. Run stores each row's text in the values map under the variable's name
 * plus its generic type and closes; cancel or closing the window marks the result invalid and
 * closes. Afterwards a caller reads getIsValid and getValues and may call getPreparedStatement. A
 * map passed to setValues after construction only affects a later refresh call.
 */
package com.ibm.sqlassist;

import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartTableCellEditor;
import com.ibm.db2.tools.common.smartx.support.SmartTableCellRenderer;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.JPanelComponent;
import com.ibm.sqlassist.common.SQLAssistQueryObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.common.ValueTextFieldTableCell;
import com.ibm.sqlassist.common.ValueTextFieldTableCellRenderer;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.VetoableChangeListener;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * Allows the user to enter values for CondtionColumnVariables in an Assist Table.
 */

public class SQLAssistVariableValueDialog extends
					  JDialog
				    implements
					  ActionListener,
					  WindowListener,
					  VetoableChangeListener, DiagnosisListener {

  /**
   * Row i holds the variable name in column 0, its type name in column 1 and a
   * ValueTextFieldTableCell, whose object is the variable's ColumnObject, in column 2.
   */
  private SmartTable 	 table;
  private JButton 		 runButton;
  private JButton 		 cancelButton;
  private SQLAssistPanel resource;
  /**
   * dataCombo is the type column's editor and dataCombo1 its renderer; both are built from the
   * same type list, and setComboBoxIndex selects the same index in both.
   */
  private JComboBox dataCombo, dataCombo1;
  /**
   * Keeps refresh from adding this dialog as a vetoable change listener twice; terminate clears it
   * after removing the listener.
   */
  private boolean isListening = false;
  private String [] types = null;

  /**
   * Holds a reference to the dialog so writes to column 2 can reach the existing cell object
   * through the dialog's table.
   */
  static class ValueTableModel extends SmartTableModel {

    private final SQLAssistVariableValueDialog dialog;

  	public ValueTableModel(SQLAssistVariableValueDialog dialog, String[] cols){
  		super(cols);
  		this.dialog = dialog;
  	}

	public Object getValueAt(int row, int col){

		Vector rowVector = (Vector)dataVector.elementAt(row);
		return rowVector.elementAt(col);
	}

	/**
	 * In column 2 a String, as an editor produces, only replaces the text of the cell already
	 * there, keeping its ColumnObject; a ValueTextFieldTableCell replaces the cell, and a value of
	 * any other type in that column is dropped.
	 */
	public void setValueAt(Object value, int row, int col){

		Vector rowVector = (Vector)dataVector.elementAt(row);

		if(col == 2){
		  ValueTextFieldTableCell cell = (ValueTextFieldTableCell)((JTable)dialog.table).getValueAt(row,2);

		  if(value instanceof String){
		    cell.setText((String)value);
		    fireTableCellUpdated(row,col);
		  }

		  else if(value instanceof ValueTextFieldTableCell){
			super.setValueAt(value, row, col);
		  }
		}
		else {
		  super.setValueAt(value, row, col);
		}
	}

  	public Class getColumnClass(int columnIndex){
  		return super.getColumnClass(columnIndex);
  	}

	/**
	 * Column 0, the name, is read-only; the type and value columns stay editable, as
	 * setColumnsEditable also declares.
	 */
	public boolean isCellEditable(int row, int col){
		if(col == 0){
		  return false;
		}
		return true;
	}
  }


  private ValueTableModel dataModel;
  /**
   * Keys are the variable name followed by its generic type, so a variable named "X" with generic
   * type 4 is stored under "X4"; the same name with another type gets a separate entry.
   */
  private Properties values = new Properties();
  private boolean isValid   = false;
  private int listenerFlags = 0;

  private static final String copyright = "Licensed Materials -- Property of Acme Software\n"
	     + "(c) Copyright Acme Software, 1999.\n"
	     + "All Rights Reserved.\n"
	     + "US Government Users Restricted Rights -\n"
	     + "Use, duplication or disclosure restricted by\n"
	     + "GSA ADP Schedule Contract with Acme Software.";

/**
 * SQLAssistVariableValueDialog.
 * @param r The components resource
 */
public SQLAssistVariableValueDialog(SQLAssistPanel r) {
  // The dialog is modal on the panel's frame.
  super(r.getFrame(),"",true);
  resource = r;
  build();
}
/**
 * The action listener interface method.
 * @param event java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent event)  {

  // setVariablesValues(true) writes every row's text into values and leaves isValid false if any
  // text is empty; terminate then closes without changing that flag.
  if (event.getSource().equals(runButton)) {
 	setVariablesValues(true);
    terminate();
   }

  else if (event.getSource().equals(cancelButton)) {
    processCancelButton();
  }
}
/**
 * Setup GUI
 */
private void build() {

  String resourceVar = "";
  String resourceVar1 = "";

  if (resource.getNotebook().getCondition().getReferToAsVariable()) {
    resourceVar = SQLAssistStrings.getText(SQLAssistStrings.VarVariable);
    resourceVar1 = SQLAssistStrings.getText(SQLAssistStrings.VarVariableInitialCap);
  }
  else {
    resourceVar = SQLAssistStrings.getText(SQLAssistStrings.VarParameter);
    resourceVar1 = SQLAssistStrings.getText(SQLAssistStrings.VarParameterInitialCap);
  }

  setTitle(Utilities.getText(SQLAssistStrings.VarValuesDialogTitle, new String[] {resourceVar1}));

  JPanelComponent mainPanel = new JPanelComponent(Utilities.getText(SQLAssistStrings.VarValuesDialogInstructions, new String[] {resourceVar}) + ":");

  String [] cols =  { SQLAssistStrings.getText(SQLAssistStrings.VarValuesName), SQLAssistStrings.getText(SQLAssistStrings.VarValuesType), SQLAssistStrings.getText(SQLAssistStrings.VarValuesValue) } ;
  String mask = "= * 2*";

  dataModel = new ValueTableModel(this, cols );
  table = new SmartTable(resource.getFrame(), dataModel, cols, mask, false);
  table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  // Lets the user edit the type and value columns.
  table.setColumnsEditable("1 2");

  mainPanel.add("Center",table.getScrollPane());

  // get types without length info

  Vector t = new Vector();
  // Without a database the list stays empty; refresh then closes the dialog before any row is
  // added.
  if (resource.getQuery().getDatabase() != null) {
    t = resource.getQuery().getDatabase().getTypeInfo().getType_Names();
  }
  // Strips any length suffix in place, so "CHAR (10)" becomes "CHAR" and a name with no
  // parenthesis is kept as is.
  for (int i=0; i<t.size(); i++) {
    String s = (String)t.elementAt(i);
    int parenIndex = s.indexOf("(");
    if (parenIndex != -1) {
      s = s.substring(0,parenIndex);
      s = s.trim();
      t.setElementAt(s,i);
    }
  }

  // Both combo boxes are built from the same stripped vector t.
  dataCombo  = new JComboBox(t);
  dataCombo.setEditable(true);
  dataCombo.setPopupVisible(false);

  dataCombo1  = new JComboBox(t);
  dataCombo1.setEditable(true);
  dataCombo1.setPopupVisible(false);

  // Columns are looked up by the same localized header texts used in cols, so each lookup must use
  // the matching string.
  TableColumn typeColumn = table.getColumn(SQLAssistStrings.getText(SQLAssistStrings.VarValuesType));

  if(typeColumn != null)  {
    typeColumn.setCellEditor(new SmartTableCellEditor(table,dataCombo));
    typeColumn.setCellRenderer(new SmartTableCellRenderer(dataCombo1));
  }

  TableColumn valueColumn = table.getColumn(SQLAssistStrings.getText(SQLAssistStrings.VarValuesValue));

  if(valueColumn != null)  {
    valueColumn.setCellRenderer(new ValueTextFieldTableCellRenderer());
    valueColumn.setCellEditor(new SmartTableCellEditor(table));
  }

  JPanel mainPanel1 = new JPanel();
  mainPanel1.setLayout(new BorderLayout(5,5));
  mainPanel1.add(mainPanel,"Center");

  JPanel buttonsPanel = new JPanel();
  buttonsPanel.setLayout(new GridLayout(1,2,10,10));

  runButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton));
  cancelButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));

  getRootPane().setDefaultButton(runButton);

  runButton.registerKeyboardAction(this,KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),JComponent.WHEN_IN_FOCUSED_WINDOW);
  cancelButton.registerKeyboardAction(this,KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),JComponent.WHEN_IN_FOCUSED_WINDOW);

  buttonsPanel.add(runButton);
  buttonsPanel.add(cancelButton);

  JPanel lastPanel =  new JPanel();
  lastPanel.setLayout(new BorderLayout());
  lastPanel.add("Center",new JLabel());
  lastPanel.add("East",buttonsPanel);

  mainPanel1.add(lastPanel,"South");

  getContentPane().setLayout(new BorderLayout(10,10));
  getContentPane().add(mainPanel1,"Center");
  getContentPane().add(Utilities.spacer(5),"North");
  getContentPane().add(Utilities.spacer(5),"South");
  getContentPane().add(new JLabel(),"East");
  getContentPane().add(new JLabel(),"West");

  addWindowListener(this);
  runButton.addActionListener(this);
  cancelButton.addActionListener(this);
  table.addDiagnosisListener(this,new Integer(1));

  setResizable(true);
  pack();
  // The fixed size replaces whatever size pack computed.
  setSize(525,350);

  // refresh shows the modal dialog, so it has to come after all components and listeners are set
  // up.
  refresh();
}
/**
 * Enables Run only when every row's value editor reports a valid value, stopping at the first
 * invalid row; with no rows enabled stays false and Run is disabled, unlike setVariablesValues,
 * which enables it for an empty table.
 */
public void diagnosisChanged(DiagnosisEvent e)   {

  boolean enabled = false;

  for(int i=0;i<table.getRowCount();i++)   {

    // - Is the value field valid?
    SmartField fld = (SmartField)table.getEditingComponent(i,2);
    enabled = fld.isValueValid();

    if(!enabled)   {
      break;
    }
  }

  if(enabled)   {
    runButton.setEnabled(true);
  }
  else   {
    runButton.setEnabled(false);
  }
}
/**
 * Method that gets the cancel button.
 * @return javax.swing.JButton
 */
public JButton getCancelButton() {
  return cancelButton;
}
/**
 * Method that gets the validity indicator.
 * @return true if valid
 */
public boolean getIsValid() {
  return isValid;
}
/**
 * @return PreparedStatement
 * @throws Exception
 */
public PreparedStatement getPreparedStatement() throws Exception {

  SQLAssistQueryObject query = resource.getQuery();
  // The query's SQL is rewritten by checkVariables and stripped of whitespace, then prepared on
  // the database's connection; row i is bound as parameter i+1, so the table's row order is the
  // parameter order.
  String preparedSQL = query.checkVariables(query.getSqlWithVars(),true);

  preparedSQL = SQLAssistQueryObject.removeWhitespace(preparedSQL);

  PreparedStatement stmt = (PreparedStatement)resource.getQuery().getDatabase().getConnection().prepareStatement(preparedSQL);

  for (int i=0; i<table.getRowCount(); i++) {
    ValueTextFieldTableCell cell = (ValueTextFieldTableCell)table.getValueAt(i,2);
    String value = cell.getText();
    ColumnObject columnObject = (ColumnObject)cell.getObject();
    // With type conversion supported, the text is parsed into a Java value chosen by the column's
    // type; otherwise every value goes to setObject with its SQL type. Text that does not parse
    // throws, and the exception leaves this method.
    if (resource.getNotebook().getSQL().getSupportPrepstmtTypeConversion()) {
      if(columnObject.getData_Type() == java.sql.Types.INTEGER) {
        Integer integerValue = new Integer(value);
        stmt.setInt(i+1, integerValue.intValue());
      }
      else if(columnObject.getData_Type() == java.sql.Types.TINYINT) {
        Integer integerValue = new Integer(value);
        // byteValue narrows silently: the text "300" parses to 300 and is bound as 44.
        stmt.setByte(i+1, integerValue.byteValue());
      }
      else if(columnObject.getData_Type() == java.sql.Types.SMALLINT) {
        Integer integerValue = new Integer(value);
        // shortValue narrows the same way: 40000 is bound as -25536.
        stmt.setShort(i+1, integerValue.shortValue());
      }
      else if(columnObject.getData_Type() == java.sql.Types.BIGINT) {
        Long longValue = new Long(value);
        stmt.setLong(i+1, longValue.longValue());
      }
      else if(columnObject.getData_Type() == java.sql.Types.FLOAT) {
        Float floatValue = new Float(value);
        stmt.setFloat(i+1, floatValue.floatValue());
      }
      else if(columnObject.getData_Type() == java.sql.Types.DOUBLE) {
        Double doubleValue = new Double(value);
        stmt.setDouble(i+1, doubleValue.doubleValue());
      }
      // generic numeric type
      else if(columnObject.getGenericData_Type() == 2) {
        BigDecimal bdValue = new BigDecimal(value);
        stmt.setBigDecimal(i+1, bdValue);
      }
      else if(columnObject.getData_Type() == java.sql.Types.BIT) {
        // new Boolean yields true only for "true" in any letter case; any other text, such as "1"
        // or "yes", is bound as false.
        Boolean boolValue = new Boolean(value);
        stmt.setBoolean(i+1,boolValue.booleanValue()) ;
      }
      // binary types are set from the text's bytes
      else if(columnObject.getData_Type() == java.sql.Types.VARBINARY
        || columnObject.getData_Type() == java.sql.Types.LONGVARBINARY ) {
        // getBytes encodes with the platform's default charset.
        stmt.setBytes(i+1,value.getBytes());
      }
      /***** DATETIME *****/
      // 1. Date - date Only, no time.
      // 2. Time - time Only, no date.
      // 3. Timestamp - both date and time.
      else if(columnObject.getGenericData_Type() == java.sql.Types.DATE) {
        java.sql.Date d = java.sql.Date.valueOf(value);
        stmt.setDate(i+1, d);
      }
      else if(columnObject.getGenericData_Type() == java.sql.Types.TIME) {
        java.sql.Time t = java.sql.Time.valueOf(value);
        stmt.setTime(i+1, t);
      }
      else if(columnObject.getGenericData_Type() == java.sql.Types.TIMESTAMP) {
        java.sql.Timestamp ts = java.sql.Timestamp.valueOf(value);
        stmt.setTimestamp(i+1, ts);
      }
      else { // any other type is passed as text with its SQL type
        // A positive decimal digit count is passed to setObject as the scale.
        if (columnObject.getDecimal_digits() > 0){
          stmt.setObject(i+1, value, columnObject.getData_Type(), columnObject.getDecimal_digits());
        }
        else{
          stmt.setObject(i+1, value, columnObject.getData_Type());
        }
      }
    }
    else {
      if (columnObject.getDecimal_digits() > 0){
        stmt.setObject(i+1, value, columnObject.getData_Type(), columnObject.getDecimal_digits());
      }
      else{
        stmt.setObject(i+1, value, columnObject.getData_Type());
      }
    }
  }

  return stmt;
}
/**
 * Method that gets the runButton button.
 * @return javax.swing.JButton
 */
public JButton getRunButton() {
  return runButton;
}
/**
 * Method that gets the table.
 * @return com.ibm.db2.tools.common.smartx.SmartTable
 */
public SmartTable getTable() {
  return table;
}
/**
 * Method that gets the values property.
 * @return java.util.Properties
 */
public Properties getValues() {
  return values;
}
/**
 * Method that processes the cancel button.
 */
private void processCancelButton() {
  setIsValid(false);
  terminate();
}
/**
 * Refresh list
 */
public void refresh() {

  // if there is no database, can't create new values
  if (resource.getQuery().getDatabase() == null) {
     // The dialog closes without being shown and isValid keeps its false default.
     terminate();
    return;
  }

  // remove old values
  dataModel.clear();

  if (!isListening) {
     isListening = true;
    // Recomputes validity whenever a "value" property change is fired on the condition.
    resource.getNotebook().getCondition().getVetoableChangeSupport().addVetoableChangeListener(this);
  }
  Vector availableVariables = resource.getQuery().getAvailableVariablesAsColumnObjects();
  Object [] rowVec = new Object[3];
  for (int i=0; i<availableVariables.size(); i++) {
    ColumnObject col = (ColumnObject)availableVariables.elementAt(i);
    rowVec[0] = col.getName();
    // setComboBoxIndex reaches the database, which is known to be non-null here because of the
    // earlier check.
    rowVec[1] = setComboBoxIndex(col);
    // Restores the text entered for this name and generic type by an earlier run, or an empty
    // string if there is none.
    col.setDefaultValue(getValues().getProperty(col.getName()+col.getGenericData_Type(), ""));
    rowVec[2] = new ValueTextFieldTableCell(resource,col);
    dataModel.addRow(rowVec);
  }
  // Checks validity and sets the Run button without storing anything.
  setVariablesValues(false);
  setLocationRelativeTo(resource.getNotebook().getSQL());
  // show blocks here until the modal dialog is disposed.
  show();
}
/**
 * Set cancel button
 * @param b The cancel button
 */
public void setCancelButton(JButton b) {
  cancelButton = b;
}
/**
 * Set valid indicator
 * @param b The valid indicator
 */
public void setIsValid(boolean b) {
  isValid = b;
}
/**
 * Set ok button
 * @param b The ok button
 */
public void setRunButton(JButton b) {
  runButton = b;
}
/**
 * Set table
 * @param t The table
 */
public void setTable(SmartTable t) {
  table = t;
}
/**
 * Set values in dialog
 * @param x The values
 */
public void setValues(Properties x) {
  values = x;
}
/**
 * Sets isValid, then clears it if any row's value text is empty; with setProperty true every row's
 * text, including empty ones, is also stored under name plus generic type. Rows "10" and "" give
 * isValid false and a disabled Run button; an empty table stays valid and enables Run.
 */
private void setVariablesValues(boolean setProperty) {

  setIsValid(true);

  for (int i=0; i<table.getRowCount(); i++) {
    String name = (String)table.getValueAt(i,0);
    ValueTextFieldTableCell cell = (ValueTextFieldTableCell)table.getValueAt(i,2);
    String value = cell.getText();

    if (setProperty) {
      getValues().put(name+((ColumnObject)cell.getObject()).getGenericData_Type(),value);
    }

    // Only the exact empty string counts as missing; text of spaces is accepted.
    if (value.equals("")) {
      setIsValid(false);
    }
   }
  runButton.setEnabled(getIsValid());
}
/**
 * Close dialog
 */
private void terminate() {

  // Stops updates from the condition before disposing, so a closed dialog no longer reacts to
  // value changes.
  resource.getNotebook().getCondition().getVetoableChangeSupport().removeVetoableChangeListener(this);
  isListening = false;

  dispose();
}
/**
 * The property change listener interface method.
 * @param event java.beans.PropertyChangeEvent
 */
public void vetoableChange(PropertyChangeEvent event) {

  // Only recomputes validity and never vetoes the change.
  if (event.getPropertyName().equals("value")) {
     setVariablesValues(false);
   }
}
/**
 * @see java.awt.event.WindowListener#windowActivated(WindowEvent)
 */
public void windowActivated(WindowEvent event)       {
  // Each time the window is activated, editing starts in the first row's value cell.
  if (table.getRowCount() > 0) {
    table.editCellAt(0,2);
  }
}
/**
 * @see java.awt.event.WindowListener#windowClosed(WindowEvent)
 */
public void windowClosed(WindowEvent event)          {}
/**
 * @see java.awt.event.WindowListener#windowClosing(WindowEvent)
 */
public void windowClosing(WindowEvent event)         {
  // Closing the window counts as cancelling.
  setIsValid(false);
  terminate();
}
/**
 * @see java.awt.event.WindowListener#windowDeactivated(WindowEvent)
 */
public void windowDeactivated(WindowEvent event)     {}
/**
 * @see java.awt.event.WindowListener#windowDeiconified(WindowEvent)
 */
public void windowDeiconified(WindowEvent event)     {}
/**
 * @see java.awt.event.WindowListener#windowIconified(WindowEvent)
 */
public void windowIconified(WindowEvent event)       {}
/**
 * @see java.awt.event.WindowListener#windowOpened(WindowEvent)
 */
public void windowOpened(WindowEvent event)          {}
/**
 * Finds the database type name for the column's data type and selects the entry at the same index
 * in both combo boxes; matching uses ==, so only the identical String object counts. The name is
 * returned whether or not a match is found and becomes the row's type value.
 */
public Object setComboBoxIndex(ColumnObject theColumn){
  int dataType = theColumn.getData_Type();
  String typeString = resource.getQuery().getDatabase().getTypeInfo().getType_Name(dataType);
  Vector tVector = resource.getQuery().getDatabase().getTypeInfo().getType_Names();
  for (int i=0; i < tVector.size(); i++){
    if (typeString == (String)tVector.elementAt(i)){
      dataCombo.setSelectedIndex(i);
      dataCombo1.setSelectedIndex(i);
      return typeString;
    }
  }  
  return typeString;
}
}
