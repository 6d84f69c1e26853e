/*
 * Builds the frame for UvjetPredGlavaForm. It registers the form, binds the
 * UvjetPredGlavaListaFrame list, and then adds two lookups that map the form's F.sifPredAkc to
 * F.sifPred, one free through PredFrame and one grid through PredListaFrame. Unlike
 * UvjetPredFrame, it binds no lookup for F.sifPredUvj.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UvjetPredGlavaForm;

public class UvjetPredGlavaFrame extends ClassicFormFrame {
	
	public static final String UVJETPREDGLAVA_LISTA_NAME = "uvjetPredGlava_lista";
	public static final String UVJETPREDGLAVA_LISTA_TITLE = "Lista-Preduvjeti za upis/polaganje predmeta";
	public static final String UVJETPREDGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UvjetPredGlavaListaFrame";
	
	public static final String PREDAKC_NAME = "predAkc";
	public static final String PREDAKC_TITLE = "Predmet";
	public static final String PREDAKC_MENU = "Predmet";
	public static final String PREDAKC_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";
	
	public static final String PREDAKC_LISTA_NAME = "predAkc_lista";
	public static final String PREDAKC_LISTA_TITLE = "Lista-Predmet";
	public static final String PREDAKC_LISTA_MENU = "Lista-Predmet";
	public static final String PREDAKC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	
	/**
	 * Assigned in init before any binding, because both lookups receive this form as their target.
	 */
	protected UvjetPredGlavaForm uvjetPredGlavaForm;
	
	/** 
	 * Stvara formu okvira i povezuje je s listom i lookup okvirima.
	 */
	protected void init(){
		uvjetPredGlavaForm = new UvjetPredGlavaForm(this);    
		this.addForm(uvjetPredGlavaForm);
    this.addFrameComponent(uvjetPredGlavaForm);
    
		bindList(UVJETPREDGLAVA_LISTA_NAME, UVJETPREDGLAVA_LISTA_TITLE, UVJETPREDGLAVA_LISTA_CLASS);
		
		/* LOOKUP_pred*/
		Object[] bfFkPredAkc = { "F.sifPredAkc" };
		Object[] bfPkPredAkc = { "F.sifPred" };

		
		// The two bindLookup calls share one single-field key pair and differ only in kind, title,
		// name, menu and frame class.
		bindLookup("Lookup free", PREDAKC_TITLE, PREDAKC_NAME, PREDAKC_MENU,
				PREDAKC_CLASS, uvjetPredGlavaForm, bfFkPredAkc, bfPkPredAkc);

		bindLookup("Lookup grid", PREDAKC_LISTA_TITLE, PREDAKC_LISTA_NAME,
				PREDAKC_LISTA_MENU, PREDAKC_LISTA_CLASS, uvjetPredGlavaForm,
				bfFkPredAkc, bfPkPredAkc);
		
  }

}
