/*
 * Drives the connection-string guide in two ways: from the OLE DB wizard's provider page through
 * its Build String button, and by building an OledbCSWizard directly on a connection to sample.
 * Each test starts the wizard on a task of its own with start, finds the shown guide with
 * waitForGuide, and fills pages through the WizardRobot helpers while the test thread stays free.
 * Message boxes are dismissed with answer, which returns their text for comparison. The task's
 * result is then awaited, and close() disposes the wizards, the connection and the parent frame
 * after each test.
 */
package com.ibm.udfassist;

import static com.ibm.udfassist.WizardRobot.answer;
import static com.ibm.udfassist.WizardRobot.button;
import static com.ibm.udfassist.WizardRobot.click;
import static com.ibm.udfassist.WizardRobot.component;
import static com.ibm.udfassist.WizardRobot.edt;
import static com.ibm.udfassist.WizardRobot.next;
import static com.ibm.udfassist.WizardRobot.press;
import static com.ibm.udfassist.WizardRobot.sql;
import static com.ibm.udfassist.WizardRobot.start;
import static com.ibm.udfassist.WizardRobot.tick;
import static com.ibm.udfassist.WizardRobot.title;
import static com.ibm.udfassist.WizardRobot.type;
import static com.ibm.udfassist.WizardRobot.waitForGuide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.oledb.OleDBWizardMgr;
import com.ibm.udfassist.oledb.OledbCSWizard;

/**
 * Job 4: the connection-string builder, from the OLE DB wizard's provider page ("Build String...") and as
 * the provider page creates it, with a connection to sample whose OLEDB* functions list the providers.
 */
public class ConnectStringJobTest
{
   /**
    * CLOSE is the label that dismisses the message boxes; TESTED is the text of a successful
    * connection test, which answer returns with a trailing newline.
    */
   private static final String CLOSE = UdfAssistRes.getString(UdfAssistRes.WZ_CLOSE);
   private static final String TESTED = UdfAssistRes.getString(UdfAssistRes.OLEDB_MSG2);

   /**
    * Owner frame for every wizard the tests open; a fresh one per test, disposed in close().
    */
   private JFrame parent = new JFrame();
   /**
    * Set by whichever test connects; close() closes it if a test failed before closing it itself.
    */
   private Connection connection;

   /** A table of its own in sample, for the provider to list on the Source Data page. */
   @BeforeClass
   public static void createTable() throws SQLException
   {
      // Dropping first lets a table left over from an interrupted run not block the create.
      sql("sample", "DROP TABLE IF EXISTS u3t_listed", "CREATE TABLE u3t_listed (id integer)");
   }

   @AfterClass
   public static void dropTable() throws SQLException
   {
      sql("sample", "DROP TABLE IF EXISTS u3t_listed");
   }

   @After
   public void close() throws Exception
   {
      // Wizards are closed before the connection, so no open page is still using it.
      WizardRobot.closeAll();
      if (connection != null)
         connection.close();
      parent.dispose();
   }

   /**
    * Lets each test fill the provider's Connection page in its own way inside build().
    */
   private interface Page
   {
      void fill(SmartGuide guide) throws Exception;
   }

   /** Picks the provider on the Providers page and turns to the Connection page. */
   private static void provider(SmartGuide guide, String id) throws Exception
   {
      // Fails at once if the guide is not on the Providers page, rather than selecting a row on
      // some other page.
      assertEquals(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSPROVIDER_PAGE_TITLE), title(guide));
      JTable providers = (JTable) component(guide, "UAKEY_OLEDB_CON_TABLE");
      // Column 1 of the table holds the provider id; the selection is made on the event thread,
      // and if no row matches, nothing is selected here.
      edt(() -> {
         for (int row = 0; row < providers.getRowCount(); row++)
            if (id.equals(providers.getValueAt(row, 1)))
               providers.setRowSelectionInterval(row, row);
         return null;
      });
      // Providers with ids that are not listed would still turn the page, so the caller's next
      // page check catches a wrong id.
      press(button(guide, "Next >"));
   }

   /** Builds a string as the provider page does: the guide on a connection to sample; answers its result. */
   private String build(String id, Page connectionPage) throws Exception
   {
      // The guide reads the provider list through this connection, so it must be open before the
      // wizard is built.
      connection = DBMgr.connectToDB("jdbc:db2:sample", null, null);
      // A one-element array lets the lambda, which runs on the wizard's task, hand the built
      // wizard back to this method.
      OledbCSWizard[] built = new OledbCSWizard[1];
      FutureTask<Integer> wizard = start(() -> {
         built[0] = new OledbCSWizard(parent, UdfAssistRes.getString(UdfAssistRes.OLEDB_CSWIZARD_TITLE), true,
            connection);
         return 0;
      });
      // start returns at once, so the test thread waits here for the guide window.
      SmartGuide guide = waitForGuide();
      provider(guide, id);
      connectionPage.fill(guide);
      press(button(guide, "Finish"));
      // Waiting on the task after Finish makes sure the constructor has returned and built[0] is
      // set before getConnectString is read; a hang fails the test after 20 seconds.
      wizard.get(20, TimeUnit.SECONDS);
      connection.close();
      return built[0].getConnectString();
   }

   @Test
   public void builtStringComesBackToTheProviderPage() throws Exception
   {
      OleDBWizardMgr mgr = new OleDBWizardMgr(parent, true);
      // The manager gets the view option and the connection before runWizard, which then uses this
      // connection.
      mgr.setViewSelected(true);
      connection = DBMgr.connectToDB("jdbc:db2:sample", null, null);
      mgr.setConnection(connection);
      FutureTask<Integer> wizard = start(mgr::runWizard);
      SmartGuide oledb = waitForGuide();
      next(oledb, UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE);
      // Build String opens a second guide on top of the OLE DB wizard, which stays open
      // underneath.
      press((AbstractButton) component(oledb, "UAKEY_OLEDB_PROVIDER_BLDSTRING"));

      SmartGuide builder = waitForGuide();
      // IBMDADB2 is left out of the list
      JTable providers = (JTable) component(builder, "UAKEY_OLEDB_CON_TABLE");
      List<Object> ids = edt(() -> {
         List<Object> list = new ArrayList<Object>();
         for (int row = 0; row < providers.getRowCount(); row++)
            list.add(providers.getValueAt(row, 1));
         return list;
      });
      // Eight providers come back from sample's OLEDB functions, and the one id checked below is
      // left out.
      assertEquals(8, ids.size());
      assertTrue(ids.contains("SQLOLEDB") && !ids.contains("IBMDADB2"));
      provider(builder, "SQLOLEDB");
      type(builder, "UAKEY_OLEDB_CON_SQLSERVER", "dbhost");
      type(builder, "UAKEY_OLEDB_CON_DATASOURCE", "Northwind");
      tick(builder, "UAKEY_OLEDB_CON_DEFAULT", false);
      type(builder, "UAKEY_OLEDB_CON_USERNAME", "db2admin");
      type(builder, "UAKEY_OLEDB_CON_PASSWORD", "pw");
      press((AbstractButton) component(builder, "UAKEY_OLEDB_CON_TESTCON"));
      // The test-connection button reports success in a box, which is dismissed here before the
      // next page.
      assertEquals(TESTED + "\n", answer(CLOSE));

      // Options: the provider's properties with the values given so far; a changed one goes into the string
      next(builder, UdfAssistRes.MQ_OPTIONS_PAGE_TITLE);
      JTable options = (JTable) component(builder, "UAKEY_OLEDB_CON_OPTIONS");
      List<String> rows = edt(() -> {
         List<String> list = new ArrayList<String>();
         for (int row = 0; row < options.getRowCount(); row++)
            list.add(options.getValueAt(row, 0) + "=" + options.getValueAt(row, 1));
         return list;
      });
      // Each row is "property=value", in the order the Connection page filled them.
      assertEquals(List.of("Data Source=dbhost", "Initial Catalog=Northwind", "User ID=db2admin", "Password=pw"), rows);
      // Row 1 is Initial Catalog, as the list above shows; setting it through the model replaces
      // the catalog typed earlier, and the finished string below carries the new value.
      edt(() -> { options.getModel().setValueAt("Pubs", 1, 1); return null; });
      press((AbstractButton) component(builder, "UAKEY_OLEDB_CON_TESTCON"));
      assertEquals(TESTED + "\n", answer(CLOSE));
      press(button(builder, "Finish"));

      // Provider comes first, then the options in table order, separated by semicolons with no
      // trailing one.
      String built = "Provider=SQLOLEDB;Data Source=dbhost;Initial Catalog=Pubs;User ID=db2admin;Password=pw";
      JTextComponent string = (JTextComponent) component(oledb, "UAKEY_OLEDB_PROVIDER_CONSTRING");
      assertEquals(built, edt(string::getText));
      press((AbstractButton) component(oledb, "UAKEY_OLEDB_PROVIDER_TESTCON"));
      assertEquals(TESTED + "\n", answer(CLOSE));
      // the provider takes the string: the Source Data page lists its tables
      next(oledb, UdfAssistRes.OLEDB_DATA_PAGE_TITLE);
      JComboBox tables = (JComboBox) component(oledb, "UAKEY_OLEDB_SOURCE_NAME");
      // A non-empty table list shows the provider accepted the built string.
      assertTrue(edt(tables::getItemCount) > 0);
      click(button(oledb, "Cancel"));
      // Cancelling the whole wizard makes runWizard return CANCEL.
      assertEquals(OleDBWizardMgr.CANCEL, (int) wizard.get(20, TimeUnit.SECONDS));
   }

   /** A DTS package takes its location and logon in the data source. */
   @Test
   public void aDtsPackageTakesItsLocationAndLogonInTheDataSource() throws Exception
   {
      // With store type index 1, the expected data source holds /F and the file, then /E, /U with
      // the user and /N with the package name, and ends with a space.
      assertEquals("Provider=DTSPackageDSO;Data Source=/F C:\\pkg.dts /E /U sa /N Nightly ", build("DTSPackageDSO", g -> {
         JComboBox store = (JComboBox) component(g, "UAKEY_OLEDB_CON_STORETYPE");
         edt(() -> { store.setSelectedIndex(1); return null; });
         type(g, "UAKEY_OLEDB_CON_STORENAME", "C:\\pkg.dts");
         type(g, "UAKEY_OLEDB_CON_PACKAGEDATA", "Nightly");
         tick(g, "UAKEY_OLEDB_CON_DEFAULT", false);
         type(g, "UAKEY_OLEDB_CON_USERNAME", "sa");
      }));
   }

   /**
    * An unknown provider yields two boxes in a row, so both must be answered before Cancel can be
    * pressed.
    */
   @Test
   public void unknownProviderFailsTheTest() throws Exception
   {
      OleDBWizardMgr mgr = new OleDBWizardMgr(parent, true);
      connection = DBMgr.connectToDB("jdbc:db2:sample", null, null);
      mgr.setConnection(connection);
      FutureTask<Integer> wizard = start(mgr::runWizard);
      SmartGuide oledb = waitForGuide();
      next(oledb, UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE);
      type(oledb, "UAKEY_OLEDB_PROVIDER_CONSTRING", "Provider=NoSuch.Provider;Data Source=x");
      press((AbstractButton) component(oledb, "UAKEY_OLEDB_PROVIDER_TESTCON"));
      // the server's message, then the wizard's
      assertTrue(answer(CLOSE).contains("NoSuch.Provider"));
      // The second box is the wizard's own error text, after the server's message naming the
      // provider.
      assertEquals(UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG2) + "\n", answer(CLOSE));
      click(button(oledb, "Cancel"));
      assertEquals(OleDBWizardMgr.CANCEL, (int) wizard.get(20, TimeUnit.SECONDS));
   }
}
