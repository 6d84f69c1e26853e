/*
 * Sets up an edit frame around a VrDodBodRazredForm. init creates the form, registers it, adds it
 * as the frame component and links VrDodBodRazredListaFrame by class name. This frame has no
 * lookups, no help ID and no preview method.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrDodBodRazredForm;

/**
 * Frejm u klijentskoj master-detail aplikaciji.
 */
public class VrDodBodRazredFrame extends ClassicFormFrame {

    //constants
    public static final String VRDODBODRAZRED_LISTA_NAME = "vrDodBodRazred_lista";
    public static final String VRDODBODRAZRED_LISTA_TITLE = "Lista-Vrste dodatnih bodova na razredbenom ispitu";
    /**
     * The class name is a plain string, so the compiler won't catch it if that class is renamed.
     */
    public static final String VRDODBODRAZRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDodBodRazredListaFrame";

    //members
    protected VrDodBodRazredForm vrDodBodRazredForm;

    /**
     * @inheritDoc
     */
    protected void init() {

        vrDodBodRazredForm = new VrDodBodRazredForm(this);
        addForm(vrDodBodRazredForm);

        //frame
        addFrameComponent(vrDodBodRazredForm);

        //frame List
        bindList(VRDODBODRAZRED_LISTA_NAME, VRDODBODRAZRED_LISTA_TITLE, VRDODBODRAZRED_LISTA_CLASS);

    }

}
