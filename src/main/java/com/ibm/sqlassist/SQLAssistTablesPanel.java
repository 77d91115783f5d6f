/*
 * Builds the notebook tab where the user picks the tables for the query being edited, and produces
 * the table part of the SQL text (after FROM, INSERT INTO, UPDATE or DELETE FROM). build() creates
 * the filter buttons and icons, then shows one of three selector components, chosen by query type
 * and the read-only flag. It then fills the available list from the query's DatabaseObject and
 * restores the saved selection through getProperties(). The selectors report user actions through
 * propertyChange(), which keeps mySelectedTablesList in step. That shared list is what
 * getSelectedDatabaseTables(), the SQL builders and putProperties() read. A table chosen twice
 * gets a cloned TableObject with a unique correlation ID, and the join and condition panels are
 * refreshed later on the event queue.
 */
package com.ibm.sqlassist;

import com.ibm.db2.tools.common.CommonImageRepository;
import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.JoinObject;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.TableObject;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.support.DBIdentifierParser;
import com.ibm.sqlassist.support.TableSelectorItem;
import com.ibm.sqlassist.view.DefaultNSelector;
import com.ibm.sqlassist.view.TableAliasListEditor;
import com.ibm.sqlassist.view.TableNSelector;
import com.ibm.sqlassist.view.TableSelector;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * Notebook tab panel that listens both to its own filter and refresh buttons and to property
 * changes fired by the table selector components it hosts.
 */
public class SQLAssistTablesPanel extends NotebookTabPanelComponent implements ActionListener, PropertyChangeListener
{
	//display and enable flags
	private boolean displayTableRemarks = true;
	/**
	 * Within this class these display and enable flags are only read and written by their own
	 * getters and setters.
	 */
	private boolean displaySchemaTextField = false;
	private boolean displaySchemaAddButton = true;
	private boolean supportTableNamePattern = true;
	private boolean supportRefreshTableList = false;
	private boolean displayStatementType = true;
	private boolean displaySelect = true;
	private boolean displaySelectUnique = true;
	private boolean displayInsert = true;
	private boolean displayUpdate = true;
	private boolean displayDelete = true;
	private boolean enableSelect = true;
	private boolean enableSelectUnique = true;
	private boolean enableUpdate = true;
	private boolean enableInsert = true;
	private boolean enableDelete = true;

    /**
     * Localized tab title, handed to the superclass constructor as the name of this tab.
     */
    public static final String TITLE = SQLAssistStrings.getText(SQLAssistStrings.NotebookTablesTab);
    private ButtonGroup typeGroup;
    private JRadioButton selectRadioButton;
    private JRadioButton insertRadioButton;
    private JRadioButton updateRadioButton;
    private JRadioButton deleteRadioButton;
    private JRadioButton selectUniqueRadioButton;

    /**
     * These three buttons are created in build(), but each is added and wired only when the
     * notebook reports support for that feature.
     */
    private JButton schemaFilterButton;
    private JButton tableFilterButton;
    private JButton refreshButton;

    private int totalColumns = 0;

    private JRadioButton lastSelectedRadioButton;
    /**
     * Set to the last item of the restored or repopulated selection by getProperties() and
     * populateTables().
     */
    private TableSelectorItem myLastSelectedTable; //what was last selected
	private JLabel selectTablesLabel;
    private boolean firstTableClick = true;

    //attributes for access to new table selection
    //components
    private JPanel myInstructionArea; //holds instruction message
    /**
     * Its contents are replaced by buildInstructionAndTableListAreas() whenever the query switches
     * between select and non-select types.
     */
    private JPanel myTableSelectorArea; //holds table selector component

    //read only table flag
    private boolean myReadOnlyFlag = false;
    
    //alias list editor and instructions for select read only queries
    private MultiLineLabel mySelectReadOnlyInstructions;
    /**
     * Created lazily, only when a select query is built in read-only mode; it edits aliases
     * instead of choosing tables.
     */
    private TableAliasListEditor mySelectReadOnlyTableSelector;
    
    //table selector for select queries
    private MultiLineLabel mySelectInstructions;
    /**
     * Created lazily the first time a select query is shown; after that it is reused on every
     * switch back to select mode.
     */
    private TableNSelector mySelectTableSelector;
    
    //table selector for non-select queries
    private MultiLineLabel myNonSelectInstructions;
    /**
     * Created lazily for insert, update and delete queries, where only a single table can be the
     * target.
     */
    private TableSelector myNonSelectTableSelector;
    
    /**
     * Types 0 and 1 are the select variants and everything else counts as non-select. The value is
     * cached here so that reset() can tell when the query has changed group.
     */
    private int myCurrentQueryType; //what type of query is being built now
    /**
     * Holds TableSelectorItem objects in selection order and may hold the same table more than
     * once under different aliases. It stays null until build() runs.
     */
    private Vector mySelectedTablesList; //list of selected tables

	private static final String copyright = "Licensed Materials -- Property of Sample Vendor\n" +
		"(c) Copyright Sample Vendor Ltd, 1999.\n" +
		"All Rights Reserved.\n" +
		"US Government Users Restricted Rights -\n" +
		"Use, duplication or disclosure restricted by\n" +
		"GSA ADP Schedule Contract with Sample Vendor Ltd.";
	
	/**
	 * Writes the logon panel's title into the first five entries of the inherited insert-after
	 * array, so that array must have at least five slots.
	 */
	public SQLAssistTablesPanel(SQLAssistPanel resource)
	{
		super(resource, TITLE);

		for(int i=0; i<5; i++)
			getInsertAfterTab()[i] = SQLAssistLogonPanel.TITLE;
	}

    /**
     * Routes button clicks by comparing the event source with each button. Refresh reloads the
     * selector lists from the tables already held by the database object.
     */
    public void actionPerformed(ActionEvent evt)
	{
        if (evt.getSource().equals(schemaFilterButton))
        {
            processSchemaButton();
        }
        else if (evt.getSource().equals(tableFilterButton))
        {
            processTableNamePatternButton();
        }
        else if (evt.getSource().equals(refreshButton))
        {
			populateTables();
        }

    }

    /**
     * Appends without any duplicate check, because the same table may be selected more than once
     * under different aliases.
     */
    final void addSelectedItem(TableSelectorItem item)
	{
    	mySelectedTablesList.addElement(item);
	}

    /**
     * The order of steps matters here. The two areas must exist before the selectors are placed,
     * and mySelectedTablesList must exist before populateTables() walks it. getProperties() runs
     * last because it checks restored items against the available lists that populateTables() has
     * just set.
     */
    public void build()
	{
        schemaFilterButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.TablesFilterSchemasButton));
        tableFilterButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.TablesFilterTablesButton));
        refreshButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.TablesRefreshButton));
		
        // The icons are static on TableSelectorItem, so they are loaded only once. An applet
        // resolves the images against its code base, while a desktop run loads them from the image
        // repository. A malformed URL is ignored and leaves the icons unset.
        if(TableSelectorItem.getTableIcon() == null)
        {
        	if(getResource().getApplet() != null)
        	{
        		try
        		{
        			URL schemaURL = new URL(getResource().getApplet().getCodeBase(), "images/schema.gif");
        			TableSelectorItem.setSchemaIcon(new ImageIcon(schemaURL));
        			
        			URL tableURL = new URL(getResource().getApplet().getCodeBase(), "images/table.gif");
        			TableSelectorItem.setTableIcon(new ImageIcon(tableURL));
        		}
        		catch(MalformedURLException e) {}
        	}
        	else
        	{
        		TableSelectorItem.setSchemaIcon(CommonImageRepository.loadImage("images/schema.gif"));
        		TableSelectorItem.setTableIcon(CommonImageRepository.loadImage("images/table.gif"));
        	}
        }
        
        //build viewing area; areas are filled in buildInstructionAndTableListAreas()
        myInstructionArea = new JPanel();
        myInstructionArea.setLayout(new BorderLayout(5, 5));
        
        myTableSelectorArea = new JPanel();
        myTableSelectorArea.setLayout(new BorderLayout(5, 5));
        
        // Query types 0 and 1 are the select forms; types 2, 3 and 4 get the single-table
        // selector.
        boolean nonSelectQueryFlag = true;
        myCurrentQueryType = getResource().getQuery().getType();
        if(myCurrentQueryType == 0 || myCurrentQueryType == 1) //select query types
        {
        	nonSelectQueryFlag = false;
        }
        
        buildInstructionAndTableListAreas(false, nonSelectQueryFlag, getTablesReadOnly());
        
        //populate list of selected tables
        mySelectedTablesList = new Vector();
        
        //populate table list
        populateTables();
        
        Vector ssList = new Vector();//filter and refresh buttons

        // The schema button is hidden when the database has no schemas. If asking for the schemas
        // throws, the exception is swallowed and the button stays visible.
        if (getResource().getNotebook().getLogon().getSupportSchema())
        {
        	ssList.addElement(schemaFilterButton);
        	schemaFilterButton.addActionListener(this);
        	try
        	{
        		if(getResource().getQuery().getDatabase().getSchemas().size() == 0)
        			schemaFilterButton.setVisible(false);
        	}
        	catch(Exception e) {}
        }

        if (getResource().getNotebook().getTables().getSupportTableNamePattern())
        {
        	ssList.addElement(tableFilterButton);
        	tableFilterButton.addActionListener(this);
        }

        if (getResource().getNotebook().getTables().getSupportRefreshTableList())
        {
        	ssList.addElement(refreshButton);
        	refreshButton.addActionListener(this);
        }
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BorderLayout());
        // The button row is shown only when at least one button is supported and the panel is not
        // read-only. The empty label in CENTER takes up the spare width, which keeps the buttons
        // at the left edge.
        if(ssList.size() > 0 && !getTablesReadOnly())
        {
        	JPanel ssPanel = new JPanel();
        	ssPanel.setLayout(new GridLayout(1, ssList.size(), 10, 10));
        	for(int i = 0; i < ssList.size(); i++)
        		ssPanel.add((JButton)ssList.elementAt(i));
            buttonPanel.add(new JLabel(), BorderLayout.CENTER);
            buttonPanel.add(ssPanel, BorderLayout.WEST);
        }
        
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout(5, 5));
        mainPanel.add(myInstructionArea, BorderLayout.NORTH);
        mainPanel.add(myTableSelectorArea, BorderLayout.CENTER);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
        
        setLayout(new BorderLayout(10, 10));
        // The empty labels act as spacers on the north, east and west borders.
        add(new JLabel(), BorderLayout.NORTH);
        add(buildStatusbarPanel(), BorderLayout.SOUTH);
        add(new JLabel(), BorderLayout.EAST);
        add(new JLabel(), BorderLayout.WEST);
        add(mainPanel, BorderLayout.CENTER);

        getProperties();
        setIsBuilt(true);
    }

    /**
     * Shows one of three layouts: the non-select selector, the read-only alias editor, or the
     * multi-table select selector. A read-only non-select query adds nothing at all. With
     * clearArea set, the components of the opposite editable mode are removed first, which is how
     * reset() swaps modes. Components that already exist are reused rather than rebuilt.
     */
    private void buildInstructionAndTableListAreas(boolean clearArea, boolean nonSelectFlag, boolean readOnlyFlag)
    {
    	if(nonSelectFlag)
    	{
    		if(!readOnlyFlag)
    		{
    			if(clearArea)
    			{
    				myInstructionArea.remove(mySelectInstructions);
    				myTableSelectorArea.remove(mySelectTableSelector);
    			}
    			
    			if(myNonSelectTableSelector == null)
    			{
    				myNonSelectInstructions = new MultiLineLabel(SQLAssistStrings.getText(SQLAssistStrings.TablesPanelInstructionsNonSelect));
    				myNonSelectInstructions.setForcedWidth(600);
    				myNonSelectTableSelector = new TableSelector();
    				myNonSelectTableSelector.addPropertyChangeListener(this);
    			}
    			myInstructionArea.add(myNonSelectInstructions, BorderLayout.NORTH);
    			myTableSelectorArea.add(myNonSelectTableSelector, BorderLayout.CENTER);
    		}
    	}
    	else
    	{
    		if(readOnlyFlag)
    		{
    			if(mySelectReadOnlyTableSelector == null)
				{
    				mySelectReadOnlyInstructions = new MultiLineLabel(SQLAssistStrings.getText(SQLAssistStrings.TablesPanelInstructionsReadOnly));
    				mySelectReadOnlyInstructions.setForcedWidth(600);
    				mySelectReadOnlyTableSelector = new TableAliasListEditor(getResource().getQuery().getDatabase());
					mySelectReadOnlyTableSelector.addPropertyChangeListener(this);
				}
				myInstructionArea.add(mySelectReadOnlyInstructions, BorderLayout.NORTH);
				myTableSelectorArea.add(mySelectReadOnlyTableSelector, BorderLayout.CENTER);
    		}
			else
			{
				if(clearArea)
				{
	    			myInstructionArea.remove(myNonSelectInstructions);
	    			myTableSelectorArea.remove(myNonSelectTableSelector);
				}
				
				if(mySelectTableSelector == null)
				{
					mySelectInstructions = new MultiLineLabel(SQLAssistStrings.getText(SQLAssistStrings.TablesPanelInstructions));
					mySelectInstructions.setForcedWidth(600);
					mySelectTableSelector = new TableNSelector(getResource().getQuery().getDatabase());
					mySelectTableSelector.addPropertyChangeListener(this);
				}
    			myInstructionArea.add(mySelectInstructions, BorderLayout.NORTH);
    			myTableSelectorArea.add(mySelectTableSelector, BorderLayout.CENTER);
			}
    	}
    }
    
    /**
     * Writes the FROM list for select queries that have outer joins. It starts from each selected
     * table that is the left side of a remaining outer join (or in no join at all) and walks a
     * chain of JOIN ... ON clauses. Every join it writes is removed from a working copy, so no
     * join is written twice. For example, with joins A left-outer B and B right-outer C, the
     * result is "   A LEFT OUTER JOIN B\n      ON ( A.x = B.y ) \n   RIGHT OUTER JOIN C\n      ON
     * ( B.p = C.q ) ", and B and C are then skipped as already used.
     */
    private String buildTableJoinedSQLText()
	{
        StringBuffer buffer = new StringBuffer(400);
		DatabaseObject db = getResource().getQuery().getDatabase();
		
		// Each entry is an alias, or a full name when there is no alias. The database resolves it
		// to the TableObject, possibly a clone, that carries that correlation ID.
		String[] tables = getSelectedDatabaseTables();
		int tablesLength = tables.length;
		
		TableObject[] queryTables = new TableObject[tablesLength];
		boolean[] used = new boolean[tablesLength];
		
		// Works on a shallow copy of the join panel's list, so the removals below never change the
		// joins the user defined.
		Vector joins = (Vector)getResource().getNotebook().getJoin().getJoins().clone();
		int joinsSize = joins.size();
		
		for(int i = 0; i < tablesLength; i++)
  			queryTables[i] = db.getTable(tables[i]);

		JoinObject join = null;
		TableObject table = null;
		TableObject table1 = null;
		TableObject table2 = null;
		
		int robin = 0;
		
		//drop the inner joins (type 0)
		for(int i = joinsSize - 1; i >= 0; i--)
		{
			// Walks backwards so that removing an element does not shift entries still to be
			// checked.
			if(((JoinObject)joins.elementAt(i)).getJoinType() == 0)
				joins.removeElementAt(i); 	
		}
		
		Vector joinedTables = new Vector();
		
		boolean reversedJoin = false;
		
		for(int i = 0; i < tablesLength; i++)
		{
			table = queryTables[i];
			
			join = null;
			
			int foundLeft = 0;
			int foundRight = 0;
			
	    	// Records whether the table still appears on the left side, the right side, or both
	    	// sides of any remaining outer join.
	    	for(int j = 0; j < joins.size(); j++)
	    	{
	    		JoinObject j1 = (JoinObject)joins.elementAt(j);
	    		
      		    if(j1.getJoinTable1().getTable() == table)
  			  		foundLeft = 1;
		    	if(j1.getJoinTable2().getTable() == table)
	  			    foundRight = 1;
			}
	    	
	    	//skip tables that appear only as the second table of a join
	    	boolean onlyRightSide = false;
	    	// A table found only on the right side is written later, as the joined table inside
	    	// its left partner's chain.
	    	if(foundLeft == 0 && foundRight == 1)
	    		onlyRightSide = true;
		 
	    	if(onlyRightSide || used[i])
	    		continue;
		    
	    	// Tracks the tables already written in the current chain; the AND search and the
	    	// next-join search both use it.
	    	joinedTables.removeAllElements();
           
	    	int j = 0;
	    	
	    	// Takes the first remaining join with this table on its left and removes it from the
	    	// working copy. If none is found, the table is written on its own.
	    	while(join == null && j < joins.size())
			{
				JoinObject j1 = (JoinObject)joins.elementAt(j);
		
			  	if(j1.getJoinTable1().getTable() == table)
			  	{
					join = j1;
					joins.removeElement(join);
			  	}
				else
			  		j++;
		 	}

            // A comma separates independent chains and tables that are not joined.
            if(buffer.length() != 0)
	 			buffer.append(",\n");

            buffer.append("   " + table.getName(false));
            
            if (table.getHasCorrelationID())
            {
            	buffer.append(" ").append(table.getCorrelationID());
            }
            
            // Marking the start table as used stops the outer loop from starting a second chain
            // with it.
            used[i] = true;
            joinedTables.addElement(table);
            
            String joinClause = null;
            
            // Each pass writes one JOIN keyword, the joined table and its ON clause, then picks
            // the next join of the chain.
            while(join != null)
			{ 
	            if(join.getJoinType() == 1) //left outer
	            {
	            	// The join was found through its second table, so that table has already been
	            	// written first. Swapping LEFT and RIGHT keeps the same outer side.
	            	if(reversedJoin)
	            		joinClause = " RIGHT OUTER JOIN";
	            	else
	            		joinClause = " LEFT OUTER JOIN";
	            	
	            }
	            else if(join.getJoinType() == 2) //right outer
	            {
	            	if(reversedJoin)
	            		joinClause = " LEFT OUTER JOIN";
	            	else
	            		joinClause = " RIGHT OUTER JOIN";
	            }
	            else if(join.getJoinType() == 3) //full outer
	            {
	              	joinClause = " FULL OUTER JOIN";
	            }
	            
	            buffer.append(joinClause);
	            
	            TableObject joinedTable;
	            // In a reversed join the other table is the join's first table, because the
	            // chain's current table is its second.
	            if(reversedJoin)
	            	joinedTable = join.getJoinTable1().getTable();
	            else
	            	joinedTable = join.getJoinTable2().getTable();
	            
	            buffer.append(" ").append(joinedTable.getName(false));
	            			
	            if (joinedTable.getHasCorrelationID())
				{
					buffer.append(" ").append(joinedTable.getCorrelationID());
				}
					
				boolean foundUsedTable = false;
				
		    	// Marks the joined table as used so the outer loop will not write it again as a
		    	// chain start.
		    	for(int k = 0; k < tablesLength && !foundUsedTable; k++)
				{
					if(queryTables[k] == joinedTable)
					{
				    	   used[k] = true;
					 	   foundUsedTable = true;
					}
				}
			 
				joinedTables.addElement(joinedTable);
				buffer.append("\n      ON ( ");  /* begin on */
			 
			 	// Builds the ON condition. It first looks for further joins between the same pair,
			 	// then for joins between the new table and any table already in this chain, and
			 	// joins each one with AND.
			 	while(join != null)
				{
					buffer.append(getResource().getQuery().getName(join.getJoinTable1().getTable())).append(".").append(
					getResource().getQuery().getName(join.getJoinCol1())).append(" " ).append(join.getJoinOperator()).append(
					" ").append(getResource().getQuery().getName(join.getJoinTable2().getTable())).append(".").append(
					getResource().getQuery().getName(join.getJoinCol2()));
	            
	            	join = null;
	            
	            	for(int k = 0; join == null && k < joins.size(); k++)
					{
								
					   JoinObject j2 = (JoinObject)joins.elementAt(k);

					   // The pair check accepts either orientation, so a second join listed as B-A
					   // still lands in the A-B ON clause.
					   if((j2.getJoinTable1().getTable() == table && j2.getJoinTable2().getTable() == joinedTable) ||
					      (j2.getJoinTable1().getTable() == joinedTable && j2.getJoinTable2().getTable() == table))
					   {
					   	  join = j2;
					   	  joins.removeElement(join);
					   }
					}

					/* Add ANDs for further joins with the tables already joined */
					for(int k = 0; join == null && k < joinedTables.size(); k++)
					{
						TableObject usedJoinTable = (TableObject)joinedTables.elementAt(k);
						
						for(int l = 0; join == null && l < joins.size(); l++)
						{
							JoinObject j2 = (JoinObject)joins.elementAt(l);
							
							if((j2.getJoinTable1().getTable() == joinedTable && j2.getJoinTable2().getTable() == usedJoinTable) ||
	              			  (j2.getJoinTable1().getTable() == usedJoinTable && j2.getJoinTable2().getTable() == joinedTable))
					   		{
		       						join = j2;
		       						joins.removeElement(join);
		    				}
		   				}
					}
	    			if(join != null) 
						buffer.append("\n      AND ");
				}
	    		
				buffer.append(" ) "); /* end on */
			 
				// Picks the next join of the chain. It tries a join with the current table on its
				// left, then one with it on its right (reversed), and then the same two checks for
				// every table already in this chain.
				join = null;
				reversedJoin = false;
			 	int k = 0;
    			
			 	while(join == null && k < joins.size())
			 	{
				 	JoinObject j1 = (JoinObject)joins.elementAt(k);
	    			
				 	if(j1.getJoinTable1().getTable() == table)
				 	{
						join = j1;
						reversedJoin = false;
		  			    joins.removeElement(join);
		   			}
		   			else
			     		k++;
			 	}
    			
  			 	k = 0;
    			
		  		while(join == null && k < joins.size())
		  		{
				  	JoinObject j1 = (JoinObject)joins.elementAt(k);
				  	
		  			if(j1.getJoinTable2().getTable() == table)
				  	{   
				  		join = j1;
						reversedJoin = true;
					    joins.removeElement(join);
				  	}
		    		else
	    			  	k++;
		  		}
	    		
		  		int l = 0;
		  		
		  		while(join == null && l < joinedTables.size())
		  		{	
		  			// Reassigns the chain's current table, so the pair check in the ON loop on
		  			// later passes uses the table whose join was just found.
		  			table = (TableObject)joinedTables.elementAt(l);
	    			
	  			  	k = 0;
	    			
  				  	while(join == null && k < joins.size())
				  	{
			 			JoinObject j1 = (JoinObject)joins.elementAt(k);
			 			
			  			if(j1.getJoinTable1().getTable() == table)
				 		{
					 		join = j1;
							reversedJoin = false;
				   			joins.removeElement(join);
    			  		}
				  		else
				  	 		k++;
				  	}
	    			 
				  	k = 0;
    				 
				  	while(join == null && k < joins.size())
				  	{
						JoinObject j1 = (JoinObject)joins.elementAt(k);
						
				   		if(j1.getJoinTable2().getTable() == table)
						{   
					   		join = j1;
							reversedJoin = true;
					   		joins.removeElement(join);
				   		}
				   		else
					   		k++;
				  	}
					l++;
	  			 }
  	
			  	// A new line and indent go before the next JOIN keyword of the same chain.
			  	if(join != null) 
					buffer.append("\n   ");
			  
			}
		}
	    // The text ends with " ) " or a table name, so the newline trim in buildTableSQLText()
	    // does not change it.
	    return buffer.toString();
	}
	
	/**
	 * Lists each selected table as "name alias", or just the name when it has no correlation ID,
	 * separated by ",\n" and indented by three spaces. For example, tables T1 with alias a and T2
	 * give "   T1 a,\n   T2". Names the database cannot resolve are skipped.
	 */
	private String buildTableNonJoinedSQLText()
	{
		String[] tables = getSelectedDatabaseTables();
		String str = "";
		String tableDecl;
		DatabaseObject db = getResource().getQuery().getDatabase();

		for(int i = 0; i < tables.length; i++)
		{
			TableObject table = db.getTable(tables[i]);
			if(table != null)
				tableDecl = table.getHasCorrelationID() ?
					table.getName(false) + " " + table.getCorrelationID() :
					table.getName(false);
			else
				tableDecl = null;

			if (tableDecl != null)
			{
				if (!str.equals(""))
				{
					str += ",\n";
				}
				str += "   " + tableDecl;
			}
		}

		return str;
	}

	/**
	 * Returns "" when there is no database, no selected table, or (for select queries) no join
	 * panel. Insert, update and delete targets, and databases whose dialect check isOracle()
	 * reports true, always use the plain comma list. Select queries use the join syntax only when
	 * at least one join is outer.
	 */
	public String buildTableSQLText()
	{
		DatabaseObject db = getResource().getQuery().getDatabase();
		if (db == null)
			return "";
		
        String[] tables = getSelectedDatabaseTables();//table alias

		if (tables == null)
			return "";
			
		if (tables.length == 0)
			return "";
			
		String str = "";
		
		//insert (2), update (3) and delete (4) statements are never joined
		if (   getResource().getQuery().getType() == 2
        	|| getResource().getQuery().getType() == 3
        	|| getResource().getQuery().getType() == 4
        	|| db.isOracle())
        {
        	str = buildTableNonJoinedSQLText();
        }
        else
       	{
        	if(getResource().getNotebook().getJoin() == null)
        		return "";
        	
			Vector joins = getResource().getNotebook().getJoin().getJoins();

			int joinSize = joins.size();
			 
			JoinObject join = null;
			 
			int lsCount = 0;
			
			// Counts the outer joins. Inner-only queries take the comma list, because the joined
			// builder drops inner joins in any case.
			for(int i = 0; i < joinSize; i++)
			{
				join = (JoinObject)joins.elementAt(i);

				if(join.isOuterJoin())
				    lsCount++;
			}
			 
			if(lsCount == 0)
				str = buildTableNonJoinedSQLText();
			else
				str = buildTableJoinedSQLText();
        		
       	}

  		// Removes a single trailing newline, if there is one.
  		if(str.endsWith("\n"))
			str = str.substring(0, str.length() - 1);

        return str; 
	}
	
    private void checkMultiSelect()
    {
    	int i = 0;

    	getResource().getQuery().getType();
    }

	/**
	 * Empties each selector that exists. The shared list is replaced only when it already exists,
	 * so it stays null before build(). Repopulating the non-select selector clears its single
	 * selection, because the list is now empty.
	 */
	public void clearSelectedTables()
    {
    	if(mySelectTableSelector != null)
    		mySelectTableSelector.setSelectedList(new Vector());
    	
    	if(mySelectReadOnlyTableSelector != null)
    		mySelectReadOnlyTableSelector.setTableList(new Vector());

    	if(mySelectedTablesList != null)
    		mySelectedTablesList = new Vector();
    	
    	if(myNonSelectTableSelector != null)
    		populateTables();
    }

	/**
	 * Used when the same table is selected a second time. It clones the TableObject, gives it a
	 * unique alias (unless the item already has one), stores that alias on both the clone and the
	 * item, and registers the clone with the database. The returned count is taken before any
	 * column retrieval, so a clone whose columns had to be fetched reports 0.
	 */
	final int cloneTable(TableSelectorItem item)
	{
		int columns = 0;

		DatabaseObject db = getResource().getQuery().getDatabase();

		TableObject table = db.getTable(item.getFullName());

		if (table != null)
		{
			TableObject clone = (TableObject)table.clone();
			
			String aliasName = item.getAliasName();
			
			if(aliasName.equals("")) //assign an alias if one not already assigned
			{
				String pName = item.getName();
				// A unique name is computed against the current selection. The alias is set only
				// when that name differs from the plain table name; otherwise it stays empty.
				String uniqueName = TableNSelector.getUniqueAsName(pName, mySelectedTablesList, getResource().getQuery().getDatabase());
				
				if(!pName.equals(uniqueName))
					aliasName = uniqueName;
			}
			
			clone.setCorrelationID(aliasName);
			item.setAliasName(aliasName);

			db.addTable(clone);

			columns = clone.getColumns().size();

			if (columns == 0)
			{
				try
				{
					clone.retrieveColumns();
				}
				catch (Exception e)
				{
				}
			}
		}

		return columns;        
	}

	/**
	 * Loads a table's columns on demand and shows a status message while it does. Retrieval
	 * failures are swallowed, so the count is then 0. Both status updates are queued with
	 * invokeLater and so run in order. An unknown name returns 0.
	 */
	final int doGetColumnInfo(String fullName)
	{
		int columns = 0; 
		DatabaseObject db = getResource().getQuery().getDatabase();
		TableObject table = db.getTable(fullName);
		if(table != null)
		{
			if(table.getColumns().size() == 0)
			{
				String message = Utilities.getText(SQLAssistStrings.TablesRetrievingTableDetailsMessage, new Object[]{table.getName()});
				doSetStatus(message);
				try
				{
				    table.retrieveColumns();
				}
				catch (Exception e)
				{
				}
				doSetStatus("");
			}
			columns = table.getColumns().size();
		}
		return columns;
	}

	/**
	 * Deferred to the event queue. It only reloads the condition panel when that panel has already
	 * been built.
	 */
	private void doRefreshConditionTables()
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				SQLAssistConditionPanel conditionPanel = getResource().getNotebook().getCondition();
				if (conditionPanel != null && conditionPanel.isBuilt())
					conditionPanel.getProperties();
			}
		});
	}
    
	/**
	 * Deferred to the event queue, so the join panel sees the selection once the current change
	 * has finished. It expects the notebook to have a join panel.
	 */
	final void doRefreshJoinTables()
    {
    	SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				getResource().getNotebook().getJoin().refreshJoinTables();
			}
		});
    }
    
	/**
	 * The message is final so the anonymous Runnable can capture it; the update then happens on
	 * the Swing event thread.
	 */
	private void doSetStatus(final String msg)
	{
		SwingUtilities.invokeLater(new Runnable()
    	{
    		public void run()
    		{
    			setStatus(msg);
    		}
		});
	}

	/**
	 * Returns the index of the last item whose alias equals aliasName, or -1 when aliasName is
	 * null or nothing matches. For example, aliases ["a","b","a"] searched for "a" give 2.
	 */
	public int findTable(String aliasName, Vector vector)
	{
		int selection = -1;
		
		if(aliasName != null)
		{
			int size = vector.size();
			
			for(int i = 0; i < size; i++)
				if(aliasName.equals(((TableSelectorItem)vector.elementAt(i)).getAliasName()))
					selection = i;
		}
		
		return selection;
	}
	
	public boolean getDisplayDelete()
	{
		return displayDelete;
	}

	public boolean getDisplayInsert()
	{
		return displayInsert;
	}

	public boolean getDisplaySchemaAddButton()
	{
		return displaySchemaAddButton;
	}

	public boolean getDisplaySchemaTextField()
	{
		return displaySchemaTextField;
	}

	public boolean getDisplaySelect()
	{
		return displaySelect;
	}
	
	public boolean getDisplaySelectUnique()
	{
		return displaySelectUnique;
	}
	
	public boolean getDisplayStatementType()
	{
		return displayStatementType;
	}
	
	public boolean getDisplayTableRemarks()
	{
		return displayTableRemarks;
	}
	
	public boolean getDisplayUpdate()
	{
		return displayUpdate;
	}

	public boolean getEnableDelete()
	{
		return enableDelete;
	}

	public boolean getEnableInsert()
	{
		return enableInsert;
	}

	public boolean getEnableSelect()
	{
		return enableSelect;
	}

	public boolean getEnableSelectUnique()
	{
		return enableSelectUnique;
	}

	public boolean getEnableUpdate()
	{
		return enableUpdate;
	}

    /**
     * Restores the selection saved by putProperties(): key "102" holds the count, and keys "103_i"
     * and "104_i" hold the full name and alias of item i. A count that is not numeric makes
     * Integer.parseInt throw. In editable mode, items missing from the current available list are
     * dropped, and non-select queries keep only the first item. Each kept item is then registered,
     * and the selector is updated without echoing the change back to this listener.
     */
    public synchronized void getProperties()
    {
    	
    	//first get the number stored under "102"
    	int number = Integer.parseInt(getResource().getProperties().getProperty("102", "0"));
    	TableSelectorItem item = null;
    	String pID = null;
    	String alias = null;
    	String schemaName = null;
    	String tableName = null;
    	Vector itemList = new Vector();
    	for(int i = 0; i < number; i++)
    	{
    		pID = getResource().getProperties().getProperty("103_{0}", "", new String[]{i+""});
    		alias = getResource().getProperties().getProperty("104_{0}", "", new String[]{i+""});
    		// Splits the stored identifier into a schema name and a table name.
    		String[] entries = DBIdentifierParser.parseTableId(pID);
    		schemaName = entries[0];
    		tableName = entries[1];    		
    		item = new TableSelectorItem(schemaName, tableName, alias);
    		itemList.addElement(item);
    	}

    	///validate return data with available table lists
    	
    	Vector availableList = null;

    	if(!myReadOnlyFlag)
    	{
    		if(myCurrentQueryType == 0 || myCurrentQueryType == 1)
    		{
    			availableList = mySelectTableSelector.getAvailableList();
    		}
    		else
    		{
    			availableList = myNonSelectTableSelector.getAvailableList();
    		}
    		
    		int available = -1;
    		int itemListSize = itemList.size();
    		
			for(int i = itemListSize - 1; i >= 0; i--)
			{
				item = (TableSelectorItem)itemList.elementAt(i);
    			
				String aliasName = item.getAliasName();
    			
				// The alias is cleared during the lookup because populateTables() creates the
				// available items without one; the alias is restored afterwards.
				item.setAliasName("");
    			
				available = availableList.indexOf(item);
    			
				if(available < 0)
					itemList.removeElementAt(i);
    			
				item.setAliasName(aliasName);
			}
    	}
    	
    	///for non-select statements, use only 1st item in the list
    	if(myCurrentQueryType != 0 && myCurrentQueryType != 1)
    	{
    		for(int i = itemList.size() - 1; i > 0; i--)
    			itemList.removeElementAt(i);
    	}
    	
		int size = itemList.size();
		
		for(int i = 0; i < size; i++)
		{
			item = (TableSelectorItem)itemList.elementAt(i);

			//check for duplicate
			Integer temp = null;
			// The duplicate check runs before addSelectedItem(). The first occurrence of a table
			// therefore keeps the original TableObject, and each later occurrence gets a clone.
			if (isDuplicateSchemaTable(item)) // a dup table was selected
			{
				temp = new Integer(cloneTable(item));
			}
			else
			{
				String fullName = item.getFullName();
				temp = new Integer(doGetColumnInfo(fullName));
				TableObject table = getResource().getQuery().getDatabase().getTable(fullName);
				
				if(table != null)
					table.setCorrelationID(item.getAliasName());
			}

			addSelectedItem(item);
		}
 	
		if(myCurrentQueryType == 0 || myCurrentQueryType == 1)
		{
			if(myReadOnlyFlag)
			{
				mySelectReadOnlyTableSelector.setTableList(mySelectedTablesList);
			}
			else if(mySelectedTablesList.size() > 0)
			{
				// Detaching the listener stops the programmatic selection from coming back through
				// propertyChange() and being processed as new user picks.
				mySelectTableSelector.removePropertyChangeListener(this);
				mySelectTableSelector.setSelectedList(mySelectedTablesList);
				mySelectTableSelector.addPropertyChangeListener(this);
			}
		}
		else
		{
			if(mySelectedTablesList.size() > 0)
			{
				myNonSelectTableSelector.removePropertyChangeListener(this);
				myNonSelectTableSelector.setSelectedItem((TableSelectorItem)mySelectedTablesList.elementAt(0));
				myNonSelectTableSelector.addPropertyChangeListener(this);
			}
		}
		
		// After the loop, item holds the last restored entry.
		if (size > 0)	
			myLastSelectedTable = item;

		doRefreshJoinTables();
		doRefreshConditionTables();
    }

	///returns the alias, or the full name if there is no alias, of each selected table
	public String[] getSelectedDatabaseTables()
    {
    	if(mySelectedTablesList == null)
    		return null;
    		
    	int numSelected = mySelectedTablesList.size();
    	
    	if(numSelected == 0)
    		return null;
    	
    	String[] tables = new String[numSelected];
    	for(int i = 0; i < numSelected; i++)
    	{
    		TableSelectorItem item = (TableSelectorItem)mySelectedTablesList.elementAt(i);
    		String aliasName = item.getAliasName();
    		if(aliasName.equals(""))
    			tables[i] = item.getFullName();
    		else
    			tables[i] = aliasName;
    	}
        return tables;
    }
    
    public int getSelectedTableCount()
    {
    	if(mySelectedTablesList == null)
    		return 0;
    	
    	return mySelectedTablesList.size();
    }

	/**
	 * Builds the statement head and appends the table text. Type 1 is always SELECT DISTINCT; type
	 * 0 uses DISTINCT only when the query asks for it. For example, type 0 with fields "   A.X"
	 * and tables "   A" gives "SELECT\n   A.X\nFROM\n   A". Unknown types get only the table text.
	 */
	public String getSQL()
    {
        String str = "";

        switch(getResource().getQuery().getType())
        {
			case 1:
			case 0:
				if (getResource().getQuery().getSelectDistinct() || getResource().getQuery().getType() == 1)
				{
					str += "SELECT DISTINCT\n" + 
						getResource().getNotebook().getFields().getFieldsSQL() + "\nFROM\n";
				}
				else
				{
					str += "SELECT\n" + getResource().getNotebook().getFields().getFieldsSQL() + "\nFROM\n";
				}
				break;
			case 2:
				str += "INSERT INTO\n";
				break;
			case 3:
				str += "UPDATE\n";
				break;
			case 4:
				str += "DELETE FROM\n";
				break;
	    }

	    return str + buildTableSQLText();
    }
    
    public boolean getSupportRefreshTableList()
	{
		return supportRefreshTableList;
	}

	public boolean getSupportTableNamePattern()
	{
		return supportTableNamePattern;
	}

	/**
	 * Read by build() and reset() when they choose the layout. Changing it later does not rebuild
	 * the panel by itself.
	 */
	public boolean getTablesReadOnly()
	{
		return myReadOnlyFlag;
	}
    
    //checks for a selected table with the same full name
    protected boolean isDuplicateSchemaTable(TableSelectorItem tableItem)
    {
    	boolean duplicate = false;
    	String tableName = tableItem.getFullName();
    	int size = mySelectedTablesList.size();
    	for(int i = 0; i < size; i++)
    	{
    		if(tableName.equals(((TableSelectorItem)mySelectedTablesList.elementAt(i)).getFullName()))
    		{
    			duplicate = true;
    			break;
    		}
    	}
    	return duplicate;
    }
    
    //checks for a selected table with the same full name
    //viewing BEFORE indicated position
    protected boolean isDuplicateSchemaTable(TableSelectorItem tableItem, int index)
    { //used during populateTables
    	boolean duplicate = false;
    	String tableName = tableItem.getFullName();
    	for(int i = index - 1; i >= 0; i--) //view tables BEFORE indicated index
    	{
    		if(tableName.equals(((TableSelectorItem)mySelectedTablesList.elementAt(i)).getFullName()))
    		{
    			duplicate = true;
    			break;
    		}
    	}
    	return duplicate;
    }
    
    /**
     * Compares simple names only, so the same table name in different schemas counts as a
     * duplicate.
     */
    protected boolean isDuplicateTable(TableSelectorItem tableItem)
    {
    	boolean duplicate = false;
    	String tableName = tableItem.getName();
    	int size = mySelectedTablesList.size();
    	for(int i = 0; i < size; i++)
    	{
    		if(tableName.equals(((TableSelectorItem)mySelectedTablesList.elementAt(i)).getName()))
    		{
    			duplicate = true;
    			break;
    		}
    	}
    	return duplicate;
    }
    
    public void lostFocus()
    {
    }

 	/**
 	 * Sets the correlation ID on the table found by the item's full name, and does nothing if that
 	 * table is unknown. A blank alias is replaced by a unique one, unless the unique name equals
 	 * the plain name.
 	 */
 	final void modifyTableCorrelationID(TableSelectorItem newItem)
 	{
		DatabaseObject db = getResource().getQuery().getDatabase();

		TableObject table = db.getTable(newItem.getFullName());
    	
    	if (table == null)
			return;

		String newAlias = newItem.getAliasName();
		
		if(newAlias.length() == 0)
		{
			String newTableName = newItem.getName();
			String aliasName = TableNSelector.getUniqueAsName(newTableName, mySelectedTablesList, getResource().getQuery().getDatabase());
			
			if(!newTableName.equals(aliasName))
			{
				newAlias = aliasName;
				newItem.setAliasName(newAlias);
			}
		}
						
		table.setCorrelationID(newAlias);	
 	}

	/**
	 * Refills the combo box with each selected table's alias or full name and skips empty strings.
	 * It then tries to select the previous item again and falls back to index 0 when nothing ends
	 * up selected. If nothing is selected, the box is left empty.
	 */
	public void populateSelectedDatabaseTables(JComboBox comboBox, boolean inRepository)
	{
		//remember selected item
		String selItem = (String)comboBox.getSelectedItem();
	            
	    if (comboBox.getItemCount() != 0)
	    {
	        comboBox.removeAllItems();       
	    }

		String[] tables = getSelectedDatabaseTables();

		if (tables != null)
		{
			for (int i = 0; i < tables.length; i++)
			{
				if (!tables[i].equals(""))
				{
					comboBox.addItem(tables[i]);
				}
			}
	    		
		    if (comboBox.getItemCount() > 0)
		    {
				//restore the selected item
	    		if(selItem != null)
	    			comboBox.setSelectedItem(selItem);
				if (comboBox.getSelectedIndex() < 0)
		    		comboBox.setSelectedIndex(0);
		    }
		}
	}

    /**
     * Rebuilds the available list from the tables the database already holds; the list is empty
     * when there is no database. Selected items that are no longer available are dropped, and
     * columns are loaded for the rest. The editable selector is then updated, and a non-select
     * query keeps only its first item. Requires build() to have created mySelectedTablesList.
     */
    public void populateTables()
	{		
		Vector dbTables = new Vector();
		DatabaseObject db = getResource().getQuery().getDatabase();
		if(db != null)dbTables = db.getTables();
		int size = dbTables.size();
		
		//create TableSelectorItem objects from the tables
		TableObject table = null;
		Vector itemVector = new Vector();
		for(int i = 0; i < size; i++)
		{
			table = (TableObject)dbTables.elementAt(i);
			TableSelectorItem item = new TableSelectorItem(table.getSchema(), table.getSimpleName(false));
			itemVector.addElement(item);
		}
		
		//check list of selected tables to ensure they're in the new list
		int itemListSize = mySelectedTablesList.size();
		TableSelectorItem item = null;
		int available = -1;
		// Walks backwards so removals do not skip entries. The alias is blanked for the comparison
		// because the new items carry none.
		for(int i = itemListSize - 1; i >= 0; i--)
		{
			item = (TableSelectorItem)mySelectedTablesList.elementAt(i);
			String aliasName = item.getAliasName();
			item.setAliasName("");
			
			available = itemVector.indexOf(item);
			
			if(available < 0)
				mySelectedTablesList.removeElementAt(i);
			else
				item.setAliasName(aliasName);
		}
				
		//for previously selected table items, get table columns
		int i = mySelectedTablesList.size() - 1;
		while(i >=0)
		{
			item = (TableSelectorItem)mySelectedTablesList.elementAt(i);
			
			//check for duplicate
			if(i > 0 && isDuplicateSchemaTable(item, i)) //dup table was selected
			{
				cloneTable(item);
			}
			else
			{
				doGetColumnInfo(item.getFullName());
			}
			--i;
		}
		
		if(mySelectedTablesList.size() > 0)
		{
			//get last table
			myLastSelectedTable = (TableSelectorItem)mySelectedTablesList.elementAt(mySelectedTablesList.size() - 1);
		}
		
    	int selectedPasses = mySelectedTablesList.size();
    	
		// In read-only mode neither selector is updated here; the alias editor is filled by
		// getProperties().
		if(!myReadOnlyFlag)
		{
			if(myCurrentQueryType == 0 || myCurrentQueryType == 1)
			{
				mySelectTableSelector.setAvailableList(itemVector);
				
				//populate previously selected tables
				mySelectTableSelector.removePropertyChangeListener(this);
				mySelectTableSelector.setSelectedList(mySelectedTablesList);
				mySelectTableSelector.addPropertyChangeListener(this);
			}
			else
			{
				myNonSelectTableSelector.setAvailableList(itemVector);
				
				//populate previously selected tables
				myNonSelectTableSelector.removePropertyChangeListener(this);
				if(selectedPasses == 0)
					myNonSelectTableSelector.setSelectedItem(null);
				if(selectedPasses > 0)
				{
					myNonSelectTableSelector.setSelectedItem((TableSelectorItem)mySelectedTablesList.elementAt(0));
					// Non-select queries target one table, so entries after the first are removed
					// once the selector has been set.
					if(selectedPasses > 1)
						for(int j = selectedPasses - 1; j > 0; j--)
							mySelectedTablesList.removeElementAt(j);
				}
				myNonSelectTableSelector.addPropertyChangeListener(this);
			}
		}

		doRefreshJoinTables();
	}

	public void processSchemaButton()
	{
		SQLAssistSchemaDialog dlg = new SQLAssistSchemaDialog(getResource());
        dlg.setLocationRelativeTo(this);
        dlg.setVisible(true);
	}

    /**
     * Snapshots the table name pattern and table types before showing the dialog. If either has
     * changed afterwards, it clears the database's tables, retrieves schemas or tables again, and
     * repopulates the lists. Retrieval errors go to the resource's exception handler before
     * populateTables() runs.
     */
    public void processTableNamePatternButton()
	{
    	String tableNamePattern = getResource().getQuery().getTableNamePattern();
    	String tableTypes = Utilities.arrayToString(getResource().getQuery().getDatabase().getTable_Type());
		SQLAssistTableNamePatternDialog dialog = new SQLAssistTableNamePatternDialog(getResource());
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);

        if ( !getResource().getQuery().getTableNamePattern().equals(tableNamePattern) ||
             !tableTypes.equals(Utilities.arrayToString(getResource().getQuery().getDatabase().getTable_Type())) )
        {
	        getResource().getQuery().getDatabase().setTables(new Vector());
			
			try
			{
				if (getResource().getNotebook().getLogon().getSupportSchema())
			    {
					getResource().getQuery().getDatabase().retrieveSchemas(
						getResource().getQuery().getSchema(),
						 getResource().getQuery().getTableNamePattern());
			    }
				else
			    {
					getResource().getQuery().getDatabase().retrieveTables(
						getResource().getQuery().getSchema(),
						getResource().getQuery().getTableNamePattern());
			    }
			}
			catch (Exception e)
			{
				getResource().handleException(e);
			}
			
			populateTables();
        }
    }
	
	//renames a selected table
	public void processTableRename(TableSelectorItem oldItem, TableSelectorItem newItem)
	{
		int itemIndex = mySelectedTablesList.indexOf(oldItem);
		if(itemIndex >= 0)
			mySelectedTablesList.setElementAt(newItem, itemIndex);
		
		String aliasName = oldItem.getAliasName();
		
		if(aliasName.equals(""))
			aliasName = oldItem.getFullName();
		
		TableObject table = getResource().getQuery().getDatabase().getTable(aliasName);
		if(table != null)
		{
			table.setCorrelationID(newItem.getAliasName());
			
			getResource().refresh();
			doRefreshJoinTables();
		}
	}

	/**
	 * Hands the newly picked item, together with this panel, to a new
	 * SQLAssistTablesPanelClosure4.
	 */
	private void processTableSelection(TableSelectorItem item)
	{
		new SQLAssistTablesPanelClosure4(this, item);
    }
	
	/**
	 * Removes the first element equal to the item, then refreshes the join panel's table list.
	 */
	public void processTableUnselection(TableSelectorItem item)
	{
		mySelectedTablesList.removeElement(item);
		
		doRefreshJoinTables();
    }
	
	//listener listens for TableSelector events
	//and TableAliasListEditor events
	public void propertyChange(PropertyChangeEvent evt)
	{
		if(myCurrentQueryType == 0 || myCurrentQueryType == 1)
		{
			if(myReadOnlyFlag)
			{
				if (evt.getPropertyName().equals(TableAliasListEditor.getPropertyName()))
				{
					processTableRename((TableSelectorItem)evt.getOldValue(), (TableSelectorItem)evt.getNewValue());
				}
			}
			else
			{
				if (evt.getPropertyName().equals(DefaultNSelector.getSelectionPropertyName()))
				{
		    		int lastChangeType = mySelectTableSelector.getLastChangeType();
		    		
		    		//1 = item added, 2 = item removed, 4 = item changed
		    		if(lastChangeType == 1 || lastChangeType == 2)
		    		{
		    			TableSelectorItem item = (TableSelectorItem)mySelectTableSelector.getLastChangedItem();
		    			
		    			if(lastChangeType == 1)
				    		processTableSelection(item);
				    	else
				    		processTableUnselection(item);
		    		}
		    		else if(lastChangeType == 4)
		    		{
				    	TableSelectorItem item = (TableSelectorItem)mySelectTableSelector.getLastChangedItem();
				    	
				    	// The renamed item is matched by its new alias in the new list. The
				    	// element at the same index in the old list is taken as the item before
				    	// the rename.
				    	int cellIndex = findTable(item.getAliasName(), (Vector)evt.getNewValue());
				    	
				    	if(cellIndex != -1)
				    		processTableRename((TableSelectorItem)((Vector)evt.getOldValue()).elementAt(cellIndex), item);
		    		}
				}
			}
		}
		else
		{
			if(evt.getPropertyName().equals(TableSelector.getSelectedItemPropertyName()))
			{
		        TableSelectorItem oldTableItem = (TableSelectorItem)evt.getOldValue();
		        TableSelectorItem newTableItem = (TableSelectorItem)evt.getNewValue();
		        
		        if(oldTableItem != null)
		        {
		    		mySelectedTablesList.removeElement(oldTableItem);
					getResource().refresh();
		        }
		        
		        if(newTableItem != null)
		        {
		        	processTableSelection(newTableItem);
		        }
			}
		}
	}

	/**
	 * Saves the count under "102" and each item's full name and alias under "103_i" and "104_i".
	 * Entries left from an earlier, larger save are not removed; getProperties() ignores them
	 * because it reads only as many entries as the count says.
	 */
	public synchronized void putProperties()
	{
        int size = mySelectedTablesList.size();
        
        getResource().getProperties().put("102", size+"");

        for(int i = 0; i < size; i++)
        {
        	TableSelectorItem item = (TableSelectorItem)mySelectedTablesList.elementAt(i);
        	
        	String fullName = item.getFullName();
        	String aliasName = item.getAliasName();
        	
        	getResource().getProperties().put("103_{0}",fullName,new String[]{i+""});
        	getResource().getProperties().put("104_{0}",aliasName,new String[]{i+""});
        		
        }
    }

    /**
     * Rebuilds the layout and repopulates only when the query moves between the select group (0,
     * 1) and the non-select group (2, 3, 4). For example, a change from 0 to 3 swaps in the
     * single-table selector, while a change from 2 to 4 only updates the cached type.
     */
    public void reset()
	{
    	int newQueryType = getResource().getQuery().getType();
    	
    	if(newQueryType != myCurrentQueryType)
    	{
    		boolean formerNonSelectFlag = true;
    		
    		if(myCurrentQueryType == 0 || myCurrentQueryType == 1)
    		{
    			formerNonSelectFlag = false;
    		}
    		
    		boolean currentNonSelectFlag = true;
    		
    		if(newQueryType == 0 || newQueryType == 1)
    		{
    			currentNonSelectFlag = false;
    		}
    		
    		myCurrentQueryType = newQueryType;
    		
    		// True exactly when the two flags differ, that is, when the query crossed between the
    		// select and non-select groups.
    		if((formerNonSelectFlag && !currentNonSelectFlag) || (!formerNonSelectFlag && currentNonSelectFlag))
    		{
    			buildInstructionAndTableListAreas(true, currentNonSelectFlag, getTablesReadOnly());
    			
    			if(currentNonSelectFlag)
    				checkMultiSelect();
    			populateTables();
    		}
    	}
    }

	public void setDisplayDelete(boolean val)
	{
		displayDelete = val;
	}

	public void setDisplayInsert(boolean val)
	{
		displayInsert = val;
	}

	public void setDisplaySchemaAddButton(boolean val)
	{
		displaySchemaAddButton = val;
	}

	public void setDisplaySchemaTextField(boolean val)
	{
		displaySchemaTextField = val;
	}

	public void setDisplaySelect(boolean val)
	{
		displaySelect = val;
	}

    public void setDisplaySelectUnique(boolean val)
	{
		displaySelectUnique = val;
	}

	public void setDisplayStatementType(boolean val)
	{
		displayStatementType = val;
	}

	public void setDisplayTableRemarks(boolean val)
	{
		displayTableRemarks = val;
	}

	public void setDisplayUpdate(boolean val)
	{
		displayUpdate = val;
	}

	public void setEnableDelete(boolean val)
	{
		enableDelete = val;
	}

	public void setEnableInsert(boolean val)
	{
		enableInsert = val;
	}

	public void setEnableSelect(boolean val)
	{
		enableSelect = val;
	}

    public void setEnableSelectUnique(boolean val)
	{
		enableSelectUnique = val;
	}

	public void setEnableUpdate(boolean val)
	{
		enableUpdate = val;
	}

	public void setSupportRefreshTableList(boolean val)
	{
		supportRefreshTableList = val;
	}

	public void setSupportTableNamePattern(boolean val)
	{
		supportTableNamePattern = val;
	}
	
	/**
	 * Only stores the flag. Set it before build(), because the choice of layout and button row
	 * reads it there.
	 */
	public void setTablesReadOnly(boolean val)
	{
		myReadOnlyFlag = val;
	}
}
