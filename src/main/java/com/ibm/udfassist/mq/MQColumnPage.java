package com.ibm.udfassist.mq;

import com.ibm.db2.tools.common.ComponentGroup;
import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartField;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.common.FieldDefView;
import com.ibm.udfassist.common.udf.SQLType;
import com.ibm.udfassist.common.udf.UdfTableColumn;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MsgBox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * MQ Assist Wizard Message Column Definitions page
 * 
 * <p>
 * MSG Column Definitions Page has following controls;
 * <ul>
 * <li>Add Button :: causes the FieldDefView dialog to appear
 * <li>Change Button :: causes the FieldDefView dialog to appear with info
 * reflecting that of the selected column
 * <li>Remove Button :: removes selected column from the current list
 * <li>Down Button :: moves the selected column one position down.
 * <li>Up Button :: moves the selected column one position up.
 * <li>Metadata Columns Button :: appends the metadata columns to the list
 * <li>Sample Button :: displays the sample result
 * </ul>
 * 
 * @see com.ibm.udfassist.mq.MQWizard
 */
public class MQColumnPage
  extends SmartGuidePage 
  implements ActionListener, TableModelListener, ListSelectionListener
{

	private static final String copyright =  
		"Licensed Materials -- Property of Example Vendor\n"
		+ "(c) Copyright Example Vendor, "
		+ "1999, 2001, 2002.\n" + "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights -\n" 
		+ "Use, duplication or disclosure restricted by\n"
		+ "GSA ADP Schedule Contract with Example Vendor.";
  /** the main wizard */
  protected MQWizard guide;
  /** pointer to the wizard manager */
  protected MQWizardMgr manager;
  /** main display area */
  protected JPanel area;
  /** layout constraints for page details */
  protected GridBagConstraints gbcFull, gbcB, gbcTable, gbcRightAlgn, gbcGlue;
  protected Insets gbm;
  protected ComponentGroup fieldRadio;
  /** radio buttons to select message type */
  protected JRadioButton delimitedMsg, fixedLenMsg;
  /** labels for radio buttons & separator prompt */
  protected JLabel delimiterL, fixedLenL, fieldsL;
  /** button to launch Add Operation dialog */
  protected JButton bAdd;
  /** button to launch change operation dialog */
  protected JButton bChange;
  /** button to remove selected entry */
  protected JButton bRemove;
  /** button to move selected entry down */
  protected JButton bDown;
  /** button to move selected entry up */
  protected JButton bUp;
  /** button to display the sample result */
  protected JButton bSample;
  /** button to add the metadata columns */
  protected JButton bMetaColumns;
  /** delimiter entry field */
  protected SmartField delimiterText, fixedLenText;

  protected JFrame parentFrame;
  protected JComboBox cbPattern;
  protected JTextArea dText;
  protected JScrollPane scrollPaneText;
  protected FieldDefView fieldDef;

  protected SmartTableModel dataModel;
  protected ListSelectionModel selModel;
  protected SmartTable columnTable;
  protected static final int GAP = 7;
  protected String[] delHeadings = null;
  protected String[] fixedlenHeadings = null;
  protected String cdWidths = null, cfWidths = null;

  protected Vector rows;
  protected boolean fixed;
  protected MQMessagePage msgPage;

  protected Vector columnList;

  /**
   * Constructor.
   * @param guide - the main wizard
   * @param frame - the main wizard container
   * @param manager - the wizard manager.
   * @param msgPage - the wizard page which has the file name to use.
   */
  public MQColumnPage(
    MQWizard guide,
    JFrame frame,
    MQWizardMgr manager,
    MQMessagePage msgPage)
  {
    super(guide);
    this.guide = guide;
    this.parentFrame = frame;
    this.manager = manager;
    this.msgPage = msgPage;
    fixed = false;
    rows = new Vector(8);
    setTitle(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_TITLE));
    setDescription(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_DESC));
    area = new JPanel(new GridBagLayout());
    buildLayoutConstraints();
    buildObjects();
    setClient(area);
    setPageComplete(false);
    this.getSmartGuide().repaint();
  }
  
  protected void buildObjects()
  {
    GridBagConstraints gbc = new GridBagConstraints();
    // indent area
    JPanel panel = new JPanel(new GridBagLayout());

    // Columns table
    fieldsL = new JLabel(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_COLUMNS));
    panel.add(fieldsL, gbcFull);
    panel.add(getTablePanel(), gbcTable);

    JPanel buttonPanel = new JPanel(new GridBagLayout()); // holds table buttons

    // button to add a new column
    bAdd = new JButton(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_ADD));
    bAdd.putClientProperty("UAKey", "MQADDCOLDEF");
    bAdd.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_ADD_M)));
    buttonPanel.add(bAdd, gbcB);
    // button to launch change Operation dialog
    bChange =
      new JButton(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_CHANGE));
    bChange.putClientProperty("UAKey", "MQCHANGECOLDEF");
    bChange.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_CHANGE_M)));
    bChange.setEnabled(false);
    buttonPanel.add(bChange, gbcB);
    // button to remove selected row
    bRemove =
      new JButton(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_REMOVE));
    bRemove.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_REMOVE_M)));
    bRemove.putClientProperty("UAKey", "MQREMOVECOLDEF");
    bRemove.setEnabled(false);
    buttonPanel.add(bRemove, gbcB);
    // button to move up
    bUp = new JButton(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_UP));
    bUp.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_UP_M)));
    bUp.putClientProperty("UAKey", "MQMOVEUPCOLDEF");
    bUp.setEnabled(false);
    buttonPanel.add(bUp, gbcB);
    // button to move down
    bDown =
      new JButton(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_DOWN));
    bDown.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_DOWN_M)));
    bDown.putClientProperty("UAKey", "MQMOVEDOWNCOLDEF");
    bDown.setEnabled(false);
    buttonPanel.add(bDown, gbcB);
    
	AssistManager.setGridBagConstraints(
		gbc,
		4,
		GridBagConstraints.RELATIVE,
		0,
		1,
		0,
		new Insets(GAP-2, GAP-2, GAP+3, GAP+3),
		GridBagConstraints.NORTHWEST,
		0,
		0);
	panel.add(buttonPanel,gbc);

    JPanel buttonPanel2 = new JPanel(new GridBagLayout()); // holds table buttons
	Component horizontalGlue = Box.createHorizontalGlue();
	AssistManager.setGridBagConstraints(
		gbc,
		GridBagConstraints.RELATIVE,
		GridBagConstraints.RELATIVE,
		1,
		1,
		GridBagConstraints.HORIZONTAL,
		gbm,
		GridBagConstraints.NORTHWEST,
		1,
		0);
	buttonPanel2.add(horizontalGlue,gbc);

    // button to add metadata columns
    bMetaColumns =  new JButton(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_METADATA_COLS));
    bMetaColumns.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_METADATA_COLS_M)));
    bMetaColumns.putClientProperty("UAKey", "MQMETACOLUMNS");
    bMetaColumns.setEnabled(true);
	AssistManager.setGridBagConstraints(
		gbc,
		GridBagConstraints.RELATIVE,
		GridBagConstraints.RELATIVE,
		1,
		1,
		GridBagConstraints.HORIZONTAL,
		gbm,
		GridBagConstraints.NORTHWEST,
		0,
		0);
	buttonPanel2.add(bMetaColumns,gbc);

    // button to display sample result
    bSample = new JButton(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_SAMPLE));
	bSample.setMnemonic(getMnemonic(UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_SAMPLE_M)));
    bSample.putClientProperty("UAKey", "MQSAMPLERESULT");
	bSample.setEnabled(false);
	AssistManager.setGridBagConstraints(
		gbc,
		GridBagConstraints.RELATIVE,
		GridBagConstraints.RELATIVE,
		1,
		1,
		GridBagConstraints.HORIZONTAL,
		gbm,
		GridBagConstraints.NORTHWEST,
		0,
		0);
	buttonPanel2.add(bSample,gbc);

	AssistManager.setGridBagConstraints(
		gbc,
		0,
		GridBagConstraints.RELATIVE,
		1,
		1,
		GridBagConstraints.HORIZONTAL,
		gbm,
		GridBagConstraints.NORTHWEST,
		1,
		1);
    panel.add(buttonPanel2, gbc);

    // add the panel to area
    area.add(panel, gbcGlue);
    bAdd.addActionListener(this);
    bChange.addActionListener(this);
    bRemove.addActionListener(this);
    bUp.addActionListener(this);
    bDown.addActionListener(this);
    bSample.addActionListener(this);
    bMetaColumns.addActionListener(this);

  } // end build objects

  /*
   * Objects instantiated as GridBagLayouts to specify placement on panels
   */
  protected void buildLayoutConstraints()
  {
    gbcFull = new GridBagConstraints();
    gbcB = new GridBagConstraints();
    gbcTable = new GridBagConstraints();
    gbcGlue = new GridBagConstraints();
    gbcRightAlgn = new GridBagConstraints();
    gbm = new Insets(GAP - 4, GAP - 4, GAP - 4, GAP - 4);
    Insets gbmT = new Insets(GAP - 4, GAP, GAP - 4, GAP);
    Insets gbmB = new Insets(0, 0, GAP, 0);

	AssistManager.setGridBagConstraints(
		gbcFull,
		GridBagConstraints.RELATIVE,
		-1,
		0,
		1,
		GridBagConstraints.HORIZONTAL,
		gbmT,
		GridBagConstraints.NORTHWEST,
		0,
		0);
    
	AssistManager.setGridBagConstraints(
		gbcB,
		-1,
		-1,
		0,
		1,
		GridBagConstraints.HORIZONTAL,
		gbmB,
		GridBagConstraints.NORTHWEST,
		0.5,
		0);
		
	AssistManager.setGridBagConstraints(
		gbcGlue,
		GridBagConstraints.RELATIVE,
		GridBagConstraints.RELATIVE,
		0,
		1,
		GridBagConstraints.BOTH,
		gbmT,
		-1,
		1,
		1);
    
	AssistManager.setGridBagConstraints(
		gbcTable,
		0,
		GridBagConstraints.RELATIVE,
		2,
		1,
		GridBagConstraints.BOTH,
		gbm,
		GridBagConstraints.NORTHWEST,
		1,
		1);
    
	AssistManager.setGridBagConstraints(
		gbcRightAlgn,
		GridBagConstraints.RELATIVE,
		-1,
		0,
		1,
		GridBagConstraints.NONE,
		gbm,
		GridBagConstraints.NORTHEAST,
		1,
		0);
    
  } //end build layout constraints

  /*
   * Creates the table panel
   */
  public JScrollPane getTablePanel()
  {
    String[] headings = null;
    delHeadings = new String[]{UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_TITLE), UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_HEADING_DATA_TYPE)};
    fixedlenHeadings =
			new String[] {
				UdfAssistRes.getString(UdfAssistRes.MQ_NAME_PAGE_TITLE),
				UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_HEADING_DATA_TYPE),
				UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_HEADING_POSITION),
				UdfAssistRes.getString(UdfAssistRes.MQ_COLUMN_PAGE_HEADING_LENGTH)};
    String customWidths = new String("* *");
    String customWidthsF = new String("* * *");
    dataModel = new SmartTableModel(delHeadings);
    columnTable =
      new SmartTable(
        parentFrame,
        dataModel,
        delHeadings,
        customWidths,
        false);
    columnTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    columnTable.setPreferredScrollableViewportSize(new Dimension(200, 200));
    columnTable.putClientProperty("UAKey", "READONLY_PARAMS_TABLE");
    dataModel.addTableModelListener(this);
    columnTable.getSelectionModel().addListSelectionListener(this);
    setColumns();
    return columnTable.getScrollPane();
    // end create table panel
  }

  /*
   * Format the table columns
   */
  private void setColumns()
  {
    DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
    dtcr.setBackground(UIManager.getColor("Panel.background"));
    for (int i = 0; i < columnTable.getColumnCount(); i++)
    {
      TableColumn tc = columnTable.getColumnModel().getColumn(i);
      if (tc != null)
        tc.setCellRenderer(dtcr);
    }
  }

  /*
   * Returns the summary data (Vector of Vectors)
   */
  public Vector getSummaryData()
  {
    return rows;
  }

  /*
   * Returns the column headings
   */
  public String[] getColumnHeadings()
  {
    if (guide.getDetail("DelimitedMsg") == Boolean.TRUE)
    {
      return delHeadings;
    }
    else if (guide.getDetail("FixedLenMsg") == Boolean.TRUE)
    {
      return fixedlenHeadings;
    }
    return delHeadings; //if neither message type is selected
  }

  /**
   * Show the sample message dialog for the current column definitions.
   * 
   * @return the sample messageDialog.
   */
  public MQMessageDialog showSampleMsg()
  {
    return manager.showSampleMessage(guide.buildMQUdfInfo());
  } // end show sample msg

  /*
   * User has edited an entry of the column table. The argument is a vector
   * representing that row; it replaces the values of the selected row.
   */
  public void changeRow(Vector colData)
  {
    int selectedRow = -1; // the current row selected
    selectedRow = columnTable.getSelectedRow();
    int row = dataModel.getRowCount(); // the number of rows
    String col = (String) colData.elementAt(0);
    SQLType type = (SQLType) colData.elementAt(1);
    dataModel.setValueAt(col, selectedRow, 0);
    dataModel.setValueAt(type, selectedRow, 1);
    if (guide.getDetail("FixedLenMsg") == Boolean.TRUE)
    {
      dataModel.setValueAt(colData.elementAt(2), selectedRow, 2); // offset
      dataModel.setValueAt(colData.elementAt(3), selectedRow, 3); // length
    }
    setPageComplete(checkComplete());
    columnTable.revalidate();
    columnTable.repaint();
  }

  /*
   * Appends a new column to the table and selects it.
   */
  public void addRow(Vector rowData)
  {
    rows.addElement(rowData);
    dataModel.addRow(rowData);
    int row = dataModel.getRowCount(); // the number of rows
    columnTable.selectAndScrollToRow(row - 1); // select the added row
  }

  /*
   * Insert array of rows into data model
   */
  private void addAllRows()
  {
    int numberOfRows = rows.size();
    for (int i = 0; i < numberOfRows; i++)
      dataModel.addRow((Vector) rows.elementAt(i));
    if (numberOfRows > 0)
      columnTable.selectAndScrollToRow(0);
  }

  /*
   * Remove all elements from the JTable (e.g. before re-reading the column
   * definitions from file)
   */
  private void removeAllRows()
  {
    int nmRows = dataModel.getRowCount();
    for (int i = 0; i < nmRows; i++)
    {
      dataModel.removeRow(0);
      if (rows.size() > 0)
        rows.removeElementAt(0);
    }
  }
  /**
   * Remove the current (selected) row from the JTable
   */
  public void removeRow()
  {
    int selectedRow = columnTable.getSelectedRow();
    dataModel.removeRow(selectedRow);
    if (rows.size() > 0)
      rows.removeElementAt(selectedRow);
    int totalRows = dataModel.getRowCount(); // the number of rows
    // set the enable state of other buttons
    if (totalRows == 0)
    {
      bRemove.setEnabled(false);
      bChange.setEnabled(false);
      bUp.setEnabled(false);
      bDown.setEnabled(false);
    }
    // if removing the last row, select the previous row
    else if (selectedRow == totalRows)
    {
      selectedRow--;
      columnTable.selectAndScrollToRow(selectedRow);
    }
    else
    {
      columnTable.selectAndScrollToRow(selectedRow);
    }
    bAdd.setEnabled(true);
  } // end remove row


  /**
   * Table model Listener. Fires when the data model changes.
   * This sets the sensitivity of the remove, change, up and down buttons.
   * 
   * @param e - the event.
   */
  public void tableChanged(TableModelEvent e)
  {
    Object source = e.getSource();
    setPageComplete(checkComplete());
    int selectedRow = columnTable.getSelectedRow();
    if (selectedRow == -1)
    {
      bRemove.setEnabled(false);
      bChange.setEnabled(false);
      bDown.setEnabled(false);
      bUp.setEnabled(false);
    }
    else
    {
      bRemove.setEnabled(true);
      bChange.setEnabled(true);
      int totalRows = dataModel.getRowCount();
      if (totalRows <= 1)
      {
        bDown.setEnabled(false);
        bUp.setEnabled(false);
      }
      else
      {
        if (selectedRow + 1 == totalRows)
          bDown.setEnabled(false);
        else
          bDown.setEnabled(true);
        if (selectedRow == 0)
          bUp.setEnabled(false);
        else
          bUp.setEnabled(true);
      }
    }
  } // end tableChanged

  /**
   * List selection listener for the model. This changes the sensitivity of the
   * buttons and determines page completeness.
   */
  public void valueChanged(ListSelectionEvent e)
  {
    setPageComplete(checkComplete());
    int selectedRow = columnTable.getSelectedRow();
    if (selectedRow == -1)
    {
      bRemove.setEnabled(false);
      bChange.setEnabled(false);
      bDown.setEnabled(false);
      bUp.setEnabled(false);
    }
    else
    {
      bRemove.setEnabled(true);
      bChange.setEnabled(true);
      int totalRows = dataModel.getRowCount();
      if (totalRows <= 1)
      {
        bDown.setEnabled(false);
        bUp.setEnabled(false);
      }
      else
      {
        if (selectedRow + 1 == totalRows)
          bDown.setEnabled(false);
        else
          bDown.setEnabled(true);
        if (selectedRow == 0)
          bUp.setEnabled(false);
        else
          bUp.setEnabled(true);
      }
    }
  } // end value changed

  /**
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  public void actionPerformed(ActionEvent ae)
  {
    Object source = ae.getSource();
    boolean fixedLen = true;
    if (guide.getDetail("DelimitedMsg") == Boolean.TRUE)
    {
      fixedLen = false;
    }
    if (source == bAdd)
    {
      if (guide.getDetail("DelimitedMsg") == Boolean.TRUE)
      {
        fieldDef =
          new FieldDefView(parentFrame, this, false, rows.size(), 2);
      }
      else
      {
        fieldDef =
          new FieldDefView(parentFrame, this, true, rows.size(), 2);
      }
    }
    // edit the selected column
    else if (source == bChange)
    {
      int row = columnTable.getSelectedRow();
      Vector current = (Vector) rows.elementAt(row);
      if (guide.getDetail("DelimitedMsg") == Boolean.TRUE)
      {
        fieldDef = new FieldDefView(parentFrame, this, false, current, 2);
      }
      else
      {
        fieldDef = new FieldDefView(parentFrame, this, true, current, 2);
      }
    }
    else if (source == bRemove)
      removeRow();
    else if (source == bUp)
    {
      int selected = columnTable.getSelectedRow();
      if (selected != 0) //row 0 can't be moved up
      {
        dataModel.moveRow(selected, selected, selected - 1);
        columnTable.getSelectionModel().setSelectionInterval(
          selected - 1,
          selected - 1);
        if (rows.size() > 0) // keep the row data in step with the model
        {
          Object row = rows.elementAt(selected);
          rows.removeElementAt(selected);
          rows.insertElementAt(row, selected - 1);
        }
      }
    }
    else if (source == bDown)
    {
      int selected = columnTable.getSelectedRow();
      if (selected < dataModel.getRowCount() - 1)
      {
        dataModel.moveRow(selected, selected, selected + 1);
        columnTable.getSelectionModel().setSelectionInterval(
          selected + 1,
          selected + 1);
        if (rows.size() > 0)
        {
          Object row = rows.elementAt(selected);
          rows.removeElementAt(selected);
          rows.insertElementAt(row, selected + 1);
        }
      }
    }
    else if (source == bSample)
    {
      manager.displaySampleResult(this.guide.buildMQUdfInfo());
    }
    else if (source == bMetaColumns)
    {
      Vector newRows = MQData.getMQUDFMetadataColumns(fixedLen);
      for (int i = 0; i < newRows.size(); i++)
        addRow((Vector) newRows.elementAt(i));
    }
  } // end action performed

  /**
   * Checks if sufficient data has been input for the page, and sets the
   * sensitivity of the sample button accordingly.
   * 
   * @return false if the table is empty, or if the message is fixed length
   *         and a non-metadata column lacks offset or length; true otherwise.
   */
  public boolean checkComplete()
  {
    boolean columnComplete = true;
    // check there is something at least there
    if (dataModel.getRowCount() == 0)
    {
      columnComplete = false;
    }
    else if (fixed)
    { // fixed length message
      int rowCount = dataModel.getRowCount();
      for (int i = 0; i < rowCount; i++)
      {
        if (!rows.isEmpty())
        {
          Vector rowElements = (Vector)(rows.elementAt(i));
		  	SQLType type = (SQLType)(rowElements.elementAt(1));
          // if no position or length, rows element will only have two
          if (rowElements.size() < 3)
          {
            rowElements.addElement("");
            rowElements.addElement("");
			if(!type.isMetadataColumn())
              columnComplete = false;
          }
		  if(!type.isMetadataColumn())
		  {
	          if (!valid((String) rowElements.elementAt(2))) 
	          {
		          columnComplete = false;
	          }
	          if (!valid((String) rowElements.elementAt(3))) 
		          columnComplete = false;
		  }
        }
      }
    }
    // sets Sample button to sensitive as appropriate
    if (columnComplete == false)
      bSample.setEnabled(false);
    else
      bSample.setEnabled(true);
    // update the options page too
    guide.getOptionsPage().pageSelected();
    return columnComplete;
  } // end determine completion

  /**
   * Build the table columns with their special info (offset/len for fixed
   * messages).
   * 
   * @return a vector with each element a UdfTableColumn representing a column
   *         in the table (and hence in the mapping of the message)
   */
  public Vector getTableColumns()
  {
    int size = rows.size();
    columnList = new Vector(size);
    for (int i = 0; i < size; i++)
    {
      Vector row = (Vector) rows.elementAt(i);
      UdfTableColumn col =
		new UdfTableColumn(
			(String)(row.elementAt(0)), (SQLType) row.elementAt(1));
      if (guide.getDetail("FixedLenMsg") == Boolean.TRUE)
			if (row.size() > 2)
			{
				col.setSourcePosition((String)(row.elementAt(2)));
				col.setSourceLength((String)(row.elementAt(3)));
			}
      columnList.addElement(col);
    }
    return columnList;
  }

  /*
   * Returns the text following the first occurrence of the tag symbol up to
   * the next '<'.
   * 
   * @param symbol the tag symbol
   * @param source the source of the token.
   * @return the value from between the tags.
   */
  protected String getTagValue(String symbol, String source)
  {
    int start, end;
    String result = null;
    start = source.indexOf(symbol) + symbol.length();
    end = source.indexOf('<', start); //first occurrence of '<' after start
    result = source.substring(start, end);
    return result;
  }

  /**
   * Checks if the given string is a valid element.
   * 
   * @param src the string word.
   * @return true if the string is non-null,non-blank.
   */
  protected boolean valid(String src)
  {
    if (src != null && src.trim().length() != 0)
      return true;
    else
      return false;
  }

  /**
   * Build the column info from the column definition string read from file.
   */
  protected boolean buildColDefinitions(String colInfo)
  {
    boolean valid = true; // the definitions are valid
    boolean fixedlen = false;
    String colName, datatype, start, dataLen, metaDataColumn;
    SQLType type;
    int i;

    if (getTagValue("<MESSAGE_FORMAT>", colInfo).equalsIgnoreCase("DELIMITED"))
    {
      guide.putDetail("DelimitedMsg", Boolean.TRUE);
      guide.putDetail("FixedLenMsg", Boolean.FALSE);
      String delimiter = getTagValue("<DELIMITER>", colInfo);
      if (!valid(delimiter))
        return false;
      guide.putDetail("Delimiter", delimiter);
    }
    else
    {
      guide.putDetail("DelimitedMsg", Boolean.FALSE);
      guide.putDetail("FixedLenMsg", Boolean.TRUE);
      fixedlen = true;
    }

    i = colInfo.indexOf("<COLUMN>");
    while (i != -1)
    {
      colInfo = colInfo.substring(i + 8); // skip the "<COLUMN>" tag
		Vector colData = new Vector(5);
      colName = getTagValue("<NAME>", colInfo);
      datatype = getTagValue("<DATATYPE>", colInfo);
      if (!valid(colName) | !valid(datatype))
        return false;
      type = new SQLType(datatype); //use value in 'datatype' var
      if (datatype.equalsIgnoreCase("DECIMAL"))
      {
        type.precision(getTagValue("<PRECISION>", colInfo));
        type.scale(getTagValue("<SCALE>", colInfo));
        if (!valid(type.scale()) | !valid(type.precision()))
          return false;
      }
      // a LOB without a unit was saved without a MAGNITUDE tag: don't take the next column's
      else if (type.isLobType() && colInfo.indexOf("<MAGNITUDE>") != -1
        && colInfo.indexOf("<MAGNITUDE>") < colInfo.indexOf("</COLUMN>"))
      {
        type.magnitude(getTagValue("<MAGNITUDE>", colInfo));
        if (!valid(type.magnitude()))
          return false;
      }
      if (type.requiresLength())
      {
        String len = getTagValue("<LENGTH>", colInfo);
        if (!valid(len))
          return false;
        type.size(len);
      }
		//Metadata
      metaDataColumn = getTagValue("<METADATA>",colInfo);
		if(valid(metaDataColumn))
		{
			if(metaDataColumn.equalsIgnoreCase("TRUE"))
				type.setMetadataColumn(true);  
			else
				type.setMetadataColumn(false);
		}
		else
      		type.setMetadataColumn(false);

      colData.addElement(colName);
      colData.addElement(type);
	  UdfTableColumn col = new UdfTableColumn(colName,type);
      if (fixedlen)
      {
        start = getTagValue("<START>", colInfo);
        dataLen = getTagValue("<DATALEN>", colInfo);
        if (!type.isMetadataColumn() && (!valid(start) || !valid(dataLen)))
          return false;
			 colData.addElement(start);
			 colData.addElement(dataLen);
	    	col.setSourcePosition(start);	
	    	col.setSourceLength(dataLen);	
      }
      // add column to the table and check for next element
      rows.addElement(colData);
      i = colInfo.indexOf("<COLUMN>");
    } // end while
    return valid;
  }

  /**
   * Read column information from file.
   * 
   * @param fileName - Fully qualified filename containing the column
   *              information.
   */
  protected BufferedReader readFile(String fileName)
  {
    BufferedReader readStream = null;
    try
    {
      readStream = new BufferedReader(new FileReader(fileName));

    }
    catch (FileNotFoundException e1)
    {
      ////////////////////////////////
      // Put error message on dialog
      ////////////////////////////////
      Object[] osTemp = new Object[] { e1.getMessage()};
      String sErr =
        MessageFormat.format(
          UdfAssistRes.getString(UdfAssistRes.MQ_MSG_FILE_FORMAT_ERROR),
          osTemp);
      putMessage(
        UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
        UdfAssistRes.getString(UdfAssistRes.MQ_MSG_READ_COLDEF_FAIL),
        sErr);
      return null;
    }
    catch (Exception e)
    {
      ////////////////////////////////
      // Put error message on dialog
      ////////////////////////////////
      putMessage(
        UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
        UdfAssistRes.getString(UdfAssistRes.MQ_MSG_READ_COLDEF_FAIL),
        e.getMessage());
      try
      {
        if (readStream != null)
          readStream.close();
      }
      catch (IOException e11)
      {
        e11.printStackTrace();
      }
      return null;
    }
    return readStream;
  }
  
  /**
   * Triggered when this page is selected. If new column definitions are to be
   * read from file, or guessed from a sample message, the table is rebuilt
   * from them; otherwise the table headings are adjusted to the message type.
   */
  public void pageSelected()
  {
    // input from a file with pre-defined col defs
    if (guide.getDetail("ReadDefinition") == Boolean.TRUE
      && guide.getDetail("NewColDefs") == Boolean.TRUE)
    {
      // re-set file flag
      guide.putDetail("NewColDefs", Boolean.FALSE);
      removeAllRows(); // get rid of rows from previous invocations
      boolean error = false;
      BufferedReader mb = readFile(msgPage.getFilename());
      if (mb != null)
      {
        StringBuffer src = new StringBuffer();
        String colDefInString = null;
        try
        {
          while ((colDefInString = mb.readLine()) != null)
          {
            src.append(colDefInString);
          }
        }
        catch (IOException e)
        {
          error = true;
          putMessage(
            UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
            UdfAssistRes.getString(UdfAssistRes.MQ_MSG_READ_COLDEF_FAIL),
            e.getMessage());
        }
        if (!error && !buildColDefinitions(src.toString()))
        {
          new MsgBox(
            parentFrame,
            UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
            UdfAssistRes.getString(UdfAssistRes.MQ_MSG_READ_COLDEF_INVALID));
        }
        if (guide.getDetail("FixedLenMsg") == Boolean.TRUE)
        {
          dataModel.setColumns(fixedlenHeadings);
          fixed = true;
          columnTable.adjustWidths(cfWidths);
        }
        else
        { //else adjust for delimited
          dataModel.setColumns(delHeadings);
          fixed = false;
          columnTable.adjustWidths(cdWidths);
        }
        addAllRows();
      }
    }
    
    else if (guide.getDetail("GuessColDefs") == Boolean.TRUE
      && guide.getDetail("NewGuessColDefs") == Boolean.TRUE)
    {
      // re-set guess flag
      guide.putDetail("NewGuessColDefs", Boolean.FALSE);
      Vector columnDefinitions = 
      	manager.getSampleMessageColumns(this.guide.buildMQUdfInfo());
      if(columnDefinitions!=null && !columnDefinitions.isEmpty()){
      	removeAllRows();
      	rows = columnDefinitions;
      	this.addAllRows();
      }
    } 
    else
    { // input from the message page
      dataModel.setColumns(getColumnHeadings());
      if (guide.getDetail("DelimitedMsg") == Boolean.TRUE)
      {
        columnTable.adjustWidths(cdWidths);
        fixed = false;
      }
      else if (guide.getDetail("FixedLenMsg") == Boolean.TRUE)
      {
        fixed = true;
        columnTable.adjustWidths(cfWidths);
      }
    }
    setPageComplete(checkComplete());
    
  } // end page selected

  /**
   * utility method to convert a string to a mnemonic (first char, uppercase)
   * @param mnemonic - the first character of this string is used.
   * @return the mnemonic integer to use with AbstractButton
   */
  private int getMnemonic(String mnemonic)
  {
    if (mnemonic != null && mnemonic.length() > 0)
    {
      return mnemonic.toUpperCase().charAt(0);
    }
    return java.awt.event.KeyEvent.VK_UNDEFINED;
  }
    /**
     * put an error message up
     * @param title - title to use
     * @param subTitle - sub title to use
     * @param message - message to display.
     */
    private void putMessage(String title, String subTitle, String message)
    {
		new MsgBox(parentFrame,
	  			UdfAssistRes.getString(UdfAssistRes.WZ_ERROR),
	  			subTitle + '\n' + '\n'
	  			+ UdfAssistRes.getString(UdfAssistRes.MQ_MSG_ERROR_FOUND) 
	  			+ '\n' + message);
	}
} // end class

// end file
