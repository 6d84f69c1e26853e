/*
 * Builds the window for the equivalent course form, binds its list and lookup windows, and narrows
 * course lookups to the chosen institution. init creates the form and binds one grid lookup for
 * the institution, plus a free and a grid lookup for each of two courses. customizeOpening then
 * works on lastChild, the child window being opened. When that child is one of the four course
 * lookups and the form's F.sifVU is set, that value becomes the query-by-example filter on the
 * child's F.sifVU.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.EkvivPredForm;

/**
 * Prozor koji sadrži formu za ekvivalentne predmete.
 * 
 */
public class EkvivPredFrame extends ClassicFormFrame {

    public final static String EKVIVPRED_LISTA_NAME = "ekvivPred_lista";
    public final static String EKVIVPRED_LISTA_TITLE = "Ekvivalentni predmeti";
    public final static String EKVIVPRED_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.EkvivPredListaFrame";
    public final static String ORGJED_LISTA_NAME = "orgJed_lista";
    public final static String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
    public final static String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
    public final static String ORGJED_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    /**
     * customizeOpening tells lookups apart by comparing lastChild.getName() with these name
     * constants using equals. Each constant must therefore stay identical, character for
     * character, to the name given to bindLookup.
     */
    public final static String PREDNOVI_NAME = " predNovi";
    public final static String PREDNOVI_TITLE = "Predmet-novi";
    public final static String PREDNOVI_MENU = "Predmet-novi";
    public final static String PREDNOVI_CLASS =
            "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    public final static String PREDNOVI_LISTA_NAME = " predNovi_lista";
    public final static String PREDNOVI_LISTA_TITLE = "Predmet-novi - lista";
    public final static String PREDNOVI_LISTA_MENU = "Predmet-novi - lista";
    public final static String PREDNOVI_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.PredListaFrame";
    /**
     * Targets the same PredMLFrame and PredListaFrame classes as the PREDNOVI constants, so only
     * the name and titles differ.
     */
    public final static String PREDSTARI_NAME = "predStari";
    public final static String PREDSTARI_TITLE = "Predmet-stari";
    public final static String PREDSTARI_MENU = "Predmet-stari";
    public final static String PREDSTARI_CLASS =
            "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
    public final static String PREDSTARI_LISTA_NAME = "predStari_lista";
    public final static String PREDSTARI_LISTA_TITLE = "Predmet-stari - lista";
    public final static String PREDSTARI_LISTA_MENU = "Predmet-stari - lista";
    public final static String PREDSTARI_LISTA_CLASS =
            "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    /**
     * Assigned in init, and customizeOpening later reads F.sifVU from it when a child opens.
     */
    protected EkvivPredForm ekvivPredForm;

    protected void init() {

        ekvivPredForm = new EkvivPredForm(this);
        addForm(ekvivPredForm);

        addFrameComponent(ekvivPredForm);

        bindList(EKVIVPRED_LISTA_NAME, EKVIVPRED_LISTA_TITLE, EKVIVPRED_LISTA_CLASS);

        Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
        Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
        // Each course lookup fills its own form field, F.sifPredNovi or F.sifPredStari, from the
        // target's F.sifPred.
        Object[] bfFkPredNovi = new Object[] {"F.sifPredNovi"};
        Object[] bfPkPredNovi = new Object[] {"F.sifPred"};
        Object[] bfFkPredStari = new Object[] {"F.sifPredStari"};
        Object[] bfPkPredStari = new Object[] {"F.sifPred"};

        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
                ORGJED_LISTA_CLASS, ekvivPredForm, bfFkOrgJed, bfPkOrgJed);

        bindLookup("Lookup free", PREDNOVI_TITLE, PREDNOVI_NAME, PREDNOVI_MENU, PREDNOVI_CLASS,
                ekvivPredForm, bfFkPredNovi, bfPkPredNovi);
        bindLookup("Lookup grid", PREDNOVI_LISTA_TITLE, PREDNOVI_LISTA_NAME, PREDNOVI_LISTA_MENU,
                PREDNOVI_LISTA_CLASS, ekvivPredForm, bfFkPredNovi, bfPkPredNovi);

        bindLookup("Lookup free", PREDSTARI_TITLE, PREDSTARI_NAME, PREDSTARI_MENU,
                PREDSTARI_CLASS, ekvivPredForm, bfFkPredStari, bfPkPredStari);
        bindLookup("Lookup grid", PREDSTARI_LISTA_TITLE, PREDSTARI_LISTA_NAME,
                PREDSTARI_LISTA_MENU, PREDSTARI_LISTA_CLASS, ekvivPredForm, bfFkPredStari,
                bfPkPredStari);

    }

    protected void customizeOpening() {

        // The cast runs for every child opened, including the institution lookup, before the name
        // check.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        // Predmet lookups are filtered by the currently selected visoko učilište
        if (lastChild.getName().equals(PREDSTARI_NAME)
                || lastChild.getName().equals(PREDSTARI_LISTA_NAME)
                || lastChild.getName().equals(PREDNOVI_NAME)
                || lastChild.getName().equals(PREDNOVI_LISTA_NAME)) {

            FormField ff1 = ekvivPredForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
            // A null institution leaves the child unfiltered. Otherwise, for example, a sifVU of
            // 42 sets the child's F.sifVU filter to the string "42".
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }
        }
    }
}
