/*
 * Runs statements from the SQL page against freshly made tables and checks the results dialog. A
 * SELECT with variables gets their values through the Variable Values dialog, shows its rows and
 * copies and saves them as fixed-width text; an INSERT, an UPDATE and a DELETE on ORDERS report
 * row counts, which a direct query then confirms.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;

/** Run on the SQL page: rows of a SELECT, row counts of INSERT / UPDATE / DELETE, values of variables. */
public class SQLAssistRunTest extends SQLAssistTestCase
{
	/**
	 * Recreated before each test, because the INSERT, UPDATE and DELETE test changes the ORDERS
	 * rows.
	 */
	@Before
	public void freshTables() throws Exception
	{
		createTables();
	}

	private SQLAssistConditionPanel conditions() throws Exception
	{
		robot.tab(SQLAssistConditionPanel.TITLE);
		return robot.panel.getNotebook().getCondition();
	}

	/** Presses Run on the SQL page; gives the values of the variables, if asked; returns the results dialog. */
	private JDialog run(String... values) throws Exception
	{
		robot.tab(SQLAssistSQLPanel.TITLE);
		// Run opens a modal dialog, so the click is queued rather than waited for.
		clickLater(button(robot.panel.getNotebook().getSQL(), "Run"));
		if (values.length > 0)
		{
			JDialog dialog = waitForDialog("Variable Values");
			JTable table = edt(() -> find(dialog, JTable.class, t -> true));
			// Values go into column 2 of the variable rows in the order given, so they must follow
			// the order in which the dialog lists the variables.
			for (int i = 0; i < values.length; i++)
				editCell(table, i, 2, values[i]);
			clickLater(button(dialog, "OK"));
		}
		return waitForDialog("Results");
	}

	/** The rows shown in the results dialog, without the row numbers. */
	private static List<List<Object>> shown(JDialog results) throws Exception
	{
		return edt(() -> {
			JTable table = find(results, JTable.class, t -> true);
			List<List<Object>> rows = new ArrayList<>();
			for (int i = 0; i < table.getRowCount(); i++)
			{
				List<Object> row = new ArrayList<>();
				// Starts at 1 to leave out the row number column.
				for (int j = 1; j < table.getColumnCount(); j++)
					row.add(table.getValueAt(i, j));
				rows.add(row);
			}
			return rows;
		});
	}

	private static String message(JDialog results) throws Exception
	{
		return edt(() -> find(results, JTextArea.class, t -> true).getText());
	}

	@Test
	public void aSelectWithAVariableShowsItsRowsToCopyAndSave() throws Exception
	{
		robot = startWith("customers");
		robot.tab(SQLAssistFieldsPanel.TITLE);
		pick(robot.panel.getNotebook().getFields(), "\"id\"", "\"name\"");
		SQLAssistConditionPanel page = conditions();
		SQLAssistConditionsTest.add(page, "And", "city", "Is equal to", ":town");
		// an integer and a date variable are bound as parameters of their column's type
		SQLAssistConditionsTest.add(page, "And", "id", "Is less than", ":top");
		SQLAssistConditionsTest.add(page, "Or", "since", "Is after", ":day");

		// With Oslo, 9 and a far future day, ids 1 and 3 pass the city and id tests and no row has
		// a later since, so Acme and Crane come back.
		JDialog results = run("Oslo", "9", "2099-01-01");
		assertEquals(List.of(List.of("1", "Acme"), List.of("3", "Crane")), shown(results));
		// The copy has a header line and one line per row, each led by its row number and padded
		// to fixed widths.
		String text = "  id          name                                     \n"
			+ "1 1           Acme                                     \n"
			+ "2 3           Crane                                    \n";
		click(button(results, "Copy to clipboard"));
		assertEquals(text, clipboard());
		File file = new File("run-results.txt");
		file.delete();
		clickLater(button(results, "Save..."));
		saveFile("Save SQL Results", file);
		assertEquals(text, Files.readString(file.toPath()));
		click(button(results, "OK"));
	}

	@Test
	public void insertUpdateAndDeleteShowTheirRowCounts() throws Exception
	{
		robot = startWith("orders");
		robot.tab(SQLAssistWelcomePanel.TITLE);
		click(find(robot.panel.getNotebook().getWelcome(), JRadioButton.class, b -> b.getText().equals("INSERT")));
		robot.tab(SQLAssistInsertPanel.TITLE);
		JTable insert = find(robot.panel.getNotebook().getInsert(), JTable.class, t -> true);
		// The Insert rows take orderno, custid and amount in that order, as the check after the
		// run shows; amount is given through a variable.
		editCell(insert, 0, 2, "20");
		editCell(insert, 1, 2, "2");
		editCell(insert, 2, 2, ":amount");
		JDialog results = run("12.75");
		assertEquals("1 rows were inserted.", message(results));
		click(button(results, "OK"));
		assertEquals(List.of(List.of("2", "12.75")), rows("SELECT custid, amount FROM assist.orders WHERE orderno = 20"));

		robot.tab(SQLAssistWelcomePanel.TITLE);
		click(find(robot.panel.getNotebook().getWelcome(), JRadioButton.class, b -> b.getText().equals("UPDATE")));
		robot.tab(SQLAssistUpdatePanel.TITLE);
		editCell(find(robot.panel.getNotebook().getUpdate(), JTable.class, t -> true), 3, 2, "checked");
		// custid = 1 matches orders 10 and 11, hence two updated rows.
		SQLAssistConditionsTest.add(conditions(), "And", "custid", "Is equal to", "1");
		results = run();
		assertEquals("2 rows were updated.", message(results));
		click(button(results, "OK"));

		robot.tab(SQLAssistWelcomePanel.TITLE);
		click(find(robot.panel.getNotebook().getWelcome(), JRadioButton.class, b -> b.getText().equals("DELETE")));
		// The custid condition stays from the UPDATE, so DELETE removes orders 10 and 11 and, with
		// amount below 10, order 13, leaving 12 and the inserted 20.
		SQLAssistConditionsTest.add(conditions(), "Or", "amount", "Is less than", "10");
		results = run();
		assertEquals("3 rows were deleted.", message(results));
		click(button(results, "OK"));
		assertEquals(List.of(List.of("12"), List.of("20")), rows("SELECT orderno FROM assist.orders ORDER BY 1"));
	}
}
