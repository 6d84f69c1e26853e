/*
 * Builds the list view of the multilingual occupation catalog. It registers the wrapper as the
 * fetch field and adds the code column, then one column per translated name, pairing ffieldsML and
 * getWfieldsML by index.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.ZanimanjeMLWrapper;

import java.util.List;

/** Swingorijentirana klasa koja predstavlja multijezicni katalog zanimanja. */
public class ZanimanjeMLListaForm extends MLListaForm {

	protected ZanimanjeMLWrapper zanimanje;
	
	public ZanimanjeMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(zanimanje = new ZanimanjeMLWrapper());
		setFetchFields(new Object[] {zanimanje});
		zanimanje.setDefaultOrderBy();		
	}
	
	
	public void setDefaultFormFields() {
		// The name column nazZanimanje is passed here, and the list form does not set field
		// lengths. All language entries, from index 0, become plain columns, and only the first is
		// relabelled to Naziv.
		definirajMLListe(new String[] {"nazZanimanje"});
		
		//*********************************** polja koja nisu vezana uz prijevode
		FormField sifZanimanjeFF = new TextFormField("F.sifZanimanje", "Šifra zanimanja", "", 4, this);
		addFormField(sifZanimanjeFF, zanimanje.sifZanimanje);

		//****************************************** Wrapper polja vezana uz jezike
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		for (int i=0; i<ffieldsML.size(); i++) {
			FormField langFF = (FormField) ffieldsML.get(i);
			WrapperField langWf = (WrapperField) wfieldsML.get(i);
			// The first column's label is shortened because in a list view the column context
			// already gives the catalog.
			if (i ==0) langFF.getPreLabel().setText("Naziv");
			addFormField(langFF, langWf);
		}
	}

}
