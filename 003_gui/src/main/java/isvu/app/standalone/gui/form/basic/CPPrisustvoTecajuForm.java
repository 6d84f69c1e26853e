/*
 * Builds a free-layout form over a CPPrisustvoTecajuWrapper with nine text fields, one per line.
 * Five fields come through the wrapper's osoba member and three from the wrapper's own columns.
 * The ninth, together with the place text, is read through its CPTecaj member. The constructor
 * runs wrapper setup before field binding, since every binding dereferences the wrapper field, and
 * calls addToForm last.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.CPPrisustvoTecajuWrapper;

public class CPPrisustvoTecajuForm extends FreeForm {
    /**
     * Shared with the base form via setWrapper and read by every addFormField call below.
     */
    protected CPPrisustvoTecajuWrapper cPPrisustvoTecaju;

    public CPPrisustvoTecajuForm(FormFrame formFrameLocal) {
        super(formFrameLocal);
        // This must come first: setDefaultFormFields reads this.cPPrisustvoTecaju, which stays
        // null until this runs.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment completes before setWrapper receives the value, so both point at one
        // instance.
        this.setWrapper(this.cPPrisustvoTecaju = new CPPrisustvoTecajuWrapper());
        this.cPPrisustvoTecaju.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "",
            4, this);
        this.addFormField(oznOsobaFF,
            this.cPPrisustvoTecaju.oznOsoba);
        simpleLayoutAddNewline();
		
        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "", "",
            30, this);
        this.addFormField(osobaImeOsobaFF,
            this.cPPrisustvoTecaju.osoba.imeOsoba);
        simpleLayoutAddNewline();
		
        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "", "",
            30, this);
        this.addFormField(osobaPrezOsobaFF,
            this.cPPrisustvoTecaju.osoba.prezOsoba);
        simpleLayoutAddNewline();
		
        FormField osobaSifAkStupFF = new TextFormField("F.osobaSifAkStup", "", "",
            2, this);
        this.addFormField(osobaSifAkStupFF,
            this.cPPrisustvoTecaju.osoba.sifAkStup);
        simpleLayoutAddNewline();
		
        FormField osobaSifStrucniNazivFF = new TextFormField("F.osobaSifStrucniNaziv", "", "",
            4, this);
        this.addFormField(osobaSifStrucniNazivFF,
            this.cPPrisustvoTecaju.osoba.sifStrucniNaziv);
        simpleLayoutAddNewline();
		
        // appName and datumTecajOd are the wrapper's own columns, unlike the osoba-based fields
        // above.
        FormField appNameFF = new TextFormField("F.appName", "", "",
            15, this);
        this.addFormField(appNameFF,
            this.cPPrisustvoTecaju.appName);
        simpleLayoutAddNewline();
		
        // The start date is read from the wrapper itself, while the end date on the next field
        // comes through CPTecaj, so the pair spans two objects.
        FormField datumTecajOdFF = new TextFormField("F.datumTecajOd", "", "",
            7, this);
        this.addFormField(datumTecajOdFF,
            this.cPPrisustvoTecaju.datumTecajOd);
        simpleLayoutAddNewline();
		
        // This field and the next one use the CPTecaj member; their numbers are 7 and 30.
        FormField CPTecajDatumTecajDoFF = new TextFormField("F.CPTecajDatumTecajDo", "", "",
            7, this);
        this.addFormField(CPTecajDatumTecajDoFF,
            this.cPPrisustvoTecaju.CPTecaj.datumTecajDo);
        simpleLayoutAddNewline();
		
        FormField CPTecajOpisMjestoTecajFF = new TextFormField("F.CPTecajOpisMjestoTecaj", "", "",
            30, this);
        this.addFormField(CPTecajOpisMjestoTecajFF,
            this.cPPrisustvoTecaju.CPTecaj.opisMjestoTecaj);
        simpleLayoutAddNewline();
		
    }
}
