package com.ibm.sqlassist.common;

import com.ibm.sqlassist.SQLAssistPanel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.sql.Connection;
import java.util.Vector;

/**
 * This class provides access to any and all databases that supports the JDBC access. This class uses the DatabaseObject and associated objects (TableObject and ColumnObject) to persistently represent a database.
 */
public class SQLAssistQueryObject {

   /* database represents the relational database specification (Database, Table, Column */
   private DatabaseObject database;

   /* Query specification. */
   // 0=select; 1=select unique; 2=insert; 3=update; 4=delete
   private int type = 0;
   private boolean mySelectDistinctFlag = false; // SELECT DISTINCT NO
   private String login;
   private String password;
   private String server;
   private String driver;
   private String schema;
   /**
    * "%" is the JDBC wildcard matching every table name.
    */
   private String tableNamePattern = "%";
   /**
    * null means no restriction on table type.
    */
   private String[] table_Type;
   // Set if the query is manually modified, then change flag to not change any
   // of the values
   private boolean manuallyModified = false;
   /**
    * This is parallel to variableNames; entry i is the column bound to variable name i.
    */
   private Vector variableColumnObject = new Vector();
   private Vector variableNames = new Vector();

   // Public types of query supported
   public static final int SELECT = 0;

   public static final int SELECTUNIQUE = 1;

   public static final int INSERT = 2;

   public static final int UPDATE = 3;

   public static final int DELETE = 4;

   /**
    * Internal object for firing property change events.
    */
   private PropertyChangeSupport listeners = new PropertyChangeSupport(this);

   /**
    * This variable holds the full SQL statement
    */

   private String sql = "";

   private SQLAssistPanel resource;

   private boolean supportDWCConstants = false;

   private boolean supportDynamicSQL = true;

   /**
    * null means the date format function is unsupported.
    */
   private String formatDateFunctionSchema = null;

   private boolean supportSavingLogonPassword = false;

   private boolean supportSavingLogonProperties = true;

   private boolean supportSavingNonLogonProperties = true;

   private boolean requireColumnSelection = false;

   private boolean myGroupByFlag = false;

   private boolean myRequireUniqueOutputColumnNamesFlag = false;

   private static final String copyright = "Licensed Materials -- Property of Acme\n(c) Copyright Acme Holdings, 1999.\n"
         + "All Rights Reserved.\nUS Government Users Restricted Rights -\n"
         + "Use, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Acme Inc.";

   /**
    * Create an empty QueryObject.
    */
   public SQLAssistQueryObject(SQLAssistPanel resource) {
      super();
      this.resource = resource;
      init();
   }

   /**
    * Add a listener to receive change events for the SQL broadcast property.
    */
   public void addPropertyChangeListener(PropertyChangeListener listener) {
      listeners.addPropertyChangeListener(listener);
   }

   /**
    * variableNames and variableColumnObject are parallel. Index i of one pairs with index i of the
    * other, so both must always be appended together.
    */
   public void addVariable(String name,
                           ColumnObject col) {
      getVariableNames().addElement(name);
      getVariableColumnObject().addElement(col);
   }

   /**
    * Build and return the SQL text.
    * 
    * @return java.lang.String
    */
   public String buildSQL() {

      // an edited statement is kept until the SQL page's Undo
      if (getManuallyModified()) {
         // Manually edited text is returned as is, and the variable lists are not resynced.
         return getSqlWithVars();
      }

      // start new var string
      variableColumnObject.removeAllElements();
      // The variable lists are emptied before any early return below. So the returns for a missing
      // SQL page or an unsupported build leave no variables. It also means syncupVarsWithSQLQuery
      // finds no old entries to reuse.
      variableNames.removeAllElements();

      // Protect against a non-existent Assist window
      if ((resource.getNotebook() == null) || (resource.getNotebook().getSQL() == null)) {
         setSql("");
         return getSqlWithVars();
      }

      // If current database driver does not support building of any part of the
      // SQL
      // Statement then just return the current SQL and SQL will be entered
      // manually
      if (!resource.getNotebook().getSQL().getSupportBuildSQL()) {
         return getSqlWithVars();
      }

      StringBuffer sqlBuf = new StringBuffer(400);
      // If a panel throws, the text already appended from the earlier panels is kept, and the
      // query is built from that partial text.
      try {
         NotebookTabPanelComponent panel = null;
         String panelSQL = null;

         // Go thru all the JPanels and have their text added to the SQL
         Vector tabePanels = resource.getNotebook().getAllTabs();
         for (int i = 0, max = tabePanels.size(); i < max; i++) {
            panel = (NotebookTabPanelComponent) tabePanels.elementAt(i);
            panelSQL = panel.getSQL();
            sqlBuf.append(panelSQL);
         }
      } catch (Exception ex) {
         System.out.println("Exception caught in buildSQL");
         ex.printStackTrace();
      }

      // This assigns the field directly rather than calling setSql, so no whitespace is removed
      // and no "sql" property change event is fired for the built text.
      sql = sqlBuf.toString();

      // While the checkbox is selected, the login is stripped as a qualifier, both as typed and
      // upper-cased. With login "joe", " joe." and " JOE." are each replaced by a single space.
      // Only a qualifier preceded by a space is matched.
      if ((resource.getNotebook().getSQL().getSchemaQualifiedNamesCheckbox().isSelected()) && (getLogin() != null) && (getLogin().length() > 0)) {
         sql = Utilities.replaceText(sql, " " + getLogin() + ".", " ");
         sql = Utilities.replaceText(sql, " " + getLogin().toUpperCase() + ".", " ");
      }

      syncupVarsWithSQLQuery();

      return getSqlWithVars();

   }

   /**
    * Check for variables in the SQL that are surrounded with the ':' variable character and replace with question marks. This is for the java.sql.PreparedStatement parameters.
    * 
    * @param tempQuery
    *           tempQuery to check for variables
    * @return String the tempQuery with or without the variables replaced with '?'
    */
   public String checkVariables(String tempQuery) {
      // If we are not Substituting the variables values into the SQL query
      // itself
      // Then, check if the SQL has variables defined, if so, replace the
      // variables with '?'
      // in it for the Prepared Statement that will be needed to be executed
      return checkVariables(tempQuery, resource.getNotebook().getSQL().getParametersToQuestionMark());
   }

   /**
    * Check for variables in the SQL that are surrounded with the ':' variable character and if the okToContinue is true then replace with question marks. This is for the java.sql.PreparedStatement parameters.
    * 
    * @param tempQuery
    *           String the SQL to check variables for
    * @return String the tempQuery with variables replaced with '?'
    */
   public String checkVariables(String tempQuery,
                                boolean okToContinue) {
      // With no variables recorded, the text is returned unchanged, even if it contains variable
      // characters. syncupVarsWithSQLQuery or addVariable must have filled variableNames first.
      if ((variableNames == null) || variableNames.size() == 0) {
         return tempQuery;
      }

      if (!okToContinue) {
         // We don't replace the variables with '?', return unmodified tempQuery
         return tempQuery;
      }

      // We are replacing the variables with '?', do so now
      StringBuffer temp = new StringBuffer();

      int startIndex = 0;
      int startIndexOfCurrentVar;
      int endIndexOfCurrentVar;
      char varc = ':';

      // Only the first of the condition panel's variable characters is used here. isVariableStart
      // accepts any of them. ':' is the default when none are set.
      String condVarCharStr = resource.getNotebook().getCondition().getVariableCharacters();

      if ((condVarCharStr != null) && (condVarCharStr.length() > 0)) {
         varc = condVarCharStr.charAt(0);
      }

      // Find the first occurence of the variable character (':')
      startIndexOfCurrentVar = Utilities.getIndexOf(tempQuery, varc, startIndex);

      // When no variable character is found, this value is unused because the loop does not run.
      endIndexOfCurrentVar = Utilities.indexOfEndVar(tempQuery, startIndexOfCurrentVar);

      // Each variable, from its variable character up to the index returned by indexOfEndVar,
      // becomes " ? ". The text between variables is copied unchanged, so "A = :X AND B = :Y"
      // yields "A =  ?  AND B =  ? ".
      while (startIndexOfCurrentVar > -1) {
         // There is a variable that needs to be processed

         // Get the piece of query starting from where we left off up to and
         // including the current found variable
         temp.append(tempQuery.substring(startIndex, startIndexOfCurrentVar));

         // The found variable is replaced by a question mark surrounded by spaces
         temp.append(" ? ");

         tempQuery.substring(startIndexOfCurrentVar + 1, endIndexOfCurrentVar);

         // Mark the start index past the end of the current variable
         startIndex = endIndexOfCurrentVar;

         // Find the next variable if it exists
         startIndexOfCurrentVar = Utilities.getIndexOf(tempQuery, varc, startIndex);

         if (startIndexOfCurrentVar > -1) {
            endIndexOfCurrentVar = Utilities.indexOfEndVar(tempQuery, startIndexOfCurrentVar);
         }
      }

      // Add to the rest of the query if any variables were found and used to
      // build the new var query string
      temp.append(tempQuery.substring(startIndex));
      tempQuery = temp.toString();

      return tempQuery;
   }

   /**
    * Close the database connection.
    */
   public void closeDatabaseConnection() {
      // The database is closed only when the logon panel asks for it. Exceptions are swallowed.
      if (resource.getNotebook().getLogon().getCloseDatabaseConnection() && (database != null)) {
         try {
            database.close();
         } catch (Exception ex) {
            // don't worry about exceptions at shutdown
         }
      }
   }

   /**
    * Return the Fields all selected tables with table name.column name combine to returned string. This is for display in the Fields panel of available fields.
    * 
    * @return String the available fields for all selected databases
    */
   public String[] getAvailableFields() {
      Vector tempVec = getAvailableFieldsAsTableObjectColumnObjectArray();

      if ((tempVec == null) || (tempVec.size() == 0)) {
         return null;
      }

      String ret[] = new String[tempVec.size()];
      Object[] tempObject;
      TableObject tableObject;
      ColumnObject columnObject;

      for (int v = 0; v < tempVec.size(); v++) {
         tempObject = (Object[]) tempVec.elementAt(v);
         tableObject = (TableObject) tempObject[0];
         columnObject = (ColumnObject) tempObject[1];
         ret[v] = tableObject.getName() + "." + columnObject.getName();
      }

      return ret;
   }

   /**
    * Return the Fields from all tables that are selected in the form of a Vector of Object[2] where the files are the TableObject at index 0 and the ColumnObject at index 1.
    * 
    * @return Vector null if the currently selected tables no columns or vector of Object[2] of the matching TableObject and ColumnObject
    */
   public Vector getAvailableFieldsAsTableObjectColumnObjectArray() {
      // Columns come from the panel's query database, not from this object's database field.
      DatabaseObject queryDatabase = resource.getQuery().getDatabase();
      if (queryDatabase == null) {
         return null;
      }

      String[] availableTables = getSelectedDatabaseTables();
      if (availableTables == null) {
         return null;
      }

      TableObject tab;
      Vector tempVec = new Vector();
      for (int v = 0; v < availableTables.length; v++) {
         // A selected table name unknown to the database is skipped. The result is never an empty
         // Vector; it is either null or non-empty.
         tab = queryDatabase.getTable(availableTables[v]);
         if (tab != null) {

            // Get all columns for the current table and add them

            int sizeCol = tab.getColumns().size();
            ColumnObject col;
            for (int y = 0; y < sizeCol; y++) {
               col = (ColumnObject) tab.getColumns().elementAt(y);
               Object[] tempObjArr = { tab, col };
               tempVec.addElement(tempObjArr);
            }

         }/* end if */
      }/* end for */

      if (tempVec.size() == 0) {

         return null;

      } else {

         return tempVec;

      }

   }

   /**
    * Return the Fields all selected tables with table name.column name combine to returned string. This is for display in the Fields panel of available fields.
    * 
    * @return String the available fields for all selected databases that match the type of the data type
    * @param data_type
    *           int type to select for
    */
   public String[] getAvailableFieldsMatchingData_Type(int data_type) {
      Vector tempVec = getAvailableFieldsAsTableObjectColumnObjectArray();

      if ((tempVec == null) || (tempVec.size() == 0)) {
         return null;
      }

      Object[] tempObject;
      TableObject tableObject;
      ColumnObject columnObject;
      Vector retVec = new Vector();
      for (int v = 0; v < tempVec.size(); v++) {
         tempObject = (Object[]) tempVec.elementAt(v);
         tableObject = (TableObject) tempObject[0];
         columnObject = (ColumnObject) tempObject[1];
         if (columnObject.getData_Type() == data_type) {
            retVec.addElement(tableObject.getName() + "." + columnObject.getName());
         }
      }

      if (retVec.size() == 0) {
         return null;
      }

      // copy from vector to string array
      String ret[] = new String[retVec.size()];

      for (int i = 0; i < retVec.size(); i++) {
         ret[i] = (String) retVec.elementAt(i);
      }

      return ret;
   }

   public String[] getAvailableVariableNames() {
      if (variableNames.size() == 0) {
         return null;
      }

      String ret[] = new String[variableNames.size()];
      for (int v = 0; v < variableNames.size(); v++) {
         ret[v] = (String) variableNames.elementAt(v);
      }

      if ((ret == null) || (ret.length == 0)) {
         return null;
      } else {
         return ret;
      }

   }

   public Object[][] getAvailableVariables() {
      if (variableNames.size() == 0) {
         return null;
      }

      Vector col = getVariableColumnObject();

      // Each row is {name, ColumnObject}. Repeated variables give repeated rows.
      Object ret[][] = new Object[variableNames.size()][2];
      for (int v = 0; v < variableNames.size(); v++) {
         ret[v][0] = (String) variableNames.elementAt(v);
         ret[v][1] = (ColumnObject) col.elementAt(v);
      }

      if ((ret == null) || (ret.length == 0)) {
         return null;
      } else {
         return ret;
      }

   }

   public Vector getAvailableVariablesAsColumnObjects() {
      Vector retVec = new Vector();

      Object variables[][] = getAvailableVariables();

      if (variables == null) {
         return retVec;
      }

      String varName;
      ColumnObject varCol;
      ColumnObject newCol;

      // Each variable becomes a copy of its column's type data, named after the variable and with
      // no table. There is one copy per occurrence.
      for (int i = 0; i < variables.length; i++) {
         varCol = (ColumnObject) variables[i][1];
         varName = (String) variables[i][0];
         newCol = new ColumnObject(varName);
         newCol.setTableObject(null);
         newCol.setData_Type(varCol.getData_Type());
         newCol.setType_Name(varCol.getType_Name());
         newCol.setSize(varCol.getSize());
         newCol.setDecimal_digits(varCol.getDecimal_digits());
         newCol.setDefaultValue(varCol.getDefaultValue());
         newCol.setIsRequired(varCol.getIsRequired());
         newCol.setGenericData_Type(varCol.getGenericData_Type());
         retVec.addElement(newCol);
      }

      return retVec;
   }

   /**
    * Get the database associated with this query
    * 
    * @return DatbaseObject, null if unable to create or connect to a database.
    */
   public DatabaseObject getDatabase() {
      return database;
   }

   /**
    * @return Returns the driver.
    */
   public String getDriver() {
      return driver;
   }

   public String getFormatDateFunctionSchema() {
      return formatDateFunctionSchema;
   }

   /**
    * If the GROUP BY clause is enabled for this connection.
    * 
    * @return Returns true if the GROUP BY goes in the statement.
    */
   public boolean getGroupBy() {
      return myGroupByFlag;
   }

   /**
    * Summary columns need grouping if there are other non-summary columns also selected
    */
   public boolean getIsGroupingRequired() {
      int numSummaryCols = getSelectedSummaryColumnCount();
      boolean requiresGroupBy = false;

      // Grouping is needed only when summary and plain columns are mixed. With 2 summary columns
      // among 3 selected fields it returns true. With 2 of 2, or 0 of 3, it returns false. Summary
      // columns are counted only among the calculated columns, while the field count covers the
      // whole selected list.
      if ((numSummaryCols > 0) && (getSelectedFieldCount() > numSummaryCols)) {
         requiresGroupBy = true;
      }

      return requiresGroupBy;
   }

   public boolean getIsSummaryColumn(ColumnObject col) {

      // getDatabase() must be non-null here, or this throws even for names without parentheses.
      DatabaseObject dbobj = resource.getQuery().getDatabase();
      String idQuote = dbobj.getIdentifierQuoteString();

      String colName = col.getName();
      String trimColName;
      boolean isSummary = false;

      int indexOfParens = colName.indexOf("(");

      // Only names with '(' after the first character are tested. Matching is by substring on the
      // upper-cased name, so any name containing e.g. "sum(" or "Max (" counts as a summary
      // column. A function whose name ends in one of these also matches.
      if (indexOfParens > 0) {

         trimColName = colName.trim();
         trimColName = trimColName.toUpperCase();
         // Parens with first 3 letters AVG, sometimes a space between Ave and
         // (

         int i = trimColName.indexOf("AVG(");
         int j = trimColName.indexOf("AVG (");

         int k = trimColName.indexOf("COUNT(");
         int l = trimColName.indexOf("COUNT (");
         int m = trimColName.indexOf("COUNT_BIG(");
         int n = trimColName.indexOf("COUNT_BIG (");
         int ab = trimColName.indexOf("MAX(");
         int ac = trimColName.indexOf("MAX (");
         int ad = trimColName.indexOf("MIN(");
         int ae = trimColName.indexOf("MIN (");
         int af = trimColName.indexOf("STDDEV(");
         int ag = trimColName.indexOf("STDDEV (");
         int ah = trimColName.indexOf("SUM(");
         int ai = trimColName.indexOf("SUM (");
         int aj = trimColName.indexOf("VAR(");
         int ak = trimColName.indexOf("VAR (");
         int al = trimColName.indexOf("VARIANCE(");
         int am = trimColName.indexOf("VARIANCE (");
         if ((i != -1) || (j != -1) || (k != -1) || (l != -1) || (m != -1) || (n != -1) || (ab != -1) || (ac != -1) || (ad != -1) || (ae != -1) || (af != -1) || (ag != -1) || (ah != -1) || (ai != -1) || (aj != -1) || (ak != -1)
               || (al != -1) || (am != -1)) {
            isSummary = true;
         }

      }

      return isSummary;
   }

   /**
    * reports if this query is ready to be retrieved is so return true, else return false
    */
   public boolean getIsValid() {
      // At least one table is always required. For SELECT or SELECTUNIQUE, at least one field is
      // also required when requireColumnSelection is set. INSERT, UPDATE and DELETE need only the
      // table.
      if (getSelectedTableCount() < 1) {
         return false;
      } else if ((getType() == SELECT) || (getType() == SELECTUNIQUE)) {

         // Check if user requires to select column
         if (getRequireColumnSelection() && (getSelectedFieldCount() < 1)) {
            return false;
         } else {
            return true;
         }
      } else {
         return true;
      }
   }

   /**
    * @return Returns the login.
    */
   public String getLogin() {
      return login;
   }

   public boolean getManuallyModified() {
      return manuallyModified;
   }

   public String getName(ColumnObject column) {
      return getName(column.getName());
   }

   public String getName(TableObject table) {
      return getName(table.getName());
   }

   public String getName(TableObject table,
                         boolean showSchema) {
      return getName(table.getName(showSchema));
   }

   public String getName(String name) {
      if (database == null) {
         return name;
      } else {
         // Names are quoted only once a database is set. Before that they pass through unchanged.
         return database.quoteQualifiedIdentifier(name);
      }
   }

   /**
    * @return Returns the password.
    */
   public String getPassword() {
      return password;
   }

   /**
    * Get the user defined properties.
    */
   public synchronized void getProperties() {
      SQLAssistPropertiesObject properties = resource.getProperties();

      // Logon properties
      setLogin(properties.getProperty("1", getLogin()));
      // The password is always read back. putProperties writes it only when saving the password is
      // allowed.
      setPassword(properties.getProperty("2", getPassword()));
      setServer(properties.getProperty("3", getServer()));
      setDriver(properties.getProperty("4", getDriver()));

      // Non-Logon properties
      String temp = properties.getProperty("6", getTableNamePattern());

      // A stored pattern of "null" or "" is ignored, and the current pattern is kept.
      if (temp != null && !temp.equals("null") && !temp.equals("")) {
         setTableNamePattern(temp);
      }

      setSchema(properties.getProperty("5", getSchema()));

      // A stored schema of "null" or "" is loaded as ";". putNonLogonProperties writes a null
      // schema as "null", so null round-trips to ";".
      if (getSchema() != null && (getSchema().equals("null") || getSchema().equals(""))) {
         setSchema(";");
      }

      // A non-numeric count throws NumberFormatException. A count of 0 leaves the current table
      // types unchanged rather than clearing them.
      int tableTypeCt = Integer.parseInt(properties.getProperty("7", "0"));
      String tableType[] = null;

      if (tableTypeCt > 0) {
         tableType = new String[tableTypeCt];
         for (int v = 0; v < tableTypeCt; v++) {
            tableType[v] = properties.getProperty("8_{0}", "", new String[] { "" + v });
         }
         setTable_Type(tableType);
      }
   }

   public boolean getRequireColumnSelection() {
      return requireColumnSelection;
   }

   public boolean getRequireUniqueOutputColumnNames() {
      return myRequireUniqueOutputColumnNamesFlag;
   }

   /**
    * @return Returns the schema.
    */
   public String getSchema() {
      return schema;
   }

   /**
    * Is the unique setting set.
    */
   public boolean getSelectDistinct() {
      return mySelectDistinctFlag;
   }

   public Vector getSelectedCalculatedColumns() {
      if ((resource.getNotebook().getFields()) == null) {
         return null;
      } else {
         return resource.getNotebook().getFields().getSelectedCalculatedColumns();
      }
   }

   public String[] getSelectedDatabaseTables() {
      if (resource.getNotebook() == null) {
         return null;
      } else if (resource.getNotebook().getTables() == null) {
         return null;
      } else {
         return resource.getNotebook().getTables().getSelectedDatabaseTables();
      }
   }

   public int getSelectedFieldCount() {
      if ((resource.getNotebook().getFields()) == null) {
         return 0;
      } else {

         Vector selCols = resource.getNotebook().getFields().getSelectedList();

         if (selCols == null) {
            return 0;
         } else {
            return selCols.size();
         }

      }
   }

   public String[] getSelectedFields() {
      if ((resource.getNotebook().getFields()) == null) {
         return null;
      } else {

         Vector selCols = resource.getNotebook().getFields().getSelectedList();

         if ((selCols == null) || (selCols.size() == 0)) {
            return null;
         } else {
            String colName;
            String[] Names = new String[selCols.size()];
            int sizeNames = selCols.size();

            for (int i = 0; i < sizeNames; i++) {
               colName = ((ColumnObject) selCols.elementAt(i)).getName();
               Names[i] = colName;
            }

            return Names;
         }
      }
   }

   /**
    * Return the Fields that are currently selected from all tables that are selected in the form of a Vector of Object[2] where the fields are the TableObject at index 0 and the ColumnObject at index 1.
    * 
    * @return Vector null if the currently selected tables no columns or vector of Object[2] of the matching TableObject and ColumnObject
    */
   public Vector getSelectedFieldsAsTableObjectColumnObjectArray() {
      if ((resource.getNotebook().getFields()) == null) {
         return null;
      } else {

         Vector selCols = resource.getNotebook().getFields().getSelectedList();

         Vector availCols = getAvailableFieldsAsTableObjectColumnObjectArray();

         // With nothing selected, every available column is returned, so callers treat "no
         // selection" as "all columns".
         if ((selCols == null) || (selCols.size() == 0)) {

            // There are no selected columns. If there are available columns use
            // those
            return (availCols != null) ? availCols : null;

         } else {

            Vector retCols = new Vector();
            Object[] varArray = new Object[2];
            ColumnObject selCol;

            String selColName;
            String selQualColName;

            ColumnObject column;
            TableObject table;
            String tableColName;
            String tableQualColName;

            int sizeSelCols = selCols.size();
            int sizeAvailCols = 0;
            if (availCols != null) {
               sizeAvailCols = availCols.size();
            }

            // Go thru each selected column name
            for (int i = 0; i < sizeSelCols; i++) {
               selCol = (ColumnObject) selCols.elementAt(i);

               // Check if it is a calculated column
               if (!selCol.isCalculatedColumn()) {
                  selColName = selCol.getName();

                  // quote the column name if needed
                  selQualColName = database.quoteQualifiedIdentifier(selColName);

                  // Go thru each available column
                  for (int j = 0; j < sizeAvailCols; j++) {
                     varArray = (Object[]) availCols.elementAt(j);
                     table = (TableObject) varArray[0];
                     column = (ColumnObject) varArray[1];

                     // if the selected name matches the current column name
                     // Check if we need to use table name
                     tableColName = table.getName() + "." + column.getName();

                     // quote the qualified column name if needed
                     tableQualColName = database.quoteQualifiedIdentifier(tableColName);

                     // if the selected table.column matches the current
                     // table.column
                     // name (need to check for table qualification)
                     if ((tableColName.equals(selColName)) || (tableQualColName.equals(selQualColName))) {
                        // then add current TableObject and ColumnObject to
                        // retCols
                        retCols.addElement(varArray);
                        // Make sure to break from searching through current
                        // available columns
                        break;
                     }/* end if */
                  }/* end for */

               } else {
                  // It is a calculated column
                  Object[] varObjects = { null, selCol };

                  retCols.addElement(varObjects);
               }
            }/* end for */

            if (retCols.size() == 0) {
               return null;
            } else {
               return retCols;
            }

         }/* end if */
      }/* end if */
   }

   public String[] getSelectedGroupByFields() {
      if ((resource.getNotebook().getGroups()) == null) {
         return null;
      } else {
         String[] groupColumns = resource.getNotebook().getGroups().getSelectedList();

         if ((groupColumns == null) || (groupColumns.length == 0)) {
            return null;
         } else {
            return groupColumns;
         }

      }
   }

   /**
    * return the Vector containing the TableObject and ColumnObject that identify all selected columns that are not summary columns
    */
   public Vector getSelectedNonSummaryColumns() {

      Vector selFields = getSelectedFieldsAsTableObjectColumnObjectArray();

      int size;

      if (selFields == null) {
         size = 0;
      } else {
         size = selFields.size();
      }

      Object[] tempObj;
      ColumnObject col;

      // Removal runs from the end so that removeElementAt does not shift entries not yet visited.
      for (int i = size - 1; i >= 0; i--) {
         tempObj = (Object[]) selFields.elementAt(i);
         col = (ColumnObject) tempObj[1];
         boolean isSummary = getIsSummaryColumn(col);
         if (isSummary) {
            selFields.removeElementAt(i);
         }
      }

      return selFields;
   }

   public String[] getSelectedSortFields() {
      if ((resource.getNotebook().getSort()) == null) {
         return null;
      } else {
         String[] sortColumns = resource.getNotebook().getSort().getSortList();

         if ((sortColumns == null) || (sortColumns.length == 0)) {
            return null;
         } else {
            return sortColumns;
         }

      }
   }

   public int getSelectedSummaryColumnCount() {

      if ((resource.getNotebook().getFields()) == null) {
         return 0;
      } else {

         Vector selSumCols = getSelectedSummaryColumns();

         if (selSumCols == null) {
            return 0;
         } else {
            return selSumCols.size();
         }

      }
   }

   /**
    * return the Vector containing the ColumnObject that identify all columns with calculations
    */
   public Vector getSelectedSummaryColumns() {

      if ((resource.getNotebook().getFields()) == null) {
         return null;
      }

      Vector fields = resource.getNotebook().getFields().getSelectedCalculatedColumns();
      ColumnObject col;
      Vector resultsVector = new Vector();

      for (int i = 0; i < fields.size(); i++) {
         col = (ColumnObject) fields.elementAt(i);

         boolean isSummary = getIsSummaryColumn(col);
         if (isSummary) {
            resultsVector.addElement(col);
         }
      }

      return resultsVector;
   }

   /**
    * Get the number of selected tables.
    * 
    * @return int number of the selected tables
    */
   public int getSelectedTableCount() {
      if (resource.getNotebook() == null) {
         return 0;
      } else if (resource.getNotebook().getTables() == null) {
         return 0;
      } else {
         return resource.getNotebook().getTables().getSelectedTableCount();
      }
   }

   /**
    * @return Returns the server.
    */
   public String getServer() {
      return server;
   }

   /**
    * Answer the SQL text. @return java.lang.String
    */
   public synchronized String getSql() {
      // This returns the text with variables turned into '?' when the SQL page asks for it.
      // getSqlWithVars returns the stored text with the variables untouched.
      return checkVariables(sql);
   }

   public String getSQLFromClause() {
      if ((resource.getNotebook() == null) || (resource.getNotebook().getTables() == null)) {
         return "";
      }

      // Only type 0 (SELECT) builds FROM, SELECT, GROUP BY and ORDER BY text. SELECTUNIQUE and the
      // others get "". The WHERE clause has no type check.
      if (getType() != 0) {
         return "";
      }

      StringBuffer buf = new StringBuffer();

      buf.append("\nFROM\n");

      buf.append(resource.getNotebook().getTables().buildTableSQLText());

      String tempBuf = buf.toString();
      return tempBuf;
   }

   public String getSQLGroupByHavingClause() {
      if ((resource.getNotebook() == null) || (resource.getNotebook().getGroups() == null)) {
         return "";
      }

      if (getType() != 0) {
         return "";
      }

      String tempBuf = resource.getNotebook().getGroups().getSQL();
      return tempBuf;
   }

   public String getSQLOrderByClause() {
      if ((resource.getNotebook() == null) || (resource.getNotebook().getSort() == null)) {
         return "";
      }

      if (getType() != 0) {
         return "";
      }

      String tempBuf = resource.getNotebook().getSort().getSQL();
      return tempBuf;
   }

   public String getSQLSelectClause() {
      if ((resource.getNotebook() == null) || (resource.getNotebook().getTables() == null) || (resource.getNotebook().getFields() == null)) {
         return "";
      }

      if (getType() != 0) {
         return "";
      }

      String selectStatement = "SELECT\n";

      if (getSelectDistinct()) {
         selectStatement = "SELECT DISTINCT\n";
      }

      selectStatement += resource.getNotebook().getFields().getFieldsSQL();

      return selectStatement;
   }

   public String getSQLWhereClause() {
      if ((resource.getNotebook() == null) || (resource.getNotebook().getCondition() == null)) {
         return "";
      }

      String whereSQL = resource.getNotebook().getCondition().getSQL();
      return whereSQL;
   }

   /**
    * Answer the SQL text with variable place holders. @return java.lang.String
    */
   public synchronized String getSqlWithVars() {
      return sql;
   }

   public boolean getSupportDWCConstants() {
      return supportDWCConstants;
   }

   /**
    * Returns true if the user may enter their own SQL.
    * 
    * @return boolean
    */
   public boolean getSupportDynamicSQL() {
      return supportDynamicSQL;
   }

   public boolean getSupportFormatDateFunction() {
      return formatDateFunctionSchema != null;
   }

   /**
    * Returns true if the password property should be saved with the other user properties.
    * 
    * @return boolean
    */
   public boolean getSupportSavingLogonPasswordProperty() {
      return supportSavingLogonPassword;
   }

   /**
    * Returns true if the user logon properties should be saved with the user properties.
    * 
    * @return boolean
    */
   public boolean getSupportSavingLogonProperties() {
      return supportSavingLogonProperties;
   }

   /**
    * Returns true if the non user logon properties should be saved with the user properties.
    * 
    * @return boolean
    */
   public boolean getSupportSavingNonLogonProperties() {
      return supportSavingNonLogonProperties;
   }

   /**
    * Returns the table types that the user wants. null means that any table type can be displayed.
    * 
    * @return String[]
    */
   public String[] getTable_Type() {
      return table_Type;
   }

   /**
    * @return java.lang.String
    */
   public String getTableNamePattern() {
      return tableNamePattern;
   }

   /**
    * @return int 0=select; 1=select unique; 2=insert; 3=update; 4=delete
    */
   public int getType() {
      return type;
   }

   public String[] getUniqueAvailableVariableNames() {
      String[] retStrings = getAvailableVariableNames();

      if (retStrings == null) {
         return null;
      }

      String s;
      Vector v = new Vector();

      // This keeps the first occurrence of each name, in query order.
      for (int i = 0; i < retStrings.length; i++) {
         s = retStrings[i];
         if (!v.contains(s)) {
            v.addElement(s);
         }

      }

      retStrings = new String[v.size()];

      for (int i = 0; i < v.size(); i++) {
         s = (String) v.elementAt(i);
         retStrings[i] = s;

      }

      if (retStrings.length == 0) {
         return null;
      } else {
         return retStrings;
      }

   }

   public Vector getVariableColumnObject() {
      return variableColumnObject;
   }

   public Vector getVariableNames() {
      return variableNames;
   }

   /**
    * Initialize the query (used on contructor and reset())
    */
   private void init() {
      // Initialize before assigning a property
      // Will clear the following properties:
      setSchema(null);
      setTableNamePattern("%");
      setTable_Type(null);
      setManuallyModified(false);
   }

   /**
    * @return true if the passed string is a variable and this string does support variables.
    * @param name
    *           java.lang.String
    */
   public synchronized boolean isVariable(String name) {
      // A lone variable character is not a variable; a name is needed after it.
      if ((name != null) && (name.length() > 1) && isVariableStart(name)) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * If the start of the string is a variable character then return true.
    * 
    * @param name
    *           java.lang.String
    */
   public synchronized boolean isVariableStart(String name) {

      // Any of the condition panel's variable characters may start a variable, not only the first.
      if (((resource.getNotebook().getCondition().getVariableCharacters()) != null) && (name != null) && (name.length() >= 1) && (resource.getNotebook().getCondition().getVariableCharacters().indexOf(name.substring(0, 1)) >= 0)) {
         return true;

      } else {
         return false;
      }

   }

   /**
    * Save the user non-logon properties properties.
    */
   public synchronized void putNonLogonProperties() {
      // Non logon properties
      String temp = getSchema();

      if (temp == null) {
         temp = "null";
      }

      // put back complete properties object
      SQLAssistPropertiesObject properties = resource.getProperties();

      properties.put("5", temp);
      properties.put("6", getTableNamePattern());

      // With null table types, keys "7" and "8_n" are not written.
      if (this.getTable_Type() != null) {
         properties.put("7", "" + this.getTable_Type().length);
         for (int v = 0; v < this.getTable_Type().length; v++) {
            properties.put("8_{0}", this.getTable_Type()[v], new String[] { "" + v });
         }

      }
   }

   /**
    * Save the user properties.
    */
   public synchronized void putProperties() {
      // logon properties
      SQLAssistPropertiesObject properties = resource.getProperties();

      // Login, server and driver are saved together. The password additionally requires its own
      // flag.
      if (getSupportSavingLogonProperties()) {
         properties.put("1", getLogin());
         if (getSupportSavingLogonPasswordProperty()) {
            properties.put("2", getPassword());
         }
         properties.put("3", getServer());
         properties.put("4", getDriver());
      }

      // Check if the user allows nonlogon properties to be saved
      if (getSupportSavingNonLogonProperties()) {
         // Non logon properties
         putNonLogonProperties();
      }
   }

   public void refreshSchema() {
      String schemaPrefix = "";
      // The selected schemas are joined as "A;B;" before being passed to retrieveSchemas.
      for (int i = 0; i < getDatabase().getSchemas().size(); i++) {
         SchemaObject sc = (SchemaObject) getDatabase().getSchemas().elementAt(i);
         if (sc.getSelected()) {
            schemaPrefix += sc.getName() + ";";
         }
      }

      try {
         TableObject to;
         Vector dummyTables = new Vector();

         for (int i = 0; i < getDatabase().getTables().size(); i++) {
            to = (TableObject) getDatabase().getTables().elementAt(i);
            // Tables whose getLive() is false are set aside before the table list is replaced.
            // They are appended after the retrieved tables, so they survive a schema refresh.
            if (!to.getLive()) {
               dummyTables.addElement(to);
            }
         }

         getDatabase().setTables(new Vector());
         // The schema is set from the string retrieveSchemas returns.
         setSchema(getDatabase().retrieveSchemas(schemaPrefix, getTableNamePattern()));

         for (int i = 0; i < dummyTables.size(); i++) {
            getDatabase().getTables().addElement((TableObject) dummyTables.elementAt(i));
         }

      } catch (Exception ex) {
         resource.handleException(ex);
      }
   }

   /**
    * Remove a PropertyChangeListener from the listener list.
    */
   public void removePropertyChangeListener(PropertyChangeListener listener) {
      listeners.removePropertyChangeListener(listener);
   }

   /**
    * Remove extra white space, including new lines from tempSQL and return standard white space tempSQL. Strings enclosed in quotes are ignored.
    * 
    * @return String modified SQL
    */
   public static String removeWhitespace(String tempSQL) {
      tempSQL = tempSQL.replace('\n', ' ');
      tempSQL = tempSQL.replace('\r', ' ');

      String testSQL = "";
      boolean doubleQuoteOpen = false;
      boolean singleQuoteOpen = false;

      int index = 0;

      // The loop looks at two characters at a time. On a double space outside quotes it deletes
      // one space and does not advance, so a run of spaces collapses to one. Example: "SELECT
      // A\n\nFROM T" becomes "SELECT A FROM T". A doubled quote ('') toggles the flag twice and
      // leaves the quote state unchanged. The final two characters are not examined, but trim()
      // covers trailing spaces. Tabs are not changed. Null input throws.
      while (index < (tempSQL.length() - 2)) {
         testSQL = tempSQL.substring(index, index + 2);

         // Ignore quoted strings
         if (testSQL.startsWith("\"")) {
            doubleQuoteOpen = !doubleQuoteOpen;
         }
         if (testSQL.startsWith("\'")) {
            singleQuoteOpen = !singleQuoteOpen;
         }

         if (testSQL.equals("  ") && !doubleQuoteOpen && !singleQuoteOpen) {
            tempSQL = tempSQL.substring(0, index) + tempSQL.substring(index + 1);
         } else {
            index++;
         }
      }

      tempSQL = tempSQL.trim();

      return tempSQL;
   }

   /**
    * Reset the QueryObject to an empty state. Also will call code to clear the database dialog.
    */
   public void reset() {
      // Clear the database object
      closeDatabaseConnection();

      setDatabase(new DatabaseObject(""));
      // Clear all other objects
      setSql("");
      // Login, password, server, driver and the support flags are not cleared by a reset.
      init();

   }

   /**
    * Defines the database associated with this query (used to assist in the building of the query).
    */
   public void setDatabase(DatabaseObject newObj) {
      database = newObj;
      // This is checked only when a live connection exists. If the logon panel supports schemas
      // but the database does not, schema support is switched off and the schema cleared.
      if ((database != null) && (database.getConnection() != null) && resource.getNotebook().getLogon().getSupportSchema()) {
         if (!database.getSupportsSchemas()) {
            resource.getNotebook().getLogon().setSupportSchema(false);
            setSchema(null);
         }
      }
   }

   /**
    * Create a new DatabaseObject.
    * 
    * @param con
    *           java.sql.Connection
    * @exception java.lang.UnsatisfiedLinkError
    *               The exception description.
    * @exception java.lang.Exception
    *               The exception description.
    */
   public void setDatabase(Connection con,
                           String driver) throws java.lang.UnsatisfiedLinkError, Exception {
      setDatabase(new DatabaseObject(driver));
      // The connection must be set before retrieveTables, which reads from it. "%" is the JDBC
      // pattern for any name.
      getDatabase().setConnection(con);
      getDatabase().retrieveTables("%", "%");
   }

   /**
    * @param driver
    *           The driver to set.
    */
   public void setDriver(String driver) {
      this.driver = driver;
   }

   /**
    * @param b
    *           true if the GROUP BY goes in the statement.
    */
   public void setGroupBy(boolean b) {
      myGroupByFlag = b;
   }

   /**
    * @param login
    *           The login to set.
    */
   public void setLogin(String login) {
      this.login = login;
   }

   public void setManuallyModified(boolean newBool) {
      manuallyModified = newBool;
   }

   /**
    * @param password
    *           The password to set.
    */
   public void setPassword(String password) {
      this.password = password;
   }

   public void setRequireColumnSelection(boolean newBool) {
      requireColumnSelection = newBool;
   }

   /**
    * Set the testing of duplicate column names.
    */
   public void setRequireUniqueOutputColumnNames(boolean b) {
      myRequireUniqueOutputColumnNamesFlag = b;
   }

   /**
    * @param schema
    *           The schema to set.
    */
   public void setSchema(String schema) {
      this.schema = schema;
   }

   /**
    * Select statement returns unique entries only.
    */
   public void setSelectDistinct(boolean b) {
      mySelectDistinctFlag = b;
   }

   /**
    * @param server
    *           The server to set.
    */
   public void setServer(String server) {
      this.server = server;
   }

   /**
    * Set the SQL string. Fire a PropertyChange event for SQL.
    * 
    * @params newsql java.lang.String
    */
   public void setSql(String newSql) {
      String savedSql = sql;
      if (newSql != null) {
         // allow format SQL option to suspercede remove SQL white space option
         if ((resource.getNotebook() == null) || (resource.getNotebook().getSQL() == null) || !resource.getNotebook().getSQL().getFormatSQL()) {
            newSql = removeWhitespace(newSql);
         }

      } else {
         // Protect against null
         newSql = "";
      }
      sql = newSql; // value is already removeWhitespace
      // PropertyChangeSupport does not notify listeners when the old and new values are equal and
      // non-null.
      listeners.firePropertyChange("sql", savedSql, newSql);
   }

   public void setSupportDWCConstants(boolean b) {
      supportDWCConstants = b;
   }

   /**
    * Allow the user to enter their own SQL.
    * 
    * @param newSupportDynamicSQL
    *           boolean
    */
   public void setSupportDynamicSQL(boolean newSupportDynamicSQL) {
      supportDynamicSQL = newSupportDynamicSQL;
   }

   public void setSupportFormatDateFunction(String schemaStr) {
      formatDateFunctionSchema = schemaStr;
   }

   public void setSupportFormatDateFunction(boolean b) {
      // true stores a non-null schema string, which is all getSupportFormatDateFunction tests.
      // false stores null.
      if (b) {
         setSupportFormatDateFunction("");
      } else {
         setSupportFormatDateFunction(null);
      }
   }

   /**
    * Set whether the query can save the password property with the user properties.
    * 
    * @param supportSavingPasswordProperty
    *           boolean
    */
   public void setSupportSavingLogonPasswordProperty(boolean supportSavingPasswordProperty) {
      supportSavingLogonPassword = supportSavingPasswordProperty;
   }

   /**
    * Set whether the query can save the user logon properties with the user properties.
    * 
    * @param supportSavingUserLogonProperties
    *           boolean
    */
   public void setSupportSavingLogonProperties(boolean supportSavingUserLogonProperties) {
      supportSavingLogonProperties = supportSavingUserLogonProperties;
   }

   /**
    * Set whether the query can save the non user logon properties with the user properties.
    * 
    * @param supportSavingNonUserLogonProperties
    *           boolean
    */
   public void setSupportSavingNonLogonProperties(boolean supportSavingNonUserLogonProperties) {
      supportSavingNonLogonProperties = supportSavingNonUserLogonProperties;
   }

   /**
    * Stors the table types that the user wants. null means that all table types can be displayed.
    * 
    * @param newTable_Type
    *           String[]
    */
   public void setTable_Type(String[] newTable_Type) {
      table_Type = newTable_Type;
   }

   /**
    * Defines the table name pattern used when retrieving table meta data.
    * 
    * @param newTableNamePattern
    *           java.lang.String
    */
   public void setTableNamePattern(String newTableNamePattern) {
      tableNamePattern = newTableNamePattern;
   }

   /**
    * @param tp
    *           int 0=select; 1=select unique; 2=insert; 3=update; 4=delete
    */
   public void setType(int tp) {
      type = tp;
   }

   /**
    * The replacement must be as long as variableNames, since getAvailableVariables indexes both by
    * the same position.
    */
   public void setVariableColumnObject(Vector newVec) {
      variableColumnObject = newVec;
   }

   public void setVariableNames(Vector newVec) {
      variableNames = newVec;
   }

   /**
    * synchronise the variable list with the variables found in the SQL query
    */
   public void syncupVarsWithSQLQuery() {
      if ((sql == null) || (sql.length() == 0)) {
         // No query string to come from, flush var lists
         variableColumnObject.removeAllElements();
         variableNames.removeAllElements();
         return;
      }

      Vector varsToSync = new Vector(5, 5);
      Vector varColsToSync = new Vector(5, 5);

      int startIndex = 0;
      int startIndexOfCurrentVar;
      int endIndexOfCurrentVar;
      char varc = ':';

      String condVarCharStr = resource.getNotebook().getCondition().getVariableCharacters();
      if ((condVarCharStr != null) && (condVarCharStr.length() > 0)) {
         varc = condVarCharStr.charAt(0);
      }

      // Find the first occurence of the variable character (':')
      startIndexOfCurrentVar = Utilities.getIndexOf(sql, varc, startIndex);

      endIndexOfCurrentVar = Utilities.indexOfEndVar(sql, startIndexOfCurrentVar);

      // Each match keeps the variable character, so the names collected are like ":X". Occurrences
      // are recorded in query order, and duplicates are kept, so the lists hold one entry per
      // occurrence.
      while (startIndexOfCurrentVar > -1) {
         // There is a variable that needs to be processed
         String currentVar = sql.substring(startIndexOfCurrentVar, endIndexOfCurrentVar);
         syncVars(currentVar, varsToSync, varColsToSync);

         // Mark the start index past the end of the current variable
         startIndex = endIndexOfCurrentVar;

         // Find the next variable if it exists
         startIndexOfCurrentVar = Utilities.getIndexOf(sql, varc, startIndex);

         if (startIndexOfCurrentVar > -1) {
            endIndexOfCurrentVar = Utilities.indexOfEndVar(sql, startIndexOfCurrentVar);
         }

      }/* end while */

      // write to class member variables and quit
      variableColumnObject.removeAllElements();
      variableNames.removeAllElements();

      for (int i = 0; i < varsToSync.size(); i++) {
         String str = (String) varsToSync.elementAt(i);
         variableNames.addElement(str);
         ColumnObject col = (ColumnObject) varColsToSync.elementAt(i);
         variableColumnObject.addElement(col);

      }

   }

   /**
    * This places var in the new lists and reuses a ColumnObject where it can. A name still in the
    * old lists brings its stored ColumnObject and is removed from the old lists. A later
    * occurrence of the same name then misses the old lists and copies the ColumnObject of its
    * first entry in the new lists. Only a name never seen before gets a fresh ColumnObject(null,
    * -1).
    */
   protected void syncVars(String var,
                           Vector varsToSync,
                           Vector varColsToSync) {

      // Make sure the variable vectors exist or create and add the current
      // variable
      if (variableNames == null) {
         variableNames = new Vector(5, 5);
      }
      if (variableColumnObject == null) {
         variableColumnObject = new Vector(5, 5);
      }

      int indexOfVarInOldList = -1;

      for (int v = 0; v < variableNames.size(); v++) {
         if (var.equals(variableNames.elementAt(v))) {
            indexOfVarInOldList = v;
            break;
         }
      }

      if (indexOfVarInOldList == -1) {
         // It is not a known variable
         int indexOfVarInNewList = -1;

         for (int v = 0; v < varsToSync.size(); v++) {
            if (var.equals(varsToSync.elementAt(v))) {
               indexOfVarInNewList = v;
               break;
            }
         }

         if (indexOfVarInNewList == -1) {
            // It is a new variable
            varsToSync.addElement(var);
            varColsToSync.addElement(new ColumnObject(null, -1));
            return;
         } else {

            // It is a duplicate new variable
            // Add a duplicate entry at same location
            varsToSync.addElement(var);

            // keep the same column object as first instance of variable
            ColumnObject col = (ColumnObject) varColsToSync.elementAt(indexOfVarInNewList);
            varColsToSync.addElement(col);
            return;
         }

      } else {

         // It is a existing variable, return the ColumnObject
         // currently stored
         varsToSync.addElement(var);

         ColumnObject col = (ColumnObject) variableColumnObject.elementAt(indexOfVarInOldList);
         varColsToSync.addElement(col);

         // Clean up old lists after done with them
         variableNames.removeElementAt(indexOfVarInOldList);
         variableColumnObject.removeElementAt(indexOfVarInOldList);
         return;
      }

   }

}
