/*
 * Builds a grid form over student admission rows held in a StudVURazredWrapper, and shows each
 * row's own columns beside values read from related rows. The constructor runs three steps in
 * order: it creates the wrapper with its joins and fetch list, binds one form field to each
 * wrapper attribute, and then calls addToForm. The source code passed to the constructor decides
 * the layout: the value "C" changes several study labels to programme wording and hides a fixed
 * group of fields. The global pre-euro flag, read once at construction, decides which tuition
 * columns are added.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudVURazredWrapper;

/**
 * Every field is bound to an attribute of the studVURazred wrapper, so setDefaultFormFields
 * depends on setDefaultWrapper having run first.
 */
public class StudVURazredListaForm extends GridForm{

	/**
	 * Null until setDefaultWrapper assigns it. Every path in setDefaultFormFields dereferences it,
	 * so calling that method before the wrapper exists throws a NullPointerException.
	 */
	protected StudVURazredWrapper studVURazred;
	
	/**
	 * Only compared against "C"; any other value, including null, keeps the default labels and
	 * visibility, because "C".equals(null) is false.
	 */
	private String izvorPodatakaZaSucelje;
	
    /**
     * The initializer value is always overwritten in the constructor before any field is built.
     * Its only reader is setDefaultFormFields.
     */
    boolean prijeEura = false;
	
	/**
	 * The call order here is required. The flag must be set before the form fields are built, the
	 * wrapper must exist before fields bind to it, and the fields must be registered and placed
	 * before their visibility can be changed by name.
	 */
	public StudVURazredListaForm(FormFrame frame, String izvorPodatakaZaSucelje) {
		super(frame);
		this.izvorPodatakaZaSucelje = izvorPodatakaZaSucelje;
		
		// Copied once, so a later change to Globals.g_prijeEura does not alter the tuition columns
		// of a form that already exists.
		prijeEura = Globals.g_prijeEura;
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// Runs after addToForm, so every name in the list already refers to a registered field.
		// The list is applied unchanged whichever tuition branch was taken, because both branches
		// register a field named "F.iznSkolarina".
		if("C".equals(izvorPodatakaZaSucelje)) {
			// Each entry must match, character for character, the name given to a field in
			// setDefaultFormFields, for example "F.opisRazDirUpisR" with its trailing R. A
			// misspelled entry would leave that field visible.
			Object[] notVisibleFields = {
					"F.sifRazDirUpis", "F.opisRazDirUpisR", "F.sifSkola", "F.skolaNazSkola",
					"F.godZavSkola", "F.bodDod", "F.iznSkolarina", "F.sifSmjerUpis2",
					"F.kratSmjerUpis2", "F.nazSmjerUpis2", "F.sifPosStat", "F.posStatNazPosStat",
					"F.koristiPosStat", "F.sifTemeljFinUpis", "F.temeljFinOpisTemeljFinUpis",
					"F.sifNivoaPrava", "F.datPravaOd", "F.datPravaDo"};
			// The same array is passed to both calls, so each hidden field is also marked fixed.
			// Both calls take the field names rather than the FormField objects.
			setFormFieldVisibleFlag(notVisibleFields,false);
			setFormFieldFixedFlag(notVisibleFields,true);
		}
		
	}

	/**
	 * Builds the wrapper and its fetch list. Both must be in place before setDefaultFormFields
	 * reads attributes such as studVURazred.rezultatRazred.bodUkup.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Paths are separated by "|". A nested path such as /studVURazred/rezultatRazred/temeljFin
		// is listed together with its parent /studVURazred/rezultatRazred. Every related object
		// read in the fetch list below appears here. /studVURazred/razlprestprava is attached, but
		// none of its attributes are fetched or bound.
		rwec.setAttachPattern("/studVURazred/orgJed|/studVURazred/orgJed/genOrgJed|/studVURazred/stud|/studVURazred/smjer|/studVURazred/stud/mjesto|/studVURazred/stud/skola|/studVURazred/rezultatRazred|/studVURazred/drzava|/studVURazred/rezultatRazred/temeljFin|/studVURazred/rezultatRazred/vrLista|/studVURazred/rezultatRazred/razDirUpis|/studVURazred/razlprestprava|/studVURazred/smjerUpis|/studVURazred/smjerUpis2|/studVURazred/posStat|/studVURazred/temeljFinUpis|/studVURazred/centarVU");
		// The assignment inside the call makes the field and the form's wrapper the same object,
		// so the attribute references used later point into the wrapper the form queries.
		setWrapper(studVURazred = new StudVURazredWrapper(rwec));		
		studVURazred.setDefaultOrderBy();
		// The wrapper itself comes first. Base-row attributes bound later, such as sifVU, telStud
		// and datUpis, are not listed one by one; only attributes reached through joined objects
		// are listed individually. Adding a field from a new joined object needs both an entry
		// here and its path in the attach pattern.
		setFetchFields(new Object[] {
				studVURazred,
				studVURazred.orgJed.nazOrgJed,
				studVURazred.orgJed.genOrgJed.nazOrgJed,
				studVURazred.smjer.kratSmjer,
				studVURazred.smjer.nazSmjer,
				studVURazred.stud.JMBG,
				studVURazred.stud.OIB,
				studVURazred.stud.spol,
				studVURazred.stud.datRodj,
				studVURazred.stud.JMBAG,
				studVURazred.stud.imeStud,
				studVURazred.stud.prezStud,
				studVURazred.stud.imeMajka,
				studVURazred.stud.imeOtac,
				studVURazred.stud.oznDrzavaRodj,
				studVURazred.stud.postOznRodj,
				studVURazred.stud.mjesto.nazMjesto,
				studVURazred.drzava.nazDrzava,
				studVURazred.stud.sifSkola,
				studVURazred.stud.skola.nazSkola,
				studVURazred.stud.godZavSkola,

				studVURazred.rezultatRazred.bodSreSk,
				studVURazred.rezultatRazred.bodDod,
				studVURazred.rezultatRazred.bodUlUkup,
				studVURazred.rezultatRazred.sifRazDirUpis,
				studVURazred.rezultatRazred.razDirUpis.opisRazDirUpis,
				studVURazred.rezultatRazred.bodTestUk,
				studVURazred.rezultatRazred.plasRazred,
				studVURazred.rezultatRazred.bodUkup,
				studVURazred.rezultatRazred.sifVrLista,
				studVURazred.rezultatRazred.vrLista.nazVrLista,
				studVURazred.rezultatRazred.rbrUlisti,
				studVURazred.rezultatRazred.sifTemeljFin,
				studVURazred.rezultatRazred.temeljFin.opisTemeljFin,
				studVURazred.rezultatRazred.iznSkolarina,
				studVURazred.rezultatRazred.oznValutaAkGodina,
				studVURazred.rezultatRazred.iznSkolarinaKN,
				studVURazred.rezultatRazred.iznSkolarinaEUR,

				studVURazred.smjerUpis.kratSmjer,
				studVURazred.smjerUpis.nazSmjer,
				studVURazred.smjerUpis2.kratSmjer,
				studVURazred.smjerUpis2.nazSmjer,

				studVURazred.posStat.nazPosStat,
				studVURazred.temeljFinUpis.opisTemeljFin,
				studVURazred.centarVU.nazCentarVU,
				studVURazred.stud.sifNivoaPrava,
				studVURazred.stud.datPravaOdUmjetni,
				studVURazred.stud.datPravaDoUmjetni
		});
	}
	
	
    /**
     * Each field is created and then immediately bound with addFormField. The leading
     * identification fields use the two-argument overload, and the rest pass two extra false
     * flags, whose meaning is defined by GridForm. Field names beginning with "F." are the keys
     * used by the hide list in the constructor.
     */
    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište", "", 4, this);
        addFormField(sifVUFF,studVURazred.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 20, this);
        addFormField(orgJedNazOrgJedFF, studVURazred.orgJed.nazOrgJed);

        // The generic unit name comes through the nested join orgJed/genOrgJed, which is why both
        // paths appear in the attach pattern.
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 12, this);
        addFormField(orgJedNazGenOrgJedFF, studVURazred.orgJed.genOrgJed.nazOrgJed, false, false);

        // The only text field whose third argument is "/" rather than the empty string.
        FormField akGodinaRazredFF = new TextFormField("F.akGodinaRazred","Akademska godina","/", 4, this);
        addFormField(akGodinaRazredFF,studVURazred.akGodinaRazred);

        FormField rbrRokRazredFF = new TextFormField("F.rbrRokRazred","Redni broj razredbenog roka", "", 2, this);
        addFormField(rbrRokRazredFF,studVURazred.rbrRokRazred);

        FormField rbrPrijavaRazredFF = new TextFormField("F.rbrPrijavaRazred","Redni broj prijave", "", 4, this);
        addFormField(rbrPrijavaRazredFF,studVURazred.rbrPrijavaRazred);

        FormField sifSmjerRazredFF = new TextFormField("F.sifSmjerRazred","Šifra el. strukt. studija", "", 4, this);
        addFormField(sifSmjerRazredFF,studVURazred.sifSmjerRazred);
        // In "C" mode only the visible label text changes. The field name and the bound attribute
        // stay the same, so the hide list and data binding are not affected.
        if("C".equals(izvorPodatakaZaSucelje)) sifSmjerRazredFF.getPreLabel().setText("Šifra obrazovnog programa");

        FormField kratSmjerFF = new TextFormField("F.kratSmjer", "Kratica el. strukt. studija", "", 8, this);
        addFormField(kratSmjerFF, studVURazred.smjer.kratSmjer);
        if("C".equals(izvorPodatakaZaSucelje)) kratSmjerFF.getPreLabel().setText("Kratica obrazovnog programa");

        FormField nazSmjerRazredFF = new TextFormField("F.nazSmjerRazred","Naziv el. strukt. studija", "", 34, this);
        addFormField(nazSmjerRazredFF,studVURazred.smjer.nazSmjer, false, false);
        if("C".equals(izvorPodatakaZaSucelje)) nazSmjerRazredFF.getPreLabel().setText("Naziv obrazovnog programa");

        FormField studJMBGFF = new TextFormField("F.JMBG","JMBG", "", 10, this);
        addFormField(studJMBGFF, studVURazred.stud.JMBG);

        FormField studOIBGFF = new TextFormField("F.OIB","OIB", "", 11, this);
        addFormField(studOIBGFF, studVURazred.stud.OIB);

        // The two arrays are parallel by index: "M" is shown as "Muški" and "Ž" as "Ženski".
        // Reordering one array without the other would pair wrong labels with stored values.
        String[] displayValues = {"Muški", "Ženski"};
        String[] realValues = {"M", "Ž"};
        // Created with "M" as the default value and false as the boolean flag, unlike the
        // special-status combo further down, which has a null default and true.
        FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 7, realValues, displayValues, "M", false, this);
        addFormField(spolFF, studVURazred.stud.spol, false, false);

        FormField datRodjFF = new TextFormField("F.datRodj","Datum rođenja", "", 8, this);
        addFormField(datRodjFF, studVURazred.stud.datRodj, false, false);

        FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG", "", 8, this);
        addFormField(JMBAGFF, studVURazred.stud.JMBAG);

        FormField studImeStudFF = new TextFormField("F.imeStud", "Ime studenta", "", 13, this);
        addFormField(studImeStudFF, studVURazred.stud.imeStud);

        FormField studPrezStudFF = new TextFormField("F.prezStud","Prezime studenta", "", 16, this);
        addFormField(studPrezStudFF, studVURazred.stud.prezStud);

        FormField imeMajkaFF = new TextFormField("F.imeMajka","Ime majke", "", 12, this);
        addFormField(imeMajkaFF, studVURazred.stud.imeMajka, false, false);

        FormField imeOtacFF = new TextFormField("F.imeOtac","Ime oca", "", 12, this);
        addFormField(imeOtacFF, studVURazred.stud.imeOtac, false, false);

        FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj","Oznaka države rođenja", "", 4, this);
        addFormField(oznDrzavaRodjFF, studVURazred.stud.oznDrzavaRodj, false, false);

        FormField postBrMjestoFF = new TextFormField("F.postOznRodj", "Poštanski broj mjesta rođenja", "", 9, this);
        addFormField(postBrMjestoFF, studVURazred.stud.postOznRodj, false, false);

        FormField nazMjestoFF = new TextFormField("F.nazMjesto", "Naziv mjesta rođenja", "", 33, this);
        addFormField(nazMjestoFF, studVURazred.stud.mjesto.nazMjesto, false, false);

        // The country code is read from the admission row itself, while the name beside it comes
        // from the joined drzava row attached in the pattern.
        FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo - oznaka države", "", 3, this);
        addFormField(oznDrzavljFF, studVURazred.oznDrzavlj, false, false);

        FormField nazDrzavljFF = new TextFormField("F.nazDrzava", "Državljanstvo - naziv države", "", 19, this);
        addFormField(nazDrzavljFF, studVURazred.drzava.nazDrzava, false, false);

        FormField telStudFF = new TextFormField("F.telStud", "Telefon", "", 21, this);
        addFormField(telStudFF, studVURazred.telStud, false, false);

        // This field and the next two school fields are in the constructor's hide list, so they
        // are registered in every mode but hidden for source "C".
        FormField sifSkolaFF = new TextFormField("F.sifSkola","Šifra završene srednje škole","", 3, this);
        addFormField(sifSkolaFF, studVURazred.stud.sifSkola, false, false);

        FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "Naziv završene srednje škole", "", 27, this);
        addFormField(skolaNazSkolaFF, studVURazred.stud.skola.nazSkola, false, false);

        FormField godZavSkolaFF = new TextFormField("F.godZavSkola","Godina završetka škole", "", 4, this);
        addFormField(godZavSkolaFF, studVURazred.stud.godZavSkola, false, false);

        FormField bodSreSkFF = new TextFormField("F.bodSreSk","Bodovi iz srednje škole", "", 7, this);
        addFormField(bodSreSkFF, studVURazred.rezultatRazred.bodSreSk, false, false);

        FormField bodDodFF = new TextFormField("F.bodDod", "Dodatni bodovi", "", 7, this);
        addFormField(bodDodFF, studVURazred.rezultatRazred.bodDod, false, false);

        FormField bodUlUkupFF = new TextFormField("F.bodUlUkup","Ukupni ulazni bodovi", "", 7, this);
        addFormField(bodUlUkupFF, studVURazred.rezultatRazred.bodUlUkup, false, false);

        // The field name "F.opisRazDirUpisR" on the following description field carries a trailing
        // R, and the hide list uses that exact spelling.
        FormField sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis","Šifra razloga direktnog upisa","",2, this);
        addFormField(sifRazDirUpisFF, studVURazred.rezultatRazred.sifRazDirUpis, false, false);

        FormField opisRazDirUpisFF = new TextFormField("F.opisRazDirUpisR","Opis razloga direktnog upisa", "", 25, this);
        addFormField(opisRazDirUpisFF, studVURazred.rezultatRazred.razDirUpis.opisRazDirUpis, false, false);

        FormField bodTestUkFF = new TextFormField("F.bodTestUk","Bodovi na testu", "", 7, this);
        addFormField(bodTestUkFF, studVURazred.rezultatRazred.bodTestUk, false, false);

        FormField plasRazredFF = new TextFormField("F.plasRazred","Ukupni plasman", "", 4, this);
        addFormField(plasRazredFF, studVURazred.rezultatRazred.plasRazred, false, false);

        FormField bodUkupFF = new TextFormField("F.bodUkup","Ukupni bodovi na razredbenom postupku", "", 7, this);
        addFormField(bodUkupFF, studVURazred.rezultatRazred.bodUkup, false, false);

        FormField sifVrListaFF = new TextFormField("F.sifVrLista","Šifra liste", "", 2, this);
        addFormField(sifVrListaFF, studVURazred.rezultatRazred.sifVrLista, false, false);

        FormField nazVrListaFF = new TextFormField("F.nazVrLista","Naziv liste", "", 25, this);
        addFormField(nazVrListaFF, studVURazred.rezultatRazred.vrLista.nazVrLista, false, false);

        FormField rbrUlistiFF = new TextFormField("F.rbrUlisti","Plasman na listi", "", 4, this);
        addFormField(rbrUlistiFF, studVURazred.rezultatRazred.rbrUlisti, false, false);

        FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin","Šifra temelja financiranja", "",2, this);
        addFormField(sifTemeljFinFF, studVURazred.rezultatRazred.sifTemeljFin, false, false);

        FormField temeljFinOpisTemeljFinFF = new TextFormField("F.temeljFinOpisTemeljFin","Opis temelja financiranja", "", 25, this);
        addFormField(temeljFinOpisTemeljFinFF, studVURazred.rezultatRazred.temeljFin.opisTemeljFin, false, false);

        // With the flag set, one tuition field labelled in kuna is bound to iznSkolarina.
        // Otherwise the same attribute gets a label with no currency, and a currency field and a
        // separate kuna amount are added after it. Both branches reuse the name "F.iznSkolarina",
        // so the hide list matches in either case.
        if(prijeEura) {
            FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina","Iznos školarine (kn)", "", 7, this);
            addFormField(iznSkolarinaFF, studVURazred.rezultatRazred.iznSkolarina, false, false);
        }
        else {
            FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina","Iznos školarine", "", 7, this);
            addFormField(iznSkolarinaFF, studVURazred.rezultatRazred.iznSkolarina, false, false);

            FormField oznValutaAkGodinaFF = new TextFormField("F.oznValutaAkGodina","Valuta školarine", "", 5, this);
            addFormField(oznValutaAkGodinaFF, studVURazred.rezultatRazred.oznValutaAkGodina, false, false);

            FormField iznSkolarinaKNFF = new TextFormField("F.iznSkolarinaKN","Iznos školarine (kn)", "", 7, this);
            addFormField(iznSkolarinaKNFF, studVURazred.rezultatRazred.iznSkolarinaKN, false, false);
        }

        // Added outside the branch, so the euro amount appears whether or not the flag is set.
        FormField iznSkolarinaEURFF = new TextFormField("F.iznSkolarinaEUR","Iznos školarine (eur)", "", 7, this);
        addFormField(iznSkolarinaEURFF, studVURazred.rezultatRazred.iznSkolarinaEUR, false, false);

        // The three enrolment study fields are relabelled in "C" mode, unlike the parallel-study
        // fields below, which that mode hides instead.
        FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis","Šifra el. strukt. studija UPISA", "", 4, this);
        addFormField(sifSmjerUpisFF, studVURazred.sifSmjerUpis, false, false);
        if("C".equals(izvorPodatakaZaSucelje)) sifSmjerUpisFF.getPreLabel().setText("Šifra obrazovnog programa UPISA");

        FormField kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis","Kratica el. strukt. studija UPISA", "", 8, this);
        addFormField(kratSmjerUpisFF, studVURazred.smjerUpis.kratSmjer, false, false);
        if("C".equals(izvorPodatakaZaSucelje)) kratSmjerUpisFF.getPreLabel().setText("Kratica obrazovnog programa UPISA");

        FormField nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis","Naziv el. strukt. studija UPISA", "", 34, this);
        addFormField(nazSmjerUpisFF, studVURazred.smjerUpis.nazSmjer, false, false);
        if("C".equals(izvorPodatakaZaSucelje)) nazSmjerUpisFF.getPreLabel().setText("Naziv obrazovnog programa UPISA");

        // This and the next two parallel-study fields, along with the special-status and
        // enrolment-financing fields below them, are all in the hide list, which is why none of
        // them gets a "C" label override.
        FormField sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2","Šifra paralelnog el. strukt. studija", "", 4, this);
        addFormField(sifSmjerUpis2FF, studVURazred.sifSmjerUpis2, false, false);

        FormField kratSmjerUpis2FF = new TextFormField("F.kratSmjerUpis2","Kratica paralelnog el. strukt. studija", "", 8, this);
        addFormField(kratSmjerUpis2FF, studVURazred.smjerUpis2.kratSmjer, false, false);

        FormField nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2","Naziv paralelnog el. strukt. studija", "", 34, this);
        addFormField(nazSmjerUpis2FF, studVURazred.smjerUpis2.nazSmjer, false, false);

        FormField sifPosStatFF = new TextFormField("F.sifPosStat", "Šifra posebnog statusa", "", 2, this);
        addFormField(sifPosStatFF, studVURazred.sifPosStat, false, false);

        FormField posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "Naziv posebnog statusa", "", 34, this);
        addFormField(posStatNazPosStatFF, studVURazred.posStat.nazPosStat, false, false);

        // Parallel arrays again: "D" is shown as "koristi" and "N" as "ne koristi". The null
        // default and true flag differ from the gender combo.
        String[] valuesPosStat = {"D", "N"};
        String[] displayValuesPosStat = {"koristi" , "ne koristi"};
        FormField koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "Koristi poseban status", "", 8, valuesPosStat, displayValuesPosStat, null, true, this);
        addFormField(koristiPosStatFF, studVURazred.koristiPosStat, false, false);

        FormField sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis", "Šifra temelja financiranja za UPIS", "", 2, this);
        addFormField(sifTemeljFinUpisFF, studVURazred.sifTemeljFinUpis, false, false);

        FormField temeljFinOpisTemeljFinUpisFF = new TextFormField("F.temeljFinOpisTemeljFinUpis", "Opis temelja financiranja za UPIS", "", 24, this);
        addFormField(temeljFinOpisTemeljFinUpisFF, studVURazred.temeljFinUpis.opisTemeljFin, false, false);

        // The centre name beside this code comes from the centarVU join, which is the last path in
        // the attach pattern.
        FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Oznaka centra VU", "", 3, this);
        addFormField(oznCentarVUFF, studVURazred.oznCentarVU, false, false);

        FormField nazCentarVUFF = new TextFormField("F.nazCentarVU", "Naziv centra VU", "", 10, this);
        addFormField(nazCentarVUFF, studVURazred.centarVU.nazCentarVU, false, false);

        // The three meal-entitlement fields read attributes of the joined stud row and are hidden
        // for source "C".
        FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Razina prava na prehranu", "", 3, this);
        addFormField(sifNivoaPravaFF, studVURazred.stud.sifNivoaPrava, false, false);

        FormField datPravaOdFF = new TextFormField("F.datPravaOd", "Datum prava na prehranu od", "", 6, this);
        addFormField(datPravaOdFF, studVURazred.stud.datPravaOdUmjetni, false, false);

        FormField datPravaDoFF = new TextFormField("F.datPravaDo", "Datum prava na prehranu do", "", 6, this);
        addFormField(datPravaDoFF, studVURazred.stud.datPravaDoUmjetni, false, false);

        // The two enrolment dates are base-row attributes, so they need no join path.
        FormField datUpisFF = new TextFormField("F.datUpis", "Datum upisa", "", 6, this);
        addFormField(datUpisFF, studVURazred.datUpis, false, false);

        FormField datUpisGodinaFF = new TextFormField("F.datUpisGodina", "Datum prvog upisa godine na VU", "", 6, this);
        addFormField(datUpisGodinaFF, studVURazred.datUpisGodina, false, false);
        // The last "C" relabel. Unlike the other overrides, it replaces the date label with longer
        // wording rather than swapping study for programme.
        if("C".equals(izvorPodatakaZaSucelje)) datUpisGodinaFF.getPreLabel().setText("Datum prvog upisa godine temeljem rezultata razredbenog");
    }
}
