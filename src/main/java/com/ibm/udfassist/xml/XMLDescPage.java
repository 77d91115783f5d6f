/*
 * A wizard page where the user chooses how the table and row XPath expressions for an XML source
 * are supplied: typed into two text fields, picked from lists built by parsing an XML document, or
 * read from a saved definitions file. Three radio buttons set the mode; itemStateChanged shows the
 * matching panel of path controls and enables the matching filename row. Importing a document
 * fills tableBox, choosing a table refills rowBox, and choosing a row stores columnPaths, with
 * index lookups going through the shared xmlDoc. The listener callbacks end by recomputing page
 * completion through checkComplete. getTableXpath and getRowXpath read whichever control the
 * current mode uses.
 */
package com.ibm.udfassist.xml;

import com.ibm.db2.tools.common.AssistCombo;
import com.ibm.db2.tools.common.AssistField;
import com.ibm.db2.tools.common.ComponentGroup;
import com.ibm.db2.tools.common.event.AssistEvent;
import com.ibm.db2.tools.common.event.AssistListener;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartComboBoxModel;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.support.AssistComboBoxEditor;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;
import com.ibm.udfassist.util.Util;
import com.ibm.udfassist.util.XMLImportDoc;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public class XMLDescPage extends SmartGuidePage implements 
                                         DiagnosisListener,
                                         DocumentListener,
                                         AssistListener,
                                         ActionListener,
                                         ItemListener
{                                         
   private final static String copyright = 
   "Licensed Materials -- Property of Acme Software\n" +
   "(c) Copyright Acme Software Company, 1999, 2001, 2002.\n" +
   "All Rights Reserved.\n" +
   "US Government Users Restricted Rights -\n" +
   "Use, duplication or disclosure restricted by\n" +
   "GSA ADP Schedule Contract with Acme Software.";
   
   /**
    * The owning wizard, which supplies the page icon, builds summary rows and receives the
    * ReadDefinition and NewColDefinition details.
    */
   protected XMLUdfWizard guide;
   protected XMLWizardMgr manager;
   
   protected String columnDef;
   /**
    * Despite the name, this holds the full text of the definitions file after fillInXpathsFromFile
    * reads it successfully, not its filename.
    */
   protected String definitionsFile;
    
   /**
    * Root panel handed to setClient; it stacks the mode selection panel above both path panels.
    */
   protected JPanel area;
   /**
    * Free-text table and row fields, shown in the specify and definitions-file modes; in the
    * latter, the loaded file fills these fields.
    */
   protected JPanel inputPaths;
   /**
    * Editable combo boxes filled from an imported XML document, shown only in import mode.
    */
   protected JPanel importPaths;
   
   /**
    * These constraints are filled by buildLayoutConstraints and reused for many components, so
    * they must exist before buildObjects runs.
    */
   protected GridBagConstraints gbcFull;
   protected GridBagConstraints gbcRight;
   protected GridBagConstraints gbcLeft;
   protected GridBagConstraints gbcMiddle;
   protected GridBagConstraints gbcFulli;     
   /**
    * Scratch constraint that buildObjects resets with AssistManager.setGridBagConstraints before
    * each one-off use.
    */
   protected GridBagConstraints gbc;
   
   /**
    * Padding sets; gbli has a 20-pixel left inset so the filename rows sit indented under their
    * radio buttons.
    */
   protected Insets gbl;
   protected Insets gbli;
   protected Insets gbm;
   protected Insets gbr;
   protected Insets gbf;
   
   /**
    * Holds the three mode radio buttons that itemStateChanged switches between.
    */
   protected ComponentGroup specifyRadio;
   protected JRadioButton specifyXpath;
   protected JRadioButton importXML;
   protected JRadioButton importDef;  
   
   protected JLabel tableL;
   protected JLabel rowL;      
   protected JLabel tableL2;
   protected JLabel rowL2;
   protected JLabel filenameL;
   protected JLabel docL;         
   
   protected SmartField tableText;
   protected SmartField rowText;
   protected SmartField filenameText;     
   protected SmartField docText;
   
   protected AssistCombo tableBox;
   protected AssistCombo rowBox;      
   
   /**
    * Reassigned three times in buildObjects; the instance left here is the last one, shared by
    * tableText and rowText.
    */
   protected SmartConstraints c;
   
   protected JFrame parentFrame;
   
   protected JCheckBox saveBox;
   protected JButton fileButton;
   protected JButton docButton;
   protected JFileChooser browse;
   
   protected Timer docTimer;      
      
   /**
    * haveImportData becomes true when an import yields at least one table path and false when the
    * document filename is not valid; defImported becomes true after a definitions file supplies
    * both paths.
    */
   protected boolean xmlImported;
   protected boolean haveImportData;
   protected boolean defImported;
   /**
    * Reset to true at the start of each importXML and set false only when the import returns 8; in
    * import mode checkComplete fails while it is false.
    */
   protected boolean validXmlDoc;
   /**
    * Replaced on every import, so the combo indexes passed to getRowElementsFor and
    * getColumnElementsFor always refer to the latest document.
    */
   protected XMLImportDoc xmlDoc;
   /**
    * Column elements of the selected row; null until a row in rowBox has been selected.
    */
   protected ArrayList columnPaths;      

   protected int listenerFlags;      
      
   /**
    * Directory the file chooser opens in; it starts at "." and then follows the parent of the last
    * file chosen.
    */
   private String currentDir;
   
   public XMLDescPage(XMLUdfWizard guide,
                      JFrame parentFrame)
   {
      super(guide);
      
      this.currentDir = ".";
      // guide must be set before buildObjects, because selecting specifyXpath there fires
      // itemStateChanged, which calls guide.putDetail.
      this.guide = guide;
      this.parentFrame = parentFrame;
      
      setTitle(UdfAssistRes.getString(UdfAssistRes.XML_DESC_PAGE_TITLE));
      setDescription(UdfAssistRes.getString(UdfAssistRes.XML_DESC_PAGE_DESC));
      setIconMode(true);
      setIcon(this.guide.getImage(UdfAssistImgs.XML_SOURCE_DESC));   
      
      area = new JPanel(new GridBagLayout());         
      // Created up front so xmlDoc is not null before the first import.
      xmlDoc = new XMLImportDoc();         
      
      haveImportData = false;
      xmlImported = false;
      defImported = false;      
      
      listenerFlags = 0;
      
      // Layout constraints are built first because buildObjects places every component with them.
      buildLayoutConstraints();
      buildObjects();         
                  
      setClient(area);
   
      // The page starts incomplete; with empty path fields checkComplete would also return false.
      setPageComplete(false);
      
      // The smart guide is cast to an AWT Component so the whole guide repaints after this page is
      // attached.
      Component panel = (Component) getSmartGuide();
      panel.repaint();      
   }
   
   protected void buildObjects()
   {
      // The selection panel holds the three radio buttons, each followed by its indented filename
      // row where the mode uses one.
      JPanel selPanel = new JPanel(new GridBagLayout());
      selPanel.setBorder(BorderFactory.createTitledBorder(
                    BorderFactory.createEtchedBorder(),
           UdfAssistRes.getString(UdfAssistRes.XML_DESC_PAGE_SOURCE_TITLE),
                            TitledBorder.LEFT,
                            TitledBorder.TOP));    
   
      specifyRadio = new ComponentGroup();               
      
      specifyXpath = new JRadioButton(UdfAssistRes.getString(
                     UdfAssistRes.XML_DESC_PAGE_SPECIFY_PATH));
                     
      // Each control gets a UAKey client property with an identifying string.
      specifyXpath.putClientProperty("UAKey", "XMLSPECIFYPATH");      
                     
      specifyXpath.setMnemonic(Util.getMnemonic(
                              UdfAssistRes.getString(
                              UdfAssistRes.XML_DESC_PAGE_SPECIFY_PATH_M)));

      specifyRadio.add(specifyXpath);

      selPanel.add(specifyXpath, gbcFull);

      importXML = new JRadioButton(UdfAssistRes.getString(
                     UdfAssistRes.XML_DESC_PAGE_IMPORT));
                     
      importXML.putClientProperty("UAKey", "XMLIMPORTXML");               
      importXML.setMnemonic(Util.getMnemonic(
                           UdfAssistRes.getString(
                           UdfAssistRes.XML_DESC_PAGE_IMPORT_M)));

      specifyRadio.add(importXML);

      selPanel.add(importXML, gbcFull);
         
      JPanel docPanel = new JPanel(new GridBagLayout());
      
      docL =
         new JLabel(UdfAssistRes.getString(
                    UdfAssistRes.XML_DESC_PAGE_FILENAME));
      
      docL.setDisplayedMnemonic(Util.getMnemonic(
                                UdfAssistRes.getString(
                                UdfAssistRes.XML_DESC_PAGE_FILENAME_M)));
                 
      // Both filename rows start disabled; enableDocUI and enableFileUI switch label, field and
      // button together when the mode changes.
      docL.setEnabled(false);
      AssistManager.setGridBagConstraints(gbc, -1, -1,
                    1, 1,
                    0,
                    gbli,                     
                    GridBagConstraints.NORTHWEST,
                    0.0, 0.0);      
      docPanel.add(docL, gbc);
      
      c = new SmartConstraints(true, 1536);      
      docText = new SmartField(c, null);
      
      // The field's tip uses the label text as its description.
      docText.getConstraints().
          setConstraint(
          "TipDescription",
                        docL.getText());      
      // Links the label's mnemonic to the field so the key moves focus there.
      docL.setLabelFor(docText);
      docText.setEnabled(false);
      docText.setTipPosition(2);                  
      docText.putClientProperty("UAKey", "XMLFILENAMEIMPORT");      

      docPanel.add(docText, gbcMiddle);
      
      docButton = new JButton("...");
      
      docButton.setEnabled(false);
      docButton.putClientProperty("UAKey", "XMLCHOOSERIMPORT");
      
      AssistManager.setGridBagConstraints(gbc, -1, -1,
                    0, 1,
                    0,
                    gbr,                     
                    GridBagConstraints.NORTHEAST,
                    0.0, 0.0);         
      docPanel.add(docButton, gbc);
      
      // gbcFulli ends the row and applies the gbli indent, placing the document row under
      // importXML.
      selPanel.add(docPanel, gbcFulli);         

      importDef = new JRadioButton(UdfAssistRes.getString(
                     UdfAssistRes.XML_DESC_PAGE_DEF_FILE));
      
      importDef.putClientProperty("UAKey", "XMLIMPORTDEF");                     
                     
      importDef.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(
                            UdfAssistRes.XML_DESC_PAGE_DEF_FILE_M)));
      
      specifyRadio.add(importDef);

      selPanel.add(importDef, gbcFull);
      
      JPanel filenamePanel = new JPanel(new GridBagLayout());
      
      filenameL =
         new JLabel(UdfAssistRes.
                    getString(UdfAssistRes.XML_DESC_PAGE_DFILENAME));
      
      filenameL.setDisplayedMnemonic(Util.getMnemonic(
                                     UdfAssistRes.getString(
                                     UdfAssistRes.XML_DESC_PAGE_DFILENAME_M)));
                 
      filenameL.setEnabled(false);
      AssistManager.setGridBagConstraints(gbc, -1, -1,
                    1, 1,
                    0,
                    gbli,                     
                    GridBagConstraints.NORTHWEST,
                    0.0, 0.0);      
      filenamePanel.add(filenameL, gbc);
      
      c = new SmartConstraints(true, 1536);      
      filenameText = new SmartField(c, null);
      
      filenameText.getConstraints().
          setConstraint(
          "TipDescription",
                        filenameL.getText());      
      filenameL.setLabelFor(filenameText);
      filenameText.setEnabled(false);
      filenameText.setTipPosition(2);                  
      filenameText.putClientProperty("UAKey", "XMLFILENAMEPREDEFINED");      

      filenamePanel.add(filenameText, gbcMiddle);
      
      fileButton = new JButton("...");
      
      fileButton.setEnabled(false);
      fileButton.putClientProperty("UAKey", "XMLCHOOSERPREDEFINED");
      
      AssistManager.setGridBagConstraints(gbc, -1, -1,
                    0, 1,
                    0,
                    gbr,                     
                    GridBagConstraints.NORTHEAST,
                    0.0, 0.0);         
      filenamePanel.add(fileButton, gbc);
      
      selPanel.add(filenamePanel, gbcFulli);            

      // use X-Path
      
      inputPaths = new JPanel(new GridBagLayout());
      inputPaths.setBorder(BorderFactory.createTitledBorder(
                    BorderFactory.createEtchedBorder(),
           UdfAssistRes.getString(UdfAssistRes.XML_DESC_PAGE_XPATH_TITLE),
                            TitledBorder.LEFT,
                            TitledBorder.TOP));         

      // One SmartConstraints object is shared by both free-text path fields.
      c = new SmartConstraints(true, 4096);    
                  
      tableL =
         new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_DESC_PAGE_TABLE));
      
      tableL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(
                                       UdfAssistRes.XML_DESC_PAGE_TABLE_M)));
      tableL.setEnabled(true);
   
      rowL =
         new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_DESC_PAGE_ROW));
      
      rowL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(
                                UdfAssistRes.XML_DESC_PAGE_ROW_M)));
      rowL.setEnabled(true);
      
      tableText = new SmartField(c, null);
      tableL.setLabelFor(tableText);
      tableText.setEnabled(true);
      tableText.putClientProperty("UAKey", "XMLTABLEPATH");            
   
      rowText = new SmartField(c, null);
      rowL.setLabelFor(rowText);
      rowText.setEnabled(true);
      rowText.putClientProperty("UAKey", "XMLROWPATH");
      
      inputPaths.add(tableL, gbcLeft);
      inputPaths.add(tableText, gbcRight);
      inputPaths.add(rowL, gbcLeft);
      inputPaths.add(rowText, gbcRight);
      
      // selection lists
      
      importPaths = new JPanel(new GridBagLayout());
      importPaths.setBorder(BorderFactory.createTitledBorder(
                        BorderFactory.createEtchedBorder(),
              UdfAssistRes.getString(UdfAssistRes.XML_DESC_PAGE_XPATH_TITLE),
                               TitledBorder.LEFT,
                               TitledBorder.TOP));      
                                       
      tableL2 =
         new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_DESC_PAGE_TABLE));
      
      tableL2.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(
                                       UdfAssistRes.XML_DESC_PAGE_TABLE_M)));
      tableL2.setEnabled(true);
   
      rowL2 =
         new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_DESC_PAGE_ROW));
      
      rowL2.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(
                                 UdfAssistRes.XML_DESC_PAGE_ROW_M)));
      rowL2.setEnabled(true);
   
      // Combos are editable, so the selected item may be text the user typed rather than a parsed
      // path; checkComplete and the getters cast it to String.
      tableBox = new AssistCombo(true);
      
      tableL2.setLabelFor(tableBox);
      tableBox.setEnabled(true);
      // Editability lets the user adjust an imported path instead of only choosing one.
      tableBox.setEditable(true);
      tableBox.putClientProperty("UAKey",
                                 "XMLINPUTTABLEXPATH");            
   
      rowBox = new AssistCombo(true);
      
      rowL2.setLabelFor(rowBox);
      rowBox.setEnabled(true);
      rowBox.setEditable(true);
      rowBox.putClientProperty("UAKey", 
                               "XMLINPUTROWXPATH");    
      
      importPaths.add(tableL2, gbcLeft);
      importPaths.add(tableBox, gbcRight);
      importPaths.add(rowL2, gbcLeft);
      importPaths.add(rowBox, gbcRight);      
      
      // client population
      
      area.add(selPanel, gbcFull);
      area.add(inputPaths, gbcFull);
      area.add(importPaths, gbcFull);                  
      
      // listeners
      
      specifyXpath.addItemListener(this);                  
      importXML.addItemListener(this);
      importDef.addItemListener(this);
      
      fileButton.addActionListener(this);
      docButton.addActionListener(this);      
      
      // Only the two path text fields report edits through DocumentListener; the filename fields
      // report through the diagnosis listener instead.
      Document doc = ((JTextComponent) tableText).getDocument();
      doc.addDocumentListener(this);
      
      doc = ((JTextComponent) rowText).getDocument();
      doc.addDocumentListener(this);
      
      // Assist listeners report combo validity changes; the item listeners below drive the
      // table-to-row-to-column cascade.
      tableBox.addAssistListener(this);
      rowBox.addAssistListener(this);
      
      tableBox.addItemListener(this);
      rowBox.addItemListener(this);
      
      // Diagnosis events from the filename fields trigger loading of the chosen file in
      // diagnosisChanged.
      filenameText.addDiagnosisListener(this, filenameL);      
      docText.addDiagnosisListener(this, docL);      
            
      // Selecting the first mode here fires itemStateChanged, which hides importPaths; without it
      // both path panels would be visible at first.
      specifyXpath.setSelected(true);

      tableText.requestFocus();
   }
   
   protected void buildLayoutConstraints()
   {
      gbcFull = new GridBagConstraints();
      gbcLeft = new GridBagConstraints();
      gbcMiddle = new GridBagConstraints();
      gbcRight = new GridBagConstraints();
      gbcFulli = new GridBagConstraints();
      gbc = new GridBagConstraints();      
      gbl = new Insets(3, 7, 3, 3);
      gbli = new Insets(3, 20, 3, 3);
      gbm = new Insets(3, 3, 3, 3);
      gbr = new Insets(3, 3, 3, 7);
      gbf = new Insets(3, 7, 3, 7);            

      // A width argument of 0 matches GridBagConstraints.REMAINDER, so gbcFull, gbcRight and
      // gbcFulli end a row, while gbcLeft and gbcMiddle take one cell; a label placed with gbcLeft
      // followed by a field placed with gbcRight fills one row.
      AssistManager.setGridBagConstraints(gbcFull, -1, -1,
                    0, 1,
                    GridBagConstraints.HORIZONTAL,
                    gbf,                     
                    GridBagConstraints.NORTHWEST,
                    1.0, 0.0);
                    
      // No fill and zero weight keep labels at their preferred size, while the horizontal fill and
      // weight 1.0 of the other constraints let fields stretch.
      AssistManager.setGridBagConstraints(gbcLeft, -1, -1,
                    1, 1,
                    0,
                    gbl,                     
                    GridBagConstraints.NORTHWEST,
                    0.0, 0.0);

      AssistManager.setGridBagConstraints(gbcMiddle, -1, -1,
                    1, 1,
                    GridBagConstraints.HORIZONTAL,
                    gbm,                     
                    GridBagConstraints.NORTHWEST,
                    1.0, 0.0);

      AssistManager.setGridBagConstraints(gbcRight, -1, -1,
                    0, 1,
                    GridBagConstraints.HORIZONTAL,
                    gbr,                     
                    GridBagConstraints.NORTHWEST,
                    1.0, 0.0);      
      
      AssistManager.setGridBagConstraints(gbcFulli, -1, -1,
                    0, 1,
                    GridBagConstraints.HORIZONTAL,
                    gbli,                     
                    GridBagConstraints.NORTHWEST,
                    1.0, 0.0);                    
      
      AssistManager.setGridBagConstraints(gbc, -1, -1,
                    1, 1,
                    GridBagConstraints.HORIZONTAL,
                    gbm,                     
                    GridBagConstraints.NORTHWEST,
                    1.0, 0.0);         
   }
   
   
   /**
    * Gets data to be displayed on the Summary Page.
    *     
    * @return Vector Summary information for UDF.
    */

   public Vector getSummaryData()
   {
       // Builds two summary rows, table path then row path, chaining the Vector that guide.addRow
       // returns; the values depend on the mode only through getTableXpath and getRowXpath.
       Vector data = new Vector(4);
       Vector currentVector = data;

       if (isSpecifyXpath())
       {
       }
       if (isImportXML())
       {
       }
       if (isImportDef())
       {
       }
       currentVector = guide.addRow(UdfAssistRes.
                               getString(UdfAssistRes.
                               XML_SUMMARY_PAGE_TABLE),
                               getTableXpath(),
                               currentVector);

       currentVector = guide.addRow(UdfAssistRes.
                               getString(UdfAssistRes.
                               XML_SUMMARY_PAGE_ROW),
                               getRowXpath(),
                               currentVector);

       return currentVector;
   }   

   protected boolean checkComplete()
   {
      // Starts true; each branch below narrows it to the checks its own mode needs.
      boolean flag = true;
      
      if (isSpecifyXpath())
      {
         // Specify mode needs both free-text paths to be non-blank.
         flag = isValid(((JTextComponent) tableText).getText());
         if (flag)
         {
            flag = isValid(((JTextComponent) rowText).getText());
         }
      }
      else if (isImportXML()) 
      {
         // A document whose import returned 8 keeps the page incomplete until importXML runs
         // again.
         if (!validXmlDoc)
         {
            return false;
         }
         
         // Import mode also needs a valid document filename and a non-empty selection in both
         // combos.
         flag = ((AssistField) docText).isValueValid();
         
         if (flag)
         {
            Object obj1 = tableBox.getSelectedItem();
            Object obj2 = rowBox.getSelectedItem();
            
            // A combo with no items returns null, for example right after importXML clears it.
            if (obj1 == null || obj2 == null)
            {
               flag = false;
            }
            else if (((String) obj1).length() == 0 ||
                     ((String) obj2).length() == 0)
            {
               flag = false;
            }
         }
      }
      else if (isImportDef())
      {
         // Definitions mode needs a valid filename and both path fields filled, which normally
         // happens when fillInXpathsFromFile reads the file.
         flag = ((AssistField) filenameText).isValueValid();
         
         if (flag)
         {
            flag = isValid(((JTextComponent) tableText).getText());
         }
         
         if (flag)
         {
            flag = isValid(((JTextComponent) rowText).getText());
         }         
      }
      return flag;
   }
   
   protected boolean isValid(String source)
   {
      boolean flag;

      // Whitespace-only text counts as empty, so "   " fails while "/a" passes.
      if (source == null || source.trim().length() == 0) 
      {
         flag = false;
      }
      else
      {
         flag = true;
      }
      return flag;
   }
   
   public boolean isSpecifyXpath()
   {
      return specifyXpath.isSelected();              
   }

   public boolean isImportXML()
   {
      return importXML.isSelected(); 
   }
   
   public boolean isImportDef()
   {
      return importDef.isSelected(); 
   }
   
   public String getDefinitionFilename()
   {
      return ((JTextComponent) filenameText).getText(); 
   }

   public String getXMLDocFilename()
   {
      return ((JTextComponent) docText).getText(); 
   }   
   
   public String getDefinitionsFile() { return definitionsFile; }
   public boolean haveImportData() { return haveImportData; }      
   public void setDefinitionsFile(String s) { definitionsFile = s; } 
      
   /**
    * Returns the paths stored when a row was last selected, or null before any row selection.
    */
   public ArrayList getColumnPaths() 
   {
      if (columnPaths != null)
      {
         return columnPaths;
      }
      else
      {
         return null;
      }
   }   
      
   public String getTableXpath() 
   {
      // In import mode the value comes from the combo and may be null if it has no items;
      // otherwise the free-text field is read.
      if (isImportXML())
      {
         return (String) tableBox.getSelectedItem();                              
      }
      else
      {      
         return ((JTextComponent) tableText).getText();
      }
   }
   
   public String getRowXpath() 
   {
      if (isImportXML())
      {
         return (String) rowBox.getSelectedItem();            
      }
      else
      {      
         return ((JTextComponent) rowText).getText(); 
      }
   }

   private void fillInXpathsFromFile(String fqFileName) 
   {      
      // sb stays null when Util.readInFile does not return file contents; then the path fields are
      // left untouched and no warning is shown here.
      StringBuffer sb = null;
      boolean failed = false;
      
      sb = Util.readInFile(parentFrame, 
                           fqFileName, 
                           UdfAssistRes.getString(
                                    UdfAssistRes.MQ_MSG_READ_COLDEF_INVALID)); 
                                    
      if (sb != null) 
      {
         String s = sb.toString();           
         
         // The file text is searched for a TABLE_XPATH tag value, and ROW_XPATH is read only if
         // that value is non-blank.
         String input = Util.getTagValue("<TABLE_XPATH>", s);
         if (!valid(input))
         {
            failed = true;
         } 
         else 
         {
            // Setting these texts fires the document listener, so checkComplete runs on each
            // assignment.
            tableText.setText(input);                  
   
            input = Util.getTagValue("<ROW_XPATH>", s);
            if (!valid(input))
            {
               failed = true;
            }
            else 
            {
               rowText.setText(input);
            }
         }
  
         // Either path missing clears both fields, so a file holding only a table path does not
         // leave half a definition behind.
         if (failed) { 
           Util.putMessageWarning(parentFrame,
                              UdfAssistRes.getString(
                              UdfAssistRes.XML_MSG_ERROR_READ_DEF));
           tableText.setText("");
           rowText.setText("");
         } else {
           // On success the whole file text, not its name, is kept through setDefinitionsFile.
           defImported = true;
           setDefinitionsFile(s);
         }
      }
   }   
   
   protected boolean valid(String s)
   {
      boolean flag;

      // Same non-blank rule as isValid.
      if (s == null || s.trim().length() == 0)
      {
         flag = false;
      }
      else
      {
         flag = true;
      } 
      return flag;
   } 
   
   public void itemStateChanged(ItemEvent e)
   {                                    
      Object source = e.getSource();
      
      // Both details are cleared on every item event, including combo selections, and only the
      // importDef branch sets them back to TRUE.
      guide.putDetail("ReadDefinition", Boolean.FALSE);
      guide.putDetail("NewColDefinition", Boolean.FALSE);
      
      if (source == specifyXpath)
      {   
         // Specify mode shows the free-text panel and disables both filename rows.
         importPaths.setVisible(false);
         inputPaths.setVisible(true);
         enableFileUI(false);    
         enableDocUI(false);                    
         tableText.requestFocus();
      }
      else if (source == importXML)
       {
         // Import mode swaps in the combo panel and enables only the document filename row.
         importPaths.setVisible(true);
         inputPaths.setVisible(false);                         
         enableFileUI(false); 
         enableDocUI(true);           
         docText.requestFocus();
       }      
      else if (source == importDef)
      {
         importPaths.setVisible(false);
         inputPaths.setVisible(true);                                              
      
         enableFileUI(true);    
         enableDocUI(false);                           
         filenameText.requestFocus();
         
         // Definitions mode flags the wizard to read a definition and to treat it as a new column
         // definition.
         guide.putDetail("ReadDefinition", Boolean.TRUE);
         guide.putDetail("NewColDefinition", Boolean.TRUE);
      }   
      else if (source == tableBox)
      {
         // The selected table index picks that table's row elements from xmlDoc; for example,
         // choosing the second table uses index 1.
         int indxTable = -1;
       
         indxTable = tableBox.getSelectedIndex();                  
         if (indxTable >= 0)
         {
            ArrayList list = xmlDoc.getRowElementsFor(indxTable);
            // A null or empty row list leaves rowBox with its previous entries.
            if (list != null && list.size() >= 1)
            {                  
               // The row combo gets a fresh model for the chosen table, and its first row is
               // selected.
               rowBox.setModel(new SmartComboBoxModel(list.toArray()));
               rowBox.setSelectedIndex(0);      
            }
         }
      }
      else if (source == rowBox) 
      {
         int indxRow = -1;     
         
         indxRow = rowBox.getSelectedIndex();
         if (indxRow >= 0)
         {
            // Row index selects the column elements kept for getColumnPaths.
            columnPaths = xmlDoc.getColumnElementsFor(indxRow);
         }
      }
      // Runs for every item event, so mode switches and combo picks both update completion.
      setPageComplete(checkComplete());               
   }
   
   private void enableFileUI(boolean flag)
   {
      // Label, field and browse button of the definitions row change together.
      filenameL.setEnabled(flag);
      filenameText.setEnabled(flag);
      fileButton.setEnabled(flag);
   }
   
   private void enableDocUI(boolean flag)
   {
      docL.setEnabled(flag);
      docText.setEnabled(flag);
      docButton.setEnabled(flag);
   }
   
   public boolean validateFilename() 
   {
      // Only the active mode's filename is checked; specify mode uses no file and always passes.
      if (isImportXML())
      {
         return ((AssistField) docText).isValueValid();
      }
      else if (isImportDef())
      {
         return ((AssistField) filenameText).isValueValid();
      }
      return true;
   } 

   public void actionPerformed(ActionEvent ae) 
   {
      Object source = ae.getSource();
      
      // Both browse buttons share one handler; a new chooser opens at currentDir each time.
      if (source == fileButton || source == docButton)
      {      
         browse = new JFileChooser(currentDir);
         
         String filenameStr = null;

         int rc = browse.showOpenDialog(parentFrame);
         // Cancelling leaves filenameStr null, so nothing below changes.
         if (rc == JFileChooser.APPROVE_OPTION)
         {
            filenameStr = browse.getSelectedFile().getAbsolutePath();      
            // Remembers the chosen file's folder so the next browse opens there.
            currentDir= browse.getSelectedFile().getParent();
         }
         
         if (filenameStr != null)
         {
            boolean valid = false;
            
            // Validity is captured before setText, because the existing comment's case depends on
            // the field's state before the new name is set.
            if (source == fileButton)
            {
               if (((AssistField) filenameText).isValueValid())
               {
                  valid = true;
               }
               
               filenameText.setText(filenameStr);

               // a field that was already valid fires no diagnosis change, so load here
               if (valid)
               {
                  fillInXpathsFromFile(filenameStr);
               }         
            }
            else
            {
               // Same pattern for the document field: if it was already valid, the new document is
               // imported here rather than through diagnosisChanged.
               if (((AssistField) docText).isValueValid())
               {
                  valid = true;
               }
               
               docText.setText(filenameStr);

               if (valid)
               {
                  importXML();
               }                           
            }            
         }
      }
   }

   public void changedUpdate(DocumentEvent e) 
   {                            
      // Any edit to either free-text path field rechecks completion.
      setPageComplete(checkComplete());
      return;
   }             
   
   public void insertUpdate(DocumentEvent e) 
   {                            
      setPageComplete(checkComplete());
      return;
   }   

   public void removeUpdate(DocumentEvent e) 
   {                            
      setPageComplete(checkComplete());
      return;
   }
   
   public void validityChanged(AssistEvent ae) 
   {
      // Raised by the combos when their validity changes.
      setPageComplete(checkComplete());               
      return;
   }      

   public void diagnosisChanged(DiagnosisEvent e)
   {
      Object source = ((EventObject) e).getSource();
      boolean flag = false;                  

      // Only the filename field of the active mode acts; a definitions file is read only once its
      // name becomes valid.
      if (isImportDef() && source == filenameText)
      {
         if (((AssistField) filenameText).isValueValid())
         {                        
            fillInXpathsFromFile(getDefinitionFilename());
         }
      }
      else if (isImportXML() && source == docText)
      {                  
         // importXML checks the document field's validity itself before parsing.
         importXML();
      }

      setPageComplete(checkComplete());      
   }   
   
   public void importXML()
   {      
      // assume success until we prove otherwise
      validXmlDoc = true;
      
      // An invalid document filename only clears haveImportData; the combos keep whatever they
      // held.
      if (((AssistField) docText).isValueValid())
      {
         // A fresh document object drops the previous import's tables, rows and columns.
         xmlDoc = new XMLImportDoc();         
         
         int rc = xmlDoc.buildTableFromDoc(parentFrame, getXMLDocFilename());
         
         if (rc == 0)
         {
            // With at least one table path, selecting index 0 fires itemStateChanged for tableBox,
            // which fills rowBox with the first table's rows.
            ArrayList list = xmlDoc.getTablePaths();
            if (list != null && list.size() >= 1)
            {                  
               tableBox.setModel(new SmartComboBoxModel(list.toArray()));
               haveImportData = true;
               tableBox.setSelectedIndex(0);      
            }
            else
            {               
               ((AssistComboBoxEditor) tableBox.getEditor()).setItem("");
               tableBox.removeAllItems();
               
               ((AssistComboBoxEditor) rowBox.getEditor()).setItem("");
               rowBox.removeAllItems();
            
               xmlElementsNotFoundMsg();                              
            }
         }
         else if (rc == 4)
         {
            ((AssistComboBoxEditor) tableBox.getEditor()).setItem("");
            tableBox.removeAllItems();
            
            ((AssistComboBoxEditor) rowBox.getEditor()).setItem("");
            rowBox.removeAllItems();
            
            xmlElementsNotFoundMsg();                                           
         }
         else if (rc == 8)
         {
            ((AssistComboBoxEditor) tableBox.getEditor()).setItem("");
            tableBox.removeAllItems();
            
            ((AssistComboBoxEditor) rowBox.getEditor()).setItem("");
            rowBox.removeAllItems();
            
            xmlElementsNotFoundMsg();            
            
            validXmlDoc = false;
            setPageComplete(false);   
         }
      }
      else 
      {
         haveImportData = false;
      }
   }
   
   public void xmlElementsNotFoundMsg() 
   {
     // Shows the warning that the document has no usable elements, parented to the wizard frame.
     new MsgBox(parentFrame, 
                UdfAssistRes.getString(UdfAssistRes.WZ_WARNING), 
                UdfAssistRes.getString(
                             UdfAssistRes.XML_IMPORT_DOC_INVALID), 
                2);  
   }
   
   public void pageSelected() 
   {
      // Recomputes completion from the current controls each time this page is selected.
      setPageComplete( checkComplete() );
   } 
}
