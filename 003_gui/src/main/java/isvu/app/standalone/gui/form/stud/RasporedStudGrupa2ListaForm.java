/*
 * Shows, as a grid, the students placed in the schedule group that is current in the frame's head
 * form, which is registered under the name rasporedStudGrupaGlava. The rows are ordered by surname
 * and then first name. The grid cannot insert or modify rows. Its delete action instead calls the
 * smjestiUGrupu procedure for each selected student, passing the head's key values and a NULL last
 * argument, and then refetches the head form. Before a grid update it locks the head form's
 * current row and counts matching studGrupaZaNast rows to confirm the head record still exists;
 * after an inserted row it locks the head row again. The head's key values are read from the head
 * form's fields by name, so both forms must agree on those names.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.RasporedStudGrupa2Wrapper;
import isvu.db.wrapper.stud.StudGrupaZaNast2Wrapper;

import java.sql.SQLException;

/**
 * 
 * Forma za rad s podacima o rasporedima grupa studenata (liste).
 * 
 */
public class RasporedStudGrupa2ListaForm extends GridForm {
	/**
	 * Objekt veze s bazom podataka.
	 * 
	 */
	protected RasporedStudGrupa2Wrapper rasporedStudGrupa2;

	/**
	 * Konstruktor - stvara formu i inicijalizira ju.
	 * 
	 * @param frame
	 *          prozor u kojem je forma
	 */
	public RasporedStudGrupa2ListaForm(FormFrame frame) {
		super(frame);
		// The wrapper must be set before the fields, since each form field is bound to a field of
		// rasporedStudGrupa2; addToForm runs only once both exist.
		setDefaultWrapper();
		setDefaultFormFields();
		this.addToForm();
		
		// The check-area tree must be initialised before one of its nodes can be disabled.
		checkAreaTreeInit();
		
		// Onemogućuje čvor glave rasporeda
		disableCheckAreaNode("/rasporedStudGrupa2/rasporedStudGrupaGlava");
	}

	/**
	 * Postavlja zadani RowWrapper.
	 * 
	 */
	public void setDefaultWrapper() {
		// The constraint detaches the listed paths, joined with '|', from the wrapper's expansion.
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
			"/rasporedStudGrupa2/studVU/orgJed|" +
			"/rasporedStudGrupa2/studVU/stud/*|" +
			"/rasporedStudGrupa2/studVU/smjer|" +
			"/rasporedStudGrupa2/grupaZaNastPred|" +
			"/rasporedStudGrupa2/rasporedStudGrupaGlava/*"
		);
		setWrapper(rasporedStudGrupa2 = new RasporedStudGrupa2Wrapper(rwec));
		// Rows are ordered by surname, then first name, so students who share a surname are sorted
		// by first name.
		rasporedStudGrupa2.setOrderBy(new WrapperField[] {
				rasporedStudGrupa2.studVU.stud.prezStud,
				rasporedStudGrupa2.studVU.stud.imeStud
		});
		// Only these four wrapper objects are fetched: rasporedStudGrupa2 itself and its studVU,
		// studVU.stud and rasporedStudGrupaGlava children.
		setFetchFields(new Object[] {
			rasporedStudGrupa2,
			rasporedStudGrupa2.studVU,
			rasporedStudGrupa2.studVU.stud,
			rasporedStudGrupa2.rasporedStudGrupaGlava
		});
	}

	/**
	 * Postavlja zadana FormFields polja forme.
	 * 
	 */
	public void setDefaultFormFields() {
		// JMBAG
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 15, this);
		// The name F.JMBAG is what afterUpdateCheck looks up and moves focus to, so renaming it
		// breaks those lookups.
		addFormField(JMBAGFF, rasporedStudGrupa2.JMBAG);
		
		// IME
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 25, this);
		addFormField(imeStudFF, rasporedStudGrupa2.studVU.stud.imeStud);
		
		// PREZIME
		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 25, this);
		addFormField(prezStudFF, rasporedStudGrupa2.studVU.stud.prezStud);
		
		// LOKALNI MATIČNI BROJ
		FormField mbrStudStariFF = new TextFormField("mbrStudStari", "Lokalni matični broj", "", 20, this);
		addFormField(mbrStudStariFF, rasporedStudGrupa2.studVU.mbrStudStari);
		
		// SIFVU
		FormField sifVUFF = new TextFormField("F.sifVU", "", "", 6, this);
		// The key columns from sifVU through oznGrupa are all added with the same two extra flags,
		// false and true, unlike the four student columns above.
		addFormField(sifVUFF, rasporedStudGrupa2.sifVU, false, true);

		// SIFPRED
		FormField sifPredFF = new TextFormField("F.sifPred", "", "", 6, this);
		addFormField(sifPredFF, rasporedStudGrupa2.sifPred, false, true);
		
		// RBRIZVEDBA
		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "", "", 2, this);
		addFormField(rbrIzvedbaFF, rasporedStudGrupa2.rbrIzvedba, false, true);

		// RBRKOMPIZVPRED
		FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "", "", 2, this);
		addFormField(rbrKompIzvPredFF, rasporedStudGrupa2.rbrKompIzvPred, false, true);

		// AKGODINA
		FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
		addFormField(akGodinaFF, rasporedStudGrupa2.akGodina, false, true);

		// RBRELUSTNAST
		FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "", "", 4, this);
		addFormField(rbrElUstNastFF, rasporedStudGrupa2.rbrElUstNast, false, true);

		// OZNVRNAST
		FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 4, this);
		addFormField(oznVrNastFF, rasporedStudGrupa2.oznVrNast, false, true);

		// OZNGRUPA
		FormField oznGrupaFF = new TextFormField("F.oznGrupa", "Grupa", "", 4, this);
		addFormField(oznGrupaFF, rasporedStudGrupa2.oznGrupa, false, true);

	}

	/**
	 * Prije ažuriranja tablice zaključava zapis u RasporedStudGrupaGlava tablici
	 * i provjerava postoji li još prikazani zapis.
	 * Vraća FALSE ako zaključavanje ili provjera ne uspije (treba prekinuti sljedeću radnju).
	 * 
	 */
	@Override
	protected boolean beforeUpdateGrid() {
		// The head form is looked up by its registered name and cast to FreeForm, so the frame
		// must hold a FreeForm under this name.
		FreeForm form = (FreeForm) frame.getForm("rasporedStudGrupaGlava");
		RowWrapper rasporedStudGrupaGlava = form.getWrapper();
		try {
			// The head row is locked before the existence check below. If the lock fails, the
			// update is cancelled, the SQL error is shown and false is returned.
			rasporedStudGrupaGlava.lock();
		} catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}

		// With an empty head cursor there is nothing to verify, and the method falls through to
		// return true.
		if (form.getDbCursor().getRowCount() > 0) {
			// Nakon zaključavanja zapisa provjeri postoji li još uvijek
			StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new StudGrupaZaNast2Wrapper();
			// Counts studGrupaZaNast rows matching the head's sifVU, akGodina, sifPred,
			// rbrIzvedba, rbrKompIzvPred and oznVrNast; oznGrupa and rbrElUstNast are not part of
			// the match.
			String upit =
				"SELECT COUNT(*) FROM " +  studGrupaZaNast2Wrapper.getTableSelectName() +
				" studGrupaZaNast " +
				" WHERE sifVU = " + form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() +
				" AND akGodina = " + form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted() +
				" AND sifPred = " + form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
				" AND rbrIzvedba = " + form.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() +
				" AND rbrKompIzvPred = " + form.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted() +
				" AND oznVrNast = " + form.getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted();
			IntegerField count = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
				// A count of 0 means the shown head record was deleted in the meantime, so the
				// update is cancelled with an alert. Any positive count lets the update go ahead.
				if (count.getIntValue() == 0) {
					cancelUpdate(false);
					setMessage("Prikazani zapis je u međuvremenu obrisan", Message.ALERT);
					return false;
				} else {
					return true;
				}
			} catch (SQLException e) {
				cancelUpdate(false);
				setMessage(e);
				return false;
			}
		}
		return true;
	}

	/**
	 * Zaključava zapis u RasporedStudGrupaGlava tablici.
	 * Vraća FALSE ako neuspjelo zaključati (treba prekinuti sljedeću radnju).
	 * 
	 */
	@Override
	protected boolean afterInsertRowCheck() {
		// Unlike beforeUpdateGrid, a lock failure here only shows the error and returns false,
		// without calling cancelUpdate.
		FreeForm form = (FreeForm) frame.getForm("rasporedStudGrupaGlava");
		RowWrapper rasporedStudGrupaGlava = form.getWrapper();
		try {
			rasporedStudGrupaGlava.lock();
			return true;
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
	}

	/**
	 * afterUpdate provjera:
	 * NIJE DOZVOLJENO UNIJETI ZAPIS S VRIJEDNOSTIMA ZA POLJA:
	 * sifVU, jmbag, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, oznVrNast
	 * ako takav zapis već postoji.
	 * 
	 */
	protected boolean afterUpdateCheck() {
		// The duplicate check runs only in FSA.INSERT_STARTED; every other state passes unchecked.
		if (getFsa().getState() == FSA.INSERT_STARTED) {
			// PROVJERA: jmbag, sifVU, sifPred, rbrIzvedba, rbrKompIzvPred, akGodina, oznVrNast
			FreeForm form = (FreeForm) frame.getForm("rasporedStudGrupaGlava");
			// JMBAG is taken from this grid's field and the six other keys from the head form;
			// rbrElUstNast and oznGrupa are not matched.
			StudGrupaZaNast2Wrapper studGrupaZaNast2Wrapper = new StudGrupaZaNast2Wrapper();
			String upit =
				"SELECT COUNT(*) FROM " +  studGrupaZaNast2Wrapper.getTableSelectName() +
				" studGrupaZaNast " +
				" WHERE jmbag = " + this.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
				" AND sifVU = " + form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + 
				" AND sifPred = " + form.getFormField("F.sifPred").getWrapperField().getQuotedFormatted() +
				" AND rbrIzvedba = " + form.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted() +
				" AND rbrKompIzvPred = " + form.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted() +
				" AND oznVrNast = " + form.getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted() + 
				" AND akGodina = " + form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
			IntegerField count = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
				// Only a count above one rejects the row: a count of 1 passes, while 2 or more
				// shows the alert, moves focus to JMBAG and returns false.
				if (count.getIntValue() > 1) {
					setMessage("U tablicu\n               Raspored studenata po grupama\n" +
						"nije dozvoljeno unijeti zapis s navedenim vrijednostima za polja:\n" +
						"                    \u0161ifra visokog u\u010dili\u0161ta\n" +
						"                            JMBAG\n" +
						"                      redni broj izvedbe\n" +
						"            redni broj komponente izvedbe predmeta\n" +
						"                       akademska godina\n" +
						"                     oznaka vrste nastave\n" +
						"ukoliko u tablici ve\u0107 postoji zapis s takvim vrijednostima.",
						Message.ALERT);
					moveFocus(getFormField("F.JMBAG"));
					return false;
				} else {
					return true;
				}
			} catch (SQLException e) {
				// A query error is also treated as a rejection, and it likewise moves focus to
				// JMBAG.
				setMessage(e);
				moveFocus(getFormField("F.JMBAG"));
				return false;
			}
		} else {
			return true;
		}

	}

	/**
	 * Zabranjuje unos i ispravak zapisa.
	 * 
	 */
	@Override
	public boolean isActionPermittedMD(String action) {	
		// Actions are matched by their exact label text, so a changed label would no longer be
		// blocked. Every other action follows the superclass rule.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)")) {
			return false;
		} else {
			return super.isActionPermittedMD(action);
		} 
	}

	/**
	 * Za svaki odabrani red poziva proceduru smjestiUGrupu.
	 * 
	 */
	@Override
	public void initDelete(boolean byUser) {
		// The seven key values are read once from the head form, already quoted for SQL, and
		// reused for every selected row.
		FreeForm glavaForm = (FreeForm) frame.getForm("rasporedStudGrupaGlava");
		String sifVU = glavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted();
		String sifPred = glavaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted();
		String rbrIzvedba = glavaForm.getFormField("F.rbrIzvedba").getWrapperField().getQuotedFormatted();
		String rbrKompIzvPred = glavaForm.getFormField("F.rbrKompIzvPred").getWrapperField().getQuotedFormatted();
		String akGodina = glavaForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
		String rbrElUstNast = glavaForm.getFormField("F.rbrElUstNast").getWrapperField().getQuotedFormatted();
		String oznVrNast = glavaForm.getFormField("F.oznVrNast").getWrapperField().getQuotedFormatted();

		try {
			// An empty selection runs no procedure, but the head form is still refetched at the
			// end.
			int[] selectedRows = getTablePanel().getSelectedRows();
			DbCursor cursor = getDbCursor();
			cursor.getCurrentPosition();
			// Odabrani redovi broje se od 0, a fetchAbsolute od 1
			for (int i = 0; i < selectedRows.length; i++) {
				String upit = "EXECUTE PROCEDURE smjestiUGrupu";
				int pos = selectedRows[i];
				// The fetch moves the cursor to the selected row, and JMBAG is read from the
				// wrapper right after it, so each procedure call gets that row's student.
				cursor.fetchAbsolute(pos + 1);
				String JMBAG = rasporedStudGrupa2.JMBAG.getQuotedFormatted();
				upit = upit + "(" + JMBAG + ", " + sifVU + ", " + sifPred + ", " + rbrIzvedba + ", " + 
					rbrKompIzvPred + ", " + akGodina + ", " + rbrElUstNast + ", " + oznVrNast + ", NULL)";
				
				// Each call is executed on its own. An SQLException ends the loop and leaves the
				// later rows unprocessed, but the head form is still refetched below.
				DbStatement.executeUpdateAndRelease(upit);
			}
		} catch (SQLException e) {
			setMessage(e);
		}
		glavaForm.refetch();
	}
}
