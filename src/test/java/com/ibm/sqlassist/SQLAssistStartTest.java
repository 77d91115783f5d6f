package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** The Start page: the statement type chosen there decides the tabs and the statement. */
public class SQLAssistStartTest extends SQLAssistTestCase
{
	/**
	 * A SELECT gets every tab; the other types get a subset of these.
	 */
	private static final List<String> SELECT_TABS = List.of("Start", "Logon", "Tables", "Columns", "Joins",
		"Conditions", "Groups", "Order", "Review", "Finish");

	/** Clicks the radio button of a statement type on the Start page. */
	private void choose(String type) throws Exception
	{
		robot.tab(SQLAssistWelcomePanel.TITLE);
		click(button(robot.panel.getNotebook().getWelcome(), type));
	}

	@Test
	public void eachStatementTypeShowsItsTabs() throws Exception
	{
		robot = start();
		robot.logon();
		choose("INSERT");
		assertEquals(List.of("Start", "Logon", "Tables", "Insert", "Review", "Finish"), robot.tabs());
		choose("UPDATE");
		assertEquals(List.of("Start", "Logon", "Tables", "Update", "Conditions", "Review", "Finish"), robot.tabs());
		choose("DELETE");
		assertEquals(List.of("Start", "Logon", "Tables", "Conditions", "Review", "Finish"), robot.tabs());
		robot.tab(SQLAssistTablesPanel.TITLE);
		robot.pickTables("orders");
		// A DELETE with only a table and no condition is a bare DELETE FROM.
		assertEquals("DELETE FROM\n   \"assist\".\"orders\"", robot.sql());
		choose("SELECT");
		assertEquals(SELECT_TABS, robot.tabs());
	}

	/** A type chosen before logon gets its tabs at logon; a SELECT's tables shrink to one for an UPDATE. */
	@Test
	public void typeBeforeLogonAndFromSeveralTablesToOne() throws Exception
	{
		robot = start();
		choose("UPDATE");
		// Before logon only Start, Logon and Finish are shown, whatever type is chosen.
		assertEquals(List.of("Start", "Logon", "Finish"), robot.tabs());
		robot.logon();
		assertEquals(List.of("Start", "Logon", "Tables", "Update", "Conditions", "Review", "Finish"), robot.tabs());

		choose("SELECT");
		robot.tab(SQLAssistTablesPanel.TITLE);
		robot.pickTables("customers", "orders");
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"customers\",\n   \"assist\".\"orders\"", robot.sql());
		// No join is given, so every pair of rows comes back: 3 customers × 4 orders = 12.
		assertEquals(12, rows(robot.sql()).size());
		choose("UPDATE");
		assertEquals(3, robot.panel.getQuery().getType());
		// Only the first table picked, customers, is kept for the UPDATE.
		assertEquals("UPDATE\n   \"assist\".\"customers\"", robot.sql());
	}
}
