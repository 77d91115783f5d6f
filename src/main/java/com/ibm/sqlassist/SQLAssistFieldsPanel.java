/*
 * Keeps the ordered list of output columns for the Columns tab and turns it into the select-list
 * text of the SQL statement. outputColumnsList is the model. getProperties fills it from saved
 * properties, propertyChange mirrors selector edits into it, verifySelectedList prunes it when
 * tables change, and putProperties writes it back. populateAvailableList and populateSelectedList
 * push the model into an editable ColumnNSelectorEditor or a read-only table; build picks one of
 * the two from the read-only flag, so setColumnsReadOnly has to be called before build.
 * getFieldsSQL reads the same list to emit one line per column, with an optional AS alias.
 */
package com.ibm.sqlassist;

import com.ibm.db2.tools.common.CommonImageRepository;
import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.TableObject;
import com.ibm.sqlassist.support.ColumnSelectorEditorItem;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.DBIdentifierParser;
import com.ibm.sqlassist.view.ColumnNSelectorEditor;
import com.ibm.sqlassist.view.DefaultNSelector;
import com.ibm.sqlassist.view.ExpressionBuilderDialog;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Panel for Columns tab of SQLAssist window
 */
public class SQLAssistFieldsPanel extends NotebookTabPanelComponent implements PropertyChangeListener
{
    /**
     * Resolved once from the string table when the class loads, so every instance shows the same
     * tab title.
     */
    public static final String TITLE = SQLAssistStrings.getText(SQLAssistStrings.NotebookColumnsTab);

    //Vector of ColumnObject
    private Vector outputColumnsList = new Vector();
    /**
     * Created by build only in read-only mode; it stays null otherwise.
     */
    private SmartTable myReadOnlyColumnList;
    /**
     * Created by build only in editable mode; it stays null in read-only mode, which is why
     * populateAvailableList returns early when the flag is set.
     */
    private ColumnNSelectorEditor myColumnSelector;
    private boolean myReadOnlyFlag = false;
    private boolean mySupportColumnExpressionsInSelectFlag = true;
    /**
     * True only while refreshOthers runs, so the panel-wide refresh it triggers skips this panel's
     * own refresh.
     */
    private boolean myIgnoreRefreshFlag = false;
    
    private static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corp, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";
/**
 * Constructor.
 */
public SQLAssistFieldsPanel(SQLAssistPanel resource)
{
    super(resource, TITLE, new int[] {0, 1});

    // Both insert-after slots name the Tables tab title, which ties this tab's placement to that
    // tab.
    getInsertAfterTab()[0] = SQLAssistTablesPanel.TITLE;
    getInsertAfterTab()[1] = SQLAssistTablesPanel.TITLE;
}
/**
 * Add the column to the selected list.
 */
protected void addToSelected(ColumnSelectorEditorItem nsItem, int insertIndex)
{
    // An item with no type is given -1, so ColumnObject always receives a plain int.
    Integer tempType = nsItem.getType();
    int type;
    if (tempType == null) {
        type = -1;
    }
    else {
        type = tempType.intValue();
    }

    ColumnObject colObject = new ColumnObject(nsItem.getColumnExpression(), type);
    colObject.setIsCalculatedColumn(nsItem.isCalculatedColumn());
    colObject.setOutputName(nsItem.getAsName());
    // insertIndex is the selector's change index, which keeps the model in the same order as the
    // selector's selected list; an index past the end makes Vector.insertElementAt throw
    // ArrayIndexOutOfBoundsException.
    outputColumnsList.insertElementAt(colObject, insertIndex);
}
/**
 * Build this panel.
 */
public void build()
{
    JPanel mainpanel = new JPanel();
    mainpanel.setLayout(new BorderLayout(5, 5));

    // Add the instructions label to the panel
    MultiLineLabel colLabel = new MultiLineLabel();
    // The instruction text is chosen by the read-only flag, matching the table or the editor built
    // below.
    if (getColumnsReadOnly()) {
        colLabel.setText(SQLAssistStrings.getText(SQLAssistStrings.ColumnsPanelInstructionsReadOnly));
    }
    else {
        colLabel.setText(SQLAssistStrings.getText(SQLAssistStrings.ColumnsPanelInstructions));
    }
    mainpanel.add(colLabel, BorderLayout.NORTH);

	/*
	 * Need to set the image icons.
	 */
	if (ColumnSelectorItem.getColumnIcon() == null) {
		// Under an applet the images are resolved against the applet code base; a
		// MalformedURLException is swallowed, so the icons stay null and the next build tries
		// again.
		if (getResource().getApplet() != null) {
			URL imageURL;
			try {
				imageURL = new URL(getResource().getApplet().getCodeBase(), "images/table.gif");
				ColumnSelectorItem.setTableIcon(new ImageIcon(imageURL));
				imageURL = new URL(getResource().getApplet().getCodeBase(), "images/column.gif");
				ColumnSelectorItem.setColumnIcon(new ImageIcon(imageURL));
			} catch (MalformedURLException e) {
			}
		} else {
			// Outside an applet the images are loaded from CommonImageRepository by relative path.
			ColumnSelectorItem.setTableIcon(CommonImageRepository.loadImage("images/table.gif"));
			ColumnSelectorItem.setColumnIcon(CommonImageRepository.loadImage("images/column.gif"));
		}
	}

	// The expression builder's confirm-button icon uses the same load-once check.
	if (ExpressionBuilderDialog.getEntryConfirmButtonIcon() == null) {
		if (getResource().getApplet() != null) {
			URL imageURL;
			try {
				imageURL = new URL(getResource().getApplet().getCodeBase(), "images/check_mark.gif");
				ExpressionBuilderDialog.setEntryConfirmButtonIcon(new ImageIcon(imageURL));
			} catch (MalformedURLException e) {
			}
		} else {
			ExpressionBuilderDialog.setEntryConfirmButtonIcon(CommonImageRepository.loadImage("images/check_mark.gif"));
		}
	}

    // Read-only mode shows two columns, output name then derivation, which matches the rows that
    // populateSelectedList adds.
    if (getColumnsReadOnly()) {
        String[] header = {SQLAssistStrings.getText(SQLAssistStrings.ColumnsSelectedName), SQLAssistStrings.getText(SQLAssistStrings.ColumnsSelectedDerivation)};
        SmartTableModel tableModel = new SmartTableModel(header);
        myReadOnlyColumnList = new SmartTable(null, tableModel, new String[0], "* 4*", false);
        myReadOnlyColumnList.setRequired(false);
        mainpanel.add(myReadOnlyColumnList.getScrollPane(), BorderLayout.CENTER);
    }
    else {
        // Create myColumnSelector
        myColumnSelector = new ColumnNSelectorEditor(getResource().getQuery().getDatabase(), false);
        myColumnSelector.setSupportDWCConstants(getResource().getQuery().getSupportDWCConstants());
        myColumnSelector.setSupportFormatDateFunction(getResource().getQuery().getFormatDateFunctionSchema());
        myColumnSelector.setRequireColumnSelection(getResource().getQuery().getRequireColumnSelection());
        myColumnSelector.setRequireUniqueOutputColumnNames(getResource().getQuery().getRequireUniqueOutputColumnNames());
        myColumnSelector.setSupportColumnExpressions(getSupportColumnExpressionsInSelect());
        // Called after every setter above, so the editor is initialized with these query settings.
        myColumnSelector.initUI();
   
        mainpanel.add(myColumnSelector, BorderLayout.CENTER);
    }

    // Add main panel to this panel
    setLayout(new BorderLayout(10, 10));
    // Empty labels pad the north, east and west edges; the south edge holds the status bar.
    add(new JLabel(), BorderLayout.NORTH);
    add(mainpanel, BorderLayout.CENTER);
    add(new JLabel(), BorderLayout.EAST);
    add(new JLabel(), BorderLayout.WEST);
    add(buildStatusbarPanel(), BorderLayout.SOUTH);

    // Register any listeners here
    if (! getColumnsReadOnly()) {
        // On a first build outputColumnsList is still empty here, so every column of the selected
        // tables starts out as available.
        populateAvailableList();
        // From here on, selector edits reach propertyChange and are mirrored into
        // outputColumnsList.
        myColumnSelector.addPropertyChangeListener(this);       
    }

    // Restore the saved column selection
    getProperties();

    // Marks the panel built only after the saved selection has been restored.
    setIsBuilt(true);
}
/**
 * Clear all selected columns.
 */
public void clearSelectedColumns()
{
    // The selector exists only in editable mode; both of its selected lists are reset to new empty
    // vectors.
    if (myColumnSelector != null) {
        myColumnSelector.setNonSloshableSelectedList(new Vector());
        myColumnSelector.setSelectedList(new Vector());
    }            
    if (outputColumnsList != null) {
        outputColumnsList.removeAllElements();
    }
}
/**
 * Are the columns readonly?
 */
public boolean getColumnsReadOnly()
{
    return myReadOnlyFlag;
}
/**
 * Returns the fields portion of the SQL statement that matches the state of this panel.
 */
public String getFieldsSQL()
{
    StringBuffer tempStringBuffer = new StringBuffer(100);    
    ColumnObject tempColumn;
    String tempString;
    int i;
    int numColumns;

    // Only query types 0 and 1 produce a column list; any other type returns an empty string.
    if (getResource().getQuery().getType() == 0 || 
        getResource().getQuery().getType() == 1) {

        numColumns = outputColumnsList.size();
        if (numColumns >= 1) {
            for (i = 0; i < numColumns; i++) {
                tempColumn = (ColumnObject)outputColumnsList.elementAt(i);
                // Each column starts with three spaces. For example, S.T.C1 with output name NAME
                // followed by S.T.C2 with an empty output name gives "   S.T.C1 AS NAME,\n
                // S.T.C2".
                tempStringBuffer.append("   " + tempColumn.getName());
                
                // Now add any "AS" stuff
                tempString = tempColumn.getOutputName();    
                // AS is written only when a database is set, it supports aliasing, and the output
                // name is non-empty.
                if (getResource().getQuery().getDatabase() != null && getResource().getQuery().getDatabase().getSupportsColumnAliasing() && tempString.length() > 0) {                
                    // Only display the AS if the name is different
                    if (! tempColumn.getName().equals(tempString)) {
                        tempStringBuffer.append(" AS " + tempString);
                    }
                }                
                if (i < numColumns - 1) {
                    tempStringBuffer.append(",\n");  // isn't needed after the last element
                }
            }
        }
        else {
         	// With no columns, "*" is written only if column selection is not required; otherwise
         	// the result is empty.
         	if (!getResource().getQuery().getRequireColumnSelection()) {
        		tempStringBuffer.append("   *");
        	}
        }
        return tempStringBuffer.toString();
    }
    else {
        return "";
    }
}
/**
 * Get the properties that apply to this panel
 */
public synchronized void getProperties()
{
    String tempName;
    String tempOutputName;
    String tempIsCalculatedColumn;
    int tempCount;
    int i;
    ColumnObject newColumn;

    // Key "301" holds the column count. The default "0" reads nothing when no state was saved, and
    // a non-numeric value throws NumberFormatException.
    tempCount = Integer.parseInt(getResource().getProperties().getProperty("301", "0"));
    for (i = 0; i < tempCount; i++) {
        // Per-column keys take the index in place of {0}: "303_" holds the name, "304_" the
        // calculated flag and "302_" the output name, the same keys putProperties writes.
        tempName = getResource().getProperties().getProperty("303_{0}", "", new String[] {"" + i});
        tempIsCalculatedColumn = getResource().getProperties().getProperty("304_{0}", "0", new String[] {"" + i});
        // An entry is kept if its name is non-empty and it is either flagged "1" as calculated or
        // confirmed to exist by the database; calculated entries skip the existence check.
        if (tempName.equals("") == false && (tempIsCalculatedColumn.equals("1") || getResource().getQuery().getDatabase().validateColumnExists(tempName))) {
            newColumn = new ColumnObject(tempName);
            tempOutputName = getResource().getProperties().getProperty("302_{0}", "", new String[] {"" + i});
            newColumn.setOutputName(tempOutputName);
            if (tempIsCalculatedColumn.equals("1")) {
                newColumn.setIsCalculatedColumn(true);
            }
            // Entries are appended to whatever the list already holds.
            outputColumnsList.addElement(newColumn);
        }
    }

    // Pushes the rebuilt list into the selector or the read-only table.
    populateSelectedList();
}    
/**
 * Give a list of selected columns which are calculated columns.
 *
 */
public Vector getSelectedCalculatedColumns() {
	
	// Returns a new Vector holding the same ColumnObject instances, so changes to those objects
	// show in the panel.
	Vector theList = new Vector();
	int count = outputColumnsList.size();

	for (int i = 0; i <  count; i++) {
		if (((ColumnObject) outputColumnsList.elementAt(i)).isCalculatedColumn()) {
			theList.addElement(outputColumnsList.elementAt(i));
		}
	}
	return theList;
}
/**
 * Get the selected columns list.
 *
 */
public Vector getSelectedList() {
    // Returns the live model list, not a copy; changing it changes the panel's state directly.
    return outputColumnsList;
}
/**
 * Are column expressions supported in the select list?
 */
public boolean getSupportColumnExpressionsInSelect()
{
    return mySupportColumnExpressionsInSelectFlag;
}
/**
 * Populate the available column list.
 *
 */
public void populateAvailableList()
{
    if (getColumnsReadOnly()) {
        return;
    }

    int i;
    int j;
    int numColumns;
    Vector availableList = new Vector();
    Vector allAvailableList = new Vector();
    ColumnSelectorEditorItem nsItem;
    ColumnObject tempColumn;
    String[] narrowParts;
    String schemaName;
    String tableName;

    DatabaseObject tempDatabase = getResource().getQuery().getDatabase();
    // Without a database nothing is updated and verifySelectedList is not reached.
    if (tempDatabase == null) {
        return;
    }    
    // Tables come from the notebook's Tables tab; a null result is treated as no tables.
    String[] selectedTableList = getResource().getNotebook().getTables().getSelectedDatabaseTables();
    if (selectedTableList == null) {
        selectedTableList = new String[0];
    }
    int numSelectedTables = selectedTableList.length;

    // add all tables to allAvailableList
    for (i = 0; i < numSelectedTables; i++) {
        // A table name that the database does not know is skipped silently.
        TableObject tempTable = (tempDatabase.getTable((String)selectedTableList[i]));
        if (tempTable != null) {
            Vector tempColumnList = tempTable.getColumns();
            numColumns = tempColumnList.size();
            for (j = 0; j < numColumns; j++) {
                tempColumn = (ColumnObject)tempColumnList.elementAt(j);
                if (tempColumn != null) {
                    nsItem = new ColumnSelectorEditorItem(tempTable.getName(), tempColumn.getName());
                    nsItem.setType(tempColumn.getData_Type());
                    allAvailableList.addElement(nsItem);
                }
            }
        }
    }

    // For each selected item
    Vector selList = getSelectedList();
    Vector tempSelectedList = new Vector();
    if (selList.size() > 0) {
        // The walk runs from the end; the order does not matter because tempSelectedList is used
        // only for membership tests.
        for (i = selList.size() - 1; i >= 0; i--) {
            tempColumn = (ColumnObject)selList.elementAt(i);

            // Calculated columns have no table, so they are never in the available list
            if (tempColumn.isCalculatedColumn() == false) {
                // parseColumnId gives schema, table and column parts. For example, S.T.C gives
                // table "S.T" and column "C", and with an empty schema the table is just "T".
                narrowParts = DBIdentifierParser.parseColumnId(tempColumn.getName());
                schemaName = narrowParts[0];
                tableName = narrowParts[1];
                if (schemaName.length() > 0) {
                    tableName = schemaName + "." + tableName;
                }
                tempSelectedList.addElement (new ColumnSelectorEditorItem(tableName, narrowParts[2]));
            }
        }
    }

    // add all elements from allAvailable that aren't in selected to available
    for (i = 0; i < allAvailableList.size(); i++) {
        nsItem = (ColumnSelectorEditorItem)allAvailableList.elementAt(i);
        // Membership uses ColumnSelectorEditorItem equality; selected columns leave only the
        // available list and stay in allAvailableList.
        if (tempSelectedList.indexOf(nsItem) < 0) {
            availableList.addElement(nsItem);
        }
    }

    // Set the lists
    myColumnSelector.setAllAvailableList(allAvailableList);
    myColumnSelector.setAvailableList(availableList);
    // After the lists are set, selected columns whose table is no longer selected are dropped.
    verifySelectedList();
}
/**
 *
 * Set the selected list.
 *
 */
public void populateSelectedList()
{
    Vector selectedList = new Vector();
    ColumnObject tempColumn;
    int numColumns = outputColumnsList.size();
    String[] narrowParts;
    String tempName;
    String schemaName;
    String tableName;
	
    for (int i = 0; i < numColumns; i++) {
        tempColumn = (ColumnObject)outputColumnsList.elementAt(i);
        tempName = tempColumn.getName();

        // Read-only rows are appended to the existing table model as output name, then column
        // name.
        if (getColumnsReadOnly()) {
            ((DefaultTableModel)((JTable)myReadOnlyColumnList).getModel()).addRow(new String[] {tempColumn.getOutputName(), tempName});
        }
        else {
            ColumnSelectorEditorItem nsItem;
            // A calculated column becomes a single-expression item; any other column is split into
            // its table and column parts.
            if (tempColumn.isCalculatedColumn()) {
                nsItem = new ColumnSelectorEditorItem(tempName);
            }
            else {
                narrowParts = DBIdentifierParser.parseColumnId(tempName);
                schemaName = narrowParts[0];
                tableName = narrowParts[1];
                if (schemaName.length() > 0) {
                    tableName = schemaName + "." + tableName;
                }

                nsItem = new ColumnSelectorEditorItem(tableName, narrowParts[2]);
            }
            // Type and AS name are copied so that the selector shows the alias.
            nsItem.setType(tempColumn.getData_Type());
            nsItem.setAsName(tempColumn.getOutputName());
            selectedList.addElement(nsItem);
        }
    }

    if (! getColumnsReadOnly()) {
        // Replaces the selector's whole selected list with the rebuilt one.
        myColumnSelector.setSelectedList(selectedList);
    }
}
/**
 * Move the item at index by direction places in the list.
 */
protected void processMove(int index, int direction)
{
    // Moves past either end are ignored; for example, index 0 with direction -1 returns at once.
    // Index 2 with direction -1 removes element 2 and reinserts it at 1, swapping it with the
    // element above.
    if (index + direction < 0 || index + direction >= outputColumnsList.size()) {
        return;
    }
    ColumnObject element = (ColumnObject)outputColumnsList.elementAt(index);
    outputColumnsList.removeElementAt(index);
    outputColumnsList.insertElementAt(element, index + direction);		
}
/**
 * The columns have changed.
 */
public void propertyChange(PropertyChangeEvent evt)
{
    int index;
    int changeType;
    ColumnSelectorEditorItem tempItem;
    
    // Only selection events are handled; index, change type and item are read from the selector's
    // record of its last change.
    if (evt.getPropertyName().equals(DefaultNSelector.getSelectionPropertyName())) {
        index = myColumnSelector.getLastChangeIndex();
        changeType = myColumnSelector.getLastChangeType();
        tempItem = (ColumnSelectorEditorItem)myColumnSelector.getLastChangedItem();

        switch (changeType) {
            case 1: // item moved to the selected list
            {
                // Inserting at the selector's index keeps both lists aligned position by position.
                addToSelected(tempItem, index);
                break;
            }
            case 2: // item moved back to the available list
            {
                // The position is looked up in the old value, the selected list before the change,
                // because the item is no longer in the current list.
                index = ((Vector)evt.getOldValue()).indexOf(tempItem);
                outputColumnsList.removeElementAt(index);
                break;
            }
            case 5: // item added
            {
                addToSelected(tempItem, index);
                break;
            }
            case 7: // item removed
            {
                index = ((Vector)evt.getOldValue()).indexOf(tempItem);
                outputColumnsList.removeElementAt(index);
                break;
            }
            case 3: // item moved down
            {
                // processMove(index + 1, -1) moves the model element just after index up one
                // place, swapping it with the element at index.
                index = myColumnSelector.getSelectedListIndex(tempItem);
                tempItem = (ColumnSelectorEditorItem)myColumnSelector.getSelectedList().elementAt(index + 1);
                processMove(index + 1, -1);
                break;
            }
            case 4: // AS name changed
            {
                // The new AS name goes to the model element at the same position as the item in
                // the selector.
                index = myColumnSelector.getSelectedListIndex(tempItem);
                ((ColumnObject)outputColumnsList.elementAt(index)).setOutputName(tempItem.getAsName());
                break;
            }
            case 6: // column expression changed
            {
                // The new expression becomes the name of the model element at the matching
                // position.
                index = myColumnSelector.getSelectedListIndex(tempItem);
                ((ColumnObject)outputColumnsList.elementAt(index)).setName(tempItem.getColumnExpression());
                break;
            }            
        }
        // The button area is refreshed after every selection event, including change types not
        // handled above.
        getResource().refreshButtonArea();
    }
}
/**
 * Save the selected columns properties
 *
 */
public synchronized void putProperties()
{
	int numColumns = outputColumnsList.size();
	// The count key is written only when at least one column is selected.
	if (numColumns > 0) {
		getResource().getProperties().put("301", "" + numColumns);
	}
	ColumnObject tempColumnObject;

	String outputName;
	String columnName;
	String isCalculatedColumn;

	for (int i = 0; i < numColumns; i++) {
		tempColumnObject = (ColumnObject)outputColumnsList.elementAt(i);
        // The flag "1" is written only for calculated columns; getProperties reads a missing flag
        // as "0".
        if (tempColumnObject.isCalculatedColumn()) {
            isCalculatedColumn = "1";
            getResource().getProperties().put("304_{0}", isCalculatedColumn, new String[] {"" + i});
        }
		outputName = tempColumnObject.getOutputName();
		columnName = tempColumnObject.getName();

		// AS name
		getResource().getProperties().put("302_{0}", outputName, new String[] {"" + i});

		// name
		getResource().getProperties().put("303_{0}", columnName, new String[] {"" + i});
	}
}
/**
 * Refresh this panel (called by the SQLAssistPanel).
 */
public void refresh()
{
    // Skipped while refreshOthers runs.
    if (! myIgnoreRefreshFlag) {
        populateAvailableList();
    }
}
/**
 * Refresh others affected by this one.
 */
public void refreshOthers()
{
    // The flag is held around the panel-wide refresh so that this panel's own refresh call does
    // nothing.
    myIgnoreRefreshFlag  = true;
    getResource().refresh();
    myIgnoreRefreshFlag = false;
}
/**
 * Remove the item from the selected columns list.
 */
protected void removeFromSelected(ColumnSelectorEditorItem nsItem)
{
    // The selector index is used directly on the model, which depends on the two lists staying
    // aligned.
    int index = myColumnSelector.getSelectedListIndex(nsItem);
    outputColumnsList.removeElementAt(index);
}
/**
 * Set whether the columns are readonly.
 */
public void setColumnsReadOnly(boolean readOnly)
{
    // Read by build and the populate methods, so it is set before build.
    myReadOnlyFlag = readOnly;
}
/**
 * Set whether column expressions are supported in the select list.
 */
public void setSupportColumnExpressionsInSelect(boolean support)
{
    // Passed to the selector only in build; a later change does not reach a selector that already
    // exists.
    mySupportColumnExpressionsInSelectFlag = support;
}
/**
 * Verify the selected list contents.
 */
public void verifySelectedList()
{
    ColumnObject tempColumn;
    boolean tempKeepElement;
    int i;
    boolean changesMade = false;

    // What tables are selected?
    DatabaseObject tempDatabase = getResource().getQuery().getDatabase();
    String[] selectedTables;
    if (tempDatabase != null) {
        // Selected tables here come from the query, while populateAvailableList reads them from
        // the notebook.
        selectedTables = getResource().getQuery().getSelectedDatabaseTables();
        // Walking backward lets element i be removed without shifting the elements still to be
        // visited.
        for (i = outputColumnsList.size() - 1; i >= 0; i--) {
            tempColumn = (ColumnObject)outputColumnsList.elementAt(i);
            String tableStringToFind = tempColumn.getName();
            tempKeepElement = false;
            if (tempColumn.isCalculatedColumn()) {
                // Calculated columns are kept only while at least one table is selected.
                tempKeepElement = (selectedTables != null && selectedTables.length > 0);
            }
            else if (selectedTables != null) {
                for (int j = 0; j < selectedTables.length; j++) {
                    // Matches the table name plus a dot anywhere in the column name; for example,
                    // table "S.T" keeps column "S.T.C".
                    if (tableStringToFind.indexOf((String)selectedTables[j] + ".") > -1) {
                        tempKeepElement = true;
                        break;
                    }
                }
            }

            if (! tempKeepElement) {
                outputColumnsList.removeElementAt(i);
                changesMade = true;
            }
        }
    }
    else {
        // Without a database every selected column is dropped, and changesMade is set even when
        // the list was already empty, so the selected list is always repopulated.
        if (outputColumnsList.size() > 0) {
            outputColumnsList.removeAllElements();
        }
        changesMade = true;
    }
    if (changesMade) {        
        // The selector or table is refreshed only when something was removed or there was no
        // database.
        populateSelectedList();
    }
}
}
