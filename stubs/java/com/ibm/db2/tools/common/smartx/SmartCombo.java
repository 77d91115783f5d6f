/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx), not available here:
 * an AssistCombo that shows when its required value is missing. */
package com.ibm.db2.tools.common.smartx;

import java.awt.Graphics;

import com.ibm.db2.tools.common.AssistCombo;
import com.ibm.db2.tools.common.event.AssistEvent;
import com.ibm.db2.tools.common.event.AssistListener;
import com.ibm.db2.tools.common.smartx.support.SmartComboBoxModel;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;

/** An AssistCombo (required unless set otherwise) with a red frame while its required value is missing. */
public class SmartCombo extends AssistCombo
{
	private Diagnosis diagnosis;

	public SmartCombo()
	{
		init();
	}

	public SmartCombo(SmartComboBoxModel model)
	{
		super(model);
		init();
	}

	/**
	 * @param constraints say whether the combo is required
	 * @param unused not used (callers pass null)
	 */
	public SmartCombo(SmartConstraints constraints, Object unused, SmartComboBoxModel model)
	{
		super(model);
		setRequired(constraints.isRequired());
		init();
	}

	private void init()
	{
		diagnosis = new Diagnosis(this)
		{
			String diagnose()
			{
				return isValueValid() ? null : "A value is required.";
			}
		};
		addAssistListener(new AssistListener()
		{
			public void validityChanged(AssistEvent e)
			{
				diagnosis.recheck();
			}
		});
	}

	/** Whether a disabled combo shows no diagnosis. */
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
}
