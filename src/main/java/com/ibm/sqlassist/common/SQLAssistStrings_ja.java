/*
 * Supplies the Japanese-locale strings for the SQL Assist wizard as a ListResourceBundle; by the
 * standard ResourceBundle naming rule, the _ja suffix matches this class to the Japanese locale.
 * Every key is a constant from SQLAssistStrings, and each value is either translated display text
 * written as Unicode escapes or a fixed token such as an operator word, a date-format letter or a
 * punctuation mark. getContents builds one static key/value table the first time it is called and
 * hands back that same table on every later call. ListResourceBundle reads that table to answer
 * lookups by key.
 */
package com.ibm.sqlassist.common;

import java.util.ListResourceBundle;

/**
 * Strings for SQL Assist. (Japanese-specific)
 */
public class SQLAssistStrings_ja extends ListResourceBundle {

  /**
   * Keeps a license notice as a private compile-time constant. It is not placed in the key/value
   * table, so getContents never returns it and no bundle lookup can reach it. Any change to the
   * notice therefore has no effect on what the bundle serves.
   */
  private static final String copyright = "Licensed Materials -- Property of Acme\n"
      + "(c) Copyright Acme Widgets Company, 1999.\n"
      + "All Rights Reserved.\n" + "US Government Users Restricted Rights -\n"
      + "Use, duplication or disclosure restricted by\n"
      + "GSA ADP Schedule Contract with Acme Widgets Co.";

  /**
   * Caches the key/value table and is shared by every instance of this class because it is static.
   * Null means the table has not been built yet. The first getContents call fills it in, and every
   * later call, on any instance, returns the same array. The field is package-visible and not
   * final, so code in this package could replace it or set it back to null. After a reset to null,
   * the next getContents call builds a fresh table.
   */
  static Object[][] contents = null;

  /**
   * Called by ListResourceBundle when it builds its lookup map, and returns rows shaped as {key,
   * value}. ListResourceBundle needs every key to be a non-null String and every value to be
   * non-null, or building the map fails. If two constants share one key string, the later row
   * overwrites the earlier one. The caller gets the cached array itself, not a copy, so changing a
   * row changes the result of every later call.
   */
  public Object[][] getContents() {

    // Builds the table only while the cache is empty. For example, the first call finds null,
    // builds the array and stores it, and a second call skips straight to the return. Rows are
    // grouped by wizard tab and dialog. Several values carry numbered placeholders: some use {0}
    // and {1}, some up to {3}, and ExitSQLAssistMessage repeats {0}. JDBCDRIVERS holds six
    // label=class pairs, each ending in a semicolon. Each format-order entry is a space-separated
    // list of numbers: 25 for dates (1 to 24, then 32), 11 for times, and 3 for timestamps. In
    // date and time patterns, literal text sits inside single quotes.
    if (contents == null) {
      // The following list may be customized for different locales as appropriate
      contents = new Object[][] {

        // -----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        // Keys                                            ** Values Follow **
        // -----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
        { SQLAssistStrings.JDBCDRIVERS, "IBM DB2 UDB local=COM.ibm.db2.jdbc.app.DB2Driver;"
                                        + "IBM DB2 UDB remote=COM.ibm.db2.jdbc.net.DB2Driver;"
                                        + "AS/400 Toolbox for Java=com.ibm.as400.access.AS400JDBCDriver;"
                                        + "JDBC-ODBC Bridge=sun.jdbc.odbc.JdbcOdbcDriver;"
                                        + "Oracle=oracle.jdbc.driver.OracleDriver;" + "Sybase=com.sybase.jdbc.SybDriver;" },
        { SQLAssistStrings.Product_Title, "SQL Assist" },

        //-----------------------------------------
        // Page Breaks
        //-----------------------------------------

        // Page Break Names
        { SQLAssistStrings.NotebookStartTab, "\u958B\u59CB" },
        { SQLAssistStrings.NotebookLogonTab, "\u30ED\u30B0\u30AA\u30F3" },
        { SQLAssistStrings.NotebookTablesTab, "\u8868" },
        { SQLAssistStrings.NotebookColumnsTab, "\u5217" },
        { SQLAssistStrings.NotebookJoinsTab, "\u7D50\u5408" },
        { SQLAssistStrings.NotebookConditionsTab, "\u6761\u4EF6" },
        { SQLAssistStrings.NotebookGroupsTab, "\u30B0\u30EB\u30FC\u30D7" },
        { SQLAssistStrings.NotebookOrderTab, "\u30AA\u30FC\u30C0\u30FC" },
        { SQLAssistStrings.NotebookReviewTab, "\u30EC\u30D3\u30E5\u30FC" },
        { SQLAssistStrings.NotebookInsertTab, "\u633F\u5165" },
        { SQLAssistStrings.NotebookUpdateTab, "\u66F4\u65B0" },
        { SQLAssistStrings.NotebookMappingTab, "\u30DE\u30C3\u30D4\u30F3\u30B0" },

        { SQLAssistStrings.NotebookFinishTab, "\u7D42\u4E86" },

        // Page Break Buttons
        { SQLAssistStrings.CommonOKButton, "OK" },
        { SQLAssistStrings.CommonApplyButton, "\u9069\u7528" },
        { SQLAssistStrings.CommonCancelButton, "\u30AD\u30E3\u30F3\u30BB\u30EB" },
        { SQLAssistStrings.CommonResetButton, "\u30EA\u30BB\u30C3\u30C8" },
        { SQLAssistStrings.CommonHelpButton, "\u30D8\u30EB\u30D7" },
        { SQLAssistStrings.CommonBackButton, "< \u623B\u308B" },
        { SQLAssistStrings.CommonNextButton, "\u6B21\u3078 >" },
        { SQLAssistStrings.CommonFinishButton, "\u7D42\u4E86" },

        //-----------------------------------------
        // Tab 1 - Start
        //-----------------------------------------

        // Welcome
        { SQLAssistStrings.StartPanelWelcome, "{0} \u306B\u3088\u3046\u3053\u305D\u3002"
                                              + "\u3053\u306E\u30C4\u30FC\u30EB\u306F\u3001SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u306E"
                                              + "\u4F5C\u6210\u306B\u5F79\u7ACB\u3064\u4E00\u9023\u306E\u30D1\u30CD\u30EB\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002"
                                              + "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u306E\u4F5C\u6210\u5F8C\u3001\u5B9F\u884C\u524D\u306B\u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3078\u306E\u8FFD\u52A0\u3001\u307E\u305F\u306F\u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8"
                                              + "\u306E\u5909\u66F4\u3092\u884C\u3046\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002" },
        { SQLAssistStrings.StartPanelInstructions, "\u4F5C\u6210\u3057\u305F\u3044 SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u306E\u30BF\u30A4\u30D7"
                                                   + "\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        // Group Label
        { SQLAssistStrings.SQLTypeGroupLabel, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u30FB\u30BF\u30A4\u30D7" },

        // SQL Statement Types
        { SQLAssistStrings.SQLTypeSelect, "\u9078\u629E" },
        { SQLAssistStrings.SQLTypeSelectDescription, "1 \u3064\u4EE5\u4E0A\u306E\u8868\u304B\u3089\u884C\u3092\u691C\u7D22" },

        { SQLAssistStrings.SQLTypeInsert, "\u633F\u5165" },
        { SQLAssistStrings.SQLTypeInsertDescription, "\u8868\u306B\u884C\u3092\u633F\u5165" },

        { SQLAssistStrings.SQLTypeUpdate, "\u66F4\u65B0" },
        { SQLAssistStrings.SQLTypeUpdateDescription, "\u8868\u306E\u884C\u3092\u66F4\u65B0" },

        { SQLAssistStrings.SQLTypeDelete, "\u524A\u9664" },
        { SQLAssistStrings.SQLTypeDeleteDescription, "\u8868\u304B\u3089\u306E\u884C\u3092\u524A\u9664" },

        //-----------------------------------------
        // Tab 2 - Logon
        //-----------------------------------------

        // Instructions
        { SQLAssistStrings.LogonPanelInstructions, "\u63A5\u7D9A\u60C5\u5831\u3092\u5165\u529B\u3057\u3066"
                                                   + "\u300C\u63A5\u7D9A\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        // Entry Fields
        { SQLAssistStrings.LogonDatabaseID, "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u8B58\u5225\u5B50" },
        { SQLAssistStrings.LogonDatabaseURL, "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9 URL" },
        { SQLAssistStrings.LogonUserLogin, "\u30E6\u30FC\u30B6\u30FC ID" },
        { SQLAssistStrings.LogonPassword, "\u30D1\u30B9\u30EF\u30FC\u30C9" },
        { SQLAssistStrings.LogonDriverTypes, "JDBC \u30C9\u30E9\u30A4\u30D0\u30FC" },
        { SQLAssistStrings.LogonDriverID, "\u30C9\u30E9\u30A4\u30D0\u30FC\u8B58\u5225\u5B50" },
        { SQLAssistStrings.LogonOtherDriver, "\u305D\u306E\u4ED6" },

        // Pushbuttons
        { SQLAssistStrings.LogonConnectButton, "\u63A5\u7D9A" },
        { SQLAssistStrings.LogonDisconnectButton, "\u5207\u65AD" },

        // Connection status paragraph
        { SQLAssistStrings.LogonURL, "URL" },
        { SQLAssistStrings.LogonHost, "\u30DB\u30B9\u30C8" },
        { SQLAssistStrings.LogonPort, "\u30DD\u30FC\u30C8" },
        { SQLAssistStrings.LogonDatabase, "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9" },
        { SQLAssistStrings.LogonLeftBracket, "[" },
        { SQLAssistStrings.LogonRightBracket, "]" },
        { SQLAssistStrings.LogonConnectingMessage, "{0} \u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u63A5\u7D9A\u3057\u3066\u3044\u307E\u3059\u3002"
                                                   + "\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },
        { SQLAssistStrings.LogonConnectionOKMessage, "{0} \u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3068\u306E\u63A5\u7D9A\u304C\u6210\u529F\u3057\u307E\u3057\u305F\u3002"
                                                     + "\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },
        { SQLAssistStrings.LogonRetrievingDBDetailsMessage, "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u8A73\u7D30\u3092\u691C\u7D22\u3057\u3066\u3044\u307E\u3059\u3002"
                                                            + "\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },
        { SQLAssistStrings.LogonNoTablesMessage, "{0} \u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u306F\u8868\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u305B\u3093\u3002"
                                                 + "\u5C11\u306A\u304F\u3068\u3082 1 \u3064\u306E\u8868\u3092\u542B\u3080\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.LogonRetrievingSchemasMessage, "\u30B9\u30AD\u30FC\u30DE\u3092\u691C\u7D22\u3057\u3066\u3044\u307E\u3059\u3002"
                                                          + "\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },
        { SQLAssistStrings.LogonRetrievingSchemaDetailsMessage, "\u30B9\u30AD\u30FC\u30DE {0} \u306E\u8A73\u7D30\u3092\u691C\u7D22\u3057\u3066\u3044\u307E\u3059\u3002"
                                                                + "\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },
        { SQLAssistStrings.LogonAlreadyConnectedMessage, "\u30B5\u30FC\u30D0\u30FC {0} \u306B\u3059\u3067\u306B\u63A5\u7D9A\u3057\u3066\u3044\u307E\u3059\u3002"
                                                         + "\u540C\u6642\u306B 1 \u3064\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u3057\u304B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002" },
        { SQLAssistStrings.LogonDisconnectMessage, "\u30B5\u30FC\u30D0\u30FC {0} \u304B\u3089\u5207\u65AD\u3059\u308B\u306B\u306F\u3001"
                                                   + "\u300C\u5207\u65AD\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.LogonUsernamePasswordMessage, "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u63A5\u7D9A\u3059\u308B\u306B\u306F\u3001\u6709\u52B9\u306A\u30E6\u30FC\u30B6\u30FC\u540D"
                                                         + "\u3068\u30D1\u30B9\u30EF\u30FC\u30C9\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        //-----------------------------------------
        // Tab 3 - Tables
        //-----------------------------------------

        // Instructions
        { SQLAssistStrings.TablesPanelInstructions, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3067\u4F7F\u7528\u3057\u305F\u3044\u8868\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                    + "\u8868\u540D\u3092\u7DE8\u96C6\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002\u3053\u308C\u3089\u306E\u540D\u524D\u306F\u3001SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3067\u4F7F\u7528\u3055\u308C\u307E\u3059\u3002"
                                                    + "\u540C\u3058\u8868\u3092 2 \u56DE\u4EE5\u4E0A\u9078\u629E\u3059\u308B\u5834\u5408\u306F\u4EE3\u66FF\u540D\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.TablesPanelInstructionsNonSelect, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3067\u4F7F\u7528\u3057\u305F\u3044\u8868\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.TablesPanelInstructionsReadOnly, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u306F\u3053\u308C\u3089\u306E\u8868\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002"
                                                            + "\u8868\u540D\u3092\u7DE8\u96C6\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002\u3053\u306E\u540D\u524D\u306F\u3001SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3067\u4F7F\u7528\u3055\u308C\u307E\u3059\u3002" },

        // Messages
        { SQLAssistStrings.TablesRetrievingTableDetailsMessage, "\u8868 {0} \u306E\u8A73\u7D30\u3092\u691C\u7D22\u3057\u3066\u3044\u307E\u3059\u3002"
                                                                + "\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },
        { SQLAssistStrings.TablesOnlyOneTableMessage, "INSERT\u3001UPDATE\u3001\u307E\u305F\u306F DELETE \u30B9\u30C6\u30FC\u30C8\u30E1"
                                                      + "\u30F3\u30C8\u306B\u5BFE\u3057\u3066\u8868\u3092 1 \u3064\u3060\u3051\u9078\u629E\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002" },
        { SQLAssistStrings.TablesNoColumnsMessage, "\u8868 {0} \u306B\u306F\u5217\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u8868\u9078\u629E\u304C\u5909\u66F4\u3055\u308C\u307E\u3057\u305F\u3002"
                                                   + "\u73FE\u5728\u3082\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u63A5\u7D9A\u3057\u3066\u3044\u308B\u304B\u3092\u78BA\u8A8D\u3057\u3066\u304B\u3089\u3001\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.TablesMissingTableMessage, "\u8868 {0} \u306E\u8A73\u7D30\u3092\u691C\u7D22\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093\u3002" },

        { SQLAssistStrings.TablesFilterButton, "\u30D5\u30A3\u30EB\u30BF\u30FC..." },
        { SQLAssistStrings.TablesFilterSchemasButton, "\u30B9\u30AD\u30FC\u30DE\u306E\u30D5\u30A3\u30EB\u30BF\u30FC..." },
        { SQLAssistStrings.TablesFilterTablesButton, "\u8868\u306E\u30D5\u30A3\u30EB\u30BF\u30FC..." },
        { SQLAssistStrings.TablesRefreshButton, "\u6700\u65B0\u8868\u793A" },

        // Panel labels
        { SQLAssistStrings.TablesAvailable, "\u4F7F\u7528\u53EF\u80FD\u8868" },
        { SQLAssistStrings.TablesSelected, "\u9078\u629E\u8868" },
        { SQLAssistStrings.TablesSelectedOne, "\u9078\u629E\u8868" },

        // Column table headings
        { SQLAssistStrings.TablesAvailableSchema, "\u30B9\u30AD\u30FC\u30DE" },
        { SQLAssistStrings.TablesAvailableID, "\u8868" },

        { SQLAssistStrings.TablesSelectedName, "\u540D\u524D" },
        { SQLAssistStrings.TablesSelectedSource, "\u30BD\u30FC\u30B9" },

        //-----------------------------------------
        // Tab 4 - Columns
        //-----------------------------------------

        // Instructions
        { SQLAssistStrings.ColumnsPanelInstructions, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u306B\u7D44\u307F\u8FBC\u3080\u51FA\u529B\u5217\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                     + "\u8A08\u7B97\u5217\u3092\u8FFD\u52A0\u3057\u3066\u51FA\u529B\u5217\u306E\u540D\u524D\u3092\u7DE8\u96C6\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002" },
        { SQLAssistStrings.ColumnsPanelInstructionsReadOnly, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u306F\u3053\u308C\u3089\u306E\u5217\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002" },

        // Panel labels
        { SQLAssistStrings.ColumnsAvailable, "\u4F7F\u7528\u53EF\u80FD\u5217" },
        { SQLAssistStrings.ColumnsSelected, "\u9078\u629E\u5217" },

        // Column table headings
        { SQLAssistStrings.ColumnsSelectedName, "\u540D\u524D" },
        { SQLAssistStrings.ColumnsSelectedDerivation, "\u30BD\u30FC\u30B9" },

        // Pushbuttons
        { SQLAssistStrings.ColumnsAddColumnExpression, "\u8FFD\u52A0..." },
        { SQLAssistStrings.ColumnsEditColumnExpression, "\u7DE8\u96C6..." },
        { SQLAssistStrings.ColumnsDeleteColumnExpression, "\u524A\u9664" },

        //-----------------------------------------
        // Tab 5 - Joins
        //-----------------------------------------

        // Instructions
        { SQLAssistStrings.JoinsPanelInstructions, "\u8868\u7D50\u5408\u306B\u4F7F\u7528\u3055\u308C\u308B\u7D50\u5408\u6761\u4EF6\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        // Pushbuttons
        { SQLAssistStrings.JoinsAddJoinButton, "\u8FFD\u52A0..." },
        { SQLAssistStrings.JoinsDeleteJoinButton, "\u524A\u9664" },
        { SQLAssistStrings.JoinsShowTableNamesOption, "\u8868\u540D\u306E\u8868\u793A" },
        { SQLAssistStrings.JoinsJoinButton, "\u7D50\u5408" },
        { SQLAssistStrings.JoinsUnjoinButton, "\u7D50\u5408\u89E3\u9664" },
        { SQLAssistStrings.JoinsTypeButton, "\u7D50\u5408\u30BF\u30A4\u30D7..." },

        // Messages
        { SQLAssistStrings.JoinsField_nn_Label, "\u5217 {0}: {1}\u3001{2}({3})" },
        { SQLAssistStrings.JoinsJoinedMessage, "\u7D50\u5408\u3055\u308C\u305F\u5217: {0} \u3068 {1}" },
        { SQLAssistStrings.JoinsUnjoinedMessage, "\u5217 {0} \u304A\u3088\u3073 {1} \u306E\u7D50\u5408\u304C\u89E3\u9664\u3055\u308C\u307E\u3057\u305F\u3002" },
        { SQLAssistStrings.JoinsSelectedJoinMessage, "{1} \u306E\u7D50\u5408 {0} \u304C\u9078\u629E\u3055\u308C\u307E\u3057\u305F\u3002" },
        { SQLAssistStrings.JoinsChangedOuterJoinsMessage, "\u8868 {0} \u3068 {1} \u9593\u306E\u3059\u3079\u3066\u306E\u5916\u90E8\u7D50\u5408\u304C\u30BF\u30A4\u30D7 {2} \u306B\u8A2D\u5B9A\u3055\u308C\u307E\u3057\u305F\u3002" },

        { SQLAssistStrings.JoinsCannotJoinMessage1, "1 \u3064\u306E\u8868\u3067\u306F 1 \u3064\u306E\u5217\u3092 2 \u3064\u306E\u5217\u306B\u7D50\u5408\u3067\u304D\u307E\u305B\u3093\u3002" },
        { SQLAssistStrings.JoinsCannotJoinMessage2, "\u5225\u306E\u30C7\u30FC\u30BF\u30FB\u30BF\u30A4\u30D7\u306E 2 \u3064\u306E\u5217 {0} \u304A\u3088\u3073 {1} \u3092\u7D50\u5408\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002" },
        { SQLAssistStrings.JoinsCannotJoinMessage3, "\u7D50\u5408\u306E\u30C7\u30FC\u30BF\u30FB\u30BF\u30A4\u30D7 {0} \u3092\u6301\u3064\u5217\u3092\u4F7F\u7528\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002" },
        { SQLAssistStrings.JoinsCreateJoinMessage, "\u7D50\u5408\u3092\u4F5C\u6210\u3059\u308B\u306B\u306F\u300C\u7D50\u5408\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002" },

        // Join types
        { SQLAssistStrings.JoinsNone, "<\u306A\u3057>" },
        { SQLAssistStrings.JoinsInnerJoin, "\u5185\u90E8\u7D50\u5408" },
        { SQLAssistStrings.JoinsLeftOuterJoin, "\u5DE6\u65B9\u5916\u90E8\u7D50\u5408" },
        { SQLAssistStrings.JoinsRightOuterJoin, "\u53F3\u65B9\u5916\u90E8\u7D50\u5408" },
        { SQLAssistStrings.JoinsFullOuterJoin, "\u5168\u5916\u90E8\u7D50\u5408" },

        { SQLAssistStrings.JoinsInnerJoinDescription, "\u5185\u90E8\u7D50\u5408: \u7D50\u5408\u3055\u308C\u305F\u5217\u304C\u7B49\u3057\u3044 {0} \u304A\u3088\u3073 {1} \u306E\u884C\u306E\u307F\u3092\u7D44\u307F\u8FBC\u307F\u307E\u3059\u3002" },
        { SQLAssistStrings.JoinsLeftOuterJoinDescription, "\u5DE6\u65B9\u5916\u90E8\u7D50\u5408: {0} \u306E\u3059\u3079\u3066\u306E\u884C\u3068\u7D50\u5408\u6761\u4EF6\u3092\u6E80\u305F\u3059 {1} \u306E\u884C"
                                                          + "\u306E\u307F\u3092\u7D44\u307F\u8FBC\u307F\u307E\u3059\u3002" },
        { SQLAssistStrings.JoinsRightOuterJoinDescription, "\u53F3\u65B9\u5916\u90E8\u7D50\u5408: {0} \u306E\u3059\u3079\u3066\u306E\u884C\u3068\u7D50\u5408\u6761\u4EF6\u3092"
                                                           + "\u6E80\u305F\u3059 {1} \u306E\u884C\u306E\u307F\u3092\u7D44\u307F\u8FBC\u307F\u307E\u3059\u3002" },
        { SQLAssistStrings.JoinsFullOuterJoinDescription, "\u5168\u5916\u90E8\u7D50\u5408: {0} \u304A\u3088\u3073 {1} \u306E\u3059\u3079\u3066\u306E\u884C\u3092\u7D44\u307F\u7D44\u307F\u307E\u3059\u3002" },
        { SQLAssistStrings.JoinsOuterJoinDescription, "{0}: {1} \u306E\u3059\u3079\u3066\u306E\u884C\u3068\u3001\u7D50\u5408\u3055\u308C\u305F\u5217\u304C\u7B49\u3057\u3044 {2} \u306E\u5217\u306E\u307F\u3092\u7D44\u307F\u8FBC\u307F\u307E\u3059\u3002" },

        // Table headings
        { SQLAssistStrings.JoinsUseJoin, "\u7D50\u5408?" },
        { SQLAssistStrings.JoinsLeftTable, "\u5DE6\u65B9\u306E\u8868" },
        { SQLAssistStrings.JoinsLeftColumn, "\u5DE6\u65B9\u306E\u5217" },
        { SQLAssistStrings.JoinsLeftDataType, "\u5DE6\u65B9\u306E\u30C7\u30FC\u30BF\u30FB\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.JoinsOperator, "\u30AA\u30DA\u30EC\u30FC\u30BF\u30FC" },
        { SQLAssistStrings.JoinsRightTable, "\u53F3\u65B9\u306E\u8868" },
        { SQLAssistStrings.JoinsRightColumn, "\u53F3\u65B9\u306E\u5217" },
        { SQLAssistStrings.JoinsRightDataType, "\u53F3\u65B9\u306E\u30C7\u30FC\u30BF\u30FB\u30BF\u30A4\u30D7" },

        // Join type dialog
        { SQLAssistStrings.JoinsType, "\u7D50\u5408\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.JoinsTypeDescriptionAreaLabel, "\u8A18\u8FF0" },
        { SQLAssistStrings.JoinsTypeInner, "\u5185\u90E8\u7D50\u5408" },
        { SQLAssistStrings.JoinsTypeLeftOuter, "\u5DE6\u65B9\u5916\u90E8\u7D50\u5408" },
        { SQLAssistStrings.JoinsTypeRightOuter, "\u53F3\u65B9\u5916\u90E8\u7D50\u5408" },
        { SQLAssistStrings.JoinsTypeFullOuter, "\u5168\u5916\u90E8\u7D50\u5408" },
        { SQLAssistStrings.JoinsTypeNone, "\u7D50\u5408\u306A\u3057" },
        { SQLAssistStrings.JoinsTypeInnerDescription, "\u7D50\u5408\u6761\u4EF6\u3092\u6E80\u305F\u3059\u884C\u306E\u307F\u3092\u7D44\u307F\u8FBC\u307F\u307E\u3059\u3002" },
        { SQLAssistStrings.JoinsTypeLeftOuterDescription, "\u5DE6\u65B9\u306E\u8868\u306E\u3059\u3079\u3066\u306E\u884C\u3068\u7D50\u5408\u6761\u4EF6\u3092\u6E80\u305F\u3059\u53F3\u65B9\u306E\u8868"
                                                          + "\u306E\u884C\u306E\u307F\u3092\u7D44\u307F\u8FBC\u307F\u307E\u3059\u3002" },
        { SQLAssistStrings.JoinsTypeRightOuterDescription, "\u53F3\u65B9\u306E\u8868\u306E\u3059\u3079\u3066\u306E\u884C\u3068\u7D50\u5408\u6761\u4EF6\u3092\u6E80\u305F\u3059\u5DE6\u65B9\u306E\u8868"
                                                           + "\u306E\u884C\u306E\u307F\u3092\u7D44\u307F\u8FBC\u307F\u307E\u3059\u3002" },
        { SQLAssistStrings.JoinsTypeFullOuterDescripton, "\u5DE6\u53F3\u306E\u8868\u306E\u884C\u3092\u3059\u3079\u3066\u7D44\u307F\u8FBC\u307F\u307E\u3059\u3002" },

        //-----------------------------------------
        // Tab 6 - Conditions
        //-----------------------------------------
        { SQLAssistStrings.ConditionsPanelInstructions, "\u884C\u306E\u9078\u629E\u306B\u4F7F\u7528\u3059\u308B\u6761\u4EF6\u3092\u5B9A\u7FA9\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        // Condition connectors
        { SQLAssistStrings.ConditionsAndConnector, "And" },
        { SQLAssistStrings.ConditionsOrConnector, "Or" },

        // Group Label
        { SQLAssistStrings.ConditionsAvailableColumns, "\u4F7F\u7528\u53EF\u80FD\u5217" },
        { SQLAssistStrings.ConditionsOperators, "\u6F14\u7B97\u5B50" },
        { SQLAssistStrings.ConditionsValues, "\u5024" },

        // Pushbuttons
        { SQLAssistStrings.ConditionsFindButton, "\u691C\u7D22..." },
        { SQLAssistStrings.ConditionsVariableButton, "\u5909\u6570\u306E\u8FFD\u52A0..." },
        { SQLAssistStrings.ConditionsParameterButton, "\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC\u306E\u8FFD\u52A0..." },
        { SQLAssistStrings.ConditionsClearVariablesButton, "\u30AF\u30EA\u30A2" },
        { SQLAssistStrings.ConditionsAddButton, "\u8FFD\u52A0" },
        { SQLAssistStrings.ConditionsDeleteButton, "\u524A\u9664" },
        { SQLAssistStrings.ConditionsEditButton, "\u7DE8\u96C6" },
        { SQLAssistStrings.ConditionsEditButton2, "\u7DE8\u96C6..." },
        { SQLAssistStrings.ConditionsUndoButton, "\u3084\u308A\u76F4\u3057" },
        { SQLAssistStrings.ConditionsUndoButton2, "\u3084\u308A\u76F4\u3057..." },
        { SQLAssistStrings.ConditionsExprBuilderButton, "\u30D3\u30EB\u30C0\u30FC..." },
        { SQLAssistStrings.ConditionsExprBuilderButton2, "\u62E1\u5F35\u5F0F..." },
        { SQLAssistStrings.ConditionsExprBuilderButton3, "\u7D9A\u304F..." },

        // Other
        { SQLAssistStrings.ConditionsDistinctType, "\u7279\u6B8A\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.ConditionsExpressionArea, "\u6761\u4EF6" },

        // Checkbox
        { SQLAssistStrings.ConditionsExcludeDuplicateRowsCheckbox, "\u91CD\u8907\u884C\u306E\u9664\u5916 (SELECT DISTINCT)" },
        { SQLAssistStrings.ConditionsExcludeDuplicateRowsCheckbox2, "\u91CD\u8907\u884C\u306E\u9664\u5916" },

        // Connectors used within expressions
        { SQLAssistStrings.ConditionsBetweenSeparator, "&" }, // Do not translate.

        //-----------------------------------------
        // Tab 7 - Groups
        //-----------------------------------------
        { SQLAssistStrings.GroupsPanelInstructions, "\u884C\u3092\u30B0\u30EB\u30FC\u30D7\u306B\u5165\u308C\u308B\u304B\u3069\u3046\u304B\u3092\u9078\u629E\u3057\u3001\u6B21\u306B\u30B0\u30EB\u30FC\u30D7\u5316\u3059\u308B\u5217\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                    + "\u30B0\u30EB\u30FC\u30D7\u306E\u30B5\u30D6\u30BB\u30C3\u30C8\u3092\u691C\u7D22\u3059\u308B\u305F\u3081\u306E\u6761\u4EF6\u3082\u5B9A\u7FA9\u3067\u304D\u307E\u3059\u3002" },

        // Group By Label
        { SQLAssistStrings.GroupsGroupByArea, "\u30B0\u30EB\u30FC\u30D7\u5316\u884C (GROUP BY)" },
        { SQLAssistStrings.GroupsHavingArea, "\u30B0\u30EB\u30FC\u30D7\u6761\u4EF6 (HAVING)" },
        { SQLAssistStrings.GroupsGroupByAvailableColumns, "\u4F7F\u7528\u53EF\u80FD\u5217" },
        { SQLAssistStrings.GroupsGroupBySelectedColumns, "\u30B0\u30EB\u30FC\u30D7\u5316\u5217" },

        // Pushbuttons
        { SQLAssistStrings.GroupsHavingExprBuilderButton, "\u30D3\u30EB\u30C0\u30FC..." },
        { SQLAssistStrings.GroupsHavingExprBuilderButton2, "\u62E1\u5F35\u5F0F..." },
        { SQLAssistStrings.GroupsHavingExprBuilderButton3, "\u7D9A\u304F..." },

        // Other
        { SQLAssistStrings.GroupsIncludeCheckbox, "\u30B0\u30EB\u30FC\u30D7\u5316\u5217\u306E\u7D44\u307F\u8FBC\u307F" },

        //-----------------------------------------
        // Tab 8 - Order
        //-----------------------------------------
        { SQLAssistStrings.OrderPanelInstructions, "\u51FA\u529B\u8868\u306E\u884C\u3092\u914D\u5217\u3059\u308B\u305F\u3081\u306B\u4F7F\u7528\u3055\u308C\u308B\u5217\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                   + "\u5404\u5217\u3054\u3068\u306B\u30BD\u30FC\u30C8\u6307\u793A\u3092\u6307\u5B9A\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002" },

        { SQLAssistStrings.OrderAvailableColumns, "\u4F7F\u7528\u53EF\u80FD\u5217" },
        { SQLAssistStrings.OrderSelectedColumns, "\u9078\u629E\u5217" },
        { SQLAssistStrings.OrderDisplayOnlyOutputColumns, "\u51FA\u529B\u5217\u306E\u307F\u8868\u793A" },
        { SQLAssistStrings.OrderDisplayAllAvailableColumns, "\u3059\u3079\u3066\u306E\u4F7F\u7528\u53EF\u80FD\u5217\u306E\u8868\u793A" },

        { SQLAssistStrings.OrderDirectionAscending, "\u6607\u9806" },
        { SQLAssistStrings.OrderDirectionDescending, "\u964D\u9806" },
        { SQLAssistStrings.OrderDirectionLabel, "\u30AA\u30FC\u30C0\u30FC" },
        { SQLAssistStrings.OrderDirectionLabel2, "\u30BD\u30FC\u30C8" },
        { SQLAssistStrings.OrderDirectionLabel3, "\u65B9\u5411" },
        { SQLAssistStrings.OrderDirectionAZ, "(a->z)" },
        { SQLAssistStrings.OrderDirectionZA, "(z->a)" },

        //-----------------------------------------
        // Tab 9 - Review
        //-----------------------------------------
        { SQLAssistStrings.ReviewPanelEditSaveInstructions, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u30EC\u30D3\u30E5\u30FC\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                            + "\u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u5909\u66F4\u3001\u5B9F\u884C\u3001\u304A\u3088\u3073\u4FDD\u7BA1\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002" },
        { SQLAssistStrings.ReviewPanelEditInstructions, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u30EC\u30D3\u30E5\u30FC\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                        + "\u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u5909\u66F4\u304A\u3088\u3073\u5B9F\u884C\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002" },
        { SQLAssistStrings.ReviewPanelSaveInstructions, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u30EC\u30D3\u30E5\u30FC\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                        + "\u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u5B9F\u884C\u304A\u3088\u3073\u4FDD\u7BA1\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002" },
        { SQLAssistStrings.ReviewPanelInstructions, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u30EC\u30D3\u30E5\u30FC\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                    + "\u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u5B9F\u884C\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002" },

        // Labels
        { SQLAssistStrings.ReviewAvailableColumns, "\u4F7F\u7528\u53EF\u80FD\u5217" },
        { SQLAssistStrings.ReviewSQLStatement, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8" },

        // Pushbuttons
        { SQLAssistStrings.ReviewEditButton, "\u7DE8\u96C6..." },
        { SQLAssistStrings.ReviewUndoButton, "\u3084\u308A\u76F4\u3057..." },
        { SQLAssistStrings.ReviewSaveButton, "\u4FDD\u7ba1..." },
        { SQLAssistStrings.ReviewRunButton, "\u5B9F\u884C" },

        // Miscellaneous Checkbox Text
        { SQLAssistStrings.ReviewIncludeSchemaNamesCheckbox, "\u30B9\u30AD\u30FC\u30DE {0} \u304C\u6240\u6709\u3059\u308B\u8868\u306E\u30B9\u30AD\u30FC\u30DE\u540D\u306F\u7D44\u307F\u8FBC\u307E\u306A\u3044\u3067\u304F\u3060\u3055\u3044\u3002" },

        // Running of Query
        { SQLAssistStrings.ReviewStatementInvalidMessage, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u5B9F\u884C\u3067\u304D\u307E\u305B\u3093\u3002" },
        { SQLAssistStrings.ReviewStatementRunningMessage, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u5B9F\u884C\u4E2D\u3067\u3059\u3002\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },
        { SQLAssistStrings.ReviewStatementSuccessfulMessage, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u304C\u6B63\u5E38\u306B\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002\u73FE\u5728\u3001\u7D50\u679C\u3092\u51E6\u7406\u3057\u3066\u3044\u307E\u3059\u3002"
                                                             + "\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },
        { SQLAssistStrings.ReviewStatementFailedMessage, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u304C\u6B63\u5E38\u306B\u5B8C\u4E86\u3057\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
        { SQLAssistStrings.ReviewCopyToClipboardButton, "\u30AF\u30EA\u30C3\u30D7\u30DC\u30FC\u30C9\u3078\u30B3\u30D4\u30FC" },

        //-----------------------------------------
        // Tab 10 - Insert
        //-----------------------------------------
        { SQLAssistStrings.InsertPanelInstructions, "\u65B0\u3057\u3044\u884C\u306E\u5404\u5217\u306B\u5024\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                    + "\u30CC\u30EB\u3092\u8A31\u53EF\u3059\u308B\u5217\u306B\u5024\u3092\u5165\u529B\u3059\u308B\u5FC5\u8981\u306F\u3042\u308A\u307E\u305B\u3093\u3002" },
        { SQLAssistStrings.InsertPanelInstructions2, "\u65B0\u3057\u3044\u884C\u306B\u5217\u5024\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002{0} \u3067"
                                                     + "\u6307\u5B9A\u3055\u308C\u305F\u5217\u306B\u306F\u5024\u304C\u5FC5\u8981\u3067\u3059\u3002" },
        { SQLAssistStrings.InsertColumn, "\u5217" },
        { SQLAssistStrings.InsertDataType, "\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.InsertValue, "\u5024" },

        //-----------------------------------------
        // Tab 11 - Update
        //-----------------------------------------
        { SQLAssistStrings.UpdatePanelInstructions, "\u66F4\u65B0\u3057\u305F\u3044\u5217\u3054\u3068\u306B\u5024\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.UpdateTableColumnEntry, "\u5217" },
        { SQLAssistStrings.UpdateTableDataTypeEntry, "\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.UpdateTableValueEntry, "\u5024" },

        //-----------------------------------------
        // Tab 12 - Mapping
        //-----------------------------------------
        { SQLAssistStrings.MappingPanelInstructions, "\u51FA\u529B\u5217\u306E\u30C7\u30FC\u30BF\u30FB\u30BF\u30A4\u30D7\u30FB\u30DE\u30C3\u30D4\u30F3\u30B0\u3092\u5909\u66F4\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.MappingColumn, "\u5217" },
        { SQLAssistStrings.MappingCurrentDataType, "\u73FE\u884C\u30C7\u30FC\u30BF\u30FB\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.MappingNewDataType, "\u65B0\u898F\u30C7\u30FC\u30BF\u30FB\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.MappingDefaultsButton, "\u30C7\u30D5\u30A9\u30EB\u30C8" },

        //-----------------------------------------
        // Tab 13 - Finish
        //-----------------------------------------
        { SQLAssistStrings.FinishOKMessage, "SQL \u6587\u304C\u5B8C\u6210\u3057\u307E\u3057\u305F! SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u30EC\u30D3\u30E5\u30FC\u307E\u305F"
                                            + "\u306F\u5B9F\u884C\u3059\u308B\u306B\u306F\u3001\u300C\u30EC\u30D3\u30E5\u30FC\u300D\u30BF\u30D6\u3092\u4F7F\u7528\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FinishNoConnectionMessage, "SQL \u6587\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u3069\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u3082"
                                                      + "\u63A5\u7D9A\u3057\u3066\u3044\u307E\u305B\u3093\u3002\u300C\u30ED\u30B0\u30AA\u30F3\u300D\u30BF\u30D6\u306B\u623B\u3063\u3066\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9"
                                                      + "\u306B\u63A5\u7D9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FinishNoTablesMessage, "SQL \u6587\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u8868\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"
                                                  + "\u300C\u8868\u300D\u30BF\u30D6\u306B\u623B\u3063\u3066\u3001\u8868\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FinishInvalidSQLMessage, "SQL \u6587\u304C\u7121\u52B9\u3067\u3059\u3002\u524D\u306E\u30BF\u30D6\u306B\u623B\u308A\u3001\u30A8\u30E9\u30FC\u3092"
                                                    + "\u8A02\u6B63\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        //-----------------------------------------
        // Table filter dialog
        //-----------------------------------------
        { SQLAssistStrings.FilterDialogTitle, "\u8868\u306E\u30D5\u30A3\u30EB\u30BF\u30FC" },
        { SQLAssistStrings.FilterDialogInstructions, "\u4F7F\u7528\u53EF\u80FD\u306A\u8868\u306E\u30EA\u30B9\u30C8\u306B\u30D5\u30A3\u30EB\u30BF\u30FC\u57FA\u6E96\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FilterClear, "\u30AF\u30EA\u30A2" },
        { SQLAssistStrings.FilterColumn, "\u5217" },
        { SQLAssistStrings.FilterComparison, "\u6BD4\u8F03" },
        { SQLAssistStrings.FilterValues, "\u5024" },
        { SQLAssistStrings.FilterAllConditions, "\u5168\u6761\u4EF6\u306B\u4E00\u81F4" },
        { SQLAssistStrings.FilterAnyConditions, "\u4EFB\u610F\u306E\u6761\u4EF6\u306B\u4E00\u81F4" },
        { SQLAssistStrings.FilterRetrieveAll, "\u3059\u3079\u3066\u691C\u7D22" },
        { SQLAssistStrings.FilterApplyFilter, "\u30D5\u30A3\u30EB\u30BF\u30FC\u306E\u9069\u7528" },

        { SQLAssistStrings.FilterLocate, "\u63A2\u7D22" },
        { SQLAssistStrings.FilterObjectType, "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8\u30FB\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.FilterName, "\u540D\u524D" },
        { SQLAssistStrings.FilterReset, "\u30EA\u30BB\u30C3\u30C8" },
        { SQLAssistStrings.FilterGeneric, "\u6C4E\u7528" },
        { SQLAssistStrings.FilterAdvanced, "\u30A2\u30C9\u30D0\u30F3\u30B9\u30C8" },
        { SQLAssistStrings.FilterFolderName, "\u30D5\u30A9\u30EB\u30C0\u30FC\u540D" },
        { SQLAssistStrings.FilterCustomizeClause, "WHERE \u6587\u7BC0\u306E\u30AB\u30B9\u30BF\u30DE\u30A4\u30BA" },
        { SQLAssistStrings.FilterMaxDS, "\u8868\u793A\u3059\u308B\u30C7\u30FC\u30BF\u30FB\u30BB\u30C3\u30C8\u306E\u6700\u5927\u6570" },
        { SQLAssistStrings.FilterDatasets, "\u30C7\u30FC\u30BF\u30FB\u30BB\u30C3\u30C8#" },
        { SQLAssistStrings.FilterObject, "\u30AA\u30D6\u30B8\u30A7\u30AF\u30C8" },
        { SQLAssistStrings.FilterCategory, "\u30AB\u30C6\u30B4\u30EA\u30FC" },
        { SQLAssistStrings.FilterCriteria, "\u57FA\u6E96" },

        { SQLAssistStrings.FilterOnCatalog, "\u30AB\u30BF\u30ED\u30B0\u540D" },
        { SQLAssistStrings.FilterOnSchema, "\u30B9\u30AD\u30FC\u30DE\u540D" },
        { SQLAssistStrings.FilterOnTable, "\u8868\u540D" },
        { SQLAssistStrings.FilterSchemasButton, "\u30B9\u30AD\u30FC\u30DE..." },
        { SQLAssistStrings.FilterTableTypesButton, "\u8868\u30BF\u30A4\u30D7..." },

        //-----------------------------------------
        // Filter schemas dialog
        //-----------------------------------------
        { SQLAssistStrings.FilterSchemasTitle, "\u30B9\u30AD\u30FC\u30DE\u306E\u30D5\u30A3\u30EB\u30BF\u30FC" },
        { SQLAssistStrings.FilterSchemasInstructions, "\u7D44\u307F\u8FBC\u307F\u305F\u3044\u30B9\u30AD\u30FC\u30DE\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FilterSchemasInstructions2, "\u8FFD\u52A0\u306E\u30B9\u30AD\u30FC\u30DE\u540D\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FilterSchemasAvailable, "\u4F7F\u7528\u53EF\u80FD\u30B9\u30AD\u30FC\u30DE" },
        { SQLAssistStrings.FilterSchemasSelected, "\u9078\u629E\u30B9\u30AD\u30FC\u30DE" },
        { SQLAssistStrings.FilterSchemasShowAll, "\u3059\u3079\u3066" },
        { SQLAssistStrings.FilterSchemasAddButton, "\u8FFD\u52A0" },

        //-----------------------------------------
        // Table types dialog
        //-----------------------------------------
        { SQLAssistStrings.FilterTableTypesTitle, "\u8868\u306E\u30D5\u30A3\u30EB\u30BF\u30FC" },
        { SQLAssistStrings.FilterTableTypesInstructions, "\u8868\u540D\u30D5\u30A3\u30EB\u30BF\u30FC\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FilterTableTypesInstructions2, "\u7D44\u307F\u8FBC\u307F\u305F\u3044\u8868\u306E\u30BF\u30A4\u30D7\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        { SQLAssistStrings.FilterTableTypes, "\u8868\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.FilterTableTypeAlias, "\u5225\u540D" },
        { SQLAssistStrings.FilterTableTypeSystemTable, "\u30B7\u30B9\u30C6\u30E0\u8868" },
        { SQLAssistStrings.FilterTableTypeTable, "\u8868" },
        { SQLAssistStrings.FilterTableTypeView, "\u8996\u70B9" },

        //-----------------------------------------
        // Message displayed when a filter is
        // applied while a statement is present.
        //-----------------------------------------
        { SQLAssistStrings.FilterTableCurrentLostMessage, "\u6CE8 : \u73FE\u5728\u306E SQL \u6587\u306F\u7121\u52B9\u306B\u306A\u308A\u307E\u3059\u3002" },
        { SQLAssistStrings.FilterTableCurrentLostMessage2, "\u3053\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u3088\u3063\u3066 SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u304C"
                                                           + "\u30EA\u30BB\u30C3\u30C8\u3055\u308C\u307E\u3059\u3002\u7D9A\u884C\u3057\u307E\u3059\u304B?" },

        //-----------------------------------------
        // Expression builder dialog
        //-----------------------------------------
        { SQLAssistStrings.ExprBuilderDialogTitle, "\u5F0F\u30D3\u30EB\u30C0\u30FC" },
        { SQLAssistStrings.ExprBuilderDialogTitleColumns, "\u5F0F\u30D3\u30EB\u30C0\u30FC - \u5217" },
        { SQLAssistStrings.ExprBuilderDialogTitleConditions, "\u5F0F\u30D3\u30EB\u30C0\u30FC - \u6761\u4EF6" },
        { SQLAssistStrings.ExprBuilderDialogInstructions, "\u30EA\u30B9\u30C8\u304B\u3089\u9805\u76EE\u3092\u9078\u629E\u3059\u308B\u304B\u3001\u5F0F\u30A8\u30EA\u30A2\u306B\u5165\u529B\u3059\u308B"
                                                          + "\u3053\u3068\u306B\u3088\u3063\u3066\u3001\u6761\u4EF6\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.ExprBuilderDialogInstructions2, "\u9805\u76EE\u3092\u5F0F\u306B\u8FFD\u52A0\u3059\u308B\u306B\u306F\u9805\u76EE\u3092\u30C0\u30D6\u30EB\u30AF\u30EA\u30C3\u30AF"
                                                           + "\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.ExprBuilderDialogInstructions3, "\u30EA\u30B9\u30C8\u304B\u3089\u9805\u76EE\u3092\u9078\u629E\u3059\u308B\u304B\u3001\u5F0F\u30A8\u30EA\u30A2\u306B\u5165\u529B"
                                                           + "\u3059\u308B\u3053\u3068\u306B\u3088\u3063\u3066\u3001\u6761\u4EF6\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.ExprBuilderClearButton, "\u30AF\u30EA\u30A2" },
        { SQLAssistStrings.ExprBuilderUndoButton, "\u3084\u308A\u76F4\u3057" },
        { SQLAssistStrings.ExprBuilderRedoButton, "\u518D\u5B9F\u884C" },
        { SQLAssistStrings.ExprBuilderFindButton, "\u691C\u7D22..." },

        { SQLAssistStrings.ExprBuilderColumns, "\u5217" },
        { SQLAssistStrings.ExprBuilderOperators, "\u6F14\u7B97\u5B50" },
        { SQLAssistStrings.ExprBuilderCase, "\u30B1\u30FC\u30B9" },
        { SQLAssistStrings.ExprBuilderValue, "\u5024" },
        { SQLAssistStrings.ExprBuilderFunctions, "\u95A2\u6570" },
        { SQLAssistStrings.ExprBuilderConstants, "\u5B9A\u6570" },
        { SQLAssistStrings.ExprBuilderExpression, "\u5F0F" },

        { SQLAssistStrings.ExprBuilderFunctionsAll, "\u3059\u3079\u3066" },
        { SQLAssistStrings.ExprBuilderFunctionsConversion, "\u5909\u63DB" },
        { SQLAssistStrings.ExprBuilderFunctionsDataLink, "\u30C7\u30FC\u30BF\u30FB\u30EA\u30F3\u30AF" },
        { SQLAssistStrings.ExprBuilderFunctionsDateTime, "\u65E5\u6642" },
        { SQLAssistStrings.ExprBuilderFunctionsDB2, "DB2" }, // Do not translate.
        { SQLAssistStrings.ExprBuilderFunctionsEncryption, "\u6697\u53F7\u5316" },
        { SQLAssistStrings.ExprBuilderFunctionsLogical, "\u8AD6\u7406" },
        { SQLAssistStrings.ExprBuilderFunctionsMath, "\u6570\u5024" },
        { SQLAssistStrings.ExprBuilderFunctionsStructType, "\u69CB\u9020\u578B" },
        { SQLAssistStrings.ExprBuilderFunctionsSummary, "\u8981\u7D04" },
        { SQLAssistStrings.ExprBuilderFunctionsText, "\u30C6\u30AD\u30B9\u30C8" },

        { SQLAssistStrings.ExprBuilderConstantsDatabase, "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9" },
        { SQLAssistStrings.ExprBuilderConstantsWarehouse, "\u30A6\u30A7\u30A2\u30CF\u30A6\u30B9" },

        { SQLAssistStrings.ExprBuilderCalculatedColumn, "\u8A08\u7B97\u6E08\u307F\u5217" },

        //-----------------------------------------
        // Function parameter dialog
        //-----------------------------------------
        { SQLAssistStrings.FunctionsDialogTitle, "\u95A2\u6570\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC - {0}" },
        { SQLAssistStrings.FunctionsDialogInstructions, "\u95A2\u6570\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC\u306E\u5F62\u5F0F\u3092\u9078\u629E\u3057\u3066\u3001\u30D1"
                                                        + "\u30E9\u30E1\u30FC\u30BF\u30FC\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FunctionsFormat, "\u5F62\u5F0F" },
        { SQLAssistStrings.FunctionsArgumentN, "\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC {0} ({1}):" },

        //-----------------------------------------
        // Common Date Format strings
        //-----------------------------------------
        { SQLAssistStrings.FormatDateCharEra, "E" }, // Do not translate.

        { SQLAssistStrings.FormatDateCharYear, "Y" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharMonth, "M" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharDay, "D" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharDayOfWeek, "d" }, // Do not translate.

        { SQLAssistStrings.FormatDateCharHour1to24, "K" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharHour0to23, "H" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharMinute, "m" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharSecond, "s" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharMillisecond, "t" }, // Do not translate.

        { SQLAssistStrings.FormatDateCharDayInYear, "N" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharDayOfWeekInMonth, "F" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharWeekInYear, "W" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharWeekInMonth, "w" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharAM_PM, "a" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharHourInAM, "h" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharHourInPM, "k" }, // Do not translate.
        { SQLAssistStrings.FormatDateCharTimeZone, "z" }, // Do not translate.

        // DATE FORMATS:

        //0) mmm dd, yyyy format
        { SQLAssistStrings.FormatDateDateExample_25, "Sep 1, 1998" },

        //1) mmmmmmmmm dd, yyyy format
        { SQLAssistStrings.FormatDateDateExample_26, "September 1, 1998" },

        //2) ddd, mmm dd, yyyy format
        { SQLAssistStrings.FormatDateDateExample_27, "Tue, Sep 1, 1998" },

        //3) dddddddddd, mmmmmmmmm dd, yyyy format
        { SQLAssistStrings.FormatDateDateExample_28, "Tuesday, September 1, 1998" },

        //4) dddddddddd, mmmmmmmmm dd, yyyy format with era
        { SQLAssistStrings.FormatDateDateExample_29, "Tuesday, September 1, 1998 AD" },

        //5) dddddddddd, mmmmmmmmm dd, yyyy format with time zone
        { SQLAssistStrings.FormatDateDateExample_30, "Tuesday, September 1, 1998 PST" },

        //6) dddddddddd, mmmmmmmmm dd, yyyy format with full time zone
        { SQLAssistStrings.FormatDateDateExample_31, "Tuesday, September 1, 1998 Pacific Standard Time" },

        //7) yyyy "\u5E74" m "\u6708" d "\u65E5" format
        { SQLAssistStrings.FormatDateDateFormat_32, "YYYY '\u5E74' M '\u6708' D '\u65E5'" },
        { SQLAssistStrings.FormatDateDateExample_32, "1998 \u5E74 9 \u6708 1 \u65E5" },

        //8)
        { SQLAssistStrings.FormatDateDateFormat_33, "xxx" },
        { SQLAssistStrings.FormatDateDateExample_33, "xxx" },

        // Date Format String Order
        {
          SQLAssistStrings.FormatDateDateFormatOrder,
          "1 2 3 4 5 6 7 8 9 10 11 12 13 14 15 16 17 18 19 20 21 22 23 24 32" },

        //-----------------------------------------
        // Time Formats
        //-----------------------------------------
        //1) h : m : s format
        { SQLAssistStrings.FormatDateTimeFormat_11, "H '\u6642' M '\u5206' S '\u79D2'" },
        { SQLAssistStrings.FormatDateTimeExample_11, "3 \u6642 59 \u5206 59 \u79D2" },

        //2)
        { SQLAssistStrings.FormatDateTimeFormat_12, "xxx" },
        { SQLAssistStrings.FormatDateTimeExample_12, "xxx" },

        // Time Format String Order
        { SQLAssistStrings.FormatDateTimeFormatOrder, "1 2 3 4 5 6 7 8 9 10 11" },

        //-----------------------------------------
        // Timestamp Formats
        //-----------------------------------------
        { SQLAssistStrings.FormatDateTimestampFormat_3, "YYYY '\u5E74' M '\u6708' D '\u65E5' H '\u6642' M '\u5206' S '\u79D2'" },
        { SQLAssistStrings.FormatDateTimestampExample_3, "1998 \u5E74 9 \u6708 1 \u65E5 3 \u6642 59 \u5206 59 \u79D2" },

        { SQLAssistStrings.FormatDateTimestampFormat_4, "xxx" },
        { SQLAssistStrings.FormatDateTimestampExample_4, "xxx" },

        // Timestamp Format String Order
        { SQLAssistStrings.FormatDateTimestampFormatOrder, "1 2 3" },

        //-----------------------------------------
        // DateFormatDialog
        //-----------------------------------------
        { SQLAssistStrings.FormatDateDialogTitle, "\u5F62\u5F0F\u65E5\u4ED8\u95A2\u6570" },
        { SQLAssistStrings.FormatDateDialogInstructios, "\u5165\u529B\u5217\u3001\u5165\u529B\u5F62\u5F0F\u3001\u304A\u3088\u3073\u51FA\u529B"
                                                        + "\u5F62\u5F0F\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        { SQLAssistStrings.FormatDateAvailableColumns, "\u4F7F\u7528\u53EF\u80FD\u5217" },
        { SQLAssistStrings.FormatDateInputColumn, "\u5165\u529B\u5217" },

        // Input format section
        { SQLAssistStrings.FormatDateInputFormatArea, "\u5165\u529B\u5F62\u5F0F" },
        { SQLAssistStrings.FormatDateInputCategory, "\u30AB\u30C6\u30B4\u30EA\u30FC" },
        { SQLAssistStrings.FormatDateInputFormat, "\u5F62\u5F0F" },
        { SQLAssistStrings.FormatDateInputExample, "\u4F8B" },
        { SQLAssistStrings.FormatDateInputFormatString, "\u5F62\u5F0F\u30B9\u30C8\u30EA\u30F3\u30B0" },

        // Output format section
        { SQLAssistStrings.FormatDateOutputFormatArea, "\u51FA\u529B\u5F62\u5F0F" },
        { SQLAssistStrings.FormatDateOutputCategory, "\u30AB\u30C6\u30B4\u30EA\u30FC" },
        { SQLAssistStrings.FormatDateOutputFormat, "\u5F62\u5F0F" },
        { SQLAssistStrings.FormatDateOutputExample, "\u4F8B" },
        { SQLAssistStrings.FormatDateOutputFormatString, "\u5F62\u5F0F\u30B9\u30C8\u30EA\u30F3\u30B0" },

        { SQLAssistStrings.FormatDateCategoryDate, "\u65E5\u4ED8" },
        { SQLAssistStrings.FormatDateCategoryTime, "\u6642\u523B" },
        { SQLAssistStrings.FormatDateCategoryDateTime, "\u65E5\u6642" },

        { SQLAssistStrings.FormatDateExample1, "1998/09/01" },
        { SQLAssistStrings.FormatDateExample2, "1998 \u5E74 9 \u6708 1 \u65E5" },
        { SQLAssistStrings.FormatDateExample3, "1998/09/01(\u706B)" },
        { SQLAssistStrings.FormatDateExample4, "\u706B\u66DC\u65E5\u30019 \u6708 1 \u65E5\u30011998 AD" },
        { SQLAssistStrings.FormatDateExample5, "\u706B\u66DC\u65E5\u30019 \u6708 1 \u65E5\u30011998 PST" },
        { SQLAssistStrings.FormatDateExample6, "\u706B\u66DC\u65E5\u30019 \u6708 1 \u65E5\u30011998 \u592A\u5E73\u6D0B\u6A19\u6E96\u6642" },
        { SQLAssistStrings.FormatDateExample7, "1998 \u5E74 9 \u6708 1 \u65E5 (\u706B\u66DC\u65E5)" },

        //-----------------------------------------
        // JoinTypeDialog
        //-----------------------------------------
        { SQLAssistStrings.JoinsAddDialogTitle, "\u7D50\u5408\u306E\u8FFD\u52A0" },
        { SQLAssistStrings.JoinsAddDialogTitle2, "\u7D50\u5408\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.JoinsAddDialogInstructions, "\u7D50\u5408\u3059\u308B\u5217\u3068\u7D50\u5408\u30BF\u30A4\u30D7\u3092\u9078\u629E"
                                                       + "\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.JoinsAddDialogInstructions2, "{0} \u3068 {1} \u3068\u306E\u9593\u306E\u7D50\u5408\u30BF\u30A4\u30D7\u3068\u7D50\u5408\u6F14\u7B97\u5B50\u3092"
                                                        + "\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.JoinsAddDialogJoinOperator, "\u7D50\u5408\u6F14\u7B97\u5B50" },

        //-----------------------------------------
        // FindDialog
        //-----------------------------------------
        { SQLAssistStrings.FindDialogTitle, "\u691C\u7D22" },
        { SQLAssistStrings.FindDialogInstructions, "\u6761\u4EF6\u3067\u4F7F\u7528\u3057\u305F\u3044\u5024\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
                                                   + "\u5024\u306E\u30B5\u30D6\u30BB\u30C3\u30C8\u3092\u8868\u793A\u3059\u308B\u306B\u306F\u3001\u691C\u7D22\u30B9\u30C8\u30EA"
                                                   + "\u30F3\u30B0\u3092\u6307\u5B9A\u3057\u3066\u300C\u691C\u7D22\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        { SQLAssistStrings.FindDialogInstructions1, "\u6761\u4EF6\u3067\u4F7F\u7528\u3057\u305F\u3044\u5024\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FindDialogInstructions2, "\u5024\u306E\u30B5\u30D6\u30BB\u30C3\u30C8\u3092\u8868\u793A\u3059\u308B\u306B\u306F\u3001\u691C\u7D22\u30B9\u30C8\u30EA\u30F3"
                                                    + "\u30B0\u3092\u6307\u5B9A\u3057\u3066\u300C\u691C\u7D22\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        { SQLAssistStrings.FindUseValuesButton, "\u5024\u306E\u4F7F\u7528" },
        { SQLAssistStrings.FindSearchButton, "\u691C\u7D22" },
        { SQLAssistStrings.FindAll, "\u3059\u3079\u3066" },

        { SQLAssistStrings.FindCaseSensitive, "\u5927\u6587\u5B57\u5C0F\u6587\u5B57\u306E\u533A\u5225" },
        { SQLAssistStrings.FindSearchFor, "\u691C\u7D22\u6587\u5B57\u5217" },
        { SQLAssistStrings.FindSearchLimit, "\u691C\u7D22\u5236\u9650" },
        { SQLAssistStrings.FindValuesAvailable, "\u4F7F\u7528\u53EF\u80FD\u306A\u5024" },
        { SQLAssistStrings.FindValuesAvailable2, "\u5217 {0} \u306E\u5024" },

        { SQLAssistStrings.FindClickSearchMessage, "\u300C\u691C\u7D22\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u3001\u958B\u59CB\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FindClickUseValuesMessage, "\u300C\u5024\u306E\u4F7F\u7528\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u9078\u629E\u5024\u3092\u6761\u4EF6\u306B\u633F\u5165\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FindClickOKMessage, "\u300COK\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u9078\u629E\u5024\u3092\u6761\u4EF6\u306B\u633F\u5165\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FindSearchForMessage, "{0} \u3067 {1} \u3092\u691C\u7D22\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { SQLAssistStrings.FindSearchingMessage, "\u5024\u3092\u691C\u7D22\u3057\u3066\u3044\u307E\u3059\u3002\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },
        { SQLAssistStrings.FindNoValuesFoundMessage, "\u691C\u7D22\u30B9\u30C8\u30EA\u30F3\u30B0\u3092\u542B\u3080\u5024\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
        { SQLAssistStrings.FindLimitReachedMessage, "\u691C\u7D22\u5236\u9650\u306B\u9054\u3057\u3066\u3044\u307E\u3059\u3002\u9078\u629E\u3057\u305F\u5024\u306E\u6700\u521D"
                                                    + "\u306E {0} \u500B\u306E\u307F\u304C\u8868\u793A\u3055\u308C\u307E\u3059\u3002" },
        { SQLAssistStrings.FindSearchCompleteMessage, "\u691C\u7D22\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002{0} \u500B\u306E\u5024\u304C\u898B"
                                                      + "\u3064\u304B\u308A\u307E\u3057\u305F\u3002" },

        //-----------------------------------------
        // VariableDialog
        //-----------------------------------------
        { SQLAssistStrings.VarDialogTitle, "\u8FFD\u52A0 {0}" },
        { SQLAssistStrings.VarDialogTitle2, "{0} \u306E\u4F5C\u6210" },
        { SQLAssistStrings.VarDialogTitle3, "{0} \u306E\u5909\u66F4" },
        { SQLAssistStrings.VarDialogInstructions, "{0} \u540D\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044" },

        { SQLAssistStrings.VarVariable, "\u5909\u6570" },
        { SQLAssistStrings.VarVariableInitialCap, "\u5909\u6570" },
        { SQLAssistStrings.VarParameter, "\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC" },
        { SQLAssistStrings.VarParameterInitialCap, "\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC" },

        //-----------------------------------------
        // VariableValuesDialog
        //-----------------------------------------
        { SQLAssistStrings.VarValuesDialogTitle, "{0} \u5024" },
        { SQLAssistStrings.VarValuesDialogInstructions, "\u4F7F\u7528\u3059\u308B {0} \u5024\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044" },

        { SQLAssistStrings.VarValuesName, "\u540D\u524D" },
        { SQLAssistStrings.VarValuesType, "\u30BF\u30A4\u30D7" },
        { SQLAssistStrings.VarValuesValue, "\u5024" },

        //-----------------------------------------
        // Results dialog
        //-----------------------------------------
        { SQLAssistStrings.ResultsDialogTitle, "\u7D50\u679C" },

        // messages
        { SQLAssistStrings.ResultsNRowsUpdatedMessage, "{0} \u884C\u304C\u66F4\u65B0\u3055\u308C\u307E\u3057\u305F\u3002" },
        { SQLAssistStrings.ResultsNRowsInsertedMessage, "{0} \u884C\u304C\u633F\u5165\u3055\u308C\u307E\u3057\u305F\u3002" },
        { SQLAssistStrings.ResultsNRowsDeletedMessage, "{0} \u884C\u304C\u524A\u9664\u3055\u308C\u307E\u3057\u305F\u3002" },
        { SQLAssistStrings.ResultsRowInsertedMessage, "\u884C\u304C\u633F\u5165\u3055\u308C\u307E\u3057\u305F\u3002" },
        { SQLAssistStrings.ResultsRowNotInsertedMessage, "\u884C\u304C\u633F\u5165\u3055\u308C\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },

        // button labels
        { SQLAssistStrings.ResultsCopyToClipboardButton, "\u30AF\u30EA\u30C3\u30D7\u30DC\u30FC\u30C9\u3078\u30B3\u30D4\u30FC" },
        { SQLAssistStrings.ResultsSaveButton, "\u4FDD\u7ba1..." },

        //-----------------------------------------
        // Save dialog
        //-----------------------------------------
        { SQLAssistStrings.SaveSQLStatementTitle, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u306E\u4FDD\u7ba1" },
        { SQLAssistStrings.SaveSQLResultsTitle, "SQL \u7D50\u679C\u306E\u4FDD\u7ba1" },

        //-----------------------------------------
        // Start statement dialog
        //-----------------------------------------
        { SQLAssistStrings.StartSQLEditDialogTitle, "\u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u306E\u7DE8\u96C6" },
        { SQLAssistStrings.StartSQLEditMessage, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u7DE8\u96C6\u3059\u308B\u3068\u3001\u300C\u3084\u308A\u76F4\u3057\u300D"
                                                + "\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u306A\u3044\u9650\u308A\u3001\u4ED6\u306E\u30CE\u30FC\u30C8\u30D6\u30C3\u30AF\u30FB\u30BF\u30D6\u3092"
                                                + "\u4F7F\u7528\u3057\u3066\u5909\u66F4\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u306A\u304F\u306A\u308A\u307E\u3059\u3002" },
        { SQLAssistStrings.StartSQLEditMessage2, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u7DE8\u96C6\u3059\u308B\u3068\u3001\u4ED6\u306E\u30CE\u30FC\u30C8\u30D6\u30C3\u30AF"
                                                 + "\u30FB\u30BF\u30D6\u3092\u4F7F\u7528\u3057\u3066\u884C\u308F\u308C\u305F\u5909\u66F4\u306B\u3088\u3063\u3066\u7DE8\u96C6\u304C\u4E0A\u66F8\u304D\u3055\u308C\u307E\u3059\u3002" },
        { SQLAssistStrings.StartSQLEditMessage3, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u304C\u7DE8\u96C6\u3055\u308C\u307E\u3057\u305F\u3002"
                                                 + "\u4ED6\u306E\u30CE\u30FC\u30C8\u30D6\u30C3\u30AF\u30FB\u30BF\u30D6\u3092\u4F7F\u7528\u3057\u3066\u5909\u66F4\u3092\u884C"
                                                 + "\u3046\u306B\u306F\u3001\u300C\u3084\u308A\u76F4\u3057\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        //-----------------------------------------
        // Edit undo dialog
        //-----------------------------------------
        { SQLAssistStrings.UndoSQLEditsDialogTitle, "\u7DE8\u96C6\u306E\u3084\u308A\u76F4\u3057" },
        { SQLAssistStrings.UndoSQLEditsMessage, "\u3059\u3079\u3066\u306E\u7DE8\u96C6\u304C\u5931\u308F\u308C\u307E\u3059\u3002\u3053\u308C\u3092\u884C\u3063\u3066\u3044\u3044\u3067\u3059\u304B?" },

        //-----------------------------------------
        // File / Exit dialog
        //-----------------------------------------
        { SQLAssistStrings.ExitSQLAssistDialogTitle, "{0} \u306E\u30AF\u30ED\u30FC\u30BA" },
        { SQLAssistStrings.ExitSQLAssistMessage, "{0} \u3092\u30AF\u30ED\u30FC\u30BA\u3057"
                                                 + "\u305F\u5F8C\u306B SQL \u30B9\u30C6\u30FC\u30C8"
                                                 + "\u30E1\u30F3\u30C8\u3092\u5909\u66F4\u3059\u308B\u3068\u3001\u5F8C\u3067 {0} "
                                                 + "\u3092\u4F7F\u7528\u3057\u3066\u3001\u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8"
                                                 + "\u3092\u8868\u793A\u3001\u5909\u66F4\u3001\u307E\u305F\u306F"
                                                 + "\u5B9F\u884C\u3059\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002" },
        { SQLAssistStrings.ExitSQLAssistMessage2, "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u7DE8\u96C6\u3057"
                                                  + "\u307E\u3057\u305F\u3002{0} \u3092\u30AF\u30ED\u30FC\u30BA\u3057\u3059"
                                                  + "\u308B\u3068\u3001\u5F8C\u3067 {0} \u3092\u4F7F\u7528\u3057"
                                                  + "\u3066\u3001\u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092"
                                                  + "\u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u3092\u8868\u793A\u3001"
                                                  + "\u5909\u66F4\u3001\u307E\u305F\u306F\u5B9F\u884C\u3059\u308B\u3053\u3068"
                                                  + "\u306F\u3067\u304D\u307E\u305B\u3093\u3002" },

        { SQLAssistStrings.CancelSQLAssistDialogTitle, "{0} \u306E\u53D6\u308A\u6D88\u3057" },
        { SQLAssistStrings.CancelSQLAssistMessage, "\u6700\u5F8C\u306E\u5909\u66F4\u3092\u4FDD\u7ba1\u3057\u307E\u3059\u304B?" },

        { SQLAssistStrings.ResetSQLAssistDialogTitle, "{0} \u306E\u30EA\u30BB\u30C3\u30C8" },
        { SQLAssistStrings.ResetSQLAssistMessage, "\u524D\u56DE\u306E\u5909\u66F4\u304C\u5931\u308F\u308C\u307E\u3059\u3002\u672C\u5F53\u306B\u30EA\u30BB\u30C3\u30C8\u3057\u307E\u3059\u304B?" },

        //-----------------------------------------
        // Add condition dialog
        //-----------------------------------------
        { SQLAssistStrings.AddConditionDialogTitle, "\u6761\u4EF6\u306E\u8FFD\u52A0" },
        { SQLAssistStrings.AddConditionMessage, "\u300C\u6761\u4EF6\u300D\u30BF\u30D6\u306B\u6761\u4EF6\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u3059\u304C\u3001"
                                                + "SQL \u30B9\u30C6\u30FC\u30C8\u30E1\u30F3\u30C8\u306B\u306F\u8FFD\u52A0\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"
                                                + "\u300C\u6761\u4EF6\u300D\u30BF\u30D6\u306E\u300C\u8FFD\u52A0\u300D\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u3001"
                                                + "\u3053\u308C\u3092\u8FFD\u52A0\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

        //-----------------------------------------
        // General exception display dialog
        //-----------------------------------------
        { SQLAssistStrings.ExceptionDialogTitle, "{0} \u4F8B\u5916" },
        { SQLAssistStrings.ExceptionOccurred, "\u6B21\u306E\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F" },

        //-----------------------------------------
        // DB2 Operators
        //-----------------------------------------

        { SQLAssistStrings.OperatorAdd, "Add" }, // Do not translate.
        { SQLAssistStrings.OperatorAddition, "Addition" }, // Do not translate.
        { SQLAssistStrings.OperatorSubtract, "Subtract" }, // Do not translate.
        { SQLAssistStrings.OperatorSubtraction, "Subtraction" }, // Do not translate.
        { SQLAssistStrings.OperatorMultiply, "Multiply" }, // Do not translate.
        { SQLAssistStrings.OperatorMultiplication, "Multiplication" }, // Do not translate.
        { SQLAssistStrings.OperatorDivide, "Divide" }, // Do not translate.
        { SQLAssistStrings.OperatorDivision, "Division" }, // Do not translate.
        { SQLAssistStrings.OperatorConcatenate, "Concatenate" }, // Do not translate.
        { SQLAssistStrings.OperatorConcatenation, "Concatenation" }, // Do not translate.

        //-----------------------------------------
        // Parsing Operators
        //-----------------------------------------

        { SQLAssistStrings.OperatorNotPreference, "1" },
        { SQLAssistStrings.OperatorNot, "Not" }, // Do not translate.
        { SQLAssistStrings.OperatorIs, "Is" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNot, "Is not" }, // Do not translate.
        { SQLAssistStrings.OperatorEqual, "Equal to" }, // Do not translate.
        { SQLAssistStrings.OperatorLess, "Less than" }, // Do not translate.
        { SQLAssistStrings.OperatorLessOrEqual, "Less than or equal to" }, // Do not translate.
        { SQLAssistStrings.OperatorGreater, "Greater than" }, // Do not translate.
        { SQLAssistStrings.OperatorGreaterOrEqual, "Greater than or equal to" }, // Do not translate.
        { SQLAssistStrings.OperatorIsEqualTo, "Is equal to" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotEqualTo, "Is not equal to" }, // Do not translate.
        { SQLAssistStrings.OperatorIsLess, "Is less than" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotLess, "Is not less than" }, // Do not translate.
        { SQLAssistStrings.OperatorIsLessOrEqual, "Is less than or equal to" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotLessOrEqual, "Is not less than or equal to" }, // Do not translate.
        { SQLAssistStrings.OperatorIsGreater, "Is greater than" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotGreater, "Is not greater than" }, // Do not translate.
        { SQLAssistStrings.OperatorIsGreaterOrEqual, "Is greater than or equal to" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotGreaterOrEqual, "Is not greater than or equal to" }, // Do not translate.
        { SQLAssistStrings.OperatorBetween, "Between" }, // Do not translate.
        { SQLAssistStrings.OperatorIsBetween, "Is between" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotBetween, "Is not between" }, // Do not translate.
        { SQLAssistStrings.OperatorIn, "One of" }, // Do not translate.
        { SQLAssistStrings.OperatorIsIn, "Is one of" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotIn, "Is not one of" }, // Do not translate.

        { SQLAssistStrings.OperatorStartsWith, "Starts with" }, // Do not translate.
        { SQLAssistStrings.OperatorNotStartWith, "Does not start with" }, // Do not translate.
        { SQLAssistStrings.OperatorContains, "Contains" }, // Do not translate.
        { SQLAssistStrings.OperatorNotContain, "Does not contain" }, // Do not translate.
        { SQLAssistStrings.OperatorEndsWith, "Ends with" }, // Do not translate.
        { SQLAssistStrings.OperatorNotEndWith, "Does not end with" }, // Do not translate.

        { SQLAssistStrings.OperatorBefore, "Before" }, // Do not translate.
        { SQLAssistStrings.OperatorOnOrBefore, "On or before" }, // Do not translate.
        { SQLAssistStrings.OperatorAfter, "After" }, // Do not translate.
        { SQLAssistStrings.OperatorOnOrAfter, "On or after" }, // Do not translate.
        { SQLAssistStrings.OperatorIsBefore, "Is before" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotBefore, "Is not before" }, // Do not translate.
        { SQLAssistStrings.OperatorIsOnOrBefore, "Is on or before" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotOnOrBefore, "Is not on or before" }, // Do not translate.
        { SQLAssistStrings.OperatorIsAfter, "Is after" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotAfter, "Is not after" }, // Do not translate.
        { SQLAssistStrings.OperatorIsOnOrAfter, "Is on or after" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotOnOrAfter, "Is not on or after" }, // Do not translate.

        { SQLAssistStrings.OperatorNull, "Null" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNull, "Is null" }, // Do not translate.
        { SQLAssistStrings.OperatorIsNotNull, "Is not null" }, // Do not translate.

        { SQLAssistStrings.OperatorAnd, "And" }, // Do not translate.
        { SQLAssistStrings.OperatorOr, "Or" }, // Do not translate.
        { SQLAssistStrings.OperatorOpenParen, "(" }, // Do not translate.
        { SQLAssistStrings.OperatorCloseParen, ")" }, // Do not translate.

        //-----------------------------------------
        // Preference Settings
        //-----------------------------------------

        // Do not display this dialog again check box
        { SQLAssistStrings.PrefDoNotShowDialogAgain, "\u3053\u306E\u30C0\u30A4\u30A2\u30ED\u30B0\u3092\u518D\u8868\u793A\u3057\u306A\u3044\u3002" },

        //-----------------------------------------
        // Loading messages
        //-----------------------------------------

        { SQLAssistStrings.LoadingHelpMessages, "\u30D8\u30EB\u30D7\u30FB\u30D5\u30A1\u30A4\u30EB {0} \u3092\u30ED\u30FC\u30C9\u3057\u3066\u3044\u307E\u3059\u3002" +
         "\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },

        //-----------------------------------------
        // Help messages
        //-----------------------------------------

        { SQLAssistStrings.ApplicationNoHelpMessage, "{0} \u306F\u3001\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3"
                                                     + "\u3068\u3057\u3066\u5B9F\u884C\u3055\u308C\u3066\u3044\u308B\u3068\u304D"
                                                     + "\u306B\u306F\u30D8\u30EB\u30D7\u3092\u8868\u793A\u3067\u304D\u307E\u305B\u3093\u3002"
                                                     + "\u30D8\u30EB\u30D7\u306B\u3064\u3044\u3066\u306F\u30D5\u30A1\u30A4\u30EB {0} \u3092\u53C2\u7167\u3057\u3066"
                                                     + "\u304F\u3060\u3055\u3044\u3002" },

        //-----------------------------------------
        // Connection/release messages
        //-----------------------------------------

        { SQLAssistStrings.ClosingConnectionMessage, "\u30B5\u30FC\u30D0\u30FC {0} \u3068\u306E\u63A5\u7D9A\u3092\u30AF"
                                                     + "\u30ED\u30FC\u30BA\u3057\u3066\u3044\u307E\u3059\u3002\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },

        // Miscellaneous messages
        { SQLAssistStrings.SelectOneTableMessage, "\u7D99\u7D9A\u3059\u308B\u524D\u306B\u3001\u5C11\u306A\u304F"
                                                  + "\u3068\u3082 1 \u3064\u306E\u8868\u3092\u300C\u8868\u300D\u30BF\u30D6\u3067\u9078\u629E\u3059\u308B"
                                                  + "\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },

        // Miscellaneous strings
        { SQLAssistStrings.OneMomentPleaseMessage, "\u304A\u5F85\u3061\u304F\u3060\u3055\u3044..." },
        { SQLAssistStrings.AmpersandChar, "&" }, // Do not translate.
        { SQLAssistStrings.RequiredChar, "+" }, // Do not translate.
        { SQLAssistStrings.EqualsChar, "=" }, // Do not translate.
        { SQLAssistStrings.PeriodsChar, "..." }, // Do not translate.

        // Input validation messages
        { SQLAssistStrings.InvalidKeyInField_Msg, "\u5217\u30BF\u30A4\u30D7 {0} \u306B\u7121\u52B9\u306A\u30AD\u30FC\u304C\u62BC\u3055\u308C\u307E\u3057\u305F\u3002" },
        { SQLAssistStrings.InvalidLengthForField_Msg, "{0} \u5217\u306F {1} \u6587\u5B57\u306B\u9650\u5B9A\u3055\u308C\u307E\u3059\u3002" }, };
    }

    // Returns the cached array, which the branch above guarantees is non-null by this point. Every
    // call after the first returns the identical array reference and does not rebuild it.
    return contents;
  }
}
