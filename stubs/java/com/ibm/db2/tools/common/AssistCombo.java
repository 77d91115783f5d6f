/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common), not available here:
 * a combo box that knows whether its value is valid and tells its AssistListeners when that changes. */
package com.ibm.db2.tools.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import com.ibm.db2.tools.common.event.AssistEvent;
import com.ibm.db2.tools.common.event.AssistListener;
import com.ibm.db2.tools.common.support.AssistComboBoxEditor;

/**
 * A JComboBox with an AssistComboBoxEditor. A required combo is valid when its
 * value (the typed text when editable, else the selected item) is not empty.
 */
public class AssistCombo extends JComboBox
{
	private boolean required;
	private boolean valid;
	private Vector assistListeners = new Vector();

	/** A required combo. */
	public AssistCombo()
	{
		this(true);
	}

	public AssistCombo(boolean required)
	{
		super();
		init(required);
	}

	/** A required combo over the given model. */
	public AssistCombo(ComboBoxModel model)
	{
		super(model);
		init(true);
	}

	private void init(boolean required)
	{
		this.required = required;
		setEditor(new AssistComboBoxEditor());
		((JTextComponent) getEditor().getEditorComponent()).getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e) { checkValidity(); }
			public void removeUpdate(DocumentEvent e) { checkValidity(); }
			public void changedUpdate(DocumentEvent e) { checkValidity(); }
		});
		addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e) { checkValidity(); }
		});
		valid = isValueValid();
	}

	public void setRequired(boolean required)
	{
		this.required = required;
		checkValidity();
	}

	public boolean isValueValid()
	{
		Object value = isEditable() ? getEditor().getItem() : getSelectedItem();
		return !required || (value != null && value.toString().length() > 0);
	}

	public void addAssistListener(AssistListener l)
	{
		assistListeners.addElement(l);
	}

	/** Tells the listeners when the validity has flipped since the last check. */
	private void checkValidity()
	{
		boolean nowValid = isValueValid();
		if (nowValid == valid)
			return;
		valid = nowValid;
		AssistEvent event = new AssistEvent(this);
		for (int i = 0; i < assistListeners.size(); i++)
			((AssistListener) assistListeners.elementAt(i)).validityChanged(event);
	}
}
