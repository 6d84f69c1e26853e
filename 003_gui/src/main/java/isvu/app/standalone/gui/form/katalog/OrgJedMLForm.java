/*
 * Extends the default multilingual form by appending, below a graphic line and a heading, a name
 * field for each non-default language, each enabled for input, update and query.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.common.RowWrapperML;

import java.util.List;

/**
 * Forma za pregled kataloga organizacijske jedinice, višejezična verzija.
 */
public class OrgJedMLForm extends OrgJedDefaultMLForm {	

	public OrgJedMLForm(FormFrame frame) {
		super(frame);
	}

	@Override
	public void setDefaultWrapper() {
		super.setDefaultWrapper();
	}	
	
	@Override
	public void setDefaultFormFields() {
		super.setDefaultFormFields();
		
		simpleLayoutAddNewline();

		addGraphicLine(13, 2, 46);

		simpleLayoutAddNewline();

		List wfieldsML = ((RowWrapperML) (Object) wrapper).getWfieldsML();
		
		// naslov i polja naziva na ostalim jezicima
		dodajNaslovOstalihJezika(14, 18, 25 ,
								 "Naziv ustrojstvene jedinice na ostalim jezicima");

		// Starts at 1 because the superclass already placed the default-language field at index 0;
		// each field is paired by index with its wrapper field and given its own line.
		for(int i = 1; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField) ffieldsML.get(i);			
			WrapperField otherLangWf = (WrapperField) wfieldsML.get(i);
			
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
			
			simpleLayoutAddNewline();
		}
		
	}
}
