/*
 * Builds the list view of the multilingual health-insurance catalog. The wrapper is set as the
 * data source and as the fetch field. The code column comes first, then one description column per
 * language, paired by index with getWfieldsML.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.ZdravOsigMLWrapper;

import java.util.List;

/** Swingorijentirana klasa koja predstavlja multijezicni katalog zdravstvenih osiguranja. */

public class ZdravOsigMLListaForm extends MLListaForm {

	protected ZdravOsigMLWrapper zdravOsig;
	
	public ZdravOsigMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(zdravOsig = new ZdravOsigMLWrapper());
		setFetchFields(new Object[] {zdravOsig});
		zdravOsig.setDefaultOrderBy();		
	}
	
	
	public void setDefaultFormFields() {
		// The translated column nazZdravOsig is named here. Each ffieldsML entry from index 0
		// becomes a column bound to the same-index wrapper field, without enable flags or line
		// breaks.
		definirajMLListe(new String[] {"nazZdravOsig"});
		
		//*********************************** polja koja nisu vezana uz prijevode
		FormField sifZdravOsigFF = new TextFormField("F.sifZdravOsig", "Šifra zdravstvenog osiguranja", "", 4, this);
		addFormField(sifZdravOsigFF, zdravOsig.sifZdravOsig);

		//****************************************** Wrapper polja vezana uz jezike
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		for (int i=0; i<ffieldsML.size(); i++) {
			FormField langFF = (FormField) ffieldsML.get(i);
			WrapperField langWf = (WrapperField) wfieldsML.get(i);
			// Only the first column is relabelled, and here it is Opis, matching the description
			// label used on the edit form.
			if (i ==0) langFF.getPreLabel().setText("Opis");
			addFormField(langFF, langWf);
		}
	}

}
