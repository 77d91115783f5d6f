/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.support), not available here:
 * shared helpers: GridBag set-up, the UI language and locale policy, flag bits. */
package com.ibm.db2.tools.common.support;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Locale;

public class AssistManager
{
	private static String languagePolicy;
	private static final Locale osFormatLocale = Locale.getDefault(Locale.Category.FORMAT);

	/**
	 * Fills the constraints. An anchor or fill of -1 and null insets leave that field as it is
	 * (-1 for the grid position and size is GridBagConstraints.RELATIVE).
	 */
	public static void setGridBagConstraints(GridBagConstraints gbc, int gridx, int gridy, int gridwidth, int gridheight,
			int fill, Insets insets, int anchor, double weightx, double weighty)
	{
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		if (fill != -1)
			gbc.fill = fill;
		if (insets != null)
			gbc.insets = insets;
		if (anchor != -1)
			gbc.anchor = anchor;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
	}

	/**
	 * Sets the UI language: a locale name such as "ja" or "en_US", or null or "OS"
	 * for the language of the operating system (the JVM's default locale).
	 */
	public static void setLanguagePolicy(String lang)
	{
		languagePolicy = lang;
	}

	/** The UI language that the language policy gives; never null. */
	public static Locale getPreferredLanguage()
	{
		if (languagePolicy == null || languagePolicy.length() == 0 || languagePolicy.equals("OS"))
			return Locale.getDefault();
		return toLocale(languagePolicy);
	}

	/**
	 * Sets the locale used to format numbers and dates: "OS" for the operating system's,
	 * or a locale name such as "de_DE".
	 */
	public static void setLocalePolicy(String policy)
	{
		Locale.setDefault(Locale.Category.FORMAT, policy.equals("OS") ? osFormatLocale : toLocale(policy));
	}

	/** This stand-in does not limit the UI to the languages of the DB2 server. */
	public static boolean getSupportsServerLangsOnly()
	{
		return false;
	}

	/** There is no DB2 server to ask here, so every language counts as one of its languages. */
	public static boolean isServerLanguage()
	{
		return true;
	}

	/** Returns flags with bit bitPos set (on) or cleared. */
	public static int setFlag(int flags, int bitPos, boolean on)
	{
		return on ? flags | (1 << bitPos) : flags & ~(1 << bitPos);
	}

	private static Locale toLocale(String name)
	{
		String[] parts = name.split("_", 3);
		return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
	}
}
