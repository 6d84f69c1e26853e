package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StatusNaOdslusanGlavaForm;

/**
 * Header frame for setting courses to attended; it binds a list under the name "nullListaFrame"
 * and has no lookups.
 */
public class StatusNaOdslusanGlavaFrame extends ClassicFormFrame {

	public static final String STATUSNAODSLUSANGLAVA_LISTA_NAME = "statusNaOdslusanGlava_lista";
	public static final String STATUSNAODSLUSANGLAVA_LISTA_TITLE = "Postavljanje statusa predmeta na odslušan - glava";
	/**
	 * Unlike the other list constants, this value is not a fully qualified class name.
	 */
	public static final String STATUSNAODSLUSANGLAVA_LISTA_CLASS = "nullListaFrame";
	
	protected StatusNaOdslusanGlavaForm statusNaOdslusanGlavaForm;
	
	protected void init() {

		statusNaOdslusanGlavaForm = new StatusNaOdslusanGlavaForm(this);
		addForm(statusNaOdslusanGlavaForm);

		addFrameComponent(statusNaOdslusanGlavaForm);

		bindList(STATUSNAODSLUSANGLAVA_LISTA_NAME, STATUSNAODSLUSANGLAVA_LISTA_TITLE,STATUSNAODSLUSANGLAVA_LISTA_CLASS);
	}
}
