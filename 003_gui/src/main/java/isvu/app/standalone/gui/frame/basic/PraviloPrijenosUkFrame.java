/*
 * Sets up the edit window for PraviloPrijenosUk records. init builds one form, registers it as
 * form and frame component, and binds the header list to PraviloPrijenosUkListaFrame. It then
 * attaches two lookup targets, smjer and vrPraviloPrijenos, each in a free and a grid variant.
 * Every lookup group names its own target frames through the _CLASS constants. The form field is
 * created first in init because the bindList-following calls all take it as an argument.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosUkForm;

public class PraviloPrijenosUkFrame extends ClassicFormFrame {

    // List Form Properties

    public static final String PRAVILOPRIJENOSUK_LISTA_NAME = "praviloPrijenosUk_lista";
    /**
     * The list constants are used together by the bindList call in init. The NAME constant above
     * is not read there, because init passes the same text as a literal.
     */
    public static final String PRAVILOPRIJENOSUK_LISTA_TITLE = "Ukupno pravilo prijenosa";
    public static final String PRAVILOPRIJENOSUK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosUkListaFrame";

    // Lookup Form Properties

    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    /**
     * The study-element lookup class is the separate study-element frame, not this frame itself.
     */
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    //List version

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Element strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    // Lookup Form Properties

    public static final String VRPRAVILOPRIJENOS_NAME = "vrPraviloPrijenos";
    public static final String VRPRAVILOPRIJENOS_TITLE = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_MENU = "Vrsta pravila za prijenos";
    /**
     * The rule-type lookup opens the separate rule-type frame, like the study-element lookup
     * above.
     */
    public static final String VRPRAVILOPRIJENOS_CLASS = "isvu.app.standalone.gui.frame.basic.VrPraviloPrijenosFrame";

    //List version

    public static final String VRPRAVILOPRIJENOS_LISTA_NAME = "vrPraviloPrijenos_lista";
    public static final String VRPRAVILOPRIJENOS_LISTA_TITLE = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_LISTA_MENU = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrPraviloPrijenosListaFrame";

    /**
     * Null until init runs; afterwards it holds the single form instance passed to addForm,
     * addFrameComponent and all four bindLookup calls.
     */
    protected PraviloPrijenosUkForm praviloPrijenosUkForm;

    protected void init() {

        praviloPrijenosUkForm = new PraviloPrijenosUkForm(this);

        this.addForm(praviloPrijenosUkForm);

        this.addFrameComponent(praviloPrijenosUkForm);

        // Header

        this.bindList("praviloPrijenosUk_lista", PRAVILOPRIJENOSUK_LISTA_TITLE, PRAVILOPRIJENOSUK_LISTA_CLASS);

        // Binding Fields

        Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
        // The smjer key is composite, F.sifVU then F.sifSmjer, with the same names and order in
        // both arrays.
        Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};
        Object[] bfFkVrPraviloPrijenos = {"F.sifVrPravilo"};
        // Here the names differ: F.sifVrPravilo on the foreign-key side pairs with
        // F.sifVrPraviloPrijenos on the primary-key side, matching the pair used in
        // PraviloPrijenosParcDvoUkFrame.
        Object[] bfPkVrPraviloPrijenos = {"F.sifVrPraviloPrijenos"};

        // Bindings

        this.bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, praviloPrijenosUkForm, bfFkSmjer, bfPkSmjer);
        // The smjer grid variant reuses the free variant's key arrays, so both stay keyed on the
        // same two fields.
        this.bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, praviloPrijenosUkForm, bfFkSmjer, bfPkSmjer);
        this.bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME, VRPRAVILOPRIJENOS_MENU, VRPRAVILOPRIJENOS_CLASS, praviloPrijenosUkForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);
        // The rule-type lookup follows the same pattern, with a free and a grid call sharing its
        // single-field key arrays.
        this.bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME, VRPRAVILOPRIJENOS_LISTA_MENU, VRPRAVILOPRIJENOS_LISTA_CLASS, praviloPrijenosUkForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);
    }
}
