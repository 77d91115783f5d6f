package com.ibm.sqlassist;

import com.ibm.db2.tools.common.CommonImageRepository;
import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.TableObject;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.DBIdentifierParser;
import com.ibm.sqlassist.view.ExpressionBuilderDialog;
import com.ibm.sqlassist.view.GroupColumnNSelector;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Allows columns to be designated as grouping columns for the
 * "group by" operation.
 */
public class SQLAssistGroupsPanel extends NotebookTabPanelComponent 
                                  implements ActionListener
{
    // instance variables
    private JCheckBox              myUseGroupsCheckBox;
    private GroupColumnNSelector   myColumnSelector;
    private JTextArea              myHavingExpressionArea;
    private JButton                myAdvancedButton;
    private ExpressionBuilderDialog myExpressionBuilder;
    private boolean                myEnableSelectedExpressionEdit = false;
    private boolean                myUserTurnedGroupingOnFlag = false;
    private java.util.Vector       prevMandatoryGroupList;
    // translation support
    public static final String TITLE = SQLAssistStrings.getText(SQLAssistStrings.NotebookGroupsTab);

    private static final String copyright =
    "Licensed Materials -- Property of Example Vendor\n" +
    "(c) Copyright Example Vendor, 1999.\n" +
    "All Rights Reserved.\n" +
    "US Government Users Restricted Rights -\n" +
    "Use, duplication or disclosure restricted by\n" +
    "GSA ADP Schedule Contract with Example Vendor.";


/**
 * Constructor for the SQLAssistGroupsPanel class.
 * @param containerPanel The panel that contains this tab.
 */
public SQLAssistGroupsPanel( SQLAssistPanel containerPanel )
{
    // Call the superclass constructor
    super( containerPanel, TITLE, new int [] { 0, 1 } );
    
    // alter preferred positionings
    getInsertBeforeTab()[ 0 ] = SQLAssistSortPanel.TITLE;
    // Both entries of the position array passed to the superclass constructor are pointed at the
    // Sort tab, so this tab is placed ahead of it in either position.
    getInsertBeforeTab()[ 1 ] = SQLAssistSortPanel.TITLE;
}

public void actionPerformed( ActionEvent event )
{
    //---------------------------------------------------------
    // Process a button press
    //---------------------------------------------------------
    if(event.getSource().equals( myAdvancedButton ) )
    {
        // The flag is recorded before the check box is processed, so the user's choice is stored
        // even if processing throws.
        processAdvancedButton();
    }

    else if( event.getSource().equals( myUseGroupsCheckBox ) )
    {
      //---------------------------------------------------------------
      // Record whether the user turned grouping on
      //---------------------------------------------------------------
      if( myUseGroupsCheckBox.isSelected() )
          setUserTurnedGroupingOn(true);
      else
           setUserTurnedGroupingOn(false); 
       processUseGroupsCheckBox();
    }
}

/**
 * Build the panel.
 */
public void build()
{
    // This panel occupies the central area of the panel
    JPanel centralPanel = new JPanel();
    centralPanel.setLayout( new BorderLayout( 10, 10 ) );

    String grouping_label =
        SQLAssistStrings.getText(SQLAssistStrings.GroupsPanelInstructions);

    MultiLineLabel multi_line_label = new MultiLineLabel(grouping_label);


    //---------------------------------------------------------------------------
    // Add panel to the central area
    //---------------------------------------------------------------------------
    centralPanel.add( new JLabel(), BorderLayout.NORTH );
    centralPanel.add( new JLabel(), BorderLayout.EAST );
    centralPanel.add( multi_line_label, BorderLayout.CENTER );

    centralPanel.add( new JLabel(), BorderLayout.WEST );

    //---------------------------------------------------------------------------
    // The "Columns to group by:" panel is composed of the include check box
    // at the top and the column selector below it.
    //---------------------------------------------------------------------------
    myUseGroupsCheckBox = new JCheckBox( SQLAssistStrings.getText(SQLAssistStrings.GroupsIncludeCheckbox) );
    // The edit flag is read only here, so setExpressionEdit affects the selector only if it is
    // called before build.
    myColumnSelector    = new GroupColumnNSelector(myEnableSelectedExpressionEdit);

    JPanel panel = new JPanel();
    String title = SQLAssistStrings.getText(SQLAssistStrings.GroupsGroupByArea);
    panel.setLayout(new BorderLayout());
    panel.add(myUseGroupsCheckBox, BorderLayout.NORTH);
    panel.add(myColumnSelector, BorderLayout.CENTER);
    panel.setBorder(BorderFactory.createTitledBorder(title));

    //---------------------------------------------------------------------------
    // Create the "Qualify resulting rows:" panel
    //---------------------------------------------------------------------------
    myHavingExpressionArea = new JTextArea( "", 6, 40  );
    myHavingExpressionArea.setLineWrap( false );
    myHavingExpressionArea.setEditable( true );
    myHavingExpressionArea.setFont(java.awt.Font.decode("Monospaced"));

    myAdvancedButton = new JButton( SQLAssistStrings.getText( SQLAssistStrings.GroupsHavingExprBuilderButton2 ) );

    //---------------------------------------------------------------------------
    // The "Qualify filter summary data" panel is composed of a text area, a strut,
    // and a button. The text area is placed into a scroll pane.
    //---------------------------------------------------------------------------
    JPanel havingPanel = new JPanel();
    havingPanel.setBorder( BorderFactory.createTitledBorder( SQLAssistStrings.getText(SQLAssistStrings.GroupsHavingArea) ) );
    havingPanel.setLayout( new GridBagLayout() );

    GridBagConstraints gbc = new GridBagConstraints();

    gbc.anchor     = GridBagConstraints.CENTER;
    gbc.gridx      = 0;
    gbc.gridy      = 0;
    gbc.weightx    = 1.0;
    // Inside the having panel, the text area's weighty of 10 against the button's 1 gives most of
    // the extra height to the text.
    gbc.weighty    = 10.0;
    gbc.fill       = GridBagConstraints.BOTH;
    gbc.insets     = new Insets( 0, 6, 0, 6 );

    havingPanel.add( new JScrollPane( myHavingExpressionArea ), gbc );

    gbc.gridy      = 1;
    gbc.weighty    = 0.0;
    gbc.fill       = GridBagConstraints.NONE;

    havingPanel.add( Box.createVerticalStrut( 4 ), gbc );

    gbc.anchor     = GridBagConstraints.NORTHEAST;
    gbc.gridy      = 2;
    gbc.weightx    = 1.0;
    gbc.weighty    = 1.0;
    gbc.insets     = new Insets( 0, 0, 0, 6 );

    havingPanel.add( myAdvancedButton, gbc );

    //---------------------------------------------------------------------------
    // The table area stacks the group-by panel above the having panel.
    //---------------------------------------------------------------------------
    gbc               = new GridBagConstraints();
    JPanel tableArea  = new JPanel();
    tableArea.setLayout( new GridBagLayout() );

    gbc.gridx         = 0;
    gbc.gridy         = 0;
    gbc.anchor        = GridBagConstraints.NORTHWEST;
    gbc.weightx       = 1.0;
    gbc.weighty       = 1.0;
    gbc.fill          = GridBagConstraints.BOTH;

    tableArea.add( panel,  gbc );

    gbc.gridy         = 1;
    // A weight of 100 against the group-by panel's 1 sends nearly all extra vertical space to the
    // having panel.
    gbc.weighty       = 100.0;

    tableArea.add( havingPanel,  gbc );

    //---------------------------------------------------------------------------
    // Add the table area to the central area.
    //---------------------------------------------------------------------------
    setLayout( new BorderLayout( 10, 10 ) );

    add( centralPanel, BorderLayout.NORTH  );
    add( tableArea,    BorderLayout.CENTER );
    add( buildStatusbarPanel(),  BorderLayout.SOUTH  );

    add( new JLabel(), BorderLayout.EAST   );
    add( new JLabel(), BorderLayout.WEST   );

    // The confirm icon is shared through ExpressionBuilderDialog's static setter, so it is loaded
    // only while still unset. Under an applet it comes from the applet's code base. A malformed
    // URL is ignored, leaving the icon null so a later build tries again.
    if (ExpressionBuilderDialog.getEntryConfirmButtonIcon() == null)
    {
       if (getResource().getApplet() != null)
       {
          try
          {
             URL check_mark_icon_url = new URL(getResource().getApplet().getCodeBase(),
                "images/check_mark.gif");
             ExpressionBuilderDialog.setEntryConfirmButtonIcon(new ImageIcon(check_mark_icon_url));
          }
          catch (MalformedURLException e1)
          {
          }
       }
       else
       {
          ExpressionBuilderDialog.setEntryConfirmButtonIcon(
             CommonImageRepository.loadImage("images/check_mark.gif"));
       }
    }

    populateColumnSelector();

    // build common buttons
    super.build();

    // Listen for action events        
    myAdvancedButton.addActionListener( this );
    // Listeners are attached last, after every component they refer to exists.
    myUseGroupsCheckBox.addActionListener( this );
}

/**
 * Exposed to external components, this method clears the selections.
 */
public void clearSelectedGroups()
{
    myUseGroupsCheckBox.setSelected( false );
    // setSelected does not fire an ActionEvent, so the update is run here by hand. The
    // user-turned-on flag is left unchanged.
    processUseGroupsCheckBox(); 
}

/**
 * @return whether editing of selected expressions is enabled
 */
public boolean getExpressionEdit()
{
    return myEnableSelectedExpressionEdit;
}

/**
 * Gets the entire GROUP BY clause. Exposed to external components.
 */
public String getGroupingExpression()
{
   // Two columns A and B give "A, B". No selected columns give "".
   String sqlBuffer = "";
   
   Vector selectedList = myColumnSelector.getSelectedList();

   int    numColumns   = selectedList.size();
   
   for ( int row = 0; row < numColumns; row++ ) 
   {
      ColumnSelectorItem csi = (ColumnSelectorItem)selectedList.elementAt(row);

      sqlBuffer = sqlBuffer + csi.getColumnExpression();
      
      if ( row < (numColumns - 1) )
      {
         sqlBuffer = sqlBuffer + ", ";
      }         
   }
   
   return sqlBuffer;
}

/**
 * Extract settings from properties
 */
public synchronized void getProperties()
{
    // Key 351 defaults to "1", so a missing key checks the box. A stored "0" only leaves the box
    // as it was, because this code never unchecks it. A non-numeric value throws
    // NumberFormatException.
    String t = getResource().getProperties().getProperty( "351", "1" );
    if ( Integer.parseInt( t ) == 1 )
        myUseGroupsCheckBox.setSelected( true );

    Vector newSelectedList = new Vector();
    
    // Key 352 holds the count of saved group columns. Entry i is stored as 353_i, the expression,
    // and 355_i, which is "1" for a calculated column.
    int num = Integer.parseInt( getResource().getProperties().getProperty( "352", "0" ) );
    
    for ( int i = 0; i < num; i++ )
    {
        String fname = getResource().getProperties().getProperty( "353_{0}", "",
                                                                  new String [] {i+""} );
        
        String calculatedNumericColumn = getResource().getProperties().getProperty(  
        									"355_{0}", "0",
        									 new String [] {i+""} ); 
                             
        // Blank entries are skipped without ending the loop, so later indices are still read.
        if (fname.equals(null) || fname.equals("")) 
        {
            continue;
        }
         
        // Calculated columns are accepted as stored. Any other name is dropped when the database
        // no longer reports the column.
        boolean nameIsValid = calculatedNumericColumn.equals("1") ||
        					  (getResource().getQuery().getDatabase().validateColumnExists(fname));
       
        String name = "";
        if (nameIsValid) 
        {
            if (calculatedNumericColumn.equals("1"))
            {
                newSelectedList.addElement( 
                      new ColumnSelectorItem( fname ) ); 
            }
            else
            {    
			    // Parts 0, 1 and 2 are the qualifier, the column and the alias. A qualified id
			    // becomes "qual.col", otherwise just "col".
			    String[] parsedIDParts = DBIdentifierParser.parseColumnId(fname);
			    if (parsedIDParts[0] != "")
				    name =  parsedIDParts[0] +"."+ parsedIDParts[1];            
				else 
					name = parsedIDParts[1];
					
			    String alias =   parsedIDParts[2];
				newSelectedList.addElement( 
	                  new ColumnSelectorItem( name,  alias ) );
            }
        }
    }
    
    // This replaces the whole selected list, so columns that failed validation disappear from the
    // selector.
    myColumnSelector.setSelectedList( newSelectedList );

    // With no summary columns selected, grouping counts as turned on
    if ( getResource().getQuery().getSelectedSummaryColumnCount() == 0 )
    {
        setUserTurnedGroupingOn(true);
    }

    // A missing key 354 gives "", which clears the having text.
    t = getResource().getProperties().getProperty( "354", "" );
    if ( t.equals(null) )
    {
       t = "";
    }
    myHavingExpressionArea.setText( t );
}

/**
 * This method returns a string array that contains the currently selected list of 
 * items in the selected list of this panel of the "fully qualified" column names.
 *
 * @return   A string array the will contain the currently selected list of 
 *           fully qualified column names
 */
public String [] getSelectedList()
{
   // The result is null when the selector has no list. Otherwise each entry is "table.column".
   String [] parsedSelectedList = null;
   
   Vector selectedList = myColumnSelector.getSelectedList();
   
   if( selectedList != null )
   {
      int selectedListSize = selectedList.size();
      
      parsedSelectedList = new String [selectedListSize];
      
      for( int count = 0; count < selectedListSize; count++ )
      {
        ColumnSelectorItem csi = (ColumnSelectorItem) selectedList.elementAt(count);
        
        parsedSelectedList[count] = 
                              csi.getTableName() + "." +
                              csi.getName();
      }
   }
   
   return parsedSelectedList;
}

/**
 * This method returns the component's SQL text.
 */
public String getSQL()
{
    String sqlBuffer      = "";
    String groupByExpr    = "";
    String havingExpr     = "";

    // Refresh choices...
    refresh();
    
    // Create a group by expression string
    Vector selectedList = myColumnSelector.getSelectedList();

    int numColumns      = selectedList.size();

    for ( int row = 0; row < numColumns; row++ ) 
    {
    	ColumnSelectorItem export =    (ColumnSelectorItem)selectedList.elementAt(row);

        // Columns A and B produce "   A,\n   B".
        groupByExpr += "   " + export.getColumnExpression();

        if ( row < (numColumns - 1) )
        {
            groupByExpr += ",\n";
        }
    }

    havingExpr = myHavingExpressionArea.getText();

    // Build the group by part of the statement
    if ( !groupByExpr.equals("") )
    {
        sqlBuffer += "\nGROUP BY\n" + groupByExpr;
    }

    // Build the having part of the statement
    if ( !havingExpr.equals("") && !havingExpr.equals("\n") )
    {
        sqlBuffer += "\nHAVING\n" + "   " + havingExpr;
    }

    return sqlBuffer;
}

/**
 * @return whether the user turned grouping on
 */
public boolean getUserTurnedGroupingOn()
{
   return myUserTurnedGroupingOnFlag;
}

/**
 * Gets available columns from resource, formats into Vector, and 
 * gives column selector.
 */
public void populateColumnSelector()
{
   Vector availableFieldsVector = getResource().getQuery().getAvailableFieldsAsTableObjectColumnObjectArray();

   // Bullet-proofing against a missing list
   if ( availableFieldsVector == null )
   {
      availableFieldsVector = new Vector();
   }
   
   Vector availableFields2Vector = new Vector();

	int availableFieldsVectorSize = availableFieldsVector.size();
	
	for ( int i = 0; i < availableFieldsVectorSize; i++)
	{
		// Each element is an Object[] holding the TableObject at 0 and the ColumnObject at 1.
		Object[] element = (Object[])(availableFieldsVector.elementAt(i));
        TableObject tableObject = (TableObject)element[0];
		ColumnObject columnObject     = (ColumnObject)element[1];
		ColumnSelectorItem csi = new ColumnSelectorItem(tableObject.getName(),columnObject.getName());
		availableFields2Vector.addElement(csi);
	}
   
   Vector selectedFieldsVector = getResource().getQuery().getSelectedNonSummaryColumns();
  
   // Bullet-proofing against a missing list
   if ( selectedFieldsVector == null )
   {
      selectedFieldsVector = new Vector();
   }
   
   Vector selectedFields2Vector = new Vector();

   int selectedFieldsVectorSize = selectedFieldsVector.size();
   
   for ( int j = 0; j < selectedFieldsVectorSize; j++)
   {
      Object[] element = (Object[])(selectedFieldsVector.elementAt(j));
      ColumnObject columnObject = (ColumnObject)element[1];
      TableObject tableObject = (TableObject)element[0];
      ColumnSelectorItem csi;
      // Calculated columns have no table, so they are keyed by name alone.
      if (columnObject.isCalculatedColumn())
      {
        csi = new ColumnSelectorItem(columnObject.getName());
      }
      else
      {  
        csi = new ColumnSelectorItem(tableObject.getName(),columnObject.getName());
      }
      selectedFields2Vector.addElement(csi);
   }

	// The non-summary result columns are only passed on when grouping is on and
	// required, or when group columns are already selected
   if ( !( myUseGroupsCheckBox.isSelected() && getResource().getQuery().getIsGroupingRequired() ) && myColumnSelector.getSelectedList().size() <= 0 )
	{
	  myColumnSelector.setNonSummaryResultColumnsList(new Vector());
	}
    else
    {
	  myColumnSelector.setNonSummaryResultColumnsList(selectedFields2Vector);    	
    }

   // The available list is set after the non-summary list, on every path.
   myColumnSelector.setAllAvailableColumnsList( availableFields2Vector );
}

/**
 * Pops up the advanced expression builder
 */
protected void processAdvancedButton()
{
    // render expression builder
    myExpressionBuilder = new ExpressionBuilderDialog( getResource().getFrame(), getResource().getQuery().getDatabase(), false );
    // A new dialog is built on every press, so no state carries over from an earlier use.
    myExpressionBuilder.setSupportDWCConstants(getResource().getQuery().getSupportDWCConstants());
    myExpressionBuilder.setSupportFormatDateFunction(getResource().getQuery().getFormatDateFunctionSchema());
    myExpressionBuilder.setValue( myHavingExpressionArea.getText() );

    // populate the list of fields that exist for this table
    myExpressionBuilder.populateColumnSelector( myColumnSelector.getAllAvailableColumnsList() );
    myExpressionBuilder.setVisible( true );
    
    // The value is read right after setVisible(true) returns. A null result leaves the having text
    // untouched.
    String expression = (String)myExpressionBuilder.getValue();
    if (expression != null)
    {
        // The text area is rewritten only when the value actually changed.
        if ( !myHavingExpressionArea.getText().equals(expression) )
        {
            myHavingExpressionArea.setText( expression );
        }
    }

    // Release the pointer to the dialog
    myExpressionBuilder = null;
}
/**
 * Updates the column selector according to the group by check box.
 */
protected void processUseGroupsCheckBox()
{
	// update actual columns
    if ( myUseGroupsCheckBox.isSelected() )
    {
        // updates column selector and need the grouping
        populateColumnSelector();
    }
    else
    {                 
        if (myColumnSelector != null)
        {
            // The column selector needs to know that there are NO non-summary columns
        	myColumnSelector.setNonSloshableSelectedList(null);

            Vector selectedFields = getResource().getQuery().getSelectedFieldsAsTableObjectColumnObjectArray();

            // The selector lists are emptied only when the query has neither available nor
            // selected fields. Otherwise unchecking keeps the chosen group columns. The query's
            // group-by flag then follows the selector's count, not the check box.
            if ( getResource().getQuery().getAvailableFieldsAsTableObjectColumnObjectArray() == null &&
                 selectedFields == null )
            {
                myColumnSelector.setAvailableList( new Vector() );
                myColumnSelector.setSelectedList( new Vector() );
            }
        }
    }

   // the query knows whether there is grouping
   getResource().getQuery().setGroupBy(myColumnSelector.getSelectedList().size() > 0);

   // appropriately gray out buttons
   myColumnSelector.updateButtonsState();
}

/**
 * Puts current user settings into properties.
 */
public synchronized void putProperties()
{
    // This is the same key 351 that getProperties reads, with "1" for checked and "0" for
    // unchecked.
    if (myUseGroupsCheckBox.isSelected())
    { 
       getResource().getProperties().put( "351", "1" );
    }
    else
    {
       getResource().getProperties().put( "351", "0" );
    }

    // Group by columns
    Vector selectedList = myColumnSelector.getSelectedList();
    
    if( selectedList != null )
    {
       int    numExports   = selectedList.size();

       getResource().getProperties().put( "352", "" + numExports );

       for ( int i = 0; i < numExports; i++ )
       {
          ColumnSelectorItem csi = (ColumnSelectorItem)selectedList.elementAt( i );
		  // 355_i is written only for calculated columns. getProperties treats a missing entry as
		  // "0".
		  if (csi.isCalculatedColumn())
		  {
		      getResource().getProperties().put( "355_{0}",
				                                 "1", new String [] {i+""} );
			  
		  }
                                                                                                               
          // The stored expression is read back as 353_i and parsed into qualifier, column and
          // alias.
          getResource().getProperties().put( "353_{0}", csi.getColumnExpression(), 
                                             new String [] {i+""} );
       }
    }

    String havingExpr  =  myHavingExpressionArea.getText();
    // An empty text writes nothing, so any 354 value stored earlier stays in the properties.
    if (havingExpr.equals("") || havingExpr.equals("\n") )
    {
        // Don't put it into properties since we will use initial
        // values instead.
    }
    else
    {
        getResource().getProperties().put( "354", havingExpr );
    }

}

/**
 * Updates the column selector and refreshes the panel.
 */
public void refresh()
{
    // The selector is brought up to date before the superclass refresh runs.
    processUseGroupsCheckBox();
    super.refresh();
}

/**
 * @param b whether editing of selected expressions is enabled
 */
public void setExpressionEdit(boolean b)
{
	myEnableSelectedExpressionEdit = b;
}

/**
 * This method is called to set a flag if the user has 
 * explicitly turned on the group by option.
 */
public void setUserTurnedGroupingOn
    (boolean flag)
{
    myUserTurnedGroupingOnFlag = flag;
    return;
}

}
