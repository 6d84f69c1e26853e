/*
 * Sets up the entry frame for DanRbrUstrojNast records. init builds a DanRbrUstrojNastForm,
 * registers it, and binds the DanRbrUstrojNastListaFrame list. It then attaches six lookups as
 * three free/grid pairs targeting VrDanFrame, OrgJedFrame and RbrElUstNastFrame together with
 * their list frames. Each pair shares one form-side and one lookup-side key array, passed in that
 * order. Two of the pairs map form fields to lookup fields with different names.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DanRbrUstrojNastForm;

/**
 * Klasa za definiciju podrške za unos novog zapisa u tablicu DanRbrUstrojNast
 */
public class DanRbrUstrojNastFrame extends ClassicFormFrame {
	
	public static final String DANRBRUSTROJNAST_LISTA_NAME = "danRbrUstrojNast_lista";

	/**
	 * The two literals are joined at compile time into one constant string, with the space kept at
	 * the end of the first part.
	 */
	public static final String DANRBRUSTROJNAST_LISTA_TITLE = "Lista-Evidencija posebnih dana " +
															  "ovisnih o rbr. elementu ustroja";

	public static final String DANRBRUSTROJNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DanRbrUstrojNastListaFrame";

	public static final String VRDAN_NAME = "vrDan";

	public static final String VRDAN_TITLE = "Ustrojstvena jedinica";

	public static final String VRDAN_MENU = "Ustrojstvena jedinica";

	public static final String VRDAN_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanFrame";

	public static final String VRDAN_LISTA_NAME = "vrDan_lista";

	public static final String VRDAN_LISTA_TITLE = "Lista-Ustrojstvena jedinica";

	public static final String VRDAN_LISTA_MENU = "Lista-Ustrojstvena jedinica";

	public static final String VRDAN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrDanListaFrame";

	public static final String ORGJED_NAME = "orgJed";

	public static final String ORGJED_TITLE = "Ustrojstvena jedinica";

	public static final String ORGJED_MENU = "Ustrojstvena jedinica";

	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME = "orgJed_lista";

	public static final String ORGJED_LISTA_TITLE = "Lista-Ustrojstvena jedinica";

	public static final String ORGJED_LISTA_MENU = "Lista-Ustrojstvena jedinica";

	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String RBREUNAST_NAME = "rbrEUNast";

	public static final String RBREUNAST_TITLE = "Redni broj elementa ustroja nastave";

	public static final String RBREUNAST_MENU = "Redni broj elementa ustroja nastave";

	public static final String RBREUNAST_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastFrame";

	public static final String RBREUNAST_LISTA_NAME = "rbrEUNast_lista";

	public static final String RBREUNAST_LISTA_TITLE = "Lista-Redni broj elementa ustroja nastave";

	public static final String RBREUNAST_LISTA_MENU = "Lista-Redni broj elementa ustroja nastave";

	public static final String RBREUNAST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RbrElUstNastListaFrame";

	protected DanRbrUstrojNastForm danRbrUstrojNastForm;
	
	/**
	 * Inicijalizira formu i dodaje joj potrebne lookupove i liste
	 */
	protected void init() {
		// The form is assigned before the binds, since every bindLookup call below takes it as an
		// argument.
		danRbrUstrojNastForm = new DanRbrUstrojNastForm(this);
		addForm(danRbrUstrojNastForm);
		addFrameComponent(danRbrUstrojNastForm);
		
		bindList(DANRBRUSTROJNAST_LISTA_NAME,
				DANRBRUSTROJNAST_LISTA_TITLE,
				DANRBRUSTROJNAST_LISTA_CLASS);
		
		// The VrDan keys use the same name on both sides.
		Object bfFkVrDan[] = new Object[] { "F.sifVrDan" };
		Object bfPkVrDan[] = new Object[] { "F.sifVrDan" };
		
		// Here the names differ: form field F.sifVU is paired with F.sifOrgJed on the lookup side,
		// whereas DanGeneralnoFrame uses F.sifOrgJed for both.
		Object bfFkOrgJed[] = new Object[] { "F.sifVU" };
		Object bfPkOrgJed[] = new Object[] { "F.sifOrgJed" };
		
		// This is a two-field key. The first names match, while the second is F.rbrElUstNast on
		// the form side and F.rbr on the lookup side. Both arrays have two entries, and that equal
		// length should be kept.
		Object bfFkRbrEUNast[] = new Object[] { "F.oznElUstNast", "F.rbrElUstNast" };
		Object bfPkRbrEUNast[] = new Object[] { "F.oznElUstNast", "F.rbr" };
		
		// This pair targets VrDanFrame and VrDanListaFrame through VRDAN_NAME and VRDAN_CLASS,
		// with the single-field F.sifVrDan key.
		bindLookup("Lookup free",
				ORGJED_TITLE,
				VRDAN_NAME,
				ORGJED_MENU,
				VRDAN_CLASS,
				danRbrUstrojNastForm,
				bfFkVrDan,
				bfPkVrDan);
		
		bindLookup("Lookup grid",
				ORGJED_LISTA_TITLE,
				VRDAN_LISTA_NAME,
				ORGJED_LISTA_MENU,
				VRDAN_LISTA_CLASS,
				danRbrUstrojNastForm,
				bfFkVrDan,
				bfPkVrDan);
		
		// This pair targets OrgJedFrame and its list frame, using the mismatched F.sifVU to
		// F.sifOrgJed arrays.
		bindLookup("Lookup free",
				ORGJED_TITLE,
				ORGJED_NAME,
				ORGJED_MENU,
				ORGJED_CLASS,
				danRbrUstrojNastForm,
				bfFkOrgJed,
				bfPkOrgJed);
		
		bindLookup("Lookup grid",
				ORGJED_LISTA_TITLE,
				ORGJED_LISTA_NAME,
				ORGJED_LISTA_MENU,
				ORGJED_LISTA_CLASS,
				danRbrUstrojNastForm,
				bfFkOrgJed,
				bfPkOrgJed);
		
		// This pair targets RbrElUstNastFrame and RbrElUstNastListaFrame with the two-field key.
		// It is the only lookup pair in this frame whose arrays hold more than one entry.
		bindLookup("Lookup free",
				RBREUNAST_TITLE,
				RBREUNAST_NAME,
				RBREUNAST_MENU,
				RBREUNAST_CLASS,
				danRbrUstrojNastForm,
				bfFkRbrEUNast,
				bfPkRbrEUNast);
		
		bindLookup("Lookup grid",
				RBREUNAST_LISTA_TITLE,
				RBREUNAST_LISTA_NAME,
				RBREUNAST_LISTA_MENU,
				RBREUNAST_LISTA_CLASS,
				danRbrUstrojNastForm,
				bfFkRbrEUNast,
				bfPkRbrEUNast);
	}
	
}
