package com.ibm.udfassist.oledb;

import com.ibm.udfassist.common.WizardMgr;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.tools.CfgWinAdapter;
import com.ibm.udfassist.util.MsgBox;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Wizard manager for the DB2 OLEDB Wizard
 *
 */
public class OleDBWizardMgr extends WizardMgr {

    /**
     * This class Identifier
     */
    static final private String copyright =
    "Licensed Materials -- Property of Northwind Labs\n" +
"(c) Copyright Northwind Labs, " +
"1999, 2001, 2002.\n" +
"All Rights Reserved.\n" +
"US Government Users Restricted Rights -\n" +
"Use, duplication or disclosure restricted by\n" +
"GSA ADP Schedule Contract with Northwind Labs.";

    /**
     * Return codes of runWizard: SUCCESS 0, CANCEL -1, ERROR -4, and NO_CONNECTION 8 when the
     * named database cannot be reached.
     */
    static public final int SUCCESS = 0;
    static public final int CANCEL = -1;

    /**
     * No default connection
     */
    static public final int NO_CONNECTION = 8;
    static public final int ERROR = -4;

    /**
     * Database name
     */
    protected String databaseName = null;

    /**
     * User ID
     */
    protected String userName = null;

    /**
     * Password
     */
    protected String password = null;

    /**
     * Wizard Message
     */
    protected String message;

    protected String msg;

    /**
     * Parent Frame - main frame in the tool which invokes this object
     */
    protected JFrame parentFrame;

    /**
     * Flag if the wizard is modal
     */
    protected boolean modal;

    /**
     * Flag if display error message
     */
    protected boolean display;

    /**
     * Oledb Wizard object
     */
    protected OledbWizard wizard = null;

    /**
     * Constructor
     *
     * @param frmParent parent frame of this wizard
     * @param display whether error messages are displayed
     */
    public OleDBWizardMgr( JFrame frmParent, boolean display ) {

        super(frmParent, display);

        this.modal = true;
        msg = null;
        this.display = display;
        parentFrame = frmParent;
    }

    /**
     * Set up connection information. If user specifies the targe database in
     * the tools setting, then this information will be used to
     * connect to the database. User may also supply default connection
     * object instead of the following info.
     *
     * @param dbName the target database name
     * @param userName the user name to connect to the db
     * @param pwd the password
     */
    public void setConnectionInfo(String dbName, String userName, String pwd) {

        databaseName = dbName;
        this.userName = userName;
        password = pwd;
    }

    /**
     * Reset the connection info. User can set the connection info again with
     * setConnectionInfo method to call the wizard for another database.
     */
    public void reset() {

        databaseName = null;
        userName = null;
        password = null;
        // dbConn and viewSelection are not declared here, so they come from WizardMgr. Clearing
        // them sends the next run down the named-database path.
        dbConn = null;
        viewSelection = false;
    }

    /**
     * Get the status/Error message
     *
     * @return the status/Error message
     */
    public String getStatusMsg() {

        // After a run the wizard's message replaces msg. Before that, msg is null or the
        // connection error text.
        if( wizard != null )
            msg = wizard.getReturnMessage();

        return msg;
    }

    /**
     * Did wizard create a view
     *
     * @return true if wizard create the udf and view
     */
    public boolean isViewCreated() {
        boolean viewCreated = false;

        if( wizard != null )
            viewCreated = wizard.isViewCreated();

        return viewCreated;
    }

    /**
     * Get the view name
     *
     * @return view name created by the wizard
     */
    public String getViewName() {
        if( wizard != null )
            return wizard.getViewName();
        else
            return "";
    }

    /**
     * Get the function name
     *
     * @return function name created by the wizard
     */
    public String getUDFName() {
        if( wizard != null ) {
            String udfName = wizard.getUDFName();
            // A blank name is reported as null; "   " gives null, not an empty string.
            if( udfName != null && udfName.trim().length() == 0 ) {
                udfName = null;
            }
            return udfName;
        }
        return null;
    }

    /**
     * Get the comment
     *
     * @return user defined function comment
     */
    public String getUDFComment() {
        if( wizard != null ) {
            String udfComment = wizard.getUDFComment();
            // Callers always get a non-null comment, "" when none was entered.
            if( udfComment == null ) {
                udfComment = "";
            }
            return udfComment;
        }
        return "";
    }

    /**
     * Run the OLEDB wizard
     *
     * @return return code of the wizard
     */
    public int runWizard() {

        String title = UdfAssistRes.getString(UdfAssistRes.OLEDB_WIZARD_TITLE);
        int returnCode = SUCCESS;
        boolean needToDisconnect = true;
        // The view flag is static on OledbWizard and must be set before any wizard is built below.
        OledbWizard.setViewFlag( viewSelection );
        //
        // Save the UAM settings
        //
        CfgWinAdapter.saveUAMSettings();

        // A caller-supplied connection belongs to the caller, so needToDisconnect is cleared and
        // it is not closed here.
        if (dbConn != null) {
        // use default connection

             wizard = new OledbWizard(parentFrame, title, modal, dbConn, showMsg);
             returnCode = wizard.getReturnCode();
             needToDisconnect = false;

        } else if (databaseName != null) {
     // user specified connection

            // Build the JDBC URL for oledb wizard
            String url = "" + "jdbc:db2:" + databaseName;

            // Try to connect to the target database
            Connection userConn;
            try {

                 userConn = DBMgr.connectToDB(url, userName, password);
            }
            catch (Exception e) {

                 // Any connect failure returns NO_CONNECTION without building a wizard; the
                 // message box appears only when display is set.
                 msg = UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG1);
                 if (display) {
                     new MsgBox(parentFrame,
                           UdfAssistRes.getString(UdfAssistRes.WZ_MESSAGE), msg);
                 }
                 return NO_CONNECTION;
            }

            wizard = new OledbWizard(parentFrame, title, modal, userConn, showMsg);
            returnCode = wizard.getReturnCode();

        } else {
     // No connection information available; start the wizard without a connection

            wizard = new OledbWizard(parentFrame, title, modal, showMsg);
            returnCode = wizard.getReturnCode();
       }

       // This closes whatever target connection the wizard ended with, in both the named-database
       // and no-connection paths.
       if (needToDisconnect) {
     // disconnect the database

            Connection targetConn = wizard.getTargetConnection();

            if (targetConn != null) {
                   try {
                         targetConn.close();
                   } catch (SQLException sqlex) {
                           //
   // Disconnect failures are ignored.
                          //
                   }

           }

       }

      if (wizard.shouldDisplayMessage()) {
          message = wizard.getReturnMessage();
          // An empty return message suppresses the message box.
          if (!message.equals(""))
              new MsgBox(parentFrame, UdfAssistRes.getString(UdfAssistRes.WZ_MESSAGE), message);
      }
      //
      // Restore UAM settings
      //
      CfgWinAdapter.restoreUAMSettings();
      return returnCode;
    }

    /**
     * Value of deterministic column
     *
     * @return boolean true deterministic, false not
     */
    public boolean isDeterministic() {

        // This and the DDL, return table and parameter getters need runWizard to have run first;
        // before that, wizard is null.
        return wizard.isDeterministic();
    }

    /**
     * Value of external action column
     *
     * @return boolean true external action udf, otherwise false
     */
    public boolean isExternalAction() {

        // These characteristics are fixed: no external action, null call, no SQL, whatever the
        // wizard produced.
        return false;
    }

    /**
     * Get if udf has the null call characteristic
     *
     * @return boolean true if null call, false otherwise
     */
    public boolean isNullCall() {

        return true;
    }

    /**
     * Get if udf contains SQL characteristic
     *
     * @return boolean true if the udf contains SQL, false otherwise
     */
    public boolean isContainsSQL() {

        return false;
    }

    /**
     * Get the UDF DDL generated by wizard
     *
     * @return String udf DDL
     */
    public String getUdfSource() {

        return wizard.getUdfDDL();
    }

    /**
     * Get the return column vector
     *
     * @return Vector return columns info
     */
    public Vector getUDFReturnTable() {

        return wizard.getUDFReturnTable();
    }

    /**
     * Get the parameter vector
     *
     * @return Vector parameter info
     */
    public Vector getParameterList() {

        return wizard.getParameterList();
    }

}
