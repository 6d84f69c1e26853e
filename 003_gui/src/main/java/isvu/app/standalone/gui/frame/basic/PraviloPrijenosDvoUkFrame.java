/*
 * Sets up the edit frame for PraviloPrijenosDvoUkForm. init builds the form and registers it,
 * binds the PraviloPrijenosDvoUkListaFrame list, and then adds four lookups: free and grid for
 * VRPRAVILOPRIJENOS and for ELUSTNASTVU, all bound to the same form with foreign and primary key
 * field arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.PraviloPrijenosDvoUkForm;

public class PraviloPrijenosDvoUkFrame extends ClassicFormFrame {

	/**
	 * Because the list frame is referenced by a string, a rename of its class must be repeated
	 * here.
	 */
	public final static String PRAVILOPRIJENOSDVOUK_LISTA_NAME = "praviloPrijenosDvoUk_lista";
	public final static String PRAVILOPRIJENOSDVOUK_LISTA_TITLE = "Ukupno pravilo prijenosa za dvopredmetne studije";
	public final static String PRAVILOPRIJENOSDVOUK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoUkListaFrame";

	/**
	 * Free lookups carry this frame's own class name in CLASS; the matching grid lookups carry the
	 * list frame's.
	 */
	public final static String VRPRAVILOPRIJENOS_NAME = "vrPraviloPrijenos";
	public final static String VRPRAVILOPRIJENOS_TITLE = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_MENU = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoUkFrame";

	public final static String VRPRAVILOPRIJENOS_LISTA_NAME = "vrPraviloPrijenos_lista";
	public final static String VRPRAVILOPRIJENOS_LISTA_TITLE = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_LISTA_MENU = "Vrsta pravila za prijenos";
	public final static String VRPRAVILOPRIJENOS_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoUkListaFrame";

	public final static String ELUSTNASTVU_NAME = "elUstNastVU";
	public final static String ELUSTNASTVU_TITLE = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_MENU = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoUkFrame";

	public final static String ELUSTNASTVU_LISTA_NAME = "elUstNastVU_lista";
	public final static String ELUSTNASTVU_LISTA_TITLE = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_LISTA_MENU = "Izvođenje nastave na visokom učilištu";
	public final static String ELUSTNASTVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PraviloPrijenosDvoUkListaFrame";

	/**
	 * Assigned in init and handed to bindList's lookups via every bindLookup call.
	 */
	protected PraviloPrijenosDvoUkForm praviloPrijenosDvoUkForm;

	protected void init(){

		// Creating and adding the form before binding matters: the lookups below take this field
		// as an argument.
		praviloPrijenosDvoUkForm = new PraviloPrijenosDvoUkForm(this);
		addForm(praviloPrijenosDvoUkForm);
		addFrameComponent(praviloPrijenosDvoUkForm);

		bindList(PRAVILOPRIJENOSDVOUK_LISTA_NAME, PRAVILOPRIJENOSDVOUK_LISTA_TITLE,
				PRAVILOPRIJENOSDVOUK_LISTA_CLASS);

		// Key pair for the rule type, where the FK name sifVrPravilo differs from the PK name
		// sifVrPraviloPrijenos.
		Object[] bfFkVrPraviloPrijenos = {"F.sifVrPravilo"};
		Object[] bfPkVrPraviloPrijenos = {"F.sifVrPraviloPrijenos"};

		// The same two names, sifVU and oznElUstNast, serve as both FK and PK fields.
		Object[] bfFkElUstNastVU = {"F.sifVU","F.oznElUstNast"};
		Object[] bfPkElUstNastVU = {"F.sifVU","F.oznElUstNast"};

		// The mode string, "Lookup free" or "Lookup grid", is the only argument besides the
		// constant group that differs between a lookup kind's two bindings.
		bindLookup("Lookup free", VRPRAVILOPRIJENOS_TITLE, VRPRAVILOPRIJENOS_NAME, VRPRAVILOPRIJENOS_MENU, 
				VRPRAVILOPRIJENOS_CLASS, praviloPrijenosDvoUkForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);

		bindLookup("Lookup grid", VRPRAVILOPRIJENOS_LISTA_TITLE, VRPRAVILOPRIJENOS_LISTA_NAME, VRPRAVILOPRIJENOS_LISTA_MENU, 
				VRPRAVILOPRIJENOS_LISTA_CLASS, praviloPrijenosDvoUkForm, bfFkVrPraviloPrijenos, bfPkVrPraviloPrijenos);

		bindLookup("Lookup free", ELUSTNASTVU_TITLE, ELUSTNASTVU_NAME, ELUSTNASTVU_MENU, 
				ELUSTNASTVU_CLASS, praviloPrijenosDvoUkForm, bfFkElUstNastVU, bfPkElUstNastVU);

		bindLookup("Lookup grid", ELUSTNASTVU_LISTA_TITLE, ELUSTNASTVU_LISTA_NAME, ELUSTNASTVU_LISTA_MENU, 
				ELUSTNASTVU_LISTA_CLASS, praviloPrijenosDvoUkForm, bfFkElUstNastVU, bfPkElUstNastVU);

	}
}
