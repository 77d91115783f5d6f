package com.ibm.sqlassist.common;

import com.ibm.sqlassist.SQLAssistConditionPanel;
import com.ibm.sqlassist.SQLAssistDataTypeMappingPanel;
import com.ibm.sqlassist.SQLAssistFieldsPanel;
import com.ibm.sqlassist.SQLAssistFinishPanel;
import com.ibm.sqlassist.SQLAssistGroupsPanel;
import com.ibm.sqlassist.SQLAssistInsertPanel;
import com.ibm.sqlassist.SQLAssistJoinPanel;
import com.ibm.sqlassist.SQLAssistLogonPanel;
import com.ibm.sqlassist.SQLAssistPanel;
import com.ibm.sqlassist.SQLAssistSQLPanel;
import com.ibm.sqlassist.SQLAssistSortPanel;
import com.ibm.sqlassist.SQLAssistTablesPanel;
import com.ibm.sqlassist.SQLAssistUpdatePanel;
import com.ibm.sqlassist.SQLAssistWelcomePanel;

import java.util.Vector;

import javax.swing.JTabbedPane;

/**
 * The notebook of SQL Assist.
 * <p>
 * It owns the thirteen pages and shows as tabs those that apply to the
 * statement type and to their display rule, placed by their insert-before
 * and insert-after hints. A page is built when it is first shown.
 */
public class NotebookComponent extends JTabbedPane
{
	private SQLAssistPanel resource;

	private SQLAssistWelcomePanel welcome;
	private SQLAssistLogonPanel logon;
	private SQLAssistTablesPanel tables;
	private SQLAssistInsertPanel insert;
	private SQLAssistUpdatePanel update;
	private SQLAssistFieldsPanel fields;
	private SQLAssistJoinPanel join;
	private SQLAssistConditionPanel condition;
	private SQLAssistGroupsPanel groups;
	private SQLAssistSortPanel sort;
	private SQLAssistDataTypeMappingPanel mapping;
	private SQLAssistSQLPanel sql;
	private SQLAssistFinishPanel finish;

	// every page, in the order they are built and placed
	private NotebookTabPanelComponent[] pages;
	private NotebookTabPanelComponent currentPage;
	private boolean isBuildingTabs = false;

	/**
	 * Creates the notebook and all its pages.
	 * @param resource the SQL Assist panel that owns the notebook
	 */
	public NotebookComponent(SQLAssistPanel resource)
	{
		this.resource = resource;

		welcome = new SQLAssistWelcomePanel(resource);
		logon = new SQLAssistLogonPanel(resource);
		tables = new SQLAssistTablesPanel(resource);
		insert = new SQLAssistInsertPanel(resource);
		update = new SQLAssistUpdatePanel(resource);
		fields = new SQLAssistFieldsPanel(resource);
		join = new SQLAssistJoinPanel(resource);
		condition = new SQLAssistConditionPanel(resource);
		groups = new SQLAssistGroupsPanel(resource);
		sort = new SQLAssistSortPanel(resource);
		mapping = new SQLAssistDataTypeMappingPanel(resource);
		sql = new SQLAssistSQLPanel(resource);
		finish = new SQLAssistFinishPanel(resource);

		pages = new NotebookTabPanelComponent[] {welcome, logon, tables, insert, update, fields, join,
			condition, groups, sort, mapping, sql, finish};
	}

	/**
	 * Shows the tabs for the first time.
	 */
	public void build()
	{
		buildTabs();
	}

	/**
	 * Shows the tabs that apply now, in their order, building the pages
	 * shown for the first time. Called again when the statement type or
	 * the connection changes.
	 */
	public void buildTabs()
	{
		int type = resource.getQuery().getType();

		// Building a page may connect (forced logon) and so show more pages: check each one anew
		for (int i = 0; i < pages.length; i++)
		{
			if (isShown(pages[i], type) && !pages[i].isBuilt())
				pages[i].build();
		}

		Vector pending = new Vector();
		for (int i = 0; i < pages.length; i++)
		{
			if (isShown(pages[i], type))
				pending.addElement(pages[i]);
		}

		// Place each page next to its neighbour; wait while the neighbour is still to be placed
		Vector order = new Vector();
		while (pending.size() > 0)
		{
			boolean placed = false;
			for (int i = 0; i < pending.size(); i++)
			{
				if (placePage((NotebookTabPanelComponent)pending.elementAt(i), type, order, pending, false))
				{
					pending.removeElementAt(i--);
					placed = true;
				}
			}
			// Hints that wait on each other: place the first page anyway
			if (!placed)
			{
				placePage((NotebookTabPanelComponent)pending.elementAt(0), type, order, pending, true);
				pending.removeElementAt(0);
			}
		}

		// Put the tabs in that order, leaving the tabs already in place alone
		Object selected = getSelectedComponent();
		isBuildingTabs = true;
		for (int i = 0; i < order.size(); i++)
		{
			NotebookTabPanelComponent page = (NotebookTabPanelComponent)order.elementAt(i);
			if (i >= getTabCount() || getComponentAt(i) != page)
				insertTab(page.getTitle(), null, page, null, i);
		}
		while (getTabCount() > order.size())
			removeTabAt(order.size());
		if (order.contains(selected))
			setSelectedComponent((NotebookTabPanelComponent)selected);
		isBuildingTabs = false;

		turnedToPage();
	}

	/**
	 * Follows a change of the selected tab.
	 */
	protected void fireStateChanged()
	{
		super.fireStateChanged();
		if (!isBuildingTabs)
			turnedToPage();
	}

	/**
	 * @return the pages shown as tabs, in tab order
	 */
	public Vector getAllTabs()
	{
		Vector tabs = new Vector();
		for (int i = 0; i < getTabCount(); i++)
			tabs.addElement(getComponentAt(i));
		return tabs;
	}

	public SQLAssistConditionPanel getCondition()
	{
		return condition;
	}

	public SQLAssistFieldsPanel getFields()
	{
		return fields;
	}

	public SQLAssistFinishPanel getFinish()
	{
		return finish;
	}

	public SQLAssistGroupsPanel getGroups()
	{
		return groups;
	}

	public SQLAssistInsertPanel getInsert()
	{
		return insert;
	}

	public SQLAssistJoinPanel getJoin()
	{
		return join;
	}

	public SQLAssistLogonPanel getLogon()
	{
		return logon;
	}

	public SQLAssistDataTypeMappingPanel getMapping()
	{
		return mapping;
	}

	public SQLAssistSortPanel getSort()
	{
		return sort;
	}

	public SQLAssistSQLPanel getSQL()
	{
		return sql;
	}

	public SQLAssistTablesPanel getTables()
	{
		return tables;
	}

	public SQLAssistUpdatePanel getUpdate()
	{
		return update;
	}

	public SQLAssistWelcomePanel getWelcome()
	{
		return welcome;
	}

	/**
	 * @return the index in the vector of the page with this title, or -1
	 */
	private int indexOfTitle(Vector pageVector, String title)
	{
		for (int i = 0; i < pageVector.size(); i++)
		{
			if (((NotebookTabPanelComponent)pageVector.elementAt(i)).getTitle().equals(title))
				return i;
		}
		return -1;
	}

	/**
	 * @return true if the tab with this title is the selected one
	 */
	public boolean isCurrentTab(String title)
	{
		int index = getSelectedIndex();
		return index >= 0 && getTitleAt(index).equals(title);
	}

	/**
	 * A page is shown for its query types when its display rule allows:
	 * -1 never, 0 always, otherwise once a database is connected (after a
	 * disconnect the query holds an empty database without a connection).
	 */
	private boolean isShown(NotebookTabPanelComponent page, int type)
	{
		int displayWhen = page.getDisplayWhen();
		DatabaseObject database = resource.getQuery().getDatabase();
		return page.isForQueryType(type) &&
			(displayWhen == 0 || (displayWhen > 0 && database != null && database.getConnection() != null));
	}

	/**
	 * Places the page directly after its insert-after tab, else directly
	 * before its insert-before tab, else at the end. Pages with the same
	 * insert-after tab keep their order.
	 * @param force place it even if a neighbour is still pending
	 * @return false if the page waits for a pending neighbour
	 */
	private boolean placePage(NotebookTabPanelComponent page, int type, Vector order, Vector pending, boolean force)
	{
		String after = page.getInsertAfterTab()[type];
		int index = indexOfTitle(order, after);
		if (index >= 0)
		{
			index++;
			while (index < order.size() && after.equals(((NotebookTabPanelComponent)order.elementAt(index)).getInsertAfterTab()[type]))
				index++;
			order.insertElementAt(page, index);
			return true;
		}
		if (!force && indexOfTitle(pending, after) >= 0)
			return false;

		String before = page.getInsertBeforeTab()[type];
		index = indexOfTitle(order, before);
		if (index >= 0)
		{
			order.insertElementAt(page, index);
			return true;
		}
		if (!force && indexOfTitle(pending, before) >= 0)
			return false;

		order.addElement(page);
		return true;
	}

	/**
	 * Reads the properties just loaded into the pages already built;
	 * the other pages read them when they are built.
	 */
	public void registerSavedTabs()
	{
		for (int i = 0; i < pages.length; i++)
		{
			if (pages[i].isBuilt())
				pages[i].getProperties();
		}
	}

	/**
	 * Selects the tab with this title, if it is shown.
	 */
	public void setSelected(String title)
	{
		int index = indexOfTab(title);
		if (index >= 0)
			setSelectedIndex(index);
	}

	/**
	 * Clears the status line of the selected page.
	 */
	public void setStatus()
	{
		NotebookTabPanelComponent page = (NotebookTabPanelComponent)getSelectedComponent();
		if (page != null)
			page.setStatus();
	}

	/**
	 * Shows a message in the status line of the selected page.
	 */
	public void setStatus(String message)
	{
		NotebookTabPanelComponent page = (NotebookTabPanelComponent)getSelectedComponent();
		if (page != null)
			page.setStatus(message);
	}

	/**
	 * Lets the page left and the page selected know, and refreshes the buttons.
	 */
	private void turnedToPage()
	{
		NotebookTabPanelComponent page = (NotebookTabPanelComponent)getSelectedComponent();
		if (currentPage != null && currentPage != page)
			currentPage.lostFocus();
		currentPage = page;
		if (page != null)
		{
			page.refresh();
			page.gainedFocus();
		}
		resource.refreshButtonArea();
	}

	/**
	 * Turns forward or back by a number of pages (Next +1, Back -1).
	 */
	public void turnToPage(int delta)
	{
		int index = getSelectedIndex() + delta;
		if (index >= 0 && index < getTabCount())
			setSelectedIndex(index);
	}
}
