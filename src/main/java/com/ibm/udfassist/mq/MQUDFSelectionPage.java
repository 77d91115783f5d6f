/*
 * Wizard page that lets the user choose which MQ UDF to build: the receive one, the read one, or
 * both. The choice is shown as three grouped radio buttons, with receive preselected. Each item
 * event resets three flags and writes ReceiveUDF and ReadUDF details into the MQWizard, then has
 * the wizard's name and options pages rerun pageSelected. getSummaryData turns the flags into a
 * single summary row. The constructor builds the layout constraints before the buttons, because
 * buildObjects lays the buttons out with gbcFull.
 */
package com.ibm.udfassist.mq;

import com.ibm.db2.tools.common.ComponentGroup;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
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

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.Timer;

public class MQUDFSelectionPage extends SmartGuidePage
    implements ItemListener, ActionListener
{
    /**
     * The same wizard that is passed to super, kept typed as MQWizard for getImage, addRow,
     * putDetail and the page getters.
     */
    protected MQWizard guide;

    protected JPanel area;

    protected Timer docTimer;

    protected GridBagConstraints gbcFull;
    protected GridBagConstraints gbcRight;
    protected GridBagConstraints gbcLeft;
    protected GridBagConstraints gbcMiddle;

    protected ComponentGroup selectionRadio;
    protected JRadioButton receiveUDF;
    protected JRadioButton readUDF;
    protected JRadioButton both;

    /**
     * Exactly one of these three flags is true at a time, because buildObjects and every branch of
     * itemStateChanged assign all three together.
     */
    protected boolean readUdf;
    protected boolean receiveUdf;
    protected boolean bothUdf;

    public MQUDFSelectionPage(MQWizard guide)
    {
	super(guide);
	
	this.guide = guide;

	setTitle(UdfAssistRes.getString(UdfAssistRes.MQ_SELECTION_PAGE_TITLE));
	setDescription(UdfAssistRes.getString(UdfAssistRes.MQ_SELECTION_PAGE_DESC));
	setIconMode(true);
	setIcon(this.guide.getImage(UdfAssistImgs.MQ_UDF_SELECT));
	
	// The panel must exist before buildObjects runs, since the buttons are added to it there.
	area = new JPanel(new GridBagLayout());
	buildLayoutConstraints();
	buildObjects();

	//  one-shot timer, set up but not started here
	docTimer = new Timer(50, this);
	// Both the first and the repeat delay are 50 ms, and with repeats off a started timer calls
	// actionPerformed once.
	docTimer.setInitialDelay(50);
	docTimer.setRepeats(false);

	setClient(area);
	// The page is complete from the start because the receive choice is already selected.
	setPageComplete(true);
	((Component) getSmartGuide()).repaint();
    }

    protected void buildObjects()
    {
 	selectionRadio = new ComponentGroup();
	
	//  Receive UDF Button
	receiveUDF = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.MQ_SELECTION_PAGE_RECEIVE_MSG));
	receiveUDF.putClientProperty("UAKey", "SELECTRECEIVEUDF");
	receiveUDF.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_SELECTION_PAGE_RECEIVE_MSG_M)));
	// The flags mirror this preselection, but no details are put on the guide here, so ReceiveUDF
	// and ReadUDF are only written once an item event arrives.
	receiveUDF.setSelected(true);
	readUdf    = false;
	receiveUdf = true;
	bothUdf    = false;
 
	//  Read UDF button
	readUDF = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.MQ_SELECTION_PAGE_READ_MSG));
	readUDF.putClientProperty("UAKey", "SELECTREADUDF");
	readUDF.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_SELECTION_PAGE_READ_MSG_M)));

        //  Both UDF button
	both = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.MQ_SELECTION_PAGE_BOTH_MSG));
	both.putClientProperty("UAKey", "SELECTBOTHUDFS");
	both.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_SELECTION_PAGE_BOTH_MSG_M)));

	selectionRadio.add(receiveUDF);
	selectionRadio.add(readUDF);
	selectionRadio.add(both);

	// All three buttons use gbcFull and are added in the same order in which they were grouped.
	area.add(receiveUDF, gbcFull);
	area.add(readUDF, gbcFull);
	area.add(both, gbcFull);

	//  Add listeners
	both.addItemListener(this);
	receiveUDF.addItemListener(this);
	readUDF.addItemListener(this);
    }

    protected void buildLayoutConstraints()
    {
	gbcFull   = new GridBagConstraints();
	gbcLeft   = new GridBagConstraints();
	gbcMiddle = new GridBagConstraints();
	gbcRight  = new GridBagConstraints();
	
	Insets insets = new Insets(3, 7, 3, 3);
        // i1 indents 27 pixels on the left, 20 more than the 7 in i4 used by gbcFull.
        Insets i1     = new Insets(3, 27, 3, 3);
	Insets i2     = new Insets(3, 3, 3, 3);
	Insets i3     = new Insets(3, 3, 3, 7);
	Insets i4     = new Insets(3, 7, 3, 7);
	
	// gbcFull is the only constraint set that buildObjects uses; the left, middle and right sets
	// differ from it in insets, width and weight.
	AssistManager.setGridBagConstraints(gbcFull,
				   GridBagConstraints.RELATIVE,
				   GridBagConstraints.RELATIVE,
				   GridBagConstraints.REMAINDER,
				   1,
				   GridBagConstraints.HORIZONTAL,
				   i4,
				   GridBagConstraints.NORTHWEST,
				   1.0, 0.0);

	AssistManager.setGridBagConstraints(gbcLeft,
				   GridBagConstraints.RELATIVE,
				   GridBagConstraints.RELATIVE,
				   1,
				   1,
				   GridBagConstraints.HORIZONTAL,
				   i1,
				   GridBagConstraints.NORTHWEST,
				   0.0, 0.0);
	
	AssistManager.setGridBagConstraints(gbcMiddle,
				   GridBagConstraints.RELATIVE,
				   GridBagConstraints.RELATIVE,
				   1,
				   1,
				   GridBagConstraints.HORIZONTAL,
				   i2,
				   GridBagConstraints.NORTHWEST,
				   1.0, 0.0);
	
	AssistManager.setGridBagConstraints(gbcRight,
				   GridBagConstraints.RELATIVE,
				   GridBagConstraints.RELATIVE,
				   GridBagConstraints.REMAINDER,
				   1,
				   GridBagConstraints.HORIZONTAL,
				   i3,
				   GridBagConstraints.NORTHWEST,
				   1.0, 0.0);
    }
    
    public Vector getSummaryData()
    {
      // The capacity of 1 suits the single row that one of the branches below adds.
      Vector summary = new Vector(1);
	
      if( receiveUdf )
      {
        // addRow returns the vector to keep using, so its result replaces summary. Receive is
        // tested first, then read.
        summary = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_RECEIVE_MSG), 
                               UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), summary);
      }
      else if( readUdf )
      {
        summary = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_READ_MSG), 
                               UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), summary);
      }
      else
      {
	// This branch is reached when neither receiveUdf nor readUdf is set, which under the flag rule
	// means bothUdf is true.
	summary = guide.addRow(UdfAssistRes.getString(UdfAssistRes.MQ_SUMMARY_PAGE_BOTH_MSG), 
                               UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), summary);
      }
      return(summary);
    }
    
    public void itemStateChanged(ItemEvent event)
    {
        Object obj = event.getSource();

	if( obj == receiveUDF )
	{
	  guide.putDetail("ReceiveUDF", Boolean.TRUE);
	  guide.putDetail("ReadUDF", Boolean.FALSE);
	  
	  readUdf    = false;
	  receiveUdf = true;
	  bothUdf    = false;
	}
	else if( obj == readUDF )
	{
	  guide.putDetail("ReadUDF", Boolean.TRUE);
	  guide.putDetail("ReceiveUDF", Boolean.FALSE);
	  
	  readUdf    = true;
	  receiveUdf = false;
	  bothUdf    = false;
	}
	else if( obj == both )
	{
	  // For both, the two details are TRUE while only the bothUdf flag is set, so the details and
	  // the flags encode this choice differently.
	  guide.putDetail("ReceiveUDF", Boolean.TRUE);
	  guide.putDetail("ReadUDF", Boolean.TRUE);

	  readUdf    = false;
	  receiveUdf = false;
	  bothUdf    = true;
	}

	// The other pages rerun their pageSelected logic after the details change, so they can react
	// to the new choice.
	guide.getNamePage().pageSelected();
	guide.getOptionsPage().pageSelected();
    }
        
    public void actionPerformed(ActionEvent event)
    {
        Object obj = event.getSource();
    }
    
    public void pageSelected()
    {
        // Nothing needs validating, since a choice is preselected in buildObjects.
        setPageComplete(true);
        ((Component) getSmartGuide()).repaint();
    }

    /**
     * Returns the upper-cased first character as an int, for example "receive" gives 'R', which is
     * 82. Null or empty input gives 0.
     */
    private int getMnemonic(String s) 
    {
       if (s != null && s.length() > 0) 
       {
	  return s.toUpperCase().charAt(0);
       }
       return 0;
    }
}
