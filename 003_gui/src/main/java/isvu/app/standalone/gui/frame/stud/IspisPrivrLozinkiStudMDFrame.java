/*
 * Builds the master-detail window for printing temporary Studomat passwords. init creates four
 * forms and removes five fields from studVUForm. It lays the forms out in nested split and tabbed
 * containers. It then wires them so that the head form drives both a year form and the read-only
 * studVUForm, while the year form drives its own list form. One list report and four lookups are
 * also bound to the year form. Two print actions appear as toolbar menu items or sidebar links,
 * depending on GUI version. Each opens a style-sheet dialog and then refetches the head form, and
 * each is enabled according to the head form's state and AAI settings.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;

import isvu.app.standalone.gui.form.stud.IspisPrivrLozinkiStud1Form;
import isvu.app.standalone.gui.form.stud.IspisPrivrLozinkiStud2ListaForm;
import isvu.app.standalone.gui.form.stud.IspisPrivrLozinkiStudGlavaForm;
import isvu.app.standalone.gui.form.stud.StudVUForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.PrivremeneLozinkeStyleSheetDialog;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * Prozor master-detail.
 */
public class IspisPrivrLozinkiStudMDFrame extends ClassicFormFrame {
	/**
	 * Name, title and class name of the list window bound in init. The class string names
	 * IspisPrivrLozinkiStudListaFrame, so a rename of that class must be repeated here.
	 */
	public static final String PRINTTEMPPSSWD_LISTA_NAME = "ispisPrivrLozinkiStud_lista";
	public static final String PRINTTEMPPSSWD_LISTA_TITLE = "Lista - Ispis privremenih lozinki za Studomat za nove studente";
	public static final String PRINTTEMPPSSWD_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.IspisPrivrLozinkiStudListaFrame";

	/**
	 * Lookup targets follow one NAME/TITLE/MENU/CLASS pattern, with each menu caption equal to its
	 * title; all four are bound to the year form in init.
	 */
	public static final String TEMELJFINSTUDIJ_NAME = "temeljFinStudij";
	public static final String TEMELJFINSTUDIJ_TITLE = "Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_MENU = TEMELJFINSTUDIJ_TITLE;
	public static final String TEMELJFINSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";

	public static final String INDUPIS_NAME = "indUpis";
	public static final String INDUPIS_TITLE = "Indikator upisa";
	public static final String INDUPIS_MENU = INDUPIS_TITLE;
	public static final String INDUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame";

	public static final String CENTARVU_NAME = "centarVU";
	public static final String CENTARVU_TITLE = "Centar visokog učilišta";
	public static final String CENTARVU_MENU = CENTARVU_TITLE;
	public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";

	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko učilište";
	public static final String ORGJED_MENU = ORGJED_TITLE;
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

	/**
	 * Forms built in init. The head form is master of both the year form and studVUForm, and the
	 * year form is master of the list form.
	 */
	protected IspisPrivrLozinkiStud1Form ispisPrivrLozinkiStud1Form;
	protected IspisPrivrLozinkiStud2ListaForm ispisPrivrLozinkiStud2ListaForm;
	protected IspisPrivrLozinkiStudGlavaForm ispisPrivrLozinkiStudGlavaForm;
	protected StudVUForm studVUForm;

  /**
   * The print captions also serve as action keys. addCustomToolbarButtons displays them, while
   * executeCustomAction and isActionPermittedByFrame compare against the same fields, so display
   * text and key stay one string.
   */
  private static final String ISPIS_PRIV_LOZINKE = "Privremene lozinke za Studomat";
  private static String ISPIS_PRIV_I_AAI_LOZINKE = "Privremene lozinke za Studomat i AAI lozinke";

  /**
   * On GUI version 2 the AAI caption is replaced by an HTML link caption with a line break.
   * Because the field is static, every later instance and every action check uses the decorated
   * text.
   */
  public IspisPrivrLozinkiStudMDFrame() {
    if (GUIApplicationContext.getGuiVersion() == 2)
      ISPIS_PRIV_I_AAI_LOZINKE = decorateHtmlLinkCaption("Privremene lozinke za Studomat <br> i AAI lozinke");
  }

	protected void init() {
		ispisPrivrLozinkiStud1Form = new IspisPrivrLozinkiStud1Form(this);
		ispisPrivrLozinkiStud2ListaForm = new IspisPrivrLozinkiStud2ListaForm(this);
		// Anonymous subclass that allows Preview only while the form's FSA is not disabled and is
		// in DATA state; every other action goes to the base rule.
		ispisPrivrLozinkiStudGlavaForm = new IspisPrivrLozinkiStudGlavaForm(this) {
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				} else
					return super.isActionPermittedRoot(action);
			}
		};
		// studVUForm is read-only here: insert, update and delete (F8, F9, F3) are refused, other
		// actions go to the base rule, and beforeQuery does nothing.
		studVUForm = new StudVUForm(this) {
			protected boolean isActionPermittedMD(String action) {
				if (action.equals("Unesi (F8)")
						|| action.equals("Izmijeni (F9)")
						|| action.equals("Obriši (F3)")) {
					return false;
				} else {
					return super.isActionPermittedMD(action);
				}
			}

			/**
			 * Overridden with an empty body.
			 */
			public void beforeQuery() {
			}
		};

		// Remove fields from studVUForm
		studVUForm.removeFormField(studVUForm.getFormField("F.sifVU"));
		studVUForm.removeFormField(studVUForm.getFormField("F.orgJedNazOrgJed"));
		studVUForm
				.removeFormField(studVUForm.getFormField("F.orgJedNazGenOrgJed"));
		studVUForm.removeFormField(studVUForm.getFormField("F.studImeStud"));
		studVUForm.removeFormField(studVUForm.getFormField("F.studPrezStud"));

		addForm(ispisPrivrLozinkiStudGlavaForm);
		addForm(ispisPrivrLozinkiStud1Form);
		addForm(ispisPrivrLozinkiStud2ListaForm);
		addForm(studVUForm);

		// Layout: sp1 puts the head form above a tab pane. The first tab holds sp2, with the year
		// form above its list form, and the second tab holds studVUForm.
		SplitFrameContainer sp1 = new SplitFrameContainer();
		SplitFrameContainer sp2 = new SplitFrameContainer();
		TabbedFrameContainer tab = new TabbedFrameContainer();

		sp2.addTopFrameComponent(ispisPrivrLozinkiStud1Form);
		sp2.addBottomFrameComponent(ispisPrivrLozinkiStud2ListaForm);
		tab.addFrameComponent(sp2, "Upisane godine");
		tab.addFrameComponent(studVUForm, "Student na visokom učilištu");
		sp1.addTopFrameComponent(ispisPrivrLozinkiStudGlavaForm);
		sp1.addBottomFrameComponent(tab);

		addFrameComponent(sp1);

		// Connect ispisPrivrLozinkiStudGlavaForm and ispisPrivrLozinkiStud1Form
		ispisPrivrLozinkiStud1Form.setMultiFormQueryEnabled(true);
		// Each detail form gets multi-form query switched on before its master registers it with a
		// QBE connection path. This gives three connections that mirror the master-detail tree.
		ispisPrivrLozinkiStudGlavaForm.addMultiformQbeConnection(
				ispisPrivrLozinkiStud1Form,
				"/ispisPrivrLozinkiStud1/ispisPrivrLozinkiStudGlava");

		// Connect ispisPrivrLozinkiStud1Form and ispisPrivrLozinkiStud2ListaForm
		ispisPrivrLozinkiStud2ListaForm.setMultiFormQueryEnabled(true);
		ispisPrivrLozinkiStud1Form
				.addMultiformQbeConnection(ispisPrivrLozinkiStud2ListaForm,
						"/ispisPrivrLozinkiStud2/ispisPrivrLozinkiStud1");

		// Connect ispisPrivrLozinkiStudGlavaForm and studVUForm
		studVUForm.setMultiFormQueryEnabled(true);
		ispisPrivrLozinkiStudGlavaForm.addMultiformQbeConnection(studVUForm,
				"/studVU/stud");

		// 1:N bindings
		Object[] bf1 = new Object[] {"F.JMBAG"};
		Object[] bf2 = new Object[] {"F.sifUpGod"};

		bindMDForms(ispisPrivrLozinkiStudGlavaForm, ispisPrivrLozinkiStud1Form,
				bf1, bf1);
		bindMDForms(ispisPrivrLozinkiStud1Form,
				ispisPrivrLozinkiStud2ListaForm, bf2, bf2);
		bindMDForms(ispisPrivrLozinkiStudGlavaForm, studVUForm, bf1, bf1);

		// Izvjesca
		bindList(PRINTTEMPPSSWD_LISTA_NAME, PRINTTEMPPSSWD_LISTA_TITLE,
				PRINTTEMPPSSWD_LISTA_CLASS);

		// Lookups for retrieving fields data
		Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
		// Foreign-key fields on the year form pair with primary-key fields of each target. F.sifVU
		// maps to F.sifOrgJed for the institution, the next two lookups use identical names, and
		// the centre lookup needs the two-field key F.sifVU, F.oznCentarVU.
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
		Object[] bfFkTemeljFinStudij = new Object[] {"F.sifTemeljFin"};
		Object[] bfPkTemeljFinStudij = new Object[] {"F.sifTemeljFin"};
		Object[] bfFkIndUpis = new Object[] {"F.sifIndUpis"};
		Object[] bfPkIndUpis = new Object[] {"F.sifIndUpis"};
		Object[] bfFkCentarVU = new Object[] {"F.sifVU", "F.oznCentarVU"};
		Object[] bfPkCentarVU = new Object[] {"F.sifVU", "F.oznCentarVU"};

		// Institution and centre lookups use the "Lookup free" kind; basis-of-financing and
		// enrolment-indicator lookups use "Lookup grid".
		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME,
				ORGJED_TITLE, ORGJED_CLASS, ispisPrivrLozinkiStud1Form,
				bfFkOrgJed, bfPkOrgJed);

		bindLookup("Lookup grid", TEMELJFINSTUDIJ_MENU,
				TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_TITLE,
				TEMELJFINSTUDIJ_CLASS, ispisPrivrLozinkiStud1Form,
				bfFkTemeljFinStudij, bfPkTemeljFinStudij);
		bindLookup("Lookup grid", INDUPIS_MENU, INDUPIS_NAME,
				INDUPIS_TITLE, INDUPIS_CLASS, ispisPrivrLozinkiStud1Form,
				bfFkIndUpis, bfPkIndUpis);

		bindLookup("Lookup free", CENTARVU_MENU, CENTARVU_NAME,
				CENTARVU_TITLE, CENTARVU_CLASS, ispisPrivrLozinkiStud1Form,
				bfFkCentarVU, bfPkCentarVU);
	}

  /**
   * GUI version 1 adds an Ispis toolbar menu button holding the two print items. Any other version
   * adds an Ispis sidebar task pane with two link buttons separated by a gap.
   */
  public void addCustomToolbarButtons() {
    if (GUIApplicationContext.getGuiVersion() == 1) {
      addCustomToolbarMenuButton(new ToolbarMenuButton("Ispis"), new JComponent[] {new JMenuItem(ISPIS_PRIV_LOZINKE),
        new JMenuItem(ISPIS_PRIV_I_AAI_LOZINKE)});
    } else {
      addCustomSideBarTaskPane("Ispis", new JComponent[] {createLinkButtonForSideBar(ISPIS_PRIV_LOZINKE),
      createSideBarGap(),  createLinkButtonForSideBar(ISPIS_PRIV_I_AAI_LOZINKE)});
    }
  }

  /**
   * The two branches differ only in dialog title and the extra true argument for the AAI variant.
   * Each centres the dialog on mainFrame, shows it, and refetches the head form once setVisible
   * returns; an unmatched action does nothing.
   */
  public void executeCustomAction(String action) {
    if (action.equals(ISPIS_PRIV_LOZINKE)) {
      PrivremeneLozinkeStyleSheetDialog pld = new PrivremeneLozinkeStyleSheetDialog(this, "Ispis privremene lozinke za Studomat");
      pld.setLocation(GUIApplicationContext.getCenteredOnParent(pld, mainFrame));
      pld.setVisible(true);
      ispisPrivrLozinkiStudGlavaForm.refetch();
    }

    if (action.equals(ISPIS_PRIV_I_AAI_LOZINKE)) {
      PrivremeneLozinkeStyleSheetDialog pld = new PrivremeneLozinkeStyleSheetDialog(this, "Ispis privremene lozinke za Studomat i AAI lozinke", true);
      pld.setLocation(GUIApplicationContext.getCenteredOnParent(pld, mainFrame));
      pld.setVisible(true);
      ispisPrivrLozinkiStudGlavaForm.refetch();
    }
  }

  /**
   * Any action other than the two print captions falls through to the base frame rule.
   */
  protected boolean isActionPermittedByFrame(String action) {
    // Both print actions need the main form in DATA; the AAI variant also needs AAI enabled for
    // the current institution and the institution's ISVU AAI link type equal to 2.
    if (action.equals(ISPIS_PRIV_LOZINKE))
      return ispisPrivrLozinkiStudGlavaForm.getFsa().getState() == FSA.DATA;
    else if (action.equals(ISPIS_PRIV_I_AAI_LOZINKE))
      return ispisPrivrLozinkiStudGlavaForm.getFsa().getState() == FSA.DATA &&
              (Globals.isAAIEnabled(Globals.temUstanova.sifOrgJed.getString()) && Globals.isVUOdrzavaKrozISVUAAIVrPovezanost(Globals.temUstanova.sifOrgJed.getString(), 2));
    else
      return super.isActionPermittedByFrame(action);
  }

	/**
	 * Unlike the list frames, preview hands the whole master-detail frame to the report preview
	 * without a title.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

}
