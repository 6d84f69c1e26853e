/*
 * Sets up the editing frame for a student at a higher education institution. init creates
 * StudVUForm, registers it, binds its list frame and then binds three lookup targets: STUD, ORGJED
 * and RAZLPRESTPRAVA. Every target gets a free lookup to its single-record frame and a grid lookup
 * to its list frame, sharing one pair of key arrays per target. The _CLASS strings name frame
 * classes in this package only as text, so the compiler does not check them when a class is
 * renamed.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudVUForm;

/**
 * Template, zaglavlje i logika frame-a Student u VU. Ucitava osnovnu formu i povezuje list i lookup
 * forme.
 */
public class StudVUFrame extends ClassicFormFrame {
    // public aliases:
    public static final String STUDVU_LISTA_NAME = "studVU_lista";
    public static final String STUDVU_LISTA_TITLE = "Lista-Student na visokom učilištu";
    public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
    public static final String STUD_NAME = "stud";
    public static final String STUD_TITLE = "Student";
    public static final String STUD_MENU = "Student";
    public static final String STUD_CLASS = "isvu.app.standalone.gui.frame.basic.StudFrame";
    public static final String STUD_LISTA_NAME = "stud_lista";
    public static final String STUD_LISTA_TITLE = "Lista-Student";
    public static final String STUD_LISTA_MENU = "Lista-Student";
    public static final String STUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudListaFrame";

    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Visoko učilište";
    public static final String ORGJED_MENU = "Visoko učilište";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    public static final String RAZLPRESTPRAVA_NAME = "razlprestprava";
    public static final String RAZLPRESTPRAVA_TITLE = "Razlog ispisa sa VU";
    public static final String RAZLPRESTPRAVA_MENU = "Razlog ispisa sa VU";
    public static final String RAZLPRESTPRAVA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlPrestPravaFrame";
    public static final String RAZLPRESTPRAVA_LISTA_NAME = "razlprestprava_lista";
    public static final String RAZLPRESTPRAVA_LISTA_TITLE = "Lista-Razlog prestanka studentskih prava";
    public static final String RAZLPRESTPRAVA_LISTA_MENU = "Lista-Razlog prestanka studentskih prava";
    public static final String RAZLPRESTPRAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlPrestPravaListaFrame";

    // form:
    protected StudVUForm studVUForm;

    /**
     * The form must exist and be registered before the lookups are bound, since each bindLookup
     * call below receives studVUForm; bound first, they would get null.
     */
    protected void init() {
        studVUForm = new StudVUForm(this);
        addForm(studVUForm);
        addFrameComponent(studVUForm);

        // bind list form:
        bindList(STUDVU_LISTA_NAME, STUDVU_LISTA_TITLE, STUDVU_LISTA_CLASS);

        // The student lookup is keyed on JMBAG alone, with the same name on both sides.
        Object[] bfFkStud = {"F.JMBAG"};
        Object[] bfPkStud = {"F.JMBAG"};
        bindLookup("Lookup free", STUD_TITLE, STUD_NAME, STUD_MENU, STUD_CLASS, studVUForm, bfFkStud,
                bfPkStud);
        bindLookup("Lookup grid", STUD_LISTA_TITLE, STUD_LISTA_NAME, STUD_LISTA_MENU, STUD_LISTA_CLASS, studVUForm,
                bfFkStud, bfPkStud);


        // Unlike the other targets, the two arrays differ: this form's F.sifVU stands opposite
        // F.sifOrgJed of the institution frame, so one array cannot serve as both arguments here.
        Object[] bfFkOrgJed = {"F.sifVU"};
        Object[] bfPkOrgJed = {"F.sifOrgJed"};
        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, studVUForm, bfFkOrgJed,
                bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, studVUForm,
                bfFkOrgJed, bfPkOrgJed);


        // The same array pair feeds both the free and the grid binding below, so a key change made
        // here reaches both lookups at once.
        Object[] bfFkRazlprestprava = {"F.sifRazlPrestPrava"};
        Object[] bfPkRazlprestprava = {"F.sifRazlPrestPrava"};
        bindLookup("Lookup free", RAZLPRESTPRAVA_TITLE, RAZLPRESTPRAVA_NAME, RAZLPRESTPRAVA_MENU, RAZLPRESTPRAVA_CLASS, studVUForm, bfFkRazlprestprava,
                bfPkRazlprestprava);
        bindLookup("Lookup grid", RAZLPRESTPRAVA_LISTA_TITLE, RAZLPRESTPRAVA_LISTA_NAME, RAZLPRESTPRAVA_LISTA_MENU, RAZLPRESTPRAVA_LISTA_CLASS, studVUForm,
                bfFkRazlprestprava, bfPkRazlprestprava);
    }
}
