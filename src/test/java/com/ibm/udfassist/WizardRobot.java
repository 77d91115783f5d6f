package com.ibm.udfassist;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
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

import com.ibm.db2.tools.common.smartguide.SmartGuide;

/**
 * Drives the UDF Assist wizards from tests. A wizard manager's runWizard() blocks while its modal
 * guide is open, so it runs on a thread of its own (start); the test waits for the guide
 * (waitForGuide), finds its fields by their help key "UAKey" and its buttons ("&lt; Back",
 * "Next &gt;", "Finish", "Cancel") by label, and works them on the event thread.
 * Smart fields report a change one event-loop turn later: flush before looking at the buttons.
 */
public class WizardRobot
{
   /** Runs the call (e.g. mgr::runWizard) on a thread of its own; get() answers its return code. */
   public static FutureTask<Integer> start(Callable<Integer> call)
   {
      FutureTask<Integer> task = new FutureTask<Integer>(call);
      Thread thread = new Thread(task, "wizard");
      thread.setDaemon(true);
      thread.start();
      return task;
   }

   /** Waits for a guide to show and answers the newest one showing. */
   public static SmartGuide waitForGuide() throws Exception
   {
      for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50))
      {
         SmartGuide guide = edt(() -> {
            SmartGuide newest = null;
            for (Window w : Window.getWindows())
               if (w instanceof SmartGuide && w.isShowing())
                  newest = (SmartGuide) w;
            return newest;
         });
         if (guide != null)
         {
            flush();
            return guide;
         }
      }
      fail("no wizard showed");
      return null;
   }

   /** The title that the guide shows for its current page: its largest label. */
   public static String title(SmartGuide guide) throws Exception
   {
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
      SwingUtilities.invokeLater(() -> b.doClick());
      flush();
   }

   /** Runs the work on the event thread and answers its result. */
   public static <T> T edt(Callable<T> work) throws Exception
   {
      FutureTask<T> task = new FutureTask<T>(work);
      SwingUtilities.invokeAndWait(task);
      return task.get();
   }

   /** Lets the event thread finish what is queued (a modal dialog's loop counts too). */
   public static void flush() throws Exception
   {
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

   /**
    * Waits for a message box (the newest showing dialog that is not a guide), presses its button
    * with that label and answers what it showed: its labels and text areas, and its tables' rows
    * with the cells separated by tabs, one line each.
    */
   public static String answer(String label) throws Exception
   {
      for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50))
      {
         JDialog box = edt(() -> {
            JDialog newest = null;
            for (Window w : Window.getWindows())
               if (w instanceof JDialog && !(w instanceof SmartGuide) && w.isShowing())
                  newest = (JDialog) w;
            return newest;
         });
         if (box != null)
         {
            flush();
            String text = edt(() -> {
               StringBuilder sb = new StringBuilder();
               for (JComponent c : all(box, JComponent.class))
               {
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
            click(button(box, label));
            return text;
         }
      }
      fail("no message box showed");
      return null;
   }

   /** Closes every guide left open, e.g. by a failed test. */
   public static void closeAll() throws Exception
   {
      edt(() -> {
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
