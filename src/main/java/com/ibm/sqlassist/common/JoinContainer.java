package com.ibm.sqlassist.common;

import com.ibm.sqlassist.support.DBIdentifierParser;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;

/**
 * This container holds a list of joins between JoinListPanelObjects,
 * represented by JoinObjects.  It also holds a list of JoinListPanelObjects (jpo).
 * Its layout mode is FlowLayout, since this makes drawing the associated jpo lines/joins easier.
 * It implements ItemSelectable and ListSelectionListener, which requires
 * the implementation of getSelectedObjects, addItemListener, and removeItemListener,
 * and valueChanged, respectively.  It serves as the listener to the JLists in the jpo.
 *
 */
public class JoinContainer 
	extends JPanel
	implements java.awt.ItemSelectable,javax.swing.event.ListSelectionListener
	{
	// Holds a collection of JoinObjects.
	private Vector myJoinList = new Vector();
	// Holds a collection of JoinListPanelObjects (jpo).
	private Vector myJoinTableList = new Vector();
	// Holds a collection of listeners.
	private Vector myListenerList = new Vector();
	// Most recently selected jpo.
	private JoinListPanelObject mySelectedJoinTable = null;
	// Second most recently selected (before mySelectedJoinTable was selected) jpo.
	private JoinListPanelObject myLastSelectedJoinTable = null;
	// The mySelectIndex is the current ListObject selected (where the current selection, such as mySelectJoinTable, is relative to mySelectedIndex).
	private int mySelectedIndex = -1;
	// myLastSelectedIndex relative to myLastSelectedJoinTable.
	private int myLastSelectedIndex = -1;
	// Current Join index.
	private int myCurrentJoinIndex = -1;
	// True if a join has been added to or removed from the list.
	private boolean myIsJoinListChanged = false;
	// True if a join table has been added to or removed from the list.
	private boolean myIsJoinTableListChanged = false;
	// Potential join between the two most recently selected jpo's, drawn in paintComponent.
	private JoinObject myTempJoin;
	
	/** 
	 * Return codes for checkPotentialJoin()
	 */
	public static final int JOIN_OK = 0;
	public static final int ALREADY_JOINED = 1;
	public static final int JOIN_TYPE_MISMATCH = 2;
	public static final int COLUMN_IN_OTHER_JOIN = 3;
	public static final int JOIN_CHECK_ERROR = 4;
	
	private static final String copyright =
		"Licensed Materials -- Property of Example Corp\n" +
		"(c) Copyright Example Corporation, 1999.\n" +
		"All Rights Reserved.\n" +
		"US Government Users Restricted Rights -\n" +
		"Use, duplication or disclosure restricted by\n" +
		"GSA ADP Schedule Contract with Example Corp.";

	/**
	 * JoinContainer constructor.
	 */
	public JoinContainer() {
		super();
		setLayout(new FlowLayout(FlowLayout.LEFT,15,15));
		}
	
	/**
	 * Add an ItemListener to myListenerList.
	 */
	public 
	synchronized 
	void addItemListener(ItemListener listener) {
		myListenerList.addElement(listener);
		}
	
	/**
	 * Add a join with the two provided JoinListPanelObjects and the JoinType.
	 */
	public void addJoin(JoinListPanelObject joinTable1, JoinListPanelObject joinTable2, int joinType, String operator) {
		// If both of the JoinListPanelObjects are valid and if the two
		// jpo's have columns that can possibly be joined, then
		// add a new jpo joinTable to the join list. If you are allowing
		// the users to specify the Join type (left outer, right outer, or full outer),
		// then pass JoinType = 0, which means no join type has been set.
		if(joinTable1 != null && joinTable2 != null && checkPotentialJoin(joinTable1,joinTable2) == JOIN_OK) {
			myJoinList.addElement(new JoinObject(joinTable1,joinTable2,joinType, operator));
			// Indicate that the Join List has been changed.
			myIsJoinListChanged = true;
			// Increment to the newly added join.
			myCurrentJoinIndex = myJoinList.size() - 1;
			// Clear the temporary join.
			myTempJoin = null;
			// Repaint the JoinContainer panel to reflect the new join list.
			repaint();
			}
		}
	
	/**
	 * Add a new join of joinType, between joinColName1 belonging to joinTable1
	 * and joinColName2 belonging to joinTable2, with the operator supplied.
	 */
	public void addJoin(JoinListPanelObject joinTable1, JoinListPanelObject joinTable2, String joinColName1, String joinColName2, int joinType, String operator) {
		if(joinTable1 != null && joinTable2 != null) {
			myJoinList.addElement(new JoinObject(joinTable1,joinTable2,joinColName1,joinColName2,joinType,operator));
			// Indicate that the Join List has been changed.
			myIsJoinListChanged = true;
			// Increment to the newly added join.
			myCurrentJoinIndex = myJoinList.size() - 1;
			// Clear the temporary join.
			myTempJoin = null;
			// Repaint the JoinContainer panel to reflect the new join list.
			repaint();
			}
		}
	
	/**
	 * Make a JoinListPanelObject out of the TableObject provided and add it to this container.
	 */
	public void addJoinTable(TableObject table) {
		JoinListPanelObject temp = new JoinListPanelObject(table);
		// Register this container to listen to the panel's list.
		temp.addListSelectionListener(this);
		myJoinTableList.addElement(temp);
		// Add the Join Panel to the JoinContainer.
		add(temp);
		myIsJoinTableListChanged = true;
		}
	
	/**
	 * Run various checks to determine whether the two jpo are joinable.
	 * (1) Check to see if the appropriate columns have data types that can be joined.
	 * (2) Check to see if a duplicate join already exists (reversed tables count too).
	 * (3) Check to see if one of the columns being joined is already in another join.
	 * (4) Is this a legal join.
	 */
	public int checkPotentialJoin(JoinListPanelObject joinTable1, JoinListPanelObject joinTable2) {
		if(joinTable1 == null || joinTable2 == null) {
			return JOIN_CHECK_ERROR;
			}

		ColumnObject joinCol1 = joinTable1.getTable().getColumn((String)joinTable1.getList().getSelectedValue());
		ColumnObject joinCol2 = joinTable2.getTable().getColumn((String)joinTable2.getList().getSelectedValue());
		
		if(joinCol1 == null || joinCol2 == null) {
			return JOIN_CHECK_ERROR;
			}

		int returnVal = JOIN_OK;
		
		// Check (1)
		if(joinCol1.getGenericData_Type() == java.sql.Types.OTHER 
				&& joinCol2.getGenericData_Type() == java.sql.Types.OTHER
				&& joinCol1.getData_Type() != joinCol2.getData_Type()) {
			returnVal = JOIN_TYPE_MISMATCH;
			}
		
		// Check (1) part II
		if(joinCol1.getGenericData_Type() != joinCol2.getGenericData_Type()) {
			
			if((joinCol1.getGenericData_Type() == java.sql.Types.NUMERIC && joinCol2.getGenericData_Type() == java.sql.Types.INTEGER)
				|| (joinCol1.getGenericData_Type() == java.sql.Types.INTEGER && joinCol2.getGenericData_Type() == java.sql.Types.NUMERIC)
				|| (joinCol1.getGenericData_Type() == java.sql.Types.BINARY && joinCol2.getGenericData_Type() == java.sql.Types.CHAR && joinCol1.getType_Name().indexOf("CHAR") > -1)
				|| (joinCol1.getGenericData_Type() == java.sql.Types.CHAR && joinCol2.getGenericData_Type() == java.sql.Types.BINARY && joinCol2.getType_Name().indexOf("CHAR") > -1)
				|| ((joinCol1.getGenericData_Type() == java.sql.Types.CHAR || (joinCol1.getGenericData_Type() == java.sql.Types.BINARY && joinCol1.getType_Name().indexOf("CHAR") > -1)) &&
				    (joinCol2.getGenericData_Type() == java.sql.Types.DATE || joinCol2.getGenericData_Type() == java.sql.Types.TIME || joinCol2.getGenericData_Type() == java.sql.Types.TIMESTAMP))
			    || ((joinCol2.getGenericData_Type() == java.sql.Types.CHAR || (joinCol2.getGenericData_Type() == java.sql.Types.BINARY && joinCol2.getType_Name().indexOf("CHAR") > -1)) &&
			    	(joinCol1.getGenericData_Type() == java.sql.Types.DATE || joinCol1.getGenericData_Type() == java.sql.Types.TIME || joinCol1.getGenericData_Type() == java.sql.Types.TIMESTAMP))
				) {
				returnVal = JOIN_OK;
				}
			else {
				returnVal = JOIN_TYPE_MISMATCH;
				}
			}
		
		if(returnVal != JOIN_OK) {
			return returnVal;
			}

		String colCheck1 = joinCol1.getName();
		String colCheck2 = joinCol2.getName();

		int joinCount = myJoinList.size();
		for(int i = 0;i < joinCount;i++) {
			JoinObject potentialJoin = (JoinObject)myJoinList.elementAt(i);
			
			// Check to see if this identical or reversed join already exists (Check (2)).
			
			JoinListPanelObject currentJoinTable1 = potentialJoin.getJoinTable1();
			JoinListPanelObject currentJoinTable2 = potentialJoin.getJoinTable2();
			String potentialCol1 = potentialJoin.getJoinCol1().getName();
			String potentialCol2 = potentialJoin.getJoinCol2().getName();
			
			if(currentJoinTable1 == joinTable1 && currentJoinTable2 == joinTable2) {
				if(potentialCol1.equals(colCheck1)) {
					if(potentialCol2.equals(colCheck2)) {
						returnVal = ALREADY_JOINED;
						}
					else {
						returnVal = COLUMN_IN_OTHER_JOIN;
						}
					}
				else if(potentialCol2.equals(colCheck2)) {
					returnVal = COLUMN_IN_OTHER_JOIN;
					}
				}
			else if(currentJoinTable1 == joinTable2 && currentJoinTable2 == joinTable1) {
				if(potentialCol1.equals(colCheck2)) {
					if(potentialCol2.equals(colCheck1)) {
						returnVal = ALREADY_JOINED;
						}
					else {
						returnVal = COLUMN_IN_OTHER_JOIN;
						}
					}
				else if(potentialCol2.equals(colCheck1)) {
					returnVal = COLUMN_IN_OTHER_JOIN;
					}
				}
			if(returnVal != JOIN_OK) {
				break;
				}
			}
		
		// If the JoinVector is empty and there are no tables, nothing will happen.
		return returnVal;
		}
	
	/**
	 * Draw a line between the various joins.
	 */
	protected void drawJoin(Graphics g, JoinObject join, Color inColor) {
		if(join == null) {
			return;
			}
		Color drawColor = inColor;
		if(drawColor == null) {
			drawColor = Color.blue.darker();
			}
		// Get the two joins tables and their columns to join.
		JoinListPanelObject joinTable1 = join.getJoinTable1();
		JoinListPanelObject joinTable2 = join.getJoinTable2();
		ColumnObject joinCol1 = join.getJoinCol1();
		ColumnObject joinCol2 = join.getJoinCol2();
		
		// The two joins and tables must be non-null.
		if(joinTable1 == null || joinTable2 == null || joinCol1 == null || joinCol2 == null) {
			return;
			}

		// Join Cols may look like the following:
		//  hr.emp | hr.dept
		//         |
		//  first__|__dnum
		// Here, tempCol1a = first and tempCol2a = dnum.

		JoinListPanelObject temp1;
		ColumnObject tempCol1a;
		JoinListPanelObject temp2;
		ColumnObject tempCol2a;
		
		// Find out which jpo is further left and set
		// temp1 and temp2 accordingly.
		if(joinTable1.getBounds().x <= joinTable2.getBounds().x) {
			temp1 = joinTable1;
			tempCol1a = joinCol1;
			temp2 = joinTable2;
			tempCol2a = joinCol2;
			}
		else {
			temp1 = joinTable2;
			tempCol1a = joinCol2;
			temp2 = joinTable1;
			tempCol2a = joinCol1;
			}
		
		Rectangle bounds1 = temp1.getBounds();
		Rectangle bounds2 = temp2.getBounds();
		
		int startX = bounds1.x + bounds1.width;
		int endX = bounds2.x;
		
		// If the end of the join line is not yet set, don't worry about drawing the line.
		// If the endX is 0, then endX denotes that nothing to the right of position 0 (that is, the left panel)
		// has been positioned up for the join, which simply means that the Join Tables have not been painted
		// with their permanent location values yet.
		if(endX == 0) {
			return;
			}
		
		// Find out which row the join column is in.
		// getColumnIndex returns -1 if the column is not found.
		int index1 = temp1.getColumnIndex(tempCol1a.getName());
		if(index1 == -1) {
			index1 = 0;
			}
		int index2 = temp2.getColumnIndex(tempCol2a.getName());
		if(index2 == -1) {
			index2 = 0;
			}
		
		// Find out where the column labels are and how tall they are.
		int labelHeight1 = temp1.getLabel().getBounds().height;
		int labelHeight2 = temp2.getLabel().getBounds().height;
		
		// Get the number of items in each list.
		int listSize1 = temp1.getList().getModel().getSize();
		if(listSize1 < 1) {
			listSize1 = 1;
			}
		int listSize2 = temp2.getList().getModel().getSize();
		if(listSize2 < 1) {
			listSize2 = 1;
			}
		
		// Find out the average height of each row (minus the label).
		int eachRow1Height = (bounds1.height - labelHeight1)/listSize1;
		int eachRow2Height = (bounds2.height - labelHeight2)/listSize2;

		// Find the actual position (where the join line will start and end) of each jpo.
		int startY = bounds1.y + labelHeight1 + index1*eachRow1Height + eachRow1Height/2;
		int endY = bounds2.y + labelHeight2 + index2*eachRow2Height + eachRow2Height/2;
		
		// Draw the join in the drawColor.
		g.setColor(drawColor);
		// Produce a line that is three pixels thick.
		g.drawLine(startX,startY,endX,endY);
		g.drawLine(startX,startY + 1,endX,endY + 1);
		g.drawLine(startX,startY + 2,endX,endY + 2);
		}
	
	/**
	 * Return the join that is indicated by myCurrentJoinIndex.
	 */
	public JoinObject getCurrentJoin() {
		if(myCurrentJoinIndex == -1) {
			return null;
			}
		return (JoinObject)myJoinList.elementAt(myCurrentJoinIndex);
		}
	
	/**
	 * Return myCurrentJoinIndex, which indicates the currently displayed join.
	 */
	public int getCurrentJoinIndex() {
		return myCurrentJoinIndex;
		}
	
	/**
	 * Return myJoinList.size().
	 */
	public int getJoinCount() {
		return myJoinList.size();
		}
	
	/**
	 * Return the joinList.
	 */
	public Vector getJoinList() {
		return myJoinList;
		}
	
	/**
	 * Return the JoinObject that holds the two JoinListPanelObjects or null if no such object exists.
	 */
	public JoinObject getJoinObject(JoinListPanelObject joinTable1, JoinListPanelObject joinTable2) {
		if(joinTable1 == null || joinTable2 == null) {
			return null;
			}
		int count = myJoinList.size();
		for(int i = 0; i < count;i++) {
			JoinObject potentialJoin = (JoinObject)myJoinList.elementAt(i);
			// If the JoinObject or either of its private members (JoinTables) are null,
			// ignore this join and continue with the join collection iteration process.
			if(potentialJoin.getJoinTable1() == null
				|| potentialJoin.getJoinTable2() == null
				|| potentialJoin.getJoinCol1() == null
				|| potentialJoin.getJoinCol2() == null) {
				continue;
				}
			if((potentialJoin.getJoinTable1() == joinTable1 && potentialJoin.getJoinTable2() == joinTable2)
				|| (potentialJoin.getJoinTable1() == joinTable2 && potentialJoin.getJoinTable2() == joinTable1)) {
				// If neither select list is null and JoinList contains a join
				// with the two selected jpo's and the two columns, then return
				// the JoinObject.
				if((joinTable1.getList().getSelectedValue() != null) && (joinTable2.getList().getSelectedValue() != null) && (
					(potentialJoin.getJoinCol1().getName().equals(joinTable1.getTable().getColumn((String)joinTable1.getList().getSelectedValue()).getName())
					&& potentialJoin.getJoinCol2().getName().equals(joinTable2.getTable().getColumn((String)joinTable2.getList().getSelectedValue()).getName()))
					|| (potentialJoin.getJoinCol1().getName().equals(joinTable2.getTable().getColumn((String)joinTable2.getList().getSelectedValue()).getName())
					&& potentialJoin.getJoinCol2().getName().equals(joinTable1.getTable().getColumn((String)joinTable1.getList().getSelectedValue()).getName())))) {
					return potentialJoin;
					}
				}
			}
		return null;
		}
	
	/**
	 * Get the jpo (in this JoinContainer) corresponding to the given TableObject.
	 */
	public JoinListPanelObject getJoinTable(TableObject inTable) {
		if(inTable == null) {
			return null;
			}
		// Check to see if the jpo indexed by i corresponds to the
		// table in question.  If it does, return that JoinListPanelObject.
		int count = myJoinTableList.size();
		for(int i = 0;i < count;i++) {
			JoinListPanelObject potentialJoinPanel = (JoinListPanelObject)myJoinTableList.elementAt(i);
			if(potentialJoinPanel.getTable() == inTable) {
				return potentialJoinPanel;
				}
			}
		return null;
		}
	
	/**
	 * Look for a jpo within myJoinTableList that has the same qualified name.
	 */
	public JoinListPanelObject getJoinTable(String tableNameStr) {
		// If a null string, return null.
		if(tableNameStr == null || tableNameStr.length() == 0) {
			return null;
			}
		int count = myJoinTableList.size();
		for(int i = 0; i < count;i++) {
			JoinListPanelObject tempJPO = (JoinListPanelObject)myJoinTableList.elementAt(i);
			String qualifiedColName = tempJPO.getQualifiedName(tempJPO.getSelectedColumnIndex());
			String colName[] = DBIdentifierParser.parseColumnId(qualifiedColName);
			String schema = colName[0];
			String table = colName[1];
			String fullTableName = "";
			if (schema.length() > 0 && table.length() > 0)
			{
				fullTableName = schema + "." + table;
			} else
			{
				fullTableName = table;
			}
			
			if(fullTableName.equals(tableNameStr)) {
				return tempJPO;
				}
			}
		return null;
		}
	
	/**
	 * Return myJoinTableList.
	 */
	public Vector getJoinTableList() {
		return myJoinTableList;
		}
	
	/**
	 * Return myLastSelectJoinTable;
	 */
	public JoinListPanelObject getLastSelectedJoinTable() {
		return myLastSelectedJoinTable;
		}
	
	/**
	 * Return mySelectedJoinTable;
	 */
	public JoinListPanelObject getSelectedJoinTable() {
		return mySelectedJoinTable;
		}
	
	/**
	 * Return an empty array of objects.
	 */
	public Object[] getSelectedObjects() {
		return new Object[0];
		}
	
	/**
	 * Find the next join.
	 */
	public void nextJoin() {
		// If there are any joins...
		int joinCount = myJoinList.size();
		if(joinCount > 0) {
			// Increment the current join to the next join.
			myCurrentJoinIndex++;
			// If the current join is greater than the size of the join vector,
			// reset it to 0 (that is, back to the first join).
			if(myCurrentJoinIndex > joinCount - 1) {
				myCurrentJoinIndex = 0;
				}
			// Set the selected join tables to the current join.
			setCurrentJoin((JoinObject)myJoinList.elementAt(myCurrentJoinIndex));
			}
		}

	/**
	 * Determine whether the joins need to be updated.
	 * Draw a line on the canvas between the two selected JoinListPanelObjects.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// If a join table WAS added or removed...
		if(myIsJoinTableListChanged || myIsJoinListChanged) {
			updateJoins();
			myIsJoinTableListChanged = false;
			myIsJoinListChanged = false;
			}
		String lastSelectedColName = null;
		String selectedColName = null;
		if(myLastSelectedJoinTable != null && mySelectedJoinTable != null && myLastSelectedIndex != -1 && mySelectedIndex != -1) {
			lastSelectedColName = (String)myLastSelectedJoinTable.getList().getModel().getElementAt(myLastSelectedIndex);
			selectedColName = (String)mySelectedJoinTable.getList().getModel().getElementAt(mySelectedIndex);
			}
		else {
			JoinObject currentJoin = getCurrentJoin();
			if(currentJoin != null) {
				lastSelectedColName = currentJoin.getJoinCol1().getName();
				selectedColName = currentJoin.getJoinCol2().getName();
				}
			}
		
		// Paint all the lines.  If the join has the same table's selected as the last
		// two tables selected in the table list, then that line should be painted green.
		// Otherwise, it should be blue.
		int joinCount = myJoinList.size();
		for(int i = 0; i < joinCount; i++) {
			JoinObject tempJoin = (JoinObject)myJoinList.elementAt(i);
			
			Color drawColor = Color.blue.darker();
			// If the two table's are non-null, then a green line may be drawn.
			if(mySelectedJoinTable != null && myLastSelectedJoinTable != null) {
				JoinListPanelObject tempJoinTable1 = tempJoin.getJoinTable1();
				JoinListPanelObject tempJoinTable2 = tempJoin.getJoinTable2();
				String tempJoinCol1Name = tempJoin.getJoinCol1().getName();
				String tempJoinCol2Name = tempJoin.getJoinCol2().getName();
				if((tempJoinTable1 == myLastSelectedJoinTable
					&& tempJoinTable2 == mySelectedJoinTable
					&& tempJoinCol1Name.equals(lastSelectedColName)
					&& tempJoinCol2Name.equals(selectedColName))
					|| (tempJoinTable2 == myLastSelectedJoinTable
					&& tempJoinTable1 == mySelectedJoinTable
					&& tempJoinCol2Name.equals(lastSelectedColName)
					&& tempJoinCol1Name.equals(selectedColName))) {
					drawColor = Color.green.darker();
					}
				}
			
			// Draw the joins.
			drawJoin(g,tempJoin,drawColor);
			}
		
		// Draw the temporary join, if there is one.
		if(myTempJoin != null) {
			// Check to see if this join can take place. If not, draw a red bar.
			if(checkPotentialJoin(myTempJoin.getJoinTable1(),myTempJoin.getJoinTable2()) != JOIN_OK) {
				Color redColor = Color.red;
				drawJoin(g,myTempJoin,redColor);
				}
			// Otherwise, draw a usual color.
			else {
				drawJoin(g,myTempJoin,getBackground().darker());
				}
			}
		}
	
	/**
	 * Find the previous join.
	 */
	public void previousJoin() {
		// If there are more than one joins...
		int joinCount = myJoinList.size();
		if(joinCount > 1) {
			// Decrement the current Join to the previous join.
			myCurrentJoinIndex--;
			// If the current join is less than 0, reset it to the last join.
			if(myCurrentJoinIndex < 0) {
				myCurrentJoinIndex = joinCount - 1;
				}
			// Set the selected join tables to the current join.
			setCurrentJoin((JoinObject)myJoinList.elementAt(myCurrentJoinIndex));
			}
		}
	
	/**
	 * Remove all joins.
	 */ 
	public void removeAllJoins() {
		for(int i = myJoinList.size() - 1;i >= 0;i--) {
			removeJoin((JoinObject)myJoinList.elementAt(i));
			}
		myIsJoinListChanged = true;
		repaint();
		}
	
	/**
	 * Remove all join tables.
	 */
	public void removeAllJoinTables() {
		for(int i = myJoinTableList.size() - 1;i >= 0;i--) {
			removeJoinTable((JoinListPanelObject)myJoinTableList.elementAt(i));
			}
		removeAll();
		
		myLastSelectedJoinTable = null;
		mySelectedJoinTable = null;
		myLastSelectedIndex = -1;
		mySelectedIndex = -1;
		myIsJoinTableListChanged = true;
		repaint();
		}
	
	/**
	 * Remove an ItemListener from myListenerList.
	 */
	public 
	synchronized 
	void removeItemListener(ItemListener listener) {
		myListenerList.removeElement(listener);
		}
	
	/**
	 * Remove the specified Join.  If this join is at or before the current join in the join vector
	 * (that is, if its index is not greater than myCurrentJoinIndex), decrement myCurrentJoinIndex.
	 */
	public void removeJoin(JoinObject join) {
		if(myJoinList.indexOf(join) <= myCurrentJoinIndex) {
			myCurrentJoinIndex--;
			}
		myJoinList.removeElement(join);
		// If the last element of the vector has been removed, 
		// set myCurrentJoinIndex to 0 if there is a non-empty join vector.
		if(myCurrentJoinIndex == -1) {
			if(myJoinList.size() > 0) {
				myCurrentJoinIndex = 0;
				}
			}
		
		// If the current join index is not -1,
		// set the current join to be the join specified by myCurrentJoinIndex.
		if(myCurrentJoinIndex != -1) {
			setCurrentJoin((JoinObject)myJoinList.elementAt(myCurrentJoinIndex));
			}
		myIsJoinListChanged = true;
		repaint();
		}
	
	/**
	 * Remove a particular join table.
	 */
	public void removeJoinTable(JoinListPanelObject oldJoinTable) {
		myJoinTableList.removeElement(oldJoinTable);
		oldJoinTable.getList().removeListSelectionListener(this);
		remove(oldJoinTable);

		if(oldJoinTable == myLastSelectedJoinTable) {
			myLastSelectedJoinTable = null;
			myLastSelectedIndex = -1;
			}
		else if(oldJoinTable == mySelectedJoinTable) {
			if(myLastSelectedJoinTable != null) {
				mySelectedJoinTable = myLastSelectedJoinTable;
				mySelectedIndex = myLastSelectedIndex;
				myLastSelectedJoinTable = null;
				myLastSelectedIndex = -1;
				}
			else {
				mySelectedJoinTable = null;
				mySelectedIndex = -1;
				}
			}
		myIsJoinTableListChanged = true;
		}
	
	/**
	 * Make the join specified the current join.
	 */
	public void setCurrentJoin(JoinObject join) {
		JoinListPanelObject jt1 = join.getJoinTable1();
		JoinListPanelObject jt2 = join.getJoinTable2();
		int i1 = jt1.getColumnIndex(join.getJoinCol1().getName());
		int i2 = jt2.getColumnIndex(join.getJoinCol2().getName());
		jt1.getList().setSelectedIndex(i1);
		jt2.getList().setSelectedIndex(i2);
		}
	
	/**
	 * Update the joins, making sure there is an active, working JoinListPanelObject for each
	 * JoinObject, found via the TableObject of its JoinTable1 and JoinTable2.
	 */
	public void updateJoins() {
		for(int i = myJoinList.size() - 1;i >= 0;i--) {
			JoinObject tempJoin = (JoinObject)myJoinList.elementAt(i);
			// Make sure you have correct tables.
			tempJoin.setJoinTable1(getJoinTable(tempJoin.getJoinTable1().getTable()));
			tempJoin.setJoinTable2(getJoinTable(tempJoin.getJoinTable2().getTable()));
			// Get rid of the join if either of the Joinable JoinListPanelObjects are null.
			if(tempJoin.getJoinTable1() == null || tempJoin.getJoinTable2() == null) {
				removeJoin(tempJoin);
				}
			}

		// If the temp join is not null (for which the following operations would produce a null
		// pointer exception), then set the temp join's.
		if(myTempJoin != null) {
			JoinListPanelObject tempJPO1 = getJoinTable(myTempJoin.getJoinTable1().getTable());
			myTempJoin.setJoinTable1(tempJPO1);
			
			JoinListPanelObject tempJPO2 = getJoinTable(myTempJoin.getJoinTable2().getTable());
			myTempJoin.setJoinTable2(tempJPO2);
			
			// Get rid of the temp join if either of the joinable JoinListPanelObjects are null.
			if(myTempJoin.getJoinTable1() == null || myTempJoin.getJoinTable2() == null) {
				myTempJoin = null;
				}
			}
		}
	
	/**
	 * When a user updates the most recently established JoinObject, update all other
	 * like JoinObjects (like defined as having the same two JoinListPanelObjects).
	 */
	public int updateJoinType(JoinObject joinUpdate) {
		int count = 0;
		// To be fancy, you don't want to assign the joinType twice if there are two joins
		// with the same Table objects as this new join.  So with every fresh joinType update,
		// record how many joins were updated.  In the end, take the number found and subtract
		// it by one, which is what we return.
		//
		TableObject table1 = joinUpdate.getJoinTable1().getTable();
		TableObject table2 = joinUpdate.getJoinTable2().getTable();
		int joinType = joinUpdate.getJoinType();
		// Get all joins.
		Vector allJoins = getJoinList();
		int allJoinsCount = allJoins.size();
		// For each Joins object, compare join1 and join2 to the
		// join1 and join2 of the joinUpdate.  If they match, update its join type
		// to match that of the joinUpdate.
		for(int i = 0;i < allJoinsCount;i++) {
			JoinObject currentJoin = (JoinObject)allJoins.elementAt(i);
			if(currentJoin.getJoinType() != 0) {
				if((table1 == currentJoin.getJoinTable1().getTable() && table2 == currentJoin.getJoinTable2().getTable())
				|| (table1 == currentJoin.getJoinTable2().getTable() && table2 == currentJoin.getJoinTable1().getTable())) {
					currentJoin.setJoinType(joinType);
					count++;
					}
				}
			}
		if(count > 0) {
			count = count - 1;
			}
		return count;
		}
	
	/*
	 * When the user has selected an item in a jpo, record the selection, set up the
	 * temporary join between the two most recently selected jpo's if it is not already
	 * joined, and notify the item listeners.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if(e.getValueIsAdjusting()) {
			return;
			}
		
		JList source = (JList)e.getSource();
		// Get the selected index (that is, the last selected index from the
		// arrow keys, the mouse, or any other ListSelectionEvent).  You shouldn't need to 
		// check to see if the first selected index is selected, since the only time 
		// more than one index would be selected is if the user uses the control or shift 
		// keys, and this operation is disallowed (since only one table can be selected at 
		// a time).
		int selectedIndex = 0;
		
		int selectedIndex1 = e.getFirstIndex();
		int selectedIndex2 = e.getLastIndex();
		
		if(source.isSelectedIndex(selectedIndex1)) {
			selectedIndex = selectedIndex1;
			}
		else if(source.isSelectedIndex(selectedIndex2)) {
			selectedIndex = selectedIndex2;
			}
		else {
			selectedIndex = -1;
			}
		
		// There is really nothing that should be happening here if selectedIndex is -1.
		if(selectedIndex == -1) {
			return;
			}
		
		// Get parent, which is now a jpo.
		JoinListPanelObject parent = (JoinListPanelObject)source.getParent();
		
		boolean didStateChange = false;
		
		// If the parent differs from the current JoinListPanelObject...
		if(parent != mySelectedJoinTable) {
			// ...and if the last JoinListPanelObject is not null and is not the current parent
			// (which can be related to the last JoinListPanelObject selected), then
			// clear its listbox by telling it to clear its list selection model.
			if(myLastSelectedJoinTable != null && parent != myLastSelectedJoinTable) {
				myLastSelectedJoinTable.getList().clearSelection();
				}
			
			// Copy the mySelectedJoinTable and mySelectedIndex to the LastSelected
			// equivalent private members.
			myLastSelectedJoinTable = mySelectedJoinTable;
			mySelectedJoinTable = parent;
			myLastSelectedIndex = mySelectedIndex;
			mySelectedIndex = selectedIndex;
			didStateChange = true;
			}
		else {
			// Only update the mySelectedIndex if it has actually changed.
			// Otherwise, your painting will be off if you do drag the mouse beyond the
			// JLists boundaries (and the JLists become "fixed").
			if(selectedIndex != mySelectedIndex) {
				mySelectedIndex = selectedIndex;
				didStateChange = true;
				}
			}
			
		if(didStateChange) {
			// Instantiate a new temporary join object between the mySelectedJoinTable
			// and myLastSelectedJoinTable jpo's.
			// If these two JoinListPanelObjects are currently already joined on the
			// selected columns, or the check fails, then don't make the temp join.
			// Make sure you say != 1 (and not == 0), because if a selected column is null,
			// you will get a return value of 4 (JOIN_CHECK_ERROR).
			if(mySelectedJoinTable != null && myLastSelectedJoinTable != null && (checkPotentialJoin(mySelectedJoinTable,myLastSelectedJoinTable) != ALREADY_JOINED && checkPotentialJoin(mySelectedJoinTable,myLastSelectedJoinTable) != JOIN_CHECK_ERROR)) {
				// Set join type to 0, which is neither left or right (meaning "does not yet apply").
				myTempJoin = new JoinObject(mySelectedJoinTable,myLastSelectedJoinTable,0,"=");
				}
			else {
				myTempJoin = null;
				}
			Vector targets;
			synchronized(myListenerList) {
				targets = (Vector)myListenerList.clone();
				}

			ItemEvent newEvent = new ItemEvent(this,ItemEvent.ITEM_STATE_CHANGED,parent,ItemEvent.SELECTED);
			
			int size = targets.size();
			for(int i = 0;i < size;i++) {
				ItemListener target = (ItemListener)targets.elementAt(i);
				target.itemStateChanged(newEvent);
				}

			repaint();
			}
		}
	}
