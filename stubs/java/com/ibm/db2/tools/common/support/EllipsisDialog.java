/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.support), not available here. */
package com.ibm.db2.tools.common.support;

/**
 * A modal value editor opened from a field's "..." button: the caller sets the value,
 * shows the dialog and reads the value back (null if the user cancelled).
 */
public interface EllipsisDialog
{
	Object getValue();

	void setValue(Object value);

	void setVisible(boolean visible);
}
