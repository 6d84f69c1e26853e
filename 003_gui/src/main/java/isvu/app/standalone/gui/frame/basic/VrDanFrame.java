/*
 * Sets up an edit frame around a VrDanForm. The constructor sets a help ID. init creates the form,
 * registers it, adds it as the frame component and links VrDanListaFrame by class name; no lookups
 * are bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrDanForm;

/**
 * Frejm u klijentskoj master-detail aplikaciji.
 */
public class VrDanFrame extends ClassicFormFrame {

    //constants
    public static final String VRDAN_LISTA_NAME = "vrDan_lista";
    public static final String VRDAN_LISTA_TITLE = "Lista - Vrsta dana";
    public static final String VRDAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanListaFrame";

    //members
    protected VrDanForm vrDanForm;

    public VrDanFrame() {
    	setHelpIDString("ID_Vrsta_dana");
    }
    
        
    /**
     * @inheritDoc
     */
    protected void init() {
    	
        // This is assigned before the bindList call; the field stays null until init runs.
        vrDanForm = new VrDanForm(this);
        addForm(vrDanForm);

        //frame
        addFrameComponent(vrDanForm);

        //frame List
        bindList(VRDAN_LISTA_NAME, VRDAN_LISTA_TITLE, VRDAN_LISTA_CLASS);


    }

    
}
