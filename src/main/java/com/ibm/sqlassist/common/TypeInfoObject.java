package com.ibm.sqlassist.common;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

/**
 * The data types of a database (from DatabaseMetaData.getTypeInfo) and the
 * rules of which java.sql.Types may be used where another is expected.
 * The rules (getSMALLINT() ... getTINYINT()) need no database: each lists
 * the types whose values may be passed as a value of that type, following
 * the SQL promotion order (SMALLINT, INTEGER, BIGINT, DECIMAL, REAL, DOUBLE;
 * CHAR, VARCHAR, LONG VARCHAR; ...).
 */
public class TypeInfoObject {

	private static final int[] SMALLINT = {Types.TINYINT, Types.SMALLINT};
	private static final int[] INTEGER = {Types.TINYINT, Types.SMALLINT, Types.INTEGER};
	private static final int[] BIGINT = {Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT};
	private static final int[] DECIMAL = {Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT, Types.DECIMAL, Types.NUMERIC};
	private static final int[] REAL = {Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT, Types.DECIMAL, Types.NUMERIC, Types.REAL};
	private static final int[] DOUBLE = {Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT, Types.DECIMAL, Types.NUMERIC, Types.REAL, Types.FLOAT, Types.DOUBLE};
	private static final int[] CHAR = {Types.CHAR};
	private static final int[] VARCHAR = {Types.CHAR, Types.VARCHAR};
	private static final int[] LONGVARCHAR = {Types.CHAR, Types.VARCHAR, Types.LONGVARCHAR};
	private static final int[] BINARY = {Types.BINARY};
	private static final int[] VARBINARY = {Types.BINARY, Types.VARBINARY};
	private static final int[] LONGVARBINARY = {Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY};
	private static final int[] DATE = {Types.DATE};
	private static final int[] TIME = {Types.TIME};
	private static final int[] TIMESTAMP = {Types.TIMESTAMP};
	private static final int[] BIT = {Types.BIT, Types.BOOLEAN};
	private static final int[] TINYINT = {Types.TINYINT};
	private static final int[] NULL = {Types.BIT, Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT, Types.FLOAT, Types.REAL,
		Types.DOUBLE, Types.NUMERIC, Types.DECIMAL, Types.CHAR, Types.VARCHAR, Types.LONGVARCHAR, Types.DATE, Types.TIME,
		Types.TIMESTAMP, Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY, Types.NULL, Types.OTHER, Types.JAVA_OBJECT,
		Types.DISTINCT, Types.STRUCT, Types.ARRAY, Types.BLOB, Types.CLOB, Types.REF, Types.DATALINK, Types.BOOLEAN,
		Types.ROWID, Types.NCHAR, Types.NVARCHAR, Types.LONGNVARCHAR, Types.NCLOB, Types.SQLXML};

	// The database's types, in getTypeInfo order
	private Vector type_Names = new Vector();
	private Vector data_Types = new Vector();

	/**
	 * Returns the assignable types of a type, null if there is no rule for it.
	 */
	private static int[] getAssignables(int javaSqlType) {
		switch (javaSqlType) {
			case Types.SMALLINT: return SMALLINT;
			case Types.INTEGER: return INTEGER;
			case Types.BIGINT: return BIGINT;
			case Types.DECIMAL: return DECIMAL;
			case Types.NUMERIC: return DECIMAL;
			case Types.REAL: return REAL;
			case Types.FLOAT: return DOUBLE;
			case Types.DOUBLE: return DOUBLE;
			case Types.CHAR: return CHAR;
			case Types.VARCHAR: return VARCHAR;
			case Types.LONGVARCHAR: return LONGVARCHAR;
			case Types.BINARY: return BINARY;
			case Types.VARBINARY: return VARBINARY;
			case Types.LONGVARBINARY: return LONGVARBINARY;
			case Types.DATE: return DATE;
			case Types.TIME: return TIME;
			case Types.TIMESTAMP: return TIMESTAMP;
			case Types.BIT: return BIT;
			case Types.BOOLEAN: return BIT;
			case Types.TINYINT: return TINYINT;
			default: return null;
		}
	}

	public int[] getBIGINT() { return BIGINT; }
	public int[] getBINARY() { return BINARY; }
	public int[] getBIT() { return BIT; }
	public int[] getCHAR() { return CHAR; }
	public int[] getDATE() { return DATE; }
	public int[] getDECIMAL() { return DECIMAL; }
	public int[] getDOUBLE() { return DOUBLE; }
	public int[] getFLOAT() { return DOUBLE; }
	public int[] getINTEGER() { return INTEGER; }
	public int[] getLONGVARBINARY() { return LONGVARBINARY; }
	public int[] getLONGVARCHAR() { return LONGVARCHAR; }
	public int[] getNULL() { return NULL; }
	public int[] getNUMERIC() { return DECIMAL; }
	public int[] getREAL() { return REAL; }
	public int[] getSMALLINT() { return SMALLINT; }
	public int[] getTIME() { return TIME; }
	public int[] getTIMESTAMP() { return TIMESTAMP; }
	public int[] getTINYINT() { return TINYINT; }
	public int[] getVARBINARY() { return VARBINARY; }
	public int[] getVARCHAR() { return VARCHAR; }

	/**
	 * Returns the java.sql.Types code of a database type, Types.OTHER if unknown.
	 */
	public int getData_Type(String typeName) {
		int index = type_Names.indexOf(typeName);
		if (index < 0) {
			return Types.OTHER;
		}
		return ((Integer)data_Types.elementAt(index)).intValue();
	}

	/**
	 * Returns the names of the database types a value of the given type may
	 * be converted to (the types it is assignable to), null if there is no
	 * rule for the type. For Types.OTHER all type names are returned.
	 */
	public String[] getMappedTypes(int javaSqlType) {
		Vector names = new Vector();
		for (int i = 0; i < type_Names.size(); i++) {
			int[] assignables = getAssignables(((Integer)data_Types.elementAt(i)).intValue());
			boolean mapped = javaSqlType == Types.OTHER;
			for (int j = 0; assignables != null && j < assignables.length && !mapped; j++) {
				mapped = assignables[j] == javaSqlType;
			}
			if (mapped) {
				names.addElement(type_Names.elementAt(i));
			}
		}
		if (names.size() == 0 && javaSqlType != Types.OTHER) {
			return null;
		}
		String[] result = new String[names.size()];
		names.copyInto(result);
		return result;
	}

	/**
	 * Returns the name of the first (best matching) database type of the
	 * given java.sql.Types code, null if the database has none. The String
	 * is the element of getType_Names() itself.
	 */
	public String getType_Name(int javaSqlType) {
		int index = data_Types.indexOf(Integer.valueOf(javaSqlType));
		if (index < 0) {
			return null;
		}
		return (String)type_Names.elementAt(index);
	}

	/**
	 * @param javaSqlType the decimal text of a java.sql.Types code
	 */
	public String getType_Name(String javaSqlType) {
		return getType_Name(Integer.parseInt(javaSqlType));
	}

	/**
	 * Returns the names (String) of the database types; the Vector itself, not a copy.
	 */
	public Vector getType_Names() {
		return type_Names;
	}

	/**
	 * Reads the types from a DatabaseMetaData.getTypeInfo() result and closes it.
	 */
	public void process(ResultSet typeInfo) throws SQLException {
		while (typeInfo.next()) {
			type_Names.addElement(typeInfo.getString("TYPE_NAME"));
			data_Types.addElement(Integer.valueOf(typeInfo.getInt("DATA_TYPE")));
		}
		typeInfo.close();
	}
}
