package com.ibm.sqlassist;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class SQLAssistNotebookTest extends SQLAssistTestCase
{
	@Test
	public void mainOpensTheFrameWithTheTabsOfASelect() throws Exception
	{
		robot = SQLAssistRobot.start();
		assertEquals("SQL Assist", robot.frame.getTitle());
		assertEquals(List.of("Start", "Logon", "Finish"), robot.tabs());
		robot.logon();
		assertEquals(List.of("Start", "Logon", "Tables", "Columns", "Joins", "Conditions", "Groups", "Order",
			"Review", "Finish"), robot.tabs());
	}
}
