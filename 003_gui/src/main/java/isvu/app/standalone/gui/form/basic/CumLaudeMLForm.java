/*
 * Builds a free-layout form over a CumLaudeMLWrapper. It has three text fields: oznCumLaude,
 * oznJezik and nazCumLaude, each followed by simpleLayoutAddNewline. setDefaultWrapper has to run
 * first, since each binding reads a column of cumLaudeML.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CumLaudeMLWrapper;

/**
 * Sifrarnik pohvala završetka studija.
 */
public class CumLaudeMLForm extends FreeForm {

	protected CumLaudeMLWrapper cumLaudeML;

	public CumLaudeMLForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		
		// The wrapper is stored in cumLaudeML and registered in one expression, so the bindings
		// below use the registered object.
		setWrapper(cumLaudeML = new CumLaudeMLWrapper());

		cumLaudeML.setDefaultOrderBy();

	}

	public void setDefaultFormFields() {
		
		FormField oznCumLaudeFF =
			new TextFormField(
				"F.oznCumLaude",
				"Oznaka pohvale",
				"",
				2,
				this);
		addFormField(oznCumLaudeFF, cumLaudeML.oznCumLaude);
		simpleLayoutAddNewline();
		
		// oznJezik sits between the shared oznCumLaude column and the name, as the second of the
		// three fields.
		FormField oznJezikFF =
			new TextFormField(
				"F.oznJezik",
				"Oznaka jezika",
				"",
				2,
				this);
		addFormField(oznJezikFF, cumLaudeML.oznJezik);
		simpleLayoutAddNewline();
		
		FormField nazCumLaudeFF =
			new TextFormField(
				"F.nazCumLaude",
				"Naziv pohvale",
				"",
				30,
				this);
		addFormField(nazCumLaudeFF, cumLaudeML.nazCumLaude);
		simpleLayoutAddNewline();
		
	}
}
