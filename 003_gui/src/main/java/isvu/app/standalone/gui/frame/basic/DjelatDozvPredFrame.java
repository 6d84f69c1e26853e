/*
 * Builds the edit frame for staff permissions on a course. init creates one DjelatDozvPredForm
 * owned by this frame, registers it both as a form and as a component, and attaches a list frame
 * by class name. It then wires four lookups from that same form, one free and one grid lookup per
 * target, and each pair shares its key arrays. The form field stays null until init runs.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DjelatDozvPredForm;

public class DjelatDozvPredFrame extends ClassicFormFrame
{
    /**
     * The name, title and fully qualified class name go to bindList together. The class is
     * referenced only as a string, so renaming the target class is not caught by the compiler.
     */
    public static final String DJELATDOZVPRED_LISTA_NAME        = "djelatDozvPred_lista";
    public static final String DJELATDOZVPRED_LISTA_TITLE       = "Lista-Dozvole djelatnicima za operacije nad predmetom";
    public static final String DJELATDOZVPRED_LISTA_CLASS       = "isvu.app.standalone.gui.frame.nasplan.DjelatDozvPredListaFrame";

    public static final String PRED_NAME        = "pred";
    public static final String PRED_TITLE       = "Predmet";
    public static final String PRED_MENU        = "Predmet";
    public static final String PRED_CLASS       = "isvu.app.standalone.gui.frame.basic.PredFrame";

    public static final String PRED_LISTA_NAME        = "pred_lista";
    public static final String PRED_LISTA_TITLE       = "Lista-Predmet";
    public static final String PRED_LISTA_MENU        = "Lista-Predmet";
    public static final String PRED_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    public static final String OSOBAUST_NAME        = "osobaUst";
    public static final String OSOBAUST_TITLE       = "Osoba u ustanovi";
    public static final String OSOBAUST_MENU        = "Osoba u ustanovi";
    public static final String OSOBAUST_CLASS       = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";

    public static final String OSOBAUST_LISTA_NAME        = "osobaUst_lista";
    public static final String OSOBAUST_LISTA_TITLE       = "Lista-Osoba u ustanovi";
    public static final String OSOBAUST_LISTA_MENU        = "Lista-Osoba u ustanovi";
    public static final String OSOBAUST_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";

    protected DjelatDozvPredForm         djelatDozvPredForm;

    protected void init()
    {
        djelatDozvPredForm = new DjelatDozvPredForm(this);
        addForm(djelatDozvPredForm);
        addFrameComponent(djelatDozvPredForm);
        bindList(DJELATDOZVPRED_LISTA_NAME, DJELATDOZVPRED_LISTA_TITLE, DJELATDOZVPRED_LISTA_CLASS);

        // The course key is the single form field F.sifPred, used in both the foreign-key and
        // primary-key lists.
        Object[]   bfFkPred      = {"F.sifPred"};
        Object[]   bfPkPred      = {"F.sifPred"};

        // The person-in-institution key has two entries. Only the second differs: F.sifVU on this
        // form against F.sifUstanova on the target, so both arrays must keep the same length and
        // order.
        Object[]   bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};
        Object[]   bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};

        // The form must already exist here because it is passed to every bindLookup call. Within
        // each pair, only the mode string and the label constants change.
        bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, djelatDozvPredForm, bfFkPred, bfPkPred);
        bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, djelatDozvPredForm, bfFkPred, bfPkPred);
        bindLookup("Lookup free", OSOBAUST_TITLE, OSOBAUST_NAME, OSOBAUST_MENU, OSOBAUST_CLASS, djelatDozvPredForm, bfFkOsobaUst, bfPkOsobaUst);
        bindLookup("Lookup grid", OSOBAUST_LISTA_TITLE, OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_CLASS, djelatDozvPredForm, bfFkOsobaUst, bfPkOsobaUst);
    }
}
