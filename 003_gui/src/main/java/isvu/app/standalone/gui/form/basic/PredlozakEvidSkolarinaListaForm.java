/*
 * Builds a grid form over PredlozakEvidSkolarina that shows each row together with columns of its
 * related orgJed object. setDefaultWrapper creates the wrapper, sets its default ordering and
 * lists the wrapper and the whole orgJed object as fetch fields. setDefaultFormFields then binds
 * sifVU, eleven orgJed members, and the table's akGodina, brojRata, rbrRate and datumRate columns.
 * Unlike the header grid, no expand constraint is used, and the fetch list names orgJed as a whole
 * rather than one column, which fits the many orgJed members bound below.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredlozakEvidSkolarinaWrapper;

/** *******************************************************************
     * Description      : Grid form for table PredlozakEvidSkolarina.  *
 ******************************************************************** */

public class PredlozakEvidSkolarinaListaForm extends GridForm {
 
    /** Model class of database table PredlozakEvidSkolarina. */
    protected PredlozakEvidSkolarinaWrapper predlozakEvidSkolarina;
 
    /** Constructor. */
    public PredlozakEvidSkolarinaListaForm(FormFrame frame) {
        super(frame);
 
        /* Setup fields for form. */
        setDefaultWrapper();
        setDefaultFormFields();
 
        /* Show UI components. */
        addToForm();
     }
 
    /** Setup model class for form. */
    public void setDefaultWrapper() {
        setWrapper(predlozakEvidSkolarina = new PredlozakEvidSkolarinaWrapper());

        predlozakEvidSkolarina.setDefaultOrderBy();
        // Both entries are objects, not single columns: the wrapper itself and its nested orgJed,
        // whose members make up most of the grid's fields.
        setFetchFields(new Object[] {
            predlozakEvidSkolarina, 
            predlozakEvidSkolarina.orgJed
        });
    }
 
  
    /** Setup UI components for form. */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
          addFormField(sifVUFF, predlozakEvidSkolarina.sifVU);
        
        //  orgJed composite attribute
        FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
          // Each field from here to nazOrgJed binds a member of predlozakEvidSkolarina.orgJed. The
          // F. names put orgJed before the column name, so kratOrgJed becomes F.orgJedKratOrgJed,
          // which keeps them apart from the table's own columns.
          addFormField(orgJedKratOrgJedFF, predlozakEvidSkolarina.orgJed.kratOrgJed);
        FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
          addFormField(orgJedSifVrOrgJedFF, predlozakEvidSkolarina.orgJed.sifVrOrgJed);
        FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
          addFormField(orgJedSifNadOrgJedFF, predlozakEvidSkolarina.orgJed.sifNadOrgJed);
        FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
          addFormField(orgJedSifGenOrgJedFF, predlozakEvidSkolarina.orgJed.sifGenOrgJed);
        FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
          addFormField(orgJedSifMatOrgJedFF, predlozakEvidSkolarina.orgJed.sifMatOrgJed);
        FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
          addFormField(orgJedEmailOrgJedFF, predlozakEvidSkolarina.orgJed.emailOrgJed);
        FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
          addFormField(orgJedUrlOrgJedFF, predlozakEvidSkolarina.orgJed.urlOrgJed);
        FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
          addFormField(orgJedOznDrzavaFF, predlozakEvidSkolarina.orgJed.oznDrzava);
        FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "Poštanska oznaka", "", 9, this);
          addFormField(orgJedPostOznFF, predlozakEvidSkolarina.orgJed.postOzn);
        FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
          addFormField(orgJedUlicaBrFF, predlozakEvidSkolarina.orgJed.ulicaBr);
        // This is the only orgJed field with an empty second argument. The header grid binds the
        // same orgJed.nazOrgJed member under the name F.nazOrgJed.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
          addFormField(orgJedNazOrgJedFF, predlozakEvidSkolarina.orgJed.nazOrgJed);

        // The remaining fields return to the table's own columns: akGodina and brojRata as in the
        // header table, plus rbrRate and datumRate, which the header forms do not bind.
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
          addFormField(akGodinaFF, predlozakEvidSkolarina.akGodina);
          
        FormField brojRataFF = new TextFormField("F.brojRata", "Broj rata", "", 2, this);
          addFormField(brojRataFF, predlozakEvidSkolarina.brojRata);
          
        FormField rbrRateFF = new TextFormField("F.rbrRate", "Redni broj rate", "", 2, this);
          addFormField(rbrRateFF, predlozakEvidSkolarina.rbrRate);

        FormField datumRateFF = new TextFormField("F.datumRate", "Datum rate", "", 7, this);
          addFormField(datumRateFF, predlozakEvidSkolarina.datumRate);

    }
    
}
