/*
 * Provides a Swing data-entry and query form for classification-procedure results of university
 * candidates, limited to rows whose data source is 'R'. The constructor builds a row wrapper with
 * its attached lookup objects, binds every on-screen field to a member of that wrapper, and then
 * adds the layout to the form. The lifecycle hooks work on the same wrapper. beforeQuery and
 * beforeInsert pre-fill the institution, academic year and round. afterFieldInput validates OIB
 * and JMBG, derives birth date and sex, sums points, copies study and financing codes into the
 * enrolment part, and converts tuition amounts. Hooks change wrapper fields directly and call
 * wrapperToForm to show the result, and the name fields keep state between calls to avoid
 * repeating the duplicate-candidate query.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.JMBGUtilities;
import hr.fer.zpm.common.OIBUtilities;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.stud.RezultatRazredWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Field names such as "F.sifVU" are the keys that the hooks use with getFormField and
 * isFocusedField, so renaming one means changing every lookup that uses it.
 */
public class RezultatRazredForm extends FreeForm {

	/**
	 * Created in setDefaultWrapper and never replaced; every form field is bound to one of its
	 * members or to a member of an attached object such as smjer or skola.
	 */
	protected RezultatRazredWrapper rezultatRazred;

	/**
	 * oldIme/oldPrez and newIme/newPrez hold the previous and the latest name pair seen; the
	 * duplicate-name query in afterFieldInput runs only when the latest pair differs from the
	 * previous one.
	 */
	private String oldIme;
	private String oldPrez;
	private String newIme=new String("");
	private String newPrez=new String("");

	/**
	 * defFont is read from the sifVU field's component and tekstFont is its bold variant, applied
	 * to the candidate's first and last name fields.
	 */
	protected Font defFont;
	protected Font tekstFont;

	SmallintField wOldSifSmjer = new SmallintField();
	/**
	 * While true, a valid JMBG on a record with empty sex fills sex automatically; it is set to
	 * false after the first fill and nothing in this class sets it back, so later records only get
	 * a mismatch warning.
	 */
	boolean is_first = true;
	
	/**
	 * Chooses between two tuition layouts and two conversion paths; it is copied from Globals
	 * before setDefaultFormFields runs because the layout depends on it.
	 */
	boolean prijeEura = false;

	/**
	 * The order is required: the wrapper must exist before the fields bind to its members, and
	 * addToForm comes last, once all fields are laid out.
	 */
	public RezultatRazredForm(FormFrame frame) {
		super(frame);
		prijeEura = Globals.g_prijeEura;
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// Each path names a nested object whose columns a form field below reads, for example
		// smjer/orgJed/genOrgJed for the generic institution name or skola/mjesto for the school's
		// town; paths are joined with "|".
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/rezultatRazred/smjer/orgJed"
			+ "|/rezultatRazred/smjer/orgJed/genOrgJed"
			+ "|/rezultatRazred/smjerUpis"
			+ "|/rezultatRazred/smjerUpis2"
			+ "|/rezultatRazred/mjesto"
			+ "|/rezultatRazred/drzava"
			+ "|/rezultatRazred/narod"
			+ "|/rezultatRazred/skola"
			+ "|/rezultatRazred/skola/mjesto"
			+ "|/rezultatRazred/posStat"
			+ "|/rezultatRazred/temeljFin"
			+ "|/rezultatRazred/temeljFinUpis"
			+ "|/rezultatRazred/struka"
			+ "|/rezultatRazred/centarVU"
			+ "|/rezultatRazred/vrLista" + "|/rezultatRazred/razDirUpis");

		setWrapper(rezultatRazred = new RezultatRazredWrapper(rwec));
		// Every query gets this condition, so only 'R' rows are listed; beforeInsert writes 'R'
		// into izvorPodataka so new rows also satisfy it.
		String dodatniUvjet = " rezultatRazred.izvorPodataka = 'R'";
		rezultatRazred.getQBEManager().setPredefinedWherePart(dodatniUvjet);
		rezultatRazred.setDefaultOrderBy();
	}

	/**
	 * Fields are placed in reading order: simpleLayoutAddNewline starts a new row and
	 * simpleLayoutAddSpaces shifts the next field, with negative counts used between fields shown
	 * as one value, such as the two years joined by "/".
	 */
	public void setDefaultFormFields() {
		// RR info
		FormField izvorPodatakaFF = new TextFormField("F.izvorPodataka",
				"Izvor podataka", "", 1, this);
		// This field and the two VU codes of the enrolment part get the extra false argument;
		// their values are written by code (beforeInsert, postaviSifVUUpis) rather than typed.
		addFormField(izvorPodatakaFF, rezultatRazred.izvorPodataka, false);

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "",
				5, this);
		addFormField(sifVUFF, rezultatRazred.sifVU);
		sifVUFF.setDefaultToolTip("Šifra visokog učilišta");

		// The label-less fields after a code field show columns of attached lookup objects, such
		// as the institution name next to its code.
		FormField nazVUFF = new TextFormField("F.nazVU", "", "", 30, this);
		addFormField(nazVUFF, rezultatRazred.smjer.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv visokog učilišta");

		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 14, this);
		addFormField(orgJedNazGenOrgJedFF,
				rezultatRazred.smjer.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");

		simpleLayoutAddNewline();

		FormField akGodinaFF = new TextFormField("F.akGodina",
				"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, rezultatRazred.akGodina);

		simpleLayoutAddSpaces(-1);

		FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 4,
				this);
		addFormField(akGodina2FF, rezultatRazred.akGodina2);

		simpleLayoutAddSpaces(9);
		
		FormField rbrRokFF = new TextFormField("F.rbrRok",
				"Redni broj roka", "", 2, this);
		addFormField(rbrRokFF, rezultatRazred.rbrRok);
		
		simpleLayoutAddSpaces(3);
		
		FormField rbrPrijavaFF = new TextFormField("F.rbrPrijava",
				"Redni broj prijave", "", 6, this);
		addFormField(rbrPrijavaFF, rezultatRazred.rbrPrijava);

		simpleLayoutAddNewline();

		FormField sifSmjerFF = new TextFormField("F.sifSmjer",
				"Element strukt. studija", "", 5, this);
		addFormField(sifSmjerFF, rezultatRazred.sifSmjer);
		sifSmjerFF.setDefaultToolTip("Šifra elementa strukt. studija");

		FormField kratSmjerFF = new TextFormField("F.kratSmjer", "", "", 7,
				this);
		addFormField(kratSmjerFF, rezultatRazred.smjer.kratSmjer);
		kratSmjerFF.setDefaultToolTip("Kratica elementa strukt. studija");

		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "", "", 26, this);
		addFormField(nazSmjerFF, rezultatRazred.smjer.nazSmjer);
		nazSmjerFF.setDefaultToolTip("Naziv elementa strukt. studija");

		// Stored codes and display texts are matched by index: R is Redovni, I Izvanredni, Z
		// Razlikovni, C Cjeloživotno učenje; the same arrays are reused for both enrolment
		// elements.
		String valNacinIzvedbe[] = { "R", "I", "Z", "C" };
		String dispValNacinIzvedbe[] = { "Redovni", "Izvanredni", "Razlikovni",
				"Cjeloživotno učenje" };
		FormField nacinIzvedbeFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.nacinIzvedbe", "", "", 6,
						valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
		addFormField(nacinIzvedbeFF, rezultatRazred.smjer.nacinIzvedbe);
		nacinIzvedbeFF.setDefaultToolTip("Način izvedbe");
		
		simpleLayoutAddNewline();
		
		simpleLayoutAddSpaces(9);
		// "2" is shown as Da and "1" as Ne, and "1" is the default; the two icons are used only by
		// the icon-style combo boxes.
		String val21[] = { "2","1" };
		String dispValDaNe[] = { "Da", "Ne" };
		ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon= GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// GUI version 1 gets a plain two-column combo box; any other version gets the wider icon
		// variant. The same switch is repeated for smjerUpis and smjerUpis2 further down.
		if(GUIApplicationContext.getGuiVersion()==1) {
			FormField upisParalelnogESSFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.upisParalelnogESS",
							"Upisuje se paralelno s drugim elementom", "", 2, val21,
							dispValDaNe, "1", false, this);
			addFormField(upisParalelnogESSFF, rezultatRazred.smjer.upisParalelnogESS);
			upisParalelnogESSFF.setDefaultToolTip("");
		} else {
			FormField upisParalelnogESSFF = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.upisParalelnogESS",
							"Upisuje se paralelno s drugim elementom", "", 3, val21,
							dispValDaNe, new Icon[]{yesIcon,noIcon}, "1", false, false, this);
			addFormField(upisParalelnogESSFF, rezultatRazred.smjer.upisParalelnogESS);
			upisParalelnogESSFF.setDefaultToolTip("");
		}
		
		simpleLayoutAddSpaces(2);
		// "1" means enrolment by curriculum and "2" enrolment of courses by prerequisites, and "1"
		// is the default.
		String valModel[] = { "1","2" };
		String dispValModel[] = { "Prema nastavnom programu", "Upis predmeta prema preduvjetima" };
		
		FormField modelStudijFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.modelStudij",
						"Model upisa", "", 16, valModel,
						dispValModel, "1", false, this);
		addFormField(modelStudijFF, rezultatRazred.smjer.modelStudij);
		modelStudijFF.setDefaultToolTip("Model upisa");

		simpleLayoutAddNewline();
		// The font can only be read here, after the sifVU field has been created.
		defFont = sifVUFF.getFormComponent().getFont();
		tekstFont = defFont.deriveFont(Font.BOLD);

		FormField imeKandidatFF = new TextFormField("F.imeKandidat",
				"Ime i prezime kandidata", "", 22, this);
		addFormField(imeKandidatFF, rezultatRazred.imeKandidat);
		imeKandidatFF.setDefaultToolTip("Ime kandidata");
		imeKandidatFF.getFormComponent().setFont(tekstFont);

		FormField prezKandidatFF = new TextFormField("F.prezKandidat", "", "",
				28, this);
		addFormField(prezKandidatFF, rezultatRazred.prezKandidat);
		prezKandidatFF.setDefaultToolTip("Prezime kandidata");
		prezKandidatFF.getFormComponent().setFont(tekstFont);

		simpleLayoutAddNewline();

		FormField studOIBFF = new TextFormField("F.OIB", "OIB", "", 8, this);
		addFormField(studOIBFF, rezultatRazred.OIB);

		FormField JMBGFF = new TextFormField("F.JMBG", "JMBG", "", 9, this);
		addFormField(JMBGFF, rezultatRazred.JMBG);

		simpleLayoutAddSpaces(-1);

		// Stored sex codes are M and Ž; afterFieldInput writes these same two codes when it
		// derives sex from the JMBG.
		String displayValues[] = { "Muški", "Ženski" };
		String realValues[] = { "M", "Ž" };
		FormField spolFF = ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.spol", "Spol", "", 4, realValues, displayValues, "M", false,
				this);
		addFormField(spolFF, rezultatRazred.spol);

		FormField datRodjFF = new TextFormField("F.datRodj", "Datum rođenja",
				"", 7, this);
		addFormField(datRodjFF, rezultatRazred.datRodj);

		simpleLayoutAddNewline();

		FormField imeMajkaFF = new TextFormField("F.imeMajka", "Ime majke", "",
				22, this);
		addFormField(imeMajkaFF, rezultatRazred.imeMajka);

		simpleLayoutAddSpaces(1);

		FormField imeOtacFF = new TextFormField("F.imeOtac", "Ime oca", "", 22,
				this);
		addFormField(imeOtacFF, rezultatRazred.imeOtac);

		simpleLayoutAddNewline();

		FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj",
				"Država i mjesto rođenja", "", 3, this);
		addFormField(oznDrzavaRodjFF, rezultatRazred.oznDrzavaRodj);
		oznDrzavaRodjFF.setDefaultToolTip("Oznaka države rođenja");

		FormField postBrMjestoFF = new TextFormField("F.postOznRodj", "", "", 6,
				this);
		addFormField(postBrMjestoFF, rezultatRazred.postOznRodj);
		postBrMjestoFF.setDefaultToolTip("Poštanski broj mjesta rođenja");

		FormField nazMjestoFF = new TextFormField("F.nazMjesto", "", "", 21,
				this);
		addFormField(nazMjestoFF, rezultatRazred.mjesto.nazMjesto);
		nazMjestoFF.setDefaultToolTip("Naziv mjesta rođenja");

		simpleLayoutAddSpaces(1);

		FormField telKandidatFF = new TextFormField("F.telKandidat", "Tel.", "",
				14, this);
		addFormField(telKandidatFF, rezultatRazred.telKandidat);

		simpleLayoutAddNewline();

		FormField oznDrzavljFF = new TextFormField("F.oznDrzavlj",
				"Državljanstvo", "", 3, this);
		addFormField(oznDrzavljFF, rezultatRazred.oznDrzavlj);
		oznDrzavljFF.setDefaultToolTip("Oznaka države");

		FormField nazDrzavljFF = new TextFormField("F.nazDrzavlj", "", "", 17,
				this);
		addFormField(nazDrzavljFF, rezultatRazred.drzava.nazDrzava);
		nazDrzavljFF.setDefaultToolTip("Naziv države");

		simpleLayoutAddSpaces(1);

		FormField sifNarodFF = new TextFormField("F.sifNarod", "Nacionalnost",
				"", 3, this);
		addFormField(sifNarodFF, rezultatRazred.sifNarod);
		sifNarodFF.setDefaultToolTip("Šifra nacionalnosti");

		FormField narodNazNarodFF = new TextFormField("F.narodNazNarod", "", "",
				16, this);
		addFormField(narodNazNarodFF, rezultatRazred.narod.nazNarod);
		narodNazNarodFF.setDefaultToolTip("Naziv nacionalnosti");

		simpleLayoutAddNewline();

		FormField sifSkolaFF = new TextFormField("F.sifSkola",
				"Završena srednja škola", "", 3, this);
		addFormField(sifSkolaFF, rezultatRazred.sifSkola);
		sifSkolaFF.setDefaultToolTip("Šifra škole");

		FormField skolaNazSkolaFF = new TextFormField("F.skolaNazSkola", "", "",
				23, this);
		addFormField(skolaNazSkolaFF, rezultatRazred.skola.nazSkola);
		skolaNazSkolaFF.setDefaultToolTip("Naziv škole");

		FormField oznDrzavaSkolaFF = new TextFormField("F.oznDrzavaSkola", "",
				"", 3, this);
		addFormField(oznDrzavaSkolaFF, rezultatRazred.skola.oznDrzava);
		oznDrzavaSkolaFF.setDefaultToolTip("Oznaka države škole");

		FormField postBrMjestoSkolaFF = new TextFormField("F.postOznSkola", "",
				"", 4, this);
		addFormField(postBrMjestoSkolaFF, rezultatRazred.skola.postOzn);
		postBrMjestoSkolaFF.setDefaultToolTip("Poštanski broj mjesta škole");

		FormField nazMjestoSkolaFF = new TextFormField("F.nazMjestoSkola", "",
				"", 14, this);
		addFormField(nazMjestoSkolaFF, rezultatRazred.skola.mjesto.nazMjesto);
		nazMjestoSkolaFF.setDefaultToolTip("Naziv mjesta škole");

		simpleLayoutAddNewline();
		FormField sifStrukaZavSkolaFF = new TextFormField("F.sifStrukaZavSkola",
				"Strukovno područje", "", 3, this);
		addFormField(sifStrukaZavSkolaFF, rezultatRazred.sifStrukaZavSkola);
		sifStrukaZavSkolaFF.setDefaultToolTip("Šifra strukovnog područja");

		FormField strukaNazStrukaFF = new TextFormField(
				"F.strukaNazStruka", "", "", 27, this);
		addFormField(strukaNazStrukaFF,
				rezultatRazred.struka.nazStruka);
		strukaNazStrukaFF.setDefaultToolTip("Naziv strukovnog područja");

		simpleLayoutAddSpaces(2);

		FormField godZavSkolaFF = new TextFormField("F.godZavSkola",
				"Godina završetka škole", "", 4, this);
		addFormField(godZavSkolaFF, rezultatRazred.godZavSkola);

		simpleLayoutAddNewline();

		// Razredba
		JLabel labela1 = new FormLabel("Rezultat na razredbenom postupku");
		// The section label and its two graphic lines all use 12 as first argument so that they
		// stay together; the same pattern with 18 is used for the enrolment section.
		addFormLabel(labela1, 12, 7, 20, 1);
		addGraphicLine(12, 3, 3);
		addGraphicLine(12, 24, 44);
		labela1.setForeground(Color.blue.darker().darker());

		simpleLayoutAddNewline();

		// bodUlUkup is recomputed in afterFieldInput as bodSreSk plus bodDod, and bodUkup as
		// bodUlUkup plus bodTestUk.
		FormField bodSreSkFF = new TextFormField("F.bodSreSk",
				"Bodovi iz srednje škole", "", 7, this);
		addFormField(bodSreSkFF, rezultatRazred.bodSreSk);

		simpleLayoutAddSpaces(2);

		FormField bodDodFF = new TextFormField("F.bodDod", "Dodatni bodovi", "",
				7, this);
		addFormField(bodDodFF, rezultatRazred.bodDod);

		simpleLayoutAddSpaces(5);

		FormField bodUlUkupFF = new TextFormField("F.bodUlUkup",
				"Ukupni ulazni bodovi", "", 7, this);
		addFormField(bodUlUkupFF, rezultatRazred.bodUlUkup);

		simpleLayoutAddNewline();

		FormField sifRazDirUpisFF = new TextFormField("F.sifRazDirUpis",
				"Razlog direktnog upisa", "", 3, this);
		addFormField(sifRazDirUpisFF, rezultatRazred.sifRazDirUpis);
		sifRazDirUpisFF.setDefaultToolTip("Šifra razloga direktnog upisa");

		FormField opisRazDirUpisFF = new TextFormField("F.opisRazDirUpis", "",
				"", 25, this);
		addFormField(opisRazDirUpisFF, rezultatRazred.razDirUpis.opisRazDirUpis);
		opisRazDirUpisFF.setDefaultToolTip("Opis razloga direktnog upisa");

		simpleLayoutAddSpaces(5);

		FormField bodTestUkFF = new TextFormField("F.bodTestUk",
				"Bodovi na testu", "", 7, this);
		addFormField(bodTestUkFF, rezultatRazred.bodTestUk);

		simpleLayoutAddNewline();

		FormField plasRazredFF = new TextFormField("F.plasRazred",
				"Ukupni plasman", "", 4, this);
		addFormField(plasRazredFF, rezultatRazred.plasRazred);

		simpleLayoutAddSpaces(18);

		FormField bodUkupFF = new TextFormField("F.bodUkup",
				"Ukupni bodovi na razredbenom postupku", "", 7, this);
		addFormField(bodUkupFF, rezultatRazred.bodUkup);

		simpleLayoutAddNewline();

		FormField sifVrListaFF = new TextFormField("F.sifVrLista", "Lista", "",
				3, this);
		addFormField(sifVrListaFF, rezultatRazred.sifVrLista);
		sifVrListaFF.setDefaultToolTip("Šifra liste");

		FormField nazVrListaFF = new TextFormField("F.nazVrLista", "", "", 25,
				this);
		addFormField(nazVrListaFF, rezultatRazred.vrLista.nazVrLista);
		nazVrListaFF.setDefaultToolTip("Naziv liste");

		simpleLayoutAddSpaces(8);

		FormField rbrUlistiFF = new TextFormField("F.rbrUlisti",
				"Plasman na listi", "", 4, this);
		addFormField(rbrUlistiFF, rezultatRazred.rbrUlisti);

		simpleLayoutAddNewline();

		FormField sifTemeljFinFF = new TextFormField("F.sifTemeljFin",
				"Temelj financiranja", "", 3, this);
		addFormField(sifTemeljFinFF, rezultatRazred.sifTemeljFin);
		sifTemeljFinFF.setDefaultToolTip("Šifra temelja financiranja");

		FormField temeljFinOpisTemeljFinFF = new TextFormField(
				"F.temeljFinOpisTemeljFin", "", "", 25, this);
		addFormField(temeljFinOpisTemeljFinFF,
				rezultatRazred.temeljFin.opisTemeljFin);
		temeljFinOpisTemeljFinFF
				.setDefaultToolTip("Opis temelja financiranja");

		simpleLayoutAddNewline();

		// Podaci za upis
		JLabel labela2 = new FormLabel("Podaci za upis");
		addFormLabel(labela2, 18, 7, 20, 1);
		addGraphicLine(18, 3, 3);
		addGraphicLine(18, 15, 53);
		labela2.setForeground(Color.red.darker().darker());
		simpleLayoutAddNewline();

		// Enrolment part; its VU code is copied from sifVU whenever an enrolment element is
		// present.
		FormField sifVUSmjerUpisFF = new TextFormField("F.sifVUSmjerUpis",
				"Visoko učilište", "", 4, this);
		addFormField(sifVUSmjerUpisFF, rezultatRazred.sifVUSmjerUpis, false);
		sifVUSmjerUpisFF.setDefaultToolTip("Šifra visokog učilišta");

		FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis",
				"Element strukt. studija", "", 5, this);
		addFormField(sifSmjerUpisFF, rezultatRazred.sifSmjerUpis);
		sifSmjerUpisFF.setDefaultToolTip("Šifra elementa strukt. studija");

		FormField kratSmjerUpisFF = new TextFormField("F.kratSmjerUpis", "", "",
				7, this);
		addFormField(kratSmjerUpisFF, rezultatRazred.smjerUpis.kratSmjer);
		kratSmjerUpisFF.setDefaultToolTip("Kratica elementa strukt. studija");

		FormField nazSmjerUpisFF = new TextFormField("F.nazSmjerUpis", "", "",
				26, this);
		addFormField(nazSmjerUpisFF, rezultatRazred.smjerUpis.nazSmjer);
		nazSmjerUpisFF.setDefaultToolTip("Naziv elementa strukt. studija");

		FormField nacinIzvedbeUpisFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.nacinIzvedbeUpis", "", "", 6,
						valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
		addFormField(nacinIzvedbeUpisFF, rezultatRazred.smjerUpis.nacinIzvedbe);
		nacinIzvedbeUpisFF.setDefaultToolTip("Način izvedbe");
		
		simpleLayoutAddNewline();
		
		simpleLayoutAddSpaces(9);

		if(GUIApplicationContext.getGuiVersion()==1) {
			FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.upisParalelnogESSUpis",
							"Upisuje se paralelno s drugim elementom", "", 2, val21,
							dispValDaNe, "1", false, this);
			addFormField(upisParalelnogESSUpis, rezultatRazred.smjerUpis.upisParalelnogESS);
			upisParalelnogESSUpis.setDefaultToolTip("");
		} else {
			FormField upisParalelnogESSUpis = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.upisParalelnogESSUpis",
							"Upisuje se paralelno s drugim elementom", "", 3, val21,
							dispValDaNe, new Icon[]{yesIcon,noIcon}, "1", false, false, this);
			addFormField(upisParalelnogESSUpis, rezultatRazred.smjerUpis.upisParalelnogESS);
			upisParalelnogESSUpis.setDefaultToolTip("");
		}
		
		simpleLayoutAddSpaces(2);
		
		FormField modelStudijUpisFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.modelStudijUpisFF",
						"Model upisa", "", 16, valModel,
						dispValModel, "1", false, this);
		addFormField(modelStudijUpisFF, rezultatRazred.smjerUpis.modelStudij);
		modelStudijUpisFF.setDefaultToolTip("Model upisa");

		simpleLayoutAddNewline();

		// Second, parallel enrolment element; postaviSifVUUpis handles its VU code the same way as
		// the first.
		FormField sifVUSmjerUpis2FF = new TextFormField("F.sifVUSmjerUpis2",
				"Visoko učilište", "", 5, this);
		addFormField(sifVUSmjerUpis2FF, rezultatRazred.sifVUSmjerUpis2, false);
		sifVUSmjerUpis2FF.setDefaultToolTip("Šifra visokog učilišta");

		FormField sifSmjerUpis2FF = new TextFormField("F.sifSmjerUpis2",
				"Paralelni element strukt. studija", "", 5, this);
		addFormField(sifSmjerUpis2FF, rezultatRazred.sifSmjerUpis2);
		sifSmjerUpis2FF.setDefaultToolTip("Šifra elementa strukt. studija");

		FormField kratSmjerUpis2FF = new TextFormField("F.kratSmjerUpis2", "",
				"", 7, this);
		addFormField(kratSmjerUpis2FF, rezultatRazred.smjerUpis2.kratSmjer);
		kratSmjerUpis2FF.setDefaultToolTip("Kratica elementa strukt. studija");

		FormField nazSmjerUpis2FF = new TextFormField("F.nazSmjerUpis2", "", "",
				26, this);
		addFormField(nazSmjerUpis2FF, rezultatRazred.smjerUpis2.nazSmjer);
		nazSmjerUpis2FF.setDefaultToolTip("Naziv elementa strukt. studija");

		FormField nacinIzvedbeUpis2FF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.nacinIzvedbeUpis2", "", "", 6,
						valNacinIzvedbe, dispValNacinIzvedbe, "R", false, this);
		addFormField(nacinIzvedbeUpis2FF, rezultatRazred.smjerUpis2.nacinIzvedbe);
		nacinIzvedbeUpis2FF.setDefaultToolTip("Način izvedbe");
		
		simpleLayoutAddNewline();
		
		simpleLayoutAddSpaces(9);

		if(GUIApplicationContext.getGuiVersion()==1) {
			FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.upisParalelnogESSUpis2",
							"Upisuje se paralelno s drugim elementom", "", 2, val21,
							dispValDaNe, "1", false, this);
			addFormField(upisParalelnogESSUpis2, rezultatRazred.smjerUpis2.upisParalelnogESS);
			upisParalelnogESSUpis2.setDefaultToolTip("");
		} else {
			FormField upisParalelnogESSUpis2 = ComboBoxFormFieldFactory
					.createComboBoxFormField("F.upisParalelnogESSUpis2",
							"Upisuje se paralelno s drugim elementom", "", 3, val21,
							dispValDaNe, new Icon[]{yesIcon,noIcon}, "1", false, false, this);
			addFormField(upisParalelnogESSUpis2, rezultatRazred.smjerUpis2.upisParalelnogESS);
			upisParalelnogESSUpis2.setDefaultToolTip("");
		}
		
		simpleLayoutAddSpaces(2);
		
		FormField modelStudijUpis2FF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.modelStudijUpis2FF",
						"Model upisa", "", 16, valModel,
						dispValModel, "1", false, this);
		addFormField(modelStudijUpis2FF, rezultatRazred.smjerUpis2.modelStudij);
		modelStudijUpis2FF.setDefaultToolTip("Model upisa");

		simpleLayoutAddNewline();

		FormField sifPosStatFF = new TextFormField("F.sifPosStat",
				"Poseban status", "", 3, this);
		addFormField(sifPosStatFF, rezultatRazred.sifPosStat);
		sifPosStatFF.setDefaultToolTip("Šifra posebnog statusa");

		FormField posStatNazPosStatFF = new TextFormField(
				"F.posStatNazPosStat", "", "", 33, this);
		addFormField(posStatNazPosStatFF, rezultatRazred.posStat.nazPosStat);
		posStatNazPosStatFF.setDefaultToolTip("Naziv posebnog statusa");

		String valuesPosStat[] = { "D", "N" };
		String displayValuesPosStat[] = { "koristi", "ne koristi" };
		// D means the special status is used at enrolment and N that it is not; beforeInsert
		// clears this field for each new row.
		FormField koristiPosStatFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.koristiPosStat", "", "", 9,
						valuesPosStat, displayValuesPosStat, "", true, this);
		addFormField(koristiPosStatFF, rezultatRazred.koristiPosStat);
		koristiPosStatFF.setDefaultToolTip("Kod upisa se koristi pos. status");

		simpleLayoutAddNewline();

		FormField sifTemeljFinUpisFF = new TextFormField("F.sifTemeljFinUpis",
				"Temelj financiranja", "", 3, this);
		addFormField(sifTemeljFinUpisFF, rezultatRazred.sifTemeljFinUpis);
		sifTemeljFinUpisFF.setDefaultToolTip("Šifra temelja financiranja");

		FormField temeljFinOpisTemeljFinUpisFF = new TextFormField(
				"F.temeljFinOpisTemeljFinUpis", "", "", 21, this);
		addFormField(temeljFinOpisTemeljFinUpisFF,
				rezultatRazred.temeljFinUpis.opisTemeljFin);
		temeljFinOpisTemeljFinUpisFF
				.setDefaultToolTip("Opis temelja financiranja");

		simpleLayoutAddSpaces(2);

		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU",
				"Centar VU", "", 3, this);
		addFormField(oznCentarVUFF, rezultatRazred.oznCentarVU);
		oznCentarVUFF.setDefaultToolTip("Oznaka centra visokog učilišta");

		FormField nazCentarVUFF = new TextFormField("F.nazCentarVU", "", "", 13,
				this);
		addFormField(nazCentarVUFF, rezultatRazred.centarVU.nazCentarVU);
		nazCentarVUFF.setDefaultToolTip("Naziv centra visokog učilišta");

		simpleLayoutAddNewline();

		// Before the euro the amount is entered in kn and the euro amount is derived. Otherwise it
		// is entered in the academic year's currency and both kn and euro amounts are derived.
		// F.iznSkolarinaKN and F.oznValutaAkGodina exist only in the second layout, and
		// afterFieldInput touches them only when prijeEura is false.
		if(prijeEura) {
			FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina",
					"Iznos školarine", "kn", 7, this);
			addFormField(iznSkolarinaFF, rezultatRazred.iznSkolarina);
			iznSkolarinaFF.setDefaultToolTip("Iznos školarine (kn)");
			iznSkolarinaFF.setUserDefinedReportLongName("Iznos školarine (kn)");
			
			// A negative gap places the "/" euro field right after the kn amount, so the two read
			// as one value.
			simpleLayoutAddSpaces(-1);
			FormField iznSkolarinaEURFF = new TextFormField(
					"F.iznSkolarinaEUR", "/", "eur", 7, this);
			addFormField(iznSkolarinaEURFF, rezultatRazred.iznSkolarinaEUR);
			iznSkolarinaEURFF.setDefaultToolTip("Iznos školarine (eur)");
			iznSkolarinaEURFF.setUserDefinedReportLongName("Iznos školarine (eur)");
			
			simpleLayoutAddSpaces(11);
			
		} else {
		
			FormField iznSkolarinaFF = new TextFormField("F.iznSkolarina",
					"Iznos školarine", "", 7, this);
			addFormField(iznSkolarinaFF, rezultatRazred.iznSkolarina);
			iznSkolarinaFF.setDefaultToolTip("Iznos školarine");
	
			simpleLayoutAddSpaces(-1);
			FormField oznValutaAkGodinaFF = new TextFormField(
					"F.oznValutaAkGodina", "", "", 3, this);
			addFormField(oznValutaAkGodinaFF,
					rezultatRazred.oznValutaAkGodina);
			oznValutaAkGodinaFF
					.setDefaultToolTip("Valuta u kojoj je iskazan iznos");
			oznValutaAkGodinaFF.setUserDefinedReportLongName("Valuta");
			simpleLayoutAddSpaces(-1);
			FormField iznSkolarinaKNFF = new TextFormField(
					"F.iznSkolarinaKN", "(", "kn", 7, this);
			addFormField(iznSkolarinaKNFF, rezultatRazred.iznSkolarinaKN);
			iznSkolarinaKNFF.setDefaultToolTip("Iznos školarine (kn)");
			iznSkolarinaKNFF.setUserDefinedReportLongName("Iznos školarine (kn)");
			
			// The kn and euro fields are wrapped in "(" and "eur )" to read as a bracketed pair
			// after the amount and currency code.
			simpleLayoutAddSpaces(-2);
			FormField iznSkolarinaEURFF = new TextFormField(
					"F.iznSkolarinaEUR", "/", "eur )", 7, this);
			addFormField(iznSkolarinaEURFF, rezultatRazred.iznSkolarinaEUR);
			iznSkolarinaEURFF.setDefaultToolTip("Iznos školarine (eur)");
			iznSkolarinaEURFF.setUserDefinedReportLongName("Iznos školarine (eur)");
	
			simpleLayoutAddSpaces(-1);

		}

		// Leaves an empty row, draws a separator, and places the enrolment date at the right.
		simpleLayoutAddNewline(2);

		addGraphicLine(26, 3, 66);

		simpleLayoutAddSpaces(50);

		FormField datumUpisVUFF = new TextFormField("F.datUpisVU",
				"Datum upisa na VU", "", 7, this);
		addFormField(datumUpisVUFF, rezultatRazred.datUpisVU);

	}

	/**
	 * The current institution from Globals is written into the VU fields so they take part in the
	 * query. The year and round are then pre-filled, and wrapperToForm is needed because
	 * getLastRokRazred writes through setValue before the screen is refreshed.
	 */
	@Override
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);
	    	getLastRokRazred();
		wrapperToForm();
		moveFocus(getFormField("F.rbrPrijava"));
	}

	/**
	 * Calls the stored procedure with the institution code and 'R' and reads two integers. Each
	 * value is written only when its field is still empty, so the user's own query values are
	 * kept. Example: a result of 2023 and 2 gives akGodina 2023, akGodina2 2024 and rbrRok 2. On
	 * SQLException the message is shown and nothing is filled.
	 */
	private void getLastRokRazred() {
		IntegerField pAkGodina=new IntegerField();
		IntegerField pRbrRok=new IntegerField();
		
		try {
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getLastRokRazred("+Globals.temUstanova.sifOrgJed.getValue()+", 'R')",new WrapperField[] {pAkGodina, pRbrRok});
		} catch(SQLException e) {
			setMessage(e);
			return;
		}
		
		if(rezultatRazred.akGodina.isNull()) {
			setValue(getFormField("F.akGodina"), pAkGodina.getIntValue());
			setValue(getFormField("F.akGodina2"), pAkGodina.getIntValue()+1);
		}
		
		if(rezultatRazred.rbrRok.isNull()) {
		    	setValue(getFormField("F.rbrRok"), pRbrRok.getIntValue());
		}
	}

	/**
	 * Offers a centre code from a stored procedure for the current institution; it is written only
	 * when the field is empty and the procedure returned a non-null value.
	 */
	private void ponudiCentarVU() {
	   CharField pOznCentarVU=new CharField();
	   try {
		DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiCentarVU("+Globals.temUstanova.sifOrgJed.getValue()+")", new WrapperField[] {pOznCentarVU});
	   } catch(SQLException e) {
		setMessage(e);
		return;
	   }

	   if(rezultatRazred.oznCentarVU.isNull() && !pOznCentarVU.isNull())
	    setValue(getFormField("F.oznCentarVU"), pOznCentarVU.getValue());
	}

	/**
	 * The orgJed node is disabled before the defaults are set and enabled again as the final step,
	 * so the steps between run with it disabled.
	 */
	@Override
	public void beforeInsert() {
		disableCheckAreaNode("/rezultatRazred/smjer/orgJed");
		// Each new row starts with koristiPosStat empty and izvorPodataka 'R', which matches the
		// predefined query condition.
		wOldSifSmjer.setNull();
		rezultatRazred.koristiPosStat.setNull();
		rezultatRazred.izvorPodataka.setString("R");
		WrapperField wf1 = Globals.temUstanova.sifOrgJed;
		WrapperField wf2[] = new WrapperField[1];
		wf2[0] = new SmallintField();
		setValue(getFormField("F.sifVU"), wf1);
		// Dohvacanje podataka za visoko uciliste
		setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
		// Dohvacanje podataka za nad organizacijsku jedinicu ustanove
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);
		// The next two values are derived from akGodina after getLastRokRazred has had a chance to
		// fill it; for example, 2023 gives akGodina2 2024 and godZavSkola 2023.
		getLastRokRazred();
		setValue(getFormField("F.akGodina2"), rezultatRazred.akGodina.getIntValue()+1);
		setValue(getFormField("F.godZavSkola"), rezultatRazred.akGodina.getIntValue());
		setValue(getFormField("F.oznDrzavlj"), "HR");
		ponudiCentarVU();
		
		// Both helpers write wrapper fields directly, so they must run before the wrapperToForm
		// call below.
		postaviSifVUUpis();
		postaviOznValutaAkGodina();
		
		wrapperToForm();
		moveFocus(getFormField("F.rbrPrijava"));
		// Clearing newIme and newPrez makes the first complete name entered for the new row differ
		// from the stored pair, so the duplicate check always runs once.
		oldIme = newIme;
		oldPrez = newPrez;
		newIme = new String("");
		newPrez = new String("");
		enableCheckAreaNode("/rezultatRazred/smjer/orgJed");
	}

	/**
	 * Before an enrolment element code is entered, both enrolment VU codes are set to the current
	 * sifVU, so the element is paired with this institution while it is being entered.
	 */
	public void beforeFieldInput() {
		if (isFocusedField("F.sifSmjerUpis") || isFocusedField("F.sifSmjerUpis2")) {
			rezultatRazred.sifVUSmjerUpis.setValue(rezultatRazred.sifVU.getValue());
			rezultatRazred.sifVUSmjerUpis2.setValue(rezultatRazred.sifVU.getValue());
		}
	}

	/**
	 * Runs after a field is left and branches on the focused field. Usually one branch applies,
	 * but F.akGodina triggers three: the following year, the currency, and the tuition conversion.
	 * Most branches end with wrapperToForm because they change wrapper fields directly.
	 */
	public void afterFieldInput() {
		// The format is checked first and the control digit only when the format passes; either
		// failure raises an alert and returns focus to the OIB field.
		if (isFocusedField("F.OIB") && !rezultatRazred.OIB.isNull()) {
			if (!OIBUtilities.isOIBValid(rezultatRazred.OIB.getString())) {
				setMessage("Neprihvatljiv OIB !", Message.ALERT);
				moveFocus(getFormField("F.OIB"));
			} else {
				if (!OIBUtilities.isKzOIBValid(rezultatRazred.OIB.getString())) {
					setMessage("Neispravna kontrolna znamenka OIB-a !",
							Message.ALERT);
					moveFocus(getFormField("F.OIB"));
				}
			}
		}
		// JMBG checks go from format to control digit. Only a fully valid JMBG is then used to
		// fill or cross-check the birth date and sex.
		if (isFocusedField("F.JMBG") && !rezultatRazred.JMBG.isNull()) {
			if (!JMBGUtilities.isJMBGValid(rezultatRazred.JMBG.getString())) {
				setMessage("Neprihvatljiv JMBG !", Message.ALERT);
				moveFocus(getFormField("F.JMBG"));
			} else if (!JMBGUtilities
					.isKzJMBGValid(rezultatRazred.JMBG.getString())) {
				setMessage("Neispravna kontrolna znamenka JMBG-a !",
						Message.ALERT);
				moveFocus(getFormField("F.JMBG"));
			} else {
				// An empty birth date is taken from the JMBG. CustomException means no date could
				// be derived and IllegalArgumentException gives a generic message; both return
				// focus to the JMBG field. An existing date is only compared, with a warning on
				// mismatch.
				if (rezultatRazred.datRodj.isNull()) {
					try {
						Date datumRodj = JMBGUtilities
								.getDateFromJMBG(rezultatRazred.JMBG.getString());
						setValue(getFormField("F.datRodj"), datumRodj);
					} catch (CustomException e) {
						setMessage(
								"Neispravan JMBG: nije moguće odrediti datum rođenja !",
								Message.ALERT);
						moveFocus(getFormField("F.JMBG"));
					} catch (IllegalArgumentException e) {
						setMessage("Neispravan JMBG", Message.ALERT);
						moveFocus(getFormField("F.JMBG"));
					}
				} else {
					if (!JMBGUtilities.isJMBGDatRodjValid(rezultatRazred.JMBG
							.getString(), rezultatRazred.datRodj.getDate()))
						setMessage(
								"UPOZORENJE: Provjerite datum rođenja i JMBG!",
								Message.ALERT);

				}
				// Sex is filled from the JMBG only on the first fill of this form's lifetime and
				// only when it is empty; in every other case the existing sex is compared against
				// the JMBG.
				if (is_first && rezultatRazred.spol.isNull()) {
					if (JMBGUtilities.isJMBGMale(rezultatRazred.JMBG.getString()))
						setValue(getFormField("F.spol"), "M");
					else
						setValue(getFormField("F.spol"), "Ž");
					is_first = false;
				} else {
					if (!JMBGUtilities.isJMBGSpolValid(rezultatRazred.JMBG
							.getString(), rezultatRazred.spol.getString()))
						setMessage("UPOZORENJE: Provjerite spol i JMBG !",
								Message.ALERT);
				}
			}
		}

		// The same birth-date comparison runs when the date field itself is left, but only when
		// both values are present.
		if (isFocusedField("F.datRodj")) {
			if (!rezultatRazred.JMBG.isNull() && !rezultatRazred.datRodj.isNull()) {
				if (!JMBGUtilities.isJMBGDatRodjValid(rezultatRazred.JMBG
						.getString(), rezultatRazred.datRodj.getDate()))
					setMessage(
							"UPOZORENJE: Provjerite datum rođenja i JMBG!",
							Message.ALERT);
			}
		}

		// The reverse sex-against-JMBG check runs when the sex combo box is left, again only when
		// both values are present.
		if (isFocusedField("F.spol")) {
			if (!rezultatRazred.JMBG.isNull() && !rezultatRazred.spol.isNull()) {
				if (!JMBGUtilities.isJMBGSpolValid(rezultatRazred.JMBG
						.getString(), rezultatRazred.spol.getString())) {
					setMessage("UPOZORENJE: Provjerite spol i JMBG!",
							Message.ALERT);
				}
			}
		}
		
		// Runs only when both names are present and the pair differs from the last one seen. With
		// MATCHES, the entered literal is on the left and the stored column on the right, so
		// stored values act as patterns. A count of 1 or more shows an alert naming the candidate.
		if (isFocusedField("F.imeKandidat") || isFocusedField("F.prezKandidat")) {
			WrapperField wf1 = getFormField("F.imeKandidat").getWrapperField();
			WrapperField wf2 = getFormField("F.prezKandidat").getWrapperField();
			if (!wf1.isNull() && !wf2.isNull()) {
				oldIme = newIme;
				oldPrez = newPrez;
				newIme = new String(wf1.getString());
				newPrez = new String(wf2.getString());
				if (!newIme.equals(oldIme) || !newPrez.equals(oldPrez)) {

					// apostrofi se udvostrucuju da ime ne prekine SQL literal
					String qbe = "SELECT COUNT(*) FROM rezultatRazred WHERE '"
							+ newIme.replace("'", "''") + "' MATCHES imeKandidat AND '"
							+ newPrez.replace("'", "''")
							+ "' MATCHES prezKandidat";
					WrapperField[] wf3 = new WrapperField[1];
					wf3[0] = new IntegerField();
					try {

						// A false return shows a general warning about the name fields; otherwise
						// the single integer read back is the match count.
						if (!DbStatement.executeSelectIntoAndRelease(qbe,
								wf3)) {
							setMessage(
									"UPOZORENJE: pogreška vezana uz ime i prezime kandidata!",
									Message.WARNING);
						} else {
							int i;
							i = wf3[0].getIntValue();
							if (i > 0)
								setMessage("UPOZORENJE: U bazi već postoji "
										+ newIme + " " + newPrez + " !",
										Message.ALERT);
						}
					} catch (SQLException e) {
					}
				}
			}
		}
		
		// Keeps the second year one ahead of the first, so 2024 gives 2025.
		if (isFocusedField("F.akGodina") && !rezultatRazred.akGodina.isNull()) {
			setValue(getFormField("F.akGodina2"), rezultatRazred.akGodina.getIntValue()+1);
		}
		
		// When the classification element is entered and the enrolment element is still empty, the
		// enrolment element takes the same code and its VU code is set. checkRefInt then runs on
		// the copied code before the form is refreshed.
		if (isFocusedField("F.sifSmjer") && rezultatRazred.sifSmjerUpis.isNull()
		    	&& !rezultatRazred.sifSmjer.isNull()) {
		  rezultatRazred.sifSmjerUpis.setValue(rezultatRazred.sifSmjer.getValue());
		  postaviSifVUUpis();
		    try {
			rezultatRazred.checkRefInt(rezultatRazred.sifSmjerUpis);
		    } catch (SQLException e) {
		    }
		    wrapperToForm();
		}
		
		// Changing the institution moves both enrolment VU codes to the new value.
		if (isFocusedField("F.sifVU")) {
			rezultatRazred.sifVUSmjerUpis.setValue(rezultatRazred.sifVU.getValue());
			rezultatRazred.sifVUSmjerUpis2.setValue(rezultatRazred.sifVU.getValue());
		}
		
		// The financing basis is copied into the enrolment financing basis only when that one is
		// still empty; a value already entered there is kept.
		if (isFocusedField("F.sifTemeljFin") && rezultatRazred.sifTemeljFinUpis.isNull()
		    	&& !rezultatRazred.sifTemeljFin.isNull()) {
		  rezultatRazred.sifTemeljFinUpis.setValue(rezultatRazred.sifTemeljFin.getValue());
		    try {
			rezultatRazred.checkRefInt(rezultatRazred.sifTemeljFinUpis);
		    } catch (SQLException e) {
		    }
		    wrapperToForm();
		}
		
		// Runs when at least one of the two point fields has a value, and a missing one counts as
		// zero. Example: 48.5 high-school points with no extra points gives 48.5 total entry
		// points.
		if (isFocusedField("F.bodSreSk") || isFocusedField("F.bodDod")) {
			if (!rezultatRazred.bodSreSk.isNull() || !rezultatRazred.bodDod.isNull()) {
				DecimalField pBodSreSk=new DecimalField();
				pBodSreSk.setValue(rezultatRazred.bodSreSk.getBigDecimal());
				if(pBodSreSk.isNull())
				  pBodSreSk.setValue(0.0);
				DecimalField pBodDod=new DecimalField();
				pBodDod.setValue(rezultatRazred.bodDod.getBigDecimal());
				if(pBodDod.isNull())
				  pBodDod.setValue(0.0);
				rezultatRazred.bodUlUkup.setValue(pBodSreSk.getBigDecimal().add(pBodDod.getBigDecimal()));
				wrapperToForm();
			}
		}
		
		// The same zero-for-null rule applies: 52.0 entry points with 30.0 test points gives
		// bodUkup 82.0.
		if (isFocusedField("F.bodUlUkup") || isFocusedField("F.bodTestUk")) {
			if (!rezultatRazred.bodUlUkup.isNull() || !rezultatRazred.bodTestUk.isNull()) {
				DecimalField pBodUlUkup=new DecimalField();
				pBodUlUkup.setValue(rezultatRazred.bodUlUkup.getBigDecimal());
				if(pBodUlUkup.isNull())
				  pBodUlUkup.setValue(0.0);
				DecimalField pBodTestUk=new DecimalField();
				pBodTestUk.setValue(rezultatRazred.bodTestUk.getBigDecimal());
				if(pBodTestUk.isNull())
				  pBodTestUk.setValue(0.0);
				rezultatRazred.bodUkup.setValue(pBodUlUkup.getBigDecimal().add(pBodTestUk.getBigDecimal()));
				wrapperToForm();
			}
		}
		
		// Before the euro a kn amount is converted to euros. Clearing the amount clears the euro
		// field, so the euro value never outlives the kn value it came from.
		if(prijeEura) {
			if(isFocusedField("F.iznSkolarina")) {
				if (!getFormField("F.iznSkolarina").getWrapperField().isNull())
				{
					DecimalField iznosIz = new DecimalField();
					iznosIz.setValue(getFormField("F.iznSkolarina")
							.getWrapperField().getValue());
					
					setValue(
							getFormField("F.iznSkolarinaEUR"),
							IsvuFunctions.getIznosUValuti(iznosIz, "kn", "eur"));
				}
				else
					getFormField("F.iznSkolarinaEUR").getWrapperField()
							.setNull();
				wrapperToForm();
			}
		} else {
			// The currency must be recomputed before the block below, which converts using
			// oznValutaAkGodina; a year change runs both blocks in that order.
			if (isFocusedField("F.akGodina")) {
				postaviOznValutaAkGodina();
				wrapperToForm();
			}
			
			// Both the year and the amount are needed. The amount is converted from the year's
			// currency into both kn and euro, and if either input is missing both derived amounts
			// are cleared.
			if (isFocusedField("F.iznSkolarina")
					|| isFocusedField("F.akGodina")) {
				if (!getFormField("F.akGodina").getWrapperField().isNull()
						&& !getFormField("F.iznSkolarina").getWrapperField().isNull()) {
					DecimalField iznosIz = new DecimalField();
					iznosIz.setValue(getFormField("F.iznSkolarina")
							.getWrapperField().getValue());
					
					setValue(
							getFormField("F.iznSkolarinaKN"),
							IsvuFunctions.getIznosUValuti(iznosIz, rezultatRazred.oznValutaAkGodina.getString(), "kn"));
					setValue(
							getFormField("F.iznSkolarinaEUR"),
							IsvuFunctions.getIznosUValuti(iznosIz, rezultatRazred.oznValutaAkGodina.getString(), "eur"));
				}
				else {
					getFormField("F.iznSkolarinaKN").getWrapperField()
							.setNull();
					getFormField("F.iznSkolarinaEUR").getWrapperField()
							.setNull();
				}
				wrapperToForm();
			}
		}
	}

	/**
	 * The current name pair becomes the reference for the next duplicate check, and the enrolment
	 * VU codes are aligned with the enrolment elements before the update.
	 */
	@Override
	protected void beforeUpdate() {
		WrapperField wf1 = getFormField("F.imeKandidat").getWrapperField();
		WrapperField wf2 = getFormField("F.prezKandidat").getWrapperField();
		oldIme = newIme;
		oldPrez = newPrez;
		newIme = new String(wf1.getString());
		newPrez = new String(wf2.getString());
		
		postaviSifVUUpis();
	}
	
	/**
	 * Each enrolment VU code follows its element: an empty element gives a null VU code, and an
	 * element with a value gets sifVU. For example, a filled first element and an empty second one
	 * leave only sifVUSmjerUpis set.
	 */
	public void postaviSifVUUpis() {
		if(rezultatRazred.sifSmjerUpis.isNull())
			rezultatRazred.sifVUSmjerUpis.setNull();
		else
			rezultatRazred.sifVUSmjerUpis.setValue(rezultatRazred.sifVU.getValue());
		
		if(rezultatRazred.sifSmjerUpis2.isNull())
			rezultatRazred.sifVUSmjerUpis2.setNull();
		else
			rezultatRazred.sifVUSmjerUpis2.setValue(rezultatRazred.sifVU.getValue());
	}
	
	/**
	 * Realigns the enrolment VU codes after the insert check; it never blocks the insert because
	 * it always returns true.
	 */
	@Override
	public boolean afterInsertCheck() {
		postaviSifVUUpis();
		return true;
	}

	/**
	 * Same realignment for updates, again always returning true.
	 */
	@Override
	public boolean afterUpdateCheck() {
		postaviSifVUUpis();
		return true;
	}
	
	/**
	 * The tuition currency is derived from the academic year through IsvuFunctions; an empty year
	 * leaves the currency null, which the conversion block treats as missing input.
	 */
	public void postaviOznValutaAkGodina() {
		if (rezultatRazred.akGodina.isNull()) {
			rezultatRazred.oznValutaAkGodina.setNull();
		} else {
			rezultatRazred.oznValutaAkGodina.setValue(IsvuFunctions
					.getOznValutaAkGodina(rezultatRazred.akGodina));
		}
	}
}
