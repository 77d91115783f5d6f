package com.ibm.sqlassist.support;

import java.util.Vector;

/**
 * Splits qualified SQL identifiers ("schema.table.column") into their parts.
 * Parts are assigned from the right and keep their quotes; a missing part
 * is the literal "" (never null).
 */
public class DBIdentifierParser {

	/**
	 * @param id a column id: [[schema.]table.]column
	 * @return {schema, table, column}
	 */
	public static String[] parseColumnId(String id) {
		return parse(id, 3);
	}

	/**
	 * @param id a table id: [schema.]table
	 * @return {schema, table}
	 */
	public static String[] parseTableId(String id) {
		return parse(id, 2);
	}

	/**
	 * Splits id at the dots outside quotes into count parts, from the right;
	 * any further leading parts stay joined in the first one.
	 */
	private static String[] parse(String id, int count) {
		Vector tokens = new Vector();
		QuotedStringTokenizer tokenizer = new QuotedStringTokenizer(id, ".");
		while (tokenizer.hasMoreTokens()) {
			tokens.addElement(tokenizer.nextToken());
		}
		if (id.endsWith(".")) {
			tokens.addElement("");
		}

		String[] parts = new String[count];
		for (int i = count - 1; i > 0; i--) {
			parts[i] = "";
			if (tokens.size() > 0) {
				parts[i] = (String)tokens.lastElement();
				tokens.removeElementAt(tokens.size() - 1);
			}
		}
		StringBuffer first = new StringBuffer();
		for (int j = 0; j < tokens.size(); j++) {
			if (j > 0) {
				first.append('.');
			}
			first.append((String)tokens.elementAt(j));
		}
		parts[0] = first.toString();

		// An empty part must be the literal "": callers compare it with != ""
		for (int i = 0; i < count; i++) {
			if (parts[i].length() == 0) {
				parts[i] = "";
			}
		}
		return parts;
	}
}
