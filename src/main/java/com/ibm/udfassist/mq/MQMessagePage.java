/*
 * A wizard page that lets the user choose how message contents map to columns: either a format
 * they specify (delimited fields with a one-character delimiter and an optional
 * fill-column-definition check box, or fixed-length fields) or a predefined definition read from a
 * file. The constructor builds the shared layout constraints before the components, because
 * buildObjects places components with them. Radio-button and check-box changes enable or disable
 * the dependent controls and record the choice on the guide as boolean details such as
 * "DelimitedMsg", "FixedLenMsg" and "ReadDefinition". Edits to the delimiter and filename fields,
 * diagnosis changes, the debounce timer and page selection all rerun checkComplete to set whether
 * the page is complete, and getSummaryData turns the current choice into summary rows.
 */
package com.ibm.udfassist.mq;

import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;

import java.awt.GridBagConstraints;

/**
 * Serves as its own item, action, diagnosis and document listener, so each handler tells its
 * sources apart by comparing event.getSource() with the component fields.
 */
public class MQMessagePage
  extends com.ibm.db2.tools.common.smartguide.SmartGuidePage
  implements java.awt.event.ItemListener, java.awt.event.ActionListener,
  com.ibm.db2.tools.common.smartx.event.DiagnosisListener,
  javax.swing.event.DocumentListener
{

  private final static String copyright =
    "Licensed Materials -- Property of Example Corp\n" +
    "(c) Copyright Example Corp, 1999, 2001, 2002." +
    "\nAll Rights Reserved." +
    "\nUS Government Users Restricted Rights -" +
    "\nUse, duplication or disclosure restricted by" +
    "\nGSA ADP Schedule Contract with Example Corp.";

  /**
   * Receives the detail flags written by itemStateChanged, builds the summary rows, and supplies
   * the info object for the sample message.
   */
  protected MQWizard guide;
  /**
   * Used only by the sample button, to display a sample message.
   */
  protected MQWizardMgr manager;
  protected String     columnDef;

  /**
   * Client panel passed to setClient; it holds the titled main panel, a vertical strut and the
   * sample button, stacked top to bottom.
   */
  protected javax.swing.JPanel area;
  /**
   * The four shared constraint objects are created once in buildLayoutConstraints and reused for
   * many add calls; GridBagLayout copies the constraints on each add, so sharing one object across
   * components is fine.
   */
  protected java.awt.GridBagConstraints gbcFull;
  protected java.awt.GridBagConstraints gbcLeft;
  protected java.awt.GridBagConstraints gbcFulli;
  protected java.awt.GridBagConstraints gbcRightAlgn;

  protected java.awt.Insets gbi =
    new java.awt.Insets(3, 7, 7, 3);
  /**
   * Default insets for full-row components: a 7-pixel left margin.
   */
  protected java.awt.Insets gbl =
    new java.awt.Insets(3, 7, 3, 3);
  /**
   * Insets with a 7-pixel right margin, used for the last component in a row.
   */
  protected java.awt.Insets gbr =
    new java.awt.Insets(3, 3, 3, 7);
  /**
   * A 32-pixel left inset that indents the sub-options and the filename row under their top-level
   * radio buttons.
   */
  protected java.awt.Insets gbli =
    new java.awt.Insets(3, 32, 3, 3);

  /**
   * outerRadio holds the two top-level choices, specifyFormat and predefinedMsg; innerRadio holds
   * the two sub-choices under specifyFormat, delimitedMsg and fixedLenMsg.
   */
  protected com.ibm.db2.tools.common.ComponentGroup outerRadio;
  protected com.ibm.db2.tools.common.ComponentGroup innerRadio;

  protected javax.swing.JRadioButton specifyFormat;
  protected javax.swing.JRadioButton delimitedMsg;
  protected javax.swing.JRadioButton fixedLenMsg;
  protected javax.swing.JRadioButton predefinedMsg;

  protected javax.swing.JLabel delimiterL;
  protected javax.swing.JLabel fixedLenL;
  protected javax.swing.JLabel fieldsL;
  protected javax.swing.JLabel filenameL;

  protected com.ibm.db2.tools.common.smartx.SmartField delimiterText;
  protected com.ibm.db2.tools.common.smartx.SmartField fixedLenText;
  protected com.ibm.db2.tools.common.smartx.SmartField filenameText;
  /**
   * Reassigned in buildObjects, first for the delimiter field and then for the filename field, so
   * after construction it refers to the filename field's constraints.
   */
  protected com.ibm.db2.tools.common.smartx.support.SmartConstraints c;

  protected javax.swing.JFrame  parentFrame;
  protected javax.swing.JCheckBox fillColumnDef;
  protected javax.swing.JButton  fileButton;
  protected javax.swing.JButton  sampleButton;
  /**
   * Recreated on every click of the file button.
   */
  protected javax.swing.JFileChooser browse;

  protected static final int GAP = 7;
  /**
   * Debounce timer whose firing reaches actionPerformed, which recomputes page completeness.
   */
  protected javax.swing.Timer docTimer;

  /**
   * Starts the page as complete; pageSelected replaces that with the result of checkComplete when
   * the page is shown.
   */
  public MQMessagePage(
    MQWizard guide,
    javax.swing.JFrame  parentFrame,
    MQWizardMgr manager)
  {
    super(guide);
    this.guide       = guide;
    this.parentFrame = parentFrame;
    this.manager = manager;
    setTitle(UdfAssistRes.getString(
               UdfAssistRes.MQ_MESSAGE_PAGE_TITLE));
    setDescription(UdfAssistRes.getString(
                     UdfAssistRes.MQ_MESSAGE_PAGE_DESC));
    setIconMode(true);
    setIcon(this.guide.getImage(
              UdfAssistImgs.MQ_SRC_MSG));

    area = new javax.swing.JPanel(
      new java.awt.GridBagLayout());

    // Must run before buildObjects, which adds components with gbcFull, gbcFulli, gbcLeft and
    // gbcRightAlgn; otherwise those fields would still be null.
    buildLayoutConstraints();
    buildObjects();
    setClient(area);
    setPageComplete(true);
    ((java.awt.Component) getSmartGuide()).repaint();
  }

  /**
   * Builds the titled panel of options, wires every listener, then selects the default choices;
   * the order matters, because the defaults are set only after the listeners exist.
   */
  protected void buildObjects()
  {
    // A scratch constraints object that is reset before each component that needs a one-off
    // layout.
    java.awt.GridBagConstraints con =
      new java.awt.GridBagConstraints();
    javax.swing.JPanel mainPanel =
      new javax.swing.JPanel(
        new java.awt.GridBagLayout());
    mainPanel.setBorder(
      javax.swing.BorderFactory.createTitledBorder(
        javax.swing.BorderFactory.createEtchedBorder(),
        UdfAssistRes.getString(
          UdfAssistRes.MQ_MESSAGE_PAGE_DEFINITION_TYPE),
        javax.swing.border.TitledBorder.LEFT,
        javax.swing.border.TitledBorder.TOP));

    outerRadio = new com.ibm.db2.tools.common.ComponentGroup();

    this.specifyFormat =
      new javax.swing.JRadioButton(
        UdfAssistRes.getString(
          UdfAssistRes.MQ_MESSAGE_PAGE_SPECIFY_FORMAT));
    specifyFormat.putClientProperty("UAKey","MQSPECIFYFORMAT");
    specifyFormat.setMnemonic(
      getMnemonic(UdfAssistRes.getString(
        UdfAssistRes.MQ_MESSAGE_PAGE_SPECIFY_FORMAT_M)));
    outerRadio.add(specifyFormat);
    mainPanel.add(specifyFormat, gbcFull);

    innerRadio = new com.ibm.db2.tools.common.ComponentGroup();

    this.delimitedMsg =
      new javax.swing.JRadioButton(
        UdfAssistRes.getString(
          UdfAssistRes.MQ_MESSAGE_PAGE_DELIMITED_FIELDS));
    delimitedMsg.putClientProperty("UAKey","MQSELECTDELIMITEDMSG");
    delimitedMsg.setMnemonic(
      getMnemonic(UdfAssistRes.getString(
        UdfAssistRes.MQ_MESSAGE_PAGE_DELIMITED_FIELDS_M)));
    innerRadio.add(delimitedMsg);
    mainPanel.add(delimitedMsg, gbcFulli);

    javax.swing.JPanel delimMsg =
      new javax.swing.JPanel(
        new java.awt.GridBagLayout());

    this.delimiterL =
      new javax.swing.JLabel(
        UdfAssistRes.getString(
          UdfAssistRes.MQ_MESSAGE_PAGE_DELIMITER_CHAR));
    delimiterL.setDisplayedMnemonic(
      getMnemonic(UdfAssistRes.getString(
        UdfAssistRes.MQ_MESSAGE_PAGE_DELIMITER_CHAR_M)));
    delimiterL.setEnabled(true);
    com.ibm.db2.tools.common.support.AssistManager.setGridBagConstraints(con,-1,-1,
                                                     1, 1, java.awt.GridBagConstraints.NONE,
                                                     gbli,
                                                     java.awt.GridBagConstraints.NORTHWEST,
                                                     0.0, 0.0);
    delimMsg.add(delimiterL, con);
    // The delimiter field is limited to a single character by the max-length constraint below,
    // whatever size the constructor argument allows.
    c = new com.ibm.db2.tools.common.smartx.support.SmartConstraints(
      true, 4096);
    c.setMaxLengthConstraint(1);
    delimiterText =
      new com.ibm.db2.tools.common.smartx.SmartField(c, null);
    ((javax.swing.JTextField)delimiterText).setColumns(2);
    // Default delimiter; it is set before the document listener is attached, so it triggers no
    // completeness check.
    delimiterText.setText("%");
    delimiterL.setLabelFor(delimiterText);
    delimiterText.setEnabled(true);
    ((javax.swing.JComponent)delimiterText).putClientProperty("UAKey",
                                                              "MQDELIMITERCHARACTER");
    com.ibm.db2.tools.common.support.AssistManager.setGridBagConstraints(con,-1,-1,
                                                     1, 1, 0, gbl,
                                                     java.awt.GridBagConstraints.NORTHWEST,
                                                     20.0, 0.0);
    delimMsg.add(delimiterText, con);
    com.ibm.db2.tools.common.support.AssistManager.setGridBagConstraints(con, -1, -1, 0, 1,
                                                     GridBagConstraints.HORIZONTAL,
                                                     gbr, GridBagConstraints.NORTHWEST,
                                                     80.0,
                                                     0.0);
    mainPanel.add(delimMsg, gbcFulli);

    fillColumnDef =
      new javax.swing.JCheckBox(
        UdfAssistRes.getString(
          UdfAssistRes.MQ_MESSAGE_PAGE_FILL_DEFINITION));
    fillColumnDef.setMnemonic(
      getMnemonic(UdfAssistRes.getString(
        UdfAssistRes.MQ_MESSAGE_PAGE_FILL_DEFINITION_M)));
    fillColumnDef.setSelected(false);
    fillColumnDef.putClientProperty("UAKey",
                                    "MQFILLCOLDEF");

    // A 64-pixel left inset, twice the sub-option indent, places the check box under the delimited
    // option.
    com.ibm.db2.tools.common.support.AssistManager.setGridBagConstraints(con, -1, -1, 0, 1,
                                                     GridBagConstraints.HORIZONTAL,
                                                     new java.awt.Insets(3, 64, 3, 3),
                                                     GridBagConstraints.NORTHWEST,
                                                     1.0, 0.0);
    mainPanel.add(fillColumnDef, con);

    fixedLenMsg =
      new javax.swing.JRadioButton(
        UdfAssistRes.getString(
          UdfAssistRes.MQ_MESSAGE_PAGE_FIXED_LEN));
    fixedLenMsg.putClientProperty("UAKey","MQSELECTFIXEDLENMSG");
    fixedLenMsg.setMnemonic(
      getMnemonic(UdfAssistRes.getString(
        UdfAssistRes.MQ_MESSAGE_PAGE_FIXED_LEN_M)));
    innerRadio.add(fixedLenMsg);
    mainPanel.add(fixedLenMsg, gbcFulli);

    predefinedMsg =
      new javax.swing.JRadioButton(
        UdfAssistRes.getString(
          UdfAssistRes.MQ_MESSAGE_PAGE_PREDEFINED_FIELD));
    predefinedMsg.putClientProperty("UAKey","MQSELECTPREDEFINED");
    predefinedMsg.setMnemonic(
      getMnemonic(UdfAssistRes.getString(
        UdfAssistRes.MQ_MESSAGE_PAGE_PREDEFINED_FIELD_M)));
    outerRadio.add(predefinedMsg);
    mainPanel.add(predefinedMsg, gbcFull);
    mainPanel.add(javax.swing.Box.createHorizontalGlue(),
                  gbcFull);

    javax.swing.JPanel predMsg =
      new javax.swing.JPanel(
        new java.awt.GridBagLayout());

    filenameL =
      new javax.swing.JLabel(
        UdfAssistRes.getString(
          UdfAssistRes.MQ_MESSAGE_PAGE_FILENAME));
    filenameL.setDisplayedMnemonic(
      getMnemonic(UdfAssistRes.getString(
        UdfAssistRes.MQ_MESSAGE_PAGE_FILENAME_M)));
    // The filename controls start disabled because the predefined choice is not selected at first;
    // itemStateChanged enables them when predefinedMsg becomes selected.
    filenameL.setEnabled(false);
    predMsg.add(filenameL, gbcLeft);
    c = new com.ibm.db2.tools.common.smartx.support.SmartConstraints(
      true,
      1536);
    filenameText =
      new com.ibm.db2.tools.common.smartx.SmartField(c, null);
    // Reuses the label text as the field's tip description.
    filenameText.getConstraints().setConstraint("TipDescription",
                    filenameL.getText());
    filenameL.setLabelFor(filenameText);
    filenameText.setEnabled(false);
    ((javax.swing.JComponent)filenameText).putClientProperty("UAKey",
      "MQFILENAMEFORPREDEFINED");
    com.ibm.db2.tools.common.support.AssistManager.setGridBagConstraints(con,-1,-1,
                                                     1, 1,
                                                     java.awt.GridBagConstraints.HORIZONTAL,
                                                     gbl,
                                                     java.awt.GridBagConstraints.NORTHWEST,
                                                     1.0, 0.0);
    predMsg.add(filenameText, con);
    // Opens a file chooser whose chosen path fills filenameText (see actionPerformed).
    fileButton = new javax.swing.JButton("...");
    fileButton.setEnabled(false);
    fileButton.putClientProperty("UAKey",
                                 "MQFILENAMEBUTTON");
    com.ibm.db2.tools.common.support.AssistManager.setGridBagConstraints(con, -1, -1, 0, 1,
                                                     GridBagConstraints.NONE,
                                                     gbr,
                                                     GridBagConstraints.NORTHEAST, 0.0,
                                                     0.0);
    predMsg.add(fileButton, con);
    mainPanel.add(predMsg, gbcFull);

    sampleButton =
      new javax.swing.JButton(
        UdfAssistRes.getString(
          UdfAssistRes.MQ_MESSAGE_PAGE_SAMPLE_MSG));
    sampleButton.setMnemonic(
      getMnemonic(UdfAssistRes.getString(
        UdfAssistRes.MQ_MESSAGE_PAGE_SAMPLE_MSG_M)));
    sampleButton.putClientProperty("UAKey","MQSHOWSAMPLEMSG");
    sampleButton.setEnabled(true);

    // The strut leaves 20 pixels between the options panel and the sample button.
    area.add(mainPanel, gbcFull);
    area.add(javax.swing.Box.createVerticalStrut(20), gbcFull);
    area.add(sampleButton, gbcRightAlgn);

    // Listeners are attached only after all components exist, because the handlers touch many of
    // them.
    specifyFormat.addItemListener(this);
    delimitedMsg.addItemListener(this);
    fixedLenMsg.addItemListener(this);
    predefinedMsg.addItemListener(this);
    sampleButton.addActionListener(this);
    fileButton.addActionListener(this);
    fillColumnDef.addItemListener(this);
    ((javax.swing.text.JTextComponent)delimiterText).getDocument().addDocumentListener(this);
    ((javax.swing.text.JTextComponent)filenameText).getDocument().addDocumentListener(this);
    // Passes filenameL so diagnosis feedback for the filename field is tied to its label; changes
    // reach diagnosisChanged.
    filenameText.addDiagnosisListener(this, filenameL);
    // Selecting the defaults fires itemStateChanged. Selecting specifyFormat first, while
    // delimitedMsg is not yet selected, writes DelimitedMsg=false, FixedLenMsg=true and
    // ReadDefinition=false. Selecting delimitedMsg then writes DelimitedMsg=true and
    // FixedLenMsg=false, which is the final initial state.
    specifyFormat.setSelected(true);
    delimitedMsg.setSelected(true);
    // One-shot timer that revalidates the filename shortly after the last edit
    docTimer = new javax.swing.Timer(50, this);
    // Setting the initial delay as well makes the single firing land 50 ms after each restart, so
    // a burst of keystrokes yields one check.
    docTimer.setInitialDelay(50);
    docTimer.setRepeats(false);
  }

  /**
   * gbcFull and gbcFulli fill the row and differ only in insets (gbl versus gbli); gbcLeft gives a
   * single cell with no extra weight for a leading label; gbcRightAlgn does not stretch and
   * anchors at the north-east, which pushes the sample button to the right edge.
   */
  protected void buildLayoutConstraints()
  {
    gbcFull = new java.awt.GridBagConstraints();
    gbcLeft = new java.awt.GridBagConstraints();
    gbcFulli = new java.awt.GridBagConstraints();
    gbcRightAlgn = new java.awt.GridBagConstraints();

    com.ibm.db2.tools.common.support.AssistManager.setGridBagConstraints(gbcFull, -1, -1, 0, 1,
                                                     GridBagConstraints.HORIZONTAL,
                                                     gbl, GridBagConstraints.NORTHWEST,
                                                     1.0,
                                                     0.0);
    com.ibm.db2.tools.common.support.AssistManager.setGridBagConstraints(gbcLeft, -1, -1, 1, 1,
                                                     GridBagConstraints.HORIZONTAL,
                                                     gbli, GridBagConstraints.NORTHWEST,
                                                     0.0,
                                                     0.0);
    com.ibm.db2.tools.common.support.AssistManager.setGridBagConstraints(gbcFulli, -1, -1, 0, 1,
                                                     GridBagConstraints.HORIZONTAL,
                                                     gbli, GridBagConstraints.NORTHWEST,
                                                     1.0,
                                                     0.0);
    com.ibm.db2.tools.common.support.AssistManager.setGridBagConstraints(gbcRightAlgn,
                                                     -1, -1, 0, 1,
                                                     GridBagConstraints.NONE, gbl,
                                                     GridBagConstraints.NORTHEAST, 1.0,
                                                     0.0);
  }

  /**
   * Each branch tests its own button independently and adds rows through guide.addRow. In the
   * two-row branches, the second row goes into the vector returned by the first call, and that
   * result becomes pageData. Example: delimited with "%" gives a delimited-fields row with the
   * selected text and a delimiter row with "%". Fixed length adds one row. Predefined adds two
   * rows that share the predefined-field label, one with the selected text and one with the
   * filename.
   */
  public java.util.Vector getSummaryData()
  {
    java.util.Vector pageData = new java.util.Vector(
      4);
    java.util.Vector row;

    if (isDelimitedMsgColumnDefinition())
    {
      row =
        guide.addRow(
          UdfAssistRes.getString(
            UdfAssistRes.MQ_SUMMARY_PAGE_DELIMITED_FIELDS),
          UdfAssistRes.getString(
            UdfAssistRes.WZ_SELECTED),
          pageData);
      pageData =
        guide.addRow(
          UdfAssistRes.getString(
            UdfAssistRes.MQ_SUMMARY_PAGE_DELIMITER_CHAR),
          getDelimiter(),
          row);
    }

    if (isFixedLenColumnDefinition())
    {
      pageData =
        guide.addRow(
          UdfAssistRes.getString(
            UdfAssistRes.MQ_SUMMARY_PAGE_FIXED_LEN),
          UdfAssistRes.getString(
            UdfAssistRes.WZ_SELECTED),
          pageData);
    }

    if (isPredefinedMsgColumnDefinition())
    {
      row =
        guide.addRow(
          UdfAssistRes.getString(
            UdfAssistRes.MQ_SUMMARY_PAGE_PREDEFINED_FIELD),
          UdfAssistRes.getString(
            UdfAssistRes.WZ_SELECTED),
          pageData);
      pageData =
        guide.addRow(
          UdfAssistRes.getString(
            UdfAssistRes.MQ_SUMMARY_PAGE_PREDEFINED_FIELD),
          getFilename(),
          row);
    }

    return pageData;
  }

  /**
   * Runs every check without returning early. The page is incomplete if the filename field is not
   * valid (checked whatever option is chosen), if delimited is chosen with an empty delimiter, or
   * if predefined is chosen with an empty filename. Example: delimited selected and the delimiter
   * cleared gives false.
   */
  protected boolean checkComplete()
  {
    boolean complete = true;
    if (!validateFilename())
    {
      complete = false;
    }
    if (isDelimitedMsgColumnDefinition()
        && getDelimiter().length() == 0)
    {
      complete = false;
    }
    if (isPredefinedMsgColumnDefinition()
        && getFilename().length() == 0)
    {
      complete = false;
    }
    return complete;
  }

  /**
   * These read the buttons' selection state directly, whether or not the button is currently
   * enabled.
   */
  public boolean isFixedLenColumnDefinition()
  {
    return fixedLenMsg.isSelected();
  }

  public boolean isDelimitedMsgColumnDefinition()
  {
    return delimitedMsg.isSelected();
  }

  public boolean isPredefinedMsgColumnDefinition()
  {
    return predefinedMsg.isSelected();
  }

  /**
   * Returns the raw text, which may be empty; checkComplete treats length 0 as missing.
   */
  public String getDelimiter()
  {
    return ((javax.swing.text.JTextComponent)delimiterText).getText();
  }

  public String getFilename()
  {
    return ((javax.swing.text.JTextComponent)filenameText).getText();
  }

  public String getColumnDefinition()
  {
    return columnDef;
  }

  /**
   * Keeps the enabled state of the dependent controls and the guide's detail flags in step with
   * the selected options.
   */
  public void itemStateChanged(java.awt.event.
                               ItemEvent event)
  {
    Object object = event.getSource();

    // This branch does not check getStateChange, so it runs on both selection and deselection of
    // specifyFormat. It re-enables the sub-options, re-enables the delimiter controls only when
    // delimited is the current sub-choice, and disables the filename controls.
    if (object == specifyFormat)
    {
      delimitedMsg.setEnabled(true);
      fixedLenMsg.setEnabled(true);
      if (isDelimitedMsgColumnDefinition())
      {
        delimiterL.setEnabled(true);
        delimiterText.setEnabled(true);
        fillColumnDef.setEnabled(true);
       
        guide.putDetail("DelimitedMsg",java.lang.Boolean.TRUE);
        guide.putDetail("FixedLenMsg",java.lang.Boolean.FALSE);
      }
      else
      {
        guide.putDetail("DelimitedMsg",java.lang.Boolean.FALSE);
        guide.putDetail("FixedLenMsg",java.lang.Boolean.TRUE);
      }
      filenameText.setEnabled(false);
      fileButton.setEnabled(false);
      filenameL.setEnabled(false);
      guide.putDetail("ReadDefinition",java.lang.Boolean.FALSE);
    }    
      
    // Both guess flags always receive the same value, following the check box state.
    if (object == fillColumnDef)
    {      
      if (event.getStateChange() == event.SELECTED)
      {
        guide.putDetail("GuessColDefs",java.lang.Boolean.TRUE);
        guide.putDetail("NewGuessColDefs",java.lang.Boolean.TRUE);
      }
      else
      {
        guide.putDetail("GuessColDefs",java.lang.Boolean.FALSE);
        guide.putDetail("NewGuessColDefs",java.lang.Boolean.FALSE);
      }
    }
    
    
    // The sub-choice branches act only on SELECTED. Deselecting one inner button is covered by the
    // selection event of its partner.
    if (object == delimitedMsg)
    {
      if (event.getStateChange() == event.SELECTED)
      {
        delimiterL.setEnabled(true);
        delimiterText.setEnabled(true);
        fillColumnDef.setEnabled(true);
        guide.putDetail("DelimitedMsg",java.lang.Boolean.TRUE);
        guide.putDetail("FixedLenMsg",java.lang.Boolean.FALSE);
        guide.putDetail("ReadDefinition",java.lang.Boolean.FALSE);
      }
    }
    else if (object == fixedLenMsg)
    {
      // Fixed length has no delimiter, so the delimiter controls and the fill check box are
      // disabled.
      if (event.getStateChange() == event.SELECTED)
      {
        delimiterL.setEnabled(false);
        delimiterText.setEnabled(false);
        fillColumnDef.setEnabled(false);
        guide.putDetail("DelimitedMsg",java.lang.Boolean.FALSE);
        guide.putDetail("FixedLenMsg",java.lang.Boolean.TRUE);
        guide.putDetail("ReadDefinition",java.lang.Boolean.FALSE);
      }
    }
    else if (object == predefinedMsg)
    {
      // Disables the whole specify-format subtree and enables the filename row. NewColDefs is set
      // to TRUE only here and is never cleared in this class.
      if (event.getStateChange() == event.SELECTED)
      {
        delimitedMsg.setEnabled(false);
        fixedLenMsg.setEnabled(false);
        filenameL.setEnabled(true);
        filenameText.setEnabled(true);
        fileButton.setEnabled(true);
        delimiterL.setEnabled(false);
        delimiterText.setEnabled(false);
        fillColumnDef.setEnabled(false);
        guide.putDetail("DelimitedMsg",java.lang.Boolean.FALSE);
        guide.putDetail("FixedLenMsg",java.lang.Boolean.FALSE);
        guide.putDetail("ReadDefinition",java.lang.Boolean.TRUE);
        guide.putDetail("NewColDefs",java.lang.Boolean.TRUE);
      }
    }
  }

  /**
   * The result comes only from filenameText.isValueValid().
   */
  public boolean validateFilename()
  {
    if (!filenameText.isValueValid())
    {
      if (filenameText.getDiagnosis()!= null)
      {
      }
      return false;
    }
    return true;
  }

  /**
   * Handles three sources. The timer check is a separate if, so it runs independently of the
   * button chain.
   */
  public void actionPerformed(java.awt.event.
                              ActionEvent event)
  {
    Object object = event.getSource();

    if (object == docTimer)
      setPageComplete(checkComplete());

    if (object == sampleButton)
    {
      // Builds the current definition from the guide and hands it to the manager for display.
      manager.showSampleMessage(guide.buildMQUdfInfo());
    }
    else if (object == fileButton)
    {
      // The chooser opens in the current working directory. On cancel, path stays null and the
      // field is left unchanged.
      browse = new javax.swing.JFileChooser(".");
      String path = null;
      int returnVal = browse.showOpenDialog(parentFrame);
      if(returnVal == javax.swing.JFileChooser.APPROVE_OPTION)
         path = browse.getSelectedFile().getAbsolutePath();
      // Setting the text fires the filename document listener, which rechecks completeness.
      if(path != null)
         filenameText.setText(path);
    }
  }

  /**
   * Checks completeness at once and restarts the timer, so the state is computed again 50 ms after
   * the last edit in a burst.
   */
  public void changedUpdate(javax.swing.event.
                            DocumentEvent event)
  {
    docTimer.restart();
    boolean pageComplete =
      checkComplete();
    setPageComplete(pageComplete);
  }

  public void insertUpdate(javax.swing.event.
                           DocumentEvent event)
  {
    docTimer.restart();
    setPageComplete(checkComplete());
  }

  public void removeUpdate(javax.swing.event.
                           DocumentEvent event)
  {
    docTimer.restart();
    setPageComplete(checkComplete());
  }

  /**
   * Fired when the filename field's diagnosis changes, since validateFilename depends on that
   * field's validity.
   */
  public void diagnosisChanged(DiagnosisEvent e)
  {
    boolean pageComplete =
      checkComplete();
    setPageComplete(pageComplete);
  }

  /**
   * Recomputes completeness each time the page is shown, replacing the unconditional true set by
   * the constructor.
   */
  public void pageSelected()
  {
    boolean pageComplete =
      checkComplete();
    setPageComplete(pageComplete);
  }

  /**
   * Returns the upper-cased first character as an int key code, or 0 for null or empty text.
   * Example: "d" becomes 'D', which is 68 and equals the AWT key code for D, since letter key
   * codes match upper-case ASCII.
   */
  private int getMnemonic(String mnemonic)
  {
    if (mnemonic == null || mnemonic.length() <= 0)
      return 0;
    return mnemonic.toUpperCase().charAt(0);
  }
}
