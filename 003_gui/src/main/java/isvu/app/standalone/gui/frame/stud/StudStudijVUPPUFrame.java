package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.StudStudijVUPPUListaForm;
import isvu.app.standalone.gui.form.stud.StudVUForm;

/**
 * Master-Detail relation between student master and subordinate detail frames
 * It is 1:M MASTER (1) -- DETAIL (XXX)
 */
public class StudStudijVUPPUFrame extends ClassicFormFrame {
    // Grid frames that can be opened.
    // FORMAT: constant-name = child-name (child-title, child-menu, child-class)
    public static final String STUDVU_LISTA_NAME = "studVU_lista";
    /**
     * Used only by bindList, which takes no menu text.
     */
    public static final String STUDVU_LISTA_TITLE = "Lista-Student na visokom učilištu";
    public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic." +
            "StudVUListaFrame";

    public static final String USERVU_LISTA_NAME = "userVU_lista";
    public static final String USERVU_LISTA_TITLE = "Lista visokih učilišta";
    public static final String USERVU_LISTA_MENU = "Lista visokih učilišta";
    public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic." +
            "UserVUListaFrame";

    /**
     * Name reads studOP_lista, but the class is the free-form StudOPFrame bound as "Lookup free".
     */
    public static final String STUDOP_NAME = "studOP_lista";
    public static final String STUDOP_TITLE = "Student";
    public static final String STUDOP_MENU = "Student";
    public static final String STUDOP_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPFrame";

    // Form(s) forming this MD frame:
    protected StudVUForm studVUForm;
    /**
     * Detail grid linked to the master by F.sifVU and F.JMBAG.
     */
    protected StudStudijVUPPUListaForm studStudijVUPPUListaForm;

    protected void init() {
        // 1. Create form(s) for this frame:
        studVUForm= new StudVUForm(this, true);
        // Second constructor argument is passed through to StudVUForm unchanged.
        addForm(studVUForm);

        // The second argument is the detail grid's caption.
        studStudijVUPPUListaForm = new StudStudijVUPPUListaForm(
                this, "Studentovi studiji na visokom učilištu s obzirom na programske ugovore");
        addForm(studStudijVUPPUListaForm);

        // 2. Show the 1:M "relationship" between child and parent form:
        SplitFrameContainer sp1 = new SplitFrameContainer();
        sp1.addTopFrameComponent(studVUForm);
        sp1.addBottomFrameComponent(studStudijVUPPUListaForm);
        addFrameComponent(sp1);

        // 2.1 Bind MasterLinkFields i DetailLinkFields:
        Object[] bf1 = new Object[]{"F.sifVU", "F.JMBAG"};
        // Both forms must carry F.sifVU and F.JMBAG under these names, since the arrays are reused
        // as master and detail keys.
        bindMDForms(studVUForm, studStudijVUPPUListaForm, bf1, bf1);

        // 3. Create the multiform links:
        studStudijVUPPUListaForm.setMultiFormQueryEnabled(true);

        // First connect GOTO from master-form (StudVUForm) to detail-form
        // (StudStudijVUPPUListaForm)
        // (startForm, endForm, path)
        studVUForm.addMultiformQbeConnection(studStudijVUPPUListaForm,
                "/studStudijVUPPU/studVU");

        // 2. Bind other form(s):
        // 2.1 LookupManager binding:
        // Binding for studVU_lista:
        bindList(STUDVU_LISTA_NAME, STUDVU_LISTA_TITLE, STUDVU_LISTA_CLASS);

        // BINDING FOR STUDENT: ----------------------------
        Object[] bfFkStud = {"F.JMBAG"};
        // Student lookup fills the detail's F.JMBAG from the student's F.JMBAG.
        Object[] bfPkStud = {"F.JMBAG"};

        bindLookup("Lookup free", STUDOP_TITLE, STUDOP_NAME,
                STUDOP_MENU, STUDOP_CLASS, studStudijVUPPUListaForm, bfFkStud, bfPkStud);

        // BINDING FOR userVU_lista:
        Object[] bfFkOrgJed = {"F.sifVU"};
        // F.sifVU is filled from the chosen org. unit's F.sifOrgJed.
        Object[] bfPkOrgJed = {"F.sifOrgJed"};

        // Bound to the detail grid, not the master form.
        bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME,
                USERVU_LISTA_MENU, USERVU_LISTA_CLASS, studStudijVUPPUListaForm, bfFkOrgJed,
                bfPkOrgJed);

    }

}
