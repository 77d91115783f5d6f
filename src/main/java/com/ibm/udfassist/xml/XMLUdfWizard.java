package com.ibm.udfassist.xml;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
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

public class XMLUdfWizard extends UdfAssist
{
	private static final String copyright =
		"Licensed Materials -- Property of Acme Widgets" + "\n"
			+ "(c) Copyright Acme Widgets, 1999, 2001, 2002."
			+ "\n"
			+ "All Rights Reserved." + "\n"
			+ "US Government Users Restricted Rights -" + "\n"
			+ "Use, duplication or disclosure restricted by" + "\n"
			+ "GSA ADP Schedule Contract with Acme Widgets.";
	// the following constants are used as keys in the details
	// hashtable
	public static final String DETAIL_BUILD_VIEW = "BuildView";
	public static final String DETAIL_SAVE_COL_DEF = "SaveDefinition";
	public static final String DETAIL_READ_COL_DEFS = "ReadDefinition";
	public static final String DETAIL_NEW_COL_DEFS = "NewColDefinition";
	// Wizard pages
	protected XMLUDFNamePage namePage;
	protected XMLDescPage descPage;
	protected XMLColumnPage columnPage;
	protected XMLInputPage inputPage;
	protected TargetDbPage dbPage;
	protected XMLOptionsPage optionsPage;
	protected SummaryPage summaryPage;
	protected XMLUdfBuildInfo xmlInfo;
	protected XMLWizardMgr wzMgr;
	protected UdfAssistImgs images;
	protected Hashtable details;
	protected int rc;
	public JFrame parentFrame;
	protected Connection dbConn;
	protected boolean haveCon;
	protected boolean finishClicked;
	protected boolean viewSelection;

	protected String previousTablePath = null;
	protected String previousRowPath = null;
	protected boolean needToResetColumns;

	/**
	 * Creates a new instance of XMLUdfWizard.
	 * 
	 * @param parentFrame parent JFrame, so that the wizard can be shown in the correct
	 *        place and any dialogs popped will appear over the parent
	 * @param wzMgr this method requires a fully initialized instance of the wizard
	 *        manager
	 * @param haveCon indicates whether the database is already known or the
	 *        database page needs to be shown.
	 * 
	 */
	public
		XMLUdfWizard(
			JFrame parentFrame,
			XMLWizardMgr wzMgr,
			boolean haveCon,
			boolean viewSelection) {
		super(parentFrame, UdfAssistRes.getString(UdfAssistRes.XML_WIZARD_TITLE), true);
		this.parentFrame = parentFrame;
		this.wzMgr = wzMgr;

		this.haveCon = haveCon;
		this.viewSelection = viewSelection;

		finishClicked = false;
		dbConn = null;

		// initialize others
		rc = wzMgr.SUCCESS;

		// get the instance of all the images
		images = new UdfAssistImgs();

		// The two column-definition flags start FALSE so getDetail without a default never returns
		// null for them.
		details = new Hashtable(4);
		putDetail(DETAIL_READ_COL_DEFS, Boolean.FALSE);
		putDetail(DETAIL_NEW_COL_DEFS, Boolean.FALSE);

		// Create the pages
		// name panel
		namePage = new XMLUDFNamePage(this);
		addPage(namePage);

		inputPage = new XMLInputPage(this);
		addPage(inputPage);

		// dbPage stays null when a connection or logon info was passed in. addConnectionInfo uses
		// that null to choose the manager's connection over page values.
		if (haveCon == false) {
			dbPage = new TargetDbPage(this, true);
			addPage(dbPage);
		}

		// description panel
		descPage = new XMLDescPage(this, thisParent);
		addPage(descPage);
		//column panel
		columnPage = new XMLColumnPage(this, thisParent, wzMgr);
		addPage(columnPage);
		// options panel
		optionsPage = new XMLOptionsPage(this, wzMgr);
		addPage(optionsPage);
		// and this is the summary panel
		summaryPage =
			new SummaryPage(
				this,
				thisParent,
				UdfAssistRes.getString(UdfAssistRes.XML_SUMMARY_PAGE_DESCRIPTION));
		addPage(summaryPage);

		// Listen for window close events
		addWindowListener(new CfgWinAdapter());
	}

	/**
	 * Shows the wizard and waits for it to close.
	 * @return int the build result if Finish was clicked, otherwise CANCEL
	 */
	public int
	 startWizard() {
		// Reset so a reused wizard does not report an earlier build result.
		rc = wzMgr.SUCCESS;
		showCentered();
		if (finishClicked)
			return rc;
		return wzMgr.CANCEL;
	}

	/**
	 * Resizes the wizard to at least 760 x 540, limited to the maximum size.
	 * @param p          - Requested size of the panel
	 * @param maxSize    - Maximum size of the screen
	 */
	protected void
		adjustSize(Dimension p, Dimension maxSize) {
		// The minimum is applied first, then the screen limit, so a small screen wins over the
		// minimum. A 600 x 300 request on a 1024 x 400 screen becomes 760 x 400.
		p.width = Math.max(p.width, 760);

		p.height = Math.max(p.height, 540);

		// Make the dialog less than the maximum size
		p.width = Math.min(p.width, maxSize.width);
		p.height = Math.min(p.height, maxSize.height);

		super.setSize(p);
	}

	/**
	 * Stores a value in the details hashtable.
	 * @param index java.lang.Object
	 * @param obj java.lang.Object
	 */
	public void
		putDetail(Object index, Object obj) {
		details.put(index, obj);
	}

	public Object
		getDetail(Object key, Object defaultObj) {
		Object obj;
		obj = details.get(key);
		// Hashtable never stores null values, so null here means the key is absent.
		if (obj == null)
			return defaultObj;
		return obj;
	}

	public Object
		getDetail(Object key) {
		Object obj;
		obj = details.get(key);
		return obj;
	}

	public Vector
		addRow(String left, String right, Vector rowData) {
		Vector d = new Vector(2);
		d.addElement(left);
		d.addElement(right);
		rowData.addElement(d);
		return rowData;
	}

	public ImageIcon
		getImage(int index) {
		return UdfAssistImgs.getImage(index);
	}

	/**
	 * accessor method to retrieve the option page.
	 */
	public XMLOptionsPage
		getOptionsPage() {
		return optionsPage;
	}
	/**
	 * accessor method to retrieve the description page.
	 */
	public XMLDescPage
		getDescPage() {
		return descPage;
	}

	public Vector
		getSummaryOptTblData() {
		// Summary rows are listed name, input, description, then options. Column rows come from
		// getSummaryColTblData instead.
		Vector list = new Vector(12);
		addAll(list, namePage.getSummaryData());
		addAll(list, inputPage.getSummaryData());
		addAll(list, descPage.getSummaryData());
		addAll(list, optionsPage.getSummaryData());
		return list;
	}
	/**
		 * Returns the DDL to create the current view configuration
	     *
	     * @return String the generated DDL
		 */
	public String
		getDDL() {
		// Update the DDL to display the new
		// config
		return wzMgr.getUdfCreateStmtForDisplay(buildXMLUdfInfo());
	}

	protected Vector
		addAll(Vector list, Vector newData) {
		for (int idx = 0; idx < newData.size(); idx++)
			list.addElement(newData.elementAt(idx));
		return list;
	}

	public Vector
		getSummaryColTblData() {
		return columnPage.getSummaryData();
	}

	public String[]
		getSummaryColTblHeadings() {
		return columnPage.getColumnHeadings();
	}
	/**
	 * With a database page, only its logon values are copied and no connection is opened here.
	 * Without one, the manager's connection is attached, and false means none could be obtained.
	 */
	protected boolean
		addConnectionInfo(XMLUdfBuildInfo xmlInfo) {
		Connection con = null;
		if (dbPage != null) {
			xmlInfo.setUserid(dbPage.getUser());
			xmlInfo.setPassword(dbPage.getPassword());
			xmlInfo.setDatabaseName(dbPage.getDatabaseName());
		} else {
			// we must have a connection, send those settings in.
			con = wzMgr.getDBConnection(xmlInfo, true);
			if (con == null)
				return false;
			xmlInfo.setConnection(con);
		}
		return true;
	}

	protected XMLUdfBuildInfo
		buildXMLUdfInfo() {
		// A fresh info object is built on each call and kept in xmlInfo, which done() then hands
		// to runBuild. getDDL rebuilds it too, replacing the field. Returns null when the manager
		// cannot supply a connection.
		xmlInfo = new XMLUdfBuildInfo();

		// add user-provided connection info
		if (addConnectionInfo(xmlInfo) == false)
			return null;

		// The UDF name is always stored upper-case.
		xmlInfo.setName(namePage.getName().toUpperCase());
		xmlInfo.setComment(namePage.getComment());
		xmlInfo.setDeletePrevious(namePage.getDeletePreviousSetting());
		xmlInfo.addInputParm(inputPage.getInputParm());

		// document type: 1 = VARCHAR, 2 = CLOB
		if (inputPage.isVarcharFormat())
			xmlInfo.setXmlDocType(1);
		else
			xmlInfo.setXmlDocType(2);

		if (descPage.isImportXML()) {
			xmlInfo.setXMLDocFilename(descPage.getXMLDocFilename());
		}
		xmlInfo.setXMLDocParm(inputPage.getXMLDocParm());

		xmlInfo.setTableXpath(descPage.getTableXpath());
		xmlInfo.setRowXpath(descPage.getRowXpath());
		xmlInfo.setReturnTable(columnPage.getTableColumns());

		if (optionsPage.isXSLSelected()) {
			// External action is set only for version 8 databases, and only when a stylesheet is
			// used.
			if (XMLUdfMgr.isVersion8DB(xmlInfo))
				xmlInfo.setExternalAction(true);
			xmlInfo.setXslTransformation(true);
			// add stylesheet document parameter
			xmlInfo.addInputParm(optionsPage.getInputParm());

			xmlInfo.setXSLDocParm(optionsPage.getXSLDocParm());
			if (optionsPage.isVarcharFormat())
				xmlInfo.setXslDocType(1);
			else
				xmlInfo.setXslDocType(2);
		} else
			xmlInfo.setXslTransformation(false);

		// The filename is recorded only when saving is selected, and runBuild saves it only after
		// a successful build.
		if (optionsPage.isSaveColDefinitionsSelected() == true) {
			xmlInfo.setSaveColDefinitions(true);
			xmlInfo.setColDefFilename(optionsPage.getFilename());
		}

		return xmlInfo;
	}
	/**
	 * Checks the parameters specified and creates the UDF, if possible.
	 * @returns true, if everything went okay (user can close the window) or false, if there
	 *          was an error building the udfs (user should be stuck on this screen!!!)
	 */
	protected boolean
		done() {
		// finishClicked is set first and cleared on either failure. The assignment also yields the
		// false return that keeps the user on this page, and lets startWizard report CANCEL if the
		// window is then closed.
		finishClicked = true;

		if (buildXMLUdfInfo() == null)
			return finishClicked = false;

		rc = wzMgr.runBuild(xmlInfo);
		if (rc == wzMgr.ERROR)
			return finishClicked = false;
		return true;

	}

	public void
		turnToPage(SmartGuidePage page) {

		// We don't want to call reset on the mapping columns page if the page
		// was configured the same as the last pass

		if (page instanceof XMLColumnPage) {
			// Column mappings are reset only when the table or row XPath changed since the column
			// page was last entered, compared ignoring case. On the first visit the paths are only
			// recorded and needToResetColumns keeps its initial false. The check runs before
			// super.turnToPage so the column page sees the updated flag.
			if (previousTablePath != null && previousRowPath != null) {

				if (previousTablePath.equalsIgnoreCase(descPage.getTableXpath()) && previousRowPath.equalsIgnoreCase(descPage.getRowXpath()))
					needToResetColumns = false;
				else {
					needToResetColumns = true;
					previousTablePath = descPage.getTableXpath();
					previousRowPath = descPage.getRowXpath();
				}

			} else {
				previousTablePath = descPage.getTableXpath();
				previousRowPath = descPage.getRowXpath();
			}
		}

		super.turnToPage(page);

	}

	public boolean
		needToReset() {
		return needToResetColumns;
	}

	public boolean
		checkForUdfs(Connection con, StringBuffer udfs) {

		return true;
	}

}
