/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.support), not available here. */
package com.ibm.db2.tools.common.support;

import java.awt.image.BufferedImage;
import java.net.URL;
import javax.swing.ImageIcon;

public class ImageUtil
{
	/** Loads an icon from the class path, relative to anchor; a blank 16x16 icon if the file is missing. */
	public static ImageIcon loadIcon(Class anchor, String path)
	{
		URL url = anchor.getResource(path);
		return url != null ? new ImageIcon(url) : new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	}
}
