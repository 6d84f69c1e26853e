/*
 * Builds a free-layout form for one RjesPromSkolarina record, showing the row's own columns
 * alongside columns of its linked studVU and vrRjesPromSkolarina records. The constructor creates
 * the wrapper first, then binds a text field to each column through it, then calls addToForm.
 * Every addFormField call is followed by simpleLayoutAddNewline, so fields and breaks come in
 * pairs down to the last field. Unlike the list form in the same package, this form sets no fetch
 * fields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesPromSkolarinaWrapper;

public class RjesPromSkolarinaForm extends FreeForm
{
    /**
     * Stays null until setDefaultWrapper assigns it. setDefaultFormFields reads every binding
     * through it, so the wrapper must be set first.
     */
    protected RjesPromSkolarinaWrapper rjesPromSkolarina;
	
	/**
	 * setDefaultWrapper must come before setDefaultFormFields, because the field bindings
	 * dereference rjesPromSkolarina. addToForm comes last, once all fields exist.
	 */
	public RjesPromSkolarinaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		// The wrapper is stored and registered in one expression, and setDefaultOrderBy is then
		// called on the same object. No expand constraint is passed here, unlike in
		// RjesPrelazSmListaForm.
		setWrapper(rjesPromSkolarina = new RjesPromSkolarinaWrapper());
		rjesPromSkolarina.setDefaultOrderBy();
		
	}

	public void setDefaultFormFields()
	{
		// The first TextFormField argument is the field key ("F." plus a name), and the second is
		// the label. The third is an empty string for every field except iznosPromjena.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, rjesPromSkolarina.JMBAG);
		simpleLayoutAddNewline();
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, rjesPromSkolarina.sifVU);
        simpleLayoutAddNewline();
		
        // From here through the komentar field, each binding goes through rjesPromSkolarina.studVU
        // rather than a column of the row itself.
        FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u mati\u010dnoj knjizi", "", 4, this);
		addFormField(studVURbrMatKnjFF, rjesPromSkolarina.studVU.rbrMatKnj);
        simpleLayoutAddNewline();
		
        FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko u\u010dili\u0161te", "", 7, this);
		addFormField(studVUDatUpisFF,rjesPromSkolarina.studVU.datUpis);
        simpleLayoutAddNewline();
		
        FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
		addFormField(studVUOznDijasporaFF,rjesPromSkolarina.studVU.oznDijaspora);
        simpleLayoutAddNewline();
		
        FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
		addFormField(studVUDatIspisFF, rjesPromSkolarina.studVU.datIspis);
        simpleLayoutAddNewline();
		
        FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
		addFormField(studVUDatPodDokFF,rjesPromSkolarina.studVU.datPodDok);
        simpleLayoutAddNewline();
		
        FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
		addFormField(studVUBrKopIndexFF,rjesPromSkolarina.studVU.brKopIndex);
        simpleLayoutAddNewline();
		
        FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 30, this);
		addFormField(studVUEMailStudFF, rjesPromSkolarina.studVU.eMailStud);
        simpleLayoutAddNewline();
		
        FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni mati\u010dni broj", "", 9, this);
		addFormField(studVUMbrStudStariFF,rjesPromSkolarina.studVU.mbrStudStari);
        simpleLayoutAddNewline();
		
        FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
		addFormField(studVUSifRazlPrestPravaFF, rjesPromSkolarina.studVU.sifRazlPrestPrava);
        simpleLayoutAddNewline();
		
        FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
		addFormField(studVUPotpunoUISVUFF,rjesPromSkolarina.studVU.potpunoUISVU);
        simpleLayoutAddNewline();
		
        FormField studVUEmailAktivanFF = new TextFormField("F.studVUEmailAktivan", "E-mail aktivan", "", 2, this);
		addFormField(studVUEmailAktivanFF,rjesPromSkolarina.studVU.emailAktivan);
        simpleLayoutAddNewline();
		
        FormField studVUEmailAktivKodFF = new TextFormField("F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese", "", 22, this);
		addFormField(studVUEmailAktivKodFF,rjesPromSkolarina.studVU.emailAktivKod);
        simpleLayoutAddNewline();
		
        // This field and the opisRazlogPromSkola field below are given an empty label.
        FormField studVUKomentarFF = new TextFormField("F.studVUKomentar", "", "", 30, this);
		addFormField(studVUKomentarFF, rjesPromSkolarina.studVU.komentar);
        simpleLayoutAddNewline();
		
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rjesPromSkolarina.akGodina);
        simpleLayoutAddNewline();
		
        FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF,rjesPromSkolarina.nastGodina);
        simpleLayoutAddNewline();
		
        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, rjesPromSkolarina.paralelniStudij);
        simpleLayoutAddNewline();
		
        FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rje\u0161enja", "", 7, this);
		addFormField(datumRjesenjeFF,rjesPromSkolarina.datumRjesenje);
        simpleLayoutAddNewline();
		
        FormField vrTranFF = new TextFormField("F.vrTran", "Vrsta transakcije", "", 2, this);
		addFormField(vrTranFF, rjesPromSkolarina.vrTran);
        simpleLayoutAddNewline();
		
        // The key literal ends in sifRazlogPromSkol while the bound member is sifRazlogPromSkola.
        // The key is a plain string, so renaming the member does not change it.
        FormField sifRazlogPromSkolFF = new TextFormField("F.sifRazlogPromSkol", "Razlog promjene \u0161kolarine", "", 4, this);
		addFormField(sifRazlogPromSkolFF, rjesPromSkolarina.sifRazlogPromSkola);
        simpleLayoutAddNewline();
		
        // This is the only binding that goes through vrRjesPromSkolarina instead of the row or
        // studVU.
        FormField vrRjesPromSkolarinaOpisRazlogPromSkolaFF = new TextFormField("F.vrRjesPromSkolarinaOpisRazlogPromSkola", "", "", 30, this);
		addFormField(vrRjesPromSkolarinaOpisRazlogPromSkolaFF,rjesPromSkolarina.vrRjesPromSkolarina.opisRazlogPromSkola);
        simpleLayoutAddNewline();
		
        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rje\u0161enja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesPromSkolarina.brojRjesenje);
        simpleLayoutAddNewline();
		
        FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rje\u0161enja", "", 4, this);
		addFormField(genBrojRjesenjeFF,rjesPromSkolarina.genBrojRjesenje);
        simpleLayoutAddNewline();
		
        FormField opisRjesenjeFF = new TextFormField("F.opisRjesenje", "Opis rje\u0161enja", "", 30, this);
		addFormField(opisRjesenjeFF, rjesPromSkolarina.opisRjesenje);
        simpleLayoutAddNewline();
		
        // The third argument comes from Globals.valuta.getString(), which is evaluated once when
        // the form is constructed. The field receives whatever that call returned at that moment.
        FormField iznosPromjenaFF = new TextFormField("F.iznosPromjena", "Iznos promjene", Globals.valuta.getString(), 9, this);
		addFormField(iznosPromjenaFF,rjesPromSkolarina.iznosPromjena);
        simpleLayoutAddNewline();
		
	}
}
