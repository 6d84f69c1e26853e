/*
 * Builds a single-form window for decisions on a tuition reduction. init registers the form,
 * places it directly in the frame and binds its list window and four lookups: student, student
 * list, reduction type and its list, and enrolment sheet. Each lookup maps master fields to fields
 * of the same name. customizeOpening narrows the student and enrolment lookups to the sifVU typed
 * on the form. Unlike the tuition-change window, there is no detail form and no PDS branch, and
 * preview is not overridden here.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.RjesSmSkolarinaForm;

/**
 * Prozor za unos i pregled rješenja o smanjenju školarine studenata.
 */
public class RjesSmSkolarinaFrame extends ClassicFormFrame {
public static final String RJESSMSKOLARINA_LISTA_NAME = "rjesSmSkolarina_lista";
/**
 * The "Lista-" prefix must stay: RjesSmSkolarinaListaFrame.preview drops "Lista-".length()
 * characters (6) to get the report title "Rješenje o smanjenju školarine".
 */
public static final String RJESSMSKOLARINA_LISTA_TITLE = "Lista-Rješenje o " +
		"smanjenju školarine";
public static final String RJESSMSKOLARINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesSmSkolarinaListaFrame";	
public static final String STUDVU_NAME = "studVU";
public static final String STUDVU_TITLE = "Student u visokom učilištu";
public static final String STUDVU_MENU = "Student u visokom učilištu";
public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";
public static final String STUDVU_LISTA_NAME = "studVU_lista";
public static final String STUDVU_LISTA_TITLE = "Lista-Student u visokom učilištu";
public static final String STUDVU_LISTA_MENU = "Lista-Student u visokom učilištu";
public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
public static final String VRRJESSMSKOLARINA_NAME = "vrRjesSmSkolarina";
public static final String VRRJESSMSKOLARINA_TITLE = "Vrsta smanjenja školarine";
public static final String VRRJESSMSKOLARINA_MENU = "Vrsta smanjenja školarine";
public static final String VRRJESSMSKOLARINA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRjesSmSkolarinaFrame";
public static final String VRRJESSMSKOLARINA_LISTA_NAME = "vrRjesSmSkolarina_lista";
public static final String VRRJESSMSKOLARINA_LISTA_TITLE = "Lista-Vrsta smanjenja školarine";
public static final String VRRJESSMSKOLARINA_LISTA_MENU = "Lista-Vrsta smanjenja školarine";
public static final String VRRJESSMSKOLARINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRjesSmSkolarinaListaFrame";
public static final String UPISGODINE_NAME = "upisGodine";
public static final String UPISGODINE_TITLE = "Upisni list studenta";
public static final String UPISGODINE_MENU = "Upisni list studenta";
public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";
	
///////////////////////////////

/**
 * Glavna forma Rješenja.
 */
protected RjesSmSkolarinaForm rjesSmSkolarinaForm;

/**
 * Inicijalizacija prozora RjesSmSkolarina.
 */
public RjesSmSkolarinaFrame() {
	// RjesSmSkolarinaListaFrame sets the same help ID, so the form and its list open the same help
	// entry.
	setHelpIDString("ID_RjesSmSkol");
}

/**
 * Inicijalizacija podprozora za unos Rješenja o smanjenju školarine.
 */
protected void init()
{	
	rjesSmSkolarinaForm = new RjesSmSkolarinaForm(this);
	addForm(rjesSmSkolarinaForm);
	// With only one form there is no split container; the form itself is the frame's component.
	addFrameComponent(rjesSmSkolarinaForm);
	bindList(RJESSMSKOLARINA_LISTA_NAME, RJESSMSKOLARINA_LISTA_TITLE,
			RJESSMSKOLARINA_LISTA_CLASS);

	//lookup student u visokom učilištu
	final Object[] bfFkStudVU = {"F.JMBAG", "F.sifVU"};
	// The two arrays are equal, so JMBAG and sifVU map to fields of the same name in the student
	// windows.
	final Object[] bfPkStudVU = {"F.JMBAG", "F.sifVU"};
	//lookup vrsta smanjenja školarine
	final Object[] bfFkVrRjesSmSkolarina = {"F.sifRazlogSmSkol"};
	// The reduction type key is the single field F.sifRazlogSmSkol on both sides.
	final Object[] bfPkVrRjesSmSkolarina = {"F.sifRazlogSmSkol"};	
	//lookup Upisni list studenta
	final Object[] bfFkUpisGodine = {"F.JMBAG", 
			"F.sifVU", "F.akGodina",
			"F.nastGodina", "F.paralelniStudij" };
	// Five fields identify the enrolment sheet; all five must map to fields of the same name in
	// UpisGodineMDFrame.
	final Object[] bfPkUpisGodine = {"F.JMBAG", 
			"F.sifVU", "F.akGodina",
			"F.nastGodina", "F.paralelniStudij" };

	//student VU -----
	bindLookup("Lookup free", STUDVU_TITLE,
				STUDVU_NAME, STUDVU_TITLE,
				STUDVU_CLASS,
				rjesSmSkolarinaForm, bfFkStudVU, bfPkStudVU);
	//student VU - lista -----
	bindLookup("Lookup grid", STUDVU_LISTA_TITLE,
				STUDVU_LISTA_NAME, STUDVU_LISTA_TITLE,
				STUDVU_LISTA_CLASS,
				rjesSmSkolarinaForm, bfFkStudVU, bfPkStudVU);		
	//vrsta smanjenja školarine -----
	bindLookup("Lookup free", VRRJESSMSKOLARINA_TITLE,
				VRRJESSMSKOLARINA_NAME, VRRJESSMSKOLARINA_TITLE,
				VRRJESSMSKOLARINA_CLASS,
				rjesSmSkolarinaForm, bfFkVrRjesSmSkolarina, bfPkVrRjesSmSkolarina);
	//vrsta smanjenja školarine - lista -----
	bindLookup("Lookup grid", VRRJESSMSKOLARINA_LISTA_TITLE,
				VRRJESSMSKOLARINA_LISTA_NAME, VRRJESSMSKOLARINA_LISTA_TITLE,
				VRRJESSMSKOLARINA_LISTA_CLASS,
				rjesSmSkolarinaForm, bfFkVrRjesSmSkolarina, bfPkVrRjesSmSkolarina);
	//upisni list studenta -----
	bindLookup("Lookup free", UPISGODINE_TITLE,
				UPISGODINE_NAME, UPISGODINE_TITLE,
				UPISGODINE_CLASS,
				rjesSmSkolarinaForm, bfFkUpisGodine, bfPkUpisGodine);
}

/** 
 * Redefiniranje metode koja se poziva pri otvaranju prozora pomoću
 * lookupa. Za studenta u visokom učilištu i za upisni list studenta
 * ograničava upit otvorenog prozora na trenutno upisanu šifru visokog
 * učilišta.
*/
protected void customizeOpening()
{
 	// The cast to ClassicForm runs for every child, including the reduction type windows, which
 	// neither branch below handles.
 	ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
	if(lastChild.getName().equals(STUDVU_NAME) || 
			lastChild.getName().equals(STUDVU_LISTA_NAME)){
		FormField sifVUField = 
			rjesSmSkolarinaForm.getFormField("F.sifVU");
		WrapperField sifVUValue = sifVUField.getWrapperField();		
		// An empty sifVU leaves the child's query unrestricted.
		if(!sifVUValue.isNull()){
			// The table prefix is fixed as " studVU." with a leading space; for a quoted value Q
			// the where part becomes " studVU.sifVU = Q".
			childForm.getWrapper().getQBEManager().
				setPredefinedWherePart(" studVU.sifVU = "+
						sifVUValue.getQuotedFormatted());
			// Only the free student window is cast to FreeForm; the list window gets just the
			// where part.
			if(lastChild.getName().equals(STUDVU_NAME))
				((FreeForm)childForm).setFetchLookupIfFull(true);
		}
	}else if(lastChild.getName().equals(UPISGODINE_NAME)){
		FormField sifVUField = 
			rjesSmSkolarinaForm.getFormField("F.sifVU");
		WrapperField sifVUValue = sifVUField.getWrapperField();
		if(!sifVUValue.isNull()){
			((FreeForm)childForm).setFetchLookupIfFull(true);
			// The same narrowing is applied to the enrolment sheet window under the fixed prefix
			// "upisGodine".
			childForm.getWrapper().getQBEManager().
				setPredefinedWherePart(" upisGodine.sifVU = "+
						sifVUValue.getQuotedFormatted());
		}
	}
}

}
