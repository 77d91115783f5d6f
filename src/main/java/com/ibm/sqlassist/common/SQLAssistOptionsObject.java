/*
 * Exposes the SQL assist notebook's configuration as one flat set of get/set properties, passing
 * each call on to the panel, the panel's query, or one page of the notebook. The constructor holds
 * the panel and its notebook, and nearly every method is a one-line pass-through to whichever
 * object owns the setting. Tab visibility is kept as an integer display-when value per page, where
 * -1 means hidden, and these methods convert it to and from a boolean. Two pairs of setters keep
 * related flags in step: column and table read-only, plus the quoted output column names flag,
 * which is cached here and mirrored into the query's database when that exists.
 */
package com.ibm.sqlassist.common;

import com.ibm.sqlassist.SQLAssistPanel;

import java.beans.VetoableChangeSupport;
import java.util.Vector;

public class SQLAssistOptionsObject {
	/**
	 * Panel these options belong to; panel-wide settings such as title text, system exit and the
	 * message dialog flag live on it, and query-level settings are reached through its getQuery().
	 */
	private SQLAssistPanel myPanel;
	/**
	 * Notebook taken from the panel once at construction; page-level settings go through its page
	 * getters (getTables, getSQL, getLogon, getCondition and so on) on every call, so changes land
	 * on the page objects and are not copied into this class.
	 */
	private NotebookComponent myNotebook;
    /**
     * Local copy of the quoted output column names flag, starting at true; it is the value
     * returned whenever the query or its database is null, and is refreshed from the database on
     * every read when one exists.
     */
    private boolean mySupportQuotedOutputColumnNames = true;
	
    private static final String copyright = "Licensed Materials -- Property of Example Vendor\n" + //$NON-NLS-1$
        "(c) Copyright Example Vendor Corporation, 1999.\n" + //$NON-NLS-1$
        "All Rights Reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights -\n" + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by\n" + //$NON-NLS-1$
        "GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
	
	/**
	 * Needs a non-null panel whose notebook already exists: the next line dereferences the panel
	 * at once, and every page-level method later dereferences the stored notebook.
	 */
	public SQLAssistOptionsObject(SQLAssistPanel panel) {
		
		myPanel = panel;
		// The notebook reference is read only here, so if the panel later hands out a different
		// notebook, this object keeps using the one it got at construction.
		myNotebook = myPanel.getNotebook();
	}
	


	/**
	 * Data type mapping rules are stored on the mapping page of the notebook, the same page whose
	 * display-when value backs getDisplayDataTypeMappingTab.
	 */
	public boolean getApplyDataTypeMappingRules() {
		return myNotebook.getMapping().getApplyDataTypeMappingRules();
	}
	
	public boolean getAutoFillDatabaseName() {
		return myNotebook.getLogon().getAutoFillDatabaseName();
	}
	
	/**
	 * Returns the Vector the logon page returns, passed through with no wrapping here.
	 */
	public Vector getAutoFillDatabaseNames() {
		return myNotebook.getLogon().getAutoFillDatabaseNames();
	}
	
	public boolean getCloseDatabaseConnection() {
		return myNotebook.getLogon().getCloseDatabaseConnection();
	}
	
	/**
	 * Reads only the fields page flag; the tie to the tables read-only flag is kept by the two
	 * setters, not by this getter.
	 */
	public boolean getColumnsReadOnly() {
		return myNotebook.getFields().getColumnsReadOnly();
	}
	
	public java.awt.Font getDefaultValueFont() {
		return null;
	}
	
	public java.awt.Font getDefaultVariableFont() {
		return null;
	}
	
	public java.awt.Color getDialogBackgroundColor() {
		return null;
	}
	
	public boolean getDisplayColumnsBeforeConditionTab(){
		return false;
	}
	
	/**
	 * A tab counts as shown for any display-when value other than -1, so both the 2 and the 0 that
	 * the setters write read back as true. The cast throws ClassCastException if the condition
	 * page is not a NotebookTabPanelComponent.
	 */
	public boolean getDisplayConditionsTab() {
		if (((NotebookTabPanelComponent)myNotebook.getCondition()).getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Same -1 test as the other tab getters, applied to the mapping page.
	 */
	public boolean getDisplayDataTypeMappingTab() {
		if (myNotebook.getMapping().getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Whether the delete statement type is offered is held by the tables page, alongside the other
	 * statement type display and enable flags.
	 */
	public boolean getDisplayDelete() {
		return myNotebook.getTables().getDisplayDelete();
	}
	
	public boolean getDisplayEditWarning() {
		return myNotebook.getSQL().getDisplayEditWarning();
	}
	
	public boolean getDisplayFieldsTab() {
		if (myNotebook.getFields().getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * setDisplayFinishTab(true) stores 0 rather than 2; 0 is not -1, so this still returns true.
	 */
	public boolean getDisplayFinishTab() {
		if (myNotebook.getFinish().getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	public boolean getDisplayInsert() {
		return myNotebook.getTables().getDisplayInsert();
	}
	
	/**
	 * Casts the insert page to NotebookTabPanelComponent before reading display-when, the same way
	 * the conditions and update tabs do.
	 */
	public boolean getDisplayInsertTab() {
		if (((NotebookTabPanelComponent)myNotebook.getInsert()).getDisplayWhen() == -1)		 {
			return false;
		} else {
			return true;
		}
	}
	
	public boolean getDisplayJoinsTab() {
		if (myNotebook.getJoin().getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * For the logon tab setDisplayLogonTab writes 0 or -1, and any value but -1 reads back as
	 * true.
	 */
	public boolean getDisplayLogonTab() {
		if (myNotebook.getLogon().getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Panel-level setting, read from the panel itself rather than from a notebook page.
	 */
	public boolean getDisplayMessageDialog() {
		return myPanel.getDisplayMessageDialog();
	}
	
	public boolean getDisplaySchemaAddButton() {
		return myNotebook.getTables().getDisplaySchemaAddButton();
	}
	
	public boolean getDisplaySchemaTextField() {
		return myNotebook.getTables().getDisplaySchemaTextField();
	}
	
	public boolean getDisplaySelect() {
		return myNotebook.getTables().getDisplaySelect();
	}
	
	public boolean getDisplaySelectUnique() {
		return myNotebook.getTables().getDisplaySelectUnique();
	}
	
	public boolean getDisplaySortTab() {
		if (myNotebook.getSort().getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	public boolean getDisplaySQLTab() {
		if (myNotebook.getSQL().getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Tables page flag for showing the statement type choice; the separate select, insert, update
	 * and delete display flags are also on the tables page.
	 */
	public boolean getDisplayStatementType() {
		return myNotebook.getTables().getDisplayStatementType();
	}
	
	public boolean getDisplayStatusInTitle() {
		return false;
	}
	
	public boolean getDisplayTableRemarks() {
		return myNotebook.getTables().getDisplayTableRemarks();
	}
	
	public boolean getDisplayTablesTab() {
		if (myNotebook.getTables().getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	public boolean getDisplayUpdate() {
		return myNotebook.getTables().getDisplayUpdate();
	}
	
	/**
	 * Casts the update page to NotebookTabPanelComponent; a page of another type makes the cast
	 * throw.
	 */
	public boolean getDisplayUpdateTab() {
		if (((NotebookTabPanelComponent)myNotebook.getUpdate()).getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * The variable button flag is held by the condition page, along with the other
	 * variable-related settings.
	 */
	public boolean getDisplayVariableButton() {
		return myNotebook.getCondition().getDisplayVariableButton();
	}
	
	public boolean getDisplayVariableValueDialog() {
		return myNotebook.getSQL().getDisplayVariableValueDialog();
	}
	
	/**
	 * Welcome tab visibility follows the same rule: -1 is hidden, while setDisplayWelcomeTab(true)
	 * stores 0.
	 */
	public boolean getDisplayWelcomeTab() {
		if (myNotebook.getWelcome().getDisplayWhen() == -1) {
			return false;
		} else {
			return true;
		}
	}
	
	public boolean getEnableDelete() {
		return myNotebook.getTables().getEnableDelete();
	}
	
	public boolean getEnableDistinctTypeSupport() {
		return myNotebook.getCondition().getEnableDistinctTypeSupport();
	}
	
	public boolean getEnableInsert() {
		return myNotebook.getTables().getEnableInsert();
	}
	
	public boolean getEnableSelect() {
		return myNotebook.getTables().getEnableSelect();
	}
	
	/**
	 * Unlike getEnableSelect, which reads the tables page, this reads the condition page's
	 * select-distinct flag.
	 */
	public boolean getEnableSelectUnique() {
		return myNotebook.getCondition().getSelectDistinctEnabled();
	}
	
	public boolean getEnableUpdate() {
		return myNotebook.getTables().getEnableUpdate();
	}
	
	public boolean getEventBuildSQL() {
		return myNotebook.getSQL().getEventBuildSQL();
	}
	
	/**
	 * Finish image and text are held by the finish page and passed through unchanged.
	 */
	public java.awt.Image getFinishImage() {
		return myNotebook.getFinish().getImage();
	}
	
	public String getFinishText() {
		return myNotebook.getFinish().getText();
	}
	
	public boolean getForceLogon() {
		return myNotebook.getLogon().getForceLogon();
	}
	
	/**
	 * Goes through myPanel.getQuery() with no null check, so the panel's query must exist before
	 * this is called.
	 */
	public String getFormatDateFunctionSchema() {
		return myPanel.getQuery().getFormatDateFunctionSchema();
	}
	
	public boolean getFormatSQL() {
		return myNotebook.getSQL().getFormatSQL();
	}
	
	public Vector getJdbcDrivers() {
		return myNotebook.getLogon().getJdbcDrivers();
	}
	
	public java.awt.Image getLogonImage() {
		return myNotebook.getLogon().getImage();
	}
	
	/**
	 * Row limit is held by the condition page; no range check is made here.
	 */
	public int getMaxRows() {
		return myNotebook.getCondition().getMaxRows();
	}
	
	public java.awt.Color getPageComponentBackgroundColor() {
		return null;
	}
	
	public boolean getParametersToQuestionMark() {
		return myNotebook.getSQL().getParametersToQuestionMark();
	}
	
	public boolean getPromptSchemasAtLogon() {
		return myNotebook.getLogon().getPromptSchemasAtLogon();
	}
	
	/**
	 * Query timeout is held by the logon page, not the query object.
	 */
	public int getQueryTimeout() {
		return myNotebook.getLogon().getQueryTimeout();
	}
	
	public boolean getReferToAsOK() {
		return myPanel.getReferToAsOK();
	}
	
	public boolean getReferToAsVariable() {
		return myNotebook.getCondition().getReferToAsVariable();
	}

    /**
     * Query-level setting; like the other getQuery() pass-throughs apart from the quoted column
     * names pair, it needs the query to be non-null.
     */
    public boolean getRequireColumnSelection() {
		return myPanel.getQuery().getRequireColumnSelection();
	}

	public boolean getRequireUniqueOutputColumnNames() {
		return myPanel.getQuery().getRequireUniqueOutputColumnNames();
	}

	
	public boolean getResetNotebookClearProperties() {
		return true;
	}
	
	public boolean getResetNotebookGetProperties() {
		return false;
	}
	
	/**
	 * Schema-qualified naming is held by the SQL page together with the other SQL output and run
	 * options.
	 */
	public boolean getSchemaQualifiedNames() {
		return myNotebook.getSQL().getSchemaQualifiedNames();
	}
	
	public boolean getSupportBuildSQL() {
		return myNotebook.getSQL().getSupportBuildSQL();
	}
	
	public boolean getSupportColumnExpressionsInSelect() {
		return myNotebook.getFields().getSupportColumnExpressionsInSelect();
	}

	public boolean getSupportDisconnect() {
		return myNotebook.getLogon().getSupportDisconnect();
	}
	
	/**
	 * Held on the query; needs a non-null query.
	 */
	public boolean getSupportDWCConstants() {
		return myPanel.getQuery().getSupportDWCConstants();
	}
	
	public boolean getSupportDynamicSQL() {
		return myPanel.getQuery().getSupportDynamicSQL();
	}
	
	public boolean getSupportEditSQL() {
		return myNotebook.getSQL().getSupportEditSQL();
	}
	
	public boolean getSupportEscapeCancelDialog() {
		return myPanel.getSupportEscapeCancelDialog();
	}
	
	public boolean getSupportFormatDateFunction() {
		return myPanel.getQuery().getSupportFormatDateFunction();
	}
	
	/**
	 * The groups page calls this flag expression edit; the name differs but the value passes
	 * through unchanged.
	 */
	public boolean getSupportGroupExpressionsEdit() {
		return myNotebook.getGroups().getExpressionEdit();
	}
	
	public boolean getSupportLeftOuterJoin() {
		return myNotebook.getJoin().getSupportLeftOuterJoin();
	}
	
	
	public boolean getSupportPrepstmtTypeConversion() {
		return myNotebook.getSQL().getSupportPrepstmtTypeConversion();
	}
	
	/**
	 * Prefers the live database value and falls back to the cached field. Example: with no
	 * database, setSupportQuotedOutputColumnNames(false) makes this return false; once a database
	 * exists and reports true, this returns true and the cache becomes true.
	 */
	public boolean getSupportQuotedOutputColumnNames() {
        // Both the query and its database are checked because either can be null, and a null would
        // otherwise throw here.
        if (myPanel.getQuery() != null 
                && myPanel.getQuery().getDatabase() != null) {
            // Overwrites the cache so that if the database goes away later, the last value seen is
            // the one returned.
            mySupportQuotedOutputColumnNames = myPanel.getQuery().getDatabase().getSupportsQuotedOutputColumnNames(); 
        }
		// Without a database this is the last value set here or read from a database, or true if
		// neither has happened.
		return mySupportQuotedOutputColumnNames;
	}
	
	public boolean getSupportQuoteMixedCaseNames() {
		return myNotebook.getSQL().getSupportQuoteMixedCaseNames();
	}
	
	public boolean getSupportRefreshTableList() {
		return myNotebook.getTables().getSupportRefreshTableList();
	}
	
	public boolean getSupportResultsCopyToClipboard() {
		return myNotebook.getSQL().getSupportResultsCopyToClipboard();
	}
	
	public boolean getSupportRightOuterJoin() {
		return myNotebook.getJoin().getSupportRightOuterJoin();
	}
	
	public boolean getSupportRunSQLDelete() {
		return myNotebook.getSQL().getSupportRunSQLDelete();
	}
	
	public boolean getSupportRunSQLInsert() {
		return myNotebook.getSQL().getSupportRunSQLInsert();
	}
	
	public boolean getSupportRunSQLSelect() {
		return myNotebook.getSQL().getSupportRunSQLSelect();
	}
	
	public boolean getSupportRunSQLSelectUnique() {
		return myNotebook.getSQL().getSupportRunSQLSelectUnique();
	}
	
	public boolean getSupportRunSQLUpdate() {
		return myNotebook.getSQL().getSupportRunSQLUpdate();
	}
	
	public boolean getSupportSaveResults() {
		return myNotebook.getSQL().getSupportSaveResults();
	}
	
	public boolean getSupportSaveSQL() {
		return myNotebook.getSQL().getSupportSaveSQL();
	}
	
	public boolean getSupportSavingConditionProperties() {
		return true;	
	}
	
	public boolean getSupportSavingDataTypeMappingProperties() {
		return true;		
	}
	
	public boolean getSupportSavingFieldsProperties() {
		return true;
		
	}
	
	public boolean getSupportSavingInsertProperties() {
		return true;
	}
	
	public boolean getSupportSavingJoinProperties() {
		return true;
	}
	
	/**
	 * Password saving is held on the query next to the logon and non-logon saving flags; the query
	 * must be non-null.
	 */
	public boolean getSupportSavingLogonPasswordProperty(){
		return myPanel.getQuery().getSupportSavingLogonPasswordProperty();
	}
	
	public boolean getSupportSavingLogonProperties() {
		return myPanel.getQuery().getSupportSavingLogonProperties();
	}
	
	public boolean getSupportSavingNonLogonProperties() {
		return myPanel.getQuery().getSupportSavingNonLogonProperties();	
	}
	
	public boolean getSupportSavingSortProperties() {
		return true;
		
	}
	
	/**
	 * Unlike most saving getters in this class, which return true outright, this one reads the SQL
	 * page.
	 */
	public boolean getSupportSavingSQLProperties() {
		return myNotebook.getSQL().getSupportSavingSQLProperties();
	}
	
	public boolean getSupportSavingTablesProperties() {
		return true;
	}
	
	public boolean getSupportSavingUpdateProperties() {
		return true;
	}
	
	public boolean getSupportSavingVariablesProperties() {
		return true;
	}
	
	public boolean getSupportSchema(){
		return myNotebook.getLogon().getSupportSchema();
	}
	
	public boolean getSupportSortTableSelect() {	
		return myNotebook.getSort().getSupportSortTableSelect();
	}
	
	public boolean getSupportSQLCopyToClipboard() {
		return myNotebook.getSQL().getSupportSQLCopyToClipboard();
	}
	
	public boolean getSupportTableNamePattern() {
		return myNotebook.getTables().getSupportTableNamePattern();
	}
	
	public boolean getSupportTimestamp() {
		return true;
	}
	
	public boolean getSupportVariableEntryInConditionValuesField() {
		return myNotebook.getCondition().getSupportVariableEntryInConditionValuesField();
	}
	
	public boolean getSupportVetoVariableOnly() {
		return myNotebook.getCondition().getSupportVetoVariableOnly();
	}
	
	/**
	 * Panel-level flag passed straight through.
	 */
	public boolean getSystemExit() {
		return myPanel.getSystemExit();
	}
	
	/**
	 * Reads the tables page alone; setColumnsReadOnly(true) also sets this to true.
	 */
	public boolean getTablesReadOnly() {
		return myNotebook.getTables().getTablesReadOnly();
	}
	
	public String getTitleText() {
		return myPanel.getTitleText();
	}
	
	public boolean getUpperVariables() {
		return myNotebook.getCondition().getUpperVariables();
	}
	
	public boolean getVAJavaVM()
	{
		return false;
	}
	
	public String getVariableCharacters() {
		return myNotebook.getCondition().getVariableCharacters();
	}
	
	/**
	 * Returns the condition page's change support object, so listeners added to it are seen by
	 * that page.
	 */
	public VetoableChangeSupport getVetoableChangeSupport() {
		return myNotebook.getCondition().getVetoableChangeSupport();
	}
	
	public java.awt.Image getWelcomeImage() {
		return myNotebook.getWelcome().getImage();
	}
	
	public String getWelcomeText() {
		return myNotebook.getWelcome().getText();
	}
	
	/**
	 * Writes the mapping page flag that getApplyDataTypeMappingRules reads back.
	 */
	public void setApplyDataTypeMappingRules(boolean value) {
		myNotebook.getMapping().setApplyDataTypeMappingRules(value);
	}
	
	public void setAutoFillDatabaseName(boolean value) {
		myNotebook.getLogon().setAutoFillDatabaseName(value);
	}
	
	public void setAutoFillDatabaseNames(Vector value) {
		myNotebook.getLogon().setAutoFillDatabaseNames(value);
	}
	
	public void setCloseDatabaseConnection(boolean value){
		myNotebook.getLogon().setCloseDatabaseConnection(value);
	}
	
	/**
	 * Keeps the rule that read-only columns imply read-only tables. Example:
	 * setTablesReadOnly(false) then setColumnsReadOnly(true) leaves both true, while the reverse
	 * order leaves both false.
	 */
	public void setColumnsReadOnly(boolean value) {
		myNotebook.getFields().setColumnsReadOnly(value);
		// Only true cascades; setting columns back to false leaves the tables flag as it is.
		if (value) {
			myNotebook.getTables().setTablesReadOnly(true);
		}
	}
	
	public void setDefaultValueFont(java.awt.Font value) {
	}
	
	public void setDefaultVariableFont(java.awt.Font value) {
	}
	
	public void setDialogBackgroundColor(java.awt.Color value) {
	}
	
	public void setDisplayColumnsBeforeConditionTab(boolean value){
	}
	
	/**
	 * Writes 2 to show the tab or -1 to hide it; getDisplayConditionsTab reads it back through the
	 * same cast.
	 */
	public void setDisplayConditionsTab(boolean value) {
		if (value) {
			((NotebookTabPanelComponent)myNotebook.getCondition()).setDisplayWhen(2);
		} else {
			((NotebookTabPanelComponent)myNotebook.getCondition()).setDisplayWhen(-1);
		}
	}
	
	public void setDisplayDataTypeMappingTab(boolean value) {
		if	(value) {
			myNotebook.getMapping().setDisplayWhen(2);
		} else {
			myNotebook.getMapping().setDisplayWhen(-1);
		}
	}
	
	public void setDisplayDelete(boolean value){
		myNotebook.getTables().setDisplayDelete(value);
	}
	
	public void setDisplayEditWarning(boolean value){
		myNotebook.getSQL().setDisplayEditWarning(value);
	}
	
	public void setDisplayFieldsTab(boolean value){
		if (value) {
			myNotebook.getFields().setDisplayWhen(2);
		} else {
			myNotebook.getFields().setDisplayWhen(-1);
		}
	}
	
	/**
	 * Showing the finish tab writes 0 where most tabs get 2, and hiding it writes -1.
	 */
	public void setDisplayFinishTab(boolean value){
		if (value) {
			myNotebook.getFinish().setDisplayWhen(0);
		} else {
			myNotebook.getFinish().setDisplayWhen(-1);
		}
	}
	
	public void setDisplayInsert(boolean value){
		myNotebook.getTables().setDisplayInsert(value);
	}
	
	/**
	 * Writes 2 or -1 to the insert page via the NotebookTabPanelComponent cast.
	 */
	public void setDisplayInsertTab(boolean value){
		if (value) {
			((NotebookTabPanelComponent)myNotebook.getInsert()).setDisplayWhen(2);
		} else {
			((NotebookTabPanelComponent)myNotebook.getInsert()).setDisplayWhen(-1);
		}
	}

	public void setDisplayJoinsTab(boolean value){
		if (value) {
			myNotebook.getJoin().setDisplayWhen(2);
		} else {
			myNotebook.getJoin().setDisplayWhen(-1);
		}
	}
	
	/**
	 * Logon tab shown is stored as 0 and hidden as -1, as for the finish and welcome tabs.
	 */
	public void setDisplayLogonTab(boolean value){
		if (value) {
			myNotebook.getLogon().setDisplayWhen(0);
		} else {
			myNotebook.getLogon().setDisplayWhen(-1);
		}
	}
	
	public void setDisplayMessageDialog(boolean value){
		myPanel.setDisplayMessageDialog(value);
	}
	
	public void setDisplaySchemaAddButton(boolean value){
		myNotebook.getTables().setDisplaySchemaAddButton(value);
	}
	
	public void setDisplaySchemaTextField(boolean value){
		myNotebook.getTables().setDisplaySchemaTextField(value);
	}
	
	public void setDisplaySelect(boolean value){
		myNotebook.getTables().setDisplaySelect(value);
	}
	
	public void setDisplaySelectUnique(boolean value){
		myNotebook.getTables().setDisplaySelectUnique(value);
	}
	
	public void setDisplaySortTab(boolean value){
		if (value) {
			myNotebook.getSort().setDisplayWhen(2);
		} else {
			myNotebook.getSort().setDisplayWhen(-1);
		}
	}
	
	public void setDisplaySQLTab(boolean value){
		if (value) {
			myNotebook.getSQL().setDisplayWhen(2);
		} else {
			myNotebook.getSQL().setDisplayWhen(-1);
		}
	}
	
	public void setDisplayStatementType(boolean value){
		myNotebook.getTables().setDisplayStatementType(value);
	}
	
	public void setDisplayStatusInTitle(boolean value){
	}
	
	public void setDisplayTableRemarks(boolean value){
		myNotebook.getTables().setDisplayTableRemarks(value);
	}
	
	public void setDisplayTablesTab(boolean value){
		if (value) {
			myNotebook.getTables().setDisplayWhen(2);
		} else {
			myNotebook.getTables().setDisplayWhen(-1);
		}
	}
	
	public void setDisplayUpdate(boolean value){
		myNotebook.getTables().setDisplayUpdate(value);
	}
	
	/**
	 * Update tab uses 2 for shown and -1 for hidden, through the same cast used by the getter.
	 */
	public void setDisplayUpdateTab(boolean value){
		if (value) {
			((NotebookTabPanelComponent)myNotebook.getUpdate()).setDisplayWhen(2);
		} else {
			((NotebookTabPanelComponent)myNotebook.getUpdate()).setDisplayWhen(-1);
		}
	}
	
	public void setDisplayVariableButton(boolean value){
		myNotebook.getCondition().setDisplayVariableButton(value);
	}
	
	public void setDisplayVariableValueDialog(boolean value){
		myNotebook.getSQL().setDisplayVariableValueDialog(value);
	}
	
	/**
	 * Welcome tab shown is 0 and hidden is -1.
	 */
	public void setDisplayWelcomeTab(boolean value){
		if (value) {
			myNotebook.getWelcome().setDisplayWhen(0);
		} else {
			myNotebook.getWelcome().setDisplayWhen(-1);
		}
	}
	
	public void setEnableDelete(boolean value){
		myNotebook.getTables().setEnableDelete(value);
	}
	
	public void setEnableDistinctTypeSupport(boolean value){
		myNotebook.getCondition().setEnableDistinctTypeSupport(value);
	}
	
	public void setEnableInsert(boolean value){
		myNotebook.getTables().setEnableInsert(value);
	}
	
	public void setEnableSelect(boolean value){
		myNotebook.getTables().setEnableSelect(value);
	}
	
	/**
	 * Writes the condition page's select-distinct flag, the same flag getEnableSelectUnique reads.
	 */
	public void setEnableSelectUnique(boolean value){
		myNotebook.getCondition().setSelectDistinctEnabled(value);
	}
	
	public void setEnableUpdate(boolean value){
		myNotebook.getTables().setEnableUpdate(value);
	}
	
	public void setEventBuildSQL(boolean value){
		myNotebook.getSQL().setEventBuildSQL(value);
	}
	
	public void setFinishImage(java.awt.Image value){
		myNotebook.getFinish().setImage(value);
	}
	
	public void setFinishText(String value){
		myNotebook.getFinish().setText(value);
	}
	
	public void setForceLogon(boolean value){
		myNotebook.getLogon().setForceLogon(value);
	}
	
	public void setFormatSQL(boolean value){
		myNotebook.getSQL().setFormatSQL(value);
	}
	
	public void setJdbcDrivers(Vector value){
		myNotebook.getLogon().setJdbcDrivers(value);
	}
	
	public void setLogonImage(java.awt.Image value){
		myNotebook.getLogon().setImage(value);
	}
	
	/**
	 * Passed to the condition page as is; zero or negative values are not checked here.
	 */
	public void setMaxRows(int value){
		myNotebook.getCondition().setMaxRows(value);
	}
	
	public void setPageComponentBackgroundColor(java.awt.Color value){	
	}
	
	public void setParametersToQuestionMark(boolean value){
		myNotebook.getSQL().setParametersToQuestionMark(value);
	}
	
	public void setPromptSchemasAtLogon(boolean value){
		myNotebook.getLogon().setPromptSchemasAtLogon(value);
	}
	
	/**
	 * Passed to the logon page unchanged, with no range check here.
	 */
	public void setQueryTimeout(int value){
		myNotebook.getLogon().setQueryTimeout(value);
	}
	
	public void setReferToAsOK(boolean value){
		myPanel.setReferToAsOK(value);
	}
	
	public void setReferToAsVariable(boolean value){
		myNotebook.getCondition().setReferToAsVariable(value);
	}
	
	/**
	 * Needs a non-null query; stored on the query rather than on a notebook page.
	 */
	public void setRequireColumnSelection(boolean value){
		myPanel.getQuery().setRequireColumnSelection(value);
	}

	public void setRequireUniqueOutputColumnNames(boolean value){
		myPanel.getQuery().setRequireUniqueOutputColumnNames(value);
	}

	public void setResetNotebookClearProperties(boolean value){
	}
	
	public void setResetNotebookGetProperties(boolean value){
	}
	
	public void setSchemaQualifiedNames(boolean value){
		myNotebook.getSQL().setSchemaQualifiedNames(value);
	}
	
	public void setSupportBuildSQL(boolean value){
		myNotebook.getSQL().setSupportBuildSQL(value);
	}
	
	public void setSupportColumnExpressionsInSelect(boolean value){
		myNotebook.getFields().setSupportColumnExpressionsInSelect(value);
	}
	
	public void setSupportDisconnect(boolean value){
		myNotebook.getLogon().setSupportDisconnect(value);
	}
	
	public void setSupportDWCConstants(boolean value){
		myPanel.getQuery().setSupportDWCConstants(value);
	}
	
	public void setSupportDynamicSQL(boolean value){
		myPanel.getQuery().setSupportDynamicSQL(value);
	}
	
	public void setSupportEditSQL(boolean value){
		myNotebook.getSQL().setSupportEditSQL(value);
	}
	
	public void setSupportEscapeCancelDialog(boolean value){
		myPanel.setSupportEscapeCancelDialog(value);
	}
	
	/**
	 * Passes the schema string to the query; the boolean overload below turns a flag into this
	 * call.
	 */
	public void setSupportFormatDateFunction(String value){
		myPanel.getQuery().setSupportFormatDateFunction(value);
    }
	
	// An empty schema enables the date format function, null disables it
	public void setSupportFormatDateFunction(boolean value){
		setSupportFormatDateFunction(value ? "" : null); //$NON-NLS-1$
	}
	
	/**
	 * Maps onto the groups page setExpressionEdit; getSupportGroupExpressionsEdit reads the same
	 * value.
	 */
	public void setSupportGroupExpressionsEdit(boolean value){
		myNotebook.getGroups().setExpressionEdit(value);
	}
	
	public void setSupportLeftOuterJoin(boolean value){
		myNotebook.getJoin().setSupportLeftOuterJoin(value);
	}
	
	
	public void setSupportPrepstmtTypeConversion(boolean value){
		myNotebook.getSQL().setSupportPrepstmtTypeConversion(value);
	}
	
	/**
	 * Updates the cache and, when present, the database, so getSupportQuotedOutputColumnNames
	 * returns this value whether or not a database exists.
	 */
	public void setSupportQuotedOutputColumnNames(boolean value){
        // The cache is written first so the value survives even when no database exists yet.
        mySupportQuotedOutputColumnNames = value;
        // Same null guard as the getter; without a query or database only the cached field
        // changes.
        if (myPanel.getQuery() != null 
                && myPanel.getQuery().getDatabase() != null) {
            myPanel.getQuery().getDatabase().setSupportsQuotedOutputColumnNames(value);
        }
	}
	
	public void setSupportQuoteMixedCaseNames(boolean value){
		myNotebook.getSQL().setSupportQuoteMixedCaseNames(value);
	}
	
	public void setSupportRefreshTableList(boolean value){
		myNotebook.getTables().setSupportRefreshTableList(value);
	}
	
	public void setSupportResultsCopyToClipboard(boolean value){
		myNotebook.getSQL().setSupportResultsCopyToClipboard(value);
	}
	
	
	public void setSupportRightOuterJoin(boolean value){
		myNotebook.getJoin().setSupportRightOuterJoin(value);
	}
	
	public void setSupportRunSQLDelete(boolean value){
		myNotebook.getSQL().setSupportRunSQLDelete(value);
	}
	
	public void setSupportRunSQLInsert(boolean value){
		myNotebook.getSQL().setSupportRunSQLInsert(value) ;	
	}
	
	public void setSupportRunSQLSelect(boolean value){
		myNotebook.getSQL().setSupportRunSQLSelect(value);
	}
	
	public void setSupportRunSQLSelectUnique(boolean value){
		myNotebook.getSQL().setSupportRunSQLSelectUnique(value);
	}
	
	public void setSupportRunSQLUpdate(boolean value){
		myNotebook.getSQL().setSupportRunSQLUpdate(value);
	}
	
	public void setSupportSaveResults(boolean value){
		myNotebook.getSQL().setSupportSaveResults(value);
	}
	
	public void setSupportSaveSQL(boolean value){
		myNotebook.getSQL().setSupportSaveSQL(value);
	}
	
	public void setSupportSavingConditionProperties(boolean value){
	}
	
	public void setSupportSavingDataTypeMappingProperties(boolean value){
	}
	
	public void setSupportSavingFieldsProperties(boolean value){
	}
	
	public void setSupportSavingInsertProperties(boolean value){	
	}
	
	public void setSupportSavingJoinProperties(boolean value){
	}
	
	public void setSupportSavingLogonPasswordProperty(boolean value){
		myPanel.getQuery().setSupportSavingLogonPasswordProperty(value);
	}
	
	public void setSupportSavingLogonProperties(boolean value){
		myPanel.getQuery().setSupportSavingLogonProperties(value) ;
	}
	
	public void setSupportSavingNonLogonProperties(boolean value){
		myPanel.getQuery().setSupportSavingNonLogonProperties(value);
	}
	
	public void setSupportSavingSortProperties(boolean value){
	}
	
	public void setSupportSavingSQLProperties(boolean value){
		myNotebook.getSQL().setSupportSavingSQLProperties(value) ;	
	}
	
	public void setSupportSavingTablesProperties(boolean value){
	}
	
	public void setSupportSavingUpdateProperties(boolean value){
	}
	
	public void setSupportSavingVariablesProperties(boolean value){
	}
	
	public void setSupportSchema(boolean value){
		myNotebook.getLogon().setSupportSchema(value);
	}
	
	public void setSupportSortTableSelect(boolean value){
		myNotebook.getSort().setSupportSortTableSelect(value);
	}
	
	public void setSupportSQLCopyToClipboard(boolean value){
		myNotebook.getSQL().setSupportSQLCopyToClipboard(value);
	}
	
	public void setSupportTableNamePattern(boolean value){
		myNotebook.getTables().setSupportTableNamePattern(value);
	}
	
	public void setSupportTimestamp(boolean value){
	}
	
	public void setSupportVariableEntryInConditionValuesField(boolean value){
		myNotebook.getCondition().setSupportVariableEntryInConditionValuesField(value);
	}
	
	public void setSupportVetoVariableOnly(boolean value){
		myNotebook.getCondition().setSupportVetoVariableOnly(value);
	}
	
	public void setSystemExit(boolean value){
		myPanel.setSystemExit(value) ;
	}
	
	/**
	 * Mirror of setColumnsReadOnly: making tables writable also makes columns writable, so columns
	 * are never left read-only on writable tables through these setters.
	 */
	public void setTablesReadOnly(boolean value) {
		myNotebook.getTables().setTablesReadOnly(value);
		// Only false cascades; setTablesReadOnly(true) leaves the columns flag unchanged.
		if (value == false) {
			myNotebook.getFields().setColumnsReadOnly(false);
		}
	}
	
	public void setTitleText(String value){
		myPanel.setTitleText(value);
	}
	
	public void setUpperVariables(boolean value){
		myNotebook.getCondition().setUpperVariables(value) ;
	}
	
	public void setVAJavaVM(boolean value)
	{	
	}
	
	public void setVariableCharacters(String value){
		myNotebook.getCondition().setVariableCharacters(value);
	}
	
	/**
	 * Replaces the condition page's change support object; listeners held by the old object are no
	 * longer reached through getVetoableChangeSupport.
	 */
	public void setVetoableChangeSupport(VetoableChangeSupport value){
		myNotebook.getCondition().setVetoableChangeSupport(value);
	}
	
	public void setWelcomeImage(java.awt.Image value){
		myNotebook.getWelcome().setImage(value);
	}
	
	/**
	 * Welcome text goes to the welcome page, which also holds the image set by setWelcomeImage.
	 */
	public void setWelcomeText(String value){
		myNotebook.getWelcome().setText(value);
	}

}
