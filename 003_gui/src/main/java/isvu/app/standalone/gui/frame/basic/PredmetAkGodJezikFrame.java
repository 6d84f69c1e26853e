/*
 * Builds the edit frame for one record kind and wires it to related frames. init creates a single
 * PredmetAkGodJezikForm, registers it with addForm and addFrameComponent, and binds a list view by
 * name, title and class string. It then makes four bindLookup calls: two target PredAkGodFrame and
 * its list frame, and two target JezikFrame and its list frame. Each target is bound once as
 * "Lookup free" and once as "Lookup grid". The constants supply the names, titles, menu texts and
 * class strings these calls take.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredmetAkGodJezikForm;

@SuppressWarnings("serial")
public class PredmetAkGodJezikFrame extends ClassicFormFrame {

	public static final String PREDMETAKGODJEZIK_LISTA_NAME = "predmetAkGodJezik_lista";
	public static final String PREDMETAKGODJEZIK_LISTA_TITLE = "Lista-Jezik na kojem se predaje predmet u akademskoj godini";
	/**
	 * This is a fully qualified class name held as a plain string that the compiler does not
	 * check, so renaming or moving PredmetAkGodJezikListaFrame must be mirrored here.
	 */
	public static final String PREDMETAKGODJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredmetAkGodJezikListaFrame";
	public static final String PREDAKGOD_NAME = "predAkGod";
	public static final String PREDAKGOD_TITLE = "Predmet na akademskoj godini";
	public static final String PREDAKGOD_MENU = "Predmet na akademskoj godini";
	public static final String PREDAKGOD_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodFrame";
	public static final String PREDAKGOD_LISTA_NAME = "predAkGod_lista";
	public static final String PREDAKGOD_LISTA_TITLE = "Lista-Predmet na akademskoj godini";
	public static final String PREDAKGOD_LISTA_MENU = "Lista-Predmet na akademskoj godini";
	public static final String PREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";
	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

	protected PredmetAkGodJezikForm predmetAkGodJezikForm;
	
	@Override
	protected void init() {
		// The form must be assigned before the bind calls below, because each bindLookup receives
		// this field; moving those calls above this line would pass null.
		predmetAkGodJezikForm = new PredmetAkGodJezikForm(this);
		addForm(predmetAkGodJezikForm);
		addFrameComponent(predmetAkGodJezikForm);
		
		bindList(PREDMETAKGODJEZIK_LISTA_NAME, PREDMETAKGODJEZIK_LISTA_TITLE, PREDMETAKGODJEZIK_LISTA_CLASS);
		
		// Both arrays have length two but differ at index 1, where this one holds "F.akGod" and
		// the other "F.akGodina", so the names in a pair need not match.
		Object[] bfFkPredAkGod = {"F.sifPred", "F.akGod"};
		Object[] bfPkPredAkGod = {"F.sifPred", "F.akGodina"};
		
		Object[] bfFkJezik = {"F.oznJezik"};
		Object[] bfPkJezik = {"F.oznJezik"};
		
		// The free and grid lookups for one target share the same array pair, so editing an array
		// changes both bindings.
		bindLookup("Lookup free", PREDAKGOD_TITLE, PREDAKGOD_NAME, PREDAKGOD_MENU, PREDAKGOD_CLASS, this.predmetAkGodJezikForm, bfFkPredAkGod, bfPkPredAkGod);
		bindLookup("Lookup grid", PREDAKGOD_LISTA_TITLE, PREDAKGOD_LISTA_NAME, PREDAKGOD_LISTA_MENU, PREDAKGOD_LISTA_CLASS, this.predmetAkGodJezikForm, bfFkPredAkGod, bfPkPredAkGod);
		bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS, this.predmetAkGodJezikForm, bfFkJezik, bfPkJezik);
		bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, this.predmetAkGodJezikForm, bfFkJezik, bfPkJezik);
	}
}
