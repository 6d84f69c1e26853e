package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TjedanNastavaGlavaWrapper;

/**
 * Klasa TjedanNastavaGlavaListaForm predstavlja formu koja prikazuje i omogu\u0107uje
 * izmjenu tablice 'TjedanNastavaGlava'.
 */
public class TjedanNastavaGlavaListaForm extends GridForm {
	
	/**
	 * Omota\u010d koji predstavlja tablicu 'TjedanNastavaGlava'.
	 */
	protected TjedanNastavaGlavaWrapper tjedanNastavaGlava;
	
	/**
	 * Konstruktor klase TjedanNastavaGlavaListaForm.
	 */
	public TjedanNastavaGlavaListaForm(FormFrame frame) {
		// The order is fixed: the wrapper, then the fields that read its columns, then the layout.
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
		// Only the head table is fetched, so no joined columns are available to these fields.
		this.setFetchFields(new Object[] { tjedanNastavaGlava});
	
	}
	
	/**
	 * Stvara polja forme koja se inicijaliziraju poljima
	 * tablice 'TjedanNastavaGlava' na odgovaraju\u0107e pozicije.
	 */
	public void setDefaultFormFields() {
		
			FormField sifVUFF = new TextFormField(
				"F.sifVU", "", "", 4, this);
			this.addFormField(sifVUFF, tjedanNastavaGlava.sifVU);

			FormField akGodinaFF = new TextFormField(
				"F.akGodina", "", "", 4, this);
			this.addFormField(akGodinaFF, tjedanNastavaGlava.akGodina);

			FormField oznElUstNastFF = new TextFormField(
				"F.oznElUstNast", "", "", 2, this);
			this.addFormField(oznElUstNastFF, tjedanNastavaGlava.oznElUstNast);

			// A width of 1 matches TjedanNastavaGlavaForm.
			FormField rbrElUstNastFF = new TextFormField(
				"F.rbrElUstNast", "", "", 1, this);
			this.addFormField(rbrElUstNastFF, tjedanNastavaGlava.rbrElUstNast);
	}
}
