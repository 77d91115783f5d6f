/*
 * Builds one wizard page that collects the connection details for an OLE DB data source, showing a
 * different set of input fields for each provider type the wizard reports. createObjects makes
 * every control once; clearObjects, buildObjects and makeLayout then run as a trio, in the
 * constructor and again on every pageSelected, to reset required flags, label and configure the
 * current provider's controls, and lay them onto the shared area panel. Text edits restart a short
 * one-shot timer whose tick, like diagnosis events and toggling the default-logon checkbox, reruns
 * checkComplete to set page completeness and the Test button's state. The Test button builds a
 * provider-specific connection string from the getters and hands it, with the wizard's target
 * connection, to OledbInfo.testOLEDBConnection.
 */
package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartCombo;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.SmartPassword;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The page is its own listener for buttons and the timer, control diagnoses, text documents and
 * the default-logon checkbox, so every event lands in one of the handler methods below, and most
 * of them end in setPageComplete(checkComplete()).
 */
public class CSConnectionPage extends SmartGuidePage
   implements ActionListener,
              DiagnosisListener,
              DocumentListener,
              ItemListener
{
    private static final String copyright =
	"Licensed Materials -- Property of Acme Widgets Ltd\n" +
	"(c) Copyright Acme Widgets Ltd, 1999, 2001, 2002.\n" +
	"All Rights Reserved.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by\n" +
	"GSA ADP Schedule Contract with Acme Widgets Ltd.";

    // System constants
    private static final String DB2DESCRIPTION = "IBM DB2 ODBC DRIVER";

    // Parent wizard
    protected OledbCSWizard wizard;
    
    // Text timer to avoid updating the page state too quickly
    protected Timer docTimer;

    // Area panel
    protected JPanel area;

    // JET connection
    private boolean       jetSelected;
    protected JLabel      lblJetDatabase;
    /**
     * Holds the database file path for both provider names matched in the first branch of
     * buildObjects; it is filled by typing or by the file chooser when jetSelected is true.
     */
    protected SmartField  txtJetDatabase;
    /**
     * Shared browse button: makeLayout places it beside txtJetDatabase in the first provider
     * branch and beside txtSimpleDatabase in the fallback branch, and actionPerformed decides
     * which field receives the chosen path from jetSelected.
     */
    protected JButton     btnChooser;

    // MSDASQL connection
    protected JLabel      lblOdbcDatabase;
    /**
     * Filled by fillODBCChoices from the target connection; its selected item becomes the Data
     * Source of the MSDASQL string and is null when the list came back empty.
     */
    protected SmartCombo  cbxOdbcDatabase;
    protected JButton     btnOdbcRefresh;

    // MSOLAP connection
    protected JLabel      lblOlapDatabase;
    protected SmartField  txtOlapDatabase;
    protected JLabel      lblOlapLocation;
    protected SmartField  txtOlapLocation;

    // DTS connection
    protected JLabel        lblDtsStoreType;
    /**
     * Entries are added by buildObjects in the order DTS_SQL, DTS_FILE, DTS_REPOSITORY, and
     * getDtsDataSource maps indexes 0, 1 and 2 to the /S, /F and /R switches, so the two orders
     * must stay in step.
     */
    protected SmartCombo    cbxDtsStoreType;
    protected JLabel        lblDtsStoreName;
    /**
     * One field holds the store name whatever the store type; getDtsServer, getDtsFile and
     * getDtsRepository all return its trimmed text.
     */
    protected SmartField    txtDtsStoreName;
    /**
     * Titled sub-panel for the package options; makeLayout fills it and adds it to area only for
     * "DTSPackageDSO", and clearObjects empties it before each rebuild.
     */
    protected JPanel          pnlPkg;
    protected JLabel          lblPkgType;
    protected JLabel          lblPkgData;
    protected JLabel          lblPkgPwd;
    /**
     * Entries are added in the order package name, package GUID, version GUID, matching the /N, /G
     * and /V cases of getDtsDataSource.
     */
    protected SmartCombo      cbxPkgType;
    /**
     * Single value field read by getDtsPackageName, getDtsPackageGuid and getDtsVersionGuid; the
     * selection in cbxPkgType decides which switch it is emitted under.
     */
    protected SmartField      txtPkgData;
    /**
     * Package password, emitted as /M whenever it is non-empty, independently of the default-logon
     * checkbox.
     */
    protected SmartPassword   txtPkgPwd;

    // MSDAORA connection
    protected JLabel           lblOracleDatabase;
    protected SmartField       txtOracleDatabase;

    // SQL Server connection
    protected JLabel           lblSqlServer;
    protected SmartField       txtSqlServer;
    protected JLabel           lblSqlDatabase;
    protected SmartField       txtSqlDatabase;
    
    // MSDAOSP connection
    protected JLabel           lblSimpleDatabase;
    /**
     * Data Source for "MSDAOSP" and for any provider type not matched by name; for "MSDAOSP" it is
     * the only field checkComplete looks at.
     */
    protected SmartField       txtSimpleDatabase;

    // Common stuff
    protected JLabel           lblUser;
    protected SmartField       txtUser;
    /**
     * Captured from txtUser right after it is seeded with the user.name system property, and
     * written back into txtUser whenever default logon is switched on.
     */
    protected String           strUserDefault;
    /**
     * Whatever the user had typed before default logon was switched on; restored when it is
     * switched off, but only if it is non-empty.
     */
    protected String           strUserPrevious;
    protected JLabel           lblPassword;
    protected SmartPassword    txtPassword;
    /**
     * When selected, the user and password fields are disabled, getUser and getPassword return
     * empty strings, and most connection strings leave out credentials.
     */
    protected JCheckBox        chkDefault;
    /**
     * Its enabled state follows checkComplete, so the connection can be tested only when the
     * visible required fields are filled.
     */
    protected JButton          btnTest;

    /**
     * Created once and reused, so it keeps its last directory between browses; it accepts files
     * only.
     */
    protected JFileChooser     fileChooser;

    /**
     * Cached copy of wizard.getProviderType(), refreshed by buildObjects and makeLayout;
     * checkComplete treats null as complete, and testOLEDBConnection needs it set by an earlier
     * buildObjects.
     */
    protected String providerType;

    // Creates a new <code>CSConnectionPage</code>.
    public CSConnectionPage(OledbCSWizard wizard)
    {
	super(wizard);
	// Kept as the concrete OledbCSWizard so the provider type, target connection, images and
	// parent frame can be reached from every handler.
	this.wizard = wizard;
	// Starts null so that checkComplete, reached through the checkbox item event fired inside
	// createObjects, returns true without reading any provider field.
	providerType = null;
	jetSelected = false;
	setTitle(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_TITLE));
	setIconMode(true);
	setIcon(this.wizard.getImage(UdfAssistImgs.OLEDB_CON_CONNECTION));
	
	// Set layout for page panel
	area = new JPanel(new GridBagLayout());
	// Create and build controls.
	createObjects();
	// buildObjects must follow createObjects because it configures the controls made there;
	// makeLayout then places only the controls for the same provider type.
	buildObjects();
	// makeLayout reparents each control it places out of the holding panel that createObjects put
	// in area, since a Swing component has only one parent at a time.
	makeLayout();

        // Set up the update timer
        docTimer = new Timer(50, this);
        // One 50 ms delay with no repeats: each document change restarts it, so a burst of
        // keystrokes produces a single checkComplete call 50 ms after the last one.
        docTimer.setInitialDelay(50);
        docTimer.setRepeats(false);

	// Overrides the true value set while createObjects fired the checkbox event; the page stays
	// incomplete until pageSelected or a later event evaluates the fields.
	setPageComplete(false);
        ((Component)getSmartGuide()).repaint();
    }

   /**
     * Create the necessary objects for the source selection panel.
     */
    protected void createObjects()
    {
	lblJetDatabase     = new JLabel();
	txtJetDatabase     = new SmartField();
	// The browse button gets its fixed "..." text here, while the refresh and test buttons get
	// their text and mnemonics from resources in buildObjects.
	btnChooser         = new JButton("...");
	btnChooser.addActionListener(this);
	// One chooser for the whole page lifetime, restricted to files and titled from the resource
	// bundle.
	fileChooser        = new JFileChooser();
	fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	fileChooser.setDialogTitle(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_CHOOSER_TITLE));
        txtJetDatabase.setShowInitialDiagnosis(false);
	lblOdbcDatabase    = new JLabel();
	cbxOdbcDatabase    = new SmartCombo();
	btnOdbcRefresh = new JButton();
	btnOdbcRefresh.addActionListener(this);
	lblOlapDatabase    = new JLabel();

	txtOlapDatabase    = new SmartField();
        txtOlapDatabase.setShowInitialDiagnosis(false);
	lblOlapLocation    = new JLabel();
	txtOlapLocation    = new SmartField();
        txtOlapLocation.setShowInitialDiagnosis(false);
	lblDtsStoreType    = new JLabel();

	cbxDtsStoreType    = new SmartCombo();
	lblDtsStoreName    = new JLabel();

	txtDtsStoreName    = new SmartField();
	txtDtsStoreName.setShowInitialDiagnosis(false);
	pnlPkg             = new JPanel(new GridBagLayout());
	lblPkgType         = new JLabel(
		UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_TYPE));
	cbxPkgType         = new SmartCombo();
	lblPkgData         = new JLabel(
		UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_DATA));
	txtPkgData         = new SmartField();
	lblPkgPwd          = new JLabel(
		UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_PASSWORD));
	txtPkgPwd          = new SmartPassword();

	lblOracleDatabase  = new JLabel();
	txtOracleDatabase  = new SmartField();
        txtOracleDatabase.setShowInitialDiagnosis(false);
	lblSqlServer       = new JLabel();
	txtSqlServer       = new SmartField();
        txtSqlServer.setShowInitialDiagnosis(false);
	lblSqlDatabase     = new JLabel();
	txtSqlDatabase     = new SmartField();
        txtSqlDatabase.setShowInitialDiagnosis(false);

	lblSimpleDatabase  = new JLabel();
	txtSimpleDatabase  = new SmartField();
        txtSimpleDatabase.setShowInitialDiagnosis(false);

	lblUser            = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_USER));
	// Seeded with the login name from the user.name system property; this text is what
	// strUserDefault captures on the next lines.
	txtUser            = new SmartField(System.getProperty("user.name"));
        txtUser.setShowInitialDiagnosis(false);
	strUserDefault     = txtUser.getText();
	lblUser.setLabelFor(txtUser);
	lblPassword        = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_PASSWORD));
	txtPassword        = new SmartPassword();
	lblPassword.setLabelFor(txtPassword);
	chkDefault         = new JCheckBox(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DEFAULT));
	// The listener is registered before setSelected(true), so the selection fires itemStateChanged
	// now: it stores the seeded name in strUserPrevious, writes strUserDefault back and disables
	// the user and password fields.
	chkDefault.addItemListener(this);
	chkDefault.setSelected(true);
	btnTest            = new JButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_TEST));
	btnTest.addActionListener(this);
	// Only txtUser gets its document listener here; the provider fields get theirs in
	// buildObjects, according to the provider type.
	txtUser.getDocument().addDocumentListener(this);
	// Each input gets a UAKey client property string; txtSqlDatabase and txtSimpleDatabase share
	// one key, as do txtJetDatabase and btnChooser.
	txtUser.putClientProperty("UAKey", "UAKEY_OLEDB_CON_USERNAME");
	txtPassword.putClientProperty("UAKey", "UAKEY_OLEDB_CON_PASSWORD");
	chkDefault.putClientProperty("UAKey", "UAKEY_OLEDB_CON_DEFAULT");
	btnTest.putClientProperty("UAKey", "UAKEY_OLEDB_CON_TESTCON");
	txtJetDatabase.putClientProperty("UAKey", "UAKEY_OLEDB_CON_JET");
	btnChooser.putClientProperty("UAKey", "UAKEY_OLEDB_CON_JET");
	cbxOdbcDatabase.putClientProperty("UAKey", "UAKEY_OLEDB_CON_ODBC");
	btnOdbcRefresh.putClientProperty("UAKey", "UAKEY_OLEDB_CON_REFRESH");
	txtOlapDatabase.putClientProperty("UAKey", "UAKEY_OLEDB_CON_OLAP");
	txtOlapLocation.putClientProperty("UAKey", "UAKEY_OLEDB_CON_LOCATION");
	cbxDtsStoreType.putClientProperty("UAKey", "UAKEY_OLEDB_CON_STORETYPE");
	txtDtsStoreName.putClientProperty("UAKey", "UAKEY_OLEDB_CON_STORENAME");
	cbxPkgType.putClientProperty("UAKey", "UAKEY_OLEDB_CON_PACKAGETYPE");
	txtPkgData.putClientProperty("UAKey", "UAKEY_OLEDB_CON_PACKAGEDATA");
	txtPkgPwd.putClientProperty("UAKey", "UAKEY_OLEDB_CON_PACKAGEPASSWORD");
	txtOracleDatabase.putClientProperty("UAKey", "UAKEY_OLEDB_CON_ORACLE");
	txtSqlServer.putClientProperty("UAKey", "UAKEY_OLEDB_CON_SQLSERVER");
	txtSqlDatabase.putClientProperty("UAKey", "UAKEY_OLEDB_CON_DATASOURCE");
	txtSimpleDatabase.putClientProperty("UAKey", "UAKEY_OLEDB_CON_DATASOURCE");


	// Puts the provider inputs into a throwaway panel inside area; makeLayout moves the ones it
	// places into area, and the first clearObjects removes this panel with the rest.
	JPanel junk = new JPanel();
	junk.add(txtSqlServer);
	junk.add(txtJetDatabase);
	junk.add(cbxOdbcDatabase);
	junk.add(btnOdbcRefresh);
	junk.add(txtOlapDatabase);
	junk.add(txtOlapLocation);
	junk.add(cbxDtsStoreType);
	junk.add(txtDtsStoreName);
	junk.add(cbxPkgType);
	junk.add(txtPkgData);
	junk.add(txtPkgPwd);
	junk.add(txtOracleDatabase);
	junk.add(txtSqlDatabase);
	junk.add(txtSimpleDatabase);
	area.add(junk);
    }

    /**
     * Clear the page area and reset the required flags of the controls.
     */
    protected void clearObjects()
    {
	// Emptying area and pnlPkg lets makeLayout add a fresh set without duplicates; the controls
	// themselves survive and keep their text and selections.
	area.removeAll();
	pnlPkg.removeAll();

	// Every required flag is reset so that only the fields buildObjects marks for the current
	// provider count as required after a provider change.
	txtJetDatabase.setRequired(false);
	txtOlapDatabase.setRequired(false);
	txtOlapLocation.setRequired(false);
	txtDtsStoreName.setRequired(false);

	txtOracleDatabase.setRequired(false);
	txtSqlDatabase.setRequired(false);
	txtSqlServer.setRequired(false);
	txtSimpleDatabase.setRequired(false);
	cbxOdbcDatabase.setRequired(false);
	cbxDtsStoreType.setRequired(false);
	txtUser.setRequired(false);
	txtPassword.setRequired(false);
	txtPkgData.setRequired(false);
	txtPkgPwd.setRequired(false);
    }

    /**
     * Set up the controls for the current provider type.
     */
    protected void buildObjects()
    {
	// Read again on every rebuild, so a provider chosen on an earlier wizard page takes effect on
	// the next pageSelected.
	providerType = wizard.getProviderType();

	// Master Section
	// Working section
	if(! providerType.equalsIgnoreCase(
			"IBMDADB2"))
	{
	  // Source section
	  if(providerType.equalsIgnoreCase(
			"Microsoft.Jet.OLEDB.3.51") ||
             providerType.equalsIgnoreCase(
			"Microsoft.Jet.OLEDB.4.0")) 
	  {
	    // Both provider names matched here share one file-path field; setting jetSelected makes
	    // the chooser handler write into txtJetDatabase.
	    lblJetDatabase.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_JET_DATABASE));
	    jetSelected = true;
	    txtJetDatabase.setRequired(true);
	    lblJetDatabase.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_JET_DATABASE_M).charAt(0));
            lblJetDatabase.setLabelFor(txtJetDatabase);
	    // Document listeners feed the debounce timer; each provider branch registers only the
	    // fields it shows.
	    txtJetDatabase.getDocument().addDocumentListener(this);
	  } else if(providerType.equalsIgnoreCase(
			"MSDASQL"))
	  {
	    lblOdbcDatabase.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_ODBC_DATABASE));
	    cbxOdbcDatabase.setRequired(true);
	    lblOdbcDatabase.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_ODBC_DATABASE_M).charAt(0));
            lblOdbcDatabase.setLabelFor(cbxOdbcDatabase);
	    btnOdbcRefresh.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_ODGC_REFRESH));
	    btnOdbcRefresh.setMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_ODGC_REFRESH_M).charAt(0));
	    // For "MSDASQL" the data-source list is queried from the target connection on every
	    // rebuild, not only when the refresh button is pressed.
	    fillODBCChoices();
	  } else if(providerType.equalsIgnoreCase(
			"MSOLAP"))
	  {
	    lblOlapDatabase.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_OLAP_DATABASE));
	    // "MSOLAP" needs both a database and a location; checkComplete rejects the page if either
	    // is blank after trimming.
	    txtOlapDatabase.setRequired(true);
	    lblOlapDatabase.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_OLAP_DATABASE_M).charAt(0));
            lblOlapDatabase.setLabelFor(txtOlapDatabase);
	    lblOlapLocation.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_OLAP_LOCATION));
	    txtOlapLocation.setRequired(true);
	    lblOlapLocation.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_OLAP_LOCATION_M).charAt(0));
            lblOlapLocation.setLabelFor(txtOlapLocation);
	    txtOlapDatabase.getDocument().addDocumentListener(this);
	    txtOlapLocation.getDocument().addDocumentListener(this);
	  } else if(providerType.equalsIgnoreCase(
			"DTSPackageDSO"))
	  {
	    // For "DTSPackageDSO" both combos are emptied before being refilled, so repeated rebuilds
	    // do not stack entries, and each is reset to index 0.
	    lblDtsStoreType.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_LOCATION));
	    cbxDtsStoreType.setRequired(true);
	    lblDtsStoreType.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_ODGC_REFRESH_M).charAt(0));
	    cbxDtsStoreType.removeAllItems();
	    cbxDtsStoreType.addItem(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_SQL));
	    cbxDtsStoreType.addItem(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_FILE));
	    cbxDtsStoreType.addItem(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_REPOSITORY));
	    cbxDtsStoreType.setSelectedIndex(0); 
            lblDtsStoreType.setLabelFor(cbxDtsStoreType);
	    lblDtsStoreName.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_NAME));
	    txtDtsStoreName.setRequired(true);
	    lblDtsStoreName.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_NAME_M).charAt(0));
            lblDtsStoreName.setLabelFor(txtDtsStoreName);
	    lblPkgType.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_TYPE));
	    cbxPkgType.setRequired(true);
	    lblPkgType.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_TYPE_M).charAt(0));
	    cbxPkgType.removeAllItems();
	    cbxPkgType.addItem(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGENAME));
	    cbxPkgType.addItem(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGEGUID));
	    cbxPkgType.addItem(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_VERSIONGUID));
	    cbxPkgType.setSelectedIndex(0); 
            lblPkgType.setLabelFor(cbxPkgType);
	    lblPkgData.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_DATA));
	    // Package data and package password stay optional; among the package fields only the store
	    // name is required for this provider.
	    txtPkgData.setRequired(false);
	    lblPkgData.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_DATA_M).charAt(0));
            lblPkgData.setLabelFor(txtPkgData);
	    lblPkgPwd.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_PASSWORD));
	    txtPkgPwd.setClearDisabled(true);
	    txtPkgPwd.setRequired(false);
	    lblPkgPwd.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGE_PASSWORD_M).charAt(0));
            lblPkgPwd.setLabelFor(txtPkgPwd);
	    txtDtsStoreName.getDocument().addDocumentListener(this);
	    txtPkgData.getDocument().addDocumentListener(this);
	    txtPkgPwd.getDocument().addDocumentListener(this);
	  } else if(providerType.equalsIgnoreCase(
			"MSDAORA"))
	  {
	    lblOracleDatabase.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_ORACLE_DATABASE));
	    // "MSDAORA" needs only a database name besides the credentials.
	    txtOracleDatabase.setRequired(true);
	    lblOracleDatabase.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_ORACLE_DATABASE_M).charAt(0));
            lblOracleDatabase.setLabelFor(txtOracleDatabase);
	    txtOracleDatabase.getDocument().addDocumentListener(this);
	  } else if(providerType.equalsIgnoreCase(
			"SQLOLEDB"))
	  {
	    // fillSQLServerServers and fillSQLServerChoices have empty bodies, so server and database
	    // come only from typing.
	    lblSqlServer.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_SQL_SERVER));
	    txtSqlServer.setRequired(true);
	    lblSqlServer.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_SQL_SERVER_M).charAt(0));
            lblSqlServer.setLabelFor(txtSqlServer);
	    fillSQLServerServers();
	    lblSqlDatabase.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_SQL_DATABASE));
	    txtSqlDatabase.setRequired(true);
	    lblSqlDatabase.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_SQL_DATABASE_M).charAt(0));
            lblSqlDatabase.setLabelFor(txtSqlDatabase);
	    fillSQLServerChoices();
	    txtSqlDatabase.getDocument().addDocumentListener(this);
	    txtSqlServer.getDocument().addDocumentListener(this);
	  } else 
	  {
	    // Fallback for "MSDAOSP" and any provider not named above; clearing jetSelected makes the
	    // shared chooser write into txtSimpleDatabase.
	    lblSimpleDatabase.setText(UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_SIMPLE_DATABASE));
	    jetSelected = false;
	    txtSimpleDatabase.setRequired(true);
	    lblSimpleDatabase.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_SIMPLE_DATABASE_M).charAt(0));
            lblSimpleDatabase.setLabelFor(txtSimpleDatabase);
	    txtSimpleDatabase.getDocument().addDocumentListener(this);
	  } 
	}

	// Common section

	if(!providerType.equalsIgnoreCase(
			"MSDAOSP"))
	{
	  // User section
          if( !providerType.equalsIgnoreCase( 
				"DTSPackageDSO"))
	  {
	    // Outside "MSDAOSP" a user name is required, except for "DTSPackageDSO", where credentials
	    // are optional.
	    txtUser.setRequired(true);
	  } else
	  {
	    txtUser.setRequired(false);
	  } 
	  lblUser.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_USER_M).charAt(0));
	  txtPassword.setClearDisabled(true);
	  // The password is not marked required in any branch, so a blank password never blocks the
	  // page.
	  txtPassword.setRequired(false);
	  lblPassword.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_PASSWORD_M).charAt(0));
	  chkDefault.setMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DEFAULT_M).charAt(0));
	} else if(providerType.equalsIgnoreCase(
				"DTSPackageDSO"))
	{
	  // User section
	  txtUser.setRequired(false);
	  lblUser.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_USER_M).charAt(0));
	  txtPassword.setClearDisabled(true);
	  txtPassword.setRequired(false);
	  lblPassword.setDisplayedMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_PASSWORD_M).charAt(0));
	  chkDefault.setMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DEFAULT_M).charAt(0));
	}
	// The test button mnemonic is set for every provider type, including "MSDAOSP" and "IBMDADB2".
	btnTest.setMnemonic(UdfAssistRes.getString(
		UdfAssistRes.OLEDB_CSCONNECTION_PAGE_TEST_M).charAt(0));
    }

    /**
     * Lay out the page controls.
     */
    protected void makeLayout()
    {
	GridBagConstraints gbc = new GridBagConstraints();
	// Read again so the layout follows the same provider type as buildObjects.
	providerType = wizard.getProviderType();

	// Insets are (top, left, bottom, right): labels get 7 pixels on the left, and toLabelInsets
	// leaves 7 pixels to the right of inputs.
	Insets smallInsets = new Insets(3, 7, 3, 3);
	Insets slightIndentInsets = new Insets(3, 27, 3, 3);
	Insets buttonInsets = new Insets(3, 3, 3, 3);
	Insets toLabelInsets = new Insets(3, 3, 3, 7);
	Insets bigInsets = new Insets(3, 7, 3, 7);
	Insets bigIndentInsets = new Insets(3, 27, 3, 7);
	Insets zeroInsets = new Insets(7, 7, 7, 7);

	// Working switch
	if(!providerType.equalsIgnoreCase(
			"IBMDADB2"))
	{
	  if(providerType.equalsIgnoreCase(
			"Microsoft.Jet.OLEDB.3.51") ||
            providerType.equalsIgnoreCase(
			"Microsoft.Jet.OLEDB.4.0")) 
	  {
	    // Rows use relative placement: a label of width 1, then inputs, with the last cell of a
	    // row given width 0, which equals GridBagConstraints.REMAINDER and ends the row; here the
	    // field uses RELATIVE so the browse button closes the row.
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(lblJetDatabase, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	    // Only the input carries weightx 1.0, so extra horizontal space goes to the text field
	    // rather than to the label or button.
	    area.add(txtJetDatabase, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(btnChooser, gbc);
	  } else if(providerType.equalsIgnoreCase(
			"MSDASQL"))
	  {
	    // The combo has width 1 and weightx 1.0, and the refresh button closes the row anchored at
	    // NORTHEAST.
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(lblOdbcDatabase, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              buttonInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	    area.add(cbxOdbcDatabase, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.NONE,
                              toLabelInsets,
                              GridBagConstraints.NORTHEAST,
                              0.0,
                              0.0);
	    area.add(btnOdbcRefresh, gbc);
	  } else if(providerType.equalsIgnoreCase(
			"MSOLAP"))
	  {
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(lblOlapDatabase, gbc);
	    // REMAINDER is spelled out here; it has the same effect as the literal 0 used in the other
	    // rows.
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.REMAINDER,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	    area.add(txtOlapDatabase, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(lblOlapLocation, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	    area.add(txtOlapLocation, gbc);
	  } else if(providerType.equalsIgnoreCase(
			"DTSPackageDSO"))
	  {
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(lblDtsStoreType, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	    area.add(cbxDtsStoreType, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(lblDtsStoreName, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	    area.add(txtDtsStoreName, gbc);
	  } else if(providerType.equalsIgnoreCase(
			"MSDAORA"))
	  {
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(lblOracleDatabase, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	    area.add(txtOracleDatabase, gbc);
	  } else if(providerType.equalsIgnoreCase(
			"SQLOLEDB"))
	  {
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(lblSqlServer, gbc);
	    // The server field has weightx 0.0, but GridBag gives a column the largest weight among
	    // its cells, so the database field's 1.0 in the same column still widens it.
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(txtSqlServer, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(lblSqlDatabase, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	    area.add(txtSqlDatabase, gbc);
	  } else 
	  {
	    // Mirrors the first branch: label, field with RELATIVE width, then the shared browse
	    // button, so browsing is offered for "MSDAOSP" and any unlisted provider.
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(lblSimpleDatabase, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	    area.add(txtSimpleDatabase, gbc);
	    AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	    area.add(btnChooser, gbc);
	  } 
	}

	// Common section

	// User section
	if ( !providerType.equalsIgnoreCase( "MSDAOSP" ) )
	{
	  // Credential rows appear for every provider except "MSDAOSP", including "IBMDADB2": the
	  // checkbox fills one row, then the user and password rows follow.
	  AssistManager.setGridBagConstraints(gbc,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            0,
                            1,
                            GridBagConstraints.HORIZONTAL,
                            bigInsets,
                            GridBagConstraints.NORTHWEST,
                            1.0,
                            0.0);
	  area.add(chkDefault, gbc);
	  AssistManager.setGridBagConstraints(gbc,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            1,
                            1,
                            GridBagConstraints.HORIZONTAL,
                            smallInsets,
                            GridBagConstraints.NORTHWEST,
                            0.0,
                            0.0);
	  area.add(lblUser, gbc);
	  AssistManager.setGridBagConstraints(gbc,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            0,
                            1,
                            GridBagConstraints.HORIZONTAL,
                            toLabelInsets,
                            GridBagConstraints.NORTHWEST,
                            1.0,
                            0.0);
	  area.add(txtUser, gbc);
	  AssistManager.setGridBagConstraints(gbc,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            1,
                            1,
                            GridBagConstraints.HORIZONTAL,
                            smallInsets,
                            GridBagConstraints.NORTHWEST,
                            0.0,
                            0.0);
	  area.add(lblPassword, gbc);
	  AssistManager.setGridBagConstraints(gbc,
                           GridBagConstraints.RELATIVE,
                           GridBagConstraints.RELATIVE,
                           0,
                           1,
                           GridBagConstraints.HORIZONTAL,
                           toLabelInsets,
                           GridBagConstraints.NORTHWEST,
                           1.0,
                           0.0);
	  area.add(txtPassword, gbc);
	  
	  // Default logon is not offered for DTS packages
	  if( providerType.equalsIgnoreCase(
			"DTSPackageDSO"))
	  {
	    // For "DTSPackageDSO" default logon is forced off and locked; a change of state fires
	    // itemStateChanged, which enables the user and password fields.
	    chkDefault.setSelected(false);
	    chkDefault.setEnabled(false);
	  } else
	  {
	    // Every other provider is set back to default logon on each rebuild, so an earlier untick
	    // is undone and the typed name is saved into strUserPrevious.
	    chkDefault.setSelected(true);
	    chkDefault.setEnabled(true);
	  }
	  
	}  if( providerType.equalsIgnoreCase( "DTSPackageDSO" ) )
          {
           // A separate check from the "MSDAOSP" one above: the package panel is added whenever
           // the provider is "DTSPackageDSO".
           pnlPkg.setBorder(
	    BorderFactory.createTitledBorder(
		BorderFactory.createEtchedBorder(),
		UdfAssistRes.getString(
			UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_PACKAGEOPTIONS),
		TitledBorder.LEFT,
		TitledBorder.TOP));
	  AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	  pnlPkg.add(lblPkgType, gbc);
	  AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	  pnlPkg.add(cbxPkgType, gbc);
	  AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	  pnlPkg.add(lblPkgData, gbc);
	  AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	  pnlPkg.add(txtPkgData, gbc);
	  AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              1,
                              1,
                              GridBagConstraints.NONE,
                              smallInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	  pnlPkg.add(lblPkgPwd, gbc);
	  AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              toLabelInsets,
                              GridBagConstraints.NORTHWEST,
                              1.0,
                              0.0);
	  pnlPkg.add(txtPkgPwd, gbc);
	  AssistManager.setGridBagConstraints(gbc,
                            GridBagConstraints.RELATIVE,
                            GridBagConstraints.RELATIVE,
                            0,
                            1,
                            GridBagConstraints.HORIZONTAL,
                            bigInsets,
                            GridBagConstraints.NORTHWEST,
                            1.0,
                            0.0);
	  // pnlPkg ends its row in area, so the package options sit below the credential rows.
	  area.add(pnlPkg, gbc);
	  

	}

	AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.HORIZONTAL,
                              bigInsets,
                              GridBagConstraints.NORTHWEST,
                              0.0,
                              0.0);
	// A 100-pixel strut on its own row, then the Test button on the last row anchored at
	// NORTHEAST.
	area.add(Box.createHorizontalStrut(100), gbc);
	AssistManager.setGridBagConstraints(gbc,
                              GridBagConstraints.RELATIVE,
                              GridBagConstraints.RELATIVE,
                              0,
                              1,
                              GridBagConstraints.NONE, 
                              zeroInsets,
                              GridBagConstraints.NORTHEAST,
                              0.0,
                              0.0);
	area.add(btnTest, gbc);
	
	// Installs area as the page content after all rows have been added.
	setClient(area);
    }
    
   /**
     * Check if this page is complete.
     * @return <code>true</code> if it is complete; <code>false</code> if not.
     */
    public boolean checkComplete() 
    {
	// Starts true and the provider checks below can only lower it; the user-name block can set it
	// true again, but only before those checks run.
	boolean complete = true;
	String strTemp;
	// A null provider type, which occurs during the constructor's early item event, counts as
	// complete and leaves btnTest untouched.
	if ( providerType != null )
	{
	  // "MSDAOSP" needs only the simple data source, and its credentials are not checked at all.
	  if ( providerType.equalsIgnoreCase( "MSDAOSP" ) )
	  {
	    // Simple Connection
	    strTemp = txtSimpleDatabase.getText().trim();
	    if(strTemp.equals(""))
	      complete = false;
	    else
	      complete = true;
	  } else
	  {
	    // With default logon off, a blank user name fails the page except for "DTSPackageDSO"; the
	    // button states set inside are replaced by the one after the provider checks.
	    if(!chkDefault.isSelected())
	    {
	      strTemp = txtUser.getText().trim();
	      if(strTemp.equals(""))
	      {
	        if( !providerType.equalsIgnoreCase( "DTSPackageDSO" ) )
	        {
	          complete = false;
	          btnTest.setEnabled(complete);
	        } else
	        {
	          complete = true;
	          btnTest.setEnabled(complete);
	        }  
	      } else
	      {
	        complete = true;
	        btnTest.setEnabled(complete);
	      }
	    }  if(providerType.equalsIgnoreCase(
			"MSDAORA"))
	    {
	      strTemp = txtOracleDatabase.getText().trim();
	      if(strTemp.equals(""))
	        complete = false;
	    } else if(providerType.equalsIgnoreCase(
			"MSDASQL"))
	    {
	      // The selected item is null when fillODBCChoices found no sources, and that counts as
	      // incomplete just like a blank name.
	      strTemp = (String) cbxOdbcDatabase.getSelectedItem();
	      if(strTemp == null || strTemp.trim().equals(""))
	        complete = false;
	    } else if(providerType.equalsIgnoreCase(
			"SQLOLEDB"))
	    {
	      String strServer = txtSqlServer.getText().trim();
	      String strDatabase = txtSqlDatabase.getText().trim();
	      if(strServer.equals("") || strDatabase.equals(""))
	        complete = false;
	    } else if(providerType.equalsIgnoreCase(
			"Microsoft.Jet.OLEDB.3.51") ||
 		providerType.equalsIgnoreCase(
			"Microsoft.Jet.OLEDB.4.0"))
	    {
	      strTemp = txtJetDatabase.getText().trim();
	      if(strTemp.equals(""))
	        complete = false;
	    } else if(providerType.equalsIgnoreCase(
			"MSOLAP"))
	    {
	      strTemp = txtOlapDatabase.getText().trim();
	      String strLocation = txtOlapLocation.getText().trim();
	      if(strTemp.equals("") || strLocation.equals(""))
	        complete = false;
	    } else if(providerType.equalsIgnoreCase(
			"DTSPackageDSO"))
	    {
	      // For "DTSPackageDSO" completeness depends only on the store name returned by
	      // getDtsFile.
	      String strDtsName = this.getDtsFile();
	      String strPkgName = this.getDtsPackageName();
	      String strPkgPwd = this.getPackagePassword();

	       if(strDtsName.equals(""))
	         complete = false;

	    } else
	    {
	      strTemp = txtSimpleDatabase.getText().trim();
	      if(strTemp.equals(""))
		complete = false;
	    } 
	  }
	  // Test is enabled exactly when the page is complete; for example "SQLOLEDB" with default
	  // logon off, user blank, server and database filled yields false at the user check and a
	  // disabled button.
	  btnTest.setEnabled(complete);
	}
	return complete;
    }
    
   /**
     * Rebuild the page when it is selected.
     */
    public void pageSelected()
    {
	// Clearing first empties area and the required flags, so buildObjects and makeLayout can set
	// up a possibly different provider from scratch; completeness is then recomputed for the new
	// layout.
	clearObjects();
	buildObjects();
	makeLayout();
	setPageComplete(checkComplete());
	((Component)getSmartGuide()).repaint();
    }

   /**
     * Listener for a change in a text field.
     * @param	event  change event.
     */
    public void changedUpdate(DocumentEvent event)
    {
        // Start/stop text timer
        if(docTimer != null) docTimer.restart();
    }

   /**
     * Listener for a change in a text field.
     * @param	event  change event.
     */
    public void insertUpdate(DocumentEvent event)
    {
        // Start/stop text timer
        if(docTimer != null) docTimer.restart();
    }
    
   /**
     * Listener for a change in a text field.
     * @param	event  change event.
     */
    public void removeUpdate(DocumentEvent event)
    {
        // Start/stop text timer
        if(docTimer != null) docTimer.restart();
    }
    
   /**
     * Listener for state changes.
     * @param	event  item event.
     */
    public void itemStateChanged(ItemEvent event)
    {
	// Only the default-logon checkbox is handled here; any other item source is ignored.
	if(event.getSource() == chkDefault)
	{
	  // The default logon checkbox has been toggled
	  if(chkDefault.isSelected())
	  {
	    // Saving the typed name before overwriting it lets a later untick restore it; for example,
	    // with "u2" typed, ticking shows strUserDefault and unticking brings "u2" back.
	    strUserPrevious = txtUser.getText().trim();
	    txtUser.setText(strUserDefault);
	    txtUser.setEnabled(false);
	    txtPassword.setEnabled(false);
	  } else
	  {
	    txtUser.setEnabled(true);
	    txtPassword.setEnabled(true);
	    // An empty saved name leaves strUserDefault in the field instead of blanking it.
	    if (strUserPrevious != null && strUserPrevious.length() > 0) {
	      txtUser.setText(strUserPrevious);
	    }
	  }
	  // Toggling changes whether the user name counts, so completeness and the Test button are
	  // recomputed at once.
	  setPageComplete(checkComplete());
          ((Component)getSmartGuide()).repaint();
	}
    }

   /**
     * Handle the timer, button and file chooser actions.
     * @param	event  action event.
     */
    public void actionPerformed(ActionEvent event)
    {
	// The parent frame is fetched for every event, timer ticks included, by casting the wizard to
	// SmartGuide.
	JFrame parentFrame = (JFrame)((SmartGuide)wizard).getParentFrame();
	// Handle timeout
        if(event.getSource() == docTimer)
        {
          // A timer tick is the debounced end of a typing burst and is the only path by which text
          // edits update completeness.
          setPageComplete(checkComplete());
          ((Component)getSmartGuide()).repaint();
        }
	else
	if(event.getSource() == btnTest)
	{
	  // Test the connection
	  boolean successful = testOLEDBConnection();
	  // Success and failure use the same dialog title and differ only in the message resource.
	  if(successful == true)
	  { 
	    MsgBox msgBox = new MsgBox((JFrame)parentFrame,
		UdfAssistRes.getString(UdfAssistRes.OLEDB_TESTCONNECT_DIALOG_TITLE),
		UdfAssistRes.getString(UdfAssistRes.OLEDB_MSG2));
		
	  } else
	  {
	    MsgBox msgBox = new MsgBox((JFrame)parentFrame,
			UdfAssistRes.getString(UdfAssistRes.OLEDB_TESTCONNECT_DIALOG_TITLE),
			UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG2));
	  }
	}
	else
	if(event.getSource() == btnOdbcRefresh)
	{
	  // Refresh the ODBC data sources
	  fillODBCChoices();
	}
	else
	if(event.getSource() == btnChooser)
	{
	  // Run File Chooser
	  int rc = fileChooser.showDialog(
				((SmartGuide)wizard).getParentFrame(), 
				UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_CHOOSER_APPROVE));
	  // The selection is read whatever the dialog result; only an approved dialog with a file
	  // copies the absolute path into the field chosen by jetSelected.
	  File fSelection = fileChooser.getSelectedFile();
	  if(fSelection != null)
	  {
	    if(rc == JFileChooser.APPROVE_OPTION)
	    {
	      String strFileString = fSelection.getAbsolutePath();
	      if(jetSelected == true)
	        txtJetDatabase.setText(strFileString);
	      else
	        txtSimpleDatabase.setText(strFileString);
	    }
	  }
	}
    }

   /**
     * Fired when a diagnosis has changed its status.
     * @param	event  diagnosis event.
     */
    public void diagnosisChanged(DiagnosisEvent event)
    {
	// Reevaluates at once rather than through the timer.
	setPageComplete(checkComplete());
        ((Component)getSmartGuide()).repaint();
    }

    // This method fills the ODBC combo with the data sources known
    // to the target connection, leaving out the DB2 ODBC driver
    protected void fillODBCChoices()
    {
	String tmpSQL = null;
	String strTemp;
	Connection dCon = wizard.getTargetConnection();
	// Asks the target database for data sources through the OLEDBDataSources table function with
	// the MSDASQL enumerator, reading NAME and DESCRIPTION.
	tmpSQL = "SELECT NAME,DESCRIPTION FROM TABLE (OLEDBDataSources("
		+ "'MSDASQL Enumerator')) AS T";
	try
	{ 
	  // If the query throws SQLException, the combo is not cleared and keeps its earlier entries,
	  // and the selection step below still runs.
	  ResultSet rs = DBMgr.executeSQL(tmpSQL, dCon);
	  cbxOdbcDatabase.removeAllItems();
	  while(rs.next())
	  { 
	    // Rows with a null description are always kept, and the others are dropped when the
	    // description equals DB2DESCRIPTION ignoring case; for example (A, null), (B, a matching
	    // description), (C, "x") leaves A and C.
	    strTemp = rs.getString(2);
	    if ( strTemp == null )
	    { 
	      cbxOdbcDatabase.addItem(rs.getString(1));
	    } else
	    { 
	      if( !(strTemp.equalsIgnoreCase(DB2DESCRIPTION)))
	        cbxOdbcDatabase.addItem(rs.getString(1));
	    }   
	  } 
	} catch(SQLException e) 
	{
	}	
	// The last added source is preselected; an empty list leaves no selection, so
	// getOdbcDataSource returns null and checkComplete fails the page.
	if(cbxOdbcDatabase.getItemCount() != 0)
	  cbxOdbcDatabase.setSelectedIndex(cbxOdbcDatabase.getItemCount()-1);
    }

    // Does nothing; the SQL Server database is typed in by the user
    protected void fillSQLServerChoices()
    {
    }
    
    // Does nothing; the SQL Server name is typed in by the user
    protected void fillSQLServerServers()
    {
    }
    
    // Does nothing
    protected void fillDB2Choices()
    {
    }
    
    /**
     * Text getters trim their field, so the connection strings never carry surrounding spaces from
     * these inputs.
     */
    public String getJetDataSource()
    {
	return ( txtJetDatabase.getText().trim() );
    }
    /**
     * Unlike the text getters, this one is not trimmed and returns null when the combo has no
     * selection.
     */
    public String getOdbcDataSource()
    {
	return ( (String) cbxOdbcDatabase.getSelectedItem() );
    }
    public String getOlapDataSource()
    {
	return ( txtOlapDatabase.getText().trim() );
    }
    public String getOlapLocation()
    {
	return ( txtOlapLocation.getText().trim() );
    }
    public String getOracleDataSource()
    {
	return ( txtOracleDatabase.getText().trim() );
    }
    public String getSqlServer()
    {
	return ( txtSqlServer.getText().trim() );
    }
    public String getSqlDatabase()
    {
	return ( txtSqlDatabase.getText().trim() );
    }
    public String getSimpleDataSource()
    {
	return ( txtSimpleDatabase.getText().trim() );
    }
    /**
     * Returns the empty string under default logon, so the connection builders can check
     * getDefault or the value alone.
     */
    public String getUser()
    {
	String strTemp = "";
	if(!chkDefault.isSelected())
	  strTemp = txtUser.getText().trim();
	return strTemp;
    }
    /**
     * Returns the empty string under default logon; otherwise the password characters are copied
     * into a new String on each call.
     */
    public String getPassword()
    {
	String strTemp = "";
	if(!chkDefault.isSelected())
	{
	  char[] passTemp = txtPassword.getPassword();
	  strTemp = String.valueOf(passTemp);
	}
	return strTemp;
    }
    /**
     * getDtsServer, getDtsFile and getDtsRepository all read the same field; only the store-type
     * index decides which switch letter precedes the value.
     */
    public String getDtsServer()
    {
	return ( txtDtsStoreName.getText().trim() );
    }
    public String getDtsFile()
    {
	return ( txtDtsStoreName.getText().trim() );
    }
    public String getDtsRepository()
    {
	return ( txtDtsStoreName.getText().trim() );
    }
    /**
     * The three package getters read the same field; cbxPkgType decides which one getDtsDataSource
     * calls.
     */
    public String getDtsPackageName()
    {
	return ( txtPkgData.getText().trim() );
    }
    public String getDtsPackageGuid()
    {
	return ( txtPkgData.getText().trim() );
    }
    public String getDtsVersionGuid()
    {
	return ( txtPkgData.getText().trim() );
    }
    /**
     * Read whether or not default logon is selected, because the package password is separate from
     * the login credentials.
     */
    public String getPackagePassword()
    {
	char[] passTemp = txtPkgPwd.getPassword();
	String strTemp = String.valueOf(passTemp);
	return strTemp;
    }
    /**
     * Returns -1 when nothing is selected, which getDtsDataSource treats as no store switch.
     */
    public int getStoreTypeIndex()
    {
	return ( cbxDtsStoreType.getSelectedIndex() );
    }
    public int getPackageTypeIndex()
    {
	return ( cbxPkgType.getSelectedIndex() );
    }
    /**
     * Builds the DTS source text in a fixed switch order: store switch by store-type index, always
     * /E, then /U and /P when default logon is off and values are present, then /N, /G or /V by
     * package-type index, then /M; each part ends with a space. Example: index 1, store "p.dts",
     * default off, user "u1", no password, package index 0 named "Load" gives "/F p.dts /E /U u1
     * /N Load ".
     */
    public String getDtsDataSource()
    {
	String strTemp = "";
	int type = getStoreTypeIndex();
	int pack = getPackageTypeIndex();
	
	// A store-type index outside 0 to 2, such as -1 with no selection, emits no store switch.
	switch (type)
	{
	  case 0:
	    strTemp = strTemp + "/S " + getDtsServer() + " ";
	    break;
	  case 1:
	    strTemp = strTemp + "/F " + getDtsFile() + " ";
	    break;
	  case 2:
	    strTemp = strTemp + "/R " + getDtsRepository() + " ";
	    break;
	}

	strTemp = strTemp + "/E ";

	// Credentials are added only when default logon is off, and each switch is skipped when its
	// value is empty.
	if ( !chkDefault.isSelected() )
	{ 
	  String strUserTemp = getUser();
	  if ( !strUserTemp.equals("") )
	    strTemp = strTemp + "/U " + strUserTemp + " ";
	  String strPassTemp = getPassword();
	  if ( !strPassTemp.equals("") )
	    strTemp = strTemp + "/P " + strPassTemp + " ";
	}

	// An unmatched package-type index reaches the default case and adds no package switch.
	switch (pack)
	{
	  case 0:
	    String strPackageName = getDtsPackageName();
	    if ( !strPackageName.equals("") )
	      strTemp = strTemp + "/N " + strPackageName + " ";
	    break;
	  case 1:
	    String strPackageGuid = getDtsPackageGuid();
	    if ( !strPackageGuid.equals("") )
	      strTemp = strTemp + "/G " + strPackageGuid + " ";
	    break;
	  case 2:
	    String strVersionGuid = getDtsVersionGuid();
	    if ( !strVersionGuid.equals("") )
	      strTemp = strTemp + "/V " + strVersionGuid + " ";
	    break;
	  default:
	    break;
	}

	// Appended last and only when non-empty, so the package password never appears in front of the
	// package switch.
	String strPackagePassword = getPackagePassword();
	if ( !strPackagePassword.equals("") )
	  strTemp = strTemp + "/M " + strPackagePassword + " ";

	return( strTemp );
    }
    
    /**
     * Builds a single-quoted provider string and passes it with the target connection to
     * OledbInfo.testOLEDBConnection; for example "MSDAORA" under default logon gives
     * 'Provider=MSDAORA;Data Source=db1'.
     */
    public boolean testOLEDBConnection()
    {
	Connection dConn;
	// strOWString holds the provider and data-source part, and strConnectString adds credentials
	// and the closing quote; the "MSDAOSP" and "DTSPackageDSO" branches close the quote in
	// strOWString and pass it directly.
	String strOWString = "";
	String strConnectString = "";
	Connection connect = null;
	boolean bolTemp = false;
      
	// Master switch
	if( providerType.equalsIgnoreCase( "MSDAOSP" ))
	{
	  // Simple Connection
	  strOWString = "'Provider="
		+ "MSDAOSP"
		+ ";Data Source="
		+ getSimpleDataSource() 
		+ "'";
	  // "MSDAOSP" is tested without any credentials, whatever the checkbox says.
	  dConn = wizard.getTargetConnection();
	  
	  bolTemp = OledbInfo.testOLEDBConnection(wizard, strOWString, dConn);
	} else if ( providerType.equalsIgnoreCase(
			"MSDAORA"))
	{
	  // Build the string
	  strOWString = "'Provider="
		+ "MSDAORA"
		+ ";Data Source="
		+ getOracleDataSource(); 
	  // With default logon off, User ID and Password are appended from getUser and getPassword
	  // even when they are blank.
	  if(!getDefault())
	  {
	    strConnectString = strOWString 
		+ ";User ID=" + getUser() 
		+ ";Password="
		+ getPassword() + "'"; 
	  } else 
	  {
	    strConnectString = strOWString 
		+ "'"; 
	  } 
	  dConn = wizard.getTargetConnection();
	  bolTemp = OledbInfo.testOLEDBConnection(wizard, strConnectString, dConn);
	} else if ( providerType.equalsIgnoreCase(
			"MSDASQL"))
	{
	  // Build the string
	  strOWString = "'Provider="
		+ "MSDASQL"
		+ ";Data Source="
		+ getOdbcDataSource();
	  if(!getDefault())
	  { 
	    strConnectString = strOWString 
		+ ";User ID=" + getUser() 
		+ ";Password="
		+ getPassword()+ "' "; 
	  } else 
	  { 
	    strConnectString = strOWString 
		+ "'"; 
	  }
	  dConn = wizard.getTargetConnection();
	  bolTemp = OledbInfo.testOLEDBConnection(wizard, strConnectString, dConn);
	} else if ( providerType.equalsIgnoreCase(
			"SQLOLEDB"))
	{
	  // Build the string
	  strOWString = "'Provider="
		+ "SQLOLEDB"
		+ ";Data Source="
		+ getSqlServer()
		+ ";Initial Catalog="
		+ getSqlDatabase();
	  if(!getDefault())
	  {
	    strConnectString = strOWString 
		+ ";User ID=" + getUser() 
		+ ";Password=" + getPassword() 
		+ "'"; 
	  } else 
	  {
	    // For "SQLOLEDB", default logon asks for Integrated Security=SSPI instead of just leaving
	    // credentials out.
	    strConnectString = strOWString 
		+ ";Integrated Security=SSPI"
		+ "'"; 
	  }
	  dConn = wizard.getTargetConnection();
	  bolTemp = OledbInfo.testOLEDBConnection(wizard, strConnectString, dConn);
	} else if( providerType.equalsIgnoreCase(
			"IBMDADB2"))
	{
	  // DB2 connections are not tested
	} else if ( providerType.equalsIgnoreCase(
			"Microsoft.Jet.OLEDB.3.51"))
	{
	  // Build the string
	  strOWString = "'Provider="
		+ "Microsoft.Jet.OLEDB.3.51"
		+ ";Data Source="
		+ getJetDataSource();
	  if(!getDefault())
	  {
	    strConnectString = strOWString 
		+ ";User ID=" + getUser() 
		+ ";Password=" + getPassword() 
		+ "'"; 
	  } else 
	  { 
	    strConnectString = strOWString 
		+ "'"; 
	  }
	  dConn = wizard.getTargetConnection();
          bolTemp = OledbInfo.testOLEDBConnection(wizard, strConnectString, dConn);

        } else if(providerType.equalsIgnoreCase(
			"Microsoft.Jet.OLEDB.4.0"))
	{
	  // Build the string
	  strOWString = "'Provider="
		+ "Microsoft.Jet.OLEDB.4.0"
		+ ";Data Source="
		+ getJetDataSource();
	  if(!getDefault())
	  {
	    strConnectString = strOWString 
		+ ";User ID=" + getUser() 
		+ ";Password=" + getPassword() 
		+ "'"; 
	  } else 
	  { 
	    strConnectString = strOWString 
		+ "'"; 
	  }
	  dConn = wizard.getTargetConnection();
	  bolTemp = OledbInfo.testOLEDBConnection(wizard, strConnectString, dConn);
        } else if(providerType.equalsIgnoreCase(   
			"MSOLAP"))
	{
	  // Build the string
	  strOWString = "'Provider="
		+ "MSOLAP"
		+ ";Data Source="
		+ getOlapDataSource()
		+ ";Location="
		+ getOlapLocation();
	  if(!getDefault())
	  {
	    strConnectString = strOWString 
		+ ";User ID=" + getUser() 
		+ ";Password=" + getPassword() 
		+ "'"; 
	  } else 
	  { 
	    strConnectString = strOWString 
		+ "'"; 
	  }
	  dConn = wizard.getTargetConnection();
	  bolTemp = OledbInfo.testOLEDBConnection(wizard, strConnectString, dConn);
        } else if(providerType.equalsIgnoreCase( 
			"DTSPackageDSO"))
	{
	  // Build the string
	  strOWString = "'Provider="
		+ "DTSPackageDSO"
		+ ";Data Source="
		+ getDtsDataSource()
		+ "'"; 
	  dConn = wizard.getTargetConnection();
	  // DTS credentials travel inside getDtsDataSource as /U and /P, so no User ID or Password is
	  // appended here.
	  bolTemp = OledbInfo.testOLEDBConnection(wizard, strOWString, dConn);
	} else 
	{
	  // Build the string
	  strOWString = "'Provider="
		+ wizard.getProviderType()
		+ ";Data Source="
		+ getSimpleDataSource();
	  // The fallback uses wizard.getProviderType() directly as the Provider value rather than the
	  // cached providerType, with the same credential rule as the named branches.
	  if(!getDefault())
	  {
	    strConnectString = strOWString 
		+ ";User ID=" + getUser() 
		+ ";Password=" + getPassword() 
		+ "'"; 
	  } else 
	  {
	    strConnectString = strOWString 
		+ "'"; 
	  }
	  dConn = wizard.getTargetConnection();
          bolTemp = OledbInfo.testOLEDBConnection(wizard, strConnectString, dConn);
	} 
	// For "IBMDADB2" no branch assigns bolTemp, so the method returns false and the Test button
	// reports failure.
	return bolTemp;
    }
    
   /**
     * Return the state of the page.
     * @return true to use default, false if alternate is selected.
     */
    public boolean getDefault()
    {
	// Check whether the default logon checkbox is selected
	if(chkDefault.isSelected())
	  return true;
	else
	  return false;
    }
}
