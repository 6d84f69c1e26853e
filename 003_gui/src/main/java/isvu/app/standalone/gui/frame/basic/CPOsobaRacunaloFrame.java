/*
 * Sets up an edit frame for a CPOsobaRacunaloForm record with two lookups: osoba, keyed by
 * F.oznOsoba, and CPRacunalo, keyed by F.IP. init builds and registers the form, then binds
 * CPOsobaRacunaloListaFrame as its list with an empty title. It then binds each lookup as a free
 * variant naming CPOsobaRacunaloFrame and a grid variant naming CPOsobaRacunaloListaFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPOsobaRacunaloForm;

public class CPOsobaRacunaloFrame extends ClassicFormFrame {

    /**
     * init repeats these values as literals in bindList, so an edit here must also be made there.
     */
    public static final String CPOSOBARACUNALO_LISTA_NAME = "cPOsobaRacunalo_lista";
    public static final String CPOSOBARACUNALO_LISTA_TITLE = "";
    public static final String CPOSOBARACUNALO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloListaFrame";

    /**
     * Each group supplies TITLE, NAME, MENU and CLASS in the order bindLookup takes them; the
     * LISTA variants go to the grid call.
     */
    public static final String OSOBA_NAME = "osoba";
    public static final String OSOBA_TITLE = "Osoba koja koristi racunalo";
    public static final String OSOBA_MENU = "Osoba koja koristi racunalo";
    public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloFrame";
    public static final String OSOBA_LISTA_NAME = "osoba_lista";
    public static final String OSOBA_LISTA_TITLE = "Osoba koja koristi racunalo";
    public static final String OSOBA_LISTA_MENU = "Osoba koja koristi racunalo";
    public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloListaFrame";

    public static final String CPRACUNALO_NAME = "CPRacunalo";
    public static final String CPRACUNALO_TITLE = "Racunalo osobe";
    public static final String CPRACUNALO_MENU = "Racunalo osobe";
    public static final String CPRACUNALO_CLASS = "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloFrame";
    public static final String CPRACUNALO_LISTA_NAME = "CPRacunalo_lista";
    public static final String CPRACUNALO_LISTA_TITLE = "Racunalo osobe";
    public static final String CPRACUNALO_LISTA_MENU = "Racunalo osobe";
    public static final String CPRACUNALO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloListaFrame";

    /**
     * Created in init and passed to each bindLookup call, so it has to be built before any
     * binding.
     */
    protected CPOsobaRacunaloForm cPOsobaRacunaloForm;

    protected void init() {

        this.cPOsobaRacunaloForm = new CPOsobaRacunaloForm(this);

        addForm(this.cPOsobaRacunaloForm);

        addFrameComponent(this.cPOsobaRacunaloForm);

        bindList("cPOsobaRacunalo_lista", "", "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloListaFrame");

        // The person key has the same field name, F.oznOsoba, on this form and on the opened
        // record.
        Object bfFkOsoba[] = new Object[]{"F.oznOsoba"};
        Object bfPkOsoba[] = new Object[]{"F.oznOsoba"};

        // The computer lookup matches F.IP to F.IP, so the form's F.IP value must equal the opened
        // record's F.IP for a match.
        Object bfFkCPRacunalo[] = new Object[]{"F.IP"};
        Object bfPkCPRacunalo[] = new Object[]{"F.IP"};

        bindLookup("Lookup free", "Osoba koja koristi racunalo", "osoba", "Osoba koja koristi racunalo", "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloFrame", this.cPOsobaRacunaloForm, bfFkOsoba, bfPkOsoba);

        bindLookup("Lookup grid", "Osoba koja koristi racunalo", "osoba_lista", "Osoba koja koristi racunalo", "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloListaFrame", this.cPOsobaRacunaloForm, bfFkOsoba, bfPkOsoba);

        // As with osoba, the free and grid calls for CPRacunalo share one pair of key arrays.
        bindLookup("Lookup free", "Racunalo osobe", "CPRacunalo", "Racunalo osobe", "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloFrame", this.cPOsobaRacunaloForm, bfFkCPRacunalo, bfPkCPRacunalo);

        bindLookup("Lookup grid", "Racunalo osobe", "CPRacunalo_lista", "Racunalo osobe", "isvu.app.standalone.gui.frame.basic.CPOsobaRacunaloListaFrame", this.cPOsobaRacunaloForm, bfFkCPRacunalo, bfPkCPRacunalo);
    }
}
