/*
 * A master-detail window for one kind of year enrolment: a top enrolment form and a bottom list of
 * enrolled course components, linked so the list always follows the current enrolment through
 * sifUpGod, sifVU and sifSmjer. init builds both forms and registers lookup and list child frames
 * by name, title and class, pairing key fields by position. When a child opens, customizeOpening
 * pushes the master's current values into that child as query strings or fixed WHERE parts.
 * executeCustomAction handles the printing, sticker, elective, interruption, prerequisite and
 * sorting commands, and isActionPermittedByFrame enables them by the forms' FSA states.
 * BrojRataDialog and unesiBrojRata compute tuition and instalments through stored procedures and
 * leave the result in shared fields that the getters expose. The static captions double as action
 * keys, so the constructor's GUI-version-2 rewrite has to happen before the menus are built.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.UpPredAllListaForm;
import isvu.app.standalone.gui.form.stud.UpisGodineCZUForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.stud.PrisustvoNastaviStudDialog;
import isvu.app.standalone.gui.report.stud.PrisustvoNastaviStudReport;
import isvu.app.standalone.gui.report.stud.UpisniListReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.app.standalone.gui.util.StickerDialog;
import isvu.db.wrapper.stud.UpPredWrapper;
import isvu.db.wrapper.stud.UpisGodineCZUWrapper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Glavni frame za upise godine.
 */

public class UpisGodineCZUMDFrame extends ClassicFormFrame {

    /**
     * Each child frame is described by a group of constants: a NAME used as its key
     * (customizeOpening and isOpeningModal compare against it), a TITLE for the window, usually a
     * MENU caption, and the fully qualified CLASS to instantiate. These are passed together to
     * bindList, bindLookup or openChild.
     */
    public static final String UPISGODINE_LISTA_NAME = "upisGodineCZU_lista";
    public static final String UPISGODINE_LISTA_TITLE = "Lista-Upisni list za programe cjeloživotnog učenja";
    public static final String UPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineCZUListaFrame";

    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Student na VU";
    public static final String STUDVU_MENU = "Student na VU";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

    public static final String UPISGODINEP_NAME = "upisGodineP";
    public static final String UPISGODINEP_TITLE = "Upis godine u ISSP";
    public static final String UPISGODINEP_MENU = "Upis godine u ISSP";
    public static final String UPISGODINEP_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodinePFrame";

    public static final String TEMELJFINSTUDIJ_NAME = "temeljFinStudij";
    public static final String TEMELJFINSTUDIJ_TITLE = "Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_MENU = "Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";

    public static final String TEMELJFINSTUDIJ_LISTA_NAME = "temeljFinStudij_lista";
    public static final String TEMELJFINSTUDIJ_LISTA_TITLE = "Lista-Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_LISTA_MENU = "Lista-Temelj financiranja studija";
    public static final String TEMELJFINSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";

    public static final String CENTARVU_NAME = "centarVU";
    public static final String CENTARVU_TITLE = "Centri visokog učilišta";
    public static final String CENTARVU_MENU = "Centri visokog učilišta";
    public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

    public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
    public static final String CENTARVU_LISTA_TITLE = "Lista-Centri visokog učilišta";
    public static final String CENTARVU_LISTA_MENU = "Lista-Centri visokog učilišta";
    public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";

    public static final String INDUPIS_NAME = "indUpis";
    public static final String INDUPIS_TITLE = "Indikator upisa";
    public static final String INDUPIS_MENU = "Indikator upisa";
    public static final String INDUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisFrame";

    public static final String INDUPIS_LISTA_NAME = "indUpis_lista";
    public static final String INDUPIS_LISTA_TITLE = "Lista-Indikator upisa";
    public static final String INDUPIS_LISTA_MENU = "Lista-Indikator upisa";
    public static final String INDUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame";

    public static final String TIPINDEKS_NAME = "tipIndeks";
    public static final String TIPINDEKS_TITLE = "Tip indeksa";
    public static final String TIPINDEKS_MENU = "Tip indeksa";
    public static final String TIPINDEKS_CLASS = "isvu.app.standalone.gui.frame.basic.TipIndeksFrame";

    public static final String TIPINDEKS_LISTA_NAME = "tipIndeks_lista";
    public static final String TIPINDEKS_LISTA_TITLE = "Lista-Tip indeksa";
    public static final String TIPINDEKS_LISTA_MENU = "Lista-Tip indeksa";
    public static final String TIPINDEKS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame";

    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Obrazovni program";
    public static final String SMJER_MENU = "Obrazovni program";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-Obrazovni program";
    public static final String SMJER_LISTA_MENU = "Lista-Obrazovni program";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    public static final String IZVPRED_NAME = "izvPred";
    public static final String IZVPRED_TITLE = "Izvedba predmeta";
    public static final String IZVPRED_MENU = "Izvedba predmeta";
    public static final String IZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

    public static final String IZVPRED_LISTA_NAME = "izvPred_lista";
    public static final String IZVPRED_LISTA_TITLE = "Lista-Izvedba predmeta";
    public static final String IZVPRED_LISTA_MENU = "Lista-Izvedba predmeta";
    public static final String IZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLListaFrame";

    public static final String KOMPIZVPRED_NAME = "kompIzvPred";
    public static final String KOMPIZVPRED_TITLE = "Komponenta izvedbe predmeta";
    public static final String KOMPIZVPRED_MENU = "Komponenta izvedbe predmeta";
    /**
     * Names the same frame class as IZVPRED_CLASS. The two lookups are told apart by their NAME,
     * and init passes the extra "kompIzvPredLista" argument when binding this one.
     */
    public static final String KOMPIZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";

    public static final String IZBGRUPA_NAME = "izbGrupa";
    public static final String IZBGRUPA_TITLE = "Grupa izbornih predmeta";
    public static final String IZBGRUPA_MENU = "Grupa izbornih predmeta";
    public static final String IZBGRUPA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PonudaIzbGrupaMDFrame";

    public static final String IZBGRUPA_LISTA_NAME = "izbGrupa_lista";
    public static final String IZBGRUPA_LISTA_TITLE = "Lista-Grupa izbornih predmeta";
    public static final String IZBGRUPA_LISTA_MENU = "Lista-Grupa izbornih predmeta";
    public static final String IZBGRUPA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";

    public static final String STATUPPRED_NAME = "statUpPred";
    public static final String STATUPPRED_TITLE = "Status upisanog predmeta";
    public static final String STATUPPRED_MENU = "Status upisanog predmeta";
    public static final String STATUPPRED_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredFrame";

    public static final String STATUPPRED_LISTA_NAME = "statUpPred_lista";
    public static final String STATUPPRED_LISTA_TITLE = "Lista-Status upisanog predmeta";
    public static final String STATUPPRED_LISTA_MENU = "Lista-Status upisanog predmeta";
    public static final String STATUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StatUpPredListaFrame";

    public static final String PONUPPRED_LISTA_NAME = "ponUpPred_lista";
    public static final String PONUPPRED_LISTA_TITLE = "Predmeti koje student može ponovo upisati";
    public static final String PONUPPRED_LISTA_MENU = "Predmeti koje student može ponovo upisati";
    public static final String PONUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredListaFrame";

    public static final String PONUPPRED2_LISTA_NAME = "ponUpPred2_lista";
    public static final String PONUPPRED2_LISTA_TITLE = "Predmeti koje student nije obavio";
    public static final String PONUPPRED2_LISTA_MENU = "Predmeti koje student nije obavio";
    /**
     * Uses the same class as PONUPPRED_LISTA_CLASS. customizeOpening tells the two lists apart
     * only by NAME and gives each a different status filter on upPred.sifStatUpPred.
     */
    public static final String PONUPPRED2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpPredListaFrame";

    public static final String KIPAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
    public static final String KIPAKGOD_LISTA_TITLE = "Lista-komponenta predmeta u ak. godini";
    public static final String KIPAKGOD_LISTA_MENU = "Lista-komponenta predmeta u ak. godini";
    public static final String KIPAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";

    public static final String IZBUPPRED_LISTA_NAME = "upGodSmjerIzbPred_lista";
    public static final String IZBUPPRED_LISTA_TITLE = "Pravila za upis izbornih predmeta";
    public static final String IZBUPPRED_LISTA_MENU = "Pravila za upis izbornih predmeta";
    /**
     * This child opens modally (see isOpeningModal). Before it opens, executeCustomAction fills
     * the upGodSmjerIzbPrav table that it lists, and customizeOpening runs its query at once.
     */
    public static final String IZBUPPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.UpGodSmjerIzbPravMDFrame";

    /**
     * These captions are static but not final: the constructor replaces them with shorter texts
     * when the GUI version is 2. executeCustomAction and isActionPermittedByFrame compare incoming
     * action strings against these same fields, so a menu item built from the new text still
     * matches. Because they are static, the replacement affects every instance that is created
     * afterwards.
     */
    public static String PRINT_UPISNI_LIST_JEDAN = "Ispis upisnog lista za prikazani zapis";
    public static String PRINT_UPISNI_LIST_SVE = "Ispis upisnog lista za sve dohvaćene zapise";
    public static String PRINT_PRISUSTVO_NASTAVI = "Prisustvo studenta nastavi";

    public static final String PREKIDSTUDIJA_NAME = "prekidStudija";
    public static final String PREKIDSTUDIJA_TITLE = "Prekid studija";
    /**
     * Opened by openPrekidStudijaFrame. customizeOpening hands it the enrolment key through user
     * properties and then either queries existing interruptions or starts an insert.
     */
    public static final String PREKIDSTUDIJA_CLASS = "isvu.app.standalone.gui.frame.stud.PrekidMDFrame";

    public static final String UPPREDISPUNJENPREDUVJET_NAME = "upPredIspunjenPreduvjet";
    public static final String UPPREDISPUNJENPREDUVJET_TITLE = "Predmeti koje student nije upisao, a ispunio je preduvjete za upis";
    /**
     * Opened only from executeCustomAction once the fill procedure has produced at least one row;
     * it opens modally.
     */
    public static final String UPPREDISPUNJENPREDUVJET_CLASS = "isvu.app.standalone.gui.frame.stud.UpPredIspunjenPredUvjetListaFrame";

    public static final String IZVODJENJEPROGRAMACZU_NAME = "izvodjenjeProgramaCZU";
    public static final String IZVODJENJEPROGRAMACZU_TITLE = "Izvođenje programa cjeloživotnog učenja";
    public static final String IZVODJENJEPROGRAMACZU_MENU = "Izvođenje programa cjeloživotnog učenja";
    public static final String IZVODJENJEPROGRAMACZU_CLASS = "isvu.app.standalone.gui.frame.nasplan.IzvodjenjeProgramaCZUFrame";


    /**
     * isActionPermittedByFrame checks the literals "Alati" and "Ispis" rather than these
     * constants, so the two must keep the same text.
     */
    private static final String ALATI_BUTTON = "Alati";
    public static final String ISPIS_BUTTON = "Ispis";
    /**
     * Non-final so the constructor can swap UPPREDISPUNJENPREDUVJET_BUTTON for an HTML caption in
     * GUI version 2. The caption is also the action string that executeCustomAction tests for.
     */
    private static String PREKIDSTUDIJA_BUTTON = "Prekid studija";
    private static String UPPREDISPUNJENPREDUVJET_BUTTON = "Predmeti koje student nije upisao a, ispunio je preduvjete za upis";
    private static String IZBORNIPREDMETI_BUTTON = "Izborni predmeti";
    private static final String NALJEPNICE_BUTTON = "Naljepnice";
    /**
     * Offered only in the GUI version 2 side bar. In executeCustomAction it prints the sticker
     * straight away, without showing the sticker dialog.
     */
    private static final String NALJEPNICE_DIREKTNO_BUTTON = "Naljepnica za prikazani zapis";

    /**
     * The sort captions do three jobs: radio item text, the action string handled by
     * executeCustomAction, and the value stored in the user property. A value saved under the
     * version 1 texts matches none of the version 2 texts, so addCustomToolbarButtons then falls
     * back to selecting the name sort.
     */
    private static String SORT_IME = "Redanje prema prezimenu i imenu";
    private static String SORT_STARIMBR = "Redanje prema starom matičnom broju";
    private static String SORT_JMBAG = "Redanje prema JMBAG-u";
    /**
     * Groups the three sort radio items so that only one stays selected. The items are added to
     * the group in addCustomToolbarButtons, not here.
     */
    private ButtonGroup group = new ButtonGroup();
    private JRadioButtonMenuItem sortIme = new JRadioButtonMenuItem(SORT_IME);
    private JRadioButtonMenuItem sortStariMbr = new JRadioButtonMenuItem(SORT_STARIMBR);
    private JRadioButtonMenuItem sortJMBAG = new JRadioButtonMenuItem(SORT_JMBAG);
    /**
     * The base key for the persisted sort choice. It is always passed through getPropertyName, so
     * the stored key is specific to this frame's property naming.
     */
    private String userProperty = "SORT_UPIS_GODINE";

    // MDForm's
    protected UpisGodineCZUForm upisGodineCZUForm;
    /**
     * The detail form listing enrolled course components. bindMDForms in init keeps it filtered to
     * the master's current sifUpGod, sifVU and sifSmjer.
     */
    protected UpPredAllListaForm upPredAllListaForm;

    //Polja za izlazne parametre procedure getIznosSkolarinaUpisGodine
    private SmallintField brojRataField = new SmallintField();
    /**
     * Output slots shared between the frame and BrojRataDialog. ok writes brojRataField,
     * brElUstNastField and iznosSkolarineField from the dialog's controls, unesiBrojRata writes
     * oznElUstNast, and the public getters hand the values to callers.
     */
    private SmallintField brElUstNastField = new SmallintField();
    private DecimalField iznosSkolarineField = new DecimalField();
    private SmallintField sifSmjer = new SmallintField();
    private CharField oznElUstNast = new CharField();
    private ControlButton administratorskiMod = new ControlButton(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);

    private HashMap<String, Boolean> koristiSePPU = new HashMap<String, Boolean>();


    //Konstruktor klase
    public UpisGodineCZUMDFrame() {
        // Field initialisers run after this call and before the body below, so the radio items
        // already exist, carrying the version 1 captions, when the GUI-version check renames them.
        super();

        // Version 2 places the commands in a side bar with shorter link captions. The radio items
        // were built from the old SORT_ texts, so setText below updates them to match the new
        // action strings.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            PRINT_UPISNI_LIST_JEDAN = "Upisni list za prikazani zapis";
            PRINT_UPISNI_LIST_SVE = "Upisni list za sve dohv. zapise";
            PRINT_PRISUSTVO_NASTAVI = "Prisustvo studenta nastavi";

            // The decorated caption adds an HTML line break. Because executeCustomAction compares
            // action strings with this field, the link created from it in addCustomToolbarButtons
            // must report exactly this decorated text.
            UPPREDISPUNJENPREDUVJET_BUTTON = decorateHtmlLinkCaption("Predmeti koje student nije upisao,<br> a ispunio je preduvjete");

            SORT_IME = "prema prezimenu i imenu";
            SORT_STARIMBR = "prema starom mat. broju";
            SORT_JMBAG = "prema JMBAG-u";

            sortIme.setText(SORT_IME);

            sortStariMbr.setText(SORT_STARIMBR);

            sortJMBAG.setText(SORT_JMBAG);
        }
    }


    /**
     * Called to assemble the frame. It creates both forms and registers them, places them in a
     * split container, connects master and detail for both query and navigation, then binds every
     * lookup child. customizeOpening later relies on the fields created here.
     */
    protected void init() {
        // kreiranje formi po datim klasama
        upisGodineCZUForm = new UpisGodineCZUForm(this) {
            // Preview is enabled only while the form's own FSA is not disabled and the data FSA is
            // in the DATA state, meaning a fetched record is shown. Every other action keeps the
            // inherited rule.
            protected boolean isActionPermittedRoot(String action) {
                if (action.equals("Preview")) {
                    return !this.formFsa.isDisabled() && this.fsa.getState() == FSA.DATA;
                }
                return super.isActionPermittedRoot(action);
            }
        };
        upisGodineCZUForm.setUserDefinedReportLongName("Upisni list za programe cjeloživotnog učenja");

        // Right after this, the detail wrapper's insert, update and delete routine names are all
        // set to "uUpPred", so every change to a detail row goes through that single name.
        upPredAllListaForm = new UpPredAllListaForm(this, "Upisani predmeti");

        ((UpPredWrapper) upPredAllListaForm.getWrapper()).getTable().setInsertName("uUpPred");
        ((UpPredWrapper) upPredAllListaForm.getWrapper()).getTable().setUpdateName("uUpPred");
        ((UpPredWrapper) upPredAllListaForm.getWrapper()).getTable().setDeleteName("uUpPred");


        // Both forms are registered with the frame before any binding call below that refers to
        // them.
        addForm(upisGodineCZUForm);
        addForm(upPredAllListaForm);

        // Dodavanje forma u MD frame
        SplitFrameContainer sp0 = new SplitFrameContainer();
        // The master goes in the top pane and the detail list in the bottom pane of one split
        // container, which is then added as the frame's content.
        sp0.addTopFrameComponent(upisGodineCZUForm);
        sp0.addBottomFrameComponent(upPredAllListaForm);
        addFrameComponent(sp0);

        //Intrastruktutralno povezivane detail forme sa QBE master formom
        upPredAllListaForm.setMultiFormQueryEnabled(true);
        // The detail form must be enabled for multi-form queries first, as on the line above. The
        // connection then lets query-by-example criteria entered on the detail form be combined
        // with the master's query under the "/upPred/upGodSmjer" path.
        upisGodineCZUForm.addMultiformQbeConnection(upPredAllListaForm, "/upPred/upGodSmjer");

        Object[] bf1 = {"F.sifUpGod",
                "F.sifVU",
                "F.sifSmjer"};
        // The same key array serves both sides, so a detail row belongs to the master row when all
        // three values match. For example, master sifUpGod 10, sifVU 5 and sifSmjer 3 shows only
        // detail rows with those three values. The next call registers the master's own list
        // frame.
        bindMDForms(upisGodineCZUForm, upPredAllListaForm, bf1, bf1);

        // Dodavanje frameova tako da budu pronađeni u prozoru (table model je frame):
        bindList(UPISGODINE_LISTA_NAME, UPISGODINE_LISTA_TITLE, UPISGODINE_LISTA_CLASS);


        //Spajanje sa child FRAMEovima preko liste velicina atributa
        Object[] bfFkOrgJed = {"F.sifVU"};
        // Key arrays are paired by position: the first entry of a Fk array on this form
        // corresponds to the first entry of the matching Pk array in the child. Here the enrolment
        // form's F.sifVU feeds the unit list's F.sifOrgJed, even though the field names differ.
        Object[] bfPkOrgJed = {"F.sifOrgJed"};

        Object[] bfFkStudVU = {"F.JMBAG",
                "F.sifVU"};
        Object[] bfPkStudVU = {"F.JMBAG",
                "F.sifVU"};
        // Only a few lookups receive a third, shorter array (StudVU, UpisGodineP, CentarVU and
        // IzvodjenjeProgramaCZU). It is passed to bindLookup as a separate argument after the two
        // key arrays.
        Object[] bfFkSensitiveStudVU = {"F.JMBAG"};

        Object[] bfFkUpisGodineP = {"F.JMBAG",
                "F.sifVU"};
        // The positional pairing maps JMBAG to JMBAG and the enrolment's F.sifVU to
        // F.matBrUstanove in the child.
        Object[] bfPkUpisGodineP = {"F.JMBAG",
                "F.matBrUstanove"};
        Object[] bfFkSensitiveUpisGodineP = {"F.JMBAG"};


        Object[] bfFkTemeljFinStudij = {"F.sifTemeljFin"};
        Object[] bfPkTemeljFinStudij = {"F.sifTemeljFin"};

        Object[] bfFkCentarVU = {"F.sifVU",
                "F.oznCentarVU"};
        Object[] bfPkCentarVU = {"F.sifVU",
                "F.oznCentarVU"};
        Object[] bfFkSensitiveCentarVU = {"F.oznCentarVU"};

        Object[] bfFkIndUpis = {"F.sifIndUpis"};
        Object[] bfPkIndUpis = {"F.sifIndUpis"};

        Object[] bfFkTipIndeks = {"F.oznTipIndeks"};
        Object[] bfPkTipIndeks = {"F.oznTipIndeks"};

        Object[] bfFkSmjer = {"F.sifVU",
                "F.sifSmjer"};
        Object[] bfPkSmjer = {"F.sifVU",
                "F.sifSmjer"};

        Object[] bfFkKompIzvPred = {"F.sifPred",
                "F.rbrIzvedba",
                "F.rbrKompIzvPred"};
        Object[] bfPkKompIzvPred = {"F.sifPred",
                "F.rbrIzvedba",
                "F.rbrKompIzvPred"};

        // One array serves as both the foreign and the primary key list, because the three field
        // names are the same on both sides.
        Object[] bfKIPAkGod = {"F.sifPred",
                "F.rbrIzvedba",
                "F.rbrKompIzvPred"};

        // These five keys are shared by both re-enrolment lists (PONUPPRED and PONUPPRED2). A row
        // picked from either list fills the same five detail fields.
        Object[] bfFkPonUpPred = {"F.sifPred",
                "F.rbrIzvedba",
                "F.rbrKompIzvPred",
                "F.rbrElUstNastSlusa",
                "F.sifIzbGrupa"};

        Object[] bfPkPonUpPred = {"F.sifPred",
                "F.rbrIzvedba",
                "F.rbrKompIzvPred",
                "F.rbrElUstNastSlusa",
                "F.sifIzbGrupa"};

        Object[] bfFkIzbGrupa = {"F.sifIzbGrupa"};
        Object[] bfPkIzbGrupa = {"F.sifIzbGrupa"};

        Object[] bfFkStatUpPred = {"F.sifStatUpPred"};
        Object[] bfPkStatUpPred = {"F.sifStatUpPred"};

        Object[] bfFkIzvodjenjeProgramaCZU = {"F.sifVU", "F.sifSmjer", "F.akGodina"};
        Object[] bfPkIzvodjenjeProgramaCZU = {"F.sifVU", "F.sifSmjer", "F.akGodina"};
        // Unlike the Fk and Pk arrays, this one includes F.rbrIzvodjenja and leaves out F.sifVU
        // and F.akGodina.
        Object[] bfFkSensitiveIzvodjenjeProgramaCZU = {"F.sifSmjer", "F.rbrIzvodjenja"};


        //Relacija UpisGodine-OrgJed
        bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, upisGodineCZUForm, bfFkOrgJed, bfPkOrgJed);

        //Realcija UpisGodine-StudVU
        bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, upisGodineCZUForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);

        //Realcija UpisGodine-upisGodineP
        bindLookup("Lookup free", UPISGODINEP_TITLE, UPISGODINEP_NAME, UPISGODINEP_MENU, UPISGODINEP_CLASS, upisGodineCZUForm, bfFkUpisGodineP, bfPkUpisGodineP, bfFkSensitiveUpisGodineP);


        //Realcija UpisGodine-TemeljFinStudij
        bindLookup("Lookup free", TEMELJFINSTUDIJ_TITLE, TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU, TEMELJFINSTUDIJ_CLASS, upisGodineCZUForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);
        // Most relations are bound twice with the same keys: once as a single-record "Lookup free"
        // frame and once as a "Lookup grid" list frame.
        bindLookup("Lookup grid", TEMELJFINSTUDIJ_LISTA_TITLE, TEMELJFINSTUDIJ_LISTA_NAME, TEMELJFINSTUDIJ_LISTA_MENU, TEMELJFINSTUDIJ_LISTA_CLASS, upisGodineCZUForm, bfFkTemeljFinStudij, bfPkTemeljFinStudij);

        //Realcija UpisGodine-CentarVU
        bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME, CENTARVU_MENU, CENTARVU_CLASS, upisGodineCZUForm, bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);
        bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME, CENTARVU_LISTA_MENU, CENTARVU_LISTA_CLASS, upisGodineCZUForm, bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);


        //Realcija UpisGodine-IndUpis
        bindLookup("Lookup free", INDUPIS_TITLE, INDUPIS_NAME, INDUPIS_MENU, INDUPIS_CLASS, upisGodineCZUForm, bfFkIndUpis, bfPkIndUpis);
        bindLookup("Lookup grid", INDUPIS_LISTA_TITLE, INDUPIS_LISTA_NAME, INDUPIS_LISTA_MENU, INDUPIS_LISTA_CLASS, upisGodineCZUForm, bfFkIndUpis, bfPkIndUpis);

        //Realcija UpisGodine-TipIndeks
        bindLookup("Lookup free", TIPINDEKS_TITLE, TIPINDEKS_NAME, TIPINDEKS_MENU, TIPINDEKS_CLASS, upisGodineCZUForm, bfFkTipIndeks, bfPkTipIndeks);
        bindLookup("Lookup free", TIPINDEKS_LISTA_TITLE, TIPINDEKS_LISTA_NAME, TIPINDEKS_LISTA_MENU, TIPINDEKS_LISTA_CLASS, upisGodineCZUForm, bfFkTipIndeks, bfPkTipIndeks);

        //Realcija UpisGodine-Smjer
        bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, upisGodineCZUForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, upisGodineCZUForm, bfFkSmjer, bfPkSmjer);

        // VISUAL postavke upPredAllListaForm
        //Realcija UpPred-kompIzvPred
        bindLookup("Lookup free", KOMPIZVPRED_TITLE, KOMPIZVPRED_NAME, KOMPIZVPRED_MENU, KOMPIZVPRED_CLASS, upPredAllListaForm, "kompIzvPredLista",
                bfFkKompIzvPred, bfPkKompIzvPred);

        //Realcija UpPred-KIPAkGod
        bindLookup("Lookup grid", KIPAKGOD_LISTA_TITLE, KIPAKGOD_LISTA_NAME, KIPAKGOD_LISTA_MENU, KIPAKGOD_LISTA_CLASS, upPredAllListaForm, bfKIPAkGod, bfKIPAkGod);

        //Realcija UpPred-PonUpPred
        bindLookup("Lookup grid", PONUPPRED_LISTA_TITLE, PONUPPRED_LISTA_NAME, PONUPPRED_LISTA_MENU, PONUPPRED_LISTA_CLASS, upPredAllListaForm, bfFkPonUpPred, bfPkPonUpPred);
        // The second re-enrolment list reuses the same keys and class. Its different content comes
        // only from the WHERE part that customizeOpening sets.
        bindLookup("Lookup grid", PONUPPRED2_LISTA_TITLE, PONUPPRED2_LISTA_NAME, PONUPPRED2_LISTA_MENU, PONUPPRED2_LISTA_CLASS, upPredAllListaForm, bfFkPonUpPred, bfPkPonUpPred);

        //Realcija UpPred-IzbGrupa
        bindLookup("Lookup free", IZBGRUPA_TITLE, IZBGRUPA_NAME, IZBGRUPA_MENU, IZBGRUPA_CLASS, upPredAllListaForm, bfFkIzbGrupa, bfPkIzbGrupa);
        // Elective groups are looked up from the detail form, but customizeOpening narrows
        // IZBGRUPA_NAME using the master's sifVU, sifSmjer and akGodina.
        bindLookup("Lookup grid", IZBGRUPA_LISTA_TITLE, IZBGRUPA_LISTA_NAME, IZBGRUPA_LISTA_MENU, IZBGRUPA_LISTA_CLASS, upPredAllListaForm, bfFkIzbGrupa, bfPkIzbGrupa);

        //Realcija UpPred-StatUpPred
        bindLookup("Lookup free", STATUPPRED_TITLE, STATUPPRED_NAME, STATUPPRED_MENU, STATUPPRED_CLASS, upPredAllListaForm, bfFkStatUpPred, bfPkStatUpPred);
        bindLookup("Lookup grid", STATUPPRED_LISTA_TITLE, STATUPPRED_LISTA_NAME, STATUPPRED_LISTA_MENU, STATUPPRED_LISTA_CLASS, upPredAllListaForm, bfFkStatUpPred, bfPkStatUpPred);

        //Relacija UpisGodine-IzvodjenjeProgramaCZU
        bindLookup("Lookup free", IZVODJENJEPROGRAMACZU_TITLE, IZVODJENJEPROGRAMACZU_NAME, IZVODJENJEPROGRAMACZU_MENU, IZVODJENJEPROGRAMACZU_CLASS, upisGodineCZUForm, bfFkIzvodjenjeProgramaCZU, bfPkIzvodjenjeProgramaCZU, bfFkSensitiveIzvodjenjeProgramaCZU);

    }

    /**
     * Runs the chkPostojiPrekidUSemestru procedure with the master's JMBAG, sifVU, paralelniStudij
     * and akGodina plus a trailing 0, and reads one character back. It returns true only when that
     * character is "D". An SQL error is shown on the frame and counted as false, so
     * customizeOpening then starts an insert rather than a query.
     */
    private boolean postojiPrekidUAkGodini() {
        try {
            CharField wf_postojiPrekidUSemestru = new CharField();
            DbStatement.executeSelectIntoAndRelease(
                    "EXECUTE PROCEDURE chkPostojiPrekidUSemestru(" +
                            upisGodineCZUForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
                            ", " +
                            upisGodineCZUForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
                            ", " +
                            upisGodineCZUForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() +
                            ", " +
                            upisGodineCZUForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
                            ", 0)",
                    new WrapperField[]{wf_postojiPrekidUSemestru});
            if (!wf_postojiPrekidUSemestru.getString().equals("D")) {
                return false;
            }
            return true;
        } catch (SQLException e) {
            setMessage(e);
            return false;
        }
    }

    /**
     * Metoda koja se poziva po otvaranju nove (child) frame
     */
    protected void customizeOpening() {

        // lastChild is the frame that has just opened. Its default form is cast to ClassicForm, so
        // every child frame named below must have a ClassicForm default form. Names are handled by
        // one else-if chain followed by a separate check for IZVODJENJEPROGRAMACZU_NAME.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        // The centre list is narrowed to the master's institution, so the list shows only centres
        // of that sifVU.
        if (lastChild.getName().equals(CENTARVU_LISTA_NAME)) {

            FormField ff1 = upisGodineCZUForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();

            //1. Ako je aktivna QBE forma koristi se QBE uvjet za postavljanje LOV-a
            if (upisGodineCZUForm.getFsa().getState() == FSA.QUERY_STARTED) {
                // During a query the master may hold only a query string rather than a value, so
                // that string is copied when it is non-empty; for example, a master criterion of 5
                // becomes the child's criterion 5. In every other state the current value is
                // copied, and only if it is set.
                if (wf1.getQbeString().length() > 0) {
                    wf2.setQbeString(wf1.getQbeString());
                }
            } else {
                //2. U svim ostalim FSA stanjima koristi se predefinirani uvjet
                if (!wf1.isNull()) {
                    wf2.setQbeString(wf1.getValue().toString());
                }
            }
        } else if (lastChild.getName().equals(SMJER_LISTA_NAME) ||
                lastChild.getName().equals(SMJER_NAME)) {
            // Both programme frames start with a fixed WHERE part on smjer.sifRazStudij. In states
            // other than DATA and QUERY_STARTED it may be set again below with a stricter
            // condition.
            FormField ff1 = upisGodineCZUForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();


            //U svim stanjima forme preuzmi vrijednosti samo ukoliko su trenutno izabrane

            childForm.getWrapper().getQBEManager().setPredefinedWherePart(" smjer.sifRazStudij = 12");

            // When a record is shown, or a query is being entered, the master's raw sifVU value
            // becomes the child's query string. The stricter condition below is not applied in
            // these states.
            if (upisGodineCZUForm.getFsa().getState() == FSA.DATA ||
                    upisGodineCZUForm.getFsa().getState() == FSA.QUERY_STARTED) {
                if (!wf1.isNull()) {
                    wf2.setQbeString(ff1.getRawValue().toString());
                }
            } else {
                //Preuzmi vrijednosti proslijed.

                ff2 = upisGodineCZUForm.getFormField("F.nastGodina");
                // ff2 is reused here to reach the master's nastGodina, while wf2 still holds the
                // child's sifVU wrapper that receives the query string just below.
                WrapperField wf4 = ff2.getWrapperField();

                FormField ff3 = upisGodineCZUForm.getFormField("F.akGodina");
                WrapperField wf6 = ff3.getWrapperField();

                if (!wf1.isNull()) {
                    wf2.setQbeString(wf1.getValue().toString());
                }

                if (!wf1.isNull() && !wf4.isNull() && !wf6.isNull()) {
                // Keeps only programmes of type code 4 that are open for the given study year. The
                // year is converted to its first teaching period: for nastGodina 2 with
                // brojElAkGod 2 this gives 2*2-2+1 = 3, which must lie between smjerSeUpisujeOd
                // and smjerSeUpisujeDO for that institution and programme. The academic year must
                // also be at least akGodinaOd and at most akGodinaDo, and a null akGodinaDo means
                // no upper bound.
                String dodatniUvjet = "smjer.sifTipSmjer = 4 AND " +
                        "EXISTS (SELECT * " +
                        "FROM smjer smjer2, elUstNast " +
                        "WHERE smjer2.sifSmjer = smjer.sifSmjer " +
                        "AND smjer2.sifVU = smjer.sifVU " +
                        "AND smjer2.oznElUstNast = elUstNast.oznElUstNast " +
                        "AND (" + wf4.getValue().toString() + "*elUstNast.brojElAkGod " +
                        "-elUstNast.brojElAkGod +1) " +
                        "BETWEEN " +
                        " smjerSeUpisujeOd (" + wf1.getValue().toString() + ", smjer2.sifSMjer) AND " +
                        " smjerSeUpisujeDO (" + wf1.getValue().toString() + ", smjer2.sifSMjer) AND " +
                        wf6.getValue().toString() + " >= smjer2.akGodinaOd AND " +
                        "(" + wf6.getValue().toString() + " <= smjer2.akGodinaDo OR " +
                        "smjer2.akGodinaDo IS NULL))";

                // Reached only when sifVU, nastGodina and akGodina are all set. Otherwise the
                // child keeps the simpler sifRazStudij condition set earlier in this branch.
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
                }
            }
        } else if (lastChild.getName().equals(IZBGRUPA_NAME)) {
            // The elective-group frame is limited to groups whose sifNasProgSmjer belongs to a
            // nasProgSmjer row for the master's sifVU, sifSmjer and akGodina. If any of the three
            // is null, no WHERE part is set here.
            FormField ff1 = upisGodineCZUForm.getFormField("F.sifVU");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = upisGodineCZUForm.getFormField("F.sifSmjer");
            WrapperField wf2 = ff2.getWrapperField();
            FormField ff4 = upisGodineCZUForm.getFormField("F.akGodina");
            WrapperField wf4 = ff4.getWrapperField();

            if (!wf1.isNull() && !wf2.isNull() && !wf4.isNull()) {
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" EXISTS (SELECT 1 FROM " +
                        "nasProgSmjer " +
                        "WHERE " +
                        "nasProgSmjer.sifNasProgSmjer = " +
                        "ponudaIzbGrupa.sifNasProgSmjer " +
                        " AND nasProgSmjer.sifVU = " +
                        wf1.getQuotedFormatted() +
                        " AND nasProgSmjer.sifSmjer = " +
                        wf2.getQuotedFormatted() + " AND nasProgSmjer.akGodina = " + wf4.getQuotedFormatted() + ")");
            }
        } else if (lastChild.getName().equals(STUDVU_NAME)) {
            ((FreeForm) childForm).setFetchLookupIfFull(true);
        } else if (lastChild.getName().equals(UPISGODINEP_NAME)) {
            ((FreeForm) childForm).setFetchLookupIfFull(true);
        } else if (lastChild.getName().equals(IZBUPPRED_LISTA_NAME)) {
            // The rule table was filled by fillUpGodSmjerIzbP in executeCustomAction before this
            // frame opened, so its query is confirmed at once and the rules appear without user
            // input.
            childForm.confirmQuery(true);
        } else if (lastChild.getName().equals(PONUPPRED_LISTA_NAME)) {
            // Lists earlier course components of the same student and parallel study that can be
            // enrolled again. A row qualifies when oslPolaganja is 'N', prethodiUpisGodine places
            // its enrolment before the current sifUpGod, its status code is 6 or 7, and the same
            // sifPred is not already on the current enrolment with the same sifSmjer. Nothing is
            // set when sifUpGod is null.
            FormField ff1 = upisGodineCZUForm.getFormField("F.sifUpGod");
            WrapperField wf1 = ff1.getWrapperField();
            ff1 = upisGodineCZUForm.getFormField("F.sifSmjer");
            WrapperField wf2 = ff1.getWrapperField();
            ff1 = upisGodineCZUForm.getFormField("F.paralelniStudij");
            WrapperField wf3 = ff1.getWrapperField();
            ff1 = upisGodineCZUForm.getFormField("F.JMBAG");
            WrapperField wf4 = ff1.getWrapperField();
            ff1 = upisGodineCZUForm.getFormField("F.akGodina");
            WrapperField wf7 = ff1.getWrapperField();

            if (!wf1.isNull()) {
                // String values such as paralelniStudij and JMBAG are inserted with
                // getQuotedFormatted, while the numeric sifUpGod and sifSmjer use getFormatted
                // without quotes.
                String dodatniUvjet =  " upisGodine.paralelniStudij = " +
                        wf3.getQuotedFormatted() + " AND upPred.oslPolaganja = 'N' " +
                        " AND upisGodine.JMBAG = " +
                        wf4.getQuotedFormatted() +
                        " AND prethodiUpisGodine(upPred.sifUpgod, " +
                        wf1.getFormatted() +
                        ") = 1 " +
                        "AND uppred.sifStatUpPred IN (6, 7) " +
                        " AND NOT EXISTS " +
                        "(SELECT 1 " +
                        " FROM upPred tekuciUpPred " +
                        "WHERE tekuciUpPred.sifPred = upPred.sifPred " +
                        "AND tekuciUpPred.sifUpGod = " +
                        wf1.getFormatted() +
                        " AND tekuciUpPred.sifSmjer = " +
                        wf2.getFormatted() +
                        ")";
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            }
        } else if (lastChild.getName().equals(PONUPPRED2_LISTA_NAME)) {
            // Same filter as the PONUPPRED branch, except that only status code 3 qualifies.
            FormField ff1 = upisGodineCZUForm.getFormField("F.sifUpGod");
            WrapperField wf1 = ff1.getWrapperField();
            ff1 = upisGodineCZUForm.getFormField("F.sifSmjer");
            WrapperField wf2 = ff1.getWrapperField();
            ff1 = upisGodineCZUForm.getFormField("F.paralelniStudij");
            WrapperField wf3 = ff1.getWrapperField();
            ff1 = upisGodineCZUForm.getFormField("F.JMBAG");
            WrapperField wf4 = ff1.getWrapperField();
            ff1 = upisGodineCZUForm.getFormField("F.akGodina");
            WrapperField wf7 = ff1.getWrapperField();

            if (!wf1.isNull()) {
                String dodatniUvjet =  " upisGodine.paralelniStudij = " +
                        wf3.getQuotedFormatted() + " AND upPred.oslPolaganja = 'N' " +
                        " AND upisGodine.JMBAG = " +
                        wf4.getQuotedFormatted() +
                        " AND prethodiUpisGodine(upPred.sifUpgod, " +
                        wf1.getFormatted() +
                        ") = 1 " +
                        "AND uppred.sifStatUpPred IN (3) " +
                        " AND NOT EXISTS " +
                        "(SELECT * " +
                        " FROM upPred tekuciUpPred " +
                        "WHERE tekuciUpPred.sifPred = upPred.sifPred " +
                        "AND tekuciUpPred.sifUpGod = " +
                        wf1.getFormatted() +
                        " AND tekuciUpPred.sifSmjer = " +
                        wf2.getFormatted() +
                        ")";
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            }
        } else if (lastChild.getName().equals(KIPAKGOD_LISTA_NAME)) {
            // The master's sifVU goes to the child's F.sifVUPred, not F.sifVU, so components are
            // chosen by the institution that runs the course. The academic year is copied one to
            // one.
            WrapperField wf1 = upisGodineCZUForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVUPred").getWrapperField();

            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }

            WrapperField wf7 = upisGodineCZUForm.getFormField("F.akGodina").getWrapperField();
            WrapperField wf8 = childForm.getFormField("F.akGodina").getWrapperField();

            if (!wf7.isNull()) {
                wf8.setQbeString(wf7.getValue().toString());
            }
        } else if (lastChild.getName().equals(PREKIDSTUDIJA_NAME)) {
            // The four values that identify the enrolment are stored as user properties, under
            // names built by the prekid form's getPropertyName, before the null check below. The
            // interruption form reads them through those names.
            WrapperField wf1 = upisGodineCZUForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = upisGodineCZUForm.getFormField("F.JMBAG").getWrapperField();
            WrapperField wf3 = upisGodineCZUForm.getFormField("F.akGodina").getWrapperField();
            WrapperField wf4 = upisGodineCZUForm.getFormField("F.paralelniStudij").getWrapperField();
            ClassicForm prekidForm = (ClassicForm) lastChild.getForm("prekid");

            UserPropertyManager.setUserProperty(
                    prekidForm.getPropertyName("SIF_VU"),
                    wf1.getInteger().toString());
            UserPropertyManager.setUserProperty(
                    prekidForm.getPropertyName("JMBAG"),
                    wf2.getString());
            UserPropertyManager.setUserProperty(
                    prekidForm.getPropertyName("AK_GODINA"),
                    wf3.getShort().toString());
            UserPropertyManager.setUserProperty(
                    prekidForm.getPropertyName("PARALELNI_STUDIJ"),
                    wf4.getString());

            // Only with the full key set does the frame decide between showing existing
            // interruptions and starting a new one.
            if (!wf1.isNull() && !wf2.isNull() && !wf3.isNull() && !wf4.isNull()) {

                String dodatniUvjet = " prekid.JMBAG = " + wf2.getQuotedFormatted() +
                        " AND prekid.akGodina = " + wf3.getQuotedFormatted() +
                        " AND prekid.paralelniStudij = " + wf4.getQuotedFormatted();

                // The order matters: initQuery puts the form into query mode, the fixed WHERE part
                // is then attached, and confirmQuery runs it. When no interruption exists in the
                // year, a blank record is opened for insert instead.
                if (postojiPrekidUAkGodini()) {
                    childForm.initQuery();
                    childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
                    childForm.confirmQuery();
                } else {
                    childForm.initInsert();
                }
            }
        } else if (lastChild.getName().equals(UPPREDISPUNJENPREDUVJET_NAME)) {
            // The query is confirmed once on opening. The fill procedure then runs again for the
            // current sifUpGod and sifSmjer, and the query is confirmed a second time only if the
            // working table has rows; otherwise an information dialog appears.
            childForm.confirmQuery(true);
            WrapperField wf1 = upisGodineCZUForm.getFormField("F.sifUpGod").getWrapperField();
            WrapperField wf2 = upisGodineCZUForm.getFormField("F.sifSmjer").getWrapperField();
            ClassicForm upPredIspunjenPredUvjetListaForm = (ClassicForm) lastChild.getForm("upPredIspunjenPredUvjetLista");

            if (!wf1.isNull() && !wf2.isNull()) {
                String sqlS = "EXECUTE PROCEDURE " +
                        "fillUpPredIspunjenPredUvjet (" +
                        wf1.getQuotedFormatted() +
                        ", " +
                        wf2.getQuotedFormatted() +
                        ");";

                try {
                    DbStatement.executeUpdateAndRelease(sqlS);

                    SmallintField wf_cnt = new SmallintField();
                    DbStatement.executeSelectIntoAndRelease(
                            "SELECT COUNT(*) FROM upPredIspunjenPredUvjet;",
                            new WrapperField[]{wf_cnt});

                    if (wf_cnt.getIntValue() > 0) {
                        childForm.confirmQuery(true);
                    } else {
                        MessageDialog.information("Ne postoje predmeti koje bi student trebao upisati i ispunio je preduvjete za upis");
                    }
                } catch (SQLException ex) {
                    setMessage(ex);
                }
            }
        } else if (lastChild.getName().equals(TEMELJFINSTUDIJ_NAME) ||
                lastChild.getName().equals(TEMELJFINSTUDIJ_LISTA_NAME)) {
            // The financing-basis frames are restricted to code 15, whichever of the two variants
            // opens.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(" sifTemeljFin = 15");
        } else if (lastChild.getName().equals(INDUPIS_NAME) ||
                lastChild.getName().equals(INDUPIS_LISTA_NAME)) {
            // The enrolment-indicator frames are restricted to codes 1 and 2.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(" sifIndUpis IN (1,2)");
        }

        // Checked separately from the chain above. The master's sifVU, sifSmjer and akGodina are
        // copied as query strings into the matching child fields, which are the same fields named
        // in bfPkIzvodjenjeProgramaCZU. Null master values are skipped.
        if (lastChild.getName().equals(IZVODJENJEPROGRAMACZU_NAME)) {
            WrapperField wf1 = upisGodineCZUForm.getFormField("F.sifVU").getWrapperField();
            WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();

            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }

            WrapperField wf3 = upisGodineCZUForm.getFormField("F.sifSmjer").getWrapperField();
            WrapperField wf4 = childForm.getFormField("F.sifSmjer").getWrapperField();

            if (!wf3.isNull()) {
                wf4.setQbeString(wf3.getValue().toString());
            }


            WrapperField wf5 = upisGodineCZUForm.getFormField("F.akGodina").getWrapperField();
            WrapperField wf6 = childForm.getFormField("F.akGodina").getWrapperField();

            if (!wf5.isNull()) {
                wf6.setQbeString(wf5.getValue().toString());
            }
        }

    }


    /**
     * Metoda koja se poziva pri kreiranju frame-a
     */
    public void addCustomToolbarButtons() {
        // GUI version 1 builds three toolbar drop-down menus; any other version builds side-bar
        // task panes, and only the side bar offers NALJEPNICE_DIREKTNO_BUTTON. The menu items are
        // created from the caption fields as they stand at this point, so the constructor's
        // renaming must already have happened.
        group.add(sortIme);
        group.add(sortStariMbr);
        group.add(sortJMBAG);

        if (GUIApplicationContext.getGuiVersion() == 1) {
            addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS_BUTTON),
                    new JComponent[]{new JMenuItem(NALJEPNICE_BUTTON),
                            new JSeparator(),
                            new JMenuItem(PRINT_UPISNI_LIST_JEDAN),
                            new JMenuItem(PRINT_UPISNI_LIST_SVE),
                            new JSeparator(),
                            new JSeparator(),
                            new JMenuItem(PRINT_PRISUSTVO_NASTAVI)});

            this.addToolbarGap();

            addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON),
                    new JComponent[]{new JMenuItem(IZBORNIPREDMETI_BUTTON),
                            new JSeparator(),
                            new JMenuItem(PREKIDSTUDIJA_BUTTON),
                            new JMenuItem(UPPREDISPUNJENPREDUVJET_BUTTON)});

            this.addToolbarGap();

            addCustomToolbarMenuButton(new ToolbarMenuButton("Redanje"),
                    new JComponent[]{sortIme, sortStariMbr, sortJMBAG});
        } else {
            addCustomSideBarTaskPane(ALATI_BUTTON, new JComponent[]{
                    createLinkButtonForSideBar(IZBORNIPREDMETI_BUTTON),
                    createSideBarGap(),
                    createLinkButtonForSideBar(PREKIDSTUDIJA_BUTTON),
                    createSideBarGap(),
                    createLinkButtonForSideBar(UPPREDISPUNJENPREDUVJET_BUTTON),
                    createSideBarGap(),
            });

            addCustomSideBarTaskPane(ISPIS_BUTTON, new JComponent[]{
                    createLinkButtonForSideBar(NALJEPNICE_BUTTON),
                    createSideBarGap(),
                    createLinkButtonForSideBar(NALJEPNICE_DIREKTNO_BUTTON),
                    createSideBarGap(),
                    createLinkButtonForSideBar(PRINT_UPISNI_LIST_JEDAN),
                    createSideBarGap(),
                    createLinkButtonForSideBar(PRINT_UPISNI_LIST_SVE),
                    createSideBarGap(),
                    createLinkButtonForSideBar(PRINT_PRISUSTVO_NASTAVI),
                    createSideBarGap(),
            });

            addCustomSideBarTaskPane("Redanje", new JComponent[]{sortIme, sortStariMbr, sortJMBAG});

            // The sort pane and the panes titled "Aktivno polje" and "Pomoć" start collapsed. They
            // are found by title.
            this.setTaskPaneCollapsed("Redanje", true);
            this.setTaskPaneCollapsed("Aktivno polje", true);
            this.setTaskPaneCollapsed("Pomoć", true);
        }

        // The stored value is the caption last chosen, as written by executeCustomAction. The
        // matching radio item is selected, and an unknown value selects the name sort. The value
        // is then replayed as an action, so the wrapper's sort order is set before any fetch.
        String tmp = UserPropertyManager.getUserProperty(this.getPropertyName(userProperty));

        if (tmp.equals(SORT_IME)) {
            sortIme.setSelected(true);
        } else if (tmp.equals(SORT_JMBAG)) {
            sortJMBAG.setSelected(true);
        } else if (tmp.equals(SORT_STARIMBR)) {
            sortStariMbr.setSelected(true);
        } else {
            sortIme.setSelected(true);
        }

        // A value that matches no sort caption falls through every branch of executeCustomAction.
        // In that case the name sort item appears selected, but setOrderBy is not called.
        executeCustomAction(tmp);
    }


    /**
     * Opens the elective-rules frame. The values array order (name, title, class) is what
     * openChild expects, and isOpeningModal recognises the name and makes the frame modal.
     */
    protected void openIzbPredFrame() {
        Object[] values = {IZBUPPRED_LISTA_NAME,
                IZBUPPRED_LISTA_TITLE,
                IZBUPPRED_LISTA_CLASS};
        openChild(values);
    }

    /**
     * Opens the interruption frame modally. customizeOpening then supplies the enrolment key.
     */
    protected void openPrekidStudijaFrame() {
        Object[] values = {PREKIDSTUDIJA_NAME,
                PREKIDSTUDIJA_TITLE,
                PREKIDSTUDIJA_CLASS};
        openChild(values);
    }


    /**
     * Metoda koja se pokreće na akciju nove toolbar gumb
     */

    public void executeCustomAction(String action) {
        //Ako se klikne na stavku izborni predmeti
        if (action.equals(IZBORNIPREDMETI_BUTTON)) {
            // postaviti JMBAG kao property
            UserPropertyManager.setUserProperty("JMBAG",
                    upisGodineCZUForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
            );
            // These keys are global property names, unlike the sort key, which goes through
            // getPropertyName. The JMBAG and sifSmjer values are stored in quoted form, just as
            // they are put into SQL.
            UserPropertyManager.setUserProperty("UPDATE_STARTED", "0");

            UserPropertyManager.setUserProperty("upGodSmjer_sifSmjer", upisGodineCZUForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted());

            try {
                // The procedure fills the upGodSmjerIzbPrav working table for the current sifUpGod
                // and sifSmjer. The count then decides whether there is anything to open: zero
                // rows gives an alert and no frame.
                String ex = "EXECUTE PROCEDURE fillUpGodSmjerIzbP (" +
                        upisGodineCZUForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted() +
                        ", " +
                        upisGodineCZUForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted() +
                        ") ";

                DbStatement.executeUpdateAndRelease(ex);

                SmallintField wfCnt = new SmallintField();
                DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM upGodSmjerIzbPrav",
                        new WrapperField[]{wfCnt});

                if (wfCnt.getIntValue() > 0) {
                    this.openIzbPredFrame();
                } else {
                    this.setMessage("Student ne treba upisivati izborne predmete!", Message.ALERT);
                }
            } catch (SQLException e) {
                this.setMessage(e);
            }

        } else if (action.equals(UpisGodineCZUMDFrame.NALJEPNICE_BUTTON)) {
            // The sticker dialog is centred on the main frame and shown, and the user picks the
            // options.
            StickerDialog sd = new StickerDialog(this, "Tiskanje naljepnica");
            sd.setLocation(GUIApplicationContext.getCenteredOnParent(sd, mainFrame));
            sd.setVisible(true);
        } else if (action.equals(UpisGodineCZUMDFrame.NALJEPNICE_DIREKTNO_BUTTON)) {
            // Builds the same dialog but calls ok(true) directly, without showing it, so the
            // sticker is produced at once.
            StickerDialog sd = new StickerDialog(this, "Tiskanje naljepnica");
            sd.ok(true);
        } else if (action.equals(PRINT_UPISNI_LIST_JEDAN)) {
            // true prints only the shown enrolment; false loops over every fetched row in a
            // background job.
            printUpisniList(true);
        } else if (action.equals(PRINT_UPISNI_LIST_SVE)) {
            printUpisniList(false);
        } else if (action.equals(PRINT_PRISUSTVO_NASTAVI)) {
            printPrisustvoNastaviStud();

        } else if (action.equals(PREKIDSTUDIJA_BUTTON)) {
            this.openPrekidStudijaFrame();
        }

        // A second, independent chain. Any action string is tested here after the first chain, and
        // addCustomToolbarButtons' replay of a sort caption is handled here.
        if (action.equals(UPPREDISPUNJENPREDUVJET_BUTTON)) {
            try {
                SmallintField wfCnt = new SmallintField();


                //Ovu opciju je moguće koristiti isključivo kada je prikazan studentov zadnji upis godine
                DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM upisGodine WHERE sifPrethUpGod = " +
                        upisGodineCZUForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted(),
                        new WrapperField[]{wfCnt});
                // A non-zero count means another enrolment names the shown one as its predecessor
                // (sifPrethUpGod), so the shown enrolment is not the student's latest and the
                // command is refused.
                if (wfCnt.getIntValue() > 0) {
                    this.setMessage("Ovu opciju moguće je koristiti isključivo na studentovom zadnjem upisu godine!", Message.ALERT);

                } else {
                    // Fills upPredIspunjenPredUvjet for the shown enrolment and counts its rows
                    // with the same wfCnt field. The child frame opens only when there is at least
                    // one course to show.
                    DbStatement.executeUpdateAndRelease(
                            "EXECUTE PROCEDURE fillUpPredIspunjenPredUvjet (" +
                                    upisGodineCZUForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted() +
                                    ", " +
                                    upisGodineCZUForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted() +
                                    ") ");
                    DbStatement.executeSelectIntoAndRelease(
                            "SELECT COUNT(*) FROM upPredIspunjenPredUvjet",
                            new WrapperField[]{wfCnt});
                    if (wfCnt.getIntValue() > 0) {
                        Object[] values = {UPPREDISPUNJENPREDUVJET_NAME,
                                UPPREDISPUNJENPREDUVJET_TITLE,
                                UPPREDISPUNJENPREDUVJET_CLASS};

                        openChild(values);
                    } else {
                        this.setMessage("Ne postoje predmeti koje bi student trebao upisati i ispunio je preduvjete za upis!", Message.ALERT);
                    }
                }
            } catch (SQLException e) {
                this.setMessage(e);
            }
        } else if (action.equals(SORT_JMBAG)) {
            // Orders by institution, then JMBAG, then academic year newest first, so one student's
            // enrolments sit together with the latest at the top. The caption is saved as the
            // user's preference.
            upisGodineCZUForm.getWrapper().setOrderBy(
                    new WrapperField[]{
                            upisGodineCZUForm.getFormField("F.sifVU").getWrapperField(),
                            upisGodineCZUForm.getFormField("F.JMBAG").getWrapperField(),
                            upisGodineCZUForm.getFormField("F.akGodina").getWrapperField()
                    },
                    new String[]{"ASC", "ASC", "DESC"}
            );
            UserPropertyManager.setUserProperty(this.getPropertyName(userProperty), SORT_JMBAG);
        } else if (action.equals(SORT_STARIMBR)) {
            // The old student number is not a form field, so it is taken from the wrapper's
            // studVU.mbrStudStari. The rest of the ordering matches the JMBAG sort.
            upisGodineCZUForm.getWrapper().setOrderBy(
                    new WrapperField[]{
                            upisGodineCZUForm.getFormField("F.sifVU").getWrapperField(),
                            ((UpisGodineCZUWrapper) upisGodineCZUForm.getWrapper()).studVU.mbrStudStari,
                            upisGodineCZUForm.getFormField("F.akGodina").getWrapperField()
                    },
                    new String[]{"ASC", "ASC", "DESC"}
            );
            UserPropertyManager.setUserProperty(this.getPropertyName(userProperty), SORT_STARIMBR);

        } else if (action.equals(SORT_IME)) {
            // Surname and then first name break ties within an institution; a student's years
            // still run newest first.
            upisGodineCZUForm.getWrapper().setOrderBy(
                    new WrapperField[]{
                            upisGodineCZUForm.getFormField("F.sifVU").getWrapperField(),
                            upisGodineCZUForm.getFormField("F.prezStud").getWrapperField(),
                            upisGodineCZUForm.getFormField("F.imeStud").getWrapperField(),
                            upisGodineCZUForm.getFormField("F.akGodina").getWrapperField()
                    },
                    new String[]{"ASC", "ASC", "ASC", "DESC"}
            );
            UserPropertyManager.setUserProperty(this.getPropertyName(userProperty), SORT_IME);
        }
    }

    /**
     * The elective-rules, interruption and prerequisite children open modally. Every other child
     * follows the inherited rule.
     */
    protected boolean isOpeningModal(Object[] values) {
        if (values[0] == IZBUPPRED_LISTA_NAME) {
            return true;
        } else if (values[0] == PREKIDSTUDIJA_NAME || values[0] == UPPREDISPUNJENPREDUVJET_NAME) {
            return true;
        }
        return super.isOpeningModal(values);
    }

    /**
     * Metoda koja upravlja omogucenim statusima akcija
     */
    protected boolean isActionPermittedByFrame(String action) {
        // Electives need a shown enrolment while the course list is neither inserting nor
        // updating. Both menus and task panes titled "Alati" or "Ispis" need the DATA state.
        // Stickers need both forms in DATA. Printing needs a data state with the form FSA enabled.
        // Interruption and prerequisite commands need a data state on the master and a stable
        // detail list.
        if (action.equals(IZBORNIPREDMETI_BUTTON)) {
            return (upisGodineCZUForm.getFsa().getState() == FSA.DATA) &&
                    ((upisGodineCZUForm.getFsa().getState() != FSA.UPDATE_STARTED) &&
                            (upPredAllListaForm.getFsa().getState() != FSA.INSERT_STARTED) &&
                            (upPredAllListaForm.getFsa().getState() != FSA.UPDATE_STARTED));
        } else if (action.equals("Alati") ||
                action.equals("Ispis")) {
            return upisGodineCZUForm.getFsa().getState() == FSA.DATA;
        } else if (action.equals(UpisGodineCZUMDFrame.NALJEPNICE_BUTTON) ||
                action.equals(UpisGodineCZUMDFrame.NALJEPNICE_DIREKTNO_BUTTON)) {
            return (upisGodineCZUForm.getFsa().getState() == FSA.DATA) &&
                    (upPredAllListaForm.getFsa().getState() == FSA.DATA);
        } else if (action.equals(PRINT_UPISNI_LIST_JEDAN) ||
                action.equals(PRINT_UPISNI_LIST_SVE) ||
                action.equals(PRINT_PRISUSTVO_NASTAVI)) {
            return (upisGodineCZUForm.getFsa().isDataState()) &&
                    (!upisGodineCZUForm.getFormFsa().isDisabled());
        } else if (action.equals(PREKIDSTUDIJA_BUTTON) ||
                action.equals(UPPREDISPUNJENPREDUVJET_BUTTON)) {
            return (((upisGodineCZUForm.getFsa().isDataState())) &&
                    (upPredAllListaForm.getFsa().isStableState()));
        }
        return super.isActionPermittedByFrame(action);
    }


    private String getKeyForKoristiSePPU() {
        return null;
    }


    /**
     * With samoJedan true, the current wrapper values go straight into the report, which is then
     * previewed. Otherwise a LongJobThread walks the whole cursor under a progress dialog. In
     * every case the finally block moves the cursor back to the row that was shown and reloads it.
     */
    private void printUpisniList(boolean samoJedan) {
        UpisniListReport upisniListReport = new UpisniListReport();
        DbCursor dbc = this.upisGodineCZUForm.getDbCursor();
        UpisGodineCZUWrapper upisGodineCZU = (UpisGodineCZUWrapper) this.upisGodineCZUForm.getWrapper();
        // The position of the shown record is saved so that both the error path of the job and the
        // finally block can return the form to it.
        int tekuci = dbc.getCurrentPosition();

        CharField p_nazPosStat = new CharField();
        p_nazPosStat.setNull();

        try {

            if (samoJedan) {
                upisniListReport.outputToReport(
                        upisGodineCZU.sifUpGod, upisGodineCZU.studVU.stud.spol,
                        upisGodineCZU.studVU.stud.OIB, upisGodineCZU.studVU.stud.datRodj,
                        upisGodineCZU.studVU.stud.mjesto.nazMjesto, upisGodineCZU.studVU.stud.mjesto.drzava.nazDrzava,
                        upisGodineCZU.studVU.orgJed.sifOrgJed, upisGodineCZU.studVU.mbrStudStari,
                        upisGodineCZU.paralelniStudij, upisGodineCZU.studVU.stud.imeStud,
                        upisGodineCZU.studVU.stud.prezStud, upisGodineCZU.JMBAG,
                        upisGodineCZU.akGodina, upisGodineCZU.akGodina2,
                        upisGodineCZU.indUpis.opisIndUpis, upisGodineCZU.nastGodina,
                        upisGodineCZU.sifTemeljFin, upisGodineCZU.sifVU,
                        upisGodineCZU.centarVU.nazCentarVU, upisGodineCZU.studVU.orgJed.mjesto.nazMjesto,
                        upisGodineCZU.datUpis, upisGodineCZU.studStudijVU.oznTipIndeks,
                        upisGodineCZU.studStudijVU.tipIndeks.brojRubrikaUindeksu, upisGodineCZU.rbrIzvodjenja, upisGodineCZU.izvodjenjeProgramaCZU.datumOd
                        , upisGodineCZU.izvodjenjeProgramaCZU.datumDo);
                upisniListReport.finishReport();
                upisniListReport.preview();
            } else {
                LongJobThread job = new LongJobThread() {
                    public void run() {
                        dialog.resetProgress();

                        try {
                            // Cursor positions are 1-based and the bound is inclusive: with 3
                            // fetched rows the job visits 1, 2 and 3. The loop also ends early
                            // once the dialog marks the job stopped.
                            int i = 1;
                            while ((i <= dbc.getRowCount()) && !this.isStopped()) {
                                dbc.fetchAbsolute(i);
                                upisGodineCZU.fetchRest(); // Ovo je obavezno, jer u suprotnom ne dolazi do updatea recorda !
                                upisniListReport.outputToReport(
                                        upisGodineCZU.sifUpGod, upisGodineCZU.studVU.stud.spol,
                                        upisGodineCZU.studVU.stud.OIB, upisGodineCZU.studVU.stud.datRodj,
                                        upisGodineCZU.studVU.stud.mjesto.nazMjesto, upisGodineCZU.studVU.stud.mjesto.drzava.nazDrzava,
                                        upisGodineCZU.studVU.orgJed.sifOrgJed, upisGodineCZU.studVU.mbrStudStari,
                                        upisGodineCZU.paralelniStudij, upisGodineCZU.studVU.stud.imeStud,
                                        upisGodineCZU.studVU.stud.prezStud, upisGodineCZU.JMBAG,
                                        upisGodineCZU.akGodina, upisGodineCZU.akGodina2,
                                        upisGodineCZU.indUpis.opisIndUpis, upisGodineCZU.nastGodina,
                                        upisGodineCZU.sifTemeljFin, upisGodineCZU.sifVU,
                                        upisGodineCZU.centarVU.nazCentarVU, upisGodineCZU.studVU.orgJed.mjesto.nazMjesto,
                                        upisGodineCZU.datUpis, upisGodineCZU.studStudijVU.oznTipIndeks,
                                        upisGodineCZU.studStudijVU.tipIndeks.brojRubrikaUindeksu, upisGodineCZU.rbrIzvodjenja, upisGodineCZU.izvodjenjeProgramaCZU.datumOd
                                        , upisGodineCZU.izvodjenjeProgramaCZU.datumDo);
                                dialog.updateProgress();
                                i++;
                            }

                            if (this.isStopped()) {
                                // Result codes reported to the dialog: -99 when stopped, 0 on
                                // success (the report is finished and previewed only then), and -1
                                // with the exception as result object on an SQL error.
                                dialog.setResult(-99);
                            } else {
                                dialog.finishProgress();
                                dialog.setResult(0);
                                upisniListReport.finishReport();
                                upisniListReport.preview();
                            }
                        } catch (SQLException e) {
                            // After a failure the job tries to put the cursor back on the saved
                            // row. A second failure here is ignored, because the first exception
                            // is already being reported.
                            try {
                                dbc.fetchAbsolute(tekuci);
                                upisGodineCZU.fetchRest();
                            } catch (SQLException ee) {
                            }

                            dialog.setResult(-1);
                            dialog.setResultObject(e);
                        }
                        // Called after both the normal and the error path, once the work and the
                        // result reporting are done.
                        super.run();
                    }
                };
                JLabel countLabel = new JLabel("Upisnih listova za generirati: " + dbc.getRowCount(),
                        JLabel.CENTER);


                // messageOK is overridden with an empty body, so nothing extra runs on OK. The
                // maximum count equals the row count, so each updateProgress call moves the bar
                // one row.
                LongJobDialog d = new LongJobDialog(this.getMainFrame(),
                        this,
                        "Generiranje upisnih listova",
                        countLabel, 2) {
                    public void messageOK() {
                    }
                };
                d.setJob(job);
                d.setMaxCount(dbc.getRowCount());
                d.startJob();

            }


        } catch (SQLException e) {
            // On an SQL error in the single-record path the message is shown and the method
            // returns; the finally block below still restores the cursor.
            MessageDialog.error(this, DbManager.interpret(e));
            return;
        } finally {
            try {
                dbc.fetchAbsolute(tekuci);
                // The wrapper's primary key is reset from the cursor's current row before
                // fetchRest, so the reloaded columns belong to the restored record.
                upisGodineCZU.setPrimKey(dbc.getCurrentRow());
                upisGodineCZU.fetchRest();
            } catch (SQLException e) {
                MessageDialog.error(this, DbManager.interpret(e));
            }
        }
    }

    /**
     * Shows the options dialog and reads its choices after show returns. A cancel disposes of the
     * dialog and prints nothing. The winter, summer, teaching-form and date options are passed to
     * every report row, and the trenutni option chooses between the current record and all fetched
     * rows.
     */
    private void printPrisustvoNastaviStud() {
        PrisustvoNastaviStudDialog pvu = new PrisustvoNastaviStudDialog(this, "Ispis prisustva na nastavi");

        pvu.show();

        if (pvu.isCanceled()) {
            pvu.dispose();
            return;
        }

        boolean print_zimski = pvu.getZimski();
        boolean print_ljetni = pvu.getLjetni();
        boolean print_trenutni = pvu.getTrenutni();

        boolean print_vrNast = pvu.getVrNast();

        DateField datumOd = new DateField();
        DateField datumDo = new DateField();
        datumOd.setNull();
        datumDo.setNull();

        // The dates stay null unless the dialog returns a start date. When it does, an end date is
        // assumed to be present as well and both are copied.
        if (pvu.getDatumOd() != null) {
            datumOd.setValue(pvu.getDatumOd().getTime());
            datumDo.setValue(pvu.getDatumDo().getTime());
        }

        PrisustvoNastaviStudReport prisustvoNastaviStudReport = new PrisustvoNastaviStudReport();
        DbCursor dbc = this.upisGodineCZUForm.getDbCursor();
        UpisGodineCZUWrapper upisGodineCZU = (UpisGodineCZUWrapper) this.upisGodineCZUForm.getWrapper();
        int tekuci = dbc.getCurrentPosition();

        try {
            // The rest follows printUpisniList: a single record is printed at once, all rows go
            // through a stoppable job with the same result codes, and the finally block restores
            // the shown record.
            if (print_trenutni) {
                prisustvoNastaviStudReport.outputToReport(
                        upisGodineCZU.sifUpGod,
                        upisGodineCZU.studVU.orgJed.sifOrgJed, upisGodineCZU.studVU.mbrStudStari,
                        upisGodineCZU.paralelniStudij, upisGodineCZU.studVU.stud.imeStud,
                        upisGodineCZU.studVU.stud.prezStud, upisGodineCZU.JMBAG,
                        upisGodineCZU.akGodina, upisGodineCZU.akGodina2,
                        upisGodineCZU.indUpis.opisIndUpis, upisGodineCZU.nastGodina,
                        upisGodineCZU.sifVU,
                        upisGodineCZU.centarVU.nazCentarVU, upisGodineCZU.studVU.orgJed.mjesto.nazMjesto,
                        upisGodineCZU.datUpis, 1,
                        upisGodineCZU.rbrIzvodjenja, upisGodineCZU.izvodjenjeProgramaCZU.datumOd
                        , upisGodineCZU.izvodjenjeProgramaCZU.datumDo,
                        print_zimski, print_ljetni, print_vrNast, datumOd, datumDo);
                prisustvoNastaviStudReport.finishReport();
                prisustvoNastaviStudReport.preview();
            } else {
                LongJobThread job = new LongJobThread() {
                    public void run() {
                        dialog.resetProgress();

                        try {
                            int i = 1;
                            while ((i <= dbc.getRowCount()) && !this.isStopped()) {
                                dbc.fetchAbsolute(i);
                                upisGodineCZU.fetchRest(); // Ovo je obavezno, jer u suprotnom ne dolazi do updatea recorda !
                                prisustvoNastaviStudReport.outputToReport(
                                        upisGodineCZU.sifUpGod,
                                        upisGodineCZU.studVU.orgJed.sifOrgJed, upisGodineCZU.studVU.mbrStudStari,
                                        upisGodineCZU.paralelniStudij, upisGodineCZU.studVU.stud.imeStud,
                                        upisGodineCZU.studVU.stud.prezStud, upisGodineCZU.JMBAG,
                                        upisGodineCZU.akGodina, upisGodineCZU.akGodina2,
                                        upisGodineCZU.indUpis.opisIndUpis, upisGodineCZU.nastGodina,
                                        upisGodineCZU.sifVU,
                                        upisGodineCZU.centarVU.nazCentarVU, upisGodineCZU.studVU.orgJed.mjesto.nazMjesto,
                                        upisGodineCZU.datUpis, 1,
                                        upisGodineCZU.rbrIzvodjenja, upisGodineCZU.izvodjenjeProgramaCZU.datumOd
                                        , upisGodineCZU.izvodjenjeProgramaCZU.datumDo,
                                        print_zimski, print_ljetni, print_vrNast, datumOd, datumDo);
                                dialog.updateProgress();
                                i++;
                            }

                            if (this.isStopped()) {
                                dialog.setResult(-99);
                            } else {
                                dialog.finishProgress();
                                dialog.setResult(0);
                                prisustvoNastaviStudReport.finishReport();
                                prisustvoNastaviStudReport.preview();
                            }
                        } catch (SQLException e) {
                            try {
                                dbc.fetchAbsolute(tekuci);
                                upisGodineCZU.fetchRest();
                            } catch (SQLException ee) {
                            }

                            dialog.setResult(-1);
                            dialog.setResultObject(e);
                        }
                        super.run();
                    }
                };
                JLabel countLabel = new JLabel("Broj upisnih listova: " + dbc.getRowCount(),
                        JLabel.CENTER);


                LongJobDialog d = new LongJobDialog(this.getMainFrame(),
                        this,
                        "Generiranje izvještaja o prisustvu nastavi",
                        countLabel, 2) {
                    public void messageOK() {
                    }
                };
                d.setJob(job);
                d.setMaxCount(dbc.getRowCount());
                d.startJob();

            }


        } catch (SQLException e) {
            MessageDialog.error(this, DbManager.interpret(e));
            return;
        } finally {
            try {
                dbc.fetchAbsolute(tekuci);
                upisGodineCZU.setPrimKey(dbc.getCurrentRow());
                upisGodineCZU.fetchRest();
            } catch (SQLException e) {
                MessageDialog.error(this, DbManager.interpret(e));
            }
        }
    }

    private void printIzvjestaj() {
        MessageDialog.error(this, "Još nije implementirano");
    }


    /**
     * Offers four mutually exclusive grouping choices, the first preselected. ok turns the choice
     * into trenutni from 1 to 4, and cancel sets the flag that isCanceled reports.
     */
    private class IzvjestajGrupDialog
            extends BasicDialog {

        public String JEDAN = "samo po smjeru";
        public String DVA = "po smjeru i nastavnoj godini";
        public String TRI = "po smjeru, nast. god. i indikatoru upisa";
        public String CETIRI = "po smjeru, nast. god. i indikatoru upisa (apsolventi)";
        public String PITANJE = "Izaberite način grupiranja dohvaćenih studenata:";

        private boolean canceled = false;

        private int trenutni;

        private JRadioButton jedan;
        private JRadioButton dva;
        private JRadioButton tri;
        private JRadioButton cetiri;
        private ButtonGroup group;
        private JPanel pane1;
        private JPanel pane2;
        private JPanel pane3;

        public IzvjestajGrupDialog(FormFrame parent) {
            super(parent.getMainFrame(), "Način grupiranja");

            addOkCancelButtons();

            group = new ButtonGroup();

            jedan = new JRadioButton(this.JEDAN, true);
            dva = new JRadioButton(this.DVA, false);
            tri = new JRadioButton(this.TRI, false);
            cetiri = new JRadioButton(this.CETIRI, false);
            group.add(jedan);
            group.add(dva);
            group.add(tri);
            group.add(cetiri);

            pane1 = new JPanel();
            pane2 = new JPanel();
            pane3 = new JPanel();
            pane1.setLayout(new BorderLayout());
            pane2.setLayout(new BorderLayout());
            pane3.setLayout(new BorderLayout());
            pane1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

            // The four options are stacked in two nested panels, first and second above third and
            // fourth, inside an outer panel with a 5-pixel empty border. The question label sits
            // above them.
            pane2.add(jedan, BorderLayout.NORTH);
            pane2.add(dva, BorderLayout.SOUTH);
            pane3.add(tri, BorderLayout.NORTH);
            pane3.add(cetiri, BorderLayout.SOUTH);

            pane1.add(pane2, BorderLayout.NORTH);
            pane1.add(pane3, BorderLayout.SOUTH);

            fieldPanel.setLayout(new BorderLayout());
            fieldPanel.add(pane1, BorderLayout.SOUTH);
            fieldPanel.add(new JLabel(PITANJE), BorderLayout.NORTH);

            finishAdd();

            pack();
            setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
        }

        /**
         * Packs to the preferred size and then enforces a minimum of 300 by 100 pixels; for
         * example, a packed size of 250 by 80 becomes 300 by 100.
         */
        public void pack() {
            super.pack();

            Dimension d = getSize();

            if (d.width < 300) {
                d.width = 300;
            }

            if (d.height < 100) {
                d.height = 100;
            }

            setSize(d);
        }

        public void cancel() {
            this.canceled = true;

            super.cancel();
        }

        public final boolean isCanceled() {
            return canceled;
        }

        /**
         * Because the group always holds one selected button, and the first starts selected, the
         * final else covers only the fourth option, so trenutni is always between 1 and 4.
         */
        public void ok() {
            if (jedan.isSelected()) {
                trenutni = 1;
            } else if (dva.isSelected()) {
                trenutni = 2;
            } else if (tri.isSelected()) {
                trenutni = 3;
            } else
                trenutni = 4;

            super.ok();
        }

        public int getTrenutni() {
            return trenutni;
        }
    }


	/**
	 * Checks compulsoriness only when no elective group is given: KIPJeObvezanPredZaSmjer is
	 * called with the enrolment's sifVU, sifSmjer and akGodina and the component's keys. A result
	 * of 0 shows a warning, but the method still returns true. It returns false only when the call
	 * fails, and true at once when an elective group is supplied.
	 */
	public boolean izborniPredmet(IntegerField sifPred, SmallintField rbrIzvedba, SmallintField rbrKompIzvPred,
								  SmallintField rbrElUstNastSlusa, IntegerField sifIzbGrupa) {

		UpisGodineCZUWrapper upisGodineCZU = (UpisGodineCZUWrapper) this.upisGodineCZUForm.getWrapper();
		SmallintField obvezni = new SmallintField();
		if (sifIzbGrupa.isNull()) {
			try {
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE " +
						"KIPJeObvezanPredZaSmjer (" +
						upisGodineCZU.sifVU.getQuotedFormatted() +
						", " + sifPred.getQuotedFormatted() +
						", " + rbrIzvedba.getQuotedFormatted() +
						", " + rbrKompIzvPred.getQuotedFormatted() +
						", " + rbrElUstNastSlusa.getQuotedFormatted() +
						", " + upisGodineCZU.sifSmjer.getQuotedFormatted() +
						", " + upisGodineCZU.akGodina.getQuotedFormatted() + ")", new WrapperField[]{obvezni});

				if (!obvezni.isNull()) {
					if (obvezni.getShortValue() == 0) {
						MessageDialog.warning("Ovaj se predmet ne pojavljuje kao obvezni predmet na smjeru.\n Provjerite da li je potrebno navesti izbornu grupu!");

					}
				}
			} catch (SQLException e) {
				this.setMessage(e);
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks getPorukaIzbUpPredKlasicnoKvota whether another student fits on the elective. It
	 * returns the message text, or an empty string when there is none or the call fails (the
	 * failure is shown through setMessage).
	 */
	public String ChkBrojStudIzbPred(IntegerField sifPred, SmallintField rbrIzvedba, SmallintField akGodina,
									 SmallintField rbrElUstNastSlusa, IntegerField sifIzbGrupa) {
		UpisGodineCZUWrapper upisGodineCZU = (UpisGodineCZUWrapper) this.upisGodineCZUForm.getWrapper();

		// Provjera da li je moguće upisati novog studenta na ovaj predmet
		CharField tekstPoruke = new CharField();
		String tekst = new String();
		try {

				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE " +
																		"getPorukaIzbUpPredKlasicnoKvota (" +
																		sifPred.getQuotedFormatted() + ", " +
																		rbrIzvedba.getQuotedFormatted() + ", " +
																		akGodina.getQuotedFormatted() + ", " +
																	  rbrElUstNastSlusa.getQuotedFormatted() + ", " +
																		sifIzbGrupa.getQuotedFormatted() + ")",					                           new WrapperField[]{tekstPoruke});

				if (tekstPoruke.getString().length() > 0) {
						// The pattern matches a literal backslash followed by n, so a message
						// stored as "A\nB" with a real backslash comes back split over two lines.
						tekst = tekstPoruke.getString().replaceAll("\\\\n", "\n");
						}
			} catch (SQLException e) {
						this.setMessage(e);
							 }

		return tekst;
	}

	/**
	 * The getters below return the shared fields themselves. Their values come from
	 * BrojRataDialog.ok and unesiBrojRata, so they are meaningful only after unesiBrojRata has
	 * returned true.
	 */
	public SmallintField getBrRata() {
		return brojRataField;
	}

	public SmallintField getBrUstNast() {
		return brElUstNastField;
	}

	public CharField getOznElUstNast() {
		return oznElUstNast;
	}

	public DecimalField getIznSkolarina() {
		return iznosSkolarineField;
	}

	/**
	 * Counts the distinct oznElUstNast values of elUstNastVU valid for the enrolment's institution
	 * and academic year; a null akGodinaDo means still valid. Zero gives an alert and returns
	 * false. Exactly one value is loaded into oznElUstNast, together with its brojElAkGod. The
	 * dialog is then shown whatever the count, and a cancel returns false.
	 */
	public boolean unesiBrojRata() {
		UpisGodineCZUWrapper upisGodineW = (UpisGodineCZUWrapper) this.upisGodineCZUForm.getWrapper();
		SmallintField brOznElUstNast = new SmallintField();
		try {
			DbStatement.executeSelectIntoAndRelease(
					"SELECT COUNT (DISTINCT oznElUstNast) FROM elUstNastVU " +
							" WHERE sifVU = " + upisGodineW.sifVU.getQuotedFormatted() +
							" AND akGodinaOd <= " + upisGodineW.akGodina.getQuotedFormatted() +
							" AND (akGodinaDo IS NULL OR akGodinaDo >= " +
							upisGodineW.akGodina.getQuotedFormatted() + ")", new WrapperField[]{brOznElUstNast});
		} catch (SQLException e) {
			this.setMessage(e);
			return false;
		}

		if (brOznElUstNast.getIntValue() == 0) {
			this.setMessage("Nije definiran način izvođenja studija!", Message.ALERT);
			return false;
		} else if (brOznElUstNast.getIntValue() == 1)
			try {
				// This try is the whole body of the count-equals-one branch. If a query here
				// fails, the error is shown but the dialog still opens below.
				DbStatement.executeSelectIntoAndRelease("SELECT DISTINCT oznElUstNast FROM elUstNastVU " +
						" WHERE sifVU = " + upisGodineW.sifVU.getQuotedFormatted() +
						" AND akGodinaOd <= " + upisGodineW.akGodina.getQuotedFormatted() +
						" AND (akGodinaDo IS NULL OR akGodinaDo >= " +
						upisGodineW.akGodina.getQuotedFormatted() + ")", new WrapperField[]{oznElUstNast});
				String testUpit = "SELECT brojElAkGod FROM elUstNast " +
						" WHERE oznElUstNast = " + oznElUstNast.getQuotedFormatted();
				DbStatement.executeSelectIntoAndRelease(testUpit, new WrapperField[]{brElUstNastField});

			} catch (SQLException e1) {
				this.setMessage(e1);

		} // end else if

		// The count decides the dialog's layout: above one, a selection combo replaces the fixed
		// label.
		BrojRataDialog pvu = new BrojRataDialog(this, "Odabir broja rata", brElUstNastField, brOznElUstNast);
		this.showBrojRataDialog(pvu);

		if (pvu.isCanceled()) {
			pvu.dispose();
			return false;
		}
		// The combo exists only when several oznElUstNast values were found. Otherwise the single
		// value is read back from the label's text.
		if (pvu.brOznElUstNastCombo != null) this.oznElUstNast.setValue(pvu.brOznElUstNastCombo.getSelectedItem());
		else this.oznElUstNast.setValue(pvu.brOznElUstNastLabel.getText());
		return true;
	}

	/**
	 * Kept as a separate public, non-final method so that a subclass can change how the dialog is
	 * displayed.
	 */
	public void showBrojRataDialog(BrojRataDialog pvu) {
		pvu.show();
	}

	/**
	 * An inner class, so it reads the outer frame's upisGodineCZUForm and writes the outer fields
	 * brojRataField, brElUstNastField, iznosSkolarineField and oznElUstNast directly.
	 */
	public class BrojRataDialog
			extends BasicDialog {

		private boolean canceled = false;
		private SmallintField brojRata = null;
		private SmallintField brElUstNast = null;
		private JComboBox brojRataCombo = new JComboBox();
		private JComboBox brOznElUstNastCombo;
		private JLabel brElUstNastLabel = new JLabel();
		private JLabel brOznElUstNastLabel;
		private JPanel left = new JPanel();
		private JPanel right = new JPanel();

		//Nezavisan panel u koji se postavlja 2 reda labele ako student nema zaduzenja
		private JPanel top = new JPanel();


		private JLabel iznosSkolarinaLabel = new JLabel();  // ovdje ce se ispisati iznos skolarine
		private JLabel iznosRateLabel = new JLabel("Iznos rate"); // mjesto gdje se ispise labela, moze vec imati nesto
		private JLabel iznosRateLabelVrij = new JLabel();  // ovdje ce se ispisati vrijednost rate

		/**
		 * The grid has one row each for tuition, instalment amount and number of instalments, plus
		 * a fourth row when several oznElUstNast values exist; for example, a count of 2 gives i =
		 * 4. Left and right use the same row count, so labels and values line up.
		 */
		public BrojRataDialog(FormFrame parent, String title, SmallintField brElUstNast, SmallintField brOznElUstNast) {
			super(parent.getMainFrame(), title);

			this.brElUstNast = brElUstNast;
			DbCursor dbc = new DbCursor();
			int i = 3;
			if (brOznElUstNast.getIntValue() > 1)
				i++;

			CharField oznValutaAkGodina = new CharField();
			IntegerField akGodina = new IntegerField();
			akGodina.setValue(upisGodineCZUForm.getFormField("F.akGodina").getWrapperField().getIntValue());
			// The currency code for the enrolment's academic year is shown in both amount labels.
			oznValutaAkGodina.setValue(IsvuFunctions.getOznValutaAkGodina(akGodina));
			right.setLayout(new GridLayout(i, 1, 5, 0));
			left.setLayout(new GridLayout(i, 1, 5, 0));
			left.add(new JLabel("Iznos školarine (" + oznValutaAkGodina.getString() + ")"));
			right.add(this.iznosSkolarinaLabel);

			this.iznosRateLabel.setText("Iznos rate (" + oznValutaAkGodina.getString() + ")");
			left.add(this.iznosRateLabel);

			right.add(this.iznosRateLabelVrij);

			try {
				// With several values, the combo is filled from a cursor and a listener is
				// attached only after filling, so adding items does not trigger a recalculation.
				// Choosing another value reruns napuniMaxBrojRataCombo. The do-while reads the
				// first row before asking for the next, which relies on the count above being at
				// least 2.
				if (brOznElUstNast.getIntValue() > 1) {
					left.add(new JLabel("Broj semestara koji se plaćaju "));

					brOznElUstNastCombo = new JComboBox();
					brOznElUstNastCombo.removeAllItems();
					CharField oznElUstNast = new CharField();
					dbc.openAndRelease("SELECT DISTINCT (oznElUstNast) FROM elUstNastVU " +
							" WHERE sifVU = " + upisGodineCZUForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
							" AND akGodinaOd <= " + upisGodineCZUForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
							" AND (akGodinaDo IS NULL OR akGodinaDo >= " + upisGodineCZUForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ")", new WrapperField[]{oznElUstNast});

					dbc.fetchFirst();
					do {
						brOznElUstNastCombo.addItem(oznElUstNast.getString());
					} while (dbc.fetchNext());
					brOznElUstNastCombo.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							napuniMaxBrojRataCombo();
						}
					});

					right.add(brOznElUstNastCombo);
				} else {
					CharField oznElUstNast = new CharField();
					DbStatement.executeSelectIntoAndRelease("SELECT DISTINCT (oznElUstNast) FROM elUstNastVU " +
							" WHERE sifVU = " + upisGodineCZUForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
							" AND akGodinaOd <= " + upisGodineCZUForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
							" AND (akGodinaDo IS NULL OR akGodinaDo >= " + upisGodineCZUForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ")", new WrapperField[]{oznElUstNast});
					dbc.fetchFirst();

					brOznElUstNastLabel = new JLabel(oznElUstNast.getString());
					brOznElUstNastLabel.setHorizontalAlignment(SwingConstants.RIGHT);

				} // end else
			} catch (SQLException e) {
				UpisGodineCZUMDFrame.this.setMessage(e);
			}
			left.add(new JLabel("Broj rata"));

			// Fills the amounts and the instalment combo once before display. It uses the outer
			// oznElUstNast, which the combo's first selected value overwrites when the combo
			// exists.
			this.napuniMaxBrojRataCombo();

			addOkCancelButtons();
			fieldPanel.setLayout(new BorderLayout());
			brElUstNastLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			right.add(brojRataCombo);

			// The two-line notice goes at the top, the captions in the centre column and the
			// values, ending with the instalment combo, in the east column.
			top.setLayout(new GridLayout(2, 1));
			top.add(new JLabel("Student nema zaduženja. Ako želite da mu"));
			top.add(new JLabel("se naprave zaduženja odaberite broj rata."));
			fieldPanel.add(top, BorderLayout.NORTH);

			fieldPanel.add(left, BorderLayout.CENTER);
			fieldPanel.add(right, BorderLayout.EAST);

			finishAdd();

			pack();
			setLocation(GUIApplicationContext.getCenteredOnParent(this, parent));
		}

		public void pack() {
			super.pack();

			Dimension d = getSize();

			if (d.width < 300) {
				d.width = 300;
			}

			if (d.height < 100) {
				d.height = 100;
			}

			setSize(d);
		}

		public void cancel() {
			this.canceled = true;

			super.cancel();
		}

		public final boolean isCanceled() {
			return canceled;
		}

		/**
		 * The labels hold formatted numbers, such as "1250.00" for the tuition, and are parsed
		 * back into the shared fields. On a format error an alert appears and super.ok is not
		 * called, so the dialog stays open.
		 */
		public void ok() {
			try {
				brojRataField.setValue(((Integer) brojRataCombo.getSelectedItem()).intValue());
				brElUstNastField.setValue(Integer.parseInt(brElUstNastLabel.getText()));
				iznosSkolarineField.setValue(Double.parseDouble(iznosSkolarinaLabel.getText()));
			} catch (NumberFormatException e) {
				UpisGodineCZUMDFrame.this.setMessage(upisGodineCZUForm, "Pogrešan format broja.", Message.ALERT);
				return;
			}

			super.ok();
		}

		/**
		 * Runs getIznosSkolarinaUpisGodine with the enrolment's keys and the current oznElUstNast;
		 * it returns the tuition, the maximum number of periods and the maximum number of
		 * instalments. The combo is rebuilt to start with 1 and is followed by every template
		 * instalment count up to that maximum, and the last entry ends up selected.
		 */
		private void napuniMaxBrojRataCombo() {
			SmallintField maxBrRata = new SmallintField();
			SmallintField maxBrElUstNast = new SmallintField();
			DecimalField iznosSkolarina = new DecimalField();
			double iznosRate = 0;
			if (brOznElUstNastCombo != null) oznElUstNast.setValue(brOznElUstNastCombo.getSelectedItem());

			try {
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE " +
						"getIznosSkolarinaUpisGodine(" +
						upisGodineCZUForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + ", " +
						upisGodineCZUForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ", " +
						upisGodineCZUForm.getFormField("F.nastGodina").getWrapperField().getQuotedFormatted() + ", " +
						upisGodineCZUForm.getFormField("F.sifTemeljFin").getWrapperField().getQuotedFormatted() + ", " +
						upisGodineCZUForm.getFormField("F.oznCentarVU").getWrapperField().getQuotedFormatted() + ", " +
						oznElUstNast.getQuotedFormatted() + ", " +
						upisGodineCZUForm.getFormField("F.sifIndUpis").getWrapperField().getQuotedFormatted() + ", " +
						upisGodineCZUForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +
						upisGodineCZUForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted() + ", " +
						upisGodineCZUForm.getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted() + ")",
						new WrapperField[]{iznosSkolarina, maxBrElUstNast, maxBrRata});

			} catch (SQLException e1) {
				UpisGodineCZUMDFrame.this.setMessage(e1);
			}

			this.brElUstNastLabel.setText(maxBrElUstNast.getString());


			// maxBrRata is reused as the fetch target, so after this query it no longer holds the
			// procedure's maximum.
			DbCursor dbc = new DbCursor();
			String testUpit = "SELECT DISTINCT(brojRata) " +
					"FROM predlozakEvidSkolarina " +
					" WHERE sifVU = " + upisGodineCZUForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
					" AND akGodina = " + upisGodineCZUForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
					" AND brojRata <= " + maxBrRata.getQuotedFormatted();
			brojRataCombo.removeAllItems();
			int cnt = 1;
			brojRataCombo.addItem(new Integer(1));
			try {
				dbc.openAndRelease(testUpit, new WrapperField[]{maxBrRata});
				dbc.fetchFirst();
				// Example: maximum 4 with templates for 2 and 4 gives items 1, 2 and 4, cnt 3, so
				// index 2 (four instalments) is selected. With no template rows only 1 remains,
				// and the instalment equals the whole tuition, such as 1250.00 / 1 = 1250.00.
				if (dbc.getRowCount() > 0) {
					do {
						brojRataCombo.addItem(maxBrRata.getInteger());
						cnt++;
					} while (dbc.fetchNext());

					brojRataCombo.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							promijeniIznosRate();
						}
					});
				} else {
					// nema predefiniranog broja rata: iznos rate racuna se za jednu ratu
					iznosRate = (iznosSkolarina.getDoubleValue() / ((Integer) brojRataCombo.getSelectedItem()).intValue());
					DecimalField iznosRateField = new DecimalField();
					iznosRateField.setValue(iznosRate);
					iznosRateField.setFormat("########0.00");
					this.iznosRateLabelVrij.setText(iznosRateField.getFormatted());
				}

			} catch (SQLException e1) {
				UpisGodineCZUMDFrame.this.setMessage(e1);
			}

			iznosSkolarina.setFormat("########0.00");
			this.iznosSkolarinaLabel.setText(iznosSkolarina.getFormatted()); // ispisivanje vrijednosti skolarine
			// The tuition label is written before the selection changes, so any action event this
			// selection raises reaches promijeniIznosRate with the new tuition already in the
			// label.
			brojRataCombo.setSelectedIndex(cnt - 1);
		}

		private void promijeniIznosRate() {
			// pri praznjenju liste nije odabran nijedan broj rata
			if (brojRataCombo.getSelectedItem() == null) {
				return;
			}
			// Divides the displayed tuition by the selected count and shows it with two decimals;
			// for example, 1250.00 / 4 = 312.5, which is shown as 312.50.
			double iznosRate = (Double.parseDouble(this.iznosSkolarinaLabel.getText())) / ((Integer) brojRataCombo.getSelectedItem()).intValue();
			DecimalField iznosRateField = new DecimalField();
			iznosRateField.setFormat("########0.00");
			iznosRateField.setValue(iznosRate);
			this.iznosRateLabelVrij.setText(iznosRateField.getFormatted());
		}
	}



	/**
	 * Delegates the preview action to the shared report preview helper, passing this frame.
	 */
	public void preview(){
	   	IsvuMDFrameReportPreview.preview(this);
    }

	/**
	 * When this frame was opened from a parent named "upisStudRazred" or "upisStudRazredCZU", that
	 * parent's default FreeForm is refetched so it shows the current data. With no parent, or a
	 * parent with any other name, nothing happens.
	 */
	public void refetchPolaznaForma(){

		if ((mainFrame.getParentFrame(this)!=null)&& ((mainFrame.getParentFrame(this).getName().equals("upisStudRazred"))||(mainFrame.getParentFrame(this).getName().equals("upisStudRazredCZU")))){
			((FreeForm)((FormFrame)mainFrame.getParentFrame(this)).getDefaultForm()).refetch();
		}
	}

}
