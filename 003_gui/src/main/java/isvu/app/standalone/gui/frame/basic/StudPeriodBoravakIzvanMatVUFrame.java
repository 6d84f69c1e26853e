/*
 * Edit window for StudPeriodBoravakIzvanMatVUForm. init adds the form, binds its list window, and
 * binds two lookup targets. Each target has a single-record frame and a list frame, and both use
 * the same pair of key-field arrays. The static constants carry each frame's name, title, menu
 * text and class name as strings.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudPeriodBoravakIzvanMatVUForm;

public class StudPeriodBoravakIzvanMatVUFrame extends ClassicFormFrame {
/**
 * The list title is only the "Lista-" prefix, with no text after it.
 */
public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_NAME = "studPeriodBoravakIzvanMatVU_lista";
public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_TITLE = "Lista-";
public static final String STUDPERIODBORAVAKIZVANMATVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudPeriodBoravakIzvanMatVUListaFrame";
/**
 * Each list title and menu is "Lista-" followed by the plain title. For example, "Boravak izvan
 * mat. VU" gives "Lista-Boravak izvan mat. VU".
 */
public static final String STUDBORAVAKIZVANMATVU_NAME = "studBoravakIzvanMatVU";
public static final String STUDBORAVAKIZVANMATVU_TITLE = "Boravak izvan mat. VU";
public static final String STUDBORAVAKIZVANMATVU_MENU = "Boravak izvan mat. VU";
public static final String STUDBORAVAKIZVANMATVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudBoravakIzvanMatVUFrame";
public static final String STUDBORAVAKIZVANMATVU_LISTA_NAME = "studBoravakIzvanMatVU_lista";
public static final String STUDBORAVAKIZVANMATVU_LISTA_TITLE = "Lista-Boravak izvan mat. VU";
public static final String STUDBORAVAKIZVANMATVU_LISTA_MENU = "Lista-Boravak izvan mat. VU";
public static final String STUDBORAVAKIZVANMATVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudBoravakIzvanMatVUListaFrame";
/**
 * The same pattern applies here: "Semestar" becomes "Lista-Semestar".
 */
public static final String RBRELUSTNAST_NAME = "rbrElUstNast";
public static final String RBRELUSTNAST_TITLE = "Semestar";
public static final String RBRELUSTNAST_MENU = "Semestar";
public static final String RBRELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";
public static final String RBRELUSTNAST_LISTA_NAME = "rbrElUstNast_lista";
public static final String RBRELUSTNAST_LISTA_TITLE = "Lista-Semestar";
public static final String RBRELUSTNAST_LISTA_MENU = "Lista-Semestar";
public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

    protected StudPeriodBoravakIzvanMatVUForm studPeriodBoravakIzvanMatVUForm;

    /**
     * studPeriodBoravakIzvanMatVUForm must be assigned before the bindLookup calls, because each
     * of them receives it.
     */
    protected void init() {
        studPeriodBoravakIzvanMatVUForm = new StudPeriodBoravakIzvanMatVUForm(this);
        addForm(studPeriodBoravakIzvanMatVUForm);

        addFrameComponent(studPeriodBoravakIzvanMatVUForm);

        bindList(STUDPERIODBORAVAKIZVANMATVU_LISTA_NAME, STUDPERIODBORAVAKIZVANMATVU_LISTA_TITLE, STUDPERIODBORAVAKIZVANMATVU_LISTA_CLASS);

        // This is a four-field composite key, with the same names on the form side and the target
        // side.
        Object[] bfFkStudBoravakIzvanMatVU = new Object[]{"F.JMBAG", "F.sifVU", "F.paralelniStudij", "F.rbrBoravak"};
        Object[] bfPkStudBoravakIzvanMatVU = new Object[]{"F.JMBAG", "F.sifVU", "F.paralelniStudij", "F.rbrBoravak"};
 
        // The form's fields are listed first and the target's second. The second entries differ:
        // the form's F.rbrElustNast is set against the target's F.rbr. So the two arrays cannot be
        // merged into one.
        Object[] bfFkRbrElUstNast = new Object[]{"F.oznElUstNast", "F.rbrElustNast"};
        Object[] bfPkRbrElUstNast = new Object[]{"F.oznElUstNast", "F.rbr"};

        // The free and grid bindings for one target share their arrays. A change to a key list
        // therefore applies to both.
        bindLookup("Lookup free", STUDBORAVAKIZVANMATVU_TITLE, STUDBORAVAKIZVANMATVU_NAME, STUDBORAVAKIZVANMATVU_MENU, STUDBORAVAKIZVANMATVU_CLASS, studPeriodBoravakIzvanMatVUForm, bfFkStudBoravakIzvanMatVU, bfPkStudBoravakIzvanMatVU);
        bindLookup("Lookup grid", STUDBORAVAKIZVANMATVU_LISTA_TITLE, STUDBORAVAKIZVANMATVU_LISTA_NAME, STUDBORAVAKIZVANMATVU_LISTA_MENU, STUDBORAVAKIZVANMATVU_LISTA_CLASS, studPeriodBoravakIzvanMatVUForm, bfFkStudBoravakIzvanMatVU, bfPkStudBoravakIzvanMatVU);
       
        // Both bindings use the Semestar titles and the RbrElUstNast frame classes.
        bindLookup("Lookup free", RBRELUSTNAST_TITLE, RBRELUSTNAST_NAME, RBRELUSTNAST_MENU, RBRELUSTNAST_CLASS, studPeriodBoravakIzvanMatVUForm, bfFkRbrElUstNast, bfPkRbrElUstNast);
        bindLookup("Lookup grid", RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_CLASS, studPeriodBoravakIzvanMatVUForm, bfFkRbrElUstNast, bfPkRbrElUstNast);
        
    }
}
