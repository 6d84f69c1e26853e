/*
 * Sets up a master-detail screen: a parameter form sits on top and a list form of linked
 * institutions sits below, joined on four key fields. init builds and binds both forms, a list
 * frame and a set of lookup frames, using the name, title, menu and class constants declared here.
 * When a lookup frame opens, customizeOpening reads lastChild and either copies the master's
 * F.sifVU into the child's query value or limits the child's query to duties of kind 1. preview
 * passes the whole frame to IsvuMDFrameReportPreview, and the override in init allows the Preview
 * action only in the DATA state.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.ParamEVrDokumSmjerForm;
import isvu.app.standalone.gui.form.nasprog.ParamEVrDokumSmjerOrgJedListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

/**
 * Multidetail frame - ParamEVrDokumSmjerMDFrame
 */
public class ParamEVrDokumSmjerMDFrame extends ClassicFormFrame {

	/**
	 * Each group of constants is a name, title, menu and class passed to bindList or bindLookup.
	 * customizeOpening compares lastChild.getName() with the NAME constants, so renaming one
	 * changes which lookup gets its preset.
	 */
	public static final String PARAMEVRDOKUMSMJER_LISTA_NAME = "paramEVrDokumSmjer_lista";
	public static final String PARAMEVRDOKUMSMJER_LISTA_TITLE = "Lista - Ustanova na završnom dokumentu studija (parametri)";
	public static final String PARAMEVRDOKUMSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.ParamEVrDokumSmjerListaFrame";

	public static final String SMJER_NAME = "smjer";
	public static final String SMJER_TITLE = "Element strukture studija";
	public static final String SMJER_MENU = "Element strukture studija";
	public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

	public static final String SMJER_LISTA_NAME = "smjer_lista";
	public static final String SMJER_LISTA_TITLE = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

	public static final String TIPSMJER_LISTA_NAME = "tipSmjer_lista";
	public static final String TIPSMJER_LISTA_TITLE = "Lista - Tip elementa strukture studija";
	public static final String TIPSMJER_LISTA_MENU = "Lista - Tip elementa strukture studija";
	public static final String TIPSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.TipSmjerListaFrame";

	public static final String RAZSTUDIJ_LISTA_NAME = "razStudij_lista";
	public static final String RAZSTUDIJ_LISTA_TITLE = "Lista - Razina studija";
	public static final String RAZSTUDIJ_LISTA_MENU = "Lista - Razina studija";
	public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";

	public static final String VRDOKUM_NAME = "vrDokum";
	public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
	public static final String VRDOKUM_MENU = "Vrsta dokumenta";
	public static final String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";

	public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
	public static final String VRDOKUM_LISTA_TITLE = "Lista - Vrsta dokumenta";
	public static final String VRDOKUM_LISTA_MENU = "Lista - Vrsta dokumenta";
	public static final String VRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";

	public static final String USTJED_NAME = "orgJed";
	public static final String USTJED_TITLE = "Ustrojstvena jedinica";
	public static final String USTJED_MENU = "Ustrojstvena jedinica";
	public static final String USTJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista - Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UstanovaListaFrame";

	/**
	 * DUZNOSTPOTPIS and DUZNOSTPOTPIS2 open the same class. They still need different names so
	 * that each can be bound to its own key field and recognised on its own in customizeOpening.
	 */
	public static final String DUZNOSTPOTPIS_NAME = "duznostPotpis";
	public static final String DUZNOSTPOTPIS_TITLE = "Dužnost potpisnika";
	public static final String DUZNOSTPOTPIS_MENU = "Dužnost potpisnika";
	public static final String DUZNOSTPOTPIS_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";

	public static final String DUZNOSTPOTPIS2_NAME = "duznostPotpis2";
	public static final String DUZNOSTPOTPIS2_TITLE = "Dužnost potpisnika";
	public static final String DUZNOSTPOTPIS2_MENU = "Dužnost potpisnika";
	public static final String DUZNOSTPOTPIS2_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";

	public static final String DUZNOSTPOTPIS_LISTA_NAME = "duznostPotpis_lista";
	public static final String DUZNOSTPOTPIS_LISTA_TITLE = "Lista - Dužnost potpisnika";
	public static final String DUZNOSTPOTPIS_LISTA_MENU = "Lista - Dužnost potpisnika";
	public static final String DUZNOSTPOTPIS_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";

	public static final String DUZNOSTPOTPIS2_LISTA_NAME = "duznostPotpis2_lista";
	public static final String DUZNOSTPOTPIS2_LISTA_TITLE = "Lista - Dužnost potpisnika";
	public static final String DUZNOSTPOTPIS2_LISTA_MENU = "Lista - Dužnost potpisnika";
	public static final String DUZNOSTPOTPIS2_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";

	/**
	 * The seal duty opens the same duty classes as the two signer duties, under its own names and
	 * with its own titles.
	 */
	public static final String DUZNOSTPECAT_NAME = "duznostPecat";
	public static final String DUZNOSTPECAT_TITLE = "Dužnost";
	public static final String DUZNOSTPECAT_MENU = "Dužnost";
	public static final String DUZNOSTPECAT_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";

	public static final String DUZNOSTPECAT_LISTA_NAME = "duznostPecat_lista";
	public static final String DUZNOSTPECAT_LISTA_TITLE = "Lista - Dužnost";
	public static final String DUZNOSTPECAT_LISTA_MENU = "Lista - Dužnost";
	public static final String DUZNOSTPECAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";



	/**
	 * Both forms are created in init and read later by customizeOpening, so they are null until
	 * init has run.
	 */
	protected ParamEVrDokumSmjerForm paramEVrDokumSmjerForm;
	protected ParamEVrDokumSmjerOrgJedListaForm paramEVrDokumSmjerOrgJedListaForm;



	/**
	 * Creates both forms, links them as master and detail, places them in a split layout, and
	 * binds the list frame and every lookup. Each lookup is bound to the form that holds its
	 * foreign key fields.
	 */
	protected void init() {
		// preview
		paramEVrDokumSmjerForm = new ParamEVrDokumSmjerForm(this){
			@Override
			protected boolean isActionPermittedRoot(String action) {
				// Preview is allowed only while the form FSA is not disabled and the frame FSA is
				// in DATA. Every other action keeps the parent's rule.
				if (action.equals("Preview")){
				  return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				return super.isActionPermittedRoot(action);
			}
		};
		// Sets the long name used for reports built from the master form.
		paramEVrDokumSmjerForm.setUserDefinedReportLongName("Ustanova na završnom dokumentu studija - parametri");

		// The detail list form gets "Ustanova" as its constructor argument and as its report long
		// name.
		paramEVrDokumSmjerOrgJedListaForm = new ParamEVrDokumSmjerOrgJedListaForm(this,"Ustanova");

		paramEVrDokumSmjerOrgJedListaForm.setUserDefinedReportLongName("Ustanova");

		addForm(paramEVrDokumSmjerForm);
		addForm(paramEVrDokumSmjerOrgJedListaForm);
		

		// Turns on multi-form querying for the detail list and connects the master's query to it
		// through this relation path. The path must match the relation names in the data model.
		paramEVrDokumSmjerOrgJedListaForm.setMultiFormQueryEnabled(true);
		paramEVrDokumSmjerForm.addMultiformQbeConnection(paramEVrDokumSmjerOrgJedListaForm,"/paramEVrDokumSmjerOrgJed/paramEVrDokumSmjer");

		// The master goes in the top part of the split and the detail list in the bottom part.
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(paramEVrDokumSmjerForm);
		spl.addBottomFrameComponent(paramEVrDokumSmjerOrgJedListaForm);

		addFrameComponent(spl);
		
		// These four fields are the shared key between master and detail. The same array is passed
		// as both the master and the detail key list, so the fields must have the same names in
		// both forms. A key field added to the master must also be added here.
		Object [] bf1 = new Object[] {"F.sifVU","F.sifSmjer","F.sifVrDokum","F.datumOd"};

		bindMDForms(paramEVrDokumSmjerForm,paramEVrDokumSmjerOrgJedListaForm,bf1,bf1);
		
		bindList(PARAMEVRDOKUMSMJER_LISTA_NAME,PARAMEVRDOKUMSMJER_LISTA_TITLE,PARAMEVRDOKUMSMJER_LISTA_CLASS);

		// Each fk array lists fields on the form, and the matching pk array lists the fields of
		// the looked-up record, paired by position. Example: fkSmjer[1] "F.sifSmjer" pairs with
		// pkSmjer[1] "F.sifSmjer".
		Object [] fkSmjer = new Object [] {"F.sifVU", "F.sifSmjer"};
		Object [] pkSmjer = new Object [] {"F.sifVU", "F.sifSmjer"};
		// Only the two study-element lookups get this extra ninth argument, which holds just
		// F.sifSmjer.
		Object [] fkSensitiveSmjer = new Object [] {"F.sifSmjer"};

		Object [] fkTipSmjer = new Object [] {"F.sifTipSmjer"};
		Object [] pkTipSmjer = new Object [] {"F.sifTipSmjer"};

		Object [] fkRazStudij = new Object [] {"F.sifRazStudij"};
		Object [] pkRazStudij = new Object [] {"F.sifRazStudij"};

		Object [] fkVrDokum = new Object [] {"F.sifVrDokum"};
		Object [] pkVrDokum = new Object [] {"F.sifVrDokum"};

		Object [] fkOrgJed = new Object [] {"F.sifOrgJed"};
		Object [] pkOrgJed = new Object [] {"F.sifOrgJed"};

		Object [] fkDuznostPotpis = new Object [] {"F.sifDuznostPotpis"};
		Object [] fkDuznostPotpis2 = new Object [] {"F.sifDuznostPotpis2"};// to je za katalog - duznost

		// One primary key serves all three duty lookups: F.sifDuznostPotpis, F.sifDuznostPotpis2
		// and F.sifDuznostPecat each map to F.sifDuznost.
		Object [] pkDuznost = new Object [] {"F.sifDuznost"};
		
		Object [] fkDuznostPecat = new Object [] {"F.sifDuznostPecat"};

		// Each element is bound twice, once as a free lookup and once as a grid lookup, with the
		// same key arrays.
		bindLookup("Lookup free",SMJER_TITLE,SMJER_NAME,SMJER_MENU,SMJER_CLASS,paramEVrDokumSmjerForm,fkSmjer,pkSmjer,fkSensitiveSmjer);
		bindLookup("Lookup grid",SMJER_LISTA_TITLE,SMJER_LISTA_NAME,SMJER_LISTA_MENU,SMJER_LISTA_CLASS,paramEVrDokumSmjerForm,fkSmjer,pkSmjer,fkSensitiveSmjer);
		bindLookup("Lookup grid",TIPSMJER_LISTA_TITLE,TIPSMJER_LISTA_NAME,TIPSMJER_LISTA_MENU,TIPSMJER_LISTA_CLASS,paramEVrDokumSmjerForm,fkTipSmjer,pkTipSmjer);
		bindLookup("Lookup grid",RAZSTUDIJ_LISTA_TITLE,RAZSTUDIJ_LISTA_NAME,RAZSTUDIJ_LISTA_MENU,RAZSTUDIJ_LISTA_CLASS,paramEVrDokumSmjerForm,fkRazStudij,pkRazStudij);
		
		bindLookup("Lookup free",VRDOKUM_TITLE,VRDOKUM_NAME,VRDOKUM_MENU,VRDOKUM_CLASS,paramEVrDokumSmjerForm,fkVrDokum,pkVrDokum);
		bindLookup("Lookup grid",VRDOKUM_LISTA_TITLE,VRDOKUM_LISTA_NAME,VRDOKUM_LISTA_MENU,VRDOKUM_LISTA_CLASS,paramEVrDokumSmjerForm,fkVrDokum,pkVrDokum);
		
		// The institution lookups are bound to the detail list form, because F.sifOrgJed belongs
		// to the detail rows and not to the master.
		bindLookup("Lookup free",USTJED_TITLE,USTJED_NAME,USTJED_MENU,USTJED_CLASS,paramEVrDokumSmjerOrgJedListaForm,fkOrgJed,pkOrgJed);
		bindLookup("Lookup grid",ORGJED_LISTA_TITLE,ORGJED_LISTA_NAME,ORGJED_LISTA_MENU,ORGJED_LISTA_CLASS,paramEVrDokumSmjerOrgJedListaForm,fkOrgJed,pkOrgJed);

		//- Paraf 1
		bindLookup("Lookup free",DUZNOSTPOTPIS_TITLE,DUZNOSTPOTPIS_NAME,DUZNOSTPOTPIS_MENU,DUZNOSTPOTPIS_CLASS,paramEVrDokumSmjerOrgJedListaForm,fkDuznostPotpis,pkDuznost);
		bindLookup("Lookup grid",DUZNOSTPOTPIS_LISTA_TITLE,DUZNOSTPOTPIS_LISTA_NAME,DUZNOSTPOTPIS_LISTA_MENU,DUZNOSTPOTPIS_LISTA_CLASS,paramEVrDokumSmjerOrgJedListaForm,fkDuznostPotpis,pkDuznost);

		//- Paraf 2
		bindLookup("Lookup free",DUZNOSTPOTPIS2_TITLE,DUZNOSTPOTPIS2_NAME,DUZNOSTPOTPIS2_MENU,DUZNOSTPOTPIS2_CLASS,paramEVrDokumSmjerOrgJedListaForm,fkDuznostPotpis2,pkDuznost);
		bindLookup("Lookup grid",DUZNOSTPOTPIS2_LISTA_TITLE,DUZNOSTPOTPIS2_LISTA_NAME,DUZNOSTPOTPIS2_LISTA_MENU,DUZNOSTPOTPIS2_LISTA_CLASS,paramEVrDokumSmjerOrgJedListaForm,fkDuznostPotpis2,pkDuznost);

		//- Paraf pečat
		bindLookup("Lookup free",DUZNOSTPECAT_TITLE,DUZNOSTPECAT_NAME,DUZNOSTPECAT_MENU,DUZNOSTPECAT_CLASS,paramEVrDokumSmjerOrgJedListaForm,fkDuznostPecat,pkDuznost);
		bindLookup("Lookup grid",DUZNOSTPECAT_LISTA_TITLE,DUZNOSTPECAT_LISTA_NAME,DUZNOSTPECAT_LISTA_MENU,DUZNOSTPECAT_LISTA_CLASS,paramEVrDokumSmjerOrgJedListaForm,fkDuznostPecat,pkDuznost);
		
	}
	

	/**
	 * Runs against lastChild, the lookup frame being opened. Its default form is cast to
	 * ClassicForm, so a child whose default form is of another type throws ClassCastException
	 * here.
	 */
	protected void customizeOpening() {
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		
		// setaj inherited vrijednosti...
		if (lastChild.getName().equals(SMJER_LISTA_NAME)
				|| lastChild.getName().equals(SMJER_NAME)) {
			// Applies only to the study-element lookups. It copies the master's F.sifVU into the
			// child's F.sifVU as a query string. Example: if the master holds 42, the child's
			// query string becomes "42".
			FormField ff1 = paramEVrDokumSmjerForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			// A null master value leaves the child's query string as it was, and it also avoids
			// calling toString on null.
			if (!wf1.isNull()) wf2.setQbeString(wf1.getValue().toString());	
		}

		// dužnosti ograničene na vrstu dužnosti 1
		if (lastChild.getName().equals(DUZNOSTPOTPIS_NAME)  || lastChild.getName().equals(DUZNOSTPOTPIS_LISTA_NAME) 
			|| lastChild.getName().equals(DUZNOSTPOTPIS2_NAME)  || lastChild.getName().equals(DUZNOSTPOTPIS2_LISTA_NAME) 
			|| lastChild.getName().equals(DUZNOSTPECAT_NAME)  || lastChild.getName().equals(DUZNOSTPECAT_LISTA_NAME) ) {
			// Applies to all six duty lookups, both free and grid. The predefined where part keeps
			// only the sifDuznost values whose vrDuznost row has sifVrDuznost = 1. The table and
			// column names inside this SQL text must match the database schema.
			String dodatniUvjet = " sifDuznost IN (SELECT sifDuznost FROM vrDuznost WHERE sifVrDuznost = 1)";
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		}
	}

	  /**
	   * The report preview receives this frame and so covers both forms. The Preview action is
	   * offered only while the form FSA is enabled and the frame FSA is in DATA.
	   */
	  public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	  }
	
}
