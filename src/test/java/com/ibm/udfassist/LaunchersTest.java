package com.ibm.udfassist;

import static com.ibm.udfassist.WizardRobot.answer;
import static com.ibm.udfassist.WizardRobot.button;
import static com.ibm.udfassist.WizardRobot.click;
import static com.ibm.udfassist.WizardRobot.component;
import static com.ibm.udfassist.WizardRobot.database;
import static com.ibm.udfassist.WizardRobot.edt;
import static com.ibm.udfassist.WizardRobot.flush;
import static com.ibm.udfassist.WizardRobot.labels;
import static com.ibm.udfassist.WizardRobot.next;
import static com.ibm.udfassist.WizardRobot.press;
import static com.ibm.udfassist.WizardRobot.tick;
import static com.ibm.udfassist.WizardRobot.title;
import static com.ibm.udfassist.WizardRobot.type;
import static com.ibm.udfassist.WizardRobot.waitForGuide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.test.MQWizardTest;
import com.ibm.udfassist.test.TestDriver;
import com.ibm.udfassist.test.XMLWizardTest;

/**
 * Job 5: the buttons of the three launchers (TestDriver, MQWizardTest, XMLWizardTest), started by their main:
 * without a connection the wizard asks for the target database (its Test Connection takes a good alias and
 * reports a wrong one), with a connection or logon information it uses that one. What a launcher prints
 * is read from System.out.
 */
public class LaunchersTest
{
   private static final String TARGET_DB = UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TITLE);
   private static final String CLOSE = UdfAssistRes.getString(UdfAssistRes.WZ_CLOSE);

   /**
    * Saved when the test is built and put back in close, so later tests print to the real
    * System.out.
    */
   private PrintStream out = System.out;
   private ByteArrayOutputStream printed = new ByteArrayOutputStream();

   @Before
   public void capture()
   {
      // Autoflush, so every println is in printed by the time it is read.
      System.setOut(new PrintStream(printed, true));
   }

   @After
   public void close() throws Exception
   {
      // System.out is restored before the windows close, so nothing printed after the test lands
      // in the buffer.
      System.setOut(out);
      WizardRobot.closeAll();
      edt(() -> {
         // The launchers' main leaves their frames open; they are disposed so the next test finds
         // only its own.
         for (Frame f : Frame.getFrames())
            if (f instanceof TestDriver || f instanceof MQWizardTest || f instanceof XMLWizardTest)
               f.dispose();
         return null;
      });
   }

   /** The launcher's frame, once its main has shown it. */
   private static Frame launcher(Class<? extends Frame> type) throws Exception
   {
      // Polls every 50 ms for up to 10 seconds, since main may show the frame after it returns.
      for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50))
      {
         Frame found = edt(() -> {
            for (Frame f : Frame.getFrames())
               if (type.isInstance(f) && f.isShowing())
                  return f;
            return null;
         });
         if (found != null)
            return found;
      }
      fail("no launcher " + type.getSimpleName());
      // Never reached, since fail throws; the compiler still requires a return.
      return null;
   }

   /** The number of sessions of the role on the database. */
   private static int sessions(String db, String user) throws SQLException
   {
      // Counted on the postgres database, so this check does not open a session on the database
      // being counted.
      try (Connection c = database("postgres"); Statement s = c.createStatement();
           ResultSet rs = s.executeQuery("SELECT count(*) FROM pg_stat_activity WHERE datname = '" + db
              + "' AND usename = '" + user + "'"))
      {
         // count(*) always gives exactly one row.
         rs.next();
         return rs.getInt(1);
      }
   }

   /** Waits until the launcher's button handler has finished (it runs the wizard modally). */
   private static void awaitNoGuide() throws Exception
   {
      // After flush, fails if any SmartGuide is still showing.
      flush();
      assertNull(edt(() -> {
         for (Window w : Window.getWindows())
            if (w instanceof SmartGuide && w.isShowing())
               return w;
         return null;
      }));
   }

   @Test
   public void testDriverOledbButtons() throws Exception
   {
      TestDriver.main(new String[0]);
      Frame driver = launcher(TestDriver.class);

      // "OLE-DB Wizard": its own connection to sample, so no Target Database page; the builder lists the providers
      click(button(driver, "OLE-DB Wizard"));
      SmartGuide oledb = waitForGuide();
      assertFalse(labels(oledb).contains(TARGET_DB));
      next(oledb, UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE);
      press((javax.swing.AbstractButton) component(oledb, "UAKEY_OLEDB_PROVIDER_BLDSTRING"));
      SmartGuide builder = waitForGuide();
      assertEquals(8, (int) edt(((JTable) component(builder, "UAKEY_OLEDB_CON_TABLE"))::getRowCount));
      click(button(builder, "Cancel"));
      click(button(oledb, "Cancel"));
      awaitNoGuide();
      // Cancelling the OLE DB wizard makes the launcher print "Code: -1".
      assertTrue(printed.toString(), printed.toString().contains("Code: -1"));

      // "OLE-DB String": the builder without a connection has no providers to offer
      click(button(driver, "OLE-DB String"));
      builder = waitForGuide();
      // Without a connection the builder has no providers, so Next stays disabled.
      assertEquals(0, (int) edt(((JTable) component(builder, "UAKEY_OLEDB_CON_TABLE"))::getRowCount));
      assertFalse(edt(button(builder, "Next >")::isEnabled));
      click(button(builder, "Cancel"));
      awaitNoGuide();
   }

   /**
    * The five wizard buttons of MQWizardTest or XMLWizardTest (prefix "MQWiz" or "XMLWiz"), whose
    * connection and logon information use the role user. toTargetDb turns from the first page to the
    * Target Database page.
    */
   private void wizardButtons(Frame launcher, String prefix, String user, Step toTargetDb) throws Exception
   {
      // no connection: the Target Database page, whose test reports a wrong alias and a wrong password
      for (String label : new String[] { " - display msgs ", " - ret msgs " })
      {
         click(button(launcher, prefix + label));
         SmartGuide guide = waitForGuide();
         assertTrue(labels(guide).contains(TARGET_DB));
         toTargetDb.run(guide);
         assertEquals(TARGET_DB, title(guide));
         // A wrong alias must give ERRMSG1 followed by text naming the alias.
         type(guide, "UAKEY_TARGET_DB", "nosuchdb");
         press((javax.swing.AbstractButton) component(guide, "UAKEY_TARGET_TEST"));
         String failed = answer(CLOSE);
         assertTrue(failed, failed.startsWith(UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG1)));
         assertTrue(failed, failed.contains("nosuchdb"));
         type(guide, "UAKEY_TARGET_DB", "mqdb");
         // Unticked so the user and password typed next are used for the test.
         tick(guide, "UAKEY_TARGET_DEFAULT", false);
         type(guide, "UAKEY_TARGET_USER", user);
         type(guide, "UAKEY_TARGET_PASSWORD", "wrong");
         press((javax.swing.AbstractButton) component(guide, "UAKEY_TARGET_TEST"));
         failed = answer(CLOSE);
         assertTrue(failed, failed.contains("password authentication failed"));
         type(guide, "UAKEY_TARGET_PASSWORD", "<password>");
         press((javax.swing.AbstractButton) component(guide, "UAKEY_TARGET_TEST"));
         assertEquals(UdfAssistRes.getString(UdfAssistRes.OLEDB_MSG1) + "\n", answer(CLOSE));
         click(button(guide, "Cancel"));
         awaitNoGuide();
      }

      // a connection to sample: no Target Database page, the launcher's session is open while the wizard is
      click(button(launcher, prefix + " - pass connection"));
      SmartGuide guide = waitForGuide();
      assertFalse(labels(guide).contains(TARGET_DB));
      // The launcher's own connection shows as a session on sample while the guide is open.
      assertTrue(sessions("sample", user) > 0);
      click(button(guide, "Cancel"));
      awaitNoGuide();

      // logon information for mqdb: the wizard connects itself; run again after reset() it asks for the database
      for (String label : new String[] { " - pass con INFO", " - set view selected" })
      {
         click(button(launcher, prefix + label));
         guide = waitForGuide();
         assertFalse(labels(guide).contains(TARGET_DB));
         // The wizard opened its own session on mqdb from the logon information.
         assertTrue(sessions("mqdb", user) > 0);
         click(button(guide, "Cancel"));
         // After Cancel the launcher resets and runs the wizard again, this time without a
         // connection, so it asks for the target database.
         guide = waitForGuide();
         assertTrue(labels(guide).contains(TARGET_DB));
         click(button(guide, "Cancel"));
         awaitNoGuide();
      }
   }

   private interface Step
   {
      void run(SmartGuide guide) throws Exception;
   }

   @Test
   public void mqWizardTestButtons() throws Exception
   {
      MQWizardTest.main(new String[0]);
      // From the first page to the name page, then Next once more to reach the Target Database
      // page.
      wizardButtons(launcher(MQWizardTest.class), "MQWiz", "db2admin", g -> {
         next(g, UdfAssistRes.MQ_NAME_PAGE_TITLE);
         press(button(g, "Next >"));
      });
      // every run was cancelled: return code -1 from each of the seven runs
      assertEquals(printed.toString(), 7, printed.toString().split("wizardmgr is -1", -1).length - 1);
   }

   @Test
   public void xmlWizardTestButtons() throws Exception
   {
      XMLWizardTest.main(new String[0]);
      Frame launcher = launcher(XMLWizardTest.class);
      wizardButtons(launcher, "XMLWiz", "testuser", g -> {
         next(g, UdfAssistRes.XML_INPUT_PAGE_TITLE);
         // The input page is given a length before turning to the next page.
         type(g, "XMLVARCHARLEN", "32000");
         press(button(g, "Next >"));
      });
      assertEquals(printed.toString(), 7, printed.toString().split("wizardmgr is -1", -1).length - 1);
      // "Test XML Message" opens nothing
      click(button(launcher, "Test XML Message"));
      awaitNoGuide();
   }
}
