/*
 * Lets the user edit the query's table name pattern and choose which table types it offers, in a
 * modal dialog. The constructor saves the query's current types and pattern, then build lays out a
 * text field filled with the pattern and a checkbox list of the database's table types shown under
 * localized names. Each key release and each list selection change runs resetOkButton again. OK,
 * by button or Enter, writes the checked types back to the query and database and stores the
 * pattern if it is not empty. Cancel, or Escape when the resource allows it, writes the saved
 * settings back.
 */
package com.ibm.sqlassist;

import com.ibm.sqlassist.common.CheckBoxListCellRenderer;
import com.ibm.sqlassist.common.CheckBoxTableCell;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.ToggleListSelectionModel;
import com.ibm.sqlassist.common.Utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
SQLAssistTableNamePatternDialog is a modal dialog in which the user enters a
table name pattern and chooses the table types that are offered to the query.
*/
public class SQLAssistTableNamePatternDialog extends JDialog implements ActionListener, WindowListener, KeyListener, ListSelectionListener {

    /**
     * The assist panel whose query and database this dialog reads and changes; the constructor
     * sets it before build runs, and build depends on it.
     */
    private SQLAssistPanel resource;
    private JTextField values;
    private JButton okButton;
    private JButton cancelButton;
    private JList availableMappings;

    // the query settings when the dialog was opened; they are restored
    // when the dialog is cancelled.
    private String[] originalTable_Type;
    private String originalTableNamePattern;

    /**
     * Assigned near the end of build from the list's own selection model, which by then is the
     * ToggleListSelectionModel set earlier; this dialog is registered on it as a selection
     * listener.
     */
    public ToggleListSelectionModel listSelectionModel;

    /**
     * DBtypes and TRtypes are parallel arrays: the entry at index i of one is the translation of
     * the entry at index i of the other, so both must keep the same order and length.
     */
    private String [] DBtypes = new String[]{"ALIAS", "SYSTEM TABLE", "TABLE", "VIEW"};
    private String [] TRtypes = new String[]{SQLAssistStrings.getText(SQLAssistStrings.FilterTableTypeAlias),
                                        SQLAssistStrings.getText(SQLAssistStrings.FilterTableTypeSystemTable),                                                                          SQLAssistStrings.getText(SQLAssistStrings.FilterTableTypeTable),
                                        SQLAssistStrings.getText(SQLAssistStrings.FilterTableTypeView)
                                        };

    static private final String copyright = "Licensed Materials -- Property of Example Corp\n"
    + "(c) Copyright Example Corporation, 1999.\n"
    + "All Rights Reserved.\n"
    + "US Government Users Restricted Rights -\n"
    + "Use, duplication or disclosure restricted by\n"
    + "GSA ADP Schedule Contract with Example Corp.";


    /**
    Class Constructor SQLAssistTableNamePatternDialog.
    @param topresource com.ibm.sqlassist.SQLAssistPanel reference back to the
    assist panel.
    */

    public SQLAssistTableNamePatternDialog(SQLAssistPanel topresource) {
        // The true argument makes the dialog modal; the empty title is replaced in build.
        super(topresource.getFrame(), "", true);

        resource = topresource;
        // The settings as they were on opening, kept so that processCancelButton can write them
        // back.
        originalTable_Type = resource.getQuery().getTable_Type();
        originalTableNamePattern = resource.getQuery().getTableNamePattern();
        build();
    }

    /**
    The ActionPerformed method is inherited from Java.awt.event.ActionListener,
    and it is called on the ok and cancel button hit by the user.
    @param e ActionEvent provides a way for the method to identify the actual event clicked on
    that triggered the execution.

    */

    public void actionPerformed(ActionEvent e) {
        // The source is compared with the two buttons; an event from any other source is ignored.
        if (e.getSource().equals(okButton)) {
            processOkButton();
        } else if (e.getSource().equals(cancelButton)) {
            processCancelButton();
        }
    }

    /**
    The build method handles the building of the main dialog and all components
    of this class.
    */
    private void build() {

        setTitle(SQLAssistStrings.getText(SQLAssistStrings.FilterTableTypesTitle));

        // Build main container
        JPanel maincont = new JPanel();
        maincont.setLayout(new BorderLayout(5,5));

        // instructions and text fields
        values = new JTextField(resource.getQuery().getTableNamePattern());
        // Places the caret after the prefilled pattern with nothing selected, so typing adds to
        // the pattern instead of replacing it.
        values.setSelectionStart(values.getText().length());
        values.setSelectionEnd(values.getText().length());
        JPanel instcont = new JPanel();
        instcont.setLayout(new BorderLayout());
        JLabel instructions = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.FilterTableTypesInstructions) );

        instcont.add(BorderLayout.NORTH, instructions);
        instcont.add(BorderLayout.CENTER, values);
        maincont.add(BorderLayout.NORTH, instcont);
        instructions.setLabelFor(instcont);

        // build the available mappings list
        availableMappings = new JList(new DefaultListModel());
        // The selection model is swapped in before populateAvailableMappings, so the initial
        // selections made there go into this model.
        availableMappings.setSelectionModel(new ToggleListSelectionModel());
        availableMappings.setCellRenderer(new CheckBoxListCellRenderer());
        populateAvailableMappings();

        // Build the ok and cancel buttons
        JPanel ptrn = new JPanel();
        ptrn.setLayout(new GridLayout(1,2,10,10));
        okButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton));

        cancelButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));

        ptrn.add(okButton);
        ptrn.add(cancelButton);
        // OK starts disabled when the pattern is empty or no type is selected; this call needs
        // okButton and the filled list to exist already.
        resetOkButton();
        JPanel buttoncont = new JPanel();
        buttoncont.setLayout(new BorderLayout());
        buttoncont.add(BorderLayout.EAST, ptrn);

        // list and the buttons
        JPanel listbuttoncont = new JPanel();
        listbuttoncont.setLayout(new BorderLayout(10, 10));
        // The list and its label are added only when the database reported at least one type;
        // otherwise only the buttons are shown and OK stays disabled, because the selection is
        // empty.
        if (availableMappings.getModel().getSize()>0) {
            JScrollPane jsp = new JScrollPane(availableMappings);

            // The scroll pane gets the list's preferred size plus 5 pixels of width and 10 of
            // height, so it shows every entry when first packed.
            jsp.setPreferredSize(new Dimension ( availableMappings.getPreferredSize().width + 5, availableMappings.getPreferredSize().height + 10 ));


            listbuttoncont.add(BorderLayout.CENTER, jsp);


            // label above the jlist
            JLabel what = new JLabel(SQLAssistStrings.getText(SQLAssistStrings.FilterTableTypes));
            listbuttoncont.add(BorderLayout.NORTH, what);
            what.setLabelFor(jsp);
        }
        listbuttoncont.add(BorderLayout.SOUTH, buttoncont);

        // complete the main container
        maincont.add(BorderLayout.CENTER, listbuttoncont);

        getContentPane().setLayout(new BorderLayout(0,0));
        getContentPane().add(BorderLayout.CENTER, maincont);
        getContentPane().add(BorderLayout.NORTH, Utilities.spacer(10));
        getContentPane().add(BorderLayout.SOUTH, Utilities.spacer(10));
        getContentPane().add(BorderLayout.EAST, Utilities.spacer(10));
        getContentPane().add(BorderLayout.WEST, Utilities.spacer(10));

        this.setResizable(true);
        pack();
        setTabOrder();

        // Listeners are attached only after the list is filled, so the initial selections do not
        // raise events; resetOkButton has already been called directly above.
        listSelectionModel = (ToggleListSelectionModel)availableMappings.getSelectionModel();
        listSelectionModel.addListSelectionListener(this);
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // add key listeners
        values.addKeyListener(this);
        okButton.addKeyListener(this);
        cancelButton.addKeyListener(this);
        // add window listeners
        addWindowListener(this);
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    public JButton getOkButton() {
        return okButton;
    }

    /**
     * Case-insensitive lookup from a database type to its localized label; for example "view"
     * gives the label at index 3, and a type not in DBtypes comes back unchanged.
     */
    private String getTranslated(String base) {
        for (int i=0; i<DBtypes.length; i++) {
            if (base.equalsIgnoreCase(DBtypes[i])) {
                return TRtypes[i];
            }
        }
        return base;
    }

    /**
     * Reverses getTranslated, so processOkButton can turn checked labels back into database type
     * names; unknown labels pass through as they are.
     */
    private String getUntranslated(String trans) {
        for (int i=0; i<DBtypes.length; i++) {
            if (trans.equalsIgnoreCase(TRtypes[i])) {
                return DBtypes[i];
            }
        }
        return trans;
    }

    public void keyPressed(KeyEvent e) {
        // Enter in the text field or on either button acts as OK only while OK is enabled.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && okButton.isEnabled()) {
            processOkButton();
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE && resource.getSupportEscapeCancelDialog()) {
            processCancelButton();
        }
    }

    /**
     * Enablement is checked on key release, after the text field already holds the edited text.
     */
    public void keyReleased(KeyEvent e) {
        resetOkButton();
    }

    public void keyTyped(KeyEvent e) {}

    /*
    * populates list with all available mappings.
    */

    public void populateAvailableMappings() {
        // A type is selected in the list when this string is empty or contains the type wrapped in
        // semicolons, so an empty string selects every type.
        String existingTable_Type = Utilities.arrayToString(resource.getQuery().getTable_Type());
        availableMappings.removeAll();
        try {
            int size = resource.getQuery().getDatabase().getAllTable_Type().size();
            DefaultListModel model = (DefaultListModel)availableMappings.getModel();
            ListSelectionModel aModel = availableMappings.getSelectionModel();
            for (int i=0; i<size; i++) {
                String type = (String)resource.getQuery().getDatabase().getAllTable_Type().elementAt(i);
                model.addElement(new CheckBoxTableCell(getTranslated(type), false));
                if (existingTable_Type.equals("") || existingTable_Type.indexOf(";"+type+";") > -1) {
                    aModel.addSelectionInterval(i,i);
                }
            }
        }
        catch (Exception e) {
            resource.handleException(e);
        }
    }

    private void processCancelButton() {
        // set the settings back to the way they were before.

        resource.getQuery().setTable_Type(originalTable_Type);
        resource.getQuery().setTableNamePattern(originalTableNamePattern);
        terminate();
    }

    private void processOkButton() {

        // Collects the text of every checked cell and turns it back into a database type name;
        // when nothing is checked, table_type stays null and null is stored.
        int selected = 0;
        String table_type[] = null;
        Vector v = new Vector(4, 4);
        DefaultListModel model = (DefaultListModel)availableMappings.getModel();
        for (int i=0, size=model.getSize(); i<size; i++) {
            CheckBoxTableCell check = (CheckBoxTableCell)model.elementAt(i);
            if (check.isSelected()){
                v.addElement(check.getText());
                selected++;
            }
        }
        if (selected>0){
            table_type = new String[selected];
            for (int i=0; i<selected; i++) {
                table_type[i] = getUntranslated((String)v.elementAt(i));
            }
        }

        // The same array goes to both the query and its database.
        resource.getQuery().setTable_Type(table_type);
        resource.getQuery().getDatabase().setTable_Type(table_type);
        // An empty pattern leaves the query's previous pattern in place.
        if (!values.getText().equals("")) {
            resource.getQuery().setTableNamePattern(values.getText());
        }
        terminate();
    }

    private void resetOkButton() {
        boolean ok = true;
        // Both a non-empty pattern and at least one selected type are needed to enable OK.
        if (values.getText().equals("")) {
            ok = false;
        }
        if (availableMappings.getSelectionModel().isSelectionEmpty()) {
            ok = false;
        }
        okButton.setEnabled(ok);
    }

    public void setCancelButton(JButton cancelButton) {
        this.cancelButton = cancelButton;
    }

    public void setOkButton(JButton okButton) {
        this.okButton = okButton;
    }

    /**
    The terminate method is called to dispose of the current window and object.
    */

    public void terminate() {
        // Shared end of OK, Cancel and window closing: hides the dialog, then frees its resources.
        setVisible(false);
        dispose();
    }

    public void valueChanged(ListSelectionEvent lse) {
        resetOkButton();
    }

    public void windowActivated(WindowEvent e) {}

    public void windowClosed(WindowEvent e) {}

    /**
     * Closing the window skips processCancelButton; the query keeps its opening settings anyway,
     * because only OK changes them.
     */
    public void windowClosing(WindowEvent e) {
        terminate();
    }

    public void windowDeactivated(WindowEvent e) {}

    public void windowDeiconified(WindowEvent e) {}

    public void windowIconified(WindowEvent e) {}

    public void windowOpened(WindowEvent e) {}

    /**
    * set Tab order of field traversal.
    */
    private void setTabOrder() {
        // Tab moves in a cycle from the text field to the list, then OK, then Cancel, and back to
        // the text field.
        values.setNextFocusableComponent(availableMappings);
        availableMappings.setNextFocusableComponent(okButton);
        okButton.setNextFocusableComponent(cancelButton);
        cancelButton.setNextFocusableComponent(values);
    }
}
