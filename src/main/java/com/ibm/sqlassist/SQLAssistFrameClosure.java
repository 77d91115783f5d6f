package com.ibm.sqlassist;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the SQL Assist frame when its window is closed: the frame's
 * dispose() tells the exit listeners, closes the connection and ends the
 * program if the panel asks for it.
 */
public class SQLAssistFrameClosure extends WindowAdapter
{
	private SQLAssistFrame myFrame;

	/**
	 * @param frame the frame to close
	 */
	public SQLAssistFrameClosure(SQLAssistFrame frame)
	{
		myFrame = frame;
	}

	public void windowClosing(WindowEvent event)
	{
		myFrame.dispose();
	}
}
