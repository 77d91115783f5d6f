/*
 * Shows a read-only summary page in the wizard, with one table of option name and value pairs, a
 * second table whose headings and rows both come from the wizard, and a button that opens the
 * generated DDL in a dialog. The constructor builds the widgets with buildObjects and then
 * arranges them with makeLayout, which must run second because it places the fields buildObjects
 * fills. Both tables start empty. pageSelected reloads them from the wizard each time the page is
 * shown, so the summary reflects choices made on earlier pages. The page is marked complete from
 * the start, and checkComplete never changes that.
 */
package com.ibm.udfassist.common;

import com.ibm.db2.tools.common.smartguide.SmartGuidePage;
import com.ibm.db2.tools.common.smartx.SmartTable;
import com.ibm.db2.tools.common.smartx.support.SmartTableModel;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.db2.tools.common.support.AssistTableModel;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.util.MessageDialog;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The page listens to its own Show SQL button, and the wizard reference supplies every piece of
 * data the page displays.
 */
public class SummaryPage extends SmartGuidePage implements ActionListener
{
  /* Instance Variables */
  protected UdfAssist  wizard;
  /**
   * Owner frame handed to both tables and to the SQL dialog.
   */
  protected JFrame     frmParent;
  protected JLabel     lblOptions;
  protected SmartTable tblOptions;
  /**
   * Model behind the options table; pageSelected casts it to AssistTableModel to replace its rows.
   */
  protected SmartTableModel tbmOptions;
  protected JLabel     lblColumns;
  protected SmartTable tblColumns;
  /**
   * Model behind the second table; pageSelected resets both its headings and its rows, because
   * those headings come from the wizard and can differ between visits.
   */
  protected SmartTableModel tbmColumns;
  protected JButton    btnShowSQL;

  public SummaryPage( UdfAssist  wizard,
                      JFrame     frmParent,
                      String     strDescription )
  {
    super( wizard );

    this.wizard    = wizard;
    this.frmParent = frmParent;

    setTitle( UdfAssistRes.getString( UdfAssistRes.COMMON_SUMMARY_PAGE_TITLE ) );
    setDescription( strDescription );
    setIconMode( false );

    // The widgets must exist before makeLayout adds them to the panel; reversing these two calls
    // would hand null components to the layout.
    buildObjects();
    makeLayout();

    // A summary needs no input, so the page is complete at once; pageSelected confirms this
    // through checkComplete on each visit.
    setPageComplete( true );
    getSmartGuide().repaint();
  }


  /*-----------------------------------------------------------------------------
   * NAME:        buildObjects
   * FUNCTION:    build up all the objects
   *
   *   PARAMETERS: NONE.
   *
   *   RETURN:    VOID.
   *-----------------------------------------------------------------------------*/
  protected void buildObjects()
  {
    lblOptions = new JLabel( UdfAssistRes.getString( UdfAssistRes.COMMON_SUMMARY_PAGE_OPTIONS ) );

    String sHeadings[] = { UdfAssistRes.getString( UdfAssistRes.COMMON_SUMMARY_PAGE_OPTNAME ),
                           UdfAssistRes.getString( UdfAssistRes.COMMON_SUMMARY_PAGE_OPTVALUE ) };
    // Sizing spec passed to SmartTable alongside the two headings of the options table.
    String sResize = new String( "2* 1*" );
    tbmOptions     = new SmartTableModel( sHeadings );
    tblOptions     = new SmartTable( frmParent, tbmOptions, sHeadings, sResize, false );
    tblOptions.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
    tblOptions.setPreferredScrollableViewportSize( new Dimension( 250, 75 ) );
    // Client property that tags the component with a key string; both summary tables carry the
    // same key.
    tblOptions.putClientProperty("UAKey", "UAKEY_SUMMARY_TABLE");

    // set the renderer for the columns
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    // One renderer is shared by the columns and paints cells with the look-and-feel panel
    // background instead of the table's usual cell color.
    Color color   = UIManager.getColor( "Panel.background" );
    renderer.setBackground( color );
    // The loop assigns the shared renderer to every column present in the column model at this
    // moment.
    for ( int counter = 0; counter < tblOptions.getColumnCount(); counter ++ )
    {
      TableColumn tc = tblOptions.getColumnModel().getColumn( counter );
      if ( tc != null )
      {
        if(counter > 2) tc.setCellRenderer( renderer );
        else tc.setCellRenderer( renderer );
      }
    }

    lblColumns     = new JLabel( UdfAssistRes.getString(UdfAssistRes.COMMON_SUMMARY_PAGE_COLUMNS ) );
    // Headings for the second table are read from the wizard at build time; pageSelected re-reads
    // them on each visit, so this set only seeds the initial columns.
    String sHeadings2[] = wizard.getSummaryColTblHeadings();
    String sResize2 = new String( "3* 2* 3*" );
    tbmColumns     = new SmartTableModel( sHeadings2 );
    tblColumns     = new SmartTable( frmParent, tbmColumns, sHeadings2, sResize2, false );
    tblColumns.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
    tblColumns.setPreferredScrollableViewportSize( new Dimension( 250, 75 ) );
    tblColumns.putClientProperty("UAKey", "UAKEY_SUMMARY_TABLE");

    // set the renderer for the columns
    DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();
    Color color2   = UIManager.getColor( "Panel.background" );
    renderer2.setBackground( color2 );
    // Same background treatment as the options table, applied to the columns that exist when the
    // page is built.
    for ( int counter = 0; counter < tblColumns.getColumnCount(); counter ++ )
    {
      TableColumn tc = tblColumns.getColumnModel().getColumn( counter );
      if ( tc != null )
      {
        if(counter > 2) tc.setCellRenderer( renderer2 );
        else tc.setCellRenderer( renderer2 );
      }
    }


    btnShowSQL = new JButton( UdfAssistRes.getString(UdfAssistRes.COMMON_SUMMARY_PAGE_SHOWSQL));
    // The mnemonic comes from a separate resource string; getMnemonic turns its first character
    // into a key code, or 0 when the string is null or empty.
    btnShowSQL.setMnemonic( getMnemonic( UdfAssistRes.getString(UdfAssistRes.COMMON_SUMMARY_PAGE_SHOWSQL_M)));
    btnShowSQL.addActionListener( this );
    btnShowSQL.putClientProperty("UAKey","UAKEY_SUMMARY_SHOW");
  }


  /*-----------------------------------------------------------------------------
   * NAME:        makeLayout
   * FUNCTION:    principal layout method
   *
   *   PARAMETERS: NONE.
   *
   *   RETURN:    VOID.
   *-----------------------------------------------------------------------------*/
  protected void makeLayout()
  {
    // All components go on one GridBagLayout panel, which setClient installs as the page body at
    // the end.
    Container pane = new JPanel( new GridBagLayout() );
    GridBagConstraints gbc = new GridBagConstraints();
    Insets insets1 = new Insets( 3, 7, 3, 3 );
    Insets insets2 = new Insets( 3, 3, 3, 7 );
    Insets insets3 = new Insets( 3, 7, 3, 7);
    Insets insets4 = new Insets( 3, 0, 3, 0 );

    Insets insets5 = new Insets( 7, 7, 7, 7 );

    // Both grid coordinates are RELATIVE throughout, so each component's place follows the order
    // of the add calls, and reordering them reorders the page.
    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE,//OPTIONS
                                         GridBagConstraints.RELATIVE,
                                         0, 1, 2, insets3, GridBagConstraints.NORTHWEST, 1.0, 0.0 );
    pane.add( lblOptions, gbc );

    // The table goes in through the scroll pane SmartTable provides, so the 250 by 75 viewport
    // size set in buildObjects applies to the scrolling view.
    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE,//OPTIONS TABLE
                                         GridBagConstraints.RELATIVE,
                                         0, 1, 1, insets3, GridBagConstraints.NORTHWEST, 1.0, 1.0 );
    pane.add( tblOptions.getScrollPane(), gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE,//COLUMNS
                                         GridBagConstraints.RELATIVE,
                                         0, 1, 2, insets3, GridBagConstraints.NORTHWEST, 1.0, 0.0 );
    pane.add( lblColumns, gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE,//COLUMNS TABLE
                                         GridBagConstraints.RELATIVE,
                                         0, 1, 1, insets3, GridBagConstraints.NORTHWEST, 1.0, 1.0 );
    pane.add( tblColumns.getScrollPane(), gbc );

    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE,//STRUT
                                         GridBagConstraints.RELATIVE,
                                         0, 1, 2, insets3, GridBagConstraints.NORTHWEST, 0.0, 0.0 );


    // A 100-pixel horizontal strut keeps the panel from collapsing narrower than that width when
    // the tables hold little data.
    pane.add( Box.createHorizontalStrut( 100 ), gbc );

    // Anchored NORTHEAST with wider insets, so the Show SQL button sits at the right edge below
    // the tables.
    AssistManager.setGridBagConstraints( gbc, GridBagConstraints.RELATIVE,  //Show SQL Button
                                         GridBagConstraints.RELATIVE,
                                         0, 1, 0, insets5, GridBagConstraints.NORTHEAST, 0.0, 0.0 );
    pane.add( btnShowSQL, gbc );

 // Installing the panel last means the page body appears only once every component is in place.
 setClient( pane );

  }

  /*-----------------------------------------------------------------------------
   * NAME:        getMnemonic
   * FUNCTION:    returns the key code of the upper-cased first character of
   *              the mnemonic string.
   *
   *   PARAMETERS:
   *     strMnemonic mnemonic string
   *
   *   RETURN:
   *     int  integer code for mnemonic key, 0 if the string is null or empty
   *-----------------------------------------------------------------------------*/
  private int getMnemonic(String strMnemonic)
  {
    int mnemonic = 0;

    if(strMnemonic != null && strMnemonic.length() > 0)
    {
      // Example: "s" upper-cases to "S" and returns 83; a null or empty string skips this line and
      // leaves the result at 0.
      mnemonic = (int)strMnemonic.toUpperCase().charAt(0);
    }

    return mnemonic;
  }

  /*-----------------------------------------------------------------------------
   * NAME:        actionPerformed
   * FUNCTION:    take care of event handling needs for the summary page.
   *
   *   PARAMETERS:
   *     ActionEvent
   *
   *   RETURN:
   *     VOID.
   *-----------------------------------------------------------------------------*/
  public void actionPerformed( ActionEvent event )
  {
    // Only the Show SQL button registers this page as its listener in this class, so the source
    // test is the sole branch.
    if ( event.getSource() == btnShowSQL )
    {
      // The DDL is fetched at click time, so it reflects the wizard's state when the button is
      // pressed, not when the page was built.
      String strDDL = wizard.getDDL();
      new MessageDialog( frmParent,
                      UdfAssistRes.getString( UdfAssistRes.COMMON_SUMMARY_PAGE_DIALOG ),
                      strDDL );
    }
  }

  /*-----------------------------------------------------------------------------
   * NAME:        checkComplete
   * FUNCTION:    use this method to determine if the page is complete or not.
   *
   *   PARAMETERS: NONE.
   *
   *   RETURN:    BOOLEAN
   *     true   - if the page is complete.
   *     false  - if the page is not complete.
   *
   *-----------------------------------------------------------------------------*/
  public boolean checkComplete()
  {
    // No input is required on this page, so completeness is unconditional.
    boolean blnPageComplete = true;

    return blnPageComplete;
  }


  /*-----------------------------------------------------------------------------
   * NAME:        pageSelected
   * FUNCTION:    use this method to display the page at the user's request
   *
   * PARAMETERS: NONE.
   *
   *   RETURN:    VOID.
   *-----------------------------------------------------------------------------*/
  public void pageSelected()
  {
    ((AssistTableModel)tbmOptions).setData( wizard.getSummaryOptTblData() );
    ((AssistTableModel)tbmColumns).setColumns( wizard.getSummaryColTblHeadings() );
    ( (AssistTableModel)tbmColumns).setData( wizard.getSummaryColTblData() );

    // The refresh above runs first: it replaces the option rows, then the column headings, and
    // only then the column rows, so the new rows go against the new headings. The casts require
    // both models to be AssistTableModel instances.
    setPageComplete( checkComplete() );
    getSmartGuide().repaint();
  }


}
