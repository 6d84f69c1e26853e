/*
 * Builds a free-layout entry form for one exam record. It binds text fields and two combo boxes to
 * columns of an IspitWrapper and of that wrapper's nested objects rok, studVU, osobaUstP,
 * osobaUstU, ocjenaP and ocjenaU. The constructor creates the wrapper, then adds the fields, then
 * calls addToForm, and the field step depends on that order because every binding reads the ispit
 * field. In every block, addFormField pairs one control with one wrapper column and
 * simpleLayoutAddNewline follows it. The "F."-prefixed name strings are distinct across the whole
 * form, even where the visible labels repeat.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IspitWrapper;

/**
 * Forma za korisnički unos stavke tablice <code>ispit</code>.
 * 
 * @see isvu.db.wrapper.basic.IspitWrapper
 * @see hr.fer.zpm.app.standalone.gui.form.Form
 * @see hr.fer.zpm.app.standalone.gui.form.FreeForm
 */
public class IspitForm extends FreeForm {
	
	// Pridruženi wrapper
	protected IspitWrapper ispit;

	/**
	 * Konstruktor razreda IspitForm.
	 * 
	 * @param newParentFrame
	 *            programski okvir koji sadrži formu
	 */
	public IspitForm(FormFrame newParentFrame) {
		super(newParentFrame);
		// setDefaultWrapper runs first because it assigns the ispit field, and every binding in
		// setDefaultFormFields reads columns through ispit, so the wrapper must already exist when
		// that method runs.
		setDefaultWrapper();
		setDefaultFormFields();

		// Završi slaganje forme
		addToForm();
	}
	
	/**
	 * Postavlja wrapper za pridruživanje komponenti
	 */
	public void setDefaultWrapper() {
		// Definiramo wrapper za pridruživanje komponenti
		setWrapper(ispit = new IspitWrapper());

		// Defaultno sortiranje
		ispit.setDefaultOrderBy();
	}
	
	
	/**
	 * Postavlja polja za unos.
	 */
	public void setDefaultFormFields() {


		// Every TextFormField here takes a name string, a label, an empty third argument, a number
		// that varies per field (7 for JMBAG) and this form.
		FormField JMBAGFF = new TextFormField(
				"F.JMBAG",
				"JMBAG",
				"",
				7,
				this);
		// JMBAG is bound straight to a column of ispit itself, not to a nested object.
		addFormField(JMBAGFF,
				ispit.JMBAG);
		// Every block ends with this call, so reordering the blocks changes the sequence in which
		// fields and breaks are laid out.
		simpleLayoutAddNewline();


		// sifPred, datumRok, oznVrstaRok and later sifVU are columns of ispit itself, while the
		// four blocks between oznVrstaRok and sifVU bind into the nested rok object.
		FormField sifPredFF = new TextFormField(
				"F.sifPred",
				"Predmet",
				"",
				4,
				this);
		addFormField(sifPredFF,
				ispit.sifPred);
		simpleLayoutAddNewline();


		FormField datumRokFF = new TextFormField(
				"F.datumRok",
				"Datum roka",
				"",
				7,
				this);
		addFormField(datumRokFF,
				ispit.datumRok);
		simpleLayoutAddNewline();


		// oznVrstaRok gets 2 as its number, the same value used for most single-code fields such
		// as the flags further down.
		FormField oznVrstaRokFF = new TextFormField(
				"F.oznVrstaRok",
				"Vrsta roka",
				"",
				2,
				this);
		addFormField(oznVrstaRokFF,
				ispit.oznVrstaRok);
		simpleLayoutAddNewline();


		// From here to the sifVU block the bindings go through ispit.rok, and the name strings
		// carry a rok prefix to keep them unique within the form.
		FormField rokOznPismeniFF = new TextFormField(
				"F.rokOznPismeni",
				"Oznaka pismenog ispita",
				"",
				2,
				this);
		addFormField(rokOznPismeniFF,
				ispit.rok.oznPismeni);
		simpleLayoutAddNewline();


		FormField rokVrijemePrijavaDoFF = new TextFormField(
				"F.rokVrijemePrijavaDo",
				"Vrijeme prijave do",
				"",
				12,
				this);
		addFormField(rokVrijemePrijavaDoFF,
				ispit.rok.vrijemePrijavaDo);
		simpleLayoutAddNewline();


		FormField rokVrijemeOdjavaDoFF = new TextFormField(
				"F.rokVrijemeOdjavaDo",
				"Vrijeme odjave do",
				"",
				12,
				this);
		addFormField(rokVrijemeOdjavaDoFF,
				ispit.rok.vrijemeOdjavaDo);
		simpleLayoutAddNewline();


		FormField rokOznZakljucFF = new TextFormField(
				"F.rokOznZakljuc",
				"Oznaka zaključavanja",
				"",
				2,
				this);
		addFormField(rokOznZakljucFF,
				ispit.rok.oznZakljuc);
		simpleLayoutAddNewline();


		// sifVU returns to a column of ispit itself, between the rok group and the studVU group.
		FormField sifVUFF = new TextFormField(
				"F.sifVU",
				"Visoko učilište",
				"",
				4,
				this);
		addFormField(sifVUFF,
				ispit.sifVU);
		simpleLayoutAddNewline();


		// The next ten fields, through potpunoUISVU, all bind to ispit.studVU, and each name
		// starts with F.studVU.
		FormField studVURbrMatKnjFF = new TextFormField(
				"F.studVURbrMatKnj",
				"Redni broj u matičnoj knjizi",
				"",
				4,
				this);
		addFormField(studVURbrMatKnjFF,
				ispit.studVU.rbrMatKnj);
		simpleLayoutAddNewline();


		FormField studVUDatUpisFF = new TextFormField(
				"F.studVUDatUpis",
				"Datum upisa na visoko učilište",
				"",
				7,
				this);
		addFormField(studVUDatUpisFF,
				ispit.studVU.datUpis);
		simpleLayoutAddNewline();


		FormField studVUOznDijasporaFF = new TextFormField(
				"F.studVUOznDijaspora",
				"Student iz dijaspore",
				"",
				2,
				this);
		addFormField(studVUOznDijasporaFF,
				ispit.studVU.oznDijaspora);
		simpleLayoutAddNewline();


		FormField studVUDatIspisFF = new TextFormField(
				"F.studVUDatIspis",
				"Datum ispisa",
				"",
				7,
				this);
		addFormField(studVUDatIspisFF,
				ispit.studVU.datIspis);
		simpleLayoutAddNewline();


		FormField studVUDatPodDokFF = new TextFormField(
				"F.studVUDatPodDok",
				"Datum podizanja dokumenata",
				"",
				7,
				this);
		addFormField(studVUDatPodDokFF,
				ispit.studVU.datPodDok);
		simpleLayoutAddNewline();


		FormField studVUBrKopIndexFF = new TextFormField(
				"F.studVUBrKopIndex",
				"Broj kopija indexa",
				"",
				2,
				this);
		addFormField(studVUBrKopIndexFF,
				ispit.studVU.brKopIndex);
		simpleLayoutAddNewline();


		// The two e-mail fields in this form use 22, and the URL fields use 30, the largest number
		// passed to any field here.
		FormField studVUEMailStudFF = new TextFormField(
				"F.studVUEMailStud",
				"E-mail",
				"",
				22,
				this);
		addFormField(studVUEMailStudFF,
				ispit.studVU.eMailStud);
		simpleLayoutAddNewline();


		FormField studVUMbrStudStariFF = new TextFormField(
				"F.studVUMbrStudStari",
				"Lokalni matični broj",
				"",
				12,
				this);
		addFormField(studVUMbrStudStariFF,
				ispit.studVU.mbrStudStari);
		simpleLayoutAddNewline();


		FormField studVUSifRazlPrestPravaFF = new TextFormField(
				"F.studVUSifRazlPrestPrava",
				"Razlog prestanka prava",
				"",
				2,
				this);
		addFormField(studVUSifRazlPrestPravaFF,
				ispit.studVU.sifRazlPrestPrava);
		simpleLayoutAddNewline();


		FormField studVUPotpunoUISVUFF = new TextFormField(
				"F.studVUPotpunoUISVU",
				"Potpuno u ISVU",
				"",
				2,
				this);
		addFormField(studVUPotpunoUISVUFF,
				ispit.studVU.potpunoUISVU);
		simpleLayoutAddNewline();


		// Ten fields from here up to the osobaUstU group bind to ispit.osobaUstP. The same ten
		// columns are bound again later through ispit.osobaUstU with identical labels, so only the
		// P or U inside each name string tells the two sets apart.
		FormField osobaUstPSifOrgJedFF = new TextFormField(
				"F.osobaUstPSifOrgJed",
				"Šifra org. jedinice",
				"",
				4,
				this);
		addFormField(osobaUstPSifOrgJedFF,
				ispit.osobaUstP.sifOrgJed);
		simpleLayoutAddNewline();


			// The status column uses a combo box instead of a text field, with its stored codes
			// and shown texts held in two parallel arrays.
			String[] realValues1;
			String[] displayValues1;
			
				// The arrays pair by index, so both keep four entries in matching order: R goes
				// with the first text, Z with the second, N with the third and B with the fourth.
				realValues1 = new String[]{"R", "Z", "N", "B"};
				displayValues1 = new String[]{"Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi", "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"};
		
				// R, passed after the arrays, is one of the four codes. The factory returns a
				// plain FormField, so it is bound with addFormField exactly like the text fields.
				FormField osobaUstPStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.osobaUstPStatOsobaUst", "Status",
						"", 22, realValues1, displayValues1,
				"R", false, this);
		addFormField(osobaUstPStatOsobaUstFF,
				ispit.osobaUstP.statOsobaUst);
		simpleLayoutAddNewline();


		FormField osobaUstPAktivnaFF = new TextFormField(
				"F.osobaUstPAktivna",
				"Zapis vrijedi",
				"",
				2,
				this);
		addFormField(osobaUstPAktivnaFF,
				ispit.osobaUstP.aktivna);
		simpleLayoutAddNewline();


		FormField osobaUstPDatVrijediDoFF = new TextFormField(
				"F.osobaUstPDatVrijediDo",
				"Vrijedi do",
				"",
				7,
				this);
		addFormField(osobaUstPDatVrijediDoFF,
				ispit.osobaUstP.datVrijediDo);
		simpleLayoutAddNewline();


		FormField osobaUstPOznOsobaUstKadrFF = new TextFormField(
				"F.osobaUstPOznOsobaUstKadr",
				"Šifra djelatnika u kadrovskoj službi",
				"",
				17,
				this);
		addFormField(osobaUstPOznOsobaUstKadrFF,
				ispit.osobaUstP.oznOsobaUstKadr);
		simpleLayoutAddNewline();


		FormField osobaUstPOznOsobaUstStudFF = new TextFormField(
				"F.osobaUstPOznOsobaUstStud",
				"Šifra djelatnika u studentskoj službi",
				"",
				4,
				this);
		addFormField(osobaUstPOznOsobaUstStudFF,
				ispit.osobaUstP.oznOsobaUstStud);
		simpleLayoutAddNewline();


		FormField osobaUstPTelOsobaUstFF = new TextFormField(
				"F.osobaUstPTelOsobaUst",
				"Telefon na poslu",
				"",
				15,
				this);
		addFormField(osobaUstPTelOsobaUstFF,
				ispit.osobaUstP.telOsobaUst);
		simpleLayoutAddNewline();


		FormField osobaUstPEmailOsobaUstFF = new TextFormField(
				"F.osobaUstPEmailOsobaUst",
				"Email",
				"",
				22,
				this);
		addFormField(osobaUstPEmailOsobaUstFF,
				ispit.osobaUstP.emailOsobaUst);
		simpleLayoutAddNewline();


		FormField osobaUstPUrlOsobaUstFF = new TextFormField(
				"F.osobaUstPUrlOsobaUst",
				"URL",
				"",
				30,
				this);
		addFormField(osobaUstPUrlOsobaUstFF,
				ispit.osobaUstP.urlOsobaUst);
		simpleLayoutAddNewline();


		FormField osobaUstPBrSobaFF = new TextFormField(
				"F.osobaUstPBrSoba",
				"Broj sobe",
				"",
				10,
				this);
		addFormField(osobaUstPBrSobaFF,
				ispit.osobaUstP.brSoba);
		simpleLayoutAddNewline();


		// This starts the second copy of the ten person columns, now read through ispit.osobaUstU.
		// Nothing links its numbers or options to the osobaUstP group, so a change to one group
		// has to be repeated by hand in the other.
		FormField osobaUstUSifOrgJedFF = new TextFormField(
				"F.osobaUstUSifOrgJed",
				"Šifra org. jedinice",
				"",
				4,
				this);
		addFormField(osobaUstUSifOrgJedFF,
				ispit.osobaUstU.sifOrgJed);
		simpleLayoutAddNewline();


			// realValues2 and displayValues2 are new arrays with the same contents as the first
			// pair, so the two combo boxes do not share array instances.
			String[] realValues2;
			String[] displayValues2;
			
				realValues2 = new String[]{"R", "Z", "N", "B"};
				displayValues2 = new String[]{"Radni odnos", "Vanjski suradnik - zaposlen u drugoj ustanovi", "Vanjski suradnik - umirovljenik/nezaposlen", "Vanjski suradnik - bez ugovora o radu"};
		
				// This is the same factory call as for osobaUstP, differing only in its name
				// string and its bound column.
				FormField osobaUstUStatOsobaUstFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.osobaUstUStatOsobaUst", "Status",
						"", 22, realValues2, displayValues2,
				"R", false, this);
		addFormField(osobaUstUStatOsobaUstFF,
				ispit.osobaUstU.statOsobaUst);
		simpleLayoutAddNewline();


		FormField osobaUstUAktivnaFF = new TextFormField(
				"F.osobaUstUAktivna",
				"Zapis vrijedi",
				"",
				2,
				this);
		addFormField(osobaUstUAktivnaFF,
				ispit.osobaUstU.aktivna);
		simpleLayoutAddNewline();


		FormField osobaUstUDatVrijediDoFF = new TextFormField(
				"F.osobaUstUDatVrijediDo",
				"Vrijedi do",
				"",
				7,
				this);
		addFormField(osobaUstUDatVrijediDoFF,
				ispit.osobaUstU.datVrijediDo);
		simpleLayoutAddNewline();


		FormField osobaUstUOznOsobaUstKadrFF = new TextFormField(
				"F.osobaUstUOznOsobaUstKadr",
				"Šifra djelatnika u kadrovskoj službi",
				"",
				17,
				this);
		addFormField(osobaUstUOznOsobaUstKadrFF,
				ispit.osobaUstU.oznOsobaUstKadr);
		simpleLayoutAddNewline();


		FormField osobaUstUOznOsobaUstStudFF = new TextFormField(
				"F.osobaUstUOznOsobaUstStud",
				"Šifra djelatnika u studentskoj službi",
				"",
				4,
				this);
		addFormField(osobaUstUOznOsobaUstStudFF,
				ispit.osobaUstU.oznOsobaUstStud);
		simpleLayoutAddNewline();


		FormField osobaUstUTelOsobaUstFF = new TextFormField(
				"F.osobaUstUTelOsobaUst",
				"Telefon na poslu",
				"",
				15,
				this);
		addFormField(osobaUstUTelOsobaUstFF,
				ispit.osobaUstU.telOsobaUst);
		simpleLayoutAddNewline();


		FormField osobaUstUEmailOsobaUstFF = new TextFormField(
				"F.osobaUstUEmailOsobaUst",
				"Email",
				"",
				22,
				this);
		addFormField(osobaUstUEmailOsobaUstFF,
				ispit.osobaUstU.emailOsobaUst);
		simpleLayoutAddNewline();


		FormField osobaUstUUrlOsobaUstFF = new TextFormField(
				"F.osobaUstUUrlOsobaUst",
				"URL",
				"",
				30,
				this);
		addFormField(osobaUstUUrlOsobaUstFF,
				ispit.osobaUstU.urlOsobaUst);
		simpleLayoutAddNewline();


		FormField osobaUstUBrSobaFF = new TextFormField(
				"F.osobaUstUBrSoba",
				"Broj sobe",
				"",
				10,
				this);
		addFormField(osobaUstUBrSobaFF,
				ispit.osobaUstU.brSoba);
		simpleLayoutAddNewline();


		// The remaining blocks bind columns of ispit itself, except the two groups of four bound
		// through ispit.ocjenaP and ispit.ocjenaU.
		FormField oznDjelPismeniFF = new TextFormField(
				"F.oznDjelPismeni",
				"Djelatnik koji održava pismeni dio ispita",
				"",
				5,
				this);
		addFormField(oznDjelPismeniFF,
				ispit.oznDjelPismeni);
		simpleLayoutAddNewline();


		// sifOcjenaPismeni is followed by four fields read through ispit.ocjenaP, and
		// sifOcjenaUsmeni further down repeats this layout with ispit.ocjenaU.
		FormField sifOcjenaPismeniFF = new TextFormField(
				"F.sifOcjenaPismeni",
				"Ocjena pismenog dijela ispita",
				"",
				2,
				this);
		addFormField(sifOcjenaPismeniFF,
				ispit.sifOcjenaPismeni);
		simpleLayoutAddNewline();


		// The four ocjenaP fields use the same names and numbers as the four ocjenaU fields, apart
		// from the P or U in each name string.
		FormField ocjenaPKratOcjenaFF = new TextFormField(
				"F.ocjenaPKratOcjena",
				"Kratica ocjene",
				"",
				3,
				this);
		addFormField(ocjenaPKratOcjenaFF,
				ispit.ocjenaP.kratOcjena);
		simpleLayoutAddNewline();


		FormField ocjenaPOznVrstaOcjenaFF = new TextFormField(
				"F.ocjenaPOznVrstaOcjena",
				"Oznaka vrste ocjene",
				"",
				5,
				this);
		addFormField(ocjenaPOznVrstaOcjenaFF,
				ispit.ocjenaP.oznVrstaOcjena);
		simpleLayoutAddNewline();


		FormField ocjenaPOznProlazFF = new TextFormField(
				"F.ocjenaPOznProlaz",
				"Prolazna ocjena",
				"",
				2,
				this);
		addFormField(ocjenaPOznProlazFF,
				ispit.ocjenaP.oznProlaz);
		simpleLayoutAddNewline();


		// This field and ocjenaUNazOcjenaFF are the only ones in the form passed an empty label.
		FormField ocjenaPNazOcjenaFF = new TextFormField(
				"F.ocjenaPNazOcjena",
				"",
				"",
				15,
				this);
		addFormField(ocjenaPNazOcjenaFF,
				ispit.ocjenaP.nazOcjena);
		simpleLayoutAddNewline();


		FormField oznReklamFF = new TextFormField(
				"F.oznReklam",
				"Reklamacija uvažena",
				"",
				2,
				this);
		addFormField(oznReklamFF,
				ispit.oznReklam);
		simpleLayoutAddNewline();


		FormField sifOcjenaUsmeniFF = new TextFormField(
				"F.sifOcjenaUsmeni",
				"Ocjena usmenog dijela ispita",
				"",
				2,
				this);
		addFormField(sifOcjenaUsmeniFF,
				ispit.sifOcjenaUsmeni);
		simpleLayoutAddNewline();


		// Here the ocjenaU group starts, mirroring the ocjenaP group above it block for block.
		FormField ocjenaUKratOcjenaFF = new TextFormField(
				"F.ocjenaUKratOcjena",
				"Kratica ocjene",
				"",
				3,
				this);
		addFormField(ocjenaUKratOcjenaFF,
				ispit.ocjenaU.kratOcjena);
		simpleLayoutAddNewline();


		FormField ocjenaUOznVrstaOcjenaFF = new TextFormField(
				"F.ocjenaUOznVrstaOcjena",
				"Oznaka vrste ocjene",
				"",
				5,
				this);
		addFormField(ocjenaUOznVrstaOcjenaFF,
				ispit.ocjenaU.oznVrstaOcjena);
		simpleLayoutAddNewline();


		FormField ocjenaUOznProlazFF = new TextFormField(
				"F.ocjenaUOznProlaz",
				"Prolazna ocjena",
				"",
				2,
				this);
		addFormField(ocjenaUOznProlazFF,
				ispit.ocjenaU.oznProlaz);
		simpleLayoutAddNewline();


		FormField ocjenaUNazOcjenaFF = new TextFormField(
				"F.ocjenaUNazOcjena",
				"",
				"",
				15,
				this);
		addFormField(ocjenaUNazOcjenaFF,
				ispit.ocjenaU.nazOcjena);
		simpleLayoutAddNewline();


		FormField datumIspitFF = new TextFormField(
				"F.datumIspit",
				"Datum ispita",
				"",
				7,
				this);
		addFormField(datumIspitFF,
				ispit.datumIspit);
		simpleLayoutAddNewline();


		FormField oznDjelUsmeniFF = new TextFormField(
				"F.oznDjelUsmeni",
				"Djelatnik koji održava usmeni dio ispita",
				"",
				5,
				this);
		addFormField(oznDjelUsmeniFF,
				ispit.oznDjelUsmeni);
		simpleLayoutAddNewline();


		// ispitVazi is the last field added. It still ends with a line break, and addToForm in the
		// constructor runs only after this method returns.
		FormField ispitVaziFF = new TextFormField(
				"F.ispitVazi",
				"Ispit vrijedi",
				"",
				2,
				this);
		addFormField(ispitVaziFF,
				ispit.ispitVazi);
		simpleLayoutAddNewline();


	}
}
