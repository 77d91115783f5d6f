package com.ibm.udfassist.xml;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.Util;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class is used to get the name for the UDF
 */
public class XMLUDFNamePage extends SmartGuidePage implements DocumentListener, ActionListener
{
	private static final String copyright = "Licensed Materials -- Property of Example Vendor\n" +
											"(c) Copyright Example Vendor Incorporated, " +
											"1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users " +
											"Restricted Rights -\nUse, duplication or disclosure restricted by\n" +
											"GSA ADP Schedule Contract with Example Vendor Inc.";

	protected XMLUdfWizard guide;
	protected JPanel area;
	protected Timer docTimer;
	protected GridBagConstraints gbcFull;
	protected GridBagConstraints gbcRight;
	protected GridBagConstraints gbcLeft;
	protected GridBagConstraints gbcMiddle;
	protected GridBagConstraints gbcLabel;
	protected JLabel nameL;
	protected JLabel cmtL;
	protected JCheckBox deleteUDF;
	protected SmartField nameText;
	protected SmartField cmtText;
	protected Insets gbi;
	protected Insets gbiIndent;

	/**
	 * Creates the XMLUDFName page
	 *
	 * @param wizard	the wizard frame
	 */
	public XMLUDFNamePage(XMLUdfWizard wizard)
	{
		// The wizard is kept with its concrete type because this page later needs its getImage and
		// addRow methods.
		super(wizard);
		guide = wizard;
		setTitle(UdfAssistRes.getString(UdfAssistRes.XML_NAME_PAGE_TITLE));
		setDescription(UdfAssistRes.getString(UdfAssistRes.XML_NAME_PAGE_DESC));
		setIconMode(true);
		setIcon(guide.getImage(UdfAssistImgs.XML_UDF_NAME));

		// Create a panel to hold components.
		area = new JPanel(new GridBagLayout());
		// The constraints must exist before buildObjects runs, since every add call there passes
		// gbcLeft, gbcRight or gbcFull.
		buildLayoutConstraints();
		buildObjects();

		// Create a timer to be used to fire the update delay for the document
		docTimer = new Timer(50,this);
		docTimer.setInitialDelay(50);
		docTimer.setRepeats(false);

		// Apply our components & update page complete status
		setClient(area);
		// The default name is set before the document listener is attached, so no event reports
		// it. The page status must be computed here once.
		setPageComplete(checkComplete());
		getSmartGuide().repaint();
	}

	/**
	 * Build all objects needed for this page.  At this point, the frame is
	 * already set up and we are ready to add our components.
	 */
	protected void buildObjects()
	{
		// Build components.  Arrange in grid bag layout.
		nameL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_NAME_PAGE_NAME));
		nameL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_NAME_PAGE_NAME_M)));
		nameL.setEnabled(true);
		area.add(nameL, gbcLeft);

		// The name may be up to 128 characters. A nested set under "Qualifier.Constraints" caps
		// the qualifier at 30.
		SmartConstraints sc = new SmartConstraints(true, 20);
		sc.setMaxLengthConstraint(128);
		SmartConstraints c2 = new SmartConstraints(false, 12);
		c2.setMaxLengthConstraint(30);
		sc.setConstraint("Qualifier.Constraints", c2);
		nameText = new SmartField(sc, null);	// Create a UDF name Smart Field
		nameText.setRequired(true);
		// With this default the page starts complete, because checkComplete only rejects an empty
		// name.
		nameText.setText("XMLFunction");
		nameL.setLabelFor(nameText);
		nameText.setEnabled(true);
		nameText.putClientProperty("UAKey", "XMLUDFNAME");
		area.add(nameText, gbcRight);

		// Set up the label for comment
		cmtL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_NAME_PAGE_CMT));
		cmtL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_NAME_PAGE_CMT_M)));
		cmtL.setEnabled(true);
		area.add(cmtL, gbcLeft);
		SmartConstraints escmt = new SmartConstraints(true, 4096);
		escmt.setMaxLengthConstraint(254);
		cmtText = new SmartField(escmt, null);	// Create a comment Smart Field
		// The comment is optional. getSummaryData leaves it out when it is blank.
		cmtText.setRequired(false);
		cmtL.setLabelFor(cmtText);
		cmtText.putClientProperty("UAKey", "XMLUDFCOMMENT");
		area.add(cmtText, gbcRight);

		deleteUDF = new JCheckBox(UdfAssistRes.getString(UdfAssistRes.XML_NAME_PAGE_DELETE));
		deleteUDF.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_NAME_PAGE_DELETE_M)));
		deleteUDF.putClientProperty("UAKey", "XMLDROPPREVIOUS");
		deleteUDF.setSelected(false);
		deleteUDF.setEnabled(true);
		// actionPerformed takes no action for the box. Its state is read on demand through
		// getDeletePreviousSetting.
		deleteUDF.addActionListener(this);
		area.add(deleteUDF, gbcFull);

		// Add UPDATE checking for various components (actionListeners don't supply it)
		// Set page completion status
		nameText.getDocument().addDocumentListener(this);
	}

	/**
	 * Defines constraints that will be used later for the GridBagLayout
	 * that the components will be arranged in.
	 */
	protected void buildLayoutConstraints()
	{
		gbcFull = new GridBagConstraints();
		gbcLeft = new GridBagConstraints();
		gbcRight = new GridBagConstraints();

		// Labels get the wider outer margin on the left (7) and fields get it on the right,
		// leaving 3 pixels between them.
		Insets gbi = new Insets(3,7,3,3);
		Insets gbi2 = new Insets(3,3,3,7);
		AssistManager.setGridBagConstraints(gbcFull,-1,-1,0,1,GridBagConstraints.HORIZONTAL,gbi,GridBagConstraints.NORTHWEST,1,0);
		AssistManager.setGridBagConstraints(gbcLeft,-1,-1,1,1,GridBagConstraints.HORIZONTAL,gbi,GridBagConstraints.NORTHWEST,		0,0);
		AssistManager.setGridBagConstraints(gbcRight,-1,-1,0,1,GridBagConstraints.HORIZONTAL,gbi2,GridBagConstraints.NORTHWEST,1,0);
	}

	/**
	 * Returns a vector which contains all relevanat summary data for this
	 * wizard page.
	 *
	 * @return		A vector containing multiple summary data rows.
	 */
	public Vector getSummaryData()
	{
		Vector vData = new Vector(2);
		// addRow returns the vector to use, so its result must replace vData on every call.
		vData = guide.addRow(UdfAssistRes.getString(UdfAssistRes.XML_NAME_PAGE_TITLE), getName(),vData);

		// Add comment if set.
		String cmt = getComment().trim();
		if (cmt != null && cmt.length() != 0)
			vData = guide.addRow(UdfAssistRes.getString(UdfAssistRes.XML_SUMMARY_PAGE_CMT), cmt, vData);

		// Add deletePrevious setting if on
		if (getDeletePreviousSetting())
		{
			vData = guide.addRow(UdfAssistRes.getString(UdfAssistRes.XML_SUMMARY_PAGE_DELETE),
								 UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), vData);
		}
		return vData;
	}

	/**
	 *  Returns the UDF Name specified on this page.
	 *
	 *  @return		The name of the UDF.
	 */
	public String getName()
	{
		return nameText.getText();
	}

	/**
	 * Returns the UDF Comment specified on this page.
	 *
	 * @return		The comment specified.  May be empty.
	 */
	public String getComment()
	{
		return cmtText.getText();
	}

	/**
	 * Returns state of deletePrevious check box
	 */
	public boolean getDeletePreviousSetting()
	{
		return deleteUDF.isSelected();
	}

	/**
	 * Called to determine if this page can provide valid data.  The
	 * decision is based on whether a UDF name has been entered.
	 *
	 * @return		true: This page can provide valid data, false, otherwise
	 */
	public boolean checkComplete()
	{
		boolean ok = true;	// Assume it will work until proven otherwise
		// Only emptiness is tested here, so a name of only spaces still counts as complete.
		if (nameText.getText().length() == 0)
			ok = false;

		// Return status
		return ok;
	}

	/**
	 * Whenever this page is brought into view, this routine will
	 * be called.
	 */
	public void pageSelected()
	{
		// Focus returns to the name field each time the page is shown.
		nameText.grabFocus();
		// Update page complete status.
		setPageComplete(checkComplete());
		getSmartGuide().repaint();
	}
	/**
	 * Allows listener to respond to any generic events we are listening for.
	 *
	 * @param e		The event that occurred.
	 */
	public void actionPerformed(ActionEvent e)
	{
		e.getSource();

	}
	/**
	 *  Code to handle for components that don't support actions and must
	 *  be manually monitored.
	 */
	public void changedUpdate(DocumentEvent e)
	{
		// Any insert, remove or attribute change can take the name across empty and non-empty, so
		// every event re-checks completion.
		setPageComplete(checkComplete());
	}
	/**
	 *  Code to handle for components that don't support actions and must
	 *  be manually monitored.
	 */
	public void insertUpdate(DocumentEvent e)
	{
		setPageComplete(checkComplete());
	}
	/**
	 *  Code to handle for components that don't support actions and must
	 *  be manually monitored.
	 */
	public void removeUpdate(DocumentEvent e)
	{
		setPageComplete(checkComplete());
	}

}
