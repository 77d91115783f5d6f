/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * one titled bucket of a slosh bucket chooser (see SloshBucketPanel). */
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A bucket holds items and tells its SloshBucketPanelListeners when its items or
 * its selection change. The package-level methods are what the move buttons use.
 */
public abstract class SloshBucketItemsPanel extends JPanel
{
	private Vector panelListeners = new Vector();

	protected SloshBucketItemsPanel(String title)
	{
		super(new BorderLayout(0, 2));
		add(new JLabel(title), BorderLayout.NORTH);
	}

	/** Adds a listener; adding the same listener again has no effect. */
	public void addPanelListener(SloshBucketPanelListener l)
	{
		if (!panelListeners.contains(l))
			panelListeners.addElement(l);
	}

	/** Removes all items. */
	public abstract void clear();

	protected void fireSloshBucketItemStateChanged()
	{
		for (int i = 0; i < panelListeners.size(); i++)
			((SloshBucketPanelListener) panelListeners.elementAt(i)).sloshBucketItemStateChanged();
	}

	/** Whether some selected item may be moved out. */
	abstract boolean canTakeSelected();

	/** Whether some item may be moved out. */
	abstract boolean canTakeAll();

	/** Removes the selected items that may move and returns them. */
	abstract Vector takeSelectedItems();

	/** Removes all items that may move and returns them. */
	abstract Vector takeAllItems();

	/** Adds moved items (and selects them); returns the items this bucket had to give up for them. */
	abstract Vector putItems(Vector items);
}
