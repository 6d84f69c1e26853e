/*
 * Edits one record through a single form and binds a list frame and four lookups to it. The
 * lookups form two pairs, each with a free-form and a grid version, and both pairs open the same
 * UpisGodine frame classes. One pair is linked through F.sifUpGodStari and the other through
 * F.sifUpGod, and both are matched to F.sifUpGod. init must create the form before the bindings
 * because each bind call receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesPrelazSmForm;

public class RjesPrelazSmFrame extends ClassicFormFrame {

	//lookups and list constants
	public static final String 	RJESPRELAZSM_LISTA_NAME 		= "rjesPrelazSm_lista";
	public static final String 	RJESPRELAZSM_LISTA_TITLE 		= "Lista-Rješenje o prelasku sa smjera na smjer";
	public static final String 	RJESPRELAZSM_LISTA_CLASS 		= "isvu.app.standalone.gui.frame.basic.RjesPrelazSmListaFrame";
	/**
	 * The stari and novi constants point to the same frame classes and differ only in their names,
	 * titles and menu texts.
	 */
	public static final String	STARIUPISGODINE_NAME					= "stariUpisGodine";
	public static final String	STARIUPISGODINE_TITLE				= "Prethodni upisni list u ak.godini na VU";
	public static final String	STARIUPISGODINE_MENU					= "Prethodni upisni list u ak.godini na VU";
	public static final String	STARIUPISGODINE_CLASS				= "isvu.app.standalone.gui.frame.basic.UpisGodineFrame";
	public static final String STARIUPISGODINE_LISTA_NAME = "stariUpisGodine_lista";
	public static final String STARIUPISGODINE_LISTA_TITLE = "Lista-Prethodni upisni list u ak.godini na VU";
	public static final String STARIUPISGODINE_LISTA_MENU = "Lista-Prethodni upisni list u ak.godini na VU";
	public static final String STARIUPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";
	public static final String	NOVIUPISGODINE_NAME					= "noviUpisGodine";
	public static final String	NOVIUPISGODINE_TITLE				= "Upisni list u ak.godini na VU";
	public static final String	NOVIUPISGODINE_MENU					= "Upisni list u ak.godini na VU";
	public static final String	NOVIUPISGODINE_CLASS				= "isvu.app.standalone.gui.frame.basic.UpisGodineFrame";
	public static final String NOVIUPISGODINE_LISTA_NAME = "noviUpisGodine_lista";
	public static final String NOVIUPISGODINE_LISTA_TITLE = "Lista-Upisni list u ak.godini na VU";
	public static final String NOVIUPISGODINE_LISTA_MENU = "Lista-Upisni list u ak.godini na VU";
	public static final String NOVIUPISGODINE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UpisGodineListaFrame";
	
	protected RjesPrelazSmForm rjesPrelazSmForm;
	
	
	/** Creates all potrebno GUI elements for this Frame */
	protected void init() {
		rjesPrelazSmForm = new RjesPrelazSmForm(this);
		addForm(rjesPrelazSmForm);
		addFrameComponent(rjesPrelazSmForm);
		
		bindList(	RJESPRELAZSM_LISTA_NAME, RJESPRELAZSM_LISTA_TITLE, RJESPRELAZSM_LISTA_CLASS );
		
		// Each pair of arrays is positional. The stari pair maps F.sifUpGodStari onto F.sifUpGod,
		// while the novi pair uses F.sifUpGod on both sides.
		Object[] bfFkStariUpisGodine			= {"F.sifUpGodStari"};
		Object[] bfPkStariUpisGodine			= {"F.sifUpGod"};	
		Object[] bfFkNoviUpisGodine			= {"F.sifUpGod"};
		Object[] bfPkNoviUpisGodine			= {"F.sifUpGod"};	
		
		// Each target is bound twice, as a free-form lookup and as a grid lookup, with the same
		// field arrays. Changing a link therefore means editing both calls.
		bindLookup(	"Lookup free", STARIUPISGODINE_TITLE, STARIUPISGODINE_NAME, STARIUPISGODINE_MENU, STARIUPISGODINE_CLASS,
			rjesPrelazSmForm, bfFkStariUpisGodine, bfPkStariUpisGodine);
		bindLookup( "Lookup grid", STARIUPISGODINE_LISTA_TITLE, STARIUPISGODINE_LISTA_NAME, STARIUPISGODINE_LISTA_MENU, STARIUPISGODINE_LISTA_CLASS,
			rjesPrelazSmForm, bfFkStariUpisGodine, bfPkStariUpisGodine);
		bindLookup(	"Lookup free", NOVIUPISGODINE_TITLE, NOVIUPISGODINE_NAME, NOVIUPISGODINE_MENU, NOVIUPISGODINE_CLASS,
			rjesPrelazSmForm, bfFkNoviUpisGodine, bfPkNoviUpisGodine);
		bindLookup( "Lookup grid", NOVIUPISGODINE_LISTA_TITLE, NOVIUPISGODINE_LISTA_NAME, NOVIUPISGODINE_LISTA_MENU, NOVIUPISGODINE_LISTA_CLASS,
			rjesPrelazSmForm, bfFkNoviUpisGodine, bfPkNoviUpisGodine);
	}
}
