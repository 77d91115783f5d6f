package com.ibm.sqlassist;

import com.ibm.db2.tools.common.CommonImageRepository;
import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.JPanelComponent;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistQueryObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.TableObject;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.view.ColumnSelector;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A panel containing controls allowing the client
 * to review and edit an SQL statement. 
 */

public class SQLAssistSQLPanel extends NotebookTabPanelComponent
                               implements ActionListener, 
                                          ItemListener, 
                                          KeyListener,
                                          PropertyChangeListener {
                                           
//+--------------------------------------------------------------------------+
//|                         Components                                       |
//+--------------------------------------------------------------------------+
  private JTextArea        statementTextArea;
  private JButton          runButton;
  private JButton          saveSQLButton;
  private JButton          undoButton;
  private JButton			copyToClipboardButton;
  private JCheckBox        schemaQualifiedNamesCheckbox = new JCheckBox();

//+--------------------------------------------------------------------------+
//|                         State Variables                                  | 
//+--------------------------------------------------------------------------+

  private boolean supportQuoteMixedCaseNames = true;
  private boolean eventBuildSQL = true; 
  private boolean supportBuildSQL = true; 
  private boolean parametersToQuestionMark = false;

  // implementing class sets to allow client to edit SQL
  private boolean supportEditSQL = false;
  private boolean displayEditWarning = false;
  
  // implementing class sets to have the SQL prepstmt type conversion code.
  private boolean supportPrepstmtTypeConversion = false;

  // implementing class sets to include save SQL BUTTON
  private boolean supportSaveSQL = true;
  
  // implementing class sets to include save results
  private boolean supportSaveResults = true;
  
  // implementing class sets to save SQL properties
  private boolean supportSavingSQLProperties = true;
  
  // implementing class sets to include run SQL query BUTTON
  private boolean supportRunSQLSelect = true;
  private boolean supportRunSQLSelectUnique = true;
  private boolean supportRunSQLDelete = true;
  private boolean supportRunSQLInsert = true;
  private boolean supportRunSQLUpdate = true;

  // implementing class sets to include copy to clipboard functionality
  private boolean supportSQLCopyToClipboard = true;
  private boolean supportResultsCopyToClipboard = true;
  
  // implementing class sets to display a dialog for the user to enter 
  // variable values on Run
  private boolean displayVariableValueDialog = true;
                                           
  // state variables
  private boolean schemaQualifiedNames = false;
  private boolean formatSQL = false;
  
  // column selector and the last selected tables (not read in this class)
  private ColumnSelector myColumnSelector;
  private String lastSelectedDatabaseTablesString = "-";
  
  // is set to true after the warning message displays for the 
  // SQL statement edit warning dialog
  private boolean editSQLWarningMessageDisplayed = false;
  
  // listeners
  private ActionListener saveSQLListener;
  private ActionListener saveResultListener;
  private ActionListener runSQLListener;

  // tab title
  public static final String TITLE
                               = SQLAssistStrings.getText(
                                               SQLAssistStrings.NotebookReviewTab);

//+--------------------------------------------------------------------------+
//|                        Constructor                                       |
//+--------------------------------------------------------------------------+
/**
 * Issues the super constructor and sets the 
 * <code>insertBeforeName</code> to the finish panel.
 * @param container the owning panel.
 */
  public SQLAssistSQLPanel(SQLAssistPanel container) {
     super(container,TITLE);
  
	 // All five insert-before entries name the finish tab, so this tab goes before it whichever
	 // entry is consulted.
	 getInsertBeforeTab()[0] = SQLAssistFinishPanel.TITLE;
	 getInsertBeforeTab()[1] = SQLAssistFinishPanel.TITLE;
	 getInsertBeforeTab()[2] = SQLAssistFinishPanel.TITLE;
	 getInsertBeforeTab()[3] = SQLAssistFinishPanel.TITLE;
	 getInsertBeforeTab()[4] = SQLAssistFinishPanel.TITLE;
  }

//+--------------------------------------------------------------------------+
//|                  ActionListener Methods                                  |
//+--------------------------------------------------------------------------+
/**
 * Invoked when an action occurs on one of the review tab buttons
 * or the schema-qualified names checkbox.
 * @param event the event to be processed
 */
    public void actionPerformed(ActionEvent event) {
       
       // Review tab commands
       if(event.getSource().equals(saveSQLButton)) {
         processSaveSQLButton();
       } else
       if(event.getSource().equals(undoButton)) {
         processUndoButton();
       } else
       if(event.getSource().equals(runButton)) {
         processRunButton();
       } else
       if(event.getSource() == copyToClipboardButton) {
         processCopyToClipboardButton();
       } else
       if(event.getSource() == schemaQualifiedNamesCheckbox) {
         // Toggling schema qualification rebuilds the statement text from the query.
         populateStatementTextArea();
       }
    }

//+--------------------------------------------------------------------------+
//|                           Build Method                                   |
//+--------------------------------------------------------------------------+
/**
 * Builds the SQL tab.
 * Overrides <code>build</code> in 
 * <code>NotebookTabPanelComponent</code>.
 */
  public void build() { 
 
    // create the statement text area
    statementTextArea = new JTextArea("", 5, 10);
    
    // load the icons for column selection, from the applet code base
    // or from the common image repository
    if(ColumnSelectorItem.getColumnIcon() == null) {
	// The icons are static on ColumnSelectorItem and are loaded only while the column icon is
	// unset. If a URL is malformed, the exception is swallowed and the icons stay null, so the
	// next build tries again.
	if(getResource().getApplet() != null) {
	    try {
		URL u1 = new URL(getResource().getApplet().getCodeBase(), 
				 "images/table.gif");
		ColumnSelectorItem.setTableIcon(new ImageIcon(u1));

		URL u2 = new URL(getResource().getApplet().getCodeBase(),
				 "images/column.gif");
		ColumnSelectorItem.setColumnIcon(new ImageIcon(u2));
	    } catch(MalformedURLException e) {
		;
	    }
	} else {
	    ColumnSelectorItem.setTableIcon(CommonImageRepository.loadImage("images/table.gif"));
	    ColumnSelectorItem.setColumnIcon(CommonImageRepository.loadImage("images/column.gif"));
	}
      }
    
    // build column selection component
    myColumnSelector = new ColumnSelector();
    Container columnSelectorPanel = new JPanelComponent(SQLAssistStrings.getText(
                          SQLAssistStrings.ReviewAvailableColumns));
    columnSelectorPanel.add("Center",myColumnSelector);

    // build Review attributes panel
    Container reviewAttributesPanel = new JPanel();
    reviewAttributesPanel.setLayout(new BorderLayout(5,5));
    // The label, the column selector and the Undo button appear only in edit mode. Column
    // insertion through propertyChange is therefore reachable only when editing is supported.
    if(getSupportEditSQL()) {
      reviewAttributesPanel.add("North", new JLabel(
                           SQLAssistStrings.getText(
                           SQLAssistStrings.ReviewSQLStatement)));
    }
    JComponent jc = new JScrollPane(statementTextArea);
    jc.setBorder(BorderFactory.createLoweredBevelBorder());
    reviewAttributesPanel.add("Center", jc); 
    // Editability is fixed here from supportEditSQL, so that flag must be set before build. Key
    // listeners are attached only when the area is editable, so in read-only mode keyTyped and
    // keyReleased never fire.
    statementTextArea.setEditable(getSupportEditSQL());
    statementTextArea.setLineWrap(true);
    statementTextArea.setFont(Font.decode("Monospaced"));
    
    // build the instructions panel
    JPanelComponent instructionsPanel;
    if(getSupportEditSQL()) {
      instructionsPanel = new JPanelComponent(SQLAssistStrings.getText(
                            SQLAssistStrings.ReviewPanelEditInstructions ), 5);
      instructionsPanel.add("West",columnSelectorPanel);
    } else {
      instructionsPanel = new JPanelComponent(SQLAssistStrings.getText(
                            SQLAssistStrings.ReviewPanelInstructions ), 5);
      instructionsPanel.getLabel().setLabelFor(statementTextArea);
    }
    
    // build review button panel
    Vector buttonVector = new Vector();
    if(getSupportEditSQL()) {
      undoButton = new JButton(SQLAssistStrings.getText(
                          SQLAssistStrings.ReviewUndoButton));
      undoButton.addActionListener(this);
      buttonVector.addElement(undoButton);
    }
    if(getSupportRunSQLSelect() || 
       getSupportRunSQLSelectUnique() ||
       getSupportRunSQLInsert() ||
       getSupportRunSQLUpdate() ||
       getSupportRunSQLDelete() ) {
      // The run button exists only if dynamic SQL is supported and a connection is already open
      // when build runs. Otherwise runButton stays null, and replaceRunListener returns null.
      if(getResource().getQuery().getSupportDynamicSQL() &&
         getResource().getQuery().getDatabase() != null &&
         getResource().getQuery().getDatabase().getConnection() != null) {
        runButton = new JButton(SQLAssistStrings.getText(
                            SQLAssistStrings.ReviewRunButton));
        runButton.addActionListener(this);
        // The panel itself is the initial run listener, so the first replaceRunListener call
        // removes this panel from the button.
        runSQLListener = this;
        buttonVector.addElement(runButton);
      }
    }
    if(getSupportSaveSQL()) {
      saveSQLButton = new JButton(SQLAssistStrings.getText(
                               SQLAssistStrings.ReviewSaveButton));
      saveSQLButton.addActionListener(this);
      saveSQLListener = this;
      buttonVector.addElement(saveSQLButton);
    }
    if(getSupportSQLCopyToClipboard()) {
      copyToClipboardButton = new JButton(SQLAssistStrings.getText(
                               SQLAssistStrings.ReviewCopyToClipboardButton));
      copyToClipboardButton.addActionListener(this);
      buttonVector.addElement(copyToClipboardButton);
    }
    JPanel buttonPanel = new JPanel();
    
    if(buttonVector.size() > 0) {
      // There is one row per button in a single column. For example, four buttons give a 4-by-1
      // grid with 10-pixel gaps.
      buttonPanel.setLayout(new GridLayout(buttonVector.size(), 1, 10, 10));
      for(int i = 0; i < buttonVector.size(); i ++) {
        buttonPanel.add((JButton)buttonVector.elementAt(i));
      }
    }
    Container panel2 = new JPanel();
    // FlowLayout keeps the button grid at its preferred size instead of stretching it to the panel
    // height. It ignores the "North" constraint.
    panel2.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 5));
    panel2.add("North",buttonPanel);
    if(buttonVector.size() > 0) {
      reviewAttributesPanel.add("East", panel2);
    }

    // add reviewAttributesPanel to instructionsPanel
    instructionsPanel.add("Center",
                           reviewAttributesPanel);
                           
    // add the schemaQualifiedNamesCheckbox to instructionsPanel
    if(getSchemaQualifiedNames() && checkSchemaQualifiedNamesEnablement()) {
      // This shows only when schema-qualified names are requested and a login exists. Because of
      // the short-circuit, the enablement check and its setEnabled side effect run only when the
      // option is on. The login appears upper-cased in the label.
      String labelString = Utilities.getText(SQLAssistStrings.
                                ReviewIncludeSchemaNamesCheckbox, 
                                new String[] {getResource().
                                                            getQuery().getLogin().toUpperCase()});
      schemaQualifiedNamesCheckbox.setText(labelString);
      schemaQualifiedNamesCheckbox.setSelected(true);
      schemaQualifiedNamesCheckbox.addActionListener(this);
      instructionsPanel.add("South", schemaQualifiedNamesCheckbox);
    }

    // build the review panel
    setLayout(new BorderLayout(10,10));
    add("Center", instructionsPanel);
    // The empty labels on the north, east and west act as margins together with the 10-pixel gaps.
    add("North", new JLabel());
    add("South", buildStatusbarPanel());
    add("East", new JLabel());
    add("West", new JLabel());

    // populate the column selector
    populateColumnSelector();
    myColumnSelector.addPropertyChangeListener(this);
    
    // add this panel as a key listener for statementTextArea
    if(statementTextArea.isEditable()) {
      // Typing is tracked only for an editable area, so that edits get synced into the query.
      statementTextArea.addKeyListener(this);
    }
    
    enableButtons();
    
    super.build();

  }

//+--------------------------------------------------------------------------+
//|                  Determine Enablement of Schema Name                     |
//+--------------------------------------------------------------------------+
/**
 *  Determine the enablement of the schema-qualified names checkbox
 */
 private boolean checkSchemaQualifiedNamesEnablement() {
   boolean isEnabled = true;
          
   // A null or empty login disables schema qualification, since there is no schema name to show.
   if(getResource().getQuery().getLogin() == null ||
      getResource().getQuery().getLogin().length() == 0) {
        isEnabled = false;
      }
             
   // This updates the checkbox's enabled state as well as returning the result. Both build and
   // Undo rely on that side effect.
   schemaQualifiedNamesCheckbox.setEnabled(isEnabled);
             
   return isEnabled;
   
 };

//+--------------------------------------------------------------------------+
//|                 Enable/Disable Review Tab Buttons                        |
//+--------------------------------------------------------------------------+
/**
 * Enables the buttons based upon the validity of the SQL statement.
 * All buttons are disabled if the statement
 * does not pass a simple validity check or if it is blank.
 */
  private void enableButtons() {
    
    String sql = getStatementTextArea().getText();
    sql.replace('\n', ' ');
    String sql_trim = sql.trim();
    
    // Every button, Run included, is disabled while the query is invalid or the text is only
    // whitespace.
    if((getResource().getQuery().getIsValid()) && 
       (!sql_trim.equals("")) ) {
      enableButtons(true);
    } else {
      enableButtons(false); 
    }
  }
  
//+--------------------------------------------------------------------------+
//|                 Enable/Disable Review Tab Buttons                        |
//+--------------------------------------------------------------------------+
/**
 * Enables the buttons. The run button is additionally enabled
 * based upon the type of SQL statement and whether running
 * that type is supported.
 * @param enabled Specifies the enabled state of the buttons.
 */
  private void enableButtons(boolean enabled) {
    
    // Undo, copy and save may be null when their features are off, and runButton may be null when
    // no connection was available at build time.
    Utilities.enableButton(undoButton, enabled);
    Utilities.enableButton(copyToClipboardButton, enabled);
    Utilities.enableButton(saveSQLButton, enabled);
    // The run button is narrowed further by the query type. Type values outside 0 to 4 fall
    // through the switch and keep Run enabled.
    if(enabled) {
      // query type: 0 select, 1 select unique, 2 insert, 3 update, 4 delete
      switch(getResource().getQuery().getType()) {
        case 0: {
          enabled = getSupportRunSQLSelect(); 
        } break;
        case 1: {
          enabled = getSupportRunSQLSelectUnique();
        } break;
        case 2: {
          enabled = getSupportRunSQLInsert();         
        } break;
        case 3: {
          enabled = getSupportRunSQLUpdate();                   
        } break;
        case 4: {
          enabled = getSupportRunSQLDelete();        
        } break;
      }//switch
    }
    // This check runs whatever the statement type and validity. A query with variables can never
    // be run when the variable dialog is turned off, because there would be no way to supply the
    // values.
    if((getResource().getQuery().getAvailableVariableNames() != null) &&
        !getDisplayVariableValueDialog()) {
      enabled = false;
    }
    // Run ends up enabled only when the statement is valid and non-blank, its type is supported,
    // and any variables can be prompted for.
    Utilities.enableButton(runButton, enabled);
  }
  
//+--------------------------------------------------------------------------+
//|                     Gained Focus Method                                  |
//+--------------------------------------------------------------------------+
/**
 * Invoked when this component gains the 
 * focus. Inserts the cursor in the
 * SQL text field.
 */
  public void gainedFocus() {
    statementTextArea.requestFocus();
  }

//+--------------------------------------------------------------------------+
//|                        Get Methods                                       |
//+--------------------------------------------------------------------------+
/**
 * @return the copyToClipboard button
 */
public JButton getCopyToClipboardButton() {
	return copyToClipboardButton;
}

/**
 * @return displayEditWarning
 */
public boolean getDisplayEditWarning() {
	return displayEditWarning;
}

/**
 * @return the displayVariableValueDialog state.
 */
public boolean getDisplayVariableValueDialog() {
	return displayVariableValueDialog;
}

/**
 * @return eventBuildSQL
 */
public boolean getEventBuildSQL() {
	return eventBuildSQL;
}

/**
 * @return formatSQL
 */
public boolean getFormatSQL() {
	return formatSQL;
}
/**
 * @return parametersToQuestionMark.
 */
public boolean getParametersToQuestionMark() {
  return parametersToQuestionMark;
}

/**
 * Restores the schema-qualified names checkbox state from the properties.
 */
public synchronized void getProperties() {

	// The stored value is read case-insensitively, with "FALSE" as the default. The box is cleared
	// only when the value is not TRUE and the box is enabled, so a disabled box always ends up
	// selected. For example, a missing key with an enabled box clears it.
	if(!getResource().getProperties().
              getProperty("801", "FALSE").
                              equalsIgnoreCase("TRUE") &&
	   schemaQualifiedNamesCheckbox.isEnabled()) {
	  schemaQualifiedNamesCheckbox.setSelected(false);
	} else {
       schemaQualifiedNamesCheckbox.setSelected(true);
	}

}

/**
 * @return the runButton
 */
public JButton getRunButton() {
	return runButton;
}

/**
 * @return the saveSQLButton
 */
public JButton getSaveSQLButton() {
	return saveSQLButton;
}

/**
 * @return schemaQualifiedNames
 */
public boolean getSchemaQualifiedNames() {
	return schemaQualifiedNames;
}

/**
 * @return schemaQualifiedNamesCheckbox
 */
public JCheckBox getSchemaQualifiedNamesCheckbox() {
	return schemaQualifiedNamesCheckbox;
}

/**
 * @return the statementTextArea
 */
public JTextArea getStatementTextArea() {
	return statementTextArea;
}

/**
 * @return state of supportBuildSQL
 */
public boolean getSupportBuildSQL() {
	return supportBuildSQL;
}

/**
 * @return supportEditSQL
 */
public boolean getSupportEditSQL() {
	return supportEditSQL;
}

/**
 * @return supportPrepstmtTypeConversion
 */
public boolean getSupportPrepstmtTypeConversion() {
	return supportPrepstmtTypeConversion;
}

/**
 * @return the supportQuoteMixedCaseNames.
 */
public boolean getSupportQuoteMixedCaseNames() {
  return supportQuoteMixedCaseNames;
}

/**
 * @return result copy to clipboard state
 */
public boolean getSupportResultsCopyToClipboard() {
	return supportResultsCopyToClipboard;
}

/**
 * @return state of supportRunSQLDelete
 */
public boolean getSupportRunSQLDelete() {
	return supportRunSQLDelete;
}

/**
 * @return state of supportRunSQLInsert
 */
public boolean getSupportRunSQLInsert() {
	return supportRunSQLInsert;
}

/**
 * @return state of supportRunSQLSelect
 */
public boolean getSupportRunSQLSelect() {
	return supportRunSQLSelect;
}

/**
 * @return state of supportRunSQLSelectUnique
 */
public boolean getSupportRunSQLSelectUnique() {
	return supportRunSQLSelectUnique;
}

/**
 * @return state of supportRunSQLUpdate
 */
public boolean getSupportRunSQLUpdate() {
	return supportRunSQLUpdate;
}

/**
 * @return supportSaveResults
 */
public boolean getSupportSaveResults() {
	return supportSaveResults;
}

/**
 * @return state of supportSaveSQL
 */
public boolean getSupportSaveSQL() {
	return supportSaveSQL;
}

/**
 * @return the supportSavingSQLProperties
 */
public boolean getSupportSavingSQLProperties() {
	return supportSavingSQLProperties;
}

/**
 * @return SQL copy to clipboard state
 */
public boolean getSupportSQLCopyToClipboard() {
	return supportSQLCopyToClipboard;
}

/**
 * @return the undoButton
 */
public JButton getUndoButton() {
	return undoButton;
}

//+--------------------------------------------------------------------------+
//|          Item Listener Methods                                           |
//+--------------------------------------------------------------------------+
/**
 * Invoked when an item has been selected or 
 * deselected. The <code>setStatus</code> method is called and
 * the SQL is rebuilt for the schema qualified names checkbox.
 * @param event ItemEvent
 */
  public void itemStateChanged(ItemEvent event) {
    setStatus();
    if(event.getSource().equals(schemaQualifiedNamesCheckbox)) {
      getResource().getQuery().buildSQL();
    }
  }

//+--------------------------------------------------------------------------+
//|                   KeyListener Methods for Statement Editting             |
//+--------------------------------------------------------------------------+
/**
 * Invoked when a key is pressed or released in the statement editor.
 * This implementation does nothing.
 * @param event KeyEvent
 */
    public void keyPressed(KeyEvent event) {
    }
    
    public void keyReleased(KeyEvent event) {
      // the typed key is in the text only now
      if(getResource().getQuery().getManuallyModified()) {
        // This runs only after the query is marked as hand-edited in keyTyped. Until then, key
        // releases leave the query's SQL alone.
        getResource().getQuery().setSql(statementTextArea.getText());
      }
    }
    
/**
 * Invoked when a key is typed in the statement editor.
 * This implementation optionally issues a warning message after
 * the first character is typed, disables the
 * schema qualified names checkbox, sets the 
 * <code>manuallyModified</code> boolean to true in the
 * <code>getResource().getQuery()</code> and stores the
 * value of the statement editor in the <code>setSql</code>
 * method of <code>getResource().getQuery()</code>.
 * @param event KeyEvent
 */
    public void keyTyped(KeyEvent event) {

      // if the review textfield is edited
      if(event.getSource().equals(statementTextArea)) {
        if(getSupportEditSQL()) {
          if(getDisplayEditWarning() &&
             !editSQLWarningMessageDisplayed) {
            // The flag is set before the dialog opens, so the warning appears at most once per
            // panel. The flag is shared with the column-insert path in propertyChange, so
            // whichever edit comes first shows it.
            editSQLWarningMessageDisplayed = true;
            getResource().displayMessageDialog(
                      SQLAssistStrings.getText(
                        SQLAssistStrings.StartSQLEditDialogTitle), "",
                        SQLAssistStrings.getText(
                          SQLAssistStrings.StartSQLEditMessage));
            // Consuming the key that triggers the warning drops that first character, so the user
            // sees the warning before any edit lands. Only the text as it was before that key is
            // stored below.
            event.consume();
            statementTextArea.requestFocus();
          }
          getResource().getQuery().setSql(statementTextArea.getText());
        }
        // A hand-edited statement no longer follows the schema-qualified option, so the checkbox
        // stays disabled until Undo re-checks it. Any query with variables also loses its Run
        // button here.
        schemaQualifiedNamesCheckbox.setEnabled(false);
        getResource().getQuery().setManuallyModified(true);
        // While the statement is hand-edited and the query has variables, Run stays disabled. Only
        // enableButtons, run after Undo or a refresh, can turn it back on.
        if(getResource().getQuery().getAvailableVariableNames() != null) {
          Utilities.enableButton(runButton, false);
        }
      }
    }
   
//+--------------------------------------------------------------------------+
//|             Column Selector Utility Methods                              |
//+--------------------------------------------------------------------------+
/**
 * Puts the columns for the selected tables in the columns 
 * selector.
 */
  public void populateColumnSelector() {
    // create the list of available columns
    Vector availableColumns = new Vector();

    DatabaseObject database = getResource().getQuery().getDatabase();
	// return if no database can be found
	if (database == null) 
      return;

	// OUTER LOOP: One loop for each user selected table
	String[] userSelectedDatabaseTables = getResource().
											getNotebook().
											getTables().
											getSelectedDatabaseTables();
	// A null selection is treated as no tables, which leaves the selector empty.
	if(userSelectedDatabaseTables == null) {
	  userSelectedDatabaseTables = new String[0];
	}
	int userSelectedDatabaseTablesSz = userSelectedDatabaseTables.length;

	for(int i = 0; i < userSelectedDatabaseTablesSz; i ++) {
	   TableObject table = 
						database.getTable(userSelectedDatabaseTables[i]);
		
	   // Table names the database does not know are skipped. Columns are listed in the selection
	   // order of the tables, then in each table's own column order.
	   if(table != null) {
	     // INNER LOOP: One loop for each column of the selected user table    
	     Vector columns = table.getColumns();
	     int columnsSz = columns.size();
	     for(int j = 0; j < columnsSz; j ++) {
	       ColumnObject column = (ColumnObject)columns.elementAt(j);   
	       if(column != null) { 
	         availableColumns.addElement(new ColumnSelectorItem(table.getName(), 
	                                                  column.getName()));
	       }
	     }//inner loop
	   }
	}// outer loop     

    // set the list of available columns
    myColumnSelector.setAvailableColumns(availableColumns);
  }

//+--------------------------------------------------------------------------+
//|                    Populate Statement Text Area Method                   |
//+--------------------------------------------------------------------------+
/**
 * Sets the <code>statementTextArea</code> to the built SQL statement
 * and, if the review tab is current, updates the status and buttons.
 */
  public void populateStatementTextArea() {
  
    // This can be called before build. In that case there is no text area yet and nothing to
    // update.
    if(statementTextArea == null) { 
      return;
    }
    
    // set the sql statement
    statementTextArea.setText(
         getResource().getQuery().buildSQL());
  	 
	// position caret to first character
	try {
	  // A failure to move the caret is ignored, because the text has already been set.
	  statementTextArea.setCaretPosition(0);
	} catch(Exception e) {}

	// The status and buttons are updated only while the review tab is showing. refresh calls
	// enableButtons itself to cover the other case.
	if(getResource().getNotebook().isCurrentTab(
              SQLAssistStrings.getText(
                 SQLAssistStrings.NotebookReviewTab))) {
	  if(!getResource().getQuery().getIsValid()) {
	    // display a warning if statement is invalid
	    setStatus(SQLAssistStrings.getText(
                       SQLAssistStrings.ReviewStatementInvalidMessage));
	  } else {
	   setStatus();
	  }
    
      // enable/disable buttons based on the validity of the sql
      enableButtons();
    }
  }

//  Private Methods

//+--------------------------------------------------------------------------+
//|                   Process Copy To Clipboard Button Method                |
//+--------------------------------------------------------------------------+
/**
 * Processes copy to clipboard button on 
 * Review SQL panel.
 */
  private void processCopyToClipboardButton() {

    // This copies the text area as shown, including any unsynced edits.
    getResource().copyToClipboard(statementTextArea.getText());
    
  }
  
//+--------------------------------------------------------------------------+
//|                         Process Run Button Method                        |
//+--------------------------------------------------------------------------+
/**
 * Runs the query and displays the results
 * in a <code>SQLAssistResultSetDialog</code>.
 */
  private void processRunButton() {
   
    // The SQL is captured before the variable dialog opens. On the no-variable path it is executed
    // as is.
    String sql = getResource().getQuery().getSqlWithVars();
    PreparedStatement ps = null;
    
    // gather the variable values from the user
    if(getResource().getQuery().getAvailableVariables() != null) {
      SQLAssistVariableValueDialog varValueDialog = 
        new SQLAssistVariableValueDialog(getResource());
      // If the variable dialog ends invalid, the run is abandoned without changing the status.
      if(!varValueDialog.getIsValid()) {
        return;
      }
      try {
        ps = varValueDialog.getPreparedStatement();
      } catch(Exception e) {
        getResource().handleException(e);
        return;
      }
    }
    
    // Display "running" message
    setStatus(SQLAssistStrings.getText(
                    SQLAssistStrings.ReviewStatementRunningMessage));
    
    // run the query
    try {
      
      ResultSet rs = null;
      // if run without variables
      if(ps == null) { 
        // The timeout comes from the notebook's logon settings.
        rs = getResource().getQuery().getDatabase().
          execute(sql, 
                  getResource().getNotebook().getLogon().getQueryTimeout(), 0);  
      } else {
        try {
          // A failure to set the timeout is ignored, so the prepared statement still runs without
          // one.
          ps.setQueryTimeout(getResource().getNotebook().getLogon().getQueryTimeout());
        } catch(Exception e) {;}
        // move the statement and result set to the database object
        ps.execute();
        // The prepared statement and its result set are handed to the database object so that both
        // paths give the result dialog the same source.
        getResource().getQuery().getDatabase().setStatement(ps);
        try {
          getResource().getQuery().getDatabase().setResultSet(ps.getResultSet());
        } catch(Exception e) {;}
      }
      // In both paths the dialog reads the result set from the database object, not from rs. It
      // receives the save-result listener that is current at this moment.
      new SQLAssistResultSetDialog(getResource(), getResource().getQuery().getType(),
                                getResource().getQuery().getDatabase().getResultSet(), saveResultListener);
      try {
        rs.close();
        rs = null;
      } catch(Exception e) {;};
    } catch(Exception e) {
      // Any failure while running, including from the result dialog, is reported, and the status
      // shows the failure message.
      getResource().handleException(SQLAssistStrings.getText(
                           SQLAssistStrings.ReviewStatementFailedMessage), e);
      setStatus(SQLAssistStrings.getText(
                  SQLAssistStrings.ReviewStatementFailedMessage));
    }
  }
  
//+--------------------------------------------------------------------------+
//|                   Process Save SQL Button Method                         |
//+--------------------------------------------------------------------------+
/**
 * Processing for the Save SQL button. Stores
 * the statement in a file chosen by the user.
 */   
  public void processSaveSQLButton() {

	try {
      // The query's SQL with variables is saved, the same text that Run executes, rather than
      // reading the text area directly.
      Utilities.saveToFile(getResource().getFrame(),
                       SQLAssistStrings.getText(
                         SQLAssistStrings.SaveSQLStatementTitle),
                       getResource().getQuery().getSqlWithVars(),
                       "*.sql");
    } catch(Exception e) {
      getResource().handleException(e);
    }
  }
//+--------------------------------------------------------------------------+
//|                     Process Undo Button Method                           |
//+--------------------------------------------------------------------------+
/**
 * Discards manual edits by rebuilding the SQL statement
 * and clearing the manually modified state.
 */
  private void processUndoButton() {

      // The flag is cleared before repopulating, so the text area is refilled from buildSQL with
      // the query no longer marked as hand-edited. The checkbox can then be re-enabled below.
      getResource().getQuery().setManuallyModified(false);
      populateStatementTextArea();

      // enable the schema-qualified names checkbox
      // if there is some text in the login
      checkSchemaQualifiedNamesEnablement();
      
   }

//+--------------------------------------------------------------------------+
//|             Property Changed Methods                                     |
//+--------------------------------------------------------------------------+
/**
 * Invoked when a bound property is changed.
 * Inserts the selected column into the statement.
 * @param event PropertyChangeEvent
 */
  public void propertyChange(PropertyChangeEvent event) {
      if(event.getSource() == myColumnSelector) {

        ColumnSelectorItem columnSelectorItem = 
          myColumnSelector.getSelectedColumn();
          
        if(columnSelectorItem != null) {

          SQLAssistQueryObject query = getResource().getQuery();
          String tableName = columnSelectorItem.getTableName();
          String columnName = columnSelectorItem.getName();        
          
          // The column reference goes in at the selection start without replacing any selected
          // text. The database is non-null here because populateColumnSelector leaves the selector
          // empty when there is no database.
          statementTextArea.insert(query.getDatabase().quoteQualifiedIdentifier(tableName)+"."+
                                   query.getDatabase().quoteIdentifier(columnName),
                                   statementTextArea.getSelectionStart());
          if(getDisplayEditWarning() &&
             !editSQLWarningMessageDisplayed) {
            editSQLWarningMessageDisplayed = true;
            getResource().displayMessageDialog(SQLAssistStrings.
              getText(SQLAssistStrings.StartSQLEditDialogTitle), "", 
              SQLAssistStrings.getText(SQLAssistStrings.
                StartSQLEditMessage));
            statementTextArea.requestFocus();
          }
          query.setSql(statementTextArea.getText());
          // A column insert counts as a manual edit, just like typing: it stores the text,
          // disables the checkbox and marks the query modified.
          schemaQualifiedNamesCheckbox.setEnabled(false);         
          query.setManuallyModified(true);
          if(query.getAvailableVariableNames() != null) {
            Utilities.enableButton(runButton, false);
          }

        }
      }
   }

//+--------------------------------------------------------------------------+
//|                 Properties Methods                                       |
//+--------------------------------------------------------------------------+
/**
 * Stores the schema-qualified names checkbox state in the
 * properties for persistence, if saving SQL properties is supported.
 */
public synchronized void putProperties() {

	if(getSupportSavingSQLProperties()) {
	  // The string concatenation stores "true" or "false", which getProperties reads back with
	  // equalsIgnoreCase. Nothing is written when saving SQL properties is turned off.
	  getResource().getProperties().
	           put("801",
                   ""+schemaQualifiedNamesCheckbox.isSelected());
	}
}

//+--------------------------------------------------------------------------+
//|                        Refresh Method                                    |
//+--------------------------------------------------------------------------+
/**
 * Applies any required user interface changes required and prepares the
 * panel for display.
 */
  public void refresh() {
    
    super.refresh();
    
	populateColumnSelector();
   
    populateStatementTextArea();
  	
  	// This repeats the button update unconditionally, because populateStatementTextArea only does
  	// it when this tab is current.
  	enableButtons();
  }

//+--------------------------------------------------------------------------+
//|                 Replace Result Listener Method                           |
//+--------------------------------------------------------------------------+
/**
 * Replaces result listener.
 * @param listener the new listener.
 * @return the previous listener. 
 */
  public ActionListener replaceResultListener(ActionListener listener) {
    // Only result dialogs opened after this call receive the new listener, since the listener is
    // passed when a dialog is created.
    ActionListener oldValue = saveResultListener;
    saveResultListener = listener;
    return oldValue;
    
  }
//+--------------------------------------------------------------------------+
//|              Replace Run Listener For Buttons Method                      |
//+--------------------------------------------------------------------------+
/**
 * Replaces the run listener of the run button.
 * @param listener the new listener.
 * @return the previous listener, or <code>null</code> if there is no run button.
 */
  public ActionListener replaceRunListener(ActionListener listener) 
  {
    // Without a run button, nothing changes: the stored listener stays as it was and null is
    // returned.
    if (runButton != null)
    {
		ActionListener oldValue = runSQLListener;
        // The old listener is removed before the new one is added, so the button never notifies
        // both.
        runButton.removeActionListener(oldValue);
        runButton.addActionListener(listener);
	    runSQLListener = listener;
		return oldValue;
    }
    else
		return null;
  }

//+--------------------------------------------------------------------------+
//|                   Replace Run Listener Method                            |
//+--------------------------------------------------------------------------+
/**
 * Replaces run listener of SQL tab.
 * @param listener the new listener.
 * @return the previous listener. 
 */
  public ActionListener replaceRunSQLListener(ActionListener listener) 
  {
	// When the notebook has an SQL tab, the swap goes through that tab's button-level replacement,
	// and the previous value comes from there. Otherwise this panel's own field supplies it.
	ActionListener oldValue = runSQLListener;
    
	if (getResource().getNotebook().getSQL() != null)
    oldValue = getResource().getNotebook().getSQL().replaceRunListener(listener);
	
    runSQLListener = listener;

    return oldValue;
  }

//+--------------------------------------------------------------------------+
//|                        Replace Save Listener Method                      |
//+--------------------------------------------------------------------------+
/**
 * Sets the Save SQL button listener.
 * @param listener the new listener.
 * @return the previous listener, or <code>null</code> if there is no save button.
 */
  public ActionListener replaceSaveListener(ActionListener listener) {
    // Without a save button, nothing changes and null is returned. The stored listener stays as it
    // was.
    if (saveSQLButton != null)
    {
		ActionListener oldValue = saveSQLListener;
        saveSQLButton.removeActionListener(oldValue);
        saveSQLButton.addActionListener(listener);
	    saveSQLListener = listener;

        return oldValue;
    } else
        return null;
  }

//+--------------------------------------------------------------------------+
//|                   Replace Save Result Listener Method                    |
//+--------------------------------------------------------------------------+
/**
 * Replaces save result listener.
 * @param listener the new listener.
 * @return the previous listener.
 */
  public ActionListener replaceSaveResultListener(ActionListener listener) 
  {
	// When the notebook has an SQL tab, the previous value comes from that tab's listener. Either
	// way, this panel's field is set to the new listener.
	ActionListener oldValue = saveResultListener;
    
	if (getResource().getNotebook().getSQL() != null)
    oldValue = getResource().getNotebook().getSQL().replaceResultListener(listener);
	
    saveResultListener = listener;

    return oldValue;
  }
  
//+--------------------------------------------------------------------------+
//|                   Replace Save SQL Listener Method                   |
//+--------------------------------------------------------------------------+
/**
 * Replaces save SQL listener.
 * @param listener the new listener.
 * @return the previous listener.
 */
  public ActionListener replaceSaveSQLListener(ActionListener listener) 
  {
	// When the notebook has an SQL tab, the save button's registration is swapped there, and the
	// previous value comes from it.
	ActionListener oldValue = saveSQLListener;
    
	if (getResource().getNotebook().getSQL() != null)
    oldValue = getResource().getNotebook().getSQL().replaceSaveListener(listener);
	
    saveSQLListener = listener;

    return oldValue;
  }

//+--------------------------------------------------------------------------+
//|                        Set Methods                                       |
//+--------------------------------------------------------------------------+
/**
 * @param copyToClipboardButton The copyToClipboardButton to set.
 */
public void setCopyToClipboardButton(JButton copyToClipboardButton) {
	this.copyToClipboardButton = copyToClipboardButton;
}

/**
 * @param displayEditWarning 
 */
public void setDisplayEditWarning(boolean displayEditWarning) {
	this.displayEditWarning = displayEditWarning;
}

/**
 * @param displayVariableValueDialog
 */
public void setDisplayVariableValueDialog(boolean displayVariableValueDialog) {
	this.displayVariableValueDialog = displayVariableValueDialog;
}

/**
 * @param eventBuildSQL to set. 
 */
public void setEventBuildSQL(boolean eventBuildSQL) {
	this.eventBuildSQL = eventBuildSQL;
}

/**
 * @param formatSQL. 
 */
public void setFormatSQL(boolean formatSQL) {
	this.formatSQL = formatSQL;
}
/**
 * @param parametersToQuestionMark to set
 */
public void setParametersToQuestionMark(boolean parametersToQuestionMark) {
	this.parametersToQuestionMark = parametersToQuestionMark;
}

/**
 * @param runButton to set
 */
public void setRunButton(JButton runButton) {
	this.runButton = runButton;
}
/**
 * @param saveSQLButton to set
 */
public void setSaveSQLButton(JButton saveSQLButton) {
	this.saveSQLButton = saveSQLButton;
}

/**
 * @param schemaQualifiedNames to set. 
 */
public void setSchemaQualifiedNames(boolean schemaQualifiedNames) {
	this.schemaQualifiedNames = schemaQualifiedNames;
}

/**
 * @param schemaQualifiedNamesCheckbox to set
 */
public void setSchemaQualifiedNamesCheckbox(
		JCheckBox schemaQualifiedNamesCheckbox) {
	this.schemaQualifiedNamesCheckbox = schemaQualifiedNamesCheckbox;
}

/**
 * @param statementTextArea to set
 */
public void setStatementTextArea(JTextArea statementTextArea) {
	this.statementTextArea = statementTextArea;
}

/**
 * @param supportBuildSQL to set
 */
public void setSupportBuildSQL(boolean supportBuildSQL) {
	this.supportBuildSQL = supportBuildSQL;
}

/**
 * @param supportEditSQL (supportEditSQL)
 */
public void setSupportEditSQL(boolean supportEditSQL) {
	this.supportEditSQL = supportEditSQL;
}

/**
 * @param supportPrepstmtTypeConversion to set
 */
public void setSupportPrepstmtTypeConversion(
		boolean supportPrepstmtTypeConversion) {
	this.supportPrepstmtTypeConversion = supportPrepstmtTypeConversion;
}

/**
 * @param supportQuoteMixedCaseNames to set
 */
public void setSupportQuoteMixedCaseNames(boolean supportQuoteMixedCaseNames) {
	this.supportQuoteMixedCaseNames = supportQuoteMixedCaseNames;
}

/**
 * @param supportResultsCopyToClipboard to set 
 */
public void setSupportResultsCopyToClipboard(
		boolean supportResultsCopyToClipboard) {
	this.supportResultsCopyToClipboard = supportResultsCopyToClipboard;
}

/**
 * @param supportRunSQLDelete to set 
 */
public void setSupportRunSQLDelete(boolean supportRunSQLDelete) {
	this.supportRunSQLDelete = supportRunSQLDelete;
}

/**
 * @param supportRunSQLInsert the supportRunSQLInsert to set 
 */
public void setSupportRunSQLInsert(boolean supportRunSQLInsert) {
	this.supportRunSQLInsert = supportRunSQLInsert;
}

/**
 * @param supportRunSQLSelect the supportRunSQLSelect to set 
 */
public void setSupportRunSQLSelect(boolean supportRunSQLSelect) {
	this.supportRunSQLSelect = supportRunSQLSelect;
}

/**
 * @param supportRunSQLSelectUnique the supportRunSQLSelectUnique to set 
 */
public void setSupportRunSQLSelectUnique(boolean supportRunSQLSelectUnique) {
	this.supportRunSQLSelectUnique = supportRunSQLSelectUnique;
}

/**
 * @param supportRunSQLUpdate the supportRunSQLUpdate to set 
 */
public void setSupportRunSQLUpdate(boolean supportRunSQLUpdate) {
	this.supportRunSQLUpdate = supportRunSQLUpdate;
}

/**
 * @param supportSaveResults the supportSaveResults to set
 */
public void setSupportSaveResults(boolean supportSaveResults) {
	this.supportSaveResults = supportSaveResults;
}

/**
 * @param supportSaveSQL the supportSaveSQL to set
 */
public void setSupportSaveSQL(boolean supportSaveSQL) {
	this.supportSaveSQL = supportSaveSQL;
}

/**
 * @param supportSavingSQLProperties the supportSavingSQLProperties to set
 */
public void setSupportSavingSQLProperties(boolean supportSavingSQLProperties) {
	this.supportSavingSQLProperties = supportSavingSQLProperties;
}

/**
 * @param supportSQLCopyToClipboard the supportSQLCopyToClipboard to set
 */
public void setSupportSQLCopyToClipboard(boolean supportSQLCopyToClipboard) {
	this.supportSQLCopyToClipboard = supportSQLCopyToClipboard;
}

/**
 * @param undoButton
 */
public void setUndoButton(JButton undoButton) {
	this.undoButton = undoButton;
}

}
