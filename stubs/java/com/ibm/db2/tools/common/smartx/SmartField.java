/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx), not available here:
 * a text field that checks its value against its SmartConstraints. */
package com.ibm.db2.tools.common.smartx;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.ibm.db2.tools.common.AssistField;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.smartx.support.SmartManager;
import com.ibm.db2.tools.common.smartx.support.SmartUtil;

/**
 * A text field that checks its text against its SmartConstraints after each change, shows
 * what is wrong (red frame and tool tip) and tells its DiagnosisListeners whenever the value
 * turns valid or invalid. A disabled field is valid. A changed "Mate" field (precision / scale)
 * is checked again too.
 */
public class SmartField extends AssistField
{
	private SmartConstraints constraints;
	private boolean required;
	private int tipPosition;
	private SmartCombo magnitudeCombo;
	private Vector diagnosisListeners = new Vector();
	private Hashtable contexts = new Hashtable();
	private Diagnosis diagnosis;

	public SmartField()
	{
		this(new SmartConstraints(false, 0), null, null);
	}

	public SmartField(String text)
	{
		this(new SmartConstraints(false, 0), null, text);
	}

	/** A field that starts with the default value of the constraints. */
	public SmartField(SmartConstraints constraints, Object unused)
	{
		this(constraints, unused, constraints != null ? constraints.getDefaultValue() : null);
	}

	/**
	 * @param constraints the rules for the value; they also say whether it starts as required
	 *        (null: any text, not required)
	 * @param unused not used (callers pass null)
	 * @param text the starting text
	 */
	public SmartField(SmartConstraints constraints, Object unused, String text)
	{
		super(text);
		this.constraints = constraints != null ? constraints : new SmartConstraints(false, 0);
		required = this.constraints.isRequired();
		diagnosis = new Diagnosis(this)
		{
			String diagnose()
			{
				return getDiagnosis();
			}

			void validityChanged(boolean valid)
			{
				DiagnosisEvent event = new DiagnosisEvent(SmartField.this, valid, contexts);
				for (int i = 0; i < diagnosisListeners.size(); i++)
					((DiagnosisListener) diagnosisListeners.elementAt(i)).diagnosisChanged(event);
			}
		};
		getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e) { edited(); }
			public void removeUpdate(DocumentEvent e) { edited(); }
			public void changedUpdate(DocumentEvent e) { edited(); }
		});
	}

	/** @param context handed back to the listener by DiagnosisEvent.getContext(listener) */
	public void addDiagnosisListener(DiagnosisListener listener, Object context)
	{
		diagnosisListeners.addElement(listener);
		contexts.put(listener, context);
	}

	public SmartConstraints getConstraints()
	{
		return constraints;
	}

	public void setConstraints(SmartConstraints constraints)
	{
		this.constraints = constraints;
		diagnosis.recheck();
	}

	public void setRequired(boolean required)
	{
		super.setRequired(required);
		this.required = required;
		diagnosis.recheck();
	}

	public boolean isValueValid()
	{
		return getDiagnosis() == null;
	}

	/** What is wrong with the value, or null when it is valid; a disabled field is valid. */
	public String getDiagnosis()
	{
		return isEnabled() ? constraints.diagnose(getText(), required) : null;
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		diagnosis.recheck();
	}

	/** Whether a disabled field shows no diagnosis. */
	public void setClearDisabled(boolean clear)
	{
		diagnosis.clearDisabled = clear;
		repaint();
	}

	/** With false, the diagnosis is not shown before the value is first changed. */
	public void setShowInitialDiagnosis(boolean show)
	{
		diagnosis.shown = show;
		repaint();
	}

	/** Where the diagnosis tip shows: a SwingConstants side (TOP, LEFT, BOTTOM, RIGHT), or 0 at the mouse. */
	public void setTipPosition(int position)
	{
		tipPosition = position;
	}

	/** The unit combo (bytes, KB, MB, GB) that goes with a length field; its changes re-check the field. */
	public SmartCombo getMagnitudeCombo()
	{
		if (magnitudeCombo == null)
		{
			magnitudeCombo = new SmartCombo();
			for (int id = 178; id <= 181; id++)
				magnitudeCombo.addItem(SmartUtil.getString(id));
			magnitudeCombo.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					diagnosis.recheck();
				}
			});
		}
		return magnitudeCombo;
	}

	/** Typing: letters go to upper case in SQL identifier fields under SmartManager's upper policy. */
	public void replaceSelection(String content)
	{
		int type = constraints.getType();
		if (content != null && SmartManager.getUpperPolicy() && (type == 12 || type == 20))
			content = content.toUpperCase();
		super.replaceSelection(content);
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

	public Point getToolTipLocation(MouseEvent e)
	{
		String tip = diagnosis.tip();
		if (tip == null || tipPosition == 0)
			return null;
		JToolTip toolTip = createToolTip();
		toolTip.setTipText(tip);
		Dimension size = toolTip.getPreferredSize();
		switch (tipPosition)
		{
			case SwingConstants.TOP: return new Point(0, -size.height);
			case SwingConstants.LEFT: return new Point(-size.width, 0);
			case SwingConstants.RIGHT: return new Point(getWidth(), 0);
			default: return new Point(0, getHeight());
		}
	}

	/** A field with the same rules holding the given text, to check a value that is not in this field. */
	SmartField copy(String text)
	{
		SmartField field = new SmartField(constraints, null, text);
		field.required = required;
		return field;
	}

	private void edited()
	{
		diagnosis.edited();
		Object mate = constraints.getConstraint("Mate");
		if (mate instanceof SmartField)
			((SmartField) mate).diagnosis.recheck();
	}
}
