/*
 * Provides the notebook tab where the user links columns of the query's selected tables into
 * joins. The joins are drawn on a JoinContainer, which holds the tables, the joins and the current
 * selection. Button clicks and selection changes from the container arrive through actionPerformed
 * and itemStateChanged. These ask the container whether the last two selected tables can be
 * joined, then add, remove or retype a join, update the description and status text, and refresh
 * the buttons. build must run first, since it creates the container and the buttons that most
 * methods use; getProperties and putProperties restore and save the joins under numbered property
 * keys.
 */
package com.ibm.sqlassist;

import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.JPanelComponent;
import com.ibm.sqlassist.common.JoinContainer;
import com.ibm.sqlassist.common.JoinListPanelObject;
import com.ibm.sqlassist.common.JoinObject;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistPropertiesObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.TableObject;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.support.DBIdentifierParser;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

/**
* This panel contains the drawing canvas which enables
* the end user to quickly build JOIN statements.
*/

public class SQLAssistJoinPanel extends NotebookTabPanelComponent implements ActionListener, ItemListener {
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private boolean displayJoinsTab = true;
	/**
	 * The two outer-join flags are read only in build, where they decide whether the join type
	 * button is placed, so changing them after build does not add or remove that button.
	 */
	private boolean supportLeftOuterJoin = true;
	private boolean supportRightOuterJoin = true;
	/**
	 * Every button stays null until build creates it, so the button-using methods here need build
	 * to have run first.
	 */
	private JButton aliasButton;
	private JButton joinButton;
	private JButton unjoinButton;
	private JButton optionsButton;
	private JButton prevJoinButton;
	private JButton nextJoinButton;
	private JoinContainer joinDrawingPanel;
	private JScrollPane scrollPane;
	/**
	 * Type code given to joins made with the Join button and used when a saved join has no stored
	 * type; buildDescription treats 0, and any code other than 1, 2 or 3, as an inner join.
	 */
	private int	defaultJoinType = 0;
	/**
	 * Operator for new joins; putProperties skips storing operators equal to it and getProperties
	 * falls back to it, so "=" round-trips without a key.
	 */
	private String defaultJoinOperator = "=";
	/**
	 * A fresh dialog is created and assigned here each time processJoinOptions finds a join to
	 * edit.
	 */
	private SQLAssistJoinOptionsDialog joinOptionsDialog;
	private MultiLineLabel descriptionTextArea;

	public static final String TITLE = SQLAssistStrings.getText( SQLAssistStrings.NotebookJoinsTab );
	private static final String copyright = "Licensed Materials -- Property of Acme Software\n"
		+ "(c) Copyright Acme Software Company, 1999.\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n"
		+ "Use, duplication or disclosure restricted by\n"
		+ "GSA ADP Schedule Contract with Acme Software Co.";		

// _________________
// INITIALIZATION  |____________________________________________________________________________________________

	/**
	* Constructs the JoinPanel object.
	*
	* @param parent The parent panel for this NotebookTabPanel
	*/
	public SQLAssistJoinPanel( SQLAssistPanel parent )  {
		// The int array has two entries, and both slots are set below so the tab is placed after
		// the tables tab and before the condition tab.
		super( parent, TITLE, new int[] {0, 1} );

		getInsertAfterTab()[0] = SQLAssistTablesPanel.TITLE;
		getInsertAfterTab()[1] = SQLAssistTablesPanel.TITLE;
		getInsertBeforeTab()[0] = SQLAssistConditionPanel.TITLE;
		getInsertBeforeTab()[1] = SQLAssistConditionPanel.TITLE;
	}
	
// _____________
// ACTIONS     |________________________________________________________________________________________________

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed( ActionEvent ev ) {
		// Compares the event source with each button in turn; events from any other source are
		// ignored.
		if ( ev.getSource().equals( aliasButton ) )
			processAlias();
		else if ( ev.getSource().equals( joinButton ) )
			processJoin();
		else if ( ev.getSource().equals( unjoinButton ) )
			processUnjoin();
		else if ( ev.getSource().equals( nextJoinButton ) )
			selectJoin( 1 );
		else if ( ev.getSource().equals( prevJoinButton ) )
			selectJoin( -1 );
		else if ( ev.getSource().equals( optionsButton ) )
			processJoinOptions();
	}

	/**
	 * Invoked when the JoinPanel GUI components are created
	 */
	public void build() {
		// Build components
		aliasButton = new JButton( "XAlias" );
		// The alias button is created disabled and hidden, and its handler processAlias has an
		// empty body.
		aliasButton.setEnabled( false );
		aliasButton.setVisible( false );
		joinButton = new JButton( SQLAssistStrings.getText( SQLAssistStrings.JoinsJoinButton ) );
		joinButton.setEnabled( false );
		unjoinButton = new JButton( SQLAssistStrings.getText( SQLAssistStrings.JoinsUnjoinButton ) );
		unjoinButton.setEnabled( false );
		optionsButton = new JButton( SQLAssistStrings.getText( SQLAssistStrings.JoinsTypeButton ) );
		optionsButton.setEnabled( false );
		prevJoinButton = new JButton( "<" );
		prevJoinButton.setEnabled( false );
		nextJoinButton = new JButton( ">" );
		nextJoinButton.setEnabled( false );

		Container navButtonPanel = new JPanel();
		navButtonPanel.setLayout( new GridLayout( 1, 2, 10, 10 ) );
		navButtonPanel.add( prevJoinButton );
		navButtonPanel.add( nextJoinButton );

		Container joinButtonPanel = new JPanel();
		joinButtonPanel.setLayout( new BorderLayout( 5, 5 ) );
		joinButtonPanel.add( aliasButton, BorderLayout.NORTH );
		joinButtonPanel.add( joinButton, BorderLayout.CENTER );
		joinButtonPanel.add( navButtonPanel, BorderLayout.SOUTH );

		Container unjoinPanel = new JPanel();
		unjoinPanel.setLayout( new BorderLayout( 5, 5 ) );
		unjoinPanel.add( joinButtonPanel, BorderLayout.NORTH );
		unjoinPanel.add( unjoinButton, BorderLayout.CENTER );
		// The type button is placed only when at least one outer join kind is enabled and the
		// query either has no database or its database reports outer join support; otherwise an
		// empty label fills the south slot.
		if ( ( getSupportRightOuterJoin() || getSupportLeftOuterJoin() ) &&
			 ( getResource().getQuery().getDatabase() == null ||
			   getResource().getQuery().getDatabase().getSupportsOuterJoins() ) )
			unjoinPanel.add( optionsButton, BorderLayout.SOUTH );
		else
			unjoinPanel.add( new JLabel(), BorderLayout.SOUTH );

		Container buttonPanel = new JPanel();
		buttonPanel.setLayout( new BorderLayout( 5, 5 ) );
		buttonPanel.add( unjoinPanel, BorderLayout.NORTH );

		descriptionTextArea = new MultiLineLabel();
		( (JComponent)descriptionTextArea ).setBorder( LineBorder.createGrayLineBorder() );

		Container bottomPanel = new JPanel( new BorderLayout() );
		bottomPanel.add( Utilities.spacer( 5 ), BorderLayout.NORTH );
		bottomPanel.add( descriptionTextArea, BorderLayout.CENTER );
		bottomPanel.add( Box.createVerticalStrut( 50 ), BorderLayout.EAST );

		// The container reports selection changes back to itemStateChanged through this listener.
		joinDrawingPanel = new JoinContainer();
		joinDrawingPanel.addItemListener( this );
		scrollPane = new JScrollPane( joinDrawingPanel );
		scrollPane.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		
		JPanelComponent instructionsPanel =
			new JPanelComponent( SQLAssistStrings.getText( SQLAssistStrings.JoinsPanelInstructions ), 5 );
		instructionsPanel.add( scrollPane, BorderLayout.CENTER );
		instructionsPanel.add( buttonPanel, BorderLayout.EAST );
		// Makes the instructions label the label for the scroll pane, so it describes the drawing
		// area.
		instructionsPanel.getLabel().setLabelFor( scrollPane );

		Container centerPanel = new JPanel();
		centerPanel.setLayout( new BorderLayout( 5, 5 ) );
		centerPanel.add( instructionsPanel, BorderLayout.CENTER );
		centerPanel.add( bottomPanel, BorderLayout.SOUTH );

		// Add all of the sub-panels
		setLayout( new BorderLayout( 10, 10 ) );
		add( centerPanel, BorderLayout.CENTER );
		add( new JLabel(), BorderLayout.NORTH );
		add( buildStatusbarPanel(), BorderLayout.SOUTH );
		add( new JLabel(), BorderLayout.EAST );
		add( new JLabel(), BorderLayout.WEST );

		// Add listeners for the buttons
		aliasButton.addActionListener( this );
		joinButton.addActionListener( this );
		unjoinButton.addActionListener( this );
		optionsButton.addActionListener( this );
		prevJoinButton.addActionListener( this );
		nextJoinButton.addActionListener( this );

		// Add table panels for selected tables
		refreshJoinTables();

		// refreshJoinTables runs only after the container and description label exist, since it
		// clears and fills both; enableButtons runs last because it reads the container's
		// selection and needs every button created.
		super.build();
		enableButtons();
	}

	/**
	 * Returns an empty string when the container holds fewer than two tables or either argument is
	 * null. Type 1 fills the outer join text with the left-outer word and table1 then table2. Type
	 * 2 uses the right-outer word and swaps the order, so tables A and B are passed as B then A.
	 * Type 3 uses the full-outer text and any other code the inner text.
	 */
	public String buildDescription( JoinListPanelObject joinTable1, JoinListPanelObject joinTable2, int joinType ) {
		String description = "";

		if ( joinDrawingPanel.getJoinTableList().size() >= 2 && joinTable1 != null && joinTable2 != null ) {
			if ( joinType == 1 )
				description =
					Utilities.getText( SQLAssistStrings.JoinsOuterJoinDescription,
									   new Object[] { SQLAssistStrings.getText( SQLAssistStrings.JoinsLeftOuterJoin ),
								 					  joinTable1.getName(), joinTable2.getName() } );
			else if ( joinType == 2 )
				description =
					Utilities.getText( SQLAssistStrings.JoinsOuterJoinDescription,
									   new Object[] { SQLAssistStrings.getText( SQLAssistStrings.JoinsRightOuterJoin ),
													  joinTable2.getName(), joinTable1.getName() } );
			else if ( joinType == 3 )
				description =
					Utilities.getText( SQLAssistStrings.JoinsFullOuterJoinDescription,
									   new Object[] { joinTable1.getName(), joinTable2.getName() } );
			else
				description =
					Utilities.getText( SQLAssistStrings.JoinsInnerJoinDescription,
									   new Object[] { joinTable1.getName(), joinTable2.getName() } );
		}

		return description;
	}

	/**
	 * Delegates using the join's own tables and type, so the argument must not be null.
	 */
	public String buildDescription( JoinObject joinObject ) {
		return buildDescription( joinObject.getJoinTable1(), joinObject.getJoinTable2(), joinObject.getJoinType() );
	}

	/**
	 * Builds "table.column" from getName(true) and the column selected in the table's list; for
	 * table T with column C selected the result is "T.C". When includeTypeSize is true, ", " and
	 * the column's type size follow. A table without a matching selection yields only "T.", and a
	 * null table leaves the buffer empty, so the JoinsNone text is returned.
	 */
	public String buildJoinFieldName( JoinListPanelObject joinTable, boolean includeTypeSize ) {
		StringBuffer buffer = new StringBuffer( 40 );
		ColumnObject column = null;

		// Include the table name
		if ( joinTable != null )
			buffer.append( joinTable.getTable().getName( true ) ).append( "." );

		// Include the selected column
		if ( joinTable != null ) {
			column =
				joinTable.getTable().getColumn( (String)joinTable.getList().getSelectedValue() );
			if ( column != null ) {
				buffer.append( column.getName() );
				if ( includeTypeSize )
					buffer.append( ", " ).append( column.getTypeSize() );
			}
		}

		if ( buffer.length() == 0 )
			buffer.append( SQLAssistStrings.getText( SQLAssistStrings.JoinsNone ) );

		return buffer.toString();
	}

	/**
	 * Sets the three action buttons from checkPotentialJoin on the last selected and currently
	 * selected tables: code 0 enables only Join, code 1 enables Unjoin and the type button, and
	 * codes 2 to 4 disable all three; any other code leaves them unchanged.
	 */
	private void enableButtons() {
		JoinListPanelObject joinTable1 = joinDrawingPanel.getLastSelectedJoinTable();
		JoinListPanelObject joinTable2 = joinDrawingPanel.getSelectedJoinTable();

		switch ( joinDrawingPanel.checkPotentialJoin( joinTable1, joinTable2 ) ) {
			case 0 :
				joinButton.setEnabled( true );
				unjoinButton.setEnabled( false );
				optionsButton.setEnabled( false );
				break;
			case 1 :
				joinButton.setEnabled( false );
				unjoinButton.setEnabled( true );
				optionsButton.setEnabled( true );
				break;
			case 2 :
				joinButton.setEnabled( false );
				unjoinButton.setEnabled( false );
				optionsButton.setEnabled( false );
				break;
			case 3 :
				joinButton.setEnabled( false );
				unjoinButton.setEnabled( false );
				optionsButton.setEnabled( false );
				break;
			case 4 :
				joinButton.setEnabled( false );
				unjoinButton.setEnabled( false );
				optionsButton.setEnabled( false );
				break;
		}

		// Navigation buttons depend only on whether any join exists, not on the current selection.
		if ( joinDrawingPanel.getJoinList().size() > 0 ) {
			nextJoinButton.setEnabled( true );
			prevJoinButton.setEnabled( true );
		}
		else {
			nextJoinButton.setEnabled( false );
			prevJoinButton.setEnabled( false );
		}
	}

// ______________________
// ACCESSOR / MUTATORS  |_______________________________________________________________________________________

	public JButton getAliasButton()
		{ return aliasButton; }

	public boolean getDisplayJoinsTab()
		{ return displayJoinsTab; }

	public JButton getJoinButton()
		{ return joinButton; }

	/**
	 * Before build there is no container, so an empty Vector is returned rather than null.
	 */
	public Vector getJoins() {
		if ( joinDrawingPanel == null )
			return ( new Vector() );
		else
			return joinDrawingPanel.getJoinList();
	}

	public JButton getNextJoinButton()
		{ return nextJoinButton; }

	public JButton getOptionsButton()
		{ return optionsButton; }

	public JButton getPrevJoinButton()
		{ return prevJoinButton; }

	/**
	 * Reads the join count from key "701". For each index i, the {0} pattern forms keys "702_i"
	 * and "703_i" for the two table-and-column ids, "704_i" for the type and "705_i" for the
	 * operator. Tables are looked up in the container, so build must have run with the tables
	 * loaded, and saved joins whose tables are not on the panel are skipped.
	 */
	public synchronized void getProperties() {
		SQLAssistPropertiesObject properties = getResource().getProperties();

		int count = Integer.parseInt( properties.getProperty( "701", "0" ) );
		for ( int loop = 0; loop < count; loop++ ) {
			// Get the table names and column names
			String jointableName1 = properties.getProperty( "702_{0}", "", new String[] { ""+loop } );
			String jointableName2 = properties.getProperty( "703_{0}", "", new String[] { ""+loop } );
			if ( jointableName1 != null && jointableName2 != null ) { 
				// Parse qualifier and table name
				String[] parsedName = DBIdentifierParser.parseColumnId( jointableName1 );
				String qualifier = parsedName[ 0 ];
				String tableName = parsedName[ 1 ];
				if ( qualifier.length() > 0 )
				   tableName = qualifier + "." + tableName;
				JoinListPanelObject joinTable1 = joinDrawingPanel.getJoinTable( tableName );

				// Parse qualifier and table name for second table
				String[] parsedName2 = DBIdentifierParser.parseColumnId( jointableName2 );
				qualifier = parsedName2[ 0 ];
				tableName = parsedName2[ 1 ];
				if ( qualifier.length() > 0 )
					tableName = qualifier + "." + tableName;
				JoinListPanelObject joinTable2 = joinDrawingPanel.getJoinTable( tableName );

				// Create the joins
				if ( joinTable1 != null && joinTable2 != null ) {
					// Get the condition field names
					String joinField1 = parsedName[ 2 ];
					String joinField2 = parsedName2[ 2 ];

					// Select the condition fields
					Utilities.select( joinTable1.getList(), joinField1 );
					Utilities.select( joinTable2.getList(), joinField2 );

					// Get the join type and operator
					int joinType =
						Integer.parseInt( properties.getProperty( "704_{0}", ""+defaultJoinType, new String[] { ""+loop } ) );
					String joinOperator = properties.getProperty( "705_{0}", defaultJoinOperator, new String[] { ""+loop } );

					// Create the join
					if ( joinTable1.getList().getModel().getSize() > 0 && joinTable2.getList().getModel().getSize() > 0 )
						processJoin( joinTable1, joinTable2, joinType, joinOperator );
					else
						processJoin( joinTable1, joinTable2, joinField1, joinField2, joinType, joinOperator );
				}
			}
		}
	}

	public boolean getSupportLeftOuterJoin()
		{ return supportLeftOuterJoin; }

	public boolean getSupportRightOuterJoin()
		{ return supportRightOuterJoin; }

	public JButton getUnjoinButton()
		{ return unjoinButton; }

	/**
	 * Only code 0 from checkPotentialJoin permits a new join; every other code, including 1 for an
	 * already joined pair, gives false.
	 */
	private boolean isValidToJoin( JoinListPanelObject joinTable1, JoinListPanelObject joinTable2 ) {
		boolean validToJoin = false;
		switch ( joinDrawingPanel.checkPotentialJoin( joinTable1, joinTable2 ) ) {
			case 0 :
				validToJoin = true;
				break;
		}

		return validToJoin;
	}

	/**
	 * Updates the description and status for the last two selected tables. Code 0 previews a join
	 * with the default type and code 1 describes the existing join. Code 2 shows both selected
	 * columns' type sizes in the cannot-join message, code 3 shows the other cannot-join message,
	 * and code 4 clears the description and status. Buttons are refreshed last.
	 */
	public void itemStateChanged( ItemEvent ev ) {
		JoinListPanelObject joinTable1 = joinDrawingPanel.getLastSelectedJoinTable();
		JoinListPanelObject joinTable2 = joinDrawingPanel.getSelectedJoinTable();

		switch ( joinDrawingPanel.checkPotentialJoin( joinTable1, joinTable2 ) ) {
			case 0 :
				descriptionTextArea.setText( buildDescription( joinTable1, joinTable2, defaultJoinType ) );
				setStatus( SQLAssistStrings.getText( SQLAssistStrings.JoinsCreateJoinMessage ) );
				break;
			case 1 : {
					// Tables are taken from the existing join, so the description follows the
					// join's stored order and type rather than the order the tables were clicked.
					JoinObject join = joinDrawingPanel.getJoinObject( joinTable1, joinTable2 );
					joinTable1 = join.getJoinTable1();
					joinTable2 = join.getJoinTable2();
					int joinType = join.getJoinType();
					descriptionTextArea.setText( buildDescription( joinTable1, joinTable2, joinType ) );
					setStatus();
				}
				break;
			case 2 : {
					descriptionTextArea.setText( "" );
					// Reads the column at each table's selected index, so this branch depends on
					// both tables being present with a column selected.
					ColumnObject column1 =
						joinTable1.getTable().
							getColumn( joinTable1.getColumnName( joinTable1.getSelectedColumnIndex() ) );
					ColumnObject column2 =
						joinTable2.getTable().
							getColumn( joinTable2.getColumnName( joinTable2.getSelectedColumnIndex() ) );
					Object[] msgArgs = { column1.getTypeSize(), column2.getTypeSize() };
					setStatus( Utilities.getText( SQLAssistStrings.JoinsCannotJoinMessage2, msgArgs ) );
				}
				break;
			case 3 :
				descriptionTextArea.setText( "" );
				setStatus( SQLAssistStrings.getText( SQLAssistStrings.JoinsCannotJoinMessage1 ) );
				break;
			case 4 :
				descriptionTextArea.setText( "" );
				setStatus();
				break;
		}

		enableButtons();
	}

	private void processAlias() {
	}

	/**
	 * Uses the default type and operator, and does nothing unless two tables are selected.
	 */
	private void processJoin() {
		JoinListPanelObject joinTable1 = joinDrawingPanel.getLastSelectedJoinTable();
		JoinListPanelObject joinTable2 = joinDrawingPanel.getSelectedJoinTable();

		if ( joinTable1 != null && joinTable2 != null )
			processJoin( joinTable1, joinTable2, defaultJoinType, defaultJoinOperator );
	}

	/**
	 * Pairs that fail isValidToJoin are ignored without a message. The status arguments come from
	 * each table's selected column, so they are read, and enableButtons runs, before the
	 * selections are cleared at the end.
	 */
	private void processJoin( JoinListPanelObject joinTable1, JoinListPanelObject joinTable2, int joinType, String joinOperator ) {
		if ( joinTable1 != null && joinTable2 != null ) {
			// Add the join to the join panel
			if ( isValidToJoin( joinTable1, joinTable2 ) ) {
				joinDrawingPanel.addJoin( joinTable1, joinTable2, joinType, joinOperator );

				// Update status
				Object[] msgArgs = { joinTable1.getQualifiedName( joinTable1.getSelectedColumnIndex() ),
									 joinTable2.getQualifiedName( joinTable2.getSelectedColumnIndex() ) };
				setStatus( Utilities.getText( SQLAssistStrings.JoinsJoinedMessage, msgArgs ) );

				enableButtons();

				joinTable1.getList().clearSelection();
				joinTable2.getList().clearSelection();
			}
		}
	}

	/**
	 * Adds the join by column names without the isValidToJoin check; getProperties uses it when a
	 * table list has no rows. The status text still reads the selected column indexes.
	 */
	private void processJoin( JoinListPanelObject joinTable1, JoinListPanelObject joinTable2,
							  String joinField1, String joinField2, int joinType, String joinOperator ) {
		if ( joinTable1 != null && joinTable2 != null ) {
			// Add the join to the join panel
			joinDrawingPanel.addJoin( joinTable1, joinTable2, joinField1, joinField2, joinType, joinOperator );

			// Update status
			Object[] msgArgs = { joinTable1.getQualifiedName( joinTable1.getSelectedColumnIndex() ),
								 joinTable2.getQualifiedName( joinTable2.getSelectedColumnIndex() ) };
			setStatus( Utilities.getText( SQLAssistStrings.JoinsJoinedMessage, msgArgs ) );

			enableButtons();

			joinTable1.getList().clearSelection();
			joinTable2.getList().clearSelection();
		}
	}

	/**
	 * If both tables have a selected column, that pair's join is edited. Otherwise the container's
	 * current join is taken and its columns are selected in the lists. Either way the join is
	 * looked up again with getJoinObject before the dialog opens, and nothing happens if no join
	 * is found.
	 */
	public void processJoinOptions() {
		JoinObject join = null; 
		JoinListPanelObject joinTable1 = joinDrawingPanel.getLastSelectedJoinTable();
		JoinListPanelObject joinTable2 = joinDrawingPanel.getSelectedJoinTable();
		int index1 = -1;
		int index2 = -1;

		// Verify that both join columns were selected
		if ( joinTable1 != null )
			index1 = joinTable1.getSelectedColumnIndex();
		if ( joinTable2 != null )
			index2 = joinTable2.getSelectedColumnIndex();

		// If a column wasn't selected from one or both of the join tables, the user
		// selected the connection between the two table panels, so use the current join
		if ( joinTable1 == null || joinTable2 == null || index1 == -1 || index2 == -1 ) {
			// This branch reads the current join's tables and columns directly, so it depends on a
			// current join existing.
			join = joinDrawingPanel.getCurrentJoin();

			// Select the join condition fields
			joinTable1 = join.getJoinTable1();
			String joinField1 = join.getJoinCol1().getName();
			joinTable2 = join.getJoinTable2();
			String joinField2 = join.getJoinCol2().getName();
			Utilities.select( joinTable1.getList(), joinField1 );
			Utilities.select( joinTable2.getList(), joinField2 );
		}

		if ( joinTable1 != null && joinTable2 != null ) {
			join = joinDrawingPanel.getJoinObject( joinTable1, joinTable2 );
		}

		// Determine the join type and operator using a popup dialog
		if ( join != null ) {
			// The type and operator are read from the dialog as soon as setVisible returns and are
			// written back into the join.
			joinOptionsDialog = new SQLAssistJoinOptionsDialog( getResource(), join );
			joinOptionsDialog.setVisible( true );
			int joinType = joinOptionsDialog.getJoinType();
			String joinOperator = joinOptionsDialog.getJoinOperator();

			// Update the join attributes
			join.setJoinType( joinType );
			join.setJoinOperator( joinOperator );

			// Update the description area
			descriptionTextArea.setText( buildDescription( join ) );

			// Reset any conflicting joins
			if ( joinType != 0 )
				resetJoinType( join );

			// Clear the join fields on the tables
			joinTable1 = join.getJoinTable1();
			joinTable2 = join.getJoinTable2();
			joinTable1.getList().clearSelection();
			joinTable2.getList().clearSelection();
		}
	}

	/**
	 * Chooses the pair the same way as processJoinOptions: the selected columns when both are set,
	 * otherwise the current join, whose columns are then selected so the status message can name
	 * them.
	 */
	private void processUnjoin() {
		JoinListPanelObject joinTable1 = joinDrawingPanel.getLastSelectedJoinTable();
		JoinListPanelObject joinTable2 = joinDrawingPanel.getSelectedJoinTable();
		int index1 = -1;
		int index2 = -1;

		// Verify that both join columns were selected
		if ( joinTable1 != null )
			index1 = joinTable1.getSelectedColumnIndex();
		if ( joinTable2 != null )
			index2 = joinTable2.getSelectedColumnIndex();

		// If a column wasn't selected from one or both of the join tables, the user
		// selected the connection between the two table panels, so use the current join
		if ( joinTable1 == null || joinTable2 == null || index1 == -1 || index2 == -1 ) {
			JoinObject join = joinDrawingPanel.getCurrentJoin();

			// Select the join condition fields
			joinTable1 = join.getJoinTable1();
			String joinField1 = join.getJoinCol1().getName();
			joinTable2 = join.getJoinTable2();
			String joinField2 = join.getJoinCol2().getName();
			Utilities.select( joinTable1.getList(), joinField1 );
			Utilities.select( joinTable2.getList(), joinField2 );
		}

		if ( joinTable1 != null && joinTable2 != null ) {
			processUnjoin( joinTable1, joinTable2 );

			// Clear the join fields on the tables
			joinTable1.getList().clearSelection();
			joinTable2.getList().clearSelection();
		}
	}

	/**
	 * Removes the join between the two tables when one exists; the unjoined status message and the
	 * button refresh happen even when none was found.
	 */
	private void processUnjoin( JoinListPanelObject joinTable1, JoinListPanelObject joinTable2 ) {
		JoinObject joinObject = joinDrawingPanel.getJoinObject( joinTable1, joinTable2 );

		// Remove the join
		if ( joinObject != null )
			joinDrawingPanel.removeJoin( joinObject );

		// Update status
		Object[] msgArgs = { joinTable1.getQualifiedName( joinTable1.getSelectedColumnIndex() ),
							 joinTable2.getQualifiedName( joinTable2.getSelectedColumnIndex() ) };
		setStatus( Utilities.getText( SQLAssistStrings.JoinsUnjoinedMessage, msgArgs ) );

		// Update the buttons
		enableButtons();
	}

	/**
	 * Writes the join count under "701" and, for each index i, the two join names under "702_i"
	 * and "703_i" and the type under "704_i". "705_i" is written only when the operator differs
	 * from "=". With no joins nothing is written, and the container from build is required.
	 */
	public synchronized void putProperties() {
		Vector joins = joinDrawingPanel.getJoinList();
		if ( joins == null )
			return;
		int count  = joins.size();
		if ( count == 0 )
			return;

		SQLAssistPropertiesObject properties = getResource().getProperties();
		properties.put( "701", ""+count );
		for ( int loop = 0; loop < count; loop++ ) {
			JoinObject join = (JoinObject)joins.elementAt( loop );
			properties.put( "702_{0}", join.getJoin1Name(), new String[] { ""+loop } );
			properties.put( "703_{0}", join.getJoin2Name(), new String[] { ""+loop } );
			properties.put( "704_{0}", ""+join.getJoinType(), new String[] { ""+loop } );
			String joinOperator = join.getJoinOperator();
			if ( !joinOperator.equals( defaultJoinOperator ) )
				properties.put( "705_{0}", joinOperator, new String[] { ""+loop } );
		}
	}

	/**
	* Refreshes the components of this panel based on property settings
	*/
	public void refresh() {
		super.refresh();
	}

	/**
	* Refreshes the tables on the join panel using the list of selected
	* tables maintained by the query.
	*/
	public void refreshJoinTables() {
		// Does nothing before build. Otherwise it removes every table, clears the description and
		// re-adds the query's selected tables in order. Names the database cannot resolve are
		// skipped, and updateJoins runs last on the rebuilt tables.
		if ( joinDrawingPanel == null )
			return;

		joinDrawingPanel.removeAllJoinTables();
		descriptionTextArea.setText( "" );

		String tableNames[] = getResource().getQuery().getSelectedDatabaseTables();
		
		if ( tableNames != null ) {
			for ( int i = 0; i < tableNames.length; i ++ ) {
				// Add table object
				String tableName = tableNames[ i ];
				TableObject table =	getResource().getQuery().getDatabase().getTable( tableName );
				if ( table != null )
					joinDrawingPanel.addJoinTable( table );
			}
		}
		joinDrawingPanel.updateJoins();
	}

	/**
	 * updateJoinType on the container returns a count; above zero the status names both tables and
	 * the join's type name, otherwise the status is cleared.
	 */
	public void resetJoinType( JoinObject join ) {

		if ( joinDrawingPanel.updateJoinType( join ) > 0 ) {
			Object[] msgArgs = { join.getJoinTable1().getName(),
								 join.getJoinTable2().getName(),
								 join.getTypeName() };
			setStatus( Utilities.getText( SQLAssistStrings.JoinsChangedOuterJoinsMessage, msgArgs ) );
		}
		else
			setStatus();
	}

	/**
	 * A direction of 1 moves to the next join and any other value to the previous one. The status
	 * is one-based, so current index 0 with 3 joins passes "1" and "3".
	 */
	private void selectJoin( int direction ) {
		// Get the join
		if ( direction == 1 )
			joinDrawingPanel.nextJoin();
		else
			joinDrawingPanel.previousJoin();

		// Clear the current list selection
		JoinListPanelObject joinTable1 = joinDrawingPanel.getLastSelectedJoinTable();
		JoinListPanelObject joinTable2 = joinDrawingPanel.getSelectedJoinTable();
		if ( joinTable1 != null )
			joinTable1.getList().clearSelection();
		if ( joinTable2 != null )
			joinTable2.getList().clearSelection();

		// Update status
		Object[] msgArgs = { ""+( joinDrawingPanel.getCurrentJoinIndex() + 1 ),
							 ""+joinDrawingPanel.getJoinCount() };
		setStatus( Utilities.getText( SQLAssistStrings.JoinsSelectedJoinMessage, msgArgs ) );
	}

// __________________
// MUTATORS         |___________________________________________________________________________________________

	public void setAliasButton( JButton button )
		{ aliasButton = button; }

	public void setDisplayJoinsTab( boolean flag )
		{ displayJoinsTab = flag; }

	public void setJoinButton( JButton button )
		{ joinButton = button; }

	public void setNextJoinButton( JButton button )
		{ nextJoinButton = button; }

	public void setOptionsButton( JButton button )
		{ optionsButton = button; }

	public void setPrevJoinButton( JButton button )
		{ prevJoinButton = button; }

	public void setSupportLeftOuterJoin( boolean flag )
		{ supportLeftOuterJoin = flag; }

	public void setSupportRightOuterJoin( boolean flag )
		{ supportRightOuterJoin = flag; }

	public void setUnjoinButton( JButton button )
		{ unjoinButton = button; }

	/**
	 * A null table is never reported as used; otherwise the check goes by the name from
	 * getName(true).
	 */
	public boolean usedInJoins( TableObject table ) {
		if ( table == null )
			return false;

		return usedInJoins( table.getName( true ) );
	}

	/**
	 * Returns true at the first join whose type is not 0 and whose first or second table has a
	 * getName() equal to the given name. Such a join is skipped when it is flagged by isOuterJoin
	 * and the database passes its vendor test. Joins of type 0 are never counted. This needs the
	 * container from build and a database on the query.
	 */
	public boolean usedInJoins( String tableName ) {
		boolean joined = false;
		Vector joins = joinDrawingPanel.getJoinList();
		int size = joins.size();

        for ( int loop = 0; loop < size; loop++ ) {
            JoinObject join = (JoinObject)joins.elementAt( loop );

            // On Oracle, joins flagged as outer joins are not counted
            if ( join.getJoinType() != 0 &&
                 ( join.getJoinTable1().getTable().getName().equals( tableName ) ||
                   join.getJoinTable2().getTable().getName().equals( tableName ) ) &&
                 ( !getResource().getQuery().getDatabase().isOracle() || !join.isOuterJoin() ) ) {
                joined = true;
                break;
            }
        }		
		return joined;
	}
}
