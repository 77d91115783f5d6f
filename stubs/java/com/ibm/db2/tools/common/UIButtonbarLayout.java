/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * lays out buttons in a row or a column, all at the size of the largest. */
package com.ibm.db2.tools.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class UIButtonbarLayout implements LayoutManager
{
	private static final int GAP = 5;
	private boolean horizontal;

	/** @param horizontal true for a row, false for a column (both start at the top left) */
	public UIButtonbarLayout(boolean horizontal)
	{
		this.horizontal = horizontal;
	}

	public void addLayoutComponent(String name, Component component)
	{
	}

	public void removeLayoutComponent(Component component)
	{
	}

	public Dimension preferredLayoutSize(Container parent)
	{
		Dimension cell = cellSize(parent);
		int count = visibleCount(parent);
		int length = count == 0 ? 0 : count * (horizontal ? cell.width : cell.height) + (count - 1) * GAP;
		Insets insets = parent.getInsets();
		return horizontal ? new Dimension(length + insets.left + insets.right, cell.height + insets.top + insets.bottom)
				: new Dimension(cell.width + insets.left + insets.right, length + insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent)
	{
		Dimension cell = cellSize(parent);
		Insets insets = parent.getInsets();
		int x = insets.left;
		int y = insets.top;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			if (!c.isVisible())
				continue;
			c.setBounds(x, y, cell.width, cell.height);
			if (horizontal)
				x += cell.width + GAP;
			else
				y += cell.height + GAP;
		}
	}

	private Dimension cellSize(Container parent)
	{
		Dimension cell = new Dimension(0, 0);
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			if (c.isVisible())
			{
				Dimension size = c.getPreferredSize();
				cell.width = Math.max(cell.width, size.width);
				cell.height = Math.max(cell.height, size.height);
			}
		}
		return cell;
	}

	private int visibleCount(Container parent)
	{
		int count = 0;
		for (int i = 0; i < parent.getComponentCount(); i++)
			if (parent.getComponent(i).isVisible())
				count++;
		return count;
	}
}
