/*
 * Builds a master-detail frame with a VrDanForm header on top and a DozvVrDanListaForm list below.
 * The two forms are linked for combined queries and bound on sifVrDan. The list has free and grid
 * lookups on its sifVrOrgJed field, and preview hands the whole frame to the shared report
 * preview.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.DozvVrDanListaForm;
import isvu.app.standalone.gui.form.basic.VrDanForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class DozvVrDanMDFrame extends ClassicFormFrame {

	public static final String VRDAN_LISTA_NAME = "vrDan_lista";
	public static final String VRDAN_LISTA_TITLE = "Lista - Vrsta dana";
	public static final String VRDAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanListaFrame";

	public static final String VRORGJED_NAME = "vrOrgJed";
	public static final String VRORGJED_TITLE = "Vrsta ustrojstvenih jedinica";
	public static final String VRORGJED_MENU = "Vrsta ustrojstvenih jedinica";
	public static final String VRORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedFrame";

	public static final String VRORGJED_LISTA_NAME = "vrOrgJed_lista";
	public static final String VRORGJED_LISTA_TITLE = "Lista vrsta ustrojstvenih jedinica";
	public static final String VRORGJED_LISTA_MENU = "Lista vrsta ustrojstvenih jedinica";
	public static final String VRORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrOrgJedListaFrame";

	// FIELD FORMS
	protected VrDanForm vrDanForm;
	protected DozvVrDanListaForm dozvVrDanListaForm;

	public DozvVrDanMDFrame() {
		super();

		setHelpIDString("ID_Dozvole_za_evidenciju_vrsta_dana");
	}

	protected void init() {

		vrDanForm = new VrDanForm(this) {
			@Override
			protected boolean isActionPermittedRoot(String action) {
				// Preview is allowed only while the form is enabled and in DATA; other actions
				// keep the inherited rule.
				if (action.equals("Preview")) {
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				} else {
					return super.isActionPermittedRoot(action);

				}
			}

		};

		// The second argument is the title shown for the detail list.
		dozvVrDanListaForm = new DozvVrDanListaForm(this,
				"Ustrojstvene jedinice koje imaju dozvolu unosa vrste dana");

		// ADD FIELD FORMS
		addForm(vrDanForm);
		addForm(dozvVrDanListaForm);

		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(vrDanForm);
		spl.addBottomFrameComponent(dozvVrDanListaForm);
		addFrameComponent(spl);

		// Multiform querying is enabled on the detail form before the path below links it to the
		// header.
		dozvVrDanListaForm.setMultiFormQueryEnabled(true);

		vrDanForm.addMultiformQbeConnection(dozvVrDanListaForm, "/dozvVrDan/vrDan");

		Object[] bf1 = new Object[] { "F.sifVrDan" };

		// Binding on sifVrDan on both sides makes the list follow the header's sifVrDan.
		bindMDForms(vrDanForm, dozvVrDanListaForm, bf1, bf1);

		// Add lists
		bindList(VRDAN_LISTA_NAME, VRDAN_LISTA_TITLE, VRDAN_LISTA_CLASS);

		// Foreign and primary key arrays hold the same single field, so the list's sifVrOrgJed
		// matches the lookup's sifVrOrgJed.
		Object[] bfFkVrOrgJed = new Object[] { "F.sifVrOrgJed" };
		Object[] bfPkVrOrgJed = new Object[] { "F.sifVrOrgJed" };

		bindLookup("Lookup free", VRORGJED_MENU, VRORGJED_NAME, VRORGJED_TITLE,
				VRORGJED_CLASS, dozvVrDanListaForm, bfFkVrOrgJed, bfPkVrOrgJed);
		bindLookup("Lookup grid", VRORGJED_LISTA_MENU, VRORGJED_LISTA_NAME, VRORGJED_LISTA_TITLE,
				VRORGJED_LISTA_CLASS, dozvVrDanListaForm, bfFkVrOrgJed, bfPkVrOrgJed);

	}

	/**
	 * Delegates to IsvuMDFrameReportPreview, passing the whole frame.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

}
