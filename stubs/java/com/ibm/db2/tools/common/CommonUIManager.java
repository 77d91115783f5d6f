/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * installs the common UI defaults before the first window is built. */
package com.ibm.db2.tools.common;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class CommonUIManager
{
	/**
	 * Keeps the look and feel the launcher chose; under the default (Metal) one it switches to
	 * plain, non-bold fonts, the look of the DB2 tools. Calling it again changes nothing.
	 */
	public static void initialize()
	{
		if (UIManager.getLookAndFeel() instanceof MetalLookAndFeel && !Boolean.FALSE.equals(UIManager.get("swing.boldMetal")))
		{
			UIManager.put("swing.boldMetal", Boolean.FALSE);
			try
			{
				UIManager.setLookAndFeel(new MetalLookAndFeel());
			}
			catch (UnsupportedLookAndFeelException e)
			{
				// Metal is supported everywhere
			}
		}
	}
}
