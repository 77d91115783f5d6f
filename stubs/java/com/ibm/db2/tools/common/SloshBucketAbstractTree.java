/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * the source bucket of a slosh bucket chooser, showing its items as the leaves of a JTree. */
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.util.Vector;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The tree's model is a DefaultTreeModel with a root that is never shown as an item.
 * An item is a leaf path: getInternalData/getExternalData turn a leaf path into an item,
 * getFromInternalData turns an item into a path of new nodes (root first), which addItems
 * merges into the tree by node text, creating missing nodes through insertChildAt/addChild.
 * The caller registers this bucket as the listener of the tree's model and selection.
 */
public abstract class SloshBucketAbstractTree extends SloshBucketItemsVectorPanel implements TreeModelListener, TreeSelectionListener
{
	protected TreeModel treeModel;
	private JTree tree;
	private JScrollPane scrollPane;
	private int keepParentsLevel;

	protected SloshBucketAbstractTree(String title)
	{
		super(title);
	}

	public JTree getTree()
	{
		return tree;
	}

	/** Shows the given tree (in a scroll pane of this bucket) and uses its model. */
	public void setTree(JTree tree)
	{
		if (scrollPane != null)
			remove(scrollPane);
		this.tree = tree;
		treeModel = tree.getModel();
		scrollPane = new JScrollPane(tree);
		add(scrollPane, BorderLayout.CENTER);
	}

	/** Nodes at a depth below this level (the root is level 0) are not removed when they become empty. */
	public void setKeepParentsLevel(int level)
	{
		keepParentsLevel = level;
	}

	public Vector getAllItems()
	{
		Vector items = new Vector();
		TreePath[] paths = getUniqueLeafsPathsAtPaths(new TreePath[] {new TreePath(treeModel.getRoot())});
		for (int i = 0; i < paths.length; i++)
			items.addElement(getExternalData(paths[i]));
		return items;
	}

	public Vector getSelectedItems()
	{
		Vector items = new Vector();
		TreePath[] paths = getSelectedLeafPaths();
		for (int i = 0; i < paths.length; i++)
			items.addElement(getExternalData(paths[i]));
		return items;
	}

	public void addItems(Vector items, boolean loading)
	{
		Vector added = new Vector();
		for (int i = 0; i < items.size(); i++)
		{
			TreePath path = (TreePath) getFromInternalData(items.elementAt(i));
			Object parent = treeModel.getRoot();
			TreePath parentPath = new TreePath(parent);
			for (int level = 1; level < path.getPathCount(); level++)
			{
				Object node = path.getPathComponent(level);
				Object child = findChild(parent, node.toString());
				if (child == null)
				{
					// a loaded item keeps the given order; a moved one goes to its sorted place
					int index = treeModel.getChildCount(parent);
					while (!loading && index > 0 && treeModel.getChild(parent, index - 1).toString().compareTo(node.toString()) > 0)
						index--;
					if (index < treeModel.getChildCount(parent))
						insertChildAt(parent, node, index, parentPath);
					else
						addChild(parent, node, parentPath);
					child = findChild(parent, node.toString());
				}
				parent = child;
				parentPath = parentPath.pathByAddingChild(child);
			}
			added.addElement(parentPath);
		}
		if (!loading && added.size() > 0)
		{
			TreePath[] paths = new TreePath[added.size()];
			added.copyInto(paths);
			tree.setSelectionPaths(paths);
			tree.scrollPathToVisible(paths[paths.length - 1]);
		}
	}

	/** Removes the selected leaves (and the parents that become empty) and returns their items. */
	public Vector removeSelectedItems()
	{
		TreePath[] paths = getSelectedLeafPaths();
		Vector items = new Vector();
		for (int i = 0; i < paths.length; i++)
			items.addElement(getInternalData(paths[i]));
		tree.clearSelection();
		for (int i = 0; i < paths.length; i++)
			removeLeaf(paths[i]);
		return items;
	}

	public void clear()
	{
		((DefaultMutableTreeNode) treeModel.getRoot()).removeAllChildren();
		((DefaultTreeModel) treeModel).reload();
	}

	public void treeNodesChanged(TreeModelEvent e)
	{
		fireSloshBucketItemStateChanged();
	}

	public void treeNodesInserted(TreeModelEvent e)
	{
		fireSloshBucketItemStateChanged();
	}

	public void treeNodesRemoved(TreeModelEvent e)
	{
		fireSloshBucketItemStateChanged();
	}

	public void treeStructureChanged(TreeModelEvent e)
	{
		fireSloshBucketItemStateChanged();
	}

	public void valueChanged(TreeSelectionEvent e)
	{
		fireSloshBucketItemStateChanged();
	}

	/** The item that getAllItems and getSelectedItems give for a leaf path. */
	protected abstract Object getExternalData(Object treePath);

	/** The item that a move takes out of the tree for a leaf path. */
	protected abstract Object getInternalData(Object treePath);

	/** A TreePath of new nodes, root first, for an item moved or loaded into the tree. */
	protected abstract Object getFromInternalData(Object item);

	/** Inserts a node like newNode under parentNode (at parentPath) at index. */
	protected abstract void insertChildAt(Object parentNode, Object newNode, int index, TreePath parentPath);

	/** Appends a node like newNode under parentNode (at parentPath). */
	protected abstract void addChild(Object parentNode, Object newNode, TreePath parentPath);

	protected boolean isLeaf(Object node)
	{
		return treeModel.isLeaf(node);
	}

	/** Whether the path ends at a leaf or, when includeDescendants, has a leaf below it. */
	protected boolean hasObjectsAtPath(TreePath path, boolean includeDescendants)
	{
		Object node = path.getLastPathComponent();
		if (isLeaf(node))
			return true;
		if (includeDescendants)
		{
			for (int i = 0; i < treeModel.getChildCount(node); i++)
				if (hasObjectsAtPath(path.pathByAddingChild(treeModel.getChild(node, i)), true))
					return true;
		}
		return false;
	}

	/** The leaf paths at or below the given paths, each once. */
	protected TreePath[] getUniqueLeafsPathsAtPaths(TreePath[] paths)
	{
		Vector leaves = new Vector();
		for (int i = 0; i < paths.length; i++)
			addLeafPaths(paths[i], leaves);
		TreePath[] result = new TreePath[leaves.size()];
		leaves.copyInto(result);
		return result;
	}

	boolean canTakeSelected()
	{
		TreePath[] paths = tree.getSelectionPaths();
		for (int i = 0; paths != null && i < paths.length; i++)
			if (hasObjectsAtPath(paths[i], true))
				return true;
		return false;
	}

	boolean canTakeAll()
	{
		return hasObjectsAtPath(new TreePath(treeModel.getRoot()), true);
	}

	Vector takeAllItems()
	{
		tree.setSelectionPaths(getUniqueLeafsPathsAtPaths(new TreePath[] {new TreePath(treeModel.getRoot())}));
		return removeSelectedItems();
	}

	private TreePath[] getSelectedLeafPaths()
	{
		TreePath[] paths = tree.getSelectionPaths();
		return paths == null ? new TreePath[0] : getUniqueLeafsPathsAtPaths(paths);
	}

	private void addLeafPaths(TreePath path, Vector leaves)
	{
		Object node = path.getLastPathComponent();
		if (isLeaf(node))
		{
			if (!leaves.contains(path))
				leaves.addElement(path);
			return;
		}
		for (int i = 0; i < treeModel.getChildCount(node); i++)
			addLeafPaths(path.pathByAddingChild(treeModel.getChild(node, i)), leaves);
	}

	private Object findChild(Object parent, String text)
	{
		for (int i = 0; i < treeModel.getChildCount(parent); i++)
			if (treeModel.getChild(parent, i).toString().equals(text))
				return treeModel.getChild(parent, i);
		return null;
	}

	private void removeLeaf(TreePath path)
	{
		DefaultTreeModel model = (DefaultTreeModel) treeModel;
		model.removeNodeFromParent((MutableTreeNode) path.getLastPathComponent());
		for (TreePath parent = path.getParentPath(); parent.getPathCount() > 1 && parent.getPathCount() - 1 >= keepParentsLevel
				&& model.getChildCount(parent.getLastPathComponent()) == 0; parent = parent.getParentPath())
			model.removeNodeFromParent((MutableTreeNode) parent.getLastPathComponent());
	}
}
