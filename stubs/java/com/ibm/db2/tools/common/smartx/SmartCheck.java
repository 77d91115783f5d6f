/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx), not available here:
 * the check box of the Smart components (the project only declares fields of this type). */
package com.ibm.db2.tools.common.smartx;

import javax.swing.JCheckBox;

public class SmartCheck extends JCheckBox
{
}
