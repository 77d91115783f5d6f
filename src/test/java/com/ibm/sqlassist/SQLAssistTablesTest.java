/*
 * Covers the Tables page against two schemas: a second schema with a table and a view is made once
 * for the class and dropped after it. One test adds that schema through Filter schemas, narrows
 * the tree with Filter tables by object type and name pattern, picks two tables and gives one an
 * alias; the other picks the same table twice. The SQL built each time is also run to check its
 * row count.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistLogonTest.tree;
import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.sqlassist.common.CheckBoxTableCell;
import com.ibm.sqlassist.common.ListComponent;

/** The Tables page: schema and table filters, tables picked with their aliases. */
public class SQLAssistTablesTest extends SQLAssistTestCase
{
	private SQLAssistTablesPanel tables;

	@BeforeClass
	public static void schemas() throws Exception
	{
		// The view gives the type filter something besides tables and their primary key indexes.
		execute("DROP SCHEMA IF EXISTS assist_more CASCADE; CREATE SCHEMA assist_more;"
			+ "CREATE TABLE assist_more.items (id integer PRIMARY KEY);"
			+ "CREATE VIEW assist_more.items_v AS SELECT id FROM assist_more.items");
	}

	@AfterClass
	public static void dropSchema() throws Exception
	{
		execute("DROP SCHEMA assist_more CASCADE");
	}

	private void startOnTables() throws Exception
	{
		robot = start();
		robot.logon();
		tables = robot.panel.getNotebook().getTables();
	}

	/** Clicks a row of a list, as the mouse does. */
	private static void clickRow(JList list, int row)
	{
		// Presses and releases button 1 at the middle height of the row, 5 pixels in from its left
		// edge.
		Rectangle r = list.getCellBounds(row, row);
		for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
			list.dispatchEvent(new MouseEvent(list, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
				r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
	}

	/** Opens Filter tables..., types the pattern and ticks only the given types; returns the types ticked before. */
	static List<String> filterTables(SQLAssistTablesPanel tables, String pattern, String... types) throws Exception
	{
		clickLater(button(tables, "Filter tables..."));
		JDialog dialog = waitForDialog("Filter Tables");
		JList list = edt(() -> find(dialog, JList.class, l -> true));
		List<String> before = new ArrayList<>();
		edt(() -> {
			find(dialog, JTextField.class, f -> true).setText(pattern);
			for (int i = 0; i < list.getModel().getSize(); i++)
			{
				String type = ((CheckBoxTableCell) list.getModel().getElementAt(i)).getText();
				// The tick is read before any click on that row, so before holds the filter that
				// was in force.
				if (list.isSelectedIndex(i))
					before.add(type);
				// Clicks only rows whose ticked state differs from the wanted one, so each click
				// brings a row to the wanted state.
				if (list.isSelectedIndex(i) != List.of(types).contains(type))
					clickRow(list, i);
			}
		});
		click(button(dialog, "OK"));
		flush();
		return before;
	}

	@Test
	public void filteredSchemasAndTablesThenTwoTablesOneWithAnAlias() throws Exception
	{
		startOnTables();
		clickLater(button(tables, "Filter schemas..."));
		JDialog schemas = waitForDialog("Filter Schemas");
		edt(() -> {
			List<ListComponent> lists = findAll(schemas, ListComponent.class, l -> true);
			// The second list holds the schemas shown, at first only the login's own.
			assertEquals(List.of("assist"), List.of(lists.get(1).getListModel().toArray()));
			lists.get(0).setSelectedValue("assist_more", false);
			button(schemas, ">").doClick();
			button(schemas, "OK").doClick();
		});
		flush();
		assertEquals(List.of("\"assist\"", "\"customers\"", "\"customers_pkey\"", "\"orders\"", "\"orders_pkey\"",
			"\"assist_more\"", "\"items\"", "\"items_pkey\"", "\"items_v\""), tree(tables));

		// Ticking only Table and View drops the primary key indexes from the tree.
		filterTables(tables, "%", "Table", "View");
		assertEquals(List.of("\"assist\"", "\"customers\"", "\"orders\"", "\"assist_more\"", "\"items\"",
			"\"items_v\""), tree(tables));
		// the dialog shows the filter in force
		assertEquals(List.of("Table", "View"), filterTables(tables, "%s", "Table", "View"));
		// Pattern %s keeps names ending in s, so items_v goes while items stays.
		assertEquals(List.of("\"assist\"", "\"customers\"", "\"orders\"", "\"assist_more\"", "\"items\""),
			tree(tables));

		robot.pickTables("customers", "orders");
		JTable selected = find(tables, JTable.class, t -> true);
		edt(() -> {
			selected.editCellAt(1, 0);
			JTextComponent name = (JTextComponent) selected.getEditorComponent();
			// typed, so upper-cased as an SQL identifier
			name.selectAll();
			name.replaceSelection("o");
			selected.getCellEditor().stopCellEditing();
		});
		String sql = robot.sql();
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"customers\",\n   \"assist\".\"orders\" O", sql);
		// Two tables with no join give every pairing: 3 customers times 4 orders is 12 rows.
		assertEquals(12, rows(sql).size());
	}

	@Test
	public void sameTableTwiceGetsAnAliasOfItsOwn() throws Exception
	{
		startOnTables();
		robot.pickTables("customers", "customers");
		String sql = robot.sql();
		// The second CUSTOMERS gets the alias customers_1, and the cross product is 3 times 3, so
		// 9 rows.
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"customers\",\n   \"assist\".\"customers\" \"customers_1\"", sql);
		assertEquals(9, rows(sql).size());
	}
}
