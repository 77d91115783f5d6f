package com.ibm.sqlassist.view;

import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.Utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A Panel consisting of a set of JButtons each identified by a name, but also has other UI components (Spacers) needed for an object of this type.
 */
public class ButtonArea extends JPanel
{
	//	Class Global Variables
    public static final String BACK_ID = "1";
	public static final String NEXT_ID = "2";
	public static final String OK_ID = "3";
	public static final String APPLY_ID = "4";
	public static final String CANCEL_ID = "5";
    public static final String RESET_ID = "6";
	public static final String HELP_ID = "7";
	
    public static final int DIALOG_STYLE = 1;
    public static final int WIZARD_STYLE = 2;
    public static final int WIZARD_WITH_HELP_STYLE = 3;    

	protected static final Integer classBALastButtonIdNum = Integer.getInteger(HELP_ID);
	
    //
	//  Instance Variables
    //
	private Vector myButtons;

	//
	//  UI Components
    //
	protected JPanel myButtonPanel;

    //
    // Class Global Variables
    //
    private static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corporation, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";
	
	//
	//  Constructors
    //

	/**
	 * Create a new button area with the buttons contained in the vector aButtonList.
	 */
	public ButtonArea(Vector aButtonList)
    {
	    super();

        initModel(aButtonList);
	    initUI();
    }

	//  Class Methods
    //

    /**
     * Create a ButtonArea with a set of preselected buttons based on style.
     */
	public static ButtonArea newButtonArea(int aStyle)
    {
        Vector buttonList = new Vector();
        Vector buttons = new Vector();

        JButton nextButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonNextButton));
        nextButton.setName(NEXT_ID);
        JButton backButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonBackButton));
        backButton.setName(BACK_ID);
        JButton okButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton));
        okButton.setName(OK_ID);
        JButton finishButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonFinishButton));
        finishButton.setName(OK_ID);
        JButton cancelButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));
        cancelButton.setName(CANCEL_ID);
        JButton applyButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonApplyButton));
        applyButton.setName(APPLY_ID);
        JButton resetButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonResetButton));
        resetButton.setName(RESET_ID);        
        JButton helpButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonHelpButton));
        helpButton.setName(HELP_ID);

        switch (aStyle)
        {
            case WIZARD_STYLE:
                buttonList.addElement(backButton);
                buttonList.addElement(nextButton);
                buttonList.addElement(finishButton);
                buttonList.addElement(cancelButton);                
                break;

            case WIZARD_WITH_HELP_STYLE:
                buttonList.addElement(backButton);
                buttonList.addElement(nextButton);
                buttonList.addElement(finishButton);
                buttonList.addElement(cancelButton);
                buttonList.addElement(helpButton);
                break;

            case DIALOG_STYLE:
                buttonList.addElement(okButton);
                buttonList.addElement(cancelButton);
                buttonList.addElement(helpButton);
                break;
        }

        ButtonArea buttonArea = new ButtonArea(buttonList);

        return buttonArea;
    }

    //
	//  Interface Methods
    //

	/**
	 * Add the buttonName to the ButtonArea's internal list of buttons and redraw self.
	 */
	public void addButton(JButton aButton, String aName)
	{
		aButton.setName(aName);
        addButton(aButton);
	}

    /**
     * Add aButton to the end of this ButtonArea.
     */
    public void addButton(JButton aButton)
    {
        getButtons().addElement(aButton);
		refreshUI();
    }

    /**
     * Return the JButton object that has name aName.
     */
    public JButton getButton(String aName)
    {
		int len = myButtons.size();
		JButton result = null;
		
		for (int i = 0; i < len; ++i)
		{
			if (aName.equals(((JButton)myButtons.elementAt(i)).getName()))
			{
				result = (JButton)myButtons.elementAt(i);
				break;
			}
		}
		
		return result;
    }

    /**
     * Return Vector containing the buttons this ButtonArea manages.
     */
    public Vector getButtons()
    {
        return myButtons;
    }
	
    /**
     * A helper method for the constructor.
     */
    protected void initModel(Vector aButtonList)
    {
        if (aButtonList == null)
            myButtons = new Vector();
        else
            myButtons = (Vector)aButtonList.clone();
    }
    
    /**
     * Lay out the buttons on the east side with spacers above and below.
     */
    protected void initUI()
    {
		int len = myButtons.size();
        myButtonPanel = new JPanel();
	    myButtonPanel.setLayout(new FlowLayout());
        
	    for (int i = 0; i < len; ++i)
			myButtonPanel.add((JButton)myButtons.elementAt(i));
			
		setLayout(new BorderLayout());
		add("East", myButtonPanel);
		add("North", Utilities.spacer(5));
		add("South", Utilities.spacer(5));
    }

	public boolean isButtonEnabled(String aButName)
	{
		boolean result = false;
		AbstractButton button = getButton(aButName);
		
		if (button != null)
		{
			result = button.isEnabled();
		}		
		
		return result;
	}

    /**
     * Refresh the GUI components.
     */
    protected void refreshUI()
    {
		int len = myButtons.size();
        myButtonPanel.removeAll();
        for (int i = 0; i < len; ++i)
			myButtonPanel.add((JButton)myButtons.elementAt(i));

		revalidate();
		repaint();			
    }

    /**
     * Remove the button from the list of buttons and refresh the UI.
     */
    public void removeButton(String aName)
    {
		int len = myButtons.size();
		for (int i = 0; i < len; ++i)
		{
			if (aName.equals(((JButton)myButtons.elementAt(i)).getName()))
			{
				myButtons.removeElementAt(i);
				refreshUI();
				break;
			}
		}
    }

    /**
     * Reset the vector of buttons. If vector is null, then the list is set to empty.
     */
    public void reset(Vector aButtonList)
    {
        initModel(aButtonList);
		refreshUI();
    }
	
	public void setButtonEnabled(String aName, boolean value)
	{
		Component button = getButton(aName);
		
		if (button != null)
		   button.setEnabled(value);
	}
}
