package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPOsobaFunkcijaForm;

/**
 * Edit frame for CPOsobaFunkcija with lookups to Osoba and CPFunkcijaUISVU.
 */
public class CPOsobaFunkcijaFrame extends ClassicFormFrame {

    public static final String CPOSOBAFUNKCIJA_LISTA_NAME = "cPOsobaFunkcija_lista";
    /**
     * Empty title; bindList gets the same empty string.
     */
    public static final String CPOSOBAFUNKCIJA_LISTA_TITLE = "";
    /**
     * Class names here are "nullListaFrame" and "nullFrame", not full class names as in the other
     * frames; init passes them as they stand.
     */
    public static final String CPOSOBAFUNKCIJA_LISTA_CLASS = "nullListaFrame";

    public static final String OSOBA_NAME = "osoba";
    public static final String OSOBA_TITLE = "Osoba koja obavlja funkciju";
    public static final String OSOBA_MENU = "Osoba koja obavlja funkciju";
    public static final String OSOBA_CLASS = "nullFrame";
    public static final String OSOBA_LISTA_NAME = "osoba_lista";
    public static final String OSOBA_LISTA_TITLE = "Osoba koja obavlja funkciju";
    public static final String OSOBA_LISTA_MENU = "Osoba koja obavlja funkciju";
    public static final String OSOBA_LISTA_CLASS = "nullListaFrame";

    public static final String CPFUNKCIJAUISVU_NAME = "CPFunkcijaUISVU";
    public static final String CPFUNKCIJAUISVU_TITLE = "Funkcija osobe u ISVU";
    public static final String CPFUNKCIJAUISVU_MENU = "Funkcija osobe u ISVU";
    public static final String CPFUNKCIJAUISVU_CLASS = "nullFrame";
    public static final String CPFUNKCIJAUISVU_LISTA_NAME = "CPFunkcijaUISVU_lista";
    public static final String CPFUNKCIJAUISVU_LISTA_TITLE = "Funkcija osobe u ISVU";
    public static final String CPFUNKCIJAUISVU_LISTA_MENU = "Funkcija osobe u ISVU";
    public static final String CPFUNKCIJAUISVU_LISTA_CLASS = "nullListaFrame";

    protected CPOsobaFunkcijaForm cPOsobaFunkcijaForm;

    protected void init() {

        this.cPOsobaFunkcijaForm = new CPOsobaFunkcijaForm(this);

        addForm(this.cPOsobaFunkcijaForm);

        addFrameComponent(this.cPOsobaFunkcijaForm);

        // Bound with an empty title and the class string "nullListaFrame", as in
        // CPOSOBAFUNKCIJA_LISTA_TITLE and _CLASS.
        bindList("cPOsobaFunkcija_lista", "", "nullListaFrame");

        Object bfFkOsoba[] = new Object[]{"F.oznOsoba"};
        Object bfPkOsoba[] = new Object[]{"F.oznOsoba"};

        // Single-field key pair; the foreign and primary key have the same name.
        Object bfFkCPFunkcijaUISVU[] = new Object[]{"F.sifFunkcijaUISVU"};
        Object bfPkCPFunkcijaUISVU[] = new Object[]{"F.sifFunkcijaUISVU"};

        // Free and grid lookups share the key arrays; only the name ("_lista" suffix) and class
        // string differ.
        bindLookup("Lookup free", "Osoba koja obavlja funkciju", "osoba", "Osoba koja obavlja funkciju", "nullFrame", this.cPOsobaFunkcijaForm, bfFkOsoba, bfPkOsoba);

        bindLookup("Lookup grid", "Osoba koja obavlja funkciju", "osoba_lista", "Osoba koja obavlja funkciju", "nullListaFrame", this.cPOsobaFunkcijaForm, bfFkOsoba, bfPkOsoba);

        bindLookup("Lookup free", "Funkcija osobe u ISVU", "CPFunkcijaUISVU", "Funkcija osobe u ISVU", "nullFrame", this.cPOsobaFunkcijaForm, bfFkCPFunkcijaUISVU, bfPkCPFunkcijaUISVU);

        bindLookup("Lookup grid", "Funkcija osobe u ISVU", "CPFunkcijaUISVU_lista", "Funkcija osobe u ISVU", "nullListaFrame", this.cPOsobaFunkcijaForm, bfFkCPFunkcijaUISVU, bfPkCPFunkcijaUISVU);
    }
}
