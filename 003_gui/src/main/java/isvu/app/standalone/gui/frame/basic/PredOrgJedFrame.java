/*
 * Edits PredOrgJedForm records and binds them to the OrgJed and Pred entities. init creates and
 * registers the form and binds its list frame. For each entity it then adds a free-form lookup and
 * a grid lookup that share one pair of Fk and Pk field arrays. The public constants hold the
 * binding names, titles, menu labels and class names, with the same values as the literals in
 * init.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredOrgJedForm;

public class PredOrgJedFrame extends ClassicFormFrame {

    public static final String PREDORGJED_LISTA_NAME = "predOrgJed_lista";
    public static final String PREDORGJED_LISTA_TITLE = "Lista-Pripadnost predmeta ustrojbenoj jedinici";
    public static final String PREDORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredOrgJedListaFrame";
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Ustrojbena jedinica";
    public static final String ORGJED_MENU = "Ustrojbena jedinica";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojbena jedinica";
    public static final String ORGJED_LISTA_MENU = "Lista-Ustrojbena jedinica";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String PRED_NAME = "pred";
    public static final String PRED_TITLE = "Predmet";
    public static final String PRED_MENU = "Predmet";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";
    public static final String PRED_LISTA_NAME = "pred_lista";
    public static final String PRED_LISTA_TITLE = "Lista-Predmet";
    public static final String PRED_LISTA_MENU = "Lista-Predmet";
    public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    protected PredOrgJedForm predOrgJedForm;

    protected void init() {
        predOrgJedForm = new PredOrgJedForm(this);
        addForm(predOrgJedForm);

        addFrameComponent(predOrgJedForm);

        // These values equal the PREDORGJED_LISTA constants.
        bindList("predOrgJed_lista", "Lista-Pripadnost predmeta ustrojbenoj jedinici", "isvu.app.standalone.gui.frame.basic.PredOrgJedListaFrame");

        // Both keys are single fields, so each of the four arrays has one element.
        final Object bfFkOrgJed[] = { "F.sifOrgjed" };
        final Object bfPkOrgJed[] = { "F.sifOrgJed" };
        final Object bfFkPred[] = { "F.sifPred" };
        final Object bfPkPred[] = { "F.sifPred" };

        // The OrgJed pair mirrors the Pred pair below, with OrgJedFrame and OrgJedListaFrame as
        // its targets.
        bindLookup("Lookup free", "Ustrojbena jedinica", "orgJed", "Ustrojbena jedinica", "isvu.app.standalone.gui.frame.basic.OrgJedFrame", predOrgJedForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", "Lista-Ustrojbena jedinica", "orgJed_lista", "Lista-Ustrojbena jedinica", "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame", predOrgJedForm, bfFkOrgJed, bfPkOrgJed);
        // The Pred lookups open PredFrame for free-form selection and PredListaFrame for grid
        // selection; PredListaFrame is the list frame that turns on multiple-interval selection in
        // lookup mode.
        bindLookup("Lookup free", "Predmet", "pred", "Predmet", "isvu.app.standalone.gui.frame.basic.PredFrame", predOrgJedForm, bfFkPred, bfPkPred);
        bindLookup("Lookup grid", "Lista-Predmet", "pred_lista", "Lista-Predmet", "isvu.app.standalone.gui.frame.basic.PredListaFrame", predOrgJedForm, bfFkPred, bfPkPred);
    }
}
