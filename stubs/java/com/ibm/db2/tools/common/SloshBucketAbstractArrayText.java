/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a target bucket that holds one item and shows it as text. */
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * An item added replaces the one held; when the user moves items here, the replaced
 * ones go back to where the new one came from. The item held counts as selected.
 */
public abstract class SloshBucketAbstractArrayText extends SloshBucketItemsArrayPanel
{
	private Object item;
	private JTextField text = new JTextField();

	protected SloshBucketAbstractArrayText(String title)
	{
		super(title);
		text.setEditable(false);
		JPanel top = new JPanel(new BorderLayout());
		top.add(text, BorderLayout.NORTH);
		add(top, BorderLayout.CENTER);
	}

	/** The text shown for an item. */
	protected abstract String getItemText(Object item);

	public Object[] getAllItems()
	{
		return item == null ? new Object[0] : new Object[] {item};
	}

	public Object[] getSelectedItems()
	{
		return getAllItems();
	}

	/** Keeps the last of the items. */
	public void addItems(Object[] items, boolean loading)
	{
		if (items.length > 0)
			setItem(items[items.length - 1]);
	}

	public void removeItems(Object[] items)
	{
		for (int i = 0; i < items.length; i++)
			if (items[i].equals(item))
				setItem(null);
	}

	public void removeAllItems()
	{
		setItem(null);
	}

	Vector putItems(Vector items)
	{
		Vector displaced = new Vector(items.subList(0, items.size() - 1));
		if (item != null)
			displaced.addElement(item);
		setItem(items.lastElement());
		return displaced;
	}

	private void setItem(Object newItem)
	{
		item = newItem;
		text.setText(item == null ? "" : getItemText(item));
		fireSloshBucketItemStateChanged();
	}
}
