/*
 * Builds the list variant of the vocational-area form. The wrapper doubles as the fetch source,
 * and nazStruka is declared as the multilingual column. The code and every language's name field
 * are then bound in one pass.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.StrukaMLWrapper;

import java.util.List;

public class StrukaMLListaForm extends MLListaForm {
	protected StrukaMLWrapper struka;

	/**
	 * Stvara formu za unos i manipulaciju strukovnim područjima.
	 */
	public StrukaMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper( struka = new StrukaMLWrapper() );
		setFetchFields( new Object[] { struka } );
		struka.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// ML grupacija polja
		definirajMLListe(
			new String[] { "nazStruka" }
		);

		FormField sifStrukaFF =
			new TextFormField("F.sifStruka", "Šifra strukovnog područja", "", 4, this);
		addFormField(sifStrukaFF, struka.sifStruka);

		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();

		// Fields and wrapper columns are paired by position. Only index 0 is relabelled "Naziv",
		// so the remaining languages keep the labels they were created with.
		for(int i=0; i<ffieldsML.size(); i++) {
			FormField langFF = (FormField)ffieldsML.get(i);
			WrapperField langWf = (WrapperField)wfieldsML.get(i);

			if( i==0 ) langFF.getPreLabel().setText("Naziv");

			addFormField(langFF, langWf);
		}
	}
}
