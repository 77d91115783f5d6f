package com.ibm.sqlassist.view;

import com.ibm.db2.tools.common.SloshBucketItemsVectorPanel;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.DBIdentifierParser;
import com.ibm.sqlassist.support.SASloshBucketTable;
import com.ibm.sqlassist.support.SelectorItem;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * The Column Selector: moves columns between a tree of available
 * columns and a table of selected columns.
 */
public class ColumnNSelector extends DefaultNSelector
{
	//
	//  Constructors
    //
    public ColumnNSelector() { super(); }
    /**
     * ColumnSelector constructor.
     * @param setSelectedItems com.ibm.sqlassist.common.DatabaseObject
     */
    public ColumnNSelector(DatabaseObject setSelectedItems)
    {
	    super(setSelectedItems);
    }
    /**
     * ColumnSelector constructor.
     * @param setSelectedItems com.ibm.sqlassist.common.DatabaseObject
     * @param addMode boolean
     */
    public ColumnNSelector(DatabaseObject setSelectedItems, boolean addMode)
    {
	    super(setSelectedItems, addMode);
    }

	/**
	 * Transform the Object[] to a SelectorItem.
	 */ 
	public SelectorItem getModelItemFromSloshLeft(Object[] value)
	{
		// Elements 1 and 2 are the table and column nodes.
		DefaultMutableTreeNode tableNode = (DefaultMutableTreeNode)value[1];
		DefaultMutableTreeNode columnNode = (DefaultMutableTreeNode)value[2];
		// Element 0, the root, is not read. Names come from each node's toString.
		String tableName = tableNode.toString();
		String columnName = columnNode.toString();
	
		ColumnSelectorItem returnValue = new ColumnSelectorItem(tableName, columnName);
		
		return returnValue;
	}
	
	/**
	 * Transform the Object[] to a SelectorItem.
	 */ 
	public SelectorItem getModelItemFromSloshRight(Object[] value)
	{
		// value[1] holds the qualified name written by getSloshRightItemFromModel; value[0] is not
		// read. Of the three parsed parts, 0 and 1 form the item's table name and 2 its column
		// name.
		String[] columnIdentity = DBIdentifierParser.parseColumnId((String)value[1]);
		String name = "";
		String columnName;
		String tableName;
		
		if (columnIdentity[1].length() > 0)
		{
			
			name = columnIdentity[1];
		}
		
		// Prefix the first identifier part when present.
		if (columnIdentity[0].length() > 0)
		{
			// For parts "S", "T" and "C" this gives table "S.T" and column "C"; for "", "T" and
			// "C", table "T".
			name = columnIdentity[0] + "." + columnIdentity[1];
		}
		
		ColumnSelectorItem returnValue = new ColumnSelectorItem(name, columnIdentity[2]);
		
		return returnValue;
	}
	
	/**
	 * Return an Object[] representing the SelectorItem.
	 */ 
	public Object[] getSloshLeftItemFromModel(SelectorItem item)
	{
		ColumnSelectorItem source = (ColumnSelectorItem)item;
		String tableNodeName = source.getTableName();
		String columnNodeName = source.getName();
		
		// The nodes are new and unattached. Only the order root, table, column matters, because
		// getModelItemFromSloshLeft reads elements 1 and 2.
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("");
		DefaultMutableTreeNode tableNode = new DefaultMutableTreeNode(tableNodeName);
		tableNode.setAllowsChildren(true);
		DefaultMutableTreeNode columnNode = new DefaultMutableTreeNode(columnNodeName);
		columnNode.setAllowsChildren(false);
		
		// Make path from root to column.
		Object[] result = new Object[3];
		result[0] = root;
		result[1] = tableNode;
		result[2] = columnNode;
		
		return result;
	}
	
	/**
	 * Return an Object[] representing the SelectorItem.
	 */ 
	public Object[] getSloshRightItemFromModel(SelectorItem item)
	{
		ColumnSelectorItem source = (ColumnSelectorItem)item;
		String columnName = source.getName();
		// Element 0, the bare column name, goes under the name header. Element 1, "table.column",
		// goes under the derivation header and is what getModelItemFromSloshRight parses back.
		String qualifiedName = source.getTableName() + "." + source.getName();
		
		Object[] result = new Object[2];
		result[1] = qualifiedName;
		result[0] = columnName;
		
		return result;
	}
	
	/**
	 * Return the title string for the left bucket.
	 */
	protected String getSloshTitleLeft()
	{
		return SQLAssistStrings.getText(SQLAssistStrings.ColumnsAvailable);
	}
	
	/**
	 * Return the title string for the right bucket.
	 */
	protected String getSloshTitleRight()
	{
		return SQLAssistStrings.getText(SQLAssistStrings.ColumnsSelected);
	}
	protected TreeCellRenderer getTreeCellRendererLeft()
	{
		DefaultTreeCellRenderer dc = new DefaultTreeCellRenderer();
		
		// Set different icons for tables and columns.
		if (ColumnSelectorItem.getTableIcon() != null)
		{
			dc.setClosedIcon(ColumnSelectorItem.getTableIcon());
			dc.setOpenIcon(ColumnSelectorItem.getTableIcon());
			dc.setLeafIcon(ColumnSelectorItem.getColumnIcon());
		}
		
		return dc;
	}
	/**
	 * Create the table that will be placed in the right bucket.
	 */
	protected SloshBucketItemsVectorPanel newSloshRight()
    {
		String[] sloshTableColumnsLeft = new String[2];
    	sloshTableColumnsLeft[0] = SQLAssistStrings.getText(SQLAssistStrings.ColumnsSelectedName);
		sloshTableColumnsLeft[1] = SQLAssistStrings.getText(SQLAssistStrings.ColumnsSelectedDerivation);
		
		SmartTableModel itemsModel = new SmartTableModel(sloshTableColumnsLeft);
		
		SmartTable table = new SmartTable(null, itemsModel, new String[0], "* 2*", false);
		table.setRequired(false);
		JScrollPane scrollPane = table.getScrollPane();		
		
		// Passing true allows insertion, so added columns go below the last selected row rather
		// than always at the end.
		SASloshBucketTable bucket = new SASloshBucketTable(this, true, getSloshTitleRight(), true, scrollPane);
			
		table.getModel().addTableModelListener(bucket);
		table.getSelectionModel().addListSelectionListener(bucket);
		
		return bucket;
    }
	
	/**
	 * Verify the list of items contains ColumnSelectorItems.
	 * @param list Vector list to verify.
	 */
	protected void verifyList(Vector list)
	{
		// An empty list passes. A null list, or any element that is not a ColumnSelectorItem,
		// throws.
		if (list == null)
			throw new IllegalArgumentException();
	
		int length = list.size();
		
		for (int i = 0; i < length; i++)
		{
			if (!(list.elementAt(i) instanceof ColumnSelectorItem))
				throw new IllegalArgumentException();
		}
	}
	
	static
	{
		// The field is static on DefaultNSelector, so loading this class sets it for every
		// selector. Any other class that assigns it during loading replaces the value.
		DefaultNSelector.mySelectedListPropertyName = "selectedColumnsList";
	}
	
    //
    // Class Global Variables
    //
    private static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corporation, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";
}
