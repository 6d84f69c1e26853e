/*
 * Builds a single-record form, then wires it to a list screen and to two lookup targets. init
 * creates and registers the form, binds the list, declares key field arrays, and calls bindLookup
 * four times. Each target is bound twice: once as "Lookup free" with its single-record constants,
 * and once as "Lookup grid" with its _lista constants. Both calls for a target share one pair of
 * arrays. The form field must be assigned first, because every bindLookup call receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosNGForm;

public class PraviloPrijenosNGFrame extends ClassicFormFrame {

    /**
     * These go to bindList, and this title matches the literal that PraviloPrijenosNGListaFrame
     * uses for its report preview.
     */
    public static final String PRAVILOPRIJENOSNG_LISTA_NAME = "praviloPrijenosNG_lista";
    public static final String PRAVILOPRIJENOSNG_LISTA_TITLE = "Pravilo prijenosa za prethodne godine";
    public static final String PRAVILOPRIJENOSNG_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosNGListaFrame";

    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosNGFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Element strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosNGListaFrame";

    public static final String VRPRAVILOPRIJENOS_NAME = "vrPraviloPrijenos";
    public static final String VRPRAVILOPRIJENOS_TITLE = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_MENU = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosNGFrame";

    public static final String VRPRAVILOPRIJENOS_LISTA_NAME = "vrPraviloPrijenos_lista";
    public static final String VRPRAVILOPRIJENOS_LISTA_TITLE = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_LISTA_MENU = "Vrsta pravila za prijenos";
    public static final String VRPRAVILOPRIJENOS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosNGListaFrame";

    protected PraviloPrijenosNGForm praviloPrijenosNGForm;

    protected void init() {
        praviloPrijenosNGForm = new PraviloPrijenosNGForm(this);
        addForm(praviloPrijenosNGForm);
        addFrameComponent(praviloPrijenosNGForm);
        bindList(PRAVILOPRIJENOSNG_LISTA_NAME, PRAVILOPRIJENOSNG_LISTA_TITLE, PRAVILOPRIJENOSNG_LISTA_CLASS);

        // For the smjer target, both arrays list the same two fields in the same order, sifVU then
        // sifSmjer, and both of its lookups reuse this pair.
        Object bfFkSmjer[] = { "F.sifVU", "F.sifSmjer" };
        Object bfPkSmjer[] = { "F.sifVU", "F.sifSmjer" };
        // Each rule-type array holds one entry, but they name different fields, sifVrPravilo and
        // sifVrPraviloPrijenos, so editing one array leaves the other unchanged.
        Object bfFkVrPraviloPrijenos[] = { "F.sifVrPravilo" };
        Object bfPkVrPraviloPrijenos[] = { "F.sifVrPraviloPrijenos" };

        // The arguments are, in order: kind, title, name, menu, class, form, first array, second
        // array. The three calls below keep this order.
        bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, this.praviloPrijenosNGForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, this.praviloPrijenosNGForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME, VRPRAVILOPRIJENOS_MENU, VRPRAVILOPRIJENOS_CLASS, this.praviloPrijenosNGForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);
        bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME, VRPRAVILOPRIJENOS_LISTA_MENU, VRPRAVILOPRIJENOS_LISTA_CLASS, this.praviloPrijenosNGForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);
    }
}
