package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Test;

/** The Order page: ORDER BY columns, ascending and descending. */
public class SQLAssistOrderTest extends SQLAssistTestCase
{
	private SQLAssistSortPanel order;

	/** Logs on, picks CUSTOMERS and the given output columns, and turns to the Order page. */
	private void orderOfCustomers(String... columns) throws Exception
	{
		robot = startWith("customers");
		robot.tab(SQLAssistFieldsPanel.TITLE);
		pick(robot.panel.getNotebook().getFields(), columns);
		robot.tab(SQLAssistSortPanel.TITLE);
		order = robot.panel.getNotebook().getSort();
	}

	/** Chooses Descending for a row of the sort columns with the cell's combo box. */
	private void descending(int row) throws Exception
	{
		// The sort-column table is the one with three columns. Its column 0 holds the direction.
		JTable sorted = find(order, JTable.class, t -> t.getColumnCount() == 3);
		edt(() -> {
			sorted.editCellAt(row, 0);
			// choosing from the combo box ends the edit
			((JComboBox) sorted.getEditorComponent()).setSelectedItem("Descending");
		});
	}

	@Test
	public void orderByCityAscendingAndNameDescending() throws Exception
	{
		orderOfCustomers("\"name\"", "\"city\"");
		// ORDER BY follows the order of picking (city, then name), not the output order.
		pick(order, "\"city\"");
		pick(order, "\"name\"");
		descending(1);
		String sql = robot.sql();
		assertEquals("SELECT\n"
			+ "   \"assist\".\"customers\".\"name\" AS \"name\",\n"
			+ "   \"assist\".\"customers\".\"city\" AS \"city\"\n"
			+ "FROM\n"
			+ "   \"assist\".\"customers\"\n"
			+ "ORDER BY\n"
			+ "   \"assist\".\"customers\".\"city\",\n"
			+ "   \"assist\".\"customers\".\"name\" DESC", sql);
		// Bergen sorts before Oslo. Within Oslo, names descend: Crane before Acme.
		assertEquals(List.of(List.of("Bolt", "Bergen"), List.of("Crane", "Oslo"), List.of("Acme", "Oslo")), rows(sql));
	}

	/** A calculated column without AS name sorts by its position; "all available columns" offers the others. */
	@Test
	public void calculatedColumnByPositionAndAColumnNotInTheOutput() throws Exception
	{
		orderOfCustomers("\"name\"");
		robot.tab(SQLAssistFieldsPanel.TITLE);
		SQLAssistFieldsPanel fields = robot.panel.getNotebook().getFields();
		clickLater(button(fields, "Add..."));
		JDialog builder = waitForDialog("Expression Builder - Columns");
		edt(() -> {
			// Gives output column 2 with no AS name.
			find(builder, JTextArea.class, a -> true).setText("\"assist\".\"customers\".\"id\" * 10");
			button(builder, "OK").doClick();
		});
		robot.tab(SQLAssistSortPanel.TITLE);
		// The expression without a name appears in the tree as its own text.
		pick(order, "\"assist\".\"customers\".\"id\" * 10");
		descending(0);
		// since is not an output column, so it is offered only after this button.
		click(button(order, "Show all available columns"));
		pick(order, "\"since\"");
		String sql = robot.sql();
		assertEquals("SELECT\n"
			+ "   \"assist\".\"customers\".\"name\" AS \"name\",\n"
			+ "   \"assist\".\"customers\".\"id\" * 10\n"
			+ "FROM\n"
			+ "   \"assist\".\"customers\"\n"
			+ "ORDER BY\n"
			+ "   2 DESC,\n"
			+ "   \"assist\".\"customers\".\"since\"", sql);
		// The ids 3, 2, 1 give 30, 20, 10 in descending order.
		assertEquals(List.of(List.of("Crane", "30"), List.of("Bolt", "20"), List.of("Acme", "10")), rows(sql));
	}
}
