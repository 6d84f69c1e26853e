/*
 * Builds a master-detail frame for a course in an academic year: a header form on top and a tabbed
 * set of detail forms below it (description, literature, performers and their group assignments,
 * learning outcomes, languages, teaching groups with their performers, elective groups and
 * course-in-programme rows). init creates the forms, links each detail to its master by paired
 * key-field lists for multi-form query and master-detail binding, lays them out, and registers
 * lookups. customizeOpening then seeds QBE values and extra WHERE parts into a lookup's form as it
 * opens, and canOpenLookup can refuse it first. A static dbModel, shared by every instance,
 * decides label texts, whether the "all courses" toggle appears, and which source the header reads
 * from. Two HTML actions ask database procedures for a URL and open it in a browser.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.IzbGrupaPredListaForm;
import isvu.app.standalone.gui.form.basic.IzvodjacGrupaZaNastListaForm;
import isvu.app.standalone.gui.form.basic.KipAkGodVrNastListaForm;
import isvu.app.standalone.gui.form.basic.LiteratForm;
import isvu.app.standalone.gui.form.basic.OpisPredAkGodForm;
import isvu.app.standalone.gui.form.basic.PredmetAkGodJezikListaForm;
import isvu.app.standalone.gui.form.nasprog.GrupaZaNastPred2ListaForm;
import isvu.app.standalone.gui.form.nasprog.IzvodjacGrupaZaNast2ListaForm;
import isvu.app.standalone.gui.form.nasprog.IzvodjacTempListaForm;
import isvu.app.standalone.gui.form.nasprog.PredAkGodGlavaForm;
import isvu.app.standalone.gui.form.nasprog.PredAkGodPocPredNasProgListaForm;
import isvu.app.standalone.gui.form.nasprog.PredIshodUcenjaMLForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.db.wrapper.basic.IzbGrupaPredWrapper;
import isvu.db.wrapper.basic.IzvodjacGrupaZaNastWrapper;
import isvu.db.wrapper.basic.IzvodjacWrapper;
import isvu.db.wrapper.basic.KipAkGodVrNastWrapper;
import isvu.db.wrapper.basic.NasProgSmjerWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPred2Wrapper;
import isvu.db.wrapper.nasprog.IzvodjacTempWrapper;
import isvu.db.wrapper.nasprog.PredAkGodPocPredNasProgWrapper;
import isvu.db.wrapper.nasprog.PredAkGodWrapper;

import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class PredAkGodMLFrame extends ClassicFormFrame {
	/**
	 * Each lookup or list target is described by a NAME, TITLE, MENU and CLASS string that is
	 * passed to bindList or bindLookup. The NAME values are also compared against the opened
	 * child's name in customizeOpening and canOpenLookup, so changing one changes which branch
	 * applies there.
	 */
	static public final String PREDAKGOD_LISTA_NAME = "predAkGod_lista";
	static public final String PREDAKGOD_LISTA_TITLE = "Lista - Predmet u akademskoj godini ";
	static public final String PREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredAkGodListaFrame";
	static public final String PRED_NAME = "pred";
	static public final String PRED_TITLE = "Predmet";
	static public final String PRED_MENU = "Predmet";
	static public final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredLookupFrame";
	static public final String PRED_LISTA_NAME = "pred_lista";
	static public final String PRED_LISTA_TITLE = "Lista predmeta";
	static public final String PRED_LISTA_MENU = "Lista predmeta";
	static public final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	static public final String USERVU_LISTA_NAME = "userVU_lista";
	static public final String USERVU_LISTA_TITLE = "Lista - Visoko učilište";
	static public final String USERVU_LISTA_MENU = "Lista - Visoko učilište";
	static public final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	static public final String JEZIK_LISTA_NAME = "jezik_lista";
	static public final String JEZIK_LISTA_TITLE = "Lista jezika";
	static public final String JEZIK_LISTA_MENU = "Lista jezika";
	static public final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";
	static public final String ZVANJE_NAME = "zvanje";
	static public final String ZVANJE_TITLE = "Zvanje";
	static public final String ZVANJE_MENU = "Zvanje";
	static public final String ZVANJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeFrame";
	static public final String ZVANJE_LISTA_NAME = "zvanje_lista";
	static public final String ZVANJE_LISTA_TITLE = "Lista-Zvanje";
	static public final String ZVANJE_LISTA_MENU = "Lista-Zvanje";
	static public final String ZVANJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZvanjeListaFrame";
	static public final String ALLOSOBAUSTPUB_NAME = "vOsobaUstPub";
	static public final String ALLOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
	static public final String ALLOSOBAUSTPUB_MENU = "Osoba";
	static public final String ALLOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubFrame";
	static public final String ALLOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";
	static public final String ALLOSOBAUSTPUB_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
	static public final String ALLOSOBAUSTPUB_LISTA_MENU = "Lista osoba";
	static public final String ALLOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubListaFrame";
	static public final String VOSOBAUSTPUB_LISTA_NAME = "izvodjac_lista";
	static public final String VOSOBAUSTPUB_LISTA_TITLE = "Lista - Izvođač vrste nastave iz predmeta";
	static public final String VOSOBAUSTPUB_LISTA_MENU = "Lista - Izvođač vrste nastave iz predmeta";
	static public final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
	static public final String GRUPAZANASTPRED_LISTA_NAME = "grupaZaNastPred_lista";
	static public final String GRUPAZANASTPRED_LISTA_TITLE = "Lista grupa za nastavu predmeta";
	static public final String GRUPAZANASTPRED_LISTA_MENU = "Lista grupa za nastavu predmeta";
	static public final String GRUPAZANASTPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredListaFrame";
	static public final String IZBGRUPAAKGODINA_NAME = "izbGrupa";
	static public final String IZBGRUPAAKGODINA_TITLE = "Grupa izbornih predmeta u akademskoj godini";
	static public final String IZBGRUPAAKGODINA_MENU = "Grupa izbornih predmeta u akademskoj godini";
	static public final String IZBGRUPAAKGODINA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzbGrupaMDFrame";
	static public final String IZBGRUPAAKGODINA_LISTA_NAME = "izbGrupa_lista";
	static public final String IZBGRUPAAKGODINA_LISTA_TITLE = "Lista - Grupa izbornih predmeta u akademskoj godini";
	static public final String IZBGRUPAAKGODINA_LISTA_MENU = "Lista - Grupa izbornih predmeta u akademskoj godini";
	static public final String IZBGRUPAAKGODINA_LISTA_CLASS =	"isvu.app.standalone.gui.frame.basic.IzbGrupaAkGodinaListaFrame";
	static public final String IZVPRED_NAME = "izvPred";
	static public final String IZVPRED_TITLE = "Izvedba predmeta";
	static public final String IZVPRED_MENU = "Izvedba predmeta";
	static public final String IZVPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzvPredLookupFrame";
	static public final String SMJER_NAME = "smjer";
	static public final String SMJER_TITLE = "Element strukture studija";
	static public final String SMJER_MENU = "Element strukture studija";
	static public final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	static public final String SMJER_LISTA_NAME = "smjer_lista";
	static public final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	static public final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	static public final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	static public final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
	static public final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
	static public final String RAZSTUDIJ_LISTA_MENU = "Lista-Razina studija";
	static public final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";
	/**
	 * Caption of the toolbar menu button or side-bar pane that holds the prikaziSviPredmeti
	 * toggle.
	 */
	static public final String ALATI = "Parametri dohvata";
	/**
	 * Static and reassigned by every constructor when dbModel is STUDENTSKA or PDS. For any other
	 * model it keeps its previous value, which is this initializer until some constructor
	 * overwrites it.
	 */
	static public String SVI_PREDMETI_LABELA = "Dohvat predmeta studija niže razine";
    /**
     * User-property key under which the toggle state is stored as the text "true" or "false"; init
     * reads it back on the next start.
     */
    private String SVI_PREDMETI_PROP = "predAkGodMDFrame.sviPredmeti_prikaz";
    /**
     * Created in init, so addCustomToolbarButtons, prikazSviPredmeti and the item listener all
     * need init to have run first.
     */
    private JCheckBoxMenuItem prikaziSviPredmeti;
    public static String HTML_MENU = "HTML pregled";

    /**
     * These static captions are also the action identifiers: the same strings go to
     * createLinkButtonForSideBar and are compared in executeCustomAction and
     * isActionPermittedByFrame. The constructor may rewrite them in GUI version 2, and because
     * they are static every later frame sees the rewritten text at both places.
     */
    public static String HTMLVIEWTEST_MENU_ITEM = "Pregled prema testnim postavkama";
    public static String HTMLVIEWJAVNO_MENU_ITEM = "Pregled na javnim stranicama";

    /**
     * Only STUDENTSKA and PDS are compared in this class. Any other dbModel hides the toggle and
     * leaves the header's select name as it is.
     */
    public static final String STUDENTSKA = "studentska";
    public static final String ZAVODSKA = "zavodska";
    public static final String ISVUADMIN = "isvuadmin";
    public static final String PDS = "pds";
    /**
     * Defaults to STUDENTSKA. The constructor reads it, so setDbModel must run before a frame is
     * built for its labels to match the model.
     */
    protected static String dbModel = STUDENTSKA;

    /**
     * Header form and master of most bindings; customizeOpening, postaviTableName and the HTML
     * actions read its key fields (predSifVU, sifPred, akGodina).
     */
    protected PredAkGodGlavaForm predAkGodForm;
	protected OpisPredAkGodForm opisPredAkGodForm;
	protected LiteratForm literatForm;
	protected PredmetAkGodJezikListaForm predmetAkGodJezikListaForm;
	protected PredIshodUcenjaMLForm predIshodUcenjaMLForm;
	protected IzvodjacGrupaZaNast2ListaForm izvodjacGrupaZaNast2ListaForm;
	protected IzvodjacTempListaForm izvodjacTempListaForm;
	protected KipAkGodVrNastListaForm kipAkGodVrNastListaForm;
	protected GrupaZaNastPred2ListaForm grupaZaNastPred2ListaForm;
	protected IzvodjacGrupaZaNastListaForm izvodjacGrupaZaNastListaFormZaGrupu;
	protected IzbGrupaPredListaForm izbGrupaPredListaForm;
	protected PredAkGodPocPredNasProgListaForm predAkGodPocPredNasProgListaForm;
	/**
	 * Kept as a field so setIshodUcenjaVisible can bring the learning-outcomes tab forward after
	 * init.
	 */
	protected TabbedFrameContainer tab;

	/**
	 * Only chooses caption texts here; forms and controls are built later in init.
	 */
	public PredAkGodMLFrame() {
		setHelpIDString("ID_PredmetUAkademskojGodini");
		// GUI version 1 and version 2 get different label texts; version 2 breaks the label over
		// two lines with <br/> and also decorates both HTML captions.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			if (getDbModel().equals(STUDENTSKA)) {
				SVI_PREDMETI_LABELA = decorateHtmlLinkCaption("Dohvatiti i predmete studija poslijediplomske razine</html>");
			} else if (getDbModel().equals(PDS)) {
				SVI_PREDMETI_LABELA = decorateHtmlLinkCaption("Dohvatiti i predmete studija niže razine</html>");
			}
		}
		else if (GUIApplicationContext.getGuiVersion() == 2) {
			if (getDbModel().equals(STUDENTSKA)) {
                SVI_PREDMETI_LABELA = decorateHtmlLinkCaption("<html>Dohvatiti i predmete" +
                		"<br/>studija poslijediplomske razine</html>");
            } else if (getDbModel().equals(PDS)) {
                SVI_PREDMETI_LABELA = decorateHtmlLinkCaption("Dohvatiti i predmete" +
                		"<br/>studija niže razine</html>");
            }
            HTMLVIEWTEST_MENU_ITEM = decorateHtmlLinkCaption("Pregled prema testnim postavkama");
		    HTMLVIEWJAVNO_MENU_ITEM = decorateHtmlLinkCaption("Pregled na javnim stranicama");
		}
	}

	/**
	 * Works in a fixed order: create and configure each form, register it with addForm, set up
	 * multi-form QBE connections, lay the forms out in split and tab containers, then bind list,
	 * master-detail pairs and lookups by key-field name arrays. The toggle is wired as soon as the
	 * header exists, because its listener and postaviTableName work on the header's wrapper.
	 */
	protected void init() {

	    // The header form overrides permission for "Preview" so it is allowed only when the form
	    // is not disabled and its state is DATA. All other actions defer to the base rules.
	    predAkGodForm = new PredAkGodGlavaForm(this) {
	        @Override
	        protected boolean isActionPermittedRoot(String action) {
	            if (action.equals("Preview") ) {
                    return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
                }
	            return super.isActionPermittedRoot(action);
            }
	    };
	    // Starts checked, but the stored user property below decides the real state before the
	    // frame is shown.
	    prikaziSviPredmeti = new JCheckBoxMenuItem(SVI_PREDMETI_LABELA, true);
	    // On each state change the new state is saved and the header source is switched at once,
	    // so the next query uses the chosen view.
	    prikaziSviPredmeti.addItemListener(new ItemListener() {
	        @Override
            public void itemStateChanged(ItemEvent e) {
                UserPropertyManager.setUserProperty(SVI_PREDMETI_PROP, new Boolean(prikaziSviPredmeti.isSelected()).toString());
                postaviTableName(prikaziSviPredmeti.isSelected());
            }
        });
	
	    boolean oznaceno = false;
	    // Any stored value other than "true" leaves the toggle unchecked.
	    if (UserPropertyManager.getUserProperty(SVI_PREDMETI_PROP).equals("true")) {
	        oznaceno = true;
	    } else {
	        oznaceno =  false;
	    }
	    // setSelected fires the listener only if the state actually changes. Example: stored
	    // "false" turns the initial true into false, so the listener saves "false" and calls
	    // postaviTableName(false), then the next line calls it again; stored "true" fires nothing
	    // and only the next line applies it.
	    prikaziSviPredmeti.setSelected(oznaceno);
	    postaviTableName(oznaceno);

	
		opisPredAkGodForm = new OpisPredAkGodForm(this);

		literatForm = new LiteratForm(this);

		predmetAkGodJezikListaForm = new PredmetAkGodJezikListaForm(this);

		izvodjacTempListaForm = new IzvodjacTempListaForm(this);
		izvodjacTempListaForm
				.setUserDefinedReportLongName("Izvođači");

		predIshodUcenjaMLForm = new PredIshodUcenjaMLForm(this);

		izvodjacGrupaZaNast2ListaForm = new IzvodjacGrupaZaNast2ListaForm(this, "Izvedba nastave za izvođača");

		kipAkGodVrNastListaForm = new KipAkGodVrNastListaForm(this);
		kipAkGodVrNastListaForm
				.setUserDefinedReportLongName("Nastavne grupe");

		grupaZaNastPred2ListaForm = new GrupaZaNastPred2ListaForm(this, "Nastavne grupe za vrstu nastave");

		// In the teaching-group list the parent-group fields are hidden and flagged fixed, while
		// kapacitetGrupe is only hidden.
		Object[] fieldList = {"F.oznVrNastNad", "F.oznGrupaNad"}; 
		grupaZaNastPred2ListaForm.setFormFieldVisibleFlag(fieldList, false);
		grupaZaNastPred2ListaForm.setFormFieldFixedFlag(fieldList, true);
		
		Object[] fieldList1 = {"F.kapacitetGrupe"};
		grupaZaNastPred2ListaForm.setFormFieldVisibleFlag(fieldList1, false);
		
		izvodjacGrupaZaNastListaFormZaGrupu = new IzvodjacGrupaZaNastListaForm(
				this, "Izvođači nastave u grupi");

		izbGrupaPredListaForm = new IzbGrupaPredListaForm(this);
		izbGrupaPredListaForm
				.setUserDefinedReportLongName("Grupa izbornih predmeta");
		
		predAkGodPocPredNasProgListaForm = new PredAkGodPocPredNasProgListaForm(this);
		( (PredAkGodPocPredNasProgWrapper) predAkGodPocPredNasProgListaForm.getWrapper()).smjer.getTable().setName("vSmjerVU");
		predAkGodPocPredNasProgListaForm.setUserDefinedReportLongName("Predmet u nastavnom programu");
		
		// Every form is registered with the frame here, before any connection, layout or binding
		// below refers to it.
		addForm(predAkGodForm);
		addForm(opisPredAkGodForm);
		addForm(literatForm);
		addForm(izvodjacTempListaForm);
		addForm(izvodjacGrupaZaNast2ListaForm);
		addForm(predIshodUcenjaMLForm);
		addForm(predmetAkGodJezikListaForm);
		addForm(kipAkGodVrNastListaForm);
		addForm(grupaZaNastPred2ListaForm);
		addForm(izvodjacGrupaZaNastListaFormZaGrupu);
		addForm(izbGrupaPredListaForm);
		addForm(predAkGodPocPredNasProgListaForm);

		// Each detail is enabled for multi-form query and then connected to its master.
		// Connections given a path string ("predAkGod") need no field lists; the others pass two
		// WrapperField arrays that are paired by position.
		opisPredAkGodForm.setMultiFormQueryEnabled(true);
		predAkGodForm
				.addMultiformQbeConnection(opisPredAkGodForm, "predAkGod");
		literatForm.setMultiFormQueryEnabled(true);
		predAkGodForm.addMultiformQbeConnection(literatForm, "predAkGod");

		predmetAkGodJezikListaForm.setMultiFormQueryEnabled(true);
		predAkGodForm.addMultiformQbeConnection(predmetAkGodJezikListaForm,
				"predAkGod");
		izvodjacTempListaForm.setMultiFormQueryEnabled(true);
		predAkGodForm
				.addMultiformQbeConnection(izvodjacTempListaForm, "predAkGod");
		predIshodUcenjaMLForm.setMultiFormQueryEnabled(true);
		predAkGodForm.addMultiformQbeConnection(predIshodUcenjaMLForm,
				"predAkGod");
		IzvodjacTempWrapper masterWrapper = (IzvodjacTempWrapper) izvodjacTempListaForm
				.getWrapper();

		IzvodjacGrupaZaNastWrapper wrapperNHead = (IzvodjacGrupaZaNastWrapper) izvodjacGrupaZaNast2ListaForm
				.getWrapper();

		izvodjacGrupaZaNast2ListaForm.setMultiFormQueryEnabled(true);
		// Pairs the performer row with its group rows by position; the master's akGodina is
		// matched to the detail's akGodinaPoc because the year columns have different names.
		izvodjacTempListaForm.addMultiformQbeConnection(
				izvodjacGrupaZaNast2ListaForm, null,
				new WrapperField[] { masterWrapper.sifPred,
						masterWrapper.rbrIzvedba, masterWrapper.rbrKompIzvPred,
						masterWrapper.akGodina, masterWrapper.rbrElUstNast,
						masterWrapper.oznVrNast, masterWrapper.oznOsoba },
				new WrapperField[] { wrapperNHead.sifPred,
						wrapperNHead.rbrIzvedba, wrapperNHead.rbrKompIzvPred,
						wrapperNHead.akGodinaPoc, wrapperNHead.rbrElUstNast,
						wrapperNHead.oznVrNast, wrapperNHead.oznOsoba });
		kipAkGodVrNastListaForm.setMultiFormQueryEnabled(true);
		predAkGodForm.addMultiformQbeConnection(kipAkGodVrNastListaForm,
				"predAkGod");
		KipAkGodVrNastWrapper masterWrapperGrupa = (KipAkGodVrNastWrapper) kipAkGodVrNastListaForm
				.getWrapper();
		GrupaZaNastPred2Wrapper wrapperNHeadGrupa = (GrupaZaNastPred2Wrapper) grupaZaNastPred2ListaForm
				.getWrapper();
		grupaZaNastPred2ListaForm.setMultiFormQueryEnabled(true);
		// Same positional pairing for teaching type to group: akGodinaIzvKom on the master matches
		// akGodina on the group form.
		kipAkGodVrNastListaForm.addMultiformQbeConnection(
				grupaZaNastPred2ListaForm, null, new WrapperField[] {
						masterWrapperGrupa.sifPred,
						masterWrapperGrupa.rbrIzvedba,
						masterWrapperGrupa.rbrKompIzvPred,
						masterWrapperGrupa.akGodinaIzvKom,
						masterWrapperGrupa.rbrElUstNast,
						masterWrapperGrupa.oznVrNast },
				new WrapperField[] { wrapperNHeadGrupa.sifPred,
						wrapperNHeadGrupa.rbrIzvedba,
						wrapperNHeadGrupa.rbrKompIzvPred,
						wrapperNHeadGrupa.akGodina,
						wrapperNHeadGrupa.rbrElUstNast,
						wrapperNHeadGrupa.oznVrNast });

		izvodjacGrupaZaNastListaFormZaGrupu.setMultiFormQueryEnabled(true);
		// Group performers are reached from a group by the path given here instead of by field
		// arrays.
		grupaZaNastPred2ListaForm
				.addMultiformQbeConnection(
						izvodjacGrupaZaNastListaFormZaGrupu,
						"/izvodjacGrupaZaNast/grupaZaNastPred");

		PredAkGodWrapper masterWrapperPredAkGod = (PredAkGodWrapper) predAkGodForm
				.getWrapper();
		IzbGrupaPredWrapper wrapperIzbGrupaPred = (IzbGrupaPredWrapper) izbGrupaPredListaForm
				.getWrapper();
		
		PredAkGodPocPredNasProgWrapper wrapperPredAkGodPocPredNasProg = 
			(PredAkGodPocPredNasProgWrapper) predAkGodPocPredNasProgListaForm.getWrapper();	
		
		izbGrupaPredListaForm.setMultiFormQueryEnabled(true);
		// Elective groups and course-in-programme rows are matched to the header by course code
		// and academic year only.
		predAkGodForm
				.addMultiformQbeConnection(izbGrupaPredListaForm, null,
						new WrapperField[] {
								masterWrapperPredAkGod.sifPred,
								masterWrapperPredAkGod.akGodina },
						new WrapperField[] { wrapperIzbGrupaPred.sifPred,
								wrapperIzbGrupaPred.akGodina });
		
		predAkGodPocPredNasProgListaForm.setMultiFormQueryEnabled(true);
		predAkGodForm.addMultiformQbeConnection(predAkGodPocPredNasProgListaForm, null,
				new WrapperField[] {masterWrapperPredAkGod.sifPred, masterWrapperPredAkGod.akGodina},
				new WrapperField[] { wrapperPredAkGodPocPredNasProg.sifPred,
		                wrapperPredAkGodPocPredNasProg.akGodina});

		// Layout: header on top of a tab container; the Izvođači tab splits performers over their
		// group rows, and the Nastavne grupe tab nests two splits, giving teaching types over
		// groups over group performers.
		tab = new TabbedFrameContainer();
		tab.addFrameComponent(opisPredAkGodForm, "Opis predmeta");
		tab.addFrameComponent(literatForm, "Literatura");
		SplitFrameContainer sp2 = new SplitFrameContainer();
		sp2.addTopFrameComponent(izvodjacTempListaForm);
		sp2.addBottomFrameComponent(izvodjacGrupaZaNast2ListaForm);
		tab.addFrameComponent(sp2, "Izvođači");
		tab.addFrameComponent(predIshodUcenjaMLForm, "Ishodi učenja");
		predIshodUcenjaMLForm.setUserDefinedReportLongName("Ishod učenja predmeta");
		tab.addFrameComponent(predmetAkGodJezikListaForm, "Jezici");
		SplitFrameContainer sp3 = new SplitFrameContainer(1);
		sp3.addTopFrameComponent(grupaZaNastPred2ListaForm);
		sp3.addBottomFrameComponent(izvodjacGrupaZaNastListaFormZaGrupu);
		SplitFrameContainer sp4 = new SplitFrameContainer();
		sp4.addTopFrameComponent(kipAkGodVrNastListaForm);
		sp4.addBottomFrameComponent(sp3);
		tab.addFrameComponent(sp4, "Nastavne grupe");
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(predAkGodForm);
		spl.addBottomFrameComponent(tab);
		addFrameComponent(spl);
		// These two tabs are added after spl is placed in the frame; they go into the same tab
		// object, so they still appear in it.
		tab.addFrameComponent(izbGrupaPredListaForm, "Grupe izbornih predmeta");
	    tab.addFrameComponent(predAkGodPocPredNasProgListaForm, "Predmet u nastavnom programu");
		
		// Key-name arrays for bindMDForms: the first array names master fields and the second
		// names detail fields, matched by position. Example: bf1 with bf3 binds header akGodina to
		// the language form's akGod, and bf2a with bf2b binds akGodina to akGodinaPoc at position
		// three.
		Object[] bf1 = { "F.sifPred", "F.akGodina" };
		Object[] bf2a = { "F.sifVU", "F.sifPred", "F.akGodina",
				"F.akGodinaIzvKom", "F.rbrIzvedba", "F.rbrKompIzvPred",
				"F.rbrElUstNast", "F.oznOsoba", "F.oznVrNast" };
		Object[] bf2b = { "F.sifVU", "F.sifPred", "F.akGodinaPoc",
				"F.akGodinaIzvKom", "F.rbrIzvedba", "F.rbrKompIzvPred",
				"F.rbrElUstNast", "F.oznOsoba", "F.oznVrNast" };
		Object[] bf3 = { "F.sifPred", "F.akGod" };

		// Header akGodina is bound to akGodinaPoc in the teaching-type list.
		Object[] bfKipAkGodVrNast = { "F.sifPred", "F.akGodinaPoc" };
		Object[] bfKipAkGodVrNast_2a = { "F.sifPred", "F.rbrIzvedba",
				"F.rbrKompIzvPred", "F.akGodinaIzvKom", "F.rbrElUstNast",
				"F.oznVrNast" };
		Object[] bfKipAkGodVrNast_2b = { "F.sifPred", "F.rbrIzvedba",
				"F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast",
				"F.oznVrNast" };

		// From the group form, akGodina at position five is bound to akGodinaIzvKom in the
		// group-performer list.
		Object[] bfIzvodjacGrupaZaNast_a = { "F.sifVU", "F.sifPred",
				"F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina",
				"F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa" };
		Object[] bfIzvodjacGrupaZaNast_b = { "F.sifVU", "F.sifPred",
				"F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodinaIzvKom",
				"F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa" };

		// Registers the header's own list frame, opened under PREDAKGOD_LISTA_NAME.
		bindList(PREDAKGOD_LISTA_NAME, PREDAKGOD_LISTA_TITLE,
				PREDAKGOD_LISTA_CLASS);

		// Binding order mirrors the connection tree above: header to each direct detail, then
		// performer to group assignment, and teaching type to group to group performer.
		bindMDForms(predAkGodForm, opisPredAkGodForm, bf1, bf1);
		bindMDForms(predAkGodForm, literatForm, bf1, bf1);
		bindMDForms(predAkGodForm, predmetAkGodJezikListaForm, bf1, bf3);
		bindMDForms(predAkGodForm, izvodjacTempListaForm, bf1, bf1);
		bindMDForms(izvodjacTempListaForm, izvodjacGrupaZaNast2ListaForm, bf2a,
				bf2b);
		bindMDForms(predAkGodForm, predIshodUcenjaMLForm, bf1, bf1);
		bindMDForms(predAkGodForm, kipAkGodVrNastListaForm, bf1,
				bfKipAkGodVrNast);

		bindMDForms(kipAkGodVrNastListaForm, grupaZaNastPred2ListaForm,
				bfKipAkGodVrNast_2a, bfKipAkGodVrNast_2b);
		bindMDForms(grupaZaNastPred2ListaForm,
				izvodjacGrupaZaNastListaFormZaGrupu, bfIzvodjacGrupaZaNast_a,
				bfIzvodjacGrupaZaNast_b);

		bindMDForms(predAkGodForm, izbGrupaPredListaForm, bf1, bf1);
		bindMDForms(predAkGodForm, predAkGodPocPredNasProgListaForm, bf1, bf1);
		// FK/PK arrays for bindLookup, again matched by position; most share the same column name,
		// while bfFkOrgJed and bfPkOrgJed pair the header's predSifVU with sifOrgJed.
		Object[] bfJezik = { "F.oznJezik" };
		Object[] bfZvanje = { "F.sifZvanje" };
		Object[] bfPkAllOsobaUstPub = { "F.oznOsoba" };
		Object[] bfFkAllOsobaUstPub = { "F.oznOsoba" };
		Object[] bfPred = { "F.sifPred" };
		Object[] bfFkOrgJed = { "F.predSifVU" };
		Object[] bfPkOrgJed = { "F.sifOrgJed" };
		// The performer-group row's akGodinaIzvKom is paired with the group list's akGodina, the
		// same pairing customizeOpening copies into the group lookup.
		Object[] bfGrupaZaNastPred1 = { "F.sifVU", "F.sifPred", "F.rbrIzvedba",
				"F.rbrKompIzvPred", "F.akGodinaIzvKom", "F.rbrElUstNast",
				"F.oznVrNast", "F.oznGrupa" };
		Object[] bfGrupaZaNastPred2 = { "F.sifVU", "F.sifPred", "F.rbrIzvedba",
				"F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast",
				"F.oznVrNast", "F.oznGrupa" };
		Object[] bfIzbGrupa = { "F.sifIzbGrupa" };
		Object[] bfIzvPred = { "F.sifPred", "F.rbrIzvedba" };
		
		Object[] bfFkSmjer     = { "F.sifVU",    "F.sifSmjer"     };
	    Object[] bfPkSmjer     = { "F.sifVU",    "F.sifSmjer"     };
	    Object[] bfFkRazStudij = { "F.sifRazStudij" };
	    Object[] bfPkRazStudij = { "F.sifRazStudij" };
		
		// Several lookup names are bound to more than one form (the language list, the elective
		// groups and the course performance), so customizeOpening, which branches on name alone,
		// applies the same seeding whichever form opened the lookup.
		bindLookup("Lookup free", PRED_TITLE, PRED_NAME,
				PRED_MENU, PRED_CLASS, predAkGodForm, bfPred, bfPred);

		bindLookup("Lookup grid", PRED_LISTA_TITLE,
				PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS,
				predAkGodForm, bfPred, bfPred);
		
		bindLookup("Lookup grid", USERVU_LISTA_TITLE,
				USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS,
				predAkGodForm, bfFkOrgJed, bfPkOrgJed);

		bindLookup("Lookup grid", JEZIK_LISTA_TITLE,
				JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS,
				opisPredAkGodForm, bfJezik, bfJezik);

		bindLookup("Lookup grid", ZVANJE_TITLE, ZVANJE_NAME,
				ZVANJE_MENU, ZVANJE_CLASS, izvodjacTempListaForm, bfZvanje,
				bfZvanje);

		bindLookup("Lookup grid", ZVANJE_LISTA_TITLE,
				ZVANJE_LISTA_NAME, ZVANJE_LISTA_MENU, ZVANJE_LISTA_CLASS,
				izvodjacTempListaForm, bfZvanje, bfZvanje);

		bindLookup("Lookup free", ALLOSOBAUSTPUB_MENU,
				ALLOSOBAUSTPUB_NAME, ALLOSOBAUSTPUB_TITLE,
				ALLOSOBAUSTPUB_CLASS, izvodjacTempListaForm,
				bfFkAllOsobaUstPub, bfPkAllOsobaUstPub);

		bindLookup("Lookup grid", ALLOSOBAUSTPUB_LISTA_MENU,
				ALLOSOBAUSTPUB_LISTA_NAME, ALLOSOBAUSTPUB_LISTA_TITLE,
				ALLOSOBAUSTPUB_LISTA_CLASS, izvodjacTempListaForm,
				bfFkAllOsobaUstPub, bfPkAllOsobaUstPub);

		bindLookup("Lookup grid", GRUPAZANASTPRED_LISTA_TITLE,
				GRUPAZANASTPRED_LISTA_NAME, GRUPAZANASTPRED_LISTA_MENU,
				GRUPAZANASTPRED_LISTA_CLASS, izvodjacGrupaZaNast2ListaForm,
				bfGrupaZaNastPred1, bfGrupaZaNastPred2);

		bindLookup("Lookup grid", JEZIK_LISTA_TITLE,
				JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS,
				predmetAkGodJezikListaForm, bfJezik, bfJezik);

		bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_TITLE,
				VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_MENU,
				VOSOBAUSTPUB_LISTA_CLASS, izvodjacGrupaZaNastListaFormZaGrupu,
				bfPkAllOsobaUstPub, bfPkAllOsobaUstPub);

		// The elective-group and course-performance lookups are bound both to the elective list
		// and to the course-in-programme list below.
		bindLookup("Lookup free",
				IZBGRUPAAKGODINA_TITLE, IZBGRUPAAKGODINA_NAME,
				IZBGRUPAAKGODINA_MENU, IZBGRUPAAKGODINA_CLASS,
				izbGrupaPredListaForm, bfIzbGrupa, bfIzbGrupa);

		bindLookup("Lookup grid", IZBGRUPAAKGODINA_LISTA_TITLE,
				IZBGRUPAAKGODINA_LISTA_NAME, IZBGRUPAAKGODINA_LISTA_MENU,
				IZBGRUPAAKGODINA_LISTA_CLASS, izbGrupaPredListaForm, bfIzbGrupa,
				bfIzbGrupa);
		
		bindLookup("Lookup free",
				IZVPRED_TITLE, IZVPRED_NAME,
				IZVPRED_MENU, IZVPRED_CLASS,
				izbGrupaPredListaForm, bfIzvPred, bfIzvPred);
		
		
		bindLookup("Lookup free", IZBGRUPAAKGODINA_TITLE,
				IZBGRUPAAKGODINA_NAME, IZBGRUPAAKGODINA_MENU,
				IZBGRUPAAKGODINA_CLASS, predAkGodPocPredNasProgListaForm, bfIzbGrupa,
				bfIzbGrupa);
		
		bindLookup("Lookup grid", IZBGRUPAAKGODINA_LISTA_TITLE,
				IZBGRUPAAKGODINA_LISTA_NAME, IZBGRUPAAKGODINA_LISTA_MENU,
				IZBGRUPAAKGODINA_LISTA_CLASS, predAkGodPocPredNasProgListaForm, bfIzbGrupa,
				bfIzbGrupa);
		
		bindLookup("Lookup free",
				IZVPRED_TITLE, IZVPRED_NAME,
				IZVPRED_MENU, IZVPRED_CLASS,
				predAkGodPocPredNasProgListaForm, bfIzvPred, bfIzvPred);
		
		bindLookup("Lookup free",
				SMJER_TITLE, SMJER_NAME,
				SMJER_MENU, SMJER_CLASS,
				predAkGodPocPredNasProgListaForm, bfFkSmjer, bfPkSmjer);
		
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME,
				SMJER_LISTA_MENU, SMJER_LISTA_CLASS, predAkGodPocPredNasProgListaForm,
				bfFkSmjer, bfPkSmjer);
		
		// The study-level list has no branch in customizeOpening, so it opens without seeded
		// values.
		bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME,
				RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_CLASS, predAkGodPocPredNasProgListaForm,
				bfFkRazStudij, bfPkRazStudij);
	}

	 /**
	  * Runs for the lookup just opened, held in lastChild, and works on its default form. For each
	  * recognised name it copies key values from this frame's forms into the child's fields as QBE
	  * strings, skipping any source that is null so that key stays unfiltered. Some branches also
	  * install a predefined WHERE part. The first two checks are separate ifs and the rest form
	  * one else-if chain; as the names differ, at most one branch matches.
	  */
	 protected void customizeOpening() {
		ClassicForm form = (ClassicForm ) lastChild.getDefaultForm();

		// The course list is limited to the header's institution: predSifVU goes into the child's
		// sifVU.
		if (lastChild.getName().equals(PRED_LISTA_NAME)) {
			ClassicForm childForm = (ClassicForm ) lastChild.getDefaultForm();
			FormField ff1 = predAkGodForm.getFormField("F.predSifVU");
			WrapperField wf1 = ff1.getWrapperField();
			
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			
			if(!wf1.isNull()){
				wf2.setQbeString(wf1.getValue().toString());
			}
		}

		// The person list is limited to people of the header's institution: predSifVU goes into
		// sifUstanova.
		if (lastChild.getName().equals(ALLOSOBAUSTPUB_LISTA_NAME)) {
			ClassicForm childForm = (ClassicForm ) lastChild.getDefaultForm();
			FormField ff1 = predAkGodForm.getFormField("F.predSifVU");
			WrapperField wf1 = ff1.getWrapperField();
			
			FormField ff2 = childForm.getFormField("F.sifUstanova");
			WrapperField wf2 = ff2.getWrapperField();
			
			if(!wf1.isNull()){
				wf2.setQbeString(wf1.getValue().toString());
			} 
		}
		
		// The group list is seeded with the selected performer-group row's full key, so it offers
		// only groups of the same course performance and teaching type.
		if (lastChild.getName().equals(GRUPAZANASTPRED_LISTA_NAME)) {
			ClassicForm childForm = (ClassicForm ) lastChild.getDefaultForm();
			FormField ff1 = izvodjacGrupaZaNast2ListaForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			
			if(!wf1.isNull()){
				wf2.setQbeString(wf1.getValue().toString());
			}  
			
			ff1 = izvodjacGrupaZaNast2ListaForm.getFormField("F.sifPred");
			wf1 = ff1.getWrapperField();
			
			ff2 = childForm.getFormField("F.sifPred");
			wf2 = ff2.getWrapperField();
			
			if(!wf1.isNull()){
				wf2.setQbeString(wf1.getValue().toString());
			}    
			
			ff1 = izvodjacGrupaZaNast2ListaForm.getFormField("F.rbrIzvedba");
			wf1 = ff1.getWrapperField();
			
			ff2 = childForm.getFormField("F.rbrIzvedba");
			wf2 = ff2.getWrapperField();
			
			if(!wf1.isNull()){
				wf2.setQbeString(wf1.getValue().toString());
			}  

			ff1 = izvodjacGrupaZaNast2ListaForm.getFormField("F.rbrKompIzvPred");
			wf1 = ff1.getWrapperField();
			
			ff2 = childForm.getFormField("F.rbrKompIzvPred");
			wf2 = ff2.getWrapperField();
			
			if(!wf1.isNull()){
				wf2.setQbeString(wf1.getValue().toString());
			}  
		     
			ff1 = izvodjacGrupaZaNast2ListaForm.getFormField("F.akGodinaIzvKom");
			wf1 = ff1.getWrapperField();
			
			// The source year field akGodinaIzvKom goes into the child's akGodina, matching
			// bfGrupaZaNastPred1/2.
			ff2 = childForm.getFormField("F.akGodina");
			wf2 = ff2.getWrapperField();
			
			if(!wf1.isNull()){
				wf2.setQbeString(wf1.getValue().toString());
			} 
			
			ff1 = izvodjacGrupaZaNast2ListaForm.getFormField("F.rbrElUstNast");
			wf1 = ff1.getWrapperField();
			
			ff2 = childForm.getFormField("F.rbrElUstNast");
			wf2 = ff2.getWrapperField();
			
			if(!wf1.isNull()){
				wf2.setQbeString(wf1.getValue().toString());
			}   
			
			ff1 = izvodjacGrupaZaNast2ListaForm.getFormField("F.oznVrNast");
			wf1 = ff1.getWrapperField();
			
			ff2 = childForm.getFormField("F.oznVrNast");
			wf2 = ff2.getWrapperField();
			
			if(!wf1.isNull()){
				wf2.setQbeString(wf1.getValue().toString());
			}   
		} 
		else if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME)) {
			ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
			WrapperField wf1 = grupaZaNastPred2ListaForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifUstanova").getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			
			// When the group list is not in QUERY_STARTED, performers are limited to those registered
			// for the selected group's course performance and teaching type. The values are
			// inlined using getQuotedFormatted. In QUERY_STARTED, a person only needs some row in the
			// group performer table for the same institution. "--table--" stands for the child's
			// table alias and is left to the QBE manager to replace.
			String dodatniUvjet;
			if (grupaZaNastPred2ListaForm.getFsa().getState() != FSA.QUERY_STARTED) {
				IzvodjacWrapper izvodjacWrapper = new IzvodjacWrapper();
				dodatniUvjet = " EXISTS (SELECT 1 FROM " + izvodjacWrapper.getTableSelectName() + " izvodjac" +
					" WHERE izvodjac.oznOsoba = --table--.oznOsoba" +
					" AND izvodjac.sifPred = " + grupaZaNastPred2ListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
					" AND izvodjac.rbrIzvedba = " + grupaZaNastPred2ListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() + 
					" AND izvodjac.rbrKompIzvPred = " + grupaZaNastPred2ListaForm.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted() +
					" AND izvodjac.akGodinaIzvKom = " + grupaZaNastPred2ListaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + 
					" AND izvodjac.rbrElUstNast = " + grupaZaNastPred2ListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() +
					" AND izvodjac.oznVrNast = " + grupaZaNastPred2ListaForm.getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted() + ")";
			} else {
				// "--table--" is left for the QBE manager; this variant needs only a matching
				// oznOsoba and sifVU in the group-performer table.
				dodatniUvjet = " EXISTS (SELECT 1 FROM " + izvodjacGrupaZaNastListaFormZaGrupu.getWrapper().getTableSelectName() + " izvodjacGrupaZaNast" +
					" WHERE izvodjacGrupaZaNast.oznOsoba = --table--.oznOsoba" +
					" AND izvodjacGrupaZaNast.sifVU =  --table--.sifUstanova)";
			}
			
			// The condition is set on the child's QBE manager, so it applies to the queries that
			// form runs.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		} else if (lastChild.getName().equals(IZBGRUPAAKGODINA_NAME)
				|| lastChild.getName().equals(IZBGRUPAAKGODINA_LISTA_NAME)) {

			// Both elective-group lookups are limited to the header's institution; the grid
			// variant also gets the year as QBE below.
			ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

			FormField ff1 = predAkGodForm.getFormField("F.predSifVU");
			WrapperField wfSifVU = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wfSifVU2 = ff2.getWrapperField();
			if (!wfSifVU.isNull()) {
				wfSifVU2.setQbeString(wfSifVU.getValue().toString());
			}

			ff1 = predAkGodForm.getFormField("F.akGodina");
			WrapperField wfAkGodina = ff1.getWrapperField();

			// Only the grid lookup allows multiple selection and filters by year. In UPDATE_STARTED of
			// the elective-group list, it also hides groups that already contain this course in
			// this year and remembers the entered rbrIzvedba for copying. canOpenLookup refuses
			// that state when rbrIzvedba is null.
			if(lastChild.getName().equals(IZBGRUPAAKGODINA_LISTA_NAME)){
				((GridForm)childForm).setMultiSelectionAllowed(true);
				ff2 = childForm.getFormField("F.akGodina");
				WrapperField wfAkGodina2 = ff2.getWrapperField();
				if (!wfAkGodina.isNull()) {
					wfAkGodina2.setQbeString(wfAkGodina.getValue().toString());
				}
				
				if(izbGrupaPredListaForm.getFsa().getState()==FSA.UPDATE_STARTED){
					WrapperField wfSifPred= predAkGodForm.getFormField("F.sifPred").getWrapperField();
					// Excludes groups already listing this course in this year by matching
					// izbGrupaPred rows against the izbGrupaAkGodina rows of the child query. The
					// state tested is that of izbGrupaPredListaForm even when the lookup was
					// opened from the course-in-programme list.
					String dodatniUvjet = " NOT EXISTS " + "(SELECT 1 FROM izbGrupaPred WHERE " + "izbGrupaPred.sifIzbGrupa = izbGrupaAkGodina.sifIzbGrupa AND izbGrupaPred.akgodina = "+ wfAkGodina.getValue()+" AND izbGrupaPred.sifPred = "+wfSifPred.getValue()+")"; 
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
					// canOpenLookup has already refused this state when rbrIzvedba is null, so
					// getIntValue reads a set value here.
					izbGrupaPredListaForm.setCopyRbrIzvedba(izbGrupaPredListaForm.getFormField("F.rbrIzvedba").getWrapperField().getIntValue());
				}
			}
			else{
				// The free lookup offers only groups that have an izbGrupaAkGodina row for the
				// header's year, correlated with the child's izbGrupa table.
				String dodatniUvjet = " EXISTS " + "(SELECT 1 FROM izbGrupaAkGodina WHERE " + 
				"izbGrupa.sifIzbGrupa = izbGrupaAkGodina.sifIzbGrupa AND izbGrupaAkGodina.akgodina = "+ wfAkGodina.getValue()+")"; 
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			}
		} else if (lastChild.getName().equals(SMJER_LISTA_NAME) || lastChild.getName().equals(SMJER_NAME)) {
			
			ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
			// Both smjer lookups read from vSmjerVU, the same source set on the
			// course-in-programme wrapper in init.
			childForm.getWrapper().getTable().setSelectName("vSmjerVU");
			
			FormField ff1 = predAkGodForm.getFormField("F.predSifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			
			FormField ffAkGodina = predAkGodForm.getFormField("F.akGodina");
			WrapperField wfAkGodina = ffAkGodina.getWrapperField();
			
			// This wrapper serves only to name the subquery table; its select and admin names are
			// set before getTableSelectName is called.
			NasProgSmjerWrapper nasProgSmjerWrapper = new NasProgSmjerWrapper();
			nasProgSmjerWrapper.getTable().setSelectName("nasProgSmjerVU");
			nasProgSmjerWrapper.getTable().setAdminName("_nasProgSmjer");
			
			String dodatniUvjet = " EXISTS (SELECT 1 FROM " + nasProgSmjerWrapper.getTableSelectName() + " nasProgSmjer" +
					" WHERE nasProgSmjer.sifVU = smjer.sifVU AND nasProgSmjer.sifSmjer = smjer.sifSmjer";
			
			// The year condition is added only when the header has a year; both branches close the
			// EXISTS parenthesis. Example: with a year set the text ends "... AND
			// nasProgSmjer.akGodina = <quoted year>)", without one it ends at the sifSmjer match.
			if (!wfAkGodina.isNull()) {
				dodatniUvjet += " AND nasProgSmjer.akGodina = " + wfAkGodina.getQuotedFormatted() + ")";
			} else {
				dodatniUvjet += ")";
			}
		    
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		}
	}

	 /**
	  * The elective-group grid lookup cannot be opened while the header is in QUERY_STARTED. It also
	  * cannot be opened while the elective list is in UPDATE_STARTED with no rbrIzvedba set. Other
	  * lookups use the base rules.
	  */
	 @Override
	 public boolean canOpenLookup(Object[] values) {
        // values[0] holds the lookup name; only the grid variant is checked, so the free
        // IZBGRUPAAKGODINA_NAME lookup goes directly to the base rules. Each refusal shows a
        // message and returns false, so the lookup is not opened.
        if (values[0].equals(IZBGRUPAAKGODINA_LISTA_NAME)) {  
            if (predAkGodForm.getFsa().getState() == FSA.QUERY_STARTED) {
                MessageDialog.information(this,"U dohvatu nije moguće koristiti ovu opciju!");
                return false;
            }
            // Guards customizeOpening, which reads rbrIzvedba as an int in this state.
            if(izbGrupaPredListaForm.getFsa().getState() == FSA.UPDATE_STARTED && 
                    izbGrupaPredListaForm.getFormField("F.rbrIzvedba").getWrapperField().isNull()){
                MessageDialog.information(this,"U unosu nije moguće koristiti ovu opciju\n" +
                        "ako nije zadana izvedba predmeta!");
                return false;
            }
        }           
        return super.canOpenLookup(values);
    }

	/**
	 * GUI version 2 puts the toggle in a side-bar pane with a hand cursor, while version 1 puts it
	 * under a toolbar menu button; either way it is added only for STUDENTSKA and PDS. The HTML
	 * pane is added for every version and model.
	 */
	@Override
	public void addCustomToolbarButtons() {
        if (GUIApplicationContext.getGuiVersion() == 2) {
            // The cursor is set in version 2 even when the toggle is not added to the side bar.
            prikaziSviPredmeti.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        	if (getDbModel().equals(STUDENTSKA) || getDbModel().equals(PDS)) {
                addCustomSideBarTaskPane(ALATI, new JComponent[]{prikaziSviPredmeti});
            }
        }
        else {
            if (getDbModel().equals(STUDENTSKA) || getDbModel().equals(PDS)) {
                addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI),
                        new JComponent[] { prikaziSviPredmeti });
            }
        }
    // The two link captions double as the action names checked in executeCustomAction and
    // isActionPermittedByFrame.
    addCustomSideBarTaskPane(HTML_MENU, 
                new JComponent[] { createLinkButtonForSideBar(HTMLVIEWTEST_MENU_ITEM), 
    			createSideBarGap(), createLinkButtonForSideBar(HTMLVIEWJAVNO_MENU_ITEM) });
	}	
	
	/**
	 * Current toggle state; for a JCheckBoxMenuItem getState gives the same value as isSelected.
	 */
	public boolean prikazSviPredmeti() {
	    return prikaziSviPredmeti.getState();
	}
	
	/**
	 * Hands the whole frame to the report preview.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

	@Override
	public void executeCustomAction(String action) {
        // Dispatches on the caption strings; any other action is ignored here.
        if (action.equals(HTMLVIEWTEST_MENU_ITEM)) {
		    kreirajTokenPNP();
		} else if (action.equals(HTMLVIEWJAVNO_MENU_ITEM)) {
		    otvoriJavniPNP();
		}
	}

    /**
     * Entering into the performer-group list is refused when the header is in DATA and the
     * selected performer row is in a data state but has no oznOsoba. The nastavne grupe list never
     * allows insert, update or delete from this frame. Both HTML views require header state DATA.
     */
    @Override
    protected boolean isActionPermittedByFrame(String action) {
        // All five conditions must hold for the refusal; for example, the same entry with the
        // header in QUERY_STARTED falls through to the other rules.
        if (action.equals("Unesi (F8)") && 
                lastFocusedForm.getName().equals(izvodjacGrupaZaNast2ListaForm.getName()) && 
                predAkGodForm.getFsa().getState() == FSA.DATA &&
                izvodjacTempListaForm.getFsa().isDataState() &&
                izvodjacTempListaForm.getFormField("F.oznOsoba").getWrapperField().isNull()) {
            return false;
        }
        // Action labels must match exactly, including the key hint; for the teaching-group list
        // these three are refused whatever the states.
        if (lastFocusedForm.getName().equals(grupaZaNastPred2ListaForm.getName()) && 
                (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))) {
            return false;
        }       
        
        // Both HTML actions read header fields, so they are allowed only while the header shows a
        // fetched row.
        if (action.equals(HTMLVIEWTEST_MENU_ITEM) || action.equals(HTMLVIEWJAVNO_MENU_ITEM)) {
            return (predAkGodForm.getFsa().getState() == FSA.DATA);
        }
        return super.isActionPermittedByFrame(action);
    }

	/**
	 * Brings the learning-outcomes tab forward by marking it as the tab's last focused component.
	 */
	public void setIshodUcenjaVisible() {
	    tab.setLastFocusedComponent(predIshodUcenjaMLForm);
	}
	
	/**
	 * Changes only the header's select name; rows already shown stay until the next query. Checked
	 * selects "predAkGod" for both models. Unchecked selects the model-specific view. Example:
	 * STUDENTSKA, unchecked, header in DATA gives "predAkGodZaSiS" and a warning advising a new
	 * query.
	 */
	public void postaviTableName(boolean oznaceno) {	    
	    // For other models the toggle neither changes the source nor warns.
	    if (!getDbModel().equals(STUDENTSKA) && !getDbModel().equals(PDS)) {
            return;
        }       
        if (oznaceno) {
            ((PredAkGodWrapper) predAkGodForm.getWrapper()).getTable().setSelectName("predAkGod");
        } else {
            if (getDbModel().equals(STUDENTSKA)) {
                ((PredAkGodWrapper) predAkGodForm.getWrapper()).getTable().setSelectName("predAkGodZaSiS");   
            } else if (getDbModel().equals(PDS)) {
                ((PredAkGodWrapper) predAkGodForm.getWrapper()).getTable().setSelectName("predAkGodZaPDS");
            }
            // Only in header state DATA does a switch to the narrower source warn that the shown rows
            // may no longer match. Switching back to the full source never warns.
            if (predAkGodForm.getFsa().getState() == FSA.DATA) {
                if (getDbModel().equals(STUDENTSKA)) {
                    MessageDialog.warning(this, "Kako neki od već dohvaćenih predmeta može pripadati poslijediplomskim studijima,\n" +
                            "savjetujemo da ponovite dohvat zapisa!");
                } else if (getDbModel().equals(PDS)) {
                    MessageDialog.warning(this, "Kako neki od već dohvaćenih predmeta ne mora pripadati poslijediplomskim studijima.\n" +
                            "savjetujemo da ponovite dohvat zapisa!");
                }
            }
        }   
	}

    /**
     * Calls kreirajTokenPNP with the header's quoted predSifVU and 'hr', reading two output
     * columns into a URL base and a token. A null URL shows an error and opens nothing. Otherwise
     * the URL becomes base plus the year and course path plus "/token/" and the token; example:
     * base B, course 123, token T gives B/akademskagodina/<formatted year>/predmet/123/token/T.
     */
    private void kreirajTokenPNP() {
        try {
            CharField urlString = new CharField();
            CharField valueTokenPNP = new CharField();
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE kreirajTokenPNP(" 
                    + predAkGodForm.getFormField("F.predSifVU").getWrapperField().getQuotedFormatted() + ", 'hr')",
                    new WrapperField[] {urlString, valueTokenPNP});
            if(urlString.isNull()) {
                MessageDialog.error(this, "URL nije kreiran");
                return;
            } else {
    			urlString.setValue(nadopuniHTMLURL(urlString.getString()) + "/token/" + valueTokenPNP.getString());
            }
    		OSCall.startBrowser(urlString.getString());
        } catch (SQLException exc) {
            // A failed procedure call is reported through setMessage and no browser is started.
            setMessage(exc);
        }
    }

   /**
    * Like kreirajTokenPNP but uses getJavniURLPNP, reads one output column and appends no token.
    */
   private void otvoriJavniPNP() {
        try {
            CharField urlString = new CharField();
            DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getJavniURLPNP(" 
                    + predAkGodForm.getFormField("F.predSifVU").getWrapperField().getQuotedFormatted() + ", 'hr')",
                    new WrapperField[] {urlString});
            if(urlString.isNull()) {
                MessageDialog.error(this, "URL nije kreiran");
                return;
            } else {
                urlString.setValue(nadopuniHTMLURL(urlString.getString()));
            }
            OSCall.startBrowser(urlString.getString());
        } catch (SQLException exc) {
            setMessage(exc);
        }
   }
   
   /**
    * The year is appended through getQuotedFormatted and the course code through getIntValue, both
    * from the header's current row.
    */
   private String nadopuniHTMLURL(String urlStringPocetak) {
       urlStringPocetak += "/akademskagodina/" + 
               predAkGodForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + "/predmet/" + 
               predAkGodForm.getFormField("F.sifPred").getWrapperField().getIntValue();
       return urlStringPocetak;
   }
   
   /**
    * Static, so the new model applies to every frame; the constructor reads it once, while
    * postaviTableName and addCustomToolbarButtons read it on each call.
    */
   public static void setDbModel(String dbModel) {
       PredAkGodMLFrame.dbModel = dbModel; 
   }
   
   public static String getDbModel() {
       return dbModel;
   }
}
