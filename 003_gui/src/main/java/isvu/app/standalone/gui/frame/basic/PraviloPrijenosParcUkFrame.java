/*
 * Sets up the edit window for PraviloPrijenosParcUk records. init builds and registers the form,
 * then binds the header list to PraviloPrijenosParcUkListaFrame. Last, it binds the praviloParc
 * lookup in a free variant opening PraviloParcFrame and a grid variant opening
 * PraviloParcListaFrame. As in the sibling frames, the form field must be set before the binding
 * calls that receive it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcUkForm;

public class PraviloPrijenosParcUkFrame extends ClassicFormFrame {

    // List Form Properties

    public static final String PRAVILOPRIJENOSPARCUK_LISTA_NAME = "praviloPrijenosParcUk_lista";
    /**
     * The title is repeated as a literal in PraviloPrijenosParcUkListaFrame.preview, so update
     * both together.
     */
    public static final String PRAVILOPRIJENOSPARCUK_LISTA_TITLE = "Ukupno pravilo prijenosa za parcijalu";
    public static final String PRAVILOPRIJENOSPARCUK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcUkListaFrame";

    // Lookup Form Properties

    public static final String PRAVILOPARC_NAME = "praviloParc";
    public static final String PRAVILOPARC_TITLE = "Pravila za parcijalu";
    public static final String PRAVILOPARC_MENU = "Pravila za parcijalu";
    public static final String PRAVILOPARC_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloParcFrame";

    //List version

    public static final String PRAVILOPARC_LISTA_NAME = "praviloParc_lista";
    public static final String PRAVILOPARC_LISTA_TITLE = "Pravila za parcijalu-Lista";
    public static final String PRAVILOPARC_LISTA_MENU = "Pravila za parcijalu-Lista";
    public static final String PRAVILOPARC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloParcListaFrame";

    /**
     * Null until init runs; afterwards it holds the form passed to every registration and binding
     * call.
     */
    protected PraviloPrijenosParcUkForm praviloPrijenosParcUkForm;

    protected void init() {

        praviloPrijenosParcUkForm = new PraviloPrijenosParcUkForm(this);

        this.addForm(praviloPrijenosParcUkForm);

        this.addFrameComponent(praviloPrijenosParcUkForm);

        // Header

        this.bindList("praviloPrijenosParcUk_lista", PRAVILOPRIJENOSPARCUK_LISTA_TITLE, PRAVILOPRIJENOSPARCUK_LISTA_CLASS);

        // Binding Fields

        Object[] bfFkPraviloParc = {"F.sifNasProgSmjer"};
        // The key is the single field F.sifNasProgSmjer. It is one of the two fields that
        // PraviloPrijenosParcElUstFrame and PraviloPrijenosParcNGFrame use as the key when they
        // look up this frame's records.
        Object[] bfPkPraviloParc = {"F.sifNasProgSmjer"};

        // Bindings

        this.bindLookup("Lookup free", PRAVILOPARC_TITLE, PRAVILOPARC_NAME, PRAVILOPARC_MENU, PRAVILOPARC_CLASS, praviloPrijenosParcUkForm, bfFkPraviloParc, bfPkPraviloParc);
        this.bindLookup("Lookup grid", PRAVILOPARC_LISTA_TITLE, PRAVILOPARC_LISTA_NAME, PRAVILOPARC_LISTA_MENU, PRAVILOPARC_LISTA_CLASS, praviloPrijenosParcUkForm, bfFkPraviloParc, bfPkPraviloParc);
    }
}
