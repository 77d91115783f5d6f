/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a ready-made chooser between two lists, with the four move buttons. */
package com.ibm.db2.tools.common;

public class SloshBucketArrayListToList extends SloshBucketPanel
{
	/**
	 * @param sorted whether both lists keep their items sorted
	 */
	public SloshBucketArrayListToList(String leftTitle, String rightTitle, boolean sorted)
	{
		super(new SloshBucketDefaultArrayList(leftTitle, sorted),
				new SloshBucketItemsPanel[] {new SloshBucketDefaultArrayList(rightTitle, sorted)}, new int[] {PANEL_4BUTTONS});
	}

	public SloshBucketDefaultArrayList getLeftListPanel()
	{
		return (SloshBucketDefaultArrayList) source;
	}

	public SloshBucketDefaultArrayList getRightListPanel()
	{
		return (SloshBucketDefaultArrayList) targets[0];
	}
}
