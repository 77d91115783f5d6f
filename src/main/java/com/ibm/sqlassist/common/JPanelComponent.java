package com.ibm.sqlassist.common;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel with a caption above its content. Its layout is a BorderLayout
 * with the caption at North, so the content goes at Center, West, East or South.
 */
public class JPanelComponent extends JPanel
{
	private JLabel label;

	/**
	 * @param caption the text above the content
	 */
	public JPanelComponent(String caption)
	{
		this(caption, 5);
	}

	/**
	 * @param caption the text above the content
	 * @param gap the space between the caption and the content, and between the parts of the content
	 */
	public JPanelComponent(String caption, int gap)
	{
		setLayout(new BorderLayout(gap, gap));
		label = new JLabel(caption);
		add("North", label);
	}

	/**
	 * @return the caption label
	 */
	public JLabel getLabel()
	{
		return label;
	}
}
