/*
 * Builds GROUP BY and HAVING clauses on the Groups page over the orders table and checks both the
 * generated SQL and its rows. columnsWithSum is the shared setup: it picks orders, any plain
 * columns given, then a SUM(amount) column typed into the Columns expression builder, and leaves
 * fields set. The tests then turn to the Groups page and either build a HAVING condition through
 * the Conditions expression builder and its SUM parameter dialog, or pick a grouping column.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.JViewport;

import org.junit.Test;

/** The Groups page: GROUP BY columns and the HAVING condition. */
public class SQLAssistGroupsTest extends SQLAssistTestCase
{
	/**
	 * Expected text of the calculated column, used both as builder input and in the expected SQL.
	 */
	private static final String SUM = "SUM(\"assist\".\"orders\".\"amount\")";

	private SQLAssistFieldsPanel fields;

	/** Logs on, picks ORDERS and the given columns, and adds SUM(amount) as a calculated column. */
	private void columnsWithSum(String... columns) throws Exception
	{
		robot = startWith("orders");
		robot.tab(SQLAssistFieldsPanel.TITLE);
		fields = robot.panel.getNotebook().getFields();
		// the columns of a picked table are read in the background
		JTree tree = edt(() -> find(fields, JTree.class, t -> true));
		// The wait ends once select finds exactly one amount row, that is once the table's columns
		// have been read.
		waitFor("the columns of orders", () -> select(tree, "\"amount\"") == 1);
		if (columns.length > 0)
			pick(fields, columns);
		// Add... opens the builder, so the click is deferred and the dialog is awaited by its
		// title.
		clickLater(button(fields, "Add..."));
		JDialog builder = waitForDialog("Expression Builder - Columns");
		edt(() -> {
			find(builder, JTextArea.class, a -> true).setText(SUM);
			// setText and the OK click run in the same event-thread task, so OK sees the typed
			// expression.
			button(builder, "OK").doClick();
		});
	}

	@Test
	public void groupByTheOutputColumnHavingASumFromTheExpressionBuilder() throws Exception
	{
		columnsWithSum("\"custid\"");
		robot.tab(SQLAssistGroupsPanel.TITLE);
		SQLAssistGroupsPanel groups = robot.panel.getNotebook().getGroups();
		clickLater(button(groups, "Advanced expression..."));
		JDialog builder = waitForDialog("Expression Builder - Conditions");
		doubleClickItem(builder, "SUM...");
		JDialog arguments = waitForDialog("Function Parameters - SUM");
		edt(() -> {
			// Only showing combo boxes count; the first chooses the SUM signature, and the boxes
			// are looked up again after that choice to take the second one as the argument.
			List<JComboBox> combos = findAll(arguments, JComboBox.class, c -> c.isShowing());
			combos.get(0).setSelectedItem("SUM(DECIMAL)  -->  DECIMAL");
			JComboBox amount = findAll(arguments, JComboBox.class, c -> c.isShowing()).get(1);
			for (int i = 0; i < amount.getItemCount(); i++)
				if (amount.getItemAt(i).toString().endsWith(".\"amount\""))
					amount.setSelectedIndex(i);
			button(arguments, "OK").doClick();
		});
		doubleClickItem(builder, ">");
		// The value field is the one that sits directly in a viewport, which sets it apart from
		// the builder's other text fields.
		JTextField value = find(builder, JTextField.class, f -> f.getParent() instanceof JViewport);
		edt(() -> {
			value.setText("50");
			// A synthetic Enter key press commits the typed 50 to the expression before OK is
			// pressed.
			value.dispatchEvent(new KeyEvent(value, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			button(builder, "OK").doClick();
		});

		String sql = robot.sql();
		assertEquals("SELECT\n"
			+ "   \"assist\".\"orders\".\"custid\" AS \"custid\",\n"
			+ "   " + SUM + "\n"
			+ "FROM\n"
			+ "   \"assist\".\"orders\"\n"
			+ "GROUP BY\n"
			+ "   \"assist\".\"orders\".\"custid\"\n"
			+ "HAVING\n"
			+ "   " + SUM + " > 50", sql);
		// Per-customer totals 120.50 and 75.00 pass > 50 and 5.25 does not; ORDER BY 1 fixes the
		// row order.
		assertEquals(List.of(List.of("1", "120.50"), List.of("2", "75.00")), rows(sql + "\nORDER BY 1"));
	}

	/** A summary column alone is not grouped; a grouping column picked on the page groups it. */
	@Test
	public void summaryColumnAloneThenGroupedByAPickedColumn() throws Exception
	{
		columnsWithSum();
		String sql = robot.sql();
		// With only the SUM column picked no GROUP BY is written, so a single total, 200.75, comes
		// back.
		assertEquals("SELECT\n   " + SUM + "\nFROM\n   \"assist\".\"orders\"", sql);
		assertEquals(List.of(List.of("200.75")), rows(sql));

		robot.tab(SQLAssistGroupsPanel.TITLE);
		// Picking custid on the Groups page groups by it without adding it to the SELECT list.
		pick(robot.panel.getNotebook().getGroups(), "\"custid\"");
		sql = robot.sql();
		assertEquals("SELECT\n   " + SUM + "\nFROM\n   \"assist\".\"orders\"\nGROUP BY\n   \"assist\".\"orders\".\"custid\"", sql);
		// One row per customer: 120.50 + 75.00 + 5.25 = 200.75, the ungrouped total from before.
		assertEquals(List.of(List.of("120.50"), List.of("75.00"), List.of("5.25")), rows(sql + "\nORDER BY 1 DESC"));
	}
}
