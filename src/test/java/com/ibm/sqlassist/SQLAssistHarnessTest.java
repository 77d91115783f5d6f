package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Test;

import com.ibm.sqlassist.unittest.SQLAssistTest;

/**
 * The test harness com.ibm.sqlassist.unittest.SQLAssistTest: presets, options, statement type and
 * connection, then "Start SQL Assist". Its Cancel and close box end the JVM, so they are never used.
 */
public class SQLAssistHarnessTest extends SQLAssistTestCase
{
	/** Starts the harness through its main. */
	static SQLAssistTest harness() throws Exception
	{
		SQLAssistTest.main(new String[0]);
		// The harness window opens after main returns, so the test waits for it.
		return (SQLAssistTest) waitForWindow(w -> w instanceof SQLAssistTest);
	}

	/** Ticks or unticks a check box of the harness or of its options dialog. */
	static void tick(java.awt.Container root, String text, boolean selected) throws Exception
	{
		AbstractButton box = find(root, JCheckBox.class, b -> b.getText().equals(text));
		// Clicked only when the state differs, so a call never toggles a box back.
		if (box.isSelected() != selected)
			click(box);
	}

	/** Presets the connection to the tests' database. */
	static void presetConnection(SQLAssistTest harness) throws Exception
	{
		tick(harness, "Preset DB connection", true);
		// The first four text fields are user, password, URL and driver, in that order.
		List<JTextField> fields = edt(() -> findAll(harness, JTextField.class, f -> true));
		edt(() -> {
			fields.get(0).setText(USER);
			fields.get(1).setText(PASSWORD);
			fields.get(2).setText(URL);
			fields.get(3).setText("org.postgresql.Driver");
		});
	}

	/** Presses "Start SQL Assist" and returns the robot of the frame that opens. */
	static SQLAssistRobot startSQLAssist(SQLAssistTest harness) throws Exception
	{
		click(button(harness, "Start SQL Assist"));
		SQLAssistRobot robot = new SQLAssistRobot();
		// The frame opened by the harness, wrapped for the test's helpers.
		robot.frame = (SQLAssistFrame) waitForWindow(w -> w instanceof SQLAssistFrame);
		robot.panel = robot.frame.getResource();
		return robot;
	}

	/** Opens the options dialog and sets options, then leaves it with OK. */
	static void options(SQLAssistTest harness, String... ticks) throws Exception
	{
		clickLater(button(harness, "Show Options"));
		JDialog dialog = waitForDialog("SQLAssist Options");
		for (String tick : ticks)
			tick(dialog, tick.substring(1), tick.startsWith("+"));
		click(button(dialog, "OK"));
	}

	@Test
	public void presetOptionsTypeAndConnectionConfigureSQLAssist() throws Exception
	{
		SQLAssistTest harness = harness();
		click(find(harness, JRadioButton.class, b -> b.getText().equals("Data Warehouse Center")));
		// The Update page is turned off, so no "Update" tab follows Tables below.
		options(harness, "-DisplayUpdateTab");
		tick(harness, "Preset SQL statement type", true);
		click(find(harness, JRadioButton.class, b -> b.getText().equals("UPDATE")));
		presetConnection(harness);
		robot = startSQLAssist(harness);

		// Data Warehouse Center: logged on at once, no Start or Finish page, the tables are given
		waitFor("the connection", () -> robot.panel.getNotebook().indexOfTab(SQLAssistSQLPanel.TITLE) >= 0);
		assertEquals(3, robot.panel.getQuery().getType());
		assertEquals(List.of("Logon", "Tables", "Conditions", "Review"), robot.tabs());
		robot.tab(SQLAssistTablesPanel.TITLE);
		// No ">" button: the given tables can't be changed.
		assertNull(find(robot.panel.getNotebook().getTables(), AbstractButton.class, b -> ">".equals(b.getText())));

		// "parameters"; SQL edit on, Save off
		robot.tab(SQLAssistConditionPanel.TITLE);
		// With this preset the Conditions page offers parameters.
		assertTrue(button(robot.panel.getNotebook().getCondition(), "Add parameter...").isVisible());
		robot.tab(SQLAssistSQLPanel.TITLE);
		assertNotNull(robot.panel.getNotebook().getSQL().getUndoButton());
		// SQL editing is on, so Undo exists, but Save is not made.
		assertNull(robot.panel.getNotebook().getSQL().getSaveSQLButton());
	}

	@Test
	public void eachPresetStartsSQLAssistItsWay() throws Exception
	{
		SQLAssistTest harness = harness();
		presetConnection(harness);

		// Default and Control Center: the user logs on
		robot = startSQLAssist(harness);
		// With the default preset the connection is not made at start, even when given.
		assertEquals(List.of("Start", "Logon", "Finish"), robot.tabs());
		robot.close();
		harness = harness();
		click(find(harness, JRadioButton.class, b -> b.getText().equals("Control Center")));
		robot = startSQLAssist(harness);
		assertEquals(List.of("Start", "Logon", "Finish"), robot.tabs());
		// A new harness without a preset connection: no database yet.
		assertNull(robot.panel.getQuery().getDatabase());

		// Control Center/390: logged on at once with the preset connection
		robot.close();
		harness = harness();
		click(find(harness, JRadioButton.class, b -> b.getText().equals("Control Center/390")));
		// Each harness is new, so the connection is preset again.
		presetConnection(harness);
		robot = startSQLAssist(harness);
		// The connection is made in the background, so the test waits for it.
		waitFor("the connection", () -> robot.panel.getQuery().getDatabase() != null);
		assertEquals(List.of("Start", "Logon", "Tables", "Columns", "Joins", "Conditions", "Groups", "Order",
			"Review", "Finish"), robot.tabs());

		// Stored Procedure Builder: no Logon page; the product hands over its own connection
		robot.close();
		harness = harness();
		click(find(harness, JRadioButton.class, b -> b.getText().equals("Stored Procedure Builder")));
		robot = startSQLAssist(harness);
		// Only the Start page: the product hands over its connection, and SQL editing is off.
		assertEquals(List.of("Start"), robot.tabs());
		assertFalse(robot.panel.getOptions().getSupportEditSQL());
		assertTrue(robot.panel.getOptions().getDisplayVariableButton());
	}
}
