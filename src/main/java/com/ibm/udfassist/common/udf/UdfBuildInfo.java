/*
 * Holds what UdfMgr needs to write a CREATE FUNCTION statement for a table function: name, schema,
 * connection, input parameters, return columns, comment and option flags. UdfMgr reads it through
 * the getters, upper-casing the name and turning the language code and flags into clauses. Both
 * constructors create empty parameter and return-column vectors and apply defaultSettings; the
 * no-argument form leaves the name null until setName is called.
 */
package com.ibm.udfassist.common.udf;

import java.sql.Connection;
import java.util.Vector;

/**
 * 
 * UdfBuildInfo: contains information required to build the CREATE FUNCTION
 * statement
 */
public class UdfBuildInfo {
	public static final String copyright = "Licensed Materials -- Property of Acme\n(c) Copyright Acme Widgets Ltd., 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Acme Widgets Ltd.";
	protected Connection conn;
	protected String name;
	protected String schema;
	/**
	 * Holds UdfTableColumn entries, and UdfMgr writes them in vector order, so insertion order is
	 * the column order in the statement.
	 */
	protected Vector returnTable;
	protected Vector inputParms;
	protected String ddl;
	protected String comment;
	/**
	 * UdfMgr writes 0 as LANGUAGE SQL, 1 as JAVA, 2 as C, 3 as OLEDB and any other value as SQL.
	 */
	protected int language;
	protected boolean deterministic;
	protected boolean externalAction;
	protected boolean nullCall;
	/**
	 * UdfMgr tests readsSQL before containsSQL, so with readsSQL true only READS SQL DATA is
	 * written, and with both false neither clause appears.
	 */
	protected boolean readsSQL;
	protected boolean containsSQL;
	protected boolean staticDispatch;

	/**
	 * Constructor
	 */
	public UdfBuildInfo(String udfName) {
		name = udfName;
		returnTable = new Vector(10);
		inputParms = new Vector(1);
		defaultSettings();
	}
	/**
	 * Constructor
	 */
	public UdfBuildInfo() {
		returnTable = new Vector(10);
		inputParms = new Vector(1);
		defaultSettings();
	}
	/**
	 * set the default settings
	 */
	protected void defaultSettings() {
		deterministic = false;
		externalAction = true;
		nullCall = false;
		readsSQL = true;
		containsSQL = false;
		staticDispatch = false;
		// SQL language
		language = 0;
	}
	/**
	 * get/put udf name and schema
	 */
	public String getName() {
		return name;
	}
	public void setName(String s) {
		name = s;
	}
	public String getSchema() {
		return schema;
	}
	public void setSchema(String s) {
		schema = s;
	}
	/**
	 * get/put db connection
	 */
	public Connection getConnection() {
		return conn;
	}
	public void setConnection(Connection c) {
		conn = c;
	}
	/**
	 * add Return Column
	 */
	public void addReturnColumn(UdfTableColumn col) {
		returnTable.addElement(col);
	}
	/**
	 * addInputParm
	 */
	public void addInputParm(UdfTableColumn col) {
		inputParms.addElement(col);
	}
	public void removeReturnColumn(UdfTableColumn col) {

	}
	public Vector getReturnTable() {
		// Returns the live vector, so a caller's changes show up in the next DDL built from this
		// object.
		return returnTable;
	}
	public Vector getInputParms() {
		return inputParms;
	}
	/**
	 * set return table
	 */
	public void setReturnTable(Vector returnTable) {
		this.returnTable = returnTable;
	}
	/**
	 * language/nullCall/readsSQL/containsSQL/staticDispatch
	 */
	public void setLanguage(int i) {
		language = i;
	}

	public int getLanguage() {
		return language;
	}
	public void setDeterministic(boolean b) {
		deterministic = b;
	}
	public boolean isDeterministic() {
		return deterministic;
	}
	public boolean isExternalAction() {
		return externalAction;
	}
	public void setExternalAction(boolean b) {
		externalAction = b;
	}
	public boolean isNullCall() {
		return nullCall;
	}

	public boolean isReadsSQL() {
		return readsSQL;
	}

	public boolean isContainsSQL() {
		return containsSQL;
	}

	public boolean isStaticDispatch() {
		return staticDispatch;
	}
	public void setComment(String s) {
		comment = s;
	}
	public String getComment() {
		return comment;
	}

}
