/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx), not available here:
 * a password field that checks its value against its SmartConstraints. */
package com.ibm.db2.tools.common.smartx;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import javax.swing.JPasswordField;

import com.ibm.db2.tools.common.smartx.support.SmartConstraints;

/** A password field that shows (red frame and tool tip) what is wrong with its value. */
public class SmartPassword extends JPasswordField
{
	private SmartConstraints constraints;
	private boolean required;
	private Diagnosis diagnosis;

	public SmartPassword()
	{
		this(new SmartConstraints(false, 0), null, null);
	}

	/**
	 * @param constraints the rules for the value; they also say whether it starts as required
	 * @param unused not used (callers pass null)
	 * @param text the starting text
	 */
	public SmartPassword(SmartConstraints constraints, Object unused, String text)
	{
		super(text);
		this.constraints = constraints;
		required = constraints.isRequired();
		diagnosis = new Diagnosis(this)
		{
			String diagnose()
			{
				return SmartPassword.this.constraints.diagnose(new String(getPassword()), required);
			}
		};
		getDocument().addDocumentListener(diagnosis);
	}

	public void setRequired(boolean required)
	{
		this.required = required;
		diagnosis.recheck();
	}

	/** Whether a disabled field shows no diagnosis. */
	public void setClearDisabled(boolean clear)
	{
		diagnosis.clearDisabled = clear;
		repaint();
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		diagnosis.paint(g);
	}

	public String getToolTipText(MouseEvent e)
	{
		String tip = diagnosis.tip();
		return tip != null ? tip : super.getToolTipText(e);
	}
}
