package com.ibm.sqlassist.unittest;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Ends the test program when its window is closed.
 */
public class SQLAssistTestClosure extends WindowAdapter
{
	private SQLAssistTest myTest;

	/**
	 * @param test the test window
	 */
	public SQLAssistTestClosure(SQLAssistTest test)
	{
		myTest = test;
	}

	public void windowClosing(WindowEvent event)
	{
		myTest.close();
	}
}
