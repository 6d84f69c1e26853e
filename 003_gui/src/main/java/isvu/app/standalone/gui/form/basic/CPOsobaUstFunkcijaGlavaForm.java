/*
 * Builds a free-layout form over a CPOsobaUstFunkcijaGlavaWrapper with five text fields, each on
 * its own line. The fields read the wrapper's own oznOsoba and sifOrgJed plus columns reached
 * through osoba and orgJed. It has no CPFunkcijaUISVU fields, and it labels the orgJed name with
 * the string "Naziv ustanove" instead of tooltips.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPOsobaUstFunkcijaGlavaWrapper;

public class CPOsobaUstFunkcijaGlavaForm extends FreeForm {
    /**
     * Shared with the base form through setWrapper and read by every binding.
     */
    protected CPOsobaUstFunkcijaGlavaWrapper cPOsobaUstFunkcijaGlava;

    public CPOsobaUstFunkcijaGlavaForm(FormFrame formFrameLocal) {
        super(formFrameLocal);
        // This must precede setDefaultFormFields, which dereferences this.cPOsobaUstFunkcijaGlava.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment happens before setWrapper receives the value, so both refer to one
        // instance.
        this.setWrapper(this.cPOsobaUstFunkcijaGlava = new CPOsobaUstFunkcijaGlavaWrapper());
        this.cPOsobaUstFunkcijaGlava.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "",
            4, this);
        this.addFormField(oznOsobaFF,
            this.cPOsobaUstFunkcijaGlava.oznOsoba);
        simpleLayoutAddNewline();
		
        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "",
            30, this);
        this.addFormField(osobaImeOsobaFF,
            this.cPOsobaUstFunkcijaGlava.osoba.imeOsoba);
        simpleLayoutAddNewline();
		
        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "",
            30, this);
        this.addFormField(osobaPrezOsobaFF,
            this.cPOsobaUstFunkcijaGlava.osoba.prezOsoba);
        simpleLayoutAddNewline();
		
        // Unlike CPOsobaUstFunkcijaForm, a newline follows here, so the orgJed name sits on its
        // own line and carries the text "Naziv ustanove" rather than a tooltip.
        FormField sifsifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "",
            4, this);
        this.addFormField(sifsifOrgJedFF,
            this.cPOsobaUstFunkcijaGlava.sifOrgJed);
        simpleLayoutAddNewline();
		
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustanove", "",
            25, this);
        this.addFormField(orgJedNazOrgJedFF,
            this.cPOsobaUstFunkcijaGlava.orgJed.nazOrgJed);
        simpleLayoutAddNewline();
		
    }
}
