/*
 * Builds an edit frame around one UserVUForm. init creates the form with this frame as owner,
 * registers it as both a form and a frame component, and then binds the list frame described by
 * the constants below.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.UserVUForm;

public class UserVUFrame extends ClassicFormFrame {
	
	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoka učilišta korisnika";
	/**
	 * The list frame class is given as a string, so the compiler will not catch a rename or move
	 * of that class.
	 */
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	

	protected UserVUForm userVUForm;
	
	/** 
	 * Stvara formu okvira i povezuje je s listom.
	 */
	protected void init(){
		userVUForm = new UserVUForm(this);    
		this.addForm(userVUForm);
    this.addFrameComponent(userVUForm);
    
		bindList(USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS);
		
  }

}
