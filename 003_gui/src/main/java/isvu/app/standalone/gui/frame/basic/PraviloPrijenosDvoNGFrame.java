/*
 * Edit frame for PraviloPrijenosDvoNGForm, wired the same way as the other transfer-rule frames of
 * this package. init creates the form, adds it to the frame, binds the companion list frame, then
 * registers free and grid lookups for VRPRAVILOPRIJENOS and ELUSTNASTVU that all point at this
 * form with their key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosDvoNGForm;

public class PraviloPrijenosDvoNGFrame extends ClassicFormFrame {

	/**
	 * The list class is given as a string, so it is not checked at compile time against
	 * PraviloPrijenosDvoNGListaFrame.
	 */
	public final static String PRAVILOPRIJENOSDVONG_LISTA_NAME = "praviloPrijenosDvoNG_lista";
	public final static String PRAVILOPRIJENOSDVONG_LISTA_TITLE = "Pravilo prijenosa za prethodne godine i dvopredmetne studije";
	public final static String PRAVILOPRIJENOSDVONG_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoNGListaFrame";

	/**
	 * These lookup NAME values repeat the ones declared in the sibling frames, but each class
	 * keeps its own copies; CLASS points at this frame for free lookups.
	 */
	public final static String VRPRAVILOPRIJENOS_NAME = "vrPraviloPrijenos";
	public final static String VRPRAVILOPRIJENOS_TITLE = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_MENU = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoNGFrame";

	/**
	 * The grid variant of each lookup kind names the list frame as its CLASS instead of this
	 * frame.
	 */
	public final static String VRPRAVILOPRIJENOS_LISTA_NAME = "vrPraviloPrijenos_lista";
	public final static String VRPRAVILOPRIJENOS_LISTA_TITLE = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_LISTA_MENU = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoNGListaFrame";

	public final static String ELUSTNASTVU_NAME = "elUstNastVU";
	public final static String ELUSTNASTVU_TITLE = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_MENU = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoNGFrame";

	public final static String ELUSTNASTVU_LISTA_NAME = "elUstNastVU_lista";
	public final static String ELUSTNASTVU_LISTA_TITLE = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_LISTA_MENU = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoNGListaFrame";

	protected PraviloPrijenosDvoNGForm praviloPrijenosDvoNGForm;

	protected void init(){

		// The form has to exist before the bindLookup calls, since each one is passed this
		// reference.
		praviloPrijenosDvoNGForm = new PraviloPrijenosDvoNGForm(this);
		addForm(praviloPrijenosDvoNGForm);
		addFrameComponent(praviloPrijenosDvoNGForm);

		bindList(PRAVILOPRIJENOSDVONG_LISTA_NAME, PRAVILOPRIJENOSDVONG_LISTA_TITLE,
				PRAVILOPRIJENOSDVONG_LISTA_CLASS);

		// The FK field sifVrPravilo is paired with the PK field sifVrPraviloPrijenos; the two
		// arrays keep the same length.
		Object[] bfFkVrPraviloPrijenos = {"F.sifVrPravilo"};
		Object[] bfPkVrPraviloPrijenos = {"F.sifVrPraviloPrijenos"};

		// Two-field key, sifVU followed by oznElUstNast, identical on the FK and PK side.
		Object[] bfFkElUstNastVU = {"F.sifVU","F.oznElUstNast"};
		Object[] bfPkElUstNastVU = {"F.sifVU","F.oznElUstNast"};

		// Each kind is bound twice, once as "Lookup free" and once as "Lookup grid", with the same
		// key arrays.
		bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME, VRPRAVILOPRIJENOS_MENU, 
				VRPRAVILOPRIJENOS_CLASS, praviloPrijenosDvoNGForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);

		bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME, VRPRAVILOPRIJENOS_LISTA_MENU, 
				VRPRAVILOPRIJENOS_LISTA_CLASS, praviloPrijenosDvoNGForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);

		bindLookup("Lookup free", ELUSTNASTVU_TITLE, ELUSTNASTVU_NAME, ELUSTNASTVU_MENU, 
				ELUSTNASTVU_CLASS, praviloPrijenosDvoNGForm, bfFkElUstNastVU, bfPkElUstNastVU);

		bindLookup("Lookup grid", ELUSTNASTVU_LISTA_TITLE, ELUSTNASTVU_LISTA_NAME, ELUSTNASTVU_LISTA_MENU, 
				ELUSTNASTVU_LISTA_CLASS, praviloPrijenosDvoNGForm, bfFkElUstNastVU, bfPkElUstNastVU);

	}
}
