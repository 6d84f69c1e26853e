/*
 * Builds a free-layout form for one PredlozakEvidSkolarinaWrapper row. It shows the sifVU column,
 * the columns of the related orgJed record, and the akGodina, brojRata, rbrRate and datumRate
 * columns. The constructor creates the wrapper, binds the fields that read it, then calls
 * addToForm, and every field is followed by simpleLayoutAddNewline. No fetch list or expand
 * constraint is set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredlozakEvidSkolarinaWrapper;

public class PredlozakEvidSkolarinaForm extends FreeForm{

    /**
     * Null until setDefaultWrapper assigns it; setDefaultFormFields reads it and its orgJed
     * sub-wrapper.
     */
    protected PredlozakEvidSkolarinaWrapper predlozakEvidSkolarina;
    
    /**
     * Field binding dereferences the wrapper, so setDefaultWrapper must come first, and addToForm
     * comes after the last field.
     */
    public PredlozakEvidSkolarinaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(predlozakEvidSkolarina = new PredlozakEvidSkolarinaWrapper());
        predlozakEvidSkolarina.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        // Only sifVU and the last four fields read the wrapper's own columns; the eleven fields in
        // between read predlozakEvidSkolarina.orgJed.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, predlozakEvidSkolarina.sifVU);
        simpleLayoutAddNewline();
        
        FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
        addFormField(orgJedKratOrgJedFF, predlozakEvidSkolarina.orgJed.kratOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
        addFormField(orgJedSifVrOrgJedFF, predlozakEvidSkolarina.orgJed.sifVrOrgJed);
        simpleLayoutAddNewline();

        FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
        addFormField(orgJedSifNadOrgJedFF, predlozakEvidSkolarina.orgJed.sifNadOrgJed);
        simpleLayoutAddNewline();

        FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(orgJedSifGenOrgJedFF, predlozakEvidSkolarina.orgJed.sifGenOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(orgJedSifMatOrgJedFF, predlozakEvidSkolarina.orgJed.sifMatOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
        addFormField(orgJedEmailOrgJedFF, predlozakEvidSkolarina.orgJed.emailOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
        addFormField(orgJedUrlOrgJedFF, predlozakEvidSkolarina.orgJed.urlOrgJed);
        simpleLayoutAddNewline();
        
        // Here the numeric argument is 3, whereas the oznDrzava field in PredOrgJedForm passes 2;
        // labels in this file also say "ustroj." where that form says "ustrojb.".
        FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
        addFormField(orgJedOznDrzavaFF, predlozakEvidSkolarina.orgJed.oznDrzava);
        simpleLayoutAddNewline();
        
        // Unlike PredOrgJedForm, postOzn gets its own label here; the nazOrgJed field below is
        // still unlabeled.
        FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "Poštanska oznaka", "", 9, this);
        addFormField(orgJedPostOznFF, predlozakEvidSkolarina.orgJed.postOzn);
        simpleLayoutAddNewline();
        
        FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(orgJedUlicaBrFF, predlozakEvidSkolarina.orgJed.ulicaBr);
        simpleLayoutAddNewline();
        
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, predlozakEvidSkolarina.orgJed.nazOrgJed);
        simpleLayoutAddNewline();
        
        // The last four fields bind the wrapper's own columns, and each is followed by
        // simpleLayoutAddNewline like the others.
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, predlozakEvidSkolarina.akGodina);
        simpleLayoutAddNewline();
        
        FormField brojRataFF = new TextFormField("F.brojRata", "Broj rata", "", 2, this);
        addFormField(brojRataFF, predlozakEvidSkolarina.brojRata);
        simpleLayoutAddNewline();
        
        FormField rbrRateFF = new TextFormField("F.rbrRate", "Redni broj rate", "", 2, this);
        addFormField(rbrRateFF, predlozakEvidSkolarina.rbrRate);
        simpleLayoutAddNewline();
        
        // datumRate is bound as a plain TextFormField, the same control type used for every other
        // field in this form.
        FormField datumRateFF = new TextFormField("F.datumRate", "Datum rate", "", 7, this);
        addFormField(datumRateFF, predlozakEvidSkolarina.datumRate);
        simpleLayoutAddNewline();
    }
    
}
