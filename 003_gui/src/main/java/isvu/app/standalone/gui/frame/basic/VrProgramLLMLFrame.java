/*
 * Builds an editing frame around VrProgramLLMLForm, ties it to VrProgramLLMLListaFrame and
 * attaches lookups for two referenced types. init creates and registers the form and binds the
 * list. It then makes four bindLookup calls: a free and a grid variant for VrProgramLL matched on
 * F.sifVrProgramLL, and the same pair for Jezik matched on F.oznJezik.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrProgramLLMLForm;

public class VrProgramLLMLFrame extends ClassicFormFrame {
	public static final String VRPROGRAMLLML_LISTA_NAME = "vrProgramLLML_lista";
	public static final String VRPROGRAMLLML_LISTA_TITLE = "Lista-Vrsta programa mobilnosti";
	public static final String VRPROGRAMLLML_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "VrProgramLLMLListaFrame";
	/**
	 * Name, title and class name of the VrProgramLL editing frame, which init passes to the free
	 * lookup.
	 */
	public static final String VRPROGRAMLL_NAME = "vrProgramLL";
	public static final String VRPROGRAMLL_TITLE = "Vrsta programa mobilnosti";
	public static final String VRPROGRAMLL_MENU = "Vrsta programa mobilnosti";
	public static final String VRPROGRAMLL_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "VrProgramLLFrame";
	/**
	 * List counterpart, passed to the grid lookup; these values equal the list constants in
	 * VrProgramLLFrame.
	 */
	public static final String VRPROGRAMLL_LISTA_NAME = "vrProgramLL_lista";
	public static final String VRPROGRAMLL_LISTA_TITLE = "Lista-Vrsta programa mobilnosti";
	public static final String VRPROGRAMLL_LISTA_MENU = "Lista-Vrsta programa mobilnosti";
	public static final String VRPROGRAMLL_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "VrProgramLLListaFrame";
	/**
	 * The same free and grid constant pairs, here for Jezik and its list frame.
	 */
	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic."
			+ "JezikListaFrame";
	protected VrProgramLLMLForm vrProgramLLMLForm;

	
	// Initialize
	protected void init() {
		// For each lookup the Fk and Pk arrays hold the same paths in the same order, and here
		// each array holds one path.
		Object[] bfFkVrProgramLL;
		Object[] bfPkVrProgramLL;
		Object[] bfFkJezik;
		Object[] bfPkJezik;

		// Create form
		vrProgramLLMLForm = new VrProgramLLMLForm(this);
		addForm(vrProgramLLMLForm);
		addFrameComponent(vrProgramLLMLForm);
		bindList(VRPROGRAMLLML_LISTA_NAME, VRPROGRAMLLML_LISTA_TITLE,
				VRPROGRAMLLML_LISTA_CLASS);

		// Bind lookups
		bfFkVrProgramLL = new Object[] { "F.sifVrProgramLL" };
		bfPkVrProgramLL = new Object[] { "F.sifVrProgramLL" };
		bfFkJezik = new Object[] { "F.oznJezik" };
		bfPkJezik = new Object[] { "F.oznJezik" };
		// Each type's free and grid bindings receive the same two arrays, so an edit to a path
		// applies to both lookups at once.
		bindLookup("Lookup free", VRPROGRAMLL_TITLE, VRPROGRAMLL_NAME,
				VRPROGRAMLL_TITLE, VRPROGRAMLL_CLASS, vrProgramLLMLForm,
				bfFkVrProgramLL, bfPkVrProgramLL);
		bindLookup("Lookup grid", VRPROGRAMLL_LISTA_TITLE,
				VRPROGRAMLL_LISTA_NAME, VRPROGRAMLL_LISTA_TITLE,
				VRPROGRAMLL_LISTA_CLASS, vrProgramLLMLForm, bfFkVrProgramLL,
				bfPkVrProgramLL);
		bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_TITLE,
				JEZIK_CLASS, vrProgramLLMLForm, bfFkJezik, bfPkJezik);
		bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME,
				JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, vrProgramLLMLForm,
				bfFkJezik, bfPkJezik);
	}
}
