package com.ibm.udfassist.common.udf;

import com.ibm.udfassist.common.db.DBMgr;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * 
 * UdfMgr: provides UDF operations
 */
public class UdfMgr {
    protected String myUDFSource;
    protected UdfBuildInfo udfInfo;

    /**
     * setTableUDFInfo: sets the UDF build information
     */
    public void setTableUDFInfo(UdfBuildInfo udfInfo) {
        this.udfInfo = udfInfo;
    }

    /**
     * getDDL: builds CREATE FUNCTION statement based on data contained in
     * UdfBuildInfo
     */
    public String getDDL(UdfBuildInfo udfInfo) {
        // Take name "f", no input parameters, one return column C1 whose type name is INTEGER, and
        // the default settings. The result is "CREATE FUNCTION F()  RETURNS TABLE  ( C1 INTEGER )
        // LANGUAGE SQL NOT DETERMINISTIC EXTERNAL ACTION READS SQL DATA RETURN NULL".
        this.udfInfo = udfInfo;
        StringBuffer SB = new StringBuffer();
        SB.append(this.getDDLBody(udfInfo));
        SB.append(getReturnClause());
        return (SB.toString());
    }
    /**
     * getDDLBody: builds the CREATE statement proper as opposed to the return
     * parm
     */
    public StringBuffer getDDLBody(UdfBuildInfo udfInfo) {
        // The field is assigned first because getName and getReturnTableDefinition read the field,
        // not the parameter. The schema is never written into the statement.
        this.udfInfo = udfInfo;
        StringBuffer strBuff = new StringBuffer();
        strBuff.append("CREATE FUNCTION ").append(getName())
                .append("(").append(getInputParms(udfInfo)).append(") ");
        strBuff.append(" RETURNS TABLE ").append(
                getReturnTableDefinition(false));
        // language?
        switch (this.udfInfo.getLanguage()) {
        case 0:
            strBuff.append(" LANGUAGE SQL");
            break;
        case 1:
            strBuff.append(" LANGUAGE JAVA");
            break;
        case 2:
            strBuff.append(" LANGUAGE C");
            break;
        case 3:
            strBuff.append(" LANGUAGE OLEDB");
            break;
        default:
            strBuff.append(" LANGUAGE SQL");
            break;

        }
        // deterministic?
        if (this.udfInfo.isDeterministic()) {
            strBuff.append(" DETERMINISTIC");
        } else {
            strBuff.append(" NOT DETERMINISTIC");
        }
        if (this.udfInfo.isExternalAction()) {
            strBuff.append(" EXTERNAL ACTION");
        } else {
            strBuff.append(" NO EXTERNAL ACTION");
        }
        // and at the last, the SQL data access
        if (this.udfInfo.isReadsSQL()) {
            // readsSQL is tested first, so it wins over containsSQL. With both false, no
            // data-access clause is written.
            strBuff.append(" READS SQL DATA");
        }else if(this.udfInfo.isContainsSQL()){
           strBuff.append(" CONTAINS SQL");
        }

        return strBuff;
    }
    /**
     * getDDLBodyForDisplay: builds the formatted CREATE statement proper as
     * opposed to the return parm
     */
    public StringBuffer getDDLBodyForDisplay(UdfBuildInfo udfInfo) {
        // This writes the same clauses as getDDLBody, each on its own line indented four spaces,
        // and adds no RETURN clause.
        this.udfInfo = udfInfo;
        StringBuffer strBuff = new StringBuffer();
        strBuff.append("CREATE FUNCTION ").append(getName())
                .append("(").append(getInputParms(udfInfo)).append(") ").append(
                        '\n');
        strBuff.append("    RETURNS TABLE ").append(
                getReturnTableDefinition(true));
        // language?
        switch (this.udfInfo.getLanguage()) {
        case 0:
            strBuff.append('\n').append(
                    "    LANGUAGE SQL");
            break;
        case 1:
            strBuff.append('\n').append(
                    "    LANGUAGE JAVA");
            break;
        case 2:
            strBuff.append('\n').append(
                    "    LANGUAGE C");
            break;
        case 3:
            strBuff.append('\n').append(
                    "    LANGUAGE OLEDB");
            break;
        default:
            strBuff.append('\n').append(
                    "    LANGUAGE SQL");
            break;

        }
        // deterministic?
        if (this.udfInfo.isDeterministic()) {
            strBuff.append('\n').append(
                    "    DETERMINISTIC");
        } else {
            strBuff.append('\n').append(
                    "    NOT DETERMINISTIC");
        }
        if (this.udfInfo.isExternalAction()) {
            strBuff.append('\n').append(
                    "    EXTERNAL ACTION");
        } else {
            strBuff.append('\n').append(
                    "    NO EXTERNAL ACTION");
        }

        // and at the last, the SQL data access
        if (this.udfInfo.isReadsSQL()) {
            strBuff.append('\n').append(
                    "    READS SQL DATA");
        } else if(this.udfInfo.isContainsSQL()){
        	strBuff.append('\n').append(
                    "    CONTAINS SQL");
        }

        return strBuff;
    }
    /**
     * getName: extracts UDF name from UdfBuildInfo structure
     */
    public String getName() {
        // This throws NullPointerException if no name was set. The name is upper-cased and written
        // unquoted.
        return (udfInfo.getName().toUpperCase());

    }
    /**
     * getReturnTableDefinition: helper...extracts return columns and their
     * types from UdfBuildInfo
     */

    public StringBuffer getReturnTableDefinition(boolean isFormatted) {
        StringBuffer SB = new StringBuffer();
        StringBuffer delim = new StringBuffer();
        delim.append(",");
        // Formatted output starts each later column on a new line after the indent below.
        // Unformatted, columns A INTEGER and B DATE give " ( A INTEGER,B DATE ) ".
        if (isFormatted)
            delim.append("\n").append(
                    "                          ");// 26 spaces

        SB.append(" ( ");
        Vector tblDef = udfInfo.getReturnTable();
        int colSz = tblDef.size();
        // All columns but the last take the delimiter. The last is written after the loop, so an
        // empty table gives " (  ) ".
        for (int i = 0; i < colSz - 1; i++) {
            UdfTableColumn col = (UdfTableColumn) tblDef.elementAt(i);
            // get col info from table
            SB.append(col.getName());
            SB.append(" ");
            SB.append(col.getSQLType().name());
            SB.append(delim);
        }
        // fence post...no comma on last column

        if (colSz != 0) {
            UdfTableColumn col = (UdfTableColumn) tblDef.elementAt(colSz - 1);
            SB.append(col.getName());
            SB.append(" ");
            SB.append(col.getSQLType().name());
        }

        SB.append(" ) ");
        return SB;
    }

    public StringBuffer getReturnTableDefinitionForDisplay() {
        StringBuffer SB = new StringBuffer();

        SB.append(" ( ");
        Vector tblDef = udfInfo.getReturnTable();
        int colSz = tblDef.size();
        // Columns are separated by spaces only, with no commas. A INTEGER and B DATE give " ( A
        // INTEGER B DATE  ) ".
        for (int i = 0; i < colSz; i++) {
            UdfTableColumn col = (UdfTableColumn) tblDef.elementAt(i);
            // get col info from table
            SB.append(col.getName());
            SB.append(" ");
            SB.append(col.getSQLType().name());
            SB.append(" ");
        }
        SB.append(" ) ");
        return SB;
    }

    public String getInputParms(UdfBuildInfo udfInfo) {
        Vector inputParms = udfInfo.getInputParms();
        // The early return is needed because on an empty buffer the setCharAt below would get
        // index -1 and throw.
        if (inputParms.size() == 0)
            return "";

        StringBuffer inputSB = new StringBuffer();

        int colSz = inputParms.size();
        for (int i = 0; i < colSz; i++) {
            UdfTableColumn col = (UdfTableColumn) inputParms.elementAt(i);
            // get col info from table
            inputSB.append(col.getName());
            inputSB.append(" ");
            inputSB.append(col.getSQLType().name());
            // Every parameter ends with a comma, and after the loop the last comma becomes a
            // space. X INTEGER and Y DATE give "X INTEGER,Y DATE ".
            inputSB.append(",");
        }
        // fence post...no comma on last column

        inputSB.setCharAt((inputSB.length() - 1), ' ');
        return inputSB.toString();
    }

    /**
     * getReturnClause: writes the "RETURN NULL"
     */
    public StringBuffer getReturnClause() {
        StringBuffer SB = new StringBuffer();
        SB.append(" RETURN NULL");
        return SB;
    }

    /**
     * dropUDF: builds a DROP FUNCTION statement from the UDF name and the
     * input parameter types in udfInfo and executes it; errors are ignored.
     */
    public String dropUDF(Connection conn, String udfName, UdfBuildInfo udfInfo) {
        System.out.println("in dropUDF");
        // Without a connection nothing is dropped, and the result is null either way.
        if (conn == null) {
            ;
        } else {

            StringBuffer udfSB = new StringBuffer(100);

            udfSB.append("DROP FUNCTION ");
            // udfName is used as given, not upper-cased as in getName. Only the parameter types
            // follow, which select the overload to drop. Types INTEGER and DATE give "DROP
            // FUNCTION F( INTEGER,DATE )", and no parameters give "DROP FUNCTION F( )".
            udfSB.append(udfName);
            udfSB.append("( ");

            // need to check the input parms for the UDF
            Vector inputParms = udfInfo.getInputParms();
            int inputSize = inputParms.size();

            // if zero, we have no input parms
            if (inputSize == 0) {

            } else {
                // at least one, so loop through parms and get SQL types
                for (int i = 0; i < inputSize; i++) {
                    UdfTableColumn col = (UdfTableColumn) inputParms
                            .elementAt(i);
                    udfSB.append((col.getSQLType().name()));
                    udfSB.append(",");
                }

                // at the end, need to make sure we don't trail with a comma
                int len = udfSB.length();
                udfSB.setCharAt(len - 1, ' ');
            }

            udfSB.append(")");
            System.out.println("Drop stmt is = " + udfSB);
            try {
                DBMgr.executeDDL(udfSB.toString(), conn);
                System.out.println("Dropping UDF = " + udfSB);

            } catch (SQLException e) {

            }

        }
        return (null);
    }
    private String formatSQL(String input, String indent, boolean indentFirst) {
        // Null gives an empty string with no semicolon. Otherwise the trimmed text always ends
        // with one.
        if (input == null)
            return "";
        StringBuffer SB = new StringBuffer();
        String trimmedInput = input.trim();
        if (indentFirst)
            SB.append(indent);
        for (int i = 0; i < trimmedInput.length(); i++) {
            char next = trimmedInput.charAt(i);
            // Each \r or \n becomes a line break plus indent, so a \r\n pair gives two. "a\r\nb"
            // with indent "  " yields "a\n  \n  b;".
            if ((next == '\n') || (next == '\r'))
                SB.append("\n").append(indent);
            else
                SB.append(next);
        }
        SB.append(";");
        return SB.toString();
    }

}
