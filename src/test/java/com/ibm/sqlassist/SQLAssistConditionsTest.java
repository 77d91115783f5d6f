/*
 * Drives the Conditions page of a running SQL Assist window through its Swing components and
 * checks the generated statement text and, by running it, the rows it returns. The helpers choose
 * and add find the page's column tree, operator list, value field and And/Or buttons by type, so
 * each test builds conditions in the order a user would: pick a connector, select a column, pick
 * an operator, type values, then press Add. Each test starts its own robot from a list of tables,
 * turns to the page through conditions, and compares robot.sql() with an expected string built on
 * the prefix C.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.ibm.sqlassist.common.JoinListPanelObject;

/** The Conditions page: the WHERE clause, Find, variables and SELECT DISTINCT. */
public class SQLAssistConditionsTest extends SQLAssistTestCase
{
	/**
	 * Qualified prefix of each customers column in the expected SQL; appending a quoted column
	 * name such as "id" gives the full column reference.
	 */
	private static final String C = "\"assist\".\"customers\".";

	/** Chooses a column of the column tree and an operator on the Conditions page, and types the values. */
	static void choose(SQLAssistConditionPanel page, String column, String operator, String values) throws Exception
	{
		JTree tree = edt(() -> find(page, JTree.class, t -> true));
		// The columns of a picked table are read in the background, so the selection is retried
		// until select reports exactly one matching row for the quoted name.
		waitFor("column " + column, () -> select(tree, "\"" + column + "\"") == 1);
		// Operator and values are set together in one event-thread task; the true argument of
		// setSelectedValue also scrolls the operator into view.
		edt(() -> {
			find(page, JList.class, l -> true).setSelectedValue(operator, true);
			find(page, JTextField.class, f -> true).setText(values);
		});
	}

	/** Adds a condition, joined to the ones before with "And" or "Or". */
	static void add(SQLAssistConditionPanel page, String connector, String column, String operator, String values)
		throws Exception
	{
		// The connector button is matched by its exact text, so connector must be "And" or "Or";
		// it is clicked even for the first condition, which the expected SQL shows gets no
		// connector.
		click(find(page, JRadioButton.class, b -> b.getText().equals(connector)));
		choose(page, column, operator, values);
		// Add moves the chosen column, operator and values into the list of conditions; until then
		// the choice is only pending, which the leaving-the-page test depends on.
		click(button(page, "Add"));
	}

	/**
	 * Selects the Conditions tab first, then fetches the page object from the notebook that holds
	 * it.
	 */
	private SQLAssistConditionPanel conditions() throws Exception
	{
		robot.tab(SQLAssistConditionPanel.TITLE);
		return robot.panel.getNotebook().getCondition();
	}

	@Test
	public void severalOperatorsFoundValuesAVariableAndDistinct() throws Exception
	{
		robot = startWith("customers");
		robot.tab(SQLAssistFieldsPanel.TITLE);
		// City is the only output column, so with DISTINCT ticked later each city is listed once.
		pick(robot.panel.getNotebook().getFields(), "\"city\"");
		SQLAssistConditionPanel page = conditions();

		// "1 & 3" with Is between becomes BETWEEN 1 AND 3; id is numeric, so the bounds stay
		// unquoted.
		add(page, "And", "id", "Is between", "1 & 3");
		// the values of "city" come from the Find dialog
		choose(page, "city", "Is one of", "");
		// The deferred click keeps this thread free to wait for the Find dialog by its title, the
		// pattern used for every dialog these tests open.
		clickLater(button(page, "Find..."));
		JDialog find = waitForDialog("Find");
		click(button(find, "Search"));
		// Selects the first two found values; Use values writes them into the value field quoted
		// and comma-separated, as the next assertion checks.
		edt(() -> find(find, JList.class, l -> true).setSelectionInterval(0, 1));
		click(button(find, "Use values"));
		assertEquals("'Bergen', 'Oslo'", edt(() -> find(page, JTextField.class, f -> true).getText()));
		click(button(page, "Add"));
		// Is null takes no value, so the values text is empty; conditions are written flat in the
		// order added, with no parentheses around the OR.
		add(page, "Or", "since", "Is null", "");
		add(page, "And", "name", "Starts with", "C");
		// The page's only check box turns the SELECT line into SELECT DISTINCT.
		click(find(page, JCheckBox.class, b -> true));

		String sql = "SELECT DISTINCT\n"
			+ "   " + C + "\"city\" AS \"city\"\n"
			+ "FROM\n"
			+ "   \"assist\".\"customers\"\n"
			+ "WHERE\n"
			+ "   " + C + "\"id\" BETWEEN 1 AND 3\n"
			+ "   AND " + C + "\"city\" IN ('Bergen', 'Oslo')\n"
			+ "   OR " + C + "\"since\" IS NULL\n"
			+ "   AND " + C + "\"name\" LIKE 'C%'";
		assertEquals(sql, robot.sql());
		// ORDER BY 1 fixes the row order so the list comparison does not depend on the database's
		// order.
		assertEquals(List.of(List.of("Bergen"), List.of("Oslo")), rows(sql + " ORDER BY 1"));

		// a value that starts with the variable character is a host variable
		add(page, "And", "name", "Is not equal to", ":who");
		assertEquals(sql + "\n   AND " + C + "\"name\" <> :who", robot.sql());
		// The query's available variables then list :who first; [0][0] reads its name.
		assertEquals(":who", robot.panel.getQuery().getAvailableVariables()[0][0]);
	}

	@Test
	public void leavingThePageWarnsOfAConditionThatWasNotAdded() throws Exception
	{
		robot = startWith("customers");
		SQLAssistConditionPanel page = conditions();
		// This condition is added, so nothing is pending when the tab changes.
		add(page, "And", "since", "Is null", "");
		// the warning is modal: the tab is changed later, so that a wrong one can't hold the test
		SwingUtilities.invokeLater(() -> robot.panel.getNotebook().setSelectedIndex(0));
		// flush lets the deferred tab change run before checking that no Add Condition dialog is
		// showing.
		flush();
		assertTrue(Arrays.stream(Window.getWindows()).noneMatch(w -> w.isShowing() && w instanceof JDialog
			&& "Add Condition".equals(((JDialog) w).getTitle())));

		robot.tab(SQLAssistConditionPanel.TITLE);
		// This time the condition is chosen but not added, so turning away raises the Add
		// Condition warning, which is answered with OK.
		choose(page, "id", "Is not null", "");
		SwingUtilities.invokeLater(() -> robot.panel.getNotebook().setSelectedIndex(0));
		click(button(waitForDialog("Add Condition"), "OK"));
	}

	@Test
	public void valuesAreWrittenByColumnType() throws Exception
	{
		robot = startWith("customers");
		SQLAssistConditionPanel page = conditions();
		// On the numeric id column "1, 2,3" is split at the commas and written as IN (1, 2, 3),
		// unquoted and evenly spaced.
		add(page, "And", "id", "Is one of", "1, 2,3");
		// A quote inside a text value is doubled: O'Brien becomes 'O''Brien'.
		add(page, "And", "name", "Is not equal to", "O'Brien");
		// A value already in quotes keeps its inner comma, so "'a, b', c" gives two values, and
		// the page quotes the bare c.
		add(page, "And", "name", "Is not one of", "'a, b', c");
		// Ends with puts % in front ('%lo'); Does not contain drops the user's quotes around x and
		// wraps it in %, giving NOT LIKE '%x%'.
		add(page, "And", "city", "Ends with", "lo");
		add(page, "And", "city", "Does not contain", "'x'");
		add(page, "And", "since", "Is on or after", "2020-01-01");

		String sql = robot.sql();
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"customers\"\nWHERE\n"
			+ "   " + C + "\"id\" IN (1, 2, 3)\n"
			+ "   AND " + C + "\"name\" <> 'O''Brien'\n"
			+ "   AND " + C + "\"name\" NOT IN ('a, b', 'c')\n"
			+ "   AND " + C + "\"city\" LIKE '%lo'\n"
			+ "   AND " + C + "\"city\" NOT LIKE '%x%'\n"
			+ "   AND " + C + "\"since\" >= '2020-01-01'", sql);
		// Of the customers only Acme passes all six predicates.
		assertEquals(List.of(List.of("1", "Acme", "Oslo", "2020-01-05")), rows(sql));
	}

	@Test
	public void deleteDropsTheConnectorOfTheNewFirstConditionAndUndoRestoresIt() throws Exception
	{
		robot = startWith("customers");
		SQLAssistConditionPanel page = conditions();
		add(page, "And", "city", "Is equal to", "Oslo");
		add(page, "Or", "id", "Is greater than", "2");
		// Index 1 takes the second JList found on the page, the list whose selected entry Delete
		// removes.
		JList<?> list = edt(() -> findAll(page, JList.class, l -> true).get(1));
		edt(() -> list.setSelectedIndex(0));
		// Deleting the first condition also drops the OR that joined the second one, so WHERE
		// starts directly with id > 2.
		click(button(page, "Delete"));
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"customers\"\nWHERE\n   " + C + "\"id\" > 2", robot.sql());

		// Undo brings back both the deleted condition and the OR in front of the one after it.
		click(button(page, "Undo"));
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"customers\"\nWHERE\n   " + C + "\"city\" = 'Oslo'\n"
			+ "   OR " + C + "\"id\" > 2", robot.sql());
	}

	@Test
	public void findSearchesCaseInsensitiveUpToTheLimit() throws Exception
	{
		robot = startWith("customers");
		SQLAssistConditionPanel page = conditions();
		choose(page, "name", "Is equal to", "");
		clickLater(button(page, "Find..."));
		JDialog find = waitForDialog("Find");
		List<JTextField> fields = edt(() -> findAll(find, JTextField.class, f -> true));

		// Uppercase "R" finds Crane through its lowercase r, so by default the search ignores
		// case.
		edt(() -> fields.get(0).setText("R"));
		click(button(find, "Search"));
		assertEquals(List.of("Crane"), values(find));

		// Ticking the dialog's check box makes the search case sensitive, and "R" then matches no
		// name.
		click(find(find, JCheckBox.class, b -> true));
		click(button(find, "Search"));
		assertEquals(List.of(), values(find));

		// An empty search text matches every name, and a limit of 2 in the second field cuts the
		// list to the first two and shows the limit message.
		edt(() -> {
			fields.get(0).setText("");
			fields.get(1).setText("2");
		});
		click(button(find, "Search"));
		assertEquals(List.of("Acme", "Bolt"), values(find));
		assertEquals("The search limit has been reached. Only the first 2 selected values are shown.",
			edt(() -> find(find, JLabel.class, l -> l.getText().startsWith("The search")).getText()));
		click(button(find, "Cancel"));
	}

	/**
	 * Reads every entry of the Find list model on the event thread, so the test compares what was
	 * found rather than what is selected.
	 */
	private static List<Object> values(JDialog find) throws Exception
	{
		return edt(() -> {
			JList<?> list = find(find, JList.class, l -> true);
			Object[] values = new Object[list.getModel().getSize()];
			for (int i = 0; i < values.length; i++)
				values[i] = list.getModel().getElementAt(i);
			return Arrays.asList(values);
		});
	}

	@Test
	public void conditionsWithOrFollowTheJoinInParentheses() throws Exception
	{
		robot = startWith("customers", "orders");
		robot.tab(SQLAssistJoinPanel.TITLE);
		SQLAssistJoinPanel joins = robot.panel.getNotebook().getJoin();
		edt(() -> {
			// The join boxes are told apart by their component name, the qualified table name;
			// selecting id and custid and pressing Join links them.
			find(joins, JoinListPanelObject.class, p -> p.getName().equals("\"assist\".\"customers\""))
				.getList().setSelectedValue("\"id\"", true);
			find(joins, JoinListPanelObject.class, p -> p.getName().equals("\"assist\".\"orders\""))
				.getList().setSelectedValue("\"custid\"", true);
		});
		click(button(joins, "Join"));
		SQLAssistConditionPanel page = conditions();
		add(page, "And", "city", "Is equal to", "Bergen");
		// As the WHERE already holds the join predicate, the user's conditions follow it in
		// parentheses, keeping the OR from loosening the join.
		add(page, "Or", "amount", "Is less than", "10");

		String sql = robot.sql();
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"customers\",\n   \"assist\".\"orders\"\nWHERE\n"
			+ "   " + C + "\"id\" = \"assist\".\"orders\".\"custid\"\n"
			+ "   AND (" + C + "\"city\" = 'Bergen'\n"
			+ "   OR \"assist\".\"orders\".\"amount\" < 10)", sql);
		assertEquals(2, rows(sql).size());
	}
}
