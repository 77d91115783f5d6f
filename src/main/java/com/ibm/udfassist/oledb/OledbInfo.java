/*
 * Gathers the OLE DB wizard's page values and runs the DDL that creates a table UDF on the
 * wizard's target connection. It can also create a view and a table, each with its comment. The
 * constructor stores the pages and the wizard, then begin reads the name and provider pages and
 * processInfo runs the wizard's drop and create statements in one transaction. Results reach the
 * wizard as a return code and a message. Static helpers work without an instance: they test a DB2
 * or OLE DB connection, map a DB2 type string to a three-part description, and show up to 25
 * sample rows through a temporary function that is dropped afterwards.
 */
package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.udfassist.common.SummaryPage;
import com.ibm.udfassist.common.TargetDbPage;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;

//This class is used by the OLEDB wizard to keep the values of its pages together.  On construction it
//reads the name and provider pages and creates the UDF and, if requested, a view and a table.
//It also has helpers to test connections, to parse DB2 type definitions and to show sample data.

public class OledbInfo {

	private static final String copyright =
	"Licensed Materials -- Property of Example Systems\n" +
	"(c) Copyright Example Systems, 1999, 2001, 2002.\n" +
	"All Rights Reserved.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by\n" +
	"GSA ADP Schedule Contract with Example Systems.";

	/**
	 * Value of the LANGUAGE clause in every CREATE FUNCTION statement that createSample builds.
	 */
	private static final String LANGUAGE = "OLEDB";

	protected String 		udfName = null;				//udf name
	protected String 		comment = null;				//udf comment

	protected String		externalName = null;
	/**
	 * Filled from the provider page by getProviderStuff.
	 */
	protected String		connectionString = null;

	/**
	 * These three are set only by getTargetDBStuff; begin does not call it, so after construction
	 * they keep their initial values.
	 */
	protected String		databaseName = null;
	protected String		user;
	protected String 		password;

	protected String		optionalViewName;
	protected String		viewComment;
	protected String		optionalTableName;
	protected String		tableComment;

	/**
	 * Holds the most recent drop or UDF DDL text fetched from the wizard in processInfo.
	 */
	protected String		ddl;
	/**
	 * Built up in processInfo; each created object adds a line of dashes and its own message to
	 * the UDF message.
	 */
	protected String		displayMessage;

	protected boolean		createFromTable;
	protected boolean		qouteRequired;
	/**
	 * Target connection taken from the wizard in processInfo; this class changes its auto-commit
	 * mode and restores it, but does not close it.
	 */
	protected Connection 	con;

	protected NamePage 		namePage;
	protected TargetDbPage 	targetDBPage;
	protected ProviderPage	providerPage;
	protected DataPage		dataPage;
	protected ColumnsPage	columnsPage;
	protected MappingsPage	mappingsPage;
	protected OptionsPage	optionsPage;
	protected SummaryPage	summaryPage;

	protected OledbWizard	wizard;

	/**
	 * Calling the constructor executes DDL, because begin runs at its end. Every page must already
	 * hold its final values, and the wizard must be able to supply a target connection.
	 */
	public OledbInfo(	NamePage 		nameP,
						TargetDbPage 	targetDBP,
						ProviderPage	providerP,
						DataPage		dataP,
						ColumnsPage		columnsP,
						MappingsPage	mappingsP,
						OptionsPage		optionsP,
						SummaryPage		summaryP,
						OledbWizard		oledbW
					)
	{
		namePage 	 = nameP;
		targetDBPage = targetDBP;
		providerPage = providerP;
		dataPage	 = dataP;
		columnsPage  = columnsP;
		mappingsPage = mappingsP;
		optionsPage  = optionsP;
		summaryPage	 = summaryP;
		wizard		 = oledbW;
		qouteRequired = false;
		begin();				 //get all of the values
	}//end of constructor

	public static void testDB2Connection(SmartGuide wizard, String url, String user, String password)
	{
		// The caller passes only the database part and the DB2 JDBC prefix is added here, so
		// "SAMPLE" becomes "jdbc:db2:SAMPLE".
		String conString = "jdbc:db2:" + url;
		Connection con = null;

		JFrame f = (JFrame) wizard.getParentFrame();

		try {

			con = DBMgr.connectToDB(conString, user, password);
			// Success is shown only for an open connection; a null result from connectToDB shows
			// no message at all.
			if ( (con != null) && (!con.isClosed()) )
			{
				new MsgBox(f,

                        UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST),
                        UdfAssistRes.getString(UdfAssistRes.OLEDB_MSG1) );	//no error was thrown we connected

				// The test connection is closed at once and is not kept for later use.
				DBMgr.close(con);
			}
		}//end of try
		catch (SQLException se)
		{
			// Both catch blocks show the same fixed error text, so the driver's own message is not
			// displayed for a DB2 test.
			new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST), UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG1));
		}
		catch (Exception e)
		{
			new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST), UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG1));
		}

	}//end of method

	 public static boolean testOLEDBConnection(SmartGuide wizard, String conString, Connection con)
	 {
	 	boolean isConnected = false;

		ResultSet rs;
		// conString is pasted into the SQL text unchanged, so it must already be a valid SQL
		// argument, such as a quoted string.
		String SQL = "VALUES OLEDBTESTCONNECT(" + conString + ")";
		JFrame f = (JFrame) wizard.getParentFrame();

		try {

			rs = DBMgr.executeSQL(SQL, con);
		    // Only a first row whose first column is 1 counts as connected; an empty result or any
		    // other value leaves the result false.
		    if (rs.next())
		    	if ((rs.getInt(1)) == 1)
					isConnected = true;
				else
					isConnected = false;

			rs.close();
		}//end of try
		catch (SQLException se)
		{
			isConnected = false;
			// Unlike testDB2Connection, the driver's message text is shown here, and the caller
			// still receives false.
			new MsgBox(f,  UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST), se.getMessage());
		}
		return isConnected;
	 }



	//This method reads the values of the name and provider pages and then creates the objects.

	protected void begin()
	{
		// Name and provider values are read before processInfo runs; target database values are
		// not read, because processInfo uses the wizard's own connection.
		getNamePageStuff();
		getProviderStuff();
		processInfo();
	}
	/*
	 * GetNamePage values.  This includes the UDF name and the comment for the udf.
	 * It reads them from the name page.
	 */
	protected void getNamePageStuff()
	{
		//Get the UDF name from the Name Page
		udfName = namePage.getUDFName();
		comment = namePage.getComment();
	}//end of method

	protected void getTargetDBStuff()
	{
		databaseName = targetDBPage.getDatabaseName();
		user 		 = targetDBPage.getUser();
		password 	 = targetDBPage.getPassword();

	}


	protected void processInfo()
	{

		StringBuffer errBuf = new StringBuffer();
		int genReturnCode = 0;
		boolean retVal = false;
		boolean b = true;
		displayMessage = "";

		wizard.resetMessage();

		con = wizard.getTargetConnection();
		//Get the original value of auto commit
		try
		{
			// The original auto-commit mode is saved in b and restored at the end. Turning it off
			// puts the drop and all creates in one transaction, so a rollback after a failure also
			// undoes the drop.
			b = con.getAutoCommit();
			con.setAutoCommit(false);
			//drop any existing objects
			ddl = wizard.getDropDDL();
			// An empty drop statement means there is nothing to drop. A failing drop is ignored so
			// that creation still goes ahead.
			if (!ddl.equals("")) //try to drop the udf
				DBMgr.executeDDL(ddl,con);
		}//end of try block for dropping udf, etc.
		catch (SQLException ex){
			//do nothing it is ok
		}//ignore

		ddl = wizard.getUdfDDL();

		try
		{

			DBMgr.executeDDL(ddl,con);
			// The comment is read again from the name page rather than taken from the comment
			// field; an empty string skips the COMMENT statement.
			if (!namePage.getComment().equals("")) {

				// Newlines in each generated statement are turned into spaces, so multi-line DDL
				// is sent as one line.
				DBMgr.executeDDL(wizard.commentUdfDDL().replace('\n',' '),con);
			}
			displayMessage = UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_PAGE_UDFCREATED);
			wizard.setReturnMessage(displayMessage);

			// The view and then the table are created only after the UDF succeeded; any
			// SQLException skips the remaining steps and jumps to the catch.
			if (optionsPage.shouldCreateView())
			{

					DBMgr.executeDDL(wizard.createViewDDL().replace('\n',' '),con);
					if (!optionsPage.getViewComment().equals("")) {
						DBMgr.executeDDL(wizard.commentViewDDL().replace('\n',' '),con);
					}
					displayMessage = displayMessage + "\n----------\n" + UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_PAGE_VIEWCREATED);
					wizard.setReturnMessage(displayMessage);
					wizard.setViewWasCreated(true);
			}

			if (optionsPage.shouldCreateTable())
			{

					DBMgr.executeDDL(wizard.createTableDDL().replace('\n',' '),con);
					// The new table is filled by the wizard's insert statement right after it is
					// created, before its comment.
					DBMgr.executeDDL(wizard.insertTableDDL().replace('\n',' '),con);
					if (!optionsPage.getTableComment().equals("")) {
						DBMgr.executeDDL(wizard.commentTableDDL().replace('\n',' '),con);

					}
					displayMessage = displayMessage + "\n----------\n" + UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_PAGE_TABLECREATED);
					wizard.setReturnMessage(displayMessage);
			}
			// Return code 0 is set only when every requested step ran. No explicit commit is
			// issued on this path: if auto-commit was originally on, restoring it below commits
			// the work, because JDBC commits when the mode changes during a transaction.
			wizard.setReturnCode(0);

		} // end of try creating the udf & views
		catch (SQLException e)
		{
			JFrame f = (JFrame) ((SmartGuide)wizard).getParentFrame();
			// -4 marks failure; the wizard's message is reset and its view flag cleared, since the
			// rollback below undoes whatever this transaction made.
			wizard.setReturnCode(-4);
			displayMessage = UdfAssistRes.getString(UdfAssistRes.OLEDB_NOT_CREATED_UDF);
			wizard.resetMessage();
			wizard.setViewWasCreated(false);

			genReturnCode = 0;

			// retVal becomes true only in this catch, and that is what triggers the rollback block
			// below.
			retVal = true;
			new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.WZ_CREATE_FAIL), UdfAssistRes.getString(UdfAssistRes.OLEDB_NOT_CREATED_UDF) + "\n\n" + e.getMessage());
		}// end of catch block for creating the udf & views

		if (retVal != false)
		{
			//Rollback to the last commit (or beginning)
			retVal = DBMgr.executeRollback(con, errBuf);
			if (retVal == false)
			{
				JFrame f = (JFrame) ((SmartGuide)wizard).getParentFrame();
				new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.WZ_MESSAGE), errBuf.toString());
			}
			else {
				//Commit the transaction to the database
				retVal = DBMgr.executeCommit(con,errBuf);
				if (retVal == false)
				{
					JFrame f = (JFrame) ((SmartGuide)wizard).getParentFrame();
					new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.WZ_MESSAGE), errBuf.toString());
				}
			}
		}//end of rollback code
		try {
				// Runs after both success and failure; an error here is ignored because nothing
				// more can be undone.
				con.setAutoCommit(b);
		}
		catch (SQLException se)
		{
			//Nothing to do we tried
		}

	}//end of processInfo


	/*
	 * ProviderPage:  This gets the connect string from the provider page.
	 */
	protected void getProviderStuff()
	{
		connectionString = providerPage.getConString();
	}//end of method

	/**
	 * Maps a DB2 column type string to a Vector holding an Integer type code, the base SQL type
	 * name and a Boolean for a FOR BIT DATA suffix. Matching tests case-sensitive prefixes in
	 * branch order, so lengths and other trailing text are ignored. For example, "VARCHAR(20) FOR
	 * BIT DATA" gives [7, "VARCHAR", true] and "DEC(5,2)" gives [2, "DECIMAL", false]. An
	 * unmatched or lower-case string gives [-1, randomType, false]. chardbtype is not read.
	 */
	public static Vector parseDB2Type (String dbType, String randomType, boolean chardbtype)
	{
		boolean forBitData = false;
		int jdbcType = -1;   //-1 when no type matches
		Vector typeDesc = new Vector();
		String sqltype = randomType;

		// VARCHAR and LONG VARCHAR do not start with CHAR, so this first branch does not capture
		// them.
		if (dbType.startsWith("CHAR".toUpperCase()) )
		{
			sqltype = "CHAR".toUpperCase();
			if (dbType.endsWith("FOR BIT DATA".toUpperCase()))
				forBitData = true;

			jdbcType = 6;
		}
		else if (dbType.startsWith("VARCHAR".toUpperCase()) )
		{
			sqltype = "VARCHAR".toUpperCase();
			if (dbType.endsWith("FOR BIT DATA".toUpperCase()))
				forBitData = true;

			jdbcType = 7;
		}
		else if (dbType.startsWith("LONG VARCHAR".toUpperCase()) )
		{
			sqltype = "LONG VARCHAR".toUpperCase();
			if (dbType.endsWith("FOR BIT DATA".toUpperCase()))
				forBitData = true;

			jdbcType = 8;
		}
		else if (dbType.startsWith("CLOB".toUpperCase()) )
		{
			sqltype = "CLOB".toUpperCase();

			jdbcType = 9;
		}
		else if (dbType.startsWith("BLOB".toUpperCase()) )
		{
			sqltype = "BLOB".toUpperCase();

			jdbcType = 17;
		}
		else if (dbType.startsWith("SMALLINT".toUpperCase()) )
		{
			sqltype = "SMALLINT".toUpperCase();

			jdbcType = 0;

		}
		else if ( (dbType.startsWith("INT".toUpperCase()) ) ||
				  (dbType.startsWith("INTEGER".toUpperCase()) )
				 )
		{
			sqltype = "INTEGER".toUpperCase();

			jdbcType = 1;
		}
		else if (dbType.startsWith("BIGINT".toUpperCase()) )
		{
			sqltype = "BIGINT".toUpperCase();

			jdbcType = 18;
		}
		else if ( (dbType.startsWith("DECIMAL".toUpperCase()) )  ||
				  (dbType.startsWith("DEC".toUpperCase()) )
				 )
	{
			sqltype = "DECIMAL".toUpperCase();

			jdbcType = 2;
		}
		else if (dbType.startsWith("REAL".toUpperCase()) )
		{
			sqltype = "REAL".toUpperCase();

			jdbcType = 3;
		}
		else if (dbType.startsWith("DOUBLE".toUpperCase()) )
		{
			sqltype = "DOUBLE".toUpperCase();

			jdbcType = 4;
		}
		else if (dbType.startsWith("DATE".toUpperCase()) )
		{
			sqltype = "DATE".toUpperCase();

			jdbcType = 14;
		}
		else if (dbType.startsWith("TIME".toUpperCase()) && !dbType.startsWith("TIMESTAMP".toUpperCase()) )
		{
			sqltype = "TIME".toUpperCase();

			jdbcType = 15;
		}
		else if (dbType.startsWith("TIMESTAMP".toUpperCase()) )
		{
			sqltype = "TIMESTAMP".toUpperCase();

			jdbcType = 16;
		}
		else if (dbType.startsWith("GRAPHIC".toUpperCase()) )
		{
			sqltype = "GRAPHIC".toUpperCase();
			jdbcType  = 10;
		}
		else if (dbType.startsWith("VARGRAPHIC".toUpperCase()) )
		{
			sqltype = "VARGRAPHIC".toUpperCase();
			jdbcType  = 11;
		}
		else if (dbType.startsWith("LONG VARGRAPHIC".toUpperCase()) )
		{
			sqltype = "LONG VARGRAPHIC".toUpperCase();
			jdbcType  = 12;
		}
		else if (dbType.startsWith("DBCLOB".toUpperCase()) )
		{
			sqltype = "DBCLOB".toUpperCase();
			jdbcType  = 13;
		}
		// The result always has exactly these three elements in this order.
		typeDesc.addElement(new Integer(jdbcType));
		typeDesc.addElement(sqltype);
		typeDesc.addElement(new Boolean(forBitData));
		return typeDesc;

	}

	/**
	 * Shows up to 25 sample rows from an OLE DB source by creating a table function, selecting
	 * from it and dropping it again. ColumnDefines and ColumnTypes must be parallel and non-empty;
	 * an empty vector makes elementAt(-1) throw. With a DTS provider the function takes one
	 * VARCHAR(255) command and dtsProvider names the source inside the query. Otherwise the
	 * function has no parameters and dtsProvider becomes part of the external name.
	 */
	public static void createSample(Vector ColumnDefines, Vector ColumnTypes, Connection con,
									String dtsProvider, String dtsPackage, SmartGuide dialog,
									boolean qouteTable)
	{

		String SQL = "";
		String SQL1 = "";
		boolean b = false;
		Vector columns = new Vector();
		Vector rows = new Vector();
		int n = 0;
		long t = System.currentTimeMillis();
		JFrame f = (JFrame) dialog.getParentFrame();
		// The name comes from the current time, e.g. "temp1000" at 1000 ms, so samples taken in
		// different milliseconds get different function names.
		String t1 = "temp" + Long.toString(t);
		if (ProviderPage.isDTSProvider())
		{
			SQL = "CREATE FUNCTION " + t1 + " (cmd VARCHAR(255)) ";
		}
		else
		{
			SQL = "CREATE FUNCTION " + t1 + " () ";
		}
		SQL = SQL + "RETURNS TABLE (";
		int size = ColumnDefines.size();
		// Every column except the last ends with ", " and the last one closes the list, so no
		// trailing comma is left. Each name is wrapped in double quotes, making it a delimited
		// identifier that keeps its case and spaces.
		for (int i = 0; i < size - 1; i++)
		{
			StringBuffer column = new StringBuffer((String) ColumnDefines.elementAt(i));
			column.insert(0, '\"');
			column.insert(column.length(), '\"');
			SQL = SQL + column.toString() + " ";
			SQL = SQL + ((String) ColumnTypes.elementAt(i)) + ", ";
		}
		StringBuffer column = new StringBuffer((String) ColumnDefines.elementAt(size - 1));
		column.insert(0, '\"');
		column.insert(column.length(), '\"');
		SQL = SQL + column.toString() + " ";
		SQL = SQL + ((String) ColumnTypes.elementAt(size - 1)) + ") ";
		SQL = SQL + "LANGUAGE " + LANGUAGE + " ";
		// The external name opens with a single quote, and dtsPackage is used without its first
		// character. With DTS it is "'!!" plus that rest; otherwise it is "'!" plus provider, "!"
		// and the rest, with the provider in double quotes when qouteTable is set. For example,
		// provider P and package "xabc" give "'!P!abc".
		if(ProviderPage.isDTSProvider())
			SQL1 = SQL + "EXTERNAL NAME " + "'!!" + dtsPackage.substring(1, dtsPackage.length()) ;
		else if(qouteTable)
			SQL1 = SQL + "EXTERNAL NAME " + "'!" + "\"" + dtsProvider + "\"" + "!" + dtsPackage.substring(1, dtsPackage.length());
		else
			SQL1 = SQL + "EXTERNAL NAME " + "'!" + dtsProvider + "!" + dtsPackage.substring(1, dtsPackage.length());

		try
		{
			// b records executeDDL's result, and only when it is true is the function dropped at
			// the end. The select below still runs after a failed create and then reports its own
			// error.
			b = DBMgr.executeDDL(SQL1, con);
		}
		catch (SQLException e)
		{
			new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE), e.getMessage());
		}

		if (ProviderPage.isDTSProvider())
		{
			SQL = "SELECT * FROM " + "TABLE(" + t1 + "('SELECT * FROM " + dtsProvider + "')) AS T ";
		}
		else
		{
			SQL = "SELECT * FROM " + "TABLE(" + t1 + "()";
			SQL = SQL + ") AS T ";
		}
		// Caps the sample so the dialog shows at most 25 rows.
		SQL = SQL + "FETCH FIRST 25 ROWS ONLY";
		ResultSet rs;
		try
		{
			rs = DBMgr.executeSQL(SQL, con);
			ResultSetMetaData rsmd = rs.getMetaData();
			n = rsmd.getColumnCount();
			for (int i = 1; i <= n; i++)
			{
				columns.addElement(rsmd.getColumnName(i));
			}
			while (rs.next())
			{
				Vector row = new Vector();
				for (int i = 1; i <= n; i++)
				{
					// LOB columns are not fetched; a fixed label is put in their place so each row
					// still has one cell per column.
					String strColumnType = rsmd.getColumnTypeName(i);
					if (strColumnType.trim().equalsIgnoreCase("BLOB"))
					{
						row.addElement("BLOB type");
					}
					else if (strColumnType.trim().equalsIgnoreCase("CLOB"))
					{
						row.addElement("CLOB type");
					}
					else if (strColumnType.trim().equalsIgnoreCase("DBCLOB"))
					{
						row.addElement("DBCLOB type");
					}
					else
					{
						row.addElement(rs.getString(i));
					}
				}
				rows.addElement(row);
			}
			// Column names from the metadata serve as headers, and each inner Vector is one row of
			// text.
			new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE), rows, columns);
		}
		catch (SQLException e)
		{
			new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE), e.getMessage());
		}
		// Drops the temporary function so the sample leaves nothing behind in the database; a drop
		// error is only shown.
		if (b)
		{
			SQL = "DROP FUNCTION " + t1;
			try
			{
				DBMgr.executeDDL(SQL, con);
			}
			catch (SQLException e)
			{
				new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE), e.getMessage());
			}
		}
	}

	/**
	 * Variant for a command string sp. The temporary function, named "tp" plus the time, takes one
	 * VARCHAR(700) argument, and sp is passed to it inside single quotes. Column names are not
	 * quoted here, and the external name is "'!!" followed by dtsPackage without its first
	 * character. qouteTable is not read, and the same non-empty precondition on the vectors
	 * applies.
	 */
	public static void createSample(String sp, Vector ColumnDefines, Vector ColumnTypes, Connection con,
									String dtsPackage,SmartGuide dialog,
									boolean qouteTable)
	{
		String SQL = "";
		String SQL1 = "";
		boolean b = false;
		Vector columns = new Vector();
		Vector rows = new Vector();
		int n = 0;
		long t = System.currentTimeMillis();
		JFrame f = (JFrame) dialog.getParentFrame();
		String t1 = "tp" + Long.toString(t);
		SQL = "CREATE FUNCTION " + t1 + " (VARCHAR (700)) ";
		SQL = SQL + "RETURNS TABLE (";
		int size = ColumnDefines.size();
		for (int i = 0; i < size - 1; i++)
		{
			SQL = SQL + (String) ColumnDefines.elementAt(i) + " ";
			SQL = SQL + ((String) ColumnTypes.elementAt(i)) + ", ";
		}
		SQL = SQL + (String) ColumnDefines.elementAt(size - 1) + " ";
		SQL = SQL + ((String) ColumnTypes.elementAt(size - 1)) + ") ";
		SQL = SQL + "LANGUAGE " + LANGUAGE + " ";
		SQL = SQL + "EXTERNAL NAME " + "'!" + "!" + dtsPackage.substring(1, dtsPackage.length());
		SQL1 = SQL;
		try
		{
			b = DBMgr.executeDDL(SQL1, con);
		}
		catch (SQLException e)
		{
			new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE), e.getMessage());
		}

		SQL = "SELECT * FROM " + "TABLE(" + t1 + "('" + sp + "')";
		SQL = SQL + ") AS T ";
		SQL = SQL + "FETCH FIRST 25 ROWS ONLY";
		ResultSet rs;
		try
		{
			rs = DBMgr.executeSQL(SQL, con);
			ResultSetMetaData rsmd = rs.getMetaData();
			n = rsmd.getColumnCount();
			for (int i = 1; i <= n; i++)
			{
				columns.addElement(rsmd.getColumnName(i));
			}
			while (rs.next())
			{
				Vector row = new Vector();
				for (int i = 1; i <= n; i++)
				{
					String strColumnType = rsmd.getColumnTypeName(i);
					// Only BLOB and DBCLOB get a label here; CLOB columns are read with getString
					// like any other type.
					if (strColumnType.trim().equalsIgnoreCase("BLOB"))
					{
						row.addElement("BLOB type");
					}
					else if (strColumnType.trim().equalsIgnoreCase("DBCLOB"))
					{
						row.addElement("DBCLOB type");
					}
					else
					{
						row.addElement(rs.getString(i));
					}
				}
				rows.addElement(row);
			}
			new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE), rows, columns);
		}
		catch (SQLException e)
		{
			new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE), e.getMessage());
		}
		if (b)
		{
			SQL = "DROP FUNCTION " + t1;
			try
			{
				DBMgr.executeDDL(SQL, con);
			}
			catch (SQLException e)
			{
				new MsgBox(f, UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE), e.getMessage());
			}
		}
	}
}
