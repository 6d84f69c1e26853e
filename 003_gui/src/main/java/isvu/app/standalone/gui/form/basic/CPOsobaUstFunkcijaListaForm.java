/*
 * Builds the grid form over a CPOsobaUstFunkcijaWrapper. It has the same seven bindings and keys
 * as CPOsobaUstFunkcijaForm, without line breaks. It lists the wrapper and its osoba, orgJed and
 * CPFunkcijaUISVU members as fetch fields. The constructor keeps the usual order of wrapper,
 * columns, addToForm.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPOsobaUstFunkcijaWrapper;

public class CPOsobaUstFunkcijaListaForm extends GridForm {
    /**
     * The one wrapper instance shared with the base form; all bindings read through it.
     */
    protected CPOsobaUstFunkcijaWrapper cPOsobaUstFunkcija;

    public CPOsobaUstFunkcijaListaForm(FormFrame formFrameLocal) {
        super(formFrameLocal);
        // This must run before setDefaultFormFields, which dereferences this.cPOsobaUstFunkcija.
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    public void setDefaultWrapper() {
        this.setWrapper(this.cPOsobaUstFunkcija = new CPOsobaUstFunkcijaWrapper());
        this.cPOsobaUstFunkcija.setDefaultOrderBy();
        // Each member the columns read through appears here, including CPFunkcijaUISVU for the
        // opisFunkcijaUISVU column.
        this.setFetchFields(new Object[] {this.cPOsobaUstFunkcija,this.cPOsobaUstFunkcija.osoba,this.cPOsobaUstFunkcija.orgJed,this.cPOsobaUstFunkcija.CPFunkcijaUISVU});
    }

    public void setDefaultFormFields() {
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "", 4, this);
        this.addFormField(oznOsobaFF,this.cPOsobaUstFunkcija.oznOsoba);
		
        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "", 30, this);
        this.addFormField(osobaImeOsobaFF,this.cPOsobaUstFunkcija.osoba.imeOsoba);
		
        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "", 30, this);
        this.addFormField(osobaPrezOsobaFF,this.cPOsobaUstFunkcija.osoba.prezOsoba);
		
        // The second string Ustanova and the tooltips Šifra and Naziv repeat the free form, so the
        // code and name columns are told apart by tooltip.
        FormField sifsifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "", 4, this);
        this.addFormField(sifsifOrgJedFF,this.cPOsobaUstFunkcija.sifOrgJed);
							sifsifOrgJedFF.setDefaultToolTip("Šifra");


        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 25, this);
        this.addFormField(orgJedNazOrgJedFF,this.cPOsobaUstFunkcija.orgJed.nazOrgJed);
					   orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		
        // The number 15 here differs from the 3 used for the same key in CPOsobaUstFunkcijaForm;
        // the two forms hold independent literals.
        FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU", "", "", 15, this);
        this.addFormField(sifFunkcijaUISVUFF,this.cPOsobaUstFunkcija.sifFunkcijaUISVU);
		
        FormField CPFunkcijaUISVUOpisFunkcijaUISVUFF = new TextFormField("F.CPFunkcijaUISVUOpisFunkcijaUISVU", "", "", 15, this);
        this.addFormField(CPFunkcijaUISVUOpisFunkcijaUISVUFF,this.cPOsobaUstFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU);
		
    }
}
