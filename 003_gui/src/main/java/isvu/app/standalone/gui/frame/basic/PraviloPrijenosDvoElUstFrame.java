/*
 * Builds an edit frame around one PraviloPrijenosDvoElUstForm and connects it to its list frame
 * and to two lookup kinds, VRPRAVILOPRIJENOS and ELUSTNASTVU. init creates and registers the form,
 * then calls bindList once and bindLookup four times, a free and a grid lookup per kind, each with
 * the same form and a pair of key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosDvoElUstForm;

public class PraviloPrijenosDvoElUstFrame extends ClassicFormFrame {

	/**
	 * The list frame is named by a fully qualified class string, so moving or renaming
	 * PraviloPrijenosDvoElUstListaFrame means editing this value by hand.
	 */
	public final static String PRAVILOPRIJENOSDVOELUST_LISTA_NAME = "praviloPrijenosDvoElUst_lista";
	public final static String PRAVILOPRIJENOSDVOELUST_LISTA_TITLE = "Pravilo prijenosa za dvopredmetni studij za prošle semestre";
	public final static String PRAVILOPRIJENOSDVOELUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoElUstListaFrame";

	/**
	 * Each lookup kind has a NAME/TITLE/MENU/CLASS group; the free variant's CLASS names this
	 * frame and the grid variant's names the list frame.
	 */
	public final static String VRPRAVILOPRIJENOS_NAME = "vrPraviloPrijenos";
	public final static String VRPRAVILOPRIJENOS_TITLE = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_MENU = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoElUstFrame";

	public final static String VRPRAVILOPRIJENOS_LISTA_NAME = "vrPraviloPrijenos_lista";
	public final static String VRPRAVILOPRIJENOS_LISTA_TITLE = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_LISTA_MENU = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoElUstListaFrame";

	public final static String ELUSTNASTVU_NAME = "elUstNastVU";
	public final static String ELUSTNASTVU_TITLE = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_MENU = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoElUstFrame";

	public final static String ELUSTNASTVU_LISTA_NAME = "elUstNastVU_lista";
	public final static String ELUSTNASTVU_LISTA_TITLE = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_LISTA_MENU = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoElUstListaFrame";

	protected PraviloPrijenosDvoElUstForm praviloPrijenosDvoElUstForm;

	protected void init(){

		// The form is built and added first because every bindLookup call below receives this
		// field, so it must already be assigned.
		praviloPrijenosDvoElUstForm = new PraviloPrijenosDvoElUstForm(this);
		addForm(praviloPrijenosDvoElUstForm);
		addFrameComponent(praviloPrijenosDvoElUstForm);

		bindList(PRAVILOPRIJENOSDVOELUST_LISTA_NAME, PRAVILOPRIJENOSDVOELUST_LISTA_TITLE,
				PRAVILOPRIJENOSDVOELUST_LISTA_CLASS);

		// FK and PK arrays are passed as a pair of equal length; for this kind the field names
		// differ, sifVrPravilo against sifVrPraviloPrijenos.
		Object[] bfFkVrPraviloPrijenos = {"F.sifVrPravilo"};
		Object[] bfPkVrPraviloPrijenos = {"F.sifVrPraviloPrijenos"};

		// The ELUSTNASTVU key has two fields, sifVU then oznElUstNast, and the FK and PK arrays
		// list the same names.
		Object[] bfFkElUstNastVU = {"F.sifVU","F.oznElUstNast"};
		Object[] bfPkElUstNastVU = {"F.sifVU","F.oznElUstNast"};

		// The free and grid lookups of one kind reuse the same key arrays and differ only in the
		// mode string and their constant group.
		bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME, VRPRAVILOPRIJENOS_MENU, 
				VRPRAVILOPRIJENOS_CLASS, praviloPrijenosDvoElUstForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);

		bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME, VRPRAVILOPRIJENOS_LISTA_MENU, 
				VRPRAVILOPRIJENOS_LISTA_CLASS, praviloPrijenosDvoElUstForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);

		bindLookup("Lookup free", ELUSTNASTVU_TITLE, ELUSTNASTVU_NAME, ELUSTNASTVU_MENU, 
				ELUSTNASTVU_CLASS, praviloPrijenosDvoElUstForm, bfFkElUstNastVU, bfPkElUstNastVU);

		bindLookup("Lookup grid", ELUSTNASTVU_LISTA_TITLE, ELUSTNASTVU_LISTA_NAME, ELUSTNASTVU_LISTA_MENU, 
				ELUSTNASTVU_LISTA_CLASS, praviloPrijenosDvoElUstForm, bfFkElUstNastVU, bfPkElUstNastVU);

	}
}
