/*
 * Column-selection page of the OLE DB wizard, where the user picks which columns a generated table
 * function returns. Each time the page is shown, pageSelected takes the target connection and
 * calls listColumns. That method runs an OLEDBListColumns query built from the provider connection
 * string and either the selected table name or the data page's query text. It fills a two-list
 * slosh bucket, with chosen columns on the right. When the provider cannot report columns, the
 * user defines them by hand through the Add button instead. Completeness is recomputed by
 * checkComplete, mostly after a short one-shot timer. The Sample button gathers column types and
 * hands them to OledbInfo.createSample.
 */
package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.SloshBucket4ButtonsPanel;
import com.ibm.db2.tools.common.SloshBucketArrayListToList;
import com.ibm.db2.tools.common.SloshBucketDefaultArrayList;
import com.ibm.db2.tools.common.SloshBucketPanelListener;
import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistImgs;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.DocumentListener;

/**
 * Column selection page for the OLE/DB IUA wizard.
 */
public class ColumnsPage extends SmartGuidePage implements ActionListener, DiagnosisListener, DocumentListener, SloshBucketPanelListener {

    private final static String copyright = "Licensed Materials -- Property of Sample Vendor\n(c) Copyright Sample Vendor, 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Sample Vendor.";
    /**
     * Owning wizard: source of the target connection, the provider page (connection string) and
     * the data page (table or query choice).
     */
    protected OledbWizard wizard;
    /**
     * One-shot 50 ms timer restarted by list and document events, so a burst of changes triggers a
     * single completeness check when it fires into actionPerformed.
     */
    protected Timer docTimer;

    protected SloshBucketArrayListToList slbColumns;
    /**
     * Cached from slbColumns by listColumns and addColumn; null until one of them runs, which
     * checkComplete tests for.
     */
    protected SloshBucketDefaultArrayList rightListPanel, leftListPanel;
    protected JButton btnAdd;
    protected JButton btnRemove;
    /**
     * Blank first cell of the button column, so Add and Remove sit below the top edge.
     */
    protected JLabel emptyLabel = new JLabel(" ");
    protected JButton btnSampleContent;
    /**
     * Refreshed on every pageSelected; null means no target connection, and checkComplete then
     * reports the page incomplete.
     */
    protected Connection con;
    protected String selectedTable;
    /**
     * Starts empty so the first listing never counts as a repeat of the same table.
     */
    protected String previousTable = "";
    /**
     * Provider connection string wrapped in single quotes, as listColumns builds it.
     */
    protected String conString;
    protected boolean firstTime;
    protected boolean pageWasSelected;
    /**
     * Set when the plain table-name listing returns nothing or fails, which triggers a retry with
     * the name in double quotes.
     */
    protected boolean tryAgain;
    /**
     * Set once rows from the first metadata query in showSampleContent have been read, so the
     * retry result set is not read as well.
     */
    protected boolean iterated;
    /**
     * One Vector per user-defined column, in order of addition; element 0 is the name and element
     * 1 the type, as read by removeColumn and showSampleContent.
     */
    protected Vector columnFields;
    /**
     * Names of user-defined columns, kept for the case-insensitive duplicate check in addColumn.
     */
    protected Vector addedColumns;
    /**
     * Snapshot of the right list taken by checkComplete; listColumns uses it to put those columns
     * back on the right.
     */
    protected Vector previousSelections;

    /**
     * The constructor.
     * @param theWizard the wizard that "owns" this page.
     */
    public ColumnsPage(OledbWizard theWizard) {
        super(theWizard);
        wizard = theWizard;
        firstTime = true;
        pageWasSelected = false;
        iterated = false;
        columnFields = new Vector();
        addedColumns = new Vector();
        previousSelections = new Vector();

        setTitle(UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE));
        setDescription(UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_DESCRIPTION));
        setIconMode(true);
        setIcon(wizard.getImage(UdfAssistImgs.OLEDB_DATA_COLUMN));
        // buildObjects must run before makeLayout, which adds the components it creates.
        buildObjects();
        makeLayout();
        docTimer = new Timer(50, this);
        docTimer.setInitialDelay(50);
        docTimer.setRepeats(false);
        // The page stays incomplete until pageSelected lists columns and checkComplete approves.
        setPageComplete(false);
        getSmartGuide().repaint();
    }

    protected void buildObjects() {
        slbColumns = new SloshBucketArrayListToList(
                                UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_AVAILABLE),
                                UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_SELECTED),
                                false);

        slbColumns.setMinimumSize(new java.awt.Dimension(220, 150));
        slbColumns.setPreferredSize(new java.awt.Dimension(320, 230));
        // Each component gets a UAKey client property string; indices 0 to 3 address the four move
        // buttons of the slosh bucket's button panel.
        slbColumns.getRightListPanel().putClientProperty("UAKey","UAKEY_OLEDB_COLUMNS_SELECTED");
        slbColumns.getLeftListPanel().putClientProperty("UAKey","UAKEY_OLEDB_COLUMNS_AVAILABLE");
        ((SloshBucket4ButtonsPanel) slbColumns.getButtonsPanel(0)).putComponentClientProperty(0,"UAKey","UAKEY_OLEDB_COLUMNS_RIGHT");
        ((SloshBucket4ButtonsPanel) slbColumns.getButtonsPanel(0)).putComponentClientProperty(1,"UAKey","UAKEY_OLEDB_COLUMNS_ALLRIGHT");
        ((SloshBucket4ButtonsPanel) slbColumns.getButtonsPanel(0)).putComponentClientProperty(2,"UAKey","UAKEY_OLEDB_COLUMNS_LEFT");
        ((SloshBucket4ButtonsPanel) slbColumns.getButtonsPanel(0)).putComponentClientProperty(3,"UAKey","UAKEY_OLEDB_COLUMNS_ALLLEFT");

        btnAdd  = new JButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_ADD));
        // Add and Remove start disabled. pageSelected enables Add only when the provider cannot
        // report columns, and Remove follows whether the right list has items.
        btnAdd.setEnabled(false);
        btnAdd.addActionListener(this);
        btnAdd.putClientProperty("UAKey","UAKEY_OLEDB_COLUMNS_ADD");

        btnRemove  = new JButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_REMOVE));
        btnRemove.setEnabled(false);
        btnRemove.addActionListener(this);
        btnRemove.putClientProperty("UAKey","UAKEY_OLEDB_COLUMNS_REMOVE");

        btnSampleContent = new JButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_SAMPLE));
        btnSampleContent.addActionListener(this);
        btnSampleContent.putClientProperty("UAKey","UAKEY_OLEDB_SOURCE_CONTENT");

        // Mnemonics take the first character of a localized string, so each of these resources
        // must be non-empty or charAt(0) throws.
        btnSampleContent.setMnemonic((UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_SAMPLE_M)).charAt(0));
        btnAdd.setMnemonic((UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_ADD_M)).charAt(0));
        btnRemove.setMnemonic((UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_REMOVE_M)).charAt(0));
    }

    protected void makeLayout() {
        JPanel pnl = new JPanel(new GridBagLayout());
        GridBagConstraints   c = new GridBagConstraints();
        Insets        is = new Insets(3,7,3,3);
        Insets        is0 = new Insets(3,3,3,3);
        Insets        is1 = new Insets(3,3,3,7);
        Insets        is2 = new Insets(3,7,3,7);
        Insets        is3 = new Insets(0,0,3,0);
        Insets        is4 = new Insets(7,7,7,7);

        // The slosh bucket gets weight 1.0 in both directions and takes all extra space; the
        // button column and the Sample button keep zero weight.
        AssistManager.setGridBagConstraints(c,0, 0, 1, 1, 1, is, 12, 1.0, 1.0);
        pnl.add(slbColumns, c);

        JPanel btnPanel = new JPanel(new GridBagLayout());
        AssistManager.setGridBagConstraints(c,-1, -1, 0, 1, 2, is3, 18, 0.0, 0.0);
        btnPanel.add(emptyLabel, c);
        btnPanel.add(btnAdd, c);
        btnPanel.add(btnRemove, c);

        AssistManager.setGridBagConstraints(c,4, -1, 0, 1, 0, is1, 18, 0.0, 0.0);
        pnl.add(btnPanel, c);

        AssistManager.setGridBagConstraints(c,-1, -1, 0, 1, 2, is2, 18, 0.0, 0.0);
        // A 100-pixel horizontal strut spaces the Sample button from the button column.
        pnl.add(Box.createHorizontalStrut(100),c);

        AssistManager.setGridBagConstraints(c,-1, -1, 0, 1, 0, is4, 12, 0.0, 0.0);
        pnl.add(btnSampleContent,c);

        setClient(pnl);
    }

    public void sloshBucketItemStateChanged() {
        // List moves only restart the timer; the check runs once the list settles.
        docTimer.restart();
    }

    /**
     * Decides completeness and sets the Sample button's enabled state. Without a connection the
     * result is false. If the provider reports columns, or in table mode, the page is complete
     * exactly when the cached right list has at least one item; in query mode the right list is
     * read through slbColumns.
     */
    public boolean checkComplete() {
        if (con == null || !wizard.isProviderConnected()) {
            btnSampleContent.setEnabled(false);
            return false;
        }

        // The provider lists its own columns. When complete, the right list is copied into
        // previousSelections, so a later listColumns restores these choices.
        if (wizard.getProviderHasColumns()) {
            if (rightListPanel != null) {
                if (rightListPanel.hasItems()) {
                    btnSampleContent.setEnabled(true);
                    Object[] sels = rightListPanel.getAllItems();
                    // A fresh Vector, so a column moved back to the left drops out of the
                    // snapshot.
                    previousSelections = new Vector();
                    for (int i = 0; i < sels.length; i++) {
                        previousSelections.addElement((String) sels[i]);
                    }
                    return true;
                }
                else {
                    btnSampleContent.setEnabled(false);
                    return false;
                }
            }
            // The lists have never been filled, so nothing can be added, removed or sampled.
            btnAdd.setEnabled(false);
            btnRemove.setEnabled(false);
            btnSampleContent.setEnabled(false);
            return false;
        }
        else if (!wizard.pgData.isOptTableSelected()) {
            btnSampleContent.setEnabled(slbColumns.getRightListPanel().hasItems());
            btnAdd.setEnabled(false);
            btnRemove.setEnabled(false);
            return slbColumns.getRightListPanel().hasItems();
        }
        else {
            if (rightListPanel != null) {
                if (rightListPanel.hasItems()) {
                    btnSampleContent.setEnabled(true);
                    return true;
                }
                else {
                    btnSampleContent.setEnabled(false);
                    return false;
                }
            }
            btnSampleContent.setEnabled(false);
            return false;
        }
    }

    public void pageSelected() {
        // Reset before listing; listColumns sets it again if only the double-quoted table name
        // works.
        wizard.setQouteNeeded(false);
        con = wizard.getTargetConnection();
        if (wizard.pgData.isOptTableSelected()) {
            pageWasSelected = true;
            // Without a connection only a message is shown; con is null or the provider is not
            // connected, so checkComplete reports the page incomplete.
            if (con == null || !wizard.isProviderConnected()) {
                JFrame fr = (JFrame)((SmartGuide)(wizard)).getParentFrame();
                new MsgBox(fr,UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST),UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG2));
            }
            else {
                // Runs the data page's own selection handling first if it has not happened yet.
                if (!wizard.pgData.wasPageSelected()) wizard.pgData.pageSelected();

                if (!wizard.getProviderHasTables()) wizard.pgData.checkColumns(false);
                boolean colsVisible = wizard.getProviderHasColumns();
                // Add is enabled exactly when the provider does not report columns, in which case
                // the move buttons are disabled and columns are defined by hand.
                btnAdd.setEnabled(!colsVisible);
                String[] s = {""};
                slbColumns.getRightListPanel().removeAllItems();
                slbColumns.getLeftListPanel().removeAllItems();
                if (!colsVisible) {
                    ((SloshBucket4ButtonsPanel) slbColumns.getButtonsPanel(0)).setEnabled(false);
                }
                else {
                    ((SloshBucket4ButtonsPanel) slbColumns.getButtonsPanel(0)).setEnabled(true);
                }
                // false lists the columns by table name rather than by query text.
                listColumns(false);
            }
            setPageComplete(checkComplete());
            getSmartGuide().repaint();
        }
        else {
            btnAdd.setEnabled(false);
            btnRemove.setEnabled(false);
            btnSampleContent.setEnabled(true);
            // Query mode: the right list is seeded with one empty-string entry before the query's
            // columns are listed.
            String[] s = {""};
            slbColumns.getRightListPanel().removeAllItems();
            slbColumns.getRightListPanel().addItems(s, true);
            slbColumns.getLeftListPanel().removeAllItems();
            // true lists the columns that the data page's query text produces.
            listColumns(true);
            setPageComplete(checkComplete());
            getSmartGuide().repaint();
        }
    }

    public void changedUpdate(javax.swing.event.DocumentEvent e) {
        // Any document change goes through the same debounce timer.
        docTimer.restart();
    }

    public void insertUpdate(javax.swing.event.DocumentEvent e) {
        docTimer.restart();
    }

    public void removeUpdate(javax.swing.event.DocumentEvent e) {
        docTimer.restart();
    }

    /**
     * One listener serves the timer and all three buttons, dispatched by event source.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        Object src = e.getSource();
        if (src == docTimer) {
            setPageComplete(checkComplete());
            getSmartGuide().repaint();
        }
        else if (src == btnAdd) {
            addColumn();
        }
        else if (src == btnRemove) {
            removeColumn();
        }
        else if (src == btnSampleContent) {
            showSampleContent();
        }
    }

    public void diagnosisChanged(DiagnosisEvent e) {
        // Diagnosis changes recheck at once, without the timer.
        setPageComplete(checkComplete());
        getSmartGuide().repaint();
    }

    /**
     * Fills both lists with column names from OLEDBListColumns. doQuery false passes the selected
     * table name and true passes the data page's query text. In table mode a failed or empty first
     * attempt is retried with the name in double quotes.
     */
    protected void listColumns(boolean doQuery) {
        ResultSet rs = null;
        int rowCount = 0;
        int rowid = 0;
        int rowsel = 0;
        tryAgain = false;
        selectedTable = wizard.pgData.getSelectedTable();

        Vector colNames = new Vector();
        columnFields = new Vector();
        String query = "";
        conString = wizard.pgProvider.getConString();
        // Adds any missing single quote at either end, so Provider=X becomes 'Provider=X', while
        // an already quoted string is left unchanged.
        if (!conString.equals("") && conString.charAt(0) != '\'') {
            conString = "'" + conString;
        }
        if (!conString.equals("") && !conString.endsWith("'")) {
            conString = conString + "'";
        }
        if (conString.equals("")) {
            JFrame fr = (JFrame)((SmartGuide)(wizard)).getParentFrame();
            new MsgBox(fr,UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE),UdfAssistRes.getString(UdfAssistRes.OLEDB_NULL_CONSTRING));
        }
        if (!doQuery) {
            query = "SELECT NAME FROM TABLE(OLEDBListColumns(" + conString + "," + "'" + selectedTable +  "'" + ")) AS T";
        }
        else {
            // Single quotes in the query text are doubled to keep it one SQL string literal, e.g.
            // a='x' becomes a=''x''.
            query = "SELECT NAME FROM TABLE(OLEDBListColumns(" + conString + "," + "'" + wizard.pgData.getQuery().replace("'", "''") +  "'" + ")) AS T";
        }
        try {
            rs = DBMgr.executeSQL(query, con);
            // The first row is consumed here to test whether the plain name works. It is stored
            // now because the later while loop continues from the second row.
            if (rs != null && rs.next()) {
                String s = rs.getString(1);
                colNames.addElement(s.trim());
                rowCount++;
            }
            else {
                tryAgain = true;
            }
        }
        catch (SQLException sqe) {
            // A failure clears both lists. Only in query mode is the SQL error shown; table mode
            // falls through to the quoted retry.
            if (rightListPanel != null) rightListPanel.removeAllItems();
            if (leftListPanel != null) leftListPanel.removeAllItems();
            tryAgain = true;
            if (doQuery) {
                JFrame fr = (JFrame)((SmartGuide)(wizard)).getParentFrame();
                new MsgBox(fr,UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE),sqe.getMessage());
                rs = null;
            }
        }

        if (tryAgain && !doQuery) {
            try {
                // Wraps the table name in double quotes inside the literal, e.g. MyTable becomes
                // '"MyTable"'. It also sets the wizard's quote flag, which showSampleContent later
                // passes to createSample.
                String query2 = "SELECT NAME FROM TABLE(OLEDBListColumns(" + conString + "," + "'" + "\"" + selectedTable + "\"" +  "'" + ")) AS T";
                wizard.setQouteNeeded(true);
                rs = DBMgr.executeSQL(query2, con);
            }
            catch (SQLException sqe2) {
                if (rightListPanel != null) rightListPanel.removeAllItems();
                if (leftListPanel != null) leftListPanel.removeAllItems();
                JFrame fr = (JFrame)((SmartGuide)(wizard)).getParentFrame();
                new MsgBox(fr,UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE),sqe2.getMessage());
            }
        }

        if (rs != null) {
            try {
                while (rs.next()) {
                    String s = rs.getString(1);
                    colNames.addElement(s.trim());
                    rowCount++;
                }
                // Divide the columns into previously selected and unselected sets

                Vector unselected = new Vector();//To store unselected columns
                Vector selected = new Vector();//To store previously selected columns

                // Vector.contains uses equals, so the match against previous selections is exact
                // and case-sensitive.
                for (int i = 0; i < rowCount; i++) {
                    String s = (String)colNames.elementAt(i);
                    if (previousSelections.contains(s)) {
                        selected.addElement(s);
                    }
                    else {
                        unselected.addElement(s);
                    }
                }

                rightListPanel = slbColumns.getRightListPanel();
                leftListPanel  = slbColumns.getLeftListPanel();
                // Registering this page makes list moves restart the completeness timer.
                rightListPanel.addPanelListener(this);
                rightListPanel.removeAllItems();
                leftListPanel.removeAllItems();
                String[] unsel = new String[unselected.size()];
                String[] sel = new String[selected.size()];
                unselected.copyInto (unsel);
                selected.copyInto(sel);
                // On the same table in table mode, earlier choices go right and the rest left. If
                // none match, every column goes right; for a new table or in query mode every
                // column goes right, previously selected first. Example: previous {A,C} and
                // columns A,B,C on the same table put A and C right and B left.
                if (previousTable.equals(selectedTable) && wizard.pgData.isOptTableSelected()) {
                    if (sel.length > 0) {
                        rightListPanel.addItems(sel,true);
                        leftListPanel.addItems(unsel,true);
                    }
                    else {
                        rightListPanel.addItems(unsel,true);
                    }
                }
                else {
                    rightListPanel.addItems(sel,true);
                    rightListPanel.addItems(unsel,true);
                }
                // Remembered so the next listing can tell whether the table changed.
                previousTable = selectedTable;
                rs.close();
            }
            catch (SQLException sqe3) {
                JFrame fr = (JFrame)((SmartGuide)(wizard)).getParentFrame();
                new MsgBox(fr,UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE),sqe3.getMessage());
            }
        }
    }

    /**
     * Runs the double-quoted table-name listing and returns its result set, or null after clearing
     * both lists on an SQL error.
     */
    protected ResultSet doAgain() {
        ResultSet rs2 = null;
        try {
            String query1 = "SELECT NAME FROM TABLE(OLEDBListColumns(" + conString + "," + "'" + "\"" + selectedTable + "\"" +  "'" + ")) AS T";
            rs2 = DBMgr.executeSQL(query1, con);
        }
        catch (SQLException sqe2) {
            if (rightListPanel != null) rightListPanel.removeAllItems();
            if (leftListPanel != null) leftListPanel.removeAllItems();
        }
        return rs2;
    }

    public SloshBucketDefaultArrayList getRightListPanel() {
        return rightListPanel;
    }

    public boolean wasPageSelected() {
        return pageWasSelected;
    }

    /**
     * Opens the field-definition dialog and takes its row; element 0 is the column name. Blank
     * names are ignored. A name matching an earlier one ignoring case, such as Price after PRICE,
     * is rejected with a message.
     */
    protected void addColumn() {
        boolean found = false;
        JFrame fr = (JFrame)((SmartGuide)(wizard)).getParentFrame();
        String[] s = new String[1];
        rightListPanel = slbColumns.getRightListPanel();
        rightListPanel.addPanelListener(this);
        OledbFieldDefView fdv = new OledbFieldDefView(fr, false);
        Vector v = fdv.getRowData();
        if(!v.isEmpty()) {
            String colName = (String) v.elementAt(0);
            if(colName != null && !colName.trim().equals("")) {
                // Check whether a column with this name was already added
                for(int i = 0; i < addedColumns.size(); i++) {
                    if (colName.equalsIgnoreCase((String) addedColumns.elementAt(i))) {
                        found = true;
                        break;
                    }
                }

                if(!found) {
                    s[0] = colName;
                    // The name goes to the right list and the whole row to columnFields, so
                    // columnFields and addedColumns grow in the same order.
                    rightListPanel.addItems(s, false);
                    columnFields.addElement(v);
                    addedColumns.addElement(colName);
                }
                else {
                    new MsgBox(fr,UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_TITLE),UdfAssistRes.getString(UdfAssistRes.OLEDB_COLUMNS_PAGE_COLUMN_EXISTS));
                }
            }
        }
        btnRemove.setEnabled(rightListPanel.hasItems());
    }

    protected void removeColumn() {
        // Read before the field is reassigned, so rightListPanel must already be set by
        // listColumns or addColumn.
        Object[] o1 = rightListPanel.getSelectedItems();
        int len = o1.length;
        String[] s = new String[len];
        rightListPanel = slbColumns.getRightListPanel();
        rightListPanel.addPanelListener(this);
        for (int i = 0; i < len; i++) {
            s[i] = (String) o1[i];
            // addedColumns is matched exactly with equals, while columnFields entries are matched
            // on their name ignoring case.
            addedColumns.removeElement(s[i]);
            for (int j = 0; j < columnFields.size(); j++) {
                // Remove the matching field definition as well
                String colName = (String) ((Vector)columnFields.elementAt(j)).elementAt(0);
                if (colName.equalsIgnoreCase(s[i])) columnFields.removeElementAt(j);
            }
        }
        rightListPanel.removeItems(s);
        btnRemove.setEnabled(rightListPanel.hasItems());
    }

    /**
     * Returns the live Vector, which addColumn and removeColumn keep changing.
     */
    public Vector getColumnFields() {
        return columnFields;
    }

    /**
     * Collects a type string for each right-list column and passes them to OledbInfo.createSample.
     * type 0 means query mode with the escaped query text as source; type 1 means table mode with
     * the selected table.
     */
    protected void showSampleContent() {
        String tableName = null;
        ResultSet rs = null;
        boolean showSample = true;
        boolean insertDots = true;
        String source = null;
        boolean allLengthsZero = true;
        tryAgain = false;
        int type = 0;
        if (!wizard.pgData.isOptTableSelected()) {
            type = 0;
            source = wizard.pgData.getQuery().replace("'", "''");
        }
        else {
            tableName = wizard.pgData.getSelectedTable();
            type = 1;
        }

        Object[] obj = getRightListPanel().getAllItems();
        int len = obj.length;
        Vector columnNames = new Vector();
        Vector dataTypes = new Vector();
        for (int i = 0; i < len; i++) {
            columnNames.addElement(((String)obj[i]).trim());
        }
        // Same quoting as listColumns, into a local that hides the field of the same name.
        String conString = wizard.pgProvider.getConString();
        if (!conString.equals("") && conString.charAt(0) != '\'') conString = "'" + conString;
        if (!conString.equals("") && !conString.endsWith("'")) conString = conString + "'";
        if (conString.equals("")) {
            JFrame fr = (JFrame)((SmartGuide)(wizard)).getParentFrame();
        new MsgBox(fr,UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE),UdfAssistRes.getString(UdfAssistRes.OLEDB_NULL_CONSTRING));
        }
        else {
            // Hand-defined columns in table mode: the i-th columnFields row supplies the type of
            // the i-th right-list item. This assumes both follow the order of addition through
            // addColumn.
            if (!wizard.getProviderHasColumns() && type != 0) {
                for (int i = 0; i < len; i++) {
                    Vector v = (Vector) getColumnFields().elementAt(i);
                    String colType = (String) v.elementAt(1);
                    dataTypes.addElement(colType + wizard.getExtraFields(colType,v));
                }
                OledbInfo.createSample(columnNames, dataTypes, con, tableName, conString, wizard,wizard.getQouteNeeded());
            }
            else {
                StringBuffer bufStr = new StringBuffer();
                // just add (n-1) items
                for (int i = 0; i < len - 1; i++) {
                    bufStr.append("" + "'" + (String)
                            columnNames.elementAt(i) + "'" + "," + "");
                }

                // Add the nth item if there is one
                if (len > 0) {
                    bufStr.append("" + "'" + (String)
                            columnNames.elementAt(len - 1) + "'" + "");
                }
                String query;
                if (type != 0) {
                    query = "SELECT NAME, TYPE, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM TABLE(OLEDBListColumns(" +
                                    conString + "," + "'" + selectedTable + "'" + ")) AS T" +
                                    " WHERE NAME IN(" + bufStr.toString() + ")";
                }
                else {
                    query = "SELECT NAME, TYPE, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM TABLE(OLEDBListColumns(" +
                                    conString + "," + "'" + source + "'" + ")) AS T" +
                                    " WHERE NAME IN(" + bufStr.toString() + ")";
                }
                try {
                    rs = DBMgr.executeSQL(query, con);
                    while (rs.next()) {
                        Vector v = new Vector();
                        // parseDB2Type yields element 1 as the type name and element 2 as a
                        // Boolean flag. The row vector has the same layout as a field-definition
                        // row (name, type, size, empty not-null slot, precision, scale, flag), so
                        // getExtraFields receives the same shape for both kinds of column.
                        Vector t = OledbInfo.parseDB2Type(rs.getString(3),null,false);
                        String colType = (String) t.elementAt(1);
                        v.addElement(rs.getString(1));
                        v.addElement((String) t.elementAt(1));
                        v.addElement(Integer.toString(rs.getInt(4)));
                        v.addElement("");//Non null is not returned from the UDTF
                        v.addElement(Integer.toString(rs.getInt(5)));
                        v.addElement(Integer.toString(rs.getInt(6)));
                        if ((Boolean)t.elementAt(2)) {
                            v.addElement("true");
                        }
                        else {
                            v.addElement("false");
                        }
                        dataTypes.addElement(colType + wizard.getExtraFields(colType,v));
                        iterated = true;
                    }
                }
                catch (SQLException sqe) {
                    JFrame fr = (JFrame)((SmartGuide)(wizard)).getParentFrame();
                    tryAgain = true;
                    iterated = false;
                    showSample = false;
                }
                // The double-quoted retry runs only in table mode. showSample is turned back on
                // before executing, so only a second failure suppresses the sample.
                if (tryAgain && type != 0) {
                    try {
                        String query2 =
                                "SELECT NAME, TYPE, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM TABLE(OLEDBListColumns(" +
                                conString + "," + "'" + "\"" + selectedTable + "\"" + "'" + ")) AS T" +
                                " WHERE NAME IN(" + bufStr.toString() + ")";
                        showSample = true;
                        rs = DBMgr.executeSQL(query2, con);
                    }
                    catch (SQLException sqe3) {
                        //If here then the provider "really" cannot get column information
                        if (allLengthsZero) {
                            // allLengthsZero is always true on entry here, so the provider's error
                            // is shown.
                            allLengthsZero = false;
                            JFrame fr = (JFrame)((SmartGuide)(wizard)).getParentFrame();
                            new MsgBox(fr,UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE),sqe3.getMessage());

                        }
                        showSample = false;
                    }
                }
                // The retry result is read only when the first pass read no rows.
                if ((rs != null) && (!iterated)) {
                    try {
                        while (rs.next()) {
                            Vector v = new Vector();
                            Vector t = OledbInfo.parseDB2Type(rs.getString(3),null,false);
                            String colType = (String) t.elementAt(1);
                            v.addElement(rs.getString(1));
                            v.addElement((String) t.elementAt(1));
                            v.addElement(Integer.toString(rs.getInt(4)));
                            v.addElement("");//Non null is not returned from the UDTF
                            v.addElement(Integer.toString(rs.getInt(5)));
                            v.addElement(Integer.toString(rs.getInt(6)));
                            if ((Boolean)t.elementAt(2)) {
                                v.addElement("true");
                            }
                            else {
                                v.addElement("false");
                            }
                            dataTypes.addElement(colType + wizard.getExtraFields(colType,v));
                        }
                        // Read errors are ignored; the sample then uses whatever types were
                        // collected.
                        rs.close();
                    }
                    catch (SQLException sqe) {
                    }
                }
                if (showSample) {
                    // Table mode passes the table name; query mode uses the overload that takes
                    // the escaped query text first.
                    if (type != 0) {
                        OledbInfo.createSample(columnNames, dataTypes, con, tableName, conString, wizard, wizard.getQouteNeeded());
                    }
                    else {
                        OledbInfo.createSample(source, columnNames, dataTypes, con, conString, wizard, wizard.getQouteNeeded());
                    }
                }
            }
        }
    }

    public void removeAddedColumns() {
        // Only the duplicate-check names are cleared; columnFields and the right list keep their
        // entries.
        addedColumns.removeAllElements();
    }
}
