package com.ibm.sqlassist;

import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.SwingWorker;
import com.ibm.sqlassist.common.Utilities;

/**
 * Closes the database connection off the event thread, then lets the
 * logon panel reset itself on the event thread.
 */
public class SQLAssistLogonPanelClosure3 extends SwingWorker
{
	private SQLAssistLogonPanel myPanel;

	/**
	 * Starts the disconnect work.
	 * @param panel the logon panel that asked to disconnect
	 */
	public SQLAssistLogonPanelClosure3(SQLAssistLogonPanel panel)
	{
		myPanel = panel;
		start();
	}

	public Object construct()
	{
		myPanel.doSetStatus(Utilities.getText(SQLAssistStrings.ClosingConnectionMessage,
			new Object[] {myPanel.getResource().getQuery().getServer()}));
		myPanel.getResource().getQuery().closeDatabaseConnection();
		return null;
	}

	public void finished()
	{
		myPanel.disconnectFinished();
	}
}
