/*
 * Edit window for LiteratForm records, with one bound list window and two lookups to the
 * subject-in-academic-year entity. init creates and registers the form first, because both
 * bindLookup calls receive it. It then binds the list window, followed by a "Lookup free" and a
 * "Lookup grid" pair that share the same field arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.LiteratForm;

public class LiteratFrame extends ClassicFormFrame {

    public final static String LITERAT_LISTA_NAME = "literat_lista";

    public final static String LITERAT_LISTA_TITLE = "Lista-";

    /**
     * The list window class is named as a string, so this literal must follow any rename or move
     * of LiteratListaFrame.
     */
    public final static String LITERAT_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.LiteratListaFrame";

    public final static String PREDAKGOD_NAME = "predAkGod";

    public final static String PREDAKGOD_TITLE = "Predmet u akademskoj godini";

    public final static String PREDAKGOD_MENU = "Predmet u akademskoj godini";

    public final static String PREDAKGOD_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodFrame";

    public final static String PREDAKGOD_LISTA_NAME = "predAkGod_lista";

    public final static String PREDAKGOD_LISTA_TITLE =
        "Lista-Predmet u akademskoj godini";

    public final static String PREDAKGOD_LISTA_MENU =
        "Lista-Predmet u akademskoj godini";

    public final static String PREDAKGOD_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";

    protected LiteratForm literatForm;

    protected void init() {

        literatForm = new LiteratForm(this);
        addForm(literatForm);
        addFrameComponent(literatForm);
        bindList(
            LITERAT_LISTA_NAME,
            LITERAT_LISTA_TITLE,
            LITERAT_LISTA_CLASS);

        // Both arrays list the same two fields, sifPred and akGodina, in the same order, and both
        // lookups below reuse them.
        Object[] bfFkPredAkGod = new Object[] {
            "F.sifPred",
            "F.akGodina" };
        Object[] bfPkPredAkGod = new Object[] {
            "F.sifPred",
            "F.akGodina" };

        // The free and grid variants differ only in window type, title, name, menu and class; they
        // share the form and the field arrays.
        bindLookup(
            "Lookup free",
            PREDAKGOD_TITLE,
            PREDAKGOD_NAME,
            PREDAKGOD_MENU,
            PREDAKGOD_CLASS,
            literatForm,
            bfFkPredAkGod,
            bfPkPredAkGod);

        bindLookup(
            "Lookup grid",
            PREDAKGOD_LISTA_TITLE,
            PREDAKGOD_LISTA_NAME,
            PREDAKGOD_LISTA_MENU,
            PREDAKGOD_LISTA_CLASS,
            literatForm,
            bfFkPredAkGod,
            bfPkPredAkGod);
    }
}
