/*
 * Builds a master-detail screen with a header form for one student at an institution above two
 * detail lists, all keyed by sifVU and JMBAG and laid out in nested split panes. init creates the
 * three forms and wires each list to the header both for multi-form queries and for master-detail
 * binding. It then registers lookup windows for the student, course, grade and staff fields. When
 * one of those lookup windows opens, customizeOpening narrows its query using values from the
 * header or from whichever list had focus last. Preview is allowed only while the header holds
 * fetched data.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.NaknEvidGlavaForm;
import isvu.app.standalone.gui.form.stud.NaknEvidOcjena1ListaForm;
import isvu.app.standalone.gui.form.stud.NaknEvidOcjena2ListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;

public class NaknEvidOcjenaMDFrame extends ClassicFormFrame {
    /**
     * Each lookup target has four constants: a NAME that customizeOpening compares against the
     * opened child's name, a TITLE that bindLookup receives twice, MENU text, and the fully
     * qualified frame class that bindLookup is given as a string.
     */
    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Student na visokom učilištu";
    public static final String STUDVU_MENU = "Student na visokom učilištu";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

    public static final String STUDVUPDS_NAME = "studentVUPDS";
    public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom učilištu";
    public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na visokom učilištu";
    public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";

    public static final String PRED_NAME = "pred";
    public static final String PRED_TITLE = "Predmet";
    public static final String PRED_MENU = "Predmet";
    public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";

    public static final String PRED_LISTA_NAME = "predLista";
    public static final String PRED_LISTA_TITLE = "Lista-Predmet";
    public static final String PRED_LISTA_MENU = "Lista-Predmet";
    public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

    public static final String OCJENA_LISTA_NAME = "ocjenaLista";
    public static final String OCJENA_LISTA_TITLE = "Lista-Ocjena";
    public static final String OCJENA_LISTA_MENU = "Lista-Ocjena";
    public static final String OCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaPubListaFrame";

    public static final String OSOBAUST_NAME = "osobaUst";
    public static final String OSOBAUST_TITLE = "Djelatnici na predmetu";
    public static final String OSOBAUST_MENU = "Djelatnici na predmetu";
    public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

    public static final String OSOBAUST_LISTA_NAME = "osobaUstLista";
    public static final String OSOBAUST_LISTA_TITLE = "Lista-Djelatnici na predmetu";
    public static final String OSOBAUST_LISTA_MENU = "Lista-Djelatnici na predmetu";
    public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

    /**
     * The header form and the two detail lists, created in init and read again in customizeOpening
     * and refetchAllForms.
     */
    protected NaknEvidGlavaForm naknEvidOcjenaGlavaForm;
    protected NaknEvidOcjena1ListaForm naknEvidOcjena1ListaForm;
    protected NaknEvidOcjena2ListaForm naknEvidOcjena2ListaForm;

    /**
     * The help ID is set in the constructor, so it is in place before init builds any forms.
     */
    public NaknEvidOcjenaMDFrame() {
        setHelpIDString("ID_naknEvidOcjena");
    }

    protected void init() {
        // The anonymous subclass changes only the "Preview" permission, which requires the form
        // not to be disabled and its FSA to be in the DATA state; every other action keeps the
        // inherited rule.
        naknEvidOcjenaGlavaForm = new NaknEvidGlavaForm(this) {
            @Override
            protected boolean isActionPermittedRoot(String action) {
                if (action.equals("Preview"))
                    return !formFsa.isDisabled() &&
                            fsa.getState() == FSA.DATA;
                else
                    return super.isActionPermittedRoot(action);
            }
        };
        // The second argument is the visible caption of each list.
        naknEvidOcjena1ListaForm = new NaknEvidOcjena1ListaForm(this, "Naknadno evidentirani ispiti");
        naknEvidOcjena2ListaForm = new NaknEvidOcjena2ListaForm(this, "Neevidentirani ispiti");

        // The forms are registered with the frame before they are connected to one another or
        // bound below.
        addForm(naknEvidOcjenaGlavaForm);
        addForm(naknEvidOcjena1ListaForm);
        addForm(naknEvidOcjena2ListaForm);

        // Each list has multi-form query enabled before the header links to it, and the link is
        // made with that list's path string.
        naknEvidOcjena1ListaForm.setMultiFormQueryEnabled(true);
        naknEvidOcjenaGlavaForm.addMultiformQbeConnection(
                naknEvidOcjena1ListaForm,
                "/naknEvid1/naknEvidGlava"
        );

        naknEvidOcjena2ListaForm.setMultiFormQueryEnabled(true);
        naknEvidOcjenaGlavaForm.addMultiformQbeConnection(
                naknEvidOcjena2ListaForm,
                "/naknEvid2/naknEvidGlava"
        );

        // sp1 places the header on top and sp2 below it, and sp2 stacks the first list over the
        // second, so the header spans the full width above both lists.
        SplitFrameContainer sp1 = new SplitFrameContainer();
        SplitFrameContainer sp2 = new SplitFrameContainer(1);
        sp2.addTopFrameComponent(naknEvidOcjena1ListaForm);
        sp2.addBottomFrameComponent(naknEvidOcjena2ListaForm);
        sp1.addTopFrameComponent(naknEvidOcjenaGlavaForm);
        sp1.addBottomFrameComponent(sp2);


        addFrameComponent(sp1);
        // One array serves as both the master and the detail key lists, because the header and
        // both lists name the linking fields F.sifVU and F.JMBAG identically.
        Object[] bf1 = new Object[]{"F.sifVU", "F.JMBAG"};
        bindMDForms(naknEvidOcjenaGlavaForm, naknEvidOcjena1ListaForm, bf1, bf1);
        bindMDForms(naknEvidOcjenaGlavaForm, naknEvidOcjena2ListaForm, bf1, bf1);

        // Each Fk array lists fields in the form being filled and each Pk array the matching
        // fields in the lookup, paired by position; for example F.oznDjelUsmeni maps to F.oznOsoba
        // and F.sifVU maps to F.sifUstanova, and F.sifOcjenaUsmeni and F.kratOcjenaUsmeni map to
        // F.sifOcjena and F.kratOcjena.
        Object[] bfFkStudVU = new Object[]{"F.sifVU", "F.JMBAG"};
        Object[] bfPkStudVU = new Object[]{"F.sifVU", "F.JMBAG"};
        Object[] bfFkPred = new Object[]{"F.sifPred"};
        Object[] bfPkPred = new Object[]{"F.sifPred"};
        Object[] bfFkOcjena = new Object[]{"F.sifOcjenaUsmeni", "F.kratOcjenaUsmeni"};
        Object[] bfPkOcjena = new Object[]{"F.sifOcjena", "F.kratOcjena"};
        Object[] sfFkOcjena = new Object[]{"F.kratOcjenaUsmeni"};
        Object[] bfFkOsobaUst = new Object[]{"F.oznDjelUsmeni", "F.sifVU"};
        Object[] bfPkOsobaUst = new Object[]{"F.oznOsoba", "F.sifUstanova"};


        // Only the header gets a student lookup, and Globals.isPDS decides which of the two
        // student frames is used; both variants share the same sifVU and JMBAG key pair.
        if (Globals.isPDS)
            bindLookup(
                    "Lookup free",
                    STUDVUPDS_TITLE,
                    STUDVUPDS_NAME,
                    STUDVUPDS_TITLE,
                    STUDVUPDS_CLASS,
                    naknEvidOcjenaGlavaForm,
                    bfFkStudVU,
                    bfPkStudVU
            );
        else
            bindLookup(
                    "Lookup free",
                    STUDVU_TITLE,
                    STUDVU_NAME,
                    STUDVU_TITLE,
                    STUDVU_CLASS,
                    naknEvidOcjenaGlavaForm,
                    bfFkStudVU,
                    bfPkStudVU
            );

        // Each list gets a "Lookup free" and a "Lookup grid" course binding, both on F.sifPred.
        bindLookup(
                "Lookup free",
                PRED_TITLE,
                PRED_NAME,
                PRED_TITLE,
                PRED_CLASS,
                naknEvidOcjena2ListaForm,
                bfFkPred,
                bfPkPred
        );

        bindLookup(
                "Lookup grid",
                PRED_LISTA_TITLE,
                PRED_LISTA_NAME,
                PRED_LISTA_TITLE,
                PRED_LISTA_CLASS,
                naknEvidOcjena2ListaForm,
                bfFkPred,
                bfPkPred
        );

        bindLookup(
                "Lookup free",
                PRED_TITLE,
                PRED_NAME,
                PRED_TITLE,
                PRED_CLASS,
                naknEvidOcjena1ListaForm,
                bfFkPred,
                bfPkPred
        );

        bindLookup(
                "Lookup grid",
                PRED_LISTA_TITLE,
                PRED_LISTA_NAME,
                PRED_LISTA_TITLE,
                PRED_LISTA_CLASS,
                naknEvidOcjena1ListaForm,
                bfFkPred,
                bfPkPred
        );

        // Grade lookups are bound only in the grid form, and they are the only bindings that pass
        // the extra sfFkOcjena array, naming F.kratOcjenaUsmeni.
        bindLookup(
                "Lookup grid",
                OCJENA_LISTA_TITLE,
                OCJENA_LISTA_NAME,
                OCJENA_LISTA_TITLE,
                OCJENA_LISTA_CLASS,
                naknEvidOcjena2ListaForm,
                bfFkOcjena,
                bfPkOcjena,
                sfFkOcjena

        );

        bindLookup(
                "Lookup grid",
                OCJENA_LISTA_TITLE,
                OCJENA_LISTA_NAME,
                OCJENA_LISTA_TITLE,
                OCJENA_LISTA_CLASS,
                naknEvidOcjena1ListaForm,
                bfFkOcjena,
                bfPkOcjena,
                sfFkOcjena
        );

        // The staff lookups follow the same free and grid pattern as the course lookups, once for
        // each list.
        bindLookup(
                "Lookup free",
                OSOBAUST_TITLE,
                OSOBAUST_NAME,
                OSOBAUST_TITLE,
                OSOBAUST_CLASS,
                naknEvidOcjena2ListaForm,
                bfFkOsobaUst,
                bfPkOsobaUst
        );

        bindLookup(
                "Lookup grid",
                OSOBAUST_LISTA_TITLE,
                OSOBAUST_LISTA_NAME,
                OSOBAUST_LISTA_TITLE,
                OSOBAUST_LISTA_CLASS,
                naknEvidOcjena2ListaForm,
                bfFkOsobaUst,
                bfPkOsobaUst
        );
        bindLookup(
                "Lookup free",
                OSOBAUST_TITLE,
                OSOBAUST_NAME,
                OSOBAUST_TITLE,
                OSOBAUST_CLASS,
                naknEvidOcjena1ListaForm,
                bfFkOsobaUst,
                bfPkOsobaUst
        );

        bindLookup(
                "Lookup grid",
                OSOBAUST_LISTA_TITLE,
                OSOBAUST_LISTA_NAME,
                OSOBAUST_LISTA_TITLE,
                OSOBAUST_LISTA_CLASS,
                naknEvidOcjena1ListaForm,
                bfFkOsobaUst,
                bfPkOsobaUst
        );


    }

    /**
     * Only the two lists are refetched, and the header keeps its current record.
     */
    public void refetchAllForms() {
        naknEvidOcjena1ListaForm.refetch();
        naknEvidOcjena2ListaForm.refetch();
    }

    /**
     * Runs when a lookup child opens, and relies on the inherited lastChild and lastFocusedForm to
     * know which lookup opened and for which form; lastChild's default form is assumed to be a
     * ClassicForm.
     */
    protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        // setFetchLookupIfFull is applied only to the child named studVU, so the studentVUPDS
        // window does not receive it.
        if (lastChild.getName().equals(STUDVU_NAME)) {
            ((FreeForm) childForm).setFetchLookupIfFull(true);
        }
        if (lastChild.getName().equals(OSOBAUST_LISTA_NAME) || lastChild.getName().equals(OSOBAUST_NAME)) {
            // limit staff to the institution and, if a course is chosen, to its teachers
            WrapperField sifPred = null;
            WrapperField sifVU = naknEvidOcjenaGlavaForm.getFormField("F.sifVU").getWrapperField();
            if (lastFocusedForm == naknEvidOcjena1ListaForm) {
                sifPred = naknEvidOcjena1ListaForm.getFormField("F.sifPred").getWrapperField();
            }
            if (lastFocusedForm == naknEvidOcjena2ListaForm) {
                sifPred = naknEvidOcjena2ListaForm.getFormField("F.sifPred").getWrapperField();
            }
            // The --table-- token is used here in place of the child's table name, as in the grade
            // condition below.
            String uvjet = "--table--.sifUstanova = " +
                    sifVU.getQuotedFormatted();
            // The EXISTS clause keeps only people who are listed in izvodjac for the chosen course
            // and whose rank belongs to a rank kind with oznNastavnik = 'D'.
            if (sifPred != null && !sifPred.isNull())
                uvjet +=
                        " AND EXISTS" +
                                "(SELECT * " +
                                "FROM izvodjac, zvanje, vrZvanje " +
                                "               WHERE izvodjac.sifPred = " + sifPred.getQuotedFormatted() +
                                "               AND izvodjac.oznOsoba = --table--.oznOsoba" +
                                "               AND --table--.sifZvanje = zvanje.sifZvanje" +
                                "               AND zvanje.sifVrZvanje = vrZvanje.sifVrZvanje" +
                                "               AND vrZvanje.oznNastavnik = 'D'" +
                                "               AND --table--.oznOsoba = izvodjac.oznOsoba)";

            childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);
        }
        if (lastChild.getName().equals(OCJENA_LISTA_NAME)) {
            // only passing grades of the grade kind configured for the current institution
            ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
            // The institution comes from Globals.temUstanova, not from the header's sifVU, and
            // oznProlaz = 'D' is added to the parameter check.
            String uvjet =
                    "EXISTS (SELECT 1 FROM " +
                            paramVUWrapper.getTableSelectName() +
                            " paramVU  WHERE paramVU.sifVU = " +
                            Globals.temUstanova.sifOrgJed.getQuotedFormatted() +
                            " AND paramVU.oznVrstaOcjena = --table--.oznVrstaOcjena) AND --table--.oznProlaz = 'D'";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(uvjet);
        }
        // The course list is prefilled as a QBE query: the header's sifVU is copied only when it
        // is not null, and F.polazeSe is always set to "D".
        if (lastChild.getName().equals(PRED_LISTA_NAME)) {
            WrapperField wf1 = naknEvidOcjenaGlavaForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());
            WrapperField wf2a = childForm.getFormField("F.polazeSe").getWrapperField();
            wf2a.setQbeString("D");
        }

    }

    /**
     * Report building is handed to IsvuMDFrameReportPreview, which receives the whole frame.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }
}
