/*
 * Edits one record through a single form and binds a list frame and two lookup targets to it. The
 * studVU target is linked by JMBAG and sifVU, and the vrRjesPromSkolarina target is linked by
 * F.sifRazlogSmSkol. Each target is bound twice, once as a free-form lookup and once as a grid
 * lookup, and both share the same field arrays. init creates the form first because every bind
 * call receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesPromSkolarinaForm;

public class RjesPromSkolarinaFrame extends ClassicFormFrame {

	//lookups and list constants
	public static final String 	RJESPROMSKOLARINA_LISTA_NAME 		= "rjesPromSkolarina_lista";
	public static final String 	RJESPROMSKOLARINA_LISTA_TITLE 		= "Lista-Rješenje o promjeni školarine";
	public static final String 	RJESPROMSKOLARINA_LISTA_CLASS 		= "isvu.app.standalone.gui.frame.basic.RjesPromSkolarinaListaFrame";
	public static final String	STUDVU_NAME					= "studVU";
	public static final String	STUDVU_TITLE				= "Student u visokom učilištu";
	public static final String	STUDVU_MENU					= "Student u visokom učilištu";
	public static final String	STUDVU_CLASS				= "isvu.app.standalone.gui.frame.basic.StudVUFrame";
	public static final String STUDVU_LISTA_NAME = "studVU_lista";
	public static final String STUDVU_LISTA_TITLE = "Lista-Student u visokom učilištu";
	public static final String STUDVU_LISTA_MENU = "Lista-Student u visokom učilištu";
	public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
	public static final String	VRRJESPROMSKOLARINA_NAME					= "vrRjesPromSkolarina";
	public static final String	VRRJESPROMSKOLARINA_TITLE				= "Vrsta promjene školarine";
	public static final String	VRRJESPROMSKOLARINA_MENU					= "Vrsta promjene školarine";
	public static final String	VRRJESPROMSKOLARINA_CLASS				= "isvu.app.standalone.gui.frame.basic.VrRjesPromSkolarinaFrame";
	public static final String VRRJESPROMSKOLARINA_LISTA_NAME = "vrRjesPromSkolarina_lista";
	public static final String VRRJESPROMSKOLARINA_LISTA_TITLE = "Lista-Vrsta promjene školarine";
	public static final String VRRJESPROMSKOLARINA_LISTA_MENU = "Lista-Vrsta promjene školarine";
	public static final String VRRJESPROMSKOLARINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRjesPromSkolarinaListaFrame";
	
	protected RjesPromSkolarinaForm rjesPromSkolarinaForm;
	
	
	/** Creates all potrebno GUI elements for this Frame */
	protected void init() {
		rjesPromSkolarinaForm = new RjesPromSkolarinaForm(this);
		addForm(rjesPromSkolarinaForm);
		addFrameComponent(rjesPromSkolarinaForm);
		
		bindList(	RJESPROMSKOLARINA_LISTA_NAME, RJESPROMSKOLARINA_LISTA_TITLE, RJESPROMSKOLARINA_LISTA_CLASS );
		
		// The studVU arrays are positional: both list JMBAG then sifVU, and they must stay in the
		// same order and length.
		Object[] bfFkStudVU				= {"F.JMBAG","F.sifVU"};
		Object[] bfPkStudVU			= {"F.JMBAG","F.sifVU"};	
		// Despite their VrRjesSmSkolarina names, these arrays carry F.sifRazlogSmSkol on both
		// sides and feed the vrRjesPromSkolarina lookups below.
		Object[] bfFkVrRjesSmSkolarina				= {"F.sifRazlogSmSkol"};
		Object[] bfPkVrRjesSmSkolarina			= {"F.sifRazlogSmSkol"};	
		
		// The free-form and grid versions of one target take identical arrays, so a changed link
		// must be edited in both calls.
		bindLookup(	"Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS,
			rjesPromSkolarinaForm, bfFkStudVU, bfPkStudVU);
		bindLookup( "Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS,
			rjesPromSkolarinaForm, bfFkStudVU, bfPkStudVU);
		// Binds VrRjesPromSkolarinaFrame through F.sifRazlogSmSkol; the next call binds its grid
		// counterpart.
		bindLookup(	"Lookup free", VRRJESPROMSKOLARINA_TITLE, VRRJESPROMSKOLARINA_NAME, VRRJESPROMSKOLARINA_MENU, VRRJESPROMSKOLARINA_CLASS,
			rjesPromSkolarinaForm, bfFkVrRjesSmSkolarina, bfPkVrRjesSmSkolarina);
		bindLookup( "Lookup grid", VRRJESPROMSKOLARINA_LISTA_TITLE, VRRJESPROMSKOLARINA_LISTA_NAME, VRRJESPROMSKOLARINA_LISTA_MENU, VRRJESPROMSKOLARINA_LISTA_CLASS,
			rjesPromSkolarinaForm, bfFkVrRjesSmSkolarina, bfPkVrRjesSmSkolarina);
	}
}
