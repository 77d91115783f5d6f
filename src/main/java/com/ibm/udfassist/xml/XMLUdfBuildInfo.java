package com.ibm.udfassist.xml;

import com.ibm.udfassist.common.udf.UdfBuildInfo;
import com.ibm.udfassist.common.udf.UdfTableColumn;

import java.util.Vector;

/**
 * This class is used to store information obtained while building the UDF
 * on various wizard pages.
 */
public class XMLUdfBuildInfo extends UdfBuildInfo
{

	private static final String copyright = "Licensed Materials -- Property of Example Vendor\n" +
											"(c) Copyright Example Vendor Incorporated, " +
											"1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users " +
											"Restricted Rights -\nUse, duplication or disclosure restricted by\n" +
											"GSA ADP Schedule Contract with Example Vendor Inc.";
	/**
	 * These are the expected values for xmlDocType and xslDocType. Those fields stay 0, which
	 * matches neither, until a setter runs.
	 */
	public static final int VARCHAR = 1;
	public static final int CLOB = 2;

	/**
	 * All string settings stay null until set, and every getter can return null.
	 */
	protected String userid;
	protected String password;
	protected String databaseName;
	protected String xmlDocParm;
	protected String xslDocParm;
	protected String tableXpath;
	protected String rowXpath;
	protected String viewName;
	protected String viewComment;
	protected String colDefFilename;
	protected String xmlDocFilename;
	protected int xmlDocType;
	protected int xslDocType;

	protected boolean deletePrevious;
	protected boolean buildView;
	protected boolean saveColDefinitions;
	protected boolean xslTransformation;

	// ************************* Public Methods *****************************

	/**
	 * Constructor.
	 */
	public XMLUdfBuildInfo()
	{
		// The defaults are no view, no saved column definitions, no drop of a previous UDF and no
		// XSL step. Through the inherited setters the UDF is also marked deterministic with no
		// external action.
		setBuildView(false);
		setSaveColDefinitions(false);
		setDeletePrevious(false);
		setXslTransformation(false);
		setExternalAction(false);
		setDeterministic(true);
		// Each instance starts with its own empty return-column list, with an initial capacity of
		// 10.
		returnTable = new Vector<UdfTableColumn>(10);
	}

	/**
	 * Add UdfTableColumn to list.  Does not need to be checked for
	 * duplicate names.
	 */
	public void addReturnColumn(UdfTableColumn ruba)
	{
		// No duplicate check is made. Columns keep the order in which they were added.
		returnTable.addElement(ruba);
	}

	/**
	 * Remove UdfTableColumn from list.
	 */
	public void removeReturnColumn(UdfTableColumn ruba)
	{
		// Only the first element equal to the argument is removed. Nothing happens when there is
		// no such element.
		returnTable.removeElement(ruba);
	}

	/**
	 * Set userid
	 *
	 * @param s		The new userid. Can be null.
	 */
	public void setUserid(String s)
	{
		userid = s;
	}
	/**
	 * Get userid
	 *
	 * @return		The userid. Can be null.
	 */
	public String getUserid()
	{
		return userid;
	}

	/**
	 * Set password
	 *
	 * @param s		The password. Can be null.
	 */
	public void setPassword(String s)
	{
		password = s;
	}

	/**
	 * Get password
	 *
	 * @return		The password. Can be null.
	 */
	public String getPassword()
	{
		return password;
	}

	/**
	 * Set database name.
	 *
	 * @param s		The new database name. Can be null.
	 */
	public void setDatabaseName(String s)
	{
		databaseName = s;
	}
	/**
	 * Get database name.
	 *
	 * @return		The database name. Can be null.
	 */
	public String getDatabaseName()
	{
		return databaseName;
	}

	/**
	 * Set view name
	 *
	 * @param s 		The new view name. Can be null.
	 */
	public void setViewName(String s)
	{
		viewName = s;
	}

	/**
	 * Get view name
	 *
	 * @return		The view name. Can be null.
	 */
	public String getViewName()
	{
		return viewName;
	}

	/**
	 * Set view comment
	 *
	 * @param s 		The view comment. Can be null.
	 */
	public void setViewComment(String s)
	{
		viewComment = s;
	}
	/**
	 * Get view comment
	 *
	 * @return		The view comment. Can be null.
	 */
	public String getViewComment()
	{
		return viewComment;
	}

	/**
	 * Set column definition filename
	 *
	 * @param s		The new column definition filename. Can be null.
	 */
	public void setColDefFilename(String s)
	{
		colDefFilename = s;
	}
	/**
	 * Get column definition filename
	 *
	 * @return		the column definition filename. Can be null.
	 */
	public String getColDefFilename()
	{
		return colDefFilename;
	}

	/**
	 * Set deletePrevious.
	 *
	 * @param b		The new deletePrevious setting.
	 */
	public void setDeletePrevious(boolean b)
	{
		deletePrevious = b;
	}
	/**
	 * Get deletePrevious.
	 *
	 * @return		The delete previous setting.
	 */
	public boolean getDeletePrevious()
	{
		return deletePrevious;
	}

	/**
	 * Set buildView.
	 *
	 * @param b 		The new buildView setting.
	 */
	public void setBuildView(boolean b)
	{
		buildView = b;
	}
	/**
	 * Get buildView.
	 *
	 * @return			The build view setting.
	 */
	public boolean isBuildViewSelected()
	{
		return buildView;
	}

	/**
	 * Set saveColDefinitions.
	 *
	 * @param b 		The new saveColDefinitions setting.
	 */
	public void setSaveColDefinitions(boolean b)
	{
		saveColDefinitions = b;
	}
	/**
	 * Get saveColDefinitions.
	 *
	 * @return		The saveColDefinitions setting.
	 */
	public boolean isSaveColDefinitionsSelected()
	{
		return saveColDefinitions;
	}

	/**
	 * Set xslTransformation.
	 *
	 * @param b 		The new xslTransformation setting.
	 */
	public void setXslTransformation(boolean b)
	{
		xslTransformation = b;
	}
	/**
	 * Get xslTransformation.
	 *
	 * @return		The xslTransformation setting.
	 */
	public boolean isXslTransformation()
	{
		return xslTransformation;
	}

	/**
	 * Set XMLDocParm
	 *
	 * @param s 	The new XMLDocParm. Can be null.
	 */
	public void setXMLDocParm(String s)
	{
		xmlDocParm = s;
	}
	/**
	 * Get XMLDocParm
	 *
	 * @return	The XMLDocParm. Can be null.
	 */
	public String getXMLDocParm()
	{
		return xmlDocParm;
	}

	/**
	 * Set XSLDocParm
	 *
	 * @param s The new XSLDocParm. Can be null.
	 */
	public void setXSLDocParm(String s)
	{
		xslDocParm = s;
	}
	/**
	 * Get XSLDocParm
	 *
	 * @return	The XSLDocParm. Can be null.
	 */
	public String getXSLDocParm()
	{
		return xslDocParm;
	}

	/**
	 * Set XMLDocFileName
	 *
	 * @param s		The new XMLDocFileName. Can be null.
	 */
	public void setXMLDocFilename(String s)
	{
		xmlDocFilename = s;
	}
	/**
	 * Get XMLDocFileName
	 *
	 * @return		The XMLDocFileName. Can be null.
	 */
	public String getXMLDocFilename()
	{
		return xmlDocFilename;
	}

	/**
	 * Set tableXPATH
	 *
	 * @param s		The tableXPATH. Can be null.
	 */
	public void setTableXpath(String s)
	{
		tableXpath = s;
	}
	/**
	 * Get tableXPATH
	 *
	 * @return		The tableXPATH. Can be null.
	 */
	public String getTableXpath()
	{
		return tableXpath;
	}

	/**
	 * Set rowXPATH
	 *
	 * @param s		The rowXPATH. Can be null.
	 */
	public void setRowXpath(String s)
	{
		rowXpath = s;
	}
	/**
	 * Get rowXPATH
	 *
	 * @return		The rowXPATH. Can be null.
	 */
	public String getRowXpath()
	{
		return rowXpath;
	}

	/**
	 * Set XMLDocFileType
	 *
	 * @param n The new XMLDocFileType.
	 */
	public void setXmlDocType(int n)
	{
		// The value is stored without checking it against VARCHAR or CLOB.
		xmlDocType = n;
	}
	/**
	 * Get XMLDocFileType
	 *
	 * @return	The XMLDocFileType.
	 */
	public int getXmlDocType()
	{
		return xmlDocType;
	}

	/**
	 * Set XSLDocFileType
	 *
	 * @param type The new XSLDocFileType.
	 */
	public void setXslDocType(int type)
	{
		// The value is stored without checking it against VARCHAR or CLOB.
		xslDocType = type;
	}
	/**
	 * Get XSLDocFileType
	 *
	 * @return		The XSLDocFileType.
	 */
	public int getXslDocType()
	{
		return xslDocType;
	}

}
