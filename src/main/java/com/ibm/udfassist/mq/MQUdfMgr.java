package com.ibm.udfassist.mq;

import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.common.udf.SQLType;
import com.ibm.udfassist.common.udf.UdfBuildInfo;
import com.ibm.udfassist.common.udf.UdfMgr;
import com.ibm.udfassist.common.udf.UdfTableColumn;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;
import com.ibm.udfassist.util.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;

/**
*    MQUdfMgr.java
*
* This class:
*   - creates MQSeries UDFs
*   - generates MQSeries UDFs (for display or saving as DDL)
*   - saves the column definitions of the message format
*/
public class MQUdfMgr extends UdfMgr {
  protected String myUDFSource;
  protected UdfBuildInfo udfInfo;
  protected MQUdfBuildInfo mqInfo;
  protected JFrame parentFrame;
  protected boolean closeCon;

  public MQUdfMgr(JFrame parentFrame) {
    super();
    this.parentFrame = parentFrame;

  }

  //
  // Determine if the MQSeries UDF already exist in the build database
  // If exist return true otherwise return false

  public boolean udfsExist(Connection lCon) throws SQLException {

    String SQLStr;
    boolean lExist = false;

    SQLStr =
      "SELECT SCHEMANAME FROM SYSCAT.SCHEMATA WHERE SCHEMANAME='DB2MQ'";

    try {

      ResultSet lRs = DBMgr.executeSQL(SQLStr, lCon);

      if (lRs.next()) {
        lExist = true;
      }
      lRs.close();
      return lExist;
    } catch (SQLException e ) { throw e;}

  }

  /**
   * Create UDFs that have been specified. Create only those UDFs the user has selected.
   * <p>
   */
  public int buildUDFs(MQUdfBuildInfo gen, StringBuffer logBuf, StringBuffer warnBuf) {
    int rc = 0;
    mqInfo = gen;

    Connection conn = mqInfo.getConnection();

    // Build the receive UDF
    if (mqInfo.isBuildReceiveUdf()) {
      // The previous function is dropped before the new one is created.
      if (mqInfo.getDeletePrevious())
      {
        String udfName =mqInfo.getReceiveUdfName();
        dropUDF(conn,udfName, mqInfo);
      }

      // Set the UDF name
      mqInfo.setName( mqInfo.getReceiveUdfName() );
      StringBuffer ddlBuffer = getDDLBody( mqInfo);
      ddlBuffer.append(getReturnClause(false,false));
      rc = executeDDL(mqInfo.getReceiveUdfName(), ddlBuffer.toString(), logBuf, warnBuf,
                      UdfAssistRes.getString(UdfAssistRes.MQ_MSG_UDF_VAR_SUCC),
                      UdfAssistRes.getString(UdfAssistRes.MQ_MSG_UDF_VAR_FAIL), conn );

      // Create a comment on the receive UDF
      if (rc == 0) {
        String cmt = mqInfo.getReceiveUdfCmt();
        if (valid(cmt)) {
          String stmt = getCommentOnUdfDDL(mqInfo.getReceiveUdfName(), cmt);
          // Comment statements pass null buffers and messages, so their failure is silent and
          // never changes rc.
          executeDDL(mqInfo.getReceiveUdfName(), stmt, logBuf, null, null, null, conn);
        }
      }
    }

    // Build the read UDF
    if (rc == 0 && mqInfo.isBuildReadUdf()) {
      if (mqInfo.getDeletePrevious())
      {
        String udfName =mqInfo.getReadUdfName();
        dropUDF(conn,udfName, mqInfo);
      }
      mqInfo.setName( mqInfo.getReadUdfName() );
      StringBuffer ddlBuffer = getDDLBody(mqInfo);
      ddlBuffer.append(getReturnClause(false,true));
      rc = executeDDL(mqInfo.getReadUdfName(), ddlBuffer.toString(), logBuf, warnBuf,
                      UdfAssistRes.getString(UdfAssistRes.MQ_MSG_UDF_VAR_SUCC),
                      UdfAssistRes.getString(UdfAssistRes.MQ_MSG_UDF_VAR_FAIL), conn);

      // Create a comment on the read UDF
      if (rc == 0) {
        String  cmt = mqInfo.getReadUdfCmt();
        if (valid(cmt)) {
          String stmt = getCommentOnUdfDDL(mqInfo.getReadUdfName(), cmt);
          executeDDL(mqInfo.getReadUdfName(), stmt, logBuf, null, null, null, conn);
        }
      }
      else if (mqInfo.isBuildReceiveUdf()) {
        // Receive UDF was created, but not the read UDF. Report the receive UDF
        // as failed as well.
        prepend(warnBuf, mqInfo.getReceiveUdfName(), UdfAssistRes.getString(UdfAssistRes.MQ_MSG_UDF_VAR_FAIL));
      }
    }
    return rc;
  }

  /**
   * Returns 0 on success or 8 on SQLException. warnBuf is touched only when failMsg is non-null,
   * and logBuf only when successMsg is non-null. Successive success messages are separated by a
   * blank line.
   */
  public int executeDDL(String udfName, String stmt, StringBuffer logBuf, StringBuffer warnBuf,String successMsg,
                        String failMsg, Connection con) {
    int rc = 0;
    try {
      DBMgr.executeDDL(stmt, con);
    }
    catch (SQLException e) {
      rc = 8;
      if(failMsg !=null) {
        Object[] args = {udfName};
        warnBuf.append(MessageFormat.format(failMsg, args)).append('\n').append('\n');
        warnBuf.append(UdfAssistRes.getString(UdfAssistRes.MQ_MSG_ERROR_FOUND)).append('\n');
        String errmsg = e.getMessage();
        warnBuf.append(errmsg);
	    }
    }

    if (rc == 0) {
      if(successMsg != null) {
        Object[] args = {udfName};
        if (logBuf.length() != 0) {
          logBuf.append('\n').append('\n');
        }
        logBuf.append(MessageFormat.format(successMsg, args));
      }
    }
    return rc;
  }

  /**
   * Generate and create views that select from the udfs specified by the user.
   * These views assume that the udfs already exist in the database.
   *
   * @private
   */
  public int buildViews(MQUdfBuildInfo gen, StringBuffer logBuf, StringBuffer warnBuf) {
    int rc = 0;
    mqInfo = gen;
    Connection conn = mqInfo.getConnection();


    // Build the receive view
    if (mqInfo.isBuildReceiveUdf()) {
      String viewName = mqInfo.getReceiveViewName();
      String ddl = getCreateViewDDL(viewName, mqInfo.getReceiveUdfName());
      rc = executeDDL(viewName, ddl, logBuf, warnBuf,
                      UdfAssistRes.getString(UdfAssistRes.MQ_VIEW_VAR_SUCC),
                      UdfAssistRes.getString(UdfAssistRes.MQ_VIEW_VAR_FAIL), conn);

      // Add a comment to the receive view
      if (rc == 0) {
        String viewCmt = mqInfo.getReceiveViewComment();
        if (valid(viewCmt)) {
          ddl = getCommentOnViewDDL(viewName, viewCmt);
          executeDDL(viewName, ddl.toString(), logBuf, null, null, null, conn);
        }
      }
      else {
        prepend(warnBuf, mqInfo.getReceiveUdfName(),UdfAssistRes.getString(UdfAssistRes.MQ_MSG_UDF_VAR_FAIL));
      }
    }

    // Build the read view
    if (rc == 0 && mqInfo.isBuildReadUdf()) {
      String viewName = mqInfo.getReadViewName();
      String ddl = getCreateViewDDL(viewName, mqInfo.getReadUdfName());
      rc = executeDDL(viewName, ddl, logBuf, warnBuf,
        UdfAssistRes.getString(UdfAssistRes.MQ_VIEW_VAR_SUCC),
                      UdfAssistRes.getString(UdfAssistRes.MQ_VIEW_VAR_FAIL), conn);

      // Add a comment
      if (rc == 0) {
        String viewCmt = mqInfo.getReadViewComment();
        if (valid(viewCmt)) {
          ddl = getCommentOnViewDDL(viewName, viewCmt);
          executeDDL(viewName, ddl, logBuf, null, null, null, conn);
        }
      }
      else {
        // The prepends run in reverse of the order the messages are shown, because each one goes
        // to the front of warnBuf.
        if (mqInfo.isBuildReceiveUdf()) {
          // Both commands were executed, but this one failed (ie. partial failure)
          prepend(warnBuf, mqInfo.getReceiveViewName(), UdfAssistRes.getString(UdfAssistRes.MQ_VIEW_VAR_FAIL));
        }

        // Error message
        prepend(warnBuf, mqInfo.getReadUdfName(),UdfAssistRes.getString(UdfAssistRes.MQ_MSG_UDF_VAR_FAIL));
        if (mqInfo.isBuildReceiveUdf()) {
          prepend(warnBuf, mqInfo.getReceiveUdfName(), UdfAssistRes.getString(UdfAssistRes.MQ_MSG_UDF_VAR_FAIL));
        }
      }
    }
    return rc;
  }

  /**
   * Return true if the specified string is not null and has a length greater
   * than zero after trimming all leading and trailing blanks.
   */
  protected boolean valid(String str) {
    // Null or all-blank strings are rejected, so no COMMENT ON statement is issued for them.
    if (str == null)
      return false;

    if (str.trim().length() == 0)
      return false;

    return true;
  }

  /**
   * Builds and returns the create UDF statements for all udfs that the user would like to build
   * for MQSeries. These statements can be created for read and receive udfs.
   */
  public String getUdfCreateStmtsForDisplay(MQUdfBuildInfo gen) {
    // Builds the text for display only; nothing is executed. The receive UDF comes first, and the
    // two are separated by a blank line when both are requested.
    mqInfo = gen;
    StringBuffer stmt = new StringBuffer();

    // Add the return clause and return
    if (mqInfo.isBuildReceiveUdf()) {
      // Set the udf name and create the receive udf
      mqInfo.setName( mqInfo.getReceiveUdfName() );
      stmt.append(getDDLBodyForDisplay( mqInfo));
      stmt.append(getReturnClause(true,false));
    }
    if (mqInfo.isBuildReadUdf()) {
      // Set the udf name and create the read udf
      mqInfo.setName( mqInfo.getReadUdfName() );
      if (stmt.length() != 0) {
        stmt.append("\n").append("\n");
      }
      stmt.append(getDDLBodyForDisplay( mqInfo));
      stmt.append(getReturnClause(true,true));
    }
    return stmt.toString();
  }

  /**Get receive UDF DDL
    */
  public String getReceiveUdfddl(MQUdfBuildInfo gen)
  {
    mqInfo=gen;
    mqInfo.setName( mqInfo.getReceiveUdfName() );
    StringBuffer stmt =new StringBuffer();
    stmt.append(getDDLBodyForDisplay( mqInfo));
    stmt.append(getReturnClause(true, false));
    return stmt.toString();
  }

  /**Get Read UDF DDL
   */
  public String getReadUdfddl(MQUdfBuildInfo gen)
  {
    mqInfo=gen;
    mqInfo.setName( mqInfo.getReadUdfName() );
    StringBuffer stmt =new StringBuffer();
    stmt.append(getDDLBodyForDisplay( mqInfo));
    stmt.append(getReturnClause(true,true));
    return stmt.toString();

  }


  /**
   * Generate and return a create view statement. The view will select all columns from
   * the specified udf.
   *
   * @private
   */
  public String getCreateViewDDL(String viewName, String udfName) {
    StringBuffer stmt = new StringBuffer();
    stmt.append("CREATE VIEW ");
    stmt.append(viewName.toUpperCase());
    stmt.append(" AS SELECT * FROM TABLE (");
    stmt.append(udfName.toUpperCase());
    stmt.append("() ) AS T");
    return stmt.toString();
  }

  /**
   * Generate and return a comment on view statement. The view name and comment specified
   * for the view will be included in the statement.
   *
   * @private
   */
  public String getCommentOnViewDDL(String viewName, String viewCmt) {
    StringBuffer stmt = new StringBuffer();
    stmt.append("COMMENT ON TABLE ");
    stmt.append(viewName.toUpperCase());
    stmt.append(" IS '");
    // Single quotes are doubled to stay inside the SQL literal, so it's becomes 'it''s'.
    stmt.append(viewCmt.replace("'", "''"));
    stmt.append("'");
    return stmt.toString();
  }

  /**
   * Generate and return a comment on create udf statement.
   */
  public String getCommentOnUdfDDL(String udfName, String udfCmt) {
    StringBuffer stmt = new StringBuffer();
    stmt.append("COMMENT ON FUNCTION ");
    stmt.append(udfName.toUpperCase());
    stmt.append(" IS '");
    stmt.append(udfCmt.replace("'", "''"));
    stmt.append("'");
    return stmt.toString();
  }

  /**
   * Return the return clause for use for UDFs created to return strings.
   * @private
   */
  public StringBuffer getReturnClause(boolean displayOnly, boolean isRead) {
    // The display form starts RETURN on its own indented line. The executed form stays on one
    // line.
    StringBuffer buf = new StringBuffer();
    if (displayOnly) {
      buf.append('\n').append("    RETURN ").append(getSelectClause(displayOnly,isRead));
    }
    else {
      buf.append(" RETURN ").append(getSelectClause(displayOnly,isRead));
    }
    return buf;
  }

  /**
   * Return the select clause for tokenizing the data in this column.
   *
   * @private
   */
  public StringBuffer getSelectClause(boolean displayOnly, boolean isRead) {
    StringBuffer buf = new StringBuffer(500);

    // If we are using the tokenized format get the delimiter
    boolean tokenFmt = false;
    String delim = null;
    // Counts only non-metadata columns, so the nth data column always reads the nth delimited
    // token even when metadata columns are mixed in.
    int col = 1;

    // A column description of 0 selects the delimited format, and any other value selects fixed
    // positions. The delimiter is trimmed here, while getSampleMessageColumns passes it to
    // StringTokenizer untrimmed.
    if (mqInfo.getColumnDesc() == 0) {
      tokenFmt = true;
      delim = mqInfo.getDelimiter().trim();
    }

    // Process the column array
    buf.append(" SELECT ");

    Vector list = mqInfo.getReturnTable();
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      UdfTableColumn column = (UdfTableColumn) list.elementAt(i);
      SQLType sqlType = column.getSQLType();
      String sourceLen = column.getSourceLength();

      StringBuffer temp = new StringBuffer();
      // Check if this is a metadata column.
      if (sqlType.isMetadataColumn())
      {
        // Metadata columns are selected by name from the MQ table function's own result rather
        // than parsed out of MSG.
        if (displayOnly) {
          buf.append("\n").append("        ");
        }
        buf.append(" ");
        buf.append(column.getName());
        buf.append(",");
      }
      else {

        // Build the correct substring expression based on the option specified by the user.
        if (tokenFmt) {
          // Tokenized
          temp.append("DB2MQ.GETCOL(T.MSG,'");
          temp.append(delim);
          temp.append("',");
          temp.append(col);
          temp.append(")");
          ++col;
        }
        else {
          // Fixed length
          temp.append("SUBSTR(T.MSG,");
          temp.append(column.getSourcePosition());
          temp.append(",");
          temp.append(column.getSourceLength());
          temp.append(")");
        }

        // Add the column to the select list, keyed by the SQLType key
        if (displayOnly) {
          buf.append("\n").append("        ");
        }
        switch (sqlType.key()) {
          case 0 :
            buf.append("SMALLINT(");
            buf.append(temp);
            buf.append("),");
            break;

          case 1 :
            buf.append("INT(");
            buf.append(temp);
            buf.append("),");
            break;

          case 18 :
            buf.append("BIGINT(");
            buf.append(temp);
            buf.append("),");
            break;

          case 3 :
            // REAL is reached through DOUBLE rather than applied to the extracted text directly.
            buf.append("REAL(DOUBLE(");
            buf.append(temp);
            buf.append(")),");
            break;

          case 4 :
            buf.append("DOUBLE(");
            buf.append(temp);
            buf.append("),");
            break;

          case 2 :
            buf.append("DEC(");
            buf.append(temp);
            buf.append(",");
            buf.append(sqlType.precision());
            buf.append(",");
            buf.append(sqlType.scale());
            buf.append("),");
            break;

          case 6 :
            // CHAR, VARCHAR, GRAPHIC and VARGRAPHIC take the declared size as a second argument,
            // and DEC takes precision and scale.
            buf.append("CHAR(");
            buf.append(temp);
            buf.append(",");
            buf.append(sqlType.size());
            buf.append("),");
            break;

          case 7 :
            buf.append("VARCHAR(");
            buf.append(temp);
            buf.append(",");
            buf.append(sqlType.size());
            buf.append("),");
            break;

          case 9 :
            buf.append("CLOB(");
            buf.append(temp);
            buf.append("),");
            break;

          case 10 :
            buf.append("GRAPHIC(");
            buf.append(temp);
            buf.append(",");
            buf.append(sqlType.size());
            buf.append("),");
            break;

          case 11 :
            buf.append("VARGRAPHIC(");
            buf.append(temp);
            buf.append(",");
            buf.append(sqlType.size());
            buf.append("),");
            break;

          case 14 :
            buf.append("DATE(");
            buf.append(temp);
            buf.append("),");
            break;

          case 15 :
            buf.append("TIME(");
            buf.append(temp);
            buf.append("),");
            break;

          case 16 :
            buf.append("TIMESTAMP(");
            buf.append(temp);
            buf.append("),");
            break;

          case 17 :
            buf.append("BLOB(");
            buf.append(temp);
            buf.append("),");
            break;

          default :
            break;
        }
      }
    }

    //remove last comma
    buf.setCharAt(buf.length() - 1, ' ');

    // table function
    buf.append(" FROM TABLE (");
    if(isRead) buf.append("DB2MQ.MQREADALL");
    else buf.append("DB2MQ.MQRECEIVEALL");
    buf.append(getMQParameters());
    buf.append(") AS T");

    return buf;
  }

  /**
   *  Sample a message off of  MQSeries Queue. Create object of type Vector, each element of this
   *  vector is of type Vector, this vector contains Column Name, Data Type of this column
   *  and Correct size/Pricision/Scale etc. This will be used to accept the column names for the User's input.
   */

  public Vector getSampleMessageColumns(MQUdfBuildInfo gen, boolean closeConnection) {
    mqInfo = gen;
    Vector messageColumns = new Vector(20);
    if (mqInfo != null) {
      boolean process = true;

      String sample;
      String colName = "";
      StringTokenizer st;
      String colId = "COL";
      Connection con = null;
      StringBuffer temp = new StringBuffer(40);
      int i = 1;
      // Records whether this call opened the connection. A connection opened here is always
      // closed, and one supplied by the caller is closed only when closeConnection is set.
      closeCon = false;

      // Get the database connection from the generator info
      con = mqInfo.getConnection();
      if (con == null) {
        con = getDBConnection(mqInfo, temp);
        closeCon = true;
      }
      if (con == null) {
        // Returns null when no connection or no sample can be obtained. It returns an empty vector
        // when the read succeeds but yields no message.
        return null;
      }

      // Read the sample message
      try {
        sample = DBMgr.executeValuesStmt(getReadMsgStmt(), con);
      }
      catch (SQLException e) {
        // The read is rolled back on failure and committed on success, so the unit of work is
        // ended before the connection is closed or handed back.
        DBMgr.executeRollback(con, temp);
        if (closeCon || closeConnection) {
          DBMgr.close(con);
        }
        return null;

      }
      DBMgr.executeCommit(con, temp);
      if (closeCon || closeConnection) {
        DBMgr.close(con);
      }
      // Get the column info from the sample message
      if (process && sample != null) {


        // StringTokenizer treats each character of the delimiter as a separator and skips empty
        // tokens, so adjacent delimiters produce no empty column. Columns are named COL1, COL2,
        // and so on, in token order.
        st = new StringTokenizer(sample, mqInfo.getDelimiter());
        while (st.hasMoreTokens()) {
          Vector messageAttributes = new Vector(2);
          colName = colId + Integer.toString(i);
          messageAttributes.add(colName);
          i++;
          String colValue = st.nextToken();
          // Type codes as returned by Util.getType
          switch (Util.getType(colValue)) {
            case 1 :
              messageAttributes.addElement(new SQLType("INTEGER"));
              break;
            case 2 :
              messageAttributes.addElement(new SQLType("BIGINT"));
              break;
            case 3 :
              messageAttributes.addElement(new SQLType("DOUBLE"));
              break;
            case 4 :
              // Precision is the token length minus one for the decimal point, and scale is the
              // digit count after the point. For example, "123.45" gives precision 5 and scale 2.
              SQLType dec = new SQLType("DECIMAL");
              int length = colValue.length();
              dec.precision(Integer.toString(length - 1));
              dec.scale(Integer.toString(length - (colValue.indexOf('.') + 1)));
              messageAttributes.addElement(dec);
              break;
            case 5 :
              // The VARCHAR length is the length of the sampled token, so longer values in later
              // messages need the size raised.
              SQLType ct = new SQLType("VARCHAR", Integer.toString(colValue.length()));
              messageAttributes.addElement(ct);
              break;
            // For an unrecognised type code the element holds only the column name, with no
            // SQLType.
            default :
              break;

          }
          messageColumns.addElement(messageAttributes);

        }
      }
    }
    return messageColumns;
  }

  /**
   * Sample a message from the specified IBM MQSeries Queue. Display the sample message in
   *  an edit box then allow the user to edit it if necessary.
   */
  public MQMessageDialog displaySampleMessage(MQUdfBuildInfo gen, boolean closeConnection) {
    mqInfo = gen;
    MQMessageDialog dlg = null;

    if (mqInfo != null) {
      boolean process = true;
      String sampleMessage;
      StringBuffer temp = new StringBuffer();
      Connection con = null;
      closeCon = false;

      // Get the database connection from the generator info
      con = mqInfo.getConnection();
      if (con == null) {
        con = getDBConnection(mqInfo, temp);
        closeCon = true;
        if (con == null) {
          putMessage(UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
            UdfAssistRes.getString(UdfAssistRes.MQ_MSG_SAMPLE_MESSAGE_FAIL),
            temp.toString());
          // With no connection the dialog is never built and null is returned.
          process = false;
        }
      }

      // Read the sample message
      if (process) {
        try {
          sampleMessage = DBMgr.executeValuesStmt(getReadMsgStmt(), con);
        }
        catch (SQLException e) {
          putMessage(UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
            UdfAssistRes.getString(UdfAssistRes.MQ_MSG_SAMPLE_MESSAGE_FAIL),
            e.getMessage());

          DBMgr.executeRollback(con, temp);
          if (closeCon || closeConnection) {
            DBMgr.close(con);
          }
          return null;
        }
        DBMgr.executeCommit(con, temp);

        if (closeCon || closeConnection) {
          DBMgr.close(con);
        }

        if (process) {
          // Display the message dialog
          if (sampleMessage == null) {
            sampleMessage = UdfAssistRes.getString(UdfAssistRes.MQ_MSG_NOT_FOUND);
          }
          dlg = new MQMessageDialog(parentFrame,
            UdfAssistRes.getString(UdfAssistRes.MQ_MESSAGE_TITLE),
            sampleMessage, mqInfo.getColumnDesc(), true);
        }
      }
    }
    return dlg;
  }

  /**
   * This method executes a select statement returning data converted to string data types
   * from the defined mq udfs.
   */
  public void displaySampleResult(MQUdfBuildInfo gen, boolean closeConnection) {

    mqInfo = gen;
    if (mqInfo != null) {
      Vector dataList = new Vector(10);
      Vector udtList = mqInfo.getReturnTable();
      int size = udtList.size();
      boolean process = true;
      boolean foundRow = false;
      ResultSet rs;
      StringBuffer temp = new StringBuffer();
      Connection con = null;
      closeCon = false;
      // Get the database connection from the generator info
      con = mqInfo.getConnection();
      if (con == null) {
        con = getDBConnection(mqInfo, temp);
        closeCon = true;
        if (con == null) {
          putMessage(UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
            UdfAssistRes.getString(UdfAssistRes.MQ_MSG_SAMPLE_RESULT_FAIL),
            temp.toString());
          // When no connection could be opened this returns before the commit and close below.
          return;
        }
      }

      // Read the sample record
      if (process) {
        try {
          // Uses the read form of the select clause (MQREADALL) rather than the receive form. Only
          // the first row is shown.
          rs = DBMgr.executeSQL(getSelectClause(false,true).toString(), con);

          // Find the first row in the result set
          if (rs.next()) {
            foundRow = true;
            // Get the column data
            for (int i = 0; i < size; ++i) {
              UdfTableColumn colDef = (UdfTableColumn) udtList.elementAt(i);
              SQLType sqlType = colDef.getSQLType();
              Vector data = new Vector(3);
              data.addElement(colDef.getName());
              data.addElement(sqlType.name());

              // Result column i+1 is taken to be return-table column i. This matches only while
              // every column produced exactly one select item.
              data.addElement(rs.getString(i + 1));
              dataList.addElement(data);
            }
          }
          rs.close();
        }
        catch (SQLException e) {
          putMessage(UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
            UdfAssistRes.getString(UdfAssistRes.MQ_MSG_SAMPLE_RESULT_FAIL),
            e.getMessage());

          DBMgr.executeRollback(con, temp);
          if (closeCon || closeConnection) {
            DBMgr.close(con);
          }
          return;
        }

        if (!foundRow) {
          // Display error message telling user empty set was returned by DB2
          new MsgBox(parentFrame,
            UdfAssistRes.getString(UdfAssistRes.MQ_RESULT_TITLE),
            UdfAssistRes.getString(UdfAssistRes.MQ_MSG_NOT_FOUND));
        }
        else {
          Vector colNames = new Vector(3);
          colNames.addElement(UdfAssistRes
            .getString(UdfAssistRes.MQ_NAME_PAGE_TITLE));
          colNames
            .addElement(UdfAssistRes
            .getString(UdfAssistRes.MQ_COLUMN_PAGE_HEADING_DATA_TYPE));
          colNames.addElement(UdfAssistRes
            .getString(UdfAssistRes.MQ_COLUMN_PAGE_HEADING_VALUE));
          new MsgBox(parentFrame,
            UdfAssistRes.getString(UdfAssistRes.MQ_RESULT_TITLE), dataList,
            colNames);
        }
      }

      DBMgr.executeCommit(con, temp);

      if (closeCon || closeConnection) {
        DBMgr.close(con);
      }

    }

  }

  /**
   * Read the first row of the result set. The column info is contained in the udt.
   * If an error occurs the error message is appended to err.
   */
  protected Vector readData(ResultSet rs, MQUdfBuildInfo gen, StringBuffer err) {
    Vector dataList = new Vector(10);

    // Get the column info
    Vector udtList = gen.getReturnTable();

    int size = udtList.size();

    try {

      // Get the first row in the result set
      if (rs.next()) {
        for (int i = 0; i < size; ++i) {
          UdfTableColumn colDef = (UdfTableColumn) udtList.elementAt(i);
          SQLType sqlType = colDef.getSQLType();
          Vector data = new Vector(3);
          data.addElement(colDef.getName());
          data.addElement(sqlType.name());

          data.addElement(rs.getString(i + 1));
          dataList.addElement(data);
        }
      }
      rs.close();
    }
    catch (SQLException e) {
      err.append(e.getMessage());
    }

    return dataList;
  }

  /**
   * Generate and return the statement used to read a sample message from the MQSeries Queue.
   */
  public String getReadMsgStmt() {
    StringBuffer temp = new StringBuffer();
    temp.append(" VALUES DB2MQ.MQREAD");
    // MQREAD reads a single message: it takes no row limit
    boolean limit = mqInfo.isLimitNumrowsReturnedSelected();
    mqInfo.setLimitNumrowsReturned(false);
    temp.append(getMQParameters());
    mqInfo.setLimitNumrowsReturned(limit);
    return temp.toString();
  }


  /**
   * Save the column definitions. This method will generate the column definitions as XML
   * and save them in the file specified by the user.
   * @private
   */
  public int saveColumnDefinitions( JFrame compCntrl,MQUdfBuildInfo gen, String path, StringBuffer logBuf) {
    int rc = 0;

    StringBuffer stmt = new StringBuffer();

    mqInfo=gen;
    boolean tokenFmt = false;

    stmt.append("<MESSAGE_FORMAT>");

    // The XML records the format first and then one COLUMN element per return-table column, in
    // table order.
    if (mqInfo.getColumnDesc() == 0){
      tokenFmt = true;
      stmt.append("DELIMITED</MESSAGE_FORMAT>");
      stmt.append("<DELIMITER>");
      stmt.append(mqInfo.getDelimiter().trim());
      stmt.append("</DELIMITER>");
    }
    // Fixed length
    else {
      stmt.append("FIXED</MESSAGE_FORMAT>");
    }

    stmt.append("<COLUMN_LIST>");
    Vector list = mqInfo.getReturnTable();
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      UdfTableColumn column = (UdfTableColumn) list.elementAt(i);
      SQLType sqlType = column.getSQLType();
      stmt.append("<COLUMN> <NAME>");
      stmt.append(column.getName());
      stmt.append("</NAME>");
      stmt.append("<DATATYPE>");
      stmt.append(sqlType.typeName());
      stmt.append("</DATATYPE>");

      if (sqlType.requiresLength()) {
        stmt.append("<LENGTH>");
        stmt.append(sqlType.size());
        stmt.append("</LENGTH>");
      }

      if (sqlType.typeName().equalsIgnoreCase("DECIMAL")) {
        stmt.append("<PRECISION>");
        stmt.append(sqlType.precision());
        stmt.append("</PRECISION>");
        stmt.append("<SCALE>");
        stmt.append(sqlType.scale());
        stmt.append("</SCALE>");
      }
      else {
        // MAGNITUDE is written only for LOB types with a non-blank magnitude.
        if (sqlType.isLobType()) {
          if (!sqlType.magnitude().trim().equals("")) {
            stmt.append("<MAGNITUDE>");
            stmt.append(sqlType.magnitude());
            stmt.append("</MAGNITUDE>");
          }
        }
      }

      // Start position and length apply to the fixed length format only
      if(!tokenFmt)
      {
        stmt.append("<START>");
        stmt.append(column.getSourcePosition());
        stmt.append("</START>");
        stmt.append("<DATALEN>");
        stmt.append(column.getSourceLength());
        stmt.append("</DATALEN>");
      }

      stmt.append("<METADATA>");
      if(sqlType.isMetadataColumn())
           stmt.append("TRUE");
         else
           stmt.append("FALSE");
      stmt.append("</METADATA>");
      stmt.append("</COLUMN>");
    }
    stmt.append("</COLUMN_LIST>");

    // Save the column definitions
    StringBuffer err = new StringBuffer();
    Object[] args = { path };
    rc = writeFile(compCntrl,path, stmt.toString(), err);

    // Log a message based on the result.
    if (rc == 8) {
      logBuf.append('\n').append('\n').append(UdfAssistRes.getString(UdfAssistRes.WZ_WARNING))
        .append(" - ").append(
          MessageFormat.format(UdfAssistRes
          .getString(UdfAssistRes.MQ_MSG_SAVE_COLDEF_FAIL),
        args));
    }
    else if (rc == 0) {
      logBuf.append('\n').append('\n').append(MessageFormat.format(UdfAssistRes.getString(UdfAssistRes. MQ_MSG_SAVE_COLDEF_SUCC), args));
    }

    return rc;
  }

  /**
   * Create a text file.
   * @private
   */
  public int writeFile(JFrame compCntrl,String path, String data, StringBuffer err) {
    // The file is overwritten if it exists. IOException is reported as rc 8 with its message in
    // err.
    File file = new File(path);
    BufferedWriter bw = null;
    int rc = 0;

    try {
      bw = new BufferedWriter(new FileWriter(file));
      bw.write(data);
      bw.close();
    }
    catch (IOException e) {
      err.append(e.getMessage());
      rc = 8;
    }
    return rc;
  }

  /**
   * Generate and return MQSeries create UDF parameter list based on parameters the user specified.
   */

  public StringBuffer getMQParameters() {
    // The service point and policy are upper-cased and quoted, and the row limit is appended
    // unquoted. For example, service point "svc", policy "pol" and limit 10 give ('SVC',
    // 'POL',10). With the default source and no limit the result is ().
    StringBuffer mqParameters = new StringBuffer();
    boolean firstParam= false;
    mqParameters.append("(");
    if (!mqInfo.isDefaultMQSource()) {
      mqParameters.append("'");
      mqParameters.append(mqInfo.getServicePtName().toUpperCase());
      mqParameters.append("'");
      String policyName= mqInfo.getPolicyName();
      if(policyName!=null && policyName.length()>0) {
          mqParameters.append(", '");
          mqParameters.append(policyName.toUpperCase());
          mqParameters.append("'");
      }
      firstParam=true;
    }
    if (mqInfo.isLimitNumrowsReturnedSelected()) {
      if(firstParam) {mqParameters.append(",");
      mqParameters.append(mqInfo.getNumRowsReturn());
      }
      else mqParameters.append(mqInfo.getNumRowsReturn());
    }
    mqParameters.append(")");
    return mqParameters;
  }

  /**
   * Connect to the database named in the build info. Connection errors are appended to buf.
   */
  public Connection getDBConnection(MQUdfBuildInfo gen, StringBuffer buf) {

    Connection con = null;

    if (gen != null) {
      StringBuffer url = new StringBuffer();
      // The URL is jdbc:db2: followed by the database name. On any failure null is returned and
      // the error text is appended to buf.
      url.append("jdbc:db2:").append(gen.getDatabaseName());
      try {
        con = DBMgr.connectToDB(url.toString(), gen.getUserid(),
          gen.getPassword());
      }
      catch (SQLException e) {
        buf.append(UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG1))
          .append('\n').append('\n').append(e.getMessage());
      }
      catch (Exception e) {
        buf.append(UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG1))
          .append('\n').append('\n').append(e.getMessage());
      }
    }
    return con;
  }

  /**
   * Add a message to the front of the warning buffer used in multiple steps.
   */
  private StringBuffer prepend(StringBuffer sbuf, String fqUdfName, String str) {
    if (str != null) {
      Object[] args = { fqUdfName };
      StringBuffer msg = new StringBuffer();
      msg.append(MessageFormat.format(str, args)).append('\n').append('\n');
      sbuf.insert(0, msg);
    }
    return sbuf;
  }

  /**
   * Display an error message.
   */
  private void putMessage(String title, String topic, String detail) {
    new MsgBox(parentFrame, title, new StringBuffer().append(topic).append(
      '\n').append('\n').append(
      UdfAssistRes.getString(UdfAssistRes.MQ_MSG_ERROR_FOUND)).append('\n')
      .append(detail).toString());
  }

  /**
   * Display a message.
   */
  private void putMessage(String title, String topic) {
    new MsgBox(parentFrame, title, topic);
  }

  /**
   * Display a message of the specified type with the specified title and topic.
   */
  private void putMessage(String title, String topic, int type) {
    new MsgBox(parentFrame, title, topic, type);
  }
}
