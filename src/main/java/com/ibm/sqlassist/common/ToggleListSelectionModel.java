package com.ibm.sqlassist.common;

import javax.swing.DefaultListSelectionModel;

/**
 * A list selection in which a click on a row selects or deselects that
 * row alone, as with check boxes.
 */
public class ToggleListSelectionModel extends DefaultListSelectionModel
{
	// a mouse press has toggled a row; the drag that may follow must not toggle again
	private boolean isToggled = false;

	public ToggleListSelectionModel()
	{
		setSelectionMode(MULTIPLE_INTERVAL_SELECTION);
	}

	/**
	 * Toggles the row instead of making it the only selected one.
	 */
	public void setSelectionInterval(int index0, int index1)
	{
		if (isToggled)
			return;
		isToggled = getValueIsAdjusting();

		if (index0 == index1 && isSelectedIndex(index0))
			removeSelectionInterval(index0, index1);
		else
			addSelectionInterval(index0, index1);
	}

	public void setValueIsAdjusting(boolean isAdjusting)
	{
		if (!isAdjusting)
			isToggled = false;
		super.setValueIsAdjusting(isAdjusting);
	}
}
