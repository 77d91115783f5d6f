package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.SloshBucket4ButtonsPanel;
import com.ibm.db2.tools.common.SloshBucketAbstractTable;
import com.ibm.db2.tools.common.SloshBucketAbstractTree;
import com.ibm.db2.tools.common.SloshBucketDefaultTable;
import com.ibm.db2.tools.common.SloshBucketDefaultTree;
import com.ibm.db2.tools.common.SloshBucketItemsPanel;
import com.ibm.db2.tools.common.SloshBucketItemsVectorPanel;
import com.ibm.db2.tools.common.SloshBucketPanel;
import com.ibm.db2.tools.common.SloshBucketPanelListener;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.support.DefaultSelectorItem;
import com.ibm.sqlassist.support.SASloshBucketTable;
import com.ibm.sqlassist.support.SelectorItem;
import com.ibm.sqlassist.support.SloshBucketMoveable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Default selector object.
 */
public class DefaultNSelector extends JComponent {
	public final static int NONE = 0;
	public final static int INSERTED = 1;
	public final static int REMOVED = 2;
	public final static int REORDERED = 3;
	
	/**
	 * REORDERED is the highest change type, so the valid codes run from NONE (0) to 3.
	 */
	protected static final int classDMSHighChangeTypeEnum = REORDERED;

	private DatabaseObject myDatabase;
	private Vector					myAvailableList;
	private Vector					mySelectedList;
	private Vector					myNonSloshableSelectedList;
	private SloshBucketItemsVectorPanel	mySloshLeft;
	private SloshBucketItemsVectorPanel	mySloshRight;
	protected boolean					isUIInitialized = false;
	protected SloshBucketPanel		mySlosh;
	protected boolean					myAmLoadingAvailableListFlag;
	protected boolean					myAmLoadingSelectedListFlag;

	protected int					myChangeIndex;
	protected int					myChangeType;
	protected DefaultSelectorItem	myChangedItem;
	
	protected int					myLastChangeIndex;
	protected int					myLastChangeType;
	protected DefaultSelectorItem	myLastChangedItem;
	protected static String			mySelectedListPropertyName = "selectedList";

private static final String copyright =
    "Licensed Materials -- Property of Northwind Tools\n" +
    "(c) Copyright Northwind Tools, 1999.\n" +
    "All Rights Reserved.\n" +
    "US Government Users Restricted Rights -\n" +
    "Use, duplication or disclosure restricted by\n" +
    "GSA ADP Schedule Contract with Northwind Tools."; 
/**
 * default selector constructor.
 */
public DefaultNSelector() {
	super();
	
	initModel();
	
	initUI();  // TODO remove this method in the future to always call it externally
}
/**
 * default selector constructor.
 *
 * @param database the database object that's associated with the selector object.
 */
public DefaultNSelector(DatabaseObject database) {
	super();
	
	setDatabase(database);
	
	initModel();
	
	initUI();  // leave in order to keep existing behaviour
}
/**
 * DefaultNSelector constructor comments.
 * @param initializeUI boolean
 */
public DefaultNSelector(
	DatabaseObject database,
	boolean initializeUI) {
	
	super();
	
	setDatabase(database);
	
	initModel();
	
	// Passing false leaves UI creation to a later initUI call.
	if (initializeUI == true)
	{
		initUI();
	}
}
/**
 * Method to notify developer that the selector list has changed.
 * <p>
 * This method is invoked when the availableList 
 * has changed.  Override this method if this event is required.
 *
 * @see #getAvailableList()
 * @see #setAvailableList(Vector)
 */
protected void availableListChanged() {}
/**
 * Determine the changes between two lists, updating change variables.
 * <p>
 * This convenience method is used by <code>selectedListChanged</code> to determine the changes
 * in the list after receiving a <code>selectedListChanged</code> notification from the panel.
 * <p>
 * The following instance variables have been updated by this method:
 * <ul>
 * <li>myChangeIndex</li>
 * <li>myChangeType</li>
 * <li>myChangedItem</li>
 * </ul>
 *
 * @param		oldList	the old list.
 * @param		newList	the new list.
 */
protected void determineListChange (Vector oldList, Vector newList) {
	// Reset first, so a result from an earlier call never survives a call that finds no change.
	myChangeIndex = -1;
	myChangeType = NONE;
	myChangedItem = null;
	int oldSize = oldList.size();
	int newSize = newList.size();

	// What type of change occurred?...
	if (newSize > oldSize) { // insert?...
		// The changed item is the first position where the lists differ. For old [A,B] and new
		// [A,X,B] that is index 1 with item X. A growth of more than one item is still reported as
		// a single insert.
		myChangeType = INSERTED;
		for (int i = 0; i < oldSize; i++) {
			DefaultSelectorItem oldItem = (DefaultSelectorItem)oldList.elementAt(i);
			DefaultSelectorItem newItem = (DefaultSelectorItem)newList.elementAt(i);
			if (!oldItem.equals(newItem)) {
				myChangeIndex = i;
				myChangedItem = newItem;
				break;
			}
		}
		// In case row inserted at end of list, check end item...
		if (myChangedItem == null) {
			// No difference among the first oldSize items means the item was appended. With an
			// empty old list this gives index newSize - 1.
			myChangeIndex = newSize - 1;
			myChangedItem = (DefaultSelectorItem)newList.elementAt(newSize - 1); 
		}
		
	} else if (newSize < oldSize) { // remove?...
		// The removed item is taken from oldList at the first differing position. For old [A,B,C]
		// and new [A,C] that is index 1 with item B. If the new list is empty, the loop is skipped
		// and the last old item is reported.
		myChangeType = REMOVED;
		for (int i = 0; i < newSize; i++) {
			DefaultSelectorItem oldItem = (DefaultSelectorItem)oldList.elementAt(i);
			DefaultSelectorItem newItem = (DefaultSelectorItem)newList.elementAt(i);
			if (!newItem.equals(oldItem)) {
				myChangeIndex = i;
				myChangedItem = oldItem;
				break;
			}
		}
		// In case row removed at end of list, check end item...
		if (myChangedItem == null) {
			myChangeIndex = oldSize - 1;
			myChangedItem = (DefaultSelectorItem)oldList.elementAt(oldSize - 1); 
		}
		

	} else { // Then either moved or REORDERED...
		// Stops one short of the end so that oldList.elementAt(i + 1) stays in range. Only a
		// single adjacent move is recognised: old [A,B,C] and new [B,A,C] give REORDERED at index
		// 0 with item B. Any other permutation, and equal lists, leave the type at NONE.
		for (int i = 0; i < newSize - 1; i++) {
			DefaultSelectorItem oldItem = (DefaultSelectorItem)oldList.elementAt(i);
			DefaultSelectorItem newItem = (DefaultSelectorItem)newList.elementAt(i);
			if (!newItem.equals(oldItem)) {
				// Now check if this is a simple REORDERED...
				DefaultSelectorItem nextOldItem = (DefaultSelectorItem)oldList.elementAt(i + 1);
				if (newItem.equals(nextOldItem)) {
					myChangeIndex = i;
					myChangeType = REORDERED;
					myChangedItem = newItem;
				}
				
				// Other kinds of reordering are not detected.
				
				break;
			}
		}
	
	}
		


}
/**
 * This method returns the available item list.
 *
 * @return		the available items list.
*/
public Vector getAvailableList() {
	return myAvailableList;
}
/**
 * Returns an item's index in the available item list.
 *
 * @return		the index in the available item list of the specified item.
 * @param		item	the item to search for.
 */
public int getAvailableListIndex(DefaultSelectorItem item) {
	return myAvailableList.indexOf(item);
}
/**
 * This method returns the database object associated with the panel.
 *
 * @return		the database object. May be <code>null</code>.
 */
public DatabaseObject getDatabase() {
	return myDatabase;
}
/**
 * This method finds the frame that this panel component is in, if any.
 * <br>
 * This is a convenience method; it is called by various popup dialog methods to find a parent frame that is the parent
 * of the popup dialogs.
 *
 * @return		the frame that this panel resides in. May be <code>null</code>.
 */
public Frame getFrame() {
	boolean found = false;
	Component parent = getParent();
	// Walks up the container chain and stops at the first Frame. The result is null when the
	// component is not yet added or sits under no Frame.
	while (!found && parent != null) {
		if (parent instanceof Frame)
			found = true;
		else
			parent = parent.getParent();
	}
	if (found)
		return (Frame) parent;
	else
		return null;
}
/**
 * This method returns the last changed item.
 *
 * @return		the last changed item.
 */
public DefaultSelectorItem getLastChangedItem() {
	return myLastChangedItem;
}
/**
 * This method returns an index to the the last changed item.
 *
 * @return		index to the last changed item.
 */
public int getLastChangeIndex() {
	return myLastChangeIndex;
}
/**
 * This method returns a code representing the last change made to the selected item list.
 *
 * @return		the last change type.
 *
 * @see #selectedListChanged()
 */
public int getLastChangeType() {
	return myLastChangeType;
}
/**
 * This method returns a model representation of an SloshBucketItem.
 * <P>
 * <EM>Subclasses should override this method.</EM>
 *
 * @param  values	the item's fields.
 *
 * @return		a model representation of <code>values</code> passed.
 */
public SelectorItem getModelItemFromSloshLeft(Object[] values) {
	// TODO Return required SelectorItem subclass here...
	return new DefaultSelectorItem(values, false);
}
/**
 * This method returns a model representation of an SloshBucketItem.
 * <P>
 * <EM>Subclasses should override this method.</EM>
 *
 * @param  values	the item's fields.
 *
 * @return		a model representation of <code>values</code> passed.
 */
public SelectorItem getModelItemFromSloshRight(Object[] values) {
	// TODO Return required SelectorItem subclass here...
	return new DefaultSelectorItem(values, true);
}
/**
 * This method returns the non-sloshable items in the selected items list.
 *
 * @return		the items against which sloshing is prohibited.
 *
 * @see #setNonSloshableSelectedList(Vector)
 */
public Vector getNonSloshableSelectedList() {
	return myNonSloshableSelectedList;
}
/**
 * This method returns the selected list.
 *
 * @return		the selected item list.
 *
 * @see #selectedListChanged()
 */
public Vector getSelectedList() {
	// This returns the stored vector itself. Changing it directly updates the model without any
	// event or panel reload.
	return mySelectedList;
}
/**
 * An returns an item's index in the selected items list.
 *
 * @param		item	the item to search for.
 *
 * @return		the index in the selected item list that contains <code>item</code> field, or <code>-1</code> if the item
 *			cannot be found.
 */
public int getSelectedListIndex(DefaultSelectorItem item) {
	return mySelectedList.indexOf(item);
}
public static String getSelectionPropertyName() {
	// This is the property name used by the selected-list change event.
	return mySelectedListPropertyName;
}
/**
 * This method returns the left SloshBucketItemsVectorPanel panel.
 * @return		the SloshBucketPanel 1st bucket panel.
 */
protected SloshBucketItemsVectorPanel getSloshLeft() {
	return mySloshLeft;
}
/**
 * This method returns a SloshBucketItem representing a SelectorItem object.
 * <P>
 * <EM>Subclasses should override this method.</EM>
 *
 * @param item		the item you wish to get a local representation for.
 */
public Object[] getSloshLeftItemFromModel(SelectorItem item) {
// TODO 2. Return database specific/optimized implementation? Or maybe return the "values" vector and perhaps the
// full vector (as input by subclasses for SloshBucketItem default vector constructor)??
	return item.toStringArray();
}
/**
 * This method returns the right SloshBucketItemsVectorPanel panel.
 * @return		the SloshBucketPanel 2nd bucket panel.
 */
protected SloshBucketItemsVectorPanel getSloshRight() {
	return mySloshRight;
}
/**
 * This method returns a SloshBucketItem representing a SelectorItem object.
 * <P>
 * <EM>Subclasses should override this method.</EM>
 *
 * @param item		the item you wish to get a local representation for.
 */
public Object[] getSloshRightItemFromModel(SelectorItem item) {
// TODO 2. Return database specific/optimized implementation? Or maybe return the "values" vector and perhaps the
// full vector (as input by subclasses for SloshBucketItem default vector constructor)??
	return item.toStringArray();
}
/**
 * This method returns the left SloshBucketPanel title, not including colon.
 * <P>
 * <EM>Subclasses should override this method.</EM>
 * @return	a string representing the default title for the slosh bucket left panel (ie:"Available Items").
 */
protected String getSloshTitleLeft() {
	return "";
}
/**
 * This method returns the right SloshBucketPanel title, not including colon.
 * <P>
 * <EM>Subclasses should override this method.</EM>
 * @return	a string representing the default title for the slosh bucket right panel (ie:"Selected Items").
 */
protected String getSloshTitleRight() {
	return "";
}
/**
 * Returns a custom <code>TreeCellRenderer</code> object for the left slosh panel view.
 */
protected TreeCellRenderer getTreeCellRendererLeft() {
	return new DefaultTreeCellRenderer();
}
/**
 * This method provides the initialization of the model.
 */
protected void initModel() {
	// TODO Require a type of DefaultSelectorItem here?...
	myAvailableList = new Vector();
	mySelectedList = new Vector();
	myNonSloshableSelectedList = new Vector();
	// TODO Resolve the following problems:
	// - It should be somewhat painless to add new DefaultSelectorItem's...(i.e. for the subclasses below).
	// - I want the getAvailableList and getSelectedList to return Vectors of the actual subclass types, i.e. return
	// ea. listLeft elements as type "AllItem". Is that possible? If not, getAvailableList returns Vector of AllItem as
	// type DefaultSelectorItem. Set using only initializePanel(...)?
	myLastChangeType = NONE;
	// A non-null placeholder, so getLastChangedItem does not return null before the first change.
	// myLastChangeIndex stays 0 until then.
	myLastChangedItem = new DefaultSelectorItem(); // TODO Check after changes regarding multiple types occur...
	
}
/**
 * This method provides the initialization of the UI.
 */
public void initUI() {
	// The guard makes initUI callable more than once. A second run would otherwise add a second
	// SloshBucketPanel and register duplicate listeners.
	if (isUIInitialized) {
		return;
	}

	// Panels are created only if still null, so a panel that already exists is kept.
	if (mySloshLeft == null) {
		mySloshLeft = newSloshLeft();
	}
	if (mySloshRight == null) {
		mySloshRight = newSloshRight();
	}

	// Create SloshBucket panel...
	SloshBucketItemsPanel[] panels = new SloshBucketItemsPanel[1];
	panels[0] = (SloshBucketItemsPanel)getSloshRight();
	// Only one bucket exists, the right one, and it uses the four-button style. updateButtonsState
	// relies on this through getButtonsPanel(0).
	int[] buttonStyles = new int[] {SloshBucketPanel.PANEL_4BUTTONS};
	mySlosh = new SloshBucketPanel(getSloshLeft(), panels, buttonStyles);		

	setLayout(new BorderLayout());
	add(mySlosh, "Center");

	// Load current values from model...
	loadSloshLeft();
	loadSloshRight();

	// Hook-up list-change notifications from the slosh panels...	
	((SloshBucketItemsPanel)getSloshLeft()).addPanelListener(new SloshBucketPanelListener() { 
		public void sloshBucketItemStateChanged() {
			availableListChanged();
		}
	});
	((SloshBucketItemsPanel)getSloshRight()).addPanelListener(new SloshBucketPanelListener() { 
		public void sloshBucketItemStateChanged() {
			selectedListChanged();
		}
	});

	isUIInitialized = true;
}
/**
 * This method loads the left slosh.
 */
protected void loadSloshLeft () {
	// Load current values from model...
	SloshBucketAbstractTree sloshLeft = (SloshBucketAbstractTree)getSloshLeft();
	// Level 0 lets root items be loaded. Level 1 is restored afterwards, the same value
	// newSloshLeft sets.
	sloshLeft.setKeepParentsLevel(0); // to allow root move(s)
	sloshLeft.clear();
	sloshLeft.addItems(getAvailableList(), true);
	// This clears any selection left by the load.
	sloshLeft.getTree().getSelectionModel().clearSelection();
	sloshLeft.setKeepParentsLevel(1);
		
}
/**
 * This method loads the right slosh.
 */
protected void loadSloshRight () {
	((SloshBucketItemsPanel)getSloshRight()).clear();
	((SloshBucketAbstractTable)getSloshRight()).loadItems(getSelectedList());
}
/**
 * newSloshLeft method comments.
 */
protected SloshBucketItemsVectorPanel newSloshLeft() {

	// Setup the tree component...
	DefaultMutableTreeNode node = new DefaultMutableTreeNode(new String(""));
	// With asksAllowsChildren set to true, a node counts as a leaf only when getAllowsChildren()
	// is false. The isLeaf override below gives the same answer.
	DefaultTreeModel model = new DefaultTreeModel(node, true); // TODO either update model to allow multiple root(s) or remove root(s) from tree
	JTree tree = new JTree(model);
	tree.setCellRenderer(getTreeCellRendererLeft());
	tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
	JScrollPane scrollPane = new JScrollPane(tree);
	
	// Add SloshBucketTree...
	SloshBucketDefaultTree newSlosh = new SloshBucketDefaultTree(getSloshTitleLeft()) {		
		
		protected Object getExternalData (Object data) {
			TreePath path = (TreePath)data;
			// The whole path from the root is passed on, so getModelItemFromSloshLeft receives the
			// root node as the first element.
			Object[] objects = path.getPath();
			return DefaultNSelector.this.getModelItemFromSloshLeft(objects);
		}

		protected Object getInternalData (Object data) {
			TreePath path = (TreePath)data;
			Object[] objects = path.getPath();
			return DefaultNSelector.this.getModelItemFromSloshLeft(objects);
		}

		protected Object getFromInternalData (Object data) {
			SelectorItem modelItem = (SelectorItem)data;
			// getSloshLeftItemFromModel must return the full path starting at the root, because
			// the array is turned straight into a TreePath.
			Object[] objects = DefaultNSelector.this.getSloshLeftItemFromModel(modelItem);
			return new TreePath(objects);
		}

		protected void insertChildAt(Object parentNode, Object node, int index, javax.swing.tree.TreePath path) {
			// Only the node's text and its allowsChildren flag are copied, and node must be a
			// DefaultMutableTreeNode.
			DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(node.toString());
			childNode.setAllowsChildren(((DefaultMutableTreeNode) node).getAllowsChildren());
			((DefaultTreeModel) treeModel).insertNodeInto(childNode, (javax.swing.tree.MutableTreeNode) parentNode, index);
		}

		protected void addChild(Object parentNode, Object node, javax.swing.tree.TreePath path) {
			int index = ((DefaultTreeModel) treeModel).getChildCount(parentNode);
			DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(node.toString());
			childNode.setAllowsChildren(((DefaultMutableTreeNode) node).getAllowsChildren());
			// For children [a,b,c], the new node is first inserted at index 2, giving [a,b,new,c].
			// Then c is removed and reinserted at index 2, giving [a,b,c,new].
			if (0 == index) {
				((DefaultTreeModel) treeModel).insertNodeInto(childNode, (javax.swing.tree.MutableTreeNode) parentNode, 0);
			} else {
				((DefaultTreeModel) treeModel).insertNodeInto(childNode, (javax.swing.tree.MutableTreeNode) parentNode, index - 1);
				// Move the former last child back in front of the new node, so the new node ends up last...
				Object nextSibling = ((DefaultTreeModel) treeModel).getChild(parentNode, index);
				((DefaultTreeModel) treeModel).removeNodeFromParent((DefaultMutableTreeNode) nextSibling);
				((DefaultTreeModel) treeModel).insertNodeInto((DefaultMutableTreeNode) nextSibling, (javax.swing.tree.MutableTreeNode) parentNode, index - 1);
			}
		}

		protected boolean isLeaf(Object node) {
			TreeNode sciNode = (TreeNode) node;
			if (!sciNode.getAllowsChildren()) {
				return true;
			}
			return false;
		}
	};
	newSlosh.setTree(tree);
	newSlosh.setKeepParentsLevel(1);

	// The tree panel follows model and selection changes only through these listeners.
	tree.getModel().addTreeModelListener(newSlosh);
	tree.getSelectionModel().addTreeSelectionListener(newSlosh);

	// Return SloshBucketTree...	
	return newSlosh;
}
/**
 * newSloshRight method comments.
 */
protected SloshBucketItemsVectorPanel newSloshRight() {
	
	// Setup the table component...	
	JTable table = new JTable();
	JScrollPane scrollPane = new JScrollPane(table);

	// Add SloshBucketTable...
	SASloshBucketTable newSlosh = new SASloshBucketTable(this, false, getSloshTitleRight(), false, scrollPane);

	// Return SloshBucketTable...	
	return newSlosh;
}
/**
 * Invoked when the items of the right slosh panel have changed.
 * <p>
 * Updates the selected list and the last change variables and fires a property change
 * when the selected list has changed.
 *
 * @see #getSelectedList()
 * @see #setSelectedList(Vector)
 */
protected void selectedListChanged() {
	// Are we in the middle of programmatically updating the change list?...
	if (myAmLoadingSelectedListFlag) {
		return;
	}

	Vector oldSelectedList = getSelectedList();	
	// Get "current" selected list...
	Vector selectedList = getSloshRight().getAllItems();
	
	// Copy selected list to new vector (so there are no references to the original vector)...
	Vector newSelectedList = new Vector();
	// The copy means that later changes to the panel's own vector do not alter mySelectedList or
	// the value passed to listeners.
	int size = selectedList.size();
	for (int i = 0; i < size; i++) {
		newSelectedList.addElement(selectedList.elementAt(i));
	}
	
	// Determine what changed and publish the update...
	determineListChange(oldSelectedList, newSelectedList);
	// Only a detected change updates the stored list and the last-change fields and fires the
	// event. With NONE, all three are left as they were.
	if (myChangeType != NONE) {
		myLastChangeIndex = myChangeIndex;
		myLastChangeType = myChangeType;
		myLastChangedItem = myChangedItem;
		setSelectedListNoRefresh(newSelectedList);
		// Listeners registered for getSelectionPropertyName() receive the old and the new vectors.
		// These are distinct objects, so the old value is never the stored list after the update.
		firePropertyChange(DefaultNSelector.getSelectionPropertyName(), oldSelectedList, newSelectedList);
	}
	
}
/**
 * This method sets the available items list.
 * <p>
 * This method refreshes the visual display.
 *
 * @param  availableList	the available items list that you want to set the panel's available items list to.
 *
 * @see #selectedListChanged()
 * @see #setAvailableListNoRefresh(Vector)
 */
public void setAvailableList(Vector availableList) {
	verifyList(availableList);
	setAvailableListNoRefresh(availableList);

	// availableListChanged is protected and does not check this flag, so an override can test it
	// to tell a reload from a user move.
	myAmLoadingAvailableListFlag = true;
	loadSloshLeft();
	repaint();
	myAmLoadingAvailableListFlag = false;
}
/**
 * Sets the available items list.
 * <p>
 * This method will not refresh the visual display. Use this method when you want to set
 * the available items list before the selector is rendered.
 * Otherwise, <code>setAvailableList</code> (which refreshes the visual display) should be used.
 *
 * @param  availableList	the available items list that you want to assign the panel's available items list to.
 *
 * @see #getAvailableList()
 * @see #getAvailableListIndex(DefaultSelectorItem)
 * @see #getSelectedList()
 * @see #getSelectedListIndex(DefaultSelectorItem)
 * @see #setAvailableList(Vector)
 * @see #setSelectedListNoRefresh(Vector)
 */
protected void setAvailableListNoRefresh(Vector availableList) {
	myAvailableList = availableList;
}
/**
 * This method sets the database property (model) of the viewer.
 *
 * @param		value	the virtual database object.
 */
public void setDatabase(DatabaseObject value) {
	myDatabase = value;
}
/**
 * This method sets the non-sloshable items in the selected items list.
 * <p>
 * This method updates the visual display as well.
 *
 * @param  nonSloshableSelectedList	the items against which sloshing is prohibited
 *
 * @see #getNonSloshableSelectedList()
 * @see #setAvailableList(Vector)
 * @see #setSelectedList(Vector)
 */
public void setNonSloshableSelectedList(Vector nonSloshableSelectedList) {
	myNonSloshableSelectedList = nonSloshableSelectedList;
	
	updateSloshRightNonMovables();
}
/**
 * This method sets the selected items list component.
 * <p>
 * This method refreshes the visual display.
 *
 * @see #selectedListChanged()
 * @see #setSelectedListNoRefresh(Vector)
 */
public void setSelectedList(Vector selectedList) {
	// setSelectedList and setAvailableList need initUI to have run, because they reload the
	// panels. Before that, only the NoRefresh setters can be used.
	verifyList(selectedList);
	
	// The moveable interface is removed for the reload and then rebuilt from
	// myNonSloshableSelectedList once the new rows are in place.
	updateSloshRightNonMovables(null);

	setSelectedListNoRefresh(selectedList);
	
	// The flag must be on before loadSloshRight, because the table's panel listener calls
	// selectedListChanged during the load.
	myAmLoadingSelectedListFlag = true;
	loadSloshRight();
	updateSloshRightNonMovables();
	repaint();
	myAmLoadingSelectedListFlag = false;
}
/**
 * Sets the selected items list.
 * <p>
 * This method will not refresh the visual display. Use this method when you want to set
 * the selected list to an initial selection.
 *
 * @param  selectedList	the selected item list.
 *
 * @see #selectedListChanged()
 * @see #setSelectedList(Vector)
 */
protected void setSelectedListNoRefresh(Vector selectedList) {
	 mySelectedList = selectedList;
}
/**
 * This method updates the buttons state for the slosh panel.
 */
public void updateButtonsState() {
	((SloshBucket4ButtonsPanel)mySlosh.getButtonsPanel(0)).sloshBucketItemStateChanged();
}
/**
 * This method updates the non-sloshable nodes of the right slosh panel.
 */
public void updateSloshRightNonMovables() {
	updateSloshRightNonMovables(myNonSloshableSelectedList);
}
/**
 * This method updates the non-sloshable nodes of the right slosh panel.
 *
 * @param		items	the non-sloshable items list.
 */
public void updateSloshRightNonMovables(Vector items) {
	// Null and empty lists both remove the moveable interface. The right panel must already exist
	// and be a SloshBucketDefaultTable. loadSloshRight also needs it to be a
	// SloshBucketAbstractTable, so an override of newSloshRight has to keep both.
	if (items == null || items.size() == 0) {
		((SloshBucketDefaultTable)getSloshRight()).setMoveableInterface(null);
	} else {
		((SloshBucketDefaultTable)getSloshRight()).setMoveableInterface(new SloshBucketMoveable(items));
	}
}
/**
 * This method verifies the items within a list are of the correct type.
 */
protected void verifyList(Vector availableList) {
	if (availableList == null) {
		throw new java.lang.IllegalArgumentException();
	}
	
	int size = availableList.size();
	for (int i = 0; i < size; i++) {
		// determineListChange casts every element to DefaultSelectorItem, so any other type is
		// rejected here. An empty list is accepted, but null is not.
		if (!(availableList.elementAt(i) instanceof DefaultSelectorItem)) {
			throw new java.lang.IllegalArgumentException();
		}
	}
}

} // end of DefaultNSelector
