/*
 * Checks how statement text is prepared: identifier quoting needs a PostgreSQL logon through
 * DatabaseObject, while host-variable replacement runs on a query taken from a panel built on the
 * event thread, with no logon.
 */
package com.ibm.sqlassist.common;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import com.ibm.sqlassist.SQLAssistPanel;
import com.ibm.sqlassist.SQLAssistRobot;
import com.ibm.sqlassist.SQLAssistTestCase;

/** The rules the statements rest on: quoting identifiers, and host variables that become parameters. */
public class DatabaseObjectTest extends SQLAssistTestCase
{
	private DatabaseObject db;

	/**
	 * db is set only by logon, so the test that never logs on leaves it null and nothing is closed
	 * here.
	 */
	@After
	public void close()
	{
		if (db != null)
			db.close();
	}

	private DatabaseObject logon(String password) throws Exception
	{
		db = new DatabaseObject(SQLAssistRobot.USER, password, "org.postgresql.Driver", SQLAssistRobot.URL);
		db.setTable_Type(new String[] {"TABLE"});
		db.retrieveSchemas(SQLAssistRobot.USER, "%");
		return db;
	}

	@Test
	public void quotesOnlyTheIdentifiersThatNeedIt() throws Exception
	{
		logon(SQLAssistRobot.PASSWORD);
		// An upper-case name comes back as given, a lower-case one is double-quoted, an already
		// quoted one is not quoted again, and each dotted part of a qualified name is quoted on
		// its own.
		assertEquals("CUSTOMERS", db.quoteIdentifier("CUSTOMERS"));
		assertEquals("\"customers\"", db.quoteIdentifier("customers"));
		assertEquals("\"my table\"", db.quoteIdentifier("\"my table\""));
		assertEquals("ASSIST.\"orders\".\"custid\"", db.quoteQualifiedIdentifier("ASSIST.orders.custid"));
	}

	@Test
	public void onlyNamedHostVariablesOutsideQuotesTurnIntoParameters() throws Exception
	{
		SQLAssistQueryObject query = SQLAssistRobot.edt(() -> new SQLAssistPanel().getQuery());
		query.addVariable(":city", null);
		// Both :city and :_v1 become " ? " with the spaces around it kept; ':no' inside single
		// quotes, a:b inside double quotes, the :: cast and 1:2 are all left as written.
		assertEquals("SELECT * FROM t WHERE city =  ?  AND note = ':no' AND \"a:b\" = 1 AND id::text =  ? "
			+ " AND n = 1:2",
			query.checkVariables("SELECT * FROM t WHERE city = :city AND note = ':no' AND \"a:b\" = 1 AND id::text = :_v1"
			+ " AND n = 1:2", true));
	}
}
