/*
 * Shows the records of candidates in the results of a ranking procedure, read through
 * RezultatRazredWrapper, as a grid form. The constructor fixes the order of work. It reads the
 * global euro flag, builds the wrapper with its expand constraint and fetch list, registers one
 * form field per displayed column, and then calls addToForm. setDefaultFormFields reads the
 * rezultatRazred field that setDefaultWrapper assigns, so the wrapper must be built first. Each
 * field is bound either to a column of the result row or to a column of a related record reached
 * through the wrapper.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.RezultatRazredWrapper;

/**Forma za pregled podataka iz isvu baze 
 * o kandidatima u rezultatima razredbenog postupka */
public class RezultatRazredListaForm extends GridForm {
	
	/**
	 * Assigned only in setDefaultWrapper. Every binding in setDefaultFormFields dereferences it,
	 * including nested relations such as smjer.orgJed, so it is null until setDefaultWrapper has
	 * run.
	 */
	protected RezultatRazredWrapper rezultatRazred;

	/*
	 * varijabla koja odredjuje prikazuje li se iznos skolarine samo u kunama
	 * (true) ili uz valutu i iznos u kunama (false)
	 */
	boolean prijeEura = false;

	public RezultatRazredListaForm(FormFrame frame) {
		super(frame);

		// Copied here, before setDefaultFormFields, because the tuition branch there reads it. If
		// this line ran after that call, the initializer value false would always apply, and the
		// form would always get the layout with currency and kuna columns.
		prijeEura = Globals.g_prijeEura;

		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();

	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// One string of slash-separated paths, each rooted at /rezultatRazred and joined by "|".
		// Every related record read by the fetch list and the form fields is reached by one of
		// these paths, down to two levels (skola.mjesto uses /rezultatRazred/skola/mjesto). Keep
		// the pattern and the column references in step when adding a related column.
		rwec
				.setAttachPattern("/rezultatRazred/smjer/orgJed|/rezultatRazred/smjer/orgJed/genOrgJed|/rezultatRazred/smjerUpis|/rezultatRazred/smjerUpis2|/rezultatRazred/mjesto|/rezultatRazred/drzava|/rezultatRazred/narod|/rezultatRazred/skola|/rezultatRazred/skola/mjesto|/rezultatRazred/posStat|/rezultatRazred/temeljFin|/rezultatRazred/temeljFinUpis|/rezultatRazred/struka|/rezultatRazred/centarVU|/rezultatRazred/vrLista|/rezultatRazred/razDirUpis");
		// The assignment inside the call stores the same instance in the field and hands it to
		// GridForm. Column references taken later from rezultatRazred therefore belong to the
		// wrapper the grid uses.
		setWrapper(rezultatRazred = new RezultatRazredWrapper(rwec));
		// Ordering is left to the wrapper's own default; this form adds no ordering of its own.
		rezultatRazred.setDefaultOrderBy();

		// The list starts with the wrapper object itself, followed by columns of related records.
		// Every related column bound in setDefaultFormFields appears here, e.g.
		// smjerUpis2.nazSmjer. rezultatRazred.drzava is listed as a whole related object rather
		// than as one of its columns.
		setFetchFields(new Object[] { rezultatRazred,
				rezultatRazred.smjer.kratSmjer, rezultatRazred.smjer.nazSmjer,
				rezultatRazred.smjer.orgJed.nazOrgJed,
				rezultatRazred.mjesto.nazMjesto, rezultatRazred.drzava,
				rezultatRazred.narod.nazNarod, rezultatRazred.skola.nazSkola,
				rezultatRazred.skola.oznDrzava, rezultatRazred.skola.postOzn,
				rezultatRazred.skola.mjesto.nazMjesto,
				rezultatRazred.temeljFin.opisTemeljFin,
				rezultatRazred.struka.nazStruka,
				rezultatRazred.razDirUpis.opisRazDirUpis,
				rezultatRazred.vrLista.nazVrLista, rezultatRazred.smjerUpis.kratSmjer,
				rezultatRazred.smjerUpis.nazSmjer, rezultatRazred.smjerUpis2.kratSmjer,
				rezultatRazred.smjerUpis2.nazSmjer, rezultatRazred.posStat.nazPosStat,
				rezultatRazred.temeljFinUpis.opisTemeljFin,
				rezultatRazred.centarVU.nazCentarVU });
	}

	/**
	 * Each field follows two steps. It is created with a name prefixed "F.", a label and this form
	 * as owner, either as a TextFormField or through the combo-box factory. Then addFormField
	 * binds it to a column. Codes stored on the row, such as sifSmjer, sit next to their
	 * descriptions read through the matching relation, such as smjer.nazSmjer.
	 */
	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField("F.sifVU",
				"Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF, rezultatRazred.sifVU);
		// Only sifVU, imeKandidat and prezKandidat get a tooltip here; no other field sets one.
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");

		FormField nazVUFF = new TextFormField("F.nazVU",
				"Naziv visokog učilišta", "", 25, this);
		// The institution name is not a column of the result row. It comes from the organisational
		// unit of the study element, through the /rezultatRazred/smjer/orgJed path.
		addFormField(nazVUFF, rezultatRazred.smjer.orgJed.nazOrgJed);

		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rezultatRazred.akGodina);

		FormField rbrRokFF = new TextFormField("F.rbrRok",
				"Redni broj roka", "", 2, this);
		addFormField(rbrRokFF, rezultatRazred.rbrRok);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer",
				"Šifra el. strukt. studija", "", 4, this);
		addFormField(sifSmjerFF, rezultatRazred.sifSmjer);

		FormField kratSmjerFF = new TextFormField("F.kratSmjer",
				"Kratica el. strukt. studija", "", 6, this);
		addFormField(kratSmjerFF, rezultatRazred.smjer.kratSmjer, false, false);

		FormField nazSmjerFF = new TextFormField("F.nazSmjer",
				"Naziv el. strukt. studija", "", 15, this);

		addFormField(nazSmjerFF, rezultatRazred.smjer.nazSmjer);

		FormField rbrPrijavaFF = new TextFormField("F.rbrPrijava",
				"Redni broj prijave", "", 4, this);

		addFormField(rbrPrijavaFF, rezultatRazred.rbrPrijava);

		FormField izvorPodatakaFF = new TextFormField("F.izvorPodataka",
				"Izvor podataka", "", 2, this);

		// izvorPodataka is the only field added with the flags (false, true). Every other
		// four-argument call in this method passes (false, false).
		addFormField(izvorPodatakaFF, rezultatRazred.izvorPodataka, false, true);

		FormField imeKandidatFF = new TextFormField("F.imeKandidat",
				"Ime kandidata", "", 20, this);

		addFormField(imeKandidatFF, rezultatRazred.imeKandidat);
		imeKandidatFF.setDefaultToolTip("Ime kandidata");

		FormField prezKandidatFF = new TextFormField("F.prezKandidat",
				"Prezime kandidata", "", 20, this);

		addFormField(prezKandidatFF, rezultatRazred.prezKandidat);
		prezKandidatFF.setDefaultToolTip("Prezime kandidata");

		FormField studOIBFF = new TextFormField("F.OIB kandidata", 
				"OIB", "", 8, this);

		addFormField(studOIBFF, rezultatRazred.OIB,false,false);

		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG kandidata",
				"", 10, this);

		addFormField(JMBGFF, rezultatRazred.JMBG, false, false);

		FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke",
				"", 19, this);

		addFormField(imeMajkaFF, rezultatRazred.imeMajka, false, false);

		FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "",
				19, this);

		addFormField(imeOtacFF, rezultatRazred.imeOtac);

		// kod ovakvog primjera ComboBox-a, jednostavno je napraviti
		// ComboBox iz FormField-a na sljedeci nacin:

		String[] displayValues = { "Muški", "Ženski" };
		// Both arrays keep the same order, so position 0 pairs "Muški" with "M" and position 1
		// pairs "Ženski" with "Ž".
		String[] realValues = { "M", "Ž" };
		// The "M" passed after the arrays is one of realValues. This call passes "M" and false,
		// whereas the koristiPosStat combo below passes null and true.
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.spol", "Spol", "", 6, realValues, displayValues, "M", false,
				this);

		addFormField(spolFF, rezultatRazred.spol);

		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja",
				"", 7, this);
		addFormField(datRodjFF, rezultatRazred.datRodj);

		FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj",
				"Država rođenja", "", 3, this);
		addFormField(oznDrzavaRodjFF, rezultatRazred.oznDrzavaRodj, false,
				false);

		// The place of birth appears twice: as the postal mark stored on the row, and, in the next
		// field, as a name read through the mjesto relation.
		FormField postBrMjestoFF = new TextFormField("F.postOznRodj",
				"Poštanska oznaka mjesta rođenja", "", 10, this);
		addFormField(postBrMjestoFF, rezultatRazred.postOznRodj, false, false);

		FormField nazMjestoFF = new TextFormField("F.nazMjesto",
				"Naziv mjesta rođenja", "", 20, this);
		addFormField(nazMjestoFF, rezultatRazred.mjesto.nazMjesto, false, false);

		FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj",
				"Državljanstvo", "", 3, this);

		addFormField(oznDrzavljFF, rezultatRazred.oznDrzavlj, false, false);

		FormField sifNarodFF = new TextFormField("F.sifNarod",
				"Šifra nacionalnosti", "", 2, this);

		addFormField(sifNarodFF, rezultatRazred.sifNarod, false, false);

		FormField narodNazNarodFF = new TextFormField("F.narodNazNarod",
				"Naziv nacionalnosti", "", 15, this);

		addFormField(narodNazNarodFF, rezultatRazred.narod.nazNarod, false,
				false);

		// School data splits the same way. sifSkola is on the row, while the name, country, postal
		// mark and place name come through skola and skola.mjesto.
		FormField sifSkolaFF = new TextFormField("F.sifSkola",
				"Šifra završene srednje škole", "", 4, this);

		addFormField(sifSkolaFF, rezultatRazred.sifSkola, false, false);

		FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola",
				"Naziv završene srednje škole", "", 25, this);

		addFormField(skolaNazSkolaFF, rezultatRazred.skola.nazSkola, false,
				false);

		FormField oznDrzavaSkolaFF = new TextFormField("F.oznDrzavaSkola",
				"Oznaka države škole", "", 2, this);

		addFormField(oznDrzavaSkolaFF, rezultatRazred.skola.oznDrzava, false,
				false);

		FormField postBrMjestoSkolaFF = new TextFormField("F.postOznSkola",
				"Poštanska oznaka mjesta škole", "", 4, this);

		addFormField(postBrMjestoSkolaFF, rezultatRazred.skola.postOzn, false,
				false);

		FormField nazMjestoSkolaFF = new TextFormField("F.nazMjestoSkola",
				"Naziv mjesta škole", "", 12, this);

		addFormField(nazMjestoSkolaFF, rezultatRazred.skola.mjesto.nazMjesto,
				false, false);

		FormField sifStrukaZavSkolaFF = new TextFormField(
				"F.sifStrukaZavSkola", "Šifra strukovnog područja", "", 3, this);

		addFormField(sifStrukaZavSkolaFF, rezultatRazred.sifStrukaZavSkola,
				false, false);

		FormField strukaNazStrukaFF = new TextFormField(
				"F.strukaNazStruka", "Naziv strukovnog područja", "", 25, this);

		addFormField(strukaNazStrukaFF, rezultatRazred.struka.nazStruka, false,
				false);

		FormField godZavSkolaFF = new TextFormField("F.godZavSkola",
				"Godina završetka škole", "", 4, this);

		addFormField(godZavSkolaFF, rezultatRazred.godZavSkola, false, false);

		FormField telKandidatFF = new TextFormField("F.telKandidat",
				"Telefon", "", 11, this);

		addFormField(telKandidatFF, rezultatRazred.telKandidat, false, false);

		FormField bodSreSkFF = new TextFormField("F.bodSreSk",
				"Bodovi iz srednje škole", "", 7, this);

		// The three point columns (secondary school, additional, total entry points) are shown as
		// read; the form computes no totals from them.
		addFormField(bodSreSkFF, rezultatRazred.bodSreSk, false, false);

		FormField bodDodFF = new TextFormField("F.bodDod", "Dodatni bodovi",
				"", 7, this);

		addFormField(bodDodFF, rezultatRazred.bodDod, false, false);

		FormField bodUlUkupFF = new TextFormField("F.bodUlUkup",
				"Ukupni ulazni bodovi", "", 7, this);

		addFormField(bodUlUkupFF, rezultatRazred.bodUlUkup, false, false);

		FormField sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis",
				"Šifra razloga direktnog upisa", "", 2, this);

		addFormField(sifRazDirUpisFF, rezultatRazred.sifRazDirUpis, false,
				false);

		FormField opisRazDirUpisFF = new TextFormField("F.opisRazDirUpis",
				"Opis razloga direktnog upisa", "", 21, this);

		addFormField(opisRazDirUpisFF, rezultatRazred.razDirUpis.opisRazDirUpis,
				false, false);

		FormField bodTestUkFF = new TextFormField("F.bodTestUk", "Bodovi na testu", "", 7,
				this);

		addFormField(bodTestUkFF, rezultatRazred.bodTestUk, false, false);

		FormField plasRazredFF = new TextFormField("F.plasRazred", "Ukupni plasman",
				"", 4, this);

		// The overall placement and the total points are plain bound columns, like the placement
		// on the list further down.
		addFormField(plasRazredFF, rezultatRazred.plasRazred, false,
				false);
		
		
		FormField bodUkupFF = new TextFormField(
				"F.bodUkup", "Ukupni bodovi na razredbenom postupku",
				"", 7, this);

		addFormField(bodUkupFF, rezultatRazred.bodUkup, false, false);
		
		FormField sifVrListaFF = new TextFormField("F.sifVrLista",
				"Šifra liste", "", 2, this);

		addFormField(sifVrListaFF, rezultatRazred.sifVrLista, false, false);

		FormField nazVrListaFF = new TextFormField("F.nazVrLista",
				"Naziv liste", "", 21, this);

		addFormField(nazVrListaFF, rezultatRazred.vrLista.nazVrLista, false, false);

		FormField rbrUlistiFF = new TextFormField("F.rbrUlisti", "Plasman na listi",
				"", 4, this);

		addFormField(rbrUlistiFF, rezultatRazred.rbrUlisti, false, false);

		// With prijeEura true, the tuition section has two fields: iznSkolarina labelled in kuna,
		// plus the euro field after the branch. With false it has four: iznSkolarina without a
		// currency in its label, oznValutaAkGodina, iznSkolarinaKN and the euro field.
		if (prijeEura) {
			FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina",
					"Iznos školarine (kn)", "", 7, this);

			addFormField(iznSkolarinaFF, rezultatRazred.iznSkolarina, false,
					false);
		} else {
			// Both branches reuse the name F.iznSkolarina and the column iznSkolarina; only the
			// label differs.
			FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina",
					"Iznos školarine", "", 7, this);

			addFormField(iznSkolarinaFF, rezultatRazred.iznSkolarina, false,
					false);

			FormField oznValutaAkGodinaFF = new TextFormField(
					"F.oznValutaAkGodina", "Valuta školarine", "", 5, this);

			addFormField(oznValutaAkGodinaFF, rezultatRazred.oznValutaAkGodina,
					false, false);

			FormField iznSkolarinaKNFF = new TextFormField("F.iznSkolarinaKN",
					"Iznos školarine (kn)", "", 7, this);

			addFormField(iznSkolarinaKNFF, rezultatRazred.iznSkolarinaKN, false,
					false);
		}

		// Added outside the branch, so the euro amount is shown whatever the value of prijeEura.
		FormField iznSkolarinaEURFF = new TextFormField("F.iznSkolarinaEUR",
				"Iznos školarine (eur)", "", 7, this);

		addFormField(iznSkolarinaEURFF, rezultatRazred.iznSkolarinaEUR, false,
				false);

		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin",
				"Šifra temelja financiranja", "", 2, this);

		// Like sifVU and oznCentarVU, this uses the two-argument overload rather than passing
		// explicit flags.
		addFormField(sifTemeljFinFF, rezultatRazred.sifTemeljFin);

		FormField temeljFinOpisTemeljFinFF = new TextFormField(
				"F.temeljFinOpisTemeljFin", "Opis temelja financiranja", "", 21,
				this);

		addFormField(temeljFinOpisTemeljFinFF, rezultatRazred.temeljFin.opisTemeljFin,
				false, false);

		FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis",
				"Šifra elementa strukt. studija upisa", "", 4, this);

		// The enrolled study element repeats the code, abbreviation and name pattern through the
		// smjerUpis relation. The parallel element below does the same through smjerUpis2.
		addFormField(sifSmjerUpisFF, rezultatRazred.sifSmjerUpis, false, false);

		FormField kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis",
				"Kratica elementa strukt. studija upisa", "", 7, this);

		addFormField(kratSmjerUpisFF, rezultatRazred.smjerUpis.kratSmjer, false,
				false);

		FormField nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis",
				"Naziv elementa strukt. studija upisa", "", 31, this);

		addFormField(nazSmjerUpisFF, rezultatRazred.smjerUpis.nazSmjer, false,
				false);
		
		FormField sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2",
				"Šifra paralelnog elementa strukt. studija upisa", "", 4, this);

		addFormField(sifSmjerUpis2FF, rezultatRazred.sifSmjerUpis2, false, false);

		FormField kratSmjerUpis2FF = new TextFormField("F.kratSmjerUpis2",
				"Kratica paralelnog elementa strukt. studija upisa", "", 7, this);

		addFormField(kratSmjerUpis2FF, rezultatRazred.smjerUpis2.kratSmjer, false,
				false);

		FormField nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2",
				"Naziv paralelnog elementa strukt. studija upisa", "", 31, this);

		addFormField(nazSmjerUpis2FF, rezultatRazred.smjerUpis2.nazSmjer, false,
				false);
		
		FormField sifPosStatFF = new TextFormField("F.sifPosStat",
				"Šifra posebnog statusa", "", 3, this);

		addFormField(sifPosStatFF, rezultatRazred.sifPosStat, false, false);

		FormField posStatNazPosStatFF = new TextFormField(
				"F.posStatNazPosStat", "Naziv posebnog statusa", "", 25, this);

		addFormField(posStatNazPosStatFF, rezultatRazred.posStat.nazPosStat, false,
				false);

		// Same pairing as the gender combo: "D" goes with "koristi" and "N" goes with "ne
		// koristi".
		String []valuesPosStat = {"D","N"};
		String []displayValuesPosStat = {"koristi","ne koristi"};

		// Unlike the gender combo, this passes null and true after the arrays.
		FormField koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.koristiPosStat", "Koristi poseban status", "", 7, valuesPosStat,
				displayValuesPosStat, null, true, this);

		addFormField(koristiPosStatFF, rezultatRazred.koristiPosStat, false, false);

		FormField sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis",
				"Šifra temelja financiranja upisa", "", 2, this);

		// This is the financing basis at enrolment. It is kept apart from sifTemeljFin above, and
		// its description comes through the separate temeljFinUpis relation.
		addFormField(sifTemeljFinUpisFF, rezultatRazred.sifTemeljFinUpis, false, false);

		FormField temeljFinOpisTemeljFinUpisFF = new TextFormField(
				"F.temeljFinOpisTemeljFinUpis", "Opis temelja financiranja upisa", "", 21,
				this);

		addFormField(temeljFinOpisTemeljFinUpisFF, rezultatRazred.temeljFinUpis.opisTemeljFin,
				false, false);

		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU",
				"Centar VU", "", 2, this);

		// The centre code is stored on the row, and its name comes through the centarVU relation
		// in the next field.
		addFormField(oznCentarVUFF, rezultatRazred.oznCentarVU);
		
		FormField nazCentarVUFF = new TextFormField("F.nazCentarVU",
				"Naziv centra VU", "", 9, this);

		addFormField(nazCentarVUFF, rezultatRazred.centarVU.nazCentarVU,false,false);
		
		FormField datumUpisVUFF = new TextFormField("F.datUpisVU",
				"Datum upisa na VU", "", 8, this);

		// This is the last registration. The constructor calls addToForm only after this method
		// returns.
		addFormField(datumUpisVUFF, rezultatRazred.datUpisVU,false,false);

	}

}
