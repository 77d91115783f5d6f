/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx.support), not available here:
 * the item list of a SmartCombo. */
package com.ibm.db2.tools.common.smartx.support;

import java.util.Vector;
import javax.swing.DefaultComboBoxModel;

public class SmartComboBoxModel extends DefaultComboBoxModel
{
	public SmartComboBoxModel()
	{
	}

	/** Nothing is selected yet: the caller's first setSelectedIndex reports the choice. */
	public SmartComboBoxModel(Object[] items)
	{
		super(items);
		setSelectedItem(null);
	}

	/** Replaces all items; the first one becomes selected. */
	public void setData(Vector items)
	{
		removeAllElements();
		for (int i = 0; i < items.size(); i++)
			addElement(items.elementAt(i));
	}
}
