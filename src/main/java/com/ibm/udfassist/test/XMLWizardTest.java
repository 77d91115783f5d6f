/*
 * A desktop test harness in which seven stacked buttons each build a fresh XMLWizardMgr in a
 * different setup, run it, and print the return code and results to standard output. Close and the
 * window's close box both end the JVM. The constructor registers this frame as the listener for
 * every button and for its window, and actionPerformed picks a branch by comparing the event
 * source with the button fields. The Test XML Message button is wired up, but its branch does
 * nothing.
 */
package com.ibm.udfassist.test;

import com.ibm.db2.tools.common.CommonUIManager;
import com.ibm.db2.tools.common.support.AssistManager;
import com.ibm.udfassist.common.db.DBMgr;
import com.ibm.udfassist.xml.XMLWizardMgr;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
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

public class XMLWizardTest
  extends JFrame
  implements ActionListener, WindowListener
{
	/**
	 * Each button is set once in the constructor and matched by reference against the event source
	 * in actionPerformed.
	 */
	JButton retMsg, showMsg, passCon, passCon2, passCon3, btnClose,testMsg;
	

  public XMLWizardTest() 
  {
	 setSize(300,400);
	 GridBagConstraints gbc;
	 
	 Container c = new JPanel(new GridBagLayout());
	 gbc = new GridBagConstraints();
	 // The same constraints object serves every add below, since GridBagLayout stores its own copy
	 // per component.
	 AssistManager.setGridBagConstraints(gbc,-1,-1,0,1,GridBagConstraints.HORIZONTAL,
										  new Insets(15,15,0,15), -1,1,0);
	 
	 /* buttons for wizard */
	 showMsg = new JButton("XMLWiz - display msgs ");
	 c.add(showMsg, gbc);
	 showMsg.addActionListener(this);

	 retMsg = new JButton("XMLWiz - ret msgs ");
	 c.add(retMsg, gbc);
	 retMsg.addActionListener(this);
	 
	 passCon = new JButton("XMLWiz - pass connection");
	 c.add(passCon, gbc);
	 passCon.addActionListener(this);
	 
	 passCon2 = new JButton("XMLWiz - pass con INFO");
	 c.add(passCon2, gbc);
	 passCon2.addActionListener(this);
	 
	 passCon3 = new JButton("XMLWiz - set view selected");
	 c.add(passCon3, gbc);
	 passCon3.addActionListener(this);	 
	 
	 testMsg = new JButton("Test XML Message");
	 c.add(testMsg, gbc);
	 testMsg.addActionListener(this);
	 /* close button */
	 btnClose = new JButton("Close");
	 c.add(btnClose, gbc);
	 btnClose.addActionListener(this);
	 
	 getContentPane().add(c);
	 addWindowListener(this);
  }

  /**
   * This is the exit path for both the window close box and the Close button, which passes null
   * because the event is never read.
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
	XMLWizardMgr mgr;

	// This branch builds the manager with false where showMsg uses true, and it reads the status
	// message only when runWizard returns something other than -1.
	if (ob == retMsg) {
	   mgr = new XMLWizardMgr(this, false);
	   returnCode = mgr.runWizard();
	   System.out.println("*** return code from wizardmgr is " + returnCode);
	   if (returnCode != -1) {
		  status = mgr.getStatusMsg();
		  System.out.println("*** Status MSg is: " + status);}
	}
	else if (ob == showMsg) {
		mgr = new XMLWizardMgr(this, true);
		returnCode = mgr.runWizard();
		System.out.println("*** return code frm wizardmgr is " + returnCode);
	}
	else if (ob == passCon) {   // check if passing in a connection
		
		String url = "jdbc:db2:sample";
		Connection conn = null;
		XMLWizardMgr wzMgr;
		try {
			 // A failed connect is only printed, leaving conn null, and the wizard still runs with
			 // that null connection.
			 conn = DBMgr.connectToDB(url, "testuser", "<password>");
		}
		catch(SQLException e1){
			System.out.println(e1.getMessage());
		}
		catch(Exception e11) {
			System.out.println(e11.getMessage());
		}
		System.out.println("*** XML WIZARD TEST");
		wzMgr = new XMLWizardMgr(this, true);
		wzMgr.setConnection(conn);
		returnCode = wzMgr.runWizard();
		System.out.println("*** return code frm wizardmgr is " + returnCode);
		System.out.println("status is " + wzMgr.getStatusMsg());
		System.out.println("view created is " + wzMgr.isViewCreated());
		System.out.println("udf is " + wzMgr.getUDFName());
		// This handler opened the connection, so it closes it once the wizard results have been
		// printed.
		DBMgr.close(conn);
	}
	
	else if (ob == passCon2) {  // check if passing in connection info only
		
		String url = "jdbc:db2:sample";
		XMLWizardMgr wzMgr;
		
		wzMgr = new XMLWizardMgr(this, true);
		// Gives the manager a database name, user and password instead of a Connection object.
		wzMgr.setConnectionInfo("mqdb", "testuser", "<password>");
		returnCode = wzMgr.runWizard();
		System.out.println("******** return code frm wizardmgr is " + returnCode);
		System.out.println("******** STATUS MSG IS " + wzMgr.getStatusMsg());
		
		// now rerun and see if its automatically passed in a connection
       wzMgr.reset();
	   // Runs the same manager again after reset() without setting the connection info again; only
	   // this second run's view and UDF results are printed.
	   returnCode = wzMgr.runWizard();
	   System.out.println("******** return code frm wizardmgr is " + returnCode);
	   System.out.println("******** STATUS MSG IS " + wzMgr.getStatusMsg());
	   System.out.println("view created is " + wzMgr.isViewCreated());
	   System.out.println("udf is " + wzMgr.getUDFName());
	   System.out.println("view is " + wzMgr.getViewName());
		
		
	}
	else if (ob == passCon3) {
		String url = "jdbc:db2:db2mq";
		XMLWizardMgr wzMgr;
		
		wzMgr = new XMLWizardMgr(this, true);
		wzMgr.setConnectionInfo("mqdb", "testuser", "<password>");
		// As in passCon2, the manager runs twice with reset() in between, here with the view
		// option turned on before the first run only.
		wzMgr.setViewSelected(true);   // set view selected as true
		
		returnCode = wzMgr.runWizard();
		System.out.println("*** return code frm wizardmgr is " + returnCode);
		
		wzMgr.reset();
		returnCode = wzMgr.runWizard();
		System.out.println("*** return code frm wizardmgr is " + returnCode);
	}
	else if (ob == testMsg) {
		// the test message button does nothing
	}
	else if (ob == btnClose)  // if Close button clicked
	  windowClosing(null);

  }

  public static void main(String args[]) 
  {
	 try{
		 // If setting the system look and feel throws, CommonUIManager.initialize in the same try
		 // block is skipped, and the frame is still built and shown.
		 UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		 CommonUIManager.initialize();
	 }
	 catch(Exception ex) {
		 System.out.println("Failed loading system look and feel.");
	 }
    XMLWizardTest asr = new XMLWizardTest();
    asr.show();
  }
}
