/*
 * Drives a Swing data-entry form for one enrolment-year record (upisGodine) of a student on a
 * study at an institution. The record is bound to an UpisGodineWrapper joined with its study,
 * student, institution, funding, centre and indicator rows. The constructor builds the wrapper and
 * one of two field layouts, chosen by Globals.isPDS. The framework hooks below then act in each
 * phase: prefilling on insert or query, offering values from the database as key fields are typed,
 * validating and updating studStudijVU before commit, and cleaning up after a failed insert or a
 * delete. Snapshot fields carry state between hooks, and a second mode, set when the parent frame
 * is the network-enrolment frame, locks the key fields and refreshes a referenced form after
 * changes.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.mrezauni.StudMrezaUniAkGodVUForm;
import isvu.app.standalone.gui.frame.mrezauni.StudMrezaUniAkGodVUMDFrame;
import isvu.app.standalone.gui.frame.mrezauni.UpisGodineStudMrezaUniMDFrame;
import isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.basic.RjesPromSkolarinaWrapper;
import isvu.db.wrapper.stud.UpisGodineWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Every database access goes through upisGodine or through static DbStatement and DbCursor calls
 * whose SQL is built from the wrapper's formatted values. A hook therefore sees whatever the form
 * has written into the wrapper by the time it runs.
 */
public class UpisGodineForm extends FreeForm {

	/**
	 * The record being edited. After setDefaultWrapper it is also the inherited wrapper, so
	 * wrapper and upisGodine refer to the same object.
	 */
	protected UpisGodineWrapper upisGodine;
	/**
	 * Snapshots of the key values, taken in beforeInsert and, for the first three, at the end of
	 * the key-field branch of afterFieldInsert. Comparing against them lets the expensive offer
	 * procedures run only when a key really changed.
	 */
	private WrapperField wf_sifVU = new IntegerField();
	private WrapperField wf_JMBAG = new CharField();
	private WrapperField wf_paralelniStudij = new CharField();
	/**
	 * Only beforeInsert updates this snapshot, so afterFieldInsert compares akGodina with the
	 * value present when the insert began, not with the previous edit.
	 */
	private WrapperField wf_akGodina = new SmallintField();
	/**
	 * Set by afterInsertPreCommitFailed and cleared by the next beforeInsert, after that method
	 * has restored the saved values from copyWrapper.
	 */
	boolean dataSaved = false;
	/**
	 * Written only through setAdminMode. When true, afterUpdatePreCommit runs the consistency
	 * check and then asks the parent frame to leave admin mode.
	 */
	private boolean adminMod = false;
	/**
	 * Backup buffer for the whole record, filled by saveData and read back by loadData.
	 */
	protected UpisGodineWrapper copyWrapper;
	/**
	 * Value of sifPosStat from before a field edit, kept by beforeFieldUpdate so that
	 * afterFieldUpdate looks up the name only when the code really changed.
	 */
	private SmallintField saveSifPosStat = new SmallintField();
	/**
	 * Semester ordinals from before the edit. beforeUpdate stores them in PDS,
	 * afterInsertPreCommit nulls them, and afterUpdatePreCommit compares them with the current
	 * values.
	 */
	private SmallintField saveRbrElUstNastLjeto = new SmallintField();
	private SmallintField saveRbrElUstNastZima = new SmallintField();
	/**
	 * Static cache keyed by the Integer sifVU, holding the ParamVUWrapper fetched for that
	 * institution. It is shared by every instance of this form and filled lazily by
	 * isSkolarinaKrozISVU.
	 */
	private static Map skolarinaKrozIsvu = new HashMap(10);
	/**
	 * Copied from Globals.g_prijeEura in the constructor. It decides which currency pair is laid
	 * out first and whether the kn or the eur balance procedures run.
	 */
	boolean prijeEura = false;	
	/**
	 * True when the parent frame is an UpisGodineStudMrezaUniMDFrame; set once, in the
	 * constructor.
	 */
	boolean upisStudMrezaUni = false;
	/**
	 * Frame whose studMrezaUniAkGodVU form is refetched after an insert, a delete or a cancelled
	 * insert in network mode. setReferenca must set it before those hooks run, because they
	 * dereference it without a null check.
	 */
	protected FormFrame studMrezaUniAkGodVUMDFrame;
	
	/**
	 * prijeEura must be read before setDefaultFormFields, which lays out the balances by it.
	 * setDefaultWrapper must also run first, since every field binds to a member of upisGodine.
	 * addToForm comes last, after all fields are registered.
	 */
	public UpisGodineForm(FormFrame frame) {
		super(frame);
		prijeEura = Globals.g_prijeEura;
		postaviUpisStudMrezaUni();
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each path attaches a related row to the record. Later reads such as
		// studVU.stud.prezStud, temeljFinStudij.nacinIzvedbe or studStudijVU.rbrPrelaz rely on
		// these paths being in the pattern.
		rwec.setAttachPattern("/upisGodine/studVU|/upisGodine/temeljFinStudij|/upisGodine/centarVU|/upisGodine/indUpis|"+
							"/upisGodine/studStudijVU|/upisGodine/studStudijVU/tipIndeks|"+
							"/upisGodine/studVU/stud|/upisGodine/studVU/stud/narod|/upisGodine/studVU/stud/mjesto/drzava|"+
							"/upisGodine/studVU/orgJed/mjesto|/upisGodine/studVU/orgJed/genOrgJed");
		setWrapper(upisGodine = new UpisGodineWrapper(rwec));
		// Sorts by institution, then by student surname, first name and JMBAG ascending. akGodina
		// and nastGodina sort descending, so each student's most recent year comes first. The
		// direction array must keep the same length and order as the field array.
		wrapper.setOrderBy(new WrapperField[] {
			upisGodine.sifVU,
			upisGodine.studVU.stud.prezStud,
			upisGodine.studVU.stud.imeStud,
			upisGodine.JMBAG,
			upisGodine.akGodina,
			upisGodine.nastGodina
		}, new String[] { "ASC", "ASC", "ASC", "ASC", "DESC", "DESC" });
		// These related tables are passed to setCheckRefConstraintExcludeList, so the wrapper's
		// reference-constraint check skips them.
		ArrayList excludeList = new ArrayList();
		excludeList.add("upGodSmjer");
		excludeList.add("evidSkolarina");
		excludeList.add("upisGodineRbrElUstNast");
		excludeList.add("upisGodineRbrElUstNastPDS");
		excludeList.add("rjesParalelStudij");
		upisGodine.setCheckRefConstraintExcludeList(excludeList);
		// Created without an attach pattern; in this form it only receives copied values.
		copyWrapper = new UpisGodineWrapper();
	}

	/**
	 * Hooks that look up F.rbrPrelaz run only when isPDS is false. Those that look up
	 * F.rbrElUstNastZima or F.rbrElUstNastLjeto run only when it is true. This matches which
	 * layout creates those fields, while the other F.* names exist in both.
	 */
	public void setDefaultFormFields() {
		if(Globals.isPDS)
			setDefaultFormFieldsPDS();
		else
			setDefaultFormFieldsSiS();
	}
	
	/**
	 * Fields are laid out in call order. Each simpleLayoutAddNewline starts a new row and
	 * simpleLayoutAddSpaces pads within the row. The first constructor argument is the name that
	 * hooks later pass to getFormField, so renaming it breaks those lookups.
	 */
	public void setDefaultFormFieldsSiS() {
		FormField sifUpGodFF, imeStudFF, prezStudFF, oznTipIndeksFF;
		FormField posStatNazPosStatFF, sifVUFF, nazVUFF,
			orgJedNazGenOrgJedFF, sifTemeljFinFF, opisTemeljFinFF,
			temeljFinStudijPlacanjeFF, razlogPrestanakPravaFF,
			rbrPrelazFF, datPravaDoFF, sifPosStatFF, koristiPosStatFF,
			sifIndUpisFF, opisIndUpisFF,
			opisRazlogNeRacunaFF, JMBAGFF,
			paralelniStudijFF, oznCentarVUFF, nastGodinaFF,
			akGodinaFF, studentGostFF, uPrekiduFF,
			obavioSveFF, ECTSBodUkupnoFF, ECTSBodUAkGodinaFF,
			ECTSBodUAkGodinaRHFF, saldoKNFF, saldoNaDanKNFF, saldoEURFF,
			saldoNaDanEURFF, nacinUpisaFF, promjenaSmjeraFF, mbrStudStariFF,
			akGodina2FF, oznGlavniStudijFF, upisGodinePrethSifPrethUpGodFF;
		sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, upisGodine.sifUpGod, false);
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
		addFormField(sifVUFF, upisGodine.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		// sifVU and JMBAG form the key triple together with paralelniStudij. With update disabled
		// they can be set only while inserting.
		sifVUFF.setUpdateEnabled(false);
		nazVUFF = new TextFormField("F.nazOrgJed", "", "", 43, this);
		addFormField(nazVUFF, upisGodine.studVU.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 24, this);
		addFormField(orgJedNazGenOrgJedFF, upisGodine.studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		simpleLayoutAddNewline();
		JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, upisGodine.JMBAG);
		JMBAGFF.setUpdateEnabled(false);
		JMBAGFF.setDefaultToolTip("JMBAG");
		imeStudFF = new TextFormField("F.imeStud", "", "", 26, this);
		addFormField(imeStudFF, upisGodine.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		prezStudFF = new TextFormField("F.prezStud", "", "", 26, this);
		addFormField(prezStudFF, upisGodine.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "", 14, this);
		addFormField(mbrStudStariFF, upisGodine.studVU.mbrStudStari);
		mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");
		simpleLayoutAddNewline();

		// Stored values are 'N' or a digit 1 to 9, and the list shows the matching words. The
		// combo defaults to 'N', and afterFieldInsert usually replaces it with a value offered by
		// a procedure once JMBAG and sifVU are known.
		String[] values1 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues1 = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Studij  paralelni", "", 4, values1, displayValues1, "N", false, this);
		addFormField(paralelniStudijFF, upisGodine.paralelniStudij);
		paralelniStudijFF.setUpdateEnabled(false);

		// These yes/no values and the two icons are shared by the combos below. The icon array
		// follows the order of the values, so 'D' shows the accept icon and 'N' the error icon.
		final String[] values2 = {"D", "N"};
		final String[] displayValues2 = {"Da", "Ne"};
		final ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		final ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// GUI version 1 gets a plain text combo. Any other version gets the icon variant, which
		// takes the icon array and one extra boolean argument.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			oznGlavniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudij", "Glavni", "", 3, values2, displayValues2, "D", false, this);
			addFormField(oznGlavniStudijFF, upisGodine.studStudijVU.oznGlavniStudij);
			oznGlavniStudijFF.setDefaultToolTip("Glavni studij na VU");
		} else {
			oznGlavniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudij", "Glavni", "", 3, 
					values2, displayValues2, new Icon[] {yesIcon, noIcon} , "D", false, false, this);
			addFormField(oznGlavniStudijFF, upisGodine.studStudijVU.oznGlavniStudij);
			oznGlavniStudijFF.setDefaultToolTip("Glavni studij na VU");
		}

		// razlog prestanka prava
		String[] valuesRPP = {"1", "2"};
		String[] displayValuesRPP = {"Završio studij", "Ispis sa studija"};
		// Bound to the attached studStudijVU row rather than to upisGodine itself, like
		// oznGlavniStudij above. Its default is a single space rather than one of the two codes.
		razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Zaključen", "", 7, valuesRPP, displayValuesRPP, " ", true, this);
		addFormField(razlogPrestanakPravaFF, upisGodine.studStudijVU.razlogPrestanakPrava);

		// Editable here, but beforeUpdateCheck switches update off when the record has a
		// predecessor or any successor. afterInsertCheck also rejects a changed value on a record
		// that has a predecessor.
		rbrPrelazFF = new TextFormField("F.rbrPrelaz", "Rbr. prelaska", "", 2, this);
		addFormField(rbrPrelazFF, upisGodine.rbrPrelaz);
		rbrPrelazFF.setUpdateEnabled(true);
		rbrPrelazFF.setInputEnabled(true);

		// oznaka tipa indeksa
		oznTipIndeksFF = new TextFormField("F.oznTipIndeks", "Tip indeksa", "", 3, this);
		// Offered on insert from paramVU by ponudiOznTipIndeks. afterUpdateCheck requires it, and
		// afterUpdatePreCommit copies it to studStudijVU when the two differ.
		addFormField(oznTipIndeksFF, upisGodine.oznTipIndeks);
		oznTipIndeksFF.setUpdateEnabled(true);
		oznTipIndeksFF.setInputEnabled(true);
		oznTipIndeksFF.setUserDefinedReportLongName("Tip indeksa");

		// Required by both afterInsertCheck and afterUpdateCheck. It is offered by
		// ponudiDatPravaDo and written back to studStudijVU in afterUpdatePreCommit.
		datPravaDoFF = new TextFormField("F.datPravaDo", "Prava do", "", 8, this);
		addFormField(datPravaDoFF, upisGodine.datPravaDo);
		datPravaDoFF.setUpdateEnabled(true);
		datPravaDoFF.setInputEnabled(true);
		datPravaDoFF.setUserDefinedReportLongName("Prava do");
		simpleLayoutAddNewline();

		// akGodina2 sits right after akGodina behind a '/' label. afterFieldInsert fills it as
		// akGodina + 1, so an entry of N displays as N / N+1.
		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, upisGodine.akGodina);
		akGodinaFF.setUpdateEnabled(false);
		simpleLayoutAddSpaces(-1);
		akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5, this);
		addFormField(akGodina2FF, upisGodine.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("Ak.godina2");
		nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 3, this);
		addFormField(nastGodinaFF, upisGodine.nastGodina);
		nastGodinaFF.setUpdateEnabled(false);

		// Codes 0, 1 and 2. Any value above 0 makes afterInsertCheck insert a transfer decision
		// for the predecessor, which confirmInsert_InsertFailed deletes again if the insert fails.
		String[] valuesPS = {"0", "1", "2"};
		String[] displayValuesPS = {"Ne", "Regularna", "Gubitak prava na prethodnom studiju"};
		promjenaSmjeraFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.promjenaSmjera", "Promjena smjera", 
				"", 16, valuesPS, displayValuesPS, "0", false, this);
		addFormField(promjenaSmjeraFF, upisGodine.promjenaSmjera);
		promjenaSmjeraFF.setInputEnabled(true);
		promjenaSmjeraFF.setUserDefinedReportLongName("Promjena smjera");
		simpleLayoutAddSpaces(1);

		// student gost da/ne
		String[] values3 = {"D", "N"};
		String[] displayValues3 = {"Da", "Ne"};
		// Not updatable in either GUI version. On insert the ponudiUpisGodine procedures fill it,
		// and in network mode beforeInsertCheck also turns input off.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentGost", "Gostujući student",
					"", 1, values3, displayValues3, "N", false, this);
			addFormField(studentGostFF, upisGodine.studentGost);
			studentGostFF.setUpdateEnabled(false);
			studentGostFF.setUserDefinedReportLongName("Gostujući student");
		} else {
			studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentGost", "Gostujući student",
					"", 3, values3, displayValues3, new Icon[] {yesIcon, noIcon} , "N", false, false, this);
			addFormField(studentGostFF, upisGodine.studentGost);
			studentGostFF.setUpdateEnabled(false);
			studentGostFF.setUserDefinedReportLongName("Gostujući student");
		}
		simpleLayoutAddNewline();

		// temelj financiranja
		sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja studija", "", 3, this);
		// When this is entered during insert, afterFieldInsert checks that some smjer at the
		// institution uses the nacinIzvedbe of the attached funding row.
		addFormField(sifTemeljFinFF, upisGodine.sifTemeljFin);
		sifTemeljFinFF.setUpdateEnabled(false);
		opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "", "", 19, this);
		addFormField(opisTemeljFinFF, upisGodine.temeljFinStudij.opisTemeljFin);
		simpleLayoutAddSpaces(-1);

		// placanje
		if(GUIApplicationContext.getGuiVersion() == 1) {
			// Shows the attached temeljFinStudij.placanje. afterUpdatePreCommit recalculates
			// tuition only when this is 'D'.
			temeljFinStudijPlacanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.temeljFinStudijPlacanje", "Plaćanje", "", 2, values3, displayValues3, "N", false, this);
			addFormField(temeljFinStudijPlacanjeFF, upisGodine.temeljFinStudij.placanje);
		} else {
			temeljFinStudijPlacanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.temeljFinStudijPlacanje", "Plaćanje", "", 3, values3, displayValues3, 
					new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(temeljFinStudijPlacanjeFF, upisGodine.temeljFinStudij.placanje);
		}

		// poseban status: koristi/ne koristi
		String[] valuesPosStat = {"D", "N"};
		String[] displayValuesPosStat = {"koristi", "ne koristi"};
		// No default value. Both koristiPosStat and sifPosStat are offered by ponudiUpisGodine and
		// copied to studStudijVU in afterUpdatePreCommit when they differ there.
		koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "Pos. status", 
				"", 4, valuesPosStat, displayValuesPosStat, null, true, this);
		addFormField(koristiPosStatFF, upisGodine.koristiPosStat);
			koristiPosStatFF.setUpdateEnabled(true);
			koristiPosStatFF.setInputEnabled(true);
			koristiPosStatFF.setDefaultToolTip("Student koristi pos. status");
			koristiPosStatFF.setUserDefinedReportLongName("Pos. status");
		// poseban status: sifra
		sifPosStatFF = new TextFormField("F.sifPosStat", "", "", 3, this);
		// Entering or editing the code triggers a lookup of nazPosStat in afterFieldInsert or
		// afterFieldUpdate. Clearing the code clears the name.
		addFormField(sifPosStatFF, upisGodine.sifPosStat);
			sifPosStatFF.setUpdateEnabled(true);
			sifPosStatFF.setInputEnabled(true);
			sifPosStatFF.setDefaultToolTip("Šifra posebnog statusa");
			sifPosStatFF.setUserDefinedReportLongName("Šifra posebnog statusa");
		// poseban status: naziv
		posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "", "", 19, this);
		addFormField(posStatNazPosStatFF, upisGodine.nazPosStat);
			posStatNazPosStatFF.setDefaultToolTip("Naziv posebnog statusa");
			posStatNazPosStatFF.setUserDefinedReportLongName("Naziv posebnog statusa");
		simpleLayoutAddNewline();

		// indikator upisa
		sifIndUpisFF = new TextFormField("F.sifIndUpis", "Indikator upisa", "", 3, this);
		// sifIndUpis, nastGodina and oznCentarVU are locked for update and unlocked only by
		// highlightLabelsForAdminMode.
		addFormField(sifIndUpisFF, upisGodine.sifIndUpis);
		sifIndUpisFF.setUpdateEnabled(false);
		opisIndUpisFF = new TextFormField("F.opisIndUpis", "", "", 15, this);
		addFormField(opisIndUpisFF, upisGodine.indUpis.opisIndUpis);
		simpleLayoutAddSpaces(1);

		// opisRazlogNeRacuna
		opisRazlogNeRacunaFF = new TextFormField("F.opisRazlogNeRacuna", "Razlog neračunanja ponavljanja", "", 15, this);
		addFormField(opisRazlogNeRacunaFF, upisGodine.opisRazlogNeRacuna);
		opisRazlogNeRacunaFF.setUserDefinedReportLongName("Razlog neračunanja ponavljanja");

		simpleLayoutAddSpaces(6);

		// da li se radi o studiju u prekidu
		final String[] valuesUPrekidu = {"D", "N"};
		final String[] displayUPrekidu = {"Da", "Ne"};
		// Neither insertable nor updatable, but left queryable so the flag can serve as a search
		// condition.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			uPrekiduFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uPrekidu", "Studij u prekidu", "", 2, valuesUPrekidu, displayUPrekidu, "N", false, this);
			addFormField(uPrekiduFF, upisGodine.uPrekidu);
			uPrekiduFF.setUpdateEnabled(false);
			uPrekiduFF.setInputEnabled(false);
			uPrekiduFF.setQueryEnabled(true);
			uPrekiduFF.setUserDefinedReportLongName("Studij u prekidu");
		} else {
			uPrekiduFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uPrekidu", "Studij u prekidu", "", 3, valuesUPrekidu, displayUPrekidu, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(uPrekiduFF, upisGodine.uPrekidu);
			uPrekiduFF.setUpdateEnabled(false);
			uPrekiduFF.setInputEnabled(false);
			uPrekiduFF.setQueryEnabled(true);
			uPrekiduFF.setUserDefinedReportLongName("Studij u prekidu");
		}
		simpleLayoutAddNewline();

		// oznaka centra VU i njegov naziv
		oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar visokog učilišta", "", 3, this);
		// The centre name next to it comes from the attached centarVU row and has no variable,
		// since no hook looks that field up.
		addFormField(oznCentarVUFF, upisGodine.oznCentarVU);
		oznCentarVUFF.setUpdateEnabled(false);
		addFormField(new TextFormField("F.nazCentarVU", "", "", 15, this), upisGodine.centarVU.nazCentarVU);
		
		simpleLayoutAddSpaces(2);

		// datum upisa
		addFormField(new TextFormField("F.datUpis", "Datum upisa", "", 7, this), upisGodine.datUpis);
		simpleLayoutAddSpaces(1);

		// The three codes map in order to the displayed words. Input and update are both off, so
		// the user cannot change the method here.
		final String[] values4 = {"K", "S", "U"};
		final String[] displayValues4 = {"Klasično", "Studomat", "Utočen"};
		nacinUpisaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinUpisa", "Način", "", 6, values4, displayValues4, "K", true, this);
		addFormField(nacinUpisaFF, upisGodine.nacinUpisa, true);
		nacinUpisaFF.setUpdateEnabled(false);
		nacinUpisaFF.setInputEnabled(false);
		nacinUpisaFF.setDefaultToolTip("Način upisa");
		
		simpleLayoutAddSpaces(2);
		
		final String[] values5 = {"D", "N"};
		final String[] displayValues5 = {"Da", "Ne"};		
		// Input is off, so users cannot set this while inserting. afterInsertPostCommit may set it
		// to 'D' in the table after the commit.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			obavioSveFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obavioSve", "Upis obavljen u cijelosti", "", 2, values5, displayValues5, "N", false, this);
			addFormField(obavioSveFF, upisGodine.obavioSve);
			obavioSveFF.setInputEnabled(false);
		} else {
			obavioSveFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obavioSve", "Upis obavljen u cijelosti", "", 3, values5, displayValues5, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(obavioSveFF, upisGodine.obavioSve);
			obavioSveFF.setInputEnabled(false);
		}
		
		simpleLayoutAddNewline();

		// osvojeno ECTS bodova
		ECTSBodUkupnoFF = new TextFormField("F.ECTSBodUkupno", "Osvojeno ECTS bodova:   - ukupno", "", 5, this);
		// ECTSBodUkupno and ECTSBodUAkGodina are filled by procedures in afterFieldInsert whenever
		// the key triple changes.
		addFormField(ECTSBodUkupnoFF, upisGodine.ECTSBodUkupno);
		ECTSBodUkupnoFF.setUserDefinedReportLongName("Osvojeno ECTS bodova ukupno");
		ECTSBodUkupnoFF.setDefaultToolTip("Broj osvojenih ECTS bodova ukupno<br>na prikazanom paralelnom studiju.");
		simpleLayoutAddSpaces(-1);
		
		ECTSBodUAkGodinaFF = new TextFormField("F.ECTSBodUAkGodina", "- u prikazanoj ak. godini (VU)", "", 5, this);
		addFormField(ECTSBodUAkGodinaFF, upisGodine.ECTSBodUAkGodina);
		ECTSBodUAkGodinaFF.setUserDefinedReportLongName("Osvojeno ECTS bodova u ak.god. (VU)");
		ECTSBodUAkGodinaFF.setDefaultToolTip("Broj osvojenih ECTS bodova na prikazanom<br>paralelnom studiju u prikazanoj akademskoj godini.<br>"+
				"Ispitni rokovi koji pripadaju akademskoj godini<br>određeni su datumima u parametrima ispita<br>za studij u akademskoj godini na VU.");
		simpleLayoutAddSpaces(-1);
		
		ECTSBodUAkGodinaRHFF = new TextFormField("F.ECTSBodUAkGodinaRH", "- u prikazanoj ak. godini (RH)", "", 5, this);
		addFormField(ECTSBodUAkGodinaRHFF, upisGodine.ECTSBodUAkGodinaRH);
		ECTSBodUAkGodinaRHFF.setUserDefinedReportLongName("Osvojeno ECTS bodova u ak.god. (RH)");
		ECTSBodUAkGodinaRHFF.setDefaultToolTip("Broj osvojenih ECTS bodova na prikazanom<br>paralelnom studiju u prikazanoj akademskoj godini.<br>"+
				"Ispitni rokovi koji pripadaju akademskoj godini<br>određeni su datumima početka i kraja akademske<br>godine u RH (1.10.ak.god. - 30.09.ak.god.+1).");
				
		// Both branches below create all four balance fields. prijeEura only decides which pair
		// sits on the labelled first row and which sits on the following row. afterFieldInsert
		// fills only the pair of the current currency.
		simpleLayoutAddSpaces(6);

		// saldo
		if(prijeEura) {
			saldoKNFF = new TextFormField("F.saldoKN", "Saldo/danas", "", 5, this);
			addFormField(saldoKNFF, upisGodine.saldoKN);
			saldoKNFF.setUserDefinedReportLongName("Saldo (kn)");
			saldoKNFF.setDefaultToolTip("Ukupni saldo (kn)");
			simpleLayoutAddSpaces(-1);
			saldoNaDanKNFF = new TextFormField("F.saldoNaDanKN", "/", "kn", 5, this);
			addFormField(saldoNaDanKNFF, upisGodine.saldoNaDanKN);
			saldoNaDanKNFF.setUserDefinedReportLongName("Saldo danas (kn)");
			saldoNaDanKNFF.setDefaultToolTip("Saldo na današnji dan (kn)");
			simpleLayoutAddNewline();
			simpleLayoutAddSpaces(79);
			saldoEURFF = new TextFormField("F.saldoEUR", "", "", 5, this);
			addFormField(saldoEURFF, upisGodine.saldoEUR);
			saldoEURFF.setUserDefinedReportLongName("Saldo (eur)");
			saldoEURFF.setDefaultToolTip("Ukupni saldo (eur)");
			simpleLayoutAddSpaces(-1);
			saldoNaDanEURFF = new TextFormField("F.saldoNaDanEUR", "/", "eur", 5, this);
			addFormField(saldoNaDanEURFF, upisGodine.saldoNaDanEUR);
			saldoNaDanEURFF.setUserDefinedReportLongName("Saldo danas (eur)");
			saldoNaDanEURFF.setDefaultToolTip("Saldo na današnji dan (eur)");			
		}
		else {
			saldoEURFF = new TextFormField("F.saldoEUR", "Saldo/danas", "", 5, this);
			addFormField(saldoEURFF, upisGodine.saldoEUR);
			saldoEURFF.setUserDefinedReportLongName("Saldo (eur)");
			saldoEURFF.setDefaultToolTip("Ukupni saldo (eur)");
			simpleLayoutAddSpaces(-1);
			saldoNaDanEURFF = new TextFormField("F.saldoNaDanEUR", "/", "eur", 5, this);
			addFormField(saldoNaDanEURFF, upisGodine.saldoNaDanEUR);
			saldoNaDanEURFF.setUserDefinedReportLongName("Saldo danas (eur)");
			saldoNaDanEURFF.setDefaultToolTip("Saldo na današnji dan (eur)");
			simpleLayoutAddNewline();
			simpleLayoutAddSpaces(79);
			saldoKNFF = new TextFormField("F.saldoKN", "", "", 5, this);
			addFormField(saldoKNFF, upisGodine.saldoKN);
			saldoKNFF.setUserDefinedReportLongName("Saldo (kn)");
			saldoKNFF.setDefaultToolTip("Ukupni saldo (kn)");
			simpleLayoutAddSpaces(-1);
			saldoNaDanKNFF = new TextFormField("F.saldoNaDanKN", "/", "kn", 5, this);
			addFormField(saldoNaDanKNFF, upisGodine.saldoNaDanKN);
			saldoNaDanKNFF.setUserDefinedReportLongName("Saldo danas (kn)");
			saldoNaDanKNFF.setDefaultToolTip("Saldo na današnji dan (kn)");			
		}
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();

		// sifra prethodne upisne godine
		upisGodinePrethSifPrethUpGodFF = new TextFormField("F.upisGodinePrethSifPrethUpGod", "Prethodnik", "", 4, this);
		// Links to the previous enrolment record on the same study. It is filled by
		// ponudiUpisGodine and again by getSifPrethUpGod in afterInsertCheck, and it is never
		// user-editable.
		addFormField(upisGodinePrethSifPrethUpGodFF, upisGodine.sifPrethUpGod, false);
		upisGodinePrethSifPrethUpGodFF.setUpdateEnabled(false);
		upisGodinePrethSifPrethUpGodFF.setInputEnabled(false);

	}

	
	/**
	 * Uses the same bindings and F.* names as the SiS layout for shared members, and adds winter
	 * and summer semester ordinals and activity-based ECTS counts. It leaves out rbrPrelaz and the
	 * RH ECTS field, and splits the balance pairs so each one ends an ECTS row.
	 */
	public void setDefaultFormFieldsPDS() {
		FormField sifUpGodFF, imeStudFF, prezStudFF, oznTipIndeksFF;
		FormField posStatNazPosStatFF, sifVUFF, nazVUFF,
			orgJedNazGenOrgJedFF, sifTemeljFinFF, opisTemeljFinFF,
			temeljFinStudijPlacanjeFF, razlogPrestanakPravaFF,
			datPravaDoFF, sifPosStatFF, koristiPosStatFF,
			sifIndUpisFF, opisIndUpisFF,
			opisRazlogNeRacunaFF, JMBAGFF,
			paralelniStudijFF, oznCentarVUFF, nastGodinaFF,
			akGodinaFF, studentGostFF, uPrekiduFF,
			obavioSveFF, ECTSBodUkupnoFF, ECTSBodUAkGodinaFF,
			saldoKNFF, saldoNaDanKNFF, saldoEURFF,
			saldoNaDanEURFF, nacinUpisaFF, promjenaSmjeraFF, rbrElUstNastZimaFF, mbrStudStariFF,
			akGodina2FF, oznGlavniStudijFF, upisGodinePrethSifPrethUpGodFF,
			rbrElUstNastLjetoFF, ECTSBodAktivnostUkupnoFF, ECTSBodAktivnostUAkGodinaFF;
		sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, upisGodine.sifUpGod, false);
		sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 7, this);
		addFormField(sifVUFF, upisGodine.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		sifVUFF.setUpdateEnabled(false);
		nazVUFF = new TextFormField("F.nazOrgJed", "", "", 39, this);
		addFormField(nazVUFF, upisGodine.studVU.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip("Naziv");
		nazVUFF.setUserDefinedReportLongName("Naziv VU");
		orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 19, this);
		addFormField(orgJedNazGenOrgJedFF, upisGodine.studVU.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		simpleLayoutAddNewline();
		JMBAGFF = new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, upisGodine.JMBAG);
		JMBAGFF.setUpdateEnabled(false);
		JMBAGFF.setDefaultToolTip("JMBAG");
		imeStudFF = new TextFormField("F.imeStud", "", "", 24, this);
		addFormField(imeStudFF, upisGodine.studVU.stud.imeStud);
		imeStudFF.setDefaultToolTip("Ime");
		prezStudFF = new TextFormField("F.prezStud", "", "", 24, this);
		addFormField(prezStudFF, upisGodine.studVU.stud.prezStud);
		prezStudFF.setDefaultToolTip("Prezime");
		mbrStudStariFF = new TextFormField("F.mbrStudStari", "", "", 9, this);
		addFormField(mbrStudStariFF, upisGodine.studVU.mbrStudStari);
		mbrStudStariFF.setDefaultToolTip("Lokalni mbr.");
		simpleLayoutAddNewline();

		String[] values1 = {"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
		String[] displayValues1 = {"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
		paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Studij  paralelni", "", 3, values1, displayValues1, "N", false, this);
		addFormField(paralelniStudijFF, upisGodine.paralelniStudij);
		paralelniStudijFF.setUpdateEnabled(false);

		simpleLayoutAddSpaces(1);
	
		final String[] values2 = {"D", "N"};
		final String[] displayValues2 = {"Da", "Ne"};
		final ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		final ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		if(GUIApplicationContext.getGuiVersion() == 1) {
			oznGlavniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudij", "Glavni", "", 3, values2, displayValues2, "D", false, this);
			addFormField(oznGlavniStudijFF, upisGodine.studStudijVU.oznGlavniStudij);
			oznGlavniStudijFF.setDefaultToolTip("Glavni studij na VU");
		} else {
			oznGlavniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGlavniStudij", "Glavni", "", 3, 
					values2, displayValues2, new Icon[] {yesIcon, noIcon} , "D", false, false, this);
			addFormField(oznGlavniStudijFF, upisGodine.studStudijVU.oznGlavniStudij);
			oznGlavniStudijFF.setDefaultToolTip("Glavni studij na VU");
		}
		
		simpleLayoutAddSpaces(1);

		// razlog prestanka prava
		String[] valuesRPP = {"1", "2"};
		String[] displayValuesRPP = {"Završio studij", "Ispis sa studija"};
		razlogPrestanakPravaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.razlogPrestanakPrava", "Zaključen", "", 6, valuesRPP, displayValuesRPP, " ", true, this);
		addFormField(razlogPrestanakPravaFF, upisGodine.studStudijVU.razlogPrestanakPrava);
		
		simpleLayoutAddSpaces(1);

		// oznaka tipa indeksa
		oznTipIndeksFF = new TextFormField("F.oznTipIndeks", "Tip indeksa", "", 2, this);
		addFormField(oznTipIndeksFF, upisGodine.oznTipIndeks);
		oznTipIndeksFF.setUpdateEnabled(true);
		oznTipIndeksFF.setInputEnabled(true);
		oznTipIndeksFF.setUserDefinedReportLongName("Tip indeksa");

		simpleLayoutAddSpaces(3);
		
		datPravaDoFF = new TextFormField("F.datPravaDo", "Prava do", "", 7, this);
		addFormField(datPravaDoFF, upisGodine.datPravaDo);
		datPravaDoFF.setUpdateEnabled(true);
		datPravaDoFF.setInputEnabled(true);
		datPravaDoFF.setUserDefinedReportLongName("Prava do");
		
		simpleLayoutAddNewline();
		
		akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
		addFormField(akGodinaFF, upisGodine.akGodina);
		akGodinaFF.setUpdateEnabled(false);
		simpleLayoutAddSpaces(-1);
		akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5, this);
		addFormField(akGodina2FF, upisGodine.akGodina2);
		akGodina2FF.setUserDefinedReportLongName("Ak.godina2");

		simpleLayoutAddSpaces(6);

		nastGodinaFF = new TextFormField("F.nastGodina", "Nastavna godina", "", 2, this);
		addFormField(nastGodinaFF, upisGodine.nastGodina);
		nastGodinaFF.setUpdateEnabled(false);
		simpleLayoutAddSpaces(3);

		String[] valuesPS = {"0", "1", "2"};
		String[] displayValuesPS = {"Ne", "Regularna", "Gubitak prava na prethodnom studiju"};
		promjenaSmjeraFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.promjenaSmjera", "Promjena smjera", 
				"", 18, valuesPS, displayValuesPS, "0", false, this);
		addFormField(promjenaSmjeraFF, upisGodine.promjenaSmjera);
		promjenaSmjeraFF.setInputEnabled(true);
		promjenaSmjeraFF.setUserDefinedReportLongName("Promjena smjera");
		
		
		simpleLayoutAddNewline();

		// temelj financiranja
		sifTemeljFinFF = new TextFormField("F.sifTemeljFin", "Temelj financiranja studija", "", 2, this);
		addFormField(sifTemeljFinFF, upisGodine.sifTemeljFin);
		sifTemeljFinFF.setUpdateEnabled(false);
		opisTemeljFinFF = new TextFormField("F.opisTemeljFin", "", "", 16, this);
		addFormField(opisTemeljFinFF, upisGodine.temeljFinStudij.opisTemeljFin);
		simpleLayoutAddSpaces(-1);

		// placanje
		String[] values3 = {"D", "N"};
		String[] displayValues3 = {"Da", "Ne"};
		// values3 and displayValues3 are declared here because the guest-student combo further
		// down reuses them.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			temeljFinStudijPlacanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.temeljFinStudijPlacanje", "Plaćanje", "", 2, values3, displayValues3, "N", false, this);
			addFormField(temeljFinStudijPlacanjeFF, upisGodine.temeljFinStudij.placanje);
		} else {
			temeljFinStudijPlacanjeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.temeljFinStudijPlacanje", "Plaćanje", "", 3, values3, displayValues3, 
					new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(temeljFinStudijPlacanjeFF, upisGodine.temeljFinStudij.placanje);
		}
		
		
		// poseban status: koristi/ne koristi
		String[] valuesPosStat = {"D", "N"};
		String[] displayValuesPosStat = {"koristi", "ne koristi"};
		koristiPosStatFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.koristiPosStat", "Pos. status", 
				"", 4, valuesPosStat, displayValuesPosStat, null, true, this);
		addFormField(koristiPosStatFF, upisGodine.koristiPosStat);
			koristiPosStatFF.setUpdateEnabled(true);
			koristiPosStatFF.setInputEnabled(true);
			koristiPosStatFF.setDefaultToolTip("Student koristi pos. status");
			koristiPosStatFF.setUserDefinedReportLongName("Pos. status");
		// poseban status: sifra
		sifPosStatFF = new TextFormField("F.sifPosStat", "", "", 2, this);
		addFormField(sifPosStatFF, upisGodine.sifPosStat);
			sifPosStatFF.setUpdateEnabled(true);
			sifPosStatFF.setInputEnabled(true);
			sifPosStatFF.setDefaultToolTip("Šifra posebnog statusa");
			sifPosStatFF.setUserDefinedReportLongName("Šifra posebnog statusa");
		// poseban status: naziv
		posStatNazPosStatFF = new TextFormField("F.posStatNazPosStat", "", "", 15, this);
		addFormField(posStatNazPosStatFF, upisGodine.nazPosStat);
			posStatNazPosStatFF.setDefaultToolTip("Naziv posebnog statusa");
			posStatNazPosStatFF.setUserDefinedReportLongName("Naziv posebnog statusa");
		simpleLayoutAddNewline();

		// indikator upisa
		sifIndUpisFF = new TextFormField("F.sifIndUpis", "Indikator upisa", "", 2, this);
		addFormField(sifIndUpisFF, upisGodine.sifIndUpis);
		sifIndUpisFF.setUpdateEnabled(false);
		opisIndUpisFF = new TextFormField("F.opisIndUpis", "", "", 13, this);
		addFormField(opisIndUpisFF, upisGodine.indUpis.opisIndUpis);
		simpleLayoutAddSpaces(2);

		// opisRazlogNeRacuna
		opisRazlogNeRacunaFF = new TextFormField("F.opisRazlogNeRacuna", "Razlog neračunanja ponavljanja", "", 12, this);
		addFormField(opisRazlogNeRacunaFF, upisGodine.opisRazlogNeRacuna);
		opisRazlogNeRacunaFF.setUserDefinedReportLongName("Razlog neračunanja ponavljanja");

		simpleLayoutAddSpaces(2);

		// da li se radi o studiju u prekidu
		final String[] valuesUPrekidu = {"D", "N"};
		final String[] displayUPrekidu = {"Da", "Ne"};
		if(GUIApplicationContext.getGuiVersion() == 1) {
			uPrekiduFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uPrekidu", "Studij u prekidu", "", 2, valuesUPrekidu, displayUPrekidu, "N", false, this);
			addFormField(uPrekiduFF, upisGodine.uPrekidu);
			uPrekiduFF.setUpdateEnabled(false);
			uPrekiduFF.setInputEnabled(false);
			uPrekiduFF.setQueryEnabled(true);
			uPrekiduFF.setUserDefinedReportLongName("Studij u prekidu");
		} else {
			uPrekiduFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.uPrekidu", "Studij u prekidu", "", 3, valuesUPrekidu, displayUPrekidu, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(uPrekiduFF, upisGodine.uPrekidu);
			uPrekiduFF.setUpdateEnabled(false);
			uPrekiduFF.setInputEnabled(false);
			uPrekiduFF.setQueryEnabled(true);
			uPrekiduFF.setUserDefinedReportLongName("Studij u prekidu");
		}
		simpleLayoutAddNewline();

		// oznaka centra VU i njegov naziv
		oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar visokog učilišta", "", 3, this);
		addFormField(oznCentarVUFF, upisGodine.oznCentarVU);
		oznCentarVUFF.setUpdateEnabled(false);
		addFormField(new TextFormField("F.nazCentarVU", "", "", 10, this), upisGodine.centarVU.nazCentarVU);
		simpleLayoutAddSpaces(3);

		simpleLayoutAddSpaces(1);
		
		// datum upisa
		addFormField(new TextFormField("F.datUpis", "Datum upisa", "", 7, this), upisGodine.datUpis);
		simpleLayoutAddSpaces(1);

		// nacin upisa
		final String[] values4 = {"K", "S", "U"};
		final String[] displayValues4 = {"Klasično", "Studomat", "Utočen"};
		nacinUpisaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinUpisa", "Način", "", 4, values4, displayValues4, "K", true, this);
		addFormField(nacinUpisaFF, upisGodine.nacinUpisa, true);
		nacinUpisaFF.setUpdateEnabled(false);
		nacinUpisaFF.setInputEnabled(false);
		nacinUpisaFF.setDefaultToolTip("Način upisa");
		simpleLayoutAddSpaces(1);

		// values5 feeds the obavioSve combo after the semester fields, not the guest combo that
		// comes next.
		final String[] values5 = {"D", "N"};
		final String[] displayValues5 = {"Da", "Ne"};

		// student gost da/ne
		if(GUIApplicationContext.getGuiVersion() == 1) {
			studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentGost", "Gostujući student",
					"", 1, values3, displayValues3, "N", false, this);
			addFormField(studentGostFF, upisGodine.studentGost);
			studentGostFF.setUpdateEnabled(false);
			studentGostFF.setUserDefinedReportLongName("Gostujući student");
		} else {
			studentGostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.studentGost", "Gostujući student",
					"", 3, values3, displayValues3, new Icon[] {yesIcon, noIcon} , "N", false, false, this);
			addFormField(studentGostFF, upisGodine.studentGost);
			studentGostFF.setUpdateEnabled(false);
			studentGostFF.setUserDefinedReportLongName("Gostujući student");
		}

		addGraphicLine(8, 2, 22);
		
		simpleLayoutAddNewline();
		simpleLayoutAddSpaces(23);
		
		// Winter and summer semester ordinals. beforeUpdateCheck locks both once the record has
		// successors, and afterInsertCheck validates them through chkRbrElustNastPDS.
		rbrElUstNastZimaFF = new TextFormField("F.rbrElUstNastZima", "Upisani semestar   - zima", "", 3, this);
		addFormField(rbrElUstNastZimaFF, upisGodine.rbrElUstNastZima);
		rbrElUstNastZimaFF.setUpdateEnabled(true);
		rbrElUstNastZimaFF.setInputEnabled(true);
		rbrElUstNastLjetoFF = new TextFormField("F.rbrElUstNastLjeto", "- ljeto", "", 3, this);
		addFormField(rbrElUstNastLjetoFF, upisGodine.rbrElUstNastLjeto);
		rbrElUstNastLjetoFF.setUpdateEnabled(true);
		rbrElUstNastLjetoFF.setInputEnabled(true);
		simpleLayoutAddSpaces(2);
		
		if(GUIApplicationContext.getGuiVersion() == 1) {
			obavioSveFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obavioSve", "Može koristiti prava (Upis obavljen u cijelosti)", "", 2, values5, displayValues5, "N", false, this);
			addFormField(obavioSveFF, upisGodine.obavioSve);
			obavioSveFF.setInputEnabled(false);
		} else {
			obavioSveFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obavioSve", "Može koristiti prava (Upis obavljen u cijelosti)", "", 3, values5, displayValues5, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(obavioSveFF, upisGodine.obavioSve);
			obavioSveFF.setInputEnabled(false);
		}
		simpleLayoutAddNewline();

		// osvojeno ECTS bodova
		final JLabel labela1 = new FormLabel("Osvojeno ECTS bodova:");
		// The caption is a FormLabel placed by explicit coordinates instead of a field label. Both
		// ECTS rows that follow start after 13 spaces of padding.
		addFormLabel(labela1, 9, 3, 20, 1);
		simpleLayoutAddSpaces(13);
		ECTSBodUkupnoFF = new TextFormField("F.ECTSBodUkupno", "- kroz predmete: ukupno / u prikazanoj ak. godini", "", 4, this);
		addFormField(ECTSBodUkupnoFF, upisGodine.ECTSBodUkupno);
		ECTSBodUkupnoFF.setUserDefinedReportLongName("Osvojeno ECTS bodova kroz predmete ukupno");
		simpleLayoutAddSpaces(-1);
		
		ECTSBodUAkGodinaFF = new TextFormField("F.ECTSBodUAkGodina", "/", "", 4, this);
		addFormField(ECTSBodUAkGodinaFF, upisGodine.ECTSBodUAkGodina);
		ECTSBodUAkGodinaFF.setUserDefinedReportLongName("Osvojeno ECTS bodova kroz predmete u ak.god.");
		// The current-currency pair ends this ECTS row and the other pair ends the activity row,
		// so all four balance fields exist in both branches.
		simpleLayoutAddSpaces(10);
		
		// saldo
		if(prijeEura) {
			saldoKNFF = new TextFormField("F.saldoKN", "Saldo/danas", "", 5, this);
			addFormField(saldoKNFF, upisGodine.saldoKN);
			saldoKNFF.setUserDefinedReportLongName("Saldo (kn)");
			saldoKNFF.setDefaultToolTip("Ukupni saldo (kn)");
			simpleLayoutAddSpaces(-1);
			saldoNaDanKNFF = new TextFormField("F.saldoNaDanKN", "/", "kn", 5, this);
			addFormField(saldoNaDanKNFF, upisGodine.saldoNaDanKN);
			saldoNaDanKNFF.setUserDefinedReportLongName("Saldo danas (kn)");
			saldoNaDanKNFF.setDefaultToolTip("Saldo na današnji dan (kn)");			
		}
		else {
			saldoEURFF = new TextFormField("F.saldoEUR", "Saldo/danas", "", 5, this);
			addFormField(saldoEURFF, upisGodine.saldoEUR);
			saldoEURFF.setUserDefinedReportLongName("Saldo (eur)");
			saldoEURFF.setDefaultToolTip("Ukupni saldo (eur)");
			simpleLayoutAddSpaces(-1);
			saldoNaDanEURFF = new TextFormField("F.saldoNaDanEUR", "/", "eur", 5, this);
			addFormField(saldoNaDanEURFF, upisGodine.saldoNaDanEUR);
			saldoNaDanEURFF.setUserDefinedReportLongName("Saldo danas (eur)");
			saldoNaDanEURFF.setDefaultToolTip("Saldo na današnji dan (eur)");						
		}
		simpleLayoutAddNewline();

		simpleLayoutAddSpaces(13);
		ECTSBodAktivnostUkupnoFF = new TextFormField("F.ECTSBodAktivnostUkupno", "- kroz aktivnosti: ukupno / u prikazanoj ak. godini", "", 4, this);
		addFormField(ECTSBodAktivnostUkupnoFF, upisGodine.ECTSBodAktivnostUkupno);
		ECTSBodAktivnostUkupnoFF.setUserDefinedReportLongName("Osvojeno ECTS bodova kroz aktivnosti ukupno");
		simpleLayoutAddSpaces(-1);
		
		ECTSBodAktivnostUAkGodinaFF = new TextFormField("F.ECTSBodAktivnostUAkGodina", "/", "", 4, this);
		addFormField(ECTSBodAktivnostUAkGodinaFF, upisGodine.ECTSBodAktivnostUAkGodina);
		ECTSBodAktivnostUAkGodinaFF.setUserDefinedReportLongName("Osvojeno ECTS bodova kroz aktivnosti u ak.god.");
		
		simpleLayoutAddSpaces(18);			

		if(prijeEura) {
			saldoEURFF = new TextFormField("F.saldoEUR", "", "", 5, this);
			addFormField(saldoEURFF, upisGodine.saldoEUR);
			saldoEURFF.setUserDefinedReportLongName("Saldo (eur)");
			saldoEURFF.setDefaultToolTip("Ukupni saldo (eur)");
			simpleLayoutAddSpaces(-1);
			saldoNaDanEURFF = new TextFormField("F.saldoNaDanEUR", "/", "eur", 5, this);
			addFormField(saldoNaDanEURFF, upisGodine.saldoNaDanEUR);
			saldoNaDanEURFF.setUserDefinedReportLongName("Saldo danas (eur)");
			saldoNaDanEURFF.setDefaultToolTip("Saldo na današnji dan (eur)");						
		}
		else {
			saldoKNFF = new TextFormField("F.saldoKN", "", "", 5, this);
			addFormField(saldoKNFF, upisGodine.saldoKN);
			saldoKNFF.setUserDefinedReportLongName("Saldo (kn)");
			saldoKNFF.setDefaultToolTip("Ukupni saldo (kn)");
			simpleLayoutAddSpaces(-1);
			saldoNaDanKNFF = new TextFormField("F.saldoNaDanKN", "/", "kn", 5, this);
			addFormField(saldoNaDanKNFF, upisGodine.saldoNaDanKN);
			saldoNaDanKNFF.setUserDefinedReportLongName("Saldo danas (kn)");
			saldoNaDanKNFF.setDefaultToolTip("Saldo na današnji dan (kn)");									
		}
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		
		// sifra prethodne upisne godine
		upisGodinePrethSifPrethUpGodFF = new TextFormField("F.upisGodinePrethSifPrethUpGod", "Prethodnik", "", 4, this);
		addFormField(upisGodinePrethSifPrethUpGodFF, upisGodine.sifPrethUpGod, false);
		upisGodinePrethSifPrethUpGodFF.setUpdateEnabled(false);
		upisGodinePrethSifPrethUpGodFF.setInputEnabled(false);
		
	}

	/**
	 * In network mode the student, institution, year and guest flag are fixed, so input on them is
	 * switched off and focus moves to paralelniStudij. The superclass still decides the result.
	 */
	@Override
	protected boolean beforeInsertCheck() {
		if(upisStudMrezaUni) {
			getFormField("F.JMBAG").setInputEnabled(false);
			getFormField("F.sifVU").setInputEnabled(false);
			getFormField("F.akGodina").setInputEnabled(false);
			getFormField("F.studentGost").setInputEnabled(false);
			moveFocus("F.paralelniStudij");
		}
		return super.beforeInsertCheck();
	}

	/**
	 * Prepares a new record. It fills the institution from Globals.temUstanova, then either
	 * restores the values of a failed insert or offers the index type. Finally it takes the key
	 * snapshots and leaves admin mode.
	 */
	public void beforeInsert() {
		// Both check nodes are disabled while the institution values are written into the form.
		// orgJed is enabled again at the end, but studStudijVU stays disabled until beforeUpdate
		// re-enables it.
		disableCheckAreaNode("/upisGodine/studStudijVU");
		disableCheckAreaNode("/upisGodine/studVU/orgJed");
			setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
			setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
			setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		// After a failed pre-commit, the user's values come back from copyWrapper instead of a
		// fresh index-type offer. ponudiOznTipIndeks runs after the prefill above because it
		// queries by upisGodine.sifVU.
		if(dataSaved) {
			loadData();
			dataSaved = false;
		} else {
			ponudiOznTipIndeks();
		}
		wrapperToForm();
		// Snapshots are taken after the prefill, so afterFieldInsert treats the prefilled
		// institution as unchanged. Only a new JMBAG, institution or study value triggers the
		// offers.
		wf_sifVU.setValue(upisGodine.sifVU.getValue());
		wf_JMBAG.setValue(upisGodine.JMBAG.getValue());
		wf_paralelniStudij.setValue(upisGodine.paralelniStudij.getValue());
		wf_akGodina.setValue(upisGodine.akGodina.getValue());
		setValue(getFormField("F.oznTipIndeks"), 
				upisGodine.oznTipIndeks.getValue());
		moveFocus(getFormField("F.JMBAG"));
		enableCheckAreaNode("/upisGodine/studVU/orgJed");
		// If admin mode is on, the parent frame is asked to run its admin-mode action, the same
		// step afterUpdatePreCommit takes after an admin update.
		if (isAdminMod()) {
			System.out.println("Isključen admin mod");
			iskljuciAdminMod();
		}		
	}

	/**
	 * Prefills the current institution as a query condition, shows it and puts focus on JMBAG.
	 */
	public void beforeQuery() {
		setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		moveFocus(getFormField("F.JMBAG"));
	}

	/**
	 * Re-enables the studStudijVU check node that beforeInsert disabled. In PDS it also keeps the
	 * semester values from before the edit for afterUpdatePreCommit.
	 */
	public void beforeUpdate() {
		enableCheckAreaNode("/upisGodine/studStudijVU");
		if (Globals.isPDS) {
			saveRbrElUstNastZima.setValue(upisGodine.rbrElUstNastZima.getValue());
			saveRbrElUstNastLjeto.setValue(upisGodine.rbrElUstNastLjeto.getValue());
		}
	}
	
	/**
	 * Decides which fields may be updated from the record's place in the predecessor chain. It
	 * never blocks the update itself, since it always returns true.
	 */
	public boolean beforeUpdateCheck() {
		// Successors are records whose sifPrethUpGod points at this sifUpGod. For example, a count
		// of 1 means a later year already builds on this one.
		int brojNasljednika = brojNasljednikaUpisnogLista();
		if(Globals.isPDS) {
			if(brojNasljednika == 0) {
				getFormField("F.rbrElUstNastZima").setUpdateEnabled(true);
				getFormField("F.rbrElUstNastLjeto").setUpdateEnabled(true);
			} else {
				getFormField("F.rbrElUstNastZima").setUpdateEnabled(false);
				getFormField("F.rbrElUstNastLjeto").setUpdateEnabled(false);
			}
		} else {
			// rbrPrelaz is enabled first so a lock set for an earlier record does not carry over.
			// Then only a record with no predecessor and no successors keeps it editable.
			getFormField("F.rbrPrelaz").setUpdateEnabled(true);	
			if (upisGodine.sifPrethUpGod.isNull() == false || brojNasljednika > 0)
				getFormField("F.rbrPrelaz").setUpdateEnabled(false);	
		}
		return true;
	}

	
	/**
	 * Asks the ponudiDatPravaDo procedure for the rights end date of the current key triple and
	 * year, writing the result into upisGodine.datPravaDo. An SQL error is shown as a form message
	 * instead of being thrown.
	 */
	public void ponudiDatPravaDo() {
		try {
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiDatPravaDo (" + 
					upisGodine.sifVU.getQuotedFormatted() + ", " +
					upisGodine.JMBAG.getQuotedFormatted() + ", " +
					upisGodine.paralelniStudij.getQuotedFormatted() + ", " +
					upisGodine.akGodina.getQuotedFormatted() + ")", new WrapperField[] {upisGodine.datPravaDo});
		} catch (SQLException e) {
			setMessage(e);
		}
	}

	/**
	 * Counts the records whose predecessor is this one. The count field starts null, and an SQL
	 * error is reported as a message rather than thrown.
	 */
	public int brojNasljednikaUpisnogLista() {
		IntegerField brojNasljednika = new IntegerField();
		brojNasljednika.setNull();
		try {
			DbStatement.executeSelectIntoAndRelease("SELECT COUNT(*) FROM upisGodine " +
					"WHERE upisGodine.sifPrethUpGod = " + 
					upisGodine.sifUpGod.getQuotedFormatted(), new WrapperField[] {brojNasljednika});
 
		} catch (SQLException e) {
			setMessage(e);
		}
		return brojNasljednika.getIntValue();
	}
	
	
	/**
	 * Reads the special-status name for the current sifPosStat into nazPosStat. Every caller
	 * checks that the code is not null first and clears the name itself otherwise.
	 */
	public void getNazPosStat() {
		try {
			DbStatement.executeSelectIntoAndRelease("SELECT nazPosStat FROM posStat " +
				" WHERE posStat.sifPosStat = " + 
				upisGodine.sifPosStat.getQuotedFormatted(), 
				new WrapperField[] {upisGodine.nazPosStat});
		} catch (SQLException e) {
			setMessage(e);
		}
	}

	/**
	 * Reads the institution's default index type into upisGodine.oznTipIndeks, using the wrapper's
	 * select name for the paramVU table under the alias paramVU.
	 */
	public void ponudiOznTipIndeks() {
		try {
			ParamVUWrapper paramVUWrapper = new ParamVUWrapper();
			DbStatement.executeSelectIntoAndRelease("SELECT paramVU.oznTipIndeks FROM " +
				paramVUWrapper.getTableSelectName() + " paramVU " +
				" WHERE paramVU.sifVU = " +
				upisGodine.sifVU.getQuotedFormatted(), new WrapperField[] {upisGodine.oznTipIndeks});
		} catch (SQLException e) {
			setMessage(e);
		}
	}

	/**
	 * Runs after a field is entered during insert and branches on the focused field: the academic
	 * year, a key field (JMBAG, sifVU, paralelniStudij) or another field. Every branch reaches
	 * wrapperToForm at the end, so values that procedures wrote into the wrapper become visible.
	 */
	public void afterFieldInsert() {
		if (isFocusedField("F.akGodina")) {
			if (!upisGodine.akGodina.isNull()) {
				// A year that differs from the insert-start snapshot re-offers the rights date. If
				// the key triple is still incomplete, the date is cleared instead.
				setValue(getFormField("F.akGodina2"),
						upisGodine.akGodina.getIntValue() + 1);
				if(!upisGodine.akGodina.getValue().equals(wf_akGodina.getValue())) {
					if(!upisGodine.JMBAG.isNull() && !upisGodine.sifVU.isNull() && !upisGodine.paralelniStudij.isNull() )
						ponudiDatPravaDo();
					else
						setNullValue(getFormField("F.datPravaDo"));
				}
			} else {
				// Clearing the year also clears akGodina2, so the pair stays consistent.
				upisGodine.akGodina2.setNull();
			}
		} else if (!(isFocusedField("F.JMBAG") || isFocusedField("F.sifVU") || isFocusedField("F.paralelniStudij")) ) {
			// The funding basis passes only if at least one smjer at the institution has the same
			// nacinIzvedbe as the attached funding row. A count of 0 raises an alert and sends
			// focus back, but the entered value is kept.
			if (isFocusedField("F.sifTemeljFin")) {
				if (!getFormField("F.sifTemeljFin").getWrapperField().isNull()) {
					SmallintField cnt = new SmallintField(); 
					try {
						DbStatement.executeSelectIntoAndRelease(
								"SELECT COUNT(*) FROM smjer  " +
								"WHERE smjer.sifVU = "+
								upisGodine.sifVU.getQuotedFormatted()+
								" AND smjer.nacinIzvedbe = " +
								upisGodine.temeljFinStudij.nacinIzvedbe.getQuotedFormatted(),
								new WrapperField[] { cnt });
						if (cnt.getIntValue() == 0) {
							setMessage(
								"Navedeni temelj financiranja studija nije u skladu s načinom \n"+
								"izvođenja bilo kojeg studija na visokom učilištu.", Message.ALERT);
							moveFocus("F.sifTemeljFin");
						}						
					} catch (SQLException e) {
						setMessage(e);
					}
				}
			} else	if (isFocusedField("F.sifPosStat")) {
					if (!upisGodine.sifPosStat.isNull())
						getNazPosStat();
					else
						upisGodine.nazPosStat.setNull();
			}
		} else {
			if (!upisGodine.sifVU.isNull()) {
				
			}
			// The study is offered only when JMBAG or sifVU was the field just entered, both are
			// filled, and the pair differs from the snapshot. Changing only paralelniStudij skips
			// this step and keeps the user's choice.
			if ((isFocusedField("F.JMBAG")  || isFocusedField("F.sifVU") )&&
					!upisGodine.JMBAG.isNull() && !upisGodine.sifVU.isNull() 
					&& !(upisGodine.JMBAG.getValue().equals(wf_JMBAG.getValue()) && 
					     upisGodine.sifVU.getValue().equals(wf_sifVU.getValue())) ) {
				// potrebno je postaviti paralelni studij
				try {
					// The network variant also passes akGodina, which cannot be entered in that
					// mode.
					if (upisStudMrezaUni)
						DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiParalelniStudijZaUpGodStudMrezaUni (" + 
								upisGodine.sifVU.getQuotedFormatted()+", "+upisGodine.JMBAG.getQuotedFormatted()+", "+
								upisGodine.akGodina.getQuotedFormatted()+")",
								new WrapperField[] { upisGodine.paralelniStudij } );	
					else
						DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiParalelniStudijZaUpGod (" + 
								upisGodine.sifVU.getQuotedFormatted()+", "+upisGodine.JMBAG.getQuotedFormatted()+")",
								new WrapperField[] { upisGodine.paralelniStudij } );
				} catch (SQLException e) {
					setMessage(e);
				}
			}
			// The full refresh below runs only when all three keys are set and at least one
			// differs from the snapshot. An incomplete triple clears datPravaDo instead.
			if (!upisGodine.JMBAG.isNull() && !upisGodine.sifVU.isNull() && 
				!upisGodine.paralelniStudij.isNull())
			{
				if (!(upisGodine.JMBAG.getValue().equals(wf_JMBAG.getValue()) && 
						     upisGodine.paralelniStudij.getValue().equals(wf_paralelniStudij.getValue()) &&
						     upisGodine.sifVU.getValue().equals(wf_sifVU.getValue())
					 ) ) 
				{
					// The three cursors below reuse these fields for the subject code, name and
					// exam date of each row.
					IntegerField wf_sifPred = new IntegerField();
					CharField wf_nazPred = new CharField();
					DateField wf_datumRok = new DateField();
					String stmt1 = "EXECUTE PROCEDURE listaUpPredUStatusu11SAkcijomIspis ("+
					upisGodine.sifVU.getQuotedFormatted() + ", " + 
					upisGodine.JMBAG.getQuotedFormatted() + ", " + 
					upisGodine.paralelniStudij.getQuotedFormatted() + 						  
					")";
					
					String stmt2 = "EXECUTE PROCEDURE listaUpPredUStatusu11SAkcijomUpisPredPonovo ("+
					upisGodine.sifVU.getQuotedFormatted() + ", " + 
					upisGodine.JMBAG.getQuotedFormatted() + ", " + 
					upisGodine.paralelniStudij.getQuotedFormatted() + 						  
					")";
					
					String stmt3 = "EXECUTE PROCEDURE listaUpPredUStatusu12 ("+
					upisGodine.sifVU.getQuotedFormatted() + ", " + 
					upisGodine.JMBAG.getQuotedFormatted() + ", " + 
					upisGodine.paralelniStudij.getQuotedFormatted() + 						  
					")";
					
					DbCursor cursor1 = new DbCursor();
					DbCursor cursor2 = new DbCursor();
					DbCursor cursor3 = new DbCursor();
					String tekstPoruke1 = "";
					String tekstPoruke2 = "";
					String tekstPoruke3 = "";
					SmallintField jePrviUpisGodineNaVUModelPreduvjeti = new SmallintField();
					// An SQL error in any step below skips the remaining steps. The catch reports
					// it and moves focus to paralelniStudij, and parentUpisGodine and
					// ponudiDatPravaDo still run afterwards.
					try{
								//PROVJERA DA LI JE PRVI UPISGODINE NA VU
								DbStatement.executeSelectIntoAndRelease(
										"EXECUTE PROCEDURE prviUpisGodineNaVUModelPreduvjeti (" + 
										upisGodine.sifVU.getFormatted() + ", " + 
										upisGodine.JMBAG.getQuotedFormatted() +
										")",
										new WrapperField[] { jePrviUpisGodineNaVUModelPreduvjeti });
								// The three subject-status warnings are skipped when
								// prviUpisGodineNaVUModelPreduvjeti returns 1. sifVU is passed
								// unquoted, as a number.
								if(jePrviUpisGodineNaVUModelPreduvjeti.getIntValue() != 1)
									{
									//Predmeti s akcijom ISPIS
									int counter1 = 0;
									// Subjects with the ISPIS action. Their message, worded by
									// counter1 for one or for several subjects, is shown at once
									// and focus returns to JMBAG, but processing continues.
									cursor1.openAndRelease(stmt1, new WrapperField[] {wf_sifPred, wf_nazPred, wf_datumRok});
									while (cursor1.fetchNext()) 
									{
										
										tekstPoruke1 = tekstPoruke1+wf_sifPred.getFormatted() + "  " + wf_nazPred.getFormatted() + "  " + wf_datumRok.getFormatted()  + "\n";
										counter1++;
									}
									if 	(tekstPoruke1.length()>0)	
									{
										if (counter1 == 1) 		
											tekstPoruke1 = "Upis godine nije moguće obaviti jer je za navedeni predmet:\n" + tekstPoruke1 + "\nna navedenom roku neizvjestan rezultat ispita pred povjerenstvom.\nU slučaju pada student NE MOŽE nastaviti studirati na tom istom studiju.\nNakon što se evidentira rezultat ispita, moći će se evidentirati upisni list.\n";
										else  tekstPoruke1 = "Upis godine nije moguće obaviti jer je za navedene predmete:\n" + tekstPoruke1 + "\nna navedenom roku neizvjestan rezultat ispita pred povjerenstvom.\nU slučaju pada student NE MOŽE nastaviti studirati na tom istom studiju.\nNakon što se evidentira rezultat ispita, moći će se evidentirati upisni list.\n";
										MessageDialog.information(tekstPoruke1);
										moveFocus(getFormField("F.JMBAG"));
									}
									//Predmeti s akcijom UPIS PRED PONOVO
									int counter2 = 0;
									// Subjects with the UPIS PRED PONOVO action only build a
									// message here. It is shown together with the status-12 list
									// below.
									cursor2.openAndRelease(stmt2, new WrapperField[] {wf_sifPred, wf_nazPred, wf_datumRok});
									while (cursor2.fetchNext()) 
									{
										
										tekstPoruke2 = tekstPoruke2+wf_sifPred.getFormatted() + "  " + wf_nazPred.getFormatted() + "  " + wf_datumRok.getFormatted()  + "\n";
										counter2++;
									}
									if 	(tekstPoruke2.length()>0)	
									{
										if (counter2 == 1) 		
											tekstPoruke2 = "Za dolje navedeni predmet postoji ispit kojeg student treba polagati pred\npovjerenstvom, a nisu poznati rezultati:\n" + tekstPoruke2 + "Gore navedeni predmet neće se automatski upisati ponovo nego ga je,\nu slučaju pada na ispitu pred povjerenstvom, potrebno naknadno upisati.";
										else  tekstPoruke2 = "Za dolje navedene predmete postoje ispiti koje student treba polagati pred\npovjerenstvom, a nisu poznati rezultati:\n" + tekstPoruke2 + "Gore navedeni predmeti neće se automatski upisati ponovo nego ih je,\nu slučaju pada na ispitu pred povjerenstvom, potrebno naknadno upisati.";
									}
	
									int counter3 = 0;
									//Predmeti u statusu 12
									cursor3.openAndRelease(stmt3, new WrapperField[] {wf_sifPred, wf_nazPred, wf_datumRok});
									while (cursor3.fetchNext()) 
									{
										
										// Unlike the two lists above, status-12 rows are joined
										// with two spaces rather than line breaks.
										tekstPoruke3 = tekstPoruke3+wf_sifPred.getFormatted() + "  " + wf_nazPred.getFormatted() + "  " + wf_datumRok.getFormatted()  + "  ";
										counter3++;
									}
									if 	(tekstPoruke3.length()>0)	
									{
										if (counter3 == 1) 		
											tekstPoruke3 = "Za sljedeći predmet prekoračen je dozvoljeni broj ispita pred povjerenstvom:\n" + tekstPoruke3;
										else  tekstPoruke3 = "Za sljedeće predmete prekoračen je dozvoljeni broj ispita pred povjerenstvom:\n" + tekstPoruke3;
									}
	
									//Ispisivanje poruka ukoliko postoje podaci koji se trebaju ispisati
									if ( (tekstPoruke2.length()>0) || (tekstPoruke3.length()>0) )
									{
										// When both lists have text they are shown in one dialog
										// separated by a blank line. Otherwise the non-empty list
										// is shown alone.
										if (  (tekstPoruke2.length()>0)   && (tekstPoruke3.length()>0)  )
										{
											MessageDialog.information(tekstPoruke2+"\n"+"\n"+tekstPoruke3);
										}
										else if ( (tekstPoruke2.length()>0)   && (tekstPoruke3.length()==0)  ) MessageDialog.information(tekstPoruke2);
										else MessageDialog.information(tekstPoruke3);
									}
								}
						// The WrapperField array must match the procedure's output columns in
						// order. The network variant takes akGodina as input and does not return
						// it. The other variant takes no year and returns akGodina first.
						if(upisStudMrezaUni) 
							DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiUpisGodineStudMrezaUni (" + 
									upisGodine.sifVU.getQuotedFormatted()+", "+upisGodine.JMBAG.getQuotedFormatted()+", "+
									upisGodine.paralelniStudij.getQuotedFormatted()+", "+upisGodine.akGodina.getQuotedFormatted()+")",
							new WrapperField[] { upisGodine.nastGodina, upisGodine.sifTemeljFin, upisGodine.oznCentarVU,
								upisGodine.sifIndUpis, upisGodine.studentGost, upisGodine.datUpis, upisGodine.sifPrethUpGod, 
								upisGodine.sifPosStat, upisGodine.koristiPosStat} );
						else
							DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE ponudiUpisGodine (" + 
								upisGodine.sifVU.getQuotedFormatted()+", "+upisGodine.JMBAG.getQuotedFormatted()+", "+upisGodine.paralelniStudij.getQuotedFormatted()+")",
								new WrapperField[] { upisGodine.akGodina, 
								upisGodine.nastGodina, upisGodine.sifTemeljFin, upisGodine.oznCentarVU,
								upisGodine.sifIndUpis, upisGodine.studentGost, upisGodine.datUpis, upisGodine.sifPrethUpGod, 
								upisGodine.sifPosStat, upisGodine.koristiPosStat} );
						
						// provjera osvojenih ECTS bodova
						if (!upisGodine.akGodina.isNull())
							{
							DecimalField wf_osvojioECTS = new DecimalField();
							DecimalField wf_trebaOsvojitiECTS = new DecimalField();
							SmallintField wf_akGodinaPoc = new SmallintField();
							SmallintField wf_akGodinaKraj = new SmallintField();
							
							DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getPodaciPraviloOsvojioECTS  (" +
									upisGodine.sifVU.getQuotedFormatted() + ", " + 
									upisGodine.JMBAG.getQuotedFormatted() + ", " +
									upisGodine.paralelniStudij.getQuotedFormatted() + ", " +
									upisGodine.akGodina.getQuotedFormatted() + ")",
									new WrapperField[] {wf_osvojioECTS, wf_trebaOsvojitiECTS,
										wf_akGodinaPoc, wf_akGodinaKraj});
							// Whole ECTS points are compared, because both values are truncated
							// with longValue: 59.5 earned against 60 required warns, while 60.5
							// against 60 does not. A null requirement skips the check, and the
							// dialog only informs, so stopping is left to the user.
							if ( ( !wf_trebaOsvojitiECTS.isNull() ) && (wf_osvojioECTS.getBigDecimal().longValue() < 
									wf_trebaOsvojitiECTS.getBigDecimal().longValue()) )
							{
								MessageDialog.information(this,
								"U razdoblju od " + wf_akGodinaPoc.getIntValue() + "/"
							+	(wf_akGodinaPoc.getIntValue() + 1) + " do "
							+	wf_akGodinaKraj.getIntValue() + "/"
							+	(wf_akGodinaKraj.getIntValue() + 1)
							+	" akademske godine uključivo od potrebnih " +
								wf_trebaOsvojitiECTS.getValue() +
								" ECTS bodova student je osvojio "+
								wf_osvojioECTS.getValue() + " ETCS-a. \n" +
								"Ako NE želite nastaviti s upisom godine pritisnite gumb za prekid akcije.");
								}					
							}												
						
						// The special-status code may have just been offered, so its name is
						// fetched to match.
						if (!upisGodine.sifPosStat.isNull())
							getNazPosStat();

						// The rights date first comes from the existing studStudijVU row. If that
						// is empty and the year is known, the end date of the academic year is
						// used instead.
						DbStatement.executeSelectIntoAndRelease("SELECT datPravaDo "+
							"FROM studStudijVU " +
							"WHERE studStudijVU.JMBAG = " + 
							upisGodine.JMBAG.getQuotedFormatted() + 
							" AND studStudijVU.sifVU = " +
							upisGodine.sifVU.getFormatted() + 
							" AND studStudijVU.paralelniStudij = " + 
							upisGodine.paralelniStudij.getQuotedFormatted(),
							new WrapperField[] {upisGodine.datPravaDo});
						if (upisGodine.datPravaDo.isNull() && !upisGodine.akGodina.isNull()) {
							DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getDatKrajAkGodina (" +
									upisGodine.akGodina.getQuotedFormatted() + 
									")", new WrapperField[] {upisGodine.datPravaDo});
						}
						// broj ECTS bodova ukupno
						DbStatement.executeSelectIntoAndRelease(
								"EXECUTE PROCEDURE osvojioECTSUkupno("+
								upisGodine.sifVU.getFormatted()+", "+ 
								upisGodine.JMBAG.getQuotedFormatted()+", "+ 
								upisGodine.paralelniStudij.getQuotedFormatted()+")",
								new WrapperField[] {upisGodine.ECTSBodUkupno}
						);
						// broj ECTS u akademskoj godini
						if (!upisGodine.akGodina.isNull()) {
							DbStatement.executeSelectIntoAndRelease(
									"EXECUTE PROCEDURE osvojioECTSUAkGodina("+
									upisGodine.sifVU.getFormatted()+", "+ 
									upisGodine.JMBAG.getQuotedFormatted()+", "+
									upisGodine.paralelniStudij.getQuotedFormatted()+", "+
									upisGodine.akGodina.getQuotedFormatted()+")",
									new WrapperField[] {upisGodine.ECTSBodUAkGodina}
							);
						}
						// podmirenost obveza za studente (stanje računa studenta)
						if (!upisGodine.akGodina.isNull() && !upisGodine.nastGodina.isNull()
								) {
							// Balances need both akGodina and nastGodina. With prijeEura the kn
							// procedures fill saldoKN and saldoNaDanKN. Otherwise the euro
							// variants fill the eur fields, receiving 'eur' and TODAY as extra
							// arguments.
							if(prijeEura) {
								DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudenta("+
										upisGodine.sifVU.getFormatted()+", "+ 
										upisGodine.JMBAG.getQuotedFormatted()+", "+
										upisGodine.akGodina.getQuotedFormatted()+", "+
										upisGodine.nastGodina.getQuotedFormatted()+", "+
										upisGodine.paralelniStudij.getQuotedFormatted()+")",
										new WrapperField[] {upisGodine.saldoKN});	
								DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaNaDan("+
										upisGodine.sifVU.getFormatted()+", "+ 
										upisGodine.JMBAG.getQuotedFormatted()+", "+
										upisGodine.akGodina.getQuotedFormatted()+", "+
										upisGodine.nastGodina.getQuotedFormatted()+", "+
										upisGodine.paralelniStudij.getQuotedFormatted()+", "+
										"TODAY"+")",
										new WrapperField[] {upisGodine.saldoNaDanKN});
							}
							else {
								DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaUzEuro("+
										upisGodine.sifVU.getFormatted()+", "+ 
										upisGodine.JMBAG.getQuotedFormatted()+", "+
										upisGodine.akGodina.getQuotedFormatted()+", "+
										upisGodine.nastGodina.getQuotedFormatted()+", "+
										upisGodine.paralelniStudij.getQuotedFormatted()+", "+
										"'eur'"+")",
										new WrapperField[] {upisGodine.saldoEUR});	
								DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE saldoStudentaNaDanUzEuro("+
										upisGodine.sifVU.getFormatted()+", "+ 
										upisGodine.JMBAG.getQuotedFormatted()+", "+
										upisGodine.akGodina.getQuotedFormatted()+", "+
										upisGodine.nastGodina.getQuotedFormatted()+", "+
										upisGodine.paralelniStudij.getQuotedFormatted()+", "+
										"TODAY, 'eur'"+")",
										new WrapperField[] {upisGodine.saldoNaDanEUR});
							}
							
						}
						// Only in SiS, and only while the insert is still in progress, the
						// transfer ordinal is read from the study row. It is nulled first, so the
						// value shown comes only from this key triple.
						if (!Globals.isPDS && getFsa().getState() == FSA.INSERT_STARTED) {
							upisGodine.rbrPrelaz.setNull();
							DbStatement.executeSelectIntoAndRelease("SELECT rbrPrelaz "+
									"FROM studStudijVU " +
									"WHERE studStudijVU.JMBAG = " + 
									upisGodine.JMBAG.getQuotedFormatted() + 
									" AND studStudijVU.sifVU = " +
									upisGodine.sifVU.getFormatted() + 
									" AND studStudijVU.paralelniStudij = " + 
									upisGodine.paralelniStudij.getQuotedFormatted(),
									new WrapperField[] {upisGodine.rbrPrelaz});							
						}
					} catch (SQLException e) {
						setMessage(e);
						moveFocus(getFormField("F.paralelniStudij"));
					}
					// Both calls run even after an SQL error above. ponudiDatPravaDo writes its
					// result into datPravaDo last, after the studStudijVU value and the
					// end-of-year fallback.
					parentUpisGodine();
					ponudiDatPravaDo();
				}
			} else {
				setNullValue(getFormField("F.datPravaDo"));
			}
			// Because the snapshot is updated here, a later entry in any of the three key fields
			// triggers the refresh again only if it brings a new value.
			wf_sifVU.setValue(upisGodine.sifVU.getValue());
			wf_JMBAG.setValue(upisGodine.JMBAG.getValue());
			wf_paralelniStudij.setValue(upisGodine.paralelniStudij.getValue());
		}
		wrapperToForm();
	}

	/**
	 * Declared final, so subclasses cannot override it. It keeps the sifPosStat value from before
	 * the edit.
	 */
	protected final void beforeFieldUpdate() {
		saveSifPosStat.setValue(upisGodine.sifPosStat.getValue());
	}
	
	/**
	 * Only a sifPosStat edit has an effect here. Clearing the code clears the name, a new code
	 * fetches the name, and an unchanged code does nothing; wrapperToForm then redraws the form.
	 */
	public void afterFieldUpdate() 
	{
		if (isFocusedField("F.sifPosStat")) {
			if (upisGodine.sifPosStat.isNull())
				upisGodine.nazPosStat.setNull();
			else if (!upisGodine.sifPosStat.getValue().equals(saveSifPosStat.getValue()))
				getNazPosStat();
		}
		wrapperToForm();
	}
	
	/**
	 * Runs the wrapper's checkRefInt for the funding basis, enrolment indicator and centre codes
	 * the offer just filled. An SQL error is reported as a message and does not stop the caller.
	 */
	private void parentUpisGodine() {
		try {
			upisGodine.checkRefInt(upisGodine.sifTemeljFin);
			upisGodine.checkRefInt(upisGodine.indUpis.sifIndUpis);
			upisGodine.checkRefInt(upisGodine.centarVU.oznCentarVU);
		} catch (SQLException e) {
			setMessage(e);
		}
	}
	
	/**
	 * The checks run in a fixed order and the first failure returns false. Two steps write before
	 * the record itself is inserted: the studStudijVU rbrPrelaz update and the transfer decision.
	 * confirmInsert_InsertFailed undoes only the decision.
	 */
	public boolean afterInsertCheck() {
		if (upisGodine.datPravaDo.isNull()) {
			setMessage("Datum do kada studentu vrijede studentska prava za određeni studij mora biti upisan!", Message.ALERT);
			return false;
		}
		// Funding basis 15 is refused here, with a message pointing to the separate option for
		// that kind of enrolment.
		if (upisGodine.sifTemeljFin.getIntValue() == 15) {
			setMessage("Upis godine za programe cjeloživotnog učenja evidentira se korištenjem opcije \n'Upisni list za programe cjeloživotnog učenja'.", Message.ALERT);
			return false;			
		}
		if(Globals.isPDS) {
			try {
				// chkRbrElustNastPDS returns nothing to the form, so a rejection can only arrive
				// as an SQLException, which is shown and returns false. Null semesters are sent as
				// literal NULL.
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE chkRbrElustNastPDS ("+
						(upisGodine.rbrElUstNastZima.isNull() ? "NULL" : upisGodine.rbrElUstNastZima.getQuotedFormatted()) + ", " + 
						(upisGodine.rbrElUstNastLjeto.isNull() ? "NULL" : upisGodine.rbrElUstNastLjeto.getQuotedFormatted()) + ", " + 
						upisGodine.nastGodina.getQuotedFormatted() + ")");
				SmallintField trebaRjesPocElUstNast = new SmallintField();
				// sifUpGod is still null for a new record and is then sent as NULL. A result of 1
				// asks whether to attach the starting-semester decision, and refusing stops the
				// insert.
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE trebaRjesPocElUstNastPDS ("+
						(upisGodine.sifUpGod.isNull() ? "NULL" : upisGodine.sifUpGod.getQuotedFormatted()) + ", " + 
						upisGodine.sifVU.getQuotedFormatted() + ", " + 
						upisGodine.JMBAG.getQuotedFormatted() + ", " + 
						upisGodine.paralelniStudij.getQuotedFormatted() + ", " + 
						(upisGodine.rbrElUstNastZima.isNull() ? "NULL" : upisGodine.rbrElUstNastZima.getQuotedFormatted()) + ", " + 
						(upisGodine.rbrElUstNastLjeto.isNull() ? "NULL" : upisGodine.rbrElUstNastLjeto.getQuotedFormatted()) + ", " + 
						upisGodine.nastGodina.getQuotedFormatted() + ", " +
						upisGodine.studentGost.getQuotedFormatted() + ")", new WrapperField[] {trebaRjesPocElUstNast} );
				if (trebaRjesPocElUstNast.getIntValue() == 1)
					if (!MessageDialog.askConfirm(this, "Želite li Rješenje o početnom semestru na studentovom studiju pridružiti ovom paralelnom studiju ?", "Potvrda izmjene"))
						return false;
			} catch (SQLException e) {
				setMessage(e);
				return false;
			}			
		}
		try {
			// The predecessor is recomputed from the database just before the insert, replacing
			// the value offered earlier. The SiS checks below depend on it.
			DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE getSifPrethUpGod ("+ 
					upisGodine.sifVU.getQuotedFormatted() + ", " +
					upisGodine.JMBAG.getQuotedFormatted() + ", " +
					upisGodine.paralelniStudij.getQuotedFormatted() + ")", 
				new WrapperField[] { upisGodine.sifPrethUpGod});				
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		if(!Globals.isPDS) {
			// With a predecessor, rbrPrelaz must equal the value already on studStudijVU. Without
			// one, a changed value is written to studStudijVU right away.
			if (!upisGodine.sifPrethUpGod.isNull()) {
				SmallintField oldRbrPrelaz = new SmallintField();
				try {
					DbStatement.executeSelectIntoAndRelease("SELECT rbrPrelaz FROM studStudijVU WHERE studStudijVU.JMBAG = " +
							upisGodine.JMBAG.getQuotedFormatted() + " AND studStudijVU.sifVU = " +
							upisGodine.sifVU.getFormatted() + " AND studStudijVU.paralelniStudij = " +
							upisGodine.paralelniStudij.getQuotedFormatted(), new WrapperField[] {oldRbrPrelaz});
				} catch (SQLException e) {
					setMessage(e);
					return false;
				}
				if (!upisGodine.rbrPrelaz.getValue().equals(oldRbrPrelaz.getValue())) {
					setMessage("Redni broj prelaska moguće je mijenjati samo na prvom upisnom listu,\nako je to jedini upisni list na studiju.", Message.ALERT);
					return false;
				}
			} else if (!upisGodine.studStudijVU.rbrPrelaz.getValue().equals(upisGodine.rbrPrelaz.getValue())) {
				String stmt = "UPDATE studStudijVU SET rbrPrelaz = " +
					(upisGodine.rbrPrelaz.isNull() ? "NULL" : 
						upisGodine.rbrPrelaz.getQuotedFormatted())
					+ " WHERE JMBAG = " +
					upisGodine.JMBAG.getQuotedFormatted() +
					" AND sifVU = " +
					upisGodine.sifVU.getQuotedFormatted() +
					" AND paralelniStudij = " +
					upisGodine.paralelniStudij.getQuotedFormatted();
				try {
					DbStatement.executeUpdateAndRelease(stmt);
				} catch (SQLException e) {
					setMessage(e, true);
					return false;
				}
			}
		}
		// Entries from listaZabranaVSZaStudVU only warn: the user sees them as a list and may
		// continue.
		CharField wf_nazVrZabranaVS = new CharField();
		String tekstPoruke1 = "";
		DbCursor cursor1 = new DbCursor();
		try { 
			cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaVSZaStudVU ( "+
					upisGodine.sifVU.getFormatted() + ", " +
					upisGodine.JMBAG.getQuotedFormatted() + ")",  
					new WrapperField[] { wf_nazVrZabranaVS });
			while (cursor1.fetchNext()) 
			{ 
				 tekstPoruke1 =tekstPoruke1+" - " +wf_nazVrZabranaVS.getFormatted()+"\n" ;
			}
			if (tekstPoruke1.length() > 0)
			{
				tekstPoruke1 =
					"Studentu je evidentirano slijedeće: \n"+
					tekstPoruke1 +
					"\n " +
					"Želite li nastaviti s upisom?"; 
				if (!MessageDialog.askConfirm(this,
						tekstPoruke1, "Želite li nastaviti s upisom?"))
				return false;			
			}
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		//Provjera za zabrane
		CharField wf_nazZabranaStud = new CharField();
		
		String tekstZabrane1 = "";
		String tekstZabrane2 = "";
		// Bans listed with 'N' in the fourth argument block the insert: first those for the whole
		// institution (study argument NULL), then those for this paralelniStudij. Today's date is
		// passed as a quoted dd.MM.yyyy string, and any row leads to an error dialog and false.
		try { //krozVU i samo za VU
				cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( "+
						upisGodine.sifVU.getFormatted() + ", " +
						upisGodine.JMBAG.getQuotedFormatted() + ", " +
						2 + ", " +"'N'"+", "+"'"+DateField.formatDateTime(DateField.getToday(),"dd.MM.yyyy")+"'"+", "+"'hr'"+", "+"NULL"+", "+"'D'"+
						")", 
						new WrapperField[] { wf_nazZabranaStud });
				while (cursor1.fetchNext()) 
				{ 
					 tekstZabrane1 =tekstZabrane1+" - " +wf_nazZabranaStud.getFormatted()+"\n" ;
				}
				if (tekstZabrane1.length() > 0)
				{
					tekstZabrane1 =
						"Student ima evidentirane slijedeće zabrane na VU: \n"+
						tekstZabrane1 +
						"\n"; 
				}
				//krozVU i samo za PV
				cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( "+
						upisGodine.sifVU.getFormatted() + ", " +
						upisGodine.JMBAG.getQuotedFormatted() + ", " +
						2 + ", " +"'N'"+", "+"'"+DateField.formatDateTime(DateField.getToday(),"dd.MM.yyyy")+"'"+", "+"'hr'"+", " +	
						upisGodine.paralelniStudij.getQuotedFormatted()+", "+"'D'"+
						")", 
						new WrapperField[] { wf_nazZabranaStud });
				while (cursor1.fetchNext()) 
				{ 
					 tekstZabrane2 =tekstZabrane2+" - " +wf_nazZabranaStud.getFormatted()+"\n" ;
				}
				if (tekstZabrane2.length() > 0)
				{
					tekstZabrane1 =
						tekstZabrane1+
						"Student ima evidentirane slijedeće zabrane na paralelnom studiju: \n"+
						tekstZabrane2 +
						"\n"; 
				}
				if (tekstZabrane1.length() > 0)
				{
					tekstZabrane1 =
						tekstZabrane1+
						"Nije moguće napraviti upis godine.";					
				
					 MessageDialog.error(tekstZabrane1);
					 return false;
				}							
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}						
		//Provjera za zabrane koje se odnose samo na Studomat
			try { //krozVU i samo za VU
				cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( "+
						upisGodine.sifVU.getFormatted() + ", " +
						upisGodine.JMBAG.getQuotedFormatted() + ", " +
						2 + ", " +"'D'"+", "+"'"+DateField.formatDateTime(DateField.getToday(),"dd.MM.yyyy")+"'"+", "+"'hr'"+", "+"NULL"+", "+"'D'"+
						")", 
						new WrapperField[] { wf_nazZabranaStud });
				while (cursor1.fetchNext()) 
				{ 
					 tekstZabrane1 =tekstZabrane1+" - " +wf_nazZabranaStud.getFormatted()+"\n" ;
				}
				if (tekstZabrane1.length() > 0)
				{
					tekstZabrane1 =
						"Student ima evidentirane slijedeće zabrane na VU koje se odnose samo na Studomat: \n"+
						tekstZabrane1 +
						"\n"; 
				}
				//krozVU i samo za PV
				cursor1.openAndRelease("EXECUTE PROCEDURE listaZabranaStud ( "+
						upisGodine.sifVU.getFormatted() + ", " +
						upisGodine.JMBAG.getQuotedFormatted() + ", " +
						2 + ", " +"'D'"+", "+"'"+DateField.formatDateTime(DateField.getToday(),"dd.MM.yyyy")+"'"+", "+"'hr'"+", " +	
						upisGodine.paralelniStudij.getQuotedFormatted()+", "+"'D'"+
						")", 
						new WrapperField[] { wf_nazZabranaStud });
				while (cursor1.fetchNext()) 
				{ 
					 tekstZabrane2 =tekstZabrane2+" - " +wf_nazZabranaStud.getFormatted()+"\n" ;
				}
				if (tekstZabrane2.length() > 0)
				{
					tekstZabrane1 =
						tekstZabrane1+
						"Student ima evidentirane slijedeće zabrane na paralelnom studiju koje se odnose samo na Studomat: \n"+
						tekstZabrane2 +
						"\n"; 
				}
				if (tekstZabrane1.length() > 0)
				{
					tekstZabrane1 =
						tekstZabrane1+
						"Želite li nastaviti s upisom?";
					if (!MessageDialog.askConfirm(this,
							tekstZabrane1, "Želite li nastaviti s upisom?"))
					return false;	
				}							
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}				
		
		try {
			// A promjenaSmjera above 0 needs a predecessor. A decision record is inserted for it
			// with datUpis as its date, a number from genBrojRjesRPSm for the institution, and the
			// change type. On a first record the insert is refused.
			if (upisGodine.promjenaSmjera.getIntValue() > 0 ) {
				if (!upisGodine.sifPrethUpGod.isNull()) 
					DbStatement.executeUpdateAndRelease(
						"EXECUTE PROCEDURE insRjesPrelazSm ("+
						upisGodine.sifPrethUpGod.getQuotedFormatted() + ", " +
						"NULL"+", " +
						upisGodine.datUpis.getQuotedFormatted() + ", " +
						"NULL"+", " +
						" genBrojRjesRPSm("+
						upisGodine.sifVU.getFormatted()+")"+", "+
						upisGodine.promjenaSmjera.getFormatted() + ")"
					);
				else {
					setMessage(
						"Promjenu smjera nije moguće obaviti na prvom upisnom listu studija!", 
						Message.ALERT); 
					return false;
				}
			}
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		return true;
	}
	
	/**
	 * Undoes the transfer decision inserted by afterInsertCheck, under the same conditions
	 * (promjenaSmjera above 0 and a predecessor present), by deleting it for sifPrethUpGod.
	 */
	protected void confirmInsert_InsertFailed() {
		try {
			if (upisGodine.promjenaSmjera.getIntValue() > 0)
				if (!upisGodine.sifPrethUpGod.isNull()) 				
					DbStatement.executeUpdateAndRelease(
						"EXECUTE PROCEDURE delRjesPrelazSm ("+
						upisGodine.sifPrethUpGod.getQuotedFormatted() + ")"
					);
		} catch (SQLException e) {
			setMessage(e);
		}
	}

	/**
	 * Unlike the insert checks, an update needs both the rights date and the index type, and it
	 * runs no ban or predecessor checks.
	 */
	public boolean afterUpdateCheck() {
		if (upisGodine.datPravaDo.isNull()) {
			setMessage("Datum do kada studentu vrijede studentska prava za određeni studij mora biti upisan!", Message.ALERT);
			return false;
		}
		if (upisGodine.oznTipIndeks.isNull()) {
			setMessage("Tip indeksa mora biti upisan!", Message.ALERT);
			return false;
		}
		return true;
	}

	/**
	 * Shared by update and insert. In PDS the semester rows are synced first. If the number of
	 * filled semesters changed and the upGodSmjer list is not in NO_DATA, tuition is recalculated
	 * when it runs through ISVU and the funding basis requires payment.
	 */
	public boolean afterUpdatePreCommit() {
		// srediUpisGodineRbrElustNastPDS receives sifUpGod unquoted and the semester values, or
		// NULL. It runs before the comparisons, so the list refetches below see the synced rows.
		if(Globals.isPDS) {
			try {
				DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE srediUpisGodineRbrElustNastPDS ("+
						upisGodine.sifUpGod.getFormatted() + ", " + 
						(upisGodine.rbrElUstNastZima.isNull() ? "NULL" : upisGodine.rbrElUstNastZima.getQuotedFormatted()) + ", " + 
						(upisGodine.rbrElUstNastLjeto.isNull() ? "NULL" : upisGodine.rbrElUstNastLjeto.getQuotedFormatted()) + ")"
				);
				// The NO_DATA state of upGodSmjerLista gates both the tuition step and the
				// upPredAllLista refresh.
				GridForm f = (GridForm)frame.getForm("upGodSmjerLista");
				// Compares how many semesters are filled, not which ones. A saved winter 1 with
				// summer null, against both now filled, gives 1 against 2 and triggers the step;
				// moving a single semester from winter to summer gives 1 against 1 and skips it.
				if ( (((saveRbrElUstNastZima.isNull() ? 0 : 1) + (saveRbrElUstNastLjeto.isNull() ? 0 : 1)) != 
					   ((upisGodine.rbrElUstNastZima.isNull() ? 0 : 1) + (upisGodine.rbrElUstNastLjeto.isNull() ? 0 : 1)) ) 
						&& f.getFsaState() != FSA.NO_DATA ) {
					// Recalculation needs the tuition flag for this institution and year, plus a
					// funding basis whose placanje is 'D'.
					if (isSkolarinaKrozISVU(upisGodine.sifVU.getInteger(), upisGodine.akGodina.getIntValue()) &&
							upisGodine.temeljFinStudij.placanje.getFormatted().equals("D")) {
						SmallintField brElUstNast = new SmallintField();
						SmallintField brRata = new SmallintField();
						SmallintField brojZaduzenjaPoUpisnomListu = new SmallintField();
						// Counts active charges on this record: vrTran 'Z' with oznStorno 'N'.
						DbStatement.executeSelectIntoAndRelease(
								"SELECT COUNT(*) FROM evidSkolarina WHERE sifUpGod = " +
								upisGodine.sifUpGod.getFormatted() + " AND vrTran = 'Z' AND oznStorno = 'N'",
								new WrapperField[] { brojZaduzenjaPoUpisnomListu });	
						// With charges in place, the new amount, semester count and maximum
						// installment count come from getIznosSkolarinaUpisGodine, and brRata is
						// sent as 0. Without charges, the frame asks the user for the installment
						// count, which requires the frame to be an UpisGodineMDFrame.
						if (brojZaduzenjaPoUpisnomListu.getIntValue() > 0) {
							SmallintField maxBrRata = new SmallintField();
							DecimalField iznosSkolarina = new DecimalField();
							CharField p_brOznElUstNast = new CharField();
							p_brOznElUstNast = dohvatiOznElUstNast((upisGodine.sifVU.getIntValue()), 
										upisGodine.akGodina.getIntValue());
							// dohvatiOznElUstNast returns null unless exactly one code is valid
							// for the institution and year, and in that case the update is
							// refused.
							if(p_brOznElUstNast.isNull()) {
								MessageDialog.error("Nije definiran način izvođenja studija!");
								return false;
							}
							DbStatement.executeSelectIntoAndRelease(
									"EXECUTE PROCEDURE getIznosSkolarinaUpisGodine(" +
									upisGodine.sifVU.getQuotedFormatted() + ", " +
									upisGodine.akGodina.getQuotedFormatted() + ", " +
									upisGodine.nastGodina.getQuotedFormatted() + ", " +
									upisGodine.sifTemeljFin.getQuotedFormatted() + ", " +
									upisGodine.oznCentarVU.getQuotedFormatted() + ", " +
									p_brOznElUstNast.getQuotedFormatted() + ", " +
									upisGodine.sifIndUpis.getQuotedFormatted() + ", " +
									upisGodine.JMBAG.getQuotedFormatted() + ", " +
									upisGodine.paralelniStudij.getQuotedFormatted() + ", " +
									upisGodine.sifUpGod.getQuotedFormatted() + ")",
									new WrapperField[] { iznosSkolarina , brElUstNast, maxBrRata});
								// The amount is formatted with two decimals for the message, so
								// 1200 shows as 1200.00.
								iznosSkolarina.setFormat("#######0.00");
								MessageDialog.information("Zbog promjene broja upisanih semestara, iznos školarine je promijenjen.\n"+
											"Školarina sada iznosi: "+iznosSkolarina.getString());
								brRata.setValue(0);
						} else {	
							if (!((UpisGodineMDFrame)frame).unesiBrojRata()) {
								MessageDialog.error("Potrebno je odabrati broj rata!");
								return false;
							}
							brElUstNast.setValue(((UpisGodineMDFrame)frame).getBrUstNast().getIntValue());
							brRata.setValue(((UpisGodineMDFrame)frame).getBrRata().getIntValue());
						}
						// srediZaduzenja rebuilds the charges from the semester count and
						// installment count set in either branch.
						DbStatement.executeUpdateAndRelease(	"EXECUTE PROCEDURE srediZaduzenja (" + 
								upisGodine.sifUpGod.getFormatted() + ", " +
								brElUstNast.getQuotedFormatted() + ", " +
								brRata.getQuotedFormatted() + ")" );		
					}
					// The record is refetched whenever the semester count changed and the list has
					// data, even when no tuition step ran.
					refetch();
				}
				// Separately, any semester that went from empty to filled, or back, refreshes the
				// semester list, and also the subject list when upGodSmjerLista has data. This
				// covers a move from winter to summer that left the count equal.
				if ((saveRbrElUstNastZima.isNull() && !upisGodine.rbrElUstNastZima.isNull())
						|| (!saveRbrElUstNastZima.isNull() && upisGodine.rbrElUstNastZima.isNull())
						|| (saveRbrElUstNastLjeto.isNull() && !upisGodine.rbrElUstNastLjeto.isNull())
						|| (!saveRbrElUstNastLjeto.isNull() && upisGodine.rbrElUstNastLjeto.isNull()) ) {
					if (f.getFsaState() != FSA.NO_DATA) ((GridForm)frame.getForm("upPredAllLista")).refetch(); 
					((GridForm)frame.getForm("upisGodineRbrElUstNastPDSLista")).refetch();
				}
			} catch (SQLException e) {
				setMessage(e, true);
				return false;
			}
		}
		// These five values are kept on studStudijVU as well. If any differs from the attached
		// row, all five are written in one UPDATE; sifPosStat, koristiPosStat and rbrPrelaz are
		// sent as NULL when empty.
		if (!upisGodine.studStudijVU.datPravaDo.getValue().equals(upisGodine.datPravaDo.getValue()) ||
				!upisGodine.studStudijVU.oznTipIndeks.getValue().equals(upisGodine.oznTipIndeks.getValue()) ||
				!upisGodine.studStudijVU.sifPosStat.getValue().equals(upisGodine.sifPosStat.getValue()) ||
				!upisGodine.studStudijVU.koristiPosStat.getValue().equals(upisGodine.koristiPosStat.getValue()) ||
				!upisGodine.studStudijVU.rbrPrelaz.getValue().equals(upisGodine.rbrPrelaz.getValue())) {
			String stmt = "UPDATE studStudijVU SET datPravaDo = " +
				upisGodine.datPravaDo.getQuotedFormatted() +
				", oznTipIndeks = " +
				upisGodine.oznTipIndeks.getQuotedFormatted() +
				", sifPosStat = " +
				(upisGodine.sifPosStat.isNull() ? "NULL" : 
					upisGodine.sifPosStat.getQuotedFormatted()) +
				", koristiPosStat = " +
				(upisGodine.koristiPosStat.isNull() ? "NULL" : 
					upisGodine.koristiPosStat.getQuotedFormatted()) +
				", rbrPrelaz = " + 
				(upisGodine.rbrPrelaz.isNull() ? "NULL" : 
					upisGodine.rbrPrelaz.getQuotedFormatted()) +	
				" WHERE JMBAG = " +
				upisGodine.JMBAG.getQuotedFormatted() +
				" AND sifVU = " +
				upisGodine.sifVU.getQuotedFormatted() + 
				" AND paralelniStudij = " +
				upisGodine.paralelniStudij.getQuotedFormatted();
			try {
				DbStatement.executeUpdateAndRelease(stmt);
			} catch (SQLException e) {
				setMessage(e, true);
				return false;
			}
		}
		// In admin mode the consistency check decides the result. Admin mode is switched off
		// either way, and a false result also cancels the update.
		if (isAdminMod()) {
			boolean retvalue = commitInconsitencies();
			iskljuciAdminMod();
			if(!retvalue) {
				cancelUpdate();
			}
			return retvalue;
		}
		return true;
	}
	
	/**
	 * Shares the update pre-commit steps. With the saved semesters cleared, a new PDS record with
	 * at least one semester counts as a change and triggers the tuition and list logic.
	 */
	public boolean afterInsertPreCommit() {
		saveRbrElUstNastZima.setNull();
		saveRbrElUstNastLjeto.setNull();
		return afterUpdatePreCommit();
	}
	
	/**
	 * When the upGodSmjer list is in NO_DATA it is opened for entry. Otherwise, if the procedures
	 * allow it and the charges match, the user may set obavioSve to D in its own OBAVIO_SVE
	 * transaction, which is rolled back on error.
	 */
	public void afterInsertPostCommit() 
	{
		GridForm f = (GridForm)frame.getForm("upGodSmjerLista");

		if (f.getFsaState() == FSA.NO_DATA)
			frame.getForm("upGodSmjerLista").executeAction("Unesi (F8)");
		else {
			try {
				SmallintField wf_chkObavioSveNaDa = new SmallintField();
				SmallintField wf_zaduzenjaOdgovaraju = new SmallintField();
				// Both procedures must return 1 before the user is asked. The update runs in its
				// own named transaction, and the record is refetched whether it commits or fails.
				DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE chkObavioSveNaDa(" + 
						upisGodine.sifUpGod.getFormatted() + ")",
						new WrapperField[] { wf_chkObavioSveNaDa } );
				if (wf_chkObavioSveNaDa.getIntValue() == 1) {
					DbStatement.executeSelectIntoAndRelease("EXECUTE PROCEDURE zaduzenjaOdgovaraju (" +
							upisGodine.JMBAG.getQuotedFormatted()+", " +
							upisGodine.sifVU.getQuotedFormatted()+", " +
							upisGodine.nastGodina.getQuotedFormatted()+", " +
							upisGodine.akGodina.getQuotedFormatted()+", " +
							upisGodine.paralelniStudij.getQuotedFormatted()+", " +
							upisGodine.sifUpGod.getFormatted()+")",
							new WrapperField[] { wf_zaduzenjaOdgovaraju });
					if (wf_zaduzenjaOdgovaraju.getIntValue() == 1) {
						if (MessageDialog.askConfirm(this, "Želite li postaviti vrijednost u polju 'Upis obavljen u cijelosti' na 'Da'?", "Potvrda izmjene")) {
							try {
								beginWork("OBAVIO_SVE");
								DbStatement.executeUpdateAndRelease("UPDATE "+
										upisGodine.getTable().getUpdateName() +
										" SET obavioSve = 'D' " +
										"WHERE sifUpGod = " +
										upisGodine.sifUpGod.getFormatted());
								commitWork();
							} catch (SQLException e0) {
								// A failed rollback is reported as well, before the original
								// error.
								try {
									rollbackWork();
								} catch (SQLException e1) {
									setMessage(e1);
								}
								setMessage(e0); 
							}
							refetch();
						}
					}
				}
			} catch (SQLException e) {
				setMessage(e);
			}
		}
		// In network mode the referenced form is refetched after every insert commit, whichever
		// branch ran above.
		if(upisStudMrezaUni)
			((StudMrezaUniAkGodVUForm)studMrezaUniAkGodVUMDFrame.getForm("studMrezaUniAkGodVU")).refetch();
	}

	/**
	 * Counts enrolments on this study. If this is the only one, issued certificates are deleted
	 * with it and the user must confirm. If there are more, certificates for this year are only
	 * listed and stay. Refusing either confirmation stops the delete; accepting it goes on to the
	 * survey and tuition-decision checks below.
	 */
	public boolean beforeDeleteCheck() {
		SmallintField wf_akGodina = new SmallintField();
		SmallintField wf_ispunjena = new  SmallintField();
		CharField wf_nazPotvrda = new CharField();
		CharField wf_nazSvrhaPotvrde = new CharField();
		DateField wf_datumIzdavanja = new DateField();
		TimestampField wf_trenutakIzdavanja = new TimestampField(3, 5);

		String stmt1 = "EXECUTE PROCEDURE listaIzdanihPotvrdaZaStudenta ("+upisGodine.sifVU.getQuotedFormatted()+", "
			+upisGodine.JMBAG.getQuotedFormatted()+", "
			+upisGodine.paralelniStudij.getQuotedFormatted()+", 'hr' )";
		
		String stmt2 = "EXECUTE PROCEDURE listaIzdanihPotvrdaUAkGodina ("+upisGodine.sifVU.getQuotedFormatted()
			+", "+upisGodine.JMBAG.getQuotedFormatted()
			+", "+upisGodine.paralelniStudij.getQuotedFormatted()
			+", "+upisGodine.akGodina.getQuotedFormatted()
			+", 'hr' )";
		
		String stmt3 = "EXECUTE PROCEDURE jeLiIspunjenaAnketa ("+upisGodine.sifVU.getQuotedFormatted()
			+", "+upisGodine.JMBAG.getQuotedFormatted()
			+", "+upisGodine.paralelniStudij.getQuotedFormatted()
			+", "+upisGodine.akGodina.getQuotedFormatted()+")";
		
		DbCursor cursor1 = new DbCursor();
		DbCursor cursor2 = new DbCursor();
		
		String tekstPoruke1 = "";
		String tekstPoruke2 = "";
		try {
			// The count covers every record for the same student, institution and study, including
			// this one, so 1 means this record is the only one.
			SmallintField wf_brojUpisnihListova = new SmallintField();
			DbStatement.executeSelectIntoAndRelease(
					"SELECT COUNT(*) FROM upisGodine " +
					"WHERE upisGodine.JMBAG = "+ 
					upisGodine.JMBAG.getQuotedFormatted()+ 
					" AND upisGodine.sifVU = " + 
					upisGodine.sifVU.getFormatted()+ 
					" AND upisGodine.paralelniStudij = "+ 
					upisGodine.paralelniStudij.getQuotedFormatted(),
					new WrapperField[] { wf_brojUpisnihListova });
			
			//UKOLIKO POSTOJI SAMO JEDAN UPISNI ZA TAJ PARALELNI STUDIJ, BRISU SE I IZDANE POTVRDE
			if (wf_brojUpisnihListova.getIntValue() == 1)
			{//PRVI_IF - UKOLIKO JE PRONADJEN SAMO PRVI UPISNI 					
					cursor1.openAndRelease(
							stmt1,  
							new WrapperField[] {
								wf_akGodina, wf_nazPotvrda, wf_nazSvrhaPotvrde, wf_datumIzdavanja, wf_trenutakIzdavanja});
					while (cursor1.fetchNext()) 
					{ 
						// Each line shows the year as N./N+1., then the issue date and time, the
						// certificate type and its purpose.
						tekstPoruke1 = tekstPoruke1+ 
						wf_akGodina.getFormatted()+"./"+(wf_akGodina.getIntValue()+1)+".    "+
						wf_datumIzdavanja.getFormatted()+"  "+
						wf_trenutakIzdavanja.getFormatted()+"     "+
						wf_nazPotvrda.getFormatted()+"   "+
						wf_nazSvrhaPotvrde.getFormatted()+"\n";
					}
					if (tekstPoruke1.length() > 0)
					{//1.IF-ucitavanje potvrda
						//ispis poruke i mogućnost odabira DA/NE
						if (!MessageDialog.askConfirm(this,
								"Brisanjem upisnog lista pobrisat će se i dolje navedene studentu izdane potvrde:\n Ak.godina   datum i vrijeme izdavanja  vrsta i svrha potvrde\n"+tekstPoruke1,
								"Potvrda brisanja?"))
							return false;
					} //KRAJ 1.IF-ucitavanje potvrda 	
			} 		//KRAJ PRVI_IF
			else
			{			
					cursor2.openAndRelease(
							stmt2,
							new WrapperField[] {wf_nazPotvrda,
							                   wf_nazSvrhaPotvrde,
							                   wf_datumIzdavanja, wf_trenutakIzdavanja});
					while (cursor2.fetchNext()) 
					{ 
						tekstPoruke2 = tekstPoruke2+ 
						wf_datumIzdavanja.getFormatted()+"  "+wf_trenutakIzdavanja.getFormatted()+"       "+
						wf_nazPotvrda.getFormatted()+"   "+
						wf_nazSvrhaPotvrde.getFormatted()+"\n " ;
					}
					if ( tekstPoruke2.length()>0 )	
					{//1.IF-ucitavanje potvrda- ( SamoPotvrde )
						if (!MessageDialog.askConfirm(this,
								"Studentu su u navedenoj akademskoj godini izdane dolje navedene potvrde.\nBrisanjem upisnog lista potvrde se NEĆE obrisati.\nDatum i vrijeme izdavanja  vrsta i svrha potvrde\n"+tekstPoruke2,
								"Potvrda brisanja?"))
							return false;
					} //KRAJ 1.IF-ucitavanje potvrda 	
			} //KRAJ ELSE
			//Provjera ankete
			DbStatement.executeSelectIntoAndRelease(stmt3,new WrapperField[] {
	 				wf_ispunjena });
	 		// A completed survey (any nonzero result) blocks the delete outright, whatever the
	 		// user confirmed above.
	 		if (wf_ispunjena.getIntValue()!= 0) {
	 				MessageDialog.error("Student je ispunio anketu o završetku studija.\n" +
	 						"Upisni list se ne može obrisati dok se ne obrišu izabrani mentori/predmeti/teme.", "Brisanje nije dozvoljeno");
	 				return false;
	 		}			
	 		//Upozorenje na brisanje rješenja o promjeni školarine
	 		SmallintField cnt = new SmallintField();
		 	RjesPromSkolarinaWrapper rjesPromSkolarinaWrapper = new RjesPromSkolarinaWrapper();
	 		// This query takes its keys from the form fields' wrapper fields, including
	 		// nastGodina. A nonzero count only warns, and the delete goes on.
	 		String upit="SELECT COUNT(*) FROM "+
			rjesPromSkolarinaWrapper.getTableSelectName()+ " rjesPromSkolarina "+
			"WHERE sifVU = "+getFormField("F.sifVU").getWrapperField().getQuotedFormatted()+
			" AND JMBAG = "+getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()+
			" AND akGodina = "+getFormField("F.akGodina").getWrapperField().getQuotedFormatted()+
			" AND nastGodina = "+getFormField("F.nastGodina").getWrapperField().getQuotedFormatted()+
			" AND paralelniStudij = "+getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted();
			DbStatement.executeSelectIntoAndRelease(upit,new WrapperField[]
				{ cnt });
			if (cnt.getIntValue() != 0) {
				MessageDialog.warning("Obrisati će se rješenja o promjeni školarine.");				
			}
	 		return true;	 		
		} //end TRY 
		catch (SQLException e) {
			setMessage(e);
			return false;
		}
	} 

	/**
	 * Reads the rights date that studStudijVU holds after the delete and asks for confirmation
	 * unless it is null or formats as 31.12.1899. Refusing the confirmation returns false, so
	 * the delete does not commit.
	 */
	public boolean afterDeletePreCommit() {
		try {
			DateField wf_datPravaDo = new DateField();
			DbStatement.executeSelectIntoAndRelease("SELECT datPravaDo "+
					"FROM studStudijVU " +
					"WHERE studStudijVU.JMBAG = " + 
					upisGodine.JMBAG.getQuotedFormatted() + 
					" AND studStudijVU.sifVU = " +
					upisGodine.sifVU.getFormatted() + 
					" AND studStudijVU.paralelniStudij = " + 
					upisGodine.paralelniStudij.getQuotedFormatted(),
					new WrapperField[] {wf_datPravaDo});
			// The value is compared as formatted text, so skipping the prompt depends on the
			// field's display format.
			if (!wf_datPravaDo.isNull())
				if (!wf_datPravaDo.getFormatted().equals("31.12.1899"))
					if (!MessageDialog.askConfirm(this,
						"Datum do kada student ima studentska prava na ovom studiju postavit će se na vrijednost " +
						wf_datPravaDo.getFormatted(), "Potvrda brisanja")) return false;
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		return true;
	} 
	
	/**
	 * The values are saved before the superclass handling and initInsert run. dataSaved then tells
	 * the next beforeInsert to restore them from copyWrapper rather than offer defaults.
	 */
	protected void afterInsertPreCommitFailed()
	{
		saveData();
		dataSaved = true;
		super.afterInsertPreCommitFailed();
		initInsert();
	}
	
	/**
	 * Only in network mode: the referenced form is refetched so it no longer lists the deleted
	 * record.
	 */
	protected void afterDeletePostCommit() {
		if(upisStudMrezaUni)
			((StudMrezaUniAkGodVUForm)studMrezaUniAkGodVUMDFrame.getForm("studMrezaUniAkGodVU")).refetch();		
	}
	
	/**
	 * Copies from the live wrapper into copyWrapper. loadData copies the other way and then
	 * redraws the form.
	 */
	private void saveData() {
		wrapper.copyValues(copyWrapper);
	}
	
	private void loadData() {
		copyWrapper.copyValues(wrapper);
		wrapperToForm();
	}
	
	/**
	 * Label colours and update permission change before the flag is stored. These are the same
	 * three fields that commitInconsitencies examines.
	 */
	public void setAdminMode(boolean adminMod) {
		if(adminMod)
			highlightLabelsForAdminMode();
		else
			removeHighlightLabelsForAdminMode();
		this.adminMod = adminMod;
	}
	
	public boolean isAdminMod() {
		return adminMod;
	}
	
	public void highlightLabelsForAdminMode() {
		getFormField("F.nastGodina").getPreLabel().setForeground(Globals.adminColor);
		getFormField("F.sifIndUpis").getPreLabel().setForeground(Globals.adminColor);
		getFormField("F.oznCentarVU").getPreLabel().setForeground(Globals.adminColor);
		getFormField("F.nastGodina").setUpdateEnabled(true);
		getFormField("F.sifIndUpis").setUpdateEnabled(true);
		getFormField("F.oznCentarVU").setUpdateEnabled(true);
	}
	
	/**
	 * Restores the label colour from the UIManager key FormField.labelForeground and locks the
	 * three fields again.
	 */
	public void removeHighlightLabelsForAdminMode() {
		getFormField("F.nastGodina").getPreLabel().setForeground(UIManager.getColor("FormField.labelForeground"));
		getFormField("F.sifIndUpis").getPreLabel().setForeground(UIManager.getColor("FormField.labelForeground"));
		getFormField("F.oznCentarVU").getPreLabel().setForeground(UIManager.getColor("FormField.labelForeground"));
		getFormField("F.nastGodina").setUpdateEnabled(false);
		getFormField("F.sifIndUpis").setUpdateEnabled(false);
		getFormField("F.oznCentarVU").setUpdateEnabled(false);
	}

	/**
	 * Leaves the change to the parent frame's ADMINISTRATORSKI_MOD_UKLJUCEN action; within this
	 * form, adminMod is written only by setAdminMode.
	 */
	private void iskljuciAdminMod() {
		getParentFrame().executeCustomAction(Globals.ADMINISTRATORSKI_MOD_UKLJUCEN);
	}
	
	/**
	 * Decides whether an admin update may commit. It returns false when none of nastGodina,
	 * sifIndUpis or oznCentarVU changed during mod recording, and true when the log has no inner
	 * lines. Otherwise it returns the user's answer to the dialog, and an SQL error gives false.
	 */
	private boolean commitInconsitencies() {
		IntegerField pocetniZapisLoga = new IntegerField();
		IntegerField zavrsniZapisLoga = new IntegerField();
		SmallintField brojNekonzistentnosti = new SmallintField(); 
		CharField zapisLoga = new CharField();
		DbCursor dbc = new DbCursor();
		String poruka = "";

		if (!(getFormField("F.nastGodina").getWrapperField().isValueModDuringModRecording() || 
				getFormField("F.sifIndUpis").getWrapperField().isValueModDuringModRecording() || 
				getFormField("F.oznCentarVU").getWrapperField().isValueModDuringModRecording())) 
			return false;
		try {
			// The procedure receives a 1 or 0 flag for each admin field and returns the number of
			// inconsistencies plus the first and last log ids it wrote.
			DbStatement.executeSelectIntoAndRelease(
				"EXECUTE PROCEDURE provjeriAdminPromjeneZaUpisGodine ( "+
					"NULL"+", "+
					getFormField("F.sifUpGod").getWrapperField().getQuotedFormatted()+", "+
					(getFormField("F.nastGodina").getWrapperField().isValueModDuringModRecording() ? "1" : "0")+", "+
					(getFormField("F.sifIndUpis").getWrapperField().isValueModDuringModRecording() ? "1" : "0")+", "+
					(getFormField("F.oznCentarVU").getWrapperField().isValueModDuringModRecording() ? "1" : "0")+")",
				new WrapperField[] { brojNekonzistentnosti, pocetniZapisLoga, zavrsniZapisLoga }
			);
			dbc.openAndRelease(
					"SELECT opisLog FROM _provjeraKonzPodISVULog " +
					"WHERE sifPKPILog BETWEEN " +
					pocetniZapisLoga.getQuotedFormatted() + " AND " +
					zavrsniZapisLoga.getQuotedFormatted() +
					" ORDER BY sifPKPILog",
					new WrapperField[] { zapisLoga });
			// The first and last log rows are left out of the message, so with rows at positions 1
			// to 5 only positions 2, 3 and 4 appear. Two rows or fewer means there is nothing to
			// show.
			while (dbc.fetchNext()) {
				if (!(dbc.getCurrentPosition() == 1 || dbc.getCurrentPosition() == dbc.getRowCount())) 
					poruka += zapisLoga.getFormatted()+"\n"+
					"\n";
			}
			if (dbc.getRowCount() <= 2) return true;
			// Log lines may contain <br/> tags, which are turned into line breaks for the dialog.
			poruka = poruka.replace("<br/>", "\n");
			return MessageDialog.userNotificationDialog(
					poruka,
					true,
					"Obavljene su provjere podataka za studenta i pronađene sljedeće nekonzistentnosti:",
					"<html>"+
					"<body style=\"background-color:#a7b9ca;\">"+
					"<p>Ukoliko su pronađene nekonzistentnosti potrebno je uskladiti podatke tako da se nakon izmjena nekonzistentnosti ne pojavljuju.</p>"+
					"<p>Ako je potreno, zatražiti dozvolu od korisnika za dodatne izmjene podataka.</p>"+ 
					"<p>Želite li potvrditi izmjenu?</p>" + 
					"</body>"+
					"</html>",
					new String[] {"Da (provedi izmjenu)","Ne, odustani"}
				);
		} catch (SQLException e) {
			setMessage(e);
		}
		return false;
	}

	/**
	 * Cached per institution: the first call for a sifVU fetches its paramVU row, after setting
	 * both the value and the QBE string. Later calls reuse the cached row. The result is true only
	 * when skolarinaKrozISVU is 'D' and akGodina is at least skolarinaOd, so a year equal to
	 * skolarinaOd counts and the year before it does not.
	 */
	public static boolean isSkolarinaKrozISVU(Integer sifVU, int akGodina) 
				throws SQLException {
		ParamVUWrapper paramVU;
		RowWrapperExpandConstraint rwec;
		if(skolarinaKrozIsvu.get(sifVU) == null) {
			rwec = new RowWrapperExpandConstraint();
			rwec.setAttachPattern("/paramVU");
			paramVU = new ParamVUWrapper(rwec);
			paramVU.sifVU.setValue(sifVU.intValue());
			paramVU.sifVU.setQbeString(sifVU.toString());
			paramVU.fetchRest();
			skolarinaKrozIsvu.put(sifVU,paramVU);
		} else
			paramVU = (ParamVUWrapper) skolarinaKrozIsvu.get(sifVU);
		System.out.println("paramvu skolarinakrozisvu UpisGodineForm" + paramVU.skolarinaKrozISVU.getFormatted());		
		if(paramVU.skolarinaKrozISVU.getFormatted().equals("D")) {
			System.out.println("paramvu skolarinaod UpisGodineForm" + paramVU.skolarinaOd.getIntValue());					
			return akGodina >= paramVU.skolarinaOd.getIntValue();
		}
		else
			return false;
	}			
	
	/**
	 * Counts the codes valid for the year: akGodinaOd at or before it, and akGodinaDo null or at
	 * or after it. A code is fetched only if exactly one distinct code qualifies; with none or
	 * several, the returned field stays null.
	 */
	public CharField dohvatiOznElUstNast(int p_sifVU, int p_akGodina) throws SQLException {
		SmallintField p_brOznElUstNast = new SmallintField();
		CharField p_oznElUstNast = new CharField();
		p_oznElUstNast.setNull();
		DbStatement.executeSelectIntoAndRelease(
				"SELECT COUNT (DISTINCT oznElUstNast) FROM elUstNastVU " +
				" WHERE sifVU = "+p_sifVU +
				" AND akGodinaOd <= "+p_akGodina +
				" AND (akGodinaDo IS NULL OR akGodinaDo >= "+ p_akGodina + ")",
				new WrapperField[] {p_brOznElUstNast});
		if (p_brOznElUstNast.getIntValue() == 1) 
		DbStatement.executeSelectIntoAndRelease(
				"SELECT DISTINCT oznElUstNast FROM elUstNastVU " +
				" WHERE sifVU = "+p_sifVU +
				" AND akGodinaOd <= "+p_akGodina +
				" AND (akGodinaDo IS NULL OR akGodinaDo >= "+ p_akGodina + ")",
				new WrapperField[] {p_oznElUstNast});
		return p_oznElUstNast;
	}
	
	/**
	 * The argument is placed into the SQL text as given, so it must already be a SQL literal, such
	 * as a quoted code. The result is a SmallintField returned through its IntegerField type.
	 */
	public IntegerField dohvatibrElUstNast(String p_oznElUstNast) throws SQLException {
		SmallintField p_brElUstNastField = new SmallintField();
		DbStatement.executeSelectIntoAndRelease(
				"SELECT brojElAkGod FROM elUstNast " +
				" WHERE oznElUstNast = "+	p_oznElUstNast,
				new WrapperField[] {p_brElUstNastField});
		return p_brElUstNastField;
	}
	
	/**
	 * Reads the parent frame's type once. Every later network-mode branch depends on this flag.
	 */
	private void postaviUpisStudMrezaUni() {
		upisStudMrezaUni = false;
		if(this.getParentFrame() instanceof UpisGodineStudMrezaUniMDFrame)
			upisStudMrezaUni = true;
	}
	
	/**
	 * In network mode the insert and fetch actions, identified by their labels, are refused before
	 * the superclass is consulted.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if (upisStudMrezaUni && (action.equals("Unesi (F8)") || action.equals("Dohvati (F7)"))) return false;
		return super.isActionPermittedRoot(action);
	}
	
	/**
	 * In network mode, cancelling the insert also closes the frame and refetches the referenced
	 * form, which requires setReferenca to have been called.
	 */
	public void cancelInsert(boolean byUser) {
		super.cancelInsert(byUser);
		if(upisStudMrezaUni) {
			getParentFrame().close();
			((StudMrezaUniAkGodVUForm)studMrezaUniAkGodVUMDFrame.getForm("studMrezaUniAkGodVU")).refetch();				
		}
	}
	
	/**
	 * The parameter is declared as FormFrame but is cast to StudMrezaUniAkGodVUMDFrame, so passing
	 * any other frame type throws ClassCastException.
	 */
	public void setReferenca(FormFrame frame){
		studMrezaUniAkGodVUMDFrame = (StudMrezaUniAkGodVUMDFrame)frame;
	}
}
