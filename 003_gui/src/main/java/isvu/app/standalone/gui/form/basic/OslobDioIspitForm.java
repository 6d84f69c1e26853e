/*
 * Single-record form for one OslobDioIspit row, showing its own columns together with columns
 * reached through its pred, studVU and ocjena members. The constructor creates the wrapper with
 * its default order, binds one text field per column and then calls addToForm. Every field is
 * followed by simpleLayoutAddNewline, so the simple layout puts each label and field on its own
 * line.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.OslobDioIspitWrapper;

/**
 * Extends FreeForm and places fields with simple layout newlines rather than as grid columns.
 */
public class OslobDioIspitForm extends FreeForm {

    /**
     * Assigned once in setDefaultWrapper; every field added in setDefaultFormFields binds to one
     * of its members, so it must be set first.
     */
    protected OslobDioIspitWrapper oslobDioIspit;

    /**
        * Constructor for OslobDioIspitForm.
        * 
        * @param frame
        */
    public OslobDioIspitForm(FormFrame frame) {
        // setDefaultWrapper must run before setDefaultFormFields, which reads the wrapper's
        // members, and addToForm comes last, once all fields are registered.
        super(frame);

        setDefaultWrapper();

        setDefaultFormFields();

        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(oslobDioIspit = new OslobDioIspitWrapper());
        // The sort order comes from the wrapper's own default rather than from a field list given
        // here.
        oslobDioIspit.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        // Fields are added in display order; the "F." names are the kind of key that getFormField
        // looks up in the grid forms.
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
        addFormField(sifPredFF,  oslobDioIspit.sifPred);
        
        simpleLayoutAddNewline(); 
        // The fields from here down to predNazPred show columns of the related pred record,
        // reached through oslobDioIspit.pred.
        FormField predKratPredFF = new TextFormField("F.predKratPred", "Kratica predmeta", "", 8, this);
        addFormField(predKratPredFF,  oslobDioIspit.pred.kratPred);
        
        simpleLayoutAddNewline(); 
        FormField predSifVUFF = new TextFormField("F.predSifVU", "Visoko učilište", "", 4, this);
        addFormField(predSifVUFF,  oslobDioIspit.pred.sifVU);
        
        simpleLayoutAddNewline(); 
        FormField predUlaziProsjekFF = new TextFormField("F.predUlaziProsjek", "Ulazi u prosjek", "", 2, this);
        addFormField(predUlaziProsjekFF,  oslobDioIspit.pred.ulaziProsjek);
        
        simpleLayoutAddNewline(); 
        FormField predPolazeSeFF = new TextFormField("F.predPolazeSe", "Polaže se", "", 2, this);
        addFormField(predPolazeSeFF,  oslobDioIspit.pred.polazeSe);
        
        simpleLayoutAddNewline(); 
        FormField predKomentarPredFF = new TextFormField("F.predKomentarPred", "Komentar", "", 30, this);
        addFormField(predKomentarPredFF,  oslobDioIspit.pred.komentarPred);
        
        simpleLayoutAddNewline(); 
        FormField predUrlPredFF = new TextFormField("F.predUrlPred", "URL predmeta", "", 30, this);
        addFormField(predUrlPredFF,  oslobDioIspit.pred.urlPred);
        
        simpleLayoutAddNewline(); 
        FormField predECTSBodFF = new TextFormField("F.predECTSBod", "ECTS bodovi", "", 4, this);
        addFormField(predECTSBodFF,  oslobDioIspit.pred.ECTSBod);
        
        simpleLayoutAddNewline(); 
        // Given an empty label, so the subject name is shown without a caption of its own.
        FormField predNazPredFF = new TextFormField("F.predNazPred", "", "", 30, this);
        addFormField(predNazPredFF,  oslobDioIspit.pred.nazPred);
        
        simpleLayoutAddNewline(); 
        // The record's own student and year columns follow, then studVU's columns from rbrMatKnj
        // down to potpunoUISVU.
        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
        addFormField(JMBAGFF,  oslobDioIspit.JMBAG);
        
        simpleLayoutAddNewline(); 
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        addFormField(akGodinaFF,  oslobDioIspit.akGodina);
        
        simpleLayoutAddNewline(); 
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
        addFormField(sifVUFF,  oslobDioIspit.sifVU);
        
        simpleLayoutAddNewline(); 
        FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
        addFormField(studVURbrMatKnjFF,  oslobDioIspit.studVU.rbrMatKnj);
        
        simpleLayoutAddNewline(); 
        FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
        addFormField(studVUDatUpisFF,  oslobDioIspit.studVU.datUpis);
        
        simpleLayoutAddNewline(); 
        FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
        addFormField(studVUOznDijasporaFF,  oslobDioIspit.studVU.oznDijaspora);
        
        simpleLayoutAddNewline(); 
        FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
        addFormField(studVUDatIspisFF,  oslobDioIspit.studVU.datIspis);
        
        simpleLayoutAddNewline(); 
        FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
        addFormField(studVUDatPodDokFF,  oslobDioIspit.studVU.datPodDok);
        
        simpleLayoutAddNewline(); 
        FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
        addFormField(studVUBrKopIndexFF,  oslobDioIspit.studVU.brKopIndex);
        
        simpleLayoutAddNewline(); 
        FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 22, this);
        addFormField(studVUEMailStudFF,  oslobDioIspit.studVU.eMailStud);
        
        simpleLayoutAddNewline(); 
        FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 12, this);
        addFormField(studVUMbrStudStariFF,  oslobDioIspit.studVU.mbrStudStari);
        
        simpleLayoutAddNewline(); 
        FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
        addFormField(studVUSifRazlPrestPravaFF,  oslobDioIspit.studVU.sifRazlPrestPrava);
        
        simpleLayoutAddNewline(); 
        FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
        addFormField(studVUPotpunoUISVUFF,  oslobDioIspit.studVU.potpunoUISVU);
        
        simpleLayoutAddNewline(); 
        // The record's own columns again, oznVrOslob and sifOcjena, followed by the ocjena
        // columns.
        FormField oznVrOslobFF = new TextFormField("F.oznVrOslob", "Oslobođen od", "", 2, this);
        addFormField(oznVrOslobFF,  oslobDioIspit.oznVrOslob);
        
        simpleLayoutAddNewline(); 
        FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Ocjena", "", 3, this);
        addFormField(sifOcjenaFF,  oslobDioIspit.sifOcjena);
        
        simpleLayoutAddNewline(); 
        FormField ocjenaKratOcjenaFF = new TextFormField("F.ocjenaKratOcjena", "Kratica ocjene", "", 3, this);
        addFormField(ocjenaKratOcjenaFF,  oslobDioIspit.ocjena.kratOcjena);
        
        simpleLayoutAddNewline(); 
        FormField ocjenaOznVrstaOcjenaFF = new TextFormField("F.ocjenaOznVrstaOcjena", "Oznaka vrste ocjene", "", 5, this);
        addFormField(ocjenaOznVrstaOcjenaFF,  oslobDioIspit.ocjena.oznVrstaOcjena);
        
        simpleLayoutAddNewline(); 
        FormField ocjenaOznProlazFF = new TextFormField("F.ocjenaOznProlaz", "Prolazna ocjena", "", 2, this);
        addFormField(ocjenaOznProlazFF,  oslobDioIspit.ocjena.oznProlaz);
        
        simpleLayoutAddNewline(); 
        // Empty label, as with the subject name, so the grade name is shown without a caption.
        FormField ocjenaNazOcjenaFF = new TextFormField("F.ocjenaNazOcjena", "", "", 15, this);
        addFormField(ocjenaNazOcjenaFF,  oslobDioIspit.ocjena.nazOcjena);
        
        simpleLayoutAddNewline();
        // The activation and deactivation dates close the list, each on its own line.
        FormField datumAktiviranjaFF = new TextFormField("F.datumAktiviranja", "Datum aktiviranja", "", 7, this);
        addFormField(datumAktiviranjaFF,  oslobDioIspit.datumAktiviranja);
        
        simpleLayoutAddNewline();
        FormField datumDeaktiviranjaFF = new TextFormField("F.datumDeaktiviranja", "Datum deaktiviranja", "", 7, this);
        addFormField(datumDeaktiviranjaFF,  oslobDioIspit.datumDeaktiviranja);        
        // This final newline closes the line that holds the deactivation date.
        simpleLayoutAddNewline();
    }    
}
