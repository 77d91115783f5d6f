/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a JTable with its own scroll pane, column widths from a width mask, header-click sorting and a
 * "required" mark. It listens to its own mouse events, so subclasses only override the handlers. */
package com.ibm.db2.tools.common;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class AssistTable extends JTable implements MouseListener
{
	private JScrollPane scrollPane;
	private String widthMask;
	private boolean adjustLastWidth = true;
	private boolean sorted = true;
	private boolean required;
	private int sortColumn = -1;
	private boolean sortAscending;

	/**
	 * @param parent the owner frame (may be null; not needed here)
	 * @param model the model, a DefaultTableModel
	 * @param columnNames the header texts; an empty array keeps the model's column names
	 * @param widthMask one token per column: "n*" a share of the free width ("*" = "1*"),
	 *        "=" or "==" fit to header and contents, "=n" n characters wide
	 * @param editorNeeded not needed here: the columns use the table's default editors
	 */
	public AssistTable(Frame parent, TableModel model, String[] columnNames, String widthMask, boolean editorNeeded)
	{
		super(model);
		this.widthMask = widthMask;
		TableColumnModel columns = getColumnModel();
		for (int i = 0; i < columnNames.length && i < columns.getColumnCount(); i++)
			columns.getColumn(i).setHeaderValue(columnNames[i]);
		addMouseListener(this);
		getTableHeader().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				int column = getTableHeader().columnAtPoint(e.getPoint());
				if (sorted && column >= 0)
					sortRows(convertColumnIndexToModel(column));
			}
		});
	}

	/** The scroll pane that shows this table (always the same one). */
	public JScrollPane getScrollPane()
	{
		if (scrollPane == null)
		{
			scrollPane = new JScrollPane(this);
			showRequired();
		}
		return scrollPane;
	}

	/** A required table is marked (red frame) while it has no rows. */
	public void setRequired(boolean required)
	{
		this.required = required;
		showRequired();
	}

	/** Whether a click on a column header sorts the rows by that column. */
	public void setSorted(boolean sorted)
	{
		this.sorted = sorted;
	}

	/** Aligns the header texts (a SwingConstants value, e.g. LEFT). */
	public void alignColumnHeaders(int alignment)
	{
		TableCellRenderer renderer = getTableHeader().getDefaultRenderer();
		if (renderer instanceof JLabel)
			((JLabel) renderer).setHorizontalAlignment(alignment);
		getTableHeader().repaint();
	}

	/** Whether the last column takes the width left over when no column has a "*" share. */
	public void adjustLastWidth(boolean adjust)
	{
		adjustLastWidth = adjust;
		revalidate();
	}

	/** Sets a new width mask (see the constructor) and lays the columns out again. */
	public void adjustWidths(String widthMask)
	{
		this.widthMask = widthMask;
		revalidate();
		repaint();
	}

	public void selectAndScrollToRow(int row)
	{
		setRowSelectionInterval(row, row);
		scrollRectToVisible(getCellRect(row, 0, true));
	}

	/** Ends the current cell edit, if any; false if the editor refused its value. */
	public boolean stopCellEditing()
	{
		return !isEditing() || getCellEditor().stopCellEditing();
	}

	public void tableChanged(TableModelEvent e)
	{
		super.tableChanged(e);
		showRequired();
	}

	public void doLayout()
	{
		if (widthMask != null && getTableHeader().getResizingColumn() == null)
			applyWidthMask();
		super.doLayout();
	}

	public void mouseClicked(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	/** Sets the preferred widths so that they fill the table's width as the mask says. */
	private void applyWidthMask()
	{
		TableColumnModel columns = getColumnModel();
		int count = columns.getColumnCount();
		if (count == 0)
			return;
		StringTokenizer tokens = new StringTokenizer(widthMask);
		int[] shares = new int[count];
		int totalShares = 0;
		int fixedWidth = 0;
		for (int i = 0; i < count; i++)
		{
			String token = tokens.hasMoreTokens() ? tokens.nextToken() : "*";
			if (token.startsWith("="))
			{
				int width;
				if (token.length() > 1 && Character.isDigit(token.charAt(1)))
					width = Integer.parseInt(token.substring(1)) * getFontMetrics(getFont()).charWidth('0') + 6;
				else
					width = fitWidth(i);
				columns.getColumn(i).setPreferredWidth(width);
				fixedWidth += width;
			}
			else
			{
				shares[i] = token.length() > 1 ? Integer.parseInt(token.substring(0, token.length() - 1)) : 1;
				totalShares += shares[i];
			}
		}
		int freeWidth = Math.max(0, getWidth() - fixedWidth);
		if (totalShares > 0)
		{
			for (int i = 0; i < count; i++)
				if (shares[i] > 0)
					columns.getColumn(i).setPreferredWidth(Math.max(15, freeWidth * shares[i] / totalShares));
		}
		else if (adjustLastWidth)
		{
			TableColumn last = columns.getColumn(count - 1);
			last.setPreferredWidth(last.getPreferredWidth() + freeWidth);
		}
	}

	/** The width that shows the header and every cell of a column. */
	private int fitWidth(int column)
	{
		TableColumn tableColumn = getColumnModel().getColumn(column);
		TableCellRenderer header = tableColumn.getHeaderRenderer() != null ? tableColumn.getHeaderRenderer()
				: getTableHeader().getDefaultRenderer();
		int width = header.getTableCellRendererComponent(this, tableColumn.getHeaderValue(), false, false, -1, column)
				.getPreferredSize().width;
		for (int row = 0; row < getRowCount(); row++)
			width = Math.max(width, prepareRenderer(getCellRenderer(row, column), row, column).getPreferredSize().width);
		return width + getIntercellSpacing().width + 4;
	}

	/** Sorts the model's rows by a model column, ascending first, descending on a second click. */
	private void sortRows(final int column)
	{
		stopCellEditing();
		sortAscending = column != sortColumn || !sortAscending;
		sortColumn = column;
		final Collator collator = Collator.getInstance();
		Collections.sort(((DefaultTableModel) getModel()).getDataVector(), new Comparator()
		{
			public int compare(Object row1, Object row2)
			{
				int order = collator.compare(String.valueOf(((Vector) row1).elementAt(column)),
						String.valueOf(((Vector) row2).elementAt(column)));
				return sortAscending ? order : -order;
			}
		});
		((DefaultTableModel) getModel()).fireTableDataChanged();
	}

	private void showRequired()
	{
		if (scrollPane != null)
			scrollPane.setBorder(required && getRowCount() == 0 ? BorderFactory.createLineBorder(Color.red)
					: UIManager.getBorder("ScrollPane.border"));
	}
}
