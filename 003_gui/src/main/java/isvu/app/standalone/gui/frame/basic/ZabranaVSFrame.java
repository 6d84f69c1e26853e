/*
 * Sets up an editing frame around one ZabranaVSForm and links it to three other frames. init
 * creates the form and registers it both as a form and as the frame's only visible component. It
 * then attaches a list frame and two lookup targets, StudVU and VrZabranaVs. Each lookup target is
 * bound twice: once in the free variant and once in the grid variant.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.ZabranaVSForm;

public class ZabranaVSFrame extends ClassicFormFrame {

	/**
	 * The name, title and class of the list frame, passed together to bindList in init. The class
	 * is named only as text, so renaming ZabranaVSListaFrame does not update it at compile time.
	 */
	public static final String ZABRANAVS_LISTA_NAME = "zabranaVs_lista";
	public static final String ZABRANAVS_LISTA_TITLE = "Lista-Postavljena zabrana iz vanjskog sustava";
	public static final String ZABRANAVS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZabranaVSListaFrame";

	/**
	 * Each lookup target has a NAME, TITLE, MENU and CLASS constant. bindLookup receives them in
	 * the order menu, name, title, class.
	 */
	public static final String STUDVU_NAME = "studVU";
	public static final String STUDVU_TITLE = "Student u visokom učilištu";
	public static final String STUDVU_MENU = "Student u visokom učilištu";
	public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUFrame";

	public static final String STUDVU_LISTA_NAME = "studVU_lista";
	public static final String STUDVU_LISTA_TITLE = "Lista-Student u visokom učilištu";
	public static final String STUDVU_LISTA_MENU = "Lista-Student u visokom učilištu";
	public static final String STUDVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";

	public static final String VRZABRANAVS_NAME = "vrZabranaVs";
	public static final String VRZABRANAVS_TITLE = "Vrsta zabrane iz vanjskog sustava";
	public static final String VRZABRANAVS_MENU = "Vrsta zabrane iz vanjskog sustava";
	public static final String VRZABRANAVS_CLASS = "isvu.app.standalone.gui.frame.basic.VrZabranaVSFrame";

	public static final String VRZABRANAVS_LISTA_NAME = "vrZabranaVs_lista";
	public static final String VRZABRANAVS_LISTA_TITLE = "Lista-Vrsta zabrane iz vanjskog sustava";
	public static final String VRZABRANAVS_LISTA_MENU = "Lista-Vrsta zabrane iz vanjskog sustava";
	public static final String VRZABRANAVS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VrZabranaVSListaFrame";

	/**
	 * Created in init, and passed as the bound form to each of the four bindLookup calls.
	 */
	protected ZabranaVSForm zabranaVSForm;

	protected void init() {
		// The form has to exist before addForm, addFrameComponent and bindLookup run, because all
		// of them receive this reference.
		zabranaVSForm = new ZabranaVSForm(this);
		addForm(zabranaVSForm);
		addFrameComponent(zabranaVSForm);
		bindList(ZABRANAVS_LISTA_NAME, ZABRANAVS_LISTA_TITLE, ZABRANAVS_LISTA_CLASS);
		// Both StudVU arrays list the same two fields, F.JMBAG and F.sifVU, in the same order.
		// Adding or reordering a key field means editing both arrays.
		Object[] bfFkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
		Object[] bfPkStudVU = new Object[] {"F.JMBAG", "F.sifVU"};
		// The ban-type lookup uses a single key field, F.sifVrZabranaVs, in both arrays.
		Object[] bfFkVrZabranaVs = new Object[] {"F.sifVrZabranaVs"};
		Object[] bfPkVrZabranaVs = new Object[] {"F.sifVrZabranaVs"};
		// The free and grid bindings for a target share the same key arrays and differ only in
		// their mode string and in which frame's constants they use.
		bindLookup("Lookup free", STUDVU_MENU, STUDVU_NAME, STUDVU_TITLE, STUDVU_CLASS, zabranaVSForm, bfFkStudVU, bfPkStudVU);
		bindLookup("Lookup grid", STUDVU_LISTA_MENU, STUDVU_LISTA_NAME, STUDVU_LISTA_TITLE, STUDVU_LISTA_CLASS, zabranaVSForm, bfFkStudVU, bfPkStudVU);
		bindLookup("Lookup free", VRZABRANAVS_MENU, VRZABRANAVS_NAME, VRZABRANAVS_TITLE, VRZABRANAVS_CLASS, zabranaVSForm, bfFkVrZabranaVs, bfPkVrZabranaVs);
		bindLookup("Lookup grid", VRZABRANAVS_LISTA_MENU, VRZABRANAVS_LISTA_NAME, VRZABRANAVS_LISTA_TITLE, VRZABRANAVS_LISTA_CLASS, zabranaVSForm, bfFkVrZabranaVs, bfPkVrZabranaVs);
	}
	
}
