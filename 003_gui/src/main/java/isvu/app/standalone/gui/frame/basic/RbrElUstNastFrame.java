/*
 * Builds a single-record frame for ordinal numbers of teaching-structure elements. init creates
 * one RbrElUstNastForm, registers it with addForm and places it in the frame. It then binds a list
 * frame and two lookups keyed on F.oznElUstNast to that form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RbrElUstNastForm;

/**
 * Razred koji predstavlja okvir u kojem se unose šifre i nazivi elemenata ustroja nastave.
 * 
 * 
 */
public class RbrElUstNastFrame extends ClassicFormFrame {
	
	/**
	 * Name, title and class name passed together to bindList. The class string names
	 * RbrElUstNastListaFrame in this package, so renaming that class needs this string changed.
	 */
	public static final String RBRELUSTNAST_LISTA_NAME="rbrElUstNast_lista";
	public static final String RBRELUSTNAST_LISTA_TITLE="Lista - Redni broj elementa ustroja nastave";
	public static final String RBRELUSTNAST_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";
	/**
	 * Name, menu and class for the single-record lookup target. The next group holds the same data
	 * for the grid lookup target.
	 */
	public static final String ELUSTNAST_NAME="elustNast";
	public static final String ELUSTNAST_TITLE="Element ustroja nastave";
	public static final String ELUSTNAST_MENU="Element ustroja nastave";
	public static final String ELUSTNAST_CLASS="isvu.app.standalone.gui.frame.basic.ElUstNastFrame";
	public static final String ELUSTNAST_LISTA_NAME="elustNast_lista";
	public static final String ELUSTNAST_LISTA_TITLE="Lista - Element ustroja nastave";
	public static final String ELUSTNAST_LISTA_MENU="Lista - Element ustroja nastave";
	public static final String ELUSTNAST_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.ElUstNastListaFrame";

	
	// Forma u kojoj je sadržaj podatka o nazivu i šifri elementa ustroja nastave.
	protected RbrElUstNastForm rbrElUstNastForm;
	
	@Override
	protected void init() {
		
		rbrElUstNastForm = new RbrElUstNastForm(this);
		addForm(rbrElUstNastForm);
		
		addFrameComponent(rbrElUstNastForm);
		
		bindList(RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_CLASS);
		
		/**
		 * Settings for ElUstNast to ElUstNast lookup
		 */
		Object[] bfFkElustNast = { "F.oznElUstNast" };
		// The same field, F.oznElUstNast, is given as both key lists, and both lookups share these
		// two arrays.
		Object[] bfPkElustNast = { "F.oznElUstNast" };
		bindLookup("Lookup free", ELUSTNAST_MENU, ELUSTNAST_NAME,
				ELUSTNAST_MENU, ELUSTNAST_CLASS, rbrElUstNastForm, bfFkElustNast, bfPkElustNast);
	
		// This repeats the lookup above with the grid list frame's name, menu text and class. It
		// uses the same form and key fields.
		bindLookup("Lookup grid", ELUSTNAST_LISTA_MENU, ELUSTNAST_LISTA_NAME,
				ELUSTNAST_LISTA_MENU, ELUSTNAST_LISTA_CLASS, rbrElUstNastForm, bfFkElustNast, bfPkElustNast);
		
	}

}
