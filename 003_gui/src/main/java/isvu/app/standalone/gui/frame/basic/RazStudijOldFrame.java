/*
 * Builds a single-record frame for study levels. init creates one RazStudijForm, registers it with
 * addForm and places it in the frame. It then attaches a list frame and two study-type lookups to
 * that same form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RazStudijForm;

public class RazStudijOldFrame extends ClassicFormFrame {
	
	public static final String RAZSTUDIJ_LISTA_NAME="razStudij_lista";
	public static final String RAZSTUDIJ_LISTA_TITLE="Lista-";
	/**
	 * The class names are plain strings. Renaming RazStudijListaFrame or the study-type frame
	 * classes needs these strings changed too.
	 */
	public static final String RAZSTUDIJ_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";
	public static final String VRSTUDIJ_NAME="vrStudij";
	public static final String VRSTUDIJ_TITLE="Vrsta studija";
	public static final String VRSTUDIJ_MENU="Vrsta studija";
	public static final String VRSTUDIJ_CLASS="isvu.app.standalone.gui.frame.basic.VrStudijFrame";
	public static final String VRSTUDIJ_LISTA_NAME="vrStudij_lista";
	public static final String VRSTUDIJ_LISTA_TITLE="Lista-Vrsta studija";
	public static final String VRSTUDIJ_LISTA_MENU="Lista-Vrsta studija";
	public static final String VRSTUDIJ_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.VrStudijListaFrame";
	
	
	// Forma u kojoj su jedan redak prikazuju osnovni podaci o određenoj razini studija.
	protected RazStudijForm razStudijForm;
	
	@Override
	protected void init() {
		
		razStudijForm = new RazStudijForm(this);
		addForm(razStudijForm);
		
		addFrameComponent(razStudijForm);
		
		bindList(RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_CLASS);
		
		/**
		 * Settings for VrStudij to VrStudij lookup
		 */
		Object[] bfFkVrStudij = { "F.oznVrStudij" };
		// The same field, F.oznVrStudij, is given as both key lists, and both lookups below share
		// these two arrays.
		Object[] bfPkVrStudij = { "F.oznVrStudij" };
		bindLookup("Lookup free", VRSTUDIJ_MENU, VRSTUDIJ_NAME,
				VRSTUDIJ_MENU, VRSTUDIJ_CLASS, razStudijForm, bfFkVrStudij, bfPkVrStudij);
	
		// This differs from the lookup above only in its label, menu text, name and class. It
		// points at the grid list frame instead of the single-record frame.
		bindLookup("Lookup grid", VRSTUDIJ_LISTA_MENU, VRSTUDIJ_LISTA_NAME,
				VRSTUDIJ_LISTA_MENU, VRSTUDIJ_LISTA_CLASS, razStudijForm, bfFkVrStudij, bfPkVrStudij);
	}

}
