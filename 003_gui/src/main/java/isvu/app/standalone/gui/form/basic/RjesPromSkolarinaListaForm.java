/*
 * Builds the grid version of the RjesPromSkolarina form. It uses the same wrapper type, field
 * keys, labels and bindings in the same order, but without the simpleLayoutAddNewline calls.
 * setDefaultWrapper also sets fetch fields for the row wrapper and its studVU and
 * vrRjesPromSkolarina wrappers. The constructor order matters because every field reads through
 * rjesPromSkolarina, which only setDefaultWrapper assigns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RjesPromSkolarinaWrapper;

public class RjesPromSkolarinaListaForm extends GridForm
{
    /**
     * Stays null until setDefaultWrapper runs, and every binding in setDefaultFormFields
     * dereferences it.
     */
    protected RjesPromSkolarinaWrapper rjesPromSkolarina;
	
	/**
	 * setDefaultWrapper has to precede setDefaultFormFields, or the first binding throws a
	 * NullPointerException on rjesPromSkolarina. addToForm then runs once every field is
	 * registered.
	 */
	public RjesPromSkolarinaListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper()
	{
		setWrapper(rjesPromSkolarina = new RjesPromSkolarinaWrapper());
		rjesPromSkolarina.setDefaultOrderBy();
		
		// Every binding in setDefaultFormFields goes through one of these three objects: the row
		// itself, studVU, or vrRjesPromSkolarina.
		setFetchFields(new Object[] {rjesPromSkolarina, 
									 rjesPromSkolarina.studVU,
									 rjesPromSkolarina.vrRjesPromSkolarina});
	}

	public void setDefaultFormFields()
	{
		// Fields are registered in call order, with no layout calls between them. To show the same
		// columns as RjesPromSkolarinaForm, a new column needs matching calls in both classes.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, rjesPromSkolarina.JMBAG);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 4, this);
		addFormField(sifVUFF, rjesPromSkolarina.sifVU);
		
        // From here through the komentar field, each binding goes through
        // rjesPromSkolarina.studVU, one of the fetched wrappers.
        FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u mati\u010dnoj knjizi", "", 4, this);
		addFormField(studVURbrMatKnjFF, rjesPromSkolarina.studVU.rbrMatKnj);
		
        FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko u\u010dili\u0161te", "", 7, this);
		addFormField(studVUDatUpisFF,rjesPromSkolarina.studVU.datUpis);
		
        FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
		addFormField(studVUOznDijasporaFF,rjesPromSkolarina.studVU.oznDijaspora);
		
        FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
		addFormField(studVUDatIspisFF, rjesPromSkolarina.studVU.datIspis);
		
        FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
		addFormField(studVUDatPodDokFF,rjesPromSkolarina.studVU.datPodDok);
		
        FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
		addFormField(studVUBrKopIndexFF,rjesPromSkolarina.studVU.brKopIndex);
		
        FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 30, this);
		addFormField(studVUEMailStudFF, rjesPromSkolarina.studVU.eMailStud);
		
        FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni mati\u010dni broj", "", 9, this);
		addFormField(studVUMbrStudStariFF,rjesPromSkolarina.studVU.mbrStudStari);
		
        FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
		addFormField(studVUSifRazlPrestPravaFF, rjesPromSkolarina.studVU.sifRazlPrestPrava);
		
        FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
		addFormField(studVUPotpunoUISVUFF,rjesPromSkolarina.studVU.potpunoUISVU);
		
        FormField studVUEmailAktivanFF = new TextFormField("F.studVUEmailAktivan", "E-mail aktivan", "", 2, this);
		addFormField(studVUEmailAktivanFF,rjesPromSkolarina.studVU.emailAktivan);
		
        FormField studVUEmailAktivKodFF = new TextFormField("F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese", "", 22, this);
		addFormField(studVUEmailAktivKodFF,rjesPromSkolarina.studVU.emailAktivKod);
		
        // This field and the opisRazlogPromSkola field further down have empty labels.
        FormField studVUKomentarFF = new TextFormField("F.studVUKomentar", "", "", 30, this);
		addFormField(studVUKomentarFF, rjesPromSkolarina.studVU.komentar);
		
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rjesPromSkolarina.akGodina);
		
        FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF,rjesPromSkolarina.nastGodina);
		
        FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);
		addFormField(paralelniStudijFF, rjesPromSkolarina.paralelniStudij);
		
        FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rje\u0161enja", "", 7, this);
		addFormField(datumRjesenjeFF,rjesPromSkolarina.datumRjesenje);
		
        FormField vrTranFF = new TextFormField("F.vrTran", "Vrsta transakcije", "", 2, this);
		addFormField(vrTranFF, rjesPromSkolarina.vrTran);
		
        // The key literal ends in sifRazlogPromSkol while the member is sifRazlogPromSkola. The
        // key is a plain string, so renaming the member leaves it unchanged.
        FormField sifRazlogPromSkolFF = new TextFormField("F.sifRazlogPromSkol", "Razlog promjene \u0161kolarine", "", 4, this);
		addFormField(sifRazlogPromSkolFF, rjesPromSkolarina.sifRazlogPromSkola);
		
        // This binding reads through vrRjesPromSkolarina, the third fetched wrapper.
        FormField vrRjesPromSkolarinaOpisRazlogPromSkolaFF = new TextFormField("F.vrRjesPromSkolarinaOpisRazlogPromSkola", "", "", 30, this);
		addFormField(vrRjesPromSkolarinaOpisRazlogPromSkolaFF,rjesPromSkolarina.vrRjesPromSkolarina.opisRazlogPromSkola);
		
        FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rje\u0161enja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesPromSkolarina.brojRjesenje);
		
        FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rje\u0161enja", "", 4, this);
		addFormField(genBrojRjesenjeFF,rjesPromSkolarina.genBrojRjesenje);
		
        FormField opisRjesenjeFF = new TextFormField("F.opisRjesenje", "Opis rje\u0161enja", "", 30, this);
		addFormField(opisRjesenjeFF, rjesPromSkolarina.opisRjesenje);
		
        // Globals.valuta.getString() is evaluated once, when the form is built, and its result is
        // the only non-empty third argument in this method.
        FormField iznosPromjenaFF = new TextFormField("F.iznosPromjena", "Iznos promjene", Globals.valuta.getString(), 9, this);
		addFormField(iznosPromjenaFF,rjesPromSkolarina.iznosPromjena);
		
	}
}
