/*
 * Single-form window for person records, bound to a person list frame and to two
 * organisational-unit lookups. One lookup fills the person's home unit and the other the unit with
 * the right to make changes, each offered both as a free form and as a grid list.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.admin.OsobaForm;

public class OsobaFrame extends ClassicFormFrame{
	
	public static final String OSOBA_LISTA_NAME = "osoba_lista";
	public static final String OSOBA_LISTA_TITLE = "Lista - Osoba";
	public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.admin.OsobaListaFrame";
	public static final String OSOBAMATORGJED_NAME = "osobaMatOrgJed";
	public static final String OSOBAMATORGJED_TITLE = "Matična ustrojbena jedinica osobe";
	public static final String OSOBAMATORGJED_MENU = "Matična ustrojbena jedinica osobe";
	public static final String OSOBAMATORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String OSOBAMATORGJED_LISTA_NAME = "osobaMatOrgJed_lista";
	public static final String OSOBAMATORGJED_LISTA_TITLE = "Lista - Matična ustrojbena jedinica osobe";
	public static final String OSOBAMATORGJED_LISTA_MENU = "Lista - Matična ustrojbena jedinica osobe";
	public static final String OSOBAMATORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String OSOBAIZMJENA_NAME = "osobaIzmjena";
	public static final String OSOBAIZMJENA_TITLE = "Ustrojbena jedinica s pravom izmjene";
	public static final String OSOBAIZMJENA_MENU = "Ustrojbena jedinica s pravom izmjene";
	public static final String OSOBAIZMJENA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String OSOBAIZMJENA_LISTA_NAME = "osobaIzmjena_lista";
	public static final String OSOBAIZMJENA_LISTA_TITLE = "Lista - Ustrojbena jedinica s pravom izmjene";
	public static final String OSOBAIZMJENA_LISTA_MENU = "Lista - Ustrojbena jedinica s pravom izmjene";
	public static final String OSOBAIZMJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	protected OsobaForm osobaForm;
	
	protected void init() {
		
		osobaForm = new OsobaForm(this);
		
		addForm(osobaForm);

		addFrameComponent(osobaForm);
		
		bindList(OSOBA_LISTA_NAME, OSOBA_LISTA_TITLE, OSOBA_LISTA_CLASS);
		
		// The two lookups differ only in the foreign field on this form, F.sifMatUstanova or
		// F.sifIzmjenaUstanova; both resolve against F.sifOrgJed.
		Object[] bfFkOsobaMatOrgJed = new Object[] {"F.sifMatUstanova"};
		Object[] bfPkOsobaMatOrgJed = new Object[] {"F.sifOrgJed"};
		
		Object[] bfFkOsobaIzmjena = new Object[] {"F.sifIzmjenaUstanova"};
		Object[] bfPkOsobaIzmjena = new Object[] {"F.sifOrgJed"};
		
		// Each lookup is bound twice with the same key arrays, once to the unit frame (Lookup
		// free) and once to the unit list frame (Lookup grid), so a key change must be made for
		// both variants.
		bindLookup("Lookup free", OSOBAMATORGJED_TITLE, OSOBAMATORGJED_NAME, OSOBAMATORGJED_MENU, OSOBAMATORGJED_CLASS, osobaForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);
		bindLookup("Lookup grid", OSOBAMATORGJED_LISTA_TITLE, OSOBAMATORGJED_LISTA_NAME, OSOBAMATORGJED_LISTA_MENU, OSOBAMATORGJED_LISTA_CLASS, osobaForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);
		bindLookup("Lookup free", OSOBAIZMJENA_TITLE, OSOBAIZMJENA_NAME, OSOBAIZMJENA_MENU, OSOBAIZMJENA_CLASS, osobaForm, bfFkOsobaIzmjena, bfPkOsobaIzmjena);
		bindLookup("Lookup grid", OSOBAIZMJENA_LISTA_TITLE, OSOBAIZMJENA_LISTA_NAME, OSOBAIZMJENA_LISTA_MENU, OSOBAIZMJENA_LISTA_CLASS, osobaForm, bfFkOsobaIzmjena, bfPkOsobaIzmjena);
	}
}
