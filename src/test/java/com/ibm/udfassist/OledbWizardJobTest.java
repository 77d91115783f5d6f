/*
 * Drives the OLE DB wizard end to end against the sample database and checks the objects it leaves
 * there. Each test opens the wizard with startAsTestDriver and walks its pages in order with the
 * WizardRobot helpers: name, provider, source data, columns, mapping, options, summary. It then
 * checks the return code that runWizard gives back through the FutureTask. Results are read
 * through WizardRobot.rows. dropObjects runs before and after every test, so each test starts with
 * no guide open, no wizard connection and none of the OBJECTS present. The page helpers below must
 * be called in page order, because each one asserts the title of the page it lands on.
 */
package com.ibm.udfassist;

import static com.ibm.udfassist.WizardRobot.answer;
import static com.ibm.udfassist.WizardRobot.button;
import static com.ibm.udfassist.WizardRobot.click;
import static com.ibm.udfassist.WizardRobot.component;
import static com.ibm.udfassist.WizardRobot.edt;
import static com.ibm.udfassist.WizardRobot.flush;
import static com.ibm.udfassist.WizardRobot.next;
import static com.ibm.udfassist.WizardRobot.press;
import static com.ibm.udfassist.WizardRobot.rows;
import static com.ibm.udfassist.WizardRobot.sql;
import static com.ibm.udfassist.WizardRobot.start;
import static com.ibm.udfassist.WizardRobot.tick;
import static com.ibm.udfassist.WizardRobot.title;
import static com.ibm.udfassist.WizardRobot.type;
import static com.ibm.udfassist.WizardRobot.waitForGuide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.oledb.OleDBWizardMgr;

/**
 * Job 3: the OLE DB wizard as TestDriver starts it (a connection to jdbc:db2:sample, the view option set)
 * creates its function, view and imported table; the stand-in provider reads the table u3t_customers
 * of the same database. The results are read afterwards through a connection of their own.
 */
public class OledbWizardJobTest
{
   /**
    * Connection string typed on the provider page. The provider's table list then offers
    * u3t_customers and u3t_taken, as tableSource asserts.
    */
   static final String JET = "Provider=Microsoft.Jet.OLEDB.4.0;Data Source=C:\\nwind.mdb";

   /**
    * Every object a test may create, written as "KIND name" so that dropObjects can insert IF
    * EXISTS after the kind. A new test that creates another object must add it here, or the next
    * run can hit an existing object.
    */
   private static final String[] OBJECTS = { "VIEW u3t_custview", "VIEW u3t_queryview", "VIEW u3t_typesview",
      "TABLE u3t_custcopy", "TABLE u3t_querycopy", "TABLE u3t_typescopy", "TABLE u3t_taken", "FUNCTION u3t_custfn",
      "FUNCTION u3t_queryfn", "FUNCTION u3t_typesfn", "FUNCTION u3t_replfn", "FUNCTION u3t_undonefn",
      "VIEW u3t_dtsview", "FUNCTION u3t_dtsfn", "FUNCTION u3t_afterdtsfn" };

   /**
    * Owner frame handed to each wizard manager. closeParent disposes it after each test.
    */
   private JFrame parent = new JFrame();
   /**
    * Connection opened by startAsTestDriver and handed to the wizard. It is kept here so
    * dropObjects can close it, even after a failed test, and so failingViewUndoesTheFunction can
    * inspect its state after the wizard returns.
    */
   private Connection wizardConnection;

   @BeforeClass
   public static void createSource() throws SQLException
   {
      sql("sample", "DROP TABLE IF EXISTS u3t_customers",
         "CREATE TABLE u3t_customers (id integer, name varchar(40), balance numeric(9,2), joined date)",
         "INSERT INTO u3t_customers VALUES (1, 'Alice', 120.50, '2001-02-03'), (2, 'Bob', 7.25, '2002-03-04'),"
            + " (3, 'Carol', 0, '2003-04-05')");
   }

   @AfterClass
   public static void dropSource() throws SQLException
   {
      sql("sample", "DROP TABLE IF EXISTS u3t_customers");
   }

   /**
    * Runs both before and after each test. Closing guides first stops a wizard left open by a
    * failed test from keeping objects busy. Closing the connection ends any transaction it still
    * holds before the drops run.
    */
   @Before
   @After
   public void dropObjects() throws Exception
   {
      WizardRobot.closeAll();
      if (wizardConnection != null)
         wizardConnection.close();
      wizardConnection = null;
      // For example, "VIEW u3t_custview" becomes "DROP VIEW IF EXISTS u3t_custview CASCADE". IF
      // EXISTS makes the loop pass over objects a test never made, and CASCADE also drops
      // dependents such as views on a function.
      for (String object : OBJECTS)
         sql("sample", "DROP " + object.replace(" ", " IF EXISTS ") + " CASCADE");
   }

   @After
   public void closeParent()
   {
      parent.dispose();
   }

   /** Starts the wizard as TestDriver does: its own connection to sample as the current user, view option set. */
   FutureTask<Integer> startAsTestDriver() throws Exception
   {
      // Only the view option and the connection are set here. Every other choice is made on the
      // wizard's pages.
      OleDBWizardMgr mgr = new OleDBWizardMgr(parent, true);
      mgr.setViewSelected(true);
      // Null user and password, so the driver connects as the current user. The connection is
      // stored in the field before the wizard gets it.
      wizardConnection = DBMgr.connectToDB("jdbc:db2:sample", null, null);
      mgr.setConnection(wizardConnection);
      // start runs the blocking runWizard on a daemon thread, so the test thread stays free to
      // drive the guide.
      return start(mgr::runWizard);
   }

   /** The first component of the type under root, showing or not. */
   static <T> T find(Container root, Class<T> type)
   {
      // Depth first and hidden components included, so it also finds a list inside a panel that is
      // not showing yet. The first match in layout order wins.
      for (Component c : root.getComponents())
      {
         if (type.isInstance(c))
            return type.cast(c);
         if (c instanceof Container && find((Container) c, type) != null)
            return find((Container) c, type);
      }
      return null;
   }

   /** UDF Name page: name, comment, replace existing; then the OLE DB Provider page with the connection string. */
   static void nameAndProvider(SmartGuide guide, String udf, String comment, boolean replace) throws Exception
   {
      // Asserts the guide opened on the name page, because typing by help key only finds
      // components that are showing.
      assertEquals(UdfAssistRes.getString(UdfAssistRes.OLEDB_NAME_PAGE_TITLE), title(guide));
      type(guide, "UAKEY_OLEDB_UDF_NAME", udf);
      type(guide, "UAKEY_OLEDB_UDF_COMMENT", comment);
      // tick clicks only when the state differs, so passing false also clears a check box that was
      // left set.
      tick(guide, "UAKEY_OLEDB_UDF_DROP", replace);
      next(guide, UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE);
      // Each caller types the same provider string. buildDtsString later replaces it from the
      // string builder.
      type(guide, "UAKEY_OLEDB_PROVIDER_CONSTRING", JET);
   }

   /** Source Data page: the table picked from the provider's list. */
   static void tableSource(SmartGuide guide, String table) throws Exception
   {
      next(guide, UdfAssistRes.OLEDB_DATA_PAGE_TITLE);
      // Switches the source to a table, which makes the table combo box showing so component can
      // find it.
      click((AbstractButton) component(guide, "UAKEY_OLEDB_SOURCE_ACCESSTABLE"));
      JComboBox tables = (JComboBox) component(guide, "UAKEY_OLEDB_SOURCE_NAME");
      edt(() -> { tables.setSelectedItem(table); return null; });
      // Lets the page react to the new selection before the assertion reads it.
      flush();
      // The failure message lists every item the provider offered, so a missing table shows what
      // was listed instead.
      assertEquals("listed: " + edt(() -> {
         List<Object> items = new ArrayList<Object>();
         for (int i = 0; i < tables.getItemCount(); i++)
            items.add(tables.getItemAt(i));
         return items;
      }), table, edt(tables::getSelectedItem));
   }

   /** Options page: the view (its option is set by the launcher) and the imported table, or none. */
   static void options(SmartGuide guide, String view, String viewComment, String table, String tableComment)
      throws Exception
   {
      next(guide, UdfAssistRes.OLEDB_OPTIONS_PAGE_TITLE);
      // The launcher set the view option through setViewSelected(true), so the check box must
      // already be selected when this page opens.
      assertTrue(edt(((AbstractButton) component(guide, "UAKEY_OLEDB_OPTIONS_CREATEVIEW"))::isSelected));
      type(guide, "UAKEY_OLEDB_OPTIONS_VIEWNAME", view);
      type(guide, "UAKEY_OLEDB_OPTIONS_VIEWCOMMENT", viewComment);
      // A null table clears the import option and skips its name and comment fields, which then
      // need no values.
      tick(guide, "UAKEY_OLEDB_OPTIONS_CREATETABLE", table != null);
      if (table != null)
      {
         type(guide, "UAKEY_OLEDB_OPTIONS_TABLENAME", table);
         type(guide, "UAKEY_OLEDB_OPTIONS_TABLECOMMENT", tableComment);
      }
      // Ends on the summary page, so finish can press Finish next.
      next(guide, UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE);
   }

   /** Finish, close the message that reports what was created, and answer runWizard's code and that message. */
   static String finish(SmartGuide guide) throws Exception
   {
      // press waits for Finish to become enabled, because pages enable their buttons on a timer.
      press(button(guide, "Finish"));
      // Blocks until the result message box shows, captures its text, then closes it. The text is
      // returned for the caller to check.
      return answer(UdfAssistRes.getString(UdfAssistRes.WZ_CLOSE));
   }

   @Test
   public void tableSourceGivesFunctionViewAndImportedTable() throws Exception
   {
      FutureTask<Integer> wizard = startAsTestDriver();
      SmartGuide guide = waitForGuide();
      nameAndProvider(guide, "u3t_custfn", "Customers' rows", false);
      tableSource(guide, "u3t_customers");
      next(guide, UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE);
      next(guide, UdfAssistRes.OLEDB_MAPPING_PAGE_TITLE);
      options(guide, "u3t_custview", "O'Brien's view", "u3t_custcopy", "Imported");
      String message = finish(guide);
      // Waits up to 20 seconds for runWizard to return after the message box closes.
      assertEquals(OleDBWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));
      assertTrue(message, message.contains(UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_PAGE_TABLECREATED)));

      // committed: another connection sees the function, the view and the imported rows
      List<String> all = List.of("1|Alice|120.50|2001-02-03", "2|Bob|7.25|2002-03-04", "3|Carol|0.00|2003-04-05");
      // All three objects must return the same three rows. Carol's balance of 0 is read back as
      // 0.00, so the numeric(9,2) scale survives into the function, the view and the copy.
      assertEquals(all, rows("sample", "SELECT * FROM u3t_custfn() ORDER BY 1"));
      assertEquals(all, rows("sample", "SELECT * FROM u3t_custview ORDER BY 1"));
      assertEquals(all, rows("sample", "SELECT * FROM u3t_custcopy ORDER BY 1"));
      // obj_description reads the stored comments. The apostrophes in "Customers' rows" and
      // "O'Brien's view" only come back intact if the wizard quotes them correctly in its COMMENT
      // statements.
      assertEquals(List.of("Customers' rows|O'Brien's view|Imported"), rows("sample",
         "SELECT obj_description('u3t_custfn'::regproc), obj_description('u3t_custview'::regclass),"
         + " obj_description('u3t_custcopy'::regclass)"));
   }

   @Test
   public void querySourceWithStringLiteralIsPassedToTheFunction() throws Exception
   {
      // The literal 'Alice' puts quotes inside the query. These must survive being embedded in the
      // function call that the view and the import make.
      String query = "SELECT id, name FROM u3t_customers WHERE name <> 'Alice'";
      FutureTask<Integer> wizard = startAsTestDriver();
      SmartGuide guide = waitForGuide();
      nameAndProvider(guide, "u3t_queryfn", "", false);
      next(guide, UdfAssistRes.OLEDB_DATA_PAGE_TITLE);
      click((AbstractButton) component(guide, "UAKEY_OLEDB_SOURCE_ACCESSQUERY"));
      type(guide, "UAKEY_OLEDB_SOURCE_SQL", query);
      // the sample runs the query through a temporary function
      press((AbstractButton) component(guide, "UAKEY_OLEDB_SOURCE_CONTENT"));
      // Closing this box is required before Next can be pressed, since the box is modal.
      assertEquals("2\tBob\n3\tCarol\n", answer(UdfAssistRes.getString(UdfAssistRes.WZ_CLOSE)));
      next(guide, UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE);
      next(guide, UdfAssistRes.OLEDB_MAPPING_PAGE_TITLE);
      // Empty comments exercise the path where no comment text is given for the view or the table.
      options(guide, "u3t_queryview", "", "u3t_querycopy", "");
      finish(guide);
      assertEquals(OleDBWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));

      // the function takes the command; the view and the import pass the query with its literal
      assertEquals(List.of("2|Bob", "3|Carol"), rows("sample", "SELECT * FROM u3t_queryview ORDER BY 1"));
      assertEquals(List.of("2|Bob", "3|Carol"), rows("sample", "SELECT * FROM u3t_querycopy ORDER BY 1"));
      // Passing a different command returns Alice, whom the stored query excluded. This shows the
      // function runs the command it is given.
      assertEquals(List.of("1|Alice"),
         rows("sample", "SELECT * FROM u3t_queryfn('SELECT id, name FROM u3t_customers') WHERE id = 1"));
      // The function's only parameter is a varchar named cmd.
      assertEquals(List.of("cmd character varying"),
         rows("sample", "SELECT pg_get_function_arguments('u3t_queryfn'::regproc)"));
   }

   @Test
   public void chosenColumnsInMappedOrderKeepTheirTypesAndLengths() throws Exception
   {
      // Twelve columns, one of each type the mapping must translate plus skipped, which the test
      // removes. One row gives each column a value to check in the copy.
      sql("sample", "CREATE TABLE u3t_taken (s smallint, i integer, b bigint, d numeric(7,3), r real, f double precision,"
         + " c char(3), v varchar(25), dt date, tm time, ts timestamp, skipped integer)",
         "INSERT INTO u3t_taken VALUES (1, 2, 3, 4.125, 5.5, 6.25, 'abc', 'vee', '2001-02-03', '04:05:06',"
            + " '2001-02-03 04:05:06', 9)");
      FutureTask<Integer> wizard = startAsTestDriver();
      SmartGuide guide = waitForGuide();
      nameAndProvider(guide, "u3t_typesfn", "", false);
      tableSource(guide, "u3t_taken");
      next(guide, UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE);
      // the column 'skipped' goes back to the available columns
      JList selected = find((Container) component(guide, "UAKEY_OLEDB_COLUMNS_SELECTED"), JList.class);
      // The false argument stops the list from scrolling to the value. Only the selection matters.
      edt(() -> { selected.setSelectedValue("skipped", false); return null; });
      // Moves skipped back to the available columns, so the mapping below lists 11 rows.
      click((AbstractButton) component(guide, "UAKEY_OLEDB_COLUMNS_LEFT"));
      next(guide, UdfAssistRes.OLEDB_MAPPING_PAGE_TITLE);
      JTable mapping = (JTable) component(guide, "UAKEY_OLEDB_MAPPING_TABLE");
      List<String> types = edt(() -> {
         List<String> t = new ArrayList<String>();
         for (int r = 0; r < mapping.getRowCount(); r++)
            t.add(mapping.getValueAt(r, 0) + " " + mapping.getValueAt(r, 2));
         return t;
      });
      // Types keep their lengths and scale. numeric(7,3) shows as DECIMAL(7,3), and double
      // precision as DOUBLE.
      assertEquals(List.of("s SMALLINT", "i INTEGER", "b BIGINT", "d DECIMAL(7,3)", "r REAL", "f DOUBLE", "c CHAR(3)",
         "v VARCHAR(25)", "dt DATE", "tm TIME", "ts TIMESTAMP"), types);
      // v moves up before c
      edt(() -> { mapping.setRowSelectionInterval(7, 7); return null; });
      click((AbstractButton) component(guide, "UAKEY_OLEDB_MAPPING_UP"));
      options(guide, "u3t_typesview", "", "u3t_typescopy", "");
      finish(guide);
      assertEquals(OleDBWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));

      // The copy has no skipped column and has vee before abc, so both the column choice and the
      // new order reached the import.
      assertEquals(List.of("1|2|3|4.125|5.5|6.25|vee|abc|2001-02-03|04:05:06|2001-02-03 04:05:06"),
         rows("sample", "SELECT * FROM u3t_typescopy"));
      // The upper-case column names show the wizard's names are used unquoted. Precision 16, 32,
      // 64, 24 and 53 are the catalog's binary precisions for the integer and float types. Lengths
      // 25 and 3 and numeric(7,3) are kept exactly.
      assertEquals(List.of("S|smallint|null|16|0", "I|integer|null|32|0", "B|bigint|null|64|0", "D|numeric|null|7|3",
         "R|real|null|24|null", "F|double precision|null|53|null", "V|character varying|25|null|null",
         "C|character|3|null|null", "DT|date|null|null|null", "TM|time without time zone|null|null|null",
         "TS|timestamp without time zone|null|null|null"),
         rows("sample", "SELECT column_name, data_type, character_maximum_length, numeric_precision, numeric_scale"
            + " FROM information_schema.columns WHERE table_name = 'u3t_typescopy' ORDER BY ordinal_position"));
   }

   @Test
   public void existingFunctionIsReplacedOnlyWhenAsked() throws Exception
   {
      // An existing function with no arguments that returns 42, so a replaced function can be told
      // apart by its rows.
      sql("sample", "CREATE FUNCTION u3t_replfn() RETURNS TABLE (x integer) LANGUAGE sql BEGIN ATOMIC SELECT 42; END");
      FutureTask<Integer> wizard = startAsTestDriver();
      SmartGuide guide = waitForGuide();
      nameAndProvider(guide, "u3t_replfn", "", false);
      tableSource(guide, "u3t_customers");
      next(guide, UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE);
      next(guide, UdfAssistRes.OLEDB_MAPPING_PAGE_TITLE);
      next(guide, UdfAssistRes.OLEDB_OPTIONS_PAGE_TITLE);
      // Clearing the view leaves CREATE FUNCTION as the only statement that can fail.
      tick(guide, "UAKEY_OLEDB_OPTIONS_CREATEVIEW", false);
      next(guide, UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE);

      // without "Replace existing" CREATE FUNCTION fails, the guide stays open and the old function is kept
      String failure = finish(guide);
      assertTrue(failure, failure.startsWith(UdfAssistRes.getString(UdfAssistRes.OLEDB_NOT_CREATED_UDF)));
      // After the failure the guide stays on the summary page instead of closing.
      assertEquals(UdfAssistRes.getString(UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE), title(guide));
      // Still 42: the failed attempt did not drop the old function.
      assertEquals(List.of("42"), rows("sample", "SELECT * FROM u3t_replfn()"));

      // with it, DROP FUNCTION u3t_replfn() goes first
      for (int page = 0; page < 6; page++)
         press(button(guide, "< Back"));
      tick(guide, "UAKEY_OLEDB_UDF_DROP", true);
      // Finish is pressed from the name page. press waits until the button is enabled.
      press(button(guide, "Finish"));
      // The result message must be closed before runWizard can return.
      answer(UdfAssistRes.getString(UdfAssistRes.WZ_CLOSE));
      assertEquals(OleDBWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));
      assertEquals(List.of("1|Alice|120.50|2001-02-03", "2|Bob|7.25|2002-03-04", "3|Carol|0.00|2003-04-05"),
         rows("sample", "SELECT * FROM u3t_replfn() ORDER BY 1"));
   }

   /** Builds a DTS package string with "Build String..." on the provider page. */
   private static void buildDtsString(SmartGuide guide) throws Exception
   {
      // Opens the string builder as a second guide. waitForGuide returns the newest showing guide,
      // which is the builder and not the wizard behind it.
      press((AbstractButton) component(guide, "UAKEY_OLEDB_PROVIDER_BLDSTRING"));
      SmartGuide builder = waitForGuide();
      JTable providers = (JTable) component(builder, "UAKEY_OLEDB_CON_TABLE");
      // Selects the row whose column 1 is DTSPackageDSO. If several rows match, the last one stays
      // selected.
      edt(() -> {
         for (int row = 0; row < providers.getRowCount(); row++)
            if ("DTSPackageDSO".equals(providers.getValueAt(row, 1)))
               providers.setRowSelectionInterval(row, row);
         return null;
      });
      // Leaves the provider list for the page with the store and package fields.
      press(button(builder, "Next >"));
      type(builder, "UAKEY_OLEDB_CON_STORENAME", "dtshost");
      type(builder, "UAKEY_OLEDB_CON_PACKAGEDATA", "Nightly");
      // Finish closes the builder and returns control to the provider page of the wizard.
      press(button(builder, "Finish"));
   }

   @Test
   public void dtsPackageFunctionTakesTheCommandAndIsReplaced() throws Exception
   {
      // the first run creates the function alone, the second replaces it and adds the view
      for (int run = 0; run < 2; run++)
      {
         FutureTask<Integer> wizard = startAsTestDriver();
         SmartGuide guide = waitForGuide();
         // The replace option is set only on the second run, when u3t_dtsfn already exists from
         // the first.
         nameAndProvider(guide, "u3t_dtsfn", "", run == 1);
         buildDtsString(guide);
         tableSource(guide, "u3t_customers");
         next(guide, UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE);
         next(guide, UdfAssistRes.OLEDB_MAPPING_PAGE_TITLE);
         if (run == 0)
         {
            next(guide, UdfAssistRes.OLEDB_OPTIONS_PAGE_TITLE);
            tick(guide, "UAKEY_OLEDB_OPTIONS_CREATEVIEW", false);
            next(guide, UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE);
         }
         else
            options(guide, "u3t_dtsview", "", null, null);
         String message = finish(guide);
         assertTrue(message, message.startsWith(UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_PAGE_UDFCREATED)));
         assertEquals(OleDBWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));
         // Each run opens a new connection in startAsTestDriver, so this one is closed before the
         // field is overwritten.
         wizardConnection.close();
         wizardConnection = null;
      }
      // A single row with the cmd parameter means the second run replaced the function rather than
      // adding an overload.
      assertEquals(List.of("cmd character varying"), rows("sample", "SELECT pg_get_function_arguments(oid) FROM pg_proc"
         + " WHERE proname = 'u3t_dtsfn'"));
      // the view gives the package the command that reads the table
      assertEquals(List.of("1|Alice|120.50|2001-02-03", "2|Bob|7.25|2002-03-04", "3|Carol|0.00|2003-04-05"),
         rows("sample", "SELECT * FROM u3t_dtsview ORDER BY 1"));

      // the next wizard, with a typed Jet string, makes a function of the table again
      FutureTask<Integer> wizard = startAsTestDriver();
      SmartGuide guide = waitForGuide();
      // nameAndProvider types the plain string again, so this run checks that the earlier package
      // string leaves nothing behind.
      nameAndProvider(guide, "u3t_afterdtsfn", "", false);
      tableSource(guide, "u3t_customers");
      next(guide, UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE);
      next(guide, UdfAssistRes.OLEDB_MAPPING_PAGE_TITLE);
      next(guide, UdfAssistRes.OLEDB_OPTIONS_PAGE_TITLE);
      tick(guide, "UAKEY_OLEDB_OPTIONS_CREATEVIEW", false);
      next(guide, UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE);
      finish(guide);
      assertEquals(OleDBWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));
      // This function takes no argument and reads the table directly, unlike the package function.
      assertEquals(List.of("1|Alice"), rows("sample", "SELECT id, name FROM u3t_afterdtsfn() WHERE id = 1"));
   }

   @Test
   public void failingViewUndoesTheFunction() throws Exception
   {
      // a table already has the view's name
      sql("sample", "CREATE TABLE u3t_taken (x integer)");
      FutureTask<Integer> wizard = startAsTestDriver();
      SmartGuide guide = waitForGuide();
      nameAndProvider(guide, "u3t_undonefn", "", false);
      tableSource(guide, "u3t_customers");
      next(guide, UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE);
      next(guide, UdfAssistRes.OLEDB_MAPPING_PAGE_TITLE);
      options(guide, "u3t_taken", "", null, null);
      String failure = finish(guide);
      // The failure message names the object that could not be created.
      assertTrue(failure, failure.contains("u3t_taken"));
      click(button(guide, "Cancel"));
      // Cancelling after the failure makes runWizard return CANCEL.
      assertEquals(OleDBWizardMgr.CANCEL, (int) wizard.get(20, TimeUnit.SECONDS));
      // rolled back and committed: the function is gone, the wizard's connection is back in autocommit
      assertEquals(List.of(), rows("sample", "SELECT proname FROM pg_proc WHERE proname = 'u3t_undonefn'"));
      // These checks run while the connection is still open. dropObjects closes it only after the
      // test.
      assertTrue(wizardConnection.getAutoCommit());
      assertFalse(wizardConnection.isClosed());
   }
}
