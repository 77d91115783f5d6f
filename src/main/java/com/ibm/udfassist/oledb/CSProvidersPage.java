package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Defines the CSProviders Section of the Wizard and builds the panel to be used by the OLEDB Wizard
 *
 */
public class CSProvidersPage extends SmartGuidePage implements ActionListener,
DiagnosisListener,
DocumentListener,
ListSelectionListener {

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
     * Constant index for the column in the Providers table for the provider name text
     */
    static private final int NAME_COLUMN = 1;
    /**
     * Constant index for the provider description column
     */
    static private final int DESCRIPTION_COLUMN = 3;

    /**
     * Wizard execution instance
     */
    protected OledbCSWizard wizard;
    /**
     * Page completion check timer
     */
    protected Timer docTimer;

    /**
     * Parent frame
     */
    protected JFrame frmParent;

    /**
     * Providers table
     */
    protected SmartTable tblProviders;
    /**
     * Providers table model
     */
    protected SmartTableModel tbmProviders;

    /**
     * Constructor
     *
     */
    public CSProvidersPage(OledbCSWizard wizard, JFrame frmParent) {
        // The wizard is kept as OledbCSWizard so the page can read its target connection and store
        // the chosen provider and description.
        super(wizard);
        this.wizard = wizard;
        this.frmParent = frmParent;

        setTitle(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSPROVIDER_PAGE_TITLE));
        setDescription(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSPROVIDER_PAGE_DESCRIPTION));
        setIconMode(true);
        this.setIcon(this.wizard.getImage
                (UdfAssistImgs.OLEDB_CON_PROVIDER));
        // Objects must exist before makeLayout, which adds the table's scroll pane to the page.
        this.buildObjects();
        this.makeLayout();

        //
        // Init timer.
        //
        docTimer = new Timer(50, this);
        docTimer.setInitialDelay(50);
        docTimer.setRepeats(false);

        // The page starts out complete with nothing selected; pageSelected recomputes this from
        // checkComplete when the page is shown.
        setPageComplete(true);
        getSmartGuide().repaint();
    }

    /**
     * Builds the providers table from the providers known to the target database
     */
    protected void buildObjects() {
        Object key = null;
        Object constraint = null;
        String tbColumns[] = {
            UdfAssistRes.getString(UdfAssistRes.OLEDB_CSPROVIDER_PAGE_PROVDESC),
            UdfAssistRes.getString(UdfAssistRes.OLEDB_CSPROVIDER_PAGE_PROVID)
        };
        String filter = new String("== =20");
        tbmProviders = new SmartTableModel(tbColumns);

        Connection conn = wizard.getTargetConnection();
        // With no target connection the table stays empty, so no row can be selected and the page
        // cannot become complete.
        if (conn != null) {
            try{
                // Only columns 1 (provider ID) and 3 (description) of each returned row are used.
                String query = "SELECT * FROM TABLE(OLEDBProviders()) AS T";
                ResultSet rs = DBMgr.executeSQL(query, conn);
                while(rs.next()) {
                    Vector entry = new Vector();
                    String providerID = rs.getString(1);
                    // Rows whose provider ID is IBMDADB2 are left out of the list. Column 1 must
                    // be non-null here, since equals is called on it.
                    if (!providerID.equals("IBMDADB2")) {
                        // The description goes in first and the ID second, matching tbColumns, so
                        // the ID sits at index 1 (NAME_COLUMN).
                        entry.addElement(rs.getString(3));
                        entry.addElement(providerID);
                        tbmProviders.addRow(entry);
                    }
                }
            }catch (SQLException e) {
                // On a query failure the message is shown and the table keeps whatever rows were
                // added before the error, possibly none.
                new MsgBox(frmParent, UdfAssistRes.getString(UdfAssistRes.OLEDB_CSPROVIDER_PAGE_TITLE),
                e.getMessage());

            }
        }

        tblProviders = new SmartTable(frmParent, tbmProviders, tbColumns, filter, false);
        // Single selection, so getSelectedRow names the one provider to store.
        tblProviders.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tblProviders.setPreferredScrollableViewportSize(new Dimension(400, 240));
        // This listener is the only place the chosen provider reaches the wizard.
        tblProviders.getSelectionModel().addListSelectionListener(this);
        tblProviders.putClientProperty("UAKey", "UAKEY_OLEDB_CON_TABLE");
        DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
        // Every column gets the same renderer, painting cells in the panel background colour.
        cellRenderer.setBackground(UIManager.getColor("Panel.background"));
        for(int iCol=0;iCol<tblProviders.getColumnCount();iCol++) {
            TableColumn column = tblProviders.getColumnModel().getColumn(iCol);
            if( column != null) {
                if(iCol>2) {
                    column.setCellRenderer(cellRenderer);
                } else {
                    column.setCellRenderer(cellRenderer);
                }
            }
        }
    }

    /**
     * Lays out the providers table on the page
     */
    protected void makeLayout() {
        JPanel pClient = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        Insets insAll = new Insets(7, 7, 7, 7);
        AssistManager.setGridBagConstraints(gbc, -1, -1, 0, 0, GridBagConstraints.BOTH,
        insAll, GridBagConstraints.NORTHWEST, 1.0, 1.0);
        pClient.add(tblProviders.getScrollPane(), gbc);
        setClient(pClient);
    }

    /**
     * Checks for whether the user has entered all the required information for the page to be considered complete.
     * @return boolean - true if the page is complete, false otherwise.
     */
    public boolean checkComplete() {
        boolean complete = true;

        // A row must be selected; -1 means no selection.
        if(tblProviders.getSelectedRow() == -1)
            complete = false;

        return complete;

    } // checkComplete()

    /**
     * Method accepts the "pageSelected" event from the panel container
     */
    public void pageSelected() {
        setPageComplete(checkComplete());
        getSmartGuide().repaint();
    }

    /**
     * Restarts the completion check timer on a document change
     */
    public void changedUpdate(DocumentEvent de) {
        docTimer.restart();
    }

    /**
     * Restarts the completion check timer on a document insert
     */
    public void insertUpdate(DocumentEvent de) {
        docTimer.restart();
    }

    /**
     * Restarts the completion check timer on a document removal
     */
    public void removeUpdate(DocumentEvent de) {
        docTimer.restart();
    }

    /**
     * The actionPerformed method from the ActionListener interface<P>
     * This method is called from the Timer set in the constructor of this class<P>
     * When it is executed it will check the smart guide next button for completion.
     * @param actionEvent - Event triggering the actionPerformed method
     */
    public void actionPerformed(ActionEvent actionEvent) {
        Object obj = actionEvent.getSource();
        // Only the completion timer triggers a check; other action events are ignored.
        if (obj == docTimer) {
            setPageComplete(checkComplete());
            getSmartGuide().repaint();
        }
    }

    /**
     * Stores the selected provider in the wizard and sets the matching description
     */
    public void valueChanged(ListSelectionEvent event) {
        // Completion is updated before the early return, so clearing the selection also turns the
        // page incomplete.
        setPageComplete(checkComplete());
        getSmartGuide().repaint();
        int row = tblProviders.getSelectedRow();
        if (row == -1)
            return;

        // NAME_COLUMN is index 1, the provider ID column, not the description shown first.
        String name = (String) tblProviders.getValueAt(row, NAME_COLUMN);
        wizard.setProviderType(name);
        int iprovider = wizard.getProviderNumber(name);

        // Provider numbers 1 to 7 each pick their own description. Any other number falls back to
        // the Jet description.
        switch(iprovider) {
            case 1:
                  wizard.setDesc(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_JET_DESCRIPTION));
            break;
            case 2:
                  wizard.setDesc(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_ODBC_DESCRIPTION));
            break;
            case 3:
                  wizard.setDesc(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_OLAP_DESCRIPTION));
            break;
            case 4:
                  wizard.setDesc(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_DTS_DESCRIPTION));
            break;
            case 5:
                  wizard.setDesc(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_ORACLE_DESCRIPTION));
            break;
            case 6:
                  wizard.setDesc(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_SQL_DESCRIPTION));
            break;
            case 7:
                  wizard.setDesc(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_SIMPLE_DESCRIPTION));
            break;
            default:
                  wizard.setDesc(UdfAssistRes.getString(UdfAssistRes.OLEDB_CSCONNECTION_PAGE_JET_DESCRIPTION));
            break;
        }
    }

    /**
     * Notifies the guide of page errors if they occur
     * @param event "diagnosisChanged" error event
     */
    public void diagnosisChanged(DiagnosisEvent event) {
        // A diagnosis change from a smart control may alter completion, so it is recomputed.
        setPageComplete(checkComplete());
        getSmartGuide().repaint();
    }
}
