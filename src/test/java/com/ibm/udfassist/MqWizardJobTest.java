package com.ibm.udfassist;

import static com.ibm.udfassist.WizardRobot.answer;
import static com.ibm.udfassist.WizardRobot.button;
import static com.ibm.udfassist.WizardRobot.click;
import static com.ibm.udfassist.WizardRobot.component;
import static com.ibm.udfassist.WizardRobot.components;
import static com.ibm.udfassist.WizardRobot.dialog;
import static com.ibm.udfassist.WizardRobot.edt;
import static com.ibm.udfassist.WizardRobot.next;
import static com.ibm.udfassist.WizardRobot.press;
import static com.ibm.udfassist.WizardRobot.rows;
import static com.ibm.udfassist.WizardRobot.setting;
import static com.ibm.udfassist.WizardRobot.sql;
import static com.ibm.udfassist.WizardRobot.start;
import static com.ibm.udfassist.WizardRobot.tick;
import static com.ibm.udfassist.WizardRobot.type;
import static com.ibm.udfassist.WizardRobot.waitForGuide;
import static com.ibm.udfassist.XmlWizardJobTest.CLOSE;
import static com.ibm.udfassist.XmlWizardJobTest.OK;
import static com.ibm.udfassist.XmlWizardJobTest.addColumn;
import static com.ibm.udfassist.XmlWizardJobTest.columnTable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.common.udf.UdfTableColumn;
import com.ibm.udfassist.mq.MQWizardMgr;
import com.ibm.udfassist.mri.UdfAssistRes;

/**
 * Job 2: the MQ wizard as MQWizardTest's buttons start it (a connection to jdbc:db2:sample, or the
 * logon information of mqdb) creates functions over the stand-in queue DB2MQ.QUEUE; the messages are
 * put on service points of the tests' own (U2T.*) and the functions are called through a connection
 * of their own.
 */
public class MqWizardJobTest
{
   private static final String[] OBJECTS = { "VIEW u2t_recvview", "VIEW u2t_readview", "FUNCTION u2t_recv",
      "FUNCTION u2t_read", "FUNCTION u2t_delim", "FUNCTION u2t_fixed", "FUNCTION u2t_saved", "FUNCTION u2t_loaded",
      "TABLE u2t_taken" };

   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private JFrame parent = new JFrame();
   private Connection wizardConnection;

   @Before
   @After
   public void dropObjects() throws Exception
   {
      WizardRobot.closeAll();
      if (wizardConnection != null)
         wizardConnection.close();
      wizardConnection = null;
      for (String db : new String[] { "sample", "mqdb" })
      {
         for (String object : OBJECTS)
            sql(db, "DROP " + object.replace(" ", " IF EXISTS "));
         sql(db, "DELETE FROM db2mq.queue WHERE service LIKE 'U2T.%'");
      }
   }

   @After
   public void closeParent()
   {
      parent.dispose();
   }

   /** As the launcher's "pass connection" button: a connection of its own to sample, as the current user. */
   private FutureTask<Integer> startWithConnection(boolean showMessages) throws Exception
   {
      MQWizardMgr mgr = new MQWizardMgr(parent, showMessages);
      wizardConnection = DBMgr.connectToDB("jdbc:db2:sample", null, null);
      mgr.setConnection(wizardConnection);
      return start(mgr::runWizard);
   }

   /** As the launcher's "pass con INFO" button: the logon information of mqdb. */
   private FutureTask<Integer> startWithLogonInfo(MQWizardMgr mgr) throws Exception
   {
      mgr.setConnectionInfo("mqdb", setting("PGUSER", "assist"), setting("PGPASSWORD", "assist"));
      return start(mgr::runWizard);
   }

   /** UDF Type, Name and Source MQ pages: a read UDF (or receive and read), on that service point. */
   private static void readUdf(SmartGuide guide, String name, String servicePoint) throws Exception
   {
      next(guide, UdfAssistRes.MQ_NAME_PAGE_TITLE);
      type(guide, "MQREADUDFNAME", name);
      next(guide, UdfAssistRes.MQ_SOURCE_PAGE_TITLE);
      tick(guide, "MQSOURCESERVICEPOINT", true);
      type(guide, "MQSERVICEPOINTNAME", servicePoint);
      next(guide, UdfAssistRes.MQ_MESSAGE_PAGE_TITLE);
   }

   /** From the Column Definition page: Options (the definitions file if given), Summary, Finish. */
   private static void optionsAndFinish(SmartGuide guide, File definitions) throws Exception
   {
      next(guide, UdfAssistRes.MQ_OPTIONS_PAGE_TITLE);
      if (definitions != null)
      {
         tick(guide, "MQSAVECOLDEF", true);
         type(guide, "MQFILENAMEFORCOLDEF", definitions.getPath());
      }
      next(guide, UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE);
      press(button(guide, "Finish"));
   }

   @Test
   public void mqWizardTurnsTheQueuesMessagesIntoRows() throws Exception
   {
      sql("sample", "SELECT db2mq.mqsend('U2T.ORDERS', '101,Ann O''Neil,12.50,2024-03-01')",
         "SELECT db2mq.mqsend('U2T.ORDERS', NULL, '102,Bob Brown,7.25,2024-03-05', 'C102')");

      FutureTask<Integer> wizard = startWithConnection(true);
      SmartGuide guide = waitForGuide();
      tick(guide, "SELECTBOTHUDFS", true);
      next(guide, UdfAssistRes.MQ_NAME_PAGE_TITLE);
      type(guide, "MQRECEIVEUDFNAME", "u2t_recv");
      type(guide, "MQRECEIVEUDFCOMMENT", "Takes the shop's orders");
      type(guide, "MQREADUDFNAME", "u2t_read");
      next(guide, UdfAssistRes.MQ_SOURCE_PAGE_TITLE);
      tick(guide, "MQSOURCESERVICEPOINT", true);
      type(guide, "MQSERVICEPOINTNAME", "u2t.orders");
      next(guide, UdfAssistRes.MQ_MESSAGE_PAGE_TITLE);
      type(guide, "MQDELIMITERCHARACTER", ",");
      tick(guide, "MQFILLCOLDEF", true);
      click((AbstractButton) component(guide, "MQSHOWSAMPLEMSG"));
      assertEquals("101,Ann O'Neil,12.50,2024-03-01\n", answer("Yes"));

      // the columns guessed from the first message (guessed twice: Back, the box off and on), and the metadata columns
      next(guide, UdfAssistRes.MQ_COLUMN_PAGE_TITLE);
      press(button(guide, "< Back"));
      tick(guide, "MQFILLCOLDEF", false);
      tick(guide, "MQFILLCOLDEF", true);
      next(guide, UdfAssistRes.MQ_COLUMN_PAGE_TITLE);
      click((AbstractButton) component(guide, "MQMETACOLUMNS"));
      assertEquals(Arrays.asList("COL1|INTEGER", "COL2|VARCHAR(10)", "COL3|DECIMAL(4,2)", "COL4|VARCHAR(10)",
         "CORRELID|VARCHAR(24)", "TOPIC|VARCHAR(40)", "QNAME|VARCHAR(48)", "MSGID|CHAR(24)", "MSGFORMAT|VARCHAR(8)"),
         columnTable(guide));
      click((AbstractButton) component(guide, "MQSAMPLERESULT"));
      String sample = answer(CLOSE);
      assertTrue(sample, sample.startsWith("COL1\tINTEGER\t101\nCOL2\tVARCHAR(10)\tAnn O'Neil\n"
         + "COL3\tDECIMAL(4,2)\t12.50\nCOL4\tVARCHAR(10)\t2024-03-01\nCORRELID\tVARCHAR(24)\tnull\n"));

      next(guide, UdfAssistRes.MQ_OPTIONS_PAGE_TITLE);
      tick(guide, "MQSELECTVIEW", true);
      type(guide, "MQVIEWNAME", "u2t_recvview");
      type(guide, "MQVIEWCOMMENT", "Orders taken off the queue");
      // the read UDF's view fields have the same help keys, after the receive UDF's
      type((JTextComponent) components(guide, "MQVIEWNAME").get(1), "u2t_readview");
      next(guide, UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE);
      press(button(guide, "Finish"));
      String done = answer(OK);
      assertEquals(MQWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));
      assertTrue(done, done.contains("U2T_RECVVIEW") && done.contains("U2T_READVIEW"));

      String[] rows = { "101|Ann O'Neil|12.50|2024-03-01|null|U2T.ORDERS|MQSTR",
         "102|Bob Brown|7.25|2024-03-05|C102|U2T.ORDERS|MQSTR" };
      String columns = "SELECT col1, col2, col3, col4, correlid, qname, msgformat FROM ";
      // reading leaves the messages on the queue; receiving takes them off
      assertEquals(Arrays.asList(rows), rows("sample", columns + "u2t_read()"));
      assertEquals(Arrays.asList(rows), rows("sample", columns + "u2t_readview"));
      assertEquals(Arrays.asList(rows), rows("sample", columns + "u2t_recvview"));
      assertEquals(Collections.emptyList(), rows("sample", columns + "u2t_read()"));
      assertEquals(Arrays.asList("Takes the shop's orders|Orders taken off the queue"), rows("sample",
         "SELECT obj_description('u2t_recv'::regproc, 'pg_proc'), obj_description('u2t_recvview'::regclass, 'pg_class')"));
   }

   /**
    * The same messages read as delimited fields (an empty field is null) and as fixed-length fields
    * (by start and length); the row limit keeps the first messages only.
    */
   @Test
   public void delimitedFieldsAreSplitAtTheDelimiterFixedOnesByPosition() throws Exception
   {
      sql("mqdb", "SELECT db2mq.mqsend('U2T.LINES', '12;ab;cd')", "SELECT db2mq.mqsend('U2T.LINES', '5;;zz')");

      FutureTask<Integer> wizard = startWithLogonInfo(new MQWizardMgr(parent, false));
      SmartGuide guide = waitForGuide();
      tick(guide, "SELECTREADUDF", true);
      readUdf(guide, "u2t_delim", "U2T.LINES");
      // an empty delimiter keeps Next off, also after the page's document timer
      type(guide, "MQDELIMITERCHARACTER", "");
      Thread.sleep(300);
      assertFalse(edt(button(guide, "Next >")::isEnabled));
      type(guide, "MQDELIMITERCHARACTER", ";");
      next(guide, UdfAssistRes.MQ_COLUMN_PAGE_TITLE);
      addColumn(guide, "MQADDCOLDEF", null, "A", "INTEGER", null, null, null);
      addColumn(guide, "MQADDCOLDEF", null, "B", "VARCHAR", "5", null, null);
      addColumn(guide, "MQADDCOLDEF", null, "C", "CHAR", "3", null, null);
      optionsAndFinish(guide, null);
      assertEquals(MQWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));

      wizard = startWithLogonInfo(new MQWizardMgr(parent, false));
      guide = waitForGuide();
      tick(guide, "SELECTREADUDF", true);
      readUdf(guide, "u2t_fixed", "U2T.LINES");
      tick(guide, "MQSELECTFIXEDLENMSG", true);
      next(guide, UdfAssistRes.MQ_COLUMN_PAGE_TITLE);
      addColumn(guide, "MQADDCOLDEF", null, "A", "INTEGER", null, "1", "1");
      addColumn(guide, "MQADDCOLDEF", null, "B", "VARCHAR", "5", "2", "3");
      addColumn(guide, "MQADDCOLDEF", null, "C", "CHAR", "3", "6", "3");
      assertEquals(Arrays.asList("A|INTEGER|1|1", "B|VARCHAR(5)|2|3", "C|CHAR(3)|6|3"), columnTable(guide));
      next(guide, UdfAssistRes.MQ_OPTIONS_PAGE_TITLE);
      tick(guide, "MQNUMROWS", true);
      type(guide, "MQNUMROWSTEXT", "1");
      // back on the Message Format page, the sample reads one message whatever the row limit
      press(button(guide, "< Back"));
      press(button(guide, "< Back"));
      click((AbstractButton) component(guide, "MQSHOWSAMPLEMSG"));
      assertEquals("12;ab;cd\n", answer("Yes"));
      next(guide, UdfAssistRes.MQ_COLUMN_PAGE_TITLE);
      next(guide, UdfAssistRes.MQ_OPTIONS_PAGE_TITLE);
      next(guide, UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE);
      press(button(guide, "Finish"));
      assertEquals(MQWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));

      assertEquals(Arrays.asList("12|ab|cd ", "5|null|zz "), rows("mqdb", "SELECT * FROM u2t_delim()"));
      assertEquals(Arrays.asList("1|2;a|;cd"), rows("mqdb", "SELECT * FROM u2t_fixed()"));
   }

   /** A view that can't be made (a table has its name) fails the run, and the functions are not kept. */
   @Test
   public void aFailedViewFailsTheRun() throws Exception
   {
      sql("mqdb", "CREATE TABLE u2t_taken (a INTEGER)");
      FutureTask<Integer> wizard = startWithLogonInfo(new MQWizardMgr(parent, true));
      SmartGuide guide = waitForGuide();
      tick(guide, "SELECTBOTHUDFS", true);
      next(guide, UdfAssistRes.MQ_NAME_PAGE_TITLE);
      type(guide, "MQRECEIVEUDFNAME", "u2t_recv");
      type(guide, "MQREADUDFNAME", "u2t_read");
      next(guide, UdfAssistRes.MQ_SOURCE_PAGE_TITLE);
      next(guide, UdfAssistRes.MQ_MESSAGE_PAGE_TITLE);
      next(guide, UdfAssistRes.MQ_COLUMN_PAGE_TITLE);
      addColumn(guide, "MQADDCOLDEF", null, "A", "INTEGER", null, null, null);
      next(guide, UdfAssistRes.MQ_OPTIONS_PAGE_TITLE);
      tick(guide, "MQSELECTVIEW", true);
      type(guide, "MQVIEWNAME", "u2t_taken");
      type((JTextComponent) components(guide, "MQVIEWNAME").get(1), "u2t_readview");
      next(guide, UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE);
      press(button(guide, "Finish"));
      String message = answer(OK);
      assertTrue(message, message.contains("U2T_TAKEN"));
      // the wizard stays open on the error
      press(button(guide, "Cancel"));
      assertEquals(MQWizardMgr.CANCEL, (int) wizard.get(20, TimeUnit.SECONDS));
      assertEquals(Arrays.asList("0"), rows("mqdb",
         "SELECT count(*) FROM pg_proc WHERE proname IN ('u2t_recv', 'u2t_read')"));
   }

   /**
    * The definitions file keeps each LOB column's length and unit, also when it has no unit or was
    * changed, and the metadata columns of a fixed-length format: the next run loads them as they were.
    */
   @Test
   public void definitionsSavedByOneRunAreLoadedByTheNext() throws Exception
   {
      File definitions = new File(folder.getRoot(), "mq-def.xml");
      sql("mqdb", "SELECT db2mq.mqsend('U2T.NOTES', '0042first note')");
      MQWizardMgr mgr = new MQWizardMgr(parent, false);
      FutureTask<Integer> wizard = startWithLogonInfo(mgr);
      SmartGuide guide = waitForGuide();
      tick(guide, "SELECTREADUDF", true);
      readUdf(guide, "u2t_saved", "U2T.NOTES");
      tick(guide, "MQSELECTFIXEDLENMSG", true);
      next(guide, UdfAssistRes.MQ_COLUMN_PAGE_TITLE);
      addColumn(guide, "MQADDCOLDEF", null, "ID", "SMALLINT", null, "1", "4");
      addColumn(guide, "MQADDCOLDEF", null, "NOTE", "CLOB", "100", "5", "10");
      addColumn(guide, "MQADDCOLDEF", null, "MORE", "CLOB", "1K", "5", "5");
      // Change... on the selected (last) row keeps its unit
      click((AbstractButton) component(guide, "MQCHANGECOLDEF"));
      press(button(dialog(), OK));
      click((AbstractButton) component(guide, "MQMETACOLUMNS"));
      List<String> columns = columnTable(guide);
      assertEquals(Arrays.asList("ID|SMALLINT|1|4", "NOTE|CLOB(100)|5|10", "MORE|CLOB(1K)|5|5",
         "CORRELID|VARCHAR(24)||", "TOPIC|VARCHAR(40)||", "QNAME|VARCHAR(48)||", "MSGID|CHAR(24)||",
         "MSGFORMAT|VARCHAR(8)||"), columns);
      optionsAndFinish(guide, definitions);
      assertEquals(MQWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));
      String saved = returnTable(mgr);

      mgr = new MQWizardMgr(parent, false);
      wizard = startWithLogonInfo(mgr);
      guide = waitForGuide();
      tick(guide, "SELECTREADUDF", true);
      readUdf(guide, "u2t_loaded", "U2T.NOTES");
      tick(guide, "MQSELECTPREDEFINED", true);
      type(guide, "MQFILENAMEFORPREDEFINED", definitions.getPath());
      next(guide, UdfAssistRes.MQ_COLUMN_PAGE_TITLE);
      assertEquals(columns, columnTable(guide));
      optionsAndFinish(guide, null);
      assertEquals(MQWizardMgr.SUCCESS, (int) wizard.get(20, TimeUnit.SECONDS));

      assertEquals("ID SMALLINT, NOTE CLOB(100), MORE CLOB(1K), CORRELID VARCHAR(24), TOPIC VARCHAR(40), "
         + "QNAME VARCHAR(48), MSGID CHAR(24), MSGFORMAT VARCHAR(8)", saved);
      assertEquals(saved, returnTable(mgr));
      assertEquals(Arrays.asList("42|first note|first"), rows("mqdb", "SELECT id, note, more FROM u2t_loaded()"));
   }

   /** The return table of the UDF that the manager built, as "NAME TYPE, ...". */
   private static String returnTable(MQWizardMgr mgr)
   {
      StringBuilder sb = new StringBuilder();
      for (Object o : mgr.getUDFReturnTable())
      {
         UdfTableColumn column = (UdfTableColumn) o;
         sb.append(sb.length() > 0 ? ", " : "").append(column.getName()).append(' ').append(column.getSQLType().name());
      }
      return sb.toString();
   }
}
