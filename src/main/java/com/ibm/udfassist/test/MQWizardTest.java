/*
 * A desktop test harness that shows a frame of buttons. Each button builds an MQWizardMgr in a
 * different setup, runs its wizard and prints the results to standard output. The constructor
 * stacks the buttons and registers this frame as the listener for every button and for its own
 * window. actionPerformed picks a branch by comparing the event source with the button fields.
 * Each click creates a fresh manager, so no wizard state carries over between clicks, and closing
 * the window or pressing Close ends the JVM.
 */
package com.ibm.udfassist.test;

import com.ibm.db2.tools.common.CommonUIManager;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.mq.MQWizardMgr;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class MQWizardTest
  extends JFrame
  implements ActionListener, WindowListener
{
	/**
	 * Each button is set once in the constructor and matched by reference against the event source
	 * in actionPerformed.
	 */
	JButton retMsg, showMsg, passCon, passCon2, passCon3, btnClose;
	
  public MQWizardTest() 
  {
	 Toolkit.getDefaultToolkit();
	 setSize(300,300);
	 GridBagConstraints gbc;
	 
	 // One GridBagConstraints object serves every add below; GridBagLayout stores its own copy per
	 // component, so every button gets the same settings.
	 Container c = new JPanel(new GridBagLayout());
	 gbc = new GridBagConstraints();
	 AssistManager.setGridBagConstraints(gbc,-1,-1,0,1,GridBagConstraints.HORIZONTAL,
										  new Insets(15,15,0,15), -1,1,0);
	 
	 /* buttons for wizard */
	 showMsg = new JButton("MQWiz - display msgs ");
	 c.add(showMsg, gbc);
	 showMsg.addActionListener(this);

	 retMsg = new JButton("MQWiz - ret msgs ");
	 c.add(retMsg, gbc);
	 retMsg.addActionListener(this);
	 
	 passCon = new JButton("MQWiz - pass connection");
	 c.add(passCon, gbc);
	 passCon.addActionListener(this);
	 
	 passCon2 = new JButton("MQWiz - pass con INFO");
	 c.add(passCon2, gbc);
	 passCon2.addActionListener(this);
	 
	 passCon3 = new JButton("MQWiz - set view selected");
	 c.add(passCon3, gbc);
	 passCon3.addActionListener(this);	 
	 
	 /* close button */
	 btnClose = new JButton("Close");
	 c.add(btnClose, gbc);
	 btnClose.addActionListener(this);
	 
	 getContentPane().add(c);
	 addWindowListener(this);
  }

  /**
   * Hides the frame, releases it, then exits with status 0; the Close button calls this with a
   * null event, which works because the event is never read.
   */
  public void windowClosing(WindowEvent e) {
    setVisible(false);
    dispose();
    System.exit(0);
	
  }

  /* the methods below are required for WindowListeners but are not needed
   * or used.
   */
  public void windowOpened(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowActivated(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}


  public void actionPerformed(ActionEvent e) {
    Object ob = e.getSource();
	int returnCode;
	String status;
	MQWizardMgr mgr;

	// This branch builds the manager with false where showMsg uses true, and it reads the status
	// message only when runWizard returns something other than -1.
	if (ob == retMsg) {
	   mgr = new MQWizardMgr(this, false);
	   returnCode = mgr.runWizard();
	   System.out.println("*** return code from wizardmgr is " + returnCode);
	   if (returnCode != -1) {
		  status = mgr.getStatusMsg();
		  System.out.println("*** Status MSg is: " + status);}
	}
	else if (ob == showMsg) {
		mgr = new MQWizardMgr(this, true);
		returnCode = mgr.runWizard();
		System.out.println("*** return code frm wizardmgr is " + returnCode);
	}
	else if (ob == passCon) {   // check if passing in a connection
		
		String url = "jdbc:db2:sample";
		Connection conn = null;
		MQWizardMgr wzMgr;
		try {
			 // If the connect call throws, both catch blocks only print the message and conn stays
			 // null, so setConnection below receives null and the wizard still runs.
			 conn = DBMgr.connectToDB(url, "db2admin", "<password>");
		}
		catch(SQLException e1){
			System.out.println(e1.getMessage());
		}
		catch(Exception e2) {
			System.out.println(e2.getMessage());
		}
		
		wzMgr = new MQWizardMgr(this, true);
		wzMgr.setConnection(conn);
		returnCode = wzMgr.runWizard();
		System.out.println("*** return code frm wizardmgr is " + returnCode);
		System.out.println("status is " + wzMgr.getStatusMsg());
		System.out.println("view created is " + wzMgr.isViewCreated());
		System.out.println("read udf is " + wzMgr.getReadUDFName());
		System.out.println("receive udf is " + wzMgr.getReceiveUDFName());
		System.out.println("view read is " + wzMgr.getReadUDFViewName());
		System.out.println("view receive is " + wzMgr.getReceiveUDFViewName());
		// This handler opened the connection, so it closes it after the wizard has run and its
		// results have been printed.
		DBMgr.close(conn);
	}
	
	else if (ob == passCon2) {  // check if passing in connection info only
		
		String url = "jdbc:db2:sample";
		MQWizardMgr wzMgr;
		
		wzMgr = new MQWizardMgr(this, true);
		// Hands over a database name, user and password instead of a Connection object.
		wzMgr.setConnectionInfo("mqdb", "db2admin", "<password>");
		returnCode = wzMgr.runWizard();
		System.out.println("******** return code frm wizardmgr is " + returnCode);
		System.out.println("******** STATUS MSG IS " + wzMgr.getStatusMsg());
		
		// now rerun and see if its automatically passed in a connection
       wzMgr.reset();
	   // This second run reuses the connection info set above, since nothing is set again after
	   // reset(); only this run's results include the view and UDF names.
	   returnCode = wzMgr.runWizard();
	   System.out.println("******** return code frm wizardmgr is " + returnCode);
	   System.out.println("******** STATUS MSG IS " + wzMgr.getStatusMsg());
	   System.out.println("view created is " + wzMgr.isViewCreated());
	   System.out.println("read udf is " + wzMgr.getReadUDFName());
	   System.out.println("receive udf is " + wzMgr.getReceiveUDFName());
	   System.out.println("view read is " + wzMgr.getReadUDFViewName());
	   System.out.println("view receive is " + wzMgr.getReceiveUDFViewName());
		
	}
	else if (ob == passCon3) {
		String url = "jdbc:db2:db2mq";
		MQWizardMgr wzMgr;
		
		wzMgr = new MQWizardMgr(this, true);
		wzMgr.setConnectionInfo("mqdb", "db2admin", "<password>");
		// This follows the same two-run pattern as passCon2, with the view option switched on
		// before the first run and not set again after reset().
		wzMgr.setViewSelected(true);   // set view selected as true
		
		returnCode = wzMgr.runWizard();
		System.out.println("*** return code frm wizardmgr is " + returnCode);
		
		wzMgr.reset();
		returnCode = wzMgr.runWizard();
		System.out.println("*** return code frm wizardmgr is " + returnCode);
	}
	
	else if (ob == btnClose)  // if Close button clicked
	  windowClosing(null);

  }

  public static void main(String args[]) 
  {
	 try{
		 // Both calls share one try block, so if setting the system look and feel throws,
		 // CommonUIManager.initialize is skipped; only a message is printed, and the frame is
		 // still shown.
		 UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		 CommonUIManager.initialize();
	 }
	 catch(Exception ex) {
		 System.out.println("Failed loading system look and feel.");
	 }
    MQWizardTest asr = new MQWizardTest();
    asr.show();
  }
}
