/*
 * Builds the list variant of the housing-status form. The wrapper is also the fetch source, and
 * nazStatStan is declared as the multilingual column. The code and every language's description
 * field are bound in a single pass with no line breaks.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.StatStanMLWrapper;

import java.util.List;

/**
 *
 * Forma za unos i manipulaciju statusima stanovanja.
 */
public class StatStanMLListaForm extends MLListaForm {
	protected StatStanMLWrapper statStan;

	/**
	 * Stvara formu za unos i manipulaciju statusima stanovanja.
	 */
	public StatStanMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper( statStan = new StatStanMLWrapper() );
		setFetchFields( new Object[] { statStan } );
		statStan.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// ML grupacija polja
		definirajMLListe(
			new String[] { "nazStatStan" }
		);

		FormField sifStatStanFF =
			new TextFormField("F.sifStatStan", "Šifra statusa stanovanja", "", 4, this);
		addFormField(sifStatStanFF, statStan.sifStatStan);

		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

		// Fields and wrapper columns are paired by position. Only index 0, the first language,
		// gets the short label "Opis"; the rest keep their own labels.
		for(int i=0; i<ffieldsML.size(); i++) {
			FormField langFF = (FormField)ffieldsML.get(i);
			WrapperField langWf = (WrapperField)wfieldsML.get(i);

			if( i==0 ) langFF.getPreLabel().setText("Opis");

			addFormField(langFF, langWf);
		}
	}
}
