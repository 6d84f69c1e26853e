/*
 * Builds a Swing internal frame for enrolling candidates from an admissions ranking. It centres on
 * one main UpisStudRazredForm, to which it binds a list form and a series of lookup child forms by
 * pairs of foreign- and primary-key field names. It also adds a tools area: a toolbar menu in GUI
 * version 1 or a sidebar task pane otherwise. That area holds two actions and two checkboxes whose
 * state is saved as user properties. When a child frame opens, customizeOpening branches on the
 * child's name: it pre-fills a year-enrolment insert from the main record, or it restricts the
 * child's query with predefined WHERE text and QBE strings copied from the main form's fields.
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
import isvu.db.wrapper.basic.RezultatRazredWrapper;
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

//=========================================================================================
// NAZIV KLASE: UpisStudRazredFrame
//=========================================================================================
/**
 * Razred za aktivnost upisa kandidata s razredbenog postupka
 */
public class UpisStudRazredFrame extends ClassicFormFrame implements ChildFormListener {

	/** Definicija naziva i uloge forme StudVURazredListaForm */
	public static final String UPISSTUDRAZRED_LISTA_NAME = "studVU_lista";
	/**
	 * Each constant group supplies the name, title, optional menu caption and frame class passed
	 * to bindList or bindLookup; the NAME string is also what customizeOpening matches against
	 * lastChild.getName().
	 */
	public static final String UPISSTUDRAZRED_LISTA_TITLE = "Lista - Upis studenata s razredbenog";
	public static final String UPISSTUDRAZRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudVURazredListaFrame";

	/** Definicija naziva i uloge forme RezultatRazredForm */
	public static final String REZULTATRAZRED_NAME = "upisStudRazred";
	/**
	 * Used twice, once for the single-record lookup and once, via the _LISTA group, for the grid
	 * lookup, both keyed by the same field arrays in init.
	 */
	public static final String REZULTATRAZRED_TITLE = "Kandidati s razredbenog postupka";
	public static final String REZULTATRAZRED_MENU = "Kandidati s razredbenog postupka";
	public static final String REZULTATRAZRED_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatRazredFrame";

	/** Definicija naziva i uloge forme RezultatRazredListaForm */
	public static final String REZULTATRAZRED_LISTA_NAME = "upisStudRazred_lista";
	public static final String REZULTATRAZRED_LISTA_TITLE = "Lista kandidata s razredbenog postupka";
	public static final String REZULTATRAZRED_LISTA_MENU = "Lista kandidata s razredbenog postupka";
	public static final String REZULTATRAZRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RezultatRazredListaFrame";

	/** Definicija naziva i uloge forme SmjerForm */
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	/** Definicija naziva i uloge forme SmjerListaForm */
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista - Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista - Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	/** Definicija naziva i uloge forme UpisGodineForm */
	public static final String UPISGODINE_NAME = "upisGodine";
	/**
	 * UPISGODINE_NAME is values[0] in openUpisGodineFrame and is the value isOpeningModal checks
	 * to force modal opening.
	 */
	public static final String UPISGODINE_TITLE = "Upis godine"; 
	public static final String UPISGODINE_MENU = "Upis godine"; 
	public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";

	/** Definicija naziva i uloge forme MjestoRadaListaForm */
	public static final String MJESTORADA_LISTA_NAME = "mjestorada_lista";
	public static final String MJESTORADA_LISTA_TITLE = "Izbor mjesta rada";
	public static final String MJESTORADA_LISTA_MENU = "Izbor mjesta rada";
	public static final String MJESTORADA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoRadaListaFrame";

	/** Definicija naziva i uloge forme DrzavaFrame */
	public static final String DRZAVLJ_NAME = "drzavljanstvo";
	public static final String DRZAVLJ_TITLE = "Državljanstvo";
	public static final String DRZAVLJ_MENU = "Državljanstvo";
	public static final String DRZAVLJ_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";

	/** Definicija naziva i uloge forme DrzavaListaForm */
	public static final String DRZAVLJ_LISTA_NAME = "drzavljanstvo_lista";
	public static final String DRZAVLJ_LISTA_TITLE = "Lista - Državljanstvo";
	public static final String DRZAVLJ_LISTA_MENU = "Lista - Državljanstvo";
	public static final String DRZAVLJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";

	/** Definicija naziva i uloge forme PosStatFrame */
	public static final String POSSTAT_NAME = "posStat";
	public static final String POSSTAT_TITLE = "Poseban status kandidata";
	public static final String POSSTAT_MENU = "Poseban status kandidata";
	public static final String POSSTAT_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatFrame";

	/** Definicija naziva i uloge forme PosStatListaForm */
	public static final String POSSTAT_LISTA_NAME = "posStat_lista";
	public static final String POSSTAT_LISTA_TITLE = "Lista - Poseban status kandidata";
	public static final String POSSTAT_LISTA_MENU = "Lista - Poseban status kandidata";
	public static final String POSSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PosStatListaFrame";

	/** Definicija naziva i uloge forme CentarVUFrame */
	public static final String CENTARVU_NAME = "centarVU";
	public static final String CENTARVU_TITLE = "Centri visokog učilišta";
	public static final String CENTARVU_MENU = "Centri visokog učilišta";
	public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

	/** Definicija naziva i uloge forme CentarVUListaForm */
	public static final String CENTARVU_LISTA_NAME = "centarVU_lista";
	public static final String CENTARVU_LISTA_TITLE = "Lista - Centri visokog učilišta";
	public static final String CENTARVU_LISTA_MENU = "Lista - Centri visokog učilišta";
	public static final String CENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUListaFrame";

	/** Definicija naziva i uloge forme SmjerFrame */
	public static final String SMJERUPIS_NAME = "smjerUpis";
	/**
	 * SMJERUPIS and SMJERUPIS2 reuse the same frame classes as SMJER; only their names differ, and
	 * customizeOpening uses those names to add the parallel-study condition for the SMJERUPIS2
	 * pair only.
	 */
	public static final String SMJERUPIS_TITLE = "El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_MENU = "El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	/** Definicija naziva i uloge forme SmjerListaForm */
	public static final String SMJERUPIS_LISTA_NAME = "smjerUpis_lista";
	public static final String SMJERUPIS_LISTA_TITLE = "Lista - El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_LISTA_MENU = "Lista - El. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	/** Definicija naziva i uloge forme SmjerFrame */
	public static final String SMJERUPIS2_NAME = "smjer2Upis";
	public static final String SMJERUPIS2_TITLE = "Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_MENU = "Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	/** Definicija naziva i uloge forme SmjerListaForm */
	public static final String SMJERUPIS2_LISTA_NAME = "smjer2Upis_lista";
	public static final String SMJERUPIS2_LISTA_TITLE = "Lista - Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_LISTA_MENU = "Lista - Paralelni el. strukt. studija kojeg student upisuje";
	public static final String SMJERUPIS2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	/** Definicija naziva i uloge forme TemeljFinStudijFrame */
	public static final String TEMELJFINUPIS_NAME = "temeljFinUpis";
	public static final String TEMELJFINUPIS_TITLE = "Temelj financiranja";
	public static final String TEMELJFINUPIS_MENU = "Temelj financiranja";
	public static final String TEMELJFINUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijFrame";

	/** Definicija naziva i uloge forme TemeljFinStudijListaForm  */
	public static final String TEMELJFINUPIS_LISTA_NAME = "temeljFinUpis_lista";
	public static final String TEMELJFINUPIS_LISTA_TITLE = "Lista - Temelj financiranja";
	public static final String TEMELJFINUPIS_LISTA_MENU = "Lista - Temelj financiranja";
	public static final String TEMELJFINUPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";
	
	/**
	 * Serves both as the toolbar button caption and as the key of the sidebar task pane that
	 * setTaskPaneCollapsed refers to.
	 */
	private static final String ALATI_BUTTON = "Alati";

	/** Definicija naziva i uloge dodatnih akcija */
	public static String PRINT_PROPERTIES_TEMP_PSSWD = "Parametri ispisa privremene lozinke";
	public static String UPISGODINE = "Obaviti upis godine?";
	public static String PRINTTEMPPSSWD = "Ispisati omotnicu s privremenom lozinkom za Studomat?";

	/** Parametri alata i dodatnih akcija */
	public static final String DODATNE_AKCIJE = "Dodatne akcije";
	/**
	 * Checkbox items created in init, shown in the tools area and read through startUpGod and
	 * startPrintTempPsswd; their selection survives sessions through user properties.
	 */
	private JCheckBoxMenuItem upGod;
	private JCheckBoxMenuItem printTempPsswd;

	/**
	 * The main form, created in init; customizeOpening reads its fields and state, and
	 * isActionPermittedByFrame checks its state machine.
	 */
	protected UpisStudRazredForm upisStudRazredForm;
	/**
	 * Created lazily on the first year-enrolment opening and then reused for every later child
	 * frame of that kind.
	 */
	protected InternalFrameListener listener;
	

  // Constructor
  // -----------
  public UpisStudRazredFrame() {
		// Version 2 replaces the plain captions with decorated ones containing line breaks; this
		// must happen before init builds the checkboxes from these strings.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			PRINTTEMPPSSWD = decorateHtmlLinkCaption("Ispisati omotnicu <br>s privremenom <br>lozinkom <br>za Studomat?");
			PRINT_PROPERTIES_TEMP_PSSWD = decorateHtmlLinkCaption("Parametri ispisa <br>privremene lozinke");
			UPISGODINE = decorateHtmlLinkCaption("Obaviti upis godine?");
		}
  	this.setHelpIDString("ID_upisStudenataSRazredbenogPostupka");
	}

	/**
	 * Builds the two checkboxes and restores their saved state, then creates the main form and
	 * registers it, and finally binds the list and all lookup children to that form.
	 */
	protected void init() {
  	// Konstruiranje alata i dodatnih akcija
  	upGod = new JCheckBoxMenuItem(UPISGODINE, false);
		upGod.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Each toggle writes "true" or "false" under the checkbox's caption string.
				UserPropertyManager.setUserProperty(UpisStudRazredFrame.UPISGODINE, new Boolean(upGod.isSelected()).toString());
			}
		});
		// A saved value is applied only when non-empty; an empty string leaves the default
		// unselected state, and any text other than a case-insensitive "true" selects false.
		final String upGodString = UserPropertyManager.getUserProperty(UPISGODINE);
		if (!upGodString.equals("")) {
			upGod.setSelected(Boolean.valueOf(upGodString));
		}
		printTempPsswd = new JCheckBoxMenuItem(PRINTTEMPPSSWD, false);
		printTempPsswd.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				UserPropertyManager.setUserProperty(UpisStudRazredFrame.PRINTTEMPPSSWD, new Boolean(printTempPsswd.isSelected()).toString());
			}
		});
		final String printTempPsswdString = UserPropertyManager.getUserProperty(PRINTTEMPPSSWD);
		if (!printTempPsswdString.equals("")) {
			printTempPsswd.setSelected(Boolean.valueOf(printTempPsswdString));
		}

		// Kreiranje glavne forme frame-a
  	upisStudRazredForm = new UpisStudRazredForm(this, "R", "Upis studenata s razredbenog postupka");
		addForm(upisStudRazredForm);
  	addFrameComponent(upisStudRazredForm);

	  // Binding forme za lookup listu
		// -----------------------------

	  bindList(UPISSTUDRAZRED_LISTA_NAME,  UPISSTUDRAZRED_LISTA_TITLE,  UPISSTUDRAZRED_LISTA_CLASS); 

	  // Binding formi za detail-on-demand
	  // ---------------------------------
		// Parovi polja: strani ključ u glavnoj formi (Fk) i primarni ključ u child formi (Pk).
		Object[] bfFkRezultatRazred  = {"F.sifVU", "F.rbrPrijavaRazred", "F.akGodinaRazred", "F.sifSmjerRazred", "F.rbrRokRazred"};
		// The key arrays pair up by position: the i-th main-form field maps to the i-th child
		// field, so F.rbrPrijavaRazred maps to F.rbrPrijava and F.sifSmjerRazred maps to
		// F.sifSmjer. Each Fk/Pk pair must therefore have the same length and order.
		Object[] bfPkRezultatRazred  = {"F.sifVU", "F.rbrPrijava", "F.akGodina", "F.sifSmjer", "F.rbrRok"};
		Object[] bfFkSmjer  = {"F.sifVU", "F.sifSmjerRazred"};
		Object[] bfPkSmjer  = {"F.sifVU", "F.sifSmjer"};
		Object[] bfFkDrzavlj  = {"F.oznDrzavlj"};
		Object[] bfPkDrzavlj  = {"F.oznDrzava"};
		Object[] bfFkCentarVU  = {"F.sifVU", "F.oznCentarVU"};
		Object[] bfPkCentarVU  = {"F.sifVU", "F.oznCentarVU"};
		// Passed only to the two centre lookups as an extra ninth argument, and names only the
		// F.oznCentarVU field out of the two-field centre key.
		Object[] bfFkSensitiveCentarVU  = {"F.oznCentarVU"};		
		Object[] bfPkSmjerUpis  = {"F.sifVU", "F.sifSmjer"};
		Object[] bfFkSmjerUpis  = {"F.sifVU", "F.sifSmjerUpis"};
		Object[] bfPkSmjerUpis2  = {"F.sifVU", "F.sifSmjer"};
		Object[] bfFkSmjerUpis2  = {"F.sifVU", "F.sifSmjerUpis2"};
		Object[] bfPkTemeljFinUpis  = {"F.sifTemeljFin"};
		Object[] bfFkTemeljFinUpis  = {"F.sifTemeljFinUpis"};
		Object[] bfPkPosStat  = {"F.sifPosStat"};
		Object[] bfFkPosStat  = {"F.sifPosStat"};

		// Each referenced entity is bound twice with the same key arrays: once as a "Lookup free"
		// single-record form and once as a "Lookup grid" list.
		bindLookup("Lookup free", REZULTATRAZRED_TITLE, REZULTATRAZRED_NAME,      REZULTATRAZRED_MENU,      REZULTATRAZRED_CLASS,      upisStudRazredForm, bfFkRezultatRazred, bfPkRezultatRazred);  
		bindLookup("Lookup grid", REZULTATRAZRED_LISTA_TITLE, REZULTATRAZRED_LISTA_NAME,      REZULTATRAZRED_LISTA_MENU,      REZULTATRAZRED_LISTA_CLASS,      upisStudRazredForm, bfFkRezultatRazred, bfPkRezultatRazred);  
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME,      SMJER_MENU,      SMJER_CLASS,      upisStudRazredForm, bfFkSmjer, bfPkSmjer);  
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME,      SMJER_LISTA_MENU,      SMJER_LISTA_CLASS,      upisStudRazredForm, bfFkSmjer, bfPkSmjer);  
		bindLookup("Lookup free", DRZAVLJ_TITLE, DRZAVLJ_NAME,      DRZAVLJ_MENU,      DRZAVLJ_CLASS,      upisStudRazredForm, bfFkDrzavlj, bfPkDrzavlj);  
		bindLookup("Lookup grid", DRZAVLJ_LISTA_TITLE, DRZAVLJ_LISTA_NAME,      DRZAVLJ_LISTA_MENU,      DRZAVLJ_LISTA_CLASS,      upisStudRazredForm, bfFkDrzavlj, bfPkDrzavlj);  
		bindLookup("Lookup free", TEMELJFINUPIS_TITLE, TEMELJFINUPIS_NAME,      TEMELJFINUPIS_MENU,      TEMELJFINUPIS_CLASS,      upisStudRazredForm, bfFkTemeljFinUpis, bfPkTemeljFinUpis);  
		bindLookup("Lookup grid", TEMELJFINUPIS_LISTA_TITLE, TEMELJFINUPIS_LISTA_NAME,      TEMELJFINUPIS_LISTA_MENU,      TEMELJFINUPIS_LISTA_CLASS,      upisStudRazredForm, bfFkTemeljFinUpis, bfPkTemeljFinUpis);
		// The centre bindings differ from the rest only by the extra sensitive-field array.
		bindLookup("Lookup free", CENTARVU_TITLE, CENTARVU_NAME,      CENTARVU_MENU,      CENTARVU_CLASS,      upisStudRazredForm, bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);  
		bindLookup("Lookup grid", CENTARVU_LISTA_TITLE, CENTARVU_LISTA_NAME,      CENTARVU_LISTA_MENU,      CENTARVU_LISTA_CLASS,      upisStudRazredForm, bfFkCentarVU, bfPkCentarVU, bfFkSensitiveCentarVU);  
		bindLookup("Lookup free", SMJERUPIS_TITLE, SMJERUPIS_NAME, SMJERUPIS_MENU, SMJERUPIS_CLASS, upisStudRazredForm, bfFkSmjerUpis, bfPkSmjerUpis);
		bindLookup("Lookup grid", SMJERUPIS_LISTA_TITLE, SMJERUPIS_LISTA_NAME, SMJERUPIS_LISTA_MENU, SMJERUPIS_LISTA_CLASS, upisStudRazredForm, bfFkSmjerUpis, bfPkSmjerUpis);
		bindLookup("Lookup free", SMJERUPIS2_TITLE, SMJERUPIS2_NAME, SMJERUPIS2_MENU, SMJERUPIS2_CLASS, upisStudRazredForm, bfFkSmjerUpis2, bfPkSmjerUpis2);
		bindLookup("Lookup grid", SMJERUPIS2_LISTA_TITLE, SMJERUPIS2_LISTA_NAME, SMJERUPIS2_LISTA_MENU, SMJERUPIS2_LISTA_CLASS, upisStudRazredForm, bfFkSmjerUpis2, bfPkSmjerUpis2);
		bindLookup("Lookup free", POSSTAT_TITLE, POSSTAT_NAME,      POSSTAT_MENU,      POSSTAT_CLASS,      upisStudRazredForm, bfFkPosStat, bfPkPosStat);  
		bindLookup("Lookup grid", POSSTAT_LISTA_TITLE, POSSTAT_LISTA_NAME,      POSSTAT_LISTA_MENU,      POSSTAT_LISTA_CLASS,      upisStudRazredForm, bfFkPosStat, bfPkPosStat);  
	}

	/** Metoda za dodavanje alata u toolbar ili bočnu traku */	
	public void addCustomToolbarButtons() {
		// Version 1 groups the tools in a toolbar drop-down with separators. Any other version
		// places the same items in a sidebar task pane, with gaps between the items.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			// Postava custom alata
			addCustomToolbarMenuButton(
					new ToolbarMenuButton(ALATI_BUTTON),
					new JComponent[] {
							new JMenuItem(UPISGODINE_MENU),
							new JSeparator(),
							new JMenuItem(PRINT_PROPERTIES_TEMP_PSSWD), 
							new JSeparator(), 
							upGod,
							printTempPsswd
					});
		} else {
			// The two link captions are the strings executeCustomAction compares against, so
			// changing one side without the other disconnects the action.
			addCustomSideBarTaskPane(ALATI_BUTTON, new JComponent[] {
					createLinkButtonForSideBar(UPISGODINE_MENU), createSideBarGap(),
					createLinkButtonForSideBar(PRINT_PROPERTIES_TEMP_PSSWD), createSideBarGap(), upGod, createSideBarGap(),
					printTempPsswd });
			// The task pane starts collapsed.
			setTaskPaneCollapsed(ALATI_BUTTON, true);
		}
	}	
	
	/** Metoda za otvaranje upisa godine za upisane studente*/
	public void openUpisGodineFrame() {
	  // The order is name, title, class; isOpeningModal reads index 0 to recognise this child.
	  Object[] values = {UPISGODINE_NAME, UPISGODINE_TITLE, UPISGODINE_CLASS};
	  openChild(values);
  }
	
	/** Metoda za izvršavanje parametriranih custom akcija */
	public void executeCustomAction(String action) {
		// The two checks are independent ifs; an action matching neither does nothing here.
		if (action.equals(UPISGODINE_MENU)) {
			openUpisGodineFrame();
		}
		if (action.equals(PRINT_PROPERTIES_TEMP_PSSWD)) {
			// The dialog is positioned centred on mainFrame before it is made visible.
			PrivremeneLozinkeStyleSheetDialog od = new PrivremeneLozinkeStyleSheetDialog(this, "Parametri za ispis omotnica s privremenim lozinkama za Studomat", true, false);
			od.setLocation(GUIApplicationContext.getCenteredOnParent(od, mainFrame));
			od.setVisible(true);
		}
	}

	/** Metoda implementira čin obrade primljenog eventa od child forme */
	public void childFormChanged (FormEvent e) {
		if (e.getType() == 1 && e.getCause() == 1202) {
			ClassicForm source = (ClassicForm) e.getSource();
		}
	}

	/**
	 * Prilagodba upravo otvorene child forme (lastChild) prema njezinom nazivu:
	 * postavljanje početnih vrijednosti i QBE uvjeta iz glavne forme.
	 */
	protected void customizeOpening() {
		// The child is treated as a ClassicForm in every branch; the branches are chosen by the
		// opened frame's name, and names not listed get no customisation.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		if (lastChild.getName().equals(UPISGODINE_NAME)) {
	  	// ---------------------------------------
	  	// Animiranje forme za upis godine studenta 
	  	// ---------------------------------------
	  	final UpisGodineForm childFormUG = (UpisGodineForm)childForm;

			// The form first records its last focused component and then requests insert mode. If
			// the state machine ends in any state other than INSERT_STARTED, no defaults are
			// written, but the listener is still attached.
			childFormUG.setLastFocusedComponent();
			// Insert mode is requested first. The defaults below are written only when the form's
			// state machine is then in INSERT_STARTED.
			childFormUG.initInsert(true);
			if (childFormUG.getFsa().getState() == FSA.INSERT_STARTED) {
		  	// Pri unosu dodjeljujemo početne vrijednosti
		    // ------------------------------------------
			  final StudVURazredWrapper studVURazred = (StudVURazredWrapper)upisStudRazredForm.getWrapper();
			  final UpisGodineWrapper upisGodine = (UpisGodineWrapper)childFormUG.getWrapper();

				// Ključ studenta iz glavne forme:
			  upisGodine.sifVU.setValue(studVURazred.sifVU.getValue());
			  upisGodine.JMBAG.setValue(studVURazred.JMBAG.getValue());

			  // Zadane vrijednosti
			  upisGodine.paralelniStudij.setValue("N");
			  upisGodine.nacinUpisa.setValue("K");
			  upisGodine.obavioSve.setValue("N");

				// The defaults were set on the wrapper only; wrapperToForm pushes them into the
				// visible fields, without which the form would not show them.
				childFormUG.wrapperToForm();

				// Focus goes to the financing-basis field, the first one the user is expected to
				// fill.
				childFormUG.moveFocus("F.sifTemeljFin");
	    	}
			// Listener na child formu uklanja se kada se child frame zatvori
			// -------------------------------------------------------------------
			childFormUG.addChildFormListener(this);
			if (listener == null) {
				// When the child frame closes, the handler removes this frame as a child-form
				// listener and then removes itself from that frame. The single instance can
				// therefore be re-attached to the next opened child.
				listener = new InternalFrameAdapter() {
					public void internalFrameClosed(InternalFrameEvent e) {
						FormFrame fr = (FormFrame)e.getSource();
						ClassicForm fo = (ClassicForm)fr.getDefaultForm();
			    	fo.removeChildFormListener(UpisStudRazredFrame.this);
			    	fr.removeInternalFrameListener(this);
					}
				};
			}
			lastChild.addInternalFrameListener(listener);
		} else if (lastChild.getName().equals(SMJER_LISTA_NAME) || lastChild.getName().equals(SMJER_NAME) || 
							 lastChild.getName().equals(SMJERUPIS_LISTA_NAME) || lastChild.getName().equals(SMJERUPIS_NAME) ||
							 lastChild.getName().equals(SMJERUPIS2_LISTA_NAME) || lastChild.getName().equals(SMJERUPIS2_NAME)) {			
			// All six structure-element names share one predefined WHERE part. It replaces any
			// earlier one on the child's wrapper and is set fresh on each opening.
			SmjerWrapper smjer = (SmjerWrapper) childForm.getWrapper();
			FormField ff1 = upisStudRazredForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			String qbe1;
			// The institution condition is added only when the main form has a value. For example,
			// a value formatted as '5' gives "smjer.sifVU = '5' AND ((...))", while a null value
			// leaves just the function conditions.
			if (!wf1.isNull()) {
				qbe1 = new String("smjer.sifVU = " + wf1.getQuotedFormatted() + " AND ");
			} else {
	  		qbe1 = new String("");
	  	}  				
	  	
	    // Keeps rows where 1 lies between the From and To function results and those two results
	    // differ. For example, From 1 and To 2 passes, while From 1 and To 1 fails.
	    String qbe2 = qbe1 + "((1 BETWEEN smjerSeUpisujeOd (smjer.sifVU, smjer.sifSmjer) "
	    						 + "       AND smjerSeUpisujeDo (smjer.sifVU, smjer.sifSmjer)) AND "
	    						 + " (smjerSeUpisujeOd (smjer.sifVU, smjer.sifSmjer) "
	    						 + "   <> smjerSeUpisujeDo (smjer.sifVU, smjer.sifSmjer)))";
	    
	    // Only the parallel-study pair adds the upisParalelnogESS = 2 restriction.
	    if (lastChild.getName().equals(SMJERUPIS2_LISTA_NAME) || lastChild.getName().equals(SMJERUPIS2_NAME)) {
	    	qbe2 = qbe2 + " AND smjer.upisParalelnogESS = 2";
	    }
	    // Rows with sifRazStudij 12 are excluded for every structure-element child.
	    qbe2 = qbe2 + " AND smjer.sifRazStudij != 12";
		  smjer.getQBEManager().setPredefinedWherePart(qbe2);
		} else if (lastChild.getName().equals(REZULTATRAZRED_LISTA_NAME) || lastChild.getName().equals(REZULTATRAZRED_NAME)) {
			// Prijenos vrijednosti iz glavne forme u QBE polja child forme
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

			// izvorPodataka has the same name in both forms and follows the same copy-if-non-null
			// rule.
			ff1 = upisStudRazredForm.getFormField("F.izvorPodataka");
			wf1 = ff1.getWrapperField();
			ff2 = childForm.getFormField("F.izvorPodataka");
			wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			// The fixed WHERE part keeps only results whose structure element exists with
			// sifRazStudij other than 12, and whose izvorPodataka is 'R', whatever the copied QBE
			// strings say.
			String qbe2 = " EXISTS (SELECT 1 FROM smjer WHERE smjer.sifVU = rezultatRazred.sifVU AND smjer.sifSmjer = rezultatRazred.sifSmjer";
			qbe2 = qbe2 + " AND smjer.sifRazStudij != 12)";
			qbe2 = qbe2 + " AND rezultatRazred.izvorPodataka = 'R'";
			RezultatRazredWrapper rezultatRazred = (RezultatRazredWrapper) childForm.getWrapper();
			rezultatRazred.getQBEManager().setPredefinedWherePart(qbe2);	
		} else if (lastChild.getName().equals(CENTARVU_LISTA_NAME) || lastChild.getName().equals(CENTARVU_NAME)) {
			// Only sifVU is carried over to the centre child, and only as a QBE string; no
			// predefined WHERE part is set here.
			FormField ff1 = upisStudRazredForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			// In main-form QUERY_STARTED the copy depends on the main field's QBE string being
			// non-empty. In every other state it depends on the main field having a non-null
			// value.
			if (upisStudRazredForm.getFsa().getState() == FSA.QUERY_STARTED) { 
        if (wf1.getQbeString().length() > 0){
		    	wf2.setQbeString(wf1.getQbeString());
				}
			} else {
        if (!wf1.isNull()){
	    		wf2.setQbeString(wf1.getValue().toString());
				}
			}
		}
	}
	
 /**
	* Provjera treba li child frame otvoriti modalno.
	*
	* @param values podaci o child frame-u (naziv, naslov, razred)
	*
	* @return <code>true</code> za upis godine, inače odluka nadklase
	*/
	protected boolean isOpeningModal(Object[] values) {
		// This matches only the UPISGODINE_NAME value placed in values by openUpisGodineFrame;
		// every other child falls through to the superclass decision.
		if (values[0] == UPISGODINE_NAME) // Upis god. uvijek je modalan
			return true;

	  return super.isOpeningModal(values);
	}

  /**
   * Provjera je li akcija dopuštena u trenutnom stanju frame-a.
   *
   * @param action : naziv akcije koja se razmatra
   * @return  true ako je akcija dopuštena
	 */
	protected boolean isActionPermittedByFrame(String action) {
					  	
    // Every other action is decided by the superclass.
    if (action.equals(UPISGODINE_MENU)) {
    	// Upis godine is allowed only while the main form's state machine is in DATA.
    	return upisStudRazredForm.getFsa().getState() == FSA.DATA;
		}
	  return super.isActionPermittedByFrame(action);
	}
	
	/**
	 * Reports whether the year-enrolment checkbox is ticked; for a JCheckBoxMenuItem, getState
	 * gives the same value as isSelected.
	 */
	public boolean startUpGod() {
		return upGod.getState();
	}
	
	/**
	 * Reports whether the temporary-password envelope checkbox is ticked.
	 */
	public boolean startPrintTempPsswd() {
		return printTempPsswd.isSelected();
	}
}
//=========================================================================================
// END OF FILE
//=========================================================================================
