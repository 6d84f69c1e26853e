/*
 * Runs the screen for enrolling classification-procedure candidates, built around one
 * UpisStudRazredCZUForm created in mode "C", and ties it to lookup frames, a list frame and a
 * year-enrolment child frame. The constructor may rewrite the static captions, init builds the
 * checkboxes and the form and binds every lookup, and addCustomToolbarButtons places the action
 * links and checkboxes in a toolbar menu or a sidebar pane. When a child frame opens,
 * customizeOpening prepares it from the main form: a pre-filled insert or a query for the
 * enrolment child, and QBE values or a predefined WHERE part for the lookups. The private
 * izvorPodatakaZaSucelje field holds "C" and is not reassigned, so every mode test here takes its
 * CZU branch. Checkbox states persist as user properties keyed by their captions.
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
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.UpisGodineCZUForm;
import isvu.app.standalone.gui.form.stud.UpisGodineForm;
import isvu.app.standalone.gui.form.stud.UpisStudRazredCZUForm;
import isvu.app.standalone.gui.util.PrivremeneLozinkeStyleSheetDialog;
import isvu.db.wrapper.basic.RezultatRazredWrapper;
import isvu.db.wrapper.basic.SmjerWrapper;
import isvu.db.wrapper.basic.StudStudijVUWrapper;
import isvu.db.wrapper.stud.StudVURazredWrapper;
import isvu.db.wrapper.stud.UpisGodineCZUWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Acts as a child-form listener only for enrolment children registered in customizeOpening; the
 * close listener created there removes that registration again when the child frame closes.
 */
public class UpisStudRazredCZUFrame extends ClassicFormFrame implements
		ChildFormListener {

	/**
	 * Each child or lookup frame is described by NAME, TITLE, MENU and CLASS constants;
	 * customizeOpening and isOpeningModal select their handling by comparing the child's name with
	 * these NAME values, so renaming one changes which branch prepares that child.
	 */
	public static final String UPISSTUDRAZRED_LISTA_NAME = "studVU_lista";
	public static final String UPISSTUDRAZRED_LISTA_TITLE = "Lista - Upis kandidata s razredbenog postupka";
	public static final String UPISSTUDRAZRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudVURazredListaFrame";

	public static final String UPISSTUDRAZREDCZU_LISTA_NAME = "studVUCZU_lista";
	public static final String UPISSTUDRAZREDCZU_LISTA_TITLE = "Lista - Upis kandidata s razredbenog postupka za programe CŽU";
	public static final String UPISSTUDRAZREDCZU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudVURazredCZUListaFrame";
	public static final String REZULTATRAZRED_NAME = "upisStudRazred";
	public static final String REZULTATRAZRED_TITLE = "Kandidati s razredbenog postupka";
	public static final String REZULTATRAZRED_MENU = "Kandidati s razredbenog postupka";
	public static final String REZULTATRAZRED_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatRazredFrame";
	public static final String REZULTATRAZRED_LISTA_NAME = "upisStudRazred_lista";
	public static final String REZULTATRAZRED_LISTA_TITLE = "Lista kandidata s razredbenog postupka";
	public static final String REZULTATRAZRED_LISTA_MENU = "Lista kandidata s razredbenog postupka";
	public static final String REZULTATRAZRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatRazredListaFrame";
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista - Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista - Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String UPISGODINE_NAME = "upisGodine";
	public static final String UPISGODINE_TITLE = "Upis godine";
	public static final String UPISGODINE_MENU = "Upis godine";
	public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";
	public static final String UPISGODINECZU_NAME = "upisGodineCZU";
	public static final String UPISGODINECZU_TITLE = "Upis godine na programu cjeloživotnog učenja";
	public static final String UPISGODINECZU_MENU = "Upis godine na programu cjeloživotnog učenja";
	public static final String UPISGODINECZU_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineCZUMDFrame";
	public static final String MJESTORADA_LISTA_NAME = "mjestorada_lista";
	public static final String MJESTORADA_LISTA_TITLE = "Izbor mjesta rada";
	public static final String MJESTORADA_LISTA_MENU = "Izbor mjesta rada";
	public static final String MJESTORADA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRadaListaFrame";
	public static final String DRZAVLJ_NAME = "drzavljanstvo";
	public static final String DRZAVLJ_TITLE = "Državljanstvo";
	public static final String DRZAVLJ_MENU = "Državljanstvo";
	public static final String DRZAVLJ_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
	public static final String DRZAVLJ_LISTA_NAME = "drzavljanstvo_lista";
	public static final String DRZAVLJ_LISTA_TITLE = "Lista - Državljanstvo";
	public static final String DRZAVLJ_LISTA_MENU = "Lista - Državljanstvo";
	public static final String DRZAVLJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
	public static final String POSSTAT_NAME = "posStat";
	public static final String POSSTAT_TITLE = "Poseban status kandidata";
	public static final String POSSTAT_MENU = "Poseban status kandidata";
	public static final String POSSTAT_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatFrame";
	public static final String POSSTAT_LISTA_NAME = "posStat_lista";
	public static final String POSSTAT_LISTA_TITLE = "Lista - Poseban status kandidata";
	public static final String POSSTAT_LISTA_MENU = "Lista - Poseban status kandidata";
	public static final String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";
	public static final String CENTARVU_NAME = "centarVU";
	public static final String CENTARVU_TITLE = "Centri visokog učilišta";
	public static final String CENTARVU_MENU = "Centri visokog učilišta";
	public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
	public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
	public static final String CENTARVU_LISTA_TITLE = "Lista - Centri visokog učilišta";
	public static final String CENTARVU_LISTA_MENU = "Lista - Centri visokog učilišta";
	public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";
	/**
	 * SMJERUPIS and SMJERUPIS2 open the same frame classes as SMJER and differ only in name;
	 * customizeOpening uses those names to add the parallel-study condition for SMJERUPIS2.
	 */
	public static final String SMJERUPIS_NAME = "smjerUpis";
	public static final String SMJERUPIS_TITLE = "El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_MENU = "El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJERUPIS_LISTA_NAME = "smjerUpis_lista";
	public static final String SMJERUPIS_LISTA_TITLE = "Lista - El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_LISTA_MENU = "Lista - El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String SMJERUPIS2_NAME = "smjer2Upis";
	public static final String SMJERUPIS2_TITLE = "Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_MENU = "Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJERUPIS2_LISTA_NAME = "smjer2Upis_lista";
	public static final String SMJERUPIS2_LISTA_TITLE = "Lista - Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_LISTA_MENU = "Lista - Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	public static final String TEMELJFINUPIS_NAME = "temeljFinUpis";
	public static final String TEMELJFINUPIS_TITLE = "Temelj financiranja";
	public static final String TEMELJFINUPIS_MENU = "Temelj financiranja";
	public static final String TEMELJFINUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";
	public static final String TEMELJFINUPIS_LISTA_NAME = "temeljFinUpis_lista";
	public static final String TEMELJFINUPIS_LISTA_TITLE = "Lista - Temelj financiranja";
	public static final String TEMELJFINUPIS_LISTA_MENU = "Lista - Temelj financiranja";
	public static final String TEMELJFINUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";
	private static final String ALATI_BUTTON = "Alati";
	/**
	 * These captions are not final: under GUI version 2 the constructor replaces them with
	 * HTML-decorated text, and the same strings serve as user-property keys and, for
	 * PRINT_PROPERTIES_TEMP_PSSWD, as the value executeCustomAction compares against, so a changed
	 * caption also changes the key.
	 */
	public static String PRINT_PROPERTIES_TEMP_PSSWD = "Parametri ispisa privremene lozinke";
	public static String UPISGODINE = "Obaviti upis godine?";
	public static String UPISGODINECZU = "Obaviti upis godine na programu cjeloživotnog učenja";
	public static String PRINTTEMPPSSWD = "Ispisati omotnicu s privremenom lozinkom za Studomat?";
	public static final String DODATNE_AKCIJE = "Dodatne akcije";
	/**
	 * Created in init and placed in the tools panel by addCustomToolbarButtons; they are null
	 * until init has run.
	 */
	private JCheckBoxMenuItem upGod;
	private JCheckBoxMenuItem upGodCZU;
	private JCheckBoxMenuItem printTempPsswd;
	/**
	 * The single main form; customizeOpening reads its wrapper, form fields and FSA state to
	 * prepare each child frame.
	 */
	protected UpisStudRazredCZUForm upisStudRazredForm;
	/**
	 * Shared close listener, created the first time an enrolment child opens and reused for each
	 * later one.
	 */
	protected InternalFrameListener listener;
	private String izvorPodataka = "R";
	/**
	 * Mode switch tested throughout the class; it holds "C" and nothing reassigns it, so the CZU
	 * branches are the ones that run.
	 */
	private String izvorPodatakaZaSucelje = "C";

	/**
	 * Under GUI version 2 the actions appear as sidebar links (see addCustomToolbarButtons), so
	 * the captions get HTML line breaks; the fields are static, so this affects every instance and
	 * the user-property keys derived from them.
	 */
	public UpisStudRazredCZUFrame() {
		if (GUIApplicationContext.getGuiVersion() == 2) {
			PRINTTEMPPSSWD = decorateHtmlLinkCaption("Ispisati omotnicu <br>s privremenom <br>lozinkom <br>za Studomat?");
			PRINT_PROPERTIES_TEMP_PSSWD = decorateHtmlLinkCaption("Parametri ispisa <br>privremene lozinke");
			UPISGODINE = decorateHtmlLinkCaption("Obaviti upis godine?");
			UPISGODINECZU = decorateHtmlLinkCaption("Obaviti upis godine na programu <br> cjeloživotnog učenja?");
		}
		setHelpIDString("ID_upisStudenataSRazredbenogPostupka");
	}

	/**
	 * Builds the checkboxes and restores their saved states, creates and registers the main form
	 * in mode "C", binds the list frame for the mode, and binds each related table twice with the
	 * same key arrays, once to a single-record frame ("Lookup free") and once to its list frame
	 * ("Lookup grid").
	 */
	protected void init() {

		upGod = new JCheckBoxMenuItem(UPISGODINE, false);
		// upGodCZU starts selected, matching startUpGod, which in CZU mode reports true regardless
		// of this item.
		upGodCZU = new JCheckBoxMenuItem(UPISGODINECZU, true);

		// Only one of the two items gets a save-on-change listener, chosen by mode; in CZU mode
		// the listener re-selects upGodCZU after every change, so that item cannot stay cleared.
		if (izvorPodatakaZaSucelje != "C") {
			upGod.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					UserPropertyManager
							.setUserProperty(UPISGODINE, new Boolean(
									upGod.isSelected()).toString());
				}
			});
		} else {
			upGodCZU.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					UserPropertyManager.setUserProperty(UPISGODINECZU,
							new Boolean(upGod.isSelected()).toString());
					upGodCZU.setSelected(true);
				}
			});

		}

		// A stored value replaces the default only when the stored string is non-empty;
		// Boolean.valueOf yields true only for "true" ignoring case, so any other text restores
		// the item as cleared.
		if (izvorPodatakaZaSucelje != "C") {
			String upGodString = UserPropertyManager.getUserProperty(UPISGODINE);
			if (!upGodString.equals("")) {
				upGod.setSelected(Boolean.valueOf(upGodString).booleanValue());
			}
		} else {
			String upGodString = UserPropertyManager
					.getUserProperty(UPISGODINECZU);
			if (!upGodString.equals("")) {
				upGodCZU.setSelected(Boolean.valueOf(upGodString)
						.booleanValue());
			}
		}

		// Same save-on-change and restore-on-open pattern as above, keyed by the PRINTTEMPPSSWD
		// caption; the item starts cleared.
		printTempPsswd = new JCheckBoxMenuItem(PRINTTEMPPSSWD, false);

		printTempPsswd.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				UserPropertyManager.setUserProperty(PRINTTEMPPSSWD,
						new Boolean(printTempPsswd.isSelected()).toString());
			}
		});
		String printTempPsswdString = UserPropertyManager
				.getUserProperty(PRINTTEMPPSSWD);
		if (!printTempPsswdString.equals("")) {
			printTempPsswd.setSelected((Boolean.valueOf(printTempPsswdString))
					.booleanValue());
		}

		// The form is registered both as a form of this frame and as a displayed component before
		// bindList attaches the list frame that the mode selects.
		upisStudRazredForm = new UpisStudRazredCZUForm(this, "C");
		addForm(upisStudRazredForm);
		addFrameComponent(upisStudRazredForm);
		if (izvorPodatakaZaSucelje == "C") {
			bindList(UpisStudRazredCZUFrame.UPISSTUDRAZREDCZU_LISTA_NAME,
					UpisStudRazredCZUFrame.UPISSTUDRAZREDCZU_LISTA_TITLE,
					UpisStudRazredCZUFrame.UPISSTUDRAZREDCZU_LISTA_CLASS);
		} else {
			bindList(UpisStudRazredCZUFrame.UPISSTUDRAZRED_LISTA_NAME,
					UpisStudRazredCZUFrame.UPISSTUDRAZRED_LISTA_TITLE,
					UpisStudRazredCZUFrame.UPISSTUDRAZRED_LISTA_CLASS);
		}

		// The key arrays line up by position: the entry at an index of a bfFk array names a field
		// on the main form, and the entry at the same index of its bfPk array names the matching
		// field in the lookup, e.g. F.rbrPrijavaRazred against F.rbrPrijava and F.sifSmjerRazred
		// against F.sifSmjer.
		Object[] bfFkRezultatRazred = { "F.sifVU", "F.rbrPrijavaRazred",
				"F.akGodinaRazred", "F.sifSmjerRazred", "F.rbrRokRazred" };

		Object[] bfPkRezultatRazred = { "F.sifVU", "F.rbrPrijava",
				"F.akGodina", "F.sifSmjer", "F.rbrRok" };

		Object[] bfFkSmjer = { "F.sifVU", "F.sifSmjerRazred" };
		Object[] bfPkSmjer = { "F.sifVU", "F.sifSmjer" };
		Object[] bfFkDrzavlj = { "F.oznDrzavlj", };
		Object[] bfPkDrzavlj = { "F.oznDrzava", };
		Object[] bfFkCentarVU = { "F.sifVU", "F.oznCentarVU" };
		Object[] bfPkCentarVU = { "F.sifVU", "F.oznCentarVU" };
		// Passed as an extra third key array only to the two centre lookups.
		Object[] bfFkSensitiveCentarVU = { "F.oznCentarVU" };
		Object[] bfPkSmjerUpis = { "F.sifVU", "F.sifSmjer" };
		Object[] bfFkSmjerUpis = { "F.sifVU", "F.sifSmjerUpis" };
		Object[] bfPkSmjerUpis2 = { "F.sifVU", "F.sifSmjer" };
		Object[] bfFkSmjerUpis2 = { "F.sifVU", "F.sifSmjerUpis2" };
		Object[] bfPkTemeljFinUpis = { "F.sifTemeljFin" };
		Object[] bfFkTemeljFinUpis = { "F.sifTemeljFinUpis" };
		Object[] bfFkPosStat = { "F.sifPosStat" };
		Object[] bfPkPosStat = { "F.sifPosStat" };

		// Each related table is bound as a pair of frames sharing identical key arrays;
		// customizeOpening treats both names of a pair alike, so a filter added for one should be
		// added for its partner.
		bindLookup("Lookup free",
				UpisStudRazredCZUFrame.REZULTATRAZRED_TITLE,
				UpisStudRazredCZUFrame.REZULTATRAZRED_NAME,
				UpisStudRazredCZUFrame.REZULTATRAZRED_MENU,
				UpisStudRazredCZUFrame.REZULTATRAZRED_CLASS, upisStudRazredForm,
				bfFkRezultatRazred, bfPkRezultatRazred);
		bindLookup("Lookup grid",
				UpisStudRazredCZUFrame.REZULTATRAZRED_LISTA_TITLE,
				UpisStudRazredCZUFrame.REZULTATRAZRED_LISTA_NAME,
				UpisStudRazredCZUFrame.REZULTATRAZRED_LISTA_MENU,
				UpisStudRazredCZUFrame.REZULTATRAZRED_LISTA_CLASS,
				upisStudRazredForm, bfFkRezultatRazred, bfPkRezultatRazred);

		bindLookup("Lookup free", UpisStudRazredCZUFrame.SMJER_TITLE,
				UpisStudRazredCZUFrame.SMJER_NAME, UpisStudRazredCZUFrame.SMJER_MENU,
				UpisStudRazredCZUFrame.SMJER_CLASS, upisStudRazredForm, bfFkSmjer,
				bfPkSmjer);

		bindLookup("Lookup grid", UpisStudRazredCZUFrame.SMJER_LISTA_TITLE,
				UpisStudRazredCZUFrame.SMJER_LISTA_NAME,
				UpisStudRazredCZUFrame.SMJER_LISTA_MENU,
				UpisStudRazredCZUFrame.SMJER_LISTA_CLASS, upisStudRazredForm,
				bfFkSmjer, bfPkSmjer);
		bindLookup("Lookup free",
				UpisStudRazredCZUFrame.DRZAVLJ_TITLE,
				UpisStudRazredCZUFrame.DRZAVLJ_NAME,
				UpisStudRazredCZUFrame.DRZAVLJ_MENU,
				UpisStudRazredCZUFrame.DRZAVLJ_CLASS, upisStudRazredForm,
				bfFkDrzavlj, bfPkDrzavlj);

		bindLookup("Lookup grid",
				UpisStudRazredCZUFrame.DRZAVLJ_LISTA_TITLE,
				UpisStudRazredCZUFrame.DRZAVLJ_LISTA_NAME,
				UpisStudRazredCZUFrame.DRZAVLJ_LISTA_MENU,
				UpisStudRazredCZUFrame.DRZAVLJ_LISTA_CLASS, upisStudRazredForm,
				bfFkDrzavlj, bfPkDrzavlj);
		bindLookup("Lookup free",
				UpisStudRazredCZUFrame.TEMELJFINUPIS_TITLE,
				UpisStudRazredCZUFrame.TEMELJFINUPIS_NAME,
				UpisStudRazredCZUFrame.TEMELJFINUPIS_MENU,
				UpisStudRazredCZUFrame.TEMELJFINUPIS_CLASS, upisStudRazredForm,
				bfFkTemeljFinUpis, bfPkTemeljFinUpis);
		bindLookup("Lookup grid",
				UpisStudRazredCZUFrame.TEMELJFINUPIS_LISTA_TITLE,
				UpisStudRazredCZUFrame.TEMELJFINUPIS_LISTA_NAME,
				UpisStudRazredCZUFrame.TEMELJFINUPIS_LISTA_MENU,
				UpisStudRazredCZUFrame.TEMELJFINUPIS_LISTA_CLASS,
				upisStudRazredForm, bfFkTemeljFinUpis, bfPkTemeljFinUpis);
		// Unlike the other lookups, both centre bindings receive bfFkSensitiveCentarVU in addition
		// to the foreign and primary key arrays.
		bindLookup("Lookup free",
				UpisStudRazredCZUFrame.CENTARVU_TITLE,
				UpisStudRazredCZUFrame.CENTARVU_NAME,
				UpisStudRazredCZUFrame.CENTARVU_MENU,
				UpisStudRazredCZUFrame.CENTARVU_CLASS, upisStudRazredForm,
				bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);
		bindLookup("Lookup grid",
				UpisStudRazredCZUFrame.CENTARVU_LISTA_TITLE,
				UpisStudRazredCZUFrame.CENTARVU_LISTA_NAME,
				UpisStudRazredCZUFrame.CENTARVU_LISTA_MENU,
				UpisStudRazredCZUFrame.CENTARVU_LISTA_CLASS,
				upisStudRazredForm, bfFkCentarVU, bfPkCentarVU,
				bfFkSensitiveCentarVU);

		bindLookup("Lookup free",
				UpisStudRazredCZUFrame.SMJERUPIS_TITLE,
				UpisStudRazredCZUFrame.SMJERUPIS_NAME,
				UpisStudRazredCZUFrame.SMJERUPIS_MENU,
				UpisStudRazredCZUFrame.SMJERUPIS_CLASS, upisStudRazredForm,
				bfFkSmjerUpis, bfPkSmjerUpis);
		bindLookup("Lookup grid",
				UpisStudRazredCZUFrame.SMJERUPIS_LISTA_TITLE,
				UpisStudRazredCZUFrame.SMJERUPIS_LISTA_NAME,
				UpisStudRazredCZUFrame.SMJERUPIS_LISTA_MENU,
				UpisStudRazredCZUFrame.SMJERUPIS_LISTA_CLASS,
				upisStudRazredForm, bfFkSmjerUpis, bfPkSmjerUpis);
		bindLookup("Lookup free",
				UpisStudRazredCZUFrame.SMJERUPIS2_TITLE,
				UpisStudRazredCZUFrame.SMJERUPIS2_NAME,
				UpisStudRazredCZUFrame.SMJERUPIS2_MENU,
				UpisStudRazredCZUFrame.SMJERUPIS2_CLASS, upisStudRazredForm,
				bfFkSmjerUpis2, bfPkSmjerUpis2);
		bindLookup("Lookup grid",
				UpisStudRazredCZUFrame.SMJERUPIS2_LISTA_TITLE,
				UpisStudRazredCZUFrame.SMJERUPIS2_LISTA_NAME,
				UpisStudRazredCZUFrame.SMJERUPIS2_LISTA_MENU,
				UpisStudRazredCZUFrame.SMJERUPIS2_LISTA_CLASS,
				upisStudRazredForm, bfFkSmjerUpis2, bfPkSmjerUpis2);
		bindLookup("Lookup free",
				UpisStudRazredCZUFrame.POSSTAT_TITLE,
				UpisStudRazredCZUFrame.POSSTAT_NAME,
				UpisStudRazredCZUFrame.POSSTAT_MENU,
				UpisStudRazredCZUFrame.POSSTAT_CLASS, upisStudRazredForm,
				bfFkPosStat, bfPkPosStat);

		bindLookup("Lookup grid",
				UpisStudRazredCZUFrame.POSSTAT_LISTA_TITLE,
				UpisStudRazredCZUFrame.POSSTAT_LISTA_NAME,
				UpisStudRazredCZUFrame.POSSTAT_LISTA_MENU,
				UpisStudRazredCZUFrame.POSSTAT_LISTA_CLASS, upisStudRazredForm,
				bfFkPosStat, bfPkPosStat);
	}

	/**
	 * GUI version 1 builds a toolbar drop-down menu, any other version a sidebar task pane. In CZU
	 * mode either variant offers only the year-enrolment link captioned UPISGODINE_MENU and the
	 * upGodCZU item, and the pane starts expanded; the other mode adds the print-parameters link
	 * and both checkboxes in a collapsed pane.
	 */
	public void addCustomToolbarButtons() {

		if (GUIApplicationContext.getGuiVersion() == 1) {
			if (izvorPodatakaZaSucelje != "C") {
				addCustomToolbarMenuButton(new ToolbarMenuButton(
						ALATI_BUTTON),
						new JComponent[] {
								new JMenuItem(
										UpisStudRazredCZUFrame.UPISGODINE_MENU),
								new JSeparator(),
								new JMenuItem(PRINT_PROPERTIES_TEMP_PSSWD),
								new JSeparator(), upGod, printTempPsswd });
			} else {
				addCustomToolbarMenuButton(new ToolbarMenuButton(
						ALATI_BUTTON),
						new JComponent[] {
								new JMenuItem(
										UpisStudRazredCZUFrame.UPISGODINE_MENU),
								new JSeparator(), upGodCZU });
			}
		} else {
			if (izvorPodatakaZaSucelje != "C") {
				addCustomSideBarTaskPane(
						ALATI_BUTTON,
						new JComponent[] {
								createLinkButtonForSideBar(UpisStudRazredCZUFrame.UPISGODINE_MENU),
								createSideBarGap(),
								createLinkButtonForSideBar(PRINT_PROPERTIES_TEMP_PSSWD),
								createSideBarGap(), upGod, createSideBarGap(),
								printTempPsswd });
				setTaskPaneCollapsed(ALATI_BUTTON, true);
			} else {
				addCustomSideBarTaskPane(
						ALATI_BUTTON,
						new JComponent[] {
								createLinkButtonForSideBar(UpisStudRazredCZUFrame.UPISGODINE_MENU),
								createSideBarGap(), upGodCZU });
				setTaskPaneCollapsed(ALATI_BUTTON, false);
			}
		}
	}

	/**
	 * Opens the year-enrolment child by name, title and class; the name picked here decides which
	 * branch of customizeOpening fills it, and isOpeningModal recognises it to open it modally.
	 */
	public void openUpisGodineFrame() {
		if (izvorPodatakaZaSucelje != "C") {
			Object[] values = { UpisStudRazredCZUFrame.UPISGODINE_NAME,
					UpisStudRazredCZUFrame.UPISGODINE_TITLE,
					UpisStudRazredCZUFrame.UPISGODINE_CLASS };
			openChild(values);
		} else {
			Object[] values = { UpisStudRazredCZUFrame.UPISGODINECZU_NAME,
					UpisStudRazredCZUFrame.UPISGODINECZU_TITLE,
					UpisStudRazredCZUFrame.UPISGODINECZU_CLASS };
			openChild(values);
		}
	}

	/**
	 * Both enrolment captions lead to openUpisGodineFrame; the print-parameters action builds a
	 * PrivremeneLozinkeStyleSheetDialog and shows it positioned relative to mainFrame.
	 */
	public void executeCustomAction(String action) {

		if (action.equals(UpisStudRazredCZUFrame.UPISGODINE_MENU)
				|| (action.equals(UpisStudRazredCZUFrame.UPISGODINECZU_MENU))) {
			openUpisGodineFrame();
		}
		if (action.equals(PRINT_PROPERTIES_TEMP_PSSWD)) {
			PrivremeneLozinkeStyleSheetDialog od = new PrivremeneLozinkeStyleSheetDialog(
					this,
					"Parametri za ispis omotnica s privremenim lozinkama za Studomat",
					true, false);
			od.setLocation(GUIApplicationContext.getCenteredOnParent(od,
					mainFrame));
			od.setVisible(true);
		}
	}

	public void childFormChanged(FormEvent e) {
		if ((e.getType() == 1)
				&& (e.getCause() == 1202)) {
			ClassicForm source = (ClassicForm) e.getSource();
		}
	}

	/**
	 * Prepares lastChild, the child frame just opened, from the main form according to the child's
	 * name: enrolment children get a pre-filled insert or a query, study-element and result
	 * lookups get a predefined WHERE part plus QBE values, and centre lookups get the main form's
	 * sifVU as a QBE value.
	 */
	protected void customizeOpening() {

		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		// Plain year enrolment: the child starts an insert and receives the candidate's sifVU and
		// JMBAG together with fixed values, N for paralelniStudij and obavioSve and K for
		// nacinUpisa.
		if (lastChild.getName().equals(UpisStudRazredCZUFrame.UPISGODINE_NAME)) {
			UpisGodineForm childFormUG = (UpisGodineForm) childForm;
			childFormUG.setLastFocusedComponent();
			childFormUG.initInsert(true);
			// Fields are copied only if initInsert actually switched the child into INSERT_STARTED.
			// Otherwise the child is left untouched.
			if (childFormUG.getFsa().getState() == FSA.INSERT_STARTED) {
				StudVURazredWrapper studVURazred = (StudVURazredWrapper) upisStudRazredForm
						.getWrapper();
				UpisGodineWrapper upisGodine = (UpisGodineWrapper) childFormUG
						.getWrapper();
				upisGodine.sifVU.setValue(studVURazred.sifVU.getValue());
				upisGodine.JMBAG.setValue(studVURazred.JMBAG.getValue());
				upisGodine.paralelniStudij.setValue("N");
				upisGodine.nacinUpisa.setValue("K"); // kandidat
				upisGodine.obavioSve.setValue("N"); // Ne
				// wrapperToForm pushes the wrapper values into the displayed fields; the focus
				// move then places the user at F.sifTemeljFin.
				childFormUG.wrapperToForm();
				childFormUG.moveFocus("F.sifTemeljFin");
			}
			// Registered whether or not the insert started; the shared close listener undoes this
			// registration.
			childFormUG.addChildFormListener(this);
			// On close the listener removes this frame from the child form's listeners and then
			// detaches itself from that child frame, so a child opened later is registered afresh.
			if (listener == null) {
				listener = new InternalFrameAdapter() {
					public void internalFrameClosed(InternalFrameEvent e) {
						FormFrame fr = ((FormFrame) e.getSource());
						ClassicForm fo = (ClassicForm) fr.getDefaultForm();
						fo.removeChildFormListener(UpisStudRazredCZUFrame.this);
						fr.removeInternalFrameListener(this);
					}
				};
			}
			lastChild.addInternalFrameListener(listener);
		}
		// The else-if chain below hangs off this test, so the lookup branches are checked only
		// when the child is not the CZU enrolment frame.
		if (lastChild.getName().equals(UpisStudRazredCZUFrame.UPISGODINECZU_NAME)) {
			UpisGodineCZUForm childFormUG = (UpisGodineCZUForm) childForm;
			StudVURazredWrapper studVURazred = (StudVURazredWrapper) upisStudRazredForm
					.getWrapper();
			upisStudRazredForm.refetch();// osigurati datUpisGodina
			CharField pParalelniStudij = new CharField();
			pParalelniStudij.setValue("N");
			// When the main record is not being inserted and already has datUpisGodina, the child
			// is not given a new insert; instead it runs a query on upisGodineCZU for the
			// candidate's JMBAG and the paralelniStudij code found in studStudijVU.
			if ((upisStudRazredForm.getFsa().getState() != FSA.INSERT_STARTED)
					&& !(studVURazred.datUpisGodina.isNull())) {
				try {
					pParalelniStudij = this
							.getParalelniStudijZaRezultatRazred(
									studVURazred.sifVU, studVURazred.JMBAG,
									studVURazred.rbrPrijavaRazred,
									studVURazred.akGodinaRazred,
									studVURazred.sifSmjerRazred,
									studVURazred.rbrRokRazred);
				} catch (java.sql.SQLException e) {
					// A database error is reported on this frame and the rest of the preparation
					// is skipped, leaving the child as it opened.
					setMessage(e);
					return;
				}
				// With no matching studStudijVU row the child stays open with no query; this
				// branch registers no child-form listener in either case.
				if (!pParalelniStudij.isNull()) {
					String dodatniUvjet = " upisGodineCZU.JMBAG = "
							+ studVURazred.JMBAG.getQuotedFormatted()
							+ " AND upisGodineCZU.paralelniStudij = "
							+ pParalelniStudij.getQuotedFormatted();
					// The child enters query mode, receives the fixed condition as its predefined
					// WHERE part, and confirmQuery then runs the search with it.
					childFormUG.initQuery();
					childFormUG.getWrapper().getQBEManager()
							.setPredefinedWherePart(dodatniUvjet);
					childForm.confirmQuery();
				}
			} else {
				// The code comes from an existing studStudijVU row first. If there is none, the
				// next free code is taken from the form. While inserting (INSERT_STARTED), the form's own
				// value is used instead.
				if (upisStudRazredForm.getFsa().getState() != FSA.INSERT_STARTED) {
					try {
						pParalelniStudij = this
								.getParalelniStudijZaRezultatRazred(
										studVURazred.sifVU,
										studVURazred.JMBAG,
										studVURazred.rbrPrijavaRazred,
										studVURazred.akGodinaRazred,
										studVURazred.sifSmjerRazred,
										studVURazred.rbrRokRazred);
						if (pParalelniStudij.isNull()) {
							pParalelniStudij = upisStudRazredForm
									.getSljedeciParalelniStudij(
											studVURazred.sifVU,
											studVURazred.JMBAG);
						}
					} catch (java.sql.SQLException e) {
						setMessage(e);
						return;
					}
				} else {
					pParalelniStudij.setValue(upisStudRazredForm
							.getParalelniStudijStud());

				}
				// setUpisIzRazredbenog(true) is set before initInsert, so the flag is already in
				// place when the insert starts.
				childFormUG.setLastFocusedComponent();
				childFormUG.setUpisIzRazredbenog(true);
				UpisGodineCZUWrapper upisGodineCZU = (UpisGodineCZUWrapper) childFormUG
						.getWrapper();
				childFormUG.initInsert(true);
				// The child is filled only if initInsert actually left it in INSERT_STARTED;
				// otherwise only the listener registration below happens.
				if (childFormUG.getFsa().getState() == FSA.INSERT_STARTED) {
					childFormUG.moveFocus("F.JMBAG");
					upisGodineCZU.sifVU.setValue(studVURazred.sifVU.getValue());
					upisGodineCZU.JMBAG.setValue(studVURazred.JMBAG.getValue());
					upisGodineCZU.paralelniStudij.setValue(pParalelniStudij
							.getValue());

					upisGodineCZU.akGodina
							.setValue(studVURazred.akGodinaRazred.getValue());
					// akGodina2 is one more than the classification year, e.g. an akGodinaRazred
					// of 10 gives 11, while sifIndUpis is fixed at 1.
					upisGodineCZU.akGodina2
							.setValue(studVURazred.akGodinaRazred.getIntValue() + 1);
					upisGodineCZU.sifIndUpis.setValue(1);
					// The key fields are pushed to the form and focus passes to F.sifSmjer before
					// sifSmjer, the centre and datUpis are set; the second wrapperToForm displays
					// those values and focus ends at F.rbrIzvodjenje.
					childFormUG.wrapperToForm();
					childFormUG.moveFocus("F.sifSmjer");
					// The study element comes from the main form's sifSmjerUpis, not from
					// sifSmjerRazred.
					upisGodineCZU.sifSmjer.setValue(studVURazred.sifSmjerUpis
							.getValue());
					upisGodineCZU.oznCentarVU
							.setValue(studVURazred.oznCentarVU.getValue());
					upisGodineCZU.datUpis.setValue(DateField.getToday());
					childFormUG.wrapperToForm();
					childFormUG.moveFocus("F.rbrIzvodjenje");
				}
				// Uses the same shared close listener as the plain enrolment branch; whichever
				// branch runs first creates it.
				childFormUG.addChildFormListener(this);
				if (listener == null) {
					listener = new InternalFrameAdapter() {
						public void internalFrameClosed(InternalFrameEvent e) {
							FormFrame fr = ((FormFrame) e.getSource());
							ClassicForm fo = (ClassicForm) fr
									.getDefaultForm();
							fo.removeChildFormListener(UpisStudRazredCZUFrame.this);
							fr.removeInternalFrameListener(this);
						}
					};
				}
				lastChild.addInternalFrameListener(listener);
			}
		}

		else if ((lastChild.getName().equals(SMJER_LISTA_NAME) || (lastChild
				.getName().equals(SMJER_NAME)))
				|| (lastChild.getName().equals(SMJERUPIS_LISTA_NAME) || (lastChild
						.getName().equals(SMJERUPIS_NAME)))
				|| (lastChild.getName().equals(SMJERUPIS2_LISTA_NAME) || (lastChild
						.getName().equals(SMJERUPIS2_NAME)))) {
			// Builds the predefined WHERE part for the study-element lookups; the sifVU condition
			// and its trailing AND appear only when the main form's sifVU is not null.
			SmjerWrapper smjer = (SmjerWrapper) childForm.getWrapper();
			// Condition
			FormField ff1 = upisStudRazredForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			String qbe1;
			if (!wf1.isNull()) {
				qbe1 = new String("smjer.sifVU = " + wf1.getQuotedFormatted()
						+ " AND ");
			} else {
				qbe1 = new String("");
			}
			// A row passes when 1 lies between smjerSeUpisujeOd and smjerSeUpisujeDo and the two
			// differ: Od 1 and Do 3 passes, Od 1 and Do 1 fails the inequality, Od 2 and Do 3
			// fails the range.
			String qbe2 = qbe1
					+ "((1 BETWEEN smjerSeUpisujeOd (smjer.sifVU, smjer.sifSmjer) "
					+ "       AND smjerSeUpisujeDo (smjer.sifVU, smjer.sifSmjer)) AND "
					+ " (smjerSeUpisujeOd (smjer.sifVU, smjer.sifSmjer)    <> "
					+ "smjerSeUpisujeDo (smjer.sifVU, smjer.sifSmjer)))";
			// Only the parallel-study lookup, under either SMJERUPIS2 name, also requires
			// upisParalelnogESS = 2.
			if (lastChild.getName().equals(SMJERUPIS2_LISTA_NAME)
					|| lastChild.getName().equals(SMJERUPIS2_NAME)) {
				qbe2 = qbe2 + " AND smjer.upisParalelnogESS = 2";
			}
			// The mode picks the sifRazStudij condition, = 12 in CZU mode and != 12 otherwise; the
			// result lookup below applies the same split.
			if (izvorPodatakaZaSucelje != "C") {
				qbe2 = qbe2 + " AND smjer.sifRazStudij != 12";
			} else {
				qbe2 = qbe2 + " AND smjer.sifRazStudij = 12";
			}
			smjer.getQBEManager().setPredefinedWherePart(qbe2);
		} else if (lastChild.getName().equals(
				UpisStudRazredCZUFrame.REZULTATRAZRED_LISTA_NAME)
				|| lastChild.getName().equals(
						UpisStudRazredCZUFrame.REZULTATRAZRED_NAME)) {
			// Copies the main form's classification keys into the child's QBE fields, mapping each
			// Razred field onto the child's plain field (akGodinaRazred to akGodina, rbrRokRazred
			// to rbrRok and so on) and F.izvorPodataka onto itself; a null source leaves that
			// child field without a QBE value.
			FormField ff1 = upisStudRazredForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			ff1 = upisStudRazredForm.getFormField("F.akGodinaRazred");
			wf1 = ff1.getWrapperField();
			ff2 = childForm.getFormField("F.akGodina");
			wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			ff1 = upisStudRazredForm.getFormField("F.rbrRokRazred");
			wf1 = ff1.getWrapperField();
			ff2 = childForm.getFormField("F.rbrRok");
			wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			ff1 = upisStudRazredForm.getFormField("F.sifSmjerRazred");
			wf1 = ff1.getWrapperField();
			ff2 = childForm.getFormField("F.sifSmjer");
			wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			ff1 = upisStudRazredForm.getFormField("F.rbrPrijavaRazred");
			wf1 = ff1.getWrapperField();
			ff2 = childForm.getFormField("F.rbrPrijava");
			wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			ff1 = upisStudRazredForm.getFormField("F.izvorPodataka");
			wf1 = ff1.getWrapperField();
			ff2 = childForm.getFormField("F.izvorPodataka");
			wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			// The EXISTS subquery is left open here; each branch below appends its sifRazStudij
			// condition together with the closing parenthesis, so both must keep it.
			String qbe2 = " EXISTS (SELECT 1 FROM smjer WHERE smjer.sifVU = rezultatRazred.sifVU"
					+ " AND smjer.sifSmjer = rezultatRazred.sifSmjer";
			if (izvorPodatakaZaSucelje != "C") {
				qbe2 = qbe2 + " AND smjer.sifRazStudij != 12)";
			} else {
				qbe2 = qbe2 + " AND smjer.sifRazStudij = 12)";
			}
			RezultatRazredWrapper rezultatRazred = (RezultatRazredWrapper) childForm
					.getWrapper();
			rezultatRazred.getQBEManager().setPredefinedWherePart(qbe2);
		} else if (lastChild.getName().equals(
				UpisStudRazredCZUFrame.CENTARVU_LISTA_NAME)
				|| lastChild.getName().equals(
						UpisStudRazredCZUFrame.CENTARVU_NAME)) {
			// Only sifVU is passed to the centre lookups, read from the QBE text or the value
			// depending on the main form's state.
			WrapperField wf1 = upisStudRazredForm.getFormField("F.sifVU")
					.getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifVU")
					.getWrapperField();
			// In QUERY_STARTED the main form holds QBE text, not values, so the test is on the QBE
			// string length rather than on isNull.
			if (upisStudRazredForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (wf1.getQbeString().length() > 0) {
					wf2.setQbeString(wf1.getQbeString());
				}
			} else {
				if (!wf1.isNull()) {
					wf2.setQbeString(wf1.getValue().toString());
				}
			}
		}
	}

	/**
	 * Both enrolment children open modally. values[0] is compared by identity, which matches
	 * because openUpisGodineFrame places these same constants there; any other child is left to
	 * the superclass.
	 */
	protected boolean isOpeningModal(Object[] values) {
		if (values[0] == UpisStudRazredCZUFrame.UPISGODINE_NAME
				|| values[0] == UpisStudRazredCZUFrame.UPISGODINECZU_NAME) {
			return true;
		}
		return super.isOpeningModal(values);
	}

	protected boolean isActionPermittedByFrame(String action) {

		// The plain year enrolment action is allowed only while the main form is in DATA. Other
		// actions defer to the superclass.
		if (action.equals(UpisStudRazredCZUFrame.UPISGODINE_MENU)) {
			// Both tools-panel variants caption the enrolment link UPISGODINE_MENU, so this check
			// also applies in CZU mode.
			return upisStudRazredForm.getFsa().getState() == FSA.DATA;
		}
		return super.isActionPermittedByFrame(action);
	}

	/**
	 * In CZU mode year enrolment is reported as requested regardless of any checkbox; only the
	 * other mode reads upGod.
	 */
	public boolean startUpGod() {
		if (izvorPodatakaZaSucelje != "C") {
			return upGod.getState();
		} else {
			return true;
		}
	}

	/**
	 * Reports the print checkbox that init creates and restores from the user property.
	 */
	public boolean startPrintTempPsswd() {
		return printTempPsswd.isSelected();
	}

	/**
	 * Looks up paralelniStudij in studStudijVU for one classification result. The returned field
	 * starts null and only the select can fill it, so callers treat a null result as no matching
	 * row; if any of the six keys is null, no query runs and the null field is returned.
	 */
	public CharField getParalelniStudijZaRezultatRazred(IntegerField pSifVu,
			CharField pJMBAG, IntegerField pRbrPrijavaRazred,
			SmallintField pAkGodinaRazred, SmallintField pSifSmjerRazred,
			SmallintField pRbrRokRazred) throws java.sql.SQLException {

		CharField pParalelniStudij = new CharField();
		pParalelniStudij.setNull();

		if (!pSifVu.isNull() && !pJMBAG.isNull()
				&& !pRbrPrijavaRazred.isNull() && !pAkGodinaRazred.isNull()
				&& !pSifSmjerRazred.isNull() && !pRbrRokRazred.isNull()) {

			StudStudijVUWrapper studStudijVUWrapper = new StudStudijVUWrapper();

			// Each key becomes an equality condition through its getQuotedFormatted text, and the
			// table name comes from a fresh StudStudijVUWrapper.
			String selectStatement = "SELECT paralelniStudij FROM "
					+ studStudijVUWrapper.getTableSelectName() + " studStudijVU"
					+ " WHERE sifVU = " + pSifVu.getQuotedFormatted()
					+ " AND JMBAG = " + pJMBAG.getQuotedFormatted()
					+ " AND rbrPrijavaRazred = "
					+ pRbrPrijavaRazred.getQuotedFormatted()
					+ " AND akGodinaRazred = "
					+ pAkGodinaRazred.getQuotedFormatted()
					+ " AND sifSmjerRazred = "
					+ pSifSmjerRazred.getQuotedFormatted()
					+ " AND rbrRokRazred = "
					+ pRbrRokRazred.getQuotedFormatted();
			// The selected paralelniStudij column is written into pParalelniStudij, the field this
			// method returns.
			DbStatement.executeSelectIntoAndRelease(selectStatement,
					new WrapperField[] { pParalelniStudij });
		}
		return pParalelniStudij;
	}

}
