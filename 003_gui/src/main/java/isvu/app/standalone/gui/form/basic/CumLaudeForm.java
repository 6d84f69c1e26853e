/*
 * Builds a free-layout form over a CumLaudeWrapper with two text fields, oznCumLaude and
 * latNazCumLaude. Each field is followed by simpleLayoutAddNewline. The constructor creates the
 * wrapper before the fields, because both bindings dereference cumLaude.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CumLaudeWrapper;

/**
 * Sifrarnik pohvala završetka studija.
 */
public class CumLaudeForm extends FreeForm {

	protected CumLaudeWrapper cumLaude;

	public CumLaudeForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		
		// Assigning inside setWrapper makes cumLaude and the form's wrapper the same instance for
		// the bindings below.
		setWrapper(cumLaude = new CumLaudeWrapper());

		cumLaude.setDefaultOrderBy();

	}

	public void setDefaultFormFields() {
		
		FormField oznCumLaudeFF =
			new TextFormField(
				"F.oznCumLaude",
				"Oznaka pohvale",
				"",
				2,
				this);
		addFormField(oznCumLaudeFF, cumLaude.oznCumLaude);
		// Every field here is followed by simpleLayoutAddNewline, including the last one.
		simpleLayoutAddNewline();
		
		FormField latNazCumLaudeFF =
			new TextFormField(
				"F.latNazCumLaude",
				"Latinski naziv pohvale",
				"",
				15,
				this);
		addFormField(latNazCumLaudeFF, cumLaude.latNazCumLaude);
		simpleLayoutAddNewline();
		
	}
}
