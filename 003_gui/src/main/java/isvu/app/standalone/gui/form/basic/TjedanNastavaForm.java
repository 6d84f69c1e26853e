/*
 * Shows one TjedanNastava row in a free layout, one field per column, plus the name that belongs
 * to the element's ordinal through rbrElUstNastKeyRole. The constructor calls setDefaultWrapper
 * before setDefaultFormFields, because the fields are bound to columns of the wrapper that the
 * first call creates. Unlike the list variant, it sets no fetch fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TjedanNastavaWrapper;

/**
 * Klasa TjedanNastavaForm predstavlja formu koja prikazuje i omogu\u0107uje izmjenu
 * tablice 'TjedanNastava'.
 */
public class TjedanNastavaForm extends FreeForm {
	
	/**
	 * Omota\u010d koji predstavlja tablicu 'TjedanNastava'.
	 */
	protected TjedanNastavaWrapper tjedanNastava;
	
	/**
	 * Konstruktor klase TjedanNastavaForm.
	 */
	public TjedanNastavaForm(FormFrame frame) {
		super(frame);
		
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
		
	}	
	
	/**
	 * Stvara novi upit i postavlja ga 
	 * u dani dohva\u0107a\u010d.
	 */
	public void setDefaultWrapper() {
		
		// Assigns the protected field and registers the wrapper in one step. Every column that
		// setDefaultFormFields binds is read from this instance.
		this.setWrapper(tjedanNastava = new TjedanNastavaWrapper());
		tjedanNastava.setDefaultOrderBy();
	
	}
	
	/**
	 * Stvara polja forme koja se inicijaliziraju poljima
	 * tablice 'TjedanNastava' na odgovaraju\u0107e pozicije.
	 */
	public void setDefaultFormFields() {
		
			// The last argument is the field width: 4 for the institution code and the academic
			// year, 2 for short codes and ordinals, 7 for dates.
			FormField sifVUFF = new TextFormField(
			"F.sifVU", "", "", 4, this);
			this.addFormField(sifVUFF, tjedanNastava.sifVU);
			// Each field is followed by simpleLayoutAddNewline, so the fields stack one under
			// another in the order they are added.
			this.simpleLayoutAddNewline();	 				FormField akGodinaFF = new TextFormField(
			"F.akGodina", "", "", 4, this);
			this.addFormField(akGodinaFF, tjedanNastava.akGodina);
			this.simpleLayoutAddNewline();	 				FormField oznElUstNastFF = new TextFormField(
			"F.oznElUstNast", "", "", 2, this);
			this.addFormField(oznElUstNastFF, tjedanNastava.oznElUstNast);
			this.simpleLayoutAddNewline();	 				FormField rbrElUstNastFF = new TextFormField(
			"F.rbrElUstNast", "", "", 2, this);
			this.addFormField(rbrElUstNastFF, tjedanNastava.rbrElUstNast);
			// Binds a column of the related rbrElUstNast entity rather than of TjedanNastava
			// itself. It is wider (30) because it holds a name, not a code.
			this.simpleLayoutAddNewline();	 				FormField rbrElUstNastKeyRoleNazRbrElUstNastFF = new TextFormField(
			"F.rbrElUstNastKeyRoleNazRbrElUstNast", "", "", 30, this);
			this.addFormField(rbrElUstNastKeyRoleNazRbrElUstNastFF, tjedanNastava.rbrElUstNastKeyRole.nazRbrElUstNast);
			this.simpleLayoutAddNewline();	 				FormField rbrTjedanFF = new TextFormField(
			"F.rbrTjedan", "", "", 2, this);
			this.addFormField(rbrTjedanFF, tjedanNastava.rbrTjedan);
			this.simpleLayoutAddNewline();	 				FormField datumOdFF = new TextFormField(
			"F.datumOd", "", "", 7, this);
			this.addFormField(datumOdFF, tjedanNastava.datumOd);
			this.simpleLayoutAddNewline();	 				FormField datumDoFF = new TextFormField(
			"F.datumDo", "", "", 7, this);
			this.addFormField(datumDoFF, tjedanNastava.datumDo);
			this.simpleLayoutAddNewline();
	
	}
	
}
