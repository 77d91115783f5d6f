/*
 * Starts the XML and MQ wizards through their managers, with no connection set, and checks two
 * behaviours. Next stays disabled while a required length field is empty. The language set before
 * start changes the page titles. Each test cancels the guide and expects the manager's CANCEL
 * code.
 */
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
import com.ibm.udfassist.xml.XMLWizardMgr;

/** The wizards as their managers start them, without a database: a required field, and the language. */
public class UdfWizardsTest
{
   private JFrame parent = new JFrame();

   /**
    * Closes any guide a failed test left open, so the next test's waitForGuide does not pick it
    * up.
    */
   @After
   public void close() throws Exception
   {
      WizardRobot.closeAll();
      parent.dispose();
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
      // The input page opens with VARCHAR chosen and no length, which must keep Next disabled.
      assertEquals("", length.getText());
      assertFalse(button(guide, "Next >").isEnabled());

      edt(() -> { length.setText("32000"); return null; });
      // The page reacts to the new text one event turn later, so the queue is flushed before Next
      // is checked.
      flush();
      assertTrue(button(guide, "Next >").isEnabled());
      click(button(guide, "Cancel"));
      assertEquals(XMLWizardMgr.CANCEL, (int) wizard.get(20, TimeUnit.SECONDS));
   }

   @Test
   public void setLanguageShowsTheWizardInGerman() throws Exception
   {
      // The language is set before the manager builds its pages. The finally block restores the
      // preferred language for later tests.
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
