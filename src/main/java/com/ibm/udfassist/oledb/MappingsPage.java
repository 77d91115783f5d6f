package com.ibm.udfassist.oledb;

import com.ibm.db2.tools.common.SloshBucketDefaultArrayList;
import com.ibm.db2.tools.common.smartguide.SmartGuide;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.event.DiagnosisEvent;
import com.ibm.db2.tools.common.smartx.event.DiagnosisListener;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.db2.tools.common.support.AssistTableModel;
import com.ibm.udfassist.common.db.DBMgr;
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
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * MappingsPage prompts the user to map columns from the provider to corresponding
 * DB2 columns.  The types defined are specific to DB2.
 **/
public class MappingsPage extends SmartGuidePage implements ActionListener,
                                                            DiagnosisListener,
                                                            DocumentListener,
                                                            ListSelectionListener
{
  private static final String copyright = "Licensed Materials -- Property of Example Vendor\n" +
                                          "(c) Copyright Example Vendor Corporation, "+
                                          "1999, 2001, 2002.\nAll Rights Reserved.\n" +
                                          "US Government Users Restricted Rights -"+
                                          "\nUse, duplication or disclosure restricted by\n"+
                                          "GSA ADP Schedule Contract with Example Vendor Corp.";

  protected OledbWizard wizard;
  protected Timer docTimer;
  protected JFrame frmParent;
  protected JLabel lblMappings;
  protected SmartTable tblColumns;
  protected SmartTableModel tbmColumns;
  protected JButton btnChange, btnUp, btnDown;
  protected Connection con;
  protected String conString;
  protected String [] columnList;
  protected String previousTable = "";
  protected String selectedTable;
  protected boolean firstTime, pageWasSelected, queryOk, tryAgain;
  protected SloshBucketDefaultArrayList rightPanel;
  protected ListSelectionModel selModel;
  protected Hashtable previousMap;

  /**
   * MappingsPage constructor builds the layout and appends it to the OLE DB wizard.
   *
   * @param wizard OledbWizard, the wizard to which this page belongs
   * @param frmParent JFrame, the frame that this page is associated with
   */
  public MappingsPage(OledbWizard wizard, JFrame frmParent)
  {
    super(wizard);

    this.wizard = wizard;
    this.frmParent = frmParent;
    firstTime = true;
    pageWasSelected = false;
    queryOk = false;

    this.setTitle(UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_TITLE));
    this.setDescription(UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_DESCRIPTION));
    // The components must exist before makeLayout adds them to the panel.
    buildObjects();
    makeLayout();

    //Delay document events until 50 ms after the last change.
    docTimer = new Timer(50, this);
    // The timer does not repeat and is restarted on every document event, so it fires once, 50 ms
    // after the last change. For example, keys typed 30 ms apart cause a single check.
    docTimer.setInitialDelay(50);
    docTimer.setRepeats(false);
    setPageComplete(false);
    getSmartGuide().repaint();
  }


  /**
   * buildObjects constructs all components on this page and attaches listeners.
   */
  protected void buildObjects()
  {
    lblMappings = new JLabel(UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_MAPPING));

    String hdr [] = {UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_NAME),
                     UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_OLEDB),
                     UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_DB2)};
    String clp = new String("== =10 =10");

    tbmColumns = new SmartTableModel(hdr);

    tblColumns = new SmartTable(frmParent,tbmColumns, hdr,clp, false);
    tblColumns.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tblColumns.setPreferredScrollableViewportSize( new Dimension(200,200) );
    tblColumns.getSelectionModel().addListSelectionListener(this);
    tblColumns.putClientProperty("UAKey", "UAKEY_OLEDB_MAPPING_TABLE");

    //Render every column with the panel background
    DefaultTableCellRenderer cr = new DefaultTableCellRenderer();
    cr.setBackground(UIManager.getColor("Panel.background"));
    TableColumn column;
    for (int i = 0; i < tblColumns.getColumnCount(); i++)
    {
       column = tblColumns.getColumnModel().getColumn(i);
       if (column != null)
       {
          if (i > 2)
             column.setCellRenderer(cr);
          else
             column.setCellRenderer(cr);
       }
    }

    btnChange = new JButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_CHANGE));
    btnChange.setEnabled(false);
    btnChange.addActionListener(this);
    btnChange.putClientProperty("UAKey", "UAKEY_OLEDB_MAPPING_CHANGE");

    btnUp = new JButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_MOVEUP));
    btnUp.setEnabled(false);
    btnUp.addActionListener(this);
    btnUp.putClientProperty("UAKey", "UAKEY_OLEDB_MAPPING_UP");

    btnDown = new JButton(UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_MOVEDOWN));
    btnDown.setEnabled(false);
    btnDown.addActionListener(this);
    btnDown.putClientProperty("UAKey", "UAKEY_OLEDB_MAPPING_DOWN");

    // Each mnemonic resource string must be non-empty, or charAt(0) throws.
    btnDown.setMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_MOVEDOWN_M).charAt(0));
    btnUp.setMnemonic  (UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_MOVEUP_M).charAt(0));
    btnChange.setMnemonic(UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_CHANGE_M).charAt(0));

  }


  /**
   * makeLayout puts all of the components into the desired layout.
   */
  protected void makeLayout()
  {
    JPanel pnlMain = new JPanel(new GridBagLayout());
    JPanel jp2;
    GridBagConstraints gbc = new GridBagConstraints();
    Insets in1 = new Insets(3, 7, 3, 3);
    Insets in2 = new Insets(3, 3, 3, 7);
    Insets in3 = new Insets(3, 7, 3, 7);
    Insets in4 = new Insets(3, 0, 3, 0);
    Insets in5 = new Insets(7, 7, 7, 7);

    AssistManager.setGridBagConstraints(gbc, -1,-1, 0,1, 2, in3, 
                                        GridBagConstraints.NORTHWEST, 0.0, 0.0);
    pnlMain.add(lblMappings, gbc);  

    AssistManager.setGridBagConstraints(gbc, 0,-1, 2,1, 1, in5, 
                                        GridBagConstraints.NORTHWEST, 1.0, 1.0);
    pnlMain.add(tblColumns.getScrollPane(), gbc);  

    jp2 = new JPanel(new GridBagLayout());

    AssistManager.setGridBagConstraints(gbc, -1,-1, 0,1, 2, in4, 
                                        GridBagConstraints.NORTHWEST, 0.0, 0.0);
    jp2.add(btnChange, gbc);
    jp2.add(btnUp, gbc);
    jp2.add(btnDown, gbc);

    AssistManager.setGridBagConstraints(gbc, 4,-1, 0,1, 0, in5, 
                                        GridBagConstraints.NORTHWEST, 0.0, 0.0);

    pnlMain.add(jp2, gbc);
    setClient(pnlMain);
  }


  /**
   * checkComplete determines when this page is complete.
   *
   * @return boolean, true if this page is complete, false otherwise
   */
  public boolean checkComplete()
  {
    // With no target connection or provider, the page is never complete and every button is
    // disabled.
    if (con == null || !wizard.isProviderConnected())
    {
      //Disable GUI controls if database not present.
      btnChange.setEnabled(false);
      btnUp.setEnabled(false);
      btnDown.setEnabled(false);
      return false;
    }
    else if (wizard.pgData.isOptTableSelected())
    {
      return true;
    }
    else
    {
      if (queryOk)
      {
        btnChange.setEnabled(true);
        btnUp.setEnabled(true);
        btnDown.setEnabled(true);
      }
      else 
      {
        btnChange.setEnabled(false);
        btnUp.setEnabled(false);
        btnDown.setEnabled(false);
      }
      // On the query path, completeness and the buttons follow the outcome of the last query.
      return queryOk;
    }
  }

  /**
   * pageSelected peforms actions that are performed when this page is chosen.
   */
  public void pageSelected()
  {
    pageWasSelected = true;
    wizard.pgColumns.removeAddedColumns();
    // The target connection is read again every time the page is entered, so checkComplete sees
    // the current one.
    con = wizard.getTargetConnection();

    if (wizard.pgData.isOptTableSelected())
    {
      if (con == null || !wizard.isProviderConnected())
      {
        JFrame wizardFrame = (JFrame)((SmartGuide)wizard).getParentFrame();
        new MsgBox(wizardFrame, UdfAssistRes.getString(UdfAssistRes.COMMON_TARGETDB_PAGE_TEST),
                   UdfAssistRes.getString(UdfAssistRes.OLEDB_ERRMSG2));
      }
      else
      {
        selectedTable = wizard.pgData.getSelectedTable();
        boolean hasCols = wizard.getProviderHasColumns();
        // rightPanel is reset so that each branch below fetches the current list from the columns
        // page.
        rightPanel = null;
        btnChange.setEnabled(true);
        btnUp.setEnabled(true);
        btnDown.setEnabled(true);

        if (hasCols)
        {
          rightPanel = wizard.pgColumns.getRightListPanel();
          displayColumns(false);
        }
        else
        {
          // nonEnumeratedColumns only adds rows, so old rows must be cleared first.
          tbmColumns.clear();
          nonEnumeratedColumns();
        }
      }
    }
    else
    {
      btnChange.setEnabled(true);
      btnUp.setEnabled(true);
      btnDown.setEnabled(true);
      rightPanel = wizard.pgColumns.getRightListPanel();
      displayColumns(true);
    }
 
    setPageComplete(checkComplete());
    getSmartGuide().repaint();
  }


  /**
   * changedUpdate catches document change events and restarts a timer.
   *
   * @param event DocumentEvent, document event used as a trigger
   */
  public void changedUpdate(DocumentEvent event)
  {
    docTimer.restart();
  }


  /**
   * insertUpdate catches document insertion events and restarts a timer.
   *
   * @param event DocumentEvent, document event used as a trigger
   */
  public void insertUpdate(DocumentEvent event)
  {
    docTimer.restart();
  }


  /**
   * removeUpdate catches document removal events and restarts a timer.
   *
   * @param event DocumentEvent, document event used as a trigger
   */
  public void removeUpdate(DocumentEvent event)
  {
    docTimer.restart();
  }


  /**
   * actionPerformed performs actions when components are selected.
   *
   * @param event ActionEvent
   **/
  public void actionPerformed(ActionEvent event)
  {
    Object eventSource = event.getSource();

    if (eventSource == docTimer)
    {
      //Update GUI components after doc event timer exhausted.
      setPageComplete(checkComplete());
      getSmartGuide().repaint();
    }
    else if (eventSource == btnUp)   // move row up
    {
       int row = tblColumns.getSelectedRow();
       // row <= 0 covers both no selection (-1) and the first row, which cannot move up.
       if (row <= 0)
          return;

       ((DefaultTableModel)tbmColumns).moveRow(row, row, row-1);
       // The selection follows the moved row, so repeated clicks keep moving the same column.
       tblColumns.getSelectionModel().setSelectionInterval(row-1, row-1);
    }
    else if (eventSource == btnDown)  // move row down
    {
       int row = tblColumns.getSelectedRow();
       // A row of -1 means nothing is selected, and the last row cannot move down.
       if (row < 0 || row >= tbmColumns.getRowCount()-1)
          return;

       ((DefaultTableModel)tbmColumns).moveRow(row, row, row+1);
       tblColumns.getSelectionModel().setSelectionInterval(row+1, row+1);
    }
    else if (eventSource == btnChange) // open window to change row
    {
       int row = tblColumns.getSelectedRow();
       if (row < 0)
          return;
       Vector rowVec = ((AssistTableModel)tbmColumns).getRow(row);
       OledbFieldDefView gen = new OledbFieldDefView(frmParent, false, rowVec);
       changeRow(row, gen);   // update tablemodel after dialog completes
       return;
    }
  }


  /**
   * diagnosisChanged re-evaluates whether this page is complete.
   *
   * @param event DiagnosisEvent
   **/
  public void diagnosisChanged(DiagnosisEvent event)
  {
    setPageComplete(checkComplete());
    getSmartGuide().repaint();
  }


  /**
   * valueChanged enables or disables movement buttons when the selection
   * changes in the table.
   *
   * @param event ListSelectionEvent
   **/
  public void valueChanged(ListSelectionEvent event)
  {
     int row = tblColumns.getSelectedRow();

     // With zero or one row, neither move is possible. With several rows and no selection (row
     // -1), the last branch enables both buttons, and actionPerformed ignores the click.
     if (tblColumns.getRowCount() <= 1)
     {
        btnUp.setEnabled(false);
        btnDown.setEnabled(false);
     }
     else if (row == 0)
     {
        btnUp.setEnabled(false);
        btnDown.setEnabled(true);
     }
     else if (row == tblColumns.getRowCount()-1)
     {
        btnDown.setEnabled(false);
        btnUp.setEnabled(true);
     }
     else
     {
        btnUp.setEnabled(true);
        btnDown.setEnabled(true);
     }
     return;
  }


  /**
   * displayColumns uses the chosen table or query from the wizard and displays its
   * columns and their corresponding attributes into the editable fields on this page.
   * If the query for a table fails, the method repeats it with the table name in
   * quotation marks.  This is intended to allow tables to be chosen with lower case
   * or mixed case characters.
   */
  protected void displayColumns(boolean optQuery)
  {
    Object [] selectedColumns = rightPanel.getAllItems();
    int vectorSize = selectedColumns.length;
    columnList = new String[vectorSize];
    tryAgain = false;

    String selectedTable = wizard.pgData.getSelectedTable();
    String query = wizard.pgData.getQuery();

    for (int i = 0; i < vectorSize; i++)
      columnList[i] = (String)selectedColumns[i];

    conString = wizard.pgProvider.getConString();

    // The connection string is wrapped in single quotes here, and conStringLiteral relies on its
    // first and last characters being those quotes. For example, Provider=P becomes 'Provider=P'.
    // A string that already starts or ends with a quote is not given a second one on that side.
    if (!conString.equals("") && conString.charAt(0) != '\'')
      conString = "'" + conString;

    if (!conString.equals("") && !conString.endsWith("'"))
      conString = conString + "'";

    if (conString.equals(""))
    {
      JFrame wizardFrame = (JFrame)((SmartGuide)wizard).getParentFrame();
      new MsgBox(wizardFrame, UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE),
                 UdfAssistRes.getString(UdfAssistRes.OLEDB_NULL_CONSTRING));
    }

    tbmColumns.clear();
    String queryStr = "";
    StringBuffer colList = new StringBuffer();

    // This builds a comma separated list of quoted names with no trailing comma. For example,
    // columns A, B and C give 'A','B','C'.
    for (int i=0; i < vectorSize-1; i++)
      colList.append(sqlLiteral(columnList[i]) + ",");

    //Accurately place last element in list.
    if (vectorSize > 0)
      colList.append(sqlLiteral(columnList[vectorSize-1]));

    if (!optQuery)
    {
    queryStr =
        "SELECT NAME, TYPE, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM " +
        "TABLE(OLEDBListColumns(" + conStringLiteral() + "," + sqlLiteral(selectedTable) + ")) AS T" +
        " WHERE NAME IN(" + colList.toString() + ")";
    }
    else
    {
    queryStr =
        "SELECT NAME, TYPE, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM " +
        "TABLE(OLEDBListColumns(" + conStringLiteral() + "," + sqlLiteral(query) + ")) AS T" +
        " WHERE NAME IN(" + colList.toString() + ")";
    }

    try
    {
      ResultSet rs = DBMgr.executeSQL(queryStr, con);
      Vector innerVec,  retrVec; //retrVec stores column entries, innerVec stores parts of columns

      // queryOk becomes true only on the query path, and only when executeSQL did not throw. The
      // table path never sets it, because checkComplete does not read it for tables.
      if (optQuery)  //if there was a valid query
        queryOk = true;

      while (rs.next())
      {
        innerVec = new Vector();
        retrVec = new Vector();
        retrVec.addElement(rs.getString(1));  //name
        retrVec.addElement(rs.getString(2));  //type
        // Element 1 of the parsed vector is the shortened DB2 type and element 2 is a Boolean bit
        // data flag.
        Vector db2info = OledbInfo.parseDB2Type(rs.getString(3), null, false);

        String outType = (String)db2info.elementAt(1);  //truncated db2 type

        //Build vector parameters for AssistForm
        innerVec.addElement(rs.getString(1));  //name
        innerVec.addElement(outType);  //type
        // JDBC getInt returns 0 for SQL NULL, so a size, precision or scale the provider does not
        // report shows as "0".
        innerVec.addElement(Integer.toString(rs.getInt(4)));  //columnsize
        innerVec.addElement("");
        innerVec.addElement(Integer.toString(rs.getInt(5)));  //precision
        innerVec.addElement(Integer.toString(rs.getInt(6)));  //scale

        if (((Boolean)db2info.elementAt(2)).booleanValue())
          innerVec.addElement("true");  //bitdata
        else
          innerVec.addElement("false");

        // A DB2 type the user picked earlier with Change is kept across redisplays, keyed by
        // column name. Only columns without such an entry get the type derived from the provider.
        if (previousMap != null && previousMap.containsKey(rs.getString(1)))
          retrVec.addElement((String)previousMap.get(rs.getString(1)));
        else
          retrVec.addElement(outType + wizard.getExtraFields(outType, innerVec));

        tbmColumns.addRow(retrVec);
      }
      rs.close();
    }
    catch (SQLException sqlex)
    {
      // A failed table lookup is retried quietly below. A failed query is reported at once,
      // because it gets no retry.
      tryAgain = true;
      queryOk = false;
      if (optQuery)
      {
        JFrame wizardFrame = (JFrame)((SmartGuide)wizard).getParentFrame();
        new MsgBox(wizardFrame, UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_SQLEX), sqlex.getMessage());
      }
    }

    // Only a table name gets this retry, never a query. The name is sent inside double quotes so
    // the provider keeps its case. For example, MyTab is sent as the literal '"MyTab"'. Rows come
    // from whichever attempt succeeds first.
    if (tryAgain && !optQuery)  //retry with double quotation marks
    {
      queryStr =
          "SELECT NAME, TYPE, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM " +
          "TABLE(OLEDBListColumns(" + conStringLiteral() + "," + sqlLiteral("\"" + selectedTable + "\"") + ")) AS T" +
          " WHERE NAME IN(" + colList.toString() + ")";

      try
      {
        ResultSet rs = DBMgr.executeSQL(queryStr, con);
        Vector innerVec,  retrVec; //retrVec stores column entries, innerVec stores parts of columns

        while (rs.next())
        {
          innerVec = new Vector();
          retrVec = new Vector();
          retrVec.addElement(rs.getString(1));  //name
          retrVec.addElement(rs.getString(2));  //type
          Vector db2info = OledbInfo.parseDB2Type(rs.getString(3), null, false);

          String outType = (String)db2info.elementAt(1);  //truncated db2 type

          //Build vector parameters for AssistForm
          innerVec.addElement(rs.getString(1));  //name
          innerVec.addElement(outType);  //type
          innerVec.addElement(Integer.toString(rs.getInt(4)));  //columnsize
          innerVec.addElement("");
          innerVec.addElement(Integer.toString(rs.getInt(5)));  //precision
          innerVec.addElement(Integer.toString(rs.getInt(6)));  //scale

          if (((Boolean)db2info.elementAt(2)).booleanValue())
            innerVec.addElement("true");  //bitdata
          else
            innerVec.addElement("false");

          if (previousMap != null && previousMap.containsKey(rs.getString(1)))
            retrVec.addElement((String)previousMap.get(rs.getString(1)));
          else
            retrVec.addElement(outType + wizard.getExtraFields(outType, innerVec));

          tbmColumns.addRow(retrVec);
        }
        rs.close();
      }
      catch (SQLException sqlex)
      {
        //Ignored; the table stays empty.
      }
    }
  }


  /**
   * nonEnumeratedColumns builds the rows from the previously entered column
   * fields, for providers that cannot list their columns.
   */
  protected void nonEnumeratedColumns()
  {
    rightPanel = wizard.pgColumns.getRightListPanel();
    Object [] selectedColumns = rightPanel.getAllItems();
    int vectorSize = selectedColumns.length;
    String typeName = "";
    String columnName = "";
    Vector data, typeVector;
    Vector epFields = wizard.pgColumns.getColumnFields();
    int fieldSize = epFields.size();

    for (int i = 0; i < vectorSize; i++)
    {
      //data vector will store a row.
      data = new Vector(3);

      columnName = ((String)selectedColumns[i]).trim();
      data.addElement(columnName);
      // The OLE DB type is left blank because this provider cannot report its columns.
      data.addElement("");

      for (int j = 0; j < fieldSize; j++)
      {
        // Names are trimmed and compared without regard to case. A selected column with no
        // matching field entry gets no row.
        if (columnName.equalsIgnoreCase(((String)((Vector)
                                                  epFields.elementAt(j)).elementAt(0)).trim()) )
        {
          //Vector will also store type if entering fields was previously completed.
          typeName = ((String)((Vector)epFields.elementAt(j)).elementAt(1));
          data.addElement(typeName + wizard.getExtraFields(typeName, ((Vector)epFields.elementAt(j))) );
          tbmColumns.addRow(data);
        }
      }
    }
  }


  /**
   * getSummaryData called by OledbWizard to build statement.
   *
   * @return Vector, contains data about columns
   **/
  public Vector getSummaryData()
  {
    Vector summaryVec = new Vector();

    // Rows are returned in display order, so Move Up and Move Down change the column order passed
    // to the statement. Each row holds name, OLE DB type and DB2 type.
    int rows = tbmColumns.getRowCount();
    for (int i=0; i < rows; i++)
      summaryVec.addElement(tbmColumns.getRowVector(i));

    return summaryVec;
  }


  /**
   * wasPageSelected tells whether this page has been selected.
   *
   * @return boolean, true if this page has been selected
   */
  public boolean wasPageSelected()
  {
    return pageWasSelected;
  }

  
  /**
   * changeRow changes the type of the row in the table of columns.
   */
  protected void changeRow(int row, OledbFieldDefView gen)
  {
     Vector results = gen.getRowData();
     int precision = 0, scale = 0;

     // An empty result means the dialog was cancelled, so the row and previousMap stay as they
     // are.
     if (results.isEmpty())  // if user canceled out of OledbFieldDefView
        return;

     Object [] data = ((AssistTableModel)tbmColumns).getRowArray(row);

     // Start building the row that will be put back into the table
     String [] newValues = new String [3];
     newValues[0] = (String)results.elementAt(0);  // column name
     // The dialog does not change the OLE DB type, so it is taken from the current row.
     newValues[1] = (String)data[1];  // OLE/DB type - same as before
     String db2Type = (String)results.elementAt(1);   // new DB2 type
     // The tests below compare db2Type, not this upper-cased copy, so only an upper-case type name
     // matches them.
     newValues[2] = db2Type.toUpperCase();

     if( db2Type.equals("VARCHAR") || db2Type.equals("CLOB") || db2Type.equals("BLOB") ||
         db2Type.equals("GRAPHIC") || db2Type.equals("VARGRAPHIC") || db2Type.equals("DBCLOB"))
     {
        // Build string with values of input fields
        newValues[2] = newValues[2]+"("+(String)results.elementAt(2);

        // A blank length gets 8. Slot 3 of the results is appended after the length, before the
        // closing parenthesis. For example, length 20 with an empty slot 3 gives VARCHAR(20), and
        // a blank length gives VARCHAR(8).
        if ( (((String)results.elementAt(2)).trim()).equals(""))
           newValues[2] = newValues[2]+"8";

        if ( !((String)results.elementAt(3)).equals(""))
           newValues[2] = newValues[2]+(String)results.elementAt(3)+")";
        else
           newValues[2] = newValues[2]+")";   // close out parenthesis
     }
     else if (db2Type.equals("CHAR"))
     {
        newValues[2] = newValues[2]+"("+(String)results.elementAt(2);  // updated length

        if ( (((String)results.elementAt(2)).trim()).equals(""))   // if no length is specified
           newValues[2] = newValues[2]+"8)";  // default length of 8

        else newValues[2] = newValues[2]+")";  // length is specified, just close parenthesis
     }
     else if (db2Type.equals("DECIMAL") || db2Type.equals("DEC"))
     {
        try
        {
           // If precision parses but scale does not, the parsed precision is kept and scale stays
           // 0.
           precision = Integer.parseInt((String)results.elementAt(4));
           scale = Integer.parseInt((String)results.elementAt(5));
        }
        catch (NumberFormatException nfe)
        {
           // Values that are not numbers keep their defaults.
        }

        // Precision is clamped to 1..31 and scale is capped at precision. For example, precision
        // 40 and scale 5 give DECIMAL(31,5). A precision that is not a number stays 0 and becomes
        // 1, which gives (1,0).
        if (precision < 1)
           precision = 1;
        else if (precision > 31)
           precision = 31;

        if (scale > precision)
         scale = precision;

        newValues[2] = newValues[2]+"("+Integer.toString(precision)+",";
        newValues[2] = newValues[2]+Integer.toString(scale)+")";
     }

     // The bit data clause goes after any length, as in CHAR(10) FOR BIT DATA.
     if ( (db2Type.equals("CHAR") || db2Type.equals("VARCHAR") ||
           db2Type.equals("LONG VARCHAR")) && ((String)
           results.elementAt(6)).equals("true"))
       newValues[2] = newValues[2]+" FOR BIT DATA";  // BIT DATA clause

     ((AssistTableModel)tbmColumns).replaceRow(row, newValues);  // finally, the table can be updated

     // Remember the DB2 type chosen for each column name
     previousMap = new Hashtable();

     Vector tabVec = getSummaryData();
     Vector aRow;

     for (int i = 0; i < tabVec.size(); ++i)
     {
        aRow = (Vector)tabVec.elementAt(i);
        previousMap.put((String)aRow.elementAt(0), (String)aRow.elementAt(2));
     }
     return;
  }

  /**
   * getColumnsFromQ lists all columns returned by the query from the wizard,
   * without restricting them to the selected columns.
   *
   * @see #displayColumns(boolean)
   */
  protected void getColumnsFromQ()
  {
    String queryStr = ""; 
    String query = wizard.pgData.getQuery();

    conString = wizard.pgProvider.getConString();

    if (!conString.equals("") && conString.charAt(0) != '\'')
      conString = "'" + conString;

    if (!conString.equals("") && !conString.endsWith("'"))
      conString = conString + "'";

    if (conString.equals(""))
    {
      JFrame wizardFrame = (JFrame)((SmartGuide)wizard).getParentFrame();
      new MsgBox(wizardFrame, UdfAssistRes.getString(UdfAssistRes.OLEDB_PROVIDER_PAGE_TITLE),
                 UdfAssistRes.getString(UdfAssistRes.OLEDB_NULL_CONSTRING));
    }
    else
    {
      tbmColumns.clear();
      
      // Unlike displayColumns, this lists every column of the query, with no name filter and no
      // reuse of previousMap. It runs only when a connection string exists.
      queryStr =
        "SELECT NAME, TYPE, DB2TYPE, COLUMNSIZE, PRECISION, SCALE FROM " +
        "TABLE(OLEDBListColumns(" + conStringLiteral() + "," + sqlLiteral(query) + ")) AS T";

      try
      {
        ResultSet rs = DBMgr.executeSQL(queryStr, con);
        Vector innerVec,  retrVec; //retrVec stores column entries, innerVec stores parts of columns
        // queryOk is set before any row is read. A failure while reading the rows resets it in the
        // catch block.
        queryOk = true;

        while(rs.next())
        {
          innerVec = new Vector();
          retrVec = new Vector(3);
          retrVec.addElement(rs.getString(1));  //name
          retrVec.addElement(rs.getString(2));  //type
          Vector db2info = OledbInfo.parseDB2Type(rs.getString(3), null, false);

          String outType = (String)db2info.elementAt(1);  //truncated db2 type

          //Build vector parameters for AssistForm
          innerVec.addElement(rs.getString(1));  //name
          innerVec.addElement(outType);  //type
          innerVec.addElement(Integer.toString(rs.getInt(4)));  //columnsize
          innerVec.addElement("");
          innerVec.addElement(Integer.toString(rs.getInt(5)));  //precision
          innerVec.addElement(Integer.toString(rs.getInt(6)));  //scale

          if (((Boolean)db2info.elementAt(2)).booleanValue())
            innerVec.addElement("true");  //bitdata
          else
            innerVec.addElement("false");

          retrVec.addElement(outType + wizard.getExtraFields(outType,innerVec));

          tbmColumns.addRow(retrVec);
        }
        rs.close();
      }
      catch (SQLException e)
      {
        queryOk = false;
        JFrame wizardFrame = (JFrame)((SmartGuide)wizard).getParentFrame();
        new MsgBox(wizardFrame, UdfAssistRes.getString(UdfAssistRes.OLEDB_MAPPING_PAGE_SQLEX), e.getMessage());
      }
    }
  }

  /**
   * sqlLiteral returns the value as an SQL string literal, doubling any
   * single quotation marks it contains.
   */
  private static String sqlLiteral(String value)
  {
    // String.valueOf turns a null value into the text null, so the method never throws here.
    String text = String.valueOf(value);
    // The two extra characters of capacity are for the surrounding quotes.
    StringBuffer sb = new StringBuffer(text.length() + 2);
    sb.append('\'');
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      // Each embedded quote is doubled. For example, O'Brien becomes 'O''Brien'.
      if (c == '\'')
        sb.append("''");
      else
        sb.append(c);
    }
    sb.append('\'');
    return sb.toString();
  }

  /**
   * conStringLiteral returns the quoted connection string as an SQL string literal.
   */
  private String conStringLiteral()
  {
    if (conString == null || conString.equals(""))
      return "";
    // The first and last characters are the single quotes that displayColumns and getColumnsFromQ
    // wrap around conString. They are stripped here so that sqlLiteral can quote the text again
    // with embedded quotes doubled. For example, 'ab'c' becomes ab'c, then 'ab''c'.
    String inner = conString.length() >= 2 ? conString.substring(1, conString.length() - 1) : "";
    return sqlLiteral(inner);
  }

}
