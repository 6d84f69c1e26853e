/*
 * Sets up the editing frame for place names. init creates one NazMjestoForm, registers it and
 * binds its list view. It then adds a free and a grid lookup for the place, keyed by postOzn and
 * oznDrzava, and for the allowed case per language, keyed by oznJezik and oznPadez. Each pair of
 * lookups reuses one Fk array and one Pk array.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazMjestoForm;

public class NazMjestoFrame extends ClassicFormFrame{

	/**
	 * List-view constants consumed by bindList in init.
	 */
	public static final String NAZMJESTO_LISTA_NAME = "nazMjesto_lista";
	public static final String NAZMJESTO_LISTA_TITLE = "Naziv mjesta";
	public static final String NAZMJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazMjestoListaFrame";
	
	/**
	 * Place constants: the plain values go to the "Lookup free" binding and the LISTA values to
	 * the "Lookup grid" binding.
	 */
	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";
	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.NazMjestoFrame";
	public static final String MJESTO_LISTA_NAME = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Mjesto";
	public static final String MJESTO_LISTA_MENU = "Mjesto";
	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazMjestoListaFrame";
	
	public static final String PADEZJEZIK_NAME = "padezJezik";
	public static final String PADEZJEZIK_TITLE = "Dozvoljeni padeži na jeziku";
	public static final String PADEZJEZIK_MENU = "Dozvoljeni padeži na jeziku";
	public static final String PADEZJEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.NazMjestoFrame";
	public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";
	public static final String PADEZJEZIK_LISTA_TITLE = "Dozvoljeni padeži na jeziku";
	public static final String PADEZJEZIK_LISTA_MENU = "Dozvoljeni padeži na jeziku";
	public static final String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazMjestoListaFrame";
	
	/**
	 * Sole form of the frame; every bindLookup call in init receives it.
	 */
	protected NazMjestoForm nazMjestoForm;

	/**
	 * The form is built and registered before binding, since the lookups need the instance.
	 */
	protected void init(){
		nazMjestoForm = new NazMjestoForm(this);
		addForm(nazMjestoForm);
		addFrameComponent(nazMjestoForm);
		
		this.bindList(NAZMJESTO_LISTA_NAME, NAZMJESTO_LISTA_TITLE, NAZMJESTO_LISTA_CLASS);
		
		// Both keys here have two fields, and in each pair the Fk entries match the Pk entries
		// position by position.
		Object[] bfFkMjesto = new Object[] {"F.postOzn", "F.oznDrzava"};
		Object[] bfPkMjesto = new Object[] {"F.postOzn", "F.oznDrzava"};
		Object[] bfFkPadezJezik = new Object[] {"F.oznJezik", "F.oznPadez"};
		Object[] bfPkPadezJezik = new Object[] {"F.oznJezik", "F.oznPadez"};		
				
		// Place lookups: free and grid variants with the same postOzn and oznDrzava arrays.
		this.bindLookup("Lookup free", MJESTO_MENU, MJESTO_NAME,
				MJESTO_TITLE, MJESTO_CLASS, nazMjestoForm,
				bfFkMjesto, bfPkMjesto);

		this.bindLookup("Lookup grid", MJESTO_LISTA_MENU, MJESTO_LISTA_NAME, 
				MJESTO_LISTA_TITLE, MJESTO_LISTA_CLASS, nazMjestoForm,
				bfFkMjesto, bfPkMjesto);
		
		// Case-per-language lookups: free and grid variants with the same two-field arrays.
		this.bindLookup("Lookup free", PADEZJEZIK_MENU, PADEZJEZIK_NAME,
				PADEZJEZIK_TITLE, PADEZJEZIK_CLASS, nazMjestoForm,
				bfFkPadezJezik, bfPkPadezJezik);
		
		this.bindLookup("Lookup grid", PADEZJEZIK_LISTA_MENU, PADEZJEZIK_LISTA_NAME, 
				PADEZJEZIK_LISTA_TITLE, PADEZJEZIK_LISTA_CLASS, nazMjestoForm,
				bfFkPadezJezik, bfPkPadezJezik);
		
	}
}
