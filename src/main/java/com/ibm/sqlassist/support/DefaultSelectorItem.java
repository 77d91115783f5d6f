package com.ibm.sqlassist.support;

import java.util.Arrays;

/**
 * The base selector item: a row of values. Items are equal when their
 * values are equal; subclasses compare their own values.
 */
public class DefaultSelectorItem implements SelectorItem, Cloneable {

	private Object[] values;

	public DefaultSelectorItem() {
		this(new Object[0], false);
	}

	/**
	 * @param values the slosh row of the item
	 * @param isSelectedSide true if the row comes from the selected (right) side;
	 *        the item is the same on both sides
	 */
	public DefaultSelectorItem(Object[] values, boolean isSelectedSide) {
		this.values = values;
	}

	/**
	 * Returns a copy of the same class.
	 */
	public Object clone() {
		try {
			return super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public boolean equals(Object object) {
		return object != null && object.getClass() == getClass()
			&& Arrays.equals(values, ((DefaultSelectorItem)object).values);
	}

	public int hashCode() {
		return Arrays.hashCode(values);
	}

	public Object[] toStringArray() {
		return values;
	}
}
