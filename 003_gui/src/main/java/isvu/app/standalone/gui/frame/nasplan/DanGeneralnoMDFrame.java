/*
 * Builds a master-detail window for academic-year calendars: a head form keyed by org unit and
 * year sits above five tabbed list forms of day records, each bound to the head on those keys.
 * Lookup windows for day types, org units, semesters and study elements are bound in init, and
 * customizeOpening narrows each one from the current head or list record just before it opens.
 * Report and HTML-view actions are enabled only while the head is in DATA and every list is
 * stable, then dispatched by caption in executeCustomAction. The captions are shared static
 * strings that serve both as button text and as action names, and the constructor rewrites several
 * of them for GUI version 2.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.DanGeneralno2ListaForm;
import isvu.app.standalone.gui.form.nasplan.DanGeneralnoGlavaForm;
import isvu.app.standalone.gui.form.nasplan.DanRbrUstrojNastListaForm;
import isvu.app.standalone.gui.form.nasplan.DanRbrUstrojNastSmjerListaForm;
import isvu.app.standalone.gui.form.nasplan.DanUstrojNastListaForm;
import isvu.app.standalone.gui.form.nasplan.DanUstrojNastSmjerListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.nasplan.KalendarReport;
import isvu.app.standalone.gui.util.HTMLCalendarViewer;
import isvu.db.wrapper.nasplan.DanGeneralnoGlavaWrapper;
import isvu.db.wrapper.nasplan.DanRbrUstrojNastSmjerWrapper;
import isvu.db.wrapper.nasplan.DanUstrojNastSmjerWrapper;

import java.awt.Dimension;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class DanGeneralnoMDFrame extends ClassicFormFrame {

	/**
	 * Final and never decorated, so in version 2 it is only a task-pane title, while in version 1
	 * it is also a toolbar button caption that isActionPermittedByFrame checks.
	 */
	private final static String KALENDAR = "Ispis";
	/**
	 * Not rewritten by the constructor, so both GUI versions use this exact text as the HTML menu
	 * or pane title.
	 */
	public static String HTML_MENU = "HTML pregled";
	/**
	 * These captions are non-final statics: each construction under GUI version 2 reassigns them
	 * for every instance, always decorating the plain literal rather than the current value, so
	 * repeated construction gives the same caption.
	 */
	private static String KALENDAR_HTML = "Pregled lokalno";
	public static String HTMLVIEWTEST_MENU_ITEM = "Pregled prema testnim postavkama";
	public static String HTMLVIEWJAVNO_MENU_ITEM = "Pregled na javnim stranicama";
	private static String KALENDAR_REPORT_SVI = "Pregled i ispis svih dohvaćenih zapisa";
	private static String KALENDAR_REPORT_JEDAN = "Pregled i ispis trenutno prikazanog zapisa";

	/**
	 * Name, title and frame class name passed together to bindList; the class is given as a fully
	 * qualified name string.
	 */
	public static final String DANGENERALNO_LISTA_NAME = "danGeneralnoGlava_lista";
	public static final String DANGENERALNO_LISTA_TITLE = "Lista - Akademske godine s kalendarima";
	public static final String DANGENERALNO_LISTA_CLASS =
			"isvu.app.standalone.gui.frame.basic.DanGeneralnoGlavaListaFrame";

	/**
	 * The three day-type free forms share one frame class and differ only by name, which
	 * customizeOpening uses to pick the oznTipDan filter ('O', 'N' or 'S').
	 */
	public static final String VRDANOPCI_NAME = "vrDanOpci";
	public static final String VRDANOPCI_TITLE = "Vrsta dana - opći dan";
	public static final String VRDANOPCI_MENU = "Vrsta dana - opći dan";
	public static final String VRDANOPCI_CLASS = "isvu.app.standalone.gui.frame.nasplan.DozvVrDanMDFrame";

	public static final String VRDANOPCI_LISTA_NAME = "vrDanOpci_lista";
	public static final String VRDANOPCI_LISTA_TITLE = "Lista - Vrsta dana - opći dan";
	public static final String VRDANOPCI_LISTA_MENU = "Lista - Vrsta dana - opći dan";
	public static final String VRDANOPCI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanListaFrame";

	public static final String VRDAN_N_NAME = "vrDanN";
	public static final String VRDAN_N_TITLE = "Vrsta dana - dani neovisni o rbr. semestra";
	public static final String VRDAN_N_MENU = "Vrsta dana - dani neovisni o rbr. semestra";
	public static final String VRDAN_N_CLASS = "isvu.app.standalone.gui.frame.nasplan.DozvVrDanMDFrame";

	public static final String VRDAN_N_LISTA_NAME = "vrDanN_lista";
	public static final String VRDAN_N_LISTA_TITLE = "Lista - Vrsta dana - dani neovisni o rbr. semestra";
	public static final String VRDAN_N_LISTA_MENU = "Lista - Vrsta dana - dani neovisni o rbr. semestra";
	public static final String VRDAN_N_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanListaFrame";

	public static final String VRDAN_S_NAME = "vrDanS";
	public static final String VRDAN_S_TITLE = "Vrsta dana - dani ovisni o rbr. semestra";
	public static final String VRDAN_S_MENU = "Vrsta dana - dani ovisni o rbr. semestra";
	public static final String VRDAN_S_CLASS = "isvu.app.standalone.gui.frame.nasplan.DozvVrDanMDFrame";

	public static final String VRDAN_S_LISTA_NAME = "vrDanS_lista";
	public static final String VRDAN_S_LISTA_TITLE = "Lista - Vrsta dana - dani ovisni o rbr. semestra";
	public static final String VRDAN_S_LISTA_MENU = "Lista - Vrsta dana - dani ovisni o rbr. semestra";
	public static final String VRDAN_S_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanListaFrame";

	/**
	 * customizeOpening matches on this name, not on the constant's own prefix, to add the org-unit
	 * type filter.
	 */
	public static final String USERVU_LISTA_NAME = "orgJed_lista";
	public static final String USERVU_LISTA_TITLE = "Lista - Ustrojstvena jedinica";
	public static final String USERVU_LISTA_MENU = "Lista - Ustrojstvena jedinica";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String RBRELUSTNAST_LISTA_NAME = "nazRbrElUstNast_lista";
	public static final String RBRELUSTNAST_LISTA_TITLE = "Lista - Semestri u ak. godini";
	public static final String RBRELUSTNAST_LISTA_MENU = "Lista - Semestri u ak. godini";
	public static final String RBRELUSTNAST_LISTA_CLASS =
			"isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

	/**
	 * This lookup is bound to two list forms under the same name, so one branch in
	 * customizeOpening serves both.
	 */
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	/**
	 * All six forms are created in init, so they are null until init has run.
	 */
	protected DanGeneralnoGlavaForm danGeneralnoGlavaForm;
	protected DanGeneralno2ListaForm danGeneralno2ListaForm;
	protected DanUstrojNastListaForm danUstrojNastListaForm;
	protected DanUstrojNastSmjerListaForm danUstrojNastSmjerListaForm;
	protected DanRbrUstrojNastListaForm danRbrUstrojNastListaForm;
	protected DanRbrUstrojNastSmjerListaForm danRbrUstrojNastSmjerListaForm;

	
	/**
	 * Under GUI version 2 the captions contain <br> and go through decorateHtmlLinkCaption; the
	 * button texts, the permission checks and the dispatch in executeCustomAction all read the
	 * same fields, so they stay in step.
	 */
	public DanGeneralnoMDFrame() {
		super();
		setHelpIDString("ID_danGeneralno");

		if (GUIApplicationContext.getGuiVersion() == 2) {
			KALENDAR_HTML = decorateHtmlLinkCaption("Pregled lokalno");
			KALENDAR_REPORT_SVI = decorateHtmlLinkCaption("Pregled i ispis svih <br> dohvaćenih zapisa");
			KALENDAR_REPORT_JEDAN = decorateHtmlLinkCaption("Pregled i ispis trenutno <br> prikazanog zapisa");
			HTMLVIEWTEST_MENU_ITEM = decorateHtmlLinkCaption("Pregled prema <br> testnim postavkama");
			HTMLVIEWJAVNO_MENU_ITEM = decorateHtmlLinkCaption("Pregled na javnim <br> stranicama");
		}
	}

	protected void init() {

		// The head form overrides one permission so that the report preview is offered only in FSA
		// DATA and only while the form is enabled. Every other action keeps the inherited rule.
		danGeneralnoGlavaForm = new DanGeneralnoGlavaForm(this) {
			@Override
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					// pregled je dozvoljen samo u stanju DATA
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				} else {
					return super.isActionPermittedRoot(action);
				}
			}
		};

		// The five detail lists are plain constructions; only the head form has a permission
		// override.
		danGeneralno2ListaForm = new DanGeneralno2ListaForm(this);
		danUstrojNastListaForm = new DanUstrojNastListaForm(this);
		danRbrUstrojNastListaForm = new DanRbrUstrojNastListaForm(this);
		danUstrojNastSmjerListaForm = new DanUstrojNastSmjerListaForm(this);
		danRbrUstrojNastSmjerListaForm = new DanRbrUstrojNastSmjerListaForm(this);
		// The head form is registered first, followed by the lists in tab-independent order.
		addForm(danGeneralnoGlavaForm);
		addForm(danGeneralno2ListaForm);
		addForm(danUstrojNastListaForm);
		addForm(danRbrUstrojNastListaForm);
		addForm(danUstrojNastSmjerListaForm);
		addForm(danRbrUstrojNastSmjerListaForm);

		// MD forme
		danGeneralno2ListaForm.setMultiFormQueryEnabled(true);
		// Each list is enabled for multi-form query and then linked to the head through a path
		// string that runs from the list's entity to the head entity.
		danGeneralnoGlavaForm.addMultiformQbeConnection(danGeneralno2ListaForm, "/danGeneralno2/danGeneralnoGlava");
		danUstrojNastListaForm.setMultiFormQueryEnabled(true);
		danGeneralnoGlavaForm.addMultiformQbeConnection(danUstrojNastListaForm, "/danUstrojNast/danGeneralnoGlava");
		danUstrojNastSmjerListaForm.setMultiFormQueryEnabled(true);
		danGeneralnoGlavaForm.addMultiformQbeConnection(danUstrojNastSmjerListaForm,
				"/danUstrojNastSmjer/danGeneralnoGlava");
		danRbrUstrojNastListaForm.setMultiFormQueryEnabled(true);
		danGeneralnoGlavaForm.addMultiformQbeConnection(danRbrUstrojNastListaForm, "/danRbrUstrojNast/danGeneralnoGlava");
		danRbrUstrojNastSmjerListaForm.setMultiFormQueryEnabled(true);
		danGeneralnoGlavaForm.addMultiformQbeConnection(danRbrUstrojNastSmjerListaForm,
				"/danRbrUstrojNastSmjer/danGeneralnoGlava");

		// Only this first list's wrapper is told to retain the multi-form QBE condition; the other
		// four lists are not.
		danGeneralno2ListaForm.getWrapper().setRetainMFQbeCond(true);

		// TabbedPane
		TabbedFrameContainer tab = new TabbedFrameContainer();
		// Tab order follows these calls: general days, then the four semester-related lists.
		tab.addFrameComponent(danGeneralno2ListaForm, "Opći dani");
		tab.addFrameComponent(danUstrojNastListaForm, "Dani neovisni o rednom broju semestra");
		tab.addFrameComponent(danRbrUstrojNastListaForm, "Dani ovisni o rednom broju semestra");
		tab.addFrameComponent(danUstrojNastSmjerListaForm, "Dani neovisni o rednom broju semestra - za studij");
		tab.addFrameComponent(danRbrUstrojNastSmjerListaForm, "Dani ovisni o rednom broju semestra - za studij");

		// Split pane
		SplitFrameContainer spl = new SplitFrameContainer();
		// Head form on top, tab container below; the split container is the only component this
		// method adds to the frame.
		spl.addTopFrameComponent(danGeneralnoGlavaForm);
		spl.addBottomFrameComponent(tab);
		addFrameComponent(spl);

		// bf1 lists the head fields; it is also the detail side for the general-days list, while
		// the other four lists receive the head's F.sifOrgJed in F.sifVU. Example: head
		// F.sifOrgJed 12 binds those lists on F.sifVU 12 and the same F.akGodina.
		Object[] bf1 = {"F.sifOrgJed", "F.akGodina"};
		Object[] bf2 = {"F.sifVU", "F.akGodina"};
		bindMDForms(danGeneralnoGlavaForm, danGeneralno2ListaForm, bf1, bf1);
		bindMDForms(danGeneralnoGlavaForm, danUstrojNastListaForm, bf1, bf2);
		bindMDForms(danGeneralnoGlavaForm, danUstrojNastSmjerListaForm, bf1, bf2);
		bindMDForms(danGeneralnoGlavaForm, danRbrUstrojNastListaForm, bf1, bf2);
		bindMDForms(danGeneralnoGlavaForm, danRbrUstrojNastSmjerListaForm, bf1, bf2);

		// Binds the list of head records under the name, title and class defined above.
		bindList(DANGENERALNO_LISTA_NAME, DANGENERALNO_LISTA_TITLE, DANGENERALNO_LISTA_CLASS);

		// lookupi
		Object[] bfFkVrDan = {"F.sifVrDan"};
		Object[] bfPkVrDan = {"F.sifVrDan"};
		
		Object[] bfFkOrgJed = {"F.sifOrgJed"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		
		// The semester lookup maps the list's F.rbrElUstNast onto the lookup's F.rbr, with
		// F.oznElUstNast matched by the same name.
		Object[] bfFKRbrElUstNast = new Object[] {"F.oznElUstNast", "F.rbrElUstNast"};
		Object[] bfPKRbrElUstNast = new Object[] {"F.oznElUstNast", "F.rbr"};
		
		Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
		Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};
		// Passed as the extra argument of the longer bindLookup overload; it holds only
		// F.sifSmjer, not F.sifVU.
		Object[] bfFkSensitiveSmjer = {"F.sifSmjer"};

		// Each day list gets a free-form and a grid lookup for its own day kind; both
		// study-specific lists reuse the N and S names, so customizeOpening tells them apart with
		// getLastFocusedForm.
		bindLookup("Lookup free", VRDANOPCI_MENU, VRDANOPCI_NAME, VRDANOPCI_TITLE, VRDANOPCI_CLASS,
				danGeneralno2ListaForm, bfFkVrDan, bfPkVrDan);
		bindLookup("Lookup grid", VRDANOPCI_LISTA_MENU, VRDANOPCI_LISTA_NAME, VRDANOPCI_LISTA_TITLE,
				VRDANOPCI_LISTA_CLASS, danGeneralno2ListaForm, bfFkVrDan, bfPkVrDan);

		bindLookup("Lookup free", VRDAN_N_MENU, VRDAN_N_NAME, VRDAN_N_TITLE, VRDAN_N_CLASS, danUstrojNastListaForm,
				bfFkVrDan, bfPkVrDan);
		bindLookup("Lookup grid", VRDAN_N_LISTA_MENU, VRDAN_N_LISTA_NAME, VRDAN_N_LISTA_TITLE, VRDAN_N_LISTA_CLASS,
				danUstrojNastListaForm, bfFkVrDan, bfPkVrDan);

		bindLookup("Lookup free", VRDAN_S_MENU, VRDAN_S_NAME, VRDAN_S_TITLE, VRDAN_S_CLASS, danRbrUstrojNastListaForm,
				bfFkVrDan, bfPkVrDan);
		bindLookup("Lookup grid", VRDAN_S_LISTA_MENU, VRDAN_S_LISTA_NAME, VRDAN_S_LISTA_TITLE, VRDAN_S_LISTA_CLASS,
				danRbrUstrojNastListaForm, bfFkVrDan, bfPkVrDan);

		bindLookup("Lookup free", VRDAN_N_MENU, VRDAN_N_NAME, VRDAN_N_TITLE, VRDAN_N_CLASS,
				danUstrojNastSmjerListaForm, bfFkVrDan, bfPkVrDan);
		bindLookup("Lookup grid", VRDAN_N_LISTA_MENU, VRDAN_N_LISTA_NAME, VRDAN_N_LISTA_TITLE, VRDAN_N_LISTA_CLASS,
				danUstrojNastSmjerListaForm, bfFkVrDan, bfPkVrDan);

		bindLookup("Lookup free", VRDAN_S_MENU, VRDAN_S_NAME, VRDAN_S_TITLE, VRDAN_S_CLASS,
				danRbrUstrojNastSmjerListaForm, bfFkVrDan, bfPkVrDan);
		bindLookup("Lookup grid", VRDAN_S_LISTA_MENU, VRDAN_S_LISTA_NAME, VRDAN_S_LISTA_TITLE, VRDAN_S_LISTA_CLASS,
				danRbrUstrojNastSmjerListaForm, bfFkVrDan, bfPkVrDan);

		// The org-unit lookup is bound on the head form itself, not on a list.
		bindLookup("Lookup grid", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS,
				danGeneralnoGlavaForm, bfFkOrgJed, bfPkOrgJed);
		// Only the semester-dependent list without a study gets the semester lookup.
		bindLookup("Lookup grid", RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_CLASS,
				danRbrUstrojNastListaForm, bfFKRbrElUstNast, bfPKRbrElUstNast);
		bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS,
				danRbrUstrojNastSmjerListaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_MENU, SMJER_LISTA_NAME, SMJER_LISTA_TITLE, SMJER_LISTA_CLASS,
				danUstrojNastSmjerListaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);

	}

	/**
	 * Reads lastChild, the lookup frame being opened, and sets a predefined WHERE part or a QBE
	 * value on its default form; the initial empty condition is never applied by itself.
	 */
	protected void customizeOpening() {
		String dodatniUvjet = "";
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

		// MD udaljeno
		if ((lastChild.getName().equals(VRDANOPCI_LISTA_NAME)) || (lastChild.getName().equals(VRDANOPCI_NAME))) {
			dodatniUvjet =
					" EXISTS (SELECT * FROM dozvVrDan, orgJed " + "           WHERE dozvVrDan.sifVrOrgJed = orgJed.sifVrOrgJed "
							+ "             AND dozvVrDan.sifVrDan = vrDan.sifVrDan " + "              AND orgJed.sifOrgJed = "
							+ danGeneralnoGlavaForm.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted()
							+ "         )"+
							"AND vrDan.oznTipDan = 'O' ";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		} else if ((lastChild.getName().equals(VRDAN_N_LISTA_NAME)) || (lastChild.getName().equals(VRDAN_N_NAME))) {
			dodatniUvjet =
					" EXISTS (SELECT * FROM dozvVrDan, orgJed " + "           WHERE dozvVrDan.sifVrOrgJed = orgJed.sifVrOrgJed "
							+ "             AND dozvVrDan.sifVrDan = vrDan.sifVrDan " + "              AND orgJed.sifOrgJed = "
							+ danGeneralnoGlavaForm.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted()
							+ "         )"+ "AND vrDan.oznTipDan = 'N' ";
			// Both independent-day lists open this lookup under the same name, so only when the
			// study-specific list had focus is the vrDanZaSmjer condition appended.
			if (getLastFocusedForm() == danUstrojNastSmjerListaForm) {
				dodatniUvjet += " AND " + "vrDanZaSmjer(vrdan.sifVrDan) = 1 ";
			}
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		} else if ((lastChild.getName().equals(VRDAN_S_LISTA_NAME)) || (lastChild.getName().equals(VRDAN_S_NAME))) {
			dodatniUvjet =
					" EXISTS (SELECT * FROM dozvVrDan, orgJed " + "           WHERE dozvVrDan.sifVrOrgJed = orgJed.sifVrOrgJed "
							+ "             AND dozvVrDan.sifVrDan = vrDan.sifVrDan " + "              AND orgJed.sifOrgJed = "
							+ danGeneralnoGlavaForm.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted()
							+ "         )" + "AND vrDan.oznTipDan = 'S' ";
			// Same reasoning as the 'N' branch, for the semester-dependent lists.
			if (getLastFocusedForm() == danRbrUstrojNastSmjerListaForm) {
				dodatniUvjet += " AND " + "vrDanZaSmjer(vrdan.sifVrDan) = 1 ";
			}
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		} else if (lastChild.getName().equals(USERVU_LISTA_NAME)) {
			// Keeps org units whose type has oznVU 'D' or whose type code is one of the listed
			// values.
			dodatniUvjet =
					" EXISTS (SELECT * FROM vrOrgJed " + "           WHERE vrOrgJed.sifVrOrgJed = orgJed.sifVrOrgJed "
							+ "             AND (vrOrgJed.oznVU = 'D' " + "               OR vrOrgJed.sifVrOrgJed IN (0, 1, 3))) ";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		} else if (lastChild.getName().equals(RBRELUSTNAST_LISTA_NAME)) {

			// prenosi oznaku elementa ustroja nastave u QBE liste
			FormField ff1 = danRbrUstrojNastListaForm.getFormField("F.oznElUstNast");
			// Copies the current row's F.oznElUstNast from the semester-dependent list into the
			// lookup's QBE field; when it is null the lookup field is left untouched.
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.oznElUstNast");
			WrapperField wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
		}

		// MD 'udaljeno'
		if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
			// The head's F.sifOrgJed goes into the lookup's F.sifVU as a QBE value, mirroring the
			// bf1-to-bf2 binding, and is skipped when null.
			FormField ff1 = danGeneralnoGlavaForm.getFormField("F.sifOrgJed");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
			// Replaces the lookup's predefined WHERE part with a study-type condition and a
			// root-of-study check on each smjer row.
			String qbeString = " smjer.sifTipSmjer = 1 AND "
					+ " getKorijenStudijZaSmjer (smjer.sifVU, smjer.sifSmjer) = smjer.sifSmjer"; // samo korijeni studija
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(qbeString);
		}
	}

	/**
	 * Counts day records for the head's org unit and year in five tables and returns true when any
	 * count is nonzero; on an SQLException the message is shown and false is returned.
	 */
	public boolean postojiBarJedanDefiniraniDan() {
		// Looks the head form up by name and casts it to FreeForm, rather than using the
		// danGeneralnoGlavaForm field.
		FreeForm form = (FreeForm) getForm("danGeneralnoGlava");
		form.getWrapper();

		// One IntegerField per query, each receiving the single COUNT(*) column.
		WrapperField[] wf_cnt = new WrapperField[5];
		wf_cnt[0] = new IntegerField();
		wf_cnt[1] = new IntegerField();
		wf_cnt[2] = new IntegerField();
		wf_cnt[3] = new IntegerField();
		wf_cnt[4] = new IntegerField();

		// danGeneralno is filtered on sifOrgJed, while the other four tables use sifVU with the
		// same head value, matching bf1 and bf2 in init.
		String upit1 =
				"SELECT COUNT(*) FROM danGeneralno" + "   WHERE " +
						"sifOrgJed" + " = " + 
						form.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted() +
						"     AND " + "akGodina" + " = " + 
						form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted(); 

		String upit2 =
				"SELECT COUNT(*) FROM danUstrojNast" + "   WHERE " +
						"sifVU" + " = " + 
						form.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted() +
						"     AND " + "akGodina" + " = " + 
						form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();

		String upit3 =
				"SELECT COUNT(*) FROM danRbrUstrojNast" + "   WHERE " +
						"sifVU" + " = " + 
						form.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted() +
						"     AND " + "akGodina" + " = " + 
						form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted(); 

		// The two study-specific counts take their table expression from the wrapper's
		// getTableSelectName and alias it with the plain table name.
		DanRbrUstrojNastSmjerWrapper danRbrUstrojNastSmjerWrapper = new DanRbrUstrojNastSmjerWrapper();
		String upit4 =
				"SELECT COUNT(*) FROM " + danRbrUstrojNastSmjerWrapper.getTableSelectName() + " danRbrUstrojNastSmjer"+ "   WHERE " +
						"sifVU" + " = " + 
						form.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted() + 
						"     AND " + "akGodina" + " = " + 
						form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted(); 

		DanUstrojNastSmjerWrapper danUstrojNastSmjerWrapper = new DanUstrojNastSmjerWrapper();
		String upit5 =
				"SELECT COUNT(*) FROM " + danUstrojNastSmjerWrapper.getTableSelectName()+" danUstrojNastSmjer"+"   WHERE " +
						"sifVU" + " = " + 
						form.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted() + 
						"     AND " + "akGodina" + " = " + 
						form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted(); 

		try {

			// All five queries run before any count is checked, and the first one that fails skips
			// the rest and goes to the catch. Example: counts 0, 0, 3, 0, 0 give true.
			DbStatement.executeSelectIntoAndRelease(upit1, new WrapperField[] {wf_cnt[0]});
			DbStatement.executeSelectIntoAndRelease(upit2, new WrapperField[] {wf_cnt[1]});
			DbStatement.executeSelectIntoAndRelease(upit3, new WrapperField[] {wf_cnt[2]});
			DbStatement.executeSelectIntoAndRelease(upit4, new WrapperField[] {wf_cnt[3]});
			DbStatement.executeSelectIntoAndRelease(upit5, new WrapperField[] {wf_cnt[4]});

			if ((wf_cnt[0].getIntValue() != 0) || (wf_cnt[1].getIntValue() != 0) || (wf_cnt[2].getIntValue() != 0)
					|| (wf_cnt[3].getIntValue() != 0) || (wf_cnt[4].getIntValue() != 0)) {
				// postoji bar jedan definirani dan
				return true;
			} else {
				return false;
			}

		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}

	/**
	 * The two branches differ only in which captions count as custom actions: version 1 uses the
	 * toolbar captions KALENDAR and HTML_MENU, version 2 the two report links. In version 1 the
	 * report menu items are not in that list, so their permission comes from the superclass.
	 */
	@Override
	protected boolean isActionPermittedByFrame(String action) {
		
		if (GUIApplicationContext.getGuiVersion() == 1) {
			if (action.equals(KALENDAR_HTML) || action.equals(KALENDAR) || action.equals(HTML_MENU) ||
					action.equals(HTMLVIEWTEST_MENU_ITEM) || action.equals(HTMLVIEWJAVNO_MENU_ITEM)) {
				// A custom action needs the head in DATA and all five lists in a stable state; any
				// list still being edited or queried disables it.
				return danGeneralnoGlavaForm.getFsa().isDataState() && danGeneralno2ListaForm.getFsa().isStableState() &&
						danUstrojNastListaForm.getFsa().isStableState() && 
						danUstrojNastSmjerListaForm.getFsa().isStableState() &&
						danRbrUstrojNastListaForm.getFsa().isStableState() && 
						danRbrUstrojNastSmjerListaForm.getFsa().isStableState();
			} else if (action.equals("Izmijeni (F9)") && getLastFocusedForm() == danGeneralnoGlavaForm &&
					(!(danGeneralno2ListaForm.getFsa().isStableState() && danGeneralno2ListaForm.getFsa().isDataState())&&
					!(danUstrojNastListaForm.getFsa().isStableState() && danUstrojNastListaForm.getFsa().isDataState()) &&
					!(danUstrojNastSmjerListaForm.getFsa().isStableState() && danUstrojNastSmjerListaForm.getFsa().isDataState()) &&
					!(danRbrUstrojNastListaForm.getFsa().isStableState() && danRbrUstrojNastListaForm.getFsa().isDataState()) &&
					!(danRbrUstrojNastSmjerListaForm.getFsa().isStableState() && danRbrUstrojNastSmjerListaForm.getFsa().isDataState()))) {
				return false;
			}
		} else {
			if (action.equals(KALENDAR_HTML) || action.equals(KALENDAR_REPORT_SVI) ||
					action.equals(KALENDAR_REPORT_JEDAN) || action.equals(HTMLVIEWTEST_MENU_ITEM) ||
					action.equals(HTMLVIEWJAVNO_MENU_ITEM)) {
				return danGeneralnoGlavaForm.getFsa().isDataState() && danGeneralno2ListaForm.getFsa().isStableState() &&
						danUstrojNastListaForm.getFsa().isStableState() && 
						danUstrojNastSmjerListaForm.getFsa().isStableState() &&
						danRbrUstrojNastListaForm.getFsa().isStableState() && 
						danRbrUstrojNastSmjerListaForm.getFsa().isStableState();
			} else if (action.equals("Izmijeni (F9)") && getLastFocusedForm() == danGeneralnoGlavaForm &&
					(!(danGeneralno2ListaForm.getFsa().isStableState() && danGeneralno2ListaForm.getFsa().isDataState())&&
					!(danUstrojNastListaForm.getFsa().isStableState() && danUstrojNastListaForm.getFsa().isDataState()) &&
					!(danUstrojNastSmjerListaForm.getFsa().isStableState() && danUstrojNastSmjerListaForm.getFsa().isDataState()) &&
					!(danRbrUstrojNastListaForm.getFsa().isStableState() && danRbrUstrojNastListaForm.getFsa().isDataState()) &&
					!(danRbrUstrojNastSmjerListaForm.getFsa().isStableState() && danRbrUstrojNastSmjerListaForm.getFsa().isDataState()))) {
				return false;
			}
		}
		// Every action not handled above, including edit on a list, gets the inherited rule.
		return super.isActionPermittedByFrame(action);
	}

	/**
	 * Dispatch is by string equality with the current caption values; unmatched actions, including
	 * the menu titles themselves, do nothing.
	 */
	@Override
	public void executeCustomAction(String action) {
		if (action.equals(KALENDAR_HTML)) {
			htmlKalendar();
		} else if (action.equals(KALENDAR_REPORT_SVI)) {
			reportKalendar(true);
		} else if (action.equals(KALENDAR_REPORT_JEDAN)) {
			reportKalendar(false);
		} else if (action.equals(HTMLVIEWTEST_MENU_ITEM)) {
			kreirajTokenPNP();
		} else if (action.equals(HTMLVIEWJAVNO_MENU_ITEM)) {
			otvoriJavniPNP();
		}
	}

	/**
	 * Version 1 builds two toolbar drop-down buttons with menu items; version 2 builds two
	 * side-bar task panes of link buttons separated by gaps, using the same caption fields.
	 */
	@Override
	public void addCustomToolbarButtons() {
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(KALENDAR),
					new JComponent[] {new JMenuItem(KALENDAR_REPORT_JEDAN), new JMenuItem(KALENDAR_REPORT_SVI)});
			addCustomToolbarMenuButton(new ToolbarMenuButton(HTML_MENU),
					new JComponent[] {new JMenuItem(KALENDAR_HTML), new JSeparator(), new JMenuItem(HTMLVIEWTEST_MENU_ITEM),
							new JMenuItem(HTMLVIEWJAVNO_MENU_ITEM)});
		} else {
			addCustomSideBarTaskPane(KALENDAR, new JComponent[] {createLinkButtonForSideBar(KALENDAR_REPORT_JEDAN),
					createSideBarGap(), createLinkButtonForSideBar(KALENDAR_REPORT_SVI)});
			addCustomSideBarTaskPane(HTML_MENU, new JComponent[] {createLinkButtonForSideBar(KALENDAR_HTML),
					createSideBarGap(), createLinkButtonForSideBar(HTMLVIEWTEST_MENU_ITEM), createSideBarGap(),
					createLinkButtonForSideBar(HTMLVIEWJAVNO_MENU_ITEM)});
		}
	}

	/**
	 * With sviDohvaceni true, every fetched head row goes into one report on a LongJobThread with
	 * a progress dialog; with false, only the current row is reported, on the calling thread.
	 */
	private void reportKalendar(boolean sviDohvaceni) {

		final KalendarReport kr = new KalendarReport();
		final DbCursor dbc = danGeneralnoGlavaForm.getDbCursor();
		final DanGeneralnoGlavaWrapper danGeneralnoGlava = 
			(DanGeneralnoGlavaWrapper) danGeneralnoGlavaForm.getWrapper();
		// Saved so that the cursor can be returned to the row the user was viewing once the loop
		// has moved it.
		final int tekuci = dbc.getCurrentPosition();
		try {
			if (sviDohvaceni) {
				LongJobThread job = new LongJobThread() {

					@Override
					public void run() {
						try {
							dialog.resetProgress();
							// Rows are addressed by 1-based absolute position and the loop checks
							// isStopped before each row. Example: 3 rows fetch 1, 2 and 3, then
							// return to tekuci.
							for (int i = 1; i <= dbc.getRowCount() && !isStopped(); i++) {
								dbc.fetchAbsolute(i);
								// fetchRest runs after each fetch, before orgJed and genOrgJed
								// fields are read for the report line.
								danGeneralnoGlava.fetchRest();
								kr.outputToReport(danGeneralnoGlava.sifOrgJed, danGeneralnoGlava.akGodina,
										danGeneralnoGlava.orgJed.nazOrgJed, danGeneralnoGlava.orgJed.genOrgJed.nazOrgJed);
								dialog.updateProgress();
							}
							if (isStopped()) {
								// A stopped job is marked -99 and shows no report, while a
								// finished one is marked 0 and previewed.
								dialog.setResult(-99);
							} else {
								dialog.finishProgress();
								dialog.setResult(0);
								kr.finishReport(); 
								kr.preview();
							}
							// vrati kursor na zapis koji je bio tekući
							dbc.fetchAbsolute(tekuci);
							danGeneralnoGlava.fetchRest();
						}
						catch (SQLException sqle) {
							// Errors inside the job are not shown with setMessage; they come back
							// as result -1 with the interpreted message as result object.
							dialog.setResult(-1);
							dialog.setResultObject(DbManager.interpret(sqle));
						}
						super.run();
					}
				};

				String messageString = "Generiranje kalendara za sve dohvaćene zapise ";
				JLabel lblMessage = new JLabel("Broj stavki za generiranje: " + dbc.getRowCount(), SwingConstants.CENTER);
				LongJobDialog d = new LongJobDialog(getMainFrame(), this, messageString, lblMessage, 2) {};
				d.setJob(job);
				// The maximum equals the row count, so each updateProgress call stands for one
				// row.
				d.setMaxCount(dbc.getRowCount());
				d.startJob();
			} else {
				kr.outputToReport(danGeneralnoGlava.sifOrgJed, danGeneralnoGlava.akGodina, danGeneralnoGlava.orgJed.nazOrgJed,
						danGeneralnoGlava.orgJed.genOrgJed.nazOrgJed);
				kr.finishReport(); 
				kr.preview();
			}
		} catch (SQLException e) {
			setMessage(e);
		}
	}

	private void htmlKalendar() {
		// The viewer receives the head's F.sifOrgJed as an Integer and F.akGodina as a Short.
		HTMLCalendarViewer viewer = new HTMLCalendarViewer(getMainFrame(), this, "Kalendar");
		viewer
			.setCalendarParameters(
					danGeneralnoGlavaForm
						.getFormField("F.sifOrgJed")
						.getWrapperField().getInteger(),
					danGeneralnoGlavaForm
						.getFormField("F.akGodina")
						.getWrapperField().getShort());
		Dimension d = getMainFrame().getSize();
		// Width is fixed at 790 while height is 90% of the main frame's height. Example: a
		// 1000-pixel-high frame gives 900.
		d = new Dimension(790, (int) (d.height * 0.90));
		viewer.setSize(d);
		viewer.setLocation(GUIApplicationContext.getCenteredOnParent(viewer, getMainFrame()));
		viewer.setVisible(true);
		
	}

	/**
	 * The procedure is called with the head's org unit and 'hr' and returns a base URL plus a
	 * token; a null URL shows an error and opens no browser.
	 */
	private void kreirajTokenPNP() {
		try {
			CharField urlString = new CharField();
			CharField valueTokenPNP = new CharField();
			DbStatement.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE kreirajTokenPNP(" +
							danGeneralnoGlavaForm.getFormField("F.sifOrgJed").
							getWrapperField().getQuotedFormatted() + ", 'hr')",
					new WrapperField[] {urlString,  valueTokenPNP});
			if (urlString.isNull()){
				MessageDialog.error(this, "URL nije kreiran");
				return;
			}
			// The result has the form base + "/akademskikalendar/" + year + "/token/" + token.
			urlString.setValue(nadopuniHTMLURL(urlString.getString()) + "/token/" + valueTokenPNP.getString());
			OSCall.startBrowser(urlString.getString());
	} catch (SQLException exc) {
			setMessage(exc);
		}
	}

	/**
	 * Works like kreirajTokenPNP, except the procedure returns only a base URL and no token
	 * segment is added.
	 */
	private void otvoriJavniPNP() {
		try {
			CharField urlString = new CharField();
			DbStatement.executeSelectIntoAndRelease(
					"EXECUTE PROCEDURE getJavniURLPNP(" +
							danGeneralnoGlavaForm.getFormField("F.sifOrgJed").
							getWrapperField().getQuotedFormatted() + ", 'hr')",
					new WrapperField[] {urlString});
			if (urlString.isNull()) {
				MessageDialog.error(this, "URL nije kreiran");
				return;
			}
			urlString.setValue(nadopuniHTMLURL(urlString.getString()));
			OSCall.startBrowser(urlString.getString());
		} catch (SQLException exc) {
			setMessage(exc);
		}
	}

	/**
	 * Appends "/akademskikalendar/" and the head's F.akGodina, taken in its quoted formatted form.
	 */
	private String nadopuniHTMLURL(String urlStringPocetak) {
		urlStringPocetak = urlStringPocetak + "/akademskikalendar" + "/" +
				danGeneralnoGlavaForm
					.getFormField("F.akGodina")
					.getWrapperField().getQuotedFormatted();
		return urlStringPocetak;
	}

	/**
	 * Entry point for the head form's Preview action, which is allowed only in DATA.
	 */
	public void preview() {
		// Passes the whole frame, not just the head form, to the shared preview routine.
		IsvuMDFrameReportPreview.preview(this);
	}
}
