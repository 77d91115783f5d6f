/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * the default table bucket, whose rows may be kept from leaving by a SloshBucketMoveableInterface. */
package com.ibm.db2.tools.common;

import java.awt.Component;

/** By default an item is shown as a one-column row. */
public class SloshBucketDefaultTable extends SloshBucketAbstractTable
{
	private SloshBucketMoveableInterface moveable;

	public SloshBucketDefaultTable(String title, boolean reorderable, Component view)
	{
		super(title, reorderable, view);
	}

	/** Sets which rows may leave the bucket; null lets every row move. */
	public void setMoveableInterface(SloshBucketMoveableInterface moveable)
	{
		this.moveable = moveable;
	}

	protected Object getExternalData(Object row)
	{
		return ((Object[]) row)[0];
	}

	protected Object getFromExternalData(Object item)
	{
		return new Object[] {item};
	}

	protected Object getInternalData(Object row)
	{
		return getExternalData(row);
	}

	protected Object getFromInternalData(Object item)
	{
		return getFromExternalData(item);
	}

	boolean isRowMoveable(int row)
	{
		return moveable == null || moveable.isMoveable(getInternalData(getRowArray(row)));
	}
}
