/*
 * Shows a master-detail frame for written-exam records: a header form sits above a grid form, and
 * the two are bound on F.sifVU and F.datumRok, with lookups that open other frames by class name.
 * Beyond the forms, it can publish results by running a stored procedure for each chosen subject
 * code, print results through a report dialog, and open a modal notice child that it pre-fills
 * through user properties. It also has one persisted option checkbox and two persisted column
 * toggles. Each toggle sets a static flag on IspitEvidPismWrapper and rebuilds the grid's fields.
 * The checkbox items are created in init, so addCustomToolbarButtons needs init to have run first.
 * isSifEnabled returns its verdict through the fields mozeObjavaRezultat and tekstObjava, which
 * objavaRezultata reads right after each call.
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
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.EvidPIspitGlavaForm;
import isvu.app.standalone.gui.form.ispit.IspitEvidPismListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.ispit.RezPismeniOglasDialog;
import isvu.app.standalone.gui.report.ispit.RezPismeniReport;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.ispit.IspitEvidPismWrapper;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.UIManager;
import javax.swing.border.Border;

/** 
 * Represents the definition of form-frame IspitEvidPismMDFrame
 * Creates  forms:
 *    EvidPIspitGlava
 *    IspitEvidPismLista
 */
public class IspitEvidPismMDFrame extends ClassicFormFrame {

	/**
	 * Each target below is a group of NAME, TITLE, optional MENU and CLASS constants. The CLASS
	 * value is a fully qualified class name passed as a plain string, so the compiler does not
	 * check it against any real class.
	 */
	public static final String EVIDPISIPITGLAVA_LISTA_NAME = "evidPIspitGlava_lista";

	public static final String EVIDPISIPITGLAVA_LISTA_TITLE = "Lista-Datumi ispita";

	public static final String EVIDPISIPITGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.EvidPIspitGlavaListaFrame";

	public static final String ROK_NAME = "rok";

	public static final String ROK_TITLE = "Rok";

	public static final String ROK_MENU = "Rok";

	public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";

	public static final String USERVU_LISTA_NAME = "userVU_lista";

	public static final String USERVU_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";

	public static final String USERVU_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";

	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	public static final String PRED_NAME = "pred";

	public static final String PRED_TITLE = "Predmet";

	public static final String PRED_MENU = "Predmet";

	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredLookupFrame";

	public static final String PRED_LISTA_NAME = "pred_lista";

	public static final String PRED_LISTA_TITLE = "Lista-Predmet";

	public static final String PRED_LISTA_MENU = "Lista-Predmet";

	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	public static final String VOSOBAUSTPUB_NAME = "vOsobaUstPub";

	public static final String VOSOBAUSTPUB_TITLE = "Osoba - izvo\u0111a\u010d predmeta";

	public static final String VOSOBAUSTPUB_MENU = "Osoba";

	public static final String VOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

	public static final String VOSOBAUSTPUB_LISTA_NAME = "vOsobaUstPub_lista";

	public static final String VOSOBAUSTPUB_LISTA_TITLE = "Lista osoba izvo\u0111a\u010da predmeta";

	public static final String VOSOBAUSTPUB_LISTA_MENU = "Lista osoba izvo\u0111a\u010da predmeta";

	public static final String VOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";

	public static final String DVORANA_NAME = "dvorana";

	public static final String DVORANA_TITLE = "Dvorana";

	public static final String DVORANA_MENU = "Dvorana";

	public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaFrame";

	/**
	 * Used together with the extra "terminPismeniLista" argument in the grid's term lookup in
	 * init.
	 */
	public static final String TERMIN_LISTA_NAME = "termin";

	public static final String TERMIN_LISTA_TITLE = "Termin pismenog ispita";

	public static final String TERMIN_LISTA_MENU = "Termin pismenog ispita";

	public static final String TERMIN_LISTA_CLASS = "isvu.app.standalone.gui.frame.ispit.IspitRaspPismMDFrame";

	/**
	 * These labels serve both as visible menu or link text and as the action keys compared in
	 * executeCustomAction and isActionPermittedByFrame. SVE_REKLAMACIJE is also the user-property
	 * key for the checkbox of the same name.
	 */
	public static final String ALATI = "Alati";

	public static final String OBJAVA = "Objava rezultata";

	public static final String PRINT_REZULTAT = "Ispis rezultata";

	public static final String SVE_REKLAMACIJE = "Uva\u017ei reklamacije svima";

	public static final String OBAVIJEST = "Obavijest uz ispitni rok";

	public static final String ROKOBAVIJEST_NAME = "rokObavijest";

	public static final String ROKOBAVIJEST_TITLE = "Obavijest uz ispitni rok";

	public static final String ROKOBAVIJEST_MENU = "Obavijest uz ispitni rok";

	public static final String ROKOBAVIJEST_CLASS = "isvu.app.standalone.gui.frame.basic.RokObavijestFrame";

	/**
	 * Created in init; its selection is stored under CENTAR_VU_I_IZVEDBA_PROP and mirrored into a
	 * static wrapper flag through handleListFormColumns.
	 */
	private JCheckBoxMenuItem prikaziCentarVU;

	private JCheckBoxMenuItem prikaziSmjerove;

	public static final String DODATNA_POLJA = "Dodatna polja";

	/**
	 * The two labels are not final because init replaces them with HTML versions for GUI version
	 * 2. isActionPermittedByFrame compares action names against whichever text was set.
	 */
	private String CENTAR_VU_I_IZVEDBA_LABELA = "Centar visokog u\u010dili\u0161ta i izvedba studija";

	private String SMJEROVI_I_IZB_GRUPE_LABELA = "Predmet upisan na el. strukt. studija (izbornoj grupi)";

	/**
	 * The user-property keys for the two column toggles; each stores "true" or "false". They are
	 * also the mode strings that handleListFormColumns switches on.
	 */
	private String CENTAR_VU_I_IZVEDBA_PROP = "ispitEvidPismMDFrame.centriVUInacinIzvedbe_prikaz";

	private String SMJEROVI_I_IZB_GRUPE_PROP = "ispitEvidPismMDFrame.smjeroviIizbGrupe_prikaz";

	/**
	 * Its state is persisted under SVE_REKLAMACIJE and exposed through uvaziSveReklamacije.
	 */
	private JCheckBoxMenuItem sveReklamacije;

	protected EvidPIspitGlavaForm evidPIspitGlava;

	protected IspitEvidPismListaForm ispitEvidPismLista;

	/**
	 * Works as an out-parameter of isSifEnabled: it is only meaningful right after that call.
	 */
	private boolean mozeObjavaRezultat;

	/**
	 * Holds the text output of the publish-check procedure; objavaRezultata puts it in the alert
	 * when a single subject cannot be published.
	 */
	private CharField tekstObjava = new CharField();

	public IspitEvidPismMDFrame() {
		setHelpIDString("ID_ispitEvidPism");
	}

	protected void init() {
		// The HTML labels must be assigned before the JCheckBoxMenuItems are built, because each
		// item takes its text from the field at construction time.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			CENTAR_VU_I_IZVEDBA_LABELA = "<html>Centar visokog u\u010dili\u0161ta i<br/>izvedba studija</html>";
			SMJEROVI_I_IZB_GRUPE_LABELA = "<html>Predmet upisan na <br/>el. strukt. studija (izbornoj grupi)</html>";
		}

		prikaziCentarVU = new JCheckBoxMenuItem(CENTAR_VU_I_IZVEDBA_LABELA);
		prikaziSmjerove = new JCheckBoxMenuItem(SMJEROVI_I_IZB_GRUPE_LABELA);

		prikaziCentarVU.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Boolean.toString gives "true" or "false", which init later matches with
				// equals("true") when it restores the state.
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
		sveReklamacije = new JCheckBoxMenuItem(SVE_REKLAMACIJE, false);
		// An ItemListener also fires on programmatic changes, so setSelected(true) a few lines
		// below writes the same value back to the property.
		sveReklamacije.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				UserPropertyManager.setUserProperty(SVE_REKLAMACIJE, new Boolean(sveReklamacije.isSelected()).toString());
			}
		});

		String sveReklamacijeString = UserPropertyManager.getUserProperty(SVE_REKLAMACIJE);
		// An empty property leaves the box at false from its constructor. Any non-empty value
		// other than "true" (case-insensitive) becomes false through Boolean.valueOf.
		if (!sveReklamacijeString.equals("")) {
			sveReklamacije.setSelected(Boolean.valueOf(sveReklamacijeString).booleanValue());
		}

		// Preview is allowed only when the form is enabled and its state machine is in DATA.
		// Every other action uses the base rule.
		evidPIspitGlava = new EvidPIspitGlavaForm(this) {
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				return super.isActionPermittedRoot(action);
			}
		};

		evidPIspitGlava.setEvidPismUsm("P");

		ispitEvidPismLista = new IspitEvidPismListaForm(this);
		ispitEvidPismLista.setCommitOnEveryRow(true);

		addForm(evidPIspitGlava);
		addForm(ispitEvidPismLista);

		ispitEvidPismLista.setMultiFormQueryEnabled(true);
		evidPIspitGlava.addMultiformQbeConnection(ispitEvidPismLista, "/ispitEvidPism/evidPIspitGlava");
		ispitEvidPismLista.getWrapper().setRetainMFQbeCond(true);

		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(evidPIspitGlava);
		spl.addBottomFrameComponent(ispitEvidPismLista);
		addFrameComponent(spl);

		// Only the exact string "true" selects a toggle; anything else, including an empty
		// property, gives false. handleListFormColumns is still called when the value is false,
		// because it assigns a static flag shared by every frame instance, and that flag may still
		// hold another instance's value.
		boolean oznaceno = false;
		if (UserPropertyManager.getUserProperty(CENTAR_VU_I_IZVEDBA_PROP).equals("true")) {
			oznaceno = true;
		} else {
			oznaceno = false;
		}
		prikaziCentarVU.setSelected(oznaceno);
		// An explicit call is needed because setSelected does not fire the ActionListener that
		// would otherwise apply the column setting. The call must come after ispitEvidPismLista
		// has been created.
		handleListFormColumns(CENTAR_VU_I_IZVEDBA_PROP, oznaceno);

		if (UserPropertyManager.getUserProperty(SMJEROVI_I_IZB_GRUPE_PROP).equals("true")) {
			oznaceno = true;
		} else {
			oznaceno = false;
		}
		prikaziSmjerove.setSelected(oznaceno);
		handleListFormColumns(SMJEROVI_I_IZB_GRUPE_PROP, oznaceno);

		// The same array serves as master and detail field list, so the header and the grid join
		// on fields with identical names.
		Object[] bfMasterDetail = { "F.sifVU", "F.datumRok" };
		bindMDForms(evidPIspitGlava, ispitEvidPismLista, bfMasterDetail, bfMasterDetail);

		bindList(EVIDPISIPITGLAVA_LISTA_NAME, EVIDPISIPITGLAVA_LISTA_TITLE, EVIDPISIPITGLAVA_LISTA_CLASS);

		// In most pairs the field names match on both sides. Two differ: F.sifVU is paired with
		// F.sifOrgJed for the org-unit list, and F.oznDjelPismeni with F.oznOsoba for the person
		// lookups.
		Object[] bfFkOrgJed = { "F.sifVU" };
		Object[] bfPkOrgJed = { "F.sifOrgJed" };

		Object[] bfFkRok = { "F.datumRok" };
		Object[] bfPkRok = { "F.datumRok" };

		Object[] bfFkPred = { "F.sifPred" };
		Object[] bfPkPred = { "F.sifPred" };

		Object[] bfFkVOsobaUstPub = { "F.oznDjelPismeni" };
		Object[] bfPkVOsobaUstPub = { "F.oznOsoba" };

		// The term lookup pairs five fields at once (hall, date, start hour, end hour and place
		// description), so picking a term fills all five.
		Object[] bfFkTermin = { "F.sifDvorana", "F.datumIspit", "F.satIspitOd", "F.satIspitDo", "F.opisMjestoPismeni" };
		Object[] bfPkTermin = { "F.sifDvorana", "F.datumIspit", "F.satIspitOd", "F.satIspitDo", "F.opisMjestoPismeni" };

		// The subject, person and term lookups attach to the grid form, and the rok and
		// institution lookups attach to the header. The rok and term bindings use the overload
		// with an extra string argument.
		bindLookup("Lookup free", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS, ispitEvidPismLista, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS, ispitEvidPismLista,
				bfFkPred, bfPkPred);
		bindLookup("Lookup free", ROK_MENU, ROK_NAME, ROK_TITLE, ROK_CLASS, evidPIspitGlava, "rok2Lista", bfFkRok, bfPkRok);
		bindLookup("Lookup free", USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE, USERVU_LISTA_CLASS, evidPIspitGlava,
				bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", VOSOBAUSTPUB_MENU, VOSOBAUSTPUB_NAME, VOSOBAUSTPUB_TITLE, VOSOBAUSTPUB_CLASS,
				ispitEvidPismLista, bfFkVOsobaUstPub, bfPkVOsobaUstPub);
		bindLookup("Lookup grid", VOSOBAUSTPUB_LISTA_MENU, VOSOBAUSTPUB_LISTA_NAME, VOSOBAUSTPUB_LISTA_TITLE,
				VOSOBAUSTPUB_LISTA_CLASS, ispitEvidPismLista, bfFkVOsobaUstPub, bfPkVOsobaUstPub);
		bindLookup("Lookup grid", TERMIN_LISTA_MENU, TERMIN_LISTA_NAME, TERMIN_LISTA_TITLE, TERMIN_LISTA_CLASS,
				ispitEvidPismLista, "terminPismeniLista", bfFkTermin, bfPkTermin);

	}

	public void addCustomToolbarButtons() {
		// GUI version 1 puts every action and checkbox in one Alati toolbar menu. Any other
		// version spreads them over sidebar task panes and collapses two of them. Both branches
		// reuse the same JCheckBoxMenuItem instances from init.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI), new JComponent[] { new JMenuItem(OBJAVA),
					new JMenuItem(PRINT_REZULTAT), new JSeparator(), new JMenuItem(OBAVIJEST), new JSeparator(),
					sveReklamacije, new JSeparator(), prikaziCentarVU, prikaziSmjerove });
		} else {
			prikaziCentarVU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			prikaziSmjerove.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			addCustomSideBarTaskPane(DODATNA_POLJA, new JComponent[] { prikaziCentarVU, createSideBarGap(), prikaziSmjerove });
			addCustomSideBarTaskPane("Dodatne akcije", new JComponent[] { createLinkButtonForSideBar(OBJAVA),
					createLinkButtonForSideBar(PRINT_REZULTAT), createSideBarGap(), createLinkButtonForSideBar(OBAVIJEST) });
			sveReklamacije.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			sveReklamacije.setForeground(UIManager.getColor("JLinkButton.linkColor"));
			addCustomSideBarTaskPane("Opcija", new JComponent[] { sveReklamacije });
			setTaskPaneCollapsed("Aktivno polje", true);
			setTaskPaneCollapsed(DODATNA_POLJA, true);
		}
	}

	/**
	 * Unrecognised actions are ignored. The checkbox items are not routed here because they have
	 * their own listeners. OBAVIJEST opens a child frame, and customizeOpening then pre-fills it.
	 */
	public void executeCustomAction(String action) {
		if (action.equals(OBJAVA)) {
			objavaRezultata();
		} else if (action.equals(PRINT_REZULTAT)) {
			ispisRezultata();
		} else if (action.equals(OBAVIJEST)) {
			Object values[] = { ROKOBAVIJEST_NAME, ROKOBAVIJEST_TITLE, ROKOBAVIJEST_CLASS };
			openChild(values);
		}
	}

	protected boolean isOpeningModal(Object values[]) {
		// values[0] is compared by identity with the constant object that executeCustomAction
		// passes, so only the notice child opens modal; every other child takes the base decision.
		if (values[0] == ROKOBAVIJEST_NAME) {
			return true;
		}
		return super.isOpeningModal(values);
	}

	protected boolean isActionPermittedByFrame(String action) {
		// Publishing, printing and the complaints option all require the header to hold fetched
		// data and the header form to be enabled.
		if ((action.equals(OBJAVA)) || (action.equals(PRINT_REZULTAT)) || (action.equals(SVE_REKLAMACIJE))) {
			return evidPIspitGlava.getFsa().isDataState() && !evidPIspitGlava.getFormFsa().isDisabled();
		}

		// The notice also needs the grid to be in a stable state, because customizeOpening reads
		// the grid's current subject and date.
		if (action.equals(OBAVIJEST)) {
			return evidPIspitGlava.getFsa().isDataState() && ispitEvidPismLista.getFsa().isStableState();
		}

		// For the column toggles: if the header is stable but holds no data, the base rule
		// decides. Otherwise the toggle is refused while the grid's grid state is unstable,
		// because toggling rebuilds the grid's fields and may refetch. When the grid is stable,
		// control falls through to the base rule.
		if (action.equals(CENTAR_VU_I_IZVEDBA_LABELA) || action.equals(SMJEROVI_I_IZB_GRUPE_LABELA)) {
			if (evidPIspitGlava.getFsa().isStableState() && (!evidPIspitGlava.getFsa().isDataState())) {
				return super.isActionPermittedByFrame(action);
			} else {
				if (!ispitEvidPismLista.getGridFsa().isStableState()) {
					return false;
				}
			}
		}

		return super.isActionPermittedByFrame(action);
	}

	protected void customizeOpening() {
		// lastChild is the child frame that has just opened. Its default form is cast to
		// ClassicForm so its fields and query manager can be set before the user sees it.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		if (lastChild.getName().equals(VOSOBAUSTPUB_LISTA_NAME)) {

			FormField predField = ispitEvidPismLista.getFormField("F.sifPred");
			WrapperField predWrapper = predField.getWrapperField();
			WrapperField datumRokWrapper = evidPIspitGlava.getFormField("F.datumRok").getWrapperField();

			WrapperField sifVuWrapper = evidPIspitGlava.getFormField("F.sifVU").getWrapperField();
			WrapperField childSifUstWrapper = childForm.getFormField("F.sifUstanova").getWrapperField();

			// When the header has an institution code, the person list's F.sifUstanova query field
			// is pre-filled with that code as QBE text.
			if (!sifVuWrapper.isNull()) {
				childSifUstWrapper.setQbeString(sifVuWrapper.getValue().toString());
			}
			// With a subject in the current grid row, the list is limited to persons in izvodjac
			// for that subject whose osobaUstAktivnaNaDan check on the header's rok date returns
			// 'D'. Without a subject, it is limited to persons who teach any subject of
			// Globals.temUstanova's unit. Values are spliced into the SQL as quoted formatted
			// text.
			if (!predWrapper.isNull()) {
				childForm.getWrapper()
						.getQBEManager()
						.setPredefinedWherePart(
								" vOsobaUstPub.oznOsoba IN (SELECT oznOsoba FROM izvodjac "
										+ " WHERE sifPred = " + predWrapper.getQuotedFormatted() + " "
										+ ") AND osobaUstAktivnaNaDan (vOsobaUstPub.oznOsoba, "
										+ "vOsobaUstPub.sifUstanova, " + datumRokWrapper.getQuotedFormatted() + ") = 'D'");
			} else {
				childForm.getWrapper()
						.getQBEManager()
						.setPredefinedWherePart(
								" vOsobaUstPub.oznOsoba IN"
										+ " (SELECT izvodjac.oznOsoba"
										+ " FROM izvodjac, vPred "
										+ " WHERE izvodjac.sifPred = vPred.sifPred AND vPred.sifVU = "
										+ Globals.temUstanova.sifOrgJed.getQuotedFormatted() + " )");
			}
		} else if (lastChild.getName().equals(ROKOBAVIJEST_NAME)) {
			// The notice child gets its context through user properties keyed by its own form's
			// property names: the header's institution, plus the subject and rok date taken from
			// the current grid row rather than the header.
			WrapperField wfSifVU = evidPIspitGlava.getFormField("F.sifVU").getWrapperField();
			WrapperField wfSifPred = ispitEvidPismLista.getFormField("F.sifPred").getWrapperField();
			WrapperField wfDatumRok = ispitEvidPismLista.getFormField("F.datumRok").getWrapperField();
			ClassicForm rokObavijestForm = (ClassicForm) lastChild.getForm("rokObavijest");

			UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_VU"), wfSifVU.getInteger().toString());
			UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("SIF_PRED"), wfSifPred.getInteger().toString());
			UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("DATUM_ROK"), wfDatumRok.getFormatted());

			CharField oznVrstaRok = new CharField();
			// The rok kind comes from the first matching rok row for the grid's current subject
			// and date, as found by getOznVrstaRok.
			oznVrstaRok = getOznVrstaRok();

			UserPropertyManager.setUserProperty(rokObavijestForm.getPropertyName("OZN_VRSTA_ROK"), oznVrstaRok.getString()
					.toString());

			// The query is filtered and run only when the subject and the date are both present;
			// otherwise the child opens with no predefined query.
			if ((!wfSifPred.isNull()) && (!wfDatumRok.isNull())) {
				String dodatniUvjet = " rokObavijest.sifPred = " + wfSifPred.getQuotedFormatted()
						+ " AND rokObavijest.datumRok = " + wfDatumRok.getQuotedFormatted()
						+ " AND rokObavijest.oznVrstaRok = " + oznVrstaRok.getQuotedFormatted();
				// The query must be entered with initQuery before the predefined where-part is
				// set, and confirmQuery then runs the query with that condition.
				childForm.initQuery();
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
				childForm.confirmQuery();
			}
		}
	}

	/**
	 * Collects distinct subject codes in grid-row order and keeps the name from each code's first
	 * row. For example, rows with sifPred 101, 205, 101 give sifList [101, 205]. The later
	 * branches set selectedSifList to null to mean that nothing will be published.
	 */
	protected void objavaRezultata() {
		Map sifMap = new HashMap();
		List sifList = new ArrayList();
		int count = ispitEvidPismLista.getRowCount();
		for (int i = 0; i < count; i++) {
			Integer sif = ispitEvidPismLista.getInteger(ispitEvidPismLista.getFormField("F.sifPred"), i);
			String naz = ispitEvidPismLista.getString(ispitEvidPismLista.getFormField("F.nazPred"), i);
			if (!sifMap.containsKey(sif)) {
				sifMap.put(sif, naz);
				sifList.add(sif);
			}
		}
		WrapperField datumRok = evidPIspitGlava.getFormField("F.datumRok").getWrapperField();

		List selectedSifList = sifList;
		if (sifList.isEmpty()) {
			return;
		}

		// With two or more distinct subjects the user picks them in a dialog; with exactly one,
		// that subject is checked directly and no dialog is shown. With an empty list, nothing
		// is done.
		if (sifList.size() > 1) {
			JPanel mainPane = new JPanel();
			mainPane.setLayout(new BorderLayout());

			JPanel innerPanel = new JPanel();
			innerPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
			innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.X_AXIS));

			JPanel sifPanel = new JPanel();
			sifPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
			sifPanel.setLayout(new GridLayout(sifList.size(), 1, 5, 5));

			JPanel nazPanel = new JPanel();
			nazPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
			nazPanel.setLayout(new GridLayout(sifList.size(), 1, 5, 5));

			JPanel flagPanel = new JPanel();
			flagPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
			flagPanel.setLayout(new GridLayout(sifList.size(), 1, 5, 5));

			List cbList = new ArrayList();

			for (int i = 0; i < sifList.size(); i++) {
				Integer sif = (Integer) sifList.get(i);
				String naz = (String) sifMap.get(sif);

				// Runs the database check for this subject and the header's rok date. The answer
				// comes back in mozeObjavaRezultat, so it must be read right after the call,
				// before the next subject overwrites it.
				isSifEnabled(sif, datumRok.getQuotedFormatted());
				boolean enabled = mozeObjavaRezultat;

				JLabel rowLabel = new JLabel(sif.toString());
				rowLabel.setEnabled(enabled);
				sifPanel.add(rowLabel);

				rowLabel = new JLabel(naz);
				rowLabel.setEnabled(enabled);
				nazPanel.add(rowLabel);

				JCheckBox cb = new JCheckBox();
				// A disabled box cannot be ticked, and the collection loop after the dialog also
				// requires isEnabled. Subjects that fail the check can therefore never be
				// published from here.
				cb.setEnabled(enabled);
				cbList.add(cb);

				flagPanel.add(cb);
			}

			JPanel upperPanel = new JPanel();
			JLabel label = new JLabel("\u0160ifra      ");
			upperPanel.add(label);
			upperPanel.add(Box.createHorizontalGlue());
			upperPanel.add(new JLabel("         Naziv predmeta"));
			upperPanel.add(Box.createHorizontalGlue());
			upperPanel.add(new JLabel("           Objaviti?"));

			innerPanel.add(sifPanel);
			innerPanel.add(nazPanel);
			innerPanel.add(flagPanel);

			// Caps the scroll area's preferred height at 230 px and widens it by 15 px. For
			// example, a preferred 180x300 becomes 195x230, so long lists scroll instead of
			// growing the dialog.
			JScrollPane scroll = new JScrollPane(innerPanel) {
				public Dimension getPreferredSize() {
					int maxh = 230;
					Dimension prefDim = super.getPreferredSize();
					if (prefDim.height > maxh) {
						prefDim.height = maxh;
					}
					prefDim.width += 15;
					return prefDim;
				}
			};

			Border etched = BorderFactory.createEtchedBorder();
			Border empty = BorderFactory.createEmptyBorder(6, 6, 6, 6);
			Border compound = BorderFactory.createCompoundBorder(empty, etched);

			Border empty2 = BorderFactory.createEmptyBorder(6, 6, 6, 12);

			scroll.setBorder(BorderFactory.createCompoundBorder(compound, empty2));

			mainPane.add(upperPanel, BorderLayout.NORTH);
			mainPane.add(scroll, BorderLayout.CENTER);

			Object[] options = { "Objavi rezultat", "Odustani" };

			int option = JOptionPane.showOptionDialog(this, mainPane, "Izbor predmeta za objavu rezultata",
					JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);

			// showOptionDialog returns the index of the chosen option. OK_OPTION equals 0, which
			// is the index of "Objavi rezultat". Choosing "Odustani" returns 1 and closing the
			// dialog returns CLOSED_OPTION (-1), and both cancel.
			if (option == JOptionPane.OK_OPTION) {
				selectedSifList = new ArrayList();
				for (int i = 0; i < cbList.size(); i++) {
					JCheckBox cb = (JCheckBox) cbList.get(i);
					if (cb.isSelected() && cb.isEnabled()) {
						selectedSifList.add(sifList.get(i));
					}
				}
				if (selectedSifList.size() == 0) {
					setMessage("Nije izabran niti jedan predmet!\n"
							+ "Rezultati pismenog dijela ispita za predmete za koje \n"
							+ "nije prije objavljen rezultat, ne\u0107e biti vidljivi na web-u!", Message.ALERT);
					selectedSifList = null;
				}
			} else {
				selectedSifList = null;
			}
		} else {
			// With a single subject there is no dialog. It is published only if the check allows
			// it; otherwise an alert quoting tekstObjava is shown and nothing is run.
			Integer sif = (Integer) sifList.get(0);
			String naz = (String) sifMap.get(sif);
			selectedSifList = new ArrayList();
			isSifEnabled(sif, datumRok.getQuotedFormatted());
			if (mozeObjavaRezultat) {
				selectedSifList.add(sifList.get(0));
			} else {
				selectedSifList = null;
				setMessage("Nije mogu\u0107e objavljivanje rezultata pismenih za prikazani predmet i datum roka - \n"
						+ tekstObjava.getString() + "!", Message.ALERT);
			}
		}
		if (selectedSifList != null) {
			// Declining the confirmation returns before any database work starts.
			if (!MessageDialog
					.askConfirm(
							this,
							"Nakon objavljivanja rezultata, rezultati pismenih ispita \u0107e biti vidljivi na web-u\n\u017delite li objaviti rezultate pismenih ispita?",
							"Objavljivanje rezultata pismenih ispita na web-u")) {
				return;
			}
			try {
				// The statement is prepared once and executed for each chosen code, with the code
				// as parameter 1 and the header's rok date as parameter 2, all inside one unit of
				// work. An SQLException at any code shows the message and rolls the unit back, so
				// updates made earlier in the loop are not committed. An error during rollback is
				// ignored.
				beginWork("OBJ_REZ_PISM");

				String sql = "EXECUTE PROCEDURE updObjavRezultatPismeni(?,?)";

				DbPreparedStatement prepStmt = new DbPreparedStatement();
				prepStmt.prepareStatement(sql);

				// One IntegerField is reused for every code; its value is reset before each
				// execution.
				IntegerField sifF = new IntegerField();

				for (int i = 0; i < selectedSifList.size(); i++) {
					Integer sif = (Integer) selectedSifList.get(i);

					sifF.setValue(sif);

					prepStmt.setValueFromWrapperField(1, sifF);
					prepStmt.setValueFromWrapperField(2, datumRok);

					prepStmt.executeUpdate();
				}

				commitWork();
			} catch (SQLException e) {
				setMessage(e);
				try {
					rollbackWork();
				} catch (SQLException e1) {
					;
				}
			}
		}

	}

	/**
	 * Splices the subject code and the already quoted date into an EXECUTE PROCEDURE text and
	 * reads two outputs: an integer flag and a text. Publishing is allowed only when the flag is
	 * exactly 1. On SQLException the message is shown and both fields keep their earlier values,
	 * because the assignments come after the call.
	 */
	protected void isSifEnabled(Integer sif, String datumRok) {
		String sql = "EXECUTE PROCEDURE mozeObjavaRezultatPismeni (" + sif.intValue() + "," + datumRok + ")";

		WrapperField wfs[] = { new IntegerField(), new CharField() };

		try {
			DbStatement.executeSelectIntoAndRelease(sql, wfs);
			mozeObjavaRezultat = false;
			tekstObjava.setString(wfs[1].getString());
			if (wfs[0].getIntValue() == 1)
				mozeObjavaRezultat = true;
		} catch (SQLException e) {
			setMessage(e);
		}
	}

	/**
	 * Reads oznVrstaRok from the first row of the rok table, whose name comes from RokWrapper,
	 * that matches the grid's current subject and date. On an SQL error it shows the message and
	 * returns null.
	 */
	private CharField getOznVrstaRok() {
		CharField oznVrstaRok = new CharField();
		RokWrapper rokWrapper = new RokWrapper();
		try {
			DbStatement.executeSelectIntoAndRelease("SELECT FIRST 1 oznVrstaRok FROM " + rokWrapper.getTableSelectName()
					+ " WHERE sifPred = "
					+ ispitEvidPismLista.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
					+ " AND datumRok = "
					+ ispitEvidPismLista.getFormField("F.datumRok").getWrapperField().getQuotedFormatted(),
					new WrapperField[] { oznVrstaRok });
			return oznVrstaRok;
		} catch (SQLException e) {
			setMessage(e);
			return null;
		}
	}

	/**
	 * Builds the same distinct code list as objavaRezultata. If the grid has rows, the chosen
	 * codes go to a RezPismeniReport built over the grid's wrapper and cursor.
	 */
	protected void ispisRezultata() {
		Map sifMap = new HashMap();
		List sifList = new ArrayList();
		int count = ispitEvidPismLista.getRowCount();
		for (int i = 0; i < count; i++) {
			Integer sif = ispitEvidPismLista.getInteger(ispitEvidPismLista.getFormField("F.sifPred"), i);
			String naz = ispitEvidPismLista.getString(ispitEvidPismLista.getFormField("F.nazPred"), i);
			if (!sifMap.containsKey(sif)) {
				sifMap.put(sif, naz);
				sifList.add(sif);
			}
		}
		WrapperField datumRok = evidPIspitGlava.getFormField("F.datumRok").getWrapperField();

		List selectedSifList = sifList;
		if (sifList.isEmpty()) {
			return;
		}

		// Same subject selection as in objavaRezultata, but every subject can be printed and the
		// database is not checked. An empty grid also does nothing.
		if (sifList.size() > 1) {
			JPanel mainPane = new JPanel();
			mainPane.setLayout(new BorderLayout());

			JPanel innerPanel = new JPanel();
			innerPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
			innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.X_AXIS));

			JPanel sifPanel = new JPanel();
			sifPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
			sifPanel.setLayout(new GridLayout(sifList.size(), 1, 5, 5));

			JPanel nazPanel = new JPanel();
			nazPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
			nazPanel.setLayout(new GridLayout(sifList.size(), 1, 5, 5));

			JPanel flagPanel = new JPanel();
			flagPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
			flagPanel.setLayout(new GridLayout(sifList.size(), 1, 5, 5));

			List cbList = new ArrayList();

			for (int i = 0; i < sifList.size(); i++) {
				Integer sif = (Integer) sifList.get(i);
				String naz = (String) sifMap.get(sif);

				boolean enabled = true;

				JLabel rowLabel = new JLabel(sif.toString());
				rowLabel.setEnabled(enabled);
				sifPanel.add(rowLabel);

				rowLabel = new JLabel(naz);
				rowLabel.setEnabled(enabled);
				nazPanel.add(rowLabel);

				JCheckBox cb = new JCheckBox();
				cb.setEnabled(enabled);
				cbList.add(cb);

				flagPanel.add(cb);
			}

			JPanel upperPanel = new JPanel();
			JLabel label = new JLabel("\u0160ifra      ");
			upperPanel.add(label);
			upperPanel.add(Box.createHorizontalGlue());
			upperPanel.add(new JLabel("              Naziv predmeta"));
			upperPanel.add(Box.createHorizontalGlue());
			upperPanel.add(new JLabel("                Ispis rezultata?"));

			innerPanel.add(sifPanel);
			innerPanel.add(nazPanel);
			innerPanel.add(flagPanel);

			JScrollPane scroll = new JScrollPane(innerPanel) {
				public Dimension getPreferredSize() {
					int maxh = 230;
					Dimension prefDim = super.getPreferredSize();
					if (prefDim.height > maxh) {
						prefDim.height = maxh;
					}
					prefDim.width += 15;
					return prefDim;
				}
			};

			Border etched = BorderFactory.createEtchedBorder();
			Border empty = BorderFactory.createEmptyBorder(6, 6, 6, 6);
			Border compound = BorderFactory.createCompoundBorder(empty, etched);

			Border empty2 = BorderFactory.createEmptyBorder(6, 6, 6, 12);

			scroll.setBorder(BorderFactory.createCompoundBorder(compound, empty2));

			mainPane.add(upperPanel, BorderLayout.NORTH);
			mainPane.add(scroll, BorderLayout.CENTER);

			Object[] options = { "Ispi\u0161i rezultat", "Odustani" };

			int option = JOptionPane.showOptionDialog(this, mainPane, "Izbor predmeta za ispis rezultata",
					JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null, options, options[0]);

			if (option == JOptionPane.OK_OPTION) {
				selectedSifList = new ArrayList();
				for (int i = 0; i < cbList.size(); i++) {
					JCheckBox cb = (JCheckBox) cbList.get(i);
					if (cb.isSelected() && cb.isEnabled()) {
						selectedSifList.add(sifList.get(i));
					}
				}
				if (selectedSifList.size() == 0) {
					setMessage(
							"Nije izabran niti jedan predmet!\nRezultati pismenog dijela ispita ne\u0107e biti ispisani!",
							Message.ALERT);
					selectedSifList = null;
				}
			} else {
				selectedSifList = null;
			}
		} else {
			// With a single subject there is no dialog; that subject is printed directly.
			Integer sif = (Integer) sifList.get(0);
			String naz = (String) sifMap.get(sif);
			selectedSifList = new ArrayList();

			selectedSifList.add(sifList.get(0));
		}

		if (selectedSifList != null) {
			//         postaviti bool ako je grupa...
			boolean okGroup = false;
			// Grouping is offered only when more than one subject was selected, and the flag is
			// passed to the options dialog.
			if (selectedSifList.size() > 1) {
				okGroup = true;
			}
			RezPismeniOglasDialog rezPismeniOglasDialog = new RezPismeniOglasDialog(getMainFrame(), okGroup);
			rezPismeniOglasDialog.setLocation(GUIApplicationContext.getCenteredOnParent(rezPismeniOglasDialog, this));
			rezPismeniOglasDialog.setVisible(true);
			// Cancelling the options dialog ends the print without building the report.
			if (rezPismeniOglasDialog.isCanceled()) {
				return;
			}
			IspitEvidPismWrapper ispitEvidPism = (IspitEvidPismWrapper) ispitEvidPismLista.getWrapper();

			DbCursor dbcIspit = ispitEvidPismLista.getDbCursor();
			RezPismeniReport rezPismeniReport = new RezPismeniReport(ispitEvidPism, dbcIspit, selectedSifList);

			// The wait cursor stays on while the report is prepared. It is restored before the
			// preview when prirediReport returns true, and again in finally for every other
			// outcome. When prirediReport returns false, nothing is shown. An SQLException is
			// shown as an error dialog with DbManager's interpretation.
			setWaitCursor();
			try {
				if (rezPismeniReport.prirediReport()) {
					setDefaultCursor();
					rezPismeniReport.preview();
				}
			} catch (SQLException e) {
				MessageDialog.error(this, DbManager.interpret(e));
			} finally {
				setDefaultCursor();
			}
		}
	}

	/**
	 * Returns the current state of the complaints checkbox, which is restored from and saved to
	 * the SVE_REKLAMACIJE user property.
	 */
	public boolean uvaziSveReklamacije() {
		return sveReklamacije.getState();
	}

	/**
	 * Sets the static column flag that matches mode, then has the wrapper recompute its custom
	 * fields and the grid add or remove the matching fields. The grid is refetched only when it
	 * already holds data, so the new columns get values. If mode matches neither key, no flag
	 * changes but the fields are still rebuilt.
	 */
	public void handleListFormColumns(String mode, boolean startValue) {
		IspitEvidPismWrapper ispitEvidPismWrapper = (IspitEvidPismWrapper) ispitEvidPismLista.getWrapper();
		if (mode.equals(CENTAR_VU_I_IZVEDBA_PROP)) {
			IspitEvidPismWrapper.PRIKAZI_CENTAR_VU_UP_LIST = startValue;
		} else if (mode.equals(SMJEROVI_I_IZB_GRUPE_PROP)) {
			IspitEvidPismWrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE = startValue;
		}
		ispitEvidPismWrapper.handleCustomWrapperFields();
		ispitEvidPismLista.addOrRemoveFields();
		if (ispitEvidPismLista.getFsa().isDataState()) {
			ispitEvidPismLista.refetch();
		}
	}

	/**
	 * The header form allows the Preview action only in the DATA state while enabled; the frame
	 * then hands itself to IsvuMDFrameReportPreview.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
}
