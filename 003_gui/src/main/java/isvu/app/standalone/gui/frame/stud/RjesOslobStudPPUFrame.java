/*
 * Builds the editing window for decisions freeing a student from participation. It holds one form,
 * a bound list window, and a free and a grid lookup of the student's study record. Both lookups
 * share one four-field key and the same extra string argument.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.RjesOslobStudPPUForm;

public class RjesOslobStudPPUFrame extends ClassicFormFrame {

	public static final String RJESOSLOBSTUDPPU_LISTA_NAME = "rjesPromSkolarina_lista";
	public static final String RJESOSLOBSTUDPPU_LISTA_TITLE = "Lista-Rješenje o oslobođenju studenta od participacije";
	public static final String RJESOSLOBSTUDPPU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.RjesOslobStudPPUListaFrame"; 

	public static final String STUDSTUDIJVUPPU_NAME = "studStudijVUPPU";
	public static final String STUDSTUDIJVUPPU_TITLE = "Studentov studij na vioskom učilištu";
	public static final String STUDSTUDIJVUPPU_MENU = "Studentov studij na vioskom učilištu";
	public static final String STUDSTUDIJVUPPU_CLASS = "isvu.app.standalone.gui.frame.stud.StudStudijVUPPUFrame"; 

	public static final String STUDSTUDIJVUPPU_LISTA_NAME = "studStudijVUPPU_lista";
	public static final String STUDSTUDIJVUPPU_LISTA_TITLE = "Lista-Studentov studij na vioskom učilištu";
	public static final String STUDSTUDIJVUPPU_LISTA_MENU = "Lista-Studentov studij na vioskom učilištu";
	public static final String STUDSTUDIJVUPPU_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudStudijVUPPUListaFrame"; 

	protected RjesOslobStudPPUForm rjesoslobStudPPUForm;
	
	protected void init() {
		rjesoslobStudPPUForm = new RjesOslobStudPPUForm(this);
		addForm(rjesoslobStudPPUForm);		    	
		addFrameComponent(rjesoslobStudPPUForm);
			bindList(RJESOSLOBSTUDPPU_LISTA_NAME,RJESOSLOBSTUDPPU_LISTA_TITLE, RJESOSLOBSTUDPPU_LISTA_CLASS);
		
		/* Definiranje binden fieldova */
		Object[] bfFkStudVU = new Object[]{"F.JMBAG", "F.sifVU", "F.sifRazStudij", "F.rbrStudijPPU"};
		Object[] bfPkStudVU = new Object[]{"F.JMBAG", "F.sifVU", "F.sifRazStudij", "F.rbrStudijPPU"};				
		
		// Unlike the other frames, these calls pass an extra string, "studStudijVUPPULista",
		// between the form and the key arrays.
		bindLookup("Lookup free",STUDSTUDIJVUPPU_TITLE, STUDSTUDIJVUPPU_NAME, STUDSTUDIJVUPPU_MENU, STUDSTUDIJVUPPU_CLASS, rjesoslobStudPPUForm,"studStudijVUPPULista", bfFkStudVU,bfPkStudVU);
		bindLookup("Lookup grid",STUDSTUDIJVUPPU_LISTA_TITLE, STUDSTUDIJVUPPU_LISTA_NAME, STUDSTUDIJVUPPU_LISTA_MENU, STUDSTUDIJVUPPU_LISTA_CLASS, rjesoslobStudPPUForm,"studStudijVUPPULista", bfFkStudVU,bfPkStudVU);
		
	}
}
