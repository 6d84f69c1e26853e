/*
 * Lays out a single-record form over a RjesSmSkolarinaWrapper, with 25 text fields, each on its
 * own line. Of these, 11 are bound to columns of the wrapper itself, 13 to its nested studVU
 * object and 1 to its nested vrRjesSmSkolarina object. The constructor fixes the order of calls:
 * the FreeForm base is set up with the frame, then the wrapper is created and installed, then the
 * fields are built against that wrapper, and only then is addToForm called. The instance kept in
 * rjesSmSkolarina is the same one handed to setWrapper, so the form and every field binding work
 * on one object.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesSmSkolarinaWrapper;

public class RjesSmSkolarinaForm extends FreeForm {

    //Fields:
    protected RjesSmSkolarinaWrapper rjesSmSkolarina;

    //Constructor:
    public RjesSmSkolarinaForm(FormFrame frame) {
        super(frame);
        // The wrapper has to exist first, because every field below reads a column from
        // rjesSmSkolarina. That field stays null until this call, so swapping it with
        // setDefaultFormFields would throw a NullPointerException.
        this.setDefaultWrapper();
        this.setDefaultFormFields();
        // Runs last so that all the fields bound in setDefaultFormFields are already registered
        // when the form is put together.
        this.addToForm();
    }

    //Methods:
    public void setDefaultWrapper() {
        // The assignment inside the argument stores the new wrapper in the protected field and
        // installs it as the form's wrapper in one step, so both refer to the same instance.
        // Calling this method again replaces the wrapper, but fields that were already built keep
        // the columns of the earlier instance.
        this.setWrapper(rjesSmSkolarina = new RjesSmSkolarinaWrapper());
        // Default ordering is set after installation, on the same object the form now holds.
        rjesSmSkolarina.setDefaultOrderBy();
    }


    /**
     * Each field is created with a name made of F. plus the column path with its dots dropped, a
     * label, a third string, a number and this form as owner. It is then bound to its column by
     * addFormField. The simpleLayoutAddNewline after every binding puts each field on its own
     * line, in the order written here.
     */
    public void setDefaultFormFields(){
        FormField JMBAGFF = new TextFormField("F.JMBAG","Student", "", 7, this);
        this.addFormField(JMBAGFF, rjesSmSkolarina.JMBAG);
        this.simpleLayoutAddNewline();
        
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište", "", 4, this);
        this.addFormField(sifVUFF, rjesSmSkolarina.sifVU);
        this.simpleLayoutAddNewline();
        
        FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
        // From here through the komentar field the columns are read through the nested studVU
        // object, so that object must already be non-null once the wrapper has been constructed.
        this.addFormField(studVURbrMatKnjFF, rjesSmSkolarina.studVU.rbrMatKnj);
        this.simpleLayoutAddNewline();
        
        FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
        this.addFormField(studVUDatUpisFF, rjesSmSkolarina.studVU.datUpis);
        this.simpleLayoutAddNewline();
        
        FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
        this.addFormField(studVUOznDijasporaFF, rjesSmSkolarina.studVU.oznDijaspora);
        this.simpleLayoutAddNewline();
        
        FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
        this.addFormField(studVUDatIspisFF, rjesSmSkolarina.studVU.datIspis);
        this.simpleLayoutAddNewline();
        
        FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
        this.addFormField(studVUDatPodDokFF, rjesSmSkolarina.studVU.datPodDok);
        this.simpleLayoutAddNewline();
        
        FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
        this.addFormField(studVUBrKopIndexFF, rjesSmSkolarina.studVU.brKopIndex);
        this.simpleLayoutAddNewline();
        
        FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 30, this);
        this.addFormField(studVUEMailStudFF, rjesSmSkolarina.studVU.eMailStud);
        this.simpleLayoutAddNewline();
        
        FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 9, this);
        this.addFormField(studVUMbrStudStariFF, rjesSmSkolarina.studVU.mbrStudStari);
        this.simpleLayoutAddNewline();
        
        FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
        this.addFormField(studVUSifRazlPrestPravaFF, rjesSmSkolarina.studVU.sifRazlPrestPrava);
        this.simpleLayoutAddNewline();
        
        FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
        this.addFormField(studVUPotpunoUISVUFF, rjesSmSkolarina.studVU.potpunoUISVU);
        this.simpleLayoutAddNewline();
        
        FormField studVUEmailAktivanFF = new TextFormField("F.studVUEmailAktivan", "E-mail aktivan", "", 2, this);
        this.addFormField(studVUEmailAktivanFF, rjesSmSkolarina.studVU.emailAktivan);
        this.simpleLayoutAddNewline();
        
        FormField studVUEmailAktivKodFF = new TextFormField("F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese", "", 22, this);
        this.addFormField(studVUEmailAktivKodFF, rjesSmSkolarina.studVU.emailAktivKod);
        this.simpleLayoutAddNewline();
        
        // This field and the one bound to vrRjesSmSkolarina.opisRazlogSmSkola are the only two
        // given an empty label.
        FormField studVUKomentarFF = new TextFormField("F.studVUKomentar", "", "", 30, this);
        this.addFormField(studVUKomentarFF, rjesSmSkolarina.studVU.komentar);
        this.simpleLayoutAddNewline();
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
        this.addFormField(akGodinaFF, rjesSmSkolarina.akGodina);
        this.simpleLayoutAddNewline();
        
        FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
        this.addFormField(nastGodinaFF, rjesSmSkolarina.nastGodina);
        this.simpleLayoutAddNewline();
        
        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
        this.addFormField(paralelniStudijFF, rjesSmSkolarina.paralelniStudij);
        this.simpleLayoutAddNewline();
        
        FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
        this.addFormField(datumRjesenjeFF, rjesSmSkolarina.datumRjesenje);
        this.simpleLayoutAddNewline();
        
        FormField sifRazlogSmSkolFF = new TextFormField("F.sifRazlogSmSkol", "Razlog smanjenja školarine", "", 4, this);
        this.addFormField(sifRazlogSmSkolFF, rjesSmSkolarina.sifRazlogSmSkol);
        this.simpleLayoutAddNewline();
        
        // The only column taken from the nested vrRjesSmSkolarina object. It sits directly after
        // sifRazlogSmSkol on the form.
        FormField vrRjesSmSkolarinaOpisRazlogSmSkolaFF = new TextFormField("F.vrRjesSmSkolarinaOpisRazlogSmSkola", "", "", 30, this);
        this.addFormField(vrRjesSmSkolarinaOpisRazlogSmSkolaFF, rjesSmSkolarina.vrRjesSmSkolarina.opisRazlogSmSkola);
        this.simpleLayoutAddNewline();
        
        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
        this.addFormField(brojRjesenjeFF, rjesSmSkolarina.brojRjesenje);
        this.simpleLayoutAddNewline();
        
        FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
        this.addFormField(genBrojRjesenjeFF, rjesSmSkolarina.genBrojRjesenje);
        this.simpleLayoutAddNewline();
        
        FormField opisRjesenjeFF = new TextFormField("F.opisRjesenje", "Opis rješenja", "", 30, this);
        this.addFormField(opisRjesenjeFF, rjesSmSkolarina.opisRjesenje);
        this.simpleLayoutAddNewline();
        
        // Unlike every other field, this one gets a non-empty third argument, read from
        // Globals.valuta when the form is built. The string passed here is fixed at that moment.
        FormField iznosSmanjenjeFF = new TextFormField("F.iznosSmanjenje", "Iznos smjanjenja", Globals.valuta.getString(), 9, this);
        this.addFormField(iznosSmanjenjeFF, rjesSmSkolarina.iznosSmanjenje);
        // A newline follows the last field as well, matching the pattern of every earlier field.
        this.simpleLayoutAddNewline();
        
    }
}
