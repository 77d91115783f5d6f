package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartArea;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This page gets the OLE DB provider connection string, which the
 * user can type, build with the connect and select wizard, or test.
 */
public class ProviderPage extends SmartGuidePage implements ActionListener,DiagnosisListener,DocumentListener
{
  private static final String copyright =
       "Licensed Materials -- Property of Northwind Software Ltd.\n"
     + "(c) Copyright Northwind Software Ltd., 1999, 2001, 2002.\n"
     + "All Rights Reserved.\n"
     + "US Government Users Restricted Rights -\n"
     + "Use, duplication or disclosure restricted by\n"
     + "GSA ADP Schedule Contract with Northwind Software Ltd.";

  // Use the actual wizard object instead of the SmartGuide
  protected OledbWizard wizard;
 
  // Timer used for document events
  protected javax.swing.Timer docTimer;

  // Parent frame
  protected javax.swing.JFrame fraParent;

  // Components
  protected JLabel lblProvider;
  protected SmartArea txtProvider;
  protected javax.swing.JScrollPane scpProvider;
  protected JButton btnTest;
  protected JButton btnBuild;

  // connection
  protected java.sql.Connection con;

  // Connection String
  protected String conString = null;

  // Is it a DTSPackage provider
  protected static boolean aDTSProvider = false ;

  // is it first time in
  protected boolean firstTime;

  // Connect and Select wizard
  protected OledbCSWizard csWizard;
 

  public ProviderPage(javax.swing.JFrame fraParent, OledbWizard wizard)
  {
    super(wizard);
    this.wizard = wizard;
    this.fraParent = fraParent;

    //  Init firstTime flag for pageSelected method
    firstTime = true ;
    // Only a string built in this wizard makes it a DTS package provider
    aDTSProvider = false ;

    // aDTSProvider is static, so this reset also affects what isDTSProvider reports for any page
    // built earlier.
    setTitle(UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE));
    setDescription(UdfAssistRes.getString(
      UdfAssistRes.OLEDB_PROVIDER_PAGE_DESCRIPTION));
    setIconMode(true);
    setIcon(wizard.getImage(UdfAssistImgs.OLEDB_PROVIDER));

    // Build the objects for the page and add them to the client panel
    buildObjects();
    makeLayout();

    // Timer used for document events
    docTimer = new javax.swing.Timer(50, this);
    docTimer.setInitialDelay(50);
    docTimer.setRepeats(false);

    // Set initial page to be incomplete
    setPageComplete(false);
    // Update the SmartGuide
    ((java.awt.Component)getSmartGuide()).repaint();
  }

  protected void buildObjects()
  {
    final java.awt.Dimension dim = new java.awt.Dimension(400,100);

    lblProvider = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_STRING));

    // The area is required, but no diagnosis is shown until the user edits it, so an empty area is
    // not flagged when the page opens.
    txtProvider = new SmartArea("");
    txtProvider.setRequestFocusEnabled(true);
    // Create a required SmartArea with no initial diagnose check
    txtProvider.setClearDisabled(true);
    // Provider string required
    txtProvider.setRequired(true);
    txtProvider.setNestedBorders(false);      // Don't do border
    txtProvider.setLineWrap(true);            // Wrap long lines
    txtProvider.setWrapStyleWord(true);       // Don't break words

    // The area and its scroll pane get the same 400x100 preferred size.
    txtProvider.setPreferredSize(dim);
    scpProvider = new javax.swing.JScrollPane(txtProvider);
    scpProvider.setPreferredSize(dim);

    lblProvider.setLabelFor(txtProvider);
    txtProvider.getDocument().addDocumentListener(this);
    txtProvider.putClientProperty("UAKey","UAKEY_OLEDB_PROVIDER_CONSTRING");

    // Disable first check on SmartArea
    txtProvider.setShowInitialDiagnosis(false);

    btnBuild = new JButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_BUILD));
    btnBuild.addActionListener(this);
    btnBuild.putClientProperty("UAKey","UAKEY_OLEDB_PROVIDER_BLDSTRING");

    btnTest = new JButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_TEST));
    btnTest.addActionListener(this);
    btnTest.putClientProperty("UAKey","UAKEY_OLEDB_PROVIDER_TESTCON");

    btnTest.setMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_TEST_M).charAt(0));
    btnBuild.setMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_BUILD_M).charAt(0));


  }

  protected void makeLayout()
  {
    // Get the client panel and layout the objects
    JPanel pnlClient = new JPanel(new GridBagLayout());
    GridBagConstraints gridBagConstraints = new GridBagConstraints();

    Insets topInsets = new Insets(3, 7, 3, 3);
    Insets oInsets = new Insets(3, 3, 3, 3);
    Insets oInsets2 = new Insets(3, 3, 3, 7);
    Insets oInsets3 = new Insets(3, 7, 3, 7);
    Insets bigInsets = new Insets(7, 7, 7, 7);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.HORIZONTAL,
	  oInsets3, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    pnlClient.add(lblProvider, gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.HORIZONTAL,
    oInsets3, GridBagConstraints.NORTHWEST, 1.0, 0.0);
    pnlClient.add(txtProvider, gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.HORIZONTAL,
    oInsets3, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    pnlClient.add(Box.createHorizontalStrut(100), gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.NONE,
	  bigInsets, GridBagConstraints.NORTHEAST, 0.0, 0.0);

    Container container = Box.createHorizontalBox();
    container.add(btnBuild);
    container.add(Box.createHorizontalStrut(5));
    container.add(btnTest);

    pnlClient.add(container, gridBagConstraints);

    // Set the client
    setClient(pnlClient);
  }  



  /**
   * Besides returning the result, this sets the button states. With no connection both buttons are
   * disabled and the page is incomplete whatever the text. With empty text only Test is disabled.
   */
  public boolean checkComplete()
  {
    // Need a connection string
    String str = txtProvider.getText().trim();
    
    // Null connection 
    if (con == null)
    {
        btnTest.setEnabled(false);
        btnBuild.setEnabled(false);
        return false;
    }
    // Connection String is empty
    if (str.equals(""))
    {
        btnTest.setEnabled(false);
        return false;
    }
    
    btnTest.setEnabled(true);
    btnBuild.setEnabled(true);

    return true;
  }

  @Override
  public void pageSelected()
  {
    // On the first visit the provider has no tables yet
    if ( firstTime )
    {
        // Only the first visit clears the provider-has-tables flag; later visits keep whatever was
        // set since.
        wizard.setProviderHasTables(false);
        firstTime = false;
    }

    // Reuse the connection given to the wizard
    if ( wizard.isConnectionProvided() )
    {
        con = wizard.getTargetConnection();
    }
    // Otherwise connect to the target database
    else
    {
        con = wizard.connectToTargetDB();
    }

    if (con != null)
    {
        btnBuild.setEnabled(true);
    } else {
        btnTest.setEnabled(false);
        btnBuild.setEnabled(false);
    }

    // Make sure the page is complete
    setPageComplete(checkComplete());
    // Update the SmartGuide
    ((java.awt.Component)getSmartGuide()).repaint();

    // Selecting all the text lets typing replace the whole connection string.
    txtProvider.selectAll();
    txtProvider.grabFocus();
  }

  public void changedUpdate(DocumentEvent de)
  {
    docTimer.restart();
  }

  public void insertUpdate(DocumentEvent de)
  {
    docTimer.restart();
  }

  public void removeUpdate(DocumentEvent de)
  {
    docTimer.restart();
  }

  /*
  ** A method called when the registered action occurs
  */
  public void actionPerformed(ActionEvent ave)
  {
    if (ave.getSource() == docTimer)
    {
      // Update page
      setPageComplete(checkComplete());
      // Update the SmartGuide
      ((java.awt.Component)getSmartGuide()).repaint();
    }
    else if (ave.getSource() == btnBuild)
    {
      // Show connect and select wizard
      csWizard = new OledbCSWizard(fraParent,
                        UdfAssistRes.getString(UdfAssistRes.OLEDB_CSWIZARD_TITLE),
                                  true, con);
      // A null or empty result leaves the text, conString and the DTS flag as they were.
      String constring = csWizard.getConnectString();
      if (constring != null && !constring.equals(""))
      {
        conString = csWizard.getConnectString();
        txtProvider.setText(conString);

        // Remember whether this is a DTS package provider
        if (csWizard.getProviderType().equals("DTSPackageDSO"))
           setDTSProvider(true);
        else
           setDTSProvider(false);
      }
    }
    else if (ave.getSource() == btnTest)
    {
        // test OLEDB Connection 
        testOLEDBConnection();
    }

  }

  public void diagnosisChanged(DiagnosisEvent evt)
  {
    // Update page
    setPageComplete(checkComplete());
    // Update the SmartGuide
    ((java.awt.Component)getSmartGuide()).repaint();
  }

  /**
   * Adds single quotes around the trimmed text before passing it on; the text area itself is left
   * unchanged. For example, abc becomes 'abc', and 'abc' is passed as is.
   */
  protected void testOLEDBConnection()
  {
    String str = txtProvider.getText().trim();

    // Make sure connection string begins and ends with a '
    boolean isOked = false;
    
    // Add ' to front if not exists
    if (str.charAt(0) != '\'')
    {
        str = "'"+str ;
    }
    
    // Add ' to the end if not exists
    if (!str.endsWith("'"))
    {
        str = str + "'" ;
    }

    if (OledbInfo.testOLEDBConnection(wizard, str, con))
    {
        new MsgBox(fraParent, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST),
            UdfAssistRes.getString(UdfAssistRes.OLEDB_MSG2));
    } else {
        new MsgBox(fraParent, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST),
            UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG2));
    }

  }


  /**
   * @return Provider connection String
   */
  public String getConString()
  {
    // Returns the text as typed and trimmed, without the quotes testOLEDBConnection adds.
    return txtProvider.getText().trim();
  }

  /**
   * Static, so it reports the flag from the most recent setDTSProvider call or ProviderPage
   * construction in any instance.
   */
  public static boolean isDTSProvider() {
    return aDTSProvider;
  }

  public void setDTSProvider(boolean pDTSProvider) {
    aDTSProvider = pDTSProvider;
  }

}
