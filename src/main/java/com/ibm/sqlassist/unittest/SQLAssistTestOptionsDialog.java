/*
 * Builds a modal dialog that lets a tester toggle the boolean options of an SQLAssistOptionsObject
 * through reflection. initUI scans the options object's class for public set methods taking one
 * boolean, keeps their name suffixes in sorted order, and pairs each with a no-argument get method
 * of the same suffix to make one checkbox. Clicking a checkbox writes straight to the options
 * object and then reads the getter back. The constructor builds and shows the dialog in one step,
 * and OK closes it.
 */
package com.ibm.sqlassist.unittest;

import com.ibm.sqlassist.common.SQLAssistOptionsObject;
import com.ibm.sqlassist.view.ButtonArea;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 *
 * SQLAssist Options dialog
 */
public class SQLAssistTestOptionsDialog extends JDialog implements ActionListener
{
	private Frame myParentFrame;
	private SQLAssistOptionsObject myOptions;
	
	// GUI elements
	private JButton myOKButton;
	private JButton myCancelButton;
	
    //
    // Class Global Variables
    //
    private static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corporation, 1999.\nAll Rights Reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGSA ADP Schedule Contract with Example Corp.";
    
	public SQLAssistTestOptionsDialog(Frame frame, SQLAssistOptionsObject optionsObject)
	{
		// The dialog is modal and initUI ends with setVisible(true), so the constructor does not
		// return until the dialog is closed.
		super(frame, true);
		
		myParentFrame = frame;
		myOptions = optionsObject;
		initUI();
	}
	
	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource().equals(myOKButton))
		{
			close();
		}
		else if (event.getSource().equals(myCancelButton))
		{
			close();
		}
	}
	
	public void close()
	{
		setVisible(false);
		dispose();
	}
	
    protected void initUI()
    {
    	setTitle("SQLAssist Options");
    	
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		
		GridBagLayout gl = new GridBagLayout();
		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 0;
		gc.gridwidth = gc.REMAINDER;
		panel.setLayout(gl);
		
		// Collect the names of public boolean setters, sorted
		Method methods[] = myOptions.getClass().getDeclaredMethods();
		
		boolean b;
		String getStr = "get";
		String setStr = "set";
		Vector v = new Vector();
		
		for (int i = 0, len = methods.length; i < len; i++)
		{
			// This compares the whole modifier mask, so only methods whose sole modifier is public
			// qualify; a public static or public final setter is skipped.
			if (methods[i].getModifiers() == Modifier.PUBLIC)
			{
				Class[] paramTypes = methods[i].getParameterTypes();
				if (paramTypes.length == 1 && paramTypes[0] == boolean.class)
				{
					String temp = methods[i].getName();
					if (temp.startsWith(setStr))
					{
						temp = temp.substring(setStr.length());
			
						// Insertion sort: the suffix goes before the first entry that is greater
						// than or equal to it, so v stays ascending. For example, adding "Bar" to
						// ["Baz","Foo"] inserts it at index 0.
						b = false;
						for (int j = 0, jlen = v.size(); j < jlen; ++j)
						{
							String value = (String)v.elementAt(j);
							if (temp.compareTo(value) <= 0)
							{
								v.insertElementAt(temp, j);
								b = true;
								break;
							}
						}
						if (b == false)
							v.addElement(temp);
					}
				}
			}
		}
		
		for (int j = 0, jlen = v.size(); j < jlen; ++j)
		{
			final String value = (String)v.elementAt(j);
			
			String getName = getStr + value;
			String setName = setStr + value;
			
			final JCheckBox checkBox = new JCheckBox(value);
			
			Class[] params = new Class[0];
			Class[] setParams = new Class[1];
			setParams[0] = boolean.class;
			
			Object[] testObjs = new Object[0];
			final Object[] setObjs = new Object[1];		
			
			try
			{
				final Method getMethod;
				// If the matching no-argument getter does not exist, this throws; the catch below
				// prints the error and that option gets no checkbox.
				getMethod = myOptions.getClass().getDeclaredMethod(getName, params);
				final Method setMethod;
				setMethod = myOptions.getClass().getDeclaredMethod(setName, setParams);
				
				Object result = getMethod.invoke(myOptions,testObjs);
				
				// A getter that does not return a Boolean fails here with a ClassCastException,
				// which is caught below.
				checkBox.setSelected(((Boolean)result).booleanValue());
				
				checkBox.addActionListener(new ActionListener()
				{
					
					public void actionPerformed(ActionEvent event)
					{
						setObjs[0] = new Boolean(checkBox.isSelected());
						try
						{
							setMethod.invoke(myOptions, setObjs);
							
							// Reading the value back keeps the checkbox matching what the options
							// object actually stored, even if the setter changed or ignored it.
							Object result = getMethod.invoke(myOptions, testObjs);
							checkBox.setSelected(((Boolean)result).booleanValue());
						}
						catch (Exception e)
						{
							System.out.println(e);
						}
					}
				});
				
				// The REMAINDER gridwidth gives each checkbox its own row.
				gl.setConstraints(checkBox, gc);
				panel.add(checkBox);
			}
			catch (Exception e)
			{
				System.out.println(e);
			}
		}
		
		
		
		myOKButton = new JButton("OK");
		Vector buttonList = new Vector();
		buttonList.addElement(myOKButton);
		ButtonArea buttonArea = new ButtonArea(buttonList);
		
		getContentPane().add(new JScrollPane(panel), "Center");
		getContentPane().add(buttonArea, "South");
		
		myOKButton.addActionListener(this);
        
		addWindowListener(new SQLAssistTestOptionsDialogClosure2(this));
		
		pack();
		// Setting the size after pack fixes the dialog at 300x500; the scroll pane handles any
		// options that do not fit.
		setSize(300, 500);
		setLocationRelativeTo(myParentFrame);
		setVisible(true);
    }
	 
}
