/*
 * Builds a grid listing of KompIzvPredAkGodGlava rows with the same three columns, labels and
 * integers as the free-layout form for that record, but without the layout newlines. The
 * constructor assigns the wrapper before binding fields and calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.KompIzvPredAkGodGlavaWrapper;

public class KompIzvPredAkGodGlavaListaForm extends GridForm {

	protected KompIzvPredAkGodGlavaWrapper kompIzvPredAkGodGlava;

	public KompIzvPredAkGodGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(kompIzvPredAkGodGlava = new KompIzvPredAkGodGlavaWrapper());
		kompIzvPredAkGodGlava.setDefaultOrderBy();
		// Only the root wrapper is fetched, and every field bound below belongs to
		// kompIzvPredAkGodGlava itself.
		setFetchFields(new Object[] {
				this.kompIzvPredAkGodGlava});
	}

	public void setDefaultFormFields() {

			// KI KompIzvPredAkGodGlava
			FormField akGodinaFF = new TextFormField("F.akGodina",
					"Akademska godina",
					"",
					4,
					this);
				
			addFormField(akGodinaFF, kompIzvPredAkGodGlava.akGodina);
		
			// RbrElUstNast KompIzvPredAkGodGlava
			FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
					"Semestar predavanja predmeta",
					"",
					2,
					this);
				
			addFormField(rbrElUstNastFF, kompIzvPredAkGodGlava.rbrElUstNast);
		
			// OznElUstNast KompIzvPredAkGodGlava
			FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
					"Predmet se izvodi u",
					"",
					2,
					this);
				
			addFormField(oznElUstNastFF, kompIzvPredAkGodGlava.oznElUstNast);
		
	}

}
