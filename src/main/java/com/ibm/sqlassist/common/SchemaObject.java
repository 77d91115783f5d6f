package com.ibm.sqlassist.common;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A schema of the database, and whether its tables are included in the table list.
 */
public class SchemaObject {

	private String name;
	private boolean selected;
	private boolean live;

	/**
	 * Creates an unselected schema from the current row of DatabaseMetaData.getSchemas().
	 */
	public SchemaObject(ResultSet resultSet) throws SQLException {
		this(resultSet.getString(1), false, true);
	}

	/**
	 * @param name the schema name, as the database gives it (not quoted)
	 * @param selected true if its tables are listed
	 * @param live true for a schema of the connected database (also given to schemas the user types in)
	 */
	public SchemaObject(String name, boolean selected, boolean live) {
		this.name = name;
		this.selected = selected;
		this.live = live;
	}

	public boolean getLive() {
		return live;
	}

	public String getName() {
		return name;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
