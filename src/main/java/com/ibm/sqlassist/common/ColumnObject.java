package com.ibm.sqlassist.common;

import java.sql.Types;

/**
 * One column: a column of a table (from DatabaseMetaData.getColumns, see
 * TableObject.retrieveColumns), a SELECT output column (name = qualified
 * column or expression, outputName = AS name) or a host variable.
 */
public class ColumnObject {

	private String name;
	private String outputName = "";
	private boolean isCalculatedColumn = false;
	private int data_Type;
	private int genericData_Type;
	private String type_Name = "";
	private int size;
	private int decimal_digits;
	private String defaultValue = "";
	private boolean isRequired = false;
	private TableObject tableObject;

	/**
	 * Creates a column of unknown type (-1).
	 */
	public ColumnObject(String name) {
		this(name, -1);
	}

	/**
	 * @param name the column name (may be a qualified name or an expression)
	 * @param data_Type the java.sql.Types code, -1 if unknown
	 */
	public ColumnObject(String name, int data_Type) {
		this.name = name;
		setData_Type(data_Type);
	}

	public int getData_Type() {
		return data_Type;
	}

	public int getDecimal_digits() {
		return decimal_digits;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Returns the type family of the column: Types.CHAR, BINARY, INTEGER,
	 * NUMERIC, DATE, TIME, TIMESTAMP or OTHER.
	 */
	public int getGenericData_Type() {
		return genericData_Type;
	}

	/**
	 * Returns true if the column does not accept nulls.
	 */
	public boolean getIsRequired() {
		return isRequired;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the AS name, "" if none.
	 */
	public String getOutputName() {
		return outputName;
	}

	public int getSize() {
		return size;
	}

	public String getType_Name() {
		return type_Name;
	}

	/**
	 * Returns the type for display, e.g. VARCHAR(20) or DECIMAL(9,2).
	 */
	public String getTypeSize() {
		if ((genericData_Type == Types.CHAR || genericData_Type == Types.BINARY
				|| data_Type == Types.DECIMAL || data_Type == Types.NUMERIC)
				&& size > 0 && size < Integer.MAX_VALUE) {
			if (decimal_digits > 0) {
				return type_Name + "(" + size + "," + decimal_digits + ")";
			}
			return type_Name + "(" + size + ")";
		}
		return type_Name;
	}

	public boolean isCalculatedColumn() {
		return isCalculatedColumn;
	}

	/**
	 * Returns true if a literal value for this column must be put in quotes
	 * (every type except the numeric and boolean ones).
	 */
	public boolean quoteValue() {
		return genericData_Type != Types.INTEGER && genericData_Type != Types.NUMERIC
			&& data_Type != Types.BIT && data_Type != Types.BOOLEAN;
	}

	/**
	 * Sets the java.sql.Types code and the type family that goes with it.
	 */
	public void setData_Type(int data_Type) {
		this.data_Type = data_Type;
		switch (data_Type) {
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR:
			case Types.NCHAR:
			case Types.NVARCHAR:
			case Types.LONGNVARCHAR:
				genericData_Type = Types.CHAR;
				break;
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
				genericData_Type = Types.BINARY;
				break;
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.INTEGER:
			case Types.BIGINT:
				genericData_Type = Types.INTEGER;
				break;
			case Types.DECIMAL:
			case Types.NUMERIC:
			case Types.REAL:
			case Types.FLOAT:
			case Types.DOUBLE:
				genericData_Type = Types.NUMERIC;
				break;
			case Types.DATE:
				genericData_Type = Types.DATE;
				break;
			case Types.TIME:
			case Types.TIME_WITH_TIMEZONE:
				genericData_Type = Types.TIME;
				break;
			case Types.TIMESTAMP:
			case Types.TIMESTAMP_WITH_TIMEZONE:
				genericData_Type = Types.TIMESTAMP;
				break;
			default:
				genericData_Type = Types.OTHER;
		}
	}

	public void setDecimal_digits(int decimal_digits) {
		this.decimal_digits = decimal_digits;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setGenericData_Type(int genericData_Type) {
		this.genericData_Type = genericData_Type;
	}

	public void setIsCalculatedColumn(boolean isCalculatedColumn) {
		this.isCalculatedColumn = isCalculatedColumn;
	}

	public void setIsRequired(boolean isRequired) {
		this.isRequired = isRequired;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOutputName(String outputName) {
		this.outputName = outputName;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * Sets the table the column belongs to (null for output columns and variables).
	 */
	public void setTableObject(TableObject tableObject) {
		this.tableObject = tableObject;
	}

	public void setType_Name(String type_Name) {
		this.type_Name = type_Name;
	}
}
