/*
 * Builds the editing frame for NazVrStudijForm. init creates and registers the form, binds the
 * NazVrStudijListaFrame list by class string, and then adds lookups to the Jezik and VrStudij
 * frames. Each reference gets two bindings, "Lookup free" for the single-record frame and "Lookup
 * grid" for its list frame. Both bindings of a reference use the same pair of key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.NazVrStudijForm;

public class NazVrStudijFrame extends ClassicFormFrame {

	/**
	 * Used only by bindList in init; the class string must name NazVrStudijListaFrame exactly,
	 * since a wrong string fails only at run time.
	 */
	public static final String NAZVRSTUDIJ_LISTA_NAME = "nazVrStudij_lista";
	public static final String NAZVRSTUDIJ_LISTA_TITLE = "Lista-Naziv vrste studija";
	public static final String NAZVRSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NazVrStudijListaFrame";

	/**
	 * Jezik constants matching the copies in the other frames here; keep all copies in step.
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
	 * VrStudij constants; the plain set feeds the "Lookup free" binding and the _LISTA set feeds
	 * the "Lookup grid" binding.
	 */
	public static final String VRSTUDIJ_NAME = "vrStudij";
	public static final String VRSTUDIJ_TITLE = "Vrsta studija";
	public static final String VRSTUDIJ_MENU = "Vrsta studija";
	public static final String VRSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.VrStudijFrame";
	public static final String VRSTUDIJ_LISTA_NAME = "vrStudij_lista";
	public static final String VRSTUDIJ_LISTA_TITLE = "Lista-Vrsta studija";
	public static final String VRSTUDIJ_LISTA_MENU = "Lista-Vrsta studija";
	public static final String VRSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrStudijListaFrame";

	/**
	 * Assigned in init; every bindLookup call below receives it as the form that owns the key
	 * fields.
	 */
	protected NazVrStudijForm nazVrStudijForm;

	@Override
	protected void init() {
		// Created before addForm, addFrameComponent and the bindings, all of which take this
		// instance.
		this.nazVrStudijForm = new NazVrStudijForm(this);
		addForm(nazVrStudijForm);
		addFrameComponent(nazVrStudijForm);
		bindList(NazVrStudijFrame.NAZVRSTUDIJ_LISTA_NAME, NazVrStudijFrame.NAZVRSTUDIJ_LISTA_TITLE,
				NazVrStudijFrame.NAZVRSTUDIJ_LISTA_CLASS);
		// Jezik key: the single path F.oznJezik on both the form and target side.
		Object[] bfFkJezik = new Object[] { "F.oznJezik" };
		Object[] bfPkJezik = new Object[] { "F.oznJezik" };
		// VrStudij key: F.oznVrStudij on both sides; any extra key field must be added at the same
		// position in both arrays.
		Object[] bfFkVrStudij = new Object[] { "F.oznVrStudij" };
		Object[] bfPkVrStudij = new Object[] { "F.oznVrStudij" };
		// Jezik bindings come first, then VrStudij; each pair draws on its own constants and
		// arrays.
		bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS, nazVrStudijForm, bfFkJezik,
				bfPkJezik);
		bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS,
				nazVrStudijForm, bfFkJezik, bfPkJezik);
		bindLookup("Lookup free", VRSTUDIJ_TITLE, VRSTUDIJ_NAME, VRSTUDIJ_MENU, VRSTUDIJ_CLASS, nazVrStudijForm,
				bfFkVrStudij, bfPkVrStudij);
		bindLookup("Lookup grid", VRSTUDIJ_LISTA_TITLE, VRSTUDIJ_LISTA_NAME, VRSTUDIJ_LISTA_MENU, VRSTUDIJ_LISTA_CLASS,
				nazVrStudijForm, bfFkVrStudij, bfPkVrStudij);
	};
}
