package com.ibm.udfassist.util;

import com.ibm.db2.tools.common.CommonDialog;
import com.ibm.db2.tools.common.support.AssistManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

/**
 * Dialog that shows one message string in a read-only, word-wrapped, scrolling text area.
 */
public class MessageDialog  extends CommonDialog
{
    protected JScrollPane ddlScrollPane;
    
    private String msg;
    private JButton closeButton;

    /*
     * Type of the Messages to be displayed. This argument may affect the page layout.
     */
    public static final int MSG_DELIMITED = 0; // Messages are delimited by tokens
    public static final int MSG_FIXED_LEN = 1; // Messages are fixed length

    /*
     * Diff types of buttons to be displayed on the dialog view. 
     */
    public static final int DIAG_OK             = 0x00000000; // Just a OK button
    /**
     * Each button type below is a distinct bit, so types can be OR-ed together; DIAG_OK is zero
     * and so cannot be tested as a bit.
     */
    public static final int DIAG_CANCEL         = 0x00000001; // Just a Cancel button
    public static final int DIAG_RETRYCANCEL    = 0x00000002; // A Retry button and a Cancel button
    public static final int DIAG_ALARM          = 0x00000004; // Beep
    public static final int DIAG_MODELESS       = 0x00000008; // Non-modal PopUp
    public static final int DIAG_YESNO          = 0x00000010; // Just a Yes button and a No button
    public static final int DIAG_RETRYIGNORECANCEL = 0x00000020; // Just a Retry button, a Ignore button and a Cancel button
    public static final int DIAG_OKCANCEL          = 0x00000040; // Two buttons: OK and Cancel
    public static final int DIAG_YESNOCANCEL       = 0x00000080; // Three buttons: Yes, No and Cancel
    public static final int DIAG_APPENDREPLACECANCEL = 0x00000100; // three buttons: Append, Replace and Cancel
    public static final int DIAG_CLOSE             = 0x00000200; // Just a Close button

    public MessageDialog(JFrame mainFrame, String diagTitle, String msgTxt, int msgType, boolean modal)
    {
        super(mainFrame, diagTitle, modal, DIAG_YESNO);
        // msg must be set before buildDialog(), which creates the text area from it.
        msg = msgTxt;
        setDefaultButton(DIAG_YESNO);  
        
        buildDialog();
        // Built, positioned and shown in the constructor, so callers only construct the dialog.
        setVisible(true);
    }

    public MessageDialog(JFrame mainFrame, String diagTitle, String ddlMsg)
    {
        super(mainFrame, diagTitle, true, DIAG_YESNO);
        msg = ddlMsg;
        setDefaultButton(DIAG_YESNO);   

        buildDialog();
        setVisible(true);
    }

    /**
     * Build the panel for the dialog view
     */
    private void buildDialog()
    {
        JTextArea ddlTA = new JTextArea(msg);
        ddlTA.setEditable(false);
        ddlTA.setLineWrap(true);
        ddlTA.setWrapStyleWord(true);
        
        ddlScrollPane = new JScrollPane(ddlTA);
        ddlScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        ddlScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        ddlScrollPane.createHorizontalScrollBar();
        ddlScrollPane.createVerticalScrollBar();
        ddlScrollPane.setBorder(UIManager.getBorder("ScrollPane.border"));
        // A fixed viewport size makes long messages scroll instead of growing the dialog.
        ddlScrollPane.setPreferredSize(new Dimension(400,350));
        
        JPanel baseP = new JPanel(new GridBagLayout());
        GridBagConstraints gbc2 = new GridBagConstraints();
        Insets insets2 = new Insets(7,7,7,7);
        AssistManager.setGridBagConstraints(gbc2, -1,-1,0,1,1, insets2, GridBagConstraints.CENTER, 1.0,1.0);
        baseP.add(ddlScrollPane, gbc2);
        setClient(baseP);
        
        addButtonsActionListener(this);
        // Placement goes through Util, which also turns off CommonDialog autopositioning so this
        // position is kept.
        Util.positionView(this);
    }
    
    
}
