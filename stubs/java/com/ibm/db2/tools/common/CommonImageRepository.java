/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * the shared icons (images/table.gif, column.gif, ...), kept as resources next to this class. */
package com.ibm.db2.tools.common;

import javax.swing.ImageIcon;

import com.ibm.db2.tools.common.support.ImageUtil;

public class CommonImageRepository
{
	/** Loads a shared icon, e.g. "images/table.gif"; a blank icon if the file is missing. */
	public static ImageIcon loadImage(String path)
	{
		return ImageUtil.loadIcon(CommonImageRepository.class, path);
	}
}
