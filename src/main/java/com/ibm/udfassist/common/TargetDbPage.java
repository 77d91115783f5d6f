/*
 * Collects the target database name and an optional user id and password, and lets the user test a
 * connection or launch an external configuration command. The constructor builds the widgets, lays
 * them out and creates a one-shot timer. The default checkbox, when selected, puts strUserDefault
 * into the user field and disables both credential fields; when cleared, it restores the user text
 * saved earlier. Text edits, checkbox toggles, diagnosis events and page visits all rerun
 * checkComplete, which needs a database name and, without defaults, a user id, and also switches
 * the Test button on or off. testConnection builds a jdbc:db2: URL from the name and reports the
 * outcome in a message box, optionally asking the wizard about UDFs.
 */
package com.ibm.udfassist.common;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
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
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/* This class contains UI to capture the target database information:
   a database name, a user id and password.

   To test, the jdbc:db2: name being used will be tried with the user id and
   password.
*/
public class TargetDbPage extends SmartGuidePage
                          implements ActionListener,
                                     DiagnosisListener,
                                     DocumentListener,
                                     ItemListener
{
  /* Instance Variables */
  protected UdfAssist  wizard;
  /**
   * Non-repeating 50 ms timer; when it fires it reaches actionPerformed, which reruns
   * checkComplete and repaints.
   */
  protected Timer      docTimer;
  protected JLabel      lblDatabase;
  protected SmartField cbxDatabase;
  protected JButton    btnDatabase;
  protected JLabel      lblUser;
  protected SmartField txtUser;
  /**
   * Text placed into the user field whenever the default checkbox is selected.
   */
  protected String      strUserDefault;
  /**
   * Trimmed user text saved when the checkbox is selected and restored on clearing, but only if it
   * is non-empty.
   */
  protected String      strUserPrevious;
  protected JLabel     lblPassword;
  protected SmartPassword txtPassword;
  protected JCheckBox  chkDefault;
  protected JButton    btnTest;
  /**
   * Glue placed next to the configuration button; pageSelected shows exactly one of the two.
   */
  protected Component boxCCA;
  /**
   * When true, a successful connection test also asks the wizard whether the needed UDFs exist.
   */
  protected boolean  checkUdfs;


  public TargetDbPage( UdfAssist wizard, boolean checkUdfs )
  {
    super( wizard );

    this.wizard = wizard;
    this.checkUdfs = checkUdfs;

    setTitle( UdfAssistRes.getString( UdfAssistRes.COMMON_TARGETDB_PAGE_TITLE ) );
    setDescription( UdfAssistRes.getString( UdfAssistRes.COMMON_TARGETDB_PAGE_DESCRIPTION ) );
    setIconMode( true );
    setIcon( this.wizard.getImage( UdfAssistImgs.UDF_TARGET_DB ) );

    // buildObjects must run before makeLayout, which adds the components it creates.
    buildObjects();
    makeLayout();

    // The timer is created after buildObjects, whose checkbox setup has already triggered
    // itemStateChanged; that path does not touch the timer.
    docTimer = new Timer( 50, this );
    docTimer.setInitialDelay( 50 );
    docTimer.setRepeats( false );

    // The page starts incomplete because the required database field is empty.
    setPageComplete( false );
    getSmartGuide().repaint();
  }


  /*-----------------------------------------------------------------------------
   * NAME:        buildObjects
   * FUNCTION:    build up all the objects
   *
   *   PARAMETERS: NONE.
   *
   *   RETURN:    VOID.
   *-----------------------------------------------------------------------------*/
  protected void buildObjects()
  {
    lblDatabase = new JLabel( UdfAssistRes.getString( UdfAssistRes.COMMON_TARGETDB_PAGE_DATABASE ) );
    cbxDatabase = new SmartField();
    cbxDatabase.setRequired( true );
    // Each text field reports edits through insertUpdate, removeUpdate and changedUpdate, so
    // completeness is recomputed on every keystroke.
    cbxDatabase.getDocument().addDocumentListener( this );
    lblDatabase.setLabelFor( cbxDatabase );
    cbxDatabase.putClientProperty("UAKey", "UAKEY_TARGET_DB");

    // Clicking it runs an external configuration command in actionPerformed; pageSelected hides it
    // on some operating systems.
    btnDatabase = new JButton( UdfAssistRes.getString( UdfAssistRes.OLEDB_COLUMNS_PAGE_ADD ) );
    btnDatabase.addActionListener( this );
    btnDatabase.putClientProperty("UAKey","UAKEY_TARGET_CCA");

    boxCCA = Box.createHorizontalGlue();

    lblUser = new JLabel( UdfAssistRes.getString( UdfAssistRes.COMMON_TARGETDB_PAGE_USER ) );
    txtUser = new SmartField();
    // User and password start optional; itemStateChanged makes them required only while the
    // default checkbox is cleared.
    txtUser.setRequired( false );
    txtUser.getDocument().addDocumentListener( this );
    lblUser.setLabelFor( txtUser );
    txtUser.putClientProperty("UAKey", "UAKEY_TARGET_USER");

    lblPassword = new JLabel( UdfAssistRes.getString( UdfAssistRes.COMMON_TARGETDB_PAGE_PASSWORD ) );
    txtPassword = new SmartPassword();
    txtPassword.setClearDisabled( true );
    txtPassword.setRequired( false );
    txtPassword.getDocument().addDocumentListener( this );
    lblPassword.setLabelFor( txtPassword );
    txtPassword.putClientProperty("UAKey", "UAKEY_TARGET_PASSWORD");

    chkDefault = new JCheckBox( UdfAssistRes.getString( UdfAssistRes.COMMON_TARGETDB_PAGE_DEFAULT ) );
    chkDefault.addItemListener( this );
    // The listener is added before this call, so setSelected(true) runs itemStateChanged during
    // construction: the user field receives strUserDefault, and both credential fields become
    // disabled and not required. btnTest does not exist yet, and checkComplete gets through only
    // because the empty database field makes it return before touching the button.
    chkDefault.setSelected( true );
    chkDefault.putClientProperty("UAKey", "UAKEY_TARGET_DEFAULT");

    btnTest = new JButton(UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST));
    btnTest.addActionListener(this);
    btnTest.putClientProperty("UAKey","UAKEY_TARGET_TEST");

    // Each mnemonic resource must be non-empty, since its first character is taken directly with
    // charAt(0).
    chkDefault.setMnemonic( UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_DEFAULT_M).charAt(0) );
    lblUser.setDisplayedMnemonic( UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_USER_M).charAt(0) );
    lblPassword.setDisplayedMnemonic( UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_PASSWORD_M).charAt(0) );
    btnTest.setMnemonic( UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST_M).charAt(0) );
  }


  /*-----------------------------------------------------------------------------
   * NAME:        makeLayout
   * FUNCTION:    principal layout method
   *
   *   PARAMETERS: NONE.
   *
   *   RETURN:    VOID.
   *-----------------------------------------------------------------------------*/
  protected void makeLayout()
  {
    Container        container    = new JPanel( new GridBagLayout() );
    GridBagConstraints gbc = new GridBagConstraints();
    Insets   insets1 = new Insets( 3, 7, 3, 3 );
    Insets   insets2 = new Insets( 3, 3, 3, 3 );
    Insets   insets3 = new Insets( 3, 3, 3, 7 );
    Insets   insets4 = new Insets( 3, 7, 3, 7 );

    Insets   insets5 = new Insets( 7, 7, 7, 7 );

    // Both grid coordinates stay RELATIVE throughout, so the layout follows the order of these add
    // calls.
    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE, //DATABASE LABEL
                                         GridBagConstraints.RELATIVE, 1, 1, 0, insets1, GridBagConstraints.NORTHWEST, 0.0, 0.0 );
    container.add( lblDatabase, gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE, //DATABASE FIELD
                                         GridBagConstraints.RELATIVE, 1, 1, 2, insets2, GridBagConstraints.NORTHWEST, 1.0, 0.0 );
    container.add( cbxDatabase, gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE, //CCA BUTTON
                                         GridBagConstraints.RELATIVE, 0, 1, 0, insets3, GridBagConstraints.NORTHEAST, 0.0, 0.0 );
    container.add( btnDatabase, gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE,   //Glue
                                         GridBagConstraints.RELATIVE, 0, 1, 0, insets3, GridBagConstraints.NORTHEAST, 0.0, 0.0 );
    // The glue takes the same constraints as the button it stands in for, so switching visibility
    // between them keeps the grid shape.
    container.add( boxCCA, gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE, //DEFAULTS CHECK BOX
                                         GridBagConstraints.RELATIVE, 0, 1, 2, insets4, GridBagConstraints.NORTHWEST, 1.0, 0.0 );
    container.add( chkDefault, gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE, //USERID LABEL
                                         GridBagConstraints.RELATIVE, 1, 1, 2, insets1, GridBagConstraints.NORTHWEST, 0.0, 0.0 );
    container.add( lblUser, gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE, //USERID FIELD
                                         GridBagConstraints.RELATIVE, 0, 1, 2, insets3, GridBagConstraints.NORTHWEST, 1.0, 0.0 );
    container.add( txtUser, gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE, //PASSWORD LABEL
                                         GridBagConstraints.RELATIVE, 1, 1, 2, insets1, GridBagConstraints.NORTHWEST, 0.0, 0.0 );
    container.add( lblPassword, gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE, //PASSWORD FIELD
                                         GridBagConstraints.RELATIVE, 0, 1, 2, insets3, GridBagConstraints.NORTHWEST, 1.0, 0.0 );
    container.add( txtPassword, gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE, //strut
                                         GridBagConstraints.RELATIVE, 0, 1, 2, insets4, GridBagConstraints.NORTHWEST, 0.0, 0.0 );
    // A 100-pixel strut keeps a minimum panel width above the Test button, which is anchored
    // NORTHEAST.
    container.add( Box.createHorizontalStrut( 100 ), gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE, //Test Button
                                         GridBagConstraints.RELATIVE, 0, 1, 0, insets5, GridBagConstraints.NORTHEAST, 0.0, 0.0 );
    container.add( btnTest, gbc );

 setClient( container );
  }


  /*-----------------------------------------------------------------------------
   * NAME:        itemStateChanged
   * FUNCTION:    take care of event handling needs.
   *
   * PARAMETERS:
   *     ItemEvent
   *
   *   RETURN:    VOID.
   *-----------------------------------------------------------------------------*/
  public void itemStateChanged( ItemEvent event )
  {
    if ( event.getSource() == chkDefault )
    {
      // The credential fields are editable exactly when defaults are not used.
      boolean blnEnable = !chkDefault.isSelected();

      if ( blnEnable )
      {
        // Clearing the checkbox restores the saved user only if it was non-empty; otherwise the
        // field keeps its current text.
        if ( strUserPrevious  != null && strUserPrevious.length() > 0 )
          txtUser.setText( strUserPrevious );
      }
      else
      {
        // Selecting the checkbox first saves the trimmed user text so a later clear can bring it
        // back, and then shows the default user.
        strUserPrevious  = txtUser.getText().trim();

        txtUser.setText( strUserDefault );
      }

      // Enabled and required always receive the same value here, so the fields are mandatory only
      // while they are editable.
      txtUser.setEnabled( blnEnable );
      txtUser.setRequired( blnEnable );
      txtPassword.setEnabled( blnEnable );
      txtPassword.setRequired( blnEnable );

      // The toggle changes what checkComplete demands of the user field, so completeness and the
      // Test button are recomputed at once.
      setPageComplete( checkComplete() );
      getSmartGuide().repaint();
    }
  }


  /*-----------------------------------------------------------------------------
   * NAME:        actionPerformed
   * FUNCTION:    take care of event handling needs.
   *
   *   PARAMETERS:
   *     ActionEvent
   *
   *   RETURN:    VOID.
   *-----------------------------------------------------------------------------*/
  public void actionPerformed( ActionEvent event )
  {
    Object objEvent = event.getSource();
    // The timer and both buttons share this listener, so the event source selects the branch.
    if ( objEvent == docTimer )
    {
      setPageComplete( checkComplete() );
      getSmartGuide().repaint();
    }
    else if ( objEvent == btnDatabase )
    {
      // launch the Client Configuration Assistant
      Process proTemp = null;

      // Runs db2ca.bat and blocks the event thread until the process exits; an interruption is
      // ignored.
      try
      {
        (Runtime.getRuntime().exec("db2ca.bat")).waitFor();
      }
      catch ( InterruptedException e )
      { }
      catch (IOException e)
      {
        // If db2ca.bat cannot be started, db2cca.exe is tried instead, and any failure of that
        // second attempt is discarded without a message.
        try {
          (Runtime.getRuntime().exec("db2cca.exe")).waitFor(); // fall back to db2cca.exe
        } catch ( Exception ex ) { }
      }

    }
    else if ( objEvent == btnTest)
    {
      // The test runs on the event thread, so the page does not respond until the connection
      // attempt and its message box are done.
      testConnection();
    }

  }


  /*-----------------------------------------------------------------------------
   * NAME:        checkComplete
   * FUNCTION:    use this method to determine if the page is complete or not.
   *
   *   PARAMETERS: NONE.
   *
   *   RETURN:    BOOLEAN
   *     true   - if the page is complete.
   *     false  - if the page is not complete.
   *
   *-----------------------------------------------------------------------------*/
  public boolean checkComplete()
  {
    // Trimmed, so a name of only spaces counts as empty; an empty name returns false without
    // changing the Test button's state.
    String strName = cbxDatabase.getText().trim();
 
    if (strName == null || strName.equals(""))
    {
      return false;
    }

    // Example: with name "SAMPLE", the checkbox cleared and the user blank, the page is incomplete
    // and Test is disabled; typing a user makes it complete and enables Test.
    if( (!chkDefault.isSelected()) && 
      txtUser.getText().trim().equals("") ) 
    { // if not using default, need user id also
      btnTest.setEnabled(false);
      return false;
    }
    else
    {
      // This null check covers calls made before btnTest exists, such as during construction.
      if(btnTest != null)
      {
        btnTest.setEnabled(true);
      }
    }
    return true;
  }


  /*-----------------------------------------------------------------------------
   * NAME:        pageSelected
   * FUNCTION:    use this method to display the page at the user's request
   *
   * PARAMETERS: NONE.
   *
   *   RETURN:    VOID.
   *-----------------------------------------------------------------------------*/

  public void pageSelected()
  {
    //Check operating system
    String os_type = System.getProperty("os.name");

    // os.name is compared case-insensitively with three names; "Linux" hides the button and shows
    // the glue, while any other value, for example "FreeBSD", shows the button and hides the glue.
    if ((os_type.equalsIgnoreCase("AIX")) || 
        (os_type.equalsIgnoreCase("Solaris")) ||
        (os_type.equalsIgnoreCase("Linux")))
    {
      //Hide ADD Button
      btnDatabase.setVisible(false);  //Client Configuration Assistant
      boxCCA.setVisible(true);
    }
    else
    {
      //Else assume Windows
      btnDatabase.setVisible(true);  //Client Configuration Assistant
      boxCCA.setVisible(false);
    }

    // Visibility is set on every visit, and completeness is rechecked because the fields may have
    // changed while the page was not shown.
    setPageComplete( checkComplete() );
    getSmartGuide().repaint();
  }

  /*-----------------------------------------------------------------------------
   * NAME:        changedUpdate
   * FUNCTION:    take care of event handling needs.
   *
   *   PARAMETERS:
   *     DocumentEvent
   *
   *   RETURN:
   *     VOID.
   *-----------------------------------------------------------------------------*/
  public void changedUpdate( DocumentEvent event )
  {
    // All three document callbacks only recompute completeness; unlike the other handlers, they do
    // not repaint the guide.
    setPageComplete( checkComplete() );
  }

  /*-----------------------------------------------------------------------------
   * NAME:        insertUpdate
   * FUNCTION:    take care of event handling needs.
   *
   *   PARAMETERS:
   *     DocumentEvent
   *
   *   RETURN:
   *     VOID.
   *-----------------------------------------------------------------------------*/
  public void insertUpdate( DocumentEvent event )
  {
    setPageComplete( checkComplete() );
  }

  /*-----------------------------------------------------------------------------
   * NAME:        removeUpdate
   * FUNCTION:    take care of event handling needs.
   *
   *   PARAMETERS:
   *     DocumentEvent
   *
   *   RETURN:
   *     VOID.
   *-----------------------------------------------------------------------------*/
  public void removeUpdate( DocumentEvent event )
  {
    setPageComplete( checkComplete() );
  }


  /**
   * Runs when a Smart field's diagnosis changes; it recomputes completeness and repaints like the
   * checkbox handler.
   */
  public void diagnosisChanged( DiagnosisEvent event )
  {
    setPageComplete( checkComplete() );
    getSmartGuide().repaint();
  }

  /*-----------------------------------------------------------------------------
   * NAME:        testConnection
   * FUNCTION:    tries to connect to the target database and shows the result
   *              in a message box.
   *
   *   PARAMETERS: NONE.
   *
   *   RETURN:    VOID.
   *-----------------------------------------------------------------------------*/
  protected void testConnection()
  {

    // Example: database "SAMPLE" gives the URL "jdbc:db2:SAMPLE"; getDatabaseName has already
    // trimmed the name.
    String strURL = "jdbc:db2:" + getDatabaseName();
    StringBuffer sbMsgs = new StringBuffer();

    String strUser = getUser();
    String strPassword = getPassword();
    // With defaults selected, whatever the fields contain is replaced, and null id and password go
    // to DBMgr.connectToDB.
    if(chkDefault.isSelected())
    { // user default - pass null id and password to test
      strUser = null;
      strPassword = null;
    }
    try
    {
      Connection conn = DBMgr.connectToDB( strURL, strUser, strPassword );

      // Only an open connection produces a result box; a null or closed connection ends the method
      // without any message.
      if ( conn != null && ! conn.isClosed() )
      {
          sbMsgs.append( UdfAssistRes.getString( UdfAssistRes.OLEDB_MSG1 ) );

          // check for UDFs
          if (checkUdfs)
          {
            StringBuffer strMsgs = new StringBuffer();
            // The warning is appended only when checkForUdfs returns false and leaves its message
            // buffer empty; a false result with text in the buffer adds nothing here.
            if (wizard.checkForUdfs(conn, strMsgs) == false &&
                (strMsgs == null || strMsgs.length() < 1))
            {
              sbMsgs.append('\n').append('\n');
              sbMsgs.append(UdfAssistRes.getString(UdfAssistRes.WZ_WARNING));
              sbMsgs.append(" - ");
              sbMsgs.append(UdfAssistRes.getString(UdfAssistRes.MQ_MSG_NO_MQUDFS));
              sbMsgs.append('\n');
              sbMsgs.append(UdfAssistRes.getString(UdfAssistRes.MQ_MSG_NEED_MQUDFS));
            }
          }

        // The box is owned by a fresh JFrame rather than the wizard frame, and the connection is
        // closed only after the box has been constructed.
        new MsgBox( new JFrame(), UdfAssistRes.getString(
                    UdfAssistRes.COMMON_TARGETDB_PAGE_TEST ), sbMsgs.toString() );
        DBMgr.close( conn );
      }
    }
    catch ( SQLException e )
    {
        // SQL failures show the generic error text, two line breaks, then the exception message.
        new MsgBox(  new JFrame(), UdfAssistRes.getString( UdfAssistRes.WZ_ERROR ),
            UdfAssistRes.getString( UdfAssistRes.OLEDB_ERRMSG1 ) + "\n\n" + e.getMessage() );
    }
    catch ( Exception e5 )
    {
        // Any other exception in the try block, including one from checkForUdfs or from closing,
        // is reported the same way.
        new MsgBox(  new JFrame(), UdfAssistRes.getString( UdfAssistRes.WZ_ERROR ),
            UdfAssistRes.getString( UdfAssistRes.OLEDB_ERRMSG1 ) + "\n\n" + e5.getMessage() );
    }
  }

  /*-----------------------------------------------------------------------------
   * NAME:        getDatabaseName
   * FUNCTION:    returns the database name entered.
   *
   *   PARAMETERS: VOID
   *   RETURN:    database name
   *-----------------------------------------------------------------------------*/
  public String getDatabaseName()
  {
    // Trimmed, so leading and trailing spaces never reach the JDBC URL or the summary.
    return cbxDatabase.getText().trim();
  }

  /*-----------------------------------------------------------------------------
   * NAME:        getUser
   * FUNCTION:    returns the user entered.
   *
   *   PARAMETERS: VOID
   *   RETURN:    user name
   *-----------------------------------------------------------------------------*/
  public String getUser()
  {
    return txtUser.getText().trim();
  }


  /*-----------------------------------------------------------------------------
   * NAME:        getPassword
   * FUNCTION:    returns the password entered
   *
   *   PARAMETERS: VOID
   *   RETURN:    password
   *-----------------------------------------------------------------------------*/
  public String getPassword()
  {
    // The password field returns a char array, which String.valueOf turns into a new string.
    return String.valueOf( txtPassword.getPassword() );
  }


  /*-----------------------------------------------------------------------------
   * NAME:        getSummaryData
   * FUNCTION:    returns the summary information as a vector for the given wizard.
   *              the vector contains the page title and the database name.
   * PARAMETERS: NONE.
   *
   *   RETURN:    summary data
   *-----------------------------------------------------------------------------*/
  public Vector getSummaryData()
  {
    // Fixed order: index 0 holds the page title, and index 1 holds the trimmed database name.
    Vector vctSummary = new Vector( 2 );

    vctSummary.addElement( UdfAssistRes.getString( UdfAssistRes.COMMON_TARGETDB_PAGE_TITLE ));
    vctSummary.addElement( getDatabaseName() );

    return vctSummary;
  }

}
