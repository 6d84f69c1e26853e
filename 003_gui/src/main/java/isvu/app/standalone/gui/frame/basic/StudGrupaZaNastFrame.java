/*
 * Builds the edit frame for placing a student in a teaching group. init creates the frame's single
 * form, registers it with the frame, attaches the list frame, and then binds two related records
 * as lookups on that form. Each related record gets a "Lookup free" binding to a single-record
 * frame and a "Lookup grid" binding to a list frame, and both bindings share one pair of key-field
 * arrays. Frame classes are named by fully qualified strings, so renaming one of those classes is
 * not caught by the compiler.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudGrupaZaNastForm;

public class StudGrupaZaNastFrame extends ClassicFormFrame {

    /**
     * Name, title and class of the list frame passed to bindList in init; the class string names
     * StudGrupaZaNastListaFrame in this package.
     */
    public static final String STUDGRUPAZANAST_LISTA_NAME = "studGrupaZaNast_lista";
    public static final String STUDGRUPAZANAST_LISTA_TITLE = "Lista-Raspored studenta u grupu za nastavu";
    public static final String STUDGRUPAZANAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudGrupaZaNastListaFrame";

    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "";
    public static final String STUDVU_MENU = "";
    public static final String STUDVU_CLASS = "nullFrame";

    public static final String STUDVU_LISTA_NAME = "studVU_lista";
    public static final String STUDVU_LISTA_TITLE = "Lista-";
    public static final String STUDVU_LISTA_MENU = "Lista-";
    public static final String STUDVU_LISTA_CLASS = "nullListaFrame";

    public static final String GRUPAZANASTPRED_NAME = "grupaZaNastPred";
    public static final String GRUPAZANASTPRED_TITLE = "";
    public static final String GRUPAZANASTPRED_MENU = "";
    public static final String GRUPAZANASTPRED_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredFrame";

    public static final String GRUPAZANASTPRED_LISTA_NAME = "grupaZaNastPred_lista";
    public static final String GRUPAZANASTPRED_LISTA_TITLE = "Lista-";
    public static final String GRUPAZANASTPRED_LISTA_MENU = "Lista-";
    public static final String GRUPAZANASTPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredListaFrame";

    /**
     * Holds the frame's one form; it stays null until init runs and is then passed to every
     * bindLookup call.
     */
    protected StudGrupaZaNastForm studGrupaZaNastForm = null;

    protected void init() {

        // The form is built with this frame and assigned before any binding, since each bindLookup
        // below receives this field and would get null if the order were swapped.
        studGrupaZaNastForm = new StudGrupaZaNastForm(this);
        addForm(studGrupaZaNastForm);
        addFrameComponent(studGrupaZaNastForm);

        bindList(STUDGRUPAZANAST_LISTA_NAME, STUDGRUPAZANAST_LISTA_TITLE, STUDGRUPAZANAST_LISTA_CLASS);

        // The studVU key has two fields, JMBAG and sifVU, named the same in the form-side and
        // key-side arrays.
        Object[] bfFkStudVU = new Object[] {"F.JMBAG",
                                            "F.sifVU"};
        Object[] bfPkStudVU = new Object[] {"F.JMBAG",
                                            "F.sifVU"};

        // Eight fields identify the grupaZaNastPred record, and both arrays list the same names in
        // the same order, so an edit to one must be repeated in the other.
        Object[] bfFkGrupaZaNastPred = new Object[] {"F.sifVU",
                                                    "F.sifPred", 
                                                    "F.rbrIzvedba",
                                                    "F.rbrKompIzvPred",
                                                    "F.akGodina",
                                                    "F.rbrElUstNast",
                                                    "F.oznVrNast",
                                                    "F.oznGrupa"};
        Object[] bfPkGrupaZaNastPred = new Object[] {"F.sifVU",
                                                    "F.sifPred", 
                                                    "F.rbrIzvedba",
                                                    "F.rbrKompIzvPred",
                                                    "F.akGodina",
                                                    "F.rbrElUstNast",
                                                    "F.oznVrNast",
                                                    "F.oznGrupa"};

        // Each of the two records is bound twice with identical key arrays, once to its
        // single-record frame and once to its list frame.
        bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, studGrupaZaNastForm, bfFkStudVU, bfPkStudVU);
        bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, studGrupaZaNastForm, bfFkStudVU, bfPkStudVU);
        bindLookup("Lookup free", GRUPAZANASTPRED_TITLE, GRUPAZANASTPRED_NAME, GRUPAZANASTPRED_MENU, GRUPAZANASTPRED_CLASS, studGrupaZaNastForm, bfFkGrupaZaNastPred, bfPkGrupaZaNastPred);
        bindLookup("Lookup grid", GRUPAZANASTPRED_LISTA_TITLE, GRUPAZANASTPRED_LISTA_NAME, GRUPAZANASTPRED_LISTA_MENU, GRUPAZANASTPRED_LISTA_CLASS, studGrupaZaNastForm, bfFkGrupaZaNastPred, bfPkGrupaZaNastPred);
    }
}
