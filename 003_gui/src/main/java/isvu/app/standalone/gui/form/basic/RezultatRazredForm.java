/*
 * Builds a free-form screen for one row of a RezultatRazredWrapper, binding text fields and a
 * gender combo box both to the row's own columns and to columns of parent rows reached through it.
 * The constructor runs the setup steps in a fixed order. First, setDefaultWrapper creates the
 * wrapper with an expand constraint that names the parent paths, and stores it in the shared
 * field. Next, setDefaultFormFields creates each field, binds it to a wrapper column, and places
 * it with newline and spacing calls. Last, addToForm puts the result on the form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RezultatRazredWrapper;

/**
 * Forma za rezultat razredbenog postupka.
 */
public class RezultatRazredForm extends FreeForm {
	
	/**
	 * Shared between the two setup methods: it is assigned in setDefaultWrapper and read in
	 * setDefaultFormFields, so it is null until the wrapper step has run.
	 */
	protected RezultatRazredWrapper rezultatRazred;

	/**
	 * Konstruktor.
	 */
	public RezultatRazredForm(FormFrame frame) {
		// The frame goes to the FreeForm base before any wrapper or field exists, so the steps
		// below can call addFormField and the layout helpers on an initialised form.
		super(frame);
		// Must run before setDefaultFormFields, which dereferences rezultatRazred and its parent
		// paths and would fail on the still-null field.
		setDefaultWrapper();
		setDefaultFormFields();
		// Runs last, after every field has been created and bound.
		addToForm();
	}

	/**
	 * Creates the wrapper that the whole form reads from; calling it again would replace both the
	 * form's wrapper and the field with a new instance.
	 */
	public void setDefaultWrapper() {
		// The constraint carries the attach pattern below, which is a single string whose paths
		// are separated by "|".
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The attach pattern names the path of every parent whose fields the form shows (nazVU,
		// orgJedNazGenOrgJed, nazMjesto, ...). Removing a branch here may leave those fields without
		// data.
		rwec.setAttachPattern("/rezultatRazred/smjer/orgJed|/rezultatRazred/posStat"
			+ "|/rezultatRazred/smjer/orgJed/genOrgJed|/rezultatRazred/smjerUpis|/rezultatRazred/smjerUpis2"
			+ "|/rezultatRazred/mjesto|/rezultatRazred/drzava|/rezultatRazred/narod|/rezultatRazred/skola"
			+ "|/rezultatRazred/temeljFin|/rezultatRazred/temeljFinUpis|/rezultatRazred/struka"
			+ "|/rezultatRazred/centarVU|/rezultatRazred/vrLista|/rezultatRazred/razDirUpis");
		
		// One assignment both stores the wrapper in the field and registers it with the form, so
		// the form and setDefaultFormFields work on the same object.
		setWrapper(this.rezultatRazred = new RezultatRazredWrapper(rwec));
		// Ordering is set on the wrapper right after creation, before any field is bound to it.
		rezultatRazred.setDefaultOrderBy();
	}

	/**
	 * Creates every form field in visual order, left to right and row by row. Each field is a
	 * TextFormField, except spolFF, whose first argument is an "F."-prefixed key, and addFormField
	 * ties it to one wrapper column. Fields that follow a code on the same row pass an empty label
	 * and carry only a tool tip, so a code/name pair such as sifSmjer and nazSmjer reads as one
	 * labelled group. The layout calls between fields set row breaks and gaps, so reordering
	 * statements moves fields on screen.
	 */
	public void setDefaultFormFields() {
		// Each local is declared null and assigned exactly once below; none is read before its
		// assignment.
		FormField sifVUFF = null;
		FormField nazVUFF = null;
		FormField orgJedNazGenOrgJedFF = null;
		FormField akGodinaFF = null;
		FormField rbrRokFF = null;
		FormField rbrPrijavaFF = null;
		FormField sifSmjerFF = null;
		FormField kratSmjerFF = null;
		FormField nazSmjerFF = null;
		FormField imeKandidatFF = null;
		FormField prezKandidatFF = null;
		FormField JMBGFF = null;
		FormField spolFF = null;
		FormField datRodjFF = null;
		FormField imeMajkaFF = null;
		FormField imeOtacFF = null;
		FormField oznDrzavaRodjFF = null;
		FormField postBrMjestoFF = null;
		FormField nazMjestoFF = null;
		FormField oznDrzavljFF = null;
		FormField nazDrzavljFF = null;
		FormField sifNarodFF = null;
		FormField narodNazNarodFF = null;
		FormField sifSkolaFF = null;
		FormField skolaNazSkolaFF = null;
		FormField godZavSkolaFF = null;
		FormField sifStrukaZavSkolaFF = null;
		FormField strukaNazStrukaFF = null;
		FormField telKandidatFF = null;
		FormField bodSreSkFF = null;
		FormField bodDodFF = null;
		FormField bodUlUkupFF = null;
		FormField sifRazDirUpisFF = null;
		FormField opisRazDirUpisFF = null;
		FormField bodTestUkFF = null;
		FormField plasRazredFF = null;
		FormField bodUkupFF = null;
		FormField sifVrListaFF = null;
		FormField nazVrListaFF = null;
		FormField rbrUlistiFF = null;
		FormField iznSkolarinaFF = null;
		FormField sifTemeljFinFF = null;
		FormField temeljFinOpisTemeljFinFF = null;
		FormField sifSmjerUpisFF = null;
		FormField kratSmjerUpisFF = null;
		FormField nazSmjerUpisFF = null;
		FormField sifSmjerUpis2FF = null;
		FormField kratSmjerUpis2FF = null;
		FormField nazSmjerUpis2FF = null;
		FormField sifPosStatFF = null;
		FormField posStatNazPosStatFF = null;
		FormField koristiPosStatFF = null;
		FormField sifTemeljFinUpisFF = null;
		FormField temeljFinOpisTemeljFinUpisFF = null;
		FormField oznCentarVUFF = null;
		FormField nazCentarVUFF = null;

		// The code comes from the row's own column, while the two name fields after it come
		// through the smjer/orgJed and smjer/orgJed/genOrgJed paths listed in the attach pattern.
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, rezultatRazred.sifVU);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");

		nazVUFF = new TextFormField("F.nazVU", "", "", 26, this);
		addFormField(nazVUFF, rezultatRazred.smjer.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");

		orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 12, this);
		addFormField(orgJedNazGenOrgJedFF, rezultatRazred.smjer.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

		// Ends the institution row; every field added after this call is placed on the next row.
		simpleLayoutAddNewline();
		
		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rezultatRazred.akGodina);

		// The gap counts (8 here, 3 below) space the three key fields across one row; changing
		// them shifts the fields after them.
		simpleLayoutAddSpaces(8);
		
		rbrRokFF = new TextFormField("F.rbrRok", "Redni broj roka", "", 2, this);
		addFormField(rbrRokFF, rezultatRazred.rbrRok);

		simpleLayoutAddSpaces(3);
		
		rbrPrijavaFF = new TextFormField("F.rbrPrijava", "Redni broj prijave", "", 4, this);
		addFormField(rbrPrijavaFF, rezultatRazred.rbrPrijava);

		simpleLayoutAddNewline();

		sifSmjerFF = new TextFormField("F.sifSmjer", "Smjer", "", 4, this);
		addFormField(sifSmjerFF, rezultatRazred.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra smjera");
		
		kratSmjerFF = new TextFormField("F.kratSmjer", "", "", 7, this);
		addFormField(kratSmjerFF, rezultatRazred.smjer.kratSmjer);
		kratSmjerFF.setDefaultToolTip("Kratica smjera");

		nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 31, this);
		addFormField(nazSmjerFF, rezultatRazred.smjer.nazSmjer);
		nazSmjerFF.setDefaultToolTip("Naziv smjera");

		simpleLayoutAddNewline();

		// First and last name sit on one row as a labelled field followed by an unlabelled one,
		// each with its own tool tip.
		imeKandidatFF = new TextFormField("F.imeKandidat", "Ime i prezime kandidata", "", 21, this);
		addFormField(imeKandidatFF, rezultatRazred.imeKandidat);
		imeKandidatFF.setDefaultToolTip("Ime kandidata");

		prezKandidatFF = new TextFormField("F.prezKandidat", "", "", 22, this);
		addFormField(prezKandidatFF, rezultatRazred.prezKandidat);
		prezKandidatFF.setDefaultToolTip("Prezime kandidata");

		simpleLayoutAddNewline();

		JMBGFF = new TextFormField("F.JMBG", "JMBG kandidata", "", 10, this);
		addFormField(JMBGFF, rezultatRazred.JMBG);

		simpleLayoutAddSpaces(1);
		
		// displayValues and realValues are parallel arrays: index 0 shows "Muški" and stores "M",
		// and index 1 shows "Ženski" and stores "Ž", so their order must stay matched.
		String[] displayValues = { "Muški", "Ženski" };
		String[] realValues = { "M", "Ž" };
		// "M" is passed as the default among the real values, matching index 0 of realValues.
		spolFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.spol", "Spol", "", 7, realValues, displayValues, "M", false, this);
		addFormField(spolFF, rezultatRazred.spol);

		simpleLayoutAddSpaces(2);
		
		datRodjFF = new TextFormField("F.datRodj", "Datum rođenja", "", 7, this);
		addFormField(datRodjFF, rezultatRazred.datRodj);

		simpleLayoutAddNewline();

		imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "", 18, this);
		addFormField(imeMajkaFF, rezultatRazred.imeMajka);

		simpleLayoutAddSpaces(2);
		
		imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 18, this);
		addFormField(imeOtacFF, rezultatRazred.imeOtac);

		simpleLayoutAddNewline();

		oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj", "Država i mjesto rođenja", "", 4, this);
		addFormField(oznDrzavaRodjFF, rezultatRazred.oznDrzavaRodj);
		oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");
		
		// The variable is named postBrMjestoFF, but its key is "F.postOznRodj" and it is bound to
		// the postOznRodj column.
		postBrMjestoFF = new TextFormField("F.postOznRodj", "", "", 8, this);
		addFormField(postBrMjestoFF, rezultatRazred.postOznRodj);
		postBrMjestoFF.setDefaultToolTip("Poštanski broj mjesta rođenja");

		nazMjestoFF = new TextFormField("F.nazMjesto", "", "", 30, this);
		// Reads through the mjesto parent path, which the attach pattern must include for this
		// name to be filled.
		addFormField(nazMjestoFF, rezultatRazred.mjesto.nazMjesto);
		nazMjestoFF.setDefaultToolTip("Naziv mjesta rođenja");

		simpleLayoutAddNewline();

		oznDrzavljFF = new TextFormField("F.oznDrzavlj", "Državljanstvo", "", 3, this);
		addFormField(oznDrzavljFF, rezultatRazred.oznDrzavlj);
		oznDrzavljFF.setDefaultToolTip("Oznaka države");

		nazDrzavljFF = new TextFormField("F.nazDrzavlj", "", "", 14, this);
		addFormField(nazDrzavljFF, rezultatRazred.drzava.nazDrzava);
		nazDrzavljFF.setDefaultToolTip("Naziv države");

		// No newline comes before this field, so citizenship and nationality share one row.
		sifNarodFF = new TextFormField("F.sifNarod", "Nacionalnost", "", 2, this);
		addFormField(sifNarodFF, rezultatRazred.sifNarod);
		sifNarodFF.setDefaultToolTip("Šifra nacionalnosti");

		narodNazNarodFF = new TextFormField("F.narodNazNarod", "", "", 14, this);
		addFormField(narodNazNarodFF, rezultatRazred.narod.nazNarod);
		narodNazNarodFF.setDefaultToolTip("Naziv nacionalnosti");

		simpleLayoutAddNewline();

		// School code and name are followed on the same row by the year of completion.
		sifSkolaFF = new TextFormField("F.sifSkola", "Završena ustanova prethodnog školovanja", "", 3, this);
		addFormField(sifSkolaFF, rezultatRazred.sifSkola);
		sifSkolaFF.setDefaultToolTip("Šifra škole");
		
		skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "", "", 25, this);
		addFormField(skolaNazSkolaFF, rezultatRazred.skola.nazSkola);
		skolaNazSkolaFF.setDefaultToolTip("Naziv škole");
		
		simpleLayoutAddSpaces(-1);
		
		godZavSkolaFF = new TextFormField("F.godZavSkola", "God. završetka", "", 4, this);
		addFormField(godZavSkolaFF, rezultatRazred.godZavSkola);
		
		simpleLayoutAddNewline();

		sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola", "Strukovno područje", "", 3, this);
		addFormField(sifStrukaZavSkolaFF, rezultatRazred.sifStrukaZavSkola);
		sifStrukaZavSkolaFF.setDefaultToolTip("Šifra strukovnog područja");
		
		strukaNazStrukaFF = new TextFormField("F.strukaNazStruka", "", "", 25, this);
		addFormField(strukaNazStrukaFF, rezultatRazred.struka.nazStruka);
		strukaNazStrukaFF.setDefaultToolTip("Naziv strukovnog područja");
		
		// The phone field is added without a newline, so it shares the row with the vocational
		// field pair.
		telKandidatFF = new TextFormField("F.telKandidat", "Tel.", "", 11, this);
		addFormField(telKandidatFF, rezultatRazred.telKandidat);

		simpleLayoutAddNewline();

		// Three score fields, each with width argument 7, are placed on one row with no spacing
		// calls between them.
		bodSreSkFF = new TextFormField("F.bodSreSk", "Bodovi iz prethodnog školovanja", "", 7, this);
		addFormField(bodSreSkFF, rezultatRazred.bodSreSk);

		bodDodFF = new TextFormField("F.bodDod", "Dodatni bodovi", "", 7, this);
		addFormField(bodDodFF, rezultatRazred.bodDod);

		bodUlUkupFF = new TextFormField("F.bodUlUkup", "Ukupni ulazni bodovi", "", 7, this);
		addFormField(bodUlUkupFF, rezultatRazred.bodUlUkup);

		simpleLayoutAddNewline();

		sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis", "Razlog direktnog upisa", "", 2, this);
		addFormField(sifRazDirUpisFF, rezultatRazred.sifRazDirUpis);
		sifRazDirUpisFF.setDefaultToolTip("Šifra razloga direktnog upisa");

		opisRazDirUpisFF = new TextFormField("F.opisRazDirUpis", "", "", 21, this);
		// The description comes through the razDirUpis parent path, and the score field is then
		// placed three spaces after it on the same row.
		addFormField(opisRazDirUpisFF, rezultatRazred.razDirUpis.opisRazDirUpis);
		opisRazDirUpisFF.setDefaultToolTip("Opis razloga direktnog upisa");

		simpleLayoutAddSpaces(3);
		
		bodTestUkFF = new TextFormField("F.bodTestUk", "Bodovi na testu", "", 7, this);
		addFormField(bodTestUkFF, rezultatRazred.bodTestUk);

		simpleLayoutAddNewline();

		// The ranking and the total score share one row, separated by a gap of 10.
		plasRazredFF = new TextFormField("F.plasRazred", "Ukupni plasman", "", 4, this);
		addFormField(plasRazredFF, rezultatRazred.plasRazred);

		simpleLayoutAddSpaces(10);
		
		bodUkupFF = new TextFormField("F.bodUkup", "Ukupni bodovi na razredbenom postupku", "", 7, this);
		addFormField(bodUkupFF, rezultatRazred.bodUkup);

		simpleLayoutAddNewline();

		// List code and list name come first, followed on the same row by the position on the list
		// and the tuition field.
		sifVrListaFF = new TextFormField("F.sifVrLista", "Lista", "", 2, this);
		addFormField(sifVrListaFF, rezultatRazred.sifVrLista);
		sifVrListaFF.setDefaultToolTip("Šifra liste");
		
		nazVrListaFF = new TextFormField("F.nazVrLista", "", "", 21, this);
		addFormField(nazVrListaFF, rezultatRazred.vrLista.nazVrLista);
		nazVrListaFF.setDefaultToolTip("Naziv liste");
		
		simpleLayoutAddSpaces(6);
		
		rbrUlistiFF = new TextFormField("F.rbrUlisti", "Plasman na listi", "", 4, this);
		addFormField(rbrUlistiFF, rezultatRazred.rbrUlisti);

		iznSkolarinaFF = new TextFormField("F.iznSkolarina", "Školarina", "", 7, this);
		addFormField(iznSkolarinaFF, rezultatRazred.iznSkolarina);

		simpleLayoutAddNewline();

		// This financing pair reads sifTemeljFin and the temeljFin path, while the later pair with
		// the same label reads sifTemeljFinUpis and the temeljFinUpis path.
		sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja", "", 2, this);
		addFormField(sifTemeljFinFF, rezultatRazred.sifTemeljFin);
		sifTemeljFinFF.setDefaultToolTip("Šifra temelja financiranja");
		
		temeljFinOpisTemeljFinFF = new TextFormField("F.temeljFinOpisTemeljFin", "", "", 21, this);
		addFormField(temeljFinOpisTemeljFinFF, rezultatRazred.temeljFin.opisTemeljFin);
		temeljFinOpisTemeljFinFF.setDefaultToolTip("Opis temelja financiranja");

		simpleLayoutAddNewline();

		// Two enrolment study rows follow, bound to smjerUpis and smjerUpis2 in the same code,
		// abbreviation, and name pattern as the first study row.
		sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis", "Smjer upisa", "", 4, this);
		addFormField(sifSmjerUpisFF, rezultatRazred.sifSmjerUpis);
		sifSmjerUpisFF.setDefaultToolTip("Šifra smjera");
		
		kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis", "", "", 7, this);
		addFormField(kratSmjerUpisFF, rezultatRazred.smjerUpis.kratSmjer);
		kratSmjerUpisFF.setDefaultToolTip("Kratica smjera");
		
		nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis", "", "", 31, this);
		addFormField(nazSmjerUpisFF, rezultatRazred.smjerUpis.nazSmjer);
		nazSmjerUpisFF.setDefaultToolTip("Naziv smjera");
		
		simpleLayoutAddNewline();

		sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2", "Paralelni smjer upisa", "", 4, this);
		addFormField(sifSmjerUpis2FF, rezultatRazred.sifSmjerUpis2);
		sifSmjerUpis2FF.setDefaultToolTip("Šifra smjera");
		
		kratSmjerUpis2FF = new TextFormField("F.kratSmjerUpis2", "", "", 7, this);
		addFormField(kratSmjerUpis2FF, rezultatRazred.smjerUpis2.kratSmjer);
		kratSmjerUpis2FF.setDefaultToolTip("Kratica smjera");
		
		nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2", "", "", 31, this);
		addFormField(nazSmjerUpis2FF, rezultatRazred.smjerUpis2.nazSmjer);
		nazSmjerUpis2FF.setDefaultToolTip("Naziv smjera");
		
		simpleLayoutAddNewline();

		sifPosStatFF = new TextFormField("F.sifPosStat", "Poseban status", "", 2, this);
		addFormField(sifPosStatFF, rezultatRazred.sifPosStat);
		sifPosStatFF.setDefaultToolTip("Šifra posebnog statusa");
		
		posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "", "", 26, this);
		addFormField(posStatNazPosStatFF, rezultatRazred.posStat.nazPosStat);
		posStatNazPosStatFF.setDefaultToolTip("Naziv posebnog statusa");

		// Uses width argument 1, the smallest value in the form, for the flag column
		// koristiPosStat.
		koristiPosStatFF = new TextFormField("F.koristiPosStat", "Koristi poseban status", "", 1, this);
		addFormField(koristiPosStatFF, rezultatRazred.koristiPosStat);

		simpleLayoutAddNewline();

		// Same label as the earlier financing row but a different column and parent path; the VU
		// centre fields follow on the same row.
		sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis", "Temelj financiranja", "", 2, this);
		addFormField(sifTemeljFinUpisFF, rezultatRazred.sifTemeljFinUpis);
		sifTemeljFinUpisFF.setDefaultToolTip("Šifra temelja financiranja");
		
		temeljFinOpisTemeljFinUpisFF = new TextFormField("F.temeljFinOpisTemeljFinUpis", "", "", 21, this);
		addFormField(temeljFinOpisTemeljFinUpisFF, rezultatRazred.temeljFinUpis.opisTemeljFin);
		temeljFinOpisTemeljFinUpisFF.setDefaultToolTip("Opis temelja financiranja");

		oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 2, this);
		addFormField(oznCentarVUFF, rezultatRazred.oznCentarVU);
		oznCentarVUFF.setDefaultToolTip("Oznaka centra visokog učilišta");
		
		nazCentarVUFF = new TextFormField("F.nazCentarVU", "", "", 9, this);
		// Reads through the centarVU parent path, which is the last branch in the attach pattern.
		addFormField(nazCentarVUFF, rezultatRazred.centarVU.nazCentarVU);
		nazCentarVUFF.setDefaultToolTip("Naziv centra visokog učilišta");
		
		// Closes the last row, so each row in the form ends with a newline call.
		simpleLayoutAddNewline();
		
	}
}
