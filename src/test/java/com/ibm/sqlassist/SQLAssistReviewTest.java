/*
 * Exercises the Review page on CUSTOMERS filtered to Oslo: first the generated statement is shown,
 * saved and copied; then, with SQL editing turned on through the harness, typed text replaces it,
 * survives a tab change, is what Run executes, and gives way to the generated text again after
 * Undo.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Test;

import com.ibm.sqlassist.unittest.SQLAssistTest;

/** The SQL (Review) page: the statement, Save, Copy to clipboard, and editing with Undo. */
public class SQLAssistReviewTest extends SQLAssistTestCase
{
	private static final String SQL = "SELECT\n   *\nFROM\n   \"assist\".\"customers\"\nWHERE\n"
		+ "   \"assist\".\"customers\".\"city\" = 'Oslo'";

	private SQLAssistSQLPanel review() throws Exception
	{
		robot.tab(SQLAssistSQLPanel.TITLE);
		return robot.panel.getNotebook().getSQL();
	}

	@Test
	public void theStatementSavedAndCopied() throws Exception
	{
		robot = startWith("customers");
		robot.tab(SQLAssistConditionPanel.TITLE);
		SQLAssistConditionsTest.add(robot.panel.getNotebook().getCondition(), "And", "city", "Is equal to", "Oslo");
		SQLAssistSQLPanel review = review();
		assertEquals(SQL, edt(() -> review.getStatementTextArea().getText()));
		assertEquals(2, rows(SQL).size());

		File file = new File("review-saved.sql");
		// Deleted first so that a file left by an earlier run cannot pass the check.
		file.delete();
		clickLater(button(review, "Save..."));
		saveFile("Save SQL Statement", file);
		assertEquals(SQL, Files.readString(file.toPath()));

		click(button(review, "Copy to clipboard"));
		assertEquals(SQL, clipboard());
	}

	/** Types the text into the component key by key, as a user does. */
	private static void type(JTextArea area, String text) throws Exception
	{
		// Each character is sent as pressed, typed and released events in its own event-thread
		// call; the typed event carries the character with an undefined key code, as Swing expects
		// for KEY_TYPED.
		for (char c : text.toCharArray())
			edt(() -> {
				int code = KeyEvent.getExtendedKeyCodeForChar(c);
				long when = System.currentTimeMillis();
				area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_PRESSED, when, 0, code, c));
				area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_TYPED, when, 0, KeyEvent.VK_UNDEFINED, c));
				area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_RELEASED, when, 0, code, c));
			});
	}

	@Test
	public void anEditedStatementStaysAndRunsUntilUndo() throws Exception
	{
		// the harness turns on SQL editing
		SQLAssistTest harness = SQLAssistHarnessTest.harness();
		SQLAssistHarnessTest.options(harness, "+SupportEditSQL");
		SQLAssistHarnessTest.presetConnection(harness);
		robot = SQLAssistHarnessTest.startSQLAssist(harness);
		robot.logon();
		robot.tab(SQLAssistTablesPanel.TITLE);
		robot.pickTables("customers");
		robot.tab(SQLAssistConditionPanel.TITLE);
		SQLAssistConditionsTest.add(robot.panel.getNotebook().getCondition(), "And", "city", "Is equal to", "Oslo");

		SQLAssistSQLPanel review = review();
		JTextArea area = review.getStatementTextArea();
		// With everything selected, the first typed key replaces the generated text.
		edt(() -> area.selectAll());
		String edited = "SELECT name FROM assist.customers WHERE id = 3";
		type(area, edited);
		// Leaving the page and coming back checks that the edit is kept rather than rebuilt.
		robot.tab(SQLAssistConditionPanel.TITLE);
		review();
		assertEquals(edited, edt(() -> area.getText()));
		assertEquals(edited, robot.sql());

		clickLater(button(review, "Run"));
		JDialog results = waitForDialog("Results");
		// Column 1 holds name, after the row number column; the only row with id 3 is Crane.
		assertEquals("Crane", edt(() -> find(results, JTable.class, t -> true).getValueAt(0, 1)));
		click(button(results, "OK"));

		// Undo drops the edit, and both the area and the rebuilt statement are back to the
		// generated text.
		click(button(review, "Undo..."));
		assertEquals(SQL, edt(() -> area.getText()));
		assertEquals(SQL, robot.sql());
	}
}
