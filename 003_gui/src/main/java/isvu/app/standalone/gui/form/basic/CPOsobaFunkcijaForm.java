/*
 * Builds a single-record form for one CPOsobaFunkcija record. The constructor creates the wrapper,
 * binds seven text fields to its members and to members of the related osoba and CPFunkcijaUISVU
 * wrappers, then calls addToForm. All labels are empty strings, and each field is followed by a
 * simpleLayoutAddNewline call.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPOsobaFunkcijaWrapper;

public class CPOsobaFunkcijaForm extends FreeForm {
	
	/**
	 * Set only by setDefaultWrapper. The same object is the form's wrapper and the source of every
	 * field binding.
	 */
	protected CPOsobaFunkcijaWrapper cPOsobaFunkcija;
	
    public CPOsobaFunkcijaForm(FormFrame frame) {
    	super(frame);
    	// setDefaultWrapper must run before setDefaultFormFields, which dereferences
    	// cPOsobaFunkcija and would otherwise throw a NullPointerException.
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    }
    
    public void setDefaultWrapper() {
    	setWrapper(cPOsobaFunkcija = new CPOsobaFunkcijaWrapper());  
    	cPOsobaFunkcija.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
    	FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "", 4, this);  
	    addFormField(oznOsobaFF, cPOsobaFunkcija.oznOsoba);  
	    simpleLayoutAddNewline();
    	FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "", 30, this);  
	    addFormField(osobaImeOsobaFF, cPOsobaFunkcija.osoba.imeOsoba);  
	    simpleLayoutAddNewline();
    	FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "", 30, this);  
	    addFormField(osobaPrezOsobaFF, cPOsobaFunkcija.osoba.prezOsoba);  
	    simpleLayoutAddNewline();
    	FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "", "", 2, this);  
	    addFormField(osobaSifAkStupFF, cPOsobaFunkcija.osoba.sifAkStup);  
	    simpleLayoutAddNewline();
    	FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "", "", 4, this);  
	    addFormField(osobaSifStrucniNazivFF, cPOsobaFunkcija.osoba.sifStrucniNaziv);  
	    simpleLayoutAddNewline();
    	// The function code is followed by its description from the related CPFunkcijaUISVU
    	// wrapper, just as oznOsoba is followed by the osoba fields.
    	FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU", "", "", 3, this);  
	    addFormField(sifFunkcijaUISVUFF, cPOsobaFunkcija.sifFunkcijaUISVU);  
	    simpleLayoutAddNewline();
    	FormField CPFunkcijaUISVUOpisFunkcijaUISVUFF = new TextFormField("F.CPFunkcijaUISVUOpisFunkcijaUISVU", "", "", 15, this);  
	    addFormField(CPFunkcijaUISVUOpisFunkcijaUISVUFF, cPOsobaFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU);  
	    simpleLayoutAddNewline();
    }
    
}
