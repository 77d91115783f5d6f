/*
 * Lets the user pick the source data for a provider-backed function, either a table from the
 * provider or a free-text query. On selection the page reads the connection string from the
 * provider page and wraps it in single quotes. It then connects through the wizard and, when that
 * string changed, fills a combo from the OLEDBListTables table function. Whether any rows came
 * back decides if the table input is a combo or a plain text field, so the panel is rebuilt each
 * time. Text edits restart a 50 ms one-shot timer and item changes call checkComplete at once,
 * which gates both page completion and the sample button. The sample button queries
 * OLEDBListColumns, retrying a failed table lookup with the name in double quotes, and createTable
 * turns the returned type data into column type strings for OledbInfo.createSample.
 */
package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.ComponentGroup;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartArea;
import com.ibm.db2.tools.common.smartx.SmartCombo;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The 'source data' page
 */
@SuppressWarnings({"rawtypes", "unchecked", "deprecation", "static-access"})
public class DataPage extends SmartGuidePage implements ActionListener, DiagnosisListener, ItemListener, DocumentListener {
	private static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corp, 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";
	// Upper bound on a column size passed to createTable; larger sizes reported by the provider
	// are clipped, so 1048576 becomes 32768 while 100 stays 100.
	private static final int CAP_SIZE = 32768;

	protected OledbWizard wizard; // store reference to wizard for later use

	// Restarted by every document event, so a burst of keystrokes causes a single completeness
	// check 50 ms after the last one.
	protected Timer docTimer;
	protected JPanel area;

	// source data
	protected ComponentGroup opgDataSource;

	protected JRadioButton optTable;
	protected JLabel lblTable;
	protected SmartField txtTable;
	protected SmartCombo cbxTables;

	protected JRadioButton optQuery;
	protected SmartArea txtQuery;
	protected JScrollPane scpQuery;

	protected JButton btnSampleContent;
    
	// True until the first pageSelected call that reaches a provider connection, which then
	// preselects the table option once.
	protected boolean firstTime;
	// Set only by pageSelected from the wizard's connectToProvider result; checkComplete refuses
	// completion while it is false.
	protected boolean connectedToProvider = false;
	protected boolean pageWasSelected;
	// Scratch flag shared by checkColumns and showSampleContent: set when the first column lookup
	// throws, so the double-quoted retry runs.
	protected boolean tryAgain;
	
	// Target connection taken from the wizard on each pageSelected; all table and column queries
	// run on it.
	protected Connection con;
    // Provider connection string already wrapped in single quotes by pageSelected, ready to be
    // pasted into SQL as a string literal.
    protected String conString;
    // Quoted connection string for which the combo was last filled; starting as empty means the
    // first successful connection always lists tables.
    protected String oldConString;
    protected String oldTable;
	protected JFrame parentFrame;

	// Static, so it is shared by every instance; it holds the combo index recorded by
	// checkComplete so listTables can restore it after a refill, and the constructor resets it to
	// 0.
	protected static int lastSelectedIndex;
    
	// Query text with single quotes doubled, kept after showSampleContent so createTable can hand
	// it to createSample.
	protected String mySelect;
	// Text of the last SQLException from a column lookup, shown with the no-column message in
	// showSampleContent.
	private String errorMessage = "";

	/** set up the object */
	public DataPage(JFrame frame, OledbWizard wiz) {
		super(wiz);
		wizard = wiz;
		parentFrame = frame;
		
		connectedToProvider = false;
        // The page starts assuming no provider tables, so the first layout shows the text field
        // rather than the combo.
        wizard.setProviderHasTables(false);
        lastSelectedIndex = 0 ;
        pageWasSelected = false;
        oldTable = null;
        oldConString = "";

        setTitle(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_TITLE));
		setDescription(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_DESCRIPTION));
		setIconMode(true);
		setIcon(wiz.getImage(UdfAssistImgs.OLEDB_SOURCE_DATA));

		// create objects
		createObjects();
		// buildObjects and layoutObjects both depend on the provider-has-tables flag, so
		// pageSelected repeats this pair after listing tables.
		buildObjects();
		layoutObjects();

		// create timer
		docTimer = new Timer(50, this);
		docTimer.setInitialDelay(50);
		// One tick per restart; the page itself is the timer's action listener and actionPerformed
		// tells the tick apart by its source.
		docTimer.setRepeats(false);

		// Nothing is connected yet, so the page starts incomplete until pageSelected recomputes
		// it.
		setPageComplete(false);
		getSmartGuide().repaint();
        
        firstTime = true;
	}

	/** create the objects */
	protected void createObjects() {
		// Every control is built once here; later relayouts only re-add these same instances, so
		// the listeners registered below survive pageSelected.
		area = new JPanel(new GridBagLayout());
		opgDataSource = new ComponentGroup();

		// optTable
		optTable = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_TABLEOPT));
		opgDataSource.add(optTable);
		optTable.putClientProperty("UAKey", "UAKEY_OLEDB_SOURCE_ACCESSTABLE");
		
		lblTable = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_TABLENAME));

		cbxTables = new SmartCombo();
		cbxTables.setRequired(false);
		txtTable = new SmartField();
		txtTable.setRequired(false);
		txtTable.putClientProperty("UAKey", "UAKEY_OLEDB_SOURCE_NAMEFIELD");
		cbxTables.putClientProperty("UAKey", "UAKEY_OLEDB_SOURCE_NAME");

		// optQuery
		optQuery = new JRadioButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_QUERYOPT));
		opgDataSource.add(optQuery);
		optQuery.putClientProperty("UAKey", "UAKEY_OLEDB_SOURCE_ACCESSQUERY");

		// The same 400 x 100 preferred size goes on both the text area and its scroll pane.
		Dimension d = new Dimension(400, 100);
		txtQuery = new SmartArea();
		txtQuery.setRequestFocusEnabled(true);
		txtQuery.setClearDisabled(true);
		txtQuery.setRequired(false);
		txtQuery.setNestedBorders(false);
		txtQuery.setLineWrap(true);
		txtQuery.setWrapStyleWord(true);
		txtQuery.setPreferredSize(d);
		scpQuery = new JScrollPane(txtQuery);
		scpQuery.setPreferredSize(d);
		txtQuery.putClientProperty("UAKey", "UAKEY_OLEDB_SOURCE_SQL");

		// listeners
		optTable.addItemListener(this);
		// Radio buttons and the combo report through itemStateChanged, which checks completion at
		// once, while both text documents only restart docTimer.
		optQuery.addItemListener(this);
		txtTable.getDocument().addDocumentListener(this);
		txtQuery.getDocument().addDocumentListener(this);
		cbxTables.addItemListener(this);

		// sample data button
		btnSampleContent = new JButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE));
		btnSampleContent.addActionListener(this);
		btnSampleContent.putClientProperty("UAKey", "UAKEY_OLEDB_SOURCE_CONTENT");
		// Each mnemonic is the first character of its resource string, so these strings must be
		// non-empty or charAt(0) throws.
		btnSampleContent.setMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE_M).charAt(0));
		optTable.setMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_TABLEOPT_M).charAt(0));
		optQuery.setMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_QUERYOPT_M).charAt(0));
        lblTable.setDisplayedMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_TABLENAME_M).charAt(0));

	}

	/** clear out the objects from view so we can add ones back on again **/
	protected void clearObjects() {
		// Removes every child so layoutObjects can add the combo or the text field afresh;
		// required flags are reset because itemStateChanged sets them again only for the active
		// input.
		area.removeAll();
		txtTable.setRequired(false);
		cbxTables.setRequired(false);
		txtQuery.setRequired(false);
	}

	/**
	 * build the objects to ready for layout if necessary.
	 **/
	protected void buildObjects() {
		// Points the label, and so its mnemonic, at whichever table input layoutObjects is about
		// to add.
		if(wizard.getProviderHasTables()) {
			lblTable.setLabelFor(cbxTables);
		} else {
			lblTable.setLabelFor(txtTable);
		}
	}

	/** layout the objects */
	protected void layoutObjects() {
		// Radio buttons sit 7 px from the left edge while the table label and the query area sit
		// 27 px in, so each input appears indented under its option.
		GridBagConstraints gc = new GridBagConstraints();
		Insets insI = new Insets(3, 7, 3, 3);
		Insets insI2 = new Insets(3, 27, 3, 3);
		Insets insA = new Insets(3, 3, 3, 3);
		Insets insD = new Insets(3, 3, 3, 7);
		Insets insX = new Insets(3, 7, 3, 7);
		Insets insX2 = new Insets(3, 27, 3, 7);
		Insets insXXX = new Insets(7, 7, 7, 7);

		AssistManager.setGridBagConstraints(gc, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, insX, GridBagConstraints.NORTHWEST, 0.0, 0.0);
		area.add(optTable, gc);
		AssistManager.setGridBagConstraints(gc, -1, -1, 1, 1, GridBagConstraints.HORIZONTAL, insI2, GridBagConstraints.NORTHWEST, 0.0, 0.0);
		area.add(lblTable, gc);
		AssistManager.setGridBagConstraints(gc, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, insD, GridBagConstraints.NORTHWEST, 1.0, 0.0);
		
		// Only one of the two table inputs is ever in the panel, chosen by the flag that
		// listTables sets.
		if(wizard.getProviderHasTables()) {
			area.add(cbxTables, gc);
		} else {
			area.add(txtTable, gc);
		}

		AssistManager.setGridBagConstraints(gc, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, insX, GridBagConstraints.NORTHWEST, 0.0, 0.0);
		area.add(optQuery, gc);
		AssistManager.setGridBagConstraints(gc, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, insX2, GridBagConstraints.NORTHWEST, 1.0, 0.0);
		area.add(txtQuery, gc);

		AssistManager.setGridBagConstraints(gc, -1, -1, 0, 1, GridBagConstraints.HORIZONTAL, insX, GridBagConstraints.NORTHWEST, 0.0, 0.0);
		// A fixed 100 px horizontal strut fills its own row before the sample button, which is
		// anchored top-right without stretching.
		area.add(Box.createHorizontalStrut(100), gc);

		AssistManager.setGridBagConstraints(gc, -1, -1, 0, 1, GridBagConstraints.NONE, insXXX, GridBagConstraints.NORTHEAST, 0.0, 0.0);
		area.add(btnSampleContent, gc);
        
		setClient(area);
	}

	/**
	 * determine if required entries have been made to allow the
	 * user to leave this page.
	 **/
	public boolean checkComplete() {
		boolean retValue;
        String value = "";
        int checkVal = -1;
		
        // Without both a target connection and a provider connection the page is never complete
        // and the sample button is disabled.
        if(con != null && connectedToProvider) {
            if(optTable.isSelected()) {
                // Example: combo index 2 holding "HR.EMP" gives value "HR.EMP", records 2 in
                // lastSelectedIndex and returns true; no selection (-1) leaves value empty and
                // returns false.
                if(wizard.getProviderHasTables()) {
                    checkVal = cbxTables.getSelectedIndex();

                    if(checkVal != -1) {
                        value = cbxTables.getSelectedItem().toString().trim();
                        lastSelectedIndex = cbxTables.getSelectedIndex();
                    }
                } else {
                    value = txtTable.getText().trim();
                }
                retValue = !value.equals("");
            } else {
                // Any state other than the table option, including no option selected, is judged
                // by the query text alone.
                retValue = !txtQuery.getText().trim().equals("");
            }
        } else {
            retValue = false;
        }
        
		// The sample button is enabled exactly when the page is complete, as this is the only
		// place here that changes its state.
		btnSampleContent.setEnabled(retValue);
		return retValue;
	}

	/** this method is executed whenever this page of the
	 * smart guide is selected
	 */
	public void pageSelected() {
        // Lets callers tell through wasPageSelected whether the user ever reached this page.
        pageWasSelected = true;

        // names are not quoted by default
        wizard.setQouteNeeded(false);
        
        // After getting connected with database, also get connected with provider
		con = wizard.getTargetConnection();

		// check if the provider string is empty
		if(con != null) {
			// An empty provider string only raises a message here; the checks below then skip
			// connecting, leaving the page incomplete.
			conString = wizard.pgProvider.getConString();
	
			if (conString.equals("")) {
				new MsgBox(parentFrame, UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE),
					UdfAssistRes.getString(UdfAssistRes.OLEDB_NULL_CONSTRING));
			}
		}
			
		// Reset before each attempt, so a failed reconnect disables the page even after an earlier
		// success.
		connectedToProvider = false;
		// The && order matters: conString is only read when con is non-null, since otherwise it
		// may never have been set.
		if(con != null &&
			!conString.equals("")) {
				
			// Wraps the string as a SQL literal: abc becomes 'abc', while a string already
			// starting and ending with a quote is left as is.
			if(conString.charAt(0) != '\'') {
				conString = "'" + conString;
			}
	
			if (!conString.endsWith("'")) {
				conString = conString + "'";
			}
	
			connectedToProvider = wizard.connectToProvider(conString);
		}

		if(con != null &&
			connectedToProvider) {
				
			// default values we only want to do the first time
			if(firstTime) {
				// Selecting the option fires itemStateChanged, which enables the matching inputs.
				optTable.setSelected(true);
                firstTime = false;
			}
	
            // New table(s) will be listed if the provider connection string changed.
            if(!conString.equals(oldConString)) {
                // The comparison uses the quoted form, so returning with an unchanged provider
                // string keeps the current combo contents and selection.
                oldConString = conString;
                listTables();
            }
		}

		// The table listing may have switched between combo and text field, so the panel is
		// rebuilt before completion is rechecked.
		clearObjects();
		buildObjects();
		layoutObjects();
		setPageComplete(checkComplete());
		getSmartGuide().repaint();
	}

	/** document change event */
	public void changedUpdate(DocumentEvent e) {
		// All three document events restart the timer instead of checking at once.
		docTimer.restart();
	}
	/** document change event */
	public void insertUpdate(DocumentEvent e) {
		docTimer.restart();
	}
	/** document change event */
	public void removeUpdate(DocumentEvent e) {
		docTimer.restart();
	}

	/** item change event */
	public void itemStateChanged(ItemEvent e) {
		Object source = e.getSource();
		// A combo selection change fires both a deselect and a select event, so this body,
		// including its column query, may run twice for one user action.
		if(source == optTable ||
			source == optQuery ||
			source == cbxTables) {
			boolean isTable = optTable.isSelected();
			// Enables and requires only the input matching the chosen option; the other is
			// disabled and not required.
			if(wizard.getProviderHasTables()) {
				cbxTables.setEnabled(isTable);
				cbxTables.setRequired(isTable);
				
				// Each event with a selected table runs checkColumns, which queries the provider,
				// so the providerHasColumns flag follows the current selection.
				if(cbxTables.getSelectedIndex() != -1) {
					checkColumns(true);
				}
			} else {
				txtTable.setEnabled(isTable);
				txtTable.setRequired(isTable);
			}
			txtQuery.setEnabled(!isTable);
			txtQuery.setRequired(!isTable);
	
			setPageComplete(checkComplete());
			getSmartGuide().repaint();
		}
	}

	/** action event */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// Timer ticks recheck completion; the button builds the sample view.
		if(source == docTimer) {
			setPageComplete(checkComplete());
			getSmartGuide().repaint();
		} else if(source == btnSampleContent) {
			showSampleContent();
		}
	}

	/** diagnosis changed event */
	public void diagnosisChanged(DiagnosisEvent e) {
		setPageComplete(checkComplete());
		getSmartGuide().repaint();
	}

	// This method lists the provider's tables (schema name and table name)
    // into the combo box.
	protected void listTables() {
		ResultSet queryResult;
        int i=0;
        String temp;

		// conString is already quoted and is inlined into the text, so the call reads, for
		// example, OLEDBListTables('abc').
		StringBuffer TABLES = new StringBuffer("SELECT SCHEMA, NAME FROM TABLE(OLEDBListTables(")
		                    .append(conString)
		                    .append(")) AS T");

		try {
			queryResult = DBMgr.executeSQL(TABLES.toString(), con);
			// Cleared only after the query ran; if executeSQL throws, the old items remain but i
			// stays 0, so the flag below is set false and the text field is shown.
			cbxTables.removeAllItems();

			while(queryResult.next()) {

				// A row with schema "HR " and name "EMP" becomes "HR.EMP"; a blank schema gives
				// just "EMP".
				if (!queryResult.getString(1).trim().equals("")) {
                    StringBuffer tempBuffer = new StringBuffer( queryResult.getString(1).trim() )
                            .append( "." )
                            .append( queryResult.getString(2).trim() );
                    temp = tempBuffer.toString();
                    
                    // i counts inserted rows and doubles as the insert position, so items keep
                    // result order.
                    cbxTables.insertItemAt(temp, i);
                    i++;
				} else {
                    cbxTables.insertItemAt(queryResult.getString(2).trim(),i);
                    i++;
				}
			}
			queryResult.close();

		}
		catch(SQLException e) {
			// ignored
		}

		// if there are items then continue as normal, if not, then
		// show the alternate field
		if(i > 0) {
			// Any row at all switches the page to the combo; SQL errors are swallowed above, so a
			// failed listing looks the same as an empty one.
			wizard.setProviderHasTables(true);
            
            if(lastSelectedIndex == -1) {
                lastSelectedIndex = 0;
            }

            // Restores the remembered index when it still fits: with 5 items an index of 3 is
            // kept, an index of 7 falls back to 0. Setting the index fires itemStateChanged and so
            // checkColumns.
            if(i > lastSelectedIndex) {
                cbxTables.setSelectedIndex(lastSelectedIndex);
            } else {
                cbxTables.setSelectedIndex(0);
            }

		} else {
			wizard.setProviderHasTables(false);
		}
	}

	// This method checks whether the selected table has columns.
    // If the first attempt fails, the table name is tried again in double quotes.
    protected void checkColumns(boolean fromList) {
		ResultSet queryResult;
        String temp, query;
        tryAgain = false;
        
        // fromList picks the combo item or the typed name, trimmed either way.
        if(fromList) {
            temp = cbxTables.getSelectedItem().toString().trim();
        } else {
            temp = txtTable.getText().trim();
        }

		// Example with conString 'abc' and table HR.EMP: SELECT NAME FROM
		// TABLE(OLEDBListColumns('abc','HR.EMP')) AS T.
		query = new StringBuffer("SELECT NAME FROM TABLE(OLEDBListColumns(")
                .append(conString)
                .append(",")
                .append("'" + temp + "'" )
                .append(")) AS T")
                .toString();

        try {
			queryResult = DBMgr.executeSQL(query, con);

			// Only a non-empty result sets the flag; an empty result without an exception leaves
			// it at its previous value.
			if(queryResult.next()) {
				// if we have a result then mark that we have columns
				wizard.setProviderHasColumns(true);
			}
			queryResult.close();

		} catch(SQLException e) {
            // A failed lookup clears the flag and keeps the message for showSampleContent.
            wizard.setProviderHasColumns(false);
            tryAgain = true;
            errorMessage = e.getMessage();
		}

        // The retry sends '"HR.EMP"', so names the provider accepts only when quoted are still
        // found; a second failure overwrites errorMessage with the newer text.
        if(tryAgain) {
            // Select statement has not been executed. Trying again this time
            // with double quotes around table name.
            query = new StringBuffer("SELECT NAME FROM TABLE(OLEDBListColumns(")
                    .append(conString)
                    .append(",")
                    .append("'" + "\"" + temp + "\"" + "'" )
                    .append(")) AS T")
                    .toString();

            try {
                queryResult = DBMgr.executeSQL(query, con);

                if(queryResult.next()) {
                    // if we have a result then mark that we have columns
                    wizard.setProviderHasColumns(true);
                }
                queryResult.close();

            } catch(SQLException e) {
                wizard.setProviderHasColumns(false);
                errorMessage = e.getMessage();
            }
        }
		return;
	}


	/** returns the name of the table selected, or empty string if not present */
	public String getSelectedTable() {
		String ret;
		if( !isOptTableSelected() ) {
			// by default, always return an empty string if they selected the query option
			ret = "";
		} else {
			// determine which field has the value
			if(wizard.getProviderHasTables()) {
				// Reads the same input that layoutObjects placed, chosen by the
				// provider-has-tables flag.
				ret = cbxTables.getSelectedItem().toString().trim();
			} else {
				ret = txtTable.getText().trim();
			}
		}
		return ret;
	}

	/** return summary data */
	public Vector getSummaryData() {
		// Two elements: the localized label, then the selected table name, which is empty for the
		// query option.
		Vector ret = new Vector(2);
		ret.addElement(UdfAssistRes.getString(UdfAssistRes.OLEDB_SUMMARY_TABLE_SELECTED));
		ret.addElement(getSelectedTable());
		return ret;
	}

	/** was this page ever selected by the wizard? */
	public boolean wasPageSelected() {
		return pageWasSelected;
	}

	/** return the contents of the query box */
	public String getQuery() {
		String ret;
		ret = txtQuery.getText().trim();
		return ret;
	}

	/** return true if the user selected the table option */
	public boolean isOptTableSelected() {
		return optTable.isSelected();
	}

    // Shows sample content of the selected table or of the entered query
    public void showSampleContent() {
        String temp;
		ResultSet queryResult;
		tryAgain = false;
		
        if(optTable.isSelected()) {

			Vector columnName = new Vector();
			Vector columnType = new Vector();
			Vector columnSize = new Vector();
			Vector columnPrecision = new Vector();
			Vector columnScale = new Vector();
            
            // With a combo listing but no columns found by the last checkColumns, only a message
            // with the stored error appears and no query runs; when the page uses the text field
            // this check is skipped.
            if(!wizard.getProviderHasColumns() && wizard.getProviderHasTables()) {
                new MsgBox(parentFrame,
                            UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE),
                            new StringBuffer().append(UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_NOCOLUMN)).append("\n\n").append(errorMessage).toString());
                            
            } else {
                temp = getSelectedTable();
                String query;
                String connection;
    
                // The connection string is re-read and quoted here, so it reflects the provider
                // page at click time; unlike pageSelected, an empty string stays empty and stops
                // here.
                connection = wizard.pgProvider.getConString();
    
                // Embrace connection string
                if(connection.length() > 0 && connection.charAt(0) != '\'') {
                    connection = "'" + connection;
                }
    
                if (connection.length() > 0 && !connection.endsWith("'")) {
                    connection = connection + "'";
                }
    
                if (connection.equals("")) {
                    new MsgBox(parentFrame, UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE),
                        UdfAssistRes.getString(UdfAssistRes.OLEDB_NULL_CONSTRING));
                    return;
                }
    
                // Asks for name, type, size, precision and scale of each column, one row per
                // column, matching the five vectors filled below.
                query = new StringBuffer("SELECT NAME, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM TABLE(OLEDBListColumns(")
                        .append(connection)
                        .append(",")
                        .append("'" + temp + "'" )
                        .append(")) AS T")
                        .toString();
                try {
                    queryResult = DBMgr.executeSQL(query, con);
        
                    while(queryResult.next()) {
                        columnName.addElement(queryResult.getString(1).trim());
                        columnType.addElement(queryResult.getString(2).trim());
        
                        // Sizes above CAP_SIZE are clipped to it; precision and scale are copied
                        // unchanged.
                        if(queryResult.getInt(3) > CAP_SIZE) {
                            columnSize.addElement(new Integer(CAP_SIZE));
                        } else {
                            columnSize.addElement(new Integer(queryResult.getInt(3)));
                        }
                        columnPrecision.addElement(new Integer(queryResult.getInt(4)));
                        columnScale.addElement(new Integer(queryResult.getInt(5)));
                    }
                    queryResult.close();
                    // Reached only when the whole loop and close succeed; an exception skips it
                    // and triggers the quoted retry.
                    createTable(columnName, columnType, columnSize, columnPrecision, columnScale, false);
                }
                catch(SQLException e) {
                    tryAgain = true;
                    errorMessage = e.getMessage();
                }
    
                // The retry mirrors the first query with the name in double quotes; on success it
                // shows the sample and returns, while a second failure stores its message in
                // errorMessage and ends without a dialog.
                if(tryAgain) {
                    // Select statement has not been executed. Trying again this time
                    // with double quotes around table name.
                    query = new StringBuffer("SELECT NAME, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM TABLE(OLEDBListColumns(")
                            .append(connection)
                            .append(",")
                            .append("'" + "\"" + temp + "\"" + "'" )
                            .append(")) AS T")
                            .toString();
                    try {
                        queryResult = DBMgr.executeSQL(query, con);
            
                        while(queryResult.next()) {
                            columnName.addElement(queryResult.getString(1).trim());
                            columnType.addElement(queryResult.getString(2).trim());
            
                            if(queryResult.getInt(3) > CAP_SIZE) {
                                columnSize.addElement(new Integer(CAP_SIZE));
                            } else {
                                columnSize.addElement(new Integer(queryResult.getInt(3)));
                            }
                            columnPrecision.addElement(new Integer(queryResult.getInt(4)));
                            columnScale.addElement(new Integer(queryResult.getInt(5)));
                        }
                        queryResult.close();
                        createTable(columnName, columnType, columnSize, columnPrecision, columnScale, false);
                        return;
                    }
                    catch(SQLException e) {
                        errorMessage = e.getMessage();
                    }
                }                
            }            
        } else {
            // Doubles single quotes so the text fits inside a SQL string literal: WHERE a='x'
            // becomes WHERE a=''x''.
            mySelect = getQuery().replace("'", "''");
            Vector columnName = new Vector();
            Vector columnType = new Vector();
            Vector columnSize = new Vector();
            Vector columnPrecision = new Vector();
            Vector columnScale = new Vector();
            // Checked after the replace; an empty query only shows the bad-query message.
            if (mySelect.equals("")) {
                new MsgBox( parentFrame,
                    UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE),
                    UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_BADQUERY) );
            }
            else {
                // Same quoting as the table branch: abc becomes 'abc', and an empty string leads
                // to the provider message.
                temp = wizard.pgProvider.getConString();

                // Embrace connection string
                if(temp.length() > 0 && temp.charAt(0) != '\'') {
                    temp = "'" + temp;
                }

                if (temp.length() > 0 && !temp.endsWith("'")) {
                        temp = temp + "'";
                }

                if (temp.equals("")) {
                        new MsgBox(parentFrame, UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE),
                                UdfAssistRes.getString(UdfAssistRes.OLEDB_NULL_CONSTRING));
                } else {
                    // The query text itself goes where the table name would, so the provider
                    // describes the result columns of the query.
                    temp = new StringBuffer("SELECT NAME, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM TABLE(OLEDBListColumns(")
                            .append(temp)
                            .append(",")
                            .append("'" + mySelect + "'" )
                            .append(")) AS T")
                            .toString();

                    try
                    {
                        queryResult = DBMgr.executeSQL(temp, con);

                        while(queryResult.next()) {
                            columnName.addElement(queryResult.getString(1).trim());
                            columnType.addElement(queryResult.getString(2).trim());
                            if(queryResult.getInt(3) > CAP_SIZE ) {
                                columnSize.addElement(new Integer(CAP_SIZE));
                            } else {
                                columnSize.addElement(new Integer(queryResult.getInt(3)));
                            }
                            columnPrecision.addElement(new Integer(queryResult.getInt(4)));
                            columnScale.addElement(new Integer(queryResult.getInt(5)));
                        }
                        queryResult.close();

                        // A query that yields no columns is reported as bad instead of being
                        // shown.
                        if((columnName.size() == 0) || (columnType.size() == 0)) {
                            new MsgBox( parentFrame,
                                UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE),
                                UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_BADQUERY) );
                            return;
                        }
                        else
                        {
                            createTable(columnName, columnType, columnSize, columnPrecision, columnScale, true);
                        }
                    }
                    catch(SQLException e) {
                        // The driver's message is appended after the bad-query text, separated by
                        // a blank line.
                        new MsgBox( parentFrame,
                            UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_SAMPLE),
                            UdfAssistRes.getString(UdfAssistRes.OLEDB_DATA_PAGE_BADQUERY) + "\n\n" +
                            e.getMessage() );
                    }
                }
            }
        }
    }

    /** builds the DB2 column types and shows the sample content */
    protected void createTable(Vector lValue1, Vector lValue2, Vector lValue3, Vector lValue4, Vector lValue5, boolean isQuery) {

        String dataType, tempDT, allParameters;
        boolean isForBitData;
        int dataRetType = -1, length = 0;
        int precision = 0, scale = 0;
        int size3 = 0, size5 = 0, hasLength = 0;
        Vector finLabel = new Vector();
        Vector finType = new Vector();


        // Walks the five parallel vectors by index; each must hold at least lValue1.size()
        // elements.
        for (int i = 0 ; i < lValue1.size() ; i++) {
            allParameters = "";
            tempDT = "";

            dataType = (String)lValue2.elementAt(i);

            // parseDB2Type returns a vector holding the type code, the base type name and a
            // for-bit-data flag, read at indexes 0, 1 and 2 below.
            Vector vReturn = OledbInfo.parseDB2Type( dataType, allParameters, false );

            tempDT = (String)vReturn.elementAt(1);

            isForBitData = ((Boolean)vReturn.elementAt(2)).booleanValue();

            dataRetType = ((Integer)vReturn.elementAt(0)).intValue();

            // Flags are reset per column; precision, scale and length keep old values but are used
            // only when this column's case set them.
            size3 = 0;
            size5 = 0;
            hasLength = 0;
            allParameters = (String)lValue1.elementAt(i);
            finLabel.addElement( (String)lValue1.elementAt(i) );

            // type codes as returned by OledbInfo.parseDB2Type
            switch (dataRetType) {

                // Code 2 takes precision and scale; codes 6 and 7 fall through to the length cases
                // and get both size5 and a length; codes 9, 10, 11, 13 and 17 get only a length;
                // code 8 sets size5 without a length, so nothing is appended for it.
                case 2:
                    precision = ((Integer)lValue4.elementAt(i)).intValue();
                    scale = ((Integer)lValue5.elementAt(i)).intValue();
                    size3 = 1;
                    break;
                case 6:
                case 7:
                    size5 = 1;
                case 9:
                case 10:
                case 11:
                case 13:
                case 17:
                    hasLength = 1;
                    length = ((Integer)lValue3.elementAt(i)).intValue();
                    break;
                case 8:
                    size5 = 1;
                    break;
                default:
                    break;
            }

            // Example: base name T with precision 10 and scale 2 becomes T(10,2).
            if (size3 != 0) {
                // adding precision and scale to type
                tempDT = tempDT + "(" + Integer.toString(precision) + "," +
                                        Integer.toString(scale) + ")";
            }

            // Both flags are 0 or 1, so the bitwise AND is nonzero only for codes 6 and 7; with
            // length 20 and the bit flag this yields T(20) FOR BIT DATA, otherwise T(20).
            if ((hasLength & size5) != 0) {
                if (isForBitData) {
                    tempDT = tempDT + "(" + Integer.toString(length)
                               + ")" + " FOR BIT DATA";
                } else {
                    tempDT = tempDT + "(" + Integer.toString(length)
                               + ")";
                }
            }

            // Length-only codes get a plain suffix, so length 30 gives T(30).
            if(hasLength != 0 && size5 == 0) {
                tempDT = tempDT + "(" + Integer.toString(length) + ")";
            }

			// finLabel and finType stay index-aligned, one entry per column.
			finType.addElement( (String)tempDT );
        }

		// A query sample passes mySelect, set by showSampleContent with quotes doubled; a table
		// sample passes the current selected table. Both use conString from the last pageSelected
		// and the wizard's quoting flag, which pageSelected resets to false.
		if(isQuery) {
			OledbInfo.createSample( mySelect, finLabel, finType, con, conString, wizard, wizard.getQouteNeeded() );
		}
		else {
			OledbInfo.createSample(	finLabel, finType, con, getSelectedTable(), conString, wizard, wizard.getQouteNeeded() );
		}
    }
    
}
