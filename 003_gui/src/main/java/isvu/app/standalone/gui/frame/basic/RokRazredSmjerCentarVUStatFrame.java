/*
 * Builds the edit frame for the Statistika za razredbeni roku entity. init creates one form bound
 * to this frame and registers it both as a form and as a frame component. It then links the frame
 * to its list frame by name, title and class name. Last, it attaches two lookups to the
 * RokRazredSmjerCentarVU entity, one through its free frame and one through its list frame, both
 * keyed by the same five fields.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RokRazredSmjerCentarVUStatForm;

public class RokRazredSmjerCentarVUStatFrame extends ClassicFormFrame {

	// Database entity Statistika za razredbeni roku settings
	public static final String ROKRAZREDSMJERCENTARVUSTAT_LISTA_NAME = "rokRazredSmjerCentarVUStat_lista";
	public static final String ROKRAZREDSMJERCENTARVUSTAT_LISTA_TITLE = "Lista-Statistika za razredbeni roku";
	/**
	 * Fully qualified class name passed to bindList as a string, so the compiler does not catch a
	 * rename of the list frame class.
	 */
	public static final String ROKRAZREDSMJERCENTARVUSTAT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUStatListaFrame";

	public static final String ROKRAZREDSMJERCENTARVU_NAME = "rokRazredSmjerCentarVU";
	public static final String ROKRAZREDSMJERCENTARVU_TITLE = "";
	public static final String ROKRAZREDSMJERCENTARVU_MENU = "";
	public static final String ROKRAZREDSMJERCENTARVU_CLASS = "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUFrame";

	public static final String ROKRAZREDSMJERCENTARVU_LISTA_NAME = "rokRazredSmjerCentarVU_lista";
	public static final String ROKRAZREDSMJERCENTARVU_LISTA_TITLE = "Lista-";
	public static final String ROKRAZREDSMJERCENTARVU_LISTA_MENU = "Lista-";
	public static final String ROKRAZREDSMJERCENTARVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokRazredSmjerCentarVUListaFrame";

	protected RokRazredSmjerCentarVUStatForm rokRazredSmjerCentarVUStatForm;

	protected void init() {
	
		// The form is created first because bindLookup below receives this field; were it still
		// unset, null would be passed instead.
		rokRazredSmjerCentarVUStatForm = new RokRazredSmjerCentarVUStatForm(this);
		addForm(rokRazredSmjerCentarVUStatForm);
		addFrameComponent(rokRazredSmjerCentarVUStatForm);
		
		bindList(ROKRAZREDSMJERCENTARVUSTAT_LISTA_NAME, 
				 ROKRAZREDSMJERCENTARVUSTAT_LISTA_TITLE,
				 ROKRAZREDSMJERCENTARVUSTAT_LISTA_CLASS); 
		
		// Both arrays list the same five names in the same order. A field added to one needs a
		// matching place in the other, and this one pair of arrays serves both lookups below.
		Object[] bfFkRokRazredSmjerCentarVU = new Object[] { "F.sifVU", "F.akGodina", "F.rbrRok", "F.oznCentarVU", "F.sifSmjer" };
		Object[] bfPkRokRazredSmjerCentarVU = new Object[] { "F.sifVU", "F.akGodina", "F.rbrRok", "F.oznCentarVU", "F.sifSmjer" };
		
		bindLookup("Lookup free",
				   ROKRAZREDSMJERCENTARVU_TITLE, 
				   ROKRAZREDSMJERCENTARVU_NAME, 
				   ROKRAZREDSMJERCENTARVU_MENU, 
				   ROKRAZREDSMJERCENTARVU_CLASS, 
				   rokRazredSmjerCentarVUStatForm, 
				   bfFkRokRazredSmjerCentarVU, 
				   bfPkRokRazredSmjerCentarVU);
		bindLookup("Lookup grid",
				   ROKRAZREDSMJERCENTARVU_LISTA_TITLE, 
				   ROKRAZREDSMJERCENTARVU_LISTA_NAME, 
				   ROKRAZREDSMJERCENTARVU_LISTA_MENU, 
				   ROKRAZREDSMJERCENTARVU_LISTA_CLASS, 
				   rokRazredSmjerCentarVUStatForm, 
				   bfFkRokRazredSmjerCentarVU, 
				   bfPkRokRazredSmjerCentarVU);
	}
}
