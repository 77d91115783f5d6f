/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.support), not available here:
 * the text-field editor that AssistCombo installs (AssistCombo watches its document to re-check validity). */
package com.ibm.db2.tools.common.support;

import javax.swing.plaf.basic.BasicComboBoxEditor;

public class AssistComboBoxEditor extends BasicComboBoxEditor
{
}
