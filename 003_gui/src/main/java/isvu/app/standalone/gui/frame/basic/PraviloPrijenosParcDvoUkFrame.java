/*
 * Sets up the edit window for PraviloPrijenosParcDvoUk records. init builds one
 * PraviloPrijenosParcDvoUkForm and registers it with the frame. It then binds the header list to
 * PraviloPrijenosParcDvoUkListaFrame and attaches two lookup targets to that form,
 * vrPraviloPrijenos and elUstNastVU, each in a free and a grid variant. The string constants are
 * read by the bindList and bindLookup calls in init. The form field is assigned once at the start
 * of init and handed to every later call, so it must be created before any binding runs.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcDvoUkForm;

public class PraviloPrijenosParcDvoUkFrame extends ClassicFormFrame {

    // List Form Properties

    public static final String PRAVILOPRIJENOSPARCDVOUK_LISTA_NAME = "praviloPrijenosParcDvoUk_lista";
    /**
     * The list title is repeated as a literal in PraviloPrijenosParcDvoUkListaFrame.preview, so
     * changing it here does not change the report title there. The NAME constant above is not read
     * by init, which passes the same text as a literal to bindList; a rename has to touch both.
     */
    public static final String PRAVILOPRIJENOSPARCDVOUK_LISTA_TITLE = "Ukupno pravilo za parcijalu za dvopredmetne studije";
    public static final String PRAVILOPRIJENOSPARCDVOUK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoUkListaFrame";

    // Lookup Form Properties

    public static final String VRPRAVILOPRIJENOS_NAME = "vrPraviloPrijenos";
    public static final String VRPRAVILOPRIJENOS_TITLE = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_MENU = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoUkFrame";

    //List version

    public static final String VRPRAVILOPRIJENOS_LISTA_NAME = "vrPraviloPrijenos_lista";
    public static final String VRPRAVILOPRIJENOS_LISTA_TITLE = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_LISTA_MENU = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoUkListaFrame";

    // Lookup Form Properties

    public static final String ELUSTNASTVU_NAME = "elUstNastVU";
    public static final String ELUSTNASTVU_TITLE = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_MENU = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoUkFrame";

    //List version

    public static final String ELUSTNASTVU_LISTA_NAME = "elUstNastVU_lista";
    public static final String ELUSTNASTVU_LISTA_TITLE = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_LISTA_MENU = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoUkListaFrame";

    /**
     * Null until init runs; afterwards it holds the single form instance passed to addForm,
     * addFrameComponent and all four bindLookup calls.
     */
    protected PraviloPrijenosParcDvoUkForm praviloPrijenosParcDvoUkForm;

    protected void init() {

        praviloPrijenosParcDvoUkForm = new PraviloPrijenosParcDvoUkForm(this);

        this.addForm(praviloPrijenosParcDvoUkForm);

        // The same instance is registered twice, once through addForm and once through
        // addFrameComponent.
        this.addFrameComponent(praviloPrijenosParcDvoUkForm);

        // Header

        this.bindList("praviloPrijenosParcDvoUk_lista", PRAVILOPRIJENOSPARCDVOUK_LISTA_TITLE, PRAVILOPRIJENOSPARCDVOUK_LISTA_CLASS);

        // Binding Fields

        Object[] bfFkVrPraviloPrijenos = {"F.sifVrPravilo"};
        // The rule-type key arrays hold different field names: F.sifVrPravilo on the foreign-key
        // side against F.sifVrPraviloPrijenos on the primary-key side. Unlike the elUstNastVU
        // pair, they cannot share one array.
        Object[] bfPkVrPraviloPrijenos = {"F.sifVrPraviloPrijenos"};
        Object[] bfFkElUstNastVU = {"F.sifVU", "F.oznElUstNast"};
        // The elUstNastVU key is composite. Both arrays list F.sifVU and then F.oznElUstNast, in
        // the same order and with the same names.
        Object[] bfPkElUstNastVU = {"F.sifVU", "F.oznElUstNast"};

        // Bindings

        this.bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME, VRPRAVILOPRIJENOS_MENU, VRPRAVILOPRIJENOS_CLASS, praviloPrijenosParcDvoUkForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);
        // Each lookup target gets a Lookup free call with its plain constants and a Lookup grid
        // call with its _LISTA constants. Both calls pass the same key arrays, so editing an array
        // changes both variants at once.
        this.bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME, VRPRAVILOPRIJENOS_LISTA_MENU, VRPRAVILOPRIJENOS_LISTA_CLASS, praviloPrijenosParcDvoUkForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);
        this.bindLookup("Lookup free", ELUSTNASTVU_TITLE, ELUSTNASTVU_NAME, ELUSTNASTVU_MENU, ELUSTNASTVU_CLASS, praviloPrijenosParcDvoUkForm, bfFkElUstNastVU, bfPkElUstNastVU);
        this.bindLookup("Lookup grid", ELUSTNASTVU_LISTA_TITLE, ELUSTNASTVU_LISTA_NAME, ELUSTNASTVU_LISTA_MENU, ELUSTNASTVU_LISTA_CLASS, praviloPrijenosParcDvoUkForm, bfFkElUstNastVU, bfPkElUstNastVU);
    }
}
