/*
 * Builds the edit frame for DiplStudObranaForm. init creates and registers the form, binds the
 * DiplStudObranaListaFrame list, then makes eight bindLookup calls: one free and one grid call for
 * each of DiplStud, DiplRok and two grade targets. Both grade targets name the same OcjenaFrame
 * and OcjenaListaFrame classes. They differ only in name, title and menu text, and in which form
 * field is put in their Fk array.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.basic.DiplStudObranaForm;

public class DiplStudObranaFrame extends ClassicFormFrame {

	 /**
	  * The list binding passes only name, title and class. Its class string points at
	  * DiplStudObranaListaFrame, whose preview title is this title without the "Lista-" prefix.
	  */
	 public static final String DIPLSTUDOBRANA_LISTA_NAME = "diplStudObrana_lista";
	 public static final String DIPLSTUDOBRANA_LISTA_TITLE = "Lista-Obrana studentovog diplomskog rada";
	 public static final String DIPLSTUDOBRANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudObranaListaFrame";

	 public static final String DIPLSTUD_NAME = "diplStud";
	 public static final String DIPLSTUD_TITLE = "Studentov diplomski zadatak";
	 public static final String DIPLSTUD_MENU = "Studentov diplomski zadatak";
	 public static final String DIPLSTUD_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudFrame";

	 public static final String DIPLSTUD_LISTA_NAME = "diplStud_lista";
	 public static final String DIPLSTUD_LISTA_TITLE = "Lista-Studentov diplomski zadatak";
	 public static final String DIPLSTUD_LISTA_MENU = "Lista-Studentov diplomski zadatak";
	 public static final String DIPLSTUD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplStudListaFrame";

	 public static final String DIPLROK_NAME = "diplRok";
	 public static final String DIPLROK_TITLE = "Diplomski rok obrane";
	 public static final String DIPLROK_MENU = "Diplomski rok obrane";
	 public static final String DIPLROK_CLASS = "isvu.app.standalone.gui.frame.basic.DiplRokFrame";

	 public static final String DIPLROK_LISTA_NAME = "diplRok_lista";
	 public static final String DIPLROK_LISTA_TITLE = "Lista-Diplomski rok obrane";
	 public static final String DIPLROK_LISTA_MENU = "Lista-Diplomski rok obrane";
	 public static final String DIPLROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DiplRokListaFrame";

	 /**
	  * OCJENADIPLRAD and OCJENADIPLOBRANAUK carry identical class strings, so both lookups name
	  * the same frame types; their NAME, TITLE and MENU values differ.
	  */
	 public static final String OCJENADIPLRAD_NAME = "ocjenaDiplRad";
	 public static final String OCJENADIPLRAD_TITLE = "Ocjena diplomskog rada";
	 public static final String OCJENADIPLRAD_MENU = "Ocjena diplomskog rada";
	 public static final String OCJENADIPLRAD_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaFrame";

	 public static final String OCJENADIPLRAD_LISTA_NAME = "ocjenaDiplRad_lista";
	 public static final String OCJENADIPLRAD_LISTA_TITLE = "Lista-Ocjena diplomskog rada";
	 public static final String OCJENADIPLRAD_LISTA_MENU = "Lista-Ocjena diplomskog rada";
	 public static final String OCJENADIPLRAD_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";

	 public static final String OCJENADIPLOBRANAUK_NAME = "ocjenaDiplObranaUk";
	 public static final String OCJENADIPLOBRANAUK_TITLE = "Ukupna ocjena obrane";
	 public static final String OCJENADIPLOBRANAUK_MENU = "Ukupna ocjena obrane";
	 public static final String OCJENADIPLOBRANAUK_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaFrame";

	 public static final String OCJENADIPLOBRANAUK_LISTA_NAME = "ocjenaDiplObranaUk_lista";
	 public static final String OCJENADIPLOBRANAUK_LISTA_TITLE = "Lista-Ukupna ocjena obrane";
	 public static final String OCJENADIPLOBRANAUK_LISTA_MENU = "Lista-Ukupna ocjena obrane";
	 public static final String OCJENADIPLOBRANAUK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OcjenaListaFrame";

	/**
	 * Null until init creates it, which happens before any bindLookup call receives it.
	 */
	protected DiplStudObranaForm diplStudObranaForm;
	
	protected void init() {
		diplStudObranaForm = new DiplStudObranaForm(this);
		
		this.addForm(diplStudObranaForm);
		this.addFrameComponent(diplStudObranaForm);

		bindList(DIPLSTUDOBRANA_LISTA_NAME,
				DIPLSTUDOBRANA_LISTA_TITLE, 
				DIPLSTUDOBRANA_LISTA_CLASS); 
		
		// The same four names, in the order JMBAG, sifVU, sifSmjer, akGodina, appear in both the
		// Fk and the Pk array.
		Object[] bfFkDiplStud = {"F.JMBAG", "F.sifVU", "F.sifSmjer", "F.akGodina"};
		Object[] bfPkDiplStud = {"F.JMBAG", "F.sifVU", "F.sifSmjer", "F.akGodina"};

		// Unlike the DiplStud keys, these have no F.JMBAG and begin with F.datumDiplRok.
		Object[] bfFkDiplRok = {"F.datumDiplRok", "F.sifVU", "F.sifSmjer"};
		Object[] bfPkDiplRok = {"F.datumDiplRok", "F.sifVU", "F.sifSmjer"};
		
		// Single-field pairs: F.sifOcjenaDiplRad here and F.sifOcjenaDiplObranaUk below are each
		// paired with the same F.sifOcjena, matching their shared OcjenaFrame target.
		Object[] bfFkOcjenaDiplRad = {"F.sifOcjenaDiplRad"};
		Object[] bfPkOcjenaDiplRad = {"F.sifOcjena"};
		
		Object[] bfFkOcjenaDiplObranaUk = {"F.sifOcjenaDiplObranaUk"};
		Object[] bfPkOcjenaDiplObranaUk = {"F.sifOcjena"};
		
		// Each target gets a free binding followed by a grid binding, and both use the same key
		// arrays, so changing an array affects both.
		bindLookup("Lookup free", DIPLSTUD_TITLE, 
				DIPLSTUD_NAME, DIPLSTUD_MENU, DIPLSTUD_CLASS, 
				diplStudObranaForm, bfFkDiplStud, bfPkDiplStud);
		
		bindLookup("Lookup grid", DIPLSTUD_LISTA_TITLE,
					DIPLSTUD_LISTA_NAME, DIPLSTUD_LISTA_MENU, DIPLSTUD_LISTA_CLASS,
					diplStudObranaForm, bfFkDiplStud, bfPkDiplStud);
		
		bindLookup("Lookup free", DIPLROK_TITLE, 
				DIPLROK_NAME, DIPLROK_MENU, DIPLROK_CLASS, 
				diplStudObranaForm, bfFkDiplRok, bfPkDiplRok);
		
		bindLookup("Lookup grid", DIPLROK_LISTA_TITLE,
					DIPLROK_LISTA_NAME, DIPLROK_LISTA_MENU, DIPLROK_LISTA_CLASS,
					diplStudObranaForm, bfFkDiplRok, bfPkDiplRok);
		
		// These grade bindings pass the same class strings as the two after them, so a change to
		// one grade's key fields must go into the matching array pair.
		bindLookup("Lookup free", OCJENADIPLRAD_TITLE, 
				OCJENADIPLRAD_NAME, OCJENADIPLRAD_MENU, OCJENADIPLRAD_CLASS, 
				diplStudObranaForm, bfFkOcjenaDiplRad, bfPkOcjenaDiplRad);
		
		bindLookup("Lookup grid", OCJENADIPLRAD_LISTA_TITLE,
					OCJENADIPLRAD_LISTA_NAME, OCJENADIPLRAD_LISTA_MENU, OCJENADIPLRAD_LISTA_CLASS,
					diplStudObranaForm, bfFkOcjenaDiplRad, bfPkOcjenaDiplRad);
		
		bindLookup("Lookup free", OCJENADIPLOBRANAUK_TITLE, 
				OCJENADIPLOBRANAUK_NAME, OCJENADIPLOBRANAUK_MENU, OCJENADIPLOBRANAUK_CLASS, 
				diplStudObranaForm, bfFkOcjenaDiplObranaUk, bfPkOcjenaDiplObranaUk);
		
		bindLookup("Lookup grid", OCJENADIPLOBRANAUK_LISTA_TITLE,
					OCJENADIPLOBRANAUK_LISTA_NAME, OCJENADIPLOBRANAUK_LISTA_MENU, OCJENADIPLOBRANAUK_LISTA_CLASS,
					diplStudObranaForm, bfFkOcjenaDiplObranaUk, bfPkOcjenaDiplObranaUk);
				
	}
	
}
