/*
 * Builds INSERT, UPDATE and DELETE statements on the customers table by switching the statement
 * type on the Start page and editing the value grids. Each choice changes which tabs the notebook
 * shows, and the tests assert those tab lists. Some generated statements are run against the
 * database and the remaining rows are read back. The tables are recreated before each test because
 * the tests update, delete and insert rows.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

/** INSERT, UPDATE (SET) and DELETE statements on one table. */
public class SQLAssistChangeTest extends SQLAssistTestCase
{
	@Before
	public void freshTables() throws Exception
	{
		// The first test deletes customer 2 and the second inserts customer 5, so fresh tables
		// keep each test's expected rows independent of run order.
		createTables();
	}

	/** Chooses the statement type on the Start page. */
	private void type(String type) throws Exception
	{
		robot.tab(SQLAssistWelcomePanel.TITLE);
		// The radio button is matched by its shown text, so the argument must be the label exactly
		// as displayed, such as "INSERT".
		click(find(robot.panel.getNotebook().getWelcome(), JRadioButton.class, b -> b.getText().equals(type)));
	}

	/** The value grid of the INSERT or UPDATE page, shown. */
	private JTable grid(String title) throws Exception
	{
		robot.tab(title);
		// Only the Insert title selects the Insert page; any other title falls through to the
		// Update page, and the first table found there is taken as the grid.
		return find(title.equals(SQLAssistInsertPanel.TITLE) ? robot.panel.getNotebook().getInsert()
			: robot.panel.getNotebook().getUpdate(), JTable.class, t -> true);
	}

	@Test
	public void insertWithAVariableThenUpdateThenDelete() throws Exception
	{
		robot = startWith("customers");
		type("INSERT");
		assertEquals(List.of("Start", "Logon", "Tables", "Insert", "Review", "Finish"), robot.tabs());
		JTable insert = grid(SQLAssistInsertPanel.TITLE);
		// Column 2 is the value column, and rows follow the table's column order: id, name, city,
		// since.
		editCell(insert, 0, 2, "4");
		editCell(insert, 1, 2, "Dent");
		// A value starting with a colon is written unquoted and is listed as a host variable, as
		// the next two assertions check.
		editCell(insert, 2, 2, ":town");
		assertEquals("INSERT INTO\n   \"assist\".\"customers\"\n"
			+ "   (\n      \"id\",\n      \"name\",\n      \"city\"\n   )\n"
			+ "    VALUES\n   (\n      4,\n      'Dent',\n      :town\n   )", robot.sql());
		assertEquals(":town", robot.panel.getQuery().getAvailableVariables()[0][0]);

		type("UPDATE");
		assertEquals(List.of("Start", "Logon", "Tables", "Update", "Conditions", "Review", "Finish"), robot.tabs());
		// Only the city row gets a value, so SET holds that one column.
		editCell(grid(SQLAssistUpdatePanel.TITLE), 2, 2, "Lund");
		robot.tab(SQLAssistConditionPanel.TITLE);
		SQLAssistConditionsTest.add(robot.panel.getNotebook().getCondition(), "And", "id", "Is equal to", "2");
		String where = "\nWHERE\n   \"assist\".\"customers\".\"id\" = 2";
		String update = "UPDATE\n   \"assist\".\"customers\"\nSET\n   \"city\" = 'Lund'" + where;
		assertEquals(update, robot.sql());
		// The UPDATE is run, but the DELETE below removes the same customer 2, so only Acme and
		// Crane remain.
		execute(update);

		type("DELETE");
		assertEquals(List.of("Start", "Logon", "Tables", "Conditions", "Review", "Finish"), robot.tabs());
		String delete = "DELETE FROM\n   \"assist\".\"customers\"" + where;
		assertEquals(delete, robot.sql());
		// Rows in orders for customer 2 are removed in the same call, before the generated DELETE.
		execute("DELETE FROM assist.orders WHERE custid = 2;" + delete);
		assertEquals(List.of(List.of("Acme", "Oslo"), Arrays.asList("Crane", "Oslo")),
			rows("SELECT name, city FROM assist.customers ORDER BY id"));
	}

	@Test
	public void valuesAreWrittenByColumnTypeAndCutToTheColumnSize() throws Exception
	{
		robot = startWith("customers");
		type("INSERT");
		JTable insert = grid(SQLAssistInsertPanel.TITLE);
		editCell(insert, 0, 2, "5");
		// The apostrophe is doubled in the SQL ('O''Brien') and comes back single from the
		// database.
		editCell(insert, 1, 2, "O'Brien");
		// This is 39 characters; the statement keeps only the first 30,
		// "Llanfairpwllgwyngyllgogerychwy", and that is what is stored.
		editCell(insert, 2, 2, "Llanfairpwllgwyngyllgogerychwyrndrobwll");
		editCell(insert, 3, 2, "2022-02-02");
		String sql = robot.sql();
		assertEquals("INSERT INTO\n   \"assist\".\"customers\"\n"
			+ "   (\n      \"id\",\n      \"name\",\n      \"city\",\n      \"since\"\n   )\n"
			+ "    VALUES\n   (\n      5,\n      'O''Brien',\n      'Llanfairpwllgwyngyllgogerychwy',\n"
			+ "      '2022-02-02'\n   )", sql);
		execute(sql);
		assertEquals(List.of(List.of("O'Brien", "Llanfairpwllgwyngyllgogerychwy", "2022-02-02")),
			rows("SELECT name, city, since FROM assist.customers WHERE id = 5"));

		type("UPDATE");
		JTable update = grid(SQLAssistUpdatePanel.TITLE);
		// Only the edited name and since rows appear in SET, and the quote in Dent's is doubled.
		editCell(update, 1, 2, "Dent's");
		editCell(update, 3, 2, "2023-03-03");
		assertEquals("UPDATE\n   \"assist\".\"customers\"\nSET\n   \"name\" = 'Dent''s',\n   \"since\" = '2023-03-03'",
			robot.sql());
	}
}
