/*
 * Shows a master-detail window for the courses a student is enrolled in, with a header form on top
 * and a list form below that follows the header through five shared key fields. init builds both
 * forms and links their queries and rows. It also binds a list window and several lookup windows,
 * each named by its frame class. A custom "Izvještaj" toolbar action is allowed only while the
 * list form holds data and is enabled. Running it builds a report from both forms' current
 * wrappers and the list form's cursor, then previews it.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;

import isvu.app.standalone.gui.form.stud.UpPredStudGlavaForm;
import isvu.app.standalone.gui.form.stud.UpPredStudListaForm;
import isvu.app.standalone.gui.report.stud.UpPredStudReport;
import isvu.db.wrapper.stud.UpPredStudGlavaWrapper;
import isvu.db.wrapper.stud.UpPredStudWrapper;

import java.sql.SQLException;

public class UpPredStudMDFrame extends ClassicFormFrame{

	// NAME
	public static final String	UPPREDSTUDGLAVA_LISTA_NAME  = "UPpREDsTUD_lista";
	public static final String	UPPREDSTUDGLAVA_LISTA_TITLE = "Lista-Predmeti na smjeru";
	public static final String	UPPREDSTUDGLAVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.UpPredStudGlavaListaFrame";

	public static final String	STUDVU_NAME  				= "studVU";
	public static final String	STUDVU_TITLE 				= "Student na visokom učilištu";
	public static final String	STUDVU_MENU  				= "Student na visokom učilištu";
	public static final String	STUDVU_CLASS 				= "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

	public static final String	ORGJED_NAME        			= "orgJed";
	public static final String	ORGJED_TITLE       			= "Visoko učilište";
	public static final String	ORGJED_MENU        			= "Visoko učilište";
	public static final String	ORGJED_CLASS       			= "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String	ORGJED_LISTA_NAME        	= "orgJed_lista";
	public static final String	ORGJED_LISTA_TITLE       	= "Lista-Visoko učilište";
	public static final String	ORGJED_LISTA_MENU        	= "Lista-Visoko učilište";
	public static final String	ORGJED_LISTA_CLASS       	= "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String	PRED_NAME  					= "pred";
	public static final String	PRED_TITLE 					= "Predmet";
	public static final String	PRED_MENU  					= "Predmet";
	public static final String	PRED_CLASS 					= "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";



	//FORM
	protected UpPredStudGlavaForm  		upPredStudGlavaForm;
	protected UpPredStudListaForm  		upPredStudListaForm;

	/**
	 * Sets only the help ID; the forms are created later, in init.
	 */
	public UpPredStudMDFrame() {
		super();

		setHelpIDString("ID_upisani_predmeti_studenta");
	}

	//#section  [form]
	protected void init(){

		//1. Forms
		this.upPredStudGlavaForm = new UpPredStudGlavaForm(this);
		this.upPredStudListaForm = new UpPredStudListaForm(this);

	// 2. Add forms to frame
		addForm(upPredStudGlavaForm);
		addForm(upPredStudListaForm);

		//2.1 Mutliform P,D
		upPredStudListaForm.setMultiFormQueryEnabled(true);
		// Multi-form querying is switched on for the list form before the header form is connected
		// to it through this path.
		upPredStudGlavaForm.addMultiformQbeConnection(upPredStudListaForm, "/upPredStud/upPredStudGlava");
	//3. 1.container
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(this.upPredStudGlavaForm);
		spl.addBottomFrameComponent(this.upPredStudListaForm);
		addFrameComponent(spl);

	//4. Frame - master-detail veza
		Object[] bf1 = {"F.sifVU","F.sifPred","F.rbrIzvedba","F.rbrKompIzvPred","F.akGodina"};
		bindMDForms(upPredStudGlavaForm, upPredStudListaForm, bf1, bf1);

	// 6. Frame - referenca na listu
		bindList(UPPREDSTUDGLAVA_LISTA_NAME, UPPREDSTUDGLAVA_LISTA_TITLE, UPPREDSTUDGLAVA_LISTA_CLASS);

	//#section ::lookup

	 //1.Alias
		Object[] bfFkStudVU 		= new Object[]{"F.JMBAG","F.sifVU"};
 		// The student lookup gets a third array naming JMBAG alone, which no other lookup here
 		// receives.
 		Object[] bfPkStudVU 		= new Object[]{"F.JMBAG","F.sifVU"};
		Object[] bfSensitiveJMBAG 	= new Object[]{"F.JMBAG"};

 		// The foreign key field sifVU is matched to the primary key field sifOrgJed, so the two
 		// names differ.
 		Object[] bfFkOrgJed 		= new Object[]{"F.sifVU"};
 		Object[] bfPkOrgJed 		= new Object[]{"F.sifOrgJed"};

 		// The course lookup matches on a three-field composite key.
 		Object[] bfFkPred 			= new Object[]{"F.sifPred","F.rbrIzvedba","F.rbrKompIzvPred"};
 		Object[] bfPkPred 			= new Object[]{"F.sifPred","F.rbrIzvedba","F.rbrKompIzvPred"};


  	//1.FREE
 	 // many-to-one UpPredStud -> StudVU - na UpPredStudListaForm:JMBAG
	 bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, upPredStudListaForm, bfFkStudVU, bfPkStudVU,bfSensitiveJMBAG);

 	 //2.FREE cardinality many-to-one
 	 // many-to-one UpPredStud -> OrgJed - na UpPredStudGlavaForm
  	 bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS, upPredStudGlavaForm, bfFkOrgJed, bfPkOrgJed);


	//3.GRID cardinality many-to-one
 	 //many-to-one UpPredStud -> OrgJed - na UpPredStudGlavaForm
	 bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, upPredStudGlavaForm, bfFkOrgJed, bfPkOrgJed);

 	//4.GRID cardinality many-to-one
 	//many-to-one UpPredStud -> Pred - na UpPredStudGlavaForm
	 bindLookup("Lookup grid", PRED_MENU, PRED_NAME, PRED_TITLE, PRED_CLASS, upPredStudGlavaForm, "kompIzvPredLista",bfFkPred, bfPkPred);
	}

	

	/**
	 * This label must match the action string tested in isActionPermittedByFrame and
	 * executeCustomAction.
	 */
	public void addCustomToolbarButtons() {
		addCustomToolbarButton(new ControlButton("Izvještaj"));
	}

	protected void customizeOpening() {

		// The cast runs for every child before the name check, so any opened child's default form
		// must be a ClassicForm.
		ClassicForm childForm = (ClassicForm)this.lastChild.getDefaultForm();

		// Only the student child frame gets setFetchLookupIfFull, and its default form must then
		// also be a FreeForm.
		if (lastChild.getName().equals(STUDVU_NAME))
			((FreeForm)childForm).setFetchLookupIfFull(true);
	}

	
	protected boolean isActionPermittedByFrame(String action){

		if (action.equals("Izvještaj")){
			// The report needs a current list row, so the action is refused when the list has no
			// data or its form is disabled.
			return upPredStudListaForm.getFsa().isDataState() && ! upPredStudListaForm.getFormFsa().isDisabled();
		} else
			return super.isActionPermittedByFrame(action);
	}

	public void executeCustomAction(String action){

		if (action.equals("Izvještaj")) {

			UpPredStudWrapper upPredStud = (UpPredStudWrapper) upPredStudListaForm.getWrapper();
			UpPredStudGlavaWrapper upPredStudGlava = (UpPredStudGlavaWrapper) upPredStudGlavaForm.getWrapper();

			// The list form's cursor is passed along with the two current wrappers.
			UpPredStudReport upPredStudReport = new UpPredStudReport(upPredStud,upPredStudGlava,upPredStudListaForm.getDbCursor());

			setWaitCursor();
			try {
				// When prirediReport returns false, nothing is previewed.
				if (upPredStudReport.prirediReport()) {
					// The cursor is reset before the preview opens and again in finally, which
					// also covers the false and exception paths.
					setDefaultCursor();
					upPredStudReport.preview();
				}
			} catch (SQLException exc) {
				// A failed SQL step is turned into readable text by DbManager.interpret and shown
				// in an error dialog.
				MessageDialog.error(this, DbManager.interpret(exc));
			} finally {
				setDefaultCursor();
			}
		}
		
		// The superclass is called for every action, including "Izvještaj" after its report is
		// handled.
		super.executeCustomAction(action);
	}
}
