/*
 * Builds a window around one hall form and wires it to neighbouring windows. init creates the
 * form, registers it with the frame and binds the hall list window. It then binds six lookups: a
 * single-record ("Lookup free") and a list ("Lookup grid") variant for each of three related
 * records, namely organisational unit, hall type and place. Each pair of lookups shares one pair
 * of field-name arrays, so both variants link the same fields of the hall form to the same fields
 * of the target window. The constants supply the name, title, menu text and class name handed to
 * each binding.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DvoranaForm;

/**
 * Prozor koji sadrži formu dvorane na visokom učilištu.
 * 
 */
public class DvoranaFrame extends ClassicFormFrame {

    /**
     * Window name, title and class name passed together to bindList. The class is a fully
     * qualified name string, so the compiler does not catch a rename of DvoranaListaFrame.
     */
    public final static String DVORANA_LISTA_NAME = "dvorana_lista";
    public final static String DVORANA_LISTA_TITLE = "Lista - Dvorana na visokom učilištu";
    public final static String DVORANA_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";
    /**
     * The org unit constants feed the two org unit lookups, and the _LISTA variants name the list
     * window used by the grid lookup.
     */
    public final static String ORGJED_NAME = "orgJed";
    public final static String ORGJED_TITLE = "Ustrojstvena jedinica";
    public final static String ORGJED_MENU = "Ustrojstvena jedinica";
    public final static String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public final static String ORGJED_LISTA_NAME = "orgJed_lista";
    public final static String ORGJED_LISTA_TITLE = "Lista - Ustrojstvena jedinica";
    public final static String ORGJED_LISTA_MENU = "Lista - Ustrojstvena jedinica";
    public final static String ORGJED_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public final static String TIPDVORANA_NAME = "tipDvorana";
    public final static String TIPDVORANA_TITLE = "Tip dvorane";
    public final static String TIPDVORANA_MENU = "Tip dvorane";
    public final static String TIPDVORANA_CLASS =
            "isvu.app.standalone.gui.frame.basic.TipDvoranaFrame";
    public final static String TIPDVORANA_LISTA_NAME = "tipDvorana_lista";
    public final static String TIPDVORANA_LISTA_TITLE = "Lista - Tip dvorane";
    public final static String TIPDVORANA_LISTA_MENU = "Lista - Tip dvorane";
    public final static String TIPDVORANA_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.TipDvoranaListaFrame";
    public final static String MJESTO_NAME = "mjesto";
    public final static String MJESTO_TITLE = "Mjesto";
    public final static String MJESTO_MENU = "Mjesto";
    public final static String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
    public final static String MJESTO_LISTA_NAME = "mjesto_lista";
    public final static String MJESTO_LISTA_TITLE = "Lista - Mjesto";
    public final static String MJESTO_LISTA_MENU = "Lista - Mjesto";
    public final static String MJESTO_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

    /**
     * Set once in init and then passed to every bind call, so init must create it before any
     * binding or the bindings would receive null.
     */
    protected DvoranaForm dvoranaForm;

    protected void init() {

        dvoranaForm = new DvoranaForm(this);
        addForm(dvoranaForm);

        addFrameComponent(dvoranaForm);

        bindList(DVORANA_LISTA_NAME, DVORANA_LISTA_TITLE, DVORANA_LISTA_CLASS);

        // The hall form's F.sifVU is linked with the target's F.sifOrgJed, so the two sides use
        // different field names.
        Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
        Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
        Object[] bfFkTipDvorana = new Object[] {"F.oznTipDvorana"};
        Object[] bfPkTipDvorana = new Object[] {"F.oznTipDvorana"};
        // Place is linked by two fields, F.postOzn and F.oznDrzava, listed in the same order in
        // both arrays.
        Object[] bfFkMjesto = new Object[] {"F.postOzn", "F.oznDrzava"};
        Object[] bfPkMjesto = new Object[] {"F.postOzn", "F.oznDrzava"};

        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS,
                dvoranaForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
                ORGJED_LISTA_CLASS, dvoranaForm, bfFkOrgJed, bfPkOrgJed);

        bindLookup("Lookup free", TIPDVORANA_TITLE, TIPDVORANA_NAME, TIPDVORANA_MENU,
                TIPDVORANA_CLASS, dvoranaForm, bfFkTipDvorana, bfPkTipDvorana);
        bindLookup("Lookup grid", TIPDVORANA_LISTA_TITLE, TIPDVORANA_LISTA_NAME,
                TIPDVORANA_LISTA_MENU, TIPDVORANA_LISTA_CLASS, dvoranaForm, bfFkTipDvorana,
                bfPkTipDvorana);

        bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS,
                dvoranaForm, bfFkMjesto, bfPkMjesto);
        bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU,
                MJESTO_LISTA_CLASS, dvoranaForm, bfFkMjesto, bfPkMjesto);
    }

}
