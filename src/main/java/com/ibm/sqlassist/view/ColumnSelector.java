package com.ibm.sqlassist.view;

import com.ibm.sqlassist.support.ColumnSelectorItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

//------------------------------------------------------------------------
/**
 * This class implements a JComponent which may be used to display and
 * manipulate a list of available column selections that may be used
 * within some application object.  From a design standpoint, this
 * component is to be as generically reusable as possible, and because
 * of this, it does not rely on any external classes or interfaces
 * for manipulation of a connection.  The base assumption that this
 * class operates with the basic attributes of table and
 * column name.  Any other application specific flags must be handled
 * external to this class.
 */

//------------------------------------------------------------------------

public class ColumnSelector
   extends JComponent implements TreeSelectionListener {
   private ColumnSelectorItem mySelectedColumn;
   private JTree myAvailableColumnsTree;
   private DefaultTreeModel myAvailableColumnsTreeModel;
   private JScrollPane myScrollPane;
   private String myLabel = "";
   private boolean mySelectSignificant;
   private boolean myHilightSelection;
   private static final String copyright = "Licensed Materials -- Property of Sample Vendor\n" +
                                           "(c) Copyright Sample Vendor Inc., 1999.\n" +
                                           "All Rights Reserved.\n" +
                                           "US Government Users Restricted Rights -\n" +
                                           "Use, duplication or disclosure restricted by\n" +
                                           "GSA ADP Schedule Contract with Sample Vendor Inc.";
   /**
    * Static and reassignable, so changing it changes the property name fired by every
    * ColumnSelector.
    */
   protected static String mySelectedItemPropertyName = "selectedColumn";


   //------------------------------------------------------------------------
   /**
    * The default constructor initializes the model objects and then
    * calls the setup UI method.  No other manipulation may be performed
    * externally on this class until the UI objects have been
    * initialized.
    */

   //------------------------------------------------------------------------

   public ColumnSelector() {
      initModel();
      initUI();
   }


   //------------------------------------------------------------------------
   /**
    * Find a column within the tree.  If the column name is found within the
    * tree, then the column node is returned.  If not found, then
    * null is returned.
    *
    * @param newColumn  A reference to the column object.
    *
    * @return A reference to the column node.  If not found, then null is
    * returned.
    */

   //------------------------------------------------------------------------

   protected DefaultMutableTreeNode findColumnInTree(ColumnSelectorItem newColumn) {
      String columnName;
      DefaultMutableTreeNode tableNode;
      DefaultMutableTreeNode columnNode;
      DefaultMutableTreeNode node = null;
      int childNodeCount;

      // A null column yields null.
      if (newColumn != null) {
         columnName = newColumn.getName();

         //
         //  Find the table within the tree.
         //

         tableNode = findTableInTree(newColumn.getTableName());
         if (tableNode != null) {
            childNodeCount = tableNode.getChildCount();
            for (int nodeCounter = 0; nodeCounter < childNodeCount; nodeCounter++) {
               columnNode = (DefaultMutableTreeNode) tableNode.getChildAt(nodeCounter);
               // Nodes match on their text, which is the column name. The first match wins when a
               // table holds duplicate column names.
               if (columnNode.toString().equals(columnName)) {
                  //
                  //  Found the column, so break the for-loop.
                  //

                  node = columnNode;
                  break;
               }
            }
         }
         //
         //  Table not found, so the node is not referenced.
         //

         else {
            node = null;
         }
      }

      return(node);
   }


   //------------------------------------------------------------------------
   /**
    * Find table within the tree.  If the table name is found within the
    * tree, then the table node is returned.  If not found, then
    * null is returned.
    *
    * @param newTableName  The name of the table.
    *
    * @return A reference to the table node, null if not found.
    */

   //------------------------------------------------------------------------

   protected DefaultMutableTreeNode findTableInTree(String newTableName) {
      DefaultMutableTreeNode node = null;
      DefaultMutableTreeNode root = (DefaultMutableTreeNode) myAvailableColumnsTreeModel.getRoot();
      DefaultMutableTreeNode childNode = null;
      int childNodeCount = myAvailableColumnsTreeModel.getChildCount(root);

      for (int nodeCounter = 0; nodeCounter < childNodeCount; nodeCounter++) {
         childNode = (DefaultMutableTreeNode) root.getChildAt(nodeCounter);
         // A null table name never matches, so null is returned.
         if (childNode.toString().equals(newTableName)) {
            node = childNode;
            break;
         }
      }

      return(node);
   }


   //------------------------------------------------------------------------
   /**
    * Return a vector containing all of the available column selections
    * as reflected in the tree.
    *
    * @return A vector containing any available column selections
    * currently in the tree.
    */

   //------------------------------------------------------------------------

   public Vector getAvailableColumns() {
      int childNodeCount;
      String columnName;
      DefaultMutableTreeNode childNode = null;
      int hashVectorSize;
      int hashVectorIncrement = 10;
      String tableName;
      DefaultMutableTreeNode tableNode = null;
      DefaultMutableTreeNode root = (DefaultMutableTreeNode) myAvailableColumnsTreeModel.getRoot();
      Vector vector;

      //
      //  Create a vector initially sized to the number of table nodes.
      //

      if (root != null) {
         hashVectorSize = root.getChildCount();
         vector = new Vector(hashVectorSize);
      }

      //
      //  There is no root node, therefore, there are no table nodes.
      //

      else {
         vector = new Vector();
      }

      if (root != null) {
         //
         //  For each of the leaf nodes, create a column object and add it
         //  to the vector, growing the vector when a table has many columns.
         //

         childNodeCount = root.getChildCount();
         hashVectorSize = childNodeCount;

         //
         //  Retrieve each of the children of the root which are the table
         //  nodes.
         //

         for (int nodeCounter = 0; nodeCounter < childNodeCount; nodeCounter++) {
            tableNode = (DefaultMutableTreeNode) root.getChildAt(nodeCounter);
            tableName = tableNode.toString();

            //
            //  For the table node, retrieve the leaf nodes, which are the column
            //  names.
            //

            int tableNodeCount = tableNode.getChildCount();
            // Capacity starts at the number of tables and grows by a table's column count only
            // when that table has more than 10 columns. For 3 tables where one has 25 columns,
            // capacity goes from 3 to 28. Smaller tables rely on Vector growing itself in
            // addElement.
            if (tableNodeCount > hashVectorIncrement) {
               hashVectorSize = hashVectorSize + tableNodeCount;
               vector.ensureCapacity(hashVectorSize);
            }

            for (int tableNodeCounter = 0; tableNodeCounter < tableNodeCount; tableNodeCounter++) {
               childNode = (DefaultMutableTreeNode) tableNode.getChildAt(tableNodeCounter);
               columnName = childNode.toString();
               // Items are rebuilt from node text, so only table and column name come back, not
               // the objects passed to setAvailableColumns. Order is table order in the tree, then
               // column order within each table.
               vector.addElement(new ColumnSelectorItem(tableName, columnName));
            }
         }
      }

      return(vector);
   }


   //------------------------------------------------------------------------
   /**
    * Retrieve the value of the flag which determines whether or not the
    * currently selected item should be hilighted.
    *
    * @return A boolean value indicating whether or not the currently selected
    * item should be hilighted.
    */

   //------------------------------------------------------------------------

   public boolean getHilightSelection() {
      return(myHilightSelection);
   }


   //------------------------------------------------------------------------
   /**
    * Retrieve the currently selected column object.
    *
    * @return A reference to the currently selected column object.
    */

   //------------------------------------------------------------------------

   public ColumnSelectorItem getSelectedColumn() {
      return(mySelectedColumn);
   }


   //------------------------------------------------------------------------
   /**
    * Retrieve the internal property name associated with the selection change.
    * This indicates what property name will be fired upon an item selection
    * change.
    *
    * @return A string indicating the property name associated with an
    * item selection is being fired by this class.
    */

   //------------------------------------------------------------------------

   public static String getSelectionPropertyName() {
      return(mySelectedItemPropertyName);
   }


   //------------------------------------------------------------------------
   /**
    * Retrieve the current flag setting controlling whether or not item
    * selection is significant.
    *
    * @return A boolean value indicating whether or not item selection
    * change may be significant to an external observer.
    */

   //------------------------------------------------------------------------

   public boolean getSelectSignificant() {
      return(mySelectSignificant);
   }


   //------------------------------------------------------------------------
   /**
    * Respond to the value change of the tree item, which indicates that
    * an item selection has occurred.  The last selected item path
    * is obtained.  If it is a table node, or nothing is selected, the
    * selection is ignored.  Otherwise, the selected column is set to the
    * leaf node item.
    *
    * @param event  A tree selection event.
    */

   //------------------------------------------------------------------------

   public void valueChanged(TreeSelectionEvent event) {
      String columnName;
      // With single selection this is the only selected node. It is null when the selection is
      // cleared, and the stored selected column is then left as it is.
      DefaultMutableTreeNode leafNode = (DefaultMutableTreeNode) myAvailableColumnsTree.getLastSelectedPathComponent();
      String tableName;

      if (leafNode != null) {
         //
         //  If the selection is based upon a table, then ignore
         //  the selection.
         //

         if (leafNode.isLeaf() == false) {
         }
         //
         //  Leaf node.
         //

         else {
            // Column leaves are only ever inserted under table nodes, and each table node gets a
            // column when created, so a leaf's parent is always its table.
            tableName = ((DefaultMutableTreeNode) leafNode.getParent()).toString();
            columnName = leafNode.toString();

            updateSelectedColumn(new ColumnSelectorItem(tableName, columnName));
         }
      }
   }


   //------------------------------------------------------------------------
   /**
    * Handle a mouse click which may have occurred on the tree.  If a
    * double click occurred while a column node is selected, then the
    * column is reported as selected by a mouse action.
    *
    * @param event  A mouse event.
    */

   //------------------------------------------------------------------------

   protected void handleMouseClick(MouseEvent event) {
      String columnName;
      DefaultMutableTreeNode leafNode;
      String tableName;

      if (event.getSource().equals(myAvailableColumnsTree)) {
         // Any click count above one qualifies, so a triple click reports again.
         if (event.getClickCount() > 1) {
            // The reported column comes from the tree selection, not from the point clicked, so a
            // double click on empty space reports whatever is selected.
            leafNode = (DefaultMutableTreeNode) myAvailableColumnsTree.getLastSelectedPathComponent();

            if (leafNode != null) {
               //
               //  If the selection is based upon a table, then ignore
               //  the selection.
               //

               if (leafNode.isLeaf() == false) {
               }
               //
               //  Leaf node.
               //

               else {
                  tableName = ((DefaultMutableTreeNode) leafNode.getParent()).toString();
                  columnName = leafNode.toString();

                  updateSelectedColumn(new ColumnSelectorItem(tableName, columnName), true);
               }
            }
         }
      }
   }


   //------------------------------------------------------------------------
   /**
    * Initialize the model objects.  This method must be called prior to the
    * initUI method.
    */

   //------------------------------------------------------------------------

   protected void initModel() {
      mySelectedColumn = null;
      mySelectSignificant = false;
      myHilightSelection = false;
   }


   //------------------------------------------------------------------------
   /**
    * Initialize the UI for this component.  This method must be called
    * subsequent to the initModel method.
    */

   //------------------------------------------------------------------------

   protected void initUI() {
      DefaultMutableTreeNode root = new DefaultMutableTreeNode(new String(""));

      myAvailableColumnsTreeModel = new DefaultTreeModel(root, true);
      myAvailableColumnsTree = new JTree(myAvailableColumnsTreeModel);
      // The renderer keeps this component and reads myHilightSelection each time a cell is
      // painted, so setHilightSelection takes effect on the tree's next repaint.
      myAvailableColumnsTree.setCellRenderer(new ColumnSelectorRenderer(this));
      // Single selection lets valueChanged and handleMouseClick treat the last selected path
      // component as the whole selection.
      myAvailableColumnsTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
      // The root only holds the table nodes and is hidden.
      myAvailableColumnsTree.setRootVisible(false);

      //
      //  Create a scroll pane for the tree, and place it with the local
      //  container, which will be a BorderLayout.
      //

      myScrollPane = new JScrollPane(myAvailableColumnsTree);
      setLayout(new BorderLayout());
      add(myScrollPane, BorderLayout.CENTER);
      // Root handles give each top-level table node an expand handle even though the root is
      // hidden.
      myAvailableColumnsTree.setShowsRootHandles(true);

      //
      //  Setup the listener objects for the tree.  The listener objects
      //  are used to select a column or table from the tree.
      //

      myAvailableColumnsTree.addTreeSelectionListener(this);
      ColumnSelectorClosure treeMouseListener = new ColumnSelectorClosure(this);
      myAvailableColumnsTree.addMouseListener(treeMouseListener);

      return;
   }


   //------------------------------------------------------------------------
   /**
    * Determine whether or not a column object is identified as an available
    * column selection.  If the column object exists within the tree, then
    * it is determined to be an available column selection.  The column is
    * located based on table and column name.  Column data type, size, and
    * number of associated tables are not verified.
    *
    * @param newColumn  A reference to the column object, which is not
    * modified as a result of this method.
    *
    * @return A boolean value indicating whether or not a column is located
    * as an available column within the tree.
    */

   //------------------------------------------------------------------------

   public boolean isAvailableColumn(ColumnSelectorItem newColumn) {
      DefaultMutableTreeNode node;
      boolean result = false;

      // Only table and column name are compared.
      if ((node = findColumnInTree(newColumn)) != null) {
         result = true;
      }

      return(result);
   }


   //------------------------------------------------------------------------
   /**
    * Wipe out the existing contents of the tree, and populate the tree
    * with the table and column nodes for the column objects contained
    * within the specified vector.  Each element of the vector must be a
    * ColumnSelectorItem.  If null, then an empty tree is created.
    *
    * @param newList  A vector of available column objects.
    */

   //------------------------------------------------------------------------

   public void populateAvailableColumnsTree(Vector newList) {
      int childNodeCount;
      DefaultMutableTreeNode columnNode;
      String lastTableName = "";
      DefaultMutableTreeNode tableNode = null;

      // A null list becomes an empty vector before validation, so the tree is cleared instead of
      // verifyList throwing.
      if (newList == null) {
         newList = new Vector();
      }

      //
      //  Make sure that the list is properly formatted.
      //

      verifyList(newList);

      //
      //  Get access to the root object.
      //

      DefaultMutableTreeNode root = (DefaultMutableTreeNode) myAvailableColumnsTreeModel.getRoot();

      //
      //  Empty the tree out.
      //

      if (root != null) {
         // Validation has already run at this point, so a list with a non-ColumnSelectorItem
         // element throws IllegalArgumentException and leaves the existing tree untouched.
         root.removeAllChildren();
         // removeAllChildren does not notify the model's listeners. Setting the same root makes
         // DefaultTreeModel report a structure change, so the JTree drops its rows for the removed
         // nodes.
         myAvailableColumnsTreeModel.setRoot(root);
      }

      //
      //  For each of the columns in the list, add a node for the table (if
      //  not already added) and a node for the column.
      //

      int listSize = newList.size();
      for (int listCounter = 0; listCounter < listSize; listCounter++) {
         //
         //  Get the next column in the list.  If the table name
         //  is now the same as the last table, then add the column to
         //  the table node created from the previous column.  Otherwise,
         //  add the node to the root node.
         //

         ColumnSelectorItem newColumn = (ColumnSelectorItem) newList.elementAt(listCounter);
         String nextColumnName = newColumn.getName();
         String nextTableName = newColumn.getTableName();

         // Column nodes disallow children and table nodes allow them. Because the model was built
         // to ask allowsChildren, the tree draws columns as leaves and tables as expandable.
         columnNode = new DefaultMutableTreeNode(nextColumnName, false);

         //
         //  If this column is for the same table as the last node (leaf),
         //  then add the column node to the last node.
         //

         if (nextTableName.equals(lastTableName) == true) {
            // lastTableName and tableNode are always assigned together, so a match means tableNode
            // already refers to this table and no search is needed.
            childNodeCount = tableNode.getChildCount();
            myAvailableColumnsTreeModel.insertNodeInto(columnNode, tableNode, childNodeCount);
         }
         //
         //  Not the same table.
         //

         else {
            //
            //  Find the table node in the tree for this table.
            //

            tableNode = findTableInTree(nextTableName);
            // A table that reappears after other tables gets its columns merged into the existing
            // table node. Table nodes therefore keep the order in which each table first appears
            // in the list, and columns keep list order within a table. Duplicate columns are not
            // filtered and produce duplicate leaves.
            if (tableNode == null) {
               tableNode = new DefaultMutableTreeNode(nextTableName, true);
               childNodeCount = root.getChildCount();
               // Appending at the current child count keeps tables in first-appearance order.
               // insertNodeInto notifies the model's listeners, so the tree shows each node as it
               // is added.
               myAvailableColumnsTreeModel.insertNodeInto(tableNode, root, childNodeCount);

               //
               //  Set the current table name to the next table name.
               //

               lastTableName = nextTableName;

               //
               //  Add the column to the table node.
               //

               myAvailableColumnsTreeModel.insertNodeInto(columnNode, tableNode, 0);
            }
            //
            //  Table node found, so add the column to the table.
            //

            else {
               lastTableName = nextTableName;
               childNodeCount = tableNode.getChildCount();
               myAvailableColumnsTreeModel.insertNodeInto(columnNode, tableNode, childNodeCount);
            }
         }
      }
   }


   //------------------------------------------------------------------------
   /**
    * Set the available column list, and regenerate the object tree.  A null
    * value is treated as an empty vector, which removes all nodes from
    * the tree.
    *
    * @param newList  A vector of available column objects.
    */

   //------------------------------------------------------------------------

   public void setAvailableColumns(Vector newList) {
      populateAvailableColumnsTree(newList);

      //
      //  Expand the row at the index of the last table node.
      //

      int expandRowCount = ((DefaultMutableTreeNode) myAvailableColumnsTreeModel.getRoot()).getChildCount();
      if (expandRowCount > 0) {
         // With the root hidden and the tables collapsed after repopulating, row count minus one
         // is the last table node; for 3 tables this expands row 2. If an earlier table were
         // expanded, its column rows would shift this index.
         myAvailableColumnsTree.expandRow(expandRowCount - 1);
      }

      // Clears the stored selection. An event carrying the old selection and null is fired only
      // when selection significance is on.
      updateSelectedColumn(null);

      return;
   }


   //------------------------------------------------------------------------
   /**
    * Set the value of the flag which controls the hilight of the currently
    * selected item.  A value of "true" indicates that this item should be
    * hilighted, false indicates that the item should not be hilighted.
    *
    * @param value  A boolean value indicating whether or not the selected
    * item should be hilighted.
    */

   //------------------------------------------------------------------------

   public void setHilightSelection(boolean value) {
      myHilightSelection = value;
   }


   //------------------------------------------------------------------------
   /**
    * Set the currently selected column object, which selects the column
    * within the tree.  The column must exist within the tree.
    *
    * @param newColumn  A reference to the column object, which is not
    * modified as a result of this method.
    */

   //------------------------------------------------------------------------

   public void setSelectedColumn(ColumnSelectorItem newColumn) {
      DefaultMutableTreeNode node;

      node = findColumnInTree(newColumn);
      // The column must be in the tree, since findColumnInTree returns null otherwise and getPath
      // on null throws NullPointerException. isAvailableColumn tests this beforehand.
      myAvailableColumnsTree.setSelectionPath(new TreePath(node.getPath()));

      // If setSelectionPath changed the tree's selection, valueChanged has already stored an item
      // rebuilt from the node. This second call then sees that item as the old selection, and
      // Component drops the event when both values are non-null and equal.
      updateSelectedColumn(newColumn);
   }


   //------------------------------------------------------------------------
   /**
    * Set the value of the flag which controls selection significance.
    * A value of "true" indicates that selection change is significant to
    * an external observer, false indicates that a selection change should
    * not be reported as a property change.
    *
    * @param newValue  A boolean value indicating whether or not selection
    * change is significant.
    */

   //------------------------------------------------------------------------

   public void setSelectSignificant(boolean newValue) {
      mySelectSignificant = newValue;
   }


   //------------------------------------------------------------------------
   /**
    * Update the selected column.  This is a convenience method which calls
    * the two parameter updateSelectedColumn method with a false
    * flag for the second argument.
    *
    * @param newItem  A reference to the column object which has
    * been selected.
    */

   //------------------------------------------------------------------------

   protected void updateSelectedColumn(ColumnSelectorItem newItem) {
      updateSelectedColumn(newItem, false);
   }


   //------------------------------------------------------------------------
   /**
    * Set the currently selected column object, and fire a property change
    * depending on the selection significance flag and whether the change
    * was generated by a mouse action.  Note that if both objects are null,
    * then they may not be reported as "equal".  It is up to the caller to
    * verify that there is a change of selection before calling this
    * method.
    *
    * @param newSelection  A reference to the column object which has
    * been selected.
    * @param mouseClick  A boolean value indicating whether or not the
    * input parameters have been specified based upon mouse generated
    * actions.
    */

   //------------------------------------------------------------------------

   protected void updateSelectedColumn(ColumnSelectorItem newSelection, boolean mouseClick) {
      ColumnSelectorItem oldSelection;

      //
      //  Reassign the selection.
      //

      oldSelection = mySelectedColumn;
      mySelectedColumn = newSelection;

      //
      //  If the selection is significant to the external objects, then
      //  fire the significant change indication.
      //

      if (mySelectedColumn != null) {
         if (oldSelection != null) {

            // Mouse-driven changes are reported only while selection significance is off, the
            // opposite of the programmatic branch below. With significance on, the single click
            // that selected the column has already gone through valueChanged.
            if (mouseClick == true) {
               if (mySelectSignificant == false) {
                  // The click that begins a double click has normally already set this column
                  // through valueChanged, so the old selection is usually the same column. Whether
                  // the two count as equal rests on ColumnSelectorItem.equals.
                  if (mySelectedColumn.equals(oldSelection) == true) {

                     //
                     //  If a mouse click generated the request, then selection
                     //  of the same column is not a valid selection.
                     //

                     firePropertyChange(null, null, null);
                  } else {
                     firePropertyChange(getSelectionPropertyName(), oldSelection, mySelectedColumn);
                  }
               }
            }
            //
            //  Programmatic call.
            //

            else {

               if (mySelectSignificant == true) {
                  firePropertyChange(getSelectionPropertyName(), oldSelection, mySelectedColumn);
               }
            }
         }
         //
         //  New selection is non-null, but there is no old selection.
         //

         else {
            if (mySelectSignificant == true) {
               firePropertyChange(getSelectionPropertyName(), oldSelection, mySelectedColumn);
            }
         }
      }
      //
      //  No selected column.
      //

      else {

         if (mySelectSignificant == true) {
            firePropertyChange(getSelectionPropertyName(), oldSelection, mySelectedColumn);
         }
      }

      return;
   }


   //------------------------------------------------------------------------
   /**
    * Verify that the list specified is a list of column objects.  If any
    * element in the list is not a ColumnSelectorItem object, then an
    * illegal argument exception is thrown, which must be caught by the
    * caller.
    *
    * @param list  A list of ColumnSelectorItem elements.
    *
    * @exception java.lang.IllegalArgumentException  If the list specified
    * contains any member which is not a column object.
    */

   //------------------------------------------------------------------------

   protected void verifyList(Vector list)
      throws IllegalArgumentException {
      Object element;

      if (list == null) {
         throw new IllegalArgumentException();
      }

      int listSize = list.size();
      for (int elementCounter = 0; elementCounter < listSize; elementCounter++) {
         element = list.elementAt(elementCounter);
         // A null element also fails instanceof and throws. An empty list passes.
         if ( element instanceof ColumnSelectorItem ) {
            // element is a member of ColumnSelectorItem
         } else {
            throw new IllegalArgumentException();
         }
      }

      return;
   }

   //==============================================================
   // Inner classes
   //==============================================================
   public static class ColumnSelectorRenderer
      extends DefaultTreeCellRenderer {
      Color backSelColor;
      private final ColumnSelector columnSelector;
      public ColumnSelectorRenderer(ColumnSelector parent) {
         columnSelector = parent;
         // One renderer instance paints every cell and its selection background is changed per
         // cell. The default is captured once and restored on each call, except when a selected
         // cell is painted with hilighting off.
         backSelColor = getBackgroundSelectionColor();

         // Table and column icons are applied only when a table icon exists; otherwise the default
         // renderer icons stay.
         if (ColumnSelectorItem.getTableIcon() != null) {
            setClosedIcon(ColumnSelectorItem.getTableIcon());
            setOpenIcon(ColumnSelectorItem.getTableIcon());
            setLeafIcon(ColumnSelectorItem.getColumnIcon());
         }
      }

      public Component getTreeCellRendererComponent(JTree tree, Object value,
         boolean isSelected, boolean isExpanded, boolean isLeafNode,
         int currentRow, boolean hasFocus) {

         super.getTreeCellRendererComponent(tree, value, isSelected,
            isExpanded, isLeafNode, currentRow, hasFocus);

         if (isSelected) {
            // With hilighting off, a selected cell uses the non-selection text and background
            // colors, so it looks unselected while the tree still holds the selection.
            if ( columnSelector.myHilightSelection == false ) {
               setForeground(getTextNonSelectionColor());
               setBackgroundSelectionColor(getBackgroundNonSelectionColor());
            } else {
               setForeground(getTextSelectionColor());
               setBackgroundSelectionColor(backSelColor);
            }
         } else {
            setBackgroundSelectionColor(backSelColor);
         }

         return this;
      }
   }
}
