package com.ibm.udfassist.common;

import java.sql.Connection;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * 
 * WizardMgr is the base class for the wizard manager classes
 */
public abstract class WizardMgr {
    protected Connection dbConn;
    protected boolean viewSelection;
    protected JFrame parentFrame;
    protected boolean showMsg;
    private static final String copyright = "Licensed Materials -- Property of Acme\n(c) Copyright Acme Widgets Ltd., 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Acme Widgets Ltd.";

    /**
     * Constructor
     * 
     * @param showMsg
     *            determines whether message dialogs are shown
     */
    public WizardMgr(JFrame parent, boolean showMsg) {
        this.showMsg = showMsg;
        parentFrame = parent;
        // No connection is held at start. dbConn changes only through setConnection or subclass
        // code, and this class never opens or closes it.
        dbConn = null;
        viewSelection = false;
    }

    /**
     * setConnection
     */
    public void setConnection(Connection conn) {
        dbConn = conn;
    }

    /**
     * setConnectionInfo
     */
    public abstract void setConnectionInfo(String db, String userid,
            String pswd);

    /**
     * reset
     */
    public abstract void reset();

    /**
     * runWizard is the routine you call to create the wizard panels.
     */
    public abstract int runWizard();

    public abstract String getStatusMsg();
    /**
     * isViewCreated tells whether a view was created
     */
    public abstract boolean isViewCreated();

    /**
     * getParameterList: returns the parameter list, empty by default
     */
    public Vector getParameterList() {
        // A new empty Vector is built on each call, so a caller adding to it changes nothing here.
        return new Vector(0);
    }
    /**
     * setViewSelected sets a boolean that lets us know we want to use the Views
     * interface
     */
    public void setViewSelected(boolean val) {
        // This only records the flag, which starts false. Nothing in this class reads it.
        viewSelection = val;
    }

}
