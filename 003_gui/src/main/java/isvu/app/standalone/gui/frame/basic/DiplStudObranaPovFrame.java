/*
 * Builds the edit frame for DiplStudObranaPovForm. init creates and registers the form and binds
 * the DiplStudObranaPovListaFrame list. It then binds DiplStudObrana and OsobaUst, each as a free
 * lookup and a grid lookup that share one pair of key arrays.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplStudObranaPovForm;

public class DiplStudObranaPovFrame extends ClassicFormFrame {

	 public static final String DIPLSTUDOBRANAPOV_LISTA_NAME = "diplStudObranaPov_lista";
	 public static final String DIPLSTUDOBRANAPOV_LISTA_TITLE = "Lista-Povjerenstvo za obranu diplomskog";
	 public static final String DIPLSTUDOBRANAPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudObranaPovListaFrame";

	 /**
	  * These class strings point at DiplStudObranaFrame and DiplStudObranaListaFrame; because they
	  * are plain strings, renaming either class is not caught at compile time.
	  */
	 public static final String DIPLSTUDOBRANA_NAME = "diplStudObrana";
	 public static final String DIPLSTUDOBRANA_TITLE = "Obrana diplomskog rada";
	 public static final String DIPLSTUDOBRANA_MENU = "Obrana diplomskog rada";
	 public static final String DIPLSTUDOBRANA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudObranaFrame";

	 public static final String DIPLSTUDOBRANA_LISTA_NAME = "diplStudObrana_lista";
	 public static final String DIPLSTUDOBRANA_LISTA_TITLE = "Lista-Obrana diplomskog rada";
	 public static final String DIPLSTUDOBRANA_LISTA_MENU = "Lista-Obrana diplomskog rada";
	 public static final String DIPLSTUDOBRANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudObranaListaFrame";

	 /**
	  * These OsobaUst constants have the same values as those in DiplStudIzborMentorFrame, but
	  * each frame declares its own copy, so a change must be made in both.
	  */
	 public static final String OSOBAUST_NAME = "osobaUst";
	 public static final String OSOBAUST_TITLE = "Osoba u ustanovi";
	 public static final String OSOBAUST_MENU = "Osoba u ustanovi";
	 public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";

	 public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";
	 public static final String OSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";
	 public static final String OSOBAUST_LISTA_MENU = "Lista-Osoba u ustanovi";
	 public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";

	protected DiplStudObranaPovForm diplStudObranaPovForm;
	
	protected void init() {
		diplStudObranaPovForm = new DiplStudObranaPovForm(this);
		
		this.addForm(diplStudObranaPovForm);
		this.addFrameComponent(diplStudObranaPovForm);

		bindList(DIPLSTUDOBRANAPOV_LISTA_NAME,
				DIPLSTUDOBRANAPOV_LISTA_TITLE, 
				DIPLSTUDOBRANAPOV_LISTA_CLASS); 
		
		// Four fields, in the order JMBAG, sifVU, datumDiplRok, sifSmjer, identical in the Fk and
		// Pk arrays.
		Object[] bfFkDiplStudObrana = {"F.JMBAG", "F.sifVU", "F.datumDiplRok", "F.sifSmjer"};
		Object[] bfPkDiplStudObrana = {"F.JMBAG", "F.sifVU", "F.datumDiplRok", "F.sifSmjer"};
		
		// As in DiplStudIzborMentorFrame, the second entry is F.sifVU in the Fk array but
		// F.sifUstanova in the Pk array.
		Object[] bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};
		Object[] bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};
		
		// The free binding comes before the grid binding for each target, and both reuse the same
		// key arrays.
		bindLookup("Lookup free", DIPLSTUDOBRANA_TITLE, 
				DIPLSTUDOBRANA_NAME, DIPLSTUDOBRANA_MENU, DIPLSTUDOBRANA_CLASS, 
				diplStudObranaPovForm, bfFkDiplStudObrana, bfPkDiplStudObrana);
		
		bindLookup("Lookup grid", DIPLSTUDOBRANA_LISTA_TITLE,
					DIPLSTUDOBRANA_LISTA_NAME, DIPLSTUDOBRANA_LISTA_MENU, DIPLSTUDOBRANA_LISTA_CLASS,
					diplStudObranaPovForm, bfFkDiplStudObrana, bfPkDiplStudObrana);
		
		bindLookup("Lookup free", OSOBAUST_TITLE, 
				OSOBAUST_NAME, OSOBAUST_MENU, OSOBAUST_CLASS, 
				diplStudObranaPovForm, bfFkOsobaUst, bfPkOsobaUst);
		
		bindLookup("Lookup grid", OSOBAUST_LISTA_TITLE,
					OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_CLASS,
					diplStudObranaPovForm, bfFkOsobaUst, bfPkOsobaUst);
				
	}
	
}
