/*
 * Builds a form frame around one RjesPonUpPredForm, binds a list frame and three lookup frames to
 * it, and narrows those lookups when they open. init creates and registers the form before any
 * binding, because the list and every lookup are attached to that form. customizeOpening then
 * reads the form's F.sifVU value and restricts the child that is being opened to the same sifVU.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RjesPonUpPredForm;

public class RjesPonUpPredFrame extends ClassicFormFrame {

    public static final String RJESPONUPPRED_LISTA_NAME = "rjesPonUpPred_lista";
    public static final String RJESPONUPPRED_LISTA_TITLE = "Lista-Rješenje o ponovonom upisu predmeta";
    /**
     * Frame classes here and below are given as fully qualified name strings, so the compiler does
     * not check them against the real classes; renaming a frame class means editing these strings.
     */
    public static final String RJESPONUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesPonUpPredListaFrame";

    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Student na visokom učilištu";
    public static final String STUDVU_MENU = "Student na visokom učilištu";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

    /**
     * The single-record and grid course lookups share the same key arrays; PRED_NAME and
     * PRED_LISTA_NAME are also the names customizeOpening matches against the opened child.
     */
    public static final String PRED_NAME = "pred";
    public static final String PRED_TITLE = "Predmet";
    public static final String PRED_MENU = "Predmet";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    public static final String PRED_LISTA_NAME = "pred_lista";
    public static final String PRED_LISTA_TITLE = "Lista-predmet";
    public static final String PRED_LISTA_MENU = "Lista-predmet";
    public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLListaFrame";

    protected RjesPonUpPredForm rjesPonUpPredForm;

    public RjesPonUpPredFrame() {
        super();

        setHelpIDString("ID_RjesPonUpPred");
    }

    protected void init() {
        rjesPonUpPredForm = new RjesPonUpPredForm(this);

        addForm(rjesPonUpPredForm);

        addFrameComponent(rjesPonUpPredForm);

        bindList(RJESPONUPPRED_LISTA_NAME, RJESPONUPPRED_LISTA_TITLE, RJESPONUPPRED_LISTA_CLASS);

        // Key field lists handed to bindLookup; for both the student and the course lookups the
        // two lists are identical, so F.JMBAG and F.sifVU, or F.sifPred, appear on both sides.
        Object bfFkStudVU[] = {"F.JMBAG", "F.sifVU"};
        Object bfPkStudVU[] = {"F.JMBAG", "F.sifVU"};
        Object bfFkPred[] = { "F.sifPred"};
        Object bfPkPred[] = { "F.sifPred"};

        bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, rjesPonUpPredForm, bfFkStudVU, bfPkStudVU);
        bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS, rjesPonUpPredForm, bfFkPred, bfPkPred);
        bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS, rjesPonUpPredForm, bfFkPred, bfPkPred);
    }

    protected void customizeOpening() {

        // lastChild is the frame being opened; its default form is cast to ClassicForm, so a child
        // with any other form type throws ClassCastException here.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        // The student lookup also calls setFetchLookupIfFull(true), which needs the child's form
        // to be a FreeForm as well, and only does so when sifVU is set.
        if (lastChild.getName().equals(STUDVU_NAME)) {
            FormField ff1 = rjesPonUpPredForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            // With a null F.sifVU this frame sets no predefined where part, and the fetch flag is
            // left unchanged.
            if (!wf1.isNull()) {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.sifVU = " + wf1.getQuotedFormatted());
                ((FreeForm) childForm).setFetchLookupIfFull(true);
            }
        }

        // Course lookups get the same sifVU condition, e.g. " --table--.sifVU = " followed by the
        // quoted formatted value, but no fetch flag.
        if (lastChild.getName().equals(PRED_NAME) || lastChild.getName().equals(PRED_LISTA_NAME)) {
            FormField ff1 = rjesPonUpPredForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            if (!wf1.isNull()) {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.sifVU = " + wf1.getQuotedFormatted());
            }
        }

    }

}
