/*
 * Sets up the editing frame for a student who is to be surveyed. init creates StudZaAnketaForm,
 * registers it and binds its list frame. It then binds two lookup targets: the student at the
 * institution and the survey calendar. Each target is bound as a free lookup to its single-record
 * frame and as a grid lookup to its list frame, both sharing one pair of key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudZaAnketaForm;

/**
 * Template, zaglavlje i logika frame-a Student kojeg je potrebno anketirati. Ucitava osnovnu formu i povezuje list i
 * lookup forme.
 */
public class StudZaAnketaFrame extends ClassicFormFrame {
    // public aliases:
    public static final String STUDZAANKETA_LISTA_NAME = "studZaAnketa_lista";
    public static final String STUDZAANKETA_LISTA_TITLE = "Lista-Student kojeg je potrebno anketirati";
    public static final String STUDZAANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudZaAnketaListaFrame";
    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Student u visokom učilištu";
    public static final String STUDVU_MENU = "Student u visokom učilištu";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";
    /**
     * This value equals StudVUFrame.STUDVU_LISTA_NAME, although the title below differs from
     * StudVUFrame's list title.
     */
    public static final String STUDVU_LISTA_NAME = "studVU_lista";
    public static final String STUDVU_LISTA_TITLE = "Lista-Student u visokom učilištu";
    public static final String STUDVU_LISTA_MENU = "Lista-Student u visokom učilištu";
    public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

    public static final String KALENDARANKETA_NAME = "kalendarAnketa";
    public static final String KALENDARANKETA_TITLE = "Kalendar provođenja ankete";
    public static final String KALENDARANKETA_MENU = "Kalendar provođenja ankete";
    public static final String KALENDARANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaFrame";
    public static final String KALENDARANKETA_LISTA_NAME = "kalendarAnketa_lista";
    public static final String KALENDARANKETA_LISTA_TITLE = "Lista-Kalendar provođenja ankete";
    public static final String KALENDARANKETA_LISTA_MENU = "Lista-Kalendar provođenja ankete";
    public static final String KALENDARANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KalendarAnketaListaFrame";


    // form:
    protected StudZaAnketaForm studZaAnketaForm;

    /**
     * The form is created and registered first, because each bindLookup call below receives
     * studZaAnketaForm and would otherwise get null.
     */
    protected void init() {
        studZaAnketaForm = new StudZaAnketaForm(this);
        addForm(studZaAnketaForm);
        addFrameComponent(studZaAnketaForm);

        // bind list form:
        bindList(STUDZAANKETA_LISTA_NAME, STUDZAANKETA_LISTA_TITLE, STUDZAANKETA_LISTA_CLASS);

        // The student lookup uses two fields, JMBAG then sifVU, with the same names on both sides.
        // StudStudijVUFrame uses the same pair for its own StudVUFrame lookup.
        Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
        Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
        bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, studZaAnketaForm, bfFkStudVU,
                bfPkStudVU);

        bindLookup("Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS, studZaAnketaForm,
                bfFkStudVU, bfPkStudVU);

        // Five fields are passed, and both arrays have five entries. Only the first entry differs:
        // F.sifVU on this form stands opposite F.sifOrgJed of the calendar frame, as in
        // StudVUFrame's OrgJed lookup. The other four names match at the same positions.
        Object[] bfFkKalendarAnketa = {"F.sifVU", "F.sifAnketa", "F.akGodina", "F.oznElustNast", "F.rbrElUstNast"};
        Object[] bfPkKalendarAnketa = {"F.sifOrgJed", "F.sifAnketa", "F.akGodina", "F.oznElustNast", "F.rbrElUstNast"};
        bindLookup("Lookup free", KALENDARANKETA_TITLE, KALENDARANKETA_NAME, KALENDARANKETA_MENU, KALENDARANKETA_CLASS, studZaAnketaForm, bfFkKalendarAnketa,
                bfPkKalendarAnketa);
        bindLookup("Lookup grid", KALENDARANKETA_LISTA_TITLE, KALENDARANKETA_LISTA_NAME, KALENDARANKETA_LISTA_MENU, KALENDARANKETA_LISTA_CLASS, studZaAnketaForm,
                bfFkKalendarAnketa, bfPkKalendarAnketa);
    }

}
