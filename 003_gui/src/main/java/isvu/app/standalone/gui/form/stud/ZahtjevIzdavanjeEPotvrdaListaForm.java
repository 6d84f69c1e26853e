/*
 * Lists requests for issuing electronic certificates in a grid, one row per request, with joined
 * data about the student, the institution, the certificate, both languages and the request status.
 * The constructor builds the row wrapper and its join pattern first, then binds grid columns to
 * that wrapper's fields, then calls addToForm. That order matters because setDefaultFormFields
 * reads the zahtjevIzdavanjeEPotvrda field that setDefaultWrapper assigns.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.ZahtjevIzdavanjeEPotvrdaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ZahtjevIzdavanjeEPotvrdaListaForm extends GridForm {
	/**
	 * Row wrapper shared by both setup methods; it stays null until setDefaultWrapper runs, so
	 * every addFormField call in setDefaultFormFields depends on that method having run first.
	 */
	protected ZahtjevIzdavanjeEPotvrdaWrapper zahtjevIzdavanjeEPotvrda;

	/**
	 * Calls the setup methods in a fixed order: wrapper, then columns, then addToForm once every
	 * column has been registered.
	 */
	public ZahtjevIzdavanjeEPotvrdaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each path in the attach pattern joins one related row onto the request. The joined
		// fields bound as columns later, such as the certificate name reached through
		// /potvrdaJezik/potvrda, can be filled only if their path appears here.
		rwec.setAttachPattern(
				"/zahtjevIzdavanjeEPotvrda"
						+ "|/zahtjevIzdavanjeEPotvrda/studStudijVU/studVU/stud"
						+ "|/zahtjevIzdavanjeEPotvrda/studStudijVU/studVU/orgJed/genOrgJed"
						+ "|/zahtjevIzdavanjeEPotvrda/potvrdaJezik/potvrda"
						+ "|/zahtjevIzdavanjeEPotvrda/potvrdaJezik/jezik"
						+ "|/zahtjevIzdavanjeEPotvrda/predlozakEPoruka/jezik"
						+ "|/zahtjevIzdavanjeEPotvrda/statusZahtjevEPotvrda");
		// Assigns the shared field and registers it with the form in one step, so
		// setDefaultOrderBy and the fetch list below both work on the registered instance.
		setWrapper(zahtjevIzdavanjeEPotvrda = new ZahtjevIzdavanjeEPotvrdaWrapper(rwec));
		// set default order (ordering in grid)
		zahtjevIzdavanjeEPotvrda.setDefaultOrderBy();

		// Lists the request row itself plus every joined name column shown in the grid. The two
		// nazJezik entries come from different joins, the certificate's language and the message
		// template's language, and are bound to separate columns.
		setFetchFields(new Object[] {
				zahtjevIzdavanjeEPotvrda,
				zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.stud.imeStud,
				zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.stud.prezStud,
				zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.orgJed.nazOrgJed,
				zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed,
				zahtjevIzdavanjeEPotvrda.studStudijVU,
				zahtjevIzdavanjeEPotvrda.potvrdaJezik.potvrda.nazPotvrda,
				zahtjevIzdavanjeEPotvrda.potvrdaJezik.jezik.nazJezik,
				zahtjevIzdavanjeEPotvrda.predlozakEPoruka.jezik.nazJezik,
				zahtjevIzdavanjeEPotvrda.statusZahtjevEPotvrda.nazStatusZahtjevEPotvrda,
		});
	}

	/**
	 * Adds one grid column per call, and the order of the addFormField calls is the order the
	 * columns are registered. Each TextFormField gets a key, a header, an empty third argument and
	 * a width, for example 35 for the institution name and 6 for its code.
	 */
	public void setDefaultFormFields() {
		FormField sifVUFF;
		FormField nazVUFF;
		FormField orgJedNazGenOrgJedFF;
		FormField JMBAGFF;
		FormField imeStudFF;
		FormField prezStudFF;
		FormField akGodinaFF;
		FormField paralelniStudijFF;
		FormField idZahtjevFF;
		FormField probnaPotvrdaFF;
		FormField nazPotvrdaFF;
		FormField sifPotvrdaFF;
		FormField oznJezikFF;
		FormField nazJezikFF;
		FormField emailPrimateljFF;
		FormField oznJezikPorukaFF;
		FormField nazJezikPorukaFF;
		FormField ispisNepolozPredmetaFF;
		FormField ispisPotvrdaBezPristojbeFF;
		FormField brojDokumentaFF;
		FormField kontrolniBrojFF;
		FormField vrijemePostavljanjeZahtjevFF;
		FormField sifStatusZahtjevEPotvrdaFF;
		FormField nazStatusZahtjevEPotvrdaFF;
		FormField vrijemeObradaZahtjevFF;
		FormField izvorZahtjevFF;

		// sifVU is bound to the request's own column, while the institution name next to it comes
		// from the joined orgJed row.
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 6, this);
		addFormField(sifVUFF, zahtjevIzdavanjeEPotvrda.sifVU);

		nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 35, this);
		addFormField(nazVUFF, zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.orgJed.nazOrgJed);

		orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF,
				zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);

		JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 9, this);
		addFormField(JMBAGFF, zahtjevIzdavanjeEPotvrda.JMBAG);

		imeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 25, this);
		addFormField(imeStudFF, zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.stud.imeStud);

		prezStudFF = new TextFormField("F.prezStud", "Prezime studenta", "", 27, this);
		addFormField(prezStudFF, zahtjevIzdavanjeEPotvrda.studStudijVU.studVU.stud.prezStud);

		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 6, this);
		addFormField(akGodinaFF, zahtjevIzdavanjeEPotvrda.akGodina);

		// The value and display arrays run in parallel, so a stored "3" shows as "Treći" and "N"
		// shows as "Ne". Both arrays must keep the same length and order.
		String[] valuesParalelniStudij = {
				"N",
				"1",
				"2",
				"3",
				"4",
				"5",
				"6",
				"7",
				"8",
				"9"
		};
		String[] displayValuesParalelniStudij = {
				"Ne",
				"Prvi",
				"Drugi",
				"Treći",
				"Četvrti",
				"Peti",
				"Šesti",
				"Sedmi",
				"Osmi",
				"Deveti"
		};
		paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij",
				"",
				5, valuesParalelniStudij, displayValuesParalelniStudij, "N",
				false,
				this);
		addFormField(paralelniStudijFF, zahtjevIzdavanjeEPotvrda.paralelniStudij);

		// One D/N value set, one label set and one icon pair are shared by all three yes/no combo
		// boxes below, so a change here affects each of them.
		String[] valuesDN = new String[] { "D", "N" };
		String[] displayValuesDN = new String[] { "Da", "Ne" };
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		probnaPotvrdaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.probnaPotvrda", "Probna potvrda", "", 3,
				valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon }, "N",
				false,
				false,
				this);
		addFormField(probnaPotvrdaFF, zahtjevIzdavanjeEPotvrda.probnaPotvrda);

		sifPotvrdaFF = new TextFormField("F.sifPotvrda", "Šifra potvrde", "", 3, this);
		addFormField(sifPotvrdaFF, zahtjevIzdavanjeEPotvrda.sifPotvrda);

		nazPotvrdaFF = new TextFormField("F.potvrdaNazPotvrda", "Naziv potvrde", "", 36, this);
		addFormField(nazPotvrdaFF, zahtjevIzdavanjeEPotvrda.potvrdaJezik.potvrda.nazPotvrda);

		oznJezikFF = new TextFormField("F.oznJezik", "Jezik potvrde", "", 3, this);
		addFormField(oznJezikFF, zahtjevIzdavanjeEPotvrda.oznJezik);

		nazJezikFF = new TextFormField("F.nazJezik", "Naziv jezika potvrde", "", 10, this);
		addFormField(nazJezikFF, zahtjevIzdavanjeEPotvrda.potvrdaJezik.jezik.nazJezik);

		emailPrimateljFF = new TextFormField("F.emailPrimatelj", "E-mail primatelja", "", 40, this);
		addFormField(emailPrimateljFF, zahtjevIzdavanjeEPotvrda.emailPrimatelj);

		oznJezikPorukaFF = new TextFormField("F.oznJezikPoruka", "Jezik poruke", "", 3, this);
		addFormField(oznJezikPorukaFF, zahtjevIzdavanjeEPotvrda.oznJezikPoruka);

		nazJezikPorukaFF = new TextFormField("F.nazJezikPoruka", "Naziv jezika poruke", "", 10, this);
		addFormField(nazJezikPorukaFF, zahtjevIzdavanjeEPotvrda.predlozakEPoruka.jezik.nazJezik);

		// Uses the same D/N arrays and icons as the trial-certificate column, but with "N" as the
		// argument that follows the icons.
		ispisNepolozPredmetaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisNepolozPredmeta",
				"Ispiši nepoložene predmete",
				"",
				3, valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon },
				"N", false, false, this);
		addFormField(ispisNepolozPredmetaFF, zahtjevIzdavanjeEPotvrda.ispisNepolozPredmeta);

		// Same construction as the column above, except that "D" is passed where the other yes/no
		// columns pass "N".
		ispisPotvrdaBezPristojbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisPotvrdaBezPristojbe",
				"Ispiši informacije o izdavanju potvrde bez pristojbe", "",
				3, valuesDN, displayValuesDN, new Icon[] { yesIcon, noIcon },
				"D", false, false, this);
		addFormField(ispisPotvrdaBezPristojbeFF, zahtjevIzdavanjeEPotvrda.ispisPotvrdaBezPristojbe);

		idZahtjevFF = new TextFormField("F.idZahtjev", "ID zahtjeva", "", 12, this);
		addFormField(idZahtjevFF, zahtjevIzdavanjeEPotvrda.idZahtjev);

		// The request source codes 1 to 3 map by index to the three labels below, for example "2"
		// is shown as "Studiji i studenti".
		String[] values = new String[] {
				"1",
				"2",
				"3"
		};
		String[] displayValues = new String[] {
				"Studomat",
				"Studiji i studenti",
				"Poslijediplomski studiji"
		};
		izvorZahtjevFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.izvorZahtjev", "Izvor zahtjeva",
				"", 11, values, displayValues, "1", false,
				this);
		addFormField(izvorZahtjevFF, zahtjevIzdavanjeEPotvrda.izvorZahtjev);

		vrijemePostavljanjeZahtjevFF = new TextFormField("F.vrijemePostavljanjeZahtjev", "Vrijeme postavljanja zahtjeva",
				"", 11, this);
		addFormField(vrijemePostavljanjeZahtjevFF, zahtjevIzdavanjeEPotvrda.vrijemePostavljanjeZahtjev);

		// The status code comes from the request row, while the status description beside it comes
		// from the joined statusZahtjevEPotvrda row.
		sifStatusZahtjevEPotvrdaFF = new TextFormField("F.sifStatusZahtjevEPotvrda", "Status zahtjeva",
				"", 3, this);
		addFormField(sifStatusZahtjevEPotvrdaFF, zahtjevIzdavanjeEPotvrda.sifStatusZahtjevEPotvrda);

		nazStatusZahtjevEPotvrdaFF = new TextFormField("F.nazStatusZahtjevEPotvrda", "Opis statusa zahtjeva", "",
				32, this);
		addFormField(nazStatusZahtjevEPotvrdaFF, zahtjevIzdavanjeEPotvrda.statusZahtjevEPotvrda.nazStatusZahtjevEPotvrda);
		vrijemeObradaZahtjevFF = new TextFormField("F.vrijemeObradaZahtjev", "Vrijeme zadnje promjene statusa",
				"", 11, this);
		addFormField(vrijemeObradaZahtjevFF, zahtjevIzdavanjeEPotvrda.vrijemeObradaZahtjev);

		brojDokumentaFF = new TextFormField("F.brojDokumenta", "Broj dokumenta", "", 15, this);
		addFormField(brojDokumentaFF, zahtjevIzdavanjeEPotvrda.brojDokumenta);
		kontrolniBrojFF = new TextFormField("F.kontrolniBroj", "Kontrolni broj", "", 16, this);
		addFormField(kontrolniBrojFF, zahtjevIzdavanjeEPotvrda.kontrolniBroj);
	}
}
