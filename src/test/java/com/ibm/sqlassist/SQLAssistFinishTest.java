/*
 * Checks the Finish page's messages and what leaving the window with OK or Cancel does to the
 * saved state file INI. OK writes sqlassist.ini as properties, and a second robot, next, started
 * afterwards must rebuild the same statement and table filter from it; Cancel must write nothing.
 * noSavedState deletes the file before and after each test so no state passes between tests, and
 * closeNext closes the second window when one was opened.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistLogonTest.tree;
import static com.ibm.sqlassist.SQLAssistRobot.*;
import static com.ibm.sqlassist.SQLAssistTablesTest.filterTables;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Properties;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Finish page, and OK and Cancel: the state saved to sqlassist.ini and restored at the next start. */
public class SQLAssistFinishTest extends SQLAssistTestCase
{
	/**
	 * A relative path, resolved against the working directory of the test JVM.
	 */
	private static final File INI = new File("sqlassist.ini");

	/**
	 * The window started after OK; kept in a field so closeNext can close it even when an
	 * assertion fails before the end.
	 */
	private SQLAssistRobot next;

	@Before
	@After
	public void noSavedState()
	{
		INI.delete();
	}

	@After
	public void closeNext() throws Exception
	{
		if (next != null)
			next.close();
	}

	/**
	 * Turns to the Finish tab and reads its text area, whose message depends on how far the
	 * statement has got at that moment.
	 */
	private String finishMessage() throws Exception
	{
		robot.tab(SQLAssistFinishPanel.TITLE);
		return edt(() -> find(robot.panel.getNotebook().getFinish(), JTextArea.class, t -> true).getText());
	}

	/** Presses a button of the window's button row once it is enabled, which closes the window. */
	private void leave(SQLAssistRobot robot, String text) throws Exception
	{
		waitFor(text + " enabled", () -> button(robot.panel.getButtonArea(), text).isEnabled());
		click(button(robot.panel.getButtonArea(), text));
		// isDisplayable turns false once the frame is disposed, which is how the test knows the
		// button closed the window.
		waitFor("the window to close", () -> !robot.frame.isDisplayable());
	}

	@Test
	public void okSavesTheStatementAndTheNextStartRestoresIt() throws Exception
	{
		robot = start();
		assertTrue(finishMessage().contains("There is no database connection."));
		robot.logon();
		assertTrue(finishMessage().contains("You have not selected any tables."));
		robot.tab(SQLAssistTablesPanel.TITLE);
		// Sets the filter to tables only; the restored tree at the end of the test shows that this
		// setting was saved as well.
		filterTables(robot.panel.getNotebook().getTables(), "%s", "Table");
		robot.pickTables("customers", "orders");
		robot.tab(SQLAssistFieldsPanel.TITLE);
		pick(robot.panel.getNotebook().getFields(), "\"name\"", "\"amount\"");
		assertEquals("The SQL statement is complete. Use the Review tab to review or run the SQL statement.",
			finishMessage());
		String sql = robot.sql();

		leave(robot, "OK");
		Properties saved = new Properties();
		try (FileInputStream in = new FileInputStream(INI))
		{
			saved.load(in);
		}
		assertEquals("2", saved.getProperty("102"));
		assertEquals("\"assist\".\"orders\"", saved.getProperty("103_1"));

		// The second window logs on anew and takes its statement from the saved file, not from any
		// choice made here.
		next = start();
		next.logon();
		assertEquals(sql, next.sql());
		// the table filter comes back too: tables only, no indexes
		assertEquals(List.of("\"assist\"", "\"customers\"", "\"orders\""), tree(next.panel.getNotebook().getTables()));
	}

	@Test
	public void cancelLeavesWithoutSaving() throws Exception
	{
		robot = start();
		robot.logon();
		robot.pickTables("customers");
		// Cancel closes the window just as OK does, but no sqlassist.ini is written.
		leave(robot, "Cancel");
		assertFalse(INI.exists());
	}
}
