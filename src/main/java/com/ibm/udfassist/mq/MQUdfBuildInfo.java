/*
 * Holds the settings for building MQ read and receive UDFs and their optional views. These are
 * names and comments, service point, policy, credentials, database, delimiter, column layout, row
 * limit, the return-table columns and several build flags. The constructor clears six flags and
 * creates an empty return table; every other field keeps the Java default of null, 0 or false
 * until set. The accessors store and return values as given, with no checks or copies, so whatever
 * fills this object alone decides what the values mean.
 */
package com.ibm.udfassist.mq;

import com.ibm.udfassist.common.udf.UdfBuildInfo;
import com.ibm.udfassist.common.udf.UdfTableColumn;

import java.util.Vector;

public class MQUdfBuildInfo extends UdfBuildInfo
{
    /**
     * Three public int codes with the distinct values 0, 1 and 2.
     */
    public static final int DELIMITED   = 0;
    public static final int FIXED_LEN    = 1;
    public static final int PRE_DEFINED  = 2;

    //  Name of the receive UDF
    protected String     receiveUdfName;
    
    protected String     receiveUdfCmt;
    
    //  Name of the read UDF
    protected String     readUdfName;

    protected String     readUdfCmt;
    
    protected String     servicePtName;

    protected String     policyName;
    
    /**
     * The user ID and password are held as plain Strings and are returned exactly as set.
     */
    protected String     userid;
    protected String     password;

    //  Name of the database to create UDFs in
    protected String     databaseName;

    /**
     * The setter accepts any int, because no range check is made.
     */
    protected int        columnDesc;

    /**
     * Starts at 0 and is stored separately from limitNumrowsReturned; the setter does not consult
     * that flag.
     */
    protected int        numRowsReturn;

    /**
     * Not touched by the constructor, so it stays false until setDefaultMQSource is called.
     */
    protected boolean    defaultMQSource;
    
    //  Flag to build the Receive UDF
    protected boolean    buildReceiveUDF;
    
    //  Flag to build the Read UDF
    protected boolean    buildReadUDF;
    
    //  Flag to delete the previous UDF
    protected boolean    deletePrevious;
        
    /**
     * Kept as a String, so it may hold several characters, be empty or be null; setDelimiter does
     * not check it.
     */
    protected String   delimiterChar;

    /**
     * A Vector filled through addReturnColumn with UdfTableColumn objects; setReturnTable may
     * replace it with any Vector, including null, after which add and remove would throw
     * NullPointerException.
     */
    protected Vector   returnTable;

    protected String   columnDefinition;
    
    protected boolean  buildView;

    protected boolean  saveColDefinitions;

    protected boolean  limitNumrowsReturned;

    protected String   colFormatFilename;

    //  READ view name
    protected String   readViewName;

    //  READ view comment
    protected String   readViewComment;

    //  RECEIVE view name
    protected String   receiveViewName;

    //  RECEIVE view comment
    protected String   receiveViewComment;

    /**
     * These fields are already false by default, so the calls change no values; because the
     * setters are overridable, a subclass version would run during construction.
     */
    public MQUdfBuildInfo()
    {
	setBuildView(false);
	setBuildReadUdf(false);
	setBuildReceiveUdf(false);
	setSaveColDefinitions(false);
	setDeletePrevious(false);
	setLimitNumrowsReturned(false);

	// 10 is only the starting capacity; the Vector grows as columns are added.
	returnTable = new Vector(10);
    }

    /**
     * Appends at the end, so columns keep the order they were added in; the same column can be
     * added more than once.
     */
    public void addReturnColumn(UdfTableColumn column)
    {
	returnTable.addElement(column);
    }

    /**
     * Removes only the first element equal to the argument, by equals, and does nothing if none is
     * found.
     */
    public void removeReturnColumn(UdfTableColumn column)
    {
	returnTable.removeElement(column);
    }

    public Vector getReturnTable()
    {
	// Returns the live Vector, so changes made by the caller show up in this object.
	return returnTable;
    }

    public void setReturnTable(Vector returnTable)
    {
	// Stores the caller's reference without copying, so later changes to that Vector are shared.
	this.returnTable = returnTable;
    }

    public int getNumRowsReturn()
    {
	return numRowsReturn;
    }

    public void setNumRowsReturn(int numRowsReturn)
    {
	this.numRowsReturn = numRowsReturn;
    }

    public void setReceiveUdfName(String s)
    {
	receiveUdfName = s;
    }

    public String getReceiveUdfName()
    {
	return receiveUdfName;
    }

    public void setReadUdfName(String readUdfName)
    {
	this.readUdfName = readUdfName;
    }

    public String getReadUdfName()
    {
	return readUdfName;
    }

    public void setReceiveUdfCmt(String receiveUdfCmt)
    {
	this.receiveUdfCmt = receiveUdfCmt;
    }

    public String getReceiveUdfCmt()
    {
	return receiveUdfCmt;
    }
    
    public void setReadUdfCmt(String readUdfCmt)
    {
	this.readUdfCmt = readUdfCmt;
    }

    public String getReadUdfCmt()
    {
	return readUdfCmt;
    }

    public void setDefaultMQSource(boolean check)
    {
	defaultMQSource = check;
    }

    public boolean isDefaultMQSource()
    {
	return defaultMQSource;
    }

    public void setPolicyName(String policyName)
    {
	this.policyName = policyName;
    }

    public String getPolicyName()
    {
	return policyName;
    }

    public void setServicePtName(String servicePtName)
    {
	this.servicePtName = servicePtName;
    }

    public String getServicePtName()
    {
	return servicePtName;
    }
    
    public void setUserid(String userid)
    {
	this.userid = userid;
    }

    public String getUserid()
    {
	return userid;
    }

    public void setPassword(String password)
    {
	this.password = password;
    }

    public String getPassword()
    {
	return password;
    }

    public void setDatabaseName(String databaseName)
    {
	this.databaseName = databaseName;
    }
    
    public String getDatabaseName()
    {
	return databaseName;
    }

    public void setDelimiter(String delimiterChar)
    {
	this.delimiterChar = delimiterChar;
    }
    
    public String getDelimiter()
    {
	return this.delimiterChar;
    }

    public void setColFormatFilename(String colFormatFilename)
    {
	this.colFormatFilename = colFormatFilename;
    }
    
    public String getColFormatFilename()
    {
	return this.colFormatFilename;
    }

    public void setReadViewComment(String readViewComment)
    {
	this.readViewComment = readViewComment;
    }
    
    public String getReadViewComment()
    {
	return this.readViewComment;
    }

    public void setReadViewName(String readViewName)
    {
	this.readViewName = readViewName;
    }
    
    public String getReadViewName()
    {
	return this.readViewName;
    }

    public void setReceiveViewComment(String receiveViewComment)
    {
	this.receiveViewComment = receiveViewComment;
    }
    
    public String getReceiveViewComment()
    {
	return this.receiveViewComment;
    }

    public void setReceiveViewName(String receiveViewName)
    {
	this.receiveViewName = receiveViewName;
    }
    
    public String getReceiveViewName()
    {
	return this.receiveViewName;
    }

    public void setBuildReceiveUdf(boolean buildReceiveUDF)
    {
	this.buildReceiveUDF = buildReceiveUDF;
    }
 
    public boolean isBuildReceiveUdf()
    {
	return buildReceiveUDF;
    }

    public void setBuildReadUdf(boolean buildReadUDF)
    {
	this.buildReadUDF = buildReadUDF;
    }
 
    public boolean isBuildReadUdf()
    {
	return buildReadUDF;
    }

    public void setDeletePrevious(boolean deletePrevious)
    {
	this.deletePrevious = deletePrevious;
    }
 
    /**
     * Uses the get prefix, unlike the is-style getters of the other flags.
     */
    public boolean getDeletePrevious()
    {
	return this.deletePrevious;
    }
    
    public void setColumnDesc(int columnDesc)
    {
	this.columnDesc = columnDesc;
    }

    public int getColumnDesc()
    {
	return columnDesc;
    }

    public void setColumnDefinition(String s)
    {
	this.columnDefinition = s;
    } 

    public String getColumnDefinition()
    {
	return columnDefinition;
    }

    public void setBuildView(boolean buildView)
    {
	this.buildView = buildView;
    }

    /**
     * Reads the buildView flag set by setBuildView; the getter name differs from the setter name.
     */
    public boolean isBuildViewSelected()
    {
	return buildView;
    }

    public void setSaveColDefinitions(boolean saveColDefinitions)
    {
	this.saveColDefinitions = saveColDefinitions;
    }

    public boolean isSaveColDefinitionsSelected()
    {
	return saveColDefinitions;
    }

    public void setLimitNumrowsReturned(boolean limitNumrowsReturned)
    {
	this.limitNumrowsReturned = limitNumrowsReturned;
    }

    public boolean isLimitNumrowsReturnedSelected()
    {
	return limitNumrowsReturned;
    }

}
