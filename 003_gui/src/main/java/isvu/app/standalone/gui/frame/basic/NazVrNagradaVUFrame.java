/*
 * Builds the editing frame for NazVrNagradaVUForm and wires it to the frames it refers to. init
 * creates the form and hands it to the inherited ClassicFormFrame calls. It then links a companion
 * list frame and adds lookups to two referenced frames. Each reference gets a pair of bindings:
 * "Lookup free" points at the single-record frame and "Lookup grid" at its list frame. Both
 * bindings in a pair share the same key arrays. Target frames are named by fully qualified class
 * strings, which the compiler does not check.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazVrNagradaVUForm;

public class NazVrNagradaVUFrame extends ClassicFormFrame {

	/**
	 * Name, title and class string passed to bindList in init; the class string must match
	 * NazVrNagradaVUListaFrame's package and name exactly, because a rename is not caught at
	 * compile time.
	 */
	public static final String NAZVRNAGRADAVU_LISTA_NAME = "nazVrNagradaVU_lista";
	public static final String NAZVRNAGRADAVU_LISTA_TITLE = "Lista-Naziv vrste nagrade na visokom učilištu";
	public static final String NAZVRNAGRADAVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazVrNagradaVUListaFrame";

	/**
	 * VrNagradaVU target constants: the plain set feeds the "Lookup free" binding and the _LISTA
	 * set feeds the "Lookup grid" binding.
	 */
	public static final String VRNAGRADAVU_NAME = "vrNagradaVU";
	public static final String VRNAGRADAVU_TITLE = "Vrsta nagrade na visokom učilištu";
	public static final String VRNAGRADAVU_MENU = "Vrsta nagrade na visokom učilištu";
	public static final String VRNAGRADAVU_CLASS = "isvu.app.standalone.gui.frame.basic.VrNagradaVUFrame";
	public static final String VRNAGRADAVU_LISTA_NAME = "vrNagradaVU_lista";
	public static final String VRNAGRADAVU_LISTA_TITLE = "Lista-Vrsta nagrade na visokom učilištu";
	public static final String VRNAGRADAVU_LISTA_MENU = "Lista-Vrsta nagrade na visokom učilištu";
	public static final String VRNAGRADAVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrNagradaVUListaFrame";

	/**
	 * The same Jezik constants are repeated in the other frames shown here, so a change to the
	 * JezikFrame or JezikListaFrame class string has to be made in each copy.
	 */
	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

	/**
	 * Assigned in init and passed to every bindLookup call as the form holding the key fields; it
	 * stays null until init runs.
	 */
	protected NazVrNagradaVUForm nazVrNagradaVUForm;

	@Override
	protected void init() {
		// Created first because addForm, addFrameComponent and every bindLookup call below take
		// this instance.
		this.nazVrNagradaVUForm = new NazVrNagradaVUForm(this);
		addForm(nazVrNagradaVUForm);
		addFrameComponent(nazVrNagradaVUForm);
		bindList(NazVrNagradaVUFrame.NAZVRNAGRADAVU_LISTA_NAME, NazVrNagradaVUFrame.NAZVRNAGRADAVU_LISTA_TITLE,
				NazVrNagradaVUFrame.NAZVRNAGRADAVU_LISTA_CLASS);
		// Composite two-field key for the VrNagradaVU reference; entries pair by position, so
		// F.sifVrNagrada matches F.sifVrNagrada and F.sifVU matches F.sifVU, and reordering only
		// one array would break that pairing.
		Object[] bfFkVrNagradaVU = new Object[] { "F.sifVrNagrada", "F.sifVU" };
		Object[] bfPkVrNagradaVU = new Object[] { "F.sifVrNagrada", "F.sifVU" };
		// Single-field key for the Jezik reference, F.oznJezik on both sides.
		Object[] bfFkJezik = new Object[] { "F.oznJezik" };
		Object[] bfPkJezik = new Object[] { "F.oznJezik" };
		// Both VrNagradaVU bindings pass the same two arrays, so the free and grid lookups agree
		// on the key fields.
		bindLookup("Lookup free", VRNAGRADAVU_TITLE, VRNAGRADAVU_NAME, VRNAGRADAVU_MENU, VRNAGRADAVU_CLASS,
				nazVrNagradaVUForm, bfFkVrNagradaVU, bfPkVrNagradaVU);
		bindLookup("Lookup grid", VRNAGRADAVU_LISTA_TITLE, VRNAGRADAVU_LISTA_NAME, VRNAGRADAVU_LISTA_MENU,
				VRNAGRADAVU_LISTA_CLASS, nazVrNagradaVUForm, bfFkVrNagradaVU, bfPkVrNagradaVU);
		bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS, nazVrNagradaVUForm, bfFkJezik,
				bfPkJezik);
		bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS,
				nazVrNagradaVUForm, bfFkJezik, bfPkJezik);
	};
}
