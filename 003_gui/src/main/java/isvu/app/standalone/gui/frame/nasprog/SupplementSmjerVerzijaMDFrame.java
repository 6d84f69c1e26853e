/*
 * Master-detail frame for supplementary diploma data of a study version, made of three stacked
 * forms: a header, a per-language form below it, and an acquired-knowledge form below that. Each
 * level is bound to the next by a growing key: sifVU, sifSmjer and rbrVerzija, and then also
 * oznJezik. The frame binds lookups for the institution, study element and language lists. Its
 * copy action opens SupplementSmjerVerzijaCopyListaFrame modally. customizeOpening passes that
 * child a reference to this frame, sets single selection, and filters out the record shown here,
 * so the child can copy data for it.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.SupplementSmjerVerzijaForm;
import isvu.app.standalone.gui.form.basic.SupplementSmjerVerzijaMLForm;
import isvu.app.standalone.gui.form.nasprog.SupplementSmjerVerzijaMLZnanjeForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.ListSelectionModel;

public class SupplementSmjerVerzijaMDFrame extends ClassicFormFrame {

	/** supplementSmjerVerzija_lista ----- Lista - Dodatni podaci za Dopunsku ispravu o studiju */
	public static final String SUPPLEMENTVERZIJA_LISTA_NAME = "supplementSmjerVerzija_lista";
	/**
	 * Each lookup target is defined by a name, a title, an optional menu caption and a frame class
	 * that are passed to bindList, bindLookup or openChild; customizeOpening and isOpeningModal
	 * check the name to tell children apart.
	 */
	public static final String SUPPLEMENTVERZIJA_LISTA_TITLE = "Lista - Dodatni podaci za Dopunsku ispravu o studiju";
	public static final String SUPPLEMENTVERZIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SupplementSmjerVerzijaListaFrame";

	/** orgJed_lista ----- Lista - Visoko učilište */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista - Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	/** smjer ----- Element strukture studija */
	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	/** smjer_lista ----- Lista - Element strukture studija */
	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista - Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista - Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	/** jezik_lista ----- Lista - Jezik */
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista - Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista - Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

	/** supplementSmjerVerzijaCopy_lista ----- Lista verzija dodatnih podataka za Dopunsku ispravu */
	public static final String SUPPLEMENTSMJERVERZIJACOPY_LISTA_NAME = "supplementSmjerVerzijaCopy_lista";
	public static final String SUPPLEMENTSMJERVERZIJACOPY_LISTA_TITLE = "Lista verzija dodatnih podataka za Dopunsku ispravu";
	public static final String SUPPLEMENTSMJERVERZIJACOPY_LISTA_MENU = "Lista verzija dodatnih podataka za Dopunsku ispravu";
	/**
	 * customizeOpening casts the opened child to this class, so this class name must stay in step
	 * with that cast.
	 */
	public static final String SUPPLEMENTSMJERVERZIJACOPY_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.SupplementSmjerVerzijaCopyListaFrame";

	/**
	 * Caption of the toolbar button or side bar pane that holds the copy item.
	 */
	private static final String ALATI_BUTTON = "Alati";
	/** Kopiranje dodatnih podataka */
	public static final String KOPIRANJE = "Kopiranje dodatnih podataka";

	protected SupplementSmjerVerzijaForm supplementSmjerVerzijaForm;
	protected SupplementSmjerVerzijaMLForm supplementSmjerVerzijaMLForm;
	protected SupplementSmjerVerzijaMLZnanjeForm supplementSmjerVerzijaMLZnanjeForm;


	
	
	/**
	 * Help ID used for this frame's context help.
	 */
	public SupplementSmjerVerzijaMDFrame() {
		super();
		this.setHelpIDString("ID_supplementSmjerVerzija"); 
	}

	protected void init() {

		supplementSmjerVerzijaForm = new SupplementSmjerVerzijaForm(this) {
			// Preview is allowed only when the header form is not disabled and its FSA is in DATA
			// state; any other caption goes to the base check.
			protected boolean isActionPermittedRoot(String actionCaption) {
				if (actionCaption.equals("Preview"))
					if (!this.formFsa.isDisabled()
							&& this.fsa.getState() == FSA.DATA) {
						return true;
					} else {
						return false;
					}
				else
					return super.isActionPermittedRoot(actionCaption);

			}
		};
		supplementSmjerVerzijaMLForm = new SupplementSmjerVerzijaMLForm(this);
		supplementSmjerVerzijaMLZnanjeForm = new SupplementSmjerVerzijaMLZnanjeForm(this, "Stečena znanja");

		addForm(supplementSmjerVerzijaForm);
		addForm(supplementSmjerVerzijaMLForm);
		addForm(supplementSmjerVerzijaMLZnanjeForm);


		// The inner split puts the header above the language form, and the outer split puts that
		// pair above the knowledge form.
		SplitFrameContainer splitFrameContainer1 = new SplitFrameContainer();
		splitFrameContainer1.addTopFrameComponent(supplementSmjerVerzijaForm);
		splitFrameContainer1.addBottomFrameComponent(supplementSmjerVerzijaMLForm);

		SplitFrameContainer splitFrameContainer = new SplitFrameContainer();
		splitFrameContainer.addTopFrameComponent(splitFrameContainer1);
		splitFrameContainer.addBottomFrameComponent(supplementSmjerVerzijaMLZnanjeForm);

		addFrameComponent(splitFrameContainer);


		bindList(SUPPLEMENTVERZIJA_LISTA_NAME, SUPPLEMENTVERZIJA_LISTA_TITLE, SUPPLEMENTVERZIJA_LISTA_CLASS);

		// Each lookup pairs this form's foreign-key fields with the opened list's key fields; for
		// example, the header's F.sifVU is filled from the institution list's F.sifOrgJed.
		Object bfFkOrgJed[] = new Object[] { "F.sifVU" };
		Object bfPkOrgJed[] = new Object[] { "F.sifOrgJed" };
		Object bfFkSmjer[] = new Object[] { "F.sifVU", "F.sifSmjer" };
		Object bfPkSmjer[] = new Object[] { "F.sifVU", "F.sifSmjer" };
		Object bfFkSensitiveSmjer[] = new Object[] { "F.sifSmjer" };

		Object bfFkJezik[] = new Object[] { "F.oznJezik" };
		Object bfPkJezik[] = new Object[] { "F.oznJezik" };

		//lookup
		bindLookup("Lookup free", ORGJED_LISTA_TITLE,
				ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS,
				supplementSmjerVerzijaForm, bfFkOrgJed,
				bfPkOrgJed);

		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME,
				SMJER_MENU, SMJER_CLASS, supplementSmjerVerzijaForm, bfFkSmjer,
				bfPkSmjer, bfFkSensitiveSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME,
				SMJER_LISTA_MENU, SMJER_LISTA_CLASS, supplementSmjerVerzijaForm,
				bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);

		bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME,
				JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, supplementSmjerVerzijaMLForm,
				bfFkJezik, bfPkJezik);


		// The detail form uses the same field names as the master, so one array serves both sides
		// of the binding.
		Object masterFieldNames_F1[] = new Object[] { "F.sifVU", "F.sifSmjer", "F.rbrVerzija" };
		Object detailFieldNames_F2[] = masterFieldNames_F1;

		bindMDForms(supplementSmjerVerzijaForm, supplementSmjerVerzijaMLForm,
				masterFieldNames_F1, detailFieldNames_F2);

		// Lets the language form join the header's multi-form query through the given path.
		supplementSmjerVerzijaMLForm.setMultiFormQueryEnabled(true);
		supplementSmjerVerzijaForm.addMultiformQbeConnection(
				supplementSmjerVerzijaMLForm, "/supplementSmjerVerzijaML/supplementSmjerVerzija");



		// The knowledge level adds oznJezik to the three version keys, so each language row has
		// its own knowledge rows.
		Object masterFieldNames_F2[] = new Object[] { "F.sifVU","F.sifSmjer", "F.rbrVerzija", "F.oznJezik" };
		Object detailFieldNames_F3[] = masterFieldNames_F2;

		bindMDForms(supplementSmjerVerzijaMLForm, supplementSmjerVerzijaMLZnanjeForm,
				masterFieldNames_F2, detailFieldNames_F3);

		supplementSmjerVerzijaMLZnanjeForm.setMultiFormQueryEnabled(true);
		supplementSmjerVerzijaMLForm.addMultiformQbeConnection(supplementSmjerVerzijaMLZnanjeForm, "/supplementSmjerVerzijaMLZnanje/supplementSmjerVerzijaML");

	}

	/**
	 * GUI version 1 gets a toolbar menu button and later versions get a side bar task pane, both
	 * carrying the KOPIRANJE caption.
	 */
	public void addCustomToolbarButtons() {

		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON),
					new JComponent[] { new JMenuItem(KOPIRANJE) });
		} else {
			addCustomSideBarTaskPane(ALATI_BUTTON, new JComponent[] { createLinkButtonForSideBar(KOPIRANJE)
			});
		}
	}

	/**
	 * Opens the copy list by its name, title and class; customizeOpening then sets up the opened
	 * child.
	 */
	public void executeCustomAction(String actionCaption) {
		if (actionCaption.equals(KOPIRANJE)) {
			Object values[] = new Object[3];
			values[0] = SUPPLEMENTSMJERVERZIJACOPY_LISTA_NAME;
			values[1] = SUPPLEMENTSMJERVERZIJACOPY_LISTA_TITLE;
			values[2] = SUPPLEMENTSMJERVERZIJACOPY_LISTA_CLASS;
			openChild(values);
		}
	}
	
	protected boolean isActionPermittedByFrame(String actionCaption) {
		if (actionCaption.equals(KOPIRANJE)) {
			// Copying needs a header record to target, so the action is offered only when the
			// header form was last focused and is in data state.
			if (getLastFocusedForm() != supplementSmjerVerzijaForm) return false;
			if (!this.supplementSmjerVerzijaForm.getFsa().isDataState()) return false;
		}
		return super.isActionPermittedByFrame(actionCaption);
	}

	protected void customizeOpening() {
		// Both branches below read key fields from the header form and write QBE values into the
		// child's default form.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		
		if (lastChild.getName().equals(SMJER_LISTA_NAME)) {
			//	smjer lista 
			FormField ff1 = supplementSmjerVerzijaForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();

			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();

			// Prefills the child's sifVU query with the header's value so the list shows the same
			// institution; this is skipped when the header's sifVU is null.
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
		} 
		else if (lastChild.getName().equals(SUPPLEMENTSMJERVERZIJACOPY_LISTA_NAME)) {
			((GridForm) childForm).getTablePanel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			((SupplementSmjerVerzijaCopyListaFrame) lastChild).setReferenca(this);
			FormField ff1 = supplementSmjerVerzijaForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();

			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();

			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
				
				// Excludes the header's own record from the list; for example, with the header at
				// key (A, B, 1), the row with those three values is hidden. This filter is set
				// only when sifVU is not null.
				String upit =
					" NOT ( --table--.sifVU ="
					+ this.supplementSmjerVerzijaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
					+ " AND --table--.sifSmjer ="
					+ this.supplementSmjerVerzijaForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()
					+ " AND --table--.rbrVerzija ="
					+ this.supplementSmjerVerzijaForm.getFormField("F.rbrVerzija").getWrapperField().getQuotedFormatted()
					+ ")";
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(upit);
			}
			// Runs for the copy list whether or not the filters above were set.
			childForm.confirmQuery(true);
		}
	}

	protected boolean isOpeningModal(Object values[]) {
	// Compares by reference, so this is true only when values[0] is this same constant, as it is
	// when executeCustomAction opens the copy list.
	if (values[0] == SUPPLEMENTSMJERVERZIJACOPY_LISTA_NAME)
		return true;
		else
		return super.isOpeningModal(values);
	}

	/**
	 * Report preview is handed this whole frame.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
}
