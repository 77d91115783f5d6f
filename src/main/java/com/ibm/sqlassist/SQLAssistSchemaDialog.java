package com.ibm.sqlassist;

import com.ibm.sqlassist.common.JPanelComponent;
import com.ibm.sqlassist.common.ListComponent;
import com.ibm.sqlassist.common.SQLAssistStrings;
import com.ibm.sqlassist.common.SchemaObject;
import com.ibm.sqlassist.common.Utilities;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog to display a list of available and
 * already added to the query schemas.
 * Enables the user to move the schemas
 * between the two.
 */
public class SQLAssistSchemaDialog extends JDialog
	implements
		ListSelectionListener,
		ActionListener,
		WindowListener,
		KeyListener {

	// Resource.
	private SQLAssistPanel resource;

	// Components.
	private ListComponent
		availableList = new ListComponent(true),
		selectedList = new ListComponent(true);
	private JButton
		addButton = new JButton(),
		removeButton = new JButton(),
		selectAllButton = new JButton(),
		unselectAllButton = new JButton(),
		okButton,
		cancelButton;
	private JTextField schemaTextField = new JTextField();
	private JButton addSchemaButton = new JButton();

	// Working copy of the database schemas.
	private Vector newSchemas = new Vector();

	// Save old prompt flag.
	private boolean oldPromptSchemasAtLogon = false;

	// static final String identifying code only.
	static final private String copyright =
			"Licensed Materials -- Property of Sample Vendor\n"
			+ "(c) Copyright Sample Vendor, 1999.\n"
			+ "All Rights Reserved.\n"
			+ "US Government Users Restricted Rights -\n"
				+ "Use, duplication or disclosure restricted by\n"
				+ "GSA ADP Schedule Contract with Sample Vendor.";
	/**
	 * Constructor.
	 *
	 * @param	Resource panel.
	 */
	public SQLAssistSchemaDialog(SQLAssistPanel resource) {
		super(resource.getFrame(), "", true);

		// Save resource.
		this.resource = resource;

		// Set up variables.
		for (int i = 0; i < this.resource.getQuery().getDatabase().getSchemas().size(); i++) {
			// Each schema is copied into a new SchemaObject so that the moves made in this dialog
			// change only newSchemas; Cancel, Escape and closing the window leave the database's
			// own objects untouched.
			SchemaObject schemaObjectOriginal = (SchemaObject) this.resource.getQuery().getDatabase().getSchemas().elementAt(i);
			newSchemas.addElement(new SchemaObject(
				schemaObjectOriginal.getName(),
				schemaObjectOriginal.getSelected(),
				schemaObjectOriginal.getLive()));
		}

		// Save old flag.
		oldPromptSchemasAtLogon = this.resource.getQuery().getDatabase().getPromptSchemasAtLogon();
		// Prompting at logon stays off while the dialog is open. terminate() puts back the saved
		// value on every exit path, including OK.
		this.resource.getQuery().getDatabase().setPromptSchemasAtLogon(false);

		build();
	}
	/**
	 * Action listener method.
	 *
	 * Receives notification that an action was complete.
	 * Default.
	 */
	public void actionPerformed(ActionEvent event) {
		performAction(event);
	}
	/**
	 * SQLAssistSchemaDialog addNotify.
	 *
	 *	@see		java.awt.Component#addNotify
	 */
	public void addNotify() {
		// Focus is requested only after super.addNotify() has created the native peer, because a
		// request made before that has no effect.
		super.addNotify();

		// Set focus to schema text field or list.
		if (resource.getNotebook().getTables().getDisplaySchemaTextField()) {
			getSchemaTextField().requestFocus();
		} else {
			availableList.requestFocus();
		}
	}
	/**
	 * Add schema to new schemas.
	 *
	 *	@param	Name of schema to add.
	 */
	private void addSchema(String name) {
		for (int i = 0; i < newSchemas.size(); i++) {
			SchemaObject schemaObject = (SchemaObject) newSchemas.elementAt(i);
			// Names match without regard to case. Typing "abc" when "ABC" exists selects the
			// existing entry and keeps its spelling, so no duplicate is added.
			if (schemaObject.getName().equalsIgnoreCase(name)) {
				schemaObject.setSelected(true);
				return;
			}
		}
		// A schema typed by the user is created already selected and live.
		newSchemas.addElement(new SchemaObject(name, true, true));
	}
	/**
	 * Build the graphical representation.
	 */
	private void build() {

		// Set labels.
		getAddButton().setText(">");
		getAddSchemaButton().setText(SQLAssistStrings.getText(SQLAssistStrings.FilterSchemasAddButton));
		getRemoveButton().setText("<");
		getSelectAllButton().setText(">>");
		getUnselectAllButton().setText("<<");
		setTitle(SQLAssistStrings.getText(SQLAssistStrings.FilterSchemasTitle));

		// Set up panel of available schemas.
		Container panelS = new JPanel();
		panelS.setLayout(new BorderLayout(2, 2));
		JPanelComponent panelA = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.FilterSchemasAvailable));
		JScrollPane scroller = new JScrollPane(getAvailableList());
		panelA.add("Center", scroller);
		panelS.add("Center", panelA);
		// Add mnemonic tie between label and list box.
		panelA.getLabel().setLabelFor(scroller);

		// Set up panel of buttons.
		Container panelE = new JPanel();
		if (resource.getNotebook().getTables().getDisplaySchemaTextField()) {
			// Without the text field, a fifth blank row is added and a South filler is placed
			// below (see panelY) to pad the button column.
			panelE.setLayout(new GridLayout(4, 1, 10, 10));
		} else {
			panelE.setLayout(new GridLayout(5, 1, 10, 10));
			panelE.add(new JLabel());
		}
		panelE.add(getAddButton());
		panelE.add(getSelectAllButton());
		panelE.add(getRemoveButton());
		panelE.add(getUnselectAllButton());
		Container panelY = new JPanel();
		panelY.setLayout(new BorderLayout(5, 5));
		panelY.add("Center", panelE);
		panelY.add("North", new JLabel());
		if (!resource.getNotebook().getTables().getDisplaySchemaTextField()) {
			panelY.add("South", new JLabel());
		}
		panelY.add("East", new JLabel());
		panelY.add("West", new JLabel());

		// Set up panel of selected schemas.
		JPanelComponent panelM = new JPanelComponent(
			SQLAssistStrings.getText(SQLAssistStrings.FilterSchemasSelected),
			0);
		scroller = new JScrollPane(getSelectedList());
		panelM.add("Center", scroller);
		// Add mnemonic tie between label and list box.
		panelM.getLabel().setLabelFor(scroller);

		// Set up panel of panels containing lists and buttons.
		Container panelL = new JPanel();
		GridBagLayout gridBag = new GridBagLayout();
		panelL.setLayout(gridBag);
		GridBagConstraints gridBagCon = new GridBagConstraints();
		gridBagCon.fill = GridBagConstraints.BOTH;
		gridBagCon.weightx = 1.0;
		gridBagCon.weighty = 1.0;
		gridBagCon.insets = new Insets(2, 2, 5, 2);
		panelL.add(panelS);
		// GridBagLayout stores a copy of the constraints. That makes it possible to keep changing
		// and reusing gridBagCon for the next component.
		gridBag.setConstraints(panelS, gridBagCon);
		// panelY is next to last in the row and panelM ends it with REMAINDER. The zero weights
		// keep the button column at its preferred size, so only the two lists grow.
		gridBagCon.gridwidth = GridBagConstraints.RELATIVE;
		gridBagCon.weighty = 0.0;
		gridBagCon.weightx = 0.0;
		gridBagCon.fill = GridBagConstraints.NONE;
		panelL.add(panelY);
		gridBag.setConstraints(panelY, gridBagCon);
		gridBagCon.gridwidth = GridBagConstraints.REMAINDER;
		gridBagCon.weighty = 1.0;
		gridBagCon.weightx = 1.0;
		gridBagCon.fill = GridBagConstraints.BOTH;
		panelL.add(panelM);
		gridBag.setConstraints(panelM, gridBagCon);

		// Set up bottom panel containing entry field.
		Container panelE1 = new JPanel();
		panelE1.setLayout(new BorderLayout(5, 5));
		if (resource.getNotebook().getTables().getDisplaySchemaTextField()) {
			JPanelComponent panelCompositeText = new JPanelComponent(SQLAssistStrings.getText(SQLAssistStrings.FilterSchemasInstructions2));
			panelCompositeText.add("Center", getSchemaTextField());
			if (resource.getNotebook().getTables().getDisplaySchemaAddButton()) {
				panelCompositeText.add("East", getAddSchemaButton());
			}
			panelE1.add("North", panelCompositeText);
			getSchemaTextField().addKeyListener(this);
			getSchemaTextField().addActionListener(this);
		}
		panelE1.add("Center", panelL);

		// Set up panel containing OK and Cancel buttons.
		Container panelB = new JPanel();
		panelB.setLayout(new GridLayout(1, 2, 10, 10));
		okButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonOKButton));
		cancelButton = new JButton(SQLAssistStrings.getText(SQLAssistStrings.CommonCancelButton));
		panelB.add(okButton);
		panelB.add(cancelButton);

		// Set up bottom panel containing buttons.
		Container panelB1 = new JPanel();
		panelB1.setLayout(new BorderLayout());
		panelB1.add("North", Utilities.spacer(10));
		panelB1.add("East", panelB);

		// Set up compound panel of all components.
		Container panelC = new JPanel();
		panelC.setLayout(new BorderLayout(5, 5));
		panelC.add("North", new JLabel(SQLAssistStrings.getText(SQLAssistStrings.FilterSchemasInstructions)));
		panelC.add("Center", panelE1);
		panelC.add("South", panelB1);
		getContentPane().setLayout(new BorderLayout(10, 10));
		getContentPane().add("Center", panelC);
		getContentPane().add("North", Utilities.spacer(5));
		getContentPane().add("South", Utilities.spacer(5));
		getContentPane().add("East", Utilities.spacer(5));
		getContentPane().add("West", Utilities.spacer(5));

		// Register listeners.
		getAvailableList().addListSelectionListener(this);
		getSelectedList().addListSelectionListener(this);
		getAddButton().addActionListener(this);
		getAddSchemaButton().addActionListener(this);
		getRemoveButton().addActionListener(this);
		getSelectAllButton().addActionListener(this);
		getUnselectAllButton().addActionListener(this);
		getAvailableList().addKeyListener(this);
		getSelectedList().addKeyListener(this);
		getAddButton().addKeyListener(this);
		getAddSchemaButton().addKeyListener(this);
		getRemoveButton().addKeyListener(this);
		getSelectAllButton().addKeyListener(this);
		getUnselectAllButton().addKeyListener(this);
		okButton.addKeyListener(this);
		cancelButton.addKeyListener(this);

		// Set frame properties.
		setResizable(true);
		pack();
		// pack() lays out the components first, and this call then overrides the packed size with
		// a fixed 525 x 350.
		setSize(525, 350);
		// The tab chain is wired to the current field values. A component replaced later through a
		// setter is not rewired here, and it is not placed in the layout or given listeners
		// either.
		setTabOrder();

		// Register listeners.
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		addWindowListener(this);

		// If no schema filter is set, move all schemas
		// into the selected list.
		if ((resource.getQuery().getSchema() == null) || (resource.getQuery().getSchema().equals(";"))) {
			refresh();
			processSelect(true);
			populateAddList();
		}

		// Reset buttons if necessary.
		refresh();
	}
	/**
	 * Sets the tab order manually.
	 */
	private void setTabOrder() {
		availableList.setNextFocusableComponent(addButton);
		addButton.setNextFocusableComponent(selectAllButton);
		selectAllButton.setNextFocusableComponent(removeButton);
		removeButton.setNextFocusableComponent(unselectAllButton);
		unselectAllButton.setNextFocusableComponent(selectedList);
		selectedList.setNextFocusableComponent(okButton);
		okButton.setNextFocusableComponent(cancelButton);
		if (resource.getNotebook().getTables().getDisplaySchemaTextField()) {
			// When shown, the text field (and add-schema button) are put after Cancel so that the
			// chain loops back to availableList.
			cancelButton.setNextFocusableComponent(schemaTextField);
			if (resource.getNotebook().getTables().getDisplaySchemaAddButton()) {
				schemaTextField.setNextFocusableComponent(addSchemaButton);
				addSchemaButton.setNextFocusableComponent(availableList);
			} else {
				schemaTextField.setNextFocusableComponent(availableList);
			}
		} else {
			cancelButton.setNextFocusableComponent(availableList);
		}
	}
	/**
	 * Method to retrieve add button.
	 *
	 *	@return	JButton for add.
	 */
	public JButton getAddButton() {
		return addButton;
	}
	/**
	 * Method to retrieve add schema button.
	 *
	 *	@return	JButton for add schema.
	 */
	public JButton getAddSchemaButton() {
		return addSchemaButton;
	}
	/**
	 * Method to retrieve available schema names.
	 *
	 *	@return	ListComponent for schema names.
	 */
	public ListComponent getAvailableList() {
		return availableList;
	}
	/**
	 * Method to retrieve cancel button item.
	 */
	public JButton getCancelButton() {
		return cancelButton;
	}
	/**
	 * Method to retrieve OK button item.
	 */
	public JButton getOkButton() {
		return okButton;
	}
	/**
	 * Method to retrieve remove button.
	 *
	 *	@return	JButton for remove.
	 */
	public JButton getRemoveButton() {
		return removeButton;
	}
	/**
	 * Method to retrieve schema name text area.
	 *
	 *	@return	JTextField for schema name input.
	 */
	public JTextField getSchemaTextField() {
		return schemaTextField;
	}
	/**
	 * Method to retrieve select all button.
	 *
	 *	@return	JButton for select all.
	 */
	public JButton getSelectAllButton() {
		return selectAllButton;
	}
	/**
	 * Method to retrieve selected schema names.
	 *
	 *	@return	ListComponent for schema names.
	 */
	public ListComponent getSelectedList() {
		return selectedList;
	}
	/**
	 * Method to retrieve unselect all button.
	 *
	 *	@return	JButton for unselect all.
	 */
	public JButton getUnselectAllButton() {
		return unselectAllButton;
	}
	/**
	 * Key listener method.
	 *
	 * Receives notification that a key has been pressed.
	 * If escape key is enabled, then a pressing of that key
	 * causes the dialog to be terminated.
	 */
	public void keyPressed(KeyEvent event) {
		// If the user pressed the Enter key, click the
		// default button.
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter in the schema text field is not passed on to the default button. The field's
			// own ActionListener (registered in build) already adds the typed schemas, so
			// forwarding it would also fire OK or Cancel.
			if (!event.getSource().equals(getSchemaTextField())) {
				processEnterKey(event);
			}
		} else if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
			// Escape cancels only when the panel allows it, and it takes the same path as Cancel.
			if (resource.getSupportEscapeCancelDialog()) {
				terminate();
			}
		}
	}
	/**
	 * Key listener method.
	 *
	 * Receives notification that a key has been released.
	 */
	public void keyReleased(KeyEvent event) {
		// Key releases on any listened component re-evaluate the button states. This catches
		// typing in the text field, which fires no list selection event.
		refreshButtons();
	}
	/**
	 * Key listener method.
	 *
	 * Receives notification that a key has been typed.
	 */
	public void keyTyped(KeyEvent event) {}
	/**
	 * Utility method used to process pressing of Enter key.
	 *
	 * @param	Key event.
	 */
	public void processEnterKey(KeyEvent event) {
		// If there is a default button, simulate a click on it.
		// As such, no need to execute action listener.
		JButton button = getRootPane().getDefaultButton();
		// The default button is OK while the selected list has entries, and Cancel otherwise (see
		// refreshButtons). So Enter with nothing selected cancels. Consuming the event stops it
		// from being handled again after doClick has fired the action.
		if ((button != null)) {
			button.requestFocus();
			button.doClick();
			event.consume();
		}
	}
	/**
	 * Perform action.
	 */
	private void performAction(AWTEvent event) {
		// The add-schema button and Enter in the text field both go to processSchemaTextField.
		if (event.getSource().equals(getAddButton())) {
			populateAddList();
		} else if (event.getSource().equals(getAddSchemaButton())) {
			processSchemaTextField();
		} else if (event.getSource().equals(getRemoveButton())) {
			populateRemoveList();
		} else if (event.getSource().equals(getSelectAllButton())) {
			populateAddAllList();
		} else if (event.getSource().equals(getUnselectAllButton())) {
			populateRemoveAllList();
		} else if (event.getSource().equals(getOkButton())) {
			processOkButton();
		} else if (event.getSource().equals(getCancelButton())) {
			terminate();
		} else if (event.getSource().equals(getSchemaTextField())) {
			processSchemaTextField();
		}
	}
	/**
	 * Populate add list.
	 */
	public void populateAddList() {
		// The selected values are read before refresh() rebuilds the lists and drops the
		// selection.
		Object[] objects = getAvailableList().getSelectedValues();
		for (int i = objects.length - 1; i > -1; i--) {
			Utilities.selectSchemaObject(newSchemas, (String) objects[i], true);
		}
		refresh();
	}
	/**
	 * Populate add all list.
	 */
	public void populateAddAllList() {
		// The model contents are copied to an array first, because refresh() at the end clears and
		// refills the same model.
		Object[] objects = new Object[getAvailableList().getListModel().getSize()];
		for (int i = 0; i < getAvailableList().getListModel().getSize(); i++) {
			objects[i] = getAvailableList().getListModel().elementAt(i);
		}
		for (int i = objects.length - 1; i > -1; i--) {
			Utilities.selectSchemaObject(newSchemas, (String) objects[i], true);
		}
		refresh();
	}
	/**
	 * Private method that populates the remove list and
	 * enables appropriate buttons.
	 */
	private void populateRemoveList() {
		Object[] objects = getSelectedList().getSelectedValues();
		for (int i = objects.length - 1; i > -1; i--) {
			Utilities.selectSchemaObject(newSchemas, (String) objects[i], false);
		}
		refresh();
	}
	/**
	 * Populate remove all list.
	 */
	public void populateRemoveAllList() {
		Object[] objects = new Object[getSelectedList().getListModel().getSize()];
		for (int i = 0; i < getSelectedList().getListModel().getSize(); i++) {
			objects[i] = getSelectedList().getListModel().elementAt(i);
		}
		for (int i = objects.length - 1; i > -1; i--) {
			Utilities.selectSchemaObject(newSchemas, (String) objects[i], false);
		}
		refresh();
	}
	/**
	 * Process OK button: apply the new schemas
	 * and terminate the dialog.
	 */
	private void processOkButton() {
		// The dialog is hidden before the new schemas are applied and the tables are repopulated.
		// terminate() then restores the prompt flag and disposes of the dialog.
		setVisible(false);
		// The working vector itself is passed on. After this point the dialog does not change it
		// again.
		resource.getQuery().getDatabase().setSchemas(newSchemas);
		resource.getQuery().refreshSchema();
		resource.getNotebook().getTables().populateTables();
		resource.getNotebook().setStatus();
		terminate();
	}
	/**
	 * Process schema text field.
	 *
	 * Associate string entered in this text field
	 * with schemas;
	 */
	private void processSchemaTextField() {
		// If text field is empty,
		// then do nothing.
		String string = getSchemaTextField().getText();
		// Empty text returns early and leaves the field and the lists as they are.
		if (string.equals("")) {
			return;
		}
		// Tokenize based on delimiter.
		string = string.replace(';', ' ');
		StringTokenizer tokenizer = new StringTokenizer(string);
		while (tokenizer.hasMoreTokens()) {
			addSchema(tokenizer.nextToken().trim());
		}
		// Reset schema text field.
		getSchemaTextField().setText("");
		// Refresh reflects changes.
		refresh();
	}
	/**
	 * Select or deselect all items of a list.
	 */
	private void processSelect(ListComponent listComponent, boolean values) {
		if (values) {
			listComponent.selectAll();
		} else {
			listComponent.deselectAll();
		}
	}
	/**
	 * Select or deselect all items of both lists.
	 */
	private void processSelect(boolean values) {
		processSelect(getAvailableList(), values);
		processSelect(getSelectedList(), values);
		// Selecting rows programmatically is followed by an explicit button refresh so that the
		// enabled states match the new selection.
		refreshButtons();
	}
	/**
	 * Refresh lists in dialog.
	 */
	private void refresh() {
		// Both lists are rebuilt from newSchemas on every change, so any row selection is lost.
		// Each list keeps the order of newSchemas.
		getAvailableList().removeAll();
		getSelectedList().removeAll();
		for (int i = 0; i < newSchemas.size(); i++) {
			SchemaObject schemaObject = (SchemaObject) newSchemas.elementAt(i);
			if (!schemaObject.getSelected()) {
				getAvailableList().getListModel().addElement(schemaObject.getName());
			} else {
				getSelectedList().getListModel().addElement(schemaObject.getName());
			}
		}
		refreshButtons();
	}
	/**
	 * Refresh buttons in dialog.
	 */
	private void refreshButtons() {
		// Enable/disable the add and remove buttons.
		if (getAvailableList().getSelectedIndices().length > 0) {
			getAddButton().setEnabled(true);
		} else {
			getAddButton().setEnabled(false);
		}
		if (getSelectedList().getSelectedIndices().length > 0) {
			getRemoveButton().setEnabled(true);
		} else {
			getRemoveButton().setEnabled(false);
		}

		// Determine whether the All buttons are enabled.
		if ((getAvailableList().getListModel().getSize() > 0) && (getSelectedList().getListModel().getSize() == 0)) {
			getSelectAllButton().setEnabled(true);
			getUnselectAllButton().setEnabled(false);
		} else if (getAvailableList().getListModel().getSize() == 0 && getSelectedList().getListModel().getSize() > 0) {
			getSelectAllButton().setEnabled(false);
			getUnselectAllButton().setEnabled(true);
		} else if (getAvailableList().getListModel().getSize() <= 0 && getSelectedList().getListModel().getSize() <= 0) {
			getSelectAllButton().setEnabled(false);
			getUnselectAllButton().setEnabled(false);
		} else {
			getSelectAllButton().setEnabled(true);
			getUnselectAllButton().setEnabled(true);
		}

		// If no schemas are in the "Selected" list box,
		// disable the OK button.
		if (getSelectedList().getModel().getSize() > 0) {
			getOkButton().setEnabled(true);
			getRootPane().setDefaultButton(getOkButton());
		} else {
			getOkButton().setEnabled(false);
			getRootPane().setDefaultButton(getCancelButton());
		}

		// If user has not entered text in text entry field,
		// the add button is disabled.
		if (getSchemaTextField().getText().equals("")) {
			getAddSchemaButton().setEnabled(false);
		} else {
			getAddSchemaButton().setEnabled(true);
		}
	}
	/**
	 * Method to set new add button.
	 *
	 *	@param	New add button.
	 */
	public void setAddButton(JButton newAddButton) {
		addButton = newAddButton;
	}
	/**
	 * Method to set new add schema button.
	 *
	 *	@param	New add schema button.
	 */
	public void setAddSchemaButton(JButton newAddSchemaButton) {
		addSchemaButton = newAddSchemaButton;
	}
	/**
	 * Method to set new available schema names list.
	 *
	 *	@param	New available list.
	 */
	public void setAvailableList(ListComponent newAvailableList) {
		availableList = newAvailableList;
	}
	/**
	 * Method to set new cancel button.
	 *
	 *	@param	New cancel button.
	 */
	public void setCancelButton(JButton newCancelButton) {
		cancelButton = newCancelButton;
	}
	/**
	 * Method to set new OK button.
	 *
	 *	@param	New OK button.
	 */
	public void setOkButton(JButton newOkButton) {
		okButton = newOkButton;
	}
	/**
	 * Method to set new remove button.
	 *
	 *	@param	New remove button.
	 */
	public void setRemoveButton(JButton newRemoveButton) {
		removeButton = newRemoveButton;
	}
	/**
	 * Method to set schema text field.
	 *
	 *	@param	New schema text field.
	 */
	public void setSchemaTextField(JTextField newSchemaTextField) {
		schemaTextField = newSchemaTextField;
	}
	/**
	 * Method to set new select all button.
	 *
	 *	@param	New select all button.
	 */
	public void setSelectAllButton(JButton newSelectAllButton) {
		selectAllButton = newSelectAllButton;
	}
	/**
	 * Method to set new selected schema names list.
	 *
	 *	@param	New selected list.
	 */
	public void setSelectedList(ListComponent newSelectedList) {
		selectedList = newSelectedList;
	}
	/**
	 * Method to set new unselect all button.
	 *
	 *	@param	New unselect all button.
	 */
	public void setUnselectAllButton(JButton newUnselectAllButton) {
		unselectAllButton = newUnselectAllButton;
	}
	/**
	 * Terminates dialog.
	 */
	public void terminate() {
		// Terminate dialog.
		setVisible(false);
		// Reset prompt setting on database.
		resource.getQuery().getDatabase().setPromptSchemasAtLogon(oldPromptSchemasAtLogon);
		// Remove dialog from queue.
		dispose();
	}
	/**
	 * List selection method.
	 *
	 * Receives notification that the list object has taken on a new value.
	 */
	public void valueChanged(ListSelectionEvent event) {
		refreshButtons();
	}
	/**
	 * Window listener method.
	 *
	 * Receives notification if window activated.
	 */
	public void windowActivated(WindowEvent event) {}
	/**
	 * Window listener method.
	 *
	 * Receives notification if window closed.
	 */
	public void windowClosed(WindowEvent event) {}
	/**
	 * Window listener method.
	 *
	 * Receives notification if window closing.
	 * Used to invoke clean-up operation in
	 * the right order.
	 */
	public void windowClosing(WindowEvent event) {
		// Closing from the window frame goes through terminate() so the prompt flag is restored.
		terminate();
	}
	/**
	 * Window listener method.
	 *
	 * Receives notification if window deactivated.
	 */
	public void windowDeactivated(WindowEvent event) {}
	/**
	 * Window listener method.
	 *
	 * Receives notification if window deiconified.
	 */
	public void windowDeiconified(WindowEvent event) {}
	/**
	 * Window listener method.
	 *
	 * Receives notification if window iconified.
	 */
	public void windowIconified(WindowEvent event) {}
	/**
	 * Window listener method.
	 *
	 * Receives notification if window opened.
	 */
	public void windowOpened(WindowEvent event) {}
}
