/*
 * Edits the parameters of a study element for one academic year in a master form. Outside PDS mode
 * it also shows a detail list of the ECTS points needed for enrolment, in a vertical split below
 * the master. init builds both forms and picks the stored names for writes. It ties the master to
 * the detail by sifVU, sifSmjer and akGodina, and registers a list view and three lookups. The
 * toolbar or side-bar commands reach executeCustomAction, and isActionPermittedByFrame gates them
 * on the forms' FSA states. customizeOpening presets query filters on child frames from the
 * current master record, and runs the query at once for the two copy lists.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.PraviloUpisSemestarListaForm;
import isvu.app.standalone.gui.form.nasprog.ParamSmjerAkGodForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamSmjerAkGodWrapper;
import isvu.db.wrapper.basic.PraviloUpisSemestarWrapper;
import isvu.db.wrapper.basic.ZakljucavanjeREUNWrapper;
import isvu.db.wrapper.nasprog.SmjerMLWrapper;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;

/**
 * Each NAME/TITLE/CLASS group below describes one child frame and is passed as a set to bindList,
 * bindLookup or openChild; the MENU strings are the lookup menu captions.
 */
public class ParamSmjerAkGodFrame extends ClassicFormFrame {

	public static final String PARAMSMJERAKGOD_LISTA_NAME = "paramSmjerAkGod_lista";
	public static final String PARAMSMJERAKGOD_LISTA_TITLE = "Lista-Parametri studija u akademskoj godini";
	public static final String PARAMSMJERAKGOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ParamSmjerAkGodListaFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public static final String ALATI = "Alati";
	/**
	 * These two strings are the copy-command captions and also the action strings compared in
	 * executeCustomAction and isActionPermittedByFrame. They are not final because the constructor
	 * replaces them, and being static, the replacement is seen by every instance.
	 */
	public static String COPYSTUDIJ = "Kopiraj ECTS bodove potrebne za upis - na drugi studij";
	public static String COPYAKGOD = "Kopiraj ECTS bodove potrebne za upis - u drugu ak. godinu";

	public static final String AKGODINASTUDIJ_LISTA_NAME = "AkGodinaStudij_lista";
	public static final String AKGODINASTUDIJ_LISTA_TITLE = "Lista studija u akademskoj godini";
	public static final String AKGODINASTUDIJ_LISTA_MENU = "Lista studija u akademskoj godini";
	public static final String AKGODINASTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.AkGodinaSmjerPraviloUpisSemestarListaFrame";

	public static final String AKGODINALIST_LISTA_NAME = "AkGodinaList_lista";
	public static final String AKGODINALIST_LISTA_TITLE = "Lista akademskih godina";
	public static final String AKGODINALIST_LISTA_MENU = "Lista akademskih godina";
	public static final String AKGODINALIST_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.AkGodinaPraviloUpisSemestarListaFrame";




	/**
	 * Master form; its current record supplies the keys used by the detail link, the lookups and
	 * the child-frame filters.
	 */
	protected ParamSmjerAkGodForm paramSmjerAkGodForm;
	/**
	 * Detail list, created in every mode but added to the frame only outside PDS.
	 */
	protected PraviloUpisSemestarListaForm PUSListaForm;
	/**
	 * Toggle button whose action command and text alternate between the two administrator-mode
	 * constants; it starts in the off state.
	 */
	private ControlButton administratorskiMod = new ControlButton(
			Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN); 



	public ParamSmjerAkGodFrame() {
		super();
		if (Globals.isPDS){
			setAlternateIDForContextHelp("modul_pds");
		}
		// In GUI version 2 the captions become multi-line HTML link text for the side bar, so
		// later reads of these fields, including the action comparisons, see the decorated
		// strings.
		if(GUIApplicationContext.getGuiVersion() == 2){
			ParamSmjerAkGodFrame.COPYSTUDIJ = decorateHtmlLinkCaption("Kopiraj ECTS bodove<br>potrebne za upis<br>- na drugi studij");
			ParamSmjerAkGodFrame.COPYAKGOD = decorateHtmlLinkCaption("Kopiraj ECTS bodove<br>potrebne za upis<br>- u drugu ak. godinu");		
		}
	}




	protected void init() {



		// Preview additionally requires the form to be enabled and in DATA, so a report is only
		// offered for a loaded record; every other action falls through to the parent rule.
		paramSmjerAkGodForm = new ParamSmjerAkGodForm(this) {

			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					// Preview is permitted only when the form is enabled and its own fsa is in
					// DATA.
					return !formFsa.isDisabled() && this.fsa.getState() == FSA.DATA;}
				else {
					return super.isActionPermittedRoot(action);
				}
			}; 


		};

		// Each mode sets one and the same stored name for insert, update and delete, and PDS mode
		// uses a different name from the normal mode.
		if(Globals.isPDS){
			((ParamSmjerAkGodWrapper) paramSmjerAkGodForm.getWrapper()).getTable().setInsertName("uParamSmjerAkGodZaPDS");
			((ParamSmjerAkGodWrapper) paramSmjerAkGodForm.getWrapper()).getTable().setUpdateName("uParamSmjerAkGodZaPDS");
			((ParamSmjerAkGodWrapper) paramSmjerAkGodForm.getWrapper()).getTable().setDeleteName("uParamSmjerAkGodZaPDS");			
		} else {	
			((ParamSmjerAkGodWrapper) paramSmjerAkGodForm.getWrapper()).getTable().setInsertName("uParamSmjerAkGod");
			((ParamSmjerAkGodWrapper) paramSmjerAkGodForm.getWrapper()).getTable().setUpdateName("uParamSmjerAkGod");
			((ParamSmjerAkGodWrapper) paramSmjerAkGodForm.getWrapper()).getTable().setDeleteName("uParamSmjerAkGod");
		}

		PUSListaForm = new PraviloUpisSemestarListaForm(this,"ECTS bodovi potrebni za upis");


		addForm(paramSmjerAkGodForm);
		// Outside PDS both forms are registered and placed in the split, master on top; in PDS
		// only the master form is added to the frame.
		if (!Globals.isPDS) {
			addForm(PUSListaForm);

			//Kreirati SplitFrameContainer
			SplitFrameContainer sp2 = new SplitFrameContainer(JSplitPane.VERTICAL_SPLIT);

			sp2.addTopFrameComponent(paramSmjerAkGodForm);
			sp2.addBottomFrameComponent(PUSListaForm);

			addFrameComponent(sp2);

			//Omoguciti multiform query
			PUSListaForm.setMultiFormQueryEnabled(true);} else {addFrameComponent(paramSmjerAkGodForm);}

			//Dohvatiti wrappere
			ParamSmjerAkGodWrapper masterWrapper = (ParamSmjerAkGodWrapper) paramSmjerAkGodForm.getWrapper();
			// The field arrays are matched by position, so master sifVU, sifSmjer and akGodina
			// feed the detail fields of the same names; the order of the two arrays must stay
			// aligned.
			if (!Globals.isPDS) {
				PraviloUpisSemestarWrapper detailWrapper = (PraviloUpisSemestarWrapper) PUSListaForm.getWrapper();
				//Definirati FK wrapper polja detail forme
				paramSmjerAkGodForm.addMultiformQbeConnection(PUSListaForm, null,
						new WrapperField[] {
					masterWrapper.sifVU,masterWrapper.sifSmjer,masterWrapper.akGodina
						},
						new WrapperField[] {
					detailWrapper.sifVU,detailWrapper.sifSmjer,detailWrapper.akGodina
						}); }

			//Povezati Master forme
			final Object[] bf1 = {"F.sifVU","F.sifSmjer", "F.akGodina"};

			//Povezati MasterDetail forme
			bindMDForms(paramSmjerAkGodForm, PUSListaForm,bf1, bf1);

			//Povezati glavnu formu sa listom
			bindList(ParamSmjerAkGodFrame.PARAMSMJERAKGOD_LISTA_NAME, ParamSmjerAkGodFrame.PARAMSMJERAKGOD_LISTA_TITLE,
					ParamSmjerAkGodFrame.PARAMSMJERAKGOD_LISTA_CLASS);


			// The organisation-unit lookup maps the master's sifVU onto the list's sifOrgJed key.
			final Object[] bfFkOrgJed = {"F.sifVU"};
			final Object[] bfPkOrgJed = {"F.sifOrgJed"};


			// Both study lookups map the pair sifVU and sifSmjer onto the same-named keys, and
			// also receive bfFkSensitiveSmjer, which the organisation-unit lookup does not get.
			final Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
			final Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};
			final Object[] bfFkSensitiveSmjer = {"F.sifSmjer"};



		
			bindLookup("Lookup free", ParamSmjerAkGodFrame.ORGJED_LISTA_MENU,
					ParamSmjerAkGodFrame.ORGJED_LISTA_NAME, ParamSmjerAkGodFrame.ORGJED_LISTA_TITLE,
					ParamSmjerAkGodFrame.ORGJED_LISTA_CLASS, paramSmjerAkGodForm, bfFkOrgJed, bfPkOrgJed);



			bindLookup("Lookup free", ParamSmjerAkGodFrame.SMJER_MENU,
					ParamSmjerAkGodFrame.SMJER_NAME, ParamSmjerAkGodFrame.SMJER_TITLE,
					ParamSmjerAkGodFrame.SMJER_CLASS,
					paramSmjerAkGodForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);



			// Same key mapping as the lookup above, but opened as a grid list; customizeOpening
			// narrows this list by SMJER_LISTA_NAME.
			bindLookup("Lookup grid", ParamSmjerAkGodFrame.SMJER_LISTA_MENU,
					ParamSmjerAkGodFrame.SMJER_LISTA_NAME, ParamSmjerAkGodFrame.SMJER_LISTA_TITLE,
					ParamSmjerAkGodFrame.SMJER_LISTA_CLASS,
					paramSmjerAkGodForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);



	}

	public void addCustomToolbarButtons() {



		// The copy tools exist only outside PDS. GUI version 1 puts them in a drop-down toolbar
		// menu; other versions use a side-bar pane of link buttons with a gap between them.
		if (!Globals.isPDS) {
			//dodavanje gumba i izbornika
			if(GUIApplicationContext.getGuiVersion() == 1)
				this.addCustomToolbarMenuButton(new ToolbarMenuButton(ParamSmjerAkGodFrame.ALATI), new JComponent[] {
						new JMenuItem(ParamSmjerAkGodFrame.COPYSTUDIJ),
						new JMenuItem(ParamSmjerAkGodFrame.COPYAKGOD)
				});
			else
				this.addCustomSideBarTaskPane(ParamSmjerAkGodFrame.ALATI, new JComponent[] {
						this.createLinkButtonForSideBar(ParamSmjerAkGodFrame.COPYSTUDIJ),
						this.createSideBarGap(),
						this.createLinkButtonForSideBar(ParamSmjerAkGodFrame.COPYAKGOD)
				});

		}


		// The administrator toggle is shown only when isDjelatnikCP is set: after a toolbar gap in
		// version 1, otherwise in its own "Administrator" pane.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			if (Globals.isDjelatnikCP) {
				this.addToolbarGap();
				this.addCustomToolbarButton(administratorskiMod);
			}
		} else {
			if (Globals.isDjelatnikCP){
				this.addCustomSideBarTaskPane("Administrator", new JComponent[] {
						administratorskiMod
				});

			}

		}
	}




	/**
	 * The toggle's command, caption, colour and the form's admin flag change together, so the next
	 * click sends the opposite constant. For example, a click carrying the "off" constant leaves
	 * the button with the "on" command and caption, the admin colour, and setAdminMod(true).
	 */
	public void executeCustomAction(String action) {


		if (action.equals(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN)) {
			administratorskiMod.setActionCommand(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
			administratorskiMod.setText(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
			administratorskiMod.setForeground(Globals.adminColor);
			paramSmjerAkGodForm.setAdminMod(true);
		} else if (action.equals(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN)) {
			administratorskiMod.setActionCommand(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);
			administratorskiMod.setText(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN);
			administratorskiMod.setForeground(Color.BLACK);
			paramSmjerAkGodForm.setAdminMod(false);
		}


		// Each copy action opens a list child from its name, title and class; customizeOpening
		// then applies the filter that matches that name.
		if (action.equals(COPYSTUDIJ)) {
			Object[] values = new Object[3];
			values[0] = AKGODINASTUDIJ_LISTA_NAME;
			values[1] = AKGODINASTUDIJ_LISTA_TITLE;
			values[2] = AKGODINASTUDIJ_LISTA_CLASS;
			this.openChild(values);
		} else if (action.equals(COPYAKGOD)) {
			Object[] values = new Object[3];
			values[0] = AKGODINALIST_LISTA_NAME;
			values[1] = AKGODINALIST_LISTA_TITLE;
			values[2] = AKGODINALIST_LISTA_CLASS;
			this.openChild(values);
		}
	}

	protected boolean isActionPermittedByFrame(String action) {

		// The toggle is allowed only while the master holds a record, the detail is in a stable
		// state, and the master's modelStudij field reads "1"; even then the parent frame has the
		// final say.
		if (action.equals(Globals.ADMINISTRATORSKI_MOD_ISKLJUCEN) || action.equals(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN)) {
				if(paramSmjerAkGodForm.getFsa().isDataState() && PUSListaForm.getFsa().isStableState() &&
						paramSmjerAkGodForm.getFormField("F.modelStudij").getWrapperField().getString().equals("1")){
					return super.isActionPermittedByFrame(action);
				}
				else { 
					return false;
				}
		} 
		else if (action.equals(ParamSmjerAkGodFrame.COPYSTUDIJ) || action.equals(ParamSmjerAkGodFrame.COPYAKGOD)) {
			// Copying needs the detail list in DATA state, meaning rows are loaded, as well as the
			// parent frame's permission.
			return PUSListaForm.getFsa().isDataState() && super.isActionPermittedByFrame(action);
		}

		else {
			return super.isActionPermittedByFrame(action);
		}

	}

	protected void customizeOpening() {

		// lastChild's default form is treated as a ClassicForm; each branch below applies only
		// when the child's name matches.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

		if (lastChild.getName().equals(ParamSmjerAkGodFrame.SMJER_LISTA_NAME)) {

			FormField ff1 = paramSmjerAkGodForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();


			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();


			// The master's sifVU is copied as the child's query value only when it is set, so an
			// empty master leaves the VU criterion open.
			if (!wf1.isNull()){
				wf2.setQbeString(wf1.getValue().toString());
			}


			// This fixed condition limits the study list to rows with sifTipSmjer 1 whose
			// getKorijenStudijZaSmjer result equals their own sifSmjer.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(" smjer.sifTipSmjer = 1 AND  getKorijenStudijZaSmjer (smjer.sifVU, smjer.sifSmjer) = smjer.sifSmjer");			
		}



		if (lastChild.getName().equals(ParamSmjerAkGodFrame.AKGODINASTUDIJ_LISTA_NAME)) {

			((AkGodinaSmjerPraviloUpisSemestarListaFrame) lastChild).setReferenca(this);

			// The copy-to-study list is limited to the current VU and excludes the current
			// year-and-study pair. It also requires that year's lock row (with the fixed codes
			// shown) to have oznZakljucan 'N', and the study to have modelStudij 2. With sifVU 10,
			// akGodina 3 and sifSmjer 5 the text starts "paramSmjerAkGod.sifVU = 10 AND NOT
			// (paramSmjerAkGod.akGodina = 3 AND paramSmjerAkGod.sifSmjer = 5)". A year with no
			// lock row is excluded, because comparing an empty subquery result to 'N' is not true
			// in SQL.
			ZakljucavanjeREUNWrapper zakljucavanjeREUN = new ZakljucavanjeREUNWrapper();
			SmjerMLWrapper smjer = new SmjerMLWrapper();
			String pwp = " paramSmjerAkGod.sifVU = " + paramSmjerAkGodForm.getFormField("F.sifVU").getWrapperField().getIntValue() + 
			" AND NOT (paramSmjerAkGod.akGodina = " + paramSmjerAkGodForm.getFormField("F.akGodina").getWrapperField().getIntValue() + 
			" AND paramSmjerAkGod.sifSmjer = " + paramSmjerAkGodForm.getFormField("F.sifSmjer").getWrapperField().getIntValue() + ")" +
			" AND (SELECT oznZakljucan FROM " + zakljucavanjeREUN.getTableSelectName() + 
			" zakljucavanjeREUN" + 
			"  WHERE zakljucavanjeREUN.sifOrgJed = paramSmjerAkGod.sifVU" +
			" AND zakljucavanjeREUN.akGodina = paramSmjerAkGod.akGodina" +
			" AND zakljucavanjeREUN.rbrElUstNast = 1" + 
			" AND zakljucavanjeREUN.sifVrZakljucavanje = 5) = 'N'" + 
			" AND EXISTS (SELECT 1 FROM " + smjer.getTableSelectName() + 
			" smjer" + 
			"  WHERE smjer.sifVU = paramSmjerAkGod.sifVU" +
			" AND smjer.sifSmjer = paramSmjerAkGod.sifSmjer AND smjer.modelStudij = 2)";

			childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
			// The list is sorted newest year first, then by study. initQuery followed by
			// confirmQuery runs the query at once, so the child opens already filled.
			childForm.getWrapper().setOrderBy(
					new WrapperField[] {
							childForm.getFormField("F.akGodina").getWrapperField(),
							childForm.getFormField("F.sifSmjer").getWrapperField()
					}, 
					new String[] {"DESC", "ASC"}
			);
			childForm.initQuery();
			childForm.confirmQuery();


		}

		if (lastChild.getName().equals(ParamSmjerAkGodFrame.AKGODINALIST_LISTA_NAME)) {

			((AkGodinaPraviloUpisSemestarListaFrame) lastChild).setReferenca(this);
			// The copy-to-year list keeps the current VU and every other year that is unlocked by
			// the same lock test. The year must also hold at least one parameter row for a study
			// with modelStudij 2. Table names come from fresh wrappers, with aliases that match
			// the column references in the text.
			ZakljucavanjeREUNWrapper zakljucavanjeREUN = new ZakljucavanjeREUNWrapper();
			ParamSmjerAkGodWrapper paramSmjerAkGod = new ParamSmjerAkGodWrapper();
			SmjerMLWrapper smjer = new SmjerMLWrapper();
			String pwp = " akGodinaList.sifVU = " + paramSmjerAkGodForm.getFormField("F.sifVU").getWrapperField().getIntValue() + 
			" AND akGodinaList.akGodina <> " + paramSmjerAkGodForm.getFormField("F.akGodina").getWrapperField().getIntValue() + 
			" AND (SELECT oznZakljucan FROM " + zakljucavanjeREUN.getTableSelectName() + 
			" zakljucavanjeREUN" + 
			"  WHERE zakljucavanjeREUN.sifOrgJed = akGodinaList.sifVU" +
			" AND zakljucavanjeREUN.akGodina = akGodinaList.akGodina" +
			" AND zakljucavanjeREUN.rbrElUstNast = 1" + 
			" AND zakljucavanjeREUN.sifVrZakljucavanje = 5) = 'N'" + 
			" AND EXISTS (SELECT 1 FROM " + smjer.getTableSelectName() + 
			" smjer" + 
			" , " + paramSmjerAkGod.getTableSelectName() + 
			" paramSmjerAkGod" + 
			"  WHERE smjer.sifVU = paramSmjerAkGod.sifVU" +
			" AND smjer.sifSmjer = paramSmjerAkGod.sifSmjer AND paramSmjerAkGod.sifVU = akGodinaList.sifVU AND paramSmjerAkGod.akGodina = akGodinaList.akGodina AND smjer.modelStudij = 2)";

			// The list is ordered by year, newest first, and is queried immediately, like the
			// copy-to-study list above.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
			childForm.getWrapper().setOrderBy(
					new WrapperField[] {
							childForm.getFormField("F.akGodina").getWrapperField()
					}, 
					new String[] {"DESC"}
	
			);
			childForm.initQuery();
			childForm.confirmQuery();

		}
	}





	/**
	 * Hands the whole frame to the master-detail report preview; the master form offers Preview
	 * only while it is enabled and holding a record.
	 */
	public void preview(){
		IsvuMDFrameReportPreview.preview(this);
	}

}
