package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.AssistTable;
import com.ibm.db2.tools.common.SloshBucket4ButtonsPanel;
import com.ibm.db2.tools.common.SloshBucketAbstractTable;
import com.ibm.db2.tools.common.SloshBucketDefaultTree;
import com.ibm.db2.tools.common.SloshBucketItemsVectorPanel;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.smartx.support.SmartManager;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.db2.tools.common.support.AssistTableModel;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.support.DBIdentifierParser;
import com.ibm.sqlassist.support.SASloshBucketTable;
import com.ibm.sqlassist.support.SelectorItem;
import com.ibm.sqlassist.support.TableSelectorItem;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * tableNSelector allows select of multiple tables.
 * Can select tables from several differnt schemas.
 * Can set/get display names
 */
public class TableNSelector extends DefaultNSelector
{
    public static final int RENAMED = 4;

    /**
     * Marks RENAMED as the highest change type value used by this class.
     */
    protected final static int classTMSHighChangeTypeEnum = RENAMED ;
    /**
     * Static and not final, so a change applies to all instances.
     */
    protected static int classMaxSelectedTables = 15;

    protected SmartTable table ;

    private final static String copyright =
        "Licensed Materials -- Property of Acme\n" +
        "(c) Copyright Acme Holdings, 1999.\n" +
        "All Rights Reserved.\n" +
      "US Government Users Restricted Rights -\n" +
      "Use, duplication or disclosure restricted by\n" +
      "GSA ADP Schedule Contract with Acme.";

    /**
     * Construct a table selector
     */
    public TableNSelector()
    {
        super();
    }

	/**
     * Construct a table selector with database object
	 * @param databaseObject database object used by this selector
     */
    public TableNSelector(DatabaseObject databaseObject)
    {
        super(databaseObject);
    }

    /*******************************************************************************
     * This method converts a path from the left slosh bucket to the corresponding item
     * in the selected list.
     * @param item The path nodes in the slosh bucket (root, schema, table)
	 * @return The item to be placed in the selected list
     */
    public SelectorItem getModelItemFromSloshLeft(Object[] item)
    {
		    // Expects a path of at least root, schema, table. The root at index 0 is not used.
		    DefaultMutableTreeNode schemaNode = (DefaultMutableTreeNode)item[1];
       	DefaultMutableTreeNode tableNode = (DefaultMutableTreeNode)item[2];

	   		String schemaName = schemaNode.toString();
	   		String tableName = tableNode.toString();

        return new TableSelectorItem(schemaName, tableName);
    }

    /*******************************************************************************
     * This method converts a row of the right slosh bucket to the corresponding item
     * in the selected list.
     * @param item The row in the slosh bucket (alias name, full name)
	 * @return The item to be placed in the selected list
     */
    public SelectorItem getModelItemFromSloshRight(Object[] item)
    {
		//item[0] aliasName
		//item[1] full name
        String[] attributes = DBIdentifierParser.parseTableId( (String) item[1]);

        String aliasName = "";

        // An alias is stored only when the displayed name differs from the table name. This is the
        // inverse of getSloshRightItemFromModel, which shows the table name when the alias is
        // empty, so a row "EMP" / "HR.EMP" yields an empty alias.
        if (!attributes[1].equals( (String) item[0]))
        {
            aliasName = (String)item[0];
        }

        return new TableSelectorItem(attributes[0], attributes[1], aliasName);
    }

    /*******************************************************************************
     * This method converts an item from the selected list to the path that will be
     * placed in the left slosh bucket.
     * @param item The object in the selected list (ie: element of selectedList)
	 * @return The path nodes to be placed in the slosh bucket
     */
    public Object[] getSloshLeftItemFromModel(SelectorItem item)
    {
		TableSelectorItem tableItem = (TableSelectorItem) item;
        String schemaName = tableItem.getSchemaName();
        String tableName = tableItem.getName();

        // The root label "" and the allowsChildren flags match the tree built in newSloshLeft.
        // isLeaf and the tree model both go by getAllowsChildren, so a table node must keep false.
        DefaultMutableTreeNode nullLevel = new DefaultMutableTreeNode("");
        DefaultMutableTreeNode schemaLevel = new DefaultMutableTreeNode(schemaName);
        schemaLevel.setAllowsChildren(true);

        DefaultMutableTreeNode tableLevel = new DefaultMutableTreeNode(tableName);
        tableLevel.setAllowsChildren(false);

        return new Object[]{nullLevel, schemaLevel, tableLevel};
    }

    /*******************************************************************************
     * This method converts an item from the selected list to the row that will be
     * placed in the right slosh bucket.
     * @param item The object in the selected list (ie: element of selectedList)
	 * @return The row to be placed in the slosh bucket
     */
    public Object[] getSloshRightItemFromModel(SelectorItem item)
    {
        TableSelectorItem tableItem = (TableSelectorItem) item;

        String aliasName;
        if (tableItem.getAliasName().length() > 0)
            aliasName = tableItem.getAliasName();
        else
            aliasName = tableItem.getName();

        String fullName = tableItem.getFullName();

        return new Object[]{aliasName, fullName};
    }

    /**
     * Return SloshBucket label for left side (vs. user-specified text).
     **/
    protected String getSloshTitleLeft()
    {
        return SQLAssistStrings.getText(SQLAssistStrings.TablesAvailable);
    }

    /**
     * Return SloshBucket label for right side (vs. user-specified text).
     **/
    protected String getSloshTitleRight()
    {
        return SQLAssistStrings.getText(SQLAssistStrings.TablesSelected);
    }

    /**
     * Returns the CellRenderer for the schema/table JTree
     */
    protected TreeCellRenderer getTreeCellRendererLeft()
    {
        DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();

        //replace the schema/table icons if they are accessible from TableSelectorItem
        if (TableSelectorItem.getSchemaIcon() != null)
        {
            // Open and closed use the same icon, so a schema looks the same expanded or collapsed.
            renderer.setClosedIcon(TableSelectorItem.getSchemaIcon());
            renderer.setOpenIcon(TableSelectorItem.getSchemaIcon());
            renderer.setLeafIcon(TableSelectorItem.getTableIcon());
        }

        return (TreeCellRenderer) renderer;
    }

    /**
     * Returns a name that is unique in the list, using the name param first then appending _n.
	 * For example, if name = "foo" and list has item for "foo", this method will return "foo_1"
	 * @param name base name to use in creating the unique name
	 * @param list collection of SelectorItems
     * @param database current database object
     * @return The unique name based on the passed name.
     */
    public static String getUniqueAsName(String name, Vector list, DatabaseObject database)
    {
        int increaseNameIndex = 1;

        boolean foundUnique = false;
        int listSize = list.size();
        String useName = name;
        int maxTableNameLength = database.getMaxTableNameLength();

        boolean isDelimitedIdentifier = false;
        String lastTableNameWithPostfix = "";
        String identifierQuoteString = database.getIdentifierQuoteString();

        // Requires name to be at least as long as the quote string, or substring throws. A name
        // starting with the quote string is treated as delimited; its last quote-length characters
        // are dropped from useName so the suffix can go inside the closing quote and the quote is
        // added back after it.
        if (name.substring(0, identifierQuoteString.length()).equals(identifierQuoteString))
        {
            isDelimitedIdentifier = true;
            useName = useName.substring(0, useName.length() - identifierQuoteString.length());
        }

        // At most listSize names are checked. On an empty list the name comes back unchanged. The
        // last suffix generated is returned without being checked.
        while (!foundUnique && (increaseNameIndex <= listSize))
        {
            foundUnique = isUniqueName(name, list);

            if (!foundUnique)
            {
                lastTableNameWithPostfix = "_" + increaseNameIndex++;

                if (isDelimitedIdentifier)
                    lastTableNameWithPostfix += identifierQuoteString;

                int nameLengthWithExtra = useName.length() + lastTableNameWithPostfix.length();

                //are we exceeding the maximum length of table name for driver?
                if (( maxTableNameLength != 0) && //do we know the max?
                        (nameLengthWithExtra > maxTableNameLength)) //are we too long?  Trim...
                {
                    // Only the base is trimmed, never the suffix. For example, "ORDERS_ITEMS" (12)
                    // with max 12 and "_1" gives 14, so 2 characters are cut: "ORDERS_ITE_1".
                    int trimLength = nameLengthWithExtra - maxTableNameLength;
                    name = useName.substring(0, useName.length() - trimLength) + lastTableNameWithPostfix;
                }
                else
                {
                    name = useName + lastTableNameWithPostfix;
                }
            }
        }

        return name;
    }

    public void initUI()
    {
        // Repeated calls are no-ops once the UI is built.
        if (isUIInitialized)
            return;
        super.initUI();

        // do not allow the user to select an entire schema;
        // only leaves i.e. table names can be moved
        SloshBucket4ButtonsPanel panel = (SloshBucket4ButtonsPanel) mySlosh.getButtonsPanel(0);
        panel.setHideComponent(1);

    }

    /**
     * Returns true if name is unique in list (we don't want two tables in this list
     * with the same name)
     * @param name Table name we are looking for
     * @param list List of TableSelectorItems
     * @return true if this name is unique; false if this name is not unique
     */
    public static boolean isUniqueName(String name, Vector list)
    {
        boolean unique = true;
        int listSize = list.size();
        TableSelectorItem tableSelectorItemAt;

        for (int x = 0; x < listSize; x++)
        {
            // Every element must be a TableSelectorItem, or the cast throws.
            tableSelectorItemAt = (TableSelectorItem) list.elementAt(x);

            // A name is taken if it matches either a table name or an alias in the list.
            if (name.equals(tableSelectorItemAt.getName()) ||
                    name.equals(tableSelectorItemAt.getAliasName()))
            {
                unique = false;
                break;
            }
        }

        return unique;
    }

    /**
     * Returns the left side of the slosh bucket (the JTree panel of Schema -> Table)
     */
    protected SloshBucketItemsVectorPanel newSloshLeft()
    {
        //create tree model
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(new String(""));
        // asksAllowsChildren is true, so a schema node with no tables still shows as a folder, not
        // a leaf.
        DefaultTreeModel treeModel = new DefaultTreeModel(rootNode, true);

        //now construct the tree
        JTree tree = new JTree(treeModel);
        tree.setCellRenderer(getTreeCellRendererLeft());

        // Raised only, never lowered, so the schema icon is not clipped.
        if (tree.getRowHeight() < TableSelectorItem.SCHEMA_ICON_VISIBLE_HEIGHT)
            tree.setRowHeight(TableSelectorItem.SCHEMA_ICON_VISIBLE_HEIGHT);

        //allow several separate tables to be selected at once
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

        SloshBucketDefaultTree sloshTree =
                new SloshBucketDefaultTree(getSloshTitleLeft())
                {
                    protected Object getExternalData(Object data)
                    {
                        return getModelItemFromSloshLeft(((TreePath) data).getPath());
                    }

                    protected Object getInternalData(Object data)
                    {
                        return (Object) getModelItemFromSloshLeft(((TreePath) data).getPath());
                    }

                    protected Object getFromInternalData(Object data)
                    {
                        return (Object) new TreePath(getSloshLeftItemFromModel((SelectorItem) data));
                    }

                    protected void insertChildAt(Object parent, Object child, int index, TreePath path)
                    {
                        // A new node is inserted carrying only the label and the allowsChildren
                        // flag, not the passed node itself.
                        DefaultMutableTreeNode newChild = new DefaultMutableTreeNode(child.toString());
                        newChild.setAllowsChildren(((DefaultMutableTreeNode) child).getAllowsChildren());
                        ((DefaultTreeModel) treeModel).insertNodeInto(newChild, (MutableTreeNode) parent, index);
                    }

                    protected void addChild(Object parent, Object child, TreePath path)
                    {
                        int count = ((DefaultTreeModel) treeModel).getChildCount(parent);
                        DefaultMutableTreeNode newChild = new DefaultMutableTreeNode(child.toString());
                        newChild.setAllowsChildren(((DefaultMutableTreeNode) child).getAllowsChildren());
                        if (0 == count)
                        {
                            ((DefaultTreeModel) treeModel).insertNodeInto(newChild, (MutableTreeNode) parent, 0);
                        }
                        else
                        { // insert before the last child, then move that child back in front of the new one
                            ((DefaultTreeModel) treeModel).insertNodeInto(newChild, (MutableTreeNode) parent, count - 1);
                            // Trace for [A,B,C] (count 3): N goes in at 2 giving [A,B,N,C], C is
                            // removed, then put back at 2, giving [A,B,C,N]. The net effect is an
                            // append.
                            Object last = ((DefaultTreeModel) treeModel).getChild(parent, count);
                            ((DefaultTreeModel) treeModel).removeNodeFromParent((DefaultMutableTreeNode) last);
                            ((DefaultTreeModel) treeModel).insertNodeInto((DefaultMutableTreeNode) last, (MutableTreeNode) parent, count - 1);
                        }
                    }

                    protected boolean isLeaf(Object treeNode)
                    {
                        //return true if node is a leaf
                        // need this to find leaves of selections in the JTree
                        boolean isLeaf = true;

                        if (((TreeNode) treeNode).getAllowsChildren())
                        {
                            isLeaf = false;
                        }

                        return isLeaf;
                    }

                    /**
                     * Remove all selected items in the tree.  Only leaf nodes are
                     * taken; each leaf in the selection is returned once, even if
                     * it is selected through several paths in the JTree.
                     * @return items from the JTree
                     */
                    public Vector removeSelectedItems()
                    {
                        //when you remove the selections, the treeSelection
                        //listener should go off.  Remove it so we don't change
                        //the selection too many times
                        getTree().removeTreeSelectionListener(this);

                        //get all selections
                        TreePath paths[] = getTree().getSelectionPaths();

                        //only select leaves
                        if (null != paths)
                        {
                            paths = getUniqueLeafsPathsAtPaths(paths);
                        }
                        else
                        {
                            paths = new TreePath[0];
                        }

                        //add back in the treeSelection listener
                        getTree().addTreeSelectionListener(this);
                        //simply clear the selection
                        getTree().getSelectionModel().clearSelection();

                        //Convert the leaf paths to internal items.
                        Vector paramItems = new Vector(paths.length);

                        for (int i = 0; i < paths.length; i++)
                        {
                            paramItems.addElement(getInternalData(paths[i]));
                        }

                        //return the internal nodes
                        return (Vector) paramItems;
                    }

                    /**
                     * Adds the items and then clears the tree selection.
                     */
                    public void addItems(Vector addTheseItems, boolean clearExistingList)
                    {
                        super.addItems(addTheseItems, clearExistingList);
                        getTree().getSelectionModel().clearSelection();
                    }

                    protected boolean hasObjectsAtPath(TreePath path, boolean includeDescendants)
                    {
                        // includeDescendants is not used. Only a table (leaf) path counts as
                        // having objects, so selecting a schema alone enables nothing.
                        boolean foundTables = false;
                        Object item = path.getLastPathComponent();

                        if (isLeaf(item))
                            foundTables = true;

                        return foundTables;
                    }
                };
        sloshTree.setTree(tree);
        sloshTree.setKeepParentsLevel(1);

        tree.getModel().addTreeModelListener(sloshTree);
        tree.getSelectionModel().addTreeSelectionListener(sloshTree);

        return (SloshBucketItemsVectorPanel) sloshTree;
    }

    /**
     * Returns the right side of the slosh bucket panel (the table)
     */
    protected SloshBucketItemsVectorPanel newSloshRight()
    {
    	String columnNames[] =
		{				SQLAssistStrings.getText(SQLAssistStrings.TablesSelectedName),
						SQLAssistStrings.getText(SQLAssistStrings.TablesSelectedSource)
		};

		   SmartTableModel model = new SmartTableModel(columnNames);
       this.table = new SmartTable(null,model, new String[] {}, "== ==", false);
       this.table.setColumnsEditable("0");
       this.table.setRequired(true);

       ((AssistTableModel) model).setColumnClass(smartFieldClass==null?(smartFieldClass = loadClass("com.ibm.db2.tools.common.smartx.SmartField")):smartFieldClass, 0);
       ((SmartField) this.table.getEditingComponent(0)).setRequired(false);

       // Filter out invalid characters depending on DBMS.
       int filterValue = 12;
       int maxTableNameLength = 18;

       if (getDatabase() != null)
       {
		String quote = getDatabase().getIdentifierQuoteString();

		// The filter keeps its initial value only when the quote string is exactly a double quote.
		// Otherwise it is 0.
		if (quote == null || !quote.equals("\""))
		    filterValue = 0;

		maxTableNameLength = getDatabase().getMaxTableNameLength();

		// The length limit never goes below 18. A reported 0 becomes 18, while 30 stays 30.
		// Without a database the limit is also 18.
		if (maxTableNameLength <= 18)
		{
		    maxTableNameLength = 18;
		}
       }

       SmartConstraints tableNameConstraints = new SmartConstraints(columnNames[0], false, filterValue);
       tableNameConstraints.setMaxLengthConstraint(maxTableNameLength);
       this.table.configureCellEditor(tableNameConstraints, null, 0);

       this.table.setSorted(false);
       this.table.alignColumnHeaders(2);
       ((AssistTable)this.table).adjustLastWidth(false);

		JScrollPane container = ((AssistTable)this.table).getScrollPane();
		SmartManager.setUpperPolicy(true);
		   SASloshBucketTable sloshTable = new SASloshBucketTable(this, false, getSloshTitleRight(),false,container);
      ((JTable)this.table).getModel().addTableModelListener(sloshTable);
      ((JTable)this.table).getSelectionModel().addListSelectionListener(sloshTable);

      TableModelListener myListener = new TableModelListener()
		{
		    public void tableChanged(TableModelEvent e)
		    {// row was changed
			// Only a single-row edit of the alias column counts as a rename. Column widths are
			// readjusted on every model event.
			if (e.getType()      == TableModelEvent.UPDATE && //update, not insert or delete
			    e.getColumn()    == 0                      && //the alias column
			    e.getFirstRow()  == e.getLastRow())           //the one and only row modified
			{
			    tableNameChanged(e.getFirstRow());
		    	}
		    ((AssistTable)TableNSelector.this.table).adjustWidths("== ==");
		    }
		};
      ((JTable)this.table).getModel().addTableModelListener(myListener);

      return sloshTable;
    }

    /**Called when the slosh bucket changed; look at old and new values to determine what changed.
     * <p>
     * Here we use this info to
     * 1) update our info about the last change event, and
     * 2) possibly rename the added item so that its name is unique in the list.
     */
    protected void selectedListChanged()
    {
        // Set while the list is being loaded programmatically, so those updates are not treated as
        // user changes.
        if (myAmLoadingSelectedListFlag)
            return;

        //check on new/deleted items
        //disco on how the list was changed
        Vector newTablesSelectedList = this.getSelectedList();
        Vector newTables = this.getSloshRight().getAllItems();

        int newTablesSize = newTables.size();

        Vector tablesSelectedList = new Vector();

        for (int count = 0; count < newTablesSize; count++)
        {
            tablesSelectedList.addElement(newTables.elementAt(count));
        }

        determineListChange(newTablesSelectedList, tablesSelectedList);

        //enforce unique names maybe
        if (myChangeType == 1)
        {
            TableSelectorItem tableItem = (TableSelectorItem) myChangedItem;
            String tabName = tableItem.getName();
            // Checked against the list as it was before this change, so the new item is not
            // compared with itself.
            String useName = getUniqueAsName(tabName, newTablesSelectedList, this.getDatabase());

            if (!tabName.equals(useName))
            {
                // Works on a copy so the item still held in the previous list keeps its old alias.
                myChangedItem = tableItem.copy();
                ((TableSelectorItem) myChangedItem).setAliasName(useName);
                // The renamed copy replaces the last row, so this relies on the changed item being
                // the last row of the right side.
                tablesSelectedList.setElementAt(myChangedItem, tablesSelectedList.size() - 1);
                boolean saveLoadFlag = myAmLoadingSelectedListFlag;
                // While the flag is set, the refresh done by setSelectedList returns early from
                // this method instead of re-entering it. The saved value is restored rather than
                // cleared.
                myAmLoadingSelectedListFlag = true;
                // A full refresh is needed here so the right side shows the new alias. In the
                // other branch the slosh bucket already shows the list.
                setSelectedList(tablesSelectedList);
                myAmLoadingSelectedListFlag = saveLoadFlag;
            }
            else
            {
                setSelectedListNoRefresh(tablesSelectedList);
            }

            myLastChangeIndex = myChangeIndex;
            myLastChangeType = myChangeType;
            myLastChangedItem = myChangedItem;

            // newTablesSelectedList holds the list from before this change and is passed as the
            // old value.
            firePropertyChange(getSelectionPropertyName(), newTablesSelectedList, tablesSelectedList);
        }
        else if (myChangeType != 0)
        {
            setSelectedListNoRefresh(tablesSelectedList); //record the change

            myLastChangeIndex = myChangeIndex;
            myLastChangeType = myChangeType;
            myLastChangedItem = myChangedItem;

            firePropertyChange(getSelectionPropertyName(), newTablesSelectedList, tablesSelectedList);
        }
    }

    /**
     * Called when the alias of a selected table was edited in the right table.
     * Stores the new alias in a copy of the selected list, records the rename
     * as the last change and fires a selection property change.
     *
     * @param changeRow row of the edited alias
     */
    protected void tableNameChanged(int changeRow)
    {
        if (myAmLoadingSelectedListFlag)
            return;

        TableSelectorItem changedTabItem;
        String aliasName = (String) ((SmartTable) ((SloshBucketAbstractTable) getSloshRight()).getContainer()).getModel().getValueAt(changeRow, 0);
        TableSelectorItem oldTabItem  = (TableSelectorItem) getSelectedList().elementAt(changeRow);
        String oldAliasName = oldTabItem.getAliasName();

        // Editing a cell back to its current alias records and fires nothing.
        if (!aliasName.equals(oldAliasName))
        {
            Vector newTablesSelectedList = this.getSelectedList();

            int newTablesSize = newTablesSelectedList.size();

            Vector tablesSelectedList = new Vector(newTablesSize);

            for (int count = 0; count < newTablesSize; count++)
            {
                // Every item is copied so the previous list, passed as the old value below, keeps
                // its aliases unchanged.
                tablesSelectedList.addElement(((TableSelectorItem) newTablesSelectedList.elementAt(count)).copy());
            }

            changedTabItem = (TableSelectorItem) tablesSelectedList.elementAt(changeRow);
            changedTabItem.setAliasName(aliasName);
            tablesSelectedList.setElementAt(changedTabItem, changeRow);

            myLastChangeIndex = changeRow;
            myLastChangeType = RENAMED;
            myLastChangedItem = changedTabItem;

            // An empty alias gets a full refresh so the row displays the table name again. A
            // non-empty alias is recorded without refresh so the edited cell is left as typed.
            if (aliasName.equals(""))
            {
                setSelectedList(tablesSelectedList); //record the change
            }
            else
            {
                //consider this a temporary (yet notable) alias change
                setSelectedListNoRefresh(tablesSelectedList); //record the change
            }

            firePropertyChange(getSelectionPropertyName(), newTablesSelectedList, tablesSelectedList);
        }
    }

    /**
     * Validate vector contains table items
     * @param checkList List of table selector items
     * @exception IllegalArgumentException list should not be null, list should contain table items
     */
    protected void verifyList(Vector checkList)
    {
        if (checkList == null)
            throw new IllegalArgumentException();
        int listSize = checkList.size();

        for (int x = 0; x < listSize; x++)
        {
            // An empty list passes; null or any element that is not a TableSelectorItem is
            // rejected.
            if (!(checkList.elementAt(x) instanceof TableSelectorItem))
                throw new IllegalArgumentException();
        }
    }

    static Class smartFieldClass;

    static
    {
        // This assigns a static field shared with the superclass when this class is initialized,
        // so it affects every selector that reads that field.
        mySelectedListPropertyName = "selectedTablesList";
    }

    static Class loadClass(String name)
    {
 		try { return Class.forName(name); }
		catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
    }
}
