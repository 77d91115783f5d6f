package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Defines the NamePage Section of the Wizard and builds the panel to be used by the OLEDB Wizard
 *
 */
public class NamePage extends SmartGuidePage implements ActionListener,
DiagnosisListener,
DocumentListener {

    /**
     * Class identifier
     */
    static final private String copyright =
    "Licensed Materials -- Property of Northwind Labs\n" +
"(c) Copyright Northwind Labs, " +
"1999, 2001, 2002.\n" +
"All Rights Reserved.\n" +
"US Government Users Restricted Rights -\n" +
"Use, duplication or disclosure restricted by\n" +
"GSA ADP Schedule Contract with Northwind Labs.";

    /**
     * Wizard execution instance
     */
    protected OledbWizard wizard;
    /**
     * Field name timer
     */
    protected Timer docTimer;

    /**
     * UDF Name label
     */
    protected JLabel lblUdfName;
    /**
     * UDF Name text field
     */
    protected SmartField txtUdfName;
    /**
     * UDF comment label
     */
    protected JLabel lblUdfComment;
    /**
     * UDF Comment text field
     */
    protected SmartField txtUdfComment;
    /**
     * UDF Drop box
     */
    protected JCheckBox dropBox;

    /**
     * Constructor
     *
     */
    public NamePage( OledbWizard wizard ) {
        super( wizard );
        this.wizard = wizard;

        setTitle(UdfAssistRes.getString(UdfAssistRes.OLEDB_NAME_PAGE_TITLE));
        setDescription(UdfAssistRes.getString
                (UdfAssistRes.OLEDB_NAME_PAGE_DESCRIPTION));
        setIconMode(true);
        this.setIcon( this.wizard.getImage
                (UdfAssistImgs.OLEDB_UDF_NAME));
        // The fields must exist before makeLayout places them and before the timer is started.
        this.buildObjects();
        this.makeLayout();

        //
        // Init timer.
        //
        docTimer = new Timer(50, this);
        docTimer.setInitialDelay(50);
        docTimer.setRepeats(false);

        // Starts complete because the name field is prefilled; pageSelected re-evaluates this once
        // the page is shown.
        setPageComplete(true);
        getSmartGuide().repaint();
    }

    /**
     * Creates the name, comment and drop controls
     */
    protected void buildObjects() {
        SmartConstraints constraints = new SmartConstraints( true, 20 );
        // The UDF name is capped at 128 characters by its constraints.
        constraints.setMaxLengthConstraint( 128 );

        lblUdfName = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_NAME_PAGE_NAME));
        txtUdfName = new SmartField( constraints, null );
        txtUdfName.putClientProperty("UAKey", "UAKEY_OLEDB_UDF_NAME");
        txtUdfName.setRequired( true );
        // The default name lets the page be complete without typing; if it is blank or whitespace,
        // the page is incomplete until a name is entered.
        txtUdfName.setText( wizard.getDefaultUdfName() );
        // Only the name field drives the completion timer; the comment is optional and has no
        // listener.
        txtUdfName.getDocument().addDocumentListener( this );

        lblUdfComment = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_NAME_PAGE_COMMENT));
        txtUdfComment = new SmartField();
        txtUdfComment.setRequired( false );
        txtUdfComment.putClientProperty( "UAKey", "UAKEY_OLEDB_UDF_COMMENT" );

        dropBox = new JCheckBox( UdfAssistRes.getString
                (UdfAssistRes.OLEDB_NAME_PAGE_DROP) );
        // The mnemonic is the first character of the resource string, so that string must not be
        // empty.
        dropBox.setMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_NAME_PAGE_DROP_M).charAt(0));
        dropBox.putClientProperty("UAKey", "UAKEY_OLEDB_UDF_DROP");

        lblUdfName.setDisplayedMnemonic(
             UdfAssistRes.getString(UdfAssistRes.OLEDB_NAME_PAGE_NAME_M).charAt(0));
        lblUdfComment.setDisplayedMnemonic(
             UdfAssistRes.getString(UdfAssistRes.OLEDB_NAME_PAGE_COMMENT_M).charAt(0));
        // The labels hand focus to their fields when their mnemonics are used.
        lblUdfComment.setLabelFor( txtUdfComment );
        lblUdfName.setLabelFor( txtUdfName );
    }

    /**
     * Lays out the page controls
     */
    protected void makeLayout() {
        JPanel pClient = new JPanel( new GridBagLayout() );
        GridBagConstraints gbc = new GridBagConstraints();
        Insets still = new Insets(3, 7, 3, 3);
        Insets stillin = new Insets(3, 27, 3, 3);
        Insets fil = new Insets(3, 3, 3, 3);
        Insets filin = new Insets(3, 3, 3, 7);
        Insets stil = new java.awt.Insets(3, 7, 3, 7);
        Insets stilin = new java.awt.Insets(3, 27, 3, 7);
        Insets insTF = new Insets(7, 7, 7, 7);

        AssistManager.setGridBagConstraints( gbc, -1, -1, 0, 1,
                GridBagConstraints.HORIZONTAL, stil, GridBagConstraints.NORTHWEST, 0.0, 0.0 );
        // A 100-pixel strut is the first component placed in the panel.
        pClient.add( Box.createHorizontalStrut(100), gbc );

        AssistManager.setGridBagConstraints( gbc, -1, -1, 1, 1,
                GridBagConstraints.HORIZONTAL, still, GridBagConstraints.NORTHWEST, 0.0, 0.0 );
        pClient.add( lblUdfName, gbc );

        AssistManager.setGridBagConstraints( gbc, -1, -1, 0, 1,
                GridBagConstraints.HORIZONTAL, filin, GridBagConstraints.NORTHWEST, 1.0, 0.0 );
        pClient.add( txtUdfName, gbc );

        AssistManager.setGridBagConstraints( gbc, -1, -1, 1, 1,
                GridBagConstraints.HORIZONTAL, still, GridBagConstraints.NORTHWEST, 0.0, 0.0 );
        pClient.add( lblUdfComment, gbc );

        AssistManager.setGridBagConstraints( gbc, -1, -1, 0, 1,
                GridBagConstraints.HORIZONTAL, filin, GridBagConstraints.NORTHWEST, 1.0, 0.0 );
        pClient.add( txtUdfComment, gbc );

        AssistManager.setGridBagConstraints( gbc, -1, -1, 0, 1,
                GridBagConstraints.HORIZONTAL, still, GridBagConstraints.NORTHWEST, 1.0, 0.0 );
        pClient.add( dropBox, gbc );

        setClient(pClient);
    }

    /**
     * Checks for whether the user has entered all the required information for the page to be considered complete.
     * @return boolean - true if the page is complete, false otherwise.
     */
    public boolean checkComplete() {
        boolean complete = true;
        String udfname = getUDFName();
        // The name is trimmed first, so a name of only spaces counts as missing.
        if( udfname.equals("") )
            complete = false;

        return complete;
    }

    /**
     * Method accepts the "pageSelected" event from the panel container
     */
    public void pageSelected() {
        setPageComplete(checkComplete());
        getSmartGuide().repaint();
    }

    /**
     * Method accepts the "Change" event from the UDF name field
     */
    public void changedUpdate( DocumentEvent de ) {
        docTimer.restart();
    }

    /**
     * Method accepts the "Insert" event from the UDF name field
     */
    public void insertUpdate( DocumentEvent de ) {
        docTimer.restart();
    }

    /**
     * Method accepts the "Remove" event from the UDF name field
     */
    public void removeUpdate( DocumentEvent de ) {
        docTimer.restart();
    }

    /**
     * The actionPerformed method from the ActionListener interface<P>
     * This method is called from the Timer set in the constructor of this class<P>
     * When it is executed it will check the smart guide next button for completion.
     * @param actionEvent - Event triggering the actionPerformed method
     */
    public void actionPerformed( ActionEvent actionEvent ) {
        Object obj = actionEvent.getSource();
        if( obj == docTimer ) {
            setPageComplete( checkComplete() );
            getSmartGuide().repaint();
        }
    }

    /**
     * Notifies the guide of page errors if they occur
     * @param event "diagnosisChanged" error event
     */
    public void diagnosisChanged( DiagnosisEvent event ) {
        setPageComplete( checkComplete() );
        getSmartGuide().repaint();
    }

    /**
     * Retrieves the UDF name
     */
    public String getUDFName() {
        String udfname = null;
        // Surrounding whitespace is removed; "  MYUDF " becomes "MYUDF".
        udfname = txtUdfName.getText().trim();
        return udfname;
    }

    /**
     * Retrieves the UDF comment
     */
    public String getComment() {
        String udfcomment = null;
        udfcomment = txtUdfComment.getText().trim();
        return udfcomment;
    }

    /**
     * Gets the name data for the Summary page
     */
    public Vector getSummaryData() {
        // Two elements: the name page title as the label, then the trimmed UDF name.
        Vector data = new Vector( 2 );
        data.addElement( UdfAssistRes.getString(UdfAssistRes.OLEDB_NAME_PAGE_TITLE) );
        data.addElement( getUDFName() );
        return data;
    }

    /**
     * Returns whether the drop box is selected
     */
    public boolean isDropBox() {
        // Reports whether the drop box is checked.
        return dropBox.isSelected();
 }
}
