/*
 * Shows the list of exchange types from VrRazmjenaML2Wrapper. The constructor first sets the
 * wrapper, then binds the fields that read it, then lays out the form. The fields are a
 * two-character code and one name field for each language.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.stud.VrRazmjenaML2Wrapper;

import java.util.List;

public class VrRazmjenaMLListaForm extends MLListaForm {
	/**
	 * Object-Relational mapper (OR mapper).
	 */
	protected VrRazmjenaML2Wrapper vrRazmjena;

	public VrRazmjenaMLListaForm(FormFrame frame) {
		super(frame);
		
		setDefaultWrapper();
		setDefaultFormFields();
		
		addToForm();
	}
	
	public void setDefaultWrapper() {
		setWrapper(vrRazmjena = new VrRazmjenaML2Wrapper());
		setFetchFields(new Object[]{vrRazmjena});
		vrRazmjena.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		definirajMLListe(new String[] {
			"nazVrRazmjena"
		});
		
		FormField sifVrRazmjenaFF = new TextFormField("F.sifVrRazmjena", "Šifra vrste razmjene", "", 2, this);
		addFormField(sifVrRazmjenaFF, vrRazmjena.sifVrRazmjena);
		
		List wfieldsML = ((RowWrapperML) wrapper).getWfieldsML();
		
		// ffieldsML and wfieldsML are read with the same index, so the i-th language form field is
		// bound to the i-th wrapper field. Both lists must therefore be in the same order, and the
		// wrapper list must be at least as long.
		for(int i = 0; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			
			// Only the first language's field has its label changed, to "Naziv".
			if(i == 0) {
				otherLangFF.getPreLabel().setText("Naziv");
			}
			
			addFormField(otherLangFF, otherLangWf);
		}
	}
}
