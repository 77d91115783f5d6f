/*
 * Builds a Swing window for setting up and launching the SQL assist panel under one of several
 * environment presets. The constructor sets the look and feel, seeds the model fields through the
 * setters, builds the form, then resets for the default environment. Each setter stores its value
 * and copies it into the matching widget once that widget exists, and each getter refreshes its
 * value from the widget, so the fields and widgets stay in step both ways. The radio buttons pick
 * an environment whose initFor method replaces the panel and adjusts its options. The start button
 * copies the preset statement type and connection values onto the panel's query and wraps the
 * panel in a frame.
 */
package com.ibm.sqlassist.unittest;

import com.ibm.db2.tools.common.CommonUIManager;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.SmartPassword;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.sqlassist.SQLAssistFrame;
import com.ibm.sqlassist.SQLAssistPanel;
import com.ibm.sqlassist.common.SQLAssistOptionsObject;
import com.ibm.sqlassist.common.SQLAssistQueryObject;
import com.ibm.sqlassist.view.ButtonArea;
import com.ibm.sqlassist.view.SQLStatementTypeSelector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Acts as its own action and item listener. Both handlers find the widget by comparing the event
 * source with the widget fields, so a widget must be stored in its field before this object is
 * registered on it.
 */
public class SQLAssistTest extends javax.swing.JFrame implements ActionListener, ItemListener {

    /**
     * Codes for the environment presets; setTestEnvironment switches on these five values to pick
     * the initFor method to run.
     */
    public static final int DEFAULT_ENV				= 0;
    public static final int CC_ENV					= 1;
    public static final int CC390_ENV				= 2;
    public static final int DWC_ENV					= 3;
    public static final int SPB_ENV					= 4;
    
	/**
	 * Replaced with a new instance by every resetSQLAssist call, so it always holds the panel of
	 * the last chosen environment.
	 */
	protected SQLAssistPanel		mySAPanel;

    /**
     * Options object of mySAPanel; the initFor methods change it in place, and it is read again
     * after each reset so it never points at an older panel.
     */
    protected SQLAssistOptionsObject		mySAOptions;
	protected SQLAssistFrame				mySAFrame;

    /**
     * Holds the last value given to setTestEnvironment, including values that match none of the
     * environment constants.
     */
    private int		myTestEnvironment;

    // Test harness dialog
    private SQLAssistTestOptionsDialog    mySAOptionsDialog;
	protected JRadioButton			myDefaultTestEnvButton;
	protected JRadioButton			myCCTestEnvButton;
	protected JRadioButton			myCC390TestEnvButton;
	protected JRadioButton			myDWCTestEnvButton;
	protected JRadioButton			mySPBTestEnvButton;
	protected JButton				myShowOptionsDialogButton;

    /**
     * Flag and selector index for the preset statement type; startSQLAssist reads the index only
     * while the flag is true.
     */
    private boolean        myEnablePresetStatementTypeFlag;
    private int            myStatementType;

    protected JCheckBox    myEnablePresetStatementTypeCheckBox;
    protected SQLStatementTypeSelector    myTypeSelector;

    /**
     * Model copies of the connection values. They are set in initModel before any text field
     * exists, and initUI then uses them to fill the new fields.
     */
    private boolean        myEnablePresetDBConnectionFlag;
    private String            myLoginID;
    private String            myLoginPassword;
    private String            myDatabaseURL;
    private String            myJDBCDriver;

    protected JCheckBox    myEnablePresetDBConnectionCheckBox;
    protected SmartField                myLoginID_Field;
    protected SmartPassword		myLoginPasswordField;
    protected JTextField                myDatabaseURL_Field;
    protected SmartField      			myJDBCDriverField;
	protected JComboBox					myJDBCDriverComboBox;

    /**
     * When this flag is true, startSQLAssist passes mySAIniFileName to the frame; otherwise it
     * passes an empty string.
     */
    private boolean        myRestoreSavePropertiesFlag;
    private String            mySAIniFileName;

    protected JCheckBox    myRestoreSavePropertiesCheckBox;
    protected SmartField       			mySAIniFileNameField;

    protected JButton                  	myStartSAButton;
    protected JButton                  	myCancelButton;


private static final String copyright =
"Licensed Materials -- Property of Acme Software\n" +
"(c) Copyright Acme Software, 1999.\n" +
"All Rights Reserved.\n" +
"US Government Users Restricted Rights -\n" +
"Use, duplication or disclosure restricted by\n" +
"GSA ADP Schedule Contract with Acme Software.";

/**
 * Initialize environment, view, and model
 */
 
 
public SQLAssistTest() {
    // Order matters: initModel must fill the model before initUI reads it through the getters to
    // fill the widgets. initModel already resets for the default environment once, and the call
    // below resets again after the form exists, so the panel in use is the one made last.
    super();

	initLookAndFeel();
    initModel();
	initUI();

	// Finalize the test environment
    initForDefault();
}



/**
 * Sends each button click to its handler. A click on an environment radio button rebuilds the
 * panel, so options edited earlier for another environment are dropped.
 */
public void actionPerformed(ActionEvent exception) {
	
    if (exception.getSource().equals(myDefaultTestEnvButton))
        setTestEnvironment(DEFAULT_ENV);

    else if (exception.getSource().equals(myCCTestEnvButton))
        setTestEnvironment(CC_ENV);

    else if (exception.getSource().equals(myCC390TestEnvButton))
        setTestEnvironment(CC390_ENV);

    else if (exception.getSource().equals(myDWCTestEnvButton))
        setTestEnvironment(DWC_ENV);

    else if (exception.getSource().equals(mySPBTestEnvButton))
        setTestEnvironment(SPB_ENV);

    else if (exception.getSource().equals(myShowOptionsDialogButton))
        showOptionsDialog();
        
    else if (exception.getSource().equals(myStartSAButton))
        startSQLAssist();

    else if (exception.getSource().equals(myCancelButton))
        close();
}





/**
 * Close the SQLAssistTest container
 */
public void close() {
	// System.exit ends the whole JVM, not just this window.
	dispose();
	System.exit(0);
}







/**
 * Only myLoginID_Field is checked for null; initUI creates all five widgets before this method is
 * first called with them, so they are either all null or all set.
 */
private void enableDBConnectionParmFields(boolean flag) {

    if (myLoginID_Field != null) {
        myLoginID_Field.setEnabled(flag);
        myLoginPasswordField.setEnabled(flag);
        myDatabaseURL_Field.setEnabled(flag);
        myJDBCDriverField.setEnabled(flag);
        myJDBCDriverComboBox.setEnabled(flag);
    }
}







/**
 * Indices 0 to 3 are the four selector entries that startSQLAssist maps to query types.
 */
private void enableTypeSelector(boolean flag) {

    if (myTypeSelector != null) {
        myTypeSelector.setEnabled(0, flag);
        myTypeSelector.setEnabled(1, flag);
        myTypeSelector.setEnabled(2, flag);
        myTypeSelector.setEnabled(3, flag);
    }
}






/**
 * Text in the field wins over the stored value, and the stored value is updated to match. Before
 * initUI runs, the stored value is returned unchanged.
 */
public String getDatabaseURL() {
    if (myDatabaseURL_Field != null)
        myDatabaseURL = myDatabaseURL_Field.getText();

    return myDatabaseURL;
}






protected boolean getEnablePresetDBConnection() {
    return myEnablePresetDBConnectionFlag;
}






protected boolean getEnablePresetStatementType() {
    return myEnablePresetStatementTypeFlag;
}






/**
 * Same refresh rule as getDatabaseURL: the field text, once the field exists, replaces the stored
 * driver name.
 */
public String getJDBCDriver() {
    if (myJDBCDriverField != null)
        myJDBCDriver = myJDBCDriverField.getText();

    return myJDBCDriver;
}







/**
 * Refreshes myLoginID from the field when the field exists, so the value typed by the user is what
 * the query receives.
 */
public String getLoginID() {
    if (myLoginID_Field != null)
        myLoginID = myLoginID_Field.getText();

    return myLoginID;
}







/**
 * Builds a new String from the char array that getPassword returns, and keeps it in
 * myLoginPassword.
 */
public String getLoginPassword() {
    if (myLoginPasswordField != null)
        myLoginPassword = new String(myLoginPasswordField.getPassword());

    return myLoginPassword;
}






public boolean getRestoreSaveProperties() {
    return myRestoreSavePropertiesFlag;
}






/**
 * Refreshes the stored file name from its field, so the name typed last is what the frame
 * receives.
 */
public String getSAIniFileName() {
    if (mySAIniFileNameField != null)
        mySAIniFileName = mySAIniFileNameField.getText();

    return mySAIniFileName;
}






/**
 * Reads the selected index from the selector when it exists; startSQLAssist maps this index to a
 * query type.
 */
public int getSQLStatementType() {
    if (myTypeSelector != null)
        myStatementType = myTypeSelector.getSelected();

    return myStatementType;
}






public int getTestEnvironment() {
    return myTestEnvironment;
}






/**
 * Uses the fresh panel's options as they come, with no changes after the reset.
 */
protected void initForCC() {

	resetSQLAssist();
}






/**
 * Like the CC_ENV preset, plus force logon turned on in the options.
 */
protected void initForCC390() {

	resetSQLAssist();

    mySAOptions.setForceLogon(true);
}






/**
 * Only this preset sets the tab images; the other presets leave the new panel's images as they
 * come.
 */
protected void initForDefault() {

	resetSQLAssist();

    // Graphics
    initPanelGraphics();
}






/**
 * Changes many options for DWC_ENV and then turns on the preset connection, which also checks its
 * box and enables the connection fields.
 */
protected void initForDWC() {

	resetSQLAssist();

    mySAOptions.setDisplayVariableButton(true);
    mySAOptions.setReferToAsVariable(false);
    mySAOptions.setDisplaySchemaTextField(true);
    mySAOptions.setDisplayEditWarning(true);

    mySAOptions.setForceLogon(true);

	mySAOptions.setSupportEditSQL(true);
    mySAOptions.setSupportRunSQLSelect(false);
	mySAOptions.setSupportSaveSQL(false);
    mySAOptions.setDisplayFinishTab(false);
	mySAOptions.setSupportRefreshTableList(false);
    mySAOptions.setSupportSchema(false);
    mySAOptions.setTablesReadOnly(true);

	mySAOptions.setSupportDWCConstants(true);

	mySAOptions.setDisplayWelcomeTab(false);

    // Turns the preset connection on but never turns it off; switching to a preset that does not
    // set it keeps it on until the user clears the box.
    setEnablePresetDBConnection(true);

}






/**
 * Tunes the options for SPB_ENV: hides the finish and logon tabs, sets ":" as the variable
 * characters, and turns on the preset connection.
 */
protected void initForSPB() {

	resetSQLAssist();

    mySAOptions.setDisplayFinishTab(false);
    mySAOptions.setDisplayLogonTab(false);
    mySAOptions.setDisplayVariableButton(true);
	mySAOptions.setForceLogon(false);
	mySAOptions.setSupportQuoteMixedCaseNames(true);
	mySAOptions.setVariableCharacters(":");
	mySAOptions.setSupportSchema(true);

	mySAOptions.setSupportEditSQL(false);
	mySAOptions.setFormatSQL(true);
	mySAOptions.setEnableDistinctTypeSupport(true);

	// Uses the look and feel's "control" color as the dialog background, so the result depends on
	// the look and feel set in initLookAndFeel.
	Color controlBackground = UIManager.getColor("control");
	mySAOptions.setDialogBackgroundColor(controlBackground);

    setEnablePresetDBConnection(true);
}






/**
 * Any failure is ignored, and Swing keeps its default look and feel.
 */
private void initLookAndFeel() {

    try {
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception e) {
    }
}





/**
 * Initialize test harness model with default values.
 * These may be changed by the user from the displayed UI.
 */
 
 
protected void initModel() {

    // Runs before initUI, so the setters here only store values because every widget field is
    // still null; setTestEnvironment also makes the first panel.
    setTestEnvironment(DEFAULT_ENV);

    setEnablePresetStatementType(false);
    setEnablePresetDBConnection(false);
    setRestoreSaveProperties(false);

    setLoginID("");
    setLoginPassword("");
    setDatabaseURL("jdbc:db2:sample");
    setJDBCDriver("COM.ibm.db2.jdbc.app.DB2Driver");
    setSAIniFileName("sqlassist.ini");
}






/**
 * Reads the options from mySAPanel, so it must run after resetSQLAssist has made the panel.
 */
protected void initPanelGraphics() {

    SQLAssistOptionsObject options = mySAPanel.getOptions();

    // Set the images shown on the welcome, logon and finish tabs
    try {

		URL iconURL = null;
		
		try {
			// The URL is built from the working directory. If building it throws, iconURL stays
			// null and is passed to getImage as it is.
			iconURL = new URL("file:///" + System.getProperty("user.dir") + "/images/welcome.gif");
		} catch (Exception exception) {
		}

        options.setWelcomeImage(Toolkit.getDefaultToolkit().getImage(iconURL));

        // These two paths are relative, so they are resolved against the working directory, like
        // the welcome image.
        options.setLogonImage(Toolkit.getDefaultToolkit().getImage("images/logon.gif"));
        options.setFinishImage(Toolkit.getDefaultToolkit().getImage("images/finish.gif"));
    }

    catch (Exception e) {

    }

}






/**
 * Builds four titled sections stacked in one column: each is added with gridwidth REMAINDER, so
 * every section takes a full row. Listeners are added only after all widgets exist and their
 * starting states are set.
 */
protected void initUI() {

    setTitle("Test SQL Assist");

	Container newView = new JPanel();
	newView.setLayout(new GridBagLayout());

	GridBagLayout gbaglay = new GridBagLayout();
	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.weightx = 0.0D;
	// Shared by every section added to newView; REMAINDER ends each row, so the sections stack
	// vertically.
	gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;

	Insets noInsets = new Insets(0,0,0,0);
	Insets labelInsets = new Insets(0,20,0,0);
	Insets fieldInsets = new Insets(0,0,0,5);

	JPanel envPanel = new JPanel(new GridBagLayout());
	envPanel.setBorder(BorderFactory.createTitledBorder("Test environment (options)"));

	GridBagConstraints buttonGrid = new GridBagConstraints();

    buttonGrid.anchor = GridBagConstraints.WEST;
    buttonGrid.fill = GridBagConstraints.BOTH;

	myDefaultTestEnvButton    = new JRadioButton("Default");
	myCCTestEnvButton     	 = new JRadioButton("Control Center");
	myCC390TestEnvButton      = new JRadioButton("Control Center/390");
	myDWCTestEnvButton    	 = new JRadioButton("Data Warehouse Center");
	mySPBTestEnvButton        = new JRadioButton("Stored Procedure Builder");
    myShowOptionsDialogButton = new JButton("Show Options");


	ButtonGroup environmentButtonGroup = new ButtonGroup();
	environmentButtonGroup.add(myDefaultTestEnvButton);
	environmentButtonGroup.add(myCCTestEnvButton);
	environmentButtonGroup.add(myCC390TestEnvButton);
	environmentButtonGroup.add(myDWCTestEnvButton);
	environmentButtonGroup.add(mySPBTestEnvButton);

	// Selected before the listener is added, so this does not call setTestEnvironment.
	myDefaultTestEnvButton.setSelected(true);

	// Each row is a 20 pixel strut of width 1, then a button with REMAINDER that ends the row; the
	// button's weightx of 1.0 gives it the spare width.
	buttonGrid.gridwidth = 1;
	buttonGrid.weightx = 0.0D;
	envPanel.add(Box.createHorizontalStrut(20), buttonGrid);

	buttonGrid.gridwidth = GridBagConstraints.REMAINDER;
	buttonGrid.weightx = 1.0D;
	envPanel.add(myDefaultTestEnvButton, buttonGrid);

	buttonGrid.gridwidth = 1;
	buttonGrid.weightx = 0.0D;
	envPanel.add(Box.createHorizontalStrut(20), buttonGrid);

	buttonGrid.gridwidth = GridBagConstraints.REMAINDER;
	buttonGrid.weightx = 1.0D;
	envPanel.add(myCCTestEnvButton, buttonGrid);

	buttonGrid.gridwidth = 1;
	buttonGrid.weightx = 0.0D;
	envPanel.add(Box.createHorizontalStrut(20), buttonGrid);

	buttonGrid.gridwidth = GridBagConstraints.REMAINDER;
	buttonGrid.weightx = 1.0D;
	envPanel.add(myCC390TestEnvButton, buttonGrid);

	buttonGrid.gridwidth = 1;
	buttonGrid.weightx = 0.0D;
	envPanel.add(Box.createHorizontalStrut(20), buttonGrid);

	buttonGrid.gridwidth = GridBagConstraints.REMAINDER;
	buttonGrid.weightx = 1.0D;
	envPanel.add(myDWCTestEnvButton, buttonGrid);

	buttonGrid.gridwidth = 1;
	buttonGrid.weightx = 0.0D;
	envPanel.add(Box.createHorizontalStrut(20), buttonGrid);

	buttonGrid.gridwidth = GridBagConstraints.REMAINDER;
	buttonGrid.weightx = 1.0D;
	envPanel.add(mySPBTestEnvButton, buttonGrid);
	
	// Add the show options button
	buttonGrid.gridwidth = GridBagConstraints.REMAINDER;
	buttonGrid.weightx = 1.0D;
	// Side insets of 20 line the button up with the indented radio buttons and keep it off the
	// border; the bottom inset of 5 spaces it from the edge.
	buttonGrid.insets = new Insets(0,20,5,20);
	envPanel.add(myShowOptionsDialogButton, buttonGrid);


	// Finish adding the environment section
    newView.add(envPanel, gridBagConstraints);


	// ============== SQL statement type ==============

	JPanel typePanel = new JPanel(new GridBagLayout());
	typePanel.setBorder(BorderFactory.createTitledBorder("SQL statement type"));

	GridBagConstraints typeGrid = new GridBagConstraints();
    typeGrid.anchor = GridBagConstraints.WEST;
    typeGrid.fill = GridBagConstraints.BOTH;
	
	typeGrid.gridwidth = GridBagConstraints.REMAINDER;
    typeGrid.insets = new Insets(0,10,0,0);
    myEnablePresetStatementTypeCheckBox = new JCheckBox("Preset SQL statement type");
    // The checkbox starts from the model flag; no listener is attached yet, so no event runs.
    myEnablePresetStatementTypeCheckBox.setSelected(getEnablePresetStatementType());
    typePanel.add(myEnablePresetStatementTypeCheckBox, typeGrid);

    myTypeSelector = new SQLStatementTypeSelector();

	myTypeSelector.setBorder(null);
    typeGrid.insets = new Insets(0,0,0,5);
	typePanel.add(myTypeSelector, typeGrid);


	// Finish adding the type section
    enableTypeSelector(getEnablePresetStatementType());
	newView.add(Box.createVerticalStrut(10), gridBagConstraints);
    newView.add(typePanel, gridBagConstraints);


	// ============== Database connection ==============

	JPanel dbPanel = new JPanel(new GridBagLayout());
	dbPanel.setBorder(BorderFactory.createTitledBorder("Database connection"));

	GridBagConstraints dbGrid = new GridBagConstraints();


	myEnablePresetDBConnectionCheckBox = new JCheckBox("Preset DB connection");
    myEnablePresetDBConnectionCheckBox.setSelected(getEnablePresetDBConnection());

	// The login and password fields start with the model values, which are empty strings from
	// initModel.
	SmartConstraints loginConstraints = new SmartConstraints(true, getLoginID(), 4096);
	loginConstraints.setMaxLengthConstraint(99);
	myLoginID_Field = new SmartField(loginConstraints, null, getLoginID());

	SmartConstraints pwdConstraints = new SmartConstraints(true, getLoginPassword(), 4096);
	pwdConstraints.setMaxLengthConstraint(99);
	myLoginPasswordField = new SmartPassword(pwdConstraints, null, getLoginPassword());

	myDatabaseURL_Field = new JTextField(getDatabaseURL());

	SmartConstraints jdbcConstraints = new SmartConstraints(true, getJDBCDriver(), 512);
	myJDBCDriverField = new SmartField(jdbcConstraints, null, getJDBCDriver());

	myJDBCDriverComboBox = new JComboBox();


	dbGrid.anchor = GridBagConstraints.WEST;
    dbGrid.fill = GridBagConstraints.BOTH;
    
	dbGrid.gridwidth = GridBagConstraints.REMAINDER;
    dbGrid.insets = new Insets(0,10,0,0);
    dbPanel.add(myEnablePresetDBConnectionCheckBox, dbGrid);


	dbGrid.gridwidth = 1;
    dbGrid.weightx = 0.0;
    dbGrid.insets = labelInsets;
	dbPanel.add(new JLabel("Login ID:"), dbGrid);
    dbGrid.insets = noInsets;
	dbPanel.add(Box.createHorizontalStrut(10), dbGrid);

	dbGrid.weightx = 1.0;
	dbGrid.gridwidth = GridBagConstraints.REMAINDER;
    dbGrid.insets = fieldInsets;
	dbPanel.add(myLoginID_Field, dbGrid);

	dbGrid.gridwidth = 1;
    dbGrid.weightx = 0.0;
    dbGrid.insets = labelInsets;
	dbPanel.add(new JLabel("Login password:"), dbGrid);
    dbGrid.insets = noInsets;
	dbPanel.add(Box.createHorizontalStrut(10), dbGrid);

	dbGrid.weightx = 1.0;
	dbGrid.gridwidth = GridBagConstraints.REMAINDER;
    dbGrid.insets = fieldInsets;
	dbPanel.add(myLoginPasswordField, dbGrid);

	dbGrid.gridwidth = 1;
    dbGrid.weightx = 0.0;
    dbGrid.insets = labelInsets;
	dbPanel.add(new JLabel("Database URL:"), dbGrid);
    dbGrid.insets = noInsets;
	dbPanel.add(Box.createHorizontalStrut(10), dbGrid);

	dbGrid.weightx = 1.0;
	dbGrid.gridwidth = GridBagConstraints.REMAINDER;
    dbGrid.insets = fieldInsets;
	dbPanel.add(myDatabaseURL_Field, dbGrid);

	dbGrid.gridwidth = 1;
    dbGrid.weightx = 0.0;
    dbGrid.insets = labelInsets;
	dbPanel.add(new JLabel("JDBC Driver:"), dbGrid);
    dbGrid.insets = noInsets;
	dbPanel.add(Box.createHorizontalStrut(10), dbGrid);

	dbGrid.weightx = 1.0;
	dbGrid.gridwidth = GridBagConstraints.REMAINDER;
    dbGrid.insets = fieldInsets;

	dbPanel.add(myJDBCDriverField, dbGrid);


	// Insert a little white space
	dbGrid.gridwidth = 1;
    dbGrid.weightx = 0.0;

	dbPanel.add(Box.createVerticalStrut(5), dbGrid); // End of dbPanel


	// Finish adding the database connection section
    enableDBConnectionParmFields(getEnablePresetDBConnection());
	newView.add(Box.createVerticalStrut(10), gridBagConstraints);
    newView.add(dbPanel, gridBagConstraints);

	

	// ============== Persistence ==============

	JPanel persistPanel = new JPanel(new GridBagLayout());
	persistPanel.setBorder(BorderFactory.createTitledBorder("Persistence"));

	GridBagConstraints persistGrid = new GridBagConstraints();

	myRestoreSavePropertiesCheckBox = new JCheckBox("Restore/save properties");
    myRestoreSavePropertiesCheckBox.setSelected(getRestoreSaveProperties());

    SmartConstraints iniConstraints = new SmartConstraints(true, getSAIniFileName(), 768);
	mySAIniFileNameField = new SmartField(iniConstraints, null, getSAIniFileName());
    

    persistGrid.anchor = GridBagConstraints.WEST;
    persistGrid.fill = GridBagConstraints.BOTH;
    persistGrid.gridwidth = GridBagConstraints.REMAINDER;

    persistGrid.insets = new Insets(0,10,0,0);
	persistPanel.add(myRestoreSavePropertiesCheckBox,persistGrid);

	persistGrid.gridwidth = 1;
	persistGrid.weightx = 0.0;

    persistGrid.insets = labelInsets;
	persistPanel.add(new JLabel("Properties file name:"), persistGrid);

    persistGrid.insets = noInsets;
	persistPanel.add(Box.createHorizontalStrut(10), persistGrid);

	persistGrid.weightx = 1.0;
	persistGrid.gridwidth = GridBagConstraints.REMAINDER;
    persistGrid.insets = fieldInsets;
    persistPanel.add(mySAIniFileNameField, persistGrid);

	// Insert a little white space
	persistGrid.gridwidth = 1;
    persistGrid.weightx = 1.0;

	persistPanel.add(Box.createVerticalStrut(5), persistGrid); // End of persistPanel


	// Finish adding the persistence section
    mySAIniFileNameField.setEnabled(getRestoreSaveProperties());
	newView.add(Box.createVerticalStrut(10), gridBagConstraints);
    newView.add(persistPanel, gridBagConstraints);

    newView.add(Box.createVerticalStrut(10), gridBagConstraints);
    

	// ============== Action/cancel buttons ==============

	gridBagConstraints.insets = new Insets(10,5,10,5);
	// The start button sits in the main column, while Cancel goes into the ButtonArea at the
	// bottom of the window.
	myStartSAButton = new JButton("Start SQL Assist");
    newView.add(myStartSAButton, gridBagConstraints);
	
	myCancelButton = new JButton(" Cancel");
    Vector buttons = new Vector();
    buttons.addElement(myCancelButton);
	ButtonArea actionPanel = new ButtonArea(buttons);


	// Finish adding the control buttons
	getContentPane().add(newView, BorderLayout.CENTER);
	getContentPane().add(actionPanel, BorderLayout.SOUTH);

	

    // ============== Register listeners ==============

    myDefaultTestEnvButton.addActionListener(this);
    myCCTestEnvButton.addActionListener(this);
    myCC390TestEnvButton.addActionListener(this);
    myDWCTestEnvButton.addActionListener(this);
    mySPBTestEnvButton.addActionListener(this);
    
	// Test harness dialog
    myShowOptionsDialogButton.addActionListener(this);
	

    // Checkbox changes go to itemStateChanged; the three setters detach this listener while they
    // set a box, so this does not loop.
    myEnablePresetStatementTypeCheckBox.addItemListener(this);
    myEnablePresetDBConnectionCheckBox.addItemListener(this);
    myRestoreSavePropertiesCheckBox.addItemListener(this);

    myStartSAButton.addActionListener(this);
    myCancelButton.addActionListener(this);

    
    // Closing the window is handled by a separate listener that gets this frame.
    addWindowListener(new SQLAssistTestClosure(this));
            
    
	// Display the dialog
    
    pack();
    setLocation(50,50);
    setVisible(true);
}






/**
 * SELECTED gives true and DESELECTED gives false. The setter then stores the flag and enables or
 * disables the linked widgets.
 */
public void itemStateChanged(ItemEvent item) {

    if (item.getSource().equals(myEnablePresetStatementTypeCheckBox))
        setEnablePresetStatementType(item.getStateChange() == ItemEvent.SELECTED);

    else if (item.getSource().equals(myEnablePresetDBConnectionCheckBox))
        setEnablePresetDBConnection(item.getStateChange() == ItemEvent.SELECTED);

    else if (item.getSource().equals(myRestoreSavePropertiesCheckBox))
        setRestoreSaveProperties(item.getStateChange() == ItemEvent.SELECTED);
}






/**
 * main entry point for the SQLAssist test container class.
 */
 
public static void main(java.lang.String[] args) {

	// The shared UI manager and the locale policy are set before the window is built, because the
	// constructor builds and shows the form at once.
	com.ibm.db2.tools.common.CommonUIManager.initialize();
	AssistManager.setLocalePolicy("OS");

	new SQLAssistTest();
}






/**
 * Starts each environment from a new panel, so options changed by an earlier preset do not carry
 * over.
 */
protected void resetSQLAssist() {
    mySAPanel       = new SQLAssistPanel();
    mySAOptions     = mySAPanel.getOptions();
	// Drops the options dialog so the next Show Options click builds one bound to the new options
	// object.
	mySAOptionsDialog   = null;

	// Applied on every reset, so each environment gets this setting whatever else its initFor
	// method changes.
	mySAOptions.setSystemExit(false);
}






public void setDatabaseURL(String value) {

    myDatabaseURL = value;

    if (myDatabaseURL_Field != null)
        myDatabaseURL_Field.setText(value);
}






/**
 * While the box is set, this listener is removed; setSelected fires an item event when the state
 * changes, and that event would call this setter again.
 */
public void setEnablePresetDBConnection(boolean flag) {

    myEnablePresetDBConnectionFlag = flag;

    if (myEnablePresetDBConnectionCheckBox != null) {
        myEnablePresetDBConnectionCheckBox.removeItemListener(this);
        myEnablePresetDBConnectionCheckBox.setSelected(flag);
        myEnablePresetDBConnectionCheckBox.addItemListener(this);
    }

    enableDBConnectionParmFields(flag);
}






/**
 * Uses the same detach, set, attach order as setEnablePresetDBConnection, then enables or disables
 * the four selector entries.
 */
public void setEnablePresetStatementType(boolean flag) {

    myEnablePresetStatementTypeFlag = flag;

    if (myEnablePresetStatementTypeCheckBox != null) {
        myEnablePresetStatementTypeCheckBox.removeItemListener(this);
        myEnablePresetStatementTypeCheckBox.setSelected(flag);
        myEnablePresetStatementTypeCheckBox.addItemListener(this);
    }

    enableTypeSelector(flag);
}






public void setJDBCDriver(String value) {

    myJDBCDriver = value;

    if (myJDBCDriverField != null)
        myJDBCDriverField.setText(value);
}






public void setLoginID(String value) {

    myLoginID = value;

    if (myLoginID_Field != null)
        myLoginID_Field.setText(value);
}






public void setLoginPassword(String value) {

    myLoginPassword = value;

    if (myLoginPasswordField != null)
        myLoginPasswordField.setText(value);
}






/**
 * Keeps the box, the flag and the file name field's enabled state matching; the field check covers
 * calls made before initUI.
 */
public void setRestoreSaveProperties(boolean flag) {

    myRestoreSavePropertiesFlag = flag;

    if (myRestoreSavePropertiesCheckBox != null) {
        myRestoreSavePropertiesCheckBox.removeItemListener(this);
        myRestoreSavePropertiesCheckBox.setSelected(flag);
        myRestoreSavePropertiesCheckBox.addItemListener(this);
    }

    if (mySAIniFileNameField != null)
        mySAIniFileNameField.setEnabled(flag);
}






public void setSAIniFileName(String value) {

    mySAIniFileName = value;

    if (mySAIniFileNameField != null)
        mySAIniFileNameField.setText(value);
}






/**
 * Stores the index and selects it in the selector once the selector exists; getSQLStatementType
 * later reads it back from the selector.
 */
public void setSQLStatementType(int type) {

    myStatementType = type;

    if (myTypeSelector != null)
        myTypeSelector.setSelected(type);
}






/**
 * A value that matches none of the cases is still stored, but no reset runs, so the current panel
 * and options stay in use.
 */
public void setTestEnvironment(int testType) {

    myTestEnvironment = testType;

    switch(myTestEnvironment) {

        case DEFAULT_ENV:
            initForDefault();
            break;

        case CC_ENV:
            initForCC();
            break;

        case CC390_ENV:
            initForCC390();
            break;

        case DWC_ENV:
            initForDWC();
            break;

        case SPB_ENV:
            initForSPB();
            break;

    }
}






/**
 * The first click creates the dialog with the current options object; later clicks show the same
 * dialog again until a reset clears it.
 */
private void showOptionsDialog() {

	if (mySAOptionsDialog == null) {
       	mySAOptionsDialog  = new SQLAssistTestOptionsDialog(this, mySAOptions);
	} else {
		mySAOptionsDialog.setVisible(true);
	}

}







public void startSQLAssist() {

    SQLAssistFrame frame = null;

    // Init query based on settings for preset statement type
    if (getEnablePresetStatementType()) {

        // Selector index 0 maps to 0, 1 to 2, 2 to 3 and 3 to 4; an index outside 0 to 3 leaves
        // the type at 0. For example, the third entry, index 2, sets query type 3.
        int queryType = 0;

        // Map the selector index to the query type
        switch (getSQLStatementType()) {

            case 0:
                queryType = 0;
                break;

            case 1:
                queryType = 2;
                break;

            case 2:
                queryType = 3;
                break;

            case 3:
                queryType = 4;
                break;
        }

        mySAPanel.getQuery().setType(queryType);
    }


    // Init query based on settings for preset DB connection
    if (getEnablePresetDBConnection()) {

        // The getters read the current field text, so values typed since the last setter call are
        // the ones put on the query.
        SQLAssistQueryObject query = mySAPanel.getQuery();

        query.setLogin(getLoginID());
        query.setPassword(getLoginPassword());
        query.setServer(getDatabaseURL());
        query.setDriver(getJDBCDriver());
    }


	SQLAssistFrame value = null;
    
    // With restore/save checked, the frame gets the file name from its field; otherwise it gets an
    // empty string.
    if (getRestoreSaveProperties()) {
        frame = new SQLAssistFrame(mySAPanel, getSAIniFileName());
    } else {
        frame = new SQLAssistFrame(mySAPanel, "");
    }
}



}
