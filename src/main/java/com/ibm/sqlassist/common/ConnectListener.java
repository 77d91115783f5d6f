package com.ibm.sqlassist.common;

import java.util.EventListener;

/**
 * Told when SQL Assist connects to or disconnects from a database.
 */
public interface ConnectListener extends EventListener {

	/** Before connecting; the event may be cancelled. */
	void connecting(ConnectEvent event);

	void connected(ConnectEvent event);

	/** Before disconnecting; the event may be cancelled. */
	void disconnecting(ConnectEvent event);

	void disconnected(ConnectEvent event);
}
