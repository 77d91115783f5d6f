/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartx.support), not available here:
 * the rules that a Smart field checks its value against. */
package com.ibm.db2.tools.common.smartx.support;

import java.io.File;
import java.util.Hashtable;
import javax.swing.text.JTextComponent;

/**
 * The rules for a Smart field's text. Empty text is valid unless the field is required;
 * other text must not be longer than the maximum length (if set) and must fit the type:
 * <pre>
 *    12   an SQL identifier: ordinary (A-Z, 0-9, _, @, #, $; not a digit first) or "delimited"
 *    20   an SQL name with an optional qualifier, checked against the "Qualifier.Constraints"
 *    32   a length: 1 to the limit of the "StringLengthType" SQL type (for LOBs in the "Unit"
 *         0-3 = bytes, K, M, G)
 *    48   a decimal precision, 1 to 31
 *    64   a decimal scale, 0 to the precision in the "Mate" field
 *   512   a Java class name
 *  1280   a file to write: not a folder, in a folder that exists
 *  1536   an existing file
 * 12288   a whole number from "MinimumSize" to "MaximumSize" (see setNumericRangeConstraints)
 * </pre>
 * Any other type (0, 768 file name, 4096 text) takes any text. "TipDescription" (or the name)
 * labels the diagnosis. The rules may be shared by several fields.
 */
public class SmartConstraints
{
	private String name;
	private boolean required;
	private String defaultValue;
	private int type;
	private int maxLength;
	private Hashtable constraints = new Hashtable();

	public SmartConstraints(boolean required, int type)
	{
		this(null, required, null, type);
	}

	public SmartConstraints(boolean required, String defaultValue, int type)
	{
		this(null, required, defaultValue, type);
	}

	public SmartConstraints(String name, boolean required, int type)
	{
		this(name, required, null, type);
	}

	/**
	 * @param name what the value is (a column name), used in the diagnosis
	 * @param required whether a field made with these rules starts as required
	 * @param defaultValue the starting text of a field made with these rules
	 * @param type what the text must be (see the class comment)
	 */
	public SmartConstraints(String name, boolean required, String defaultValue, int type)
	{
		this.name = name;
		this.required = required;
		this.defaultValue = defaultValue;
		this.type = type;
	}

	public void setConstraint(String key, Object value)
	{
		constraints.put(key, value);
	}

	/** Adds the constraint, or replaces the one with the same key. */
	public void addConstraint(String key, Object value)
	{
		setConstraint(key, value);
	}

	public Object getConstraint(String key)
	{
		return constraints.get(key);
	}

	public void setMaxLengthConstraint(int maxChars)
	{
		maxLength = maxChars;
	}

	public void setNumericRangeConstraints(long min, long max)
	{
		setConstraint("MinimumSize", Long.valueOf(min));
		setConstraint("MaximumSize", Long.valueOf(max));
	}

	public boolean isRequired()
	{
		return required;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public int getType()
	{
		return type;
	}

	/** What is wrong with the text under these rules, or null when it is valid. */
	public String diagnose(String text, boolean required)
	{
		String problem = check(text, required);
		String label = constraints.containsKey("TipDescription") ? (String) constraints.get("TipDescription") : name;
		if (problem == null || label == null || label.length() == 0)
			return problem;
		return label + (label.endsWith(":") ? " " : ": ") + problem;
	}

	private String check(String text, boolean required)
	{
		if (text.length() == 0 || required && text.trim().length() == 0)
			return required ? "A value is required." : null;
		if (maxLength > 0 && text.length() > maxLength)
			return "Type no more than " + maxLength + " characters.";
		switch (type)
		{
			case 12:
				return isIdentifier(text) ? null : "This is not a valid SQL identifier.";
			case 20:
				return checkName(text);
			case 32:
				return checkLength(text);
			case 48:
				return checkRange(text, 1, 31);
			case 64:
				return checkRange(text, 0, matePrecision());
			case 512:
				return isClassName(text) ? null : "This is not a valid Java class name.";
			case 1280:
				File file = new File(text);
				if (file.isDirectory())
					return "This is a folder, not a file.";
				File folder = file.getAbsoluteFile().getParentFile();
				return folder == null || folder.isDirectory() ? null : "The folder does not exist.";
			case 1536:
				return new File(text).isFile() ? null : "The file does not exist.";
			case 12288:
				return checkRange(text, number("MinimumSize", 0), number("MaximumSize", Integer.MAX_VALUE));
			default:
				return null;
		}
	}

	private long number(String key, long defaultNumber)
	{
		Object value = constraints.get(key);
		return value instanceof Number ? ((Number) value).longValue() : defaultNumber;
	}

	private String checkRange(String text, long min, long max)
	{
		if (text.matches("-?[0-9]{1,18}"))
		{
			long value = Long.parseLong(text);
			if (value >= min && value <= max)
				return null;
		}
		return "Type a whole number from " + min + " to " + max + ".";
	}

	/** DB2's limits for the length of a column of the SQL type (an SQLTYPE number). */
	private String checkLength(String text)
	{
		long limit;
		switch ((int) number("StringLengthType", 0))
		{
			case 448: limit = 32672; break;	// VARCHAR
			case 452: limit = 254; break;	// CHAR
			case 464: limit = 16336; break;	// VARGRAPHIC
			case 468: limit = 127; break;	// GRAPHIC
			case 484: limit = 31; break;	// DECIMAL
			case 404:						// BLOB
			case 408:						// CLOB: 2 GB
				int unit = (int) number("Unit", 0);
				limit = unit == 0 ? Integer.MAX_VALUE : (1L << 31) >> (10 * unit);
				break;
			default: limit = Integer.MAX_VALUE;
		}
		return checkRange(text, 1, limit);
	}

	/** The precision in the mate field, or 31 while it holds none. */
	private long matePrecision()
	{
		Object mate = constraints.get("Mate");
		if (mate instanceof JTextComponent)
		{
			String precision = ((JTextComponent) mate).getText();
			if (precision.matches("[0-9]{1,2}") && Integer.parseInt(precision) <= 31)
				return Integer.parseInt(precision);
		}
		return 31;
	}

	/** A name, or "qualifier.name" with the qualifier checked against its own rules. */
	private String checkName(String text)
	{
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) == '"')
				quoted = !quoted;
			else if (text.charAt(i) == '.' && !quoted)
			{
				String qualifier = text.substring(0, i);
				SmartConstraints rules = (SmartConstraints) constraints.get("Qualifier.Constraints");
				String problem = rules != null ? rules.check(qualifier, true)
						: (isIdentifier(qualifier) ? null : "This is not a valid SQL identifier.");
				if (problem != null)
					return "Qualifier: " + problem;
				text = text.substring(i + 1);
				break;
			}
		}
		return isIdentifier(text) ? null : "This is not a valid SQL name.";
	}

	private static boolean isIdentifier(String text)
	{
		if (text.startsWith("\""))
			return text.length() > 2 && text.endsWith("\"")
					&& text.substring(1, text.length() - 1).replace("\"\"", "").indexOf('"') < 0;
		if (text.length() == 0 || !(Character.isLetter(text.charAt(0)) || "@#$".indexOf(text.charAt(0)) >= 0))
			return false;
		for (int i = 1; i < text.length(); i++)
			if (!(Character.isLetterOrDigit(text.charAt(i)) || "_@#$".indexOf(text.charAt(i)) >= 0))
				return false;
		return true;
	}

	private static boolean isClassName(String text)
	{
		String[] parts = text.split("\\.", -1);
		for (int i = 0; i < parts.length; i++)
		{
			if (parts[i].length() == 0 || !Character.isJavaIdentifierStart(parts[i].charAt(0)))
				return false;
			for (int j = 1; j < parts[i].length(); j++)
				if (!Character.isJavaIdentifierPart(parts[i].charAt(j)))
					return false;
		}
		return true;
	}
}
