package com.ibm.sqlassist.support;

import com.ibm.db2.tools.common.SloshBucketDefaultTable;
import com.ibm.sqlassist.view.DefaultNSelector;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * This SloshBucketTable subclass implements behavior to accommodate SelectorItem object.
 */
public class SASloshBucketTable extends SloshBucketDefaultTable
{
    boolean myAllowInsert;
	DefaultNSelector mySelector;

    /**
     * Create the table for the given selector.
     */
    public SASloshBucketTable(DefaultNSelector selector, boolean editAllowed, String title, boolean canDrop, Component dropComponent)
	{
		super(title, canDrop, dropComponent);
		
		mySelector = selector;
		myAllowInsert = editAllowed;
	}
	
	/**
	 * New items are appended at the end when nothing is selected, when the last row is selected,
	 * or when insertion is not allowed. Otherwise they go just below the last selected row. Each
	 * new row is added to the selection.
	 */
	public void addItems(Vector incomingItems, boolean dropCausedEvent)
	{
        Object newItem = null;
        int currentItemsCount = getAllObjects().size();
        boolean appending = true;
        int[] currentSelectedRows = getTrueSelectedIndexes();
        int selectedRow = -1;
            
        if (currentSelectedRows.length > 0)
        {
            // the row is the last one selected.
            selectedRow = currentSelectedRows[currentSelectedRows.length - 1];
        }

        // If a row other than the last one is selected and insertion
        // is allowed, insert below the last selected row.
    
        if (selectedRow != -1 && selectedRow < currentItemsCount-1 && myAllowInsert)
            appending = false;
			
		for (int index = 0; index < incomingItems.size(); ++index)
		{
			// Get the next Object from the input list.

			Object modelObj = (Object)incomingItems.elementAt(index);
			Object internalObj = getFromInternalData(modelObj);
			
			if (appending) // Append.
			{
                addRow(internalObj);	
				
				// Select the new row.
				addSelectionInterval(currentItemsCount, currentItemsCount);	
				// Keeps pointing at the index the next appended row will get.
				++currentItemsCount;
			}
			else  // Insert below the last selected row.
            {
                int position = selectedRow + 1;
				insertRow(internalObj, position);
     
				// Select the new row.
				addSelectionInterval(position, position);	
				// Moving the insert point keeps incoming order: with row 2 selected, items A and B
				// land at rows 3 and 4.
				++selectedRow;
            }
		}
	}
	
	protected Object getExternalData(Object internalObject)
	{
		Object[] v = (Object[])internalObject;
		Object newObject;
		
		newObject = mySelector.getModelItemFromSloshRight(v);
		
		return newObject;
	}
	
	protected Object getFromExternalData(Object modelObject)
	{
		Object[] row;
		
		row = mySelector.getSloshRightItemFromModel((SelectorItem)modelObject);

		return row;
	}
    
    /**
     * Both directions go through the selector. A row maps to an item, and an item must be a
     * SelectorItem or the cast throws ClassCastException.
     */
    protected Object getInternalData(Object externalObj)
    {
        return mySelector.getModelItemFromSloshRight((Object[])externalObj);
    }
    
    protected Object getFromInternalData(Object externalObj)
    {
        return mySelector.getSloshRightItemFromModel((SelectorItem)externalObj);    
    }
	
    /**
     * Marks every mouse release as consumed, so handlers that check isConsumed ignore it.
     */
    public void mouseReleased(MouseEvent event) { event.consume(); }
}
