/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * the default one-item text bucket, showing the item's toString(). */
package com.ibm.db2.tools.common;

public class SloshBucketDefaultArrayText extends SloshBucketAbstractArrayText
{
	public SloshBucketDefaultArrayText(String title)
	{
		super(title);
	}

	protected String getItemText(Object item)
	{
		return item.toString();
	}
}
