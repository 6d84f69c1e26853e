/*
 * Builds the grid form for PocIzvPredAGGlava with the same three columns as its free form, minus
 * the newline calls. The constructor creates the wrapper, registers it as both data source and
 * sole fetch field, declares the fields, then calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PocIzvPredAGGlavaWrapper;

/**
 * Default GridForm for PocIzvPredAGGlava entity.
 */
public class PocIzvPredAGGlavaListaForm extends GridForm {
	
	protected PocIzvPredAGGlavaWrapper pocIzvPredAGGlava;

	/**
	 * The order is required: setDefaultFormFields reads pocIzvPredAGGlava, which stays null until
	 * setDefaultWrapper assigns it.
	 */
	public PocIzvPredAGGlavaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(pocIzvPredAGGlava = new PocIzvPredAGGlavaWrapper());
		pocIzvPredAGGlava.setDefaultOrderBy();
		setFetchFields(new Object [] { pocIzvPredAGGlava });
	}

	public void setDefaultFormFields() {  
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, pocIzvPredAGGlava.akGodina);
		FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast", "Početni semestar predavanja predmeta", "", 2, this);
        addFormField(pocRbrElUstNastFF, pocIzvPredAGGlava.pocRbrElUstNast);
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Predmet se izvodi u", "", 2, this);
        addFormField(oznElUstNastFF, pocIzvPredAGGlava.oznElUstNast);
	}
}
