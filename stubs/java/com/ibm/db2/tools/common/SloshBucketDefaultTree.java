/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * the default tree bucket over a DefaultTreeModel of DefaultMutableTreeNodes. */
package com.ibm.db2.tools.common;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

/** By default an item is the user object of a leaf directly under the root. */
public class SloshBucketDefaultTree extends SloshBucketAbstractTree
{
	public SloshBucketDefaultTree(String title)
	{
		super(title);
	}

	protected Object getExternalData(Object treePath)
	{
		return ((DefaultMutableTreeNode) ((TreePath) treePath).getLastPathComponent()).getUserObject();
	}

	protected Object getInternalData(Object treePath)
	{
		return getExternalData(treePath);
	}

	protected Object getFromInternalData(Object item)
	{
		return new TreePath(new Object[] {treeModel.getRoot(), new DefaultMutableTreeNode(item, false)});
	}

	protected void insertChildAt(Object parentNode, Object newNode, int index, TreePath parentPath)
	{
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) newNode;
		((DefaultTreeModel) treeModel).insertNodeInto(new DefaultMutableTreeNode(node.getUserObject(), node.getAllowsChildren()),
				(MutableTreeNode) parentNode, index);
	}

	protected void addChild(Object parentNode, Object newNode, TreePath parentPath)
	{
		insertChildAt(parentNode, newNode, treeModel.getChildCount(parentNode), parentPath);
	}
}
