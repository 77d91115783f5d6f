package com.ibm.udfassist.oledb;

import com.ibm.udfassist.common.SummaryPage;
import com.ibm.udfassist.common.TargetDbPage;
import com.ibm.udfassist.common.UdfAssist;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.common.udf.SQLType;
import com.ibm.udfassist.common.udf.UdfTableColumn;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.tools.CfgWinAdapter;
import com.ibm.udfassist.util.MsgBox;

import java.awt.Dimension;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class OledbWizard extends UdfAssist
{

    private static final String copyright =
        "Licensed Materials -- Property of Example Corp\n" +
        "(c) Copyright Example Corporation, 1999, 2001, 2002.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by\n" +
        "GSA ADP Schedule Contract with Example Corp.";
	
    //UDFAssist should create only a UDF-This will be set by calling setViewFlag method
    private static boolean setCreateView=false;

    // Maximum length of a length-typed column (VARCHAR, CLOB, BLOB, ...) in the generated DDL
    private static final int CAP_SIZE = 32768;

    protected NamePage         pgName;
    /**
     * Null exactly when the caller supplied an open connection, which is also exactly when
     * userProvideCon is true.
     */
    protected TargetDbPage     pgTargetDb;  // Target db pane, if needed
    protected ProviderPage     pgProvider;
    protected DataPage         pgData;
    protected ColumnsPage      pgColumns;
    protected MappingsPage     pgMapping;
    protected OptionsPage      pgOptions;
    protected SummaryPage      pgSummary;
    
    protected boolean hasTables;
    protected boolean hasColumns;
    protected boolean providerConnected;
    protected boolean displayMessage = true;
    protected boolean userProvideCon = false;
    protected boolean viewWasCreated=false;
    protected boolean finishClicked = false;
    
	protected boolean qouteNeeded=false;
  
    protected int returnCode = -1;//'0' if Create Function is issued successfully, '-1' in all other cases
    protected Connection targetConnection=null; //connection to target database

    //Used to return a default Message to OledbCsWizard when needed
    protected String returnMessage="";

    protected Connection con;
    protected JFrame parentFrame;
    protected UdfAssistImgs images;

    /** 
     * Constructs UDF wizard
     * 
     * @param parent  The WM_PARENT JFrame
     * @param name    The title of the dialog
     * @param modal   The modal status of the dialog
     */
    public OledbWizard(JFrame parent, String name, boolean modal)
    {
		super(parent,name,modal);
        parentFrame = parent;
        // Init values to false
        hasColumns=false;
        hasTables=false;
        userProvideCon=false;
        qouteNeeded=false;

        // Load the images
        images = new UdfAssistImgs();

        // Create the panes
        pgName = new NamePage(this);
        pgTargetDb = new TargetDbPage(this, false);
        pgProvider = new ProviderPage(parent, this);
        pgData = new DataPage(parent, this);
        pgColumns = new ColumnsPage(this);
        pgMapping = new MappingsPage(this, thisParent);
        pgOptions = new OptionsPage(this);

        pgSummary = new SummaryPage(this, thisParent, UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_PAGE_DESCRIPTION));


        // Add the panes to the SmartGuide
        addPage(pgName);
        addPage(pgTargetDb);
        addPage(pgProvider);
        addPage(pgData);
        addPage(pgColumns);
        addPage(pgMapping);
        addPage(pgOptions);
        addPage(pgSummary);
	
		// setCreateView is static, so setViewFlag must be called before construction. It applies
		// to every wizard built afterwards, and it is applied before the dialog is shown.
		if (setCreateView)
			pgOptions.setCreateView();
		
        addWindowListener(new CfgWinAdapter());
        showCentered();
    }
    
//Constructor used to not diplay suuccess pop-up message
    public OledbWizard(JFrame parent, String name, boolean modal, boolean displayMessage)
    {
		super(parent,name,modal);
        this.displayMessage= displayMessage;
        parentFrame = parent;
        // Init values to false
        hasColumns=false;
        hasTables=false;
        userProvideCon=false;
        qouteNeeded=false;

        // Load the images
        images = new UdfAssistImgs();

        // Create the panes
        pgName = new NamePage(this);
        pgTargetDb = new TargetDbPage(this, false);
        pgProvider = new ProviderPage(parent, this);
        pgData = new DataPage(parent, this);
        pgColumns = new ColumnsPage(this);
        pgMapping = new MappingsPage(this, thisParent);
        pgOptions = new OptionsPage(this);

        pgSummary = new SummaryPage(this, thisParent, UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_PAGE_DESCRIPTION));
    
        // Add the panes to the SmartGuide
			
        addPage(pgName);
        addPage(pgTargetDb);
        addPage(pgProvider);
        addPage(pgData);
        addPage(pgColumns);
        addPage(pgMapping);
        addPage(pgOptions);
        addPage(pgSummary);
		
		if (setCreateView) 
			pgOptions.setCreateView();
		
        addWindowListener(new CfgWinAdapter());
        showCentered();
     
    }

    // Constructor, customized for users who can provide their own connection to the target database
	public OledbWizard(JFrame parent, String name, boolean modal, Connection dbCon, boolean displayMessage) 
	{
		super(parent, name, modal);
        //check if connection is open or closed. if closed directly pop up a connection page
        boolean isConOpen = true;

        // A null or closed connection brings back the target database page. If isClosed throws,
        // the connection is treated as open.
        try{
            if(dbCon == null)
                isConOpen = false;
            else if(dbCon.isClosed())
                isConOpen = false;
        }
        catch(SQLException e){
        }
        this.displayMessage= displayMessage;
        hasColumns=false;
        hasTables=false;
        userProvideCon=true;
        
        targetConnection=dbCon;
        parentFrame = parent;
      
        // Load the images
        images = new UdfAssistImgs();
  	
        // Create the panes
        pgName = new NamePage(this);
        
        // pgTargetDb stays null when a usable connection was given, so code that reads it must
        // first check isConnectionProvided.
        if(!isConOpen){
             pgTargetDb = new TargetDbPage(this, false);
            // no usable connection was provided, so the target database has to be connected again
            userProvideCon = false;
        }

        pgProvider= new ProviderPage(parent, this);
        pgData = new DataPage(parent, this);
        pgColumns = new ColumnsPage(this);  
   
        pgMapping = new MappingsPage(this, thisParent); 
     	
        pgOptions = new OptionsPage(this);  
    
        pgSummary = new SummaryPage(this, thisParent, UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_PAGE_DESCRIPTION));
     
        // Add the panes to the SmartGuide
        addPage(pgName); 
        if(!isConOpen)
            addPage(pgTargetDb); 
        addPage(pgProvider); 
        addPage(pgData); 
        addPage(pgColumns); 
        addPage(pgMapping); 
        addPage(pgOptions); 
        addPage(pgSummary); 
		
		if (setCreateView) 
			pgOptions.setCreateView();
		
        addWindowListener(new CfgWinAdapter()); 
        showCentered(); 
	}

	/*------------------------------------------------------------------------------------------------
  
     Sizes the dialog to a platform dependent minimum size, bounded by the maximum size.

    ------------------------------------------------------------------------------------------------*/
	protected void adjustSize(Dimension dim, Dimension maxDim) 
	{
        // new sizing for different platforms
        String os = System.getProperty("os.name");

        // AIX, Solaris and Linux get a larger minimum size than other platforms. os.name must
        // match one of these names exactly, ignoring case.
        if (os.equalsIgnoreCase("AIX") || os.equalsIgnoreCase("Solaris") || os.equalsIgnoreCase("Linux")){
            dim.width = Math.max(dim.width, 800);
            dim.height = Math.max(dim.height, 600);
        }
        else{
            dim.width  = Math.max(dim.width, 750);
            dim.height = Math.max(dim.height, 500);
        }
    
        // The maximum is applied last, so it wins over the minimum. A 700x400 request on Windows
        // with a 1024x480 maximum becomes 750x480.
        dim.width  = Math.min(dim.width, maxDim.width);
        dim.height = Math.min(dim.height, maxDim.height);
 
        super.setSize(dim);
	} 

	public boolean getProviderHasTables()
	{
		return hasTables;
	}

	public boolean getProviderHasColumns()
	{
		return hasColumns;
	}

	public String getDefaultUdfName()
	{
		return "OLEDBFunction";
	}

	public String getDefaultUdfTableName()
	{
		return "OLEDBFunctionTable";
	}

	public String getDefaultUdfViewName()
	{
		return "OLEDBFunctionView";
	}

	public boolean checkForUdfs(Connection connection, StringBuffer buffer)
	{
		return true;
	}
   
	
	protected boolean done()
	{
		finishClicked=true;
		OledbInfo info = new OledbInfo(pgName, pgTargetDb, pgProvider, pgData, pgColumns, pgMapping, pgOptions, pgSummary, this);
	
		// Finish succeeds only if returnCode is already 0 when getReturnCode runs. The OledbInfo
		// built above receives this wizard, and setReturnCode is public.
		if (getReturnCode()==0)
		{
			// getReturnCode clears finishClicked, so it is set again here to stay true after a
			// successful Finish.
			finishClicked=true;
			return true;
		}
		return false;
	}
 
	//summary data for table data info
	public Vector getSummaryOptTblData()
	{
		Vector dataTbl= new Vector();
		dataTbl.addElement(pgName.getSummaryData());
		
		// The target database entry is left out when the caller supplied the connection, because
		// pgTargetDb is null then.
		if(!isConnectionProvided()) //if Connection is not provided by user
			dataTbl.addElement(pgTargetDb.getSummaryData());
		
		if (pgProvider.csWizard!=null)
			dataTbl= addAll(dataTbl,pgProvider.csWizard.getSummaryData());
	
		dataTbl.addElement(pgData.getSummaryData());
		
		dataTbl= addAll(dataTbl,pgOptions.getSummaryData());
		
		return dataTbl;
	}
	
	/*summary Data for mapping (name, external type, db2 type)*/
	public Vector getSummaryColTblData()
	{
		Vector mappingTbl= new Vector();
		
		mappingTbl= pgMapping.getSummaryData();
	
		return mappingTbl;
	}
	
	/*SummaryColTblHeadings for mapping (name, external type, db2 type)*/
	public String[] getSummaryColTblHeadings()
	{
		String [] mappingHeadings=new String[3];
		
		// Heading order matches the mapping summary rows: 0 is the name, 1 the OLE DB type and 2
		// the DB2 type, which is read through DB2_TYPE.
		mappingHeadings[0]=UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_NAME);
		mappingHeadings[1]=UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_OLEDB);
		mappingHeadings[2]=UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_DB2);
	
		return mappingHeadings;
	}
	
	/**
	* gets the DDL for the CREATE FUNCTION and CREATE VIEW statement.
	* @return a string representation
	*/
	public String getDDL()
	{
		return showSQL();
	}

	public String getDropDDL()
	{
		StringBuffer sb = new StringBuffer("");
		if(pgName.isDropBox()){
			sb.append("DROP FUNCTION ");
			sb.append(getUDFName());
			sb.append("(");
			// The command parameter exists for a DTS package and when no table was selected
			if (ProviderPage.isDTSProvider() || !pgData.isOptTableSelected()){
				sb.append(ProviderPage.isDTSProvider() ? " VARCHAR (255) " : " VARCHAR (700) ");
			}
			sb.append(")");
		}

		return sb.toString();
	}

	/*------------------------------------------------------------------------------------------------
     Creates the a UDF DDL statement from the wizard's properties.
	 
     Return value:
        A string containing the DDL.
    ------------------------------------------------------------------------------------------------*/
	public String getUdfDDL()
	{
		String udfDDL;
		
		// The parameter list must match getDropDDL, getParameterList and showSQL. DTS providers
		// take cmd VARCHAR(255), a selected table takes none, and a free query takes cmd
		// VARCHAR(700).
		if (ProviderPage.isDTSProvider()){
			udfDDL = "CREATE FUNCTION " + pgName.getUDFName() + " (cmd VARCHAR(255)) "; 
		}
		else if (pgData.isOptTableSelected()){

	        udfDDL = "CREATE FUNCTION " + pgName.getUDFName() + " () ";
		}
		else{
			udfDDL = "CREATE FUNCTION " + pgName.getUDFName() + "(cmd VARCHAR (700)) ";	
		}

		udfDDL += "RETURNS TABLE (";
		
		// summary data from mapping (name, external type, db2 type)
		Vector udfCols = pgMapping.getSummaryData();
		
		Vector eachRow;
		String udfColName;
		StringBuffer sbName;
		String temp;
		
		int len = udfCols.size();
		final int NAME=0;
		final int DB2_TYPE=2;
		
		// Every column except the last gets a trailing comma. An empty mapping yields "RETURNS
		// TABLE ()".
		for (int i = 0; i < len-1; ++i)
		{
			// The return TABLE(name[i] type[i], name[i+1] type[i+1], ...)
			eachRow = (Vector)udfCols.elementAt(i);
			
			// For each row, column[0] = name, column[2] = type	
			udfColName = (String)eachRow.elementAt(NAME);		//add qoutes in case of special characters
			// The name is wrapped in double quotes with its case kept, so colA stays colA.
			// createTableDDL upper-cases instead.
			sbName=new StringBuffer(udfColName);
			sbName.insert(0,'\"');
			sbName.insert(sbName.length(),'\"');
			
			udfColName=sbName.toString();
			
			temp = (String)eachRow.elementAt(DB2_TYPE);
			
			udfDDL += udfColName + " " + temp + ", ";
		}
		
		if (len > 0)
		{
			eachRow = (Vector)udfCols.elementAt(len-1); //last column need not have ","  
			
			// For each row, column[0] = name, column[2] = type	
			udfColName = (String)eachRow.elementAt(NAME);		//add qoutes in case of special characters
			sbName=new StringBuffer(udfColName);
			sbName.insert(0,'\"');
			sbName.insert(sbName.length(),'\"');
			
			udfColName=sbName.toString();
		
			temp = (String)eachRow.elementAt(DB2_TYPE);
			
			udfDDL += udfColName + " " + temp;
		}
		
		// Append the rest of the CREATE FUNCTION statement
		udfDDL += ") ";
		udfDDL += "LANGUAGE OLEDB ";
		
		// EXTERNAL NAME takes the form '!table!connection string'. Table ORDERS with connection
		// string S gives '!ORDERS!S'. DTS and free queries leave the table part empty as '!!S',
		// and getQouteNeeded wraps the table in double quotes.
		udfDDL += "EXTERNAL NAME '!";
		if(pgData.isOptTableSelected()){
			if (ProviderPage.isDTSProvider()){
				udfDDL += "!";
			}
			else if(getQouteNeeded()){
				udfDDL += "\"" + pgData.getSelectedTable() + "\"" + "!";
			}
			else{
				udfDDL += pgData.getSelectedTable() + "!";
			}
		}
		else{
			udfDDL += "!";
		}
		udfDDL += pgProvider.getConString();
		udfDDL += "' ";
		
		return udfDDL;
	} 

	/** 
	* sets the target connection.
	* @param aConection is the new target connection
	* @return nothing.
	*/
	public void setTargetConnection(Connection aConection){
		this.targetConnection = aConection;
	}

	/** 
	* return the target connection.
	* @return Conection.
	*/
	public Connection getTargetConnection(){
		return this.targetConnection;
	}


	/*------------------------------------------------------------------------------------------------
    Returns the image for the given index from the base library's UdfAssistImgs class.
    
    @param int index that defines the type of image.
    ------------------------------------------------------------------------------------------------*/
    public ImageIcon getImage(int index)
    {
        return UdfAssistImgs.getImage(index);
    }

	/** 
	* Connect to a target database using information provided by the TargetDbPage
	*
	* @return the connection, or null if connecting failed
	*/
	public Connection connectToTargetDB()
	{
		JFrame pFrame=(JFrame)this.getParentFrame();
		
		String databaseName = pgTargetDb.getDatabaseName();
		// The DB2 JDBC URL is built from the database name alone, for example jdbc:db2:MYDB.
		String connectionString = "jdbc:db2:"+databaseName;
		String userName = pgTargetDb.getUser();
		String userPass = pgTargetDb.getPassword();
		
		// con is reset first so that a failed attempt returns null rather than an earlier
		// connection. targetConnection is replaced only on success. This method needs pgTargetDb,
		// so it cannot be used when the caller supplied the connection.
		con=null;
		
		try
		{
			con = DBMgr.connectToDB( connectionString, userName, userPass );
			setTargetConnection(con);
		}
		catch( SQLException sqle )
		{
			//show message
			new MsgBox(pFrame, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST), UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG1)); 
		}
		catch( Exception e )
		{
			//show message
			new MsgBox(pFrame, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST), UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG1)); 
		}

		return con;
	}
	
	/** 
	* Connect to an OLEDB provider using the con string passed in from the ProviderPage
	* @param conn The connection string to the OLEDB PROVIDER
	*/
	public boolean connectToProvider(String conn)
	{
		// Try and connect to the provider, given the parameters
		// in the ProviderPanel
		providerConnected=false;	//assume unable to connect to provider
        
		// The provider test uses targetConnection, so the target database must be connected first.
		providerConnected = OledbInfo.testOLEDBConnection(this, conn, targetConnection);
	
		if (!providerConnected)
		{
		// Throw an error message.
			new MsgBox(parentFrame, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST), UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG2)); 
		
		}
        return providerConnected;
    }//--
   
      
    //auxillary functions
    /** 
	* Sets whether the provider has table level info
	* @param providerHasTables the new value
	* @return nothing
	*/
	public void setProviderHasTables(boolean providerHasTables)
	{
		hasTables=providerHasTables;
	} 
	
	/** 
	* Sets whether the provider has column info
	* @param providerHasCols the new value
	* @return nothing
	*/
	public void setProviderHasColumns(boolean providerHasCols)
	{
		hasColumns=providerHasCols;
	}
	
	/** 
	* checks if we can connect to the provider
	* @return true or false
	*/
	
	public boolean isProviderConnected()
	{
		return providerConnected;
	}

	//Adds all the elements of a vector to another vector
	protected Vector addAll(Vector allVector, Vector curVector)
	{
		// Appends into allVector in place and returns that same vector.
		int size= curVector.size();
		
		for (int i=0;i<size;i++)
			allVector.addElement(curVector.elementAt(i));
		
		return allVector;
	}//--addAll

   /**
    * Produces the same CREATE FUNCTION text as getUdfDDL, split across lines and followed by the
    * optional comment, view and table statements. The view and table parts are separated by
    * "----------" lines, so the two builders must be kept in step.
    */
   public String showSQL()
	{
		String udfDDL;
		
        if (ProviderPage.isDTSProvider()){
			udfDDL = "CREATE FUNCTION " + pgName.getUDFName() + " (cmd VARCHAR(255))\n"; 
		}
		else if (pgData.isOptTableSelected() ){

	        udfDDL = "CREATE FUNCTION " + pgName.getUDFName() + " ()\n";
		}
		else{
			udfDDL = "CREATE FUNCTION " + pgName.getUDFName() + "(cmd VARCHAR (700)) ";	
		}	
        udfDDL += "RETURNS TABLE (";

		// summary data from mapping (name, external type, db2 type)
		Vector udfCols = pgMapping.getSummaryData();
		
		Vector eachRow;
		String udfColName;
		StringBuffer sbName;
		String temp;
		
		int len = udfCols.size();
		final int NAME=0;
		final int DB2_TYPE=2;
		
		for (int i = 0; i < len-1; ++i)
		{
			// The return TABLE(name[i] type[i], name[i+1] type[i+1], ...)
			eachRow = (Vector)udfCols.elementAt(i);
			
			// For each row, column[0] = name, column[2] = type	
			udfColName = (String)eachRow.elementAt(NAME);		//add qoutes in case of special characters
			sbName=new StringBuffer(udfColName);
			sbName.insert(0,'\"');
			sbName.insert(sbName.length(),'\"');
			
			udfColName=sbName.toString();
			
			temp = (String)eachRow.elementAt(DB2_TYPE);
			
			udfDDL += udfColName + " " + temp + ", ";
		}
		
		if (len > 0)
		{
			eachRow = (Vector)udfCols.elementAt(len-1); //last column need not have ","  
			
			// For each row, column[0] = name, column[2] = type	
			udfColName = (String)eachRow.elementAt(NAME);		//add qoutes in case of special characters
			sbName=new StringBuffer(udfColName);
			sbName.insert(0,'\"');
			sbName.insert(sbName.length(),'\"');
			
			udfColName=sbName.toString();
		
			temp = (String)eachRow.elementAt(DB2_TYPE);
			
			udfDDL += udfColName + " " + temp;
		}
		
		// Append the rest of the CREATE FUNCTION statement
		udfDDL += ")\n";
		udfDDL += "LANGUAGE OLEDB\n";
		
		udfDDL += "EXTERNAL NAME '!";
		if(pgData.isOptTableSelected()){
			if (ProviderPage.isDTSProvider()){
				udfDDL += "!";
			}
			else if(getQouteNeeded()){
				udfDDL += "\"" + pgData.getSelectedTable() + "\"" + "!";
			}
			else{
				udfDDL += pgData.getSelectedTable() + "!";
			}
		}
		else{
			udfDDL += "!";
		}
		udfDDL += pgProvider.getConString();
		udfDDL += "' \n";
		
		
		// Each COMMENT statement is emitted only for a non-empty comment.
		if(!pgName.getComment().equals(""))
			udfDDL+= "\n\n" + commentUdfDDL();
	
		
		if(pgOptions.shouldCreateView()){
			udfDDL += "\n----------\n";
			udfDDL += createViewDDL();
			if (!pgOptions.getViewComment().equals(""))
				udfDDL += "\n\n" + commentViewDDL();
		}

		if(pgOptions.shouldCreateTable()){
			udfDDL += "\n----------\n";
			udfDDL += createTableDDL();

			udfDDL += "\n\n" + insertTableDDL();
		    
		    if (!pgOptions.getTableComment().equals(""))
				udfDDL += "\n\n" + commentTableDDL();
		
		}

		return udfDDL;
	}

	public String createViewDDL()
	{
		String createView;
		
		if(pgData.isOptTableSelected())
		{
			if (ProviderPage.isDTSProvider())
			{
				// A DTS table is read through the cmd parameter as 'SELECT * FROM table'.
				createView = "CREATE VIEW " + pgOptions.getViewName() + "\n" +
					"AS (SELECT * FROM TABLE( " + pgName.getUDFName() + " ('SELECT * FROM " + pgData.getSelectedTable() + "')) AS T) ";
			}
			else
			{
				createView = "CREATE VIEW " + pgOptions.getViewName() + "\n";

				//setting the view query from explicit udf name
				createView += "AS (SELECT * FROM TABLE( " + pgName.getUDFName();
				createView += " () ) AS T) ";
			}
		}
		else
		{
			// Single quotes in the query are doubled so it fits in the SQL string literal, so
			// name='x' becomes name=''x''.
			createView = "CREATE VIEW " + pgOptions.getViewName() + "\n" +
				"AS (SELECT * FROM TABLE( " + pgName.getUDFName() + " ('" + pgData.getQuery().replace("'", "''") + "')) AS T) ";
		}
		
		return createView;
    }

	public String createTableDDL()
	{
		String createTable;
		createTable = "CREATE TABLE " + pgOptions.getTableName() + "(";

		Vector udfCols = pgMapping.getSummaryData();

		Vector eachRow;
		String udfColName;
		String temp;

		int len = udfCols.size();
		final int NAME=0;
		final int DB2_TYPE=2;

		// Columns follow the same mapping rows as the UDF's return table. The INSERT ... SELECT *
		// from insertTableDDL matches columns by position and depends on this order.
		for (int i = 0; i < len-1; ++i)
		{
			// The return TABLE(name[i] type[i], name[i+1] type[i+1], ...)
			eachRow = (Vector)udfCols.elementAt(i);

			// For each row, column[0] = name, column[2] = type
			udfColName = addQoutes((String)eachRow.elementAt(NAME));//this is done incase name has special characters

			temp = (String)eachRow.elementAt(DB2_TYPE);

			createTable += udfColName + " " + temp + ",\n";
		}

		if (len > 0)
		{
			eachRow = (Vector)udfCols.elementAt(len-1); //last column need not have ","
			// For each row, column[0] = name, column[2] = type
			udfColName = addQoutes((String)eachRow.elementAt(NAME));//this is done incase name has special characters

			temp = (String)eachRow.elementAt(DB2_TYPE);

			createTable = createTable + udfColName + " " + temp + ")\n" ;
		}
		return createTable;
    }


	public String insertTableDDL(){
		String insertTable;
    	insertTable= "INSERT INTO " + pgOptions.getTableName()+"\n";
		insertTable += "SELECT * FROM TABLE("+pgName.getUDFName();
	   
		if(pgData.isOptTableSelected()){
			if (ProviderPage.isDTSProvider()){
				insertTable += "(" + "'SELECT * FROM " + pgData.getSelectedTable() + "')";
			}else{
				// A non-DTS selected table takes no argument, matching its CREATE FUNCTION.
				insertTable += "()";
			}
		}
		else{
			insertTable += "('" + pgData.getQuery().replace("'", "''") + "')";
		}

		insertTable += ") AS T";

		return insertTable;
	}


	public String commentUdfDDL(){
		String cmnt= "COMMENT ON FUNCTION " + pgName.getUDFName()+"\n";
		String comment = pgName.getComment();
		StringBuffer sb= new StringBuffer();

		// Each single quote is doubled so the comment fits in the IS literal, so It's becomes
		// It''s.
		for (int ct=0,len=comment.length();ct<len;++ct){
			if (comment.charAt(ct)=='\'')
			{
				sb.append('\'');
				sb.append('\'');
			}
			else{
				sb.append(comment.charAt(ct));
			}
		}

		cmnt+="IS '"+sb.toString()+"'";
		return cmnt;
	}


	public String commentViewDDL(){
			// The view is commented through COMMENT ON TABLE, the same statement used for the
			// table.
			String cmnt= "COMMENT ON TABLE " + pgOptions.getViewName()+"\n";
			String comment= pgOptions.getViewComment();
			StringBuffer sb= new StringBuffer();

			for (int ct=0,len=comment.length();ct<len;++ct){
				if (comment.charAt(ct)=='\'')
				{
					sb.append('\'');
					sb.append('\'');
				}
				else{
					sb.append(comment.charAt(ct));
				}
			}

			cmnt+="IS '"+sb.toString()+"'";
			return cmnt;
	}


	public String commentTableDDL(){
			String cmnt= "COMMENT ON TABLE " + pgOptions.getTableName()+"\n";
			String comment= pgOptions.getTableComment();
			StringBuffer sb= new StringBuffer();

			for (int ct=0,len=comment.length();ct<len;++ct){
				if (comment.charAt(ct)=='\'')
				{
					sb.append('\'');
					sb.append('\'');
				}
				else{
					sb.append(comment.charAt(ct));
				}
			}
			cmnt+="IS '"+sb.toString()+"'";
			return cmnt;
	}


	//based on type, return apporpriate extra field (length, scale, decimal)
	//this will be added to UDF type, (VARCHAR columnType in FOR BIT DATA)
	//example column type is VARCHAR::::VARCHAR(75)
	public String getExtraFields(String temp, Vector eachRow ){
		// Builds the length, precision/scale and FOR BIT DATA suffix for one mapping row. The row
		// uses element 2 for the length, 3 for extra length text, 4 and 5 for digits and scale,
		// and 6 for the FOR BIT DATA flag as the text "true". Types not listed get an empty
		// suffix.
		int digits=0;
		int decPlace=0;
		String ret="";

		// Checking to see if the type is VARCHAR, CLOB or BLOB
		// If it is then get the length field and put that in parentheses
		if (temp.equals("VARCHAR") || temp.equals("CLOB") || temp.equals("BLOB") || temp.equals("GRAPHIC") || temp.equals("VARGRAPHIC") || temp.equals("DBCLOB")){
			String lenField = ((String)eachRow.elementAt(2)).trim();
			// A non-empty length must parse as an int, or NumberFormatException leaves this
			// method. Lengths above CAP_SIZE are cut to it, so "40000" gives "(32768)".
			if (!lenField.equals("") && Integer.parseInt(lenField) > (CAP_SIZE))
				ret = new StringBuffer(ret).append("(" + Integer.toString(CAP_SIZE)).toString();		
			else
				ret = new StringBuffer(ret).append("(" + (String)eachRow.elementAt(2)).toString();	
			// An empty length defaults to 8, so a blank VARCHAR row gives "(8)".
			if(((String)eachRow.elementAt(2)).trim().equals(""))
				ret = new StringBuffer(ret).append("8").toString();		
			// This checks to see if the length was something other than the number, which in that case should be Max
			if(!((String)eachRow.elementAt(3)).equals("")){
				ret = new StringBuffer(ret).append((String)eachRow.elementAt(3)).toString();
				ret = new StringBuffer(ret).append(")").toString();
			}
			else{
				ret = new StringBuffer(ret).append(")").toString();
			}
		}
		else if (temp.equals("CHAR")){	//if type char, put length between parentheses
			ret = new StringBuffer(ret).append("(" + (String)eachRow.elementAt(2)).toString();	
			if(((String)eachRow.elementAt(2)).trim().equals(""))
				ret = new StringBuffer(ret).append("8)").toString();		
			else
				ret = new StringBuffer(ret).append(")").toString();
		}
		else if (temp.equals("DECIMAL") || temp.equals("DEC")){	
			//if type DECIMAL, there are two extra fields digit, decimal places.
			// digits: at least 1; scale: at most the number of digits
			try{
				// If digits fails to parse, the scale is never read and both stay 0. If only the
				// scale fails, digits keeps its parsed value.
				digits = Integer.parseInt( (String)eachRow.elementAt(4)); 
				decPlace= Integer.parseInt( (String)eachRow.elementAt(5));
			}catch(NumberFormatException nf){}//throws away bad inputs 
			
			//bound check
			if (digits < 1)
				digits=1;
			// Clamping runs after parsing. Digits "0" with scale "9" gives "(1,1)", and input that
			// cannot be parsed at all gives "(1,0)".
			if (decPlace > digits )
			decPlace = digits;

			ret = new StringBuffer(ret).append("(" + Integer.toString(digits)).toString();
			ret= new StringBuffer(ret).append(",").toString();
			ret= new StringBuffer(ret).append(Integer.toString(decPlace)).toString();
			ret= new StringBuffer(ret).append(")").toString();
		}
		
		// checks to see if the checkbox for Column type was set to FOR BIT DATA
		if ((temp.equals("CHAR") ||
			temp.equals("VARCHAR") || temp.equals("LONG VARCHAR")) && 
			((String)eachRow.elementAt(6)).equals("true"))
			ret=new StringBuffer(ret).append(" FOR BIT DATA").toString();

		return ret;
	}

	// Allows CreateUdf to pass a boolean flag before executing the wizard to indicate whether the wizard should
	//allow a UDF to be created or an Udf and a view to be created.
	public static void setViewFlag(boolean flag)
	{
		// Only the constructors read this flag, so changing it does not affect wizards already
		// built.
		setCreateView=flag;
	}

  
    //------------------------------------------------------------------------------------------------
    
    public int getHelpPanelID()
    {
        return 0;
    }


    //------------------------------------------------------------------------------------------------
    // Used by OledbCsWizard to send back messages back to OledbWizard to be displayed on Summary Page
    public String getReturnMessage()
	{
		return returnMessage;
	}

	public void setReturnMessage(String msg)
	{
		returnMessage = msg;
	}


	//Resets return  message.
	// Used by OledbCsWizard to reset return message
	public void resetMessage()
	{
		returnMessage = "";
	}


	// If the value is false then SuccessMessage is ready to be displayed and it does not shows up when Finish Button is clicked
	public boolean shouldDisplayMessage()
	{
		return displayMessage;
	}

	//return view name. if view is not created in this instance of wizard, then an empty string is returned
	public String getViewName()
	{
		// Returns an empty string unless setViewWasCreated(true) was called.
		if(isViewCreated())
			return pgOptions.getViewName();
		else
			return "";
	}	

	// returns the UDF name. 
	public String getUDFName()
	{
		return pgName.getUDFName(); 
	}


	// returns comment the UDF name. 
	public String getUDFComment()
	{
			return  pgName.getComment();
    }


    
    

	// Returns the return code could be 0 for success and -1 for all others
	protected int getReturnCode()
	{
		// Each call consumes finishClicked. Once a call has cleared it, the next call overwrites
		// returnCode with -1 and returns -1 until Finish sets it again.
		if (!finishClicked)
			setReturnCode(-1);

		finishClicked=false;

		return returnCode;
	}


    // Sets the return code could be 0 for success and -1 for all others
    public void setReturnCode( int newVal )
    {
    	returnCode = newVal;
    }


	//return the boolean flag indicating if user provided has his own connection
	public boolean isConnectionProvided()
	{
		return userProvideCon;
	}
	
	//return the Target Database String
	public String getTargetDatabaseName()
	{
		// Valid only when isConnectionProvided() is false, because otherwise pgTargetDb is null.
		return pgTargetDb.getDatabaseName();
	}	

	

	//returns the boolena flag which indicates a view was created
	public boolean isViewCreated()
	{
		return viewWasCreated;
	}	

	//sets the boolena flag which indicates a view was created
	public void setViewWasCreated(boolean val)
	{ 
		viewWasCreated=val;
	}

	//sets quote required flag 
	public void setQouteNeeded(boolean val)
	{
		qouteNeeded=val;
	}	
	
	//gets quote required flag 
	public boolean getQouteNeeded()
	{
		return qouteNeeded;
	}
	
	//adds quotes around a string and upper-cases it
	protected String addQoutes(String qName)
	{
		StringBuffer sb= new StringBuffer(qName);
		
		sb.insert(0,'\"');
		sb.insert(sb.length(),'\"');
		// Upper-casing happens after quoting, so colA becomes "COLA", which as a delimited
		// identifier is exactly COLA.
		return sb.toString().toUpperCase();
	}
	
	/**
	* For the moment we only support non-deterministic functions
	*/
	public boolean isDeterministic()
	{
		return false;
	}

	// Parsing the passed in dataType to get the length of the field
	public UdfTableColumn getColumnWithLength(String identifier,
										String dataType,
										String baseType)
	{
		// Expects text such as "VARCHAR(75) FOR BIT DATA", which gives length "75" and forBitData
		// true. Text without a closing parenthesis makes substring throw
		// StringIndexOutOfBoundsException.
		String lenStr = dataType.substring ( dataType.indexOf ('(') + 1, dataType.indexOf ( ')' ) );

		boolean forBitData = dataType.endsWith( "FOR BIT DATA" );

		SQLType type = new SQLType(baseType);
		type.size (lenStr);
		type.setForBitData (forBitData);
		
		return new UdfTableColumn(identifier, type);
	}

	// Parsing the passed in dataType to get the precision and scale of the field
	public UdfTableColumn getColumnWithScale(String identifier,
										String dataType,
										String baseType)
	{
		int parenIndex = dataType.indexOf('(');
		int commaIndex = dataType.indexOf(',');
		int endIndex = dataType.indexOf(')');

		// Expects text such as "DECIMAL(10,2)", giving precision "10" and scale "2". The opening
		// parenthesis, comma and closing parenthesis must all be present, in that order.
		String precision = dataType.substring(parenIndex + 1, commaIndex);
		String scale = dataType.substring(commaIndex + 1, endIndex);


		SQLType type = new SQLType(baseType);
		type.precision (precision);
		type.scale (scale);
		return new UdfTableColumn(identifier, type);
	}



	/*------------------------------------------------------------------------------------------------
	Get the columns of the data source as a UdfTableColumn vector
	------------------------------------------------------------------------------------------------*/
	public Vector getUDFReturnTable()
	{
		Vector udfColumns = new Vector();


		UdfTableColumn tableColumn = null;

		StringBuffer clause = null;
		StringBuffer name = null;

		clause = new StringBuffer ();
		name = new StringBuffer ();

		Vector mapTable = pgMapping.getSummaryData ();

		for (int i = 0; i < mapTable.size (); ++i)
		{
			Vector eachRow = (Vector)mapTable.elementAt (i);

			clause.setLength (0);
			name.setLength (0);

			clause.append ( (String)eachRow.elementAt (2) );
			name.append ( (String)eachRow.elementAt (0) );

			// Element 2 is the full DB2 type text from the mapping summary. A length type must
			// carry "(n)" and DECIMAL must carry "(p,s)", or the parsers throw. Unmatched text
			// such as "LONG VARCHAR" or "DEC(5,2)" becomes an SQLType of the whole text.
			if (clause.toString ().startsWith ("VARCHAR"))
				tableColumn = getColumnWithLength (name.toString (), clause.toString (), "VARCHAR");
			else if (clause.toString ().startsWith ("CHAR"))
				tableColumn = getColumnWithLength (name.toString (), clause.toString (), "CHAR");
			else if (clause.toString ().startsWith ("BLOB"))
				tableColumn = getColumnWithLength (name.toString (), clause.toString (), "BLOB");
			else if (clause.toString ().startsWith ("CLOB"))
				tableColumn = getColumnWithLength (name.toString (), clause.toString (), "CLOB");
			else if (clause.toString ().startsWith ("DBCLOB"))
				tableColumn = getColumnWithLength (name.toString (), clause.toString (), "DBCLOB");
			else if (clause.toString ().startsWith ("GRAPHIC"))
				tableColumn = getColumnWithLength (name.toString (), clause.toString (), "GRAPHIC");
			else if (clause.toString ().startsWith ("VARGRAPHIC"))
				tableColumn = getColumnWithLength (name.toString (), clause.toString (), "VARGRAPHIC");
			else if (clause.toString ().startsWith ("DECIMAL"))
				tableColumn = getColumnWithScale (name.toString (), clause.toString (), "DECIMAL");
			else{
				tableColumn = new UdfTableColumn (name.toString(), new SQLType (clause.toString ()));
			}

			udfColumns.addElement (tableColumn);
		}
		return udfColumns;
	}



	/*------------------------------------------------------------------------------------------------
	Get the parameters of the data source as a UdfTableColumn vector
	------------------------------------------------------------------------------------------------*/
    public Vector getParameterList()
	{
		Vector result = null;

        if (ProviderPage.isDTSProvider()){

		   SQLType type = new SQLType("VARCHAR","255");
		   result = new Vector(1);
		   result.add( new UdfTableColumn ( "cmd", type) );
        }
		else if (!pgData.isOptTableSelected() ){

		   SQLType type = new SQLType("VARCHAR","700");
		   result = new Vector(1);
		   result.add( new UdfTableColumn ( "cmd", type) );
		}

		// Returns null rather than an empty vector when a table is selected and the provider is
		// not DTS.
		return result;
	}

}
