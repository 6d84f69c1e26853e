/*
 * Builds a grid form that lists PredOrgJedWrapper rows together with columns from the related pred
 * and orgJed records. The constructor creates the wrapper and its fetch list, binds one field per
 * column, then calls addToForm. The fields, labels and numeric arguments are the same as in
 * PredOrgJedForm, but without the simpleLayoutAddNewline calls that follow each field in that free
 * layout.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredOrgJedWrapper;

public class PredOrgJedListaForm extends GridForm{
    
    /**
     * Null until setDefaultWrapper assigns it; setDefaultFormFields reads it and its pred and
     * orgJed sub-wrappers.
     */
    protected PredOrgJedWrapper predOrgJed;
    
    /**
     * setDefaultFormFields dereferences predOrgJed, so it must follow setDefaultWrapper, and
     * addToForm comes after the last field.
     */
    public PredOrgJedListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(predOrgJed = new PredOrgJedWrapper());
        predOrgJed.setDefaultOrderBy();
        // Passes the wrapper and its orgJed and pred sub-wrappers themselves, not single columns
        // as PredListaForm does; every field bound below belongs to one of these three.
        setFetchFields(new Object[] { 
                predOrgJed,
                predOrgJed.orgJed,
                predOrgJed.pred
        });
    }

    /**
     * Every field uses the two-argument addFormField, so none gets the false third argument that
     * PredListaForm passes for some columns.
     */
    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, predOrgJed.sifPred);
        
        // The fields from here through the URL field read through predOrgJed.pred, which is one of
        // the fetched wrappers.
        FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica komponente", "", 8, this);
        addFormField(predKratPredFF, predOrgJed.pred.kratPred);
        
        FormField predSifVUFF = new TextFormField("F.predSifVU", "Visoko učilište", "", 4, this);
        addFormField(predSifVUFF, predOrgJed.pred.sifVU);
        
        FormField predUlaziProsjekFF = new TextFormField("F.predUlaziProsjek", "Ulazi u prosjek", "", 2, this);
        addFormField(predUlaziProsjekFF, predOrgJed.pred.ulaziProsjek);
        
        FormField predPolazeSeFF = new TextFormField("F.predPolazeSe", "Polaže se", "", 2, this);
        addFormField(predPolazeSeFF, predOrgJed.pred.polazeSe);
        
        FormField predKomentarPredFF = new TextFormField("F.predKomentarPred", "Komentar", "", 30, this);
        addFormField(predKomentarPredFF, predOrgJed.pred.komentarPred);
        
        FormField predUrlPredFF = new TextFormField("F.predUrlPred", "URL komponente", "", 30, this);
        addFormField(predUrlPredFF, predOrgJed.pred.urlPred);
        
        // A column of the wrapper itself; the fields that follow read predOrgJed.orgJed.
        FormField sifOrgjedFF = new TextFormField("F.sifOrgjed", "Šifra organizacijske jedinice", "", 4, this);
        addFormField(sifOrgjedFF, predOrgJed.sifOrgjed);
        
        FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustrojb. jed.", "", 4, this);
        addFormField(orgJedKratOrgJedFF, predOrgJed.orgJed.kratOrgJed);

        FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustrojb. jedinice", "", 2, this);
        addFormField(orgJedSifVrOrgJedFF, predOrgJed.orgJed.sifVrOrgJed);

        FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustrojb. jedinica", "", 4, this);
        addFormField(orgJedSifNadOrgJedFF, predOrgJed.orgJed.sifNadOrgJed);

        FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(orgJedSifGenOrgJedFF, predOrgJed.orgJed.sifGenOrgJed);

        FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(orgJedSifMatOrgJedFF, predOrgJed.orgJed.sifMatOrgJed);

        FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "E-mail", "", 22, this);
        addFormField(orgJedEmailOrgJedFF, predOrgJed.orgJed.emailOrgJed);

        FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
        addFormField(orgJedUrlOrgJedFF, predOrgJed.orgJed.urlOrgJed);

        FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustrojb. jed.", "", 2, this);
        addFormField(orgJedOznDrzavaFF, predOrgJed.orgJed.oznDrzava);

        // Unlabeled; as in PredOrgJedForm, the oznDrzava label just before it names both the
        // country and the place.
        FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "", "", 9, this);
        addFormField(orgJedPostOznFF, predOrgJed.orgJed.postOzn);

        FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(orgJedUlicaBrFF, predOrgJed.orgJed.ulicaBr);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, predOrgJed.orgJed.nazOrgJed);
    }
    
}
