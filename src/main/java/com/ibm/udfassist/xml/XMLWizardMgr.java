package com.ibm.udfassist.xml;

import com.ibm.udfassist.common.WizardMgr;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;

import java.sql.Connection;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Runs the XML UDF wizard and builds the UDF it describes.
 */
public class XMLWizardMgr extends WizardMgr {
    private static final String copyright =
            "Licensed Materials -- Property of Acme Widgets"
            + "\n"
            + "(c) Copyright Acme Widgets, 1999, 2001, 2002."
            + "\n"
            + "All Rights Reserved."
            + "\n"
            + "US Government Users Restricted Rights -"
            + "\n"
            + "Use, duplication or disclosure restricted by"
            + "\n"
            + "GSA ADP Schedule Contract with Acme Widgets.";

    /**
     * Result codes returned by runWizard and runBuild. CANCEL comes only from a wizard closed
     * without a completed Finish.
     */
    public final static int SUCCESS = 0;
    public final static int CANCEL = -1;
    public final static int ERROR = 8;

    protected XMLUdfWizard xmlWizard;
    protected XMLUdfBuildInfo udfInfo;
    protected XMLUdfMgr xmlGen;
    protected boolean haveConnection;  // true if a connection or logon info is available
    protected boolean okStatus;
    protected boolean closeConnection; // true if this class created the connection
    protected boolean autoCommit;
    protected StringBuffer statusMsg;
    protected String dbAlias;
    protected String userid;
    protected String pw;

    protected String[] headings = null;

    /**
     * Connection opened by runWizard from the logon values. It is handed once to the build, or
     * rolled back and closed on cancel.
     */
    protected Connection userInfoCon;

    /**
     * This method is called to create an instance of this class.
     * @param parentFrame parent JFrame, so that the wizard can be
     *        shown in the correct place and any dialogs popped will
     *        appear over the parent
     * @param showMessages boolean flag indicating if this wizard
     *        should display messages.  Use true if you want errors to
     *        be displayed in the GUI and use false if you want the
     *        error to be displayed in the status message.
     */
    public XMLWizardMgr(JFrame parentFrame, boolean showMessages) {
        super(parentFrame, showMessages);
        this.haveConnection = false;
        xmlGen = new XMLUdfMgr(parentFrame);
        dbConn = null;
        viewSelection = false;
        autoCommit = false;
        dbAlias = null;
        userid = null;
        pw = null;
    }

    /**
     * Keep track of a connection specified by the caller
     */
    public void setConnection(Connection dbConn) {
        // getDBConnection prefers this connection over any logon info.
        this.dbConn = dbConn;
        this.haveConnection = true;
    }
    public Connection getConnection() {
        return dbConn;
    }

    /**
     * caller can specify the database alias and logon info
     * @param dbAlias The database name or the database alias from the database catalog.
     * @param userid The user id for this connection.
     * @param pw the password for this connection
     */
    public void setConnectionInfo(String dbAlias, String userid, String pw) {
        this.dbAlias = dbAlias;
        this.userid = userid;
        this.pw = pw;
    }

    /**
     * reset all the fields to their "new" state
     */
    public void reset() {
        // haveConnection is not cleared here, because runWizard recomputes it.
        dbAlias = null;
        userid = null;
        pw = null;
        dbConn = null;
        viewSelection = false;
    }

    /**
     * Returns true if the database alias, user id and password are all set.
     */
    public boolean haveDbInfo() {
        // All three are required, so an alias without a password counts as no logon info.
        if (dbAlias != null
        && userid != null
        && pw != null)
            return true;
        else
            return false;
    }

    /**
     *  Launches the XMLUdfWizard to allow the user to use
     *  to fill in the configuration options in order to build an UDF to
     *  exploit the XSLTransformation UDF
     *  @return rc, SUCCESS, CANCEL or ERROR
     *
     */
    public int runWizard() {
        int rc = SUCCESS;
        // Recreated so getStatusMsg reports only this run.
        statusMsg = new StringBuffer();
        closeConnection = false;
        userInfoCon = null;
        // With logon info, a connection is opened before the wizard shows, so a bad logon returns
        // ERROR without any page appearing. getDBConnection later hands that connection to the
        // build.
        if (haveDbInfo() == true) {
            userInfoCon =
                    getDBConnection(
                            new XMLUdfBuildInfo(),
                            showMsg);
            if (userInfoCon == null)
                return ERROR;
        }

        if (dbConn == null) {
            Connection con = userInfoCon;
        }

        // The wizard shows its database page only when neither a connection nor complete logon
        // info was given.
        if (dbConn == null && haveDbInfo() == false) {
            haveConnection = false;
        } else
            haveConnection = true;

        xmlWizard =
                new XMLUdfWizard(
                parentFrame,
                this,
                haveConnection,
                viewSelection);

        rc = xmlWizard.startWizard();

        // If the connection opened from logon info was not yet handed to the wizard, it is rolled
        // back and closed here on cancel.
        if (rc == CANCEL)
            if (userInfoCon != null) {
                // rollback any connection-only updates
                StringBuffer warnSb = new StringBuffer();
                DBMgr.executeRollback(userInfoCon, warnSb);
                // close any connection created for this wizard
                DBMgr.close(userInfoCon);
                userInfoCon = null;
            }

        //if the wizard operated in the GUI, show a quick message telling them the result
        if (showMsg == true && rc == SUCCESS)
            putMessage(
                    UdfAssistRes.getString(
                            UdfAssistRes.WZ_CREATE_SUCC),
                            statusMsg.toString(),
                            -1);

        return rc;
    }

    /**
     *  Need to build the XMLUdf specified by the XMLBuildUdfInfo class
     *  @param xInfo specifies all the parameters to build a xml UDF for
     *  @return rc, SUCCESS, CANCEL or ERROR
     *
     */
    public int runBuild(XMLUdfBuildInfo xInfo) {
        int rc = SUCCESS;
        StringBuffer createUdfStmt = new StringBuffer();
        statusMsg = new StringBuffer();

        if (xInfo == null)
            return rc;

        // A connection is opened only when the info has none, and getDBConnection attaches it to
        // xInfo on success.
        if (xInfo.getConnection() == null
                && getDBConnection(xInfo, true) == null)
            return ERROR;
        else
            rc = xmlGen.buildUDF(xInfo, statusMsg, createUdfStmt);

        // save the column definitions if requested
        if (rc == SUCCESS)
            if (rc == SUCCESS
            && xInfo.isSaveColDefinitionsSelected()) {
                xmlGen.saveColumnDefinitions(
                        parentFrame,
                        xInfo,
                        xInfo.getColDefFilename(),
                        statusMsg);
            }

        // udfInfo is kept once buildUDF succeeds, even if the commit then fails. A successful
        // rollback keeps the rc from buildUDF, while a failed commit or rollback turns it into
        // ERROR.
        if (rc == SUCCESS) {
            udfInfo = xInfo;
            if (DBMgr.executeCommit(xInfo.getConnection(), createUdfStmt) == false)
                rc = ERROR;
        } else  // SQL failed
            if (DBMgr.executeRollback(xInfo.getConnection(), createUdfStmt) == false)
                rc = ERROR;

        // close the database connection
        if (closeConnection == true) {
            DBMgr.close(xInfo.getConnection());
            xInfo.setConnection(null);
        } else
            DBMgr.executeSetAutoCommit(xInfo.getConnection(), autoCommit);

        if (rc == ERROR)
            putMessage(
                    UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
                    createUdfStmt.toString(),
                    0);

        return rc;
    }

    /**
     *  Accessor method to retrieve the status of the interaction
     *  @return statusMsg
     */
    public String getStatusMsg() {
        return statusMsg.toString();
    }

    /** Accessor method to retrieve the complete status of the UDF creation.
     *  @return always false; no view is created
     */
    public boolean isViewCreated() {
        return false;
    }
    /**
     *  Returns the name of the UDF to be used in the view construction.
     *  @return the udf name, or null if no UDF was built.
     */
    public String getUDFName() {
        // These getters return null, false or an empty comment until a build has succeeded.
        if (udfInfo == null)
            return null;
        else
            return udfInfo.getName();
    }
    /**
     *  Returns the name of the View to be used in the viewer.
     *  @return the view name, or null if no UDF was built.
     */
    public String getViewName() {
        if (udfInfo == null)
            return null;
        else
            return udfInfo.getViewName();
    }

    /** Accessor method to retrieve the deterministic flag of the UDF creation.
     *  @return true if this UDF was built as deterministic.
     */
    public boolean isDeterministic() {
        if (udfInfo == null)
            return false;
        else
            return udfInfo.isDeterministic();
    }

    /** Accessor method to retrieve the external action flag of the UDF creation.
     *  @return true if this UDF was built as external action.
     */
    public boolean isExternalAction() {
        if (udfInfo == null)
            return false;
        else
            return udfInfo.isExternalAction();
    }

    /** Accessor method to retrieve the null call flag of the UDF creation.
     *  @return true if this UDF was built as null call.
     */
    public boolean isNullCall() {
        if (udfInfo == null)
            return false;
        else
            return udfInfo.isNullCall();
    }

    /** Accessor method to retrieve the reads SQL flag of the UDF creation.
     *  @return true if this UDF reads SQL.
     */
    public boolean isReadsSQL() {
        if (udfInfo == null)
            return false;
        else
            return udfInfo.isReadsSQL();
    }

    /** Accessor method to retrieve the contains SQL flag of the UDF creation.
     *  @return true if this UDF was built as contains SQL.
     */
    public boolean isContainsSQL() {
        if (udfInfo == null)
            return false;
        else
            return udfInfo.isContainsSQL();
    }

    /** Accessor method to retrieve the static dispatch flag of the UDF creation.
     *  @return true if this UDF was built as static dispatch.
     */
    public boolean isStaticDispath() {
        if (udfInfo == null)
            return false;
        else
            return udfInfo.isStaticDispatch();
    }

    /** Accessor method to retrieve the generated UDF source code
     *  @return A String containing the UDFs source code
     */
    public String getUdfSource() {
        return xmlGen.getUdfddl(udfInfo);
    }

    /**
     * Returns the UDF comment
     *
     * @return String the UDF comment specified for this build
     */
    public String getUDFComment() {
        if (udfInfo == null)
            return "";
        else {
            String s = udfInfo.getComment();
            return (s == null) ? "" : s;
        }
    }
    /**
     * Returns the UDF return table definition
     *
     * @return Vector the list of ColDef objects
     */
    public Vector getUDFReturnTable() {
        if (udfInfo == null)
            return null;
        else
            return udfInfo.getReturnTable();
    }
    /**
        * Returns the parameter definitions
        * for this UDF
        *
        * @return Vector the list of InputParm objects needed by the UDF
        */
    public Vector getParameterList() {
        return udfInfo.getInputParms();
    }
    /**
     * Returns the CREATE FUNCTION statement for the current UDF configuration
     *
     * @return String the generated DDL
     */
    public String getUdfCreateStmtForDisplay(XMLUdfBuildInfo udfInfo) {
        return xmlGen.getUdfCreateStmtForDisplay(udfInfo);
    }
    /**
     * Save the current table definition.
     */
    public void saveColumnDefinitions(
            XMLUdfBuildInfo udfInfo,
            String filename,
            StringBuffer statusMsg) {
        xmlGen.saveColumnDefinitions(parentFrame,udfInfo,filename, statusMsg);
    }
    /**
     * Display sample results from the UDF.
     */
    public void displaySampleResult(XMLUdfBuildInfo udfInfo) {
        xmlGen.displaySampleResult(udfInfo, closeConnection);
    }

    /**
     * Print a message to the user.
     *
     * @param title Title of the message.
     *
     * @param msg The message itself
     *
     * @param msgType The message type: must be either INFORMATION or ERROR
     */
    private void
        putMessage(String title, String msg, int msgType) {
        new MsgBox(parentFrame, title, msg, msgType);
    }

    /**
     * Prints an error message.
     *
     * @param achMsg The UDF generation error message
     */
    private void
        putErrorMsg(String achMsg) {
        putMessage(
                UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
                (new StringBuffer()).append(
                        UdfAssistRes.getString(UdfAssistRes.XML_MSG_UDF_FAIL)).append('\n').append(
                                '\n').append(
                                        UdfAssistRes.getString(UdfAssistRes.MQ_MSG_ERROR_FOUND)).append('\n').append(
                                                achMsg).toString(),
                                                0);
    }

    /*
     * Establish a connection to the database specified by the build information.
     * @return null if no connection was obtained, otherwise the info.getConnection()
     *              will return the current connection.
     */
    public Connection getDBConnection(XMLUdfBuildInfo info, boolean showMessages) {
        // attempt to initialize a connection to a database
        String errMsg = null;
        Object receivedObj = null;

        // A caller's connection is used as is. Its auto-commit setting is saved for runBuild to
        // restore, then turned off so the build can be committed or rolled back as one unit. If
        // turning it off fails, no connection is returned.
        if (dbConn != null) {
            autoCommit = DBMgr.executeGetAutoCommit(dbConn);
            errMsg = DBMgr.executeSetAutoCommit(dbConn, false);
            if (errMsg == null) {
                info.setConnection(dbConn);
                return dbConn;
            }
            if (showMessages) {
                putErrorMsg(errMsg);
            } else {
                statusMsg.append(
                        UdfAssistRes.getString(UdfAssistRes.WZ_ERROR)).append(
                                " - ").append(errMsg);
            }
            return null;
        }
        // use the logon info specified by the caller, if any
        if (haveDbInfo() == true) {
            // a connection already opened from the logon info is handed over once
            if (userInfoCon != null) {
                info.setConnection(userInfoCon);
                // Cleared after use, so a later call opens a new connection from the logon values.
                userInfoCon = null;
                return info.getConnection();
            } else {
                info.setDatabaseName(dbAlias);
                info.setUserid(userid);
                info.setPassword(pw);
            }
        }
        Connection con = xmlGen.getDBConnection(info, statusMsg);

        // closeConnection marks the connection as opened here, so runBuild closes it afterwards
        // instead of restoring auto-commit.
        if (con != null) {
            info.setConnection(con);
            closeConnection = true;
        }

        if (con != null) {
            errMsg =
                    DBMgr.executeSetAutoCommit(info.getConnection(), false);
            if (errMsg != null) // nothing we can do: we have a connection with an error
            {
                DBMgr.close(info.getConnection());
                if (showMessages) {
                    putErrorMsg(errMsg);
                } else {
                    statusMsg.append(
                            UdfAssistRes.getString(UdfAssistRes.WZ_ERROR)).append(
                                    " - ").append(errMsg);
                }
                return null;
            }
        }

        if (con == null) {
            if (showMessages) {
                putErrorMsg(statusMsg.toString());
            } else {
                // Without a message box, the error heading is put in front of whatever text the
                // connection attempt appended.
                statusMsg.insert(0,new StringBuffer().append(UdfAssistRes.getString(
                        UdfAssistRes.WZ_ERROR)).append(" - ").toString());
            }
        }
        return con;
    }
}
