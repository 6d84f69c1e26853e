/*
 * Shows and edits the students excused from the written ("P") or oral ("U") part of a subject's
 * exam, as grid rows bound to an OslobDioIspit2Wrapper joined with the student, subject and parent
 * head record. beforeUpdateRow and beforeInsertRow store the row's activation and deactivation
 * dates in two snapshot fields, and afterUpdateRowCheck reads both snapshots being null as a new
 * row. For new rows, stored procedures handle grades and schedules inside the excusal interval.
 * For edited written excusals, oral schedules that fall out of the interval need the user's
 * confirmation, as does deleting a written excusal that has oral schedules. Insert and grid update
 * first lock the parent head record from the frame's "oslobDioIspitGlava" form.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamVUWrapper;
import isvu.db.wrapper.ispit.OslobDioIspit2Wrapper;

import java.sql.SQLException;

/**
 * Lista studenata oslobođenih od dijela ispita (pismenog ili usmenog).
 */
public class OslobDioIspit2ListaForm extends GridForm {

	/**
	 * Created in setDefaultWrapper; every form field and every query below reads values from this
	 * wrapper or its joined studVU.stud members.
	 */
	protected OslobDioIspit2Wrapper oslobDioIspit;

	/**
	 * Datum aktiviranja oslobađanja od dijela ispita prije aktualne promjene.
	 */
	DateField oldDatumAktiviranja = new DateField();
	
	/**
	 * Datum deaktiviranja oslobađanja od dijela ispita prije aktualne promjene.
	 */
	DateField oldDatumDeaktiviranja = new DateField();
	
	/**
	 * Konstruktor
	 * @param frame okvir forme.
	 */
	public OslobDioIspit2ListaForm(FormFrame frame) {
		super(frame);
		// Must run before setDefaultFormFields, which binds each field to members of the wrapper
		// created here.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		checkAreaTreeInit();
		// The disabled node is the head path that setDefaultWrapper also attaches.
		disableCheckAreaNode("/oslobDioIspit2/oslobDioIspitGlava");
	}

	/**
	 * Postavlja wrapper forme, redoslijed sortiranja i polja za dohvat.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The pattern joins three related rows, separated by "|": the student through studVU, the
		// head record and the subject.
		rwec.setAttachPattern(
				"/oslobDioIspit2/studVU/stud|/oslobDioIspit2/oslobDioIspitGlava|/oslobDioIspit2/pred"
				);
		setWrapper(oslobDioIspit = new OslobDioIspit2Wrapper(rwec));
		// The two arrays pair by index, so rows sort by surname and then first name, both
		// ascending.
		oslobDioIspit.setOrderBy(
			new WrapperField[]{oslobDioIspit.studVU.stud.prezStud, oslobDioIspit.studVU.stud.imeStud}, 
			new String[] {"ASC", "ASC"}
		);
		oslobDioIspit.setDefaultOrderBy();
		// The three student columns come from joined rows, so they are listed next to the wrapper
		// itself.
		setFetchFields(new Object[] {oslobDioIspit, oslobDioIspit.studVU.mbrStudStari,
				oslobDioIspit.studVU.stud.imeStud, oslobDioIspit.studVU.stud.prezStud});
	}

	/**
	 * Postavljanje polja forme.
	 */
	public void setDefaultFormFields() {
			FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4, this);
			addFormField(sifPredFF, oslobDioIspit.sifPred, false, true);

		// Formiranje polja za unos.
		
			FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "",
					4, this);
			addFormField(akGodinaFF, oslobDioIspit.akGodina, false, true);

			// Bound to the institution code; its label is empty.
			FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
			addFormField(sifVUFF, oslobDioIspit.sifVU, false, true);

			FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
			addFormField(JMBAGFF, oslobDioIspit.JMBAG, true, true);

			FormField mbrStudStariFF = new TextFormField("F.mbrStudStari", "Lokalni mbr.", "", 10,
					this);
			addFormField(mbrStudStariFF, oslobDioIspit.studVU.mbrStudStari, false, false);

			FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 10, this);
			addFormField(imeStudFF, oslobDioIspit.studVU.stud.imeStud, true, true);

			FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 10,
					this);
			addFormField(prezStudFF, oslobDioIspit.studVU.stud.prezStud, true, true);

			// values and displayValues pair by index; "P" is the default and is the value the
			// checks below test for a written excusal.
			String[] values = {"P", "U"};
			String[] displayValues = {"Pismenog", "Usmenog"};
			FormField oznVrOslobFF = ComboBoxFormFieldFactory.createComboBoxFormField(
					"F.oznVrOslob", "Oslobođen od", "",
					2, values, displayValues, "P", false, this
				);
			addFormField(oznVrOslobFF, oslobDioIspit.oznVrOslob, true, true);

			// sifOcjena is not typed by the user; afterUpdateRowCheck fills it from the grade
			// abbreviation through vratiECTSOcjenu.
			FormField sifOcjenaFF = new TextFormField("F.sifOcjena", "Ocjena",
					"", 3, this);
			addFormField(sifOcjenaFF, oslobDioIspit.sifOcjena, false, true);

			FormField kratOcjenaZaVUFF = new TextFormField("F.kratOcjenaZaVU", 
				"Ocjena",
				"", 3, this
			);
			addFormField(kratOcjenaZaVUFF, oslobDioIspit.kratOcjenaZaVU, true, true);
			// Query, input and update are all switched on for the grade abbreviation, the field
			// the user actually edits.
			kratOcjenaZaVUFF.setQueryEnabled(true);
			kratOcjenaZaVUFF.setInputEnabled(true);
			kratOcjenaZaVUFF.setUpdateEnabled(true);

			FormField datumAktiviranjaFF = new TextFormField("F.datumAktiviranja",
					"Datum aktiviranja", "", 7, this);
			addFormField(datumAktiviranjaFF, oslobDioIspit.datumAktiviranja, true, true);
			
			FormField datumDeaktiviranjaFF = new TextFormField("F.datumDeaktiviranja",
					"Datum deaktiviranja", "", 7, this);
			addFormField(datumDeaktiviranjaFF, oslobDioIspit.datumDeaktiviranja, true, true);
		// Runs last, after all fixed fields exist; it sets the fetch fields again and adds or
		// removes the two optional columns.
		addOrRemoveFields();
	}

	@Override
	protected void beforeUpdateRow() {
		// Keeps the dates as they were before the edit so afterUpdateRowCheck can compare the old
		// interval with the new one.
		oldDatumAktiviranja.setValue(oslobDioIspit.datumAktiviranja.getValue());
		oldDatumDeaktiviranja.setValue(oslobDioIspit.datumDeaktiviranja.getValue());
		return;
	}
	
	@Override
	protected void beforeInsertRow() {
		// A new row starts active from today.
		getFormField("F.datumAktiviranja").getWrapperField().setValue(DateField.getToday());
		// Null snapshots send afterUpdateRowCheck, reached through afterInsertRowCheck, into its
		// new-row branch.
		oldDatumAktiviranja.setNull();
		oldDatumDeaktiviranja.setNull();
		return;
	}
	
	@Override
	protected boolean afterUpdateRowCheck()
	{
		// The grade abbreviation is required; an empty one stops the save and puts focus on it.
		if (getFormField("F.kratOcjenaZaVU").getWrapperField().isNull()) {
			setMessage("Podatak se mora unijeti!", Message.ALERT);
			moveFocus(getFormField("F.kratOcjenaZaVU"));
			return false;
		}
		// The procedure receives the quoted abbreviation and the current institution's code and
		// returns the matching grade code.
		String upit = "EXECUTE PROCEDURE vratiECTSOcjenu(" 
			+ getFormField("F.kratOcjenaZaVU").getWrapperField().getQuotedFormatted() 
			+ ", " 
			+ Globals.temUstanova.sifOrgJed.getQuotedFormatted()
			+ ")";
		try {
			// Dohvat šifre ocjene za kraticu ocjene na visokom učilištu.
			DbStatement.executeSelectIntoAndRelease(
				upit, new WrapperField[]{getFormField("F.sifOcjena").getWrapperField()}
			);
			// A null grade code next to a filled abbreviation means the institution has no such
			// grade.
			if (!getFormField("F.kratOcjenaZaVU").getWrapperField().isNull() 
					&& getFormField("F.sifOcjena").getWrapperField().isNull()) {
				setMessage(
					"Ocjena " + getFormField("F.kratOcjenaZaVU").getWrapperField().getQuotedFormatted() 
					+ " ne postoji na visokom učilištu " + Globals.temUstanova.nazOrgJed.getFormatted() 
					,Message.ALERT
				);
				return false;
			}
			// Novi zapis: obrada ocjena i rasporeda unutar razdoblja oslobođenja.
			if (oldDatumAktiviranja.isNull() && oldDatumDeaktiviranja.isNull()) {
				// Arguments are JMBAG, subject, activation date, then the deactivation date or the
				// literal NULL for an open-ended excusal.
				upit = "EXECUTE PROCEDURE ocjenaPuIntervaluOslob ("
					+ getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", "
					+ getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ", "
					+ getFormField("F.datumAktiviranja").getWrapperField().getQuotedFormatted();

				if (!getFormField("F.datumDeaktiviranja").getWrapperField().isNull()) {
					upit += ", " + getFormField("F.datumDeaktiviranja").getWrapperField().getQuotedFormatted();
				} else {
					upit += ", NULL";
				}
				
				upit += ")";
				DbStatement.executeUpdateAndRelease(upit);
				
				// Same four arguments as the grade procedure; this call returns a text result.
				upit = "EXECUTE PROCEDURE rasporedPuIntervaluOslob ("
					+ getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() + ", "
					+ getFormField("F.sifPred").getWrapperField().getQuotedFormatted() + ", "
					+ getFormField("F.datumAktiviranja").getWrapperField().getQuotedFormatted();

				if (!getFormField("F.datumDeaktiviranja").getWrapperField().isNull()) {
					upit += ", " + getFormField("F.datumDeaktiviranja").getWrapperField().getQuotedFormatted();
				} else {
					upit += ", NULL";
				}
				
				upit += ")";
				CharField txtPoruka = new CharField();
				// A non-blank result holds the date of a written exam term inside the interval,
				// and the user must confirm before the save goes on.
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{txtPoruka});
				if (!txtPoruka.getFormatted().trim().equals("")) {
					if (MessageDialog.askConfirm(
							this,  
							 "Student " + getFormField("F.imeStud").getWrapperField().getFormatted() + " " 
							 + getFormField("F.prezStud").getWrapperField().getFormatted()
							 + " je raspoređen na pismeni ispit na roku datuma: " + txtPoruka.getFormatted()
							 +"\nkoji je između datuma aktiviranja i datuma deaktiviranja oslobođenja."
							 + "\nŽelite li izbrisati raspored za pismeni ispit?",
						"Potvrda brisanja"
					) == false) {
						// Declining the dialog fails the check, so the new row is not saved.
						return false;
					}
				}
				return true;
			}
			// For an edited row, only a written excusal can have oral schedules that depend on it,
			// so other kinds pass at once.
			if (!getFormField("F.oznVrOslob").getWrapperField().getFormatted().equals("P")) {
				return true;
			}
			// Rasporedi za usmeni unutar starog razdoblja koji nisu unutar novog razdoblja.
			upit = 
				"SELECT COUNT(*) FROM studRaspUsmeni "
				+ " WHERE JMBAG = " + getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
				+ " AND sifPred = " + getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
				+ " AND datumRok >= " + oldDatumAktiviranja.getQuotedFormatted()
				;
			// Rows are taken from the old interval, which is open-ended when the old deactivation
			// date is null.
			if (!oldDatumDeaktiviranja.isNull()) {
				upit += " AND datumRok <= " + oldDatumDeaktiviranja.getQuotedFormatted();
			}
			// Rows that also lie in the new interval are excluded; for example, old 1 Mar to 30
			// Jun and new 1 Apr to 30 Jun counts an oral term on 15 Mar, giving cnt 1 and a
			// dialog.
			upit += " AND NOT (datumRok >= " 
				+ getFormField("F.datumAktiviranja").getWrapperField().getQuotedFormatted()
				;
			if (!getFormField("F.datumDeaktiviranja").getWrapperField().isNull()) {
				upit += " AND datumRok <= " + getFormField("F.datumDeaktiviranja").getWrapperField().getQuotedFormatted();
			}
			upit += ")";
			SmallintField cnt = new SmallintField();
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{cnt});
			// No oral schedule drops out of the interval, so the change is accepted without
			// asking.
			if (cnt.getShortValue() <= 0) {
				return true;
			}
			String poruka = 
		    	"Unešenim promjenama poništava se oslobođenje od pismenog dijela\n" +
       			"ispita temeljem kojeg je student raspoređen na usmeni dio ispita.\n" +
       			"Da bi se unešene promjene mogle provesti obrisat će se raspored za usmeni dio ispita" +
       			"\nŽelite li nastaviti?"; 
			// The user's answer decides whether the change is saved.
			return MessageDialog.askConfirm(this, poruka, "Obavijest");
	    } catch(SQLException e) {
	    	// A database error is shown and the save is refused.
	    	setMessage(e);
	    	return false;
		}
	}
	
	@Override
	protected void afterUpdateRow() {
		// The update's after-step runs the same code as the insert's.
		afterInsertRow();
		return;
	}

	@Override
	protected final void afterFieldUpdate() {
		// Field edits in update mode get the same grade check as in insert mode.
		afterFieldInsert();
	}

	
	@Override
	protected final void afterFieldInsert() {
		// Runs only while the grade field has focus and holds a value.
		if (isFocusedField("F.kratOcjenaZaVU")
			&& !getFormField("F.kratOcjenaZaVU").getWrapperField().isNull()
		) {
			// Provjera postoji li unesena ocjena na visokom učilištu.
			String upit =
				"SELECT ocjena.kratOcjena" 
				+ " FROM ocjena, " 
				+ new ParamVUWrapper().getTableSelectName() 
				+ " paramVU " 
				+ " WHERE ocjena.oznVrstaOcjena = paramVU.oznVrstaOcjena " 
				+ " AND paramVU.sifVU = " + Globals.temUstanova.sifOrgJed.getQuotedFormatted()
				+ " AND ocjena.kratOcjena = " + getFormField("F.kratOcjenaZaVU")
						.getWrapperField().getQuotedFormatted();
			// Stays null when the query finds no row, that is, when the abbreviation is not among
			// the grade types the institution's paramVU row allows.
			CharField wf = new CharField();
			try {
					DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{wf});
				if (wf.isNull()) {
					setMessage(
						"Ocjena " + getFormField("F.kratOcjenaZaVU").getWrapperField().getFormatted() 
						+ " ne postoji na visokom učilištu " 
						+ Globals.temUstanova.nazOrgJed.getFormatted()
						,
						Message.ALERT);
					// Focus goes back so the user can correct the grade.
					moveFocus("F.kratOcjenaZaVU");
				}
			} catch (SQLException e) {
				// An SQL error is only reported; focus is not moved.
				setMessage(e);
			}
		}
	}
	
	/**
	 * Prije brisanja oslobođenja od pismenog provjerava postoje li rasporedi na
	 * usmeni dio ispita unutar razdoblja oslobođenja i traži potvrdu korisnika.
	 * 
	 * @return true ako se brisanje smije provesti
	 */
	@Override
	protected boolean beforeDeleteRowCheck() {
		// Only a written excusal can have oral schedules relying on it; the count uses the row's
		// current interval, open-ended when deactivation is null.
		if (getFormField("F.oznVrOslob").getWrapperField().getFormatted().equals("P")) {
			SmallintField cnt = new SmallintField();
			String upit =
				"SELECT COUNT(*) FROM studRaspUsmeni " 
				+ " WHERE JMBAG = " + this.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted()
				+ " AND sifPred = " + this.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
				+ " AND datumRok >= " + this.getFormField("F.datumAktiviranja").getWrapperField().getQuotedFormatted()
				;
			if (!this.getFormField("F.datumDeaktiviranja").getWrapperField().isNull()) {
				upit += " AND datumRok <= " + this.getFormField("F.datumDeaktiviranja").getWrapperField().getQuotedFormatted();
			}
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{cnt});
				// No oral schedule in the interval, so deletion goes ahead without a dialog.
				if (cnt.getShortValue() <= 0) {
					return true;
				}
				return MessageDialog.askConfirm(
					this, 
					"Unešenim promjenama poništava se oslobođenje od pismenog dijela" +
					"\nispita temeljem kojeg je student raspoređen na usmeni dio ispita." +
					"\nDa bi se unešene promjene mogle provesti obrisat će se raspored za usmeni dio ispita" +
					"\nŽelite li nastaviti?", 
					"Brisanje rasporeda za usmeni"
				);
			}
			catch (SQLException e) {
				setMessage(e);
				return false;
			}
		}
		// Other excusal kinds are deleted without checks.
		return true;
	}

	
	/**
	 * Zaključava roditeljski zapis i provjerava da nije u međuvremenu obrisan.
	 */
	@Override
	protected boolean beforeUpdateGrid() {
		// The parent head form is looked up in the same frame by name.
		FreeForm form = (FreeForm) this.frame.getForm("oslobDioIspitGlava");
		RowWrapper oslobDioIspitGlava = form.getWrapper();
		
		try {
			// If locking fails, the update is cancelled and the error is shown.
			oslobDioIspitGlava.lock();
		}
		catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		// The existence check runs only when the head form has a current row.
		if (form.getDbCursor().getRowCount() > 0) {
			String upit = 
				"SELECT COUNT(*) FROM oslobDioIspit " 
				+ " WHERE sifPred = " + form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
				+ " AND akGodina = " + form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
			IntegerField count = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[]{count});
				// A count of zero for the head's subject and academic year means the record was
				// deleted by someone else after it was displayed.
				if (count.getIntValue() == 0) {
					cancelUpdate(false);
					setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
					return false;
				}
			}
			catch (SQLException e) {
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}
		return true;
	}

	/**
	 * Zaključava roditeljski zapis i provodi iste provjere kao pri promjeni.
	 * 
	 * @return true ako je unos ispravan
	 */
	@Override
	protected boolean afterInsertRowCheck()
	{
		// The insert path locks the same parent but, unlike beforeUpdateGrid, does not cancel the
		// update or recheck that it still exists.
		FreeForm form = (FreeForm) this.frame.getForm("oslobDioIspitGlava");
		RowWrapper oslobDioIspitGlava = form.getWrapper();
		try {
			oslobDioIspitGlava.lock();
		}
		catch (SQLException e) {
			setMessage(e);
			return false;
		}
		// The snapshots cleared in beforeInsertRow make this take the new-row branch.
		return afterUpdateRowCheck(); 
	}

        /**
         * Each optional column is added only when its wrapper flag is set and the field is
         * missing, and removed only when the flag is cleared and the field is present, so repeated
         * calls leave the field set unchanged.
         */
        public void addOrRemoveFields() {
			setFetchFields(inputWrapperFields);
			if (OslobDioIspit2Wrapper.PRIKAZI_CENTAR_VU_UP_LIST 
				&& getFormField("F.centriVUInacinIzvedbe") == null) {
				FormField centriVUInacinIzvedbeFF 
					= new TextFormField(
						"F.centriVUInacinIzvedbe"
						, "Centar visokog učilišta i način izvedbe"
						, "", 6, this
				);
				addFormField(centriVUInacinIzvedbeFF, this.oslobDioIspit.centriVUInacinIzvedbe, true, false);
				// The column is display-only: input and update are switched off.
				centriVUInacinIzvedbeFF.setInputEnabled(false);
				centriVUInacinIzvedbeFF.setUpdateEnabled(false);
			}
			else if (!OslobDioIspit2Wrapper.PRIKAZI_CENTAR_VU_UP_LIST 
					&& getFormField("F.centriVUInacinIzvedbe") != null
					) {
				removeFormFieldFromFormFields(getFormField("F.centriVUInacinIzvedbe"));
			}
			if (OslobDioIspit2Wrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE 
				&& getFormField("F.smjeroviIizbGrupe") == null) {
				FormField smjeroviIizbGrupeFF 
					= new TextFormField(
						"F.smjeroviIizbGrupe"
						, "Predmet upisan na el. strukt. studija (izbornoj grupi)"
						, "", 15, this
				);
				addFormField(smjeroviIizbGrupeFF, this.oslobDioIspit.smjeroviIizbGrupe, true, false);
				smjeroviIizbGrupeFF.setInputEnabled(false);
				// Display-only, like the centre column above.
				smjeroviIizbGrupeFF.setUpdateEnabled(false);
			}
			else if (!OslobDioIspit2Wrapper.PRIKAZI_SMJEROVE_I_IZB_GRUPE 
					&& getFormField("F.smjeroviIizbGrupe") != null
					) {
				removeFormFieldFromFormFields(getFormField("F.smjeroviIizbGrupe"));
			}
			// Rebuilds the grid columns after the field set may have changed.
			initColumnsIfTableModelExists();
        }
}
