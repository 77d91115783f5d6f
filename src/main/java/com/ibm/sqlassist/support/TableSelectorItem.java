package com.ibm.sqlassist.support;

import javax.swing.ImageIcon;

/**
 * One table in a table selector, with an optional alias (correlation name).
 * The names are kept as the database object gives them (quoted if needed).
 */
public class TableSelectorItem extends DefaultSelectorItem {

	/** Row height that shows a schema icon in full. */
	public static final int SCHEMA_ICON_VISIBLE_HEIGHT = 18;

	private static ImageIcon schemaIcon;
	private static ImageIcon tableIcon;

	private String schemaName;
	private String name;
	private String aliasName;

	public TableSelectorItem(String schemaName, String name) {
		this(schemaName, name, "");
	}

	/**
	 * @param aliasName the alias, "" for none
	 */
	public TableSelectorItem(String schemaName, String name, String aliasName) {
		this.schemaName = schemaName;
		this.name = name;
		this.aliasName = aliasName;
	}

	public TableSelectorItem copy() {
		return (TableSelectorItem)clone();
	}

	/**
	 * Items are equal when schema, table and alias are equal.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof TableSelectorItem)) {
			return false;
		}
		TableSelectorItem item = (TableSelectorItem)object;
		return schemaName.equals(item.schemaName) && name.equals(item.name) && aliasName.equals(item.aliasName);
	}

	public int hashCode() {
		return getFullName().hashCode() ^ aliasName.hashCode();
	}

	/**
	 * Returns the alias, "" if there is none.
	 */
	public String getAliasName() {
		return aliasName;
	}

	/**
	 * Returns schema.table (or only the table when there is no schema).
	 */
	public String getFullName() {
		if (schemaName.length() == 0) {
			return name;
		}
		return schemaName + "." + name;
	}

	/**
	 * Returns the table name without schema.
	 */
	public String getName() {
		return name;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public static ImageIcon getSchemaIcon() {
		return schemaIcon;
	}

	public static ImageIcon getTableIcon() {
		return tableIcon;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public static void setSchemaIcon(ImageIcon icon) {
		schemaIcon = icon;
	}

	public static void setTableIcon(ImageIcon icon) {
		tableIcon = icon;
	}

	/**
	 * Returns the full name (the text shown for the item).
	 */
	public String toString() {
		return getFullName();
	}
}
