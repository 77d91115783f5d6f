package com.ibm.sqlassist.common;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * One table or view of the connected database, with its columns (loaded on
 * request) and an optional correlation ID (alias), so that a table can be
 * selected more than once (see clone()).
 * <p>
 * Schema and table names are kept quoted where the database needs it
 * (DatabaseObject.quoteIdentifier), as they go into the SQL text; the
 * column names likewise.
 */
public class TableObject implements Cloneable {

	private DatabaseObject database;
	private String schema;
	private String name;
	private String correlationID = "";
	private Vector columns = new Vector();

	/**
	 * Creates a table from the current row of DatabaseMetaData.getTables().
	 *
	 * @param database the database the table belongs to
	 * @param resultSet the getTables() result, on the row of the table
	 * @param schemaName the schema pattern the tables were retrieved with;
	 *        the row's own TABLE_SCHEM is used
	 */
	public TableObject(DatabaseObject database, ResultSet resultSet, String schemaName) throws SQLException {
		this.database = database;
		String tableSchema = resultSet.getString("TABLE_SCHEM");
		schema = tableSchema == null ? "" : database.quoteIdentifier(tableSchema);
		name = database.quoteIdentifier(resultSet.getString("TABLE_NAME"));
	}

	/**
	 * Returns a copy of this table with its own column list, to be given
	 * its own correlation ID.
	 */
	public Object clone() {
		try {
			TableObject copy = (TableObject)super.clone();
			copy.columns = (Vector)columns.clone();
			return copy;
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/**
	 * Returns the column with the given name, null if there is none.
	 * The name may be given quoted or not.
	 */
	public ColumnObject getColumn(String columnName) {
		String quotedName = database.quoteIdentifier(columnName);
		for (int i = 0; i < columns.size(); i++) {
			ColumnObject column = (ColumnObject)columns.elementAt(i);
			if (column.getName().equals(quotedName)) {
				return column;
			}
		}
		return null;
	}

	/**
	 * Returns the columns (ColumnObject); empty until retrieveColumns() has run.
	 */
	public Vector getColumns() {
		return columns;
	}

	/**
	 * Returns the correlation ID, "" if there is none.
	 */
	public String getCorrelationID() {
		return correlationID;
	}

	public boolean getHasCorrelationID() {
		return correlationID != null && correlationID.length() > 0;
	}

	/**
	 * Returns true: every TableObject is read from the database.
	 */
	public boolean getLive() {
		return true;
	}

	/**
	 * Returns the name the table is referred to by in the statement:
	 * the correlation ID if it has one, else schema.table.
	 */
	public String getName() {
		return getName(true);
	}

	/**
	 * @param useCorrelation true: as getName(); false: always schema.table
	 */
	public String getName(boolean useCorrelation) {
		if (useCorrelation && getHasCorrelationID()) {
			return correlationID;
		}
		if (schema.length() == 0) {
			return name;
		}
		return schema + "." + name;
	}

	/**
	 * Returns the schema name, "" if the database has none.
	 */
	public String getSchema() {
		return schema;
	}

	/**
	 * @param useCorrelation true: the correlation ID if there is one;
	 *        false: always the table name (without schema)
	 */
	public String getSimpleName(boolean useCorrelation) {
		if (useCorrelation && getHasCorrelationID()) {
			return correlationID;
		}
		return name;
	}

	/**
	 * Reads the columns of this table with DatabaseMetaData.getColumns().
	 */
	public void retrieveColumns() throws SQLException {
		DatabaseMetaData metadata = database.getConnection().getMetaData();
		String escape = metadata.getSearchStringEscape();
		ResultSet result = metadata.getColumns(null,
			schema.length() == 0 ? null : toPattern(database.unQuote(schema), escape),
			toPattern(database.unQuote(name), escape), "%");

		Vector newColumns = new Vector();
		while (result.next()) {
			ColumnObject column = new ColumnObject(database.quoteIdentifier(result.getString("COLUMN_NAME")), result.getInt("DATA_TYPE"));
			column.setType_Name(result.getString("TYPE_NAME"));
			column.setSize(result.getInt("COLUMN_SIZE"));
			column.setDecimal_digits(result.getInt("DECIMAL_DIGITS"));
			column.setIsRequired(result.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls);
			column.setTableObject(this);
			newColumns.addElement(column);
		}
		result.close();
		columns = newColumns;
	}

	/**
	 * @param correlationID the alias, "" for none
	 */
	public void setCorrelationID(String correlationID) {
		this.correlationID = correlationID;
	}

	/**
	 * Escapes the pattern characters of a name for a metadata search.
	 */
	private static String toPattern(String name, String escape) {
		if (escape == null || escape.length() == 0) {
			return name;
		}
		StringBuffer pattern = new StringBuffer(name.length() + 4);
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == '_' || c == '%' || c == escape.charAt(0)) {
				pattern.append(escape);
			}
			pattern.append(c);
		}
		return pattern.toString();
	}
}
