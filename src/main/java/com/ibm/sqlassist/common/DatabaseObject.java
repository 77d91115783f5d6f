package com.ibm.sqlassist.common;

import com.ibm.sqlassist.support.DBIdentifierParser;
import com.ibm.sqlassist.support.QuotedStringTokenizer;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This object contains information about a database object used by SQL Assist.
 *
 * @see ColumnObject
 * @see SchemaObject
 * @see TableObject
 * @see Vector
 */
public class DatabaseObject {
	// Private members

	private String name;
	private String login;
	private String password;
	private String jdbcDriver;
	private String jdbcServer;

	private Vector tables = new Vector();
	private Connection connection;
	private Statement statement;
	private ResultSet resultSet;
	// Defaults until the JDBC DatabaseMetaData of a connection overrides them.
	private boolean supportsColumnAliasing = true;
	private boolean supportsOuterJoins = true;
	private boolean supportsFullOuterJoins = true;
	private boolean supportsOrderByUnrelated = true;
	private boolean supportsNonNullableColumns = true;
	private boolean supportsMixedCaseQuotedIdentifiers = true;
	private boolean supportsQuotedOutputColumnNames = true;
	private boolean supportsSchemas = false;
	private boolean hasRemarks = false;
	private int maxTableNameLength;
	private int maxColumnNameLength;
	
	/**
	 * Null until retrieveTables copies every type in allTable_Type into it, unless set through
	 * setTable_Type.
	 */
	private String table_Type[];
	private Vector allTable_Type = new Vector();		
	private TypeInfoObject typeInfo = new TypeInfoObject();

	private Vector schemas = new Vector();

	private boolean promptSchemasAtLogon;
	
	private String databaseProductName;
	private String databaseProductNameShort;
	private String productVersion;
    private String extraNameCharacters = "";
    private String identifierQuoteString = "\"";

	// Upper-case letters, digits and '_'
	public static final String NONQUOTABLECHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_";
	// Flag to see if user and password are correct
	private boolean isUserPwdInvalid = false;
	// SQLState and error code when an invalid user or password is entered
	private static final String invalidUserPwdSQLStateCode = "08004";
	private static final int invalidUserPwdSQLErrorCode = -1403;
	// SQLState and error code when an invalid user or password is entered for S390 databases
	private static final String invalidUserPwdSQLStateCode_S390 = "08001";
	private static final int invalidUserPwdSQLErrorCode_S390 = -30082;
	// Flag to see if no user and password error and no others such as invalid database name entered
	private boolean connectionError = false;
	private String SQLExceptionMessage = "";

	
	// Constants for determining DBMS version/release/modification level
	public static int DB2VERSION_5 = 5;		// version DB2 5
	public static int DB2VERSION_UNKNOWN = 0;
	public static int DB2RELEASE_UNKNOWN = 0;
	public static int DB2MODLEVEL_UNKNOWN = 0;
	//
	// data members, turned into ints for easier comparison
	private int databaseVersion = DB2VERSION_UNKNOWN;
	private int databaseRelease = DB2RELEASE_UNKNOWN;
	private int databaseModlevel = DB2MODLEVEL_UNKNOWN;
	//

	// Database product names
	public static final String DB2390 = "DB2";
	public static final String DB2400 = "AS";
	public static final String DB2400SQL = "DB2/400 SQL";
	public static final String DB2400V4R5 = "DB2 UDB for AS/400";
	public static final String DB26000 = "DB2/6000";
	public static final String DB26000PE = "DB2/6000 PE";
	public static final String DB2AIX64 = "DB2/AIX64";
	public static final String DB2HPUX = "DB2/HPUX";
	public static final String DB2HPUX64 = "DB2/HP64";
	public static final String DB2NT = "DB2/NT";
	public static final String DB2NT64 = "DB2/NT64";
	public static final String DB2SUN = "DB2/SUN";
	public static final String DB2Windows95 = "DB2/Windows 95";
	public static final String DYNIX = "DB2/PTX";
	public static final String LINUX = "DB2/LINUX";
	public static final String SUN64 = "DB2/SUN64";
	public static final String DB22 = "DB2/2";
	
/**
 * Creates a DatabaseObject with the given name.
 */
public DatabaseObject(String name) {

	super();
	setName(name);
	login = "";
	password = "";
	jdbcDriver = "";
	jdbcServer = "";

}

/**
 * Creates a DatabaseObject from connection details; the database name
 * is derived from the last part of the JDBC server URL.
 *
  @param login java.lang.String
  @param password java.lang.String
  @param jdbcDriver java.lang.String
  @param jdbcServer java.lang.String
 */
public DatabaseObject(String login, String password, String jdbcDriver, String jdbcServer) {

	super();
	this.login = login;
	this.password = password;

	this.jdbcDriver = jdbcDriver;
	this.jdbcServer = jdbcServer;
	// The jdbcServer could be 'jdbc:odbc:* <strDatabaseName>'
	// where * can be anyString
	String tmpStr = jdbcServer.replace(':',' ').replace('/',' ').trim();
	if(tmpStr.lastIndexOf(" ")>-1)
		name = (tmpStr.substring(tmpStr.lastIndexOf(" "))).toUpperCase().trim();
	else
		name = null;

}

/**
 * Adds a table to this DatabaseObject's vector of tables.
 *
 * This DatabaseObject may already have this table associated to it.
 * If it already has this table, then this method does nothing.
 * This method only adds this table if it has not already been added.
 *
 * @param object the table to be added.
 */
public void addTable(TableObject object) {

	int i;
	TableObject	object1;
	String	name;

	// Avoid registering duplicate tables.

	if (exists(object) == true) {
		return;
	}

	// Insert this new table sorted by table name.

	name = object.getName();

	// Tables stay sorted ascending by String.compareTo on the name, which is case-sensitive, so
	// "EMP" sorts before "Emp". The table's schema is marked selected only when the table is
	// actually added.
	for (i = 0; i < tables.size(); i++) {
		object1 = (TableObject)tables.elementAt(i);
		if (name.compareTo(object1.getName()) < 0) {
			tables.insertElementAt(object, i);
			// Set the 'select' info of the schemas. 
			Utilities.selectSchemaObject(getSchemas(), unQuote(object.getSchema()), true);
			return;
		}
		if (name.compareTo(object1.getName()) == 0) {
			return;
		}
	}

	// Append this table after all the other existing ones.

	tables.addElement(object);
	// Set the 'select' info of the schemas. 
	Utilities.selectSchemaObject(getSchemas(), unQuote(object.getSchema()), true);
}

 /**
 * Returns true when a connection error other than an invalid user or
 * password happened
 */
public boolean anyOtherConnectionError() {

	return connectionError;

}

/**
 * Closes this Database Object's JDBC connection.
 */
public void close() {

	if (connection != null) {
		try {
			connection.close();
		}
		catch (Exception ex) {
		}
	}

}

/**
 * Closes this Database Object's JDBC statement and result set.
 */
public void closeStatement() throws SQLException {

	// The result set is closed before its statement, and both fields are cleared so a second call
	// does nothing.
	if (resultSet != null) {
		resultSet.close();
		resultSet = null;
	}

	if (statement != null) {
		statement.close();
		statement = null;
	}

}

/**
 * Establish version of the database. This basically consist of picking
 * apart the ProductVersion string that has already been gotten.
 */
private void establishVersion() {

	// For "6.1.3" this gives version 6, release 1, modlevel 3. A leading number below 5 leaves the
	// version at 0 but still sets release and modlevel. A null productVersion throws
	// NullPointerException.
	StringTokenizer tokenizer = new StringTokenizer(productVersion, ".", false);
	if (tokenizer.hasMoreTokens()) {
		int v = Integer.parseInt(tokenizer.nextToken());
		// Versions below DB2 5 leave the version unknown
		if (v >= DB2VERSION_5) {
			databaseVersion = v;
		}
		if (tokenizer.hasMoreTokens()) {
			databaseRelease = Integer.parseInt(tokenizer.nextToken());
			if (tokenizer.hasMoreTokens()) {
				databaseModlevel = Integer.parseInt(tokenizer.nextToken());
			}
		}
	}

}

/**
 * Executes the specified statement and returns the results.
 *
 * @param statement the statement to be executed.
 * @param queryTimeout the time in seconds to execute the statement.
 * @param maxRows the maxmimum rows to return in this statement.
 * @return the resultset to this statement.
 */
public ResultSet execute(String statement, int queryTimeout, int maxRows) throws SQLException {

	// The previous statement is not closed here, so call closeStatement before running another
	// one. The connection must already be open.
	resultSet = null;

	// Create a forward-only, read-only ResultSet.
	// (Default ResultSet characteristic.)
	this.statement = connection.createStatement();

	// Drivers that do not implement these settings are ignored.
	try {
		// Under JDBC, 0 means no limit for both the timeout and the row count.
		this.statement.setQueryTimeout(queryTimeout);
	}
	catch (Exception ex) {
	}
	try {
		this.statement.setMaxRows(maxRows);
	}
	catch (Exception ex) {
	}

	this.statement.execute(statement);
	// getResultSet returns null when the statement produced an update count instead of rows.
	this.resultSet = this.statement.getResultSet();

	return resultSet;

}

/**
 * Returns true if this table is already associated to this database.
 *
 * @param object the table
 * @return true (if this database already contains this table )
 */
private boolean exists(TableObject object) {

	int i;
	String name;

	name = object.getName();

	for (i = 0; i < tables.size(); i++) {
		if (((TableObject)tables.elementAt(i)).getName().equals(name)) {
			return true;
		}
	}

	return false;

}


/**
 * Accessor methods.
 */
public Vector getAllTable_Type() {

	return allTable_Type;

}

/**
 * Accessor methods.
 */
public Connection getConnection() {

	return this.connection;

}

/**
 * Returns the name of the database product, as determined by its JDBC connection.
 *
 * @return the name of the database product, as determined by its JDBC connection.
 */
public String getDatabaseProductName() {
	return databaseProductName;

}

/**
 * Accessor methods.
 */
 public String getDatabaseProductNameShort() {

	return databaseProductNameShort;

}
/**
 * Accessor methods.
 */
public String getExtraNameCharacters() {

	return extraNameCharacters;
}
/**
 * Return hasRemarks is true or false - used to see if tree should show tables
 * with or without descriptions.
 */
public boolean getHasRemarks() {

	return hasRemarks;

}

/**
 * Accessor methods.
 */
public String getIdentifierQuoteString() {

	return identifierQuoteString;
	
}
/**
 * Accessor methods.
 */
public String getJdbcDriver() {

	return this.jdbcDriver;

}

/**
 * Accessor methods.
 */
public String getJdbcServer() {

	return this.jdbcServer;

}

/**
 * Accessor methods.
 */
public String getLogin() {

	return this.login;
}

/**
 * Accessor methods.
 */
public int getMaxColumnNameLength() {

	return maxColumnNameLength;

}

/**
 * Accessor methods.
 */
public int getMaxTableNameLength() {

	return maxTableNameLength;

}

/**
 * Accessor methods.
 */
public String getName() {

	return this.name;

}

/**
 * Accessor methods.
 */
public String getPassword() {

	return this.password;

}
/**
 * Accessor methods.
 */
public boolean getPromptSchemasAtLogon() {

	return this.promptSchemasAtLogon;

}

/**
 * Accessor methods.
 */
public ResultSet getResultSet() {

	return resultSet;

}

/**
 * Accessor methods.
 */
public Vector getSchemas() {

	return schemas;

}

/**
 * Return SQLExceptionMessage - the message of the last connection error.
 */
public String getSQLExceptionMessage() {

	return SQLExceptionMessage;

}

/**
 * Accessor methods.
 */
public Statement getStatement() {

	return statement;

}

/**
 * Accessor methods.
 */
public boolean getSupportsColumnAliasing() {

	return supportsColumnAliasing;

}

/**
 * Accessor methods.
 */
public boolean getSupportsFullOuterJoins() {

	return supportsFullOuterJoins;

}

/**
 * Accessor methods.
 */
public boolean getSupportsMixedCaseQuotedIdentifiers() {

	return supportsMixedCaseQuotedIdentifiers;

}

/**
 * Accessor methods.
 */
public boolean getSupportsNonNullableColumns() {

	return supportsNonNullableColumns;

}

/**
 * Accessor methods.
 */
public boolean getSupportsOrderByUnrelated() {

	return supportsOrderByUnrelated;

}

/**
 * Accessor methods.
 */
public boolean getSupportsOuterJoins() {

	return supportsOuterJoins;

}

/**
 * Accessor methods.
 */
public boolean getSupportsQuotedOutputColumnNames() {

	return supportsQuotedOutputColumnNames;

}

/**
 * Accessor methods.
 */
public boolean getSupportsSchemas() {

	return supportsSchemas;
}

/**
 * Returns the table object whose name matches the parameter.
 *
 * The parameter should contain <schema name>.<table name>.
 * This logic permits the input parameter to contain only the table name.
 * 
 * @param tableName The fully-qualified table name.
 * @return The found table if one exists. Otherwise, null is returned.
 */
public TableObject getTable(String tableName) {

	String		schemaName;
	String		token;
    String      qFullTableName;

	String[] tableId = DBIdentifierParser.parseTableId(tableName);
	schemaName = tableId[0];
	token = tableId[1];
	// Table name must be provided.
	if (token.length() < 1) 			/*	Table name is missing */
		return null;
	
	// The localTableName should be in unquoted form. 
	String localTableName = token;
	// Here, we are looking for a table of the format \"abc.de\".\"f\"
	// (\"abc.de\" - schema name include a period, f - table name)
	String qualifiedLocalTableName = quoteIdentifier(localTableName);
	// The schema part is used as given and only the table part is quoted. For example, schema HR
	// and table Emp give HR."Emp" when mixed-case quoting is supported.
	if (schemaName.length() > 0)
		qFullTableName = schemaName + "." + qualifiedLocalTableName;	
	else
		qFullTableName = qualifiedLocalTableName;
	
	TableObject	table = null;
	int	i, j, tableCount;
	
	tableCount = getTables().size();
	// First pass compares with getName(true), second pass with getName(false).
	for (j = 0; j < 2; ++j) 	{ 							   
		// The first match in table order wins, and the getName(true) pass runs before the
		// getName(false) pass.
		for (i = 0; i < tableCount; ++i) {
			table = (TableObject)getTables().elementAt(i);
			String notQuotedName = table.getName(j == 0);
			if (notQuotedName.equals(qFullTableName))
				return table;
		}		
	}
	return null;
}

/**
 * Accessor methods.
 */
public String[] getTable_Type() {

	return table_Type;

}

/**
 * Accessor methods.
 */
public Vector getTables() {

	return this.tables;

}

/**
 * Accessor methods.
 */
public TypeInfoObject getTypeInfo() {

	return typeInfo;

}

/**
 * Returns true if this application is using the AS400 JDBC Driver.
 *
 * @return true (if this application is using the AS400 JDBC Driver.)
 */
public boolean isAS400() {

	if ((this.isDatabaseName(DB2400)) ||
		(this.isDatabaseName(DB2400SQL)) ||
		(this.isDatabaseName(DB2400V4R5)))
		return true;

	return false;

}

/**
 * Determines whether the database product and JDBC driver name matches the entered product name.
 *
 * @param name the database product/JDBC driver name to be checked.
 * @return true (if the existing database product name matches entered name.)
 */
private boolean isDatabaseName(String name) {

	String tmpJdbcDriver = getJdbcDriver();
	String tmpProduct = getDatabaseProductName();
	// The match is a case-insensitive substring search over the driver class name and the product
	// name joined by a space, so any occurrence of the key counts. Before connecting, the null
	// product name contributes the text "NULL".
	String tmpStr = (tmpJdbcDriver +" "+tmpProduct).toUpperCase();
	name= name.toUpperCase();
	int ii = tmpStr.indexOf(name);
	if (ii != -1)
		return true;
	return false;
}


/**
 * Returns true if this application is using the DB2/... JDBC Driver.
 *
 * @return true (if this application is using the DB2/..JDBC Driver).
 */
public boolean isDB2() {

	if (this.isDatabaseName("DB2/"))
		return true;

	return false;

}


/**
 * Returns true if the database being connected is DB2 for OS/390 database
 */
public boolean isDB2390() {

	// The trailing space keeps this key from matching names of the form "DB2/".
	return this.isDatabaseName("DB2 ");
}


/**
 * Returns true if the exception reports an invalid user or password.
 */
public boolean isInvalidUserPasswordMessage(SQLException ex) {
	boolean rc = false;
	String sqlState = ex.getSQLState();
	int errorCode = ex.getErrorCode();

	// Both the state and the error code must match one of the two pairs. A matching state with
	// another code is not treated as a login failure.
	if ( (invalidUserPwdSQLStateCode.equals(sqlState) && errorCode ==invalidUserPwdSQLErrorCode) ||
			  (invalidUserPwdSQLStateCode_S390.equals(sqlState) && errorCode ==invalidUserPwdSQLErrorCode_S390))	{
		rc = true;
	}
	return rc;

}

/**
 * Returns true if this application is using the Oracle JDBC Driver.
 *
 * @return true (if this application is using the Oracle JDBC Driver.)
 */
public boolean isOracle() {

	return this.isDatabaseName("ORACLE");

}

/**
 * Returns true if this application is using the Sybase JDBC Driver.
 *
 * @return true (if this application is using the Sybase JDBC Driver.)
 */
public boolean isSybase() {

	return this.isDatabaseName("SYBASE");

}
/**
 * Checks if the user password is invalid.
 */
public boolean isUserPasswordInvalid() {

	return isUserPwdInvalid;

}

/**
 * Return true if the database version is V6 or later
 */
public boolean isV6OrLaterVersion() {
	
	// The test is strictly greater than 5, so an unknown version (0) counts as earlier.
	if(databaseVersion > DB2VERSION_5)
		return true;

	return false ;

}
/**
 * Return true if should present a user a choice of schemas to restrict query by
 */
public boolean isValidToPromptForSchemasAtLogon() {

	// True only before any table is loaded, with schemas known and prompting enabled.
	if (getTables().size() == 0 &&
	    getSchemas().size() > 0 && getPromptSchemasAtLogon())
		return true;

	return false;

}

/**
 * Given a database name, return a simple identifier
 *
 * <ul>
 * <li>0. change to upper case
 * <li>1. change spaces to underscores
 * <li>2. drop all other nonalphanumerics
 * </ul>
 */
public String makeSimpleIdentifier( String inString ) {

  // Spaces become underscores before upper-casing, then anything outside A to Z, 0 to 9 and '_' is
  // dropped, e.g. "My db-1" gives "MY_DB1". Empty input returns an empty string.
  String upperInString = inString.replace(' ', '_').toUpperCase();  //  change spaces to underscores

  StringBuffer outBuf = new StringBuffer(upperInString.length());
  // keep just a set of characters (from internal character set)
  for (int i = 0; i < upperInString.length(); i++) {
		char c = upperInString.charAt(i);
		if ( NONQUOTABLECHARACTERS.indexOf( (int)c ) >= 0 ) {
			outBuf.append(c);
		}
	}
  return outBuf.toString();
}
/**
 * Process a result set to get a list of tables
 * @param result the result set
 * @param schemaName the schema name passed to each table
 */
private void processResultSet(ResultSet result, String schemaName) throws Exception {

	while (result.next()) {
		// Each row goes through addTable, so tables whose names are already present are dropped.
		addTable(new TableObject(this, result, schemaName));
	}

	// Close the ResultSet.

	result.close();

}

/**
 * Returns String for identifier, quoted with the identifier quote string
 * if it contains characters other than upper-case letters, digits, '_'
 * and the extra name characters. Quoting is only done when the database
 * supports mixed case quoted identifiers.
 *
 * @param identifier the identifier to be quoted
 * @return the identifier, quoted if necessary
 */
public String quote(String identifier) {

    if (identifier == null)
      return null;

    String quoteString = getIdentifierQuoteString();

	// See if we even need to quote.
	 
	 if ( getSupportsMixedCaseQuotedIdentifiers() == true) {
		// An identifier already wrapped in the quote string is returned as is. Lower-case letters
		// also force quoting. With a double quote and no extra name characters, EMP stays as it is
		// while Emp becomes "Emp" in quotes. When mixed-case quoted identifiers are unsupported,
		// the identifier is returned unchanged.
		if ((identifier.startsWith(quoteString) == true) &&
	  	    (identifier.endsWith(quoteString) == true))
			;
		else	
			{
			boolean bNeedsQuote = false;
			String validCharacters = NONQUOTABLECHARACTERS + getExtraNameCharacters();
				for (int i = 0; i < identifier.length(); i++) {
					if (validCharacters.indexOf("" + identifier.charAt(i)) == -1)
						{
							bNeedsQuote = true;
							break;
						}
				}

			if (bNeedsQuote == true)
				identifier = quoteString + identifier + quoteString;
			}		
		}
	return identifier;
}


/**
 * Returns String for identifier, quoted with the identifier quote string
 * if it contains characters other than upper-case letters, digits, '_'
 * and the extra name characters. Quoting is only done when the database
 * supports mixed case quoted identifiers.
 *
 * @param identifier the identifier to be quoted
 * @return the identifier, quoted if necessary
 */
public String quoteIdentifier(String identifier) {
  if (identifier == null)
      return null;

  String quoteString = getIdentifierQuoteString();
  
  // See if we even need to quote.  
  if ( getSupportsMixedCaseQuotedIdentifiers() == true) {
    // Same rules as quote: already-wrapped identifiers stay, and any character outside the valid
    // set, including lower case, forces quoting.
    if (identifier.startsWith(quoteString) && identifier.endsWith(quoteString))
        ; 
    else {
      boolean bNeedsQuote = false;
      String validCharacters = NONQUOTABLECHARACTERS + getExtraNameCharacters();
      for (int i = 0; i < identifier.length(); i++) {
          if (validCharacters.indexOf("" + identifier.charAt(i)) == -1) {
              bNeedsQuote = true;
              break;
          }
      }
      if (bNeedsQuote)
          identifier = quoteString + identifier + quoteString;      
    }
  }  

  return identifier;
}
/**
 * Quotes each part of a dot-separated identifier where necessary.
 * Parts already in quotes or backticks are left as they are.
 */
public String quoteQualifiedIdentifier(String identifier) {
  if (identifier == null)
      return null;

  //	See if we even need to quote.  
  if ( getSupportsMixedCaseQuotedIdentifiers() == true) {
		int j;
		String identifier1 = identifier;
		StringBuffer qualifiedName = new StringBuffer(40);
		String quoteString = getIdentifierQuoteString();

      boolean bNeedsQuote;

		String validCharacters = NONQUOTABLECHARACTERS + getExtraNameCharacters();
		// Each dot-separated part is handled on its own, e.g. HR.Emp gives HR."Emp". Parts wrapped
		// in backticks are also left unquoted. Dots are written only between parts.
		QuotedStringTokenizer t1 = new QuotedStringTokenizer(identifier1, ".");
		while (t1.hasMoreElements()) 	{
			bNeedsQuote = false;
			identifier1 = t1.nextToken();

			if (identifier1.startsWith(quoteString) && identifier1.endsWith(quoteString))
				;
			else
				{
				if ((identifier1.startsWith("`") && identifier1.endsWith("`")) == false)
					for (j = 0; j < identifier1.length(); j++) {		
						if (validCharacters.indexOf(identifier1.substring(j, j+1)) == -1)
							{
							bNeedsQuote = true;
							break;
							}
						}
				}
			if (bNeedsQuote)
				qualifiedName.append(quoteString);
			qualifiedName.append(identifier1);
			if (bNeedsQuote) 	{
				qualifiedName.append(quoteString);
			}
			if (t1.hasMoreTokens()) qualifiedName.append(".");
			}
		identifier = qualifiedName.toString();		   
	}  
	return identifier;

}


/**
 * Removes the table specified from this database's current tables.
 *
 * @param object the table to be removed.
 */
public void removeTable(TableObject object) {

	if (exists(object) == true) {
		tables.removeElement(object);
	}
}

/**
 * Retrieve all schemas of this database object using its connection.
 */
public void retrieveAllSchemas() {
	// The list is replaced first, so a driver without getSchemas leaves it empty rather than
	// stale. Rows read before a failure are kept.
	setSchemas(new Vector());
	try {
		DatabaseMetaData dbmd = connection.getMetaData();
		ResultSet result = dbmd.getSchemas();
		while (result.next()) {
			SchemaObject schemaObject = new SchemaObject(result);
			// Add the schemaObject to schemas Vector
			getSchemas().addElement(schemaObject);
		}		
		
		result.close();
	} catch (Exception e) {
		// Exception if getSchemas not supported
	}
}
/**
 * Retrieves the tables of each schema in a semicolon-separated list.
 *
 * @param schemasStr the semicolon-separated schema names
 * @param tableStr the table name pattern
 * @return the processed schema names, each followed by a semicolon
 */
public String retrieveSchemas(String schemasStr, String tableStr ) throws UnsatisfiedLinkError, Exception{

	String 		result = "";

	if (schemasStr != null) {
		// A trailing ';' is added so the last name is also read. A name is appended to the result
		// only after its tables load. Any failure propagates, dropping the result, while tables
		// already loaded stay. A null input returns ";".
		if(!schemasStr.endsWith(";"))
			schemasStr = schemasStr + ";";
		QuotedStringTokenizer tok0 = null;
		String schemaStr;
		tok0 = new QuotedStringTokenizer(schemasStr, ";");
		while (tok0.hasMoreTokens()) {
			try {
				schemaStr = tok0.nextToken();
				retrieveTables(schemaStr, tableStr);
			}	
			catch (UnsatisfiedLinkError ex) {
				throw ex;
			}
			catch (Exception e) {	
				throw e; 
					}
					result = result + schemaStr + ";" ;		
			}
		}
    if(!result.endsWith(";"))
      result = result + ";" ;		
	return result;
}

/**
 * Retrieves the tables of the database object, connecting first if necessary.
 *
 * @param schemaName the schema name to retrieve the table info
 * @param tableNamePattern the table name to retrieve the table info
 */
public void retrieveTables(String schemaName, String tableNamePattern)
throws UnsatisfiedLinkError, Exception	{

	boolean queryAllSchemas = false;
	String	schemaString;
	// A null schema searches the login user's schema, upper-cased, and allows the all-schemas
	// fallback below. An empty schema becomes a null pattern, which JDBC treats as no schema
	// filter.
	if (schemaName == null) {		
		// Here, we retrieve metadata for everything owned by the login user
		schemaString = login.toUpperCase();
		queryAllSchemas = true;
	} else if (schemaName.equals("") == true) {	
		// An empty schema name retrieves the tables of all schemas
		schemaString = null;
	} else {
		schemaString = schemaName;
	}

	if (connection == null) {
		try {
			// A new instance of the named driver class is registered on every connection attempt.
			// Class loading failures propagate through the last catch.
			DriverManager.registerDriver((Driver)Class.forName(jdbcDriver).newInstance());
			connection = DriverManager.getConnection(jdbcServer, login, password);
		} catch (UnsatisfiedLinkError e) {
			throw e;
		} catch (SQLException ex) {
			SQLExceptionMessage = "";
			SQLExceptionMessage = ex.getMessage();
			// Only driver messages with "CLI" at offsets 6 to 8 are trimmed. For "[IBM][CLI
			// Driver] SQL1013N  The database alias name ... SQLSTATE=42705" the text kept runs
			// from the space after the first "SQL" up to the last "SQL". That cuts off the message
			// code and the SQLSTATE but keeps the surrounding spaces. If the message holds only
			// one "SQL", the end falls before the start and the rest of the message is kept.
			if (SQLExceptionMessage.substring(6,9).equals("CLI")) {
				// for DB2 the message looks like:
				// [IBM][CLI Driver] SQL1013N  The database alias name or database name
				// "PERSONNEL" could not be found.  SQLSTATE=42705
				int iStart1 = -1;
				int iStart2 = -1;
				iStart2 = SQLExceptionMessage.indexOf("SQL");
				if (iStart2 >= 0)
					iStart1 = SQLExceptionMessage.indexOf(" ",iStart2);
				else 
					iStart1 = 0;
				int iEnd = SQLExceptionMessage.lastIndexOf("SQL");
				if (iEnd < 0)
					iEnd = 0;
				if (iEnd < iStart1)
					iEnd = SQLExceptionMessage.length();
				SQLExceptionMessage = SQLExceptionMessage.substring(iStart1,iEnd);
			}
			// An invalid user or password is reported through isUserPasswordInvalid rather than
			// thrown. The connection stays null, so the next call tries to connect again.
			if (isInvalidUserPasswordMessage(ex)){
				isUserPwdInvalid = true;	
				return;
			} else {
				// Other failures that carry a message are reported through anyOtherConnectionError
				// and getSQLExceptionMessage. Only a failure with an empty message is rethrown.
				if (SQLExceptionMessage.length() > 0)
					connectionError = true;
				else	
					throw ex;
				return;
			}
		} catch (Exception ex) {
			throw ex;	
		}	
		// Schemas are loaded only when this call opens the connection. A connection supplied
		// through setConnection leaves the schema list as it was.
		retrieveAllSchemas();
	}

	// After getSchemas (done on connecting), match the schema name to the database's spelling; some contain quotes
	if (schemaString != null && !schemaString.startsWith("\"")){
		for(int i=0; i < schemas.size(); i++) {
			SchemaObject schemaObj = ((SchemaObject)schemas.elementAt(i));
			if (schemaString.equalsIgnoreCase(schemaObj.getName())) {
				schemaString = schemaObj.getName();
				break;
			}
		}
	}
	
	DatabaseMetaData metadata = connection.getMetaData();

	// Determine the capabilities of this database object.
	// Drivers may throw for unimplemented methods.

	try {
		// Any failure skips the rest of this block, so later fields keep their previous values.
		// For example, if getTypeInfo throws, the product name, version and maximum name lengths
		// are not updated.
		this.supportsColumnAliasing = metadata.supportsColumnAliasing();
		this.supportsOuterJoins = metadata.supportsOuterJoins();
		this.supportsFullOuterJoins = metadata.supportsFullOuterJoins();
		this.supportsOrderByUnrelated = metadata.supportsOrderByUnrelated();
		this.supportsNonNullableColumns = metadata.supportsNonNullableColumns();	

		this.supportsSchemas = metadata.supportsSchemasInTableDefinitions();
		this.supportsMixedCaseQuotedIdentifiers = metadata.supportsMixedCaseQuotedIdentifiers();
		// Set Identifier Quote String 
		this.identifierQuoteString = metadata.getIdentifierQuoteString();
		// With an empty quote string every identifier would count as already quoted, since any
		// string starts and ends with "", so a double quote is used instead.
		if(this.identifierQuoteString == null || this.identifierQuoteString.length() ==0)
			this.identifierQuoteString = "\"";
		setTypeInfo(new TypeInfoObject());
		getTypeInfo().process(metadata.getTypeInfo());	
		// productVersion must be set before establishVersion, which parses it.
		this.productVersion = metadata.getDatabaseProductVersion();
		setDatabaseProductName(metadata.getDatabaseProductName() + 
									" " + this.productVersion	);
		setDatabaseProductNameShort(metadata.getDatabaseProductName());
		// A non-numeric version part throws NumberFormatException, which the catch below absorbs,
		// leaving the maximum name lengths unread.
		establishVersion();
								
		maxTableNameLength = metadata.getMaxTableNameLength();
		maxColumnNameLength = metadata.getMaxColumnNameLength();
	} catch (Exception ex) { 
	}

	// TABLES, VIEWS, SYSTEM TABLE, SYNONYMS, ALIAS 
	//        INOPERATIVE VIEW (message w/warning)	
	try {
		this.allTable_Type = new Vector();
		ResultSet result = metadata.getTableTypes();
		while (result.next()) {
			String table_typ = result.getString(1);		
			// Skip INOPERATIVE VIEW; for OS/390 keep it but skip SYNONYM
			if(table_typ.equalsIgnoreCase("INOPERATIVE VIEW") || isDB2390()) {
					if(isDB2390() && !table_typ.equalsIgnoreCase("SYNONYM"))
					allTable_Type.addElement(table_typ);
			}
			else
				allTable_Type.addElement(table_typ);
		}
		result.close();
	} catch (Exception ex) {
	}
	// The types are filled from the driver list only when none were set, so a selection made
	// through setTable_Type survives later calls.
	if(this.table_Type == null || this.table_Type.length == 0) {
		table_Type = new String[allTable_Type.size()];
		allTable_Type.copyInto(table_Type);
	}

	// Retrieve the tables of the schema
	try {
		// The caller's schemaName, not the resolved schemaString, is handed to each TableObject. A
		// failure here is tolerated only when no tables are loaded and a schema was named; it then
		// enables the all-schemas query below. Otherwise it propagates.
		ResultSet result = metadata.getTables(null, schemaString, tableNamePattern, table_Type);
		processResultSet(result, schemaName);
	} catch (Exception ex) {
		// If no tables were found for a given schema, fall back to all schemas
		if (tables.size() == 0 && schemaString != null)
			queryAllSchemas = true;
		else
			throw ex;
	}
	// Leave the table list empty when the user is to pick schemas
	if (isValidToPromptForSchemasAtLogon() == true) return;

	// When schemas are to be offered at logon, this method has already returned with an empty
	// list. This query runs only when nothing was found and either no schema was given or the
	// schema query failed. It has no schema filter and stores null as each table's schema name.
	if (tables.size() == 0 && queryAllSchemas == true && schemaString != null) {
		ResultSet result;
		try	{
			result = metadata.getTables(null, null, tableNamePattern, table_Type);
			processResultSet(result, null);
		}
			catch (Exception ex) 
		{
				throw ex;
		}
	}

}

/**
 * Sets allTable_Type vector String
 */
public void setAllTable_Type(Vector strVec) {

	this.allTable_Type = strVec;

}

/**
 * Sets the connection field.
 */
public void setConnection(Connection connection) {

	this.connection = connection;

}

/**
 * Sets the name of the database product, as determined by its JDBC connection.
 *
 * @param name the new name of the database product, as determined by its JDBC connection.
 */
public void setDatabaseProductName(String name) {

	this.databaseProductName = name;

}

/**
 * Sets the short name of the database product, as determined by its JDBC connection.
 *
 * @param name the new short name of the database product, as determined by its JDBC connection.
 */
public void setDatabaseProductNameShort(String name) {

	this.databaseProductNameShort = name;

}
/**
 * Sets extraNameCharacters.
 */
public void setExtraNameCharacters(String extraStr) {

	this.extraNameCharacters = extraStr;
}

/**
 * Sets hasRemarks - used to see if tree should show tables
 * with or without descriptions.
 */
public void setHasRemarks(boolean hasRemarks) {

	this.hasRemarks = hasRemarks;

}

/**
 * Sets the Identifier Quote String.
 */
public void setIdentifierQuoteString(String identifierStr) {

	this.identifierQuoteString = identifierStr;
	
}


/**
 * Sets the name of the JDBC driver.
 *
 * @param name the new name of the JDBC driver.
 */
public void setJdbcDriver(String name) {

	this.jdbcDriver = name;

}

/**
 * Sets the name of the JDBC server.
 *
 * @param name the new name of the JDBC server.
 */
public void setJdbcServer(String name) {

	this.jdbcServer = name;

}

/**
 * Sets the login.
 */
public void setLogin(String login) {

	this.login = login;

}

/**
 * Sets the name of this database.
 *
 * @param databaseName the name of this database
 */
public void setName(String databaseName) {

	this.name = databaseName;

}

/**
 * Sets the password.
 */
public void setPassword(String password) {

	this.password = password;

}

/**
 * Sets the promptSchemaAtLogon flag
 */
public void setPromptSchemasAtLogon(boolean prompt) {

	this.promptSchemasAtLogon = prompt;

}

/**
 * Sets the result set field.
 */
public void setResultSet(ResultSet resultSet) {

	this.resultSet = resultSet;

}

/**
 * Sets the schemas vector
 */
public void setSchemas(Vector schemas) {

	this.schemas = schemas;

}
/**
 * Sets the statement field.
 */
public void setStatement(Statement statement) {

	this.statement = statement;

}

/**
 * Sets the supports column aliasing flag.
 */
public void setSupportsColumnAliasing(boolean supportsColumnAliasing) {

	this.supportsColumnAliasing = supportsColumnAliasing;

}

/**
 * Sets the supports full outer joins flag.
 */
public void setSupportsFullOuterJoins(boolean supportsFullOuterJoins) {

	this.supportsFullOuterJoins = supportsFullOuterJoins;

}


/**
 * Sets the supports mixed case quoted identifiers flag.
 */
public void setSupportsMixedCaseQuotedIdentifiers(boolean supportsMixedCaseQuotedIdentifiers) {

	this.supportsMixedCaseQuotedIdentifiers = supportsMixedCaseQuotedIdentifiers;

}

/**
 * Sets the supports non-nullable columns flag.
 */
public void setSupportsNonNullableColumns(boolean supportsNonNullableColumns) {

	this.supportsNonNullableColumns = supportsNonNullableColumns;

}


/**
 * Sets the supports order by unrelated flag.
 */
public void setSupportsOrderByUnrelated(boolean supportsOrderByUnrelated) {

	this.supportsOrderByUnrelated = supportsOrderByUnrelated;

}

/**
 * Sets the supports outer joins flag.
 */
public void setSupportsOuterJoins(boolean supportsOuterJoins) {

	this.supportsOuterJoins = supportsOuterJoins;

}

/**
 * Sets the supports quoted output column names flag.
 */
public void setSupportsQuotedOutputColumnNames(boolean supportsQuotedOutputColumnNames) {

	this.supportsQuotedOutputColumnNames = supportsQuotedOutputColumnNames;

}

/**
 * Sets the supports schemas flag.
 */
public void setSupportsSchemas(boolean supportsSchemas) {

	this.supportsSchemas = supportsSchemas;
}



/**
 * Sets the table types to retrieve
 */
public void setTable_Type(String[] table_Type) {

	this.table_Type = table_Type;

}

/**
 * Sets the tables field (a vector of tables).
 */
public void setTables(Vector tables) {

	this.tables = tables;

}

/**
 * Sets TypeInfo info
 */
public void setTypeInfo(TypeInfoObject typeInfo) {

	this.typeInfo = typeInfo;

}

/**
 * Returns ColumnName, TypeSize
 */
public String toString (ColumnObject columnO) {

	String tmpToStr = "";
	// A null column gives an empty string.
	if(columnO == null)
		return tmpToStr;
	
	tmpToStr = columnO.getName()+", "+columnO.getTypeSize();

	return tmpToStr;
}



/**
 * Removes the surrounding identifier quote strings, if present.
 */
public String unQuote(String pname) {
    if (pname == null)
      return null;

    String answer = pname; 
    String quoteString = getIdentifierQuoteString();
	// One character is removed from each end, so this reverses quote only while the quote string
	// is a single character, e.g. "Emp" in quotes gives Emp.
	if ((answer.startsWith(quoteString) == true) && (answer.endsWith(quoteString) == true))
		answer = answer.substring(1,answer.length()-1);

	return answer;
}

/**
 * Validates that the schema, table, and column name parts referred to in the parameter are accurate.
 *
 * The parameter is a string that might be in the form <table name>.<column name>.
 * The table name may or may not be schema qualified.
 * The input parameter is parsed (if its contains various parts) and validated
 * for correct part names and/or part sequence.
 * The database (this) on which this operation is performed is searched for the
 * existance of those column name parts contained in the parameter.
 * @param pColName the column name to validate
 * @return true  if the column name parts defined in the parameter exist in this db. 
 *         false if any part contained in the parameter does not exist in this db.  
 */
public boolean validateColumnExists(String pColName) {

    if (pColName == null)
      return false;

	String[] separatedParts = DBIdentifierParser.parseColumnId(pColName);
	String colSchemaName = separatedParts[0];
	String colTableName = separatedParts[1];
	String colColumnName = separatedParts[2];

	String sqlTableId = colTableName;
	// The schema is prefixed only when a table name is present, e.g. schema HR and table EMP give
	// HR.EMP for the lookup.
	if ((colSchemaName.length() > 0) && (sqlTableId.length() > 0))
		sqlTableId = colSchemaName + '.' + sqlTableId;


	// A missing table or column part fails at once, without searching the tables.
	if (sqlTableId.length() == 0 || colColumnName.length() == 0)	// Error : Missing at least one element. Invalid column name"
		return false;

	//
	// Schema name and table name defined
	//

    TableObject dbTable = getTable(sqlTableId);

		if (dbTable == null)		// Tab name cannot be resolved in this DB for the Scheme and Tab Level
			return false;
    else
    {
     ColumnObject columnObj = dbTable.getColumn(colColumnName);
     if (columnObj == null)// Error : Column name is not correct with respect to the Schema ad Table name.
       return false;
    }
  return true;
}

}
