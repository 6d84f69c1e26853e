/*
 * Builds the list view of the multilingual study-type catalog. The wrapper is the source of data
 * and is also registered as the single fetch field. The code column is added first, followed by
 * one column per language.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.katalog.VrStudijMLWrapper;

import java.util.List;

/** Swingorijentirana klasa koja predstavlja multijezicni katalog vrste studija. */
public class VrStudijMLListaForm extends MLListaForm {

	protected VrStudijMLWrapper vrStudijWrapper;
	
	public VrStudijMLListaForm(FormFrame frame) {
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(vrStudijWrapper = new VrStudijMLWrapper());
		setFetchFields(new Object[] {vrStudijWrapper});
		vrStudijWrapper.setDefaultOrderBy();		
	}
	
	
	public void setDefaultFormFields() {
		// Here the translated column is named explicitly. The loop below binds every language
		// entry, index 0 included, to the wrapper field at the same index, without the enable
		// flags or line breaks the edit form uses. Only the first column's label is shortened to
		// Naziv.
		definirajMLListe(new String[] {"nazVrStudij"});
		
		//*********************************** polja koja nisu vezana uz prijevode
		FormField oznVrStudijFF = new TextFormField("F.oznVrStudij", "Oznaka vrste studija", "", 2, this);
		addFormField(oznVrStudijFF, vrStudijWrapper.oznVrStudij);

		//****************************************** Wrapper polja vezana uz jezike
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		for (int i=0; i<ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			if (i ==0) otherLangFF.getPreLabel().setText("Naziv");
			addFormField(otherLangFF, otherLangWf);
		}
	}

}
