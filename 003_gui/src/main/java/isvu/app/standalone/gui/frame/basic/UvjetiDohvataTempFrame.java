/*
 * Builds the frame for UvjetiDohvataTempForm. init creates and registers the form, then binds a
 * list named uvjetiDohvataTemp_lista with the title and class constants below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UvjetiDohvataTempForm;

public class UvjetiDohvataTempFrame extends ClassicFormFrame {
	
	public static final String UVJETIDOHVATATEMP_LISTA_NAME = "uvjetiDohvataTemp_lista";
	public static final String UVJETIDOHVATATEMP_LISTA_TITLE = "Pomoćna tablica za uvjete dohvata";
	/**
	 * Unlike the other list classes here, this value is a bare name rather than a
	 * package-qualified class name.
	 */
	public static final String UVJETIDOHVATATEMP_LISTA_CLASS = "nullListaFrame";

	protected UvjetiDohvataTempForm uvjetiDohvataTempForm;
	
	/** 
	 * Stvara formu okvira i povezuje je s listom.
	 */
	protected void init(){
		uvjetiDohvataTempForm = new UvjetiDohvataTempForm(this);    
		this.addForm(uvjetiDohvataTempForm);
    this.addFrameComponent(uvjetiDohvataTempForm);
    
		bindList(UVJETIDOHVATATEMP_LISTA_NAME, UVJETIDOHVATATEMP_LISTA_TITLE, UVJETIDOHVATATEMP_LISTA_CLASS);
		
  }

}
