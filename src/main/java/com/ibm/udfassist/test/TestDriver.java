/*
 * A small frame with three stacked buttons: one runs the OLE-DB wizard manager on a connection it
 * opens, one opens the OLE-DB connection string dialog, and one exits. The frame listens to all
 * its buttons and to its own window. Closing goes through dispose, which first detaches those
 * listeners and sends a final mouse-exited event, then releases the frame, after which the JVM
 * exits.
 */
package com.ibm.udfassist.test;

import com.ibm.db2.tools.common.CommonUIManager;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.db2.tools.common.support.GroupFocusManager;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mri.UdfAssistRes;
import com.ibm.udfassist.oledb.OleDBWizardMgr;
import com.ibm.udfassist.oledb.OledbCSWizard;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestDriver extends JFrame implements ActionListener, WindowListener
{

  static final public String copyright = "Licensed Materials -- Property of Example Corp\n" +
    "(c) Copyright Example Corporation, 1999, 2001, 2002.\n" +
    "All Rights Reserved.\n" +
    "US Government Users Restricted Rights -\n" +
    "Use, duplication or disclosure restricted by\n" +
    "GSA ADP Schedule Contract with Example Corp.";

  /**
   * These are protected so subclasses can reach them; removeAllListeners expects all three to have
   * been created by the constructor.
   */
  protected JButton btnOledbWizard,btnOledbConString,btnClose;

  public TestDriver()
  {
    setSize(200,200);
    setTitle("Dialog Tester");

    //Get top level container
    Container c = new JPanel(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    AssistManager.setGridBagConstraints(gbc, -1,-1,0,1,GridBagConstraints.HORIZONTAL,new Insets(15,15,0,15), -1,1,0);

    // OLEDB button
    btnOledbWizard = new JButton("OLE-DB Wizard");
    c.add(btnOledbWizard, gbc);
    btnOledbWizard.addActionListener(this);

	btnOledbConString = new JButton("OLE-DB String");
	c.add(btnOledbConString, gbc);
	btnOledbConString.addActionListener(this);
	
    // Close Button
    btnClose = new JButton("Close");
    c.add(btnClose, gbc);
    btnClose.addActionListener(this);

    getContentPane().add(c);

    addWindowListener(this);
  }

  /** Event handler for the action events */
  public void actionPerformed(ActionEvent ev)
  {
    Object ob = ev.getSource();
    
    Connection conn = null;
    if (ob == btnOledbWizard)  
    {
      // The manager is built with true and told that the view is selected before it receives the
      // connection and runs.
      OleDBWizardMgr wiz = new OleDBWizardMgr(this,true);
	  wiz.setViewSelected(true);
      String url = "jdbc:db2:sample";
 
      try{
		 // Connects with a null user and password; on failure the stack trace is printed and conn
		 // stays null, which is what setConnection then receives.
		 conn = DBMgr.connectToDB(url, null, null);
      }
      catch(Exception e){
	   e.printStackTrace();
	 }
      wiz.setConnection(conn);
      int code = wiz.runWizard();
      System.out.println("Message: " + wiz.getStatusMsg());
      System.out.println("\nViewname: " + wiz.getViewName() + "\n");
      System.out.println("\nCode: " + code);

    }
    else if (ob == btnOledbConString) 
    {
	  // The dialog object is not stored; its title is read from UdfAssistRes under the connection
	  // string wizard title key.
	  new OledbCSWizard(this,
						 UdfAssistRes.getString(UdfAssistRes.OLEDB_CSWIZARD_TITLE),
						 true,null);
    }
    else if (ob == btnClose)  // if Close button clicked
        windowClosing(null);
  }

  /** Handler for window close events, disposes the frame and exits */
  public void windowClosing(WindowEvent ev)
  {
    setVisible(false);
    dispose();
    System.exit(0);
  }

  public void windowOpened(WindowEvent ev){}
  public void windowClosed(WindowEvent ev){}
  public void windowIconified(WindowEvent ev){}
  public void windowDeiconified(WindowEvent ev){}
  public void windowActivated(WindowEvent ev){}
  public void windowDeactivated(WindowEvent ev){}

  /**
   * Declared final so no subclass can skip the listener removal; windowClosing reaches this before
   * System.exit.
   */
  public final void dispose()
  {
    removeAllListeners();

    // Dispatch a final mouse-exited event before disposing the frame
    long  mostRecentEventTime = System.currentTimeMillis();
    // The synthetic MOUSE_EXITED event is stamped with the current time, sits at coordinates 0,0,
    // has no modifiers or clicks, and is not a popup trigger.
    dispatchEvent(new MouseEvent(this, MouseEvent.MOUSE_EXITED,
                                  mostRecentEventTime, 0, 0, 0, 0, false ));
    super.dispose();
  }

  protected void removeAllListeners()
  {
    btnOledbWizard.removeActionListener(this);
    btnOledbConString.removeActionListener(this);
    btnClose.removeActionListener(this);
    // Removing the window listener as well means no further window callbacks reach this frame
    // after dispose.
    this.removeWindowListener(this);
  }

  public static void main(String[] args)
  {
    // Unlike the other test frames, this one sets no system look and feel; only the shared UI
    // setup and GroupFocusManager.register run before the frame is shown.
    CommonUIManager.initialize();
    GroupFocusManager.register();
    new TestDriver().setVisible(true);

  }

}
