package com.ibm.udfassist.mq;

import com.ibm.udfassist.common.WizardMgr;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.tools.CfgWinAdapter;
import com.ibm.udfassist.util.MsgBox;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This Wizardmgr class will handle the work of actually interfacing with the
 * generation (build) and sample display classes for MQUDFs.
 */
public class MQWizardMgr extends WizardMgr {
	
  /** Copyright string for IBM's documentation */
  private static final String copyright =
    "Licensed Materials -- Property of IBM\n" +
    "(c) Copyright International Business Machines Corporation, 1999, 2001, 2002.\n" +
    "All Rights Reserved.\n" +
    "US Government Users Restricted Rights -\n" +
    "Use, duplication or disclosure restricted by\n"+
    "GSA ADP Schedule Contract with IBM Corp.";
	
  /** Return code: success in completing the desired task */
  public static final int SUCCESS = 0;

  /** Return code: operation cancelled by user */
  public static final int CANCEL = -1;

  /** Return code: error occurred during prog execution */
  public static final int ERROR = 8;
	
  // variables
  protected MQWizard mqWizard;
  /**
   * This is set only in runBuild's success path. Until then the getters return null, false or "".
   */
  protected MQUdfBuildInfo mqUdfInfo;
  protected MQUdfMgr mqGen;


  protected boolean haveConnection = false;
  protected boolean okStatus;
  /**
   * This is true only when getDBConnection opened the connection itself, in which case runBuild
   * closes it. A connection supplied by the caller or handed over from userInfoCon is never closed
   * here.
   */
  protected boolean closeConnection;
  /**
   * This holds the caller's auto-commit setting, saved before it was switched off. runBuild
   * restores it when the connection is not closed.
   */
  protected boolean autoCommit;
  protected StringBuffer statusMsg;

  // values used for generating a database connection object.
  protected String dbAlias;
  protected String userid;
  protected String pw;
  protected Connection userInfoCon;


  /**
   * Constructor
   *
   * @param mqFrame The parent frame
   * @param showMessages True to display status msg windows
   */
  public MQWizardMgr(JFrame mqFrame, boolean showMessages) {
    super(mqFrame, showMessages);

    mqGen = new MQUdfMgr(mqFrame);
    this.dbConn = null;
    this.viewSelection = false;
    this.autoCommit = false;

    this.dbAlias = null;
    this.userid  = null;
    this.pw      = null;
  }


  /**
   * Set the connection retrieved externally.
   * We're updating the dbConn Connection object that's in the super
   * class
   *
   * @param con Connection object
   */
  public void setConnection(Connection con) {
    dbConn = con;
    haveConnection = true;
  }


  /**
   * Set the connection stored externally.
   *
   * @return the dbConn in the super class
   */
  public Connection getConnection() {
    return dbConn;
  }


  /**
   * Set the connection information for this run external to the run of the
   * database wizard.
   *
   * @param dbAlias The database alias
   * @param userid Userid to connect to DB with
   * @param pw Password to use to connect to the DB
   */
  public void setConnectionInfo(String dbAlias, String userid, String pw) {
    this.dbAlias    = dbAlias;
    this.userid     = userid;
    this.pw         = pw;
  }


  /**
   * Resets the connection values and the view selection back to their
   * defaults.
   */
  public void reset() {
    // haveConnection and userInfoCon are left as they are. runWizard recomputes haveConnection and
    // clears userInfoCon on each run.
    dbAlias     = null;
    userid      = null;
    pw          = null;
    dbConn    = null;
    viewSelection = false;
  }
  
  
  /*
   * Checks to see if enough information exists to allow a connection
   * to the database
   */
  public boolean haveDbInfo() {
    // Only non-null is required, so empty strings still count as connection information.
    if ((dbAlias != null) && (userid != null) && (pw != null))
      return true;
    else
      return false;
  }


  /**
   * Runs the UDFAssist Wizard for MQ UDFs.
   *
   * @return int with SUCCESS, CANCEL, or ERROR
   */
  public int runWizard() {
    int rc = SUCCESS;
    statusMsg = new StringBuffer();
    closeConnection = false;

    userInfoCon = null;        // working connection object from user info
    // A connection is opened early only when credentials are given but no connection was supplied.
    // It is kept in userInfoCon and handed to the build by getDBConnection.
    if (dbConn == null && haveDbInfo() == true) {
      // Create a connection object
      userInfoCon = getDBConnection(new MQUdfBuildInfo(), showMsg);
      if (userInfoCon == null)
        return ERROR;
    }

    // Check to see if the MQ UDFs exist for this database.  If not,
    // warn the user.
    Connection chkCon = dbConn;
    // With neither a supplied connection nor credentials, the UDF check is skipped. The user then
    // picks a database on TargetDbPage.
    if (chkCon == null && userInfoCon != null)
      chkCon = userInfoCon;
    if (chkCon != null) {
      StringBuffer udfSQL = new StringBuffer();
      if (checkForMQUdfs(chkCon, udfSQL) == false) {
        // A filled buffer means the check itself failed with an SQLException, which ends the run.
        // An empty buffer means no MQ UDFs were found, so the user is warned and the run
        // continues.
        if (udfSQL != null && udfSQL.length() > 0) {
          statusMsg = udfSQL;
          return ERROR;
        } else {       // no UDFs in database, warn user, and cont
          putMessage(UdfAssistRes.getString(UdfAssistRes.WZ_WARNING),
                     UdfAssistRes.getString(UdfAssistRes.MQ_MSG_NO_MQUDFS) + '\n' + '\n' +
                     UdfAssistRes.getString(UdfAssistRes.MQ_MSG_NEED_MQUDFS) + '\n',
                     JOptionPane.WARNING_MESSAGE);
        }
      }
    }

    // Swap Toolkit and UAM settings
    CfgWinAdapter.saveUAMSettings();
    
    // A connection is available if one was set, or if the connection
    // information was given
    if (this.dbConn == null && !haveDbInfo())
      haveConnection = false;
    else
      haveConnection = true;

    // create the main MQWizard
    mqWizard = new MQWizard(parentFrame, this, haveConnection, viewSelection);
	
    // run the wizard
    rc = mqWizard.startWizard();

    // since canceled was pressed, close the userInfoCon object, so
    // that it won't remain open thru the entire session
    if (rc == CANCEL && userInfoCon != null) {
      // On cancel only the early connection is rolled back and closed. The caller's dbConn is
      // never touched.
      DBMgr.executeRollback(userInfoCon, new StringBuffer());
      DBMgr.close(userInfoCon);
      userInfoCon = null;
    }
    
    // If there is a message specified and build was success, echo it
    // to the DialogWindow.
    if (showMsg == true && rc == SUCCESS) {
      // statusMsg is the buffer runBuild filled, not the one created above.
      putMessage(UdfAssistRes.getString(UdfAssistRes.WZ_CREATE_SUCC), statusMsg.toString(), JOptionPane.PLAIN_MESSAGE);
    }
    // This is paired with saveUAMSettings. Every path after the save reaches it.
    CfgWinAdapter.restoreUAMSettings();		
	
    return rc;
  } 


  /**
   * Runs the build process for all the UDFs created within the
   * MQ Wizard.
   *
   * @param udfInfo The UDF information gathered from the user
   */
  public int runBuild(MQUdfBuildInfo udfInfo) {
    int rc = SUCCESS;
    StringBuffer sbError = new StringBuffer();
    statusMsg = new StringBuffer();     // silly cause there are 2 msg objects, i know

    // A null info builds nothing and still reports SUCCESS.
    if (udfInfo == null)
      return rc;
    
    // Get the DB connection object if there is none yet (Autocommit is
    // set to false)
    if (udfInfo.getConnection() == null) {
      // getDBConnection disables auto-commit, so everything below becomes one transaction that is
      // committed or rolled back as a whole.
      if (getDBConnection(udfInfo, true) == null)
        return ERROR;
    }

    // Build the UDFs
    rc = mqGen.buildUDFs(udfInfo, statusMsg, sbError);

    // Build the views
    if (rc == SUCCESS) {
      // Views are built only after the UDFs succeed, and column definitions are saved only if that
      // also succeeds. Saving does not change rc.
      if (udfInfo.isBuildViewSelected() == true)
        rc = mqGen.buildViews(udfInfo, statusMsg, sbError);
      if (rc == SUCCESS && udfInfo.isSaveColDefinitionsSelected() == true)
        mqGen.saveColumnDefinitions(parentFrame, udfInfo, udfInfo.getColFormatFilename(), statusMsg);
    }

    // Commit or Rollback
    if (rc == SUCCESS) {
      // This is recorded before the commit, so it stays set even if the commit fails.
      mqUdfInfo = udfInfo;
      if (DBMgr.executeCommit(mqUdfInfo.getConnection(), sbError) == false)
        rc = ERROR;
    } else {
      if (DBMgr.executeRollback(udfInfo.getConnection(), sbError) == false)
        rc = ERROR;
    }

    // Cleanup, either to the DB, or to the settings
    if (closeConnection) {
      // A connection this class opened is closed. A borrowed one gets its saved auto-commit
      // setting back.
      DBMgr.close(udfInfo.getConnection());
      udfInfo.setConnection(null);
    } else
      DBMgr.executeSetAutoCommit(udfInfo.getConnection(), autoCommit);

    // The error dialog is shown regardless of showMsg.
    if (rc == ERROR)
      putMessage(UdfAssistRes.getString(UdfAssistRes.WZ_ERROR), sbError.toString(),
                 JOptionPane.ERROR_MESSAGE);

    return rc;
  } 


  /*
   * String that holds the status of the operation
   */
  public String getStatusMsg() {
    return statusMsg.toString();
  }


  /*
   * Returns true if a view was created
   */
  public boolean isViewCreated() {
    // This is true if either a read or a receive view name was recorded.
    if ((getReceiveUDFViewName() == null) && (getReadUDFViewName() == null))
      return false;
    else
      return true;
  }
	
	
  /*
   * Returns the UDF name
   */ 
  public String getReadUDFName() {
    if (mqUdfInfo == null)
      return null;
    else
      return mqUdfInfo.getReadUdfName();
  }


  /*
   * Returns the UDF name
   */ 
  public String getReceiveUDFName() {
    if (mqUdfInfo == null)
      return null;
    else
      return mqUdfInfo.getReceiveUdfName();
  }


  /*
   * Returns the UDF view name
   */ 
  public String getReadUDFViewName() {
    if (mqUdfInfo == null)
      return null;
    else
      return mqUdfInfo.getReadViewName();
  }
	

  /*
   * Returns the viewName
   */
  public String getReceiveUDFViewName() {
    if (mqUdfInfo == null)
      return null;
    else
      return mqUdfInfo.getReceiveViewName();
  }


  /*
   * Returns if the UDF is deterministic
   */
  public boolean isDeterministic() {
    if (mqUdfInfo == null)
      return false;
    else
      return mqUdfInfo.isDeterministic();
  }


  /*
   * Returns if the UDF is an external action
   */
  public boolean isExternalAction() {
    if (mqUdfInfo == null)
      return false;
    else
      return mqUdfInfo.isExternalAction();
  }


  /*
   * Returns if the UDF is nullcall
   */
  public boolean isNullCall() {
    if (mqUdfInfo == null)
      return false;
    else
      return mqUdfInfo.isNullCall();
  }


  /*
   * Returns if the data accessed is reads_sql_data
   */
  public boolean isReadsSQL() {
    if (mqUdfInfo == null)
      return false;
    else
      return mqUdfInfo.isReadsSQL();
  }
	

  /*
   *Returns the value of Data accessed: Contains sql
   */
  public boolean isContainsSQL() {
    if (mqUdfInfo == null)
      return false;
    else
      return mqUdfInfo.isContainsSQL();
  }
	

  /*
   * Returns the value of static dispath
   */
  public boolean isStaticDispath() {
    if (mqUdfInfo == null)
      return false;
    else
      return mqUdfInfo.isStaticDispatch();
  }

	
  /*
   * Return the DDL for the read UDF
   */
  public String getReadMQUdfSource() {
    // mqUdfInfo may still be null here if no build has succeeded.
    return mqGen.getReadUdfddl(mqUdfInfo);
  }


  /*
   * Return the DDL for the receive UDF
   */
  public String getReceiveMQUdfSource() {
    return mqGen.getReceiveUdfddl(mqUdfInfo);
  }


  /*
   * Returns the udf comment
   */
  public String getReceiveUDFComment() {
    if (mqUdfInfo == null)
      return "";

    String s = mqUdfInfo.getReceiveUdfCmt();
    if (s == null)
      return "";
    else
      return s;
  }

	
  /*
   * Returns the udf comment
   */
  public String getReadUDFComment( ) {
    if (mqUdfInfo == null)
      return "";

    String s = mqUdfInfo.getReadUdfCmt();
    if (s == null)
      return "";
    else
      return s;
  }


  /**
   * Returns a vector consts of the return table columns
   */
  public Vector getUDFReturnTable() {
    if (mqUdfInfo == null)
      return null;
    else
	    return mqUdfInfo.getReturnTable();
  }


  /**
   * Returns the UDF create statements for display
   */
  public String getUdfCreateStmtsForDisplay(MQUdfBuildInfo uInfo) {
    return mqGen.getUdfCreateStmtsForDisplay(uInfo);
  }


  /**
   * Return a list describing the Message Columns
   */
  public Vector getSampleMessageColumns(MQUdfBuildInfo uInfo) {
    // closeConnection tells the generator whether the connection belongs to this class.
    return mqGen.getSampleMessageColumns(uInfo, closeConnection);
  }


  /**
   * Returns the MQMessageDialog object, so the user's view will
   * return to where they left off
   */
  public MQMessageDialog showSampleMessage(MQUdfBuildInfo uInfo) {
    return mqGen.displaySampleMessage(uInfo, closeConnection);
  }


  /**
   * Mutator method to save the column definitions to disk
   */
  public void saveColumnDefinitions(MQUdfBuildInfo uInfo, String filename, StringBuffer msg) {
    mqGen.saveColumnDefinitions(parentFrame, uInfo, filename, msg);
  }


  /**
   * Mutator method to display a sample of the UDF results
   *
   * @param uInfo The UDF info collected
   */
  public void displaySampleResult(MQUdfBuildInfo uInfo) {
    mqGen.displaySampleResult(uInfo, closeConnection);
  }


  /**
   * Shows a dialog window, based on the msgType (see javax.swing.JOptionpane
   * for more details about this)
   */
  private void putMessage(String title, String msg, int msgType) {
    new MsgBox(parentFrame, title, msg, msgType);
  }


  /**
   * Shows a dialog window on Error messages
   */
  private void putErrorMsg(String msg) {
    putMessage(UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
               UdfAssistRes.getString(UdfAssistRes.MQ_MSG_UDF_FAIL) + '\n' + '\n' +
                     UdfAssistRes.getString(UdfAssistRes.MQ_MSG_ERROR_FOUND) + '\n' + msg, JOptionPane.ERROR_MESSAGE);
  }


  /**
   * Returns a boolean value to deterimine if udfs have been created
   *
   * @param con Connection object
   * @param msg StringBuffer to store any error messages to display later
   * @return true if found, false if none/error to display
   */
  protected boolean checkForMQUdfs(Connection con, StringBuffer msg) {

    // test to see if any udfs have been created; if not, return false
    // and leave the message empty
    try {
      // Reassigning msg only rebinds the parameter, so the caller's buffer stays empty, and
      // runWizard reads an empty buffer as "no UDFs found".
      if (mqGen.udfsExist(con) == false) {
        msg = null;
        return false;
      } else
        return true;
    } catch (SQLException e) {
      // Filling the buffer makes runWizard treat this as an error instead of a warning.
      msg.append(UdfAssistRes.getString(UdfAssistRes.MQ_MSG_NO_MQUDFS) + '\n' + '\n' +
                 UdfAssistRes.getString(UdfAssistRes.MQ_MSG_ERROR_FOUND) + '\n' + e.getMessage());
      return false;
    }
  }


  /**
   * Deterimines if a database connection can be obtained.  If so,
   * store it in the UdfBuildInfo object passed in.
   *
   * @param mqInfo The UdfBuildInfo object with the connection created
   * @param showError show an error message in a DialogWindow?
   * @return the new connection object if successfull, null otherwise
   */
  public Connection getDBConnection(MQUdfBuildInfo mqInfo, boolean showError) {
    Connection con = null;
    String err = null;

    if (dbConn != null) {        // connection information already created
	    // The caller's auto-commit setting is saved first so runBuild can restore it, and it is
	    // then turned off.
	    autoCommit = DBMgr.executeGetAutoCommit(dbConn);
      err = DBMgr.executeSetAutoCommit(dbConn, false);
      if (err != null) {
        if (showError == true)
          putErrorMsg(err);
        else
          statusMsg.append(UdfAssistRes.getString(UdfAssistRes.WZ_ERROR)).append(" - ").append(err);
        return null;        // error occurred setting autocommit
      } else {
        mqInfo.setConnection(dbConn);
        return dbConn;
      }
    } else {
      if (haveDbInfo() == true) {
        // The early connection is handed over once and the field is cleared, so a later call opens
        // a new connection. closeConnection is not set on this path.
        if (userInfoCon != null) {
          con = userInfoCon;
          mqInfo.setConnection(userInfoCon);
          userInfoCon = null;
          return mqInfo.getConnection();
        } else {
          mqInfo.setDatabaseName(dbAlias);
          mqInfo.setUserid(userid);
          mqInfo.setPassword(pw);
        }
      }
      // Without stored credentials, mqInfo must already carry them, as addConnectionInfo sets them
      // from TargetDbPage. Failure details are appended to statusMsg.
      con = mqGen.getDBConnection(mqInfo, statusMsg);
      if (con != null) {
        mqInfo.setConnection(con);
        closeConnection = true;       // need to close, nobody else will
      }
    }

    if (con != null) {
      // Set the database auto commit behavior
      err = DBMgr.executeSetAutoCommit(mqInfo.getConnection(), false);
      if (err != null) {
        // A connection that cannot be put into manual commit is closed and not returned.
        DBMgr.close(mqInfo.getConnection());
        if (showError == true)
          putErrorMsg(err);
        else
          statusMsg.append(UdfAssistRes.getString(UdfAssistRes.WZ_ERROR)).append(" - ").append(err);
        return null;
      }
    }

    // When no dialog is shown, the error title is put in front of the details already collected in
    // statusMsg.
    if (con == null) {
      if (showError == true)
        putErrorMsg(statusMsg.toString());
      else
        statusMsg.insert(0, UdfAssistRes.getString(UdfAssistRes.WZ_ERROR) + " - ");
    }

    return con;
  }
}
