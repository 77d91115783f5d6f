/*
 * A Swing component for choosing one table, shown as a root, schema and table tree in the left
 * panel of a slosh bucket, with the choice held in the right panel. The left tree is filled from
 * the available list, and the right panel is filled from the selected item. The selection changes
 * in three ways: through setSelectedItem, through a leaf clicked the configured number of times
 * (handleMouseClick), or through edits to the right panel, which reach selectedItemChanged through
 * a panel listener. Each change stores the prior item and fires a property change named by
 * mySelectedItemPropertyName. initModel must run before initUI because loading the panels reads
 * the list and selection that initModel sets up.
 */
package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.SloshBucketAbstractArrayText;
import com.ibm.db2.tools.common.SloshBucketAbstractTree;
import com.ibm.db2.tools.common.SloshBucketDefaultArrayText;
import com.ibm.db2.tools.common.SloshBucketDefaultTree;
import com.ibm.db2.tools.common.SloshBucketItemsArrayPanel;
import com.ibm.db2.tools.common.SloshBucketItemsPanel;
import com.ibm.db2.tools.common.SloshBucketItemsVectorPanel;
import com.ibm.db2.tools.common.SloshBucketPanel;
import com.ibm.db2.tools.common.SloshBucketPanelListener;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.support.SelectorItem;
import com.ibm.sqlassist.support.TableSelectorItem;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class TableSelector extends javax.swing.JComponent {

    /**
     * Items shown in the left tree; setAvailableList accepts a new list only if every element is a
     * TableSelectorItem.
     */
    protected Vector myAvailableList;
    protected SelectorItem mySelectedItem;
    /**
     * Holds the value mySelectedItem had before its latest change; it is sent as the old value of
     * the property-change event.
     */
    protected SelectorItem myPreviousSelectedItem;

    protected SloshBucketPanel mySlosh;
    private SloshBucketItemsVectorPanel mySloshLeft;
    private SloshBucketItemsArrayPanel mySloshRight;

    /**
     * Raised only while setAvailableList reloads the left panel.
     */
    protected boolean myAmLoadingSloshLeftFlag;
    /**
     * Raised while setSelectedItem reloads the right panel, so selectedItemChanged ignores the
     * panel events caused by that reload, and only setSelectedItem fires the property change.
     */
    protected boolean myAmLoadingSloshRightFlag;

    protected JTree myAvailableItemsTree;
    private DefaultTreeModel myAvailableItemsTreeModel;

    /**
     * Compared with MouseEvent.getClickCount in handleMouseClick; for example, 2 makes a
     * double-click on a table choose it.
     */
    private int mySelectionClickCount;

    protected static String myAvailableListPropertyName = "availableTables";
    protected static String mySelectedItemPropertyName = "selectedTable";

    private static final String copyright =
        "Licensed Materials -- Property of Sample Works\n"
   	+ "(c) Copyright Sample Works, 1999.\n"
   	+ "All Rights Reserved.\n"
   	+ "US Government Users Restricted Rights -\n"
   	+ "Use, duplication or disclosure restricted by\n"
   	+ "GSA ADP Schedule Contract with Sample Works.";

/**
 * initModel runs first because initUI loads both panels from the list and selection that initModel
 * creates.
 */
public TableSelector()
{

	super();
	initModel();
	initUI();

}

/**
 * Searches only the root's direct children, the schema level, and returns the first child whose
 * text equals name, or null if none matches.
 */
private DefaultMutableTreeNode findNodeByName(String name)
{
	DefaultMutableTreeNode node = null;
	DefaultMutableTreeNode child = null;

	DefaultMutableTreeNode root = (DefaultMutableTreeNode) myAvailableItemsTreeModel.getRoot();
	int numChildren = myAvailableItemsTreeModel.getChildCount(root);
	for (int i = 0; i < numChildren; i++) {
	    child = (DefaultMutableTreeNode) root.getChildAt(i);
	    if (child.toString().equals(name)) {
		node = child;
		break;
	    }
	}

	return(node);
}

/**
 * Returns a root, schema, table path, or null; the search stops at the first schema with a
 * matching name, so a table under a later schema of the same name is not found.
 */
private TreePath findPathByName(String schemaName, String tableName)
{
	TreePath path = null;
	
	Object[] objPath = new Object[3];
	DefaultMutableTreeNode child = null;
	boolean pathFound = false;
	int numChildren;

	DefaultMutableTreeNode root = (DefaultMutableTreeNode) myAvailableItemsTreeModel.getRoot();
	objPath[0] = root;

	numChildren = myAvailableItemsTreeModel.getChildCount(root);
	for (int i = 0; i < numChildren; i++) {
	    child = (DefaultMutableTreeNode) root.getChildAt(i);
	    if (schemaName.equals(child.toString())) {
	        objPath[1] = child;

		int numGrandChildren = myAvailableItemsTreeModel.getChildCount(child);
		for (int j = 0; j < numGrandChildren; j++) {
		    DefaultMutableTreeNode grandchild = (DefaultMutableTreeNode) child.getChildAt(j);
	    	    if (tableName.equals(grandchild.toString())) {
		        objPath[2] = grandchild;
		        pathFound = true;
			break;
		    }
	    	}

		break;
	    }
	}

	if (pathFound) {
	    path = new TreePath(objPath);
	}

	return(path);
}

public Vector getAvailableList()
{
	return(myAvailableList);

}

/**
 * Matching uses equals; the result is -1 when the item is not in the list.
 */
public int getAvailableListIndex(SelectorItem anItem)
{
	return(getAvailableList().indexOf(anItem));

}

public static String getAvailableListPropertyName()
{
	return(myAvailableListPropertyName);

}

protected SelectorItem getModelItemFromSloshLeft(Object[] sloshLeftData)
{
	// The slosh-left data is a root, schema, table path.
	// Get the parent (schema) for selected node; get the leaf node (table) for
	// the selected node.

	if (sloshLeftData.length < 3) {
	    // A path without a table node, such as a bare schema, gives an item with fixed schema and
	    // table strings instead of names from the tree.
	    return(new TableSelectorItem("XXX", "YYY"));
	}
	else {
	    // Index 0 is the root; any nodes past index 2 are ignored.
	    DefaultMutableTreeNode schemaNode = (DefaultMutableTreeNode) sloshLeftData[1];
	    DefaultMutableTreeNode tableNode = (DefaultMutableTreeNode) sloshLeftData[2];

	    String schemaName = schemaNode.toString();
	    String tableName = tableNode.toString();

	    return(new TableSelectorItem(schemaName, tableName));
	}

}

public SelectorItem getPreviousSelectedItem()
{
	return(myPreviousSelectedItem);

}

public SelectorItem getSelectedItem()
{
	return(mySelectedItem);

}

public static String getSelectedItemPropertyName()
{
	return(mySelectedItemPropertyName);

}

protected int getSelectionClickCount()
{
	return(mySelectionClickCount);

}

protected SloshBucketItemsVectorPanel getSloshLeft()
{
	return(mySloshLeft);

}

protected Object[] getSloshLeftItemFromModel(SelectorItem anItem)
{
	// Build a root, schema, table node path for the item.

	TableSelectorItem anItem2 = (TableSelectorItem) anItem;
	String schemaName = anItem2.getSchemaName();
	String tableName = anItem2.getName();

	// The nodes are new and are not looked up in the displayed tree. The schema node allows
	// children and the table node doesn't, which decides leaf display under a model that asks
	// allowsChildren.
	DefaultMutableTreeNode root = new DefaultMutableTreeNode("");
	DefaultMutableTreeNode schemaNode = new DefaultMutableTreeNode(schemaName);
	schemaNode.setAllowsChildren(true);
	DefaultMutableTreeNode tableNode = new DefaultMutableTreeNode(tableName);
	tableNode.setAllowsChildren(false);
	Object[] loadedItem = {root, schemaNode, tableNode};

	return(loadedItem);

}

protected SloshBucketItemsArrayPanel getSloshRight()
{
	return(mySloshRight);

}

protected String getSloshTitleLeft()
{
	return(SQLAssistStrings.getText(SQLAssistStrings.TablesAvailable));

}

protected String getSloshTitleRight()
{
	return(SQLAssistStrings.getText(SQLAssistStrings.TablesSelectedOne));
}

protected TreeCellRenderer getTreeCellRendererLeft()
{
	DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();

	// The table icon is set only inside this branch, so without a schema icon the default icons
	// stay for every node.
	if (TableSelectorItem.getSchemaIcon() != null) {
	    renderer.setClosedIcon(TableSelectorItem.getSchemaIcon());
	    renderer.setOpenIcon(TableSelectorItem.getSchemaIcon());
	    renderer.setLeafIcon(TableSelectorItem.getTableIcon());
	}

	return(renderer);
}

/**
 * Uses the tree's last selected node, not the point clicked. For example, with a click count of 2,
 * a double-click on table T under schema S builds an S.T item, and setSelectedItem ignores it if
 * it equals the current one.
 */
protected void handleMouseClick(MouseEvent e)
{
	// If user clicked a leaf node the selection click count times, take it as the selection.

	if (e.getSource().equals(myAvailableItemsTree)) {
	    DefaultMutableTreeNode node = (DefaultMutableTreeNode)
		    myAvailableItemsTree.getLastSelectedPathComponent();
	    if (node != null && node.isLeaf()) {
		if (e.getClickCount() == getSelectionClickCount()) {
		    TreeNode parent = node.getParent();

		    String selectedSchema = ((DefaultMutableTreeNode) parent).toString();
		    String selectedTableName = node.toString();
	    
		    TableSelectorItem aSelectorItem = new TableSelectorItem(selectedSchema,
			    selectedTableName);

		    setSelectedItem(aSelectorItem);
		}
	    }
	}

}

protected void initModel()
{
	myAvailableList = new Vector();
	mySelectedItem = null;
	myPreviousSelectedItem = null;

}

protected void initUI()
{
	// Panels are created only when not already set.
	if (mySloshLeft == null) {
	     mySloshLeft = newSloshLeft();
	}

	if (mySloshRight == null) {
	     mySloshRight = newSloshRight();
	}

	SloshBucketItemsPanel[] targetList = new SloshBucketItemsPanel[1];
	targetList[0] = getSloshRight();
	// One target panel, in the two-button style.
	int[] targetPanelStyle = {SloshBucketPanel.PANEL_2BUTTONS};

        mySlosh = new SloshBucketPanel(getSloshLeft(), targetList, targetPanelStyle);

	setLayout(new java.awt.BorderLayout());
	add(mySlosh, java.awt.BorderLayout.CENTER);

	// Both loads run before the listener below is attached, so the initial load of the right panel
	// fires no selection change.
	loadSloshLeft();
	loadSloshRight();

	((SloshBucketItemsPanel) getSloshRight()).addPanelListener(new SloshBucketPanelListener() {

	    public void sloshBucketItemStateChanged() {
	        selectedItemChanged();
	    }

	});

}

/**
 * The keep-parents level is set to 0 for the clear and the reload, then restored to 1, the value
 * newSloshLeft gives. The tree selection is cleared so no node appears chosen after the reload.
 */
protected void loadSloshLeft()
{
	SloshBucketAbstractTree sbat = (SloshBucketAbstractTree) getSloshLeft();
	sbat.setKeepParentsLevel(0);
	sbat.clear();
	sbat.addItems(getAvailableList(), true);
	sbat.getTree().getSelectionModel().clearSelection();
	sbat.setKeepParentsLevel(1);

}

protected void loadSloshRight()
{
	((SloshBucketItemsPanel) getSloshRight()).clear();

	// With no selection, the right panel stays empty; otherwise it gets a one-element array.
	if (getSelectedItem() != null) {
	    Object[] selectedItem = new Object[1];
	    selectedItem[0] = getSelectedItem();

    	    ((SloshBucketAbstractArrayText) getSloshRight()).addItems(selectedItem, false);
    	}

}

protected SloshBucketItemsVectorPanel newSloshLeft()
{	
	DefaultMutableTreeNode dummyRoot = new DefaultMutableTreeNode(new String(""));

	// The second argument makes the model ask allowsChildren, so copied nodes keep their schema or
	// table role whatever their child count.
	DefaultTreeModel treeModel = new DefaultTreeModel(dummyRoot, true);

	// Create a tree with selection model set to discontiguous tree selection.

	JTree tree = new JTree(treeModel);
	tree.setCellRenderer(getTreeCellRendererLeft());
	tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
	JScrollPane treeScrollPane = new JScrollPane(tree);

	SloshBucketDefaultTree sloshLeft = new SloshBucketDefaultTree(getSloshTitleLeft()) {

	    // Data leaving the tree is turned from a TreePath into a TableSelectorItem in both
	    // directions, and getFromInternalData rebuilds a fresh path from an item.
	    protected Object getExternalData(Object data) {
	        return(getModelItemFromSloshLeft(((TreePath) data).getPath()));
	    }
	    protected Object getInternalData(Object data) {
	        return(getModelItemFromSloshLeft(((TreePath) data).getPath()));
	    }
	    protected Object getFromInternalData(Object data) {
	        TreePath newPath = new TreePath(getSloshLeftItemFromModel((SelectorItem) data));
	        return(newPath);
	    }

	    // A copy of the node is inserted instead of the node itself, keeping its allowsChildren
	    // flag so tables stay leaves.
	    protected void insertChildAt(Object newParent, Object nodeToAdd, int index, TreePath newPath)
	    {
		// Insert a copy of the node under the new parent.

		DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(nodeToAdd.toString());
		newNode.setAllowsChildren(((DefaultMutableTreeNode) nodeToAdd).getAllowsChildren());
		((DefaultTreeModel) treeModel).insertNodeInto(newNode, (MutableTreeNode) newParent, index);
	    }

	    protected void addChild(Object newParent, Object nodeToAdd, TreePath newPath)
	    {
		// Appending takes two steps: insert before the last child, then move
		// the former last child in front of the new node.

		int childCount = treeModel.getChildCount(newParent);
		DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(nodeToAdd.toString());
		newNode.setAllowsChildren(((DefaultMutableTreeNode) nodeToAdd).getAllowsChildren());

		if (0 == childCount) {
		    ((DefaultTreeModel) treeModel).insertNodeInto(newNode, (MutableTreeNode) newParent, 0);
		}
		else {
		    ((DefaultTreeModel) treeModel).insertNodeInto(newNode, (MutableTreeNode) newParent, childCount - 1);
		    // Example with children a, b, c (childCount 3): N goes in at 2, giving a, b, N, c.
		    // Index 3 is c, which is removed and put back at 2, giving a, b, c, N.
		    Object lastChild = treeModel.getChild(newParent, childCount);
		    ((DefaultTreeModel) treeModel).removeNodeFromParent((DefaultMutableTreeNode) lastChild);
		    ((DefaultTreeModel) treeModel).insertNodeInto((DefaultMutableTreeNode) lastChild, (MutableTreeNode) newParent, childCount - 1);
		}

	    }

	};
	sloshLeft.setTree(tree);
	sloshLeft.setKeepParentsLevel(1);

	// The same panel listens to model edits and to selection changes.
	tree.getModel().addTreeModelListener(sloshLeft);
	tree.getSelectionModel().addTreeSelectionListener(sloshLeft);

	return(sloshLeft);

}

protected SloshBucketItemsArrayPanel newSloshRight()
{
	SloshBucketDefaultArrayText sloshRight = new SloshBucketDefaultArrayText(getSloshTitleRight());

	return(sloshRight);

}

protected void selectedItemChanged()
{
	// The right slosh has changed; its first item (if any) becomes the
	// selected item, and an empty slosh clears the selection.

	// No need to adjust the selected item if we're loading the slosh-right.

	if (myAmLoadingSloshRightFlag) {
	    return;
	}
	
	SelectorItem newItem = null;

	if (((SloshBucketAbstractArrayText) getSloshRight()).hasItems()) {
	    // Only the first item in the right panel counts; others are ignored.
	    newItem = (SelectorItem) ((SloshBucketAbstractArrayText) getSloshRight()).getAllItems()[0];
	}

	// An unchanged selection, both null or equal, fires no event.
	if (newItem == null && mySelectedItem == null) {
	    return;
	}

	if (newItem != null && mySelectedItem != null) {
	    if (newItem.equals(mySelectedItem)) {
		return;
	    }
	}

	myPreviousSelectedItem = mySelectedItem;
	mySelectedItem = newItem;

	firePropertyChange(getSelectedItemPropertyName(),
		myPreviousSelectedItem, mySelectedItem);

}

public void setAvailableList(Vector newList)
{

	// Verification comes first, so a null list or a non-TableSelectorItem element throws
	// IllegalArgumentException and keeps the old list. An element that is not a SelectorItem fails
	// the cast with ClassCastException.
	verifyList(newList);
	setAvailableListNoRefresh(newList);
	myAmLoadingSloshLeftFlag = true;
	loadSloshLeft();
	repaint();
	myAmLoadingSloshLeftFlag = false;

}

/**
 * No verification or reload is done, so the caller must load the left panel itself.
 */
protected void setAvailableListNoRefresh(Vector newList)
{
	// Sets the list without reloading the slosh.

	myAvailableList = newList;

}

public void setSelectedItem(SelectorItem newItem)
{

	// A null item is allowed and clears the selection; only a non-null item is type-checked.
	if (newItem != null) {
	    verifyItem(newItem);
	}

	if (newItem == null && mySelectedItem == null) {
	    return;
	}

	if (newItem != null && mySelectedItem != null) {
	    if (newItem.equals(mySelectedItem)) {
		return;
	    }
	}

	myPreviousSelectedItem = mySelectedItem;
	mySelectedItem = newItem;

	// The flag stops the panel listener from treating this reload as a user change and firing a
	// second event.
	myAmLoadingSloshRightFlag = true;
	loadSloshRight();
	repaint();
	myAmLoadingSloshRightFlag = false;

	firePropertyChange(getSelectedItemPropertyName(),
		myPreviousSelectedItem, mySelectedItem);

}

protected void setSelectionClickCount(int newClickCount)
{
	mySelectionClickCount = newClickCount;

}

protected void verifyItem(SelectorItem item) throws IllegalArgumentException
{

	// A null item also fails instanceof and throws.
	if (!(item instanceof TableSelectorItem)) {
	    throw(new IllegalArgumentException());
	}

}

protected void verifyList(Vector vector) throws IllegalArgumentException
{

	if (vector == null) {
	    throw(new IllegalArgumentException());
	}

	int numItems = vector.size();
	// Each element is checked in order, and the first bad one throws.
	for (int i = 0; i < numItems; i++) {
	    verifyItem((SelectorItem) vector.elementAt(i));
	}

}

}
