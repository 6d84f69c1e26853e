package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PosStatWrapper;

/**
 * Lista posebnih statusa.
 * 
 */
public class PosStatListaForm extends GridForm {

	/**
	 * Referenca na wrapper klasu.
	 */
	protected PosStatWrapper posStat;

    /**
     * Konstruktor.
     *
     * @param frame Okvir u kojem se forma prikazuje.
     */
	public PosStatListaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper(); 
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	/**
	 * Postavlja wrapper za trenutnu formu. Wrapper vezuje formu za bazu.
	 */
	public void setDefaultWrapper() {
		this.setWrapper(this.posStat = new PosStatWrapper());
		posStat.setDefaultOrderBy();	
		// Only the wrapper itself is fetched, so the grid needs no joined tables.
		this.setFetchFields(new Object[] { posStat });
	}
	
	/**
	 * Postavlja default formfielde za trenutnu formu - popis polja i ostalih GUI
	 * elemenata na koja korisnik unosi i mijenja podatke za pojedinog korisnika.
	 */
	public void setDefaultFormFields() {
		// The code width here is 2, narrower than the 3 used on the single-record form.
		FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Šifra posebnog statusa", "", 2, this); 
		this.addFormField(sifPosStatFF, posStat.sifPosStat);
		FormField nazPosStatFF = new TextFormField("F.nazPosStat", "Naziv posebnog statusa", "", 80, this); 
		this.addFormField(nazPosStatFF, posStat.nazPosStat);
	}	
}
