/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a slosh bucket whose items (the caller's model objects) are handed over in Vectors. */
package com.ibm.db2.tools.common;

import java.util.Vector;

public abstract class SloshBucketItemsVectorPanel extends SloshBucketItemsPanel
{
	protected SloshBucketItemsVectorPanel(String title)
	{
		super(title);
	}

	public abstract Vector getAllItems();

	public abstract Vector getSelectedItems();

	/**
	 * Adds items.
	 * @param loading true when filling the bucket; false when the user moved the items here,
	 *        which selects them
	 */
	public abstract void addItems(Vector items, boolean loading);

	/** Removes the selected items (those allowed to move) and returns them. */
	public abstract Vector removeSelectedItems();

	Vector takeSelectedItems()
	{
		return removeSelectedItems();
	}

	Vector putItems(Vector items)
	{
		addItems(items, false);
		return new Vector();
	}
}
