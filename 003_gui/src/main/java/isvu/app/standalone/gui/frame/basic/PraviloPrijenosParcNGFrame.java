/*
 * Sets up the edit window for PraviloPrijenosParcNG records, following the same steps as
 * PraviloPrijenosParcElUstFrame. init builds and registers the form, binds the header list to
 * PraviloPrijenosParcNGListaFrame, then binds praviloPrijenosParcUk in a free and a grid variant.
 * Its lookup constants repeat the values of the same-named constants in
 * PraviloPrijenosParcElUstFrame. The form must exist before the binding calls that receive it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcNGForm;

public class PraviloPrijenosParcNGFrame extends ClassicFormFrame {

    // List Form Properties

    public static final String PRAVILOPRIJENOSPARCNG_LISTA_NAME = "praviloPrijenosParcNG_lista";
    /**
     * The title is repeated as a literal in PraviloPrijenosParcNGListaFrame.preview; keep the two
     * in step.
     */
    public static final String PRAVILOPRIJENOSPARCNG_LISTA_TITLE = "Pravilo za parcijalu za prethodne godine";
    public static final String PRAVILOPRIJENOSPARCNG_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcNGListaFrame";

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
     * Null until init runs; afterwards it holds the instance shared by all registration and
     * binding calls.
     */
    protected PraviloPrijenosParcNGForm praviloPrijenosParcNGForm;

    protected void init() {

        praviloPrijenosParcNGForm = new PraviloPrijenosParcNGForm(this);

        this.addForm(praviloPrijenosParcNGForm);

        this.addFrameComponent(praviloPrijenosParcNGForm);

        // Header

        this.bindList("praviloPrijenosParcNG_lista", PRAVILOPRIJENOSPARCNG_LISTA_TITLE, PRAVILOPRIJENOSPARCNG_LISTA_CLASS);

        // Binding Fields

        Object[] bfFkPraviloPrijenosParcUk = {"F.sifNasProgSmjer", "F.kolUpisParc"};
        // Two-field key, F.sifNasProgSmjer and F.kolUpisParc, with the same names and order on
        // both sides.
        Object[] bfPkPraviloPrijenosParcUk = {"F.sifNasProgSmjer", "F.kolUpisParc"};

        // Bindings

        this.bindLookup("Lookup free", PRAVILOPRIJENOSPARCUK_TITLE, PRAVILOPRIJENOSPARCUK_NAME, PRAVILOPRIJENOSPARCUK_MENU, PRAVILOPRIJENOSPARCUK_CLASS, praviloPrijenosParcNGForm, bfFkPraviloPrijenosParcUk, bfPkPraviloPrijenosParcUk);
        // The grid variant takes the same key arrays as the free variant above it.
        this.bindLookup("Lookup grid", PRAVILOPRIJENOSPARCUK_LISTA_TITLE, PRAVILOPRIJENOSPARCUK_LISTA_NAME, PRAVILOPRIJENOSPARCUK_LISTA_MENU, PRAVILOPRIJENOSPARCUK_LISTA_CLASS, praviloPrijenosParcNGForm, bfFkPraviloPrijenosParcUk, bfPkPraviloPrijenosParcUk);
    }
}
