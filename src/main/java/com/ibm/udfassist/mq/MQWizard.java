package com.ibm.udfassist.mq;

import com.ibm.udfassist.common.SummaryPage;
import com.ibm.udfassist.common.TargetDbPage;
import com.ibm.udfassist.common.UdfAssist;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.tools.CfgWinAdapter;

import java.awt.Dimension;
import java.sql.Connection;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A SmartGuide that provides a guided walk through the steps of the
 * MQ UDF build and view process.
 */
public class MQWizard extends UdfAssist {

  /** Copyright string for IBM's documentation */
  private static final String copyright =
    "Licensed Materials -- Property of IBM\n" +
    "(c) Copyright International Business Machines Corporation, 1999, 2001, 2002.\n" +
    "All Rights Reserved.\n" +
    "US Government Users Restricted Rights -\n" +
    "Use, duplication or disclosure restricted by\n"+
    "GSA ADP Schedule Contract with IBM Corp.";

  // detail Hashtable keys
  /** hash table key for Message Type == FixedLen */
  public static final String DETAIL_FIXEDLEN_MSG   = "FixedLenMsg";
  /** hash table key for Message Type == Delimiter */
  public static final String DETAIL_DELIMITED_MSG  = "DelimitedMsg";
  /** hash table key for UDF to build: read UDF */
  public static final String DETAIL_READ_UDF = "ReadUDF";
  /** hash table key for UDF to build: receive UDF */
  public static final String DETAIL_RECEIVE_UDF = "ReceiveUDF";
  /** hash table key for flag indicating create view */
  public static final String DETAIL_BUILD_VIEW = "BuildView";
  /** hash table key for Save Definition flag */
  public static final String DETAIL_SAVE_COL_DEF = "SaveDefinition";
  /** hash table key for Read Definition flag */
  public static final String DETAIL_READ_COL_DEFS = "ReadDefinition";
  /** hash table key for flag indicating use new column definition */
  public static final String DETAIL_NEW_COL_DEFS = "NewColDefs";
  /** hash table key for the delimiter */
  public static final String DETAIL_DELIMITER = "Delimiter";
  /** hash table key for using best guess column definition */
  public static final String DETAIL_BEST_GUESS_COL_DEFS = "GuessColDefs";
  /** hash table key for flag indicating use new best guess column definitio */
  public static final String DETAIL_NEW_BEST_GUESS_COL_DEFS = "NewGuessColDefs";

  // Smartguide page variables.  They must be references if they
  // are accessed by other pages.  Local variables are allowed
  // for any page that isn't accessed by another page.
  protected MQUDFSelectionPage udfSelectPage;
  protected MQUDFNamePage      udfNamePage;
  protected TargetDbPage        dbPage;
  protected MQSourcePage       sourcePage;
  protected MQMessagePage      messagePage;
  protected MQOptionsPage      optionsPage;
  protected MQColumnPage       columnPage;
  protected SummaryPage        summaryPage;

  // reference variables
  protected MQUdfBuildInfo mqInfo;
  protected MQWizardMgr wzMgr;
  protected UdfAssistImgs images;
  protected Hashtable details;    // information passed between pages that
                                // dont really "belong" anywhere in particular
  protected int rc;                // errorcode

  /* Obtained from the caller */
  public JFrame parentFrame;
  protected Connection dbConn;

  /* Misc. */
  protected boolean haveCon;
  protected boolean finishClicked;
  protected boolean viewSelection;


  /**
   * Constructor
   *
   * @param parentFrame Frame to center on
   * @param mgr The WizardMgr class for this SmartGuide
   * @param haveCon True if database connection present
   * @param viewSelection True to enable view selection
   */
  public MQWizard(JFrame parentFrame,MQWizardMgr mgr,boolean haveCon, boolean viewSelection) {
    super(parentFrame,UdfAssistRes.getString(UdfAssistRes.MQ_WIZARD_TITLE),true);

    this.parentFrame = parentFrame;
    wzMgr = mgr;
    this.haveCon = haveCon;
    this.viewSelection = viewSelection;

    this.finishClicked = false;
    this.dbConn = null;
    rc = wzMgr.SUCCESS;

    images = new UdfAssistImgs();

    // Reference Variables
    details  = new Hashtable(7);

    // default the information (this seems silly, but the only thing
    // that gets passed around are Hashtables.)  So in order for a
    // java.lang.Boolean object to be passed, we need to do this
    putDetail(DETAIL_FIXEDLEN_MSG,              Boolean.FALSE);
    // These defaults must be the shared Boolean.TRUE and Boolean.FALSE constants, because
    // buildMQUdfInfo tests flags with ==, not equals(). A page that stores new Boolean(true) would
    // read as not set. Delimited messages and the receive UDF start selected. DETAIL_BUILD_VIEW
    // and DETAIL_SAVE_COL_DEF get no default, so getDetail(key) returns null for them until a page
    // stores one.
    putDetail(DETAIL_DELIMITED_MSG,             Boolean.TRUE);
    putDetail(DETAIL_RECEIVE_UDF, Boolean.TRUE);
    putDetail(DETAIL_READ_UDF,              Boolean.FALSE);
    putDetail(DETAIL_READ_COL_DEFS,              Boolean.FALSE);
    putDetail(DETAIL_NEW_COL_DEFS,              Boolean.FALSE);
    // This must stay a String, because buildMQUdfInfo casts the stored value to String.
    putDetail(DETAIL_DELIMITER,          "");
    putDetail(DETAIL_BEST_GUESS_COL_DEFS,     Boolean.FALSE);
    putDetail(DETAIL_NEW_BEST_GUESS_COL_DEFS,     Boolean.FALSE);

    // main pages
    udfSelectPage = new MQUDFSelectionPage(this);
    addPage(udfSelectPage);
    udfNamePage = new MQUDFNamePage(this);
    addPage(udfNamePage);
    // dbPage exists only when no connection was supplied. addConnectionInfo uses dbPage != null to
    // choose between typed credentials and the manager's connection.
    if (haveCon == false) {
      dbPage = new TargetDbPage(this, true);
      addPage(dbPage);
    }
    sourcePage    = new MQSourcePage(this, wzMgr);
    addPage(sourcePage);
    messagePage   = new MQMessagePage(this, parentFrame, wzMgr);
    addPage(messagePage);
    // The column page is given messagePage, so messagePage has to be constructed first.
    columnPage    = new MQColumnPage(this, parentFrame, wzMgr, messagePage);
    addPage(columnPage);

    // Options page
    optionsPage   = new MQOptionsPage(this, wzMgr, viewSelection);
    addPage(optionsPage);

    // Summary page
    summaryPage   = new SummaryPage(this, thisParent,
                                    UdfAssistRes.getString(UdfAssistRes.COMMON_SUMMARY_PAGE_DESCRIPTION));
    addPage(summaryPage);

    // WindowListener to check for window closing
    this.addWindowListener(new CfgWinAdapter());
  }


  /**
   * startWizard (blocking)
   */
  public int startWizard() {

    // rc is reset on every run. finishClicked is set only by done(), so closing the dialog any
    // other way returns CANCEL.
    rc = wzMgr.SUCCESS;               // assume success

    showCentered();                   // run it
    if (finishClicked)
      return rc;
    else
      return wzMgr.CANCEL;            // canceled
  }


  /**
   * Adjusts the dimensions of the dialog: enforces a minimum size of
   * 760x540 and keeps it within the maximum size passed in.
   */
  protected void adjustSize(Dimension d, Dimension maxd) {

    // Make sure the Smartguide isn't too small to view data
    d.width = Math.max(d.width, 760);
    d.height = Math.max(d.height, 540);

    // Make sure the dialog is not bigger than the screen.
    d.width  = Math.min(d.width, (int)maxd.width);
    // The screen limit is applied after the minimum, so it wins. With a 700x500 screen, a 300x200
    // request becomes 760x540 and then 700x500.
    d.height =  Math.min(d.height, (int)maxd.height);

    // Set the maximum values
    super.setSize(d);
  }


  /**
   * Public methods to be used by other classes and to hide the fact
   * of whatever actual data structure is being being used to pass
   * this data around (in this case, it's a Hashtable.)
   * @param key Key to the hashtable
   * @param value value object to store
   */
  public void putDetail(Object key, Object value) {details.put(key,value);}


  /**
   * Public methods to be used by other classes and to hide the fact
   *  the put the data in the details HashTable
   *  @param value The default object if nothing is set yet
   *  @param key Key to the hashtable
   *  @return The value in the hashtable, or default value
   */
  public Object getDetail(Object key, Object value) {
    // A Hashtable never holds null values, so null here always means the key was never stored.
    Object rc = details.get(key);
    return (rc == null) ? value : rc;
  }


  /**
   * Public methods to be used by other classes and to hide the fact
   *  the put the data in the details HashTable
   *  @param key The searching hash table key
   *  @return the value if found, null otherwise
   */
  public Object getDetail(Object key) {
    return details.get(key);
  }


  /**
   * get the Name Page
   */
  public MQUDFNamePage getNamePage() {
    return udfNamePage;
  }


  /**
   * get the Options Page
   */
  public MQOptionsPage getOptionsPage() {
    return optionsPage;
  }

  /**
   * The two-column row is appended to the caller's vector, and that same vector is returned.
   */
  public Vector addRow(String col1, String col2, Vector vec) {
    Vector tmpVec;

    tmpVec = new Vector(2);
    tmpVec.addElement(col1);
    tmpVec.addElement(col2);
    vec.addElement(tmpVec);

    return vec;
  }


  public ImageIcon getImage(int index) {
    return UdfAssistImgs.getImage(index);
  }


  /**
   * Rows come out in page order. The column page is left out because it has its own table
   * (getSummaryColTblData), and the target database page adds no rows.
   */
  public Vector getSummaryOptTblData() {

      Vector destVec = new Vector(12);     // guess initial size

      // loop thru each page, adding thier data to our total vector
      addAll(destVec, udfSelectPage.getSummaryData());
      addAll(destVec, udfNamePage.getSummaryData());
      addAll(destVec, sourcePage.getSummaryData());
      addAll(destVec, messagePage.getSummaryData());
      addAll(destVec, optionsPage.getSummaryData());

      return destVec;
  }


  /**
   * Calls a mutator function to actual build the DDL, then returns
   * a String of the DDL.
   */
  public String getDDL() {
    // buildMQUdfInfo replaces mqInfo and may open a connection. When no connection is obtained it
    // returns null, and that null is passed on as is.
    return wzMgr.getUdfCreateStmtsForDisplay(buildMQUdfInfo());
   }


  public boolean checkForUdfs(Connection con, StringBuffer msg) {
    return (wzMgr.checkForMQUdfs(con, msg));
  }


  /**
   * Elements are appended in source order, and destVec itself is returned.
   */
  protected Vector addAll(Vector destVec, Vector srcVec) {
    for (int i=0; i<srcVec.size(); ++i) {
      destVec.addElement(srcVec.elementAt(i));
    }

    return destVec;
  }


  /**
   * get the summary data table for the columns page
   */
  public Vector getSummaryColTblData() {
    return columnPage.getSummaryData();
  }


  /**
   * get the column headings for the column page
   */
  public String[] getSummaryColTblHeadings() {
    return columnPage.getColumnHeadings();
  }


  /**
   * Add the database information to the MQUdfBuildInfo object
   *
   * @param mqInfo information collected from the wizard
   * @return successful operation
   */
  protected boolean addConnectionInfo(MQUdfBuildInfo mqInfo) {
    if (dbPage != null) {        // we're here if Target Page was used
      mqInfo.setUserid(dbPage.getUser());
      mqInfo.setPassword(dbPage.getPassword());
      mqInfo.setDatabaseName(dbPage.getDatabaseName());
    } else {                     // no target page, use the connection object
      // getDBConnection turns auto-commit off, and with showError true it shows its own error
      // dialog on failure.
      Connection detailCon = wzMgr.getDBConnection(mqInfo, true);
      if (detailCon == null)
        return false;    // error occurred
      mqInfo.setConnection(detailCon);
    }
    return true;
  }


  /**
   * Builds the MQUDFBuildInfo that is used to hold all the information
   * collected during the run of the wizard, and passed on to the
   * appropriate "generation" (build) class.
   *
   * @return the build information, or null if no database connection was obtained
   */
  protected MQUdfBuildInfo buildMQUdfInfo() {

    // build new MQUDF info object
    mqInfo = new MQUdfBuildInfo();

    // get the database connection object
    if (addConnectionInfo(mqInfo) == false)
      return null;         // error occurred getting the database connection

    // build UDF(s)
    if (getDetail(DETAIL_RECEIVE_UDF) == Boolean.TRUE) {
      // Only the UDFs flagged in details get a name. Names are upper-cased, while comments are
      // kept as typed.
      mqInfo.setBuildReceiveUdf(true);
      mqInfo.setReceiveUdfName(udfNamePage.getReceiveName().toUpperCase());
      mqInfo.setReceiveUdfCmt(udfNamePage.getReceiveComment());
    }
    if (getDetail(DETAIL_READ_UDF) == Boolean.TRUE) {
      mqInfo.setBuildReadUdf(true);
      mqInfo.setReadUdfName(udfNamePage.getReadName().toUpperCase());
      mqInfo.setReadUdfCmt(udfNamePage.getReadComment());
    }
    mqInfo.setDeletePrevious(udfNamePage.getDeletePreviousSetting());

    // MQ source
    if (sourcePage.isDefaultSource() == true) {
      mqInfo.setDefaultMQSource(true);
    } else {
      mqInfo.setServicePtName(sourcePage.getServicePtName());
      mqInfo.setPolicyName(sourcePage.getPolicyName());
    }

    /* Message Column Definitions: 0 = delimited, 1 = fixed length */
    if (messagePage.isPredefinedMsgColumnDefinition()) {
      // With a predefined definition, the delimited or fixed choice comes from details rather than
      // the message page. If none of the three definitions applies, no column description is set.
      if (getDetail(DETAIL_DELIMITED_MSG) == Boolean.TRUE) {
        mqInfo.setColumnDesc(0);
        mqInfo.setDelimiter((String)getDetail(DETAIL_DELIMITER));
      } else          // Fixed Len
        mqInfo.setColumnDesc(1);
    } else if (messagePage.isDelimitedMsgColumnDefinition()) {
        mqInfo.setColumnDesc(0);
        mqInfo.setDelimiter(messagePage.getDelimiter());
    } else if (messagePage.isFixedLenColumnDefinition())
      mqInfo.setColumnDesc(1);

    // Column page
    mqInfo.setReturnTable(columnPage.getTableColumns());

    /* Options Page */
    if (optionsPage.isViewCreateSelected() == true) {
      mqInfo.setBuildView(true);
      // View names are taken only for the UDFs actually being built.
      if (getDetail(DETAIL_RECEIVE_UDF) == Boolean.TRUE) {
        mqInfo.setReceiveViewName(optionsPage.getReceiveViewName().toUpperCase());
        mqInfo.setReceiveViewComment(optionsPage.getReceiveViewCmt());
      }
      if (getDetail(DETAIL_READ_UDF) == Boolean.TRUE) {
        mqInfo.setReadViewName(optionsPage.getReadViewName().toUpperCase());
        mqInfo.setReadViewComment(optionsPage.getReadViewCmt());
      }
    }
    if (optionsPage.isSaveColDefinitionsSelected() == true) {
      mqInfo.setSaveColDefinitions(true);
      mqInfo.setColFormatFilename(optionsPage.getFilename());
    }
    if (optionsPage.isNumrowsSelected() == true) {
      mqInfo.setLimitNumrowsReturned(true);
      mqInfo.setNumRowsReturn(optionsPage.getNumberRowsToReturn());
    }

    return mqInfo;
  }


  /**
   * Action occurs when user clicks finish button
   */
  protected boolean done() {
    // This is reset on any failure, so the dialog only reports success after a successful build.
    finishClicked = true;

    // assume everthing is ok (for no, since all the input checks are done
    // by the Pages).
    if (buildMQUdfInfo() == null) {
      finishClicked = false;          // set to false if an error occurs
      return false;                   // error
    }

    // runBuild reads the mqInfo just built above. Only ERROR counts as failure here.
    rc = wzMgr.runBuild(mqInfo);      // build the UDFs
    if (rc == wzMgr.ERROR) {
      finishClicked = false;          // set to false if an error occurs and rollback
      return false;                   // error
    }
    return true;                      // success
  }
}
