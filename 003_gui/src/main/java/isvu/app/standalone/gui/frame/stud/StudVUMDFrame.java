/*
 * Builds and drives a master-detail window for a student's record at a higher-education
 * institution. The student form sits on top; below it are tabs for the student's studies, transfer
 * data and notes, and each study has its own tabs for extra ECTS credits, additional information
 * and notes. Key fields flow down from master to detail forms through the bindings set up in init.
 * The same caption strings serve as button labels, action identifiers in executeCustomAction and
 * keys in isActionPermittedByFrame. Most custom actions build SQL procedure calls or updates from
 * the displayed keys, run them, then refetch the affected form so the permission checks see the
 * new values.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.xml.XML2HTMLConverter;

import isvu.app.standalone.gui.form.basic.DodECTSStudStudijVUForm;
import isvu.app.standalone.gui.form.stud.DodatneInfStudStudijVUMLForm;
import isvu.app.standalone.gui.form.stud.PrelazVUForm;
import isvu.app.standalone.gui.form.stud.StudStudijVUForm;
import isvu.app.standalone.gui.form.stud.StudVUForm;
import isvu.app.standalone.gui.form.stud.VStudVUNapomenaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.DatumDialog;
import isvu.app.standalone.gui.report.stud.IspisnicaDialog;
import isvu.app.standalone.gui.util.AAILozinkaParamDialog;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IspravakAAIDialog;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.util.MultiLangXMLException;
import isvu.util.ResourceManager;
import isvu.util.stud.Ispisnica;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Frame with one top-level student form and six dependent forms. All seven are created, laid out
 * and bound to each other in init.
 */
public class StudVUMDFrame extends ClassicFormFrame {

    /**
     * Each group of NAME, TITLE, MENU and CLASS constants describes one child window.
     * customizeOpening and canOpenLookup compare lastChild.getName() or values[0] against the NAME
     * constants. The bindList and bindLookup calls in init pass the same strings as literals, so a
     * rename has to be made in both places or the child-specific setup silently stops matching.
     */
    public final static String STUDVU_LISTA_NAME = "studVU_lista";
    public final static String STUDVU_LISTA_TITLE = "Lista - Student na visokom učilištu";
    public final static String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
    public final static String USERVU_LISTA_NAME = "userVU_lista";
    public final static String USERVU_LISTA_TITLE = "Lista visokih učilišta";
    public final static String USERVU_LISTA_MENU = "Lista visokih učilišta";
    public final static String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
    public final static String USTANOVA_LISTA_NAME = "ustanova_lista";
    public final static String USTANOVA_LISTA_TITLE = "Lista visokih učilišta";
    public final static String USTANOVA_LISTA_MENU = "Lista visokih učilišta";
    public final static String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public final static String USTANOVA_NAME = "ustanova";
    public final static String USTANOVA_TITLE = "Visoko učilište s kojeg prelazi";
    public final static String USTANOVA_MENU = "Visoko učilište s kojeg prelazi";
    public final static String USTANOVA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public final static String STUDOP_NAME = "studOP_lista";
    public final static String STUDOP_TITLE = "Student";
    public final static String STUDOP_MENU = "Student";
    public final static String STUDOP_CLASS = "isvu.app.standalone.gui.frame.stud.StudOPFrame";
    public final static String RAZLPRESTPRAVA_NAME = "razlprestprava";
    public final static String RAZLPRESTPRAVA_TITLE = "Razlog ispisa sa VU";
    public final static String RAZLPRESTPRAVA_MENU = "Razlog ispisa sa VU";
    public final static String RAZLPRESTPRAVA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlPrestPravaFrame";
    public final static String RAZLPRESTPRAVA_LISTA_NAME = "razlprestprava_lista";
    public final static String RAZLPRESTPRAVA_LISTA_TITLE = "Lista-Razlog ispisa sa VU";
    public final static String RAZLPRESTPRAVA_LISTA_MENU = "Lista-Razlog ispisa sa VU";
    public final static String RAZLPRESTPRAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlPrestPravaListaFrame";
    public final static String TIPINDEKS_NAME = "tipIndeks";
    public final static String TIPINDEKS_TITLE = "Tip indeksa";
    public final static String TIPINDEKS_MENU = "Tip indeksa";
    public final static String TIPINDEKS_CLASS = "isvu.app.standalone.gui.frame.basic.TipIndeksFrame";
    public final static String TIPINDEKS_LISTA_NAME = "tipIndeks_lista";
    public final static String TIPINDEKS_LISTA_TITLE = "Lista-Tip indeksa";
    public final static String TIPINDEKS_LISTA_MENU = "Lista-Tip indeksa";
    public final static String TIPINDEKS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame";
    public final static String POSSTAT_NAME = "posStat";
    public final static String POSSTAT_TITLE = "Poseban status";
    public final static String POSSTAT_MENU = "Poseban status";
    public final static String POSSTAT_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatFrame";
    public final static String POSSTAT_LISTA_NAME = "posStat_lista";
    public final static String POSSTAT_LISTA_TITLE = "Lista-Poseban status";
    public final static String POSSTAT_LISTA_MENU = "Lista-Poseban status";
    public final static String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";
    public final static String STUDPOSSTAT_LISTA_NAME = "studPosStat_lista";
    public final static String STUDPOSSTAT_LISTA_TITLE = "Lista-Poseban status studenta";
    public final static String STUDPOSSTAT_LISTA_MENU = "Lista-Poseban status studenta";
    public final static String STUDPOSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudPosStatListaFrame";
    public final static String UPISGODINE_NAME = "upisGodine";
    public final static String UPISGODINE_TITLE = "Upis godine";
    public final static String UPISGODINE_MENU = "Upis godine";
    public final static String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";
    public final static String VRDODPODPRELAZVU_NAME = "vrDodPodPrelazVU";
    public final static String VRDODPODPRELAZVU_TITLE = "Vrsta dodatnih podataka uz prelaz na VU";
    public final static String VRDODPODPRELAZVU_MENU = "Vrsta dodatnih podataka uz prelaz na VU";
    public final static String VRDODPODPRELAZVU_CLASS = "isvu.app.standalone.gui.frame.stud.VrDodPodPrelazVUMLFrame";
    public final static String VRDODPODPRELAZVU_LISTA_NAME = "vrDodPodPrelazVU_lista";
    public final static String VRDODPODPRELAZVU_LISTA_TITLE = "Lista-Vrsta dodatnih podataka uz prelaz na VU";
    public final static String VRDODPODPRELAZVU_LISTA_MENU = "Lista-Vrsta dodatnih podataka uz prelaz na VU";
    public final static String VRDODPODPRELAZVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.VrDodPodPrelazVUMLListaFrame";
    public final static String ELUSTNAST_NAME = "elUstNast";
    public final static String ELUSTNAST_TITLE = "Element ustroja nastave";
    public final static String ELUSTNAST_MENU = "Element ustroja nastave";
    public final static String ELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastFrame";
    public final static String ELUSTNAST_LISTA_NAME = "elUstNast_lista";
    public final static String ELUSTNAST_LISTA_TITLE = "Lista-Element ustroja nastave";
    public final static String ELUSTNAST_LISTA_MENU = "Lista-Element ustroja nastave";
    public final static String ELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";
    public final static String MJESTO_NAME = "mjesto";
    public final static String MJESTO_TITLE = "Mjesto";
    public final static String MJESTO_MENU = "Mjesto";
    public final static String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
    public final static String MJESTO_LISTA_NAME = "mjesto_lista";
    public final static String MJESTO_LISTA_TITLE = "Lista-Mjesto";
    public final static String MJESTO_LISTA_MENU = "Lista-Mjesto";
    public final static String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
    public final static String REZULTATRAZRED_NAME = "rezultatRazred";
    public final static String REZULTATRAZRED_TITLE = "Rezultat razredbenog postupka";
    public final static String REZULTATRAZRED_MENU = "Rezultat razredbenog postupka";
    public final static String REZULTATRAZRED_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatRazredFrame";
    public final static String REZULTATRAZRED_LISTA_NAME = "rezultatRazred_lista";
    public final static String REZULTATRAZRED_LISTA_TITLE = "Lista-Rezultat razredbenog postupka";
    public final static String REZULTATRAZRED_LISTA_MENU = "Lista-Rezultat razredbenog postupka";
    public final static String REZULTATRAZRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RezultatRazredListaFrame";
    public final static String REZULTATDM_NAME = "rezultatDM";
    public final static String REZULTATDM_TITLE = "Rezultat državne mature";
    public final static String REZULTATDM_MENU = "Rezultat državne mature";
    public final static String REZULTATDM_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatDMFrame";
    /**
     * Only the class name is declared for this entry. No NAME, TITLE or MENU constants go with it,
     * unlike the other entries.
     */
    public final static String REZULTATDMMD_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatDMMDFrame";
    public final static String PRELAZSTUDVU_NAME = "prelazStudVU";
    public final static String PRELAZSTUDVU_TITLE = "Prelazak studenta na visoko učilište";
    public final static String PRELAZSTUDVU_MENU = "Prelazak studenta na visoko učilište";
    public final static String PRELAZSTUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.PrelazStudVUFrame";
    public final static String PRELAZSTUDVU_LISTA_NAME = "prelazStudVU_lista";
    public final static String PRELAZSTUDVU_LISTA_TITLE = "Lista-Prelazak studenta na visoko učilište";
    public final static String PRELAZSTUDVU_LISTA_MENU = "Lista-Prelazak studenta na visoko učilište";
    public final static String PRELAZSTUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.PrelazStudVUListaFrame";

    /**
     * Child window opened from the NAPOMENE_UZ_STUDENTA action. isOpeningModal opens it modally,
     * and customizeOpening filters it to the displayed student.
     */
    public final static String NAPOMENEUZSTUDENTA_NAME = "napomeneUzStudenta";
    public final static String NAPOMENEUZSTUDENTA_TITLE = "Pregled napomena uz studenta";
    public final static String NAPOMENEUZSTUDENTA_CLASS = "isvu.app.standalone.gui.frame.stud.VStudVUNapomena2Frame";

    /**
     * Child list opened by the BRISI_ISTEKLE_EI action. customizeOpening hands it the student form
     * and runs its query restricted to the current institution.
     */
    public final static String BRISANJEISTEKLIHEI_LISTA_NAME = "brisanjeIsteklihEI_lista";
    public final static String BRISANJEISTEKLIHEI_LISTA_TITLE = "Studenti kojima je el. identitet istekao prije više od 90 dana";
    public final static String BRISANJEISTEKLIHEI_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudIstekliEIBezUpisaUTekucuAkGodListaFrame";


    /**
     * Forms are created in init. They stay null until init has run, and every other method reads
     * their fields.
     */
    protected StudVUForm studVUForm;
    protected StudStudijVUForm studStudijVUForm;
    protected DodECTSStudStudijVUForm dodECTSStudStudijVUForm;
    protected DodatneInfStudStudijVUMLForm dodatneInfStudStudijVUMLForm;
    protected PrelazVUForm prelazVUForm;
    protected VStudVUNapomenaForm vStudVUNapomenaForm;
    protected VStudVUNapomenaForm vStudStudijVUNapomenaForm;

    /**
     * These captions double as action identifiers. executeCustomAction and
     * isActionPermittedByFrame compare the incoming action against the current field values, so
     * the strings must not change after the toolbar or sidebar is built.
     */
    public String ZATRAZIVID = "Zatraži elektronički identitet studenta";
    public String BRISIVID = "Zatraži brisanje el. identiteta";
    public String PARAMETRI_ISPISA_AAI = "Parametri ispisa AAI lozinke";
    public String ZATRAZI_LOZINKU = "Stvori i ispiši AAI lozinku za prikazanog studenta";
    public String ZATRAZI_LOZINKU_SVI = "Stvori i ispiši AAI lozinku za SVE dohvaćene studente";
    public String BRISI_ISTEKLE_EI = "Brisanje el. identiteta isteklih prije više od 90 dana";
    public String ALATI = "Alati";
    public String ISPISNICA = "Ispisnica";
    public String ISPRAVAK_AAI_PODATAKA = "Ispravak AAI podataka";
    public String ADMINISTRATOR = "Administrator";
    public String POPRAVAK_STATUSA_EI = "Popravak statusa elektroničkog identiteta";
    public String PRINT_OBVEZEUPISGODINE = "Nastavnih obveza obzirom na zadnji upis godine";
    public String PRINT_OBVEZEZAVRSETAK = "Nastavnih obveza potrebnih za završetak studija";

    public String ZAVRSI_STUDIJ = "Ispiši studenta sa studija";
    public String AKTIVIRAJ_STUDIJ = "Aktiviraj studentov studij";
    public String NAPOMENE_UZ_STUDENTA = "Pregled napomena uz studenta";

    /**
     * Not reassigned in init, so the plain caption is used in both GUI versions.
     */
    public String DEAKTIVIRAJ_EMAIL = "Deaktiviraj e-mail studenta";

    public StudVUMDFrame() {
        // Help topic identifier passed to the frame. The forms themselves are built later, in
        // init.
        setHelpIDString("ID_podaci_o_studentima_na_visokom_ucilistu");
    }

    /**
     * Creates the forms, lays them out, binds master-detail key fields, and registers the list and
     * lookup children. Any caption rewriting has to happen first, because the toolbar builders and
     * the action dispatch read the same fields.
     */
    protected void init() {
        // In GUI version 2 the captions are rewritten as HTML link captions with explicit <br>
        // breaks for the sidebar. From then on the action strings compared elsewhere are these
        // decorated values.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            ZATRAZIVID = decorateHtmlLinkCaption("Zatraži elektronički <br> identitet studenta");
            BRISIVID = decorateHtmlLinkCaption("Zatraži brisanje <br> el. identiteta");
            PARAMETRI_ISPISA_AAI = decorateHtmlLinkCaption("Parametri ispisa <br> AAI lozinke");
            ZATRAZI_LOZINKU = decorateHtmlLinkCaption("Stvori i ispiši AAI lozinku <br> za prikazanog studenta");
            ZATRAZI_LOZINKU_SVI = decorateHtmlLinkCaption("Stvori i ispiši AAI lozinku <br> za SVE dohvaćene <br> studente");
            BRISI_ISTEKLE_EI = decorateHtmlLinkCaption("Brisanje el. identiteta <br> isteklih prije više <br> od 90 dana");
            ISPRAVAK_AAI_PODATAKA = decorateHtmlLinkCaption("Ispravak <br> AAI podataka");
            POPRAVAK_STATUSA_EI = decorateHtmlLinkCaption("Popravak statusa <br> elektroničkog identiteta");
            PRINT_OBVEZEUPISGODINE = decorateHtmlLinkCaption("Nastavnih obveza<br>obzirom na zadnji upis godine");
            PRINT_OBVEZEZAVRSETAK = decorateHtmlLinkCaption("Nastavnih obveza<br>potrebnih za završetak studija");
        }

        // Anonymous subclass, used only to narrow the Preview permission of the student form.
        studVUForm = new StudVUForm(this) {
            protected boolean isActionPermittedRoot(String action) {
                // Preview is allowed only when the form is enabled and its state machine is in
                // DATA.
                if (action.equals("Preview"))
                    return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
                else
                    return super.isActionPermittedRoot(action);
            }
        };

        prelazVUForm = new PrelazVUForm(this);

        // As a detail form, the study form refuses fetch, insert and delete, and falls back to the
        // inherited rule for every other action. The action labels include their function keys, so
        // the match depends on those exact strings.
        studStudijVUForm = new StudStudijVUForm(this) {
            protected boolean isActionPermittedMD(String action) {
                if (action.equals("Dohvati (F7)")
                        || action.equals("Unesi (F8)")
                        || action.equals("Obriši (F3)")) return false;
                else
                    return super.isActionPermittedMD(action);
            }
        };

        // These three field names are hidden on the study form. The flag is applied by name before
        // the form is added to the frame.
        Object[] notVisibleFields = {"F.orgJedNazOrgJed",
                "F.studImeStud",
                "F.studPrezStud",};
        studStudijVUForm.setFormFieldVisibleFlag(notVisibleFields, false);

        // The student-level notes form keeps only rows where both paralelniStudij and sifUpGod are
        // null. That excludes notes attached to a particular study or year enrolment.
        vStudVUNapomenaForm = new VStudVUNapomenaForm(this, "studVU");
        vStudVUNapomenaForm.getWrapper().getQBEManager()
                .setPredefinedWherePart(" vStudVUNapomena.paralelniStudij IS NULL AND vStudVUNapomena.sifUpGod IS NULL");
        vStudVUNapomenaForm.setUserDefinedReportLongName("Napomene uz studenta na visokom učilištu");

        dodECTSStudStudijVUForm = new DodECTSStudStudijVUForm(this, "Dodatni ECTS bodovi studenta na studiju");
        dodatneInfStudStudijVUMLForm = new DodatneInfStudStudijVUMLForm(this);
        // Study-level notes drop only rows with a sifUpGod. Rows carrying a paralelniStudij stay,
        // and the binding below narrows them to the selected study.
        vStudStudijVUNapomenaForm = new VStudVUNapomenaForm(this, "studStudijVU", "Napomene uz studentov studij", "Studij");
        vStudStudijVUNapomenaForm.getWrapper().getQBEManager()
                .setPredefinedWherePart(" vStudVUNapomena.sifUpGod IS NULL");
        vStudStudijVUNapomenaForm.setUserDefinedReportLongName("Napomene uz studentov studij");


        // Every form is registered with the frame before the container layout and the bindings
        // that refer to them.
        addForm(studVUForm);
        addForm(studStudijVUForm);
        addForm(dodECTSStudStudijVUForm);
        addForm(prelazVUForm);
        addForm(dodatneInfStudStudijVUMLForm);
        addForm(vStudVUNapomenaForm);
        addForm(vStudStudijVUNapomenaForm);

        // Layout: spl holds the student form on top and tab below it. tab holds sp2 (the study
        // form over tab1), the transfer form and the student notes. tab1 holds the three per-study
        // forms.
        SplitFrameContainer spl = new SplitFrameContainer();
        SplitFrameContainer sp2 = new SplitFrameContainer();
        TabbedFrameContainer tab1 = new TabbedFrameContainer();
        tab1.addFrameComponent(dodECTSStudStudijVUForm, "Dodatni ECTS bodovi studenta na studiju");
        tab1.addFrameComponent(dodatneInfStudStudijVUMLForm, "Dodatne informacije");
        tab1.addFrameComponent(vStudStudijVUNapomenaForm, "Napomene uz studentov studij");
        sp2.addTopFrameComponent(studStudijVUForm);
        sp2.addBottomFrameComponent(tab1);
        TabbedFrameContainer tab = new TabbedFrameContainer();

        tab.addFrameComponent(sp2, "Studentovi studiji na visokom učilištu");
        // The transfer tab caption is passed through decorateHtmlLinkCaption in both GUI versions,
        // unlike the other tab titles.
        tab.addFrameComponent(prelazVUForm, decorateHtmlLinkCaption("<i>Podaci o prelasku s drugog visokog učilišta (ne koristi se)</i>"));
        tab.addFrameComponent(vStudVUNapomenaForm, "Napomene uz studenta na visokom učilištu");

        spl.addBottomFrameComponent(tab);
        spl.addTopFrameComponent(studVUForm);
        spl.addBottomFrameComponent(tab);
        addFrameComponent(spl);


        // Each master-detail link follows the same pattern. The child is allowed to take part in a
        // multi-form query, the parent gets a QBE connection path to it, and bindMDForms pairs the
        // parent's key fields with the child's fields of the same names.
        Object[] bf1 = {"F.sifVU", "F.JMBAG"};
        studStudijVUForm.setMultiFormQueryEnabled(true);
        studVUForm.addMultiformQbeConnection(studStudijVUForm, "/studStudijVU/studVU");
        // The student form passes sifVU and JMBAG to its studies. A change of the displayed
        // student therefore changes the set of studies shown.
        bindMDForms(studVUForm, studStudijVUForm, bf1, bf1);

        dodECTSStudStudijVUForm.setMultiFormQueryEnabled(true);
        studStudijVUForm.addMultiformQbeConnection(dodECTSStudStudijVUForm, "/dodECTSStudStudijVU/studStudijVU");
        // The three per-study forms are keyed by JMBAG, sifVU and paralelniStudij, so each follows
        // the currently selected study row.
        Object[] bf2 = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
        bindMDForms(studStudijVUForm, dodECTSStudStudijVUForm, bf2, bf2);

        Object[] bf4 = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
        // For this form the order differs: bindMDForms runs before the multi-form query flag and
        // the QBE connection.
        bindMDForms(studStudijVUForm, dodatneInfStudStudijVUMLForm, bf4, bf4);
        dodatneInfStudStudijVUMLForm.setMultiFormQueryEnabled(true);
        studStudijVUForm.addMultiformQbeConnection(dodatneInfStudStudijVUMLForm, "/dodatneInfStudStudijVU/studStudijVU");

        prelazVUForm.setMultiFormQueryEnabled(true);
        studVUForm.addMultiformQbeConnection(prelazVUForm, "/prelazVU/studVU");
        Object[] bf3 = {"F.sifVU", "F.JMBAG"};
        bindMDForms(studVUForm, prelazVUForm, bf3, bf3);

        vStudVUNapomenaForm.setMultiFormQueryEnabled(true);
        // The notes forms use a bare table name as connection path instead of the slash-separated
        // path given for the other children.
        studVUForm.addMultiformQbeConnection(vStudVUNapomenaForm, "studVU");
        Object[] bf5 = {"F.sifVU", "F.JMBAG"};
        bindMDForms(studVUForm, vStudVUNapomenaForm, bf5, bf5);

        vStudStudijVUNapomenaForm.setMultiFormQueryEnabled(true);
        studStudijVUForm.addMultiformQbeConnection(vStudStudijVUNapomenaForm, "studStudijVU");
        Object[] bf6 = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
        bindMDForms(studStudijVUForm, vStudStudijVUNapomenaForm, bf6, bf6);

        // Registers the student list window with the same name, title and class as the
        // STUDVU_LISTA constants.
        bindList("studVU_lista",
                "Lista - Student na visokom učilištu",
                "isvu.app.standalone.gui.frame.basic.StudVUListaFrame");

        // Paired foreign-key and primary-key arrays for bindLookup. The Fk array names fields on
        // the calling form, and the Pk array names the matching fields in the lookup window,
        // position by position. For example, F.sifVUPrel on the transfer form pairs with
        // F.sifOrgJed in the institution lookup.
        Object[] bfFkUpisGodine = {"F.sifUpGod"};

        Object[] bfPkUpisGodine = {"F.sifUpGod"};

        Object[] bfFkOrgJedPrelaz = {"F.sifVUPrel"};

        Object[] bfPkOrgJedPrelaz = {"F.sifOrgJed"};

        Object[] bfFkVrDodPodPrelazVU = {"F.sifVrDodPodPrelazVU"};

        Object[] bfPkVrDodPodPrelazVU = {"F.sifVrDodPodPrelazVU"};

        Object[] bfFkElUstNast = {"F.oznElUstnast"};

        Object[] bfPkElUstNast = {"F.oznElUstNast"};

        Object[] bfFkStud = {"F.JMBAG"};

        Object[] bfPkStud = {"F.JMBAG"};

        // The student form's sifVU is matched against the organisation unit key F.sifOrgJed, the
        // same key used for the transfer institution.
        Object[] bfFkOrgJed = {"F.sifVU"};

        Object[] bfPkOrgJed = {"F.sifOrgJed"};

        Object[] bfFkRazlprestprava = {"F.sifRazlPrestPrava"};

        Object[] bfPkRazlprestprava = {"F.sifRazlPrestPrava"};

        Object[] bfFkTipIndeks = {"F.oznTipIndeks"};

        Object[] bfPkTipIndeks = {"F.oznTipIndeks"};

        Object[] bfFkPosStat = {"F.sifPosStat"};

        Object[] bfPkPosStat = {"F.sifPosStat"};

        Object[] bfFkStudPosStat = {"F.JMBAG", "F.sifVU", "F.sifPosStat"};

        Object[] bfPkStudPosStat = {"F.JMBAG", "F.sifVU", "F.sifPosStat"};

        // A place is identified by two fields, country and postal code, so both arrays hold two
        // entries in the same order.
        Object[] bfFkMjesto = {"F.oznDrzava", "F.postOzn"};

        Object[] bfPkMjesto = {"F.oznDrzava", "F.postOzn"};

        // The four Razred-suffixed fields on the study form map positionally onto the unsuffixed
        // key of the result window. These arrays are reused for both the Razred and the DM result
        // lookups.
        Object[] bfFkRezultatRazred = {"F.rbrPrijavaRazred", "F.akGodinaRazred", "F.sifSmjerRazred", "F.rbrRokRazred"};

        Object[] bfPkRezultatRazred = {"F.rbrPrijava", "F.akGodina", "F.sifSmjer", "F.rbrRok"};

        Object[] bfFkPrelazStudVU = {"F.JMBAG", "F.sifVU", "F.rbrPrelaz"};

        Object[] bfPkPrelazStudVU = {"F.JMBAG", "F.sifVU", "F.rbrPrelaz"};
        // Arguments are lookup kind, menu text, child name, title, class, owning form, Fk fields
        // and Pk fields. The child name is the value later matched in customizeOpening and
        // canOpenLookup.
        bindLookup("Lookup free", "Student", "studOP_lista", "Student", "isvu.app.standalone.gui.frame.stud.StudOPFrame", studVUForm, bfFkStud, bfPkStud);
        bindLookup("Lookup free", "Lista visokih učilišta", "userVU_lista", "Lista visokih učilišta", "isvu.app.standalone.gui.frame.basic.UserVUListaFrame", studVUForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup free", "Razlog ispisa sa VU", "razlprestprava", "Razlog ispisa sa VU", "isvu.app.standalone.gui.frame.basic.RazlPrestPravaFrame", studVUForm, bfFkRazlprestprava, bfPkRazlprestprava);
        bindLookup("Lookup free", "Tip indeksa", "tipIndeks", "Tip indeksa", "isvu.app.standalone.gui.frame.basic.TipIndeksFrame", studStudijVUForm, bfFkTipIndeks, bfPkTipIndeks);
        bindLookup("Lookup free", "Lista-Tip indeksa", "tipIndeks_lista", "Lista-Tip indeksa", "isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame", studStudijVUForm, bfFkTipIndeks, bfPkTipIndeks);
        bindLookup("Lookup free", "Poseban status", "posStat", "Poseban status", "isvu.app.standalone.gui.frame.basic.PosStatFrame", studStudijVUForm, bfFkPosStat, bfPkPosStat);
        bindLookup("Lookup grid", "Lista-Poseban status", "posStat_lista", "Lista-Poseban status", "isvu.app.standalone.gui.frame.basic.PosStatListaFrame", studStudijVUForm, bfFkPosStat, bfPkPosStat);
        // The student special-status list is keyed by three fields including JMBAG and sifVU.
        // customizeOpening also copies sifVU into it as a QBE filter.
        bindLookup("Lookup grid", "Lista-Poseban status studenta", "studPosStat_lista", "Lista-Poseban status studenta", "isvu.app.standalone.gui.frame.basic.StudPosStatListaFrame", studStudijVUForm, bfFkStudPosStat, bfPkStudPosStat);

        bindLookup("Lookup grid", "Lista-Razlog ispisa sa VU", "razlprestprava_lista", "Lista-Razlog ispisa sa VU", "isvu.app.standalone.gui.frame.basic.RazlPrestPravaListaFrame", studVUForm, bfFkRazlprestprava, bfPkRazlprestprava);
        bindLookup("Lookup free", "Upis godine", "upisGodine", "Upis godine", "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame", prelazVUForm, bfFkUpisGodine, bfPkUpisGodine);
        bindLookup("Lookup free", "Visoko učilište s kojeg prelazi", "ustanova", "Visoko učilište s kojeg prelazi", "isvu.app.standalone.gui.frame.basic.OrgJedFrame", prelazVUForm, bfFkOrgJedPrelaz, bfPkOrgJedPrelaz);
        bindLookup("Lookup grid", "Lista visokih učilišta", "ustanova_lista", "Lista visokih učilišta", "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame", prelazVUForm, bfFkOrgJedPrelaz, bfPkOrgJedPrelaz);
        bindLookup("Lookup free", "Vrsta dodatnih podataka uz prelaz na VU", "vrDodPodPrelazVU", "Vrsta dodatnih podataka uz prelaz na VU", "isvu.app.standalone.gui.frame.stud.VrDodPodPrelazVUMLFrame", prelazVUForm, bfFkVrDodPodPrelazVU, bfPkVrDodPodPrelazVU);
        bindLookup("Lookup grid", "Lista-Vrsta dodatnih podataka uz prelaz na VU", "vrDodPodPrelazVU_lista", "Lista-Vrsta dodatnih podataka uz prelaz na VU", "isvu.app.standalone.gui.frame.stud.VrDodPodPrelazVUMLListaFrame", prelazVUForm, bfFkVrDodPodPrelazVU, bfPkVrDodPodPrelazVU);
        bindLookup("Lookup free", "Element ustroja nastave", "elUstNast", "Element ustroja nastave", "isvu.app.standalone.gui.frame.basic.ElUstNastFrame", prelazVUForm, bfFkElUstNast, bfPkElUstNast);
        bindLookup("Lookup grid", "Lista-Element ustroja nastave", "elUstNast_lista", "Lista-Element ustroja nastave", "isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame", prelazVUForm, bfFkElUstNast, bfPkElUstNast);
        bindLookup("Lookup free", "Mjesto", "mjesto", "Mjesto", "isvu.app.standalone.gui.frame.basic.MjestoFrame", studVUForm, bfFkMjesto, bfPkMjesto);
        bindLookup("Lookup grid", "Lista-Mjesto", "mjesto_lista", "Lista-Mjesto", "isvu.app.standalone.gui.frame.basic.MjestoListaFrame", studVUForm, bfFkMjesto, bfPkMjesto);
        bindLookup("Lookup grid", "Rezultat razredbenog postupka", "rezultatRazred", "Rezultat razredbenog postupka", "isvu.app.standalone.gui.frame.stud.RezultatRazredFrame", studStudijVUForm, bfFkRezultatRazred, bfPkRezultatRazred);
        // Shares the key arrays of the Razred lookup, so the same four study-form fields select
        // the matching result row here.
        bindLookup("Lookup grid", "Rezultat državne mature", "rezultatDM", "Rezultat državne mature", "isvu.app.standalone.gui.frame.stud.RezultatDMFrame", studStudijVUForm, bfFkRezultatRazred, bfPkRezultatRazred);
        bindLookup("Lookup grid", "Prelazak studenta na visoko učilište", "prelazStudVU", "Prelazak studenta na visoko učilište", "isvu.app.standalone.gui.frame.stud.PrelazStudVUFrame", studStudijVUForm, bfFkPrelazStudVU, bfPkPrelazStudVU);
        bindLookup("Lookup grid", "Lista-Prelazak studenta na visoko učilište", "prelazStudVU_lista", "Lista-Prelazak studenta na visoko učilište", "isvu.app.standalone.gui.frame.stud.PrelazStudVUListaFrame", studStudijVUForm, bfFkPrelazStudVU, bfPkPrelazStudVU);

    }

    /**
     * Builds the custom actions for the current GUI version. Version 1 gets toolbar drop-down
     * menus, and any other version gets collapsible sidebar task panes. Both use the caption
     * fields as item labels, which is how executeCustomAction later recognises the chosen item.
     */
    public void addCustomToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI),
                    new JComponent[]{
                            new JMenuItem(ZATRAZIVID),
                            new JMenuItem(BRISIVID),
                            new JMenuItem(PARAMETRI_ISPISA_AAI),
                            new JMenuItem(ZATRAZI_LOZINKU),
                            new JMenuItem(ZATRAZI_LOZINKU_SVI),
                            new JMenuItem(BRISI_ISTEKLE_EI),
                            new JMenuItem(ISPRAVAK_AAI_PODATAKA),
                            new JSeparator(),
                            new JMenuItem(ZAVRSI_STUDIJ),
                            new JMenuItem(AKTIVIRAJ_STUDIJ),
                            new JMenuItem(NAPOMENE_UZ_STUDENTA),
                            new JMenuItem(DEAKTIVIRAJ_EMAIL),
                            new JSeparator(),
                    });

            // The Administrator entry, holding only the status repair action, is added only when
            // Globals.isDjelatnikCP is set. isActionPermittedByFrame applies its own record-level
            // checks on top of that.
            if (Globals.isDjelatnikCP) {
                addCustomToolbarMenuButton(new ToolbarMenuButton(ADMINISTRATOR),
                        new JComponent[]{
                                new JMenuItem(POPRAVAK_STATUSA_EI)
                        });
            }


        } else {
            // Sidebar variant: AAI actions, study tools, printing and optional administration each
            // get their own pane. createSideBarGap separates the links.
            addCustomSideBarTaskPane("AAI", new JComponent[]{
                    createLinkButtonForSideBar(ZATRAZIVID), createSideBarGap(),
                    createLinkButtonForSideBar(BRISIVID), createSideBarGap(),
                    createLinkButtonForSideBar(PARAMETRI_ISPISA_AAI), createSideBarGap(),
                    createLinkButtonForSideBar(ZATRAZI_LOZINKU), createSideBarGap(),
                    createLinkButtonForSideBar(ZATRAZI_LOZINKU_SVI), createSideBarGap(),
                    createLinkButtonForSideBar(BRISI_ISTEKLE_EI), createSideBarGap(),
                    createLinkButtonForSideBar(ISPRAVAK_AAI_PODATAKA)
            });
            // The AAI pane is collapsed by name, so this call must follow its creation under the
            // same title.
            setTaskPaneCollapsed("AAI", true);

            addCustomSideBarTaskPane(ALATI, new JComponent[]{
                    createLinkButtonForSideBar(ZAVRSI_STUDIJ), createSideBarGap(),
                    createLinkButtonForSideBar(AKTIVIRAJ_STUDIJ), createSideBarGap(),
                    createLinkButtonForSideBar(NAPOMENE_UZ_STUDENTA), createSideBarGap(),
                    createLinkButtonForSideBar(DEAKTIVIRAJ_EMAIL)
            });

            // The Ispisnica print action appears only in the sidebar variant. The version-1 menu
            // does not list it.
            addCustomSideBarTaskPane("Ispis", new JComponent[]{
                    createLinkButtonForSideBar(ISPISNICA),
            });

            setTaskPaneCollapsed("Ispis", true);

            if (Globals.isDjelatnikCP) {
                addCustomSideBarTaskPane(ADMINISTRATOR, new JComponent[]{
                        createLinkButtonForSideBar(POPRAVAK_STATUSA_EI)
                });
            }

        }

    }

    /**
     * Dispatches a custom action by comparing it with the caption fields. The first chain covers
     * AAI requests, dialogs and printing. A second, separate chain then handles the
     * study-obligation prints and the remaining tools. An action therefore matches at most one
     * branch across both chains only because the captions differ from each other.
     */
    public void executeCustomAction(String action) {
        if (action.equals(ZATRAZIVID)) {
            //AAI@EduHr
            studVUForm.setZatraziVID(true);
            // Sets the form's ZatraziVID flag and then starts an update on the displayed record.
            // The flag has to be set before initUpdate is called.
            studVUForm.initUpdate();
        } else if (action.equals(BRISIVID)) {
            brisanjeEI();
        } else if (action.equals(PARAMETRI_ISPISA_AAI)) {
            //AAI@EduHr
            AAILozinkaParamDialog dialog = new AAILozinkaParamDialog(this,
                    "Parametri za ispis AAI@EduHr korisničkih podataka", true, false);
            // Centres the parameter dialog on this frame before showing it. The extra boolean
            // arguments differ from the ones used when generating passwords directly.
            dialog.setLocation(GUIApplicationContext.getCenteredOnParent(dialog, this));
            dialog.setVisible(true);
        } else if (action.equals(ZATRAZI_LOZINKU)) {
            stvoriIIspisiLozinku();
        } else if (action.equals(ZATRAZI_LOZINKU_SVI)) {
            //AAI@EduHr
            stvoriIIspisiLozinkuSvi();
        } else if (action.equals(BRISI_ISTEKLE_EI)) {
            //AAI@EduHr
            brisiIstekleEI();
        } else if (action.equals(ISPISNICA)) {
            printIspisnica();
        }
        // tipReporta is chosen here: PRINT_OBVEZEZAVRSETAK gives 1 and PRINT_OBVEZEUPISGODINE
        // keeps the default 2. The study form's sifVU, JMBAG and paralelniStudij wrapper fields
        // are passed through unchanged.
        if (action.equals(PRINT_OBVEZEUPISGODINE) || action.equals(PRINT_OBVEZEZAVRSETAK)) {
            StudentovStudijVUFrame studentovStudijVUFrame = new StudentovStudijVUFrame();
            int tipReporta = 2;
            if (action.equals(PRINT_OBVEZEZAVRSETAK))
                tipReporta = 1;
            try {
                // The casts assume F.sifVU wraps an IntegerField and the other two keys wrap
                // CharFields. A CustomException from the print is shown as a warning rather than
                // an error dialog.
                studentovStudijVUFrame.printObvezeStudStudijVU(
                        (IntegerField) studStudijVUForm.getFormField("F.sifVU").getWrapperField(),
                        (CharField) studStudijVUForm.getFormField("F.JMBAG").getWrapperField(),
                        (CharField) studStudijVUForm.getFormField("F.paralelniStudij").getWrapperField(),
                        tipReporta);
            } catch (CustomException e) {
                setMessage(e.getMessage(), Message.WARNING);
            }
        } else if (action.equals(ISPRAVAK_AAI_PODATAKA)) {
            //AAI@EduHr
            IspravakAAIDialog isprAAIDialog = new IspravakAAIDialog(this, "Ispravak AAI podataka");
            // The correction dialog opens in student mode. Its results come back through
            // ispraviAAIPodatke, which runs the update and refetches the student form.
            isprAAIDialog.showDialogStudent();
        } else if (action.equals(POPRAVAK_STATUSA_EI)) {
            //AAI@EduHr
            popraviStatusEI();
        } else if (action.equals(ZAVRSI_STUDIJ)) {
            // Ending and reactivating a study share one method. The boolean selects the date
            // dialog and writes reason code 2, or a confirmation and writes NULL.
            zavrsiAktivirajStudStudijVU(true);
        } else if (action.equals(AKTIVIRAJ_STUDIJ)) {
            zavrsiAktivirajStudStudijVU(false);
        } else if (action.equals(NAPOMENE_UZ_STUDENTA)) {
            napomeneUzStudenta();
        } else if (action.equals(DEAKTIVIRAJ_EMAIL)) {
            deaktivirajEMail();
        }
    }


    /**
     * Each branch returns false when the displayed data rules the action out; otherwise the
     * decision passes to the inherited check. The AAI branches read the student form's
     * virtualIDstatus code and the institution's AAI settings, and the study branches read
     * razlogPrestanakPrava and jePDSparalelniStudij from the selected study.
     */
    public boolean isActionPermittedByFrame(String action) {
        if (action.equals(ZATRAZIVID)) {
            // Requesting an identity needs a fetched student whose status code is N, at an
            // institution where AAI is enabled and the connection check with argument 2 passes.
            if (!studVUForm.getFsa().isDataState() || !studVUForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("N"))
                return false;
            if (studVUForm.getFsa().isDataState()) {
                if (!Globals.isAAIEnabled(studVUForm.getFormField("F.sifVU").getWrapperField().getString()) ||
                        !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(studVUForm.getFormField("F.sifVU").getWrapperField().getString(), 2))
                    return false;
            }
        } else if (action.equals(BRISIVID) || action.equals(ZATRAZI_LOZINKU) || action.equals(ZATRAZI_LOZINKU_SVI)) {
            // Deleting the identity and both password actions need status code K plus the same
            // institution checks.
            if (!studVUForm.getFsa().isDataState() || !studVUForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("K")) {
                return false;
            }
            if (studVUForm.getFsa().isDataState()) {
                if (!Globals.isAAIEnabled(studVUForm.getFormField("F.sifVU").getWrapperField().getString()) ||
                        !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(studVUForm.getFormField("F.sifVU").getWrapperField().getString(), 2))
                    return false;
            }
        } else if (action.equals(BRISI_ISTEKLE_EI) || action.equals(PARAMETRI_ISPISA_AAI)) {
            // These two actions do not depend on a displayed student. They check the institution
            // held in Globals.temUstanova instead.
            if (!Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString()) ||
                    !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getString(), 2))
                return false;
        } else if (action.equals(ISPISNICA)) {
            // The leaving certificate needs both forms fetched and razlogPrestanakPrava equal to
            // 2, the value zavrsiAktivirajStudStudijVU writes when a student is removed from a
            // study.
            if (!studStudijVUForm.getFsa().isDataState() || !studVUForm.getFsa().isDataState() ||
                    studStudijVUForm.getFormField("F.razlogPrestanakPrava").getWrapperField().getIntValue() != 2)
                return false;
        } else if (action.equals(PRINT_OBVEZEUPISGODINE) || action.equals(PRINT_OBVEZEZAVRSETAK)) {
            if (!studStudijVUForm.getFsa().isDataState() || !studVUForm.getFsa().isDataState())
                return false;
        } else if (action.equals(ISPRAVAK_AAI_PODATAKA)) {
            // AAI correction is blocked while the form is not in a stable data state, or while the
            // status code is Z or B. Status repair below requires exactly those two codes, so the
            // two actions never apply to the same status.
            if (!studVUForm.getFsa().isDataState() ||
                    !studVUForm.getFsa().isStableState() ||
                    studVUForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("Z") ||
                    studVUForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("B"))
                return false;
            if (studVUForm.getFsa().isDataState() &&
                    (!Globals.isAAIEnabled(studVUForm.getFormField("F.sifVU").getWrapperField().getString()) ||
                            !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(studVUForm.getFormField("F.sifVU").getWrapperField().getString(), 2)))
                return false;
        } else if (action.equals(POPRAVAK_STATUSA_EI)) {
            if (!studVUForm.getFsa().isDataState() ||
                    !(studVUForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("Z") ||
                            studVUForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("B")) ||
                    !Globals.isAAIEnabled(studVUForm.getFormField("F.sifVU").getWrapperField().getString()) ||
                    !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(studVUForm.getFormField("F.sifVU").getWrapperField().getString(), 2))
                return false;
        } else if (action.equals(ZAVRSI_STUDIJ)) {
            // Ending a study needs a null razlogPrestanakPrava and a jePDSparalelniStudij of 0.
            // Once ending writes 2, this action is disabled and AKTIVIRAJ_STUDIJ becomes
            // available.
            if (!studStudijVUForm.getFsa().isDataState() ||
                    !studVUForm.getFsa().isDataState() ||
                    !studStudijVUForm.getFormField("F.razlogPrestanakPrava").getWrapperField().isNull() ||
                    studStudijVUForm.getFormField("F.jePDSparalelniStudij").getWrapperField().getIntValue() != 0)
                return false;
        } else if (action.equals(AKTIVIRAJ_STUDIJ)) {
            // Reactivation is the inverse case. It needs reason 2 on the study, a null datIspis on
            // the student and jePDSparalelniStudij 0.
            if (!studStudijVUForm.getFsa().isDataState() ||
                    !studVUForm.getFsa().isDataState() ||
                    studStudijVUForm.getFormField("F.razlogPrestanakPrava").getWrapperField().getIntValue() != 2 ||
                    !studVUForm.getFormField("F.datIspis").getWrapperField().isNull() ||
                    studStudijVUForm.getFormField("F.jePDSparalelniStudij").getWrapperField().getIntValue() != 0)
                return false;
        } else if (action.equals(NAPOMENE_UZ_STUDENTA)) {
            // Allowed in two cases: the student form is fetched and was focused last, or the study
            // form is fetched, was focused last and its jePDSparalelniStudij is 0. Any other focus
            // or state disables it.
            if ((!studVUForm.getFsa().isDataState() || getLastFocusedForm() != studVUForm) &&
                    (!studStudijVUForm.getFsa().isDataState() || getLastFocusedForm() != studStudijVUForm
                            || getLastFocusedForm() == studStudijVUForm &&
                            studStudijVUForm.getFormField("F.jePDSparalelniStudij").getWrapperField().getIntValue() != 0))
                return false;
        } else if (action.equals("Unesi (F8)") || action.equals("Dohvati (F7)")) {
            // Insert and fetch on the study notes tab are refused while the selected study has a
            // non-zero jePDSparalelniStudij. On other forms these actions go straight to the
            // inherited check.
            if (getLastFocusedForm().equals(vStudStudijVUNapomenaForm) &&
                    studStudijVUForm.getFormField("F.jePDSparalelniStudij").getWrapperField().getIntValue() != 0)
                return false;
        } else if (action.equals(DEAKTIVIRAJ_EMAIL)) {
            // Deactivation is offered only while emailAktivan is not N. After deaktivirajEMail
            // refetches the form, the new value decides the next check.
            if (!studVUForm.getFsa().isDataState() || studVUForm.getFormField("F.emailAktivan").getWrapperField().getFormatted().equals("N"))
                return false;
        }
        return super.isActionPermittedByFrame(action);
    }

    /**
     * values[0] is the child name, as in the arrays built by napomeneUzStudenta. Only the notes
     * overview is forced modal; other children follow the inherited rule.
     */
    protected boolean isOpeningModal(Object[] values) {
        if (values[0].toString().equals("napomeneUzStudenta"))
            return true;
        return super.isOpeningModal(values);
    }

    /**
     * Called after a child window has been created, with lastChild referring to it. It narrows the
     * child's default form with predefined WHERE parts or QBE values copied from this frame's
     * current record, and for some children runs the query at once.
     */
    protected void customizeOpening() {
        WrapperField wf1;
        WrapperField wf2;
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();


        // For the transfer-institution lookups, the filter keeps organisation units whose kind is
        // marked oznVU = 'D' and excludes the unit equal to the transfer form's sifVU. For
        // example, with sifVU 5 the institution with key 5 is left out. When sifVU is null no
        // filter is set.
        if (lastChild.getName().equals(USTANOVA_NAME) || lastChild.getName().equals(USTANOVA_LISTA_NAME)) {
            FormField ff1 = prelazVUForm.getFormField("F.sifVU");
            WrapperField wf = ff1.getWrapperField();
            if (!wf.isNull()) {
                childForm.getWrapper().getQBEManager()
                        .setPredefinedWherePart(" orgJed.sifVrOrgJed IN  (SELECT sifVrOrgJed FROM vrOrgJed WHERE oznVU = 'D') AND orgJed.sifOrgJed != " + wf.getQuotedFormatted());
            }
        }


        // Transfer extra-data kinds are limited to the current student's institution, taken from
        // the student form rather than the transfer form.
        if (lastChild.getName().equals(VRDODPODPRELAZVU_NAME) || lastChild.getName().equals(VRDODPODPRELAZVU_LISTA_NAME)) {
            FormField ff1 = studVUForm.getFormField("F.sifVU");
            wf1 = ff1.getWrapperField();
            if (!wf1.isNull())
                childForm.getWrapper().getQBEManager()
                        .setPredefinedWherePart(" vrDodPodPrelazVU.sifVU = " + wf1.getQuotedFormatted());
        }


        // canOpenLookup refuses this list while the study form is in QUERY_STARTED, so the copy
        // here reads the stored sifVU value and not typed QBE text.
        if (lastChild.getName().equals(STUDPOSSTAT_LISTA_NAME)) {
            wf1 = studStudijVUForm.getFormField("F.sifVU").getWrapperField();
            wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            wf2.setQbeString(wf1.getValue().toString());
        } else if (lastChild.getName().equals(REZULTATRAZRED_NAME) || lastChild.getName().equals(REZULTATRAZRED_LISTA_NAME) || lastChild.getName().equals(REZULTATDM_NAME)) {
            wf1 = studStudijVUForm.getFormField("F.sifVU").getWrapperField();
            wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            // QUERY_STARTED is the query state, also referred to in canOpenLookup. In that state the
            // parent's typed QBE text decides whether the filter is copied; in other states the
            // stored value decides.
            if (studStudijVUForm.getFsa().getState() == FSA.QUERY_STARTED) {
                if (wf1.getQbeString().length() > 0) wf2.setQbeString(wf1.getQbeString());
            } else {
                if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());
            }
        } else if (lastChild.getName().equals(PRELAZSTUDVU_NAME) || lastChild.getName().equals(PRELAZSTUDVU_LISTA_NAME)) {
            wf1 = studStudijVUForm.getFormField("F.sifVU").getWrapperField();
            wf2 = childForm.getFormField("F.sifVU").getWrapperField();
            wf2.setQbeString(wf1.getValue().toString());
            wf1 = studStudijVUForm.getFormField("F.JMBAG").getWrapperField();
            wf2 = childForm.getFormField("F.JMBAG").getWrapperField();
            wf2.setQbeString(wf1.getValue().toString());
            // In UPDATE_STARTED the child list is additionally restricted by JMBAG through a predefined
            // WHERE part, using the --table-- placeholder.
            if (studStudijVUForm.getFsa().getState() == FSA.UPDATE_STARTED) {
                childForm.getWrapper().getQBEManager()
                        .setPredefinedWherePart("--table--.JMBAG = " + wf1.getQuotedFormatted());
            }
        }

        // In the student lookup these seven fields are excluded from querying, so a search there
        // runs on the remaining fields such as JMBAG.
        if (lastChild.getName().equals(STUDOP_NAME)) {
            childForm.getFormField("F.imeStud").setQueryEnabled(false);
            childForm.getFormField("F.prezStud").setQueryEnabled(false);
            childForm.getFormField("F.datRodj").setQueryEnabled(false);
            childForm.getFormField("F.spol").setQueryEnabled(false);
            childForm.getFormField("F.oznDrzavaRodj").setQueryEnabled(false);
            childForm.getFormField("F.postOznRodj").setQueryEnabled(false);
            childForm.getFormField("F.mjestoNazMjesto").setQueryEnabled(false);
        } else if (lastChild.getName().equals(BRISANJEISTEKLIHEI_LISTA_NAME)) {
            ((StudIstekliEIBezUpisaUTekucuAkGodListaFrame) lastChild).setReferenca(studVUForm);

            FormField ff = childForm.getFormField("F.sifVU");
            WrapperField wf = ff.getWrapperField();
            // Restricts the list to the current institution and runs the query immediately, so the
            // window opens already filled.
            wf.setQbeString(Globals.temUstanova.sifOrgJed.getFormatted());
            childForm.confirmQuery(true);
        } else if (lastChild.getName().equals(NAPOMENEUZSTUDENTA_NAME)) {
            // The student's sifVU and JMBAG are stored as user properties under the notes form's
            // property names before the query is built.
            wf1 = studVUForm.getFormField("F.sifVU").getWrapperField();
            wf2 = studVUForm.getFormField("F.JMBAG").getWrapperField();
            ClassicForm vStudVUNapomena2Form = (ClassicForm) lastChild.getForm("vStudVUNapomena2");
            UserPropertyManager.setUserProperty(vStudVUNapomena2Form.getPropertyName("SIF_VU"), wf1.getInteger().toString());
            UserPropertyManager.setUserProperty(vStudVUNapomena2Form.getPropertyName("JMBAG"), wf2.getString());
            String dodatniUvjet = "";
            // With both keys set the condition becomes sifVU = value AND JMBAG = value; when
            // either is null it stays empty. If the study form was focused last and has a
            // paralelniStudij, that study is added as a further condition, so the overview shows
            // only that study's notes.
            if (!wf1.isNull() && !wf2.isNull())
                dodatniUvjet = " vStudVUNapomena.sifVU = " + wf1.getQuotedFormatted() + " AND vStudVUNapomena.JMBAG = " + wf2.getQuotedFormatted();
            if (getLastFocusedForm().equals(studStudijVUForm)) {
                WrapperField wf = studStudijVUForm.getFormField("F.paralelniStudij").getWrapperField();
                if (!wf.isNull())
                    dodatniUvjet = dodatniUvjet + " AND vStudVUNapomena.paralelniStudij = " + wf.getQuotedFormatted();
            }
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            // Runs the filtered query at once. Unlike the expired-identity list, this uses the
            // no-argument confirmQuery.
            childForm.confirmQuery();
        }

    }


    /**
     * Both lists need values copied from a fetched study row in customizeOpening. Opening them
     * during a query on the study form is refused with a message, and every other child goes to
     * the inherited check.
     */
    public boolean canOpenLookup(Object[] values) {
        if ((values[0].equals(STUDPOSSTAT_LISTA_NAME) || values[0].equals(PRELAZSTUDVU_LISTA_NAME))
                && studStudijVUForm.getFsa().getState() == FSA.QUERY_STARTED) {
            MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
            return false;
        }
        return super.canOpenLookup(values);
    }

    /**
     * Asks the database procedure to check and record an identity deletion for the displayed
     * student, then reports the outcome code it returns. Nothing runs unless a record is fetched
     * and the user confirms.
     */
    private void brisanjeEI() {
        if (!studVUForm.getFsa().isDataState()) {
            MessageDialog.information(this, "Prvo je potrebno dohvatiti podatke.");
            return;
        }

        String jmbag = studVUForm.getFormField("F.JMBAG").getWrapperField().getFormatted();
        String sifVU = studVUForm.getFormField("F.sifVU").getWrapperField().getString();
        String aaiOznaka = studVUForm.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getString();

        if (!MessageDialog.askConfirm(this, "Želite li zatražiti brisanje elektroničkog identiteta?", "Brisanje elektroničkog identiteta"))
            return;

        // JMBAG and AAI login are embedded as quoted literals with single quotes doubled by
        // escapeQuotes. sifVU is inserted unquoted from getString as a numeric argument.
        String naredba = "EXECUTE PROCEDURE provjeriMozeBrisanjeObrisiEIStudent('" +
                escapeQuotes(jmbag) + "', " +
                sifVU + ", '" +
                escapeQuotes(aaiOznaka) + "')";

        // Output holders filled positionally from the procedure's single result row: outcome code,
        // and code and name of another institution holding AAI data. Their order in the array must
        // match the procedure's result columns.
        IntegerField status = new IntegerField();
        IntegerField sifraVUsPodacima = new IntegerField();
        CharField nazivVUsPodacima = new CharField();

        try {
            // The transaction name includes the JMBAG. The student form is refetched only after a
            // successful commit, so the AAI status fields shown are the ones the procedure left.
            beginWork("PROVJERA_ZAHTJEV_ZA_BRISANJEM_EI_" + jmbag);
            DbStatement.executeSelectIntoAndRelease(naredba, new WrapperField[]{status, sifraVUsPodacima, nazivVUsPodacima});
            commitWork();

            studVUForm.refetch();
        } catch (SQLException ex) {
            // On a failure the work is rolled back and the interpreted database error is shown,
            // and the method returns before any outcome message.
            try {
                rollbackWork();
                ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                MessageDialog.error(this, eiei.interpret(ex, DbManager.getDefaultConnection(), null));
                return;
            } catch (SQLException ex1) {
                ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                MessageDialog.error(this, eiei.interpret(ex1, DbManager.getDefaultConnection(), null));
            }
        }

        Integer intStatus = status.getInteger();
        Integer intSifraVUsPodacima = sifraVUsPodacima.getInteger();
        String strNazivVUsPodacima = nazivVUsPodacima.getFormatted();
        String obavijest = "";
        // Code 0 means the deletion request was recorded. Codes 1 to 9 each explain why no
        // directory deletion request was recorded and what was changed instead. Codes 2 to 6 and 9
        // also name the other institution from sifraVUsPodacima and nazivVUsPodacima. Any other
        // code leaves the message text empty.
        switch (intStatus) {
            case 0:
                obavijest = "Zahtjev za brisanjem elektroničkog identiteta je uspješno zabilježen.";
                break;
            case 1:
                obavijest = "Student ima podatke vezane za AAI i u prozoru Osoba (modul Kadrovi).\n" +
                        "Osim toga, kao studentu mu ili nije bila dodijeljena vrijednost za AAI atribut ou\n" +
                        "ili mu je bila dodijeljena ista vrijednost kao ona koja mu je dodijeljena\n" +
                        "temeljem zaposlenja na Vašoj ustanovi.\n\n" +
                        "Zato nije postavljen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n" +
                        "već su mu samo obrisani podaci vezani za AAI u ovom prozoru\n" +
                        "i promijenjena temeljna povezanost sukladno statusu zaposlenja u modulu Kadrovi.";
                break;
            case 2:
                obavijest = "Student ima podatke vezane za AAI i na visokom učilištu\n" +
                        intSifraVUsPodacima + " - " + strNazivVUsPodacima + ",\n" +
                        "a kao studentu mu je na Vašoj ustanovi bila dodijeljena vrijednost\n" +
                        "za AAI atribut ou sukladno upisanom elementu strukture studija.\n\n" +
                        "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n" +
                        "već samo zahtjev za brisanjem dodijeljene mu vrijednosti za atribut ou.\n" +
                        "Nakon brisanja tog atributa u imeniku, obrisat će se i podaci vezani za AAI\n" +
                        "u ovom prozoru na Vašem visokom učilištu.";
                break;
            case 3:
                obavijest = "Student ima podatke vezane za AAI i na visokom učilištu\n" +
                        intSifraVUsPodacima + " - " + strNazivVUsPodacima + ",\n" +
                        "a nema ih u prozoru Osoba (modul Kadrovi) na Vašem visokom učilištu.\n" +
                        "Osim toga, kao studentu mu je na Vašoj ustanovi bila dodijeljena vrijednost\n" +
                        "za AAI atribut ou koja odgovara vrijednosti koja se dodjeljuje i zaposlenicima.\n\n" +
                        "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n" +
                        "već zabilježen zahtjev za brisanjem dodijeljene mu vrijednosti za atribut ou.\n" +
                        "Nakon brisanja tog atributa u imeniku, obrisat će se i podaci vezani za AAI\n" +
                        "na Vašem visokom učilištu.";
                break;
            case 4:
                obavijest = "Student ima podatke vezane za AAI i na visokom učilištu\n" +
                        intSifraVUsPodacima + " - " + strNazivVUsPodacima + ",\n" +
                        "a na Vašem visokom učilištu vrijedi jedno od sljedećeg:\n" +
                        "   - u prozoru Osoba (modul Kadrovi) ima podatke vezane za AAI\n" +
                        "i vrijednost za AAI atribut ou mu kao studentu ili nije dodijeljena \n" +
                        "ili je ista kao ona koja mu je dodijeljena temeljem zaposlenja\n" +
                        "   - u prozoru Osoba (modul Kadrovi) nema podatke vezane za AAI\n" +
                        "niti mu je kao studentu dodijeljena vrijednost za AAI atribut ou.\n\n" +
                        "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n" +
                        "već su mu samo obrisani podaci vezani za AAI u prikazanom prozoru na Vašem visokom učilištu.";
                break;
            case 5:
                obavijest = "Student ima podatke vezane za AAI na visokom učilištu\n" +
                        intSifraVUsPodacima + " - " + strNazivVUsPodacima + "\n" +
                        "u prozoru Osoba (modul Kadrovi), a nema ih u tom prozoru na Vašem visokom učilištu\n" +
                        "niti u prozorima Student na visokom učilištu (modul Studiji i studenti) odnosno\n" +
                        "Student poslijediplomskog studija na visokom učilištu (modul Poslijediplomski studiji)\n" +
                        "na nekoj drugoj ustanovi koja održava isti AAI@EduHr imenik kao Vaša.\n" +
                        "Osim toga, kao studentu mu je na Vašoj ustanovi bila dodijeljena vrijednost\n" +
                        "za AAI atribut ou sukladno upisanom elementu strukture studija.\n\n" +
                        "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n" +
                        "već je promijenjena temeljna povezanost sukladno statusu zaposlenja na toj drugoj ustanovi\n" +
                        "i zabilježen zahtjev za brisanjem dodijeljene mu vrijednosti za atribut ou.\n" +
                        "Nakon brisanja tog atributa u imeniku, obrisat će se i podaci vezani za AAI\n" +
                        "u prikazanom prozoru na Vašem visokom učilištu.";
                break;
            case 6:
                obavijest = "Student ima podatke vezane za AAI na visokom učilištu\n" +
                        intSifraVUsPodacima + " - " + strNazivVUsPodacima + "\n" +
                        "u prozoru Osoba (modul Kadrovi), a nema ih u tom prozoru na Vašem visokom učilištu\n" +
                        "niti u prozorima Student na visokom učilištu (modul Studiji i studenti) odnosno\n" +
                        "Student poslijediplomskog studija na visokom učilištu (modul Poslijediplomski studiji)\n" +
                        "na nekoj drugoj ustanovi koja održava isti AAI@EduHr imenik kao Vaša.\n" +
                        "Osim toga, kao studentu mu je na Vašoj ustanovi bila dodijeljena vrijednost\n" +
                        "za AAI atribut ou koja odgovara vrijednosti koja se dodjeljuje i zaposlenicima.\n\n" +
                        "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n" +
                        "već je promijenjena temeljna povezanost sukladno statusu zaposlenja na toj drugoj ustanovi\n" +
                        "i zabilježen zahtjev za brisanjem dodijeljene mu vrijednosti za atribut ou.\n" +
                        "Nakon brisanja tog atributa u imeniku, obrisat će se i podaci vezani za AAI\n" +
                        "u prikazanom prozoru na Vašem visokom učilištu.";
                break;
            case 7:
                obavijest = "Student ima podatke vezane za AAI i u prozoru Osoba (modul Kadrovi),\n" +
                        "a nema ih u prozorima Student na visokom učilištu (modul Studiji i studenti) odnosno\n" +
                        "Student poslijediplomskog studija na visokom učilištu (modul Poslijediplomski studiji)\n" +
                        "na nekoj drugoj ustanovi koja održava isti AAI@EduHr imenik kao Vaša.\n" +
                        "Osim toga, kao studentu mu je na Vašoj ustanovi bila dodijeljena vrijednost\n" +
                        "za AAI atribut ou sukladno upisanom elementu strukture studija.\n\n" +
                        "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n" +
                        "već je promijenjena temeljna povezanost sukladno statusu zaposlenja na Vašoj ustanovi\n" +
                        "i zabilježen zahtjev za brisanjem dodijeljene mu vrijednosti za atribut ou.\n" +
                        "Nakon brisanja tog atributa u imeniku, obrisat će se i podaci vezani za AAI\n" +
                        "u prikazanom prozoru na Vašem visokom učilištu.";
                break;
            case 8:
                obavijest = "Student ima podatke vezane za AAI i u prozoru Osoba (modul Kadrovi). \n" +
                        "Osim toga, kao studentu mu je dodijeljena vrijednost za AAI atribut ou\n" +
                        "sukladno upisanom elementu strukture studija.\n\n" +
                        "Zato nije postavljen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n" +
                        "već je promijenjena temeljna povezanost sukladno statusu zaposlenja u modulu Kadrovi\n" +
                        "i zabilježen zahtjev za brisanjem dodijeljene mu vrijednosti za atribut ou.\n" +
                        "Nakon brisanja tog atributa u imeniku, obrisat će se i podaci vezani za AAI\n" +
                        "u prikazanom prozoru na Vašem visokom učilištu.";
                break;
            case 9:
                obavijest = "Student ima podatke vezane za AAI na visokom učilištu\n" +
                        intSifraVUsPodacima + " - " + strNazivVUsPodacima + "\n" +
                        "u prozoru Osoba (modul Kadrovi), a nema ih u tom prozoru na Vašem visokom učilištu\n" +
                        "niti u prozorima Student na visokom učilištu (modul Studiji i studenti) odnosno\n" +
                        "Student poslijediplomskog studija na visokom učilištu (modul Poslijediplomski studiji)\n" +
                        "na nekoj drugoj ustanovi koja održava isti AAI@EduHr imenik kao Vaša.\n" +
                        "Osim toga, kao studentu mu na Vašoj ustanovi nije bila dodijeljena vrijednost\n" +
                        "za AAI atribut ou (niti sukladno upisanom elementu strukture studija niti jednaka\n" +
                        "vrijednosti koja se dodjeljuje zaposlenicima).\n\n" +
                        "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n" +
                        "već je promijenjena temeljna povezanost sukladno statusu zaposlenja na toj drugoj ustanovi\n" +
                        "i obrisani podaci vezani za AAI u prikazanom prozoru na Vašem visokom učilištu.";
                break;
            default:
                break;
        }
        MessageDialog.information(this, obavijest);
    }

    /**
     * Warns that a new password overwrites any existing one and only takes effect after directory
     * propagation. After confirmation it calls the dialog's ok() directly without showing it. The
     * last constructor flag is false here and true in the all-students variant.
     */
    private void stvoriIIspisiLozinku() {
        String upozorenje = "Ovom akcijom će se za prikazanog studenta stvoriti \n" +
                "nova AAI lozinka i ispisati pripadni korisnički podaci.\n" +
                "Ako student već ima lozinku, ta će lozinka biti prebrisana \n" +
                "i nema načina da ju obnovite.\n\n" +
                "VAŽNA NAPOMENA: nova lozinka ne vrijedi odmah nakon ispisa.\n" +
                "Treba pričekati neko vrijeme da se proslijedi u AAI imenik.\n\n" +
                "Želite li nastaviti akciju?\n";
        if (!MessageDialog.askConfirm(this, upozorenje, "UPOZORENJE")) return;
        AAILozinkaParamDialog dialog = new AAILozinkaParamDialog(this,
                "Ispis AAI@EduHr korisničkih podataka", false, false);
        dialog.ok();
    }

    /**
     * Same flow as the single-student version, with the last dialog flag set to true for all
     * fetched students. The permission check still requires a displayed student with status code
     * K.
     */
    private void stvoriIIspisiLozinkuSvi() {
        String upozorenje = "Ovom akcijom će se za SVE dohvaćene studente stvoriti \n" +
                "nova AAI lozinka i ispisati pripadni korisnički podaci.\n" +
                "Ako student već ima lozinku, ta će lozinka biti prebrisana \n" +
                "i nema načina da ju obnovite.\n\n" +
                "VAŽNA NAPOMENA: nova lozinka ne vrijedi odmah nakon ispisa.\n" +
                "Treba pričekati neko vrijeme da se proslijedi u AAI imenik.\n\n" +
                "Želite li nastaviti akciju?\n";
        if (!MessageDialog.askConfirm(this, upozorenje, "UPOZORENJE")) return;
        AAILozinkaParamDialog dialog = new AAILozinkaParamDialog(this,
                "Ispis AAI@EduHr korisničkih podataka", false, true);
        dialog.ok();
    }

    /**
     * Opens the expired-identity list through the generic child mechanism. customizeOpening then
     * connects it to the student form and runs its query.
     */
    private void brisiIstekleEI() {
        Object[] values = new Object[3];
        values[0] = BRISANJEISTEKLIHEI_LISTA_NAME;
        values[1] = BRISANJEISTEKLIHEI_LISTA_TITLE;
        values[2] = BRISANJEISTEKLIHEI_LISTA_CLASS;

        openChild(values);
    }

    /**
     * Shows a long explanation and, on confirmation with custom button texts, passes the student's
     * current key, status, AAI and address fields to the repair procedure. The values are read
     * from the student form's wrapper as displayed, so the form must hold the fetched record.
     */
    private void popraviStatusEI() {

        String msg = "<html>Ova opcija služi za popravak statusa elektroničkog identiteta u ISVU," +
                "<br>u slučajevima kad je zbog pogreške ili nemogućnosti ažuriranja status ostao" +
                "<br>u 'Postavljen zahtjev za kreiranjem' ili 'Postavljen zahtjev za brisanjem'." +
                "<br>Ostali statusi se ne mogu mijenjati pomoću ove opcije, jer korisnici mogu sami," +
                "<br>koristeći opcije dostupne pod AAI, dovesti identitet u odgovarajući status." +
                "<br><br>Opcija je omogućena samo djelatnicima Centra potpore ISVU-a, " +
                "<br>za ustanove koje održavaju AAI imenik kroz ISVU." +
                "<br><br>Treba je koristiti SAMO uz pisani zahtjev korisnika ili nakon primitka obavijesti" +
                "<br>koju je automatski poslala ISVU-AAI razmjena (na primjer, mail s listom osoba " +
                "<br>za koje nije prošao update u ISVU, a dodane su u AAI)." +
                "<br><br>Ako je status el. identiteta 'Postavljen zahtjev za kreiranjem' i odgovarajući" +
                "<br>zahtjev za kreiranjem je uspješno obavljen, status identiteta će biti izmijenjen " +
                "<br>u 'Kreiran', a ako je došlo do pogreške kod kreiranja u 'Greška kod kreiranja'." +
                "<br><br>Ako je status el. identiteta 'Postavljen zahtjev za brisanjem' i odgovarajući" +
                "<br>zahtjev za brisanjem je uspješno obavljen, status identiteta će biti izmijenjen" +
                "<br>u 'Nije kreiran', a ako je došlo do pogreške kod brisanja u 'Greška kod brisanja'." +
                "<br><br>Ako odgovarajući zahtjev za kreiranjem, odnosno brisanjem još nije obrađen," +
                "<br>popravak statusa el. identiteta nije moguć. Treba pričekati da ISVU-AAI razmjena" +
                "<br>obradi zahtjev i ažurira status u skladu s odgovorom AAI imenika ustanove," +
                "<br>a tek ako ne uspije ažurirati status, koristiti opciju popravka." +
                "<br><br>Ako nije moguće utvrditi kada je za dotični identitet postavljen zahtjev za " +
                "<br>kreiranjem, odnosno brisanjem ili pronaći po vremenu postavljanja odgovarajući" +
                "<br>zahtjev, izmjena statusa el. identiteta pomoću opcije popravka nije moguća." +
                "<br><br>";

        Object[] options = {"Popravi status elektroničkog identiteta", "Odustani"};
        if (MessageDialog.askConfirm(this, msg,
                "Popravak statusa elektroničkog identiteta", options)) {

            StudVUWrapper wrapper = (StudVUWrapper) studVUForm.getWrapper();

            try {
                // sifVU is sent unquoted and the other eight values through getQuotedFormatted.
                // Argument order must follow the procedure's parameter list.
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE popraviVirtualIDStatusStudAdmin( " +
                        wrapper.sifVU.getString() + ", " +
                        wrapper.JMBAG.getQuotedFormatted() + ", " +
                        wrapper.virtualIDstatus.getQuotedFormatted() + ", " +
                        wrapper.AAIkorisnickaOznaka.getQuotedFormatted() + ", " +
                        wrapper.AAIuid.getQuotedFormatted() + ", " +
                        wrapper.emailNaVU.getQuotedFormatted() + ", " +
                        wrapper.oznDrzava.getQuotedFormatted() + ", " +
                        wrapper.postOzn.getQuotedFormatted() + ", " +
                        wrapper.ulicaBr.getQuotedFormatted() +
                        " )");
                MessageDialog.information("Popravak statusa elektroničkog identiteta studenta uspješno obavljen.");
                // The refetch makes the changed status visible and re-evaluates which AAI actions
                // are permitted.
                studVUForm.refetch();
            } catch (SQLException e) {
                ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                MessageDialog.error(eiei.interpret(e, DbManager.getDefaultConnection(), null));
            }
        }
    }

    /**
     * Prints a leaving certificate for the selected study as a PDF in a temporary file opened by
     * the system browser. An empty F.nazSmjerPrvi stops it early with an explanation that no
     * complete enrolment sheet exists for that study.
     */
    private void printIspisnica() {
        if (studStudijVUForm.getFormField("F.nazSmjerPrvi").getWrapperField().isNull()) {
            MessageDialog.information(this, "Ispis ispisnice nije moguć!\n\n" +
                    "Student nema niti jedan kompletan upisni list\n" +
                    "na prikazanom paralelnom studiju.");
            return;
        }
        IspisnicaDialog ispisnicaDialog = new IspisnicaDialog(this, "Ispisnica");
        ispisnicaDialog.setLocation(GUIApplicationContext.getCenteredOnParent(ispisnicaDialog, this));
        ispisnicaDialog.setVisible(true);
        if (ispisnicaDialog.isCanceled()) return;
        String klasa = ispisnicaDialog.getKlasa();
        String urudzbeniBroj = ispisnicaDialog.getUrBroj();
        String oznJezik = ispisnicaDialog.getOznJezik();
        // The certificate type follows the language chosen in the dialog: hr gives 6, and any
        // other language code gives 4.
        Integer sifVrPotvrda = 6;
        if (!oznJezik.equals("hr"))
            sifVrPotvrda = 4;
        try {
            // Building the Ispisnica can fail with SQLException or CustomException. Both are
            // caught at the end and shown as error dialogs.
            Ispisnica ispisnica = new Ispisnica(studStudijVUForm.getFormField("F.JMBAG").getWrapperField().getString(),
                    studStudijVUForm.getFormField("F.sifVU").getWrapperField().getInteger(),
                    studStudijVUForm.getFormField("F.paralelniStudij").getWrapperField().getString(),
                    klasa,
                    urudzbeniBroj,
                    oznJezik,
                    sifVrPotvrda);
            File pdfTempFile = null;
            String pdfTempFileName = null;
            try {
                // The temporary PDF is marked deleteOnExit, so it stays available to the browser
                // until the application exits.
                pdfTempFile = File.createTempFile("potvrda", ".pdf");
                pdfTempFileName = pdfTempFile.getAbsolutePath();
                pdfTempFile.deleteOnExit();
            } catch (IOException io) {
                MessageDialog.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n" + io.getMessage());
                return;
            }
            try {
                ispisnica.createPDF(pdfTempFileName);
            } catch (MultiLangXMLException e) {
                try {
                    String htmlFile = PropertyManager.getTempPath("potvrdaLangErr.html");
                    XML2HTMLConverter.transform(e.getUnknownNames(), ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
                    OSCall.startBrowser(htmlFile);
                    return;
                } catch (Exception e1) {
                    MessageDialog.error(this, "Za vrijeme otvaranja html dokumenta s opisom nepostojećih naziva dogodila se nepredviđena pogreška: \n" + e1.getMessage());
                }
            }
            OSCall.startBrowser(pdfTempFileName);
        } catch (SQLException e) {
            MessageDialog.error(this, e.getMessage());
        } catch (CustomException e) {
            MessageDialog.error(this, e.getMessage());
        }
    }

    /**
     * Report preview for the whole frame goes through the shared preview helper. The studVUForm
     * override only enables Preview in the DATA state.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }

    //AAI@EduHr
    public void ispraviAAIPodatke(String uid, String mail, String datumIsteka, String temeljnaPovezanost,
                                  String dodajPovezanostStudent, String dodajPovezanostSuradnik, String dodajPovezanostDjelatnik) {

        // Receives corrected AAI values as strings and sends them to the correction procedure for
        // the displayed student. An unparseable expiry date stops it before any database call.
        StudVUWrapper wrapper = (StudVUWrapper) studVUForm.getWrapper();

        DateField datumIstekaField = new DateField();
        try {
            // An empty date string becomes a null DateField, written as the field's quoted null
            // form. Any other text must parse, or a ConversionException ends the method with a
            // message.
            if (!datumIsteka.isEmpty())
                datumIstekaField.setString(datumIsteka);
            else
                datumIstekaField.setNull();
        } catch (ConversionException e) {
            MessageDialog.error("Neispravno unesena vrijednost datuma isteka (pogrešan tip ili format).");
            return;
        }

        try {
            // single quotes in free-text values are doubled for the SQL string literal
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE ispraviAAIPodatke( " +
                    wrapper.sifVU.getString() + ", " +
                    "NULL, " +
                    wrapper.JMBAG.getQuotedFormatted() + ", " +
                    (uid.isEmpty() ? "NULL, " : "'" + uid.replace("'", "''") + "', ") +
                    (mail.isEmpty() ? "NULL, " : "'" + mail.replace("'", "''") + "', ") +
                    "'" + escapeQuotes(temeljnaPovezanost) + "', " +
                    datumIstekaField.getQuotedFormatted() + ", '" +
                    escapeQuotes(dodajPovezanostStudent) + "', '" +
                    escapeQuotes(dodajPovezanostSuradnik) + "', '" +
                    escapeQuotes(dodajPovezanostDjelatnik) + "'" +
                    " )");
            MessageDialog.information("Ispravak AAI podataka uspješno obavljen.");
            studVUForm.refetch();
        } catch (SQLException e) {
            ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
            eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
            MessageDialog.error(eiei.interpret(e, DbManager.getDefaultConnection(), null));
        }
    }

    /**
     * Doubles every single quote for embedding in an SQL string literal, so a'b becomes a''b.
     * String.valueOf turns a null argument into the text null.
     */
    private static String escapeQuotes(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Deactivates the student's e-mail through a stored procedure inside a named transaction. The
     * confirmation text states that only the student can reactivate it.
     */
    private void deaktivirajEMail() {
        if (!MessageDialog.askConfirm(this,
                "<html>Nakon deaktivacije e-mail adrese,  <b>student neće dobivati obavijesti</b>" +
                        "<br>(studenti putem Studomata definiraju o kojim akcijama žele primati obavijesti)." +
                        "<br>Ponovnu aktivaciju e-mail adrese može obaviti <b>isključivo student putem Studomata </b>." +
                        "<br><br>Želite li deaktivirati studentov e-mail?</html>",
                "Deaktivacija e-maila studenta"))
            return;

        // JMBAG is passed quoted and sifVU as its Integer value.
        String updString = "EXECUTE PROCEDURE deaktivEmailStud (" +
                studVUForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +
                studVUForm.getFormField("F.sifVU").getWrapperField().getInteger() + ")";

        try {
            beginWork("deaktiviraj-email");
            DbStatement.executeUpdateAndRelease(updString);
            commitWork();
            setDefaultCursor();
        } catch (SQLException e) {
            // The cursor is reset and the work rolled back before the error is shown. If the
            // rollback fails, a generic SQL error message replaces the original one.
            try {
                setDefaultCursor();
                rollbackWork();
            } catch (SQLException e2) {
                setMessage(this, "Neobjašnjiva SQL pogreška!");
                return;
            }
            setMessage(e);
            return;
        }
        // Reached only after a successful commit. The refetch reloads emailAktivan, which disables
        // this action while it reads N.
        studVUForm.refetch();
    }


    /**
     * Opens the notes overview as a modal child, see isOpeningModal. Which notes it shows depends
     * on whether the student or the study form was focused last.
     */
    private void napomeneUzStudenta() {
        Object[] values = new Object[3];
        values[0] = NAPOMENEUZSTUDENTA_NAME;
        values[1] = NAPOMENEUZSTUDENTA_TITLE;
        values[2] = NAPOMENEUZSTUDENTA_CLASS;
        openChild(values);
    }

    /**
     * Ends (zavrsi true) or reactivates the selected study by updating its row directly. Ending
     * sets datPravaDo to a date chosen in a dialog and razlogprestanakPrava to 2. Reactivation
     * keeps the current datPravaDo and clears the reason to NULL.
     */
    private void zavrsiAktivirajStudStudijVU(boolean zavrsi) {

        DateField datPravaDo = new DateField();
        // Starts from the study's current datPravaDo, so reactivation writes back the existing
        // date unchanged.
        datPravaDo.setValue(studStudijVUForm.getFormField("F.datPravaDo").getWrapperField().getValue());

        if (zavrsi) {
            DatumDialog datumDialog = new DatumDialog(this, "Datum prestanka prava studenta na studiju");
            datumDialog.setSize(new Dimension(350, 170));
            // The dialog is prefilled with the current date text. Cancelling leaves the database
            // untouched.
            datumDialog.setDatum(studStudijVUForm.getFormField("F.datPravaDo").getWrapperField().getFormatted());
            datumDialog.setLocation(GUIApplicationContext.getCenteredOnParent(datumDialog, this));
            datumDialog.setVisible(true);
            if (datumDialog.isCanceled()) return;
            datPravaDo.setValue(datumDialog.getDateFieldDatum().getValue());
        } else {
            if (!MessageDialog.askConfirm(this,
                    "Želite li aktivirati studentov studij?",
                    "Aktiviranje studija studenta"))
                return;
        }

        // The table name comes from the study form's wrapper. The row is identified by JMBAG,
        // sifVU and paralelniStudij, the same three keys that bind the per-study forms.
        String updString = "UPDATE " + studStudijVUForm.getWrapper().getTable().getUpdateName() +
                " SET datPravaDo = " + datPravaDo.getQuotedFormatted() +
                ", razlogprestanakPrava = " + (zavrsi ? "2" : "NULL") +
                " WHERE JMBAG = " + studStudijVUForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
                " AND sifVU = " + studStudijVUForm.getFormField("F.sifVU").getWrapperField().getInteger() +
                " AND paralelniStudij = " + studStudijVUForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted();

        try {
            beginWork("ispis_sa_studija");
            DbStatement.executeUpdateAndRelease(updString);
            commitWork();
            setDefaultCursor();
        } catch (SQLException e) {
            try {
                setDefaultCursor();
                rollbackWork();
            } catch (SQLException e2) {
                setMessage(this, "Neobjašnjiva SQL pogreška!");
                return;
            }
            setMessage(e);
            return;
        }
        // The study form is refetched so razlogPrestanakPrava and datPravaDo reload. That switches
        // which of the end, reactivate and leaving-certificate actions are permitted.
        studStudijVUForm.refetch();
        if (zavrsi)
            MessageDialog.information("Ispis sa studija je evidentiran.");
        else
            MessageDialog.information("Studentov studij je aktiviran.");
    }
}
