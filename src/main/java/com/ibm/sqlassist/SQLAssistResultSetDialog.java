/*
 * Modal dialog that shows either the rows of a query result in a table or a one-line insert,
 * update or delete count in a text area, picked by the type argument. The constructor builds the
 * matching widget and button row, then calls processResultSet before show(), so the data is loaded
 * and the buttons enabled before the blocking modal display. Table mode adds a row-number column
 * at index 0 and records a padding width per column in colLen. Copy and save both go through
 * buildResults, which turns the selected rows into blank-padded text using those widths.
 */
package com.ibm.sqlassist;

import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.Utilities;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 *  Dialog to show the results of a SELECT statement, or an
* update count of an UPDATE, DELETE, or INSERT statement.
*/
public class SQLAssistResultSetDialog extends JDialog implements ActionListener, WindowListener
{
	private SQLAssistPanel resource;
	private JTable table;
	private JTextArea textarea;
	private JButton   okButton;
	private JButton   saveResultsButton;
	private JButton   copyToClipboardButton;
	/**
	 * Padding width per table column, index 0 being the row-number column; processResultSet
	 * replaces this one-entry array with one sized to the table.
	 */
	private int colLen[] = {-1};
	/**
	 * Read once and closed by processResultSet.
	 */
	private ResultSet resultSet;
	private int type;

	private static final String copyright = "Licensed Materials -- Property of IBM\n(c) Copyright International Business Machines Corporation, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with IBM Corp.";
/**
* @param resource com.ibm.sqlassist.SQLAssistPanel
* @param type 0 or 1 shows a result table, 2 an insert count, 3 an update count, any other a delete count
* @param resultSet java.sql.ResultSet
* @param listener handle the save results action
*/
public SQLAssistResultSetDialog(SQLAssistPanel resource, int type, ResultSet resultSet, ActionListener listener)
{
	// Modal, owned by the panel's frame, so show() blocks until the dialog is disposed.
	super(	resource.getFrame(), 
			SQLAssistStrings.getText(SQLAssistStrings.ResultsDialogTitle),
			true);

	this.resource = resource;
	this.resultSet = resultSet;
	this.type = type;

	JPanel mainPanel = new JPanel();
	mainPanel.setLayout(new BorderLayout(10, 10));
	if(	(type == 0) || 
		(type == 1))
	{
		textarea = null;
		// The no-argument JTable gets a DefaultTableModel, which processResultSet casts to when
		// adding columns and rows.
		table = new JTable();
		// Columns keep their own widths and the scroll pane scrolls sideways instead of squeezing
		// them.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		mainPanel.add(BorderLayout.CENTER, scrollPane);
	}
	else 
	{
		table = null;
		textarea = new JTextArea("", 5, 10);
		textarea.setLineWrap(true);
		mainPanel.add(BorderLayout.CENTER, new JScrollPane(textarea));
	}
	// Only the label changes between OK and Cancel; either way the button just closes the dialog.
	String okLabel = (resource.getReferToAsOK() ? SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton) : SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));
	okButton = new JButton(okLabel);
	saveResultsButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ResultsSaveButton));
	copyToClipboardButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ResultsCopyToClipboardButton));
	// All three stay disabled until processResultSet finishes and enables the ones that apply.
	okButton.setEnabled(false);
	saveResultsButton.setEnabled(false);
	copyToClipboardButton.setEnabled(false);
	getRootPane().setDefaultButton(okButton);
	// Enter anywhere in the window reaches actionPerformed with the OK button as source, closing
	// the dialog.
	okButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW); 	
	JPanel buttonPanel = new JPanel();
	buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
	// Shown in both modes, but in count mode it is never enabled and buildResults would return
	// null.
	if(resource.getNotebook().getSQL().getSupportResultsCopyToClipboard())
	{
		buttonPanel.add(copyToClipboardButton);
	}
	// saving to a file is not offered inside an applet
	if(	(resource.getNotebook().getSQL().getSupportSaveResults()) && 
		(resource.getApplet() == null) && 
		((type == 0) || 
		 (type == 1)) )
	{
		buttonPanel.add(saveResultsButton);
	}
	
	buttonPanel.add(okButton); 	
	JPanel southPanel = new JPanel();
	southPanel.setLayout(new BorderLayout());
	southPanel.add(BorderLayout.EAST, buttonPanel);
	mainPanel.add(BorderLayout.SOUTH, southPanel);

	getContentPane().setLayout(new BorderLayout(10, 10));
	getContentPane().add(BorderLayout.NORTH, Utilities.spacer(1));
	getContentPane().add(BorderLayout.SOUTH, Utilities.spacer(1));
	getContentPane().add(BorderLayout.EAST, Utilities.spacer(1));
	getContentPane().add(BorderLayout.WEST, Utilities.spacer(1));
	getContentPane().add(BorderLayout.CENTER, mainPanel);

	okButton.addActionListener(this);
	copyToClipboardButton.addActionListener(this);
	addWindowListener(this);
	// A caller-supplied listener takes over saving; otherwise processSaveResultsButton handles it
	// here.
	if(listener == null)
	{
		saveResultsButton.addActionListener(this);
	}
	else {
		saveResultsButton.addActionListener(listener);
	}

	pack();
	// The fixed size overrides whatever size pack() chose.
	setSize(525, 350);
	// The status message covers the time spent reading rows and is cleared right after.
	resource.getNotebook().setStatus(SQLAssistStrings.getText(SQLAssistStrings.ReviewStatementSuccessfulMessage));
	processResultSet();
	resource.getNotebook().setStatus();
	setLocationRelativeTo(resource.getNotebook().getSQL());
	show();
}
/**
 * Process results from the button on this dialog.
 */
public void actionPerformed(ActionEvent event)
{
	// Dispatch is by identity against the current button fields.
	if(event.getSource() == okButton)
	{
		dispose();
	}
	else if(event.getSource() == saveResultsButton)
	{
		processSaveResultsButton();
	}
	else if(event.getSource() == copyToClipboardButton)
	{
		processCopyToClipboardButton();
	}
}
/**
 * @return a String that has the result in a printable format
 */
private String buildResults()
{
	// Count mode has no table, so there is nothing to copy or save.
	if(table == null)
	{
		return null;
	}

	// With no selection the whole table is used, and the selection is left set to all rows.
	if(table.getSelectedRows().length == 0)
	{
		selectAllRows();
	}
	
	Object[][] objs = getSelectedObjects();
	if(	(objs == null) || 
		(objs.length == 0) )
	{
		return null;
	}
	
	// The row-number column is as wide as the digit count of the row total, e.g. 1234 rows gives
	// 4.
	colLen[0] = ("" + table.getRowCount()).length();
	String result = "";
	for(int i=0; i<table.getColumnCount(); i++)
	{
		result += buildString(table.getColumnName(i), colLen[i]) + " ";
	}
	result += "\n";
	for(int i=0; i<objs.length; i++)
	{
		Object[] os = objs[i];
		for(int j=0; j<os.length; j++)
		{
			// Cells are the row-number strings and ResultSet.getString values, which may be null;
			// buildString treats null as empty.
			String s = (String) os[j];
			result += buildString(s, colLen[j]) + " ";
		}
		result += "\n";
	}
	return result;
}
/**
 * Pads s with blanks up to len characters, at most 512.
 * @param java.lang.String s
 * @param int len
 */
private String buildString(
	String s,
	int len)
{
	StringBuffer sb = new StringBuffer();
	if(s != null)
	{
		sb.append(s);
	}
	// Only the padding is capped; a value longer than len or 512 is kept whole, and a negative len
	// adds no padding. For example, "abc" with len 6 becomes "abc" plus three blanks.
	if(len > 512)
	{
		len = 512;
	}
	if(sb.length() < len)
	{
		int difference = len - sb.length();
		for(int i=0; i<difference; i++)
		{
			sb.append(" ");
		}
	}
	return sb.toString();
}
/**
 * @return javax.swing.JButton
 */
public  JButton getCopyToClipboardButton()
{
	return copyToClipboardButton;
}
/**
 * @return javax.swing.JButton
 */
public JButton getOkButton() {
	return okButton;
}
/**
 * @return javax.swing.JButton
 */
public JButton getSaveResultsButton() {
	return saveResultsButton;
}
private void processCopyToClipboardButton()
{
	resource.copyToClipboard(buildResults());
}
/**
 * Build the result of this SQL statement.
 */
private synchronized void processResultSet()
{
	// Count mode: the text comes from the statement's update count, not from resultSet.
	if(textarea != null)
	{
		try
		{
			int count = resource.getQuery().getDatabase().getStatement().getUpdateCount();
			// JDBC reports -1 when there is no update count, which is shown as 0.
			if(count < 0)
			{
				count = 0;
			}
			String message = "";
			// Type 2 is insert, 3 is update, and every other non-table type is delete.
			if(type == 2)
			{
				message = SQLAssistStrings.ResultsNRowsInsertedMessage;
			}
			else if(type == 3)
			{
				message = SQLAssistStrings.ResultsNRowsUpdatedMessage;
			}
			else {
				message = SQLAssistStrings.ResultsNRowsDeletedMessage;
			}
			textarea.setText(Utilities.getText(message, new Object[] {"" + count}));
		}
		catch(Exception exc)
		{
			resource.handleException(exc);
		}
		// OK is enabled even after an error so the dialog can still be closed.
		okButton.setEnabled(true);
		return;
	}
	
	try
	{
		ResultSetMetaData meta = resultSet.getMetaData();
		// One extra column for the row numbers; table column i then maps straight to 1-based JDBC
		// column i, e.g. 3 result columns give 4 table columns.
		int columnCount = meta.getColumnCount() + 1;
		String[] columnNames = new String[columnCount];
		colLen = new int[columnCount];
		for(int i=0; i<columnCount; i++)
		{
			if(i==0)
			{
				columnNames[i] = " ";
				colLen[i] = -1;
			}
			else {
				try
				{
					// The column label is preferred, with the column name as the fallback if the
					// label lookup throws.
					columnNames[i] = meta.getColumnLabel(i);
				}
				catch(SQLException exc)
				{
					columnNames[i] = meta.getColumnName(i);
				}
				// Width is the larger of the driver's display size and the heading length.
				colLen[i] = meta.getColumnDisplaySize(i);
				if(colLen[i] < columnNames[i].length())
				{
					colLen[i] = columnNames[i].length();
				}
			}
			((DefaultTableModel) table.getModel()).addColumn(columnNames[i]);
		}
		int index = 0;
		// Rows are numbered from 1 in column 0.
		while(resultSet.next())
		{
			index++;
			Object o[] = new Object[columnCount];
			o[0] = "" + index;
			for(int i=1; i<columnCount; i++)
			{
				o[i] = resultSet.getString(i);
			}
			((DefaultTableModel) table.getModel()).addRow(o);
		}
		// Reached only if every row was read; on an exception the handler reports it and the close
		// is skipped.
		resultSet.close();
	}
	catch(Exception exc)
	{
		resource.handleException(exc);
	}
	okButton.setEnabled(true);
	// Save and copy need at least one row; all rows start selected so a plain copy takes
	// everything.
	if(table.getRowCount() > 0)
	{
		saveResultsButton.setEnabled(true);
		copyToClipboardButton.setEnabled(true);
		selectAllRows();
	}
}
	/**
	 * Select all of the rows in this table
	 */
	protected void selectAllRows()
	{
		int lastRow = table.getRowCount() - 1;
		// An empty table returns early rather than pass -1 as the end of the selection interval.
		if(lastRow < 0)
		{
			return;
		}
		table.setRowSelectionInterval(0, lastRow);
	}
/**
 * @return selected rows
 */
protected Object[][] getSelectedObjects()
{
	// Rows and columns are in view order, and the row-number column is included.
	int selectionRows[] = table.getSelectedRows();
	int colCount = table.getColumnCount();
	Object[][] selection = new Object[selectionRows.length][colCount];
	for(int i=0; i<selectionRows.length; i++)
	{
		for(int j=0; j<colCount; j++)
		{
			selection[i][j] = table.getValueAt(selectionRows[i],j);
		}
	}
	return selection;
}
private void processSaveResultsButton()
{
	String buf = buildResults();
	// Null means count mode or nothing selected, so no file dialog is shown.
	if(buf == null)
	{
		return;
	}
	
	try
	{
		// Opens a save dialog titled for results, filtered to *.txt; failures go to the panel's
		// handler.
		Utilities.saveToFile(resource.getFrame(), SQLAssistStrings.getText(SQLAssistStrings.SaveSQLResultsTitle), buf, "*.txt");
	}
	catch (Exception exc)
	{
		resource.handleException(exc);
	}
}
/**
 * @param newCopyToClipboardButton javax.swing.JButton
 */
public void setCopyToClipboardButton(JButton newCopyToClipboardButton)
{
	// Only the field changes; the new button is not added to the panel or given listeners, while
	// actionPerformed compares sources against this field.
	copyToClipboardButton = newCopyToClipboardButton;
}
/**
 * @param newOkButton javax.swing.JButton
 */
public void setOkButton(JButton newOkButton) {
	okButton = newOkButton;
}
/**
 * @param newSaveResultsButton javax.swing.JButton
 */
public void setSaveResultsButton(JButton newSaveResultsButton) {
	saveResultsButton = newSaveResultsButton;
}
/**
 * Window event.
 */
public void windowActivated(WindowEvent e)
{
}
/**
 * Window event.
 */
public void windowClosed(WindowEvent e)
{
}
/**
 * Window event.
 */
public void windowClosing(WindowEvent e)
{
	// Closing the window has the same effect as the OK button.
	dispose();
}
/**
 * Window event.
 */
public void windowDeactivated(WindowEvent e) 
{
}
/**
 * Window event.
 */
public void windowDeiconified (WindowEvent e) 
{
}
/**
 * Window event.
 */
public void windowIconified(WindowEvent e) 
{
}
/**
 * Window event.
 */
public void windowOpened(WindowEvent e)
{
}
}
