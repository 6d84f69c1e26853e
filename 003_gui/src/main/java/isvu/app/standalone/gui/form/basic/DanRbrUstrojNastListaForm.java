/*
 * Builds a grid listing of DanRbrUstrojNastWrapper rows. Each row shows its own columns plus
 * columns reached through its vrDan and orgJed relations. The constructor runs setDefaultWrapper,
 * setDefaultFormFields and then addToForm. The second step dereferences the wrapper that the first
 * stores in danRbrUstrojNast, so reversing them would throw NullPointerException. That one wrapper
 * instance is the shared state: setWrapper and setFetchFields receive it, and every addFormField
 * call receives one of its attributes.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DanRbrUstrojNastWrapper;

public class DanRbrUstrojNastListaForm extends GridForm {

    /**
     * Holds the wrapper created in setDefaultWrapper and stays null until then.
     * setDefaultFormFields reads members of it and of its vrDan and orgJed sub-objects, so it must
     * be set first.
     */
    protected DanRbrUstrojNastWrapper danRbrUstrojNast;

    /**
     * Both setup methods are public and are called here from the constructor, so a subclass
     * override of either runs before that subclass's own field initializers have been applied.
     */
    public DanRbrUstrojNastListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment inside the call stores the new wrapper in the field and hands the same
        // instance to setWrapper, so both refer to one object.
        setWrapper(danRbrUstrojNast = new DanRbrUstrojNastWrapper());
        danRbrUstrojNast.setDefaultOrderBy();
        // The fetch list names the root wrapper first, then its related wrappers vrDan, orgJed and
        // rbrEUNast. The bindings below read attributes through vrDan and orgJed.
        setFetchFields(new Object[] {
            danRbrUstrojNast,
            danRbrUstrojNast.vrDan,
            danRbrUstrojNast.orgJed,
            danRbrUstrojNast.rbrEUNast
        });
    }

    public void setDefaultFormFields() {
        // Each field's key is "F." plus the bound attribute's path with its segments run together,
        // so vrDan.opisVrDan becomes F.vrDanOpisVrDan. The remaining arguments are the label, an
        // empty string, a number and this form.
        FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana", "", 2, this);
        addFormField(sifVrDanFF, danRbrUstrojNast.sifVrDan);

        FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan", "Opis vrste dana", "", 30, this);
        addFormField(vrDanOpisVrDanFF, danRbrUstrojNast.vrDan.opisVrDan);

        FormField vrDanOznRadniFF = new TextFormField("F.vrDanOznRadni", "Radni dan", "", 2, this);
        addFormField(vrDanOznRadniFF, danRbrUstrojNast.vrDan.oznRadni);

        FormField vrDanPrioritetPrikazaFF = new TextFormField("F.vrDanPrioritetPrikaza", "Prioritet prikaza", "", 2, this);
        addFormField(vrDanPrioritetPrikazaFF, danRbrUstrojNast.vrDan.prioritetPrikaza);

        FormField vrDanMinBrojPojavFF = new TextFormField("F.vrDanMinBrojPojav", "Minimalni broj pojavljivanja", "", 2, this);
        addFormField(vrDanMinBrojPojavFF, danRbrUstrojNast.vrDan.minBrojPojav);

        FormField vrDanMaxBrojPojavFF = new TextFormField("F.vrDanMaxBrojPojav", "Maksimalni broj pojavljivanja", "", 2, this);
        addFormField(vrDanMaxBrojPojavFF, danRbrUstrojNast.vrDan.maxBrojPojav);

        FormField vrDanOznTipDanFF = new TextFormField("F.vrDanOznTipDan", "Tip dana", "", 2, this);
        addFormField(vrDanOznTipDanFF, danRbrUstrojNast.vrDan.oznTipDan);
        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, danRbrUstrojNast.sifVU);
        
        FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
        addFormField(orgJedKratOrgJedFF, danRbrUstrojNast.orgJed.kratOrgJed);

        FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
        addFormField(orgJedSifVrOrgJedFF, danRbrUstrojNast.orgJed.sifVrOrgJed);

        FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
        addFormField(orgJedSifNadOrgJedFF, danRbrUstrojNast.orgJed.sifNadOrgJed);

        FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(orgJedSifGenOrgJedFF, danRbrUstrojNast.orgJed.sifGenOrgJed);

        FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(orgJedSifMatOrgJedFF, danRbrUstrojNast.orgJed.sifMatOrgJed);

        FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
        addFormField(orgJedEmailOrgJedFF, danRbrUstrojNast.orgJed.emailOrgJed);

        FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
        addFormField(orgJedUrlOrgJedFF, danRbrUstrojNast.orgJed.urlOrgJed);

        FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
        addFormField(orgJedOznDrzavaFF, danRbrUstrojNast.orgJed.oznDrzava);

        // The label is empty; this field is added directly after oznDrzava, whose label already
        // names both country and place.
        FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "", "", 9, this);
        addFormField(orgJedPostOznFF, danRbrUstrojNast.orgJed.postOzn);

        FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(orgJedUlicaBrFF, danRbrUstrojNast.orgJed.ulicaBr);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, danRbrUstrojNast.orgJed.nazOrgJed);        

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, danRbrUstrojNast.oznElUstNast);

        // rbrElUstNast is bound on the root wrapper itself, not through the rbrEUNast relation
        // named in the fetch list.
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Redni broj elementa ustroja nastave", "", 1, this);
        addFormField(rbrElUstNastFF, danRbrUstrojNast.rbrElUstNast);
        
        FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 7, this);
        addFormField(datumOdFF, danRbrUstrojNast.datumOd);
                
        FormField datumDoFF = new TextFormField("F.datumDo", "Datum do", "", 7, this);
        addFormField(datumDoFF, danRbrUstrojNast.datumDo);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, danRbrUstrojNast.akGodina);
    }
}
