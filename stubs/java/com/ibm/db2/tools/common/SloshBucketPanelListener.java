/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here. */
package com.ibm.db2.tools.common;

import java.util.EventListener;

/** Told when the items or the selection of a slosh bucket change. */
public interface SloshBucketPanelListener extends EventListener
{
	void sloshBucketItemStateChanged();
}
