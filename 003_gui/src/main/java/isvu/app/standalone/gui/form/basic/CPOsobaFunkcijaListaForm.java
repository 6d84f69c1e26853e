/*
 * Builds the grid counterpart of CPOsobaFunkcijaForm. It has the same seven fields with the same
 * keys, empty labels and numbers, but registers them without layout newline calls. It also
 * registers the related wrappers as fetch fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPOsobaFunkcijaWrapper;

public class CPOsobaFunkcijaListaForm extends GridForm {
	
	protected CPOsobaFunkcijaWrapper cPOsobaFunkcija;
	
    public CPOsobaFunkcijaListaForm(FormFrame frame) {
    	super(frame);
    	// The wrapper and fetch fields must exist before setDefaultFormFields binds form fields to
    	// members of cPOsobaFunkcija.
    	setDefaultWrapper();
    	setDefaultFormFields();
    	addToForm();
    }
    
    public void setDefaultWrapper() {
    	setWrapper(cPOsobaFunkcija = new CPOsobaFunkcijaWrapper());  
    	cPOsobaFunkcija.setDefaultOrderBy();
	    // Lists the main wrapper plus osoba and CPFunkcijaUISVU, the two related wrappers whose
	    // members are bound below. Keep it in step with those dotted paths.
	    setFetchFields(new Object[] {cPOsobaFunkcija, cPOsobaFunkcija.osoba, cPOsobaFunkcija.CPFunkcijaUISVU});
    }
    
    public void setDefaultFormFields() {
    	FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "", 4, this);  
	    addFormField(oznOsobaFF, cPOsobaFunkcija.oznOsoba);  
    	FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "", 30, this);  
	    addFormField(osobaImeOsobaFF, cPOsobaFunkcija.osoba.imeOsoba);  
    	FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "", 30, this);  
	    addFormField(osobaPrezOsobaFF, cPOsobaFunkcija.osoba.prezOsoba);  
    	FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "", "", 2, this);  
	    addFormField(osobaSifAkStupFF, cPOsobaFunkcija.osoba.sifAkStup);  
    	FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "", "", 4, this);  
	    addFormField(osobaSifStrucniNazivFF, cPOsobaFunkcija.osoba.sifStrucniNaziv);  
    	FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU", "", "", 3, this);  
	    addFormField(sifFunkcijaUISVUFF, cPOsobaFunkcija.sifFunkcijaUISVU);  
    	FormField CPFunkcijaUISVUOpisFunkcijaUISVUFF = new TextFormField("F.CPFunkcijaUISVUOpisFunkcijaUISVU", "", "", 15, this);  
	    addFormField(CPFunkcijaUISVUOpisFunkcijaUISVUFF, cPOsobaFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU);  
    }
    
}
