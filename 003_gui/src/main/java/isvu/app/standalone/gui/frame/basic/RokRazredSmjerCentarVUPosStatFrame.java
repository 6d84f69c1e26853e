/*
 * Edits one RokRazredSmjerCentarVUPosStatForm record and wires it to its list frame and to two
 * lookup targets, each opened either as a free form or as a grid. init creates the form and
 * registers it as both a form and a component before any binding, because each bindLookup call
 * receives it. The posStatAkGod lookup matches on two fields and the rokRazredSmjerCentarVU lookup
 * on five.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUPosStatForm;

public class RokRazredSmjerCentarVUPosStatFrame extends ClassicFormFrame {

	/**
	 * Passed to bindList so the frame can open the matching list frame by its class name.
	 */
	public static final String ROKRAZREDSMJERCENTARVUPOSSTAT_LISTA_NAME = "rokRazredSmjerCentarVUPosStat_lista";
	public static final String ROKRAZREDSMJERCENTARVUPOSSTAT_LISTA_TITLE = "Lista-Poseban status na razredbenom roku";
	public static final String ROKRAZREDSMJERCENTARVUPOSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUPosStatListaFrame";

	public static final String POSSTATAKGOD_NAME = "posStatAkGod";
	/**
	 * Titles and menu labels of both lookup targets are empty strings, and the list variants carry
	 * only the 'Lista-' prefix.
	 */
	public static final String POSSTATAKGOD_TITLE = "";
	public static final String POSSTATAKGOD_MENU = "";
	public static final String POSSTATAKGOD_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatAkGodFrame";

	public static final String POSSTATAKGOD_LISTA_NAME = "posStatAkGod_lista";
	public static final String POSSTATAKGOD_LISTA_TITLE = "Lista-";
	public static final String POSSTATAKGOD_LISTA_MENU = "Lista-";
	public static final String POSSTATAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatAkGodListaFrame";

	public static final String ROKRAZREDSMJERCENTARVU_NAME = "rokRazredSmjerCentarVU";
	public static final String ROKRAZREDSMJERCENTARVU_TITLE = "";
	public static final String ROKRAZREDSMJERCENTARVU_MENU = "";
	public static final String ROKRAZREDSMJERCENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUFrame";

	public static final String ROKRAZREDSMJERCENTARVU_LISTA_NAME = "rokRazredSmjerCentarVU_lista";
	public static final String ROKRAZREDSMJERCENTARVU_LISTA_TITLE = "Lista-";
	public static final String ROKRAZREDSMJERCENTARVU_LISTA_MENU = "Lista-";
	public static final String ROKRAZREDSMJERCENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUListaFrame";

	protected RokRazredSmjerCentarVUPosStatForm rokRazredSmjerCentarVUPosStatForm;
	
	protected void init() {
		rokRazredSmjerCentarVUPosStatForm  = new RokRazredSmjerCentarVUPosStatForm(this);
		addForm(rokRazredSmjerCentarVUPosStatForm);
		addFrameComponent(rokRazredSmjerCentarVUPosStatForm);
		bindList(ROKRAZREDSMJERCENTARVUPOSSTAT_LISTA_NAME, ROKRAZREDSMJERCENTARVUPOSSTAT_LISTA_TITLE, ROKRAZREDSMJERCENTARVUPOSSTAT_LISTA_CLASS);

		// Two-field key, F.sifPosStat then F.akGodina; F.akGodina also appears in the five-field
		// key below, so that one form field feeds both lookups.
		Object[] bfFkPosStatAkGod = {"F.sifPosStat", "F.akGodina"};
		Object[] bfPkPosStatAkGod = {"F.sifPosStat", "F.akGodina"};
		bindLookup("Lookup free", POSSTATAKGOD_TITLE, POSSTATAKGOD_NAME, POSSTATAKGOD_MENU, POSSTATAKGOD_CLASS, rokRazredSmjerCentarVUPosStatForm, bfFkPosStatAkGod, bfPkPosStatAkGod);
		bindLookup("Lookup grid", POSSTATAKGOD_LISTA_TITLE, POSSTATAKGOD_LISTA_NAME, POSSTATAKGOD_LISTA_MENU, POSSTATAKGOD_LISTA_CLASS, rokRazredSmjerCentarVUPosStatForm, bfFkPosStatAkGod, bfPkPosStatAkGod);

		// Five-field composite key, listed in the same order in both arrays and shared by the free
		// and grid lookups.
		Object[] bfFkRokRazredSmjerCentarVU = {"F.sifVU", "F.akGodina", "F.rbrRok", "F.oznCentarVU", "F.sifSmjer"};
		// Each primary-key entry names the matching field of the admission-period record, in the
		// same order.
		Object[] bfPkRokRazredSmjerCentarVU = {"F.sifVU", "F.akGodina", "F.rbrRok", "F.oznCentarVU", "F.sifSmjer"};
		bindLookup("Lookup free", ROKRAZREDSMJERCENTARVU_TITLE, ROKRAZREDSMJERCENTARVU_NAME, ROKRAZREDSMJERCENTARVU_MENU, ROKRAZREDSMJERCENTARVU_CLASS, rokRazredSmjerCentarVUPosStatForm, bfFkRokRazredSmjerCentarVU, bfPkRokRazredSmjerCentarVU);
		bindLookup("Lookup grid", ROKRAZREDSMJERCENTARVU_LISTA_TITLE, ROKRAZREDSMJERCENTARVU_LISTA_NAME, ROKRAZREDSMJERCENTARVU_LISTA_MENU, ROKRAZREDSMJERCENTARVU_LISTA_CLASS, rokRazredSmjerCentarVUPosStatForm, bfFkRokRazredSmjerCentarVU, bfPkRokRazredSmjerCentarVU);

	}
	
}
