/*
 * Hosts one ElementMLForm, which is registered in init; the constructor only sets the frame's help
 * ID string.
 */
package isvu.app.standalone.gui.frame.anketa;

import isvu.app.standalone.gui.form.anketa.ElementMLForm;

public class ElementMLFrame
extends hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {

	/** Forma Element */
	protected isvu.app.standalone.gui.form.anketa.ElementMLForm elementForm;


 	/**
	 * Konstruktor bez parametara.
	 */
    public ElementMLFrame() {

        // NEMA HELPA
        setHelpIDString("");
    }

	/**
	 * init creates the form with this frame as argument and registers that one instance through
	 * addForm and addFrameComponent.
	 */
	protected void init() {

       // kreiraj formu
		elementForm = new ElementMLForm(this);
		this.addForm(elementForm);
		this.addFrameComponent(elementForm);
	}
}
