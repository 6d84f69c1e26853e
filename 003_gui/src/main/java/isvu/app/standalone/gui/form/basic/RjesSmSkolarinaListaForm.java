/*
 * Shows RjesSmSkolarinaWrapper records in a GridForm. The constructor sets up the base with the
 * frame, creates and installs the wrapper with its default ordering and fetch list, binds 25 text
 * fields to columns, and then calls addToForm. The field names, labels, third arguments and order
 * match the single-record form in the same package, but no simpleLayoutAddNewline calls are made
 * here. The fetch list names the main wrapper and the two nested objects, studVU and
 * vrRjesSmSkolarina, that 14 of the fields read from.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesSmSkolarinaWrapper;

public class RjesSmSkolarinaListaForm extends GridForm {

    //Fields:
    protected RjesSmSkolarinaWrapper rjesSmSkolarina;

    //Constructor:
    public RjesSmSkolarinaListaForm(FormFrame frame) {
        super(frame);
        // Must come before setDefaultFormFields, which dereferences rjesSmSkolarina and its nested
        // objects. Before this call that field is null.
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        this.addToForm();
    }

    //Methods:
    public void setDefaultWrapper() {
        // Stores the new wrapper in the protected field and installs it on the grid in one
        // expression, so the grid and the field bindings share one instance.
        this.setWrapper(rjesSmSkolarina = new RjesSmSkolarinaWrapper());
        rjesSmSkolarina.setDefaultOrderBy();
        // Lists the three objects to fetch: the wrapper itself, plus studVU and vrRjesSmSkolarina,
        // from which the fields below bind 13 columns and 1 column respectively. It runs after
        // setDefaultOrderBy, on the same instance.
        this.setFetchFields(new Object[] {rjesSmSkolarina, 
        		rjesSmSkolarina.studVU, 
        		rjesSmSkolarina.vrRjesSmSkolarina});
    }
    
    /**
     * Each field is built and then bound with addFormField, one after another in the order
     * written. Unlike the free form, no newline call follows any binding.
     */
    public void setDefaultFormFields(){
        FormField JMBAGFF = new TextFormField("F.JMBAG","Student", "", 7, this);
        this.addFormField(JMBAGFF, rjesSmSkolarina.JMBAG);
        
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište", "", 4, this);
        this.addFormField(sifVUFF, rjesSmSkolarina.sifVU);
        
        FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
        // Columns from here through komentar are read through the nested studVU object, which is
        // the second entry in the fetch list set above.
        this.addFormField(studVURbrMatKnjFF, rjesSmSkolarina.studVU.rbrMatKnj);
        
        FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
        this.addFormField(studVUDatUpisFF, rjesSmSkolarina.studVU.datUpis);
        
        FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
        this.addFormField(studVUOznDijasporaFF, rjesSmSkolarina.studVU.oznDijaspora);
        
        FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
        this.addFormField(studVUDatIspisFF, rjesSmSkolarina.studVU.datIspis);
        
        FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
        this.addFormField(studVUDatPodDokFF, rjesSmSkolarina.studVU.datPodDok);
        
        FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
        this.addFormField(studVUBrKopIndexFF, rjesSmSkolarina.studVU.brKopIndex);
        
        FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 30, this);
        this.addFormField(studVUEMailStudFF, rjesSmSkolarina.studVU.eMailStud);
        
        FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 9, this);
        this.addFormField(studVUMbrStudStariFF, rjesSmSkolarina.studVU.mbrStudStari);
        
        FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
        this.addFormField(studVUSifRazlPrestPravaFF, rjesSmSkolarina.studVU.sifRazlPrestPrava);
        
        FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
        this.addFormField(studVUPotpunoUISVUFF, rjesSmSkolarina.studVU.potpunoUISVU);
        
        FormField studVUEmailAktivanFF = new TextFormField("F.studVUEmailAktivan", "E-mail aktivan", "", 2, this);
        this.addFormField(studVUEmailAktivanFF, rjesSmSkolarina.studVU.emailAktivan);
        
        FormField studVUEmailAktivKodFF = new TextFormField("F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese", "", 22, this);
        this.addFormField(studVUEmailAktivKodFF, rjesSmSkolarina.studVU.emailAktivKod);
        
        FormField studVUKomentarFF = new TextFormField("F.studVUKomentar", "", "", 30, this);
        this.addFormField(studVUKomentarFF, rjesSmSkolarina.studVU.komentar);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        this.addFormField(akGodinaFF, rjesSmSkolarina.akGodina);
        
        FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
        this.addFormField(nastGodinaFF, rjesSmSkolarina.nastGodina);
        
        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
        this.addFormField(paralelniStudijFF, rjesSmSkolarina.paralelniStudij);
        
        FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
        this.addFormField(datumRjesenjeFF, rjesSmSkolarina.datumRjesenje);
        
        FormField sifRazlogSmSkolFF = new TextFormField("F.sifRazlogSmSkol", "Razlog smanjenja školarine", "", 4, this);
        this.addFormField(sifRazlogSmSkolFF, rjesSmSkolarina.sifRazlogSmSkol);
        
        FormField vrRjesSmSkolarinaOpisRazlogSmSkolaFF = new TextFormField("F.vrRjesSmSkolarinaOpisRazlogSmSkola", "", "", 30, this);
        // The single column from vrRjesSmSkolarina, the third entry in the fetch list.
        this.addFormField(vrRjesSmSkolarinaOpisRazlogSmSkolaFF, rjesSmSkolarina.vrRjesSmSkolarina.opisRazlogSmSkola);
        
        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
        this.addFormField(brojRjesenjeFF, rjesSmSkolarina.brojRjesenje);
        
        FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
        this.addFormField(genBrojRjesenjeFF, rjesSmSkolarina.genBrojRjesenje);
        
        FormField opisRjesenjeFF = new TextFormField("F.opisRjesenje", "Opis rješenja", "", 30, this);
        this.addFormField(opisRjesenjeFF, rjesSmSkolarina.opisRjesenje);
        
        // The only field whose third argument is not empty. It is read from Globals.valuta once,
        // while the grid is being built.
        FormField iznosSmanjenjeFF = new TextFormField("F.iznosSmanjenje", "Iznos smjanjenja", Globals.valuta.getString(), 9, this);
        this.addFormField(iznosSmanjenjeFF, rjesSmSkolarina.iznosSmanjenje);
    }
}
