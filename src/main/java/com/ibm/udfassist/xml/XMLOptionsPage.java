/*
 * Builds the wizard page where the user can add an XSL-transform input parameter, typed as CLOB or
 * VARCHAR with a size, and can choose to save column definitions to a file. The constructor
 * creates the layout templates, then the controls, then registers this page as the listener for
 * check-box, radio, combo, document and diagnosis events. Item events switch which size controls
 * are enabled and recompute completion through checkComplete. Diagnosis events track field
 * validity in listenerFlags and set completion on their own, so whichever of the two paths runs
 * last decides the page state. Later wizard steps read the choices through getInputParm,
 * getSummaryData and the accessors.
 */
package com.ibm.udfassist.xml;

import com.ibm.db2.tools.common.AssistCombo;
import com.ibm.db2.tools.common.AssistField;
import com.ibm.db2.tools.common.ComponentGroup;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartCombo;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartConstraints;
import com.ibm.db2.tools.common.smartx.support.SmartUtil;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.common.udf.SQLType;
import com.ibm.udfassist.common.udf.SQLTypeMap;
import com.ibm.udfassist.common.udf.UdfTableColumn;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.Util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * XMLOptionsPage constructs the GUI for XMLOptionsPage wizard page
 */
public class XMLOptionsPage extends SmartGuidePage implements ActionListener,
        ItemListener, DiagnosisListener, DocumentListener {

    private static final String   copyright = "Licensed Materials -- Property of Example Holdings\n" +
    "(c) Copyright Example Holdings, " +
    "1999, 2001, 2002.\n" +
    "All Rights Reserved.\n" +
    "US Government Users Restricted Rights -\n" +
    "Use, duplication or disclosure restricted by\n" +
    "GSA ADP Schedule Contract with Example Holdings.";

    /**
     * Owning wizard, used for the page icon, the file dialog's parent frame and building summary
     * rows.
     */
    protected XMLUdfWizard guide;
    protected XMLWizardMgr wzMgr;
    protected JPanel              area;
    protected Timer               docTimer;

    /**
     * Scratch constraint object that AssistManager.setGridBagConstraints overwrites before each
     * single use; the other constraint fields are fixed templates filled once in
     * buildLayoutConstraints.
     */
    protected GridBagConstraints  gbc;
    protected GridBagConstraints  gbcFull;
    protected GridBagConstraints  gbcFulli;
    protected GridBagConstraints  gbcRight;
    protected GridBagConstraints  gbcLeft;
    protected GridBagConstraints  gbcLefti;
    protected Insets              gbli;
    protected Insets              gbr;

    protected JCheckBox           chkUdfView;
    protected JLabel              lblViewName;
    protected SmartField          txtViewName;
    protected JLabel              lblViewComment;
    protected SmartField          txtViewComment;

    protected JCheckBox           saveBox;
    protected JLabel              filenameL;
    protected SmartField          filenameText;
    protected JButton             fileButton;

    protected ComponentGroup      outerRadio;
    protected JRadioButton        clobFormat, varcharFormat, noParm;
    protected JCheckBox           xslTransform;

    protected JLabel              sizeL, sizevL, cUnitL, xslL, titleL;
    protected SmartField          sizeText, sizevText;
    protected SmartCombo          cUnit;
    /**
     * Constraints of the VARCHAR size field, built in buildObjects.
     */
    protected SmartConstraints    c;

    protected JFileChooser        browse;
    /**
     * Absolute path picked in the last file dialog, reset to null before each dialog so a cancel
     * leaves the file name field untouched.
     */
    protected String              filename;

    /**
     * Validity flags from diagnosisChanged, indexed by the context numbers 0 (file name), 1 (CLOB
     * size) and 2 (VARCHAR size); 0 means no field is currently flagged invalid.
     */
    protected int                 listenerFlags;


    /**
     * Order matters: gbr must exist before buildLayoutConstraints uses it for gbcRight, and the
     * templates must exist before buildObjects adds controls with them.
     */
    public XMLOptionsPage(XMLUdfWizard guide, XMLWizardMgr wzMgr) {
        super(guide);
        this.guide = guide;
        this.wzMgr = wzMgr;
        setTitle(UdfAssistRes.getString(UdfAssistRes.XML_OPTIONS_PAGE_TITLE));
        setDescription(UdfAssistRes.getString(UdfAssistRes.XML_OPTIONS_PAGE_DESC));
        setIconMode(true);
        setIcon(this.guide.getImage(UdfAssistImgs.XML_OPTIONS));

        area = new JPanel(new GridBagLayout());
        
        listenerFlags = 0;

        gbr = new Insets(3, 3, 3, 7);
        
        buildLayoutConstraints();
        buildObjects();
        setClient(area);
        // Runs only after every control exists, because checkComplete reads the check boxes and
        // size fields.
        setPageComplete(checkComplete());
        
        ((Component) getSmartGuide()).repaint();
    }

    /**
     * Creates every control, places it in area or in the bordered XSL panel, and only then
     * attaches listeners, so the event handlers never see half-built fields.
     */
    protected void buildObjects() {

        outerRadio = new ComponentGroup();

        gbc = new GridBagConstraints();

        // XSL Transform ==============================================

        xslTransform = new JCheckBox(UdfAssistRes.getString(
                UdfAssistRes.XML_XSLINPUT_PAGE_XSL_TRANSFORM));
        xslTransform.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_XSLINPUT_PAGE_XSL_TRANSFORM_M)));
        xslTransform.putClientProperty("UAKey", "XMLXSLTRANSFORM");
        xslTransform.setEnabled(true);
        xslTransform.addActionListener(this);
        // gbcFull has a remainder width, so each control added with it closes its row.
        area.add(xslTransform, gbcFull);

        JPanel xslPanel = new JPanel(new GridBagLayout());
        TitledBorder titledBorder = BorderFactory.createTitledBorder(
                      BorderFactory.createEtchedBorder(),
                      UdfAssistRes.getString(UdfAssistRes.XML_XSLINPUT_PAGE_PARM_TYPE),
                      TitledBorder.LEFT, TitledBorder.TOP);
        xslPanel.setBorder(titledBorder);
        
        // XSL CLOB format =============================================

        clobFormat = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_CLOB));
        clobFormat.putClientProperty("UAKey", "XSLCLOB");
        clobFormat.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_CLOB_M)));
        // The CLOB and VARCHAR buttons share this group, which makes them the two choices for the
        // parameter type.
        outerRadio.add(clobFormat);
        xslPanel.add(clobFormat, gbcFull);


        sizeL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_CSIZE));
        sizeL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_CSIZE_M)));
        xslPanel.add(sizeL, gbcLefti);

        // The starting megabyte limit of 4 matches unit index 2, which is selected at the end of
        // buildObjects; itemStateChanged swaps this constraint when the unit changes.
        sizeText = new SmartField(SQLTypeMap.getMegabyteConstraint(4), null);
        ((JTextField) sizeText).setColumns(10);
        sizeL.setLabelFor(sizeText);
        sizeText.putClientProperty("UAKey", "XSLCLOBLEN");
        // gbc is refilled here and reused for the unit label and combo, which is fine because
        // GridBagLayout keeps its own copy of the constraints for each component.
        AssistManager.setGridBagConstraints(gbc, -1, -1,
                            1, 1, GridBagConstraints.HORIZONTAL, this.gbr,
                            GridBagConstraints.NORTHWEST, 0, 0);
        xslPanel.add(sizeText, gbc);

        cUnitL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_UNIT));
        cUnitL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_UNIT_M)));
        cUnitL.setEnabled(true);
        xslPanel.add(cUnitL, gbc);

        cUnit = new SmartCombo();
        // bytes, kilobytes, megabytes
        cUnit.addItem(SmartUtil.getString(178));
        cUnit.addItem(SmartUtil.getString(179));
        cUnit.addItem(SmartUtil.getString(180));
        cUnitL.setLabelFor(cUnit);
        // A fixed preferred size keeps the unit combo from resizing when the localized unit names
        // have different lengths.
        cUnit.setPreferredSize(new Dimension(86, 23));
        cUnit.putClientProperty("UAKey", "XSLUNIT");
        xslPanel.add(cUnit, gbc);
        xslPanel.add(Box.createHorizontalGlue(), gbcRight);

        varcharFormat = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_VARCHAR));
        varcharFormat.putClientProperty("UAKey", "XSLVARCHAR");
        varcharFormat.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_VARCHAR_M)));
        outerRadio.add(varcharFormat);
        xslPanel.add(varcharFormat, gbcFull);

        // XSL VarChar format =============================================
        JPanel textPanel = new JPanel(new GridBagLayout());
        sizevL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_SIZE));
        sizevL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_INPUT_PAGE_SIZE_M)));
        xslPanel.add(sizevL, gbcLefti);

        // The maximum-length constraint of 5 matches the five columns the VARCHAR size field
        // shows.
        c = new SmartConstraints(true, 32);
        c.setConstraint("StringLengthType", new Integer(448));
        c.setMaxLengthConstraint(5);

        sizevText = new SmartField(c, null);
        ((JTextField) sizevText).setColumns(5);
        sizevL.setLabelFor(sizevText);
        sizevText.putClientProperty("UAKey", "XSLVARCHARLEN");
        
        xslPanel.add(sizevText, gbc);
        xslPanel.add(Box.createHorizontalGlue(), gbcRight);

        // gbcFulli differs from gbcFull only by its left inset of 30, which indents the XSL group
        // below its check box.
        area.add(xslPanel, gbcFulli);

        area.add(Box.createVerticalGlue(), gbcFull);

        saveBox = new JCheckBox(UdfAssistRes.getString(UdfAssistRes.XML_OPTIONS_PAGE_SAVE_DEFINITION));
        saveBox.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_OPTIONS_PAGE_SAVE_DEFINITION_M)));
        saveBox.setSelected(false);
        saveBox.putClientProperty("UAKey", "XMLSAVECOLDEF");
        area.add(saveBox, gbcFull);

        filenameL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_OPTIONS_PAGE_FILENAME));
        filenameL.setDisplayedMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_OPTIONS_PAGE_FILENAME_M)));
        filenameL.setEnabled(false);

        area.add(filenameL, gbcLefti);
        // Starts disabled and not required; itemStateChanged turns both on when the save box is
        // checked.
        filenameText = new SmartField(new SmartConstraints(true, 1280), null); 
        filenameText.putClientProperty("UAKey", "XMLFILENAMEFORCOLDEF");
        filenameL.setLabelFor(filenameText);
        // The tool tip reuses the label's localized text.
        filenameText.getConstraints().setConstraint("TipDescription",
                                                    filenameL.getText());

        filenameText.setEnabled(false);
        // Weight 1.0 lets the file name field take the spare row width, while the browse button
        // that follows gets weight 0 and closes the row.
        AssistManager.setGridBagConstraints(gbc, -1, -1,
                1, 1, GridBagConstraints.HORIZONTAL, new Insets(3, 3, 3, 3),
                GridBagConstraints.NORTHWEST, 1.0, 0.0);
        area.add(filenameText, gbc);

        fileButton = new JButton("...");
        fileButton.setEnabled(false);
        fileButton.putClientProperty("UAKey", "XMLFILENAMEBUTTON");
        AssistManager.setGridBagConstraints(gbc, -1, -1,
                0, 1, GridBagConstraints.NONE, this.gbr,
                GridBagConstraints.NORTHEAST, 0, 0);
        area.add(fileButton, gbc);


        // Listeners are registered after all controls exist, because itemStateChanged and
        // checkComplete touch controls across the whole page.
        xslTransform.addItemListener(this);
        clobFormat.addItemListener(this);
        varcharFormat.addItemListener(this);

        cUnit.addItemListener(this);
        saveBox.addItemListener(this);

        fileButton.addActionListener(this);
        
        sizeText.getDocument().addDocumentListener(this);
        sizevText.getDocument().addDocumentListener(this);
        filenameText.getDocument().addDocumentListener(this);

        // The Integer contexts come back in diagnosisChanged as the index into listenerFlags for
        // each field.
        filenameText.addDiagnosisListener(this, new Integer(0));
        sizeText.addDiagnosisListener(this, new Integer(1));
        sizevText.addDiagnosisListener(this, new Integer(2));

        xslTransform.setSelected(false);
        // The item listener is already attached, so a change to this index goes through
        // itemStateChanged and applies the matching size constraint.
        cUnit.setSelectedIndex(2);

    }

    /**
     * Returns the summary rows for this page; each guide.addRow call receives the vector from the
     * previous call, and with neither option chosen the empty starting vector is returned.
     */
    public Vector getSummaryData() {
        Vector V = new Vector(4);
        Vector R = null;

        if(isXSLSelected() ) {
            R = guide.addRow(
                UdfAssistRes.getString(UdfAssistRes.XML_SUMMARY_PAGE_XSL_TRANSFORM),
                UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), V);
            // The parameter type row names CLOB only when that button is selected; any other state
            // is reported as VARCHAR.
            if (isClobFormat()) {
                V = guide.addRow(UdfAssistRes.getString(UdfAssistRes.XML_XSLINPUT_PAGE_PARM_TYPE),
                        UdfAssistRes.getString(UdfAssistRes.XML_SUMMARY_PAGE_CLOB), R);
            } else {
                V = guide.addRow(UdfAssistRes.getString(UdfAssistRes.XML_XSLINPUT_PAGE_PARM_TYPE),
                        UdfAssistRes.getString(UdfAssistRes.XML_SUMMARY_PAGE_VARCHAR), R);
            }
        }

        if (saveBox.isSelected()) {
            R = guide.addRow(UdfAssistRes.getString(UdfAssistRes.XML_SUMMARY_PAGE_SAVE_DEFINITION),
                            UdfAssistRes.getString(UdfAssistRes.WZ_SELECTED), V);
            // The file name row shows the field's text as typed.
            V = guide.addRow(UdfAssistRes.getString(UdfAssistRes.XML_SUMMARY_PAGE_FILENAME), getFilename(), R);
        }

        return V;
    }

    public boolean isXSLSelected() {
        return xslTransform.isSelected();
    }

    private String getParmName() {
        return UdfAssistRes.getString(UdfAssistRes.XML_XSLINPUT_PAGE_PARM_NAME);
    }

    public String getXSLDocParm() {
        return getParmName();
    }

    public boolean isClobFormat() {
        return clobFormat.isSelected();
    }

    public boolean isVarcharFormat() {
        return varcharFormat.isSelected();
    }

    /**
     * Builds the XSL input column named with the localized parameter name and, for a selected
     * format, attaches its SQL type; if neither format button is selected the column comes back
     * without a type set here.
     */
    public UdfTableColumn getInputParm() {
        UdfTableColumn parm;
        SQLType t;
        parm = new UdfTableColumn(getParmName());

        if (this.isClobFormat() == true) {
            t = new SQLType("CLOB");
            t.size(sizeText.getText());
            String magnitude;
            // The unit index maps to a size suffix, e.g. size text "4" with index 2 gives size "4"
            // and magnitude "M"; index 0, the first unit, falls to the blank default.
            switch (cUnit.getSelectedIndex()) {
                case 1:
                    magnitude = "K";
                    break;
                case 2:
                    magnitude = "M";
                    break;
                case 3:
                    magnitude = "G";
                    break;
                default:
                    magnitude = " ";
                    break;
            }
            t.magnitude(magnitude);
            parm.setSQLType(t);
        }
        // A VARCHAR type gets only the length from its own field; no magnitude applies.
        if (this.isVarcharFormat() == true) {
            t = new SQLType("VARCHAR");
            t.size(sizevText.getText());
            parm.setSQLType(t);
        }

        return parm;
    }

    /**
     * Returns only the CLOB size text, without its unit.
     */
    public String getSize() {
        return sizeText.getText();
    }

    public boolean isSaveColDefinitionsSelected() {
        return saveBox.isSelected();
    }

    public String getFilename() {
        return filenameText.getText();
    }

    /**
     * Construct the GridBagConstraints used in this Page.
     */
    protected void buildLayoutConstraints() {
        gbcFull = new GridBagConstraints();
        gbcFulli = new GridBagConstraints();
        gbcLeft = new GridBagConstraints();
        gbcLefti = new GridBagConstraints();
        gbcRight = new GridBagConstraints();
        Insets insets1 = new Insets(3, 3, 3, 3);
        Insets insets2 = new Insets(3, 7, 7, 7);
        Insets insets3 = new Insets(3, 30, 3, 3);

        // gbcFull gets insets (3, 7, 7, 7), while gbcFulli and gbcLefti get a left inset of 30 to
        // indent nested controls; gbcRight adds weight 1 so the glue after a row absorbs extra
        // width.
        AssistManager.setGridBagConstraints(gbcFull, -1, -1, 0, 1, 
                    GridBagConstraints.HORIZONTAL, insets2,
                    GridBagConstraints.NORTHWEST, 0, 0);

        AssistManager.setGridBagConstraints(gbcFulli, -1, -1, 0, 1, 
                    GridBagConstraints.HORIZONTAL, insets3,
                    GridBagConstraints.NORTHWEST, 0, 0);

        AssistManager.setGridBagConstraints(gbcLeft, -1, -1, 1, 1, 
                    GridBagConstraints.NONE, insets1,
                    GridBagConstraints.NORTHWEST, 0, 0);
        AssistManager.setGridBagConstraints(gbcLefti, -1, -1, 1, 1, 
                    GridBagConstraints.HORIZONTAL, insets3,
                    GridBagConstraints.NORTHWEST, 0, 0);
        AssistManager.setGridBagConstraints(gbcRight, -1, -1, 0, 1, 
                    GridBagConstraints.HORIZONTAL, gbr,
                    GridBagConstraints.NORTHWEST, 1, 0);
    }

    /**
     * Checks only for empty input, not its validity: with XSL on, the size field of the selected
     * format must be non-empty, and with saving on, the file name must be non-empty; with XSL on
     * but no format selected, that part passes.
     */
    public boolean checkComplete() {
        boolean bRet = true;

        if (isXSLSelected()) {
            if (clobFormat.isSelected()) {
                if (sizeText.getText().length() == 0) {
                    bRet = false;
                }
            } else if (varcharFormat.isSelected()) {
                if (sizevText.getText().length() == 0) {
                    bRet = false;
                }
            }
        }
        if (saveBox.isSelected() && getFilename().length() == 0) {
            bRet = false;
        }
        return bRet;
    }

    public void changedUpdate(DocumentEvent event) {}

    public void insertUpdate(DocumentEvent event) {}

    public void removeUpdate(DocumentEvent event) {}

    /**
     * Handles the browse button: opens a save dialog in the working directory and copies the
     * chosen absolute path into the file name field only when the user approves.
     */
    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();
        if (source == this.fileButton) {
            this.browse = new JFileChooser(".");
            // Cleared first so a cancelled dialog leaves filename null and the field keeps its
            // earlier text.
            this.filename = null;
            int retval = browse.showSaveDialog(guide.parentFrame);
            if (retval == JFileChooser.APPROVE_OPTION) {
                this.filename = browse.getSelectedFile().
                        getAbsolutePath();
            }
            if (filename != null) {
                filenameText.setText(filename);
            }
        }
        if (source == docTimer) {}
    }

    /**
     * Recomputes completion first, then enables or disables controls for the source that changed;
     * the check box state is already updated when the event arrives, so checkComplete sees the new
     * choice.
     */
    public void itemStateChanged(ItemEvent ie) {
        setPageComplete(checkComplete());
        Object source = ie.getSource();
        if (source == xslTransform) {  // xslTransform check box
            if (ie.getStateChange() == ItemEvent.SELECTED) { //checked
                clobFormat.setEnabled(true);
                varcharFormat.setEnabled(true);
                // Turning XSL on always makes VARCHAR the active format, so the CLOB size controls
                // stay off until the user picks CLOB.
                varcharFormat.setSelected(true);
                varcharUIEnable(true);
                clobUIEnable(false);
            } else {  // unchecked
                clobFormat.setEnabled(false);
                varcharFormat.setEnabled(false);
                varcharUIEnable(false);
                clobUIEnable(false);
            }
        } 
        // This branch runs on any state change of the CLOB button, not only when it becomes
        // selected.
        if (source == clobFormat) {
            varcharUIEnable(false);
            clobUIEnable(true);
            sizeText.requestFocus();
        } else if (source == cUnit) {
            // Only the SELECTED event of the combo is handled, so the DESELECTED event for the
            // previous unit does not reset the constraint.
            if (ie.getStateChange() == ItemEvent.SELECTED) {
                switch (cUnit.getSelectedIndex()) {
                    case 1:
                        // All three limits equal 4 MB: 4 MB = 4096 KB = 4,194,304 bytes, so
                        // changing the unit keeps the same ceiling in the new unit.
                        sizeText.setConstraints(SQLTypeMap.getKilobyteConstraint(4096));
                        break;
                    case 2:
                        sizeText.setConstraints(SQLTypeMap.getMegabyteConstraint(4));
                        break;
                    default:
                        sizeText.setConstraints(SQLTypeMap.getByteConstraint(4194304));
                        break;
                }
            }
        } else if (source == varcharFormat) { 
            varcharUIEnable(true);
            clobUIEnable(false);
            sizevText.requestFocus();
        }
        // Checking the save box makes the file name required and enables the field, label and
        // browse button; unchecking reverses all four.
        if (source == saveBox) { // saveBox checkbox
            if (ie.getStateChange() == ItemEvent.SELECTED) { // checked
                filenameText.setRequired(true);
                filenameText.setEnabled(true);
                fileButton.setEnabled(true);
                filenameL.setEnabled(true);
            } else { // unchecked
                filenameText.setRequired(false);
                filenameText.setEnabled(false);
                fileButton.setEnabled(false);
                filenameL.setEnabled(false);
            }
        }
    }

    /**
     * Turns the VARCHAR size label and field on or off together.
     */
    private void varcharUIEnable(boolean b) {
        sizevL.setEnabled(b);
        sizevText.setEnabled(b);
    }

    /**
     * Turns all four CLOB size controls on or off together, including the unit combo.
     */
    private void clobUIEnable(boolean b) {
        sizeL.setEnabled(b);
        sizeText.setEnabled(b);
        cUnitL.setEnabled(b);
        cUnit.setEnabled(b); 
    }

    private boolean validateFilename() {

        if (!filenameText.isValueValid()) {
            if (filenameText.getDiagnosis() != null) {
            }
            return false;
        }   
        return true;
    }

    /**
     * Recomputed on every visit, since choices on other pages or earlier edits may have changed
     * the result.
     */
    public void pageSelected() {
        setPageComplete(checkComplete());
    }

    /**
     * Sets completion purely from field validity: the context Integer tells which field changed,
     * its flag is set while the value is invalid, and the page is complete only when all flags are
     * clear, e.g. an invalid file name sets flag 0 and a valid one clears it again.
     */
    public void diagnosisChanged(DiagnosisEvent e) {
        boolean valueValid = e.isValueValid();
        int p = ((Integer) e.getContext(this)).intValue();
        listenerFlags = AssistManager.setFlag(listenerFlags, p, !valueValid);
        if (listenerFlags == 0) {
            setPageComplete(true);

        } else {
            setPageComplete(false);
        }
    }
}
