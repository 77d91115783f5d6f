/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.uamanager), not available here:
 * the settings of the User Assistance (help and infopop) system. No help system is installed here:
 * asking for help shows a message that names the topic asked for. */
package com.ibm.db2.tools.common.uamanager;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;

public class UAManager
{
	private static boolean recoverFromError;
	private static String installDir;
	private static String dirUnderInstall;
	private static String mapDir;
	private static String absoluteMapDir;
	private static String packageToken;
	private static String iPBaseDir;
	private static String baseHelpDir;

	/** Whether a failing help request is only reported; kept as a setting (no request fails here). */
	public static void setRecoverFromError(boolean recover)
	{
		recoverFromError = recover;
	}

	public static void setInstallDir(String dir)
	{
		installDir = dir;
	}

	public static String getInstallDir()
	{
		return installDir;
	}

	public static void setDirUnderInstall(String dir)
	{
		dirUnderInstall = dir;
	}

	public static String getDirUnderInstall()
	{
		return dirUnderInstall;
	}

	/** Sets the map directory relative to the install directory. */
	public static void setMapDir(String dir)
	{
		mapDir = dir;
		absoluteMapDir = null;
	}

	/** Sets the map directory as a whole (as getMapDirectory gave it). */
	public static void setAbsoluteMapDir(String dir)
	{
		absoluteMapDir = dir;
	}

	/** The map directory: the absolute one if set, else the install directory plus the relative one. */
	public static String getMapDirectory()
	{
		if (absoluteMapDir != null || mapDir == null)
			return absoluteMapDir;
		return installDir == null ? mapDir : installDir + mapDir;
	}

	public static void setPackageToken(String token)
	{
		packageToken = token;
	}

	public static String getPackageToken()
	{
		return packageToken;
	}

	public static void setIPBaseDir(String dir)
	{
		iPBaseDir = dir;
	}

	public static String getIPBaseDir()
	{
		return iPBaseDir;
	}

	public static void setBaseHelpDir(String dir)
	{
		baseHelpDir = dir;
	}

	public static String getBaseHelpDir()
	{
		return baseHelpDir;
	}

	/** Says that no help is installed, naming the topic asked for. */
	static void showHelp(Component parent, String topic)
	{
		String message = "No help is installed. Help was asked for the topic " + topic
				+ (packageToken == null ? "" : " (" + packageToken + ")") + ".";
		if (GraphicsEnvironment.isHeadless())
			System.err.println(message);
		else
			JOptionPane.showMessageDialog(parent, message, "Help", JOptionPane.INFORMATION_MESSAGE);
	}
}
