/*
 * Builds a master-detail frame with a MjestoForm subclass on top and a MjestoPadezTempListaForm
 * below in a split container. init creates both forms and registers them, links the detail to the
 * master for multi-form query and for master-detail binding on two fields, then binds a list and
 * the lookups. Four lookups attach to the master form and one grid lookup attaches to the detail.
 * The master's action check refuses the delete, insert and update actions.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.MjestoForm;
import isvu.app.standalone.gui.form.basic.MjestoPadezTempListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

/**
 * Frame code for mjestoPadez entity.<br>
 */

public class MjestoPadezMDFrame extends ClassicFormFrame {
	public final static String GLAVALISTA_LISTA_NAME = "mjestoPadezGlava_lista";
	public final static String GLAVALISTA_LISTA_TITLE = "Lista mjesta";
	public final static String GLAVALISTA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";
	public final static String DRZAVA_NAME = "drzava";
	public final static String DRZAVA_TITLE = "Država";
	public final static String DRZAVA_MENU = "Država";
	public final static String DRZAVA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaFrame";
	public final static String DRZAVA_LISTA_NAME = "drzava_lista";
	public final static String DRZAVA_LISTA_TITLE = "Lista-Država";
	public final static String DRZAVA_LISTA_MENU = "Lista-Država";
	public final static String DRZAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DrzavaListaFrame";
	public final static String ZUPANIJA_NAME = "zupanija";
	public final static String ZUPANIJA_TITLE = "Županija";
	public final static String ZUPANIJA_MENU = "Županija";
	public final static String ZUPANIJA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaFrame";
	public final static String ZUPANIJA_LISTA_NAME = "zupanija_lista";
	public final static String ZUPANIJA_LISTA_TITLE = "Lista-Županija";
	public final static String ZUPANIJA_LISTA_MENU = "Lista-Županija";
	public final static String ZUPANIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZupanijaListaFrame";
	public final static String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";
    public final static String PADEZJEZIK_LISTA_TITLE = "Lista-pade\u017Ei na jeziku";

    public final static String PADEZJEZIK_LISTA_MENU = "Lista-pade\u017Ei na jeziku";

    public final static String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PadezJezikListaFrame";

	/**
	 * Holds the anonymous MjestoForm subclass from init, so its action check differs from a plain
	 * MjestoForm such as the one in MjestoFrame.
	 */
	protected MjestoForm mjestoGlava;

	protected MjestoPadezTempListaForm mjestoPadezTempLista;

	public MjestoPadezMDFrame() {
		setHelpIDString("ID_mjestoPadez");
	}

	protected void init() {

		mjestoGlava = new MjestoForm(this) {
			@Override
			protected boolean isActionPermittedRoot(String action) {
				// Labels are compared with equals on the exact text, including the key hints in
				// parentheses, so a relabelled action would fall through to the super check; a
				// null action throws NullPointerException here.
				if (action.equals("Obriši (F3)") || action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)"))
					return false;
				// preview only while the form is enabled and its automaton is in DATA
				if (action.equals("Preview"))
					return (!formFsa.isDisabled() && fsa.getState() == FSA.DATA);
				else
					return super.isActionPermittedRoot(action);
			}
		};

		mjestoPadezTempLista = new MjestoPadezTempListaForm(this);
        mjestoPadezTempLista.setUserDefinedReportLongName("Naziv mjesta u pade\u017Eu");
		addForm(mjestoGlava);
		addForm(mjestoPadezTempLista);

		// The detail has multi-form query switched on and the master gets a query connection to it
		// under the given path, both after the two forms have been registered with addForm.
		mjestoPadezTempLista.setMultiFormQueryEnabled(true);
		mjestoGlava.addMultiformQbeConnection(mjestoPadezTempLista,
				"/mjestoPadezTemp/mjesto");

		// The master goes to the top and the detail to the bottom of the split container, and only
		// the container is added as the frame component, while both forms were registered
		// separately through addForm.
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(mjestoGlava);
		spl.addBottomFrameComponent(mjestoPadezTempLista);
		addFrameComponent(spl);

		// One two-field array serves both sides of the master-detail binding, so the order,
		// oznDrzava then postOzn, applies to master and detail alike.
		Object[] bf1 = { "F.oznDrzava", "F.postOzn" };
		bindMDForms(mjestoGlava, mjestoPadezTempLista, bf1, bf1);

		bindList(GLAVALISTA_LISTA_NAME, GLAVALISTA_LISTA_TITLE,
				GLAVALISTA_LISTA_CLASS);
		Object[] bfFkDrzava = { "F.oznDrzava" };
		Object[] bfPkDrzava = { "F.oznDrzava" };
		Object[] bfFkZupanija = { "F.sifZupanija" };
		Object[] bfPkZupanija = { "F.sifZupanija" };
        Object[] bfFkPadezJezik = {"F.oznJezik", "F.oznPadez"};
        Object[] bfPkPadezJezik = {"F.oznJezik", "F.oznPadez"};

		bindLookup("Lookup free", DRZAVA_MENU, DRZAVA_NAME, DRZAVA_TITLE,
				DRZAVA_CLASS, mjestoGlava, bfFkDrzava, bfPkDrzava);
		bindLookup("Lookup grid", DRZAVA_LISTA_MENU, DRZAVA_LISTA_NAME,
				DRZAVA_LISTA_TITLE, DRZAVA_LISTA_CLASS, mjestoGlava,
				bfFkDrzava, bfPkDrzava);
		bindLookup("Lookup free", ZUPANIJA_MENU, ZUPANIJA_NAME, ZUPANIJA_TITLE,
				ZUPANIJA_CLASS, mjestoGlava, bfFkZupanija, bfPkZupanija);
		bindLookup("Lookup grid", ZUPANIJA_LISTA_MENU, ZUPANIJA_LISTA_NAME,
				ZUPANIJA_LISTA_TITLE, ZUPANIJA_LISTA_CLASS, mjestoGlava,
				bfFkZupanija, bfPkZupanija);
        // The padez-jezik target has only a grid lookup, and it binds to the detail list with a
        // two-field key rather than to the master.
        bindLookup("Lookup grid", PADEZJEZIK_LISTA_MENU, PADEZJEZIK_LISTA_NAME, PADEZJEZIK_LISTA_TITLE,
                PADEZJEZIK_LISTA_CLASS, mjestoPadezTempLista, bfFkPadezJezik, bfPkPadezJezik);

	}

	/**
	 * Uses the master-detail report preview, which takes only the frame, unlike the list frames
	 * that pass a title.
	 */
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

}
