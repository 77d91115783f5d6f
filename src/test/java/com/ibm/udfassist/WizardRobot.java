package com.ibm.udfassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.udfassist.mri.UdfAssistRes;

/**
 * Drives the UDF Assist wizards from tests. A wizard manager's runWizard() blocks while its modal
 * guide is open, so it runs on a thread of its own (start); the test waits for the guide
 * (waitForGuide), finds its fields by their help key "UAKey" and its buttons ("&lt; Back",
 * "Next &gt;", "Finish", "Cancel") by label, and works them on the event thread.
 * Smart fields report a change one event-loop turn later: flush before looking at the buttons.
 * The PostgreSQL databases that stand in for the DB2 aliases are read and set up with rows and sql.
 */
public class WizardRobot
{
   /** Runs the call (e.g. mgr::runWizard) on a thread of its own; get() answers its return code. */
   public static FutureTask<Integer> start(Callable<Integer> call)
   {
      // The thread is a daemon so that a wizard still blocked in its modal loop cannot keep the
      // JVM alive after the tests.
      FutureTask<Integer> task = new FutureTask<Integer>(call);
      Thread thread = new Thread(task, "wizard");
      thread.setDaemon(true);
      thread.start();
      return task;
   }

   /** Waits for a guide to show and answers the newest one showing. */
   public static SmartGuide waitForGuide() throws Exception
   {
      // Polls every 50 ms for up to 20 s, then fails.
      for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50))
      {
         SmartGuide guide = edt(() -> {
            SmartGuide newest = null;
            // A later match in the window list replaces an earlier one, so the last showing guide
            // is taken.
            for (Window w : Window.getWindows())
               if (w instanceof SmartGuide && w.isShowing())
                  newest = (SmartGuide) w;
            return newest;
         });
         if (guide != null)
         {
            // Lets the events queued while the guide opened run before the caller looks at it.
            flush();
            return guide;
         }
      }
      // fail throws, so this return is never reached.
      fail("no wizard showed");
      return null;
   }

   /** The title that the guide shows for its current page: its largest label. */
   public static String title(SmartGuide guide) throws Exception
   {
      // Among the showing labels, the one with the largest font wins. On a tie the first in
      // depth-first order is kept, because the comparison is strict. If no label shows,
      // title.getText() throws.
      return edt(() -> {
         JLabel title = null;
         for (JLabel l : all(guide, JLabel.class))
            if (l.isShowing() && (title == null || l.getFont().getSize2D() > title.getFont().getSize2D()))
               title = l;
         return title.getText();
      });
   }

   /** The showing button under root with that label. */
   public static AbstractButton button(Container root, String label)
   {
      // Takes the first showing match in depth-first order, and fails if there is none.
      for (AbstractButton b : all(root, AbstractButton.class))
         if (b.isShowing() && label.equals(b.getText()))
            return b;
      fail("no button " + label);
      return null;
   }

   /** The showing component under root with that help key (client property "UAKey"). */
   public static JComponent component(Container root, String uaKey)
   {
      for (JComponent c : all(root, JComponent.class))
         if (c.isShowing() && uaKey.equals(c.getClientProperty("UAKey")))
            return c;
      fail("no component " + uaKey);
      return null;
   }

   /** The showing components under root with that help key, in the order of the layout (some pages repeat a key). */
   public static List<JComponent> components(Container root, String uaKey) throws Exception
   {
      return edt(() -> {
         List<JComponent> found = new ArrayList<JComponent>();
         for (JComponent c : all(root, JComponent.class))
            if (c.isShowing() && uaKey.equals(c.getClientProperty("UAKey")))
               found.add(c);
         return found;
      });
   }

   /** Clicks the button on the event thread and lets it finish, or open its modal dialog. */
   public static void click(AbstractButton b) throws Exception
   {
      // invokeLater rather than invokeAndWait, because doClick may open a modal dialog and not
      // return. The flush still returns, since a modal dialog's loop pumps the queue.
      SwingUtilities.invokeLater(() -> b.doClick());
      flush();
   }

   /** Waits until the button is enabled (pages check themselves on a timer), then clicks it. */
   public static void press(AbstractButton b) throws Exception
   {
      // Polls isEnabled on the event thread every 50 ms, and fails after 10 s.
      for (long end = System.currentTimeMillis() + 10000; !edt(b::isEnabled); Thread.sleep(50))
         if (System.currentTimeMillis() > end)
            fail("button " + b.getText() + " stays disabled");
      click(b);
   }

   /** Presses Next and checks the title of the page that it turns to. */
   public static void next(SmartGuide guide, int titleKey) throws Exception
   {
      press(button(guide, "Next >"));
      assertEquals(UdfAssistRes.getString(titleKey), title(guide));
   }

   /** Sets the text of the field with that help key, and lets the page check itself. */
   public static void type(Container root, String uaKey, String text) throws Exception
   {
      type((JTextComponent) component(root, uaKey), text);
   }

   public static void type(JTextComponent field, String text) throws Exception
   {
      // The first flush lets the field report the change. The second lets whatever that report
      // queued, such as the page's check, run too.
      edt(() -> { field.setText(text); return null; });
      flush();
      flush();
   }

   /** Clicks the check box or radio button with that help key unless it is selected or cleared already. */
   public static void tick(Container root, String uaKey, boolean selected) throws Exception
   {
      AbstractButton b = (AbstractButton) component(root, uaKey);
      // Reads the state on the event thread and clicks only when it differs, so repeating the call
      // changes nothing.
      if (edt(b::isSelected) != selected)
         click(b);
   }

   /** Runs the work on the event thread and answers its result. */
   public static <T> T edt(Callable<T> work) throws Exception
   {
      // Wrapping the work in a FutureTask carries its result back, and its exception as an
      // ExecutionException. invokeAndWait throws if called on the event thread itself, so these
      // helpers must be called from the test thread.
      FutureTask<T> task = new FutureTask<T>(work);
      SwingUtilities.invokeAndWait(task);
      return task.get();
   }

   /** Lets the event thread finish what is queued (a modal dialog's loop counts too). */
   public static void flush() throws Exception
   {
      // The empty task runs only after everything queued before it.
      SwingUtilities.invokeAndWait(() -> { });
   }

   /** The texts of the showing labels under root, e.g. the page list of a guide. */
   public static List<String> labels(Container root) throws Exception
   {
      return edt(() -> {
         List<String> texts = new ArrayList<String>();
         for (JLabel l : all(root, JLabel.class))
            if (l.isShowing())
               texts.add(l.getText());
         return texts;
      });
   }

   /** Waits for a dialog that is not a guide, e.g. a message box, and answers the newest one showing. */
   public static JDialog dialog() throws Exception
   {
      // Guides are excluded, so the open guide is never taken for the message box.
      for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50))
      {
         JDialog newest = edt(() -> {
            JDialog d = null;
            for (Window w : Window.getWindows())
               if (w instanceof JDialog && !(w instanceof SmartGuide) && w.isShowing())
                  d = (JDialog) w;
            return d;
         });
         if (newest != null)
         {
            flush();
            return newest;
         }
      }
      fail("no dialog showed");
      return null;
   }

   /**
    * Waits for a message box, presses its button with that label and answers what it showed: its
    * labels and text areas, and its tables' rows with the cells separated by tabs, one line each.
    */
   public static String answer(String label) throws Exception
   {
      JDialog box = dialog();
      String text = edt(() -> {
         StringBuilder sb = new StringBuilder();
         for (JComponent c : all(box, JComponent.class))
         {
            // Components are read depth first. Labels without text are skipped, and a null cell
            // appears as "null".
            if (c instanceof JLabel && ((JLabel) c).getText() != null)
               sb.append(((JLabel) c).getText()).append('\n');
            else if (c instanceof JTextArea)
               sb.append(((JTextArea) c).getText()).append('\n');
            else if (c instanceof JTable)
            {
               JTable t = (JTable) c;
               for (int r = 0; r < t.getRowCount(); r++)
               {
                  for (int col = 0; col < t.getColumnCount(); col++)
                     sb.append(col > 0 ? "\t" : "").append(t.getValueAt(r, col));
                  sb.append('\n');
               }
            }
         }
         return sb.toString();
      });
      // The box is clicked only after its contents are read, because the click closes it.
      click(button(box, label));
      return text;
   }

   /** A connection of its own to the PostgreSQL database that stands in for a DB2 alias. */
   public static Connection database(String name) throws SQLException
   {
      return DriverManager.getConnection("jdbc:postgresql://" + setting("PGHOST", "localhost") + ":"
         + setting("PGPORT", "5432") + "/" + name, setting("PGUSER", "assist"), setting("PGPASSWORD", "assist"));
   }

   /** The system property or else the environment variable of that name, or else dflt. */
   public static String setting(String name, String dflt)
   {
      // The environment value is the property's default, so a system property wins. A variable set
      // in neither place gives dflt.
      String value = System.getProperty(name, System.getenv(name));
      return value != null ? value : dflt;
   }

   /** Runs the statements on the database. */
   public static void sql(String db, String... statements) throws SQLException
   {
      // Each call opens and closes its own connection. The statements run in order, and the first
      // failure ends the run.
      try (Connection c = database(db); Statement s = c.createStatement())
      {
         for (String statement : statements)
            s.execute(statement);
      }
   }

   /** The rows of the query on the database (its ? set to the arguments), each as its values joined by "|". */
   public static List<String> rows(String db, String query, String... args) throws SQLException
   {
      List<String> rows = new ArrayList<String>();
      try (Connection c = database(db); PreparedStatement s = c.prepareStatement(query))
      {
         // JDBC parameters count from 1, and every argument is bound as a string.
         for (int i = 0; i < args.length; i++)
            s.setString(i + 1, args[i]);
         ResultSet rs = s.executeQuery();
         while (rs.next())
         {
            StringBuilder row = new StringBuilder();
            // An SQL NULL appears as "null". For example, the row (1, 'a') gives "1|a".
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
               row.append(i > 1 ? "|" : "").append(rs.getString(i));
            rows.add(row.toString());
         }
      }
      return rows;
   }

   /** Closes every guide left open, e.g. by a failed test. */
   public static void closeAll() throws Exception
   {
      edt(() -> {
         // Every guide is disposed, whether it is showing or not.
         for (Window w : Window.getWindows())
            if (w instanceof SmartGuide)
               w.dispose();
         return null;
      });
   }

   /** Every component of the type under root, depth first. */
   private static <T> List<T> all(Container root, Class<T> type)
   {
      List<T> found = new ArrayList<T>();
      // getComponents answers only the direct children, so recursion gives a preorder with each
      // parent before its children. Separate windows such as dialogs are not reached.
      for (Component c : root.getComponents())
      {
         if (type.isInstance(c))
            found.add(type.cast(c));
         if (c instanceof Container)
            found.addAll(all((Container) c, type));
      }
      return found;
   }
}
