/*
 * Builds the edit frame for the rule on enrolling into a higher semester. init creates the form,
 * registers it, and links it to its list frame. It then binds the study-structure element (smjer)
 * as a lookup in both a free and a grid variant. Both variants share one form and one pair of
 * field arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloUpisSemestarForm;

/**
 * The PraviloUpisSemestar frame.
 */
public class PraviloUpisSemestarFrame extends ClassicFormFrame {
	
	/**
	 * These constants duplicate the literals written out in init, which never references them.
	 * Keep both copies in step when renaming a frame or title.
	 */
	public static final String PRAVILOUPISSEMESTAR_LISTA_NAME   = "praviloUpisSemestar_lista";
	public static final String PRAVILOUPISSEMESTAR_LISTA_TITLE  = "Lista-Pravilo za upis u viši semestar";
	public static final String PRAVILOUPISSEMESTAR_LISTA_CLASS  = "isvu.app.standalone.gui.frame.basic.PraviloUpisSemestarListaFrame";
	public static final String SMJER_NAME                       = "smjer";
	public static final String SMJER_TITLE                      = "Element strukture studija";
	public static final String SMJER_MENU                       = "Element strukture studija";
	public static final String SMJER_CLASS                      = "isvu.app.standalone.gui.frame.basic.SmjerFrame";
	public static final String SMJER_LISTA_NAME                 = "smjer_lista";
	public static final String SMJER_LISTA_TITLE                = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_MENU                 = "Lista-Element strukture studija";
	public static final String SMJER_LISTA_CLASS                = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";
	
	/**
	 * This is null until init assigns it, and every binding below depends on it already being set.
	 */
	protected PraviloUpisSemestarForm praviloUpisSemestarForm;
	
	/**
	 * Initializes this frame.
	 */
	protected void init() {
	   praviloUpisSemestarForm = new PraviloUpisSemestarForm(this);
		
		addForm(praviloUpisSemestarForm);
		addFrameComponent(praviloUpisSemestarForm);
		
		bindList("praviloUpisSemestar_lista", 
                "Lista-Pravilo za upis u viši semestar", 
                "isvu.app.standalone.gui.frame.basic.PraviloUpisSemestarListaFrame");
		// Both arrays name F.sifVU then F.sifSmjer, so a smjer record is matched on two fields,
		// not on F.sifSmjer alone.
		Object[] bfFkSmjer = {"F.sifVU", "F.sifSmjer"};
		Object[] bfPkSmjer = {"F.sifVU", "F.sifSmjer"};
		
		// The free variant targets SmjerFrame, while the grid variant below targets
		// SmjerListaFrame under the "Lista-" title. Both share the arrays above.
		bindLookup("Lookup free", 
				   "Element strukture studija", 
				   "smjer", 
				   "Element strukture studija", 
				   "isvu.app.standalone.gui.frame.basic.SmjerFrame", 
				   praviloUpisSemestarForm, 
				   bfFkSmjer, 
				   bfPkSmjer);
		bindLookup("Lookup grid", 
				   "Lista-Element strukture studija", 
				   "smjer_lista", 
				   "Lista-Element strukture studija", 
				   "isvu.app.standalone.gui.frame.basic.SmjerListaFrame", 
				   praviloUpisSemestarForm, 
				   bfFkSmjer, 
				   bfPkSmjer);
	}//init
	
}
