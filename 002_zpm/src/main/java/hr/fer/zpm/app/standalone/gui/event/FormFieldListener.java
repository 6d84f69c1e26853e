/*
 * Callback pair for focus entering and leaving a form field.
 */
package hr.fer.zpm.app.standalone.gui.event;

import java.util.EventListener;

/**
 * Slušač ulaska u polja forme i izlaska iz njih.
 */
public interface FormFieldListener extends EventListener {

	public void formFieldEntered(FormFieldEvent e);

	public void formFieldExited(FormFieldEvent e);
}
