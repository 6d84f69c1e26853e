/*
 * Builds an edit frame around one UserVUGlavaForm, in the same order as the sibling frames: create
 * the form, register it as form and component, then call bindList with the constants below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UserVUGlavaForm;

public class UserVUGlavaFrame extends ClassicFormFrame {
	
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-";
	/**
	 * The list bound here opens the same UserVUListaFrame class as UserVUFrame's list, under the
	 * name orgJed_lista.
	 */
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	protected UserVUGlavaForm userVUForm;
	
	/** 
	 * Stvara formu okvira i povezuje je s listom.
	 */
	protected void init(){
		userVUForm = new UserVUGlavaForm(this);    
		this.addForm(userVUForm);
    this.addFrameComponent(userVUForm);
    
		bindList(ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS);
		
  }
}
