package com.ibm.sqlassist.support;

import javax.swing.ImageIcon;

/**
 * One column in a column selector: a column of a table, or a calculated
 * column (an expression). Items are equal when they have the same column
 * expression and are both table columns or both calculated columns; the
 * type, the AS name and the sort direction of subclasses do not count.
 */
public class ColumnSelectorItem extends DefaultSelectorItem {

	private static ImageIcon tableIcon;
	private static ImageIcon columnIcon;

	private String tableName;
	private String name;
	private String columnExpression;
	private boolean isCalculatedColumn;
	private Integer type;

	/**
	 * Creates a calculated column.
	 *
	 * @param expression the SQL expression of the column
	 */
	public ColumnSelectorItem(String expression) {
		this.tableName = "";
		this.name = expression;
		this.columnExpression = expression;
		this.isCalculatedColumn = true;
	}

	/**
	 * Creates a table column.
	 *
	 * @param tableName schema.table, table or alias name ("" if unknown)
	 * @param columnName the column name
	 */
	public ColumnSelectorItem(String tableName, String columnName) {
		this.tableName = tableName;
		this.name = columnName;
		if (tableName.length() == 0) {
			this.columnExpression = columnName;
		} else {
			this.columnExpression = tableName + "." + columnName;
		}
	}

	public boolean equals(Object object) {
		if (!(object instanceof ColumnSelectorItem)) {
			return false;
		}
		ColumnSelectorItem item = (ColumnSelectorItem)object;
		return isCalculatedColumn == item.isCalculatedColumn && columnExpression.equals(item.columnExpression);
	}

	public int hashCode() {
		return columnExpression.hashCode();
	}

	/**
	 * Returns table.column for a table column, the expression for a calculated column.
	 */
	public String getColumnExpression() {
		return columnExpression;
	}

	public static ImageIcon getColumnIcon() {
		return columnIcon;
	}

	/**
	 * Returns the column name (the expression for a calculated column).
	 */
	public String getName() {
		return name;
	}

	public String getTableName() {
		return tableName;
	}

	public static ImageIcon getTableIcon() {
		return tableIcon;
	}

	/**
	 * Returns the java.sql.Types code of the column, null if unknown.
	 */
	public Integer getType() {
		return type;
	}

	public boolean isCalculatedColumn() {
		return isCalculatedColumn;
	}

	public static void setColumnIcon(ImageIcon icon) {
		columnIcon = icon;
	}

	/**
	 * Sets the expression of a calculated column.
	 */
	public void setColumnExpression(String expression) {
		columnExpression = expression;
		if (isCalculatedColumn) {
			name = expression;
		}
	}

	public static void setTableIcon(ImageIcon icon) {
		tableIcon = icon;
	}

	/**
	 * @param type the java.sql.Types code of the column
	 */
	public void setType(int type) {
		this.type = Integer.valueOf(type);
	}

	/**
	 * Returns the column expression.
	 */
	public String toString() {
		return columnExpression;
	}
}
