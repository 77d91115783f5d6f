/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a text field that knows whether its value is valid (a required field must not be empty). */
package com.ibm.db2.tools.common;

import javax.swing.JTextField;

public class AssistField extends JTextField
{
	private boolean required;

	public AssistField()
	{
	}

	public AssistField(String text)
	{
		super(text);
	}

	public void setRequired(boolean required)
	{
		this.required = required;
	}

	public boolean isValueValid()
	{
		return !required || getText().length() > 0;
	}
}
