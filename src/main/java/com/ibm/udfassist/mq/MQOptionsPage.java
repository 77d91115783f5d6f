/*
 * Options page of the MQ SmartGuide that turns three checkboxes (create a view, save column
 * definitions, limit rows) into enabled fields, wizard details and summary rows. The constructor
 * builds the shared GridBag constraints first and then the components, which register this page as
 * their item, action, document and diagnosis listener. Every listener callback recomputes
 * checkComplete() and pushes the result through setPageComplete, so the wizard's buttons follow
 * each edit. pageSelected() must run before the view fields mean anything, because it reads the
 * "ReceiveUDF" and "ReadUDF" wizard details and sets the receiveUDF and readUDF flags that
 * checkComplete and getSummaryData depend on.
 */
package com.ibm.udfassist.mq;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Options page of the MQ SmartGuide where the user chooses whether
 * to create a view, to save the column definitions and to limit the
 * number of returned rows.
 */
public class MQOptionsPage extends SmartGuidePage implements ActionListener, ItemListener, DiagnosisListener, DocumentListener {

private static final String copyright = (
  "Licensed Materials -- Property of IBM\n"
+ "(c) Copyright International Business Machines Corporation, 1999, 2001, 2002.\n"
+ "All Rights Reserved.\n"
+ "US Government Users Restricted Rights -\n"
+ "Use, duplication or disclosure restricted by\n"
+ "GSA ADP Schedule Contract with IBM Corp."
);


	/** The MQ SmartGuide */
    protected MQWizard guide;

	/** The MQ Wizard Manager */
    protected MQWizardMgr wzMgr; 

  /**
   * The layout area panel.
   */  
  protected JPanel area;

  /**
   * timer for registering modified change
   */  
  protected Timer docTimer;

// ui components
    protected GridBagConstraints gbcFull, gbcFulli, gbcRight, gbcLeft, gbcMiddle, gbcRButton, gbc;
    /**
     * Selecting or clearing it in itemStateChanged enables or disables all four view label/field
     * pairs and stores "BuildView" in the wizard details.
     */
    protected JCheckBox chkUdfView;
    protected JLabel lblViewName;
    /**
     * View name for the receive UDF; it is made required only while the view checkbox is selected.
     */
    protected SmartField txtViewName;
    protected JLabel lblViewComment;
    protected SmartField txtViewComment;
    protected JLabel lblViewName2;
    /**
     * View name for the read UDF; it carries the same "UAKey" value as txtViewName and is handled
     * the same way.
     */
    protected SmartField txtViewName2;
    protected JLabel lblViewComment2;
    protected SmartField txtViewComment2;
    protected JCheckBox numrowsBox;
    protected JLabel numRowsL;
    protected SmartField numRowsText;
    /**
     * Constraints kept in a field for numRowsText; they limit it to the numeric range 1 to 100000.
     */
    protected SmartConstraints c;
    protected JCheckBox saveBox;
    protected JLabel filenameL;
    protected SmartField filenameText;
    protected JButton fileButton;

    /**
     * Set only by pageSelected(); both stay false until then, so before the page is first shown no
     * view name is required and no view name rows are summarized.
     */
    protected boolean receiveUDF;
    protected boolean readUDF;
    /**
     * Read once, at the end of the constructor, to preselect the view checkbox.
     */
    protected boolean viewSelection;

    /**
     * A new chooser is created on each browse click, so it keeps nothing from earlier dialogs.
     */
    protected JFileChooser browse;
    /**
     * Holds the path from the last approved browse dialog, or null after a cancelled one.
     */
    protected String filename;



	/**
	 * Create a new MQ Wizard options page with the specified viewSelection option.
	 * If viewSelection is true, the new view checkbox is checked at first.
	 *
	 * @param mqw   The MQ SmartGuide
	 * @param wzMgr The MQ Wizard Manager
	 * @param viewSelection  The initial selection value of 'new view' checkbox
	 */
	public MQOptionsPage(MQWizard mqw, MQWizardMgr wzMgr, boolean viewSelection)  {
		// The SmartGuidePage superclass gets the wizard too; guide keeps the MQWizard type so
		// getDetail, putDetail, addRow and parentFrame can be used.
		super(mqw);
		guide = mqw;
		this.wzMgr = wzMgr;
		this.viewSelection = viewSelection;

        setTitle(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_TITLE));
        setDescription(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_DESC));
		setIconMode(true);
        setIcon(guide.getImage(UdfAssistImgs.MQ_OPTIONS));
				
		area = new JPanel(new GridBagLayout());
		// Must come before buildObjects(), which adds every component with these constraint
		// objects and would pass null constraints otherwise.
		buildLayoutConstraints();
    buildObjects();
		
		// A one-shot 50 ms timer with this page as its listener; actionPerformed recognises its
		// events by source and then refreshes completion and repaints the guide.
		docTimer = new Timer(50, this);
		docTimer.setInitialDelay(50);
		docTimer.setRepeats(false);
		
		setClient(area);

// enable the checkbox for new view if necessary
	if (viewSelection) {
	// The item listener is already registered at this point, so this selection fires
	// itemStateChanged, which enables the view fields and stores "BuildView" as TRUE, the same as
	// a user click would.
	chkUdfView.setSelected(true);
	}

// update the page completion state
		setPageComplete(checkComplete());

// repaint the SmartGuide
		((Component)getSmartGuide()).repaint();
	}



	/*************************** CREATE OBJECTS *********************************/

	/**
	 * Create and display the UI components.
	 */
	protected void buildObjects() {

    // The mnemonic is taken from a separate resource string, not from the label, through
    // getMnemonic below.
    chkUdfView = new JCheckBox(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_VIEW));
    chkUdfView.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_VIEW_M)));
		chkUdfView.putClientProperty("UAKey", "MQSELECTVIEW");
    chkUdfView.setSelected(false);
    chkUdfView.setEnabled(true);
    chkUdfView.addActionListener(this);
    // Rows are built by order of addition: a full-width checkbox, then gbcLeft/gbcRight
    // label-field pairs, or gbcLeft/gbcMiddle/gbcRButton for the filename row.
    area.add(chkUdfView, gbcFull);

	// ************ view fields for the receive UDF
    lblViewName = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_VNAME_RECEIVEUDF));
    lblViewName.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_VNAME_RECEIVEUDF_M)));
    lblViewName.setEnabled(false);
    area.add(lblViewName, gbcLeft);

    // All four view fields start disabled and not required; itemStateChanged switches both states
    // together when the view checkbox changes.
    txtViewName = new SmartField(new SmartConstraints(false, 0), null); 
		txtViewName.setRequired(false);
    txtViewName.setEnabled(false);
    txtViewName.putClientProperty("UAKey", "MQVIEWNAME");
    lblViewName.setLabelFor(txtViewName);
    area.add(txtViewName, gbcRight);

    lblViewComment = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_VCOMMENT_RECEIVEUDF));
    lblViewComment.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_VCOMMENT_RECEIVEUDF_M)));
    lblViewComment.setEnabled(false);
    area.add(lblViewComment, gbcLeft);

    txtViewComment = new SmartField(new SmartConstraints(false, 0), null); 
		txtViewComment.setRequired(false);
    txtViewComment.setEnabled(false);
    txtViewComment.putClientProperty("UAKey", "MQVIEWCOMMENT");
    lblViewComment.setLabelFor(txtViewComment);
    area.add(txtViewComment, gbcRight);
		 
	// ************ view fields for the read UDF
    lblViewName2 = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_VNAME_READUDF));
    lblViewName2.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_VNAME_READUDF_M)));
    lblViewName2.setEnabled(false);
    area.add(lblViewName2, gbcLeft);

    txtViewName2 = new SmartField(new SmartConstraints(false, 0), null); 
		txtViewName2.setRequired(false);
    txtViewName2.setEnabled(false);
    txtViewName2.putClientProperty("UAKey", "MQVIEWNAME");
    lblViewName2.setLabelFor(txtViewName2);
    area.add(txtViewName2, gbcRight);

    lblViewComment2 = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_VCOMMENT_READUDF));
    lblViewComment2.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_VCOMMENT_READUDF_M)));
    lblViewComment2.setEnabled(false);
    area.add(lblViewComment2, gbcLeft);

    txtViewComment2 = new SmartField(new SmartConstraints(false, 0), null); 
		txtViewComment2.setRequired(false);
    txtViewComment2.setEnabled(false);
    txtViewComment2.putClientProperty("UAKey", "MQVIEWCOMMENT");
    lblViewComment2.setLabelFor(txtViewComment2);
    area.add(txtViewComment2, gbcRight);
		 
		 

    saveBox = new JCheckBox(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_SAVE_DEFINITION));
    saveBox.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_SAVE_DEFINITION_M)));
    saveBox.setSelected(false);
		saveBox.putClientProperty("UAKey", "MQSAVECOLDEF");
    area.add(saveBox, gbcFull);

    filenameL = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_FILENAME));
    filenameL.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_FILENAME_M)));
    filenameL.setEnabled(false);
		// gbcLeft is changed here to a 30-pixel left inset to indent the filename label under its
		// checkbox; GridBagLayout copies constraints when a component is added, so the view labels
		// added earlier keep the old inset, but any label added later with gbcLeft gets this one.
		AssistManager.setGridBagConstraints(gbcLeft, -1, -1, 1, 1, 0, new Insets(3, 30, 3, 3), GridBagConstraints.NORTHWEST, 0, 0);
    area.add(filenameL, gbcLeft);
    // The filename field is the only field with a diagnosis listener, so validateFilename can
    // reject its content even while the save checkbox is clear.
    filenameText = new SmartField(new SmartConstraints(true, 1280), null);
		filenameText.putClientProperty("UAKey", "MQFILENAMEFORCOLDEF");
    filenameL.setLabelFor(filenameText);
		// The field tooltip reuses the label text as its description.
		filenameText.getConstraints().setConstraint("TipDescription",filenameL.getText());
    filenameText.setEnabled(false);
    area.add(filenameText, gbcMiddle);
    // The button gets its action listener further down; actionPerformed opens a save dialog from
    // it.
    fileButton = new JButton("..."); 
    fileButton.setEnabled(false);
    fileButton.putClientProperty("UAKey", "MQFILENAMEBUTTON");
    area.add(fileButton, gbcRButton);
		 

    numrowsBox = new JCheckBox(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_LIMIT_NUMROWS));
    numrowsBox.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_LIMIT_NUMROWS_M)));
    numrowsBox.setSelected(false);
		numrowsBox.putClientProperty("UAKey", "MQNUMROWS");
    area.add(numrowsBox, gbcFull);

    numRowsL = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_NUMROWS));
    numRowsL.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_OPTIONS_PAGE_NUMROWS_M)));
    numRowsL.setEnabled(false);
		AssistManager.setGridBagConstraints(gbcLeft, -1, -1, 1, 1, 0, new Insets(3, 30, 3, 3), GridBagConstraints.NORTHWEST, 0, 0);
    area.add(numRowsL, gbcLeft);
		// The numeric range is what rejects values such as 0 or 100001 in the field; checkComplete
		// itself only tests that the text is not empty.
		c = new SmartConstraints(true, 12288);
		c.setNumericRangeConstraints(1l,100000l);
    numRowsText = new SmartField(c, null);
    numRowsText.setRequired(false);
    numRowsText.setEnabled(false);
		((JTextField)numRowsText).setColumns(6);
    // Starting at "1" keeps getNumberRowsToReturn parseable and within the range as soon as the
    // box is checked.
    numRowsText.setText("1");
		numRowsText.putClientProperty("UAKey", "MQNUMROWSTEXT");
    numRowsL.setLabelFor(numRowsText);
		// A separate gbc object is used for the row-count field so the label can stay on gbcLeft
		// with its indent.
		AssistManager.setGridBagConstraints(gbc, -1, -1, 1, 1, 0, new Insets(3, 7, 3, 3), GridBagConstraints.NORTHWEST, 20, 0);
    area.add(numRowsText, gbc);
		 


	// ** ADD LISTENERS ***
		chkUdfView.addItemListener(this);
		// Only the two view name fields and the filename field get document listeners, since they
		// are the only texts checkComplete tests besides the row count; comments are optional.
		saveBox.addItemListener(this);
		numrowsBox.addItemListener(this);
		fileButton.addActionListener(this);
		// Text set by the browse button also goes through this document, so picking a file
		// recomputes completion too.
		filenameText.getDocument().addDocumentListener(this);
		filenameText.addDiagnosisListener(this, filenameL);
		txtViewName.getDocument().addDocumentListener(this);
		txtViewName2.getDocument().addDocumentListener(this);
	}
	

	/**
	 * get a summary of the options chosen
	 */
	public Vector getSummaryData() {

		// Rows are appended in a fixed order: view choice, receive view name and comment, read
		// view name and comment, save choice and filename, then the row limit. For example, with
		// the view checked, only the receive UDF active, name "V1", no comment and nothing else
		// checked, there are two rows: the view choice and the view name.
		Vector summary = new Vector(4);

		if (chkUdfView.isSelected()) {
			// create view selected
			summary = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_VIEW), UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), summary);

			// view name and comment for the receive UDF
			if (receiveUDF) {
			// A comment row is added only if the comment is not empty after trimming.
			summary = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_VIEW_NAME), getReceiveViewName(), summary);
			String viewCom = getReceiveViewCmt().trim();
			if (viewCom != null && viewCom.length() != 0)
				summary = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_VIEW_CMT), viewCom, summary);
				}
			
			// view name and comment for the read UDF
			if (readUDF) {
			summary = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_VIEW_NAME), getReadViewName(), summary);
			String viewCom2 = getReadViewCmt().trim();
			if (viewCom2!= null && viewCom2.length() != 0)
				summary = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_VIEW_CMT), viewCom2, summary);
				}
		}


		// select save def
		if (saveBox.isSelected()) {
			// The save choice row and the filename row are always added as a pair.
			Vector details = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_SAVE_DEFINITION), UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), summary);
			// filename
			summary = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_FILENAME), getFilename(), details);
		}

		// select num rows
		if (numrowsBox.isSelected()) {
			// The row count goes in as typed, without parsing.
			summary = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_NUMROWS), numRowsText.getText(), summary);
		}
		return summary;
	}
		


	/**
	 * check if create-view checkbox set
	 */
	public boolean isViewCreateSelected() {
    return chkUdfView.isSelected();
	}


	/**
	 * check if save-column-definitions checkbox set
	 */
	public boolean isSaveColDefinitionsSelected() {
    return saveBox.isSelected();
	}


	/**
	 * check if limitNumRows checkbox set
	 */
	public boolean isNumrowsSelected() {
    return numrowsBox.isSelected();
	}


	/**
	 * get the filename for which to save column definitions
	 */
	public String getFilename() {
    return filenameText.getText();
	}


	/**
	 * get the view name for the read UDF
	 */
	public String getReadViewName() {
    return txtViewName2.getText();
	}


	/**
	 * get the view comment for the read UDF
	 */
	public String getReadViewCmt() {
    return txtViewComment2.getText();
	}


	/**
	 * get the view name for the receive UDF
	 */
	public String getReceiveViewName() {
    return txtViewName.getText();
	}


	/**
	 * get the view comment for the receive UDF
	 */
	public String getReceiveViewCmt() {
    return txtViewComment.getText();
	}


	/**
	 * get the number of rows to return
	 */
	public int getNumberRowsToReturn() {
    // Integer.parseInt throws NumberFormatException for empty or non-numeric text, so callers
    // should check isNumrowsSelected and page completeness first.
    return Integer.parseInt(numRowsText.getText());
	}


	/**
	 * build layout
	 *
	 */
	protected void buildLayoutConstraints() {

    // The constraint objects are reused for many components; this works because GridBagLayout
    // copies each one when a component is added.
    gbcFull 		= new GridBagConstraints();
    gbcFulli		= new GridBagConstraints();
    gbcLeft 		= new GridBagConstraints();
    gbcMiddle  = new GridBagConstraints();
    gbcRight 		= new GridBagConstraints();
    gbcRButton  = new GridBagConstraints();
    gbc  				= new GridBagConstraints();

    Insets insLeftField = new Insets(3, 7, 3, 3);
  	Insets insLeft = new Insets(3, 30, 3, 3);
		Insets insMidField = new Insets(3, 3, 3, 3);
  	Insets insRightField = new Insets(3, 3, 3, 7);
  	Insets insFull = new Insets(7, 7, 7, 7);
		

    // gbcFull, gbcRight and gbcRButton share one value in their third argument, and gbcLeft and
    // gbcMiddle share another; in buildObjects each row starts with gbcLeft and ends with one of
    // the first group.
    AssistManager.setGridBagConstraints(gbcFull, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, insFull, GridBagConstraints.NORTHWEST, 0, 0);
    AssistManager.setGridBagConstraints(gbcFulli, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, insLeft, GridBagConstraints.NORTHWEST, 0, 0);
    AssistManager.setGridBagConstraints(gbcLeft, -1, -1, 1, 1, 0, insLeftField, GridBagConstraints.NORTHWEST, 0, 0);
    AssistManager.setGridBagConstraints(gbcMiddle, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL, insMidField, GridBagConstraints.NORTHWEST, 1, 0);
    AssistManager.setGridBagConstraints(gbcRight, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, insRightField, GridBagConstraints.NORTHWEST, 1, 0);
    AssistManager.setGridBagConstraints(gbcRButton, -1, -1, 0, 1, 0, insRightField, GridBagConstraints.NORTHEAST, 0, 0);
	}



	/**
	 * Checks if the page is complete (needed for finish button enabling).
	 *
	 * @return Returns true if all required entries are entered by the user.
	 */
	public boolean checkComplete() {

		// All checks run to the end rather than returning early, and any one failure makes the
		// page incomplete.
		boolean complete = true;

		  // The filename field is validated whatever the state of the save checkbox, so content
		  // the field rejects makes the page incomplete even while saving is off.
		  if (!validateFilename())
				complete = false;

			if (chkUdfView.isSelected()) {		
				if (receiveUDF) {
					// Names are trimmed, so a name made only of spaces counts as missing. Example:
					// view checked, both UDFs active, receive name "  " and read name "V2" makes
					// the page incomplete.
					if (getReceiveViewName().trim().length() == 0)
						complete = false;
						}
				if (readUDF) {
					if(getReadViewName().trim().length() == 0)
						complete = false;
					}
				}

		if (saveBox.isSelected()) {
			// Unlike the view names, the filename is not trimmed, so a single space passes this
			// check.
			if(getFilename().length() == 0)
				complete = false;
			}

		// Only emptiness is tested here; the numeric range is left to the field's constraints.
		if (numrowsBox.isSelected()) {
			if(numRowsText.getText().length() == 0)
				complete = false;
			}
			
		return complete;
	}



//*************************** DOCUMENT LISTENER *************************

	public void changedUpdate(DocumentEvent e) {
		// All three document callbacks do the same thing: each text change in a watched field
		// recomputes page completion.
		setPageComplete(checkComplete());
		}

	public void insertUpdate(DocumentEvent e) {
		setPageComplete(checkComplete());
		}		

	public void removeUpdate(DocumentEvent e) {
		setPageComplete(checkComplete());
		}
		

//********************** ACTIONPERFORMED **************************************

	public void actionPerformed(ActionEvent event) {

		Object obj = event.getSource();

		// The view checkbox also sends action events here, but they match neither branch and are
		// ignored.
		if (obj == fileButton) {
			// The dialog starts in the process's working directory.
			browse = new JFileChooser(".");
			filename = null;
			// filename is reset to null above, so a cancelled or closed dialog leaves the field
			// text as it was.
			if (browse.showSaveDialog(guide.parentFrame) == JFileChooser.APPROVE_OPTION) 
        filename = browse.getSelectedFile().getAbsolutePath();
      if (filename!=null) 
			{
		    // Setting the text fires the document listener, which recomputes completion.
		    filenameText.setText(filename);
			}
		}

		// The timer fires once, 50 ms after it is started.
		if (obj == docTimer) {
			setPageComplete(checkComplete());
			((Component)getSmartGuide()).repaint();
			}
	}



//******************************* ITEMLISTENER ***************************************************

	public void itemStateChanged(ItemEvent event) {

		// Completion is computed before the field states change; this is fine because
		// checkComplete reads the checkbox selection, which is already updated when the event
		// arrives.
		setPageComplete(checkComplete());

		Object obj = event.getSource();

		// Selecting makes both view names required and enables all view fields; clearing reverses
		// this. Visibility stays as pageSelected set it, so only the fields of the active UDFs can
		// be seen.
		if (obj == chkUdfView) { // Create a view for the UDF
			if (event.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
				guide.putDetail("BuildView", Boolean.TRUE);
				lblViewName.setEnabled(true);
				lblViewComment.setEnabled(true);
				txtViewComment.setEnabled(true);
				// The required flag and the enabled state are switched together so a disabled
				// field is never required.
				txtViewName.setRequired(true);
				txtViewName.setEnabled(true);
				lblViewName2.setEnabled(true);
				lblViewComment2.setEnabled(true);
				txtViewComment2.setEnabled(true);
				txtViewName2.setRequired(true);
				txtViewName2.setEnabled(true);
				// Re-syncs the browse button with the save checkbox, which has its own branch
				// below.
				fileButton.setEnabled(saveBox.isSelected());
			} else {
				guide.putDetail("BuildView", Boolean.FALSE);
				lblViewName.setEnabled(false);
				lblViewComment.setEnabled(false);
				txtViewComment.setEnabled(false);
				txtViewName.setRequired(false);
				txtViewName.setEnabled(false);
				lblViewName2.setEnabled(false);
				lblViewComment2.setEnabled(false);
				txtViewComment2.setEnabled(false);
				txtViewName2.setRequired(false);
				txtViewName2.setEnabled(false);
				fileButton.setEnabled(saveBox.isSelected());
			}

		} else if (obj == saveBox) { // Save column definitions
			// Stores "SaveDefinition" in the wizard details and enables the filename label, field
			// and browse button together.
			if (event.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
				guide.putDetail("SaveDefinition", Boolean.TRUE);
				filenameText.setRequired(true);
				filenameText.setEnabled(true);
				fileButton.setEnabled(true);
				filenameL.setEnabled(true);
			} else {
				guide.putDetail("SaveDefinition", Boolean.FALSE);
				filenameText.setRequired(false);
				filenameText.setEnabled(false);
				fileButton.setEnabled(false);
				filenameL.setEnabled(false);
			}
		} else if (obj == numrowsBox) { // Limit number of rows
			if (event.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
				// The row limit changes no wizard detail; callers read it through
				// isNumrowsSelected and getNumberRowsToReturn.
				numRowsText.setRequired(true);
				numRowsText.setEnabled(true);
				numRowsL.setEnabled(true);
			} else {
				numRowsText.setRequired(false);
				numRowsText.setEnabled(false);
				numRowsL.setEnabled(false);
			}
		}
	}



	//****************************** HELPER METHODS *********************************************


	// *** get the Mnemonic from a string ***
	private int getMnemonic(final String mnem) {
		// Uses the first character in upper case, so "v" gives 'V' (86); null or an empty string
		// gives 0, which Swing treats as no mnemonic.
		if (mnem != null && mnem.length() > 0)
			return mnem.toUpperCase().charAt(0);
		return 0;
	}
		
	// *** validate the filename ***
	private boolean validateFilename() {

		// Both paths inside the branch return false, so the result depends only on isValueValid().
		if (!filenameText.isValueValid()) {
			if (filenameText.getDiagnosis() != null)
				return false;
			return false;
		}
		return true;
	}

	// ****************** change visibility of entry fields for view names ******************

	private void setReceiveViewVisible(boolean enable) {

		// Visibility is separate from the enabled state set in itemStateChanged: hidden fields
		// stay hidden even when the view checkbox enables them.
		lblViewName.setVisible(enable);
		lblViewComment.setVisible(enable);
		txtViewComment.setVisible(enable);
		txtViewName.setVisible(enable);
		txtViewName.setVisible(enable);
	}

	private void setReadViewVisible(boolean enable) {

		lblViewName2.setVisible(enable);
		lblViewComment2.setVisible(enable);
		txtViewComment2.setVisible(enable);
		txtViewName2.setVisible(enable);
		txtViewName2.setVisible(enable);
	}

	// ****************** check which UDFs are built to show the suitable entry
	// ******************** fields ************************
	public void pageSelected() {

	// Details are compared with the Boolean.TRUE constant by identity, so only a detail stored as
	// that constant counts as set.
	if (guide.getDetail("ReceiveUDF") == Boolean.TRUE
	 &&	guide.getDetail("ReadUDF") == Boolean.TRUE) {
				// both UDFs
				setReceiveViewVisible(true);
				setReadViewVisible(true);	
				receiveUDF = true;
				readUDF = true;		
		}

	else if (guide.getDetail("ReceiveUDF") == Boolean.TRUE) {
				// Only receive UDF
				setReceiveViewVisible(true);
				// With only the receive UDF active, the read view fields are hidden and their name
				// is not required by checkComplete.
				setReadViewVisible(false);
				receiveUDF = true;		
				readUDF = false;
		}

	else {
				// Only read UDF
				setReceiveViewVisible(false);
				// This branch is taken whenever "ReceiveUDF" is not TRUE, without checking
				// "ReadUDF".
				setReadViewVisible(true);
				receiveUDF = false;
				readUDF = true;
		}

	// Completion is recomputed because the receiveUDF and readUDF flags just changed which view
	// names checkComplete requires.
	setPageComplete(checkComplete());
	}



	// **************************** DiagnosisListener **************************
	// ************* needed for updating button bar when diagnosis is given
	public void diagnosisChanged(DiagnosisEvent event) {
		  // Called when the filename field's diagnosis changes; the repaint updates the button bar
		  // to the new completion state.
		  setPageComplete(checkComplete());
			((Component)getSmartGuide()).repaint();
	}
}
