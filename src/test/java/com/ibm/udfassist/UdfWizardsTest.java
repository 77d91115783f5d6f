package com.ibm.udfassist;

import static com.ibm.udfassist.WizardRobot.button;
import static com.ibm.udfassist.WizardRobot.click;
import static com.ibm.udfassist.WizardRobot.component;
import static com.ibm.udfassist.WizardRobot.edt;
import static com.ibm.udfassist.WizardRobot.flush;
import static com.ibm.udfassist.WizardRobot.start;
import static com.ibm.udfassist.WizardRobot.title;
import static com.ibm.udfassist.WizardRobot.waitForGuide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.mq.MQWizardMgr;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.oledb.OleDBWizardMgr;
import com.ibm.udfassist.xml.XMLWizardMgr;

/** The three wizards as their managers start them, without a database: first page, Next, Cancel. */
public class UdfWizardsTest
{
   private JFrame parent = new JFrame();

   @After
   public void close() throws Exception
   {
      WizardRobot.closeAll();
      parent.dispose();
   }

   /** Starts the wizard, checks its first page's title, presses Cancel and answers runWizard's code. */
   private int cancelOnFirstPage(Callable<Integer> runWizard, int titleKey) throws Exception
   {
      FutureTask<Integer> wizard = start(runWizard);
      SmartGuide guide = waitForGuide();
      assertEquals(UdfAssistRes.getString(titleKey), title(guide));
      click(button(guide, "Cancel"));
      return wizard.get(20, TimeUnit.SECONDS);
   }

   @Test
   public void xmlWizardShowsItsNamePageAndCancels() throws Exception
   {
      assertEquals(XMLWizardMgr.CANCEL, cancelOnFirstPage(new XMLWizardMgr(parent, true)::runWizard,
         UdfAssistRes.XML_NAME_PAGE_TITLE));
   }

   @Test
   public void mqWizardShowsItsUdfTypePageAndCancels() throws Exception
   {
      assertEquals(MQWizardMgr.CANCEL, cancelOnFirstPage(new MQWizardMgr(parent, true)::runWizard,
         UdfAssistRes.MQ_SELECTION_PAGE_TITLE));
   }

   @Test
   public void oledbWizardShowsItsUdfNamePageAndCancels() throws Exception
   {
      assertEquals(OleDBWizardMgr.CANCEL, cancelOnFirstPage(new OleDBWizardMgr(parent, true)::runWizard,
         UdfAssistRes.OLEDB_NAME_PAGE_TITLE));
   }

   @Test
   public void emptyRequiredFieldKeepsNextDisabled() throws Exception
   {
      FutureTask<Integer> wizard = start(new XMLWizardMgr(parent, false)::runWizard);
      SmartGuide guide = waitForGuide();
      click(button(guide, "Next >"));
      assertEquals(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_TITLE), title(guide));
      // VARCHAR is chosen and its length is left empty
      JTextField length = (JTextField) component(guide, "XMLVARCHARLEN");
      assertEquals("", length.getText());
      assertFalse(button(guide, "Next >").isEnabled());

      edt(() -> { length.setText("32000"); return null; });
      flush();
      assertTrue(button(guide, "Next >").isEnabled());
      click(button(guide, "Cancel"));
      assertEquals(XMLWizardMgr.CANCEL, (int) wizard.get(20, TimeUnit.SECONDS));
   }

   @Test
   public void setLanguageShowsTheWizardInGerman() throws Exception
   {
      UdfAssistRes.setLanguage(Locale.GERMAN);
      try
      {
         FutureTask<Integer> wizard = start(new MQWizardMgr(parent, false)::runWizard);
         SmartGuide guide = waitForGuide();
         assertEquals("UDF-Typ", title(guide));
         click(button(guide, "Cancel"));
         assertEquals(MQWizardMgr.CANCEL, (int) wizard.get(20, TimeUnit.SECONDS));
      }
      finally
      {
         UdfAssistRes.setLanguage(AssistManager.getPreferredLanguage());
      }
   }
}
