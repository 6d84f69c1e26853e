/*
 * Builds a grid list form over PrijedlogTemaDiplWrapper rows. It shows columns of the row itself
 * and columns reached through its related wrappers orgJed, studVU, vOsobaPub, stud and smjer, and
 * through smjer down to razStudij and vrStudij. The constructor creates the wrapper with an attach
 * pattern and sets its ordering and fetch list. It then binds one form field per column and calls
 * addToForm last. Every field is a TextFormField except one combo box, which maps the codes "2"
 * and "1" to Da and Ne. The wrapper field is shared state and must be set before any field is
 * bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PrijedlogTemaDiplWrapper;

public class PrijedlogTemaDiplListaForm extends GridForm {
	/**
	 * Holds the row wrapper built in setDefaultWrapper. The same object is passed to setWrapper,
	 * and every column bound in setDefaultFormFields is reached from it.
	 */
	protected PrijedlogTemaDiplWrapper prijedlogTemaDipl;

	public PrijedlogTemaDiplListaForm(FormFrame frame) {
		super(frame);

		// The order matters. setDefaultFormFields dereferences prijedlogTemaDipl and its nested
		// wrappers, which stay null until setDefaultWrapper assigns them. addToForm is called only
		// after all fields have been added.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Builds the expand constraint, creates the wrapper with it, sets the default ordering and
	 * then declares which wrappers to fetch. Unlike PrijedlogTemaDiplGlavaListaForm, which uses a
	 * detach pattern with wildcards, this form uses an attach pattern that names individual paths.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec;
		rwec = new RowWrapperExpandConstraint();
		// Paths are separated by pipes, and the string constants are joined before the call. The
		// last fragment "/vrStudij" therefore completes the single path
		// /prijedlogTemaDipl/smjer/razStudij/vrStudij. The chain smjer, smjer/razStudij and
		// smjer/razStudij/vrStudij is listed one level at a time.
		rwec.setAttachPattern(
				"/prijedlogTemaDipl/orgJed|/prijedlogTemaDipl/stud|/prijedlogTemaDipl/studVU"
				+ "|/prijedlogTemaDipl/pred|/prijedlogTemaDipl/vOsobaPub|/prijedlogTemaDipl/smjer"
				+ "|/prijedlogTemaDipl/smjer/razStudij|/prijedlogTemaDipl/smjer/razStudij"
				+ "/vrStudij");
		// The assignment inside the argument stores the new wrapper in the field and passes the
		// same instance to setWrapper, so both refer to one object.
		setWrapper(prijedlogTemaDipl = new PrijedlogTemaDiplWrapper(rwec));
		prijedlogTemaDipl.setDefaultOrderBy();
		// The fetch list names the root wrapper and each nested wrapper whose columns the form
		// fields below read, including the three-level path through smjer, razStudij and vrStudij.
		// The nested wrappers are reached through fields of the root, so this step runs after the
		// root is created.
		setFetchFields(new Object[] {
			prijedlogTemaDipl,
			prijedlogTemaDipl.orgJed,
			prijedlogTemaDipl.smjer,
			prijedlogTemaDipl.smjer.razStudij,
			prijedlogTemaDipl.smjer.razStudij.vrStudij,
			prijedlogTemaDipl.stud,
			prijedlogTemaDipl.studVU,
			prijedlogTemaDipl.vOsobaPub
		});
	}

	/**
	 * Binds fields in the order shown, pairing each form control with one wrapper column. Most
	 * control ids are "F." followed by the related wrapper name and the column name in camel case;
	 * for example, studVU.rbrMatKnj becomes F.studVURbrMatKnj.
	 */
	public void setDefaultFormFields() {
		// Columns of the root row, such as sifVU here, are bound directly on prijedlogTemaDipl,
		// while the other columns go through a nested wrapper such as orgJed.
		FormField sifVUFF = new TextFormField(
				"F.sifVU", "Šifra visokog učilišta", "", 4, this);
		addFormField(sifVUFF,
				prijedlogTemaDipl.sifVU);

		// The eleven fields from here through nazOrgJed read the orgJed related row, which is
		// listed in both the attach pattern and the fetch list.
		FormField orgJedKratOrgJedFF = new TextFormField(
				"F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
		addFormField(orgJedKratOrgJedFF,
				prijedlogTemaDipl.orgJed.kratOrgJed);

		FormField orgJedSifVrOrgJedFF = new TextFormField(
				"F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
		addFormField(orgJedSifVrOrgJedFF,
				prijedlogTemaDipl.orgJed.sifVrOrgJed);

		FormField orgJedSifNadOrgJedFF = new TextFormField(
				"F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
		addFormField(orgJedSifNadOrgJedFF,
				prijedlogTemaDipl.orgJed.sifNadOrgJed);

		FormField orgJedSifGenOrgJedFF = new TextFormField(
				"F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
		addFormField(orgJedSifGenOrgJedFF,
				prijedlogTemaDipl.orgJed.sifGenOrgJed);

		FormField orgJedSifMatOrgJedFF = new TextFormField(
				"F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
		addFormField(orgJedSifMatOrgJedFF,
				prijedlogTemaDipl.orgJed.sifMatOrgJed);

		FormField orgJedEmailOrgJedFF = new TextFormField(
				"F.orgJedEmailOrgJed", "Email", "", 22, this);
		addFormField(orgJedEmailOrgJedFF,
				prijedlogTemaDipl.orgJed.emailOrgJed);

		FormField orgJedUrlOrgJedFF = new TextFormField(
				"F.orgJedUrlOrgJed", "URL", "", 30, this);
		addFormField(orgJedUrlOrgJedFF,
				prijedlogTemaDipl.orgJed.urlOrgJed);

		FormField orgJedOznDrzavaFF = new TextFormField(
				"F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
		addFormField(orgJedOznDrzavaFF,
				prijedlogTemaDipl.orgJed.oznDrzava);

		FormField orgJedPostOznFF = new TextFormField(
				"F.orgJedPostOzn", "Poštanska oznaka", "", 9, this);
		addFormField(orgJedPostOznFF,
				prijedlogTemaDipl.orgJed.postOzn);

		FormField orgJedUlicaBrFF = new TextFormField(
				"F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
		addFormField(orgJedUlicaBrFF,
				prijedlogTemaDipl.orgJed.ulicaBr);

		// Unlike the fields above, this one passes an empty label string.
		FormField orgJedNazOrgJedFF = new TextFormField(
				"F.orgJedNazOrgJed", "", "", 30, this);
		addFormField(orgJedNazOrgJedFF,
				prijedlogTemaDipl.orgJed.nazOrgJed);

		// The twelve fields from here through emailAktivKod read the studVU related row, and each
		// id is prefixed F.studVU.
		FormField studVURbrMatKnjFF = new TextFormField(
				"F.studVURbrMatKnj", "Redni broj u matičnoj knjizi", "", 4, this);
		addFormField(studVURbrMatKnjFF,
				prijedlogTemaDipl.studVU.rbrMatKnj);

		// Every date column in this form, such as datUpis here, passes 7 as the integer argument.
		FormField studVUDatUpisFF = new TextFormField(
				"F.studVUDatUpis", "Datum upisa na visoko učilište", "", 7, this);
		addFormField(studVUDatUpisFF,
				prijedlogTemaDipl.studVU.datUpis);

		FormField studVUOznDijasporaFF = new TextFormField(
				"F.studVUOznDijaspora", "Student iz dijaspore", "", 2, this);
		addFormField(studVUOznDijasporaFF,
				prijedlogTemaDipl.studVU.oznDijaspora);

		FormField studVUDatIspisFF = new TextFormField(
				"F.studVUDatIspis", "Datum ispisa", "", 7, this);
		addFormField(studVUDatIspisFF,
				prijedlogTemaDipl.studVU.datIspis);

		FormField studVUDatPodDokFF = new TextFormField(
				"F.studVUDatPodDok", "Datum podizanja dokumenata", "", 7, this);
		addFormField(studVUDatPodDokFF,
				prijedlogTemaDipl.studVU.datPodDok);

		FormField studVUBrKopIndexFF = new TextFormField(
				"F.studVUBrKopIndex", "Broj kopija indexa", "", 2, this);
		addFormField(studVUBrKopIndexFF,
				prijedlogTemaDipl.studVU.brKopIndex);

		FormField studVUEMailStudFF = new TextFormField(
				"F.studVUEMailStud", "E-mail", "", 30, this);
		addFormField(studVUEMailStudFF,
				prijedlogTemaDipl.studVU.eMailStud);

		FormField studVUMbrStudStariFF = new TextFormField(
				"F.studVUMbrStudStari", "Lokalni matični broj", "", 12, this);
		addFormField(studVUMbrStudStariFF,
				prijedlogTemaDipl.studVU.mbrStudStari);

		FormField studVUSifRazlPrestPravaFF = new TextFormField(
				"F.studVUSifRazlPrestPrava", "Razlog prestanka prava", "", 2, this);
		addFormField(studVUSifRazlPrestPravaFF,
				prijedlogTemaDipl.studVU.sifRazlPrestPrava);

		FormField studVUPotpunoUISVUFF = new TextFormField(
				"F.studVUPotpunoUISVU", "Potpuno u ISVU", "", 2, this);
		addFormField(studVUPotpunoUISVUFF,
				prijedlogTemaDipl.studVU.potpunoUISVU);

		FormField studVUEmailAktivanFF = new TextFormField(
				"F.studVUEmailAktivan", "E-mail aktivan", "", 2, this);
		addFormField(studVUEmailAktivanFF,
				prijedlogTemaDipl.studVU.emailAktivan);

		FormField studVUEmailAktivKodFF = new TextFormField(
				"F.studVUEmailAktivKod", "Aktivacijski kod e-mail adrese", "", 22, this);
		addFormField(studVUEmailAktivKodFF,
				prijedlogTemaDipl.studVU.emailAktivKod);

		// oznOsoba is a column of the root row. The four fields that follow read the vOsobaPub
		// related row, and their ids use the shorter prefix osoba rather than vOsobaPub.
		FormField oznOsobaFF = new TextFormField(
				"F.oznOsoba", "Oznaka osobe", "", 5, this);
		addFormField(oznOsobaFF,
				prijedlogTemaDipl.oznOsoba);

		FormField osobaImeOsobaFF = new TextFormField(
				"F.osobaImeOsoba", "Ime", "", 30, this);
		addFormField(osobaImeOsobaFF,
				prijedlogTemaDipl.vOsobaPub.imeOsoba);

		FormField osobaPrezOsobaFF = new TextFormField(
				"F.osobaPrezOsoba", "Prezime", "", 30, this);
		addFormField(osobaPrezOsobaFF,
				prijedlogTemaDipl.vOsobaPub.prezOsoba);

		FormField osobaSifAkStupFF = new TextFormField(
				"F.osobaSifAkStup", "Akademski stupanj", "", 2, this);
		addFormField(osobaSifAkStupFF,
				prijedlogTemaDipl.vOsobaPub.sifAkStup);

		FormField osobaSifStrucniNazivFF = new TextFormField(
				"F.osobaSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(osobaSifStrucniNazivFF,
				prijedlogTemaDipl.vOsobaPub.sifStrucniNaziv);

		// Back on the root row: akGodina, rbrTema, sifPred, vrTema and datOdobrTema are read
		// directly from prijedlogTemaDipl.
		FormField akGodinaFF = new TextFormField(
				"F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF,
				prijedlogTemaDipl.akGodina);

		FormField rbrTemaFF = new TextFormField(
				"F.rbrTema", "Redni broj teme", "", 2, this);
		addFormField(rbrTemaFF,
				prijedlogTemaDipl.rbrTema);

		FormField sifPredFF = new TextFormField(
				"F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF,
				prijedlogTemaDipl.sifPred);

		FormField vrTemaFF = new TextFormField(
				"F.vrTema", "Vrsta teme", "", 2, this);
		addFormField(vrTemaFF,
				prijedlogTemaDipl.vrTema);

		FormField datOdobrTemaFF = new TextFormField(
				"F.datOdobrTema", "Datum odobravanja teme", "", 7, this);
		addFormField(datOdobrTemaFF,
				prijedlogTemaDipl.datOdobrTema);

		// JMBAG is read from the root row, while the twenty fields after it, from JMBG through
		// sifNivoaPrava, read the stud related row.
		FormField JMBAGFF = new TextFormField(
				"F.JMBAG", "JMBAG", "", 10, this);
		addFormField(JMBAGFF,
				prijedlogTemaDipl.JMBAG);

		FormField studJMBGFF = new TextFormField(
				"F.studJMBG", "JMBG", "", 10, this);
		addFormField(studJMBGFF,
				prijedlogTemaDipl.stud.JMBG);

		FormField studSifStudFF = new TextFormField(
				"F.studSifStud", "Šifra studenta", "", 4, this);
		addFormField(studSifStudFF,
				prijedlogTemaDipl.stud.sifStud);

		FormField studPrezStudFF = new TextFormField(
				"F.studPrezStud", "Prezime studenta", "", 30, this);
		addFormField(studPrezStudFF,
				prijedlogTemaDipl.stud.prezStud);

		FormField studImeStudFF = new TextFormField(
				"F.studImeStud", "Ime i prezime", "", 30, this);
		addFormField(studImeStudFF,
				prijedlogTemaDipl.stud.imeStud);

		FormField studDjevPrezimeFF = new TextFormField(
				"F.studDjevPrezime", "Djevojačko prezime", "", 30, this);
		addFormField(studDjevPrezimeFF,
				prijedlogTemaDipl.stud.djevPrezime);

		FormField studSpolFF = new TextFormField(
				"F.studSpol", "Spol", "", 2, this);
		addFormField(studSpolFF,
				prijedlogTemaDipl.stud.spol);

		FormField studDatRodjFF = new TextFormField(
				"F.studDatRodj", "Datum rođenja", "", 7, this);
		addFormField(studDatRodjFF,
				prijedlogTemaDipl.stud.datRodj);

		FormField studOznDrzavaRodjFF = new TextFormField(
				"F.studOznDrzavaRodj", "Država i mjesto rođenja", "", 3, this);
		addFormField(studOznDrzavaRodjFF,
				prijedlogTemaDipl.stud.oznDrzavaRodj);

		FormField studPostOznRodjFF = new TextFormField(
				"F.studPostOznRodj", "Mjesto rođenja", "", 9, this);
		addFormField(studPostOznRodjFF,
				prijedlogTemaDipl.stud.postOznRodj);

		FormField studSifOpcinaRodjFF = new TextFormField(
				"F.studSifOpcinaRodj", "Općina rođenja", "", 4, this);
		addFormField(studSifOpcinaRodjFF,
				prijedlogTemaDipl.stud.sifOpcinaRodj);

		FormField studSifNarodFF = new TextFormField(
				"F.studSifNarod", "Narodnost", "", 2, this);
		addFormField(studSifNarodFF,
				prijedlogTemaDipl.stud.sifNarod);

		FormField studSifSkolaFF = new TextFormField(
				"F.studSifSkola", "Završena srednja škola", "", 4, this);
		addFormField(studSifSkolaFF,
				prijedlogTemaDipl.stud.sifSkola);

		FormField studGodZavSkolaFF = new TextFormField(
				"F.studGodZavSkola", "Godina završetka škole", "", 4, this);
		addFormField(studGodZavSkolaFF,
				prijedlogTemaDipl.stud.godZavSkola);

		FormField studSifStrukaZavSkolaFF = new TextFormField(
				"F.studSifStrukaZavSkola", "Struka", "", 2, this);
		addFormField(studSifStrukaZavSkolaFF,
				prijedlogTemaDipl.stud.sifStrukaZavSkola);

		FormField studSifProgIzobrazbeFF = new TextFormField(
				"F.studSifProgIzobrazbe", "Program izobrazbe", "", 4, this);
		addFormField(studSifProgIzobrazbeFF,
				prijedlogTemaDipl.stud.sifProgIzobrazbe);

		FormField studImeMajkaFF = new TextFormField(
				"F.studImeMajka", "Ime majke", "", 19, this);
		addFormField(studImeMajkaFF,
				prijedlogTemaDipl.stud.imeMajka);

		FormField studImeOtacFF = new TextFormField(
				"F.studImeOtac", "Ime oca", "", 19, this);
		addFormField(studImeOtacFF,
				prijedlogTemaDipl.stud.imeOtac);

		// stud.sifVU is a different column from the root sifVU bound at the top of this method, so
		// the two fields use distinct ids, F.studSifVU and F.sifVU.
		FormField studSifVUFF = new TextFormField(
				"F.studSifVU", "Nadležno visoko učilište", "", 4, this);
		addFormField(studSifVUFF,
				prijedlogTemaDipl.stud.sifVU);

		FormField studSlobodanStudFF = new TextFormField(
				"F.studSlobodanStud", "Slobodan student", "", 2, this);
		addFormField(studSlobodanStudFF,
				prijedlogTemaDipl.stud.slobodanStud);

		FormField studSifNivoaPravaFF = new TextFormField(
				"F.studSifNivoaPrava", "Razina prava na prehranu", "", 3, this);
		addFormField(studSifNivoaPravaFF,
				prijedlogTemaDipl.stud.sifNivoaPrava);

		// datDodjelaTema and sifSmjer come from the root row again. The fields after sifSmjer read
		// the smjer related row.
		FormField datDodjelaTemaFF = new TextFormField(
				"F.datDodjelaTema", "Datum dodjele teme", "", 7, this);
		addFormField(datDodjelaTemaFF,
				prijedlogTemaDipl.datDodjelaTema);

		FormField sifSmjerFF = new TextFormField(
				"F.sifSmjer", "Šifra smjera", "", 4, this);
		addFormField(sifSmjerFF,
				prijedlogTemaDipl.sifSmjer);

		FormField smjerKratSmjerFF = new TextFormField(
				"F.smjerKratSmjer", "Kratica", "", 10, this);
		addFormField(smjerKratSmjerFF,
				prijedlogTemaDipl.smjer.kratSmjer);

		FormField smjerSifTipSmjerFF = new TextFormField(
				"F.smjerSifTipSmjer", "Tip", "", 2, this);
		addFormField(smjerSifTipSmjerFF,
				prijedlogTemaDipl.smjer.sifTipSmjer);

		// The code column sifRazStudij is read from smjer itself. The name and the kind of study
		// below go one and two levels deeper, through razStudij and razStudij.vrStudij, matching
		// those entries in the attach pattern and the fetch list.
		FormField sifRazStudijFF = new TextFormField(
				"F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF,
				prijedlogTemaDipl.smjer.sifRazStudij);

		FormField nazRazStudijFF = new TextFormField(
				"F.nazRazStudij", "Naziv razine studija", "", 10, this);
		addFormField(nazRazStudijFF,
				prijedlogTemaDipl.smjer.razStudij.nazRazStudij);

		FormField nazVrStudijFF = new TextFormField(
				"F.nazVrStudij", "Vrsta studija", "", 10, this);
		addFormField(nazVrStudijFF,
				prijedlogTemaDipl.smjer.razStudij.vrStudij.nazVrStudij);

		FormField smjerNacinIzvedbeFF = new TextFormField(
				"F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
		addFormField(smjerNacinIzvedbeFF,
				prijedlogTemaDipl.smjer.nacinIzvedbe);

		FormField smjerSifNadSmjerFF = new TextFormField(
				"F.smjerSifNadSmjer", "Nadređeni element", "", 4, this);
		addFormField(smjerSifNadSmjerFF,
				prijedlogTemaDipl.smjer.sifNadSmjer);

		FormField smjerOznElUstNastFF = new TextFormField(
				"F.smjerOznElUstNast", "Izvodi se u", "", 2, this);
		addFormField(smjerOznElUstNastFF,
				prijedlogTemaDipl.smjer.oznElUstNast);

		// This field and the next pass a non-empty third string besides the label, "elementa
		// ustroja nastave" here, whereas every other field leaves it empty.
		FormField smjerTrajeElUstNastFF = new TextFormField(
				"F.smjerTrajeElUstNast", "Traje", "elementa ustroja nastave", 2, this);
		addFormField(smjerTrajeElUstNastFF,
				prijedlogTemaDipl.smjer.trajeElUstNast);

		FormField smjerBrElUpisPodFF = new TextFormField(
				"F.smjerBrElUpisPod", "Nakon", "semest(a)ra se upisuju podređeni elementi", 2, this);
		addFormField(smjerBrElUpisPodFF,
				prijedlogTemaDipl.smjer.brElUpisPod);

		FormField smjerSifStrucniNazivFF = new TextFormField(
				"F.smjerSifStrucniNaziv", "Stručni naziv", "", 4, this);
		addFormField(smjerSifStrucniNazivFF,
				prijedlogTemaDipl.smjer.sifStrucniNaziv);

		// valDaNe and dispValDaNe are parallel arrays matched by index: code "2" pairs with the
		// display text Da, and code "1" pairs with Ne. The two arrays must keep the same length
		// and order.
		String[] valDaNe = new String[] {"2", "1"};
		String[] dispValDaNe = new String[] {"Da", "Ne"};
		// This is the only combo box in the form. Besides the two arrays, it receives the string
		// "1", which is the code paired with Ne, and the flag false.
		FormField smjerUpisParalelnogESSFF =
				ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.smjerUpisParalelnogESS", "Upisuje se paralelno s drugim elementom",
				"", 2, valDaNe, dispValDaNe, "1", false, this);
		addFormField(smjerUpisParalelnogESSFF,
				prijedlogTemaDipl.smjer.upisParalelnogESS);

		FormField smjerAkGodinaOdFF = new TextFormField(
				"F.smjerAkGodinaOd", "Vrijedi od akademske godine", "", 4, this);
		addFormField(smjerAkGodinaOdFF,
				prijedlogTemaDipl.smjer.akGodinaOd);

		FormField smjerAkGodinaDoFF = new TextFormField(
				"F.smjerAkGodinaDo", "Vrijedi do akademske godine", "", 4, this);
		addFormField(smjerAkGodinaDoFF,
				prijedlogTemaDipl.smjer.akGodinaDo);

		// This field and the next pass an empty label, as the orgJed name field does above.
		FormField smjerIspisujeSeFF = new TextFormField(
				"F.smjerIspisujeSe", "", "", 2, this);
		addFormField(smjerIspisujeSeFF,
				prijedlogTemaDipl.smjer.ispisujeSe);

		FormField smjerNazSmjerFF = new TextFormField(
				"F.smjerNazSmjer", "", "", 30, this);
		addFormField(smjerNazSmjerFF,
				prijedlogTemaDipl.smjer.nazSmjer);

		// The last three fields read the root row again: datPredRad, sifOcjenaRad and
		// datOcjenaRad.
		FormField datPredRadFF = new TextFormField(
				"F.datPredRad", "Datum predavanja radnje", "", 7, this);
		addFormField(datPredRadFF,
				prijedlogTemaDipl.datPredRad);

		FormField sifOcjenaRadFF = new TextFormField(
				"F.sifOcjenaRad", "Ocjena radnje", "", 2, this);
		addFormField(sifOcjenaRadFF,
				prijedlogTemaDipl.sifOcjenaRad);

		FormField datOcjenaRadFF = new TextFormField(
				"F.datOcjenaRad", "Datum ocjenjivanja radnje", "", 7, this);
		addFormField(datOcjenaRadFF,
				prijedlogTemaDipl.datOcjenaRad);
	}
}
