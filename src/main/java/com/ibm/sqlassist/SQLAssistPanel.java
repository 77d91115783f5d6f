package com.ibm.sqlassist;

import com.ibm.db2.tools.common.MultiLineLabel;
import com.ibm.db2.tools.common.ProgressWindow;
import com.ibm.db2.tools.common.uamanager.HelpManager;
import com.ibm.sqlassist.common.ButtonbarComponent;
import com.ibm.sqlassist.common.ConnectListener;
import com.ibm.sqlassist.common.DatabaseObject;
import com.ibm.sqlassist.common.NotebookComponent;
import com.ibm.sqlassist.common.NotebookTabPanelComponent;
import com.ibm.sqlassist.common.SQLAssistGUIObject;
import com.ibm.sqlassist.common.SQLAssistOptionsObject;
import com.ibm.sqlassist.common.SQLAssistPropertiesObject;
import com.ibm.sqlassist.common.SQLAssistQueryObject;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.view.ButtonArea;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The main user interface portion of SQL Assist.
 * <p>
 * This panel contains a Notebook with individual Panels
 * for each page. Also there is a button area at the bottom.
 */
public class SQLAssistPanel extends JPanel implements ActionListener, ClipboardOwner {

	// version YYYYMMDD
	public static final String version = "19990816";

	// Attributes
    private JApplet                   applet;
	private JFrame					  frame;
	private SQLAssistQueryObject   query;
	private SQLAssistPropertiesObject properties;
	private SQLAssistOptionsObject    options;
	private SQLAssistGUIObject        gui;

	private NotebookComponent         notebook;
	private ButtonArea                buttonArea;
	private ButtonbarComponent        buttonbar;
	/**
	 * Used in the exception dialog title.
	 */
	private java.lang.String          titleText         = SQLAssistStrings.getText( SQLAssistStrings.Product_Title );
	private boolean                   systemExit        = true;
	private boolean                   displayMessageDialog = true;
	private boolean                   referToAsOK       = true;
	private boolean                   supportEscapeCancelDialog = true;
	private boolean                   firstTimeLogonSw = true;

	private static final java.lang.String copyright =
		"Licensed Materials -- Property of Acme Widgets Ltd\n" +
		"(c) Copyright Acme Widgets Ltd, 1999.\n" +
		"All Rights Reserved.\n" +
		"US Government Users Restricted Rights -\n" +
		"Use, duplication or disclosure restricted by\n" +
		"GSA ADP Schedule Contract with Acme Widgets Ltd.";


	public SQLAssistPanel() {
		this( null, 0, true );
	}

	public SQLAssistPanel( JFrame frame ) {
		this( frame, 0, true );
	}

	public SQLAssistPanel( JFrame frame,
						   int queryType,
						   boolean isDisplayStatementType ) {
		// Build Graphics and Objects
		setQuery( new SQLAssistQueryObject( this ) );
		// build() may override this type from stored property "101".
		getQuery().setType( queryType );
		setProperties( new SQLAssistPropertiesObject( this ) );

		setFrame( frame );

		setButtonArea( ButtonArea.newButtonArea( 1 ) );
		setButtonbar( new ButtonbarComponent( this ) );
		setNotebook( new NotebookComponent( this ));
		// Turn on/off display of the SQL statement type
		getNotebook().getTables().setDisplayStatementType( isDisplayStatementType );
		// Options are created last, and processLogon() reads the options field directly. It must
		// not run before construction finishes.
		setOptions( new SQLAssistOptionsObject( this ) );
	}

	/**
	 * Handles the Back, Next and Help buttons.  Listeners are added in build().
	 */
	public void actionPerformed( ActionEvent event ) {
    	ButtonArea buttonArea = getButtonArea();
    	// Only buttons "1", "2" and "7" are registered in build(). A non-JButton source would fail
    	// this cast.
    	JButton btSource = (JButton)event.getSource();

    	// *** Match Button ID
    	if (btSource.equals( buttonArea.getButton("1"))) {
   			getNotebook().turnToPage( -1 ); // Back
   			
    	}	else if (btSource.equals( buttonArea.getButton("2"))) {
    		getNotebook().turnToPage( 1 ); // Next

		}	else if (btSource.equals( buttonArea.getButton("7"))) {
			showHelp();
		}

	} // end: method: actionPerformed()

    public synchronized void addConnectListener( ConnectListener listener ) {
        getNotebook().getLogon().addConnectListener(listener);
    }

	public synchronized void build() {

		// SQL building stays off until the notebook is built and added. The single buildSQL() call
		// below then runs with support back on.
		getNotebook().getSQL().setSupportBuildSQL( false );  // Turn off while building
		// Progress, dialogs and the clipboard all use getFrame(). The no-frame constructors rely
		// on this to supply one.
		if (getFrame() == null) {
			setFrame( new JFrame() );
		}
		this.setLayout( new BorderLayout( 0, 0 ) );
		// Progress Bar (wait state)
		ProgressWindow progress = new ProgressWindow( getFrame() );

		// Stored query type; "1" means a distinct select
		java.lang.String queryType = getProperties().getProperty( "101" );
		// A missing or empty property keeps the type set in the constructor. Any other value must
		// be an integer string, or parseInt throws NumberFormatException out of build().
		if ( queryType != null && queryType.equals("") == false ) {
			if (queryType.equals("1")==true) {
				// Stored "1" is read back as type 0 with distinct on, so "1" never reaches
				// setType. This is the inverse of putProperties().
				queryType = "0";
				getQuery().setSelectDistinct( true );
			}
			getQuery().setType( Integer.parseInt(queryType) );
		}

		// Graphics
		getNotebook().build();
		this.add("Center",getNotebook());
		this.add("South",getButtonArea());
		getNotebook().getSQL().setSupportBuildSQL( true );

		// Build the SQL
		getQuery().buildSQL();

		// Action Listeners
		AbstractButton btBack = getButtonArea().getButton("1");
		// A button that is not present in the ButtonArea gets no listener. Its action is then
		// simply unreachable.
		if (btBack != null) {
		  btBack.addActionListener( this );
		}
		AbstractButton btForward = getButtonArea().getButton("2");
		if (btForward != null) {
		  btForward.addActionListener( this );
		}
		AbstractButton btHelp = getButtonArea().getButton("7");
		if (btHelp != null) {
		  btHelp.addActionListener( this );
		}

		// Refresh buttons...
		refreshButtonArea();

		// Progress Bar...
		if (progress!=null) {
			progress.stop();
		}

	}

	/**
	* Copies a java.lang.String to the Clipboard.
	*/
	public void copyToClipboard( java.lang.String copyTo ) {

    	// Load the NetScape Class PrivilegeManager for the below which uses reflection;
		// if loading fails, the copy is still attempted.
		Class privMgr = null;
		try {
		 	 // The class is absent on most runtimes, so the exception is expected. The privilege
		 	 // step is then skipped.
		 	 privMgr = Class.forName("netscape.security.PrivilegeManager");
		} catch (Exception e) {privMgr=null;}
		
		if (null != privMgr ) {
			//	Enable client applet access to the system clipboard.
			try {
				Class formalParams[] = new Class[1];
				formalParams[0] = Class.forName("java.lang.String");
				Method method = privMgr.getMethod("enablePrivilege",formalParams);
				Object actualParams[] = new Object[1];                
				actualParams[0] = "UniversalSystemClipboardAccess";
				// enablePrivilege is invoked with a null target, as a static method. Any failure
				// is swallowed so the copy below still runs.
				method.invoke(null, actualParams);
			} catch (Exception e) { }
		}
    	// A null string is copied as empty
		if (copyTo==null) {
			copyTo = "";
		}
		// This throws NullPointerException if no frame was given and build() has not yet run.
		Clipboard clipboard = getFrame().getToolkit().getSystemClipboard();
		StringSelection currentSelection = new StringSelection( copyTo );
		// This panel is passed as owner, so lostOwnership is called when another copy replaces it.
		clipboard.setContents(currentSelection, this);

	} // end: method: copyToClipboard()

	/**
	* Display a Message Dialog of Exception type
	* @param exception Exception message text
	*/
	public void displayExceptionDialog( java.lang.String exception ) {
		displayMessageDialog(
			Utilities.getText(
				SQLAssistStrings.ExceptionDialogTitle, new Object[] { getTitleText() }),
						SQLAssistStrings.getText( SQLAssistStrings.ExceptionOccurred ),
			exception,
			JOptionPane.ERROR_MESSAGE );
	} // end: method: displayExceptionDialog()

	/**
	* Display a message as a dialog.
	* @param title Dialog title name
	* @param heading message heading
	* @param message to be displayed
	*/
	public void displayMessageDialog( java.lang.String title,
									  java.lang.String heading,
									  java.lang.String message ) {
		displayMessageDialog( title, heading, message, JOptionPane.INFORMATION_MESSAGE );
	}

	public void displayMessageDialog( java.lang.String title,
									  java.lang.String heading,
									  java.lang.String message,
									  int messageType ) {

		// Set Status line message...
		getNotebook().setStatus( message );

		// Display the message as a dialog (depends on caller)
		if (getDisplayMessageDialog() == true ) {
			MultiLineLabel multiline = new MultiLineLabel(message);
				multiline.setForcedWidth(500);
			Object[] buttonsOK = new Object[1];
			// There is only one button. Only its label changes, so the result of the dialog does
			// not depend on referToAsOK.
			if (getReferToAsOK() == true) {
				buttonsOK[0] = SQLAssistStrings.getText( SQLAssistStrings.CommonOKButton );
			} else {
				buttonsOK[0] = SQLAssistStrings.getText( SQLAssistStrings.CommonCancelButton );
			}
			JOptionPane optionPane = new JOptionPane(multiline,
							   messageType,
							   JOptionPane.DEFAULT_OPTION,
							   null,
							   buttonsOK,
							   buttonsOK[0]);
			JDialog dialog = optionPane.createDialog(getFrame(), title);
			// The dialog from createDialog is modal, so this call blocks until it is closed.
			dialog.show();
		}
    }

    /**
     * Get current Applet.
     */
    public JApplet getApplet() {
    	return applet;
    }

	/**
	 * Get current JButton area.
	 */
	public ButtonArea getButtonArea() {
    	return buttonArea;
	}


	/**
	 * Get current button bar.
	 */
	public ButtonbarComponent getButtonbar() {
    	return buttonbar;
	}

	/**
	 * Returns Boolean determining if Message are displayed or not
	 * @return true if Message dialogs are displayed (default = true)
	 */
	public boolean getDisplayMessageDialog() {
    	return displayMessageDialog;
	}

	/**
	 * Get current Parent Frame.
	 */
	public JFrame getFrame() {
		return( frame );
	}

	/**
	 * Get current gui object that contains configuration settings
	 */
	public SQLAssistGUIObject getGui() {
		return( gui );
	}

	public NotebookComponent getNotebook() {
    	return notebook;
	}

	/**
	 * Get current options object that contains options for this
	 * session
	 */
	public SQLAssistOptionsObject getOptions() {
		return( options );
	}

	/**
	 * Preferred size of the panel
	 */
	public Dimension getPreferredSize() {
		// The size is fixed whatever the content.
		return new Dimension(630, 470);
	}

	/**
	 * Get current property object.
	 */
	public SQLAssistPropertiesObject getProperties() {
		return( properties );
	}

	/**
	 * Get current query object
	 */
	public SQLAssistQueryObject getQuery() {
		return( query );
	}

	/**
	 * Returns Boolean determining if Message and OK or refer as Cancel.
	 */
	public boolean getReferToAsOK() {
    	return referToAsOK;
	}

	/**
	 * Returns Boolean flag indicating escape (Cancel) is support by this dialog
	 */
	public boolean getSupportEscapeCancelDialog() {
    	return supportEscapeCancelDialog;
	}

	/**
	 * Returns Boolean determining Java System.exit will be issued after
	 * successful processing.
	 */
	public boolean getSystemExit() {
    	return systemExit;
	}

	/**
	* Gets the title string to use on the frame header.
	*/
	public java.lang.String getTitleText() {
		return( titleText );
	}

	/**
	 * Handle Java Exception
	 */
	public void handleException( Exception exception ) {
		// Passing "" keeps a leading newline off the dialog text.
		handleException( "", exception );
	}

	/**
	 * Handle Java Exception
	 */
	public void handleException( java.lang.String message ) {
		handleException( message, null );
	}

	/**
	 * Handle Java Exception
	 */
	public void handleException( java.lang.String message,
								 Exception exception ) {

		// Always display message
		java.lang.String output = "";
		// A null message counts as empty. A non-empty one gets a newline so the exception text
		// starts on its own line.
		if (message == null) {
			message = "";
		} else if (message.equals("")==false) {
			message = message + "\n";
		}
		output = message;

		// Build output (sub)title
		if (exception!=null) {
			StringWriter stringWriter = new StringWriter();
			PrintWriter  printWriter = new PrintWriter( stringWriter );
			exception.printStackTrace(printWriter);
			output = message  + stringWriter.toString();
		}

		// Print to system only if mesage of stack trace
		if (output.equals("")==false) {
			System.err.println( output );
		}

		// Display Exception Dialog
		if (exception!=null) {
			java.lang.String exceptionMessage = exception.getMessage();
			// For example, message "Load failed" and exception message " bad col " show "Load
			// failed\nbad col". A null exception message falls back to toString().
			message = message + (exceptionMessage != null ? exceptionMessage.trim() : exception.toString());
		}
		displayExceptionDialog( message );
	}


	public void lostOwnership(Clipboard clip, Transferable contents) {
		//interface ClipboardOwner requires definition of this method.  Currently empty
		//normally used to take action when another app/window copies to clipboard
	}

	/**
	 * Applies a new database connection to the query and rebuilds the notebook.
	 */
    public synchronized void processLogon( DatabaseObject dbObject ) {
        // Copies the quoted-output-column setting from options onto the connection before the
        // query uses it.
        dbObject.setSupportsQuotedOutputColumnNames(options.getSupportQuotedOutputColumnNames());
		getQuery().setDatabase( dbObject );
		// Remarks display is only ever turned off here when the database lacks remarks. Connecting
		// to one that has them does not turn it back on.
		if ( dbObject.getHasRemarks() != true &&
			 getNotebook().getTables().getDisplayTableRemarks()==true ) {
			getNotebook().getTables().setDisplayTableRemarks(false);
		}
		// Mixed-case quoting is likewise only disabled here, never re-enabled.
		if ( dbObject.getSupportsMixedCaseQuotedIdentifiers() != true ) {
			getNotebook().getSQL().setSupportQuoteMixedCaseNames(false);
		}
		// The tabs are rebuilt before the lookup below, so the Tables tab index reflects the new
		// connection.
		rebuild();

		// Move cursor to Tables Tab...
		int tabNumber = getNotebook().indexOfTab(SQLAssistStrings.getText(SQLAssistStrings.NotebookTablesTab));
		// If no tab has that title, indexOfTab gives -1, which JTabbedPane accepts as no
		// selection.
		getNotebook().setSelectedIndex( tabNumber );

    }


	/**
	*	Stores the current query type in the properties object.
	*/
	public synchronized void putProperties() {
		// Update query settings and properties
		int queryType = getQuery().getType();
		// Plain type 0 with distinct on is stored as "1", matching what build() decodes. For
		// example, type 0 with distinct is stored as "1", and type 0 without it is stored as "0".
		if (queryType==0 && getQuery().getSelectDistinct()==true) {
			queryType = 1;
		}
		getProperties().put("101", "" + queryType );
	}

	/**
	 * Rebuild (revalidate) the notebook panel (including sub-panels)
	 * and the button area.
	 */
	public void rebuild() {
		getNotebook().buildTabs();
    	refreshButtonArea();
	}

	/**
	 * Refresh (repaint) the notebook panel (including sub-panels)
	 * and the button area.
	 */
	public void refresh() {
		Vector tabs = getNotebook().getAllTabs();
		int size = tabs.size();
		for (int i=0; i < size; i++) {
			// Every tab must be a NotebookTabPanelComponent, or this cast throws
			// ClassCastException.
			NotebookTabPanelComponent panel = (NotebookTabPanelComponent)tabs.elementAt(i);
			panel.refresh();
		}
		// Refresh buttons...
		refreshButtonArea();
	}

	/**
	* Display the context sensitive state of internal buttons
	*
	* Display Button
	* ...    Back			Dis: when on the first page
	* ...    Next			Dis: when on the last page
	*/
	public void refreshButtonArea() {

		ButtonArea buttonArea = getButtonArea();
		JTabbedPane notebook = getNotebook();
		int notebookTabIndex = notebook.getSelectedIndex();
		// With no selection the index is -1, so Back stays enabled.
		if ( notebookTabIndex == 0) {
			// First page: back button should be disabled.
			buttonArea.setButtonEnabled( "1", false);
		} else {
			// All other panels support BACK button
			buttonArea.setButtonEnabled( "1", true);
		}

		// For example, with 5 tabs index 4 disables Next. With no tabs and no selection, -1 equals
		// 0 - 1, so Next is disabled too.
		if ( notebookTabIndex == notebook.getTabCount() - 1) {
			// Last page: disable Next button
			buttonArea.setButtonEnabled( "2", false);
		} else {
			buttonArea.setButtonEnabled( "2", true);
		}

		// Button 3 is enabled only while the query is valid
		boolean isSQLValid = getQuery().getIsValid();
		// Button 3 follows the query's validity on every refresh.
		buttonArea.setButtonEnabled( "3", isSQLValid );

		buttonArea.repaint();

	}

	/**
	 * Remove a Connect Listener from the notebook Logon Panel
	 */
	public synchronized void removeConnectListener( ConnectListener listener ) {
            getNotebook().getLogon().removeConnectListener(listener);
	}

	/**
	 * Resets the query.
	 */
	public void reset() {
		getQuery().reset();
	}

	/**
	 * Set parent applet.
	 */
	public void setApplet( JApplet applet ) {
		this.applet = applet;
	}


	public void setButtonArea( ButtonArea buttonArea ) {
    	this.buttonArea = buttonArea;
	}

	public void setButtonbar( ButtonbarComponent buttonbar ) {
    	this.buttonbar = buttonbar;
	}

	public void setDisplayMessageDialog( boolean displayMessageDialog ) {
    	this.displayMessageDialog = displayMessageDialog;
	}

	/**
	 * Set parent frame.
	 * @param newFrame parent JFrame
	 */
	public void setFrame( JFrame newFrame ) {

		// Always save the object.
		this.frame = newFrame;
	}

	/**
	 * Set current gui object
	 */
	public void setGui( SQLAssistGUIObject gui ) {
		this.gui = gui;
	}

	public void setNotebook( NotebookComponent notebook ) {
    	this.notebook = notebook;
	}

	/**
	 * Set current options object for this session (at the constructor 1x)
	 */
	public void setOptions( SQLAssistOptionsObject options ) {
		this.options = options;
	}

	/**
	 * Set properties object.
	 */
	public void setProperties( SQLAssistPropertiesObject properties ) {
		this.properties = properties;
	}

	/**
	 * Set query object (at the constructor 1x)
	 */
	public void setQuery( SQLAssistQueryObject query ) {
		this.query = query;
	}

	public void setReferToAsOK( boolean referToAsOK ) {
    	this.referToAsOK = referToAsOK;
	}

	/**
	 * Set the Boolean flag indicating escape (Cancel) is a supported function of this dialog
	 */
	public void setSupportEscapeCancelDialog( boolean supportEscapeCancelDialog ) {
		this.supportEscapeCancelDialog = supportEscapeCancelDialog;
	}

	/**
	* Set the Boolean flag determining Java System.exit will be issued after
	* successful processing.
	*/
	public void setSystemExit( boolean systemExit ) {
		this.systemExit = systemExit;
	}

	/**
	* Sets the title string to use on the internal frame header.
	*/
	public void setTitleText( java.lang.String titleText ) {
		this.titleText = titleText;
	}

	public void showHelp() {

		// A null selection matches no case below and keeps "default".
		Component selected = getNotebook().getSelectedComponent();
		java.lang.String pageID = "default";

		// Pick the help page for the selected notebook page
		if (selected instanceof SQLAssistWelcomePanel ) {
			pageID = "sqlastartpage";
		} else if (selected instanceof SQLAssistLogonPanel ) {
			pageID = "sqlalogonpage";
		} else if (selected instanceof SQLAssistTablesPanel ) {
			pageID = "sqlatablespage";
    	} else if (selected instanceof SQLAssistInsertPanel ) {
			pageID = "sqlainsertpage";
    	} else if (selected instanceof SQLAssistUpdatePanel ) {
			pageID = "sqlaupdatepage";
		} else if (selected instanceof SQLAssistJoinPanel ) {
			pageID = "sqlajoinspage";
		} else if (selected instanceof SQLAssistConditionPanel ) {
			pageID = "sqlaconditionspage";
		} else if (selected instanceof SQLAssistFieldsPanel ) {
			pageID = "sqlacolumnspage";
		} else if (selected instanceof SQLAssistSortPanel ) {
			pageID = "sqlaorderpage";
		} else if (selected instanceof SQLAssistSQLPanel ) {
			pageID = "sqlareviewpage";
		} else if (selected instanceof SQLAssistFinishPanel ) {
			pageID = "sqlafinishpage";
		} else if (selected instanceof SQLAssistGroupsPanel ) {
			pageID = "sqlagroupspage";
		} else if (selected instanceof SQLAssistDataTypeMappingPanel ) {
			pageID = "sqlamappingpage";
		}

		// Issue the Help Call, but never error out on this.
		try {
			HelpManager.showHelp(
     	     pageID,
     	     null,
     	     "/db2help/sqlasst/");
		} catch (Throwable t) {
			// Suppress the error messages...
		} // end-catch:

	} // end-method: showHelp

	/**
	 * Unlike reset(), this does not call getQuery().reset(). It clears the selections on the
	 * panels and returns to the Tables page.
	 */
	public void smartReset() {

		NotebookComponent notebook = getNotebook();
		notebook.getTables().clearSelectedTables();
		// This runs after the tables are cleared and before the join tables are refreshed.
		refresh();
		notebook.getJoin().refreshJoinTables();
		notebook.getFields().clearSelectedColumns();
		notebook.getSort().clearSelectedColumns();
		notebook.getGroups().clearSelectedGroups();
		notebook.setSelected(SQLAssistTablesPanel.TITLE);

	}

}
