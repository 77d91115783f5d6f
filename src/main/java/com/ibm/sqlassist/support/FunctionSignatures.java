/*
 * Holds the DB2 built-in SQL function names in one array per expression-builder category, plus one
 * signatures table whose rows give a function name, its result type and its parameter types. The
 * category getters return the shared static arrays themselves rather than copies, so a caller that
 * writes into one changes it for every later caller. getParameterFormats scans the signatures
 * table for rows whose first entry equals the requested name and returns them with that name
 * stripped off, in table order. Every name in the category arrays has at least one signatures row
 * except FormatDate, for which getParameterFormats returns null.
 */
package com.ibm.sqlassist.support;

import java.util.Vector;

/**
 * The built-in SQL functions of DB2 Universal Database, listed by the function
 * categories of the expression builder, and the formats of their parameters.
 */
public class FunctionSignatures
{
	/**
	 * Each name here has rows in signatures, e.g. CHAR has eleven formats, from a VARCHAR with an
	 * optional INTEGER length to single DATE, TIME or TIMESTAMP arguments.
	 */
	private static final String[] conversionFunctions = { "BIGINT", "BLOB", "CHAR", "CLOB", "DECIMAL", "DIGITS", "DOUBLE",
		"FLOAT", "HEX", "INTEGER", "LONG_VARCHAR", "REAL", "SMALLINT", "VARCHAR" };
	/**
	 * TIMESTAMPDIFF is the only name here with a single format: an INTEGER result from an INTEGER
	 * and a CHAR parameter; the others take one DATE, TIME, TIMESTAMP, VARCHAR or DECIMAL
	 * argument, except TIMESTAMP, which also has two-parameter formats.
	 */
	private static final String[] dateTimeFunctions = { "DATE", "DAY", "DAYNAME", "DAYOFWEEK", "DAYOFWEEK_ISO", "DAYOFYEAR",
		"DAYS", "HOUR", "JULIAN_DAY", "MICROSECOND", "MIDNIGHT_SECONDS", "MINUTE", "MONTH", "MONTHNAME", "QUARTER", "SECOND",
		"TIME", "TIMESTAMP", "TIMESTAMP_ISO", "TIMESTAMPDIFF", "WEEK", "WEEK_ISO", "YEAR" };
	/**
	 * Same names as dateTimeFunctions with FormatDate inserted; FormatDate has no row in
	 * signatures, so asking getParameterFormats for it yields null.
	 */
	private static final String[] dateTimeFunctionsWithFormatDate = { "DATE", "DAY", "DAYNAME", "DAYOFWEEK", "DAYOFWEEK_ISO",
		"DAYOFYEAR", "DAYS", "FormatDate", "HOUR", "JULIAN_DAY", "MICROSECOND", "MIDNIGHT_SECONDS", "MINUTE", "MONTH",
		"MONTHNAME", "QUARTER", "SECOND", "TIME", "TIMESTAMP", "TIMESTAMP_ISO", "TIMESTAMPDIFF", "WEEK", "WEEK_ISO", "YEAR" };
	/**
	 * GENERATE_UNIQUE and SQLCACHE_SNAPSHOT have rows holding only a result type, so their formats
	 * have no parameter entries; NODENUMBER and PARTITION take ANY.
	 */
	private static final String[] db2Functions = { "EVENT_MON_STATE", "GENERATE_UNIQUE", "NODENUMBER", "PARTITION",
		"RAISE_ERROR", "SQLCACHE_SNAPSHOT", "TABLE_NAME", "TABLE_SCHEMA" };
	/**
	 * Each of the three names has seven formats, one per type from INTEGER to TIMESTAMP, each
	 * taking two parameters of its result type.
	 */
	private static final String[] logicalFunctions = { "COALESCE", "NULLIF", "VALUE" };
	/**
	 * Several names such as ABS, CEILING and FLOOR have one format per numeric type; POWER, ROUND
	 * and TRUNCATE pair a value with an INTEGER or DOUBLE second parameter.
	 */
	private static final String[] mathFunctions = { "ABS", "ACOS", "ASIN", "ATAN", "ATAN2", "CEILING", "COS", "COT",
		"DEGREES", "EXP", "FLOOR", "LN", "LOG", "LOG10", "MOD", "POWER", "RADIANS", "RAND", "ROUND", "SIGN", "SIN", "SQRT",
		"TAN", "TRUNCATE" };
	/**
	 * COUNT, COUNT_BIG and GROUPING take an ANY parameter; AVG and SUM over SMALLINT return
	 * INTEGER.
	 */
	private static final String[] summaryFunctions = { "AVG", "CORRELATION", "COUNT", "COUNT_BIG", "COVARIANCE", "GROUPING",
		"MAX", "MIN", "STDDEV", "SUM", "VARIANCE" };
	/**
	 * LOCATE, SUBSTR and TRANSLATE have formats of different lengths for their optional
	 * parameters; INSERT takes the most parameters here, four.
	 */
	private static final String[] textFunctions = { "ASCII", "CHR", "CONCAT", "DIFFERENCE", "INSERT", "LCASE", "LEFT",
		"LENGTH", "LOCATE", "LTRIM", "POSSTR", "REPEAT", "REPLACE", "RIGHT", "RTRIM", "SOUNDEX", "SPACE", "SUBSTR",
		"TRANSLATE", "UCASE" };
	/**
	 * All but DLVALUE take one DATALINK and return VARCHAR; DLVALUE builds a DATALINK from one to
	 * three VARCHAR parameters.
	 */
	private static final String[] dataLinkFunctions = { "DLCOMMENT", "DLLINKTYPE", "DLURLCOMPLETE", "DLURLPATH",
		"DLURLPATHONLY", "DLURLSCHEME", "DLURLSERVER", "DLVALUE" };
	/**
	 * Each of these takes a single ANY parameter.
	 */
	private static final String[] structTypeFunctions = { "TYPE_ID", "TYPE_NAME", "TYPE_SCHEMA" };
	/**
	 * The decrypt functions and GETHINT take a VARBINARY first parameter; ENCRYPT takes one to
	 * three VARCHAR parameters and returns VARCHAR FOR BIT DATA.
	 */
	private static final String[] encryptionFunctions = { "DECRYPT_BIN", "DECRYPT_CHAR", "ENCRYPT", "GETHINT" };

	/**
	 * One row per format: function name, result type, parameter types.
	 * A parameter type is a type name of FunctionArgumentsDialog, which offers the columns
	 * of the types assignable to it; DATALINK and ANY parameters are offered every column.
	 * DOUBLE stands for any numeric argument of a function that converts it.
	 * Functions without parameters other than GENERATE_UNIQUE and SQLCACHE_SNAPSHOT
	 * are left out, as FunctionArgumentsDialog cannot complete them.
	 */
	private static final String[][] signatures = {
		// conversion
		{ "BIGINT", "BIGINT", "DOUBLE" }, { "BIGINT", "BIGINT", "VARCHAR" },
		{ "BLOB", "BLOB", "VARCHAR" }, { "BLOB", "BLOB", "VARCHAR", "INTEGER" },
		{ "CHAR", "CHAR", "VARCHAR" }, { "CHAR", "CHAR", "VARCHAR", "INTEGER" }, { "CHAR", "CHAR", "SMALLINT" }, { "CHAR", "CHAR", "INTEGER" },
		{ "CHAR", "CHAR", "BIGINT" }, { "CHAR", "CHAR", "DECIMAL" }, { "CHAR", "CHAR", "DECIMAL", "CHAR" },
		{ "CHAR", "CHAR", "DOUBLE" }, { "CHAR", "CHAR", "DATE" }, { "CHAR", "CHAR", "TIME" }, { "CHAR", "CHAR", "TIMESTAMP" },
		{ "CLOB", "CLOB", "VARCHAR" }, { "CLOB", "CLOB", "VARCHAR", "INTEGER" },
		{ "DECIMAL", "DECIMAL", "DOUBLE" }, { "DECIMAL", "DECIMAL", "DOUBLE", "INTEGER" },
		{ "DECIMAL", "DECIMAL", "DOUBLE", "INTEGER", "INTEGER" }, { "DECIMAL", "DECIMAL", "VARCHAR" },
		{ "DECIMAL", "DECIMAL", "VARCHAR", "INTEGER" }, { "DECIMAL", "DECIMAL", "VARCHAR", "INTEGER", "INTEGER" },
		{ "DECIMAL", "DECIMAL", "VARCHAR", "INTEGER", "INTEGER", "CHAR" },
		{ "DIGITS", "CHAR", "SMALLINT" }, { "DIGITS", "CHAR", "INTEGER" }, { "DIGITS", "CHAR", "BIGINT" },
		{ "DIGITS", "CHAR", "DECIMAL" },
		{ "DOUBLE", "DOUBLE", "DOUBLE" }, { "DOUBLE", "DOUBLE", "VARCHAR" },
		{ "FLOAT", "DOUBLE", "DOUBLE" }, { "FLOAT", "DOUBLE", "VARCHAR" },
		{ "HEX", "VARCHAR", "ANY" },
		{ "INTEGER", "INTEGER", "DOUBLE" }, { "INTEGER", "INTEGER", "VARCHAR" },
		{ "LONG_VARCHAR", "LONG VARCHAR", "VARCHAR" },
		{ "REAL", "REAL", "DOUBLE" },
		{ "SMALLINT", "SMALLINT", "DOUBLE" }, { "SMALLINT", "SMALLINT", "VARCHAR" },
		{ "VARCHAR", "VARCHAR", "VARCHAR" }, { "VARCHAR", "VARCHAR", "VARCHAR", "INTEGER" },
		{ "VARCHAR", "VARCHAR", "DATE" }, { "VARCHAR", "VARCHAR", "TIME" }, { "VARCHAR", "VARCHAR", "TIMESTAMP" },
		// date and time
		{ "DATE", "DATE", "DATE" }, { "DATE", "DATE", "TIMESTAMP" }, { "DATE", "DATE", "VARCHAR" }, { "DATE", "DATE", "INTEGER" },
		{ "DAY", "INTEGER", "DATE" }, { "DAY", "INTEGER", "TIMESTAMP" }, { "DAY", "INTEGER", "DECIMAL" },
		{ "DAYNAME", "VARCHAR", "DATE" }, { "DAYNAME", "VARCHAR", "TIMESTAMP" }, { "DAYNAME", "VARCHAR", "VARCHAR" },
		{ "DAYOFWEEK", "INTEGER", "DATE" }, { "DAYOFWEEK", "INTEGER", "TIMESTAMP" }, { "DAYOFWEEK", "INTEGER", "VARCHAR" },
		{ "DAYOFWEEK_ISO", "INTEGER", "DATE" }, { "DAYOFWEEK_ISO", "INTEGER", "TIMESTAMP" },
		{ "DAYOFWEEK_ISO", "INTEGER", "VARCHAR" },
		{ "DAYOFYEAR", "INTEGER", "DATE" }, { "DAYOFYEAR", "INTEGER", "TIMESTAMP" }, { "DAYOFYEAR", "INTEGER", "VARCHAR" },
		{ "DAYS", "INTEGER", "DATE" }, { "DAYS", "INTEGER", "TIMESTAMP" }, { "DAYS", "INTEGER", "VARCHAR" },
		{ "HOUR", "INTEGER", "TIME" }, { "HOUR", "INTEGER", "TIMESTAMP" }, { "HOUR", "INTEGER", "DECIMAL" },
		{ "JULIAN_DAY", "INTEGER", "DATE" }, { "JULIAN_DAY", "INTEGER", "TIMESTAMP" }, { "JULIAN_DAY", "INTEGER", "VARCHAR" },
		{ "MICROSECOND", "INTEGER", "TIMESTAMP" }, { "MICROSECOND", "INTEGER", "DECIMAL" },
		{ "MIDNIGHT_SECONDS", "INTEGER", "TIME" }, { "MIDNIGHT_SECONDS", "INTEGER", "TIMESTAMP" },
		{ "MIDNIGHT_SECONDS", "INTEGER", "VARCHAR" },
		{ "MINUTE", "INTEGER", "TIME" }, { "MINUTE", "INTEGER", "TIMESTAMP" }, { "MINUTE", "INTEGER", "DECIMAL" },
		{ "MONTH", "INTEGER", "DATE" }, { "MONTH", "INTEGER", "TIMESTAMP" }, { "MONTH", "INTEGER", "DECIMAL" },
		{ "MONTHNAME", "VARCHAR", "DATE" }, { "MONTHNAME", "VARCHAR", "TIMESTAMP" }, { "MONTHNAME", "VARCHAR", "VARCHAR" },
		{ "QUARTER", "INTEGER", "DATE" }, { "QUARTER", "INTEGER", "TIMESTAMP" }, { "QUARTER", "INTEGER", "VARCHAR" },
		{ "SECOND", "INTEGER", "TIME" }, { "SECOND", "INTEGER", "TIMESTAMP" }, { "SECOND", "INTEGER", "DECIMAL" },
		{ "TIME", "TIME", "TIME" }, { "TIME", "TIME", "TIMESTAMP" }, { "TIME", "TIME", "VARCHAR" },
		{ "TIMESTAMP", "TIMESTAMP", "TIMESTAMP" }, { "TIMESTAMP", "TIMESTAMP", "VARCHAR" },
		{ "TIMESTAMP", "TIMESTAMP", "DATE", "TIME" }, { "TIMESTAMP", "TIMESTAMP", "VARCHAR", "VARCHAR" },
		{ "TIMESTAMP_ISO", "TIMESTAMP", "DATE" }, { "TIMESTAMP_ISO", "TIMESTAMP", "TIME" },
		{ "TIMESTAMP_ISO", "TIMESTAMP", "TIMESTAMP" }, { "TIMESTAMP_ISO", "TIMESTAMP", "VARCHAR" },
		{ "TIMESTAMPDIFF", "INTEGER", "INTEGER", "CHAR" },
		{ "WEEK", "INTEGER", "DATE" }, { "WEEK", "INTEGER", "TIMESTAMP" }, { "WEEK", "INTEGER", "VARCHAR" },
		{ "WEEK_ISO", "INTEGER", "DATE" }, { "WEEK_ISO", "INTEGER", "TIMESTAMP" }, { "WEEK_ISO", "INTEGER", "VARCHAR" },
		{ "YEAR", "INTEGER", "DATE" }, { "YEAR", "INTEGER", "TIMESTAMP" }, { "YEAR", "INTEGER", "DECIMAL" },
		// DB2
		{ "EVENT_MON_STATE", "INTEGER", "VARCHAR" },
		{ "GENERATE_UNIQUE", "CHAR FOR BIT DATA" },
		{ "NODENUMBER", "INTEGER", "ANY" },
		{ "PARTITION", "INTEGER", "ANY" },
		{ "RAISE_ERROR", "ANY", "CHAR", "VARCHAR" },
		{ "SQLCACHE_SNAPSHOT", "TABLE" },
		{ "TABLE_NAME", "VARCHAR", "VARCHAR" }, { "TABLE_NAME", "VARCHAR", "VARCHAR", "VARCHAR" },
		{ "TABLE_SCHEMA", "VARCHAR", "VARCHAR" }, { "TABLE_SCHEMA", "VARCHAR", "VARCHAR", "VARCHAR" },
		// logical
		{ "COALESCE", "INTEGER", "INTEGER", "INTEGER" }, { "COALESCE", "DECIMAL", "DECIMAL", "DECIMAL" },
		{ "COALESCE", "DOUBLE", "DOUBLE", "DOUBLE" }, { "COALESCE", "VARCHAR", "VARCHAR", "VARCHAR" },
		{ "COALESCE", "DATE", "DATE", "DATE" }, { "COALESCE", "TIME", "TIME", "TIME" },
		{ "COALESCE", "TIMESTAMP", "TIMESTAMP", "TIMESTAMP" },
		{ "NULLIF", "INTEGER", "INTEGER", "INTEGER" }, { "NULLIF", "DECIMAL", "DECIMAL", "DECIMAL" },
		{ "NULLIF", "DOUBLE", "DOUBLE", "DOUBLE" }, { "NULLIF", "VARCHAR", "VARCHAR", "VARCHAR" },
		{ "NULLIF", "DATE", "DATE", "DATE" }, { "NULLIF", "TIME", "TIME", "TIME" },
		{ "NULLIF", "TIMESTAMP", "TIMESTAMP", "TIMESTAMP" },
		{ "VALUE", "INTEGER", "INTEGER", "INTEGER" }, { "VALUE", "DECIMAL", "DECIMAL", "DECIMAL" },
		{ "VALUE", "DOUBLE", "DOUBLE", "DOUBLE" }, { "VALUE", "VARCHAR", "VARCHAR", "VARCHAR" },
		{ "VALUE", "DATE", "DATE", "DATE" }, { "VALUE", "TIME", "TIME", "TIME" },
		{ "VALUE", "TIMESTAMP", "TIMESTAMP", "TIMESTAMP" },
		// math
		{ "ABS", "SMALLINT", "SMALLINT" }, { "ABS", "INTEGER", "INTEGER" }, { "ABS", "BIGINT", "BIGINT" },
		{ "ABS", "DECIMAL", "DECIMAL" }, { "ABS", "DOUBLE", "DOUBLE" },
		{ "ACOS", "DOUBLE", "DOUBLE" }, { "ASIN", "DOUBLE", "DOUBLE" }, { "ATAN", "DOUBLE", "DOUBLE" },
		{ "ATAN2", "DOUBLE", "DOUBLE", "DOUBLE" },
		{ "CEILING", "SMALLINT", "SMALLINT" }, { "CEILING", "INTEGER", "INTEGER" }, { "CEILING", "BIGINT", "BIGINT" },
		{ "CEILING", "DOUBLE", "DOUBLE" },
		{ "COS", "DOUBLE", "DOUBLE" }, { "COT", "DOUBLE", "DOUBLE" }, { "DEGREES", "DOUBLE", "DOUBLE" },
		{ "EXP", "DOUBLE", "DOUBLE" },
		{ "FLOOR", "SMALLINT", "SMALLINT" }, { "FLOOR", "INTEGER", "INTEGER" }, { "FLOOR", "BIGINT", "BIGINT" },
		{ "FLOOR", "DOUBLE", "DOUBLE" },
		{ "LN", "DOUBLE", "DOUBLE" }, { "LOG", "DOUBLE", "DOUBLE" }, { "LOG10", "DOUBLE", "DOUBLE" },
		{ "MOD", "SMALLINT", "SMALLINT", "SMALLINT" }, { "MOD", "INTEGER", "INTEGER", "INTEGER" },
		{ "MOD", "BIGINT", "BIGINT", "BIGINT" },
		{ "POWER", "INTEGER", "INTEGER", "INTEGER" }, { "POWER", "BIGINT", "BIGINT", "BIGINT" },
		{ "POWER", "DOUBLE", "DOUBLE", "INTEGER" }, { "POWER", "DOUBLE", "DOUBLE", "DOUBLE" },
		{ "RADIANS", "DOUBLE", "DOUBLE" },
		{ "RAND", "DOUBLE", "INTEGER" },
		{ "ROUND", "INTEGER", "INTEGER", "INTEGER" }, { "ROUND", "BIGINT", "BIGINT", "INTEGER" },
		{ "ROUND", "DOUBLE", "DOUBLE", "INTEGER" },
		{ "SIGN", "SMALLINT", "SMALLINT" }, { "SIGN", "INTEGER", "INTEGER" }, { "SIGN", "BIGINT", "BIGINT" },
		{ "SIGN", "DOUBLE", "DOUBLE" },
		{ "SIN", "DOUBLE", "DOUBLE" }, { "SQRT", "DOUBLE", "DOUBLE" }, { "TAN", "DOUBLE", "DOUBLE" },
		{ "TRUNCATE", "INTEGER", "INTEGER", "INTEGER" }, { "TRUNCATE", "BIGINT", "BIGINT", "INTEGER" },
		{ "TRUNCATE", "DOUBLE", "DOUBLE", "INTEGER" },
		// summary
		{ "AVG", "INTEGER", "SMALLINT" }, { "AVG", "INTEGER", "INTEGER" }, { "AVG", "BIGINT", "BIGINT" },
		{ "AVG", "DECIMAL", "DECIMAL" }, { "AVG", "DOUBLE", "DOUBLE" },
		{ "CORRELATION", "DOUBLE", "DOUBLE", "DOUBLE" },
		{ "COUNT", "INTEGER", "ANY" },
		{ "COUNT_BIG", "DECIMAL", "ANY" },
		{ "COVARIANCE", "DOUBLE", "DOUBLE", "DOUBLE" },
		{ "GROUPING", "SMALLINT", "ANY" },
		{ "MAX", "SMALLINT", "SMALLINT" }, { "MAX", "INTEGER", "INTEGER" }, { "MAX", "BIGINT", "BIGINT" },
		{ "MAX", "DECIMAL", "DECIMAL" }, { "MAX", "DOUBLE", "DOUBLE" }, { "MAX", "CHAR", "CHAR" },
		{ "MAX", "VARCHAR", "VARCHAR" }, { "MAX", "DATE", "DATE" }, { "MAX", "TIME", "TIME" },
		{ "MAX", "TIMESTAMP", "TIMESTAMP" },
		{ "MIN", "SMALLINT", "SMALLINT" }, { "MIN", "INTEGER", "INTEGER" }, { "MIN", "BIGINT", "BIGINT" },
		{ "MIN", "DECIMAL", "DECIMAL" }, { "MIN", "DOUBLE", "DOUBLE" }, { "MIN", "CHAR", "CHAR" },
		{ "MIN", "VARCHAR", "VARCHAR" }, { "MIN", "DATE", "DATE" }, { "MIN", "TIME", "TIME" },
		{ "MIN", "TIMESTAMP", "TIMESTAMP" },
		{ "STDDEV", "DOUBLE", "DOUBLE" },
		{ "SUM", "INTEGER", "SMALLINT" }, { "SUM", "INTEGER", "INTEGER" }, { "SUM", "BIGINT", "BIGINT" },
		{ "SUM", "DECIMAL", "DECIMAL" }, { "SUM", "DOUBLE", "DOUBLE" },
		{ "VARIANCE", "DOUBLE", "DOUBLE" },
		// text
		{ "ASCII", "INTEGER", "VARCHAR" },
		{ "CHR", "CHAR", "INTEGER" },
		{ "CONCAT", "VARCHAR", "VARCHAR", "VARCHAR" },
		{ "DIFFERENCE", "INTEGER", "VARCHAR", "VARCHAR" },
		{ "INSERT", "VARCHAR", "VARCHAR", "INTEGER", "INTEGER", "VARCHAR" },
		{ "LCASE", "VARCHAR", "VARCHAR" },
		{ "LEFT", "VARCHAR", "VARCHAR", "INTEGER" },
		{ "LENGTH", "INTEGER", "ANY" },
		{ "LOCATE", "INTEGER", "VARCHAR", "VARCHAR" }, { "LOCATE", "INTEGER", "VARCHAR", "VARCHAR", "INTEGER" },
		{ "LTRIM", "VARCHAR", "VARCHAR" },
		{ "POSSTR", "INTEGER", "VARCHAR", "VARCHAR" },
		{ "REPEAT", "VARCHAR", "VARCHAR", "INTEGER" },
		{ "REPLACE", "VARCHAR", "VARCHAR", "VARCHAR", "VARCHAR" },
		{ "RIGHT", "VARCHAR", "VARCHAR", "INTEGER" },
		{ "RTRIM", "VARCHAR", "VARCHAR" },
		{ "SOUNDEX", "CHAR", "VARCHAR" },
		{ "SPACE", "VARCHAR", "INTEGER" },
		{ "SUBSTR", "VARCHAR", "VARCHAR", "INTEGER" }, { "SUBSTR", "VARCHAR", "VARCHAR", "INTEGER", "INTEGER" },
		{ "TRANSLATE", "VARCHAR", "VARCHAR" }, { "TRANSLATE", "VARCHAR", "VARCHAR", "VARCHAR", "VARCHAR" },
		{ "TRANSLATE", "VARCHAR", "VARCHAR", "VARCHAR", "VARCHAR", "CHAR" },
		{ "UCASE", "VARCHAR", "VARCHAR" },
		// data link
		{ "DLCOMMENT", "VARCHAR", "DATALINK" }, { "DLLINKTYPE", "VARCHAR", "DATALINK" },
		{ "DLURLCOMPLETE", "VARCHAR", "DATALINK" }, { "DLURLPATH", "VARCHAR", "DATALINK" },
		{ "DLURLPATHONLY", "VARCHAR", "DATALINK" }, { "DLURLSCHEME", "VARCHAR", "DATALINK" },
		{ "DLURLSERVER", "VARCHAR", "DATALINK" },
		{ "DLVALUE", "DATALINK", "VARCHAR" }, { "DLVALUE", "DATALINK", "VARCHAR", "VARCHAR" },
		{ "DLVALUE", "DATALINK", "VARCHAR", "VARCHAR", "VARCHAR" },
		// structured type
		{ "TYPE_ID", "INTEGER", "ANY" }, { "TYPE_NAME", "VARCHAR", "ANY" }, { "TYPE_SCHEMA", "VARCHAR", "ANY" },
		// encryption
		{ "DECRYPT_BIN", "VARCHAR FOR BIT DATA", "VARBINARY" },
		{ "DECRYPT_BIN", "VARCHAR FOR BIT DATA", "VARBINARY", "VARCHAR" },
		{ "DECRYPT_CHAR", "VARCHAR", "VARBINARY" }, { "DECRYPT_CHAR", "VARCHAR", "VARBINARY", "VARCHAR" },
		{ "ENCRYPT", "VARCHAR FOR BIT DATA", "VARCHAR" }, { "ENCRYPT", "VARCHAR FOR BIT DATA", "VARCHAR", "VARCHAR" },
		{ "ENCRYPT", "VARCHAR FOR BIT DATA", "VARCHAR", "VARCHAR", "VARCHAR" },
		{ "GETHINT", "VARCHAR", "VARBINARY" }
	};

	/**
	 * Returns the shared array itself, not a copy; the other category getters below do the same.
	 */
	public static String[] getConversionFunctions()
	{
		return conversionFunctions;
	}

	public static String[] getDateTimeFunctions()
	{
		return dateTimeFunctions;
	}

	/**
	 * The date and time functions plus SQL Assist's own FormatDate, which FormatDateDialog builds.
	 */
	public static String[] getDateTimeFunctionsWithFormatDate()
	{
		return dateTimeFunctionsWithFormatDate;
	}

	public static String[] getDb2Functions()
	{
		return db2Functions;
	}

	public static String[] getLogicalFunctions()
	{
		return logicalFunctions;
	}

	public static String[] getMathFunctions()
	{
		return mathFunctions;
	}

	public static String[] getSummaryFunctions()
	{
		return summaryFunctions;
	}

	public static String[] getTextFunctions()
	{
		return textFunctions;
	}

	public static String[] getDataLinkFunctions()
	{
		return dataLinkFunctions;
	}

	public static String[] getStructTypeFunctions()
	{
		return structTypeFunctions;
	}

	public static String[] getEncryptionFunctions()
	{
		return encryptionFunctions;
	}

	/**
	 * The formats of a function, one row each: the result type, then the parameter types.
	 * 
	 * @return null if the function is unknown
	 */
	public static Object[][] getParameterFormats(String functionName)
	{
		// Delegates to the overload with the built-in table, so the same scan serves any table
		// laid out like signatures.
		return getParameterFormats(signatures, functionName);
	}

	/**
	 * The formats of a function in a signature table (rows as in signatures).
	 */
	static Object[][] getParameterFormats(String[][] table, String functionName)
	{
		// Collects the matching rows in the order they appear in the table, so the formats of a
		// function come back in the order they are listed, e.g. SUBSTR gives its two-parameter
		// format before its three-parameter one.
		Vector formats = new Vector();

		// Scans every row without stopping at the first match, since a function's rows are
		// gathered wherever they occur.
		for (int i = 0; i < table.length; i++)
		{
			// The match is exact and case-sensitive by String.equals, so "substr" or a null name
			// matches no row and the method returns null.
			if (table[i][0].equals(functionName))
			{
				// The format is the row minus its leading name: for the row SUBSTR, VARCHAR,
				// VARCHAR, INTEGER the format is VARCHAR, VARCHAR, INTEGER, that is a VARCHAR
				// result from a VARCHAR and an INTEGER; for GENERATE_UNIQUE it is just the one
				// result type.
				String[] format = new String[table[i].length - 1];
				// Copies into a new array, so a caller that changes a returned format leaves the
				// signatures table as it was.
				System.arraycopy(table[i], 1, format, 0, format.length);
				formats.addElement(format);
			}
		}
		// No matching row gives null rather than an empty array, so callers must test for null
		// before reading result types or parameters.
		if (formats.size() == 0)
			return null;

		// Rows differ in length by parameter count, so the result is a ragged array whose elements
		// are the String arrays built above.
		Object[][] result = new Object[formats.size()][];
		formats.copyInto(result);
		return result;
	}
}
