/*
 * Sets up a ClassicFormFrame around a SkolaForm, with help ID "ID_skola" set in the constructor.
 * init creates the form, adds it, binds the list frame, then binds lookups for MJESTO and
 * SKOLAPRETH. Each is bound twice with shared key arrays, once with a single-record frame and once
 * with a list frame. SKOLAPRETH names SkolaFrame and SkolaListaFrame, so this frame lists its own
 * class as a lookup target.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.SkolaForm;

public class SkolaFrame extends ClassicFormFrame {

	public static final String SKOLA_LISTA_NAME = "skola_lista";

	public static final String SKOLA_LISTA_TITLE = "Lista-Škola";

	public static final String SKOLA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaListaFrame";

	public static final String MJESTO_NAME = "mjesto";

	public static final String MJESTO_TITLE = "Mjesto";

	public static final String MJESTO_MENU = "Mjesto";

	public static final String MJESTO_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoFrame";

	public static final String MJESTO_LISTA_NAME = "mjesto_lista";

	public static final String MJESTO_LISTA_TITLE = "Lista-Mjesto";

	public static final String MJESTO_LISTA_MENU = "Lista-Mjesto";

	public static final String MJESTO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.MjestoListaFrame";

	public static final String SKOLAPRETH_NAME = "skolaPreth";

	public static final String SKOLAPRETH_TITLE = "Škola - prethodnica";

	public static final String SKOLAPRETH_MENU = "Škola - prethodnica";

	public static final String SKOLAPRETH_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaFrame";

	public static final String SKOLAPRETH_LISTA_NAME = "skolaPreth_lista";

	public static final String SKOLAPRETH_LISTA_TITLE = "Lista-Škola - prethodnica";

	public static final String SKOLAPRETH_LISTA_MENU = "Lista-Škola - prethodnica";

	public static final String SKOLAPRETH_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SkolaListaFrame";

	
	protected SkolaForm skolaForm;

	/**
	 * The help ID is the only setup done in the constructor; all form and binding work happens in
	 * init.
	 */
	public SkolaFrame() {
		super();
		setHelpIDString("ID_skola");
	}

	@Override
	protected void init() {
		// Skola create form
		skolaForm = new SkolaForm(this);
		// adds default form
		addForm(skolaForm);

		addFrameComponent(skolaForm);
		bindList(SKOLA_LISTA_NAME, SKOLA_LISTA_TITLE, SKOLA_LISTA_CLASS);
		// The MJESTO key spans two fields, F.postOzn and F.oznDrzava, listed in the same order in
		// both arrays so they pair position by position.
		Object[] bfFkMjesto = { "F.postOzn", "F.oznDrzava" };
		Object[] bfPkMjesto = { "F.postOzn", "F.oznDrzava" };
		// SKOLAPRETH matches the form's F.sifSkolaPreth to F.sifSkola on the target, whose frame
		// is SkolaFrame itself, so one Skola record refers to another.
		Object[] bfFkSkolaPreth = { "F.sifSkolaPreth" };
		Object[] bfPkSkolaPreth = { "F.sifSkola" };
		// Activate lookup components.
		this.bindLookup("Lookup free", MJESTO_TITLE, MJESTO_NAME, MJESTO_MENU, MJESTO_CLASS, skolaForm, bfFkMjesto,
				bfPkMjesto);
		this.bindLookup("Lookup grid", MJESTO_LISTA_TITLE, MJESTO_LISTA_NAME, MJESTO_LISTA_MENU, MJESTO_LISTA_CLASS,
				skolaForm, bfFkMjesto, bfPkMjesto);
		this.bindLookup("Lookup free", SKOLAPRETH_TITLE, SKOLAPRETH_NAME, SKOLAPRETH_MENU, SKOLAPRETH_CLASS, skolaForm,
				bfFkSkolaPreth, bfPkSkolaPreth);
		this.bindLookup("Lookup grid", SKOLAPRETH_LISTA_TITLE, SKOLAPRETH_LISTA_NAME, SKOLAPRETH_LISTA_MENU,
				SKOLAPRETH_LISTA_CLASS, skolaForm, bfFkSkolaPreth, bfPkSkolaPreth);

	}

}
