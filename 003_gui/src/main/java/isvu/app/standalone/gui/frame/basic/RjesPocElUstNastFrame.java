/*
 * Edits one record through a single form and binds a list frame and one studVU lookup to it. init
 * builds the form and the bindings. customizeOpening runs when a child frame opens and, for the
 * studVU lookup only, filters that lookup's query by the F.sifVU value on this form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.RjesPocElUstNastForm;

public class RjesPocElUstNastFrame extends ClassicFormFrame {

	//lookups and list constants
	public static final String 	RJESPOCELUSTNAST_LISTA_NAME 		= "rjesPocElUstNast_lista";
	public static final String 	RJESPOCELUSTNAST_LISTA_TITLE 		= "Lista rješenja o početnom semestru na studentovom studiju";
	public static final String 	RJESPOCELUSTNAST_LISTA_CLASS 		= "isvu.app.standalone.gui.frame.basic.RjesPocElUstNastListaFrame";
	public static final String	STUDVU_NAME					= "studVU";
	public static final String	STUDVU_TITLE				= "Student na visokom učilištu";
	public static final String	STUDVU_MENU					= "Student na visokom učilištu";
	public static final String	STUDVU_CLASS				= "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";
	
	/**
	 * Set by init and read again by customizeOpening, so customizeOpening depends on init having
	 * run first.
	 */
	protected RjesPocElUstNastForm rjesPocElUstNastForm;
	
	public RjesPocElUstNastFrame(){
		super();
		setHelpIDString("ID_RjesPocElUstNast");
		
	}
	
	/** Creates all potrebno GUI elements for this Frame */
	protected void init() {
		// The form is created before the binds below because bindLookup receives it as the form
		// whose fields are linked.
		rjesPocElUstNastForm = new RjesPocElUstNastForm(this);
		addForm(rjesPocElUstNastForm);
		addFrameComponent(rjesPocElUstNastForm);
		
		bindList(	RJESPOCELUSTNAST_LISTA_NAME, RJESPOCELUSTNAST_LISTA_TITLE, RJESPOCELUSTNAST_LISTA_CLASS );
		
		// The arrays are positional: both list JMBAG then sifVU, and they must keep the same order
		// and length.
		Object[] bfFkStudVU				= {"F.JMBAG","F.sifVU"};
		Object[] bfPkStudVU			= {"F.JMBAG","F.sifVU"};	
		
	
		bindLookup(	"Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS,
			rjesPocElUstNastForm, bfFkStudVU, bfPkStudVU);
	}
	
	/** Customize opening event of one of the lower level (lookup or detail) Frames.
	 * The studVU lookup is restricted to the selected institution and to students
	 * that have a matching studVUPDS record.
	 */
	protected void customizeOpening() {
		// The cast runs before the name check, so every child frame opened from here needs a
		// ClassicForm as its default form.
		ClassicForm childForm =(ClassicForm)lastChild.getDefaultForm();
		if(lastChild.getName().equals(STUDVU_NAME)) {
			
			FormField ff1=rjesPocElUstNastForm.getFormField("F.sifVU");
			WrapperField wf1=ff1.getWrapperField();
			// When sifVU is empty, this code sets no filter on the lookup.
			if(!wf1.isNull()) {
				// The filter keeps only rows of the chosen sifVU whose sifVU and JMBAG also appear
				// together in a studVUPDS row; --table-- stands in for the child's table.
				childForm.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.sifVU = " + wf1.getQuotedFormatted() + " AND EXISTS (SELECT 1 FROM studVUPDS WHERE studVUPDS.sifVU = --table--.sifVU AND studVUPDS.JMBAG = --table--.JMBAG)");	
				((FreeForm)childForm).setFetchLookupIfFull(true);
			}
		}
	}
}
