/*
 * Builds the editing window for one StudBoravakIzvanMatVUForm record. init creates the form,
 * registers it with the inherited ClassicFormFrame calls, binds a companion list window, and then
 * binds three lookup targets, each in a free and a grid variant. Each bindLookup call takes a menu
 * label, name, title and fully qualified class name from the constants below, the shared form, and
 * a pair of field-name arrays. Both variants of one target reuse the same pair of arrays, so a
 * change to a key mapping reaches both.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.StudBoravakIzvanMatVUForm;

public class StudBoravakIzvanMatVUFrame extends ClassicFormFrame {
	/**
	 * The _NAME, _TITLE and _CLASS triple for the companion list window is handed to bindList in
	 * init. The class is a fully qualified name string, not a class literal, so the compiler will
	 * not catch a renamed or moved StudBoravakIzvanMatVUListaFrame.
	 */
	public static final String STUDBORAVAKIZVANMATVU_LISTA_NAME = "studBoravakIzvanMatVU_lista";
	public static final String STUDBORAVAKIZVANMATVU_LISTA_TITLE = "Lista-Boravak studenta izvan matičnog VU";
	public static final String STUDBORAVAKIZVANMATVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudBoravakIzvanMatVUListaFrame";
	/**
	 * Each lookup target has eight constants: _NAME, _TITLE, _MENU and _CLASS for the free
	 * variant, and the same four with _LISTA for the grid variant. init passes _MENU as the second
	 * bindLookup argument, ahead of name, title and class.
	 */
	public static final String STUDSTUDIJVU_NAME = "studStudijVU";
	public static final String STUDSTUDIJVU_TITLE = "Studij na VU";
	public static final String STUDSTUDIJVU_MENU = "Studij na VU";
	public static final String STUDSTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";
	public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";
	public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Studij na VU";
	public static final String STUDSTUDIJVU_LISTA_MENU = "Lista-Studij na VU";
	public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Organizacijska jedinica";
	public static final String ORGJED_MENU = "Organizacijska jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String PROGRAMLL_NAME = "programLL";
	public static final String PROGRAMLL_TITLE = "Program mobilnosti";
	public static final String PROGRAMLL_MENU = "Program mobilnosti";
	public static final String PROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLFrame";
	public static final String PROGRAMLL_LISTA_NAME = "programLL_lista";
	public static final String PROGRAMLL_LISTA_TITLE = "Lista-Program mobilnosti";
	public static final String PROGRAMLL_LISTA_MENU = "Lista-Program mobilnosti";
	public static final String PROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramLLListaFrame";
	/**
	 * This is the single form instance for the frame. The same object goes to addForm,
	 * addFrameComponent and every bindLookup call in init.
	 */
	protected StudBoravakIzvanMatVUForm studBoravakIzvanMatVUForm;

	/**
	 * The form must be assigned before any bind call, because each bindLookup receives it as an
	 * argument. Moving the assignment below them would pass null.
	 */
	protected void init() {
		studBoravakIzvanMatVUForm = new StudBoravakIzvanMatVUForm(this);
		addForm(studBoravakIzvanMatVUForm);
		addFrameComponent(studBoravakIzvanMatVUForm);
		bindList(STUDBORAVAKIZVANMATVU_LISTA_NAME, STUDBORAVAKIZVANMATVU_LISTA_TITLE,
				STUDBORAVAKIZVANMATVU_LISTA_CLASS);
		// This is a three-field key with identical names in both arrays. The form's fields line up
		// by position with fields of the same names on the lookup side.
		Object[] bfFkStudStudijVU = new Object[] { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
		Object[] bfPkStudStudijVU = new Object[] { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };

		// Here the names differ. The form's F.sifOrgJedPartner lines up with F.sifOrgJed on the
		// lookup side, so a form field need not share the target's field name.
		Object[] bfFkOrgJed = new Object[] { "F.sifOrgJedPartner" };
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };

		// This is a single-field key with the same name, F.sifProgramLL, on both sides.
		Object[] bfFkProgramLL = new Object[] { "F.sifProgramLL" };
		Object[] bfPkProgramLL = new Object[] { "F.sifProgramLL" };

		// free lookup frame
		bindLookup("Lookup free", STUDSTUDIJVU_MENU, STUDSTUDIJVU_NAME, STUDSTUDIJVU_TITLE,
				STUDSTUDIJVU_CLASS, studBoravakIzvanMatVUForm, bfFkStudStudijVU, bfPkStudStudijVU);
		// grid lookup frame
		bindLookup("Lookup grid", STUDSTUDIJVU_LISTA_MENU, STUDSTUDIJVU_LISTA_NAME,
				STUDSTUDIJVU_LISTA_TITLE, STUDSTUDIJVU_LISTA_CLASS, studBoravakIzvanMatVUForm, bfFkStudStudijVU,
				bfPkStudStudijVU);
		// free lookup frame
		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE, ORGJED_CLASS,
				studBoravakIzvanMatVUForm, bfFkOrgJed, bfPkOrgJed);
		// grid lookup frame
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE,
				ORGJED_LISTA_CLASS, studBoravakIzvanMatVUForm, bfFkOrgJed, bfPkOrgJed);
		// free lookup frame
		bindLookup("Lookup free", PROGRAMLL_MENU, PROGRAMLL_NAME, PROGRAMLL_TITLE,
				PROGRAMLL_CLASS, studBoravakIzvanMatVUForm, bfFkProgramLL, bfPkProgramLL);
		// grid lookup frame
		bindLookup("Lookup grid", PROGRAMLL_LISTA_MENU, PROGRAMLL_LISTA_NAME, PROGRAMLL_LISTA_TITLE,
				PROGRAMLL_LISTA_CLASS, studBoravakIzvanMatVUForm, bfFkProgramLL, bfPkProgramLL);
	}
}
