/*
 * Frame that holds one VrZabranaVSVUForm. Its init registers the form, binds the
 * vrZabranaVsVU_lista list, and then binds four lookups onto that form, two per target.
 * OrgJedFrame and VrZabranaVSFrame are each bound as a "Lookup free" entry. Their list frames are
 * each bound as a "Lookup grid" entry. Each call passes a pair of key-field arrays that tell it
 * which form field matches which field of the target.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.VrZabranaVSVUForm;

public class VrZabranaVSVUFrame extends ClassicFormFrame {

	public static final String VRZABRANAVSVU_LISTA_NAME = "vrZabranaVsVU_lista";
	public static final String VRZABRANAVSVU_LISTA_TITLE = "Lista-Vrsta zabrane iz vanjskog sustava na VU";
	public static final String VRZABRANAVSVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrZabranaVSVUListaFrame";

	// Lookups
	public static final String ORGJED_NAME = "orgJed";
	/**
	 * Lookup metadata for the OrgJed frames. TITLE and MENU hold equal text, and both are passed
	 * to bindLookup as separate arguments.
	 */
	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";
	public static final String ORGJED_MENU = "Ustrojstvena jedinica";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	/**
	 * These values are copies of the ones VrZabranaVSFrame and VrZabranaVSListaFrame use for
	 * themselves, not references to them, so renaming either frame or its list means editing both
	 * files.
	 */
	public static final String VRZABRANAVS_NAME = "vrZabranaVs";
	public static final String VRZABRANAVS_TITLE = "Vrsta zabrane iz vanjskog sustava";
	public static final String VRZABRANAVS_MENU = "Vrsta zabrane iz vanjskog sustava";
	public static final String VRZABRANAVS_CLASS = "isvu.app.standalone.gui.frame.basic.VrZabranaVSFrame";
	public static final String VRZABRANAVS_LISTA_NAME = "vrZabranaVs_lista";
	public static final String VRZABRANAVS_LISTA_TITLE = "Lista-Vrsta zabrane iz vanjskog sustava";
	public static final String VRZABRANAVS_LISTA_MENU = "Lista-Vrsta zabrane iz vanjskog sustava";
	public static final String VRZABRANAVS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrZabranaVSListaFrame";

	protected VrZabranaVSVUForm vrZabranaVSVUForm;

	@Override
	protected void init() {

		//Forme
		vrZabranaVSVUForm = new VrZabranaVSVUForm(this);
		addForm(vrZabranaVSVUForm);
		addFrameComponent(vrZabranaVSVUForm);
		//liste
		bindList(VRZABRANAVSVU_LISTA_NAME, VRZABRANAVSVU_LISTA_TITLE, VRZABRANAVSVU_LISTA_CLASS);

		//linkovi
        Object[] bfFkOrgJed = new Object[1];
        // The key arrays are built once. Each array is shared by the free and grid lookup for the
        // same target, so changing one array changes both bindings. For OrgJed, the foreign-key
        // side holds F.sifVU while the primary-key side holds F.sifOrgJed, so the two names
        // differ.
        bfFkOrgJed[0] = "F.sifVU";
        Object[] bfPkOrgJed = new Object[1];
        bfPkOrgJed[0] = "F.sifOrgJed";
        Object[] bfFkVrZabranaVs = new Object[1];
        // For the vrsta zabrane target, both arrays name the same field, F.sifVrZabranaVs.
        bfFkVrZabranaVs[0] = "F.sifVrZabranaVs";
        Object[] bfPkVrZabranaVs = new Object[1];
        bfPkVrZabranaVs[0] = "F.sifVrZabranaVs";
		// The third argument is a literal equal to the matching *_NAME or *_LISTA_NAME constant,
		// so editing a constant alone leaves these calls unchanged.
		bindLookup("Lookup free", ORGJED_TITLE, "orgJed", ORGJED_MENU, ORGJED_CLASS , vrZabranaVSVUForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup grid", ORGJED_LISTA_TITLE, "orgJed_lista", ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS , vrZabranaVSVUForm, bfFkOrgJed, bfPkOrgJed);
		bindLookup("Lookup free", VRZABRANAVS_TITLE, "vrZabranaVs", VRZABRANAVS_MENU, VRZABRANAVS_CLASS , vrZabranaVSVUForm, bfFkVrZabranaVs, bfPkVrZabranaVs);
		bindLookup("Lookup grid", VRZABRANAVS_LISTA_TITLE, "vrZabranaVs_lista", VRZABRANAVS_LISTA_MENU, VRZABRANAVS_LISTA_CLASS , vrZabranaVSVUForm, bfFkVrZabranaVs, bfPkVrZabranaVs);

	}


}
