/*
 * Edit window for students' special status. It wraps StudPosStatForm, binds its list window and
 * binds lookups for student-at-institution, special status and institution. When a child window
 * opens, customizeOpening changes only the student-at-institution child, setting its
 * fetch-lookup-if-full flag. The constructor also sets a help ID.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudPosStatForm;

public class StudPosStatFrame extends ClassicFormFrame {
public static final String STUDPOSSTAT_LISTA_NAME = "studPosStat_lista";
public static final String STUDPOSSTAT_LISTA_TITLE = "Lista-Poseban status studenta";
public static final String STUDPOSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudPosStatListaFrame";
/**
 * This STUDVU_CLASS names a frame in the stud package. The same-named constant in StudMentorFrame
 * points to basic.StudVUFrame.
 */
public static final String STUDVU_NAME = "studVU";
public static final String STUDVU_TITLE = "Student na visokom u\u010dili\u0161tu";
public static final String STUDVU_MENU = "Student na visokom u\u010dili\u0161tu";
public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
public static final String POSSTAT_NAME = "posStat";
public static final String POSSTAT_TITLE = "Poseban status";
public static final String POSSTAT_MENU = "Poseban status";
public static final String POSSTAT_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatFrame";
public static final String POSSTAT_LISTA_NAME = "posStat_lista";
public static final String POSSTAT_LISTA_TITLE = "Lista-Poseban status";
public static final String POSSTAT_LISTA_MENU = "Lista-Poseban status";
public static final String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";
/**
 * Only the list variant of the institution target has constants. It is bound with "Lookup free".
 */
public static final String USERVU_LISTA_NAME = "userVU_lista";
public static final String USERVU_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
public static final String USERVU_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

/**
 * The help ID is set after super(), so it is the frame's ID once construction ends.
 */
public StudPosStatFrame() {
super();
setHelpIDString("ID_posebni_status");
}

    protected StudPosStatForm studPosStatForm;

    protected void init() {
        studPosStatForm = new StudPosStatForm(this);
        addForm(studPosStatForm);

        addFrameComponent(studPosStatForm);

        bindList(STUDPOSSTAT_LISTA_NAME, STUDPOSSTAT_LISTA_TITLE, STUDPOSSTAT_LISTA_CLASS);

        // F.JMBAG and F.sifVU are used as both form and target fields. bfFkSensitiveJMBAG holds
        // just the JMBAG part of that key.
        Object[] bfFkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
        Object[] bfPkStudVU = new Object[]{"F.JMBAG", "F.sifVU"};
 
        Object[] bfFkSensitiveJMBAG = new Object[]{"F.JMBAG"};

        // These are the same OrgJed arrays as in StudMentorFrame. Here they serve the userVU list
        // lookup, which maps F.sifVU to F.sifOrgJed.
        Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
        Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};

        Object[] bfFkPosStat = new Object[]{"F.sifPosStat"};
        Object[] bfPkPosStat = new Object[]{"F.sifPosStat"};

        // This is the only binding given a third field array, so it calls a nine-argument form of
        // bindLookup. The studVU target has no grid binding here.
        bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, studPosStatForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveJMBAG);
        bindLookup("Lookup free", POSSTAT_TITLE, POSSTAT_NAME, POSSTAT_MENU, POSSTAT_CLASS, studPosStatForm, bfFkPosStat, bfPkPosStat);
        bindLookup("Lookup grid", POSSTAT_LISTA_TITLE, POSSTAT_LISTA_NAME, POSSTAT_LISTA_MENU, POSSTAT_LISTA_CLASS, studPosStatForm, bfFkPosStat, bfPkPosStat);
        bindLookup("Lookup free", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, studPosStatForm, bfFkOrgJed, bfPkOrgJed);
        
    }

    /**
     * Reads lastChild, an inherited field, which must be non-null when this runs.
     */
    protected void customizeOpening() {
        // The cast runs for every child, before the name check. A child whose default form is not
        // a ClassicForm throws ClassCastException here.
        ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
        // Only a child named "studVU" (STUDVU_NAME) is cast to FreeForm and has
        // setFetchLookupIfFull(true) set. If getName() returns null, equals throws.
        if (lastChild.getName().equals(STUDVU_NAME)) {
            ((FreeForm)childForm).setFetchLookupIfFull(true);
        }
    }

}
