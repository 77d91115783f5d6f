/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartguide), not available here:
 * one page of a SmartGuide. */
package com.ibm.db2.tools.common.smartguide;

import java.awt.Container;
import javax.swing.ImageIcon;

/**
 * One step of a SmartGuide: its title, description, icon and client (the page's UI), and
 * whether it is complete. It is not a Component: the guide shows the client.
 */
public class SmartGuidePage
{
	private SmartGuide guide;
	String title = "";
	String description = "";
	ImageIcon icon;
	boolean iconMode;
	Container client;
	boolean complete;

	public SmartGuidePage(SmartGuide guide)
	{
		this.guide = guide;
	}

	public SmartGuide getSmartGuide()
	{
		return guide;
	}

	public void setTitle(String title)
	{
		this.title = title;
		guide.pageChanged(this);
	}

	public void setDescription(String description)
	{
		this.description = description;
		guide.pageChanged(this);
	}

	/** Whether the guide shows the page's icon. */
	public void setIconMode(boolean iconMode)
	{
		this.iconMode = iconMode;
		guide.pageChanged(this);
	}

	public void setIcon(ImageIcon icon)
	{
		this.icon = icon;
		guide.pageChanged(this);
	}

	/** Sets the UI of the page. */
	public void setClient(Container client)
	{
		this.client = client;
		guide.pageChanged(this);
	}

	/** A complete page lets the guide go on (Next) and, with all others complete, finish. */
	public void setPageComplete(boolean complete)
	{
		this.complete = complete;
		guide.updateButtons();
	}

	/** Called by the guide each time the page has been turned to. */
	public void pageSelected()
	{
	}
}
