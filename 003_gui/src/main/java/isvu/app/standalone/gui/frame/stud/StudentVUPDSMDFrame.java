/*
 * Builds a master-detail window for postgraduate students at a higher-education institution: the
 * student form sits on top, and below it are tabs for the student's studies (each with additional
 * information and study notes) and for student-level notes. init creates and lays out the forms,
 * binds each detail form to its parent by key fields, and registers the list and lookup windows;
 * addCustomToolbarButtons then places the action captions either in a toolbar menu or in side-bar
 * task panes. Each caption string is also its action key: isActionPermittedByFrame enables an
 * action from form states and field values, and executeCustomAction dispatches it to a handler
 * that runs a stored procedure or UPDATE, reports the outcome and refetches the affected form.
 * Child windows opened by these actions are prepared in customizeOpening, which presets their
 * query criteria from the displayed record.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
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

import isvu.app.standalone.gui.form.stud.DodatneInfStudStudijVUMLForm;
import isvu.app.standalone.gui.form.stud.StudentStudijVUPDSForm;
import isvu.app.standalone.gui.form.stud.StudentVUPDSForm;
import isvu.app.standalone.gui.form.stud.VStudVUNapomenaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.DatumDialog;
import isvu.app.standalone.gui.report.stud.IspisnicaDialog;
import isvu.app.standalone.gui.util.AAILozinkaParamDialog;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IspravakAAIDialog;
import isvu.db.wrapper.stud.StudentVUPDSWrapper;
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
 * Frame whose forms share one window; the student form is the master for every other form,
 * directly or through the study form.
 */
public class StudentVUPDSMDFrame extends ClassicFormFrame {

	/**
	 * Each NAME, TITLE and CLASS group (plus MENU where present) describes one child window: its
	 * internal name, its caption and the fully qualified class to instantiate. They are passed to
	 * bindList, bindLookup or openChild, and the NAME is later compared with lastChild.getName()
	 * in customizeOpening, so the NAME strings must stay distinct.
	 */
	public static final String STUDENTVUPDS_LISTA_NAME = "studentVUPDS_lista";
	public static final String STUDENTVUPDS_LISTA_TITLE = "Lista - Student poslijediplomskog studija na visokom učilištu";
	public static final String STUDENTVUPDS_LISTA_CLASS = 
		"isvu.app.standalone.gui.frame.stud.StudentVUPDSListaFrame";	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista visokih učilišta";
	public static final String USERVU_LISTA_MENU = "Lista visokih učilišta";
	public static final String USERVU_LISTA_CLASS = 
		"isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
	public static final String STUDOP_NAME = "studOP";
	public static final String STUDOP_TITLE = "Student";
	public static final String STUDOP_MENU = "Student";
	public static final String STUDOP_CLASS = 
		"isvu.app.standalone.gui.frame.stud.StudOPFrame";
	public static final String RAZLPRESTPRAVA_NAME = "razlprestprava";
	public static final String RAZLPRESTPRAVA_TITLE = "Razlog ispisa sa VU";
	public static final String RAZLPRESTPRAVA_MENU = "Razlog ispisa sa VU";
	public static final String RAZLPRESTPRAVA_CLASS = 
		"isvu.app.standalone.gui.frame.basic.RazlPrestPravaFrame";
	public static final String RAZLPRESTPRAVA_LISTA_NAME = "razlprestprava_lista";
	public static final String RAZLPRESTPRAVA_LISTA_TITLE = "Lista - Razlog ispisa sa VU";
	public static final String RAZLPRESTPRAVA_LISTA_MENU = "Lista - Razlog ispisa sa VU";
	public static final String RAZLPRESTPRAVA_LISTA_CLASS = 
		"isvu.app.standalone.gui.frame.basic.RazlPrestPravaListaFrame";
	public static final String TIPINDEKS_NAME = "tipIndeks";
	public static final String TIPINDEKS_TITLE = "Tip indeksa";
	public static final String TIPINDEKS_MENU = "Tip indeksa";
	public static final String TIPINDEKS_CLASS = 
		"isvu.app.standalone.gui.frame.basic.TipIndeksFrame";
	public static final String TIPINDEKS_LISTA_NAME = "tipIndeks_lista";
	public static final String TIPINDEKS_LISTA_TITLE = "Lista - Tip indeksa";
	public static final String TIPINDEKS_LISTA_MENU = "Lista - Tip indeksa";
	public static final String TIPINDEKS_LISTA_CLASS = 
		"isvu.app.standalone.gui.frame.basic.TipIndeksListaFrame";
	public static final String POSSTAT_NAME = "posStat";
	public static final String POSSTAT_TITLE = "Poseban status";
	public static final String POSSTAT_MENU = "Poseban status";
	public static final String POSSTAT_CLASS = 
		"isvu.app.standalone.gui.frame.basic.PosStatFrame";
	public static final String POSSTAT_LISTA_NAME = "posStat_lista";
	public static final String POSSTAT_LISTA_TITLE = "Lista - Poseban status";
	public static final String POSSTAT_LISTA_MENU = "Lista - Poseban status";
	public static final String POSSTAT_LISTA_CLASS = 
		"isvu.app.standalone.gui.frame.basic.PosStatListaFrame";
	public static final String STUDPOSSTAT_LISTA_NAME = "studPosStat_lista";
	public static final String STUDPOSSTAT_LISTA_TITLE = "Lista - Poseban status studenta";
	public static final String STUDPOSSTAT_LISTA_MENU = "Lista - Poseban status studenta";
	public static final String STUDPOSSTAT_LISTA_CLASS = 
		"isvu.app.standalone.gui.frame.basic.StudPosStatListaFrame";
	public static final String MJESTO_NAME = "mjesto";
	public static final String MJESTO_TITLE = "Mjesto";
	public static final String MJESTO_MENU = "Mjesto";
	public static final String MJESTO_CLASS = 
		"isvu.app.standalone.gui.frame.basic.MjestoFrame";
	public static final String MJESTO_LISTA_NAME = "mjesto_lista";
	public static final String MJESTO_LISTA_TITLE = "Lista - Mjesto";
	public static final String MJESTO_LISTA_MENU = "Lista - Mjesto";
	public static final String MJESTO_LISTA_CLASS = 
		"isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
	/**
	 * Window opened by the notes action; isOpeningModal opens it modally, and customizeOpening
	 * filters it to the displayed student.
	 */
	public static final String NAPOMENEUZSTUDENTA_NAME = "napomeneUzStudenta";
	public static final String NAPOMENEUZSTUDENTA_TITLE = "Pregled napomena uz studenta";
	public static final String NAPOMENEUZSTUDENTA_CLASS =
		"isvu.app.standalone.gui.frame.stud.VStudVUNapomena2Frame";
	/**
	 * Window opened by the expired-identity action; customizeOpening hands it the student form and
	 * runs its query at once, restricted to the current institution.
	 */
	public static final String BRISANJEISTEKLIHEI_LISTA_NAME = "brisanjeIsteklihEI_lista";
	public static final String BRISANJEISTEKLIHEI_LISTA_TITLE = "Studenti kojima je el. identitet istekao prije više od 90 dana";
	public static final String BRISANJEISTEKLIHEI_LISTA_CLASS = 
		"isvu.app.standalone.gui.frame.stud.StudIstekliEIBezUpisaUTekucuAkGodListaFrame";

	/**
	 * The five forms are created in init and read by every action handler, so they are null until
	 * init has run.
	 */
	protected StudentVUPDSForm studentVUPDSForm;
	protected StudentStudijVUPDSForm studentStudijVUPDSForm;
	protected DodatneInfStudStudijVUMLForm dodatneInfStudStudijVUMLForm;
	protected VStudVUNapomenaForm vStudVUNapomenaForm;
	/**
	 * Second instance of the notes form class, holding notes tied to a particular study rather
	 * than to the student as a whole.
	 */
	protected VStudVUNapomenaForm vStudStudijVUNapomenaForm;
	
	/**
	 * These captions are not final because init replaces several of them with HTML text in GUI
	 * version 2. Each caption is also the action string compared in executeCustomAction and
	 * isActionPermittedByFrame, so a caption change takes effect in all three places only because
	 * they read the same field.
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
	public String ZAVRSI_STUDIJ = "Ispiši studenta sa studija";
	public String AKTIVIRAJ_STUDIJ = "Aktiviraj studentov studij";
	public String NAPOMENE_UZ_STUDENTA = "Pregled napomena uz studenta";
	public String DEAKTIVIRAJ_EMAIL = "Deaktiviraj e-mail studenta";

	/**
	 * Creates the forms, arranges them in split and tabbed containers, links each detail to its
	 * master by key fields, and registers lists and lookups. The captions must be replaced before
	 * any menu or side-bar button is built from them.
	 */
	protected void init() {
		// In GUI version 2 the longer captions get line breaks for the narrow side-bar links.
		// ISPISNICA, ALATI, ADMINISTRATOR, ZAVRSI_STUDIJ, AKTIVIRAJ_STUDIJ, NAPOMENE_UZ_STUDENTA
		// and DEAKTIVIRAJ_EMAIL keep their plain text.
		if(GUIApplicationContext.getGuiVersion() == 2) {
			ZATRAZIVID = decorateHtmlLinkCaption("Zatraži elektronički <br> identitet studenta");
			BRISIVID = decorateHtmlLinkCaption("Zatraži brisanje <br> el. identiteta");
			PARAMETRI_ISPISA_AAI = decorateHtmlLinkCaption("Parametri ispisa <br> AAI lozinke");
			ZATRAZI_LOZINKU = decorateHtmlLinkCaption("Stvori i ispiši AAI lozinku <br> za prikazanog studenta");
			ZATRAZI_LOZINKU_SVI = decorateHtmlLinkCaption("Stvori i ispiši AAI lozinku <br> za SVE dohvaćene <br> studente");
			BRISI_ISTEKLE_EI = decorateHtmlLinkCaption("Brisanje el. identiteta <br> isteklih prije više <br> od 90 dana");			
			ISPRAVAK_AAI_PODATAKA = decorateHtmlLinkCaption("Ispravak <br> AAI podataka");			
			POPRAVAK_STATUSA_EI = decorateHtmlLinkCaption("Popravak statusa <br> elektroničkog identiteta");
		}

		// Anonymous subclass that allows Preview only when the form is enabled and its state
		// machine is in DATA, meaning a record has been fetched. Every other action falls through
		// to the form's own rule.
		studentVUPDSForm = new StudentVUPDSForm(this) {
			@Override
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview"))
					return !formFsa.isDisabled() && (fsa.getState() == FSA.DATA);
				else
					return super.isActionPermittedRoot(action);
			}
		};
		studentStudijVUPDSForm = new StudentStudijVUPDSForm(this);
		// Student-level notes: the predefined WHERE part keeps only rows whose paralelniStudij and
		// sifUpGod are both null, so notes tied to a particular study or to a year entry are
		// excluded.
		vStudVUNapomenaForm = new VStudVUNapomenaForm(this, "studVU");
		vStudVUNapomenaForm.getWrapper().getQBEManager().setPredefinedWherePart(
			" vStudVUNapomena.paralelniStudij IS NULL AND vStudVUNapomena.sifUpGod IS NULL");
		vStudVUNapomenaForm.setUserDefinedReportLongName("Napomene uz studenta na visokom učilištu");
		dodatneInfStudStudijVUMLForm = new DodatneInfStudStudijVUMLForm(this);
		// Study-level notes keep only rows with a null sifUpGod. paralelniStudij is left open
		// because bindMDForms below supplies it from the selected study.
		vStudStudijVUNapomenaForm = new VStudVUNapomenaForm(this, "studStudijVU");
		vStudStudijVUNapomenaForm.getWrapper().getQBEManager().setPredefinedWherePart(
			" vStudVUNapomena.sifUpGod IS NULL");
		vStudVUNapomenaForm.setUserDefinedReportLongName("Napomene uz studentov studij");
		
		// Every form is registered with the frame before it is placed in a container or bound, so
		// the frame's own form handling covers all five.
		addForm(studentVUPDSForm);
		addForm(studentStudijVUPDSForm);
		addForm(dodatneInfStudStudijVUMLForm);
		addForm(vStudVUNapomenaForm);
		addForm(vStudStudijVUNapomenaForm);
		
		// Layout: spl holds the student form on top and tab below. Tab's first page is sp2, which
		// shows the study form above tab1 (additional information and study notes); its second
		// page shows the student notes.
		SplitFrameContainer spl = new SplitFrameContainer();
		SplitFrameContainer sp2 = new SplitFrameContainer();

		TabbedFrameContainer tab1 = new TabbedFrameContainer();
		tab1.addFrameComponent(dodatneInfStudStudijVUMLForm, "Dodatne informacije");
		tab1.addFrameComponent(vStudStudijVUNapomenaForm, "Napomene uz studentov studij");
		
		sp2.addTopFrameComponent(studentStudijVUPDSForm);
		sp2.addBottomFrameComponent(tab1);
		
		TabbedFrameContainer tab = new TabbedFrameContainer();
		tab.addFrameComponent(sp2, "Studentovi poslijediplomski studiji na visokom učilištu");
		tab.addFrameComponent(vStudVUNapomenaForm, "Napomene uz studenta na visokom učilištu");

		spl.addTopFrameComponent(studentVUPDSForm);
		spl.addBottomFrameComponent(tab);
		addFrameComponent(spl);
		
		
		// The study form joins the student form's multi-form query under the path given; the same
		// pattern is repeated for each detail form below.
		studentStudijVUPDSForm.setMultiFormQueryEnabled(true);
		studentVUPDSForm.addMultiformQbeConnection(
			studentStudijVUPDSForm, "/studentStudijVUPDS/studVU");
		
		// Study rows follow the displayed student through the pair sifVU and JMBAG, used both as
		// the master's fields and as the detail's matching fields.
		Object[] bf1 = {"F.sifVU", "F.JMBAG"};
		bindMDForms(studentVUPDSForm, studentStudijVUPDSForm, bf1, bf1);

		// Additional information follows the selected study by the three-part key JMBAG, sifVU and
		// paralelniStudij, since one student can hold several parallel studies at the same
		// institution.
		dodatneInfStudStudijVUMLForm.setMultiFormQueryEnabled(true);
		studentStudijVUPDSForm.addMultiformQbeConnection(dodatneInfStudStudijVUMLForm,
				"/dodatneInfStudStudijVU/studStudijVU");
		Object[] bf4 = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
		bindMDForms(studentStudijVUPDSForm, dodatneInfStudStudijVUMLForm, bf4, bf4);

		// Student-level notes hang directly off the student form with the same two-field key as
		// the study form.
		vStudVUNapomenaForm.setMultiFormQueryEnabled(true);
		studentVUPDSForm.addMultiformQbeConnection(vStudVUNapomenaForm, "studVU");
		Object[] bf5 = {"F.sifVU", "F.JMBAG"};
		bindMDForms(studentVUPDSForm, vStudVUNapomenaForm, bf5, bf5);

		// Study notes use the same three-field key as the additional-information form, so both
		// tabs under the study form change together when another study is selected.
		vStudStudijVUNapomenaForm.setMultiFormQueryEnabled(true);
		studentStudijVUPDSForm.addMultiformQbeConnection(vStudStudijVUNapomenaForm, "studStudijVU");
		Object[] bf6 = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
		bindMDForms(studentStudijVUPDSForm, vStudStudijVUNapomenaForm, bf6, bf6);

		// Registers the student list window for this frame.
		bindList(STUDENTVUPDS_LISTA_NAME, STUDENTVUPDS_LISTA_TITLE,
				STUDENTVUPDS_LISTA_CLASS);
		
		// Free-form student lookup: the form's JMBAG is matched against JMBAG in the student
		// window. customizeOpening disables querying on that window's personal-data fields.
		Object[] bfFkStud = {"F.JMBAG"};
		Object[] bfPkStud = {"F.JMBAG"};
		bindLookup("Lookup free", STUDOP_TITLE, STUDOP_NAME, STUDOP_MENU,
				STUDOP_CLASS, studentVUPDSForm, bfFkStud, bfPkStud);

		// Institution list lookup: the form's sifVU maps onto sifOrgJed in the institution list,
		// so the field names differ on each side.
		Object[] bfFkOrgJed = {"F.sifVU"};
		Object[] bfPkOrgJed = {"F.sifOrgJed"};
		bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME,
				USERVU_LISTA_MENU, USERVU_LISTA_CLASS, studentVUPDSForm,
				bfFkOrgJed, bfPkOrgJed);

		// The same key arrays feed both the single-record lookup here and the list lookup
		// registered further down for the same code.
		Object[] bfFkRazlprestprava = {"F.sifRazlPrestPrava"};
		Object[] bfPkRazlprestprava = {"F.sifRazlPrestPrava"};
		bindLookup("Lookup free", RAZLPRESTPRAVA_TITLE, RAZLPRESTPRAVA_NAME,
				RAZLPRESTPRAVA_MENU, RAZLPRESTPRAVA_CLASS, studentVUPDSForm,
				bfFkRazlprestprava, bfPkRazlprestprava);

		// Index-type and special-status lookups are bound to the study form, not the student form,
		// because those codes are fields of a study row.
		Object[] bfFkTipIndeks = {"F.oznTipIndeks"};
		Object[] bfPkTipIndeks = {"F.oznTipIndeks"};
		bindLookup("Lookup free", TIPINDEKS_TITLE, TIPINDEKS_NAME, TIPINDEKS_MENU,
				TIPINDEKS_CLASS, studentStudijVUPDSForm, bfFkTipIndeks, bfPkTipIndeks);
		bindLookup("Lookup grid", TIPINDEKS_LISTA_TITLE, TIPINDEKS_LISTA_NAME,
				TIPINDEKS_LISTA_MENU, TIPINDEKS_LISTA_CLASS, studentStudijVUPDSForm,
				bfFkTipIndeks, bfPkTipIndeks);

		Object[] bfFkPosStat = {"F.sifPosStat"};
		Object[] bfPkPosStat = {"F.sifPosStat"};
		bindLookup("Lookup free", POSSTAT_TITLE, POSSTAT_NAME, POSSTAT_MENU,
				POSSTAT_CLASS, studentStudijVUPDSForm, bfFkPosStat, bfPkPosStat);
		bindLookup("Lookup grid", POSSTAT_LISTA_TITLE, POSSTAT_LISTA_NAME,
				POSSTAT_LISTA_MENU, POSSTAT_LISTA_CLASS, studentStudijVUPDSForm,
				bfFkPosStat, bfPkPosStat);

		// The student special-status list is matched on JMBAG, sifVU and sifPosStat together.
		// canOpenLookup blocks it while the study form is in query state, and customizeOpening
		// presets its sifVU.
		Object[] bfFkStudPosStat = {"F.JMBAG", "F.sifVU", "F.sifPosStat"};
		Object[] bfPkStudPosStat = {"F.JMBAG", "F.sifVU", "F.sifPosStat"};
		bindLookup("Lookup grid", STUDPOSSTAT_LISTA_TITLE, STUDPOSSTAT_LISTA_NAME,
				STUDPOSSTAT_LISTA_MENU, STUDPOSSTAT_LISTA_CLASS, studentStudijVUPDSForm,
				bfFkStudPosStat, bfPkStudPosStat);

		bindLookup("Lookup grid", RAZLPRESTPRAVA_LISTA_TITLE,
				RAZLPRESTPRAVA_LISTA_NAME, RAZLPRESTPRAVA_LISTA_MENU,
				RAZLPRESTPRAVA_LISTA_CLASS, studentVUPDSForm,
				bfFkRazlprestprava, bfPkRazlprestprava);

		// Place lookups use the composite key of country mark and postal mark, which must be given
		// together.
		Object[] bfFkMjesto = {"F.oznDrzava", "F.postOzn"};
		Object[] bfPkMjesto = {"F.oznDrzava", "F.postOzn"};
		bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU,
				MJESTO_CLASS, studentVUPDSForm, bfFkMjesto, bfPkMjesto);
		bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME,
				MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS, studentVUPDSForm,
				bfFkMjesto, bfPkMjesto);
	}

	/**
	 * Builds the custom actions: GUI version 1 puts them in toolbar menus, and any other version
	 * puts them in side-bar task panes. Only the side-bar layout offers ISPISNICA and
	 * NAPOMENE_UZ_STUDENTA.
	 */
	@Override
	public void addCustomToolbarButtons() {
		// In the version 1 menu a separator divides the identity and password items from the study
		// and e-mail items.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), 
				new JComponent[] { new JMenuItem(ZATRAZIVID),
					new JMenuItem(BRISIVID),
					new JMenuItem(PARAMETRI_ISPISA_AAI),
					new JMenuItem(ZATRAZI_LOZINKU),
					new JMenuItem(ZATRAZI_LOZINKU_SVI),
					new JMenuItem(BRISI_ISTEKLE_EI),
					new JMenuItem(ISPRAVAK_AAI_PODATAKA),
					new JSeparator(),
					new JMenuItem(ZAVRSI_STUDIJ),
					new JMenuItem(AKTIVIRAJ_STUDIJ),
					new JMenuItem(DEAKTIVIRAJ_EMAIL)}
			);

			// The status-repair item is offered only when Globals.isDjelatnikCP is set;
			// isActionPermittedByFrame adds record and institution conditions on top of that.
			if(Globals.isDjelatnikCP) {
				addCustomToolbarMenuButton(new ToolbarMenuButton(ADMINISTRATOR), 
					new JComponent[] { new JMenuItem(POPRAVAK_STATUSA_EI)}
				);
			}
		}
		else {
			// The side-bar gaps only space out the links. Every link is built from a caption
			// field, so the text it shows is also the action string it sends back.
			addCustomSideBarTaskPane("AAI", new JComponent[] {
				createLinkButtonForSideBar(ZATRAZIVID), createSideBarGap(),
				createLinkButtonForSideBar(BRISIVID), createSideBarGap(),
				createLinkButtonForSideBar(PARAMETRI_ISPISA_AAI), createSideBarGap(),
				createLinkButtonForSideBar(ZATRAZI_LOZINKU), createSideBarGap(),
				createLinkButtonForSideBar(ZATRAZI_LOZINKU_SVI), createSideBarGap(),
				createLinkButtonForSideBar(BRISI_ISTEKLE_EI), createSideBarGap(),
				createLinkButtonForSideBar(ISPRAVAK_AAI_PODATAKA)
				});

			// Tools pane: finishing, reactivating a study, opening the notes window and
			// deactivating the student's e-mail.
			addCustomSideBarTaskPane(ALATI, 
				new JComponent[] { createLinkButtonForSideBar(ZAVRSI_STUDIJ), createSideBarGap(),
					createLinkButtonForSideBar(AKTIVIRAJ_STUDIJ), createSideBarGap(),
					createLinkButtonForSideBar(NAPOMENE_UZ_STUDENTA), createSideBarGap(),
					createLinkButtonForSideBar(DEAKTIVIRAJ_EMAIL)}
			);

			addCustomSideBarTaskPane("Ispis", 
				new JComponent[] { createLinkButtonForSideBar(ISPISNICA)}
			);

			if(Globals.isDjelatnikCP) {
				addCustomSideBarTaskPane(ADMINISTRATOR, 
					new JComponent[] { createLinkButtonForSideBar(POPRAVAK_STATUSA_EI)}
				);
			}
		}
	}

	/**
	 * Dispatches an action by comparing it with the caption fields. Unknown strings are ignored,
	 * and each branch either opens a dialog or calls one private handler.
	 */
	@Override
	public void executeCustomAction(String action) {
		if(action.equals(ZATRAZIVID))
		{
			// Flags the student form to request an electronic identity and puts it into update
			// mode. The request is written when the user saves that form, not here.
			studentVUPDSForm.setZatraziVID(true);
			studentVUPDSForm.initUpdate();
		}
		else if(action.equals(BRISIVID)) {
			brisanjeEI();
		}
		else if(action.equals(PARAMETRI_ISPISA_AAI)) {
			// Same dialog class as the password actions, but opened visibly here with the third
			// flag true, so the user edits the print parameters instead of printing.
			AAILozinkaParamDialog dialog = new AAILozinkaParamDialog(this
					, "Parametri za ispis AAI@EduHr korisničkih podataka"
					, true, false);
			dialog.setLocation(GUIApplicationContext.getCenteredOnParent(dialog, this));
			dialog.setVisible(true);
		}
		else if(action.equals(ZATRAZI_LOZINKU)) {
			stvoriIIspisiLozinku();
		}
		else if(action.equals(ZATRAZI_LOZINKU_SVI)) {
			stvoriIIspisiLozinkuSvi();
		}
		else if(action.equals(BRISI_ISTEKLE_EI)) {
			brisiIstekleEI();
		}
		else if(action.equals(ISPISNICA)) {
			printIspisnica();
		}
		else if(action.equals(ISPRAVAK_AAI_PODATAKA)) {
			// The correction dialog is opened for this frame; ispraviAAIPodatke is public and
			// carries out the correction procedure.
			IspravakAAIDialog isprAAIDialog=new IspravakAAIDialog(this, "Ispravak AAI podataka");
			isprAAIDialog.showDialogStudentPDS();
		}
		else if(action.equals(POPRAVAK_STATUSA_EI)) {
			popraviStatusEI();
		}
		else if(action.equals(ZAVRSI_STUDIJ)) {
			// One handler serves both directions: true records a withdrawal from the study and
			// false reactivates it.
			zavrsiAktivirajStudStudijVU(true);
		}
		else if(action.equals(AKTIVIRAJ_STUDIJ)) {
			zavrsiAktivirajStudStudijVU(false);
		}
		else if(action.equals(NAPOMENE_UZ_STUDENTA)) {
			napomeneUzStudenta();
		}
		else if(action.equals(DEAKTIVIRAJ_EMAIL)) {
			deaktivirajEMail();
		}
	}

	/**
	 * Enables each custom action from the current form states and field values, then defers to the
	 * parent for the final answer. A false from any branch here disables the action regardless of
	 * the parent.
	 */
	@Override
	public boolean isActionPermittedByFrame(String action) {
		boolean aaiSeKoristi;
		
		// Requesting an identity needs a fetched student with identity status N, AAI enabled for
		// the student's institution, and a true answer from isVUOdrzavaKrozISVUAAIVrPovezanost for
		// that institution with argument 2.
		if(action.equals(ZATRAZIVID)) {
			if (!studentVUPDSForm.getFsa().isDataState() ||
				!studentVUPDSForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("N"))
				return false;
			
			if(studentVUPDSForm.getFsa().isDataState()) {
			
				aaiSeKoristi = Globals.isAAIEnabled(studentVUPDSForm.getFormField("F.sifVU").getWrapperField().getString());
				
				if( !aaiSeKoristi || 
						!Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(
								studentVUPDSForm.getFormField("F.sifVU").getWrapperField().getString()
								,2)
					) {
					return false;
				}
			}
		} else if(action.equals(BRISIVID) || action.equals(ZATRAZI_LOZINKU) || action.equals(ZATRAZI_LOZINKU_SVI)) {
			// Deleting the identity and both password actions share one rule: a fetched student
			// whose identity status is K, under the same two institution checks as the request.
			if (!studentVUPDSForm.getFsa().isDataState() ||
				!studentVUPDSForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("K"))
				return false;
			
			if(studentVUPDSForm.getFsa().isDataState()) {
			
				aaiSeKoristi = Globals.isAAIEnabled(studentVUPDSForm.getFormField("F.sifVU").getWrapperField().getString());
				if( !aaiSeKoristi ||
						!Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(
								studentVUPDSForm.getFormField("F.sifVU").getWrapperField().getString()
								,2)
					) {
					return false;
				}
			}
		} else if(action.equals(BRISI_ISTEKLE_EI) || action.equals(PARAMETRI_ISPISA_AAI)) {
			// These two actions depend only on the logged-in institution from Globals.temUstanova,
			// so they stay available even when no student has been fetched.
			aaiSeKoristi = Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString());
			if( !aaiSeKoristi ||
					!Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(
							Globals.temUstanova.sifOrgJed.getString()
							,2)
				) {
				return false;
			}
		} else if(action.equals(ISPISNICA)) {
			// razlogPrestanakPrava 2 = ispis sa studija
			if (!studentStudijVUPDSForm.getFsa().isDataState() ||
				!studentVUPDSForm.getFsa().isDataState() ||
				studentStudijVUPDSForm.getFormField("F.razlogPrestanakPrava").getWrapperField().getIntValue() != 2)
				return false;
		} else if(action.equals(ISPRAVAK_AAI_PODATAKA)) {
			// Correction additionally needs the student form to be in a stable state, and it is
			// refused for statuses Z and B. Those are exactly the only statuses the repair action
			// below accepts, so on one record the two actions are never enabled at once.
			if (!studentVUPDSForm.getFsa().isDataState() || 
				!studentVUPDSForm.getFsa().isStableState() ||
				studentVUPDSForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("Z") ||
				studentVUPDSForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("B"))
				return false;
			
			if(studentVUPDSForm.getFsa().isDataState()) {
			
				aaiSeKoristi = Globals.isAAIEnabled(studentVUPDSForm.getFormField("F.sifVU").getWrapperField().getString());
				if( !aaiSeKoristi ||
						!Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(
								studentVUPDSForm.getFormField("F.sifVU").getWrapperField().getString()
								,2)
					) {
					return false;
				}
			}
		} else if(action.equals(POPRAVAK_STATUSA_EI)) {
			// Repair is enabled only for status Z or B, with a fetched student and both
			// institution checks passing.
			if(!studentVUPDSForm.getFsa().isDataState() ||
				(!studentVUPDSForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("Z") &&
				!studentVUPDSForm.getFormField("F.virtualIDstatus").getWrapperField().getFormatted().equals("B")) ||
				!Globals.isAAIEnabled(studentVUPDSForm.getFormField("F.sifVU").getWrapperField().getString()) ||
				!Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(
					studentVUPDSForm.getFormField("F.sifVU").getWrapperField().getString()
					,2)	
					
				)
				return false;
		} else if(action.equals(ZAVRSI_STUDIJ)) {
			// Withdrawal needs both forms fetched and a null withdrawal reason on the study.
			// zavrsiAktivirajStudStudijVU then writes reason 2, which disables this action and
			// enables AKTIVIRAJ_STUDIJ and ISPISNICA.
			if (!studentStudijVUPDSForm.getFsa().isDataState() ||
				!studentVUPDSForm.getFsa().isDataState() ||
				!studentStudijVUPDSForm.getFormField("F.razlogPrestanakPrava").getWrapperField().isNull()) {
				return false;
			}
		} else if(action.equals(AKTIVIRAJ_STUDIJ)) {
			// Reactivation needs reason 2 on the study and a null datIspis on the student record.
			// For example, a study with reason 2 whose student has a datIspis value stays inactive
			// until datIspis is cleared.
			if (!studentStudijVUPDSForm.getFsa().isDataState() ||
				!studentVUPDSForm.getFsa().isDataState() ||
				studentStudijVUPDSForm.getFormField("F.razlogPrestanakPrava").getWrapperField().getIntValue() != 2 ||
				!studentVUPDSForm.getFormField("F.datIspis").getWrapperField().isNull()) {
				return false;
			}
		} else if(action.equals(NAPOMENE_UZ_STUDENTA)) {
			// Notes are offered when either the student form or the study form has data and was
			// the last focused form; customizeOpening uses that same focus to choose the filter.
			if ((!studentVUPDSForm.getFsa().isDataState() || getLastFocusedForm() != studentVUPDSForm) &&
				(!studentStudijVUPDSForm.getFsa().isDataState() || getLastFocusedForm() != studentStudijVUPDSForm)) {
				return false;
			}
		} else if(action.equals(DEAKTIVIRAJ_EMAIL)) {
			// E-mail deactivation is refused once emailAktivan reads N, so the action cannot be
			// repeated on an already deactivated address.
			if (!studentVUPDSForm.getFsa().isDataState() ||
				studentVUPDSForm.getFormField("F.emailAktivan").getWrapperField().getFormatted().equals("N")) {
				return false;
			}
		}
		return super.isActionPermittedByFrame(action);
	}

	/**
	 * Only the notes window is opened modally; all other child windows follow the parent's rule.
	 */
	@Override
	protected boolean isOpeningModal(Object[] values) {
		if(values[0].toString().equals(NAPOMENEUZSTUDENTA_NAME))
			return true;
		return super.isOpeningModal(values);
	}

	/**
	 * Called after a child window is opened and lastChild points to it; each branch prepares one
	 * kind of child by its NAME, and other children are left unchanged.
	 */
	protected void customizeOpening() {
		// The child's default form is cast to ClassicForm before any branch runs, so every child
		// opened here must have a ClassicForm as its default form.
		ClassicForm childForm =
			(ClassicForm) lastChild.getDefaultForm();
		
		// The special-status list is preset to the study form's institution through a QBE string,
		// so it queries only rows of that institution.
		if (lastChild.getName().equals(STUDPOSSTAT_LISTA_NAME)) {
			WrapperField wf1 = studentStudijVUPDSForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
			wf2.setQbeString(wf1.getValue().toString());
		}
		else if (lastChild.getName().equals(STUDOP_NAME)) {
			// Querying is switched off for name, birth and birthplace fields in the student
			// window, so that window can be searched only by its remaining fields, such as JMBAG.
			childForm.getFormField("F.imeStud").setQueryEnabled(false);
			childForm.getFormField("F.prezStud").setQueryEnabled(false);
			childForm.getFormField("F.datRodj").setQueryEnabled(false);
			childForm.getFormField("F.spol").setQueryEnabled(false);
			childForm.getFormField("F.oznDrzavaRodj").setQueryEnabled(false);
			childForm.getFormField("F.postOznRodj").setQueryEnabled(false);
			childForm.getFormField("F.mjestoNazMjesto").setQueryEnabled(false);
		}
		else if (lastChild.getName().equals(BRISANJEISTEKLIHEI_LISTA_NAME)) {
			((StudIstekliEIBezUpisaUTekucuAkGodListaFrame) lastChild).setReferenca(studentVUPDSForm);
			// The expired-identity list is restricted to the logged-in institution and queried
			// immediately, so it opens already filled; setReferenca gives it the student form.
			FormField ff = childForm.getFormField("F.sifVU");
			WrapperField wf = ff.getWrapperField();
			wf.setQbeString(Globals.temUstanova.sifOrgJed.getFormatted());
			childForm.confirmQuery(true);
		}
		else if (lastChild.getName().equals(NAPOMENEUZSTUDENTA_NAME)) {
			WrapperField wf1 = studentVUPDSForm.getFormField("F.sifVU").getWrapperField();
			WrapperField wf2 = studentVUPDSForm.getFormField("F.JMBAG").getWrapperField();
			ClassicForm vStudVUNapomena2Form = 
                (ClassicForm) lastChild.getForm("vStudVUNapomena2");
			// The displayed institution and JMBAG are stored as user properties under names built
			// by the notes form.
			UserPropertyManager.setUserProperty(vStudVUNapomena2Form.getPropertyName(
				"SIF_VU"), wf1.getInteger().toString());
			UserPropertyManager.setUserProperty(vStudVUNapomena2Form.getPropertyName(
				"JMBAG"), wf2.getString());
			String dodatniUvjet = "";
			// The WHERE part is built only when both keys are present: for example, with both set
			// it compares vStudVUNapomena.sifVU and vStudVUNapomena.JMBAG with their quoted
			// formatted values.
			if(!wf1.isNull() && !wf2.isNull()) {
				dodatniUvjet = " vStudVUNapomena.sifVU = " +
						wf1.getQuotedFormatted() + " AND vStudVUNapomena.JMBAG = " +
						wf2.getQuotedFormatted();
			}
			// If the study form had focus and a parallel-study mark is present, the filter is
			// narrowed to that study's notes; otherwise all notes of the student are shown.
			if(this.getLastFocusedForm().equals(studentStudijVUPDSForm)) {
				WrapperField wf = studentStudijVUPDSForm.getFormField("F.paralelniStudij").getWrapperField();
				if(!wf.isNull())
					dodatniUvjet +=  " AND vStudVUNapomena.paralelniStudij = " + wf.getQuotedFormatted();
			}
			// The filter is set as a predefined WHERE part on the child's wrapper and the query
			// runs immediately.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
			childForm.confirmQuery();
		}
	}

	@Override
	public boolean canOpenLookup(Object[] values) {
		// QUERY_STARTED of the studij form is the query state, in which this list cannot be opened.
		if(values[0].equals(STUDPOSSTAT_LISTA_NAME) &&
			studentStudijVUPDSForm.getFsa().getState() == FSA.QUERY_STARTED) {
			// The refusal is shown to the user before returning false, so the caller does not need
			// to report it.
			MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
			return false;
		}
		return super.canOpenLookup(values);
	}

	/**
	 * Records a request to delete the student's electronic identity. A stored procedure decides
	 * what actually happens and returns a status code that picks the message shown.
	 */
	private void brisanjeEI() {
		
		// The fields below are read from the displayed record, so a fetched record is required
		// first.
		if(!studentVUPDSForm.getFsa().isDataState()) {
			MessageDialog.information(this, "Prvo je potrebno dohvatiti podatke.");
			return;
		}
		
		String jmbag=studentVUPDSForm.getFormField("F.JMBAG").getWrapperField().getFormatted();
		String sifVU=studentVUPDSForm.getFormField("F.sifVU").getWrapperField().getString();
		String aaiOznaka=studentVUPDSForm.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getString();
		
		if(MessageDialog.askConfirm(
			this, "Želite li zatražiti brisanje elektroničkog identiteta?"
			,"Brisanje elektroničkog identiteta"))
		{		
			// The procedure receives JMBAG quoted, sifVU as a bare number and the AAI user mark
			// quoted. When the mark is null an empty quoted string is passed instead, so the
			// argument list is always complete.
			String naredba = "EXECUTE PROCEDURE provjeriMozeBrisanjeObrisiEIStudent(" +
				studentVUPDSForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", " +
				sifVU + ", " +
				(aaiOznaka == null ? "''"
					: studentVUPDSForm.getFormField("F.AAIkorisnickaOznaka").getWrapperField().getQuotedFormatted()) +
				")";
			// Output holders filled by executeSelectIntoAndRelease in order: status code, then the
			// code and name of another institution that holds AAI data for this student, used in
			// several messages.
			IntegerField status = new IntegerField();
			IntegerField sifraVUsPodacima = new IntegerField();
			CharField nazivVUsPodacima = new CharField();
			
			try {
				// The unit of work is named after the student's JMBAG, and the record is refetched
				// after commit so the form shows the status the procedure left.
				beginWork("PROVJERA_ZAHTJEV_ZA_BRISANJEM_EI_" + jmbag);
				DbStatement.executeSelectIntoAndRelease(naredba, new WrapperField[] { status, sifraVUsPodacima, nazivVUsPodacima});
				commitWork();
				studentVUPDSForm.refetch();
			}
			catch(SQLException ex) {
				// On a database error the work is rolled back and the error, decoded by the
				// extended database exception interpreter, is shown before returning. If the
				// rollback itself fails, that second error is shown instead.
				try {
					rollbackWork();
					ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
					eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
					MessageDialog.error(this, eiei.interpret(ex, DbManager.getDefaultConnection(), null));
					return;
				}
				catch(SQLException ex1) {
					ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
					eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
					MessageDialog.error(this, eiei.interpret(ex1, DbManager.getDefaultConnection(), null));
				}
			}
			// Integer objects come from the output fields, and the institution code and name are
			// spliced into the messages for cases 2, 3, 4, 5, 6 and 9.
			Integer intStatus = status.getInteger();
			Integer intSifraVUsPodacima = sifraVUsPodacima.getInteger();
			String strNazivVUsPodacima = nazivVUsPodacima.getFormatted();
			String obavijest = "";
			// Codes 0 to 9 each have a message: 0 confirms the deletion request, and the others
			// explain why only part of the AAI data was changed. For example, status 2 with
			// institution 123 names that institution in its text.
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
			// Any other status leaves the message empty, and that empty message is still shown.
			default:
				break;
			}
			MessageDialog.information(this, obavijest);
		}
	}

	/**
	 * Confirms that an existing password will be overwritten, then creates and prints a new AAI
	 * password for the displayed student by calling ok() on a dialog that is never shown.
	 */
	private void stvoriIIspisiLozinku() {
		String upozorenje = "Ovom akcijom će se za prikazanog studenta stvoriti \n" +
			"nova AAI lozinka i ispisati pripadni korisnički podaci.\n" +
			"Ako student već ima lozinku, ta će lozinka biti prebrisana \n" +
			"i nema načina da ju obnovite.\n\n" +
			"VAŽNA NAPOMENA: nova lozinka ne vrijedi odmah nakon ispisa.\n" +
			"Treba pričekati neko vrijeme da se proslijedi u AAI imenik.\n\n" +
			"Želite li nastaviti akciju?\n";
		// Cancelling the warning ends the action before any dialog object is created.
		if(!MessageDialog.askConfirm(this, upozorenje, "UPOZORENJE"))
			return;
		// The last constructor flag false limits the run to the displayed student;
		// stvoriIIspisiLozinkuSvi passes true for all fetched students.
		AAILozinkaParamDialog dialog = new AAILozinkaParamDialog(this
				, "Ispis AAI@EduHr korisničkih podataka", false, false);
		dialog.ok();
	}
	
	/**
	 * Same flow as stvoriIIspisiLozinku but with the last dialog flag set to true, which this
	 * frame uses for all fetched students.
	 */
	private void stvoriIIspisiLozinkuSvi() {
		String upozorenje = "Ovom akcijom će se za SVE dohvaćene studente stvoriti \n" +
			"nova AAI lozinka i ispisati pripadni korisnički podaci.\n" +
			"Ako student već ima lozinku, ta će lozinka biti prebrisana \n" +
			"i nema načina da ju obnovite.\n\n" +
			"VAŽNA NAPOMENA: nova lozinka ne vrijedi odmah nakon ispisa.\n" +
			"Treba pričekati neko vrijeme da se proslijedi u AAI imenik.\n\n" +
			"Želite li nastaviti akciju?\n";
		if(!MessageDialog.askConfirm(this, upozorenje, "UPOZORENJE"))
			return;
		AAILozinkaParamDialog dialog = new AAILozinkaParamDialog(this
				, "Ispis AAI@EduHr korisničkih podataka", false, true);
		dialog.ok();
	}
	
	/**
	 * Opens the expired-identity list window; customizeOpening restricts it to the logged-in
	 * institution and runs its query.
	 */
	private void brisiIstekleEI() {
		Object[] values = { BRISANJEISTEKLIHEI_LISTA_NAME, BRISANJEISTEKLIHEI_LISTA_TITLE
				, BRISANJEISTEKLIHEI_LISTA_CLASS};
		openChild(values);
	}
        
	/**
	 * Lets support staff reset an electronic identity status that is stuck; the long HTML text
	 * explains the rules and must be accepted before anything runs.
	 */
	private void popraviStatusEI() {
		String msg =
			"<html>Ova opcija služi za popravak statusa elektroničkog identiteta u ISVU,<br>"+
			"u slučajevima kad je zbog pogreške ili nemogućnosti ažuriranja status ostao<br>" +
			"u 'Postavljen zahtjev za kreiranjem' ili 'Postavljen zahtjev za brisanjem'.<br>" +
			"Ostali statusi se ne mogu mijenjati pomoću ove opcije, jer korisnici mogu sami,<br>" +
			"koristeći opcije dostupne pod AAI, dovesti identitet u odgovarajući status.<br><br>"+
			"Opcija je omogućena samo djelatnicima Centra potpore ISVU-a, <br>za ustanove koje održavaju AAI imenik kroz ISVU.<br><br>" +
			"Treba je koristiti SAMO uz pisani zahtjev korisnika ili nakon primitka obavijesti<br>"+
			"koju je automatski poslala ISVU-AAI razmjena (na primjer, mail s listom osoba <br>za koje nije prošao update u ISVU, a dodane su u AAI).<br><br>"+
			"Ako je status el. identiteta 'Postavljen zahtjev za kreiranjem' i odgovarajući<br>"+
			"zahtjev za kreiranjem je uspješno obavljen, status identiteta će biti izmijenjen <br>"+
			"u 'Kreiran', a ako je došlo do pogreške kod kreiranja u 'Greška kod kreiranja'.<br><br>" +
			"Ako je status el. identiteta 'Postavljen zahtjev za brisanjem' i odgovarajući<br>"+
			"zahtjev za brisanjem je uspješno obavljen, status identiteta će biti izmijenjen<br>"+
			"u 'Nije kreiran', a ako je došlo do pogreške kod brisanja u 'Greška kod brisanja'.<br><br>"+
			"Ako odgovarajući zahtjev za kreiranjem, odnosno brisanjem još nije obrađen,<br>"+
			"popravak statusa el. identiteta nije moguć. Treba pričekati da ISVU-AAI razmjena<br>"+
			"obradi zahtjev i ažurira status u skladu s odgovorom AAI imenika ustanove,<br>"+ 
			"a tek ako ne uspije ažurirati status, koristiti opciju popravka.<br><br>"+
			"Ako nije moguće utvrditi kada je za dotični identitet postavljen zahtjev za <br>"+
			"kreiranjem, odnosno brisanjem ili pronaći po vremenu postavljanja odgovarajući<br>"+
			"zahtjev, izmjena statusa el. identiteta pomoću opcije popravka nije moguća.<br><br>";
		// The custom option labels replace the default buttons; the first option confirms.
		Object[] options = {"Popravi status elektroničkog identiteta", "Odustani"};
		if(MessageDialog.askConfirm(this, msg, "Popravak statusa elektroničkog identiteta", options)) {
			// Arguments come from the wrapper behind the student form, covering institution,
			// JMBAG, identity status, AAI mark, uid, e-mail and address. Only sifVU is passed
			// unquoted.
			StudentVUPDSWrapper wrapper = (StudentVUPDSWrapper)studentVUPDSForm.getWrapper();
			
			try {
				DbStatement.executeUpdateAndRelease(
				"EXECUTE PROCEDURE popraviVirtualIDStatusStudAdmin( "
					+ wrapper.sifVU.getString() + ", "
					+ wrapper.JMBAG.getQuotedFormatted() + ", "
					+ wrapper.virtualIDstatus.getQuotedFormatted() + ", "
					+ wrapper.AAIkorisnickaOznaka.getQuotedFormatted() + ", "
					+ wrapper.AAIuid.getQuotedFormatted() + ", "
					+ wrapper.emailNaVU.getQuotedFormatted() + ", "
					+ wrapper.oznDrzava.getQuotedFormatted() + ", "
					+ wrapper.postOzn.getQuotedFormatted() + ", "
					+ wrapper.ulicaBr.getQuotedFormatted() + " " + 
				")");
				// The success message is shown before the refetch, so it reflects only that the
				// procedure returned without an SQL error.
				MessageDialog.information("Popravak statusa elektroničkog identiteta studenta uspješno obavljen.");
				
				studentVUPDSForm.refetch();
			}
			catch(SQLException e) {
				// Errors go through the same interpreter as the other procedure calls here.
				ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
				eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
				MessageDialog.error(eiei.interpret(e, DbManager.getDefaultConnection(), null));
			}
		}
	}
	
	/**
	 * Prints the withdrawal certificate for the selected study as a PDF and opens it. The dialog
	 * supplies the file class, registry number and language.
	 */
	private void printIspisnica() {
		IspisnicaDialog ispisnicaDialog=new IspisnicaDialog(this, "Ispisnica");
		ispisnicaDialog.setLocation(GUIApplicationContext.getCenteredOnParent(ispisnicaDialog, this));
		ispisnicaDialog.setVisible(true);
		// Values are read only after the dialog reports it was not cancelled, so a cancelled
		// dialog never starts PDF creation.
		if(ispisnicaDialog.isCanceled()) {
			return;
		}
		String klasa=ispisnicaDialog.getKlasa();
		String urudzbeniBroj=ispisnicaDialog.getUrBroj();
		String oznJezik=ispisnicaDialog.getOznJezik();
		// The certificate kind depends on language: 6 for hr and 4 for any other code, so for
		// example en gives 4.
		Integer sifVrPotvrda=6;
		if(!oznJezik.equals("hr")) {
			sifVrPotvrda=4;
		}
		try {
			Ispisnica ispisnica = new Ispisnica(
					studentStudijVUPDSForm.getFormField("F.JMBAG").getWrapperField().getString(), 
					studentStudijVUPDSForm.getFormField("F.sifVU").getWrapperField().getInteger(), 
					studentStudijVUPDSForm.getFormField("F.paralelniStudij").getWrapperField().getString(), 
					klasa, urudzbeniBroj, oznJezik, sifVrPotvrda);
						
			File pdfTempFile = null;
			String pdfTempFileName = null;	
			try {
				// The PDF goes to a temporary file removed when the JVM exits; if the file cannot
				// be created the action stops with an error.
				pdfTempFile = File.createTempFile("potvrda", ".pdf");
				pdfTempFileName = pdfTempFile.getAbsolutePath();
				pdfTempFile.deleteOnExit();
			} catch (IOException io) {
				MessageDialog.error(this, "Za vrijeme otvaranja pdf dokumenta dogodila se nepredviđena pogreška: \n" + io.getMessage());
				return;
			}
			
			try {
				// A MultiLangXMLException lists names that have no translation. They are turned
				// into an HTML report through the missingLangData stylesheet and opened in the
				// browser instead of the PDF.
				ispisnica.createPDF(pdfTempFileName);
			} catch (MultiLangXMLException e) {
				try {
					String htmlFile = PropertyManager.getTempPath("potvrdaLangErr.html");
					XML2HTMLConverter.transform(e.getUnknownNames(), 
							ResourceManager.getDefaultXSLTStream("katalog/missingLangData.xsl"), htmlFile);
					OSCall.startBrowser(htmlFile);
					return;
				}
				catch (Exception e1) {
					// If building that report fails, the error is shown and control continues to
					// opening the PDF path.
					MessageDialog.error(this, "Za vrijeme otvaranja html dokumenta s opisom nepostojećih naziva dogodila se nepredviđena pogreška: \n" + e1.getMessage());
				}
			}
			OSCall.startBrowser(pdfTempFileName);
		} catch (SQLException e) {
			MessageDialog.error(this, e.getMessage());
			return;
		} catch (CustomException e) {
			MessageDialog.error(this, e.getMessage());
			return;
		}
	}
	
	/**
	 * Report preview for the whole master-detail frame; the student form permits Preview only in
	 * DATA state.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
	
	/**
	 * Applies AAI corrections to the displayed student through a stored procedure and refetches
	 * the student form on success. Every String argument must be non-null, since each one is
	 * tested or edited directly.
	 */
	public void ispraviAAIPodatke(String uid
			, String mail
			, String datumIsteka
			, String temeljnaPovezanost
			, String dodajPovezanostStudent
			, String dodajPovezanostSuradnik
			, String dodajPovezanostDjelatnik) {
		StudentVUPDSWrapper wrapper = (StudentVUPDSWrapper)studentVUPDSForm.getWrapper();
		hr.fer.zpm.db.wrapper.DateField datumIstekaField = new hr.fer.zpm.db.wrapper.DateField();
		try {
			// An empty expiry date becomes SQL NULL, and text that cannot be parsed as a date
			// stops the action with a message before any SQL runs.
			if(!datumIsteka.isEmpty()) {
				datumIstekaField.setString(datumIsteka);
			}
			else {
				datumIstekaField.setNull();
			}
		}
		catch(ConversionException e) {
			MessageDialog.error("Neispravno unesena vrijednost datuma isteka (pogrešan tip ili format).");
			return;
		}
		
		// The second procedure argument is always NULL. Empty uid or mail becomes NULL, while
		// temeljnaPovezanost and the three added links are always sent quoted, so an empty one
		// arrives as an empty string.
		try {
			// uid i mail upisuje korisnik, pa se navodnici udvostručuju
			DbStatement.executeUpdateAndRelease(
			"EXECUTE PROCEDURE ispraviAAIPodatke( "
				+ wrapper.sifVU.getString() + ", "
				+ "NULL, "
				+ wrapper.JMBAG.getQuotedFormatted() + ", "
				+ (uid.isEmpty() ? "NULL, ": ( "'" + uid.replace("'", "''") +"', "))
				+ (mail.isEmpty() ? "NULL, ": ( "'" + mail.replace("'", "''") + "', "))
				+ "'" + temeljnaPovezanost.replace("'", "''") + "', "
				+ datumIstekaField.getQuotedFormatted() + ", "
				+ "'" + dodajPovezanostStudent.replace("'", "''") + "', "
				+ "'" + dodajPovezanostSuradnik.replace("'", "''") + "', "
				+ "'" + dodajPovezanostDjelatnik.replace("'", "''") + "'"
				+ " )");
			// Success is reported only when the procedure raised no SQL error; the refetch then
			// shows the corrected values.
			MessageDialog.information("Ispravak AAI podataka uspješno obavljen.");
			studentVUPDSForm.refetch();
		}
		catch(SQLException e) {
			ExtendedInformixExceptionInterpreter eiei = new ExtendedInformixExceptionInterpreter();
			eiei.setDatabaseToolkit(DbManager.getDefaultToolkit());
			MessageDialog.error(eiei.interpret(e, DbManager.getDefaultConnection(), null));
		}
		
	}

	/**
	 * With zavrsi true, sets the chosen end date and withdrawal reason 2 on the selected study;
	 * with false, keeps the current end date and clears the reason. The change decides which of
	 * the two actions isActionPermittedByFrame enables next.
	 */
	private void zavrsiAktivirajStudStudijVU(boolean zavrsi) {
		// The end date is first copied from the study form, so reactivation writes the current
		// value back unchanged.
		hr.fer.zpm.db.wrapper.DateField datPravaDo = new DateField();
		datPravaDo.setValue(studentStudijVUPDSForm.getFormField("F.datPravaDo").getWrapperField().getValue());
		if(zavrsi) {
			// The date dialog is given a fixed size of 350 by 170, prefilled with the current end
			// date and centred on this frame; cancelling aborts without writing.
			DatumDialog datumDialog=new DatumDialog(this, "Datum prestanka prava studenta na studiju");
			datumDialog.setSize(new Dimension(350, 170));
			datumDialog.setDatum(studentStudijVUPDSForm.getFormField("F.datPravaDo").getWrapperField().getFormatted());
			datumDialog.setLocation(GUIApplicationContext.getCenteredOnParent(datumDialog, this));
			datumDialog.setVisible(true);
			if(datumDialog.isCanceled()) {
				return;
			}
			datPravaDo.setValue(datumDialog.getDateFieldDatum().getValue());
		}
		else {
			// Reactivation asks only for confirmation, since no new date is needed.
			if(!MessageDialog.askConfirm(this, "Želite li aktivirati studentov studij?"
					, "Aktiviranje studija studenta"))
				return;
		}
		// The UPDATE targets the study wrapper's update table and matches one study row on JMBAG,
		// sifVU and paralelniStudij. Reason 2 is written for withdrawal and NULL for reactivation.
		String updString = "UPDATE " + 
			studentStudijVUPDSForm.getWrapper().getTable().getUpdateName() +
			" SET datPravaDo = " + datPravaDo.getQuotedFormatted() + 
			", razlogprestanakPrava = " + (zavrsi ? "2" : "NULL") +
			" WHERE JMBAG = " +
			studentStudijVUPDSForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
			" AND sifVU = " +
			studentStudijVUPDSForm.getFormField("F.sifVU").getWrapperField().getInteger() +
			" AND paralelniStudij = " +
			studentStudijVUPDSForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted();

		try {
			// The update runs in a named unit of work. On failure the cursor is reset, the work is
			// rolled back and the error is shown; a failed rollback shows a generic SQL message
			// instead.
			beginWork("ispis_sa_studija");
			DbStatement.executeUpdateAndRelease(updString);
			commitWork();
			setDefaultCursor();
		} catch(SQLException e) {
			try {
				setDefaultCursor();
				rollbackWork();
			} catch(SQLException e2){
				setMessage(this, "Neobjašnjiva SQL pogreška!");
				return;
			}
			setMessage(e);
			return;
		}
		// The study form is refetched only after a commit, so the new reason and date appear
		// before the confirmation message.
		studentStudijVUPDSForm.refetch();
		if(zavrsi)
			MessageDialog.information("Ispis sa studija je evidentiran.");
		else
			MessageDialog.information("Studentov studij je aktiviran.");
	}

	/**
	 * Deactivates the student's e-mail through a stored procedure after a warning that only the
	 * student can reactivate it.
	 */
	private void deaktivirajEMail() {
		if(!MessageDialog.askConfirm(this , 
			"<html>Nakon deaktivacije e-mail adrese, <b>student neće dobivati obavijesti</b><br>" +
			"(studenti putem Studomata definiraju o kojim akcijama žele primati obavijesti).<br>" +
			"Ponovnu aktivaciju e-mail adrese može obaviti <b>isključivo student putem Studomata </b>.<br><br>" +
			"Želite li deaktivirati studentov e-mail?</html>",
			"Deaktivacija e-maila studenta"))
		return;
		// The procedure gets the quoted JMBAG and the bare integer sifVU of the displayed student.
		String updString = 
			"EXECUTE PROCEDURE deaktivEmailStud (" +
			studentVUPDSForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
			", " +
			studentVUPDSForm.getFormField("F.sifVU").getWrapperField().getInteger() +
			")";
		try {
			// Same commit-or-rollback pattern as the study update, then the student form is
			// refetched so emailAktivan reflects the change and the action becomes disabled.
			beginWork("deaktiviraj-email");
			DbStatement.executeUpdateAndRelease(updString);
			commitWork();
			setDefaultCursor();
		} catch(SQLException e) {
			try {
				setDefaultCursor();
				rollbackWork();
			} catch(SQLException e2){
				setMessage(this, "Neobjašnjiva SQL pogreška!");
				return;
			}
			setMessage(e);
			return;
		}
		studentVUPDSForm.refetch();
	}

	/**
	 * Opens the notes window; the modal opening and the student or study filter come from
	 * isOpeningModal and customizeOpening.
	 */
	private void napomeneUzStudenta() {
		Object[] values = { NAPOMENEUZSTUDENTA_NAME, NAPOMENEUZSTUDENTA_TITLE,
				NAPOMENEUZSTUDENTA_CLASS};
		openChild(values);
	}
}
