package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.AssistTable;
import com.ibm.db2.tools.common.SloshBucketAbstractTable;
import com.ibm.db2.tools.common.SloshBucketItemsVectorPanel;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.db2.tools.common.support.AssistTableModel;
import com.ibm.db2.tools.common.support.EllipsisDialog;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.support.ColumnNSelectorEditorNameColumn;
import com.ibm.sqlassist.support.ColumnNSelectorEditorTable;
import com.ibm.sqlassist.support.ColumnSelectorEditorItem;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.SASloshBucketTable;
import com.ibm.sqlassist.support.SelectorItem;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The editor version of the column selector.
 * Selected columns can be renamed (aliased), and column
 * expressions can be added, edited and deleted.
 */
public class ColumnNSelectorEditor extends ColumnNSelector
{
      public final static int RENAMED        = 4;
      public final static int ADDED          = 5;
      public final static int EDITED         = 6;
      public final static int DELETED        = 7;
      /**
       * This is the highest change code defined here; codes 4 to 7 add to the types recorded in
       * myLastChangeType, and it must move if a higher code is added.
       */
      protected final static int classCMSEHighChangeTypeEnum = DELETED;
   /**
    * the table for selected columns
    */
   protected ColumnNSelectorEditorTable mySelectedColumnsTable;

   /**
    * the dialog used to build column expressions.
    */
   protected EllipsisDialog myEditorDialog;

   protected JButton myAddButton, myEditButton, myDeleteButton;   // supports column expressions

   private int     myExpressionCount;

   private boolean myRequireColumnSelectionFlag;
   private boolean myRequireUniqueOutputColumnNamesFlag;
   private boolean mySupportDWCConstantsFlag;
   private boolean mySupportColumnExpressionsFlag;
   private String  myFormatDateFunctionSchema;

   private Vector myAllAvailableList;

   private final static String copyright = "Licensed Materials -- Property of Example Vendor\n(c) Copyright Example Vendor, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Vendor.";

   /**
    * Constructs a new ColumnNSelectorEditor object.
    */
   public ColumnNSelectorEditor()
   {
   }

   /**
    * Constructs a new ColumnNSelectorEditor object.
    *
    * @param db the database
   */
   public ColumnNSelectorEditor(DatabaseObject db)
   {
      super(db);
   }

   /**
    * Constructs a new ColumnNSelectorEditor object.
    *
    * @param db               the database
    * @param isSupportingDrilldown the drilldown flag passed to the superclass
    */
   public ColumnNSelectorEditor(DatabaseObject db, boolean isSupportingDrilldown)
   {
      super(db, isSupportingDrilldown);
   }

   /**
    * Invoked by actionPerformed when the add button is pushed.
    */
   protected void addColumnExpression()
   {
      if (myEditorDialog == null) {
         ExpressionBuilderDialog dialog = new ExpressionBuilderDialog(getFrame(), getDatabase(), true);
         dialog.populateColumnSelector(getAllAvailableList());
         dialog.setSupportDWCConstants(getSupportDWCConstants());
         dialog.setSupportFormatDateFunction(getFormatDateFunctionSchema());
                  
            

         myEditorDialog = dialog;
      }
      myEditorDialog.setValue("");

            

      // The result is read right after setVisible, so this relies on the dialog blocking until it
      // closes. A null result leaves the list untouched.
      myEditorDialog.setVisible(true);
      String expression = (String) myEditorDialog.getValue();
      if (expression != null) {
         // Vector.clone is shallow, so this snapshot shares items with the live list. It serves as
         // the old value of the property change because the live list is changed in place below.
         Vector pvtClone = (Vector) getSelectedList().clone();
         int[] rows = ((JTable)mySelectedColumnsTable).getSelectedRows();
         int selectedIndex = -1;
         int currentIndex = -1;
         if (rows.length > 0) {
            selectedIndex = rows[rows.length-1];
         }

         boolean isInsert = false;
         // New expressions go right after the last selected row. With 5 items and rows 1 and 3
         // selected, the insert is at 4. If row 4 (the last) or nothing is selected, the item is
         // appended at 5.
         if (selectedIndex != -1 && selectedIndex < getSelectedList().size()-1) {
            currentIndex = selectedIndex + 1;
            isInsert = true;
         } else {
            currentIndex = getSelectedList().size();
         }

         ColumnSelectorItem newExpression = new ColumnSelectorEditorItem(expression);

         myLastChangedItem = newExpression;
         myLastChangeIndex = currentIndex;

         // An insert inside the list records change type 1, the code selectedListChanged also
         // tests, while an append records ADDED.
         if (isInsert == true) {
            getSelectedList().insertElementAt(newExpression, currentIndex);
            myLastChangeType = 1;
         } else {
            getSelectedList().addElement(newExpression);
            myLastChangeType = ADDED;
         }

         // Calculated items are also kept in the non-sloshable list, and
         // deleteSelectedColumnExpression removes them from it again.
         if (newExpression.isCalculatedColumn()) {
            getNonSloshableSelectedList().addElement(newExpression);
         }         

         // The live list was changed in place, so it is set again to refresh the table before
         // listeners get the old snapshot and the new list.
         setSelectedList(getSelectedList());
         firePropertyChange(getSelectionPropertyName(), pvtClone, getSelectedList());
         ((AssistTable) mySelectedColumnsTable).selectAndScrollToRow(currentIndex);
      }
      // The dialog is dropped after each use, so the next push builds a new one from the current
      // available list and flags. A dialog passed to setEditorDialog serves only one push.
      myEditorDialog = null;
   }

   /**
    * Invoked by tableChanged when a cell has been edited. This routine
    * handles name changes by creating a new ColumnSelectorEditorItem with
    * the new name and then treats it as a replace.
    *
    * @param rowIndex  row index of cell that changed
    *
    */
   protected void columnNameChanged(int rowIndex)
   {
      SloshBucketAbstractTable sloshRight = (SloshBucketAbstractTable)getSloshRight();
      SmartTable selectedTable = (SmartTable) sloshRight.getContainer();
      ColumnNSelectorEditorNameColumn nameColumn = (ColumnNSelectorEditorNameColumn)selectedTable.getModel().getValueAt(rowIndex, 0);
      if (nameColumn.isNameChanged()) {
         String newName = nameColumn.getName();

         Vector realPVT = getSelectedList();
         Vector pvtClone = (Vector) realPVT.clone();

         // The item is cloned before renaming because the vector clone shares items with the real
         // list. Renaming in place would also change the old value sent to listeners.
         ColumnSelectorEditorItem itemCopy = (ColumnSelectorEditorItem)((ColumnSelectorEditorItem)pvtClone.elementAt(rowIndex)).clone();
         itemCopy.setAsName(newName);
         pvtClone.setElementAt(itemCopy, rowIndex);

         myLastChangeType = RENAMED;
         myLastChangedItem = itemCopy;
         // The edit came from the table itself, so the list is replaced without reloading the
         // table.
         setSelectedListNoRefresh(pvtClone);
         firePropertyChange(getSelectionPropertyName(), realPVT, pvtClone);
      }
   }

   /**
    * Invoked by actionPerformed when the delete button is pushed.
    */
   protected void deleteSelectedColumnExpression()
   {
      // Only a single selected calculated item is deleted; any other selection does nothing.
      Vector selectedItems = getSloshRight().getSelectedItems();
      if (selectedItems.size() == 1) {
         ColumnSelectorEditorItem selectedItem = (ColumnSelectorEditorItem)selectedItems.elementAt(0);
         if (selectedItem.isCalculatedColumn()) {
            // The item leaves the non-sloshable list even when it is not found in the selected
            // list below.
            getNonSloshableSelectedList().removeElement(selectedItem);
            int index = getSelectedList().indexOf(selectedItem);
            if (index >= 0) {
               Vector pvtClone = (Vector) getSelectedList().clone();
               pvtClone.removeElementAt(index);

               myLastChangeType = DELETED;
               myLastChangedItem = selectedItem;
               // The old value is the live list, which setSelectedList replaces next, so the event
               // is fired first here.
               firePropertyChange(getSelectionPropertyName(), getSelectedList(), pvtClone);
               setSelectedList(pvtClone);
               // The buttons exist only when column expressions were supported at initUI time;
               // otherwise they are null.
               if (getSupportColumnExpressions() == true) {
                  myEditButton.setEnabled(false);
                  myDeleteButton.setEnabled(false);
               }
            }
         }
      }
   }

   /**
    * Invoked by actionPerformed when the edit button is pushed.
    */
   protected void editSelectedColumnExpression()
   {
      Vector selectedItems = getSloshRight().getSelectedItems();
      if (selectedItems.size() == 1) {
         ColumnSelectorEditorItem selectedItem = (ColumnSelectorEditorItem)selectedItems.elementAt(0);
         if (selectedItem.isCalculatedColumn()) {
            int index = getSelectedList().indexOf(selectedItem);
            if (index >= 0) {
               if (myEditorDialog == null) {
                  ExpressionBuilderDialog dialog = new ExpressionBuilderDialog(getFrame(), getDatabase(), true);
                  dialog.populateColumnSelector(getAllAvailableList());
                  dialog.setSupportDWCConstants(getSupportDWCConstants());
                  dialog.setSupportFormatDateFunction(getFormatDateFunctionSchema());
                  
            

                  myEditorDialog = dialog;
               }
               myEditorDialog.setValue(selectedItem.getColumnExpression());
               myEditorDialog.setVisible(true);
               String newExpression = (String) myEditorDialog.getValue();
               if (newExpression != null) {
                  // A blank or whitespace-only expression deletes the item, and the delete
                  // re-reads the same single selection. Otherwise the trimmed text is what gets
                  // stored.
                  if (newExpression.trim().length() == 0) {   // then blank out value means no expression means we delete
                     deleteSelectedColumnExpression();
                  } else {
                     Vector pvtClone = (Vector) getSelectedList().clone();

                     // The edited copy replaces the original in the live list, while pvtClone
                     // keeps the original as the old value.
                     ColumnSelectorItem newItem = (ColumnSelectorEditorItem)selectedItem.clone();
                     newItem.setColumnExpression(newExpression.trim());

                     getSelectedList().setElementAt(newItem, index);

                     myLastChangeType = EDITED;
                     myLastChangedItem = newItem;

                     setSelectedList(getSelectedList());
                     firePropertyChange(getSelectionPropertyName(), pvtClone, getSelectedList());
                  }
               }
               myEditorDialog = null;
            }
         }
      }
   }

   /**
    * Gets the list of all available columns.
    *
    * @return a Vector
    */
   public Vector getAllAvailableList()
   {
      return myAllAvailableList;
   }

   /**
    * Gets a handle to the EllipsisDialog object.
    *
    * @return the dialog
    **/
   public EllipsisDialog getEditorDialog()
   {
      return myEditorDialog;
   }

   /**
    * Gets the schema of the format date function.
    *
    * @return the schema, or null if the function is not supported
    */
   public String getFormatDateFunctionSchema()
   {
      return myFormatDateFunctionSchema;
   }

   /**
    * Gets the current SelectorItem from
    * info in the SloshBucket.
    *

    *
    * @param values    object array with left side data
    */
   public SelectorItem getModelItemFromSloshLeft(Object[] values)
   {
      // Row values follow the layout built by getSloshLeftItemFromModel: root, table node, column
      // node. A missing node gives an empty table or column name.
      DefaultMutableTreeNode tableNode = null;
      DefaultMutableTreeNode columnNode = null;
      if (values.length > 1) {
         tableNode = (DefaultMutableTreeNode)values[1];
      }
      if (values.length > 2) {
         columnNode = (DefaultMutableTreeNode) values[2];
      }

      String tableName = "";
      if (tableNode != null) {
         tableName = tableNode.toString();
      }
      String columnName = "";
      if (columnNode != null) {
         columnName = columnNode.toString();
      }
      return new ColumnSelectorEditorItem(tableName, columnName);
   }

   /**
    * Gets the SelectorItem of a row of the selected table,
    * with its output name taken from the name column.
    *
    * @return an SelectorItem from
    *         info in the SloshBucket.
    *

    *
    * @param values the object array representing the table's row
    */
   public SelectorItem getModelItemFromSloshRight(Object[] values)
   {
      // The row layout is the one built by getSloshRightItemFromModel: name column, then item. The
      // item from the row is updated in place with the edited output name, not copied.
      ColumnNSelectorEditorNameColumn nameColumn = (ColumnNSelectorEditorNameColumn)values[0];   
      ColumnSelectorEditorItem myItem = (ColumnSelectorEditorItem)values[1];
      myItem.setAsName(nameColumn.getName());
      return myItem; 
   }

   /**
    * Gets the Initial State of the object.
    *
    * @return the flag indicating if column selection is required.
    */
   public boolean getRequireColumnSelection()
   {
      return myRequireColumnSelectionFlag;
   }

   /**
    * Gets the Initial State of the object.
    *
    * @return the flag indicating if only unique output column names are allowed
    */
   public boolean getRequireUniqueOutputColumnNames()
   {
      return myRequireUniqueOutputColumnNamesFlag;
   }

   /**
    * Gets the left side (slosh) value of this item.
    *
    * @return an Object[] of values for slosh table.
    *
    * @param unique the item to display
    */
   public Object[] getSloshLeftItemFromModel(SelectorItem unique)
   {
      ColumnSelectorItem item = (ColumnSelectorEditorItem)unique;
      String tableName = item.getTableName();
      String columnName = item.getName();

      DefaultMutableTreeNode root = new DefaultMutableTreeNode("");

      DefaultMutableTreeNode tableNode = new DefaultMutableTreeNode(tableName);
      tableNode.setAllowsChildren(true);

      DefaultMutableTreeNode columnNode = new DefaultMutableTreeNode(columnName);
      columnNode.setAllowsChildren(false);


      return new Object[]{root, tableNode, columnNode};
   }

   /**
    * Gets the right side (slosh) value of this item.
    *
    * @return an Object[] of values for slosh table.
    *
    * @param unique the item to display
    */
   public Object[] getSloshRightItemFromModel(SelectorItem unique)
   {
      ColumnSelectorEditorItem item = (ColumnSelectorEditorItem)unique;

      Object myConstant = null;
      String asName = "";
      // When the database rejects quoted output names, the shown name is reduced to a simple
      // identifier. With no database, the stored name is shown as is.
      if (getDatabase() != null && !getDatabase().getSupportsQuotedOutputColumnNames()) {
         asName = getDatabase().makeSimpleIdentifier(item.getAsName());
      } else {
         asName = item.getAsName();
      }

      ColumnNSelectorEditorNameColumn nameColumn = new ColumnNSelectorEditorNameColumn(asName, item.getName());
      return new Object[]{ nameColumn, item };
   }

   /**
    * Gets the Initial State of the object.
    *
    * @return true if column expressions are allowed
    */
   public boolean getSupportColumnExpressions()
   {
      return mySupportColumnExpressionsFlag;
   }

   /**
    * Gets the Initial State of the object.
    *
    * @return true if DWC constants are supported
    */
   public boolean getSupportDWCConstants()
   {
      return mySupportDWCConstantsFlag;
   }

   /**
    * Gets the Initial State of the object.
    *
    * @return true if a format date function schema is set
    */
   public boolean getSupportFormatDateFunction()
   {    
      // Support is derived from the schema: a null schema means the format date function is
      // unavailable.
      return (myFormatDateFunctionSchema != null);
   }

   public static String getUniqueAsName(String origName, Vector selectedList, DatabaseObject database)
   {
      boolean found = false;
      int suffix = 1;
      int numEntries = selectedList.size();
      String unique = origName;
      String newName = origName;
      // The database must be non-null, since it is dereferenced here without a check.
      int maxColumnNameLength = database.getMaxColumnNameLength();
      String identifierQuoteString = database.getIdentifierQuoteString();
      boolean quoteSuffix = false;

      // a quoted name gets its suffix inside the closing quote
      if (identifierQuoteString != null && origName.startsWith(identifierQuoteString)) {
        // The closing quote is stripped from the base and appended after each suffix, so a quoted
        // SALES becomes SALES_1 still inside the quotes. This assumes the name also ends with the
        // quote string.
        quoteSuffix = true;
        newName = newName.substring(0, newName.length()-identifierQuoteString.length());
      }
      
      // At most as many suffixes are tried as the list has entries, and the last candidate built
      // is returned without a further isUniqueName check. An empty list returns origName
      // unchanged.
      while (!found && suffix <= numEntries) {
         found = isUniqueName(unique, selectedList);
         if (!found) {
    String suffixString = "_" + suffix++;
    if (quoteSuffix) {
          suffixString = suffixString + identifierQuoteString;
    }
            int newNameLength = newName.length()+suffixString.length();
            // A maximum of 0 means no length limit. Otherwise the base is shortened so base plus
            // suffix fits. For example, with a maximum of 18, an 18-character base plus "_1" gives
            // 20, so 2 characters are cut, leaving 16 characters plus "_1".
            if (maxColumnNameLength == 0 || newNameLength <= maxColumnNameLength) {
               unique = newName + suffixString;
            } else {
               int cutSize = newNameLength-maxColumnNameLength;
               unique = newName.substring(0, newName.length()-cutSize) + suffixString;
            }
         }
      }
      return unique;
   }

   protected void initModel()
   {
      super.initModel();

      myExpressionCount = 0;

      setRequireColumnSelection(false);
      setRequireUniqueOutputColumnNames(false);
      setSupportDWCConstants(false);

      // A null schema turns the format date function off. Column expression support is not reset
      // here.
      setSupportFormatDateFunction(null);
      setAllAvailableList(null);
   }

   public void initUI()
   {
      if (isUIInitialized) return;

      super.initUI();

      // This flag is read only here, so setSupportColumnExpressions must be called before initUI.
      // The buttons are built once, guarded by isUIInitialized.
      if (getSupportColumnExpressions() == true) {
         Container manipulationPanel = ((SloshBucketAbstractTable)getSloshRight()).getSortPanel();

         myAddButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ColumnsAddColumnExpression));
         myEditButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ColumnsEditColumnExpression));
         myDeleteButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ColumnsDeleteColumnExpression));

         // The sort panel must use a GridBagLayout. The buttons go in column 0, rows 3 to 5, below
         // a 30-pixel strut in row 2.
         GridBagLayout buttonGbag = (GridBagLayout)manipulationPanel.getLayout();
         Insets manipulationInsets = new Insets(2, 2, 2, 2);
         GridBagConstraints gbc;
         gbc = new GridBagConstraints();
         gbc.anchor = GridBagConstraints.CENTER;
         gbc.fill = GridBagConstraints.HORIZONTAL;
         gbc.gridx = 0;
         gbc.weightx = 0;
         gbc.gridy = 2;
         manipulationPanel.add(Box.createVerticalStrut(30), gbc);
         gbc = new GridBagConstraints();
         gbc.anchor = GridBagConstraints.CENTER;
         gbc.fill = GridBagConstraints.HORIZONTAL;
         gbc.gridx = 0;
         gbc.weightx = 0;
         gbc.insets = manipulationInsets;
         gbc.gridy = 3;
         manipulationPanel.add(myAddButton, gbc);
         gbc = new GridBagConstraints();
         gbc.anchor = GridBagConstraints.CENTER;
         gbc.fill = GridBagConstraints.HORIZONTAL;
         gbc.gridx = 0;
         gbc.weightx = 0;
         gbc.insets = manipulationInsets;
         gbc.gridy = 4;
         manipulationPanel.add(myEditButton, gbc);
         gbc = new GridBagConstraints();
         gbc.anchor = GridBagConstraints.CENTER;
         gbc.fill = GridBagConstraints.HORIZONTAL;
         gbc.gridx = 0;
         gbc.weightx = 0;
         gbc.insets = new Insets(2, 2, 0, 2);
         gbc.gridy = 5;
         manipulationPanel.add(myDeleteButton, gbc);
         // Edit and Delete stay disabled until selectedListChanged sees exactly one calculated
         // item selected.
         myEditButton.setEnabled(false);
         myDeleteButton.setEnabled(false);

         ActionListener al = new ActionListener()
         {
            public void actionPerformed(ActionEvent evt)
            {
               if (evt.getSource().equals(myAddButton)) {
                  addColumnExpression();
               } else if (evt.getSource().equals(myEditButton)) {
                  editSelectedColumnExpression();
               } else if (evt.getSource().equals(myDeleteButton)) {
                  deleteSelectedColumnExpression();
               }
            }
         };
         myAddButton.addActionListener(al);
         myEditButton.addActionListener(al);
         myDeleteButton.addActionListener(al);
      }
   }

   /**
    * The candidate clashes with either the name or the output name of any item, compared
    * case-sensitively. Every element must be a ColumnSelectorEditorItem. An empty list always
    * gives true.
    */
   public static boolean isUniqueName(String newName, Vector selectedList)
   {
      boolean found = true;
      int numEntries = selectedList.size();
      for (int i = 0; i < numEntries && found; i++) {
         ColumnSelectorEditorItem item = (ColumnSelectorEditorItem)selectedList.elementAt(i);
         if (newName.equals(item.getName()) || newName.equals(item.getAsName())) {
            found = false;
         }
      }
      return found;
   }

   protected SloshBucketItemsVectorPanel newSloshRight()
   {

      String[] columnNames = new String[2];

      columnNames[0] = SQLAssistStrings.getText(SQLAssistStrings.ColumnsSelectedName);
      columnNames[1] = SQLAssistStrings.getText(SQLAssistStrings.ColumnsSelectedDerivation);
      
      SmartTableModel model = new SmartTableModel(columnNames);

      mySelectedColumnsTable = new ColumnNSelectorEditorTable(null, model,
                                                            new String[0], "== ==", false);
      

      // Only the name column (column 0) becomes editable, and only when the database supports
      // column aliasing.
      if (getDatabase() != null && getDatabase().getSupportsColumnAliasing()) {
        ((SmartTable)mySelectedColumnsTable).setColumnsEditable("0");
      }
      ((AssistTable)mySelectedColumnsTable).setRequired(getRequireColumnSelection());
      ((AssistTableModel)model).setColumnClass(SmartField.class, 0);
      // The table as a whole follows the column-selection requirement, while the name cell editor
      // never demands a value.
      SmartField MyTableCellRenderer = (SmartField)((SmartTable)mySelectedColumnsTable).getEditingComponent(0);
      MyTableCellRenderer.setRequired(false);

      int constraintLength = 12;
      // Need to accommodate max_column_name_length
      int maxLength = 18;
      
      // The length limit of the name cell is at least 18, raised to the database's maximum column
      // name length when that is larger.
      if (getDatabase() != null) {
         String identifierQuoteString = getDatabase().getIdentifierQuoteString();
         if (identifierQuoteString == null || !identifierQuoteString.equals("\"")) {
            constraintLength = 0;
         }
       int maxColumnNameLength = getDatabase().getMaxColumnNameLength();
         if (maxColumnNameLength > maxLength)   {
             maxLength = maxColumnNameLength;
         }
      }
      
      SmartConstraints rules = new SmartConstraints(columnNames[0], false, constraintLength);
             rules.setMaxLengthConstraint(maxLength);
      ((SmartTable)mySelectedColumnsTable).configureCellEditor(rules, null, 0);

      ((AssistTable)mySelectedColumnsTable).setSorted(false);
      ((AssistTable)mySelectedColumnsTable).alignColumnHeaders(2);
      ((AssistTable)mySelectedColumnsTable).adjustLastWidth(false);
      JScrollPane selectedPanel = ((AssistTable)mySelectedColumnsTable).getScrollPane();

      SASloshBucketTable sb = new SASloshBucketTable(this, true, getSloshTitleRight(), true, selectedPanel);
      
      // Listen for changes to the table model and selection
      ((JTable)mySelectedColumnsTable).getModel().addTableModelListener(sb);
      ((JTable)mySelectedColumnsTable).getSelectionModel().addListSelectionListener(sb);

      TableModelListener thisListener = new TableModelListener() {
         public void tableChanged(TableModelEvent evt) {
            if (evt.getType() == TableModelEvent.UPDATE) {
               // Only single-row updates of the name column are handled as renames. Multi-row
               // updates only resize the columns.
               if (evt.getColumn() == 0) {      // Then name column edited...
                  if (evt.getFirstRow() == evt.getLastRow()) {
                     columnNameChanged(evt.getFirstRow());
                  }
               } 
                       }
                       ((AssistTable)mySelectedColumnsTable).adjustWidths("== ==");

         };
      };
      ((JTable)mySelectedColumnsTable).getModel().addTableModelListener(thisListener);

      return sb;
   }

   /**
    * change event handler for the selected table model
    *
    * Adjust models and notify property listeners of the change.
    *
    */
   protected void selectedListChanged()
   {
      // Reloads raise this flag, so programmatic refreshes are not treated as user changes and
      // fire no property change.
      if (myAmLoadingSelectedListFlag == true) {
         return;         // Then we're only refreshing the model and don't have any actual change
      }

      Vector realPVT = getSelectedList();
      Vector vectorTemp = getSloshRight().getAllItems();
      int size = vectorTemp.size();

      Vector pvtClone = new Vector();
      for (int i = 0; i < size; i++) {
         pvtClone.addElement(vectorTemp.elementAt(i));
      }

      determineListChange(realPVT, pvtClone);

      // When unique output column names are required, rename the changed
      // item if its output name is already in use.
      if (myChangeType == 1 && getRequireUniqueOutputColumnNames()) {
         // Uniqueness is checked against the list from before this change, which does not hold the
         // new item. The renamed copy is written to the last position, so this relies on change
         // type 1 placing the item at the end.
         String origName = ((ColumnSelectorEditorItem)myChangedItem).getAsName();
   String newName = ColumnNSelectorEditor.getUniqueAsName(origName, realPVT, getDatabase());

         if (!origName.equals(newName)) {
            myChangedItem = (ColumnSelectorEditorItem)((ColumnSelectorEditorItem)myChangedItem).clone();
            ((ColumnSelectorEditorItem)myChangedItem).setAsName(newName);
            pvtClone.setElementAt(myChangedItem, pvtClone.size()-1);
            // The loading flag is raised around the reload so the model events it causes return
            // early from this handler instead of re-entering it. The previous value is restored
            // rather than forced to false.
            boolean saveIsLoading = myAmLoadingSelectedListFlag;
            myAmLoadingSelectedListFlag = true;
            setSelectedList(pvtClone);
            myAmLoadingSelectedListFlag = saveIsLoading;
         }
      }

      // Change type 0 means no change, so nothing is recorded or fired.
      if (myChangeType != 0) {
         myLastChangeIndex = myChangeIndex;
         myLastChangeType = myChangeType;
         myLastChangedItem = myChangedItem;
         setSelectedListNoRefresh(pvtClone);
         firePropertyChange(getSelectionPropertyName(), realPVT, pvtClone);
      }     
      // Edit and Delete follow the selection after every change, enabled only for exactly one
      // calculated item.
      boolean isExpressionSelected = false;
      Vector selected = getSloshRight().getSelectedItems();
      if (selected.size() == 1) { 
         if ( ((ColumnSelectorEditorItem)selected.elementAt(0)).isCalculatedColumn()) {
            isExpressionSelected = true;
         }
      }

      if (getSupportColumnExpressions() == true) {
         myEditButton.setEnabled(isExpressionSelected);
         myDeleteButton.setEnabled(isExpressionSelected);
      }
   }

   /**
    * Sets the list of all available columns.
    *
    * @param vector containing available columns
    */
   public void setAllAvailableList(Vector vector)
   {
      myAllAvailableList = vector;
   }

   /**
    * Sets the EllipsisDialog object.
    *
    * @param dialog the dialog
    **/
   public void setEditorDialog(EllipsisDialog dialog)
   {
      myEditorDialog = dialog;
   }

   /**
    * Sets the Initial State of the object.
    *
    * @param enable boolean flag indicating if column selection is required.
    */
   public void setRequireColumnSelection(boolean enable)
   {
      myRequireColumnSelectionFlag = enable;
      // Before the table is built only the flag is stored; newSloshRight applies it when it
      // creates the table.
      if (mySelectedColumnsTable != null) {
         ((AssistTable)mySelectedColumnsTable).setRequired(enable);
      }
   }

   /**
    * Sets the Initial State of the object.
    *
    * @param enable boolean flag allow only unique output column names
    */
   public void setRequireUniqueOutputColumnNames(boolean enable)
   {
      myRequireUniqueOutputColumnNamesFlag = enable;
   }

   /**
    * Sets the Initial State of the object.
    *
    * @param enable boolean flag indiating if column expressions allowed
    */
   public void setSupportColumnExpressions(boolean enable)
   {
      mySupportColumnExpressionsFlag = enable;
   }

   /**
    * Sets the Initial State of the object.
    *
    * @param enable boolean flag indiating if DWC constants are supported
    */
   public void setSupportDWCConstants(boolean enable)
   {
      mySupportDWCConstantsFlag = enable;
   }

   /**
    * Sets the Initial State of the object.
    *
    * @param schema the format date function schema, or null if not supported
    */
   public void setSupportFormatDateFunction(String schema)
   {
      myFormatDateFunctionSchema = schema;
   }

   /**
    * Verifies selected list on push.
    *
    * @param list the list of items to verify
    * @exception java.lang.IllegalArgumentException if the list is null or an item is not a ColumnSelectorEditorItem
    */
   protected void verifyList(Vector list)
   {
      // A null list and any element that is not a ColumnSelectorEditorItem are rejected, since the
      // editor casts every item to that type.
      if (list == null) {
         throw new IllegalArgumentException();
      }
      int mbrColumns = list.size();
      for (int i = 0; i < mbrColumns; i++) {
         if (!(list.elementAt(i) instanceof ColumnSelectorEditorItem)) {
            throw new IllegalArgumentException();
         }
      }
   }
  
  static
  {
    // This writes a static field of DefaultNSelector, so once this class is loaded, every selector
    // sharing that field reports selection changes under this property name, not only editor
    // instances.
    DefaultNSelector.mySelectedListPropertyName = "selectedColumnsList";
  }

}
