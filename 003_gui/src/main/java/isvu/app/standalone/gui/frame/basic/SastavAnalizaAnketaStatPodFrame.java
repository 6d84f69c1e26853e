/*
 * Sets up a ClassicFormFrame around one SastavAnalizaAnketaStatPodForm. init creates the form and
 * hands it to addForm and addFrameComponent. It then binds a list frame through bindList and makes
 * six bindLookup calls for three related entities: IZVEDBAANKETA, ELEMENT and VRSTATPOD. Each
 * entity is bound twice with the same pair of key-field arrays, once with a single-record frame
 * class and once with a list frame class, all named by the string constants below. Every
 * bindLookup call receives the form field, so init has to create the form before any binding.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SastavAnalizaAnketaStatPodForm;

public class SastavAnalizaAnketaStatPodFrame extends ClassicFormFrame {

	/**
	 * Name, title and fully qualified class name passed to bindList. The class is given only as a
	 * string, so renaming SastavAnalizaAnketaStatPodListaFrame means changing this value by hand.
	 */
	public static final String SASTAVANALIZAANKETASTATPOD_LISTA_NAME = "sastavAnalizaAnketaStatPod_lista";

	public static final String SASTAVANALIZAANKETASTATPOD_LISTA_TITLE = "Lista-Statistički podaci analize ankete";

	public static final String SASTAVANALIZAANKETASTATPOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SastavAnalizaAnketaStatPodListaFrame";

	/**
	 * Each related entity has eight strings: name, title, menu text and class of a single-record
	 * frame, then the same four with a _LISTA suffix for its list frame. Each group of four feeds
	 * exactly one bindLookup call in init.
	 */
	public static final String IZVEDBAANKETA_NAME = "izvedbaAnketa";

	public static final String IZVEDBAANKETA_TITLE = "Izvedba ankete";

	public static final String IZVEDBAANKETA_MENU = "Izvedba ankete";

	public static final String IZVEDBAANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvedbaAnketaFrame";

	public static final String IZVEDBAANKETA_LISTA_NAME = "izvedbaAnketa_lista";

	public static final String IZVEDBAANKETA_LISTA_TITLE = "Lista-Izvedba ankete";

	public static final String IZVEDBAANKETA_LISTA_MENU = "Lista-Izvedba ankete";

	public static final String IZVEDBAANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzvedbaAnketaListaFrame";

	public static final String ELEMENT_NAME = "element";

	public static final String ELEMENT_TITLE = "Element";

	public static final String ELEMENT_MENU = "Element";

	public static final String ELEMENT_CLASS = "isvu.app.standalone.gui.frame.basic.ElementFrame";

	public static final String ELEMENT_LISTA_NAME = "element_lista";

	public static final String ELEMENT_LISTA_TITLE = "Lista-Element";

	public static final String ELEMENT_LISTA_MENU = "Lista-Element";

	public static final String ELEMENT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElementListaFrame";

	public static final String VRSTATPOD_NAME = "vrStatPod";

	public static final String VRSTATPOD_TITLE = "Vrsta statističkih podataka";

	public static final String VRSTATPOD_MENU = "Vrsta statističkih podataka";

	public static final String VRSTATPOD_CLASS = "isvu.app.standalone.gui.frame.basic.VrStatPodFrame";

	public static final String VRSTATPOD_LISTA_NAME = "vrStatPod_lista";

	public static final String VRSTATPOD_LISTA_TITLE = "Lista-Vrsta statističkih podataka";

	public static final String VRSTATPOD_LISTA_MENU = "Lista-Vrsta statističkih podataka";

	public static final String VRSTATPOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrStatPodListaFrame";

	/**
	 * Assigned in init and then shared by addForm, addFrameComponent and all six bindLookup calls.
	 */
	protected SastavAnalizaAnketaStatPodForm sastavAnalizaAnketaStatPodForm;

	@Override
	protected void init() {
		// SastavAnalizaAnkete create form
		sastavAnalizaAnketaStatPodForm = new SastavAnalizaAnketaStatPodForm(this);
		// adds default form
		addForm(sastavAnalizaAnketaStatPodForm);
		addFrameComponent(sastavAnalizaAnketaStatPodForm);
		bindList(SASTAVANALIZAANKETASTATPOD_LISTA_NAME, SASTAVANALIZAANKETASTATPOD_LISTA_TITLE,
				SASTAVANALIZAANKETASTATPOD_LISTA_CLASS);
		// The IZVEDBAANKETA foreign-key and primary-key arrays list the same four field names in
		// the same order, so the multi-field key lines up position by position on both sides.
		Object[] bfFkIzvedbaAnketa = { "F.sifAnketa", "F.akGodina", "F.oznElUstNast", "F.rbrElustNast" };
		Object[] bfPkIzvedbaAnketa = { "F.sifAnketa", "F.akGodina", "F.oznElUstNast", "F.rbrElustNast" };
		// For ELEMENT the names differ: the form's F.sifNadElement stands against F.sifElement on
		// the target, so the two arrays are not interchangeable.
		Object[] bfFkElement = { "F.sifNadElement" };
		Object[] bfPkElement = { "F.sifElement" };
		Object[] bfFkVrStatPod = { "F.sifVrStatPod" };
		Object[] bfPkVrStatPod = { "F.sifVrStatPod" };
		// Activate lookup components.
		this.bindLookup("Lookup free", IZVEDBAANKETA_TITLE, IZVEDBAANKETA_NAME, IZVEDBAANKETA_MENU, IZVEDBAANKETA_CLASS,
				sastavAnalizaAnketaStatPodForm, bfFkIzvedbaAnketa, bfPkIzvedbaAnketa);
		// The grid binding reuses the exact key arrays of the free binding above; only the _LISTA
		// strings change, and the VRSTATPOD pair below follows the same pattern.
		this.bindLookup("Lookup grid", IZVEDBAANKETA_LISTA_TITLE, IZVEDBAANKETA_LISTA_NAME, IZVEDBAANKETA_LISTA_MENU,
				IZVEDBAANKETA_LISTA_CLASS, sastavAnalizaAnketaStatPodForm, bfFkIzvedbaAnketa, bfPkIzvedbaAnketa);
		this.bindLookup("Lookup free", ELEMENT_TITLE, ELEMENT_NAME, ELEMENT_MENU, ELEMENT_CLASS,
				sastavAnalizaAnketaStatPodForm, bfFkElement, bfPkElement);
		this.bindLookup("Lookup grid", ELEMENT_LISTA_TITLE, ELEMENT_LISTA_NAME, ELEMENT_LISTA_MENU, ELEMENT_LISTA_CLASS,
				sastavAnalizaAnketaStatPodForm, bfFkElement, bfPkElement);
		this.bindLookup("Lookup free", VRSTATPOD_TITLE, VRSTATPOD_NAME, VRSTATPOD_MENU, VRSTATPOD_CLASS,
				sastavAnalizaAnketaStatPodForm, bfFkVrStatPod, bfPkVrStatPod);
		this.bindLookup("Lookup grid", VRSTATPOD_LISTA_TITLE, VRSTATPOD_LISTA_NAME, VRSTATPOD_LISTA_MENU,
				VRSTATPOD_LISTA_CLASS, sastavAnalizaAnketaStatPodForm, bfFkVrStatPod, bfPkVrStatPod);

	}

}
