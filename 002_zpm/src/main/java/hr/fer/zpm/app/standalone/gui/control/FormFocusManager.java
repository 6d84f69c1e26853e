package hr.fer.zpm.app.standalone.gui.control;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;

/**
 * <code>FormFocusManager</code> overrides the default implementation of
 * keyboard event preprocessing.
 */
public class FormFocusManager extends DefaultFocusManager {

    /**
     * Passes the KeyEvent to the default processing unless its source is
     * <code>FocusControlable</code>. A <code>NullPointerException</code>
     * thrown by the default processing is ignored.
     */
    public void processKeyEvent(Component focusedComponent, KeyEvent e) {
        // Components marking themselves FocusControlable, such as the check box, handle their own
        // keys, for example space.
        Object source = e.getSource();
        if (!(source instanceof FocusControlable)) {
            try {
                // A NullPointerException from the default processing is dropped, so key handling
                // continues without failing.
                super.processKeyEvent(focusedComponent, e);
            } catch (NullPointerException e1) {
            }
        }
    }
}
