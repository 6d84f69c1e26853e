/*
 * Shared base for decision frames that work in one of two actions, "U" or "P", chosen by the
 * constructor argument. The constructor checks the code and rewrites the static titles, menu
 * labels and list class for that action and for Globals.isPDS. init then creates the matching form
 * subclass, registers it and binds the list plus seven lookups (student, condition, course and
 * condition course, each with a single and a grid variant except the student). customizeOpening
 * runs when a lookup child opens and filters its query from the form's current sifVU, sifPred and
 * sifPredUvjet values and the action code.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RjesPolaganjePredBezPreduvjetForm;
import isvu.app.standalone.gui.form.stud.RjesPredBezPreduvjetForm;
import isvu.app.standalone.gui.form.stud.RjesUpisPredBezPreduvjetForm;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudPDSWrapper;

/**
 * Abstract, so each action has a concrete subclass that passes "U" or "P" to the constructor.
 */
public abstract class RjesPredBezPreduvjetFrame extends ClassicFormFrame {

    public static final String RJESPREDBEZPREDUVJET_LISTA_NAME = "rjesUpisPredBezPreduvjet_lista";
    /**
     * These statics are not final: every constructor call overwrites them, and since they are
     * shared by all instances, init reads whatever the latest constructor call wrote.
     */
    public static String RJESPREDBEZPREDUVJET_LISTA_TITLE = "Lista rješenja o upisu predmeta bez ispunjenih preduvjeta";
    public static String RJESPREDBEZPREDUVJET_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesUpisPredBezPreduvjetListaFrame";

    public static final String STUDVU_NAME = "studVU";
    public static String STUDVU_TITLE = "Student na visokom učilištu";
    public static String STUDVU_MENU = "Student na visokom učilištu";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

    public static final String UVJETPRED_NAME = "uvjetPred";
    public static String UVJETPRED_TITLE = "Preduvjeti za upis predmeta";
    public static String UVJETPRED_MENU = "Preduvjeti za upis predmeta";
    public static final String UVJETPRED_CLASS = "isvu.app.standalone.gui.frame.basic.UvjetPredFrame";
    public static final String UVJETPRED_LISTA_NAME = "uvjetPred_lista";
    public static String UVJETPRED_LISTA_TITLE = "Lista - Preduvjeti za upis predmeta";
    public static String UVJETPRED_LISTA_MENU = "Lista - Preduvjeti za upis predmeta";
    public static final String UVJETPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UvjetPredListaFrame";

    public static final String PRED_NAME = "pred";
    public static String PRED_TITLE = "Predmet za upis";
    public static String PRED_MENU = "Predmet za upis";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    public static final String PRED_LISTA_NAME = "pred_lista";
    public static String PRED_LISTA_TITLE = "Lista - Predmet za upis";
    public static String PRED_LISTA_MENU = "Lista - Predmet za upis";
    public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLListaFrame";

    /**
     * customizeOpening matches on PREDU_NAME and PREDU_LISTA_NAME, while init binds the same names
     * through literal strings, so both must be kept equal.
     */
    public static final String PREDU_NAME = "predU";
    public static final String PREDU_TITLE = "Predmet uvjet";
    public static final String PREDU_MENU = "Predmet uvjet";
    public static final String PREDU_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    public static final String PREDU_LISTA_NAME = "predU_lista";
    public static final String PREDU_LISTA_TITLE = "Lista - Predmet uvjet";
    public static final String PREDU_LISTA_MENU = "Lista - Predmet uvjet";
    public static final String PREDU_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLListaFrame";

    protected RjesPredBezPreduvjetForm rjesPredBezPreduvjetForm;

    /**
     * Action code, "U" or "P"; init picks the form subclass from it and customizeOpening puts it
     * into the condition filter.
     */
    private String oznAkcija;

    public RjesPredBezPreduvjetFrame(String oznAkcija) {
        super();

        // Any other code sets a message and returns early, leaving oznAkcija null and the static
        // titles as they were.
        if (!oznAkcija.equals("U") && !oznAkcija.equals("P")) {
            this.setMessage("Nedozvoljena akcija, može biti jedino Upis ili Polaganje.", Integer.valueOf(64));
            return;
        }
        this.oznAkcija = oznAkcija;

        // Titles and list class depend on the action: "P" = polaganje, "U" = upis
        if (oznAkcija.equals("P")) {
            RJESPREDBEZPREDUVJET_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesPolaganjePredBezPreduvjetListaFrame";
            RJESPREDBEZPREDUVJET_LISTA_TITLE = "Lista rješenja o polaganju predmeta bez ispunjenih preduvjeta";
            UVJETPRED_TITLE = "Preduvjeti za polaganje predmeta";
            UVJETPRED_MENU = "Preduvjeti za polaganje predmeta";
            UVJETPRED_LISTA_TITLE = "Lista - Preduvjeti za polaganje predmeta";
            UVJETPRED_LISTA_MENU = "Lista - Preduvjeti za polaganje predmeta";
            PRED_TITLE = "Predmet za polaganje";
            PRED_MENU = "Predmet za polaganje";
            PRED_LISTA_TITLE = "Lista - Predmet za polaganje";
            PRED_LISTA_MENU = "Lista - Predmet za polaganje";
        } else {
            RJESPREDBEZPREDUVJET_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesUpisPredBezPreduvjetListaFrame";
            RJESPREDBEZPREDUVJET_LISTA_TITLE = "Lista rješenja o upisu predmeta bez ispunjenih preduvjeta";
            UVJETPRED_TITLE = "Preduvjeti za upis predmeta";
            UVJETPRED_MENU = "Preduvjeti za upis predmeta";
            UVJETPRED_LISTA_TITLE = "Lista - Preduvjeti za upis predmeta";
            UVJETPRED_LISTA_MENU = "Lista - Preduvjeti za upis predmeta";
            PRED_TITLE = "Predmet za upis";
            PRED_MENU = "Predmet za upis";
            PRED_LISTA_TITLE = "Lista - Predmet za upis";
            PRED_LISTA_MENU = "Lista - Predmet za upis";
        }

        // When Globals.isPDS is false the student title and menu are not touched here.
        if (Globals.isPDS) {
            STUDVU_TITLE = "Student poslijediplomskog studija na visokom učilištu";
            STUDVU_MENU = "Student poslijediplomskog studija na visokom učilištu";
        }
    }

    protected void init() {
        // Every code other than "U" gets the polaganje form; the constructor lets only "U" or "P"
        // through.
        if (oznAkcija.equals("U")) {
            rjesPredBezPreduvjetForm = new RjesUpisPredBezPreduvjetForm(this);
        } else {
            rjesPredBezPreduvjetForm = new RjesPolaganjePredBezPreduvjetForm(this);
        }

        addForm(rjesPredBezPreduvjetForm);

        addFrameComponent(rjesPredBezPreduvjetForm);

        bindList(RJESPREDBEZPREDUVJET_LISTA_NAME, RJESPREDBEZPREDUVJET_LISTA_TITLE, RJESPREDBEZPREDUVJET_LISTA_CLASS);

        Object bfFkStudVU[] = {"F.JMBAG", "F.sifVU"};
        Object bfPkStudVU[] = {"F.JMBAG", "F.sifVU"};
        // The condition lookup links three fields: this form's F.sifPred, F.sifPredUvjet and
        // F.oznAkcija are passed against the child's F.sifPredAkc, F.sifPredUvj and F.oznAkcija.
        Object bfFkUvjetPred[] = { "F.sifPred", "F.sifPredUvjet", "F.oznAkcija"};
        Object bfPkUvjetPred[] = { "F.sifPredAkc", "F.sifPredUvj", "F.oznAkcija"};
        Object bfFkPred[] = { "F.sifPred"};
        Object bfPkPred[] = { "F.sifPred"};
        // The condition course reuses the course frame classes, but this form's F.sifPredUvjet is
        // passed against the child's F.sifPred, giving a second pair of lookups under predU and
        // predU_lista.
        Object bfFkPredUvjet[] = { "F.sifPredUvjet"};
        Object bfPkPredUvjet[] = { "F.sifPred"};

        bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, rjesPredBezPreduvjetForm, bfFkStudVU, bfPkStudVU);
        bindLookup("Lookup free", UVJETPRED_MENU, UVJETPRED_NAME, UVJETPRED_TITLE, UVJETPRED_CLASS, rjesPredBezPreduvjetForm, bfFkUvjetPred, bfPkUvjetPred);
        bindLookup("Lookup grid", UVJETPRED_LISTA_MENU, UVJETPRED_LISTA_NAME, UVJETPRED_LISTA_TITLE, UVJETPRED_LISTA_CLASS, rjesPredBezPreduvjetForm, bfFkUvjetPred, bfPkUvjetPred);
        bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS, rjesPredBezPreduvjetForm, bfFkPred, bfPkPred);
        bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS, rjesPredBezPreduvjetForm, bfFkPred, bfPkPred);
        bindLookup("Lookup free", "Predmet uvjet", "predU", "Predmet uvjet", "isvu.app.standalone.gui.frame.nasprog.PredMLFrame", rjesPredBezPreduvjetForm, bfFkPredUvjet, bfPkPredUvjet);
        bindLookup("Lookup grid", "Lista - Predmet uvjet", "predU_lista", "Lista - Predmet uvjet", "isvu.app.standalone.gui.frame.nasprog.PredMLListaFrame", rjesPredBezPreduvjetForm, bfFkPredUvjet, bfPkPredUvjet);
    }

    protected void customizeOpening() {

        // lastChild is the frame being opened; the cast means its default form must be a
        // ClassicForm.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        if (lastChild.getName().equals(STUDVU_NAME)) {

            // In PDS mode the student lookup keeps only rows whose JMBAG also appears in the
            // StudPDSWrapper table; the subquery names the alias studVUOP, so the child's query
            // must use that alias.
            if (Globals.isPDS) {
                StudPDSWrapper studPDSWrapper = new StudPDSWrapper();
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" EXISTS (SELECT 1 FROM " + studPDSWrapper.getTableSelectName() + " studPDS WHERE studPDS.JMBAG = studVUOP.JMBAG)");
            }

            // Here sifVU goes into the child's own F.sifVU as a QBE string, not into a where part;
            // getValue().toString() is only reached after the isNull check.
            FormField ff1 = rjesPredBezPreduvjetForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
                ((FreeForm) childForm).setFetchLookupIfFull(true);
            }
        }

        // All four course lookups, for the course and the condition course alike, are limited to
        // the form's sifVU when it is set.
        if (lastChild.getName().equals(PRED_NAME) || lastChild.getName().equals(PRED_LISTA_NAME)
            || lastChild.getName().equals(PREDU_NAME) || lastChild.getName().equals(PREDU_LISTA_NAME)) {
            FormField ff1 = rjesPredBezPreduvjetForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            if (!wf1.isNull()) {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.sifVU = " + wf1.getQuotedFormatted());
            }
        }

        // The condition filter always holds the action code and adds each of sifVU, sifPred and
        // sifPredUvjet only when that field is non-null.
        if (lastChild.getName().equals(UVJETPRED_NAME) || lastChild.getName().equals(UVJETPRED_LISTA_NAME)) {
            FormField ff1 = rjesPredBezPreduvjetForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();

            FormField ff2 = rjesPredBezPreduvjetForm.getFormField("F.sifPred");
            WrapperField wf2 = ff2.getWrapperField();

            FormField ff3 = rjesPredBezPreduvjetForm.getFormField("F.sifPredUvjet");
            WrapperField wf3 = ff3.getWrapperField();

            // Example: with oznAkcija "P", only sifPred set, the result is " --table--.oznAkcija =
            // 'P' AND --table--.sifPredAkc = " plus the quoted sifPred.
            String pwp = " --table--.oznAkcija = '" + oznAkcija + "'";

            if (!wf1.isNull()) {
                // sifVU is not a column checked on the child directly; instead each row's
                // sifPredAkc must name a pred row having the form's sifVU.
                pwp += " AND EXISTS (SELECT sifPred FROM pred WHERE sifVU = " + wf1.getQuotedFormatted() + " AND sifPred = --table--.sifPredAkc) ";
            }
            if (!wf2.isNull()) {
                pwp += " AND --table--.sifPredAkc = " + wf2.getQuotedFormatted();
            }
            if (!wf3.isNull()) {
                pwp += " AND --table--.sifPredUvj = " + wf3.getQuotedFormatted();
            }

            // Set in every case, so even with all three fields null the child is filtered to the
            // current action.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
        }
    }
}
