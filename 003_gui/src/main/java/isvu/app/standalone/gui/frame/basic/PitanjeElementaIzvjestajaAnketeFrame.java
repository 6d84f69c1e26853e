/*
 * Sets up the edit frame for questions of a survey report element. The constructor sets the help
 * ID, and init creates one PitanjeElementaIzvjestajaAnketeForm and registers it as form and frame
 * component. init then binds its list frame and two lookups, both in "Lookup free" mode only.
 * Unlike PitanjeAnketaFrame, neither lookup here is also bound in grid mode. Targets are named by
 * class-name strings, which the compiler does not check.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PitanjeElementaIzvjestajaAnketeForm;

public class PitanjeElementaIzvjestajaAnketeFrame extends ClassicFormFrame {
	public static final String PITANJEELEMENTAIZVJESTAJAANKETE_LISTA_NAME = "pitanjeElementaIzvjestajaAnkete_lista";

	public static final String PITANJEELEMENTAIZVJESTAJAANKETE_LISTA_TITLE = "Lista - Pitanje elementa izvještaja ankete";

	public static final String PITANJEELEMENTAIZVJESTAJAANKETE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PitanjeElementaIzvjestajaAnketeListaFrame";

	public static final String STRUKTURAIZVJESTAJANKETE_NAME = "strukturaIzvjestajaAnkete";

	public static final String STRUKTURAIZVJESTAJANKETE_TITLE = "Struktura izvještaja ankete";

	public static final String STRUKTURAIZVJESTAJANKETE_MENU = "Struktura izvještaja ankete";

	public static final String STRUKTURAIZVJESTAJANKETE_CLASS = "isvu.app.standalone.gui.frame.basic.StrukturaIzvjestajaAnketeFrame";

	public static final String PITANJEANKETA_NAME = "pitanjeAnketa";

	public static final String PITANJEANKETA_TITLE = "Pitanje ankete";

	public static final String PITANJEANKETA_MENU = "Pitanje ankete";

	public static final String PITANJEANKETA_CLASS = "isvu.app.standalone.gui.frame.basic.PitanjeAnketaFrame";

	protected PitanjeElementaIzvjestajaAnketeForm pitanjeElementaIzvjestajaAnketeForm;

	/**
	 * Uses the same help ID string as PitanjeElementaIzvjestajaAnketeListaFrame, so the edit frame
	 * and its list frame share one help ID.
	 */
	public PitanjeElementaIzvjestajaAnketeFrame() {
		setHelpIDString("ID_pitanjeElementaIzvjestajaAnkete");
	}

	/**
	 * The form is assigned first because addForm, addFrameComponent and both bindLookup calls
	 * receive it. Moving any of them above the assignment would pass null.
	 */
	protected void init() {
		// Creation of composite object
		pitanjeElementaIzvjestajaAnketeForm = new PitanjeElementaIzvjestajaAnketeForm(
				this);

		addForm(pitanjeElementaIzvjestajaAnketeForm);

		// Adding frame component for hidden frame for displaying model data
		addFrameComponent(pitanjeElementaIzvjestajaAnketeForm);

		// Lookup (2:M)
		bindList(PITANJEELEMENTAIZVJESTAJAANKETE_LISTA_NAME,
				PITANJEELEMENTAIZVJESTAJAANKETE_LISTA_TITLE,
				PITANJEELEMENTAIZVJESTAJAANKETE_LISTA_CLASS);

		// Both arrays carry only F.sifStrukturaIzvjestajaAnkete, and this target has no grid-mode
		// binding.
		Object[] bfFkStrukturaIzvjestajaAnkete = { "F.sifStrukturaIzvjestajaAnkete" };
		Object[] bfPkStrukturaIzvjestajaAnkete = { "F.sifStrukturaIzvjestajaAnkete" };
		bindLookup("Lookup free", STRUKTURAIZVJESTAJANKETE_TITLE,
				STRUKTURAIZVJESTAJANKETE_NAME, STRUKTURAIZVJESTAJANKETE_MENU,
				STRUKTURAIZVJESTAJANKETE_CLASS,
				pitanjeElementaIzvjestajaAnketeForm,
				bfFkStrukturaIzvjestajaAnkete, bfPkStrukturaIzvjestajaAnkete);

		// Points at PitanjeAnketaFrame, the survey-question edit frame in this package, and passes
		// F.sifPitanje as both field arrays.
		Object[] bfFkPitanjeAnketa = { "F.sifPitanje" };
		Object[] bfPkPitanjeAnketa = { "F.sifPitanje" };
		bindLookup("Lookup free", PITANJEANKETA_TITLE, PITANJEANKETA_NAME,
				PITANJEANKETA_MENU, PITANJEANKETA_CLASS,
				pitanjeElementaIzvjestajaAnketeForm, bfFkPitanjeAnketa,
				bfPkPitanjeAnketa);
	}
}
