package com.ibm.sqlassist.support;

/**
 * The value of the name cell of the sort selector's selected table.
 */
public class SortColumnNSelectorNameColumn {

	private String name;
	private boolean isResultColumnItem;

	/**
	 * @param isResultColumnItem true if name is a result column's AS name or expression
	 */
	public SortColumnNSelectorNameColumn(String name, boolean isResultColumnItem) {
		this.name = name;
		this.isResultColumnItem = isResultColumnItem;
	}

	public String getName() {
		return name;
	}

	public boolean isResultColumnItem() {
		return isResultColumnItem;
	}

	public String toString() {
		return name;
	}
}
