package com.ibm.sqlassist.support;

/**
 * A model item shown in a slosh-bucket selector.
 */
public interface SelectorItem {

	/**
	 * Returns the default slosh row (left or right) for this item.
	 */
	Object[] toStringArray();
}
