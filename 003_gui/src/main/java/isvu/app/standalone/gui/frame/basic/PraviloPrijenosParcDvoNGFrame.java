/*
 * Builds a single-record form, then wires it to a list screen and to two lookup targets, the rule
 * type and elUstNastVU. init creates the form with this frame as owner and registers it through
 * addForm and addFrameComponent. It then calls bindList, builds one pair of key field arrays per
 * target, and makes two bindLookup calls per target. One call is "Lookup free" with the plain
 * constants, the other "Lookup grid" with the _LISTA constants. Because every call receives the
 * form field, that field must be assigned before them.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcDvoNGForm;

public class PraviloPrijenosParcDvoNGFrame extends ClassicFormFrame {

    /**
     * These go to bindList; the title text is repeated as a literal in
     * PraviloPrijenosParcDvoNGListaFrame's preview.
     */
    public static final String PRAVILOPRIJENOSPARCDVONG_LISTA_NAME = "praviloPrijenosParcDvoNG_lista";
    public static final String PRAVILOPRIJENOSPARCDVONG_LISTA_TITLE = "Pravilo za parc. za dvopredmetni studij i prethodne godine";
    public static final String PRAVILOPRIJENOSPARCDVONG_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoNGListaFrame";

    /**
     * For each target, the plain CLASS is this frame's full name and the _LISTA_CLASS is the list
     * frame's; both are strings the compiler does not check.
     */
    public static final String VRPRAVILOPRIJENOS_NAME = "vrPraviloPrijenos";
    public static final String VRPRAVILOPRIJENOS_TITLE = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_MENU = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoNGFrame";

    public static final String VRPRAVILOPRIJENOS_LISTA_NAME = "vrPraviloPrijenos_lista";
    public static final String VRPRAVILOPRIJENOS_LISTA_TITLE = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_LISTA_MENU = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoNGListaFrame";

    public static final String ELUSTNASTVU_NAME = "elUstNastVU";
    public static final String ELUSTNASTVU_TITLE = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_MENU = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoNGFrame";

    public static final String ELUSTNASTVU_LISTA_NAME = "elUstNastVU_lista";
    public static final String ELUSTNASTVU_LISTA_TITLE = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_LISTA_MENU = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoNGListaFrame";

    protected PraviloPrijenosParcDvoNGForm praviloPrijenosParcDvoNGForm;

    protected void init() {
        praviloPrijenosParcDvoNGForm = new PraviloPrijenosParcDvoNGForm(this);
        addForm(praviloPrijenosParcDvoNGForm);
        addFrameComponent(praviloPrijenosParcDvoNGForm);
        bindList(PRAVILOPRIJENOSPARCDVONG_LISTA_NAME, PRAVILOPRIJENOSPARCDVONG_LISTA_TITLE, PRAVILOPRIJENOSPARCDVONG_LISTA_CLASS);

        // The rule-type arrays hold one entry each, with different field names, sifVrPravilo and
        // sifVrPraviloPrijenos.
        Object bfFkVrPraviloPrijenos[] = { "F.sifVrPravilo" };
        Object bfPkVrPraviloPrijenos[] = { "F.sifVrPraviloPrijenos" };
        // The elUstNastVU key has two fields, sifVU then oznElUstNast, listed in the same order in
        // both arrays.
        Object bfFkElUstNastVU[] = { "F.sifVU", "F.oznElUstNast" };
        Object bfPkElUstNastVU[] = { "F.sifVU", "F.oznElUstNast" };

        // Calls go free then grid for each target, and each passes the same form and that target's
        // array pair.
        bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME, VRPRAVILOPRIJENOS_MENU, VRPRAVILOPRIJENOS_CLASS, this.praviloPrijenosParcDvoNGForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);
        bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME, VRPRAVILOPRIJENOS_LISTA_MENU, VRPRAVILOPRIJENOS_LISTA_CLASS, this.praviloPrijenosParcDvoNGForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);
        bindLookup("Lookup free", ELUSTNASTVU_TITLE, ELUSTNASTVU_NAME, ELUSTNASTVU_MENU, ELUSTNASTVU_CLASS, this.praviloPrijenosParcDvoNGForm, bfFkElUstNastVU, bfPkElUstNastVU);
        bindLookup("Lookup grid", ELUSTNASTVU_LISTA_TITLE, ELUSTNASTVU_LISTA_NAME, ELUSTNASTVU_LISTA_MENU, ELUSTNASTVU_LISTA_CLASS, this.praviloPrijenosParcDvoNGForm, bfFkElUstNastVU, bfPkElUstNastVU);
    }
}
