/*
 * Builds an edit frame around one UstanovaForm. init creates the form, registers it as both a form
 * and a frame component, and then binds the UstanovaListaFrame list through the three constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UstanovaForm;

public class UstanovaFrame extends ClassicFormFrame {
	
	public static final String USTANOVA_LISTA_NAME = "ustanova_lista";
	public static final String USTANOVA_LISTA_TITLE = "Lista-Ustanova";
	/**
	 * A string class name, so the compiler will not detect a rename of UstanovaListaFrame.
	 */
	public static final String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";
	

	protected UstanovaForm ustanovaForm;
	
	/** 
	 * Stvara formu okvira i povezuje je s listom.
	 */
	protected void init(){
		ustanovaForm = new UstanovaForm(this);    
		this.addForm(ustanovaForm);
    this.addFrameComponent(ustanovaForm);
    
		bindList(USTANOVA_LISTA_NAME, USTANOVA_LISTA_TITLE, USTANOVA_LISTA_CLASS);
		
  }

}
