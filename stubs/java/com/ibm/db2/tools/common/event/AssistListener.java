/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.event), not available here. */
package com.ibm.db2.tools.common.event;

import java.util.EventListener;

/** Told when a field's value turns valid or invalid. */
public interface AssistListener extends EventListener
{
	void validityChanged(AssistEvent e);
}
