/*
 * Builds the frame for cancelling a student's placement for an exam before a board. init creates
 * and registers the cancellation form, binds its list frame, and then binds two lookups: the
 * student-before-board record and the board exam term. Each lookup is bound as "Lookup free" and
 * as "Lookup grid", and both bindings share one pair of key arrays. Frame classes are named by
 * fully qualified strings.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudIspitPovStornoForm;

public class StudIspitPovStornoFrame extends ClassicFormFrame {

    /**
     * List frame for cancellations, handed to bindList; its class string names
     * StudIspitPovStornoListaFrame.
     */
    public static final String STUDISPITPOVSTORNO_LISTA_NAME = "studIspitPovStorno_lista";
    public static final String STUDISPITPOVSTORNO_LISTA_TITLE = "Storno rasporeda studenta za ispit pred povjerenstvom";
    public static final String STUDISPITPOVSTORNO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudIspitPovStornoListaFrame";

    /**
     * Constants for the student-before-board frames; the single-record class string names
     * StudIspitPovFrame in this package.
     */
    public static final String STUDISPITPOV_NAME = "studIspitPov";
    public static final String STUDISPITPOV_TITLE = "Student pred ispitnim povjerenstvom";
    public static final String STUDISPITPOV_MENU = "Student pred ispitnim povjerenstvom";
    public static final String STUDISPITPOV_CLASS = "isvu.app.standalone.gui.frame.basic.StudIspitPovFrame";

    public static final String STUDISPITPOV_LISTA_NAME = "studIspitPov_lista";
    public static final String STUDISPITPOV_LISTA_TITLE = "Student pred ispitnim povjerenstvom";
    public static final String STUDISPITPOV_LISTA_MENU = "Student pred ispitnim povjerenstvom";
    public static final String STUDISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudIspitPovListaFrame";

    public static final String TERMINISPITPOV_NAME = "terminIspitPov";
    public static final String TERMINISPITPOV_TITLE = "Termin ispita pred povjerentvom";
    public static final String TERMINISPITPOV_MENU = "Termin ispita pred povjerentvom";
    public static final String TERMINISPITPOV_CLASS = "isvu.app.standalone.gui.frame.basic.TerminIspitPovFrame";

    public static final String TERMINISPITPOV_LISTA_NAME = "terminIspitPov_lista";
    public static final String TERMINISPITPOV_LISTA_TITLE = "Termin ispita pred povjerentvom";
    public static final String TERMINISPITPOV_LISTA_MENU = "Termin ispita pred povjerentvom";
    public static final String TERMINISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TerminIspitPovFrame";

    /**
     * Null until init assigns it; every bindLookup below receives it.
     */
    protected StudIspitPovStornoForm studIspitPovStornoForm = null;

    protected void init() {

        studIspitPovStornoForm = new StudIspitPovStornoForm(this);
        addForm(studIspitPovStornoForm);
        addFrameComponent(studIspitPovStornoForm);

        bindList(STUDISPITPOVSTORNO_LISTA_NAME, STUDISPITPOVSTORNO_LISTA_TITLE, STUDISPITPOVSTORNO_LISTA_CLASS);

        // The student-before-board record is keyed by JMBAG, sifPred and datumRok, the same three
        // fields StudIspitPovFrame uses for its exam lookup, listed identically in both arrays.
        Object[] bfFkStudIspitPov = new Object[] {"F.JMBAG",
                                                "F.sifPred",
                                                "F.datumRok"};
        Object[] bfPkStudIspitPov = new Object[] {"F.JMBAG",
                                                "F.sifPred",
                                                "F.datumRok"};

        // The exam term key is a single field named the same on both sides.
        Object[] bfFkTerminIspitPov = new Object[] {"F.sifTerminIspitPov"};
        Object[] bfPkTerminIspitPov = new Object[] {"F.sifTerminIspitPov"};

        // Each lookup gets two binds, free and then grid, and each bind passes the cancellation
        // form and the matching key arrays.
        bindLookup("Lookup free", STUDISPITPOV_TITLE, STUDISPITPOV_NAME, STUDISPITPOV_MENU, STUDISPITPOV_CLASS, studIspitPovStornoForm, bfFkStudIspitPov, bfPkStudIspitPov);
        bindLookup("Lookup grid", STUDISPITPOV_LISTA_TITLE, STUDISPITPOV_LISTA_NAME, STUDISPITPOV_LISTA_MENU, STUDISPITPOV_LISTA_CLASS, studIspitPovStornoForm, bfFkStudIspitPov, bfPkStudIspitPov);
        bindLookup("Lookup free", TERMINISPITPOV_TITLE, TERMINISPITPOV_NAME, TERMINISPITPOV_MENU, TERMINISPITPOV_CLASS, studIspitPovStornoForm, bfFkTerminIspitPov, bfPkTerminIspitPov);
        bindLookup("Lookup grid", TERMINISPITPOV_LISTA_TITLE, TERMINISPITPOV_LISTA_NAME, TERMINISPITPOV_LISTA_MENU, TERMINISPITPOV_LISTA_CLASS, studIspitPovStornoForm, bfFkTerminIspitPov, bfPkTerminIspitPov);

    }
}
