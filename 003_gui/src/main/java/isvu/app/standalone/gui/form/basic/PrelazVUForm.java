/*
 * Builds a single-record form over a PrelazVUWrapper for a student's transfer from another
 * institution, with one text field per line. Besides the transfer record's own columns, it binds
 * columns reached through four nested wrappers: studVU, upisGodine, orgJed and elUstNast. One
 * screen therefore shows enrolment, year-enrolment, organisational-unit and teaching-structure
 * data alongside the transfer. The constructor creates the wrapper first, then binds fields that
 * dereference it, then calls addToForm. Two overrides veto three action labels and pass every
 * other label to the superclass.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PrelazVUWrapper;

public class PrelazVUForm extends FreeForm {

    /**
     * Assigned once in setDefaultWrapper and dereferenced by every binding in
     * setDefaultFormFields, including the nested wrappers studVU, upisGodine, orgJed and elUstNast
     * reached through it.
     */
    protected PrelazVUWrapper       prelazVU;    

    public PrelazVUForm(FormFrame ff) {
        super(ff);

        // Order matters. setDefaultFormFields reads prelazVU.JMBAG first, which throws
        // NullPointerException if the wrapper has not been created yet. addToForm comes last so
        // that all fields are already registered.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
        
    }
    
    public void setDefaultWrapper() {
        // The field and the form's wrapper are one object, so each binding below targets the
        // instance the form uses.
        setWrapper(prelazVU = new PrelazVUWrapper());
        prelazVU.setDefaultOrderBy();
    }

    /**
     * Fields are added in display order, each followed by simpleLayoutAddNewline so it takes its
     * own line; reordering the call blocks reorders the form.
     */
    public void setDefaultFormFields() {

        FormField formField;

        // This is the record's own JMBAG, captioned JMBAG here. upisGodine.JMBAG further down
        // carries the caption Student instead, so the two are separate fields with distinct ids.
        formField = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(formField, prelazVU.JMBAG);        
        simpleLayoutAddNewline();

        // The caption Visoko učilište is used again for upisGodine.sifVU below. The ids F.sifVU
        // and F.upisGodineSifVU keep the two apart, just as distinct ids separate the two E-mail
        // fields.
        formField = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(formField, prelazVU.sifVU);        
        simpleLayoutAddNewline();

        // From here through the reason-for-loss-of-rights field, every column comes from the
        // nested studVU wrapper, and each id carries the F.studVU prefix.
        formField = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
        addFormField(formField, prelazVU.studVU.rbrMatKnj);        
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
        addFormField(formField, prelazVU.studVU.datUpis);        
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
        addFormField(formField, prelazVU.studVU.oznDijaspora);                
        simpleLayoutAddNewline();

        formField = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
        addFormField(formField, prelazVU.studVU.datIspis);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
        addFormField(formField, prelazVU.studVU.datPodDok);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
        addFormField(formField, prelazVU.studVU.brKopIndex);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.studVUEMailStud", "E-mail", "", 22, this);
        addFormField(formField, prelazVU.studVU.eMailStud);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 12, this);
        addFormField(formField, prelazVU.studVU.mbrStudStari);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
        addFormField(formField, prelazVU.studVU.sifRazlPrestPrava);        
        simpleLayoutAddNewline();
        
        // sifUpGod is the record's own column, placed between the studVU and upisGodine groups.
        formField = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
        addFormField(formField, prelazVU.sifUpGod);        
        simpleLayoutAddNewline();

        // Start of the upisGodine group, which runs through the previous year-enrolment code; each
        // id is prefixed F.upisGodine.
        formField = new TextFormField("F.upisGodineJMBAG", "Student", "", 7, this);
        addFormField(formField, prelazVU.upisGodine.JMBAG);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.upisGodineSifVU", "Visoko učilište", "", 4, this);
        addFormField(formField, prelazVU.upisGodine.sifVU);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.upisGodineAkGodina", "Akademska godina", "", 4, this);
        addFormField(formField, prelazVU.upisGodine.akGodina);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.upisGodineNastGodina", "Nastavna godina", "", 2, this);
        addFormField(formField, prelazVU.upisGodine.nastGodina);                
        simpleLayoutAddNewline();

        formField = new TextFormField("F.upisGodineSifTemeljFin", "Temelj financiranja studija", "", 2, this);
        addFormField(formField, prelazVU.upisGodine.sifTemeljFin);                
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.upisGodineOznCentarVU", "Centar visokog učilišta", "", 3, this);
        addFormField(formField, prelazVU.upisGodine.oznCentarVU);                
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.upisGodineParalelniStudij", "Paralelan studij", "", 2, this);
        addFormField(formField, prelazVU.upisGodine.paralelniStudij);                
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.upisGodineSifIndUpis", "Indikator upisa", "", 1, this);
        addFormField(formField, prelazVU.upisGodine.sifIndUpis);                
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.upisGodineNacinUpisa", "Način upisa", "", 2, this);
        addFormField(formField, prelazVU.upisGodine.nacinUpisa);                
        simpleLayoutAddNewline();

        formField = new TextFormField("F.upisGodineObavioSve", "Upis obavljen u cijelosti", "", 2, this);
        addFormField(formField, prelazVU.upisGodine.obavioSve);                
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.upisGodineDatUpis", "Datum upisa", "", 7, this);
        addFormField(formField, prelazVU.upisGodine.datUpis);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.upisGodineSifPrethUpGod", "Šifra prethodnog upisa godine", "", 4, this);
        addFormField(formField, prelazVU.upisGodine.sifPrethUpGod);        
        simpleLayoutAddNewline();
                
        // Back to the record's own columns, starting with the code of the institution the student
        // transfers from.
        formField = new TextFormField("F.sifVUPrel", "Visoko učilište s kojeg prelazi", "", 4, this);
        addFormField(formField, prelazVU.sifVUPrel);        
        simpleLayoutAddNewline();
        
        // The orgJed group runs through the street-and-number field, and all its ids carry the
        // F.orgJed prefix.
        formField = new TextFormField("F.orgJedKratOrgJed", "Kratica ustrojb. jed.", "", 6, this);
        addFormField(formField, prelazVU.orgJed.kratOrgJed);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustrojb. jedinice", "", 2, this);
        addFormField(formField, prelazVU.orgJed.sifVrOrgJed);        
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustrojb. jedinica", "", 4, this);
        addFormField(formField, prelazVU.orgJed.sifNadOrgJed);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(formField, prelazVU.orgJed.sifGenOrgJed);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(formField, prelazVU.orgJed.sifMatOrgJed);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.orgJedEmailOrgJed", "E-mail", "", 22, this);
        addFormField(formField, prelazVU.orgJed.emailOrgJed);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
        addFormField(formField, prelazVU.orgJed.urlOrgJed);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustrojb. jed.", "", 3, this);
        addFormField(formField, prelazVU.orgJed.oznDrzava);        
        simpleLayoutAddNewline();

        // Empty caption: this field sits on its own line right after the country field, whose
        // caption Država i mjesto names both the country and the place.
        formField = new TextFormField("F.orgJedPostOzn", "", "", 9, this);
        addFormField(formField, prelazVU.orgJed.postOzn);        
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(formField, prelazVU.orgJed.ulicaBr);        
        simpleLayoutAddNewline();

        // From here on, columns belong to the record itself, except the two elUstNast fields bound
        // just after oznElUstNast.
        formField = new TextFormField("F.datUpisVUPrel", "Datum upisa na visokom učilištu s kojeg prelazi", "", 7, this);
        addFormField(formField, prelazVU.datUpisVUPrel);        
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.datDiplomPrel", "Datum diplomiranja na visokom učiištu s kojeg prelazi", "", 7, this);
        addFormField(formField, prelazVU.datDiplomPrel);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.oznElUstNast", "Element ustroja nastave", "", 2, this);
        addFormField(formField, prelazVU.oznElUstNast);        
        simpleLayoutAddNewline();
        
        // Read through the nested elUstNast wrapper, unlike the oznElUstNast field just above it.
        formField = new TextFormField("F.elUstNastBrojElAkGod", "Broj elemenata u ak.godini", "", 1, this);
        addFormField(formField, prelazVU.elUstNast.brojElAkGod);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.elUstNastBrojTjedana", "Broj tjedana u elementu ustroja nastave", "", 2, this);
        addFormField(formField, prelazVU.elUstNast.brojTjedana);        
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.trajeStudij", "Trajanje studija", "", 2, this);
        addFormField(formField, prelazVU.trajeStudij);        
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.iskoristioNaVUPrel", "Iskorišteno semestara na teret Ministarstva", "", 2, this);
        addFormField(formField, prelazVU.iskoristioNaVUPrel);        
        simpleLayoutAddNewline();

        formField = new TextFormField("F.datumRjesenje", "Datum rješenja o prelasku", "", 7, this);
        addFormField(formField, prelazVU.datumRjesenje);        
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
        addFormField(formField, prelazVU.brojRjesenje);        
        simpleLayoutAddNewline();
        
        formField = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
        addFormField(formField, prelazVU.genBrojRjesenje);        
        simpleLayoutAddNewline();

    }
    
    /**
     * Vetoes the three action labels Obriši (F3), Unesi (F8) and Izmijeni (F9) and defers every
     * other label to the superclass. Matching uses equals on the whole label, key hint included,
     * so a label that differs by even one character is not blocked, for example Obriši without
     * (F3). A null which throws NullPointerException before super is reached.
     */
    protected boolean isActionPermittedRoot(String which) {
        if(         which.equals("Obriši (F3)") 
                 || which.equals("Unesi (F8)") 
                 || which.equals("Izmijeni (F9)")) return false;
        else return super.isActionPermittedRoot(which);
    }

    /**
     * Applies the same three-label veto for the MD variant. The two lists are kept separately, so
     * a label added to one is not blocked by the other.
     */
    protected boolean isActionPermittedMD(String which) {
        if(         which.equals("Obriši (F3)") 
                 || which.equals("Unesi (F8)") 
                 || which.equals("Izmijeni (F9)")) return false;
        else return super.isActionPermittedMD(which);
    }

}
