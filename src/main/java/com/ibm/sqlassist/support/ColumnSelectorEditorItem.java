package com.ibm.sqlassist.support;

/**
 * A selected output column with an editable AS name. The AS name is never
 * null: it starts as the column name for a table column, "" for a calculated one.
 * Unlike the column, the AS name counts for equality: a renamed list differs
 * from the old one, so the selectors' property change is fired.
 */
public class ColumnSelectorEditorItem extends ColumnSelectorItem {

	private String asName;

	/**
	 * Creates a calculated column.
	 */
	public ColumnSelectorEditorItem(String expression) {
		super(expression);
		asName = "";
	}

	/**
	 * Creates a table column.
	 */
	public ColumnSelectorEditorItem(String tableName, String columnName) {
		super(tableName, columnName);
		asName = columnName;
	}

	public String getAsName() {
		return asName;
	}

	public boolean equals(Object object) {
		return object instanceof ColumnSelectorEditorItem && super.equals(object)
			&& asName.equals(((ColumnSelectorEditorItem)object).asName);
	}

	public void setAsName(String asName) {
		this.asName = asName;
	}
}
