package com.ibm.sqlassist.common;

import java.util.EventObject;

/**
 * Sent to ExitListeners when the SQL Assist frame closes. A listener may
 * cancel an exiting event with setCancel(true).
 */
public class ExitEvent extends EventObject {

	private boolean cancel = false;

	/**
	 * @param source the SQL Assist frame
	 */
	public ExitEvent(Object source) {
		super(source);
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}
}
