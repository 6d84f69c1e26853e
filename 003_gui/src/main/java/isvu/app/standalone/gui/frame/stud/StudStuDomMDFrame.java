package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.stud.StudStuDom2ListaForm;
import isvu.app.standalone.gui.form.stud.StudStuDomGlavaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

/**
 * Master/Detail frame for students and residences
 */
public class StudStuDomMDFrame extends ClassicFormFrame {
    // Child frames that can be opened.
    // FORMAT: constant-name = child-name (child-title, child-menu, child-class)
    public static final String STUDSTUDOM_LISTA_NAME = "studStuDom_lista";
    /**
     * The list binding passes no menu text, so these two strings plus the name are all it needs.
     */
    public static final String STUDSTUDOM_LISTA_TITLE = "Lista-Studentski domovi";
    public static final String STUDSTUDOM_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud." +
            "StudStuDomGlavaListaFrame";

    /**
     * Opened as a free-form lookup from the detail list; customizeOpening matches on this name to
     * turn on fetch-if-full.
     */
    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Student na visokom učilištu";
    public static final String STUDVU_MENU = "Student na visokom učilištu";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

    public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic." +
            "UserVUListaFrame";

    /**
     * This name and STUDENTSKIDOM_LISTA_NAME are what customizeOpening compares against, so
     * renaming either drops the org. unit type filter.
     */
    public static final String STUDENTSKIDOM_NAME = "studentskiDom";
    public static final String STUDENTSKIDOM_TITLE = "Studentski domovi";
    public static final String STUDENTSKIDOM_MENU = "Studentski domovi";
    public static final String STUDENTSKIDOM_CLASS = "isvu.app.standalone.gui.frame.basic." +
            "OrgJedFrame";

    public static final String STUDENTSKIDOM_LISTA_NAME = "studentskiDom_lista";
    public static final String STUDENTSKIDOM_LISTA_TITLE = "Lista-Studentski domovi";
    public static final String STUDENTSKIDOM_LISTA_MENU = "Lista-Studentski domovi";
    public static final String STUDENTSKIDOM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic." +
            "OrgJedListaFrame";

    // Form forming MD structure:
    protected StudStuDomGlavaForm studStuDomGlavaForm;
    /**
     * Detail form; its rows follow the current master row through the link fields bound in init.
     */
    protected StudStuDom2ListaForm studStuDom2ListaForm;

    public StudStuDomMDFrame() {
        setHelpIDString("ID_studentski_domovi_studenta");
    }

    protected void init() {
        // Create form(s) for this frame:
        studStuDomGlavaForm = new StudStuDomGlavaForm(this) {

            // Preview is allowed only while the master form is enabled and its state machine is in
            // DATA; any other action falls back to the default rule.
            protected boolean isActionPermittedRoot(String s) {
                if (s.equals("Preview")) {
                    return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
                }
                return super.isActionPermittedRoot(s);
            }
        };
        // Both forms must exist before addForm and the bindings below, which take them by
        // reference.
        studStuDom2ListaForm = new StudStuDom2ListaForm(this);

        // Add created form(s) to this frame:
        addForm(studStuDomGlavaForm);
        // Detail added after master; both must be registered before the multiform and MD bindings
        // that refer to them.
        addForm(studStuDom2ListaForm);
        // Make sure (t)his frame will be using multiforms:
        studStuDom2ListaForm.setMultiFormQueryEnabled(true);

        // Connect forms (MD relation):
        studStuDomGlavaForm.addMultiformQbeConnection(studStuDom2ListaForm,
                "/studStuDom2/studStuDomGlava");

        // Show the 1:M "relationship" between child and parent form:
        SplitFrameContainer spl = new SplitFrameContainer();
        spl.addTopFrameComponent(studStuDomGlavaForm);
        spl.addBottomFrameComponent(studStuDom2ListaForm);
        addFrameComponent(spl);

        // MasterLinkFields i DetailLinkFields:
        Object[] bf1 = new Object[]{"F.sifVU", "F.sifUstanova", "F.akGodina"};
        // The same three fields serve as master and detail link keys, so both forms must expose
        // F.sifVU, F.sifUstanova and F.akGodina under these names.
        bindMDForms(studStuDomGlavaForm, studStuDom2ListaForm, bf1, bf1);

        // 2. Bind other form(s):
        // 2.1 LookupManager binding:
        // Binding for studStuDom_lista:
        bindList(STUDSTUDOM_LISTA_NAME, STUDSTUDOM_LISTA_TITLE, STUDSTUDOM_LISTA_CLASS);

        // BINDING FOR studVU:
        Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
        Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
        // Key arrays pair by position: F.JMBAG to F.JMBAG and F.sifVU to F.sifVU, so order and
        // length must match.
        bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU,
                STUDVU_CLASS, studStuDom2ListaForm, bfFkStudVU, bfPkStudVU);

        // BINDING FOR userVU_lista:
        Object[] bfFkOrgJed = {"F.sifVU"};
        // The master's F.sifVU is filled from the lookup's F.sifOrgJed; a university is looked up
        // as an org. unit.
        Object[] bfPkOrgJed = {"F.sifOrgJed"};
        bindLookup("Lookup free", USERVU_LISTA_TITLE, USERVU_LISTA_NAME,
                USERVU_LISTA_MENU, USERVU_LISTA_CLASS, studStuDomGlavaForm, bfFkOrgJed,
                bfPkOrgJed);

        // BINDING FOR studentskiDom:
        Object[] bfFkStudentskiDom = {"F.sifUstanova"};
        // The grid lookup below reuses these same arrays, so changing them changes both residence
        // lookups.
        Object[] bfPkStudentskiDom = {"F.sifOrgJed"};
        bindLookup("Lookup free", STUDENTSKIDOM_TITLE,
                STUDENTSKIDOM_NAME, STUDENTSKIDOM_MENU, STUDENTSKIDOM_CLASS, studStuDomGlavaForm,
                bfFkStudentskiDom, bfPkStudentskiDom);

        // BINDING FOR studentskiDom_lista:
        bindLookup("Lookup grid", STUDENTSKIDOM_LISTA_TITLE,
                STUDENTSKIDOM_LISTA_NAME, STUDENTSKIDOM_LISTA_MENU, STUDENTSKIDOM_LISTA_CLASS,
                studStuDomGlavaForm, bfFkStudentskiDom, bfPkStudentskiDom);
    }

    /**
     * Runs for the child frame just opened (lastChild); the cast assumes its default form is a
     * ClassicForm.
     */
    protected void customizeOpening() {
        // Customize opening of lookup frame.
        // Default form of the opened child frame:
        ClassicForm c = (ClassicForm) lastChild.getDefaultForm();

        // Both the free and the grid residence lookups get the same type filter on org. units.
        if (lastChild.getName().equals(STUDENTSKIDOM_LISTA_NAME) ||
                lastChild.getName().equals(STUDENTSKIDOM_NAME)) {
            // Restrict the query to org. units of types 23 and 45:
            c.getWrapper().getQBEManager().setPredefinedWherePart(" orgJed.sifVrOrgJed IN (" + 23 +
                    ", " + 45 + ")");
        } else if (lastChild.getName().equals(STUDVU_NAME)) {
            ((FreeForm) c).setFetchLookupIfFull(true);
        }
    }

    /**
     * Report preview covering master and detail together.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }
}
