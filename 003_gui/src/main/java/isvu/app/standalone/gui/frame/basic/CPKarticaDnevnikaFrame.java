/*
 * Sets up an edit frame for one CPKarticaDnevnikaForm record and wires it to a list frame and to
 * five lookups. init creates the form, registers it as the frame's form and component, and binds
 * the list frame. It then binds each lookup twice: once as a free lookup that opens
 * CPKarticaDnevnikaFrame, and once as a grid lookup that opens CPKarticaDnevnikaListaFrame. Each
 * lookup pairs a key field on this form with a key field on the opened record, held in one-element
 * Object arrays. The public constants repeat the names, titles, menus and class strings that init
 * passes.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.CPKarticaDnevnikaForm;

public class CPKarticaDnevnikaFrame extends ClassicFormFrame {

    /**
     * These are the name, title and class of the list frame. init passes the same three values to
     * bindList as literals rather than through these constants, so a change here must also be made
     * there.
     */
    public static final String CPKARTICADNEVNIKA_LISTA_NAME = "cPKarticaDnevnika_lista";
    public static final String CPKARTICADNEVNIKA_LISTA_TITLE = "Lista-CPKarticaDnevnika";
    public static final String CPKARTICADNEVNIKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame";

    /**
     * Each lookup group holds NAME, TITLE, MENU and CLASS for the free lookup and the same four
     * with LISTA for the grid lookup. bindLookup in init takes them in the order TITLE, NAME,
     * MENU, CLASS.
     */
    public static final String OSOBA_NAME = "osoba";
    public static final String OSOBA_TITLE = "Osoba";
    public static final String OSOBA_MENU = "Osoba";
    public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame";
    public static final String OSOBA_LISTA_NAME = "osoba_lista";
    public static final String OSOBA_LISTA_TITLE = "Osoba";
    public static final String OSOBA_LISTA_MENU = "Osoba";
    public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame";

    /**
     * osobaPrimio and osobaZad are further lookups onto the same F.oznOsoba key as osoba. They
     * differ only in which field of this form supplies the value.
     */
    public static final String OSOBAPRIMIO_NAME = "osobaPrimio";
    public static final String OSOBAPRIMIO_TITLE = "Osoba koja je zaprimila poziv";
    public static final String OSOBAPRIMIO_MENU = "Osoba koja je zaprimila poziv";
    public static final String OSOBAPRIMIO_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame";
    public static final String OSOBAPRIMIO_LISTA_NAME = "osobaPrimio_lista";
    public static final String OSOBAPRIMIO_LISTA_TITLE = "Osoba koja je zaprimila poziv";
    public static final String OSOBAPRIMIO_LISTA_MENU = "Osoba koja je zaprimila poziv";
    public static final String OSOBAPRIMIO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame";

    public static final String OSOBAZAD_NAME = "osobaZad";
    public static final String OSOBAZAD_TITLE = "Osoba koja je zadužena za rješavanje poziva";
    public static final String OSOBAZAD_MENU = "Osoba koja je zadužena za rješavanje poziva";
    public static final String OSOBAZAD_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame";
    public static final String OSOBAZAD_LISTA_NAME = "osobaZad_lista";
    public static final String OSOBAZAD_LISTA_TITLE = "Osoba koja je zadužena za rješavanje poziva";
    public static final String OSOBAZAD_LISTA_MENU = "Osoba koja je zadužena za rješavanje poziva";
    public static final String OSOBAZAD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame";

    public static final String CPAKCIJA_NAME = "CPAkcija";
    public static final String CPAKCIJA_TITLE = "Akcija";
    public static final String CPAKCIJA_MENU = "Akcija";
    public static final String CPAKCIJA_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame";
    public static final String CPAKCIJA_LISTA_NAME = "CPAkcija_lista";
    public static final String CPAKCIJA_LISTA_TITLE = "Akcija";
    public static final String CPAKCIJA_LISTA_MENU = "Akcija";
    public static final String CPAKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame";

    public static final String _APPLICATION_NAME = "_application";
    public static final String _APPLICATION_TITLE = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_MENU = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame";
    public static final String _APPLICATION_LISTA_NAME = "_application_lista";
    public static final String _APPLICATION_LISTA_TITLE = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_LISTA_MENU = "*SYSTEM: Aplikacije";
    public static final String _APPLICATION_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame";

    /**
     * Set by init and passed to bindList's siblings, the bindLookup calls, so it must be created
     * before any binding runs.
     */
    protected CPKarticaDnevnikaForm cPKarticaDnevnikaForm;

    protected void init() {

        // The form is built and registered before bindList and bindLookup because every lookup
        // call receives it as an argument.
        this.cPKarticaDnevnikaForm = new CPKarticaDnevnikaForm(this);

        addForm(this.cPKarticaDnevnikaForm);

        addFrameComponent(this.cPKarticaDnevnikaForm);

        bindList("cPKarticaDnevnika_lista", "Lista-CPKarticaDnevnika", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame");

        // Each Fk array names the field read from this form, and its Pk partner names the field
        // matched in the opened record, paired by position. For osoba both sides use F.oznOsoba.
        Object bfFkOsoba[] = new Object[]{"F.oznOsoba"};
        Object bfPkOsoba[] = new Object[]{"F.oznOsoba"};

        // Worked example: for osobaPrimio, the value in F.oznOsobaPrimio on this form is matched
        // to F.oznOsoba on the opened record. A different local field therefore reaches the same
        // person key.
        Object bfFkOsobaPrimio[] = new Object[]{"F.oznOsobaPrimio"};
        Object bfPkOsobaPrimio[] = new Object[]{"F.oznOsoba"};

        // Likewise, F.oznZadZaRjes maps to F.oznOsoba, giving a third person reference from one
        // record.
        Object bfFkOsobaZad[] = new Object[]{"F.oznZadZaRjes"};
        Object bfPkOsobaZad[] = new Object[]{"F.oznOsoba"};

        // Both the action key and the application key below use the same field name on both sides.
        Object bfFkCPAkcija[] = new Object[]{"F.sifAkcija"};
        Object bfPkCPAkcija[] = new Object[]{"F.sifAkcija"};

        Object bfFk_Application[] = new Object[]{"F.appName"};
        Object bfPk_Application[] = new Object[]{"F.appName"};

        // Lookups are bound in pairs: the free variant names the single-record frame and the grid
        // variant names the list frame. Both calls of a pair reuse the same Fk and Pk arrays.
        bindLookup("Lookup free", "Osoba", "osoba", "Osoba", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame", this.cPKarticaDnevnikaForm, bfFkOsoba, bfPkOsoba);

        bindLookup("Lookup grid", "Osoba", "osoba_lista", "Osoba", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame", this.cPKarticaDnevnikaForm, bfFkOsoba, bfPkOsoba);

        // The same pairing is used for osobaPrimio, but with its own Fk array.
        bindLookup("Lookup free", "Osoba koja je zaprimila poziv", "osobaPrimio", "Osoba koja je zaprimila poziv", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame", this.cPKarticaDnevnikaForm, bfFkOsobaPrimio, bfPkOsobaPrimio);

        bindLookup("Lookup grid", "Osoba koja je zaprimila poziv", "osobaPrimio_lista", "Osoba koja je zaprimila poziv", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame", this.cPKarticaDnevnikaForm, bfFkOsobaPrimio, bfPkOsobaPrimio);

        bindLookup("Lookup free", "Osoba koja je zadužena za rješavanje poziva", "osobaZad", "Osoba koja je zadužena za rješavanje poziva", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame", this.cPKarticaDnevnikaForm, bfFkOsobaZad, bfPkOsobaZad);

        bindLookup("Lookup grid", "Osoba koja je zadužena za rješavanje poziva", "osobaZad_lista", "Osoba koja je zadužena za rješavanje poziva", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame", this.cPKarticaDnevnikaForm, bfFkOsobaZad, bfPkOsobaZad);

        bindLookup("Lookup free", "Akcija", "CPAkcija", "Akcija", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame", this.cPKarticaDnevnikaForm, bfFkCPAkcija, bfPkCPAkcija);

        bindLookup("Lookup grid", "Akcija", "CPAkcija_lista", "Akcija", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame", this.cPKarticaDnevnikaForm, bfFkCPAkcija, bfPkCPAkcija);

        // The last pair, for _application, is keyed by F.appName on both sides.
        bindLookup("Lookup free", "*SYSTEM: Aplikacije", "_application", "*SYSTEM: Aplikacije", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaFrame", this.cPKarticaDnevnikaForm, bfFk_Application, bfPk_Application);

        bindLookup("Lookup grid", "*SYSTEM: Aplikacije", "_application_lista", "*SYSTEM: Aplikacije", "isvu.app.standalone.gui.frame.basic.CPKarticaDnevnikaListaFrame", this.cPKarticaDnevnikaForm, bfFk_Application, bfPk_Application);
    }
}
