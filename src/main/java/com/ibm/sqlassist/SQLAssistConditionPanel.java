package com.ibm.sqlassist;

import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.JPanelComponent;
import com.ibm.sqlassist.common.JoinObject;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistPropertiesObject;
import com.ibm.sqlassist.common.SQLAssistQueryObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.TableObject;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.common.ValueTextFieldTableCell;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.view.ColumnSelector;
import com.ibm.sqlassist.view.ExpressionBuilderDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeSupport;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * The Conditions page: the WHERE clause of SELECT, UPDATE and DELETE
 * statements. The user picks a column, an operator and values (typed, found
 * in the database, or host variables) and adds the condition with AND or OR;
 * added conditions can be deleted, edited with the expression builder and
 * undone. The page also writes the inner-join predicates of the Joins page
 * and holds the "exclude duplicate rows" choice of SELECT statements.
 */
public class SQLAssistConditionPanel extends NotebookTabPanelComponent
	implements ActionListener, ListSelectionListener, DocumentListener, PropertyChangeListener
{
	public static final String TITLE = SQLAssistStrings.getText(SQLAssistStrings.NotebookConditionsTab);

	// The operators: bundle key of the wording, SQL operator, kind and the
	// column families it is offered for. Kinds: C compare one value,
	// B between two values, I in a list, S/P/E starts with/contains/ends with,
	// N null test. Families: c character, n numeric, d date/time, o other.
	private static final String[][] OPERATORS = {
		{SQLAssistStrings.OperatorIsEqualTo, "=", "C", "cndo"},
		{SQLAssistStrings.OperatorIsNotEqualTo, "<>", "C", "cndo"},
		{SQLAssistStrings.OperatorIsLess, "<", "C", "cno"},
		{SQLAssistStrings.OperatorIsNotLess, ">=", "C", "cno"},
		{SQLAssistStrings.OperatorIsLessOrEqual, "<=", "C", "cno"},
		{SQLAssistStrings.OperatorIsNotLessOrEqual, ">", "C", "cno"},
		{SQLAssistStrings.OperatorIsGreater, ">", "C", "cno"},
		{SQLAssistStrings.OperatorIsNotGreater, "<=", "C", "cno"},
		{SQLAssistStrings.OperatorIsGreaterOrEqual, ">=", "C", "cno"},
		{SQLAssistStrings.OperatorIsNotGreaterOrEqual, "<", "C", "cno"},
		{SQLAssistStrings.OperatorIsBefore, "<", "C", "d"},
		{SQLAssistStrings.OperatorIsNotBefore, ">=", "C", "d"},
		{SQLAssistStrings.OperatorIsOnOrBefore, "<=", "C", "d"},
		{SQLAssistStrings.OperatorIsNotOnOrBefore, ">", "C", "d"},
		{SQLAssistStrings.OperatorIsAfter, ">", "C", "d"},
		{SQLAssistStrings.OperatorIsNotAfter, "<=", "C", "d"},
		{SQLAssistStrings.OperatorIsOnOrAfter, ">=", "C", "d"},
		{SQLAssistStrings.OperatorIsNotOnOrAfter, "<", "C", "d"},
		{SQLAssistStrings.OperatorIsBetween, "BETWEEN", "B", "cndo"},
		{SQLAssistStrings.OperatorIsNotBetween, "NOT BETWEEN", "B", "cndo"},
		{SQLAssistStrings.OperatorIsIn, "IN", "I", "cndo"},
		{SQLAssistStrings.OperatorIsNotIn, "NOT IN", "I", "cndo"},
		{SQLAssistStrings.OperatorStartsWith, "LIKE", "S", "c"},
		{SQLAssistStrings.OperatorNotStartWith, "NOT LIKE", "S", "c"},
		{SQLAssistStrings.OperatorContains, "LIKE", "P", "c"},
		{SQLAssistStrings.OperatorNotContain, "NOT LIKE", "P", "c"},
		{SQLAssistStrings.OperatorEndsWith, "LIKE", "E", "c"},
		{SQLAssistStrings.OperatorNotEndWith, "NOT LIKE", "E", "c"},
		{SQLAssistStrings.OperatorIsNull, "IS NULL", "N", "cndo"},
		{SQLAssistStrings.OperatorIsNotNull, "IS NOT NULL", "N", "cndo"}};

	// options
	private boolean myReferToAsVariable = true;
	private String myVariableCharacters = ":";
	private boolean myOverrideVariableEntryOption = false;
	private VetoableChangeSupport myVetoableChangeSupport = new VetoableChangeSupport(this);
	private boolean myDisplayVariableButton = false;
	private boolean myEnableDistinctTypeSupport = false;
	private boolean mySelectDistinctEnabled = true;
	private int myMaxRows = 100;
	private boolean mySupportVariableEntryInConditionValuesField = true;
	private boolean mySupportVetoVariableOnly = false;
	private boolean myUpperVariables = false;

	// the added conditions (Condition), and the earlier states for Undo
	private DefaultListModel myConditions = new DefaultListModel();
	private Vector myUndoList = new Vector();
	// the condition that Add added last (not to warn of it when the page is left)
	private String myAddedCondition;

	// the operators offered for the selected column (rows of OPERATORS)
	private Vector myOperators = new Vector();

	// page controls
	private ColumnSelector myColumnSelector;
	private JList myOperatorList;
	private JTextField myValuesField;
	private JButton myFindButton;
	private JButton myVariableButton;
	private JButton myClearButton;
	private JRadioButton myAndButton;
	private JRadioButton myOrButton;
	private JButton myAddButton;
	private JList myConditionsList;
	private JButton myDeleteButton;
	private JButton myEditButton;
	private JButton myUndoButton;
	private JButton myAdvancedButton;
	private JCheckBox myDistinctCheckBox;

	// controls of the Find dialog
	private JDialog myFindDialog;
	private JTextField myFindSearchField;
	private JCheckBox myFindCaseCheckBox;
	private JTextField myFindLimitField;
	private JButton myFindSearchButton;
	private JList myFindList;
	private JLabel myFindStatus;
	private JButton myFindUseButton;
	private JButton myFindCancelButton;

	/**
	 * One added condition. The first condition has no connector.
	 */
	private static class Condition
	{
		String connector;
		String text;
		String tableName;
		String columnName;

		Condition(String connector, String text, String tableName, String columnName)
		{
			this.connector = connector;
			this.text = text;
			this.tableName = tableName;
			this.columnName = columnName;
		}

		public String toString()
		{
			return connector == null ? text : connector + " " + text;
		}
	}

	/**
	 * Creates the Conditions page, shown for SELECT, UPDATE and DELETE statements.
	 * @param resource the SQL Assist panel that owns the page
	 */
	public SQLAssistConditionPanel(SQLAssistPanel resource)
	{
		super(resource, TITLE, new int[] {0, 1, 3, 4});

		// after the Joins page, or before the Groups page when Joins is hidden;
		// after the UPDATE page, which comes right after the Tables page
		getInsertAfterTab()[0] = SQLAssistJoinPanel.TITLE;
		getInsertAfterTab()[1] = SQLAssistJoinPanel.TITLE;
		getInsertBeforeTab()[0] = SQLAssistGroupsPanel.TITLE;
		getInsertBeforeTab()[1] = SQLAssistGroupsPanel.TITLE;
		getInsertAfterTab()[3] = SQLAssistTablesPanel.TITLE;
		getInsertAfterTab()[4] = SQLAssistTablesPanel.TITLE;
	}

	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();

		if (source == myAddButton || source == myValuesField)
			processAddButton();
		else if (source == myClearButton)
			myValuesField.setText("");
		else if (source == myFindButton)
			processFindButton();
		else if (source == myVariableButton)
			processVariableButton();
		else if (source == myDeleteButton)
			processDeleteButton();
		else if (source == myEditButton)
			processEditButton();
		else if (source == myUndoButton)
			processUndoButton();
		else if (source == myAdvancedButton)
			processAdvancedButton();
		else if (source == myDistinctCheckBox)
			getResource().getQuery().setSelectDistinct(myDistinctCheckBox.isSelected());
		else if (source == myFindSearchButton)
			processFindSearch();
		else if (source == myFindUseButton)
			processFindUseValues();
		else if (source == myFindCancelButton)
			myFindDialog.dispose();
	}

	/**
	 * Adds a condition at the end of the list.
	 * @param text the condition
	 * @param tableName the table of the column the condition is on, "" if none
	 * @param columnName the column the condition is on, "" if none
	 */
	private void addCondition(String text, String tableName, String columnName)
	{
		String connector = null;
		if (myConditions.size() > 0)
			connector = myOrButton.isSelected() ? "OR" : "AND";

		saveUndo();
		myConditions.addElement(new Condition(connector, text, tableName, columnName));
	}

	/**
	 * Builds the page.
	 */
	public void build()
	{
		MultiLineLabel instructions = new MultiLineLabel(SQLAssistStrings.getText(SQLAssistStrings.ConditionsPanelInstructions));

		// column, operator and values
		myColumnSelector = new ColumnSelector();
		myColumnSelector.setSelectSignificant(true);
		JPanelComponent columnPanel = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.ConditionsAvailableColumns), 5);
		columnPanel.add("Center", myColumnSelector);
		columnPanel.getLabel().setLabelFor(myColumnSelector);

		myOperatorList = new JList(new DefaultListModel());
		myOperatorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JPanelComponent operatorPanel = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.ConditionsOperators), 5);
		operatorPanel.add("Center", new JScrollPane(myOperatorList));
		operatorPanel.getLabel().setLabelFor(myOperatorList);

		myValuesField = new JTextField();
		myFindButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ConditionsFindButton));
		myVariableButton = new JButton();
		myClearButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ConditionsClearVariablesButton));
		JPanel valueButtons = new JPanel();
		valueButtons.setLayout(new GridLayout(3, 1, 5, 5));
		valueButtons.add(myFindButton);
		valueButtons.add(myVariableButton);
		valueButtons.add(myClearButton);
		JPanel valueArea = new JPanel();
		valueArea.setLayout(new BorderLayout(5, 5));
		valueArea.add("North", myValuesField);
		valueArea.add("Center", valueButtons);
		JPanel valueAreaTop = new JPanel();
		valueAreaTop.setLayout(new BorderLayout());
		valueAreaTop.add("North", valueArea);
		JPanelComponent valuePanel = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.ConditionsValues), 5);
		valuePanel.add("Center", valueAreaTop);
		valuePanel.getLabel().setLabelFor(myValuesField);

		JPanel choicePanel = new JPanel();
		choicePanel.setLayout(new GridLayout(1, 3, 10, 10));
		choicePanel.add(columnPanel);
		choicePanel.add(operatorPanel);
		choicePanel.add(valuePanel);

		// connector and Add
		myAndButton = new JRadioButton(SQLAssistStrings.getText(SQLAssistStrings.ConditionsAndConnector), true);
		myOrButton = new JRadioButton(SQLAssistStrings.getText(SQLAssistStrings.ConditionsOrConnector));
		ButtonGroup connectors = new ButtonGroup();
		connectors.add(myAndButton);
		connectors.add(myOrButton);
		myAddButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ConditionsAddButton));
		JPanel connectorButtons = new JPanel();
		connectorButtons.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		connectorButtons.add(myAndButton);
		connectorButtons.add(myOrButton);
		JPanel addPanel = new JPanel();
		addPanel.setLayout(new BorderLayout());
		addPanel.add("West", connectorButtons);
		addPanel.add("East", myAddButton);

		// the added conditions
		myConditionsList = new JList(myConditions);
		myConditionsList.setFont(java.awt.Font.decode("Monospaced"));
		myDeleteButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ConditionsDeleteButton));
		myEditButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ConditionsEditButton2));
		myUndoButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ConditionsUndoButton));
		myAdvancedButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.ConditionsExprBuilderButton2));
		JPanel conditionButtons = new JPanel();
		conditionButtons.setLayout(new GridLayout(4, 1, 5, 5));
		conditionButtons.add(myDeleteButton);
		conditionButtons.add(myEditButton);
		conditionButtons.add(myUndoButton);
		conditionButtons.add(myAdvancedButton);
		JPanel conditionButtonArea = new JPanel();
		conditionButtonArea.setLayout(new BorderLayout());
		conditionButtonArea.add("North", conditionButtons);
		JPanelComponent conditionsPanel = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.ConditionsExpressionArea), 5);
		conditionsPanel.add("Center", new JScrollPane(myConditionsList));
		conditionsPanel.add("East", conditionButtonArea);
		conditionsPanel.getLabel().setLabelFor(myConditionsList);

		myDistinctCheckBox = new JCheckBox(SQLAssistStrings.getText(SQLAssistStrings.ConditionsExcludeDuplicateRowsCheckbox));

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		mainPanel.add(instructions, gbc);
		gbc.weighty = 1.0;
		mainPanel.add(choicePanel, gbc);
		gbc.weighty = 0.0;
		mainPanel.add(addPanel, gbc);
		gbc.weighty = 1.0;
		mainPanel.add(conditionsPanel, gbc);
		gbc.weighty = 0.0;
		mainPanel.add(myDistinctCheckBox, gbc);

		setLayout(new BorderLayout(10, 10));
		add(new JLabel(), BorderLayout.NORTH);
		add(mainPanel, BorderLayout.CENTER);
		add(buildStatusbarPanel(), BorderLayout.SOUTH);
		add(new JLabel(), BorderLayout.EAST);
		add(new JLabel(), BorderLayout.WEST);

		super.build();
		refresh();

		myColumnSelector.addPropertyChangeListener(ColumnSelector.getSelectionPropertyName(), this);
		myOperatorList.addListSelectionListener(this);
		myConditionsList.addListSelectionListener(this);
		myValuesField.getDocument().addDocumentListener(this);
		myValuesField.addActionListener(this);
		myFindButton.addActionListener(this);
		myVariableButton.addActionListener(this);
		myClearButton.addActionListener(this);
		myAddButton.addActionListener(this);
		myDeleteButton.addActionListener(this);
		myEditButton.addActionListener(this);
		myUndoButton.addActionListener(this);
		myAdvancedButton.addActionListener(this);
		myDistinctCheckBox.addActionListener(this);
	}

	/**
	 * Builds the condition from the chosen column, operator and values.
	 * @return the condition, or null while the choice is incomplete
	 */
	private String buildCondition()
	{
		ColumnObject column = getSelectedColumn();
		int operatorIndex = myOperatorList.getSelectedIndex();
		if (column == null || operatorIndex < 0)
			return null;

		String[] operator = (String[])myOperators.elementAt(operatorIndex);
		String kind = operator[2];
		String name = getResource().getQuery().getName(getSelectedTable()) + "." + getResource().getQuery().getName(column);

		if (kind.equals("N"))
			return name + " " + operator[1];

		Vector values;
		if (kind.equals("B"))
			values = splitValues(myValuesField.getText(), SQLAssistStrings.getText(SQLAssistStrings.ConditionsBetweenSeparator));
		else if (kind.equals("I"))
			values = splitValues(myValuesField.getText(), ",");
		else
			values = splitValues(myValuesField.getText(), null);

		if (kind.equals("B"))
		{
			if (values.size() != 2)
				return null;
			return name + " " + operator[1] + " " + toLiteral((String)values.elementAt(0), column)
				+ " AND " + toLiteral((String)values.elementAt(1), column);
		}

		if (kind.equals("I"))
		{
			if (values.size() == 0)
				return null;
			StringBuffer list = new StringBuffer();
			for (int i = 0; i < values.size(); i++)
			{
				if (i > 0)
					list.append(", ");
				list.append(toLiteral((String)values.elementAt(i), column));
			}
			return name + " " + operator[1] + " (" + list + ")";
		}

		if (values.size() != 1)
			return null;
		String value = (String)values.elementAt(0);
		if (kind.equals("C"))
			return name + " " + operator[1] + " " + toLiteral(value, column);
		return name + " " + operator[1] + " " + toPattern(value, !kind.equals("S"), !kind.equals("E"));
	}

	public void changedUpdate(DocumentEvent event)
	{
		enableButtons();
	}

	/**
	 * Enables the buttons that can act on the current choices.
	 */
	private void enableButtons()
	{
		ColumnObject column = getSelectedColumn();
		DatabaseObject database = getResource().getQuery().getDatabase();
		int operatorIndex = myOperatorList.getSelectedIndex();
		boolean nullTest = operatorIndex >= 0 && ((String[])myOperators.elementAt(operatorIndex))[2].equals("N");

		myValuesField.setEnabled(!nullTest);
		myFindButton.setEnabled(column != null && !nullTest && database != null && database.getConnection() != null);
		myVariableButton.setEnabled(column != null && !nullTest);
		myAddButton.setEnabled(buildCondition() != null);
		myDeleteButton.setEnabled(myConditionsList.getSelectedIndices().length > 0);
		myEditButton.setEnabled(myConditionsList.getSelectedIndices().length == 1);
		myUndoButton.setEnabled(myUndoList.size() > 0);
	}

	/**
	 * Offers the operators that fit the type of the selected column, keeping
	 * the chosen operator if it still fits.
	 */
	private void fillOperators()
	{
		String[] oldOperator = null;
		if (myOperatorList.getSelectedIndex() >= 0)
			oldOperator = (String[])myOperators.elementAt(myOperatorList.getSelectedIndex());

		char family = 'o';
		ColumnObject column = getSelectedColumn();
		if (column != null)
		{
			switch (column.getGenericData_Type())
			{
				case Types.CHAR:
					family = 'c';
					break;
				case Types.INTEGER:
				case Types.NUMERIC:
					family = 'n';
					break;
				case Types.DATE:
				case Types.TIME:
				case Types.TIMESTAMP:
					family = 'd';
					break;
			}
		}

		myOperators.removeAllElements();
		DefaultListModel model = (DefaultListModel)myOperatorList.getModel();
		model.removeAllElements();
		for (int i = 0; i < OPERATORS.length; i++)
		{
			if (OPERATORS[i][3].indexOf(family) >= 0)
			{
				myOperators.addElement(OPERATORS[i]);
				model.addElement(SQLAssistStrings.getText(OPERATORS[i][0]));
			}
		}

		if (oldOperator != null && myOperators.indexOf(oldOperator) >= 0)
			myOperatorList.setSelectedIndex(myOperators.indexOf(oldOperator));
	}

	/**
	 * @return true if the "Add variable" button is shown
	 */
	public boolean getDisplayVariableButton()
	{
		return myDisplayVariableButton;
	}

	/**
	 * @return true if values of columns of distinct types are cast to the distinct type
	 */
	public boolean getEnableDistinctTypeSupport()
	{
		return myEnableDistinctTypeSupport;
	}

	/**
	 * @return the most values that Find shows
	 */
	public int getMaxRows()
	{
		return myMaxRows;
	}

	/**
	 * Restores the conditions saved in the properties, and the list of columns.
	 */
	public synchronized void getProperties()
	{
		SQLAssistPropertiesObject properties = getResource().getProperties();

		myConditions.removeAllElements();
		myUndoList.removeAllElements();

		int count = Integer.parseInt(properties.getProperty("201", "0"));
		for (int i = 0; i < count; i++)
		{
			String[] index = new String[] {i + ""};
			String connector = properties.getProperty("202_{0}", "", index);
			myConditions.addElement(new Condition(i == 0 || connector.equals("") ? null : connector,
				properties.getProperty("203_{0}", "", index),
				properties.getProperty("204_{0}", "", index),
				properties.getProperty("205_{0}", "", index)));
		}

		if (isBuilt())
			refresh();
	}

	/**
	 * @return true if host variables are called variables, false if they are called parameters
	 */
	public boolean getReferToAsVariable()
	{
		return myReferToAsVariable;
	}

	/**
	 * @return true if the user may exclude duplicate rows of SELECT statements
	 */
	public boolean getSelectDistinctEnabled()
	{
		return mySelectDistinctEnabled;
	}

	/**
	 * @return the column chosen in the column tree, or null
	 */
	private ColumnObject getSelectedColumn()
	{
		TableObject table = getSelectedTable();
		if (table == null)
			return null;
		return table.getColumn(myColumnSelector.getSelectedColumn().getName());
	}

	/**
	 * @return the table of the column chosen in the column tree, or null
	 */
	private TableObject getSelectedTable()
	{
		ColumnSelectorItem item = myColumnSelector.getSelectedColumn();
		DatabaseObject database = getResource().getQuery().getDatabase();
		if (item == null || database == null)
			return null;
		return database.getTable(item.getTableName());
	}

	/**
	 * Builds the WHERE clause: the inner-join predicates of the Joins page
	 * (and, on Oracle, the outer-join ones in (+) form), then the added
	 * conditions in parentheses if they contain an OR. The host variables
	 * of the conditions are registered with the query.
	 * @return "\nWHERE\n   ..." or "" if there is nothing to test, or for INSERT statements
	 */
	public String getSQL()
	{
		SQLAssistQueryObject query = getResource().getQuery();
		int type = query.getType();
		if (type == 2)
			return "";

		StringBuffer where = new StringBuffer();
		if (type == 0 || type == 1)
		{
			DatabaseObject database = query.getDatabase();
			boolean oracle = database != null && database.isOracle();
			Vector joins = getResource().getNotebook().getJoin().getJoins();
			for (int i = 0; i < joins.size(); i++)
			{
				JoinObject join = (JoinObject)joins.elementAt(i);
				if (join.getJoinTable1() == null || join.getJoinTable2() == null || (join.getJoinType() != 0 && !oracle))
					continue;

				String left = query.getName(join.getJoinTable1().getTable()) + "." + query.getName(join.getJoinCol1());
				String right = query.getName(join.getJoinTable2().getTable()) + "." + query.getName(join.getJoinCol2());
				// Oracle outer joins; a full outer join has no (+) form and stays an inner join
				if (join.getJoinType() == 1)
					right += "(+)";
				else if (join.getJoinType() == 2)
					left += "(+)";

				if (where.length() > 0)
					where.append("\n   AND ");
				where.append(left).append(" ").append(join.getJoinOperator()).append(" ").append(right);
			}
		}

		StringBuffer conditions = new StringBuffer();
		boolean hasOr = false;
		for (int i = 0; i < myConditions.size(); i++)
		{
			Condition condition = (Condition)myConditions.elementAt(i);
			if (condition.connector != null)
			{
				conditions.append("\n   ").append(condition.connector).append(" ");
				hasOr |= condition.connector.equals("OR");
			}
			conditions.append(condition.text);
			registerVariables(condition);
		}

		if (conditions.length() > 0)
		{
			if (where.length() == 0)
				where.append(conditions);
			else if (hasOr)
				where.append("\n   AND (").append(conditions).append(")");
			else
				where.append("\n   AND ").append(conditions);
		}

		if (where.length() == 0)
			return "";
		return "\nWHERE\n   " + where;
	}

	/**
	 * @return true if a value that starts with a variable character may be a host variable
	 */
	public boolean getSupportVariableEntryInConditionValuesField()
	{
		return mySupportVariableEntryInConditionValuesField;
	}

	/**
	 * @return true if only changes of variable values are vetoable
	 */
	public boolean getSupportVetoVariableOnly()
	{
		return mySupportVetoVariableOnly;
	}

	/**
	 * @return true if host variable names are put in upper case
	 */
	public boolean getUpperVariables()
	{
		return myUpperVariables;
	}

	/**
	 * @return the characters that start a host variable name; the first one is used for new variables
	 */
	public String getVariableCharacters()
	{
		return myVariableCharacters;
	}

	/**
	 * @return the support that reports changes of variable values ("value")
	 */
	public VetoableChangeSupport getVetoableChangeSupport()
	{
		return myVetoableChangeSupport;
	}

	public void insertUpdate(DocumentEvent event)
	{
		enableButtons();
	}

	/**
	 * @param value a value typed or chosen by the user
	 * @return true if the value is a host variable
	 */
	private boolean isVariable(String value)
	{
		return (mySupportVariableEntryInConditionValuesField || myOverrideVariableEntryOption)
			&& getResource().getQuery().isVariable(value);
	}

	/**
	 * Warns when the page is left with a complete condition that was not added.
	 */
	public void lostFocus()
	{
		String condition = isBuilt() ? buildCondition() : null;
		if (condition != null && !condition.equals(myAddedCondition))
		{
			String title = SQLAssistStrings.getText(SQLAssistStrings.AddConditionDialogTitle);
			getResource().displayMessageDialog(title, title,
				SQLAssistStrings.getText(SQLAssistStrings.AddConditionMessage), JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Adds the chosen condition.
	 */
	private void processAddButton()
	{
		String text = buildCondition();
		if (text == null)
			return;

		ColumnSelectorItem item = myColumnSelector.getSelectedColumn();
		addCondition(text, item.getTableName(), item.getName());
		myAddedCondition = text;
		myValuesField.setText("");
		myOverrideVariableEntryOption = false;
		enableButtons();
	}

	/**
	 * Builds a condition with the expression builder and adds it.
	 */
	private void processAdvancedButton()
	{
		String expression = showExpressionBuilder("");
		if (expression != null && expression.trim().length() > 0)
		{
			addCondition(expression.trim(), "", "");
			enableButtons();
		}
	}

	/**
	 * Deletes the selected conditions.
	 */
	private void processDeleteButton()
	{
		int[] selected = myConditionsList.getSelectedIndices();
		saveUndo();
		for (int i = selected.length - 1; i >= 0; i--)
			myConditions.removeElementAt(selected[i]);

		if (myConditions.size() > 0)
		{
			Condition first = (Condition)myConditions.elementAt(0);
			myConditions.setElementAt(new Condition(null, first.text, first.tableName, first.columnName), 0);
		}
		enableButtons();
	}

	/**
	 * Edits the selected condition with the expression builder.
	 */
	private void processEditButton()
	{
		int index = myConditionsList.getSelectedIndex();
		Condition condition = (Condition)myConditions.elementAt(index);
		String expression = showExpressionBuilder(condition.text);
		if (expression != null && expression.trim().length() > 0 && !expression.trim().equals(condition.text))
		{
			saveUndo();
			myConditions.setElementAt(new Condition(condition.connector, expression.trim(), condition.tableName, condition.columnName), index);
			enableButtons();
		}
	}

	/**
	 * Shows the Find dialog, which looks up the values of the selected column.
	 */
	private void processFindButton()
	{
		ColumnObject column = getSelectedColumn();

		myFindSearchField = new JTextField(20);
		myFindCaseCheckBox = new JCheckBox(SQLAssistStrings.getText(SQLAssistStrings.FindCaseSensitive));
		myFindLimitField = new JTextField("" + getMaxRows(), 5);
		myFindSearchButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.FindSearchButton));
		myFindList = new JList(new DefaultListModel());
		myFindStatus = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.FindClickSearchMessage));
		myFindUseButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.FindUseValuesButton));
		myFindCancelButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));

		JPanelComponent searchPanel = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.FindSearchFor), 5);
		searchPanel.add("Center", myFindSearchField);
		searchPanel.getLabel().setLabelFor(myFindSearchField);
		JPanelComponent limitPanel = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.FindSearchLimit), 5);
		limitPanel.add("Center", myFindLimitField);
		limitPanel.getLabel().setLabelFor(myFindLimitField);
		JPanel searchRow = new JPanel();
		searchRow.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 0));
		searchRow.add(searchPanel);
		searchRow.add(limitPanel);
		searchRow.add(myFindCaseCheckBox);
		searchRow.add(myFindSearchButton);

		JPanelComponent valuesPanel = new JPanelComponent(Utilities.getText(SQLAssistStrings.FindValuesAvailable2,
			new Object[] {column.getName()}), 5);
		valuesPanel.add("Center", new JScrollPane(myFindList));
		valuesPanel.add("South", myFindStatus);
		valuesPanel.getLabel().setLabelFor(myFindList);

		JPanel buttons = new JPanel();
		buttons.setLayout(new GridLayout(1, 2, 10, 10));
		buttons.add(myFindUseButton);
		buttons.add(myFindCancelButton);
		JPanel buttonArea = new JPanel();
		buttonArea.setLayout(new BorderLayout());
		buttonArea.add("East", buttons);

		JPanelComponent mainPanel = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.FindDialogInstructions), 10);
		JPanel center = new JPanel();
		center.setLayout(new BorderLayout(10, 10));
		center.add("North", searchRow);
		center.add("Center", valuesPanel);
		center.add("South", buttonArea);
		mainPanel.add("Center", center);

		myFindDialog = new JDialog(getResource().getFrame(), SQLAssistStrings.getText(SQLAssistStrings.FindDialogTitle), true);
		myFindDialog.getContentPane().setLayout(new BorderLayout());
		myFindDialog.getContentPane().add("Center", mainPanel);
		myFindDialog.getContentPane().add("North", Utilities.spacer(10));
		myFindDialog.getContentPane().add("South", Utilities.spacer(10));
		myFindDialog.getContentPane().add("East", Utilities.spacer(10));
		myFindDialog.getContentPane().add("West", Utilities.spacer(10));
		myFindDialog.getRootPane().setDefaultButton(myFindSearchButton);

		myFindSearchButton.addActionListener(this);
		myFindUseButton.addActionListener(this);
		myFindCancelButton.addActionListener(this);

		myFindDialog.pack();
		myFindDialog.setLocationRelativeTo(this);
		myFindDialog.setVisible(true);
		myFindDialog = null;
	}

	/**
	 * Looks up the distinct values of the selected column that contain the
	 * search string (character columns only), up to the search limit.
	 */
	private void processFindSearch()
	{
		ColumnObject column = getSelectedColumn();
		TableObject table = getSelectedTable();
		SQLAssistQueryObject query = getResource().getQuery();
		String columnName = query.getName(column);

		int limit;
		try
		{
			limit = Integer.parseInt(myFindLimitField.getText().trim());
		}
		catch (NumberFormatException e)
		{
			limit = getMaxRows();
			myFindLimitField.setText("" + limit);
		}

		StringBuffer sql = new StringBuffer("SELECT DISTINCT ").append(columnName).append(" FROM ").append(table.getName(false));
		String search = myFindSearchField.getText();
		if (search.length() > 0 && column.getGenericData_Type() == Types.CHAR)
		{
			String pattern = "'%" + search.replace("'", "''") + "%'";
			if (myFindCaseCheckBox.isSelected())
				sql.append(" WHERE ").append(columnName).append(" LIKE ").append(pattern);
			else
				sql.append(" WHERE UPPER(").append(columnName).append(") LIKE UPPER(").append(pattern).append(")");
		}
		sql.append(" ORDER BY 1");

		DefaultListModel values = (DefaultListModel)myFindList.getModel();
		values.removeAllElements();
		boolean limitReached = false;
		Statement statement = null;
		try
		{
			statement = query.getDatabase().getConnection().createStatement();
			if (limit > 0)
				statement.setMaxRows(limit + 1);
			ResultSet resultSet = statement.executeQuery(sql.toString());
			while (resultSet.next())
			{
				if (limit > 0 && values.size() == limit)
				{
					limitReached = true;
					break;
				}
				String value = resultSet.getString(1);
				if (value != null)
					values.addElement(value);
			}
		}
		catch (SQLException e)
		{
			getResource().displayExceptionDialog(e.getMessage());
		}
		finally
		{
			try
			{
				if (statement != null)
					statement.close();
			}
			catch (SQLException e)
			{
			}
		}

		if (limitReached)
			myFindStatus.setText(Utilities.getText(SQLAssistStrings.FindLimitReachedMessage, new Object[] {"" + limit}));
		else if (values.size() == 0)
			myFindStatus.setText(SQLAssistStrings.getText(SQLAssistStrings.FindNoValuesFoundMessage));
		else
			myFindStatus.setText(Utilities.getText(SQLAssistStrings.FindSearchCompleteMessage, new Object[] {"" + values.size()}));
	}

	/**
	 * Puts the values chosen in the Find dialog into the values field, as
	 * literals, and closes the dialog.
	 */
	private void processFindUseValues()
	{
		ColumnObject column = getSelectedColumn();
		Object[] chosen = myFindList.getSelectedValues();

		int operatorIndex = myOperatorList.getSelectedIndex();
		String separator = ", ";
		if (operatorIndex >= 0 && ((String[])myOperators.elementAt(operatorIndex))[2].equals("B"))
			separator = " " + SQLAssistStrings.getText(SQLAssistStrings.ConditionsBetweenSeparator) + " ";

		StringBuffer text = new StringBuffer();
		for (int i = 0; i < chosen.length; i++)
		{
			if (i > 0)
				text.append(separator);
			if (column.quoteValue())
				text.append("'").append(((String)chosen[i]).replace("'", "''")).append("'");
			else
				text.append(chosen[i]);
		}
		myValuesField.setText(text.toString());
		myFindDialog.dispose();
	}

	/**
	 * Restores the conditions as they were before the last change.
	 */
	private void processUndoButton()
	{
		Vector previous = (Vector)myUndoList.lastElement();
		myUndoList.removeElementAt(myUndoList.size() - 1);

		myConditions.removeAllElements();
		for (int i = 0; i < previous.size(); i++)
			myConditions.addElement(previous.elementAt(i));
		enableButtons();
	}

	/**
	 * Lets the user name a host variable for the selected column, with the
	 * variable dialog, and puts it into the values field.
	 */
	private void processVariableButton()
	{
		final ValueTextFieldTableCell cell = new ValueTextFieldTableCell(getResource(), getSelectedColumn());

		// The dialog writes the typed name into the table, then the cell.
		DefaultTableModel model = new DefaultTableModel(1, 1)
		{
			public void setValueAt(Object value, int row, int column)
			{
				if (value instanceof String)
					cell.setText((String)value);
				else
					super.setValueAt(value, row, column);
			}
		};
		model.setValueAt(cell, 0, 0);

		new SQLAssistVariableDialog(new JTable(model), cell, 0, 0).setVisible(true);

		if (cell.isVariable())
		{
			String name = cell.getText().trim();
			String text = myValuesField.getText().trim();
			int operatorIndex = myOperatorList.getSelectedIndex();
			String kind = operatorIndex < 0 ? "C" : ((String[])myOperators.elementAt(operatorIndex))[2];

			if (text.length() > 0 && kind.equals("I"))
				myValuesField.setText(text + ", " + name);
			else if (text.length() > 0 && kind.equals("B"))
				myValuesField.setText(text + " " + SQLAssistStrings.getText(SQLAssistStrings.ConditionsBetweenSeparator) + " " + name);
			else
				myValuesField.setText(name);
		}
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		fillOperators();
		enableButtons();
	}

	/**
	 * Saves the conditions in the properties.
	 */
	public synchronized void putProperties()
	{
		SQLAssistPropertiesObject properties = getResource().getProperties();

		properties.put("201", "" + myConditions.size());
		for (int i = 0; i < myConditions.size(); i++)
		{
			Condition condition = (Condition)myConditions.elementAt(i);
			String[] index = new String[] {i + ""};
			properties.put("202_{0}", condition.connector == null ? "" : condition.connector, index);
			properties.put("203_{0}", condition.text, index);
			properties.put("204_{0}", condition.tableName, index);
			properties.put("205_{0}", condition.columnName, index);
		}
	}

	/**
	 * Shows the columns of the selected tables and the options that apply
	 * to the statement type.
	 */
	public void refresh()
	{
		super.refresh();
		if (!isBuilt())
			return;

		Vector columns = new Vector();
		Vector fields = getResource().getQuery().getAvailableFieldsAsTableObjectColumnObjectArray();
		for (int i = 0; fields != null && i < fields.size(); i++)
		{
			Object[] field = (Object[])fields.elementAt(i);
			columns.addElement(new ColumnSelectorItem(((TableObject)field[0]).getName(), ((ColumnObject)field[1]).getName()));
		}
		if (!columns.equals(myColumnSelector.getAvailableColumns()))
		{
			myColumnSelector.setAvailableColumns(columns);
			fillOperators();
		}

		int type = getResource().getQuery().getType();
		myDistinctCheckBox.setVisible(type == 0 || type == 1);
		myDistinctCheckBox.setEnabled(getSelectDistinctEnabled());
		myDistinctCheckBox.setSelected(getResource().getQuery().getSelectDistinct());

		myVariableButton.setText(SQLAssistStrings.getText(getReferToAsVariable() ?
			SQLAssistStrings.ConditionsVariableButton : SQLAssistStrings.ConditionsParameterButton));
		myVariableButton.setVisible(getDisplayVariableButton());

		enableButtons();
	}

	/**
	 * Registers the host variables of a condition with the query, with the
	 * column the condition is on.
	 * @param condition an added condition
	 */
	private void registerVariables(Condition condition)
	{
		DatabaseObject database = getResource().getQuery().getDatabase();
		if (database == null || condition.tableName.equals(""))
			return;
		TableObject table = database.getTable(condition.tableName);
		ColumnObject column = table == null ? null : table.getColumn(condition.columnName);
		if (column == null)
			return;

		char variableChar = getVariableCharacters().charAt(0);
		int start = Utilities.getIndexOf(condition.text, variableChar, 0);
		while (start >= 0)
		{
			int end = Utilities.indexOfEndVar(condition.text, start);
			getResource().getQuery().addVariable(condition.text.substring(start, end), column);
			start = Utilities.getIndexOf(condition.text, variableChar, end);
		}
	}

	public void removeUpdate(DocumentEvent event)
	{
		enableButtons();
	}

	/**
	 * Keeps the current conditions for Undo.
	 */
	private void saveUndo()
	{
		Vector copy = new Vector();
		for (int i = 0; i < myConditions.size(); i++)
			copy.addElement(myConditions.elementAt(i));
		myUndoList.addElement(copy);
	}

	/**
	 * @param b true to show the "Add variable" button
	 */
	public void setDisplayVariableButton(boolean b)
	{
		myDisplayVariableButton = b;
	}

	/**
	 * @param b true to cast values of columns of distinct types to the distinct type
	 */
	public void setEnableDistinctTypeSupport(boolean b)
	{
		myEnableDistinctTypeSupport = b;
	}

	/**
	 * @param rows the most values that Find shows
	 */
	public void setMaxRows(int rows)
	{
		myMaxRows = rows;
	}

	/**
	 * Lets the next added value be a host variable even when variables may
	 * not be typed into the values field (the user named it in the variable dialog).
	 * @param b true to accept a variable
	 */
	public void setOverrideVariableEntryOption(boolean b)
	{
		myOverrideVariableEntryOption = b;
	}

	/**
	 * @param b true to call host variables variables, false to call them parameters
	 */
	public void setReferToAsVariable(boolean b)
	{
		myReferToAsVariable = b;
	}

	/**
	 * @param b true to let the user exclude duplicate rows of SELECT statements
	 */
	public void setSelectDistinctEnabled(boolean b)
	{
		mySelectDistinctEnabled = b;
	}

	/**
	 * @param b true if a value that starts with a variable character may be a host variable
	 */
	public void setSupportVariableEntryInConditionValuesField(boolean b)
	{
		mySupportVariableEntryInConditionValuesField = b;
	}

	/**
	 * @param b true if only changes of variable values are vetoable
	 */
	public void setSupportVetoVariableOnly(boolean b)
	{
		mySupportVetoVariableOnly = b;
	}

	/**
	 * @param b true to put host variable names in upper case
	 */
	public void setUpperVariables(boolean b)
	{
		myUpperVariables = b;
	}

	/**
	 * @param characters the characters that start a host variable name
	 */
	public void setVariableCharacters(String characters)
	{
		myVariableCharacters = characters;
	}

	/**
	 * @param support the support that reports changes of variable values
	 */
	public void setVetoableChangeSupport(VetoableChangeSupport support)
	{
		myVetoableChangeSupport = support;
	}

	/**
	 * Shows the expression builder for conditions.
	 * @param expression the expression to start with
	 * @return the new expression, or null if the user cancelled
	 */
	private String showExpressionBuilder(String expression)
	{
		ExpressionBuilderDialog builder = new ExpressionBuilderDialog(getResource().getFrame(), getResource().getQuery().getDatabase(), false);
		builder.setSupportDWCConstants(getResource().getQuery().getSupportDWCConstants());
		builder.setSupportFormatDateFunction(getResource().getQuery().getFormatDateFunctionSchema());
		builder.setValue(expression);
		builder.populateColumnSelector(myColumnSelector.getAvailableColumns());
		builder.setVisible(true);
		return (String)builder.getValue();
	}

	/**
	 * Splits the values field at a separator that is not inside quotes.
	 * @param text the values field
	 * @param separator the separator, or null for a single value
	 * @return the values, trimmed, without empty ones
	 */
	private static Vector splitValues(String text, String separator)
	{
		Vector values = new Vector();
		StringBuffer value = new StringBuffer();
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\'')
				quoted = !quoted;
			if (!quoted && separator != null && text.startsWith(separator, i))
			{
				if (value.toString().trim().length() > 0)
					values.addElement(value.toString().trim());
				value.setLength(0);
				i += separator.length() - 1;
			}
			else
				value.append(c);
		}
		if (value.toString().trim().length() > 0)
			values.addElement(value.toString().trim());
		return values;
	}

	/**
	 * Writes a value as SQL: host variables as they are (upper case if asked),
	 * values of character and date/time columns in quotes (a value the user
	 * already quoted is kept), other values as typed; values of distinct types
	 * cast to the type if asked.
	 * @param value a trimmed value
	 * @param column the column it is compared with
	 * @return the SQL text of the value
	 */
	private String toLiteral(String value, ColumnObject column)
	{
		String literal;
		if (isVariable(value))
			literal = getUpperVariables() ? value.toUpperCase() : value;
		else if (value.length() > 1 && value.startsWith("'") && value.endsWith("'"))
			literal = value;
		else if (column.quoteValue())
			literal = "'" + value.replace("'", "''") + "'";
		else
			literal = value;

		if (getEnableDistinctTypeSupport() && column.getData_Type() == Types.DISTINCT)
			literal = column.getType_Name() + "(" + literal + ")";
		return literal;
	}

	/**
	 * Writes a LIKE pattern for a value.
	 * @param value a trimmed value, a host variable or a (quoted) text
	 * @param anyBefore true if any text may come before the value
	 * @param anyAfter true if any text may come after the value
	 * @return the SQL text of the pattern
	 */
	private String toPattern(String value, boolean anyBefore, boolean anyAfter)
	{
		if (isVariable(value))
		{
			String variable = getUpperVariables() ? value.toUpperCase() : value;
			return (anyBefore ? "'%' || " : "") + variable + (anyAfter ? " || '%'" : "");
		}

		String text;
		if (value.length() > 1 && value.startsWith("'") && value.endsWith("'"))
			text = value.substring(1, value.length() - 1);
		else
			text = value.replace("'", "''");
		return "'" + (anyBefore ? "%" : "") + text + (anyAfter ? "%" : "") + "'";
	}

	public void valueChanged(ListSelectionEvent event)
	{
		enableButtons();
	}
}
