/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx.support), not available here:
 * settings shared by all Smart fields. */
package com.ibm.db2.tools.common.smartx.support;

public class SmartManager
{
	private static boolean upperPolicy;

	/** Whether Smart fields for SQL identifiers turn the letters the user types to upper case. */
	public static void setUpperPolicy(boolean upper)
	{
		upperPolicy = upper;
	}

	public static boolean getUpperPolicy()
	{
		return upperPolicy;
	}
}
