/*
 * Sets up the edit frame for the Sastav analize ankete entity. init builds one form, registers it
 * and binds its list frame. It then attaches six lookups in free and grid pairs: one pair for
 * IzvedbaAnketa, one for the parent element and one for the child element. Both element pairs
 * point at the same ElementFrame and ElementListaFrame classes and differ only in lookup name,
 * titles and the form field in their key array.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SastavAnalizaAnketaForm;

public class SastavAnalizaAnketaFrame extends ClassicFormFrame {

	// Database entity Sastav analize ankete settings
	public static final String SASTAVANALIZAANKETA_LISTA_NAME = "sastavAnalizaAnketa_lista";
	public static final String SASTAVANALIZAANKETA_LISTA_TITLE = "Lista-Sastav analize ankete";
	public static final String SASTAVANALIZAANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SastavAnalizaAnketaListaFrame";

	public static final String IZVEDBAANKETA_NAME = "izvedbaAnketa";
	public static final String IZVEDBAANKETA_TITLE = "Izvedba ankete";
	public static final String IZVEDBAANKETA_MENU = "Izvedba ankete";
	public static final String IZVEDBAANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvedbaAnketaFrame";

	public static final String IZVEDBAANKETA_LISTA_NAME = "izvedbaAnketa_lista";
	public static final String IZVEDBAANKETA_LISTA_TITLE = "Lista-Izvedba ankete";
	public static final String IZVEDBAANKETA_LISTA_MENU = "Lista-Izvedba ankete";
	public static final String IZVEDBAANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvedbaAnketaListaFrame";

	/**
	 * Only the NAME, TITLE and MENU strings differ from the ELEMENTPOD constants; the CLASS
	 * strings are shared with them.
	 */
	public static final String ELEMENTNAD_NAME = "elementNad";
	public static final String ELEMENTNAD_TITLE = "Grupa pitanja";
	public static final String ELEMENTNAD_MENU = "Grupa pitanja";
	public static final String ELEMENTNAD_CLASS = "isvu.app.standalone.gui.frame.basic.ElementFrame";

	public static final String ELEMENTNAD_LISTA_NAME = "elementNad_lista";
	public static final String ELEMENTNAD_LISTA_TITLE = "Lista-Grupa pitanja";
	public static final String ELEMENTNAD_LISTA_MENU = "Lista-Grupa pitanja";
	public static final String ELEMENTNAD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElementListaFrame";

	public static final String ELEMENTPOD_NAME = "elementPod";
	public static final String ELEMENTPOD_TITLE = "Pitanje";
	public static final String ELEMENTPOD_MENU = "Pitanje";
	public static final String ELEMENTPOD_CLASS = "isvu.app.standalone.gui.frame.basic.ElementFrame";

	public static final String ELEMENTPOD_LISTA_NAME = "elementPod_lista";
	public static final String ELEMENTPOD_LISTA_TITLE = "Lista-Pitanje";
	public static final String ELEMENTPOD_LISTA_MENU = "Lista-Pitanje";
	public static final String ELEMENTPOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElementListaFrame";

	protected SastavAnalizaAnketaForm sastavAnalizaAnketaForm;

	protected void init() {
	
		// Assigned before bindList and every bindLookup, since the six lookups all receive this
		// field.
		sastavAnalizaAnketaForm = new SastavAnalizaAnketaForm(this);
		addForm(sastavAnalizaAnketaForm);
		addFrameComponent(sastavAnalizaAnketaForm);
		
		bindList(SASTAVANALIZAANKETA_LISTA_NAME, 
				 SASTAVANALIZAANKETA_LISTA_TITLE,
				 SASTAVANALIZAANKETA_LISTA_CLASS); 
		
		// Four names, the same on both sides and in the same order; this one pair of arrays serves
		// both IzvedbaAnketa lookups.
		Object[] bfFkIzvedbaAnketa = new Object[] { "F.sifAnketa", "F.akGodina", "F.oznElUstNast", "F.rbrElustNast" };
		Object[] bfPkIzvedbaAnketa = new Object[] { "F.sifAnketa", "F.akGodina", "F.oznElUstNast", "F.rbrElustNast" };

		// Each element lookup pairs a different field of this form, F.sifNadElement or
		// F.sifPodElement, with the same F.sifElement name on the other side.
		Object[] bfFkElementNad = new Object[] { "F.sifNadElement" };
		Object[] bfPkElementNad = new Object[] { "F.sifElement" };
		
		Object[] bfFkElementPod = new Object[] { "F.sifPodElement" };
		Object[] bfPkElementPod = new Object[] { "F.sifElement" };
		
		bindLookup("Lookup free",
				   IZVEDBAANKETA_TITLE, 
				   IZVEDBAANKETA_NAME, 
				   IZVEDBAANKETA_MENU, 
				   IZVEDBAANKETA_CLASS, 
				   sastavAnalizaAnketaForm, 
				   bfFkIzvedbaAnketa, 
				   bfPkIzvedbaAnketa);
		bindLookup("Lookup grid",
				   IZVEDBAANKETA_LISTA_TITLE, 
				   IZVEDBAANKETA_LISTA_NAME, 
				   IZVEDBAANKETA_LISTA_MENU, 
				   IZVEDBAANKETA_LISTA_CLASS, 
				   sastavAnalizaAnketaForm, 
				   bfFkIzvedbaAnketa, 
				   bfPkIzvedbaAnketa);
		
		// The six calls run in pairs, free then grid, each pair reusing one set of key arrays.
		bindLookup("Lookup free",
				   ELEMENTNAD_TITLE, 
				   ELEMENTNAD_NAME, 
				   ELEMENTNAD_MENU, 
				   ELEMENTNAD_CLASS, 
				   sastavAnalizaAnketaForm, 
				   bfFkElementNad, 
				   bfPkElementNad);
		
		bindLookup("Lookup grid",
				   ELEMENTNAD_LISTA_TITLE, 
				   ELEMENTNAD_LISTA_NAME, 
				   ELEMENTNAD_LISTA_MENU, 
				   ELEMENTNAD_LISTA_CLASS, 
				   sastavAnalizaAnketaForm, 
				   bfFkElementNad, 
				   bfPkElementNad);
		
		// Same classes as the ELEMENTNAD lookups above; only the constants' names, titles and the
		// F.sifPodElement key differ.
		bindLookup("Lookup free",
				   ELEMENTPOD_TITLE, 
				   ELEMENTPOD_NAME, 
				   ELEMENTPOD_MENU, 
				   ELEMENTPOD_CLASS, 
				   sastavAnalizaAnketaForm, 
				   bfFkElementPod, 
				   bfPkElementPod);
		
		bindLookup("Lookup grid",
				   ELEMENTPOD_LISTA_TITLE, 
				   ELEMENTPOD_LISTA_NAME, 
				   ELEMENTPOD_LISTA_MENU, 
				   ELEMENTPOD_LISTA_CLASS, 
				   sastavAnalizaAnketaForm, 
				   bfFkElementPod, 
				   bfPkElementPod);
	}
}
