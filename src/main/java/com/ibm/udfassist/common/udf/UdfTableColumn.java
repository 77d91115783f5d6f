/*
 * Holds the description of one table column: its name and SQL type plus scope, source length,
 * source position and XPath strings. Each value is read and changed through its own getter and
 * setter, with no checks or conversion.
 */
package com.ibm.udfassist.common.udf;

public class UdfTableColumn
{
	private final static String copyright =
			"Licensed Materials -- Property of Sample Vendor\n" +
			"(c) Copyright Sample Vendor, 1999, 2001, 2002.\n" +
			"All Rights Reserved.\n" +
			"US Government Users Restricted Rights -\n" +
			"Use, duplication or disclosure restricted by\n" +
			"GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Scope, source length, source position and xpath start as null and stay so until their
	 * setters are called; length and position are kept as text, not numbers.
	 */
	protected String scope, name, sourceLength, sourcePosition, xpath;
	protected SQLType sqlType;

	public UdfTableColumn(String name, SQLType sqlType)
	{
		// Only this constructor upper-cases the name, so "price" is stored as "PRICE", while the
		// one-argument constructor and setName keep the case as given; a null name throws here.
		this.name = name.toUpperCase();
		this.sqlType = sqlType;

	}

	public UdfTableColumn(String name)
	{
		this.name = name;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getSourceLength() {
		return sourceLength;
	}

	public void setSourceLength(String sourceLength) {
		this.sourceLength = sourceLength;
	}

	public String getSourcePosition() {
		return sourcePosition;
	}

	public void setSourcePosition(String sourcePosition) {
		this.sourcePosition = sourcePosition;
	}

	public String getXpath() {
		return xpath;
	}

	public void setXpath(String xpath) {
		this.xpath = xpath;
	}

	public String getName() {
		return name;
	}

	public SQLType getSQLType() {
		return sqlType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSQLType(SQLType sqlType) {
		this.sqlType = sqlType;
	}

}
