/*
 * Provides a master-detail window for maintaining a person, the person's record at an institution
 * and the lists attached to both, plus actions that manage the person's AAI electronic identity,
 * JMBAG and activation code. init creates eight forms and nests them in split and tabbed
 * containers. It links them so that osobaForm drives osobaUstForm and three person lists, while
 * osobaUstForm in turn drives three institution lists, and it binds lookup frames to the forms'
 * foreign-key fields. The caption strings also serve as action keys: addCustomToolbarButtons turns
 * them into toolbar menu items or side bar links, isActionPermittedByFrame enables each one from
 * the forms' state and the displayed record, and executeCustomAction dispatches it. Most actions
 * read the current wrappers of osobaForm and osobaUstForm, call a database stored procedure and
 * report the result in a dialog; some then refetch the affected form.
 */
package isvu.app.standalone.gui.frame.kadrovska;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.UnixEncryption;
import hr.fer.zpm.db.provider.informix.ExtendedInformixExceptionInterpreter;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.service.user.UserManagementClient;

import isvu.app.standalone.gui.form.kadrovska.OsobaAkStupListaForm;
import isvu.app.standalone.gui.form.kadrovska.OsobaForm;
import isvu.app.standalone.gui.form.kadrovska.OsobaStrSpremaListaForm;
import isvu.app.standalone.gui.form.kadrovska.OsobaStrucniNazivListaForm;
import isvu.app.standalone.gui.form.kadrovska.OsobaUstForm;
import isvu.app.standalone.gui.form.kadrovska.OsobaUstZaposlenjeListaForm;
import isvu.app.standalone.gui.form.kadrovska.OsobaUstZvanjeListaForm;
import isvu.app.standalone.gui.form.kadrovska.VOsobaUstNapomenaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.katalog.AAIUserOmotnicaReport;
import isvu.app.standalone.gui.report.katalog.IsvuUserOmotnicaJednokratnaReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IspravakAAIDialog;
import isvu.db.wrapper.kadrovska.OsobaUstWrapper;
import isvu.db.wrapper.kadrovska.OsobaWrapper;
import isvu.util.service.IsvuUserManagementClient;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Extends ClassicFormFrame and overrides its hooks for setup, custom buttons, action dispatch,
 * action permission and child opening. Inherited helpers such as bindMDForms, bindLookup,
 * beginWork and setMessage carry out the actual work.
 */
public class OsobaMDFrame extends ClassicFormFrame {

    /**
     * The frame class names in these constants are plain strings handed to bindList and
     * bindLookup, so renaming or moving one of those classes is not caught by the compiler and
     * only shows up when the lookup is opened.
     */
    public final static String OSOBA_LISTA_NAME = "osoba_lista";
    public final static String OSOBA_LISTA_TITLE = "Lista - Osoba";
    public final static String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.kadrovska.OsobaListaFrame";
    /**
     * Each lookup comes in two groups of NAME, TITLE, MENU and CLASS: the plain group is passed to
     * bindLookup as "Lookup free", and the _LISTA_ group is passed as "Lookup grid".
     */
    public final static String AKSTUP_NAME = "akStup";
    public final static String AKSTUP_TITLE = "Akademski stupanj";
    public final static String AKSTUP_MENU = "Akademski stupanj";
    public final static String AKSTUP_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupFrame";
    public final static String AKSTUP_LISTA_NAME = "akStup_lista";
    public final static String AKSTUP_LISTA_TITLE = "Lista - Akademski stupanj";
    public final static String AKSTUP_LISTA_MENU = "Lista - Akademski stupanj";
    public final static String AKSTUP_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AkStupListaFrame";
    public final static String STRSPREMA_NAME = "strSprema";
    public final static String STRSPREMA_TITLE = "Stručna sprema";
    public final static String STRSPREMA_MENU = "Stručna sprema";
    public final static String STRSPREMA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaFrame";
    public final static String STRSPREMA_LISTA_NAME = "strSprema_lista";
    public final static String STRSPREMA_LISTA_TITLE = "Lista - Stručna sprema";
    public final static String STRSPREMA_LISTA_MENU = "Lista - Stručna sprema";
    public final static String STRSPREMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrSpremaListaFrame";
    public final static String STRUCNINAZIV_NAME = "strucniNaziv";
    public final static String STRUCNINAZIV_TITLE = "Stručni naziv";
    public final static String STRUCNINAZIV_MENU = "Stručni naziv";
    public final static String STRUCNINAZIV_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivFrame";
    public final static String STRUCNINAZIV_LISTA_NAME = "strucniNaziv_lista";
    public final static String STRUCNINAZIV_LISTA_TITLE = "Lista - Stručni naziv";
    public final static String STRUCNINAZIV_LISTA_MENU = "Lista - Stručni naziv";
    public final static String STRUCNINAZIV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StrucniNazivListaFrame";
    /**
     * The OSOBAMATORGJED, OSOBAIZMJENA, ORGJED and USTANOVA groups all point at the same
     * OrgJedFrame / OrgJedListaFrame classes; they differ only in name, title and the foreign-key
     * fields they are bound with in init.
     */
    public final static String OSOBAMATORGJED_NAME = "osobaMatOrgJed";
    public final static String OSOBAMATORGJED_TITLE = "Matična ustrojbena jedinica osobe";
    public final static String OSOBAMATORGJED_MENU = "Matična ustrojbena jedinica osobe";
    public final static String OSOBAMATORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public final static String OSOBAMATORGJED_LISTA_NAME = "osobaMatOrgJed_lista";
    public final static String OSOBAMATORGJED_LISTA_TITLE = "Lista - Matična ustrojbena jedinica osobe";
    public final static String OSOBAMATORGJED_LISTA_MENU = "Lista - Matična ustrojbena jedinica osobe";
    public final static String OSOBAMATORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public final static String OSOBAIZMJENA_NAME = "osobaIzmjena";
    public final static String OSOBAIZMJENA_TITLE = "Ustrojbena jedinica s pravom izmjene";
    public final static String OSOBAIZMJENA_MENU = "Ustrojbena jedinica s pravom izmjene";
    public final static String OSOBAIZMJENA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public final static String OSOBAIZMJENA_LISTA_NAME = "osobaIzmjena_lista";
    public final static String OSOBAIZMJENA_LISTA_TITLE = "Lista - Ustrojbena jedinica s pravom izmjene";
    public final static String OSOBAIZMJENA_LISTA_MENU = "Lista - Ustrojbena jedinica s pravom izmjene";
    public final static String OSOBAIZMJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public final static String ZVANJE_NAME = "zvanje";
    public final static String ZVANJE_TITLE = "Zvanje";
    public final static String ZVANJE_MENU = "Zvanje";
    public final static String ZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeFrame";
    public final static String ZVANJE_LISTA_NAME = "zvanje_lista";
    public final static String ZVANJE_LISTA_TITLE = "Lista - Zvanje";
    public final static String ZVANJE_LISTA_MENU = "Lista - Zvanje";
    public final static String ZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";
    /**
     * customizeOpening compares the opened child's name with ORGJED_NAME and ORGJED_LISTA_NAME, so
     * changing these values also changes which child gets the institution prefilter.
     */
    public final static String ORGJED_NAME = "orgJed";
    public final static String ORGJED_TITLE = "Organizacijska jedinica";
    public final static String ORGJED_MENU = "Organizacijska jedinica";
    public final static String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public final static String ORGJED_LISTA_NAME = "orgJed_lista";
    public final static String ORGJED_LISTA_TITLE = "Lista - Organizacijska jedinica";
    public final static String ORGJED_LISTA_MENU = "Lista - Organizacijska jedinica";
    public final static String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    /**
     * Although USTANOVA opens the same class as ORGJED, its names differ, so customizeOpening does
     * not prefilter it.
     */
    public final static String USTANOVA_NAME = "ustanova";
    public final static String USTANOVA_TITLE = "Ustanova";
    public final static String USTANOVA_MENU = "Ustanova";
    public final static String USTANOVA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public final static String USTANOVA_LISTA_NAME = "ustanova_lista";
    public final static String USTANOVA_LISTA_TITLE = "Lista - Ustanova";
    public final static String USTANOVA_LISTA_MENU = "Lista - Ustanova";
    public final static String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
    public final static String MJESTO_NAME = "mjesto";
    public final static String MJESTO_TITLE = "Mjesto";
    public final static String MJESTO_MENU = "Mjesto";
    public final static String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";
    public final static String MJESTO_LISTA_NAME = "mjesto_lista";
    public final static String MJESTO_LISTA_TITLE = "Lista - Mjesto";
    public final static String MJESTO_LISTA_MENU = "Lista - Mjesto";
    public final static String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
    public final static String DRZAVA_NAME = "drzava";
    public final static String DRZAVA_TITLE = "Država";
    public final static String DRZAVA_MENU = "Država";
    public final static String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
    public final static String DRZAVA_LISTA_NAME = "drzava_lista";
    public final static String DRZAVA_LISTA_TITLE = "Lista - Država";
    public final static String DRZAVA_LISTA_MENU = "Lista - Država";
    public final static String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
    public final static String ZNANSTVENOPODRUCJE_NAME = "znanstvenoPodrucje";
    public final static String ZNANSTVENOPODRUCJE_TITLE = "Znanstveno područje";
    public final static String ZNANSTVENOPODRUCJE_MENU = "Znanstveno područje";
    public final static String ZNANSTVENOPODRUCJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame";
    public final static String ZNANSTVENOPODRUCJE_LISTA_NAME = "znanstvenoPodrucje_lista";
    public final static String ZNANSTVENOPODRUCJE_LISTA_TITLE = "Lista - Znanstveno područje";
    public final static String ZNANSTVENOPODRUCJE_LISTA_MENU = "Lista - Znanstveno područje";
    public final static String ZNANSTVENOPODRUCJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLListaFrame";
    /**
     * Each caption below is both the visible text and the action identifier: menu items and links
     * are built from it, and executeCustomAction and isActionPermittedByFrame match the incoming
     * action with equals. The captions are instance fields rather than constants because the
     * constructor replaces several of them for GUI version 2.
     */
    private String ZATRAZIVID = "Zatraži elektronički identitet osobe";
    private String BRISIVID = "Zatraži brisanje elektroničkog identiteta";
    private String ZATRAZI_OSVJEZIVANJE_PODATAKA = "Zatraži ažuriranje podataka vezanih za elektronički identitet";
    private String ZATRAZI_LOZINKU = "Stvori i ispiši AAI lozinku";
    /**
     * Title of the toolbar menu button used only in GUI version 1.
     */
    private String ALATI = "Alati";
    /**
     * Side bar task pane title used in the isvukoord layout of GUI version 2, holding only the
     * activation-code link.
     */
    private String DODATNIPOSTUPCI = "Dodatni postupci";
    /**
     * Side bar task pane title for the AAI links in GUI version 2, used in both the isvukoord and
     * the default layouts.
     */
    private String POSTUPCIZAAAI = "AAI";
    /**
     * Handled in executeCustomAction, where generateJMBAG is called and its result is written to
     * uOsoba, and gated in isActionPermittedByFrame by an empty F.JMBAG.
     */
    private String NAPRAVIJMBAG = "Napravi JMBAG za osobu";
    private String ISPRAVAK_AAI_PODATAKA = "Ispravak AAI podataka";
    /**
     * Title of the extra menu or task pane shown only when Globals.isDjelatnikCP is set.
     */
    private String ADMINISTRATOR = "Administrator";
    private String POPRAVAK_STATUSA_EI = "Popravak statusa elektroničkog identiteta";
    /**
     * Unlike the other captions this one is static, so the constructor's version-2 reassignment
     * changes it for every instance of the frame, not only the one being constructed.
     */
    private static String RESETTODEFAULT_ACTION = "Generiranje novog aktivacijskog koda";
    //--------------------------------------------------------------------------
    //Forms
    //--------------------------------------------------------------------------
    protected OsobaForm osobaForm;
    /**
     * Detail of osobaForm keyed by F.oznOsoba, and master of the employment, title and note lists
     * keyed by F.oznOsoba plus F.sifUstanova. Most permission checks read its state machine and
     * its F.virtualIDstatus and F.sifUstanova fields.
     */
    protected OsobaUstForm osobaUstForm;
    /**
     * Person-level lists shown in the tab under osobaForm, each filtered by the person's
     * F.oznOsoba.
     */
    protected OsobaAkStupListaForm osobaAkStupListaForm;
    protected OsobaStrSpremaListaForm osobaStrSpremaListaForm;
    protected OsobaStrucniNazivListaForm osobaStrucniNazivListaForm;
    /**
     * Institution-level lists shown in the tab under osobaUstForm, filtered by person and
     * institution.
     */
    protected OsobaUstZaposlenjeListaForm osobaUstZaposlenjeListaForm;
    protected OsobaUstZvanjeListaForm osobaUstZvanjeListaForm;
    protected VOsobaUstNapomenaForm vOsobaUstNapomenaForm;

    /**
     * Sets the help identifier and, in GUI version 2, wraps the action captions with
     * decorateHtmlLinkCaption using <br> breaks so that they fit the side bar. The link texts and
     * the equals checks in executeCustomAction read the same fields, so the decorated value is
     * also the value that identifies the action.
     */
    public OsobaMDFrame() {
        setHelpIDString("IDKAD_osoba");
        // ALATI, DODATNIPOSTUPCI, POSTUPCIZAAAI and ADMINISTRATOR are not decorated, so the task
        // pane titles keep their plain text; in any version other than 2 all captions keep their
        // plain text.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            ZATRAZIVID = decorateHtmlLinkCaption("Zatraži elektronički <br> identitet osobe");
            ZATRAZI_LOZINKU = decorateHtmlLinkCaption("Stvori i ispiši <br> AAI lozinku");
            BRISIVID = decorateHtmlLinkCaption("Zatraži brisanje <br> el. identiteta");
            ZATRAZI_OSVJEZIVANJE_PODATAKA = decorateHtmlLinkCaption("Zatraži ažuriranje <br> podataka vezanih <br> za el. identitet");
            NAPRAVIJMBAG = decorateHtmlLinkCaption("Napravi JMBAG <br> za osobu");
            RESETTODEFAULT_ACTION = decorateHtmlLinkCaption("Generiranje novog <br> aktivacijskog koda");
            ISPRAVAK_AAI_PODATAKA = decorateHtmlLinkCaption("Ispravak <br> AAI podataka");
            POPRAVAK_STATUSA_EI = decorateHtmlLinkCaption("Popravak statusa <br> elektroničkog identiteta");
        }
    }

    /**
     * Builds the whole frame in a fixed order: create the forms, register them, lay them out, link
     * master and detail forms, enable multi-form query-by-example, bind the list frame and then
     * bind every lookup. The forms must exist before the later calls because each call receives
     * the form references directly.
     */
    protected void init() {
        // OsobaForm is subclassed in place only to tighten when the Preview action is offered;
        // formFsa and fsa are state objects inherited from the form, and the frame's own preview()
        // hands off to IsvuMDFrameReportPreview.
        osobaForm = new OsobaForm(this) {
            // redefinition
            @Override
            protected boolean isActionPermittedRoot(String action) {
                // Preview is allowed only when the form is enabled and its state machine is in
                // DATA; every other action keeps the inherited rule.
                if (action.equals("Preview")) {
                    return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
                }
                return super.isActionPermittedRoot(action);
            }
        };
        // The second argument gives this form its own title, "Osoba u ustanovi".
        osobaUstForm = new OsobaUstForm(this, "Osoba u ustanovi");
        osobaAkStupListaForm = new OsobaAkStupListaForm(this);
        osobaStrSpremaListaForm = new OsobaStrSpremaListaForm(this);
        osobaStrucniNazivListaForm = new OsobaStrucniNazivListaForm(this);
        osobaUstZaposlenjeListaForm = new OsobaUstZaposlenjeListaForm(this);
        osobaUstZvanjeListaForm = new OsobaUstZvanjeListaForm(this);
        vOsobaUstNapomenaForm = new VOsobaUstNapomenaForm(this);

        // Every form created above is registered with the frame here; where each one appears on
        // screen is decided separately by the containers below.
        addForm(osobaForm);
        addForm(osobaUstForm);
        addForm(osobaAkStupListaForm);
        addForm(osobaStrSpremaListaForm);
        addForm(osobaStrucniNazivListaForm);
        addForm(osobaUstZaposlenjeListaForm);
        addForm(osobaUstZvanjeListaForm);
        addForm(vOsobaUstNapomenaForm);

        // frames...
        SplitFrameContainer sp = new SplitFrameContainer();
        // tabs below the person form
        TabbedFrameContainer tab1 = new TabbedFrameContainer();
        // The three person-level lists share one tabbed container, so only one of them is visible
        // at a time under the person form.
        tab1.addFrameComponent(osobaAkStupListaForm, "Akademski stupanj");
        tab1.addFrameComponent(osobaStrSpremaListaForm, "Stručna sprema");
        tab1.addFrameComponent(osobaStrucniNazivListaForm, "Stručni naziv");
        // the upper part...
        SplitFrameContainer sp1 = new SplitFrameContainer(1);
        // osobaForm goes above its tabbed lists in the upper split.
        sp1.addTopFrameComponent(osobaForm);
        sp1.addBottomFrameComponent(tab1);

        // The three lists that depend on both person and institution get their own tabbed
        // container.
        TabbedFrameContainer tab2 = new TabbedFrameContainer();
        tab2.addFrameComponent(osobaUstZaposlenjeListaForm, "Zaposlenja na ustanovi");
        tab2.addFrameComponent(osobaUstZvanjeListaForm, "Zvanja na ustanovi");
        tab2.addFrameComponent(vOsobaUstNapomenaForm, "Napomene");
        // the lower part...
        SplitFrameContainer sp2 = new SplitFrameContainer();
        // osobaUstForm sits above its three tabbed lists in the lower split.
        sp2.addTopFrameComponent(osobaUstForm);
        sp2.addBottomFrameComponent(tab2);

        // mid+bottom + upper => everything...
        sp.addTopFrameComponent(sp1);
        // Only the outer split is added to the frame, so the two inner splits and both tab
        // containers reach the frame through it.
        sp.addBottomFrameComponent(sp2);
        addFrameComponent(sp);

        //binding multi-table forms
        Object[] bf1 = new Object[]{"F.oznOsoba"};
        // bf1 lists fields on the master form and bf2 the matching fields on the detail form,
        // paired by position; both hold F.oznOsoba, so each detail follows the person shown in
        // osobaForm.
        Object[] bf2 = new Object[]{"F.oznOsoba"};
        // osobaUstForm is made a detail here and, further down, a master too, which gives a
        // two-level chain: person, then person at institution, then employment, titles and notes.
        bindMDForms(osobaForm, osobaUstForm, bf1, bf2);
        bindMDForms(osobaForm, osobaAkStupListaForm, bf1, bf2);
        bindMDForms(osobaForm, osobaStrSpremaListaForm, bf1, bf2);
        bindMDForms(osobaForm, osobaStrucniNazivListaForm, bf1, bf2);

        // A two-field key: position 0 pairs F.oznOsoba with F.oznOsoba and position 1 pairs
        // F.sifUstanova with F.sifUstanova, so these lists follow both the person and the
        // institution shown in osobaUstForm.
        Object[] bf3 = new Object[]{"F.oznOsoba", "F.sifUstanova"};
        Object[] bf4 = new Object[]{"F.oznOsoba", "F.sifUstanova"};
        bindMDForms(osobaUstForm, osobaUstZaposlenjeListaForm, bf3, bf4);
        bindMDForms(osobaUstForm, osobaUstZvanjeListaForm, bf3, bf4);
        bindMDForms(osobaUstForm, vOsobaUstNapomenaForm, bf3, bf4);

        //Multiform-Qbe:
        osobaUstForm.setMultiFormQueryEnabled(true);
        // Multi-form query is switched on for each direct detail of osobaForm before the
        // connections below register those details with osobaForm.
        osobaAkStupListaForm.setMultiFormQueryEnabled(true);
        osobaStrSpremaListaForm.setMultiFormQueryEnabled(true);
        osobaStrucniNazivListaForm.setMultiFormQueryEnabled(true);
        //...and connections:
        osobaForm.addMultiformQbeConnection(osobaUstForm, "osoba");
        // Each connection pairs a detail form with the string "osoba"; the second level below uses
        // "osobaUst" for the detail forms of osobaUstForm.
        osobaForm.addMultiformQbeConnection(osobaAkStupListaForm, "osoba");
        osobaForm.addMultiformQbeConnection(osobaStrSpremaListaForm, "osoba");
        osobaForm.addMultiformQbeConnection(osobaStrucniNazivListaForm, "osoba");

        //Multiform-Qbe:
        osobaUstZaposlenjeListaForm.setMultiFormQueryEnabled(true);
        // The same setup is repeated one level down, with osobaUstForm as the form that owns the
        // connections.
        osobaUstZvanjeListaForm.setMultiFormQueryEnabled(true);
        vOsobaUstNapomenaForm.setMultiFormQueryEnabled(true);
        osobaUstForm.addMultiformQbeConnection(osobaUstZaposlenjeListaForm, "osobaUst");
        osobaUstForm.addMultiformQbeConnection(osobaUstZvanjeListaForm, "osobaUst");
        osobaUstForm.addMultiformQbeConnection(vOsobaUstNapomenaForm, "osobaUst");

        // Binds the person list frame to this frame under the OSOBA_LISTA name, title and class.
        bindList(OSOBA_LISTA_NAME, OSOBA_LISTA_TITLE, OSOBA_LISTA_CLASS);

//--------------------------------------------------------------------------
//AkStup - binding
//--------------------------------------------------------------------------
        Object[] bfFkAkStup = new Object[]{"F.sifAkStup"};
        // For each lookup the first array names fields on the target form and the second the
        // matching fields on the lookup frame, paired by position. The AkStup lookup is bound to
        // both osobaForm and osobaAkStupListaForm, once as a single-record frame and once as a
        // grid.
        Object[] bfPkAkStup = new Object[]{"F.sifAkStup"};

        bindLookup("Lookup free", AKSTUP_TITLE, AKSTUP_NAME, AKSTUP_MENU, AKSTUP_CLASS,
                osobaForm, bfFkAkStup, bfPkAkStup);
        bindLookup("Lookup free", AKSTUP_TITLE, AKSTUP_NAME, AKSTUP_MENU, AKSTUP_CLASS,
                osobaAkStupListaForm, bfFkAkStup, bfPkAkStup);
        bindLookup("Lookup grid", AKSTUP_LISTA_TITLE, AKSTUP_LISTA_NAME, AKSTUP_LISTA_MENU, AKSTUP_LISTA_CLASS,
                osobaForm, bfFkAkStup, bfPkAkStup);
        bindLookup("Lookup grid", AKSTUP_LISTA_TITLE, AKSTUP_LISTA_NAME, AKSTUP_LISTA_MENU, AKSTUP_LISTA_CLASS,
                osobaAkStupListaForm, bfFkAkStup, bfPkAkStup);

//--------------------------------------------------------------------------
//StrSprema - binding
//--------------------------------------------------------------------------
        Object[] bfFkStrSprema = new Object[]{"F.sifStrSprema"};
        // Stručna sprema follows the same pattern: both a free and a grid lookup on osobaForm and
        // on its stručna sprema list.
        Object[] bfPkStrSprema = new Object[]{"F.sifStrSprema"};

        bindLookup("Lookup free", STRSPREMA_TITLE, STRSPREMA_NAME, STRSPREMA_MENU, STRSPREMA_CLASS,
                osobaForm, bfFkStrSprema, bfPkStrSprema);
        bindLookup("Lookup free", STRSPREMA_TITLE, STRSPREMA_NAME, STRSPREMA_MENU, STRSPREMA_CLASS,
                osobaStrSpremaListaForm, bfFkStrSprema, bfPkStrSprema);
        bindLookup("Lookup grid", STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_NAME, STRSPREMA_LISTA_MENU, STRSPREMA_LISTA_CLASS,
                osobaForm, bfFkStrSprema, bfPkStrSprema);
        bindLookup("Lookup grid", STRSPREMA_LISTA_TITLE, STRSPREMA_LISTA_NAME, STRSPREMA_LISTA_MENU, STRSPREMA_LISTA_CLASS,
                osobaStrSpremaListaForm, bfFkStrSprema, bfPkStrSprema);

//--------------------------------------------------------------------------
//StrucniNaziv - binding
//--------------------------------------------------------------------------
        Object[] bfFkStrucniNaziv = new Object[]{"F.sifStrucniNaziv"};
        // Stručni naziv follows the same pattern, on osobaForm and on osobaStrucniNazivListaForm.
        Object[] bfPkStrucniNaziv = new Object[]{"F.sifStrucniNaziv"};

        bindLookup("Lookup free", STRUCNINAZIV_TITLE, STRUCNINAZIV_NAME, STRUCNINAZIV_MENU, STRUCNINAZIV_CLASS,
                osobaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
        bindLookup("Lookup free", STRUCNINAZIV_TITLE, STRUCNINAZIV_NAME, STRUCNINAZIV_MENU, STRUCNINAZIV_CLASS,
                osobaStrucniNazivListaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
        bindLookup("Lookup grid", STRUCNINAZIV_LISTA_TITLE, STRUCNINAZIV_LISTA_NAME, STRUCNINAZIV_LISTA_MENU, STRUCNINAZIV_LISTA_CLASS,
                osobaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);
        bindLookup("Lookup grid", STRUCNINAZIV_LISTA_TITLE, STRUCNINAZIV_LISTA_NAME, STRUCNINAZIV_LISTA_MENU, STRUCNINAZIV_LISTA_CLASS,
                osobaStrucniNazivListaForm, bfFkStrucniNaziv, bfPkStrucniNaziv);

//--------------------------------------------------------------------------
//OrgJed (osobaMatOrgJed) - binding
//--------------------------------------------------------------------------
        Object[] bfFkOsobaMatOrgJed = new Object[]{"F.sifMatUstanova"};
        // The field names differ here: osobaForm's F.sifMatUstanova is filled from the org-unit
        // frame's F.sifOrgJed, which is why the two arrays are not identical.
        Object[] bfPkOsobaMatOrgJed = new Object[]{"F.sifOrgJed"};

        bindLookup("Lookup free", OSOBAMATORGJED_TITLE, OSOBAMATORGJED_NAME, OSOBAMATORGJED_MENU, OSOBAMATORGJED_CLASS,
                osobaForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);
        bindLookup("Lookup grid", OSOBAMATORGJED_LISTA_TITLE, OSOBAMATORGJED_LISTA_NAME, OSOBAMATORGJED_LISTA_MENU, OSOBAMATORGJED_LISTA_CLASS,
                osobaForm, bfFkOsobaMatOrgJed, bfPkOsobaMatOrgJed);

//--------------------------------------------------------------------------
//OrgJed (osobaIzmjena) - binding
//--------------------------------------------------------------------------

        Object[] bfFkOsobaIzmjena = new Object[]{"F.sifIzmjenaUstanova"};
        // Same org-unit frames as above, but mapped onto a second foreign key of osobaForm,
        // F.sifIzmjenaUstanova.
        Object[] bfPkOsobaIzmjena = new Object[]{"F.sifOrgJed"};

        bindLookup("Lookup free", OSOBAIZMJENA_TITLE, OSOBAIZMJENA_NAME, OSOBAIZMJENA_MENU, OSOBAIZMJENA_CLASS,
                osobaForm, bfFkOsobaIzmjena, bfPkOsobaIzmjena);
        bindLookup("Lookup grid", OSOBAIZMJENA_LISTA_TITLE, OSOBAIZMJENA_LISTA_NAME, OSOBAIZMJENA_LISTA_MENU, OSOBAIZMJENA_LISTA_CLASS,
                osobaForm, bfFkOsobaIzmjena, bfPkOsobaIzmjena);

//--------------------------------------------------------------------------
//Zvanje
//--------------------------------------------------------------------------
        Object[] bfFkZvanje = new Object[]{"F.sifZvanje"};
        // The Zvanje lookup is attached to osobaUstForm and to the titles list, because titles
        // belong to the person-at-institution level.
        Object[] bfPkZvanje = new Object[]{"F.sifZvanje"};

        bindLookup("Lookup free", ZVANJE_TITLE, ZVANJE_NAME, ZVANJE_MENU, ZVANJE_CLASS,
                osobaUstForm, bfFkZvanje, bfPkZvanje);
        bindLookup("Lookup free", ZVANJE_TITLE, ZVANJE_NAME, ZVANJE_MENU, ZVANJE_CLASS,
                osobaUstZvanjeListaForm, bfFkZvanje, bfPkZvanje);
        bindLookup("Lookup grid", ZVANJE_LISTA_TITLE, ZVANJE_LISTA_NAME, ZVANJE_LISTA_MENU, ZVANJE_LISTA_CLASS,
                osobaUstForm, bfFkZvanje, bfPkZvanje);
        bindLookup("Lookup grid", ZVANJE_LISTA_TITLE, ZVANJE_LISTA_NAME, ZVANJE_LISTA_MENU, ZVANJE_LISTA_CLASS,
                osobaUstZvanjeListaForm, bfFkZvanje, bfPkZvanje);

//--------------------------------------------------------------------------
//OrgJed
//--------------------------------------------------------------------------
        Object[] bfFkOrgJed = new Object[]{"F.sifOrgJed"};
        // When this org-unit lookup is opened, customizeOpening prefilters it by the institution
        // shown in osobaUstForm.
        Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};

        bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS,
                osobaUstForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS,
                osobaUstForm, bfFkOrgJed, bfPkOrgJed);

//--------------------------------------------------------------------------
//Ustanova
//--------------------------------------------------------------------------
        Object[] bfFkUstanova = new Object[]{"F.sifUstanova"};
        // Institution is chosen from the same org-unit frames but written into F.sifUstanova;
        // because its names differ from ORGJED, no prefilter is applied when it opens.
        Object[] bfPkUstanova = new Object[]{"F.sifOrgJed"};

        bindLookup("Lookup free", USTANOVA_TITLE, USTANOVA_NAME, USTANOVA_MENU, USTANOVA_CLASS,
                osobaUstForm, bfFkUstanova, bfPkUstanova);
        bindLookup("Lookup grid", USTANOVA_LISTA_TITLE, USTANOVA_LISTA_NAME, USTANOVA_LISTA_MENU, USTANOVA_LISTA_CLASS,
                osobaUstForm, bfFkUstanova, bfPkUstanova);

//--------------------------------------------------------------------------
//Mjesto
//--------------------------------------------------------------------------
        Object[] bfFkMjesto = new Object[]{"F.oznDrzava", "F.postOzn"};
        // Mjesto uses a two-part key, country code then postal code, so both arrays must list the
        // two fields in the same order.
        Object[] bfPkMjesto = new Object[]{"F.oznDrzava", "F.postOzn"};

        bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS,
                osobaUstForm, bfFkMjesto, bfPkMjesto);
        bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS,
                osobaUstForm, bfFkMjesto, bfPkMjesto);

//--------------------------------------------------------------------------
//Drzava
//--------------------------------------------------------------------------
        Object[] bfFkDrzava = new Object[]{"F.oznDrzavaID"};
        // osobaForm stores the country in F.oznDrzavaID, which maps to the country frame's
        // F.oznDrzava.
        Object[] bfPkDrzava = new Object[]{"F.oznDrzava"};

        bindLookup("Lookup free", DRZAVA_TITLE, DRZAVA_NAME, DRZAVA_MENU, DRZAVA_CLASS,
                osobaForm, bfFkDrzava, bfPkDrzava);
        bindLookup("Lookup grid", DRZAVA_LISTA_TITLE, DRZAVA_LISTA_NAME, DRZAVA_LISTA_MENU, DRZAVA_LISTA_CLASS,
                osobaForm, bfFkDrzava, bfPkDrzava);

//--------------------------------------------------------------------------
//ZnanstvenoPodrucje
//--------------------------------------------------------------------------
        Object[] bfFkZnanstvenoPodrucje = new Object[]{"F.sifZnanstvenoPodrucje"};
        // Znanstveno područje is bound only to the titles list, the one form here that uses
        // F.sifZnanstvenoPodrucje.
        Object[] bfPkZnanstvenoPodrucje = new Object[]{"F.sifZnanstvenoPodrucje"};

        bindLookup("Lookup free", ZNANSTVENOPODRUCJE_TITLE, ZNANSTVENOPODRUCJE_NAME, ZNANSTVENOPODRUCJE_MENU, ZNANSTVENOPODRUCJE_CLASS,
                osobaUstZvanjeListaForm, bfFkZnanstvenoPodrucje, bfPkZnanstvenoPodrucje);
        bindLookup("Lookup grid", ZNANSTVENOPODRUCJE_LISTA_TITLE, ZNANSTVENOPODRUCJE_LISTA_NAME, ZNANSTVENOPODRUCJE_LISTA_MENU, ZNANSTVENOPODRUCJE_LISTA_CLASS,
                osobaUstZvanjeListaForm, bfFkZnanstvenoPodrucje, bfPkZnanstvenoPodrucje);

    }

    /**
     * Adds the action entries in one of two styles: a toolbar menu button in GUI version 1, or
     * side bar task panes in any other version. In each style the isvukoord application gets
     * identity create and delete plus the activation-code reset; every other application gets the
     * five AAI actions and, for Globals.isDjelatnikCP, an Administrator entry with status repair.
     */
    @Override
    public void addCustomToolbarButtons() {
        // Version 1 builds plain JMenuItems from the undecorated captions; every other version
        // value takes the side bar branch.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            // The application name is compared case-insensitively, so "ISVUKOORD" also selects the
            // shorter isvukoord set.
            if (ApplicationContext.getApplicationName().equalsIgnoreCase("isvukoord")) {
                // RESETTODEFAULT_ACTION is offered only in the isvukoord set, separated from the
                // identity actions by a JSeparator.
                addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[]{
                            new JMenuItem(ZATRAZIVID),
                            new JMenuItem(BRISIVID),
                            new JSeparator(),
                            new JMenuItem(RESETTODEFAULT_ACTION)
                        });
            } else {
                // Default set for GUI version 1: create identity, create and print password,
                // delete identity, refresh directory data and correct AAI data, in that order.
                addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[]{
                            new JMenuItem(ZATRAZIVID),
                            new JMenuItem(ZATRAZI_LOZINKU),
                            new JMenuItem(BRISIVID),
                            new JMenuItem(ZATRAZI_OSVJEZIVANJE_PODATAKA),
                            new JMenuItem(ISPRAVAK_AAI_PODATAKA)
                        });
                // Globals.isDjelatnikCP is read only here; isActionPermittedByFrame gates the
                // repair action by institution and status, not by this flag.
                if (Globals.isDjelatnikCP) {
                    addCustomToolbarMenuButton(new ToolbarMenuButton(ADMINISTRATOR), new JComponent[]{
                                new JMenuItem(POPRAVAK_STATUSA_EI)
                            });
                }
            }
        } else {
            if (ApplicationContext.getApplicationName().equalsIgnoreCase("isvukoord")) {
                // createSideBarGap places a spacer between consecutive links.
                addCustomSideBarTaskPane(POSTUPCIZAAAI, new JComponent[]{
                            createLinkButtonForSideBar(ZATRAZIVID),
                            createSideBarGap(),
                            createLinkButtonForSideBar(BRISIVID)
                        });

                // In the isvukoord side bar the activation-code reset sits in its own task pane,
                // apart from the AAI pane.
                addCustomSideBarTaskPane(DODATNIPOSTUPCI, new JComponent[]{
                            createLinkButtonForSideBar(RESETTODEFAULT_ACTION)
                        });
            } else {
                // Same five AAI actions as the version-1 default menu, separated by spacers.
                addCustomSideBarTaskPane(POSTUPCIZAAAI, new JComponent[]{
                            createLinkButtonForSideBar(ZATRAZIVID),
                            createSideBarGap(),
                            createLinkButtonForSideBar(ZATRAZI_LOZINKU),
                            createSideBarGap(),
                            createLinkButtonForSideBar(BRISIVID),
                            createSideBarGap(),
                            createLinkButtonForSideBar(ZATRAZI_OSVJEZIVANJE_PODATAKA),
                            createSideBarGap(),
                            createLinkButtonForSideBar(ISPRAVAK_AAI_PODATAKA)
                        });
                // The Administrator task pane, like the version-1 menu, appears only for
                // Globals.isDjelatnikCP.
                if (Globals.isDjelatnikCP) {
                    addCustomSideBarTaskPane(ADMINISTRATOR, new JComponent[]{
                                createLinkButtonForSideBar(POPRAVAK_STATUSA_EI)
                            });
                }
            }
        }
    }

    /**
     * Dispatches on the action string by comparing it with each caption field in turn; the first
     * match runs, and an action matching none of them does nothing here.
     */
    @Override
    public void executeCustomAction(String action) {
        if (action.equals(ZATRAZIVID)) {
            // No request is sent at this point: the flag is set on osobaUstForm before initUpdate,
            // so it is already set when the form enters update mode and the rest is left to that
            // form.
            osobaUstForm.setZatraziVID(true);
            osobaUstForm.initUpdate();
        } else if (action.equals(BRISIVID)) {
            brisanjeEI();
        } else if (action.equals(ZATRAZI_LOZINKU)) {
            // The warning says the new password replaces any existing one with no way back and
            // becomes valid only after a delay; declining returns before stvoriIIspisiAAILozinku
            // is called, so nothing changes.
            String upozorenje = "Ovom akcijom će se za prikazanu osobu stvoriti nova AAI lozinka i ispisati pripadni korisnički podaci.\n"
                    + "Ako osoba već ima lozinku, ta će lozinka biti prebrisana i nema načina da ju obnovite.\n\n"
                    + "VAŽNA NAPOMENA: nova lozinka ne vrijedi odmah nakon ispisa.\n"
                    + "Treba pričekati neko vrijeme (obično do 30-tak minuta) da se proslijedi u AAI imenik.\n\n"
                    + "Jeste li sigurni da želite nastaviti akciju?";
            if (!MessageDialog.askConfirm(this, upozorenje, "UPOZORENJE")) {
                return;
            }
            stvoriIIspisiAAILozinku();
        } else if (action.equals(ZATRAZI_OSVJEZIVANJE_PODATAKA)) {
            // The dialog lists the attributes that osvjeziPodatke will send; the values are those
            // currently displayed in the two forms' wrappers, not ones re-read from the database.
            String message = "U AAI imenik će se proslijediti zahtjevi za ažuriranje sljedećih podataka osobe:\n\n"
                    + "     - AAI e-mail (mail),\n"
                    + "     - mjesto i adresa (l, postalAddress, postalCode, street),\n"
                    + "     - broj sobe (roomNumber),\n"
                    + "     - zvanje (hrEduPersonAcademicStatus),\n"
                    + "     - stručna sprema (hrEduPersonProfessionalStatus),\n"
                    + "     - organizacijska jedinica (ou).\n\n"
                    + "Vrijednosti koje će biti poslane u imenik su one koje su trenutno prikazane u prozoru Osoba,\n"
                    + "a ako se više ustanova spaja na isti imenik, vrijednost za organizacijsku jedinicu (ou) će biti\n"
                    + "ona definirana u prozoru AAI@EduHr imenik modula ISVU Koordinator.\n\n"
                    + "Želite li nastaviti?";
            if (MessageDialog.askConfirm(this, message, "Ažuriranje podataka u AAI imeniku")) {
                osvjeziPodatke();
            }
        } else if (action.equals(NAPRAVIJMBAG)) {
            // Assigning a JMBAG takes two statements: generateJMBAG for the institution shown in
            // osobaUstForm returns the new value into a CharField, and an UPDATE then writes it to
            // uOsoba for the person shown in osobaForm.
            if (MessageDialog.askConfirm(this, "Osobi će se dodijeliti JMBAG.\nŽelite li nastaviti?", "Dodjeljivanje JMBAG-a osobi")) {
                try {
                    // Receives the procedure's single output column.
                    CharField JMBAG = new CharField();

                    DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE generateJMBAG("
                            + osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getQuotedFormatted() + ")",
                            new WrapperField[]{JMBAG});

                    // getQuotedFormatted supplies the quoted SQL literals for both the new JMBAG
                    // and the person key.
                    DbStatement.executeUpdateAndRelease("UPDATE uOsoba SET JMBAG = " + JMBAG.getQuotedFormatted()
                            + " WHERE oznOsoba = " + osobaForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted());

                    // After the refetch F.JMBAG is no longer null, so isActionPermittedByFrame
                    // stops offering this action for the same person.
                    osobaForm.refetch();
                } catch (SQLException ex2) {
                    // On any SQL error the message is shown and the refetch is skipped.
                    setMessage(ex2);
                    return;
                }
            }
        } else if (action.equals(RESETTODEFAULT_ACTION)) {
            // Repeats the login_name check from isActionPermittedByFrame, so that a person without
            // a login gets an error even if the action is triggered.
            if (((OsobaWrapper) osobaForm.getWrapper()).login_name.isNull()) {
                MessageDialog.error("Osoba nije korisnik sustava");
                return;
            }

            String message = "Namjeravate postaviti novi aktivacijski kod za ISVU korisnika i ispisati pismo korisniku.\n\n"
                    + "   Ukoliko nastavite, korisnik se neće moći koristiti sustavom do ponovne autorizacije.\n\n\n"
                    + "             Jeste li sigurni da želite postaviti NOVI aktivacijski kod?";
            String poruka = "Postavljanje aktivacijskog koda na početnu vrijednost.";
            // Declining restores the default cursor and leaves the activation code unchanged.
            if (MessageDialog.askConfirm(this, message, poruka) == false) {
                setDefaultCursor();
                return;
            }

            // Both wrappers hold the rows currently shown; the person key and login come from
            // osobaForm, and the org unit and institution from osobaUstForm.
            OsobaWrapper osobaWrapper = (OsobaWrapper) osobaForm.getWrapper();
            OsobaUstWrapper osobaUstWrapper = (OsobaUstWrapper) osobaUstForm.getWrapper();

            // Output holders for the stored procedures below: the person's formatted name with
            // title, and the administrator login and password.
            CharField imePrezimeTitula = new CharField();
            CharField adminLogin = new CharField();
            CharField adminPass = new CharField();
            String newPassword;
            String newEncryptedPassword;
            String login;

            // Starts null and is filled by getOsobaTitula below.
            imePrezimeTitula.setNull();

            //Dohvaćaju se podaci koji se koriste kao ulazni parametri za metode servisa
            String serviceURL;
            // Gathers three inputs before anything changes: the name with title from
            // getOsobaTitula(oznOsoba, sifOrgJed, 0, 0), the service URL from the database
            // property userManagementService.URL, and administrator credentials from
            // getResetData(login, sifUstanova). Any SQLException here returns before the wait
            // cursor is set, so no password is generated or reset.
            try {
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula("
                        + osobaWrapper.oznOsoba.getQuotedFormatted() + ", "
                        + osobaUstWrapper.sifOrgJed.getQuotedFormatted() + ", 0, 0)", new WrapperField[]{imePrezimeTitula});
                //Dohvaća URL servisa:
                serviceURL = DbManager.getDefaultToolkit().getDatabaseProvider()
                        .getDatabaseProperty(DbManager.getDefaultConnection(), "userManagementService.URL");
                //dohvaća login i zaporku administratora
                DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getResetData("
                        + osobaWrapper.login_name.getQuotedFormatted() + ", "
                        + osobaUstWrapper.sifUstanova.getQuotedFormatted() + ")",
                        new WrapperField[]{adminLogin, adminPass});
            } catch (SQLException e) {
                setMessage(e);
                return;
            }

            //Generira se nova zaporka
            setWaitCursor();
            // The plain password goes to the printed letter through a CharField, and the encrypted
            // form is what setEncryptPsswdOsoba stores below.
            newPassword = UnixEncryption.generateCharPassword();
            newEncryptedPassword = UnixEncryption.encrypt(newPassword);
            login = osobaWrapper.login_name.getString();
            CharField password = new CharField();
            password.setString(newPassword);

            // A CustomException from the service is shown only as a warning and does not stop the
            // method, so the letter is still printed and the new encrypted password is still
            // stored.
            UserManagementClient manager = new IsvuUserManagementClient();
            try {
                manager.resetPasswordToDefaultValue(serviceURL, adminLogin.getFormatted(), adminPass.getFormatted(), login);
            } catch (CustomException ex1) {
                setMessage(ex1.getMessage(), Message.WARNING);
            }

            IsvuUserOmotnicaJednokratnaReport jednokratnaOmotnicaReport = new IsvuUserOmotnicaJednokratnaReport();
            // GENERIRA is set to the coordinator variant before output so that the report knows
            // who generated it.
            jednokratnaOmotnicaReport.GENERIRA = IsvuUserOmotnicaJednokratnaReport.GENERIRA_KOORDINATOR;

            try {
                // The institution details on the letter come from Globals.temUstanova, not from
                // osobaUstWrapper; the trailing null arguments and false are passed as given.
                jednokratnaOmotnicaReport.outputToReport(Globals.temUstanova.genOrgJed.nazOrgJed, Globals.temUstanova.sifOrgJed,
                        Globals.temUstanova.nazOrgJed, Globals.temUstanova.ulicaBr,
                        Globals.temUstanova.mjesto.nazMjesto, Globals.temUstanova.mjesto.postOzn,
                        osobaWrapper.oznOsoba, imePrezimeTitula, login, password, null, null, null, null, null, false);
                jednokratnaOmotnicaReport.finishReport();
                jednokratnaOmotnicaReport.preview();

                // The encrypted password is stored only after the report has been finished and
                // previewed; an SQLException from the report or from this procedure shows a
                // message, restores the cursor and returns.
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE setEncryptPsswdOsoba ("
                        + osobaWrapper.oznOsoba.getQuotedFormatted() + ", '" + newEncryptedPassword + "')");
            } catch (SQLException e2) {
                setMessage(e2);
                setDefaultCursor();
                return;
            }

            // Normal completion restores the cursor that setWaitCursor changed before the password
            // was generated.
            setDefaultCursor();
        } else if (action.equals(ISPRAVAK_AAI_PODATAKA)) {
            // The correction dialog is created with this frame as its owner; the method returns as
            // soon as the dialog call comes back.
            IspravakAAIDialog isprAAIDialog = new IspravakAAIDialog(this, "Ispravak AAI podataka");
            isprAAIDialog.showDialogOsoba();
            return;
        } else if (action.equals(POPRAVAK_STATUSA_EI)) {
            popraviStatusEI();
        }
    }

    /**
     * Only narrows permission: each branch returns false when its conditions fail, and every other
     * case falls through to super. The AAI actions share one pattern: osobaUstForm must hold
     * fetched data, the forms involved must be stable, F.virtualIDstatus must have the required
     * value, and the institution in F.sifUstanova must pass both Globals.isAAIEnabled and
     * Globals.isVUOdrzavaKrozISVUAAIVrPovezanost with 1.
     */
    @Override
    public boolean isActionPermittedByFrame(String action) {
        if (action.equals(ZATRAZIVID)) {
            // Requesting an identity needs status exactly "N". For example, if the status is "K",
            // equals("N") is false, the negation is true and the method returns false.
            if (!osobaUstForm.getFsa().isDataState() || !osobaForm.getFsa().isStableState() || !osobaUstForm.getFsa().isStableState() || !osobaUstForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("N")) {
                return false;
            } else if (osobaUstForm.getFsa().isDataState() && (!Globals.isAAIEnabled(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString()) || !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString(), 1))) {
                // The second check rejects institutions that fail either Globals check, even when
                // every form-state condition above holds.
                return false;
            }
        } else if (action.equals(BRISIVID)) {
            // Deleting the identity needs status "K"; the other conditions match the create
            // request.
            if (!osobaUstForm.getFsa().isDataState() || !osobaForm.getFsa().isStableState() || !osobaUstForm.getFsa().isStableState() || !osobaUstForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("K")) {
                return false;
            } else if (osobaUstForm.getFsa().isDataState() && (!Globals.isAAIEnabled(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString()) || !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString(), 1))) {
                return false;
            }
        } else if (action.equals(ZATRAZI_LOZINKU)) {
            // Creating and printing a password has the same conditions as deletion, status "K"
            // included.
            if (!osobaUstForm.getFsa().isDataState() || !osobaForm.getFsa().isStableState() || !osobaUstForm.getFsa().isStableState() || !osobaUstForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("K")) {
                return false;
            } else if (osobaUstForm.getFsa().isDataState() && (!Globals.isAAIEnabled(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString()) || !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString(), 1))) {
                return false;
            }
        } else if (action.equals(ZATRAZI_OSVJEZIVANJE_PODATAKA)) {
            // Refreshing directory data also needs status "K" and an institution that passes both
            // Globals checks.
            if (!osobaUstForm.getFsa().isDataState() || !osobaForm.getFsa().isStableState() || !osobaUstForm.getFsa().isStableState() || !osobaUstForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("K")) {
                return false;
            } else if (osobaUstForm.getFsa().isDataState() && (!Globals.isAAIEnabled(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString()) || !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString(), 1))) {
                return false;
            }
        } else if (action.equals(NAPRAVIJMBAG)) {
            // JMBAG assignment checks only osobaUstForm's state, not osobaForm's, and requires
            // osobaForm's F.JMBAG to be empty.
            if (!osobaUstForm.getFsa().isDataState() || !osobaUstForm.getFsa().isStableState() || !osobaForm.getFormField("F.JMBAG").getWrapperField().isNull()) {
                return false;
            }
        } else if (action.equals(RESETTODEFAULT_ACTION)) {
            // The activation-code reset needs fetched, stable data in osobaUstForm and a non-null
            // login_name on the person.
            if (!osobaUstForm.getFsa().isDataState() || !osobaUstForm.getFsa().isStableState() || ((OsobaWrapper) osobaForm.getWrapper()).login_name.isNull()) {
                return false;
            }
        } else if (action.equals(ISPRAVAK_AAI_PODATAKA)) {
            // Correction is blocked only for statuses "Z" and "B"; every other value, including
            // "N" and "K", passes this branch.
            if (!osobaUstForm.getFsa().isDataState() || !osobaForm.getFsa().isStableState() || !osobaUstForm.getFsa().isStableState() || osobaUstForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("Z") || osobaUstForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("B")) {
                return false;
            } else if (osobaUstForm.getFsa().isDataState() && (!Globals.isAAIEnabled(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString()) || !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString(), 1))) {
                return false;
            }
        } else if (action.equals(POPRAVAK_STATUSA_EI)) {
            // The checks run in the other order here: the institution is tested first, even before
            // data is fetched, and only then the state. The status must be "Z" or "B", which is
            // exactly the set ISPRAVAK_AAI_PODATAKA rejects; with status "Z" repair can be enabled
            // while correction is disabled.
            if (!Globals.isAAIEnabled(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString()) || !Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString(), 1)) {
                return false;
            } else if (!osobaUstForm.getFsa().isDataState() || (!osobaUstForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("Z") && !osobaUstForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("B"))) {
                return false;
            }
        }

        // Actions not handled above, and handled ones that passed their checks, are decided by the
        // inherited rule.
        return super.isActionPermittedByFrame(action);
    }

    /**
     * When the opened child lookup is the org-unit frame or its list, its F.sifMatOrgJed
     * query-by-example value is preset to the institution shown in osobaUstForm, so the search
     * starts limited to that institution's units. If F.sifUstanova is null, the child opens with
     * no preset.
     */
    protected void customizeOpening() {
        // The cast runs before the name check, so the default form of any child opened from this
        // frame must be a ClassicForm.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        
        if (lastChild.getName().equals(ORGJED_NAME) || lastChild.getName().equals(ORGJED_LISTA_NAME)) {
            WrapperField wf1 = osobaUstForm.getFormField("F.sifUstanova").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifMatOrgJed").getWrapperField();
            if (!wf1.isNull()) {
                // The value is passed as its toString() text, because setQbeString takes a string
                // criterion.
                wf2.setQbeString(wf1.getValue().toString());
            }
        }
    }

    /**
     * Preview is handed to IsvuMDFrameReportPreview for the whole frame; the overridden osobaForm
     * rule above decides when Preview is offered.
     */
    public void preview() {
        IsvuMDFrameReportPreview.preview(this);
    }

    /**
     * Needs fetched data in osobaUstForm, then asks for confirmation and calls
     * provjeriMozeBrisanjeObrisiEIDjelatnik inside a named transaction. The procedure returns a
     * status code and, for some codes, another institution's code and name, which select and fill
     * in the message shown to the user.
     */
    private void brisanjeEI() {
        String naredba;
        IntegerField status;
        IntegerField sifraVUsPodacima;
        CharField nazivVUsPodacima;
        Integer intStatus;
        Integer intSifraVUsPodacima;
        String strNazivVUsPodacima;

        // Without fetched data only a notice is shown and nothing is called.
        if (!osobaUstForm.getFsa().isDataState()) {
            MessageDialog.information(this, "Prvo je potrebno dohvatiti podatke.");
        } else {
            // oznOsoba is read formatted and sifUstanova as a string; both are embedded directly
            // in the procedure call below.
            String oznOsoba = osobaUstForm.getFormField("F.oznOsoba").getWrapperField().getFormatted();
            String sifUstanova = osobaUstForm.getFormField("F.sifUstanova").getWrapperField().getString();
            String aaiOznaka = osobaUstForm.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getString();

            if (MessageDialog.askConfirm(this, "Želite li zatražiti brisanje elektroničkog identiteta?", "Brisanje elektroničkog identiteta")) {
                // The text arguments are quoted with apostrophes doubled, while sifUstanova is
                // inserted unquoted as a number; for example oznOsoba A'1 becomes 'A''1'.
                naredba = "EXECUTE PROCEDURE provjeriMozeBrisanjeObrisiEIDjelatnik(\'" + doubleApostrophes(oznOsoba) + "\', "
                        + sifUstanova + ", \'" + doubleApostrophes(aaiOznaka) + "\')";

                // Starts empty, so a status outside 0 to 6 shows an empty notice.
                String obavijest = "";
                status = new IntegerField();
                sifraVUsPodacima = new IntegerField();
                nazivVUsPodacima = new CharField();

                try {
                    // The transaction name carries the person's key so that each person gets a
                    // distinct name. The form is refetched only after the commit, so the changed
                    // identity status becomes visible.
                    beginWork("PROVJERA_ZAHTJEV_ZA_BRISANJEM_EI_" + oznOsoba);
                    DbStatement.executeSelectIntoAndRelease(naredba, new WrapperField[]{status, sifraVUsPodacima, nazivVUsPodacima});
                    commitWork();
                    osobaUstForm.refetch();
                } catch (SQLException ex) {
                    try {
                        // On failure the transaction is rolled back, the error is turned into a
                        // readable message by ExtendedInformixExceptionInterpreter, and the method
                        // returns before any notice is built.
                        rollbackWork();

                        ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                        eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                        MessageDialog.error(this, eiei.interpret(ex, DbManager.getDefaultConnection(), null));
                        return;
                    } catch (SQLException ex1) {
                        // Reached only when the rollback itself throws; its error is interpreted
                        // and shown the same way.
                        ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                        eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                        MessageDialog.error(this, eiei.interpret(ex1, DbManager.getDefaultConnection(), null));
                    }
                }

                // Copies the three outputs into plain values for the message texts below.
                intStatus = status.getInteger();
                intSifraVUsPodacima = sifraVUsPodacima.getInteger();
                strNazivVUsPodacima = nazivVUsPodacima.getFormatted();

                // Status 0 means the deletion request was recorded. Codes 1 to 6 cover people who
                // also have AAI data as students or at another institution: no directory deletion
                // is requested, and instead either local AAI data are cleared or only the ou
                // attribute is requested for deletion.
                switch (intStatus) {
                    case 0:
                        obavijest = "Zahtjev za brisanjem elektroničkog identiteta je uspješno zabilježen.";
                        break;
                    // Code 1: the person has AAI data in the student windows, so only the AAI data
                    // in this window are cleared and the basic affiliation becomes student.
                    case 1:
                        obavijest = "Osoba ima podatke vezane za AAI i u prozoru Student na visokom učilištu (modul Studiji i studenti)\n"
                                + "i/ili u prozoru Student poslijediplomskog studija na visokom učilištu (modul Poslijediplomski studiji).\n\n"
                                + "Zato nije postavljen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n"
                                + "već su mu samo obrisani podaci vezani za AAI u ovom prozoru\n"
                                + "i promijenjena temeljna povezanost na student.";
                        break;
                    // Codes 2, 3 and 4 embed the other institution's code and name; for example
                    // code 25 with name Primjer appears as "25 - Primjer". Code 2 records only a
                    // request to delete the employment-based ou attribute.
                    case 2:
                        obavijest = "Osoba ima podatke vezane za AAI i na visokom učilištu\n"
                                + intSifraVUsPodacima + " - " + strNazivVUsPodacima
                                + ".\nNa Vašem visokom učilištu ili nema te podatke u prozoru Student na visokom učilištu\n"
                                + "(modul Studiji i studenti) niti u prozoru Student poslijediplomskog studija \n"
                                + "na visokom učilištu (modul Poslijediplomski studiji) ili ih ima, ali je vrijednost\n"
                                + "za AAI atribut ou koja je osobi dodijeljena temeljem zaposlenja različita od one\n"
                                + "koja joj je dodijeljena kao studentu Vaše ustanove.\n\n"
                                + "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n"
                                + "već samo zahtjev za brisanjem atributa ou koji je osobi dodijeljen temeljem \n"
                                + "zaposlenja na Vašoj ustanovi.\n"
                                + "Nakon brisanja tog atributa u imeniku, obrisat će se i podaci vezani za AAI\n"
                                + "u prozoru Osoba na Vašem visokom učilištu.";
                        break;
                    // Code 3: the ou is the same as the one the person holds as a student here, so
                    // only the local AAI data are cleared.
                    case 3:
                        obavijest = "Osoba ima podatke vezane za AAI i na visokom učilištu\n"
                                + intSifraVUsPodacima + " - " + strNazivVUsPodacima
                                + "\ni na Vašem visokom učilištu u prozoru Student na visokom učilištu\n"
                                + "(modul Studiji i studenti) i/ili u prozoru Student poslijediplomskog studija \n"
                                + "na visokom učilištu (modul Poslijediplomski studiji) i vrijednost\n"
                                + "za AAI atribut ou koja je osobi dodijeljena temeljem zaposlenja je ista \n"
                                + "kao ona koja joj je dodijeljena kao studentu Vaše ustanove.\n\n"
                                + "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n"
                                + "već su joj samo obrisani podaci vezani za AAI u ovom prozoru na Vašem visokom učilištu.";
                        break;
                    // Code 4: student data exist at the other institution but not here, so the
                    // affiliation becomes student and an ou deletion is requested.
                    case 4:
                        obavijest = "Osoba ima podatke vezane za AAI i na visokom učilištu\n"
                                + intSifraVUsPodacima + " - " + strNazivVUsPodacima
                                + "\nu prozoru Student na visokom učilištu (modul Studiji i studenti)\n"
                                + "i/ili u prozoru Student poslijediplomskog studija na visokom učilištu\n"
                                + "(modul Poslijediplomski studiji), a nema ih ni u jednom od tih prozora\n"
                                + "na Vašem visokom učilištu.\n\n"
                                + "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n"
                                + "već je promijenjena temeljna povezanost na student i zabilježen\n"
                                + "zahtjev za brisanjem atributa ou koji je osobi dodijeljen temeljem \n"
                                + "zaposlenja na Vašoj ustanovi.\n"
                                + "Nakon brisanja tog atributa u imeniku, obrisat će se i podaci vezani za AAI\n"
                                + "u prozoru Osoba na Vašem visokom učilištu.";
                        break;
                    // Codes 5 and 6 both change the affiliation to student and request deletion of
                    // the employment-based ou; only code 5's message adds that no other
                    // institution sharing the directory has the person in its Osoba window.
                    case 5:
                        obavijest = "Osoba ima podatke vezane za AAI na Vašem visokom učilištu\n"
                                + "u prozoru Student na visokom učilištu (modul Studiji i studenti)\n"
                                + "i/ili u prozoru Student poslijediplomskog studija na visokom učilištu\n"
                                + "(modul Poslijediplomski studiji), a nema ih u prozoru Osoba na nekom\n"
                                + "drugom visokom učilištu koje s Vašim dijeli AAI@EduHr imenik.\n"
                                + "Osim toga, vrijednost za AAI atribut ou koja je osobi dodijeljena\n"
                                + "temeljem zaposlenja na Vašoj ustanovi razlikuje se od one koja joj je\n"
                                + "dodijeljena kao studentu Vaše ustanove.\n\n"
                                + "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n"
                                + "već je promijenjena temeljna povezanost na student i zabilježen\n"
                                + "zahtjev za brisanjem atributa ou koji je osobi dodijeljen temeljem \n"
                                + "zaposlenja na Vašoj ustanovi.\n"
                                + "Nakon brisanja tog atributa u imeniku, obrisat će se i podaci vezani za AAI\n"
                                + "u prozoru Osoba na Vašem visokom učilištu.";
                        break;
                    case 6:
                        obavijest = "Osoba ima podatke vezane za AAI na Vašem visokom učilištu\n"
                                + "u prozoru Student na visokom učilištu (modul Studiji i studenti)\n"
                                + "i/ili u prozoru Student poslijediplomskog studija na visokom učilištu\n"
                                + "(modul Poslijediplomski studiji).\n"
                                + "Osim toga, vrijednost za AAI atribut ou koja je osobi dodijeljena\n"
                                + "temeljem zaposlenja na Vašoj ustanovi razlikuje se od one koja joj je\n"
                                + "dodijeljena kao studentu Vaše ustanove.\n\n"
                                + "Zato nije zabilježen zahtjev za brisanjem elektroničkog identiteta u imeniku,\n"
                                + "već je promijenjena temeljna povezanost na student i zabilježen\n"
                                + "zahtjev za brisanjem atributa ou koji je osobi dodijeljen temeljem \n"
                                + "zaposlenja na Vašoj ustanovi.\n"
                                + "Nakon brisanja tog atributa u imeniku, obrisat će se i podaci vezani za AAI\n"
                                + "u prozoru Osoba na Vašem visokom učilištu.";
                        break;
                }

                MessageDialog.information(this, obavijest);
            }
        }
    }

    /**
     * Sends the displayed address, e-mail, title, institution, org unit and stručna sprema to
     * osvjeziPodatkeAAIDjelatnik, then shows a confirmation or the interpreted database error; the
     * forms are not refetched.
     */
    private void osvjeziPodatke() {
        OsobaUstWrapper wrapper;
        OsobaWrapper osobaWrapper;

        osobaWrapper = (OsobaWrapper) osobaForm.getWrapper();
        wrapper = (OsobaUstWrapper) osobaUstForm.getWrapper();
        try {
            // sifZvanje and sifStrSprema become the literal NULL when empty; every other argument
            // is written by getQuotedFormatted, and the order must match the procedure's
            // parameters.
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE osvjeziPodatkeAAIDjelatnik( "
                    + wrapper.oznOsoba.getQuotedFormatted() + ", " + wrapper.AAIkorisnickaOznaka.getQuotedFormatted() + ", "
                    + wrapper.ulicaBr.getQuotedFormatted() + ", " + wrapper.oznDrzava.getQuotedFormatted() + ", "
                    + wrapper.postOzn.getQuotedFormatted() + ", " + wrapper.mjesto.nazMjesto.getQuotedFormatted() + ", "
                    + wrapper.emailOsobaUst.getQuotedFormatted() + ", " + (wrapper.sifZvanje.isNull() ? "NULL" : wrapper.sifZvanje.getQuotedFormatted()) + ", "
                    + wrapper.zvanje.nazZvanje.getQuotedFormatted() + ", " + wrapper.sifUstanova.getQuotedFormatted() + ", "
                    + wrapper.orgJed.nazOrgJed.getQuotedFormatted() + ", " + (osobaWrapper.strSprema.sifStrSprema.isNull() ? "NULL" : osobaWrapper.strSprema.sifStrSprema.getQuotedFormatted()) + " )");
            MessageDialog.information("Ažuriranje podataka je zatraženo.");
        } catch (SQLException e) {
            ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
            eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
            MessageDialog.error(eiei.interpret(e, DbManager.getDefaultConnection(), null));
        }
    }

    /**
     * After a long explanation and an explicit choice, calls popraviVirtualIDStatusOsobaAdmin with
     * the institution, person and AAI fields currently shown, then refetches osobaUstForm so that
     * the repaired status appears.
     */
    private void popraviStatusEI() {
        String msg;
        // Button labels for the dialog; the first one confirms the repair.
        Object[] options = {"Popravi status elektroničkog identiteta", "Odustani"};
        OsobaUstWrapper wrapper;

        // The message is HTML so that the dialog renders its <br> breaks; it restates when the
        // repair applies and what the resulting statuses are.
        msg = "<html>"
                + "Ova opcija služi za popravak statusa elektroničkog identiteta u ISVU,<br>"
                + "u slučajevima kad je zbog pogreške ili nemogućnosti ažuriranja status ostao<br>"
                + "u 'Postavljen zahtjev za kreiranjem' ili 'Postavljen zahtjev za brisanjem'.<br>"
                + "Ostali statusi se ne mogu mijenjati pomoću ove opcije, jer korisnici mogu sami,<br>"
                + "koristeći opcije dostupne pod AAI, dovesti identitet u odgovarajući status.<br><br>"
                + "Opcija je omogućena samo djelatnicima Centra potpore ISVU-a, <br>"
                + "za ustanove koje održavaju AAI imenik kroz ISVU.<br><br>"
                + "Treba je koristiti SAMO uz pisani zahtjev korisnika ili nakon primitka obavijesti<br>"
                + "koju je automatski poslala ISVU-AAI razmjena (na primjer, mail s listom osoba <br>"
                + "za koje nije prošao update u ISVU, a dodane su u AAI).<br><br>"
                + "Ako je status el. identiteta 'Postavljen zahtjev za kreiranjem' i odgovarajući<br>"
                + "zahtjev za kreiranjem je uspješno obavljen, status identiteta će biti izmijenjen <br>"
                + "u 'Kreiran', a ako je došlo do pogreške kod kreiranja u 'Greška kod kreiranja'.<br><br>"
                + "Ako je status el. identiteta 'Postavljen zahtjev za brisanjem' i odgovarajući<br>"
                + "zahtjev za brisanjem je uspješno obavljen, status identiteta će biti izmijenjen<br>"
                + "u 'Nije kreiran', a ako je došlo do pogreške kod brisanja u 'Greška kod brisanja'.<br><br>"
                + "Ako odgovarajući zahtjev za kreiranjem, odnosno brisanjem još nije obrađen,<br>"
                + "popravak statusa el. identiteta nije moguć. Treba pričekati da ISVU-AAI razmjena<br>"
                + "obradi zahtjev i ažurira status u skladu s odgovorom AAI imenika ustanove,<br>"
                + "a tek ako ne uspije ažurirati status, koristiti opciju popravka.<br><br>"
                + "Ako nije moguće utvrditi kada je za dotični identitet postavljen zahtjev za <br>"
                + "kreiranjem, odnosno brisanjem ili pronaći po vremenu postavljanja odgovarajući<br>"
                + "zahtjev, izmjena statusa el. identiteta pomoću opcije popravka nije moguća.<br><br>";

        // Uses the askConfirm overload with custom buttons; any answer other than the first leaves
        // the status unchanged.
        if (MessageDialog.askConfirm(this, msg, "Popravak statusa elektroničkog identiteta", options)) {
            wrapper = (OsobaUstWrapper) osobaUstForm.getWrapper();
            try {
                // sifUstanova goes in unquoted through getString, while the remaining arguments
                // are quoted literals from getQuotedFormatted.
                DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE popraviVirtualIDStatusOsobaAdmin( "
                        + wrapper.sifUstanova.getString() + ", "
                        + wrapper.oznOsoba.getQuotedFormatted() + ", "
                        + wrapper.virtualIDstatus.getQuotedFormatted() + ", "
                        + wrapper.AAIkorisnickaOznaka.getQuotedFormatted() + ", "
                        + wrapper.AAIuid.getQuotedFormatted() + ", "
                        + wrapper.emailOsobaUst.getQuotedFormatted() + ", "
                        + wrapper.oznDrzava.getQuotedFormatted() + ", "
                        + wrapper.postOzn.getQuotedFormatted() + ", "
                        + wrapper.ulicaBr.getQuotedFormatted() + " )");
                MessageDialog.information("Popravak statusa elektroničkog identiteta osobe uspješno obavljen.");
                osobaUstForm.refetch();
            } catch (SQLException e) {
                ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
                eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
                MessageDialog.error(eiei.interpret(e, DbManager.getDefaultConnection(), null));
            }
        }
    }

    /**
     * Runs ispraviAAIPodatke for the person and institution shown in osobaUstForm, with the given
     * values, then refetches. uid, mail and datumIsteka must not be null, because isEmpty is
     * called on each of them.
     */
    public void ispraviAAIPodatke(String uid, String mail, String datumIsteka, String temeljnaPovezanost,
            String dodajPovezanostStudent, String dodajPovezanostSuradnik,
            String dodajPovezanostDjelatnik) {
        OsobaUstWrapper wrapper;
        DateField datumIstekaField;

        wrapper = (OsobaUstWrapper) osobaUstForm.getWrapper();
        //datumIsteka
        datumIstekaField = new DateField();
        try {
            // An empty string leaves the expiry date null; any other text must parse as a date.
            if (!datumIsteka.isEmpty()) {
                datumIstekaField.setString(datumIsteka);
            } else {
                datumIstekaField.setNull();
            }
        } catch (ConversionException e) {
            // A date that cannot be converted stops the method here, before any database call.
            MessageDialog.error("Neispravno unesena vrijednost datuma isteka (pogrešan tip ili format).");
            return;
        }

        // The third argument is always NULL. Empty uid or mail become NULL, and otherwise they are
        // quoted, so the uid o'neil is sent as 'o''neil'. The four affiliation strings are always
        // quoted, even when empty.
        try {
            // apostrophes in user input are doubled so they stay inside the SQL literal
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE ispraviAAIPodatke ( "
                    + wrapper.sifUstanova.getString() + ", "
                    + wrapper.oznOsoba.getQuotedFormatted() + ", NULL, "
                    + (uid.isEmpty() ? "NULL, " : "'" + uid.replace("'", "''") + "', ")
                    + (mail.isEmpty() ? "NULL, " : "'" + mail.replace("'", "''") + "', ")
                    + "'" + doubleApostrophes(temeljnaPovezanost) + "', "
                    + datumIstekaField.getQuotedFormatted() + ", '"
                    + doubleApostrophes(dodajPovezanostStudent) + "', '" + doubleApostrophes(dodajPovezanostSuradnik) + "', '"
                    + doubleApostrophes(dodajPovezanostDjelatnik) + "' )");
            // The form is refetched only on success, so the corrected values become visible.
            MessageDialog.information("Ispravak AAI podataka uspješno obavljen.");
            osobaUstForm.refetch();
        } catch (SQLException e) {
            ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
            eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
            MessageDialog.error(eiei.interpret(e, DbManager.getDefaultConnection(), null));
        }
    }

    /**
     * Doubles every apostrophe and passes null through unchanged; for example d'Ar becomes d''Ar.
     */
    private static String doubleApostrophes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds a new eight-character password, submits it with
     * zahtjevZaPostavljanjeLozinkeDjelatnik, and only after that succeeds prints an envelope
     * report showing the person's AAI identifiers and the new password.
     */
    private void stvoriIIspisiAAILozinku() {
        // Two generated passwords are joined and the first eight characters kept; substring(0, 8)
        // needs the joined text to be at least eight characters long, or it throws
        // StringIndexOutOfBoundsException.
        String newPassword = UnixEncryption.generateCharPassword() + UnixEncryption.generateCharPassword();
        newPassword = newPassword.substring(0, 8);
        OsobaWrapper wOsoba = (OsobaWrapper) osobaForm.getWrapper();
        OsobaUstWrapper wOsobaUst = (OsobaUstWrapper) osobaUstForm.getWrapper();
        // prvo se izvrši update, a ako uspije formira se izvještaj
        try {
            // The plain password is embedded between quotes, and the institution is passed as an
            // integer through getIntValue.
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE zahtjevZaPostavljanjeLozinkeDjelatnik ("
                    + wOsoba.oznOsoba.getQuotedFormatted() + ", " + wOsobaUst.sifUstanova.getIntValue() + ", '" + newPassword + "')");
        } catch (SQLException e) {
            // If the request fails, the interpreted error is shown and nothing is printed.
            ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
            eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
            MessageDialog.error(eiei.interpret(e, DbManager.getDefaultConnection(), null));
            return;
        }

        //uspjelo, otiskuje se omotnica:
        CharField imePrezimeTitula = new CharField();
        // Fetches the name with title for the envelope. If this fails, the password request above
        // has already been submitted but no envelope is printed.
        try {
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getOsobaTitula("
                    + wOsoba.oznOsoba.getQuotedFormatted() + ", "
                    + wOsobaUst.sifUstanova.getQuotedFormatted() + ", 0, 0)", new WrapperField[]{imePrezimeTitula});
        } catch (SQLException e) {
            setMessage(e);
            return;
        }

        AAIUserOmotnicaReport report = new AAIUserOmotnicaReport();
        // Carries the plain password into the report, which expects a CharField.
        CharField pwd = new CharField();
        pwd.setValue(newPassword);

        // The institution line is the institution name alone when there is no parent unit name;
        // otherwise it is the parent name, a comma and the institution name, for example
        // "Sveučilište, Fakultet".
        CharField nazivMatUstanova = new CharField();
        if (wOsobaUst.ustanova.genOrgJed.nazOrgJed.isNull()) {
            nazivMatUstanova.setValue(wOsobaUst.ustanova.nazOrgJed.getString());
        } else {
            nazivMatUstanova.setValue(wOsobaUst.ustanova.genOrgJed.nazOrgJed.getString() + ", " + wOsobaUst.ustanova.nazOrgJed.getString());
        }

        try {
            // Address and identifiers come from the institution record shown in osobaUstForm,
            // together with the fetched name with title and the new password.
            report.outputToReport(nazivMatUstanova, wOsobaUst.ulicaBr, wOsobaUst.mjesto.nazMjesto,
                    wOsobaUst.postOzn, wOsoba.oznOsoba, imePrezimeTitula, wOsobaUst.AAIuid, wOsobaUst.AAIkorisnickaOznaka, pwd);
            report.finishReport();
            report.preview();
        } catch (SQLException e) {
            // A report failure shows only the exception message; the password request stays
            // submitted.
            MessageDialog.error(e.getMessage());
        }
    }
}
