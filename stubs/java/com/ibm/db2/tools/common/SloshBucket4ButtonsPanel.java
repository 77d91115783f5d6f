/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * the column of move buttons between the two buckets of a slosh bucket chooser. */
package com.ibm.db2.tools.common;

import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Buttons 0 to 3: move the selected items right, move all right, move the selected items
 * left, move all left. Each is enabled while the panel is and its bucket has something to move.
 */
public class SloshBucket4ButtonsPanel extends JPanel implements SloshBucketPanelListener, ActionListener
{
	private SloshBucketItemsPanel left;
	private SloshBucketItemsPanel right;
	private JButton[] buttons = {new JButton(">"), new JButton(">>"), new JButton("<"), new JButton("<<")};

	SloshBucket4ButtonsPanel(SloshBucketItemsPanel left, SloshBucketItemsPanel right)
	{
		super(new GridBagLayout());
		this.left = left;
		this.right = right;
		JPanel column = new JPanel(new GridLayout(0, 1, 0, 5));
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i].addActionListener(this);
			column.add(buttons[i]);
		}
		add(column);
		left.addPanelListener(this);
		right.addPanelListener(this);
		sloshBucketItemStateChanged();
	}

	/** Updates the buttons from the state of the buckets. */
	public void sloshBucketItemStateChanged()
	{
		boolean enabled = isEnabled();
		buttons[0].setEnabled(enabled && left.canTakeSelected());
		buttons[1].setEnabled(enabled && left.canTakeAll());
		buttons[2].setEnabled(enabled && right.canTakeSelected());
		buttons[3].setEnabled(enabled && right.canTakeAll());
	}

	/** Enables or disables all four buttons. */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		sloshBucketItemStateChanged();
	}

	/** Hides button buttonIndex (0 to 3). */
	public void setHideComponent(int buttonIndex)
	{
		buttons[buttonIndex].setVisible(false);
	}

	public void putComponentClientProperty(int buttonIndex, Object key, Object value)
	{
		buttons[buttonIndex].putClientProperty(key, value);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == buttons[0])
			move(left, right, false);
		else if (e.getSource() == buttons[1])
			move(left, right, true);
		else if (e.getSource() == buttons[2])
			move(right, left, false);
		else
			move(right, left, true);
	}

	/** Moves items across; items that the receiving bucket gives up for them go back. */
	private void move(SloshBucketItemsPanel from, SloshBucketItemsPanel to, boolean all)
	{
		Vector items = all ? from.takeAllItems() : from.takeSelectedItems();
		if (items.size() > 0)
		{
			Vector displaced = to.putItems(items);
			if (displaced.size() > 0)
				from.putItems(displaced);
		}
		sloshBucketItemStateChanged();
	}
}
