/*
 * Builds a single-record form for VrPraviloIzbPredWrapper, sorted by the wrapper's default
 * ordering. A one-line code field comes first, followed by a multi-line text area for the long
 * description. Lines in the area wrap at word boundaries. The wrapper is bound before any field
 * because both fields read vrPraviloIzbPred.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VrPraviloIzbPredWrapper;

import javax.swing.JTextArea;

public class VrPraviloIzbPredForm extends FreeForm {
	protected VrPraviloIzbPredWrapper vrPraviloIzbPred;

	public VrPraviloIzbPredForm(FormFrame formFrame) {
		super(formFrame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		setWrapper(vrPraviloIzbPred = new VrPraviloIzbPredWrapper());
		vrPraviloIzbPred.setDefaultOrderBy();
	}

	@Override
	public void setDefaultFormFields() {
		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo",
				"Šifra vrste pravila", "", 2, this);
		addFormField(sifVrPraviloFF, vrPraviloIzbPred.sifVrPravilo);
		simpleLayoutAddNewline();

		// The casts below rely on getValueComponent returning a JTextArea for this field; with
		// both settings on, long text breaks between words instead of extending the line sideways.
		FormField dugiOpisVrPraviloFF = new TextAreaFormField(
				"F.dugiOpisVrPravilo", "Dugi opis vrste pravila", "", 0, 0, 20,
				2, 0, 0, 0, 0, 31, 21, this);
		((JTextArea) dugiOpisVrPraviloFF.getValueComponent())
				.setWrapStyleWord(true);
		((JTextArea) dugiOpisVrPraviloFF.getValueComponent())
				.setLineWrap(true);
		addFormField(dugiOpisVrPraviloFF, vrPraviloIzbPred.dugiOpisVrPravilo);
		// Called with 2 here, unlike the single newline after the code field.
		simpleLayoutAddNewline(2);

	}
}
