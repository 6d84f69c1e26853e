package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IspitGlavaWrapper;

/**
 * Forma za korisnički unos stavke tablice <code>ispit_glava</code>.
 * 
 * @see isvu.db.wrapper.basic.IspitGlavaWrapper
 * @see hr.fer.zpm.app.standalone.gui.form.Form
 * @see hr.fer.zpm.app.standalone.gui.form.FreeForm
 */
public class IspitGlavaForm extends FreeForm {
	
	// Pridruženi wrapper
	protected IspitGlavaWrapper ispitGlava;

	/**
	 * Konstruktor razreda IspitGlavaForm.
	 * 
	 * @param newParentFrame
	 *            programski okvir koji sadrži formu
	 */
	public IspitGlavaForm(FormFrame newParentFrame) {
		// The wrapper is created before the fields because each field binds to a member of
		// ispitGlava.
		super(newParentFrame);
		setDefaultWrapper();
		setDefaultFormFields();

		// Završi slaganje forme
		addToForm();
	}
	
	/**
	 * Postavlja wrapper za pridruživanje komponenti
	 */
	public void setDefaultWrapper() {
		// Definiramo wrapper za pridruživanje komponenti
		setWrapper(ispitGlava = new IspitGlavaWrapper());

		// Defaultno sortiranje
		ispitGlava.setDefaultOrderBy();
	}
	
	
	/**
	 * Postavlja polja za unos.
	 */
	public void setDefaultFormFields() {


		FormField sifPredFF = new TextFormField(
				"F.sifPred",
				"Predmet",
				"",
				4,
				this);
		addFormField(sifPredFF,
				ispitGlava.sifPred);
		simpleLayoutAddNewline();


		FormField datumRokFF = new TextFormField(
				"F.datumRok",
				"Datum roka",
				"",
				7,
				this);
		addFormField(datumRokFF,
				ispitGlava.datumRok);
		simpleLayoutAddNewline();


		FormField oznVrstaRokFF = new TextFormField(
				"F.oznVrstaRok",
				"Vrsta roka",
				"",
				2,
				this);
		// No simpleLayoutAddNewline follows here, so the sifVU field is placed on the same row as
		// oznVrstaRok.
		addFormField(oznVrstaRokFF,
				ispitGlava.oznVrstaRok);


		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"Visoko učilište",
				"",
				4,
				this);
		addFormField(sifVUFF,
				ispitGlava.sifVU);
		simpleLayoutAddNewline();


	}
}
