/*
 * Sets up the edit frame for RjesParalelStudij records. init creates its one form, registers its
 * list frame and binds two upisGodine lookups, a free form and a grid list. Both lookups select by
 * the same single-field key, F.sifUpGod.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesParalelStudijForm;

public class RjesParalelStudijFrame extends ClassicFormFrame {

	/**
	 * Name, title and class of the frame's own list, passed to bindList in init; the class string
	 * names RjesParalelStudijListaFrame.
	 */
	public static final String RJESPARALELSTUDIJ_LISTA_NAME = "rjesParalelStudij_lista";
	public static final String RJESPARALELSTUDIJ_LISTA_TITLE = "Lista-";
	public static final String RJESPARALELSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RjesParalelStudijListaFrame";

	public static final String UPISGODINE_NAME = "upisGodine";
	public static final String UPISGODINE_TITLE = "Upisni list u ak.godini na VU";
	public static final String UPISGODINE_MENU  = "Upisni list u ak.godini na VU";
	public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineFrame";

	public static final String UPISGODINE_LISTA_NAME = "upisGodine_lista";
	public static final String UPISGODINE_LISTA_TITLE = "Lista-Upisni list u ak.godini na VU";
	public static final String UPISGODINE_LISTA_MENU = "Lista-Upisni list u ak.godini na VU";
	public static final String UPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";


	/**
	 * Created in init; this is the frame's only form and the one both lookups are bound to.
	 */
	protected RjesParalelStudijForm rjesParalelStudijForm;

	protected void init() {
		rjesParalelStudijForm = new RjesParalelStudijForm(this);
		addForm(rjesParalelStudijForm);
		addFrameComponent(rjesParalelStudijForm);

		bindList(RJESPARALELSTUDIJ_LISTA_NAME,RJESPARALELSTUDIJ_LISTA_TITLE,RJESPARALELSTUDIJ_LISTA_CLASS);

		// The two arrays hold the same field, so both lookups match F.sifUpGod to F.sifUpGod, and
		// no third array is passed.
		Object[] bfFkUpisGodine = new Object[]{"F.sifUpGod"};
		Object[] bfPkUpisGodine = new Object[]{"F.sifUpGod"};
		bindLookup("Lookup free",UPISGODINE_MENU,UPISGODINE_NAME,UPISGODINE_TITLE,UPISGODINE_CLASS,rjesParalelStudijForm,bfFkUpisGodine,bfPkUpisGodine);
		bindLookup("Lookup grid",UPISGODINE_LISTA_MENU,UPISGODINE_LISTA_NAME,UPISGODINE_LISTA_TITLE,UPISGODINE_LISTA_CLASS,rjesParalelStudijForm,bfFkUpisGodine,bfPkUpisGodine);
	}
}
