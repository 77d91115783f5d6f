/* Stand-in for the DB2 tools common UI library (com.ibm.db2.tools.common.support), not available here:
 * the keyboard handling of ComponentGroups. */
package com.ibm.db2.tools.common.support;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;

import com.ibm.db2.tools.common.ComponentGroup;

/**
 * Makes each ComponentGroup one focus stop: Tab and Shift+Tab pass over the group's other
 * buttons and enter a group at its selected button; the arrow keys move to and select the
 * next or previous button of the group.
 */
public class GroupFocusManager implements KeyEventDispatcher
{
	private static boolean registered;

	/** Installs the group handling for the whole application (once). */
	public static void register()
	{
		if (registered)
			return;
		registered = true;
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new GroupFocusManager());
	}

	public boolean dispatchKeyEvent(KeyEvent e)
	{
		if (e.getID() != KeyEvent.KEY_PRESSED || e.getComponent() == null)
			return false;
		Component owner = e.getComponent();
		Vector group = groupOf(owner);
		int key = e.getKeyCode();
		if (group != null && (key == KeyEvent.VK_UP || key == KeyEvent.VK_LEFT || key == KeyEvent.VK_DOWN || key == KeyEvent.VK_RIGHT))
		{
			int step = key == KeyEvent.VK_UP || key == KeyEvent.VK_LEFT ? -1 : 1;
			int index = group.indexOf(owner);
			for (int i = 1; i < group.size(); i++)
			{
				AbstractButton next = (AbstractButton) group.elementAt((index + step * i + group.size()) % group.size());
				if (next.isShowing() && next.isEnabled())
				{
					next.requestFocusInWindow();
					next.doClick(0);
					break;
				}
			}
			e.consume();
			return true;
		}
		boolean forward = owner.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS)
				.contains(AWTKeyStroke.getAWTKeyStrokeForEvent(e));
		boolean backward = owner.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS)
				.contains(AWTKeyStroke.getAWTKeyStrokeForEvent(e));
		if (!forward && !backward)
			return false;
		Container root = owner.getFocusCycleRootAncestor();
		if (root == null)
			return false;
		FocusTraversalPolicy policy = root.getFocusTraversalPolicy();
		Component next = forward ? policy.getComponentAfter(root, owner) : policy.getComponentBefore(root, owner);
		while (next != null && next != owner && group != null && group.contains(next))
			next = forward ? policy.getComponentAfter(root, next) : policy.getComponentBefore(root, next);
		Vector nextGroup = next == null ? null : groupOf(next);
		if (group == null && nextGroup == null)
			return false;
		if (nextGroup != null)
		{
			for (int i = 0; i < nextGroup.size(); i++)
				if (((AbstractButton) nextGroup.elementAt(i)).isSelected() && ((AbstractButton) nextGroup.elementAt(i)).isShowing())
					next = (Component) nextGroup.elementAt(i);
		}
		if (next != null)
			next.requestFocusInWindow();
		e.consume();
		return true;
	}

	/** The buttons of the ComponentGroup that c belongs to, or null. */
	private static Vector groupOf(Component c)
	{
		if (!(c instanceof AbstractButton))
			return null;
		ButtonModel model = ((AbstractButton) c).getModel();
		if (!(model instanceof DefaultButtonModel) || !(((DefaultButtonModel) model).getGroup() instanceof ComponentGroup))
			return null;
		Vector buttons = new Vector();
		for (Enumeration e = ((DefaultButtonModel) model).getGroup().getElements(); e.hasMoreElements();)
			buttons.addElement(e.nextElement());
		return buttons;
	}
}
