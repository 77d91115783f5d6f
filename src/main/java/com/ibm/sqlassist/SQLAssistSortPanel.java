package com.ibm.sqlassist;

import com.ibm.db2.tools.common.CommonImageRepository;
import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.TableObject;
import com.ibm.sqlassist.support.ColumnSelectorEditorItem;
import com.ibm.sqlassist.support.ColumnSelectorItem;
import com.ibm.sqlassist.support.DBIdentifierParser;
import com.ibm.sqlassist.support.SortColumnSelectorItem;
import com.ibm.sqlassist.view.DefaultNSelector;
import com.ibm.sqlassist.view.SortColumnNSelector;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
SQLAssistSortPanel is the notebook tab of SQL Assist in which the user chooses
the columns of the ORDER BY clause and the sort direction of each of them.
*/
public class SQLAssistSortPanel extends NotebookTabPanelComponent implements PropertyChangeListener {
     public static final String TITLE = SQLAssistStrings.getText(SQLAssistStrings.NotebookOrderTab);
     private boolean supportSortTableSelect = true;
     private SortColumnNSelector myColumnSelector;

    static private final String copyright = "Licensed Materials -- Property of Example Corp\n"
    + "(c) Copyright Example Corporation, 1999.\n"
    + "All Rights Reserved.\n"
    + "US Government Users Restricted Rights -\n"
    + "Use, duplication or disclosure restricted by\n"
    + "GSA ADP Schedule Contract with Example Corp.";

    /**
    Constructor
    *   @param myresource com.ibm.sqlassist.SQLAssistPanel
    */
    public SQLAssistSortPanel(SQLAssistPanel myresource) {
        super(myresource, TITLE, new int[]{0,1});
        // The constructor sizes the insert-before array to two entries. Both must be set, and both
        // name the Finish tab.
        getInsertBeforeTab ()[0] = SQLAssistFinishPanel.TITLE;
        getInsertBeforeTab ()[1] = SQLAssistFinishPanel.TITLE;
    }
    /**
    Builds the panel: loads the selector icons if they are not loaded yet,
    lays out the instructions and the sort column selector, and fills the
    selector with the columns of the query.
    */
    public void build() {
        // load the icons once, from the applet code base or from the image repository
        if (SortColumnSelectorItem.getSortAscendingIcon() == null) {
            if (getResource().getApplet() != null) {
                // A malformed URL skips every icon after the one that failed. The outer guard
                // tests only the ascending icon, so loading runs again only while that icon is
                // still null.
                try {
                    // The table and column icons are static and may already be set, so only
                    // missing ones are loaded.
                    if (ColumnSelectorItem.getTableIcon() == null) {
                        URL myURL = new URL(getResource().getApplet().getCodeBase(), "images/table.gif");
                        // set icon use to identify tables in the selector
                        ColumnSelectorItem.setTableIcon(new ImageIcon(myURL));
                    }
                    if (ColumnSelectorItem.getColumnIcon() == null) {
                        URL myURL = new URL(getResource().getApplet().getCodeBase(), "images/column.gif");
                        // set icon use to identify columns in the selector
                        ColumnSelectorItem.setColumnIcon(new ImageIcon(myURL));
                    }
                    URL myAscendingURL = new URL(getResource().getApplet().getCodeBase(), "images/ascending_arrow.gif");
                    // set icon used to identify ascending sort order
                    SortColumnSelectorItem.setSortAscendingIcon(new ImageIcon(myAscendingURL));
                    URL myDescndingURL = new URL(getResource().getApplet().getCodeBase(), "images/descending_arrow.gif");
                    // set icon used to identify descending sort order
                    SortColumnSelectorItem.setSortDescendingIcon(new ImageIcon(myDescndingURL));
                } catch (MalformedURLException e) {
                }
            } else {
                if (ColumnSelectorItem.getTableIcon() == null) {
                    ColumnSelectorItem.setTableIcon(CommonImageRepository.loadImage("images/table.gif"));
                }
                if (ColumnSelectorItem.getColumnIcon() == null) {
                    ColumnSelectorItem.setColumnIcon(CommonImageRepository.loadImage("images/column.gif"));
                }
                SortColumnSelectorItem.setSortAscendingIcon(CommonImageRepository.loadImage("images/ascending_arrow.gif"));
                SortColumnSelectorItem.setSortDescendingIcon(CommonImageRepository.loadImage("images/descending_arrow.gif"));
            }
        }

        // initialize the column selector used on this panel
        myColumnSelector = new SortColumnNSelector();

        Container parentPanel = new JPanel();
        parentPanel.setLayout(new BorderLayout(5,5));
        String instructions = SQLAssistStrings.getText(SQLAssistStrings.OrderPanelInstructions);
        parentPanel.add(new MultiLineLabel(instructions), BorderLayout.NORTH);
        parentPanel.add(myColumnSelector, BorderLayout.CENTER);
        setLayout(new BorderLayout(10,10));
        // The empty labels take the north, east and west slots as spacing around the content.
        add(new JLabel(), BorderLayout.NORTH);
        add(parentPanel,BorderLayout.CENTER);
        add(new JLabel(), BorderLayout.EAST);
        add(new JLabel(), BorderLayout.WEST);
        add(buildStatusbarPanel(), BorderLayout.SOUTH);
        // populateColumnSelector, getProperties, getSortList, putProperties and refresh all
        // dereference myColumnSelector. None of them may run before build() has created it.
        populateColumnSelector();
        super.build();
    }
    /**
     * This does nothing while the selector has not been built.
     */
    public void clearSelectedColumns() {

        if (myColumnSelector != null){
            myColumnSelector.setSelectedList(new Vector());
        }

    }
    /**
    getProperties reads the stored sort columns, their directions and AS
    names from the properties of the resource and selects them in the
    column selector.
    */
    public synchronized void getProperties() {
        Vector myselected = new Vector();

        // A missing count gives zero entries. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        int sc_size = Integer.parseInt(getResource().getProperties().getProperty("401", "0"));
        for (int i=0; i<sc_size; i++) {
            String column = getResource().getProperties().getProperty("403_{0}", "", new String[]{""+i});
            String simple = getResource().getProperties().getProperty("404_{0}", "0", new String[]{""+i});
            // skip empty entries and non-calculated columns that no longer exist
            if (column.equals(null) || column.equals("")) {
               // do nothing
            } else if (simple.equals("1") || getResource().getQuery().getDatabase().validateColumnExists(column)) {
                String direction = null;
                // Only the value "1" means ascending. Any other value, including a missing one,
                // restores as descending.
                if ( getResource().getProperties().getProperty("402_{0}", "", new String[]{""+i}).equals("1") ) {
                    direction = SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionAscending);
                } else {
                    direction = SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionDescending);
                }
                String as = getResource().getProperties().getProperty("405_{0}", "", new String[]{""+i});
                if (simple.equals("1")) {
                    ColumnSelectorEditorItem preview = new SortColumnSelectorItem(direction, column);
                    preview.setAsName(as);
                    myselected.addElement(preview);
                } else {
                    // DBIdentifierParser.parseColumnId gives three parts. When part 0 is not empty
                    // it is joined to part 1 with a dot to form the table name, and part 2 is the
                    // column name. For example, parts {"A","B","C"} give table "A.B" and column
                    // "C".
                    String[] thecolumn = DBIdentifierParser.parseColumnId(column);
                    String tableNm = "";
                    if (thecolumn[0] != "") {
                        tableNm = thecolumn[0] + "." + thecolumn[1];
                    } else {
                        tableNm = thecolumn[1];
                    }
                    String cname = thecolumn[2];
                    ColumnSelectorEditorItem preview = new SortColumnSelectorItem(direction, tableNm, cname);
                    preview.setAsName(as);
                    myselected.addElement(preview);
                }
            }

        }
        // The listener is detached while the stored list is applied, so restoring the selection is
        // not reported back to this panel as a user change.
        myColumnSelector.removePropertyChangeListener(this);
        myColumnSelector.setSelectedList(myselected);
        myColumnSelector.addPropertyChangeListener(this);
    }
    /**
    Retrieve the order by clause for the select query generated by SQL assist
    @return String[] The elements listed in the order by clause.
    */
    public String[] getSortList() {
        // The result stays null when the selector has no selected list.
        String[] sortList = null;
        Vector selectedVector = myColumnSelector.getSelectedList();
        if (null == selectedVector) {
            return sortList;
        }
        // Each element is the AS name, the column expression or, for a calculated
        // column without AS name, its position in the result, followed by DESC
        // when the order is descending.

        sortList = new String[selectedVector.size()];
        for (int i=0; i<sortList.length; i++) {

            SortColumnSelectorItem anItem = (SortColumnSelectorItem)selectedVector.elementAt(i);
            String column;
            // The sort term is chosen in this order: the AS name, then the column expression, and
            // for a calculated column its position.
            if (anItem.getAsName().length() > 0) {
                column = anItem.getAsName();
            }
            else if (!anItem.isCalculatedColumn()) {
                column = anItem.getColumnExpression();
            }
            else  {

                // A calculated column with no AS name is sorted by its 1-based position among the
                // result columns. The third result column gives "3". If the item is not in that
                // list, indexOf returns -1 and the entry becomes "0".
                int loc = myColumnSelector.getResultColumnsList().indexOf(anItem) + 1;
                column = ""+loc;
            }
            // The direction is compared with the localized ascending text. Ascending emits no
            // keyword, since it is the SQL default, and every other direction gets DESC.
            if (anItem.getSortDirection().equals(SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionAscending))) {

                sortList[i] = column;
            } else {

                sortList[i] =  column + " " + "DESC";
            }
        }
        return sortList;
    }

    /**
    Method that calls getSortList and builds the ORDER BY clause from the
    result.
    @return String The ORDER BY clause, or an empty string when nothing is sorted.
    */
    public String getSQL() {
        String SQL = "";
        // refresh() rebuilds the available columns from the current query before the sort terms
        // are read.
        refresh();
        String[] sortlist = getSortList();
        int size = sortlist.length;
        if (size > 0) {
            // Two items "A" and "B DESC" give "\nORDER BY\n   A,\n   B DESC". With no items the
            // result is the empty string.
            SQL = SQL + "\nORDER BY\n";
            for (int i=0; i<size; i++) {
                SQL = SQL + "   " + sortlist[i];
                if (i<size-1) {
                    SQL = SQL + ",\n";
                }
            }
        }
        // The separator adds no trailing newline, so this strip applies only when the last sort
        // term itself ends in one.
        if (SQL.endsWith("\n")) {
            SQL = SQL.substring(0, SQL.length() - 1);
        }
        return SQL;
    }
    /**
    Returns the supportSortTableSelect setting.
    */
    public boolean getSupportSortTableSelect() {
        return supportSortTableSelect;
    }
    /**
    Method that is used to fill the column selector with the available and
    the selected columns of the query.
    */
    public void populateColumnSelector() {

        // add all available columns of the query
        Vector columns1 = getResource().getQuery().getAvailableFieldsAsTableObjectColumnObjectArray();
        // A null result from the query is treated as no columns.
        if (null == columns1) {

           columns1 = new Vector();
        }
        Vector item_vector = new Vector();
        for (int i=0, n=columns1.size(); i < n; i++) {
            Object []obj = (Object [])columns1.elementAt(i);
            TableObject a_table = (TableObject) obj[0];
            ColumnObject a_column = (ColumnObject) obj[1];
            // Available columns start out ascending with an empty AS name.
            ColumnSelectorEditorItem anItem = new SortColumnSelectorItem(SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionAscending), a_table.getName(), a_column.getName());
            anItem.setAsName("");
            item_vector.addElement(anItem);
        }
        // add all selected columns of the query, calculated columns without a table

        Vector columns2 = getResource().getQuery().getSelectedFieldsAsTableObjectColumnObjectArray();
        if (null ==  columns2) {
            columns2= new Vector();
        }
        Vector item_vector2 = new Vector();
        for (int i=0, n=columns2.size(); i<n; i++) {
            Object []obj = (Object [])columns2.elementAt(i);
            TableObject a_table = (TableObject) obj[0];
            ColumnObject a_column = (ColumnObject) obj[1];
            ColumnSelectorEditorItem anItem;
            // A calculated column has no table, so it is built from its name only. Its output name
            // becomes the AS name, which getSortList prefers.
            if (a_column.isCalculatedColumn()) {
                anItem = new SortColumnSelectorItem(SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionAscending), a_column.getName());
            }
            else {
                anItem = new SortColumnSelectorItem(SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionAscending), a_table.getName(), a_column.getName());
            }
            anItem.setAsName(a_column.getOutputName());
            item_vector2.addElement(anItem);
        }
        // The listener is detached here for the same reason as in getProperties. Refilling the
        // lists must not come back to this panel as a selection event.
        myColumnSelector.removePropertyChangeListener(this);
        myColumnSelector.setAllAvailableColumns(item_vector, item_vector2);
        myColumnSelector.addPropertyChangeListener(this);
    }
    public void propertyChange(PropertyChangeEvent evt) {
        String property = evt.getPropertyName();
        if (property.equals(DefaultNSelector.getSelectionPropertyName()) || property.equals(SortColumnNSelector.getAvailableColumnsTypePropertyName())) {
            // do nothing
        }
    }
    /**
    putProperties stores the selected sort columns, their directions and AS
    names in the properties of the resource.
    */
    public synchronized void putProperties() {
        Vector selected = myColumnSelector.getSelectedList();
        if (selected != null) {

            int sc_size = selected.size();
            // The count is stored first, and the entries for each index are stored with i as the
            // argument.
            getResource().getProperties().put("401", "" + sc_size);

            for(int i=0; i<sc_size; i++) {
                SortColumnSelectorItem preview = (SortColumnSelectorItem)selected.elementAt(i);

                if (preview.getSortDirection().equals(SQLAssistStrings.getText(SQLAssistStrings.OrderDirectionAscending))) {
                    getResource().getProperties().put("402_{0}", "1", new String[]{""+i});
                } else {
                    getResource().getProperties().put("402_{0}", "0", new String[]{""+i});
                }
                // The "404" flag is written only for calculated items. getProperties treats a
                // missing flag as "0", which means not calculated.
                if (preview.isCalculatedColumn()) {
                    getResource().getProperties().put("404_{0}", "1", new String[]{""+i});
                }
                // The stored expression is parsed again by DBIdentifierParser in getProperties for
                // non-calculated items. Any change to getColumnExpression must keep it parseable
                // there.
                getResource().getProperties().put("403_{0}", preview.getColumnExpression(), new String[]{""+i});
                getResource().getProperties().put("405_{0}", preview.getAsName(), new String[]{""+i});
            }
        }
    }
    /**
    Enables the column types that the database and the query allow for
    sorting, then refills the column selector.
    */
    public void refresh() {
        // Columns outside the select list are offered only when the database reports ORDER BY
        // support for them and the query uses neither DISTINCT nor GROUP BY. A null database also
        // takes the filter branch.
        if ((getResource().getQuery().getDatabase() != null) && getResource().getQuery().getDatabase().getSupportsOrderByUnrelated() && !getResource().getQuery().getSelectDistinct()
                && !getResource().getQuery().getGroupBy()) {
            if (!myColumnSelector.isColumnsTypeEnabled(1) ) {
                myColumnSelector.setEnabledColumnsType(1, true);
            }
        } else {
            myColumnSelector.setEnabledAvailableColumnsFilter(2);
        }
        populateColumnSelector();
    }
    /**
    Sets whether selecting a table for sorting is supported.
    @param supportSortTableSelect boolean Whether or not it is supported
    */
    public void setSupportSortTableSelect(boolean supportSortTableSelect) {
        this.supportSortTableSelect = supportSortTableSelect;
    }
}
