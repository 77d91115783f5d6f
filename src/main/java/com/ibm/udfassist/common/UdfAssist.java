package com.ibm.udfassist.common;

import com.ibm.db2.tools.common.smartguide.SmartGuide;

import java.awt.Dimension;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * 
 * UdfAssist : super class for the UDF assist wizards
 */
public abstract class UdfAssist extends SmartGuide {
    protected JFrame thisParent;
    private static final String copyright = "Licensed Materials -- Property of Acme\n(c) Copyright Acme Widgets Ltd., 1999, 2001, 2002.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Acme Widgets Ltd.";

    /**
     * Constructor
     */
    public UdfAssist(JFrame parent, String title, boolean modal) {
        super(parent, title, modal);
        // thisParent holds the same frame handed to SmartGuide, so subclasses can reach the parent
        // after construction.
        thisParent = parent;
        // associate access key names with the guide buttons
        super.backButton.putClientProperty("UAKey", "CM_UD_BVBACK"); 
        super.nextButton.putClientProperty("UAKey", "CM_UD_BVNEXT"); 
        super.doneButton.putClientProperty("UAKey", "CM_UD_BVFINISH");
        super.cancelButton.putClientProperty("UAKey", "CM_UD_BVCANCEL"); 
    }

    /**
     * adjustSize: inspect the desired and maximum dimensions and set guide size
     * with new dimensions.
     * 
     * @param d
     *            recommended size from SmartGuide
     * @param maxSize
     *            maximum size from SmartGuide
     */
    protected void adjustSize(Dimension d, Dimension maxSize) {
        // enforce a minimum size
        d.width = Math.max(d.width, 730);
        d.height = Math.max(d.height, 450);

        // but never exceed the maximum size
        d.width = Math.min(d.width, maxSize.width);
        d.height = Math.min(d.height, maxSize.height);
        // The maximum is applied after the minimum, so a maxSize below 730 x 450 wins. For
        // example, d of 600 x 400 with maxSize 640 x 480 becomes 640 x 450. d is the caller's
        // object and is changed in place.
        super.setSize(d);
    }
    /**
     * getSummaryOptTblData: returns a Vector of Vectors containing the
     * option names and the option values.
     */
    abstract public Vector getSummaryOptTblData();
    /**
     * getSummaryColTblData: returns a Vector of Vectors containing the column
     * definition
     */
    abstract public Vector getSummaryColTblData();
    /**
     * getSummaryColTblHeadings: returns column headings for the column
     * definition table
     */
    abstract public String[] getSummaryColTblHeadings();
    /**
     * getDDL: return CREATE FUNCTION DDL
     */
    abstract public String getDDL();

    /**
     * get the graphical image used in Wizard
     * 
     * @return image of the specified type
     */
    abstract public ImageIcon getImage(int which);

    abstract public boolean checkForUdfs(Connection dbConn, StringBuffer result);
}
