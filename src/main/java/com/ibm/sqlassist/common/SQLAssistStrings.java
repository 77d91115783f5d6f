/*
 * Supplies the English user-interface texts as a ListResourceBundle. Each public constant is a
 * lookup key whose value is its own name, and getContents pairs those keys with the English
 * wording. getText asks ResourceBundle for the bundle of the default locale under this class's
 * fully qualified name. A locale-specific bundle of the same family, when one matches, therefore
 * answers first, and this class answers any key it lacks. The key/text table is built on the first
 * getContents call and kept in a static field that every instance shares. Texts containing {0},
 * {1} and so on come back as raw patterns, and filling them is left to the caller.
 */
package com.ibm.sqlassist.common;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * English language strings for the SQL Assist package: the base bundle of the
 * SQLAssistStrings family (_sv, _pl and _ja are its translations).
 * The key constants below are used by the translations and by all SQL Assist classes.
 */

public class SQLAssistStrings extends ListResourceBundle
{
	/**
	 * Key of the list of JDBC drivers offered for logon. Its value is one string of entries, each
	 * a display label, '=' and a fully qualified driver class name, and each ended by ';'. A value
	 * of 'A=p.Driver;B=q.Driver;' yields two label/class pairs, and the last entry carries a ';'
	 * like the others. A label that contained '=' or ';' would break that layout, so a translation
	 * that renames labels has to avoid both characters.
	 */
	public static final String JDBCDRIVERS = "JDBCDRIVERS";
	/**
	 * These keys are compile-time constant Strings, so the Java compiler copies their values into
	 * every class that uses them. Changing a constant's value without recompiling those classes
	 * leaves them looking up the old key. Several patterns further down have a {0} slot inside a
	 * sentence about the tool itself, such as 'Close {0}' or 'Welcome to {0}'. The bundle never
	 * inserts the product name on its own, so a caller has to pass it as that argument.
	 */
	public static final String Product_Title = "Product_Title";

	// Strings for notebook tabs
	public static final String NotebookStartTab = "NotebookStartTab";
	/**
	 * Tab captions. NotebookComponent finds pages by title with String.equals in indexOfTitle and
	 * isCurrentTab, and through JTabbedPane.indexOfTab in setSelected, each taking the first
	 * match. If page titles come from these texts, then two captions translated to the same word
	 * would make those lookups always land on the earlier page. Because the comparison is exact, a
	 * trailing space or a change of case counts as a different title. FinishNoConnectionMessage
	 * names the Logon tab by writing the word into its sentence rather than reading this key.
	 */
	public static final String NotebookLogonTab = "NotebookLogonTab";
	/**
	 * FinishNoTablesMessage and SelectOneTableMessage both mention 'the Tables tab' as words
	 * inside their own sentences. Rewording this caption on its own therefore leaves those two
	 * messages pointing at the old name until they are changed as well.
	 */
	public static final String NotebookTablesTab = "NotebookTablesTab";
	public static final String NotebookColumnsTab = "NotebookColumnsTab";
	public static final String NotebookJoinsTab = "NotebookJoinsTab";
	/**
	 * AddConditionMessage refers to 'the Conditions tab' and to its Add button by writing out the
	 * words, so it has to be kept in step with this caption and with ConditionsAddButton.
	 */
	public static final String NotebookConditionsTab = "NotebookConditionsTab";
	public static final String NotebookGroupsTab = "NotebookGroupsTab";
	public static final String NotebookOrderTab = "NotebookOrderTab";
	/**
	 * FinishOKMessage tells the user to 'Use the Review tab' by writing the word Review into its
	 * sentence, so this caption and that message are translated as a pair.
	 */
	public static final String NotebookReviewTab = "NotebookReviewTab";
	public static final String NotebookInsertTab = "NotebookInsertTab";
	public static final String NotebookUpdateTab = "NotebookUpdateTab";
	public static final String NotebookMappingTab = "NotebookMappingTab";
	/**
	 * The Finish tab caption and CommonFinishButton both read 'Finish' in English, but they are
	 * separate keys and a translation may word them differently. Title-based tab lookups in
	 * NotebookComponent compare against the tab title, so code that selects this tab must use this
	 * key and not the button's key.
	 */
	public static final String NotebookFinishTab = "NotebookFinishTab";

	// Strings common to all dialogs / panels
	public static final String CommonOKButton = "CommonOKButton";
	/**
	 * Button labels shared by the dialogs and pages. OK, Apply, Cancel, Reset and Help carry no
	 * trailing dots, whereas labels further down that open a dialog, such as 'Add...', 'Edit...'
	 * and 'Filter...', do. PeriodsChar holds the three dots as a separate entry.
	 */
	public static final String CommonApplyButton = "CommonApplyButton";
	public static final String CommonCancelButton = "CommonCancelButton";
	public static final String CommonResetButton = "CommonResetButton";
	public static final String CommonHelpButton = "CommonHelpButton";
	/**
	 * The Back and Next labels carry their arrow characters inside the text ('< Back' and 'Next
	 * >'). A translation therefore supplies its own arrows, and nothing in this class adds them at
	 * run time.
	 */
	public static final String CommonBackButton = "CommonBackButton";
	public static final String CommonNextButton = "CommonNextButton";
	public static final String CommonFinishButton = "CommonFinishButton";

	// Strings for the start panel
	public static final String StartPanelWelcome = "StartPanelWelcome";
	/**
	 * StartPanelWelcome, the entry before this one, is a {0} pattern. Filled with a name N, it
	 * reads 'Welcome to N. This tool uses a series of panels...'. If it is filled through
	 * java.text.MessageFormat, an apostrophe in a translated welcome would start a quoted section
	 * and hide the {0}. A literal apostrophe there has to be written as two apostrophes.
	 */
	public static final String StartPanelInstructions = "StartPanelInstructions";

	// Strings for the SQL statement type section on the start panel
	public static final String SQLTypeGroupLabel = "SQLTypeGroupLabel";
	/**
	 * Each statement type has a label key followed by a description key named label +
	 * 'Description'. That naming holds for all four types: SELECT, INSERT, UPDATE and DELETE. The
	 * labels here are the SQL keywords themselves, while the descriptions are plain sentences such
	 * as 'Insert rows into a table'.
	 */
	public static final String SQLTypeSelect = "SQLTypeSelect";
	public static final String SQLTypeSelectDescription = "SQLTypeSelectDescription";
	public static final String SQLTypeInsert = "SQLTypeInsert";
	public static final String SQLTypeInsertDescription = "SQLTypeInsertDescription";
	public static final String SQLTypeUpdate = "SQLTypeUpdate";
	public static final String SQLTypeUpdateDescription = "SQLTypeUpdateDescription";
	public static final String SQLTypeDelete = "SQLTypeDelete";
	public static final String SQLTypeDeleteDescription = "SQLTypeDeleteDescription";

	// Strings for the logon panel
	public static final String LogonPanelInstructions = "LogonPanelInstructions";
	/**
	 * Field labels of the logon page. LogonURL, LogonHost, LogonPort, LogonDatabase and the two
	 * bracket keys are kept as separate short pieces rather than one sentence. Each piece can
	 * therefore be translated, or kept as a bare symbol such as '[' or ']', independently of the
	 * others.
	 */
	public static final String LogonDatabaseID = "LogonDatabaseID";
	public static final String LogonDatabaseURL = "LogonDatabaseURL";
	public static final String LogonUserLogin = "LogonUserLogin";
	public static final String LogonPassword = "LogonPassword";
	public static final String LogonDriverTypes = "LogonDriverTypes";
	public static final String LogonDriverID = "LogonDriverID";
	public static final String LogonOtherDriver = "LogonOtherDriver";
	public static final String LogonConnectButton = "LogonConnectButton";
	public static final String LogonDisconnectButton = "LogonDisconnectButton";
	public static final String LogonURL = "LogonURL";
	public static final String LogonHost = "LogonHost";
	public static final String LogonPort = "LogonPort";
	public static final String LogonDatabase = "LogonDatabase";
	public static final String LogonLeftBracket = "LogonLeftBracket";
	public static final String LogonRightBracket = "LogonRightBracket";
	/**
	 * Progress and result messages of the logon step, each taking one argument. Filled with the
	 * database name SALES, LogonConnectingMessage reads 'Connecting to database SALES. Please
	 * wait...'. LogonAlreadyConnectedMessage and LogonDisconnectMessage, like
	 * ClosingConnectionMessage further down, say 'server {0}' where the others say 'database {0}'.
	 * Their single argument is worded as a server, while these are worded as a database.
	 */
	public static final String LogonConnectingMessage = "LogonConnectingMessage";
	public static final String LogonConnectionOKMessage = "LogonConnectionOKMessage";
	public static final String LogonRetrievingDBDetailsMessage = "LogonRetrievingDBDetailsMessage";
	/**
	 * LogonNoTablesMessage names the database twice in spirit but uses {0} only once. With SALES
	 * it reads 'Database SALES does not contain any tables. Specify a database that contains at
	 * least one table.'
	 */
	public static final String LogonNoTablesMessage = "LogonNoTablesMessage";
	public static final String LogonRetrievingSchemasMessage = "LogonRetrievingSchemasMessage";
	/**
	 * Several texts here and below end with 'Please wait...', the same wording as
	 * OneMomentPleaseMessage. They are independent entries, so translating OneMomentPleaseMessage
	 * changes none of them.
	 */
	public static final String LogonRetrievingSchemaDetailsMessage = "LogonRetrievingSchemaDetailsMessage";
	public static final String LogonAlreadyConnectedMessage = "LogonAlreadyConnectedMessage";
	public static final String LogonDisconnectMessage = "LogonDisconnectMessage";
	/**
	 * Unlike its neighbours, this message has no placeholder. It is returned by getText exactly as
	 * written, with nothing for the caller to fill.
	 */
	public static final String LogonUsernamePasswordMessage = "LogonUsernamePasswordMessage";

	// Strings for the tables panel
	public static final String TablesPanelInstructions = "TablesPanelInstructions";
	/**
	 * Three wordings for the table-choice page. TablesPanelInstructions allows several tables and
	 * asks for an alternate name when the same table is chosen twice. The NonSelect variant asks
	 * for a single table, and the ReadOnly variant describes a list that is already fixed.
	 * TablesOnlyOneTableMessage restates the one-table limit for INSERT, UPDATE and DELETE.
	 */
	public static final String TablesPanelInstructionsNonSelect = "TablesPanelInstructionsNonSelect";
	public static final String TablesPanelInstructionsReadOnly = "TablesPanelInstructionsReadOnly";
	/**
	 * The three table-detail messages from here take the table name as {0}. With EMPLOYEE,
	 * TablesMissingTableMessage reads 'The details for table EMPLOYEE could not be retrieved.'
	 * TablesOnlyOneTableMessage, between them, has no slot.
	 */
	public static final String TablesRetrievingTableDetailsMessage = "TablesRetrievingTableDetailsMessage";
	public static final String TablesOnlyOneTableMessage = "TablesOnlyOneTableMessage";
	public static final String TablesNoColumnsMessage = "TablesNoColumnsMessage";
	public static final String TablesMissingTableMessage = "TablesMissingTableMessage";
	/**
	 * The three filter button labels end in '...', the usual sign of a button that opens a dialog.
	 * This matches FilterSchemasButton and FilterTableTypesButton in the filter dialog section.
	 */
	public static final String TablesFilterButton = "TablesFilterButton";
	public static final String TablesFilterSchemasButton = "TablesFilterSchemasButton";
	public static final String TablesFilterTablesButton = "TablesFilterTablesButton";
	public static final String TablesRefreshButton = "TablesRefreshButton";
	/**
	 * Headings of the available and chosen table lists. TablesSelected and TablesSelectedOne
	 * differ only in number, plural or one table, matching the single-table rule for non-SELECT
	 * statements stated in TablesOnlyOneTableMessage.
	 */
	public static final String TablesAvailable = "TablesAvailable";
	public static final String TablesSelected = "TablesSelected";
	public static final String TablesSelectedOne = "TablesSelectedOne";
	public static final String TablesAvailableSchema = "TablesAvailableSchema";
	public static final String TablesAvailableID = "TablesAvailableID";
	public static final String TablesSelectedName = "TablesSelectedName";
	public static final String TablesSelectedSource = "TablesSelectedSource";

	// Strings for the columns panel
	public static final String ColumnsPanelInstructions = "ColumnsPanelInstructions";
	/**
	 * ColumnsSelectedName and ColumnsSelectedDerivation read 'Name' and 'Source', the same words
	 * as TablesSelectedName and TablesSelectedSource. They are distinct keys, so each page's
	 * headings can be translated on their own.
	 */
	public static final String ColumnsPanelInstructionsReadOnly = "ColumnsPanelInstructionsReadOnly";
	public static final String ColumnsAvailable = "ColumnsAvailable";
	public static final String ColumnsSelected = "ColumnsSelected";
	public static final String ColumnsSelectedName = "ColumnsSelectedName";
	public static final String ColumnsSelectedDerivation = "ColumnsSelectedDerivation";
	/**
	 * Add and Edit carry the dialog dots while Delete does not. The same split appears in
	 * JoinsAddJoinButton and JoinsDeleteJoinButton.
	 */
	public static final String ColumnsAddColumnExpression = "ColumnsAddColumnExpression";
	public static final String ColumnsEditColumnExpression = "ColumnsEditColumnExpression";
	public static final String ColumnsDeleteColumnExpression = "ColumnsDeleteColumnExpression";

	// Strings for the joins panel
	public static final String JoinsPanelInstructions = "JoinsPanelInstructions";
	/**
	 * Join page controls. JoinsJoinButton and JoinsUnjoinButton are one-word actions, while
	 * JoinsTypeButton ends in '...' like the other dialog-opening labels.
	 */
	public static final String JoinsAddJoinButton = "JoinsAddJoinButton";
	public static final String JoinsDeleteJoinButton = "JoinsDeleteJoinButton";
	public static final String JoinsShowTableNamesOption = "JoinsShowTableNamesOption";
	public static final String JoinsJoinButton = "JoinsJoinButton";
	public static final String JoinsUnjoinButton = "JoinsUnjoinButton";
	public static final String JoinsTypeButton = "JoinsTypeButton";
	/**
	 * A four-slot pattern. With arguments 3, ID, CHAR and 10 it reads 'Column 3: ID, CHAR(10)'. If
	 * it is filled through MessageFormat with Integer arguments, numbers of 1000 or more get
	 * locale grouping, so 1000 in an English locale prints as '1,000'.
	 */
	public static final String JoinsField_nn_Label = "JoinsField_nn_Label";
	/**
	 * JoinsJoinedMessage and JoinsUnjoinedMessage take two column names. The table.column strings
	 * built by JoinObject.getJoin1Name and getJoin2Name fit those slots: with T1.ID and T2.ID, the
	 * first message reads 'Joined columns: T1.ID and T2.ID.'
	 */
	public static final String JoinsJoinedMessage = "JoinsJoinedMessage";
	public static final String JoinsUnjoinedMessage = "JoinsUnjoinedMessage";
	public static final String JoinsSelectedJoinMessage = "JoinsSelectedJoinMessage";
	/**
	 * The third slot takes a join type name such as the text JoinObject.getTypeName returns. With
	 * T1, T2 and 'Left outer join' it reads 'All outer joins between tables T1 and T2 have been
	 * set to type Left outer join.'
	 */
	public static final String JoinsChangedOuterJoinsMessage = "JoinsChangedOuterJoinsMessage";
	/**
	 * The three refusal texts differ in argument count. Message 1 takes none, message 2 takes two
	 * data type names and message 3 takes one. Filled with INTEGER and DATE, message 2 reads 'You
	 * cannot join two columns with different data types: INTEGER and DATE.'
	 */
	public static final String JoinsCannotJoinMessage1 = "JoinsCannotJoinMessage1";
	public static final String JoinsCannotJoinMessage2 = "JoinsCannotJoinMessage2";
	public static final String JoinsCannotJoinMessage3 = "JoinsCannotJoinMessage3";
	public static final String JoinsCreateJoinMessage = "JoinsCreateJoinMessage";
	public static final String JoinsNone = "JoinsNone";
	/**
	 * These four are the only texts JoinObject.getTypeName reads. Join type 1 gives
	 * JoinsLeftOuterJoin, 2 gives JoinsRightOuterJoin and 3 gives JoinsFullOuterJoin. Type 0, or
	 * any other number, falls to the default branch and gives JoinsInnerJoin, so a type of 7 also
	 * reads 'Inner join'. Those are the same values for which isOuterJoin returns false.
	 */
	public static final String JoinsInnerJoin = "JoinsInnerJoin";
	public static final String JoinsLeftOuterJoin = "JoinsLeftOuterJoin";
	public static final String JoinsRightOuterJoin = "JoinsRightOuterJoin";
	public static final String JoinsFullOuterJoin = "JoinsFullOuterJoin";
	/**
	 * The per-type description patterns take two table names as {0} and {1}.
	 * JoinsOuterJoinDescription takes three: a type name first, then the two tables. Filled with
	 * 'Left outer join', T1 and T2, it reads 'Left outer join: Includes all the rows from T1 and
	 * only those rows from T2 where the joined columns are equal.'
	 */
	public static final String JoinsInnerJoinDescription = "JoinsInnerJoinDescription";
	public static final String JoinsLeftOuterJoinDescription = "JoinsLeftOuterJoinDescription";
	public static final String JoinsRightOuterJoinDescription = "JoinsRightOuterJoinDescription";
	public static final String JoinsFullOuterJoinDescription = "JoinsFullOuterJoinDescription";
	public static final String JoinsOuterJoinDescription = "JoinsOuterJoinDescription";
	/**
	 * Column headings of the join list. A 'Join?' column comes first, then left table, column and
	 * data type, the operator, the right table, column and data type, and the join type. This
	 * order lines up with JoinObject's first side (getJoinTable1, getJoinCol1), getJoinOperator,
	 * its second side (getJoinTable2, getJoinCol2) and getJoinType.
	 */
	public static final String JoinsUseJoin = "JoinsUseJoin";
	public static final String JoinsLeftTable = "JoinsLeftTable";
	public static final String JoinsLeftColumn = "JoinsLeftColumn";
	public static final String JoinsLeftDataType = "JoinsLeftDataType";
	public static final String JoinsOperator = "JoinsOperator";
	public static final String JoinsRightTable = "JoinsRightTable";
	public static final String JoinsRightColumn = "JoinsRightColumn";
	public static final String JoinsRightDataType = "JoinsRightDataType";
	public static final String JoinsType = "JoinsType";
	public static final String JoinsTypeDescriptionAreaLabel = "JoinsTypeDescriptionAreaLabel";
	/**
	 * A second set of type names, with JoinsTypeNone for no join, plus descriptions that take no
	 * table names. Their English wording matches JoinsInnerJoin to JoinsFullOuterJoin, yet
	 * getTypeName reads only that earlier set. Rewording these entries does not change the type
	 * text JoinObject returns.
	 */
	public static final String JoinsTypeInner = "JoinsTypeInner";
	public static final String JoinsTypeLeftOuter = "JoinsTypeLeftOuter";
	public static final String JoinsTypeRightOuter = "JoinsTypeRightOuter";
	public static final String JoinsTypeFullOuter = "JoinsTypeFullOuter";
	public static final String JoinsTypeNone = "JoinsTypeNone";
	public static final String JoinsTypeInnerDescription = "JoinsTypeInnerDescription";
	public static final String JoinsTypeLeftOuterDescription = "JoinsTypeLeftOuterDescription";
	public static final String JoinsTypeRightOuterDescription = "JoinsTypeRightOuterDescription";
	public static final String JoinsTypeFullOuterDescripton = "JoinsTypeFullOuterDescripton";

	// Strings for the conditions panel
	public static final String ConditionsPanelInstructions = "ConditionsPanelInstructions";
	/**
	 * ConditionsAndConnector and ConditionsOrConnector read the same as OperatorAnd and OperatorOr
	 * further down. They are separate keys, so changing one pair leaves the other unchanged.
	 */
	public static final String ConditionsAndConnector = "ConditionsAndConnector";
	public static final String ConditionsOrConnector = "ConditionsOrConnector";
	public static final String ConditionsAvailableColumns = "ConditionsAvailableColumns";
	public static final String ConditionsOperators = "ConditionsOperators";
	public static final String ConditionsValues = "ConditionsValues";
	/**
	 * Button labels that open a dialog carry '...' (Find, Add variable, Add parameter), while
	 * immediate actions such as Clear, Add, Delete and Edit do not.
	 */
	public static final String ConditionsFindButton = "ConditionsFindButton";
	public static final String ConditionsVariableButton = "ConditionsVariableButton";
	public static final String ConditionsParameterButton = "ConditionsParameterButton";
	public static final String ConditionsClearVariablesButton = "ConditionsClearVariablesButton";
	public static final String ConditionsAddButton = "ConditionsAddButton";
	public static final String ConditionsDeleteButton = "ConditionsDeleteButton";
	public static final String ConditionsEditButton = "ConditionsEditButton";
	/**
	 * Keys ending in 2 or 3 are alternative wordings of the key before them: 'Edit' and 'Edit...';
	 * 'Undo' and 'Undo...'; and 'Builder...', 'Advanced expression...' and 'More...'. They are
	 * independent entries. Which wording a screen shows is decided where the key is used, not
	 * here.
	 */
	public static final String ConditionsEditButton2 = "ConditionsEditButton2";
	public static final String ConditionsUndoButton = "ConditionsUndoButton";
	public static final String ConditionsUndoButton2 = "ConditionsUndoButton2";
	public static final String ConditionsExprBuilderButton = "ConditionsExprBuilderButton";
	public static final String ConditionsExprBuilderButton2 = "ConditionsExprBuilderButton2";
	public static final String ConditionsExprBuilderButton3 = "ConditionsExprBuilderButton3";
	public static final String ConditionsDistinctType = "ConditionsDistinctType";
	public static final String ConditionsExpressionArea = "ConditionsExpressionArea";
	/**
	 * The first wording names the SQL keyword in parentheses, '(SELECT DISTINCT)', and the second
	 * leaves it out. The keyword stays in English in this base table.
	 */
	public static final String ConditionsExcludeDuplicateRowsCheckbox = "ConditionsExcludeDuplicateRowsCheckbox";
	public static final String ConditionsExcludeDuplicateRowsCheckbox2 = "ConditionsExcludeDuplicateRowsCheckbox2";
	/**
	 * The separator text '&' equals the value of AmpersandChar but is its own entry. Translating
	 * one does not change the other.
	 */
	public static final String ConditionsBetweenSeparator = "ConditionsBetweenSeparator";

	// Strings for the groups panel
	public static final String GroupsPanelInstructions = "GroupsPanelInstructions";
	/**
	 * The two area titles put the SQL clause in parentheses, GROUP BY and HAVING, as keywords
	 * written in English alongside the translated words.
	 */
	public static final String GroupsGroupByArea = "GroupsGroupByArea";
	public static final String GroupsHavingArea = "GroupsHavingArea";
	public static final String GroupsGroupByAvailableColumns = "GroupsGroupByAvailableColumns";
	public static final String GroupsGroupBySelectedColumns = "GroupsGroupBySelectedColumns";
	/**
	 * The same three builder wordings as ConditionsExprBuilderButton, 2 and 3 ('Builder...',
	 * 'Advanced expression...', 'More...'), kept under separate keys for the HAVING area.
	 */
	public static final String GroupsHavingExprBuilderButton = "GroupsHavingExprBuilderButton";
	public static final String GroupsHavingExprBuilderButton2 = "GroupsHavingExprBuilderButton2";
	public static final String GroupsHavingExprBuilderButton3 = "GroupsHavingExprBuilderButton3";
	public static final String GroupsIncludeCheckbox = "GroupsIncludeCheckbox";

	// Strings for the order by panel
	public static final String OrderPanelInstructions = "OrderPanelInstructions";
	public static final String OrderAvailableColumns = "OrderAvailableColumns";
	public static final String OrderSelectedColumns = "OrderSelectedColumns";
	/**
	 * The two option texts are a pair: show only the output columns, or show every available
	 * column.
	 */
	public static final String OrderDisplayOnlyOutputColumns = "OrderDisplayOnlyOutputColumns";
	public static final String OrderDisplayAllAvailableColumns = "OrderDisplayAllAvailableColumns";
	/**
	 * Ascending and Descending, three alternative direction headings ('Order', 'Sort',
	 * 'Direction'), and the '(a->z)' and '(z->a)' hints are separate pieces. A label such as
	 * 'Ascending (a->z)' has to be put together by whoever uses them.
	 */
	public static final String OrderDirectionAscending = "OrderDirectionAscending";
	public static final String OrderDirectionDescending = "OrderDirectionDescending";
	public static final String OrderDirectionLabel = "OrderDirectionLabel";
	public static final String OrderDirectionLabel2 = "OrderDirectionLabel2";
	public static final String OrderDirectionLabel3 = "OrderDirectionLabel3";
	public static final String OrderDirectionAZ = "OrderDirectionAZ";
	public static final String OrderDirectionZA = "OrderDirectionZA";

	// Strings for the review panel
	public static final String ReviewPanelEditSaveInstructions = "ReviewPanelEditSaveInstructions";
	/**
	 * Four instruction variants cover whether editing and saving are allowed: both (EditSave),
	 * edit only (Edit), save only (Save), and neither (ReviewPanelInstructions). All four allow
	 * running the statement.
	 */
	public static final String ReviewPanelEditInstructions = "ReviewPanelEditInstructions";
	public static final String ReviewPanelSaveInstructions = "ReviewPanelSaveInstructions";
	public static final String ReviewPanelInstructions = "ReviewPanelInstructions";
	public static final String ReviewAvailableColumns = "ReviewAvailableColumns";
	public static final String ReviewSQLStatement = "ReviewSQLStatement";
	public static final String ReviewEditButton = "ReviewEditButton";
	public static final String ReviewUndoButton = "ReviewUndoButton";
	public static final String ReviewSaveButton = "ReviewSaveButton";
	public static final String ReviewRunButton = "ReviewRunButton";
	/**
	 * Takes a schema owner as {0}. With ADMIN it reads 'Do not include schema names for tables
	 * owned by ADMIN'. There is no trailing period, as befits a check box label.
	 */
	public static final String ReviewIncludeSchemaNamesCheckbox = "ReviewIncludeSchemaNamesCheckbox";
	public static final String ReviewStatementInvalidMessage = "ReviewStatementInvalidMessage";
	/**
	 * The running and successful texts end in 'Please wait...' because further work follows them.
	 * The invalid and failed texts are final sentences without arguments.
	 */
	public static final String ReviewStatementRunningMessage = "ReviewStatementRunningMessage";
	public static final String ReviewStatementSuccessfulMessage = "ReviewStatementSuccessfulMessage";
	public static final String ReviewStatementFailedMessage = "ReviewStatementFailedMessage";
	public static final String ReviewCopyToClipboardButton = "ReviewCopyToClipboardButton";

	// Strings for the insert panel
	public static final String InsertPanelInstructions = "InsertPanelInstructions";
	/**
	 * InsertPanelInstructions2 takes the mark used for required columns as {0}. With '*' it reads
	 * 'Values are required for columns marked with *.' The first variant describes the same rule
	 * through columns that allow nulls, and has no slot.
	 */
	public static final String InsertPanelInstructions2 = "InsertPanelInstructions2";
	public static final String InsertColumn = "InsertColumn";
	public static final String InsertDataType = "InsertDataType";
	public static final String InsertValue = "InsertValue";

	// Strings for the update panel
	public static final String UpdatePanelInstructions = "UpdatePanelInstructions";
	/**
	 * The update table headings repeat the insert headings ('Column', 'Type', 'Value') under their
	 * own keys.
	 */
	public static final String UpdateTableColumnEntry = "UpdateTableColumnEntry";
	public static final String UpdateTableDataTypeEntry = "UpdateTableDataTypeEntry";
	public static final String UpdateTableValueEntry = "UpdateTableValueEntry";

	// Strings for the mapping panel
	public static final String MappingPanelInstructions = "MappingPanelInstructions";
	/**
	 * Headings of the mapping table, plus a Defaults button label with no dots, since it acts at
	 * once.
	 */
	public static final String MappingColumn = "MappingColumn";
	public static final String MappingCurrentDataType = "MappingCurrentDataType";
	public static final String MappingNewDataType = "MappingNewDataType";
	public static final String MappingDefaultsButton = "MappingDefaultsButton";

	// String for the finish panel
	public static final String FinishOKMessage = "FinishOKMessage";
	/**
	 * The three failure texts send the user back by naming the Logon tab, the Tables tab or 'the
	 * previous tabs' in words. Those names are written into the sentences and are not read from
	 * NotebookLogonTab or NotebookTablesTab.
	 */
	public static final String FinishNoConnectionMessage = "FinishNoConnectionMessage";
	public static final String FinishNoTablesMessage = "FinishNoTablesMessage";
	public static final String FinishInvalidSQLMessage = "FinishInvalidSQLMessage";

	// Strings for the filter dialog
	public static final String FilterDialogTitle = "FilterDialogTitle";
	/**
	 * Texts of the table filter dialog. FilterAllConditions and FilterAnyConditions are the two
	 * matching modes, 'Match all conditions' against 'Match any condition'.
	 */
	public static final String FilterDialogInstructions = "FilterDialogInstructions";
	public static final String FilterClear = "FilterClear";
	public static final String FilterColumn = "FilterColumn";
	public static final String FilterComparison = "FilterComparison";
	public static final String FilterValues = "FilterValues";
	public static final String FilterAllConditions = "FilterAllConditions";
	public static final String FilterAnyConditions = "FilterAnyConditions";
	public static final String FilterRetrieveAll = "FilterRetrieveAll";
	public static final String FilterApplyFilter = "FilterApplyFilter";
	public static final String FilterLocate = "FilterLocate";
	public static final String FilterObjectType = "FilterObjectType";
	public static final String FilterName = "FilterName";
	public static final String FilterReset = "FilterReset";
	public static final String FilterGeneric = "FilterGeneric";
	public static final String FilterAdvanced = "FilterAdvanced";
	public static final String FilterFolderName = "FilterFolderName";
	public static final String FilterCustomizeClause = "FilterCustomizeClause";
	public static final String FilterMaxDS = "FilterMaxDS";
	public static final String FilterDatasets = "FilterDatasets";
	public static final String FilterObject = "FilterObject";
	public static final String FilterCategory = "FilterCategory";
	public static final String FilterCriteria = "FilterCriteria";
	/**
	 * Labels of the three name filters: catalog, schema and table.
	 */
	public static final String FilterOnCatalog = "FilterOnCatalog";
	public static final String FilterOnSchema = "FilterOnSchema";
	public static final String FilterOnTable = "FilterOnTable";
	public static final String FilterSchemasButton = "FilterSchemasButton";
	public static final String FilterTableTypesButton = "FilterTableTypesButton";
	/**
	 * Texts of the schema filter dialog. FilterSchemasInstructions2 invites typed schema names in
	 * addition to those picked from the available list.
	 */
	public static final String FilterSchemasTitle = "FilterSchemasTitle";
	public static final String FilterSchemasInstructions = "FilterSchemasInstructions";
	public static final String FilterSchemasInstructions2 = "FilterSchemasInstructions2";
	public static final String FilterSchemasAvailable = "FilterSchemasAvailable";
	public static final String FilterSchemasSelected = "FilterSchemasSelected";
	public static final String FilterSchemasShowAll = "FilterSchemasShowAll";
	public static final String FilterSchemasAddButton = "FilterSchemasAddButton";
	public static final String FilterTableTypesTitle = "FilterTableTypesTitle";
	public static final String FilterTableTypesInstructions = "FilterTableTypesInstructions";
	public static final String FilterTableTypesInstructions2 = "FilterTableTypesInstructions2";
	public static final String FilterTableTypes = "FilterTableTypes";
	/**
	 * Table type names: Alias, System table, Table and View. They are display words, separate from
	 * any type codes a database reports.
	 */
	public static final String FilterTableTypeAlias = "FilterTableTypeAlias";
	public static final String FilterTableTypeSystemTable = "FilterTableTypeSystemTable";
	public static final String FilterTableTypeTable = "FilterTableTypeTable";
	public static final String FilterTableTypeView = "FilterTableTypeView";
	/**
	 * Two warning sentences. The first is a note, and the second ends in a question, which suits a
	 * yes/no prompt before the statement is reset.
	 */
	public static final String FilterTableCurrentLostMessage = "FilterTableCurrentLostMessage";
	public static final String FilterTableCurrentLostMessage2 = "FilterTableCurrentLostMessage2";

	// Strings for the expression builder dialog
	public static final String ExprBuilderDialogTitle = "ExprBuilderDialogTitle";
	/**
	 * Title variants of the expression builder: a plain title and the same title suffixed ' -
	 * Columns' or ' - Conditions'.
	 */
	public static final String ExprBuilderDialogTitleColumns = "ExprBuilderDialogTitleColumns";
	public static final String ExprBuilderDialogTitleConditions = "ExprBuilderDialogTitleConditions";
	public static final String ExprBuilderDialogInstructions = "ExprBuilderDialogInstructions";
	/**
	 * The second instruction text describes adding items by double-click, and the first and third
	 * describe building a condition or a column.
	 */
	public static final String ExprBuilderDialogInstructions2 = "ExprBuilderDialogInstructions2";
	public static final String ExprBuilderDialogInstructions3 = "ExprBuilderDialogInstructions3";
	/**
	 * Editing buttons of the builder. Only Find ends in '...', since it opens a further dialog.
	 */
	public static final String ExprBuilderClearButton = "ExprBuilderClearButton";
	public static final String ExprBuilderUndoButton = "ExprBuilderUndoButton";
	public static final String ExprBuilderRedoButton = "ExprBuilderRedoButton";
	public static final String ExprBuilderFindButton = "ExprBuilderFindButton";
	public static final String ExprBuilderColumns = "ExprBuilderColumns";
	public static final String ExprBuilderOperators = "ExprBuilderOperators";
	public static final String ExprBuilderCase = "ExprBuilderCase";
	public static final String ExprBuilderValue = "ExprBuilderValue";
	public static final String ExprBuilderFunctions = "ExprBuilderFunctions";
	public static final String ExprBuilderConstants = "ExprBuilderConstants";
	public static final String ExprBuilderExpression = "ExprBuilderExpression";
	/**
	 * Function category names shown in the builder. 'All' heads the list, and the remaining
	 * category words are display text only.
	 */
	public static final String ExprBuilderFunctionsAll = "ExprBuilderFunctionsAll";
	public static final String ExprBuilderFunctionsConversion = "ExprBuilderFunctionsConversion";
	public static final String ExprBuilderFunctionsDataLink = "ExprBuilderFunctionsDataLink";
	public static final String ExprBuilderFunctionsDateTime = "ExprBuilderFunctionsDateTime";
	public static final String ExprBuilderFunctionsDB2 = "ExprBuilderFunctionsDB2";
	public static final String ExprBuilderFunctionsEncryption = "ExprBuilderFunctionsEncryption";
	public static final String ExprBuilderFunctionsLogical = "ExprBuilderFunctionsLogical";
	public static final String ExprBuilderFunctionsMath = "ExprBuilderFunctionsMath";
	public static final String ExprBuilderFunctionsStructType = "ExprBuilderFunctionsStructType";
	public static final String ExprBuilderFunctionsSummary = "ExprBuilderFunctionsSummary";
	public static final String ExprBuilderFunctionsText = "ExprBuilderFunctionsText";
	/**
	 * Constant group names, followed by the calculated column heading used in the builder lists.
	 */
	public static final String ExprBuilderConstantsDatabase = "ExprBuilderConstantsDatabase";
	public static final String ExprBuilderConstantsWarehouse = "ExprBuilderConstantsWarehouse";
	public static final String ExprBuilderCalculatedColumn = "ExprBuilderCalculatedColumn";

	// Strings for the function parameters dialog
	public static final String FunctionsDialogTitle = "FunctionsDialogTitle";
	/**
	 * FunctionsArgumentN takes a position and a type. With 1 and INTEGER it reads 'Parameter 1
	 * (INTEGER):'. FunctionsDialogTitle takes the function name as {0}.
	 */
	public static final String FunctionsDialogInstructions = "FunctionsDialogInstructions";
	public static final String FunctionsFormat = "FunctionsFormat";
	public static final String FunctionsArgumentN = "FunctionsArgumentN";

	// Strings for the date formats
	public static final String FormatDateCharEra = "FormatDateCharEra";
	/**
	 * Each of these is one character, and no two share a letter. Case matters: D and d, M and m, H
	 * and h, K and k, and W and w are different entries, so a translation that changes one must
	 * keep them distinct.
	 */
	public static final String FormatDateCharYear = "FormatDateCharYear";
	public static final String FormatDateCharMonth = "FormatDateCharMonth";
	public static final String FormatDateCharDay = "FormatDateCharDay";
	public static final String FormatDateCharDayOfWeek = "FormatDateCharDayOfWeek";
	public static final String FormatDateCharHour1to24 = "FormatDateCharHour1to24";
	public static final String FormatDateCharHour0to23 = "FormatDateCharHour0to23";
	public static final String FormatDateCharMinute = "FormatDateCharMinute";
	public static final String FormatDateCharSecond = "FormatDateCharSecond";
	public static final String FormatDateCharMillisecond = "FormatDateCharMillisecond";
	public static final String FormatDateCharDayInYear = "FormatDateCharDayInYear";
	public static final String FormatDateCharDayOfWeekInMonth = "FormatDateCharDayOfWeekInMonth";
	public static final String FormatDateCharWeekInYear = "FormatDateCharWeekInYear";
	public static final String FormatDateCharWeekInMonth = "FormatDateCharWeekInMonth";
	public static final String FormatDateCharAM_PM = "FormatDateCharAM_PM";
	public static final String FormatDateCharHourInAM = "FormatDateCharHourInAM";
	public static final String FormatDateCharHourInPM = "FormatDateCharHourInPM";
	public static final String FormatDateCharTimeZone = "FormatDateCharTimeZone";
	/**
	 * Format and example texts pair up by their number suffix, so FormatDateDateFormat_32 goes
	 * with FormatDateDateExample_32. Entries 25 to 31 have an example but no format key in this
	 * table. The format strings contain single quotes, which MessageFormat would treat as quoting
	 * marks if these texts were ever filled through it.
	 */
	public static final String FormatDateDateExample_25 = "FormatDateDateExample_25";
	public static final String FormatDateDateExample_26 = "FormatDateDateExample_26";
	public static final String FormatDateDateExample_27 = "FormatDateDateExample_27";
	public static final String FormatDateDateExample_28 = "FormatDateDateExample_28";
	public static final String FormatDateDateExample_29 = "FormatDateDateExample_29";
	public static final String FormatDateDateExample_30 = "FormatDateDateExample_30";
	public static final String FormatDateDateExample_31 = "FormatDateDateExample_31";
	public static final String FormatDateDateFormat_32 = "FormatDateDateFormat_32";
	public static final String FormatDateDateExample_32 = "FormatDateDateExample_32";
	public static final String FormatDateDateFormat_33 = "FormatDateDateFormat_33";
	public static final String FormatDateDateExample_33 = "FormatDateDateExample_33";
	public static final String FormatDateTimeFormat_11 = "FormatDateTimeFormat_11";
	public static final String FormatDateTimeExample_11 = "FormatDateTimeExample_11";
	public static final String FormatDateTimeFormat_12 = "FormatDateTimeFormat_12";
	public static final String FormatDateTimeExample_12 = "FormatDateTimeExample_12";
	public static final String FormatDateTimestampFormat_3 = "FormatDateTimestampFormat_3";
	public static final String FormatDateTimestampExample_3 = "FormatDateTimestampExample_3";
	public static final String FormatDateTimestampFormat_4 = "FormatDateTimestampFormat_4";
	public static final String FormatDateTimestampExample_4 = "FormatDateTimestampExample_4";
	/**
	 * Each of these three values is a list of whole numbers separated by spaces, counting up from
	 * 1. Split on spaces, they give 31, 10 and 2 values.
	 */
	public static final String FormatDateDateFormatOrder = "FormatDateDateFormatOrder";
	public static final String FormatDateTimeFormatOrder = "FormatDateTimeFormatOrder";
	public static final String FormatDateTimestampFormatOrder = "FormatDateTimestampFormatOrder";

	// Strings for the format date dialog
	public static final String FormatDateDialogTitle = "FormatDateDialogTitle";
	/**
	 * The input and output groups from here mirror each other key by key: area, Category, Format,
	 * Example and Format string.
	 */
	public static final String FormatDateDialogInstructios = "FormatDateDialogInstructios";
	public static final String FormatDateAvailableColumns = "FormatDateAvailableColumns";
	public static final String FormatDateInputColumn = "FormatDateInputColumn";
	public static final String FormatDateInputFormatArea = "FormatDateInputFormatArea";
	public static final String FormatDateInputCategory = "FormatDateInputCategory";
	public static final String FormatDateInputFormat = "FormatDateInputFormat";
	public static final String FormatDateInputExample = "FormatDateInputExample";
	public static final String FormatDateInputFormatString = "FormatDateInputFormatString";
	public static final String FormatDateOutputFormatArea = "FormatDateOutputFormatArea";
	public static final String FormatDateOutputCategory = "FormatDateOutputCategory";
	public static final String FormatDateOutputFormat = "FormatDateOutputFormat";
	public static final String FormatDateOutputExample = "FormatDateOutputExample";
	public static final String FormatDateOutputFormatString = "FormatDateOutputFormatString";
	/**
	 * Category names of the format dialog: Date, Time, and Date/time.
	 */
	public static final String FormatDateCategoryDate = "FormatDateCategoryDate";
	public static final String FormatDateCategoryTime = "FormatDateCategoryTime";
	public static final String FormatDateCategoryDateTime = "FormatDateCategoryDateTime";
	/**
	 * FormatDateExample1 to 7 repeat the texts of FormatDateDateExample_25 to _31 with one entry
	 * moved. Example1 to 3 equal _25 to _27, Example4 to 6 equal _29 to _31, and Example7 equals
	 * _28. The two sets are independent entries and can drift apart when translated.
	 */
	public static final String FormatDateExample1 = "FormatDateExample1";
	public static final String FormatDateExample2 = "FormatDateExample2";
	public static final String FormatDateExample3 = "FormatDateExample3";
	public static final String FormatDateExample4 = "FormatDateExample4";
	public static final String FormatDateExample5 = "FormatDateExample5";
	public static final String FormatDateExample6 = "FormatDateExample6";
	public static final String FormatDateExample7 = "FormatDateExample7";

	// Strings for the add join dialog
	public static final String JoinsAddDialogTitle = "JoinsAddDialogTitle";
	/**
	 * JoinsAddDialogInstructions2 takes the two table names. With T1 and T2 it reads 'Select the
	 * type and the operator of the join between T1 and T2.'
	 */
	public static final String JoinsAddDialogTitle2 = "JoinsAddDialogTitle2";
	public static final String JoinsAddDialogInstructions = "JoinsAddDialogInstructions";
	public static final String JoinsAddDialogInstructions2 = "JoinsAddDialogInstructions2";
	public static final String JoinsAddDialogJoinOperator = "JoinsAddDialogJoinOperator";

	// Strings for the find values dialog
	public static final String FindDialogTitle = "FindDialogTitle";
	/**
	 * FindDialogInstructions is exactly FindDialogInstructions1 followed by a space and
	 * FindDialogInstructions2. A screen can show the combined text or the two halves, and a
	 * translation has to keep the three entries consistent.
	 */
	public static final String FindDialogInstructions = "FindDialogInstructions";
	public static final String FindDialogInstructions1 = "FindDialogInstructions1";
	public static final String FindDialogInstructions2 = "FindDialogInstructions2";
	public static final String FindUseValuesButton = "FindUseValuesButton";
	public static final String FindSearchButton = "FindSearchButton";
	public static final String FindAll = "FindAll";
	public static final String FindCaseSensitive = "FindCaseSensitive";
	public static final String FindSearchFor = "FindSearchFor";
	public static final String FindSearchLimit = "FindSearchLimit";
	public static final String FindValuesAvailable = "FindValuesAvailable";
	/**
	 * FindValuesAvailable2 takes a column name. With CITY it reads 'Values in column CITY'.
	 */
	public static final String FindValuesAvailable2 = "FindValuesAvailable2";
	public static final String FindClickSearchMessage = "FindClickSearchMessage";
	public static final String FindClickUseValuesMessage = "FindClickUseValuesMessage";
	public static final String FindClickOKMessage = "FindClickOKMessage";
	/**
	 * Takes a column and a search string. With CITY and 'ab' it reads 'Search CITY for ab.'
	 */
	public static final String FindSearchForMessage = "FindSearchForMessage";
	public static final String FindSearchingMessage = "FindSearchingMessage";
	public static final String FindNoValuesFoundMessage = "FindNoValuesFoundMessage";
	/**
	 * The limit is a number in {0}. If it is filled through MessageFormat with an Integer of 1000
	 * in an English locale, the text shows '1,000'.
	 */
	public static final String FindLimitReachedMessage = "FindLimitReachedMessage";
	/**
	 * The '(s)' wording covers one and many with a single pattern. A count of 1 gives 'The search
	 * is complete. 1 value(s) found.'
	 */
	public static final String FindSearchCompleteMessage = "FindSearchCompleteMessage";

	// Strings for the variables / parameters dialog
	public static final String VarDialogTitle = "VarDialogTitle";
	/**
	 * The dialog texts take a lower-case noun in {0}, and VarValuesDialogTitle takes a capitalised
	 * one. VarVariable and VarParameter, with their InitialCap forms, supply both cases. 'Create a
	 * {0}' with the value of VarParameter reads 'Create a parameter', and '{0} Values' with
	 * VarVariableInitialCap reads 'Variable Values'.
	 */
	public static final String VarDialogTitle2 = "VarDialogTitle2";
	public static final String VarDialogTitle3 = "VarDialogTitle3";
	public static final String VarDialogInstructions = "VarDialogInstructions";
	public static final String VarVariable = "VarVariable";
	public static final String VarVariableInitialCap = "VarVariableInitialCap";
	public static final String VarParameter = "VarParameter";
	public static final String VarParameterInitialCap = "VarParameterInitialCap";
	public static final String VarValuesDialogTitle = "VarValuesDialogTitle";
	public static final String VarValuesDialogInstructions = "VarValuesDialogInstructions";
	public static final String VarValuesName = "VarValuesName";
	public static final String VarValuesType = "VarValuesType";
	public static final String VarValuesValue = "VarValuesValue";

	// Strings for the results dialog
	public static final String ResultsDialogTitle = "ResultsDialogTitle";
	/**
	 * The row-count texts take a number in {0}. Filled through MessageFormat with the Integer 2500
	 * in an English locale, ResultsNRowsUpdatedMessage reads '2,500 rows were updated.'
	 */
	public static final String ResultsNRowsUpdatedMessage = "ResultsNRowsUpdatedMessage";
	public static final String ResultsNRowsInsertedMessage = "ResultsNRowsInsertedMessage";
	public static final String ResultsNRowsDeletedMessage = "ResultsNRowsDeletedMessage";
	public static final String ResultsRowInsertedMessage = "ResultsRowInsertedMessage";
	public static final String ResultsRowNotInsertedMessage = "ResultsRowNotInsertedMessage";
	public static final String ResultsCopyToClipboardButton = "ResultsCopyToClipboardButton";
	public static final String ResultsSaveButton = "ResultsSaveButton";

	// Strings for save SQL statement dialog
	public static final String SaveSQLStatementTitle = "SaveSQLStatementTitle";

	// Strings for save SQL results dialog
	public static final String SaveSQLResultsTitle = "SaveSQLResultsTitle";

	// Strings for the edit SQL statement dialog
	public static final String StartSQLEditDialogTitle = "StartSQLEditDialogTitle";
	/**
	 * Three edit warnings for the two edit modes. StartSQLEditMessage says later tab changes are
	 * blocked until Undo. StartSQLEditMessage2 says tab changes overwrite the edits.
	 * StartSQLEditMessage3 reports that an edit is already in place.
	 */
	public static final String StartSQLEditMessage = "StartSQLEditMessage";
	public static final String StartSQLEditMessage2 = "StartSQLEditMessage2";
	public static final String StartSQLEditMessage3 = "StartSQLEditMessage3";

	// Strings for the undo SQL edits dialog
	public static final String UndoSQLEditsDialogTitle = "UndoSQLEditsDialogTitle";
	/**
	 * A yes/no question confirming that edits will be thrown away.
	 */
	public static final String UndoSQLEditsMessage = "UndoSQLEditsMessage";

	// Strings for the exit SQL Assist dialog
	public static final String ExitSQLAssistDialogTitle = "ExitSQLAssistDialogTitle";
	/**
	 * Each of these two messages uses {0} twice, and MessageFormat puts the same argument into
	 * both places. With a name N, the first reads 'If you change the SQL statement after you close
	 * N, you cannot use N to view, change, or run the statement later.'
	 */
	public static final String ExitSQLAssistMessage = "ExitSQLAssistMessage";
	public static final String ExitSQLAssistMessage2 = "ExitSQLAssistMessage2";

	// Strings for the cancel SQL Assist dialog
	public static final String CancelSQLAssistDialogTitle = "CancelSQLAssistDialogTitle";
	/**
	 * The cancel title takes the product name in {0}, and its message is a save question with no
	 * slot.
	 */
	public static final String CancelSQLAssistMessage = "CancelSQLAssistMessage";

	// Strings for the reset SQL Assist dialog
	public static final String ResetSQLAssistDialogTitle = "ResetSQLAssistDialogTitle";
	/**
	 * The reset title takes a {0} like the close and cancel titles, and its message asks for
	 * confirmation.
	 */
	public static final String ResetSQLAssistMessage = "ResetSQLAssistMessage";

	// Strings for the Add Condition dialog
	public static final String AddConditionDialogTitle = "AddConditionDialogTitle";
	/**
	 * The message names the Conditions tab and its Add button in words. It has to be kept in step
	 * with NotebookConditionsTab and ConditionsAddButton when those are reworded.
	 */
	public static final String AddConditionMessage = "AddConditionMessage";

	// String for the exception dialog
	public static final String ExceptionDialogTitle = "ExceptionDialogTitle";
	/**
	 * ExceptionDialogTitle puts {0} before the word 'Exception'. ExceptionOccurred has no closing
	 * colon, so any separator before the exception text is added by the caller.
	 */
	public static final String ExceptionOccurred = "ExceptionOccurred";

	// String for operators
	public static final String OperatorAdd = "OperatorAdd";
	/**
	 * Arithmetic and concatenation operators come in pairs: a verb form ('Add') and a noun form
	 * ('Addition').
	 */
	public static final String OperatorAddition = "OperatorAddition";
	public static final String OperatorSubtract = "OperatorSubtract";
	public static final String OperatorSubtraction = "OperatorSubtraction";
	public static final String OperatorMultiply = "OperatorMultiply";
	public static final String OperatorMultiplication = "OperatorMultiplication";
	public static final String OperatorDivide = "OperatorDivide";
	public static final String OperatorDivision = "OperatorDivision";
	public static final String OperatorConcatenate = "OperatorConcatenate";
	public static final String OperatorConcatenation = "OperatorConcatenation";
	/**
	 * This entry holds the one-character string '1' rather than a label. getText returns it as
	 * text, so any numeric use has to parse it.
	 */
	public static final String OperatorNotPreference = "OperatorNotPreference";
	public static final String OperatorNot = "OperatorNot";
	public static final String OperatorIs = "OperatorIs";
	public static final String OperatorIsNot = "OperatorIsNot";
	/**
	 * Comparisons come in a bare form ('Less than') and in 'Is'/'Is not' forms ('Is less than',
	 * 'Is not less than'). Each wording is its own key.
	 */
	public static final String OperatorEqual = "OperatorEqual";
	public static final String OperatorLess = "OperatorLess";
	public static final String OperatorLessOrEqual = "OperatorLessOrEqual";
	public static final String OperatorGreater = "OperatorGreater";
	public static final String OperatorGreaterOrEqual = "OperatorGreaterOrEqual";
	public static final String OperatorIsEqualTo = "OperatorIsEqualTo";
	public static final String OperatorIsNotEqualTo = "OperatorIsNotEqualTo";
	public static final String OperatorIsLess = "OperatorIsLess";
	public static final String OperatorIsNotLess = "OperatorIsNotLess";
	public static final String OperatorIsLessOrEqual = "OperatorIsLessOrEqual";
	public static final String OperatorIsNotLessOrEqual = "OperatorIsNotLessOrEqual";
	public static final String OperatorIsGreater = "OperatorIsGreater";
	public static final String OperatorIsNotGreater = "OperatorIsNotGreater";
	public static final String OperatorIsGreaterOrEqual = "OperatorIsGreaterOrEqual";
	public static final String OperatorIsNotGreaterOrEqual = "OperatorIsNotGreaterOrEqual";
	/**
	 * Between and One of also have bare, 'Is' and 'Is not' forms.
	 */
	public static final String OperatorBetween = "OperatorBetween";
	public static final String OperatorIsBetween = "OperatorIsBetween";
	public static final String OperatorIsNotBetween = "OperatorIsNotBetween";
	public static final String OperatorIn = "OperatorIn";
	public static final String OperatorIsIn = "OperatorIsIn";
	public static final String OperatorIsNotIn = "OperatorIsNotIn";
	/**
	 * Text-matching operators come in positive and negative pairs: starts with, contains, ends
	 * with.
	 */
	public static final String OperatorStartsWith = "OperatorStartsWith";
	public static final String OperatorNotStartWith = "OperatorNotStartWith";
	public static final String OperatorContains = "OperatorContains";
	public static final String OperatorNotContain = "OperatorNotContain";
	public static final String OperatorEndsWith = "OperatorEndsWith";
	public static final String OperatorNotEndWith = "OperatorNotEndWith";
	/**
	 * Date comparisons have bare forms ('Before', 'On or after') and 'Is'/'Is not' forms, one key
	 * for each wording.
	 */
	public static final String OperatorBefore = "OperatorBefore";
	public static final String OperatorOnOrBefore = "OperatorOnOrBefore";
	public static final String OperatorAfter = "OperatorAfter";
	public static final String OperatorOnOrAfter = "OperatorOnOrAfter";
	public static final String OperatorIsBefore = "OperatorIsBefore";
	public static final String OperatorIsNotBefore = "OperatorIsNotBefore";
	public static final String OperatorIsOnOrBefore = "OperatorIsOnOrBefore";
	public static final String OperatorIsNotOnOrBefore = "OperatorIsNotOnOrBefore";
	public static final String OperatorIsAfter = "OperatorIsAfter";
	public static final String OperatorIsNotAfter = "OperatorIsNotAfter";
	public static final String OperatorIsOnOrAfter = "OperatorIsOnOrAfter";
	public static final String OperatorIsNotOnOrAfter = "OperatorIsNotOnOrAfter";
	/**
	 * Null tests in bare, 'Is' and 'Is not' forms.
	 */
	public static final String OperatorNull = "OperatorNull";
	public static final String OperatorIsNull = "OperatorIsNull";
	public static final String OperatorIsNotNull = "OperatorIsNotNull";
	/**
	 * These logical connectors read the same as ConditionsAndConnector and ConditionsOrConnector
	 * but are separate keys.
	 */
	public static final String OperatorAnd = "OperatorAnd";
	public static final String OperatorOr = "OperatorOr";
	/**
	 * The parentheses are kept as single-character entries like the other symbol keys.
	 */
	public static final String OperatorOpenParen = "OperatorOpenParen";
	public static final String OperatorCloseParen = "OperatorCloseParen";

	// Strings for common preference strings
	public static final String PrefDoNotShowDialogAgain = "PrefDoNotShowDialogAgain";

	// Strings for progress and status messages
	public static final String LoadingHelpMessages = "LoadingHelpMessages";
	public static final String ApplicationNoHelpMessage = "ApplicationNoHelpMessage";
	/**
	 * The loading and closing messages take a name in {0}. With SRV1, ClosingConnectionMessage
	 * reads 'Closing the connection to server SRV1. Please wait...'.
	 */
	public static final String ClosingConnectionMessage = "ClosingConnectionMessage";
	/**
	 * Names the Tables tab in words, like FinishNoTablesMessage, so both follow any rewording of
	 * NotebookTablesTab.
	 */
	public static final String SelectOneTableMessage = "SelectOneTableMessage";
	/**
	 * The generic wait text. Many messages above end in the same words as separate entries.
	 */
	public static final String OneMomentPleaseMessage = "OneMomentPleaseMessage";

	// Miscellaneous strings
	public static final String AmpersandChar = "AmpersandChar";
	/**
	 * Single-character texts. RequiredChar is '+', and AmpersandChar holds the same '&' as
	 * ConditionsBetweenSeparator under its own key.
	 */
	public static final String RequiredChar = "RequiredChar";
	public static final String EqualsChar = "EqualsChar";
	public static final String PeriodsChar = "PeriodsChar";

	// Strings for field input validation
	public static final String InvalidKeyInField_Msg = "InvalidKeyInField_Msg";
	/**
	 * InvalidLengthForField_Msg takes a column and a limit. With NAME and 30 it reads 'Column NAME
	 * is limited to 30 characters.' InvalidKeyInField_Msg takes the column type as {0}.
	 */
	public static final String InvalidLengthForField_Msg = "InvalidLengthForField_Msg";

	/**
	 * Returns the text for a key from the bundle of the default locale.
	 */
	public static String getText(String key)
	{
		// Loads the family by its fully qualified base name for the default locale, and
		// ResourceBundle caches loaded bundles, so repeat calls stay cheap. A key missing from
		// both the matched translation and this table makes getString throw
		// MissingResourceException instead of returning a default. The text comes back
		// unformatted, with any {0} slots left in place.
		return ResourceBundle.getBundle("com.ibm.sqlassist.common.SQLAssistStrings").getString(key);
	}

	/**
	 * Holds the key/text table after the first getContents call. Being static, it is one array
	 * shared by every instance of this class.
	 */
	static Object[][] contents = null;

	/**
	 * Called by ListResourceBundle when it first needs a lookup. The library copies the pairs into
	 * its own map, so a key listed twice keeps only its later text, and a null key or text makes
	 * loading throw NullPointerException.
	 */
	public Object[][] getContents()
	{
		// Builds the table only on the first call, and later calls return the array already built.
		if (contents == null)
		{
			// Each row pairs one key constant with its English text. The order of rows does not
			// matter to lookups, but each key must appear once.
			contents = new Object[][]
			{
				{SQLAssistStrings.JDBCDRIVERS, "IBM DB2 UDB local=COM.ibm.db2.jdbc.app.DB2Driver;IBM DB2 UDB remote=COM.ibm.db2.jdbc.net.DB2Driver;AS/400 Toolbox for Java=com.ibm.as400.access.AS400JDBCDriver;JDBC-ODBC Bridge=sun.jdbc.odbc.JdbcOdbcDriver;Oracle=oracle.jdbc.driver.OracleDriver;Sybase=com.sybase.jdbc.SybDriver;"},
				{SQLAssistStrings.Product_Title, "SQL Assist"},

				// Strings for notebook tabs
				{SQLAssistStrings.NotebookStartTab, "Start"},
				{SQLAssistStrings.NotebookLogonTab, "Logon"},
				{SQLAssistStrings.NotebookTablesTab, "Tables"},
				{SQLAssistStrings.NotebookColumnsTab, "Columns"},
				{SQLAssistStrings.NotebookJoinsTab, "Joins"},
				{SQLAssistStrings.NotebookConditionsTab, "Conditions"},
				{SQLAssistStrings.NotebookGroupsTab, "Groups"},
				{SQLAssistStrings.NotebookOrderTab, "Order"},
				{SQLAssistStrings.NotebookReviewTab, "Review"},
				{SQLAssistStrings.NotebookInsertTab, "Insert"},
				{SQLAssistStrings.NotebookUpdateTab, "Update"},
				{SQLAssistStrings.NotebookMappingTab, "Mapping"},
				{SQLAssistStrings.NotebookFinishTab, "Finish"},

				// Strings common to all dialogs / panels
				{SQLAssistStrings.CommonOKButton, "OK"},
				{SQLAssistStrings.CommonApplyButton, "Apply"},
				{SQLAssistStrings.CommonCancelButton, "Cancel"},
				{SQLAssistStrings.CommonResetButton, "Reset"},
				{SQLAssistStrings.CommonHelpButton, "Help"},
				{SQLAssistStrings.CommonBackButton, "< Back"},
				{SQLAssistStrings.CommonNextButton, "Next >"},
				{SQLAssistStrings.CommonFinishButton, "Finish"},

				// Strings for the start panel
				{SQLAssistStrings.StartPanelWelcome, "Welcome to {0}. This tool uses a series of panels to help you build SQL statements. After you build an SQL statement, you can add to it or change it before you run it."},
				{SQLAssistStrings.StartPanelInstructions, "Select the type of SQL statement that you want to build."},
				// Strings for the SQL statement type section on the start panel
				{SQLAssistStrings.SQLTypeGroupLabel, "SQL statement types"},
				{SQLAssistStrings.SQLTypeSelect, "SELECT"},
				{SQLAssistStrings.SQLTypeSelectDescription, "Retrieve rows from one or more tables"},
				{SQLAssistStrings.SQLTypeInsert, "INSERT"},
				{SQLAssistStrings.SQLTypeInsertDescription, "Insert rows into a table"},
				{SQLAssistStrings.SQLTypeUpdate, "UPDATE"},
				{SQLAssistStrings.SQLTypeUpdateDescription, "Update rows in a table"},
				{SQLAssistStrings.SQLTypeDelete, "DELETE"},
				{SQLAssistStrings.SQLTypeDeleteDescription, "Delete rows from a table"},

				// Strings for the logon panel
				{SQLAssistStrings.LogonPanelInstructions, "Enter the connection information and click Connect."},
				{SQLAssistStrings.LogonDatabaseID, "Database ID"},
				{SQLAssistStrings.LogonDatabaseURL, "Database URL"},
				{SQLAssistStrings.LogonUserLogin, "User ID"},
				{SQLAssistStrings.LogonPassword, "Password"},
				{SQLAssistStrings.LogonDriverTypes, "JDBC driver"},
				{SQLAssistStrings.LogonDriverID, "Driver ID"},
				{SQLAssistStrings.LogonOtherDriver, "Other"},
				{SQLAssistStrings.LogonConnectButton, "Connect"},
				{SQLAssistStrings.LogonDisconnectButton, "Disconnect"},
				{SQLAssistStrings.LogonURL, "URL"},
				{SQLAssistStrings.LogonHost, "host"},
				{SQLAssistStrings.LogonPort, "port"},
				{SQLAssistStrings.LogonDatabase, "database"},
				{SQLAssistStrings.LogonLeftBracket, "["},
				{SQLAssistStrings.LogonRightBracket, "]"},
				{SQLAssistStrings.LogonConnectingMessage, "Connecting to database {0}. Please wait..."},
				{SQLAssistStrings.LogonConnectionOKMessage, "The connection to database {0} was successful. Please wait..."},
				{SQLAssistStrings.LogonRetrievingDBDetailsMessage, "Retrieving database details. Please wait..."},
				{SQLAssistStrings.LogonNoTablesMessage, "Database {0} does not contain any tables. Specify a database that contains at least one table."},
				{SQLAssistStrings.LogonRetrievingSchemasMessage, "Retrieving schemas. Please wait..."},
				{SQLAssistStrings.LogonRetrievingSchemaDetailsMessage, "Retrieving details for schema {0}. Please wait..."},
				{SQLAssistStrings.LogonAlreadyConnectedMessage, "You are already connected to server {0}. You can connect to only one database at a time."},
				{SQLAssistStrings.LogonDisconnectMessage, "Click Disconnect to disconnect from server {0}."},
				{SQLAssistStrings.LogonUsernamePasswordMessage, "Enter a valid user name and password to connect to the database."},

				// Strings for the tables panel
				{SQLAssistStrings.TablesPanelInstructions, "Select the tables that you want to use in the SQL statement. You can edit the table names. These names will be used in the SQL statement. You must specify an alternate name if you select the same table more than once."},
				{SQLAssistStrings.TablesPanelInstructionsNonSelect, "Select the table that you want to use in the SQL statement."},
				{SQLAssistStrings.TablesPanelInstructionsReadOnly, "The following tables will be used for the SQL statement. You can edit the table names. These names will be used in the SQL statement."},
				{SQLAssistStrings.TablesRetrievingTableDetailsMessage, "Retrieving details for table {0}. Please wait..."},
				{SQLAssistStrings.TablesOnlyOneTableMessage, "You can select only one table for an INSERT, UPDATE, or DELETE statement."},
				{SQLAssistStrings.TablesNoColumnsMessage, "Table {0} does not contain any columns. The table selection has been changed. Check that the database connection is still active and try again."},
				{SQLAssistStrings.TablesMissingTableMessage, "The details for table {0} could not be retrieved."},
				{SQLAssistStrings.TablesFilterButton, "Filter..."},
				{SQLAssistStrings.TablesFilterSchemasButton, "Filter schemas..."},
				{SQLAssistStrings.TablesFilterTablesButton, "Filter tables..."},
				{SQLAssistStrings.TablesRefreshButton, "Refresh"},
				{SQLAssistStrings.TablesAvailable, "Available tables"},
				{SQLAssistStrings.TablesSelected, "Selected tables"},
				{SQLAssistStrings.TablesSelectedOne, "Selected table"},
				{SQLAssistStrings.TablesAvailableSchema, "Schema"},
				{SQLAssistStrings.TablesAvailableID, "Table"},
				{SQLAssistStrings.TablesSelectedName, "Name"},
				{SQLAssistStrings.TablesSelectedSource, "Source"},

				// Strings for the columns panel
				{SQLAssistStrings.ColumnsPanelInstructions, "Select the output columns to include in the SQL statement. You can add calculated columns and edit the names of the output columns."},
				{SQLAssistStrings.ColumnsPanelInstructionsReadOnly, "The following columns will be used for the SQL statement."},
				{SQLAssistStrings.ColumnsAvailable, "Available columns"},
				{SQLAssistStrings.ColumnsSelected, "Selected columns"},
				{SQLAssistStrings.ColumnsSelectedName, "Name"},
				{SQLAssistStrings.ColumnsSelectedDerivation, "Source"},
				{SQLAssistStrings.ColumnsAddColumnExpression, "Add..."},
				{SQLAssistStrings.ColumnsEditColumnExpression, "Edit..."},
				{SQLAssistStrings.ColumnsDeleteColumnExpression, "Delete"},

				// Strings for the joins panel
				{SQLAssistStrings.JoinsPanelInstructions, "Specify the join conditions to use for joining columns."},
				{SQLAssistStrings.JoinsAddJoinButton, "Add..."},
				{SQLAssistStrings.JoinsDeleteJoinButton, "Delete"},
				{SQLAssistStrings.JoinsShowTableNamesOption, "Show table names"},
				{SQLAssistStrings.JoinsJoinButton, "Join"},
				{SQLAssistStrings.JoinsUnjoinButton, "Unjoin"},
				{SQLAssistStrings.JoinsTypeButton, "Join type..."},
				{SQLAssistStrings.JoinsField_nn_Label, "Column {0}: {1}, {2}({3})"},
				{SQLAssistStrings.JoinsJoinedMessage, "Joined columns: {0} and {1}."},
				{SQLAssistStrings.JoinsUnjoinedMessage, "The join of columns {0} and {1} has been removed."},
				{SQLAssistStrings.JoinsSelectedJoinMessage, "Join {0} of {1} is selected."},
				{SQLAssistStrings.JoinsChangedOuterJoinsMessage, "All outer joins between tables {0} and {1} have been set to type {2}."},
				{SQLAssistStrings.JoinsCannotJoinMessage1, "You cannot join a column to two columns in the same table."},
				{SQLAssistStrings.JoinsCannotJoinMessage2, "You cannot join two columns with different data types: {0} and {1}."},
				{SQLAssistStrings.JoinsCannotJoinMessage3, "You cannot join a column with data type {0}."},
				{SQLAssistStrings.JoinsCreateJoinMessage, "Click Join to join the columns."},
				{SQLAssistStrings.JoinsNone, "<none>"},
				{SQLAssistStrings.JoinsInnerJoin, "Inner join"},
				{SQLAssistStrings.JoinsLeftOuterJoin, "Left outer join"},
				{SQLAssistStrings.JoinsRightOuterJoin, "Right outer join"},
				{SQLAssistStrings.JoinsFullOuterJoin, "Full outer join"},
				{SQLAssistStrings.JoinsInnerJoinDescription, "Inner join: Includes only the rows from {0} and {1} where the joined columns are equal."},
				{SQLAssistStrings.JoinsLeftOuterJoinDescription, "Left outer join: Includes all the rows from {0} and only those rows from {1} that satisfy the join condition."},
				{SQLAssistStrings.JoinsRightOuterJoinDescription, "Right outer join: Includes all the rows from {0} and only those rows from {1} that satisfy the join condition."},
				{SQLAssistStrings.JoinsFullOuterJoinDescription, "Full outer join: Includes all the rows from {0} and {1}."},
				{SQLAssistStrings.JoinsOuterJoinDescription, "{0}: Includes all the rows from {1} and only those rows from {2} where the joined columns are equal."},
				{SQLAssistStrings.JoinsUseJoin, "Join?"},
				{SQLAssistStrings.JoinsLeftTable, "Left table"},
				{SQLAssistStrings.JoinsLeftColumn, "Left column"},
				{SQLAssistStrings.JoinsLeftDataType, "Left data type"},
				{SQLAssistStrings.JoinsOperator, "Operator"},
				{SQLAssistStrings.JoinsRightTable, "Right table"},
				{SQLAssistStrings.JoinsRightColumn, "Right column"},
				{SQLAssistStrings.JoinsRightDataType, "Right data type"},
				{SQLAssistStrings.JoinsType, "Join type"},
				{SQLAssistStrings.JoinsTypeDescriptionAreaLabel, "Description"},
				{SQLAssistStrings.JoinsTypeInner, "Inner join"},
				{SQLAssistStrings.JoinsTypeLeftOuter, "Left outer join"},
				{SQLAssistStrings.JoinsTypeRightOuter, "Right outer join"},
				{SQLAssistStrings.JoinsTypeFullOuter, "Full outer join"},
				{SQLAssistStrings.JoinsTypeNone, "No join"},
				{SQLAssistStrings.JoinsTypeInnerDescription, "Includes only the rows that satisfy the join condition."},
				{SQLAssistStrings.JoinsTypeLeftOuterDescription, "Includes all the rows from the left table and only those rows from the right table that satisfy the join condition."},
				{SQLAssistStrings.JoinsTypeRightOuterDescription, "Includes all the rows from the right table and only those rows from the left table that satisfy the join condition."},
				{SQLAssistStrings.JoinsTypeFullOuterDescripton, "Includes all the rows from both the left and the right table."},

				// Strings for the conditions panel
				{SQLAssistStrings.ConditionsPanelInstructions, "Specify the conditions to use for selecting rows."},
				{SQLAssistStrings.ConditionsAndConnector, "And"},
				{SQLAssistStrings.ConditionsOrConnector, "Or"},
				{SQLAssistStrings.ConditionsAvailableColumns, "Available columns"},
				{SQLAssistStrings.ConditionsOperators, "Operators"},
				{SQLAssistStrings.ConditionsValues, "Values"},
				{SQLAssistStrings.ConditionsFindButton, "Find..."},
				{SQLAssistStrings.ConditionsVariableButton, "Add variable..."},
				{SQLAssistStrings.ConditionsParameterButton, "Add parameter..."},
				{SQLAssistStrings.ConditionsClearVariablesButton, "Clear"},
				{SQLAssistStrings.ConditionsAddButton, "Add"},
				{SQLAssistStrings.ConditionsDeleteButton, "Delete"},
				{SQLAssistStrings.ConditionsEditButton, "Edit"},
				{SQLAssistStrings.ConditionsEditButton2, "Edit..."},
				{SQLAssistStrings.ConditionsUndoButton, "Undo"},
				{SQLAssistStrings.ConditionsUndoButton2, "Undo..."},
				{SQLAssistStrings.ConditionsExprBuilderButton, "Builder..."},
				{SQLAssistStrings.ConditionsExprBuilderButton2, "Advanced expression..."},
				{SQLAssistStrings.ConditionsExprBuilderButton3, "More..."},
				{SQLAssistStrings.ConditionsDistinctType, "Distinct type"},
				{SQLAssistStrings.ConditionsExpressionArea, "Conditions"},
				{SQLAssistStrings.ConditionsExcludeDuplicateRowsCheckbox, "Exclude duplicate rows (SELECT DISTINCT)"},
				{SQLAssistStrings.ConditionsExcludeDuplicateRowsCheckbox2, "Exclude duplicate rows"},
				{SQLAssistStrings.ConditionsBetweenSeparator, "&"},

				// Strings for the groups panel
				{SQLAssistStrings.GroupsPanelInstructions, "Choose whether to group rows, then select the grouping columns. You can also specify conditions to retrieve a subset of the groups."},
				{SQLAssistStrings.GroupsGroupByArea, "Row grouping (GROUP BY)"},
				{SQLAssistStrings.GroupsHavingArea, "Group conditions (HAVING)"},
				{SQLAssistStrings.GroupsGroupByAvailableColumns, "Available columns"},
				{SQLAssistStrings.GroupsGroupBySelectedColumns, "Grouping columns"},
				{SQLAssistStrings.GroupsHavingExprBuilderButton, "Builder..."},
				{SQLAssistStrings.GroupsHavingExprBuilderButton2, "Advanced expression..."},
				{SQLAssistStrings.GroupsHavingExprBuilderButton3, "More..."},
				{SQLAssistStrings.GroupsIncludeCheckbox, "Include grouping columns"},

				// Strings for the order by panel
				{SQLAssistStrings.OrderPanelInstructions, "Select the columns to use for sorting the rows of the output table. You can specify the sort order for each column."},
				{SQLAssistStrings.OrderAvailableColumns, "Available columns"},
				{SQLAssistStrings.OrderSelectedColumns, "Selected columns"},
				{SQLAssistStrings.OrderDisplayOnlyOutputColumns, "Show only output columns"},
				{SQLAssistStrings.OrderDisplayAllAvailableColumns, "Show all available columns"},
				{SQLAssistStrings.OrderDirectionAscending, "Ascending"},
				{SQLAssistStrings.OrderDirectionDescending, "Descending"},
				{SQLAssistStrings.OrderDirectionLabel, "Order"},
				{SQLAssistStrings.OrderDirectionLabel2, "Sort"},
				{SQLAssistStrings.OrderDirectionLabel3, "Direction"},
				{SQLAssistStrings.OrderDirectionAZ, "(a->z)"},
				{SQLAssistStrings.OrderDirectionZA, "(z->a)"},

				// Strings for the review panel
				{SQLAssistStrings.ReviewPanelEditSaveInstructions, "Review the SQL statement. You can change, run, and save the statement."},
				{SQLAssistStrings.ReviewPanelEditInstructions, "Review the SQL statement. You can change and run the statement."},
				{SQLAssistStrings.ReviewPanelSaveInstructions, "Review the SQL statement. You can run and save the statement."},
				{SQLAssistStrings.ReviewPanelInstructions, "Review the SQL statement. You can run the statement."},
				{SQLAssistStrings.ReviewAvailableColumns, "Available columns"},
				{SQLAssistStrings.ReviewSQLStatement, "SQL statement"},
				{SQLAssistStrings.ReviewEditButton, "Edit..."},
				{SQLAssistStrings.ReviewUndoButton, "Undo..."},
				{SQLAssistStrings.ReviewSaveButton, "Save..."},
				{SQLAssistStrings.ReviewRunButton, "Run"},
				{SQLAssistStrings.ReviewIncludeSchemaNamesCheckbox, "Do not include schema names for tables owned by {0}"},
				{SQLAssistStrings.ReviewStatementInvalidMessage, "The SQL statement cannot be run."},
				{SQLAssistStrings.ReviewStatementRunningMessage, "Running the SQL statement. Please wait..."},
				{SQLAssistStrings.ReviewStatementSuccessfulMessage, "The SQL statement completed successfully. Processing the results. Please wait..."},
				{SQLAssistStrings.ReviewStatementFailedMessage, "The SQL statement did not complete successfully."},
				{SQLAssistStrings.ReviewCopyToClipboardButton, "Copy to clipboard"},

				// Strings for the insert panel
				{SQLAssistStrings.InsertPanelInstructions, "Enter a value for each column of the new row. You do not need to enter values for columns that allow nulls."},
				{SQLAssistStrings.InsertPanelInstructions2, "Enter the column values for the new row. Values are required for columns marked with {0}."},
				{SQLAssistStrings.InsertColumn, "Column"},
				{SQLAssistStrings.InsertDataType, "Type"},
				{SQLAssistStrings.InsertValue, "Value"},

				// Strings for the update panel
				{SQLAssistStrings.UpdatePanelInstructions, "Enter a value for each column that you want to update."},
				{SQLAssistStrings.UpdateTableColumnEntry, "Column"},
				{SQLAssistStrings.UpdateTableDataTypeEntry, "Type"},
				{SQLAssistStrings.UpdateTableValueEntry, "Value"},

				// Strings for the mapping panel
				{SQLAssistStrings.MappingPanelInstructions, "Change the data type mapping of the output columns."},
				{SQLAssistStrings.MappingColumn, "Column"},
				{SQLAssistStrings.MappingCurrentDataType, "Current data type"},
				{SQLAssistStrings.MappingNewDataType, "New data type"},
				{SQLAssistStrings.MappingDefaultsButton, "Defaults"},

				// String for the finish panel
				{SQLAssistStrings.FinishOKMessage, "The SQL statement is complete. Use the Review tab to review or run the SQL statement."},
				{SQLAssistStrings.FinishNoConnectionMessage, "No SQL statement was built. There is no database connection. Go back to the Logon tab and connect to a database."},
				{SQLAssistStrings.FinishNoTablesMessage, "No SQL statement was built. You have not selected any tables. Go back to the Tables tab and select a table."},
				{SQLAssistStrings.FinishInvalidSQLMessage, "The SQL statement is not valid. Go back to the previous tabs and correct the error."},

				// Strings for the filter dialog
				{SQLAssistStrings.FilterDialogTitle, "Filter Tables"},
				{SQLAssistStrings.FilterDialogInstructions, "Specify filter criteria for the list of available tables."},
				{SQLAssistStrings.FilterClear, "Clear"},
				{SQLAssistStrings.FilterColumn, "Column"},
				{SQLAssistStrings.FilterComparison, "Comparison"},
				{SQLAssistStrings.FilterValues, "Values"},
				{SQLAssistStrings.FilterAllConditions, "Match all conditions"},
				{SQLAssistStrings.FilterAnyConditions, "Match any condition"},
				{SQLAssistStrings.FilterRetrieveAll, "Retrieve all"},
				{SQLAssistStrings.FilterApplyFilter, "Apply filter"},
				{SQLAssistStrings.FilterLocate, "Locate"},
				{SQLAssistStrings.FilterObjectType, "Object type"},
				{SQLAssistStrings.FilterName, "Name"},
				{SQLAssistStrings.FilterReset, "Reset"},
				{SQLAssistStrings.FilterGeneric, "Generic"},
				{SQLAssistStrings.FilterAdvanced, "Advanced"},
				{SQLAssistStrings.FilterFolderName, "Folder name"},
				{SQLAssistStrings.FilterCustomizeClause, "Customize WHERE clause"},
				{SQLAssistStrings.FilterMaxDS, "Maximum number of data sets to display"},
				{SQLAssistStrings.FilterDatasets, "Data sets"},
				{SQLAssistStrings.FilterObject, "Object"},
				{SQLAssistStrings.FilterCategory, "Category"},
				{SQLAssistStrings.FilterCriteria, "Criteria"},
				{SQLAssistStrings.FilterOnCatalog, "Catalog name"},
				{SQLAssistStrings.FilterOnSchema, "Schema name"},
				{SQLAssistStrings.FilterOnTable, "Table name"},
				{SQLAssistStrings.FilterSchemasButton, "Schemas..."},
				{SQLAssistStrings.FilterTableTypesButton, "Table types..."},
				{SQLAssistStrings.FilterSchemasTitle, "Filter Schemas"},
				{SQLAssistStrings.FilterSchemasInstructions, "Select the schemas that you want to include."},
				{SQLAssistStrings.FilterSchemasInstructions2, "Enter additional schema names."},
				{SQLAssistStrings.FilterSchemasAvailable, "Available schemas"},
				{SQLAssistStrings.FilterSchemasSelected, "Selected schemas"},
				{SQLAssistStrings.FilterSchemasShowAll, "All"},
				{SQLAssistStrings.FilterSchemasAddButton, "Add"},
				{SQLAssistStrings.FilterTableTypesTitle, "Filter Tables"},
				{SQLAssistStrings.FilterTableTypesInstructions, "Enter a filter for table names."},
				{SQLAssistStrings.FilterTableTypesInstructions2, "Select the table types that you want to include."},
				{SQLAssistStrings.FilterTableTypes, "Table types"},
				{SQLAssistStrings.FilterTableTypeAlias, "Alias"},
				{SQLAssistStrings.FilterTableTypeSystemTable, "System table"},
				{SQLAssistStrings.FilterTableTypeTable, "Table"},
				{SQLAssistStrings.FilterTableTypeView, "View"},
				{SQLAssistStrings.FilterTableCurrentLostMessage, "Note: The current SQL statement will be lost."},
				{SQLAssistStrings.FilterTableCurrentLostMessage2, "This filter will reset the SQL statement. Do you want to continue?"},

				// Strings for the expression builder dialog
				{SQLAssistStrings.ExprBuilderDialogTitle, "Expression Builder"},
				{SQLAssistStrings.ExprBuilderDialogTitleColumns, "Expression Builder - Columns"},
				{SQLAssistStrings.ExprBuilderDialogTitleConditions, "Expression Builder - Conditions"},
				{SQLAssistStrings.ExprBuilderDialogInstructions, "Specify a condition by selecting items from the lists or by typing in the expression area."},
				{SQLAssistStrings.ExprBuilderDialogInstructions2, "Double-click an item to add it to the expression."},
				{SQLAssistStrings.ExprBuilderDialogInstructions3, "Specify a column by selecting items from the lists or by typing in the expression area."},
				{SQLAssistStrings.ExprBuilderClearButton, "Clear"},
				{SQLAssistStrings.ExprBuilderUndoButton, "Undo"},
				{SQLAssistStrings.ExprBuilderRedoButton, "Redo"},
				{SQLAssistStrings.ExprBuilderFindButton, "Find..."},
				{SQLAssistStrings.ExprBuilderColumns, "Columns"},
				{SQLAssistStrings.ExprBuilderOperators, "Operators"},
				{SQLAssistStrings.ExprBuilderCase, "Case"},
				{SQLAssistStrings.ExprBuilderValue, "Value"},
				{SQLAssistStrings.ExprBuilderFunctions, "Functions"},
				{SQLAssistStrings.ExprBuilderConstants, "Constants"},
				{SQLAssistStrings.ExprBuilderExpression, "Expression"},
				{SQLAssistStrings.ExprBuilderFunctionsAll, "All"},
				{SQLAssistStrings.ExprBuilderFunctionsConversion, "Conversion"},
				{SQLAssistStrings.ExprBuilderFunctionsDataLink, "DataLink"},
				{SQLAssistStrings.ExprBuilderFunctionsDateTime, "Date and time"},
				{SQLAssistStrings.ExprBuilderFunctionsDB2, "DB2"},
				{SQLAssistStrings.ExprBuilderFunctionsEncryption, "Encryption"},
				{SQLAssistStrings.ExprBuilderFunctionsLogical, "Logical"},
				{SQLAssistStrings.ExprBuilderFunctionsMath, "Mathematical"},
				{SQLAssistStrings.ExprBuilderFunctionsStructType, "Structured type"},
				{SQLAssistStrings.ExprBuilderFunctionsSummary, "Summary"},
				{SQLAssistStrings.ExprBuilderFunctionsText, "Text"},
				{SQLAssistStrings.ExprBuilderConstantsDatabase, "Database"},
				{SQLAssistStrings.ExprBuilderConstantsWarehouse, "Warehouse"},
				{SQLAssistStrings.ExprBuilderCalculatedColumn, "Calculated columns"},

				// Strings for the function parameters dialog
				{SQLAssistStrings.FunctionsDialogTitle, "Function Parameters - {0}"},
				{SQLAssistStrings.FunctionsDialogInstructions, "Select a format for the function parameters and enter the parameters."},
				{SQLAssistStrings.FunctionsFormat, "Format"},
				{SQLAssistStrings.FunctionsArgumentN, "Parameter {0} ({1}):"},

				// Strings for the date formats
				{SQLAssistStrings.FormatDateCharEra, "E"},
				{SQLAssistStrings.FormatDateCharYear, "Y"},
				{SQLAssistStrings.FormatDateCharMonth, "M"},
				{SQLAssistStrings.FormatDateCharDay, "D"},
				{SQLAssistStrings.FormatDateCharDayOfWeek, "d"},
				{SQLAssistStrings.FormatDateCharHour1to24, "K"},
				{SQLAssistStrings.FormatDateCharHour0to23, "H"},
				{SQLAssistStrings.FormatDateCharMinute, "m"},
				{SQLAssistStrings.FormatDateCharSecond, "s"},
				{SQLAssistStrings.FormatDateCharMillisecond, "t"},
				{SQLAssistStrings.FormatDateCharDayInYear, "N"},
				{SQLAssistStrings.FormatDateCharDayOfWeekInMonth, "F"},
				{SQLAssistStrings.FormatDateCharWeekInYear, "W"},
				{SQLAssistStrings.FormatDateCharWeekInMonth, "w"},
				{SQLAssistStrings.FormatDateCharAM_PM, "a"},
				{SQLAssistStrings.FormatDateCharHourInAM, "h"},
				{SQLAssistStrings.FormatDateCharHourInPM, "k"},
				{SQLAssistStrings.FormatDateCharTimeZone, "z"},
				{SQLAssistStrings.FormatDateDateExample_25, "Sep 1, 1998"},
				{SQLAssistStrings.FormatDateDateExample_26, "September 1, 1998"},
				{SQLAssistStrings.FormatDateDateExample_27, "Tue, Sep 1, 1998"},
				{SQLAssistStrings.FormatDateDateExample_28, "Tuesday, September 1, 1998"},
				{SQLAssistStrings.FormatDateDateExample_29, "Tuesday, September 1, 1998 AD"},
				{SQLAssistStrings.FormatDateDateExample_30, "Tuesday, September 1, 1998 PST"},
				{SQLAssistStrings.FormatDateDateExample_31, "Tuesday, September 1, 1998 Pacific Standard Time"},
				{SQLAssistStrings.FormatDateDateFormat_32, "YYYY'year'M'month'D'day'"},
				{SQLAssistStrings.FormatDateDateExample_32, "1998year9month1day"},
				{SQLAssistStrings.FormatDateDateFormat_33, "xxx"},
				{SQLAssistStrings.FormatDateDateExample_33, "xxx"},
				{SQLAssistStrings.FormatDateTimeFormat_11, "H'hour'M'minute'S'second'"},
				{SQLAssistStrings.FormatDateTimeExample_11, "3hour59minute59second"},
				{SQLAssistStrings.FormatDateTimeFormat_12, "xxx"},
				{SQLAssistStrings.FormatDateTimeExample_12, "xxx"},
				{SQLAssistStrings.FormatDateTimestampFormat_3, "YYYY'year'M'month'D'day'H'hour'M'minute'S'second'"},
				{SQLAssistStrings.FormatDateTimestampExample_3, "1998year9month1day3hour59minute59second"},
				{SQLAssistStrings.FormatDateTimestampFormat_4, "xxx"},
				{SQLAssistStrings.FormatDateTimestampExample_4, "xxx"},
				{SQLAssistStrings.FormatDateDateFormatOrder, "1 2 3 4 5 6 7 8 9 10 11 12 13 14 15 16 17 18 19 20 21 22 23 24 25 26 27 28 29 30 31"},
				{SQLAssistStrings.FormatDateTimeFormatOrder, "1 2 3 4 5 6 7 8 9 10"},
				{SQLAssistStrings.FormatDateTimestampFormatOrder, "1 2"},

				// Strings for the format date dialog
				{SQLAssistStrings.FormatDateDialogTitle, "Format Date"},
				{SQLAssistStrings.FormatDateDialogInstructios, "Select the input column, the input format, and the output format."},
				{SQLAssistStrings.FormatDateAvailableColumns, "Available columns"},
				{SQLAssistStrings.FormatDateInputColumn, "Input column"},
				{SQLAssistStrings.FormatDateInputFormatArea, "Input format"},
				{SQLAssistStrings.FormatDateInputCategory, "Category"},
				{SQLAssistStrings.FormatDateInputFormat, "Format"},
				{SQLAssistStrings.FormatDateInputExample, "Example"},
				{SQLAssistStrings.FormatDateInputFormatString, "Format string"},
				{SQLAssistStrings.FormatDateOutputFormatArea, "Output format"},
				{SQLAssistStrings.FormatDateOutputCategory, "Category"},
				{SQLAssistStrings.FormatDateOutputFormat, "Format"},
				{SQLAssistStrings.FormatDateOutputExample, "Example"},
				{SQLAssistStrings.FormatDateOutputFormatString, "Format string"},
				{SQLAssistStrings.FormatDateCategoryDate, "Date"},
				{SQLAssistStrings.FormatDateCategoryTime, "Time"},
				{SQLAssistStrings.FormatDateCategoryDateTime, "Date/time"},
				{SQLAssistStrings.FormatDateExample1, "Sep 1, 1998"},
				{SQLAssistStrings.FormatDateExample2, "September 1, 1998"},
				{SQLAssistStrings.FormatDateExample3, "Tue, Sep 1, 1998"},
				{SQLAssistStrings.FormatDateExample4, "Tuesday, September 1, 1998 AD"},
				{SQLAssistStrings.FormatDateExample5, "Tuesday, September 1, 1998 PST"},
				{SQLAssistStrings.FormatDateExample6, "Tuesday, September 1, 1998 Pacific Standard Time"},
				{SQLAssistStrings.FormatDateExample7, "Tuesday, September 1, 1998"},

				// Strings for the add join dialog
				{SQLAssistStrings.JoinsAddDialogTitle, "Add Join"},
				{SQLAssistStrings.JoinsAddDialogTitle2, "Join Type"},
				{SQLAssistStrings.JoinsAddDialogInstructions, "Select the columns and the type of the join."},
				{SQLAssistStrings.JoinsAddDialogInstructions2, "Select the type and the operator of the join between {0} and {1}."},
				{SQLAssistStrings.JoinsAddDialogJoinOperator, "Join operator"},

				// Strings for the find values dialog
				{SQLAssistStrings.FindDialogTitle, "Find"},
				{SQLAssistStrings.FindDialogInstructions, "Select the values that you want to use in the condition. To show a subset of the values, enter a search string and click Search."},
				{SQLAssistStrings.FindDialogInstructions1, "Select the values that you want to use in the condition."},
				{SQLAssistStrings.FindDialogInstructions2, "To show a subset of the values, enter a search string and click Search."},
				{SQLAssistStrings.FindUseValuesButton, "Use values"},
				{SQLAssistStrings.FindSearchButton, "Search"},
				{SQLAssistStrings.FindAll, "All"},
				{SQLAssistStrings.FindCaseSensitive, "Case sensitive"},
				{SQLAssistStrings.FindSearchFor, "Search for"},
				{SQLAssistStrings.FindSearchLimit, "Search limit"},
				{SQLAssistStrings.FindValuesAvailable, "Available values"},
				{SQLAssistStrings.FindValuesAvailable2, "Values in column {0}"},
				{SQLAssistStrings.FindClickSearchMessage, "Click Search to start the search."},
				{SQLAssistStrings.FindClickUseValuesMessage, "Click Use values to insert the selected values into the condition."},
				{SQLAssistStrings.FindClickOKMessage, "Click OK to insert the selected values into the condition."},
				{SQLAssistStrings.FindSearchForMessage, "Search {0} for {1}."},
				{SQLAssistStrings.FindSearchingMessage, "Searching for values. Please wait..."},
				{SQLAssistStrings.FindNoValuesFoundMessage, "No values that contain the search string were found."},
				{SQLAssistStrings.FindLimitReachedMessage, "The search limit has been reached. Only the first {0} selected values are shown."},
				{SQLAssistStrings.FindSearchCompleteMessage, "The search is complete. {0} value(s) found."},

				// Strings for the variables / parameters dialog
				{SQLAssistStrings.VarDialogTitle, "Add {0}"},
				{SQLAssistStrings.VarDialogTitle2, "Create a {0}"},
				{SQLAssistStrings.VarDialogTitle3, "Change a {0}"},
				{SQLAssistStrings.VarDialogInstructions, "Enter the name of the {0}"},
				{SQLAssistStrings.VarVariable, "variable"},
				{SQLAssistStrings.VarVariableInitialCap, "Variable"},
				{SQLAssistStrings.VarParameter, "parameter"},
				{SQLAssistStrings.VarParameterInitialCap, "Parameter"},
				{SQLAssistStrings.VarValuesDialogTitle, "{0} Values"},
				{SQLAssistStrings.VarValuesDialogInstructions, "Specify the {0} values to use"},
				{SQLAssistStrings.VarValuesName, "Name"},
				{SQLAssistStrings.VarValuesType, "Type"},
				{SQLAssistStrings.VarValuesValue, "Value"},

				// Strings for the results dialog
				{SQLAssistStrings.ResultsDialogTitle, "Results"},
				{SQLAssistStrings.ResultsNRowsUpdatedMessage, "{0} rows were updated."},
				{SQLAssistStrings.ResultsNRowsInsertedMessage, "{0} rows were inserted."},
				{SQLAssistStrings.ResultsNRowsDeletedMessage, "{0} rows were deleted."},
				{SQLAssistStrings.ResultsRowInsertedMessage, "The row was inserted."},
				{SQLAssistStrings.ResultsRowNotInsertedMessage, "The row was not inserted."},
				{SQLAssistStrings.ResultsCopyToClipboardButton, "Copy to clipboard"},
				{SQLAssistStrings.ResultsSaveButton, "Save..."},

				// Strings for save SQL statement dialog
				{SQLAssistStrings.SaveSQLStatementTitle, "Save SQL Statement"},

				// Strings for save SQL results dialog
				{SQLAssistStrings.SaveSQLResultsTitle, "Save SQL Results"},

				// Strings for the edit SQL statement dialog
				{SQLAssistStrings.StartSQLEditDialogTitle, "Edit Statement"},
				{SQLAssistStrings.StartSQLEditMessage, "If you edit the SQL statement, you cannot change it with the other tabs unless you click Undo."},
				{SQLAssistStrings.StartSQLEditMessage2, "If you edit the SQL statement, changes that you make with the other tabs will overwrite your edits."},
				{SQLAssistStrings.StartSQLEditMessage3, "The SQL statement has been edited. To make changes with the other tabs, click Undo."},

				// Strings for the undo SQL edits dialog
				{SQLAssistStrings.UndoSQLEditsDialogTitle, "Undo Edits"},
				{SQLAssistStrings.UndoSQLEditsMessage, "All edits will be lost. Do you want to continue?"},

				// Strings for the exit SQL Assist dialog
				{SQLAssistStrings.ExitSQLAssistDialogTitle, "Close {0}"},
				{SQLAssistStrings.ExitSQLAssistMessage, "If you change the SQL statement after you close {0}, you cannot use {0} to view, change, or run the statement later."},
				{SQLAssistStrings.ExitSQLAssistMessage2, "You have edited the SQL statement. After you close {0}, you cannot use {0} to view, change, or run the statement later."},

				// Strings for the cancel SQL Assist dialog
				{SQLAssistStrings.CancelSQLAssistDialogTitle, "Cancel {0}"},
				{SQLAssistStrings.CancelSQLAssistMessage, "Do you want to save your latest changes?"},

				// Strings for the reset SQL Assist dialog
				{SQLAssistStrings.ResetSQLAssistDialogTitle, "Reset {0}"},
				{SQLAssistStrings.ResetSQLAssistMessage, "Your latest changes will be lost. Are you sure you want to reset?"},

				// Strings for the Add Condition dialog
				{SQLAssistStrings.AddConditionDialogTitle, "Add Condition"},
				{SQLAssistStrings.AddConditionMessage, "You specified a condition on the Conditions tab but did not add it to the SQL statement. To add it, click the Add button on the Conditions tab."},

				// String for the exception dialog
				{SQLAssistStrings.ExceptionDialogTitle, "{0} Exception"},
				{SQLAssistStrings.ExceptionOccurred, "The following exception occurred"},

				// String for operators
				{SQLAssistStrings.OperatorAdd, "Add"},
				{SQLAssistStrings.OperatorAddition, "Addition"},
				{SQLAssistStrings.OperatorSubtract, "Subtract"},
				{SQLAssistStrings.OperatorSubtraction, "Subtraction"},
				{SQLAssistStrings.OperatorMultiply, "Multiply"},
				{SQLAssistStrings.OperatorMultiplication, "Multiplication"},
				{SQLAssistStrings.OperatorDivide, "Divide"},
				{SQLAssistStrings.OperatorDivision, "Division"},
				{SQLAssistStrings.OperatorConcatenate, "Concatenate"},
				{SQLAssistStrings.OperatorConcatenation, "Concatenation"},
				{SQLAssistStrings.OperatorNotPreference, "1"},
				{SQLAssistStrings.OperatorNot, "Not"},
				{SQLAssistStrings.OperatorIs, "Is"},
				{SQLAssistStrings.OperatorIsNot, "Is not"},
				{SQLAssistStrings.OperatorEqual, "Equal to"},
				{SQLAssistStrings.OperatorLess, "Less than"},
				{SQLAssistStrings.OperatorLessOrEqual, "Less than or equal to"},
				{SQLAssistStrings.OperatorGreater, "Greater than"},
				{SQLAssistStrings.OperatorGreaterOrEqual, "Greater than or equal to"},
				{SQLAssistStrings.OperatorIsEqualTo, "Is equal to"},
				{SQLAssistStrings.OperatorIsNotEqualTo, "Is not equal to"},
				{SQLAssistStrings.OperatorIsLess, "Is less than"},
				{SQLAssistStrings.OperatorIsNotLess, "Is not less than"},
				{SQLAssistStrings.OperatorIsLessOrEqual, "Is less than or equal to"},
				{SQLAssistStrings.OperatorIsNotLessOrEqual, "Is not less than or equal to"},
				{SQLAssistStrings.OperatorIsGreater, "Is greater than"},
				{SQLAssistStrings.OperatorIsNotGreater, "Is not greater than"},
				{SQLAssistStrings.OperatorIsGreaterOrEqual, "Is greater than or equal to"},
				{SQLAssistStrings.OperatorIsNotGreaterOrEqual, "Is not greater than or equal to"},
				{SQLAssistStrings.OperatorBetween, "Between"},
				{SQLAssistStrings.OperatorIsBetween, "Is between"},
				{SQLAssistStrings.OperatorIsNotBetween, "Is not between"},
				{SQLAssistStrings.OperatorIn, "One of"},
				{SQLAssistStrings.OperatorIsIn, "Is one of"},
				{SQLAssistStrings.OperatorIsNotIn, "Is not one of"},
				{SQLAssistStrings.OperatorStartsWith, "Starts with"},
				{SQLAssistStrings.OperatorNotStartWith, "Does not start with"},
				{SQLAssistStrings.OperatorContains, "Contains"},
				{SQLAssistStrings.OperatorNotContain, "Does not contain"},
				{SQLAssistStrings.OperatorEndsWith, "Ends with"},
				{SQLAssistStrings.OperatorNotEndWith, "Does not end with"},
				{SQLAssistStrings.OperatorBefore, "Before"},
				{SQLAssistStrings.OperatorOnOrBefore, "On or before"},
				{SQLAssistStrings.OperatorAfter, "After"},
				{SQLAssistStrings.OperatorOnOrAfter, "On or after"},
				{SQLAssistStrings.OperatorIsBefore, "Is before"},
				{SQLAssistStrings.OperatorIsNotBefore, "Is not before"},
				{SQLAssistStrings.OperatorIsOnOrBefore, "Is on or before"},
				{SQLAssistStrings.OperatorIsNotOnOrBefore, "Is not on or before"},
				{SQLAssistStrings.OperatorIsAfter, "Is after"},
				{SQLAssistStrings.OperatorIsNotAfter, "Is not after"},
				{SQLAssistStrings.OperatorIsOnOrAfter, "Is on or after"},
				{SQLAssistStrings.OperatorIsNotOnOrAfter, "Is not on or after"},
				{SQLAssistStrings.OperatorNull, "Null"},
				{SQLAssistStrings.OperatorIsNull, "Is null"},
				{SQLAssistStrings.OperatorIsNotNull, "Is not null"},
				{SQLAssistStrings.OperatorAnd, "And"},
				{SQLAssistStrings.OperatorOr, "Or"},
				{SQLAssistStrings.OperatorOpenParen, "("},
				{SQLAssistStrings.OperatorCloseParen, ")"},

				// Strings for common preference strings
				{SQLAssistStrings.PrefDoNotShowDialogAgain, "Do not show this dialog again."},

				// Strings for progress and status messages
				{SQLAssistStrings.LoadingHelpMessages, "Loading help file {0}. Please wait..."},
				{SQLAssistStrings.ApplicationNoHelpMessage, "{0} cannot display help when it runs as an application. For help, see the file {0}."},
				{SQLAssistStrings.ClosingConnectionMessage, "Closing the connection to server {0}. Please wait..."},
				{SQLAssistStrings.SelectOneTableMessage, "You must select at least one table on the Tables tab before you can continue."},
				{SQLAssistStrings.OneMomentPleaseMessage, "Please wait..."},

				// Miscellaneous strings
				{SQLAssistStrings.AmpersandChar, "&"},
				{SQLAssistStrings.RequiredChar, "+"},
				{SQLAssistStrings.EqualsChar, "="},
				{SQLAssistStrings.PeriodsChar, "..."},

				// Strings for field input validation
				{SQLAssistStrings.InvalidKeyInField_Msg, "The key that you pressed is not valid for column type {0}."},
				{SQLAssistStrings.InvalidLengthForField_Msg, "Column {0} is limited to {1} characters."}
			};
		}

		// Returns the shared array itself and not a copy, so changing an element here would show
		// in every later call.
		return contents;
	}
}
