/*
 * Shows a block of text in a read-only, word-wrapped, scrollable text area hosted by a
 * CommonDialog. The constructor stores the text, builds a panel holding the text area, installs it
 * as the dialog's client, registers the dialog as its buttons' action listener and only then makes
 * it visible. After construction, setPosition moves the caret and selectColumn highlights a run of
 * characters starting at the offset getPosition returns.
 */
package com.ibm.udfassist.mq;

import com.ibm.db2.tools.common.AppearanceManager;
import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.support.AssistManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

public class MQMessageDialog extends CommonDialog
{
	private JTextArea messageText;
	private String text, messageId;
	private JLabel position, colNumber;
	private SmartField colNumberText, positionText;
	private JButton closeButton;
	private JPanel pane;
	private String[] sqlText = null;

	public static final int MSG_DELIMITED = 0;
	public static final int MSG_FIXED_LEN = 1;

	/**
	 * Bit flags for the buttons and options used when showing a message in a dialog.
	 */
	public final static int DIAG_OK=0,
		DIAG_CANCEL=1, DIAG_RETRYCANCEL=2,
		DIAG_ALARM=4, DIAG_MODELESS=8,
		DIAG_YESNO=16, DIAG_RETRYIGNORECANCEL=32,
		DIAG_OKCANCEL=64, DIAG_YESNOCANCEL=128,
        DIAG_APPENDREPLACECANCEL =256,
        DIAG_CLOSE=512;
	/**
	 * Show the given message text in a read-only text area dialog.
	 * @param parent JFrame
	 * @param statements
	 */
	public MQMessageDialog(JFrame parent, String title,String statements, int which,boolean modal)
	{
		super(parent, title, modal,16L);
		// The text must be stored before buildDialog runs, because getTextArea appends it into the
		// new text area.
		text=statements;
		setDefaultButton(16L);
		buildDialog();
		// The client can only be set after buildDialog, which is where pane is created.
		setClient(pane);
		// Listeners are attached before setVisible so the buttons respond as soon as the dialog
		// appears.
		listenAll();
		setVisible(true);
	}
	public void setColumn(int currentColumn)
	{

	}
	public int getPosition()
	{
		return 1;
	}
	public void setPosition(int position)
	{
	    if (positionText != null)
	        positionText.setText(Integer.toString(position));
	    // The caret offset must lie between 0 and the text length; Swing rejects other values with
	    // an IllegalArgumentException.
	    messageText.setCaretPosition(position);
	}
	// Select column represented by length from position
	public void selectColumn(int length)
	{
	   // start select from position
	    int startSelect=getPosition();
	    // Selects length characters from the start offset; with getPosition giving 1 and length 4,
	    // offsets 1 to 5 are highlighted.
	    messageText.select(startSelect,startSelect+length);
	}
	private void buildDialog()
	{
		pane = new JPanel();
        pane.setLayout( new GridBagLayout() );
        // Colors and font come from the look and feel's option pane settings so the panel matches
        // standard message boxes.
        pane.setBackground( (Color) UIManager.get("OptionPane.background"));
        pane.setForeground( (Color) UIManager.get("OptionPane.foreground"));
        pane.setFont(  (Font) UIManager.get("OptionPane.font") );
		GridBagConstraints vars1 = new GridBagConstraints();
        GridBagConstraints vars2 = new GridBagConstraints();
        GridBagConstraints vars3 = new GridBagConstraints();

        Insets insets1 = new Insets( 7, 7, 7, 7);
        Insets insets2 = new Insets( 3, 3, 3, 3);
        AssistManager.setGridBagConstraints(vars1, -1, -1, GridBagConstraints.REMAINDER, 1, 2,
               insets1, GridBagConstraints.NORTHWEST,1.0, 0.0);
        AssistManager.setGridBagConstraints(vars2, -1, -1, 1, 1, 0,
               insets1, GridBagConstraints.NORTHWEST,0.0, 0.0);
        AssistManager.setGridBagConstraints(vars3, -1, -1, 1, 1, 2,
               insets1, GridBagConstraints.NORTHWEST,1.0, 0.0);
        pane.add(getTextArea(),vars1);
	}
	private JScrollPane getTextArea()
	{
		messageText= new JTextArea();
		messageText.setLineWrap(true);
		messageText.setWrapStyleWord(true);
		// Thirty columns by ten rows sets the area's preferred size; longer text wraps at word
		// breaks and scrolls vertically.
		messageText.setColumns(30);
		messageText.setRows(10);
		JScrollPane messageTextPane = new JScrollPane(messageText,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		messageText.setEditable(false);
	    messageText.setFont(AppearanceManager.getFont("default"));
	    messageText.append(text);
	    return messageTextPane;
	}


    protected void listenAll()
    {
        addButtonsActionListener(this);
    }

    protected void unlistenAll()
    {

    }

}
