package com.ibm.sqlassist;

import org.junit.After;
import org.junit.BeforeClass;

/** A test of SQL Assist: the tables are made once for the class, and the robot's window is closed after each test. */
public abstract class SQLAssistTestCase
{
	protected SQLAssistRobot robot;

	/**
	 * Subclasses may make the tables again before each test, as SQLAssistRunTest does.
	 */
	@BeforeClass
	public static void tables() throws Exception
	{
		SQLAssistRobot.createTables();
	}

	@After
	public void close() throws Exception
	{
		// robot stays null in a test that never starts one.
		if (robot != null)
			robot.close();
	}
}
