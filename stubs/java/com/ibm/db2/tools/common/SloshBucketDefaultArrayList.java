/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a slosh bucket that shows its items in a JList. */
package com.ibm.db2.tools.common;

import java.awt.BorderLayout;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SloshBucketDefaultArrayList extends SloshBucketItemsArrayPanel
{
	private DefaultListModel model = new DefaultListModel();
	private JList list = new JList(model);
	private boolean sorted;

	/**
	 * @param sorted whether items are kept in sorted (toString) order rather than in the order added
	 */
	public SloshBucketDefaultArrayList(String title, boolean sorted)
	{
		super(title);
		this.sorted = sorted;
		add(new JScrollPane(list), BorderLayout.CENTER);
		model.addListDataListener(new ListDataListener()
		{
			public void intervalAdded(ListDataEvent e) { fireSloshBucketItemStateChanged(); }
			public void intervalRemoved(ListDataEvent e) { fireSloshBucketItemStateChanged(); }
			public void contentsChanged(ListDataEvent e) { fireSloshBucketItemStateChanged(); }
		});
		list.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				if (!e.getValueIsAdjusting())
					fireSloshBucketItemStateChanged();
			}
		});
	}

	public Object[] getAllItems()
	{
		return model.toArray();
	}

	public Object[] getSelectedItems()
	{
		return list.getSelectedValuesList().toArray();
	}

	public void addItems(Object[] items, boolean loading)
	{
		if (!loading)
			list.clearSelection();
		for (int i = 0; i < items.length; i++)
		{
			int index = model.getSize();
			while (sorted && index > 0 && model.getElementAt(index - 1).toString().compareTo(items[i].toString()) > 0)
				index--;
			model.insertElementAt(items[i], index);
			if (!loading)
				list.addSelectionInterval(index, index);
		}
	}

	public void removeItems(Object[] items)
	{
		for (int i = 0; i < items.length; i++)
			model.removeElement(items[i]);
	}

	public void removeAllItems()
	{
		model.removeAllElements();
	}
}
