package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PosStatWrapper;

import javax.swing.JTextArea;

/**
 * Forma za posebne statuse
 * 
 */
public class PosStatForm extends FreeForm {
	
	/**
	 * Referenca na wrapper klasu.
	 */
	protected PosStatWrapper posStat;

    /**
     * Konstruktor.
     *
     * @param frame Okvir u kojem se forma prikazuje.
     */
	public PosStatForm(FormFrame frame) {
		super(frame);
		// The wrapper must exist before the form fields are built, because each field binds to a
		// column of this wrapper.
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
	}
	
	/**
	 * Postavlja default formfielde za trenutnu formu - popis polja i ostalih GUI
	 * elemenata na koja korisnik unosi i mijenja podatke za pojedinog korisnika.
	 */
	public void setDefaultFormFields() {
		// The code field is bound to the wrapper's code column and placed alone on the first row.
		FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Šifra posebnog statusa", "", 3, this); 
		this.addFormField(sifPosStatFF, posStat.sifPosStat);
		this.simpleLayoutAddNewline();
		
		// Polje u koje treba unijeti naziv posebnog statusa:
		FormField nazPosStatFF = new TextAreaFormField(
				"F.nazPosStat", 
				"Naziv posebnog statusa", 
				"", 0, 0, 
				50, 3, 0, 0, 0, 0, 31, 20, 
				this);
		((JTextArea) nazPosStatFF.getValueComponent()).setWrapStyleWord(true);
		((JTextArea) nazPosStatFF.getValueComponent()).setLineWrap(true);
		// The name is a word-wrapped text area, so a long status name stays visible without
		// horizontal scrolling.
		this.addFormField(nazPosStatFF, posStat.nazPosStat);
	}	
}
