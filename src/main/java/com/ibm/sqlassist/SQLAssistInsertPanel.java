package com.ibm.sqlassist;

import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.SetValuesPanel;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.common.ValueTextFieldTableCell;

/**
 * This notebook tab collects per-column values and renders the column list and VALUES list of an
 * INSERT statement.
 */
public class SQLAssistInsertPanel extends SetValuesPanel
{
    public static final String TITLE = SQLAssistStrings.getText(SQLAssistStrings.NotebookInsertTab);

    private static final String copyright =
    "Licensed Materials -- Property of Example Vendor\n" +
    "(c) Copyright Example Vendor, 1999.\n" +
    "All Rights Reserved.\n" +
    "US Government Users Restricted Rights -\n" +
    "Use, duplication or disclosure restricted by\n" +
    "GSA ADP Schedule Contract with Example Vendor.";

    /**
     * The tab's only position, index 2, is placed after the Tables tab.
     */
    public SQLAssistInsertPanel( SQLAssistPanel containerPanel )
    {
        // Call the superclass constructor
        super( containerPanel, TITLE, new int [] { 2 } );
        
        // alter preferred positionings
        getInsertAfterTab()[ 2 ] = SQLAssistTablesPanel.TITLE;
    }

    //-----------------------------------------------------------------------------
    // Constructs the text of the INSERT statement: the column name list when
    // greeting is true, otherwise the "values" portion.
    //-----------------------------------------------------------------------------
    private String buildInsertSQLText( boolean greeting )
    {
       // only applies to insert queries (type 2)
       if ( getResource().getQuery().getType() != 2 )
          return "";
     
       // The pass with greeting true lists column names and the pass with false lists values. Both
       // skip the same empty-valued rows, so the two lists stay aligned.
       String cols = "";
       
       //------------------------------------------------------------------
       // Get the values that were specified for each of the columns
       //------------------------------------------------------------------
       for( int row = 0; row < this.getTable().getRowCount(); row++ )
       {
          // Convert display name to system name
          String name = (String) this.getTable().getValueAt( row, 0 );
          String sysName = this.getColumnName(name);
          ColumnObject column = this.getColumn( sysName  );
        
          // Retrieve the value that the user entered in the third column
          ValueTextFieldTableCell valueCell =
              (ValueTextFieldTableCell)this.getTable().getValueAt( row, 2 );

          String value = valueCell.getText();
         
          if ( valueCell.isVariable() && greeting )
          {
              // Variables are registered only in the column-name pass, so each is added once per
              // getSQL call.
              getResource().getQuery().addVariable( valueCell.getText(), column );
          }

          //---------------------------------------------------------------
          // If the user specified a value, we must include the column
          // in the insert statement.
          //---------------------------------------------------------------
          if ( !value.equals("") )
          {
             // put a newline in front of column name if there is data
             if ( !cols.equals("") )
             {
                // The previous element needs a comma
                cols += ",\n";
             }

             cols += "      ";
                
             if ( greeting )
                cols += getResource().getQuery().getName( column );
             else
             {
                //---------------------------------------------------------------
                // For strings, the value must be quoted. Numeric values must not
                //---------------------------------------------------------------
                if ( column.quoteValue() && !valueCell.isVariable() )
                {
                   // Embedded quotes are doubled, so O'Neil becomes 'O''Neil'. Variable references
                   // are never quoted.
                   cols += "'" + value.replace( "'", "''" ) + "'";
                }
                else
                {
                   cols +=  value;
                }
             }
          }
       }

       if ( cols.equals("") )
          return "";

       //---------------------------------------------------------------------------
       // Wrap the list in parentheses and drop the trailing newline.
       //---------------------------------------------------------------------------
       cols = "   (\n"+cols+"\n   )\n";

       // The wrapped text always ends in "\n", so this always strips exactly that one character.
       if ( cols.endsWith( "\n" ) )
       {
         cols = cols.substring(0,cols.length()-1);
       }

       // Columns A and B give "\n   (\n      A,\n      B\n   )". The value pass gives the same
       // shape after "\n    VALUES\n".
       if ( greeting )
          return "\n"+cols;
       else
          return "\n    VALUES\n"+cols;
    }

    /**
     * Gets the instructional text to be put on the screen in front of the grid of fields.
     */
    public String getFieldsTitle()
    {
        return Utilities.getText(
        		SQLAssistStrings.InsertPanelInstructions2, new Object[] {SQLAssistStrings.getText(SQLAssistStrings.RequiredChar)} );   
    }


    /**
    * @return the Selected Database Tables Name type for Properties setting
    */
    public String getPropertySelectedDatabaseTablesName()
    {
        return "501";
    }

    /**
     * @return the Selected Database Tables Value type for Properties setting
     */
    public String getPropertyValueName()
    {
        return "502_{0}";
    }

    public String getSQL()
    {
       // Enforce rules about the grid
       checkIsValid();
       // The grid is validated before any SQL is built. The column list must come before the
       // values.
       return buildInsertSQLText(true)+buildInsertSQLText(false);
    }

    public String getTitle()
    {
       return TITLE;
    }

    /**
     * Returns description specific to panel type.
     */
    public String getTypeDescription()
    {
       return "";
    }

}
