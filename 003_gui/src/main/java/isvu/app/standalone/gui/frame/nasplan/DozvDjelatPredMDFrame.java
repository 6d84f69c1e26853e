/*
 * Builds a master-detail frame with a header form on top and a detail list form below, linked for
 * combined queries and kept in step on sifVU and oznOsoba. init creates the forms, the list and
 * lookup bindings, and a check box menu item whose state is stored in a user property.
 * customizeOpening presets query criteria on lookup frames opened from here, using the header's
 * sifVU. For subject lookups outside query mode, it also hides subjects the person already has.
 * The DOZVOLE action runs printReport, which walks every header row and its detail rows into a
 * report, restores the header position and then shows the report.
 */
package isvu.app.standalone.gui.frame.nasplan;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasplan.DozvDjelatPred2ListaForm;
import isvu.app.standalone.gui.form.nasplan.DozvDjelatPredGlavaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.report.nasplan.DozvDjelatPredReport;
import isvu.db.wrapper.nasplan.DjelatDozvPred2Wrapper;
import isvu.db.wrapper.nasplan.DozvDjelatPredGlavaWrapper;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

public class DozvDjelatPredMDFrame extends ClassicFormFrame {

	/**
	 * Name, title and fully qualified frame class passed to bindList; since the class is a plain
	 * string, renaming that frame class is not caught at compile time.
	 */
	public static final String DOZVDJELATPRED_LISTA_NAME = "dozvDjelatPredGlava_lista";
	public static final String DOZVDJELATPRED_LISTA_TITLE = "Lista-Dozvole djelatnika nad predmetom - glava";
	public static final String DOZVDJELATPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasplan.DozvDjelatPredGlavaListaFrame";

	public static final String PRED_NAME = "pred";
	public static final String PRED_TITLE = "Predmet";
	public static final String PRED_MENU = "Predmet";
	public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.basic.PredFrame";

	public static final String PRED_LISTA_NAME = "pred_lista";
	public static final String PRED_LISTA_TITLE = "Lista-Predmet";
	public static final String PRED_LISTA_MENU = "Lista-Predmet";
	public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";

	public static final String ALLOSOBAUSTPUB_NAME = "allOsobaUstPub";
	public static final String ALLOSOBAUSTPUB_TITLE = "Osoba zaposlena u ustanovi";
	public static final String ALLOSOBAUSTPUB_MENU = "Osoba";
	public static final String ALLOSOBAUSTPUB_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubFrame";

	public static final String ALLOSOBAUSTPUB_LISTA_NAME = "allOsobaUstPub_lista";
	public static final String ALLOSOBAUSTPUB_LISTA_TITLE = "Lista osoba zaposlenih u ustanovi";
	public static final String ALLOSOBAUSTPUB_LISTA_MENU = "Lista osoba";
	public static final String ALLOSOBAUSTPUB_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubListaFrame";

	public static final String USERVU_LISTA_NAME = "userVU_lista";
	public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
	public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	/**
	 * Serves both as the button label and as the action key compared in executeCustomAction and
	 * isActionPermittedByFrame, so changing the text changes all three together.
	 */
	public static final String DOZVOLE = "Ispiši dozvole";


	// FIELD FORMS
	protected DozvDjelatPredGlavaForm dozvDjelatPredGlavaForm;
	protected DozvDjelatPred2ListaForm dozvDjelatPred2ListaForm;

	private static final String ALATI_BUTTON = "Alati";

	/**
	 * User property key; the listener in init writes "D" or "N" to it.
	 */
	public static final String MOZE_IZMJENA_PROPERTY =
			"PONUDI_MOZE_MIJENJATI_PRED";



	private String MOZE_IZMJENA_TITLE =
			"<html>Pretpostavljena vrijednost atributa<br/>\"Dozvola za izmjenu\" je \"Da\"</html>";
	private JCheckBoxMenuItem ponudiMozeMijenjatiJcb;

	public DozvDjelatPredMDFrame() {
		super();

		setHelpIDString("ID_dozvDjelatPred");
	}

	protected void init() {

		String mozeIzmjenaPredmeta =
				UserPropertyManager.getUserProperty(MOZE_IZMJENA_PROPERTY);

		ponudiMozeMijenjatiJcb =
				new JCheckBoxMenuItem(MOZE_IZMJENA_TITLE);
		System.out.println("MOZE_IZMJENA_PROPERTY = " + mozeIzmjenaPredmeta);
		// An empty value counts as never set and selects the item, "D" selects it, and any other
		// value, such as "N", clears it.
		if(!mozeIzmjenaPredmeta.equals("")) {
			if(mozeIzmjenaPredmeta.equals("D"))
				ponudiMozeMijenjatiJcb.setSelected(true);
			else
				ponudiMozeMijenjatiJcb.setSelected(false);
		}
		else {
			ponudiMozeMijenjatiJcb.setSelected(true);
		}
		// Added after the initial setSelected calls, so restoring the stored value does not write
		// it straight back; each later toggle is saved at once.
		ponudiMozeMijenjatiJcb.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if(ponudiMozeMijenjatiJcb.isSelected()) {
					System.out.println("Pišem MOZE_IZMJENA_PROPERTY = D");
					UserPropertyManager.setUserProperty(MOZE_IZMJENA_PROPERTY, "D");
				}else {
					System.out.println("Pišem MOZE_IZMJENA_PROPERTY = N");
					UserPropertyManager.setUserProperty(MOZE_IZMJENA_PROPERTY, "N");
				}
			}
		});

		// CREATE FIELD FORMS
		dozvDjelatPredGlavaForm = new DozvDjelatPredGlavaForm(this) {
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

		dozvDjelatPred2ListaForm = new DozvDjelatPred2ListaForm(this);

		// ADD FIELD FORMS
		addForm(dozvDjelatPredGlavaForm);
		addForm(dozvDjelatPred2ListaForm);

		// Define the multiform QBE connection between forms.
		dozvDjelatPred2ListaForm.setMultiFormQueryEnabled(true);
		// The detail form has multiform querying turned on, and this path links it to the header
		// for combined queries.
		dozvDjelatPredGlavaForm.addMultiformQbeConnection(dozvDjelatPred2ListaForm, "/djelatDozvPred2/dozvDjelatPredGlava");

		// Define the layout

		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(dozvDjelatPredGlavaForm);
		sp1.addBottomFrameComponent(dozvDjelatPred2ListaForm);
		addFrameComponent(sp1);

		// Integrity Constraint
		Object[] bf1 = new Object[] {"F.sifVU","F.oznOsoba"};
		// The same two field names are used on both sides, so the detail list is tied to the
		// header's sifVU and oznOsoba pair.
		bindArtificialMDForms(dozvDjelatPredGlavaForm, dozvDjelatPred2ListaForm, bf1, bf1);

		// Add lists
		bindList(DOZVDJELATPRED_LISTA_NAME, DOZVDJELATPRED_LISTA_TITLE, DOZVDJELATPRED_LISTA_CLASS);


		// Binding fields for lookup forms
		Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
		// Paired by position with bfFkOrgJed, so the header's sifVU corresponds to the lookup's
		// sifOrgJed.
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
		Object[] bfPkOsobaUst = new Object[] {"F.oznOsoba", "F.sifUstanova"};
		// Paired by position with bfPkOsobaUst: header oznOsoba goes with lookup oznOsoba, and
		// header sifVU goes with lookup sifUstanova.
		Object[] bfFkOsobaUst = new Object[] {"F.oznOsoba", "F.sifVU"};
		Object[] bfOsobaUstSens = new Object[] {"F.oznOsoba"};
		Object[] bfFkPred = new Object[] {"F.sifPred"};
		Object[] bfPkPred = new Object[] {"F.sifPred"};


		// Add lookups forms
		bindLookup("Lookup free", 	PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS,
				dozvDjelatPred2ListaForm, bfFkPred, bfPkPred);
		bindLookup("Lookup grid", 	PRED_LISTA_MENU, PRED_LISTA_NAME, PRED_LISTA_TITLE, PRED_LISTA_CLASS,
				dozvDjelatPred2ListaForm, bfFkPred, bfPkPred);
		// Both person lookups pass bfOsobaUstSens as an extra argument, which holds only oznOsoba.
		bindLookup("Lookup free", 	ALLOSOBAUSTPUB_MENU, ALLOSOBAUSTPUB_NAME, ALLOSOBAUSTPUB_TITLE,
				ALLOSOBAUSTPUB_CLASS,
				dozvDjelatPredGlavaForm, bfFkOsobaUst, bfPkOsobaUst, bfOsobaUstSens);
		bindLookup("Lookup grid", 	ALLOSOBAUSTPUB_LISTA_MENU,  ALLOSOBAUSTPUB_LISTA_NAME,
				ALLOSOBAUSTPUB_LISTA_TITLE, ALLOSOBAUSTPUB_LISTA_CLASS,
				dozvDjelatPredGlavaForm, bfFkOsobaUst, bfPkOsobaUst, bfOsobaUstSens);
		bindLookup("Lookup free", 	USERVU_LISTA_MENU, USERVU_LISTA_NAME, USERVU_LISTA_TITLE,
				USERVU_LISTA_CLASS,
				dozvDjelatPredGlavaForm, bfFkOrgJed, bfPkOrgJed);

	}

	protected void customizeOpening() {
		// Runs for the child frame in lastChild; its default form must be a ClassicForm, and for
		// the subject grid lookup also a GridForm.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		FormField ff1;
		FormField ff2;
		FormField ff3;
		WrapperField wf1;
		WrapperField wf2;
		WrapperField wf3;

		if (lastChild.getName().equals(ALLOSOBAUSTPUB_NAME) || lastChild.getName().equals(ALLOSOBAUSTPUB_LISTA_NAME)) {

			ff1 = dozvDjelatPredGlavaForm.getFormField("F.sifVU");
			wf1 = ff1.getWrapperField();

			ff2 = childForm.getFormField("F.sifUstanova");
			wf2 = ff2.getWrapperField();

			// Only when the header has a sifVU is the lookup's sifUstanova criterion preset to it;
			// for example, sifVU 5 gives the criterion "5". Otherwise the lookup opens without
			// that criterion.
			if (!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}


		} else if (lastChild.getName().equals(PRED_NAME) || lastChild.getName().equals(PRED_LISTA_NAME)) {
			ff1 = dozvDjelatPredGlavaForm.getFormField("F.sifVU");
			wf1 = ff1.getWrapperField();

			ff2 = childForm.getFormField("F.sifVU");
			wf2 = ff2.getWrapperField();

			ff3 = dozvDjelatPred2ListaForm.getFormField("F.oznOsoba");
			wf3 = ff3.getWrapperField();

			// Outside QUERY_STARTED only subjects the person does not have yet are offered
			if (dozvDjelatPred2ListaForm.getFsa().getState() == FSA.QUERY_STARTED) {
				if (!wf1.isNull()) {
					wf2.setQbeString(wf1.getValue().toString());
				}
			} else {
				if (!wf1.isNull()) {
					wf2.setQbeString(wf1.getValue().toString());
					// Adds a NOT EXISTS filter on the detail table, correlated on sifPred through
					// the --table-- token and fixed to the detail form's current oznOsoba. A
					// subject that already has a row for that person is therefore left out of the
					// lookup.
					childForm.getWrapper().getQBEManager().setPredefinedWherePart("  NOT EXISTS " +
							"(SELECT * FROM " + dozvDjelatPred2ListaForm.getWrapper().getTableSelectName() + " djelatDozvPred " +
							"WHERE " +
							" djelatDozvPred.sifPred = --table--.sifPred " +
							"AND djelatDozvPred.oznOsoba=" + wf3.getQuotedFormatted() + " )");
				}
				// Multiple selection is enabled only for the grid subject lookup and only outside
				// query mode.
				if (lastChild.getName().equals(PRED_LISTA_NAME)) {
					((GridForm)childForm).setMultiSelectionAllowed(true);
				}
			}
		}

	}

	@Override
	public void addCustomToolbarButtons() {

		// GUI version 1 gets a toolbar button and an Alati drop-down menu; any other version gets
		// two side bar panes instead, with Alati starting collapsed.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarButton(new ControlButton(DOZVOLE));
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON), new JComponent[] {ponudiMozeMijenjatiJcb});
		} else {
			addCustomSideBarTaskPane("Dodatni postupci", new JComponent[] {
					createLinkButtonForSideBar(DOZVOLE)
			});

			addCustomSideBarTaskPane(
					ALATI_BUTTON,
					new JComponent[] { ponudiMozeMijenjatiJcb });
			setTaskPaneCollapsed(ALATI_BUTTON, true);

		}

	}

	@Override
	public void executeCustomAction(String action) {

		// A SQLException from printReport is caught here and only written to standard output.
		if(action.equals(DOZVOLE)) {
			System.out.println("Ispisujem dozvole za djelat!");
			try {
				printReport();
			} catch (SQLException e) {
				System.out.println("krepalo");
			}
		}
	}

	@Override
	protected boolean isActionPermittedByFrame(String action) {
		// The report is offered only while the header form is in DATA.
		if (action.equals(DOZVOLE) && dozvDjelatPredGlavaForm.getFsa().getState() != FSA.DATA ){
			return false;
		}
		return super.isActionPermittedByFrame(action);
	}

	private void printReport() throws SQLException {
		setWaitCursor();
		DbCursor dbcGlava = dozvDjelatPredGlavaForm.getDbCursor();
		DbCursor dbcLista = dozvDjelatPred2ListaForm.getDbCursor();

		// The header position is saved so it can be restored once the loop below has moved through
		// every row.
		int tekuci = dbcGlava.getCurrentPosition();

		DjelatDozvPred2Wrapper wLista = (DjelatDozvPred2Wrapper)dozvDjelatPred2ListaForm.getWrapper();
		DozvDjelatPredGlavaWrapper wGlava = (DozvDjelatPredGlavaWrapper)dozvDjelatPredGlavaForm.getWrapper();


		DozvDjelatPredReport djelatDozvPredReport = new DozvDjelatPredReport("sss");

		// moveAbsolute is 1-based, so i runs from 1 to the row count. The detail row count is read
		// again after each header move because the detail rows follow the header.
		for(int i = 1; i <= dbcGlava.getRowCount(); i++ ) {
			dozvDjelatPredGlavaForm.moveAbsolute(i, false);
			for(int j = 1; j <= dbcLista.getRowCount(); j++) {
				// selectRow is 0-based while j is 1-based and also passed as the row ordinal; a
				// header with 3 detail rows selects 0 to 2 and outputs ordinals 1 to 3.
				dozvDjelatPred2ListaForm.selectRow(j - 1);
				// The values are read from the wrappers after each move and select, so they belong
				// to the current header and detail row.
				djelatDozvPredReport.outputToReport(wGlava.oznOsoba, wGlava.allOsobaUstPub.allOsobaPub.imeOsoba, wGlava.allOsobaUstPub.allOsobaPub.prezOsoba,
						wLista.sifPred, wLista.pred.kratPred, wLista.pred.nazPred, j);
			}

		}
		// The report is finished before the header position is restored and the preview is shown.
		djelatDozvPredReport.finishReport();

		dozvDjelatPredGlavaForm.moveAbsolute(tekuci, false);

		setDefaultCursor();
		djelatDozvPredReport.preview();
	}

	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}

}
