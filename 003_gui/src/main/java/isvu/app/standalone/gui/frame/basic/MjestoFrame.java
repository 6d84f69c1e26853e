/*
 * Builds a frame around MjestoForm and wires it to a list frame and to three lookup targets, each
 * bound twice. The constructor only sets the help identifier. init creates the form, registers it
 * both as a form and as a visible component, then binds the list and the six lookups, all of which
 * receive that same form instance. Each target gets one "Lookup free" and one "Lookup grid"
 * binding, and the two calls of a pair share one set of constants and key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MjestoForm;

/**
 * Frame code for mjesto entity.<br>
 */

public class MjestoFrame extends ClassicFormFrame {

    public final static String MJESTO_LISTA_NAME = "mjesto_lista";

    public final static String MJESTO_LISTA_TITLE = "Lista - Mjesto";

    /**
     * Holds the fully qualified name of MjestoListaFrame from this package as plain text, so the
     * compiler will not flag it if that class is renamed or moved; the other class constants here
     * work the same way.
     */
    public final static String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

    public final static String DRZAVA_NAME = "drzava";

    public final static String DRZAVA_TITLE = "Država";

    public final static String DRZAVA_MENU = "Država";

    public final static String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";

    public final static String DRZAVA_LISTA_NAME = "drzava_lista";

    public final static String DRZAVA_LISTA_TITLE = "Lista - Država";

    public final static String DRZAVA_LISTA_MENU = "Lista - Država";

    public final static String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";

    public final static String ZUPANIJA_NAME = "zupanija";

    public final static String ZUPANIJA_TITLE = "Županija";

    public final static String ZUPANIJA_MENU = "Županija";

    public final static String ZUPANIJA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaFrame";

    public final static String ZUPANIJA_LISTA_NAME = "zupanija_lista";

    public final static String ZUPANIJA_LISTA_TITLE = "Lista - Županija";

    public final static String ZUPANIJA_LISTA_MENU = "Lista - Županija";

    public final static String ZUPANIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaListaFrame";

    public final static String NASELJEDGU_NAME = "naseljeDGU";

    public final static String NASELJEDGU_TITLE = "Naselje - DGU";

    public final static String NASELJEDGU_MENU = "Naselje - DGU";

    public final static String NASELJEDGU_CLASS = "isvu.app.standalone.gui.frame.basic.NaseljeDGUFrame";

    public final static String NASELJEDGU_LISTA_NAME = "naseljeDGU_lista";

    public final static String NASELJEDGU_LISTA_TITLE = "Lista - Naselje - DGU";

    public final static String NASELJEDGU_LISTA_MENU = "Lista - Naselje - DGU";

    public final static String NASELJEDGU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NaseljeDGUListaFrame";

    /**
     * Stays null until init assigns it, and every bindLookup call in init passes this instance.
     */
    protected MjestoForm mjestoForm;

    public MjestoFrame() {
        setHelpIDString("ID_mjesto");
    }

    protected void init() {

        // Created first because each bindLookup below passes this instance; a binding moved above
        // this line would hand over null.
        mjestoForm = new MjestoForm(this);
        addForm(mjestoForm);

        addFrameComponent(mjestoForm);
        bindList(MJESTO_LISTA_NAME, MJESTO_LISTA_TITLE, MJESTO_LISTA_CLASS);
        // Every foreign-key and primary-key pair here holds one and the same field name on both
        // sides, and each array is passed to two bindLookup calls, the free and the grid variant.
        Object[] bfFkDrzava = { "F.oznDrzava" };
        Object[] bfPkDrzava = { "F.oznDrzava" };
        Object[] bfFkZupanija = { "F.sifZupanija" };
        Object[] bfPkZupanija = { "F.sifZupanija" };
        Object[] bfFkNaseljeDGU = { "F.jedIdNaselje" };
        Object[] bfPkNaseljeDGU = { "F.jedIdNaselje" };

        // The free and grid bindings for one target take the same form and key arrays and differ
        // only in the mode string and in the menu, name, title and class constants.
        bindLookup("Lookup free", DRZAVA_MENU, DRZAVA_NAME, DRZAVA_TITLE,
                DRZAVA_CLASS, mjestoForm, bfFkDrzava, bfPkDrzava);
        bindLookup("Lookup grid", DRZAVA_LISTA_MENU, DRZAVA_LISTA_NAME,
                DRZAVA_LISTA_TITLE, DRZAVA_LISTA_CLASS, mjestoForm, bfFkDrzava,
                bfPkDrzava);
        bindLookup("Lookup free", ZUPANIJA_MENU, ZUPANIJA_NAME, ZUPANIJA_TITLE,
                ZUPANIJA_CLASS, mjestoForm, bfFkZupanija, bfPkZupanija);
        bindLookup("Lookup grid", ZUPANIJA_LISTA_MENU, ZUPANIJA_LISTA_NAME,
                ZUPANIJA_LISTA_TITLE, ZUPANIJA_LISTA_CLASS, mjestoForm,
                bfFkZupanija, bfPkZupanija);
        bindLookup("Lookup free", NASELJEDGU_MENU, NASELJEDGU_NAME,
                NASELJEDGU_TITLE, NASELJEDGU_CLASS, mjestoForm, bfFkNaseljeDGU,
                bfPkNaseljeDGU);
        bindLookup("Lookup grid", NASELJEDGU_LISTA_MENU, NASELJEDGU_LISTA_NAME,
                NASELJEDGU_LISTA_TITLE, NASELJEDGU_LISTA_CLASS, mjestoForm,
                bfFkNaseljeDGU, bfPkNaseljeDGU);
    }

}
