/*
 * Collects one column definition in a modal dialog: name, SQL data type, length, LOB unit,
 * precision, scale, a for-bit-data flag and, optionally, a source position and field length.
 * Either constructor builds the form, fills it (defaults for a new column, or values parsed from
 * an existing row in change mode), enables the fields that match the selected type and then shows
 * the dialog, which blocks until it closes. Picking a type goes through changeSelection, which
 * replaces selectedType and enables only the inputs that type uses. Every edit of a watched text
 * field reruns checkFields, which gates OK and Reset. After the constructor returns, callers read
 * getCancelled and getRowData.
 */
package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.AssistCombo;
import com.ibm.db2.tools.common.smartx.SmartCheck;
import com.ibm.db2.tools.common.smartx.SmartCombo;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.support.SmartComboBoxModel;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.common.udf.SQLType;
import com.ibm.udfassist.common.udf.SQLTypeMap;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.tools.CfgWinAdapter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class OledbFieldDefView extends JDialog
		implements ActionListener, ItemListener, DocumentListener, KeyListener,
				   WindowListener
{
private static final String copyright =
"Licensed Materials -- Property of Example Corp\n"
+ "(c) Copyright Example Corp, "
+ "1999, 2001, 2002.\n"
+ "All Rights Reserved.\n"
+ "US Government Users Restricted Rights -\n"
+ "Use, duplication or disclosure restricted by\n"
+ "GSA ADP Schedule Contract with Example Corp.";

	/**
	 * String flags stored as the last element of rowData to record whether the for-bit-data box
	 * was checked.
	 */
	public static final String TRUE = "true";
	public static final String FALSE = "false";

	/**
	 * Localized check box label; getDB2TypeLength also matches it as a suffix of an incoming type
	 * string to pre-check the box.
	 */
	protected final String forBitData =
		UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_FORBITDATA);
	
	protected JLabel fieldL;
	protected JLabel positionL;
	protected JLabel sourceLenL;
	protected JLabel lLength;
	protected JLabel lUnit;
	protected JLabel lPrecision;
	protected JLabel lScale;
	
	protected SmartField tJava;
	protected SmartField tJdbc;
	protected SmartCombo cDatatype;
	protected SmartField tLength;

	protected SmartCombo cUnit;
	protected SmartField tPrecision;
	protected SmartField tScale;
	protected SmartCheck kBitData;
	protected JCheckBox chkForBit;
	
	protected SmartField columnNameText;
	protected SmartField positionTextField;
	protected SmartField sourceLenTextField;
	
	protected JButton okButton, cancelButton, resetButton;
	/**
	 * Type currently chosen in the data type combo; checkFields reads it, so it must be set before
	 * any text change triggers validation.
	 */
	protected SQLType selectedType;
	protected int tableRowCount;
	protected Vector aliases;
	/**
	 * Set to true by Cancel, Escape or closing the window, and to false by OK or Reset; callers
	 * check it after the modal dialog returns.
	 */
	protected boolean cancelled = false;
	/**
	 * When true, the position and source-length fields are built and validated; when false those
	 * fields stay null.
	 */
	protected boolean positionField;
	/**
	 * True in change mode, where the column name is shown but not editable and Reset leaves it
	 * alone.
	 */
	protected boolean fromChange = false;
	
	protected static final int GAP = 5;
	
	/**
	 * Size suffix chosen in the unit combo: "K", "M", "G" or empty; copied into rowData as element
	 * 3.
	 */
	protected String columnName, columnType, columnLength, unit = "";
	protected String precision, scale;
	protected String forBit = FALSE;
	
	/**
	 * Result row of seven strings in this order: name, type, length, unit, precision, scale,
	 * for-bit flag. It is empty until OK is pressed and is cleared again by Cancel.
	 */
	protected Vector rowData = new Vector(7);
	
	/**
	 * Opens the dialog for a new column, pre-filled with defaults.
	 */
	public OledbFieldDefView(Frame parent, boolean positionField)
	{
		// Modal, so the setVisible call in showVerifiedView does not return until the dialog is
		// hidden or disposed.
		super(parent, true);
		setTitle(UdfAssistRes.getString(
					UdfAssistRes.MQ_COLUMN_PAGE_TITLE));
		fromChange = false;

		this.positionField = positionField;
		
		buildView(parent);
		
		// setDefaults must run before showVerifiedView because checkFields there reads
		// selectedType, which is still null after buildView.
		setDefaults();
		showVerifiedView();
	}
	
	/**
	 * Opens the dialog in change mode, pre-filled from an existing row; index 0 is taken as the
	 * name and index 2 as the type text.
	 */
	public OledbFieldDefView(Frame parent, boolean positionField,
									Vector rowDataValues)
	{
		super(parent, true);
		setTitle(UdfAssistRes.getString(
					UdfAssistRes.WZ_CHANGE_TITLE));
		fromChange = true;

		this.positionField = positionField;
		
		buildView(parent);

		setRowData(rowDataValues);
		showVerifiedView();
	}

	/**
	 * Syncs field enabling to whatever the combo now holds, sets the initial OK/Reset state, then
	 * shows the dialog.
	 */
	protected void showVerifiedView()
	{
		String name = (String)((AssistCombo) cDatatype).getSelectedItem();
		changeSelection(name);
		checkFields();
		// Blocks until OK, Cancel or closing the window ends the modal loop.
		setVisible(true);
	}

	/**
	 * Lays out one label and field per row, then the optional position fields, then the button
	 * row. It wires all listeners, sizes and centers the dialog, and loads the type list.
	 */
	protected void buildView(Frame parent)
	{

		JPanel top = new JPanel(new GridBagLayout());
		top.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		setContentPane(top);
		
		GridBagConstraints gbcButton = new GridBagConstraints();
		Insets gaps = new Insets(GAP, GAP, GAP, GAP);

		
		GridBagConstraints gbcLabel = new GridBagConstraints();
		GridBagConstraints gbcField = new GridBagConstraints();
		// Labels take one cell; the field constraints use REMAINDER with weightx 1.0, so each
		// field ends its row and absorbs extra width.
		AssistManager.setGridBagConstraints(gbcLabel,
										GridBagConstraints.RELATIVE,
										GridBagConstraints.RELATIVE,
										1, 1,
										GridBagConstraints.HORIZONTAL,
										gaps,
										-1,
										0.0, 0.0);

		AssistManager.setGridBagConstraints(gbcField,
										GridBagConstraints.RELATIVE,
										GridBagConstraints.RELATIVE,
										GridBagConstraints.REMAINDER, 1,
										GridBagConstraints.HORIZONTAL,
										gaps,
										-1,
										1.0, 0.0);
		// Provisional size only; it is replaced below by the content pane's preferred size plus a
		// margin.
		setSize(400, 170);

		// *** 'column name' label ***
		fieldL = new JLabel(UdfAssistRes.getString(
							UdfAssistRes.MQ_NAME_PAGE_TITLE));
		top.add(fieldL, gbcLabel);
		columnNameText = new SmartField();
		columnNameText.setRequired(true);

		// In change mode the name identifies the row being edited, so it is locked.
		if (fromChange)
			columnNameText.setEnabled(false);
		else
			columnNameText.setEnabled(true);
		((JComponent) columnNameText).putClientProperty("UAKey",
															"MQCOLDEFNAME");
		fieldL.setLabelFor(columnNameText);
		top.add(columnNameText, gbcField);
		
		// *** 'Data type' label ***
		JLabel lDatatype = new JLabel(
			UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_HEADING_DATA_TYPE));
				top.add(lDatatype, gbcLabel);
		cDatatype = new SmartCombo(new SmartComboBoxModel());
		((JComponent) cDatatype).putClientProperty("UAKey",
				                                   "MQCOLDEFSQLTYPE");
		cDatatype.setRequired(false);
		lDatatype.setLabelFor(cDatatype);
		top.add(cDatatype, gbcField);

		
		// *** 'Length' label ***
		lLength = new JLabel(UdfAssistRes.getString(
							UdfAssistRes.MQ_COLUMN_DEF_LENGTH));
		top.add(lLength, gbcLabel);
		tLength = new SmartField();
		tLength.setRequired(true);
		tLength.setEnabled(true);
		( (JComponent) tLength).putClientProperty("UAKey", "MQCOLDEFLENGTH");
		lLength.setLabelFor(tLength);
		top.add(tLength, gbcField);

		// *** 'Unit' label ***
		lUnit = new JLabel(UdfAssistRes.getString(
						   UdfAssistRes.MQ_COLUMN_DEF_UNIT));
		top.add(lUnit, gbcLabel);
		
		cUnit = new SmartCombo();
		cUnit.setClearDisabled(true);
		( (JComponent) cUnit).putClientProperty("UAKey", "MQCOLDEFUNIT");
		lUnit.setLabelFor(cUnit);
		top.add(cUnit, gbcField);

		// *** 'Precision' label ***
		lPrecision = new JLabel(UdfAssistRes.getString(
						   UdfAssistRes.MQ_COLUMN_DEF_PRECISION));
		top.add(lPrecision, gbcLabel);

		// The constraint's label is the label text with any parenthesized suffix removed by
		// stripMnemonic.
		SmartConstraints cPrecision = new SmartConstraints(
			stripMnemonic(lPrecision.getText()), true, "31", 48);
		tPrecision = new SmartField(cPrecision, null);
		tPrecision.setClearDisabled(true);
		tPrecision.setEnabled(false);
		( (JComponent) tPrecision).putClientProperty("UAKey",
														"MQCOLDEFPRECISION");
		lPrecision.setLabelFor(tPrecision);
		top.add(tPrecision, gbcField);

		// *** 'Scale' label ***
		lScale = new JLabel(UdfAssistRes.getString(
						   UdfAssistRes.MQ_COLUMN_DEF_SCALE));
		top.add(lScale, gbcLabel);
		SmartConstraints cScale = new SmartConstraints(
			stripMnemonic(lScale.getText()), true, "0", 64);
		tScale = new SmartField(cScale, null);
		tScale.setClearDisabled(true);
		tScale.setEnabled(false);
		( (JComponent) tScale).putClientProperty("UAKey", "MQCOLDEFSCALE");
		lScale.setLabelFor(tScale);
		top.add(tScale, gbcField);

		// Each constraint is given the other field under the "Mate" key, linking precision and
		// scale.
		cPrecision.setConstraint("Mate", tScale);
		cScale.setConstraint("Mate", tPrecision);

		// ** for binary ***
		chkForBit = new JCheckBox(forBitData);
		top.add(chkForBit, gbcField);

		// Position (POSITION)
		if (positionField) {
			positionL = new JLabel(UdfAssistRes.getString(
						UdfAssistRes.MQ_COLUMN_PAGE_HEADING_POSITION));
			top.add(positionL, gbcLabel);
			positionTextField = new SmartField();
			positionTextField.setRequired(true);
			positionTextField.setEnabled(true);
			(positionTextField).putClientProperty("UAKey",
			                                      "MQCOLDEFPOSITION");
			positionL.setLabelFor(positionTextField);
			top.add(positionTextField, gbcField);

			// Field Length (SOURCELEN)
			sourceLenL = new JLabel(UdfAssistRes.getString(
						UdfAssistRes.MQ_COLUMN_PAGE_HEADING_LENGTH));
			top.add(sourceLenL, gbcLabel);
			sourceLenTextField = new SmartField();
			sourceLenTextField.setRequired(true);
			sourceLenTextField.setEnabled(true);
			( (JComponent) sourceLenTextField).putClientProperty("UAKey",
																 "MQCOLDEFSOURCELEN");
			sourceLenL.setLabelFor(sourceLenTextField);
			top.add(sourceLenTextField, gbcField);

			positionTextField.getDocument().addDocumentListener(this);
			sourceLenTextField.getDocument().addDocumentListener(this);
			((Component) positionTextField).addKeyListener(this);
			((Component) sourceLenTextField).addKeyListener(this);
		}
		// Add Ok, Cancel and Reset buttons
		Container buttonP = Box.createHorizontalBox();
		buttonP.add(Box.createHorizontalGlue());

		okButton = new JButton(
			UdfAssistRes.getString(UdfAssistRes.WZ_OK));
		cancelButton = new JButton(
			UdfAssistRes.getString(UdfAssistRes.WZ_CANCEL));
		resetButton= new JButton(
			UdfAssistRes.getString(UdfAssistRes.WZ_RESET));
		okButton.putClientProperty("UAKey", "CM_UD_BVOK");
		cancelButton.putClientProperty("UAKey", "CM_UD_BVCANCEL");
		resetButton.putClientProperty("UAKey", "CM_UD_BVRESET");
		okButton.setPreferredSize(cancelButton.getPreferredSize());

		buttonP.add(okButton);
		buttonP.add(Box.createHorizontalStrut(GAP));
		buttonP.add(cancelButton);
		buttonP.add(Box.createHorizontalStrut(GAP));
		buttonP.add(Box.createHorizontalStrut(GAP));
		buttonP.add(resetButton);

		// Enter in any field presses OK through the root pane, except in text fields, where
		// keyPressed handles it.
		getRootPane().setDefaultButton(okButton);

		// Escape anywhere in the window fires an action whose source is cancelButton, so
		// actionPerformed treats it exactly like Cancel.
		cancelButton.registerKeyboardAction(this,
											KeyStroke.getKeyStroke(
											KeyEvent.VK_ESCAPE, 0),
											JComponent.
											WHEN_IN_FOCUSED_WINDOW);

		// Zero grid width together with a RELATIVE position puts the button box on its own row
		// after the last field.
		AssistManager.setGridBagConstraints(gbcButton,
											GridBagConstraints.RELATIVE,
											GridBagConstraints.RELATIVE,
											0, 1,
											GridBagConstraints.HORIZONTAL,
											gaps,
											-1,
											3.0,0.0);
		top.add(buttonP, gbcButton);

		addWindowListener(new CfgWinAdapter());

		/* column specs listeners */
		columnNameText.getDocument().addDocumentListener(this);
		((JTextComponent)tLength).getDocument().addDocumentListener(this);
		((Component) columnNameText).addKeyListener(this);
		((Component) tLength).addKeyListener(this);
		((AssistCombo) cDatatype).addItemListener(this);
		((AssistCombo) cUnit).addItemListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		resetButton.addActionListener(this);
		addWindowListener(this);
		
		// The dialog is sized to the laid-out content plus 20 by 30 pixels of margin for borders
		// and title bar.
		Dimension d = getContentPane().getPreferredSize();
		d.width += 20;
		d.height += 30;
		setSize(d);

		// Position the dialog in the middle of the parent window
		Rectangle pr = parent.getBounds();
		Rectangle dr = getBounds();

		// Centers over the parent and clamps to the screen origin. For example, a parent at (0,0)
		// sized 800x600 with a 400x300 dialog gives x=200, y=150; a dialog wider than its parent
		// near the left edge gives a negative x, which is clamped to 0.
		int x = pr.x + (pr.width - dr.width) / 2;
		if (x < 0) x = 0;

		int y = pr.y + (pr.height - dr.height) / 2;
		if (y < 0) y = 0;
		setLocation(x, y);
		// Runs last because it fills the model of cDatatype, which is created above.
		setContents();
	}

	/**
	 * Starts a new column as VARCHAR of length 20, with the name field showing a localized
	 * default.
	 */
	protected void setDefaults()
	{
		// Assigned before the name text is set, because that text change fires the document
		// listener and checkFields reads selectedType.
		selectedType = new SQLType("VARCHAR");
		columnNameText.setText(
			UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_TABLENAME));
		((AssistCombo) cDatatype).setSelectedItem("VARCHAR");
		tLength.setText("20");
	}

	private void setGbc(GridBagConstraints gc, int anchor, Insets gaps, 
						double wx, double wy, int fill,
						int rem, int x, int y)
	{

		if (anchor < 0)
			gc.anchor = GridBagConstraints.NORTHWEST;
		else
			gc.anchor = anchor;

		gc.insets=gaps;
		gc.weightx=wx;
		gc.weighty=wy;

		gc.fill=fill;
		gc.gridwidth=rem;
		if (x < 0)
			gc.gridx = GridBagConstraints.RELATIVE;
		else
			gc.gridx = x;

		if (y < 0)
			gc.gridy = GridBagConstraints.RELATIVE;
		else
			gc.gridy = y;
	}

	private void setContents() 
	{
		// Replaces the combo model's whole item list with the type names from SQLTypeMap.
		Vector typeList = SQLTypeMap.getOLETypeList();
		((SmartComboBoxModel)
			((JComboBox)cDatatype).getModel()).setData(typeList);
	}

	private void getValues()
	{
		if (selectedType != null)
		{
			if (selectedType.requiresLength())
				selectedType.size(((JTextComponent)tLength).getText());
			
			if (selectedType.requiresPrecision())
				selectedType.precision(((JTextComponent)tPrecision).getText());
			
			if (selectedType.requiresScale())
				selectedType.scale(((JTextComponent)tScale).getText());
		}
	}
	
	/* set Fields' values in the corresponding row of the data table */
	private void addRowToTable()
	{
		// Copies the current form into rowData. Name, type and sizes are trimmed and the type is
		// upper-cased. Disabled fields are still read, so their text (possibly empty) is recorded.
		columnName = ((JTextComponent)columnNameText).getText().trim();
		columnType = ((String)
			((AssistCombo) cDatatype).getSelectedItem()).trim().toUpperCase();
		columnLength = ((JTextComponent)tLength).getText().trim();		
		precision = ((JTextComponent)tPrecision).getText().trim();
		scale = ((JTextComponent)tScale).getText().trim();

		// Reads only the checked state, so a box that is checked but disabled for the current type
		// still yields TRUE.
		if (chkForBit.isSelected())
			forBit = TRUE;
		else
			forBit = FALSE;
		
		// The vector is emptied first so that repeated calls leave exactly seven elements.
		rowData.removeAllElements();
		rowData.addElement(columnName);
		rowData.addElement(columnType);
		rowData.addElement(columnLength);
		rowData.addElement(unit);
		rowData.addElement(precision);
		rowData.addElement(scale);
		rowData.addElement(forBit);
	}

	/**
	 * Clears the editable inputs but leaves the type, unit and check box selections; each setText
	 * fires checkFields, so OK and Reset become disabled once a required field is empty.
	 */
	private void resetFields()
	{
		if (!fromChange)
			columnNameText.setText("");
		tLength.setText("");
		tScale.setText("");
		tPrecision.setText("");

		if (positionField)
		{
			positionTextField.setText("");
			sourceLenTextField.setText("");
		}

	}

	/**
	 * Read after the modal constructor returns; true means rowData should be ignored.
	 */
	public boolean getCancelled()
	{
		return cancelled;
	}

	public String getColumnName()
	{
		return ((JTextComponent)columnNameText).getText();
	}

	/**
	 * Only valid when positionField is true; the field is null otherwise.
	 */
	public String getFieldPosition()
	{
		return ((JTextComponent) positionTextField).getText();
	}

	public String getSourceFieldLength()
	{
		return ((JTextComponent) sourceLenTextField).getText();
	}
	
	public String getColumnLength()
	{
		return ((JTextComponent)tLength).getText();
	}

	/**
	 * Handles selection changes of the two combos; deselection events are ignored, so each user
	 * change is processed once.
	 */
	public void itemStateChanged(ItemEvent ie)
	{
		Object src = ie.getSource();

		if (src == cDatatype)
		{
			if (ie.getStateChange() == ItemEvent.SELECTED)
			{
				// A null selection disables every size input through changeSelection and leaves
				// selectedType unchanged.
				Object obj = ((AssistCombo) cDatatype).getSelectedItem(); // combo
				if (obj == null)
				{
					changeSelection(null);
					return;
				}

				String text = (String) obj;
				changeSelection(text); 
			}
		}
		else if (src == cUnit)
		{
			if (ie.getStateChange() == ItemEvent.SELECTED)
			{
				// Maps the combo position to a suffix: index 1 gives "K", 2 gives "M", 3 gives
				// "G"; index 0, or -1 when nothing is selected, gives an empty unit.
				int intUnit = ((AssistCombo) cUnit).getSelectedIndex(); 
				switch(intUnit) {
				case 1:
					unit = "K";
					break;
				case 2:
					unit = "M";
					break;
				case 3:
					unit = "G";
					break;
				default:
					unit = "";
					break;
				}
			}
		}
	}

	/**
	 * Rebuilds selectedType from the type name and enables each size input only when that type
	 * needs it; the unit combo is enabled only for LOB types.
	 */
	public void changeSelection(String text)
	{
		// With no type, the size, unit, precision and scale inputs and their labels are disabled,
		// and the check box and selectedType keep their previous state.
		if (text == null)
		{
			lLength.setEnabled(false);
			tLength.setEnabled(false);
			lPrecision.setEnabled(false);
			tPrecision.setEnabled(false);
			lScale.setEnabled(false);
			tScale.setEnabled(false);
			lUnit.setEnabled(false);
			((AssistCombo) cUnit).setEnabled(false);
			return;
		}
		selectedType = new SQLType(text);

		// type keys for which the 'for bit data' option applies
		switch(selectedType.key())
		{
		case 6:
		case 7:
		case 8:
			chkForBit.setEnabled(true);
			break;
		// Disabling does not clear the check mark, so a value chosen for an earlier type stays
		// selected.
		default:
			chkForBit.setEnabled(false);
			break;
		}

		if (selectedType.requiresLength())
		{
			lLength.setEnabled(true);
			tLength.setEnabled(true);
		}
		else
		{
			lLength.setEnabled(false);
			tLength.setEnabled(false);
		}

		if (selectedType.requiresPrecision())
		{
			lPrecision.setEnabled(true);
			tPrecision.setEnabled(true);
		}
		else
		{
			lPrecision.setEnabled(false);
			tPrecision.setEnabled(false);
		}

		if (selectedType.requiresScale())
		{
			lScale.setEnabled(true);
			tScale.setEnabled(true);
		}
		else
		{
			lScale.setEnabled(false);
			tScale.setEnabled(false);
		}
		if(selectedType.isLobType())
		{
			lUnit.setEnabled(true);
			((AssistCombo) cUnit).setEnabled(true);
		}
		else
		{
			lUnit.setEnabled(false);
			((AssistCombo) cUnit).setEnabled(false);
		}
		repaint();
	}

	/**
	 * Dispatches the three buttons. Only OK fills rowData. OK and Cancel hide and dispose the
	 * dialog, which ends the modal wait in the constructor; Reset leaves the dialog open.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();
		
		if(obj == okButton) {
			// The row must be captured before dispose, which removes the listeners and closes the
			// dialog.
			addRowToTable();

			/* Close the dialog */
			setVisible(false);
			cancelled = false;
			dispose();
		} else if(obj == resetButton) {
			cancelled = false;
			resetFields();
		} else if(obj == cancelButton) {
			// Leaves getRowData empty so a caller that ignores getCancelled still sees no row.
			rowData.removeAllElements();
			
			/* Close the dialog */
			setVisible(false);
			cancelled = true;
			dispose();
		}
	}

	public void changedUpdate(DocumentEvent de)
	{
		checkFields();
	}

	public void insertUpdate(DocumentEvent de)
	{
		checkFields();
	}

	public void removeUpdate(DocumentEvent de)
	{
		checkFields();
	}

	/**
	 * Requires a non-empty name, a length when the current type needs one, and, in position mode,
	 * both position and source length. Whitespace counts as text here, even though addRowToTable
	 * trims it.
	 */
	protected void checkFields()
	{
		boolean isValid = true;
		if (((JTextComponent)columnNameText).getText().length() == 0)
			isValid = false;

		// Enabling is decided per type: a type with no length accepts an empty length field.
		if (selectedType.requiresLength())
		{
			if (((JTextComponent)tLength).getText().length() == 0)
				isValid = false;
		}

		if (positionField) {
			if (((JTextComponent) positionTextField).getText().length() == 0 ||
				((JTextComponent) sourceLenTextField).getText().length()
				== 0)
				isValid = false;
		}

		// Reset is enabled and disabled together with OK.
		if (isValid) {
			okButton.setEnabled(true);
			resetButton.setEnabled(true);
		}
		else {
			okButton.setEnabled(false);
			resetButton.setEnabled(false);
		}
	}

	/**
	 * Enter in a text field clicks OK only while checkFields has left it enabled, so an incomplete
	 * form cannot be submitted from the keyboard.
	 */
	public void keyPressed(KeyEvent ke)
	{
		if (ke.getSource() instanceof JTextField &&
			ke.getKeyCode() == KeyEvent.VK_ENTER &&
			getRootPane().getDefaultButton().isEnabled()) 
				getRootPane().getDefaultButton().doClick();
	}

	public void keyReleased(KeyEvent ke)
	{}

	public void keyTyped(KeyEvent ke)
	{}

	/**
	 * Closing through the window frame counts as a cancel; rowData keeps whatever it held, which
	 * is empty unless OK ran.
	 */
	public void windowClosing(WindowEvent we)
	{
		cancelled = true;
	}

	/**
	 * Puts the caret in the name field once the dialog first appears.
	 */
	public void windowOpened(WindowEvent we)
	{
		((JComponent) columnNameText).requestFocus();
	}

	public void windowClosed(WindowEvent we)
	{}

	public void windowIconified(WindowEvent we)
	{}

	public void windowDeiconified(WindowEvent we) 
	{}

	public void windowActivated(WindowEvent we)
	{}

	public void windowDeactivated(WindowEvent we)
	{}

	// Removes this dialog's listeners and dispatches a synthetic
	// mouse-exited event before disposing.
	public final void dispose()
	{
		// Listeners are detached first so that no handler runs on this dialog's fields during
		// teardown.
		removeAllListeners();
		long when = System.currentTimeMillis();
		dispatchEvent( new MouseEvent(this, MouseEvent.MOUSE_EXITED,
		when, 0, 0, 0, 0, false) );
		super.dispose();
	}

	/**
	 * Mirrors every listener registration made in buildView, including the position-mode ones only
	 * when those fields exist.
	 */
	protected void removeAllListeners()
	{
		if (positionField) {
			positionTextField.getDocument().removeDocumentListener(this);
			sourceLenTextField.getDocument().removeDocumentListener(this);
			positionTextField.removeKeyListener(this);
			sourceLenTextField.removeKeyListener(this);
		}
		columnNameText.getDocument().removeDocumentListener(this);
		tLength.getDocument().removeDocumentListener(this);
		columnNameText.removeKeyListener(this);
		tLength.removeKeyListener(this);
		((AssistCombo) cDatatype).removeItemListener(this);
		((AssistCombo) cUnit).removeItemListener(this);
		okButton.removeActionListener(this);
		cancelButton.removeActionListener(this);
		resetButton.removeActionListener(this);
		removeWindowListener(this);
	}

	/**
	 * Maps the type text at index 2 to a combo entry by prefix, then restores the length or the
	 * precision and scale from the parenthesized part. Selecting the combo item also triggers
	 * itemStateChanged, which rebuilds selectedType and the field enabling.
	 */
	protected void setRowData(Vector rowDataset)
	{
		String javaType = (String)rowDataset.elementAt(2);
		columnNameText.setText((String)rowDataset.elementAt(0));
		// Order of the tests matters. "TIME" must exclude "TIMESTAMP", and "INT" also matches
		// "INTEGER".
		if (javaType.startsWith("CHAR".toUpperCase()))
		{
			selectedType = new SQLType("CHAR");
			((AssistCombo) cDatatype).setSelectedItem("CHAR");
			tLength.setText(getDB2TypeLength(javaType));
		}
		else if (javaType.startsWith("VARCHAR".toUpperCase()))
		{
			selectedType = new SQLType("VARCHAR");
			((AssistCombo) cDatatype).setSelectedItem("VARCHAR");
			tLength.setText(getDB2TypeLength(javaType));
		}
		else if (javaType.startsWith("LONG VARCHAR".toUpperCase()))
		{
			selectedType = new SQLType("LONG VARCHAR");
			((AssistCombo) cDatatype).setSelectedItem("LONG VARCHAR");
			tLength.setText(getDB2TypeLength(javaType));
		}
		else if (javaType.startsWith("CLOB".toUpperCase()))
		{
			selectedType = new SQLType("CLOB");
			((AssistCombo) cDatatype).setSelectedItem("CLOB");
			tLength.setText(getDB2TypeLength(javaType));
		}
		else if (javaType.startsWith("BLOB".toUpperCase()))
		{
			selectedType = new SQLType("BLOB");
			((AssistCombo) cDatatype).setSelectedItem("BLOB");
			tLength.setText(getDB2TypeLength(javaType));
		}
		else if (javaType.startsWith("SMALLINT".toUpperCase()))
		{
			selectedType = new SQLType("SMALLINT");
			((AssistCombo) cDatatype).setSelectedItem("SMALLINT");
		}
		else if (javaType.startsWith("INT".toUpperCase()) ||
				javaType.startsWith("INTEGER".toUpperCase()))
		{
			selectedType = new SQLType("INTEGER");
			((AssistCombo) cDatatype).setSelectedItem("INTEGER");
		}
		else if (javaType.startsWith("BIGINT".toUpperCase()))
		{
			selectedType = new SQLType("BIGINT");
			((AssistCombo) cDatatype).setSelectedItem("BIGINT");
		}
		else if (javaType.startsWith("DECIMAL".toUpperCase()) ||
					javaType.startsWith("DEC".toUpperCase()))
		{
			selectedType = new SQLType("DECIMAL");
			((AssistCombo) cDatatype).setSelectedItem("DECIMAL");
			setPrecisionAndScale(javaType);
		}
		else if (javaType.startsWith("REAL".toUpperCase()))
		{
			selectedType = new SQLType("REAL");
			((AssistCombo) cDatatype).setSelectedItem("REAL");
		}
		else if (javaType.startsWith("DOUBLE".toUpperCase()))
		{
			selectedType = new SQLType("DOUBLE");
			((AssistCombo) cDatatype).setSelectedItem("DOUBLE");
		}
		else if (javaType.startsWith("DATE".toUpperCase()))
		{
			selectedType = new SQLType("DATE");
			((AssistCombo) cDatatype).setSelectedItem("DATE");
		}
		else if (javaType.startsWith("TIME".toUpperCase()) &&
					!javaType.startsWith("TIMESTAMP".toUpperCase()))
		{
			selectedType = new SQLType("TIME");
			((AssistCombo) cDatatype).setSelectedItem("TIME");
		}
		else if (javaType.startsWith("TIMESTAMP".toUpperCase()))
		{
			selectedType = new SQLType("TIMESTAMP");
			((AssistCombo) cDatatype).setSelectedItem("TIMESTAMP");
		}
		else if (javaType.startsWith("GRAPHIC".toUpperCase()))
		{
			selectedType = new SQLType("GRAPHIC");
			((AssistCombo) cDatatype).setSelectedItem("GRAPHIC");
			tLength.setText(getDB2TypeLength(javaType));
		}
		else if (javaType.startsWith("VARGRAPHIC".toUpperCase()))
		{
			selectedType = new SQLType("VARGRAPHIC");
			((AssistCombo) cDatatype).setSelectedItem("VARGRAPHIC");
			tLength.setText(getDB2TypeLength(javaType));
		}
		else if (javaType.startsWith("LONG VARGRAPHIC".toUpperCase()))
		{
			selectedType = new SQLType("LONG VARGRAPHIC");
			((AssistCombo) cDatatype).setSelectedItem("LONG VARGRAPHIC");
			tLength.setText(getDB2TypeLength(javaType));
		}
		else if (javaType.startsWith("DBCLOB".toUpperCase()))
		{
			selectedType = new SQLType("DBCLOB");
			((AssistCombo) cDatatype).setSelectedItem("DBCLOB");
			tLength.setText(getDB2TypeLength(javaType));
		}
		else
		{
			// Any unrecognized type text falls back to the same VARCHAR of length 20 that
			// setDefaults uses.
			selectedType = new SQLType("VARCHAR");
			((AssistCombo) cDatatype).setSelectedItem("VARCHAR");
			tLength.setText("20");
		}

		((Component)tLength).repaint();
	}

	/**
	 * Returns the dialog's own Vector; it holds seven strings only after OK.
	 */
	public Vector getRowData()
	{
		return rowData;
	}

	/**
	 * Returns the text between the first '(' and the first ')'. For example, "CHAR(10)" gives left
	 * 4 and right 7, so the result is "10". Without parentheses, or with ')' before '(', the
	 * result is an empty string. The for-bit check box is also set as a side effect.
	 */
	public String getDB2TypeLength(String sqlType)
	{
		int left = sqlType.indexOf('(');
		int right = sqlType.indexOf(')');
		String value = (left < 0 || right < left) ? "" : sqlType.substring(left + 1, right);
		// Only ever checks the box, never clears it, so a mark from an earlier state persists.
		if (sqlType.endsWith(forBitData))
			chkForBit.setSelected(true);
		return value;
	}

	/**
	 * Splits "(p,s)" into the precision and scale fields. For example, "DECIMAL(9,2)" gives left
	 * 7, comma 9 and right 11, so precision is "9" and scale is "2". "DECIMAL(5)" sets only
	 * precision to "5" and leaves the scale text as it was.
	 */
	public void setPrecisionAndScale(String sqlType)
	{
		int leftIndex = sqlType.indexOf('(');
		int middleIndex = sqlType.indexOf(',');
		int rightIndex = sqlType.indexOf(')');

		if (middleIndex < 0)
			tPrecision.setText(sqlType.substring(leftIndex+1, rightIndex));
		else
		{
			tPrecision.setText(sqlType.substring(leftIndex+1, middleIndex));
			tScale.setText(sqlType.substring(middleIndex+1, rightIndex));
		}
	}
	
    /**
     * Drops everything from the first '(' on and trims the rest, so "Scale (s)" becomes "Scale";
     * text without '(' is returned unchanged.
     */
    public static String stripMnemonic(String name)
	{
		String out = name;
		int i = name.indexOf("(");
		if (i > -1)
			out = name.substring(0, i).trim();
		return out;
	}

}
