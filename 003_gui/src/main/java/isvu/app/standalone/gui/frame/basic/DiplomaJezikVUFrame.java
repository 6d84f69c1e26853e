/*
 * Builds the detail window for a DiplomaJezikVU record. init creates one DiplomaJezikVUForm,
 * registers it as the frame's form and component, attaches the DiplomaJezikVU list window, and
 * then binds four lookup targets in turn: OrgJed, DiplomaJezik, Jezik and VrDokum. Every target is
 * bound as a pair of calls, a "Lookup free" one naming the single-record frame class and a "Lookup
 * grid" one naming its list frame class, and both share the same form and key arrays. Only the
 * DiplomaJezik pair passes a third array of fields.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplomaJezikVUForm;

public class DiplomaJezikVUFrame extends ClassicFormFrame {

	/**
	 * Constants come in _NAME, _TITLE, _MENU and _CLASS sets, one set per target. The _CLASS
	 * strings are fully qualified class names that the compiler does not check, so moving or
	 * renaming a frame class requires editing them.
	 */
	public static final String DIPLOMAJEZIKVU_LISTA_NAME = "diplomaJezikVU_lista";
	public static final String DIPLOMAJEZIKVU_LISTA_TITLE = "Izgled dokumenta specifično za VU";
	public static final String DIPLOMAJEZIKVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplomaJezikVUListaFrame";
	public static final String DIPLOMAJEZIK_NAME = "diplomaJezik";
	public static final String DIPLOMAJEZIK_TITLE = "Izgled dokumenta na jeziku";
	public static final String DIPLOMAJEZIK_MENU = "Izgled dokumenta na jeziku";
	public static final String DIPLOMAJEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.DiplomaJezikFrame";
	public static final String DIPLOMAJEZIK_LISTA_NAME = "diplomajezik_lista";
	public static final String DIPLOMAJEZIK_LISTA_TITLE = "Lista-Izgled dokumenta na jeziku";
	public static final String DIPLOMAJEZIK_LISTA_MENU = "Lista-Izgled dokumenta na jeziku";
	public static final String DIPLOMAJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplomaJezikListaFrame";
	public static final String ORGJED_NAME = "orgJed";
	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
	public static final String ORGJED_MENU = "Ustrojstvena jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	public static final String VRDOKUM_NAME = "vrDokum";
	public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
	public static final String VRDOKUM_MENU = "Vrsta dokumenta";
	public static final String VRDOKUM_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumFrame";
	public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
	public static final String VRDOKUM_LISTA_TITLE = "Lista-Vrsta dokumenta";
	public static final String VRDOKUM_LISTA_MENU = "Lista-Vrsta dokumenta";
	public static final String VRDOKUM_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";
	public static final String JEZIK_NAME = "jezik";
	public static final String JEZIK_TITLE = "Jezik";
	public static final String JEZIK_MENU = "Jezik";
	public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";
	public static final String JEZIK_LISTA_NAME = "jezik_lista";
	public static final String JEZIK_LISTA_TITLE = "Lista-Jezik";
	public static final String JEZIK_LISTA_MENU = "Lista-Jezik";
	public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

	// forms
	protected DiplomaJezikVUForm diplomaJezikVUForm;

	public DiplomaJezikVUFrame() {
		super();
	}

	/**
	 * diplomaJezikVUForm is assigned first because every bindLookup call below passes it, and it
	 * would still be null if those calls ran earlier.
	 */
	protected void init() {
		diplomaJezikVUForm = new DiplomaJezikVUForm(this);
		addForm(diplomaJezikVUForm);

		addFrameComponent(diplomaJezikVUForm);

		// ponude za lookup DiplomaJezikVULista
		bindList(DIPLOMAJEZIKVU_LISTA_NAME, DIPLOMAJEZIKVU_LISTA_TITLE,
				DIPLOMAJEZIKVU_LISTA_CLASS);

		// ponude za lookup OrgJed
		Object[] bfFkOrgJed = new Object[] { "F.sifVU" };
		// Here the two arrays name different fields: the form side lists F.sifVU while the target
		// side lists F.sifOrgJed. Unlike the other lookups in this frame, the two sides do not
		// share a field name.
		Object[] bfPkOrgJed = new Object[] { "F.sifOrgJed" };

		bindLookup("Lookup free", ORGJED_MENU, ORGJED_NAME, ORGJED_TITLE,
				ORGJED_CLASS, diplomaJezikVUForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_MENU, ORGJED_LISTA_NAME,
				ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS, diplomaJezikVUForm,
				bfFkOrgJed, bfPkOrgJed);

		// ponude za lookup DiplomaJezik
		Object[] bfFkDiplomaJezik = new Object[] { "F.sifDiplomaJezik" };
		Object[] bfPkDiplomaJezik = new Object[] { "F.sifDiplomaJezik" };

		// This extra array is passed only to the DiplomaJezik pair, as a ninth argument to
		// bindLookup. It lists F.oznJezik and F.sifVrDokum, the same form fields that the Jezik
		// and VrDokum lookups further down use as their keys, so renaming either field means
		// changing it in both places.
		Object[] bfFkSensitiveDiplomaJezik = new Object[] {
				"F.oznJezik", "F.sifVrDokum" };

		bindLookup("Lookup free", DIPLOMAJEZIK_MENU, DIPLOMAJEZIK_NAME,
				DIPLOMAJEZIK_TITLE, DIPLOMAJEZIK_CLASS, diplomaJezikVUForm,
				bfFkDiplomaJezik, bfPkDiplomaJezik, bfFkSensitiveDiplomaJezik);
		bindLookup("Lookup grid", DIPLOMAJEZIK_LISTA_MENU,
				DIPLOMAJEZIK_LISTA_NAME, DIPLOMAJEZIK_LISTA_TITLE,
				DIPLOMAJEZIK_LISTA_CLASS, diplomaJezikVUForm, bfFkDiplomaJezik,
				bfPkDiplomaJezik, bfFkSensitiveDiplomaJezik);

		// ponude za lookup Jezik
		Object[] bfFkJezik = new Object[] { "F.oznJezik" };
		// F.oznJezik appears on both sides here and also inside bfFkSensitiveDiplomaJezik above.
		Object[] bfPkJezik = new Object[] { "F.oznJezik" };

		bindLookup("Lookup free", JEZIK_MENU, JEZIK_NAME, JEZIK_TITLE,
				JEZIK_CLASS, diplomaJezikVUForm, bfFkJezik, bfPkJezik);
		bindLookup("Lookup grid", JEZIK_LISTA_MENU, JEZIK_LISTA_NAME,
				JEZIK_LISTA_TITLE, JEZIK_LISTA_CLASS, diplomaJezikVUForm,
				bfFkJezik, bfPkJezik);

		// ponude za lookup VrDokum
		Object[] bfFkVrDokum = new Object[] { "F.sifVrDokum" };
		// F.sifVrDokum is likewise listed in bfFkSensitiveDiplomaJezik, so a rename of this form
		// field touches both arrays.
		Object[] bfPkVrDokum = new Object[] { "F.sifVrDokum" };

		bindLookup("Lookup free", VRDOKUM_MENU, VRDOKUM_NAME, VRDOKUM_TITLE,
				VRDOKUM_CLASS, diplomaJezikVUForm, bfFkVrDokum, bfPkVrDokum);
		bindLookup("Lookup grid", VRDOKUM_LISTA_MENU, VRDOKUM_LISTA_NAME,
				VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_CLASS, diplomaJezikVUForm,
				bfFkVrDokum, bfPkVrDokum);
	}
}
