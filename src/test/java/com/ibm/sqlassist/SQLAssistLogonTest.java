/*
 * Drives the Logon page: connecting with a driver class typed by hand, a refused password, and
 * Disconnect followed by a new logon. Each test deletes sqlassist.ini first, then startOnLogon
 * starts the window with optional KEY=value arguments and keeps the Logon page in logon; field
 * finds an input through the label whose caption names it. The static tree helper, also used by
 * the Finish tests, expands the table tree and lists its rows for comparison.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

/** The Logon page: connecting through the PostgreSQL driver, a refused logon, and Disconnect. */
public class SQLAssistLogonTest extends SQLAssistTestCase
{
	private SQLAssistLogonPanel logon;

	@Before
	public void noSavedState()
	{
		// the connection saved by an earlier OK would replace the arguments
		new File("sqlassist.ini").delete();
	}

	private void startOnLogon(String... arguments) throws Exception
	{
		robot = start(arguments);
		robot.tab(SQLAssistLogonPanel.TITLE);
		logon = robot.panel.getNotebook().getLogon();
	}

	/** The field that the label with that caption names. */
	private JTextComponent field(String caption)
	{
		// Goes through getLabelFor, so it returns whichever component the caption's label was
		// linked to; the cast expects a text component.
		return (JTextComponent) find(logon, JLabel.class, l -> caption.equals(l.getText())).getLabelFor();
	}

	/** The rows of the table tree below its root, all of it expanded. */
	static List<String> tree(SQLAssistTablesPanel tables) throws Exception
	{
		return edt(() -> {
			JTree tree = find(tables, JTree.class, t -> true);
			List<String> rows = new ArrayList<>();
			// The condition reads getRowCount afresh on each pass, so children shown by one
			// expansion are expanded in turn and the whole tree opens in a single loop.
			for (int i = 0; i < tree.getRowCount(); i++)
				tree.expandRow(i);
			// A visible root is skipped, so the list starts with the schema.
			for (int i = tree.isRootVisible() ? 1 : 0; i < tree.getRowCount(); i++)
				rows.add(tree.getPathForRow(i).getLastPathComponent().toString());
			return rows;
		});
	}

	@Test
	public void otherDriverWithItsClassNameTyped() throws Exception
	{
		// Passes empty values for these arguments; the fields are filled by hand below.
		startOnLogon("DRIVER=", "SERVER=", "LOGIN=", "PASSWORD=");
		edt(() -> {
			JComboBox drivers = (JComboBox) find(logon, JLabel.class, l -> "Driver ID".equals(l.getText())).getLabelFor();
			// Choosing Other makes the driver class come from the field captioned Other, which is
			// checked through getDriver after logon.
			drivers.setSelectedItem("Other");
			field("Database URL").setText(URL);
			field("User ID").setText(USER);
			field("Password").setText(PASSWORD);
			field("Other").setText("org.postgresql.Driver");
		});
		robot.logon();
		assertEquals("org.postgresql.Driver", robot.panel.getQuery().getDriver());
		// the schema named like the login is found, whatever its case, and only its tables are listed
		assertEquals(List.of("\"assist\"", "\"customers\"", "\"customers_pkey\"", "\"orders\"", "\"orders_pkey\""),
			tree(robot.panel.getNotebook().getTables()));
		robot.pickTables("customers");
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"customers\"", robot.sql());
		assertEquals(3, rows(robot.sql()).size());
	}

	@Test
	public void wrongPasswordShowsTheDatabaseMessageAndConnectStaysOpen() throws Exception
	{
		startOnLogon("PASSWORD=wrong");
		click(button(logon, "Connect"));
		// The refused logon shows the database's own message in an exception dialog.
		JDialog error = waitForDialog("SQL Assist Exception");
		String message = edt(() -> find(error, JTextArea.class, t -> true).getText());
		assertTrue(message, message.contains("password authentication failed"));
		click(button(error, "OK"));
		// After the refusal no database is set and only the three tabs shown before logon remain.
		assertNull(robot.panel.getQuery().getDatabase());
		assertEquals(List.of("Start", "Logon", "Finish"), robot.tabs());

		edt(() -> field("Password").setText(PASSWORD));
		robot.logon();
		// the failed logon left the schema as it was: only the login's schema is listed
		assertEquals(5, tree(robot.panel.getNotebook().getTables()).size());
	}

	@Test
	public void disconnectDropsTheDataTabsAndTheStatement() throws Exception
	{
		startOnLogon();
		robot.logon();
		robot.pickTables("customers");
		robot.tab(SQLAssistFieldsPanel.TITLE);
		pick(robot.panel.getNotebook().getFields(), "\"name\"");
		robot.tab(SQLAssistLogonPanel.TITLE);
		click(button(logon, "Disconnect"));
		// Connect being enabled again signals that the disconnect has finished.
		waitFor("the disconnect", () -> button(logon, "Connect").isEnabled());
		assertEquals(List.of("Start", "Logon", "Finish"), robot.tabs());
		assertFalse(robot.frame.getResource().getButtonArea().getButton("3").isEnabled());
		// Turning away and back shows the page afresh, after which the label starting "Click
		// Disconnect" is gone.
		robot.tab(SQLAssistWelcomePanel.TITLE);
		robot.tab(SQLAssistLogonPanel.TITLE);
		assertNull(edt(() -> find(logon, JLabel.class, l -> String.valueOf(l.getText()).startsWith("Click Disconnect"))));

		robot.logon();
		assertEquals(5, tree(robot.panel.getNotebook().getTables()).size());
		robot.pickTables("orders");
		// The earlier statement with name is gone: the new one has only orders and *.
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"orders\"", robot.sql());
	}
}
