package com.ibm.udfassist.mq;

import com.ibm.db2.tools.common.ComponentGroup;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *
 * Establish the page that lets user define the source of messages
 * being read from or sent to the MQ messaging system. The source
 * can be the default source or a service point and policy
 * supplied by the user
 */
public class MQSourcePage extends SmartGuidePage implements ItemListener, ActionListener,
		DocumentListener
{
	private static final String copyright =
			"Licensed Materials -- Property of IBM\n" + //$NON-NLS-1$
			"(c) Copyright International Business Machines Corporation, 1999, 2001, 2002." + //$NON-NLS-1$
			"\nAll Rights Reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\nUse, duplication or disclosure " + //$NON-NLS-1$
			"restricted by\nGSA ADP Schedule Contract with IBM Corp.";  //$NON-NLS-1$

	protected MQWizard    guide;
	protected JPanel      area;
	protected Timer       docTimer;

	// gbc constraint definitions for layout
	protected GridBagConstraints       gbcFull;
	protected GridBagConstraints       gbcRight;
	protected GridBagConstraints       gbcLeft;
	protected GridBagConstraints       gbcMiddle;

	// page specific variables
	protected ComponentGroup sourceRadio;
	protected JRadioButton   defaultSource;
	protected JRadioButton   defineSource;
	protected JLabel         serviceL;
	protected JLabel         policyL;
	protected SmartField     serviceText;
	protected SmartField     policyText;
	protected JComboBox      cbPattern;
	protected JTextArea      dText;
	protected JScrollPane    scrollPaneText;

	protected MQWizardMgr   manager;

	/*
	 *  constructor method
	 */
	public MQSourcePage(MQWizard guide, MQWizardMgr manager)
	{	super(guide);
		this.guide   = guide;
		this.manager = manager;
		setTitle(UdfAssistRes.getString(UdfAssistRes.MQ_SOURCE_PAGE_TITLE));
		setDescription(UdfAssistRes.getString(UdfAssistRes.MQ_SOURCE_PAGE_DESC));
		setIconMode(true);
		setIcon(this.guide.getImage(UdfAssistImgs.MQ_SRC_MQ));

		// Main parent panel and associated layout so we can add children
		area = new JPanel(new GridBagLayout());
		buildLayoutConstraints();					// set default layout constraints for components
		buildObjects();								// build up the GUI objects

		// Non-repeating timer with a 50ms delay that reports to this page
		docTimer = new Timer(50,this);
		docTimer.setInitialDelay(50);
		docTimer.setRepeats(false);

		// Assign the parent container object to the SmartGuide page
		setClient(area);
		// The default source radio button starts selected, so the page starts complete. This is
		// the same answer checkComplete would give at this point.
		setPageComplete(true);
		getSmartGuide().repaint();
	}

	/**
	 * Build up the GUI objects of the page
	 */
	protected void buildObjects()
	{	// group holding the message source radio buttons
		Container radioPanel = new JPanel(new GridBagLayout());
		this.sourceRadio = new ComponentGroup();
		defaultSource = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.MQ_SOURCE_PAGE_USE_DEFAULT));
		defaultSource.putClientProperty("UAKey", "MQSOURCEDEFAULT");
		defaultSource.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_SOURCE_PAGE_USE_DEFAULT_M)));
		// The default source starts selected, which is why the service point and policy controls
		// below start disabled.
		defaultSource.setSelected(true);
		sourceRadio.add(defaultSource);
		radioPanel.add(defaultSource,gbcFull);
		defineSource = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.MQ_SOURCE_PAGE_SPECIFY_SERVICE_PT));
		defineSource.putClientProperty("UAKey", "MQSOURCESERVICEPOINT");
		defineSource.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_SOURCE_PAGE_SPECIFY_SERVICE_PT_M)));
		sourceRadio.add(defineSource);
		radioPanel.add(defineSource,gbcFull);
		area.add(radioPanel,gbcFull);
		Component glue = Box.createHorizontalGlue();
		area.add(glue,gbcFull);

		// group with the service point and policy name fields
		Container fieldPanel = new JPanel(new GridBagLayout());
		area.add(fieldPanel,gbcFull);

		serviceL = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_SOURCE_PAGE_SERVICE_PT_NAME));
		serviceL.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_SOURCE_PAGE_SERVICE_PT_NAME_M)));
		serviceL.setEnabled(false);
		fieldPanel.add(serviceL,gbcLeft);
		serviceText = new SmartField();
		// Not required at first. The service point becomes required only when the user picks the
		// specified service point, in itemStateChanged.
		serviceText.setRequired(false);
		serviceL.setLabelFor(serviceText);
		serviceText.setEnabled(false);
		serviceText.putClientProperty("UAKey", "MQSERVICEPOINTNAME");
		fieldPanel.add(serviceText,gbcRight);

		policyL = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_SOURCE_PAGE_POLICY_NAME));
		policyL.setDisplayedMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_SOURCE_PAGE_POLICY_NAME_M)));
		policyL.setEnabled(false);
		fieldPanel.add(policyL,gbcLeft);
		policyText = new SmartField();
		policyText.setRequired(false);
		policyL.setLabelFor(policyText);
		policyText.setEnabled(false);
		policyText.putClientProperty("UAKey", "MQPOLICYNAME");
		fieldPanel.add(policyText,gbcRight);

		// listen for select/unselect events for source of the messages
		this.defaultSource.addItemListener(this);
		this.defineSource.addItemListener(this);
		// Only the service point text is watched, because it alone decides completion. The policy
		// name is optional and its edits never change the page state.
		serviceText.getDocument().addDocumentListener(this);
	}

	/**
	 * return a flag indicating the default source system is to be used to locate
	 * the service point for processing the nessage being sent to or read from MQ
	 * @return true if default source is to be used
	 */
	public boolean isDefaultSource()
	{	return defaultSource.isSelected();
	}

	/**
	 * return the name of the service point where the message come from or
	 * being sent to.
	 * @return String reference to the service point name
	 */
	public String getServicePtName()
	{	return serviceText.getText();
	}

	/**
	 * return the name of the policy required to send or read the message
	 * @return String reference with the name of the policy to use
	 */
	public String getPolicyName()
	{	return policyText.getText();
	}

	/**
	 * Return a vector containing vectors of summary data in tree format
	 * @return Reference Vector holding summary data
	 */
	public Vector getSummaryData()
	{
		// The 4 is only the initial capacity. Each addRow result replaces rows, so later rows go
		// onto whatever vector the guide returns.
		Vector rows = new Vector(4);
		if (isDefaultSource())
		{	rows = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_USE_DEFAULT),
								UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), rows);
		}
		else
		{	rows = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_SPECIFY_SERVICE_PT),
								UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), rows);
			rows = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_SERVICE_PT_NAME),
								this.getServicePtName(), rows);
			String policyName = this.getPolicyName();
			// The policy is optional, so its row is left out when empty. In this branch the
			// service point row is always added, even for an empty name.
			if (policyName != null && policyName.length() != 0)
				rows = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_POLICY_NAME),
						            policyName, rows);
		}
		return rows;
	}

	/**
	 * Check page to ensure that conditions for completion have been met
	 * @return true if page can be completed; false if page not complete
	 */
	public boolean checkComplete() {
		boolean returnValue = true;
		// Service point cannot be empty if not using the default source
		if (this.defineSource.isSelected()) {
			// Trimmed so a service point made only of blanks counts as empty. While the default
			// source is selected, the field's content is never checked.
			if (this.getServicePtName().trim().length() == 0) {
				returnValue = false;
			}
		}
		return returnValue;
	}

	/**
	 * Establish the layout constraints that will be in use by the underlying gridbag
	 * layout. Since the constraints don't change the same objects with adjusted anchors
	 * are reused rather than creating new objects.
	 */
	protected void buildLayoutConstraints()
	{
		// Build up the set of gbc constraints
		this.gbcFull = new GridBagConstraints();
		this.gbcLeft = new GridBagConstraints();
		this.gbcMiddle = new GridBagConstraints();
		this.gbcRight = new GridBagConstraints();
		Insets base = new Insets(3,7,3,3);
		// Insets are top, left, bottom, right. Labels placed with gbcLeft sit 27 pixels in,
		// indenting the fields under the radio buttons, which keep the 7-pixel margin of
		// fullField.
		Insets indentLevel1 = new Insets(3,27,3,3);
		Insets indentLevel2 = new Insets(3,3,3,3);
		Insets indentLevel2_2 = new Insets(3,3,3,7);
		Insets fullField = new Insets(3,7,3,7);
		AssistManager.setGridBagConstraints(this.gbcFull,    -1,-1,0, 1,2, fullField,    GridBagConstraints.NORTHWEST,1.0,0.0);
		AssistManager.setGridBagConstraints(this.gbcLeft,    -1,-1,1,1,2, indentLevel1,  GridBagConstraints.NORTHWEST,0.0,0.0);
		AssistManager.setGridBagConstraints(this.gbcMiddle,  -1,-1,1,1,2, indentLevel2,  GridBagConstraints.NORTHWEST,1.0,0.0);
		AssistManager.setGridBagConstraints(this.gbcRight,   -1,-1,0,1,2, indentLevel2_2,GridBagConstraints.NORTHWEST,1.0,0.0);
	}

	/**
	 * Respond to item state changes on the radio button group to enable or disable
	 * the controls for the service point and policy name for the MQ message
	 */
	public void itemStateChanged(ItemEvent ieA) {
		Object source = ieA.getSource();
		// Only SELECTED events change the controls. A DESELECTED event just falls through to the
		// completion check.
		if (source == defaultSource) {
			if (ieA.getStateChange() == ItemEvent.SELECTED) {
				this.serviceL.setEnabled(false);
				this.serviceText.setEnabled(false);
				this.policyL.setEnabled(false);
				this.policyText.setEnabled(false);
			}
		} else if (source == defineSource) {
			if (ieA.getStateChange() == ItemEvent.SELECTED) {
				this.serviceL.setEnabled(true);
				this.serviceText.setEnabled(true);
				this.serviceText.setRequired(true);
				this.policyL.setEnabled(true);
				this.policyText.setEnabled(true);
			}
		}
		// Rechecked on every item event, because switching to a specified service point can make
		// an empty name block completion.
		this.setPageComplete(checkComplete());
	}

	/**
	 * Action events, including the timer, need no handling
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

	/**
	 * Recheck page completion when the page is shown
	 */
	public void pageSelected()
	{	setPageComplete(checkComplete());
	}

	/**
	 * return the upper-cased first character of the string, or 0 if there is none
	 */
	private int getMnemonic(String str)
	{	int mnemonic = 0;
		// Upper-cased because Swing letter key codes equal the upper-case character, e.g. 'a'
		// becomes 65, the value of VK_A. The zero returned for a null or empty string sets no
		// mnemonic.
		if (str != null && str.length() > 0)
		{	String upperStr = str.toUpperCase();
			mnemonic = upperStr.charAt(0);
		}
		return mnemonic;
	}
}
