/*
 * Sets up the editing frame for a student's study at a higher education institution. init creates
 * the single StudStudijVUForm, registers it and binds a list frame for the same records. It then
 * binds two lookup targets, StudVUFrame and PosStatFrame. Each target is bound twice, as a free
 * lookup to its single-record frame and as a grid lookup to its list frame, and both bindings
 * share the same key arrays. The _CLASS constants name frame classes only as text, so the compiler
 * does not catch a renamed or moved class here.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudStudijVUForm;

/**
 * Template, zaglavlje i logika frame-a Studentov studij u VU. Ucitava osnovnu formu i povezuje list i lookup
 * forme.
 */
public class StudStudijVUFrame extends ClassicFormFrame {
    // public aliases:
    public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";
    public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Studentov studij u visokom učilištu";
    public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";
    public static final String FKSTUDSTUDIJVUSTUDVU_NAME = "fkStudStudijVUStudVU";
    public static final String FKSTUDSTUDIJVUSTUDVU_TITLE = "Studentov studij u VU - student u VU";
    public static final String FKSTUDSTUDIJVUSTUDVU_MENU = "Studentov studij u VU - student u VU";
    public static final String FKSTUDSTUDIJVUSTUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
    public static final String FKSTUDSTUDIJVUSTUDVU_LISTA_NAME = "fkStudStudijVUStudVU_lista";
    public static final String FKSTUDSTUDIJVUSTUDVU_LISTA_TITLE = "Lista-Studentov studij u VU - student u VU";
    public static final String FKSTUDSTUDIJVUSTUDVU_LISTA_MENU = "Lista-Studentov studij u VU - student u VU";
    public static final String FKSTUDSTUDIJVUSTUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

    public static final String POSSTAT_NAME = "posStat";
    public static final String POSSTAT_TITLE = "Poseban status";
    public static final String POSSTAT_MENU = "Poseban status";
    public static final String POSSTAT_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatFrame";
    public static final String POSSTAT_LISTA_NAME = "posStat_lista";
    public static final String POSSTAT_LISTA_TITLE = "Lista-Poseban status";
    public static final String POSSTAT_LISTA_MENU = "Lista-Poseban status";
    public static final String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";

    // form:
    protected StudStudijVUForm studStudijVUForm;

    /**
     * The form is built and registered before any binding because every bindLookup call receives
     * the form object itself; run earlier, those calls would get null.
     */
    protected void init() {
        studStudijVUForm = new StudStudijVUForm(this);
        addForm(studStudijVUForm);
        addFrameComponent(studStudijVUForm);

        // bind list form:
        bindList(STUDSTUDIJVU_LISTA_NAME, STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_CLASS);

        // Both arrays hold the same two names, JMBAG then sifVU, in the same order, and the free
        // and grid bindings below reuse them, so editing one array changes both lookups.
        Object[] bfFkFkStudStudijVUStudVU = {"F.JMBAG", "F.sifVU"};
        Object[] bfPkFkStudStudijVUStudVU = {"F.JMBAG", "F.sifVU"};

        bindLookup("Lookup free", FKSTUDSTUDIJVUSTUDVU_TITLE, FKSTUDSTUDIJVUSTUDVU_NAME,
                FKSTUDSTUDIJVUSTUDVU_MENU, FKSTUDSTUDIJVUSTUDVU_CLASS, studStudijVUForm, bfFkFkStudStudijVUStudVU,
                bfPkFkStudStudijVUStudVU);

        bindLookup("Lookup grid", FKSTUDSTUDIJVUSTUDVU_LISTA_TITLE, FKSTUDSTUDIJVUSTUDVU_LISTA_NAME,
                FKSTUDSTUDIJVUSTUDVU_LISTA_MENU, FKSTUDSTUDIJVUSTUDVU_LISTA_CLASS, studStudijVUForm, bfFkFkStudStudijVUStudVU,
                bfPkFkStudStudijVUStudVU);

        Object[] bfFkPosStat = {"F.sifPosStat"};
        Object[] bfPkPosStat = {"F.sifPosStat"};
        // The title here is a literal equal to POSSTAT_TITLE, and the next call's title equals
        // POSSTAT_LISTA_TITLE, so changing those constants does not reach these two calls.
        bindLookup("Lookup free", "Poseban status", POSSTAT_NAME, POSSTAT_MENU, POSSTAT_CLASS, studStudijVUForm, bfFkPosStat,
                bfPkPosStat);
        bindLookup("Lookup grid", "Lista-Poseban status", POSSTAT_LISTA_NAME, POSSTAT_LISTA_MENU, POSSTAT_LISTA_CLASS, studStudijVUForm,
                bfFkPosStat, bfPkPosStat);
    }
}
