/*
 * Builds a single-record form for optKompIzvPred rows: subject, delivery, component number,
 * teaching type and total hours. The wrapper is created with no expand constraint and its default
 * ordering. Each of its own columns then gets a text field, followed by a simpleLayoutAddNewline
 * call.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OptKompIzvPredWrapper;

public class OptKompIzvPredForm extends FreeForm
{
	protected
	OptKompIzvPredWrapper optKompIzvPred;
	
	public
	OptKompIzvPredForm(FormFrame frame)
	{
		// setDefaultWrapper runs first because every field binding reads optKompIzvPred, so
		// reversing the calls would throw a NullPointerException.
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void
	setDefaultWrapper()
	{
		setWrapper(optKompIzvPred = new OptKompIzvPredWrapper());
		optKompIzvPred.setDefaultOrderBy();
	}
	
	public void
	setDefaultFormFields()
	{
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, optKompIzvPred.sifPred);
		simpleLayoutAddNewline();
	
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, optKompIzvPred.rbrIzvedba);
		simpleLayoutAddNewline();
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 2, this);
		addFormField(rbrKompIzvPredFF, optKompIzvPred.rbrKompIzvPred);
		simpleLayoutAddNewline();

		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, optKompIzvPred.oznVrNast);
		simpleLayoutAddNewline();
	
		FormField satiUkupnoFF = new TextFormField("F.satiUkupno", "Ukupno sati", "", 3, this);
		addFormField(satiUkupnoFF, optKompIzvPred.satiUkupno);
		simpleLayoutAddNewline();
	}
}
