/*
 * Shows a modal dialog holding either a wrapped, read-only text message or a table, with an
 * option-pane icon for non-plain message types and a single OK or Close button. Each constructor
 * builds its content component, hands it to buildDialog to lay out the icon, content and button
 * row and to size and place the window through centerView, then calls setVisible(true). Because
 * the dialog is modal, that call does not return until the dialog is hidden. The button's action
 * or the Escape key closes the dialog, and dispose unhooks the listeners that buildDialog
 * registered.
 */
package com.ibm.udfassist.util;

import com.ibm.db2.tools.common.ComponentGroup;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.mri.UdfAssistRes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class MsgBox extends javax.swing.JDialog implements ActionListener,
        KeyListener, WindowListener
{
/*
 * message types
 */
    public static final int    ERROR_MESSAGE    = 0;
    public static final int    INFORMATION_MESSAGE  = 1;
    public static final int    WARNING_MESSAGE  = 2;
    public static final int    QUESTION_MESSAGE = 3;
    public static final int    PLAIN_MESSAGE    = -1;
    /**
     * OK_BUTTON and CLOSE_BUTTON are the only buttonType values buildDialog's switch acts on; any
     * other value leaves the button row with glue only and no way to close except Escape or the
     * window frame.
     */
    public static final int    OK_BUTTON    = 10;
    public static final int    CLOSE_BUTTON    = 11;

    protected JButton okButton;
    protected JButton closeButton;
    protected JFrame mainFrame = null;

    /**
     * Plain message with a Close button and no icon; the constructor returns only after the user
     * closes the dialog.
     */
    public MsgBox(JFrame parent, String title, String message)
    {
        super(parent, title, true);
        mainFrame = parent;
        buildDialog(createMsgTxtArea(message), PLAIN_MESSAGE,
                         CLOSE_BUTTON);
        setVisible(true);
    }
    
    /**
     * Each element of data is one table row and columnNames supplies the headers; the table
     * scrolls both ways, so wide rows are not squeezed.
     */
    public MsgBox(JFrame parent, String title, Vector data, Vector columnNames)
    {
        super(parent, title, true);
        mainFrame = parent;
        buildDialog(createHorTxtArea(data, columnNames), PLAIN_MESSAGE,
                         CLOSE_BUTTON);
        setVisible(true);

    }

    /**
     * mesgType only picks the icon; this form always gets an OK button, never Close.
     */
    public MsgBox(JFrame parent, String title, String message, int mesgType)
    {
        super( parent, title, true);
        mainFrame = parent;
        buildDialog(createMsgTxtArea(message), mesgType,
                         OK_BUTTON);
        setVisible(true);
    }

    protected void buildDialog(Component msg, int messageType, int buttonType)
    {
        Container dialogContainer = getContentPane();
        dialogContainer.setLayout(new GridBagLayout());
        dialogContainer.setBackground(
            (Color)UIManager.get("OptionPane.background"));
        dialogContainer.setForeground(
            (Color)UIManager.get("OptionPane.foreground"));
        dialogContainer.setFont(
            (Font)UIManager.get("OptionPane.font"));

        GridBagConstraints constr1 = new GridBagConstraints();
        GridBagConstraints constr2 = new GridBagConstraints();
        GridBagConstraints constr3 = new GridBagConstraints();
        Insets insets1 = new Insets(7, 5, 5, 0); // (top, left, bottom, right)
        Insets insets2 = new Insets(7, 7, 5, 7); // (top, left, bottom, right)
                   // insets for buttons
        Insets insets3 = new Insets(0, 7, 7, 7); // (top, left, bottom, right)

        AssistManager.setGridBagConstraints(constr1, -1, -1, 1, 1, 2, insets1, -1, 0.0, 0.0);

        AssistManager.setGridBagConstraints(constr2, -1, -1, 0, 1, 1, insets2, GridBagConstraints.CENTER, 1.0, 1.0);

        AssistManager.setGridBagConstraints(constr3, -1, -1, 0, 1, 2, insets3, -1, 1.0, 0.0);

        // createImage returns null for PLAIN_MESSAGE, so this guard keeps a null label from being
        // added and leaves the content alone in its row.
        if ( messageType != PLAIN_MESSAGE )
        {
            dialogContainer.add(createImage(messageType), constr1);
        }

        dialogContainer.add(msg, constr2);

        //add buttons
        new ComponentGroup();

        // The leading glue absorbs the spare width, so the single button sits at the right end of
        // the row.
        Container buttons = Box.createHorizontalBox();
        buttons.add(Box.createHorizontalGlue());

        switch ( buttonType )
        {
          case OK_BUTTON:
            okButton = new JButton(UdfAssistRes.getString(UdfAssistRes.WZ_OK));
            okButton.putClientProperty("UAKey", "CM_UD_BVOK");
            buttons.add(okButton);
            okButton.addActionListener(this);
            break;
          case CLOSE_BUTTON:
            closeButton = new JButton(UdfAssistRes.getString(UdfAssistRes.WZ_CLOSE));
            closeButton.putClientProperty("UAKey", "CM_UD_BVCLOSE");
            closeButton.setMnemonic(UdfAssistRes.getString(UdfAssistRes.WZ_CLOSE_M).charAt(0));
            closeButton.addActionListener(this);
            buttons.add(closeButton);
            break;
          default:
            break;
        }

        dialogContainer.add(buttons, constr3);
        getPreferredSize();

        addKeyListener(this);
        addWindowListener(this);

        // Must run after all components are added, because centerView sizes the window from the
        // content pane's preferred size.
        centerView();
    }
    
    /**
     * Unknown types fall through to the error icon, so a type of 7 shows the same icon as
     * ERROR_MESSAGE.
     */
    private JLabel createImage(int messageType )
    {
        switch ( messageType )
        {
          case PLAIN_MESSAGE:
            return null;
          case INFORMATION_MESSAGE:
            return new JLabel(UIManager.getIcon("OptionPane.informationIcon"));
          case WARNING_MESSAGE:
            return new JLabel(UIManager.getIcon("OptionPane.warningIcon"));
          case QUESTION_MESSAGE:
            return new JLabel(UIManager.getIcon("OptionPane.questionIcon"));
          case ERROR_MESSAGE:
          default:
            return new JLabel(UIManager.getIcon("OptionPane.errorIcon"));
        }
    }

    private JScrollPane createMsgTxtArea(String mesg)
    {
        JTextArea jt = new JTextArea(mesg);
        jt.setLineWrap(true);
        jt.setWrapStyleWord(true);
        // The 30 columns and 10 rows set the preferred viewport size; with word wrapping on, long
        // lines wrap instead of needing a horizontal bar, which is why it is set to never.
        jt.setColumns(30);
        jt.setRows(10);
        jt.setEditable(false);
        jt.setFont((Font)UIManager.get("OptionPane.font"));

        JScrollPane s = new JScrollPane(jt,
              JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
              JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        return s;
    }
    
    private JScrollPane createHorTxtArea(Vector data, Vector columnNames)
    {
        JTable jt = new JTable(data, columnNames);
        // With both row and column selection turned off, the table is for reading only.
        jt.setRowSelectionAllowed(false);
        jt.setColumnSelectionAllowed(false);
        jt.setFont((Font)UIManager.get("OptionPane.font"));
        	

        JScrollPane s = new JScrollPane(jt,
              JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
              JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        return s;
    }


    /**
    * Post-initialization setup
    */
    protected void centerView()
    {
        Dimension d = getContentPane().getPreferredSize();
        // Padding beyond the preferred content size: a content pane wanting 300x200 gives a
        // 400x230 window.
        d.width += 100;
        d.height += 30;
        setSize( d);

        Rectangle fr = getBounds();

        if ( mainFrame != null )
        {
            Rectangle dr = mainFrame.getBounds();
            // Centres over the parent, for example parent x=100 and width 800 with dialog width
            // 400 gives x = 100 + (800 - 400) / 2 = 300; a result left of or above the screen
            // origin is clamped to 0.
            int x = dr.x + (dr.width - fr.width) / 2;
            if ( x < 0 )
            {
                x = 0;
            }
            int y = dr.y + (dr.height - fr.height) / 2;
            if ( y < 0 )
            {
                y = 0;
            }
            setLocation( x, y);
        }
        else
        {
            // Without a parent the dialog is centred on the screen, and no clamping is done.
            Toolkit tk = Toolkit.getDefaultToolkit();
            Dimension sd = tk.getScreenSize();
            setLocation((sd.width - fr.width) / 2, (sd.height - fr.height) / 2);
        }
    }

   /*************************************************************************
    *
    *                   Event handler
    *
    *************************************************************************/
    protected void removeListeners()
    {
        // Only one of the two buttons is ever created, so each removal is guarded against the null
        // one.
        if ( okButton != null )
        {
            okButton.removeActionListener(this);
        }
        if ( closeButton != null )
        {
            closeButton.removeActionListener(this);
        }
        removeKeyListener(this);
        removeWindowListener(this);
    }

    public final void dispose()
    {
        // Listeners are detached first so no handler of this dialog runs during or after teardown.
        removeListeners();

        // Dispatch a mouse-exited event before disposing.
        long time = System.currentTimeMillis();
        dispatchEvent(new MouseEvent(this, MouseEvent.MOUSE_EXITED, time, 0, 0, 0, 0, false));

        // Invoke super class.
        super.dispose();
    }


    public void actionPerformed(ActionEvent e)
    {
        Object o = e.getSource();
        // Either button closes the dialog; hiding it releases the modal setVisible call made in
        // the constructor.
        if ( o == okButton || o == closeButton )
        {
            setVisible(false);
            dispose();
        }
    }

    public void keyPressed( KeyEvent e )
    {
        // Escape only reaches this listener, which is registered on the dialog itself; here
        // dispose runs before the dialog is hidden, the reverse of actionPerformed.
        if ( e.getKeyCode() == KeyEvent.VK_ESCAPE )
        {  // Escape closes the dialog.
            dispose();
            setVisible(false);
        }
    }
    public void keyTyped( KeyEvent e )
    {}
    public void keyReleased( KeyEvent  e )
    {}

    public void windowOpened( WindowEvent e )
    {
        // Since at most one button exists, whichever one was built receives the initial focus.
        if ( okButton != null )
        {
            okButton.requestFocus();
        }
        if ( closeButton != null )
        {
            closeButton.requestFocus();
        }
    }
    /**
     * Nothing happens here, so closing from the window frame relies on JDialog's default close
     * operation, which hides the dialog without calling this class's dispose.
     */
    public void windowClosing( WindowEvent e )
    {
    }
    public void windowClosed( WindowEvent e )
    {}
    public void windowIconified( WindowEvent e )
    {}
    public void windowDeiconified( WindowEvent e )
    {}
    public void windowActivated( WindowEvent e )
    {}
    public void windowDeactivated( WindowEvent e )
    {}
}
