/*
 * Shows a CPTecajWrapper record in a free form: the application name with its description taken
 * from the attached _application record, the course start and end dates, and a location
 * description. The constructor creates the wrapper before the fields, because each field binds to
 * one of its members. Fields are laid out row by row, with simpleLayoutAddNewline starting each
 * new line.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPTecajWrapper;

public class CPTecajForm extends FreeForm {

	protected CPTecajWrapper cPTecaj;
	
    public CPTecajForm(FormFrame frame) {
    	super(frame);
    	
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    }
    
	public void setDefaultWrapper() {
		setWrapper(this.cPTecaj = new CPTecajWrapper());
		cPTecaj.setDefaultOrderBy();
	}

    public void setDefaultFormFields() {    	
    	FormField appNameFF = new TextFormField("F.appName", "Aplikacija", "", 15, this);
    	addFormField(appNameFF, cPTecaj.appName);    	

    	// The empty label lets this field sit beside the application name as its unlabelled
    	// continuation, showing the _application record's description.
    	FormField appDescriptionFF = new TextFormField("F.appDescription", "", "", 20, this);
    	addFormField(appDescriptionFF, cPTecaj._application.appDescription);    	
    	
		simpleLayoutAddNewline();
		
    	FormField datumTecajOdFF = new TextFormField("F.datumTecajOd", "Početak tečaja", "", 7, this);
    	addFormField(datumTecajOdFF, cPTecaj.datumTecajOd);

    	simpleLayoutAddSpaces(1);

    	FormField datumTecajDoFF = new TextFormField("F.datumTecajDo", "Kraj tečaja", "", 7, this);
    	addFormField(datumTecajDoFF, cPTecaj.datumTecajDo);
    	  
    	simpleLayoutAddNewline();
    	
    	FormField opisMjestoTecajFF = new TextFormField("F.opisMjestoTecaj", "Opis mjesta održavanja tečaja", "", 30, this);
    	addFormField(opisMjestoTecajFF, cPTecaj.opisMjestoTecaj);

    	simpleLayoutAddNewline();
    }
}
