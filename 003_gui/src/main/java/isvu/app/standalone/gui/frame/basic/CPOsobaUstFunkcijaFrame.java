/*
 * Builds the edit frame for CPOsobaUstFunkcija records. init creates one CPOsobaUstFunkcijaForm,
 * registers it with the frame and binds a list entry. It then binds two lookups for the Osoba
 * target and two for the CPFunkcijaUISVU target, a "Lookup free" one with a frame class string and
 * a "Lookup grid" one with a list-frame class string. The form field is assigned first because
 * every bindLookup call receives it as an argument, and it would still be null otherwise.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPOsobaUstFunkcijaForm;

public class CPOsobaUstFunkcijaFrame extends ClassicFormFrame {

    /**
     * Name, title and class string that init hands to bindList; the class is only a string
     * literal, so the compiler checks nothing about it.
     */
    public static final String CPOSOBAFUNKCIJA_LISTA_NAME = "cPOsobaUstFunkcija_lista";
    public static final String CPOSOBAFUNKCIJA_LISTA_TITLE = "";
    public static final String CPOSOBAFUNKCIJA_LISTA_CLASS = "nullListaFrame";

    /**
     * Each lookup target has a NAME, TITLE, MENU and CLASS constant, passed to bindLookup in the
     * order title, name, menu, class rather than declaration order.
     */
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

    protected CPOsobaUstFunkcijaForm cPOsobaUstFunkcijaForm;

    protected void init() {
        cPOsobaUstFunkcijaForm = new CPOsobaUstFunkcijaForm(this);
        addForm(cPOsobaUstFunkcijaForm);
        addFrameComponent(cPOsobaUstFunkcijaForm);

        bindList(CPOSOBAFUNKCIJA_LISTA_NAME, CPOSOBAFUNKCIJA_LISTA_TITLE, CPOSOBAFUNKCIJA_LISTA_CLASS);

        // Key field names for the lookups, with the first array of each pair passed as the
        // foreign-key argument and the second as the primary-key argument; here both arrays of a
        // pair name the same single field.
        Object[] bfFkOsoba = new Object[]{"F.oznOsoba"};
        Object[] bfPkOsoba = new Object[]{"F.oznOsoba"};
        Object[] bfFkCPFunkcijaUISVU = new Object[]{"F.sifFunkcijaUISVU"};
        Object[] bfPkCPFunkcijaUISVU = new Object[]{"F.sifFunkcijaUISVU"};

        // The free and grid bindings for a target reuse the same two arrays, so editing a field
        // name in one array changes both bindings.
        bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS, cPOsobaUstFunkcijaForm, bfFkOsoba, bfPkOsoba);
        bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU, OSOBA_LISTA_CLASS, cPOsobaUstFunkcijaForm, bfFkOsoba, bfPkOsoba);
        bindLookup("Lookup free", CPFUNKCIJAUISVU_TITLE, CPFUNKCIJAUISVU_NAME, CPFUNKCIJAUISVU_MENU, CPFUNKCIJAUISVU_CLASS, cPOsobaUstFunkcijaForm, bfFkCPFunkcijaUISVU, bfPkCPFunkcijaUISVU);
        bindLookup("Lookup grid", CPFUNKCIJAUISVU_LISTA_TITLE, CPFUNKCIJAUISVU_LISTA_NAME, CPFUNKCIJAUISVU_LISTA_MENU, CPFUNKCIJAUISVU_LISTA_CLASS, cPOsobaUstFunkcijaForm, bfFkCPFunkcijaUISVU, bfPkCPFunkcijaUISVU);

    }
}
