/*
 * Builds the edit window for Izvedba ankete around one master form. init creates the form,
 * registers and shows it, and links the list window IzvedbaAnketaListaFrame. It then binds lookups
 * to two referenced entities, Anketa and Redni broj elementa ustroja nastave. Each target gets a
 * free lookup that opens its single-record frame and a grid lookup that opens its list frame, and
 * all four attach to the same master form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.IzvedbaAnketaForm;

public class IzvedbaAnketaFrame extends ClassicFormFrame {
	public static final String IZVEDBAANKETA_LISTA_NAME = "izvedbaAnketa_lista";
	public static final String IZVEDBAANKETA_LISTA_TITLE = "Lista-Izvedba ankete";
	public static final String IZVEDBAANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvedbaAnketaListaFrame";
     //referenca Anketa
	public static final String ANKETA_NAME = "anketa";
	public static final String ANKETA_TITLE = "Anketa";
	public static final String ANKETA_MENU = "Anketa";
	public static final String ANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.AnketaFrame";

     //referenca ListaAnketa
	public static final String ANKETA_LISTA_NAME = "anketa_lista";
	public static final String ANKETA_LISTA_TITLE = "Lista-Anketa";
	public static final String ANKETA_LISTA_MENU = "Lista-Anketa";
	public static final String ANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AnketaListaFrame";
     //referenca ElementUstrojaNastave
	public static final String RBRELUSTNAST_NAME = "rbrElUstNast";
	public static final String RBRELUSTNAST_TITLE = "Redni broj elementa ustroja nastave";
	public static final String RBRELUSTNAST_MENU = "Redni broj elementa ustroja nastave";
	public static final String RBRELUSTNAST_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";

     //referenca ListaElementaUstrojaNastave
	public static final String RBRELUSTNAST_LISTA_NAME = "rbrElUstNast_lista";
	public static final String RBRELUSTNAST_LISTA_TITLE = "Lista-Redni broj elementa ustroja nastave";
	public static final String RBRELUSTNAST_LISTA_MENU = "Lista-Redni broj elementa ustroja nastave";
	public static final String RBRELUSTNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

	/**
	 * Master form created in init; it is the registered form, the displayed component and the
	 * owner of all four lookups.
	 */
	protected IzvedbaAnketaForm izvedbaAnketaForm;

	protected void init() {
		//Izvedba ankete MASTER form
		izvedbaAnketaForm = new IzvedbaAnketaForm(this);
		addForm(izvedbaAnketaForm);
		this.addFrameComponent(izvedbaAnketaForm);
		bindList(IZVEDBAANKETA_LISTA_NAME, IZVEDBAANKETA_LISTA_TITLE, IZVEDBAANKETA_LISTA_CLASS);

		//Lookup na Anketa
		Object[] bfFkAnketa = new Object[] {"F.sifAnketa"};
		Object[] bfPkAnketa = new Object[] {"F.sifAnketa"};
		bindLookup("Lookup free", ANKETA_TITLE, ANKETA_NAME, ANKETA_MENU, ANKETA_CLASS, izvedbaAnketaForm, bfFkAnketa, bfPkAnketa);
		bindLookup("Lookup grid", ANKETA_LISTA_TITLE, ANKETA_LISTA_NAME, ANKETA_LISTA_MENU, ANKETA_LISTA_CLASS, izvedbaAnketaForm, bfFkAnketa, bfPkAnketa);
		
		//Lookup na ElementUstrojaNastave
		Object[] bfFkRbrElUstNast = new Object[] {"F.oznElUstNast","F.rbrElustNast"};
		Object[] bfPkRbrElUstNast = new Object[] {"F.oznElUstNast","F.rbr"};
		// Both lookups reuse the same pair of key arrays, so a change to the mapping applies to
		// the free and grid variants alike.
		bindLookup("Lookup free", RBRELUSTNAST_TITLE, RBRELUSTNAST_NAME, RBRELUSTNAST_MENU, RBRELUSTNAST_CLASS, izvedbaAnketaForm, bfFkRbrElUstNast, bfPkRbrElUstNast);
		bindLookup("Lookup grid", RBRELUSTNAST_LISTA_TITLE, RBRELUSTNAST_LISTA_NAME, RBRELUSTNAST_LISTA_MENU, RBRELUSTNAST_LISTA_CLASS, izvedbaAnketaForm, bfFkRbrElUstNast, bfPkRbrElUstNast);
	}

}
