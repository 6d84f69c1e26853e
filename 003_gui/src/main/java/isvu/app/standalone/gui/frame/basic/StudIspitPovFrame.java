/*
 * Builds the edit frame for a student before an examination board. init creates and registers the
 * form, binds the list frame, and then binds three related records: the board exam term, the exam
 * and the rule element. Each record is bound once as "Lookup free" to its single-record frame and
 * once as "Lookup grid" to its list frame, and both bindings share one pair of key arrays. Frame
 * classes are given as fully qualified strings, so a renamed class must be updated in these
 * constants by hand.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudIspitPovForm;

public class StudIspitPovFrame extends ClassicFormFrame {

    /**
     * List frame handed to bindList; its class string names StudIspitPovListaFrame.
     */
    public static final String STUDISPITPOV_LISTA_NAME = "studIspitPov_lista";
    public static final String STUDISPITPOV_LISTA_TITLE = "Lista-Student pred ispitnim povjerenstvom";
    public static final String STUDISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudIspitPovListaFrame";

    /**
     * Each related record has four constants for its single-record frame and four for its list
     * frame, and both groups feed bindLookup in init.
     */
    public static final String TERMINISPITPOV_NAME = "terminIspitPov";
    public static final String TERMINISPITPOV_TITLE = "Termin ispita pred povjerentvom";
    public static final String TERMINISPITPOV_MENU = "Termin ispita pred povjerentvom";
    public static final String TERMINISPITPOV_CLASS = "isvu.app.standalone.gui.frame.basic.TerminIspitPovFrame";

    public static final String TERMINISPITPOV_LISTA_NAME = "terminIspitPov_lista";
    public static final String TERMINISPITPOV_LISTA_TITLE = "Lista-Termin ispita pred povjerentvom";
    public static final String TERMINISPITPOV_LISTA_MENU = "Lista-Termin ispita pred povjerentvom";
    public static final String TERMINISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TerminIspitPovListaFrame";

    public static final String ISPIT_NAME = "ispit";
    public static final String ISPIT_TITLE = "Ispit";
    public static final String ISPIT_MENU = "Ispit";
    public static final String ISPIT_CLASS = "isvu.app.standalone.gui.frame.basic.IspitFrame";

    public static final String ISPIT_LISTA_NAME = "ispit_lista";
    public static final String ISPIT_LISTA_TITLE = "Lista-Ispit";
    public static final String ISPIT_LISTA_MENU = "Lista-Ispit";
    public static final String ISPIT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IspitListaFrame";

    public static final String ELEMPRAVILOISPITPOV_NAME = "elemPraviloIspitPov";
    public static final String ELEMPRAVILOISPITPOV_TITLE = "Element pravila za ispit pred povjerenstvom";
    public static final String ELEMPRAVILOISPITPOV_MENU = "Element pravila za ispit pred povjerenstvom";
    public static final String ELEMPRAVILOISPITPOV_CLASS = "isvu.app.standalone.gui.frame.basic.ElemPraviloIspitPovFrame";

    public static final String ELEMPRAVILOISPITPOV_LISTA_NAME = "elemPraviloIspitPov_lista";
    public static final String ELEMPRAVILOISPITPOV_LISTA_TITLE = "Lista-Element pravila za ispit pred povjerenstvom";
    public static final String ELEMPRAVILOISPITPOV_LISTA_MENU = "Lista-Element pravila za ispit pred povjerenstvom";
    public static final String ELEMPRAVILOISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElemPraviloIspitPovListaFrame";

    /**
     * Single form of this frame, null until init assigns it.
     */
    protected StudIspitPovForm studIspitPovForm = null;

    protected void init() {

        // Assigned before the binds because each bindLookup call receives this field as the form
        // to bind to.
        studIspitPovForm = new StudIspitPovForm(this);
        addForm(studIspitPovForm);
        addFrameComponent(studIspitPovForm);

        bindList(STUDISPITPOV_LISTA_NAME, STUDISPITPOV_LISTA_TITLE, STUDISPITPOV_LISTA_CLASS);

        // The term and the rule element are each keyed by one field with the same name on both
        // sides.
        Object[] bfFkTerminIspitPov = new Object[] {"F.sifTerminIspitPov"};
        Object[] bfPkTerminIspitPov = new Object[] {"F.sifTerminIspitPov"};

        // The exam key has three fields, JMBAG, sifPred and datumRok, listed identically in both
        // arrays, so adding a key field means changing both.
        Object[] bfFkIspit = new Object[] {"F.JMBAG",
                                            "F.sifPred",
                                            "F.datumRok"};
        Object[] bfPkIspit = new Object[] {"F.JMBAG",
                                            "F.sifPred",
                                            "F.datumRok"};

        Object[] bfFkElemPraviloIspitPov = new Object[] {"F.sifElemPraviloIspitPov"};
        Object[] bfPkElemPraviloIspitPov = new Object[] {"F.sifElemPraviloIspitPov"};

        // The six binds come in pairs, a free lookup and then a grid lookup, for the term, the
        // exam and the rule element in turn.
        bindLookup("Lookup free", TERMINISPITPOV_TITLE, TERMINISPITPOV_NAME, TERMINISPITPOV_MENU, TERMINISPITPOV_CLASS, studIspitPovForm, bfFkTerminIspitPov, bfPkTerminIspitPov);
        bindLookup("Lookup grid", TERMINISPITPOV_LISTA_TITLE, TERMINISPITPOV_LISTA_NAME, TERMINISPITPOV_LISTA_MENU, TERMINISPITPOV_LISTA_CLASS, studIspitPovForm, bfFkTerminIspitPov, bfPkTerminIspitPov);
        bindLookup("Lookup free", ISPIT_TITLE, ISPIT_NAME, ISPIT_MENU, ISPIT_CLASS, studIspitPovForm, bfFkIspit, bfPkIspit);
        bindLookup("Lookup grid", ISPIT_LISTA_TITLE, ISPIT_LISTA_NAME, ISPIT_LISTA_MENU, ISPIT_LISTA_CLASS, studIspitPovForm, bfFkIspit, bfPkIspit);
        bindLookup("Lookup free", ELEMPRAVILOISPITPOV_TITLE, ELEMPRAVILOISPITPOV_NAME, ELEMPRAVILOISPITPOV_MENU, ELEMPRAVILOISPITPOV_CLASS, studIspitPovForm, bfFkElemPraviloIspitPov, bfPkElemPraviloIspitPov);
        bindLookup("Lookup grid", ELEMPRAVILOISPITPOV_LISTA_TITLE, ELEMPRAVILOISPITPOV_LISTA_NAME, ELEMPRAVILOISPITPOV_LISTA_MENU, ELEMPRAVILOISPITPOV_LISTA_CLASS, studIspitPovForm, bfFkElemPraviloIspitPov, bfPkElemPraviloIspitPov);

    }
}
