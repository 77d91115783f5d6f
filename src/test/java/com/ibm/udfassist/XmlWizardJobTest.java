package com.ibm.udfassist;

import static com.ibm.udfassist.WizardRobot.answer;
import static com.ibm.udfassist.WizardRobot.button;
import static com.ibm.udfassist.WizardRobot.click;
import static com.ibm.udfassist.WizardRobot.component;
import static com.ibm.udfassist.WizardRobot.database;
import static com.ibm.udfassist.WizardRobot.dialog;
import static com.ibm.udfassist.WizardRobot.edt;
import static com.ibm.udfassist.WizardRobot.flush;
import static com.ibm.udfassist.WizardRobot.next;
import static com.ibm.udfassist.WizardRobot.press;
import static com.ibm.udfassist.WizardRobot.rows;
import static com.ibm.udfassist.WizardRobot.setting;
import static com.ibm.udfassist.WizardRobot.sql;
import static com.ibm.udfassist.WizardRobot.start;
import static com.ibm.udfassist.WizardRobot.tick;
import static com.ibm.udfassist.WizardRobot.title;
import static com.ibm.udfassist.WizardRobot.type;
import static com.ibm.udfassist.WizardRobot.waitForGuide;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.xml.XMLWizardMgr;

/**
 * Job 1: the XML wizard as XMLWizardTest's buttons start it (a connection to jdbc:db2:sample, or the
 * logon information of mqdb) creates a function that shreds a document; the function is called
 * afterwards through a connection of its own. The helpers here serve MqWizardJobTest too.
 */
public class XmlWizardJobTest
{
   /**
    * Read from the resources, so the labels follow the current language.
    */
   static final String OK = UdfAssistRes.getString(UdfAssistRes.WZ_OK);
   static final String CLOSE = UdfAssistRes.getString(UdfAssistRes.WZ_CLOSE);

   static final String ORDERS = "<?xml version=\"1.0\"?>\n<orders>\n"
      + "  <order><id>101</id><customer>Ann O'Neil</customer><amount>12.50</amount><shipped>2024-03-01</shipped></order>\n"
      + "  <order><id>102</id><customer>Bob Brown</customer><amount>7.25</amount><shipped>2024-03-05</shipped></order>\n"
      + "</orders>\n";
   /**
    * What rows() answers for ORDERS: one row per order element, with the columns in the order they
    * are added.
    */
   static final String[] ORDER_ROWS = { "101|Ann O'Neil|12.50|2024-03-01", "102|Bob Brown|7.25|2024-03-05" };

   /**
    * Every function that these tests create; they are dropped in both databases around each test.
    */
   private static final String[] FUNCTIONS = { "u2t_orders", "u2t_typed", "u2t_loaded", "u2t_types", "u2t_repl" };

   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private JFrame parent = new JFrame();
   private Connection wizardConnection;

   // ---------------------------------------------------------------- wizard steps

   /** Selects the combo box item (a String) or index (an Integer). */
   static void choose(Container root, String uaKey, Object item) throws Exception
   {
      // An Integer selects by index (addColumn passes the unit this way), and anything else
      // selects by item.
      JComboBox box = (JComboBox) component(root, uaKey);
      edt(() -> {
         if (item instanceof Integer)
            box.setSelectedIndex((Integer) item);
         else
            box.setSelectedItem(item);
         return null;
      });
      flush();
   }

   /**
    * Adds a column through the column page's Add button and its dialog. length is "n", "nK"
    * (a LOB with its unit), "p,s" (DECIMAL) or null; xpath, start and sourceLength are null
    * where the page has no such field or the dialog's own value is kept.
    */
   static void addColumn(SmartGuide guide, String addKey, String xpath, String name, String type, String length,
      String start, String sourceLength) throws Exception
   {
      click((AbstractButton) component(guide, addKey));
      JDialog d = dialog();
      if (xpath != null)
         type(d, "XMLCOLPATH", xpath);
      type(d, "MQCOLDEFNAME", name);
      choose(d, "MQCOLDEFSQLTYPE", type);
      // "7,2" gives precision 7 and scale 2.
      if (length != null && type.equals("DECIMAL"))
      {
         type(d, "MQCOLDEFPRECISION", length.split(",")[0]);
         type(d, "MQCOLDEFSCALE", length.split(",")[1]);
      }
      else if (length != null)
      {
         // The position of the last character in " KMG". "1K" types "1" and selects unit 1, while
         // "30" gives -1 and is typed whole. A trailing space gives 0, so no unit is chosen.
         int unit = " KMG".indexOf(length.charAt(length.length() - 1));
         type(d, "MQCOLDEFLENGTH", unit > 0 ? length.substring(0, length.length() - 1) : length);
         if (unit > 0)
            choose(d, "MQCOLDEFUNIT", unit);
      }
      // The source length is typed only along with a start position.
      if (start != null)
      {
         type(d, "MQCOLDEFPOSITION", start);
         type(d, "MQCOLDEFSOURCELEN", sourceLength);
      }
      // press waits until the dialog has checked its fields and enabled OK.
      press(button(d, OK));
   }

   /** The rows of the showing table under root with the help key READONLY_PARAMS_TABLE, cells joined by "|". */
   static List<String> columnTable(Container root) throws Exception
   {
      JTable table = (JTable) component(root, "READONLY_PARAMS_TABLE");
      return edt(() -> {
         List<String> rows = new ArrayList<String>();
         for (int r = 0; r < table.getRowCount(); r++)
         {
            StringBuilder row = new StringBuilder();
            for (int c = 0; c < table.getColumnCount(); c++)
               row.append(c > 0 ? "|" : "").append(table.getValueAt(r, c));
            rows.add(row.toString());
         }
         return rows;
      });
   }

   // ---------------------------------------------------------------- XML wizard

   @Before
   @After
   public void dropFunctions() throws Exception
   {
      // Guides are closed before the connection they may be using. Running before each test as
      // well clears functions left by an aborted run, and IF EXISTS keeps the drop of an absent
      // function from failing.
      WizardRobot.closeAll();
      if (wizardConnection != null)
         wizardConnection.close();
      wizardConnection = null;
      for (String db : new String[] { "sample", "mqdb" })
         for (String f : FUNCTIONS)
            sql(db, "DROP FUNCTION IF EXISTS " + f);
   }

   @After
   public void closeParent()
   {
      parent.dispose();
   }

   /** As the launcher's "pass connection" button: a connection of its own to sample, as the current user. */
   private FutureTask<Integer> startWithConnection(boolean showMessages) throws Exception
   {
      XMLWizardMgr mgr = new XMLWizardMgr(parent, showMessages);
      // The field is kept so that dropFunctions can close the connection.
      wizardConnection = DBMgr.connectToDB("jdbc:db2:sample", null, null);
      mgr.setConnection(wizardConnection);
      return start(mgr::runWizard);
   }

   /** As the launcher's "pass con INFO" button: the logon information of mqdb. */
   private FutureTask<Integer> startWithLogonInfo() throws Exception
   {
      XMLWizardMgr mgr = new XMLWizardMgr(parent, true);
      // The same credentials that database() uses, so the wizard and the checks log on as one
      // user.
      mgr.setConnectionInfo("mqdb", setting("PGUSER", "assist"), setting("PGPASSWORD", "assist"));
      return start(mgr::runWizard);
   }

   /** Name page and XML Input page: the document parameter VARCHAR(n), or CLOB(n) with a unit as in "100K". */
   private static void nameAndInput(SmartGuide guide, String name, String comment, boolean replace, String clob,
      String varchar) throws Exception
   {
      type(guide, "XMLUDFNAME", name);
      type(guide, "XMLUDFCOMMENT", comment);
      if (replace)
         tick(guide, "XMLDROPPREVIOUS", true);
      next(guide, UdfAssistRes.XML_INPUT_PAGE_TITLE);
      if (clob != null)
      {
         tick(guide, "XMLCLOB", true);
         // "100K" types "100" and selects unit 1 in " KM".
         type(guide, "XMLCLOBLEN", clob.substring(0, clob.length() - 1));
         choose(guide, "XMLUNIT", " KM".indexOf(clob.charAt(clob.length() - 1)));
      }
      else
         type(guide, "XMLVARCHARLEN", varchar);
      next(guide, UdfAssistRes.XML_DESC_PAGE_TITLE);
   }

   /** Document Description page with typed paths, then on to the Column Definition page. */
   private static void typedPaths(SmartGuide guide, String table, String row) throws Exception
   {
      type(guide, "XMLTABLEPATH", table);
      type(guide, "XMLROWPATH", row);
      next(guide, UdfAssistRes.XML_COLUMN_PAGE_TITLE);
   }

   /** From the Options page: saves the definitions to the file if one is given, then Finish. */
   private static void optionsAndFinish(SmartGuide guide, File definitions) throws Exception
   {
      next(guide, UdfAssistRes.XML_OPTIONS_PAGE_TITLE);
      if (definitions != null)
      {
         tick(guide, "XMLSAVECOLDEF", true);
         type(guide, "XMLFILENAMEFORCOLDEF", definitions.getPath());
      }
      next(guide, UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE);
      press(button(guide, "Finish"));
   }

   @Test
   public void xmlWizardShredsADocumentDescribedFromAFile() throws Exception
   {
      File doc = folder.newFile("orders.xml");
      Files.write(doc.toPath(), ORDERS.getBytes(StandardCharsets.UTF_8));
      File definitions = new File(folder.getRoot(), "orders-def.xml");

      FutureTask<Integer> wizard = startWithConnection(true);
      SmartGuide guide = waitForGuide();
      nameAndInput(guide, "u2t_orders", "Orders of the shop's feed", false, null, "32000");
      // Importing the document fills in the table and row path boxes that are checked next.
      tick(guide, "XMLIMPORTXML", true);
      type(guide, "XMLFILENAMEIMPORT", doc.getPath());
      // the paths guessed from the document
      assertEquals("orders/", edt(() -> ((JComboBox) component(guide, "XMLINPUTTABLEXPATH")).getSelectedItem()));
      assertEquals("order", edt(() -> ((JComboBox) component(guide, "XMLINPUTROWXPATH")).getSelectedItem()));
      next(guide, UdfAssistRes.XML_COLUMN_PAGE_TITLE);
      // each new column starts with the next element of the row as its path
      addColumn(guide, "XMLADDCOLDEF", null, "ID", "INTEGER", null, null, null);
      addColumn(guide, "XMLADDCOLDEF", null, "CUSTOMER", "VARCHAR", "30", null, null);
      addColumn(guide, "XMLADDCOLDEF", null, "AMOUNT", "DECIMAL", "7,2", null, null);
      addColumn(guide, "XMLADDCOLDEF", null, "SHIPPED", "DATE", null, null, null);
      assertEquals(Arrays.asList("id|ID|INTEGER", "customer|CUSTOMER|VARCHAR(30)", "amount|AMOUNT|DECIMAL(7,2)",
         "shipped|SHIPPED|DATE"), columnTable(guide));

      click((AbstractButton) component(guide, "XMLSAMPLERESULT"));
      // The pattern drops everything before the first "ID\t", which is the box's own text, leaving
      // one line per column: name, type, and the value from the first row. (?s) lets the lazy
      // match span lines.
      assertEquals("ID\tINTEGER\t101\nCUSTOMER\tVARCHAR(30)\tAnn O'Neil\nAMOUNT\tDECIMAL(7,2)\t12.50\n"
         + "SHIPPED\tDATE\t2024-03-01\n", answer(CLOSE).replaceAll("(?s)^.*?(?=ID\t)", ""));

      optionsAndFinish(guide, definitions);
      // With showMessages true, Finish is followed by a message box that names the function. It is
      // answered before waiting for the return code.
      String done = answer(OK);
      assertEquals(XMLWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));
      assertTrue(done, done.contains("U2T_ORDERS"));

      // The whole document is the function's one argument, and the rows come back in document
      // order.
      assertEquals(Arrays.asList(ORDER_ROWS), rows("sample", "SELECT * FROM u2t_orders(?)", ORDERS));
      // The wizard's comment is stored as the function's description.
      assertEquals(Arrays.asList("Orders of the shop's feed"),
         rows("sample", "SELECT obj_description('u2t_orders'::regproc, 'pg_proc')"));
      String saved = new String(Files.readAllBytes(definitions.toPath()), StandardCharsets.UTF_8);
      // Only the beginning of the saved file is checked: the paths and the first column.
      assertTrue(saved, saved.startsWith("<XML_DOC_DEFINITIONS><TABLE_XPATH>orders/</TABLE_XPATH>"
         + "<ROW_XPATH>order</ROW_XPATH><COLUMN_LIST><COLUMN> <NAME>ID</NAME><DATATYPE>INTEGER</DATATYPE>"));
   }

   /** Typed paths and columns, saved by one run and loaded by the next into a function of the same rows. */
   @Test
   public void definitionsSavedByOneRunAreLoadedByTheNext() throws Exception
   {
      // The file does not exist yet; the first run writes it.
      File definitions = new File(folder.getRoot(), "typed-def.xml");
      FutureTask<Integer> wizard = startWithLogonInfo();
      SmartGuide guide = waitForGuide();
      nameAndInput(guide, "u2t_typed", "", false, null, "32000");
      typedPaths(guide, "/orders", "order");
      addColumn(guide, "XMLADDCOLDEF", "id", "ID", "INTEGER", null, null, null);
      addColumn(guide, "XMLADDCOLDEF", "customer", "CUSTOMER", "CLOB", "1K", null, null);
      addColumn(guide, "XMLADDCOLDEF", "amount", "AMOUNT", "DECIMAL", "7,2", null, null);
      addColumn(guide, "XMLADDCOLDEF", "shipped", "SHIPPED", "DATE", null, null, null);
      optionsAndFinish(guide, definitions);
      answer(OK);
      assertEquals(XMLWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));

      // The second run loads the file, which fills in the paths and columns without importing a
      // document.
      wizard = startWithLogonInfo();
      guide = waitForGuide();
      nameAndInput(guide, "u2t_loaded", "", false, null, "32000");
      tick(guide, "XMLIMPORTDEF", true);
      type(guide, "XMLFILENAMEPREDEFINED", definitions.getPath());
      assertEquals("/orders", edt(((JTextComponent) component(guide, "XMLTABLEPATH"))::getText));
      assertEquals("order", edt(((JTextComponent) component(guide, "XMLROWPATH"))::getText));
      next(guide, UdfAssistRes.XML_COLUMN_PAGE_TITLE);
      assertEquals(Arrays.asList("id|ID|INTEGER", "customer|CUSTOMER|CLOB(1K)", "amount|AMOUNT|DECIMAL(7,2)",
         "shipped|SHIPPED|DATE"), columnTable(guide));
      optionsAndFinish(guide, null);
      answer(OK);
      assertEquals(XMLWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));

      // Both functions give the same rows; the CLOB(1K) column reads back the same text as
      // VARCHAR.
      assertEquals(Arrays.asList(ORDER_ROWS), rows("mqdb", "SELECT * FROM u2t_typed(?)", ORDERS));
      assertEquals(Arrays.asList(ORDER_ROWS), rows("mqdb", "SELECT * FROM u2t_loaded(?)", ORDERS));
   }

   /**
    * A CLOB document, and a column of each type that the function casts its own way: the element's text is
    * cast to the type and cut or padded to its length (DB2's BLOB(x,n), CHAR(x,n), CAST(BLOB(x) AS GRAPHIC(n)),
    * REAL(DOUBLE(x))).
    */
   @Test
   public void columnsOfEachTypeTakeTheirTypesAndLengths() throws Exception
   {
      // Each row holds the path (also the name), the type, the length and the value expected back.
      // CHAR(5) pads "abc" to "abc  " and GRAPHIC(3) pads "xy" to "xy ". REAL has no length.
      String[][] columns = { { "bin", "BLOB", "10", "AB" }, { "ch", "CHAR", "5", "abc  " },
         { "g", "GRAPHIC", "3", "xy " }, { "re", "REAL", null, "2.5" } };
      String doc = "<rows><r><bin>AB</bin><ch>abc</ch><g>xy</g><re>2.5</re></r></rows>";

      FutureTask<Integer> wizard = startWithConnection(false);
      SmartGuide guide = waitForGuide();
      // Messages are off here, so no box follows Finish.
      nameAndInput(guide, "u2t_types", "", false, "100K", null);
      typedPaths(guide, "/rows", "r");
      for (String[] c : columns)
         addColumn(guide, "XMLADDCOLDEF", c[0], c[0].toUpperCase(), c[1], c[2], null, null);
      optionsAndFinish(guide, null);
      assertEquals(XMLWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));

      try (Connection c = database("sample"); PreparedStatement s = c.prepareStatement("SELECT * FROM u2t_types(?)"))
      {
         s.setString(1, doc);
         ResultSet rs = s.executeQuery();
         assertTrue(rs.next());
         // The columns come back in the order they were added. BLOB is compared as the UTF-8 bytes
         // of its text.
         for (int i = 0; i < columns.length; i++)
            if (columns[i][1].equals("BLOB"))
               assertArrayEquals(columns[i][3].getBytes(StandardCharsets.UTF_8), rs.getBytes(i + 1));
            else
               assertEquals(columns[i][1], columns[i][3], rs.getString(i + 1));
      }
   }

   /** Without "Replace existing" Finish fails on an existing function and keeps it; with it the function is replaced. */
   @Test
   public void replaceExistingDropsTheFunctionFirst() throws Exception
   {
      String doc = "<t><r><a>1</a><b>one</b></r></t>";
      // Run 0 creates ID from a. Run 1 adds NAME without replace and fails, keeping ID. Run 2
      // replaces the function with NAME from b.
      String[] run = { "ID", "NAME", "NAME" };
      boolean[] replace = { false, false, true };
      for (int i = 0; i < run.length; i++)
      {
         FutureTask<Integer> wizard = startWithConnection(false);
         SmartGuide guide = waitForGuide();
         nameAndInput(guide, "u2t_repl", "", replace[i], null, "100");
         typedPaths(guide, "/t", "r");
         addColumn(guide, "XMLADDCOLDEF", run[i].equals("ID") ? "a" : "b", run[i], "VARCHAR", "10", null, null);
         optionsAndFinish(guide, null);
         if (i == 1)
         {
            String error = answer(OK);
            assertTrue(error, error.contains("U2T_REPL"));
            // the guide stays open on its summary page
            assertEquals(UdfAssistRes.getString(UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE), title(guide));
            press(button(guide, "Cancel"));
            assertEquals(XMLWizardMgr.CANCEL, (int) wizard.get(20, TimeUnit.SECONDS));
         }
         else
            assertEquals(XMLWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));
         // The expected values are "id|1" after runs 0 and 1 and "name|one" after run 2.
         // PostgreSQL reports the unquoted column names in lower case.
         assertEquals(run[i == 1 ? 0 : i].toLowerCase() + "|" + (i == 2 ? "one" : "1"),
            String.join("|", columnsAndFirstRow("SELECT * FROM u2t_repl(?)", doc)));
      }
   }

   /** The name of the query's only column and its value in the first row. */
   private static List<String> columnsAndFirstRow(String query, String arg) throws SQLException
   {
      // Only the first column and the first row are read.
      try (Connection c = database("sample"); PreparedStatement s = c.prepareStatement(query))
      {
         s.setString(1, arg);
         ResultSet rs = s.executeQuery();
         assertTrue(rs.next());
         return Arrays.asList(rs.getMetaData().getColumnName(1), rs.getString(1));
      }
   }
}
