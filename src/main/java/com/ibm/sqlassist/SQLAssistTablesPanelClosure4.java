package com.ibm.sqlassist;

import com.ibm.sqlassist.common.SwingWorker;
import com.ibm.sqlassist.support.TableSelectorItem;

/**
 * Adds a newly selected table: reads its columns from the database off the
 * event thread (or clones an already selected table of the same name), then
 * refreshes the joins and the other pages on the event thread.
 */
public class SQLAssistTablesPanelClosure4 extends SwingWorker
{
	private SQLAssistTablesPanel myPanel;
	private TableSelectorItem myItem;

	/**
	 * Starts the work for one table.
	 * @param panel the tables page
	 * @param item the table that was selected
	 */
	public SQLAssistTablesPanelClosure4(SQLAssistTablesPanel panel, TableSelectorItem item)
	{
		myPanel = panel;
		myItem = item;
		start();
	}

	public Object construct()
	{
		if (myPanel.isDuplicateSchemaTable(myItem))
		{
			myPanel.cloneTable(myItem);
		}
		else
		{
			myPanel.doGetColumnInfo(myItem.getFullName());
			myPanel.modifyTableCorrelationID(myItem);
		}
		myPanel.addSelectedItem(myItem);
		return null;
	}

	public void finished()
	{
		myPanel.doRefreshJoinTables();
		myPanel.getResource().refresh();
	}
}
