/*
 * Lists TjedanNastava rows in a grid, with the same columns as the free-form variant, including
 * the ordinal's name taken from rbrElUstNastKeyRole. setDefaultWrapper creates the wrapper, sets
 * the default order and names what to fetch. setDefaultFormFields then binds one grid column per
 * wrapper field, so it must run second, as the constructor does.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TjedanNastavaWrapper;

/**
 * Klasa TjedanNastavaListaForm predstavlja formu koja prikazuje i omogu\u0107uje
 * izmjenu tablice 'TjedanNastava'.
 */
public class TjedanNastavaListaForm extends GridForm {
	
	/**
	 * Omota\u010d koji predstavlja tablicu 'TjedanNastava'.
	 */
	protected TjedanNastavaWrapper tjedanNastava;
	
	/**
	 * Konstruktor klase TjedanNastavaListaForm.
	 */
	public TjedanNastavaListaForm(FormFrame frame) {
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
		
		this.setWrapper(tjedanNastava = new TjedanNastavaWrapper());
		tjedanNastava.setDefaultOrderBy();
		// rbrElUstNastKeyRole is fetched together with the main table so the nazRbrElUstNast
		// column bound below has a value to show.
		this.setFetchFields(new Object[] { tjedanNastava, tjedanNastava.rbrElUstNastKeyRole });
	
	}
	
	/**
	 * Stvara polja forme koja se inicijaliziraju poljima
	 * tablice 'TjedanNastava' na odgovaraju\u0107e pozicije.
	 */
	public void setDefaultFormFields() {
		
			// The columns appear in the order they are added, with the same widths as in
			// TjedanNastavaForm.
			FormField sifVUFF = new TextFormField(
				"F.sifVU", "", "", 4, this);
			this.addFormField(sifVUFF, tjedanNastava.sifVU);

			FormField akGodinaFF = new TextFormField(
				"F.akGodina", "", "", 4, this);
			this.addFormField(akGodinaFF, tjedanNastava.akGodina);

			FormField oznElUstNastFF = new TextFormField(
				"F.oznElUstNast", "", "", 2, this);
			this.addFormField(oznElUstNastFF, tjedanNastava.oznElUstNast);

			FormField rbrElUstNastFF = new TextFormField(
				"F.rbrElUstNast", "", "", 2, this);
			this.addFormField(rbrElUstNastFF, tjedanNastava.rbrElUstNast);

			// This column shows the name from the related entity fetched above. It is wider (30)
			// than the code columns.
			FormField rbrElUstNastKeyRoleNazRbrElUstNastFF = new TextFormField(
				"F.rbrElUstNastKeyRoleNazRbrElUstNast", "", "", 30, this);
			this.addFormField(rbrElUstNastKeyRoleNazRbrElUstNastFF, tjedanNastava.rbrElUstNastKeyRole.nazRbrElUstNast);

			FormField rbrTjedanFF = new TextFormField(
				"F.rbrTjedan", "", "", 2, this);
			this.addFormField(rbrTjedanFF, tjedanNastava.rbrTjedan);

			// The start and end dates of the week both use a width of 7.
			FormField datumOdFF = new TextFormField(
				"F.datumOd", "", "", 7, this);
			this.addFormField(datumOdFF, tjedanNastava.datumOd);

			FormField datumDoFF = new TextFormField(
				"F.datumDo", "", "", 7, this);
			this.addFormField(datumDoFF, tjedanNastava.datumDo);
	}
}
