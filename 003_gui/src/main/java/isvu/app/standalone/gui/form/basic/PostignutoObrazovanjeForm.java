package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PostignutoObrazovanjeWrapper;

/**
 * Forma za stupnjeve obrazovanja
 * 
 */
public class PostignutoObrazovanjeForm extends FreeForm {
	
	/**
	 * Referenca na wrapper klasu.
	 */
	protected PostignutoObrazovanjeWrapper postignutoObrazovanje;

    /**
     * Konstruktor.
     *
     * @param frame Okvir u kojem se forma prikazuje.
     */
	public PostignutoObrazovanjeForm(FormFrame frame) {
		super(frame);
		// The wrapper is set first since the fields below bind to its columns.
		this.setDefaultWrapper(); 
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	/**
	 * Postavlja wrapper za trenutnu formu. Wrapper vezuje formu za bazu.
	 */
	public void setDefaultWrapper() {
		this.setWrapper(this.postignutoObrazovanje = new PostignutoObrazovanjeWrapper());
		this.postignutoObrazovanje.setDefaultOrderBy();	
	}
	
	/**
	 * Postavlja default formfielde za trenutnu formu - popis polja i ostalih GUI
	 * elemenata na koja korisnik unosi i mijenja podatke za pojedinog korisnika.
	 */
	public void setDefaultFormFields() {
		// The code and name each sit on their own row because a newline follows each field.
		FormField sifPostignutoObrazovanjeFF = new TextFormField("F.sifPostignutoObrazovanje", "Šifra postignutog obrazovanja", "", 2, this); 
		this.addFormField(sifPostignutoObrazovanjeFF, this.postignutoObrazovanje.sifPostignutoObrazovanje);
		this.simpleLayoutAddNewline();
		
		FormField nazPostignutoObrazovanjeFF = new TextFormField("F.nazPostignutoObrazovanje", "Naziv postignutog obrazovanja", "", 30, this); 
		this.addFormField(nazPostignutoObrazovanjeFF, this.postignutoObrazovanje.nazPostignutoObrazovanje);
		// The trailing newline leaves an empty row after the name.
		this.simpleLayoutAddNewline();
	}	
}
