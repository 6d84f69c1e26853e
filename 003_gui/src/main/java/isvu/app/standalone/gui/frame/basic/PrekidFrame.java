/*
 * Builds the edit frame for PrekidForm. init creates the form, registers it with addForm and
 * addFrameComponent, and binds the list view PrekidListaFrame by class string. It then makes four
 * bindLookup calls: a free and a grid lookup toward StudStudijVUFrame and its list, and a free and
 * a grid lookup toward RazlogPrekidFrame and its list. The static strings are the arguments for
 * these calls, and PREKID_LISTA_CLASS names PrekidListaFrame.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PrekidForm;

/**
 * Forma PrekidForm klase.
 * 
 * 
 */

@SuppressWarnings("serial")
public class PrekidFrame extends ClassicFormFrame {

	public static final String PREKID_LISTA_NAME = "prekid_lista";
	public static final String PREKID_LISTA_TITLE = "Lista-Prekid";
	/**
	 * This class name is an unchecked string, so renaming or moving PrekidListaFrame requires
	 * changing it here too.
	 */
	public static final String PREKID_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PrekidListaFrame";
	public static final String STUDSTUDIJVU_NAME = "studStudijVU";
	public static final String STUDSTUDIJVU_TITLE = "Studentov studij u visokom učilištu";
	public static final String STUDSTUDIJVU_MENU = "Studentov studij u visokom učilištu";
	public static final String STUDSTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";
	public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";
	public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Studentov studij u visokom učilištu";
	public static final String STUDSTUDIJVU_LISTA_MENU = "Lista-Studentov studij u visokom učilištu";
	public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";
	public static final String RAZLOGPREKID_NAME = "razlogPrekid";
	public static final String RAZLOGPREKID_TITLE = "Razlog prekida studija";
	public static final String RAZLOGPREKID_MENU = "Razlog prekida studija";
	public static final String RAZLOGPREKID_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogPrekidFrame";
	public static final String RAZLOGPREKID_LISTA_NAME = "razlogPrekid_lista";
	public static final String RAZLOGPREKID_LISTA_TITLE = "Lista-Razlog prekida studija";
	public static final String RAZLOGPREKID_LISTA_MENU = "Lista-Razlog prekida studija";
	public static final String RAZLOGPREKID_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazlogPrekidListaFrame";
	
	protected PrekidForm prekidForm;

	@Override
	protected void init() {
		// The form is created before any bind call because each bindLookup below receives
		// this.prekidForm.
		prekidForm = new PrekidForm(this);
		addForm(prekidForm);
		addFrameComponent(prekidForm);
		bindList(PREKID_LISTA_NAME, PREKID_LISTA_TITLE, PREKID_LISTA_CLASS);
		
		
		// The two arrays hold the same three fields in the same order. PrekidElUstNastFrame uses
		// these three plus "F.akGodina" for its lookup to this frame.
		Object[] bfFkStudStudijVU = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
		Object[] bfPkStudStudijVU = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
		
		// Both arrays contain a single field with the same name.
		Object[] bfFkRazlogPrekid = {"F.sifRazlogPrekid"};
		Object[] bfPkRazlogPrekid = {"F.sifRazlogPrekid"};
		
		// Each target's free and grid lookup reuse one array pair, so a change to an array affects
		// both.
		bindLookup("Lookup free", STUDSTUDIJVU_TITLE, STUDSTUDIJVU_NAME, STUDSTUDIJVU_MENU, STUDSTUDIJVU_CLASS, this.prekidForm, bfFkStudStudijVU, bfPkStudStudijVU);
		bindLookup("Lookup grid", STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_NAME, STUDSTUDIJVU_LISTA_MENU, STUDSTUDIJVU_LISTA_CLASS, this.prekidForm, bfFkStudStudijVU, bfPkStudStudijVU);
		bindLookup("Lookup free", RAZLOGPREKID_TITLE, RAZLOGPREKID_NAME, RAZLOGPREKID_MENU, RAZLOGPREKID_CLASS, this.prekidForm, bfFkRazlogPrekid, bfPkRazlogPrekid);
		bindLookup("Lookup grid", RAZLOGPREKID_LISTA_TITLE, RAZLOGPREKID_LISTA_NAME, RAZLOGPREKID_LISTA_MENU, RAZLOGPREKID_LISTA_CLASS, this.prekidForm, bfFkRazlogPrekid, bfPkRazlogPrekid);
	}
}
