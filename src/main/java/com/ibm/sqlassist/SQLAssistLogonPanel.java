package com.ibm.sqlassist;

import com.ibm.sqlassist.common.ConnectEvent;
import com.ibm.sqlassist.common.ConnectListener;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.ImagePanelComponent;
import com.ibm.sqlassist.common.JPanelComponent;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.SwingWorker;
import com.ibm.sqlassist.common.Utilities;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Defines the Logon notebook tab panel.
 */
public class SQLAssistLogonPanel extends NotebookTabPanelComponent
                                    implements ActionListener,
                                               KeyListener,
                                               ItemListener,
                                               Runnable {

  // current connection values
  private String        login    = "";
  private String        password = "";
  private String        server   = "";
  private String        driver   = "";

  private boolean       autoFillDatabaseName  = true;
  private Vector        autoFillDatabaseNames = new Vector();
  private boolean       closeDatabaseConnection = true;
  private boolean       forceLogon  = false;
  private Image         image;
  private Vector        jdbcDrivers = new Vector();
  private boolean       promptSchemasAtLogon = false;
  private int           queryTimeout = 0;
  private boolean       supportDisconnect = true;
  private boolean       supportSchema     = true;
  // currently connected database
  DatabaseObject        logonDatabase;
  private String        schemaBeforeLogon;      // put back when a logon fails

  // panel controls
  private JTextField     loginTF;
  private JPasswordField passwordTF;
  private JTextField     serverTF;
  private JComboBox      driverComboBox;
  private JTextField     driverTF;
  private JButton        connectButton;
  private JButton        disconnectButton;

  // listener list
  private transient Vector eventList = new Vector();

  public static final String TITLE = SQLAssistStrings.getText (SQLAssistStrings.NotebookLogonTab);

  private SwingWorker   myConnectWorker    = null;
  private SwingWorker   myDisconnectWorker = null;

  /**
   * Creates the logon panel object.
   * @param resource the resource calling the logon panel.
   */

  public SQLAssistLogonPanel (SQLAssistPanel resource) {
    super (resource, TITLE);

    setDisplayWhen (0);
    String jdbcDriversText = SQLAssistStrings.getText (SQLAssistStrings.JDBCDRIVERS);
    String driverEntry;

    // Each ';'-separated entry is a name=class pair. The loop stops when no further entry can be
    // taken from the remaining text.
    while (jdbcDriversText != null) {
      driverEntry = Utilities.parseString (jdbcDriversText, true, ";");

      if (driverEntry != null) {
        getJdbcDrivers().addElement (driverEntry);
        jdbcDriversText = Utilities.parseString (jdbcDriversText, false, ";");
      }
      else {
        jdbcDriversText = null;
      } // endif
    } // endwhile

    // The "Other" entry is always appended last with nothing after '=', so the list is never
    // empty. The last combo box item is the one that makes setText read the free-text driver
    // field.
    getJdbcDrivers().addElement (SQLAssistStrings.getText (SQLAssistStrings.LogonOtherDriver) + "=");
  } // end SQLAssistLogonPanel

  /**
   * Action listener updates controls to reflect user clicking of buttons.
   * Called if the user hits return in a text field.
   */

  public void actionPerformed (ActionEvent event) {
    setStatus();

    if (event.getSource().equals (connectButton)) {
      processConnect();
    }
    else if (event.getSource().equals (disconnectButton)) {
      processDisconnect();
    }
    else {
      // Return in a text field only copies the field values. keyPressed handles starting the
      // connect.
      setText();
    } // endif
  } // end actionPerformed

  /**
   * Adds the specified connect listener to receive connect events
   * from this logon panel.
   * @param listener the connect listener.
   */

  public synchronized void addConnectListener (ConnectListener listener) {
    eventList.addElement (listener);
  } // end addConnectListener

  /**
   * Notifies the tab that it was added at runtime to the TabbedPane.
   */

  public void addNotify() {
    super.addNotify();
    // On display, focus goes to the URL field, which is normally the first thing to enter. build()
    // earlier gave it to the connect button.
    serverTF.requestFocus();
  } // end addnotify

  /**
   * Automatically fill in the database name based on the JDBC Driver.
   * Used for getting users started.
   */

  private void autoFillDatabaseName() {
    if (getAutoFillDatabaseName() == false) {
      return;
    } // endif

    // The templates are built lazily on first use. A non-empty vector given to
    // setAutoFillDatabaseNames is used as is.
    if (getAutoFillDatabaseNames().size() == 0) {
      initAutoFillDatabaseName();
    } // endif

    // Only an empty URL field is filled, so a value the user entered or loaded from properties is
    // never overwritten.
    if ((serverTF.getText() == null) || (serverTF.getText().equals (""))) {
      serverTF.setText (getFillName());
      server = serverTF.getText();
    } // endif
  } // end autoFillDatabaseName

  /**
   * Builds the displayed logon panel.
   */

  public synchronized void build() {
    loginTF       = new JTextField();
    passwordTF    = new JPasswordField();
    serverTF      = new JTextField();
    driverComboBox  = new JComboBox();
    driverTF      = new JTextField();
    connectButton = new JButton (SQLAssistStrings.getText (SQLAssistStrings.LogonConnectButton));

    // With disconnect support off, disconnectButton stays null, and every later use checks for
    // that.
    if (getSupportDisconnect()) {
      disconnectButton = new JButton (SQLAssistStrings.getText (SQLAssistStrings.LogonDisconnectButton));
    } // endif

    ImagePanelComponent panelComponent = new ImagePanelComponent (getResource(), TITLE, null);
    if (image != null) panelComponent.add  ("West", new JLabel (new ImageIcon (image)));

    JPanelComponent instructions = new JPanelComponent (SQLAssistStrings.getText (SQLAssistStrings.LogonPanelInstructions), 15);
    JPanel panel          = new JPanel();
    panel.setLayout (new GridLayout (3,1,10,10));

    JPanelComponent subPanel  = new JPanelComponent (SQLAssistStrings.getText (SQLAssistStrings.LogonDatabaseURL), 5);
    subPanel.add      ("Center", serverTF);
    panel.add (subPanel);
    subPanel.getLabel().setLabelFor (serverTF);

    JPanel panel2 = new JPanel();
    panel2.setLayout (new GridLayout (1,2,10,10));

    subPanel  = new JPanelComponent (SQLAssistStrings.getText (SQLAssistStrings.LogonUserLogin), 5);
    subPanel.add      ("Center", loginTF);
    panel2.add (subPanel);
    subPanel.getLabel().setLabelFor (loginTF);

    JPanelComponent subPanel2 = new JPanelComponent (SQLAssistStrings.getText (SQLAssistStrings.LogonPassword), 5);
    subPanel2.add     ("Center", passwordTF);
    passwordTF.setEchoChar ('*');
    panel2.add (subPanel2);
    panel.add (panel2);
    subPanel2.getLabel().setLabelFor (passwordTF);

    JPanel panel3 = new JPanel();
    panel3.setLayout (new GridLayout (1,2,10,10));

    JPanelComponent subPanel3 = new JPanelComponent (SQLAssistStrings.getText (SQLAssistStrings.LogonDriverID), 5);
    panel3.add        (subPanel3);
    subPanel3.getLabel().setLabelFor (driverComboBox);
    String jdbcDriverName;

    // Only the display name is shown in the combo box. The class name is looked up again by index
    // when needed.
    for (int i = 0; i < getJdbcDrivers().size(); i++) {
      jdbcDriverName = Utilities.parseString ((String)getJdbcDrivers().elementAt (i), true, "=");
      driverComboBox.addItem (jdbcDriverName);
    } // endfor

    subPanel3.add     ("Center", driverComboBox);
    JPanelComponent subPanel4 = new JPanelComponent (SQLAssistStrings.getText (SQLAssistStrings.LogonOtherDriver), 5);
    subPanel4.add     ("Center", driverTF);
    panel3.add        (subPanel4);
    subPanel4.getLabel().setLabelFor (driverTF);
    panel.add (panel3);

    instructions.add ("Center", panel);

    JPanel panel4 = new JPanel();
    JPanel panel5 = new JPanel();

    if (disconnectButton != null) {
      panel5.setLayout (new GridLayout (1,2,10,10));
    }
    else {
      panel5.setLayout (new GridLayout (1,1,10,10));
    } // endif

    panel5.add (connectButton);

    if (disconnectButton != null) {
      disconnectButton.addActionListener (this);
      panel5.add (disconnectButton);
    } // endif

    panel4.setLayout (new BorderLayout());
    panel4.add  ("East", panel5);

    JPanel panel6 = new JPanel();
    panel6.setLayout (new BorderLayout (15,15));
    Box box = Box.createVerticalBox();
    box.add (Box.createVerticalStrut (20));
    box.add (instructions);
    box.add (Box.createVerticalStrut (20));

    panel6.add ("North", box);
    panel6.add ("Center", panel4);

    JPanel mainPanel = new JPanel();
    mainPanel.setLayout (new BorderLayout());
    mainPanel.add ("North", panel6);

    panelComponent.add (mainPanel);
    add ("Center", panelComponent);
    add ("South", buildStatusbarPanel());

    loginTF.addActionListener (this);
    passwordTF.addActionListener (this);
    serverTF.addActionListener (this);
    driverTF.addActionListener (this);

    loginTF.addKeyListener (this);
    passwordTF.addKeyListener (this);
    serverTF.addKeyListener (this);
    driverTF.addKeyListener (this);

    super.build();

    // Add listeners.
    driverComboBox.addItemListener (this);
    connectButton.addActionListener (this);

    autoFillDatabaseName();
    logonEnabled (true);
    connectButton.requestFocus();

    // With forceLogon set, the panel connects as soon as it is built, using whatever values
    // getProperties or the setters supplied.
    if (getForceLogon()) {
      processConnect();
    } // endif
  } // end build

  /**
   * Notification that the connection process has finished. If no errors,
   * enable disconnect button and display OK message in status bar.
   * Otherwise, display exception dialog then re-enable connect button.
   */

  public void connectFinished() {
    // Returns without any dialog. An error that reaches this point with no database must already
    // have been reported elsewhere.
    if (logonDatabase == null) {
      return;
    } // endif

    if (logonDatabase.isUserPasswordInvalid()) {
      getResource().displayExceptionDialog (Utilities.getText (SQLAssistStrings.LogonUsernamePasswordMessage,
                                                               new Object[]{getServer()}));
      logonEnabled (true);
      logonDatabase = null;
      getResource().getQuery().setDatabase (null);
      getResource().getQuery().setSchema (schemaBeforeLogon);
    }
    else if (logonDatabase.anyOtherConnectionError()) {
      getResource().displayExceptionDialog (logonDatabase.getSQLExceptionMessage());
      logonEnabled (true);
      logonDatabase = null;
      getResource().getQuery().setDatabase (null);
      getResource().getQuery().setSchema (schemaBeforeLogon);
    }
    else {
      // Zero tables counts as a failure only when schema prompting cannot be offered. Otherwise
      // the user gets the schema selector below instead.
      if (logonDatabase.getTables().size() == 0 &&
          logonDatabase.isValidToPromptForSchemasAtLogon() == false) {
        getResource().displayExceptionDialog (Utilities.getText (SQLAssistStrings.LogonNoTablesMessage,
                                                                 new Object[]{getServer()}));
        logonEnabled (true);
        logonDatabase = null;
        // Unlike the two failure paths above, this resets the whole query rather than restoring
        // schemaBeforeLogon.
        getResource().getQuery().reset();
      }
      else {
        // Passing false disables the entry fields and connect button, and enables disconnect if it
        // exists.
        logonEnabled (false);
        setStatus (Utilities.getText (SQLAssistStrings.LogonConnectionOKMessage,
                                      new Object [] {server}));
        getResource().processLogon (logonDatabase);

        getResource().getNotebook().getTables().populateTables();

        Vector listeners;

        // Notify connect listeners.
        // Make a copy of the listener list in case anyone adds/removes
        // listeners
        synchronized (eventList) {
          // The copy is iterated outside the lock, so a listener may add or remove listeners
          // during connected without disturbing this loop.
          listeners = (Vector) eventList.clone();
        } // end synchronized

        ConnectEvent connectEvent = new ConnectEvent (this, login);
                     connectEvent = new ConnectEvent (this, getResource().getQuery().getLogin());

        for (int i = 0; i < listeners.size(); i++) {
          ConnectListener listener = (ConnectListener) listeners.elementAt (i);
          listener.connected (connectEvent);
        } // endfor

        // Pop up selector panel immediately.
        if ((logonDatabase.isValidToPromptForSchemasAtLogon()) &&
            (getSupportSchema() == true) &&
            (getResource().getNotebook().getTables() != null)) {
          getResource().getNotebook().getTables().processSchemaButton();
        } // endif
      } // endif
    } // endif
  } // end connectFinished


  /**
   * Notification that the disconnection process has finished.
   * Update the status bar and re-enable connect button.
   */

  public void disconnectFinished() {
    // The panel state and the query are reset first. Listeners are told of the disconnect last, so
    // they see the post-reset query.
    getResource().getButtonArea().setButtonEnabled ("3", false);
    logonDatabase = null;
    logonEnabled (true);
    getResource().reset();
    getResource().getNotebook().getTables().populateTables();
    getResource().refresh();
    getResource().rebuild();
    setStatus();

    Vector listeners;

    // Notify connect listeners.
    // Make a copy of the listener list in case anyone adds/removes
    // listeners.
    synchronized (eventList) {
      listeners = (Vector) eventList.clone();
    } // end synchronized

    ConnectEvent connectEvent = new ConnectEvent (this, getResource().getQuery().getLogin());

    for (int i = 0; i < listeners.size(); i++) {
      ConnectListener listener = (ConnectListener) listeners.elementAt (i);
      listener.disconnected (connectEvent);
    } // endfor
  } // end disconnectFinished

  /**
   * Performs the connection work for the connect worker thread.
   */

  final Object doConnectWork() {
    DatabaseObject databaseObject = null;
    // Captured before any setSchema call below, so connectFinished can restore the schema the user
    // had when a logon fails.
    schemaBeforeLogon = getResource().getQuery().getSchema();

    try {
      databaseObject = new DatabaseObject (login, password, driver, server);
      databaseObject.setPromptSchemasAtLogon (getPromptSchemasAtLogon());
      databaseObject.setTable_Type (getResource().getQuery().getTable_Type());

      // Save current login, password, driver, and server.
      getResource().getQuery().setLogin (login);
      getResource().getQuery().setPassword (password);
      getResource().getQuery().setDriver (driver);
      getResource().getQuery().setServer (server);

      if (getSupportSchema()) {
        boolean retrieveTablesUsingCatalog = false;

        // A schema hasn't been filled in yet ... use the login user name.
        if (getResource().getQuery().getSchema() == null) {
          try {
            retrieveSchemas (databaseObject, login.toUpperCase());
            getResource().getQuery().setSchema (login.toUpperCase());
          }
          catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            handleException (unsatisfiedLinkError);
            return null;
          }
          catch (Exception exception) {
            retrieveTablesUsingCatalog = true;
          } // end try

          // No tables retrieved for user name as uppercase schema.
          if ((databaseObject != null) &&
              (databaseObject.getTables() != null) &&
              (databaseObject.getTables().size() == 0)) {
            retrieveTablesUsingCatalog = true;
          } // endif

          // If no tables retrieved then try again with no schema.
          if ((retrieveTablesUsingCatalog) &&
              ((databaseObject == null) || (databaseObject.isValidToPromptForSchemasAtLogon() == false))) {
            retrieveSchemas (databaseObject, ";");
            getResource().getQuery().setSchema (";");
          } // endif
        }
        else {
          retrieveSchemas (databaseObject, getResource().getQuery().getSchema());
        } // endif
      }
      else {
        // This runs on the worker thread, so the status bar is updated through doSetStatus and the
        // event dispatch thread.
        doSetStatus (SQLAssistStrings.getText (SQLAssistStrings.LogonRetrievingDBDetailsMessage));
        // Without schema support, tables are read with a null schema and only the table name
        // pattern filters them.
        databaseObject.retrieveTables (null,
                                       getResource().getQuery().getTableNamePattern());
      } // endif
    }
    catch (Exception exception) {
      handleException (exception);
    } // end try

    return databaseObject;
  } // end doConnectWork

  /**
   * Sets the status bar message on the event dispatch thread.
   *
   * @param msg the message to be shown in the status bar
   */

  public void doSetStatus (final String msg) {
    Runnable doUpdate = new Runnable() {
      public void run() {
        setStatus (msg);
      } //end run
    }; // end doUpdate

    SwingUtilities.invokeLater (doUpdate);
  } // end doSetStatus

  public boolean getAutoFillDatabaseName() {
    return (autoFillDatabaseName);
  } // end getAutoFillDatabaseName

  public Vector getAutoFillDatabaseNames() {
    return (autoFillDatabaseNames);
  } // end getAutoFillDatabaseNames

  /**
   * Returns a flag indicating whether to close the database connection.
   */

  public boolean getCloseDatabaseConnection() {
    return (closeDatabaseConnection);
  } // end getCloseDatabaseConnection

  /**
   * Returns the JDBC driver.
   * @return jdbc driver
   */

  public String getDriver() {
    return (driver);
  } // end getDriver

  /**
   * Returns the database name template for the driver in the driver field.
   * @return database name template, or an empty string
   */

  private String getFillName() {
    String returnValue = "";
    String driverName;
    String fillName;

    if (getAutoFillDatabaseName() == false) {
      return ("");
    } // endif

    for (int i = 0; i < getAutoFillDatabaseNames().size(); i++) {
      driverName = Utilities.parseString ((String)getAutoFillDatabaseNames().elementAt (i), true, "=");
      fillName   = Utilities.parseString ((String)getAutoFillDatabaseNames().elementAt (i), false, "=");

      // The match is against the driver text field, not the driver field. setTextFields must run
      // first so the field shows the selected driver. The first match wins, and no match gives "".
      if (driverName.equals (driverTF.getText())) {
        returnValue = fillName;
        break;
      } // endif
    } // endfor

    return (returnValue);
  } // end getFillName

  /**
   * Returns a flag indicating whether the user should be automatically logged on.
   * @return the forceLogon flag.
   */

  public boolean getForceLogon() {
    return (forceLogon);
  } // end getForceLogon

  /**
   * Returns the Image that is displayed.
   * @return the logon panel image
   */

  public Image getImage () {
    return (image);
  } // end getImage

  public Vector getJdbcDrivers () {
    return (jdbcDrivers);
  } // end getJdbcDrivers

  /**
   * Returns the login.
   * @return login
   */

  public String getLogin () {
    return (login);
  } // end getLogin

  /**
   * Returns the password.
   * @return password
   */

  public String getPassword() {
    return (password);
  } // end getPassword

  public JPasswordField getPasswordField () {
    return (passwordTF);
  } // end getPasswordField

  /**
   * Returns a flag indicating whether prompting for schemas at logon time
   * is supported.
   */

  public boolean getPromptSchemasAtLogon() {
    return (promptSchemasAtLogon);
  } // end getPromptSchemasAtLogon

  /**
   * Gets the current logon panel properties for the session and
   * updates the panel fields for display.
   */

  public synchronized void getProperties() {
    // The query loads its stored properties first. The panel fields are then filled from the
    // query, and the combo box is selected before setTextFields reads its selection.
    getResource().getQuery().getProperties();
    login    = getResource().getQuery().getLogin();
    password = getResource().getQuery().getPassword();
    server   = getResource().getQuery().getServer();
    driver   = getResource().getQuery().getDriver();

    selectdriverComboBox();
    setTextFields();
    autoFillDatabaseName();
  } // end getProperties

  /**
   * Returns the query timeout.
   */

  public int getQueryTimeout () {
    return (queryTimeout);
  } // end getQueryTimeout

  /**
   * Returns the database server.
   * @return database server
   */

  public String getServer() {
    return (server);
  } // end getServer

  /**
   * Returns a flag indicating whether a disconnect option is supported.
   * If yes, a disconnect button is added to the logon panel.
   */

  public boolean getSupportDisconnect() {
    return (supportDisconnect);
  } // end getSupportDisconnect

  /**
   * Returns a flag indicating that this application supports 'schema'
   * as a parameter.
   */

  public boolean getSupportSchema() {
    return (supportSchema);
  } // getSupportSchema

  /**
   * Handle an exception.
   */

  private void handleException (Exception exception) {
    // Re-enables entry so the user can retry, and drops the query's database, before the error is
    // shown.
    logonEnabled (true);
    getResource().getQuery().setDatabase (null);
    getResource().handleException (exception);
  } // end handleException

  /**
   * Handle an unsatisifed link error.
   */

  private void handleException (UnsatisfiedLinkError unsatisfiedLinkError) {
    logonEnabled (true);
    getResource().getQuery().setDatabase (null);
    // The error text is passed as a string, not as a throwable, because this is an Error and not
    // an Exception.
    getResource().handleException ("" + unsatisfiedLinkError.toString());
  } // end handleException

  /**
   * Builds the list of database names associated with each JDBC driver.
   * Used for auto-filling the database name for each JDBC Driver.
   */

  private void initAutoFillDatabaseName() {
    if (getAutoFillDatabaseName() == false) {
      return;
    } // endif

    try {
      String lb = SQLAssistStrings.getText (SQLAssistStrings.LogonLeftBracket);
      String rb = SQLAssistStrings.getText (SQLAssistStrings.LogonRightBracket);
      String h  = lb + SQLAssistStrings.getText (SQLAssistStrings.LogonHost) + rb;
      String p  = lb + SQLAssistStrings.getText (SQLAssistStrings.LogonPort) + rb;
      String d  = lb + SQLAssistStrings.getText (SQLAssistStrings.LogonDatabase) + rb;

      getAutoFillDatabaseNames().addElement ("COM.ibm.db2.jdbc.app.DB2Driver="         + "jdbc:db2:" + d);
      getAutoFillDatabaseNames().addElement ("COM.ibm.db2.jdbc.net.DB2Driver="         + "jdbc:db2://" + h + ":" + p + "/" + d);
      getAutoFillDatabaseNames().addElement ("sun.jdbc.odbc.JdbcOdbcDriver="           + "jdbc:odbc:" + d);
      getAutoFillDatabaseNames().addElement ("oracle.jdbc.driver.OracleDriver="        + "jdbc:oracle:thin:@" + h + ":" + p + ":" + d);
      getAutoFillDatabaseNames().addElement ("com.sybase.jdbc.SybDriver="              + "jdbc:sybase:Tds:" + h + ":" + p + "/" + d);
      getAutoFillDatabaseNames().addElement ("com.ibm.as400.access.AS400JDBCDriver=" + "jdbc:as400://" + h);
    }
    catch (Exception exception) {
      // Do nothing.
    } // end try
  } // end initAutoFillDatabaseName

  /**
   * Determines if the database name has been auto filled or if the
   * user has entered their own value.
   * @return true if the database name matches an auto-fill value.
   */

  private boolean isAutoFillDatabaseName() {
    if (getAutoFillDatabaseName() == false) {
      return (false);
    } // endif

    String driverValue;

    for (int i = 0; i < getAutoFillDatabaseNames().size(); i++) {
      // True when the URL field still equals some template value, for any driver, which is taken
      // to mean the user has not edited it.
      driverValue = Utilities.parseString ((String)getAutoFillDatabaseNames().elementAt (i), false, "=");

      if (driverValue.equals (serverTF.getText())) {
        return (true);
      } // endif
    } // endfor

    return (false);
  } // end isAutoFillDatabaseName

  /**
   * Item state changed method. Called if a new driver is selected in the
   * JDBC driver combobox.
   */

  public void itemStateChanged (ItemEvent event) {
    // Clear database.
    if (isAutoFillDatabaseName()) {
      serverTF.setText ("");
    } // endif

    // The order matters. setText reads the fields and the new selection, setTextFields rewrites
    // driverTF for that selection, autoFillDatabaseName matches against that driverTF text, and
    // refreshButtons checks the resulting server and driver values.
    setStatus();
    setText();
    setTextFields();
    autoFillDatabaseName();
    refreshButtons();
  } // end itemStateChanged

  /**
   * Key listener processing. Handles return key.
   */

  public void keyPressed (KeyEvent event) {
    // Enter key.
    if ((event.getKeyCode() == 10) && (connectButton.isEnabled())) {
      if ((event.getSource() == loginTF) ||
          (event.getSource() == passwordTF) ||
          (event.getSource() == serverTF) ||
          (event.getSource() == driverTF)) {
        processConnect();
      } // endif
    } // endif
  } // end keyPressed

  /**
   * Key listener processing. This method is empty.
   */

  public void keyReleased (KeyEvent event) {} // end keyReleased

  /**
   * Key listener processing. This method is empty.
   */

  public void keyTyped (KeyEvent event) {} // end keyTyped

  /**
   * Enable/disable buttons.
   */

  private void logonEnabled (boolean flag) {
    // Enable/disable connection information entry fields.
    loginTF.setEnabled (flag);
    passwordTF.setEnabled (flag);
    serverTF.setEnabled (flag);
    driverComboBox.setEnabled (flag);

    // Enable/disable connect button.
    connectButton.setEnabled (flag);

    // Enable/disable disconnect button.
    if (disconnectButton != null) {
      // Disconnect is always in the opposite state to connect, so only one of the two is ever
      // usable.
      disconnectButton.setEnabled (!flag);
    } // endif
  } // end logonEnabled

  /**
   * Processing for the user attempting to connect to a database.
   * Displays the results of the connection attempt.
   */

  public void processConnect () {
    // The fields are copied into login, password, server and driver first, so listeners and the
    // worker see what is on screen now.
    setText();
    // Controls are disabled before connecting listeners run. If a listener cancels, nothing here
    // re-enables them.
    logonEnabled (false);
    setStatus (Utilities.getText (SQLAssistStrings.LogonConnectingMessage,
                                  new Object [] {server}));

    Vector listeners;

    // Notify connect listeners.
    // Make a copy of the listener list in case anyone adds/removes
    // listeners.
    synchronized (eventList) {
      listeners = (Vector) eventList.clone();
    } // end synchronized

    ConnectEvent connectEvent = new ConnectEvent (this, login);

    for (int i = 0; i < listeners.size(); i++) {
      ConnectListener listener = (ConnectListener) listeners.elementAt (i);
      listener.connecting (connectEvent);
    } // endfor

    // Process if not canceled by a connect listener.
    if (connectEvent.isCancel() == false) {
      // Already logged on and forceLogon requested.
      if ((getForceLogon()) &&
          (getResource().getQuery().getDatabase() != null)) {
        logonDatabase = getResource().getQuery().getDatabase();
        getResource().getQuery().setLogin (logonDatabase.getLogin());
        getResource().getQuery().setPassword (logonDatabase.getPassword());
        getResource().getQuery().setDriver (logonDatabase.getJdbcDriver());
        getResource().getQuery().setServer (logonDatabase.getJdbcServer());
        connectFinished();
      }
      else {
        // Connect on a worker thread.
        myConnectWorker = new SQLAssistLogonPanelClosure2 (this);
      } // endif
    } // endif
  } // end processConnect

  /**
   * Processing for the user disconnecting from a database.
   * Re-enable buttons and display update status message.
   */

  public void processDisconnect() {
    Vector listeners;

    // Notify connect listeners.
    // Make a copy of the listener list in case anyone adds/removes
    // listeners
    synchronized (eventList) {
      listeners = (Vector) eventList.clone();
    } // end synchronized

    ConnectEvent connectEvent = new ConnectEvent (this, getResource().getQuery().getLogin());

    for (int i = 0; i < listeners.size(); i++) {
      ConnectListener listener = (ConnectListener) listeners.elementAt (i);
      listener.disconnecting (connectEvent);
    } // endfor

    // Disconnect from DB if not canceled by a connect listener.
    if (connectEvent.isCancel() == false) {
      setStatus (SQLAssistStrings.getText (SQLAssistStrings.OneMomentPleaseMessage));
      logonEnabled (false);
      myDisconnectWorker = new SQLAssistLogonPanelClosure3 (this);
    } // endif
  } // end processDisconnect

  /**
   * Saves the current logon panel properties for the session.
   * Copies the panel fields to the application properties object.
   */

  public synchronized void putProperties() {
    getResource().getQuery().putProperties();
  } // end putProperties

  /**
   * Method used to refresh the panel's components. Called before panel
   * is displayed.
   */

  public void refresh() {
    super.refresh();

    // A query with a live connection shows either the disconnect hint or an already-connected
    // message, depending on whether disconnect is offered.
    if (getResource().getQuery().getDatabase() != null && getResource().getQuery().getDatabase().getConnection() != null) {
      if (getSupportDisconnect()) {
        setStatus (Utilities.getText (SQLAssistStrings.LogonDisconnectMessage,
                                      new Object [] {getResource().getQuery().getServer()}));
      }
      else {
        setStatus (Utilities.getText (SQLAssistStrings.LogonAlreadyConnectedMessage,
                                      new Object [] {getResource().getQuery().getDatabase().getJdbcServer()}));
      } // endif
    } // endif
  } // end refresh

  /**
   * Enables/disables the connect button.
   */

  private void refreshButtons() {
    // Connect is allowed only when both a URL and a driver class are non-empty.
    if (server == null || server.equals ("") ||
        driver == null || driver.equals ("")) {
      connectButton.setEnabled (false);
    }
    else {
      connectButton.setEnabled (true);
    } // endif
  } // end refreshButtons

  /**
   * Removes the specified connect listener from the connect
   * events listener list for this logon panel.
   * @param listener the connect listener.
   */

  public synchronized void removeConnectListener (ConnectListener listener) {
    eventList.removeElement (listener);
  } // end removeConnectListener

  /**
   * Retrieves the database schemas from the database meta data
   * and stores the result as the query schema.
   *
   * @param databaseObject the currently connected database
   * @param schema the current schema to be used
   */

  public void retrieveSchemas (DatabaseObject databaseObject,
                               String schema)
                               throws UnsatisfiedLinkError, Exception {
    if (getSupportSchema() == false) {
      return;
    } // endif

    doSetStatus (SQLAssistStrings.getText (SQLAssistStrings.LogonRetrievingDBDetailsMessage));

    try {
      getResource().getQuery().setSchema (databaseObject.retrieveSchemas (schema, getResource().getQuery().getTableNamePattern()));
    }
    catch (UnsatisfiedLinkError unsatisfiedLinkError) {
      throw (unsatisfiedLinkError);
    }
    catch (Exception exception) {
      throw (exception);
    } // end try
  } // end retrieveSchemas

  public void retrieveSchemas (String schema)
                               throws UnsatisfiedLinkError, Exception {
    if (getSupportSchema() == false) {
      return;
    } // endif

    doSetStatus (SQLAssistStrings.getText (SQLAssistStrings.LogonRetrievingDBDetailsMessage));

    try {
      // Uses logonDatabase, so this form works only after a successful connect.
      getResource().getQuery().setSchema (logonDatabase.retrieveSchemas (schema, getResource().getQuery().getTableNamePattern()));
    }
    catch (UnsatisfiedLinkError unsatisfiedLinkError) {
      throw (unsatisfiedLinkError);
    }
    catch (Exception exception) {
      throw (exception);
    } // end try
  } // end retrieveSchemas

  /**
   * Thread run method. This method is required by the Runnable interface.
   * Calls the processConnect method.
   */

  public void run() {
    processConnect();
  } // end run

  /**
   * Select the appropriate name in the jdbc drivers combobox.
   * The driver parameter is assigned from the application or applet.
   */

  private void selectdriverComboBox() {
    String selectedDriver = SQLAssistStrings.getText (SQLAssistStrings.LogonOtherDriver);
    String jdbcDriverName;
    String jdbcDriverValue;

    // A stored driver is matched by its value side, meaning the class name, not its display name.
    // A value with no match selects "Other", and setTextFields then shows it in the free-text
    // field.
    if ((driver != null) && (driver.equals("") == false)) {
      for (int i = 0; i < getJdbcDrivers().size(); i++) {
        jdbcDriverName  = Utilities.parseString ((String)getJdbcDrivers().elementAt (i), true, "=");
        jdbcDriverValue = Utilities.parseString ((String)getJdbcDrivers().elementAt (i), false, "=");

        if ((jdbcDriverValue != null) &&
            (jdbcDriverValue.equals (driver))) {
          selectedDriver = jdbcDriverName;
          break;
        } // endif
      } // endfor
    }
    else {
      // Index 0 exists because the constructor always appends the "Other" entry. A vector later
      // passed to setJdbcDrivers must not be empty.
      selectedDriver = Utilities.parseString ((String)getJdbcDrivers().elementAt (0), true, "=");
    } // endif

    driverComboBox.setSelectedItem (selectedDriver);
  } // end selectdriverComboBox

  public void setAutoFillDatabaseName (boolean autoFillDatabaseName) {
    this.autoFillDatabaseName = autoFillDatabaseName;
  } // end setAutoFillDatabaseName

  public void setAutoFillDatabaseNames (Vector autoFillDatabaseNames) {
    this.autoFillDatabaseNames = autoFillDatabaseNames;
  } // end setAutoFillDatabaseNames

  /**
   * Sets the flag indicating whether to close the database connection.
   */

  public void setCloseDatabaseConnection (boolean closeDatabaseConnection) {
    this.closeDatabaseConnection = closeDatabaseConnection;
  } // end setCloseDatabaseConnection

  /**
   * Sets the JDBC driver.
   * @param driver the JDBC driver
   */

  public void setDriver (String driver) {
    this.driver = driver;
  } // end setDriver

  /**
   * Sets a flag indicating whether the user should be automatically logged on.
   * @param forceLogon the forceLogon flag.
   */

  public void setForceLogon (boolean forceLogon) {
    this.forceLogon = forceLogon;
  } // end setForceLogon

  public void setImage (Image image) {
    this.image = image;
  } // end setImage

  public void setJdbcDrivers (Vector jdbcDrivers) {
    this.jdbcDrivers = jdbcDrivers;
  } // end setJdbcDrivers

  /**
   * Sets the login.
   * @param login the login
   */

  public void setLogin (String login) {
    this.login = login;
  } // end setLogin

  /**
   * Sets the password.
   * @param password the password
   */

  public void setPassword (String password) {
    this.password = password;
  } // end setPassword

  /**
   * Sets a flag indicating whether prompting for schemas at logon time
   * is supported.
   */

  public void setPromptSchemasAtLogon (boolean promptSchemasAtLogon) {
    this.promptSchemasAtLogon = promptSchemasAtLogon;
  } // end setPromptSchemasAtLogon

  /**
   * Sets the query timeout.
   */

  public void setQueryTimeout (int queryTimeout) {
    this.queryTimeout = queryTimeout;
  } // end setQueryTimeout

  /**
   * Sets the database server.
   * @param server the database server
   */

  public void setServer (String server) {
    this.server = server;
  } // end setServer

  /**
   * Resets the status bar.
   */

  public void setStatus() {
    if (getResource().getQuery().getDatabase() == null) {
      super.setStatus();
    }
    else {
      super.setStatus();
    } // endif
  } // end setStatus

  /**
   * Tells the SQL assistant to support a disconnect option.
   * If yes, a disconnect button is added to the logon panel.
   * Default is true.
   *
   * @param supportDisconnect true for supporting a disconnect option
   */

  public void setSupportDisconnect (boolean supportDisconnect) {
    this.supportDisconnect = supportDisconnect;
  } // end setSupportDisconnect

  /**
   * Tells the SQL assistant to support 'schemas'.
   * Default is true.
   * Set this to false to indicate that this application does not support 'schemas'.
   *
   * @param supportSchema true for supporting a schemas
   */

  public void setSupportSchema (boolean supportSchema) {
    this.supportSchema = supportSchema;
  } // end setSupportSchema

  /**
   * Sets the variable fields based on the field values.
   */

  private void setText() {
    login    = loginTF.getText();
    // getPassword returns a char array, which is turned into a String for storage and for the
    // query.
    password = new String (passwordTF.getPassword());
    server   = serverTF.getText();

    // Get selected value from dropdown.
    driver = (String)driverComboBox.getSelectedItem();

    // If other, get value from text field. Otherwise, get value
    // from the driver name list.
    if (driver.equals (SQLAssistStrings.getText (SQLAssistStrings.LogonOtherDriver))) {
      driver = driverTF.getText();
    }
    else {
      // Find driver associated with selected driver name.
      driver = Utilities.parseString ((String)getJdbcDrivers().elementAt (driverComboBox.getSelectedIndex()), false, "=");
    } // endif
  } // end setText

  /**
   * Initializes the text fields in the logon panel with stored values.
   */

  private void setTextFields() {
    loginTF.setText    (login);
    passwordTF.setText (password);
    serverTF.setText   (server);

    // If other, enable driver field and fill with stored value.
    if (driverComboBox.getSelectedItem().equals (SQLAssistStrings.getText (SQLAssistStrings.LogonOtherDriver))) {
      driverTF.setText (driver);
      driverTF.setEnabled (true);
    }
    // Otherwise, fill the driver field with the driver associated with
    // the driver name in the dropdown list and disable it.
    else {
      // This uses the same index match between combo box and driver vector as setText. For a named
      // driver, the field shows that entry's value side.
      driverTF.setText (Utilities.parseString ((String)getJdbcDrivers().elementAt (driverComboBox.getSelectedIndex()), false, "="));
      driverTF.setEnabled (false);
    } // endif
  } // end setTextFields
} // end SQLAssistLogonPanel
