package com.ibm.sqlassist.common;

import java.util.EventObject;

/**
 * Sent to ConnectListeners around connecting and disconnecting. A listener
 * may cancel a connecting or disconnecting event with setCancel(true).
 */
public class ConnectEvent extends EventObject {

	private boolean cancel = false;

	/**
	 * @param source the logon panel
	 * @param login the user id of the connection
	 */
	public ConnectEvent(Object source, String login) {
		super(source);
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}
}
