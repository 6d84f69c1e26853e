/*
 * Builds the edit frame for a student's learning agreement. init creates and registers the form,
 * binds the list frame, and then binds two lookups: the StudPeriodBoravakIzvanMatVU stay-period
 * record and the organisational unit. Each lookup is bound as "Lookup free" to a single-record
 * frame and as "Lookup grid" to a list frame, and both bindings share one pair of key arrays.
 * Frame classes are fully qualified strings, so a renamed class must be updated in these
 * constants.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudLAForm;

public class StudLAFrame extends ClassicFormFrame {

    /**
     * List frame passed to bindList; the class string names StudLAListaFrame.
     */
    public static final String STUDLA_LISTA_NAME = "studLA_lista";
    public static final String STUDLA_LISTA_TITLE = "Lista-Studentov ugovor o učenju";
    public static final String STUDLA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudLAListaFrame";

    /**
     * Constants for the stay-period single-record and list frames; both groups go to bindLookup in
     * init.
     */
    public static final String STUDPERIODBORAVAKIZVANMATVU_NAME = "studPeriodBoravakIzvanMatVU";
    public static final String STUDPERIODBORAVAKIZVANMATVU_TITLE = "Period boravka izvan MatVU";
    public static final String STUDPERIODBORAVAKIZVANMATVU_MENU = "Period boravka izvan MatVU";
    public static final String STUDPERIODBORAVAKIZVANMATVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudPeriodBoravakIzvanMatVUFrame";

    public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_NAME = "studPeriodBoravakIzvanMatVU_lista";
    public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_TITLE = "Lista-Period boravka izvan MatVU";
    public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_MENU = "Lista-Period boravka izvan MatVU";
    public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudPeriodBoravakIzvanMatVUListaFrame";

    /**
     * The org unit frames carry titles specific to this agreement, but their class strings name
     * the general OrgJedFrame and OrgJedListaFrame.
     */
    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "orgJed za LA";
    public static final String ORGJED_MENU = "orgJed za LA";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-orgJed za LA";
    public static final String ORGJED_LISTA_MENU = "Lista-orgJed za LA";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    /**
     * Null until init assigns it, then passed to every bindLookup call.
     */
    protected StudLAForm studLAForm = null;

    protected void init() {

        // Must be assigned before the binds below, since each of them takes this form.
        studLAForm = new StudLAForm(this);
        addForm(studLAForm);
        addFrameComponent(studLAForm);

        bindList(STUDLA_LISTA_NAME, STUDLA_LISTA_TITLE, STUDLA_LISTA_CLASS);

        // Seven key fields identify a stay period, and both arrays list the same names in the same
        // order, so a change to one must be made to the other.
        Object[] bfFkStudPeriodBoravakIzvanMatVU = new Object[] {"F.JMBAG",
                                                        "F.sifVU",
                                                        "F.paralelniStudij",
                                                        "F.rbrBoravak",
                                                        "F.akGodina",
                                                        "F.oznElUstNast",
                                                        "F.rbrElustNast"};
        Object[] bfPkStudPeriodBoravakIzvanMatVU = new Object[] {"F.JMBAG",
                                                        "F.sifVU",
                                                        "F.paralelniStudij",
                                                        "F.rbrBoravak",
                                                        "F.akGodina",
                                                        "F.oznElUstNast",
                                                        "F.rbrElustNast"};

        // the learning agreement's org unit field maps onto the plain org unit key
        Object[] bfFkOrgJed = new Object[] {"F.sifOrgJedLA"};
        // Kept as a separate one-entry array because its field name, sifOrgJed, differs from the
        // form field in bfFkOrgJed. The other lookups in this file use identical names in both
        // arrays.
        Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};

        // The stay-period binds come first and the org unit binds second, each as a free lookup
        // followed by a grid lookup.
        bindLookup("Lookup free", STUDPERIODBORAVAKIZVANMATVU_TITLE, STUDPERIODBORAVAKIZVANMATVU_NAME, STUDPERIODBORAVAKIZVANMATVU_MENU, STUDPERIODBORAVAKIZVANMATVU_CLASS, studLAForm, bfFkStudPeriodBoravakIzvanMatVU, bfPkStudPeriodBoravakIzvanMatVU);
        bindLookup("Lookup grid", STUDPERIODBORAVAKIZVANMATVU_LISTA_TITLE, STUDPERIODBORAVAKIZVANMATVU_LISTA_NAME, STUDPERIODBORAVAKIZVANMATVU_LISTA_MENU, STUDPERIODBORAVAKIZVANMATVU_LISTA_CLASS, studLAForm, bfFkStudPeriodBoravakIzvanMatVU, bfPkStudPeriodBoravakIzvanMatVU);
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, studLAForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, studLAForm, bfFkOrgJed, bfPkOrgJed);

    }
}
