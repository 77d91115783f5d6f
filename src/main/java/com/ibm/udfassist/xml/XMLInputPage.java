/*
 * Wizard page where the user picks whether the XML document is passed as a CLOB, with a size and a
 * bytes, kilobytes or megabytes unit, or as a VARCHAR with a size. The constructor builds shared
 * GridBag constraints first and then the components that use them. Item events switch which size
 * fields are enabled and retune the CLOB size limit when the unit changes. Diagnosis events from
 * the two size fields are folded into a flag set that decides whether the page is complete, and
 * the wizard reads the result back through getInputParm, getSummaryData and the two format tests.
 */
package com.ibm.udfassist.xml;

import com.ibm.db2.tools.common.AssistCombo;
import com.ibm.db2.tools.common.ComponentGroup;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartCombo;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.smartx.support.SmartUtil;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.common.udf.SQLType;
import com.ibm.udfassist.common.udf.SQLTypeMap;
import com.ibm.udfassist.common.udf.UdfTableColumn;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.Util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class XMLInputPage extends SmartGuidePage 
      implements	ItemListener,
				ActionListener,
				DiagnosisListener,  
				DocumentListener 
{
   /**
    * Owning wizard, used here for the page image and to build summary rows.
    */
   protected XMLUdfWizard      guide;

   protected String        columnDef;
   protected JPanel        area;

   protected GridBagConstraints gbcFull;   
   protected GridBagConstraints gbcFulli;
   protected GridBagConstraints gbcRight;
   protected GridBagConstraints gbcLefti;
   protected GridBagConstraints gbc;

   protected ComponentGroup    outerRadio;
   protected JRadioButton      clobFormat;
   protected JRadioButton      varcharFormat;
   protected JRadioButton      sampleButton;

   protected JLabel        sizeL;
   protected JLabel        sizevL;
   protected JLabel        cUnitL;
   protected JLabel        inputL;

   protected SmartField    sizeText;
   protected SmartField    sizevText;
   protected SmartCombo    cUnit;

   protected SmartConstraints c;

   //-- stuff used for our document listener implementation:
   protected Timer         docTimer;

   protected Insets        gbl;
   protected Insets        gbr;
   protected Insets        gbli;
   protected Insets        gbfi;
   protected Insets        gbf;

   /**
    * Invalid-input flags for the size fields, one position per field as given by the Integer
    * context passed to addDiagnosisListener: 0 for the CLOB size and 1 for the VARCHAR size. Zero
    * means no field is flagged.
    */
   protected int           listenerFlags;

   final private static String copyright =
      "Licensed Materials -- Property of Sample Vendor\n" +
      "(c) Copyright Sample Vendor, 1999, 2001, 2002.\n"+
      "All Rights Reserved.\nUS Government Users Restricted Rights -\n"+
      "Use, duplication or disclosure restricted by\n" +
      "GSA ADP Schedule Contract with Sample Vendor.";


   /**
   ** Creates the input page for the wizard.
   */
   public XMLInputPage(XMLUdfWizard guide)
   {
      super ( guide );
      this.guide = guide;
      setTitle(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_TITLE));
      setDescription(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_DESC));
      setIconMode(true);
      setIcon(guide.getImage(UdfAssistImgs.XML_SOURCE_DATATYPE));
      
   	area = new JPanel( new GridBagLayout() );
      
   	listenerFlags = 0;

   	// Constraints must exist before buildObjects, which adds every component with them.
   	buildLayoutConstraints();
   	buildObjects();

   	setClient ( area );
   	// The page starts complete; diagnosisChanged and pageSelected revise this later.
   	setPageComplete(true);
   	((Component)this.getSmartGuide()).repaint();
   }



   //------------------------------------------------------------------------ buildObjects
   protected void buildObjects()
	{
      //-- create the label that describes the first option
      inputL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_TYPE_TITLE));
      // gbc is one mutable constraints object reused across adds. GridBagLayout keeps its own copy
      // on each add, so resetting gbc here and at 329 only affects components added afterwards,
      // and the sizeText, cUnitL and cUnit adds all share the values set at 329.
      AssistManager.setGridBagConstraints(gbc,-1,-1,0,1,GridBagConstraints.HORIZONTAL,gbf,GridBagConstraints.NORTHWEST,1.0,0.0);
      area.add(inputL,gbc);

      //-- create the outer radio group for clob and varchar options
      outerRadio = new ComponentGroup();
      clobFormat = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_CLOB));
      clobFormat.putClientProperty("UAKey","XMLCLOB");
      clobFormat.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_CLOB_M)));
      outerRadio.add(clobFormat);
      area.add(clobFormat,gbcFulli);

      //-- create the clob UI components including the size field and the units field
      sizeL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_CSIZE));
      sizeL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_CSIZE_M)));
      area.add(sizeL,gbcLefti);

      // Starts with a 4-megabyte limit to match the megabyte unit selected at the end of
      // buildObjects; itemStateChanged swaps this constraint whenever the unit changes.
      sizeText = new SmartField(SQLTypeMap.getMegabyteConstraint(4),null);
      ((JTextField)sizeText).setColumns(10);
      sizeL.setLabelFor(sizeText);

      sizeText.putClientProperty("UAKey","XMLCLOBLEN");
      AssistManager.setGridBagConstraints(gbc,-1,-1,1,1,GridBagConstraints.HORIZONTAL,gbr,GridBagConstraints.NORTHWEST,0.0,0.0);
      area.add(sizeText,gbc);

      cUnitL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_UNIT));
      cUnitL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_UNIT_M)));
      area.add(cUnitL,gbc);
      cUnitL.setEnabled(true);

      //-- units: bytes, kilobytes, megabytes
      cUnit = new SmartCombo();
      cUnit.addItem(SmartUtil.getString(178));
      cUnit.addItem(SmartUtil.getString(179));
      cUnit.addItem(SmartUtil.getString(180));
      cUnitL.setLabelFor(cUnit);

      cUnit.setPreferredSize(new Dimension(86,23));
      cUnit.putClientProperty("UAKey","XMLUNIT");
      area.add(cUnit,gbc);

      area.add(Box.createHorizontalGlue(),gbcRight);

      //-- create second radio button
      varcharFormat = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_VARCHAR));
      varcharFormat.putClientProperty("UAKey","XMLVARCHAR");
      varcharFormat.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_VARCHAR_M)));
      varcharFormat.setSelected(true);
      outerRadio.add(varcharFormat);
      area.add(varcharFormat,gbcFulli);
      
      //-- create the VARCHAR UI components
      JPanel varcharPanel = new JPanel(new GridBagLayout());
      
      sizevL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_SIZE));
      sizevL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_SIZE_M)));
      area.add(sizevL,gbcLefti);

      c = new SmartConstraints(true,32);
      c.setConstraint("StringLengthType",new Integer(448));
      // The VARCHAR size accepts at most five characters, matching the five visible columns set
      // just below.
      c.setMaxLengthConstraint(5);
      sizevText = new SmartField(c,null);
      ((JTextField)sizevText).setColumns(5);
      sizevL.setLabelFor(sizevText);

      sizevText.putClientProperty("UAKey","XMLVARCHARLEN");
      area.add(sizevText,gbc);

      //-- hook up the listeners here
      clobFormat.addItemListener(this);
      varcharFormat.addItemListener(this);
      ((JTextComponent)sizeText).getDocument().addDocumentListener(this);
      ((JTextComponent)sizevText).getDocument().addDocumentListener(this);
      // The Integer passed with each listener comes back from DiagnosisEvent.getContext and is the
      // flag position that diagnosisChanged updates.
      sizeText.addDiagnosisListener(this,new Integer(0));
      sizevText.addDiagnosisListener(this,new Integer(1));
      cUnit.addItemListener(this);

      // One-shot timer that fires 50 ms after it is started, with this page as its ActionListener.
      docTimer = new Timer(50,this);
      docTimer.setInitialDelay(50);
      docTimer.setRepeats(false);
      
      //-- set the initial state of the page.
      varcharFormat.setSelected(true);
      // The listeners are attached by now, so if this changes the selection, itemStateChanged runs
      // and resets the CLOB constraint for megabytes.
      cUnit.setSelectedIndex(2);
   }


   //-------------------------------------------------------------- buildLayoutConstraints
   protected void buildLayoutConstraints(){

      gbc = new GridBagConstraints();
      gbcFulli = new GridBagConstraints();
      gbcLefti = new GridBagConstraints();
      gbcRight = new GridBagConstraints();
      // gbfi indents by 20 pixels and gbli by 40, which places each size label under its radio
      // button through gbcFulli and gbcLefti; gbr and gbf supply the right-hand and full-width
      // margins.
      gbli = new Insets(3,40,3,3);
      gbfi = new Insets(3,20,3,3);
      gbr = new Insets(3,3,3,7);
      gbf = new Insets(3,7,3,7);
      AssistManager.setGridBagConstraints(gbcFulli,-1,-1,0,1,GridBagConstraints.HORIZONTAL,gbfi,GridBagConstraints.NORTHWEST,1.0,0.0);
      AssistManager.setGridBagConstraints(gbcLefti,-1,-1,1,1,GridBagConstraints.HORIZONTAL,gbli,GridBagConstraints.NORTHWEST,0.0,0.0);
      AssistManager.setGridBagConstraints(gbcRight,-1,-1,0,1,GridBagConstraints.HORIZONTAL,gbr,GridBagConstraints.NORTHWEST,1.0,0.0);

   }



   //-------------------------------------------------------------------- getSummaryData
   /*************************************************************************** getSummaryData
    *  Output:  xmlData
    *
    *  This method returns a vector of strings containing the XMLColumn Type selected.
    *
    ***************************************************************************/
   public Vector getSummaryData()
   {
      // Starts empty with room for two entries and is returned empty if neither button is
      // selected. Otherwise it goes through guide.addRow with the type title and the localized
      // CLOB or VARCHAR label, and whatever addRow returns is passed back.
      Vector xmlData = new Vector(2);

      if (isClobFormat()) {
         xmlData = guide.addRow(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_TYPE_TITLE),
                                        UdfAssistRes.getString(UdfAssistRes.XML_SUMMARY_PAGE_CLOB),
                                        xmlData);
      } else if (isVarcharFormat()) {
         xmlData = guide.addRow(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_TYPE_TITLE),
                                        UdfAssistRes.getString(UdfAssistRes.XML_SUMMARY_PAGE_VARCHAR),
                                        xmlData);
      }
      return(xmlData);
   }



   //----------------------------------------------------------------------- checkComplete
   /************************************************************************* checkComplete
    *  Output:  False -- The size field of the selected format is empty.
    *           True -- Otherwise.
    *
    *  This method checks that everything on the screen is properly complete.
    ***************************************************************************/
   protected boolean checkComplete(){
      // Only tests that the selected format's size text is non-empty, while diagnosisChanged
      // tracks whether values are within limits. If neither button is selected, the page counts as
      // complete.
      boolean complete = true;

      if (isClobFormat()) {
         if (((JTextComponent)sizeText).getText().length() == 0){
            complete = false;
         }
      } else if (isVarcharFormat()) {
         if (((JTextComponent)sizevText).getText().length() == 0){
            complete = false;
         }
      }
      return(complete);
   }



   //--------------------------------------------------------------------------- getParmName
   private String getParmName()
   {
      // The same localized name is used for the input column and returned by getXMLDocParm, so the
      // two always agree.
      return (UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_PARM_NAME));
   }



   //----------------------------------------------------------------------- isClobFormat
   /************************************************************************* isClobFormat
    *  Output:  True -- Clob button is selcted.
    *           False -- Clob button is not selected.
    *
    *  Checks to see if the clob button is selected.
    ***************************************************************************/

   public boolean isClobFormat(){
      return(clobFormat.isSelected());
   }



   //---------------------------------------------------------------------- isVarcharFormat
   /************************************************************************* isVarcharFormat
    *  Output:  True -- Varchar button is selected.
    *           False -- Varchar button is not selected.
    *
    *  Checks to see if the Varchar button is selected.
    ***************************************************************************/
   public boolean isVarcharFormat(){
      return(varcharFormat.isSelected());
   }


   //------------------------------------------------------------------------------ getSize
   public String getSize(){
      String sizeValue = "";
    
      // Returns the CLOB size text whichever format is selected.
      sizeValue = ((JTextComponent)sizeText).getText();
      return(sizeValue);
   }


   //------------------------------------------------------------------------ getInputParm
   /****************************************************************************
    * Outputs: The input parameter column, typed CLOB or VARCHAR with the size
    *          entered for the selected format.
    *****************************************************************************/
   public UdfTableColumn getInputParm(){

      // The two format checks are independent ifs; with neither button selected, the column is
      // returned without a SQL type.
      UdfTableColumn parm = new UdfTableColumn(getParmName());

      if (isClobFormat()) {
         SQLType t = new SQLType("CLOB");
         t.size( ((JTextComponent)sizeText).getText() );

         // Maps the unit combo index to a magnitude: 1 gives K, 2 gives M, and 0 (bytes) or any
         // other index gives a single space. For example, size text 2 with index 2 yields a CLOB
         // with size 2 and magnitude M.
         String unit;
         switch (cUnit.getSelectedIndex()) {
            case 1: unit="K";
                    break;
            case 2: unit="M";
                    break;
            default: unit=" ";
                    break;
         }

         t.magnitude(unit);
         parm.setSQLType(t);
      }

      if (isVarcharFormat()) {
         SQLType t = new SQLType("VARCHAR");
         // VARCHAR carries only the size text, with no magnitude set.
         t.size( ((JTextComponent)sizevText).getText() );
         parm.setSQLType(t);
      }

      return(parm);
   }


   //--------------------------------------------------------------------------- getXMLDocParm
   public String getXMLDocParm()
   {
      return(getParmName());
   }

   
   //---------------------------------------------------------------------- itemStateChanged
   /************************************************************************* itemStateChanged
    *  Input:   ie -- The ItemEvent object that fired this method.
    *
    *  This method is called when either the Clob or Varchar button is clicked,
    *  or when a unit is selected.
    ***************************************************************************/

   public void itemStateChanged(ItemEvent ie){
      Object src = ie.getSource();
      // A CLOB button event enables the CLOB size and unit fields and disables the VARCHAR size,
      // and a VARCHAR button event does the reverse; only the source is tested, not the button's
      // state change.
      if (src == clobFormat) {
         varcharUIEnable(false);
         clobUIEnable(true);
      } else if (src == varcharFormat) {
         varcharUIEnable(true);
         clobUIEnable(false);
         
      } else if (src == cUnit && ie.getStateChange() == ItemEvent.SELECTED) {
            // Unit changes act only on SELECTED, so the DESELECTED event for the old item does not
            // also reset the limit. All three limits give the same 4 MB ceiling: 4 M, 4096 K, or
            // 4194304 bytes (4096 × 1024), the same size as the CLOB(4M) parameter of the helper
            // XSHREDDER.
            switch (cUnit.getSelectedIndex()) {
               case 1:  sizeText.setConstraints(SQLTypeMap.getKilobyteConstraint(4096));
                        break;
               case 2:  sizeText.setConstraints(SQLTypeMap.getMegabyteConstraint(4));
                        break;
               default: sizeText.setConstraints(SQLTypeMap.getByteConstraint(4194304));
                        break;
            }
         }
   }
   

   //--------------------------------------------------------------------- varcharUIEnable
   private void varcharUIEnable(boolean state)
   {
      sizevL.setEnabled(state);
      sizevText.setEnabled(state);
   }


   //------------------------------------------------------------------------ clobUIEnable
   private void clobUIEnable(boolean state)
   {
      // The unit label and combo are toggled with the CLOB size field, since the unit applies only
      // to CLOB.
      sizeL.setEnabled(state);
      sizeText.setEnabled(state);
      cUnitL.setEnabled(state);
      cUnit.setEnabled(state);
   }

   
   //-------------------------------------------------------------------- actionPerformed
   public void actionPerformed(ActionEvent ae)
   {
      if (ae.getSource() == docTimer) {

      }
   }


   //--------------------------------------------------------------------- changedUpdate
   public void changedUpdate(DocumentEvent de){}


   //-------------------------------------------------------------------- insertUpdate
   public void insertUpdate(DocumentEvent de){}


   //-------------------------------------------------------------------- removeUpdate
   public void removeUpdate(DocumentEvent de){

   }


   //---------------------------------------------------------------------------- diagnosisChanged
   /*#########################################################################
   # Track the validity of the size fields; the page is complete only while
   # all of them are valid.
   #########################################################################*/
   public void diagnosisChanged(DiagnosisEvent de)
   {
       // newFlag is true while the reporting field's value is invalid, and it is recorded at that
       // field's position in listenerFlags. The page is complete only while listenerFlags is zero,
       // so an invalid CLOB size keeps the page incomplete even after the VARCHAR format is
       // chosen, until that field reports valid again.
       boolean newFlag = !de.isValueValid();
      int pos = ((Integer)de.getContext(this)).intValue();
      listenerFlags = AssistManager.setFlag(listenerFlags,pos, newFlag);
      if (listenerFlags == 0) {
         setPageComplete(true);
      } else {
         setPageComplete(false);
      }

   }



   //-------------------------------------------------------------------------- pageSelected
   /*
   ** This method is called when the page is selected.  It is used to set the initial state
   ** of the page.
   */
   public void pageSelected()
   {
      // Recomputes completeness from the size texts alone, replacing whatever diagnosisChanged
      // last set.
      setPageComplete(checkComplete());
   }
}
