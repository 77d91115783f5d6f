/*
 * Tests the Columns page: picking output columns, reordering them, giving them AS names, taking
 * them back, and adding or editing calculated columns through the expression builder and its
 * function dialogs. Each test calls start(), then columnsOfCustomers(), which fills the fields
 * panel that add() and the picks use. Each test then compares the generated SELECT text and, where
 * it checks them, the rows the statement returns. The FormatDate test sets the function's schema
 * in the options first, before that function is offered.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/** The Columns page: output columns, their order and AS names, and calculated columns. */
public class SQLAssistColumnsTest extends SQLAssistTestCase
{
	/**
	 * Set by columnsOfCustomers; add() and the picks read it, so that method must run first in
	 * each test.
	 */
	private SQLAssistFieldsPanel fields;

	/** Logs on, picks CUSTOMERS and turns to the Columns page. */
	private void columnsOfCustomers() throws Exception
	{
		robot.logon();
		robot.tab(SQLAssistTablesPanel.TITLE);
		robot.pickTables("customers");
		robot.tab(SQLAssistFieldsPanel.TITLE);
		fields = robot.panel.getNotebook().getFields();
		// the columns of a picked table are read in the background
		JTree columns = edt(() -> find(fields, JTree.class, t -> true));
		// "since" is the customers table's fourth and last column, so finding it shows the whole
		// column list has been read.
		waitFor("the columns of customers", () -> select(columns, "\"since\"") == 1);
	}

	/** Opens the expression builder with Add... */
	private JDialog add() throws Exception
	{
		// The click is not waited on, because the expression builder it opens is found afterwards
		// by waitForDialog.
		clickLater(button(fields, "Add..."));
		return waitForDialog("Expression Builder - Columns");
	}

	@Test
	public void pickedColumnsInTheirOrderWithAsNamesAndCalculatedColumns() throws Exception
	{
		robot = start();
		columnsOfCustomers();
		pick(fields, "\"name\"", "\"city\"");
		JTable selected = find(fields, JTable.class, t -> true);
		edt(() -> {
			// City is row 1 after the picks. Move Up makes it row 0, and its column 0 cell is then
			// edited to the AS name town, which gives "city AS town" first in the SELECT.
			selected.setRowSelectionInterval(1, 1);
			button(fields, "Move Up").doClick();
			selected.editCellAt(0, 0);
			((JTextComponent) selected.getEditorComponent()).setText("town");
			selected.getCellEditor().stopCellEditing();
		});

		// id * 10: a column, an operator and a typed value; it goes below the selected row
		JDialog builder = add();
		doubleClickItem(builder, "\"id\"");
		doubleClickItem(builder, "*");
		// The value field is the text field held directly in a scroll viewport, which tells it
		// apart from the builder's other text fields.
		JTextField value = find(builder, JTextField.class, f -> f.getParent() instanceof JViewport);
		edt(() -> {
			value.setText("10");
			// Enter is sent as a key press so the builder acts on the typed 10 as if the user had
			// entered it.
			value.dispatchEvent(new KeyEvent(value, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		});
		click(button(builder, "OK"));

		// SUBSTR(name, 2) through the function arguments dialog
		builder = add();
		doubleClickItem(builder, "SUBSTR...");
		JDialog arguments = waitForDialog("Function Parameters - SUBSTR");
		edt(() -> {
			// The combo boxes are looked up again after the signature is chosen, because that
			// choice changes which argument combos are showing.
			List<JComboBox> combos = findAll(arguments, JComboBox.class, c -> c.isShowing());
			combos.get(0).setSelectedItem("SUBSTR(VARCHAR, INTEGER)  -->  VARCHAR");
			combos = findAll(arguments, JComboBox.class, c -> c.isShowing());
			// Items are qualified column names, so the name column is found by its ending.
			for (int i = 0; i < combos.get(1).getItemCount(); i++)
				if (combos.get(1).getItemAt(i).toString().endsWith(".\"name\""))
					combos.get(1).setSelectedIndex(i);
			// With start position 2, SUBSTR('Acme',2) gives 'cme', as the expected rows show.
			combos.get(2).setSelectedItem("2");
			button(arguments, "OK").doClick();
		});
		click(button(builder, "OK"));

		String sql = robot.sql();
		assertEquals("SELECT\n"
			+ "   \"assist\".\"customers\".\"city\" AS town,\n"
			+ "   \"assist\".\"customers\".\"id\" * 10,\n"
			+ "   SUBSTR(\"assist\".\"customers\".\"name\",2),\n"
			+ "   \"assist\".\"customers\".\"name\" AS \"name\"\n"
			+ "FROM\n"
			+ "   \"assist\".\"customers\"", sql);
		// The ids 1, 2 and 3 times 10 give 10, 20 and 30, and SUBSTR drops each name's first
		// letter.
		assertEquals(List.of(List.of("Oslo", "10", "cme", "Acme"), List.of("Bergen", "20", "olt", "Bolt"),
			List.of("Oslo", "30", "rane", "Crane")), rows(sql));
	}

	/** Edit... and Delete change a calculated column; "<" takes a column back; with no columns the list is "*". */
	@Test
	public void calculatedColumnEditedAndDeletedColumnsTakenBack() throws Exception
	{
		robot = start();
		columnsOfCustomers();
		pick(fields, "\"name\"", "\"city\"");
		JTable selected = find(fields, JTable.class, t -> true);
		// With no row selected, the calculated column is added after name and city, as row 2.
		edt(() -> selected.clearSelection());
		JDialog builder = add();
		edt(() -> {
			// The expression is typed straight into the text area instead of being built from the
			// lists.
			find(builder, JTextArea.class, a -> true).setText("\"assist\".\"customers\".\"id\" * 2");
			button(builder, "OK").doClick();
		});
		// the dialog's caller adds the column once the dialog has closed
		edt(() -> selected.setRowSelectionInterval(2, 2));
		clickLater(button(fields, "Edit..."));
		JDialog editor = waitForDialog("Expression Builder - Columns");
		edt(() -> {
			JTextArea area = find(editor, JTextArea.class, a -> true);
			// The only 2 in the expression is the multiplier, so this turns "* 2" into "* 3".
			area.setText(area.getText().replace("2", "3"));
			button(editor, "OK").doClick();
		});
		edt(() -> {
			// Row 1 is city, and "<" takes it back, leaving name and the calculated column.
			selected.setRowSelectionInterval(1, 1);
			button(fields, "<").doClick();
		});
		String sql = robot.sql();
		assertEquals("SELECT\n"
			+ "   \"assist\".\"customers\".\"name\" AS \"name\",\n"
			+ "   \"assist\".\"customers\".\"id\" * 3\n"
			+ "FROM\n"
			+ "   \"assist\".\"customers\"", sql);
		// The ids 1, 2 and 3 times 3 give 3, 6 and 9.
		assertEquals(List.of(List.of("Acme", "3"), List.of("Bolt", "6"), List.of("Crane", "9")), rows(sql));

		edt(() -> {
			// After city is taken back, row 1 is the calculated column: Delete drops it, then "<"
			// takes back name, leaving no columns, so the list becomes "*".
			selected.setRowSelectionInterval(1, 1);
			button(fields, "Delete").doClick();
			selected.setRowSelectionInterval(0, 0);
			button(fields, "<").doClick();
		});
		assertEquals("SELECT\n   *\nFROM\n   \"assist\".\"customers\"", robot.sql());
	}

	/** The date format dialog, offered when the FormatDate function's schema is set, writes the DB2 UDF call. */
	@Test
	public void dateFormatDialogWritesTheFormatDateCall() throws Exception
	{
		robot = start();
		// The FormatDate... entry is offered once this schema is set, and the generated call is
		// qualified with ASSIST.
		edt(() -> robot.panel.getOptions().setSupportFormatDateFunction("ASSIST"));
		columnsOfCustomers();
		JDialog builder = add();
		doubleClickItem(builder, "FormatDate...");
		JDialog format = waitForDialog("Function Parameters - FormatDate");
		pick(format, "\"since\"");
		edt(() -> {
			// The first two-column table gives the input format and the second the output format;
			// rows 0 and 10 give 'YYYY-MM-DD' and 'DD.MM.YYYY' in the expected call.
			List<JTable> lists = findAll(format, JTable.class, t -> t.getColumnCount() == 2);
			lists.get(0).setRowSelectionInterval(0, 0);
			lists.get(1).setRowSelectionInterval(10, 10);
			button(format, "OK").doClick();
		});
		click(button(builder, "OK"));
		// The date column is passed through CHAR() before the two format literals.
		assertEquals("SELECT\n"
			+ "   ASSIST.FormatDate(CHAR(\"assist\".\"customers\".\"since\"),'YYYY-MM-DD','DD.MM.YYYY')\n"
			+ "FROM\n"
			+ "   \"assist\".\"customers\"", robot.sql());
	}
}
