/*
 * Builds a master-detail screen around a header form keyed by F.JMBAG, which drives two tabs. The
 * "Upisane godine" tab holds PrintPsswdStud1Form, whose F.sifUpGod in turn drives the list form
 * below it. The other tab holds a read-only StudVUForm. init must create the forms before it
 * registers them, lays them out, links their multi-form QBE paths and master-detail keys, and
 * attaches one list and four lookups to PrintPsswdStud1Form. Two "Omotnice" tools open a dialog
 * and then refetch the header form, and they are permitted only while the header is in DATA.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;

import isvu.app.standalone.gui.form.stud.PrintPsswdStud1Form;
import isvu.app.standalone.gui.form.stud.PrintPsswdStud2ListaForm;
import isvu.app.standalone.gui.form.stud.PrintPsswdStudGlavaForm;
import isvu.app.standalone.gui.form.stud.StudVUForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.OmotnicaLozinkeDialog;
import isvu.app.standalone.gui.util.OmotnicaLozinkeStyleSheetDialog;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class PrintPsswdStudMDFrame extends ClassicFormFrame {

	/**
	 * Each lookup is described by a NAME, TITLE, MENU and CLASS group passed to bindLookup in
	 * init; the CLASS values are fully qualified class names given as plain strings.
	 */
	public static final String PRINTPSSWD_LISTA_NAME = "printPsswd_lista";
	public static final String PRINTPSSWD_LISTA_TITLE = "Lista-Printanje lozinki za studomat";
	public static final String PRINTPSSWD_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.PrintPsswdStudListaFrame";
	public static final String TEMELJFINSTUDIJ_NAME = "temeljFinStudij";
	public static final String TEMELJFINSTUDIJ_TITLE = "Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_MENU = "Temelj financiranja studija";
	public static final String TEMELJFINSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.TemeljFinStudijListaFrame";
	public static final String INDUPIS_NAME = "indUpis";
	public static final String INDUPIS_TITLE = "Indikator upisa";
	public static final String INDUPIS_MENU = "Indikator upisa";
	public static final String INDUPIS_CLASS = "isvu.app.standalone.gui.frame.basic.IndUpisListaFrame";
	public static final String CENTARVU_NAME = "centarVU";
	public static final String CENTARVU_TITLE = "Centar visokog u\u010dili\u0161ta";
	public static final String CENTARVU_MENU = "Centar visokog u\u010dili\u0161ta";
	public static final String CENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.CentarVUFrame";
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_MENU = "Visoko u\u010dili\u0161te";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";
	
	public static final String PRINTANJE_LOZINKI = "Printanje lozinki";
	public static final String PRINTANJE_LOZINKI_SVI = "Printanje lozinki za sve dohva\u0107ene studente";
	public static final String PRINTANJE_LOZINKI_PRIKAZANI = "Printanje lozinki za prikazanog studenta";

	/**
	 * All four forms are null until init assigns them, so nothing that reads them may run before
	 * init.
	 */
	protected PrintPsswdStud1Form printPsswdStud1Form;
	protected PrintPsswdStud2ListaForm printPsswdStud2ListaForm;
	protected PrintPsswdStudGlavaForm printPsswdStudGlavaForm;
	protected StudVUForm studVUForm;

	/**
	 * These strings serve as menu or link labels and as the keys matched by equals in
	 * executeCustomAction and isActionPermittedByFrame, so changing one changes all three uses
	 * together.
	 */
	private static final String OMOTNICE_ACTION = "Omotnice";
	private static final String OMOTNICE_NOVO_ACTION = "Omotnice - novo";
	
	public PrintPsswdStudMDFrame() {
		super();
		setHelpIDString("ID_printPsswdStud");
	}

	protected void init() {

		printPsswdStud1Form = new PrintPsswdStud1Form(this);
		printPsswdStud2ListaForm = new PrintPsswdStud2ListaForm(this);

		// The anonymous subclass changes only the permission check for "Preview" and leaves the
		// rest of the header form's behaviour unchanged.
		printPsswdStudGlavaForm = new PrintPsswdStudGlavaForm(this) {
			@Override
			protected boolean isActionPermittedRoot(String action) {

				// Preview is offered only while the header form is enabled and its state machine
				// is in DATA; every other action keeps the base rule.
				if (action.equals("Preview")) {
					return !formFsa.isDisabled()
							&& fsa.getState() == FSA.DATA;
				}

				return super.isActionPermittedRoot(action);
			}
		};

		// The overrides match the entry, edit and delete actions by their full labels, F-key
		// suffix included, so a label change in the base form would silently re-enable them;
		// beforeQuery is emptied, so the base pre-query step never runs for this tab.
		studVUForm = new StudVUForm(this) {
			@Override
			protected boolean isActionPermittedMD(String action) {
				if (action.equals("Unesi (F8)")
						|| action.equals("Izmijeni (F9)")
						|| action.equals("Obri\u0161i (F3)")) {
					return false;
				}
				return super.isActionPermittedMD(action);
			}

			@Override
			public void beforeQuery() {
			};
		};
		// Fields are removed through getFormField by name, so each name must exist in StudVUForm
		// for the removal to find its field.
		studVUForm.removeFormField(studVUForm.getFormField("F.sifVU"));
		studVUForm.removeFormField(studVUForm.getFormField("F.orgJedNazOrgJed"));
		studVUForm.removeFormField(studVUForm.getFormField("F.orgJedNazGenOrgJed"));
		studVUForm.removeFormField(studVUForm.getFormField("F.studImeStud"));
		studVUForm.removeFormField(studVUForm.getFormField("F.studPrezStud"));
		

		// Every form is registered with the frame before it is placed in containers or bound.
		addForm(printPsswdStudGlavaForm);
		addForm(printPsswdStud1Form);
		addForm(printPsswdStud2ListaForm);
		addForm(studVUForm);

		// The layout nests two levels: sp1 puts the header above the tabs, and sp2 inside the
		// first tab puts the year form above its list.
		SplitFrameContainer sp1 = new SplitFrameContainer();
		SplitFrameContainer sp2 = new SplitFrameContainer();

		TabbedFrameContainer tab = new TabbedFrameContainer();

		sp2.addTopFrameComponent(printPsswdStud1Form);
		sp2.addBottomFrameComponent(printPsswdStud2ListaForm);
		tab.addFrameComponent(sp2, "Upisane godine");
		tab.addFrameComponent(studVUForm, "Student na visokom u\u010dili\u0161tu");
		
		sp1.addTopFrameComponent(printPsswdStudGlavaForm);
		sp1.addBottomFrameComponent(tab);

		addFrameComponent(sp1);

		// Multi-form query is enabled on each child form before the parent registers the QBE path
		// that connects them.
		printPsswdStud1Form.setMultiFormQueryEnabled(true);
		printPsswdStudGlavaForm.addMultiformQbeConnection(printPsswdStud1Form,
				"/PrintPsswdStud1/printPsswdStudGlava");
		printPsswdStud2ListaForm.setMultiFormQueryEnabled(true);
		printPsswdStud1Form.addMultiformQbeConnection(
				printPsswdStud2ListaForm, "/printPsswdStud2/PrintPsswdStud1");
		studVUForm.setMultiFormQueryEnabled(true);
		printPsswdStudGlavaForm.addMultiformQbeConnection(studVUForm, "/studVU/stud");

		// The same array is passed as both master and detail key because the field names are
		// identical on both sides.
		Object[] bf1 = new Object[] { "F.JMBAG" };
		Object[] bf2 = new Object[] { "F.sifUpGod" };

		// The first and third bindings make both tabs follow the header's F.JMBAG; the second
		// makes the list follow the selected F.sifUpGod.
		bindMDForms(printPsswdStudGlavaForm, printPsswdStud1Form, bf1, bf1);
		bindMDForms(printPsswdStud1Form, printPsswdStud2ListaForm, bf2, bf2);
		bindMDForms(printPsswdStudGlavaForm, studVUForm, bf1, bf1);

		bindList(PRINTPSSWD_LISTA_NAME, PRINTPSSWD_LISTA_TITLE,
				PRINTPSSWD_LISTA_CLASS);

		// Each FK array names fields on PrintPsswdStud1Form and each PK array names the matching
		// fields on the lookup frame; for example, F.sifVU on the year form is matched to
		// F.sifOrgJed in the OrgJed lookup, and CentarVU uses a two-field key.
		Object bfFkOrgJed[] = new Object[] { "F.sifVU" };
		Object bfPkOrgJed[] = new Object[] { "F.sifOrgJed" };
		Object bfFkTemeljFinStudij[] = new Object[] { "F.sifTemeljFin" };
		Object bfPkTemeljFinStudij[] = new Object[] { "F.sifTemeljFin" };
		Object bfFkIndUpis[] = new Object[] { "F.sifIndUpis" };
		Object bfPkIndUpis[] = new Object[] { "F.sifIndUpis" };
		Object bfFkCentarVU[] = new Object[] { "F.sifVU", "F.oznCentarVU" };
		Object bfPkCentarVU[] = new Object[] { "F.sifVU", "F.oznCentarVU" };

		bindLookup("Lookup free", ORGJED_TITLE,
				ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, printPsswdStud1Form,
				bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", TEMELJFINSTUDIJ_TITLE,
				TEMELJFINSTUDIJ_NAME, TEMELJFINSTUDIJ_MENU,
				TEMELJFINSTUDIJ_CLASS, printPsswdStud1Form, bfFkTemeljFinStudij,
				bfPkTemeljFinStudij);
		bindLookup("Lookup grid", INDUPIS_TITLE,
				INDUPIS_NAME, INDUPIS_MENU, INDUPIS_CLASS,
				printPsswdStud1Form, bfFkIndUpis, bfPkIndUpis);
		bindLookup("Lookup free", CENTARVU_TITLE,
				CENTARVU_NAME, CENTARVU_MENU, CENTARVU_CLASS,
				printPsswdStud1Form, bfFkCentarVU, bfPkCentarVU);
	}

	@Override
	public void addCustomToolbarButtons() {
		// A GUI version of 1 gets an "Alati" toolbar menu button; any other version gets a
		// side-bar task pane, with a gap between the two links.
		if(GUIApplicationContext.getGuiVersion()==1){
			addCustomToolbarMenuButton(new ToolbarMenuButton("Alati"),
					new JComponent[]{ new JMenuItem(OMOTNICE_ACTION),
					new JMenuItem(OMOTNICE_NOVO_ACTION)});
		} else {
			addCustomSideBarTaskPane("Alati", new JComponent[]{
					createLinkButtonForSideBar(OMOTNICE_ACTION),
					createSideBarGap(),
					createLinkButtonForSideBar(OMOTNICE_NOVO_ACTION)});
		}
	}

	@Override
	public void executeCustomAction(String action) {
		// The two branches differ only in the dialog class and its title; both center the dialog
		// on mainFrame before showing it.
		if (action.equals(OMOTNICE_ACTION)) {
			OmotnicaLozinkeDialog od = new OmotnicaLozinkeDialog(this,
					"Ispis omotnica sa lozinkama");
			od.setLocation(GUIApplicationContext.getCenteredOnParent(od,
					mainFrame));
			od.setVisible(true);
			// The header form is refetched once setVisible returns, so it re-reads its data after
			// the dialog is used.
			printPsswdStudGlavaForm.refetch();
		} else if (action.equals(OMOTNICE_NOVO_ACTION)) {
			OmotnicaLozinkeStyleSheetDialog od = new OmotnicaLozinkeStyleSheetDialog(
					this, "Ispis aktivacijskog koda za studomat");
			od.setLocation(GUIApplicationContext.getCenteredOnParent(od,
					mainFrame));
			od.setVisible(true);
			printPsswdStudGlavaForm.refetch();
		}
	}

	@Override
	protected boolean isActionPermittedByFrame(String action) {
		// Both envelope tools are allowed even when the header form's formFsa is disabled, because
		// only the DATA state is checked here, unlike the Preview rule.
		if (action.equals(OMOTNICE_ACTION)
				|| action.equals(OMOTNICE_NOVO_ACTION)) {
			// Both envelope tools follow the same rule as Preview and are allowed only while the
			// header form is in DATA.
			return printPsswdStudGlavaForm.getFsa().getState() == FSA.DATA;
		} else {
			return super.isActionPermittedByFrame(action);
		}
	}

	/**
	 * Report preview is delegated entirely to the shared helper, which receives this whole frame
	 * rather than a single form.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

}
