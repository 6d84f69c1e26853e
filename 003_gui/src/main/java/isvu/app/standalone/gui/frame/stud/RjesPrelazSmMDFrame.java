/*
 * Builds a screen for one transfer decision record: a master form on top and, below it, two
 * read-only lists of study elements, one for the previous enrolment record and one for the new
 * one. init creates the three forms, lays them out in nested splits, links each list to the master
 * by query and by master-detail binding, and registers list and lookup frames. customizeOpening
 * adjusts a lookup frame as it opens. The custom print action reads five master fields and passes
 * them to PrintRjesenjePrijelaz, but only while the master form is in DATA state.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RjesPrelazSmForm;
import isvu.app.standalone.gui.form.stud.UpGodSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.PrintRjesenjePrijelaz;
import isvu.db.wrapper.stud.RjesPrelazSmWrapper;
import isvu.db.wrapper.stud.UpGodSmjerWrapper;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class RjesPrelazSmMDFrame extends ClassicFormFrame {
    /**
     * Name, title and class-name triple handed to bindList; the class is given as a fully
     * qualified name string, so a renamed or moved frame class is not caught at compile time.
     */
    public static final String RJESPRELAZSM_LISTA_NAME = "rjesPrelazSm_lista";
    public static final String RJESPRELAZSM_LISTA_TITLE = "Lista-Rješenje o prelasku s jednog " +
            "elementa na drugi";
    public static final String RJESPRELAZSM_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesPrelazSmListaFrame";

    /**
     * Student lookup targets; init binds either the STUDVU or the STUDVUPDS set depending on
     * Globals.isPDS, and customizeOpening matches a child frame's name against both _NAME values.
     */
    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Student na visokom učilištu";
    public static final String STUDVU_MENU = "Student na visokom učilištu";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
    public static final String STUDVU_LISTA_NAME = "studVU_lista";
    public static final String STUDVU_LISTA_TITLE = "Lista-Student na visokom učilištu";
    public static final String STUDVU_LISTA_MENU = "Lista-Student na visokom učilištu";
    public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
    public static final String STUDVUPDS_NAME = "studentVUPDS";
    public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom učilištu";
    public static final String STUDVUPDS_MENU = "Student poslijediplomskog studija na visokom učilištu";
    public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";


    /**
     * Institution lookup targets; customizeOpening narrows the query of the child frame when its
     * name equals either of these two _NAME values.
     */
    public static final String USTANOVA_LISTA_NAME = "ustanova_lista";
    public static final String USTANOVA_LISTA_TITLE = "Lista visokih učilišta";
    public static final String USTANOVA_LISTA_MENU = "Lista visokih učilišta";
    public static final String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public static final String USTANOVA_NAME = "ustanova";
    public static final String USTANOVA_TITLE = "Visoko učilište";
    public static final String USTANOVA_MENU = "Visoko učilište";
    public static final String USTANOVA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

    public static final String STARIUPISGODINE_NAME = "stariUpisGodine";
    public static final String STARIUPISGODINE_TITLE =
            "Prethodni upisni list u ak.godini na visokom učilištu";
    public static final String STARIUPISGODINE_MENU = "Prethodni upisni list u ak.godini na visokom učilištu";
    public static final String STARIUPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";

    public static final String NOVIUPISGODINE_NAME = "noviUpisGodine";
    public static final String NOVIUPISGODINE_TITLE = "Upisni list u ak.godini na visokom učilištu";
    public static final String NOVIUPISGODINE_MENU = "Upisni list u ak.godini na visokom učilištu";
    public static final String NOVIUPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";

    /**
     * The previous and current element constants point at the same frame classes but carry
     * distinct names, so each detail list gets its own lookup entry.
     */
    public static final String PRETHSMJER_NAME = "prethSmjer";
    public static final String PRETHSMJER_TITLE = "Prethodni element strukture studija";
    public static final String PRETHSMJER_MENU = "Prethodni element strukture studija";
    public static final String PRETHSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
    public static final String PRETHSMJER_LISTA_NAME = "prethSmjer_lista";
    public static final String PRETHSMJER_LISTA_TITLE = "Lista-Prethodni element strukture studija";
    public static final String PRETHSMJER_LISTA_MENU = "Lista-Prethodni element strukture studija";
    public static final String PRETHSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    /**
     * PRINT_RJESENJE_PRIJELAZ is both the visible menu or link text and the action name matched in
     * executeCustomAction and isActionPermittedByFrame, so changing the text changes the action
     * key in all three places.
     */
    public static final String ISPIS = "Ispis";
    public static final String PRINT_RJESENJE_PRIJELAZ = "Ispis rješenja o prijelazu";
    /**
     * Master form; the anonymous detail form overrides read this field when they run, and
     * executeCustomAction reads the print parameters from it.
     */
    protected RjesPrelazSmForm rjesPrelazSmForm;
    /**
     * Detail list of elements from the previous enrolment record, keyed by the master's
     * F.sifUpGodStari.
     */
    protected UpGodSmjerListaForm upGodSmjerPrethListaForm;
    /**
     * Detail list of elements from the new enrolment record, keyed by the master's F.sifUpGod.
     */
    protected UpGodSmjerListaForm upGodSmjerListaForm;

    public RjesPrelazSmMDFrame() {
        super();
        setHelpIDString("ID_rjesenje_o_prelasku");
    }

    /**
     * Builds the forms and the layout first, because the query links, master-detail bindings and
     * lookups below all refer to forms that already exist.
     */
    protected void init() {
        // The Preview action is allowed only while the form's state machine is not disabled and
        // the master state is DATA; any other action falls through to the inherited rule.
        rjesPrelazSmForm = new RjesPrelazSmForm(this) {
            protected boolean isActionPermittedRoot(String actionName) {
                if (actionName.equals("Preview")) {
                    return ((!formFsa.isDisabled()) &&
                            (fsa.getState() == FSA.DATA));
                } else
                    return super.isActionPermittedRoot(actionName);
            }
        };
        // Read-only list: insert, delete, update and fetch are refused, while every other action
        // goes to the inherited check.
        upGodSmjerPrethListaForm = new UpGodSmjerListaForm(this,
                "Elementi upisani prethodnim upisnim listom",
                "Preth") {

            // The action names are compared as full labels including their key hints, so a
            // relabelled action would no longer be blocked.
            public boolean isActionPermittedMD(String actionName) {
                if (actionName.equals("Unesi (F8)") ||
                        actionName.equals("Obriši (F3)") ||
                        actionName.equals("Izmijeni (F9)") ||
                        actionName.equals("Dohvati (F7)")) {
                    return false;
                }

                return super.isActionPermittedMD(actionName);
            }
        };
        // Same read-only rules as the previous list, plus a guard on fetching from the master.
        upGodSmjerListaForm = new UpGodSmjerListaForm(this,
                "Elementi upisani novim upisnim listom") {
            // When the master's new enrolment key is null, the list is cleared instead of queried,
            // so a decision without a new enrolment record shows an empty list.
            public void fetchFromMaster(ClassicForm parentForm) {
                WrapperField field = rjesPrelazSmForm.
                        getFormField("F.sifUpGod")
                        .getWrapperField();

                if (field.isNull())
                    clearFromParent(parentForm);
                else
                    super.fetchFromMaster(parentForm);
            }

            public boolean isActionPermittedMD(String actionName) {
                if (actionName.equals("Unesi (F8)") ||
                        actionName.equals("Obriši (F3)") ||
                        actionName.equals("Izmijeni (F9)") ||
                        actionName.equals("Dohvati (F7)")) {
                    return false;
                }

                return super.isActionPermittedMD(actionName);
            }
        };

        // F.sifVU is hidden in both lists; they show only elements of one enrolment record.
        upGodSmjerListaForm.setFormFieldVisibleFlag(new String[]{"F.sifVU"}, false);
        upGodSmjerPrethListaForm.setFormFieldVisibleFlag(new String[]{"F.sifVU"}, false);
        // All three forms are registered with the frame before they are placed in the layout and
        // bound to each other.
        addForm(rjesPrelazSmForm);
        addForm(upGodSmjerPrethListaForm);
        addForm(upGodSmjerListaForm);

        // The outer split puts the master above the inner split, and the inner split puts the
        // previous list above the new one.
        SplitFrameContainer topSplit = new SplitFrameContainer();
        SplitFrameContainer bottomSplit = new SplitFrameContainer(1);
        bottomSplit.addTopFrameComponent(upGodSmjerPrethListaForm);
        bottomSplit.addBottomFrameComponent(upGodSmjerListaForm);
        topSplit.addTopFrameComponent(rjesPrelazSmForm);
        topSplit.addBottomFrameComponent(bottomSplit);
        addFrameComponent(topSplit);


        // The previous list is linked for multi-form query by the master's sifUpGodStari against
        // the list's sifUpGod; multi-form query is enabled on the list before the link is added.
        RjesPrelazSmWrapper masterWrapper = (RjesPrelazSmWrapper) rjesPrelazSmForm.getWrapper();
        UpGodSmjerWrapper wrapperNHeadLijevi = (UpGodSmjerWrapper) upGodSmjerPrethListaForm.getWrapper();
        upGodSmjerPrethListaForm.setMultiFormQueryEnabled(true);
        rjesPrelazSmForm.addMultiformQbeConnection(upGodSmjerPrethListaForm,
                null,
                new WrapperField[]{
                    masterWrapper.sifUpGodStari
                },
                new WrapperField[]{
                    wrapperNHeadLijevi.sifUpGod
                });
        // The new list is linked the same way, but with the master's sifUpGod, so the two lists
        // differ only in which master key they follow.
        UpGodSmjerWrapper wrapperNHeadDesni = (UpGodSmjerWrapper) upGodSmjerListaForm.getWrapper();
        upGodSmjerListaForm.setMultiFormQueryEnabled(true);
        rjesPrelazSmForm.addMultiformQbeConnection(upGodSmjerListaForm,
                null,
                new WrapperField[]{
                    masterWrapper.sifUpGod
                },
                new WrapperField[]{
                    wrapperNHeadDesni.sifUpGod
                });

        // Prethodni Upisni list
        String[] FormFieldsMasterPrethUpGod = new String[]{
            "F.sifUpGodStari"
        };
        String[] FormFieldsDetailPrethUpGod = new String[]{
            "F.sifUpGod"
        };

        // The previous list follows the master's old enrolment key: F.sifUpGodStari on the master
        // maps to F.sifUpGod on the detail.
        bindMDForms(
                rjesPrelazSmForm,
                upGodSmjerPrethListaForm,
                FormFieldsMasterPrethUpGod,
                FormFieldsDetailPrethUpGod);
        // Novi Upisni list
        String[] FormFieldsMasterNewUpGod = new String[]{
            "F.sifUpGod"
        };
        String[] FormFieldsDetailNewUpGod = new String[]{
            "F.sifUpGod"
        };
        // The new list uses the same field name on both sides, F.sifUpGod.
        bindMDForms(
                rjesPrelazSmForm,
                upGodSmjerListaForm,
                FormFieldsMasterNewUpGod,
                FormFieldsDetailNewUpGod);

        // Registers the grid frame that lists all decision records for this master form.
        bindList(RJESPRELAZSM_LISTA_NAME,
                RJESPRELAZSM_LISTA_TITLE,
                RJESPRELAZSM_LISTA_CLASS);

        // Foreign-key and primary-key arrays are paired by position: for the institution lookup,
        // F.sifVU on the master maps to F.sifOrgJed on the lookup frame, and the JMBAG array is
        // passed only to the student lookup.
        String[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
        String[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
        String[] bfFkSensitiveJMBAG = {"F.JMBAG"};
        String[] bfFkOrgJed = {"F.sifVU"};
        String[] bfPkOrgJed = {"F.sifOrgJed"};

        String[] bfFkStariUpisGodine = {"F.sifUpGodStari"};
        String[] bfPkStariUpisGodine = {"F.sifUpGod"};
        String[] bfFkNoviUpisGodine = {"F.sifUpGod"};
        String[] bfPkNoviUpisGodine = {"F.sifUpGod"};

        // Element lookups use the compound key sifVU plus sifSmjer, and the same arrays serve both
        // detail lists.
        String[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
        String[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};

               
        // Only the target frame differs between the two branches; the field arrays are the same,
        // so the student lookup fills the same master fields either way.
        if(Globals.isPDS)
        bindLookup("Lookup free",
                STUDVUPDS_TITLE,
                STUDVUPDS_NAME,
                STUDVUPDS_MENU,
                STUDVUPDS_CLASS,
                rjesPrelazSmForm,
                bfFkStudVU,
                bfPkStudVU,
                bfFkSensitiveJMBAG);
        else bindLookup("Lookup free",
                STUDVU_TITLE,
                STUDVU_NAME,
                STUDVU_MENU,
                STUDVU_CLASS,
                rjesPrelazSmForm,
                bfFkStudVU,
                bfPkStudVU,
                bfFkSensitiveJMBAG);
        
        // Free-form and grid lookups for the institution fill F.sifVU on the master from the
        // lookup's F.sifOrgJed.
        bindLookup("Lookup free",
                USTANOVA_TITLE,
                USTANOVA_NAME,
                USTANOVA_MENU,
                USTANOVA_CLASS,
                rjesPrelazSmForm,
                bfFkOrgJed,
                bfPkOrgJed);
        bindLookup("Lookup grid",
                USTANOVA_LISTA_TITLE,
                USTANOVA_LISTA_NAME,
                USTANOVA_LISTA_MENU,
                USTANOVA_LISTA_CLASS,
                rjesPrelazSmForm,
                bfFkOrgJed,
                bfPkOrgJed);
        // Element lookups on the new list.
        bindLookup("Lookup free",
                SMJER_TITLE,
                SMJER_NAME,
                SMJER_MENU,
                SMJER_CLASS,
                upGodSmjerListaForm,
                bfFkSmjer,
                bfPkSmjer);
        bindLookup("Lookup grid",
                SMJER_LISTA_TITLE,
                SMJER_LISTA_NAME,
                SMJER_LISTA_MENU,
                SMJER_LISTA_CLASS,
                upGodSmjerListaForm,
                bfFkSmjer,
                bfPkSmjer);

        // Element lookups on the previous list; they reuse the element frame classes under the
        // previous-element names.
        bindLookup("Lookup free",
                PRETHSMJER_TITLE,
                PRETHSMJER_NAME,
                PRETHSMJER_MENU,
                PRETHSMJER_CLASS,
                upGodSmjerPrethListaForm,
                bfFkSmjer,
                bfPkSmjer);
        bindLookup("Lookup grid",
                PRETHSMJER_LISTA_TITLE,
                PRETHSMJER_LISTA_NAME,
                PRETHSMJER_LISTA_MENU,
                PRETHSMJER_LISTA_CLASS,
                upGodSmjerPrethListaForm,
                bfFkSmjer,
                bfPkSmjer);
    }

    protected void customizeOpening() {
        // lastChild's name is compared with the lookup names registered in init to decide how to
        // adjust the child frame that is opening.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        // For either student frame, the default form is cast to FreeForm and told to fetch when
        // the lookup key is full, which fits the "Lookup free" bindings made in init.
        if ((lastChild.getName().equals(RjesPrelazSmMDFrame.STUDVU_NAME)) ||
                (lastChild.getName().equals(RjesPrelazSmMDFrame.STUDVUPDS_NAME))) {
            ((FreeForm) childForm).setFetchLookupIfFull(true);
        } else if (lastChild.getName().equals(RjesPrelazSmMDFrame.
                USTANOVA_NAME) ||
                (lastChild.getName().equals(RjesPrelazSmMDFrame.
                USTANOVA_LISTA_NAME))) {
            // only organisational units that are higher education institutions
            childForm.getWrapper().getQBEManager().
                    setPredefinedWherePart(
                    " orgJed.sifVrOrgJed IN " +
                    " (SELECT sifVrOrgJed FROM vrOrgJed WHERE oznVU = 'D')");
        }
    }

    /**
     * GUI version 1 gets a toolbar menu button with one item, and any other version gets a
     * side-bar pane with a link button; both use the same text, so executeCustomAction handles
     * either.
     */
    public void addCustomToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS),
                    new JComponent[]{
                        new JMenuItem(PRINT_RJESENJE_PRIJELAZ)});
        } else {
            addCustomSideBarTaskPane(ISPIS,
                    new JComponent[]{
                        createLinkButtonForSideBar(PRINT_RJESENJE_PRIJELAZ)});
        }
    }

    /**
     * Each master field is cast to its expected wrapper type (integer, char or smallint) before it
     * is passed to the print routine, so a form field whose wrapper type changes would fail here;
     * any other action name is ignored.
     */
    public void executeCustomAction(String name) {
        if (name.equals(PRINT_RJESENJE_PRIJELAZ))
            PrintRjesenjePrijelaz.IspisiRjesenjePrijelaz(this,
                    (IntegerField) (rjesPrelazSmForm.
                    getFormField("F.sifUpGodStari")).getWrapperField(),
                    (CharField) (rjesPrelazSmForm.
                    getFormField("F.JMBAG"))
                    .getWrapperField(),
                    (IntegerField) (rjesPrelazSmForm.getFormField("F.sifVU")).getWrapperField(),
                    (CharField) (rjesPrelazSmForm.
                    getFormField(
                    "F.noviUpisGodineParalelniStudij")).getWrapperField(),
                    (SmallintField) (rjesPrelazSmForm.
                    getFormField(
                    "F.noviUpisGodineAkGodina")).getWrapperField());
    }

    /**
     * Printing the decision is allowed only when the master form is in DATA, the same state the
     * Preview action requires.
     */
    protected boolean isActionPermittedByFrame(String actionName) {
        if (actionName.equals(PRINT_RJESENJE_PRIJELAZ) &&
                (rjesPrelazSmForm.getFsaState() != FSA.DATA)) {
            return false;
        }
        return (super.isActionPermittedByFrame(actionName));
    }

    /**
     * The report preview receives the whole frame, not a single form.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }
}
