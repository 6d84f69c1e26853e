/*
 * Builds the free-layout form for a PocIzvPredAGGlava row. The constructor creates and registers
 * the wrapper, then adds three text fields bound to its akGodina, pocRbrElUstNast and oznElUstNast
 * columns, each followed by simpleLayoutAddNewline, and finally calls addToForm. Unlike the grid
 * form for the same entity, no fetch fields are set here.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PocIzvPredAGGlavaWrapper;

/**
 * Default FreeForm for PocIzvPredAGGlava entity.
 */
public class PocIzvPredAGGlavaForm extends FreeForm {
	
	protected PocIzvPredAGGlavaWrapper pocIzvPredAGGlava;

	/**
	 * The wrapper field is null until setDefaultWrapper runs, so that call must precede
	 * setDefaultFormFields, whose bindings dereference it.
	 */
	public PocIzvPredAGGlavaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(pocIzvPredAGGlava = new PocIzvPredAGGlavaWrapper());
		pocIzvPredAGGlava.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, pocIzvPredAGGlava.akGodina);
		simpleLayoutAddNewline();
		FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast", "Početni semestar predavanja predmeta", "", 2, this);
        addFormField(pocRbrElUstNastFF, pocIzvPredAGGlava.pocRbrElUstNast);
		simpleLayoutAddNewline();
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Predmet se izvodi u", "", 2, this);
        addFormField(oznElUstNastFF, pocIzvPredAGGlava.oznElUstNast);
		simpleLayoutAddNewline();
	}
}
