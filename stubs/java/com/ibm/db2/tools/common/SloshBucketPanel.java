/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * the two-sided chooser: the source bucket on the left, each target bucket on the right with
 * its column of move buttons between. */
package com.ibm.db2.tools.common;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import javax.swing.JPanel;

public class SloshBucketPanel extends JPanel
{
	/** Buttons that move the selected items across. */
	public static final int PANEL_2BUTTONS = 2;
	/** Buttons that move the selected items or all items across. */
	public static final int PANEL_4BUTTONS = 4;

	SloshBucketItemsPanel source;
	SloshBucketItemsPanel[] targets;
	private SloshBucket4ButtonsPanel[] buttonsPanels;

	/**
	 * @param buttonStyles PANEL_2BUTTONS or PANEL_4BUTTONS for each target
	 */
	public SloshBucketPanel(SloshBucketItemsPanel source, SloshBucketItemsPanel[] targets, int[] buttonStyles)
	{
		super(new GridBagLayout());
		this.source = source;
		this.targets = targets;
		buttonsPanels = new SloshBucket4ButtonsPanel[targets.length];

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridheight = targets.length;
		add(source, gbc);
		gbc.gridheight = 1;
		for (int i = 0; i < targets.length; i++)
		{
			buttonsPanels[i] = new SloshBucket4ButtonsPanel(source, targets[i]);
			if (buttonStyles[i] == PANEL_2BUTTONS)
			{
				buttonsPanels[i].setHideComponent(1);
				buttonsPanels[i].setHideComponent(3);
			}
			gbc.gridy = i;
			gbc.gridx = 1;
			gbc.weightx = 0;
			gbc.insets = new Insets(0, 5, 0, 5);
			add(buttonsPanels[i], gbc);
			gbc.gridx = 2;
			gbc.weightx = 1;
			gbc.insets = new Insets(0, 0, 0, 0);
			add(targets[i], gbc);
		}
	}

	/** The buttons between the source and target targetIndex (a SloshBucket4ButtonsPanel). */
	public JPanel getButtonsPanel(int targetIndex)
	{
		return buttonsPanels[targetIndex];
	}
}
