/*
 * Edit window for MjesecForm records: init creates, registers and adds the form, then binds a list
 * window whose class is named by the MJESEC_LISTA_CLASS string. No lookups are bound here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjesecForm;

public class MjesecFrame extends ClassicFormFrame {
    public final static String MJESEC_LISTA_NAME = "mjesec_lista";

    public final static String MJESEC_LISTA_TITLE = "Lista - Mjeseci u godini";

    public final static String MJESEC_LISTA_CLASS = 
        "isvu.app.standalone.gui.frame.basic.MjesecListaFrame";


    protected MjesecForm mjesecForm;
    
    protected void init() {
        mjesecForm = new MjesecForm(this);
        addForm(mjesecForm);
        addFrameComponent(mjesecForm);
        bindList(MJESEC_LISTA_NAME, MJESEC_LISTA_TITLE, MJESEC_LISTA_CLASS);
    }
}
