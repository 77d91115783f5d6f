package com.ibm.sqlassist;

import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.sqlassist.common.JoinObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.Utilities;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SQLAssistJoinOptionsDialog extends JDialog implements ActionListener, KeyListener {

	// SQLAssistPanel
	private SQLAssistPanel myResource;

	// The JoinObject
	private JoinObject myJoinObject;
	
	// Join Type
	private int myInitialJoinType;
	private int myJoinType;

	// Join Operator String
	private String myInitialJoinOperator;
	private String myJoinOperator;

	// Join Type Radio Buttons
	private JRadioButton myInnerJoinButton;
	private JRadioButton myLeftOuterJoinButton;
	private JRadioButton myRightOuterJoinButton;
	private JRadioButton myFullOuterJoinButton;

	// Join Operator Combo Box
	private JComboBox myJoinOperatorList;

	// OK Button
	private JButton myOkButton;

	// Cancel Button
	private JButton myCancelButton;

	// Copyright String 
	private static final String copyright = 
		"Licensed Materials -- Property of Acme\n" + 
		"(c) Copyright Acme, 1999.\n" + 
		"All Rights Reserved.\n" + 
		"US Government Users Restricted Rights -\n" + 
		"Use, duplication or disclosure restricted by\n" +
		"GSA ADP Schedule Contract with Acme.";

/**
 * SQLAssistJoinOptionsDialog is the Dialog for specifying the
 * Join Type. This is Modal to the main window.
 * @param resource the SQLASsistPanel resource
 * @param j the JoinObject
 */

 	public SQLAssistJoinOptionsDialog(SQLAssistPanel resource, JoinObject j) {
		// Passing true makes the dialog modal to the panel's frame. The title is left empty here
		// and set in build().
		super(resource.getFrame(), "", true);
		myResource = resource;
		myJoinObject = j;

		build();
	}

/**
 * Handle Events
 * @param event the ActionEvent
 */

	public void actionPerformed(ActionEvent event) {

		// Handle Inner Join Event
		if(event.getSource().equals(myInnerJoinButton)) {
			myJoinType = 0;
		}

		// Handle Left Outer Join Event
		else if(event.getSource().equals(myLeftOuterJoinButton)) {
			myJoinType = 1;
		}

		// Handle Right Outer Join Event
		else if(event.getSource().equals(myRightOuterJoinButton)) {
			myJoinType = 2;
		}

		// Handle Full Outer Join Event
		else if(event.getSource().equals(myFullOuterJoinButton)) {
			myJoinType = 3;
		}

		// Handle Join Operator List selection
		else if(event.getSource().equals(myJoinOperatorList)) {
			myJoinOperator = (String)myJoinOperatorList.getSelectedItem();
		}
		else if(event.getSource().equals(myOkButton)) {
			// OK only closes the dialog. The current choices are already stored, and the caller
			// reads them through getJoinType and getJoinOperator after the dialog is disposed.
			dispose();
		}
		else if(event.getSource().equals(myCancelButton)) {
			// Each selection writes straight into myJoinType and myJoinOperator, so Cancel has to
			// restore the values captured in build() before closing.
			myJoinType = myInitialJoinType;
			myJoinOperator = myInitialJoinOperator;
			dispose();
        }
	}

/**
 * Build the GUI Components
 */

	private void build() {

		setTitle(SQLAssistStrings.getText(SQLAssistStrings.JoinsAddDialogTitle2));

		// Dialog Text
		MultiLineLabel textLabel = new MultiLineLabel(
			Utilities.getText(SQLAssistStrings.JoinsAddDialogInstructions2, new Object[] { myResource.getNotebook().getJoin().buildJoinFieldName(myJoinObject.getJoinTable1(), false), myResource.getNotebook().getJoin().buildJoinFieldName(myJoinObject.getJoinTable2(), false) }));
		final int TEXT_WIDTH = 400;
		textLabel.setForcedWidth(TEXT_WIDTH);

		// Set up the Join Type Options panel

		myInnerJoinButton = new JRadioButton("  ");
		myLeftOuterJoinButton = new JRadioButton("  ");
		myRightOuterJoinButton = new JRadioButton("  ");
		myFullOuterJoinButton = new JRadioButton("  ");

		ButtonGroup buttons = new ButtonGroup();
		buttons.add(myInnerJoinButton);
		buttons.add(myLeftOuterJoinButton);
		buttons.add(myRightOuterJoinButton);
		buttons.add(myFullOuterJoinButton);

		MultiLineLabel innerJoinMessage = new MultiLineLabel(myResource.getNotebook().getJoin().buildDescription(myJoinObject.getJoinTable1(), myJoinObject.getJoinTable2(), 0));
		MultiLineLabel leftOuterJoinMessage = new MultiLineLabel(myResource.getNotebook().getJoin().buildDescription(myJoinObject.getJoinTable1(), myJoinObject.getJoinTable2(), 1));
		MultiLineLabel rightOuterJoinMessage = new MultiLineLabel(myResource.getNotebook().getJoin().buildDescription(myJoinObject.getJoinTable1(), myJoinObject.getJoinTable2(), 2));
		MultiLineLabel fullOuterJoinMessage = new MultiLineLabel(myResource.getNotebook().getJoin().buildDescription(myJoinObject.getJoinTable1(), myJoinObject.getJoinTable2(), 3));

		// Join Operator Label
		JLabel joinOperatorLabel = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.JoinsAddDialogJoinOperator));

		// Join Operator Combo Box
		String [] joinOperatorListData = {"=", "<>", "<", ">", "<=", ">="};
		myJoinOperatorList = new JComboBox(joinOperatorListData);
		myJoinOperatorList.setEditable(false);
		joinOperatorLabel.setLabelFor(myJoinOperatorList);

		// OK Button
		myOkButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton));

		// Cancel Button
		myCancelButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));

		
		// Panel for the text	  
		JPanel topPanel = new JPanel(new BorderLayout());
		topPanel.add(textLabel, BorderLayout.CENTER);
		topPanel.add(Box.createVerticalStrut(4), BorderLayout.NORTH);
		topPanel.add(Box.createHorizontalStrut(6), BorderLayout.EAST);
		topPanel.add(Box.createHorizontalStrut(6), BorderLayout.WEST);
		topPanel.add(Box.createVerticalStrut(10), BorderLayout.SOUTH);

		// Panel for Join Options
		JPanel infoPanel = new JPanel();
		GridBagLayout gbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		infoPanel.setLayout(gbag);

		final int LABEL_WIDTH = 6;
		// With TEXT_WIDTH 400 this gives 390, so the descriptions line up with the instruction
		// text inside the side struts.
		final int DESCRIPTION_WIDTH = TEXT_WIDTH - 10; //adjust for border panel width
		final int VERT_STRUT = 6;

		// Inner Join Button & Description
		c.anchor = GridBagConstraints.NORTHWEST;
		// Even rows hold a button, a strut and a description, and odd rows hold vertical spacing.
		// Weights are reset after each description so only the description cells take extra space.
		c.gridx=0; c.gridy=0; c.gridwidth=1;
		c.fill = GridBagConstraints.NONE;
		infoPanel.add(myInnerJoinButton, c);
		c.gridx=1;
		infoPanel.add(Box.createHorizontalStrut(LABEL_WIDTH), c);
		c.gridx=2; c.gridwidth=GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.BOTH; c.weightx = 1.0; c.weighty = 1.0;
		infoPanel.add(innerJoinMessage, c);
		innerJoinMessage.setForcedWidth(DESCRIPTION_WIDTH);
		c.gridx=0; c.gridy=1;
		c.weightx = 0; c.weighty = 0;
		infoPanel.add(Box.createVerticalStrut(VERT_STRUT), c);

		// Left Outer Join Button and Description
		c.gridx=0; c.gridy=2; c.gridwidth=1;
		c.fill = GridBagConstraints.NONE;
		infoPanel.add(myLeftOuterJoinButton, c);
		c.gridx=1;
		infoPanel.add(Box.createHorizontalStrut(LABEL_WIDTH), c);
		c.gridx=2; c.gridwidth=GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.BOTH; c.weightx = 1.0; c.weighty = 1.0;
		infoPanel.add(leftOuterJoinMessage, c);
		leftOuterJoinMessage.setForcedWidth(DESCRIPTION_WIDTH);
		c.gridx=0; c.gridy=3;
		c.weightx = 0; c.weighty = 0;
		infoPanel.add(Box.createVerticalStrut(VERT_STRUT), c);

		// Right Outer Join Button and Description
		c.gridx=0; c.gridy=4; c.gridwidth=1;
		c.fill = GridBagConstraints.NONE; c.weightx = 0; c.weighty = 0;
		infoPanel.add(myRightOuterJoinButton, c);
		c.gridx=1;
		infoPanel.add(Box.createHorizontalStrut(LABEL_WIDTH), c);
		c.gridx=2; c.gridwidth=GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.BOTH; c.weightx = 1.0; c.weighty = 1.0;
		infoPanel.add(rightOuterJoinMessage, c);
		rightOuterJoinMessage.setForcedWidth(DESCRIPTION_WIDTH);
		c.gridx=0; c.gridy=5;
		c.weightx = 0; c.weighty = 0;
		infoPanel.add(Box.createVerticalStrut(VERT_STRUT), c);

		// Full Outer Join Button and Description
		c.gridx=0; c.gridy=6; c.gridwidth=1;
		c.fill = GridBagConstraints.NONE; c.weightx = 0; c.weighty = 0;
		infoPanel.add(myFullOuterJoinButton, c);
		c.gridx=1;
		infoPanel.add(Box.createHorizontalStrut(LABEL_WIDTH), c);
		c.gridx=2; c.gridwidth=GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.BOTH; c.weightx = 1.0; c.weighty = 1.0;
		infoPanel.add(fullOuterJoinMessage, c);
		fullOuterJoinMessage.setForcedWidth(DESCRIPTION_WIDTH);
		c.gridx=0; c.gridy=7;
		c.weightx = 0; c.weighty = 0;
		infoPanel.add(Box.createVerticalStrut(10), c);

		// Join Operator Label and Combo Box 
		c.gridy = 8; c.gridwidth=3;
		c.fill = GridBagConstraints.NONE; c.weightx = 0; c.weighty = 0;
		infoPanel.add(joinOperatorLabel, c);
		c.gridx = 3; c.gridwidth=1;
		infoPanel.add(Box.createHorizontalStrut(LABEL_WIDTH), c);
		c.gridx = 4; c.gridwidth=GridBagConstraints.REMAINDER;
		infoPanel.add(myJoinOperatorList, c);		

		// GridLayout gives OK and Cancel equal widths with a 10 pixel gap.
		JPanel tempPanel = new JPanel(new GridLayout(1, 2, 10, 10));
		tempPanel.add(myOkButton);
		tempPanel.add(myCancelButton);

		JPanel bottomPanel = new JPanel(new BorderLayout());
		bottomPanel.add(tempPanel, BorderLayout.EAST);

		// Panel which contains the bottomPanel
		JPanel buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.add(bottomPanel, BorderLayout.CENTER);
		buttonPanel.add(Box.createVerticalStrut(4), BorderLayout.NORTH);
		buttonPanel.add(Box.createHorizontalStrut(6), BorderLayout.EAST);
		buttonPanel.add(Box.createHorizontalStrut(6), BorderLayout.WEST);
		buttonPanel.add(Box.createVerticalStrut(4), BorderLayout.SOUTH);

		Container contentPane = getContentPane();
		contentPane.add(topPanel, BorderLayout.NORTH);
		contentPane.add(infoPanel, BorderLayout.CENTER);
		contentPane.add(buttonPanel, BorderLayout.SOUTH);
		contentPane.add(Box.createHorizontalStrut(6), BorderLayout.WEST);
		contentPane.add(Box.createHorizontalStrut(6), BorderLayout.EAST);
		
		// Disable the Left and Full Outer Join Buttons if left outer joins
		// are not supported or the database does not support outer joins

		if ( (!myResource.getNotebook().getJoin().getSupportLeftOuterJoin()) ||
				((myResource.getQuery().getDatabase() != null) &&
					!myResource.getQuery().getDatabase().getSupportsOuterJoins()) ) {
			myLeftOuterJoinButton.setEnabled(false);
			myFullOuterJoinButton.setEnabled(false);
		}

		// Disable the Right and Full Outer Join Buttons if right outer joins
		// are not supported or the database does not support outer joins
		if ( (!myResource.getNotebook().getJoin().getSupportRightOuterJoin()) ||
				((myResource.getQuery().getDatabase() != null) &&
					!myResource.getQuery().getDatabase().getSupportsOuterJoins()) ) {
			myRightOuterJoinButton.setEnabled(false);
			myFullOuterJoinButton.setEnabled(false);
		}

		// Set the initial JoinType and check the appropriate Join Type button

		myInitialJoinType = myJoinObject.getJoinType();
		myJoinType = myInitialJoinType;
		
		// Join type codes are 0 inner, 1 left outer, 2 right outer and 3 full outer. They match
		// the indexes passed to buildDescription and the values set in actionPerformed. Any other
		// code selects the inner button, but myJoinType keeps that code until a button is clicked.
		if (myJoinType == 1) {
			myLeftOuterJoinButton.setSelected(true);
		}
		else if (myJoinType == 2) {
			myRightOuterJoinButton.setSelected(true);
		}
		else if (myJoinType == 3) {
			myFullOuterJoinButton.setSelected(true);
		}
		else {
			myInnerJoinButton.setSelected(true);
		}

		// Set the initial Join Operator
		myInitialJoinOperator = myJoinObject.getJoinOperator();
		myJoinOperator = myInitialJoinOperator;
		// This runs before any listeners are attached, so setting the initial selection fires no
		// ActionEvent. The combo box is not editable, so an operator outside the six listed leaves
		// the displayed item unchanged while myJoinOperator keeps that value.
		myJoinOperatorList.setSelectedItem(myJoinOperator);
		
		setResizable(true);
		// pack() must come before setLocationRelativeTo so the dialog's final size is known when
		// it is centred.
		this.pack();
		
		this.setLocationRelativeTo(myResource.getNotebook().getJoin());

		// Add Listeners
		myInnerJoinButton.addActionListener(this);
		myLeftOuterJoinButton.addActionListener(this);
		myRightOuterJoinButton.addActionListener(this);
		myFullOuterJoinButton.addActionListener(this);
		myJoinOperatorList.addActionListener(this);
		myOkButton.addActionListener(this);
		myCancelButton.addActionListener(this);

		// Add KeyListeners
		myInnerJoinButton.addKeyListener(this);
		myLeftOuterJoinButton.addKeyListener(this);
		myRightOuterJoinButton.addKeyListener(this);
		myFullOuterJoinButton.addKeyListener(this);
		myOkButton.addKeyListener(this);
		myCancelButton.addKeyListener(this);
	}

/**
 * getCancelButton() returns the Cancel Button
 * @return myCancelButton the JButton
 */

	public JButton getCancelButton() {
		return myCancelButton;
	}

/**
 * getJoinOperator() returns the Join Operator
 * @return myJoinOperator the Join Operator
 */

	public String getJoinOperator() {
		return myJoinOperator;
	}

/**
 * getJoinType() returns the Join Type
 * @return myJoinType the Join Type
 */

	public int getJoinType() {
		return myJoinType;
	}
	
/**
 * getOkButton() returns the Ok Button
 * @return myOkButton the JButton
 */

	public JButton getOkButton() {
		return myOkButton;
	}

/**
 * Handle KeyPressed Events
 * @param event the KeyEvent
 */

	public void keyPressed(KeyEvent event) {
		// Enter acts like OK and keeps the current choices. Escape acts like Cancel only when the
		// panel supports escape-to-cancel.
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			dispose();
		}
		else if (event.getKeyCode() == KeyEvent.VK_ESCAPE && myResource.getSupportEscapeCancelDialog()) {
			myJoinType = myInitialJoinType;
			myJoinOperator = myInitialJoinOperator;
			dispose();
		}
	}

/**
 * Required for KeyListener
 */
	
	public void keyReleased(KeyEvent event) {
	}

/**
 * Required for KeyListener
 */

	public void keyTyped(KeyEvent event) {
	}
	
/**
 * setCancelButton() sets the Cancel Button
 * @param b the Cancel Button
 */

	public void setCancelButton(JButton b) {
		// The replacement button is not added to the layout and gets no listeners here.
		// actionPerformed compares event sources against this field.
		myCancelButton = b;
	}

/**
 * setOkButton() sets the Ok Button
 * @param b the Ok Button
 */

	public void setOkButton(JButton b) {
		myOkButton = b;
	}
}
