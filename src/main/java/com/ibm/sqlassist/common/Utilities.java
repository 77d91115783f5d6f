package com.ibm.sqlassist.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Static helpers of SQL Assist.
 */
public class Utilities {

	/**
	 * Returns ";A;B;C;" for {"A","B","C"}, "" for null.
	 */
	public static String arrayToString(String[] array) {
		if (array == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer(";");
		for (int i = 0; i < array.length; i++) {
			buffer.append(array[i]).append(';');
		}
		return buffer.toString();
	}

	/**
	 * Puts a status field into a status-bar panel.
	 *
	 * @param statusField the field the status text is shown in
	 * @param editable whether the user may edit the field
	 */
	public static JPanel buildStatusbarPanel(JTextField statusField, boolean editable) {
		statusField.setEditable(editable);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(statusField, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Enables or disables a button that may not exist (null).
	 */
	public static void enableButton(JButton button, boolean enabled) {
		if (button != null) {
			button.setEnabled(enabled);
		}
	}

	/**
	 * Returns the index of the next host variable, that is of varChar
	 * followed by a letter or '_', at or after from; -1 if there is none.
	 * Text in single quotes (literals) or double quotes (identifiers) is
	 * skipped, and so is a doubled varChar (as in the cast "x::int").
	 */
	public static int getIndexOf(String text, char varChar, int from) {
		boolean inSingleQuotes = false;
		boolean inDoubleQuotes = false;
		for (int i = from; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'' && !inDoubleQuotes) {
				inSingleQuotes = !inSingleQuotes;
			} else if (c == '"' && !inSingleQuotes) {
				inDoubleQuotes = !inDoubleQuotes;
			} else if (c == varChar && !inSingleQuotes && !inDoubleQuotes && i + 1 < text.length()) {
				char next = text.charAt(i + 1);
				if (next == varChar) {
					i++;
				} else if (Character.isLetter(next) || next == '_') {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Returns the text of key with the arguments filled in (MessageFormat).
	 */
	public static String getText(String key, Object[] args) {
		return MessageFormat.format(SQLAssistStrings.getText(key), args);
	}

	/**
	 * Returns the index just past the host variable name that starts with
	 * the variable character at start (letters, digits and '_');
	 * -1 if start is -1.
	 */
	public static int indexOfEndVar(String text, int start) {
		if (start < 0) {
			return -1;
		}
		int end = start + 1;
		while (end < text.length() && (Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_')) {
			end++;
		}
		return end;
	}

	/**
	 * Returns the part of text before (first) or after (!first) the first
	 * delimiter; with no delimiter, the whole text or nothing. Returns null
	 * when text is null or empty or the part is empty.
	 */
	public static String parseString(String text, boolean first, String delimiter) {
		if (text == null || text.length() == 0) {
			return null;
		}
		int index = text.indexOf(delimiter);
		String part;
		if (first) {
			part = index < 0 ? text : text.substring(0, index);
		} else {
			part = index < 0 ? "" : text.substring(index + delimiter.length());
		}
		return part.length() == 0 ? null : part;
	}

	/**
	 * Replaces every occurrence of find in text by replacement.
	 */
	public static String replaceText(String text, String find, String replacement) {
		return text.replace(find, replacement);
	}

	/**
	 * Asks for a file with a save dialog and writes content to it.
	 *
	 * @param filter the file pattern offered, for example "*.sql"
	 */
	public static void saveToFile(JFrame owner, String title, String content, String filter) throws IOException {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(title);
		String extension = filter.substring(filter.lastIndexOf('.') + 1);
		chooser.setFileFilter(new FileNameExtensionFilter(filter, extension));
		if (chooser.showSaveDialog(owner) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		Writer writer = new FileWriter(file);
		try {
			writer.write(content);
		}
		finally {
			writer.close();
		}
	}

	/**
	 * Selects (and scrolls to) the list item equal to value; clears the
	 * selection if there is none.
	 */
	public static void select(JList list, String value) {
		list.setSelectedValue(value, true);
	}

	/**
	 * Selects or unselects the schemas (SchemaObject) of the given name.
	 */
	public static void selectSchemaObject(Vector schemas, String name, boolean selected) {
		for (int i = 0; i < schemas.size(); i++) {
			SchemaObject schema = (SchemaObject)schemas.elementAt(i);
			if (schema.getName().equals(name)) {
				schema.setSelected(selected);
			}
		}
	}

	/**
	 * Returns an empty component of size by size pixels.
	 */
	public static Component spacer(int size) {
		return Box.createRigidArea(new Dimension(size, size));
	}
}
