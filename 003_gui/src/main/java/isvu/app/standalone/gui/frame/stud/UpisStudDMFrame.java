/*
 * Builds one frame around a single UpisStudRazredForm, a list view and a free and a grid lookup
 * for each of eight related entities. init creates the form, restores two option check boxes from
 * user properties and registers every lookup against that form. addCustomToolbarButtons places the
 * Alati actions in a toolbar menu or a sidebar task pane, depending on the GUI version. When a
 * child frame opens, customizeOpening matches the child's name against the NAME constants and
 * pre-fills it from the parent form: query strings for lookups, or default values for the modal
 * year-enrolment child. executeCustomAction and isActionPermittedByFrame route the Alati actions
 * by their caption strings.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.event.ChildFormListener;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.UpisGodineForm;
import isvu.app.standalone.gui.form.stud.UpisStudRazredForm;
import isvu.app.standalone.gui.util.PrivremeneLozinkeStyleSheetDialog;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.stud.StudVURazredWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Okvir za upis studenata s državne mature.
 */
public class UpisStudDMFrame extends ClassicFormFrame implements ChildFormListener {

    //STUDVURAZRED - BEGIN
    public static final String UPISSTUDRAZRED_LISTA_NAME = "studVU_lista";
    /**
     * Passed to bindList in init, so the list frame for the main form is identified by this title
     * and the class named in the next constant.
     */
    public static final String UPISSTUDRAZRED_LISTA_TITLE = "Lista - Upis studenata s državne mature";
    public static final String UPISSTUDRAZRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudVURazredListaFrame";
    //STUDVURAZRED - END

    //REZULTATDM - BEGIN
    public static final String REZULTATDM_NAME = "rezultatDM";
    /**
     * Each group holds a NAME, TITLE, MENU and CLASS; the CLASS value is a fully qualified class
     * name given as a string, and the NAME values are what customizeOpening compares with
     * lastChild.getName() to decide how to pre-fill a child.
     */
    public static final String REZULTATDM_TITLE = "Kandidati s državne mature";
    public static final String REZULTATDM_MENU = REZULTATDM_TITLE;
    public static final String REZULTATDM_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatDMMDFrame";

    /**
     * The grid variant of the same lookup uses the same key arrays as the free one, so
     * customizeOpening treats both names in one branch.
     */
    public static final String REZULTATDM_LISTA_NAME = "rezultatDM_lista";
    public static final String REZULTATDM_LISTA_TITLE = "Lista kandidata s državne mature";
    public static final String REZULTATDM_LISTA_MENU = REZULTATDM_LISTA_TITLE;
    public static final String REZULTATDM_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatDMListaFrame";
    //REZULTATDM - END


    //SMJER - BEGIN
    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = SMJER_TITLE;
    /**
     * The same SmjerFrame and SmjerListaFrame classes also back the smjerUpis and smjer2Upis
     * lookups; only the NAME values tell the three apart in customizeOpening.
     */
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista - " + SMJER_TITLE;
    public static final String SMJER_LISTA_MENU = SMJER_LISTA_TITLE;
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
    //SMJER - END

    public static final String UPISGODINE_NAME = "upisGodine";
    public static final String UPISGODINE_TITLE = "Upis godine";
    public static final String UPISGODINE_MENU = UPISGODINE_TITLE;
    /**
     * Opened through openChild by openUpisGodineFrame, and isOpeningModal returns true for it.
     */
    public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";

    //MJESTO RADA - BEGIN
    public static final String MJESTORADA_LISTA_NAME = "mjestorada_lista";
    public static final String MJESTORADA_LISTA_TITLE = "Izbor mjesta rada";
    public static final String MJESTORADA_LISTA_MENU = MJESTORADA_LISTA_TITLE;
    public static final String MJESTORADA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRadaListaFrame";
    //MJESTO RADA  - END

    //DRZAVLJ - BEGIN
    public static final String DRZAVLJ_NAME = "drzavljanstvo";
    public static final String DRZAVLJ_TITLE = "Državljanstvo";
    public static final String DRZAVLJ_MENU = DRZAVLJ_TITLE;
    public static final String DRZAVLJ_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";

    public static final String DRZAVLJ_LISTA_NAME = "drzavljanstvo_lista";
    public static final String DRZAVLJ_LISTA_TITLE = "Lista - Državljanstvo";
    public static final String DRZAVLJ_LISTA_MENU = DRZAVLJ_LISTA_TITLE;
    public static final String DRZAVLJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
    //DRZAVLJ - END

    //Poseban status kandidata - BEGIN
    public static final String POSSTAT_NAME = "posStat";
    public static final String POSSTAT_TITLE = "Poseban status kandidata";
    public static final String POSSTAT_MENU = POSSTAT_TITLE;
    public static final String POSSTAT_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatFrame";

    public static final String POSSTAT_LISTA_NAME = "posStat_lista";
    public static final String POSSTAT_LISTA_TITLE = "Lista - " + POSSTAT_TITLE;
    public static final String POSSTAT_LISTA_MENU = POSSTAT_LISTA_TITLE;
    public static final String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";
    //Poseban status kandidata - END

    //centarVU - BEGIN
    public static final String CENTARVU_NAME = "centarVU";
    public static final String CENTARVU_TITLE = "Centri visokog učilišta";
    public static final String CENTARVU_MENU = CENTARVU_TITLE;
    public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

    public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
    public static final String CENTARVU_LISTA_TITLE = "Lista - " + CENTARVU_TITLE;
    public static final String CENTARVU_LISTA_MENU = CENTARVU_LISTA_TITLE;
    public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";
    //centarVU - END

    //smjerUpis - BEGIN
    public static final String SMJERUPIS_NAME = "smjerUpis";
    public static final String SMJERUPIS_TITLE = "El. strukt. studija kojeg student upisuje";
    public static final String SMJERUPIS_MENU = SMJERUPIS_TITLE;
    /**
     * Shares its class with SMJER_CLASS but is bound to a different foreign key, F.sifSmjerUpis,
     * in init.
     */
    public static final String SMJERUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJERUPIS_LISTA_NAME = "smjerUpis_lista";
    public static final String SMJERUPIS_LISTA_TITLE = "Lista - " + SMJERUPIS_TITLE;
    public static final String SMJERUPIS_LISTA_MENU = SMJERUPIS_LISTA_TITLE;
    public static final String SMJERUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
    //smjerUpis - END

    //smjer2Upis - BEGIN
    public static final String SMJERUPIS2_NAME = "smjer2Upis";
    /**
     * For this name and its list name, customizeOpening adds the clause smjer.upisParalelnogESS =
     * 2 to the query filter, on top of the filter used for the other two smjer lookups.
     */
    public static final String SMJERUPIS2_TITLE = "Paralelni el. strukt. studija kojeg student upisuje";
    public static final String SMJERUPIS2_MENU = SMJERUPIS2_TITLE;
    public static final String SMJERUPIS2_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJERUPIS2_LISTA_NAME = "smjer2Upis_lista";
    public static final String SMJERUPIS2_LISTA_TITLE = "Lista - " + SMJERUPIS2_TITLE;
    public static final String SMJERUPIS2_LISTA_MENU = SMJERUPIS2_LISTA_TITLE;
    public static final String SMJERUPIS2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
    //smjer2Upis - END

    //temeljFinUpis - BEGIN
    public static final String TEMELJFINUPIS_NAME = "temeljFinUpis";
    public static final String TEMELJFINUPIS_TITLE = "Temelj financiranja";
    public static final String TEMELJFINUPIS_MENU = TEMELJFINUPIS_TITLE;
    public static final String TEMELJFINUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";

    public static final String TEMELJFINUPIS_LISTA_NAME = "temeljFinUpis_lista";
    public static final String TEMELJFINUPIS_LISTA_TITLE = "Lista - " + TEMELJFINUPIS_TITLE;
    public static final String TEMELJFINUPIS_LISTA_MENU = TEMELJFINUPIS_LISTA_TITLE;
    public static final String TEMELJFINUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";
    //temeljFinUpis - END

    private static final String ALATI_BUTTON = "Alati";

    /**
     * Not final: the version-2 constructor replaces it with a decorated caption, and
     * executeCustomAction compares the incoming action with whatever value it holds at that time.
     */
    public static String PRINT_PROPERTIES_TEMP_PSSWD = "Parametri ispisa privremene lozinke";

    /**
     * Both strings serve as check box captions and as user property keys in init. Because they are
     * static, the version-2 reassignment in the constructor changes the key under which the choice
     * is stored and read.
     */
    public static String UPISGODINE = "Obaviti upis godine?";
    public static String PRINTTEMPPSSWD = "Ispisati omotnicu s privremenom lozinkom za Studomat?";

    public static final String DODATNE_AKCIJE = "Dodatne akcije";

    /**
     * Check box items whose state is persisted through UserPropertyManager; both are created in
     * init and read by startUpGod and startPrintTempPsswd.
     */
    private JCheckBoxMenuItem upGod;
    private JCheckBoxMenuItem printTempPsswd;

    /**
     * The single form of this frame; every lookup in init binds to it, and customizeOpening reads
     * its fields and its FSA state.
     */
    protected UpisStudRazredForm upisStudRazredForm;

    /**
     * Created lazily on the first year-enrolment opening and reused for every later one, since it
     * holds no per-child state.
     */
    protected InternalFrameListener listener;

    /**
     * Under GUI version 2 the static captions get HTML decoration, with <br> breaks for the
     * sidebar, before init builds any component from them.
     */
    public UpisStudDMFrame() {

        if (GUIApplicationContext.getGuiVersion() == 2) {
            UPISGODINE = decorateHtmlLinkCaption("Obaviti upis godine?");
            PRINTTEMPPSSWD = decorateHtmlLinkCaption("Ispisati omotnicu <br>s privremenom <br>lozinkom <br>za Studomat?");
            PRINT_PROPERTIES_TEMP_PSSWD = decorateHtmlLinkCaption("Parametri ispisa <br>privremene lozinke");
        }

        setHelpIDString("ID_upisStudenataSdrzavneMature");
    }

    /**
     * Builds the check boxes before the form so their persisted state is ready when
     * addCustomToolbarButtons places them.
     */
    protected void init() {

        upGod = new JCheckBoxMenuItem(UPISGODINE, false);
        upGod.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Stores "true" or "false" under the caption text as key on every selection
                // change, including the setSelected call made below while restoring.
                UserPropertyManager.setUserProperty(UPISGODINE, new Boolean(upGod.isSelected()).toString());
            }
        });
        String upGodString = UserPropertyManager.getUserProperty(UPISGODINE);
        // An empty stored value leaves the box unselected; any value other than "true", ignoring
        // case, restores it as false through Boolean.valueOf.
        if (!upGodString.equals(""))
            upGod.setSelected(Boolean.valueOf(upGodString).booleanValue());

        printTempPsswd = new JCheckBoxMenuItem(PRINTTEMPPSSWD, false);
        printTempPsswd.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                UserPropertyManager.setUserProperty(PRINTTEMPPSSWD, new Boolean(printTempPsswd.isSelected()).toString());
            }
        });
        String printTempPsswdString = UserPropertyManager.getUserProperty(PRINTTEMPPSSWD);
        if (!printTempPsswdString.equals(""))
            printTempPsswd.setSelected(Boolean.valueOf(printTempPsswdString).booleanValue());

        // The form must exist before addForm, addFrameComponent, bindList and bindLookup, because
        // each of them receives it.
        upisStudRazredForm = new UpisStudRazredForm(this, "M", "Upis studenata s državne mature");
        addForm(upisStudRazredForm);

        addFrameComponent(upisStudRazredForm);

        bindList(UPISSTUDRAZRED_LISTA_NAME, UPISSTUDRAZRED_LISTA_TITLE, UPISSTUDRAZRED_LISTA_CLASS);

        // The foreign and primary key arrays line up by position: the parent's F.rbrPrijavaRazred
        // sits opposite the lookup's F.rbrPrijava, F.akGodinaRazred opposite F.akGodina, and so
        // on.
        Object[] bfFkRezultatDM = {"F.sifVU", "F.rbrPrijavaRazred", "F.akGodinaRazred", "F.rbrRokRazred"};
        Object[] bfPkRezultatDM = {"F.sifVU", "F.rbrPrijava", "F.akGodina", "F.rbrRok"};

        Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjerRazred"};
        Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};

        Object[] bfFkDrzavlj = {"F.oznDrzavlj"};
        Object[] bfPkDrzavlj = {"F.oznDrzava"};

        Object[] bfFkCentarVU = {"F.sifVU", "F.oznCentarVU"};
        Object[] bfPkCentarVU = {"F.sifVU", "F.oznCentarVU"};
        // Passed only for the centarVU pair, and holds just F.oznCentarVU out of the two-field
        // key.
        Object[] bfFkSensitiveCentarVU = {"F.oznCentarVU"};

        // smjerUpis and smjer2Upis share the smjer primary key F.sifVU, F.sifSmjer but point at
        // different parent fields, so one row type fills two separate columns.
        Object[] bfPkSmjerUpis = {"F.sifVU", "F.sifSmjer"};
        Object[] bfFkSmjerUpis = {"F.sifVU", "F.sifSmjerUpis"};

        Object[] bfPkSmjerUpis2 = {"F.sifVU", "F.sifSmjer"};
        Object[] bfFkSmjerUpis2 = {"F.sifVU", "F.sifSmjerUpis2"};

        Object[] bfPkTemeljFinUpis = {"F.sifTemeljFin"};
        Object[] bfFkTemeljFinUpis = {"F.sifTemeljFinUpis"};

        Object[] bfFkPosStat = {"F.sifPosStat"};
        Object[] bfPkPosStat = {"F.sifPosStat"};

        // Every entity is bound twice with identical key arrays, once as "Lookup free" and once as
        // "Lookup grid", under different names and classes.
        bindLookup("Lookup free", REZULTATDM_TITLE, REZULTATDM_NAME, REZULTATDM_MENU, REZULTATDM_CLASS, upisStudRazredForm, bfFkRezultatDM, bfPkRezultatDM);
        bindLookup("Lookup grid", REZULTATDM_LISTA_TITLE, REZULTATDM_LISTA_NAME, REZULTATDM_LISTA_MENU, REZULTATDM_LISTA_CLASS, upisStudRazredForm, bfFkRezultatDM, bfPkRezultatDM);

        bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, upisStudRazredForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, upisStudRazredForm, bfFkSmjer, bfPkSmjer);

        bindLookup("Lookup free", DRZAVLJ_TITLE, DRZAVLJ_NAME, DRZAVLJ_MENU, DRZAVLJ_CLASS, upisStudRazredForm, bfFkDrzavlj, bfPkDrzavlj);
        bindLookup("Lookup grid", DRZAVLJ_LISTA_TITLE, DRZAVLJ_LISTA_NAME, DRZAVLJ_LISTA_MENU, DRZAVLJ_LISTA_CLASS, upisStudRazredForm, bfFkDrzavlj, bfPkDrzavlj);

        bindLookup("Lookup free", TEMELJFINUPIS_TITLE, TEMELJFINUPIS_NAME, TEMELJFINUPIS_MENU, TEMELJFINUPIS_CLASS, upisStudRazredForm, bfFkTemeljFinUpis, bfPkTemeljFinUpis);
        bindLookup("Lookup grid", TEMELJFINUPIS_LISTA_TITLE, TEMELJFINUPIS_LISTA_NAME, TEMELJFINUPIS_LISTA_MENU, TEMELJFINUPIS_LISTA_CLASS, upisStudRazredForm, bfFkTemeljFinUpis, bfPkTemeljFinUpis);

        // The only bindLookup calls given the extra array, so the centarVU lookups receive the
        // nine-argument overload.
        bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU, CENTARVU_CLASS, upisStudRazredForm, bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);
        bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME, CENTARVU_LISTA_MENU, CENTARVU_LISTA_CLASS, upisStudRazredForm, bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);

        bindLookup("Lookup free", SMJERUPIS_TITLE, SMJERUPIS_NAME, SMJERUPIS_MENU, SMJERUPIS_CLASS, upisStudRazredForm, bfFkSmjerUpis, bfPkSmjerUpis);
        bindLookup("Lookup grid", SMJERUPIS_LISTA_TITLE, SMJERUPIS_LISTA_NAME, SMJERUPIS_LISTA_MENU, SMJERUPIS_LISTA_CLASS, upisStudRazredForm, bfFkSmjerUpis, bfPkSmjerUpis);

        bindLookup("Lookup free", SMJERUPIS2_TITLE, SMJERUPIS2_NAME, SMJERUPIS2_MENU, SMJERUPIS2_CLASS, upisStudRazredForm, bfFkSmjerUpis2, bfPkSmjerUpis2);
        bindLookup("Lookup grid", SMJERUPIS2_LISTA_TITLE, SMJERUPIS2_LISTA_NAME, SMJERUPIS2_LISTA_MENU, SMJERUPIS2_LISTA_CLASS, upisStudRazredForm, bfFkSmjerUpis2, bfPkSmjerUpis2);

        bindLookup("Lookup free", POSSTAT_TITLE, POSSTAT_NAME, POSSTAT_MENU, POSSTAT_CLASS, upisStudRazredForm, bfFkPosStat, bfPkPosStat);
        bindLookup("Lookup grid", POSSTAT_LISTA_TITLE, POSSTAT_LISTA_NAME, POSSTAT_LISTA_MENU, POSSTAT_LISTA_CLASS, upisStudRazredForm, bfFkPosStat, bfPkPosStat);
    }

    /**
     * Uses upGod and printTempPsswd built in init; if called before init, null entries would reach
     * the menu or pane. The captions "Upis godine" and PRINT_PROPERTIES_TEMP_PSSWD are the same
     * strings that executeCustomAction and isActionPermittedByFrame compare against.
     */
    public void addCustomToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarMenuButton(
                    new ToolbarMenuButton(ALATI_BUTTON),
                    new JComponent[]{new JMenuItem("Upis godine"), new JSeparator(), new JMenuItem(PRINT_PROPERTIES_TEMP_PSSWD), new JSeparator(), upGod, printTempPsswd}
            );
        } else {
            // For any version other than 1, the same actions and check boxes go into a sidebar
            // pane, separated by gaps instead of JSeparator, and the pane starts collapsed.
            addCustomSideBarTaskPane(
                    ALATI_BUTTON,
                    new JComponent[]{
                            createLinkButtonForSideBar("Upis godine"),
                            createSideBarGap(),
                            createLinkButtonForSideBar(PRINT_PROPERTIES_TEMP_PSSWD),
                            createSideBarGap(),
                            upGod,
                            createSideBarGap(),
                            printTempPsswd});
            setTaskPaneCollapsed(ALATI_BUTTON, true);
        }
    }

    /**
     * Otvara podređeni okvir za upis godine.
     */
    public void openUpisGodineFrame() {
        // The three values form the name, title and class triple; isOpeningModal recognizes the
        // first element as this same constant.
        Object[] values = {UPISGODINE_NAME, UPISGODINE_TITLE, UPISGODINE_CLASS};
        openChild(values);
    }

    /**
     * Metoda za izvršenje akcija specifičnih za formu.
     *
     * @param action pozvana akcija
     */
    public void executeCustomAction(String action) {
        // Both tests are independent ifs, but the two strings differ, so at most one branch runs
        // for a given action.
        if (action.equals("Upis godine"))
            openUpisGodineFrame();
        if (action.equals(PRINT_PROPERTIES_TEMP_PSSWD)) {
            PrivremeneLozinkeStyleSheetDialog od = new PrivremeneLozinkeStyleSheetDialog(this,
                    "Parametri za ispis omotnica s privremenim lozinkama za Studomat",
                    true,
                    false);
            // Centres the dialog on mainFrame before showing it.
            od.setLocation(GUIApplicationContext.getCenteredOnParent(od, mainFrame));
            od.setVisible(true);
        }
    }

    public void childFormChanged(FormEvent e) {
        if (e.getType() == 1 && e.getCause() == 1202) {
        }
    }

    /**
     * Runs for whichever child opened last; the branch is picked by the child's name, and a name
     * that matches no branch leaves the child untouched.
     */
    protected void customizeOpening() {
        ClassicForm childForm;
        WrapperField wf1, wf2;
        FormField ff1, ff2;

        // Every branch below assumes the child's default form is a ClassicForm; the year-enrolment
        // branch narrows it further to UpisGodineForm.
        childForm = (ClassicForm) lastChild.getDefaultForm();

        if (lastChild.getName().equals(UPISGODINE_NAME)) {

            UpisGodineForm childFormUG = (UpisGodineForm) childForm;

            childFormUG.setLastFocusedComponent();
            // initInsert is called before the state check, so the defaults below are filled only
            // if the child form is in INSERT_STARTED afterwards.
            childFormUG.initInsert(true);

            if (childFormUG.getFsa().getState() == FSA.INSERT_STARTED) {

                // The parent wrapper supplies sifVU and JMBAG, so the new year-enrolment row
                // refers to the record currently shown in this frame.
                StudVURazredWrapper studVURazred = (StudVURazredWrapper) upisStudRazredForm.getWrapper();

                UpisGodineWrapper upisGodine = (UpisGodineWrapper) childFormUG.getWrapper();

                upisGodine.sifVU.setValue(studVURazred.sifVU.getValue());
                upisGodine.JMBAG.setValue(studVURazred.JMBAG.getValue());

                // Defaults for a new row: paralelniStudij "N", nacinUpisa "K", obavioSve "N". They
                // are set on the wrapper, so wrapperToForm must follow for them to appear in the
                // fields.
                upisGodine.paralelniStudij.setValue("N");
                upisGodine.nacinUpisa.setValue("K");
                upisGodine.obavioSve.setValue("N");

                childFormUG.wrapperToForm();

                // Focus goes to F.sifTemeljFin once the prefilled fields are shown.
                childFormUG.moveFocus("F.sifTemeljFin");

            }
            // Registered on every opening, whatever the FSA state; the close listener below undoes
            // both this registration and its own.
            childFormUG.addChildFormListener(this);
            if (listener == null) {
                listener = new InternalFrameAdapter() {
                    // On close it removes this frame from the closed child's form listeners and
                    // then removes itself from that frame, so a closed child stops notifying this
                    // frame.
                    public void internalFrameClosed(InternalFrameEvent e) {
                        FormFrame fr = (FormFrame) e.getSource();
                        ClassicForm fo =
                                (ClassicForm) fr.getDefaultForm();
                        fo.removeChildFormListener(UpisStudDMFrame.this);
                        fr.removeInternalFrameListener(this);
                    }
                };
            }
            lastChild.addInternalFrameListener(listener);

        } else if (lastChild.getName().equals(SMJER_LISTA_NAME) || lastChild.getName().equals(SMJER_NAME) ||
                lastChild.getName().equals(SMJERUPIS_LISTA_NAME) || lastChild.getName().equals(SMJERUPIS_NAME) ||
                lastChild.getName().equals(SMJERUPIS2_LISTA_NAME) || lastChild.getName().equals(SMJERUPIS2_NAME)) {

            // All three smjer variants share one filter, written as a predefined WHERE part on the
            // child's QBE manager rather than as field query strings.
            SmjerWrapper smjer = (SmjerWrapper) childForm.getWrapper();
            ff1 = upisStudRazredForm.getFormField("F.sifVU");
            wf1 = ff1.getWrapperField();
            String qbe1;
            // With a non-null F.sifVU the filter starts with smjer.sifVU = followed by the quoted
            // formatted value and AND; with a null one it starts directly with the range test.
            if (!wf1.isNull()) qbe1 = new String("smjer.sifVU = " + wf1.getQuotedFormatted() + " AND ");
            else qbe1 = new String("");
            //mora se uključiti bilo koji koji postoji u onom trenutku ili koji postoji
            String qbe2 = qbe1 + "((1 BETWEEN smjerSeUpisujeOd (smjer.sifVU, smjer.sifSmjer)" +
                    "        AND smjerSeUpisujeDo (smjer.sifVU, smjer.sifSmjer)) AND  " +
                    "(smjerSeUpisujeOd (smjer.sifVU, smjer.sifSmjer)" +
                    "    <> smjerSeUpisujeDo (smjer.sifVU, smjer.sifSmjer)))";

            // Only the smjer2Upis names add the upisParalelnogESS condition, so the list offers
            // fewer rows than the other two smjer lookups for the same parent value.
            if (lastChild.getName().equals(SMJERUPIS2_LISTA_NAME) || lastChild.getName().equals(SMJERUPIS2_NAME))
                qbe2 = qbe2 + " AND smjer.upisParalelnogESS = 2";

            smjer.getQBEManager().setPredefinedWherePart(qbe2);

        } else if (lastChild.getName().equals(REZULTATDM_LISTA_NAME) || lastChild.getName().equals(REZULTATDM_NAME)) {

            // Copies the parent's four key values into the child's query strings. Each pair maps a
            // parent field to the child field at the same position in bfFkRezultatDM and
            // bfPkRezultatDM, for example F.akGodinaRazred to F.akGodina.
            ff1 = upisStudRazredForm.getFormField("F.sifVU");
            wf1 = ff1.getWrapperField();
            ff2 = childForm.getFormField("F.sifVU");
            wf2 = ff2.getWrapperField();
            // A null parent value leaves the child's query string as it was, so only known parts
            // of the key narrow the search.
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());

            ff1 = upisStudRazredForm.getFormField("F.akGodinaRazred");
            wf1 = ff1.getWrapperField();
            ff2 = childForm.getFormField("F.akGodina");
            wf2 = ff2.getWrapperField();
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());

            ff1 = upisStudRazredForm.getFormField("F.rbrRokRazred");
            wf1 = ff1.getWrapperField();
            ff2 = childForm.getFormField("F.rbrRok");
            wf2 = ff2.getWrapperField();
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());

            ff1 = upisStudRazredForm.getFormField("F.rbrPrijavaRazred");
            wf1 = ff1.getWrapperField();
            ff2 = childForm.getFormField("F.rbrPrijava");
            wf2 = ff2.getWrapperField();
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());

        } else if (lastChild.getName().equals(CENTARVU_LISTA_NAME) || lastChild.getName().equals(CENTARVU_NAME)) {
            // Unlike the other lookups, this branch looks at the parent form's FSA state, since
            // during a query the parent field holds typed query text rather than a value.
            wf1 = upisStudRazredForm.getFormField("F.sifVU").getWrapperField();
            wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            // In QUERY_STARTED the decision rests on the typed query string, not on the null check. An
            // empty query field is still treated as a query, so nothing is copied. In other states
            // only a non-null value is copied.
            if (upisStudRazredForm.getFsa().getState() == FSA.QUERY_STARTED) {
                //Ako je prazno polje i dalje je za Q
                if (wf1.getQbeString().length() > 0)
                    wf2.setQbeString(wf1.getQbeString());
            } else if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());
        }
    }

    /**
     * Returns true for the array built in openUpisGodineFrame, whose first element is this same
     * constant; every other opening defers to the superclass.
     */
    protected boolean isOpeningModal(Object[] values) {
        if (values[0] == UPISGODINE_NAME) return true;
        else return super.isOpeningModal(values);
    }

    /**
     * Provjerava može li se dodana akcija prepustiti standardnom izvršavanju ili se mora prije korištenja još nešto napraviti.
     *
     * @param action naziv dodane akcije
     */
    protected boolean isActionPermittedByFrame(String action) {
        // The year enrolment action is allowed only while this form is in DATA. Every other
        // action is decided by the superclass.
        if (action.equals("Upis godine"))
            return upisStudRazredForm.getFsa().getState() == FSA.DATA;
        else return super.isActionPermittedByFrame(action);
    }

    /**
     * getState reports the same selection as isSelected, so both getters return the current or
     * restored check box state.
     */
    public boolean startUpGod() {
        return upGod.getState();
    }

    public boolean startPrintTempPsswd() {
        return printTempPsswd.isSelected();
    }
}
