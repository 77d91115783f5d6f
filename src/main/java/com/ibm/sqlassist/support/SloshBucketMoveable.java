package com.ibm.sqlassist.support;

import com.ibm.db2.tools.common.SloshBucketMoveableInterface;

import java.util.Vector;

/**
 * Keeps the given selected items (the calculated columns) from being moved
 * out of the selected bucket.
 */
public class SloshBucketMoveable implements SloshBucketMoveableInterface {

	private Vector nonSloshableItems;

	/**
	 * @param nonSloshableItems the selector items that must stay
	 */
	public SloshBucketMoveable(Vector nonSloshableItems) {
		this.nonSloshableItems = nonSloshableItems;
	}

	public boolean isMoveable(Object item) {
		return !nonSloshableItems.contains(item);
	}
}
