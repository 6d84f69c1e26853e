/*
 * Builds the grid form for CPOsobaUstFunkcijaGlavaWrapper. It binds five columns, each with a
 * readable Croatian second string such as "Oznaka osobe". It registers the wrapper, osoba and
 * orgJed as fetch fields, which are exactly the objects the columns read through. The constructor
 * sets the wrapper first, binds the columns second and calls addToForm last. Two keys and one
 * number differ from the free form of the same wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPOsobaUstFunkcijaGlavaWrapper;

public class CPOsobaUstFunkcijaGlavaListaForm extends GridForm {
    /**
     * The single wrapper instance that setWrapper holds; every addFormField call reads columns
     * through it.
     */
    protected CPOsobaUstFunkcijaGlavaWrapper cPOsobaUstFunkcijaGlava;

    public CPOsobaUstFunkcijaGlavaListaForm(FormFrame formFrameLocal) {
        super(formFrameLocal);
        // This must precede setDefaultFormFields, which dereferences this.cPOsobaUstFunkcijaGlava
        // and would otherwise find it null.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The field is assigned inside the call argument, so the base form and this field share
        // one wrapper instance.
        this.setWrapper(this.cPOsobaUstFunkcijaGlava =
            new CPOsobaUstFunkcijaGlavaWrapper()
        );
        this.cPOsobaUstFunkcijaGlava.setDefaultOrderBy();
        // Every column below reads either the wrapper itself or its osoba or orgJed member, and
        // these are the three entries listed here.
        this.setFetchFields(new Object[] {
                this.cPOsobaUstFunkcijaGlava,
                this.cPOsobaUstFunkcijaGlava.osoba,
                this.cPOsobaUstFunkcijaGlava.orgJed
            }
        );
    }

    public void setDefaultFormFields() {
        
                // Unlike the free form, every column here passes a non-empty second string; the
                // numbers are 4, 30, 30, 3 and 30.
                FormField oznOsobaFF = new TextFormField(
                        "F.oznOsoba", 
                        "Oznaka osobe",
                        "", 
                        4, 
                        this
                );
                this.addFormField(
                        oznOsobaFF,
                        this.cPOsobaUstFunkcijaGlava.oznOsoba
                );
            
        
                FormField osobaImeOsobaFF = new TextFormField(
                        "F.osobaImeOsoba", 
                        "Ime osobe",
                        "", 
                        30, 
                        this
                );
                this.addFormField(
                        osobaImeOsobaFF,
                        this.cPOsobaUstFunkcijaGlava.osoba.imeOsoba
                );
            
        
                FormField osobaPrezOsobaFF = new TextFormField(
                        "F.osobaPrezOsoba", 
                        "Prezime osobe",
                        "", 
                        30, 
                        this
                );
                this.addFormField(
                        osobaPrezOsobaFF,
                        this.cPOsobaUstFunkcijaGlava.osoba.prezOsoba
                );
            
        
                // The key F.sifOrgjed uses a lower-case j, unlike F.sifOrgJed in the other forms,
                // so the strings are not equal; its number is 3 against 4 in
                // CPOsobaUstFunkcijaGlavaForm.
                FormField sifOrgjedFF = new TextFormField(
                        "F.sifOrgjed", 
                        "Šifra ustanove",
                        "", 
                        3, 
                        this
                );
                this.addFormField(
                        sifOrgjedFF,
                        this.cPOsobaUstFunkcijaGlava.sifOrgJed
                );
            
        
                // The key F.orgjedNazOrgjed likewise differs in case from F.orgJedNazOrgJed, and
                // its number is 30 against 25 in the free form.
                FormField nazOrgjedFF = new TextFormField(
                        "F.orgjedNazOrgjed", 
                        "Naziv ustanove",
                        "", 
                        30, 
                        this
                );
                this.addFormField(
                        nazOrgjedFF,
                        this.cPOsobaUstFunkcijaGlava.orgJed.nazOrgJed
                );
            
        
    }
}
