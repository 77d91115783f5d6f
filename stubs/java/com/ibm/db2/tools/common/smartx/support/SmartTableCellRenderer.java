/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx.support), not available here:
 * a cell renderer that shows the value in a combo box. */
package com.ibm.db2.tools.common.smartx.support;

import java.awt.Component;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SmartTableCellRenderer implements TableCellRenderer
{
	private JComboBox combo;

	/** @param combo the combo box that shows the cells (not the editor's) */
	public SmartTableCellRenderer(JComboBox combo)
	{
		this.combo = combo;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column)
	{
		combo.setSelectedItem(value);
		combo.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return combo;
	}
}
