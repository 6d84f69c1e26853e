/*
 * Builds a single-record form over the ogranPred wrapper, with text fields for its rule, subject,
 * delivery, component, academic year, semester number and teaching-type keys. The constructor runs
 * three steps in a fixed order: setDefaultWrapper creates the wrapper and hands it to the form,
 * setDefaultFormFields binds one text field to each of the wrapper's columns, and addToForm is
 * called last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.OgranPredWrapper;

public class OgranPredForm extends FreeForm
{
	protected
	OgranPredWrapper ogranPred;

	/**
	 * setDefaultFormFields dereferences ogranPred, so calling it before setDefaultWrapper would
	 * throw a NullPointerException.
	 */
	public
	OgranPredForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void
	setDefaultWrapper()
	{
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern is a path from the ogranPred root to its praviloRasp wrapper. It is
		// passed into the wrapper's constructor, so it must be set before the wrapper is created.
		rwec.setAttachPattern("/ogranPred/praviloRasp");
		ogranPred = new OgranPredWrapper(rwec);
		setWrapper(ogranPred);
		ogranPred.setDefaultOrderBy();
	}

	public void
	setDefaultFormFields()
	{
		FormField sifPraviloFF = new TextFormField("F.sifPravilo", "Pravilo", "", 4, this);
		addFormField(sifPraviloFF, ogranPred.sifPravilo);
		simpleLayoutAddNewline();
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, ogranPred.sifPred);
		simpleLayoutAddNewline();

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, ogranPred.rbrIzvedba);
		simpleLayoutAddNewline();

		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
		addFormField(rbrKompIzvPredFF, ogranPred.rbrKompIzvPred);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, ogranPred.akGodina);
		simpleLayoutAddNewline();
	
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj semestra", "", 1, this);
		addFormField(rbrElUstNastFF, ogranPred.rbrElUstNast);
		simpleLayoutAddNewline();
	
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, ogranPred.oznVrNast);
		simpleLayoutAddNewline();	
	}
}
