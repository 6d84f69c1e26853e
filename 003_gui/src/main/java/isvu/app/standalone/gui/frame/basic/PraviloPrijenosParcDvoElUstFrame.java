/*
 * Builds a single-record form, then wires it to a list screen and to two lookup targets, the rule
 * type and elUstNastVU. init creates the form with this frame as owner and registers it through
 * addForm and addFrameComponent. It then calls bindList, builds one pair of key field arrays per
 * target, and calls bindLookup twice per target. One call is a "Lookup free" using the plain
 * constants, the other a "Lookup grid" using the _LISTA constants. Both calls for a target reuse
 * the same arrays and the same form field, so that field must be set before these calls.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosParcDvoElUstForm;

public class PraviloPrijenosParcDvoElUstFrame extends ClassicFormFrame {

    /**
     * These three go to bindList; the title is the same text that
     * PraviloPrijenosParcDvoElUstListaFrame passes to its report preview.
     */
    public static final String PRAVILOPRIJENOSPARCDVOELUST_LISTA_NAME = "praviloPrijenosParcDvoElUst_lista";
    public static final String PRAVILOPRIJENOSPARCDVOELUST_LISTA_TITLE = "Pravilo za parc. za dvopredmetni studij i prethodne semestre";
    public static final String PRAVILOPRIJENOSPARCDVOELUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoElUstListaFrame";

    /**
     * For each lookup target, the plain CLASS names this frame's class and the _LISTA_CLASS names
     * the list frame, as full name strings the compiler does not check.
     */
    public static final String VRPRAVILOPRIJENOS_NAME = "vrPraviloPrijenos";
    public static final String VRPRAVILOPRIJENOS_TITLE = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_MENU = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoElUstFrame";

    public static final String VRPRAVILOPRIJENOS_LISTA_NAME = "vrPraviloPrijenos_lista";
    public static final String VRPRAVILOPRIJENOS_LISTA_TITLE = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_LISTA_MENU = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoElUstListaFrame";

    public static final String ELUSTNASTVU_NAME = "elUstNastVU";
    public static final String ELUSTNASTVU_TITLE = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_MENU = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoElUstFrame";

    public static final String ELUSTNASTVU_LISTA_NAME = "elUstNastVU_lista";
    public static final String ELUSTNASTVU_LISTA_TITLE = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_LISTA_MENU = "Izvođenje nastave na visokom učilištu";
    public static final String ELUSTNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosParcDvoElUstListaFrame";

    protected PraviloPrijenosParcDvoElUstForm praviloPrijenosParcDvoElUstForm;

    protected void init() {
        praviloPrijenosParcDvoElUstForm = new PraviloPrijenosParcDvoElUstForm(this);
        addForm(praviloPrijenosParcDvoElUstForm);
        addFrameComponent(praviloPrijenosParcDvoElUstForm);
        bindList(PRAVILOPRIJENOSPARCDVOELUST_LISTA_NAME, PRAVILOPRIJENOSPARCDVOELUST_LISTA_TITLE, PRAVILOPRIJENOSPARCDVOELUST_LISTA_CLASS);

        // The rule-type arrays hold one entry each, with different names, sifVrPravilo and
        // sifVrPraviloPrijenos.
        Object bfFkVrPraviloPrijenos[] = { "F.sifVrPravilo" };
        Object bfPkVrPraviloPrijenos[] = { "F.sifVrPraviloPrijenos" };
        // The elUstNastVU key has two parts, sifVU then oznElUstNast, and both arrays list them in
        // the same order.
        Object bfFkElUstNastVU[] = { "F.sifVU", "F.oznElUstNast" };
        Object bfPkElUstNastVU[] = { "F.sifVU", "F.oznElUstNast" };

        // Each target is bound free first and grid second; all four calls pass the same form and
        // their target's array pair.
        bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME, VRPRAVILOPRIJENOS_MENU, VRPRAVILOPRIJENOS_CLASS, this.praviloPrijenosParcDvoElUstForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);
        bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME, VRPRAVILOPRIJENOS_LISTA_MENU, VRPRAVILOPRIJENOS_LISTA_CLASS, this.praviloPrijenosParcDvoElUstForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);
        bindLookup("Lookup free", ELUSTNASTVU_TITLE, ELUSTNASTVU_NAME, ELUSTNASTVU_MENU, ELUSTNASTVU_CLASS, this.praviloPrijenosParcDvoElUstForm, bfFkElUstNastVU, bfPkElUstNastVU);
        bindLookup("Lookup grid", ELUSTNASTVU_LISTA_TITLE, ELUSTNASTVU_LISTA_NAME, ELUSTNASTVU_LISTA_MENU, ELUSTNASTVU_LISTA_CLASS, this.praviloPrijenosParcDvoElUstForm, bfFkElUstNastVU, bfPkElUstNastVU);
    }
}
