/*
 * Shows a wizard page where the user builds the list of result columns for an XML table UDF, each
 * column being an XPath, a column name and an SQL type. The page keeps two parallel stores: the
 * rows vector, whose entries are ordered XPath, name, type, and the table model shown to the user.
 * Every add, remove and move updates both at the same index. Rows come either from the
 * field-definition dialog opened by Add and Change, through addRow and changeRow, or from
 * definitions text parsed in pageSelected. Selection and model events drive button states and page
 * completeness, and getTableColumns turns the rows into UdfTableColumn objects.
 */
package com.ibm.udfassist.xml;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.common.FieldDefView;
import com.ibm.udfassist.common.udf.SQLType;
import com.ibm.udfassist.common.udf.UdfTableColumn;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.Util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
   This page of the SmartGuide prompts and processes input
   for the columns returned by the XML table UDF.
*/

public class XMLColumnPage extends SmartGuidePage 
    implements ActionListener, TableModelListener, ListSelectionListener { 

    /** The copyright notice. */
      private static final String copyright = "Licensed Materials -- Property of Example Corp.\n(c) Copyright Example Corporation, 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";

    /**
     * Owning wizard; its description page supplies the import flags, column paths and definitions
     * text this page reads.
     */
    protected XMLUdfWizard guide;
    /**
     * Used only to show the sample result for the Sample button.
     */
    protected XMLWizardMgr manager;

    /**
     * Latest field-definition dialog opened by Add or Change; it receives this page as its second
     * argument.
     */
    protected FieldDefView fieldDef;

    protected JPanel area;
    /**
     * Built by buildLayoutConstraints and then reused by buildObjects for the label, table and
     * buttons.
     */
    protected GridBagConstraints gbcFull,gbcB,gbcTable,gbcRightAlgn,gbcGlue; 
    protected Insets gbm;
    protected JButton bAdd, bChange;
    protected JButton bRemove;
    protected JButton bDown;
    protected JButton bUp;
    protected JButton bSample;
    protected JButton bMetaColumns;
    protected JFrame parentFrame;
    protected JLabel fieldsL;
    protected JScrollPane scrollPaneText;
    
    /**
     * Displayed copy of the columns; table row i must correspond to rows entry i, or Change, Up
     * and Down act on the wrong entry.
     */
    protected SmartTableModel dataModel;
    protected ListSelectionModel selModel;
    protected SmartTable columnTable;

    protected static final int GAP = 7;

    protected String[] headings = null;
    protected String widths = null;
    /**
     * Rebuilt from scratch on every call to getTableColumns.
     */
    protected Vector  columnList; 
    
    /**
     * Each entry is a Vector ordered XPath, column name, SQLType, which is the same order as the
     * table headings.
     */
    protected Vector rows;

    /**
     * When true, checkComplete also inspects the fields of each stored row.
     */
    protected boolean fixed;
    /**
     * Column paths taken from the description page; refreshed by each call to getColumnElement.
     */
    protected ArrayList colPaths;
    
    /**
       Create a page to prompt input for columns to return in the result set of the table UDF.
       @param  guide  the SmartGuide
       @param  parentFrame parent of dialogs
       @param  manager   controller of this task
    */
    
    public XMLColumnPage(XMLUdfWizard guide, JFrame parentFrame, XMLWizardMgr manager) 
    {
        super(guide);
        this.guide = guide;
        this.parentFrame = parentFrame;
        this.manager = manager;
        rows = new Vector(8);
				
        setTitle(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_TITLE));
        setDescription(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_DESC));

        area = new JPanel(new GridBagLayout());
	
        // Must run before buildObjects, which places its components with these constraints.
        buildLayoutConstraints();
        buildObjects();

        setClient(area); 
        // Starts incomplete; tableChanged, valueChanged and pageSelected recompute this through
        // checkComplete.
        setPageComplete(false);
        getSmartGuide().repaint();
    }
    
    /**
     * Lays out the heading label and the table, a vertical column of Add, Change, Remove, Up and
     * Down beside them, and a Sample button row underneath.
     */
    protected void buildObjects() 
    {
	  GridBagConstraints gbc = new GridBagConstraints();
		Container panelColumns = new JPanel(new GridBagLayout());
        fieldsL = new JLabel(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_COLUMNS)); 
        panelColumns.add(fieldsL, gbcFull);
        panelColumns.add(getTablePanel(), gbcTable);

        // add the vertical button panel
        Container verticalButtonPanel = new JPanel(new GridBagLayout());
        bAdd = new JButton(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_ADD));
	bAdd.putClientProperty("UAKey","XMLADDCOLDEF");
	bAdd.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_ADD_M)));
        verticalButtonPanel.add(bAdd,gbcB);	

	bChange = new JButton(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_CHANGE));
	bChange.putClientProperty("UAKey","XMLCHANGECOLDEF");
	bChange.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_CHANGE_M)));
        // Change, Remove, Up and Down stay disabled until a row is selected; tableChanged and
        // valueChanged then enable them.
        bChange.setEnabled(false);
        verticalButtonPanel.add(bChange, gbcB);

	bRemove = new JButton(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_REMOVE));
	bRemove.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_REMOVE_M)));	
	bRemove.putClientProperty("UAKey","XMLREMOVECOLDEF");
	bRemove.setEnabled(false);
        verticalButtonPanel.add(bRemove, gbcB);

	bUp = new JButton(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_UP));
	bUp.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_UP_M)));	
	bUp.putClientProperty("UAKey","XMLMOVEUPCOLDEF");
	bUp.setEnabled(false);
        verticalButtonPanel.add(bUp, gbcB);

	bDown = new JButton(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_DOWN));
	bDown.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_DOWN_M)));	
	bDown.putClientProperty("UAKey","XMLMOVEDOWNCOLDEF");
	bDown.setEnabled(false);
        verticalButtonPanel.add(bDown,gbcB);
        
        AssistManager.setGridBagConstraints(gbc, 4, GridBagConstraints.RELATIVE, 0, 1,
            0, new Insets(5, 5, 10, 10), GridBagConstraints.NORTHWEST,0,0);
        panelColumns.add(verticalButtonPanel, gbc);
		
		
  	Container buttonPanel = new JPanel(new GridBagLayout());
	// The glue takes the spare horizontal space, so the Sample button sits at the right edge of
	// its row.
	Component hbox1 = Box.createHorizontalGlue();
        AssistManager.setGridBagConstraints(gbc, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
            GridBagConstraints.HORIZONTAL, gbm, GridBagConstraints.NORTHWEST,1,0);
   buttonPanel.add(hbox1, gbc);
 
    	bSample = new JButton(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_SAMPLE));
  	bSample.setMnemonic(Util.getMnemonic(UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_SAMPLE_M)));	
  	bSample.putClientProperty("UAKey","XMLSAMPLERESULT");
	// Enabled only when checkComplete passes and the description page has imported XML data.
	bSample.setEnabled(false); 
    	AssistManager.setGridBagConstraints(gbc, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
      GridBagConstraints.HORIZONTAL, gbm, GridBagConstraints.NORTHWEST,0,0);
    	buttonPanel.add(bSample, gbc);
        AssistManager.setGridBagConstraints(gbc, 0, GridBagConstraints.RELATIVE, 1, 1, GridBagConstraints.HORIZONTAL, gbm, GridBagConstraints.NORTHWEST,1,1);
        panelColumns.add(buttonPanel, gbc);
		
    area.add(panelColumns, gbcGlue);
      
        // Listeners are added after every button exists; actionPerformed tells the buttons apart
        // by comparing the event source.
        bAdd.addActionListener(this);
        bChange.addActionListener(this); 
	bRemove.addActionListener(this);
        bUp.addActionListener(this);
        bDown.addActionListener(this); 
     	bSample.addActionListener(this);
	

    }
    
    /**
     * Creates the shared constraints and insets; gbcTable lets the table fill both directions
     * inside a two-cell span.
     */
    protected void buildLayoutConstraints() 
    {
        gbcFull   = new GridBagConstraints();
        gbcB      = new GridBagConstraints();
        gbcTable  = new GridBagConstraints();
        gbcGlue  = new GridBagConstraints();
        gbcRightAlgn = new GridBagConstraints();
	   	   
        gbm = new Insets(3,3,3,3);
        Insets ins = new Insets(3,7,3,7);
        Insets bIns= new Insets(0,0,7,0);
	   	   
        AssistManager.setGridBagConstraints(gbcFull, GridBagConstraints.RELATIVE,
            GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.HORIZONTAL, ins, GridBagConstraints.NORTHWEST, 0,0);
        AssistManager.setGridBagConstraints(gbcB, GridBagConstraints.RELATIVE,
            GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.HORIZONTAL, bIns, GridBagConstraints.NORTHWEST, .5,0);
        AssistManager.setGridBagConstraints(gbcGlue, GridBagConstraints.RELATIVE,
            GridBagConstraints.RELATIVE, 0, 1, GridBagConstraints.BOTH, ins, -1, 1, 1);
        AssistManager.setGridBagConstraints(gbcTable, 0, GridBagConstraints.RELATIVE, 2, 1, GridBagConstraints.BOTH, gbm, GridBagConstraints.NORTHWEST, 1,1);		   				    
        AssistManager.setGridBagConstraints(gbcRightAlgn, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0,1,0,gbm,GridBagConstraints.NORTHEAST,1,0);

    }
    
    public JScrollPane getTablePanel() 
    {      
        // Heading order XPath, column, data type matches the order of each rows entry, so entries
        // can be added to the model unchanged.
        headings = new String[3];
        headings[0] = UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_HEADING_XPATH);
		headings[1] = UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_HEADING_COLUMN);
        headings[2] = UdfAssistRes.getString(UdfAssistRes.XML_COLUMN_PAGE_HEADING_DATA_TYPE);
        widths=new String("* * *");
        dataModel = new SmartTableModel(headings); 
        columnTable = new SmartTable(parentFrame,dataModel,headings, widths, false); 

        columnTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        columnTable.setPreferredScrollableViewportSize(new Dimension(200, 200));
        columnTable.putClientProperty("UAKey","READONLY_PARAMS_TABLE");
        // Model changes and selection changes both feed the button-state and completeness logic.
        dataModel.addTableModelListener(this);
        columnTable.getSelectionModel().addListSelectionListener(this);
        setColumns();
        return columnTable.getScrollPane();
    }
    
    /**
     * Gives every column one shared renderer painted in the panel background colour, so the table
     * does not look like editable fields.
     */
    private void setColumns() 
    {
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	    renderer.setBackground(UIManager.getColor("Panel.background"));
		for (int i = 0; i < columnTable.getColumnCount(); ++i) 
        {
	    	TableColumn column = columnTable.getColumnModel().getColumn(i);
	    	if (column != null) 
            {
				column.setCellRenderer(renderer);
			}
	}
    }

    /**
     * Returns the live rows vector itself, so a caller that modifies it changes this page's data.
     */
    public Vector getSummaryData()
    {
      return rows;
    }

    public String[] getColumnHeadings()
    {
		return headings;
	}
	
	/*Returns the column path for the next row to be added, or an empty string
        if the description page does not supply one*/
    public String getColumnElement()
    {
      // Returns the path whose index equals the current row count, but only when more than one
      // path exists and some are still unused. Example: with three paths and one row already
      // added, it returns path 1; with a single path it returns the empty string.
      colPaths = guide.getDescPage().getColumnPaths();
      String currentColPath = "";
      if(colPaths!= null && colPaths.size() > 1  && rows.size() < colPaths.size())
        currentColPath = (String)colPaths.get(rows.size()); 

      return currentColPath; 
    }
    
    /**
     * Overwrites the currently selected table row with a dialog result ordered name, type, XPath,
     * then rechecks completeness. Only the table model is written here; the rows entry is not
     * reassigned.
     */
    public void changeRow(Vector row)
    {
        int selRow = columnTable.getSelectedRow();
        int rowCount = dataModel.getRowCount();
        // The incoming order differs from the table order, so each value is placed into its own
        // column index.
        String column = (String)row.elementAt(0);
        SQLType datatype  = (SQLType)row.elementAt(1);
        String xpath = (String)row.elementAt(2);
        dataModel.setValueAt(xpath, selRow, 0);
        dataModel.setValueAt(column, selRow, 1);
        dataModel.setValueAt(datatype,selRow,2);        
        setPageComplete(checkComplete());
        columnTable.revalidate();
        columnTable.repaint();
    }
    
    /**
     * Takes a dialog result whose last element is the XPath and moves that element to the front.
     * Example: name, type, path becomes path, name, type. The reordered vector is then added to
     * both stores and the new last row is selected.
     */
    public void addRow(Vector row)
    {
      int rowCnt;
      String xpath = (String)row.lastElement();
      row.removeElementAt(row.size()-1);
      row.add(0, xpath); 
      rows.addElement(row);
      dataModel.addRow(row);
      rowCnt = dataModel.getRowCount();
      columnTable.selectAndScrollToRow(rowCnt-1);
    }

	//used for filling table with values read from a column definition file
    private void addAllRows()
    {
      // Pushes every entry already in rows, for example those parsed from definitions text, into
      // the table model and selects the first one if there is any.
      int i;
      int rowCount = rows.size();
      
      for(i = 0;i<rowCount;i++)
        dataModel.addRow((Vector)rows.elementAt(i));
      
	  if(rowCount > 0)
        columnTable.selectAndScrollToRow(0);
    }

    /**
     * Empties the table model and the rows vector together.
     */
    private void removeAllRows()
    {
      int i;
	  int nbrRows = dataModel.getRowCount();
	  for(i = 0;i < nbrRows;i++)
      {
		// Always removes index 0, because the remaining rows shift up after each removal.
		dataModel.removeRow(0);
        if(rows.size() > 0)
          rows.removeElementAt(0);
      }
    }

    /**
     * Deletes the selected row from both stores, then moves the selection so the user keeps a
     * current row.
     */
    public void removeRow() 
    {
		int row = columnTable.getSelectedRow();
        dataModel.removeRow(row);
        if(rows.size() > 0)
            rows.removeElementAt(row);

        int rowCount = dataModel.getRowCount();
        if (rowCount == 0) 
        {
          bRemove.setEnabled(false);
          bChange.setEnabled(false);
          bUp.setEnabled(false);
          bDown.setEnabled(false);
        }  
        else 
        {
          // If the removed row was the last one, select its predecessor. Example: with three rows,
          // removing index 2 leaves two rows, and row 2 == rowCount, so row 1 is selected.
          if (row == rowCount){ row--;
            columnTable.selectAndScrollToRow(row);}
          else{ columnTable.selectAndScrollToRow(row);}
         }
        bAdd.setEnabled(true);
    }

    /**
     * Recomputes completeness and button states after any model change. Up and Down depend on the
     * selected position. Example: with three rows and row 2 selected, Down is disabled and Up is
     * enabled.
     */
    public void tableChanged(TableModelEvent e) 
    {
		e.getSource();
		setPageComplete(checkComplete());
        int row = columnTable.getSelectedRow();
	
		// If no rows left set buttons to disabled
        if (row == -1)
        {
          bRemove.setEnabled(false);
          bChange.setEnabled(false);
          bDown.setEnabled(false);
          bUp.setEnabled(false);
        }
        // Otherwise a row is selected
        else
        {
          bRemove.setEnabled(true);
          bChange.setEnabled(true);
          int rowCount = dataModel.getRowCount();
          // If only 1 or 0 rows in model then none can move
          if (rowCount <= 1) 
          {
			  bDown.setEnabled(false);
			  bUp.setEnabled(false); 
 		  }
          // If more than 1 row in model then
          else 
          {
              // If last row selected then none move down
              if(row+1 == rowCount) 
				  bDown.setEnabled(false);
              else
				  bDown.setEnabled(true);

              // If first row selected then none can move up
              if (row == 0)
				  bUp.setEnabled(false);
              else 
				  bUp.setEnabled(true);    
          }
        }
    }

/**
 * Applies the same button rules as tableChanged, but on selection changes, so moving the selection
 * alone updates Up and Down.
 */
public void valueChanged (ListSelectionEvent e){
		    setPageComplete(checkComplete());
		int row = columnTable.getSelectedRow();
		// If no rows left set buttons to disabled
        if (row == -1)
        {
          bRemove.setEnabled(false);
          bChange.setEnabled(false);
          bDown.setEnabled(false);
          bUp.setEnabled(false);
        }
        // Otherwise a row is selected
        else
        {
          bRemove.setEnabled(true);
          bChange.setEnabled(true);
          int rowCount = dataModel.getRowCount();
          // If only 1 or 0 rows in model then none can move
          if (rowCount <= 1) 
          {
			  bDown.setEnabled(false);
			  bUp.setEnabled(false); 
 		  }
          // If more than 1 row in model then
          else 
          {
              // If last row selected then none move down
              if(row+1 == rowCount) 
				  bDown.setEnabled(false);
              else
				  bDown.setEnabled(true);

              // If first row selected then none can move up
              if (row == 0)
				  bUp.setEnabled(false);
              else 
				  bUp.setEnabled(true);    
          }
        }
	} 

    /**
     * Dispatches on the clicked button. Add and Change open a field-definition dialog, Remove
     * calls removeRow, Up and Down swap neighbours in both stores, and Sample asks the manager to
     * show a sample result.
     */
    public void actionPerformed(ActionEvent e) 
    {
		Object c = e.getSource();
        if (c == bAdd) 
        {
			// When imported XML data is present, the next unused column path is passed to the
			// dialog as a starting value.
			if(guide.getDescPage().isImportXML() && guide.getDescPage().haveImportData() )
            {
              fieldDef = new FieldDefView(parentFrame,this,false,rows.size(),1,this.getColumnElement());
            }
            else
            {
              fieldDef = new FieldDefView(parentFrame,this,false,rows.size(),1);
            }
        }
        else if (c == bChange) 
        {
			int row = columnTable.getSelectedRow();
            // Rotates the stored entry in place from XPath, name, type to name, type, XPath, the
            // order the dialog and changeRow work with.
            Vector v2 = (Vector)rows.elementAt(row);
            v2.add(v2.firstElement());
            v2.removeElementAt(0);
            fieldDef = new FieldDefView(parentFrame,this,false,v2,1);
        }
        else if (c == bRemove) 
        {
			removeRow();
        }
        else if (c == bUp) 
        {
			int row = columnTable.getSelectedRow();
			if (row != 0)
			{
		    	// Moves the model row and keeps it selected at its new index, so Up can be pressed
		    	// again.
		    	dataModel.moveRow(row, row, row-1);
		    	columnTable.getSelectionModel().setSelectionInterval(row-1,row-1);
                // The rows entry is moved the same way so that index i still matches table row i.
                if(rows.size() > 0)
                {
                    Object o = rows.elementAt(row);
                    rows.removeElementAt(row);
                    rows.insertElementAt(o,row-1);
                }
			}
        }
        else if (c == bDown) 
        {
			int row = columnTable.getSelectedRow();
			if (row < dataModel.getRowCount()-1)
			{
		    	dataModel.moveRow(row, row, row+1);
		    	columnTable.getSelectionModel().setSelectionInterval(row+1,row+1);
                if(rows.size() > 0)
                {
                    Object o = rows.elementAt(row);
                    rows.removeElementAt(row);
                    rows.insertElementAt(o,row+1);
                }
			}
        }
	else if (c==bSample)
	{
	  // Builds the UDF description from the whole wizard and hands it to the manager for display.
	  manager.displaySampleResult(guide.buildXMLUdfInfo());       
	}
    }
  
    /**
     * The page is complete only when at least one row exists. As a side effect, Sample is enabled
     * only when the page is complete and the description page both imports XML and has data to
     * import.
     */
    public boolean checkComplete() 
    {
      boolean isEnabled = true; 
      Vector vData=null;

      if(dataModel.getRowCount() == 0)
        isEnabled = false;
      else 
        if (fixed) 
        {
          int rowCnt = dataModel.getRowCount();
          int i;
          for (i=0;i<rowCnt;i++) 
          {
            if(!this.rows.isEmpty())
            {
              vData = (Vector)rows.elementAt(i);
              if(vData.size() < 3)
              {
                vData.addElement("");
                vData.addElement("");
                isEnabled = false;
              }
              if (!valid((String)vData.elementAt(2)))
                isEnabled = false;
              if (!valid((String)vData.elementAt(3)))
                isEnabled = false;
            } 
          }
        }
  
      // Sample also requires completeness, so it turns off as soon as the last row is removed.
      if (!isEnabled)
        bSample.setEnabled(false);
      else
	  {
        if (guide.getDescPage().isImportXML() && guide.getDescPage().haveImportData())
          bSample.setEnabled(true);
        else
          bSample.setEnabled(false);
	  }
      return isEnabled;
    }

    /**
       Return a list of columns specified by this page.
    */
    public Vector getTableColumns() 
    {
        // Makes one UdfTableColumn per stored row in display order, taking name from index 1, type
        // from index 2 and XPath from index 0.
        int rowCount = rows.size();
        columnList = new Vector(rowCount);
        
        Vector vTemp = null;
        for (int i = 0; i < rowCount;i++)
        {
            vTemp = (Vector) rows.elementAt(i);
            UdfTableColumn col = new UdfTableColumn((String)vTemp.elementAt(1), (SQLType)vTemp.elementAt(2));
            col.setXpath((String)vTemp.elementAt(0));
            columnList.addElement(col);
        }
        return columnList;
    } 	
  
    /**
       Return true if the string is not null and not blank.
    */
    protected boolean valid(String s) {
        return(s != null && s.trim().length() != 0);
    }

  /**
   * Parses each <COLUMN> block of the definitions text and appends an entry ordered XPath, name,
   * type to rows. NAME and DATATYPE must be non-blank. DECIMAL needs both PRECISION and SCALE, LOB
   * types read MAGNITUDE, types that require a length need LENGTH, and every column needs a
   * non-blank COL_XPATH.
   */
  protected boolean buildColDefinitions(String s) 
  {
    Object o;
    String value;
    Vector parms;
    int index = s.indexOf("<COLUMN>");
    boolean isValid = true;
    // Remembered so that a failed parse can undo every entry it appended.
    int startCount = rows.size();

    o=null;
  
    while (index != -1) 
    {
      // Skips the eight characters of the <COLUMN> tag, so the tag lookups below and the next
      // search start inside this column's text.
      s = s.substring(index+8);
      parms = new Vector(3);
      
      value = Util.getTagValue("<NAME>", s);
      isValid = valid(value);
      SQLType type = null;
  	  if(isValid)
      {
        value = Util.getTagValue("<DATATYPE>", s);
        isValid = valid(value);
		  if(isValid)
          {
            type = new SQLType(value);
            // For DECIMAL, both scale and precision must be non-blank after being set on the type.
            if(value.equalsIgnoreCase("DECIMAL"))
            {
              value = Util.getTagValue("<PRECISION>", s);
			        type.precision(value);
              value = Util.getTagValue("<SCALE>", s);
              type.scale(value);
			        isValid = valid(type.scale());
			        if(isValid)
                isValid = valid(type.precision());
			      }                
        	  else if (type.isLobType())
            {
        	    value = Util.getTagValue("<MAGNITUDE>", s);
        	    type.magnitude(value);
            }
            // Length is checked after the type-specific branch, so a type can need both its own
            // attributes and a length.
            if(isValid && type.requiresLength())
            {
              value = Util.getTagValue("<LENGTH>", s);
        	  isValid = valid(value);
              if(isValid)
                type.size(value);
            }
          }
    	  if(isValid)
          {
			// The XPath is added first, which makes it element 0 of the entry.
			value = Util.getTagValue("<COL_XPATH>", s);
            isValid = valid(value);
            if(isValid)
              parms.addElement(value);
          }
      }
  	  if(isValid)
      {
        //Add fields to column vector
        parms.addElement(Util.getTagValue("<NAME>", s));
        parms.addElement(type);
        rows.addElement(parms);        
      }
      else
      {
        // Drops everything this call appended and reports failure, so invalid text never leaves a
        // partial column list.
        rows.setSize(startCount);
        return false;
      }

      index = s.indexOf("<COLUMN>");
    }

    // Also true when the text has no <COLUMN> tag at all, in which case nothing is added.
    return isValid;
  }

  /**
   * Runs when the page is shown. Definitions are reloaded only when both wizard flags are set;
   * otherwise the rows are cleared if the wizard asks for a reset. Completeness is recomputed in
   * either case.
   */
  public void pageSelected()
  {
    // Uses ==, so each detail must hold the Boolean.TRUE constant itself; an equal but separate
    // Boolean object does not match.
    if(guide.getDetail("ReadDefinition") == Boolean.TRUE && guide.getDetail("NewColDefinition") == Boolean.TRUE)
    {
      // Clearing the flag makes the reload happen once, so later visits keep the user's edits.
      guide.putDetail("NewColDefinition",Boolean.FALSE); 
      removeAllRows();
      String s = guide.getDescPage().getDefinitionsFile(); 
      if(s != null)
      {
        // On a parse failure the message is shown and the table stays empty, because the rows were
        // cleared and the partial entries were rolled back.
        if(!buildColDefinitions(s))
            Util.putMessage(parentFrame, UdfAssistRes.getString(UdfAssistRes.MQ_MSG_READ_COLDEF_INVALID));
        else
          addAllRows();
      }
    }
    else
      if(guide.needToReset())
      {
        // Clears both stores, leaving the page incomplete until columns are added again.
        removeAllRows();
      }

    // Done last, so button states and the wizard's completion flag reflect whatever rows the
    // branches above left.
    setPageComplete(checkComplete());
  }

}
