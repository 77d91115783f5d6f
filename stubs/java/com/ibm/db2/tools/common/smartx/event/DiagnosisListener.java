/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx.event), not available here. */
package com.ibm.db2.tools.common.smartx.event;

import java.util.EventListener;

/** Told when a Smart field's value turns valid or invalid. */
public interface DiagnosisListener extends EventListener
{
	void diagnosisChanged(DiagnosisEvent e);
}
