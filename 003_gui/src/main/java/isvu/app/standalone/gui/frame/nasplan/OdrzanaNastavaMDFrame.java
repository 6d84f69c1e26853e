/*
 * Builds a master-detail window with a read-only head form (grupaZaNastPredGlavaForm) on top. The
 * head drives odrzanaNastavaListaForm, which in turn drives five detail lists laid out in split
 * panes and tabs. init wires the forms, the multi-form QBE paths, the master-detail key bindings
 * and the lookup windows, and restores four check-box options from UserPropertyManager.
 * customizeOpening and openLookupFrame then narrow each lookup with predefined WHERE parts built
 * from the current head and list rows. Side-bar or toolbar actions go through
 * isActionPermittedByFrame and executeCustomAction. They either flip F.oznIsplacenaSredstva
 * between 'N' and 'D' row by row with UPDATE statements, or write the RealiziranaNastavaPredmet
 * reports for the current head row or for every head row.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.OdrzanaNastavaGrupaZaNastPredListaForm;
import isvu.app.standalone.gui.form.nasplan.OdrzanaNastavaIshodUcenjaListaForm;
import isvu.app.standalone.gui.form.nasplan.OdrzanaNastavaListaForm;
import isvu.app.standalone.gui.form.nasplan.OdrzanaNastavaOsobaListaForm;
import isvu.app.standalone.gui.form.nasplan.OdrzanaNastavaPredListaForm;
import isvu.app.standalone.gui.form.nasplan.OdrzanaNastavaStudListaForm;
import isvu.app.standalone.gui.form.nasprog.GrupaZaNastPredGlavaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.nasplan.RealiziranaNastavaPredmetDialog;
import isvu.app.standalone.gui.report.nasplan.RealiziranaNastavaPredmetRSReport;
import isvu.app.standalone.gui.report.nasplan.RealiziranaNastavaPredmetReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasplan.OdrzanaNastavaWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

/**
 * Prozor za rad s podacima koji se odnose na održanu izvedbu nastave, tj. tko je što realizirao
 * 
 * <ul>
 * <li>po visokom učilištu</li>
 * <li>akademskoj godini realizacije</li>
 * </ul>
 */
public class OdrzanaNastavaMDFrame extends
		ClassicFormFrame {

	/*
	 * konfiguracijske konstante
	 */
	public static final String GRUPAZANASTPREDGLAVA_LISTA_NAME = "grupaZaNastPredGlava_lista";
	/**
	 * This group is used only by bindList in init and, unlike the groups below, has no _MENU
	 * entry.
	 */
	public static final String GRUPAZANASTPREDGLAVA_LISTA_TITLE = "Lista - Grupa za nastavu u semestru";
	public static final String GRUPAZANASTPREDGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredGlavaListaFrame";
	/**
	 * Each group follows one pattern: _NAME is the key given to bindLookup and compared with
	 * lastChild.getName() and values[0], _TITLE and _MENU are captions, and _CLASS is the fully
	 * qualified window class handed to bindLookup.
	 */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_MENU = "Lista - Visoko u\u010dili\u0161te";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_MENU = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
	
	/**
	 * The NAME string here differs from the constant's prefix; code matches on the string value,
	 * so renaming the constant is harmless but changing the string is not.
	 */
	public static final String PREDAKGOD_LISTA_NAME = "kompIzvPredAkGod_lista";
	public static final String PREDAKGOD_LISTA_TITLE = "Lista - Komponenta izvedbe predmeta u ak. godini";
	public static final String PREDAKGOD_LISTA_MENU = "Lista - Komponenta izvedbe predmeta u ak. godini";
	public static final String PREDAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredAkGodListaFrame";
	public static final String KOMPIZVPRED_LISTA_NAME = "kompIzvPred_lista";
	public static final String KOMPIZVPRED_LISTA_TITLE = "Lista - Komponente i izvedbe predmeta";
	public static final String KOMPIZVPRED_LISTA_MENU = "Lista - Komponente i izvedbe predmeta";
	public static final String KOMPIZVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.KompIzvPredListaFrame";
	public static final String RBRELUSTNAST_LISTA_NAME = "nazRbrElUstNast_lista";
	public static final String RBRELUSTNAST_LISTA_TITLE = "Lista - Semestri u ak. godini";
	public static final String RBRELUSTNAST_LISTA_MENU = "Lista - Semestri u ak. godini";
	public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
	public static final String VRNASTVU_LISTA_NAME = "vrNastVU_lista";
	public static final String VRNASTVU_LISTA_TITLE = "Lista - Vrsta nastave na visokom u\u010dili\u0161tu";
	public static final String VRNASTVU_LISTA_MENU = "Lista - Vrsta nastave na visokom u\u010dili\u0161tu";
	public static final String VRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";
	public static final String NADVRNASTVU_LISTA_NAME = "nadVrNastVU_lista";
	public static final String NADVRNASTVU_LISTA_TITLE = "Lista - Nadre\u0111ena vrsta nastave na visokom u\u010dili\u0161tu";
	public static final String NADVRNASTVU_LISTA_MENU = "Lista - Nadre\u0111ena vrsta nastave na visokom u\u010dili\u0161tu";
	public static final String NADVRNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNastVUListaFrame";
	public static final String KIPAKGODINACOPY_LISTA_NAME = "KIPAkGodCopy_lista";
	public static final String KIPAKGODINACOPY_LISTA_TITLE = "Lista predmeta za koje \u0107e se kopirati grupe";
	public static final String KIPAKGODINACOPY_LISTA_MENU = "Lista predmeta za koje \u0107e se kopirati grupe";
	public static final String KIPAKGODINACOPY_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KIPAkGodCopyListaFrame";
	/**
	 * OSOBAODRZALA and OSOBAZAMIJENJENA open the same OsobaListaFrame under different names, so
	 * each lookup can write a different key field on the person detail form.
	 */
	public static final String OSOBAODRZALA_LISTA_NAME = "osobaOdrzala_lista";
	public static final String OSOBAODRZALA_LISTA_TITLE = "Lista - Osoba";
	public static final String OSOBAODRZALA_LISTA_MENU = "Lista - Osoba";
	public static final String OSOBAODRZALA_LISTA_CLASS = "isvu.app.standalone.gui.frame.kadrovska.OsobaListaFrame";
	
	/**
	 * IZVODJAC and IZVODJACZAMJENJEN share VOsobaUstPubListaFrame; customizeOpening matches both
	 * names and applies the same person filter to either one.
	 */
	public static final String IZVODJAC_LISTA_NAME = "vOsobaUstPub_lista";
	public static final String IZVODJAC_LISTA_TITLE = "Lista - Izvo\u0111a\u010d nastave na predmetu";
	public static final String IZVODJAC_LISTA_MENU = "Lista - Izvo\u0111a\u010d nastave na predmetu";
	public static final String IZVODJAC_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
	public static final String OSOBAZAMIJENJENA_LISTA_NAME = "osobaZamijenjena_lista";
	public static final String OSOBAZAMIJENJENA_LISTA_TITLE = "Lista - Osoba";
	public static final String OSOBAZAMIJENJENA_LISTA_MENU = "Lista - Osoba";
	public static final String OSOBAZAMIJENJENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.kadrovska.OsobaListaFrame";
	public static final String IZVODJACZAMJENJEN_LISTA_NAME = "vOsobaUstPubZamijenjen_lista";
	public static final String IZVODJACZAMJENJEN_LISTA_TITLE = "Lista - Izvo\u0111a\u010d nastave na predmetu";
	public static final String IZVODJACZAMJENJEN_LISTA_MENU = "Lista - Izvo\u0111a\u010d nastave na predmetu";
	public static final String IZVODJACZAMJENJEN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
	/**
	 * GRUPAZANASTPRED_NAME is matched in customizeOpening to allow multi-selection and in
	 * openLookupFrame to prefilter the lookup's head and grid forms.
	 */
	public static final String GRUPAZANASTPRED_NAME = "grupaZaNastPred";
	public static final String GRUPAZANASTPRED_TITLE = "Grupa za nastavu predmeta";
	public static final String GRUPAZANASTPRED_MENU = "Grupa za nastavu predmeta";
	public static final String GRUPAZANASTPRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.GrupaZaNastPredMDFrame";
	public static final String GRUPAZANASTPRED_LISTA_NAME = "grupaZaNastPred_lista";
	public static final String GRUPAZANASTPRED_LISTA_TITLE = "Lista - Grupa za nastavu predmeta";
	public static final String GRUPAZANASTPRED_LISTA_MENU = "Lista - Grupa za nastavu predmeta";
	public static final String GRUPAZANASTPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.GrupaZaNastPredListaFrame";

	/**
	 * The lookup window for this name is an MD frame; openLookupFrame filters its "studGrZaNastGl"
	 * form and runs the query immediately.
	 */
	public static final String STUDGRUPAZANAST_LISTA_NAME = "studGrupaZaNast_lista";
	public static final String STUDGRUPAZANAST_LISTA_TITLE = "Lista - Studenti koji su upisali predmet";
    public static final String STUDGRUPAZANAST_LISTA_MENU = "Lista - Studenti koji su upisali predmet";
	public static final String STUDGRUPAZANAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudGrupaZaNastMDFrame";
	
	/**
	 * canOpenLookup refuses this lookup while the head form is in QUERY_STARTED; customizeOpening
	 * filters it by the head's course and academic year.
	 */
	public static final String ISHODUCENJA_LISTA_NAME = "ishodUcenja_lista";
	public static final String ISHODUCENJA_LISTA_TITLE = "Lista - Ishodi u\u010denja predemta";
	public static final String ISHODUCENJA_LISTA_MENU = "Lista - Ishodi u\u010denja predmeta";
	public static final String ISHODUCENJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredIshodUcenjaMLListaFrame";
	
	/**
	 * Head form; its F.sifPred, F.rbrIzvedba, F.rbrKompIzvPred, F.akGodina and F.sifVU feed the
	 * lookup filters, and the report methods walk its DbCursor.
	 */
	protected GrupaZaNastPredGlavaForm grupaZaNastPredGlavaForm;
	/**
	 * Master of the five detail forms; its F.oznIsplacenaSredstva column is what the lock and
	 * unlock methods read and rewrite row by row.
	 */
	protected OdrzanaNastavaListaForm odrzanaNastavaListaForm;
	/**
	 * The remaining five forms are details bound to odrzanaNastavaListaForm in init; the lock and
	 * unlock checks require four of them to be stable.
	 */
	protected OdrzanaNastavaPredListaForm odrzanaNastavaPredListaForm;
	protected OdrzanaNastavaIshodUcenjaListaForm odrzanaNastavaIshodUcenjaListaForm;
	/**
	 * Its table's select name is counted in the lock methods to find list rows that have no person
	 * attached.
	 */
	protected OdrzanaNastavaOsobaListaForm odrzanaNastavaOsobaListaForm;
	/**
	 * Bound to the list form by five fields, a wider key than the other details.
	 */
	protected OdrzanaNastavaGrupaZaNastPredListaForm odrzanaNastavaGrupaZaNastPredListaForm;
	protected OdrzanaNastavaStudListaForm odrzanaNastavaStudListaForm;

	/**
	 * defaultni konstruktor
	 */
	public OdrzanaNastavaMDFrame() {
		super();
		// Sets the help topic key for this window.
		setHelpIDString("ID_odrzanaNastava");
	}

	
	/**
	 * Order matters here: labels are replaced before the menu items are built from them, the check
	 * items exist before listeners read them, and forms are created and added before they are
	 * bound, linked or laid out.
	 */
	protected void init() {
		
		// In GUI version 2 the label and action fields get HTML captions. executeCustomAction and
		// isActionPermittedByFrame compare the incoming action with these same fields, so
		// reassigning them here keeps the comparison matched to the captions that
		// addCustomToolbarButtons later builds.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			// The <br/> tags break the long check-box label over three lines once rendered as
			// HTML.
			DODAJ_STUDENTE_IZ_GRUPE_LABELA = "<html>Dodaj sve studente iz<br/>grupe za nastavu<br/>u prisutne studente</html>";
			
			// Each <br> splits a caption onto two lines; the other version keeps the single-line
			// defaults from the field initialisers.
			IZV_REALIZIRANA_NASTAVA_PREDMET_NS = decorateHtmlLinkCaption("Izvje\u0161taj o realiziranoj nastavi <br> na predmetu (norma sati)");
			IZV_REALIZIRANA_NASTAVA_PREDMET_RS = decorateHtmlLinkCaption("Izvje\u0161taj o realiziranoj nastavi <br> na predmetu (radni sati)");
			ZAKLJUCAJ_SVU_ODRZANU_NASTAVU = decorateHtmlLinkCaption("Zaklju\u010davanje svih zapisa <br> odr\u017eane nastave za predmet");
			ZAKLJUCAJ_ODABRANU_ODRZANU_NASTAVU = decorateHtmlLinkCaption("Zaklju\u010davanje odabranih zapisa <br> odr\u017eane nastave za predmet");
			OTKLJUCAJ_SVU_ODRZANU_NASTAVU = decorateHtmlLinkCaption("Otklju\u010davanje svih zapisa <br> odr\u017eane nastave za predmet");
			OTKLJUCAJ_ODABRANU_ODRZANU_NASTAVU = decorateHtmlLinkCaption("Otklju\u010davanje odabranih zapisa <br> odr\u017eane nastave za predmet");
			
		}
		
		// A menu item takes the label value it is given now, so any reassignment of the label
		// field after this line would not reach it.
		dodajSveStudenteIzGrupe = new JCheckBoxMenuItem(DODAJ_STUDENTE_IZ_GRUPE_LABELA);
		dodajJedinogNastavnika = new JCheckBoxMenuItem(DODAJ_JEDINOG_NASTAVNIKA_LABELA);
		dodajJedinuGrupu = new JCheckBoxMenuItem(DODAJ_JEDINU_GRUPU_LABELA);
		dodajEkvivalente = new JCheckBoxMenuItem(DODAJ_EKVIVALENTE_LABELA);
		
		// Only the exact, case-sensitive string "false" leaves an item unchecked; "False", "no" or
		// any other text checks it.
		if (UserPropertyManager.getUserProperty(DODAJ_STUDENTE_IZ_GRUPE_PROP).equals("false"))
			dodajSveStudenteIzGrupe.setState(false);
		else
			dodajSveStudenteIzGrupe.setState(true);
		// Same rule for the single-teacher option.
		if (UserPropertyManager.getUserProperty(DODAJ_JEDINOG_NASTAVNIKA_PROP).equals("false"))
			dodajJedinogNastavnika.setState(false);
		else
			dodajJedinogNastavnika.setState(true);
		// Same rule for the single-group option.
		if (UserPropertyManager.getUserProperty(DODAJ_JEDINU_GRUPU_PROP).equals("false"))
			dodajJedinuGrupu.setState(false);
		else
			dodajJedinuGrupu.setState(true);

		// Same rule for the equivalents option, whose state is also pushed into the list wrapper
		// once the forms exist.
		if (UserPropertyManager.getUserProperty(DODAJ_EKVIVALENTE_PROP).equals("false"))
			dodajEkvivalente.setState(false);
		else
			dodajEkvivalente.setState(true);

		// Each listener stores the new selection as "true" or "false" from Boolean.toString, the
		// very strings the reads above compare with, so the state is kept for the next opening of
		// the window.
		dodajSveStudenteIzGrupe.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				UserPropertyManager.setUserProperty(DODAJ_STUDENTE_IZ_GRUPE_PROP, new Boolean(dodajSveStudenteIzGrupe.isSelected()).toString());
			}
		});
		dodajJedinogNastavnika.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				UserPropertyManager.setUserProperty(DODAJ_JEDINOG_NASTAVNIKA_PROP, new Boolean(dodajJedinogNastavnika.isSelected()).toString());
			}
		});
		dodajJedinuGrupu.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				UserPropertyManager.setUserProperty(DODAJ_JEDINU_GRUPU_PROP, new Boolean(dodajJedinuGrupu.isSelected()).toString());
			}
		});
		// This listener also updates the list form's OdrzanaNastavaWrapper. It reads
		// odrzanaNastavaListaForm only when clicked, and init assigns that field further down.
		dodajEkvivalente.addActionListener(new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				UserPropertyManager.setUserProperty(DODAJ_EKVIVALENTE_PROP, new Boolean(dodajEkvivalente.isSelected()).toString());
				((OdrzanaNastavaWrapper) odrzanaNastavaListaForm.getWrapper()).setDodajEkvivalente(dodajEkvivalente.isSelected());
			}
		});
		
		// The head group form is read-only in this frame: insert, update and delete are always
		// refused. Preview is allowed only when the form is enabled and in DATA.
		grupaZaNastPredGlavaForm = new GrupaZaNastPredGlavaForm(this) {
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview"))
					return ((!formFsa.isDisabled()) && (fsa.getState() == FSA.DATA));
				// Actions are matched by exact caption text, key hint included, so these three are
				// refused only while the captions stay exactly as written.
				if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)"))
					return false;
				return super.isActionPermittedRoot(action);
			}
		};
		// The head form is added first; the list form's constructor below takes three of its form
		// fields.
		addForm(grupaZaNastPredGlavaForm);
		
		// The list form receives the head's F.sifPred, F.rbrIzvedba and F.rbrKompIzvPred form
		// fields, so the head form must already exist.
		odrzanaNastavaListaForm = new OdrzanaNastavaListaForm(this,
				"Odr\u017eana nastava", grupaZaNastPredGlavaForm.getFormField("F.sifPred"),
				grupaZaNastPredGlavaForm.getFormField("F.rbrIzvedba"),
				grupaZaNastPredGlavaForm.getFormField("F.rbrKompIzvPred"));
		
		odrzanaNastavaPredListaForm = new OdrzanaNastavaPredListaForm(this,
				"Predmeti za odr\u017eanu nastavu");
		
		odrzanaNastavaIshodUcenjaListaForm = new OdrzanaNastavaIshodUcenjaListaForm(this,
				"Ishodi u\u010denja za odabrani predmet");
		
		odrzanaNastavaOsobaListaForm = new OdrzanaNastavaOsobaListaForm(this,
				"Izvo\u0111a\u010di nastave za odr\u017eanu nastavu");
		
		// The group detail also receives the head form's F.sifPred field.
		odrzanaNastavaGrupaZaNastPredListaForm = new OdrzanaNastavaGrupaZaNastPredListaForm(this,
				"Grupe za nastavu za odabrani predmet", grupaZaNastPredGlavaForm.getFormField("F.sifPred"));
		
		odrzanaNastavaStudListaForm = new OdrzanaNastavaStudListaForm(this,
				"Prisutni studenti na odr\u017eanoj nastavi");

		// These long names label the user-defined report of each form.
		odrzanaNastavaListaForm.setUserDefinedReportLongName("Odr\u017eana nastava");
		odrzanaNastavaPredListaForm.setUserDefinedReportLongName("Predmeti za koje je odr\u017eana nastava");
		odrzanaNastavaIshodUcenjaListaForm.setUserDefinedReportLongName("Ishodi u\u010denja za odabrani predmet");
		odrzanaNastavaOsobaListaForm.setUserDefinedReportLongName("Izvo\u0111a\u010di nastave za odr\u017eanu nastavu");
		odrzanaNastavaGrupaZaNastPredListaForm.setUserDefinedReportLongName("Grupe za nastavu");
		odrzanaNastavaStudListaForm.setUserDefinedReportLongName("Prisutni studenti");
		
		// All six forms are registered with the frame before any binding or layout call refers to
		// them.
		addForm(odrzanaNastavaListaForm);
		addForm(odrzanaNastavaPredListaForm);
		addForm(odrzanaNastavaIshodUcenjaListaForm);
		addForm(odrzanaNastavaOsobaListaForm);
		addForm(odrzanaNastavaGrupaZaNastPredListaForm);
		addForm(odrzanaNastavaStudListaForm);
		
		((OdrzanaNastavaWrapper)odrzanaNastavaListaForm.getWrapper()).setDodajEkvivalente(dodajEkvivalente.getState());

		/*
		 * postavljanje table select imena za formu za grupu za nastavu predmeta
		 */
		if (Globals.isDjelatnikCP)
			grupaZaNastPredGlavaForm.getWrapper().getTable().setSelectName("odrzanaNastavaGlava");
		else {
			// Reached only when Globals.isDjelatnikCP is false. The database model "zavodska" and
			// the model "pds" each get their own select, and any other model falls back to the
			// ...GlavaZaStud select.
			if (GrupaZaNastPredGlavaWrapper.getDbModel().equals("zavodska"))
				grupaZaNastPredGlavaForm.getWrapper().getTable().setSelectName("odrzanaNastavaGlavaZaZav");
			else if (GrupaZaNastPredGlavaWrapper.getDbModel().equals("pds"))
				grupaZaNastPredGlavaForm.getWrapper().getTable().setSelectName("odrzanaNastavaGlavaZaPds");
			else
				grupaZaNastPredGlavaForm.getWrapper().getTable().setSelectName("odrzanaNastavaGlavaZaStud");
		}
		
		// Each child form is enabled for multi-form query and tied to its parent by a path of the
		// form /child/parent, giving a two-level chain: head, then list, then each of the five
		// details.
		odrzanaNastavaListaForm.setMultiFormQueryEnabled(true);
		grupaZaNastPredGlavaForm.addMultiformQbeConnection(
				odrzanaNastavaListaForm,
				"/odrzanaNastava/grupaZaNastPredGlava");
		odrzanaNastavaPredListaForm.setMultiFormQueryEnabled(true);
		odrzanaNastavaListaForm.addMultiformQbeConnection(
				odrzanaNastavaPredListaForm,
				"/odrzanaNastavaPred/odrzanaNastava");
		odrzanaNastavaIshodUcenjaListaForm.setMultiFormQueryEnabled(true);
		odrzanaNastavaListaForm.addMultiformQbeConnection(
				odrzanaNastavaIshodUcenjaListaForm,
				"/odrzanaNastavaIshodUcenja/odrzanaNastava");
		odrzanaNastavaOsobaListaForm.setMultiFormQueryEnabled(true);
		odrzanaNastavaListaForm.addMultiformQbeConnection(
				odrzanaNastavaOsobaListaForm,
				"/odrzanaNastavaOsoba/odrzanaNastava");
		odrzanaNastavaGrupaZaNastPredListaForm.setMultiFormQueryEnabled(true);
		odrzanaNastavaListaForm.addMultiformQbeConnection(
				odrzanaNastavaGrupaZaNastPredListaForm,
				"/odrzanaNastavaGrupaZaNastPred/odrzanaNastava");
		odrzanaNastavaStudListaForm.setMultiFormQueryEnabled(true);
		odrzanaNastavaListaForm.addMultiformQbeConnection(
				odrzanaNastavaStudListaForm,
				"/odrzanaNastavaStud/odrzanaNastava");		

		
		/* 
		 * definiranje izgleda okni\u0107a
		 */
		SplitFrameContainer spl3 = new SplitFrameContainer(1);
		// Layout: spl3 stacks the person detail over the learning-outcome detail, and spl4 stacks
		// the group detail over the student detail.
		spl3.addTopFrameComponent(odrzanaNastavaOsobaListaForm);
		spl3.addBottomFrameComponent(odrzanaNastavaIshodUcenjaListaForm);
		SplitFrameContainer spl4 = new SplitFrameContainer(1);
		spl4.addTopFrameComponent(odrzanaNastavaGrupaZaNastPredListaForm);
		spl4.addBottomFrameComponent(odrzanaNastavaStudListaForm);
		// The tab pane holds three tabs in this order: spl3, the course detail, and spl4.
		TabbedFrameContainer tab2 = new TabbedFrameContainer();
		tab2.addFrameComponent(spl3, "Nastavnici i ishodi u\u010denja");		
		tab2.addFrameComponent(odrzanaNastavaPredListaForm, "Predmeti za koje je odr\u017eana nastava");
		tab2.addFrameComponent(spl4, "Grupe za nastavu i studenti");
		
		// spl1 puts the list form above the tab pane, and spl2 puts the head form above spl1.
		SplitFrameContainer spl1 = new SplitFrameContainer();
		spl1.addTopFrameComponent(odrzanaNastavaListaForm);
		spl1.addBottomFrameComponent(tab2);

		SplitFrameContainer spl2 = new SplitFrameContainer();
		spl2.addTopFrameComponent(grupaZaNastPredGlavaForm);
		spl2.addBottomFrameComponent(spl1);

		// Only the outermost container is added to the frame; every form reaches the window
		// through it.
		addFrameComponent(spl2);

		/*
		 * detail poveznice
		 */
		Object[] bf1 = new Object[] { "F.sifVU", "F.akGodina", "F.rbrElUstNast" }; 
		// The two arrays pair up by position: the head's F.akGodina goes with the list's
		// F.akGodinaIzvKom, while F.sifVU and F.rbrElUstNast keep their names on both sides.
		Object[] bf2 = new Object[] { "F.sifVU", "F.akGodinaIzvKom", "F.rbrElUstNast" }; 
		bindMDForms(grupaZaNastPredGlavaForm, odrzanaNastavaListaForm, bf1, bf2);

		Object[] bf7 = new Object[] { "F.sifOdrzanaNastava", "F.sifVU" }; 
		// One array serves both sides, so list and course detail are linked by sifOdrzanaNastava
		// and sifVU under identical names.
		bindMDForms(odrzanaNastavaListaForm, odrzanaNastavaPredListaForm, bf7, bf7);
		Object[] bf3a = new Object[] { "F.sifOdrzanaNastava" };
		Object[] bf3b = new Object[] { "F.sifOdrzanaNastava" }; 
		// Learning outcomes are linked by sifOdrzanaNastava alone.
		bindMDForms(odrzanaNastavaListaForm, odrzanaNastavaIshodUcenjaListaForm, bf3a, bf3b);

		Object[] bf4 = new Object[] { "F.sifOdrzanaNastava" }; 
		bindMDForms(odrzanaNastavaListaForm, odrzanaNastavaOsobaListaForm, bf4, bf4);
		// bf4 is reused, linking both the person and the student details by sifOdrzanaNastava
		// alone.
		bindMDForms(odrzanaNastavaListaForm, odrzanaNastavaStudListaForm, bf4, bf4);
		
		// In the reverse direction to the head-to-list binding, the list's F.akGodinaIzvKom pairs
		// with the group detail's F.akGodina. The other four fields keep the same names on both
		// sides.
		Object[] bf5 = new Object[] { "F.sifOdrzanaNastava", "F.sifVU", "F.akGodinaIzvKom", "F.rbrElUstNast", "F.oznVrNast" }; 
		Object[] bf6 = new Object[] { "F.sifOdrzanaNastava", "F.sifVU", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast" }; 
		bindMDForms(odrzanaNastavaListaForm, odrzanaNastavaGrupaZaNastPredListaForm, bf5, bf6);
		
		
		/*
		 * povezivanje Lookup prozora i osnovne forme
		 */
		bindList(GRUPAZANASTPREDGLAVA_LISTA_NAME, GRUPAZANASTPREDGLAVA_LISTA_TITLE,
				GRUPAZANASTPREDGLAVA_LISTA_CLASS);
		
		// Each Fk array names fields on the form that receives the lookup's values, paired by
		// position with the Pk array of lookup fields; for example, the head's F.sifVU pairs with
		// F.sifOrgJed.
		Object[] bfFkOrgJed = new Object[] { "F.sifVU" };
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };
		Object[] bfFkPred = new Object[] { "F.sifPred" };
		Object[] bfPkPred = new Object[] { "F.sifPred" };
		// Five key fields tie the head to the course-component-in-year list; the shorter
		// three-field arrays below tie it to the course-component list.
		Object[] bfFkKompIzvPredAkGod = new Object[] { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast" };
		Object[] bfPkKompIzvPredAkGod = new Object[] { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast" };
		
		
		Object[] bfFkKompIzvPred = new Object[] { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred" };
		Object[] bfPkKompIzvPred = new Object[] { "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred" };
		// This extra array is passed only with the KOMPIZVPRED lookup and lists two of its three
		// key fields, leaving out F.sifPred.
		Object[] bfFkSensitiveKompIzvPred = new Object[] { "F.rbrIzvedba", "F.rbrKompIzvPred" };

		// The two person lookups write different fields on the same detail form,
		// F.oznOsobaOdrzalaNastavu and F.oznOsobaZamjenjena, both filled from the lookup's
		// F.oznOsoba.
		Object[] bfFkOsobaOdrzala = new Object[] { "F.oznOsobaOdrzalaNastavu" };
		Object[] bfPkOsobaOdrzala = new Object[] { "F.oznOsoba" };
		Object[] bfFkOsobaZamijenjena = new Object[] { "F.oznOsobaZamjenjena" };
		Object[] bfPkOsobaZamijenjena = new Object[] { "F.oznOsoba" };
		// The group lookup matches on eight fields with identical names on both sides.
		Object[] bfFkGrupaZaNastPred = new Object[] { "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa"};
		Object[] bfPkGrupaZaNastPred = new Object[] { "F.sifVU", "F.sifPred", "F.rbrIzvedba", "F.rbrKompIzvPred", "F.akGodina", "F.rbrElUstNast", "F.oznVrNast", "F.oznGrupa"};
		Object[] bfFkStud = new Object[] { "F.JMBAG" };
		Object[] bfPkStud = new Object[] { "F.JMBAG" };

		// The learning-outcome lookup matches on course, academic year and F.rbrIshodUcenja.
		Object[] bfFkPredAkGod = new Object[] { "F.sifPred", "F.akGodina", "F.rbrIshodUcenja" };
		Object[] bfPkPredAkGod = new Object[] { "F.sifPred", "F.akGodina", "F.rbrIshodUcenja" };
		
		// The first four lookups attach to the head form; all the later ones attach to detail
		// forms.
		bindLookup("Lookup free", 
				ORGJED_LISTA_MENU,
				ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS,
				grupaZaNastPredGlavaForm, 
				bfFkOrgJed, bfPkOrgJed);
		
		bindLookup("Lookup free", 
				PRED_MENU,
				PRED_NAME, PRED_TITLE, PRED_CLASS,
				grupaZaNastPredGlavaForm, 
				bfFkPred, bfPkPred);
		
		bindLookup("Lookup grid", 
				PREDAKGOD_LISTA_MENU,
				PREDAKGOD_LISTA_NAME, PREDAKGOD_LISTA_TITLE, PREDAKGOD_LISTA_CLASS,
				grupaZaNastPredGlavaForm, 
				bfFkKompIzvPredAkGod, bfPkKompIzvPredAkGod);

		bindLookup("Lookup grid", 
				KOMPIZVPRED_LISTA_MENU,
				KOMPIZVPRED_LISTA_NAME, KOMPIZVPRED_LISTA_TITLE, KOMPIZVPRED_LISTA_CLASS,
				grupaZaNastPredGlavaForm, 
				bfFkKompIzvPred, bfPkKompIzvPred, 
				bfFkSensitiveKompIzvPred);

		// Two different windows fill the same bfFkOsobaOdrzala fields, so the held-by person can
		// be picked from either the person list or the VOsobaUstPub list.
		bindLookup("Lookup grid", 
				OSOBAODRZALA_LISTA_MENU,
				OSOBAODRZALA_LISTA_NAME, OSOBAODRZALA_LISTA_TITLE, OSOBAODRZALA_LISTA_CLASS,
				odrzanaNastavaOsobaListaForm, 
				bfFkOsobaOdrzala, bfPkOsobaOdrzala);

		bindLookup("Lookup grid", 
				IZVODJAC_LISTA_MENU,
				IZVODJAC_LISTA_NAME, IZVODJAC_LISTA_TITLE, IZVODJAC_LISTA_CLASS,
				odrzanaNastavaOsobaListaForm, 
				bfFkOsobaOdrzala, bfPkOsobaOdrzala);

		// The replaced-person field likewise has two source windows, this one and the
		// IZVODJACZAMJENJEN list after it.
		bindLookup("Lookup grid", 
				OSOBAZAMIJENJENA_LISTA_MENU,
				OSOBAZAMIJENJENA_LISTA_NAME, OSOBAZAMIJENJENA_LISTA_TITLE, OSOBAZAMIJENJENA_LISTA_CLASS,
				odrzanaNastavaOsobaListaForm, 
				bfFkOsobaZamijenjena, bfPkOsobaZamijenjena);

		bindLookup("Lookup grid", 
				IZVODJACZAMJENJEN_LISTA_MENU,
				IZVODJACZAMJENJEN_LISTA_NAME, IZVODJACZAMJENJEN_LISTA_TITLE, IZVODJACZAMJENJEN_LISTA_CLASS,
				odrzanaNastavaOsobaListaForm, 
				bfFkOsobaZamijenjena, bfPkOsobaZamijenjena);

		bindLookup("Lookup grid", 
				OSOBAZAMIJENJENA_LISTA_MENU,
				OSOBAZAMIJENJENA_LISTA_NAME, OSOBAZAMIJENJENA_LISTA_TITLE, OSOBAZAMIJENJENA_LISTA_CLASS,
				odrzanaNastavaOsobaListaForm, 
				bfFkOsobaZamijenjena, bfPkOsobaZamijenjena);
		
		// From here on, each overload also names a form inside the lookup window; customizeOpening
		// and openLookupFrame fetch those same names with lastChild.getForm.
		bindLookup("Lookup grid", 
				GRUPAZANASTPRED_MENU,
				GRUPAZANASTPRED_NAME, GRUPAZANASTPRED_TITLE, GRUPAZANASTPRED_CLASS,
				odrzanaNastavaGrupaZaNastPredListaForm, 
				"grupaZaNastPred2Lista", 
				bfFkGrupaZaNastPred, bfPkGrupaZaNastPred);
		
		bindLookup("Lookup grid", 
				STUDGRUPAZANAST_LISTA_MENU,
				STUDGRUPAZANAST_LISTA_NAME, STUDGRUPAZANAST_LISTA_TITLE, STUDGRUPAZANAST_LISTA_CLASS,
				odrzanaNastavaStudListaForm, 
				"studGrupaZaNast2Lista", 
				bfFkStud, bfPkStud);
		
		bindLookup("Lookup grid", 
				ISHODUCENJA_LISTA_MENU,
					ISHODUCENJA_LISTA_NAME, ISHODUCENJA_LISTA_TITLE, ISHODUCENJA_LISTA_CLASS,
					odrzanaNastavaIshodUcenjaListaForm, "predIshodUcenjaMLLista", 
					bfFkPredAkGod, bfPkPredAkGod);

	}

	/**
	 * Branches on the name of lastChild and adjusts that window's forms. It uses the current rows
	 * of the head and list forms, so the result depends on which rows are selected at the moment
	 * of opening.
	 */
	protected void customizeOpening() {
		// The cast runs before any name check, so the default form of every lookup that reaches
		// here must be a ClassicForm; the student branch further needs a FreeForm.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		// Lets the user pick several groups at once in the group lookup.
		if (lastChild.getName().equals(GRUPAZANASTPRED_NAME))
			((GridForm)lastChild.getForm("grupaZaNastPred2Lista")).setMultiSelectionAllowed(true);
		// For the student lookup, setFetchLookupIfFull is turned off on its default form and its
		// grid allows multi-selection.
		if (lastChild.getName().equals(STUDGRUPAZANAST_LISTA_NAME)) {
			((FreeForm) childForm).setFetchLookupIfFull(false);
			((GridForm)lastChild.getForm("studGrupaZaNast2Lista")).setMultiSelectionAllowed(true);
		}
		if (lastChild.getName().equals(IZVODJAC_LISTA_NAME) || lastChild.getName().equals(IZVODJACZAMJENJEN_LISTA_NAME)) {
			// datum takes the date of the selected list row's F.vrijemeOdrzavanja and is passed,
			// quoted, to osobaUstAktivnaNaDan in the filter; that call's result must equal 'D' for
			// a person to be listed.
			DateField datum = new DateField();
			WrapperField sifPredWf = grupaZaNastPredGlavaForm.getFormField("F.sifPred").getWrapperField();
			WrapperField sifVUWf = grupaZaNastPredGlavaForm.getFormField("F.sifVU").getWrapperField();
			WrapperField sifUstanovaWf = childForm.getFormField("F.sifUstanova").getWrapperField();
			TimestampField vrijemeOdrzavanjaWf = (TimestampField)odrzanaNastavaListaForm.getFormField("F.vrijemeOdrzavanja").getWrapperField();
			datum.setValue(vrijemeOdrzavanjaWf.getDate());
			// The lookup's F.sifUstanova QBE string is preset to the head's sifVU when one exists.
			// If the head has a course, persons are limited to izvodjac rows with its keys and the
			// list row's rbrElUstNast, akGodinaIzvKom and oznVrNast, with akGodina set to
			// akGodinaIzvKom - ((rbrKompIzvPred-rbrElUstNast+1)/2)::INTEGER. For example,
			// rbrKompIzvPred 3 and rbrElUstNast 1 give (3-1+1)/2, which is 1 under integer
			// division. Without a course, any izvodjac of a course whose vPred.sifVU equals the
			// head's sifVU qualifies.
			if (!sifVUWf.isNull())
				sifUstanovaWf.setQbeString(sifVUWf.getValue().toString());
			// Sadržavaju se predavači koji su samo na predmetu.
			if (!sifPredWf.isNull())
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(
					" vOsobaUstPub.oznOsoba IN " +
					"(SELECT oznOsoba FROM izvodjac " +
					" WHERE sifPred = "
					+ grupaZaNastPredGlavaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
					+ " AND rbrIzvedba = "
					+ grupaZaNastPredGlavaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()
					+ " AND rbrKompIzvPred = "
					+ grupaZaNastPredGlavaForm.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted()
                                        + " AND rbrElUstNast = "
                                      		+ odrzanaNastavaListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
                                        + " AND akGodinaIzvKom = "
                                                    + odrzanaNastavaListaForm.getFormField("F.akGodinaIzvKom").getWrapperField().getQuotedFormatted()
                                    + " AND oznVrNast = "
                               + odrzanaNastavaListaForm.getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted()
                                 + " AND akGodina = akGodinaIzvKom - ((rbrKompIzvPred-rbrElUstNast+1)/2)::INTEGER)"
                                + " AND osobaUstAktivnaNaDan (vOsobaUstPub.oznOsoba, vOsobaUstPub.sifUstanova, " 
                                + datum.getQuotedFormatted() + ") = 'D'" );
			else
				// Sadržavaju se predavači koji su na predmetima na ovom vu.
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(
						" vOsobaUstPub.oznOsoba IN " +
						"(SELECT izvodjac.oznOsoba FROM izvodjac, vPred " +
						 " WHERE izvodjac.sifPred = vPred.sifPred AND vPred.sifVU = "
						+ sifVUWf.getQuotedFormatted()
						+ " ) AND osobaUstAktivnaNaDan (vOsobaUstPub.oznOsoba, vOsobaUstPub.sifUstanova, " 
	                                + datum.getQuotedFormatted() + ") = 'D'" );
                      }
                      
		// childForm is switched to the grid form "predIshodUcenjaMLLista". Its filter keeps
		// outcomes of the head's sifPred whose akGodina equals getPocAkGodZaAkGodIzv called with
		// the head's rbrKompIzvPred, rbrElUstNast, the literal 'S' and akGodina.
		if (lastChild.getName().equals(ISHODUCENJA_LISTA_NAME)) {
			childForm = (GridForm) lastChild.getForm("predIshodUcenjaMLLista");
			((GridForm)lastChild.getForm("predIshodUcenjaMLLista")).setMultiSelectionAllowed(true);
			
			// Uses the --table-- token, as the other predefined WHERE parts in this frame do.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.sifPred = " +  
					grupaZaNastPredGlavaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
					" AND --table--.akGodina = getPocAkGodZaAkGodIzv ( " +
					grupaZaNastPredGlavaForm.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted() + ", " +
					grupaZaNastPredGlavaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted() +  ", 'S', " +
					grupaZaNastPredGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() + ")");
		}

	}
	
	/*
	 * redefinirane po potrebi
	 */
	
	protected void openLookupFrame(Object[] values) {
		// The filters below run after super.openLookupFrame returns and reach the new window
		// through lastChild.
		super.openLookupFrame(values);
		
		// Runs only when the head form's state is not QUERY_STARTED. canOpenLookup treats QUERY_STARTED as the query
		// state and refuses the learning outcomes lookup there. The student lookup is limited to
		// the class's institution, year, semester and class type, and to courses linked to the
		// selected class in the course detail.
		if (((String) values[0]).equals(STUDGRUPAZANAST_LISTA_NAME) && (grupaZaNastPredGlavaForm.getFsa().getState() != FSA.QUERY_STARTED)) {
			// The EXISTS subquery uses odrzanaNastavaPredListaForm's table select name, so the
			// restriction follows whatever select that wrapper is configured with.
			ClassicForm childForm = (ClassicForm) lastChild.getForm("studGrZaNastGl");
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(
					" --table--.sifVU = "
					+ odrzanaNastavaListaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
					+ " AND --table--.akGodina = "
					+ grupaZaNastPredGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
					+ " AND --table--.rbrElUstNast = "
					+ odrzanaNastavaListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
					+ " AND --table--.oznVrNast = "
					+ odrzanaNastavaListaForm.getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted()
					+ " AND EXISTS (SELECT 1 FROM "
					+ odrzanaNastavaPredListaForm.getWrapper().getTableSelectName()
					+ " odrzanaNastavaPred WHERE odrzanaNastavaPred.sifOdrzanaNastava = "
					+ odrzanaNastavaListaForm.getFormField("F.sifOdrzanaNastava").getWrapperField().getQuotedFormatted()
					+ " AND odrzanaNastavaPred.sifPred = --table--.sifPred AND odrzanaNastavaPred.rbrIzvedba = --table--.rbrIzvedba AND odrzanaNastavaPred.rbrKompIzvPred = --table--.rbrKompIzvPred)");
			// initQuery, clearing the wrapper fields, copying them to the form and confirmQuery
			// run a query at once with no field conditions. The lookup then opens showing only the
			// rows the predefined WHERE part allows.
			childForm.initQuery();
			childForm.getWrapper().clearWrapperFields();
			((FreeForm) childForm).wrapperToForm();
			childForm.confirmQuery();
		}
		// While the head form is in QUERY_STARTED this branch adds nothing beyond what the
		// superclass did.
		if (((String) values[0]).equals(GRUPAZANASTPRED_NAME)) {
			ClassicForm childForm = (ClassicForm) lastChild.getForm("grupaZaNastPredGlava");
			if (grupaZaNastPredGlavaForm.getFsa().getState() != FSA.QUERY_STARTED) {
				// child2 is the lookup's group grid; retaining its multi-form QBE condition is
				// switched on before the head query runs.
				ClassicForm child2 = (GridForm) lastChild.getForm("grupaZaNastPred2Lista");
				((GridForm)lastChild.getForm("grupaZaNastPred2Lista")).getWrapper().setRetainMFQbeCond(true);
				
				// Each of sifPred, rbrIzvedba and rbrKompIzvPred from the group detail row adds an
				// AND only when not null; otherwise a single space is added. For example, with
				// only sifPred set the clause reads "sifVU = x AND sifPred = y  AND akGodina =
				// ...".
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(
						" --table--.sifVU = "
						+ odrzanaNastavaListaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
						+ (!odrzanaNastavaGrupaZaNastPredListaForm.getFormField("F.sifPred").getWrapperField().isNull()
								?(" AND --table--.sifPred = " + odrzanaNastavaGrupaZaNastPredListaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()):" ")
						+ (!odrzanaNastavaGrupaZaNastPredListaForm.getFormField("F.rbrIzvedba").getWrapperField().isNull()
								?(" AND --table--.rbrIzvedba = " + odrzanaNastavaGrupaZaNastPredListaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted()):" ")
						+ (!odrzanaNastavaGrupaZaNastPredListaForm.getFormField("F.rbrKompIzvPred").getWrapperField().isNull()
								?(" AND --table--.rbrKompIzvPred = " + odrzanaNastavaGrupaZaNastPredListaForm.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted()):" ")
						+ " AND --table--.akGodina = "
						+ grupaZaNastPredGlavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
						+ " AND --table--.rbrElUstNast = "
						+ odrzanaNastavaListaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted()
						+ " AND EXISTS (SELECT 1 FROM "
						+ odrzanaNastavaPredListaForm.getWrapper().getTableSelectName()
						+ " odrzanaNastavaPred WHERE odrzanaNastavaPred.sifOdrzanaNastava = "
						+ odrzanaNastavaListaForm.getFormField("F.sifOdrzanaNastava").getWrapperField().getQuotedFormatted()
						+ " AND odrzanaNastavaPred.sifPred = --table--.sifPred AND odrzanaNastavaPred.rbrIzvedba = --table--.rbrIzvedba AND odrzanaNastavaPred.rbrKompIzvPred = --table--.rbrKompIzvPred)");
				
				// The grid gets its own condition on the list row's oznVrNast, separate from the
				// head condition, and it is set before the head query is confirmed.
				child2.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.oznVrNast = "
						+ odrzanaNastavaListaForm.getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted());
				// The same immediate-query sequence used for the student lookup runs here, and
				// afterwards focus goes to the grid list.
				childForm.initQuery();
				childForm.getWrapper().clearWrapperFields();
				((FreeForm) childForm).wrapperToForm();
				childForm.confirmQuery();
				child2.setLastFocusedComponent();
			}
		}
	}
	
	public boolean canOpenLookup(Object[] values) {
		// Learning outcomes cannot be chosen while the head form is in QUERY_STARTED. The user gets an
		// information message and the frame-level check is skipped.
		if ((values[0].equals(ISHODUCENJA_LISTA_NAME)) && (grupaZaNastPredGlavaForm.getFsa().getState() == FSA.QUERY_STARTED)) {
			MessageDialog.information(this,"U dohvatu nije mogu\u0107e koristiti ovu opciju!");
			return false;
		}
		// Every other lookup, and this one outside QUERY_STARTED, is decided by the superclass.
		return super.canOpenLookup(values);
	}

	
	
	/**
	 * Exposed through isDodajStudenteIzGrupe; its state is stored under
	 * DODAJ_STUDENTE_IZ_GRUPE_PROP.
	 */
	private JCheckBoxMenuItem dodajSveStudenteIzGrupe;
	
	/**
	 * The labels are instance fields rather than constants because init may replace this one with
	 * an HTML version before the item is built.
	 */
	private String DODAJ_STUDENTE_IZ_GRUPE_LABELA = "Dodaj sve studente u prisutne studente iz grupe za nastavu";
	// ove konfiguracijske varijable sluze samo zato da se pamti stanje 'checkboxa' pri novom otvaranju prozora
	private String DODAJ_STUDENTE_IZ_GRUPE_PROP = "odrzanaNastavaMDFrame.dodajStudenteIzGrupe";
	
	/**
	 * Exposed through isDodajJedinogNastavnika.
	 */
	private JCheckBoxMenuItem dodajJedinogNastavnika;
	
	private String DODAJ_JEDINOG_NASTAVNIKA_LABELA = "Dodaj jedinog nastavnika";
	// ove konfiguracijske varijable sluze samo zato da se pamti stanje 'checkboxa' pri novom otvaranju prozora
	private String DODAJ_JEDINOG_NASTAVNIKA_PROP = "odrzanaNastavaMDFrame.dodajJedinogNastavnika";

	/**
	 * Exposed through isDodajJedinuGrupu.
	 */
	private JCheckBoxMenuItem dodajJedinuGrupu;
	
	private String DODAJ_JEDINU_GRUPU_LABELA = "Dodaj jedinu grupu";
	// ove konfiguracijske varijable sluze samo zato da se pamti stanje 'checkboxa' pri novom otvaranju prozora
	private String DODAJ_JEDINU_GRUPU_PROP = "odrzanaNastavaMDFrame.dodajJedinuGrupu";
	
	/**
	 * Has no getter here; its state goes into OdrzanaNastavaWrapper.setDodajEkvivalente once in
	 * init and again on each click.
	 */
	private JCheckBoxMenuItem dodajEkvivalente;
	
	private String DODAJ_EKVIVALENTE_LABELA = "Dodaj ekvivalente";
	// ove konfiguracijske varijable sluze samo zato da se pamti stanje 'checkboxa' pri novom otvaranju prozora
	private String DODAJ_EKVIVALENTE_PROP = "odrzanaNastavaMDFrame.dodajEkvivalente";

	
	/**
	 * Vraća je li označena opcija dodavanja svih studenata iz grupe za nastavu.
	 * @return true/false.
	 */
	public boolean isDodajStudenteIzGrupe() {
		// Returns the item's live selection; it needs init to have created the item, and the
		// starting value comes from the stored property.
		return dodajSveStudenteIzGrupe.isSelected();
	}

	/**
	 * Vraća je li označena opcija dodavanja jedinog nastavnika.
	 * @return true/false.
	 */
	public boolean isDodajJedinogNastavnika() {
		return dodajJedinogNastavnika.isSelected();
	}

	/**
	 * Vraća je li označena opcija dodavanja jedine grupe.
	 * @return true/false.
	 */
	public boolean isDodajJedinuGrupu() {
		return dodajJedinuGrupu.isSelected();
	}

	
	/**
	 * ALATI, ZAKLJUCAVANJE, ADMINISTRATOR and ISPIS title the groups; the other strings are
	 * captions that executeCustomAction and isActionPermittedByFrame also compare with the action.
	 */
	private String ALATI = "Alati";
	private String ZAKLJUCAJ_SVU_ODRZANU_NASTAVU = "Zaklju\u010davanje svih zapisa odr\u017eane nastave za predmet"; 
	private String ZAKLJUCAJ_ODABRANU_ODRZANU_NASTAVU = "Zaklju\u010davanje odabranih zapisa odr\u017eane nastave za predmet";
	private String ZAKLJUCAVANJE = "Zaklju\u010davanje";
	private String OTKLJUCAJ_SVU_ODRZANU_NASTAVU = "Otklju\u010davanje svih zapisa odr\u017eane nastave za predmet"; 
	private String OTKLJUCAJ_ODABRANU_ODRZANU_NASTAVU = "Otklju\u010davanje odabranih zapisa odr\u017eane nastave za predmet"; 
	private String ADMINISTRATOR = "Administrator";
	private String IZV_REALIZIRANA_NASTAVA_PREDMET_NS = "Izvje\u0161taj o realiziranoj nastavi na predmetu (norma sati)";
	private String IZV_REALIZIRANA_NASTAVA_PREDMET_RS = "Izvje\u0161taj o realiziranoj nastavi na predmetu (radni sati)";
	private String ISPIS = "Ispis";
	
	/**
	 * Dodaje buttons u toolbar.
	 */
	public void addCustomToolbarButtons() {
		// Both branches add the same groups in the same order. ADMINISTRATOR is added only when
		// Globals.isDjelatnikCP is set, and in version 2 it starts collapsed.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			// Only these two check items get the hand cursor in the side bar.
			dodajSveStudenteIzGrupe.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			dodajJedinogNastavnika.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

			addCustomSideBarTaskPane(ALATI, new JComponent[] {
					dodajJedinuGrupu,
					dodajSveStudenteIzGrupe,
					dodajJedinogNastavnika,
					dodajEkvivalente,	
			});
			
			addCustomSideBarTaskPane(ZAKLJUCAVANJE, new JComponent[] {
					createLinkButtonForSideBar(ZAKLJUCAJ_ODABRANU_ODRZANU_NASTAVU),
					createSideBarGap(),
					createLinkButtonForSideBar(ZAKLJUCAJ_SVU_ODRZANU_NASTAVU),
			});
			
			if (Globals.isDjelatnikCP) {
				addCustomSideBarTaskPane(ADMINISTRATOR, new JComponent[] {
						createLinkButtonForSideBar(OTKLJUCAJ_ODABRANU_ODRZANU_NASTAVU),
						createSideBarGap(),
						createLinkButtonForSideBar(OTKLJUCAJ_SVU_ODRZANU_NASTAVU),
				});
				setTaskPaneCollapsed(ADMINISTRATOR, true);
			}
			
			
			addCustomSideBarTaskPane(ISPIS, new JComponent[] {
					createLinkButtonForSideBar(IZV_REALIZIRANA_NASTAVA_PREDMET_NS),
					createSideBarGap(),
					createLinkButtonForSideBar(IZV_REALIZIRANA_NASTAVA_PREDMET_RS),
			});
		}
		else {
			// In the toolbar variant the four check items are reused as they are, and each action
			// becomes a plain JMenuItem carrying the caption text.
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[] {
					dodajJedinuGrupu,
					dodajSveStudenteIzGrupe,
					dodajJedinogNastavnika,
					dodajEkvivalente,	
			});
			addCustomToolbarMenuButton(new ToolbarMenuButton(ZAKLJUCAVANJE), new JComponent[] {
					new JMenuItem(ZAKLJUCAJ_ODABRANU_ODRZANU_NASTAVU),
					new JMenuItem(ZAKLJUCAJ_SVU_ODRZANU_NASTAVU),
			});
			if (Globals.isDjelatnikCP) {
				addCustomToolbarMenuButton(new ToolbarMenuButton(ADMINISTRATOR), new JComponent[] {
						new JMenuItem(OTKLJUCAJ_ODABRANU_ODRZANU_NASTAVU),
						new JMenuItem(OTKLJUCAJ_SVU_ODRZANU_NASTAVU),
				});
			}
			addCustomToolbarMenuButton(new ToolbarMenuButton(ISPIS), new JComponent[] {
					new JMenuItem(IZV_REALIZIRANA_NASTAVA_PREDMET_NS),
					new JMenuItem(IZV_REALIZIRANA_NASTAVA_PREDMET_RS),
			});
		}	
	}
	
	/**
	 * Poziva metodu koja se referencira iz custom akcije.
	 * @param action the name of action to be executed
	 */
	public void executeCustomAction(String action) {
		// The action is compared with the current field values, which in GUI version 2 hold the
		// HTML captions set in init; an action that matches none is ignored here.
		if (action.equals(IZV_REALIZIRANA_NASTAVA_PREDMET_NS))
			napraviIzvjestajORealiziranojNastavi();
		else if (action.equals(IZV_REALIZIRANA_NASTAVA_PREDMET_RS))
			napraviIzvjestajORealiziranojNastaviRS();
		else if (action.equals(ZAKLJUCAJ_ODABRANU_ODRZANU_NASTAVU))
			zakljucajOdabranuOdrzanuNastavu();
		else if (action.equals(ZAKLJUCAJ_SVU_ODRZANU_NASTAVU))
			zakljucajSvuOdrzanuNastavu();
		else if (action.equals(OTKLJUCAJ_ODABRANU_ODRZANU_NASTAVU))
			otkljucajOdabranuOdrzanuNastavu();
		else if (action.equals(OTKLJUCAJ_SVU_ODRZANU_NASTAVU))
			otkljucajSvuOdrzanuNastavu();
	}
	
	/**
	 * Provjerava je li akcija koja se poziva dopuštena
	 * @param action the name of action to be verified
	 * @return <code>true</code> if action should be permitted and <code>false</code> otherwise
	 */
	protected boolean isActionPermittedByFrame(String action) {
		// Reports need only the head form in a stable DATA state. Lock actions also need the list
		// form in stable DATA and the student, person, group and outcome details stable; the
		// course detail is not checked. Unlock actions further require Globals.isDjelatnikCP. Once
		// a check passes, or for any other action, the superclass decides.
		if (action.equals(IZV_REALIZIRANA_NASTAVA_PREDMET_NS) || action.equals(IZV_REALIZIRANA_NASTAVA_PREDMET_RS)) {
			if (!grupaZaNastPredGlavaForm.getFsa().isDataState() || !grupaZaNastPredGlavaForm.getFsa().isStableState())
				return false;
		}
		else if (action.equals(ZAKLJUCAJ_ODABRANU_ODRZANU_NASTAVU)) {
			if ((!grupaZaNastPredGlavaForm.getFsa().isDataState() || !grupaZaNastPredGlavaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaListaForm.getFsa().isDataState() || !odrzanaNastavaListaForm.getFsa().isStableState()) ||
					(!odrzanaNastavaStudListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaOsobaListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaGrupaZaNastPredListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaIshodUcenjaListaForm.getFsa().isStableState()))
				return false;
		}
		else if (action.equals(ZAKLJUCAJ_SVU_ODRZANU_NASTAVU)) {
			if ((!grupaZaNastPredGlavaForm.getFsa().isDataState() || !grupaZaNastPredGlavaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaListaForm.getFsa().isDataState() || !odrzanaNastavaListaForm.getFsa().isStableState()) ||
					(!odrzanaNastavaStudListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaOsobaListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaGrupaZaNastPredListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaIshodUcenjaListaForm.getFsa().isStableState()))
				return false;
		}
		else if (action.equals(OTKLJUCAJ_ODABRANU_ODRZANU_NASTAVU)) {
			// When Globals.isDjelatnikCP is false the result is false before any form state is
			// looked at.
			if ((!Globals.isDjelatnikCP) || (((!grupaZaNastPredGlavaForm.getFsa().isDataState() || !grupaZaNastPredGlavaForm.getFsa().isStableState())) || 
					(!odrzanaNastavaListaForm.getFsa().isDataState() || !odrzanaNastavaListaForm.getFsa().isStableState()) ||
					(!odrzanaNastavaStudListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaOsobaListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaGrupaZaNastPredListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaIshodUcenjaListaForm.getFsa().isStableState())))
				return false;
		}
		else if (action.equals(OTKLJUCAJ_SVU_ODRZANU_NASTAVU)) {
			if ((!Globals.isDjelatnikCP) || (((!grupaZaNastPredGlavaForm.getFsa().isDataState() || !grupaZaNastPredGlavaForm.getFsa().isStableState())) || 
					(!odrzanaNastavaListaForm.getFsa().isDataState() || !odrzanaNastavaListaForm.getFsa().isStableState()) ||
					(!odrzanaNastavaStudListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaOsobaListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaGrupaZaNastPredListaForm.getFsa().isStableState()) || 
					(!odrzanaNastavaIshodUcenjaListaForm.getFsa().isStableState())))
				return false;
		}
        return super.isActionPermittedByFrame(action);
    }
	
	/**
	 * After confirmation, each list row whose F.oznIsplacenaSredstva is "D" gets an UPDATE to 'N'
	 * keyed by its sifOdrzanaNastava; rows already 'N' are skipped.
	 */
	private void otkljucajSvuOdrzanuNastavu() {
		String message = "Akciju otklju\u010davanja svih zapisa odr\u017eane nastave za predmet\n"
			+"treba poduzeti SAMO na pisani zahtjev korisnika.\n\n\u017delite li nastaviti?";
		if (!MessageDialog.askConfirm(this, message,
		"Otklju\u010davanje svih zapisa odr\u017eane nastave za predmet"))
			return;
		
		setWaitCursor();
		// Iterates over every row the table panel holds, not only the selected ones.
		for (int i = 0; i < odrzanaNastavaListaForm.getTablePanel().getRowCount(); i++) {
			if (odrzanaNastavaListaForm.getValue(odrzanaNastavaListaForm.getFormField("F.oznIsplacenaSredstva"), i).equals("D")) {
				String updateSt = "UPDATE " + odrzanaNastavaListaForm.getWrapper().getTable().getUpdateName() +
				  		" SET oznIsplacenaSredstva = 'N' WHERE sifOdrzanaNastava = " +
				  		odrzanaNastavaListaForm.getValue(odrzanaNastavaListaForm.getFormField("F.sifOdrzanaNastava"), i);
				// Each row is a separate statement. On failure the error is shown, the cursor is
				// reset and the method returns without a refetch; UPDATEs already sent are not
				// undone here.
				try {
					DbStatement.executeUpdateAndRelease(updateSt);
				} catch(SQLException e) {
					setMessage(e);
					setDefaultCursor();
					return;
				}
			}
		}
		setDefaultCursor();
		// Refetching makes the list show the new flag values.
		this.odrzanaNastavaListaForm.refetch();
	}

	/**
	 * Same as otkljucajSvuOdrzanuNastavu, limited to the selected rows.
	 */
	private void otkljucajOdabranuOdrzanuNastavu() {
		String message = "Akciju otklju\u010davanja odabranih zapisa odr\u017eane nastave za predmet\n"
			+"treba poduzeti SAMO na pisani zahtjev korisnika.\n\n\u017delite li nastaviti?";
		if (!MessageDialog.askConfirm(this, message,
		"Otklju\u010davanje odabranih zapisa odr\u017eane nastave za predmet"))
			return;

		setWaitCursor();
		// With no rows selected the body never runs, and only the cursor change and the refetch
		// happen.
		for (int i : this.odrzanaNastavaListaForm.getTablePanel().getSelectedRows()) {
			if (odrzanaNastavaListaForm.getValue(odrzanaNastavaListaForm.getFormField("F.oznIsplacenaSredstva"), i).equals("D")) {

				String updateSt = "UPDATE " + odrzanaNastavaListaForm.getWrapper().getTable().getUpdateName() +
				  		" SET oznIsplacenaSredstva = 'N' WHERE sifOdrzanaNastava = " +
				  		odrzanaNastavaListaForm.getValue(odrzanaNastavaListaForm.getFormField("F.sifOdrzanaNastava"), i);
				try {
					DbStatement.executeUpdateAndRelease(updateSt);
				} catch(SQLException e) {
					setMessage(e);
					setDefaultCursor();
					return;
				}
			}
		}
		setDefaultCursor();
		this.odrzanaNastavaListaForm.refetch();
	}

	/**
	 * After confirmation, each row with F.oznIsplacenaSredstva "N" is set to 'D'; rows already 'D'
	 * are left alone.
	 */
	private void zakljucajSvuOdrzanuNastavu() {
		String message = "Pokrenuli ste NEPOVRATNU akciju zaklju\u010davanja\n"
			+"svih zapisa odr\u017eane nastave za predmet.\n\n\u017delite li nastaviti?";
		if (!MessageDialog.askConfirm(this, message,
		"Zaklju\u010davanje svih zapisa odr\u017eane nastave za predmet"))
			return;
	
		setWaitCursor();
		for (int i = 0; i < odrzanaNastavaListaForm.getTablePanel().getRowCount(); i++) {
			if (odrzanaNastavaListaForm.getValue(odrzanaNastavaListaForm.getFormField("F.oznIsplacenaSredstva"), i).equals("N")) {
				// Counts rows for this sifOdrzanaNastava in the person detail's select, to find
				// rows with no person recorded.
				String upit = "SELECT COUNT(*) FROM " + odrzanaNastavaOsobaListaForm.getWrapper().getTable().getSelectName() +
							  " WHERE sifOdrzanaNastava = " + odrzanaNastavaListaForm.getValue(odrzanaNastavaListaForm.getFormField("F.sifOdrzanaNastava"), i);
				IntegerField brojNastavnika = new IntegerField();
				
				try {
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {brojNastavnika});
				} catch (SQLException e) {
					this.setMessage(e);
					setDefaultCursor();
					return;
				}
				
				// A zero count asks the user about this row alone. Declining moves on to the next
				// row through continue, so one refusal does not stop the batch.
				if (brojNastavnika.getIntValue() == 0) {
					// The location line shows F.sifDvorana when it is non-empty and otherwise
					// F.opisMjesto; for example, an empty sifDvorana and opisMjesto "Aula" give
					// "Aula".
					String msg = "Niti jedan nastavnik nije odr\u017eao nastavu koju \u017eelite zaklju\u010dati:\n\n"
						+" - vrsta nastave: "+odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.oznVrNast"), i)+"\n"
						+" - datum: "+odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.datumOdrzavanja"), i)+"\n"
						+" - vrijeme: "+odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.satOdrzavanja"), i)+":"+odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.minutaOdrzavanja"), i)+"\n"
						+" - mjesto odr\u017eavanja: "+(!odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.sifDvorana"), i).isEmpty()?odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.sifDvorana"), i):""+odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.opisMjesto"), i))+".\n\n"
						+"\u017delite li svejedno zaklju\u010dati zapis?";
					if (!MessageDialog.askConfirm(this, msg, "Obavijest"))
						continue;
				}
					
				// Reached for rows with at least one person, or after the user confirmed locking a
				// row without one.
				String updateSt = "UPDATE " + odrzanaNastavaListaForm.getWrapper().getTable().getUpdateName() +
				  		" SET oznIsplacenaSredstva = 'D' WHERE sifOdrzanaNastava = " +
				  		odrzanaNastavaListaForm.getValue(odrzanaNastavaListaForm.getFormField("F.sifOdrzanaNastava"), i);
				// An SQL error stops the whole loop and skips the refetch, the same as in the
				// unlock methods.
				try {
					DbStatement.executeUpdateAndRelease(updateSt);
				} catch(SQLException e) {
					setMessage(e);
					setDefaultCursor();
					return;
				}
			}
		}
		setDefaultCursor();
		this.odrzanaNastavaListaForm.refetch();
	}

	/**
	 * Same flow as zakljucajSvuOdrzanuNastavu, over the selected rows only.
	 */
	private void zakljucajOdabranuOdrzanuNastavu() {
		String message = "Pokrenuli ste NEPOVRATNU akciju zaklju\u010davanja\n"
			+"odabranih zapisa odr\u017eane nastave za predmet.\n\n\u017delite li nastaviti?";
		if (!MessageDialog.askConfirm(this, message,
		"Zaklju\u010davanje odabranih zapisa odr\u017eane nastave za predmet"))
			return;
		
		setWaitCursor();
		// With nothing selected the loop does nothing, and only the refetch runs.
		for (int i : this.odrzanaNastavaListaForm.getTablePanel().getSelectedRows()) {
			if (odrzanaNastavaListaForm.getValue(odrzanaNastavaListaForm.getFormField("F.oznIsplacenaSredstva"), i).equals("N")) {
				String upit = "SELECT COUNT(*) FROM " + odrzanaNastavaOsobaListaForm.getWrapper().getTable().getSelectName() +
							  " WHERE sifOdrzanaNastava = " + odrzanaNastavaListaForm.getValue(odrzanaNastavaListaForm.getFormField("F.sifOdrzanaNastava"), i);
				IntegerField brojNastavnika = new IntegerField();
				try {
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {brojNastavnika});
				} catch (SQLException e) {
					this.setMessage(e);
					setDefaultCursor();
					return;
				}
				if (brojNastavnika.getIntValue() == 0) {
					String msg = "Niti jedan nastavnik nije odr\u017eao nastavu koju \u017eelite zaklju\u010dati:\n\n"
						+" - vrsta nastave: "+odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.oznVrNast"), i)+"\n"
						+" - datum: "+odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.datumOdrzavanja"), i)+"\n"
						+" - vrijeme: "+odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.satOdrzavanja"), i)+":"+odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.minutaOdrzavanja"), i)+"\n"
						+" - mjesto odr\u017eavanja: "+(!odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.sifDvorana"), i).isEmpty()?odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.sifDvorana"), i):""+odrzanaNastavaListaForm.getString(odrzanaNastavaListaForm.getFormField("F.opisMjesto"), i))+".\n\n"
						+"\u017delite li svejedno zaklju\u010dati zapis?";
					if (!MessageDialog.askConfirm(this, msg, "Obavijest"))
						continue;
				}

				String updateSt = "UPDATE " + odrzanaNastavaListaForm.getWrapper().getTable().getUpdateName() +
				  		" SET oznIsplacenaSredstva = 'D' WHERE sifOdrzanaNastava = " +
				  		odrzanaNastavaListaForm.getValue(odrzanaNastavaListaForm.getFormField("F.sifOdrzanaNastava"), i);
				try {
					DbStatement.executeUpdateAndRelease(updateSt);
				} catch(SQLException e) {
					setMessage(e);
					setDefaultCursor();
					return;
				}
			}
		}
		setDefaultCursor();
		this.odrzanaNastavaListaForm.refetch();
	}

	/**
	 * Shows the parameter dialog and returns at once on cancel. The date range is copied only when
	 * getDatumOd is non-null; otherwise both DateFields stay null. tipIzvjestaja is always 0 and
	 * the last two constructor arguments are null.
	 */
	private void napraviIzvjestajORealiziranojNastavi() {

		RealiziranaNastavaPredmetDialog rnd = new RealiziranaNastavaPredmetDialog(this, 
				"Parametri za ispis izvje\u0161taja o realiziranoj nastavi (norma sati)");
		rnd.setLocation(GUIApplicationContext.getCenteredOnParent(rnd, this));
		rnd.setVisible(true);
		if (rnd.isCanceled()) return;
		
		// true reports only the head form's current row and previews it at once; false walks every
		// head row in a LongJobThread.
		boolean print_trenutni = rnd.getTrenutni();
		
		DateField datumOd = new DateField();
		DateField datumDo = new DateField();
		int tipIzvjestaja = 0;
		datumOd.setNull();
		datumDo.setNull();
		
		if (rnd.getDatumOd() != null) {
			datumOd.setValue(rnd.getDatumOd().getTime());
			datumDo.setValue(rnd.getDatumDo().getTime());
		}
		
		
		final RealiziranaNastavaPredmetReport realiziranaNastavaReport = new RealiziranaNastavaPredmetReport("Izvje\u0161taj o realiziranoj nastavi na predmetu", datumOd,datumDo,tipIzvjestaja, null, null);
		// The report reads its values straight from the head wrapper's fields, so the wrapper has
		// to be positioned on each row before each output call.
		final DbCursor dbc = grupaZaNastPredGlavaForm.getDbCursor();
		final GrupaZaNastPredGlavaWrapper grupaZaNastPredGlava = (GrupaZaNastPredGlavaWrapper)grupaZaNastPredGlavaForm.getWrapper();
		// tekuci stores the cursor position, so the finally block and the job's error path can put
		// the head form back on the row the user had.
		final int tekuci = dbc.getCurrentPosition();
		
		try {
			if (print_trenutni) {
				realiziranaNastavaReport.outputToReport(grupaZaNastPredGlava.sifVU, grupaZaNastPredGlava.sifPred, grupaZaNastPredGlava.rbrIzvedba, 
						grupaZaNastPredGlava.rbrKompIzvPred,grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred, grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.kratPred, 
						grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.sifNajUzaOrgJed,
						grupaZaNastPredGlava.akGodina,grupaZaNastPredGlava.akGodina2,
						grupaZaNastPredGlava.rbrElUstNast);
				realiziranaNastavaReport.finishReport();
				realiziranaNastavaReport.preview();	
			} else  {
				

				// The job owns the walk and reports through the dialog: -99 when stopped, 0 with
				// finish and preview when done, and -1 with the exception as result object on SQL
				// failure.
				LongJobThread job = new LongJobThread() {
					
					public void run() {
						dialog.resetProgress();
						
						try {
							int i = 1;
							// Rows are 1-based and fetchRest loads each row's related values into
							// the wrapper before output. A stop ends the loop early, and the
							// partial report is then neither finished nor previewed.
							while ((i <= dbc.getRowCount()) && !isStopped()) {
								dbc.fetchAbsolute(i);
								grupaZaNastPredGlava.fetchRest();
								realiziranaNastavaReport.outputToReport(grupaZaNastPredGlava.sifVU, grupaZaNastPredGlava.sifPred, grupaZaNastPredGlava.rbrIzvedba, 
										grupaZaNastPredGlava.rbrKompIzvPred,grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred, grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.kratPred, 
										grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.sifNajUzaOrgJed,
										grupaZaNastPredGlava.akGodina,grupaZaNastPredGlava.akGodina2,
										grupaZaNastPredGlava.rbrElUstNast);
								dialog.updateProgress();
								i++;
							}
							
							if (isStopped())
								dialog.setResult(-99);
							else {
								dialog.finishProgress();
								dialog.setResult(0);
								realiziranaNastavaReport.finishReport();
								realiziranaNastavaReport.preview();
							}
						}
						catch (SQLException e) {
							// On error the cursor and wrapper are moved back to tekuci; a second
							// failure there is swallowed, and the first exception is the one
							// reported.
							try {
								dbc.fetchAbsolute(tekuci);
								grupaZaNastPredGlava.fetchRest();
							} catch (SQLException e1) {}
							dialog.setResult(-1);
							dialog.setResultObject(e);
						}
						
						// super.run() is called after the result is set, on success, stop and
						// error alike.
						super.run();
					}
				};
				
				// The label shows how many head rows the job will process.
				JLabel countLabel = new JLabel("Broj predmeta u semestru akademske godine: " +
						dbc.getRowCount(),
						SwingConstants.CENTER);
				
								
				// messageOK is overridden with an empty body, so the dialog's OK does nothing
				// beyond what the dialog itself handles.
				LongJobDialog d = new LongJobDialog(getMainFrame(), this,
						"Generiranje izvje\u0161taja o realiziranoj nastavi na predmetu", countLabel,
						2) {
					
					public void messageOK() {
					}
				};
				
				d.setJob(job);
				// The maximum equals the row count, which matches one updateProgress call per
				// processed row.
				d.setMaxCount(dbc.getRowCount());
				d.startJob();
			}
		}
		catch (SQLException e) {
			// DbManager.interpret converts the exception into the text shown to the user.
			MessageDialog.error(this, DbManager.interpret(e));
		}
		finally {
			// Runs on both branches: it repositions the cursor at tekuci, sets the wrapper's
			// primary key from that row and reloads its related values.
			try {
				dbc.fetchAbsolute(tekuci);
				grupaZaNastPredGlava.setPrimKey(dbc.getCurrentRow());
				grupaZaNastPredGlava.fetchRest();		
			}
			catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
			}
		}
	}
	
	/**
	 * Generira se izvještaj o realiziranoj nastavi na predmetu na radne sate.
	 */
	private void napraviIzvjestajORealiziranojNastaviRS() {

		// Same steps as napraviIzvjestajORealiziranojNastavi, with
		// RealiziranaNastavaPredmetRSReport and its own dialog title in place of the norma-sati
		// report.
		RealiziranaNastavaPredmetDialog rnd = new RealiziranaNastavaPredmetDialog(this, 
				"Parametri za ispis izvje\u0161taja o realiziranoj nastavi (radni sati)");
		rnd.setLocation(GUIApplicationContext.getCenteredOnParent(rnd, this));
		rnd.setVisible(true);
		if (rnd.isCanceled()) return;
		
		boolean print_trenutni = rnd.getTrenutni();
		DateField datumOd = new DateField();
		DateField datumDo = new DateField();
		int tipIzvjestaja = 0;
		datumOd.setNull();
		datumDo.setNull();
		
		if (rnd.getDatumOd() != null) {
			datumOd.setValue(rnd.getDatumOd().getTime());
			datumDo.setValue(rnd.getDatumDo().getTime());
		}
		final RealiziranaNastavaPredmetRSReport realiziranaNastavaRSReport = new RealiziranaNastavaPredmetRSReport("Izvje\u0161taj o realiziranoj nastavi na predmetu", 
				datumOd, datumDo, tipIzvjestaja,null,null);
		final DbCursor dbc = grupaZaNastPredGlavaForm.getDbCursor();
		final GrupaZaNastPredGlavaWrapper grupaZaNastPredGlava = (GrupaZaNastPredGlavaWrapper)grupaZaNastPredGlavaForm.getWrapper();
		// tekuci serves the same restore role as in the other report method.
		final int tekuci = dbc.getCurrentPosition();
		try {
			
			if (print_trenutni) {
				realiziranaNastavaRSReport.outputToReport(grupaZaNastPredGlava.sifVU, grupaZaNastPredGlava.sifPred, grupaZaNastPredGlava.rbrIzvedba, 
						grupaZaNastPredGlava.rbrKompIzvPred,grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred, grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.kratPred, 
						grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.sifNajUzaOrgJed,
						grupaZaNastPredGlava.akGodina,grupaZaNastPredGlava.akGodina2,
						grupaZaNastPredGlava.rbrElUstNast);
				realiziranaNastavaRSReport.finishReport();
				realiziranaNastavaRSReport.preview();
			}
			else {

				// The stop, success and error results are -99, 0 and -1, as in the norma-sati job.
				LongJobThread job = new LongJobThread() {
					
					public void run() {
						dialog.resetProgress();
					
						try {
							int i = 1;
							while ((i <= dbc.getRowCount()) && !isStopped()) {
								dbc.fetchAbsolute(i);
								grupaZaNastPredGlava.fetchRest();
								realiziranaNastavaRSReport.outputToReport(grupaZaNastPredGlava.sifVU, grupaZaNastPredGlava.sifPred, grupaZaNastPredGlava.rbrIzvedba, 
										grupaZaNastPredGlava.rbrKompIzvPred,grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.nazPred, grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.kratPred, 
										grupaZaNastPredGlava.kompIzvPredAkGod.kompIzvPred.izvPred.pred.sifNajUzaOrgJed,
										grupaZaNastPredGlava.akGodina,grupaZaNastPredGlava.akGodina2,
										grupaZaNastPredGlava.rbrElUstNast);
								dialog.updateProgress();
								i++;
							}
							
							if (isStopped())
								dialog.setResult(-99);
							else {
								dialog.finishProgress();
								dialog.setResult(0);
								realiziranaNastavaRSReport.finishReport();
								realiziranaNastavaRSReport.preview();
							}
						}
						catch (SQLException e) {
							try {
								dbc.fetchAbsolute(tekuci);
								grupaZaNastPredGlava.fetchRest();
							} catch (SQLException e1) {}
							dialog.setResult(-1);
							dialog.setResultObject(e);
						}
						
						super.run();
					}
				};
				
				JLabel countLabel = new JLabel("Broj predmeta u semestru akademske godine: " +
						dbc.getRowCount(),
						SwingConstants.CENTER);
				
								
				LongJobDialog d = new LongJobDialog(getMainFrame(), this,
						"Generiranje izvje\u0161taja o realiziranoj nastavi na predmetu", countLabel,
						2) {
					
					public void messageOK() {
					}
				};
				
				d.setJob(job);
				d.setMaxCount(dbc.getRowCount());
				d.startJob();
			}
		}
		catch (SQLException e) {
			MessageDialog.error(this, DbManager.interpret(e));
		}
		finally {
			try {
				dbc.fetchAbsolute(tekuci);
				grupaZaNastPredGlava.setPrimKey(dbc.getCurrentRow());
				grupaZaNastPredGlava.fetchRest();		
			}
			catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
			}
		}
	}

/**
 * Print preview for the whole frame is handed to IsvuMDFrameReportPreview.
 */
public void preview() {
	IsvuMDFrameReportPreview.preview(this);	
}
	
}
