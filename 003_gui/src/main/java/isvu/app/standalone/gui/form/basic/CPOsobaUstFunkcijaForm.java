/*
 * Builds a free-layout form over a CPOsobaUstFunkcijaWrapper with seven text fields. The fields
 * come from the wrapper itself and from its osoba, orgJed and CPFunkcijaUISVU members. The
 * constructor runs wrapper setup, field binding and addToForm in that order. The sifOrgJed and
 * nazOrgJed fields share one layout line, and every other field gets its own.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPOsobaUstFunkcijaWrapper;

public class CPOsobaUstFunkcijaForm extends FreeForm {
    /**
     * Shared with the base form via setWrapper; all bindings dereference it.
     */
    protected CPOsobaUstFunkcijaWrapper cPOsobaUstFunkcija;

    public CPOsobaUstFunkcijaForm(FormFrame formFrameLocal) {
        super(formFrameLocal);
        // This must precede setDefaultFormFields, which reads this.cPOsobaUstFunkcija and would
        // hit null otherwise.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The field is assigned inside the argument, so setWrapper and the field end up holding
        // one object.
        this.setWrapper(this.cPOsobaUstFunkcija = new CPOsobaUstFunkcijaWrapper());
        this.cPOsobaUstFunkcija.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "",
            4, this);
        this.addFormField(oznOsobaFF,
            this.cPOsobaUstFunkcija.oznOsoba);
        simpleLayoutAddNewline();
		
        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "",
            30, this);
        this.addFormField(osobaImeOsobaFF,
            this.cPOsobaUstFunkcija.osoba.imeOsoba);
        simpleLayoutAddNewline();
		
        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "",
            30, this);
        this.addFormField(osobaPrezOsobaFF,
            this.cPOsobaUstFunkcija.osoba.prezOsoba);
        simpleLayoutAddNewline();
		
        // This field alone carries the second string Ustanova. Because no simpleLayoutAddNewline
        // follows it, the nazOrgJed field is added directly after it, and the tooltips Šifra and
        // Naziv tell the pair apart.
        FormField sifsifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "",
            4, this);
        this.addFormField(sifsifOrgJedFF,
            this.cPOsobaUstFunkcija.sifOrgJed);
			sifsifOrgJedFF.setDefaultToolTip("Šifra");

		
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "",
            25, this);
        this.addFormField(orgJedNazOrgJedFF,
            this.cPOsobaUstFunkcija.orgJed.nazOrgJed);
		  orgJedNazOrgJedFF.setDefaultToolTip("Naziv");

        simpleLayoutAddNewline();
		
        // The code comes from the wrapper's own column, while the next field reads
        // opisFunkcijaUISVU through CPFunkcijaUISVU; its number is 3 here but 15 in
        // CPOsobaUstFunkcijaListaForm.
        FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU", "", "",
            3, this);
        this.addFormField(sifFunkcijaUISVUFF,
            this.cPOsobaUstFunkcija.sifFunkcijaUISVU);
        simpleLayoutAddNewline();
		
        FormField CPFunkcijaUISVUOpisFunkcijaUISVUFF = new TextFormField("F.CPFunkcijaUISVUOpisFunkcijaUISVU", "", "",
            15, this);
        this.addFormField(CPFunkcijaUISVUOpisFunkcijaUISVUFF,
            this.cPOsobaUstFunkcija.CPFunkcijaUISVU.opisFunkcijaUISVU);
        simpleLayoutAddNewline();
		
    }
}
