package com.ibm.sqlassist;

import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.SwingWorker;

/**
 * Connects to the database off the event thread, then hands the new
 * database to the logon panel on the event thread.
 */
public class SQLAssistLogonPanelClosure2 extends SwingWorker
{
	private SQLAssistLogonPanel myPanel;

	/**
	 * Starts the connect work.
	 * @param panel the logon panel that asked for the connection
	 */
	public SQLAssistLogonPanelClosure2(SQLAssistLogonPanel panel)
	{
		myPanel = panel;
		start();
	}

	public Object construct()
	{
		return myPanel.doConnectWork();
	}

	public void finished()
	{
		myPanel.logonDatabase = (DatabaseObject)get();
		myPanel.connectFinished();
	}
}
