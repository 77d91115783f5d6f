/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.uamanager), not available here:
 * points the User Assistance settings at a product while one of its windows is active. */
package com.ibm.db2.tools.common.uamanager;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;

/**
 * When its window opens or is activated, sets UAManager's package token. An opened window
 * also gets F1: help for the "UAKey" client property of the focused component (or of its
 * nearest parent that has one).
 */
public class UAMCustomizerWindowAdapter extends WindowAdapter
{
	private String packageToken;

	public UAMCustomizerWindowAdapter(String packageToken)
	{
		this.packageToken = packageToken;
	}

	public void windowActivated(WindowEvent event)
	{
		UAManager.setPackageToken(packageToken);
	}

	public void windowOpened(WindowEvent event)
	{
		UAManager.setPackageToken(packageToken);
		if (!(event.getWindow() instanceof RootPaneContainer))
			return;
		JComponent root = ((RootPaneContainer) event.getWindow()).getRootPane();
		root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "UAManagerHelp");
		root.getActionMap().put("UAManagerHelp", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
				while (c != null && !(c instanceof JComponent && ((JComponent) c).getClientProperty("UAKey") != null))
					c = c.getParent();
				UAManager.showHelp(c, c == null ? "(none)" : (String) ((JComponent) c).getClientProperty("UAKey"));
			}
		});
	}
}
