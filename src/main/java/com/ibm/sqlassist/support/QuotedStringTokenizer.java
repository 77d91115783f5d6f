package com.ibm.sqlassist.support;

/**
 * A string tokenizer that does not split inside double quotes.
 * Tokens keep their quotes. Every delimiter ends a token, so empty tokens
 * are returned (";" gives one empty token), except that nothing after the
 * last delimiter is not a token ("A;B;" gives "A" and "B").
 */
public class QuotedStringTokenizer {

	private String text;
	private String delimiters;
	private int position = 0;

	/**
	 * @param text the text to split
	 * @param delimiters the delimiter characters
	 */
	public QuotedStringTokenizer(String text, String delimiters) {
		this.text = text;
		this.delimiters = delimiters;
	}

	public boolean hasMoreTokens() {
		return position < text.length();
	}

	public boolean hasMoreElements() {
		return hasMoreTokens();
	}

	/**
	 * Returns the next token, quotes included.
	 */
	public String nextToken() {
		boolean inQuotes = false;
		int start = position;
		while (position < text.length()) {
			char c = text.charAt(position);
			if (c == '"') {
				inQuotes = !inQuotes;
			} else if (!inQuotes && delimiters.indexOf(c) >= 0) {
				return text.substring(start, position++);
			}
			position++;
		}
		return text.substring(start);
	}
}
