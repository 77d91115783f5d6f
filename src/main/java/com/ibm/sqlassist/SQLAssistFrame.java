package com.ibm.sqlassist;

import com.ibm.sqlassist.common.ExitEvent;
import com.ibm.sqlassist.common.ExitListener;
import com.ibm.sqlassist.common.NotebookComponent;
import com.ibm.sqlassist.view.ButtonArea;

import java.awt.BorderLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * SQLAssist main frame.
 */
public class SQLAssistFrame extends JFrame implements ActionListener
{
    private boolean debug = false;
    private SQLAssistPanel resource;
    private transient Vector exitListenerList = new Vector();
    private String propertiesFile;    

    private static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corp, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";
public SQLAssistFrame(SQLAssistPanel source)
{
    // The default properties file is sqlassist.ini. The applet constructor passes null, so nothing
    // is loaded or saved.
    this(source, null, "sqlassist.ini");
}
public SQLAssistFrame(SQLAssistPanel source, String propertiesFile)
{
    this(source, null, propertiesFile);
}
public SQLAssistFrame(SQLAssistPanel source, JApplet applet)
{
    this(source, applet, null);
}
/**
 * Constructor
 */
public SQLAssistFrame(SQLAssistPanel source, JApplet applet, String propertiesFile)
{
    resource = source;
    NotebookComponent notebook = resource.getNotebook();

    this.propertiesFile = propertiesFile;

    // Register the User Interface
    if (resource.getApplet() == null) {
        resource.setApplet(applet);
    }

    // Read in the properties file    
    if (resource.getApplet() == null && propertiesFile != null && propertiesFile.length() > 0) {
        resource.getProperties().load(propertiesFile);

        // Set up the notebook using these properties
        notebook.registerSavedTabs();
    }
    
    // Log on.
    if (notebook.getLogon() != null && notebook.getLogon().getDisplayWhen() == -1 && notebook.getLogon().getForceLogon() && resource.getQuery().getDatabase() == null) {
        dispose();
        return;
    }

    // Layout the frame
    pack();
    // setSize after pack overrides the packed size.
    setSize(640, 560);
    setBackground(SystemColor.control);                    
    setForeground(SystemColor.controlText);
    setTitle(resource.getTitleText());
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(resource, BorderLayout.CENTER);
    // The panel is built before the button listeners are attached. Missing buttons are skipped.
    resource.build();
    listenToButtonArea();
    // Register a listener for the window events
    addWindowListener(new SQLAssistFrameClosure(this));    
    show();
}
/**
 * Handle the button area buttons.
 */
public void actionPerformed(ActionEvent evt)
{
    ButtonArea buttonArea = resource.getButtonArea();

    // The cast holds because this listener is only added to button area buttons.
    JButton button = (JButton) evt.getSource();
    // Button "4" does nothing here. "6" and "7" are registered but have no branch.
    if (button.equals(buttonArea.getButton("4"))) {
        // Help is not handled here
    }
    else if (button.equals(buttonArea.getButton("5"))) {
        dispose();
    }
    else if (button.equals(buttonArea.getButton("3"))) {
        // Inside an applet, closing with button "3" neither builds SQL nor saves state.
        if (resource.getApplet() == null) {
            resource.getQuery().buildSQL();
            // Save the state to a properties file
            resource.getProperties().getState();
            if (propertiesFile != null && propertiesFile.length() > 0) {
                resource.getProperties().save(propertiesFile);
            }
        }
        dispose();
    }
}
/**
 * Register a listener to be informed when this panel closes.
 */
public synchronized void addExitListener(ExitListener listener)
{
    exitListenerList.addElement(listener);
}
/**
 * Close down the window.
 */
public void dispose()
{
    Vector targetListeners;

    // Cause the list of listeners to be copied to minimize synchronization
    synchronized (exitListenerList) {
        targetListeners = (Vector)exitListenerList.clone();
    }

    // Send the event to all those listeners
    ExitEvent exitEvent = new ExitEvent(this);
    for (int i = 0; i < targetListeners.size(); i++) {
        ((ExitListener)targetListeners.elementAt(i)).exiting(exitEvent);
    }
    
    // If the event hasn't been denied by any of the listeners
    if (! exitEvent.isCancel()) {
        
        // Disconnect from the database
        resource.getQuery().closeDatabaseConnection();

        // With system exit enabled the JVM ends here, so exited() is never sent.
        if (resource.getSystemExit()) {
            System.exit(0);
        }
        super.dispose();

        // Now let the listeners know that the window is closed
        ExitEvent exitedEvent = new ExitEvent(this);
        for (int i = 0; i < targetListeners.size(); i++) {
            ((ExitListener)targetListeners.elementAt(i)).exited(exitedEvent);
        }
    }
}
/**
 * Get the SQLAssist panel shown in this frame.
 */
public SQLAssistPanel getResource()
{
	return resource;
}
/**
 * Listen to the buttons of the button area.
 */
public void listenToButtonArea()
{
    // Register for button area events
	ButtonArea buttonArea = resource.getButtonArea();

	AbstractButton nextButton;
	nextButton = buttonArea.getButton("3");
	if (nextButton != null) {
        nextButton.addActionListener(this);
	}
    nextButton = buttonArea.getButton("5");
    if (nextButton != null) {
        nextButton.addActionListener(this);
    }
    nextButton = buttonArea.getButton("4");
    if (nextButton != null) {
        nextButton.addActionListener(this);
    }
    nextButton = buttonArea.getButton("6");
    if (nextButton != null) {
        nextButton.addActionListener(this);
    }
    nextButton = buttonArea.getButton("7");
    if (nextButton != null) {
        nextButton.addActionListener(this);
    }
}
/**
 * Unregister an event listener.
 */
public synchronized void removeExitListener(ExitListener listener)
{
    exitListenerList.removeElement(listener);
}
/**
 * Set the SQLAssist panel shown in this frame.
 */
public void setResource(SQLAssistPanel source)
{
	resource = source;
}
}
