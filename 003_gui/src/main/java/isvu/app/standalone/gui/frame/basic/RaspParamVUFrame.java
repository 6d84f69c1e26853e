/*
 * Edits an ustanova's timetable parameters in one form under help ID ID_paramVURasp. It binds a
 * list frame for browsing and offers only a grid lookup into the visoko učilište list frame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RaspParamVUForm;

public class RaspParamVUFrame extends ClassicFormFrame {

	public static final String RASPPARAMVU_LISTA_NAME  = "raspParamVU_lista";
	public static final String RASPPARAMVU_LISTA_TITLE = "Lista-Parametri ustanove za raspored sati";
	public static final String RASPPARAMVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RaspParamVUListaFrame";
	
	public static final String USERVU_LISTA_NAME  = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_MENU  = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	
	protected RaspParamVUForm raspParamVUForm;

	public RaspParamVUFrame() {
		super();
		this.setHelpIDString("ID_paramVURasp");
	} 

	protected void init() {

		raspParamVUForm = new RaspParamVUForm(this);

		addForm(raspParamVUForm);
		this.addFrameComponent(raspParamVUForm);

		this.bindList(RASPPARAMVU_LISTA_NAME, RASPPARAMVU_LISTA_TITLE, RASPPARAMVU_LISTA_CLASS);

		// The key names differ: F.sifVU on this form corresponds to F.sifOrgJed in the looked-up
		// frame. Only a grid lookup is bound, with no free one.
		Object bfFkOrgJed[] = new Object[]{"F.sifVU"};
		Object bfPkOrgJed[] = new Object[]{"F.sifOrgJed"};
		this.bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, raspParamVUForm, bfFkOrgJed, bfPkOrgJed);
	}
}
