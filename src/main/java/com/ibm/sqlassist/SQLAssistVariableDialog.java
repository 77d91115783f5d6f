package com.ibm.sqlassist;

import com.ibm.sqlassist.common.ColumnObject;
import com.ibm.sqlassist.common.JPanelComponent;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.Utilities;
import com.ibm.sqlassist.common.ValueTextField;
import com.ibm.sqlassist.common.ValueTextFieldTableCell;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Dialog for entering a variable name for a table cell.
 */

public class SQLAssistVariableDialog extends
				    JDialog
			      implements
				    ActionListener,
				    WindowListener,
   				    KeyListener {

  private JButton       okButton;
  private JButton       resetButton;
  private JButton       cancelButton;
  private ValueTextField       variableTF;
  private JTable        table;
  private boolean       oldIsVariable = false;
  private ValueTextFieldTableCell cell;

  private int           row       = 0;
  private int           col       = 0;

  private String        myVarPrefix;

  private static final String copyright = "Licensed Materials -- Property of Acme Software\n"
	     + "(c) Copyright Acme Software, 1999.\n"
	     + "All Rights Reserved.\n"
	     + "US Government Users Restricted Rights -\n"
	     + "Use, duplication or disclosure restricted by\n"
	     + "GSA ADP Schedule Contract with Acme Software.";

/**
 * Creates a variable dialog.
 * @param t javax.swing.JTable
 * @param cellIn com.ibm.sqlassist.common.ValueTextFieldTableCell
 * @param r int
 * @param c int
 */
public SQLAssistVariableDialog(JTable t,
			    ValueTextFieldTableCell cellIn,
			    int r,
			    int c) {

  // Modal dialog owned by the panel's frame; the title is left empty here and set in build().
  super(cellIn.getResource().getFrame(),"",true);

  table           = t;
  cell            = cellIn;
  row             = r;
  col             = c;

  // Remembered so Cancel can restore the cell's variable flag after the text field has changed it.
  oldIsVariable   = cell.isVariable();

  // Must run before build() so the prefix is never null when OK tests it with startsWith.
  setVarPrefix("");

  build();

  // get the top parent to align the dialog correctly

  Component comp;

  // The loop body is empty. It climbs to the first JDialog or Window, or to the topmost ancestor,
  // so the dialog centres over that container.
  for (comp = cellIn.getResource().getParent();
       comp.getParent() != null && !(comp instanceof JDialog) && !(comp instanceof Window);
       comp = comp.getParent());

  Rectangle rect = comp.getBounds();
  Rectangle rect2 = getBounds();
  // Centring example: a parent at x=100, 800 wide, and a dialog 300 wide give x = 100 + (800 -
  // 300) / 2 = 350.
  setLocation(rect.x + (rect.width - rect2.width) / 2, rect.y + (rect.height - rect2.height) / 2);
}
/**
 * The action listener interface method.
 * @param event java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent event)  {

  if (event.getSource().equals(okButton)) {
    processOkButton();
  }

  else if (event.getSource().equals(resetButton)) {
    processResetButton();
  }

  else if (event.getSource().equals(cancelButton)) {
    processCancelButton();
   }
}
/**
 * Builds the dialog's components.
 */
private void build() {

  String resourceVar = "";
  String resourceVar1 = "";

  if (cell.getResource().getNotebook().getCondition().getReferToAsVariable()) {
    resourceVar = SQLAssistStrings.getText(SQLAssistStrings.VarVariable);
    resourceVar1 = SQLAssistStrings.getText(SQLAssistStrings.VarVariableInitialCap);
  }
  else {
    resourceVar = SQLAssistStrings.getText(SQLAssistStrings.VarParameter);
    resourceVar1 = SQLAssistStrings.getText(SQLAssistStrings.VarParameterInitialCap);
  }

  setTitle(Utilities.getText(SQLAssistStrings.VarDialogTitle, new String[] {resourceVar1}));

  JPanelComponent variablePanel = new JPanelComponent(Utilities.getText(SQLAssistStrings.VarDialogInstructions, new String[] {resourceVar}), 10);

  variableTF    = new ValueTextField(cell);
  variableTF.setVariable(true);
  variableTF.setLocked(true);
  // Puts the caret at the end of the text the cell already holds; the text may still be replaced
  // just below.
  variableTF.setSelectionStart(variableTF.getText().length());
  variableTF.setSelectionEnd(variableTF.getText().length());

  // Only the first variable character is used as the marker, and null counts as none. For example,
  // "#@" yields "#".
  String varChar = cell.getResource().getNotebook().getCondition().getVariableCharacters();
  if (varChar == null) {
    varChar = "";
  }
  if (varChar != null && varChar.length() > 0) {
    varChar = varChar.substring(0,1);
  }
  // An empty field gets a default name made of the marker plus "var". Text without the marker is
  // trimmed and then prefixed. With no marker, startsWith("") is true, so the text is left as it
  // is.
  if (variableTF.getText().trim().length() == 0) {
    variableTF.setText(varChar + "var");
  }
  else if (!variableTF.getText().trim().startsWith(varChar)) {
    variableTF.setText(varChar + variableTF.getText().trim());
  }

  variablePanel.add("Center",variableTF);

  JPanel panel1 = new JPanel();
  panel1.setLayout(new GridLayout(1,3,10,10));

  okButton      = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton));
  resetButton   = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonResetButton));
  cancelButton  = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));

	getRootPane().setDefaultButton(okButton);

  // Enter and Escape act wherever focus is in the window, not only on the buttons.
  okButton.registerKeyboardAction(this,
			  KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
			  JComponent.WHEN_IN_FOCUSED_WINDOW);

  cancelButton.registerKeyboardAction(this,
			  KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
			  JComponent.WHEN_IN_FOCUSED_WINDOW);

  panel1.add(okButton);
  panel1.add(cancelButton);
  panel1.add(resetButton);

  JPanel panel2 = new JPanel();
  panel2.setLayout(new BorderLayout());
  panel2.add("East",panel1);

  variablePanel.add("South",panel2);

  JPanel panel4 = new JPanel();
  panel4.setLayout(new BorderLayout());
  panel4.add("North",variablePanel);

  getContentPane().setLayout(new BorderLayout(0, 0));
  getContentPane().add("Center",panel4);
  getContentPane().add("North", Utilities.spacer(10));
  getContentPane().add("South", Utilities.spacer(10));
  getContentPane().add("East",  Utilities.spacer(10));
  getContentPane().add("West",  Utilities.spacer(10));

  setResizable(true);
  pack();

  variableTF.addKeyListener(this);
  okButton.addActionListener(this);
  resetButton.addActionListener(this);
  cancelButton.addActionListener(this);
  // Reset is enabled only while the field has text and the cell is currently a variable.
  resetButtons();

  addWindowListener(this);

  variableTF.setVariableFont();
  variableTF.requestFocus();
}
/**
 * Gets the variable prefix.
 * @return String
 */
public String getVarPrefix() {
return myVarPrefix;
}
/**
 * Clicks the default button when Enter is pressed in the text field.
 * @param e java.awt.event.KeyEvent
 */
public void keyPressed(KeyEvent e) {

  // Enter typed in the field clicks the default button only when it is enabled. build() always
  // sets a default button, so getDefaultButton() is not null here.
  if (e.getKeyCode() == KeyEvent.VK_ENTER && e.getSource() == variableTF && getRootPane().getDefaultButton().isEnabled())   {
    getRootPane().getDefaultButton().doClick();
  }
}
/**
 * The key listener interface method.
 * @param event java.awt.event.KeyEvent
 */
public void keyReleased(KeyEvent event) {

  // Re-evaluates the Reset button after every key, because the text may now be empty.
  resetButtons();
}
/**
 * Unused callback.
 * @param event java.awt.event.KeyEvent
 */
public void keyTyped(KeyEvent event) {
}
/**
 * Method that restores the cell's original variable state.
 */
private void processCancelButton() {

  // Restores only the variable flag. terminate() still writes the cell object back into the table.
  cell.setVariable(oldIsVariable);

  terminate();
}
/**
 * Method that sets the text in the cell based on the value in the text field.
 */
private void processOkButton() {

  String varString = variableTF.getText();

  // can be no value - user didn't enter value or explicitly set to empty

  if (varString.equals("")) {
    cell.setVariable(false);
  }

  else {
    cell.setVariable(true);

    // if variable doesn't start with the prefix, add it

    if (varString.length() != 0 && !varString.startsWith(myVarPrefix)) {
      varString = myVarPrefix + varString;
    }

    // the user has specified a variable, so override the variable entry option
    cell.getResource().getNotebook().getCondition().setOverrideVariableEntryOption(true);
  }

  // The text is written first; terminate() then stores the cell object itself at the same
  // position.
  table.setValueAt(varString, row, col);

  terminate();
}
/**
 * Method that turns the cell back into a plain value, truncated to the column size.
 */
private void processResetButton() {

  String newCellText = variableTF.getText();
  ColumnObject col = (ColumnObject)cell.getObject();
  // Keeps the plain value within the column width; for example, size 5 turns "abcdefg" into
  // "abcde".
  if(newCellText.length() > col.getSize()){
    newCellText = newCellText.substring(0,col.getSize());
  }
  cell.setVariable( false );
  cell.setText(newCellText);
  terminate();
}
/**
 * Method to manage the reset button.
 */
private void resetButtons() {

  if (variableTF.getText().equals("") || !cell.isVariable()) {
    resetButton.setEnabled(false);
  } else {
    resetButton.setEnabled(true);
  }
}
/**
 * Sets the variable prefix.
 * @param prefix The variable prefix to set
 */
public void setVarPrefix(String prefix) {

  if (prefix == null) {
    myVarPrefix = new String("");
  }
  else {
    myVarPrefix = prefix;
  }
}
/**
 * Method to dispose of the dialog.
 */
private void terminate() {

  if(table != null){
    table.setValueAt(cell, row, col);
    table.repaint();
  }

  setVisible(false);

  dispose();
}
/**
 * @see java.awt.event.WindowListener#windowActivated(WindowEvent)
 */
public void windowActivated(WindowEvent event)       {}
/**
 * @see java.awt.event.WindowListener#windowClosed(WindowEvent)
 */
public void windowClosed(WindowEvent event)          {}
/**
 * The window listener interface method.
 * @param event java.awt.event.WindowEvent
 */
public void windowClosing(WindowEvent event)         {

  // Closing the window writes the cell back but, unlike Cancel, does not restore the original
  // variable flag.
  terminate();
}
/**
 * @see java.awt.event.WindowListener#windowDeactivated(WindowEvent)
 */
public void windowDeactivated(WindowEvent event)     {}
/**
 * @see java.awt.event.WindowListener#windowDeiconified(WindowEvent)
 */
public void windowDeiconified(WindowEvent event)     {}
/**
 * @see java.awt.event.WindowListener#windowIconified(WindowEvent)
 */
public void windowIconified(WindowEvent event)       {}
/**
 * @see java.awt.event.WindowListener#windowOpened(WindowEvent)
 */
public void windowOpened(WindowEvent event)          {}
}
