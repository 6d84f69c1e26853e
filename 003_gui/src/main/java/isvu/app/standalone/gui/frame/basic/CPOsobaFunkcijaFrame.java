/*
 * Sets up an edit frame for a CPOsobaFunkcijaForm record that carries two lookup keys, F.oznOsoba
 * and F.sifFunkcijaUISVU. init builds and registers the form, then binds CPOsobaFunkcijaListaFrame
 * as its list. It then binds each lookup twice: a free variant opening a single-record frame and a
 * grid variant opening a list frame. Here the person lookup opens OsobaFrame and OsobaListaFrame,
 * and the function lookup opens CPFunkcijaUISVUFrame and CPFunkcijaUISVUListaFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPOsobaFunkcijaForm;

public class CPOsobaFunkcijaFrame extends ClassicFormFrame {

    /**
     * init passes these same values to bindList as literals, so both places must be kept equal
     * when either changes.
     */
    public static final String CPOSOBAFUNKCIJA_LISTA_NAME = "cPOsobaFunkcija_lista";
    public static final String CPOSOBAFUNKCIJA_LISTA_TITLE = "";
    public static final String CPOSOBAFUNKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPOsobaFunkcijaListaFrame";

    /**
     * Each group holds TITLE, NAME, MENU and CLASS, which bindLookup takes in that order. The
     * LISTA variants name the grid frame used by the second call of each pair.
     */
    public static final String OSOBA_NAME = "osoba";
    public static final String OSOBA_TITLE = "Osoba koja obavlja funkciju";
    public static final String OSOBA_MENU = "Osoba koja obavlja funkciju";
    public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaFrame";
    public static final String OSOBA_LISTA_NAME = "osoba_lista";
    public static final String OSOBA_LISTA_TITLE = "Osoba koja obavlja funkciju";
    public static final String OSOBA_LISTA_MENU = "Osoba koja obavlja funkciju";
    public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaListaFrame";

    public static final String CPFUNKCIJAUISVU_NAME = "CPFunkcijaUISVU";
    public static final String CPFUNKCIJAUISVU_TITLE = "Funkcija osobe u ISVU";
    public static final String CPFUNKCIJAUISVU_MENU = "Funkcija osobe u ISVU";
    public static final String CPFUNKCIJAUISVU_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUFrame";
    public static final String CPFUNKCIJAUISVU_LISTA_NAME = "CPFunkcijaUISVU_lista";
    public static final String CPFUNKCIJAUISVU_LISTA_TITLE = "Funkcija osobe u ISVU";
    public static final String CPFUNKCIJAUISVU_LISTA_MENU = "Funkcija osobe u ISVU";
    public static final String CPFUNKCIJAUISVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";

    /**
     * Created in init and handed to every bindLookup call, so it must exist before those calls
     * run.
     */
    protected CPOsobaFunkcijaForm cPOsobaFunkcijaForm;

    protected void init() {

        this.cPOsobaFunkcijaForm = new CPOsobaFunkcijaForm(this);

        addForm(this.cPOsobaFunkcijaForm);

        addFrameComponent(this.cPOsobaFunkcijaForm);

        // Bound with an empty title, as in CPOSOBAFUNKCIJA_LISTA_TITLE.
        bindList("cPOsobaFunkcija_lista", "", "isvu.app.standalone.gui.frame.basic.CPOsobaFunkcijaListaFrame");

        // Both lookups use the same field name on this form and on the opened record: F.oznOsoba
        // for the person and F.sifFunkcijaUISVU for the function.
        Object bfFkOsoba[] = new Object[]{"F.oznOsoba"};
        Object bfPkOsoba[] = new Object[]{"F.oznOsoba"};

        Object bfFkCPFunkcijaUISVU[] = new Object[]{"F.sifFunkcijaUISVU"};
        Object bfPkCPFunkcijaUISVU[] = new Object[]{"F.sifFunkcijaUISVU"};

        // The free lookup opens OsobaFrame; the grid lookup below opens OsobaListaFrame with the
        // same key arrays.
        bindLookup("Lookup free", "Osoba koja obavlja funkciju", "osoba", "Osoba koja obavlja funkciju", "isvu.app.standalone.gui.frame.basic.OsobaFrame", this.cPOsobaFunkcijaForm, bfFkOsoba, bfPkOsoba);

        bindLookup("Lookup grid", "Osoba koja obavlja funkciju", "osoba_lista", "Osoba koja obavlja funkciju", "isvu.app.standalone.gui.frame.basic.OsobaListaFrame", this.cPOsobaFunkcijaForm, bfFkOsoba, bfPkOsoba);

        // The function lookup follows the same pairing, with CPFunkcijaUISVUFrame for the free
        // variant and CPFunkcijaUISVUListaFrame for the grid variant.
        bindLookup("Lookup free", "Funkcija osobe u ISVU", "CPFunkcijaUISVU", "Funkcija osobe u ISVU", "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUFrame", this.cPOsobaFunkcijaForm, bfFkCPFunkcijaUISVU, bfPkCPFunkcijaUISVU);

        bindLookup("Lookup grid", "Funkcija osobe u ISVU", "CPFunkcijaUISVU_lista", "Funkcija osobe u ISVU", "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame", this.cPOsobaFunkcijaForm, bfFkCPFunkcijaUISVU, bfPkCPFunkcijaUISVU);
    }
}
