package com.ibm.sqlassist.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.ibm.sqlassist.SQLAssistPanel;
import com.ibm.sqlassist.SQLAssistRobot;
import com.ibm.sqlassist.SQLAssistTestCase;

/** DatabaseObject logging on to PostgreSQL with its driver, and the rules the statements rest on. */
public class DatabaseObjectTest extends SQLAssistTestCase
{
	private DatabaseObject db;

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
	public void readsTheSchemasTablesAndColumnsOfTheLoginsSchema() throws Exception
	{
		logon(SQLAssistRobot.PASSWORD);
		assertFalse(db.anyOtherConnectionError());
		List<String> schemas = new ArrayList<>();
		for (Object s : db.getSchemas())
			schemas.add(((SchemaObject) s).getName());
		assertTrue(schemas.toString(), schemas.contains("assist") && schemas.contains("public"));
		List<String> tables = new ArrayList<>();
		for (Object t : db.getTables())
			tables.add(((TableObject) t).getName());
		assertEquals(List.of("\"assist\".\"customers\"", "\"assist\".\"orders\""), tables);

		TableObject customers = db.getTable("\"assist\".\"customers\"");
		customers.retrieveColumns();
		List<String> columns = new ArrayList<>();
		for (Object c : customers.getColumns())
			columns.add(((ColumnObject) c).getName() + " " + ((ColumnObject) c).getTypeSize());
		assertEquals(List.of("\"id\" int4", "\"name\" varchar(40)", "\"city\" varchar(30)", "\"since\" date"), columns);
		ColumnObject name = customers.getColumn("name");
		assertEquals(Types.VARCHAR, name.getData_Type());
		assertTrue(name.getIsRequired());
		assertTrue(name.quoteValue());
		assertFalse(customers.getColumn("id").quoteValue());
	}

	@Test
	public void aWrongPasswordIsAConnectionErrorWithTheServersMessage() throws Exception
	{
		logon("not-" + SQLAssistRobot.PASSWORD);
		assertTrue(db.anyOtherConnectionError());
		assertTrue(db.getSQLExceptionMessage(), db.getSQLExceptionMessage().contains("password authentication failed"));
		assertEquals(null, db.getConnection());
	}

	@Test
	public void quotesOnlyTheIdentifiersThatNeedIt() throws Exception
	{
		logon(SQLAssistRobot.PASSWORD);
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
		assertEquals("SELECT * FROM t WHERE city =  ?  AND note = ':no' AND \"a:b\" = 1 AND id::text =  ? "
			+ " AND n = 1:2",
			query.checkVariables("SELECT * FROM t WHERE city = :city AND note = ':no' AND \"a:b\" = 1 AND id::text = :_v1"
			+ " AND n = 1:2", true));
	}
}
