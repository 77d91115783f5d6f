package com.ibm.udfassist.common.db;

import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;

/**
 * 
 * DBMgr: utility for database connections
 */

public class DBMgr {
    private static Statement statement = null;
    private static String messageTag;
    private static final String copyright = "Licensed Materials -- Property of Acme\n(c) Copyright Acme Widgets Ltd., 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Acme Widgets Ltd.";

    /**
     * connectToDB: make a connection to databases
     * 
     * @param dbName
     *            target database name
     * @param userId
     *            user id to connect database
     * @param password
     *            password for userid
     * @return Connection object
     * @exception Exception
     * @exception SQLException
     */
    public static Connection connectToDB(String dbName, String userId,
            String password) throws SQLException, Exception {
        Connection dbConn;

        // The driver class is loaded by name so it registers with DriverManager before
        // getConnection is called. A missing class surfaces as the rethrown exception.
        String driverPath = "COM.ibm.db2.jdbc.app.DB2Driver";
        try {
            Class.forName(driverPath).newInstance();
        } catch (Exception e) {
            throw e;
        }
        try {
            // dbName is handed to DriverManager as the JDBC URL, so it must be in a form the
            // loaded driver accepts.
            dbConn = DriverManager.getConnection(dbName, userId, password);
        } catch (SQLException e) {
            throw e;
        }

        return (dbConn);
    }

    /**
     * close: close specified connection
     */
    public static boolean close(Connection c) {
        boolean ok = true;
        try {
            // A null or already closed connection counts as success. Only a failing isClosed or
            // close returns false.
            if (c != null && c.isClosed() == false)
                c.close();
        } catch (SQLException e) {
            e.printStackTrace();
            ok = false;
        }
        return (ok);
    }

    /**
     * executeRollback
     */
    public static boolean executeRollback(Connection c, StringBuffer s) {
        boolean ok = true;
        
        try {
            // Unlike executeCommit there is no null check here, so c must not be null. On failure
            // the driver message is appended to s.
            c.rollback();
        } catch (SQLException e) {
            s.append(e.getMessage());
            ok = false;
        }
        return (ok);
    }
    /**
     * executeGetAutoCommit
     */
    public static boolean executeGetAutoCommit(Connection c) {
        boolean autoCommit = false;
        try {
            // A failed query also yields false, so false does not prove auto-commit is off.
            autoCommit = c.getAutoCommit();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return (autoCommit);
    }

    /**
     * executeSetAutoCommit
     */
    public static String executeSetAutoCommit(Connection c, boolean yesOrno) {
        // Null means success, and null is also returned when c is null. Otherwise it holds the
        // driver message.
        String errMsg = null;
        if (c != null) {
            try {
                c.setAutoCommit(yesOrno);
            } catch (SQLException e) {
                errMsg = e.getMessage();
            }
        }
        return (errMsg);
    }
    /**
     * executeCommit
     */
    public static boolean executeCommit(Connection c, StringBuffer s) {
        boolean ok = true;
        // A null connection is treated as committed and leaves s untouched.
        if (c != null) {
            try {
                c.commit();
            } catch (SQLException e) {
                s.append(e.getMessage());
                ok = false;
            }
        }
        return (ok);
    }
    /**
     * executeDDL --> this method executes SQL
     * belonging to the DDL category namely CREATE/DROP FUNCTION/TRIGGER/INDEX or
     * ALTER TABLE statements in stmt
     * 
     * @param stmt
     *            DDL statement
     * @param dbConn
     *            database connection
     */
    public static boolean executeDDL(String stmt, Connection dbConn)
            throws SQLException {
        Statement dropStmt = null;
        boolean ok;
        try {
            dropStmt = dbConn.createStatement();
            dropStmt.executeUpdate(stmt);
            dropStmt.close();
            // This never returns false: any failure closes the statement and rethrows.
            ok = true;
        } catch (SQLException e) {
            if (dropStmt != null)
                dropStmt.close();
            throw e;
        }
        return (ok);
    }

    /**
     * executeSQL --> this method executes SQL that is not of the DDL
     * category namely ALL DML selects, inserts etc.
     */
    public static ResultSet executeSQL(String stmt, Connection dbConn)
            throws SQLException {
        ResultSet rs = null;
        
        // If either argument is null, nothing runs and null is returned.
        if (dbConn!=null && stmt!=null) {
	        try {
	            // One static statement serves every call. Closing it here also closes the
	            // ResultSet from the previous call, so a caller must finish reading that one
	            // before calling again.
	            if (statement != null)
	                statement.close();
	            statement = dbConn.createStatement();
	            rs = statement.executeQuery(stmt);
	        } catch (SQLException e) {
		        if (statement != null)
		            statement.close();
	            throw e;
	        }
        }
        return rs;
    }
    /**
     * executeValuesStmt: takes a String as input and executes it against the
     * passed in connection, returning the first column of the first row
     * 
     * @param stmt
     *            to execute
     * @param dbConn
     *            database connection
     */
    public static String executeValuesStmt(String stmt, Connection dbConn)
            throws SQLException {
        ResultSet rs = null;
        PreparedStatement valuesStmt = null;
        try {

            valuesStmt = dbConn.prepareStatement(stmt);
            rs = valuesStmt.executeQuery();
            // The statement must produce at least one row, because the outcome of next() is not
            // checked. A SQL NULL in the first column comes back as null.
            rs.next();
            String outputString = rs.getString(1);
            rs.close();
            valuesStmt.close();
            return outputString;
        } catch (SQLException e) {
            if (valuesStmt != null)
                valuesStmt.close();
            throw e;
        }
    }

    private static void putMessage(String strMsg) {
        new MsgBox(new JFrame(),						 
        		UdfAssistRes.getString(UdfAssistRes.WZ_ERROR), strMsg);
    }

}
