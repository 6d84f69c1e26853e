/*
 * Builds a master-detail frame for one survey calendar record, held in kalendarAnketaForm. Five
 * detail lists limit which study directions, course components and teaching types the survey
 * covers, and which students or teachers fill it in. init creates the forms, nests them in split,
 * caption and tabbed containers, restores the saved column-visibility choices, and wires the
 * master-detail keys, multi-form QBE and lookup frames. When a lookup or tool frame opens,
 * customizeOpening copies the master's org unit, year and ordinal into the child's QBE fields and
 * sets a predefined SQL where part built from the master's current values.
 * isActionPermittedByFrame gates actions on the detail lists by the master's state, and the
 * statistics action starts a job that fills a temporary table before the child list confirms its
 * query.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.CaptionFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.anketa.KalendarAnketaForm;
import isvu.app.standalone.gui.form.anketa.OsobaZaAnketaListaForm;
import isvu.app.standalone.gui.form.anketa.PredKalendarAnketaListaForm;
import isvu.app.standalone.gui.form.anketa.SmjerKalendarAnketaListaForm;
import isvu.app.standalone.gui.form.anketa.StudZaAnketaListaForm;
import isvu.app.standalone.gui.form.anketa.VrNastKalendarAnketaListaForm;
import isvu.db.wrapper.anketa.PredKalendarAnketaWrapper;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Each constant group below holds the name, title, menu caption and frame class of a frame that
 * can be opened from here. The bindLookup, bindList and openChild calls pass the same values as
 * literal strings, while customizeOpening picks its branch by comparing lastChild's name with the
 * _NAME constants. Renaming a frame therefore means changing both the literal and the constant, or
 * the matching branch silently stops running.
 */
public class KalendarAnketaMDFrame extends ClassicFormFrame {

    /**
     * These three values repeat the literal arguments given to bindList in init for the calendar's
     * own list frame.
     */
    public static final String KALENDARANKETA_LISTA_NAME = "kalendarAnketa_lista";
    public static final String KALENDARANKETA_LISTA_TITLE = "Lista-Kalendar provo\u0111enja ankete";
    public static final String KALENDARANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.KalendarAnketaListaFrame";

    public static final String ORGJED_NAME = "orgJed";
    public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
    public static final String ORGJED_MENU = "Ustrojstvena jedinica";
    public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    public static final String ANKETA_NAME = "anketa";
    public static final String ANKETA_TITLE = "Anketa";
    public static final String ANKETA_MENU = "Anketa";
    public static final String ANKETA_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketniObrazacMDFrame";

    public static final String ANKETA_LISTA_NAME = "anketa_lista";
    public static final String ANKETA_LISTA_TITLE = "Lista-Anketa";
    public static final String ANKETA_LISTA_MENU = "Lista-Anketa";
    public static final String ANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.AnketniObrazacGlavaListaFrame";

    public static final String OBJEKTPROCJENA_NAME = "objekt_procjena";
    public static final String OBJEKTPROCJENA_TITLE = "Anketom se procjenjuje";
    public static final String OBJEKTPROCJENA_MENU = "Anketom se procjenjuje";
    public static final String OBJEKTPROCJENA_CLASS = "isvu.app.standalone.gui.frame.basic.ObjektProcjenaFrame";

    public static final String OBJEKTPROCJENA_LISTA_NAME = "objekt_procjena_lista";
    public static final String OBJEKTPROCJENA_LISTA_TITLE = "Lista-Anketom se procjenjuje";
    public static final String OBJEKTPROCJENA_LISTA_MENU = "Lista-Anketom se procjenjuje";
    public static final String OBJEKTPROCJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ObjektProcjenaListaFrame";

    public static final String RBRELUSTNASTV_NAME = "rbrElUstNastV";
    public static final String RBRELUSTNASTV_TITLE = "Redni broj elementa ustroja nastave";
    public static final String RBRELUSTNASTV_MENU = "Redni broj elementa ustroja nastave";
    public static final String RBRELUSTNASTV_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";

    public static final String RBRELUSTNASTV_LISTA_NAME = "rbrElUstNastV_lista";
    public static final String RBRELUSTNASTV_LISTA_TITLE = "Lista-Redni broj elementa ustroja nastave";
    public static final String RBRELUSTNASTV_LISTA_MENU = "Lista-Redni broj elementa ustroja nastave";
    public static final String RBRELUSTNASTV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

    /**
     * SMJER_NAME and SMJER_LISTA_NAME both select the direction branch of customizeOpening, so the
     * free form and the grid lookup get the same QBE copy and year condition.
     */
    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Smjer";
    public static final String SMJER_MENU = "Smjer";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-Smjer";
    public static final String SMJER_LISTA_MENU = "Lista-smjer";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.SmjerMLListaFrame";

    public static final String TIPSMJER_LISTA_NAME = "tipSmjer_lista";
    public static final String TIPSMJER_LISTA_TITLE = "Lista-Tip smjera";
    public static final String TIPSMJER_LISTA_MENU = "Lista-Tip smjera";
    public static final String TIPSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame";

    public static final String RAZSTUDIJ_NAME = "razStudij";
    public static final String RAZSTUDIJ_TITLE = "Razina studija";
    public static final String RAZSTUDIJ_MENU = "Razina studija";
    public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";

    public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
    public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
    public static final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";
    public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

    /**
     * Opening a frame with this name runs the course-component branch of customizeOpening, which
     * copies three master fields and adds the NOT EXISTS and direction-based conditions.
     */
    public static final String KIPAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
    public static final String KIPAKGOD_LISTA_TITLE = "Lista-Predmeti koji se predaju u akademskoj godini (el.strukture studija)";
    public static final String KIPAKGOD_LISTA_MENU = "Lista-Predmeti koji se predaju u akademskoj godini (el.strukture studija)";
    public static final String KIPAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.KompIzvPredAkGodListaFrame";

    /**
     * This name selects the customizeOpening branch that only copies the master's org unit into
     * the child's F.sifVU; no predefined where part is set for it.
     */
    public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
    public static final String VRNASTVU_LISTA_TITLE = "Lista-Vrsta nastave na visokom u\u010dili\u0161tu";
    public static final String VRNASTVU_LISTA_MENU = "Lista-Vrsta nastave na visokom u\u010dili\u0161tu";
    public static final String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";

    public static final String STUDVU_NAME = "studVU";
    public static final String STUDVU_TITLE = "Studenti kandidati za ispunjavanje ankete";
    public static final String STUDVU_MENU = "Studenti kandidati za ispunjavanje ankete";
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";

    /**
     * customizeOpening compares lastChild's name with this exact spelling, and the grid lookup for
     * students is bound under the same string, so the two must stay identical for the student
     * branch to run.
     */
    public static final String STUDVU_LISTA_NAME = "studVU_lsita";
    public static final String STUDVU_LISTA_TITLE = "Lista-Studenti kandidati za ispunjavanje ankete";
    public static final String STUDVU_LISTA_MENU = "Lista-Studenti kandidati za ispunjavanje ankete";
    public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.StudVUOPListaFrame";

    /**
     * Both ALLOSOBAUSTPUB names select the teacher branch of customizeOpening, which writes the
     * org unit into the child's F.sifUstanova rather than F.sifVU.
     */
    public static final String ALLOSOBAUSTPUB_NAME = "vOsobaUstPub";
    public static final String ALLOSOBAUSTPUB_TITLE = "Izvo\u0111a\u010di u akademskoj godini i semestru ankete";
    public static final String ALLOSOBAUSTPUB_MENU = "Izvo\u0111a\u010di u akademskoj godini i semestru ankete";
    public static final String ALLOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubFrame";

    public static final String ALLOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
    public static final String ALLOSOBAUSTPUB_LISTA_TITLE = "Lista-Izvo\u0111a\u010di u akademskoj godini i semestru ankete";
    public static final String ALLOSOBAUSTPUB_LISTA_MENU = "Lista-Izvo\u0111a\u010di u akademskoj godini i semestru ankete";
    public static final String ALLOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.AllOsobaUstPubListaFrame";

    /**
     * executeCustomAction opens this list with the same name, title and class as literals; the
     * name then selects the branch that builds the unassigned-students condition and runs the
     * query at once.
     */
    public static final String STUDSLUSAVRNAST_LISTA_NAME = "studSlusaVrNast_lista";
    public static final String STUDSLUSAVRNAST_LISTA_TITLE = "Lista-Studenti koji nisu raspore\u0111eni u grupe za nastavu";
    public static final String STUDSLUSAVRNAST_LISTA_MENU = "Lista-Studenti koji nisu raspore\u0111eni u grupe za nastavu";
    public static final String STUDSLUSAVRNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.StudSlusaVrNastListaFrame";

    /**
     * Opened from executeCustomAction; its customizeOpening branch first starts the job that fills
     * the temporary statistics table, then confirms the child's query.
     */
    public static final String STATIZLAZ_LISTA_NAME = "statIzlazAnketa_lista";
    public static final String STATIZLAZ_LISTA_TITLE = "Odaziv studenata anketi";
    public static final String STATIZLAZ_LISTA_MENU = "Odaziv studenata anketi";
    public static final String STATIZLAZ_LISTA_CLASS = "isvu.app.standalone.gui.frame.anketa.StatIzlazAnketaTempListaFrame";

    /**
     * The master form and its five detail lists. All six are created in init. customizeOpening,
     * isActionPermittedByFrame and the statistics methods read the master's current field values
     * and state through kalendarAnketaForm.
     */
    protected KalendarAnketaForm kalendarAnketaForm;
    protected SmjerKalendarAnketaListaForm smjerKalendarAnketaListaForm;
    protected PredKalendarAnketaListaForm predKalendarAnketaListaForm;
    protected VrNastKalendarAnketaListaForm vrNastKalendarAnketaListaForm;
    protected StudZaAnketaListaForm studZaAnketaListaForm;
    protected OsobaZaAnketaListaForm osobaZaAnketaListaForm;

    /**
     * Each caption below is also an action key: the same text labels the menu item or side bar
     * link and is the action string compared in executeCustomAction and isActionPermittedByFrame.
     * Changing a caption changes the action it stands for.
     */
    private String NERASPOREDJENI = "Neraspore\u0111eni studenti";
    private String ALATI_BUTTON = "Alati";

    private String STAT_IZLAZ = "Odaziv studenata anketi";
    private String STATISTIKA_BUTTON = "Statistika";

    /**
     * Used as the caption of the toolbar menu button in GUI version 1 and as the title of the side
     * bar task pane otherwise.
     */
    public static final String VIDLJIVOST_STUPACA = "Vidljivost stupaca";

    /**
     * Check items that show or hide the three optional count columns of
     * predKalendarAnketaListaForm. The same instances are put into the toolbar menu or the side
     * bar by addCustomToolbarButtons, so they must be created in init first.
     */
    private JCheckBoxMenuItem prikaziUkupnoUpisaloKIPZaAnketa;
    private JCheckBoxMenuItem prikaziBrStudMozePristupitiAnketa;
    private JCheckBoxMenuItem prikaziBrStudPristupioAnketa;

    /**
     * These captions are the keys under which UserPropertyManager stores each item's state, and
     * the mode values that handleListFormColumns compares. Editing a caption makes earlier saved
     * choices unreachable under the new key.
     */
    private String UKUPNOUPISALOKIPZAANKETA = "Upisalo studenata";
    private String BRSTUDMOZEPRISTUPITIANKETA = "Mo\u017ee pristupiti";
    private String BRSTUDPRISTUPIOANKETA = "Pristupilo";

    /**
     * Only sets the help ID. The forms and bindings are built later in init, so no field is usable
     * right after construction.
     */
    public KalendarAnketaMDFrame() {
        setHelpIDString("ID_IzvodenjeAnkete");
    }

    /**
     * The order of steps matters. Check items and listeners are made first, then the forms. Saved
     * column choices are restored only after predKalendarAnketaListaForm exists, because
     * handleListFormColumns casts and edits its wrapper. The MD, QBE and lookup bindings come
     * last, once every form has been added to the frame.
     */
    protected void init() {
        prikaziUkupnoUpisaloKIPZaAnketa = new JCheckBoxMenuItem(UKUPNOUPISALOKIPZAANKETA);
        prikaziBrStudMozePristupitiAnketa = new JCheckBoxMenuItem(BRSTUDMOZEPRISTUPITIANKETA);
        prikaziBrStudPristupioAnketa = new JCheckBoxMenuItem(BRSTUDPRISTUPIOANKETA);

        // A click first stores the new state as the string "true" or "false" under the caption
        // key, then applies it. For example, ticking the first item writes "true" under "Upisalo
        // studenata" and sets PRIKAZI_UKUPNOUPISALOKIPZAANKETA on the component wrapper to true
        // before rebuilding its fields.
        prikaziUkupnoUpisaloKIPZaAnketa.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                UserPropertyManager.setUserProperty(UKUPNOUPISALOKIPZAANKETA, new Boolean(prikaziUkupnoUpisaloKIPZaAnketa.isSelected()).toString());
                handleListFormColumns(UKUPNOUPISALOKIPZAANKETA, prikaziUkupnoUpisaloKIPZaAnketa.isSelected());
            }
        });

        // Same pattern for the "can access" count column: persist the state, then toggle
        // PRIKAZI_BRSTUDMOZEPRISTUPITIANKETA through handleListFormColumns.
        prikaziBrStudMozePristupitiAnketa.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                UserPropertyManager.setUserProperty(BRSTUDMOZEPRISTUPITIANKETA,
                        new Boolean(prikaziBrStudMozePristupitiAnketa.isSelected()).toString());
                handleListFormColumns(BRSTUDMOZEPRISTUPITIANKETA,
                        prikaziBrStudMozePristupitiAnketa.isSelected());
            }
        });

        // Same pattern for the "accessed" count column, toggling PRIKAZI_BRSTUDPRISTUPIOANKETA.
        prikaziBrStudPristupioAnketa.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                UserPropertyManager.setUserProperty(BRSTUDPRISTUPIOANKETA,
                        new Boolean(prikaziBrStudPristupioAnketa.isSelected()).toString());
                handleListFormColumns(BRSTUDPRISTUPIOANKETA,
                        prikaziBrStudPristupioAnketa.isSelected());
            }
        });

        // Each detail form gets this frame and the caption shown above its grid; the master form
        // gets only the frame.
        kalendarAnketaForm = new KalendarAnketaForm(this);
        smjerKalendarAnketaListaForm = new SmjerKalendarAnketaListaForm(this, "Element strukture studija");
        predKalendarAnketaListaForm = new PredKalendarAnketaListaForm(this, "Komponenta predmeta");
        vrNastKalendarAnketaListaForm = new VrNastKalendarAnketaListaForm(this, "Vrsta nastave koju izvodi " +
                "izvo\u0111a\u010d koji se procjenjuje");
        // The student list is an anonymous subclass so that a committed change there can refresh
        // the component list. Only the PRIKAZI_BRSTUDMOZEPRISTUPITIANKETA flag triggers the
        // refetch; the other two optional columns do not.
        studZaAnketaListaForm = new StudZaAnketaListaForm(this, "Studenti koji ispunjavaju anketu") {

            protected void afterUpdatePostCommit() {
                // The refetch is skipped when the component list holds no data, so a form that has
                // not yet fetched rows is never forced to query.
                if (predKalendarAnketaListaForm.getFsa().isDataState()) {
                    PredKalendarAnketaWrapper pkaw = (PredKalendarAnketaWrapper) predKalendarAnketaListaForm.getWrapper();
                    if (pkaw.PRIKAZI_BRSTUDMOZEPRISTUPITIANKETA)
                        predKalendarAnketaListaForm.refetch();
                }

                // The base post-commit handling runs after the component list has been refetched.
                super.afterUpdatePostCommit();
            }
        };
        osobaZaAnketaListaForm = new OsobaZaAnketaListaForm(this, "Nastavnici koji ispunjavaju anketu");
        ///////////////////////////////////////////////////////////////////////////////////////////////////
        // 1. INIT OF FORMS
        ///////////////////////////////////////////////////////////////////////////////////////////////////

        addForm(kalendarAnketaForm);
        // Every form must be registered with addForm before it is placed in a container or named
        // in bindMDForms or bindLookup.
        addForm(smjerKalendarAnketaListaForm);
        addForm(predKalendarAnketaListaForm);
        addForm(vrNastKalendarAnketaListaForm);
        addForm(studZaAnketaListaForm);
        addForm(osobaZaAnketaListaForm);

        ///////////////////////////////////////////////////////////////////////////////////////////////////
        // 2. ADDING COMPONENT
        ///////////////////////////////////////////////////////////////////////////////////////////////////

        // ogranicenja
        SplitFrameContainer sp0 = new SplitFrameContainer(1);
        // The final layout tree is sp4. Its top is sp2, which holds sp1 (master over the
        // teaching-type list) above cp1 (sp0: direction list over component list). Its bottom is
        // cp2, holding the student and teacher tabs.
        sp0.addTopFrameComponent(smjerKalendarAnketaListaForm);
        sp0.addBottomFrameComponent(predKalendarAnketaListaForm);

        SplitFrameContainer sp1 = new SplitFrameContainer(1);
        sp1.addTopFrameComponent(kalendarAnketaForm);
        sp1.addBottomFrameComponent(vrNastKalendarAnketaListaForm);

        // grupa ispitanika klapna
        CaptionFrameContainer cp1 = new CaptionFrameContainer("Ograni\u010denja na grupu ispitanika");
        cp1.addFrameComponent(sp0, null);
        // The caption is indented 20 pixels on the left, and its colour is blue darkened twice;
        // cp2 below uses the same styling.
        cp1.setCaptionBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
        cp1.setCaptionColor(Color.BLUE.darker().darker());

        SplitFrameContainer sp2 = new SplitFrameContainer(0);
        sp2.addTopFrameComponent(sp1);
        sp2.addBottomFrameComponent(cp1);

        // grupa ispunjavaca klapna
        TabbedFrameContainer tp3 = new TabbedFrameContainer();
        // Students and teachers share one tabbed area, so only one of the two lists is visible at
        // a time.
        tp3.addFrameComponent(studZaAnketaListaForm, "Studenti");
        tp3.addFrameComponent(osobaZaAnketaListaForm, "Nastavnici");


        CaptionFrameContainer cp2 = new CaptionFrameContainer("Popis studenata ili " +
                "nastavnika koji ispunjavaju anketu (samo ako nije navedeno da ispunjavaju svi)");
        cp2.addFrameComponent(tp3, null);
        cp2.setCaptionBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
        cp2.setCaptionColor(Color.BLUE.darker().darker());

        SplitFrameContainer sp4 = new SplitFrameContainer(0);
        sp4.addTopFrameComponent(sp2);
        sp4.addBottomFrameComponent(cp2);

        // Only the outermost container is added to the frame; every form reaches the frame through
        // this tree.
        addFrameComponent(sp4);

        // spremljene korisnicke postavke vidljivosti stupaca
        if (UserPropertyManager.getUserProperty(UKUPNOUPISALOKIPZAANKETA).equals("true")) {
            // Only a stored value equal to exactly "true" turns a column on; any other string
            // leaves the item unticked and the column at the wrapper's default. setState and
            // setSelected both set the item's selection, and setting it from code fires no
            // ActionListener, so handleListFormColumns is called directly and the property is not
            // written back.
            prikaziUkupnoUpisaloKIPZaAnketa.setState(true);
            handleListFormColumns(UKUPNOUPISALOKIPZAANKETA, true);
        }
        if (UserPropertyManager.getUserProperty(BRSTUDMOZEPRISTUPITIANKETA).equals("true")) {
            prikaziBrStudMozePristupitiAnketa.setSelected(true);
            handleListFormColumns(BRSTUDMOZEPRISTUPITIANKETA, true);
        }
        if (UserPropertyManager.getUserProperty(BRSTUDPRISTUPIOANKETA).equals("true")) {
            prikaziBrStudPristupioAnketa.setSelected(true);
            handleListFormColumns(BRSTUDPRISTUPIOANKETA, true);
        }

        ///////////////////////////////////////////////////////////////////////////////////////////////////
        // 3. BIND COMPONENTS
        ///////////////////////////////////////////////////////////////////////////////////////////////////

        bindList("kalendarAnketa_lista", "Lista-Kalendar provo\u0111enja ankete", "isvu.app.standalone." +
                "gui.frame.anketa.KalendarAnketaListaFrame");

        // multiform qbe
        smjerKalendarAnketaListaForm.setMultiFormQueryEnabled(true);
        // Each detail list takes part in multi-form query by example, with the master connected to
        // it under the name "kalendarAnketa"; all five use the same connection name.
        kalendarAnketaForm.addMultiformQbeConnection(smjerKalendarAnketaListaForm, "kalendarAnketa");
        predKalendarAnketaListaForm.setMultiFormQueryEnabled(true);
        kalendarAnketaForm.addMultiformQbeConnection(predKalendarAnketaListaForm, "kalendarAnketa");
        vrNastKalendarAnketaListaForm.setMultiFormQueryEnabled(true);
        kalendarAnketaForm.addMultiformQbeConnection(vrNastKalendarAnketaListaForm, "kalendarAnketa");
        studZaAnketaListaForm.setMultiFormQueryEnabled(true);
        kalendarAnketaForm.addMultiformQbeConnection(studZaAnketaListaForm, "kalendarAnketa");
        osobaZaAnketaListaForm.setMultiFormQueryEnabled(true);
        kalendarAnketaForm.addMultiformQbeConnection(osobaZaAnketaListaForm, "kalendarAnketa");
        // bindMDForms
        Object[] bf1 = {"F.sifOrgJed", "F.sifAnketa", "F.akGodina", "F.oznElUstNast", "F.rbrElUstNast"};
        Object[] bf2 = {"F.sifVU", "F.sifAnketa", "F.akGodina", "F.oznElUstNast", "F.rbrElUstNast"};
        // All five detail lists share the same five-field master-detail key, so they all follow
        // the same master row.
        bindMDForms(kalendarAnketaForm, smjerKalendarAnketaListaForm, bf1, bf2);
        bindMDForms(kalendarAnketaForm, predKalendarAnketaListaForm, bf1, bf2);
        bindMDForms(kalendarAnketaForm, vrNastKalendarAnketaListaForm, bf1, bf2);
        bindMDForms(kalendarAnketaForm, studZaAnketaListaForm, bf1, bf2);
        bindMDForms(kalendarAnketaForm, osobaZaAnketaListaForm, bf1, bf2);

        // bindLookup
        Object[] bfFkOrgJed = {"F.sifOrgJed"};
        Object[] bfPkOrgJed = {"F.sifOrgJed"};
        Object[] bfFkAnketa = {"F.sifAnketa"};
        // For the survey lookup the names differ across the pair: the calendar's F.sifAnketa is
        // filled from the chooser's F.sifElement.
        Object[] bfPkAnketa = {"F.sifElement"};
        Object[] bfPkObjektProcjena = {"F.sifObjektProcjena"};
        Object[] bfFkObjektProcjena = {"F.sifObjektProcjena"};
        Object[] bfFkRbrElUstNastV = {"F.oznElustNast", "F.rbrElUstNast"};
        Object[] bfPkRbrElUstNastV = {"F.oznElUstNast", "F.rbr"};
        Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
        Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};
        Object[] bfFkTipSmjer = {"F.sifTipSmjer"};
        Object[] bfPkTipSmjer = {"F.sifTipSmjer"};
        Object[] bfFkRazStudij = {"F.sifRazStudij"};
        Object[] bfPkRazStudij = {"F.sifRazStudij"};

        // The course-component lookup uses one array for both sides plus a third array with the
        // same three fields, passed to the seven-argument bindLookup below.
        Object[] bfKIPAkGod = {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
        Object[] bfSensitiveKIP = {"F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred"};
        Object[] bfFkVrNastVU = {"F.oznVrNast"};
        Object[] bfPkVrNastVU = {"F.oznVrNast"};
        Object[] bfPkAllOsobaUstPub = {"F.oznOsoba"};
        Object[] bfFkAllOsobaUstPub = {"F.oznOsoba"};
        Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
        Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};

        // Most lookups are bound twice, as a free form and as a grid, with the same key arrays.
        // The type-of-direction, course-component and teaching-type lookups are bound only as
        // grids.
        bindLookup("Lookup free", "Ustrojstvena jedinica",
                "orgJed", "Ustrojstvena jedinica",
                "isvu.app.standalone.gui.frame.basic.OrgJedFrame",
                kalendarAnketaForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup grid", "Lista-Ustrojstvena jedinica",
                "orgJed_lista", "Lista-Ustrojstvena jedinica",
                "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame",
                kalendarAnketaForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup free", "Anketa",
                "anketa", "Anketa",
                "isvu.app.standalone.gui.frame.anketa.AnketniObrazacMDFrame",
                kalendarAnketaForm, bfFkAnketa, bfPkAnketa);
        bindLookup("Lookup grid", "Lista-Anketa",
                "anketa_lista", "Lista-Anketa",
                "isvu.app.standalone.gui.frame.anketa.AnketniObrazacGlavaListaFrame",
                kalendarAnketaForm, bfFkAnketa, bfPkAnketa);
        bindLookup("Lookup free", "Anketom se procjenjuje",
                "objekt_procjena", "Anketom se procjenjuje",
                "isvu.app.standalone.gui.frame.basic.ObjektProcjenaFrame",
                kalendarAnketaForm, bfFkObjektProcjena, bfPkObjektProcjena);
        bindLookup("Lookup grid", "Lista-Anketom se procjenjuje",
                "objekt_procjena_lista", "Lista-Anketom se procjenjuje",
                "isvu.app.standalone.gui.frame.basic.ObjektProcjenaListaFrame",
                kalendarAnketaForm, bfFkObjektProcjena, bfPkObjektProcjena);
        bindLookup("Lookup free", "Redni broj elementa ustroja nastave",
                "rbrElUstNastV", "Redni broj elementa ustroja nastave",
                "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame",
                kalendarAnketaForm, bfFkRbrElUstNastV, bfPkRbrElUstNastV);
        bindLookup("Lookup grid", "Lista-Redni broj elementa ustroja nastave",
                "rbrElUstNastV_lista", "Lista-Redni broj elementa ustroja nastave",
                "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame",
                kalendarAnketaForm, bfFkRbrElUstNastV, bfPkRbrElUstNastV);
        // Direction lookups attach to the direction list. Their names "smjer" and "smjer_lista"
        // select the branch of customizeOpening that adds the year window and the NOT EXISTS
        // condition.
        bindLookup("Lookup free", "Smjer",
                "smjer", "Smjer",
                "isvu.app.standalone.gui.frame.nasprog.SmjerMLFrame",
                smjerKalendarAnketaListaForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", "Lista-smjer",
                "smjer_lista", "Lista-Smjer",
                "isvu.app.standalone.gui.frame.anketa.SmjerMLListaFrame",
                smjerKalendarAnketaListaForm, bfFkSmjer, bfPkSmjer);
        bindLookup("Lookup grid", "Lista-Tip smjera",
                "tipSmjer_lista", "Lista-Tip smjera",
                "isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame",
                smjerKalendarAnketaListaForm, bfFkTipSmjer, bfPkTipSmjer);
        bindLookup("Lookup free", "Razina studija",
                "razStudij", "Razina studija",
                "isvu.app.standalone.gui.frame.basic.RazStudijFrame",
                smjerKalendarAnketaListaForm, bfFkRazStudij, bfPkRazStudij);
        bindLookup("Lookup grid", "Lista-Razina studija",
                "razStudij_lista", "Lista-Razina studija",
                "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame",
                smjerKalendarAnketaListaForm, bfFkRazStudij, bfPkRazStudij);

        // The only lookup bound with the extra third key array; the child frame name
        // "kompIzvPredAkGod_lista" selects the course-component branch of customizeOpening.
        bindLookup("Lookup grid", "Lista-Predmeti koji se predaju u akademskoj godini (el.strukture studija)",
                "kompIzvPredAkGod_lista", "Lista-Predmeti koji se predaju u akademskoj godini (el.strukture studija)",
                "isvu.app.standalone.gui.frame.anketa.KompIzvPredAkGodListaFrame",
                predKalendarAnketaListaForm, bfKIPAkGod, bfKIPAkGod, bfSensitiveKIP);

        // The teaching-type grid lookup feeds the teaching-type list; its child gets only the org
        // unit copied into F.sifVU.
        bindLookup("Lookup grid", "Lista-Vrsta nastave na visokom u\u010dili\u0161tu",
                "vrNastVU_lista", "Lista-Vrsta nastave na visokom u\u010dili\u0161tu",
                "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame",
                vrNastKalendarAnketaListaForm, bfFkVrNastVU, bfPkVrNastVU);
        // Both student lookups feed studZaAnketaListaForm and select the student branch of
        // customizeOpening, whose predefined condition depends on that list's own FSA state.
        bindLookup("Lookup free", "Studenti kandidati za ispunjavanje ankete",
                "studVU", "Studenti kandidati za ispunjavanje ankete",
                "isvu.app.standalone.gui.frame.basic.StudVUOPFrame",
                studZaAnketaListaForm, bfFkStudVU, bfPkStudVU);
        bindLookup("Lookup grid", "Lista-Studenti kandidati za ispunjavanje ankete",
                "studVU_lsita", "Lista-Studenti kandidati za ispunjavanje ankete",
                "isvu.app.standalone.gui.frame.anketa.StudVUOPListaFrame",
                studZaAnketaListaForm, bfFkStudVU, bfPkStudVU);
        // The teacher lookups key on F.oznOsoba alone, and both names select the teacher branch of
        // customizeOpening.
        bindLookup("Lookup grid", "Lista-Izvo\u0111a\u010di u akademskoj godini i semestru ankete",
                "vOsobaUstPub_lista", "Lista-Izvo\u0111a\u010di u akademskoj godini i semestru ankete",
                "isvu.app.standalone.gui.frame.anketa.AllOsobaUstPubListaFrame",
                osobaZaAnketaListaForm, bfFkAllOsobaUstPub, bfPkAllOsobaUstPub);
        bindLookup("Lookup free", "Izvo\u0111a\u010di u akademskoj godini i semestru ankete",
                "vOsobaUstPub", "Izvo\u0111a\u010di u akademskoj godini i semestru ankete",
                "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubFrame",
                osobaZaAnketaListaForm, bfFkAllOsobaUstPub, bfPkAllOsobaUstPub);
    }

    /**
     * GUI version 1 gets three toolbar menu buttons; any other version gets three side bar task
     * panes with link buttons, and the "Aktivno polje" pane is collapsed. In both layouts the
     * column items are the same instances created in init, so init must have run before this.
     */
    public void addCustomToolbarButtons() {
            if (GUIApplicationContext.getGuiVersion() == 1){
                addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON),
                        new JComponent[]{new JMenuItem(NERASPOREDJENI)});
                addCustomToolbarMenuButton(new ToolbarMenuButton(STATISTIKA_BUTTON),
                        new JComponent[]{ new JMenuItem(STAT_IZLAZ)});
                addCustomToolbarMenuButton(new ToolbarMenuButton(VIDLJIVOST_STUPACA),
                        new JComponent[]{ prikaziUkupnoUpisaloKIPZaAnketa, prikaziBrStudMozePristupitiAnketa, 
                                prikaziBrStudPristupioAnketa});
            }
            else{
                addCustomSideBarTaskPane("Dodatne akcije", new JComponent[] {createLinkButtonForSideBar(NERASPOREDJENI) });
                addCustomSideBarTaskPane("Statistika", 
                        new JComponent[] { createLinkButtonForSideBar(STAT_IZLAZ)});
                addCustomSideBarTaskPane(VIDLJIVOST_STUPACA, 
                        new JComponent[] {prikaziUkupnoUpisaloKIPZaAnketa, prikaziBrStudMozePristupitiAnketa, prikaziBrStudPristupioAnketa });
                setTaskPaneCollapsed("Aktivno polje",true);
            }
    }

    /**
     * Both actions open a child from a name, title and class triple whose values repeat the
     * STUDSLUSAVRNAST_LISTA and STATIZLAZ_LISTA constants, so the matching customizeOpening branch
     * then prepares that child. The two tests are separate ifs, but the captions differ, so at
     * most one matches; any other action is ignored here.
     */
    public void executeCustomAction(String action) {
        if (action.equals(NERASPOREDJENI)) {
            Object[] values = {"studSlusaVrNast_lista", "Lista-Studenti koji nisu raspore\u0111eni u grupe za" +
                    " nastavu", "isvu.app.standalone.gui." +
                    "frame.anketa.StudSlusaVrNastListaFrame"};
            openChild(values);

        }

        if (action.equals(STAT_IZLAZ)) {
            Object[] values = {"statIzlazAnketa_lista", "Odaziv studenata anketi",
                    "isvu.app.standalone.gui.frame" +
                    ".anketa.StatIzlazAnketaTempListaFrame"};
            openChild(values);
        }
    }

    /**
     * Runs after a child frame has been opened; lastChild is that frame and its default form is
     * cast to ClassicForm. The branch is chosen by the child's name. Most branches copy master
     * values into the child's QBE fields and set a predefined where part, where --table-- marks
     * columns of the child's own table and getQuotedFormatted embeds the master's current values
     * as SQL literals.
     */
    protected void customizeOpening() {
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
        if (lastChild.getName().equals(SMJER_LISTA_NAME) ||
            lastChild.getName().equals(SMJER_NAME)) { // lista smjerova
            // The org unit is copied only when the master's field is not null; for example, a
            // master org unit of 12 sets the child's F.sifVU QBE string to "12". A null master
            // value leaves the child's QBE field untouched.
            FormField ff1 = kalendarAnketaForm.getFormField("F.sifOrgJed");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }
            // Keeps directions valid in the master's year Y: either akGodinaOd <= Y <= akGodinaDo,
            // or akGodinaDo is null and akGodinaOd <= Y. It also drops any direction for which a
            // smjerKalendarAnketa row already exists, where dioSmjer returns 1, for the same
            // survey, year, letter and ordinal. For example, with Y = 5, a direction valid from 3
            // to 4 is dropped, while one from 3 with no end is kept.
            String dodatniUvjet = " ((--table--.akGodinaDo IS NOT NULL AND " +
                    kalendarAnketaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
                    " BETWEEN --table--.akGodinaOd AND --table--.akGodinaDo) " +
            " OR (--table--.akGodinaDo IS NULL AND --table--.akGodinaOd <= "+
             kalendarAnketaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + "))" +
                    " AND NOT EXISTS (SELECT * FROM smjerKalendarAnketa " +
                    " WHERE dioSmjer (--table--.sifSmjer, sifSmjer, --table--.sifVU ) = 1 AND sifAnketa = "+
                      kalendarAnketaForm.getFormField("F.sifAnketa").getWrapperField().getQuotedFormatted()+
                     " AND akGodina = "+kalendarAnketaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
                     " AND oznElUstNast = "+kalendarAnketaForm.getFormField("F.oznElUstNast").getWrapperField().getQuotedFormatted() +
                     " AND rbrElUstNast = "+kalendarAnketaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()+")";

            // When the calendar form's state is QUERY_STARTED, the NOT EXISTS part is dropped. The year window
            // is kept only if a year is set; with no year there is no predefined condition at all.
            if (kalendarAnketaForm.getFsa().getState() == FSA.QUERY_STARTED){
                if (!kalendarAnketaForm.getFormField("F.akGodina").getWrapperField().isNull()){ // punjenje iz main
                     dodatniUvjet = " ((--table--.akGodinaDo IS NOT NULL AND " +
                                 kalendarAnketaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
                      " BETWEEN --table--.akGodinaOd AND --table--.akGodinaDo) "+
                        " OR (--table--.akGodinaDo IS NULL AND --table--.akGodinaOd <= "+
                       kalendarAnketaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + "))";

                }
                else dodatniUvjet = "";
            }

            // Set in every case of this branch, so in query state an empty string replaces any
            // earlier condition text.
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        }
        else if (lastChild.getName().equals(KIPAKGOD_LISTA_NAME)){
            // ustrojstvena jedinica, akGodina i rbrElUstNast s MD veze ogranicavaju predmete
            WrapperField wf1 = kalendarAnketaForm.getFormField("F.sifOrgJed").getWrapperField();
            // Three master fields are copied one by one, each skipped independently when null: the
            // org unit goes into the child's F.sifVUPred, and the year and ordinal go into fields
            // of the same name.
            WrapperField wf2 = childForm.getFormField("F.sifVUPred").getWrapperField();
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());

            wf1 = kalendarAnketaForm.getFormField("F.akGodina").getWrapperField();
            wf2 = childForm.getFormField("F.akGodina").getWrapperField();
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());

            wf1 = kalendarAnketaForm.getFormField("F.rbrElUstNast").getWrapperField();
            wf2 = childForm.getFormField("F.rbrElUstNast").getWrapperField();
            if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());

            // Drops components already listed in predKalendarAnketa for this survey. The year and
            // ordinal are compared with the child row's own columns, not with the master's values,
            // so the child's QBE year and ordinal decide which calendar entries count.
            String dodatniUvjet = " NOT EXISTS " +
                 "(SELECT * FROM predKalendarAnketa " +
                  " WHERE sifPred = --table--.sifPred " +
                    " AND sifAnketa = "+kalendarAnketaForm.getFormField("F.sifAnketa").getWrapperField().getQuotedFormatted()+
                   " AND rbrIzvedba = --table--.rbrIzvedba " +
                   " AND rbrKompIzvPred = --table--.rbrKompIzvPred " +
                   " AND akGodina = --table--.akGodina "+
                   " AND rbrELUstNast = --table--.rbrElUstNast) ";

            // The direction restriction is added only when the direction grid is stable, holds
            // data and has at least one row. setPredefinedWherePart is called only inside this
            // block, so with no direction rows this method applies neither the direction part nor
            // the NOT EXISTS text built above.
            if (smjerKalendarAnketaListaForm.getGridFsa().isStableState() &&
                smjerKalendarAnketaListaForm.getGridFsa().isDataState() &&
                smjerKalendarAnketaListaForm.getRowCount() > 0) {
               // Two subqueries joined by OR inside one parenthesis. The first takes subjects
               // listed directly in the programme of a matching direction; the second takes
               // subjects reached through elective groups offered to that programme. Both match
               // directions with dioSmjer equal to 1 and the master's year, org unit and survey,
               // and compare the ordinal through getRbrElUstNast.
               dodatniUvjet += " AND (--table--.sifPred IN " +
                 "( SELECT sifPred "+
                    " FROM nasProgPred, nasProgSmjer, smjerKalendarAnketa, smjer " +
                   " WHERE nasProgPred.sifNasProgSmjer = nasProgSmjer.sifNasProgSmjer " +
                   " AND dioSmjer (nasProgSmjer.sifSmjer, smjerKalendarAnketa.sifSmjer, " +
                        "smjerKalendarAnketa.sifVU ) = 1"
                        + " AND nasProgSmjer.sifVU = smjer.sifVU" +
                 " AND nasProgSmjer.sifSmjer = smjer.sifSmjer" +
                 " AND nasProgSmjer.sifVU = smjerKalendarAnketa.sifVU" +
                 " AND nasProgSmjer.akGodina = smjerKalendarAnketa.akGodina" +
                 " AND smjerKalendarAnketa.akGodina = "+
                      kalendarAnketaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
                 " AND smjerKalendarAnketa.sifVU = "+
                      kalendarAnketaForm.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted()+
                  " AND smjerKalendarAnketa.sifAnketa = "+
                      kalendarAnketaForm.getFormField("F.sifAnketa").getWrapperField().getQuotedFormatted() +
                 " AND getRbrElUstNast(smjer.oznElUstNast, nasProgSmjer.rbrElUstNastUpis) = " +
                      "smjerKalendarAnketa.rbrElUstNast)" +
                 " OR --table--.sifPred IN " +
                 "(SELECT sifPred " +
                    " FROM nasProgSmjer, ponudaIzbGrupa, izbGrupaPred, smjerKalendarAnketa, smjer " +
                   " WHERE ponudaIzbGrupa.sifNasProgSmjer = nasProgSmjer.sifNasProgSmjer " +
                   " AND ponudaIzbGrupa.sifIzbGrupa = izbGrupaPred.sifIzbGrupa" +
                   " AND dioSmjer (nasProgSmjer.sifSmjer, smjerKalendarAnketa.sifSmjer, smjerKalendarAnketa.sifVU ) = 1" +
                   " AND nasProgSmjer.sifVU = smjer.sifVU" +
                   " AND nasProgSmjer.sifSmjer = smjer.sifSmjer" +
                   " AND nasProgSmjer.sifVU = smjerKalendarAnketa.sifVU" +
                   " AND nasProgSmjer.akGodina = smjerKalendarAnketa.akGodina" +
                   " AND smjerKalendarAnketa.akGodina = "+
                         kalendarAnketaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
                   " AND smjerKalendarAnketa.sifVU = "+
                     kalendarAnketaForm.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted() +
                     " AND smjerKalendarAnketa.sifAnketa = "+
                     kalendarAnketaForm.getFormField("F.sifAnketa").getWrapperField().getQuotedFormatted()+
                     " AND getRbrElUstNast(smjer.oznElUstNast, nasProgSmjer.rbrElUstNastUpis) = " +
                     "smjerKalendarAnketa.rbrElUstNast))";

               childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            }

        }
        else if (lastChild.getName().equals(VRNASTVU_LISTA_NAME)){
            // ustrojstvena jedinica s MD veze ogranicava vrste nastave
            FormField ff1 = kalendarAnketaForm.getFormField("F.sifOrgJed");
            // Only the org unit is copied here; no predefined where part is set, so the
            // teaching-type list is filtered by F.sifVU and the user's own QBE alone.
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
            if (!wf1.isNull()) {
                wf2.setQbeString(wf1.getValue().toString());
            }
        }
         else if (lastChild.getName().equals(STUDVU_LISTA_NAME) ||
                      lastChild.getName().equals(STUDVU_NAME)){ // studenti kandidati za ispunjavanje ankete;
            // The org unit is copied whatever the student list's state; the state test below only
            // decides whether the enrolment conditions are added.
            FormField ff1 = kalendarAnketaForm.getFormField("F.sifOrgJed");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifVU");
            WrapperField wf2 = ff2.getWrapperField();
           if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());
            // When the student list form's state is QUERY_STARTED, only the org unit QBE is applied and no
            // predefined condition is set.
            if (studZaAnketaListaForm.getFsa().getState() != FSA.QUERY_STARTED){
             // The EXISTS subquery keeps students with an enrolled subject in the master's year
             // whose listening ordinal, mapped by getRbrElUstNast with the master's letter, equals
             // the master's ordinal. Its parenthesis is left open on purpose: the helper text
             // appended next must land inside the subquery so that upPred is in scope.
             String dodatniUvjet = " EXISTS " +
                 "(SELECT * FROM upPred, upisGodine " +
                  " WHERE upPred.sifUpGod = upisGodine.sifUpGod " +
                    " AND upisGodine.JMBAG = --table--.JMBAG " +
                    " AND upisGodine.sifVU = --table--.sifVU " +
                    " AND upisGodine.akGodina = "+kalendarAnketaForm.getFormField("F.akGodina").
                      getWrapperField().getQuotedFormatted()+
                    " AND getRbrElUstNast ("+kalendarAnketaForm.getFormField("F.oznElUstNast").
                      getWrapperField().getQuotedFormatted()+", upPred.rbrElUstNastSlusa) = "+
                      kalendarAnketaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted();
                // Passes "upPred" for the subject and direction clauses and null for the
                // teaching-type clause, so only sifPred and sifSmjer of the enrolled subject are
                // restricted.
                dodatniUvjet += getDodatniUvjetStudent("upPred", "upPred", null);

              // Closes the EXISTS subquery, then excludes students already listed in studZaAnketa
              // for the same survey, year, letter and ordinal, so only new candidates are offered.
              dodatniUvjet += ") AND NOT EXISTS " +
                      "(SELECT * FROM studZaAnketa " +
                       " WHERE JMBAG = --table--.JMBAG "+
                       " AND sifAnketa = "+kalendarAnketaForm.getFormField("F.sifAnketa").getWrapperField().getQuotedFormatted() +
                       " AND akGodina = "+kalendarAnketaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
                       " AND oznElUstNast = "+kalendarAnketaForm.getFormField("F.oznElUstNast").getWrapperField().getQuotedFormatted() +
                       " AND rbrElUstNast = "+kalendarAnketaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()+")";
             childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
            }
         }
        else if (lastChild.getName().equals(ALLOSOBAUSTPUB_LISTA_NAME) ||
                      lastChild.getName().equals(ALLOSOBAUSTPUB_NAME)){ // izvodjaci kandidati za ispunjavanje ankete;
            // The master's org unit goes into the child's F.sifUstanova; the teacher list has no
            // F.sifVU field used here.
            FormField ff1 = kalendarAnketaForm.getFormField("F.sifOrgJed");
            WrapperField wf1 = ff1.getWrapperField();
            FormField ff2 = childForm.getFormField("F.sifUstanova");
            WrapperField wf2 = ff2.getWrapperField();
           if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());
            // When the person list form's state is QUERY_STARTED, only the org unit QBE is applied. Otherwise
            // the list keeps performers in this year and ordinal who are not yet listed for this
            // calendar.
            if (osobaZaAnketaListaForm.getFsa().getState() != FSA.QUERY_STARTED){
             // The izvodjac subquery matches year and ordinal but not the org unit or letter; the
             // org unit comes only from the QBE field set above.
             String dodatniUvjet = " EXISTS " +
                 "(SELECT * FROM izvodjac " +
                  " WHERE izvodjac.oznOsoba = --table--.oznOsoba " +
                    " AND izvodjac.akGodina = "+
                        kalendarAnketaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
                    " AND izvodjac.rbrElUstNast = "+
                      kalendarAnketaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()+")"+
                      " AND NOT EXISTS " +
                   "(SELECT * FROM osobaZaAnketa " +
                    " WHERE oznOsoba = --table--.oznOsoba " +
                    " AND sifAnketa = "+kalendarAnketaForm.getFormField("F.sifAnketa").getWrapperField()
                 .getQuotedFormatted()+ " AND akGodina = "+kalendarAnketaForm
                 .getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+ " AND oznElUstNast = "+ kalendarAnketaForm
                 .getFormField("F.oznElUstNast").getWrapperField()
                 .getQuotedFormatted()+" AND rbrElUstNast = "+kalendarAnketaForm
                 .getFormField("F.rbrElUstNast").getWrapperField()
                 .getQuotedFormatted()+")";

             childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);

            }
          }
         else if(lastChild.getName().equals(STUDSLUSAVRNAST_LISTA_NAME)){ // neraspore\u0111eni studenti

            // chkGrupaIIzvodjacVNAnketa is called with the child row's columns and the master's
            // survey code, and a row is kept when it returns 1. The row must also match the
            // master's org unit, year, letter and ordinal.
            String dodatniUvjet = " chkGrupaIIzvodjacVNAnketa (--table--.sifVU, " +
                    " "+kalendarAnketaForm.getFormField("F.sifAnketa")
                 .getWrapperField().getQuotedFormatted()+" " +
                    ", --table--.akGodina " +
                    " , --table--.oznElUstNast " +
                    " , --table--.rbrElUstNast " +
                    " , --table--.sifPred " +
                    " , --table--.rbrIzvedba " +
                    " , --table--.rbrKompIzvPred " +
                    " , --table--.oznVrNast" +
                    " , --table--.JMBAG) = 1 " +
                    " AND --table--.sifVU = "+kalendarAnketaForm
                    .getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted()+
                    " AND --table--.akGodina = "+kalendarAnketaForm
                    .getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
                    " AND --table--.oznElUstNast = "+kalendarAnketaForm
                    .getFormField("F.oznElUstNast").getWrapperField().getQuotedFormatted()+
                    " AND --table--.rbrElUstNast = "+kalendarAnketaForm
                    .getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted();

         // The extra filter depends on the master's F.anketaGrupaIspitanik, and only while the
         // master shows a stable data row. When it trims to "1", the subject, direction and
         // teaching-type clauses are all applied to studSlusaVrNast. When it trims to "2", only
         // students already in studZaAnketa are kept. Any other value, or a master not in stable
         // data state, adds nothing.
         if (kalendarAnketaForm.getFsa().isStableState() &&
             kalendarAnketaForm.getFsa().isDataState() &&
             kalendarAnketaForm.getFormField("F.anketaGrupaIspitanik").getWrapperField()
             .getQuotedFormatted().trim().equals("1")){
             dodatniUvjet += getDodatniUvjetStudent("studSlusaVrNast", "studSlusaVrNast", "studSlusaVrNast");
         }

         else if (kalendarAnketaForm.getFsa().isStableState() &&
             kalendarAnketaForm.getFsa().isDataState() &&
             kalendarAnketaForm.getFormField("F.anketaGrupaIspitanik").getWrapperField().getQuotedFormatted().trim().equals("2")){
             // This subquery takes the year, letter and ordinal from the child row but the survey
             // from the master.
             dodatniUvjet += " AND studSlusaVrNast.JMBAG IN  " +
                 "(SELECT JMBAG FROM studZaAnketa WHERE sifVU = --table--.sifVU " +
                 "AND sifAnketa = "+kalendarAnketaForm.getFormField("F.sifAnketa")
                 .getWrapperField().getQuotedFormatted()+
                  " AND akGodina = --table--.akGodina  " +
                  "AND oznElUstNast = --table--.oznElUstNast  " +
                  "AND rbrElUstNast = --table--.rbrElUstNast)";
         }

         // Unlike the other branches, this one starts and confirms a query on the child straight
         // away, so the list opens already filtered by this condition.
         childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
         childForm.initQuery(false);
         childForm.confirmQuery(false);
         }
        else if(lastChild.getName().equals(STATIZLAZ_LISTA_NAME)){ // odaziv studenata anketi
            // Fills the temporary statistics table through a job, then confirms the child's query
            // over it.
            statistikaIzlaskaNaAnketu();
            childForm.confirmQuery();
         }
    }

    /**
     * Rules are tested in order and the first match wins; anything unmatched goes to the base
     * frame. Example: the master shows a stable data row with F.anketaVrIspitanik "1". With the
     * teacher list focused, every action is refused. With the student list focused, "Unesi (F8)"
     * and F.anketaGrupaIspitanik "2" skip the first rule, the student rule passes, and the base
     * frame decides. NERASPOREDJENI needs a stable data master, and STAT_IZLAZ also needs
     * F.anketaVrIspitanik not "2".
     */
    protected boolean isActionPermittedByFrame(String action) {

        // The first rule covers the four edit and fetch actions, named by their captions with
        // function keys, on the student or teacher list. It refuses them while the master shows a
        // stable data row whose F.anketaGrupaIspitanik trims to "1". The next two rules refuse
        // every action, not only edits, on the teacher list unless F.anketaVrIspitanik is "2", and
        // on the student list unless it is "1".
        if ((lastFocusedForm.getName().equals(osobaZaAnketaListaForm.getName())||
                lastFocusedForm.getName().equals(studZaAnketaListaForm.getName()))&&
            (action.equals("Unesi (F8)") || action.equals("Obri\u0161i (F3)") || action.equals("Izmijeni (F9)")||
             action.equals("Dohvati (F7)")) && kalendarAnketaForm.getFsa().isDataState() &&
            kalendarAnketaForm.getFsa().isStableState() && kalendarAnketaForm.getFormField("F.anketaGrupaIspitanik")
                    .getWrapperField().getFormatted().trim().equals("1"))
            return false;

        else if (lastFocusedForm.getName().equals(osobaZaAnketaListaForm.getName()) && kalendarAnketaForm.getFsa()
                .isDataState() && kalendarAnketaForm.getFsa().isStableState() && 
           !kalendarAnketaForm.getFormField("F.anketaVrIspitanik").getWrapperField()
                                    .getFormatted().trim().equals("2"))
            return false;
        else if (lastFocusedForm.getName().equals(studZaAnketaListaForm.getName()) && kalendarAnketaForm.getFsa()
                .isDataState() && kalendarAnketaForm.getFsa().isStableState() &&
          !kalendarAnketaForm.getFormField("F.anketaVrIspitanik").getWrapperField()
                                    .getFormatted().trim().equals("1"))
            return false;
      else if (action.equals(NERASPOREDJENI) && (!kalendarAnketaForm.getFsa().isDataState() ||
                                                !kalendarAnketaForm.getFsa().isStableState()))
                 return false;
        else if (action.equals(STAT_IZLAZ) && (!kalendarAnketaForm.getFsa().isDataState()||
                                        !kalendarAnketaForm.getFsa().isStableState() ||
                                        kalendarAnketaForm.getFormField("F.anketaVrIspitanik").getWrapperField()
                                        .getFormatted().trim().equals("2")))
                                        return false;
        else if (action.equals(UKUPNOUPISALOKIPZAANKETA) ||  action.equals(BRSTUDMOZEPRISTUPITIANKETA) ||
                 action.equals(BRSTUDPRISTUPIOANKETA)){
            // For the three column items: with the master stable but not holding data, the base
            // frame decides. Otherwise the items are refused while the component grid is not in a
            // stable data state, and when it is, control falls through to the base check below.
            if (kalendarAnketaForm.getFsa().isStableState() && !kalendarAnketaForm.getFsa().isDataState())
                return super.isActionPermittedByFrame(action);
            else if (!predKalendarAnketaListaForm.getGridFsa().isStableState() ||
                !predKalendarAnketaListaForm.getGridFsa().isDataState() )
                return false;

        }
       
        // Any action not refused above is decided by ClassicFormFrame's own rules.
        return super.isActionPermittedByFrame(action);
    }

    /**
     * Each non-null table name adds one clause of the form " AND <name>.<column> IN (subquery)"; a
     * null name skips its clause, and all three null give "". Because every clause starts with "
     * AND ", the result must be appended after an existing condition. Example: ("upPred",
     * "upPred", null) yields the sifPred and sifSmjer clauses only. Every subquery correlates on
     * --table--.sifVU and the master's survey, year, letter and ordinal.
     */
    private String getDodatniUvjetStudent(String tabNamePred, String tabNameSmjer, String tabNameOznVrNast){
        String dodatniUvjet = "";
        // Keeps subjects listed in predKalendarAnketa for the master's survey calendar.
        if (tabNamePred != null)
            dodatniUvjet += " AND "+tabNamePred+".sifPred IN  " +
                 "(SELECT sifPred FROM predKalendarAnketa " +
                  " WHERE sifVU = --table--.sifVU " +
                  "AND sifAnketa = "+kalendarAnketaForm.getFormField("F.sifAnketa")
                 .getWrapperField().getQuotedFormatted()+
                  " AND akGodina = "+kalendarAnketaForm.getFormField("F.akGodina")
                 .getWrapperField().getQuotedFormatted()+
                  " AND oznElUstNast = "+kalendarAnketaForm.getFormField("F.oznElUstNast")
                 .getWrapperField().getQuotedFormatted()+
                  " AND rbrElUstNast = "+kalendarAnketaForm.getFormField("F.rbrElUstNast")
                 .getWrapperField().getQuotedFormatted()+") ";

         // Keeps directions that fall under a direction listed in smjerKalendarAnketa for this
         // calendar, where dioSmjer with that listed direction and its org unit returns 1.
         if (tabNameSmjer != null)
         dodatniUvjet += " AND "+tabNameSmjer+".sifSmjer IN  " +
                 "(SELECT smjer.sifSmjer FROM smjer, smjerKalendarAnketa " +
                  " WHERE smjer.sifVU = smjerKalendarAnketa.sifVU AND smjer.sifVU = --table--.sifVU" +
                  " AND smjerKalendarAnketa.sifAnketa = "+kalendarAnketaForm
                 .getFormField("F.sifAnketa").getWrapperField().getQuotedFormatted()+
                  " AND smjerKalendarAnketa.akGodina = "+kalendarAnketaForm
                 .getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
                  " AND smjerKalendarAnketa.oznElUstNast = "+kalendarAnketaForm
                 .getFormField("F.oznElUstNast").getWrapperField().getQuotedFormatted()+
                  " AND smjerKalendarAnketa.rbrElUstNast = "+kalendarAnketaForm
                 .getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()+
                 " AND dioSmjer (smjer.sifSmjer, smjerKalendarAnketa.sifSmjer, smjerKalendarAnketa.sifVU)  " +
                  " = 1)";
        
          // Keeps teaching types listed in vrNastKalendarAnketa for this calendar.
          if (tabNameOznVrNast != null)
         dodatniUvjet += " AND "+tabNameOznVrNast+".oznVrNast IN  " +
                 "(SELECT oznVrNast FROM vrNastKalendarAnketa " +
                  " WHERE sifVU = --table--.sifVU" +
                  " AND sifAnketa = "+kalendarAnketaForm.getFormField("F.sifAnketa")
                 .getWrapperField().getQuotedFormatted()+
                  " AND akGodina = "+kalendarAnketaForm.getFormField("F.akGodina")
                 .getWrapperField().getQuotedFormatted()+
                  " AND oznElUstNast = "+kalendarAnketaForm.getFormField("F.oznElUstNast")
                 .getWrapperField().getQuotedFormatted()+
                  " AND rbrElUstNast = "+kalendarAnketaForm.getFormField("F.rbrElUstNast")
                 .getWrapperField().getQuotedFormatted()+") ";

        // Returns the concatenated clauses, or an empty string when all three names were null.
        return dodatniUvjet;
    }

    /**
     * Sets exactly one of the three PRIKAZI flags on the component wrapper according to mode; an
     * unknown mode sets none but still rebuilds. The wrapper then recomputes its custom fields and
     * the form adds or removes the matching grid columns. A refetch follows only when the form
     * already holds data, so an empty form is not queried. Called from the check-item listeners
     * and from the restore step in init.
     */
    public void handleListFormColumns(String mode, boolean startValue) {
        PredKalendarAnketaWrapper predKalendarAnketaWrapper = (PredKalendarAnketaWrapper)predKalendarAnketaListaForm.getWrapper();
        if (mode.equals(UKUPNOUPISALOKIPZAANKETA))
            predKalendarAnketaWrapper.PRIKAZI_UKUPNOUPISALOKIPZAANKETA = startValue;
        else if (mode.equals(BRSTUDMOZEPRISTUPITIANKETA)) {
            predKalendarAnketaWrapper.PRIKAZI_BRSTUDMOZEPRISTUPITIANKETA = startValue;
        } else if (mode.equals(BRSTUDPRISTUPIOANKETA)) {
            predKalendarAnketaWrapper.PRIKAZI_BRSTUDPRISTUPIOANKETA = startValue;
        }
        predKalendarAnketaWrapper.handleCustomWrapperFields();
        predKalendarAnketaListaForm.addOrRemoveFields();
        if (predKalendarAnketaListaForm.getFsa().isDataState()) {
            predKalendarAnketaListaForm.refetch();
        }
    }

    /**
     * The job's run sets the wait cursor and fills the temporary table. On an SQLException it
     * shows the interpreted message over the job's dialog, restores the cursor and returns before
     * super.run(), so the base job step runs only after a successful fill. The dialog is created
     * with the title "Dohvat u tijeku", given the job and started.
     */
    private void statistikaIzlaskaNaAnketu() {
        LongJobThread job = new LongJobThread() {

            public void run() {
                KalendarAnketaMDFrame.this.setWaitCursor();
                try {
                    KalendarAnketaMDFrame.this.napuniStatIzlazAnketaTemp();
                    KalendarAnketaMDFrame.this.setDefaultCursor();
                } catch (SQLException x) {
                    MessageDialog.error(dialog, DbManager.interpret(x));
                    KalendarAnketaMDFrame.this.setDefaultCursor();
                    return;
                }
                super.run();
            }

        }
        ;
        LongJobDialog d = new LongJobDialog(GUIApplicationContext.getDefaultFrame(),
                                            this, "Dohvat u tijeku",
                                            null, 0, false) {

            public void messageOK() {

            }

            ;
        }
        ;
        d.setJob(job);
        d.startJob();

    }

    /**
     * Tries to empty the statistics table first; if that DELETE fails, the failure is taken as the
     * cue to create the temporary table. It then runs getStatIzlazAnketa with the master's org
     * unit, survey and year, the literal 'S', and the ordinal, all embedded as quoted literals. A
     * failure of the procedure is reported through setMessage and not rethrown.
     */
    private void napuniStatIzlazAnketaTemp() throws SQLException{
        try {
            DbStatement.executeUpdateAndRelease("DELETE FROM _statIzlazAnketa");
        } catch (SQLException e) {
           initStatIzlazAnketaTempTable();
        }
        try {
            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE getStatIzlazAnketa " +
                                                "("+kalendarAnketaForm.getFormField("F.sifOrgJed")
                                                .getWrapperField().getQuotedFormatted()+" ,"+
                                                kalendarAnketaForm.getFormField("F.sifAnketa")
                                                .getWrapperField().getQuotedFormatted()+" ,"+
                                                kalendarAnketaForm.getFormField("F.akGodina")
                                                .getWrapperField().getQuotedFormatted()+" , " +
                                                "'S',"+
                                                kalendarAnketaForm.getFormField("F.rbrElUstNast")
                                                .getWrapperField().getQuotedFormatted()+
                                                ");");
        } catch (SQLException e) {
            setMessage(e);
        }
    }

    /**
     * Any error from the DROP is ignored, so a missing table does not stop the CREATE. The
     * temporary table has thirteen columns: ten key and grouping columns followed by three student
     * counts. It is created WITH NO LOG, and a failure to create it is reported through
     * setMessage.
     */
    private void initStatIzlazAnketaTempTable(){
         try {
            DbStatement.executeUpdateAndRelease("DROP TABLE _statIzlazAnketaTemp");
        } catch (SQLException e) {}
        try {
            DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE _statIzlazAnketaTemp " +
                "(" +
                "   sifVU                INTEGER , " +
                "sifAnketa            INTEGER , " +
                "akGodina             SMALLINT , " +
                "oznElustNast         CHAR(1) , " +
                "rbrElUstNast         SMALLINT , " +
                "sifSmjer             SMALLINT , " +
                "nastGodina           SMALLINT , " +
                "sifPred              INTEGER , " +
                "rbrIzvedba           SMALLINT , " +
                "rbrKompIzvPred       SMALLINT , " +
                "brStudUpisano        SMALLINT , " +
                "brStudMozePristupiti SMALLINT , " +
                "brStudPristupili     SMALLINT " +
                                   ") WITH NO LOG");
        } catch (SQLException e) {
            setMessage(e);
        }
    }
}
