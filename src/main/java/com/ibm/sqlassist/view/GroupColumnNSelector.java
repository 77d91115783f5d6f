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

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The data model is a pair of lists of column names.  The available list is for model whose names are available for selection and the selected list is for the model whose names have been designated as
 * selected for a particular usage.
 */
public class GroupColumnNSelector
                extends ColumnNSelector
                implements TableModelListener {

  //  Constants
  protected static final int ALL_AVAILABLE_CHANGED = 1;
  protected static final int RESULT_COLUMNS_CHANGED = 2;
  protected static final int SELECTABLE_CHANGED = 3;
  protected static final int SELECTED_CHANGED = 4;

  // Instance variables
  private boolean myAllowExpressionEditing = false;

  private Vector myAllAvailableColumnsList = null;
  private Vector myNonSummaryResultColumnsList = null;

  // These string constants should not be externalized
  private static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corporation, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";
  
  static { // static initializer
    // This is an inherited static field, so it is set once when the class initializes, not per
    // instance.
    mySelectedListPropertyName = "groupColumnsList";
  }

public GroupColumnNSelector() {
  super();
  // The lists start empty rather than null, so the getters return a usable Vector until a setter
  // replaces it.
  myAllAvailableColumnsList = new Vector();
  myNonSummaryResultColumnsList = new Vector();
}

/**
 * The flag is read in newSloshRight, so it only affects a right table built after this constructor
 * returns.
 */
public GroupColumnNSelector(boolean allowExpressionEditing) {
  this();
  myAllowExpressionEditing = allowExpressionEditing;
}

/**
 * 
 * @return Vector
 */
public Vector getAllAvailableColumnsList() {
  return myAllAvailableColumnsList;
}

/**
 * @see NSelector#getModelItemFromSloshRight(Object[]);
 */
public SelectorItem getModelItemFromSloshRight(Object[] sloshColumns) {
  
  StringBuffer columnExpression = new StringBuffer(32);
  
  // There is only one column expression in the incoming array
  String tableAndColumn = (String)sloshColumns[0];
  
  // The parts are qualifier, table and column. For {"Q", "T", "C"} the item gets "Q.T" and "C";
  // with an empty qualifier only "T" is used, and with both empty the first argument is empty.
  String[] tableAndColumnParts = DBIdentifierParser.parseColumnId(tableAndColumn);
  
  if (tableAndColumnParts[0].length() > 0) {
    columnExpression.append(tableAndColumnParts[0]).append(".").append(tableAndColumnParts[1]);
  } else if (tableAndColumnParts[1].length() > 0) {
    columnExpression.append(tableAndColumnParts[1]);
  }
                    
  // The first argument is the qualified table text built above, not the whole expression; the
  // column name is passed separately.
  ColumnSelectorItem modelItem = new ColumnSelectorItem(columnExpression.toString(), tableAndColumnParts[2]);
  return modelItem;
}
/**
 * Answers the list of non summary columns found in the query result table.  The elements are of type ColumnSelectorItem
 * @return Vector
 */
public Vector getNonSummaryResultColumnsList() {
  return myNonSummaryResultColumnsList;
}
/**
 * @see NSelector#getSloshRightItemFromModel(SelectorItem)
 */
public Object[] getSloshRightItemFromModel(SelectorItem modelItem) {

  // Initialize the return value
  Object[] sloshRightItem;
  
  ColumnSelectorItem columnItem = (ColumnSelectorItem)modelItem;
  sloshRightItem = new Object[1];
  // There is one cell per row, matching the single column of the right table built in
  // newSloshRight.
  sloshRightItem[0] = columnItem.getColumnExpression();

  return sloshRightItem;
}
/**
 * @see com.ibm.sqlassist.view.ColumnNSelector#getSloshTitleRight()
 */
protected String getSloshTitleRight() {
  return SQLAssistStrings.getText(SQLAssistStrings.GroupsGroupBySelectedColumns);
}
/**
 * @see ASloshSelectorPanel#newSloshRight()	
 */
protected SloshBucketItemsVectorPanel newSloshRight() {
  JScrollPane scrollPane;
  
  // Set up the column model for the Right side of the slosh bucket
  SmartTableModel tableModel = new SmartTableModel(new String[]{SQLAssistStrings.getText(SQLAssistStrings.ColumnsSelectedDerivation)});
  
  // Create the smart table to hold the rows in the right slosh
  SmartTable smartTable = new SmartTable(null, tableModel, new String[]{}, "* *", false, false);
  if (myAllowExpressionEditing) {
    smartTable.setColumnsEditable("0");
  }
  ((AssistTable)smartTable).setRequired(false);
  
  // Pick up the scroll pane from the smart table that will be embedded inside the slosh bucket
  scrollPane = ((AssistTable)smartTable).getScrollPane();
  
  // Create the slosh bucket panel
  SASloshBucketTable sloshRight = new SASloshBucketTable(this, false, getSloshTitleRight(), false, scrollPane);
  ((JTable)smartTable).getModel().addTableModelListener(sloshRight);
  // The right slosh always listens, while this selector listens only when expression editing is
  // allowed.
  if (myAllowExpressionEditing) {
    ((JTable)smartTable).getModel().addTableModelListener(this);
  }
  ((JTable)smartTable).getSelectionModel().addListSelectionListener(sloshRight);
  return sloshRight;  
}
/**
 * 
 * @param newAllAvailableColumnsList Vector
 */
public void setAllAvailableColumnsList(Vector newAllAvailableColumnsList) {

  verifyList(newAllAvailableColumnsList);
  // Correct lists as necessary to maintain integrity and fire properties
  synchWithAllAvailableColumnsChange(newAllAvailableColumnsList);
  myAllAvailableColumnsList = newAllAvailableColumnsList;
}
/**
 * @see DefaultNSelector#setAvailableList(Vector)
 */
public void setAvailableList(Vector newAvailableList) {
  super.setAvailableList(newAvailableList);
}
/**
 * Set the list of non summary result columns.  The elements in the list are of type ColumnSelectorItem
 * @param newList Vector
 */
public void setNonSummaryResultColumnsList(Vector newList) {
  verifyList(newList);
  // Correct lists as necessary to maintain integrity and fire events
  synchWithNonSummaryResultColumnsChange(newList);
  // The list is stored only after the sync, because the sync reads the previous list through
  // getNonSummaryResultColumnsList to find selections added beyond it.
  myNonSummaryResultColumnsList = newList;
}
/**
 * Make adjustments in the selected list and available list to maintain integrity with the new all available columns list
 * @param newAllAvailableColumnsList Vector
 */
protected void synchWithAllAvailableColumnsChange(Vector newAllAvailableColumnsList) {

  Vector availableListCopy;
  Vector newSelectedList;
  
  int newIndexOfItem;
  ColumnSelectorItem item;
  
  // Adjust the selected list
  newSelectedList = getSelectedList();
  // Example: all available [A, B, C], selected [B, D, X] with X calculated. D is dropped and X
  // kept, so the selection becomes [B, X] and the available list [A, C].
  for (int i = newSelectedList.size() - 1; i >= 0; i--) {
    item = (ColumnSelectorItem)newSelectedList.elementAt(i);
    // We are only concerned about regular columns at this point, so skip calculated columns
    if (!item.isCalculatedColumn()) {
      newIndexOfItem = newAllAvailableColumnsList.lastIndexOf(item);
      if (newIndexOfItem == -1) {
        // Remove from the selected list if it does not exist in the new all available list
        newSelectedList.removeElementAt(i);
      }
    }
  }
  
  // Adjust the available list
  availableListCopy = (Vector)newAllAvailableColumnsList.clone();
  for (int i = availableListCopy.size() - 1; i >= 0; i--) {
    item = (ColumnSelectorItem)availableListCopy.elementAt(i);
    // We are only concerned about regular columns at this point, so skip calculated columns
    if (!item.isCalculatedColumn()) {
      newIndexOfItem = newSelectedList.lastIndexOf(item);
      if (newIndexOfItem != -1) {
        // Remove from the available list if it otherwise exists in the selected list
        availableListCopy.removeElementAt(i);
      }
    }
  }
  
  setAvailableList(availableListCopy);
  setSelectedList(newSelectedList);
}
/**
 * Correct lists as necessary to maintain integrity 
 * @param newList A new list of non summary, result columns.
 */
protected void synchWithNonSummaryResultColumnsChange(Vector newList) {

  // Example: previous non summary list [A, B], selected [A, B, C], new list [B, D]. C is pending,
  // so the selection becomes [B, D, C], and the regular columns B, D and C leave the available
  // list.
  int matchingIndex;
  
  int selectedListCount = 0;
  Vector selectedList = getSelectedList();
  ColumnSelectorItem selectedItem;
    
  Vector nonSummaryResultColumnsList = getNonSummaryResultColumnsList();
  // Selections that are not among the current non summary result columns
  Vector pendingList = new Vector();
  
  selectedListCount = selectedList.size();
  for (int ptr1 = 0; ptr1 < selectedListCount; ptr1++) {
    selectedItem = (ColumnSelectorItem)selectedList.elementAt(ptr1);
    matchingIndex = nonSummaryResultColumnsList.indexOf(selectedItem);
    if (matchingIndex == -1) {
      pendingList.addElement(selectedItem);
    }
  }
  
  // Compute the new master slosh selected list.  The master list will contain everything that is in the new list, followed by the pending selections.
  Vector newMasterList = (Vector)newList.clone();
  // The loop goes backwards so removals do not shift pending items not yet visited.
  for (int ptr1 = pendingList.size() - 1; ptr1 >= 0; ptr1--) {
    selectedItem = (ColumnSelectorItem)pendingList.elementAt(ptr1);
    matchingIndex = newMasterList.lastIndexOf(selectedItem);
    // If the item is already in the new master list then remove it from the pending list
    if (matchingIndex != -1) {
      pendingList.removeElementAt(ptr1);
    }
  }
  int pendingListCount = pendingList.size();
  for (int ptr2 = 0; ptr2 < pendingListCount; ptr2++) {
    selectedItem = (ColumnSelectorItem)pendingList.elementAt(ptr2);
    newMasterList.addElement(selectedItem);
  }
  
  // Remove from the available list all regular columns that exist in the new selected list
  Vector oldAvailableList = getAvailableList();
  Vector newAvailableList = (Vector)oldAvailableList.clone();

  for (int ptr1 = newAvailableList.size() - 1; ptr1 >= 0; ptr1--) {
    selectedItem = (ColumnSelectorItem)newAvailableList.elementAt(ptr1);
    if (!selectedItem.isCalculatedColumn()) {
      matchingIndex = newMasterList.lastIndexOf(selectedItem);
      if (matchingIndex != -1) {
        // The item is in the new selected list so remove from the new available list
        newAvailableList.removeElementAt(ptr1);
      }
    }
  }

  setAvailableList(newAvailableList);
  // The new result columns go in as the non-sloshable part before the full selection is set. The
  // full selection is the new list followed by the surviving pending items.
  setNonSloshableSelectedList(newList);
  setSelectedList(newMasterList);
}
/**
 * Invoked when a table model this selector listens to changes.
 */
public void tableChanged(TableModelEvent evt) {

  JTable rightTable = (JTable)((SloshBucketDefaultTable)getSloshRight()).getContainer();
  if (evt.getSource().equals(rightTable.getModel())) {
    if (evt.getType() == TableModelEvent.UPDATE) {
    }
  } else if (!evt.getSource().equals(rightTable.getModel())) {
    if (evt.getType() == TableModelEvent.DELETE) {
    }
  }
}
}
