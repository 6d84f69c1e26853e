/*
 * Builds a grid listing of document-type message templates with code, document-type name,
 * language, subject and message-text columns. Unlike the edit form, no expand constraint is used.
 * Instead, the related vrDokum wrapper is passed to setFetchFields alongside the main wrapper,
 * matching the nazVrDokum column that reads through it.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.koordinator.PredlozakPorukaZavDokumWrapper;

public class PredlozakPorukaZavDokumListaForm extends GridForm {
	protected PredlozakPorukaZavDokumWrapper predlozakPorukaZavDokum;

	public PredlozakPorukaZavDokumListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(predlozakPorukaZavDokum = new PredlozakPorukaZavDokumWrapper());
		setFetchFields(new Object[]{predlozakPorukaZavDokum, predlozakPorukaZavDokum.vrDokum});
		predlozakPorukaZavDokum.setDefaultOrderBy();
	}

	// FormFields
	public void setDefaultFormFields() {

		FormField sifVrDokumFF =
			new TextFormField("F.sifVrDokum", "Šifra vrste dokumenta", "", 4, this);
		addFormField(sifVrDokumFF, predlozakPorukaZavDokum.sifVrDokum);
		
		FormField nazVrDokumFF =
			new TextFormField("F.nazVrDokum", "Naziv vrste dokumenta", "", 30, this);
		addFormField(nazVrDokumFF, predlozakPorukaZavDokum.vrDokum.nazVrDokum);
		
		FormField oznJezikPorukaFF =
			new TextFormField("F.oznJezikPoruka", "Jezik poruke", "", 8, this);
		// The language appears as its stored code in a plain text column, not through the catalog
		// combo box used on the edit form.
		addFormField(oznJezikPorukaFF, predlozakPorukaZavDokum.oznJezikPoruka);

		FormField tekstSubjectFF =
			new TextFormField("F.tekstSubject", "Naslov poruke", "", 35, this);
		addFormField(tekstSubjectFF, predlozakPorukaZavDokum.tekstSubject);

		// The message body uses a single-line text field here, where the edit form uses a wrapping
		// text area.
		FormField tekstPredlozakPorukaFF =
			new TextFormField("F.tekstPredlozakPoruka", "Tekst poruke", "", 50, this);	
		addFormField(tekstPredlozakPorukaFF, predlozakPorukaZavDokum.tekstPredlozakPoruka);

	}

}
