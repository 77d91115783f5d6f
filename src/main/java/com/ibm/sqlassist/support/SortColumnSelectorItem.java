package com.ibm.sqlassist.support;

import javax.swing.ImageIcon;

/**
 * An ORDER BY entry: a column with a sort direction (the localized text of
 * OrderDirectionAscending or OrderDirectionDescending). The direction does
 * not count for equality.
 */
public class SortColumnSelectorItem extends ColumnSelectorEditorItem {

	private static ImageIcon sortAscendingIcon;
	private static ImageIcon sortDescendingIcon;

	private String sortDirection;

	/**
	 * Creates a calculated column.
	 */
	public SortColumnSelectorItem(String sortDirection, String expression) {
		super(expression);
		this.sortDirection = sortDirection;
	}

	/**
	 * Creates a table column.
	 */
	public SortColumnSelectorItem(String sortDirection, String tableName, String columnName) {
		super(tableName, columnName);
		this.sortDirection = sortDirection;
	}

	public static ImageIcon getSortAscendingIcon() {
		return sortAscendingIcon;
	}

	public static ImageIcon getSortDescendingIcon() {
		return sortDescendingIcon;
	}

	public String getSortDirection() {
		return sortDirection;
	}

	public static void setSortAscendingIcon(ImageIcon icon) {
		sortAscendingIcon = icon;
	}

	public static void setSortDescendingIcon(ImageIcon icon) {
		sortDescendingIcon = icon;
	}

	public void setSortDirection(String sortDirection) {
		this.sortDirection = sortDirection;
	}
}
