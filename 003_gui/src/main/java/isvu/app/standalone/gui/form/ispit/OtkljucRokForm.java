/*
 * Edits records of unlocked exam periods through one OtkljucRokWrapper. Its attach pattern joins
 * the period, subject, organisational unit, period type and external information system. The
 * constructor builds the wrapper, lays out the fields row by row, then adds them to the form.
 * Field-input hooks chain the lookups. The institution code in currentSifVU is the default, and
 * choosing a subject locks the institution field. Entering a date looks up the period type, checks
 * it with chkMozeEvidRok and proposes the next sequence number. Insert prefills today's date and
 * the database login, and isActionPermittedRoot limits delete and update.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.ispit.OtkljucRokWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OtkljucRokForm extends FreeForm {
	
	protected OtkljucRokWrapper otkljucRok;
	/**
	 * Institution code the form falls back to. It starts as the base institution and is replaced
	 * by the last typed code, or by the chosen subject's institution.
	 */
	private IntegerField currentSifVU = new IntegerField();
	
	public OtkljucRokForm(FormFrame frame) {
		super(frame);
		// Order matters: form fields are bound to wrapper fields, so the wrapper must exist before
		// setDefaultFormFields runs.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {

		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The joined nodes supply the shown names (nazOrgJed, nazPred, opisVrstaRok, nazivRIS).
		// The orgJed node is the one that beforeInsert switches off checking for.
		rwec.setAttachPattern("/otkljucRok/rok/pred/orgJed|/otkljucRok/rok/vrstaRok|/otkljucRok/restInfSustav");

		setWrapper(otkljucRok = new OtkljucRokWrapper(rwec));
		otkljucRok.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		String H_VU = "Visoko učilište";
		String H_NAZ = "Naziv";
		String H_SIF = "Šifra";
		String H_PRED = "Predmet";
		
		FormField sifVUFF = new TextFormField("F.sifVU",H_VU,"",6,this);
		addFormField(sifVUFF,otkljucRok.rok.pred.sifVU);
		sifVUFF.setDefaultToolTip(H_SIF);
		// Editable on input even though the code comes from the joined subject record, so the user
		// can pick the institution before the subject.
		sifVUFF.setInputEnabled(true); // unos vanjskog kljuca

		FormField nazVUFF = new TextFormField("F.nazVU","","",23,this);
		addFormField(nazVUFF,otkljucRok.rok.pred.orgJed.nazOrgJed);
		nazVUFF.setDefaultToolTip(H_NAZ);
		nazVUFF.setUserDefinedReportLongName(H_NAZ);
		simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField("F.sifPred",H_PRED,"",6,this);
		addFormField(sifPredFF,otkljucRok.sifPred);
		sifPredFF.setDefaultToolTip(H_SIF);

		FormField nazPredFF = new TextFormField("F.nazPred","","",23,this);
		addFormField(nazPredFF,otkljucRok.rok.pred.nazPred);
		nazPredFF.setDefaultToolTip(H_NAZ);
		simpleLayoutAddNewline();

		FormField datumRokFF = new TextFormField("F.datumRok","Datum roka","",7,this);
		addFormField(datumRokFF,otkljucRok.datumRok);

		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok","Vrsta roka","",2,this);
		addFormField(oznVrstaRokFF,otkljucRok.oznVrstaRok);
		// Never typed by the user; prikaziVrstuRoka fills it from the subject and date.
		oznVrstaRokFF.setInputEnabled(false);
		oznVrstaRokFF.setUpdateEnabled(false);
		oznVrstaRokFF.setDefaultToolTip("Oznaka");

		FormField opisVrstaRokFF = new TextFormField("F.opisVrstaRok","","",13,this);
		addFormField(opisVrstaRokFF,otkljucRok.rok.vrstaRok.opisVrstaRok);
		opisVrstaRokFF.setDefaultToolTip("Opis");
		simpleLayoutAddNewline();

		String[] values = { "D", "N" };
		String[] displayValues = { "DA", "NE" };
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");		
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");					
		
		// ############## Postoji pismeni po tipu GUI-ja #################
		if (GUIApplicationContext.getGuiVersion() == 1) {
			// GUI version 1 gets a text-only combo of width 2, and other versions get width 3 with
			// icons. Both store D/N and default to N.
			FormField oznPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPismeni", "Postoji pismeni", "", 2, values, displayValues, "N", false, this);
			addFormField(oznPismeniFF, otkljucRok.rok.oznPismeni);
			oznPismeniFF.setQueryEnabled(true);
		} else {

			FormField oznPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznPismeni", "Postoji pismeni", "", 3, values, displayValues, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
			addFormField(oznPismeniFF, otkljucRok.rok.oznPismeni);
			oznPismeniFF.setQueryEnabled(true);
			
		}// ############## Kraj postoji pismeni po tipu GUI-ja #################

		simpleLayoutAddNewline();

		FormField datumOtkljucFF = new TextFormField("F.datumOtkljuc","Datum otključavanja","",7,this);
		addFormField(datumOtkljucFF,otkljucRok.datumOtkljuc);
		// Filled with today's date in beforeInsert.
		datumOtkljucFF.setInputEnabled(false);
		datumOtkljucFF.setUpdateEnabled(false);

		FormField rbrOtkljucRokFF = new TextFormField("F.rbrOtkljucRok","Rbr. otključavanja roka","",3,this);
		addFormField(rbrOtkljucRokFF,otkljucRok.rbrOtkljucRok);
		// Filled by postaviRbrOtkljucRok once subject and date are known.
		rbrOtkljucRokFF.setInputEnabled(false);
		rbrOtkljucRokFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();

		FormField datumZakljucFF = new TextFormField("F.datumZakljuc","Datum zaključavanja","",7,this);
		addFormField(datumZakljucFF,otkljucRok.datumZakljuc);
		datumZakljucFF.setInputEnabled(false);
		datumZakljucFF.setUpdateEnabled(false);
		simpleLayoutAddNewline();

		FormField razlogOtkljucFF = new TextFormField("F.razlogOtkljuc","Razlog otključavanja","",30,this);
		addFormField(razlogOtkljucFF,otkljucRok.razlogOtkljuc);
		simpleLayoutAddNewline();

		FormField loginOtkljucFF = new TextFormField("F.loginOtkljuc","Korisnik koji je otključao rok","",7,this);
		addFormField(loginOtkljucFF,otkljucRok.loginOtkljuc);
		loginOtkljucFF.setInputEnabled(false);
		loginOtkljucFF.setUpdateEnabled(false);
		loginOtkljucFF.setDefaultToolTip("Korisničko ime");

		FormField imeOsobaOtkljuc = new TextFormField("F.imeOsobaOtkljuc","","",9,this);
		addFormField(imeOsobaOtkljuc,otkljucRok.imeOsobaOtkljuc);
		imeOsobaOtkljuc.setDefaultToolTip("Ime");
		imeOsobaOtkljuc.setUserDefinedReportLongName("Ime");		
		
		FormField prezOsobaOtkljuc = new TextFormField("F.prezOsobaOtkljuc","","",12,this);
		addFormField(prezOsobaOtkljuc,otkljucRok.prezOsobaOtkljuc);
		prezOsobaOtkljuc.setDefaultToolTip("Prezime");
		prezOsobaOtkljuc.setUserDefinedReportLongName("Prezime");
		simpleLayoutAddNewline();

		FormField sifRISFF = new TextFormField("F.sifRIS","Informacijski sustav koji je otključao rok","",7,this);
		addFormField(sifRISFF,otkljucRok.sifRIS);
		sifRISFF.setInputEnabled(false);
		sifRISFF.setUpdateEnabled(false);
		sifRISFF.setDefaultToolTip("Šifra informacijskog sustava");
		FormField nazivRISFF = new TextFormField("F.nazivRIS","","",22, this);
		addFormField(nazivRISFF, otkljucRok.restInfSustav.nazivRIS);
		nazivRISFF.setInputEnabled(false);
		nazivRISFF.setUpdateEnabled(false);
		nazivRISFF.setDefaultToolTip("Naziv informacijskog sustava");
		
	}

	/**
	 * Runs the stored procedure getDefLoginUser and puts the returned login into F.loginOtkljuc.
	 * On an SQL error it only shows the message, and the field keeps its previous value.
	 */
	private final void postaviLoginOtkljuc() {

		String upit = "EXECUTE PROCEDURE getDefLoginUser()";
		CharField login_name = new CharField();

		try {

			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {login_name});
			setValue(getFormField("F.loginOtkljuc"), login_name);

		} catch (SQLException e) {

			setMessage(e);
			return;

		}
	}

	/**
	 * Proposes the next unlock number for one subject and period date as MAX+1 over existing rows.
	 * For example, existing numbers 1 and 2 give 3. With no rows MAX is NULL, NULL+1 stays NULL,
	 * and the field is set to 1. Both values are pasted into the SQL text, so the caller runs this
	 * only when sifPred and datumRok are set.
	 */
	private final void postaviRbrOtkljucRok() {

		// rbrOtkljucRok = SELECT max(rbrOtkljucRok)+1 WHERE sifPred&datumRok
		// ako nema jos otkljucanih rokova, postavi jedinicu
		String upit = "SELECT MAX(rbrOtkljucRok) + 1 FROM otkljucRok" + 
								"   WHERE otkljucRok.sifPred = "	+ otkljucRok.sifPred.getQuotedFormatted() + 
								"     AND otkljucRok.datumRok = " + otkljucRok.datumRok.getQuotedFormatted();
		SmallintField rbrOtkljucRok = new SmallintField();

		try {

			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {rbrOtkljucRok});
			if (!rbrOtkljucRok.isNull())
				setValue(getFormField("F.rbrOtkljucRok"), rbrOtkljucRok);
			else
				setValue(getFormField("F.rbrOtkljucRok"), 1);

		} catch (SQLException e) {

			setMessage(e);
			return;

		}
	}

	/**
	 * Reads the type of the period for the current subject and date. The chkMozeEvidRok filter
	 * keeps only types for which the function returns 1. On a hit it shows the type and runs the
	 * wrapper's reference check on it before refreshing the form. With no row it clears the type,
	 * alerts and sends focus back to the date.
	 */
	private final void prikaziVrstuRoka() {

		RokWrapper rokWrapper = new RokWrapper();
		String upit = "SELECT rok.oznVrstaRok FROM " + rokWrapper.getTableSelectName() + " rok " +
						" WHERE rok.sifPred = " + otkljucRok.sifPred.getQuotedFormatted() + " AND rok.datumRok = " + otkljucRok.datumRok.getQuotedFormatted() + 
						" AND chkMozeEvidRok (rok.oznvrstaRok) = 1";

		CharField oznVrstaRok = new CharField();

		try {

			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {oznVrstaRok});
		
		} catch (SQLException e) {

			setMessage(e);
			return;

		}

		if (!oznVrstaRok.isNull()) {
			
			setValue(getFormField("F.oznVrstaRok"), oznVrstaRok.getValue());
			
			try {
				
				otkljucRok.checkRefInt(otkljucRok.oznVrstaRok);
			
			} catch (SQLException e) {

				setMessage(e);
				return;

			}
			
			wrapperToForm();
		} else {
			// Reached both when no period exists on that date and when the period's type is
			// filtered out, yet the alert names only the first case.
			makniVrstuRoka();
			setMessage("Za predmet ne postoji rok na zadani datum!", Message.ALERT);
			moveFocus(getFormField("F.datumRok"));
		}
	}

	/**	Pomocna funkcija koja brise vrstu roka iz wrappera i osvjezava formu. */
	private final void makniVrstuRoka() {
		
		// The type is nulled first and the reference check is then re-run on the empty value, so
		// that wrapperToForm shows the cleared state.
		otkljucRok.oznVrstaRok.setNull();
		
		try {
			
			otkljucRok.checkRefInt(otkljucRok.oznVrstaRok);
		
		} catch (SQLException e) {

			setMessage(e);
			return;

		}

		wrapperToForm();
		
	}

	/* Na pocetku stoji da je currentSifVU temeljna ustanova. Kasnije, ova se postavlja na vrijednost
	 * poslijednjeg upisanog sifVU.	
	 */	
	
	private final void postaviDefaultCurrentVU() {
		
		currentSifVU.setValue(Globals.temUstanova.sifOrgJed.getValue());
	}
	
	private final void prikaziCurrentVU() {
		
		// Copies the remembered institution back into the joined sifVU, so the institution is kept
		// when other fields are cleared.
		otkljucRok.rok.pred.sifVU.setValue(currentSifVU.getValue());
		wrapperToForm();
		
	}

	@Override
	public void beforeQuery() {
		
		// Query mode starts from the base institution's name and code, with focus on the subject.
		setValue(getFormField("F.nazVU"),Globals.temUstanova.nazOrgJed);
		postaviDefaultCurrentVU();
		prikaziCurrentVU();
		moveFocus(getFormField("F.sifPred"));
		
	}
	
	@Override
	public void beforeInsert() {
		// Checking of the orgJed node stays off while the defaults below are written. The SQL
		// helpers catch their own errors, so the node is switched back on even when a lookup
		// fails.
		disableCheckAreaNode("/otkljucRok/rok/pred/orgJed");
		setValue(getFormField("F.datumOtkljuc"),DateField.getToday());
		postaviLoginOtkljuc();
		// Reuses the query defaults for institution and focus after the insert-only values are
		// set.
		beforeQuery();
		wrapperToForm();
		enableCheckAreaNode("/otkljucRok/rok/pred/orgJed");

	}

	/**
	 * Entering an empty institution field resets it to the base institution, not to the last typed
	 * code.
	 */
	public void beforeFieldInput() {

		if (isFocusedField("F.sifVU")) {
			
			if (otkljucRok.rok.pred.sifVU.isNull()) {
				
				postaviDefaultCurrentVU();
				prikaziCurrentVU();
				
			}
		}

	}

	/** Ovisno o vrsti roka iz wrappera, provjeri dal rok zaista pripada jednoj od dozvoljenih vrsta roka
	 *  za koje je dozvoljeno otkljucavanje iz studomata. Vrsta prihvatljivih rokova odredjuje se preko
	 *  chkMozeEvidRok (...), koji u slucaju da pripada, vraca 1, inace 0
	 */
	
	private boolean provjeriMozeOtkljuc() {

		// Asks chkMozeEvidRok about the wrapper's current type and treats any nonzero result as
		// allowed. A database error returns false, so the caller takes the same branch as for a
		// refused type.
		SmallintField wf_zaStudomat = new SmallintField();

		try {

			String ex = "SELECT chkMozeEvidRok (oznvrstaRok) FROM vrstaRok " +
							"   WHERE oznVrstaRok = " + otkljucRok.oznVrstaRok.getQuotedFormatted();
			DbStatement.executeSelectIntoAndRelease(ex, new WrapperField[]{wf_zaStudomat});
			if (wf_zaStudomat.getIntValue() != 0 )
				return true;
			else
				return false;

		} catch (SQLException e) {

			setMessage(e);
			return false;

		}
	}

	/**
	 * Each branch reacts to the field just left. Unless a reference check fails and returns early,
	 * the final wrapperToForm always refreshes the form.
	 */
	public void afterFieldInput() {

		if (isFocusedField("F.sifVU")) {
			
			// Remembers the typed institution so later resets restore it instead of the base one.
			currentSifVU.setValue(otkljucRok.rok.pred.sifVU.getValue());
			prikaziCurrentVU();
			
		}
		
		if (isFocusedField("F.sifPred")) {
			
			// Clearing the subject unlocks the institution field. Any date is cleared together
			// with the derived type, because both depended on the old subject.
			if (otkljucRok.sifPred.isNull()) {
				
				setFocusEnabled("F.sifVU",true);
				prikaziCurrentVU();
				
				if(!otkljucRok.datumRok.isNull()) {
						otkljucRok.datumRok.setNull();
						makniVrstuRoka();
						moveFocus(getFormField("F.sifPred"));
				}
				
			} else {
				
				// A chosen subject fixes the institution: its code becomes current and the field
				// is locked so it cannot contradict the subject.
				currentSifVU.setValue(otkljucRok.rok.pred.sifVU.getValue());
				setFocusEnabled("F.sifVU",false);
				moveFocus(getFormField("F.datumRok"));
				
			}
			
		}

		if (isFocusedField("F.datumRok")) {
			
			// Only an empty date does work here. A date with no subject falls through to the final
			// refresh.
			if (otkljucRok.datumRok.isNull() || otkljucRok.sifPred.isNull()) {
				
				if (otkljucRok.datumRok.isNull()) {
					
					makniVrstuRoka();
					prikaziCurrentVU();

					try {
						otkljucRok.checkRefInt(otkljucRok.sifPred);
					} catch (SQLException e) {
						setMessage(e);
						return;
					}

					wrapperToForm();

					if (otkljucRok.sifPred.isNull()) {
						moveFocus(getFormField("F.sifPred"));
					}
				}
				
			} else {
				
				// Lookup order is type, then permission, then sequence number. The permission
				// check runs even when no type was found.
				prikaziVrstuRoka();
				
				if (provjeriMozeOtkljuc()) {
					
					postaviRbrOtkljucRok();
				
				// Focus jumps to the reason only when unlocking is allowed and a type was actually
				// found.
				if (!otkljucRok.oznVrstaRok.isNull())
					moveFocus(getFormField("F.razlogOtkljuc"));
				} else {
					
					setMessage("Rok pripada vrsti roka za koju nije dozvoljeno otključavanje", Message.ALERT);
					moveFocus("F.datumRok");
					
				}
			}
		}
		
		if (isFocusedField("F.razlogOtkljuc")) {
			
			// An empty reason restores the institution and re-runs the reference check on the
			// subject.
			if (otkljucRok.razlogOtkljuc.isNull()) {
				
				prikaziCurrentVU();

				try {
					otkljucRok.checkRefInt(otkljucRok.sifPred);
				} catch (SQLException e) {
					setMessage(e);
					return;
				}
				
			}
		}
		
		wrapperToForm();
	}


	/**
	 * Brisanje nije dozvoljeno dok lista otkljucanih ispita sadrzi podatke, a izmjena nakon zakljucavanja roka.
	 */
	
	@Override
	protected boolean isActionPermittedRoot(String action) {
		
		// Actions are matched by their visible label, shortcut text included. Any other label goes
		// straight to the superclass rules.
		if (action.equals("Obriši (F3)")) {
			
			// Delete is refused while the otkljucRokIspitLista form on the same frame is in data
			// state. That form is cast to ClassicForm.
			if (((ClassicForm) frame.getForm("otkljucRokIspitLista")).getFsa().isDataState()) {
				
				return false;
			}
			
		} else if (action.equals("Izmijeni (F9)")) {
			
			// Update is refused once a lock date exists.
			if (!otkljucRok.datumZakljuc.isNull())
				return false;
			
		}
		
		return super.isActionPermittedRoot(action);
	}
	
}
