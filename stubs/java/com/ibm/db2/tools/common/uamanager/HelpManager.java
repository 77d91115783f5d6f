/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.uamanager), not available here:
 * no help system is installed, so a help request shows a message naming the topic. */
package com.ibm.db2.tools.common.uamanager;

import java.awt.Component;

public class HelpManager
{
	/**
	 * Asks for the HTML help topic helpPath + topicId + ".htm".
	 * @param context the component asking (may be null)
	 */
	public static void showHelp(String topicId, Object context, String helpPath)
	{
		UAManager.showHelp(context instanceof Component ? (Component) context : null, helpPath + topicId + ".htm");
	}
}
