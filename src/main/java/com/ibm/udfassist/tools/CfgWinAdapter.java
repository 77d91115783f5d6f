/*
 * Configures the shared UAManager help settings for the udfassist tool whenever one of its windows
 * opens or becomes active, and offers a static save and restore of those settings. The constructor
 * and both window handlers call customizeUAM, which writes the install directory from getHomePath,
 * the infopop directories and a language-specific base directory into UAManager's static state.
 * saveUAMSettings must run before restoreUAMSettings, or the restore writes back null field
 * values.
 */
package com.ibm.udfassist.tools;

import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.db2.tools.common.support.CUtil;
import com.ibm.db2.tools.common.uamanager.UAMCustomizerWindowAdapter;
import com.ibm.db2.tools.common.uamanager.UAManager;

import java.awt.event.WindowEvent;

public class CfgWinAdapter extends UAMCustomizerWindowAdapter
{
        private static final String copyright = "Licensed Materials -- Property of Example Systems\n(c) Copyright Example Systems, 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Systems.";

        // Saved UAManager settings, see saveUAMSettings() / restoreUAMSettings().
        private static String installDir;
        private static String dirUnderInstall;
        private static String mapDir;
        private static String packageToken;
        private static String iPBaseDir;
        private static String baseHelpDir;

        /**
         * Applies the settings once at construction, before any window event arrives.
         */
        public CfgWinAdapter()
        {
                super("udfassist");
                customizeUAM(new Object());
        }

        public void windowActivated(WindowEvent event)
        {
                Object w = event.getSource();
                super.windowActivated(event);
                // Runs after the superclass handler, so this tool's values are the ones left in
                // UAManager's static state each time the window becomes active.
                customizeUAM(w);
        }

        public void windowOpened(WindowEvent event)
        {
                Object w = event.getSource();
                super.windowOpened(event);
                // Same reapplication when the window first opens.
                customizeUAM(w);
        }

        /**
         * Returns CUtil's DB2 path when it is non-empty; otherwise it cuts the working directory
         * before the first CC, then DC, then SPB. For example, C:\SQLLIB\CC has CC at index 10,
         * and substring(0, 9) gives C:\SQLLIB.
         */
        public String getHomePath()
        {
                String fsep = System.getProperty("file.separator");
                String tmp = CUtil.getDB2Path();
                if (tmp == null || tmp.length() == 0) {
                        // No DB2 path known: derive it from the working directory,
                        // cutting it off before a CC, DC or SPB sub directory.

                        String p = System.getProperty("user.dir");
                        String up = p.toUpperCase();

			if (p.endsWith(fsep)) {
				up = p.substring(0, p.length()-1);
			}

                        int CCPosition = up.indexOf("CC");

                        if (CCPosition != -1) {
                                // indexOf matches anywhere in the path, not only a whole directory
                                // name; cutting at position-1 also drops the separator before the
                                // match, and a match at index 0 is left alone.
                                if (CCPosition != 0)
                                        up = up.substring(0, CCPosition - 1);
                        }

                        int DCPosition = up.indexOf("DC");

                        if (DCPosition != -1) {
                                if (DCPosition != 0)
                                        up = up.substring(0, DCPosition - 1);
                        }

                        int SPBPosition = up.indexOf("SPB");

                        if (SPBPosition != -1) {
                                if (SPBPosition != 0)
                                        up = up.substring(0, SPBPosition - 1);
                        }

                        // check to see they don't have a separator on the end of the string.
                        if (up.endsWith(fsep)) {
                                up = up.substring(0, up.length()-1);
                        }
                        tmp = up;
                }
                return tmp;
        }

        /**
         * The map and infopop paths are built with backslashes regardless of file.separator, and
         * the infopop base directory ends with the language from getLang.
         */
        private void customizeUAM(Object window)
        {
                String lang = getLang();
                String iPBaseDirName = "\\infopop\\";

                UAManager.setRecoverFromError(true);
                UAManager.setInstallDir(getHomePath());
                UAManager.setDirUnderInstall("infopop");
                UAManager.setMapDir(iPBaseDirName + "uamanager\\");
                UAManager.setPackageToken("udfassist");
                UAManager.setIPBaseDir(iPBaseDirName + lang + "\\");
                UAManager.setBaseHelpDir("");
        }

        /**
         * A later save overwrites the earlier one, so saves do not nest.
         */
        public static void saveUAMSettings()
        {
                installDir = UAManager.getInstallDir();
                dirUnderInstall = UAManager.getDirUnderInstall();
                mapDir = UAManager.getMapDirectory();
                packageToken = UAManager.getPackageToken();
                iPBaseDir = UAManager.getIPBaseDir();
                baseHelpDir = UAManager.getBaseHelpDir();
        }

        /**
         * The map directory goes back through setAbsoluteMapDir with the value read by
         * getMapDirectory, not through setMapDir as in customizeUAM.
         */
        public static void restoreUAMSettings()
        {
                // Restore install dir, mapdir etc.
                UAManager.setInstallDir(installDir);
                UAManager.setDirUnderInstall(dirUnderInstall);
                UAManager.setAbsoluteMapDir(mapDir);
                UAManager.setPackageToken(packageToken);
                UAManager.setIPBaseDir(iPBaseDir);
                UAManager.setBaseHelpDir(baseHelpDir);
        }

        /**
         * Protected so a subclass can supply another language for the infopop base path.
         */
        protected String getLang()
        {
                return AssistManager.getPreferredLanguage().toString();
        }

}
