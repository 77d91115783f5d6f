/*
 * Checks the data type mapping page: shown only when its option is set, it lists the picked
 * CUSTOMERS columns with their types, takes a new type from a cell's combo box and goes back with
 * Defaults.
 */
package com.ibm.sqlassist;

import static com.ibm.sqlassist.SQLAssistRobot.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

/** The Mapping page, shown when its option is on: new data types for the output columns. */
public class SQLAssistMappingTest extends SQLAssistTestCase
{
	@Test
	public void mappingPageChangesTheTypeOfAnOutputColumn() throws Exception
	{
		robot = start();
		edt(() -> robot.panel.getOptions().setDisplayDataTypeMappingTab(true));
		robot.logon();
		assertTrue(robot.tabs().contains(SQLAssistDataTypeMappingPanel.TITLE));
		robot.tab(SQLAssistTablesPanel.TITLE);
		robot.pickTables("customers");
		robot.tab(SQLAssistFieldsPanel.TITLE);
		pick(robot.panel.getNotebook().getFields(), "\"id\"", "\"name\"");
		robot.tab(SQLAssistDataTypeMappingPanel.TITLE);
		SQLAssistDataTypeMappingPanel mapping = robot.panel.getNotebook().getMapping();
		JTable types = find(mapping, JTable.class, t -> true);
		// Column 1 shows the database type of each picked column, in picking order.
		assertEquals(List.of("int4", "varchar"), edt(() -> List.of(types.getValueAt(0, 1), types.getValueAt(1, 1))));

		// choosing from the combo box ends the edit
		edt(() -> {
			types.editCellAt(0, 2);
			((JComboBox) types.getEditorComponent()).setSelectedItem("numeric");
		});
		// In each toArray row the last value is the mapped code: for id it moves from 4 to 2 once
		// numeric is chosen, while name keeps 12 in both places.
		assertEquals(List.of(List.of("\"assist\".\"customers\".\"id\"", "4", "2"),
			List.of("\"assist\".\"customers\".\"name\"", "12", "12")),
			edt(() -> Arrays.stream(mapping.toArray()).map(List::of).toList()));

		click(button(mapping, "Defaults"));
		// Defaults puts the id row's mapped code back to 4.
		assertEquals("4", edt(() -> mapping.toArray()[0][2]));
	}
}
