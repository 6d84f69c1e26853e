/*
 * Sets up a ClassicFormFrame around a SastavAnketaForm. init creates the form, adds it with
 * addForm and addFrameComponent, binds the list frame via bindList, then binds lookups for two
 * roles, ELEMENTNAD and ELEMENTPOD. Both roles point at the same ElementFrame and
 * ElementListaFrame classes and are told apart only by their names, titles, menu texts and key
 * arrays. The form is built before any binding because each bindLookup call receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SastavAnketaForm;

public class SastavAnketaFrame extends ClassicFormFrame {

	public static final String SASTAVANKETA_LISTA_NAME = "sastavAnketa_lista";

	public static final String SASTAVANKETA_LISTA_TITLE = "Lista-Sastav ankete";

	public static final String SASTAVANKETA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SastavAnketaListaFrame";

	/**
	 * ELEMENTNAD and ELEMENTPOD reuse one pair of classes, so only the NAME, TITLE and MENU
	 * strings distinguish the two lookups here.
	 */
	public static final String ELEMENTNAD_NAME = "elementNad";

	public static final String ELEMENTNAD_TITLE = "Nadređeni element ankete";

	public static final String ELEMENTNAD_MENU = "Nadređeni element ankete";

	public static final String ELEMENTNAD_CLASS = "isvu.app.standalone.gui.frame.basic.ElementFrame";

	public static final String ELEMENTNAD_LISTA_NAME = "elementNad_lista";

	public static final String ELEMENTNAD_LISTA_TITLE = "Lista-Nadređeni element ankete";

	public static final String ELEMENTNAD_LISTA_MENU = "Lista-Nadređeni element ankete";

	public static final String ELEMENTNAD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElementListaFrame";

	public static final String ELEMENTPOD_NAME = "elementPod";

	public static final String ELEMENTPOD_TITLE = "Podređeni element ankete";

	public static final String ELEMENTPOD_MENU = "Podređeni element ankete";

	public static final String ELEMENTPOD_CLASS = "isvu.app.standalone.gui.frame.basic.ElementFrame";

	public static final String ELEMENTPOD_LISTA_NAME = "elementPod_lista";

	public static final String ELEMENTPOD_LISTA_TITLE = "Lista-Podređeni element ankete";

	public static final String ELEMENTPOD_LISTA_MENU = "Lista-Podređeni element ankete";

	public static final String ELEMENTPOD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ElementListaFrame";

	protected SastavAnketaForm sastavAnketaForm;

	@Override
	protected void init() {
		// SastavAnkete create form
		sastavAnketaForm = new SastavAnketaForm(this);
		// adds default form
		addForm(sastavAnketaForm);
		addFrameComponent(sastavAnketaForm);
		bindList(SASTAVANKETA_LISTA_NAME, SASTAVANKETA_LISTA_TITLE, SASTAVANKETA_LISTA_CLASS);
		// Both roles match the target's F.sifElement, but from different form fields:
		// F.sifNadElement here and F.sifPodElement below.
		Object[] bfFkElementNad = { "F.sifNadElement" };
		Object[] bfPkElementNad = { "F.sifElement" };
		Object[] bfFkElementPod = { "F.sifPodElement" };
		Object[] bfPkElementPod = { "F.sifElement" };
		// Activate lookup components.
		this.bindLookup("Lookup free", ELEMENTNAD_TITLE, ELEMENTNAD_NAME, ELEMENTNAD_MENU, ELEMENTNAD_CLASS,
				sastavAnketaForm, bfFkElementNad, bfPkElementNad);
		// Each role is bound twice with the same key arrays: "Lookup free" with the single-record
		// strings and "Lookup grid" with the _LISTA strings.
		this.bindLookup("Lookup grid", ELEMENTNAD_LISTA_TITLE, ELEMENTNAD_LISTA_NAME, ELEMENTNAD_LISTA_MENU,
				ELEMENTNAD_LISTA_CLASS, sastavAnketaForm, bfFkElementNad, bfPkElementNad);
		this.bindLookup("Lookup free", ELEMENTPOD_TITLE, ELEMENTPOD_NAME, ELEMENTPOD_MENU, ELEMENTPOD_CLASS,
				sastavAnketaForm, bfFkElementPod, bfPkElementPod);
		this.bindLookup("Lookup grid", ELEMENTPOD_LISTA_TITLE, ELEMENTPOD_LISTA_NAME, ELEMENTPOD_LISTA_MENU,
				ELEMENTPOD_LISTA_CLASS, sastavAnketaForm, bfFkElementPod, bfPkElementPod);

	}

}
