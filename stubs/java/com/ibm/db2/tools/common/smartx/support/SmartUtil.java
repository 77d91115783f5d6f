/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx.support), not available here:
 * the library's own texts. */
package com.ibm.db2.tools.common.smartx.support;

public class SmartUtil
{
	/** The size units, from number 178 on. */
	private static final String[] UNITS = { "bytes", "KB", "MB", "GB" };

	/** The library text with the given number: 178-181 are the size units bytes, KB, MB, GB. */
	public static String getString(int id)
	{
		return UNITS[id - 178];
	}
}
