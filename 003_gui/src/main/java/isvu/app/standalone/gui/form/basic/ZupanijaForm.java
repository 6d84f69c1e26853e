/*
 * Builds a free-layout edit form for a ZupanijaWrapper record with three text fields, each
 * followed by simpleLayoutAddNewline. As in the grid variant, the constructor must set the wrapper
 * before binding fields, because setDefaultFormFields dereferences zupanija.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZupanijaWrapper;

public class ZupanijaForm extends FreeForm {
	
	/**
	 * Assigned inside setWrapper's argument, so this field and the form's wrapper are one object.
	 */
	protected ZupanijaWrapper zupanija;
	
	public ZupanijaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
	    addToForm();	    
	}
	
	@Override
	public void setDefaultWrapper() {
		// Unlike the grid forms, this one makes no setFetchFields call.
		setWrapper(zupanija = new ZupanijaWrapper());
		
		zupanija.setDefaultOrderBy();
	}
	
	@Override
	public void setDefaultFormFields() {
		FormField sifZupanijaFF = new TextFormField("F.sifZupanija","Šifra županije","", 3, this);
		addFormField(sifZupanijaFF, zupanija.sifZupanija);
		simpleLayoutAddNewline();
		
		FormField nazZupanijaFF = new TextFormField("F.nazZupanija","Naziv županije","", 30, this);
		addFormField(nazZupanijaFF, zupanija.nazZupanija);
		simpleLayoutAddNewline();
		
		FormField predbrojFF = new TextFormField("F.predbroj","Predbroj","", 3, this);
		addFormField(predbrojFF, zupanija.predbroj);
		simpleLayoutAddNewline();
	}
	
}
