/*
 * Builds the edit frame for one DiplStudIzborMentorForm. init creates the form and registers it
 * both as a form and as a frame component, then binds one list frame. It then binds three related
 * targets (DiplSmjer, StudStudijVU, OsobaUst), each twice: once as "Lookup free" and once as
 * "Lookup grid". Every lookup call passes a title, name, menu text and fully qualified frame class
 * taken from the constants, plus the form and a pair of field-name arrays built inside init.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplStudIzborMentorForm;

public class DiplStudIzborMentorFrame extends ClassicFormFrame {

	 /**
	  * Constants come in groups per target: name, title, menu text and class, though the binding
	  * for this frame's own list has no menu constant. Class names are plain strings, so the
	  * compiler does not check them, and renaming or moving a referenced frame class must be
	  * matched here by hand.
	  */
	 public static final String DIPLSTUDIZBORMENTOR_LISTA_NAME = "diplStudIzborMentor_lista";
	 public static final String DIPLSTUDIZBORMENTOR_LISTA_TITLE = "Lista-";
	 public static final String DIPLSTUDIZBORMENTOR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudIzborMentorListaFrame";

	 public static final String DIPLSMJER_NAME = "diplSmjer";
	 public static final String DIPLSMJER_TITLE = "Element strukture studija";
	 public static final String DIPLSMJER_MENU = "Element strukture studija";
	 public static final String DIPLSMJER_CLASS = "isvu.app.standalone.gui.frame.basic.DiplSmjerFrame";

	 public static final String DIPLSMJER_LISTA_NAME = "diplSmjer_lista";
	 public static final String DIPLSMJER_LISTA_TITLE = "Lista-Element strukture studija";
	 public static final String DIPLSMJER_LISTA_MENU = "Lista-Element strukture studija";
	 public static final String DIPLSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplSmjerListaFrame";

	 public static final String STUDSTUDIJVU_NAME = "studStudijVU";
	 public static final String STUDSTUDIJVU_TITLE = "Studentov studij u visokom učilištu";
	 public static final String STUDSTUDIJVU_MENU = "Studentov studij u visokom učilištu";
	 public static final String STUDSTUDIJVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUFrame";

	 public static final String STUDSTUDIJVU_LISTA_NAME = "studStudijVU_lista";
	 public static final String STUDSTUDIJVU_LISTA_TITLE = "Lista-Studentov studij u visokom učilištu";
	 public static final String STUDSTUDIJVU_LISTA_MENU = "Lista-Studentov studij u visokom učilištu";
	 public static final String STUDSTUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudStudijVUListaFrame";

	 public static final String OSOBAUST_NAME = "osobaUst";
	 public static final String OSOBAUST_TITLE = "Osoba u ustanovi";
	 public static final String OSOBAUST_MENU = "Osoba u ustanovi";
	 public static final String OSOBAUST_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstFrame";

	 public static final String OSOBAUST_LISTA_NAME = "osobaUst_lista";
	 public static final String OSOBAUST_LISTA_TITLE = "Lista-Osoba u ustanovi";
	 public static final String OSOBAUST_LISTA_MENU = "Lista-Osoba u ustanovi";
	 public static final String OSOBAUST_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OsobaUstListaFrame";

	/**
	 * Stays null until init assigns it.
	 */
	protected DiplStudIzborMentorForm diplStudIzborMentorForm;
	
	protected void init() {
		// The form is created before anything else because every bindLookup call below receives
		// it, and it takes this frame as its constructor argument.
		diplStudIzborMentorForm = 
				new DiplStudIzborMentorForm(this);
		
		this.addForm(diplStudIzborMentorForm);
		this.addFrameComponent(diplStudIzborMentorForm);

		bindList(DIPLSTUDIZBORMENTOR_LISTA_NAME,
				DIPLSTUDIZBORMENTOR_LISTA_TITLE, 
				DIPLSTUDIZBORMENTOR_LISTA_CLASS); 
		
		// Each Fk/Pk pair holds two arrays of equal length with "F."-prefixed field names. The
		// same pair is reused for both the free and the grid binding of a target, so editing one
		// array changes both bindings.
		Object[] bfFkDiplSmjer = {"F.sifVU", "F.akGodina", "F.sifSmjer"};
		Object[] bfPkDiplSmjer = {"F.sifVU", "F.akGodina", "F.sifSmjer"};
		
		Object[] bfFkStudStudijVU = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
		Object[] bfPkStudStudijVU = {"F.JMBAG", "F.sifVU", "F.paralelniStudij"};
		
		// Unlike the two pairs above, these arrays are not identical: the second entry is F.sifVU
		// in the Fk array but F.sifUstanova in the Pk array.
		Object[] bfFkOsobaUst = {"F.oznOsoba", "F.sifVU"};
		Object[] bfPkOsobaUst = {"F.oznOsoba", "F.sifUstanova"};

		// The two bindings for a target differ only in the first argument and in which
		// TITLE/NAME/MENU/CLASS group is passed. The argument order is title, name, menu, class,
		// which is not the order the constants are declared in (name, title, menu, class).
		bindLookup("Lookup free", DIPLSMJER_TITLE, 
				DIPLSMJER_NAME, DIPLSMJER_MENU, DIPLSMJER_CLASS, 
				diplStudIzborMentorForm, bfFkDiplSmjer, bfPkDiplSmjer);
		
		bindLookup("Lookup grid", DIPLSMJER_LISTA_TITLE,
					DIPLSMJER_LISTA_NAME, DIPLSMJER_LISTA_MENU, DIPLSMJER_LISTA_CLASS,
					diplStudIzborMentorForm, bfFkDiplSmjer, bfPkDiplSmjer);
		
		bindLookup("Lookup free", STUDSTUDIJVU_TITLE, 
				STUDSTUDIJVU_NAME, STUDSTUDIJVU_MENU, STUDSTUDIJVU_CLASS, 
				diplStudIzborMentorForm, bfFkStudStudijVU, bfPkStudStudijVU);
		
		bindLookup("Lookup grid", STUDSTUDIJVU_LISTA_TITLE,
					STUDSTUDIJVU_LISTA_NAME, STUDSTUDIJVU_LISTA_MENU, STUDSTUDIJVU_LISTA_CLASS,
					diplStudIzborMentorForm, bfFkStudStudijVU, bfPkStudStudijVU);
		
		bindLookup("Lookup free", OSOBAUST_TITLE, 
				OSOBAUST_NAME, OSOBAUST_MENU, OSOBAUST_CLASS, 
				diplStudIzborMentorForm, bfFkOsobaUst, bfPkOsobaUst);
		
		bindLookup("Lookup grid", OSOBAUST_LISTA_TITLE,
					OSOBAUST_LISTA_NAME, OSOBAUST_LISTA_MENU, OSOBAUST_LISTA_CLASS,
					diplStudIzborMentorForm, bfFkOsobaUst, bfPkOsobaUst);
				
	}
	
}
