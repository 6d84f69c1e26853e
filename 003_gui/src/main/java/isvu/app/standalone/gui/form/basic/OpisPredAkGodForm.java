/*
 * Builds a single-record form for a subject's description in one language and academic year:
 * subject, year, language code with the language name, and a multi-line description.
 * setDefaultWrapper creates the wrapper with a detach pattern and orders rows by the language's
 * rbr. setDefaultFormFields then binds the fields, setting up the description's text area before
 * it is added.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.OpisPredAkGodWrapper;

import javax.swing.JTextArea;

public class OpisPredAkGodForm extends FreeForm
{
	protected
	OpisPredAkGodWrapper opisPredAkGod;

	public
	OpisPredAkGodForm(FormFrame frame)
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
		// This is a detach pattern below predAkGod/pred, where the other forms here use attach
		// patterns. It is passed to the wrapper's constructor, so it must be set first.
		rwec.setDetachPattern("/opisPredAkGod/predAkGod/pred/*");
		setWrapper(opisPredAkGod = new OpisPredAkGodWrapper(rwec));
		wrapper.setOrderBy(new WrapperField[]{opisPredAkGod.jezik.rbr});
	}

	public void
	setDefaultFormFields()
	{
		FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
		addFormField(sifPredFF, opisPredAkGod.sifPred);
		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, opisPredAkGod.akGodina);
		simpleLayoutAddNewline();

		FormField oznJezikFF = new TextFormField("F.oznJezik", "Oznaka jezika", "", 3, this);
		// No simpleLayoutAddNewline follows, unlike every other field here, so the code and the
		// name from jezik are added back to back.
		addFormField(oznJezikFF, opisPredAkGod.oznJezik);

		FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "Naziv jezika", "", 29, this);
		addFormField(jezikNazJezikFF, opisPredAkGod.jezik.nazJezik);
		simpleLayoutAddNewline();
		
		// getValueComponent is cast to JTextArea, which throws a ClassCastException for any other
		// component. Word-boundary line wrapping is switched on before addFormField.
		FormField opisPredFF = new TextAreaFormField("F.opisPred", "Opis predmeta", "",
			0, 0, 40, 6,
			0, 0, 0, 0,
			31, 20,
			this);
		((JTextArea)opisPredFF.getValueComponent()).setWrapStyleWord(true);	
		((JTextArea)opisPredFF.getValueComponent()).setLineWrap(true);		
		addFormField(opisPredFF, opisPredAkGod.opisPred);
	}
}
