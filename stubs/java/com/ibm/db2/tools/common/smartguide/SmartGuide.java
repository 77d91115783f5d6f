/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.smartguide), not available here:
 * the modal wizard window ("SmartGuide") of the UDF Assist wizards and the OLE DB connection-string builder. */
package com.ibm.db2.tools.common.smartguide;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A modal dialog that shows its pages one at a time: the current page's title, description,
 * icon and client, the list of all pages, and Back, Next, Finish and Cancel buttons.
 * Next is enabled while the current page is complete and is not the last one; Finish while
 * every page is complete. Finish calls done() and closes when it returns true; Cancel and
 * closing the window close it without calling done().
 */
public class SmartGuide extends JDialog
{
	protected JButton backButton = new JButton("< Back");
	protected JButton nextButton = new JButton("Next >");
	protected JButton doneButton = new JButton("Finish");
	protected JButton cancelButton = new JButton("Cancel");

	private JFrame frame;
	private Vector pages = new Vector();
	private int current = -1;
	private JLabel titleLabel = new JLabel(" ");
	private JTextArea descriptionArea = new JTextArea();
	private JPanel pageList = new JPanel();
	/** One card per page, in page order: the page's icon (WEST) and client (CENTER). */
	private JPanel cards = new JPanel(new CardLayout());

	public SmartGuide(JFrame parent, String title, boolean modal)
	{
		super(parent, title, modal);
		frame = parent;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, titleLabel.getFont().getSize2D() + 2));
		descriptionArea.setEditable(false);
		descriptionArea.setFocusable(false);
		descriptionArea.setOpaque(false);
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setFont(UIManager.getFont("Label.font").deriveFont(Font.PLAIN));
		JPanel header = new JPanel(new BorderLayout(0, 5));
		header.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 1, 0,
				UIManager.getColor("Separator.foreground")), BorderFactory.createEmptyBorder(8, 10, 8, 10)));
		header.add(titleLabel, BorderLayout.NORTH);
		header.add(descriptionArea, BorderLayout.CENTER);

		pageList.setLayout(new BoxLayout(pageList, BoxLayout.Y_AXIS));
		pageList.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 0, 1,
				UIManager.getColor("Separator.foreground")), BorderFactory.createEmptyBorder(8, 10, 8, 10)));
		cards.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

		backButton.setMnemonic('B');
		nextButton.setMnemonic('N');
		doneButton.setMnemonic('F');
		ActionListener buttons = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (e.getSource() == backButton)
					turnToPage((SmartGuidePage) pages.elementAt(current - 1));
				else if (e.getSource() == nextButton)
					turnToPage((SmartGuidePage) pages.elementAt(current + 1));
				else if (e.getSource() == doneButton)
				{
					if (done())
						dispose();
				}
				else
					dispose();
			}
		};
		JPanel buttonBar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonBar.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, UIManager.getColor("Separator.foreground")));
		JButton[] all = { backButton, nextButton, doneButton, cancelButton };
		for (int i = 0; i < all.length; i++)
		{
			all[i].addActionListener(buttons);
			buttonBar.add(all[i]);
		}

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(header, BorderLayout.NORTH);
		getContentPane().add(pageList, BorderLayout.WEST);
		getContentPane().add(cards, BorderLayout.CENTER);
		getContentPane().add(buttonBar, BorderLayout.SOUTH);
		updateButtons();
	}

	/** Adds a page after the ones added before. */
	public void addPage(SmartGuidePage page)
	{
		pages.addElement(page);
		JPanel card = new JPanel(new BorderLayout(10, 0));
		JLabel iconLabel = new JLabel();
		iconLabel.setVerticalAlignment(JLabel.TOP);
		card.add(iconLabel, BorderLayout.WEST);
		cards.add(card, String.valueOf(pages.size() - 1));
		pageChanged(page);
	}

	/**
	 * Turns to the first page, sizes the dialog (see adjustSize), centres it on its parent
	 * (or the screen) and shows it; returns when it has been closed.
	 */
	public void showCentered()
	{
		if (!pages.isEmpty())
			turnToPage((SmartGuidePage) pages.elementAt(0));
		pack();
		adjustSize(getSize(), GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().getSize());
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	public Frame getParentFrame()
	{
		return frame;
	}

	/** Shows the page, then tells it with pageSelected(). Back and Next come through here. */
	public void turnToPage(SmartGuidePage page)
	{
		current = pages.indexOf(page);
		((CardLayout) cards.getLayout()).show(cards, String.valueOf(current));
		titleLabel.setText(page.title);
		descriptionArea.setText(page.description);
		updatePageList();
		updateButtons();
		page.pageSelected();
	}

	/** Called by Finish: true when the work is done and the guide may close. */
	protected boolean done()
	{
		return true;
	}

	/**
	 * Sets the size of the guide before it is shown.
	 * @param recommended the size that fits every page
	 * @param maximum the usable size of the screen
	 */
	protected void adjustSize(Dimension recommended, Dimension maximum)
	{
		setSize(Math.min(recommended.width, maximum.width), Math.min(recommended.height, maximum.height));
	}

	/** Shows what the page has now: title, description, icon and client. */
	void pageChanged(SmartGuidePage page)
	{
		int index = pages.indexOf(page);
		if (index < 0)
			return;
		JPanel card = (JPanel) cards.getComponent(index);
		((JLabel) card.getComponent(0)).setIcon(page.iconMode ? page.icon : null);
		if (page.client != null && page.client.getParent() != card)
		{
			if (card.getComponentCount() > 1)
				card.remove(1);
			card.add(page.client, BorderLayout.CENTER);
		}
		card.revalidate();
		if (index == current)
		{
			titleLabel.setText(page.title);
			descriptionArea.setText(page.description);
		}
		updatePageList();
	}

	/** Enables Back, Next and Finish for the current page and the pages' completeness. */
	void updateButtons()
	{
		boolean allComplete = !pages.isEmpty();
		for (int i = 0; i < pages.size(); i++)
			allComplete = allComplete && ((SmartGuidePage) pages.elementAt(i)).complete;
		backButton.setEnabled(current > 0);
		nextButton.setEnabled(current >= 0 && current < pages.size() - 1
				&& ((SmartGuidePage) pages.elementAt(current)).complete);
		doneButton.setEnabled(allComplete);
	}

	/** Lists the page titles, the current one in bold. */
	private void updatePageList()
	{
		pageList.removeAll();
		for (int i = 0; i < pages.size(); i++)
		{
			JLabel label = new JLabel(((SmartGuidePage) pages.elementAt(i)).title);
			label.setFont(label.getFont().deriveFont(i == current ? Font.BOLD : Font.PLAIN));
			pageList.add(label);
			pageList.add(Box.createVerticalStrut(6));
		}
		pageList.revalidate();
		pageList.repaint();
	}
}
