package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.AssistCombo;
import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.db2.tools.common.event.AssistEvent;
import com.ibm.db2.tools.common.event.AssistListener;
import com.ibm.db2.tools.common.uamanager.HelpManager;
import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.TableObject;
import com.ibm.sqlassist.common.TypeInfoObject;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.FunctionSignatures;
import com.ibm.sqlassist.support.FunctionSignatures390;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A dialog for supplying the required and optional parameters for a function 
 * 
 * Title:        Parameters Dialog
 * 
 */
public class FunctionArgumentsDialog extends JDialog
  implements ActionListener,
	AssistListener
{

	// db Object types
	private static final int DBOBJDEF = 0;
	/**
	 * Only this value selects FunctionSignatures390; every other type uses FunctionSignatures.
	 */
	private static final int DBOBJ390 = 1;

	/**
	 * Always equal to this. It gives the static inner panel class a listener to register on its
	 * combos.
	 */
	protected FunctionArgumentsDialog theDialog;
	private Frame myFrame;
	private String myFunctionName;
	private Vector myColumnList;
	private int myDbObjType;
	private DatabaseObject myDbObj;

	private JComboBox formatComboBox;
	private Vector panelList;
	private JPanel variableLengthFormatPanel;
	private JButton cancelButton, helpButton, okButton;
	private boolean okPressed = false;
	/**
	 * Index into panelList that matches the format combo's selected index.
	 */
	private int currentPanelIndex = 0;

	static String instructionString = SQLAssistStrings.getText(SQLAssistStrings.FunctionsDialogInstructions);
	static String delimiter = ","; //$NON-NLS-1$

	private static final String copyright = "Licensed Materials -- Property of Acme Software\n(c) Copyright Acme Software, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * Maps a signature's parameter type name to the column data types accepted for it. Keys must
	 * match the signature strings exactly; a name not found here offers every column.
	 */
	static Hashtable types2assignables;

	/**
	 * Static initialization block : this method gets called when the class gets loaded.
	 */
	static
	{

		types2assignables = new Hashtable();
		TypeInfoObject tio = new TypeInfoObject();

		types2assignables.put("SMALLINT", tio.getSMALLINT()); //$NON-NLS-1$
		types2assignables.put("INTEGER", tio.getINTEGER()); //$NON-NLS-1$
		types2assignables.put("DECIMAL", tio.getDECIMAL()); //$NON-NLS-1$
		types2assignables.put("REAL", tio.getREAL()); //$NON-NLS-1$
		types2assignables.put("DOUBLE", tio.getDOUBLE()); //$NON-NLS-1$
		types2assignables.put("CHAR", tio.getCHAR()); //$NON-NLS-1$
		types2assignables.put("VARCHAR", tio.getVARCHAR()); //$NON-NLS-1$
		types2assignables.put("LONGVARCHAR", tio.getLONGVARCHAR()); //$NON-NLS-1$
		types2assignables.put("BINARY", tio.getBINARY()); //$NON-NLS-1$
		types2assignables.put("VARBINARY", tio.getVARBINARY()); //$NON-NLS-1$
		types2assignables.put("LONGVARBINARY", tio.getLONGVARBINARY()); //$NON-NLS-1$
		types2assignables.put("DATE", tio.getDATE()); //$NON-NLS-1$
		types2assignables.put("TIME", tio.getTIME()); //$NON-NLS-1$
		types2assignables.put("TIMESTAMP", tio.getTIMESTAMP()); //$NON-NLS-1$
		types2assignables.put("BIGINT", tio.getBIGINT()); //$NON-NLS-1$
		types2assignables.put("BIT", tio.getBIT()); //$NON-NLS-1$
		types2assignables.put("FLOAT", tio.getFLOAT()); //$NON-NLS-1$

		types2assignables.put("NULL", tio.getNULL()); //$NON-NLS-1$
		types2assignables.put("NUMERIC", tio.getNUMERIC()); //$NON-NLS-1$
		types2assignables.put("TINYINT", tio.getTINYINT()); //$NON-NLS-1$

	}

	/**
	 * Construct a FunctionArgumentsDialog dialog
	 * 
	 * @param parent Frame
	 * @param functionName String
	 * @param columnList Vector
	 * @param dbObjType int
	 * @param dbObj DatabaseObject
	 */

	public FunctionArgumentsDialog(Frame parent, String functionName, Vector columnList, int dbObjType,
			DatabaseObject dbObj)
	{
		// Modal with an empty title; build sets the real title.
		super(parent, "", true); //$NON-NLS-1$
		myFrame = parent;
		myFunctionName = functionName;
		myColumnList = columnList;
		myDbObjType = dbObjType;
		myDbObj = dbObj;
		theDialog = this;

		build();

		// enableOK leaves OK disabled when the current format has no fields. Names with these
		// prefixes are enabled directly instead.
		if (myFunctionName.startsWith("SQLCACHE_SNAPSHOT") //$NON-NLS-1$
				|| myFunctionName.startsWith("GENERATE_UNIQUE")) //$NON-NLS-1$
		{
			okButton.setEnabled(true);
		}
		else
		{
			enableOK();
		}
	}

	/**
	 * Overridden method
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource().equals(okButton))
		{
			processOKButton();
		}
		else if (e.getSource().equals(cancelButton))
		{
			processCancelButton();
		}
		else if (e.getSource().equals(helpButton))
		{
			showHelp();
		}
		else if (e.getSource().equals(formatComboBox))
		{
			// Only the user changing the combo reaches here. This listener is added at the end of
			// build, after populateFormats has filled the combo.
			showCorrectFormatPanel(formatComboBox.getSelectedIndex());
		}
	}

	/**
	 * Construct the Graphical Interface
	 */

	private void build()
	{
		setTitle(Utilities.getText(SQLAssistStrings.FunctionsDialogTitle, new Object[] { myFunctionName }));

		formatComboBox = new JComboBox();
		panelList = new Vector();
		okButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton));
		cancelButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));
		helpButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonHelpButton));
		int baseHeight, reqHeight, reqWidth;

// set base height for GUI controls ( Fudge Of This Application )
		{
			// Added to the tallest parameter panel to give the dialog height.
			baseHeight = 180;
		}

// create NORTH panel, the framework for the task specific information
		JPanel northPanel = new JPanel(new BorderLayout());

// create a panel to hold format label & combo box
		JPanel formatComboPanel = new JPanel(new BorderLayout());

		JPanel comboBoxPanel = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		comboBoxPanel.setLayout(gridbag);
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.ipady = 1;
		gbc.weightx = 1;

		JLabel dataTypesLabel = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.FunctionsFormat));
		gridbag.setConstraints(dataTypesLabel, gbc);
		comboBoxPanel.add(dataTypesLabel);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.ipady = 1;
		gbc.weightx = 1;

		gridbag.setConstraints(formatComboBox, gbc);
		comboBoxPanel.add(formatComboBox);

		formatComboPanel.add(comboBoxPanel, BorderLayout.NORTH);
		dataTypesLabel.setLabelFor(formatComboBox);

		variableLengthFormatPanel = new JPanel();
		variableLengthFormatPanel.setLayout(new BorderLayout()); // shows the info panel associated with the combo box choice
		// Needs formatComboBox and panelList created above. It must run before the first panel is
		// added below.
		reqHeight = populateFormats();
		reqHeight += baseHeight;

		// Empty when no signatures were found; the combo then only holds the placeholder text.
		if (panelList.size() > 0)
		{
			FormatPanelInformation parmPanel = (FormatPanelInformation) (panelList.elementAt(currentPanelIndex));
			variableLengthFormatPanel.add(parmPanel);
		}

		formatComboPanel.add(variableLengthFormatPanel, BorderLayout.CENTER);

		// create a panel to hold the instructions
		JPanel instructionsPanel = new JPanel(new BorderLayout());

		instructionsPanel.add(new JLabel("  "), BorderLayout.NORTH); //$NON-NLS-1$
		instructionsPanel.add(new MultiLineLabel(instructionString), BorderLayout.CENTER);
		instructionsPanel.add(new JLabel("  "), BorderLayout.SOUTH); //$NON-NLS-1$

		// create the NORTH section of BorderLayout
		JPanel northSection = new JPanel();
		northSection.setLayout(new BorderLayout(0, 0));
		northSection.add(instructionsPanel, BorderLayout.NORTH);
		northSection.add(formatComboPanel, BorderLayout.CENTER);

		// create a panel to hold buttons
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new GridLayout(1, 3, 10, 10));
		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);
		buttonsPanel.add(helpButton);

		JPanel bottomPanel = new JPanel(new BorderLayout());
		bottomPanel.add(buttonsPanel, BorderLayout.EAST);

		// create a panel to put the previous panels on
		JPanel swingPanel = new JPanel(new BorderLayout(5, 5));
		swingPanel.add(northSection, BorderLayout.NORTH);
		swingPanel.add(bottomPanel, BorderLayout.SOUTH);

		// set the swing panel on the CENTER of the content of the dialog
		FunctionArgumentsDialog.this.getContentPane().add(swingPanel, BorderLayout.CENTER);

		// put 'filler' on the rest of the sides of the dialog
		FunctionArgumentsDialog.this.getContentPane().add(Utilities.spacer(10), BorderLayout.NORTH);
		FunctionArgumentsDialog.this.getContentPane().add(Utilities.spacer(10), BorderLayout.SOUTH);
		FunctionArgumentsDialog.this.getContentPane().add(Utilities.spacer(10), BorderLayout.EAST);
		FunctionArgumentsDialog.this.getContentPane().add(Utilities.spacer(10), BorderLayout.WEST);

		setResizable(true);

// set the overall size of the Frame
		pack();
		// Width comes from pack with a 420 minimum. Height is base plus tallest panel, so
		// switching formats never needs a resize.
		reqWidth = getSize().width;

		if (reqWidth < 420)
		{
			reqWidth = 420;
		}

		setSize(reqWidth, reqHeight);
		// Registered after the combo is filled. The selection made when the first item is added
		// therefore does not trigger showCorrectFormatPanel.
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		helpButton.addActionListener(this);
		formatComboBox.addActionListener(this);

	}

	/**
	 * Manage whether the ok button is enabled
	 */

	public void enableOK()
	{
		// OK needs every field of the current panel to be valid. A panel with no fields, or no
		// panels at all, leaves it disabled.
		boolean enableOK = false;

		if (panelList.size() > 0)
		{
			FormatPanelInformation fpi = (FormatPanelInformation) (panelList.elementAt(currentPanelIndex));
			Vector fields = fpi.getFieldList();

			for (int i = 0; i < fields.size(); i++)
			{
				AssistCombo combo = (AssistCombo) (fields.elementAt(i));

				enableOK = combo.isValueValid();
				// As soon as a field is not valid, we know to disable the OK
				if (!enableOK) break;
			}
		}
		okButton.setEnabled(enableOK);
	}

	/**
	 * getParameters
	 * 
	 * @return String
	 */
	public String getParameters()
	{
		// Joins the current panel's selected items in field order, e.g. SUBSTR with NAME and 1
		// gives SUBSTR(NAME,1). Returns "" when OK was not pressed or no formats exist, and adds
		// no schema prefix.
		String result = ""; //$NON-NLS-1$
		if (okPressed)
		{
			if (panelList.size() > 0)
			{
				result = myFunctionName + "("; //$NON-NLS-1$

				FormatPanelInformation fpi = (FormatPanelInformation) (panelList.elementAt(currentPanelIndex));
				Vector fields = fpi.getFieldList();

				for (int i = 0; i < fields.size(); i++)
				{
					JComboBox comboBox = null;
					if (i > 0)
						result = result + delimiter;
					comboBox = (JComboBox) (fields.elementAt(i));

					// A field with no selected item throws NullPointerException here.
					result = result + comboBox.getSelectedItem().toString();
				}
				result = result + ")"; // closes parentheses //$NON-NLS-1$
			}
		}
		return result;

	}

	/**
	 * Populates the formatComboBox and formatting panels with valid information
	 * 
	 * @return the maximum height required for the information in the combo box
	 */
	private int populateFormats()
	{
		int maxHeight = 0;

		// Each row holds the return type at index 0 and the parameter types from index 1 on.
		Object[][] functionList = null;

		if (myDbObjType == DBOBJ390)
		{
			functionList = FunctionSignatures390.getParameterFormats(myFunctionName);
		}
		else
		{
			functionList = FunctionSignatures.getParameterFormats(myFunctionName);
		}

		if (functionList == null)
		{
			// the following line of code will help debug missing functions during development
			System.err.println("FunctionSignatures needs entry for " + myFunctionName); //$NON-NLS-1$
			formatComboBox.addItem("< No formats found>"); //$NON-NLS-1$
		}
		else
		{
			for (int i = 0; i < functionList.length; i++)
			{
				// loop thru all of the possible variables for this function

				FormatPanelInformation parmPanel = new FormatPanelInformation(this);
				Object[] o = functionList[i];

				// create the display signature
				String signatureFor = myFunctionName + "("; //$NON-NLS-1$

				for (int j = 1; j < o.length; j++)
				{
					if (j != 1) signatureFor = signatureFor + ", "; //$NON-NLS-1$
					signatureFor = signatureFor + o[j].toString();

					// Ordinals are 1-based, matching the row index j.
					parmPanel.addParameter(j, o[j].toString());
				}

				parmPanel.buildParmPanel();
				int reqHeight = parmPanel.getPreferredSize().height;

				if (reqHeight > maxHeight)
				{
					maxHeight = reqHeight;
				}

				panelList.addElement(parmPanel);

				// E.g. row {INTEGER, CHAR} for F displays as F(CHAR)  -->  INTEGER.
				signatureFor = signatureFor + ")  -->  " + o[0].toString(); //$NON-NLS-1$
				formatComboBox.addItem(signatureFor);
			}
		}
		return maxHeight;
	}

	/**
	 * Cancel button processing
	 */
	private void processCancelButton()
	{
		terminate();
	}

	/**
	 * Ok button processing
	 */
	private void processOKButton()
	{
		okPressed = true;
		terminate();
	}

	/**
	 * showCorrectFormatPanel is exercised when the selected format changes
	 * 
	 * @param n is the index of the new formatting panel
	 */
	private void showCorrectFormatPanel(int n)
	{
		if (panelList.size() > 0)
		{
			// The old panel must be removed before adding the new one, since the holder uses a
			// single BorderLayout center slot.
			FormatPanelInformation fpi = (FormatPanelInformation) (panelList.elementAt(currentPanelIndex));

			variableLengthFormatPanel.remove(fpi);
			fpi = (FormatPanelInformation) (panelList.elementAt(n));
			variableLengthFormatPanel.add(fpi);
			currentPanelIndex = n;
			// Forces layout so the swapped panel is shown at its own size.
			invalidate();
			validate();
			repaint();
			enableOK();
		}
	}

	/**
	 * showHelp
	 */
	public void showHelp()
	{

		try
		{
			HelpManager.showHelp("sqlafunctparamdialog", null, "/db2help/sqlasst/"); //$NON-NLS-2$ //$NON-NLS-1$
		}
		catch (Throwable t)
		{}

	}

	/**
	 * Terminates the function parameters dialog
	 */
	private void terminate()
	{
		dispose();
	}

	/**
	 * Update the OK button when a field's validity changes
	 * 
	 * @param comboEvent an event that the AssistComboBox has changed
	 */
	public void validityChanged(AssistEvent comboEvent)
	{
		enableOK();
	}

	/**
	 * An inner class to contain formatting information for a given function
	 */

	static class FormatPanelInformation extends JPanel implements ItemListener
	{
		/**
		 * AssistCombo fields in parameter order; getParameters joins them in this order.
		 */
		private Vector fieldList;
		private boolean hasBlank;
		private Vector vOrdinal;
		private Vector vDatatype;

		private final FunctionArgumentsDialog owner;

		public FormatPanelInformation(FunctionArgumentsDialog owner)
		{
			this.owner = owner;
			hasBlank = false;
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			JLabel label = new JLabel(" "); // $NON-NLS-1$
			add(label);
			fieldList = new Vector();
			vOrdinal = new Vector();
			vDatatype = new Vector();
		}

		public Vector getFieldList()
		{
			return fieldList;
		}

		public void addParameter(int ordinal, String datatype)
		{
			vOrdinal.addElement(new Integer(ordinal));

			vDatatype.addElement(datatype);
		}

		/**
		 * buildParmPanel populates and adds the parmPanel associated with the interface's formatting combo box
		 */
		public void buildParmPanel()
		{
			JPanel numberList = new JPanel();
			String functionArgumentN = null;

			// Labels and combos sit in two grids with the same row count, so each label lines up
			// with its combo.
			numberList.setLayout(new GridLayout(vOrdinal.size(), 1, 0, 3));
			numberList.setBorder(new EmptyBorder(0, 0, 0, 5));

			JPanel fieldPanel = new JPanel();
			fieldPanel.setLayout(new GridLayout(vDatatype.size(), 1, 0, 3));

			for (int i = 0; i < vOrdinal.size(); i++)
			{
				functionArgumentN = Utilities.getText(SQLAssistStrings.FunctionsArgumentN, new Object[] { vOrdinal.elementAt(i),
						(String) vDatatype.elementAt(i) });
				JLabel lbl = new JLabel(functionArgumentN);
				numberList.add(lbl);
				lbl.setLabelFor(fieldPanel);
			}

			for (int i = 0; i < vOrdinal.size(); i++)
			{
				AssistCombo comboBox = new AssistCombo();

				// Editable so a literal value can be typed instead of choosing a column.
				comboBox.setEditable(true);
				populateComboBox(comboBox, (String) vDatatype.elementAt(i));

				comboBox.addItemListener(this);
				// Lets the dialog re-evaluate OK whenever this field's validity changes.
				comboBox.addAssistListener(owner.theDialog);
				fieldList.addElement(comboBox);
				fieldPanel.add(comboBox);
			}

			JPanel panel = new JPanel(new BorderLayout());
			panel.add(numberList, BorderLayout.WEST);

			panel.add(fieldPanel, BorderLayout.CENTER);

// add panel to this panel info container
			add(panel);

		}

		public void itemStateChanged(ItemEvent e)
		{

			if (hasBlank)
			{
				JComboBox cbox = (JComboBox) e.getSource();

				// remove the empty string added for previous functions
				cbox.removeItem(""); // $NON-NLS-1$
				hasBlank = false;
			}
		}

		private void populateComboBox(JComboBox cbox, String dataType)
		{
			Integer dataColumnType = null;
			// The lookup uses the parameter type name from the signature.
			int[] assignables = (int[]) (types2assignables.get(dataType));

			if (assignables == null)
			{
				// no assignable types known for this data type: offer every column
				for (int i = 0; i < owner.myColumnList.size(); i++)
				{
					cbox.addItem(owner.myColumnList.elementAt(i));
				}
			}
			else
			{

				for (int ii = 0; ii < owner.myColumnList.size(); ii++)
				{
					boolean addColumn = false;

					ColumnSelectorItem csi = (ColumnSelectorItem) (owner.myColumnList.elementAt(ii));
					String tblName = csi.getTableName();
					String colName = csi.getName();

					if (owner.myDbObj == null)
					{
						// no backing database object
					}
					else
					{
						// The column's type is resolved by table and column name through the
						// database object.
						TableObject tblObj = owner.myDbObj.getTable(tblName);

						if (tblObj == null)
						{
							// unable to determine which table this column comes from
						}
						else
						{

							ColumnObject colObj = tblObj.getColumn(colName);

							if (colObj == null)
							{
								// no column object found
							}
							else
							{
								dataColumnType = new Integer(colObj.getData_Type());

							}
						}
					}

					if (dataColumnType != null)
					{
						int columnDataType = dataColumnType.intValue();

						// Any match in the assignable list admits the column, so the search order
						// does not matter.
						for (int k = assignables.length - 1; k >= 0; k--)
						{
							if (columnDataType == assignables[k])
							{
								addColumn = true;
								break;
							}
						}

						if (addColumn)
						{
							cbox.addItem(csi);
						}

					}
					else
					{
						cbox.addItem(csi);
					}
				}

			}
		}

	}
}
