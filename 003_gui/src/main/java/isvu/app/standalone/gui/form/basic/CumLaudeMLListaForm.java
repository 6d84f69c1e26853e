/*
 * Builds a grid form over a CumLaudeMLWrapper with the same three fields as CumLaudeMLForm, in the
 * same order, without layout newlines. The fetch-field list contains just the wrapper. The
 * constructor order matters because the bindings dereference cumLaudeML.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CumLaudeMLWrapper;

/**
 * Sifrarnik pohvala završetka studija.
 */
public class CumLaudeMLListaForm extends GridForm {

	protected CumLaudeMLWrapper cumLaudeML;

	public CumLaudeMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		
		// Assigning inside setWrapper keeps cumLaudeML as the form's own wrapper instance.
		setWrapper(cumLaudeML = new CumLaudeMLWrapper());

		cumLaudeML.setDefaultOrderBy();
		
		// Only cumLaudeML is listed, because all three fields bind to its own columns.
		setFetchFields(
			new Object[] {
				cumLaudeML
			});
		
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
		
		FormField oznJezikFF =
			new TextFormField(
				"F.oznJezik",
				"Oznaka jezika",
				"",
				2,
				this);
		addFormField(oznJezikFF, cumLaudeML.oznJezik);
		
		FormField nazCumLaudeFF =
			new TextFormField(
				"F.nazCumLaude",
				"Naziv pohvale",
				"",
				30,
				this);
		addFormField(nazCumLaudeFF, cumLaudeML.nazCumLaude);
		
	}
}
