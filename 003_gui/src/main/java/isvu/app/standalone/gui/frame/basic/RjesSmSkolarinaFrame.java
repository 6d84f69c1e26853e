/*
 * Edits one record through a single form and binds a list frame and two lookup targets to it. The
 * studVU target is linked by JMBAG and sifVU, and the vrRjesSmSkolarina target is linked by
 * F.sifRazlogSmSkol. Each target is bound twice, as a free-form lookup and as a grid lookup, with
 * the same field arrays. init builds the form first because every bind call receives it.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.RjesSmSkolarinaForm;

public class RjesSmSkolarinaFrame extends ClassicFormFrame {

	//lookups and list constants
	public static final String 	RJESSMSKOLARINA_LISTA_NAME 		= "rjesSmSkolarina_lista";
	public static final String 	RJESSMSKOLARINA_LISTA_TITLE 		= "Lista-Rješenje o smanjenju školarine";
	public static final String 	RJESSMSKOLARINA_LISTA_CLASS 		= "isvu.app.standalone.gui.frame.basic.RjesSmSkolarinaListaFrame";
	public static final String	STUDVU_NAME					= "studVU";
	public static final String	STUDVU_TITLE				= "Student u visokom učilištu";
	public static final String	STUDVU_MENU					= "Student u visokom učilištu";
	public static final String	STUDVU_CLASS				= "isvu.app.standalone.gui.frame.basic.StudVUFrame";
	public static final String STUDVU_LISTA_NAME = "studVU_lista";
	public static final String STUDVU_LISTA_TITLE = "Lista-Student u visokom učilištu";
	public static final String STUDVU_LISTA_MENU = "Lista-Student u visokom učilištu";
	public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";
	public static final String	VRRJESSMSKOLARINA_NAME					= "vrRjesSmSkolarina";
	public static final String	VRRJESSMSKOLARINA_TITLE				= "Vrsta smanjenja školarine";
	public static final String	VRRJESSMSKOLARINA_MENU					= "Vrsta smanjenja školarine";
	public static final String	VRRJESSMSKOLARINA_CLASS				= "isvu.app.standalone.gui.frame.basic.VrRjesSmSkolarinaFrame";
	public static final String VRRJESSMSKOLARINA_LISTA_NAME = "vrRjesSmSkolarina_lista";
	public static final String VRRJESSMSKOLARINA_LISTA_TITLE = "Lista-Vrsta smanjenja školarine";
	public static final String VRRJESSMSKOLARINA_LISTA_MENU = "Lista-Vrsta smanjenja školarine";
	public static final String VRRJESSMSKOLARINA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrRjesSmSkolarinaListaFrame";
	
	protected RjesSmSkolarinaForm rjesSmSkolarinaForm;
	
	
	/** Creates all potrebno GUI elements for this Frame */
	protected void init() {
		rjesSmSkolarinaForm = new RjesSmSkolarinaForm(this);
		addForm(rjesSmSkolarinaForm);
		addFrameComponent(rjesSmSkolarinaForm);
		
		bindList(	RJESSMSKOLARINA_LISTA_NAME, RJESSMSKOLARINA_LISTA_TITLE, RJESSMSKOLARINA_LISTA_CLASS );
		
		// The arrays are positional: JMBAG then sifVU, in the same order and length on both sides.
		Object[] bfFkStudVU				= {"F.JMBAG","F.sifVU"};
		Object[] bfPkStudVU			= {"F.JMBAG","F.sifVU"};	
		// F.sifRazlogSmSkol appears on both sides, so this link is a plain match on the same field
		// name.
		Object[] bfFkVrRjesSmSkolarina				= {"F.sifRazlogSmSkol"};
		Object[] bfPkVrRjesSmSkolarina			= {"F.sifRazlogSmSkol"};	
		
		// The free-form and grid lookups for one target take identical arrays, so a changed link
		// must be edited in both calls.
		bindLookup(	"Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS,
			rjesSmSkolarinaForm, bfFkStudVU, bfPkStudVU);
		bindLookup( "Lookup grid", STUDVU_LISTA_TITLE, STUDVU_LISTA_NAME, STUDVU_LISTA_MENU, STUDVU_LISTA_CLASS,
			rjesSmSkolarinaForm, bfFkStudVU, bfPkStudVU);
		// Binds the vrRjesSmSkolarina frame through F.sifRazlogSmSkol; the next call binds its
		// list frame.
		bindLookup(	"Lookup free", VRRJESSMSKOLARINA_TITLE, VRRJESSMSKOLARINA_NAME, VRRJESSMSKOLARINA_MENU, VRRJESSMSKOLARINA_CLASS,
			rjesSmSkolarinaForm, bfFkVrRjesSmSkolarina, bfPkVrRjesSmSkolarina);
		bindLookup( "Lookup grid", VRRJESSMSKOLARINA_LISTA_TITLE, VRRJESSMSKOLARINA_LISTA_NAME, VRRJESSMSKOLARINA_LISTA_MENU, VRRJESSMSKOLARINA_LISTA_CLASS,
			rjesSmSkolarinaForm, bfFkVrRjesSmSkolarina, bfPkVrRjesSmSkolarina);
	}
}
