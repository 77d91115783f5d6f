package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.AssistTable;
import com.ibm.db2.tools.common.SloshBucketDefaultTable;
import com.ibm.db2.tools.common.SloshBucketItemsVectorPanel;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.DBIdentifierParser;
import com.ibm.sqlassist.support.SASloshBucketTable;
import com.ibm.sqlassist.support.SelectorItem;
import com.ibm.sqlassist.support.SortColumnNSelectorNameColumn;
import com.ibm.sqlassist.support.SortColumnSelectorItem;
import com.ibm.sqlassist.support.SortDirectionRenderer;
import com.ibm.sqlassist.support.SortDirectionTableCellEditor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The data model is a pair of lists of column names.  The available list is for model whose names are available for selection and the selected list is for the model whose names have been designated as
 * selected for a particular usage.  Here the usage is the sort order of the query.
 */
public class SortColumnNSelector
                extends ColumnNSelector
                implements ActionListener,
                           TableModelListener
 {

  // External constants
  public static final int ALL_AVAILABLE_COLUMNS = 1;
  public static final int ONLY_OUTPUT_COLUMNS = 2;

  //  Constants
  protected static final int classSCSHighAvailableColumnsChangeType = 2;
  public static final int SORT_DIRECTION_CHANGED = 4;
  protected static final int classSCSHighChangeTypeEnum = 4;

  /**
   * The text is read once when the class loads. New items in getModelItemFromSloshLeft look up the
   * ascending text again instead of using this field.
   */
  public static String defaultSortDirection = SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionAscending);
  
  // These string constants should not be externalized
  private static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corporation, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";

  // Instance variables
  private Vector myResultColumnsList;

  /**
   * Holds either ALL_AVAILABLE_COLUMNS or ONLY_OUTPUT_COLUMNS; initModel starts it at
   * ONLY_OUTPUT_COLUMNS.
   */
  private int myAvailableColumnsType;        // Indicates whether the available list shows only the output columns or all available columns
  private Vector myAllAvailableColumnsList;

  // SWING components
  protected JRadioButton myOnlyOutputColumnsButton;
  protected JRadioButton myAllAvailableColumnsButton;
  
  protected SmartTable myRightTable;

  // Name of the property and event fired when the available columns type changes (output or all)
  protected static String myAvailableColumnsTypePropertyName;

  static { // static initializer
    mySelectedListPropertyName = "sortColumnsList";
    myAvailableColumnsTypePropertyName = "availableColumnsType";
  }

/**
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed(ActionEvent e) {

  // The old type is kept so that lists are resynced and the event fired only on a real change.
  // Clicking the button that is already selected does nothing.
  int oldValue = getAvailableColumnsType();

  if (e.getSource().equals(myOnlyOutputColumnsButton)) {
    setAvailableColumnsType(ONLY_OUTPUT_COLUMNS);
  } else if (e.getSource().equals(myAllAvailableColumnsButton)) {
    setAvailableColumnsType(ALL_AVAILABLE_COLUMNS);
  }
  if (oldValue != getAvailableColumnsType()) {
    synchLists(getAllAvailableColumnsList(), getResultColumnsList());
    // This fires after synchLists, so listeners see lists that match the new type.
    firePropertyChange(getAvailableColumnsTypePropertyName(),oldValue, getAvailableColumnsType());
  }
}
/**
 * Finds the result column whose alias name, or column expression when it has no alias, equals the given name.
 * @return SortColumnSelectorItem
 * @param name java.lang.String
 */
protected SortColumnSelectorItem findResultColumnItem(String name) {

  // Returns null when nothing matches, and the first match wins. An item without an alias is
  // matched by its column expression, the same text both slosh sides display.
  SortColumnSelectorItem returnValue = null;
  Vector lookInList = getResultColumnsList();

  int lookInListSize = lookInList.size();
  for (int i = 0; i < lookInListSize; i++) {
    SortColumnSelectorItem workItem = (SortColumnSelectorItem)lookInList.elementAt(i);
    // Is the column selected by its alias name or column expression?
    String workName = ((SortColumnSelectorItem)workItem).getAsName();
    if (workName.length() == 0) {
      workName = ((SortColumnSelectorItem)workItem).getColumnExpression();          // When no name exists then use definition as the name
    }
    if (workName.equals(name)) {
      returnValue = workItem;
      break;
    }
  }
  return returnValue;
}
/**
 * 
 * @return Vector
 */
public Vector getAllAvailableColumnsList() {
  return myAllAvailableColumnsList;
}
/**
 * 
 * @return int
 */
public int getAvailableColumnsType() {
  return myAvailableColumnsType;
}
/**
 * 
 * @return String
 */
public static String getAvailableColumnsTypePropertyName() {
  return myAvailableColumnsTypePropertyName;
}
/**
 * 
 * @return SortColumnSelectorItem
 */
public SortColumnSelectorItem getLastChangedSortColumn() {
  return ((SortColumnSelectorItem)myLastChangedItem);
}
/**
 * @see DefaultNSelector#getModelItemFromSloshLeft(Object[]);
 */
public SelectorItem getModelItemFromSloshLeft(Object[] sloshColumns) {
  
  // Initialize the return value
  Object returnValue = null;
  
  String columnName;
  String tableName;
  DefaultMutableTreeNode tableNode = null;
  DefaultMutableTreeNode columnNode = null;
  // The incoming columns from the slosh have a root, a table node, and a column node

  if (sloshColumns.length > 1) {
    tableNode = (DefaultMutableTreeNode)sloshColumns[1];
  }
  if (sloshColumns.length > 2) {
    columnNode = (DefaultMutableTreeNode)sloshColumns[2];
  }
  // Missing nodes become empty names, and an empty table name sends the item to the result column
  // lookup below.
  if (tableNode != null) {
    tableName = tableNode.toString();
  } else {
    tableName = "";
  }
  if (columnNode != null) {
    columnName = columnNode.toString();
  } else {
    columnName = "";
  }

  // An empty table name means the item was shown by alias or expression. A clone of the matching
  // result column is returned rather than the list element itself.
  if (tableName.length() == 0) {
    // This is a result column shown by its alias or expression, reselect it
    returnValue = (SortColumnSelectorItem)findResultColumnItem(columnName).clone();
  } else {
    // Create a unique representation of the table and column
    returnValue = new SortColumnSelectorItem(SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionAscending), tableName, columnName);
    ((SortColumnSelectorItem)returnValue).setAsName("");
  }
  return (SelectorItem)returnValue;
}
/**
 * @see NSelector#getModelItemFromSloshRight(Object[]);
 */
public SelectorItem getModelItemFromSloshRight(Object[] sloshColumns) {

  // Initialize the return value
  Object returnValue = null;
  
  // Set up the defaults for a regular (non computed) column
  String sortDirection = (String)sloshColumns[0];
  
  String tableName;
  String columnName;
  String columnExpression;

  // The row cells are direction, name column and expression, in the order written by
  // getSloshRightItemFromModel.
  SortColumnNSelectorNameColumn columnNameColumn = (SortColumnNSelectorNameColumn)sloshColumns[1];
  columnExpression = (String)sloshColumns[2];

  // A result column item keeps everything from the result list except the direction, which is
  // taken from the row.
  if (columnNameColumn.isResultColumnItem()) {
    // Pickup the existing item and apply or overwrite if necessary
    returnValue = (SortColumnSelectorItem)findResultColumnItem(columnNameColumn.getName()).clone();

    // set the sortDirection (could be the same as existing)
    ((SortColumnSelectorItem)returnValue).setSortDirection(sortDirection);
  } else {
    String columnExpressionParts[];
    // Split the column expression into its qualifier, table and column parts
    columnExpressionParts = DBIdentifierParser.parseColumnId((String)sloshColumns[2]);
    // Set the table name
    tableName = "";
    // The parts are qualifier, table and column. For {"Q", "T", "C"} the table becomes "Q.T" and
    // the column "C"; with an empty qualifier the table is just "T".
    if (columnExpressionParts[1].length() > 0) {
      tableName = columnExpressionParts[1];
    }
    if (columnExpressionParts[0].length() > 0) {
      tableName = columnExpressionParts[0] + "." + columnExpressionParts[1];
    }
    
    // Set the column name
    columnName = columnExpressionParts[2];
    
    returnValue = new SortColumnSelectorItem(sortDirection, tableName, columnName);
    ((SortColumnSelectorItem)returnValue).setAsName("");
  }
  return (SelectorItem)returnValue;
}
/**
 * 
 * @return Vector
 */
public Vector getResultColumnsList() {
  return myResultColumnsList;
}
/**
 * @see NSelector#getSloshLeftItemFromModel(SelectorItem)
 */
public Object[] getSloshLeftItemFromModel(SelectorItem modelItem) {

  // Initialize the return value
  Object[] sloshLeftItem;
  
  SortColumnSelectorItem workItem = (SortColumnSelectorItem)modelItem;
  String columnName;
  String tableName;
  String alias = workItem.getAsName();
  // Calculated or aliased items appear by alias, or else by expression, under a blank table node.
  // findResultColumnItem matches that same name, and the blank table tells
  // getModelItemFromSloshLeft to look the item up. Example: a regular column NAME with alias N
  // shows as N with no table.
  if ((workItem.isCalculatedColumn()) || (alias.length() != 0)) {
    tableName = "";
    if (alias.length() != 0) {
      columnName = alias;
    } else {
      columnName = workItem.getColumnExpression();
    }
  } else {
    tableName = workItem.getTableName();
    columnName = workItem.getName();
  }
  // The path is root, table, column; getModelItemFromSloshLeft reads back indexes 1 and 2.
  DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("");
  DefaultMutableTreeNode tableNode = new DefaultMutableTreeNode(tableName);
  tableNode.setAllowsChildren(true);
  DefaultMutableTreeNode columnNode = new DefaultMutableTreeNode(columnName);
  columnNode.setAllowsChildren(false);
  sloshLeftItem = new Object[3];
  sloshLeftItem[0] = rootNode;
  sloshLeftItem[1] = tableNode;
  sloshLeftItem[2] = columnNode;

  return sloshLeftItem;
}
/**
 * @see NSelector#getSloshRightItemFromModel(SelectorItem)
 */
public Object[] getSloshRightItemFromModel(SelectorItem modelItem) {

  // Initialize the return value
  Object[] sloshRightItem;
  
  SortColumnSelectorItem workItem = (SortColumnSelectorItem)modelItem;
  // Get the sort direction
  String sortDirection = workItem.getSortDirection();
  
  SortColumnNSelectorNameColumn columnNameColumn;
  String alias = workItem.getAsName();
  // This uses the same naming rule as the left side. The true flag marks a result column, so
  // getModelItemFromSloshRight looks it up by name instead of parsing the expression.
  if ((workItem.isCalculatedColumn()) || (alias.length() != 0)) {
    String columnName;
    if (alias.length() != 0) {
      columnName = alias;
    } else {
      columnName = workItem.getColumnExpression();
    }
    columnNameColumn = new SortColumnNSelectorNameColumn(columnName, true);      
  } else {
    columnNameColumn = new SortColumnNSelectorNameColumn(workItem.getName(), false);      
  }
  
  String columnExpression = workItem.getColumnExpression();
  sloshRightItem = new Object[3];
  sloshRightItem[0] = sortDirection;
  sloshRightItem[1] = columnNameColumn;
  sloshRightItem[2] = columnExpression;

  return sloshRightItem;
}
/**
 * @see DefaultNSelector#getSloshTitleLeft()	
 */
protected String getSloshTitleLeft() {
  return SQLAssistStrings.getText(SQLAssistStrings.OrderAvailableColumns);
}
/**
 * 
 * @return String
 */
protected String getSloshTitleRight() {
  return SQLAssistStrings.getText(SQLAssistStrings.OrderSelectedColumns);
}
/**
 * @see AssistPanel#initModel()	
 */
protected void initModel() {
  super.initModel();

  // Cleared so that getLastChangedSortColumn returns null until a change is recorded again.
  myLastChangeType = 0;
  myLastChangedItem = null;
  
  // Default to showing only the output columns in the available list
  myAvailableColumnsType = ONLY_OUTPUT_COLUMNS;
  
  myAllAvailableColumnsList = new Vector();
  myResultColumnsList = new Vector();
}
/**
 * @see AssistPanel#initUI()	
 */
public void initUI() {

  // Prevents a second set of buttons and duplicate action listeners on repeat calls.
  if (isUIInitialized) {
    return;
  }
  // initialize the superclass
  super.initUI();
  // Add a row of buttons to the display to determine whether just the output columns or all available columns should show
  myOnlyOutputColumnsButton = new JRadioButton(SQLAssistStrings.getText(SQLAssistStrings.OrderDisplayOnlyOutputColumns));
  myAllAvailableColumnsButton = new JRadioButton(SQLAssistStrings.getText(SQLAssistStrings.OrderDisplayAllAvailableColumns));
  // Place the radio buttons in a logical group whereby only one button at a time can be selected
  ButtonGroup availableGroup = new ButtonGroup();
  availableGroup.add(myOnlyOutputColumnsButton);
  availableGroup.add(myAllAvailableColumnsButton);
  // The initial selection matches the ONLY_OUTPUT_COLUMNS default of initModel. Listeners are
  // added afterwards, so this selection does not reach actionPerformed.
  availableGroup.setSelected(myOnlyOutputColumnsButton.getModel(), true);
  JPanel laterPanel = new JPanel(new BorderLayout());
  laterPanel.add(myOnlyOutputColumnsButton, BorderLayout.NORTH);
  laterPanel.add(myAllAvailableColumnsButton, BorderLayout.SOUTH);
  JPanel availablePanel = new JPanel(new BorderLayout());
  availablePanel.add(laterPanel, BorderLayout.WEST);
  add(availablePanel, BorderLayout.SOUTH);
  myOnlyOutputColumnsButton.addActionListener(this);
  myAllAvailableColumnsButton.addActionListener(this);
}
/**
 * @param columnsType int  Either ALL_AVAILABLE_COLUMNS or ONLY_OUTPUT_COLUMNS
 */
public boolean isColumnsTypeEnabled(int columnsType) {
  // This reads the buttons, so initUI must have run first; any other type answers false.
  boolean returnValue = false;  
  if (columnsType == ONLY_OUTPUT_COLUMNS) {
    returnValue = myOnlyOutputColumnsButton.isEnabled();
  } else if (columnsType == ALL_AVAILABLE_COLUMNS) {
    returnValue = myAllAvailableColumnsButton.isEnabled();
  }
  return returnValue;
}
/**
 * 
 * @param columnsType int  Either ALL_AVAILABLE_COLUMNS or ONLY_OUTPUT_COLUMNS
 */
public boolean isColumnsTypeSelected(int columnsType) {
  boolean returnValue = false;
  
  if (columnsType == ONLY_OUTPUT_COLUMNS) {
    returnValue = myOnlyOutputColumnsButton.isSelected();
  } else if (columnsType == ALL_AVAILABLE_COLUMNS) {
    returnValue = myAllAvailableColumnsButton.isSelected();
  }
  return returnValue;
}
/**
 * @see ASloshSelectorPanel#newSloshRight()	
 */
protected SloshBucketItemsVectorPanel newSloshRight() {
  JScrollPane scrollPane;  
  // Set up the column model for the Right side of the slosh bucket
  SmartTableModel tableModel = new SmartTableModel(new String [] { SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionLabel),
                                                                   SQLAssistStrings.getText(SQLAssistStrings.ColumnsSelectedName),
                                                                   SQLAssistStrings.getText(SQLAssistStrings.ColumnsSelectedDerivation)});

  // Create the smart table to hold the rows in the right slosh
  myRightTable = new SmartTable(null, tableModel, new String[] {}, "== == ==", false, false);
  ((AssistTable)myRightTable).setRequired(false);
   
  // Set up the sort direction column renderer and editor
  String[] directionChoices = new String [] { SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionAscending), SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionDescending) };
  // Directions are held as these localized strings and are compared as text in tableChanged.
  DefaultComboBoxModel directionComboModel = new DefaultComboBoxModel(directionChoices);
  JComboBox directionComboBox = new JComboBox(directionComboModel);
  directionComboBox.setRenderer(new SortDirectionRenderer());
  ((JTable)myRightTable).getColumnModel().getColumn(0).setCellRenderer(new SortDirectionRenderer());
  ((JTable)myRightTable).getColumnModel().getColumn(0).setCellEditor(new SortDirectionTableCellEditor(directionComboBox));
  
  // Make the first column editable (which is the sort direction)
  myRightTable.setColumnsEditable("0");

  // We have already sorted, so we do not want to resort                                                        
  ((AssistTable)myRightTable).setSorted(false);
  ((AssistTable)myRightTable).alignColumnHeaders(SwingConstants.LEFT);
  ((AssistTable)myRightTable).adjustLastWidth(false);
  // Pick up the scroll pane from the smart table that will be embedded inside the slosh bucket
  scrollPane = ((AssistTable)myRightTable).getScrollPane();
  
  // Create the slosh bucket panel
  SASloshBucketTable sloshRight = new SASloshBucketTable(this, true, getSloshTitleRight(), true, scrollPane);
  ((JTable)myRightTable).getModel().addTableModelListener(sloshRight);
  ((JTable)myRightTable).getModel().addTableModelListener(this);
  ((JTable)myRightTable).getSelectionModel().addListSelectionListener(sloshRight);
  return sloshRight;
}
/**
 * Sets both the all available columns list and the query result columns list.
 * 
 * @param newAllAvailableColumnsList Vector
 * @param newResultColumnsList Vector
 */
public void setAllAvailableColumns(Vector newAllAvailableColumnsList, Vector newResultColumnsList) {

  // Repair the lists past any current discrepancy
  synchLists(newAllAvailableColumnsList, newResultColumnsList);
  // Internalize the new lists
  myAllAvailableColumnsList = newAllAvailableColumnsList;
  myResultColumnsList = newResultColumnsList;
}
/**
 * 
 * @param newAllAvailableColumnsList Vector
 */
public void setAllAvailableColumnsList(Vector newAllAvailableColumnsList) {

  verifyList(newAllAvailableColumnsList);
  // Repair lists past any inconsistency and fire events
  synchLists(newAllAvailableColumnsList, getResultColumnsList());
  // Internalize the new list
  myAllAvailableColumnsList = newAllAvailableColumnsList;
}
/**
 * Receives the new available columns type
 * @param newAvailableColumnsType int
 */
protected void setAvailableColumnsType(int newAvailableColumnsType) {
  // This only records the type; the lists are not resynced and no event fires.
  myAvailableColumnsType = newAvailableColumnsType;
}
/**
 * 
 * @param columnsType int  Either ALL_AVAILABLE_COLUMNS or ONLY_OUTPUT_COLUMNS
 */
public void setEnabledAvailableColumnsFilter(int columnsType) {
  // Switch to the column type specified
  setAvailableColumnsType(columnsType);
  // Disable the opposite button and make sure the chosen one is enabled and selected
  if (columnsType == ONLY_OUTPUT_COLUMNS) {
    myAllAvailableColumnsButton.setEnabled(false);
    if (!isColumnsTypeEnabled(ONLY_OUTPUT_COLUMNS)) {
      myOnlyOutputColumnsButton.setEnabled(true);
    }
    // A programmatic setSelected fires no action event, so actionPerformed does not run and the
    // lists are not resynced here.
    myOnlyOutputColumnsButton.setSelected(true);
  } else if (columnsType == ALL_AVAILABLE_COLUMNS) {
    myOnlyOutputColumnsButton.setEnabled(false);
    if (!isColumnsTypeEnabled(ALL_AVAILABLE_COLUMNS)) {
      myAllAvailableColumnsButton.setEnabled(true);
    }
    myAllAvailableColumnsButton.setSelected(true);
  }
}
/**
 * 
 * @param columnsType int  Either ALL_AVAILABLE_COLUMNS or ONLY_OUTPUT_COLUMNS
 */
public void setEnabledColumnsType(int columnsType, boolean newEnabledStatus) {

  if (columnsType == ONLY_OUTPUT_COLUMNS) {
    myOnlyOutputColumnsButton.setEnabled(newEnabledStatus);
  } else if (columnsType == ALL_AVAILABLE_COLUMNS) {
    myAllAvailableColumnsButton.setEnabled(newEnabledStatus);
  }
}
/**
 * This method is called when the query result columns list changes
 * 
 * @param newResultColumnsList Vector
 */
public void setResultColumnsList(Vector newResultColumnsList) {

  verifyList(newResultColumnsList);
  // Repair any discrepancies
  synchLists(getAllAvailableColumnsList(), newResultColumnsList);
  // Internalize the new list
  myResultColumnsList = newResultColumnsList;
}
/**
 * Set the lists against discrepancy
 */
protected void synchLists(Vector allAvailableColumns, Vector resultColumnsList) {

  // Example: all [A, B], result [A, X] with X calculated, selected [B, Y]. The union is [A, B, X],
  // so Y leaves the selection and the available list becomes [A, X].
  if (getAvailableColumnsType() == ALL_AVAILABLE_COLUMNS) {
    Vector myNewAvailableList;
    
    // The available list should be a combination of the result column names and the all available column names
    // First copy all available column names list
    myNewAvailableList = (Vector)allAvailableColumns.clone();
    
    // Add the result columns that are calculated columns
    int myNewAvailableListSize = resultColumnsList.size();
    for (int i = 0; i < myNewAvailableListSize; i++) {
      // Every result column must be a SortColumnSelectorItem, or this cast fails.
      ColumnSelectorItem workColumn = (SortColumnSelectorItem)resultColumnsList.elementAt(i);
      if (((ColumnSelectorItem)workColumn).isCalculatedColumn()) {
        // Add the calculated column to the available list
        myNewAvailableList.addElement(workColumn);
      }
    }
    // The selected list should only contain those items that exist in the new available list
    Vector mySelectedList = getSelectedList();
    
    int selectedSize = mySelectedList.size();
    // The loop goes backwards so removals do not shift items not yet visited. No copy is made, so
    // the Vector from getSelectedList is edited in place before setSelectedList receives it.
    for (int i = selectedSize - 1; i >= 0; i--) {
      int lastIndexOfCurrentColumn;
      SortColumnSelectorItem workColumn = (SortColumnSelectorItem)mySelectedList.elementAt(i);
      lastIndexOfCurrentColumn = myNewAvailableList.lastIndexOf(workColumn);
      if (lastIndexOfCurrentColumn == -1) {
        mySelectedList.removeElementAt(i);
      }
    }
    // Remove the selected items from the available view
    for (int i = myNewAvailableList.size() - 1; i >= 0; i--) {
      SortColumnSelectorItem workColumn = (SortColumnSelectorItem)myNewAvailableList.elementAt(i);
      if (mySelectedList.lastIndexOf(workColumn) != -1) {
        myNewAvailableList.removeElementAt(i);
      }
    }
    // Internalize the changes to the selected list
    setAvailableList(myNewAvailableList);
    setSelectedList(mySelectedList);
  // Otherwise the available list is simply a copy of the result column names
  } else {
    // Example: result [A, B, X], selected [B, C]. C leaves the selection and the available list
    // becomes [A, X], so in this mode a regular column outside the result list cannot stay
    // selected.
    Vector myNewAvailableList = (Vector)resultColumnsList.clone();
    // Only result columns are allowed in the selected list
    Vector mySelectedList = getSelectedList();
    for (int i = mySelectedList.size() - 1; i >= 0; i--) {
      int lastIndexOfCurrentColumn;
      SortColumnSelectorItem workColumn = (SortColumnSelectorItem)mySelectedList.elementAt(i);
      lastIndexOfCurrentColumn = myNewAvailableList.lastIndexOf(workColumn);
      if (lastIndexOfCurrentColumn == -1) {
        mySelectedList.removeElementAt(i);
      }
    }
    // Remove the selected items from the available view
    for (int i = myNewAvailableList.size() - 1; i >= 0; i--) {
      SortColumnSelectorItem workColumn = (SortColumnSelectorItem)myNewAvailableList.elementAt(i);
      if (mySelectedList.lastIndexOf(workColumn) != -1) {
        myNewAvailableList.removeElementAt(i);
      }
    }
    // Internalize the changes
    setAvailableList(myNewAvailableList);
    setSelectedList(mySelectedList);
  }
}
/**
 * Invoked when the right slosh table model changes.  A change of the sort direction is applied to the selected item and fired as a selection property change.
 */
public void tableChanged(TableModelEvent evt) {

  JTable rightTable = (JTable)((SloshBucketDefaultTable)getSloshRight()).getContainer();
  if (evt.getSource().equals(rightTable.getModel())) {
    if (evt.getType() == TableModelEvent.UPDATE) {
      // Only column 0 is editable, so updates to any other column are ignored.
      if (evt.getColumn() == 0) {
        // Only the first row of the event is handled, and the new direction is read back from the
        // table model as text.
        int myChangedTableRowIndex = evt.getFirstRow();
        Vector selectedList = getSelectedList();
        SortColumnSelectorItem workdItem = (SortColumnSelectorItem)selectedList.elementAt(myChangedTableRowIndex);
        String oldSortDirection = workdItem.getSortDirection();
        String newSortDirection = (String)rightTable.getModel().getValueAt(myChangedTableRowIndex, 0);
        // When the text is unchanged, nothing is recorded and nothing fires.
        if (!oldSortDirection.equals(newSortDirection)) {
          // Vector.clone is shallow and the item is changed in place, so the current selected list
          // already holds the new direction. The copy only gives listeners a new list object.
          Vector workList = (Vector)selectedList.clone();
          workdItem.setSortDirection(newSortDirection);
          workList.setElementAt(workdItem, myChangedTableRowIndex);
          // These are recorded before firing so that listeners can read the change through
          // getLastChangedSortColumn.
          myLastChangeIndex = myChangedTableRowIndex;
          myLastChangeType = SORT_DIRECTION_CHANGED;
          myLastChangedItem = workdItem;
          firePropertyChange(DefaultNSelector.getSelectionPropertyName(), null, workList);
        }
      }
    }
  }
  ((AssistTable)myRightTable).adjustWidths("== == ==");  
}
}
