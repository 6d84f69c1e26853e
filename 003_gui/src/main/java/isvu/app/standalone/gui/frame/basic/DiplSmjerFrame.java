/*
 * Builds the edit frame for DiplSmjerForm. init creates the form and registers it with the frame
 * as both a form and a frame component. It then binds a list frame and three lookups to that form.
 * Each lookup gets a mode string, a title, a name, the title again, the fully qualified class name
 * of the frame to open, the form, and two arrays of field names.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplSmjerForm;

public class DiplSmjerFrame extends ClassicFormFrame
{
	public static final String DIPLSMJER_LISTA_NAME = "diplSmjer_lista";
	public static final String DIPLSMJER_LISTA_TITLE = "Lista-";
	/**
	 * Frame classes are referenced here only as strings, so renaming or moving one of those
	 * classes leaves these values stale without any compile error.
	 */
	public static final String DIPLSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplSmjerListaFrame";
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
	public static final String USERVU_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	protected DiplSmjerForm diplSmjerForm;
	
	protected void init()
	{
		diplSmjerForm = new DiplSmjerForm(this);
		addForm(diplSmjerForm);
		addFrameComponent(diplSmjerForm);
		
		bindList(DIPLSMJER_LISTA_NAME, DIPLSMJER_LISTA_TITLE,
			DIPLSMJER_LISTA_CLASS);
		
		Object[] bfFkSmjer= {"F.sifSmjer"};
		Object[] bfPkSmjer= {"F.sifSmjer"};
		// This is the only pair in init whose two arrays name different fields: F.sifVU on one
		// side and F.sifOrgJed on the other.
		Object[] bfFkOrgJed= {"F.sifVU"};
		Object[] bfPkOrgJed= {"F.sifOrgJed"};
		
		bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME,
			USERVU_LISTA_TITLE, USERVU_LISTA_CLASS, diplSmjerForm,
			bfFkOrgJed, bfPkOrgJed);
		// The free and grid lookups for SMJER share the same pair of key arrays.
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME,
			SMJER_TITLE, SMJER_CLASS, diplSmjerForm,
			bfFkSmjer, bfPkSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME,
			SMJER_LISTA_TITLE, SMJER_LISTA_CLASS, diplSmjerForm,
			bfFkSmjer, bfPkSmjer);
	}
	
}
