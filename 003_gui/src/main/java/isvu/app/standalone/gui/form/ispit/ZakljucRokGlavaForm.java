/*
 * Lists the closing exam periods of a subject and keeps each one's header data together with a
 * table of counts: registered, absent from the written part, eligible for the oral, passed and
 * printed, each split into regular, before the committee and total. The constructors must first
 * build the wrapper (setDefaultWrapper), then bind the fields to it (setDefaultFormFields), then
 * lay them out (addToForm). dbModel is shared by the first two steps: it decides whether only
 * locked periods are listed and whether the lock flag can be edited. At run time, beforeQuery
 * fills in the current institution, afterMove refreshes the enclosing master-detail frame, and
 * beforeDeleteCheck asks for confirmation when exams exist for the period.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.FormLabel;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.frame.ispit.ZakljucRokMDFrame;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.ispit.IspitWrapper;
import isvu.db.wrapper.ispit.ZakljucRokGlavaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Forma za maskiranje podataka o zaključnim rokovima iz rowWrappera predmeta
 * sa detailima
 * 
 */
public class ZakljucRokGlavaForm extends FreeForm {

	/**
	 * Koriste se za određivanje koje će dijelove forme maskirati u zavisnosti
	 * od vrste korisnika. Vrijednost konstante je, ustvari, vrijednost koja se
	 * upisuje u atribut dbModel, a određuje koji dio forme treba maskirati.
	 */
	public static final String STUDENTSKA = "studentska";
	/**
	 * The shown code only compares dbModel with STUDENTSKA and PDS, so ZAVODSKA, ISVUADMIN and any
	 * other value all get the base period filter and an editable lock flag.
	 */
	public static final String ZAVODSKA = "zavodska";
	public static final String ISVUADMIN = "isvuadmin";
	public static final String PDS = "pds";

	// Koristi se za definiranje tipa korisnika koji radi sa formom, tj. koji je
	// korisnik prijavljen na aplikaciju. Ta vrijednost se koristi za definiranje
	// koji dio forme treba maskirati, ovisno o tipu korisnika.
	protected String dbModel = STUDENTSKA;
	
	
	/**
	 * Wrapper zaključnog roka
	 */
	protected ZakljucRokGlavaWrapper rok;

	/**
	 * Konstruktor
	 * 
	 * @param frame
	 */
	public ZakljucRokGlavaForm(FormFrame frame, String dbModel) {
		super(frame);
		// dbModel has to be assigned before setDefaultWrapper, because that method reads it to
		// build the WHERE part. A null value here would throw NullPointerException at the first
		// equals call there.
		this.dbModel = dbModel;
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Konstruktor
	 * 
	 * @param frame
	 */
	public ZakljucRokGlavaForm(FormFrame frame) {
		// This constructor leaves dbModel at its initial STUDENTSKA, so the form gets the stricter
		// filter (locked periods only) and a read-only lock flag.
		super(frame);

		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Postavljanje rowWrappera
	 */
	public void setDefaultWrapper() {

		// The attach pattern lists the head table and two joined paths, separated by '|'. The
		// field bindings below reach through these paths, for example
		// rok.pred.orgJed.genOrgJed.nazOrgJed and rok.vrstaRok.opisVrstaRok.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec
				.setAttachPattern("/zakljucRokGlava|/zakljucRokGlava/pred/orgJed/genOrgJed|/zakljucRokGlava/vrstaRok");

		// The same wrapper instance serves as the form's generic wrapper and as the typed rok
		// reference, which the field bindings, the ordering and the delete check all read from.
		this.setWrapper(this.rok = new ZakljucRokGlavaWrapper(rwec));

		// isključuju se rokovi vrste 'N' i 'P'
		String predefinedWherePart = " --table--.oznVrstaRok NOT IN ('N', 'P') ";
		
		// For STUDENTSKA or PDS the fixed condition becomes " --table--.oznVrstaRok NOT IN ('N',
		// 'P')  AND --table--.oznZakljuc = 'D'", so only locked periods are listed. Every other
		// model sees locked and unlocked periods alike.
		if ( dbModel.equals(STUDENTSKA) || dbModel.equals(PDS) ) {
			predefinedWherePart += " AND --table--.oznZakljuc = 'D'";
		}

		this.rok.getQBEManager().setPredefinedWherePart(predefinedWherePart);

		// The newest period comes first; periods on the same date are ordered by ascending subject
		// code.
		this.rok.setOrderBy(new WrapperField[] {
			this.rok.datumRok, this.rok.sifPred},
		new String[] { "DESC", "ASC"});
	}	

	/**
	 * Metoda za postavljanje komponenta za unos podataka na formi
	 */
	public void setDefaultFormFields() {

		// visoko učilište
		FormField sifVU = new TextFormField("F.sifVU",
				"Visoko učilište", "", 6, this);
		// The "F.*" names are the keys that beforeQuery passes to getFormField, so renaming a
		// field here also requires changing it there.
		this.addFormField(sifVU, rok.pred.sifVU);

		sifVU.setDefaultToolTip("Šifra visokog učilišta");
		
		FormField nazVU = new TextFormField("F.nazVU",
				"", "", 40, this);
		this.addFormField(nazVU, rok.pred.orgJed.nazOrgJed);

		nazVU.setDefaultToolTip("Naziv visokog učilišta");
		nazVU.setUserDefinedReportLongName("Naziv");
		
		FormField orgJedNazGenOrgJedFF = new TextFormField(
				"F.orgJedNazGenOrgJed", "", "", 19, this);
		addFormField(orgJedNazGenOrgJedFF,
				this.rok.pred.orgJed.genOrgJed.nazOrgJed);

		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

		simpleLayoutAddNewline();
		
		// predmet
		FormField sifPredFF = new TextFormField("F.sifPred",
				"Predmet", "", 6, this);
		this.addFormField(sifPredFF, this.rok.sifPred);

		sifPredFF.setDefaultToolTip("Šifra predmeta");
		sifPredFF.setUserDefinedReportLongName("Šifra predmeta");

		FormField predNazPredFF = new TextFormField("F.predNazPred",
				"", "", 49, this);
		this.addFormField(predNazPredFF,
				this.rok.pred.nazPred);

		predNazPredFF.setDefaultToolTip("Naziv predmeta");

		FormField predKratPredFF = new TextFormField("F.predKratPred",
				"", "", 10, this);
		this.addFormField(predKratPredFF, this.rok.pred.kratPred);

		predKratPredFF.setDefaultToolTip("Kratica predmeta");		
		
		simpleLayoutAddNewline();

		// datum roka
		FormField datumRokFF = new TextFormField("F.datumRok",
				"Datum roka", "", 7, this);
		this.addFormField(datumRokFF,
				this.rok.datumRok);

		datumRokFF.setUserDefinedReportLongName("Datum roka");
		simpleLayoutAddSpaces( -1 );
		
		// vrsta roka
		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok",
				"Vrsta roka", "", 2, this);
		this.addFormField(oznVrstaRokFF,
				this.rok.oznVrstaRok);

		oznVrstaRokFF.setDefaultToolTip("Oznaka");		
		oznVrstaRokFF.setUserDefinedReportLongName("Vrsta roka");

		FormField opisVrstaRokFF = new TextFormField("F.opisVrstaRok",
				"", "", 15, this);
		this.addFormField(opisVrstaRokFF,
				this.rok.vrstaRok.opisVrstaRok);

		opisVrstaRokFF.setDefaultToolTip("Opis");		
		opisVrstaRokFF.setUserDefinedReportLongName("Vrsta roka");
		
		String[] realValues = { "D", "N" };
		String[] displayValues = { "Da", "Ne" };

		FormField oznPismeniFF;
		// Both branches map "D" to "Da" and "N" to "Ne" by array position and default to "D". The
		// GUI version 2 branch adds an icon per value and uses width 3 instead of 2.
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-error-round.png");

			oznPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPismeni", "Rok ima pismeni dio", "", 3,
					realValues, displayValues, new Icon[] { yesIcon, noIcon },
					"D", false, false, this); // realShouldBeInteger
		} else {
			oznPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznPismeni", "Rok ima pismeni dio", "", 2,
					realValues, displayValues, "D", false, this); // realShouldBeInteger
		}
		this.addFormField(oznPismeniFF, this.rok.oznPismeni);
		
		oznPismeniFF.setUserDefinedReportLongName("Rok ima pismeni dio");

		// Same value lists as the written-part flag, but a new period defaults to not locked
		// ("N").
		FormField oznZakljucFF;
		if (GUIApplicationContext.getGuiVersion() == 2) {
			ImageIcon yesIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon = GUIApplicationContext
					.getSystemIcon("tango/status/dialog-error-round.png");

			oznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljuc", "Rok zaključan", "", 3,
					realValues, displayValues, new Icon[] { yesIcon, noIcon },
					"N", false, false, this); // realShouldBeInteger
		} else {
			oznZakljucFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznZakljuc", "Rok zaključan", "", 2,
					realValues, displayValues, "N", false, this); // realShouldBeInteger
		}
		this.addFormField(oznZakljucFF, this.rok.oznZakljuc);
		
		oznZakljucFF.setUserDefinedReportLongName("Rok zaključan");
		
		// Only the student-office model is prevented from changing the lock flag; the other models
		// can update it.
		if (dbModel.equals(STUDENTSKA))
			oznZakljucFF.setUpdateEnabled(false);
		
		simpleLayoutAddNewline(4);
		
		// panel za prijavljene/oslobođene ispite		
		JLabel labela1 = new FormLabel ("Regularan ispit");
		JLabel labela2 = new FormLabel ("Pred povjerenstvom");
		JLabel labela3 = new FormLabel ("Ukupno");
		this.addFormLabel(labela1,5,14, 8 , 1);
		this.addFormLabel(labela2,5,22, 10 , 1);
		this.addFormLabel(labela3,5,34, 10 , 1);
		this.addGraphicLine(6, 15,25);
		
		// Each count row fills three columns under the labels above: regular, before the committee
		// and total.
		FormField prijaviloRegFF = new TextFormField("F.prijaviloReg","Prijavilo    ","",4,this); 
		this.addFormField(prijaviloRegFF, this.rok.prijaviloReg);
		
		FormField prijaviloPovFF = new TextFormField("F.prijaviloPov","        ","",4,this); 
		this.addFormField(prijaviloPovFF, this.rok.prijaviloPov);
		// In this statistics block, every field switches querying off except prijaviloReg (left at
		// its default) and prijaviloUk (explicitly enabled). Only the registered counts can
		// therefore serve as search criteria.
		prijaviloPovFF.setQueryEnabled(false);
		
		FormField prijaviloUkFF = new TextFormField("F.prijaviloUk","        ","",4,this); 
		this.addFormField(prijaviloUkFF, this.rok.prijaviloUk);	
		prijaviloUkFF.setQueryEnabled(true);
		simpleLayoutAddNewline();
		
		FormField nijePristPismRegFF = new TextFormField("F.nijePristPismReg","Nije pristupilo pismenom    ","",4,this); 
		this.addFormField(nijePristPismRegFF, this.rok.nijePristPismReg);
		nijePristPismRegFF.setQueryEnabled(false);
		
		FormField nijePristPismPovFF = new TextFormField("F.nijePristPismPov","        ","",4,this); 
		this.addFormField(nijePristPismPovFF, this.rok.nijePristPismPov);
		nijePristPismPovFF.setQueryEnabled(false);
		
		FormField nijePristPismUkFF = new TextFormField("F.nijePristPismUk","        ","",4,this); 
		this.addFormField(nijePristPismUkFF, this.rok.nijePristPismUk);
		nijePristPismUkFF.setQueryEnabled(false);
	
		// This row's fourth field holds a single exempted-from-written count, with no
		// regular/committee split.
		FormField oslobPismeniFF = new TextFormField("F.OslobPismeniUk","Oslobođeno pismenog:","",4,this); 
		this.addFormField(oslobPismeniFF, this.rok.oslobPismeni);
		oslobPismeniFF.setQueryEnabled(false);
		simpleLayoutAddNewline();
		
		FormField zaUsmeniRegFF = new TextFormField("F.zaUsmeniReg","Za usmeni    ","",4,this); 
		this.addFormField(zaUsmeniRegFF, this.rok.zaUsmeniReg);
		zaUsmeniRegFF.setQueryEnabled(false);
		
		FormField zaUsmeniPovFF = new TextFormField("F.zaUsmeniPov","        ","",4,this); 
		this.addFormField(zaUsmeniPovFF, this.rok.zaUsmeniPov);
		zaUsmeniPovFF.setQueryEnabled(false);
		
		FormField zaUsmeniUkFF = new TextFormField("F.zaUsmeniUk","        ","",4,this); 
		this.addFormField(zaUsmeniUkFF, this.rok.zaUsmeniUk);
		zaUsmeniUkFF.setQueryEnabled(false);
		
		FormField oslobUsmeniFF = new TextFormField("F.oslobUsmeni","Oslobođeno usmenog:","",4,this); 
		this.addFormField(oslobUsmeniFF, this.rok.oslobUsmeni);
		oslobUsmeniFF.setQueryEnabled(false);
		simpleLayoutAddNewline();
		
		FormField poloziloRegFF = new TextFormField("F.poloziloReg","Položilo ispit    ","",4,this); 
		this.addFormField(poloziloRegFF, this.rok.poloziloReg);
		poloziloRegFF.setQueryEnabled(false);
		
		FormField poloziloPovFF = new TextFormField("F.poloziloPov","        ","",4,this); 
		this.addFormField(poloziloPovFF, this.rok.poloziloPov);
		poloziloPovFF.setQueryEnabled(false);
		
		FormField poloziloUkFF = new TextFormField("F.poloziloUk","        ","",4,this); 
		this.addFormField(poloziloUkFF, this.rok.poloziloUk);	
		poloziloUkFF.setQueryEnabled(false);
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		
		FormField otisnutiRegFF = new TextFormField("F.otisnutiReg","Otisnuti prijavnica    ","",4,this); 
		this.addFormField(otisnutiRegFF, this.rok.otisnutiReg);
		otisnutiRegFF.setQueryEnabled(false);
		
		// The "+" and "=" labels present the total as the sum of the two columns beside it. The
		// form itself does not compute it; the value comes from the bound rok.otisnutiUk field.
		FormField otisnutiPovFF = new TextFormField("F.otisnutiPov","    +   ","",4,this); 
		this.addFormField(otisnutiPovFF, this.rok.otisnutiPov);
		otisnutiPovFF.setQueryEnabled(false);
		
		FormField otisnutiUkFF = new TextFormField("F.otisnutiUk","    =   ","(prema postavljenim parametrima)",4,this); 
		this.addFormField(otisnutiUkFF, this.rok.otisnutiUk);	
		otisnutiUkFF.setQueryEnabled(false);
	}

	/**
	 * Prije upita postavlja podatke o visokom učilištu i fokus na predmet
	 */
	@Override
	public void beforeQuery() {

		// In query mode the institution fields are pre-filled from Globals.temUstanova, so the
		// user only needs to enter the subject, which receives the focus.
		setValue(this.getFormField("F.sifVU"),
				Globals.temUstanova.sifOrgJed);
		setValue(this.getFormField("F.nazVU"),
				Globals.temUstanova.nazOrgJed);
		
		setValue(this.getFormField("F.orgJedNazGenOrgJed"),
				Globals.temUstanova.genOrgJed.nazOrgJed);
		this.moveFocus(this.getFormField("F.sifPred"));
	}
	
	
	/**
	 * Nakon pomicanja po zapisima osvježava okvir forme
	 */	
	@Override
	protected void afterMove() {

		//
		// u query modu se ne radi nista 
		//
		if (this.getFsa().isDataState()) {
			((ZakljucRokMDFrame)this.frame).azurirajZakljucRokGlavaForm();
		}
	}
		
	/**
	 * Metoda koja vraća boolean <code>true</code> ako je zadana akcija na
	 * razini ovog sloja dozvoljena.
	 */
	@Override
	protected boolean isActionPermittedRoot(String action) {
		// na cijelom rokovniku NEMA obrisati, izmjeniti i unijeti
		if (action.equals("Izmijeni (F9)")) {
			return false;
			
		} else if (action.equals("Obriši (F3)")) {
			return false;
			
		} else if (action.equals("Unesi (F8)")) {
			return false;
		}
		
		return super.isActionPermittedRoot(action);
	}
	
	/**
	 * <code>confirmInsert</code> - potvrđuje unos, sprema ga u bazu i
	 * prebacuje formu u prikaz podataka.
	 * 
	 * @param byUser
	 *            <code>boolean</code>
	 */
	@Override
	public void confirmInsert(boolean byUser) {

		// The commit is attempted only if both the post-insert check and the pre-commit step
		// succeed. If the pre-commit step fails, afterInsertPreCommitFailed handles it and nothing
		// is written.
		if (this.defaultAfterInsertCheck()) {
			if (this.defaultAfterInsertPreCommit()) {
				try {
					commitWork();
				} catch (SQLException e) {
					// On a database error the form reports the exception, moves the focus back to
					// the first field, restores the cursor and returns. It stays in insert mode,
					// so the user can correct the data and retry.
					this.setMessage(e);
					focusToFirstField();
					frame.setDefaultCursor();
					return;
				}

				// After a successful insert the form holds just the new record, so position and
				// maximum are both 1.
				counter.setPos(1);
				counter.setMax(1);

				this.setNavigation(1, 1);

				fsa.setState(FSA.DATA);
				this.setMessage("Zapis je upisan u tablicu.");
				this.maskForView();
				this.refresh();
				// Copying the record into the QBE strings and saving them makes the new record the
				// anchor that the master-detail frame uses for its detail forms.
				this.formToQbeStrings(); // moramo jer je anchor
				this.wrapper.saveMFQbeStrings();
				this.frame.permitClosing();
				this.fireFormEvent(1, 1202, -2);

				this.focusToFirstField();

				this.defaultAfterInsertPostCommit();

			} else {
				this.afterInsertPreCommitFailed();
			}
		}
	}
	
	/**
	 * Nakon uspješnog unosa pokreće unos na listi zaključnog roka
	 */
	@Override
	public void afterInsertPostCommit() {
		
		// After the header is inserted, the detail list named "zakljucRokLista" starts its own
		// insert and receives the focus on its F.oznOsoba field. The frame must contain a GridForm
		// under that name, or the cast fails.
		frame.getForm("zakljucRokLista").executeAction("Unesi (F8)");
		
		this.moveFocus(((GridForm)frame.getForm("zakljucRokLista")).getFormField("F.oznOsoba"));
	}
	

	
	/**
	 * Prije brisanja provjerava postoje li ispiti za rok i traži potvrdu
	 * korisnika ako postoje.
	 */
	@Override
	protected boolean beforeDeleteCheck() {

		// Exams are counted by the period's key (subject code, period date and period type), each
		// value quoted by getQuotedFormatted.
		IspitWrapper ispitWrapper = new IspitWrapper();
		
		String upit = "SELECT COUNT(*) FROM "
			+ ispitWrapper.getTableSelectName() + " ispit"
			
			+ " WHERE sifPred = "
			+ this.rok.sifPred.getQuotedFormatted()
			
			+ "   AND datumRok = "
			+ this.rok.datumRok.getQuotedFormatted()
			
			+ "   AND oznVrstaRok = "
			+ this.rok.oznVrstaRok.getQuotedFormatted();

		IntegerField count = new IntegerField();

		try {
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });

			// A count of zero or less allows the delete without asking. Any positive count, for
			// example 3, opens the confirmation dialog, and cancelling it blocks the delete.
			if (count.getIntValue() <= 0) return true;
			
			if (!MessageDialog
				.askConfirm(
						this,  
						"Izbrisat će se sve dozvole za prikazani predmet!!! " +
						"\nŽelite li nastaviti s brisanjem ? ",
						"Potvrda brisanja")) {
				return false;
			}
			
			return true;

		} catch (SQLException e) {
			// A failed count query is reported and blocks the delete rather than letting it go
			// ahead unchecked.
			this.setMessage(e);
			return false;
		}
	}


}
