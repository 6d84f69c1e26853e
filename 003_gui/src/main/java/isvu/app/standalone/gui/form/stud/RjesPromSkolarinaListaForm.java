/*
 * Builds a read-only grid of tuition-change decision rows, with each row's institution name,
 * student name and OIB, and reason description taken from attached related rows. The constructor
 * calls three methods in a fixed order. First it builds the wrapper, then it binds form fields to
 * that wrapper's columns, then it calls addToForm. The field step must come second because every
 * addFormField call dereferences rjesPromSkolarina. The set of amount columns depends on the
 * global pre-euro flag, which is read before the fields are created.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RjesPromSkolarinaWrapper;

public class RjesPromSkolarinaListaForm extends GridForm {
	protected RjesPromSkolarinaWrapper	rjesPromSkolarina;

	/**
	 * Starts false, but the constructor overwrites it from Globals.g_prijeEura before
	 * setDefaultFormFields reads it, so the global value decides which amount columns appear.
	 */
	boolean								prijeEura	= false;

	public RjesPromSkolarinaListaForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, which branches on this flag to choose the amount
		// columns.
		prijeEura = Globals.g_prijeEura;
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Three paths separated by '|' attach the organisational unit and the student (both
		// reached through studVU) and the decision-type row. The fields below that read
		// studVU.orgJed, studVU.stud and vrRjesPromSkolarina depend on these attachments.
		rwec.setAttachPattern(
				"/rjesPromSkolarina/studVU/orgJed|/rjesPromSkolarina/studVU/stud|/rjesPromSkolarina/vrRjesPromSkolarina");

		// The assignment inside the call keeps a typed reference to the same wrapper, so
		// setDefaultFormFields can bind to its nested columns.
		setWrapper( rjesPromSkolarina = new RjesPromSkolarinaWrapper(rwec));
		rjesPromSkolarina.setDefaultOrderBy();

		// Lists the main wrapper and each attached wrapper, including the intermediate studVU.
		// These are the columns the displayed fields draw from.
		setFetchFields(new Object[] { rjesPromSkolarina, rjesPromSkolarina.studVU,
				rjesPromSkolarina.studVU.stud, rjesPromSkolarina.studVU.orgJed,
				rjesPromSkolarina.vrRjesPromSkolarina });
	}

	@Override
	public void setDefaultFormFields() {

		// The "F." names are the keys that getFormField lookups use. The second argument is the
		// column caption.
		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, rjesPromSkolarina.sifVU );

		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 35, this);
		addFormField(nazVUFF, rjesPromSkolarina.studVU.orgJed.nazOrgJed );

		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		addFormField(JMBAGFF, rjesPromSkolarina.JMBAG );

		FormField oibFF = new TextFormField("F.OIB", "OIB", "", 15, this);
		addFormField(oibFF, rjesPromSkolarina.studVU.stud.OIB );

		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 20, this);
		addFormField(imeStudFF, rjesPromSkolarina.studVU.stud.imeStud );

		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 25, this);
		addFormField(prezStudFF, rjesPromSkolarina.studVU.stud.prezStud );

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rjesPromSkolarina.akGodina );

		FormField nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, rjesPromSkolarina.nastGodina );

		// The two arrays are parallel: the stored value at index i is shown as the text at index
		// i. So "N" appears as "Ne" and "3" as "Treći". The default passed below is "N".
		String[] values1 = { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues1 = { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Studij  paralelni",
				"", 15, values1, displayValues1, "N", false, this);
		addFormField(paralelniStudijFF, rjesPromSkolarina.paralelniStudij );

		FormField datumRjesenjeFF = new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
		addFormField(datumRjesenjeFF, rjesPromSkolarina.datumRjesenje );

		FormField sifRazlogSmSkolFF = new TextFormField("F.sifRazlogSmSkol", "Razlog promjene školarine", "", 4, this);
		addFormField(sifRazlogSmSkolFF, rjesPromSkolarina.sifRazlogPromSkola );

		FormField vrRjesSmSkolarinaOpisRazlogSmSkolaFF = new TextFormField("F.vrRjesSmSkolarinaOpisRazlogSmSkola",
				"Opis razloga promjene školarine", "", 30, this);
		addFormField(vrRjesSmSkolarinaOpisRazlogSmSkolaFF, rjesPromSkolarina.vrRjesPromSkolarina.opisRazlogPromSkola );

		FormField brojRjesenjeFF = new TextFormField("F.brojRjesenje", "Broj rješenja", "", 15, this);
		addFormField(brojRjesenjeFF, rjesPromSkolarina.brojRjesenje );

		FormField genBrojRjesenjeFF = new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 4, this);
		addFormField(genBrojRjesenjeFF, rjesPromSkolarina.genBrojRjesenje );

		FormField opisRjesenjeFF = new TextFormField("F.opisRjesenje", "Opis rješenja", "", 30, this);
		addFormField(opisRjesenjeFF, rjesPromSkolarina.opisRjesenje );

		// The stored code "O" is shown as "Smanjenje" and "Z" as "Uvećanje". A row with no value
		// defaults to "O".
		String[] values2 = { "O", "Z" };
		String[] displayValues2 = { "Smanjenje", "Uvećanje" };
		FormField vrTranFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.vrTran", "Vrsta promjene", "", 15, values2, displayValues2,
				"O", false, this);
		addFormField(vrTranFF, rjesPromSkolarina.vrTran );

		// When the flag is true, one amount column captioned in kn is added. Otherwise three
		// columns are added: the amount, its currency code and a separate kn amount. Both branches
		// use the name "F.iznosPromjena" bound to iznosPromjena, so a lookup by that name works in
		// either mode.
		if (prijeEura)
		{
			FormField puniIznosParticipacijeFF = new TextFormField("F.iznosPromjena", "Iznos promjene (kn)", "", 8, this);
			addFormField(puniIznosParticipacijeFF, rjesPromSkolarina.iznosPromjena );
		}
		else
		{
			FormField puniIznosParticipacijeFF = new TextFormField("F.iznosPromjena", "Iznos promjene", "", 8, this);
			addFormField(puniIznosParticipacijeFF, rjesPromSkolarina.iznosPromjena );

			FormField oznValutaTranFF = new TextFormField("F.oznValutaTran", "Valuta", "", 3, this);
			addFormField(oznValutaTranFF, rjesPromSkolarina.oznValutaTran );

			FormField iznosPromjenaKNFF = new TextFormField("F.iznosPromjenaKN", "Iznos promjene (kn)", "", 8, this);
			addFormField(iznosPromjenaKNFF, rjesPromSkolarina.iznosPromjenaKN );
		}

		// Added in both modes, so the euro amount column is always the last column.
		FormField iznosPromjenaEURFF = new TextFormField("F.iznosPromjenaEUR", "Iznos promjene (eur)", "", 8, this);
		addFormField(iznosPromjenaEURFF, rjesPromSkolarina.iznosPromjenaEUR );

	}

}
