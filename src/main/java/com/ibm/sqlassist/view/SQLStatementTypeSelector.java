package com.ibm.sqlassist.view;

import com.ibm.sqlassist.common.SQLAssistStrings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Lets the user choose the type of SQL statement to build: 0 SELECT,
 * 1 INSERT, 2 UPDATE or 3 DELETE, each with a short description.
 * A change of choice is reported as the property "selected" (Integer).
 */
public class SQLStatementTypeSelector extends JPanel implements ActionListener
{
	private static final String[][] TYPES = {
		{SQLAssistStrings.SQLTypeSelect, SQLAssistStrings.SQLTypeSelectDescription},
		{SQLAssistStrings.SQLTypeInsert, SQLAssistStrings.SQLTypeInsertDescription},
		{SQLAssistStrings.SQLTypeUpdate, SQLAssistStrings.SQLTypeUpdateDescription},
		{SQLAssistStrings.SQLTypeDelete, SQLAssistStrings.SQLTypeDeleteDescription}};

	private JRadioButton[] myButtons = new JRadioButton[TYPES.length];
	private JLabel[] myDescriptions = new JLabel[TYPES.length];
	private int mySelected = 0;

	/**
	 * Builds the four choices, SELECT selected.
	 */
	public SQLStatementTypeSelector()
	{
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createTitledBorder(SQLAssistStrings.getText(SQLAssistStrings.SQLTypeGroupLabel)));

		ButtonGroup group = new ButtonGroup();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(2, 5, 2, 5);

		for (int i = 0; i < TYPES.length; i++)
		{
			myButtons[i] = new JRadioButton(SQLAssistStrings.getText(TYPES[i][0]));
			myDescriptions[i] = new JLabel(SQLAssistStrings.getText(TYPES[i][1]));
			myDescriptions[i].setLabelFor(myButtons[i]);
			group.add(myButtons[i]);
			myButtons[i].addActionListener(this);

			gbc.gridy = i;
			gbc.gridx = 0;
			gbc.weightx = 0.0;
			add(myButtons[i], gbc);
			gbc.gridx = 1;
			gbc.weightx = 1.0;
			add(myDescriptions[i], gbc);
		}
		myButtons[0].setSelected(true);
	}

	public void actionPerformed(ActionEvent event)
	{
		for (int i = 0; i < myButtons.length; i++)
		{
			if (event.getSource() == myButtons[i])
			{
				setSelected(i);
			}
		}
	}

	/**
	 * @return the index of the chosen statement type
	 */
	public int getSelected()
	{
		return mySelected;
	}

	/**
	 * Enables or disables one choice.
	 * @param index the statement type index
	 * @param enabled true to let the user choose it
	 */
	public void setEnabled(int index, boolean enabled)
	{
		myButtons[index].setEnabled(enabled);
		myDescriptions[index].setEnabled(enabled);
	}

	/**
	 * Chooses a statement type and reports the change.
	 * @param index the statement type index
	 */
	public void setSelected(int index)
	{
		int oldSelected = mySelected;
		mySelected = index;
		myButtons[index].setSelected(true);
		firePropertyChange("selected", oldSelected, index);
	}

	/**
	 * Shows or hides one choice.
	 * @param index the statement type index
	 * @param visible true to show it
	 */
	public void setVisible(int index, boolean visible)
	{
		myButtons[index].setVisible(visible);
		myDescriptions[index].setVisible(visible);
	}
}
