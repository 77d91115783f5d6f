package com.ibm.sqlassist;

import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.sqlassist.common.ImagePanelComponent;
import com.ibm.sqlassist.common.JPanelComponent;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.view.SQLStatementTypeSelector;

import java.awt.BorderLayout;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Start page: a welcome image and text, and the choice of the type of
 * SQL statement to build.
 */
public class SQLAssistWelcomePanel extends NotebookTabPanelComponent implements PropertyChangeListener
{
	public static final String TITLE = SQLAssistStrings.getText(SQLAssistStrings.NotebookStartTab);

	// query type for each index of the statement type selector
	private static final int[] QUERY_TYPES = {0, 2, 3, 4};

	private Image myImage;
	private String myText;
	private MultiLineLabel myWelcomeLabel;
	private SQLStatementTypeSelector myTypeSelector;

	/**
	 * Creates the Start page, shown for every statement type, also before logon.
	 * @param resource the SQL Assist panel that owns the page
	 */
	public SQLAssistWelcomePanel(SQLAssistPanel resource)
	{
		super(resource, TITLE);

		setDisplayWhen(0);
		for (int i = 0; i < 5; i++)
			getInsertBeforeTab()[i] = SQLAssistLogonPanel.TITLE;
	}

	/**
	 * Builds the image, the welcome text and the statement type choice.
	 */
	public void build()
	{
		ImagePanelComponent panelComponent = new ImagePanelComponent(getResource(), TITLE, null);
		if (myImage != null)
			panelComponent.add("West", new JLabel(new ImageIcon(myImage)));

		myWelcomeLabel = new MultiLineLabel(getWelcomeText());
		myWelcomeLabel.setForcedWidth(400);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout(15, 15));
		mainPanel.add("North", myWelcomeLabel);

		myTypeSelector = new SQLStatementTypeSelector();
		JPanelComponent typePanel = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.StartPanelInstructions), 10);
		typePanel.add("Center", myTypeSelector);
		typePanel.setVisible(getResource().getNotebook().getTables().getDisplayStatementType());
		mainPanel.add("Center", typePanel);

		JPanel northPanel = new JPanel();
		northPanel.setLayout(new BorderLayout());
		northPanel.add("North", mainPanel);
		panelComponent.add(northPanel);

		setLayout(new BorderLayout(10, 10));
		add("North", new JLabel());
		add("Center", panelComponent);
		add("South", buildStatusbarPanel());

		super.build();
		refresh();
		myTypeSelector.addPropertyChangeListener("selected", this);
	}

	/**
	 * @return the image shown at the left of the page
	 */
	public Image getImage()
	{
		return myImage;
	}

	/**
	 * @return the welcome text set by the caller, or null for the default text
	 */
	public String getText()
	{
		return myText;
	}

	/**
	 * @return the text shown on the page
	 */
	private String getWelcomeText()
	{
		if (myText != null)
			return myText;
		return Utilities.getText(SQLAssistStrings.StartPanelWelcome, new Object[] {getResource().getTitleText()});
	}

	/**
	 * Switches the statement type when the user picks another one: the
	 * tables page changes its selector, the notebook shows the pages of
	 * the new type and the statement is built again.
	 */
	public void propertyChange(PropertyChangeEvent event)
	{
		int newType = QUERY_TYPES[myTypeSelector.getSelected()];
		int oldType = getResource().getQuery().getType();
		if (newType == oldType || (newType == 0 && oldType == 1))
			return;

		getResource().getQuery().setType(newType);
		if (getResource().getNotebook().getTables().isBuilt())
			getResource().getNotebook().getTables().reset();
		getResource().rebuild();
		getResource().getQuery().buildSQL();
	}

	/**
	 * Shows the current statement type and which types may be chosen.
	 */
	public void refresh()
	{
		super.refresh();
		if (!isBuilt())
			return;

		SQLAssistTablesPanel tables = getResource().getNotebook().getTables();
		boolean[] display = {tables.getDisplaySelect(), tables.getDisplayInsert(), tables.getDisplayUpdate(), tables.getDisplayDelete()};
		boolean[] enable = {tables.getEnableSelect(), tables.getEnableInsert(), tables.getEnableUpdate(), tables.getEnableDelete()};
		for (int i = 0; i < QUERY_TYPES.length; i++)
		{
			myTypeSelector.setVisible(i, display[i]);
			myTypeSelector.setEnabled(i, enable[i]);
		}

		int type = getResource().getQuery().getType();
		for (int i = 0; i < QUERY_TYPES.length; i++)
		{
			if (QUERY_TYPES[i] == type || (QUERY_TYPES[i] == 0 && type == 1))
				myTypeSelector.setSelected(i);
		}

		myWelcomeLabel.setText(getWelcomeText());
	}

	/**
	 * @param image the image shown at the left of the page
	 */
	public void setImage(Image image)
	{
		myImage = image;
	}

	/**
	 * @param text the welcome text, instead of the default one
	 */
	public void setText(String text)
	{
		myText = text;
	}
}
