package com.ibm.sqlassist.view;

import com.ibm.sqlassist.common.SQLAssistStrings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Chooses the input or the output format of the FormatDate function: a
 * category (date, time, date/time), a list of formats with examples, and the
 * editable format string. Each change of validity of the format string (it
 * must not be empty) is reported as the property "formatstring_property".
 */
public class FormatPanel extends JPanel implements ActionListener, ListSelectionListener, DocumentListener
{
	// The formats are numbered from 1 as in the order strings of the bundle:
	// first the built-in ones, written with the pattern letters of LETTERS and
	// shown with the example date 1998-09-01 03:59:59, then the built-in ones
	// whose example is in the bundle, then the localized ones of the bundle.
	private static final String[][] DATE_FORMATS = {
		{"YYYY-MM-DD", "1998-09-01"}, {"YYYY/MM/DD", "1998/09/01"}, {"YYYY.MM.DD", "1998.09.01"}, {"YYYYMMDD", "19980901"},
		{"MM-DD-YYYY", "09-01-1998"}, {"MM/DD/YYYY", "09/01/1998"}, {"MM.DD.YYYY", "09.01.1998"}, {"MMDDYYYY", "09011998"},
		{"DD-MM-YYYY", "01-09-1998"}, {"DD/MM/YYYY", "01/09/1998"}, {"DD.MM.YYYY", "01.09.1998"}, {"DDMMYYYY", "01091998"},
		{"YY-MM-DD", "98-09-01"}, {"YY/MM/DD", "98/09/01"}, {"YY.MM.DD", "98.09.01"}, {"YYMMDD", "980901"},
		{"MM-DD-YY", "09-01-98"}, {"MM/DD/YY", "09/01/98"}, {"MM.DD.YY", "09.01.98"}, {"MMDDYY", "090198"},
		{"DD-MM-YY", "01-09-98"}, {"DD/MM/YY", "01/09/98"}, {"DD.MM.YY", "01.09.98"}, {"DDMMYY", "010998"}};

	private static final String[][] DATE_TEXT_FORMATS = {
		{"MMM D, YYYY", SQLAssistStrings.FormatDateDateExample_25},
		{"MMMM D, YYYY", SQLAssistStrings.FormatDateDateExample_26},
		{"ddd, MMM D, YYYY", SQLAssistStrings.FormatDateDateExample_27},
		{"dddd, MMMM D, YYYY", SQLAssistStrings.FormatDateDateExample_28},
		{"dddd, MMMM D, YYYY E", SQLAssistStrings.FormatDateDateExample_29},
		{"dddd, MMMM D, YYYY z", SQLAssistStrings.FormatDateDateExample_30},
		{"dddd, MMMM D, YYYY zzzz", SQLAssistStrings.FormatDateDateExample_31}};

	private static final String[][] TIME_FORMATS = {
		{"HH:mm:ss", "03:59:59"}, {"HH.mm.ss", "03.59.59"}, {"HHmmss", "035959"}, {"HH:mm", "03:59"}, {"HH.mm", "03.59"},
		{"hh:mm:ss a", "03:59:59 AM"}, {"hh:mm a", "03:59 AM"}, {"H:mm:ss", "3:59:59"}, {"h:mm a", "3:59 AM"},
		{"HH:mm:ss.ttt", "03:59:59.000"}};

	private static final String[][] TIMESTAMP_FORMATS = {
		{"YYYY-MM-DD-HH.mm.ss.tttttt", "1998-09-01-03.59.59.000000"}, {"YYYY-MM-DD HH:mm:ss", "1998-09-01 03:59:59"}};

	private static final String[][] NO_FORMATS = {};

	private static final String[][] DATE_BUNDLE_FORMATS = {
		{SQLAssistStrings.FormatDateDateFormat_32, SQLAssistStrings.FormatDateDateExample_32},
		{SQLAssistStrings.FormatDateDateFormat_33, SQLAssistStrings.FormatDateDateExample_33}};

	private static final String[][] TIME_BUNDLE_FORMATS = {
		{SQLAssistStrings.FormatDateTimeFormat_11, SQLAssistStrings.FormatDateTimeExample_11},
		{SQLAssistStrings.FormatDateTimeFormat_12, SQLAssistStrings.FormatDateTimeExample_12}};

	private static final String[][] TIMESTAMP_BUNDLE_FORMATS = {
		{SQLAssistStrings.FormatDateTimestampFormat_3, SQLAssistStrings.FormatDateTimestampExample_3},
		{SQLAssistStrings.FormatDateTimestampFormat_4, SQLAssistStrings.FormatDateTimestampExample_4}};

	// Pattern letters and the bundle keys of their localized forms
	private static final String LETTERS = "EYMDdKHmstNFWwahkz";
	private static final String[] LETTER_KEYS = {
		SQLAssistStrings.FormatDateCharEra, SQLAssistStrings.FormatDateCharYear, SQLAssistStrings.FormatDateCharMonth,
		SQLAssistStrings.FormatDateCharDay, SQLAssistStrings.FormatDateCharDayOfWeek, SQLAssistStrings.FormatDateCharHour1to24,
		SQLAssistStrings.FormatDateCharHour0to23, SQLAssistStrings.FormatDateCharMinute, SQLAssistStrings.FormatDateCharSecond,
		SQLAssistStrings.FormatDateCharMillisecond, SQLAssistStrings.FormatDateCharDayInYear, SQLAssistStrings.FormatDateCharDayOfWeekInMonth,
		SQLAssistStrings.FormatDateCharWeekInYear, SQLAssistStrings.FormatDateCharWeekInMonth, SQLAssistStrings.FormatDateCharAM_PM,
		SQLAssistStrings.FormatDateCharHourInAM, SQLAssistStrings.FormatDateCharHourInPM, SQLAssistStrings.FormatDateCharTimeZone};

	private JComboBox myCategoryCombo;
	private DefaultTableModel myFormatModel;
	private JTable myFormatTable;
	private JTextField myFormatStringField;
	private boolean myIsValid = false;

	/**
	 * Builds the panel.
	 * @param isInput true for the input format, false for the output format
	 */
	public FormatPanel(boolean isInput)
	{
		String formatLabel = SQLAssistStrings.getText(isInput ? SQLAssistStrings.FormatDateInputFormat : SQLAssistStrings.FormatDateOutputFormat);
		String exampleLabel = SQLAssistStrings.getText(isInput ? SQLAssistStrings.FormatDateInputExample : SQLAssistStrings.FormatDateOutputExample);

		setBorder(BorderFactory.createTitledBorder(SQLAssistStrings.getText(
			isInput ? SQLAssistStrings.FormatDateInputFormatArea : SQLAssistStrings.FormatDateOutputFormatArea)));

		myCategoryCombo = new JComboBox();
		myCategoryCombo.addItem(SQLAssistStrings.getText(SQLAssistStrings.FormatDateCategoryDate));
		myCategoryCombo.addItem(SQLAssistStrings.getText(SQLAssistStrings.FormatDateCategoryTime));
		myCategoryCombo.addItem(SQLAssistStrings.getText(SQLAssistStrings.FormatDateCategoryDateTime));

		myFormatModel = new DefaultTableModel(new Object[] {formatLabel, exampleLabel}, 0)
		{
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		};
		myFormatTable = new JTable(myFormatModel);
		myFormatTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		myFormatStringField = new JTextField();

		JLabel categoryLabel = new JLabel(SQLAssistStrings.getText(
			isInput ? SQLAssistStrings.FormatDateInputCategory : SQLAssistStrings.FormatDateOutputCategory));
		categoryLabel.setLabelFor(myCategoryCombo);
		JLabel stringLabel = new JLabel(SQLAssistStrings.getText(
			isInput ? SQLAssistStrings.FormatDateInputFormatString : SQLAssistStrings.FormatDateOutputFormatString));
		stringLabel.setLabelFor(myFormatStringField);

		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(2, 5, 2, 5);
		add(categoryLabel, gbc);
		add(myCategoryCombo, gbc);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1.0;
		add(new JScrollPane(myFormatTable), gbc);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weighty = 0.0;
		add(stringLabel, gbc);
		add(myFormatStringField, gbc);

		fillFormats();

		myCategoryCombo.addActionListener(this);
		myFormatTable.getSelectionModel().addListSelectionListener(this);
		myFormatStringField.getDocument().addDocumentListener(this);
	}

	/**
	 * A new category: show its formats.
	 */
	public void actionPerformed(ActionEvent event)
	{
		fillFormats();
	}

	/**
	 * Adds the formats listed in an order string of the bundle, skipping
	 * unused ("xxx") entries.
	 * @param orderKey the bundle key of the order (format numbers separated by blanks)
	 * @param builtIn the built-in formats with their examples
	 * @param textExamples the built-in formats with the bundle keys of their examples
	 * @param bundle the bundle keys of the localized formats and of their examples
	 */
	private void addFormats(String orderKey, String[][] builtIn, String[][] textExamples, String[][] bundle)
	{
		StringTokenizer order = new StringTokenizer(SQLAssistStrings.getText(orderKey));
		while (order.hasMoreTokens())
		{
			int index = Integer.parseInt(order.nextToken()) - 1;
			String format;
			String example;
			if (index < builtIn.length)
			{
				format = localizePattern(builtIn[index][0]);
				example = builtIn[index][1];
			}
			else if (index < builtIn.length + textExamples.length)
			{
				index -= builtIn.length;
				format = localizePattern(textExamples[index][0]);
				example = SQLAssistStrings.getText(textExamples[index][1]);
			}
			else
			{
				index -= builtIn.length + textExamples.length;
				format = SQLAssistStrings.getText(bundle[index][0]);
				example = SQLAssistStrings.getText(bundle[index][1]);
			}
			if (!format.equals("xxx"))
				myFormatModel.addRow(new Object[] {format, example});
		}
	}

	public void changedUpdate(DocumentEvent event)
	{
		checkFormatString();
	}

	/**
	 * Reports a change of validity of the format string.
	 */
	private void checkFormatString()
	{
		boolean wasValid = myIsValid;
		myIsValid = getFormatString().length() > 0;
		firePropertyChange("formatstring_property", Boolean.valueOf(wasValid), Boolean.valueOf(myIsValid));
	}

	/**
	 * Fills the format list with the formats of the chosen category.
	 */
	private void fillFormats()
	{
		myFormatModel.setRowCount(0);
		switch (myCategoryCombo.getSelectedIndex())
		{
			case 0:
				addFormats(SQLAssistStrings.FormatDateDateFormatOrder, DATE_FORMATS, DATE_TEXT_FORMATS, DATE_BUNDLE_FORMATS);
				break;
			case 1:
				addFormats(SQLAssistStrings.FormatDateTimeFormatOrder, TIME_FORMATS, NO_FORMATS, TIME_BUNDLE_FORMATS);
				break;
			default:
				addFormats(SQLAssistStrings.FormatDateTimestampFormatOrder, TIMESTAMP_FORMATS, NO_FORMATS, TIMESTAMP_BUNDLE_FORMATS);
				break;
		}
	}

	/**
	 * @return the format string, without quotes
	 */
	public String getFormatString()
	{
		return myFormatStringField.getText().trim();
	}

	public void insertUpdate(DocumentEvent event)
	{
		checkFormatString();
	}

	/**
	 * Writes a pattern with the localized pattern letters; quoted text is kept.
	 * @param pattern a pattern written with the letters of LETTERS
	 * @return the localized pattern
	 */
	private static String localizePattern(String pattern)
	{
		StringBuffer buffer = new StringBuffer();
		boolean quoted = false;
		for (int i = 0; i < pattern.length(); i++)
		{
			char c = pattern.charAt(i);
			int letter = LETTERS.indexOf(c);
			if (c == '\'')
				quoted = !quoted;
			if (quoted || letter < 0)
				buffer.append(c);
			else
				buffer.append(SQLAssistStrings.getText(LETTER_KEYS[letter]));
		}
		return buffer.toString();
	}

	public void removeUpdate(DocumentEvent event)
	{
		checkFormatString();
	}

	/**
	 * A format was chosen from the list: it becomes the format string.
	 */
	public void valueChanged(ListSelectionEvent event)
	{
		int row = myFormatTable.getSelectedRow();
		if (!event.getValueIsAdjusting() && row >= 0)
			myFormatStringField.setText((String)myFormatModel.getValueAt(row, 0));
	}
}
