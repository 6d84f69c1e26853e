/*
 * Edits, for one programme, the academic-year list of studies on which a microqualification is not
 * offered. The upper form lists described microqualification programmes, restricted to rows with
 * unutarStudija = 'D'. The lower list form shows the studies for the selected master row, and
 * lookups are attached to both forms. The tools action calls the stored procedure
 * dodajSveStudijNeNudiMikro with the master's sifVU, sifSmjer and akGodina, then refetches the
 * lower list. The caption string DODAJSVESTUDIJE_MENU_ITEM is used both to build the button and to
 * recognise the action in executeCustomAction and isActionPermittedByFrame.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.nasprog.StudijNeNudiMikrokvalifikacijaListaForm;
import isvu.app.standalone.gui.form.stud.SmjerMikrokvalifikacijaForm;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

public class StudijNeNudiMikrokvalifikacijaMDFrame extends ClassicFormFrame {
	/**
	 * Each lookup is described by a name, title, menu caption and frame class name, and init
	 * passes these to bindLookup.
	 */
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista-Visoko u\u010dili\u0161te";
    public static final String ORGJED_LISTA_MENU = "Lista-Visoko u\u010dili\u0161te";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public static final String RAZSTUDIJ_NAME = "razStudij";
    public static final String RAZSTUDIJ_TITLE = "Razina studija";
    public static final String RAZSTUDIJ_MENU = RAZSTUDIJ_TITLE;
    public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";

	public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
    public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
    public static final String RAZSTUDIJ_LISTA_MENU = RAZSTUDIJ_LISTA_TITLE;
    public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

	private static final String ALATI_BUTTON = "Alati";
	/**
	 * Static and not final because the constructor may replace it with an HTML-decorated caption.
	 * The same string is the button text and the action key compared in executeCustomAction and
	 * isActionPermittedByFrame, so both comparisons must see the value the button was built with.
	 * Being static, the replaced value stays in place for every later instance.
	 */
	private static String DODAJSVESTUDIJE_MENU_ITEM = "Postavi da se ne nudi na nijednom studiju u akademskoj godini";

	protected SmjerMikrokvalifikacijaForm smjerMikrokvalifikacijaForm;
	protected StudijNeNudiMikrokvalifikacijaListaForm studijNeNudiMikrokvalifikacijaListaForm;

	/**
	 * Konstruktor
	 */
	public StudijNeNudiMikrokvalifikacijaMDFrame() {
		// Only GUI version 2 gets the two-line HTML caption. Version 1 builds a plain JMenuItem in
		// addCustomToolbarButtons and keeps the one-line text.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			DODAJSVESTUDIJE_MENU_ITEM = decorateHtmlLinkCaption("Postavi da se ne nudi na nijednom<br/>studiju u akademskoj godini");
		}
	}

	/**
	 * Both forms are created before they are added, split top and bottom, and bound. The
	 * bindMDForms and bindLookup calls need the form fields to already exist.
	 */
	protected void init() {
		smjerMikrokvalifikacijaForm = new SmjerMikrokvalifikacijaForm(this, "Opisani programi mikrokvalifikacije");
		studijNeNudiMikrokvalifikacijaListaForm = new StudijNeNudiMikrokvalifikacijaListaForm(this, "Studiji na kojima se ne nudi mikrokvalifikacija");
		//kada se zove frame kreiran da sprema u smjer pretpostavlja se da je unutarStudija = 'D'
		smjerMikrokvalifikacijaForm.getWrapper().getQBEManager().setPredefinedWherePart(" smjerMikrokvalifikacija.unutarStudija = 'D'");
		addForm(smjerMikrokvalifikacijaForm);
		addForm(studijNeNudiMikrokvalifikacijaListaForm);
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(smjerMikrokvalifikacijaForm);
		spl.addBottomFrameComponent(studijNeNudiMikrokvalifikacijaListaForm);
		addFrameComponent(spl);

		// The arrays have the same length and order. The master's F.sifSmjer lines up with the
		// detail's F.sifSmjerMikro, while F.sifVU and F.akGodina keep the same names on both
		// sides.
		Object[] bf1 = new Object[]{"F.sifVU", "F.sifSmjer", "F.akGodina"};
		Object[] bf2 = new Object[]{"F.sifVU", "F.sifSmjerMikro", "F.akGodina"};
		bindMDForms(smjerMikrokvalifikacijaForm, studijNeNudiMikrokvalifikacijaListaForm, bf1, bf2);

		Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
		Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};
		
		Object[] bfFkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
		Object[] bfPkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
		Object[] bfFkSensitiveSmjer = new Object[]{"F.sifSmjer"};
		Object[] bfFkRazStudij = new Object[]{"F.sifRazStudij"};
		Object[] bfPkRazStudij = new Object[]{"F.sifRazStudij"};
		
		// The master form gets the institution lookup and both study-element lookups. The detail
		// form gets study-element and study-level lookups but no institution lookup. The
		// study-element key is the pair F.sifVU and F.sifSmjer, and F.sifSmjer is also passed as
		// the sensitive field.
		bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, smjerMikrokvalifikacijaForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, smjerMikrokvalifikacijaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, smjerMikrokvalifikacijaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);

		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, studijNeNudiMikrokvalifikacijaListaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS, studijNeNudiMikrokvalifikacijaListaForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
		bindLookup("Lookup free", RAZSTUDIJ_TITLE, RAZSTUDIJ_NAME, RAZSTUDIJ_MENU, RAZSTUDIJ_CLASS, studijNeNudiMikrokvalifikacijaListaForm, bfFkRazStudij, bfPkRazStudij);
		bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_CLASS, studijNeNudiMikrokvalifikacijaListaForm, bfFkRazStudij, bfPkRazStudij);
	}

	/**
	 * Doda button dodavanja svih studija koji još ne nude mikrokvalifikaciju.
	 */
	@Override
	public void addCustomToolbarButtons() {
		// Version 1 shows a toolbar menu button named Alati holding one menu item. Any other
		// version shows a side-bar pane with a link button instead.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON), new JComponent[] { new JMenuItem(DODAJSVESTUDIJE_MENU_ITEM)});
		} else {
			addCustomSideBarTaskPane(ALATI_BUTTON, new JComponent[] {createLinkButtonForSideBar(DODAJSVESTUDIJE_MENU_ITEM)});
		}
	}

	/**
	 * Akcija koja postavlja da se mikrokvalifikacija ne nudi ni na jednom studiju u akademskoj godini
	 */
	@Override
	public void executeCustomAction(String action) {
		// The SQL text is built by concatenating the master fields' quoted, formatted values in
		// the order sifVU, sifSmjer, akGodina. These must match the procedure's parameter order.
		if (action.equals(DODAJSVESTUDIJE_MENU_ITEM)) {
            try {
	            DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE dodajSveStudijNeNudiMikro ("+
	            	smjerMikrokvalifikacijaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+","+
	            	smjerMikrokvalifikacijaForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()+","+
	            	smjerMikrokvalifikacijaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+")");
	            // The refetch runs only after a successful update, so the lower list shows the
	            // rows the procedure changed. If a SQLException occurs, the error is shown through
	            // setMessage and the list is left unrefreshed.
	            studijNeNudiMikrokvalifikacijaListaForm.refetch();
            } catch (SQLException e) {
            	setMessage(e);
            	return;
            }
        }
	}

	/**
	 * Pravo izvođenja akcije
	 */
	@Override
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(DODAJSVESTUDIJE_MENU_ITEM)) {
			// The action is allowed only while the master form is in DATA and the detail form
			// is not in INSERT_STARTED, UPDATE_STARTED or DELETE_STARTED.
			return smjerMikrokvalifikacijaForm.getFsa().getState() == FSA.DATA &&
				studijNeNudiMikrokvalifikacijaListaForm.getFsa().getState() != FSA.UPDATE_STARTED &&
				studijNeNudiMikrokvalifikacijaListaForm.getFsa().getState() != FSA.INSERT_STARTED &&
				studijNeNudiMikrokvalifikacijaListaForm.getFsa().getState() != FSA.DELETE_STARTED;
		}
		// Any action other than the custom one keeps the permission rule of the parent frame.
		return super.isActionPermittedByFrame(action);
	}

}
