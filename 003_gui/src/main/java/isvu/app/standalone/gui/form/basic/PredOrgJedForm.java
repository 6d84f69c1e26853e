/*
 * Builds a free-layout form for a single PredOrgJedWrapper row. It shows the wrapper's own sifPred
 * and sifOrgjed columns together with columns of the related pred and orgJed records. The
 * constructor creates the wrapper first, then binds the fields that read it, then calls addToForm.
 * Every addFormField call is followed by simpleLayoutAddNewline, and no fetch list is set.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PredOrgJedWrapper;

public class PredOrgJedForm extends FreeForm {
    
    /**
     * Null until setDefaultWrapper assigns it; setDefaultFormFields reads its pred and orgJed
     * sub-wrappers, so the wrapper must exist first.
     */
    protected PredOrgJedWrapper predOrgJed;
    
    /**
     * Keep these three calls in this order: binding the fields dereferences predOrgJed, and
     * addToForm follows the last field.
     */
    public PredOrgJedForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        // Only ordering is configured here: unlike PredListaForm and PredOrgJedListaForm, no
        // expand constraint and no fetch field list is passed.
        setWrapper(predOrgJed = new PredOrgJedWrapper());
        predOrgJed.setDefaultOrderBy();
    }

    /**
     * Every field here is paired with a following simpleLayoutAddNewline call, and the names,
     * labels and numeric arguments match PredOrgJedListaForm one for one.
     */
    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
        addFormField(sifPredFF, predOrgJed.sifPred);
        simpleLayoutAddNewline();
        
        // The fields from here through the URL field read the related record through
        // predOrgJed.pred rather than the wrapper's own columns.
        FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica komponente", "", 8, this);
        addFormField(predKratPredFF, predOrgJed.pred.kratPred);
        simpleLayoutAddNewline();
        
        FormField predSifVUFF = new TextFormField("F.predSifVU", "Visoko učilište", "", 4, this);
        addFormField(predSifVUFF, predOrgJed.pred.sifVU);
        simpleLayoutAddNewline();
        
        FormField predUlaziProsjekFF = new TextFormField("F.predUlaziProsjek", "Ulazi u prosjek", "", 2, this);
        addFormField(predUlaziProsjekFF, predOrgJed.pred.ulaziProsjek);
        simpleLayoutAddNewline();
        
        FormField predPolazeSeFF = new TextFormField("F.predPolazeSe", "Polaže se", "", 2, this);
        addFormField(predPolazeSeFF, predOrgJed.pred.polazeSe);
        simpleLayoutAddNewline();
        
        FormField predKomentarPredFF = new TextFormField("F.predKomentarPred", "Komentar", "", 30, this);
        addFormField(predKomentarPredFF, predOrgJed.pred.komentarPred);
        simpleLayoutAddNewline();
        
        FormField predUrlPredFF = new TextFormField("F.predUrlPred", "URL komponente", "", 30, this);
        addFormField(predUrlPredFF, predOrgJed.pred.urlPred);
        simpleLayoutAddNewline();
        
        // sifOrgjed is a column on the wrapper itself; every field after it reads the related
        // record through predOrgJed.orgJed.
        FormField sifOrgjedFF = new TextFormField("F.sifOrgjed", "Šifra organizacijske jedinice", "", 4, this);
        addFormField(sifOrgjedFF, predOrgJed.sifOrgjed);
        simpleLayoutAddNewline();
        
        FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustrojb. jed.", "", 4, this);
        addFormField(orgJedKratOrgJedFF, predOrgJed.orgJed.kratOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustrojb. jedinice", "", 2, this);
        addFormField(orgJedSifVrOrgJedFF, predOrgJed.orgJed.sifVrOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustrojb. jedinica", "", 4, this);
        addFormField(orgJedSifNadOrgJedFF, predOrgJed.orgJed.sifNadOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(orgJedSifGenOrgJedFF, predOrgJed.orgJed.sifGenOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(orgJedSifMatOrgJedFF, predOrgJed.orgJed.sifMatOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "E-mail", "", 22, this);
        addFormField(orgJedEmailOrgJedFF, predOrgJed.orgJed.emailOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
        addFormField(orgJedUrlOrgJedFF, predOrgJed.orgJed.urlOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustrojb. jed.", "", 2, this);
        addFormField(orgJedOznDrzavaFF, predOrgJed.orgJed.oznDrzava);
        simpleLayoutAddNewline();
        
        // The label is empty; the label of the oznDrzava field just before it names both the
        // country and the place.
        FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "", "", 9, this);
        addFormField(orgJedPostOznFF, predOrgJed.orgJed.postOzn);
        simpleLayoutAddNewline();
        
        FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(orgJedUlicaBrFF, predOrgJed.orgJed.ulicaBr);
        simpleLayoutAddNewline();
        
        // Also unlabeled, and placed last, after the street field.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, predOrgJed.orgJed.nazOrgJed);
        simpleLayoutAddNewline();
    }
    
}
