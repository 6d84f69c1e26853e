/*
 * Pairs a person-at-institution header with a list of functions requested for that person, and
 * adds a tools entry for generating appointment documents. init builds the forms, limits the list
 * to requests without an open assignment, and wires the master-detail, list and lookup bindings.
 * customizeOpening then narrows each lookup or list child as it opens, using the header's
 * F.sifUstanova. Both tool actions are enabled only while the header shows data and the list is
 * stable; one generates documents directly, the other opens a multi-select list of persons.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.koordinator.CPOsobaUstFunkcijaTrazenaListaForm;
import isvu.app.standalone.gui.form.koordinator.OsobaUstAdminForm;
import isvu.app.standalone.gui.report.rtf.imenovanje.GenerirajImenovanjeRTF;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;

public class CPOsobaUstFunkcijaTrazenaMDFrame extends ClassicFormFrame {

	public static final String CPOSOBAUSTFUNKCIJATRAZENA_LISTA_NAME = "cpOsobaUstFunkcijaFrame_lista";
	public static final String CPOSOBAUSTFUNKCIJATRAZENA_LISTA_TITLE = "Lista - Osoba s funkcijom";
	public static final String CPOSOBAUSTFUNKCIJATRAZENA_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.OsobaUstAdminListaFrame";

	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Visoko učilište";
	public static final String ORGJED_MENU = "Visoko učilište";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.OrgJedMLListaFrame";
	
	public static final String OSOBA_NAME = "osoba";
	public static final String OSOBA_TITLE = "Osoba";
	public static final String OSOBA_MENU = "Osoba";
	public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubFrame";

	public static final String OSOBA_LISTA_NAME = "osobaUst_lista";
	public static final String OSOBA_LISTA_TITLE = "Lista-Osoba";
	public static final String OSOBA_LISTA_MENU = "Lista-Osoba";
	public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaUstPubListaFrame";
	
	public static final String CPFUNKCIJA_LISTA_NAME = "cpFunkcijaUISVU_lista";
	public static final String CPFUNKCIJA_LISTA_TITLE = "Lista-Funkcija u ISVU";
	public static final String CPFUNKCIJA_LISTA_MENU = "Lista-Funkcija u ISVU";
	public static final String CPFUNKCIJA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPFunkcijaUISVUListaFrame";	
	
	
	public static final String ALATI_BUTTON = "Alati";
	/**
	 * Not final: the constructor may swap in HTML link captions, and the same static value builds
	 * the buttons and is matched in executeCustomAction, so the two stay equal.
	 */
	public static String GENRIRAJ_IMENOVANJE = "Generiranje imenovanja za sve djelatnike";
	public static String GENRIRAJ_IMENOVANJE_ZA_ODABRANE = "Lista - odabir djelatnika za generiranje imenovanja";
	
	protected OsobaUstAdminForm osobaUstForm;
	protected CPOsobaUstFunkcijaTrazenaListaForm cpOsobaUstFunkcijaTrazenaForm;

	public CPOsobaUstFunkcijaTrazenaMDFrame cpOsobaUstFunkcijaTrazenaMDFrameZaOdabrane;
	
	public CPOsobaUstFunkcijaTrazenaMDFrame(){
		// Runs on every construction and rewrites the shared static captions, so under GUI version
		// 2 every instance sees the decorated text.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			GENRIRAJ_IMENOVANJE = decorateHtmlLinkCaption( "Generiranje imenovanja<br>za sve djelatnike" ); 
			GENRIRAJ_IMENOVANJE_ZA_ODABRANE = decorateHtmlLinkCaption( "Lista - odabir djelatnika<br>za generiranje imenovanja" ); 
		}
	}	

	protected void init() {
		osobaUstForm = new OsobaUstAdminForm(this);
		cpOsobaUstFunkcijaTrazenaForm = new CPOsobaUstFunkcijaTrazenaListaForm(this, "Zatražene funkcije");
		// Hides a requested function once the person holds that function at that org unit with a
		// start date and no end date; a matching assignment with an end date does not hide it.
		cpOsobaUstFunkcijaTrazenaForm.getWrapper().getQBEManager()
				.setPredefinedWherePart(" NOT EXISTS (SELECT 1 FROM cpOsobaUstFunkcija " 
											  + " WHERE cpOsobaUstFunkcija.oznOsoba = cpOsobaUstFunkcijaTrazena.oznOsoba " 	
									   				  + " AND cpOsobaUstFunkcija.sifOrgJed = cpOsobaUstFunkcijaTrazena.sifOrgJed "
									   				  + " AND cpOsobaUstFunkcija.sifFunkcijaUISVU = cpOsobaUstFunkcijaTrazena.sifFunkcijaUISVU " 
									   				  + " AND datumOd IS NOT NULL " 
									   				  + " AND datumDo IS NULL) ");
		addForm(osobaUstForm);
		addForm(cpOsobaUstFunkcijaTrazenaForm);

		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(osobaUstForm);
		sp1.addBottomFrameComponent(cpOsobaUstFunkcijaTrazenaForm);
		
		addFrameComponent(sp1);

		// Lets a query entered on the header also constrain the list through the path
		// /CPOsobaUstFunkcijaTrazena/osobaUst.
		cpOsobaUstFunkcijaTrazenaForm.setMultiFormQueryEnabled(true);
		osobaUstForm.addMultiformQbeConnection(cpOsobaUstFunkcijaTrazenaForm,
				"/CPOsobaUstFunkcijaTrazena/osobaUst");

		bindList(CPOSOBAUSTFUNKCIJATRAZENA_LISTA_NAME, CPOSOBAUSTFUNKCIJATRAZENA_LISTA_TITLE,
					 CPOSOBAUSTFUNKCIJATRAZENA_LISTA_CLASS);
		
		// Read in pairs: the header's F.oznOsoba and F.sifUstanova drive the list's F.oznOsoba and
		// F.sifVU.
		Object[] bfFkOsobaUst = { "F.oznOsoba", "F.sifVU" };
		Object[] bfPkOsobaUst = { "F.oznOsoba", "F.sifUstanova" };

		Object[] bfFkOrgJed = { "F.sifVU" };
		Object[] bfPkOrgJed = { "F.sifOrgJed" };
		
		Object[] bfFkFunkcija = { "F.sifFunkcijaUISVU" };
		Object[] bfPkFunkcija = { "F.sifFunkcijaUISVU" };		
		
		Object[] bfFkOsoba = { "F.oznOsoba" };
		Object[] bfPkOsoba = { "F.oznOsoba" };		
		
		
		bindMDForms(osobaUstForm, cpOsobaUstFunkcijaTrazenaForm, bfPkOsobaUst, bfFkOsobaUst);
		bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS,
				osobaUstForm, bfFkOrgJed, bfPkOrgJed);

		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
				ORGJED_LISTA_CLASS, osobaUstForm, bfFkOrgJed, bfPkOrgJed);
		
		bindLookup("Lookup free", OSOBA_TITLE, OSOBA_NAME, OSOBA_MENU, OSOBA_CLASS,
				osobaUstForm, bfFkOsoba, bfPkOsoba);

		bindLookup("Lookup grid", OSOBA_LISTA_TITLE, OSOBA_LISTA_NAME, OSOBA_LISTA_MENU,
				OSOBA_LISTA_CLASS, osobaUstForm, bfFkOsoba, bfPkOsoba);
		
		bindLookup("Lookup free", CPFUNKCIJA_LISTA_TITLE, CPFUNKCIJA_LISTA_NAME, CPFUNKCIJA_LISTA_MENU,
				CPFUNKCIJA_LISTA_CLASS, cpOsobaUstFunkcijaTrazenaForm, bfFkFunkcija, bfPkFunkcija);
	}

	protected void customizeOpening() {
		// lastChild is the child frame being opened; its default form is cast to ClassicForm, and
		// to GridForm in branches that need grid features, so those children must have such forms.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		if (lastChild.getName().equals(OSOBA_LISTA_NAME)) {
			// Limits the person lookup list to the institution of the header row shown at the
			// moment the child opens.
			FormField ff1 = osobaUstForm.getFormField("F.sifUstanova");
			WrapperField wf1 = ff1.getWrapperField();
			childForm.getWrapper().getQBEManager()
					.setPredefinedWherePart(" vOsobaUstPub.sifUstanova = " + wf1.getValue());
		}
		
		if (lastChild.getName().equals(CPFUNKCIJA_LISTA_NAME)) {
			((GridForm) childForm).setMultiSelectionAllowed(true);
			childForm.getWrapper().getQBEManager()
					.setPredefinedWherePart(" javnaFunkcijaUISVU = 'D'");
		}
		
		if (lastChild.getName().equals(CPOSOBAUSTFUNKCIJATRAZENA_LISTA_NAME)) {
			// For the selection list opened by the second tool action: persons of the header's
			// institution that have at least one request with that institution as org unit, with
			// several rows selectable.
			FormField ff1 = osobaUstForm.getFormField("F.sifUstanova");
			WrapperField wf1 = ff1.getWrapperField();
			childForm.getWrapper().getQBEManager()
					.setPredefinedWherePart(" osobaUst.sifUstanova = " + wf1.getValue() 
											+ " AND osobaUst.oznOsoba IN (SELECT oznOsoba FROM CPOsobaUstFunkcijaTrazena WHERE sifOrgJed = osobaUst.sifUstanova) ");
			

			((GridForm) childForm).getTablePanel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			
			// Starts and confirms a query straight away, in this order, so the list opens with
			// results rather than waiting for the user to run it.
			childForm.initQuery(false);
			childForm.confirmQuery(false);
			
		}		
	}

	@Override
	public void addCustomToolbarButtons() {
		// Version 1 gets a toolbar menu button and other versions a side bar pane; both use the
		// same two captions that executeCustomAction compares against.
		if (GUIApplicationContext.getGuiVersion() == 1)
			addCustomToolbarMenuButton(new ToolbarMenuButton(ALATI_BUTTON), new JComponent[] { new JMenuItem(GENRIRAJ_IMENOVANJE),
																		  					   new JSeparator(),
																		  					   new JMenuItem(GENRIRAJ_IMENOVANJE_ZA_ODABRANE)}); 
		else
			addCustomSideBarTaskPane(ALATI_BUTTON, new JComponent[] { createLinkButtonForSideBar(GENRIRAJ_IMENOVANJE),
																      createSideBarGap(),
																      createLinkButtonForSideBar(GENRIRAJ_IMENOVANJE_ZA_ODABRANE) });
	}
	
	@Override
	public void executeCustomAction(String actionName) {
		// A CustomException from generation becomes a warning message on the frame instead of
		// propagating.
		if (actionName.equals(GENRIRAJ_IMENOVANJE)) {
			try {
				generirajImenovanje();
			}	
			catch (CustomException e) {
				setMessage(e.getMessage(), Message.WARNING);
			}
		} 
		else if (actionName.equals(GENRIRAJ_IMENOVANJE_ZA_ODABRANE)) {
			// The name passed here is the one customizeOpening tests, so the opened list gets its
			// institution filter and multiple selection.
			Object[] values = { CPOSOBAUSTFUNKCIJATRAZENA_LISTA_NAME, CPOSOBAUSTFUNKCIJATRAZENA_LISTA_TITLE, CPOSOBAUSTFUNKCIJATRAZENA_LISTA_CLASS };
			
			openChild(values);
		}
	}
	
	@Override
	protected boolean isActionPermittedByFrame(String actionName) {
		// The tools entry and both its actions share one rule: the header must be in data state
		// and the list in a stable state.
		if (actionName.equals(ALATI_BUTTON)){
			return  	 osobaUstForm.getFsa().isDataState() 
					 && cpOsobaUstFunkcijaTrazenaForm.getFsa().isStableState();	
		}
		else if (actionName.equals(GENRIRAJ_IMENOVANJE) || actionName.equals(GENRIRAJ_IMENOVANJE_ZA_ODABRANE))
			return    osobaUstForm.getFsa().isDataState()
					 && cpOsobaUstFunkcijaTrazenaForm.getFsa().isStableState();
			
		return super.isActionPermittedByFrame(actionName);
	}	
	
	private void generirajImenovanje() throws CustomException {
		// The wait cursor covers the work done by the GenerirajImenovanjeRTF constructor and is
		// reset only after that constructor returns.
		setWaitCursor();
		
		new GenerirajImenovanjeRTF();
		
		setDefaultCursor();
	}	
	
}
