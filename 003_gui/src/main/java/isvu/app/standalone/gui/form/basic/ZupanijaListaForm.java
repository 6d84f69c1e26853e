/*
 * Lists ZupanijaWrapper rows in a grid with code, name and predbroj columns. It mirrors
 * ZupanijaForm but has no layout newlines and adds a fetch list. The constructor order of wrapper,
 * then fields, then addToForm is required because field binding reads zupanija.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZupanijaWrapper;

public class ZupanijaListaForm extends GridForm {
	
	protected ZupanijaWrapper zupanija;
	
	public ZupanijaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		setWrapper(zupanija = new ZupanijaWrapper());
		
		zupanija.setDefaultOrderBy();
		setFetchFields(new Object[]{
				zupanija
			});
	}
	
	@Override
	public void setDefaultFormFields() {
		// The numeric argument is 15 here and 3 in ZupanijaForm for the same field, because the
		// two forms set it independently.
		FormField sifZupanijaFF = new TextFormField("F.sifZupanija","Šifra županije","", 15, this);
		addFormField(sifZupanijaFF, zupanija.sifZupanija);
		
		FormField nazZupanijaFF = new TextFormField("F.nazZupanija","Naziv županije","", 30, this);
		addFormField(nazZupanijaFF, zupanija.nazZupanija);
		
		FormField predbrojFF = new TextFormField("F.predbroj","Predbroj","", 10, this);
		addFormField(predbrojFF, zupanija.predbroj);
	}
}
