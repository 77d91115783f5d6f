/*
 * Wizard page that lets the user choose whether to create a shadow view and a shadow table, and
 * enter a name and an optional comment for each. Checkbox item events enable or disable each name
 * and comment pair and swap its text in and out of the saved-value fields, so unchecking keeps
 * what was typed and rechecking brings it back. Typing in a name field restarts a short one-shot
 * timer. When that timer fires, and also on checkbox changes and page selection, checkComplete
 * runs and its result becomes the page's complete state. Other wizard code reads the final choices
 * through the should-create flags, the trimmed name and comment getters and getSummaryData.
 */
package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This page asks user if they want to create a shadow view and/or table
 * and whether to use the default names for these or to specify them.
 */
public class OptionsPage extends SmartGuidePage implements ActionListener,DiagnosisListener,DocumentListener,ItemListener
{

  private static final String copyright =
       "Licensed Materials -- Property of Northwind Software Ltd.\n"
     + "(c) Copyright Northwind Software Ltd., 1999, 2001, 2002.\n"
     + "All Rights Reserved.\n"
     + "US Government Users Restricted Rights -\n"
     + "Use, duplication or disclosure restricted by\n"
     + "GSA ADP Schedule Contract with Northwind Software Ltd.";

  // Use the actual wizard object instead of the SmartGuide
  protected OledbWizard wizard;
 
  // Timer used for document events
  protected javax.swing.Timer docTimer;

  // Components
  protected JCheckBox chkUdfView;
  /**
   * Label, name field and comment field for the shadow view; itemStateChanged enables both fields,
   * and makes the name required, only while chkUdfView is checked.
   */
  protected JLabel lblViewName;
  protected SmartField txtViewName;
  protected JLabel lblViewComment;
  protected SmartField txtViewComment;

  /**
   * Hold the view name and comment while the view checkbox is unchecked; the name starts as the
   * wizard's default view name and the comment starts null, so the first check fills in only the
   * name.
   */
  protected String strSavedViewName;
  protected String strSavedViewComment;

  /**
   * Same controls for the shadow table, driven by chkUdfTable in the same way as the view group.
   */
  protected JCheckBox chkUdfTable;
  protected JLabel lblTableName;
  protected SmartField txtTableName;
  protected JLabel lblTableComment;
  protected SmartField txtTableComment;

  /**
   * Saved table name and comment, following the same rules as the view pair; the name starts as
   * the wizard's default table name.
   */
  protected String strSavedTableName;
  protected String strSavedTableComment;


  /**
   * The page starts complete because both checkboxes start unchecked, a state that checkComplete
   * also accepts.
   */
  public OptionsPage(OledbWizard wizard)
  {
    super(wizard);
    // Assigned before buildObjects runs, because buildObjects reads the default names from this
    // wizard.
    this.wizard = wizard;

    setTitle(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_TITLE));
    setDescription(UdfAssistRes.getString(
      UdfAssistRes.OLEDB_OPTIONS_PAGE_DESCRIPTION));
    setIconMode(true);
    setIcon(wizard.getImage(UdfAssistImgs.OLEDB_OPTIONS));

    // Build the objects for the page and add them to the client panel
    buildObjects();
    // Must follow buildObjects, since the layout adds the components that buildObjects creates.
    makeLayout();

    // Timer used for document events
    docTimer = new javax.swing.Timer(50, this);
    // A single non-repeating 50 ms shot: each document event restarts it, so a burst of keystrokes
    // yields one completeness check, delivered to actionPerformed 50 ms after the last edit.
    docTimer.setInitialDelay(50);
    docTimer.setRepeats(false);

    // Since all the views and tables options have a default value,
    // we will allows users to move to next page.
    setPageComplete(true);
    // Update the SmartGuide
    ((java.awt.Component)getSmartGuide()).repaint();
  }

  /**
   * Creates the controls. Only the two name fields get this page as document listener, because
   * completeness depends on the names alone and the comment fields are never required.
   */
  protected void buildObjects()
  {
    // Create shadow view
    chkUdfView = new JCheckBox(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_VIEW));
    chkUdfView.setSelected(false);
    chkUdfView.addItemListener(this);
    chkUdfView.putClientProperty("UAKey","UAKEY_OLEDB_OPTIONS_CREATEVIEW");

    lblViewName = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_VIEW_NAME));
    txtViewName = new SmartField();
    txtViewName.setRequired(false);
    txtViewName.getDocument().addDocumentListener(this);
    lblViewName.setLabelFor(txtViewName);
    // Seeds the saved view name, so the first check of the view box fills in the default instead
    // of leaving the field empty.
    strSavedViewName = wizard.getDefaultUdfViewName();

    lblViewComment = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_COMMENT));
    txtViewComment = new SmartField();
    txtViewComment.setRequired(false);  
    lblViewComment.setLabelFor(txtViewComment);

    // Add UAKeys
    txtViewName.putClientProperty("UAKey","UAKEY_OLEDB_OPTIONS_VIEWNAME");
    txtViewComment.putClientProperty("UAKey","UAKEY_OLEDB_OPTIONS_VIEWCOMMENT");

    // Create shadow table
    chkUdfTable = new JCheckBox(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_TABLE));
    chkUdfTable.setSelected(false);
    chkUdfTable.addItemListener(this);
    chkUdfTable.putClientProperty("UAKey","UAKEY_OLEDB_OPTIONS_CREATETABLE");

    lblTableName = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_TABLE_NAME));
    txtTableName = new SmartField();
    txtTableName.setRequired(false);
    txtTableName.getDocument().addDocumentListener(this);
    lblTableName.setLabelFor(txtTableName);
    strSavedTableName = wizard.getDefaultUdfTableName();

    lblTableComment = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_COMMENT));
    txtTableComment = new SmartField();
    txtTableComment.setRequired(false);  
    lblTableComment.setLabelFor(txtTableComment);

    // Add UAKeys
    txtTableName.putClientProperty("UAKey","UAKEY_OLEDB_OPTIONS_TABLENAME");
    txtTableComment.putClientProperty("UAKey","UAKEY_OLEDB_OPTIONS_TABLECOMMENT");

    // Setup Mnemonics
    chkUdfView.setMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_VIEW_M).charAt(0));
    chkUdfTable.setMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_REMOVE_M).charAt(0));

    // Each mnemonic is the first character of its resource string, so an empty resource string
    // would make charAt(0) throw during construction.
    lblViewName.setDisplayedMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_VIEW_NAME_M).charAt(0));
    lblViewComment.setDisplayedMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_NAME_PAGE_COMMENT_M).charAt(0));

    lblTableName.setDisplayedMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_TABLE_NAME_M).charAt(0));
    lblTableComment.setDisplayedMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_OPTIONS_PAGE_TABLE_M).charAt(0));
  }


  /**
   * Adds the controls to a GridBag panel with RELATIVE x positions, so the order of the add calls
   * fixes their placement: view checkbox, view name pair, view comment pair, a spacer, then the
   * table group in the same pattern.
   */
  protected void makeLayout()
  {
    // Get the client panel and layout the objects
    JPanel pnlClient = new JPanel(new GridBagLayout());
    GridBagConstraints gridBagConstraints = new GridBagConstraints();

    Insets topInsets = new Insets(3, 7, 3, 3);
    Insets insets = new Insets(3, 27, 3, 3);
    Insets oInsets = new Insets(3, 3, 3, 3);
    Insets oInsets2 = new Insets(3, 3, 3, 7);
    Insets oInsets3 = new Insets(3, 7, 3, 7);
    Insets oInsets4 = new Insets(3, 27, 3, 7);
    Insets bigInsets = new Insets(7, 7, 7, 7);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.HORIZONTAL,
	  oInsets3, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    pnlClient.add(chkUdfView, gridBagConstraints);

    // Labels use a left inset of 27 against 7 for the checkboxes, indenting each label 20 pixels
    // more than its checkbox; the fields are added with a 1.0 weight argument where the labels get
    // 0.0.
    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  1, 1, GridBagConstraints.HORIZONTAL,
    insets, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    pnlClient.add(lblViewName, gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.HORIZONTAL,
    oInsets2, GridBagConstraints.NORTHWEST, 1.0, 0.0);
    pnlClient.add(txtViewName, gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  1, 1, GridBagConstraints.HORIZONTAL,
    insets, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    pnlClient.add(lblViewComment, gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.HORIZONTAL,
    oInsets2, GridBagConstraints.NORTHWEST, 1.0, 0.0);
    pnlClient.add(txtViewComment, gridBagConstraints);


    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.HORIZONTAL,
    oInsets3, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    // A 100-pixel horizontal strut placed between the view group and the table group sets a
    // minimum width for that cell.
    pnlClient.add(Box.createHorizontalStrut(100), gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.HORIZONTAL,
	  oInsets3, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    pnlClient.add(chkUdfTable, gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  1, 1, GridBagConstraints.HORIZONTAL,
    insets, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    pnlClient.add(lblTableName, gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.HORIZONTAL,
    oInsets2, GridBagConstraints.NORTHWEST, 1.0, 0.0);
    pnlClient.add(txtTableName, gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  1, 1, GridBagConstraints.HORIZONTAL,
    insets, GridBagConstraints.NORTHWEST, 0.0, 0.0);
    pnlClient.add(lblTableComment, gridBagConstraints);

    AssistManager.setGridBagConstraints(gridBagConstraints, (GridBagConstraints.RELATIVE), -1,
	  0, 1, GridBagConstraints.HORIZONTAL,
    oInsets2, GridBagConstraints.NORTHWEST, 1.0, 0.0);

    pnlClient.add(txtTableComment, gridBagConstraints);

    // Set the client
    setClient(pnlClient);
  }


  /**
   * Returns false only when a checked option has a blank name after trimming, and true when both
   * boxes are unchecked. For example, a checked table with a name of three spaces trims to an
   * empty string and fails, while a view name of ' V1 ' passes. The view test runs first, so a
   * blank view name fails before the table is examined.
   */
  public boolean checkComplete()
  {
    // Need an objects name
    if (chkUdfView.isSelected() && getViewName().equals(""))
      return false;
    else
    if (chkUdfTable.isSelected() && getTableName().equals(""))
      return false;
    else
      return true;
  }

  /**
   * Disables the fields of any unchecked option. The fields start enabled and itemStateChanged
   * runs only when a box changes state, so on a first visit with both boxes unchecked the fields
   * would otherwise stay editable. The method then calls pageSelected on wizard.pgMapping if that
   * page reports it was not yet selected, and refreshes completeness.
   */
  @Override
  public void pageSelected()
  {
    if (!chkUdfView.isSelected())
    {
      txtViewName.setEnabled(false);
      txtViewComment.setEnabled(false);
    }
    if (!chkUdfTable.isSelected())
    {
      txtTableName.setEnabled(false);
      txtTableComment.setEnabled(false);
    }

    if (!wizard.pgMapping.wasPageSelected())
        wizard.pgMapping.pageSelected();

    // Make sure the page is complete
    setPageComplete(checkComplete());
    // Update the SmartGuide
    ((java.awt.Component)getSmartGuide()).repaint();
  }

  /**
   * All three document callbacks only restart docTimer, deferring the completeness check to
   * actionPerformed.
   */
  public void changedUpdate(DocumentEvent de)
  {
    docTimer.restart();
  }

  public void insertUpdate(DocumentEvent de)
  {
    docTimer.restart();
  }

  public void removeUpdate(DocumentEvent de)
  {
    docTimer.restart();
  }


  /*
  **  This method handles item change events on the check boxes, saving
  **  or restoring the name and comment fields, and updates the page.
  */
  public void itemStateChanged(ItemEvent ie)
  {
    // Each checkbox drives only its own group; events from any other source change nothing.
    Object source = ie.getSource();
    if (source == chkUdfTable)
    {
      boolean bool = chkUdfTable.isSelected();
      if (bool)
      {
        // Restores only non-empty saved values. If the name was blank when the box was unchecked,
        // rechecking leaves the field empty and the page incomplete until a name is typed.
        if (strSavedTableName != null && strSavedTableName.length() > 0)
          txtTableName.setText(strSavedTableName);
        if (strSavedTableComment != null && strSavedTableComment.length() > 0)
          txtTableComment.setText(strSavedTableComment);
      }
      else
      {
          // Saves the trimmed text and then clears the field. For example, typing ' T1 ',
          // unchecking and rechecking leaves 'T1' in the field. Clearing fires document events
          // that restart docTimer, but the check below runs at once anyway.
          strSavedTableName = txtTableName.getText().trim();
          txtTableName.setText("");
          strSavedTableComment = txtTableComment.getText().trim();
          txtTableComment.setText("");
      }
      txtTableName.setEnabled(bool);
      // Only the name becomes required; the comment is enabled together with it but stays
      // optional.
      txtTableName.setRequired(bool);
      txtTableComment.setEnabled(bool);

      // Checked immediately, so the page state reflects the new checkbox value without waiting for
      // the timer.
      setPageComplete(checkComplete());
      // Update the SmartGuide
      ((java.awt.Component)getSmartGuide()).repaint();
    }
    else
    if (source == chkUdfView)
    {
      // Mirror of the table branch, applied to the view controls and saved view values.
      boolean bool = chkUdfView.isSelected();
      if (bool)
      {
        if (strSavedViewName != null && strSavedViewName.length() > 0)
          txtViewName.setText(strSavedViewName);
        if (strSavedViewComment != null && strSavedViewComment.length() > 0)
          txtViewComment.setText(strSavedViewComment);
      }
      else
      {
          strSavedViewName = txtViewName.getText().trim();
          txtViewName.setText("");
          strSavedViewComment = txtViewComment.getText().trim();
          txtViewComment.setText("");
      }
      txtViewName.setEnabled(bool);
      txtViewName.setRequired(bool);
      txtViewComment.setEnabled(bool);

      setPageComplete(checkComplete());
      // Update the SmartGuide
      ((java.awt.Component)getSmartGuide()).repaint();
    }


  }


  /**
   * In this class only docTimer is given this page as action listener, and the source test ignores
   * any other sender.
   */
  public void actionPerformed(ActionEvent ave)
  {
    if (ave.getSource() == docTimer)
    {
      setPageComplete(checkComplete());
      // Update the SmartGuide
      ((java.awt.Component)getSmartGuide()).repaint();
    }

  }

  /**
   * Re-evaluates completeness and repaints, the same way as the timer path.
   */
  public void diagnosisChanged(DiagnosisEvent evt)
  {
    // Update page
    setPageComplete(checkComplete());
    // Update the SmartGuide
    ((java.awt.Component)getSmartGuide()).repaint();
  }


  /**
   * Builds two rows, view first and table second. Each row is a two-element Vector of a resource
   * label and either the trimmed name or the WZ_NO resource string when that option is unchecked.
   */
  public Vector getSummaryData()
  {
    Vector vecSumData = new Vector(2);
    Vector vecData;

    vecData = new Vector(2);
    vecData.addElement(UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_VIEW_CREATED));
    if (chkUdfView.isSelected())
      vecData.addElement(getViewName());
    else
      vecData.addElement(UdfAssistRes.getString(UdfAssistRes.WZ_NO));
    vecSumData.addElement(vecData);
    vecData = new Vector(2);
    vecData.addElement(UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_TABLE_CREATED));
    if (chkUdfTable.isSelected())
      vecData.addElement(getTableName());
    else
      vecData.addElement(UdfAssistRes.getString(UdfAssistRes.WZ_NO));
    vecSumData.addElement(vecData);
    return vecSumData;
  }


  /**
   * Reports the checkbox state directly; the matching name comes from getViewName, whose field
   * itemStateChanged clears whenever the box is unchecked.
   */
  public boolean shouldCreateView()
  {
    return chkUdfView.isSelected();
  }

  public boolean shouldCreateTable()
  {
    return chkUdfTable.isSelected();
  }

  /**
   * All four name and comment getters return trimmed text, the same form that checkComplete tests
   * and itemStateChanged saves.
   */
  public String getViewName()
  {
    return txtViewName.getText().trim();
  }
  public String getViewComment()
  {
    return txtViewComment.getText().trim();
  }

  public String getTableName()
  {
    return txtTableName.getText().trim();
  }
  public String getTableComment()
  {
    return txtTableComment.getText().trim();
  }
  /**
   * When the box was unchecked, checking it here fires itemStateChanged, which restores the saved
   * name, enables the view fields and updates completeness; if the box is already checked, no
   * event fires.
   */
  public void setCreateView()
  {
    chkUdfView.setSelected(true);
  }


}
