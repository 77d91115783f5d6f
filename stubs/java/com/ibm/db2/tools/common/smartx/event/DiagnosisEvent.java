/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx.event), not available here:
 * the event a Smart field sends when its value turns valid or invalid. */
package com.ibm.db2.tools.common.smartx.event;

import java.util.EventObject;
import java.util.Hashtable;

public class DiagnosisEvent extends EventObject
{
	private boolean valueValid;
	private Hashtable contexts;

	/**
	 * @param source the Smart field
	 * @param valueValid whether its value is valid now
	 * @param contexts the context each listener gave when it was added, by listener
	 */
	public DiagnosisEvent(Object source, boolean valueValid, Hashtable contexts)
	{
		super(source);
		this.valueValid = valueValid;
		this.contexts = contexts;
	}

	public boolean isValueValid()
	{
		return valueValid;
	}

	/** The context that the listener gave with addDiagnosisListener(listener, context). */
	public Object getContext(Object listener)
	{
		return contexts.get(listener);
	}
}
