/*
 * Defines a grid form listing NazRbrElUstNast rows, with the language name joined in. The
 * constructor creates the wrapper, binds five text fields to its columns and then calls addToForm.
 * The second step reads the wrapper field that the first step assigns. setDefaultWrapper also
 * lists the joined jezik and rbrElUstNast wrappers as fetch fields, alongside the main wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NazRbrElUstNastWrapper;

/**
 * Forma za prikaz u listi za tabelu NazRbrElUstNast.
 */
public class NazRbrElUstNastListaForm extends GridForm {

	/**
	 * Assigned only in setDefaultWrapper and null until then; setDefaultFormFields reads its
	 * column members, so it depends on that assignment.
	 */
	protected NazRbrElUstNastWrapper nazRbrElUstNast;

	// ------------------------------------------------------------------------
	//
	// Constructor.
	//
	// ========================================================================
	/**
	 * Konstruktor.
	 * 
	 * @param frame
	 *            Okvir forme.
	 */
	public NazRbrElUstNastListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		// Must stay after setDefaultWrapper, because every addFormField below dereferences
		// nazRbrElUstNast; swapping the two calls would throw a NullPointerException.
		setDefaultFormFields();

		addToForm();
	}

	// ------------------------------------------------------------------------
	//
	// Methods.
	//
	// ========================================================================
	@Override
	public void setDefaultWrapper() {
		// The assignment inside the argument makes the field and the form's wrapper the same
		// object, so the columns bound later belong to the wrapper the form uses.
		setWrapper(nazRbrElUstNast = new NazRbrElUstNastWrapper());
		nazRbrElUstNast.setDefaultOrderBy();
		setFetchFields(new Object[] { nazRbrElUstNast,
				nazRbrElUstNast.rbrElUstNast, nazRbrElUstNast.jezik });
	}

	@Override
	public void setDefaultFormFields() {
		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
				"Element ustroja nastave", "", 2, this);
		addFormField(oznElUstNastFF, nazRbrElUstNast.oznElUstNast);
		FormField rbrFF = new TextFormField("F.rbr", "Redni broj", "", 1, this);
		addFormField(rbrFF, nazRbrElUstNast.rbr);
		FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 2,
				this);
		addFormField(oznJezikFF, nazRbrElUstNast.oznJezik);
		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik",
				"Naziv jezika", "", 10, this);
		// Reads through the joined jezik wrapper, which setDefaultWrapper names in the fetch
		// fields.
		addFormField(jezikNazJezikFF, nazRbrElUstNast.jezik.nazJezik);
		FormField nazRbrElUstNastFF = new TextFormField("F.nazRbrElUstNast",
				"Naziv rbr.elementa ustroja nastave", "", 10, this);
		addFormField(nazRbrElUstNastFF, nazRbrElUstNast.nazRbrElUstNast);
	}

}
