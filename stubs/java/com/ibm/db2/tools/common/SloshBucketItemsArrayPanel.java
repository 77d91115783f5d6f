/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a slosh bucket whose items are handed over in arrays. */
package com.ibm.db2.tools.common;

import java.util.Arrays;
import java.util.Vector;

public abstract class SloshBucketItemsArrayPanel extends SloshBucketItemsPanel
{
	protected SloshBucketItemsArrayPanel(String title)
	{
		super(title);
	}

	public abstract Object[] getAllItems();

	public abstract Object[] getSelectedItems();

	/**
	 * Appends items.
	 * @param loading true when filling the bucket; false when the user moved or added
	 *        the items, which selects them
	 */
	public abstract void addItems(Object[] items, boolean loading);

	public abstract void removeItems(Object[] items);

	public abstract void removeAllItems();

	public boolean hasItems()
	{
		return getAllItems().length > 0;
	}

	public void clear()
	{
		removeAllItems();
	}

	boolean canTakeSelected()
	{
		return getSelectedItems().length > 0;
	}

	boolean canTakeAll()
	{
		return hasItems();
	}

	Vector takeSelectedItems()
	{
		Object[] items = getSelectedItems();
		removeItems(items);
		return new Vector(Arrays.asList(items));
	}

	Vector takeAllItems()
	{
		Object[] items = getAllItems();
		removeAllItems();
		return new Vector(Arrays.asList(items));
	}

	Vector putItems(Vector items)
	{
		addItems(items.toArray(), false);
		return new Vector();
	}
}
