/*
 * Edits header records for the term table through one form and binds the list frame that opens
 * from it. No lookups are bound.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokGlavaForm;

public class RokGlavaFrame extends ClassicFormFrame
{
    public static final String ROKGLAVA_LISTA_NAME  		  = "rokGlava_lista";
    public static final String ROKGLAVA_LISTA_TITLE           = "Lista - Glava za tablicu rok"; 
    public static final String ROKGLAVA_LISTA_CLASS 		  = "isvu.app.standalone.gui.frame.basic.RokGlavaListaFrame";
    
	
	protected RokGlavaForm rokGlavaForm;

    
	protected void init()
	{
        rokGlavaForm = new RokGlavaForm(this);
        addForm(rokGlavaForm);
        addFrameComponent(rokGlavaForm);

        // The list is bound only by name, title and class, with no key fields.
        bindList(ROKGLAVA_LISTA_NAME, 
        		 ROKGLAVA_LISTA_TITLE,
                 ROKGLAVA_LISTA_CLASS);
	}
}
