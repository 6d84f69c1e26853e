/*
 * Form labels whose colour and font come from UIManager keys, so they follow the current look and
 * feel.
 */
package hr.fer.zpm.app.standalone.gui.control;

import javax.swing.JLabel;
import javax.swing.UIManager;

public class FormLabel extends JLabel {

    public FormLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    }

    public FormLabel(String text) {
        super(text);
    }

    /* applies the form label colour and font from UIManager */
    public void updateUI() {
        // The style is set again on every UI update, so a look-and-feel change does not reset it.
        super.updateUI();
        setForeground(UIManager.getColor("FormField.labelForeground"));
        setFont(UIManager.getFont("FormField.labelFont"));
    }
}
