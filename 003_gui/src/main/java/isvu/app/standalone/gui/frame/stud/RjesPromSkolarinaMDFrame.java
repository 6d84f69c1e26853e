/*
 * Builds a master-detail window: the top form edits one decision on a tuition change, and the
 * bottom list shows the tuition records tied to it. init creates both forms with narrowed action
 * rules, stacks them in a split container, and links them by six same-named key fields and a
 * shared multiform query. It then binds the list window and the lookup windows; Globals.isPDS
 * decides which pair of student windows is bound. customizeOpening reads the sifVU typed on the
 * master and uses it to narrow the query of some lookup windows, and preview passes the whole
 * frame to the report preview.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.EvidSkolarinaZaRjesPromSkolarinaListaForm;
import isvu.app.standalone.gui.form.stud.RjesPromSkolarinaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.StudVUWrapper;

/**
 * Prozor za unos i pregled rješenja o promjeni školarine studenata.
 */
public class RjesPromSkolarinaMDFrame extends ClassicFormFrame {
/**
 * Each NAME, TITLE and CLASS group is passed to bindList or bindLookup in init; the CLASS values
 * are fully qualified frame class names, and several NAME values are compared with
 * lastChild.getName() in customizeOpening.
 */
public static final String RJESPROMSKOLARINA_LISTA_NAME = "rjesPromSkolarina_lista";
public static final String RJESPROMSKOLARINA_LISTA_TITLE = "Lista-Rješenje o promjeni škol"+"arine";
public static final String RJESPROMSKOLARINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesPromSkolarinaListaFrame";
public static final String STUDVU_NAME = "studVU";
public static final String STUDVU_TITLE = "Student u visokom učilištu";
public static final String STUDVU_MENU = "Student u visokom učilištu";
public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
public static final String STUDVU_LISTA_NAME = "studVU_lista";
public static final String STUDVU_LISTA_TITLE = "Lista-Student u visokom učilištu";
public static final String STUDVU_LISTA_MENU = "Lista-Student u visokom učilištu";
public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
public static final String STUDVUPDS_NAME = "studentVUPDS";
public static final String STUDVUPDS_TITLE = "Student poslijediplomskog studija na visokom "+"učilištu";
public static final String STUDVUPDS_MENU = STUDVUPDS_TITLE;
public static final String STUDVUPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentVUPDSMDFrame";
public static final String STUDVUPDS_LISTA_NAME = "studVUPDS_lista";
public static final String STUDVUPDS_LISTA_TITLE = "Lista-"+STUDVUPDS_TITLE;
public static final String STUDVUPDS_LISTA_MENU = STUDVUPDS_LISTA_TITLE;
/**
 * It is the same class as STUDVU_LISTA_CLASS, so both list lookups use one frame class under
 * different names and titles.
 */
public static final String STUDVUPDS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
public static final String VRRJESPROMSKOLARINA_NAME = "vrRjesPromSkolarina";
public static final String VRRJESPROMSKOLARINA_TITLE = "Razlog promjene školarine";
public static final String VRRJESPROMSKOLARINA_MENU = "Razlog promjene školarine";
public static final String VRRJESPROMSKOLARINA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRjesPromSkolarinaFrame";
public static final String VRRJESPROMSKOLARINA_LISTA_NAME = "vrRjesPromSkolarina_lista";
public static final String VRRJESPROMSKOLARINA_LISTA_TITLE = "Lista-Razlog promjene školarine";
public static final String VRRJESPROMSKOLARINA_LISTA_MENU = "Lista-Razlog promjene školarine";
public static final String VRRJESPROMSKOLARINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRjesPromSkolarinaListaFrame";
public static final String UPISGODINE_NAME = "upisGodine";
public static final String UPISGODINE_TITLE = "Upisni list studenta";
public static final String UPISGODINE_MENU = "Upisni list studenta";
public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";
	
///////////////////////////////

/**
 * Glavna master forma Rješenja.
 */
protected RjesPromSkolarinaForm rjesPromSkolarinaForm;

/**
 * Detail forma - evidencija školarine za rješenje o promjeni školarine.
 */
protected EvidSkolarinaZaRjesPromSkolarinaListaForm evidSkolarinaZaRjesPromSkolarinaListaForm;

///////////////////////////////
/**
 * Inicijalizacija prozora RjesPromSkolarina.
 */
public RjesPromSkolarinaMDFrame() {
	setHelpIDString("ID_RjesPromSkol");
}

/**
 * Inicijalizacija podprozora za unos Rješenja o promjeni školarine. Podprozor sadrži master
 * formu s rješenjem i detail formu s evidentiranim promjenama školarine.
 */
protected void init()
{	
	// The master form allows Preview only when it is enabled and its state machine is in DATA;
	// every other action is left to the parent rule.
	rjesPromSkolarinaForm = new RjesPromSkolarinaForm(this){
		protected boolean isActionPermittedRoot(String action){
			// Both checks must hold: an enabled form whose fsa is in any state other than FSA.DATA
			// still refuses Preview.
			if(action.equals("Preview"))
				return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
			else return super.isActionPermittedRoot(action);			
		}
	};

	evidSkolarinaZaRjesPromSkolarinaListaForm = new EvidSkolarinaZaRjesPromSkolarinaListaForm(this){
		// detail forma je samo za pregled: unos, brisanje i izmjena nisu dopušteni
		protected boolean isActionPermittedMD(String action)
		{
			// Matching is by exact string, key hint included; any other action, such as "Preview",
			// falls through to the parent rule.
			if( !action.equals("Unesi (F8)")
				&& !action.equals("Obriši (F3)")
				&& !action.equals("Izmijeni (F9)") )
				return super.isActionPermittedMD(action);
			return false;
		}
	};

	// Registering the forms with the frame and placing them on screen are separate steps; each
	// form goes through both.
	addForm(rjesPromSkolarinaForm);
	addForm(evidSkolarinaZaRjesPromSkolarinaListaForm);

	SplitFrameContainer spl = new SplitFrameContainer();
	spl.addTopFrameComponent(rjesPromSkolarinaForm);
	spl.addBottomFrameComponent(evidSkolarinaZaRjesPromSkolarinaListaForm);
	addFrameComponent(spl);

	// Binds the list window of these decisions, RjesPromSkolarinaListaFrame.
	bindList(RJESPROMSKOLARINA_LISTA_NAME, RJESPROMSKOLARINA_LISTA_TITLE,
					RJESPROMSKOLARINA_LISTA_CLASS);

	//napravi multiformQbeConnection
	evidSkolarinaZaRjesPromSkolarinaListaForm.setMultiFormQueryEnabled(true);
	// The detail is switched on for multiform queries, then the master attaches it under the key
	// "rjesPromSkolarina".
	rjesPromSkolarinaForm.addMultiformQbeConnection(evidSkolarinaZaRjesPromSkolarinaListaForm,
					"rjesPromSkolarina");

	//povezivanje formi master-detail
	Object[] bfMD = {	"F.JMBAG",
								"F.sifVU",
								"F.akGodina",
								"F.nastGodina",
								"F.paralelniStudij",
								"F.datumRjesenje" };
	// The same array is passed for both sides, so each master field links to the detail field of
	// the same name; all six values, datumRjesenje included, take part in the link.
	bindMDForms(rjesPromSkolarinaForm,
					evidSkolarinaZaRjesPromSkolarinaListaForm,
					bfMD, bfMD);

	//lookup student u visokom učilištu
	final Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
	// Foreign and primary key arrays are equal, so the master's JMBAG and sifVU map to fields of
	// the same name in the student window.
	final Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};

	//lookup razlog promjene školarine
	final Object[] bfFkVrRjesSmSkolarina = {"F.sifRazlogPromSkol"};
	final Object[] bfPkVrRjesSmSkolarina = {"F.sifRazlogPromSkol"};	

	//lookup Upisni list studenta
	final Object[] bfFkUpisGodine = {"F.JMBAG", 
		"F.sifVU", "F.akGodina",
		"F.nastGodina", "F.paralelniStudij" };
	// The enrolment sheet key is the master-detail key without F.datumRjesenje.
	final Object[] bfPkUpisGodine = {"F.JMBAG", 
		"F.sifVU", "F.akGodina",
		"F.nastGodina", "F.paralelniStudij" };

	// In the PDS case the free student lookup passes bfPkStudVU a third time, using the
	// nine-argument bindLookup form; every other lookup here passes eight arguments.
	if(Globals.isPDS){
		//student VUPDS -----
		bindLookup("Lookup free", STUDVUPDS_TITLE,
					 STUDVUPDS_NAME, STUDVUPDS_TITLE,
					 STUDVUPDS_CLASS,
					 rjesPromSkolarinaForm, bfFkStudVU, bfPkStudVU, bfPkStudVU);
		//student VUPDS - lista -----
		bindLookup("Lookup grid", STUDVUPDS_LISTA_TITLE,
					 STUDVUPDS_LISTA_NAME, STUDVUPDS_LISTA_TITLE,
					 STUDVUPDS_LISTA_CLASS,
					 rjesPromSkolarinaForm, bfFkStudVU, bfPkStudVU);
	}else{
		//student VU -----
		bindLookup("Lookup free", STUDVU_TITLE,
				STUDVU_NAME, STUDVU_TITLE,
				STUDVU_CLASS,
				rjesPromSkolarinaForm, bfFkStudVU, bfPkStudVU);
		//student VU - lista -----
		bindLookup("Lookup grid", STUDVU_LISTA_TITLE,
					 STUDVU_LISTA_NAME, STUDVU_LISTA_TITLE,
					 STUDVU_LISTA_CLASS,
					 rjesPromSkolarinaForm, bfFkStudVU, bfPkStudVU);		
	}

	//razlog promjene školarine -----
	bindLookup("Lookup free", VRRJESPROMSKOLARINA_TITLE,
				 VRRJESPROMSKOLARINA_NAME, VRRJESPROMSKOLARINA_TITLE,
				 VRRJESPROMSKOLARINA_CLASS,
				 rjesPromSkolarinaForm, bfFkVrRjesSmSkolarina, bfPkVrRjesSmSkolarina);
	//razlog promjene školarine - lista -----
	bindLookup("Lookup grid", VRRJESPROMSKOLARINA_LISTA_TITLE,
				 VRRJESPROMSKOLARINA_LISTA_NAME, VRRJESPROMSKOLARINA_LISTA_TITLE,
				 VRRJESPROMSKOLARINA_LISTA_CLASS,
				 rjesPromSkolarinaForm, bfFkVrRjesSmSkolarina, bfPkVrRjesSmSkolarina);

	//upisni list studenta -----
	bindLookup("Lookup free", UPISGODINE_TITLE,
				 UPISGODINE_NAME, UPISGODINE_TITLE,
				 UPISGODINE_CLASS,
				 rjesPromSkolarinaForm, bfFkUpisGodine, bfPkUpisGodine);
}

/** 
 * Redefiniranje metode koja se poziva pri otvaranju prozora pomoću
 * lookupa. Za studenta u visokom učilištu i za upisni list studenta
 * ograničava upit otvorenog prozora na trenutno upisanu šifru visokog
 * učilišta.
*/
protected void customizeOpening()
{
 	// lastChild is the child window that is opening; its default form is cast to ClassicForm here,
 	// and to FreeForm further down only for STUDVU_NAME and UPISGODINE_NAME.
 	ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
	if(lastChild.getName().equals(STUDVU_NAME) || 
			lastChild.getName().equals(STUDVU_LISTA_NAME) ||
			lastChild.getName().equals(STUDVUPDS_LISTA_NAME)){
		FormField sifVUField = 
			rjesPromSkolarinaForm.getFormField("F.sifVU");
		WrapperField sifVUValue = sifVUField.getWrapperField();		
		// If the master's sifVU is empty, nothing is set and the child's query is not narrowed.
		if(!sifVUValue.isNull()){
			new StudVUWrapper();	
			// The clause is built from the child's own table select name: for a name T and a
			// quoted value Q it reads "T.sifVU = Q".
			childForm.getWrapper().getQBEManager().
				setPredefinedWherePart(childForm.getWrapper().getTableSelectName()+
						".sifVU = "+sifVUValue.getQuotedFormatted());
			// Only the free student window gets setFetchLookupIfFull; the two list windows are
			// never cast to FreeForm.
			if(lastChild.getName().equals(STUDVU_NAME))
				((FreeForm)childForm).setFetchLookupIfFull(true);
		}
	}else if(lastChild.getName().equals(UPISGODINE_NAME)){
		FormField sifVUField = 
			rjesPromSkolarinaForm.getFormField("F.sifVU");
		WrapperField sifVUValue = sifVUField.getWrapperField();
		if(!sifVUValue.isNull()){
			((FreeForm)childForm).setFetchLookupIfFull(true);
			// Unlike the student branch, this clause uses the fixed table prefix "upisGodine" with
			// a leading space, not getTableSelectName().
			childForm.getWrapper().getQBEManager().
				setPredefinedWherePart(" upisGodine.sifVU = "+
						sifVUValue.getQuotedFormatted());
		}
	}
}

/** 
 * Pozivanje izvjestaja.
 */
public void preview(){
	// The frame passes only itself, with no report title, while the list frames pass a title
	// string.
	IsvuMDFrameReportPreview.preview(this);
}

}
