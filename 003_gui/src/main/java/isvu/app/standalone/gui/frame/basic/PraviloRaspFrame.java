/*
 * Builds the edit frame for scheduling rules and ties it to related frames. init first creates the
 * form and registers it with the frame as both a form and a frame component. It then links the
 * form to its list frame. Finally it binds two lookup targets, each in a free and a grid variant.
 * Every lookup gets the same form reference plus a pair of field-name arrays. The public constants
 * carry the same names, titles and class names that init passes as literals.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloRaspForm;

/**
 * The PraviloRasp frame.
 */
public class PraviloRaspFrame extends ClassicFormFrame {
	
	/**
	 * init repeats these values as string literals and does not read the constants. Editing a
	 * value here therefore changes no binding, so a rename must be made in both places.
	 */
	public static final String PRAVILORASP_LISTA_NAME     = "praviloRasp_lista";
	public static final String PRAVILORASP_LISTA_TITLE    = "Opis pravila i ograničenja pri izradi satnice";
	public static final String PRAVILORASP_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.PraviloRaspListaFrame";
	public static final String ELUSTNASTVU_NAME           = "elUstNastVU";
	public static final String ELUSTNASTVU_TITLE          = "Izvođenje nastave na visokom učilištu";
	public static final String ELUSTNASTVU_MENU           = "Izvođenje nastave na visokom učilištu";
	public static final String ELUSTNASTVU_CLASS          = "isvu.app.standalone.gui.frame.basic.ElUstNastVUFrame";
	public static final String ELUSTNASTVU_LISTA_NAME     = "elUstNastVU_lista";
	public static final String ELUSTNASTVU_LISTA_TITLE    = "Izvođenje nastave na visokom učilištu";
	public static final String ELUSTNASTVU_LISTA_MENU     = "Izvođenje nastave na visokom učilištu";
	public static final String ELUSTNASTVU_LISTA_CLASS    = "isvu.app.standalone.gui.frame.basic.ElUstNastVUListaFrame";
	public static final String RBRELUSTNAST_NAME          = "rbrElUstNast";
	public static final String RBRELUSTNAST_TITLE         = "Redni broj elementa ustroja nastave";
	public static final String RBRELUSTNAST_MENU          = "Redni broj elementa ustroja nastave";
	public static final String RBRELUSTNAST_CLASS         = "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";
	public static final String RBRELUSTNAST_LISTA_NAME    = "rbrElUstNast_lista";
	public static final String RBRELUSTNAST_LISTA_TITLE   = "Redni broj elementa ustroja nastave";
	public static final String RBRELUSTNAST_LISTA_MENU    = "Redni broj elementa ustroja nastave";
	public static final String RBRELUSTNAST_LISTA_CLASS   = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
	
	/**
	 * This is assigned once in init and then shared by addForm, addFrameComponent and all four
	 * bindLookup calls. It stays null until init has run.
	 */
	protected PraviloRaspForm praviloRaspForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   // The form has to exist before the bindings below, because each bindLookup call receives
	   // this reference. Moving this line after them would hand them null.
	   praviloRaspForm = new PraviloRaspForm(this);
		
		addForm(praviloRaspForm);
		addFrameComponent(praviloRaspForm);
		
		// The target frame is named by a fully qualified class-name string, so the compiler cannot
		// catch a renamed or misspelled PraviloRaspListaFrame.
		bindList("praviloRasp_lista", 
                "Opis pravila i ograničenja pri izradi satnice", 
                "isvu.app.standalone.gui.frame.basic.PraviloRaspListaFrame");
		// The elUstNastVU lookup lists the same two field names in both arrays, in the same order:
		// F.sifVU, then F.oznElUstNast.
		Object[] bfFkElUstNastVU = {"F.sifVU", "F.oznElUstNast"};
		Object[] bfPkElUstNastVU = {"F.sifVU", "F.oznElUstNast"};
		Object[] bfFkRbrElUstNast = {"F.oznElUstNast", "F.rbrElUstNast"};
		// For the ordinal lookup the two arrays differ in their second entry. The first array has
		// F.rbrElUstNast where this one has F.rbr, and F.oznElUstNast leads in both. Keep each
		// array in the order written.
		Object[] bfPkRbrElUstNast = {"F.oznElUstNast", "F.rbr"};
		
		bindLookup("Lookup free", 
				   "Izvođenje nastave na visokom učilištu", 
				   "elUstNastVU", 
				   "Izvođenje nastave na visokom učilištu", 
				   "isvu.app.standalone.gui.frame.basic.ElUstNastVUFrame", 
				   praviloRaspForm, 
				   bfFkElUstNastVU, 
				   bfPkElUstNastVU);
		// The grid variant reuses the arrays of the free variant above, so both ways of picking an
		// elUstNastVU record bind identical fields.
		bindLookup("Lookup grid", 
				   "Izvođenje nastave na visokom učilištu", 
				   "elUstNastVU_lista", 
				   "Izvođenje nastave na visokom učilištu", 
				   "isvu.app.standalone.gui.frame.basic.ElUstNastVUListaFrame", 
				   praviloRaspForm, 
				   bfFkElUstNastVU, 
				   bfPkElUstNastVU);
		bindLookup("Lookup free", 
				   "Redni broj elementa ustroja nastave", 
				   "rbrElUstNast", 
				   "Redni broj elementa ustroja nastave", 
				   "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame", 
				   praviloRaspForm, 
				   bfFkRbrElUstNast, 
				   bfPkRbrElUstNast);
		// This mirrors the call above it with the same form and arrays. Only the kind string, the
		// name and the target class change to the list frame.
		bindLookup("Lookup grid", 
				   "Redni broj elementa ustroja nastave", 
				   "rbrElUstNast_lista", 
				   "Redni broj elementa ustroja nastave", 
				   "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame", 
				   praviloRaspForm, 
				   bfFkRbrElUstNast, 
				   bfPkRbrElUstNast);
	}//init
	
}
