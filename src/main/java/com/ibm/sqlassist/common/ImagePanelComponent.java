package com.ibm.sqlassist.common;

import com.ibm.sqlassist.SQLAssistPanel;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The body of a page with a picture at the left (West) and its content at Center.
 */
public class ImagePanelComponent extends JPanel
{
	/**
	 * @param resource the SQL Assist panel
	 * @param title the name of the page, given to accessibility tools
	 * @param image the picture, or null to add one later at West
	 */
	public ImagePanelComponent(SQLAssistPanel resource, String title, Image image)
	{
		setLayout(new BorderLayout(15, 15));
		getAccessibleContext().setAccessibleName(title);
		if (image != null)
			add("West", new JLabel(new ImageIcon(image)));
	}
}
