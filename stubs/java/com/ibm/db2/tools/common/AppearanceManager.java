/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here. */
package com.ibm.db2.tools.common;

import java.awt.Font;
import javax.swing.UIManager;

public class AppearanceManager
{
	/** A named font of the common look: "default" is the look and feel's label (dialog text) font. */
	public static Font getFont(String key)
	{
		Font font = key.equals("default") ? null : UIManager.getFont(key);
		return font != null ? font : UIManager.getFont("Label.font");
	}
}
