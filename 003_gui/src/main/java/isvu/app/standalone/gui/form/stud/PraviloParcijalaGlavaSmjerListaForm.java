/*
 * Grid form listing the study-direction rows of a partial-enrolment rule, working under the
 * "praviloParcijalaGlava" header form of the same frame. Rows are never typed in or fetched
 * directly; fetchFromMaster first runs createPraviloParcTmp with the header's institution, year
 * and semester, then loads them. Editing a row's rule-type code is the main path: beforeUpdate
 * records the old code, and afterUpdatePostCommitPostEvent compares it with the new one to either
 * rerun setSifVrPraviloParc and refetch "praviloPrijenosParcUk2Lista" or start an insert there.
 * Updates and inserts lock the header row first, and updates also recheck that matching
 * nasProgSmjer rows still exist.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.PraviloParcijalaGlavaSmjerWrapper;

import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;

public class PraviloParcijalaGlavaSmjerListaForm extends GridForm {

	// ----------MD DATA----------
	protected PraviloParcijalaGlavaSmjerWrapper praviloParcijalaGlavaSmjer;
	/**
	 * Rule-type code the edited row had when editing began, or -1 when it had none; set in
	 * beforeUpdate and read after commit.
	 */
	private int sifStaroPravilo = -1;
	/**
	 * True when the edited row already had a rule-type code at the start of the edit; after commit
	 * it chooses between refreshing transfer rules and starting a new one.
	 */
	private boolean imaVrPravilo = false;

	// ----------CONSTRUCTORS----------

	public PraviloParcijalaGlavaSmjerListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();

		// Several rows may be selected at once; cancelUpdate and afterUpdatePostCommitPostEvent
		// set this mode again when an edit ends.
		tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	// ----------GUI Layout----------

	public void setDefaultWrapper() {
		// Setup wrapper
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Paths matching this pattern, the header and direction sub-wrappers, are marked detached
		// in the expand constraint.
		rwec.setDetachPattern(
				"/praviloParcijalaGlavaSmjer/praviloParcijalaGlava/*|/praviloParcijalaGlavaSmjer/smjer/*");
		setWrapper(praviloParcijalaGlavaSmjer = new PraviloParcijalaGlavaSmjerWrapper(rwec));
		// Setup default order by
		praviloParcijalaGlavaSmjer.setDefaultOrderBy();
		// Setup fetch fields
		setFetchFields(new Object[] { praviloParcijalaGlavaSmjer, praviloParcijalaGlavaSmjer.glava,
				praviloParcijalaGlavaSmjer.smjer, praviloParcijalaGlavaSmjer.vrPraviloPrijenos });
	}

	/**
	 * The first five fields, added with two extra flags, hold the key values that
	 * transferDataFromLookupChild copies into the header form; F.sifVrPravilo is the field that
	 * beforeUpdate, afterFieldInput and the delete check work with.
	 */
	public void setDefaultFormFields() {
		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "\u0160ifra smjera u akademskoj godini", "",
				4, this);
		addFormField(sifNasProgSmjerFF, 	praviloParcijalaGlavaSmjer.sifNasProgSmjer, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", "\u0160ifra VU", "", 4, this);
		addFormField(sifVUFF, praviloParcijalaGlavaSmjer.sifVU, false, true);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, praviloParcijalaGlavaSmjer.akGodina, false, true);

		FormField rbrElUstNastUpisFF = new TextFormField("F.rbrElUstNastUpis", "Semestar", "", 2, this);
		addFormField(rbrElUstNastUpisFF,
				praviloParcijalaGlavaSmjer.rbrElUstNastUpis, false, true);

		FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Element Ustroj nastave", "", 2, this);
		addFormField(oznElUstNastFF, praviloParcijalaGlavaSmjer.smjer.oznElUstNast, false,	true);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "\u0160ifra smjera", "", 3, this);
		addFormField(sifSmjerFF, praviloParcijalaGlavaSmjer.sifSmjer);
		// The direction code is shown but can be neither typed on insert nor changed on update.
		sifSmjerFF.setInputEnabled(false);
		sifSmjerFF.setUpdateEnabled(false);

		FormField kratSmjerFF = new TextFormField("F.kratSmjer", "Kratica smjera", "", 5, this);
		addFormField(kratSmjerFF, praviloParcijalaGlavaSmjer.smjer.kratSmjer);
		kratSmjerFF.setInputEnabled(false);

		FormField nazSmjerFF = new TextFormField("F.nazSmjer", "Naziv smjera", "", 15, this);
		addFormField(nazSmjerFF, praviloParcijalaGlavaSmjer.smjer.nazSmjer);

		FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo", "\u0160ifra vrste pravila", "", 3, this);
		addFormField(sifVrPraviloFF, praviloParcijalaGlavaSmjer.sifVrPravilo);

		FormField opisVrPraviloFF = new TextFormField("F.opisVrPravilo", "Opis vrste pravila", "", 10, this);
		addFormField(opisVrPraviloFF,
				praviloParcijalaGlavaSmjer.vrPraviloPrijenos.opisVrPraviloPrijenos);

	}

	/**
	 * Locks the header's row, and if the header cursor has rows, counts nasProgSmjer rows for the
	 * header's institution, year and semester. A count of 0 cancels the update with an alert, as
	 * does any SQL error; true lets the update go on.
	 */
	protected boolean beforeUpdateGrid() {
		FreeForm form = (FreeForm) frame.getForm("praviloParcijalaGlava");
		RowWrapper praviloParcijalaGlava = form.getWrapper();
		try {
			praviloParcijalaGlava.lock();
		} catch (SQLException e) {
			this.cancelUpdate(false);
			setMessage(e);
			return false;
		}
		// An empty header cursor leaves nothing to recheck, so the update proceeds.
		if (form.getDbCursor().getRowCount() > 0) {
			String upit = "SELECT COUNT(*) FROM nasProgSmjer  WHERE sifVU = "
					+ form.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() + "   AND akGodina = "
					+ form.getFormField("F.akGodina").getWrapperField().getQuotedFormatted()
					+ "   AND rbrElUstNastUpis = "
					+ form.getFormField("F.rbrElUstNastUpis").getWrapperField().getQuotedFormatted();
			IntegerField count = new IntegerField();
			try {
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { count });
				// Example: if the programme rows for the shown semester were deleted elsewhere,
				// COUNT(*) gives 0 and the edit is abandoned.
				if (count.getIntValue() == 0) {
					this.cancelUpdate(false);
					setMessage("Prikazani zapis je u me\u0111uvremenu obrisan", Message.ALERT);
					return false;
				} else {
					return true;
				}
			} catch (SQLException e) {
				this.cancelUpdate(false);
				setMessage(e);
				return false;
			}
		} else
			return true;
	}

	/**
	 * After an insert, locks the header's row; a lock failure shows the error and returns false
	 * but does not cancel anything.
	 */
	protected boolean afterInsertRowCheck() {
		FreeForm form = (FreeForm) frame.getForm("praviloParcijalaGlava");
		RowWrapper praviloParcijalaGlava = form.getWrapper();
		try {
			praviloParcijalaGlava.lock();
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		return true;
	}

	/**
	 * After a lookup child returns, copies this row's direction, institution, year, semester and
	 * teaching-element values into the header form's fields of the same names.
	 */
	public void transferDataFromLookupChild(ClassicForm childForm) {
		super.transferDataFromLookupChild(childForm);
		FreeForm form = (FreeForm) frame.getForm("praviloParcijalaGlava");
		form.setValue(form.getFormField("F.sifNasProgSmjer"), this.praviloParcijalaGlavaSmjer.sifNasProgSmjer);
		form.setValue(form.getFormField("F.sifVU"), this.praviloParcijalaGlavaSmjer.sifVU);
		form.setValue(form.getFormField("F.akGodina"), this.praviloParcijalaGlavaSmjer.akGodina);
		form.setValue(form.getFormField("F.rbrElUstNastUpis"),
				this.praviloParcijalaGlavaSmjer.rbrElUstNastUpis);
		form.setValue(form.getFormField("F.oznElUstNast"), this.praviloParcijalaGlavaSmjer.smjer.oznElUstNast);
		
	
	}

	/**
	 * Insert and fetch are refused outright, since rows come from fetchFromMaster. Change and
	 * delete are refused while the header's F.oznZakljucan is "D", and delete also needs a
	 * rule-type code on the row; anything else goes to the root check.
	 */
	public boolean isActionPermittedMD(String action) {
		if (action.equals("Unesi (F8)") || action.equals("Dohvati (F7)")) {
			return false;
		}

		if (action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)")) {
			FreeForm glava = (FreeForm) frame.getForm("praviloParcijalaGlava");
			String oznZakljuc = glava.getFormField("F.oznZakljucan").getWrapperField().getString();
			if (oznZakljuc.equals("D"))
				return false;
		}
		if (action.equals("Obri\u0161i (F3)")) {
			WrapperField sifVrPravilo = getFormField("F.sifVrPravilo").getWrapperField();
			if (sifVrPravilo.isNull())
				return false;
		}
		return super.isActionPermittedRoot(action);
	}

	/**
	 * Runs createPraviloParcTmp with the header's institution, year and semester before the
	 * inherited master fetch. A failing procedure is only reported as a message; the fetch still
	 * runs.
	 */
	public void fetchFromMaster(ClassicForm parentForm) {

		WrapperField sifVU = parentForm.getFormField("F.sifVU").getWrapperField();
		WrapperField akGodina = parentForm.getFormField("F.akGodina").getWrapperField();
		WrapperField rbrElUstNastUpis = parentForm.getFormField("F.rbrElUstNastUpis")
				.getWrapperField();

		String upit = "EXECUTE PROCEDURE createPraviloParcTmp(" + sifVU.getQuotedFormatted() + ", "
				+ akGodina.getQuotedFormatted() + ", " + rbrElUstNastUpis.getQuotedFormatted() + ")";

		try {
			DbStatement.executeUpdateAndRelease(upit);
		} catch (SQLException e) {
			setMessage(e);
		}
		super.fetchFromMaster(parentForm);
	}

	/**
	 * At the start of an edit, focuses the rule-type field and records whether it held a value and
	 * which one.
	 */
	public void beforeUpdate() {
		moveFocus("F.sifVrPravilo");
		WrapperField sifVrPravilo = getFormField("F.sifVrPravilo").getWrapperField();

		if (sifVrPravilo.isNull()) {
			imaVrPravilo = false;
			sifStaroPravilo = -1;
		} else {
			imaVrPravilo = true;
			sifStaroPravilo = sifVrPravilo.getIntValue();
		}

	}

	/**
	 * Blocks moving to another cell: any change of row or column is undone and false returned,
	 * e.g. oldRow 2 and newRow 3 sets newRow back to 2.
	 */
	public boolean parseRowAndColumn(PositionPair pos) {
		boolean retVal = super.parseRowAndColumn(pos);
		if (pos.oldRow != pos.newRow || pos.oldColumn != pos.newColumn) {
			pos.newRow = pos.oldRow;
			pos.newColumn = pos.oldColumn;
			return false;
		}
		return retVal;
	}

	/**
	 * After commit, an empty rule-type code ends here. If the row had a code and it changed, e.g.
	 * 3 to 5, setSifVrPraviloParc runs for the row's direction and the transfer-rule list is
	 * refetched; an unchanged code does nothing. If the row had no code before, the transfer-rule
	 * list starts an insert and takes focus.
	 */
	protected void afterUpdatePostCommitPostEvent() {
		tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		WrapperField sifVrPravilo = getFormField("F.sifVrPravilo").getWrapperField();
		if (sifVrPravilo.isNull())
			return;
		int sifNovoPravilo = sifVrPravilo.getIntValue();
		if (imaVrPravilo) {
			if (sifNovoPravilo != sifStaroPravilo) {

				// stvori pravilo prijenos parc za SVE koji imaju to pravilo

				WrapperField sifNasProgSmjer = getFormField("F.sifNasProgSmjer")
						.getWrapperField();

				String upit = " EXECUTE PROCEDURE setSifVrPraviloParc( "
						+ sifNasProgSmjer.getQuotedFormatted() + ")";

				try {
					DbStatement.executeUpdateAndRelease(upit);
				} catch (SQLException e) {
					setMessage(e);
				}
				GridForm form = (GridForm) frame.getForm("praviloPrijenosParcUk2Lista");
				form.refetch();
			}
		} else {
			GridForm form = (GridForm) frame.getForm("praviloPrijenosParcUk2Lista");
			form.executeAction("Unesi (F8)");
			frame.setLastFocusedForm(form);
		}
	}

	/**
	 * Ponovno dohvaca zapise prema zaglavlju pravila.
	 */
	public void refetchByUser() {
		// Going through fetchFromMaster makes the database procedure run again for the current
		// header values before the rows are refetched.
		ClassicForm form = (ClassicForm) frame.getForm("praviloParcijalaGlava");
		
		fetchFromMaster(form);

		super.refetch();
	}

	/**
	 * Asks for confirmation with "Ne" preselected; only "Ne" (index 1) stops the delete, while
	 * "Da" or closing the dialog passes on to the inherited check.
	 */
	protected boolean beforeDeleteRowCheck() {
		Object[] options = { "Da", "Ne" };
		String poruka = "Odabrali ste operaciju koja \u0107e pobrisati sva pravila\n"
				+ "vezana uz odabrani smjer, akademsku godinu i semestar.\n"
				+ "         \u017delite li obaviti tu operaciju?";
		int retVal = JOptionPane.showOptionDialog(frame, poruka, "Brisanje pravila",
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);

		if (retVal == 1)
			return false;
		else {
			return super.beforeDeleteCheck();
		}
	}

	/**
	 * Restores multi-row selection after the inherited cancel.
	 */
	public void cancelUpdate(boolean byUser) {
		super.cancelUpdate(byUser);
		tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/**
	 * If the rule-type field is left empty, warns that it is required and puts focus back on it.
	 */
	public void afterFieldInput() {
		if (isFocusedField("F.sifVrPravilo")) {
			WrapperField sifVrPravilo = getFormField("F.sifVrPravilo").getWrapperField();
			if (sifVrPravilo.isNull()) {
				setMessage("Morate upisati ovaj podatak!");
				moveFocus("F.sifVrPravilo");
			}

		}
	}

	/**
	 * After a delete the list is rebuilt through refetchByUser, so the procedure runs again.
	 */
	protected void afterDeleteRow() {
		refetchByUser();
	}

}
