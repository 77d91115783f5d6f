/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.event), not available here:
 * the event an AssistCombo sends when its value turns valid or invalid. */
package com.ibm.db2.tools.common.event;

import java.util.EventObject;

public class AssistEvent extends EventObject
{
	public AssistEvent(Object source)
	{
		super(source);
	}
}
