/*
 * Generates and runs DB2 SQL for a table function that shreds an XML document into typed columns,
 * and can also run a sample query or export the column definitions. buildUDF,
 * getUdfCreateStmtForDisplay, displaySampleResult and saveColumnDefinitions first store their
 * XMLUdfBuildInfo in the xmlInfo field. getReturnClause, getSelectClause and getXMLParameters read
 * that field rather than taking it as an argument, so one of those entry points must run first.
 * buildUDF ensures the helper UDFs exist, optionally drops the old function, runs CREATE FUNCTION,
 * then runs COMMENT ON FUNCTION. displaySampleResult instead embeds the document text as a literal
 * in the same SELECT and shows the first row in a dialog.
 */
package com.ibm.udfassist.xml;

import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.common.udf.SQLType;
import com.ibm.udfassist.common.udf.UdfBuildInfo;
import com.ibm.udfassist.common.udf.UdfMgr;
import com.ibm.udfassist.common.udf.UdfTableColumn;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;
import com.ibm.udfassist.util.Util;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Relies on the superclass for getDDLBodyForDisplay and dropUDF, which are called here but not
 * declared in this class.
 */
public class XMLUdfMgr extends UdfMgr {

  ///////////////////////////////////////////////////////
  // instance variables
  ///////////////////////////////////////////////////////
  protected String myUDFSource;
  protected UdfBuildInfo udfInfo;
  /**
   * Shared build settings: each public entry point that sets this field replaces it, and the
   * clause builders read whatever value was set last.
   */
  protected XMLUdfBuildInfo xmlInfo;
  protected JFrame parentFrame;
  /**
   * Set freshly on each displaySampleResult call; it is true only when that call opened its own
   * connection, so that connection is closed afterwards.
   */
  protected boolean closeCon;

  ///////////////////////////////////////////////////////
  // constructors
  ///////////////////////////////////////////////////////
  public XMLUdfMgr(JFrame parentFrame) {
    super();
    this.parentFrame = parentFrame;
  }


  /*
   * Build the UDF.
   */
  public int buildUDF(XMLUdfBuildInfo xmlInfo, StringBuffer msgOut, StringBuffer msgErr){

    // 0 means success, and any non-zero code from a step is returned unchanged to the caller.
    int udfBuildRC = 0;
    this.xmlInfo = xmlInfo;

    StringBuffer udfSource = new StringBuffer();
    // When the info carries no connection, the helper-UDF step is skipped, but the drop and create
    // steps still receive the null connection.
    Connection dbConn = this.xmlInfo.getConnection();

    //----------------------------------------
    // Build the helper UDFs
    //----------------------------------------
    if (dbConn != null) {
      // The generated SELECT calls XUDFS and DB2XML functions, so those helpers must exist before
      // CREATE FUNCTION runs; a failure here stops the build before anything is dropped.
      udfBuildRC = XMLHelperUdfs.buildHelperUdfs(parentFrame, dbConn);
      if (udfBuildRC != 0){
        return udfBuildRC;
      }
    }

    //----------------------------------------
    // drop UDF (if drop previous box was selected)
    //----------------------------------------
    if (this.xmlInfo.getDeletePrevious()) {
      // The drop runs before the create, so a function with the same name does not make CREATE
      // FUNCTION fail.
      dropUDF(dbConn, this.xmlInfo.getName(), this.xmlInfo);
    }

    //----------------------------------------
    // Build the udf
    //----------------------------------------
    StringBuffer ddlBody = getDDLBodyForDisplay(this.xmlInfo);
    // Passing true gives the RETURN clause its newline and indentation; the clause reads
    // this.xmlInfo, which was set just above.
    ddlBody.append(getReturnClause(true));

    // run CREATE Function
    udfBuildRC = executeDDL(this.xmlInfo.getName()
                          , ddlBody.toString()
                          , msgOut
                          , msgErr
                          , UdfAssistRes.getString(UdfAssistRes.XML_MSG_UDF_VAR_SUCC)
                          , UdfAssistRes.getString(UdfAssistRes.XML_MSG_UDF_VAR_FAIL)
                          , dbConn);

      // add UDF comments
      if (udfBuildRC == 0){
        // The comment statement runs only after a successful create, because COMMENT ON needs the
        // function to exist.
        String udfComment = this.xmlInfo.getComment();
        if (valid(udfComment)){
          udfSource = new StringBuffer(getCommentOnUdfDDL(this.xmlInfo.getName(), udfComment));
          // With null messages and a null error buffer, executeDDL appends nothing to either
          // buffer, and its return code is ignored, so a failed comment does not change the build
          // result.
          executeDDL(this.xmlInfo.getName()
                   , udfSource.toString()
                   , msgOut
                   , null
                   , null
                   , null
                   , dbConn);
        }
      }

      return udfBuildRC;

  }

    /**
     * execute the given ddl
     */
    public int executeDDL(String udfName, String ddlBody, StringBuffer msgOut, StringBuffer msgErr,
                          String successMessage, String failureMessage, Connection dbConn) {
        // Returns 0 on success and 8 on any SQLException, which matches the failure code that
        // saveColumnDefinitions tests for.
        int udfBuildRC = 0;
        try {
            DBMgr.executeDDL(ddlBody, dbConn);
        } catch (SQLException e) {
            // The error text is appended only when a failure message is given, and msgErr is used
            // only in that case, so callers may pass null for both together.
            if (failureMessage != null) {
                msgErr.append(MessageFormat.format(failureMessage, udfName)).append('\n').append('\n')
                      .append(UdfAssistRes.getString(UdfAssistRes.MQ_MSG_ERROR_FOUND)).append('\n')
                      .append(e.getMessage());
            }
            udfBuildRC = 8;
        }

        if (udfBuildRC == 0 && successMessage != null) {
            // Separates successive success messages with a blank line; for example, "A" followed
            // by a success "B" becomes "A\n\nB".
            if (msgOut.length() != 0) msgOut.append('\n').append('\n');
            msgOut.append(MessageFormat.format(successMessage, udfName));
        }
        return udfBuildRC;
    }

  /*
   * Check that the string is not null or blank
   */
  protected boolean valid(String s){
    // Returns false for null, "", and whitespace-only text such as "  ", so a comment made only of
    // blanks produces no COMMENT ON statement.
    if (s == null){
      return false;
    }

    if (s.trim().length() == 0){
      return false;
    }

    return true;
  }

  /*
   * Double single quotes so the text stays inside an SQL string literal
   */
  private static String escapeLiteral(String s){
    // Doubles each quote, so O'Brien becomes O''Brien and the text stays inside a single-quoted
    // SQL literal; null passes through as null.
    return s == null ? null : s.replace("'", "''");
  }

  /*
   * Generate Create Function ddl
   */
  public String getUdfCreateStmtForDisplay(XMLUdfBuildInfo xmlInfo ) {
    // Storing the info here is what lets getReturnClause, called below, see these settings.
    this.xmlInfo = xmlInfo;
    StringBuffer udfSource = new StringBuffer();

    udfSource.append(getDDLBodyForDisplay(this.xmlInfo));
    udfSource.append(getReturnClause(true));

    return udfSource.toString();
  }


  /**
    * Create the DDL for UDF
    */
    public String getUdfddl(XMLUdfBuildInfo xmlInfo) {

        // This method does not assign this.xmlInfo, so the RETURN clause uses the info from an
        // earlier entry-point call, not the xmlInfo argument.
        StringBuffer buf = new StringBuffer();
        buf.append(getDDLBodyForDisplay(xmlInfo)).append(getReturnClause(true));
        return buf.toString();
    }



  /*
   * Generate Create Comment On Function ddl
   */
  public String getCommentOnUdfDDL(String udfName, String udfComment){

    StringBuffer udfSource = new StringBuffer();

    udfSource.append("COMMENT ON FUNCTION ");
    // The name is upper-cased and the comment's quotes are doubled; for example, name myFn with
    // comment it's gives COMMENT ON FUNCTION MYFN IS 'it''s'.
    udfSource.append(udfName.toUpperCase());
    udfSource.append(" IS '");
    // double single quotes so the comment stays inside the SQL literal
    udfSource.append(udfComment == null ? null : udfComment.replace("'", "''"));
    udfSource.append("'");

    return udfSource.toString();

  }

  /*
   * Generate the Return clause
   */
  public StringBuffer getReturnClause(boolean isSaveToFile){
    // Both forms call getSelectClause with null content, so the SELECT reads the document through
    // the function's parameter expressions, not through an inline literal.
    StringBuffer udfSource = new StringBuffer();

    //----------------------------------------
    // Return clause
    //----------------------------------------
    if (isSaveToFile){
      // The file form puts RETURN on its own line with four spaces of indent; the display form
      // keeps everything on one line.
      udfSource.append('\n');
      udfSource.append("    RETURN ").append(getSelectClause(isSaveToFile, null));
    }else{
      udfSource.append(" RETURN ").append(getSelectClause(isSaveToFile, null));
    }

    return udfSource;
  }

  /*
   * Generate the Select clause
   */
  public StringBuffer getSelectClause(boolean isSaveToFile, String xmlDocContent){
    StringBuffer udfSource = new StringBuffer();
    Vector returnColDefs = null;
    // The leading blank keeps SELECT separate from whatever text precedes it, such as RETURN.
    udfSource.append(" SELECT ");

    //----------------------------------------
    // Get Column Definitions
    //----------------------------------------
    returnColDefs = this.xmlInfo.getReturnTable();
    // Each column in the return table yields one SELECT expression, in table order, so result
    // column i+1 matches return-table entry i.
    int colSize = returnColDefs.size();

    // used to decide which XSHREDCOLUMN to use (_CLOB or non _CLOB UDFs)
    boolean isXmlDocTypeClob = this.xmlInfo.getXmlDocType() == 1;

    //----------------------------------------
    // Create Select statement
    //----------------------------------------
    for (int i = 0; i < colSize; i++) {
      // The elements of the untyped Vector are assumed to be UdfTableColumn; any other element
      // type throws ClassCastException here.
      UdfTableColumn tmpColDef = (UdfTableColumn) returnColDefs.elementAt(i);

      // The type key chooses the cast wrapped around the shredded value. A key that no case
      // matches adds nothing for that column. When the doc type is not 1, numeric, date and time
      // casts first wrap the value in CHAR(...); when it is 1, the value is cast directly.
      SQLType sqlType = tmpColDef.getSQLType();

      // create name
      StringBuffer colName = new StringBuffer();
      // Only a doc type of exactly 1 takes this branch; every other value uses the _CLOB form
      // below.
      if (isXmlDocTypeClob) {
        colName.append("XUDFS.XSHREDCOLUMN(T.XROW, '");
        colName.append(escapeLiteral(tmpColDef.getXpath()));
      } else {
        colName.append("XUDFS.XSHREDCOLUMN_CLOB(T.XROW, '");
        colName.append(escapeLiteral(tmpColDef.getXpath()));
      }
      // colName always ends in "') ", so with doc type other than 1, xpath /a/b and a VARCHAR size
      // of 30, case 7 emits VARCHAR(XUDFS.XSHREDCOLUMN_CLOB(T.XROW, '/a/b') ,30),
      colName.append("') ");

      // save for UDF creation
      if (isSaveToFile){
        // Adds a newline and eight spaces before each column, so the saved DDL lists one column
        // per line; the display and sample form stays on one line.
        udfSource.append("\n").append("        ");
      }

      /*
         * user has chosen to cast output column based on user selected data type
         * instead of longest length for char data types
         */

      // ------------------------------
      // User selected output data type
      // ------------------------------
      switch (sqlType.key()) {
      // Every case ends its expression with a comma, and the comma after the last column is
      // replaced with a space once the loop ends.
      case 17:
          udfSource.append("BLOB(");
          udfSource.append(colName);
          udfSource.append(",");
          udfSource.append(sqlType.getLengthInBytes());
          udfSource.append("),");
          break;

      case 6:
          udfSource.append("CHAR(");
          udfSource.append(colName);
          udfSource.append(",");
          udfSource.append(sqlType.size());
          udfSource.append("),");
          break;

      case 9:
          udfSource.append("CLOB(");
          udfSource.append(colName);
          udfSource.append(",");
          udfSource.append(sqlType.getLengthInBytes());
          udfSource.append("),");
          break;

      case 2:
          if (isXmlDocTypeClob) {
            udfSource.append("DEC(");
            udfSource.append(colName);
            udfSource.append(",");
          } else {
            udfSource.append("DEC(CHAR(");
            udfSource.append(colName);
            udfSource.append("),");
          }
          udfSource.append(sqlType.precision());
          udfSource.append(",");
          udfSource.append(sqlType.scale());
          udfSource.append("),");
          break;

      case 14:
          if (isXmlDocTypeClob) {
            udfSource.append("DATE(");
            udfSource.append(colName);
            udfSource.append("),");
          } else {
            udfSource.append("DATE(CHAR(");
            udfSource.append(colName);
            udfSource.append(") ),");
          }
          break;

      case 10:
          udfSource.append("CAST(BLOB(");
          udfSource.append(colName);
          udfSource.append(") AS GRAPHIC(");
          udfSource.append(sqlType.size());
          udfSource.append(") ),");
          break;

      case 11:
          udfSource.append("CAST(BLOB(");
          udfSource.append(colName);
          udfSource.append(") AS VARGRAPHIC(");
          udfSource.append(sqlType.size());
          udfSource.append(") ),");
          break;

      case 4:
          if (isXmlDocTypeClob) {
            udfSource.append("DOUBLE(");
            udfSource.append(colName);
            udfSource.append("),");
          } else {
            udfSource.append("DOUBLE(CHAR(");
            udfSource.append(colName);
            udfSource.append(") ),");
          }
          break;

      case 3:
          if (isXmlDocTypeClob) {
            udfSource.append("REAL(DOUBLE(");
            udfSource.append(colName);
            udfSource.append(")),");
          } else {
            udfSource.append("REAL(DOUBLE(CHAR(");
            udfSource.append(colName);
            udfSource.append(")))");
            udfSource.append(",");
          }
          break;

      case 1:
          if (isXmlDocTypeClob) {
            udfSource.append("INT(").append(colName).append("),");
          } else {
            udfSource.append("INT(CHAR(").append(colName).append(") ),");
          }
          break;

      case 0:
          if (isXmlDocTypeClob) {
            udfSource.append("SMALLINT(");
            udfSource.append(colName);
            udfSource.append("),");
          } else {
            udfSource.append("SMALLINT(CHAR(");
            udfSource.append(colName);
            udfSource.append(") ),");
          }
          break;

      case 15:
          if (isXmlDocTypeClob) {
            udfSource.append("TIME(");
            udfSource.append(colName);
            udfSource.append("),");
          } else {
            udfSource.append("TIME(CHAR(");
            udfSource.append(colName);
            udfSource.append(") ),");
          }
          break;

      case 16:
          if (isXmlDocTypeClob) {
            udfSource.append("TIMESTAMP(");
            udfSource.append(colName);
            udfSource.append("),");
          } else {
            udfSource.append("TIMESTAMP(CHAR(");
            udfSource.append(colName);
            udfSource.append(") ),");
          }
          break;

      case 7:
          udfSource.append("VARCHAR(");
          udfSource.append(colName);
          udfSource.append(",");
          udfSource.append(sqlType.size());
          udfSource.append("),");
          break;

      case 18:
          if (isXmlDocTypeClob) {
            udfSource.append("BIGINT(").append(colName).append("),");
          } else {
            udfSource.append("BIGINT(CHAR(").append(colName).append(") ),");
          }
          break;
      }
    }

    // remove comma and add extra blank n buffer for offset
    udfSource.setCharAt(udfSource.length() - 1, ' ');

    // save for UDF creation
    if (isSaveToFile){
      // By this point the final comma has been replaced with a space; with no columns, the
      // replaced character is the blank after SELECT, so no index error occurs.
      udfSource.append("\n").append("        ");
    }

    //----------------------------------------
    // from table()
    //----------------------------------------
    udfSource.append(" FROM TABLE (XUDFS.XSHREDDER(");
    // When xmlDocContent is null, the first XSHREDDER argument is a parameter reference; otherwise
    // it is the document text itself, which is how the sample run differs from the UDF body.
    udfSource.append(getXMLParameters(xmlDocContent, this.xmlInfo.isXslTransformation()));
    // The alias T is what each XSHREDCOLUMN call refers to as T.XROW, so the alias and the column
    // expressions must stay in step.
    udfSource.append(") ) AS T");

    return udfSource;

  }

  /*
   * Run the scalar function to get result
   */
  public void displaySampleResult(XMLUdfBuildInfo xmlInfo, boolean closeConnection) {
    // This stored info is also what getSelectClause and getXMLParameters read further down.
    this.xmlInfo = xmlInfo;
    String xmlFileName = "";
    StringBuffer xmlDocContent = null;

    // Returns without any message when there is no info, no document file name, or the file cannot
    // be read; in that last case Util.readInFile is given the message text to use.
    if (this.xmlInfo == null){
      return;
    }

    //----------------------------------------
    // Vector to hold the results which will be displayed
    //----------------------------------------
    Vector sampleResult = new Vector(10);
    Vector returnColDefs = null;
    SQLType sqlType = null;

    boolean foundSomeRecords = false;

    //----------------------------------------
    // Get return values for each column
    //----------------------------------------
    returnColDefs = this.xmlInfo.getReturnTable();
    int colSize = returnColDefs.size();

    //----------------------------------------
    // get sample doc connection
    //----------------------------------------
    Connection dbCon = null;
    StringBuffer msgErrBuf = new StringBuffer();

    // Reset on each call so that a connection opened by an earlier call is not confused with the
    // current one.
    closeCon = false;

    //----------------------------------------
    // Read in the xml file
    //----------------------------------------
    xmlFileName = this.xmlInfo.getXMLDocFilename();
    if ((xmlFileName == null) || (xmlFileName.length() == 0)) {
      return;
    }

    xmlDocContent = Util.readInFile(parentFrame
                                      ,xmlFileName
                                      , UdfAssistRes.getString(UdfAssistRes.MQ_MSG_READ_COLDEF_INVALID));
    if (xmlDocContent == null) {
      return;
    }

    //----------------------------------------
    // Connect
    //----------------------------------------
    dbCon = this.xmlInfo.getConnection();

    // A connection from the info is reused as it is; only when it is missing is a new one opened
    // from the database name, user id and password.
    if (dbCon == null) {
      dbCon = getDBConnection(this.xmlInfo, msgErrBuf);
      closeCon = true;
    }

    // This null check covers a failed connect; the message box shows the text that getDBConnection
    // collected in msgErrBuf.
    if (dbCon == null) {
      Util.putMessage(parentFrame
                        , UdfAssistRes.getString(UdfAssistRes.MQ_MSG_SAMPLE_RESULT_FAIL)
                        , msgErrBuf.toString());
      return;
    }

    //----------------------------------------
    // Build the helper UDFs
    //----------------------------------------
    if (dbCon != null){
      // The sample query calls the same helper functions as the UDF, so they are built first; if
      // that fails, the method returns without closing a connection it opened.
      int udfBuildRC = XMLHelperUdfs.buildHelperUdfs(parentFrame, dbCon);
      if (udfBuildRC != 0){
        return;
      }
    }

    //----------------------------------------
    // Call scalar function
    //----------------------------------------
    try {
      // Passing false and the document text produces a standalone SELECT with the document
      // inlined, with no RETURN and no line breaks.
      ResultSet rs = DBMgr
          .executeSQL(
                         getSelectClause(false, Util.stringDelimiterFix(xmlDocContent.toString())).toString()
                       , dbCon);

      // Only the first row is read, even if the shredder returns more.
      if (rs.next()) {
        foundSomeRecords = true;

        // Each column becomes a three-element row of name, type name and value string; getString
        // is 1-based, hence i+1.
        for (int i = 0; i < colSize; i++) {
          UdfTableColumn tmpColDef = (UdfTableColumn) returnColDefs
              .elementAt(i);
          sqlType = tmpColDef.getSQLType();
          
          Vector rowData = new Vector(3);
          
          // column name
          rowData.addElement(tmpColDef.getName());
          
          // data type
          rowData.addElement(sqlType.name());
          
          // value
          rowData.addElement(rs.getString(i+1));
          
          sampleResult.addElement(rowData);
        }
      }
      rs.close();

    } catch (SQLException e) {
      // On failure the error is shown, the work is rolled back, and the connection is closed if
      // this call opened it or the caller asked for it.
      Util.putMessage(parentFrame
                        , UdfAssistRes.getString(UdfAssistRes.MQ_MSG_SAMPLE_RESULT_FAIL)
                        , e.getMessage());
      DBMgr.executeRollback(dbCon, msgErrBuf);
      // closeConnection lets the caller force closing even a connection supplied through the info.
      if (closeCon || closeConnection) {
        DBMgr.close(dbCon);
      }
      return;
    }

    /*
         * Display the result
         */
    if (!foundSomeRecords) {
      // No row produces an information box instead of the table dialog.
      new MsgBox(parentFrame, UdfAssistRes.getString(UdfAssistRes.XML_RESULT_TITLE),
          UdfAssistRes.getString(UdfAssistRes.XML_NO_DATA));
    } else {
      //headings for JTable
      Vector headings = new Vector(3);
      // The three headings line up with the three elements added to each row above.
      headings.addElement(UdfAssistRes.getString(UdfAssistRes.XML_RESULT_HEADING_COLUMN));
      headings.addElement(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_HEADING_DATA_TYPE));
      headings.addElement(UdfAssistRes.getString(UdfAssistRes.XML_RESULT_HEADING_VALUE));

      new MsgBox(parentFrame,
                 UdfAssistRes.getString(UdfAssistRes.XML_RESULT_TITLE),
                 sampleResult,
                 headings);
    }

    /*
         * Cleanup
         */
    DBMgr.executeCommit(dbCon, msgErrBuf);
    // A commit follows even a query that returned no row; the same close rule as the error path
    // then applies.
    if (closeCon || closeConnection) {
      DBMgr.close(dbCon);
    }
  }

  /*
   * Save the column definitions to a file
   *
   */
  public int saveColumnDefinitions(JFrame parentFrame, XMLUdfBuildInfo xmlInfo, String colDefFileName, StringBuffer msgOut) {

    // Builds the XML text in memory and writes it only at the end, so a failure while building
    // leaves the file untouched.
    StringBuffer xmlFileStr = new StringBuffer();
    this.xmlInfo = xmlInfo;
    Vector returnColDefs = null;
    int udfBuildRC = 0;

    //----------------------------------------
    // create xml header
    //----------------------------------------
    xmlFileStr.append("<XML_DOC_DEFINITIONS>");
    // The table and row xpaths are saved together with the columns, so a saved file records the
    // whole shredding setup.
    xmlFileStr.append("<TABLE_XPATH>");
    xmlFileStr.append(this.xmlInfo.getTableXpath());
    xmlFileStr.append("</TABLE_XPATH>");
    xmlFileStr.append("<ROW_XPATH>");
    xmlFileStr.append(this.xmlInfo.getRowXpath());
    xmlFileStr.append("</ROW_XPATH>");
    xmlFileStr.append("<COLUMN_LIST>");

    //----------------------------------------
    // Get Column Definitions
    //----------------------------------------
    returnColDefs = this.xmlInfo.getReturnTable();
    int colSize = returnColDefs.size();

    //----------------------------------------
    // Create column definitions
    //----------------------------------------
    for (int i = 0; i < colSize; i++) {
      // The columns are written in return-table order, the same order getSelectClause uses.
      UdfTableColumn tmpColDef = (UdfTableColumn) returnColDefs
          .elementAt(i);

      SQLType sqlType = tmpColDef.getSQLType();

      xmlFileStr.append("<COLUMN> <NAME>");
      xmlFileStr.append(tmpColDef.getName());
      xmlFileStr.append("</NAME>");

      xmlFileStr.append("<DATATYPE>");
      xmlFileStr.append(sqlType.typeName());
      xmlFileStr.append("</DATATYPE>");

      // LENGTH is written only for types that report requiresLength, so fixed-size types have no
      // LENGTH element.
      if (sqlType.requiresLength()){
        xmlFileStr.append("<LENGTH>");
        xmlFileStr.append(sqlType.size());
        xmlFileStr.append("</LENGTH>");
      }

      // The two optional groups exclude each other: DECIMAL writes PRECISION and SCALE, otherwise
      // a LOB type writes MAGNITUDE, and other types write neither.
      if (sqlType.typeName().equalsIgnoreCase("DECIMAL")){
        xmlFileStr.append("<PRECISION>");
        xmlFileStr.append(sqlType.precision());
        xmlFileStr.append("</PRECISION>");

        xmlFileStr.append("<SCALE>");
        xmlFileStr.append(sqlType.scale());
        xmlFileStr.append("</SCALE>");
      }else
        if (sqlType.isLobType()){
          xmlFileStr.append("<MAGNITUDE>");
          // A blank magnitude is written as a single space rather than as an empty element.
          if (!sqlType.magnitude().trim().equals("")){
            xmlFileStr.append(sqlType.magnitude());
          }else{
            xmlFileStr.append(" ");
          }
          xmlFileStr.append("</MAGNITUDE>");
        }

      xmlFileStr.append("<COL_XPATH>");
      xmlFileStr.append(tmpColDef.getXpath());
      xmlFileStr.append("</COL_XPATH>");

      xmlFileStr.append("</COLUMN>");
    }

    xmlFileStr.append("</COLUMN_LIST>");
    xmlFileStr.append("</XML_DOC_DEFINITIONS>");

    //----------------------------------------
    // Save to file
    //----------------------------------------
    StringBuffer msgErr = new StringBuffer();
    Object segs[] = { colDefFileName };

    //----------------------------------------
    // write to file
    //----------------------------------------
    udfBuildRC = Util.writeFile(colDefFileName, xmlFileStr.toString(), msgErr);

    // A code of 8 adds a warning line, 0 adds a success line, and any other code adds nothing to
    // msgOut.
    if (udfBuildRC == 8) {
      msgOut.append('\n').append('\n').append(UdfAssistRes.getString(UdfAssistRes.WZ_WARNING)).append(" - ").append(MessageFormat.format(UdfAssistRes.getString(UdfAssistRes.MQ_MSG_SAVE_COLDEF_FAIL),segs));
    } else
      if (udfBuildRC == 0) {
        msgOut.append('\n').append('\n').append(MessageFormat.format(UdfAssistRes.getString(UdfAssistRes.MQ_MSG_SAVE_COLDEF_SUCC), segs));
      }

    // The writeFile result is returned as it is, so callers see 0 or 8 as with executeDDL.
    return udfBuildRC;
  }

  /*
   * Build the parameter list
   */
  public StringBuffer getXMLParameters(String xmlDocContent, boolean useXslt){
    // Builds the three XSHREDDER arguments in order: the document expression, the table xpath and
    // the row xpath.
    StringBuffer udfParms = new StringBuffer();

    // if no document content was given
    if (xmlDocContent == null) {
      // used if user chose to transform doc using XSL document
      if (useXslt) {

        // With XSLT, the document parameter is first transformed to a CLOB by
        // DB2XML.XSLTransformToClob, using the XSL document parameter.
        udfParms.append("DB2XML.XSLTransformToClob(")
                .append(this.xmlInfo.getXMLDocParm())
                .append(", ")
                .append(this.xmlInfo.getXSLDocParm());

            // A third argument of 0 is added only when isVersion8DB reports version 8 or later;
            // with no connection it reports false, so the call then has two arguments.
            if (isVersion8DB(this.xmlInfo) == true) {
                   udfParms.append(", ").append("0");
            }

            udfParms.append(")");

      } else {
        // Without XSLT, the document parameter expression is passed straight through.
        udfParms.append(this.xmlInfo.getXMLDocParm());
      }
    }else{  // use doc content instead xml file name variable
      // The document text is wrapped in quotes as it is; escaping, if any, is left to the caller,
      // as displaySampleResult does through Util.stringDelimiterFix.
      udfParms.append("'");
      udfParms.append(xmlDocContent);
      udfParms.append("'");
    }

    // Both xpaths are escaped, so with table xpath /t and row xpath /t/r the output ends with  ,
    // '/t' , '/t/r'.
    udfParms.append(" , '");
    udfParms.append(escapeLiteral(this.xmlInfo.getTableXpath()));
    udfParms.append("' , '");
    udfParms.append(escapeLiteral(this.xmlInfo.getRowXpath()));
    udfParms.append("'");

    return udfParms;
  }


  /*
   * Create the JDBC connection
   */
  public Connection getDBConnection(XMLUdfBuildInfo xmlInfo, StringBuffer msgErr) {
    // Returns null when the info is null or the connect fails; only the failure case writes to
    // msgErr.
    Connection dbCon = null;
    String jdbcDBName = "";

    if (xmlInfo!=null){
      // Create jdbc attach string
      jdbcDBName = new StringBuffer().append("jdbc:db2:").append(xmlInfo.getDatabaseName()).toString();

      try {
        // The URL is jdbc:db2: followed by the database name, for example jdbc:db2:SAMPLE for a
        // database named SAMPLE.
        dbCon = DBMgr.connectToDB(jdbcDBName
                                        , xmlInfo.getUserid()
                                        , xmlInfo.getPassword());
      } catch (SQLException e) {
        // SQLException and all other exceptions are reported the same way: a resource message, a
        // blank line, then the exception text.
        msgErr.append(UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG1)).append('\n').append('\n').append(e.getMessage());

      } catch (Exception e) {
        msgErr.append(UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG1)).append('\n').append('\n').append(e.getMessage());
      }
    }

    return dbCon;
  }

  /**
   * Utility method to prepend formatted text to this udf
   */
  private StringBuffer prepend(StringBuffer buf, String udfName, String formatString) {
      // With a null format string the buffer is returned unchanged; otherwise, for format "Built
      // {0}" and name F, "Built F\n\n" is inserted at the start.
      if (formatString != null) {
          Object segs[] = { udfName }; // convert udfName to an object to be compliant with MessageFormat API
          StringBuffer tmp = new StringBuffer();
          tmp.append(MessageFormat.format(formatString, segs));
          tmp.append('\n').append('\n');
          buf.insert(0, tmp);
      }

      return buf;
  }


  /**
   * determine if connection is for V8 or later
   */
  public static boolean isVersion8DB(XMLUdfBuildInfo info) {
      // The result depends only on the major version in the product version string; any failure
      // leaves the result false.
      Connection dbCon = null;
      DatabaseMetaData dbmd = null;
      boolean databaseIsV8 = false;
      int versionIndex = 0;

      // 1) get connection
      dbCon = info.getConnection();
      // With no connection in the info, no connection is opened here and the answer is false.
      if (dbCon == null)
          return databaseIsV8;

      // 2) get database meta data
      try {
          dbmd = dbCon.getMetaData();

          // determine if db is at level 8 or later
          String dbVersion = dbmd.getDatabaseProductVersion();
          // The text before the first dot is parsed, so "08.02.0000" gives 8 and "7.2" gives 7; a
          // string with no dot keeps 0, which yields false.
          int index = dbVersion.indexOf(".");
          if (index != -1)
             versionIndex = Integer.parseInt(dbVersion.substring(0,index));

      // 3) failure
      } catch (SQLException e) {
          // default to V7 if no metadata
          databaseIsV8 = false; // level is V7 or lower

      } finally {

          // set real database level
          if (versionIndex >= 8)
              databaseIsV8 = true;
      }

      // The finally block has already raised the result to true when the parsed major version is 8
      // or higher.
      return databaseIsV8;
  }

}
