/*
 * Lists description rows in a grid with subject, academic year, language code, language name and
 * the description text. The wrapper has no expand constraint and uses its default ordering. The
 * fetch list names the root plus its jezik and predAkGod children.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OpisPredAkGodWrapper;

public class OpisPredAkGodListaForm extends GridForm
{
	protected
	OpisPredAkGodWrapper opisPredAkGod;

	public
	OpisPredAkGodListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void
	setDefaultWrapper()
	{
		setWrapper(opisPredAkGod = new OpisPredAkGodWrapper());
		opisPredAkGod.setDefaultOrderBy();
		
		// The Naziv jezika field below reads jezik.nazJezik from the jezik child listed here.
		setFetchFields(new Object[]{opisPredAkGod, opisPredAkGod.jezik, opisPredAkGod.predAkGod});
	}

	public void
	setDefaultFormFields()
	{
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 7, this);
		addFormField(sifPredFF, opisPredAkGod.sifPred);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 20, this);
		addFormField(akGodinaFF, opisPredAkGod.akGodina);

		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 15, this);
		addFormField(oznJezikFF, opisPredAkGod.oznJezik);

		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 30, this);
		addFormField(jezikNazJezikFF, opisPredAkGod.jezik.nazJezik);

		// Unlike the single-record form, line and word wrapping are not switched on for this text
		// area.
		FormField opisPredFF = new TextAreaFormField("F.opisPred", "Opis predmeta", "",
			0, 0, 30, 6,
			0, 0, 0, 0,
			30, 20,
			this);
		addFormField(opisPredFF,opisPredAkGod.opisPred);
	}	
}
