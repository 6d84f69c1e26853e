/*
 * Edits one RokRazredSmjerCentarVUDodBodForm record and wires it to its list frame and to two
 * lookup targets, each opened either as a free form or as a grid. init creates the form and
 * registers it with the frame as both a form and a component, and only then binds the list and the
 * lookups, which take the form as an argument. The vrDodBodRazred lookup matches on one field and
 * the rokRazredSmjerCentarVU lookup on five.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUDodBodForm;

public class RokRazredSmjerCentarVUDodBodFrame extends ClassicFormFrame {

	/**
	 * Passed to bindList so the frame can open the matching list frame by its class name.
	 */
	public static final String ROKRAZREDSMJERCENTARVUDODBOD_LISTA_NAME = "rokRazredSmjerCentarVUDodBod_lista";
	public static final String ROKRAZREDSMJERCENTARVUDODBOD_LISTA_TITLE = "Lista-Dodatni bodovi na razredbenom roku";
	public static final String ROKRAZREDSMJERCENTARVUDODBOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUDodBodListaFrame";

	public static final String VRDODBODRAZRED_NAME = "vrDodBodRazred";
	/**
	 * Titles and menu labels of both lookup targets are empty strings here, and the list variants
	 * carry only the 'Lista-' prefix.
	 */
	public static final String VRDODBODRAZRED_TITLE = "";
	public static final String VRDODBODRAZRED_MENU = "";
	public static final String VRDODBODRAZRED_CLASS = "isvu.app.standalone.gui.frame.basic.VrDodBodRazredFrame";

	public static final String VRDODBODRAZRED_LISTA_NAME = "vrDodBodRazred_lista";
	public static final String VRDODBODRAZRED_LISTA_TITLE = "Lista-";
	public static final String VRDODBODRAZRED_LISTA_MENU = "Lista-";
	public static final String VRDODBODRAZRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDodBodRazredListaFrame";

	public static final String ROKRAZREDSMJERCENTARVU_NAME = "rokRazredSmjerCentarVU";
	public static final String ROKRAZREDSMJERCENTARVU_TITLE = "";
	public static final String ROKRAZREDSMJERCENTARVU_MENU = "";
	public static final String ROKRAZREDSMJERCENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUFrame";

	public static final String ROKRAZREDSMJERCENTARVU_LISTA_NAME = "rokRazredSmjerCentarVU_lista";
	public static final String ROKRAZREDSMJERCENTARVU_LISTA_TITLE = "Lista-";
	public static final String ROKRAZREDSMJERCENTARVU_LISTA_MENU = "Lista-";
	public static final String ROKRAZREDSMJERCENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUListaFrame";

	protected RokRazredSmjerCentarVUDodBodForm rokRazredSmjerCentarVUDodBodForm;
	
	protected void init() {
		// The form is created before bindList and bindLookup run, because each bindLookup call
		// receives it as an argument.
		rokRazredSmjerCentarVUDodBodForm  = new RokRazredSmjerCentarVUDodBodForm(this);
		addForm(rokRazredSmjerCentarVUDodBodForm);
		addFrameComponent(rokRazredSmjerCentarVUDodBodForm);
		bindList(ROKRAZREDSMJERCENTARVUDODBOD_LISTA_NAME, ROKRAZREDSMJERCENTARVUDODBOD_LISTA_TITLE, ROKRAZREDSMJERCENTARVUDODBOD_LISTA_CLASS);

		// Single-field key: the form's F.sifVrDodBodRazred is matched to the field of the same
		// name in the lookup target, for both the free and the grid lookup.
		Object[] bfFkVrDodBodRazred = {"F.sifVrDodBodRazred"};
		Object[] bfPkVrDodBodRazred = {"F.sifVrDodBodRazred"};
		bindLookup("Lookup free", VRDODBODRAZRED_TITLE, VRDODBODRAZRED_NAME, VRDODBODRAZRED_MENU, VRDODBODRAZRED_CLASS, rokRazredSmjerCentarVUDodBodForm, bfFkVrDodBodRazred, bfPkVrDodBodRazred);
		bindLookup("Lookup grid", VRDODBODRAZRED_LISTA_TITLE, VRDODBODRAZRED_LISTA_NAME, VRDODBODRAZRED_LISTA_MENU, VRDODBODRAZRED_LISTA_CLASS, rokRazredSmjerCentarVUDodBodForm, bfFkVrDodBodRazred, bfPkVrDodBodRazred);

		// Five-field composite key; both arrays list the fields in the same order, and the free
		// and grid lookups share them.
		Object[] bfFkRokRazredSmjerCentarVU = {"F.sifVU", "F.akGodina", "F.rbrRok", "F.oznCentarVU", "F.sifSmjer"};
		// Each primary-key entry names the same field in the lookup as its foreign-key position.
		Object[] bfPkRokRazredSmjerCentarVU = {"F.sifVU", "F.akGodina", "F.rbrRok", "F.oznCentarVU", "F.sifSmjer"};
		bindLookup("Lookup free", ROKRAZREDSMJERCENTARVU_TITLE, ROKRAZREDSMJERCENTARVU_NAME, ROKRAZREDSMJERCENTARVU_MENU, ROKRAZREDSMJERCENTARVU_CLASS, rokRazredSmjerCentarVUDodBodForm, bfFkRokRazredSmjerCentarVU, bfPkRokRazredSmjerCentarVU);
		bindLookup("Lookup grid", ROKRAZREDSMJERCENTARVU_LISTA_TITLE, ROKRAZREDSMJERCENTARVU_LISTA_NAME, ROKRAZREDSMJERCENTARVU_LISTA_MENU, ROKRAZREDSMJERCENTARVU_LISTA_CLASS, rokRazredSmjerCentarVUDodBodForm, bfFkRokRazredSmjerCentarVU, bfPkRokRazredSmjerCentarVU);

	}
	
}
