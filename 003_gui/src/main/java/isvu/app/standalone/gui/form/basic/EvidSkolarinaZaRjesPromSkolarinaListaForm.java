/*
 * Builds a grid list over EvidSkolarinaZaRjesPromSkolarinaWrapper rows. Each row shows its own
 * columns together with columns of the related studVU record, reached through rjesPromSkolarina.
 * The constructor fixes the call order: setDefaultWrapper creates the wrapper, stores it in the
 * field and registers the joined objects; setDefaultFormFields then binds one text field per
 * column to that wrapper; addToForm runs last. The wrapper field is the state both methods share,
 * so swapping the first two calls leaves it null when the bindings dereference it.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.EvidSkolarinaZaRjesPromSkolarinaWrapper;

public class EvidSkolarinaZaRjesPromSkolarinaListaForm extends GridForm {
	
	/**
	 * Holds the same wrapper instance that is passed to setWrapper, so every column bound through
	 * this field belongs to the wrapper the grid uses.
	 */
	protected EvidSkolarinaZaRjesPromSkolarinaWrapper evidSkolarinaZaRjesPromSkolarina;

	public EvidSkolarinaZaRjesPromSkolarinaListaForm(FormFrame frame) {
		super(frame);
		
		
		// Must come before setDefaultFormFields, which reads evidSkolarinaZaRjesPromSkolarina and
		// would throw NullPointerException if the field were not yet assigned.
		setDefaultWrapper();		
		setDefaultFormFields();

		addToForm();
		
	}
	
	/**
	 * Creates the wrapper and applies its default ordering. It then lists as fetch fields the
	 * wrapper itself and the related objects rjesPromSkolarina, rjesPromSkolarina.studVU and
	 * evidSkolarina. The studVU entry matches the path that thirteen of the twenty fields in
	 * setDefaultFormFields read through.
	 */
	public void setDefaultWrapper() {
		
		// zapisujemo u our wrapper
		setWrapper(evidSkolarinaZaRjesPromSkolarina = new EvidSkolarinaZaRjesPromSkolarinaWrapper());
	
		// prvo pozovemo default order by
		evidSkolarinaZaRjesPromSkolarina.setDefaultOrderBy();
		
		
		// i sada jos dodamo join za rjesPromSkolarina i evidSkolarina
		setFetchFields(
				new Object[]{
						evidSkolarinaZaRjesPromSkolarina,
						evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina,
						evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU,
						evidSkolarinaZaRjesPromSkolarina.evidSkolarina
					}
		);
		
		
	}

	
	/**
	 * Adds fields in display order: first JMBAG and sifVU from the wrapper's own row, then
	 * thirteen studVU columns, then five more of the wrapper's own columns. Each TextFormField
	 * gets an F.-prefixed name, a label, an empty third argument and a number, and addFormField
	 * binds it to one column.
	 */
	public void setDefaultFormFields() {

		FormField JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, evidSkolarinaZaRjesPromSkolarina.JMBAG);
		
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, evidSkolarinaZaRjesPromSkolarina.sifVU);
		
		FormField studVURbrMatKnjFF = new TextFormField("F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
		// This is the first field whose column is reached through rjesPromSkolarina.studVU rather
		// than directly on the wrapper.
		addFormField(studVURbrMatKnjFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.rbrMatKnj);
		
		FormField studVUDatUpisFF = new TextFormField("F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
		addFormField(studVUDatUpisFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.datUpis);
		
		FormField studVUOznDijasporaFF = new TextFormField("F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
		addFormField(studVUOznDijasporaFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.oznDijaspora);
		
		FormField studVUDatIspisFF = new TextFormField("F.studVUDatIspis", "Datum ispisa", "", 7, this);
		addFormField(studVUDatIspisFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.datIspis);

		FormField studVUDatPodDokFF = new TextFormField("F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
		addFormField(studVUDatPodDokFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.datPodDok);

		FormField studVUBrKopIndexFF = new TextFormField("F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
		addFormField(studVUBrKopIndexFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.brKopIndex);

		FormField studVUEMailStudFF = new TextFormField("F.studVUEMailStud", "E-mail", "", 30, this);
		addFormField(studVUEMailStudFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.eMailStud);
		
		FormField studVUMbrStudStariFF = new TextFormField("F.studVUMbrStudStari", "Lokalni matični broj", "", 9, this);
		addFormField(studVUMbrStudStariFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.mbrStudStari);

		FormField studVUSifRazlPrestPravaFF = new TextFormField("F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
		addFormField(studVUSifRazlPrestPravaFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.sifRazlPrestPrava);

		FormField studVUPotpunoUISVUFF = new TextFormField("F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
		addFormField(studVUPotpunoUISVUFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.potpunoUISVU);

		FormField studVUEmailAktivanFF = new TextFormField("F.studVUEmailAktivan", "E-mail aktivan", "", 2, this);
		addFormField(studVUEmailAktivanFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.emailAktivan);

		FormField studVUEmailAktivKodFF = new TextFormField("F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese", "", 22, this);
		addFormField(studVUEmailAktivKodFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.emailAktivKod);

		// Unlike every other field in this method, this one is given an empty label.
		FormField studVUKomentarFF = new TextFormField("F.studVUKomentar", "", "", 30, this);
		addFormField(studVUKomentarFF, evidSkolarinaZaRjesPromSkolarina.rjesPromSkolarina.studVU.komentar);
		
		
		// vracamo se iz sporednog u glavni dio
		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);		
		addFormField(akGodinaFF, evidSkolarinaZaRjesPromSkolarina.akGodina);

		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);		
		addFormField(nastGodinaFF, evidSkolarinaZaRjesPromSkolarina.nastGodina);

		FormField paralelniStudijFF = new TextFormField("F.paralelniStudij", "Paralelni studij", "", 2, this);		
		addFormField(paralelniStudijFF, evidSkolarinaZaRjesPromSkolarina.paralelniStudij);

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);		
		addFormField(datumRjesenjeFF, evidSkolarinaZaRjesPromSkolarina.datumRjesenje);
		
		FormField sifTranFF = new TextFormField("F.sifTran", "Šifra transakcije", "", 2, this);		
		addFormField(sifTranFF, evidSkolarinaZaRjesPromSkolarina.sifTran);


	
	}
	
}
