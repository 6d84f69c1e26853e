package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZakljucavanjeForm;

/**
 * Javna klasa ZakljucavanjeFrame predstavlja glavni prozor aplikacije za praćenje
 * zaključavanja.
 */
@SuppressWarnings("serial")
public class ZakljucavanjeFrame extends ClassicFormFrame {

    /** Konstanta koja predstavlja naziv prozora za listu zaključavanja. */
    public static final String ZAKLJUCAVANJE_LISTA_NAME = "zakljucavanje_lista";

    /** Konstanta koja predstavlja naslov prozora za listu zaključavanja. */
    public static final String ZAKLJUCAVANJE_LISTA_TITLE = "Lista-Zaključavanje";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za listu
     * zaključavanja.
     */
    public static final String ZAKLJUCAVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZakljucavanjeListaFrame";

    /** Konstanta koja predstavlja naziv prozora za odabir vrste zaključavanja. */
    public static final String VRZAKLJUCAVANJE_NAME = "vrZakljucavanje";

    /** Konstanta koja predstavlja naslov prozora za odabir vrste zaključavanja. */
    public static final String VRZAKLJUCAVANJE_TITLE = "Vrsta zaključavanja";

    /** Konstanta koja predstavlja stavku izbornika za otvaranje prozora za odabir vrste zaključavanja. */
    public static final String VRZAKLJUCAVANJE_MENU = "Vrsta zaključavanja";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za odabir vrste
     * zaključavanja.
     */
    public static final String VRZAKLJUCAVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.VrZakljucavanjeFrame";

    /** Konstanta koja predstavlja naziv prozora za listu vrsta zaključavanja. */
    public static final String VRZAKLJUCAVANJE_LISTA_NAME = "vrZakljucavanje_lista";

    /** Konstanta koja predstavlja naslov prozora za listu vrsta zaključavanja. */
    public static final String VRZAKLJUCAVANJE_LISTA_TITLE = "Lista-Vrsta zaključavanja";

    /** Konstanta koja predstavlja stavku izbornika za otvaranje prozora za listu vrsta zaključavanja. */
    public static final String VRZAKLJUCAVANJE_LISTA_MENU = "Lista-Vrsta zaključavanja";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za listu
     * vrsta zaključavanja.
     */
    public static final String VRZAKLJUCAVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrZakljucavanjeListaFrame";

    /** Konstanta koja predstavlja naziv prozora za odabir ustrojstvene jedinice. */
    public static final String ORGJED_NAME = "orgJed";

    /** Konstanta koja predstavlja naslov prozora za odabir ustrojstvene jedinice. */
    public static final String ORGJED_TITLE = "Ustrojstvena jedinica";

    /** Konstanta koja predstavlja stavku izbornika za otvaranje prozora za odabir ustrojstvene jedinice. */
    public static final String ORGJED_MENU = "Ustrojstvena jedinica";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za odabir
     * ustrojstvene jedinice.
     */
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

    /** Konstanta koja predstavlja naziv prozora za odabir ustrojstvenih jedinica. */
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";

    /** Konstanta koja predstavlja naslov prozora za odabir ustrojstvenih jedinica. */
    public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";

    /** Konstanta koja predstavlja stavku izbornika za otvaranje prozora za odabir ustrojstvenih jedinica. */
    public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za odabir
     * ustrojstvenih jedinica.
     */
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    /** Varijabla koja predstavlja formu za unos zaključavanja. */
    protected ZakljucavanjeForm zakljucavanjeForm;

    /**
     * Metoda u kojoj se ova klasa stvara svoja forma, odnosno instanciraju dodatni prozori i
     * njihove forme, te povezuju.
     */
    protected void init() {
        // The form is created first, because the lookups below bind to it.
        zakljucavanjeForm = new ZakljucavanjeForm(this);
        addForm(zakljucavanjeForm);
        addFrameComponent(zakljucavanjeForm);

        // definiraj liste:
        bindList(ZAKLJUCAVANJE_LISTA_NAME, ZAKLJUCAVANJE_LISTA_TITLE, ZAKLJUCAVANJE_LISTA_CLASS);

        // definiraj lookupe:
        Object[] bfFkVrZakljucavanje = new Object[] { "F.sifVrZakljucavanje" };
        // Both lookups for the lock type share the same key arrays, so either window fills
        // sifVrZakljucavanje.
        Object[] bfPkVrZakljucavanje = new Object[] { "F.sifVrZakljucavanje" };
        Object[] bfFkOrgJed = new Object[] { "F.sifOrgJed" };
        // The organisational unit is matched only on sifOrgJed.
        Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };

        // The free window and the grid window for the lock type differ only in their window type
        // and constants.
        bindLookup("Lookup free", VRZAKLJUCAVANJE_TITLE, VRZAKLJUCAVANJE_NAME, 
                VRZAKLJUCAVANJE_MENU, VRZAKLJUCAVANJE_CLASS, zakljucavanjeForm, 
                bfFkVrZakljucavanje, bfPkVrZakljucavanje);
        
        bindLookup("Lookup grid", VRZAKLJUCAVANJE_LISTA_TITLE,
                   VRZAKLJUCAVANJE_LISTA_NAME, VRZAKLJUCAVANJE_LISTA_MENU,
                   VRZAKLJUCAVANJE_LISTA_CLASS, zakljucavanjeForm, bfFkVrZakljucavanje, bfPkVrZakljucavanje);
        
        // Each organisational-unit lookup sets the same single field, so a later choice replaces
        // an earlier one.
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU,
                   ORGJED_CLASS, zakljucavanjeForm, bfFkOrgJed, bfPkOrgJed);
        
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME,
                   ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, zakljucavanjeForm, bfFkOrgJed, bfPkOrgJed);
    }
}
