package com.ibm.sqlassist.common;

import com.ibm.sqlassist.SQLAssistPanel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One page of the SQL Assist notebook.
 * <p>
 * A page knows the statement types it is shown for, when it is shown
 * (display rule) and next to which tabs it goes (insert-before/after hints).
 * It is built only when the notebook first shows it. Subclasses fill
 * in the hooks: build, refresh, getProperties/putProperties and getSQL.
 */
public class NotebookTabPanelComponent extends JPanel
{
	private SQLAssistPanel resource;
	private String title;
	private int[] queryTypes;
	// -1 never shown, 0 always shown, 2 shown once a database is connected
	private int displayWhen = 2;
	// neighbour tab titles, indexed by query type
	private String[] insertAfterTab = new String[5];
	private String[] insertBeforeTab = new String[5];
	private boolean isBuilt = false;
	private JLabel statusLabel = new JLabel(" ");

	/**
	 * Creates a page shown for every statement type.
	 * @param resource the SQL Assist panel that owns the page
	 * @param title the tab title
	 */
	public NotebookTabPanelComponent(SQLAssistPanel resource, String title)
	{
		this(resource, title, new int[] {0, 1, 2, 3, 4});
	}

	/**
	 * Creates a page shown for the given statement types.
	 * @param resource the SQL Assist panel that owns the page
	 * @param title the tab title
	 * @param queryTypes the query types (0 SELECT ... 4 DELETE) the page is for
	 */
	public NotebookTabPanelComponent(SQLAssistPanel resource, String title, int[] queryTypes)
	{
		this.resource = resource;
		this.title = title;
		this.queryTypes = queryTypes;
		setLayout(new BorderLayout());
	}

	/**
	 * Ends the build of the page: restores it from the session properties
	 * and marks it built. Subclasses call it after creating their components.
	 */
	public void build()
	{
		getProperties();
		setIsBuilt(true);
	}

	/**
	 * Creates the status line of the page, which setStatus writes to.
	 */
	public JPanel buildStatusbarPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		statusLabel.setBorder(BorderFactory.createLoweredBevelBorder());
		panel.add(statusLabel, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Called when the page becomes the selected tab.
	 */
	public void gainedFocus()
	{
	}

	/**
	 * @return the display rule: -1 never, 0 always, 2 once a database is connected
	 */
	public int getDisplayWhen()
	{
		return displayWhen;
	}

	/**
	 * @return the titles of the tabs this page goes after, indexed by query type
	 */
	public String[] getInsertAfterTab()
	{
		return insertAfterTab;
	}

	/**
	 * @return the titles of the tabs this page goes before, indexed by query type
	 */
	public String[] getInsertBeforeTab()
	{
		return insertBeforeTab;
	}

	/**
	 * Restores the page from the session properties.
	 */
	public void getProperties()
	{
	}

	/**
	 * @return the SQL Assist panel that owns the page
	 */
	public SQLAssistPanel getResource()
	{
		return resource;
	}

	/**
	 * @return the part of the SQL statement this page gives, "" for none
	 */
	public String getSQL()
	{
		return "";
	}

	/**
	 * @return the tab title
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * @return true once build() has run
	 */
	public boolean isBuilt()
	{
		return isBuilt;
	}

	/**
	 * @return true if the page is for the given query type
	 */
	boolean isForQueryType(int queryType)
	{
		for (int i = 0; i < queryTypes.length; i++)
		{
			if (queryTypes[i] == queryType)
				return true;
		}
		return false;
	}

	/**
	 * Called when the page is left for another tab.
	 */
	public void lostFocus()
	{
	}

	/**
	 * Stores the state of the page in the session properties.
	 */
	public void putProperties()
	{
	}

	/**
	 * Brings the page up to date before it is shown.
	 */
	public void refresh()
	{
	}

	/**
	 * @param displayWhen -1 never, 0 always, 2 once a database is connected
	 */
	public void setDisplayWhen(int displayWhen)
	{
		this.displayWhen = displayWhen;
	}

	/**
	 * @param isBuilt whether the components of the page exist
	 */
	public void setIsBuilt(boolean isBuilt)
	{
		this.isBuilt = isBuilt;
	}

	/**
	 * Clears the status line.
	 */
	public void setStatus()
	{
		setStatus("");
	}

	/**
	 * Shows a message in the status line.
	 */
	public void setStatus(String message)
	{
		// a blank keeps the height of the line
		statusLabel.setText(message == null || message.length() == 0 ? " " : message);
	}
}
