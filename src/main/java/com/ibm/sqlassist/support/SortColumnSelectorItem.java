package com.ibm.sqlassist.support;

import javax.swing.ImageIcon;

/**
 * An ORDER BY entry: a column with a sort direction (the localized text of
 * OrderDirectionAscending or OrderDirectionDescending). Neither the direction
 * nor the AS name counts for equality, so a sorted result column stays sorted
 * when it is renamed.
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

	public boolean equals(Object object) {
		return object instanceof SortColumnSelectorItem && isCalculatedColumn() == ((SortColumnSelectorItem)object).isCalculatedColumn()
			&& getColumnExpression().equals(((SortColumnSelectorItem)object).getColumnExpression());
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
