package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PostignutoObrazovanjeWrapper;

/**
 * Lista stupnjeva obrazovanja.
 * 
 */
public class PostignutoObrazovanjeListaForm extends GridForm {

	/**
	 * Referenca na wrapper klasu za modul Stupanj obrazovanja.
	 */
	protected PostignutoObrazovanjeWrapper postignutoObrazovanje;

    /**
     * Konstruktor.
     *
     * @param frame Okvir u kojem se forma prikazuje.
     */
	public PostignutoObrazovanjeListaForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper(); 
		// The fields bind to wrapper columns, so the wrapper must be set before this call.
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	/**
	 * Postavlja wrapper za trenutnu formu. Wrapper vezuje formu za bazu.
	 */
	public void setDefaultWrapper() {
		this.setWrapper(this.postignutoObrazovanje = new PostignutoObrazovanjeWrapper());
		this.postignutoObrazovanje.setDefaultOrderBy();	
		// Only this wrapper is fetched; the grid shows nothing from joined tables.
		this.setFetchFields(new Object[] { this.postignutoObrazovanje });
	}
	
	/**
	 * Postavlja default formfielde za trenutnu formu - popis polja i ostalih GUI
	 * elemenata na koja korisnik unosi i mijenja podatke za pojedinog korisnika.
	 */
	public void setDefaultFormFields() {
		FormField sifPostignutoObrazovanjeFF = new TextFormField("F.sifPostignutoObrazovanje", "Šifra postignutog obrazovanja", "", 2, this); 
		this.addFormField(sifPostignutoObrazovanjeFF, this.postignutoObrazovanje.sifPostignutoObrazovanje);
		FormField nazPostignutoObrazovanjeFF = new TextFormField("F.nazPostignutoObrazovanje", "Naziv postignutog obrazovanja", "", 30, this); 
		// Grid columns keep the same widths as the single-record form, 2 and 30.
		this.addFormField(nazPostignutoObrazovanjeFF, this.postignutoObrazovanje.nazPostignutoObrazovanje);
	}	
}
