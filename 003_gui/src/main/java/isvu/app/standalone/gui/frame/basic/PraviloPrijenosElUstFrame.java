/*
 * Edit frame for PraviloPrijenosElUstForm that binds its list frame and lookups for SMJER and
 * VRPRAVILOPRIJENOS, with no ELUSTNASTVU lookup unlike the Dvo frames. init creates the form, adds
 * it to the frame, calls bindList, and then issues a free and a grid bindLookup per kind, each
 * receiving the form and an FK/PK array pair.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosElUstForm;

public class PraviloPrijenosElUstFrame extends ClassicFormFrame {

	/**
	 * The list frame class is a string, so a class rename must also be made here.
	 */
	public final static String PRAVILOPRIJENOSELUST_LISTA_NAME = "praviloPrijenosElUst_lista";
	public final static String PRAVILOPRIJENOSELUST_LISTA_TITLE = "Pravilo prijenosa za prethodne semestre";
	public final static String PRAVILOPRIJENOSELUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosElUstListaFrame";

	/**
	 * Free SMJER lookup names this frame as its CLASS; the grid variant below names the list
	 * frame.
	 */
	public final static String SMJER_NAME = "smjer";
	public final static String SMJER_TITLE = "Element strukture studija";
	public final static String SMJER_MENU = "Element strukture studija";
	public final static String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosElUstFrame";

	public final static String SMJER_LISTA_NAME = "smjer_lista";
	public final static String SMJER_LISTA_TITLE = "Element strukture studija";
	public final static String SMJER_LISTA_MENU = "Element strukture studija";
	public final static String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosElUstListaFrame";

	public final static String VRPRAVILOPRIJENOS_NAME = "vrPraviloPrijenos";
	public final static String VRPRAVILOPRIJENOS_TITLE = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_MENU = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosElUstFrame";

	public final static String VRPRAVILOPRIJENOS_LISTA_NAME = "vrPraviloPrijenos_lista";
	public final static String VRPRAVILOPRIJENOS_LISTA_TITLE = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_LISTA_MENU = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosElUstListaFrame";

	protected PraviloPrijenosElUstForm praviloPrijenosElUstForm;

	protected void init(){

		// Must run before the bindings, since every bindLookup call takes this form.
		praviloPrijenosElUstForm = new PraviloPrijenosElUstForm(this);
		addForm(praviloPrijenosElUstForm);
		addFrameComponent(praviloPrijenosElUstForm);

		bindList(PRAVILOPRIJENOSELUST_LISTA_NAME, PRAVILOPRIJENOSELUST_LISTA_TITLE,
				PRAVILOPRIJENOSELUST_LISTA_CLASS);

		// The SMJER key has two fields matched by position: sifVU to sifVU, and sifSmjera on the
		// FK side to sifSmjer on the PK side.
		Object[] bfFkSmjer = {"F.sifVU","F.sifSmjera"};
		Object[] bfPkSmjer = {"F.sifVU","F.sifSmjer"};

		// Single-field key pair, sifVrPravilo on the FK side against sifVrPraviloPrijenos on the
		// PK side.
		Object[] bfFkVrPraviloPrijenos = {"F.sifVrPravilo"};
		Object[] bfPkVrPraviloPrijenos = {"F.sifVrPraviloPrijenos"};

		// SMJER is bound as free and grid lookups with the same key arrays.
		bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, 
				SMJER_CLASS, praviloPrijenosElUstForm, bfFkSmjer, bfPkSmjer);

		bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, 
				SMJER_LISTA_CLASS, praviloPrijenosElUstForm, bfFkSmjer, bfPkSmjer);

		// The VRPRAVILOPRIJENOS lookups follow the same free-then-grid pattern, using their own
		// constant group and key pair.
		bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME, VRPRAVILOPRIJENOS_MENU, 
				VRPRAVILOPRIJENOS_CLASS, praviloPrijenosElUstForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);

		bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME, VRPRAVILOPRIJENOS_LISTA_MENU, 
				VRPRAVILOPRIJENOS_LISTA_CLASS, praviloPrijenosElUstForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);

	}
}
