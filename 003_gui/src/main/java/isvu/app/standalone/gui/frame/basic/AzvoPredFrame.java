/*
 * Sets up an editing frame for AzvoPredForm with one list action and three lookups: free and grid
 * lookups for OrgJed and a free-only lookup for Pred. Each lookup gets a foreign-key path array
 * from this form and a primary-key path array of the target. Every target frame is given as a
 * class-name string.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.AzvoPredForm;

public class AzvoPredFrame extends ClassicFormFrame {

    /**
     * AZVOPRED_LISTA
     */
    public static final String AZVOPRED_LISTA_NAME = "azvoPred_lista";
    public static final String AZVOPRED_LISTA_TITLE = "Lista-azvoPred";
    public static final String AZVOPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AzvoPredListaFrame";

    /**
     * OrgJed free lookup
     */
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Visoko učilište";
    public static final String ORGJED_MENU = "Visoko učilište";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

    /**
     * OrgJed grid lookup
     */
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    /**
     * Pred free lookup
     */
    public static final String PRED_NAME = "pred";
    public static final String PRED_TITLE = "Predmet u ISVU";
    public static final String PRED_MENU = "Predmet u ISVU";
    /**
     * Unlike the other targets in this frame, this class lives in the nasprog package rather than
     * basic.
     */
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";


    protected AzvoPredForm azvoPredForm;

    protected void init() {
        azvoPredForm = new AzvoPredForm(this);
        addForm(azvoPredForm);
        addFrameComponent(azvoPredForm);

        //LIST ACTIONS
        bindList(AZVOPRED_LISTA_NAME, AZVOPRED_LISTA_TITLE, AZVOPRED_LISTA_CLASS);


        // The paths differ here: this form's F.sifPredISVU is passed as the foreign key against
        // F.sifPred as the primary key of the Pred lookup.
        Object[] bfFkPred = {"F.sifPredISVU"};
        Object[] bfPkPred = {"F.sifPred"};

        // OrgJed uses the same single path on both sides, shared by its free and grid lookups.
        Object[] bfFkOrgJed = {"F.sifOrgJed"};
        Object[] bfPkOrgJed = {"F.sifOrgJed"};


        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, azvoPredForm, bfFkOrgJed, bfPkOrgJed);

        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, azvoPredForm, bfFkOrgJed, bfPkOrgJed);

        bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, azvoPredForm, bfFkPred, bfPkPred);


    }
}
