/*
 * Builds a free-layout form for one KompIzvPredAkGodGlava record with three text fields: academic
 * year, semester number and where the course is taught. The wrapper is created and given its
 * default ordering before setDefaultFormFields binds fields to it, and addToForm runs last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.KompIzvPredAkGodGlavaWrapper;

public class KompIzvPredAkGodGlavaForm extends FreeForm {

	protected KompIzvPredAkGodGlavaWrapper kompIzvPredAkGodGlava;

	public KompIzvPredAkGodGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(kompIzvPredAkGodGlava = new KompIzvPredAkGodGlavaWrapper());
		kompIzvPredAkGodGlava.setDefaultOrderBy();
	}

	/**
	 * Fields are added in the same order, with the same labels and integers, as in the matching
	 * grid form, each followed by simpleLayoutAddNewline.
	 */
	public void setDefaultFormFields() {

		// KI KompIzvPredAkGodGlava
		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina",
				"",
				4,
				this);
			
		addFormField(akGodinaFF, kompIzvPredAkGodGlava.akGodina);
	
		simpleLayoutAddNewline();
	
		// RbrElUstNast KompIzvPredAkGodGlava
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
				"Semestar predavanja predmeta",
				"",
				2,
				this);
			
		addFormField(rbrElUstNastFF, kompIzvPredAkGodGlava.rbrElUstNast);
	
		simpleLayoutAddNewline();
	
		// OznElUstNast KompIzvPredAkGodGlava
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
				"Predmet se izvodi u",
				"",
				2,
				this);
			
		addFormField(oznElUstNastFF, kompIzvPredAkGodGlava.oznElUstNast);
	
		simpleLayoutAddNewline();
	
	}

}
