package com.ibm.udfassist.mq;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *
 * Establish the page that lets user provide the names of the UDFs to be 
 * generated for the MQ interface
 */
public class MQUDFNamePage extends SmartGuidePage implements DocumentListener, ActionListener
{
	private static final String copyright =
			"Licensed Materials -- Property of IBM\n" +
			"(c) Copyright International Business Machines Corporation, 1999, 2001, 2002." +
			"\nAll Rights Reserved.\n" +
			"US Government Users Restricted Rights -\nUse, duplication or disclosure " +
			"restricted by\nGSA ADP Schedule Contract with IBM Corp.";

	protected MQWizard    guide;
    protected JPanel      area;
    protected Timer       docTimer;

	// gbc constraint definitions for layout
	protected GridBagConstraints       gbcFull;
	protected GridBagConstraints       gbcRight;
	protected GridBagConstraints       gbcLeft;
	protected GridBagConstraints       gbcMiddle;
	protected GridBagConstraints       gbcLabel;

    
	// page specific variables
	protected JLabel       readNameL;
	protected JLabel       readCmtL;
	protected JLabel       receiveNameL;
	protected JLabel       receiveCmtL;
	protected JCheckBox    deleteUDF;
	protected SmartField   readNameText;
	protected SmartField   receiveNameText;
	protected SmartField   readCmtText;
	protected SmartField   receiveCmtText;
	
	protected Insets gbi;
	protected Insets gbiIndent;
	
	/**
	 * Set only in pageSelected. checkComplete and getSummaryData look only at the fields of the
	 * UDFs flagged here.
	 */
	protected boolean receiveUDF;
	protected boolean readUDF;
	
	/**
	 * Shown or hidden in pageSelected, depending on which UDFs are to be created.
	 */
	protected JPanel receiveNameFields;
	protected JPanel readNameFields;
	
	/*
	 *  constructor method
	 */
	public MQUDFNamePage(MQWizard guide)
    {	super(guide);
    	this.guide = guide;
        setTitle(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_TITLE));
        setDescription(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_DESC));
        setIconMode(true);
        setIcon(this.guide.getImage(UdfAssistImgs.MQ_UDF_NAME));

        // Main parent panel and associated layout so we can add children
        area = new JPanel(new GridBagLayout());
        buildLayoutConstraints();					 // set default layout constraints for components
        buildObjects();								 // build up the GUI objects

        // Non-repeating timer with a 50ms delay that reports to this page
        docTimer = new Timer(50, this);
        docTimer.setInitialDelay(50);
        docTimer.setRepeats(false);

        // Assign the parent container object to the SmartGuide page
        setClient(area);
        // Both UDF flags are still false here, so this always reports complete. The real check
        // runs in pageSelected once the flags come from the wizard details.
        setPageComplete(checkComplete());
        getSmartGuide().repaint();
	}

	
	/**
	 * Build up the GUI objects of the page
	 */
	protected void buildObjects() {
		
		// Build panel to hold the name text fields and labels for receive UDF
		// The panel will fill the entire width of the screen
		receiveUDF = false;
		receiveNameFields = new JPanel(new GridBagLayout());
		receiveNameFields.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
				UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_RECEIVE_TITLE),TitledBorder.LEFT,TitledBorder.TOP));
		receiveNameL = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_NAME));
		receiveNameL.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_NAME_M)));
		receiveNameL.setEnabled(true);
		receiveNameFields.add(receiveNameL,gbcLeft);
		// Receive name limits: a maximum length of 128 for the whole name, plus a nested
		// constraint set with maximum length 30 stored under the "Qualifier.Constraints" key. The
		// read name below repeats the same settings.
		SmartConstraints constraints1 = new SmartConstraints(true,20);
		constraints1.setMaxLengthConstraint(128);
		SmartConstraints constraints2 = new SmartConstraints(false,12);
		constraints2.setMaxLengthConstraint(30);
		constraints1.setConstraint("Qualifier.Constraints",constraints2);
		receiveNameText = new SmartField(constraints1,null);
		// The default name is upper-cased whatever the case of the resource text.
		receiveNameText.setText(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_DEFAULT_RECEIVE_NAME).toUpperCase());
		receiveNameText.setRequired(true);
		receiveNameL.setLabelFor(receiveNameText);
		receiveNameText.putClientProperty("UAKey", "MQRECEIVEUDFNAME");
		receiveNameFields.add(receiveNameText,gbcRight);
	        
		receiveCmtL = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_CMT));
		receiveCmtL.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_CMT_M)));
		receiveCmtL.setEnabled(true);
		receiveNameFields.add(receiveCmtL,gbcLeft);
		// Comments are optional and capped at a maximum length of 254.
		SmartConstraints constraints3 = new SmartConstraints(true,4096);
		constraints3.setMaxLengthConstraint(254);
		receiveCmtText = new SmartField(constraints3,null);
		receiveCmtText.setRequired(false);
		receiveCmtL.setLabelFor(receiveCmtText);
		receiveCmtText.setEnabled(true);
		receiveCmtText.putClientProperty("UAKey", "MQRECEIVEUDFCOMMENT");
		receiveNameFields.add(receiveCmtText,gbcRight);
		
		area.add(receiveNameFields,gbcFull);
		
		// Build panel to hold the name text fields and labels for read UDF
		// The panel will fill the entire width of the screen
		readNameFields = new JPanel(new GridBagLayout());
		readNameFields.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
				UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_READ_TITLE),TitledBorder.LEFT,TitledBorder.TOP));
		readNameL = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_NAME));
		readNameL.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_NAME_M)));
		readNameL.setEnabled(true);
		readNameFields.add(readNameL,gbcLeft);
		SmartConstraints constraints4 = new SmartConstraints(true,20);
		constraints4.setMaxLengthConstraint(128);
		SmartConstraints constraints5 = new SmartConstraints(false,12);
		constraints5.setMaxLengthConstraint(30);
		constraints4.setConstraint("Qualifier.Constraints",constraints5);
		readNameText = new SmartField(constraints4,null);
		readNameText.setText(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_DEFAULT_READ_NAME).toUpperCase());
		readNameText.setRequired(true);
		readNameL.setLabelFor(readNameText);
		readNameText.putClientProperty("UAKey", "MQREADUDFNAME");
		readNameFields.add(readNameText,gbcRight);
	
		readCmtL = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_CMT));
		readCmtL.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_CMT_M)));
		readCmtL.setEnabled(true);
		readNameFields.add(readCmtL,gbcLeft);
		SmartConstraints constraints6 = new SmartConstraints(true,4096);
		constraints6.setMaxLengthConstraint(254);
		readCmtText = new SmartField(constraints6,null);
		readCmtText.setRequired(false);
		readCmtL.setLabelFor(readCmtText);
		readCmtText.putClientProperty("UAKey", "MQREADUDFCOMMENT");
		readNameFields.add(readCmtText,gbcRight);
				
		area.add(readNameFields, gbcFull);
				
		// Build the check box that allows the user to drop previous object
		deleteUDF = new JCheckBox(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_DELETE));
		deleteUDF.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_DELETE_M)));
		deleteUDF.putClientProperty("UAKey", "MQDROPPREVIOUS");
		deleteUDF.setSelected(false);
		deleteUDF.setEnabled(true);
		// The listener does nothing. The check box state is read only when
		// getDeletePreviousSetting is called, e.g. for the summary.
		deleteUDF.addActionListener(this);
		area.add(deleteUDF, gbcFull);
	
		// listen for changes to the UDF name fields
		receiveNameText.getDocument().addDocumentListener(this);
		readNameText.getDocument().addDocumentListener(this);
	}

	/**
	 * Establish the layout constraints that will be in use by the underlying gridbag
	 * layout. Since the constraints don't change the same objects with adjusted anchors
	 * are reused rather than creating new objects.
	 */
	protected void buildLayoutConstraints() {
		// Build up the set of gbc constraints
		this.gbcFull = new GridBagConstraints();
		this.gbcLeft = new GridBagConstraints();
		this.gbcMiddle = new GridBagConstraints();
		this.gbcRight = new GridBagConstraints();
		this.gbcLabel = new GridBagConstraints();
		Insets base = new Insets(3,7,3,3);
		Insets indentLevel1 = new Insets(3,27,3,3);
		Insets indentLevel2 = new Insets(3,3,3,3);
		Insets indentLevel2_2 = new Insets(3,3,3,7);
		Insets fullField = new Insets(3,7,3,7);
		AssistManager.setGridBagConstraints(this.gbcLabel,   -1,-1,1, 1,0, base,        GridBagConstraints.NORTHWEST,0.0,0.0);
		AssistManager.setGridBagConstraints(this.gbcFull,    -1,-1,0, 1,2, fullField,    GridBagConstraints.NORTHWEST,1.0,0.0);
		// Insets are top, left, bottom, right. Labels on gbcLeft are indented 27 pixels inside
		// their titled panel, while full-width rows keep 7 pixels on each side.
		AssistManager.setGridBagConstraints(this.gbcLeft,    -1,-1,1,1,2, indentLevel1,  GridBagConstraints.NORTHWEST,0.0,0.0);
		AssistManager.setGridBagConstraints(this.gbcMiddle,  -1,-1,1,1,2, indentLevel2,  GridBagConstraints.NORTHWEST,1.0,0.0);
		AssistManager.setGridBagConstraints(this.gbcRight,   -1,-1,0,1,2, indentLevel2_2,GridBagConstraints.NORTHWEST,1.0,0.0);
	}

	/**
	 * Build a vector containing vectors with the summary data for the UDF names and comments.
	 * The vector is returned in a format that can be added to a JTree for branch/leaf display
	 * @return Vector of vectors containing the summary data
	 */
	public Vector getSummaryData() {
		// The 4 is only the initial capacity. Each addRow result replaces rows.
		Vector rows = new Vector(4);

		// add the receive UDF name and comment
		if (receiveUDF == true)
		{
			// Rows appear only for the UDFs chosen in the wizard details, as recorded by
			// pageSelected.
			rows = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_RECEIVE_TITLE), getReceiveName(), rows);
			// Trimmed so a comment of only blanks adds no summary row. The summary shows the
			// trimmed text.
			String receiveComment = getReceiveComment().trim();
			if (receiveComment != null && receiveComment.length() != 0)
				rows = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_CMT), receiveComment, rows);
		}
		
		// add the read UDF name and comment
		if (readUDF == true)
		{	
			rows = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_READ_TITLE), getReadName(), rows);
			String readComment = getReadComment();
			if (readComment != null && readComment.length() != 0)
				rows = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_CMT), readComment, rows);
		}

		// Add the deletion setting
		if (getDeletePreviousSetting())
			rows = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_DELETE), UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), rows);

		return rows;
	}
	
    /**
     * return the name to be used for the receive UDF
     * @return String name for the Receive UDF
     */
    public String getReceiveName()
    {	return receiveNameText.getText();
    }
	/**
	 * return the comment to be used for the receive UDF
	 * @return String containing the receive UDF Comment
	 */
	public String getReceiveComment()
	{	return receiveCmtText.getText();
	}

	/**
	 * return the name to be used when the MQ Read UDF is created
	 * @return String containing the MQ Read UDF
	 */
	public String getReadName()
	{	return readNameText.getText();
	}

	/**
	 * return the comment to be used for the read UDF
	 * @return String containing the read UDF comment
	 */
	public String getReadComment()
	{	return readCmtText.getText();
	}

	/**
	 * return the state of the delete setting, indicating if the previous
	 * UDF will be dropped before the new one is created
	 * @return true if the old UDF can be deleted
	 */
	public boolean getDeletePreviousSetting()
	{	return deleteUDF.isSelected();
	}

	/**
	 * Check page to ensure that conditions for completion have been met
	 * @return true if page can be completed; false if page not complete
	 */
	public boolean checkComplete() {
		boolean returnValue = true;
        // Only check the non empty receive text field if we are creating a Receive UDF!
        if (receiveUDF == true) {
        	// The length is checked without trimming, so a name made only of blanks counts as
        	// present here.
        	if (receiveNameText.getText().length() == 0) {
        		returnValue = false;
        	}
        }
		// Read name text cannot be empty if we are creating a Read UDF
		if (readUDF == true) {
			if (readNameText.getText().length() == 0)
				returnValue = false;
		}
		return returnValue;
	}

    /**
     * Show the panels for the UDFs being created and recheck page completion
     */
    public void pageSelected() {
    	// Check which UDF are being created and adjust the panels as needed
    	
		if (guide.getDetail("ReceiveUDF") == Boolean.TRUE && guide.getDetail("ReadUDF") == Boolean.TRUE)
		{	// both UDF's required
			// The tests above compare with == against Boolean.TRUE, so a detail counts only when
			// it is stored as that exact instance. An equal but separate Boolean object would not
			// match.
			receiveNameFields.setVisible(true);
			readNameFields.setVisible(true);
			receiveNameText.grabFocus();
			receiveUDF = true;
			readUDF = true;
		}
		else if (guide.getDetail("ReceiveUDF") == Boolean.TRUE)
		{	// only receive UDF required
			receiveNameFields.setVisible(true);
			readNameFields.setVisible(false);
			receiveNameText.grabFocus();
			receiveUDF = true;
			readUDF = false;
		}
		else
		{	// only read UDF required
			// Reached whenever ReceiveUDF is not TRUE, whatever ReadUDF holds, so the read panel
			// is the fallback when neither detail is set.
			receiveNameFields.setVisible(false);
			readNameFields.setVisible(true);
			readNameText.grabFocus();
			receiveUDF = false;
			readUDF = true;
		}
		// Must follow the flag updates above, since checkComplete only examines the names of the
		// UDFs flagged for creation.
		setPageComplete(checkComplete());
		getSmartGuide().repaint();
    }

    /**
     * return the upper-cased first character of the string, or 0 if there is none
     */
    private int getMnemonic(String str) {
    	int mnemonic = 0;
    	// Upper-cased because Swing letter key codes equal the upper-case character. A null or
    	// empty string yields 0, which sets no mnemonic.
    	if (str != null && str.length() > 0) {
    		String upperStr = str.toUpperCase();
    		mnemonic = upperStr.charAt(0);
    	}
    	return mnemonic;
    }
	/**
	 * Action events, including the timer and the delete check box, need no handling
	 */
	public void actionPerformed(ActionEvent aeA)
	{	aeA.getSource();
	}

	/*
	 *  Handle change event when applied to a document
	 */
	public void changedUpdate( DocumentEvent eA )
	{	setPageComplete(checkComplete());
	} // end of changedUpdate()

	/*
	 *  Handle insert event when applied to a document
	 */
	public void insertUpdate( DocumentEvent eA )
	{	setPageComplete(checkComplete());
	} // end of insertUpdate()

	/*
	 *  Handle remove event when applied to a document
	 */
	public void removeUpdate( DocumentEvent eA )
	{	setPageComplete(checkComplete());
	} // end of removeUpdate()

}
