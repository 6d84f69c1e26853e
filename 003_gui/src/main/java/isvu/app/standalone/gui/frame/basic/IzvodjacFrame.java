/*
 * Builds the edit window for Izvođači nastave around one master form. init creates the form,
 * registers and shows it, links the list window IzvodjacListaFrame, and binds lookups to four
 * referenced entities: Komponenta izvedbe predmeta, Predmet u akademskoj godini, Vrsta nastave and
 * Osoba. Each target gets a free lookup that opens its single-record frame and a grid lookup that
 * opens its list frame, making eight bindings in all. Every binding names izvodjacForm, so the
 * form must be created before any of them.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvodjacForm;

public class IzvodjacFrame extends ClassicFormFrame {
	public static final String IZVODJAC_LISTA_NAME = "izvodjac_lista";
	public static final String IZVODJAC_LISTA_TITLE = "Lista-Izvođači nastave";
	public static final String IZVODJAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvodjacListaFrame";
     //referenca KomponentaIzvedbePredmeta
	public static final String KOMPIZVPRED_NAME = "kompIzvPred";
	public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta";
	public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta";
	public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredFrame";

     //referenca ListaKomponentaIzvedbePredmeta
	public static final String KOMPIZVPRED_LISTA_NAME = "kompIzvPred_lista";
	public static final String KOMPIZVPRED_LISTA_TITLE = "Lista-Komponenta izvedbe predmeta";
	public static final String KOMPIZVPRED_LISTA_MENU = "Lista-Komponenta izvedbe predmeta";
	public static final String KOMPIZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";
     //referenca PredmetUAkademskojGodini
	public static final String PREDAKGOD_NAME = "predAkGod";
	public static final String PREDAKGOD_TITLE = "Predmet u akademskoj godini";
	public static final String PREDAKGOD_MENU = "Predmet u akademskoj godini";
	public static final String PREDAKGOD_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodFrame";

     //referenca ListaPredmetUAkademskojGodini
	public static final String PREDAKGOD_LISTA_NAME = "predAkGod_lista";
	public static final String PREDAKGOD_LISTA_TITLE = "Lista-Predmet u akademskoj godini";
	public static final String PREDAKGOD_LISTA_MENU = "Lista-Predmet u akademskoj godini";
	public static final String PREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";
     //referenca VrstaNastave
	public static final String VRNAST_NAME = "vrNast";
	public static final String VRNAST_TITLE = "Vrsta nastave";
	public static final String VRNAST_MENU = "Vrsta nastave";
	public static final String VRNAST_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastFrame";

     //referenca ListaVrstaNastave
	public static final String VRNAST_LISTA_NAME = "vrNast_lista";
	public static final String VRNAST_LISTA_TITLE = "Lista-Vrsta nastave";
	public static final String VRNAST_LISTA_MENU = "Lista-Vrsta nastave";
	public static final String VRNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastListaFrame";
     //referenca Osoba
	public static final String OSOBA_NAME = "osoba";
	public static final String OSOBA_TITLE = "Osoba";
	public static final String OSOBA_MENU = "Osoba";
	public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaFrame";

     //referenca ListaOsoba
	public static final String OSOBA_LISTA_NAME = "osoba_lista";
	public static final String OSOBA_LISTA_TITLE = "Lista-Osoba";
	public static final String OSOBA_LISTA_MENU = "Lista-Osoba";
	public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";

	/**
	 * Set once in init; every bindLookup call below names it as the form the lookup is attached
	 * to.
	 */
	protected IzvodjacForm izvodjacForm;

	protected void init() {
		//Izvođač nastave MASTER form
		izvodjacForm = new IzvodjacForm(this);
		addForm(izvodjacForm);
		this.addFrameComponent(izvodjacForm);
		// Links the list window before the lookups are bound.
		bindList(IZVODJAC_LISTA_NAME, IZVODJAC_LISTA_TITLE, IZVODJAC_LISTA_CLASS);

		//Lookup na Komponenta izvedbe predmeta
		Object[] bfFkKompIzvPred = new Object[] {"F.sifPred","F.rbrIzvedba","F.rbrKompIzvPred"};
		Object[] bfPkKompIzvPred = new Object[] {"F.sifPred","F.rbrIzvedba","F.rbrKompIzvPred"};
		bindLookup("Lookup free", KOMPIZVPRED_TITLE, KOMPIZVPRED_NAME, KOMPIZVPRED_MENU, KOMPIZVPRED_CLASS, izvodjacForm, bfFkKompIzvPred, bfPkKompIzvPred);
		bindLookup("Lookup grid", KOMPIZVPRED_LISTA_TITLE, KOMPIZVPRED_LISTA_NAME, KOMPIZVPRED_LISTA_MENU, KOMPIZVPRED_LISTA_CLASS, izvodjacForm, bfFkKompIzvPred, bfPkKompIzvPred);
		
		//Lookup na Predmet u akademskoj godini
		Object[] bfFkPredAkGod = new Object[] {"F.sifPred","F.akGodina"};
		Object[] bfPkPredAkGod = new Object[] {"F.sifPred","F.akGodina"};
		bindLookup("Lookup free", PREDAKGOD_TITLE, PREDAKGOD_NAME, PREDAKGOD_MENU, PREDAKGOD_CLASS, izvodjacForm, bfFkPredAkGod, bfPkPredAkGod);
		bindLookup("Lookup grid", PREDAKGOD_LISTA_TITLE, PREDAKGOD_LISTA_NAME, PREDAKGOD_LISTA_MENU, PREDAKGOD_LISTA_CLASS, izvodjacForm, bfFkPredAkGod, bfPkPredAkGod);
		
		//Lookup na Vrsta nastave
		Object[] bfFkVrNast = new Object[] {"F.oznVrNast"};
		Object[] bfPkVrNast = new Object[] {"F.oznVrNast"};
		bindLookup("Lookup free", VRNAST_TITLE, VRNAST_NAME, VRNAST_MENU, VRNAST_CLASS, izvodjacForm, bfFkVrNast, bfPkVrNast);
		bindLookup("Lookup grid", VRNAST_LISTA_TITLE, VRNAST_LISTA_NAME, VRNAST_LISTA_MENU, VRNAST_LISTA_CLASS, izvodjacForm, bfFkVrNast, bfPkVrNast);
		
		//Lookup na Osoba
		Object[] bfFkOsoba = new Object[] {"F.oznOsoba"};
		Object[] bfPkOsoba = new Object[] {"F.oznOsoba"};
		// Free and grid variants for Osoba share one key pair, as with the other three targets.
		bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, izvodjacForm, bfFkOsoba, bfPkOsoba);
		bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU, OSOBA_LISTA_CLASS, izvodjacForm, bfFkOsoba, bfPkOsoba);
	}

}
