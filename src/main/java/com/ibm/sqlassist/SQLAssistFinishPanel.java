package com.ibm.sqlassist;

import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.ImagePanelComponent;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistQueryObject;
import com.ibm.sqlassist.common.SQLAssistStrings;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Finish page: an image and the state of the statement (complete, or
 * what is still missing).
 */
public class SQLAssistFinishPanel extends NotebookTabPanelComponent
{
	public static final String TITLE = SQLAssistStrings.getText(SQLAssistStrings.NotebookFinishTab);

	private Image myImage;
	private String myText;
	private MultiLineLabel myMessageLabel;

	/**
	 * Creates the Finish page, the last page for every statement type.
	 * @param resource the SQL Assist panel that owns the page
	 */
	public SQLAssistFinishPanel(SQLAssistPanel resource)
	{
		super(resource, TITLE);

		setDisplayWhen(0);
		for (int i = 0; i < 5; i++)
			getInsertAfterTab()[i] = SQLAssistSQLPanel.TITLE;
	}

	/**
	 * Builds the image and the message.
	 */
	public void build()
	{
		ImagePanelComponent panelComponent = new ImagePanelComponent(getResource(), TITLE, null);
		if (myImage != null)
			panelComponent.add("West", new JLabel(new ImageIcon(myImage)));

		myMessageLabel = new MultiLineLabel(getMessage());
		myMessageLabel.setForcedWidth(400);

		JPanel northPanel = new JPanel();
		northPanel.setLayout(new BorderLayout());
		northPanel.add("North", myMessageLabel);
		panelComponent.add(northPanel);

		setLayout(new BorderLayout(10, 10));
		add("North", new JLabel());
		add("Center", panelComponent);
		add("South", buildStatusbarPanel());

		super.build();
	}

	/**
	 * @return the image shown at the left of the page
	 */
	public Image getImage()
	{
		return myImage;
	}

	/**
	 * Tells what is missing from the statement, or that it is complete.
	 * @return the message for the current state of the statement
	 */
	private String getMessage()
	{
		SQLAssistQueryObject query = getResource().getQuery();
		DatabaseObject database = query.getDatabase();

		if (database == null || database.getConnection() == null)
			return SQLAssistStrings.getText(SQLAssistStrings.FinishNoConnectionMessage);
		if (query.getSelectedTableCount() == 0)
			return SQLAssistStrings.getText(SQLAssistStrings.FinishNoTablesMessage);
		if (!query.getIsValid())
			return SQLAssistStrings.getText(SQLAssistStrings.FinishInvalidSQLMessage);
		if (myText != null)
			return myText;
		return SQLAssistStrings.getText(SQLAssistStrings.FinishOKMessage);
	}

	/**
	 * @return the text set by the caller for a complete statement, or null
	 */
	public String getText()
	{
		return myText;
	}

	/**
	 * Shows the current state of the statement.
	 */
	public void refresh()
	{
		super.refresh();
		if (isBuilt())
			myMessageLabel.setText(getMessage());
	}

	/**
	 * @param image the image shown at the left of the page
	 */
	public void setImage(Image image)
	{
		myImage = image;
	}

	/**
	 * @param text the text shown for a complete statement, instead of the default one
	 */
	public void setText(String text)
	{
		myText = text;
	}
}
