package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TjedanNastavaGlavaWrapper;

/**
 * Klasa TjedanNastavaGlavaForm predstavlja formu koja prikazuje i omogu\u0107uje izmjenu
 * tablice 'TjedanNastavaGlava'.
 */
public class TjedanNastavaGlavaForm extends FreeForm {

	/**
	 * Omota\u010d koji predstavlja tablicu 'TjedanNastavaGlava'.
	 */
	protected TjedanNastavaGlavaWrapper tjedanNastavaGlava;
	
	/**
	 * Konstruktor klase TjedanNastavaGlavaForm.
	 */
	public TjedanNastavaGlavaForm(FormFrame frame) {
		// Setup order matters: the wrapper first, then the fields bound to its columns, then
		// addToForm.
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
		
		this.setWrapper(tjedanNastavaGlava = new TjedanNastavaGlavaWrapper());
		tjedanNastavaGlava.setDefaultOrderBy();
	
	}
	
	/**
	 * Stvara polja forme koja se inicijaliziraju poljima
	 * tablice 'TjedanNastavaGlava' na odgovaraju\u0107e pozicije.
	 */
	public void setDefaultFormFields() {
		
			FormField sifVUFF = new TextFormField(
			"F.sifVU", "", "", 4, this);
			this.addFormField(sifVUFF, tjedanNastavaGlava.sifVU);
			// Each declaration follows a newline call on the same line, so the four key fields are
			// stacked vertically.
			this.simpleLayoutAddNewline();	 				FormField akGodinaFF = new TextFormField(
			"F.akGodina", "", "", 4, this);
			this.addFormField(akGodinaFF, tjedanNastavaGlava.akGodina);
			this.simpleLayoutAddNewline();	 				FormField oznElUstNastFF = new TextFormField(
			"F.oznElUstNast", "", "", 2, this);
			this.addFormField(oznElUstNastFF, tjedanNastavaGlava.oznElUstNast);
			this.simpleLayoutAddNewline();	 				FormField rbrElUstNastFF = new TextFormField(
			"F.rbrElUstNast", "", "", 1, this);
			this.addFormField(rbrElUstNastFF, tjedanNastavaGlava.rbrElUstNast);
			this.simpleLayoutAddNewline();
	
	}
}
