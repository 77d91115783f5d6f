package com.ibm.sqlassist.support;

import java.util.Arrays;
import java.util.Vector;

/**
 * The built-in SQL functions of DB2 for OS/390, listed by the function categories
 * of the expression builder, and the formats of their parameters.
 * The formats of the functions that DB2 for OS/390 shares with DB2 Universal Database
 * are those of FunctionSignatures, less the BIGINT ones: DB2 for OS/390 has no BIGINT.
 */
public class FunctionSignatures390
{
	private static final String[] conversionFunctions = { "BLOB", "CHAR", "CLOB", "DECIMAL", "DIGITS", "DOUBLE", "FLOAT",
		"HEX", "INTEGER", "REAL", "ROWID", "SMALLINT", "VARCHAR" };
	private static final String[] dateTimeFunctions = { "DATE", "DAY", "DAYOFMONTH", "DAYOFWEEK", "DAYOFYEAR", "DAYS", "HOUR",
		"JULIAN_DAY", "MICROSECOND", "MIDNIGHT_SECONDS", "MINUTE", "MONTH", "QUARTER", "SECOND", "TIME", "TIMESTAMP", "WEEK",
		"YEAR" };
	private static final String[] dateTimeFunctionsWithFormatDate = { "DATE", "DAY", "DAYOFMONTH", "DAYOFWEEK", "DAYOFYEAR",
		"DAYS", "FormatDate", "HOUR", "JULIAN_DAY", "MICROSECOND", "MIDNIGHT_SECONDS", "MINUTE", "MONTH", "QUARTER", "SECOND",
		"TIME", "TIMESTAMP", "WEEK", "YEAR" };
	private static final String[] db2Functions = { "RAISE_ERROR" };
	private static final String[] logicalFunctions = { "COALESCE", "IFNULL", "NULLIF", "VALUE" };
	private static final String[] mathFunctions = { "ABS", "ACOS", "ASIN", "ATAN", "ATAN2", "ATANH", "CEILING", "COS",
		"COSH", "DEGREES", "EXP", "FLOOR", "LN", "LOG10", "MOD", "POWER", "RADIANS", "RAND", "ROUND", "SIGN", "SIN", "SINH",
		"SQRT", "TAN", "TANH", "TRUNCATE" };
	private static final String[] summaryFunctions = { "AVG", "COUNT", "COUNT_BIG", "MAX", "MIN", "STDDEV", "SUM",
		"VARIANCE" };
	private static final String[] textFunctions = { "CONCAT", "INSERT", "LCASE", "LEFT", "LENGTH", "LOCATE", "LTRIM",
		"POSSTR", "REPEAT", "REPLACE", "RIGHT", "RTRIM", "SPACE", "STRIP", "SUBSTR", "TRANSLATE", "UCASE" };

	/**
	 * The functions that DB2 Universal Database does not have, in the rows of FunctionSignatures.
	 */
	private static final String[][] signatures = {
		{ "ROWID", "ROWID", "VARCHAR" },
		{ "DAYOFMONTH", "INTEGER", "DATE" }, { "DAYOFMONTH", "INTEGER", "TIMESTAMP" },
		{ "IFNULL", "INTEGER", "INTEGER", "INTEGER" }, { "IFNULL", "DECIMAL", "DECIMAL", "DECIMAL" },
		{ "IFNULL", "DOUBLE", "DOUBLE", "DOUBLE" }, { "IFNULL", "VARCHAR", "VARCHAR", "VARCHAR" },
		{ "IFNULL", "DATE", "DATE", "DATE" }, { "IFNULL", "TIME", "TIME", "TIME" },
		{ "IFNULL", "TIMESTAMP", "TIMESTAMP", "TIMESTAMP" },
		{ "ATANH", "DOUBLE", "DOUBLE" }, { "COSH", "DOUBLE", "DOUBLE" }, { "SINH", "DOUBLE", "DOUBLE" },
		{ "TANH", "DOUBLE", "DOUBLE" },
		{ "STRIP", "VARCHAR", "VARCHAR" }, { "STRIP", "VARCHAR", "VARCHAR", "CHAR" },
		{ "STRIP", "VARCHAR", "VARCHAR", "CHAR", "CHAR" }
	};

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

	/**
	 * The formats of a function, one row each: the result type, then the parameter types.
	 * 
	 * @return null if the function is unknown
	 */
	public static Object[][] getParameterFormats(String functionName)
	{
		Object[][] formats = FunctionSignatures.getParameterFormats(signatures, functionName);
		if (formats != null)
			return formats;

		formats = FunctionSignatures.getParameterFormats(functionName);
		if (formats == null)
			return null;

		Vector kept = new Vector();
		for (int i = 0; i < formats.length; i++)
		{
			if (!Arrays.asList(formats[i]).contains("BIGINT"))
				kept.addElement(formats[i]);
		}
		Object[][] result = new Object[kept.size()][];
		kept.copyInto(result);
		return result;
	}
}
