/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.support), not available here. */
package com.ibm.db2.tools.common.support;

public class CUtil
{
	/** The DB2 install directory (the DB2PATH environment variable), or null if it is not set. */
	public static String getDB2Path()
	{
		return System.getenv("DB2PATH");
	}
}
