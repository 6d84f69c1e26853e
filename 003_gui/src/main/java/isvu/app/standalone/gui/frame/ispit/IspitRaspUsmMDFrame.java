/*
 * Builds a frame whose IspitGrupaUsmeniForm root drives, through key-field bindings and multiform
 * query links, three other forms: a PredIspitGrupaUsmeniListaForm and a TerminPokazPismeniForm
 * shown in tabs, and a TerminUsmeniListaForm whose current row in turn drives a
 * StudRaspUsmeniListaForm. init wires the forms, layout and lookups. customizeOpening then
 * attaches a predefined SQL condition to each lookup as it opens, chosen by the lookup's name and
 * by the FSA state of the form it serves. Custom actions print schedule reports for selected
 * terms, print obligation reports for a chosen date, clear a term's objavRaspUsmeni flag and open
 * a modal rokObavijest form, and isActionPermittedByFrame gates each of them on form states. Two
 * check boxes store column choices as user properties and push them into static flags of
 * StudRaspUsmeniWrapper.
 */
package isvu.app.standalone.gui.frame.ispit;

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
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.dev.DevApplication;

import isvu.app.standalone.gui.form.basic.TerminPokazPismeniForm;
import isvu.app.standalone.gui.form.ispit.IspitGrupaUsmeniForm;
import isvu.app.standalone.gui.form.ispit.PredIspitGrupaUsmeniListaForm;
import isvu.app.standalone.gui.form.ispit.StudRaspUsmeniListaForm;
import isvu.app.standalone.gui.form.ispit.TerminUsmeniListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.DatumDialog;
import isvu.app.standalone.gui.report.ispit.KolizijaRasporedReport;
import isvu.app.standalone.gui.report.ispit.KolizijaRasporedSumarnoReport;
import isvu.app.standalone.gui.report.ispit.RaspUsmeniIspitivacDialog;
import isvu.app.standalone.gui.report.ispit.RaspUsmeniOglasDialog;
import isvu.app.standalone.gui.report.ispit.RaspUsmeniReport;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.StudRaspUsmeniWrapper;
import isvu.db.wrapper.basic.TerminPokazPismeniWrapper;
import isvu.db.wrapper.ispit.IspitWrapper;
import isvu.db.wrapper.ispit.StudZaUsmeniWrapper;
import isvu.db.wrapper.ispit.TerminUsmeniWrapper;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Frame holding five forms. The private caption fields double as action identifiers:
 * executeCustomAction and isActionPermittedByFrame compare incoming action strings against them,
 * so the value init gives a caption is also the value those methods match.
 */
public class IspitRaspUsmMDFrame extends ClassicFormFrame {
	/**
	 * Only registers the help topic; the forms and bindings are built later in init.
	 */
	public IspitRaspUsmMDFrame() {
		super();
		setHelpIDString("ID_ispitRaspUsm");
	}

	/**
	 * Root of the frame. Its sifIspitGrupa, datumRok and sifVU fields feed the detail bindings and
	 * most of the lookup conditions built in customizeOpening.
	 */
	protected IspitGrupaUsmeniForm ispitGrupaUsmeni;
	protected PredIspitGrupaUsmeniListaForm predIspitGrupaUsmeniLista;
	/**
	 * The row selected in this list supplies sifTerminUsmeni to studRaspUsmeniLista, and its
	 * selected rows choose the terms printed by printRaspUsmeni.
	 */
	protected TerminUsmeniListaForm terminUsmeniLista;
	/**
	 * Its wrapper's optional columns are switched by handleListFormColumns. Its FSA state decides
	 * which students the student lookups offer.
	 */
	protected StudRaspUsmeniListaForm studRaspUsmeniLista;
	protected TerminPokazPismeniForm terminPokazPismeni;

	/**
	 * Each NAME, TITLE, MENU and CLASS group describes one lookup or list frame passed to
	 * bindLookup. customizeOpening identifies the opened lookup by comparing its name against the
	 * NAME constants.
	 */
	public final static String ISPITGRUPAUSMENI_LISTA_NAME = "raspPIspitUsmeni_lista";
	public static final String ISPITGRUPAUSMENI_LISTA_TITLE = "Lista-Ispitna grupa";
	public final static String ISPITGRUPAUSMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.IspitGrupaUsmeniListaFrame";
	public static final String ROK_NAME = "rok";
	public static final String ROK_TITLE = "Rok";
	public static final String ROK_MENU = "Rok";
	public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";	
	public static final String ROK_LISTA_NAME = "rok_lista";
	public static final String ROK_LISTA_TITLE = "Lista-Rok";
	public static final String ROK_LISTA_MENU = "Lista-Rok";
	public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
	public static final String ROKSKANDUSMENI_LISTA_NAME = "roksKandUsmeni_lista";
	public static final String ROKSKANDUSMENI_LISTA_TITLE = "Lista-Rok sa studentima za usmeni";
	public final static String ROKSKANDUSMENI_LISTA_MENU = "Lista-Rok sa studentima za usmeni";
	public final static String ROKSKANDUSMENI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Predmet";
	public static final String PRED_LISTA_MENU = "Lista-Predmet";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
	public static final String DVORANA_NAME = "dvorana";
	public static final String DVORANA_TITLE = "Dvorana";
	public static final String DVORANA_MENU = "Dvorana";
	public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaFrame";
	public static final String DVORANA_LISTA_NAME = "dvorana_lista";
	public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana";
	public static final String DVORANA_LISTA_MENU = "Lista-Dvorana";
	public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";
	public static final String VOSOBAPUB_NAME = "vOsobaPub";
	public static final String VOSOBAPUB_TITLE = "Djelatnik - nastavnik";
	public static final String VOSOBAPUB_MENU = "Djelatnik - nastavnik";
	public static final String VOSOBAPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaPubFrame";
	public static final String VOSOBAPUB_LISTA_NAME = "vOsobaPub_lista";
	public static final String VOSOBAPUB_LISTA_TITLE = "Lista aktivnih djelatnika - nastavnika";
	public static final String VOSOBAPUB_LISTA_MENU = "Lista aktivnih djelatnika - nastavnika";
	public static final String VOSOBAPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaPubListaFrame";
	public static final String STUDVUOP_NAME = "studVU";
	public static final String STUDVUOP_TITLE = "Student na visokom učilištu";
	public static final String STUDVUOP_MENU = "Student na visokom učilištu";
	public static final String STUDVUOP_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";	
	public static final String STUDZAUSMENI_NAME = "studZaUsmeni";
	public static final String STUDZAUSMENI_TITLE = "Lista-Studenti za usmeni ispit";
	public final static String STUDZAUSMENI_MENU = "Lista-Studenti za usmeni ispit";
	public static final String STUDZAUSMENI_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaUsmeniListaFrame";
	public static final String STUDZAUSMENIIZV_NAME = "studZaUsmeniIzv";
	public static final String STUDZAUSMENIIZV_TITLE = "Lista-Studenti za usmeni ispit (s izvođačima)";
	public final static String STUDZAUSMENIIZV_MENU = "Lista-Studenti za usmeni ispit (s izvođačima)";
	public static final String STUDZAUSMENIIZV_CLASS = "isvu.app.standalone.gui.frame.ispit.StudZaUsmeniIzvListaFrame";
	public final static String USERVU_LISTA_NAME = "userVU_lista";
	public final static String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
	public final static String USERVU_LISTA_MENU = "Lista-Visoko učilište";
	public final static String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	
	/**
	 * Captions for toolbar, menu or side-bar entries. init may replace them with decorated HTML
	 * captions in GUI version 2, and the action dispatch compares against whatever value they hold
	 * by then.
	 */
	private String PRINT_RASP_OGLAS = "Raspored za oglasnu ploču";
	private String PRINT_RASP_ISPITIVAC = "Raspored za ispitivače";
	private String PRINT_RASP = "Ispis";
	private String PRINT_RASP2 = "Ispis rasporeda";
	private String ISPITNE_OBVEZE = "Ispis ispitnih obveza";
	private String KOLIZIJA = "Ispitne obveze studenata na zadani datum";
	private String KOLIZIJA_N = "Ispitne obveze neraspoređenih studenata na zadani datum";
	private String KOLIZIJA_S = "Ispitne obveze studenata na zadani datum - zbirno";
	private String KOLIZIJA_NS = "Ispitne obveze neraspoređenih studenata na zadani datum - zbirno";
	private String ALATI = "Alati";
	private String OBAVIJEST = "Obavijest uz ispitni rok";
	
	/**
	 * Opened from executeCustomAction as a modal child rather than through bindLookup;
	 * customizeOpening fills its query when its name comes back as lastChild.
	 */
	public final static String ROKOBAVIJEST_NAME = "rokObavijest";
	public final static String ROKOBAVIJEST_TITLE = "Obavijest uz ispitni rok";
	public final static String ROKOBAVIJEST_MENU = "Obavijest uz ispitni rok";
	public final static String ROKOBAVIJEST_CLASS = "isvu.app.standalone.gui.frame.basic.RokObavijestFrame";

	/**
	 * Created in init, not at construction, so addCustomToolbarButtons depends on init having run
	 * first.
	 */
	private JCheckBoxMenuItem prikaziCentarVU;
	private JCheckBoxMenuItem prikaziSmjerove;
	public static final String DODATNA_POLJA = "Dodatna polja";
	private String CENTAR_VU_I_IZVEDBA_LABELA = "Centar visokog učilišta i izvedba studija";
	private String SMJEROVI_I_IZB_GRUPE_LABELA = "Predmet upisan na el. strukt. studija (izbornoj grupi)";
	/**
	 * User-property keys that persist the two check-box states. handleListFormColumns also
	 * receives them as its mode argument to tell which static flag to set.
	 */
	private String CENTAR_VU_I_IZVEDBA_PROP = "ispitRaspUsmMDFrame.centriVUInacinIzvedbe_prikaz";
	private String SMJEROVI_I_IZB_GRUPE_PROP = "ispitRaspUsmMDFrame.smjeroviIizbGrupe_prikaz";
	
	private String ALATIADMIN = "Alati-administrator";
	private String OBJAVARASP = "Od-objavi raspored za usmeni";
	
	
	/**
	 * Builds everything in a fixed order. Forms are created and added first, then laid out, then
	 * column flags are applied (they need studRaspUsmeniLista's wrapper), then multiform and
	 * master-detail links, and finally the lookups.
	 */
	protected void init() {
		// Each bfFk array names fields on the form that receives a lookup value, and each bfPk
		// array names the matching key fields on the lookup. They are paired by position, so both
		// arrays of a pair must stay the same length and order.
		Object bf1[], bfFkRok[], bfPkRok[], bfFkPred[], bfPkPred[],
				bfFkOrgJed[], bfPkOrgJed[], bfFkDvorana[], bfPkDvorana[], bfFkOsoba[], bfPkOsoba[],
				bfFkIspit[], bfPkIspit[], bfFkSensitiveIspit[], bf2[], bf3[], bf4[], bfFkStudVU[], bfPkStudVU[];
		Object bfFkDvoranaP[], bfPkDvoranaP[];
		
		// toolbar customizacija
		if (GUIApplicationContext.getGuiVersion() == 2) {
			// Captions change before the check boxes and side-bar links are created from them, so
			// the decorated strings become both what is shown and what the action dispatch
			// matches.
			PRINT_RASP_OGLAS = decorateHtmlLinkCaption("Raspored za oglasnu ploču");
			PRINT_RASP_ISPITIVAC = decorateHtmlLinkCaption("Raspored za ispitivače");
			OBAVIJEST = decorateHtmlLinkCaption("Obavijest uz ispitni rok");
			KOLIZIJA = decorateHtmlLinkCaption("Studenti na zadani datum");
			KOLIZIJA_N = decorateHtmlLinkCaption("Neraspoređeni studenti<br/>na zadani datum");
			KOLIZIJA_S = decorateHtmlLinkCaption("Studenti na zadani datum<br/>(zbirno)");
			KOLIZIJA_NS = decorateHtmlLinkCaption("Neraspoređeni studenti<br/>na zadani datum (zbirno)");
			OBJAVARASP = decorateHtmlLinkCaption("Od-objavi raspored<br/>za usmeni");
			
			// In version 2 the tools pane is captioned differently. ALATI is still one of the
			// actions isActionPermittedByFrame checks, under this new value.
			ALATI = "Obavijesti";
			
			CENTAR_VU_I_IZVEDBA_LABELA = "<html>Centar visokog učilišta i<br/>izvedba studija</html>";
			SMJEROVI_I_IZB_GRUPE_LABELA = "<html>Predmet upisan na <br/>el. strukt. studija (izbornoj grupi)</html>";
		}		
		// The check boxes take their labels from the possibly HTML-wrapped captions, and
		// isActionPermittedByFrame matches these same label strings.
		prikaziCentarVU = new JCheckBoxMenuItem(CENTAR_VU_I_IZVEDBA_LABELA);
		prikaziSmjerove = new JCheckBoxMenuItem(SMJEROVI_I_IZB_GRUPE_LABELA);
	
		// Each toggle first stores the new state as the string "true" or "false", then rebuilds
		// the student list's columns, so the choice survives the next opening of the frame.
		prikaziCentarVU.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		    	UserPropertyManager.setUserProperty(CENTAR_VU_I_IZVEDBA_PROP, new Boolean(prikaziCentarVU.isSelected()).toString());
		    	handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, prikaziCentarVU.isSelected());
		    }
		});	
			
		prikaziSmjerove.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		    	UserPropertyManager.setUserProperty(SMJEROVI_I_IZB_GRUPE_PROP, new Boolean(prikaziSmjerove.isSelected()).toString());
		    	handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, prikaziSmjerove.isSelected());
		    }
		});
				
		// root
		ispitGrupaUsmeni = new IspitGrupaUsmeniForm(this) {
			//promijeniti permitirane akcije za neke action tipove
			protected boolean isActionPermittedRoot(String action) {
				// Preview is allowed only when the form is enabled and the FSA is in DATA;
				// every other action keeps the inherited rule.
				if (action.equals("Preview")) {
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;					
				}
				else					
					return super.isActionPermittedRoot(action);
			}
		};
		// These four forms, together with the root built just above, are the whole frame. Each is
		// registered with addForm before any layout container or binding refers to it.
		predIspitGrupaUsmeniLista = new PredIspitGrupaUsmeniListaForm(this);
		terminUsmeniLista = new TerminUsmeniListaForm(this, "Termini usmenog ispita");
		studRaspUsmeniLista = new StudRaspUsmeniListaForm(this, "Studenti u terminu usmenog ispita");		
	    terminPokazPismeni = new TerminPokazPismeniForm(this);
		// Long names used when these two grids are shown in user-defined reports.
		terminUsmeniLista.setUserDefinedReportLongName("Termin usmenog ispita");
		studRaspUsmeniLista.setUserDefinedReportLongName("Student u terminu usmenog ispita");

		// Registration order follows the master-detail chain, root first.
		addForm(ispitGrupaUsmeni);
		addForm(predIspitGrupaUsmeniLista);
		addForm(terminUsmeniLista);
		addForm(studRaspUsmeniLista);
		addForm(terminPokazPismeni);
	    		

		// Layout: sp1 stacks the root over a tab pane of its two side details, sp2 stacks the term
		// list over its student list, and sp3 stacks sp1 over sp2.
		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(ispitGrupaUsmeni);
		
		TabbedFrameContainer tab = new TabbedFrameContainer();
		tab.addFrameComponent(predIspitGrupaUsmeniLista, "Predmeti u ispitnoj grupi");
		tab.addFrameComponent(terminPokazPismeni, "Termin pokazivanja zadaća");
								
		sp1.addBottomFrameComponent(tab);
		
		SplitFrameContainer sp2 = new SplitFrameContainer();
		sp2.addTopFrameComponent(terminUsmeniLista);
		sp2.addBottomFrameComponent(studRaspUsmeniLista);
			
		SplitFrameContainer sp3 = new SplitFrameContainer();
		sp3.addTopFrameComponent(sp1);
		sp3.addBottomFrameComponent(sp2);
		
		// Only the outermost container is added to the frame, because the nested containers
		// already hold every form.
		addFrameComponent(sp3);
			
		// Restores the saved check-box states. Only the exact stored string "true" selects a box;
		// any other value leaves it unselected. handleListFormColumns is called even when the box
		// is unselected, so the static flag is reset to false rather than kept from an earlier
		// frame.
		boolean oznaceno = false;
		if(UserPropertyManager.getUserProperty(CENTAR_VU_I_IZVEDBA_PROP).equals("true")){
			oznaceno = true;
		}else{
			oznaceno = false;
		}
		
		prikaziCentarVU.setSelected(oznaceno);
		handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, oznaceno);
		
		if(UserPropertyManager.getUserProperty(SMJEROVI_I_IZB_GRUPE_PROP).equals("true")){
			oznaceno = true;
		}else{
			oznaceno = false;
		}
		
		prikaziSmjerove.setSelected(oznaceno);
		handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, oznaceno);	
			
		//multiform veze
		predIspitGrupaUsmeniLista.setMultiFormQueryEnabled(true);
		// Multiform links: a query by example started on the root also restricts each detail
		// through the given path. For example, terminUsmeniLista rows are matched through
		// /terminUsmeni/ispitGrupa. The student list is linked to the term list rather than to the
		// root.
		ispitGrupaUsmeni.addMultiformQbeConnection(predIspitGrupaUsmeniLista, "/predIspitGrupa/ispitGrupa");
		terminUsmeniLista.setMultiFormQueryEnabled(true);
		ispitGrupaUsmeni.addMultiformQbeConnection(terminUsmeniLista, "/terminUsmeni/ispitGrupa");
		studRaspUsmeniLista.setMultiFormQueryEnabled(true);					
		terminUsmeniLista.addMultiformQbeConnection(studRaspUsmeniLista, "/studRaspUsmeni/terminUsmeni");		
		terminPokazPismeni.setMultiFormQueryEnabled(true);					
		ispitGrupaUsmeni.addMultiformQbeConnection(terminPokazPismeni, "/terminPokazPismeni/ispitGrupa");


		// veze između formi
		bf1 = new Object[] {"F.sifIspitGrupa", "F.datumRok"};
		// Master-detail bindings copy the listed key fields from master to detail. The item list
		// gets both sifIspitGrupa and datumRok, the term list and review form get sifIspitGrupa
		// only, and the student list gets sifTerminUsmeni from the term list.
		bindMDForms(ispitGrupaUsmeni, predIspitGrupaUsmeniLista, bf1, bf1);
		bf2 = new Object[] { "F.sifIspitGrupa" };
		bindMDForms(ispitGrupaUsmeni, terminUsmeniLista, bf2, bf2);
		bf3 = new Object[] { "F.sifTerminUsmeni" };
		bindMDForms(terminUsmeniLista, studRaspUsmeniLista, bf3, bf3);
		bf4 = new Object[] { "F.sifIspitGrupa" };
		bindMDForms(ispitGrupaUsmeni, terminPokazPismeni, bf4, bf4);
		
		// veze sa lookup formama
		bfFkOrgJed = new Object[] {"F.sifVU"};
		// Organisational-unit lookup: the root's sifVU is filled from the lookup's sifOrgJed.
		bfPkOrgJed = new Object[] { "F.sifOrgJed" };
		bfFkOsoba = new Object[] {"F.oznOsoba"};
		bfPkOsoba = new Object[] { "F.oznOsoba" };

		// Registers the list frame of ispit groups for the root form.
		bindList(ISPITGRUPAUSMENI_LISTA_NAME, ISPITGRUPAUSMENI_LISTA_TITLE, ISPITGRUPAUSMENI_LISTA_CLASS);		
		bfFkRok = new Object[] {"F.datumRok"};
		bfPkRok = new Object[] { "F.datumRok" };
		bfFkPred = new Object[] {"F.sifPred"}; 
		bfPkPred = new Object[] { "F.sifPred"};
		bfFkDvorana = new Object[] {"F.sifDvorana"};
		bfPkDvorana = new Object[] { "F.sifDvorana" };
		// Student lookups fill three fields at once. bfFkSensitiveIspit marks only JMBAG, and
		// bindLookup receives it as a separate argument.
		bfFkIspit = new Object[] {"F.JMBAG", "F.sifPred", "F.datumRok"};
		bfPkIspit = new Object[] { "F.JMBAG", "F.sifPred", "F.datumRok" };
		bfFkSensitiveIspit = new Object[] {"F.JMBAG"};
		// The student-on-VU lookup maps the form's ispitSifVU onto the lookup's sifVU, so the two
		// key names differ on each side.
		bfFkStudVU = new Object[] {"F.JMBAG", "F.ispitSifVU"};
		bfPkStudVU = new Object[] { "F.JMBAG", "F.sifVU" };		
		// The review term stores its hall in sifDvoranaPokaz, which the hall lookups map to
		// sifDvorana. This lets the same hall lookup frames serve both the term list and the
		// review form.
		bfFkDvoranaP = new Object[] {"F.sifDvoranaPokaz"};
		bfPkDvoranaP = new Object[] { "F.sifDvorana" };
			
		bindLookup("Lookup free", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, ispitGrupaUsmeni, bfFkOrgJed, bfPkOrgJed);
			
		// The extra "rok2Lista" argument names a form inside the rok lookup. customizeOpening
		// fetches it by that name and sets its own predefined condition on it.
		bindLookup("Lookup free", ROK_TITLE, ROK_NAME, ROK_MENU, ROK_CLASS, ispitGrupaUsmeni, "rok2Lista", bfFkRok, bfPkRok);		
		// Both rok list lookups on the item list are bound through sifPred only.
		bindLookup("Lookup grid", ROK_LISTA_TITLE, ROK_LISTA_NAME, ROK_LISTA_MENU, ROK_LISTA_CLASS, predIspitGrupaUsmeniLista, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", ROKSKANDUSMENI_LISTA_TITLE, ROKSKANDUSMENI_LISTA_NAME, ROKSKANDUSMENI_LISTA_MENU, ROKSKANDUSMENI_LISTA_CLASS, predIspitGrupaUsmeniLista, bfFkPred, bfPkPred);
		bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, predIspitGrupaUsmeniLista, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, predIspitGrupaUsmeniLista, bfFkPred, bfPkPred);
	
		bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, DVORANA_MENU, DVORANA_CLASS, terminUsmeniLista, bfFkDvorana, bfPkDvorana);
		bindLookup("Lookup grid", DVORANA_LISTA_TITLE, DVORANA_LISTA_NAME, DVORANA_LISTA_MENU, DVORANA_LISTA_CLASS, terminUsmeniLista, bfFkDvorana, bfPkDvorana);
		bindLookup("Lookup free", DVORANA_TITLE, DVORANA_NAME, DVORANA_MENU, DVORANA_CLASS, terminPokazPismeni, bfFkDvoranaP, bfPkDvoranaP);
		bindLookup("Lookup grid", DVORANA_LISTA_TITLE, DVORANA_LISTA_NAME, DVORANA_LISTA_MENU, DVORANA_LISTA_CLASS, terminPokazPismeni, bfFkDvoranaP, bfPkDvoranaP);
		bindLookup("Lookup free", VOSOBAPUB_TITLE, VOSOBAPUB_NAME, VOSOBAPUB_MENU, VOSOBAPUB_CLASS, terminUsmeniLista, bfFkOsoba, bfPkOsoba);
		bindLookup("Lookup grid", VOSOBAPUB_LISTA_TITLE, VOSOBAPUB_LISTA_NAME, VOSOBAPUB_LISTA_MENU, VOSOBAPUB_LISTA_CLASS, terminUsmeniLista, bfFkOsoba, bfPkOsoba);
		bindLookup("Lookup grid", STUDZAUSMENI_TITLE, STUDZAUSMENI_NAME, STUDZAUSMENI_MENU, STUDZAUSMENI_CLASS, studRaspUsmeniLista, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
		bindLookup("Lookup grid", STUDZAUSMENIIZV_TITLE, STUDZAUSMENIIZV_NAME, STUDZAUSMENIIZV_MENU, STUDZAUSMENIIZV_CLASS, studRaspUsmeniLista, bfFkIspit, bfPkIspit, bfFkSensitiveIspit);
		// Student-on-VU lookup for the student list. customizeOpening restricts it only while that
		// list is inserting.
		bindLookup("Lookup free", STUDVUOP_TITLE, STUDVUOP_NAME, STUDVUOP_MENU, STUDVUOP_CLASS, studRaspUsmeniLista, bfFkStudVU, bfPkStudVU);
		
	}

	/**
	 * Runs when a child lookup opens. It reads lastChild's name and the state of the form the
	 * lookup serves, builds an SQL fragment and sets it as the predefined WHERE part of the
	 * child's QBE manager. Branches that set nothing leave the child's existing condition alone.
	 * Values are spliced in through getQuotedFormatted.
	 */
	protected void customizeOpening() {
	    // lastChild is the child frame just opened; its default form receives the predefined WHERE
	    // part in every branch except rokObavijest's.
	    ClassicForm	childForm = (ClassicForm) lastChild.getDefaultForm();	   
	    RokWrapper rokWrapper = new RokWrapper();
		FormField ffSifVU, ffDatumRok, ffDatumRokC, ffSifIspitGrupa;
		WrapperField wfSifPred, wfSifVU, wfDatumRok, wfDatumRokC, wfSifIspitGrupa;
		String dodatniUvjetGlava = null;
		String dodatniUvjetStavke = null;	
		
		// Free rok lookup: two conditions are built, one for the child's default form, correlated
		// on pred.sifPred, and one for its rok2Lista form, which uses the rok2 alias.
		if (lastChild.getName().equals(ROK_NAME)) {
			// Retaining the multiform QBE condition keeps the root's link in effect alongside the
			// predefined part set below.
			ClassicForm rok2ListaForm = (ClassicForm) lastChild.getForm("rok2Lista"); 
			rok2ListaForm.getWrapper().setRetainMFQbeCond(true);
			
			ffDatumRok = ispitGrupaUsmeni.getFormField("F.datumRok");
			wfDatumRok = ffDatumRok.getWrapperField();
			
			ffSifIspitGrupa = ispitGrupaUsmeni.getFormField("F.sifIspitGrupa");
	    	wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
			
			//predefinirani uvjeti:
			if (ispitGrupaUsmeni.getFsa().getState() == FSA.NO_DATA) {				
				// Root with no data: offer every pred having a rok whose vrstaRok has zaStudomat =
				// 'D', with no date or state filter.
				dodatniUvjetGlava = " EXISTS (SELECT 1 FROM vrstaRok, " + rokWrapper.getTableSelectName() + " rok "
					+ "WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok "
					+ " AND rok.sifPred = pred.sifPred "
					+ " AND vrstaRok.zaStudomat = 'D')";
				
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
								
				dodatniUvjetStavke = " vrstaRok.zaStudomat = 'D'";
				rok2ListaForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);
			} else {	
				// States other than NO_DATA, DATA and QUERY_STARTED: only open (oznZakljuc 'N') roks not yet in an oral
				// ispitna grupa, narrowed by the root date when it is set.
				if (ispitGrupaUsmeni.getFsa().getState() != FSA.QUERY_STARTED && ispitGrupaUsmeni.getFsa().getState() != FSA.DATA) {
					dodatniUvjetGlava = " EXISTS (SELECT 1 FROM vrstaRok, " + rokWrapper.getTableSelectName() + " rok "
					+ "WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok "
					+ " AND rok.sifPred = pred.sifPred "
					+ " AND vrstaRok.zaStudomat = 'D' AND rok.oznZakljuc = 'N'";
					if (!wfDatumRok.isNull())
						dodatniUvjetGlava += " AND rok.datumRok = " + wfDatumRok.getQuotedFormatted();
					// The closing parenthesis is appended only after the optional date clause, so
					// that clause lands inside the EXISTS subquery. For example, with datumRok
					// set, the condition ends in AND rok.datumRok = <quoted date>).
					dodatniUvjetGlava += ")";
					
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
					
					dodatniUvjetStavke = " rok2.oznZakljuc = 'N' "
						+ " AND EXISTS (SELECT 1 FROM vrstaRok WHERE vrstaRok.zaStudomat = 'D' AND vrstaRok.oznvrstaRok = rok2.oznVrstaRok)";
					if (!wfDatumRok.isNull())
						dodatniUvjetStavke += " AND rok2.datumRok = " + wfDatumRok.getQuotedFormatted();
					dodatniUvjetStavke += " AND NOT EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa WHERE "
						+ "predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND predIspitGrupa.sifPred = rok2.sifPred AND predIspitGrupa.datumRok = rok2.datumRok"
						+ " AND ispitGrupa.vrstaIspita = 'U')";
					rok2ListaForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);
				} else {
					// Root in DATA or QUERY_STARTED: offer only roks that already belong to an
					// ispitGrupa with vrstaIspita = 'U'.
					dodatniUvjetGlava = " EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa, " + rokWrapper.getTableSelectName() + " rok "
					+ "WHERE rok.sifPred = pred.sifPred AND predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND predIspitGrupa.sifPred = rok.sifPred"
					+ " AND predIspitGrupa.datumRok = rok.datumRok AND ispitGrupa.vrstaIspita = 'U'";
					
					// In QUERY_STARTED the root's date and group are not added to the condition.
					// In DATA, each one is added only when it is non-null.
					if (ispitGrupaUsmeni.getFsa().getState() != FSA.QUERY_STARTED) {
						if (!wfDatumRok.isNull())
						dodatniUvjetGlava += " AND rok.datumRok = " + wfDatumRok.getQuotedFormatted();
						if (!wfSifIspitGrupa.isNull())
							dodatniUvjetGlava += " AND ispitGrupa.sifIspitGrupa = " + wfSifIspitGrupa.getQuotedFormatted();					
					}
					dodatniUvjetGlava += ")";
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
					//za rok2Lista
					dodatniUvjetStavke = " EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa "
						+ "WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND predIspitGrupa.sifPred = rok2.sifPred AND predIspitGrupa.datumRok = rok2.datumRok"
						+ " AND ispitGrupa.vrstaIspita = 'U'";

					// Same narrowing for rok2Lista, repeated so that both forms of the lookup stay
					// consistent.
					if (ispitGrupaUsmeni.getFsa().getState() != FSA.QUERY_STARTED) {
						if (!wfDatumRok.isNull())
							dodatniUvjetStavke += " AND rok2.datumRok = " + wfDatumRok.getQuotedFormatted();
						if (!wfSifIspitGrupa.isNull())
							dodatniUvjetStavke += " AND ispitGrupa.sifIspitGrupa = " + wfSifIspitGrupa.getQuotedFormatted();					
					}
					dodatniUvjetStavke += ")";

					rok2ListaForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);
				}
							
			}
		
		
		}
		else if (lastChild.getName().equals(ROK_LISTA_NAME) || lastChild.getName().equals(ROKSKANDUSMENI_LISTA_NAME)) {
			// Rok list lookups read the root date and the child's own date field. The child's date
			// is set only in the query branch.
			ffDatumRok = ispitGrupaUsmeni.getFormField("F.datumRok");
	    	wfDatumRok = ffDatumRok.getWrapperField();
	    	
	    	ffDatumRokC = childForm.getFormField("F.datumRok");
	    	wfDatumRokC = ffDatumRokC.getWrapperField();
	    	
			ffSifVU = ispitGrupaUsmeni.getFormField("F.sifVU");
			wfSifVU = ffSifVU.getWrapperField();
			// The root's sifVU is copied into the child's predSifVU as a QBE string, so the list
			// opens already filtered to that VU. If the root has no sifVU, the child's field is
			// left as it is.
			WrapperField wfSifVUC = childForm.getFormField("F.predSifVU").getWrapperField();
			
			if (!wfSifVU.isNull())
				wfSifVUC.setQbeString(wfSifVU.getValue().toString());
			
				
			// Insert state (UPDATE_STARTED): open, not-yet-grouped roks on the root date. The root date is used
			// without a null check here, unlike the rok branch above.
			if (predIspitGrupaUsmeniLista.getFsa().getState() == FSA.UPDATE_STARTED) {
				dodatniUvjetStavke = " rok.oznZakljuc = 'N' "
							+ " AND vrstaRok.zaStudomat = 'D' AND rok.datumRok = " + wfDatumRok.getQuotedFormatted()
							+ " AND NOT EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND"
							+ " predIspitGrupa.sifPred = rok.sifPred AND predIspitGrupa.datumRok = rok.datumRok AND ispitGrupa.vrstaIspita = 'U')";
					
					// Each of the three branches appends the candidate condition after an existing
					// clause. This is required because dodatniUvjetZaRokSKandUsmeni begins with
					// AND.
					if (lastChild.getName().equals(ROKSKANDUSMENI_LISTA_NAME))
						dodatniUvjetStavke += dodatniUvjetZaRokSKandUsmeni();
					
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);
			} else if (predIspitGrupaUsmeniLista.getFsa().getState() == FSA.QUERY_STARTED) {
				// Query on the item list: offer roks already placed in an oral ispitGrupa. The
				// root date goes into the child's QBE field as raw text rather than into the SQL,
				// and an empty raw value skips this.
				dodatniUvjetStavke = " EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa "
							+ "WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND predIspitGrupa.sifPred = rok.sifPred AND predIspitGrupa.datumRok = rok.datumRok"
							+ " AND ispitGrupa.vrstaIspita = 'U')";
					if (lastChild.getName().equals(ROKSKANDUSMENI_LISTA_NAME))
						dodatniUvjetStavke += dodatniUvjetZaRokSKandUsmeni();
					String valDatumRok = ffDatumRok.getRawValue().toString();					
					if(!valDatumRok.equals("")) {
						wfDatumRokC.setQbeString(valDatumRok);
					}								
					childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);
			} else if (predIspitGrupaUsmeniLista.getFsa().getState() == FSA.DATA) {
				// Item list showing data: roks of the root date whose vrstaRok has zaStudomat =
				// 'D'. Any other item-list state sets no condition here.
				dodatniUvjetStavke = "  vrstaRok.zaStudomat = 'D' AND rok.datumRok = " + wfDatumRok.getQuotedFormatted();

				if (lastChild.getName().equals(ROKSKANDUSMENI_LISTA_NAME))
					dodatniUvjetStavke += dodatniUvjetZaRokSKandUsmeni();

				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetStavke);	
			}
		}
		else if (lastChild.getName().equals(PRED_NAME)) { //pred lookupa    	
			// Free pred lookup: preds having a zaStudomat rok, narrowed to the root date only when
			// that date is non-null.
			ffDatumRok = ispitGrupaUsmeni.getFormField("F.datumRok");
	    	wfDatumRok = ffDatumRok.getWrapperField(); 
	    	dodatniUvjetGlava = " EXISTS (SELECT 1 FROM vrstaRok, " + rokWrapper.getTableSelectName() + " rok "
	    		+ "WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok "
	    		+ " AND rok.sifPred = pred.sifPred "
	    		+ " AND vrstaRok.zaStudomat = 'D'";
	    	if (!wfDatumRok.isNull())
	    		dodatniUvjetGlava += " AND rok.datumRok = " + wfDatumRok.getQuotedFormatted();
	    	dodatniUvjetGlava += ")";       
	    	childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
		}
		else if (lastChild.getName().equals(PRED_LISTA_NAME)) {
			// Pred list lookup: as with the rok list, the root sifVU is pre-filled into the
			// child's sifVU QBE field, and the condition is chosen by the item list's state.
			ffDatumRok = ispitGrupaUsmeni.getFormField("F.datumRok");
	    	wfDatumRok = ffDatumRok.getWrapperField(); 
	    	
	    	ffSifVU = ispitGrupaUsmeni.getFormField("F.sifVU");
			wfSifVU = ffSifVU.getWrapperField();
			WrapperField wfSifVUC = childForm.getFormField("F.sifVU").getWrapperField();
			if (!wfSifVU.isNull())
				wfSifVUC.setQbeString(wfSifVU.getValue().toString());
			
			// While inserting, only preds with a rok on the root date that has oznZakljuc = 'N'
			// and is not yet in an oral ispitGrupa are offered. Without the NOT EXISTS, a pred
			// already grouped for that date could be picked a second time.
			if (predIspitGrupaUsmeniLista.getFsa().getState() == FSA.UPDATE_STARTED) {
				dodatniUvjetGlava = " EXISTS (SELECT * FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok "
					+ "WHERE rok.sifPred = pred.sifPred "
					+ " AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
					+ " AND rok.oznZakljuc = 'N' "
					+ " AND vrstaRok.zaStudomat = 'D' AND rok.datumRok = " + wfDatumRok.getQuotedFormatted()
					+ " AND NOT EXISTS (SELECT 1 FROM predIspitGrupa, ispitGrupa WHERE predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND "
					+ "predIspitGrupa.sifPred = rok.sifPred AND predIspitGrupa.datumRok = rok.datumRok AND ispitGrupa.vrstaIspita = 'U'))";
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
			} else if (predIspitGrupaUsmeniLista.getFsa().getState() == FSA.QUERY_STARTED) {	
				// While querying, any pred that appears in some oral ispitGrupa qualifies, without
				// a date filter.
				dodatniUvjetGlava = " EXISTS (SELECT * FROM predIspitGrupa, ispitGrupa "
				+ "WHERE predIspitGrupa.sifPred = pred.sifPred "
				+ " AND predIspitGrupa.sifIspitGrupa = ispitGrupa.sifIspitGrupa AND ispitGrupa.vrstaIspita = 'U')";
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
			} else if (predIspitGrupaUsmeniLista.getFsa().getState() == FSA.DATA) {
				// With data shown, the candidates are preds with a zaStudomat rok on the root
				// date.
				dodatniUvjetGlava = " EXISTS (SELECT 1 FROM " + rokWrapper.getTableSelectName() + " rok, vrstaRok "
				+ "WHERE rok.sifPred = pred.sifPred "
				+ " AND rok.oznVrstaRok = vrstaRok.oznVrstaRok "
				+ " AND vrstaRok.zaStudomat = 'D' AND rok.datumRok = " + wfDatumRok.getQuotedFormatted()
				+ ")";
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
			}
		} 
		else if (lastChild.getName().equals(STUDZAUSMENI_NAME) || lastChild.getName().equals(STUDZAUSMENIIZV_NAME)) {
			// Student lookups depend on the student list's state. In any state other than the two
			// handled here, the lookup gets no predefined condition.
			ffSifIspitGrupa = ispitGrupaUsmeni.getFormField("F.sifIspitGrupa");
	    	wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
	    	
	    	// Insert (UPDATE_STARTED) offers only students not yet scheduled (daRasp 'N') in the current group;
	    	// query (DATA) offers every student of the group.
	    	if (studRaspUsmeniLista.getFsa().getState() == FSA.UPDATE_STARTED) {
	    		dodatniUvjetGlava = " studZaUsmeni.daRasp = 'N' "
					+ " AND studZaUsmeni.sifIspitGrupa = " + wfSifIspitGrupa.getQuotedFormatted();
	    		childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
	    	}
	    	else if (studRaspUsmeniLista.getFsa().getState() == FSA.DATA) {
	    		dodatniUvjetGlava = " studZaUsmeni.sifIspitGrupa = " + wfSifIspitGrupa.getQuotedFormatted();
	    		childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjetGlava);
	    	} 
	    } else if (lastChild.getName().equals(VOSOBAPUB_LISTA_NAME) || lastChild.getName().equals(VOSOBAPUB_NAME)) {
	    	// Teacher lookups read group, VU and date from the root. The group decides between the
	    	// two conditions, and the VU and date are used only by the list variant.
	    	ffSifIspitGrupa = ispitGrupaUsmeni.getFormField("F.sifIspitGrupa");
	    	wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
	    	
	    	ffSifVU = ispitGrupaUsmeni.getFormField("F.sifVU");
			wfSifVU = ffSifVU.getWrapperField();
	    	ffDatumRok = ispitGrupaUsmeni.getFormField("F.datumRok");
	    	wfDatumRok = ffDatumRok.getWrapperField();
	    	
	    	String dodatniUvjet;
	    	// A non-null group restricts the offer to izvodjac persons of that group's preds for
	    	// whom osobaZaRaspUsmeni returns 1.
	    	if (!wfSifIspitGrupa.isNull()) {    	
	    		//lookup preko nastavnika
		    	//predefinirani uvjeti
				dodatniUvjet = " vOsobaPub.oznOsoba IN (SELECT DISTINCT oznOsoba FROM izvodjac, predIspitGrupa "
					+ " WHERE osobaZaRaspUsmeni (" + wfSifIspitGrupa.getQuotedFormatted() + ", oznOsoba) = 1 "
					+ "AND izvodjac.sifPred = predIspitGrupa.sifPred AND predIspitGrupa.sifIspitGrupa = " + wfSifIspitGrupa.getQuotedFormatted()+ ")";
				//za listu se nude samo nastavnici koji su aktivni na datum roka
				if (lastChild.getName().equals(VOSOBAPUB_LISTA_NAME)) 	
					dodatniUvjet += " AND osobaUstAktivnaNaDan (vOsobaPub.oznOsoba, " + wfSifVU.getQuotedFormatted() + ", " + wfDatumRok.getQuotedFormatted() + ") = 'D'";		
	    	} else {
	    		//ako nije odabrana ispitna grupa, nude se osobe koje već imaju termin usmenog
	    		dodatniUvjet = " vOsobaPub.oznOsoba IN (SELECT DISTINCT oznOsoba FROM terminUsmeni) ";
	    	}
			// Both teacher lookups reach this line, so one of the two conditions is always set.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);   		
	    } else if (lastChild.getName().equals(STUDVUOP_NAME)) {
	    	// Student-on-VU lookup: only while the student list is inserting, offer JMBAGs listed
	    	// in studZaUsmeni for the current group with daRasp = 'N'. In other states no
	    	// condition is set.
	    	ffSifIspitGrupa = ispitGrupaUsmeni.getFormField("F.sifIspitGrupa");
	    	wfSifIspitGrupa = ffSifIspitGrupa.getWrapperField();
	    	if (studRaspUsmeniLista.getFsa().getState() == FSA.UPDATE_STARTED) {
	    		StudZaUsmeniWrapper studZaUsmeniWrapper = new StudZaUsmeniWrapper();
		    	String dodatniUvjet = " studVUOP.JMBAG IN (SELECT studZaUsmeni.JMBAG FROM " + studZaUsmeniWrapper.getTableSelectName() + " studZaUsmeni "
		    		+ " WHERE studZaUsmeni.daRasp = 'N' AND studZaUsmeni.sifIspitGrupa = " + wfSifIspitGrupa.getQuotedFormatted() + ")";
		    	childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
	    	}		
		} else if (lastChild.getName().equals(ROKOBAVIJEST_NAME)) {
			// Notice form: group VU, item pred, item date and item vrstaRok are read from the
			// current rows.
			wfSifVU = ispitGrupaUsmeni.getFormField("F.sifVU").getWrapperField();
			wfSifPred = predIspitGrupaUsmeniLista.getFormField("F.sifPred").getWrapperField();
			wfDatumRok = predIspitGrupaUsmeniLista.getFormField("F.datumRok").getWrapperField();
			WrapperField wfOznVrstaRok = predIspitGrupaUsmeniLista.getFormField("F.oznVrstaRok").getWrapperField();																			
			ClassicForm rokObavijestForm = (ClassicForm) lastChild.getForm("rokObavijest");			
			// The four values are written to the rokObavijest form's user properties before the
			// null test below, so they are stored on every opening.
			UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_VU"), wfSifVU.getInteger().toString());
			UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_PRED"), wfSifPred.getInteger().toString());
			UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("DATUM_ROK"), wfDatumRok.getFormatted());
			UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("OZN_VRSTA_ROK"), wfOznVrstaRok.getString().toString());											
			
			// The form is queried only when pred, date and vrstaRok are all set. Otherwise it
			// opens with nothing fetched.
			if (!wfSifPred.isNull() && !wfDatumRok.isNull() && !wfOznVrstaRok.isNull()) {
				String dodatniUvjet = " rokObavijest.sifPred = " + wfSifPred.getQuotedFormatted()
				+ " AND rokObavijest.datumRok = " + wfDatumRok.getQuotedFormatted()
				+ " AND rokObavijest.oznVrstaRok = " + wfOznVrstaRok.getQuotedFormatted();				
				// Order matters: initQuery starts a query, the predefined part is then set, and
				// confirmQuery runs it with that condition.
				childForm.initQuery();
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);   		
				childForm.confirmQuery();	
			}			
		}
	}
	
	/**
	 * values[0] carries the lookup's name.
	 */
	public boolean canOpenLookup(Object[] values) {	
		if (values[0].equals(STUDZAUSMENI_NAME) || values[0].equals(STUDZAUSMENIIZV_NAME)) {
			// For both student lookups, the group code is stored as the SIF_ISPITGRUPA user
			// property before the state check, so it is written even when the lookup is refused.
			UserPropertyManager.setUserProperty("SIF_ISPITGRUPA", ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted());
			// QUERY_STARTED of the student list is treated as fetch mode; the student lookups are
			// refused there.
			if (studRaspUsmeniLista.getFsa().getState() == FSA.QUERY_STARTED) {
				MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
				return false;
			}
		} 

		// Other lookups, and student lookups outside QUERY_STARTED, follow the inherited rule.
		return super.canOpenLookup(values);
	}
	
	/**
	 * Places the custom actions: GUI version 2 uses side-bar task panes of link buttons, any other
	 * version uses toolbar menu buttons. Both use the captions and check boxes prepared in init,
	 * so init must run first.
	 */
	public void addCustomToolbarButtons() {
		// pomoćna polja
		if (GUIApplicationContext.getGuiVersion() == 2) {
			prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			// The check boxes are placed directly in the pane. Each link button is built from a
			// caption string, which the action dispatch compares against.
			addCustomSideBarTaskPane(DODATNA_POLJA, new JComponent[] { prikaziCentarVU, createSideBarGap(), prikaziSmjerove });
			addCustomSideBarTaskPane(PRINT_RASP2, new JComponent[] { createLinkButtonForSideBar(PRINT_RASP_OGLAS), createSideBarGap(), createLinkButtonForSideBar(PRINT_RASP_ISPITIVAC) });
			addCustomSideBarTaskPane(ISPITNE_OBVEZE, new JComponent[] { createLinkButtonForSideBar(KOLIZIJA), createSideBarGap(), createLinkButtonForSideBar(KOLIZIJA_N), 
					createSideBarGap(), createLinkButtonForSideBar(KOLIZIJA_S), createSideBarGap(), createLinkButtonForSideBar(KOLIZIJA_NS)  } );
			addCustomSideBarTaskPane(ALATI, new JComponent[] { createLinkButtonForSideBar(OBAVIJEST) });
			
			// Three panes start collapsed. The print pane and the tools pane stay expanded.
			setTaskPaneCollapsed("Aktivno polje", true);	
			setTaskPaneCollapsed(DODATNA_POLJA, true);
			setTaskPaneCollapsed(ISPITNE_OBVEZE, true);
		} else {//VERZIJA 1.0
			// Version 1 gathers the print, obligation and column-toggle entries under one Ispis
			// menu button, with separators between the groups.
			addCustomToolbarMenuButton(new ToolbarMenuButton(PRINT_RASP), new JComponent[] {
					new JMenuItem(PRINT_RASP_OGLAS), new JMenuItem(PRINT_RASP_ISPITIVAC), new JSeparator(),  
					new JMenuItem(KOLIZIJA), new JMenuItem(KOLIZIJA_N), new JMenuItem(KOLIZIJA_S),
					new JMenuItem(KOLIZIJA_NS), new JSeparator(), prikaziCentarVU, prikaziSmjerove });		
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[] {new JMenuItem(OBAVIJEST)});
		}

		try {
			if (IsvuFunctions.isIsvuSuperUser()) {
			}
		} catch (SQLException ex) {
		
		}
	}

	/**
	 * Dispatches on the caption strings. For the four obligation reports, the first argument
	 * chooses the detailed (P) or summary (S) report and the second the student group (S or N).
	 * For example, KOLIZIJA_N runs ("P", "N"). A CustomException from any of them becomes a
	 * warning message, not a dialog.
	 */
	public void executeCustomAction(String action) {
		// Argument 1 selects the notice-board dialog, and any other value selects the examiner
		// dialog.
		if (action.equals(PRINT_RASP_OGLAS)) {
			printRaspUsmeni(1);
		} else if (action.equals(PRINT_RASP_ISPITIVAC)) {
			printRaspUsmeni(2);
		} else if (action.equals(KOLIZIJA)) {
			try {
				printRaspKolizija("P", "S");
			} catch (CustomException e) {
				setMessage(e.getMessage(), Message.WARNING);
			}			
		} else if (action.equals(KOLIZIJA_N)) {
			try {
				printRaspKolizija("P", "N");
			} catch (CustomException e) {
				setMessage(e.getMessage(), Message.WARNING);
			}
		} else if (action.equals(KOLIZIJA_S)) {
			try {
				printRaspKolizija("S", "S");
			} catch (CustomException e) {
				setMessage(e.getMessage(), Message.WARNING);
			}
		} else if (action.equals(KOLIZIJA_NS)) {
			try {
				printRaspKolizija("S", "N");
			} catch (CustomException e) {
				setMessage(e.getMessage(), Message.WARNING);
			}
		} else if (action.equals(OBJAVARASP)) {
			// OBJAVARASP is handled here whenever that action string arrives;
			// isActionPermittedByFrame gates it on the term list.
			odObjaviRaspored();
		} else if (action.equals(OBAVIJEST)) {
			Object values[] = { ROKOBAVIJEST_NAME, ROKOBAVIJEST_TITLE, ROKOBAVIJEST_CLASS };
			//rokObavijestForm modalno
			openChild(values);
		}
	}
	/**
	 * values[0] is compared by reference. The array built in executeCustomAction holds this very
	 * constant, so that opening is modal.
	 */
	protected boolean isOpeningModal(Object[] values) {
		if (values[0] == ROKOBAVIJEST_NAME) 
			return true;
		return super.isOpeningModal(values);
	}
	
	/**
	 * Returns false to block an action and otherwise defers to the inherited rule, except where a
	 * branch returns its own result.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(PRINT_RASP_OGLAS) || action.equals(PRINT_RASP_ISPITIVAC)) {
			// Both schedule prints also need mozeReportUsmeni() on the term list, then a root form
			// that shows data and is not disabled.
			if (!terminUsmeniLista.mozeReportUsmeni())
				return false;
			return ispitGrupaUsmeni.getFsa().isDataState() && !ispitGrupaUsmeni.getFormFsa().isDisabled();
		}			
		else if (action.equals(PRINT_RASP) || action.equals(ALATI) || action.equals(KOLIZIJA_N) || action.equals(KOLIZIJA) 
					|| action.equals(KOLIZIJA_NS) || action.equals(KOLIZIJA_S)	)
			return ispitGrupaUsmeni.getFsa().isDataState() && !ispitGrupaUsmeni.getFormFsa().isDisabled();			
		else if (action.equals(OBJAVARASP)) {
			// Clearing the published flag is blocked unless the term list shows data and the
			// current term's objavRaspUsmeni is other than "N". When allowed, the decision falls
			// through to the inherited rule.
			if (!terminUsmeniLista.getFsa().isDataState() || terminUsmeniLista.getFormField("F.objavRaspUsmeni").getWrapperField().getFormatted().equals("N"))
				return false;
		} else if (action.equals(OBAVIJEST)) {
			// The notice needs root data and a stable item list, because customizeOpening reads
			// the item's pred, date and vrstaRok.
			return ispitGrupaUsmeni.getFsa().isDataState() && predIspitGrupaUsmeniLista.getFsa().isStableState();
		} else if (action.equals(CENTAR_VU_I_IZVEDBA_LABELA) || action.equals(SMJEROVI_I_IZB_GRUPE_LABELA)) {
			// Column toggles: with the root stable but not in DATA, the inherited rule decides.
			// Otherwise the toggle is refused while the student grid is unstable, because toggling
			// may refetch that list.
			if (ispitGrupaUsmeni.getFsa().isStableState() && !ispitGrupaUsmeni.getFsa().isDataState()) {
				return super.isActionPermittedByFrame(action);
			} else if (!studRaspUsmeniLista.getGridFsa().isStableState()) {
					return false;
			}
		}		
		return super.isActionPermittedByFrame(action);
	}
	

	/**
	 * Collects the codes of the selected term rows, checks how many of them have objavRaspUsmeni =
	 * "N", and then asks the chosen dialog before building the report. The report receives the
	 * whole cursor plus the set of codes.
	 */
	private void printRaspUsmeni(int tipReport) { 		
		DbCursor dbc = terminUsmeniLista.getDbCursor(); 			
		TerminUsmeniWrapper terminUsmeni = (TerminUsmeniWrapper) terminUsmeniLista.getWrapper();
		TerminPokazPismeniWrapper terminPokazPismeniW = (TerminPokazPismeniWrapper) terminPokazPismeni.getWrapper();
		// Table rows are 0-based and the cursor is 1-based, so row 0 is fetched at position 1.
		// After each fetch wf holds that row's sifTerminUsmeni.
		int[] selected = terminUsmeniLista.getTablePanel().getSelectedRows(); //pročitaj koliko je terminUsmenih označeno
		Set set = new HashSet();
		WrapperField wf = terminUsmeniLista.getFormField("F.sifTerminUsmeni").getWrapperField();
		try {
			for (int i = 0; i < selected.length; i++) {
				dbc.fetchAbsolute(selected[i] + 1);
				set.add(wf.getInteger()); //dodaj u set šifre označenih termina			
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;			
		}
		// This test comes after the loop, which does nothing for zero selected rows, so an empty
		// selection reaches it with an empty set.
		if (selected.length == 0) {
			setMessage("Potrebno je označiti termin \nza koji se želi ispisati raspored!", Message.ALERT);
			return;
		}
		// Walks every cursor row and counts those whose code is in the set and whose
		// objavRaspUsmeni is "N". For example, with 3 terms selected and 1 unpublished the count
		// is 1, so the user is asked to confirm; with all 3 unpublished the count equals 3 and
		// printing stops.
		int selektiranoKrivo = 0;
		try {
			for (int i = 1; i <= dbc.getRowCount(); i++) {
				dbc.fetchAbsolute(i);
				if (set.contains(wf.getInteger()) && terminUsmeni.objavRaspUsmeni.getString().equals("N"))
					selektiranoKrivo++;
			}			
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;			
		}
		if (selektiranoKrivo == selected.length) {
			setMessage("Nije moguće ispisati raspored jer \n" + 
					"niti za jedan označeni termin nije objavljen raspored! ", Message.ALERT);
			return;
		}
		if (selektiranoKrivo > 0 && !MessageDialog.askConfirm(this, "Biti će ispisani rasporedi samo za termine za koje je objavljen raspored!\nŽelite li " +
				"nastaviti s ispisom rasporeda?", "Ispis rasporeda za usmeni dio ispita")) {
			return;
		}		
						
		
		// Either dialog can cancel the print. Its choices are not read here, and the report is
		// built only after the dialog closes.
		if (tipReport == 1) {			
			RaspUsmeniOglasDialog raspUsmeniOglasDialog = new RaspUsmeniOglasDialog(getMainFrame()); 
			raspUsmeniOglasDialog.setSize(new Dimension(240, 250));
			raspUsmeniOglasDialog.setLocation(GUIApplicationContext.getCenteredOnParent(raspUsmeniOglasDialog, this));
			raspUsmeniOglasDialog.setVisible(true);
			if (raspUsmeniOglasDialog.isCanceled())
				return;
		} else {			
			RaspUsmeniIspitivacDialog raspUsmeniIspitivacDialog = new RaspUsmeniIspitivacDialog(getMainFrame()); 
			raspUsmeniIspitivacDialog.setSize(new Dimension(250, 200));
			raspUsmeniIspitivacDialog.setLocation(GUIApplicationContext.getCenteredOnParent(raspUsmeniIspitivacDialog, this));
			raspUsmeniIspitivacDialog.setVisible(true);
			if (raspUsmeniIspitivacDialog.isCanceled())
				return;
		} 
		// The report gets the term wrapper, the term list's cursor, the selected codes and the
		// review-term wrapper, and prirediReport decides what to include for the given type.
		RaspUsmeniReport raspUsmeniReport = new RaspUsmeniReport(terminUsmeni, terminUsmeniLista.getDbCursor(), set, terminPokazPismeniW);
		setWaitCursor();

		try {
			// Preview runs only when prirediReport returns true. The cursor is restored before the
			// preview and again in finally, so an SQL error does not leave the wait cursor
			// showing.
			if (raspUsmeniReport.prirediReport(tipReport)) {
				setDefaultCursor();
				raspUsmeniReport.preview();
			}
		} catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
			return;
		} finally {
			setDefaultCursor();
		}
	}
	
	/**
	 * Asks for confirmation, sets objavRaspUsmeni to 'N' for the term row shown by the current
	 * form field, then refetches the list so the new flag is visible and isActionPermittedByFrame
	 * blocks a repeat. Errors are shown as a message and the list is not refetched.
	 */
	private void odObjaviRaspored() {
		if (MessageDialog.askConfirm(this, "Želite li od-objaviti označeni raspored za usmeni?", "Od-objava rasporeda za usmeni")) {
			try {
				DbStatement.executeUpdateAndRelease("UPDATE terminUsmeni SET objavRaspUsmeni = 'N' WHERE sifTerminUsmeni = " + terminUsmeniLista.getFormField("F.sifTerminUsmeni").getWrapperField().getQuotedFormatted());				
				terminUsmeniLista.refetch(false);
			} catch (SQLException ex) {
				setMessage(ex);
				return;
			}
		}
	}
	
	/**
	 * Refuses when the root's ukStudUsmeni is 0, then asks for a date, rejects dates before today
	 * outside the development application, and previews the detailed or summary obligation report
	 * for the root group.
	 */
	private void printRaspKolizija(String vrstaReporta, String grupaStudenata) 
		throws CustomException {
		
		WrapperField ukStudUsmeni = ispitGrupaUsmeni.getFormField("F.ukStudUsmeni").getWrapperField();
		if (ukStudUsmeni.getIntValue() == 0) {
			MessageDialog.error("Nije prijavljen niti jedan student koji treba \npristupiti usmenom dijelu ispita.");
			return;
		}
		
		//mogućnost za odabir datuma
		DatumDialog datumDialog = new DatumDialog(this, "Ispitne obveze studenata na zadani datum"); 
		// A cancelled date dialog returns before the wait cursor is set, so there is nothing to
		// restore.
		datumDialog.setSize(new Dimension(300, 135));
		datumDialog.setLocation(GUIApplicationContext.getCenteredOnParent(datumDialog, this));
		datumDialog.setVisible(true);
		if (datumDialog.isCanceled())
			return;		
		
		setWaitCursor();
		
		// compareTo must return exactly -1 for a date before today to be rejected. The wait cursor
		// is restored before the error dialog is shown.
		if (!DevApplication.isDevApp() && datumDialog.getDateFieldDatum().getDate().compareTo(DateField.getToday()) == -1) {
			setDefaultCursor();
			MessageDialog.error("Datum mora biti veći ili jednak današnjem datumu");
			return;
		}
		
		// The casts require the root's sifIspitGrupa, datumRok and vrstaIspita wrapper fields to
		// be IntegerField, DateField and CharField.
		WrapperField sifIspitGrupa = ispitGrupaUsmeni.getFormField("F.sifIspitGrupa").getWrapperField();        
		WrapperField datumRok = ispitGrupaUsmeni.getFormField("F.datumRok").getWrapperField();
		WrapperField vrstaIspita = ispitGrupaUsmeni.getFormField("F.vrstaIspita").getWrapperField();
		// The caller passes string literals, and this branch is taken only for "P". Every other
		// value builds the summary report.
		if (vrstaReporta == "P") {
			
			KolizijaRasporedReport report = new KolizijaRasporedReport("ISPITNE OBVEZE na dan " + datumDialog.getDateFieldDatum().getFormatted() + ".", 
					(IntegerField) sifIspitGrupa, (DateField) datumRok, (CharField) vrstaIspita, 
						grupaStudenata, datumDialog.getDateFieldDatum(), this);		
			setDefaultCursor();			
			report.preview();
		} else {
			KolizijaRasporedSumarnoReport report = new KolizijaRasporedSumarnoReport("ISPITNE OBVEZE na dan " + datumDialog.getDateFieldDatum().getFormatted() + ".", 
					(IntegerField) sifIspitGrupa, (DateField) datumRok, (CharField) vrstaIspita,
						grupaStudenata, datumDialog.getDateFieldDatum(), this);		
			setDefaultCursor();
			report.preview();
		}
	}
	
	/**
	 * Sets the static flag named by mode on StudRaspUsmeniWrapper, so the choice applies to that
	 * class as a whole, not only to this frame's wrapper. The wrapper then rebuilds its custom
	 * fields and the list adds or removes columns to match. An unknown mode changes no flag but
	 * still rebuilds.
	 */
	public void handleListFormColumns(String mode, boolean startValue) {		
		StudRaspUsmeniWrapper studRaspUsmeniWrapper = (StudRaspUsmeniWrapper) studRaspUsmeniLista.getWrapper();
		
		if(mode.equals(CENTAR_VU_I_IZVEDBA_PROP)) {
			StudRaspUsmeniWrapper.PRIKAZI_CENTAR_VU_UP_LIST = startValue;
		}else if(mode.equals(SMJEROVI_I_IZB_GRUPE_PROP)) {
			StudRaspUsmeniWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE = startValue;
		}
		
		
		studRaspUsmeniWrapper.handleCustomWrapperFields();
		
		studRaspUsmeniLista.addOrRemoveFields();

		//ponovno učitavanje da se prikažu promijenjena polja
		if (studRaspUsmeniLista.getFsa().isDataState()){
			// Refetch only when data is shown, so the new columns are filled. In other states the
			// next fetch picks them up.
			studRaspUsmeniLista.refetch();
		}
	}
	
	/**
	 * Condition for the roksKandUsmeni list: keep a rok only if some ispit row for the same pred,
	 * date and vrstaRok passes jeStudZaRaspUsmeni with 'D'. The returned text starts with AND, so
	 * it can only be appended to an existing condition.
	 */
	private String dodatniUvjetZaRokSKandUsmeni() {
		IspitWrapper ispitWrapper = new IspitWrapper();
		return " AND EXISTS (SELECT 1 FROM " + ispitWrapper.getTableSelectName() + " ispit  "
			+ "WHERE ispit.sifPred = rok.sifPred AND ispit.datumRok = rok.datumRok AND ispit.oznVrstaRok = rok.oznVrstaRok "
			+ "AND jeStudZaRaspUsmeni (ispit.JMBAG, ispit.sifPred, ispit.datumRok, ispit.oznVrstaRok, ispit.sifOcjenaPismeni, ispit.oznReklam) = 'D')";			
	}
	
	/**
	 * Frame-level preview goes through the shared report preview helper.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
}
