/*
 * Builds a free-layout form over a DanUstrojNastWrapper, binding its own attributes plus
 * attributes reached through its vrDan, orgJed and elUstNast relations. The constructor calls
 * setDefaultWrapper, then setDefaultFormFields, then addToForm. The second step dereferences the
 * wrapper field set by the first, so reversing them would throw NullPointerException. Unlike the
 * grid listing over the same wrapper, setDefaultWrapper here makes no setFetchFields call. Fields
 * are placed one after another, with simpleLayoutAddNewline calls between most of them.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DanUstrojNastWrapper;

/**
 * Forma za danUstrojNast. Formu se prikazuje
 * u prozoru realiziranom klasom FormFrame.
 */
public class DanUstrojNastForm extends FreeForm {

    /**
     * Set once in setDefaultWrapper and null before that. Every binding in setDefaultFormFields
     * reads through it, including its vrDan, orgJed and elUstNast sub-objects.
     */
    protected DanUstrojNastWrapper danUstrojNast;

    /**
     * setDefaultWrapper and setDefaultFormFields are public and called from this constructor, so a
     * subclass override of either runs before that subclass's own field initializers.
     */
    public DanUstrojNastForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The assignment inside the call keeps the field and the form's wrapper pointing at the
        // same new instance.
        setWrapper(danUstrojNast = new DanUstrojNastWrapper());
        danUstrojNast.setDefaultOrderBy();
    }

    /**
     * Keys, labels and binding order match DanUstrojNastListaForm, so a given key such as
     * F.orgJedNazOrgJed refers to the same attribute in both forms. The only differences are the
     * simpleLayoutAddNewline calls.
     */
    public void setDefaultFormFields() {
        FormField sifVrDanFF = new TextFormField("F.sifVrDan", "Vrsta dana", "", 2, this);
        addFormField(sifVrDanFF, danUstrojNast.sifVrDan);
        // In this method a simpleLayoutAddNewline call follows every field except minBrojPojav and
        // maxBrojPojav.
        simpleLayoutAddNewline();

        FormField vrDanOpisVrDanFF = new TextFormField("F.vrDanOpisVrDan", "Opis vrste dana", "", 30, this);
        addFormField(vrDanOpisVrDanFF, danUstrojNast.vrDan.opisVrDan);
        simpleLayoutAddNewline();
        
        FormField vrDanOznRadniFF = new TextFormField("F.vrDanOznRadni", "Radni dan", "", 2, this);
        addFormField(vrDanOznRadniFF, danUstrojNast.vrDan.oznRadni);
        simpleLayoutAddNewline();
        
        FormField vrDanPrioritetPrikazaFF = new TextFormField("F.vrDanPrioritetPrikaza", "Prioritet prikaza", "", 2, this);
        addFormField(vrDanPrioritetPrikazaFF, danUstrojNast.vrDan.prioritetPrikaza);
        simpleLayoutAddNewline();
        
        FormField vrDanMinBrojPojavFF = new TextFormField("F.vrDanMinBrojPojav", "Minimalni broj pojavljivanja", "", 2, this);
        // No simpleLayoutAddNewline follows this field or maxBrojPojav. This means minBrojPojav,
        // maxBrojPojav and oznTipDan are added with no newline call between them, and the next
        // call comes only after oznTipDan.
        addFormField(vrDanMinBrojPojavFF, danUstrojNast.vrDan.minBrojPojav);

        FormField vrDanMaxBrojPojavFF = new TextFormField("F.vrDanMaxBrojPojav", "Maksimalni broj pojavljivanja", "", 2, this);
        addFormField(vrDanMaxBrojPojavFF, danUstrojNast.vrDan.maxBrojPojav);

        FormField vrDanOznTipDanFF = new TextFormField("F.vrDanOznTipDan", "Tip dana", "", 2, this);
        addFormField(vrDanOznTipDanFF, danUstrojNast.vrDan.oznTipDan);
        simpleLayoutAddNewline();

        // sifVU is read from the root wrapper and is bound between the vrDan group and the orgJed
        // group.
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF, danUstrojNast.sifVU);
        simpleLayoutAddNewline();
                
        FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
        addFormField(orgJedKratOrgJedFF, danUstrojNast.orgJed.kratOrgJed);        
        simpleLayoutAddNewline();
        
        FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
        addFormField(orgJedSifVrOrgJedFF, danUstrojNast.orgJed.sifVrOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
        addFormField(orgJedSifNadOrgJedFF, danUstrojNast.orgJed.sifNadOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(orgJedSifGenOrgJedFF, danUstrojNast.orgJed.sifGenOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(orgJedSifMatOrgJedFF, danUstrojNast.orgJed.sifMatOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
        addFormField(orgJedEmailOrgJedFF, danUstrojNast.orgJed.emailOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
        addFormField(orgJedUrlOrgJedFF, danUstrojNast.orgJed.urlOrgJed);
        simpleLayoutAddNewline();
        
        FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
        addFormField(orgJedOznDrzavaFF, danUstrojNast.orgJed.oznDrzava);
        simpleLayoutAddNewline();
        
        // The label is empty; this field comes right after oznDrzava, whose label names both
        // country and place.
        FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "", "", 9, this);
        addFormField(orgJedPostOznFF, danUstrojNast.orgJed.postOzn);
        simpleLayoutAddNewline();
        
        FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(orgJedUlicaBrFF, danUstrojNast.orgJed.ulicaBr);
        simpleLayoutAddNewline();
        
        // Also bound with an empty label, like postOzn above and nazElUstNast further down.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, danUstrojNast.orgJed.nazOrgJed);
        simpleLayoutAddNewline();
        
        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, danUstrojNast.oznElUstNast);
        simpleLayoutAddNewline();
        
        // brojElAkGod and brojTjedana are read through the elUstNast relation, while oznElUstNast
        // just above is an attribute of the root wrapper.
        FormField elUstNastBrojElAkGodFF = new TextFormField("F.elUstNastBrojElAkGod", "Broj elemenata u ak.godini", "", 1, this);
        addFormField(elUstNastBrojElAkGodFF, danUstrojNast.elUstNast.brojElAkGod);
        simpleLayoutAddNewline();
        
        FormField elUstNastBrojTjedanaFF = new TextFormField("F.elUstNastBrojTjedana", "Broj tjedana u elementu ustroja nastave", "", 2, this);
        addFormField(elUstNastBrojTjedanaFF, danUstrojNast.elUstNast.brojTjedana);
        simpleLayoutAddNewline();
        
        // The label is empty; this is the last of the three fields read through elUstNast.
        FormField elUstNastNazElUstNastFF = new TextFormField("F.elUstNastNazElUstNast", "", "", 30, this);
        addFormField(elUstNastNazElUstNastFF, danUstrojNast.elUstNast.nazElUstNast);
        simpleLayoutAddNewline();
        
        FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "", 7, this);
        addFormField(datumOdFF, danUstrojNast.datumOd);
        simpleLayoutAddNewline();
        
        // Labelled "Do" here, whereas DanRbrUstrojNastListaForm labels the same key "Datum do".
        FormField datumDoFF = new TextFormField("F.datumDo", "Do", "", 7, this);
        addFormField(datumDoFF, danUstrojNast.datumDo);
        simpleLayoutAddNewline();
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF, danUstrojNast.akGodina);
        simpleLayoutAddNewline();

    }
}
