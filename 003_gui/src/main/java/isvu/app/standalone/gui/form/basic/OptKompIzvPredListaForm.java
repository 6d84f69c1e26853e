/*
 * Lists optKompIzvPred rows in a grid with subject, delivery, component number, teaching type and
 * total hours columns. Construction creates the wrapper with default ordering and a fetch list of
 * the root and its kompIzvPred child, then binds the five fields and calls addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OptKompIzvPredWrapper;

public class OptKompIzvPredListaForm extends GridForm
{
	protected
	OptKompIzvPredWrapper optKompIzvPred;
	
	public
	OptKompIzvPredListaForm(FormFrame frame)
	{
		// Delegates with a null title, leaving its handling to GridForm's two-argument
		// constructor.
		this(frame, null);
	}
	
	public
	OptKompIzvPredListaForm(FormFrame frame, String title)
	{
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();		
		addToForm();
	}

	public void
	setDefaultWrapper()
	{	
		setWrapper(optKompIzvPred = new OptKompIzvPredWrapper());
		optKompIzvPred.setDefaultOrderBy();
		setFetchFields(new Object[]{optKompIzvPred, optKompIzvPred.kompIzvPred});
	}
	
	public void
	setDefaultFormFields()
	{
		// Each field binds a column of optKompIzvPred itself through the two-argument
		// addFormField, without the two flags that OgranPredListaForm passes.
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, optKompIzvPred.sifPred);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, optKompIzvPred.rbrIzvedba);
		
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Rbr. komponente", "", 2, this);
		addFormField(rbrKompIzvPredFF, optKompIzvPred.rbrKompIzvPred);

		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, optKompIzvPred.oznVrNast);
	
		FormField satiUkupnoFF = new TextFormField("F.satiUkupno", "Ukupno sati", "", 3, this);
		addFormField(satiUkupnoFF, optKompIzvPred.satiUkupno);
	}	
}
