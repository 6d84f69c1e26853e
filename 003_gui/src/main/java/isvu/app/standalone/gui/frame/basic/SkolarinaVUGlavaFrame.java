/*
 * Sets up a frame around one SkolarinaVUGlavaForm. init creates the form with this frame as owner,
 * registers it with addForm and addFrameComponent, and then binds the list frame named by the
 * three constants, SkolarinaVUGlavaListaFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SkolarinaVUGlavaForm;

public class SkolarinaVUGlavaFrame extends ClassicFormFrame {
	
	/**
	 * The CLASS value is a plain string, so it has to be kept in step with the list frame's real
	 * package and class name by hand.
	 */
	public static final String SKOLARINAVUGLAVA_LISTA_NAME  = "skolarinaVUGlava_lista";
    public static final String SKOLARINAVUGLAVA_LISTA_TITLE = "Lista-Školarina za grupaciju studija na VU u akademskoj godini";
    public static final String SKOLARINAVUGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolarinaVUGlavaListaFrame";
    protected SkolarinaVUGlavaForm skolarinaVUGlavaForm;
    
    
    protected void init() {
        skolarinaVUGlavaForm = new SkolarinaVUGlavaForm(this);
        addForm(skolarinaVUGlavaForm);
        addFrameComponent(skolarinaVUGlavaForm);

         bindList(
            SkolarinaVUGlavaFrame.SKOLARINAVUGLAVA_LISTA_NAME,
            SkolarinaVUGlavaFrame.SKOLARINAVUGLAVA_LISTA_TITLE,
            SkolarinaVUGlavaFrame.SKOLARINAVUGLAVA_LISTA_CLASS);

    }
    

}
