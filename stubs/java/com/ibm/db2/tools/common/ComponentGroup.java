/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here. */
package com.ibm.db2.tools.common;

import javax.swing.ButtonGroup;

/**
 * A radio group: one of its buttons is selected at a time. Once
 * support.GroupFocusManager.register() has been called, the group is also one Tab stop
 * (Tab enters at the selected button) and the arrow keys select within it.
 */
public class ComponentGroup extends ButtonGroup
{
}
