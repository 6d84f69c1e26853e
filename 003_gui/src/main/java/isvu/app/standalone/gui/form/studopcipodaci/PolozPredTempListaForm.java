/*
 * Shows, in a grid that cannot be edited, the rows of the temp table _polozPredTemp for the
 * student loaded in the frame's "studOpciPodaci" form. The rows are joined with vpred, vsmjer,
 * upPred, an exam table and vIzbGrupa. This class never creates or fills _polozPredTemp, so the
 * table must already exist with rows when openMainCursor runs. That method takes JMBAG, sifVU and
 * paralelniStudij from the student form's upisGodine, keeps only upPred rows of that student's
 * upisGodine entries, then asks the frame's "ukupniPodaciTemp" form to recompute its totals.
 * beforeUpdateGrid locks the student wrapper and relies on openMainCursor having set
 * studOpciPodaci.
 */
package isvu.app.standalone.gui.form.studopcipodaci;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.studopcipodaci.PolozPredTempWrapper;
import isvu.db.wrapper.studopcipodaci.StudOpciPodaciWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PolozPredTempListaForm extends GridForm {
	/**
	 * The wrapper and its sub-wrappers that receive the cursor's columns; it is assigned once, in
	 * setDefaultWrapper.
	 */
	protected PolozPredTempWrapper polozPredTemp;
	/**
	 * Stays null until openMainCursor first runs, because beforeUpdateGrid dereferences it.
	 */
	protected StudOpciPodaciForm studOpciPodaci;
	public PolozPredTempListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		checkAreaTreeInit();
		disableCheckAreaNode("/polozPredTemp");
	}
	public PolozPredTempListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		checkAreaTreeInit();
		disableCheckAreaNode("/polozPredTemp");
	}
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Each attached child path exposes a sub-wrapper (pred, ispit, upPred, izbGrupa, smjer).
		// The fields below bind to their columns, such as pred.nazPred or smjer.nazSmjer.
		rwec.setAttachPattern("/polozPredTemp"
		+"|/polozPredTemp/pred"
		+"|/polozPredTemp/ispit"
		+"|/polozPredTemp/upPred"
		+"|/polozPredTemp/izbGrupa"
		+"|/polozPredTemp/smjer"
		);
		setWrapper(polozPredTemp = new PolozPredTempWrapper(rwec));
		System.out.println(wrapper.getWrapperTree());
		polozPredTemp.setDefaultOrderBy();
		// These 17 fields receive the 17 SELECT columns of openMainCursor by position, so any
		// added, removed or reordered field needs the same change in the query. The query's
		// MAX(upPred.rbrElUstNastSlusa) lands in upPred.rbrElUstNastSlusa, and its
		// MAX(ispit.datumIspit) in ispit.datumIspit.
		setFetchFields(new Object[] {
			polozPredTemp.sifVU,
			polozPredTemp.JMBAG,
			polozPredTemp.paralelniStudij,
			polozPredTemp.sifPred,
			polozPredTemp.pred.nazPred,
			polozPredTemp.upPred.rbrElUstNastSlusa,
			polozPredTemp.pred.ECTSBod,
			polozPredTemp.satiUkupno,
			polozPredTemp.sifIzbGrupa,
			polozPredTemp.izbGrupa.nazIzbGrupa,
			polozPredTemp.ispit.datumIspit,
			polozPredTemp.kratOcjena,
			polozPredTemp.opisOcjena,
			polozPredTemp.zaPraviloPrijenos,
			polozPredTemp.ulaziProsjek,
			polozPredTemp.smjer.sifSmjer,
			polozPredTemp.smjer.nazSmjer
			});
		polozPredTemp.setLongName("Položeni predmeti");
	}

	public void setDefaultFormFields() {
		FormField sifVuFF = new TextFormField(
			"F.sifVU",
			"Visoko učilište", "", 6, this		);
		addFormField(sifVuFF, polozPredTemp.sifVU);
		sifVuFF.setDefaultToolTip("Šifra");


		FormField JMBAGFF = new TextFormField(
			"F.JMBAG",
			"JMBAG", "", 7, this		);
		addFormField(JMBAGFF, polozPredTemp.JMBAG, true, false);


		// Stored codes and labels pair by index, "N" with "Ne" through "9" with "Deveti"; "N" is
		// the default.
		String[] values2 = new String[] { "N", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		String[] displayValues2 = new String[] { "Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti" };
		addFormField(
			ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij",
				"Paralelni studij", "", 1, values2, displayValues2,	"N",	false,	this),				polozPredTemp.paralelniStudij, false, false		);

		FormField sifPredFF = new TextFormField(
			"F.sifPred",
			"Predmet", "", 4, this);
		addFormField(sifPredFF, polozPredTemp.sifPred, true, false);
		sifPredFF.setUserDefinedReportLongName("Šifra predmeta");

		FormField nazPredFF = new TextFormField(
			"F.nazPred",
			"Naziv predmeta", "", 15, this);
		addFormField(nazPredFF, polozPredTemp.pred.nazPred, true, false);

		FormField rbrElUstNastSlusaFF = new TextFormField(
			"F.rbrElUstNastSlusa",
			"Semestar", "", 2, this);
		addFormField(rbrElUstNastSlusaFF, polozPredTemp.upPred.rbrElUstNastSlusa,true, false);

		FormField ECTSBodFF = new TextFormField(
			"F.ECTSBod",
			"ECTS bodovi", "", 4, this);
		addFormField(ECTSBodFF, polozPredTemp.pred.ECTSBod,true, false);

		FormField satiUkupnoFF = new TextFormField(
			"F.satiUkupno",
			"Sati ukupno", "", 10, this);
		addFormField(satiUkupnoFF, polozPredTemp.satiUkupno,true, false);
		satiUkupnoFF.setUserDefinedReportLongName("Sati ukupno");

		FormField sifIzbGrupaFF = new TextFormField(
			"F.sifIzbGrupa",
			"Izborna grupa", "", 4, this);
		addFormField(sifIzbGrupaFF, polozPredTemp.sifIzbGrupa,true, false);
		sifIzbGrupaFF.setUserDefinedReportLongName("Šifra izborne grupe");

		FormField izbGrupaNazIzbGrupaFF = new TextFormField(
			"F.izbGrupaNazIzbGrupa",
			"Naziv izborne grupe", "", 30, this);
		addFormField(izbGrupaNazIzbGrupaFF, polozPredTemp.izbGrupa.nazIzbGrupa,true, false);

		FormField datumIspitFF = new TextFormField(
			"F.datumIspit",
			"Datum ispita", "", 10, this);
		addFormField(datumIspitFF, polozPredTemp.ispit.datumIspit,true, false);

		FormField kratOcjenaFF = new TextFormField(
			"F.kratOcjena",
			"Ocjena", "", 3, this);
		addFormField(kratOcjenaFF, polozPredTemp.kratOcjena,true, false);
		kratOcjenaFF.setUserDefinedReportLongName("Ocjena");

		FormField opisOcjenaFF = new TextFormField(
			"F.opisOcjena",
			"Uspjeh", "", 5, this);
		addFormField(opisOcjenaFF, polozPredTemp.opisOcjena,true, false);
		opisOcjenaFF.setUserDefinedReportLongName("Uspjeh");
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");


		FormField zaPraviloPrijenosFF;
		String[] values = new String[] {"D", "N"};
		String[] displayValues = new String[] {"Da", "Ne"};
		// GUI version 1 builds the D/N combo without icons. Other versions pass the accept and
		// error icons, matched by index to "D" and "N".
		if (GUIApplicationContext.getGuiVersion() == 1)
			zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos",
				"Sudjeluje u pravilima prijenosa", "", 2, values, displayValues, "D", true, this);
		else
		zaPraviloPrijenosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaPraviloPrijenos",
			"Sudjeluje u pravilima prijenosa", "", 2, values, displayValues, new Icon[] {yesIcon, noIcon}, "D", true, false, this);
		addFormField(zaPraviloPrijenosFF, polozPredTemp.zaPraviloPrijenos, true, false);

		// The value is shown and reported, but it cannot be edited.
		zaPraviloPrijenosFF.setInputEnabled(false);

		zaPraviloPrijenosFF.setUserDefinedReportLongName("Sudjeluje u pravilima prijenosa");


		FormField ulaziProsjekFF;
		// Built from the same D/N arrays, icons and version check as zaPraviloPrijenos, but with
		// false where that field passes true. It is bound with the two-argument addFormField.
		if (GUIApplicationContext.getGuiVersion() == 1)
			ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ulaziProsjek",
				"Ulazi u prosjek", "", 2, values, displayValues, "D", false, this);
		else
		ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ulaziProsjek",
			"Ulazi u prosjek", "", 2, values, displayValues, new Icon[] {yesIcon, noIcon}, "D", false, false, this);
		addFormField(ulaziProsjekFF, polozPredTemp.ulaziProsjek);

		// Shown and reported, but it cannot be edited.
		ulaziProsjekFF.setInputEnabled(false);

		ulaziProsjekFF.setUserDefinedReportLongName("Ulazi u prosjek");

		FormField sifSmjerFF = new TextFormField(
			"F.sifSmjer",
			"Šira smjera", "", 2, this);
		addFormField(sifSmjerFF, polozPredTemp.smjer.sifSmjer,false, false);


		FormField nazivSmjeraFF = new TextFormField(
			"F.nazivSmjera",
			"Naziv smjera", "", 30, this);
		addFormField(nazivSmjeraFF, polozPredTemp.smjer.nazSmjer,false, false);

	}
	/**
	 * Runs on each grid load. After the cursor opens, it calls sumaSvihPodataka on the frame's
	 * "ukupniPodaciTemp" form, so that form's totals follow every reload of this list.
	 */
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		studOpciPodaci = (StudOpciPodaciForm)frame.getForm("studOpciPodaci");
		StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper)studOpciPodaci.getWrapper();

		// The exam table name comes from getTableSelectName, and both it and vIzbGrupa are joined
		// with Informix OUTER syntax. Only exam rows whose sifocjenausmeni appears in ocjena with
		// oznProlaz = 'D' match, and only upPred rows with sifStatUpPred 4 or 5. GROUP BY lists
		// every select position except 6 and 11, the two MAX aggregates. So a course with passing
		// exam rows on two dates yields one row with the later date and its highest
		// rbrElUstNastSlusa. Rows are sorted by that highest value, then by sifPred.
		dbcursor.openAndRelease(
			"SELECT _polozPredTemp.sifVU , _polozPredTemp.JMBAG , _polozPredTemp.paralelniStudij , _polozPredTemp.sifPred , vpred.nazPred , MAX(upPred.rbrElUstNastSlusa) , vpred.ECTSBod , _polozPredTemp.satiUkupno , _polozPredTemp.sifIzbGrupa , izbGrupa.nazIzbGrupa , MAX(ispit.datumIspit)datumIspit , _polozPredTemp.kratOcjena , _polozPredTemp.opisOcjena , _polozPredTemp.zaPraviloPrijenos , _polozPredTemp.ulaziProsjek , _polozPredTemp.sifSmjer , nazSmjer "
			+ "FROM _polozPredTemp , vpred , vsmjer , upPred , OUTER "+polozPredTemp.ispit.getTableSelectName()+" ispit , OUTER(vIzbGrupa izbGrupa) WHERE _polozPredTemp.sifPred = vpred.sifPred AND _polozPredTemp.JMBAG = ispit.JMBAG AND  vsmjer.sifSmjer = _polozPredTemp.sifSmjer AND  vsmjer.sifVU = _polozPredTemp.sifVU AND _polozPredTemp.sifPred = ispit.sifPred AND _polozPredTemp.sifPred = upPred.sifPred AND _polozPredTemp.sifVU = upPred.sifVU AND upPred.sifIzbGrupa = izbGrupa.sifIzbGrupa AND upPred.sifStatUpPred IN (4, 5) AND _polozPredTemp.sifVU = izbGrupa.sifVU AND ispit.sifocjenausmeni in (SELECT sifOcjena FROM ocjena WHERE oznProlaz = 'D') "
			+ "AND upPred.sifUpGod IN "
			+"(SELECT sifUpGod FROM upisGodine "
			 +" WHERE JMBAG = "+studOpciPodaciWrapper.upisGodine.JMBAG.getQuotedFormatted()+" AND sifVU = "+studOpciPodaciWrapper.upisGodine.sifVU.getQuotedFormatted()+" AND paralelniStudij = "+studOpciPodaciWrapper.upisGodine.paralelniStudij.getQuotedFormatted()+") "
			+ "GROUP BY 1, 2, 3, 4, 5, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17 "
			+"ORDER BY  6, _polozPredTemp.sifPred"
			,
			inputWrapperFields
		);

		((UkupniPodaciTempForm)getParentFrame().getForm("ukupniPodaciTemp")).sumaSvihPodataka();
	}
	protected boolean beforeUpdateGrid() {
		// Disables the check-area node again before each update, as the constructors do.
		disableCheckAreaNode("/polozPredTemp");
		StudOpciPodaciWrapper studOpciPodaciWrapper = (StudOpciPodaciWrapper)studOpciPodaci.getWrapper();
		try {
			// If the lock fails, the update is cancelled, the error is shown and false is returned
			// so the update does not go ahead.
			studOpciPodaciWrapper.lock();
		} catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		return true;
	}
	protected boolean isActionPermittedMD(String action) {
		// These three action labels are always refused; any other action is decided by GridForm.
		if (action.equals("Unesi (F8)")
		||	action.equals("Izmijeni (F9)")
		||	action.equals("Obriši (F3)")
		) {
			return false;
		}
		return super.isActionPermittedMD(action);
	}
}
