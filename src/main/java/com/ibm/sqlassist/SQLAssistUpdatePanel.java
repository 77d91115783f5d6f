package com.ibm.sqlassist;

import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.SetValuesPanel;
import com.ibm.sqlassist.common.ValueTextFieldTableCell;

/**
 * The UPDATE page: a value (or a host variable) for each column of the
 * table to update. It gives the SET clause of the statement.
 */
public class SQLAssistUpdatePanel extends SetValuesPanel
{
	public static final String TITLE = SQLAssistStrings.getText(SQLAssistStrings.NotebookUpdateTab);

	/**
	 * Creates the page, shown for UPDATE statements after the Tables page.
	 * @param containerPanel the SQL Assist panel that owns the page
	 */
	public SQLAssistUpdatePanel(SQLAssistPanel containerPanel)
	{
		super(containerPanel, TITLE, new int[] {3});

		getInsertAfterTab()[3] = SQLAssistTablesPanel.TITLE;
	}

	/**
	 * Gets the instructional text to be put on the screen in front of the grid of fields.
	 */
	public String getFieldsTitle()
	{
		return SQLAssistStrings.getText(SQLAssistStrings.UpdatePanelInstructions);
	}

	/**
	 * @return the Selected Database Tables Name type for Properties setting
	 */
	public String getPropertySelectedDatabaseTablesName()
	{
		return "601";
	}

	/**
	 * @return the Selected Database Tables Value type for Properties setting
	 */
	public String getPropertyValueName()
	{
		return "602_{0}";
	}

	/**
	 * Builds the SET clause: "column = value" for each column that has a
	 * value. Values of character and date/time columns are quoted; host
	 * variables are not, and are registered with the query.
	 * @return the SET clause, or "" for other statement types or when no column has a value
	 */
	public String getSQL()
	{
		if (getResource().getQuery().getType() != 3)
			return "";

		// Enforce rules about the grid
		checkIsValid();

		StringBuffer sets = new StringBuffer();
		for (int row = 0; row < getTable().getRowCount(); row++)
		{
			ColumnObject column = getColumn(getColumnName((String)getTable().getValueAt(row, 0)));
			ValueTextFieldTableCell valueCell = (ValueTextFieldTableCell)getTable().getValueAt(row, 2);
			String value = valueCell.getText();

			if (value.equals(""))
				continue;

			if (valueCell.isVariable())
				getResource().getQuery().addVariable(value, column);
			else if (column.quoteValue())
				value = "'" + value.replace("'", "''") + "'";

			if (sets.length() > 0)
				sets.append(",\n");
			sets.append("   ").append(getResource().getQuery().getName(column)).append(" = ").append(value);
		}

		if (sets.length() == 0)
			return "";
		return "\nSET\n" + sets;
	}

	public String getTitle()
	{
		return TITLE;
	}
}
