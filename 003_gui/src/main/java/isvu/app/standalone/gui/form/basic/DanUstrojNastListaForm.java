/*
 * Builds a grid listing of DanUstrojNastWrapper rows, showing each row's own columns plus columns
 * from its vrDan, orgJed and elUstNast relations. The constructor runs setDefaultWrapper,
 * setDefaultFormFields and addToForm in that order. The wrapper must exist before fields bind to
 * its attributes, and addToForm comes after every binding. setDefaultWrapper also sets the fetch
 * fields: the root wrapper plus the three relations that the bindings reach into.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DanUstrojNastWrapper;

public class DanUstrojNastListaForm extends GridForm {

    /**
     * Null until setDefaultWrapper assigns it. All bindings in setDefaultFormFields read through
     * this wrapper or its vrDan, orgJed and elUstNast members.
     */
    protected DanUstrojNastWrapper danUstrojNast;

    /**
     * Both setup methods are public and invoked here, so an override in a subclass runs before
     * that subclass's field initializers.
     */
    public DanUstrojNastListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // Assigning inside the call makes the field and the form's wrapper the same instance.
        setWrapper(danUstrojNast = new DanUstrojNastWrapper());
        danUstrojNast.setDefaultOrderBy();
        // Each relation listed after the root is one the bindings read from: vrDan, orgJed and
        // elUstNast.
        setFetchFields(new Object[] {
            danUstrojNast,
            danUstrojNast.vrDan,
            danUstrojNast.orgJed,
            danUstrojNast.elUstNast
        });
    }

    /**
     * Binds 26 fields in all. Six sit on the root wrapper (sifVrDan, sifVU, oznElUstNast, datumOd,
     * datumDo, akGodina), six go through vrDan, eleven through orgJed and three through elUstNast.
     * The editor-fold markers only group lines for the IDE and change nothing at run time.
     */
    public void setDefaultFormFields() {
        
        
// <editor-fold defaultstate="collapsed" desc=" vrDan polja "> 
        FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana", "", 2, this);
        // sifVrDan is the root wrapper's own attribute, while the rest of this group goes through
        // vrDan.
        addFormField(sifVrDanFF, danUstrojNast.sifVrDan);

        FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan", "Opis vrste dana", "", 30, this);
        addFormField(vrDanOpisVrDanFF, danUstrojNast.vrDan.opisVrDan);

        FormField vrDanOznRadniFF = new TextFormField("F.vrDanOznRadni", "Radni dan", "", 2, this);
        addFormField(vrDanOznRadniFF, danUstrojNast.vrDan.oznRadni);

        FormField vrDanPrioritetPrikazaFF = new TextFormField("F.vrDanPrioritetPrikaza", "Prioritet prikaza", "", 2, this);
        addFormField(vrDanPrioritetPrikazaFF, danUstrojNast.vrDan.prioritetPrikaza);

        FormField vrDanMinBrojPojavFF = new TextFormField("F.vrDanMinBrojPojav", "Minimalni broj pojavljivanja", "", 2, this);
        addFormField(vrDanMinBrojPojavFF, danUstrojNast.vrDan.minBrojPojav);

        FormField vrDanMaxBrojPojavFF = new TextFormField("F.vrDanMaxBrojPojav", "Maksimalni broj pojavljivanja", "", 2, this);
        addFormField(vrDanMaxBrojPojavFF, danUstrojNast.vrDan.maxBrojPojav);

        FormField vrDanOznTipDanFF = new TextFormField("F.vrDanOznTipDan", "Tip dana", "", 2, this);
        addFormField(vrDanOznTipDanFF, danUstrojNast.vrDan.oznTipDan);
// </editor-fold>
        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        // sifVU is read from the root wrapper, between the vrDan and orgJed groups.
        addFormField(sifVUFF, danUstrojNast.sifVU);

// <editor-fold defaultstate="collapsed" desc=" orgJed polja "> 
        
        FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
        addFormField(orgJedKratOrgJedFF, danUstrojNast.orgJed.kratOrgJed);

        FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
        addFormField(orgJedSifVrOrgJedFF, danUstrojNast.orgJed.sifVrOrgJed);

        FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
        addFormField(orgJedSifNadOrgJedFF, danUstrojNast.orgJed.sifNadOrgJed);

        FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(orgJedSifGenOrgJedFF, danUstrojNast.orgJed.sifGenOrgJed);

        FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(orgJedSifMatOrgJedFF, danUstrojNast.orgJed.sifMatOrgJed);

        FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
        addFormField(orgJedEmailOrgJedFF, danUstrojNast.orgJed.emailOrgJed);

        FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
        addFormField(orgJedUrlOrgJedFF, danUstrojNast.orgJed.urlOrgJed);

        FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
        addFormField(orgJedOznDrzavaFF, danUstrojNast.orgJed.oznDrzava);

        FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "", "", 9, this);
        // The label is empty; the field follows oznDrzava, whose label covers both country and
        // place.
        addFormField(orgJedPostOznFF, danUstrojNast.orgJed.postOzn);

        FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(orgJedUlicaBrFF, danUstrojNast.orgJed.ulicaBr);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, danUstrojNast.orgJed.nazOrgJed);        
        
// </editor-fold>

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        // oznElUstNast is a root attribute. The three bindings after it go through elUstNast,
        // which setFetchFields includes.
        addFormField(oznElUstNastFF, danUstrojNast.oznElUstNast);
        
// <editor-fold defaultstate="collapsed" desc=" elUstNast polja "> 
        FormField elUstNastBrojElAkGodFF = new TextFormField("F.elUstNastBrojElAkGod", "Broj elemenata u ak.godini", "", 1, this);
        addFormField(elUstNastBrojElAkGodFF, danUstrojNast.elUstNast.brojElAkGod);
        
        FormField elUstNastBrojTjedanaFF = new TextFormField("F.elUstNastBrojTjedana", "Broj tjedana u elementu ustroja nastave", "", 2, this);
        addFormField(elUstNastBrojTjedanaFF, danUstrojNast.elUstNast.brojTjedana);
        
        FormField elUstNastNazElUstNastFF = new TextFormField("F.elUstNastNazElUstNast", "", "", 30, this);
        // The label is empty, as it is for nazOrgJed and postOzn.
        addFormField(elUstNastNazElUstNastFF, danUstrojNast.elUstNast.nazElUstNast);
// </editor-fold>
        
        FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 7, this);
        // datumOd, datumDo and akGodina return to the root wrapper, ending the bindings.
        addFormField(datumOdFF, danUstrojNast.datumOd);
                
        FormField datumDoFF = new TextFormField("F.datumDo", "Do", "", 7, this);
        addFormField(datumDoFF, danUstrojNast.datumDo);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, danUstrojNast.akGodina);
    }
}
