/*
 * Edits razina studija records in one form and binds a list frame for browsing them. It also adds
 * free and grid lookups into the vrsta studija frames, matched on F.oznVrStudij.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazStudijForm;

public class RazStudijFrame extends ClassicFormFrame {

	public static final String RAZSTUDIJ_LISTA_NAME  = "razStudij_lista";
	/**
	 * ProgramskiUgovorMDFrame uses the same list name razStudij_lista but gives it the title
	 * Lista-Razina studija, with no spaces around the dash.
	 */
	public static final String RAZSTUDIJ_LISTA_TITLE = "Lista - Razina studija";
	public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";
	
	public static final String VRSTUDIJ_NAME  = "vrStudij";
	public static final String VRSTUDIJ_TITLE = "Vrsta studija";
	public static final String VRSTUDIJ_MENU  = "Vrsta studija";
	/**
	 * Both lookup targets are in the katalog package rather than this one, so their class strings
	 * carry that package prefix.
	 */
	public static final String VRSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.katalog.VrStudijMLFrame";
	public static final String VRSTUDIJ_LISTA_NAME  = "vrStudij_lista";
	public static final String VRSTUDIJ_LISTA_TITLE = "Lista-Vrsta studija";
	public static final String VRSTUDIJ_LISTA_MENU  = "Lista-Vrsta studija";
	public static final String VRSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.VrStudijMLListaFrame";
	
	protected RazStudijForm razStudijForm;

	protected void init() {

		razStudijForm = new RazStudijForm(this);

		addForm(razStudijForm);
		this.addFrameComponent(razStudijForm);

		this.bindList(RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_CLASS);

		// The key here is an ozn field rather than a sif one, and it has the same name on both
		// sides.
		Object bfFkVrStudij[] = new Object[]{"F.oznVrStudij"};
		Object bfPkVrStudij[] = new Object[]{"F.oznVrStudij"};
		this.bindLookup("Lookup free", VRSTUDIJ_TITLE , VRSTUDIJ_NAME , VRSTUDIJ_MENU , VRSTUDIJ_CLASS , razStudijForm, bfFkVrStudij, bfPkVrStudij);
		this.bindLookup("Lookup grid", VRSTUDIJ_LISTA_TITLE, VRSTUDIJ_LISTA_NAME, VRSTUDIJ_LISTA_MENU, VRSTUDIJ_LISTA_CLASS, razStudijForm, bfFkVrStudij, bfPkVrStudij);
	}
}
