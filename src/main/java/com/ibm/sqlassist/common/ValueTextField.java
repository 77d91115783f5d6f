package com.ibm.sqlassist.common;

import java.awt.Font;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A text field for the value of a ValueTextFieldTableCell, or for the name
 * of a host variable. A locked variable name keeps its leading variable
 * character: the field may be cleared, but the character not removed alone.
 */
public class ValueTextField extends JTextField
{
	private String variableCharacters;
	private boolean isVariable = false;
	private boolean isLocked = false;

	/**
	 * Turns away the edits that would remove the variable character.
	 */
	static class VariableCharacterFilter extends DocumentFilter
	{
		private ValueTextField field;

		VariableCharacterFilter(ValueTextField field)
		{
			this.field = field;
		}

		public void insertString(FilterBypass bypass, int offset, String string, AttributeSet attributes)
			throws BadLocationException
		{
			replace(bypass, offset, 0, string, attributes);
		}

		public void remove(FilterBypass bypass, int offset, int length) throws BadLocationException
		{
			replace(bypass, offset, length, "", null);
		}

		public void replace(FilterBypass bypass, int offset, int length, String string, AttributeSet attributes)
			throws BadLocationException
		{
			String text = bypass.getDocument().getText(0, bypass.getDocument().getLength());
			String newText = text.substring(0, offset) + (string == null ? "" : string) + text.substring(offset + length);
			if (field.removesVariableCharacter(text, newText))
				UIManager.getLookAndFeel().provideErrorFeedback(field);
			else
				super.replace(bypass, offset, length, string, attributes);
		}
	}

	/**
	 * Creates the field with the text of the cell.
	 * @param cell the value cell
	 */
	public ValueTextField(ValueTextFieldTableCell cell)
	{
		super(cell.getText());
		variableCharacters = cell.getResource().getNotebook().getCondition().getVariableCharacters();
		if (variableCharacters == null || variableCharacters.length() == 0)
			variableCharacters = ":";
		((AbstractDocument)getDocument()).setDocumentFilter(new VariableCharacterFilter(this));
	}

	/**
	 * @return true if the edit takes the leading variable character from a locked variable name
	 */
	boolean removesVariableCharacter(String text, String newText)
	{
		return isLocked && isVariable && newText.length() > 0 &&
			text.length() > 0 && variableCharacters.indexOf(text.charAt(0)) >= 0 &&
			variableCharacters.indexOf(newText.charAt(0)) < 0;
	}

	/**
	 * @param isLocked true to keep the leading variable character of a variable name
	 */
	public void setLocked(boolean isLocked)
	{
		this.isLocked = isLocked;
	}

	/**
	 * @param isVariable true if the field holds a host variable name
	 */
	public void setVariable(boolean isVariable)
	{
		this.isVariable = isVariable;
	}

	/**
	 * Shows a variable name in italics, a value in the plain font.
	 */
	public void setVariableFont()
	{
		setFont(getFont().deriveFont(isVariable ? Font.ITALIC : Font.PLAIN));
	}
}
