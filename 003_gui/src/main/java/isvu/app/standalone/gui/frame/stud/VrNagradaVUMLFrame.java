/*
 * Edit frame for award kinds at an institution: init creates and registers one VrNagradaVUMLForm
 * and binds the fixed list child. It then binds a free lookup and a grid lookup for the
 * institution, both using the same pair of key arrays.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.stud.VrNagradaVUMLForm;

public class VrNagradaVUMLFrame extends ClassicFormFrame {

	public static final String VRNAGRADAVU_LISTA_NAME   = "vrNagradaVU_lista";
	public static final String VRNAGRADAVU_LISTA_TITLE  = "Lista-Vrsta nagrade na visokom učilištu";
	public static final String VRNAGRADAVU_LISTA_CLASS  = "isvu.app.standalone.gui.frame.stud.VrNagradaVUMLListaFrame";
	public static final String ORGJED_NAME              = "orgJed";
	public static final String ORGJED_TITLE             = "Visoko učilište";
	public static final String ORGJED_MENU              = "Visoko učilište";
	/**
	 * Despite the ORGJED names, the lookup classes here are UserVUFrame and UserVUListaFrame.
	 */
	public static final String ORGJED_CLASS             = "isvu.app.standalone.gui.frame.basic.UserVUFrame";
	public static final String ORGJED_LISTA_NAME        = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE       = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_MENU        = "Lista-Visoko učilište";
	public static final String ORGJED_LISTA_CLASS       = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

	protected VrNagradaVUMLForm vrNagradaVUMLForm;

	protected void init() {
		// form
		this.vrNagradaVUMLForm = new VrNagradaVUMLForm(this);
		this.addForm(vrNagradaVUMLForm);
		addFrameComponent(vrNagradaVUMLForm);

		// fiksni children
		bindList(VRNAGRADAVU_LISTA_NAME, VRNAGRADAVU_LISTA_TITLE, VRNAGRADAVU_LISTA_CLASS);

		// izborni children
		// lookups free
		Object[] bfFkOrgJed = {"F.sifVU"};
		// Key pairing used by both lookups: F.sifVU on this form against F.sifOrgJed, one field
		// per side.
		Object[] bfPkOrgJed = {"F.sifOrgJed"};

		// The two calls differ only in the first argument and the constant group passed.
		bindLookup("Lookup free" , ORGJED_TITLE , ORGJED_NAME , ORGJED_MENU , ORGJED_CLASS , vrNagradaVUMLForm , bfFkOrgJed , bfPkOrgJed);
		bindLookup("Lookup grid" , ORGJED_LISTA_TITLE , ORGJED_LISTA_NAME , ORGJED_LISTA_MENU , ORGJED_LISTA_CLASS , vrNagradaVUMLForm , bfFkOrgJed , bfPkOrgJed);
	}
}
