package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.AssistTable;
import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.db2.tools.common.support.AssistTableModel;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * The SmartGuide Connection String options page to allow user to enter and test the Connection String for the OleDb UDF.
 */
public class CSOptionsPage extends SmartGuidePage implements ActionListener, DiagnosisListener, DocumentListener
{
   private static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corporation, 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";

   //
   // Data members
   //
   protected OledbCSWizard wizard; /** The source SmartGuide wizard that this page belongs to. */
   protected Timer docTimer; /** The timer used to indicate if a page is complete on document events.*/

   protected JFrame frmParent; /**The parent JFrame. This is the JFrame that called the SmartGuide. It is used for modal JDialog that may display on the top of the wizard.*/

   protected SmartTable tblProperties = null; /** The Properties list*/
   protected SmartTableModel tbmProperties = null; /** The model for the Properties list.*/
   protected JButton btnChange; /** The Change button*/
   protected JButton btnTest; /** The Test button*/

   protected ResultSet result = null; /** The result set obtained from db2*/
   protected Connection con = null; /** The connection to db2*/
   protected boolean success = false; /** A status flag reporting if functions have succeeded*/
   protected boolean selected = false; /** A status flag reporting whether the page has been selected or not*/

   /**The initial property values in properties list*/
   protected Vector initProps;


   public CSOptionsPage(OledbCSWizard wizard, JFrame frmParent)
   {
      super(wizard);
      this.wizard = wizard;
      this.frmParent = frmParent;

      btnTest = new JButton(UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST));
      btnTest.addActionListener(this);
      // The mnemonic is the first character of the resource string, so an empty resource string
      // throws here.
      btnTest.setMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_TEST_M).charAt(0));

      this.setTitle(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_TITLE));
      this.setDescription(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSOPTIONS_PAGE_DESCRIPTION));
      setIconMode(true);
      this.setIcon(this.wizard.getImage(UdfAssistImgs.OLEDB_CON_OPTIONS));

      buildObjects(); // don't forget to call this method in the constructor

      makeLayout();

      // setup timer
      docTimer = new Timer(50, this);
      docTimer.setInitialDelay(50);
      docTimer.setRepeats(false);

      // checkComplete always returns true, so the page is complete from the start and every later
      // recheck keeps it complete.
      setPageComplete(true);
      getSmartGuide().repaint();
   }


   /**
    * Builds all the objects for the user interface.
    * Method should only be called by the constructor.
    */
   protected void buildObjects()
   {

      String columnNames[] = {UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_NAME),
                             UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_HEADING_VALUE)};

      String sFilter = new String("== 2*");

      Object vNull = null;
      DefaultTableCellRenderer rendererGray = new DefaultTableCellRenderer();

      tbmProperties = new SmartTableModel(columnNames);
      // Only the value column can be edited; column 0 holds the property description from the
      // database.
      tbmProperties.setColEditable(1, true);
      tblProperties = new SmartTable(frmParent, tbmProperties, columnNames, sFilter, false);

      tblProperties.setColumnSelectionInterval(1,1);
      tblProperties.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      tblProperties.setPreferredScrollableViewportSize(new Dimension(200, 200));
      ((SmartField)tblProperties.getEditingComponent(1)).setRequired(false);
      tblProperties.putClientProperty("UAKey", "UAKEY_OLEDB_CON_OPTIONS"); // enable ScreenReader accessibility
      btnTest.putClientProperty("UAKey", "UAKEY_OLEDB_CON_TESTCON"); // enable ScreenReader accessibility

      rendererGray.setBackground(UIManager.getColor("Panel.background"));

      for (int i=0; i<tblProperties.getColumnCount(); i++) {
         TableColumn tc = tblProperties.getColumnModel().getColumn(i);
         // Only column 0 gets the panel-coloured renderer, which sets the read-only description
         // column apart from the editable values.
         if ((tc != null) && (i < 1))
         {
            // Set renderer specific color for each column
            tc.setCellRenderer(rendererGray);
         }
      }

   }


   /**
    * Clear out all the objects for the user interface.
    * Use this method to properly cleanup objects created by this class.
    * Method should only be called by the constructor.
    */
   protected void clearObjects()
   {
   }


   /**
    * Makes the user interface components and layout
    */
   protected void makeLayout()
   {

      // assist table panel
      JPanel pnlTable = new JPanel(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      Insets insetTop = new Insets(3,7,3,3);
      Insets insetMiddle = new Insets(3,3,3,7);
      Insets insetBottom = new Insets(3,7,3,7);
      Insets insetEmpty = new Insets(3, 0, 3, 0);
      Insets insetButton = new Insets(7,7,7,7);
      AssistManager.setGridBagConstraints(gbc, 0, 0, 0, 1, 1, new Insets(15,3,3,3), GridBagConstraints.NORTHWEST, 1, 1);
      pnlTable.add(tblProperties.getScrollPane(), gbc);
      AssistManager.setGridBagConstraints(gbc, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, GridBagConstraints.HORIZONTAL, insetBottom, GridBagConstraints.SOUTHWEST, 1, 0);
      pnlTable.add(Box.createHorizontalGlue(), gbc);
      AssistManager.setGridBagConstraints(gbc, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.NONE, insetButton, GridBagConstraints.SOUTHEAST, 0, 0);
      pnlTable.add(btnTest, gbc);
      setClient(pnlTable);

   }


   /**
    * Callback that is fired when it is time to validate data on the page.
    */
   public boolean checkComplete()
   {
      return true;
   }


   /**
    * Callback that is fired when the page is about to be selected.
    */
   public void pageSelected()
   {
      selected = true;

      con = wizard.getTargetConnection();

      // Without a connection or a provider type the table is left as it was, and initProps keeps
      // its previous value, which is null if no load has happened yet.
      if (con == null || wizard.getProviderType().equals(""))
      {
      }
      else
      {
         // initProps is replaced before the query, so after a SQL error it holds only the values
         // read before the failure.
         initProps = new Vector();

         try {
            // Quotes in the provider name are doubled so it stays one SQL string literal, e.g. O'X
            // becomes 'O''X'.
            result = DBMgr.executeSQL("SELECT DESCRIPTION, VALUE FROM TABLE(OLEDBInitProps('" + wizard.getProviderType().replace("'", "''") + "'" + ")) AS T", con);

            // Clear out old list contents
            int sizeOfList = tbmProperties.getRowCount();
            // The row count is read before the loop because each removeRow(0) shrinks the model.
            for (int i = 0; i < sizeOfList; i++)
               tbmProperties.removeRow(0);

            // Each result row is a description and a default value; every value goes into both the
            // table and initProps in the same order, so initProps element i matches table row i.
            while (result.next()) {
            Vector rowPage = new Vector();

            String sDescription = result.getString(1).trim();
            rowPage.addElement(sDescription);
            // Descriptions are matched ignoring case, but provider names must match exactly; any
            // provider not listed here takes the simple data source.
            if (sDescription.equalsIgnoreCase("Data Source") == true)
            {
               String sProviderType = wizard.getProviderType();
               if ((sProviderType.equals("Microsoft.Jet.OLEDB.3.51") == true) || (sProviderType.equals("Microsoft.Jet.OLEDB.4.0") == true))
               {
                  rowPage.addElement(wizard.pgConnection.getJetDataSource());
                  initProps.addElement(wizard.pgConnection.getJetDataSource());
               }
               else if (sProviderType.equals("MSDASQL") == true)
               {
                  rowPage.addElement(wizard.pgConnection.getOdbcDataSource());
                  initProps.addElement(wizard.pgConnection.getOdbcDataSource());
               }
               else if (sProviderType.equals("MSOLAP") == true)
               {
                  rowPage.addElement(wizard.pgConnection.getOlapDataSource());
                  initProps.addElement(wizard.pgConnection.getOlapDataSource());
               }
               else if (sProviderType.equals("DTSPackageDSO") == true)
               {
                  rowPage.addElement(wizard.pgConnection.getDtsDataSource());
                  initProps.addElement(wizard.pgConnection.getDtsDataSource());
               }
               else if (sProviderType.equals("MSDAORA") == true)
               {
                  rowPage.addElement(wizard.pgConnection.getOracleDataSource());
                  initProps.addElement(wizard.pgConnection.getOracleDataSource());
               }
               else if (sProviderType.equals("SQLOLEDB") == true)
               {
                  rowPage.addElement(wizard.pgConnection.getSqlServer());
                  initProps.addElement(wizard.pgConnection.getSqlServer());
               }
               else
               {
                  rowPage.addElement(wizard.pgConnection.getSimpleDataSource());
                  initProps.addElement(wizard.pgConnection.getSimpleDataSource());
               }
            }
            else
            {
               // Initial Catalog comes from the connection page only for SQLOLEDB; other providers
               // keep the default value returned by OLEDBInitProps.
               if (sDescription.equalsIgnoreCase("Initial Catalog") == true)
               {
                  if (wizard.getProviderType().equals("SQLOLEDB"))
                  {
                     rowPage.addElement(wizard.pgConnection.getSqlDatabase());
                     initProps.addElement(wizard.pgConnection.getSqlDatabase());
                  }
                  else
                  {
                     rowPage.addElement(result.getString(2).trim());
                     initProps.addElement(result.getString(2).trim());
                  }
               }
               else if (sDescription.equalsIgnoreCase("User ID") == true)
               {
                  // When the connection page is in default mode, User ID and Password keep the
                  // values returned by OLEDBInitProps instead of the user and password entered
                  // there.
                  if (wizard.pgConnection.getDefault())
                  {
                     rowPage.addElement(result.getString(2).trim());
                     initProps.addElement(result.getString(2).trim());
                  }
                  else
                  {
                     rowPage.addElement(wizard.pgConnection.getUser());
                     initProps.addElement(wizard.pgConnection.getUser());
                  }
               }
               else if (sDescription.equalsIgnoreCase("Password") == true)
               {
                  if (wizard.pgConnection.getDefault())
                  {
                     rowPage.addElement(result.getString(2).trim());
                     initProps.addElement(result.getString(2).trim());
                  }
                  else
                  {
                     rowPage.addElement(wizard.pgConnection.getPassword());
                     initProps.addElement(wizard.pgConnection.getPassword());
                  }
               }
               else
               {
                  rowPage.addElement(result.getString(2).trim());
                  initProps.addElement(result.getString(2).trim());
               }
            }

               tbmProperties.addRow(rowPage);
            }
         } catch (SQLException e) { }
      }
      // This runs even after a SQL error, so the page stays complete with whatever rows were
      // loaded.
      setPageComplete(checkComplete());
      getSmartGuide().repaint();
   }


   /**
    * Callback that is fired when a document change action is detected on a SmartField.
    */
   public void changedUpdate(DocumentEvent de)
   {
      // timer to send event to actionPerformed()
      docTimer.restart();
   }


   /**
    * Callback that is fired when a document insert update action is detected on a SmartField.
    */
   public void insertUpdate(DocumentEvent de)
   {
      // timer to send event to actionPerformed()
      docTimer.restart();
   }


   /**
    * Callback that is fired when a document remove update action is detected on a SmartField.
    */
   public void removeUpdate(DocumentEvent de)
   {
      // timer to send event to actionPerformed()
      docTimer.restart();
   }


   /**
    * Callback that is fired when an action event is detected.
    */
   public void actionPerformed(ActionEvent ae)
   {
      Object source = ae.getSource();
      // The timer and the Test button share this listener, so the event source decides which
      // action runs.
      if(source == docTimer)
      {
         setPageComplete(checkComplete());
         getSmartGuide().repaint();
      }
      else if (source == btnTest)
      {
         testConnection();
      }

   }


   /**
    * Callback that is fired when a diagnosis change action is detected on a SmartField.
    */
   public void diagnosisChanged(DiagnosisEvent de)
   {
      setPageComplete(checkComplete());
      getSmartGuide().repaint();
   }


   public SmartTableModel getTableProperties()
   {
      return tbmProperties;
   }


   /**
    * Reloads the page and returns the initial values of the OLE DB provider properties
    * obtained from the OLEDBInitProps table function.
    *
    * @return Vector The initial values for the OLE DB provider properties.
    */
   public Vector getInitProps()
   {
      // This reruns the query and rebuilds the table, so values the user edited in the table are
      // replaced by the reloaded ones.
      pageSelected();
      return initProps;
   }


   /**
    * ConnectToProvider method tests the connection to the provider.
    */
   protected void connectToProvider()
   {
      // This local frame comes from the wizard and hides the frmParent field inside this method.
      JFrame frmParent = (JFrame)((SmartGuide)wizard).getParentFrame();

      // This tests through the connection page, not the connection string; the message box appears
      // only on failure.
      success = wizard.pgConnection.testOLEDBConnection();

      if (success == false)
      {
         MsgBox mb = new MsgBox(frmParent, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST), UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG2));
      }
   }


   /**
    * Tests the connection string built from the wizard's current settings
    * and reports the result in a message box.
    */
   protected void testConnection()
   {
      wizard.createConString(false);

      String sConnectStr = wizard.getTempConnectString();

      // The connect string is wrapped in single quotes only where they are missing, e.g. abc
      // becomes 'abc' and 'abc' is left as it is; an empty string makes charAt(0) throw.
      if (sConnectStr.charAt(0) != '\'')
      {
         sConnectStr = "'" + sConnectStr;
      }

      if (sConnectStr.endsWith("'") == false)
      {
         sConnectStr = sConnectStr + "'";
      }


      // Uses the connection stored by the last pageSelected, which is still null if the page has
      // never been selected.
      boolean bTestSuccess = OledbInfo.testOLEDBConnection(wizard, sConnectStr, con);

      if (bTestSuccess == true)
      {
         MsgBox mb = new MsgBox(frmParent, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST), UdfAssistRes.getString(UdfAssistRes.OLEDB_MSG2));
      }
      else
      {
         MsgBox mb = new MsgBox(frmParent, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST), UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG2));

      }

   }

}
