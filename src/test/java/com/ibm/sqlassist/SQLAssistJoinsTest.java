/*
 * Builds joins between customers and orders on the Joins page and checks where each join type is
 * written and which rows the statement returns. moreRows adds, once for the class, a customer with
 * no order and an order with no customer, so outer joins give rows that inner joins drop. Each
 * test runs joinsOfCustomersAndOrders, then column selects one column in each table's box, Join
 * links them, and joinType opens the Join Type dialog to change the type and operator of the join.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JRadioButton;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.sqlassist.common.JoinListPanelObject;

/** The Joins page: inner joins become WHERE predicates, outer joins go to FROM. */
public class SQLAssistJoinsTest extends SQLAssistTestCase
{
	/**
	 * Shared head of every expected statement; each test appends its own FROM and WHERE text.
	 */
	private static final String SELECT = "SELECT\n"
		+ "   \"assist\".\"customers\".\"name\" AS \"name\",\n"
		+ "   \"assist\".\"orders\".\"orderno\" AS \"orderno\"\n"
		+ "FROM\n";

	private SQLAssistJoinPanel joins;

	/**
	 * Runs once before the class's tests, so both extra rows count in every row total below: 4
	 * customers and 5 orders.
	 */
	@BeforeClass
	public static void moreRows() throws Exception
	{
		// a customer without orders and an order without customer
		execute("INSERT INTO \"" + USER + "\".customers VALUES (4,'Dent','Lund',NULL);"
			+ "INSERT INTO \"" + USER + "\".orders VALUES (14,NULL,1,'lost')");
	}

	/** Picks CUSTOMERS then ORDERS, their columns name and orderno, and turns to the Joins page. */
	private void joinsOfCustomersAndOrders() throws Exception
	{
		robot = startWith("customers", "orders");
		robot.tab(SQLAssistFieldsPanel.TITLE);
		pick(robot.panel.getNotebook().getFields(), "\"name\"", "\"orderno\"");
		robot.tab(SQLAssistJoinPanel.TITLE);
		joins = robot.panel.getNotebook().getJoin();
	}

	/** Clicks a column in the box of a table, as a user does. */
	private void column(String table, String column) throws Exception
	{
		edt(() -> find(joins, JoinListPanelObject.class, p -> p.getName().equals("\"assist\".\"" + table + "\""))
			.getList().setSelectedValue("\"" + column + "\"", true));
	}

	/** Chooses a join type (0 inner to 3 full outer) and operator in the Join type dialog. */
	private void joinType(int type, String operator) throws Exception
	{
		clickLater(button(joins, "Join type..."));
		JDialog dialog = waitForDialog("Join Type");
		edt(() -> {
			// Radio buttons are taken by position, so type 0 to 3 follows their order in the
			// dialog.
			findAll(dialog, JRadioButton.class, b -> true).get(type).doClick();
			find(dialog, JComboBox.class, c -> true).setSelectedItem(operator);
			button(dialog, "OK").doClick();
		});
		// flush lets the dialog's changes land before the caller reads the SQL.
		flush();
	}

	/** The rows of the statement, sorted. */
	private List<List<String>> sortedRows() throws Exception
	{
		List<List<String>> rows = new ArrayList<>(rows(robot.sql()));
		// Rows are sorted by their string form so the comparison does not depend on the order the
		// database returns them in.
		rows.sort(Comparator.comparing(Object::toString));
		return rows;
	}

	@Test
	public void joinLeftOuterThenUnjoin() throws Exception
	{
		joinsOfCustomersAndOrders();
		column("customers", "id");
		column("orders", "custid");
		click(button(joins, "Join"));
		assertEquals(SELECT
			+ "   \"assist\".\"customers\",\n"
			+ "   \"assist\".\"orders\"\n"
			+ "WHERE\n"
			+ "   \"assist\".\"customers\".\"id\" = \"assist\".\"orders\".\"custid\"", robot.sql());

		// Type 1 moves the predicate out of WHERE into FROM as LEFT OUTER JOIN ... ON.
		joinType(1, "=");
		assertEquals(SELECT
			+ "   \"assist\".\"customers\" LEFT OUTER JOIN \"assist\".\"orders\"\n"
			+ "      ON ( \"assist\".\"customers\".\"id\" = \"assist\".\"orders\".\"custid\" ) ",
			robot.sql());
		// Dent, who has no orders, comes back with a null orderno.
		assertEquals(List.of(List.of("Acme", "10"), List.of("Acme", "11"), List.of("Bolt", "12"), List.of("Crane", "13"),
			Arrays.asList("Dent", null)), sortedRows());

		// Unjoin removes the only join, leaving a cross product of the two tables.
		click(button(joins, "Unjoin"));
		assertEquals(SELECT
			+ "   \"assist\".\"customers\",\n"
			+ "   \"assist\".\"orders\"", robot.sql());
		// 4 customers times 5 orders gives 20 rows.
		assertEquals(20, rows(robot.sql()).size());
	}

	@Test
	public void rightAndFullOuterJoinsAndAnInnerJoinWithAnotherOperator() throws Exception
	{
		joinsOfCustomersAndOrders();
		column("customers", "id");
		column("orders", "custid");
		click(button(joins, "Join"));

		joinType(2, "=");
		assertEquals(SELECT
			+ "   \"assist\".\"customers\" RIGHT OUTER JOIN \"assist\".\"orders\"\n"
			+ "      ON ( \"assist\".\"customers\".\"id\" = \"assist\".\"orders\".\"custid\" ) ", robot.sql());
		// Order 14, which has no customer, comes back with a null name.
		assertEquals(List.of(List.of("Acme", "10"), List.of("Acme", "11"), List.of("Bolt", "12"), List.of("Crane", "13"),
			Arrays.asList(null, "14")), sortedRows());

		joinType(3, "=");
		assertEquals(SELECT
			+ "   \"assist\".\"customers\" FULL OUTER JOIN \"assist\".\"orders\"\n"
			+ "      ON ( \"assist\".\"customers\".\"id\" = \"assist\".\"orders\".\"custid\" ) ", robot.sql());
		// Full outer join: the 4 matched rows plus Dent's row and order 14's row, 6 in all.
		assertEquals(6, rows(robot.sql()).size());

		joinType(0, "<>");
		assertEquals(SELECT
			+ "   \"assist\".\"customers\",\n"
			+ "   \"assist\".\"orders\"\n"
			+ "WHERE\n"
			+ "   \"assist\".\"customers\".\"id\" <> \"assist\".\"orders\".\"custid\"", robot.sql());
		// Of the 20 pairs, the 4 with equal ids fail <>, and the 4 with order 14's null custid
		// compare as unknown and are dropped: 20 - 4 - 4 = 12.
		assertEquals(12, rows(robot.sql()).size());
	}

	/** An inner join between the same tables stays in WHERE beside the outer join in FROM. */
	@Test
	public void innerJoinStaysInWhereBesideAnOuterJoin() throws Exception
	{
		joinsOfCustomersAndOrders();
		column("customers", "id");
		column("orders", "custid");
		click(button(joins, "Join"));
		column("customers", "name");
		column("orders", "note");
		click(button(joins, "Join"));
		// The dialog acts on the name/note join made last, turning it into a LEFT OUTER join with
		// <> while the id/custid join stays inner.
		joinType(1, "<>");
		assertEquals(SELECT
			+ "   \"assist\".\"customers\" LEFT OUTER JOIN \"assist\".\"orders\"\n"
			+ "      ON ( \"assist\".\"customers\".\"name\" <> \"assist\".\"orders\".\"note\" ) \n"
			+ "WHERE\n"
			+ "   \"assist\".\"customers\".\"id\" = \"assist\".\"orders\".\"custid\"", robot.sql());
		// The WHERE predicate applies after the outer join, so a row padded with a null custid,
		// such as Dent's, is filtered out.
		assertEquals(List.of(List.of("Acme", "10"), List.of("Bolt", "12"), List.of("Crane", "13")), sortedRows());
	}
}
