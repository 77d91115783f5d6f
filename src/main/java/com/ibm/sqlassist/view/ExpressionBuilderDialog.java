/*
 * Builds a modal Swing dialog in which the user puts together an SQL expression from column picks,
 * operator and CASE keyword lists, function and constant lists grouped by category, a free-text
 * value field and operator buttons. The dialog is its own listener for every control, and each
 * handler routes by event source into updateAndSetExpression. That method splices the chosen text
 * into expressionString at the caret and pushes each new state onto an undo history that
 * performUndo and performRedo walk. Function signature arrays come from one of two signature
 * sources, chosen from the database product name, and are held in static fields that all instances
 * share. Callers configure the dialog through setSupportDWCConstants,
 * setSupportFormatDateFunction, populateColumnSelector and setValue, which refill the lists or
 * reset the text. They then call setVisible, which blocks because the dialog is modal, and read
 * getExpression, which returns text only after OK.
 */
package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.AssistField;
import com.ibm.db2.tools.common.UIButtonbarLayout;
import com.ibm.db2.tools.common.support.EllipsisDialog;
import com.ibm.db2.tools.common.uamanager.HelpManager;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.ListComponent;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.FunctionSignatures;
import com.ibm.sqlassist.support.FunctionSignatures390;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as the listener for all of its own controls, so each handler compares the event source
 * against the component fields. Adding a control means registering it in build and adding a branch
 * to the matching handler.
 */
public class ExpressionBuilderDialog 
extends JDialog 
implements EllipsisDialog, ActionListener,
KeyListener, MouseListener, ListSelectionListener, FocusListener, PropertyChangeListener {

/** Database Object Type */
private final static int DBOBJDEF = 0;
/**
 * getDbObjType picks this value for the product short names DB2 and DB2 MVS. It selects the 390
 * signature set, in which the data link, struct type and encryption arrays are empty.
 */
private final static int DBOBJ390 = 1;

private Frame               myFrame;
/**
 * True selects column mode: the columns title and instructions, an operator list without predicate
 * or logical operators, and AND, OR, = and <> buttons that stay disabled until a CASE keyword is
 * selected.
 */
private boolean             myIsColumnExpressionFlag;
/**
 * False by default. setSupportDWCConstants turns on the Warehouse category and its
 * ampersand-prefixed constants in the constants combo box.
 */
private boolean             mySupportDWCConstantsFlag = false;
/**
 * Null means FormatDate is not offered. Any non-null schema makes the date-time category use the
 * list that includes FormatDate, and the schema is handed to FormatDateDialog when FormatDate is
 * double-clicked.
 */
private String              myFormatDateFunctionSchema = null;
/**
 * Supplies the available columns to the argument dialogs, and fires the property changes that
 * propertyChange turns into qualified column references.
 */
private ColumnSelector      myColumnSelector;
private int                 myDbObjType;      // one of DBOBJDEF, DBOBJ390
/**
 * Static, so an icon set through setEntryConfirmButtonIcon affects only dialogs built afterwards;
 * build reads it once to choose the check button's form.
 */
private static Icon         myEntryConfirmButtonIcon = null;

/** Escape Command */
public static final String  escapeCommand = "Escape";  

/**
 * Tracks whether expressionString contained CASE at the last handleCase check, so the operator
 * list is refilled only when that state flips.
 */
private boolean             caseUsed;
private ListComponent       operatorList;
private ListComponent       caseList;
private JComboBox           functionsCategoriesList;
private ListComponent       functionsList;
private JComboBox           constantsCategoriesList;
private ListComponent       constantsList;
private JTextField          calculatedField;
private JTextArea           expressionArea;
private JTextField          valueField;
private JTextField          statusbar;

private JButton             cancelButton;
private JButton             helpButton;
private JButton             okButton;
private JButton             clearButton;
private JButton             undoButton;
private JButton             redoButton;
private JButton             valueButton;
private JButton             checkButton;

// operator buttons
private JButton             andButton, orButton, equalsButton, notEqualsButton, openParenButton, closeParenButton;
private int                 maxResults = 25;
/**
 * Working copy of the expression text. Every insert, undo, redo and clear writes it back to
 * expressionArea, while text the user types is copied in only when the area loses focus.
 */
private String              expressionString = "";
/**
 * expressionList is the undo history with the current expression on top; redoList holds states
 * popped by undo, with the most recent undo last.
 */
private Vector              expressionList, redoList;
private String              lastClickExpressionString = "";
private String              calculatedColumnNameString = "";
/**
 * Static and reassigned by every build; valueChanged restores this text when a CASE, function or
 * constant entry is selected.
 */
private static String       defaultStatusText;
/**
 * Set only by OK and cleared on every setVisible call, so getExpression returns text only when the
 * dialog was closed through OK.
 */
private boolean             okPressed = false;
/**
 * Null only when the first constructor is given null. fillOperatorList, getDbObjType and
 * propertyChange then fall back to the general operators, the default signature set and unquoted
 * names.
 */
private DatabaseObject      myDatabase  = null;

/**
* Strings for function categories
*/
private static final String[] functionCategories = {
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsAll),
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsConversion),
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsDataLink),
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsDateTime),
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsDB2),
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsEncryption),
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsLogical), 
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsMath),
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsStructType),
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsSummary),
	SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsText)
};

/**
* Arithmetic Operators
*/
private static final String arithmeticOperators[] = {"+", "-", "*", "/"};

/**
* String Operators
*/
private static final String[] stringOperators = {"||", "CONCAT"};

/**
* String Operators for DB2 and AS/400 databases
*/
private static final String[] stringOperatorsDB2 = {"CONCAT"};

/**
* Predicate Operators
*/
private static final String predicateOperators[] = {"=", "<>", "<", ">", ">=", "<=", "BETWEEN", "IN", "LIKE", "IS NULL", "IS NOT NULL"};

/**
* Logical Operators
*/
private static final String[] logicalOperators = {"AND", "OR", "NOT"};

/**
* CASE operator
*/
private static final String[] caseKeywords = {"CASE", "WHEN", "THEN", "ELSE", "END"};

/**
* Database Constants
*/
private static final String[] databaseConstants = {"CURRENT DATE", "CURRENT TIME", "CURRENT TIMESTAMP", "CURRENT TIMEZONE", "USER"};

/**
* Warehouse Constants
*/
private static final String[] warehouseConstants = {"&cur_dd", "&cur_ddd", "&cur_ddmmyy", "&cur_ddmmyyyy",
													"&cur_edtn", "&cur_hour", "&cur_mm", "&cur_mmddyy",
													"&cur_mmddyyyy", "&cur_mmyy", "&cur_minute",  "&cur_month",
													"&cur_qtr", "&cur_qtryy", "&cur_second", "&cur_yy",
													"&cur_yy_mm_dd", "&cur_yyyy","&cur_yyyymm", "&cur_yyyymmdd",
													"&cur_yyyy_mm_dd", "&cur_DB2TimeStamp", "&Ncur_dd",
													"&Ncur_ddd", "&Ncur_hour", "&Ncur_minute", "&Ncur_mm",
													"&Ncur_mmyy", "&Ncur_qtr", "&Ncur_second", "&Ncur_yy",
													"&Ncur_yyyy", "&Ncur_yyyymm", "&Ncur_yyyymmdd" };

/**
* Conversion functions
*/
private static String[] conversionFunctions;

/**
* Date-time functions
*/
private static String[] dateTimeFunctions;
/**
 * Like the other function arrays here, this field is static and reassigned by each build, so
 * building a dialog for one product type changes the lists that every instance reads from then on.
 */
private static String[] dateTimeFunctionsWithFormatDate;

/**
* DB2 functions
*/
private static String[] db2Functions;

/**
* Logical functions
*/
private static String[] logicalFunctions;

/**
* Math functions
*/
private static String[] mathFunctions;

/**
* Summary functions
*/
private static String[] summaryFunctions;

/**
* Text functions
*/
private static String[] textFunctions;

/**
* Data Link functions
*/
private static String[] dataLinkFunctions;

/**
* Struct Type functions
*/
private static String[] structTypeFunctions;

/**
* Encryption functions
*/
private static String[] encryptionFunctions;

/**
 * Detected by a case-sensitive indexOf in handleCase. Lower-case case is not found, and any text
 * containing CASE as part of a longer word also counts.
 */
private static final String caseKeyword = "CASE";
private static final String andKeyword = "AND";
private static final String orKeyword = "OR";
private static final String equalsKeyword = "=";
private static final String notEqualsKeyword = "<>";
private static final String openParenKeyword = "(";
private static final String closeParenKeyword = ")";
/**
 * Put between an existing expression and an appended or prepended token; a mid-text insert adds no
 * delimiter.
 */
private static final String delimiter = " ";
/**
 * Appended to each function entry; mouseClicked cuts the entry at this suffix to recover the bare
 * function name.
 */
private static final String dots = "...";

private static final String copyright =
	"Licensed Materials -- Property of Acme Ltd\n"  +
	"(c) Copyright Acme Ltd, 1999.\n" +
	"All Rights Reserved.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by\n" +
	"GSA ADP Schedule Contract with Acme Ltd.";

/**
Constructor for ExpressionBuilderDialog.
@param myFrame Parent Frame
@param myDatabase Database object
@param myIsColumnExpressionFlag
*/
public ExpressionBuilderDialog(Frame myFrame, DatabaseObject myDatabase, boolean myIsColumnExpressionFlag) {
	// Modal with an empty title; build sets the real title from the mode flag.
	super(myFrame, "", true);
	this.myFrame = myFrame;
	this.myDatabase = myDatabase;
	this.myIsColumnExpressionFlag = myIsColumnExpressionFlag;
	// myDatabase must be assigned before getDbObjType reads it, and myDbObjType before build uses
	// it to pick the signature set.
	this.myDbObjType = getDbObjType();
	build();
}

/**
Constructor for ExpressionBuilderDialog.
@param myFrame Parent Frame
@param myIsColumnExpressionFlag
*/
public ExpressionBuilderDialog(Frame myFrame, boolean myIsColumnExpressionFlag) {
	super(myFrame, "", true);
	this.myFrame = myFrame;
	this.myIsColumnExpressionFlag = myIsColumnExpressionFlag;
	// Without a caller-supplied database, a default object names the product DB2/NT with a double
	// quote as identifier quote. getDbObjType therefore returns DBOBJDEF and fillOperatorList's
	// choice depends on how DatabaseObject classifies that name.
	this.myDatabase = new DatabaseObject("");
	this.myDatabase.setDatabaseProductName("DB2/NT");
	this.myDatabase.setDatabaseProductNameShort("DB2/NT");
	this.myDatabase.setSupportsMixedCaseQuotedIdentifiers(true);
	this.myDatabase.setIdentifierQuoteString("\"");
	this.myDbObjType = getDbObjType();
	build();
}
/**
* Handle actions from the buttons, the category combo boxes and the ESC key.
*/
public void actionPerformed(ActionEvent e) {
	String actionCmd = e.getActionCommand();
	// The Escape action registered on the root pane arrives with this command rather than with one
	// of the button sources, so it is tested first and handled like Cancel. The null check covers
	// events that carry no command.
	if (actionCmd != null && actionCmd.equals(escapeCommand)) {
		processCancelButton();
	} else if (e.getSource().equals(okButton))
  	processOKButton();
  else if (e.getSource().equals(cancelButton))
	processCancelButton();
  else if (e.getSource().equals(helpButton))
    showHelp();
  else if (e.getSource().equals(andButton))
	updateAndSetExpression(andKeyword);
  else if (e.getSource().equals(orButton))
	updateAndSetExpression(orKeyword);
  else if (e.getSource().equals(equalsButton))
	updateAndSetExpression(equalsKeyword);
  else if (e.getSource().equals(notEqualsButton))
	updateAndSetExpression(notEqualsKeyword);
  else if (e.getSource().equals(openParenButton))
	updateAndSetExpression(openParenKeyword);
  else if (e.getSource().equals(closeParenButton))
	updateAndSetExpression(closeParenKeyword);
  else if (e.getSource().equals(clearButton))
	performClear();
  else if (e.getSource().equals(checkButton))
	addSelectionToExpression(e);
  else if (e.getSource().equals(valueButton))
	processValueLookupButton();
  else if (e.getSource().equals(undoButton))
	performUndo();
  else if (e.getSource().equals(redoButton))
	performRedo();
  else if (e.getSource().equals(functionsCategoriesList))
	fillFunctionsList(); // fill functions list
  else if (e.getSource().equals(constantsCategoriesList))
	fillConstantsList(); // fill constants list
}
/**
* Add the value of the receiver's list to the expression string.
*/
private void addSelectionToExpression(EventObject e){
	// List sources insert their selected entry as it stands. After a case list insert, handleCase
	// rechecks whether CASE is now part of the expression.
	if (e.getSource().equals(functionsList) || e.getSource().equals(constantsList) || e.getSource().equals(operatorList) || e.getSource().equals(caseList)) {
		updateAndSetExpression((String)((JList)e.getSource()).getSelectedValue());
		if (e.getSource().equals(caseList))
			handleCase();
	} else if (e.getSource().equals(valueField) || e.getSource().equals(checkButton)) {
		// Reached by Enter in the value field or by the check button. An empty field adds nothing,
		// because updateAndSetExpression ignores empty text.
		updateAndSetExpression(valueField.getText());
	}
}
/**
 * Create and lay out the visual components.
 */
private void build() {

	// Get appropriate function signatures
	if (myDbObjType == DBOBJ390) {
		// The 390 signatures have no data link, struct type or encryption functions, so those
		// arrays are left empty. Their categories still appear in the combo box but add no
		// entries.
		conversionFunctions = FunctionSignatures390.getConversionFunctions();
		dateTimeFunctions = FunctionSignatures390.getDateTimeFunctions();
		dateTimeFunctionsWithFormatDate = FunctionSignatures390.getDateTimeFunctionsWithFormatDate();
		db2Functions = FunctionSignatures390.getDb2Functions();
		logicalFunctions = FunctionSignatures390.getLogicalFunctions();
		mathFunctions = FunctionSignatures390.getMathFunctions();
		summaryFunctions = FunctionSignatures390.getSummaryFunctions();
		textFunctions = FunctionSignatures390.getTextFunctions();
		dataLinkFunctions = new String[0];
		structTypeFunctions = new String[0];
		encryptionFunctions = new String[0];
	} else {
		conversionFunctions = FunctionSignatures.getConversionFunctions();
		dateTimeFunctions = FunctionSignatures.getDateTimeFunctions();
		dateTimeFunctionsWithFormatDate = FunctionSignatures.getDateTimeFunctionsWithFormatDate();
		db2Functions = FunctionSignatures.getDb2Functions();
		logicalFunctions = FunctionSignatures.getLogicalFunctions();
		mathFunctions = FunctionSignatures.getMathFunctions();
		summaryFunctions = FunctionSignatures.getSummaryFunctions();
		textFunctions = FunctionSignatures.getTextFunctions();
		dataLinkFunctions = FunctionSignatures.getDataLinkFunctions();
		structTypeFunctions = FunctionSignatures.getStructTypeFunctions();
		encryptionFunctions = FunctionSignatures.getEncryptionFunctions();
	}

	// The mode flag chooses the title here and the instructions below, and it also decides the
	// operator set and the initial button states.
	if (myIsColumnExpressionFlag)
		setTitle(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderDialogTitleColumns));
	else
		setTitle(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderDialogTitleConditions));

	// History lists and caseUsed must exist before any listener can fire, because every handler
	// path ends in code that reads them.
	expressionList = new Vector();	
	redoList = new Vector();
	caseUsed = false;

	// create GUI elements
	myColumnSelector = new ExpressionBuilderDialogClosure(this);
	operatorList = new ListComponent(false);
	fillOperatorList();
	caseList = new ListComponent(false);
	fillCaseList();
	functionsCategoriesList = new JComboBox();
	functionsList = new ListComponent(false);
	// Categories are added before fillFunctionsList runs because that method reads the selected
	// category. The first entry added, All, becomes the selection, so the initial list holds every
	// function, sorted.
	fillFunctionsCategoriesList();
	fillFunctionsList(); // all functions
	constantsCategoriesList = new JComboBox();
	constantsList = new ListComponent(false);
	// As with functions, the category must be selected before filling. Database is added first, so
	// it starts selected and its five constants are listed.
	fillConstantsCategoryList();
	fillConstantsList(); // database constants
	
	calculatedField = new JTextField();
	expressionArea = new JTextArea("", 3, 40);
	expressionArea.setMargin(new Insets(0, 2, 0, 2));
	valueField = new JTextField();
	andButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.OperatorAnd));
	orButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.OperatorOr));
	equalsButton = new JButton(equalsKeyword);
	notEqualsButton = new JButton(notEqualsKeyword);
	openParenButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.OperatorOpenParen));
	closeParenButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.OperatorCloseParen));
	cancelButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));
	helpButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonHelpButton));
	okButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton));
	clearButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderClearButton));
	undoButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderUndoButton));
	redoButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderRedoButton));
	// With no icon configured, the check button is a plain button labelled with the OK text;
	// otherwise the icon form is used.
	if (getEntryConfirmButtonIcon() == null) {
		checkButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton));
	} else {
		checkButton = new ExpressionBuilderDialogClosure2(this, "");
		checkButton.setIcon(getEntryConfirmButtonIcon());
	}
	// Check and find start disabled; keyReleased enables the check button once the value field
	// holds text.
	checkButton.setEnabled(false);
	valueButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFindButton));
	valueButton.setEnabled(false);

 //register the escape key action
 registerKeyboardAction(this, escapeCommand, KeyEvent.VK_ESCAPE);

	statusbar = new JTextField();

  // instructions panel
	JPanel instructionsPanel = new JPanel();
	instructionsPanel.setLayout(new BorderLayout());
	instructionsPanel.add(new JLabel(" "), BorderLayout.NORTH);
	String instructions;
	if (myIsColumnExpressionFlag)
		instructions = SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderDialogInstructions3);
	else
		instructions = SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderDialogInstructions);
	instructionsPanel.add(new JLabel(instructions), BorderLayout.WEST);
	instructionsPanel.add(new JLabel(" "), BorderLayout.SOUTH);

	// main panel, based on GridBagLayout
	JPanel mainPanel = new JPanel();
	// The grid places the column selector in column 0, the operator and CASE lists in column 2,
	// the value row and function list in column 4 and constants in column 6, with 5-pixel struts
	// in columns 1, 3 and 5. One constraints object is reused, so each block resets the fields it
	// needs.
	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints constraints = new GridBagConstraints();
	mainPanel.setLayout(layout);

	// contents of mainPanel

	// column 0, row 0
	constraints.gridx = 0;
	constraints.gridy = 0;
	constraints.anchor = GridBagConstraints.NORTHWEST;
	JLabel columns = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderColumns));
	mainPanel.add(columns, constraints);
	columns.setLabelFor(myColumnSelector);

	// column 0, rows 1-4
	constraints.gridx = 0;
	constraints.gridy = 1;
	constraints.gridwidth = 1;
	// A REMAINDER height lets the column selector span every row that the other columns use.
	constraints.gridheight = GridBagConstraints.REMAINDER;
	constraints.weightx = 1.0;
	constraints.weighty = 1.0;
	constraints.fill =  GridBagConstraints.BOTH;
	mainPanel.add(myColumnSelector, constraints);

 // insert side margin strut
 constraints.gridx = 1;
 constraints.gridy = 0;
 constraints.weightx = 0.0;
 constraints.weighty = 0.0;
 mainPanel.add(Box.createHorizontalStrut(5), constraints);

	// column 2, row 0
	constraints.gridx = 2;
	constraints.gridy = 0;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill =  GridBagConstraints.NONE;
	JLabel operators = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderOperators));
	mainPanel.add(operators, constraints);

	// column 2, rows 1-4
	constraints.gridy = 1;
	constraints.gridheight = 4;
	constraints.weightx = 0.5;
	constraints.weighty = 1.0;
	constraints.fill =  GridBagConstraints.BOTH;
	JScrollPane operatorListScrollPane = new JScrollPane(operatorList);
	mainPanel.add(operatorListScrollPane, constraints);
	operators.setLabelFor(operatorListScrollPane);

	// column 2, row 5
	constraints.gridy = 5;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill =  GridBagConstraints.NONE;
	JLabel cases = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderCase));
	mainPanel.add(cases, constraints);

	// column 2, rows 6
	constraints.gridy = 6;
	constraints.gridwidth = 1;
	constraints.gridheight = GridBagConstraints.REMAINDER;
	constraints.weightx = 0.5;
	constraints.weighty = 1.0;
	constraints.fill =  GridBagConstraints.BOTH;
	JScrollPane caseScrollPane = new JScrollPane(caseList);
	mainPanel.add(caseScrollPane, constraints);
	cases.setLabelFor(caseScrollPane);

 // insert side margin strut
	constraints.gridx = 3;
	constraints.gridy = 0;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	mainPanel.add(Box.createHorizontalStrut(5), constraints);

	// column 4, row 0
	constraints.gridx = 4;
	constraints.gridy = 0;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill =  GridBagConstraints.NONE;
	JLabel values = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderValue));
	mainPanel.add(values, constraints);

	// column 4, row 1
	constraints.gridy = 1;
	// gridx is still 4 from the label above, so a width of 3 stretches the value row across
	// columns 4 to 6.
	constraints.gridwidth = 3;
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill =  GridBagConstraints.HORIZONTAL;

//// construct panel for valueField and checkButton ////
	JPanel checkPanel = new JPanel();
	checkPanel.setLayout(new GridBagLayout());
	checkPanel.add(Box.createHorizontalStrut(4));
	checkPanel.add(checkButton);
	checkPanel.add(Box.createHorizontalStrut(4));

	JPanel valueRowPanel = new JPanel();
	valueRowPanel.setLayout(new BorderLayout());
	JScrollPane valueFieldScrollPane = new JScrollPane(valueField);
	valueRowPanel.add(valueFieldScrollPane, BorderLayout.CENTER);
	valueRowPanel.add(checkPanel, BorderLayout.EAST);
	values.setLabelFor(valueFieldScrollPane);

	mainPanel.add(valueRowPanel, constraints);
//// finish valueField / checkButton panel ////
	
	// column 4, row 2
	constraints.gridx = 4;
	constraints.gridy = 2;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill =  GridBagConstraints.NONE;
	JLabel functions = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctions));
	mainPanel.add(functions, constraints);

	// column 4, row 3
	constraints.gridy = 3;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 0.7;
	constraints.weighty = 0.0;
	constraints.fill =  GridBagConstraints.HORIZONTAL;
	constraints.insets = new Insets(5, 0, 5, 0);
	mainPanel.add(functionsCategoriesList, constraints);
	functions.setLabelFor(functionsCategoriesList);

	// column 4, rows 4-7
	constraints.gridy = 4;
	constraints.gridwidth = 1;
	constraints.gridheight = GridBagConstraints.REMAINDER;
	constraints.weightx = 0.7;
	constraints.weighty = 1.0;
	constraints.fill =  GridBagConstraints.BOTH;
	// Insets go back to zero because the shared constraints object still carries the 5-pixel
	// vertical insets set for the combo box above.
	constraints.insets = new Insets(0, 0, 0, 0);
	JScrollPane functionsListScrollPane = new JScrollPane(functionsList);
	mainPanel.add(functionsListScrollPane, constraints);

	// insert side margin strut
	constraints.gridx = 5;
	constraints.gridy = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	mainPanel.add(Box.createHorizontalStrut(5), constraints);

	// column 6, row 2
	constraints.gridx = 6;
	constraints.gridy = 2;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 0.0;
	constraints.weighty = 0.0;
	constraints.fill =  GridBagConstraints.NONE;
	JLabel constants = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderConstants));
	mainPanel.add(constants, constraints);

	// column 6, row 3
	constraints.gridy = 3;
	constraints.gridwidth = 1;
	constraints.gridheight = 1;
	constraints.weightx = 0.7;
	constraints.weighty = 0.0;
	constraints.fill =  GridBagConstraints.HORIZONTAL;
	constraints.insets = new Insets(5, 0, 5, 0);
	mainPanel.add(constantsCategoriesList, constraints);
	constants.setLabelFor(constantsCategoriesList);

	// column 6, rows 4-7
	constraints.gridy = 4;
	constraints.gridwidth = 1;
	constraints.gridheight = GridBagConstraints.REMAINDER;
	constraints.weightx = 0.7;
	constraints.weighty = 1.0;
	constraints.fill =  GridBagConstraints.BOTH;
	constraints.insets = new Insets(0, 0, 0, 0);
	JScrollPane constantsListScrollPane = new JScrollPane(constantsList);
	mainPanel.add(constantsListScrollPane, constraints);

	// Expression Panel
	JPanel expressionPanel = new JPanel(new BorderLayout());
	JScrollPane expressionAreaScrollPane = new JScrollPane(expressionArea);
	expressionPanel.add(expressionAreaScrollPane, BorderLayout.CENTER);
		
	// operator button box, based on BoxLayout
	Box operatorButtonBox = Box.createHorizontalBox();
	operatorButtonBox.add(Box.createHorizontalGlue());
	operatorButtonBox.add(andButton);
	operatorButtonBox.add(Box.createHorizontalStrut(4));
	operatorButtonBox.add(orButton);
	operatorButtonBox.add(Box.createHorizontalStrut(25));
	operatorButtonBox.add(equalsButton);
	operatorButtonBox.add(Box.createHorizontalStrut(4));
	operatorButtonBox.add(notEqualsButton);
	operatorButtonBox.add(Box.createHorizontalStrut(25));
	operatorButtonBox.add(openParenButton);
	operatorButtonBox.add(Box.createHorizontalStrut(4));
	operatorButtonBox.add(closeParenButton);
	operatorButtonBox.add(Box.createHorizontalGlue());

	// construct panel for expressionArea
	JPanel expressionAreaPanel = new JPanel();
	expressionAreaPanel.setLayout(new BorderLayout());
	expressionAreaPanel.add(operatorButtonBox, BorderLayout.CENTER);
	JLabel expressionLabel = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderExpression));
	// An empty label with the expression label's preferred width sits on the east side, so the
	// operator button box has equal widths on both sides.
	JComponent padButton = new JLabel();
	padButton.setPreferredSize(expressionLabel.getPreferredSize());
	expressionAreaPanel.add(Box.createVerticalStrut(4), BorderLayout.NORTH);
	expressionAreaPanel.add(expressionLabel, BorderLayout.WEST);
	expressionAreaPanel.add(padButton, BorderLayout.EAST);
	expressionAreaPanel.add(Box.createVerticalStrut(4), BorderLayout.SOUTH);
	expressionPanel.add(expressionAreaPanel, BorderLayout.NORTH);

	expressionLabel.setLabelFor(expressionAreaScrollPane);
	expressionPanel.add(Utilities.buildStatusbarPanel(
		this.statusbar,
		false),
		BorderLayout.SOUTH);

	// panel for editing buttons
	JPanel editButtonPanel = new JPanel();
	editButtonPanel.setLayout(new UIButtonbarLayout(false));
	editButtonPanel.add(clearButton);
	editButtonPanel.add(undoButton);
	editButtonPanel.add(redoButton);
	JPanel editButtonBar = new JPanel();
	editButtonBar.setLayout(new GridBagLayout());
	GridBagConstraints layoutConstraints = new GridBagConstraints();
	editButtonBar.add(Box.createHorizontalStrut(6), layoutConstraints);
	editButtonBar.add(editButtonPanel, layoutConstraints);
	editButtonBar.add(Box.createHorizontalStrut(6), layoutConstraints);
	expressionPanel.add(editButtonBar, BorderLayout.EAST);
	
	JPanel dialogButtonPanelLayout = new JPanel();
	dialogButtonPanelLayout.setLayout(new GridLayout(1, 3, 10, 10));
	dialogButtonPanelLayout.add(okButton);
	dialogButtonPanelLayout.add(cancelButton);
	dialogButtonPanelLayout.add(helpButton);
	JPanel dialogButtonPanel = new JPanel(new BorderLayout());
	dialogButtonPanel.add(dialogButtonPanelLayout, BorderLayout.EAST);

	JPanel bottomPanel = new JPanel(new BorderLayout());
	bottomPanel.add(dialogButtonPanel, BorderLayout.CENTER);
	bottomPanel.add(Box.createVerticalStrut(4), BorderLayout.NORTH);
	bottomPanel.add(Box.createHorizontalStrut(6), BorderLayout.EAST);
	bottomPanel.add(Box.createHorizontalStrut(6), BorderLayout.WEST);
	bottomPanel.add(Box.createVerticalStrut(4), BorderLayout.SOUTH);

	JPanel centerPanel = new JPanel(new GridBagLayout());
	// The list grid gets weighty 1.0 and the expression panel 0.3, so extra height is shared in
	// that ratio: 130 extra pixels give about 100 to the lists and 30 to the expression area.
	layoutConstraints.gridwidth = GridBagConstraints.REMAINDER;
 layoutConstraints.fill = GridBagConstraints.BOTH;
 layoutConstraints.weightx = 1.0;
	layoutConstraints.weighty = 1.0;
	centerPanel.add(mainPanel, layoutConstraints);
	layoutConstraints.weighty = 0.3;
	centerPanel.add(expressionPanel, layoutConstraints);
	
 Container c = getContentPane();
	c.add(instructionsPanel, BorderLayout.NORTH);
	c.add(centerPanel, BorderLayout.CENTER);
	c.add(bottomPanel, BorderLayout.SOUTH);

	// size the checkButton height from the valueRowPanel height
	checkButton.setPreferredSize(new Dimension(15, valueRowPanel.getPreferredSize().height + 10)); 

	this.setResizable(true);
	this.pack();
	Dimension dim = this.getPreferredSize();
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	// A packed height taller than the screen is cut to screen height minus 20. Otherwise the
	// dialog is placed at (50, 50); the tall case keeps its default location.
	if (dim.height > screenSize.height)
		this.setSize(dim.width, screenSize.height - 20);
	else
		this.setLocation(50, 50);

	// Listeners are attached only after the lists and combo boxes are filled, so the filling done
	// in build does not reach actionPerformed or the selection handlers.
	functionsCategoriesList.addActionListener(this);
	constantsCategoriesList.addActionListener(this);
	
	andButton.addActionListener(this);
	orButton.addActionListener(this);
	equalsButton.addActionListener(this);
	notEqualsButton.addActionListener(this);
	openParenButton.addActionListener(this);
	closeParenButton.addActionListener(this);
	checkButton.addActionListener(this);
	valueButton.addActionListener(this);
	clearButton.addActionListener(this);
	undoButton.addActionListener(this);
	redoButton.addActionListener(this);
	okButton.addActionListener(this);
	cancelButton.addActionListener(this);
	helpButton.addActionListener(this);

 addWindowListener(
 	new ExpressionBuilderDialogClosure3(this));
	
	valueField.addKeyListener(this);
	okButton.addKeyListener(this);
	cancelButton.addKeyListener(this);
	helpButton.addKeyListener(this);

	operatorList.addListSelectionListener(this);
	caseList.addListSelectionListener(this);
	functionsList.addListSelectionListener(this);
	constantsList.addListSelectionListener(this);

	operatorList.addMouseListener(this);
	caseList.addMouseListener(this);
	constantsList.addMouseListener(this);
	functionsList.addMouseListener(this);

	expressionArea.addFocusListener(this);

	// Reading the status text after buildStatusbarPanel means the status field is already placed
	// when the default instructions are written.
	defaultStatusText = SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderDialogInstructions2);
	setStatus(defaultStatusText);

	// With no history yet, undo, redo and clear have nothing to act on; insert, focusLost and redo
	// enable them.
	undoButton.setEnabled(false);
	redoButton.setEnabled(false);
	clearButton.setEnabled(false);

	// In column mode these four operators start disabled; valueChanged enables them once any CASE
	// keyword is selected.
	if (myIsColumnExpressionFlag) {
		andButton.setEnabled(false);
		orButton.setEnabled(false);
		equalsButton.setEnabled(false);
		notEqualsButton.setEnabled(false);
	}
}
/**
*Fill the CASE keyword list box
*/
protected void fillCaseList() {
	fillListBox(caseList, caseKeywords);
}
/**
*Fill the constants category list box
*/
protected void fillConstantsCategoryList() {
	// Existing items are removed first, so repeated calls from setSupportDWCConstants do not
	// duplicate categories.
	if (constantsCategoriesList.getItemCount() > 0)
		constantsCategoriesList.removeAllItems();
	constantsCategoriesList.addItem(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderConstantsDatabase));
	if (getSupportDWCConstants())
		constantsCategoriesList.addItem(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderConstantsWarehouse));
}
/**
*Fill the constants list box with the currently selected category of constants
*/
protected void fillConstantsList() {
	constantsList.removeAll();
	String constantsCategory = (String)constantsCategoriesList.getSelectedItem();
	// The selected item is null when the combo box is empty, and then nothing is listed. An
	// unknown category label also lists nothing.
	if (constantsCategory != null) {
		if (constantsCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderConstantsDatabase)))
			fillListBox(constantsList, databaseConstants);
		else if (constantsCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderConstantsWarehouse)))
			fillListBox(constantsList, warehouseConstants);
	}
}
/**
*Fill the functions category list box
*/
protected void fillFunctionsCategoriesList() {

	for (int i = 0; i < functionCategories.length; i++)
		functionsCategoriesList.addItem(functionCategories[i]);
}
/**
*Fill the functions list box based on the category
*/
protected void fillFunctionsList() {
	functionsList.removeAll();
	String functionCategory = (String)functionsCategoriesList.getSelectedItem();
	if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsConversion)))
		fillFunctionsListBox(functionsList, conversionFunctions);
	else if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsDateTime))) {
		// A non-null FormatDate schema switches date-time to the variant array; both are chosen in
		// build from the same signature source.
		if (getSupportFormatDateFunction())
			fillFunctionsListBox(functionsList, dateTimeFunctionsWithFormatDate);
		else
			fillFunctionsListBox(functionsList, dateTimeFunctions);
	} else if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsDB2)))
		fillFunctionsListBox(functionsList, db2Functions);
	else if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsLogical)))
		fillFunctionsListBox(functionsList, logicalFunctions);
	else if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsMath)))
		fillFunctionsListBox(functionsList, mathFunctions);
	else if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsSummary)))
		fillFunctionsListBox(functionsList, summaryFunctions);
	else if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsText)))
		fillFunctionsListBox(functionsList, textFunctions);
	else if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsDataLink)))
		fillFunctionsListBox(functionsList, dataLinkFunctions);
	else if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsStructType)))
		fillFunctionsListBox(functionsList, structTypeFunctions);
	else if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsEncryption)))
		fillFunctionsListBox(functionsList, encryptionFunctions);
	else if (functionCategory.equals(SQLAssistStrings.getText(SQLAssistStrings.ExprBuilderFunctionsAll))) {
		// All concatenates every category into one Vector and sorts it; duplicate signatures in
		// several categories are each kept.
		Vector v = new Vector();
		String[] sList;
		for (int i=0; i < conversionFunctions.length; i++)
			v.addElement(conversionFunctions[i]);
		if (getSupportFormatDateFunction()) {
			for (int i=0; i < dateTimeFunctionsWithFormatDate.length; i++)
				v.addElement(dateTimeFunctionsWithFormatDate[i]);
		} else {
			for (int i=0; i < dateTimeFunctions.length; i++)
				v.addElement(dateTimeFunctions[i]);
		}
		for (int i=0; i < db2Functions.length; i++)
			v.addElement(db2Functions[i]);
		for (int i=0; i < logicalFunctions.length; i++)
			v.addElement(logicalFunctions[i]);
		for (int i=0; i < mathFunctions.length; i++)
			v.addElement(mathFunctions[i]);
		for (int i=0; i < summaryFunctions.length; i++)
			v.addElement(summaryFunctions[i]);
		for (int i=0; i < textFunctions.length; i++)
			v.addElement(textFunctions[i]);
		// In 390 mode the three extra categories are skipped; build has also left their arrays
		// empty there.
		if (myDbObjType == DBOBJ390) {
			// do nothing
		} else {
			for (int i=0; i < dataLinkFunctions.length; i++)
				v.addElement(dataLinkFunctions[i]);
			for (int i=0; i < structTypeFunctions.length; i++)
				v.addElement(structTypeFunctions[i]);
			for (int i=0; i < encryptionFunctions.length; i++)
				v.addElement(encryptionFunctions[i]);
		}
		// sort vector of strings
		qsort(v, 0, v.size() - 1);
		// move the sorted strings into the string array
		sList = new String[v.size()];
		// qsort has ordered v in place by String.compareTo, so upper-case names sort before
		// lower-case ones, for example ABS before abs.
		for (int i = 0; i < v.size(); i++) 
			sList[i] = (String)v.elementAt(i);
		// fill list
		fillFunctionsListBox(functionsList, sList);
	}
}
/**
*Fill the functions ListComponent box, adding dots to indicate more user input needed
*/
protected void fillFunctionsListBox(ListComponent target, String list[]) {
	DefaultListModel dlm = target.getListModel();
	for (int i = 0; i < list.length; ++i) {
		// Every function entry gets the dots suffix, for example a signature ABS becomes ABS...,
		// which mouseClicked relies on to strip back the name.
		dlm.addElement(list[i] + dots);
	}
}
/**
 * Fill the ListComponent without adding dots.
 */
protected void fillListBox(ListComponent target, String list[]) {
	DefaultListModel dlm = target.getListModel();
	for (int i = 0; i < list.length; ++i) {
		dlm.addElement(list[i]);
	}
}
/**
* Fill the operator list box with arithmetical, 
* predicate and logical operators
*/
protected void fillOperatorList() {
  operatorList.getListModel();
	operatorList.removeAll();
	fillListBox(operatorList, arithmeticOperators);
	// DB2 and AS/400 products get only CONCAT; other or null databases get both || and CONCAT.
	if (myDatabase != null && (myDatabase.isDB2() || myDatabase.isAS400()))
		fillListBox(operatorList, stringOperatorsDB2);
	else
		fillListBox(operatorList, stringOperators);
	// Predicate and logical operators are listed only for conditions. A non-DB2 condition list
	// thus has 4 + 2 + 11 + 3 = 20 entries, while a DB2 column list has 5.
	if (! myIsColumnExpressionFlag) {
		fillListBox(operatorList, predicateOperators);
		fillListBox(operatorList, logicalOperators);
	}
}
/**
* This method is invoked if a component gains the keyboard focus.
*/
public void focusGained(FocusEvent fe){
}
/**
* This method is invoked if a component loses keyboard focus.
*/
public void focusLost(FocusEvent fe){
	// Text typed straight into the area is copied into expressionString and history only when
	// focus leaves with changed text. Clicking a list therefore syncs the text before the next
	// insert uses the caret.
	if (fe.getSource().equals(expressionArea) && ! expressionString.equals(expressionArea.getText())) {
		expressionString = expressionArea.getText();
		expressionList.addElement(expressionString);
		// An empty area after editing disables clear, undo and redo, even though the empty state
		// was pushed onto the history.
		if (expressionString.length() > 0) {
			clearButton.setEnabled(true);
			undoButton.setEnabled(true);
		} else {
			clearButton.setEnabled(false);
			undoButton.setEnabled(false);
			redoButton.setEnabled(false);
		}
		handleCase();
	}
}
/**
* Return a string from an object.
*/
public String format(Object obj) {
	return("");
}
/**
* Get the dbObjectType.  Must match one of the DBOBJxxx definitions.
*/
public int getDbObjType() {
	int objType = DBOBJDEF;
	// Only the short product names DB2 and DB2 MVS select the 390 signatures. DB2/NT, set by the
	// second constructor, yields DBOBJDEF.
	if ( myDatabase != null
		&& (myDatabase.getDatabaseProductNameShort().equals("DB2") || myDatabase.getDatabaseProductNameShort().equals("DB2 MVS")) ) {
		objType = DBOBJ390;
	}
	return (objType);
}
public static Icon getEntryConfirmButtonIcon() {
	return(myEntryConfirmButtonIcon);
}
/**
* Get the expression that is in the dialog text area.
*/
public String getExpression() {
	String expression = null;
	// Returns null unless OK was pressed since the last setVisible call, which lets callers tell
	// Cancel, Escape or window close from an accepted expression.
	if (okPressed) 
		expression = expressionArea.getText();
	return(expression);
}
/**
* Return DWC constants support flag.
*/
public boolean getSupportDWCConstants() {
	return(mySupportDWCConstantsFlag);
}
/**
* Return whether FormatDate function supported flag.
*/
public boolean getSupportFormatDateFunction() {
	return(myFormatDateFunctionSchema != null);
}
/**
* Return the value.  Has to be cast from Object.
*/
public Object getValue() {
	return(getExpression());
}
/**
Return the wordy version of the passed operator.
@param operator
@return wordy operator, currently always empty.
*/
public String getWordyOperator(int operator) {
	return("");
}
/** 
* Handle the CASE keyword.
*/
protected void handleCase() {
	// check for existence of CASE keyword
	if (myIsColumnExpressionFlag) {
		// Only column mode tracks CASE. fillOperatorList is called when CASE appears or
		// disappears, for example when "A" becomes "CASE WHEN" and caseUsed flips from false to
		// true.
		if (expressionString.indexOf(caseKeyword) == -1 && caseUsed) {
			caseUsed = false;
			fillOperatorList();
		} else
		if (expressionString.indexOf(caseKeyword) != -1 && ! caseUsed) {
			caseUsed = true;
			fillOperatorList();
		}
	}
}
/**
* Selects a particular value when Enter is pressed.
* Invoked when a KeyListener detects a key press.
*/
public void keyPressed(KeyEvent e){
	// add the value field text when Enter is pressed in it
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
		// Enter in the value field inserts its text, like the check button; other sources with key
		// listeners ignore Enter here.
		if (e.getSource().equals(valueField)) {
			addSelectionToExpression(e);
		}
	} 
}
/**
* Make the check button available when an 
* alphanumeric key is released in the valueField.
*/
public void keyReleased(KeyEvent e) {
	if (e.getSource().equals(valueField)) {
		// Enabling follows the field length after each key release, so clearing the field by
		// keyboard disables the check button again.
		if (valueField.getText().length() > 0) {
			checkButton.setEnabled(true);
		} else
			checkButton.setEnabled(false);
	}
}
/**
* Invoked when an alphanumeric key has been pressed and released on a component.
*/
public void keyTyped(KeyEvent e){
}
/**
* Adds the value of the receiver's selected list item to the position in the expression
* string where the caret is located.
*/
public void mouseClicked(MouseEvent e) {
	// Only double-clicks insert, so single clicks can browse a list while valueChanged updates the
	// status.
	if (e.getClickCount() == 2) {
		// check whether function or FormatDate function
				if (e.getSource().equals(functionsList)) {
						String s = (String)functionsList.getSelectedValue();
				// Entries carry the dots suffix, so for example FormatDate... gives FormatDate;
				// text before the first "..." is taken.
				String function = s.substring(0, s.indexOf(dots));
						// FormatDate gets its own dialog with the configured schema; other
						// functions go to the generic argument dialog along with the product type
						// and database.
						if (function.equals("FormatDate")) {
								FormatDateDialog fd = new FormatDateDialog(myFrame, myColumnSelector.getAvailableColumns());
								fd.setLocationRelativeTo(this);
								fd.setSchema(myFormatDateFunctionSchema);
				fd.setVisible(true);
								// Both argument dialogs are modal children of myFrame, so
								// getParameters is read after the user closes them; empty
								// parameters insert nothing.
								updateAndSetExpression(fd.getParameters());
						} else {
								FunctionArgumentsDialog fa = new FunctionArgumentsDialog(myFrame, function, myColumnSelector.getAvailableColumns(), myDbObjType, myDatabase);
								fa.setLocationRelativeTo(this);
								fa.setVisible(true);
								updateAndSetExpression(fa.getParameters());
				}
		} else
			addSelectionToExpression(e);
	}
}
/**
* Invoked when the mouse enters a component.
*/
public void mouseEntered(MouseEvent e) {
}
/**
* Invoked when the mouse exits a component.
*/
public void mouseExited(MouseEvent e) {
}
/**
* Invoked when a mouse button is pressed on a component.
*/
public void mousePressed(MouseEvent e) {
}
/**
* Invoked when a mouse button is released on a component.
*/
public void mouseReleased(MouseEvent e) {
}
/**
* Parse the passed value into its appropriate object 
* representation.  Has to be cast back from Object.
*/
public Object parse(String value) {
	return(new Object());
}

/**
* Handle Clear Expression processing
*/
protected void performClear() {
	// Clearing drops both histories, so a clear cannot be undone; handleCase then resets caseUsed
	// in column mode.
	expressionString = "";
	expressionList.removeAllElements();
	redoList.removeAllElements();
	expressionArea.setText(expressionString);
	undoButton.setEnabled(false);
	redoButton.setEnabled(false);
	clearButton.setEnabled(false);
	handleCase();
}
/**
* Handle Redo Expression processing
*/
protected void performRedo() {
	if (redoList.size() > 0) {
		// Redo moves the last undone state back onto the undo history and shows it. Undo of "A +"
		// followed by redo restores "A +" as current.
		expressionList.addElement(redoList.elementAt(redoList.size() - 1));
		redoList.removeElementAt(redoList.size() - 1);
		expressionString = (String)expressionList.elementAt(expressionList.size() - 1);
		expressionArea.setText(expressionString);
		undoButton.setEnabled(true);
		clearButton.setEnabled(true);
	} 
	// The redo button follows whether anything is left to redo, even when the list was already
	// empty on entry.
	if (redoList.size() > 0)
		redoButton.setEnabled(true);
	else
		redoButton.setEnabled(false);
	handleCase();
}
/**
* Handle Undo Expression processing
*/
protected void performUndo() {
	if (expressionList.size() > 0) {
		// The current state moves to redoList and the state beneath becomes current. With history
		// ["A", "A +"], undo leaves ["A"] and shows "A"; undoing the last state shows an empty
		// expression.
		redoList.addElement(expressionList.elementAt(expressionList.size() - 1));
		redoButton.setEnabled(true);
		expressionList.removeElementAt(expressionList.size() - 1);
	} 
	if (expressionList.size() > 0) {
		expressionString = (String)expressionList.elementAt(expressionList.size() - 1);
		undoButton.setEnabled(true);
	} else {
		expressionString = "";
		undoButton.setEnabled(false);
	}
	
	expressionArea.setText(expressionString);
	if (expressionString.length() > 0)
		clearButton.setEnabled(true);
	else
		clearButton.setEnabled(false);
	handleCase();
}
/**
* Does nothing; the columns are supplied through populateColumnSelector(Vector).
*/
public void populateColumnSelector() {
}
/**
* Populate the column selector box with columns passed in the vector.
*/
public void populateColumnSelector(Vector columns) {
	// The columns are handed straight to the selector, which the argument dialogs and
	// propertyChange draw on.
	myColumnSelector.setAvailableColumns(columns);
}
/**
* Process the cancel button.
*/
private void processCancelButton() {
	terminate();
}
/**
* Process the OK button.
*/
private void processOKButton() {
	// The flag is set before terminate disposes the dialog, so the modal setVisible returns with
	// okPressed true and getExpression yields the text.
	okPressed = true;
	terminate();
}
/**
* Process the find button.  Currently does nothing.
*/
protected void processValueLookupButton() {
}

public void propertyChange(PropertyChangeEvent pce) {
	// Only changes fired by the column selector are handled, and only while the dialog is shown;
	// setVisible and terminate add and remove this listener.
	if (pce.getSource() == myColumnSelector) {
		ColumnSelectorItem selectedColumn = myColumnSelector.getSelectedColumn();
		if (selectedColumn != null) {
			String  tableQualifier = selectedColumn.getTableName();
			String  columnName     = selectedColumn.getName();

			String displayString;
			// With a database, table and column are each passed through quoteQualifiedIdentifier
			// and joined by a dot. Without one, the raw names give for example T1.COL1.
			if (myDatabase != null)
				displayString = myDatabase.quoteQualifiedIdentifier(tableQualifier)
						+ "." + myDatabase.quoteQualifiedIdentifier(columnName);
			else
				displayString = tableQualifier + "." + columnName;

			updateAndSetExpression(displayString);
		}
	}
}
/**
* The quick sort quicksort routine for sorting string vectors.
*/
private void qsort (Vector list, int lb, int ub) {
	if (ub > lb) {
		// Lomuto-style partition on the last element. For [b, a, c], pivot c ends in place, then
		// [b, a] with pivot a swaps to give [a, b, c].
		String pivot = (String)list.elementAt(ub); 
		int i = lb - 1;
		int j = ub;
		while (true) {
			// advance i past elements not greater than the pivot
			if (i < ub) {
				// i moves right past elements not greater than the pivot, stopping at the first
				// larger one or at ub itself.
				i++;
				if (((String)list.elementAt(i)).compareTo(pivot) <= 0)
					continue;
			}
			// move j back to an element less than the pivot
			while (j > lb) {
				// j moves left to the first element less than the pivot, or stops at lb.
				j--;
				if (((String)list.elementAt(j)).compareTo(pivot) < 0)
					break;
			}
			// Once the scans cross, i is the pivot's final slot; swapping it with ub and recursing
			// on both sides finishes the sort. Ranges with ub <= lb, including an empty Vector's
			// 0..-1, end at once.
			if (i >= j) {
				swap(list, i, ub);
				qsort(list, lb, i - 1);
				qsort(list, i + 1, ub);
				return;
			}
			// An out-of-place larger element at i and smaller element at j trade places, and the
			// scans resume from those positions.
			swap(list, i, j);
		}
	}
}
/**
* Register a keyboard action on the root pane of the dialog.
*/
public void registerKeyboardAction(ActionListener	anAction, 
																	 String					aCommand, 
																	 int								keyStroke) {
 ((JDialog)this).getRootPane().registerKeyboardAction (anAction, aCommand, KeyStroke.getKeyStroke(keyStroke, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);
}
/**
* Replace newline and tab characters with spaces.
*/
public String removeCRLF(String inString) {

	StringBuffer bf = new StringBuffer();
	char        temp;

	int len = inString.length();
	for (int i = 0; i < len; i++) {
		temp = inString.charAt(i);
		// Newlines and tabs each become one space, and carriage returns pass through unchanged;
		// "a\n\tb" becomes "a  b".
		if (temp != '\n' && temp != '\t') {
			bf.append(temp);
		} else {
			bf.append(' ');
		}
	}
	return(bf.toString());
}
public static void setEntryConfirmButtonIcon(Icon anIcon) {
	// Must be called before construction to take effect, since build reads the icon only once.
	myEntryConfirmButtonIcon = anIcon;
}
/**
 * Set the location of the dialog.
 */
public void setLocation(Point location) {
	super.setLocation(location);
}
/**
* Set the status name.
*/
public void setStatus(String status) {
  statusbar.setText(status);
}
/**
 * Specify whether DWC constants will be available in the
 * Constants category list.
 */
public void setSupportDWCConstants(boolean supportDWCConstantsFlag) {
	mySupportDWCConstantsFlag = supportDWCConstantsFlag;
	// Categories and constants are refilled right away, so the setter can be called after
	// construction; turning support off drops the Warehouse category.
	fillConstantsCategoryList();
	fillConstantsList();
}
/**
 * Specify whether the FormatDate function will be available in the
 * list of functions. If a schema is passed, then the function will be 
 * enabled, otherwise it will be disabled.
 */
public void setSupportFormatDateFunction(String formatDateFunctionSchema) {
	myFormatDateFunctionSchema = formatDateFunctionSchema;
	// The function list is refilled for the current category so FormatDate appears or disappears
	// at once; null disables it.
	fillFunctionsList();
}
/**
 * Set the title of the dialog.
 */
public void setTitle(String title) {
	super.setTitle(title);
}
/**
 * Set the expression.  Value will end up being cast to a String object.
 */
public void setValue(Object value) {
	// performClear drops the old history first, so the loaded value starts a fresh history and is
	// not itself on the undo list.
	performClear();
	// The value must be a String, or the cast throws ClassCastException.
	expressionString = (String)value;
	expressionArea.setText(expressionString);
	this.repaint();
}
/**
 * Set the visibility and the location of the expression builder.
 */
public void setVisible(Point location, AssistField field) {
	setLocation(location);
	// The width grows by one pixel here and again in setVisible(boolean), so each call through
	// this overload widens the dialog by 2 pixels, for example 600 to 602. The field argument is
	// not used.
	this.setSize(this.getSize().width + 1, this.getSize().height);
	setVisible(true);
}
/**
 * Set the visibility of the dialog.
 */
public void setVisible(boolean visibility) {
	// Reset before showing, so an OK from an earlier showing does not carry over to this one.
	okPressed = false;
	// The column selector listener exists only while the dialog is shown, so selector changes made
	// while hidden do not reach the expression.
	if (visibility)
		myColumnSelector.addPropertyChangeListener(this);
	else
		myColumnSelector.removePropertyChangeListener(this);
	// Every call widens the dialog by one pixel before the change of visibility.
	this.setSize(this.getSize().width + 1, this.getSize().height);
	// The dialog is modal, so showing blocks here until OK, Cancel, Escape or window close
	// disposes it.
	super.setVisible(visibility);
}
/**
* Show the help topic for this dialog.
*/
public void showHelp() {	
	try {
 		// Any Throwable from the help call is caught and dropped, so a failure to show help leaves
 		// the dialog open.
 		HelpManager.showHelp ("sqlaexpressionbuilderdialog", null, "/db2help/sqlasst/");
 	} catch (Throwable t) {	}
}
/**
* Swap two strings in a vector.
*/
private void swap(Vector list, int i, int j) {
	String x = (String)list.elementAt(i); 
	list.setElementAt(list.elementAt(j), i);
	list.setElementAt(x, j);
}
/**
* Terminate the expression builder dialog and perform cleanup.
*/
final void terminate() {
	// Removing the listener before dispose keeps column selections after closing from reaching a
	// disposed dialog.
	myColumnSelector.removePropertyChangeListener(this);
	dispose();
}
/**
* Update the expression string and the text area with the 
* passed string taking care of the current caret position.
*/
public void updateAndSetExpression(String update) {
	// Empty text is ignored and leaves the history and buttons untouched.
	if (update.length() > 0) {
		// The caret counts in the area's text while the splice works on expressionString;
		// focusLost keeps the two equal once typing loses focus.
		if (expressionArea.getCaretPosition() < expressionString.length()) {
			int caretPos = expressionArea.getCaretPosition();
			// At position 0 the update goes in front with a delimiter. Elsewhere it is spliced in
			// with no spaces: "A + B" with the caret at 2 and X gives "A X+ B".
			if (caretPos == 0) 
				expressionString = update + delimiter + expressionString;
			else 
				expressionString = expressionString.substring(0, caretPos) + update
					+ expressionString.substring(caretPos, expressionString.length());
		} else {
			// At or past the end, the first token stands alone and later ones are appended with a
			// space, so "A" plus "+" gives "A +".
			if (expressionString.length() == 0) 
				expressionString = update;
			else 
				expressionString = expressionString + delimiter + update;
		}
		// Each insert pushes the new full text onto the undo history, which performUndo pops.
		expressionList.addElement(expressionString);
		expressionArea.setText(expressionString);
		
		undoButton.setEnabled(true);
		clearButton.setEnabled(true);
	}
}
/**
* Update the status text and the operator buttons when
* a ListComponent selection changes.
*/
public void valueChanged(ListSelectionEvent e) {
	if (e.getSource().equals(operatorList)) {
		int operatorIndex;
		
		// In column mode without CASE the list has no leading arithmetic block offset applied, so
		// the selected index is shifted by the four arithmetic operators before getWordyOperator,
		// whose result becomes the status text.
		if (myIsColumnExpressionFlag && ! caseUsed) 
			operatorIndex = operatorList.getSelectedIndex() + arithmeticOperators.length;
		else
			operatorIndex= operatorList.getSelectedIndex();
		setStatus(getWordyOperator(operatorIndex));
	} else if (e.getSource().equals(caseList)) {
			// Any CASE keyword selection turns on the four operator buttons that column mode
			// disabled, since CASE conditions need them.
			andButton.setEnabled(true);
			orButton.setEnabled(true);
			equalsButton.setEnabled(true);
			notEqualsButton.setEnabled(true);
		setStatus(defaultStatusText);
	} else if (e.getSource().equals(functionsList) || e.getSource().equals(constantsList)) {
		setStatus(defaultStatusText);
	}
}
}
