/*
 * Sets up the edit window for PraviloPrijenosParcElUst records. init builds the form and registers
 * it as form and frame component. It then binds the header list to
 * PraviloPrijenosParcElUstListaFrame. Finally it binds one lookup target, praviloPrijenosParcUk,
 * in a free variant that opens PraviloPrijenosParcUkFrame and a grid variant that opens
 * PraviloPrijenosParcUkListaFrame. The form is created first because every later call receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcElUstForm;

public class PraviloPrijenosParcElUstFrame extends ClassicFormFrame {

    // List Form Properties

    public static final String PRAVILOPRIJENOSPARCELUST_LISTA_NAME = "praviloPrijenosParcElUst_lista";
    /**
     * The same title text is repeated as a literal in PraviloPrijenosParcElUstListaFrame.preview,
     * so a change must be made in both places.
     */
    public static final String PRAVILOPRIJENOSPARCELUST_LISTA_TITLE = "Pravilo za parcijalu za prethodne semestre";
    public static final String PRAVILOPRIJENOSPARCELUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcElUstListaFrame";

    // Lookup Form Properties

    public static final String PRAVILOPRIJENOSPARCUK_NAME = "praviloPrijenosParcUk";
    public static final String PRAVILOPRIJENOSPARCUK_TITLE = "Ukupno pravilo za upis parcijale";
    public static final String PRAVILOPRIJENOSPARCUK_MENU = "Ukupno pravilo za upis parcijale";
    public static final String PRAVILOPRIJENOSPARCUK_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcUkFrame";

    //List version

    public static final String PRAVILOPRIJENOSPARCUK_LISTA_NAME = "praviloPrijenosParcUk_lista";
    public static final String PRAVILOPRIJENOSPARCUK_LISTA_TITLE = "Ukupno pravilo za upis parcijale-Lista";
    public static final String PRAVILOPRIJENOSPARCUK_LISTA_MENU = "Ukupno pravilo za upis parcijale-Lista";
    public static final String PRAVILOPRIJENOSPARCUK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcUkListaFrame";

    /**
     * Null until init runs; afterwards it holds the one form instance used by every registration
     * and binding call.
     */
    protected PraviloPrijenosParcElUstForm praviloPrijenosParcElUstForm;

    protected void init() {

        praviloPrijenosParcElUstForm = new PraviloPrijenosParcElUstForm(this);

        this.addForm(praviloPrijenosParcElUstForm);

        this.addFrameComponent(praviloPrijenosParcElUstForm);

        // Header

        this.bindList("praviloPrijenosParcElUst_lista", PRAVILOPRIJENOSPARCELUST_LISTA_TITLE, PRAVILOPRIJENOSPARCELUST_LISTA_CLASS);

        // Binding Fields

        Object[] bfFkPraviloPrijenosParcUk = {"F.sifNasProgSmjer", "F.kolUpisParc"};
        // The key is composite, F.sifNasProgSmjer then F.kolUpisParc, with identical names and
        // order in the foreign-key and primary-key arrays.
        Object[] bfPkPraviloPrijenosParcUk = {"F.sifNasProgSmjer", "F.kolUpisParc"};

        // Bindings

        this.bindLookup("Lookup free", PRAVILOPRIJENOSPARCUK_TITLE, PRAVILOPRIJENOSPARCUK_NAME, PRAVILOPRIJENOSPARCUK_MENU, PRAVILOPRIJENOSPARCUK_CLASS, praviloPrijenosParcElUstForm, bfFkPraviloPrijenosParcUk, bfPkPraviloPrijenosParcUk);
        // The grid variant reuses the free variant's key arrays, so both lookups stay keyed on the
        // same two fields.
        this.bindLookup("Lookup grid", PRAVILOPRIJENOSPARCUK_LISTA_TITLE, PRAVILOPRIJENOSPARCUK_LISTA_NAME, PRAVILOPRIJENOSPARCUK_LISTA_MENU, PRAVILOPRIJENOSPARCUK_LISTA_CLASS, praviloPrijenosParcElUstForm, bfFkPraviloPrijenosParcUk, bfPkPraviloPrijenosParcUk);
    }
}
