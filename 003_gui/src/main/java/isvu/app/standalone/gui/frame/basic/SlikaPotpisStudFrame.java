/*
 * Sets up a frame around one SlikaPotpisStudForm. init creates the form with this frame as owner,
 * registers it with addForm and addFrameComponent, and then binds SlikaPotpisStudListaFrame as the
 * list through the three constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SlikaPotpisStudForm;

public class SlikaPotpisStudFrame extends ClassicFormFrame {
	
	/**
	 * The CLASS value is a plain string naming the list frame, so renaming or moving that class
	 * means updating it by hand.
	 */
	public static final String SLIKAPOTPISSTUD_LISTA_NAME  = "slikaPotpisStud_lista";
    public static final String SLIKAPOTPISSTUD_LISTA_TITLE = "Lista-Slika i potpis studenta";
    public static final String SLIKAPOTPISSTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SlikaPotpisStudListaFrame";
    protected SlikaPotpisStudForm slikaPotpisStudForm;
    
    
    protected void init() {
        slikaPotpisStudForm = new SlikaPotpisStudForm(this);
        addForm(slikaPotpisStudForm);
        addFrameComponent(slikaPotpisStudForm);

         bindList(
            SlikaPotpisStudFrame.SLIKAPOTPISSTUD_LISTA_NAME,
            SlikaPotpisStudFrame.SLIKAPOTPISSTUD_LISTA_TITLE,
            SlikaPotpisStudFrame.SLIKAPOTPISSTUD_LISTA_CLASS);

    }
    

}
