package com.ibm.sqlassist.common;

import java.util.EventListener;

/**
 * Told when the SQL Assist frame closes.
 */
public interface ExitListener extends EventListener {

	/** Before closing; the event may be cancelled. */
	void exiting(ExitEvent event);

	void exited(ExitEvent event);
}
