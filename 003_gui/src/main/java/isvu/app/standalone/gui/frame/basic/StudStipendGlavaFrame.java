/*
 * Builds the frame for StudStipendGlavaForm: init creates the form, registers it as both form and
 * frame component, and binds a list view named studStipendGlava_lista to
 * StudStipendGlavaListaFrame through a class-name string. No lookups are bound, so unlike the
 * sibling frames it declares no key-field arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudStipendGlavaForm;

@SuppressWarnings("serial")
public class StudStipendGlavaFrame extends ClassicFormFrame {

	// unique names within framework for classes manually included in file
	// see init() method
	public static final String STUDSTIPENDGLAVA_LISTA_NAME = "studStipendGlava_lista";
	public static final String STUDSTIPENDGLAVA_LISTA_TITLE = "Lista-Stipendije za studenta";
	public static final String STUDSTIPENDGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStipendGlavaListaFrame";
	
	protected StudStipendGlavaForm studStipendGlavaForm;

    @SuppressWarnings("serial")
	protected void init() {

    	studStipendGlavaForm = new StudStipendGlavaForm(this);
        addForm(studStipendGlavaForm);
        addFrameComponent(studStipendGlavaForm);
        
        // menu items
        bindList(
                STUDSTIPENDGLAVA_LISTA_NAME,
                STUDSTIPENDGLAVA_LISTA_TITLE,
           		STUDSTIPENDGLAVA_LISTA_CLASS);
    }

}
