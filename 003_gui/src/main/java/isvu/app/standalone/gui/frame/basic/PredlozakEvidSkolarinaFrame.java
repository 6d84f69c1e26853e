/*
 * Edits PredlozakEvidSkolarinaForm records, binds the matching list frame and adds a free-form
 * lookup and a grid lookup to OrgJed. Both lookups share one pair of key arrays. The public
 * constants hold the same names, titles, menu labels and class names that init passes as literals.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PredlozakEvidSkolarinaForm;

public class PredlozakEvidSkolarinaFrame extends ClassicFormFrame {

    public static final String PREDLOZAKEVIDSKOLARINA_LISTA_NAME = "predlozakEvidSkolarina_lista";
    public static final String PREDLOZAKEVIDSKOLARINA_LISTA_TITLE = "Lista-Predložak za generiranje školarina";
    public static final String PREDLOZAKEVIDSKOLARINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredlozakEvidSkolarinaListaFrame";
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
    public static final String ORGJED_MENU = "Ustrojstvena jedinica";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    protected PredlozakEvidSkolarinaForm predlozakEvidSkolarinaForm;

    protected void init() {
        predlozakEvidSkolarinaForm = new PredlozakEvidSkolarinaForm(this);
        addForm(predlozakEvidSkolarinaForm);

        addFrameComponent(predlozakEvidSkolarinaForm);

        bindList("predlozakEvidSkolarina_lista", "Lista-Predložak za generiranje školarina", "isvu.app.standalone.gui.frame.basic.PredlozakEvidSkolarinaListaFrame");

        // The arrays are index-aligned but name different fields: F.sifVU on the Fk side pairs
        // with F.sifOrgJed on the Pk side.
        final Object bfFkOrgJed[] = { "F.sifVU" };
        final Object bfPkOrgJed[] = { "F.sifOrgJed" };

        // This free-form lookup targets OrgJedFrame and the grid lookup on the next line targets
        // OrgJedListaFrame; both use the titles held in the ORGJED constants.
        bindLookup("Lookup free", "Ustrojstvena jedinica", "orgJed", "Ustrojstvena jedinica", "isvu.app.standalone.gui.frame.basic.OrgJedFrame", predlozakEvidSkolarinaForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", "Lista-Ustrojstvena jedinica", "orgJed_lista", "Lista-Ustrojstvena jedinica", "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame", predlozakEvidSkolarinaForm, bfFkOrgJed, bfPkOrgJed);
    }
}
