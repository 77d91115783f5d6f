/*
 * A modal Swing dialog that lets the user pick one column and an input and an output format, then
 * builds the text of a FormatDate function call. Both constructors reset the state and call
 * build(), which creates the column selector and the two FormatPanels and registers the dialog as
 * their property listener. propertyChange keeps three validity flags, and updateOKbuttonState
 * enables OK only when all three are true. OK stores the selected column, sets okPressed and
 * disposes the dialog. The caller then reads getParameters, which returns an empty string unless
 * OK was pressed.
 */
package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.uamanager.HelpManager;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.support.ColumnSelectorItem;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Types;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The FormatDate function dialog
 * 
 */
public class FormatDateDialog
  extends JDialog
  implements ActionListener, PropertyChangeListener
{
	/**
	 * Static, so every instance shares it; it is used both in the title and as the function name
	 * in the generated call.
	 */
	static protected String functionName				= "FormatDate";      //$NON-NLS-1$
	/**
	 * getInputDate wraps the chosen column in this cast, so a column whose toString is C becomes
	 * CHAR(C).
	 */
	static protected String castInputColumnTo			= "CHAR";            //$NON-NLS-1$
	/**
	 * Computed once, when the class loads, from the static functionName above.
	 */
	static protected String dialogTitle					= Utilities.getText(SQLAssistStrings.FunctionsDialogTitle,
																																			new Object[] { functionName });
	static protected String instructionsString	= SQLAssistStrings.getText(SQLAssistStrings.FormatDateDialogInstructios);
	static protected String availableColumns		= SQLAssistStrings.getText(SQLAssistStrings.FormatDateAvailableColumns);
	static protected String inputColumn					= SQLAssistStrings.getText(SQLAssistStrings.FormatDateInputColumn);

	protected FormatDateColumnSelector	columnSelector;

	protected FormatPanel								inputPanel;

	protected FormatPanel								outputPanel;

	protected JButton										cancelButton;

	protected JButton										helpButton;

	protected JButton										okButton;

	/**
	 * True when the column selector last reported a non-null selected item; it gates OK together
	 * with the two flags below.
	 */
	protected boolean										sloshPanelValid;

	protected boolean										inputPanelValid;

	protected boolean										outputPanelValid;

	/**
	 * Set true only by processOKButton; cancel and every setVisible call reset it, so
	 * getParameters reflects only the latest showing.
	 */
	protected boolean										okPressed;

	/**
	 * Holds the filtered columns; setAvailableColumns replaces the whole Vector rather than
	 * changing it in place.
	 */
	protected Vector										columnList;

	/**
	 * Captured from the selector when OK is pressed; getInputDate calls toString on it.
	 */
	protected Object										dateColumn;

	/**
	 * An empty schema means getParameters adds no qualifier before the function name.
	 */
	protected String											mySchema;

	/**
	 * Construct a FormatDateDialog
	 * 
	 * @param parent Frame
	 * 
	 */
	public FormatDateDialog(Frame parent)
	{
		super(parent, true);
		columnSelector = null;
		sloshPanelValid = false;
		inputPanelValid = false;
		outputPanelValid = false;
		okPressed = false;
		columnList = new Vector();
		dateColumn = null;
		mySchema = ""; //$NON-NLS-1$
		build();
	}

	/**
	 * Construct a FormatDateDialog, with the available columns preset
	 * 
	 * @param parent frame
	 * @param allColumns Vector
	 */
	public FormatDateDialog(Frame parent, Vector allColumns)
	{
		super(parent, true);
		columnSelector = null;
		sloshPanelValid = false;
		inputPanelValid = false;
		outputPanelValid = false;
		okPressed = false;
		columnList = new Vector();
		dateColumn = null;
		mySchema = ""; //$NON-NLS-1$
		// This must come before build(): columnSelector is still null here, so only columnList is
		// stored, and createSloshPanel later pushes it into the selector.
		setAvailableColumns(allColumns);
		build();
	}

	/**
	 * Process button events
	 * 
	 * @param e ActionEvent
	 * 
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source.equals(okButton))
		{
			processOKButton();
		}
		else if (source.equals(cancelButton))
		{
			processCancelButton();
		}
		else if (source.equals(helpButton))
		{
			showHelp();
		}
	}

	/**
	 * Build the dialog
	 */
	protected void build()
	{
		setTitle(dialogTitle);
		JPanel instructionsPanel = createInstructionsPanel();
		// This call also assigns the columnSelector field and loads the current columnList into
		// it.
		JComponent sloshPanel = createSloshPanel();
		JPanel buttonsPanel = createButtonsPanel();
		inputPanel = new FormatPanel(true);
		outputPanel = new FormatPanel(false);

		// The listeners are added after the panels are built, so all three flags start false and
		// OK stays disabled until the panels report.
		sloshPanel.addPropertyChangeListener(this);
		inputPanel.addPropertyChangeListener(this);
		outputPanel.addPropertyChangeListener(this);

		// Do the layout
		Container layoutPanel = new JPanel();
		layoutPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(5, 5, 0, 5);
		layoutPanel.add(instructionsPanel, gbc);

		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 5, 5, 5);
		layoutPanel.add(sloshPanel, gbc);

		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.insets = new Insets(5, 5, 5, 5);
		layoutPanel.add(inputPanel, gbc);

		gbc.gridx = 1;
		gbc.gridy = 2;
		layoutPanel.add(outputPanel, gbc);

		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.EAST;
		layoutPanel.add(buttonsPanel, gbc);

		getContentPane().setLayout(new BorderLayout(0, 0));

		getContentPane().add(BorderLayout.CENTER, layoutPanel);
		getContentPane().add(BorderLayout.NORTH, Utilities.spacer(10));
		getContentPane().add(BorderLayout.SOUTH, Utilities.spacer(10));
		getContentPane().add(BorderLayout.EAST, Utilities.spacer(10));
		getContentPane().add(BorderLayout.WEST, Utilities.spacer(10));
		setResizable(true);
		pack();
		// This replaces the size that pack() computed with a fixed starting size; the dialog can
		// still be resized.
		setSize(680, 520);
	}

	/**
	 * Create the small button panel
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel createButtonsPanel()
	{
		okButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton));
		cancelButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));
		helpButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonHelpButton));
		// OK starts disabled; only updateOKbuttonState turns it on.
		okButton.setEnabled(false);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		helpButton.addActionListener(this);

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new GridLayout(1, 3, 10, 10));
		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);
		buttonsPanel.add(helpButton);
		return buttonsPanel;
	}

	/**
	 * Create the instructions panel
	 * 
	 * @return javax.swing.JPanel
	 */

	protected JPanel createInstructionsPanel()
	{
		JLabel label = new JLabel(instructionsString);
		JPanel instructionsPanel = new JPanel();
		instructionsPanel.add(label);
		return instructionsPanel;
	}

	/**
	 * Create the slosh panel
	 * 
	 * @return com.ibm.sqlassist.view.FormatDateColumnSelector
	 */

	protected FormatDateColumnSelector createSloshPanel()
	{
		columnSelector = new FormatDateColumnSelector();
		populateAvailableColumns();
		return columnSelector;
	}

	/**
	 * getInputDate
	 * 
	 * @return String
	 */
	protected String getInputDate()
	{
		return new StringBuffer().append(castInputColumnTo).append("(").append(dateColumn.toString()).append(")").toString(); //$NON-NLS-2$ //$NON-NLS-1$ 
	}

	/**
	 * getInputFormatString
	 * 
	 * @return String
	 */
	protected String getInputFormatString()
	{
		// The panel's format text is wrapped in single quotes, so a format F is emitted as 'F'.
		return new StringBuffer().append("'").append(inputPanel.getFormatString()).append("'").toString(); //$NON-NLS-2$ //$NON-NLS-1$ 
	}

	/**
	 * getOutputFormatString
	 * 
	 * @return String
	 */
	protected String getOutputFormatString()
	{
		return new StringBuffer().append("'").append(outputPanel.getFormatString()).append("'").toString(); //$NON-NLS-2$ //$NON-NLS-1$ 
	}

	/**
	 * getParameters
	 * 
	 * @return String
	 */
	public String getParameters()
	{
		if (okPressed)
		{
			String schemaPrefix = "";
			if (mySchema.equals("")) //$NON-NLS-1$
			{
				schemaPrefix = ""; //$NON-NLS-1$
			}
			else
			{
				// For a schema S, the prefix is S., which gives S.FormatDate(...).
				schemaPrefix = new StringBuffer().append(mySchema).append(".").toString(); //$NON-NLS-1$
			}
			// With schema S, column C, input format A and output format B, the result is
			// S.FormatDate(CHAR(C),'A','B').
			return new StringBuffer().append(schemaPrefix).append(functionName).append("(").append(getInputDate()).append(",") //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-1$
					.append(getInputFormatString()).append(",").append(getOutputFormatString()).append(")").toString(); //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$ 
		}
		else
		{
			return ""; //$NON-NLS-1$ 
		}
	}

	/**
	 * Populate the available columns
	 */
	protected void populateAvailableColumns()
	{
		columnSelector.setAvailableList(columnList);
	}

	/**
	 * Cancel button processing
	 */
	protected void processCancelButton()
	{
		okPressed = false;
		terminate();
	}

	/**
	 * Ok button processing
	 */
	protected void processOKButton()
	{
		// The selection is read before terminate() disposes the dialog, so getParameters can still
		// use it afterwards.
		dateColumn = columnSelector.getSelectedItem();
		okPressed = true;
		terminate();
	}

	/**
	 * This method gets called when any bound property is changed
	 * 
	 * @param evt PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		// The name of the selection property comes from TableSelector; any non-null new value
		// counts as a valid column choice.
		if (evt.getPropertyName().equals(TableSelector.getSelectedItemPropertyName()))
		{
			// Change the state of the OK button
			sloshPanelValid = evt.getNewValue() == null ? false : true;
		}
		else if (evt.getPropertyName().equals("formatstring_property")) //$NON-NLS-1$
		{
			// Change the state of the OK button
			boolean valid = ((Boolean) evt.getNewValue()).booleanValue();
			if (evt.getSource().equals(inputPanel))
			{
				inputPanelValid = valid;
			}
			else
			// change came from the output panel
			{
				outputPanelValid = valid;
			}
		}
		// This runs after every property change, including unrelated ones, and recomputes the
		// button state from the three flags.
		updateOKbuttonState();
	}

	/**
	 * Set the available Columns
	 * 
	 * @param allColumns java.util.Vector
	 * 
	 */
	public void setAvailableColumns(Vector allColumns)
	{
		// Screen out Non-date columns
		int max = allColumns.size();
		// Every element must be a ColumnSelectorItem. Items with no type are kept, and so are
		// DATE, TIME, TIMESTAMP, CHAR, VARCHAR and LONGVARCHAR. For example, items typed INTEGER,
		// DATE and null keep only the last two.
		Vector dateVector = new Vector(max);
		for (int i = 0; i < max; i++)
		{
			Integer dataType = ((ColumnSelectorItem) allColumns.elementAt(i)).getType();
			if (dataType == null)
			{
				dateVector.addElement(allColumns.elementAt(i));
			}
			else
			{
				int type = dataType.intValue();
				if ((type == Types.DATE) || (type == Types.TIME) || (type == Types.TIMESTAMP)
						|| (type == Types.CHAR) || (type == Types.VARCHAR) || (type == Types.LONGVARCHAR))
				{
					dateVector.addElement(allColumns.elementAt(i));
				}
			}
		}
		columnList = dateVector;
		// Before build() runs, the selector does not exist yet, so only the list is stored;
		// build() and setVisible push it in later.
		if (columnSelector != null) populateAvailableColumns();
	}

	/**
	 * setVisible method
	 */
	public void setVisible(boolean newVisible)
	{
		// Resetting on each show or hide keeps an earlier OK from carrying over when the dialog is
		// reused.
		okPressed = false;
		if (newVisible)
		{
			// The selector is refilled on every show, so columns set while the dialog was hidden
			// appear the next time it opens.
			populateAvailableColumns();
		}
		super.setVisible(newVisible);
	}

	/**
	 * showHelp
	 * 
	 */
	public void showHelp()
	{
		// Any Throwable from the help system is caught and ignored, so the dialog stays open
		// either way.
		try
		{
			HelpManager.showHelp("sqlafdttransformerdialog", null, "/db2help/sqlasst/"); //$NON-NLS-2$ //$NON-NLS-1$ 
		}
		catch (Throwable t)
		{}
	}

	/**
	 * Terminate the task dialog instance.
	 */
	protected void terminate()
	{
		// Disposing the modal dialog ends the blocking show call, so the caller can then read
		// getParameters.
		dispose();
	}

	/**
	 * updateOKbuttonState
	 */
	protected void updateOKbuttonState()
	{
		// For example, a selected column with a valid input format but an invalid output format
		// leaves OK disabled.
		boolean enable = sloshPanelValid && inputPanelValid && outputPanelValid;
		okButton.setEnabled(enable);
	}

	/**
	 * setSchema
	 * 
	 * @param mySchema java.lang.String
	 */
	public void setSchema(String mySchema)
	{
		// A later getParameters call puts this value and a dot before the function name; an empty
		// string means no qualifier.
		this.mySchema = mySchema;

	}
}
