/*
 * Sets up the editing frame for month names. init creates one NazMjesecForm, registers it and
 * binds its list view. It then adds a free and a grid lookup for the month, keyed by rbrMjesec,
 * and for the allowed grammatical case per language, keyed by oznJezik and oznPadez. Each lookup
 * pair reuses one Fk array and one Pk array.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazMjesecForm;

public class NazMjesecFrame extends ClassicFormFrame{

	/**
	 * List-view constants for bindList; the title is the same text NazMjesecListaFrame passes to
	 * its report preview.
	 */
	public static final String NAZMJESEC_LISTA_NAME = "nazMjesec_lista";
	public static final String NAZMJESEC_LISTA_TITLE = "Nazivi mjeseca u godini";
	public static final String NAZMJESEC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazMjesecListaFrame";
	
	/**
	 * Month constants: the plain values drive the "Lookup free" binding and the LISTA values the
	 * "Lookup grid" binding.
	 */
	public static final String MJESEC_NAME = "mjesec";
	public static final String MJESEC_TITLE = "Opis mjeseci u godini";
	public static final String MJESEC_MENU = "Opis mjeseci u godini";
	public static final String MJESEC_CLASS = "isvu.app.standalone.gui.frame.basic.NazMjesecFrame";
	public static final String MJESEC_LISTA_NAME = "mjesec_lista";
	public static final String MJESEC_LISTA_TITLE = "Opis mjeseci u godini";
	public static final String MJESEC_LISTA_MENU = "Opis mjeseci u godini";
	public static final String MJESEC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazMjesecListaFrame";
	
	public static final String PADEZJEZIK_NAME = "padezJezik";
	public static final String PADEZJEZIK_TITLE = "Dozvoljeni padeži na jeziku";
	public static final String PADEZJEZIK_MENU = "Dozvoljeni padeži na jeziku";
	public static final String PADEZJEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.NazMjesecFrame";
	public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";
	public static final String PADEZJEZIK_LISTA_TITLE = "Dozvoljeni padeži na jeziku";
	public static final String PADEZJEZIK_LISTA_MENU = "Dozvoljeni padeži na jeziku";
	public static final String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazMjesecListaFrame";
	
	/**
	 * Sole form of the frame, handed to every bindLookup call in init.
	 */
	protected NazMjesecForm nazMjesecForm;

	/**
	 * Creates and registers the form first, because the bindLookup calls that follow need the
	 * instance.
	 */
	protected void init(){
		nazMjesecForm = new NazMjesecForm(this);
		addForm(nazMjesecForm);
		addFrameComponent(nazMjesecForm);
		
		this.bindList(NAZMJESEC_LISTA_NAME, NAZMJESEC_LISTA_TITLE, NAZMJESEC_LISTA_CLASS);
		
		// The month key has one field and the case-per-language key has two; in each pair the Fk
		// array repeats its Pk array field for field, in the same order.
		Object[] bfFkMjesec = new Object[] {"F.rbrMjesec"};
		Object[] bfPkMjesec = new Object[] {"F.rbrMjesec"};
		Object[] bfFkPadezJezik = new Object[] {"F.oznJezik", "F.oznPadez"};
		Object[] bfPkPadezJezik = new Object[] {"F.oznJezik", "F.oznPadez"};		
				
		// Month lookups: free and grid variants share the same single-field arrays.
		this.bindLookup("Lookup free", MJESEC_MENU, MJESEC_NAME,
				MJESEC_TITLE, MJESEC_CLASS, nazMjesecForm,
				bfFkMjesec, bfPkMjesec);

		this.bindLookup("Lookup grid", MJESEC_LISTA_MENU, MJESEC_LISTA_NAME, 
				MJESEC_LISTA_TITLE, MJESEC_LISTA_CLASS, nazMjesecForm,
				bfFkMjesec, bfPkMjesec);
		
		// Case-per-language lookups: free and grid variants share the same two-field arrays.
		this.bindLookup("Lookup free", PADEZJEZIK_MENU, PADEZJEZIK_NAME,
				PADEZJEZIK_TITLE, PADEZJEZIK_CLASS, nazMjesecForm,
				bfFkPadezJezik, bfPkPadezJezik);
		
		this.bindLookup("Lookup grid", PADEZJEZIK_LISTA_MENU, PADEZJEZIK_LISTA_NAME, 
				PADEZJEZIK_LISTA_TITLE, PADEZJEZIK_LISTA_CLASS, nazMjesecForm,
				bfFkPadezJezik, bfPkPadezJezik);
		
	}
}
