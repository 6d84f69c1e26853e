/*
 * Edit window for MeDrzavUgovorForm records, with a help topic set in the constructor and a bound
 * list window. init creates and registers the form before binding, because both country lookups
 * receive it. The lookups are bound as a "Lookup free" and "Lookup grid" pair that share one field
 * array pair.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.MeDrzavUgovorForm;

public class MeDrzavUgovorFrame extends ClassicFormFrame {

    public final static String MEDRZAVUGOVOR_LISTA_NAME =
        "meDrzavUgovor_lista";

    public final static String MEDRZAVUGOVOR_LISTA_TITLE =
        "Lista-Me\u0111udr\u017eavni ugovor o oprostu \u0161kolarine";

    /**
     * The list window class is given as a string, so renaming or moving MeDrzavUgovorListaFrame
     * requires changing this literal.
     */
    public final static String MEDRZAVUGOVOR_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.MeDrzavUgovorListaFrame";

    public final static String DRZAVA_NAME = "drzava";

    public final static String DRZAVA_TITLE = "Dr\u017eava";

    public final static String DRZAVA_MENU = "Dr\u017eava";

    public final static String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";

    public final static String DRZAVA_LISTA_NAME = "drzava_lista";

    public final static String DRZAVA_LISTA_TITLE = "Lista-Dr\u017eava";

    public final static String DRZAVA_LISTA_MENU = "Lista-Dr\u017eava";

    public final static String DRZAVA_LISTA_CLASS =
        "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";

    protected MeDrzavUgovorForm meDrzavUgovorForm;

    /**
     * The constructor only sets the help topic ID; the form and all bindings are built in init.
     */
    public MeDrzavUgovorFrame() {
        setHelpIDString("ID_medudrzavni_ugovor");
    }

    protected void init() {
        meDrzavUgovorForm = new MeDrzavUgovorForm(this);
        addForm(meDrzavUgovorForm);
        addFrameComponent(meDrzavUgovorForm);
        bindList(
            MEDRZAVUGOVOR_LISTA_NAME,
            MEDRZAVUGOVOR_LISTA_TITLE,
            MEDRZAVUGOVOR_LISTA_CLASS);

        // Both arrays hold the single field oznDrzava, and both country lookups below reuse them
        // unchanged.
        Object[] bfFkDrzava = new Object[] { "F.oznDrzava" };
        Object[] bfPkDrzava = new Object[] { "F.oznDrzava" };

        bindLookup(
            "Lookup free",
            DRZAVA_TITLE,
            DRZAVA_NAME,
            DRZAVA_MENU,
            DRZAVA_CLASS,
            meDrzavUgovorForm,
            bfFkDrzava,
            bfPkDrzava);

        bindLookup(
            "Lookup grid",
            DRZAVA_LISTA_TITLE,
            DRZAVA_LISTA_NAME,
            DRZAVA_LISTA_MENU,
            DRZAVA_LISTA_CLASS,
            meDrzavUgovorForm,
            bfFkDrzava,
            bfPkDrzava);
    }

}
