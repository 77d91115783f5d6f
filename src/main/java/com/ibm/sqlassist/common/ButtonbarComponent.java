/*
 * Manages the button bar of an SQLAssistPanel. The standard back, next, finish and cancel buttons
 * live in the panel's ButtonArea and are found or swapped by string ids. Up to three custom
 * buttons are held here as fields. A custom button gets its id as its name when it is set, but
 * reaches the ButtonArea only when build() runs, so set the custom buttons first and then call
 * build(). The standard-button setters edit the ButtonArea's button list and reset the area only
 * when a button with the matching id is found.
 */
package com.ibm.sqlassist.common;

import com.ibm.sqlassist.SQLAssistPanel;
import com.ibm.sqlassist.view.ButtonArea;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ButtonbarComponent
        extends JPanel {
    /**
     * These ids become the custom buttons' component names, and build() looks them up to skip any
     * custom button already in the ButtonArea.
     */
    public final static String CUSTOM1_ID = "custom1";
    public final static String CUSTOM2_ID = "custom2";
    public final static String CUSTOM3_ID = "custom3";
    private SQLAssistPanel resource;
    private JButton custom1Button;
    private JButton custom2Button;
    private JButton custom3Button;
    private JButton backButton;
    private JButton nextButton;
    private JButton finishButton;
    private JButton cancelButton;

    private boolean customButtonAlignWest = true;
    private static final String copyright = "Licensed Materials -- Property of Example Systems\n" +

            "(c) Copyright Example Systems, 1999.\n" +
            "All Rights Reserved.\n" +
            "US Government Users Restricted Rights -\n" +
            "Use, duplication or disclosure restricted by\n" +
            "GSA ADP Schedule Contract with Example Systems.";


    /**
     * Only stores the panel; the ButtonArea is not touched until another method is called.
     */
    public ButtonbarComponent(SQLAssistPanel resource) {

        setResource(resource);
    }


    /**
     * Adds each custom button whose id is not yet registered. With west alignment, the new custom
     * buttons go ahead of the existing buttons, and the area is reset with the combined list.
     * Otherwise each one is appended through addButton. Example: with custom1 and custom3 set and
     * the area holding back, next and cancel, west alignment gives custom1, custom3, back, next,
     * cancel.
     */
    public void build() {

        // Counts the custom buttons that are set; with none set, build() changes nothing.
        int total = 0;
        if (custom1Button != null) {
            total++;
        }
        if (custom2Button != null) {
            total++;
        }
        if (custom3Button != null) {
            total++;
        }

        ButtonArea buttonArea = getResource().getButtonArea();
        if (total > 0) {
            if (getCustomButtonAlignWest()) {
                Vector addList = new Vector();
                Vector alreadyAdded = buttonArea.getButtons();
                if (custom1Button != null) {
                    if (buttonArea.getButton(CUSTOM1_ID) == null) {
                        addList.addElement(custom1Button);
                    }
                }
                if (custom2Button != null) {
                    if (buttonArea.getButton(CUSTOM2_ID) == null) {
                        addList.addElement(custom2Button);
                    }
                }
                if (custom3Button != null) {
                    if (buttonArea.getButton(CUSTOM3_ID) == null) {
                        addList.addElement(custom3Button);
                    }
                }
                int sizeExisting = alreadyAdded.size();
                int i = 0;
                for (i = 0; i < sizeExisting; i++) {
                    addList.addElement(alreadyAdded.elementAt(i));
                }
                buttonArea.reset(addList);
            }
            else {
                if (custom1Button != null) {
                    if (buttonArea.getButton(CUSTOM1_ID) == null) {
                        buttonArea.addButton(custom1Button);
                    }
                }
                if (custom2Button != null) {
                    if (buttonArea.getButton(CUSTOM2_ID) == null) {
                        buttonArea.addButton(custom2Button);
                    }
                }
                if (custom3Button != null) {
                    if (buttonArea.getButton(CUSTOM3_ID) == null) {
                        buttonArea.addButton(custom3Button);
                    }
                }
            }
        }

    }


    public JButton getBackButton() {

        // Standard buttons are looked up by name id: "1" back, "2" next, "3" finish, "5" cancel.
        return getResource().getButtonArea().getButton("1");
    }


    public JButton getCancelButton() {

        return getResource().getButtonArea().getButton("5");
    }


    public JButton getCustom1Button() {

        return custom1Button;
    }


    public JButton getCustom2Button() {

        return custom2Button;
    }


    public JButton getCustom3Button() {

        return custom3Button;
    }


    public boolean getCustomButtonAlignWest() {

        return customButtonAlignWest;
    }


    public JButton getFinishButton() {

        return getResource().getButtonArea().getButton("3");
    }


    public JButton getNextButton() {

        return getResource().getButtonArea().getButton("2");
    }


    public Vector getRegisteredButtons() {

        return getResource().getButtonArea().getButtons();
    }

    public SQLAssistPanel getResource() {

        return resource;
    }


    public void refresh() {

    }

    public void setBackButton(JButton button) {

        this.setButton(button, "1");
    }


    // A null button removes the entry with the given id instead of replacing it.
    protected void setButton(JButton button, String buttonID) {

        // Returns without change when the panel has no ButtonArea or the area has no button list.
        ButtonArea buttonArea = getResource().getButtonArea();
        if (buttonArea == null) {
            return;
        }
        Vector buttons = buttonArea.getButtons();
        if (buttons == null) {
            return;
        }
        boolean replace = false;
        if (button == null) {
            replace = true;
        }

        boolean replaced = false;

        int size = buttons.size();

        // Only the first button whose name equals buttonID is changed. If none matches, nothing is
        // reset, so this cannot add a new standard button.
        for (int i = 0; i < size; i++) {
            // Every element is cast to JButton. buttonID.equals is used, so a button with no name
            // never matches.
            String id = ((JButton)buttons.elementAt(i)).getName();
            if (buttonID.equals(id)) {
                if (replace) {
                    buttons.removeElementAt(i);
                }
                else {
                    // The new button takes the id as its name so that later lookups by the same id
                    // find it.
                    button.setName(buttonID);
                    buttons.setElementAt(button, i);
                }
                replaced = true;
                break;
            }
        }

        if (replaced) {
            // Hands the edited list back to the area so the change is applied.
            getResource().getButtonArea().reset(buttons);
        }

    }

    public void setCancelButton(JButton button) {

        this.setButton(button, "5");

    }

    /**
     * The button must not be null, because its name is set right away. It is shown only after the
     * next build().
     */
    public void setCustom1Button(JButton button) {

        custom1Button = button;
        custom1Button.setName(CUSTOM1_ID);
    }

    public void setCustom2Button(JButton button) {

        custom2Button = button;
        custom2Button.setName(CUSTOM2_ID);

    }

    public void setCustom3Button(JButton button) {

        custom3Button = button;
        custom3Button.setName(CUSTOM3_ID);

    }

    /**
     * Only build() reads this flag, so set it before calling build().
     */
    public void setCustomButtonAlignWest(boolean alignWest) {

        customButtonAlignWest = alignWest;
    }


    public void setFinishButton(JButton button) {

        this.setButton(button, "3");

    }

    public void setNextButton(JButton button) {

        this.setButton(button, "2");
    }

    public void setResource(SQLAssistPanel value) {

        this.resource = value;
    }

}
