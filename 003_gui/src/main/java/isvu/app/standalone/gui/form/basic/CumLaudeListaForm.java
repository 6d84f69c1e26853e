/*
 * Builds a grid form over a CumLaudeWrapper with the same two fields as CumLaudeForm. It sets no
 * layout newlines, and the fetch-field list holds only the wrapper. The constructor order matters:
 * the bindings read cumLaude, which setDefaultWrapper fills.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CumLaudeWrapper;

/**
 * Sifrarnik pohvala završetka studija.
 */
public class CumLaudeListaForm extends GridForm {

	protected CumLaudeWrapper cumLaude;

	public CumLaudeListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();

		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		
		// Creating and storing the wrapper in one expression keeps cumLaude identical to the
		// registered wrapper.
		setWrapper(cumLaude = new CumLaudeWrapper());

		cumLaude.setDefaultOrderBy();
		
		// The list has only cumLaude, because every field binds to that wrapper's own columns.
		setFetchFields(
			new Object[] {
				cumLaude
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
		addFormField(oznCumLaudeFF, cumLaude.oznCumLaude);
		
		FormField latNazCumLaudeFF =
			new TextFormField(
				"F.latNazCumLaude",
				"Latinski naziv pohvale",
				"",
				15,
				this);
		addFormField(latNazCumLaudeFF, cumLaude.latNazCumLaude);
		
	}
}
