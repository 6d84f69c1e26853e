/*
 * Builds the list view of the multilingual county catalog. The wrapper is registered as the data
 * source and fetch field. The code and Predbroj columns come first, then one name column per
 * language, paired by index with getWfieldsML.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.ZupanijaMLWrapper;

import java.util.List;

/** Swingorijentirana klasa koja predstavlja multijezicni katalog županija. */
public class ZupanijaMLListaForm extends MLListaForm {

	protected ZupanijaMLWrapper zupanija;
	
	public ZupanijaMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(zupanija = new ZupanijaMLWrapper());
		setFetchFields(new Object[] {zupanija});
		zupanija.setDefaultOrderBy();		
	}
	
	
	public void setDefaultFormFields() {
		// The translated column nazZupanija is named here. Every ffieldsML entry, index 0
		// included, is bound to the wrapper field at the same index as a plain column, and only
		// the first is relabelled.
		definirajMLListe(new String[] {"nazZupanija"});
		
		//*********************************** polja koja nisu vezana uz prijevode
		FormField sifZupanijaFF = new TextFormField("F.sifZupanija", "Šifra županije", "", 4, this);
		addFormField(sifZupanijaFF, zupanija.sifZupanija);
		
		// Predbroj follows the code as a second untranslated column with no line break, since the
		// list view adds no layout newlines.
		FormField predbrojFF = new TextFormField("F.predbroj", "Predbroj", "", 4, this);
		addFormField(predbrojFF, zupanija.predbroj);

		//****************************************** Wrapper polja vezana uz jezike
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		for (int i=0; i<ffieldsML.size(); i++) {
			FormField langFF = (FormField) ffieldsML.get(i);
			WrapperField langWf = (WrapperField) wfieldsML.get(i);
			if (i ==0) langFF.getPreLabel().setText("Naziv");
			addFormField(langFF, langWf);
		}
	}

}
