/*
 * Grid form that lists the written-exam terms for the exam group shown in its master form, with
 * hall data joined in, and spreads that group's students over those terms. An update first locks
 * the master row. It then checks through stored procedures that the group may be changed and
 * whether distribution is allowed, and prefills the counts to distribute from the counts already
 * stored. While the user edits, the form offers a count for each row, capped by the group size,
 * and pushes the running total up to the master form. Before commit the total must equal the
 * group's student count; after the user confirms, old assignments are cleared and a procedure is
 * called for each term.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.TerminPismeniWrapper;

import java.sql.SQLException;
import java.util.Objects;

public class TerminPismeniListaForm extends GridForm {

	/**
	 * Row wrapper for the terms; it must exist before setDefaultFormFields runs, because every
	 * form field binds to one of its fields.
	 */
	protected TerminPismeniWrapper terminPismeni;

	IntegerField mozeRaspored = new IntegerField(); // 1 ako je dozvoljeno raspoređivanje studenata u termine
	/**
	 * Date held when the date cell gains focus, so afterFieldInput warns only when the date really
	 * changed.
	 */
	DateField oldDatumIspit = new DateField();
	/**
	 * Sum of every non-null "Rasporediti u terminu" value over all grid rows, recomputed by
	 * getUkRaspStud.
	 */
	int ukRaspStud;
	/**
	 * Set by trebaRaspStud when any row's count to distribute differs from its stored assigned
	 * count.
	 */
	boolean daRaspStud;
	/**
	 * Selected row, saved by the loops before they walk the rows so that the cursor can be put
	 * back afterwards.
	 */
	int currRow;
	/**
	 * Scratch value for writing computed counts, or NULL, into a grid cell.
	 */
	SmallintField pomBroj = new SmallintField();

	public TerminPismeniListaForm(FormFrame frame) {
		this(frame, null);
	}

	public TerminPismeniListaForm(FormFrame frame, String title) {
		super(frame, title);

		// Order matters: the wrapper, then the fields bound to it, then layout.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Attaches the exam-group and hall rows so that their columns can be read through
		// terminPismeni.ispitGrupa and terminPismeni.dvorana.
		rwec.setAttachPattern("/terminPismeni/ispitGrupa|/terminPismeni/dvorana");
		setWrapper(terminPismeni = new TerminPismeniWrapper(rwec));
		// Terms are listed by date, then start time, then hall label.
		terminPismeni.setOrderBy(new WrapperField[] { terminPismeni.datumIspit, terminPismeni.satIspitOd,
				terminPismeni.dvorana.oznDvorana });
		// proširen fetch s poljima ispitne grupe i dvorane
		setFetchFields(new Object[] { terminPismeni, terminPismeni.ispitGrupa.vrstaIspita, terminPismeni.dvorana.oznDvorana,
				terminPismeni.dvorana.kapacitetIspit, terminPismeni.dvorana.ulicaBr});

	}

	public void setDefaultFormFields() {
		FormField sifTerminPismeniFF = new TextFormField("F.sifTerminPismeni", "Šifra termina", "", 5, this);
		addFormField(sifTerminPismeniFF, terminPismeni.sifTerminPismeni, false, true);

		FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
		addFormField(sifIspitGrupaFF, terminPismeni.sifIspitGrupa, false, true);

		FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 7, this);
		addFormField(datumIspitFF, terminPismeni.datumIspit, true, true);

		FormField satIspitOdFF = new TextFormField("F.satIspitOd", "Početak ispita", "", 4, this);
		addFormField(satIspitOdFF, terminPismeni.satIspitOd, true, true);

		FormField satIspitDoFF = new TextFormField("F.satIspitDo", "Završetak ispita", "", 4, this);
		addFormField(satIspitDoFF, terminPismeni.satIspitDo, true, true);

		FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Šifra dvorane", "", 4, this);
		addFormField(sifDvoranaFF, terminPismeni.sifDvorana, true, true);

		FormField oznDvoranaFF = new TextFormField("F.oznDvorana", "Dvorana", "", 15, this);
		addFormField(oznDvoranaFF, terminPismeni.dvorana.oznDvorana);

		FormField opisMjestoPismeniFF = new TextFormField("F.opisMjestoPismeni", "Opis mjesta pismenog ispita", "", 30, this);
		addFormField(opisMjestoPismeniFF, terminPismeni.opisMjestoPismeni);

		FormField kapacitetIspitFF = new TextFormField("F.kapacitetIspit", "Kapacitet", "", 4, this);
		addFormField(kapacitetIspitFF, terminPismeni.dvorana.kapacitetIspit, true, true); 
		
		FormField ukStudPismeniFF = new TextFormField("F.ukStudPismeni", "Ukupno u dvorani", "", 3, this);
		addFormField(ukStudPismeniFF, terminPismeni.ukStudPismeni, true, true);
		ukStudPismeniFF.setUserDefinedReportLongName("Ukupno u dvorani");
		ukStudPismeniFF.setUserDefinedReportShortName("ukStudDvorana");

		FormField ukStudTerminFF = new TextFormField("F.ukStudTermin", "Raspoređeno u terminu", "", 3, this);
		addFormField(ukStudTerminFF, terminPismeni.ukStudTermin, true, true);
		ukStudTerminFF.setUserDefinedReportLongName("Raspoređeno u terminu");
		
		FormField raspStudTerminFF = new TextFormField("F.raspStudTermin", "Rasporediti u terminu", "", 3, this);
		// kontrola se vrši u trenutku unosa komponente
		addFormField(raspStudTerminFF, terminPismeni.raspStudTermin, true, true);
		raspStudTerminFF.setInputEnabled(true);
		raspStudTerminFF.setUpdateEnabled(true);
		raspStudTerminFF.setUserDefinedReportLongName("Rasporediti u terminu");
	}

	@Override
	public boolean beforeUpdateGrid() {
		// Locks the master exam-group row before any grid edit; if the lock fails, the update is
		// cancelled and the grid stays read-only.
		RowWrapper ispitGrupa = ((ClassicForm) frame.getForm("ispitGrupaPismeni")).getWrapper();
		try {
			ispitGrupa.lock();
		} catch (SQLException e) {
			setMessage(e);
			cancelUpdate(false);
			return false;
		}
		return true;
	}

	@Override
	public boolean beforeUpdateCheck() {

		FreeForm ispitGrupaPismeni = (FreeForm) getMasterForm();

		try {
			// The procedure raises an SQL error when the group may not be updated; that error is
			// shown and the update is refused.
			DbStatement.executeUpdateAndRelease(" EXECUTE PROCEDURE msgNeUpdateIspitGrupa("
					+ ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )");
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}

		// Refuses the update once the written schedule has been published.
		if (!objavljenRaspored())
			return false;

		try {
			String upit = "EXECUTE PROCEDURE mozeRasporedPismUsm ("
					+ ispitGrupaPismeni.getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + " )";
			// Reads 1 into mozeRaspored when students may be distributed; beforeUpdateRow and
			// beforeInsertRow use it to allow focus on the distribution column.
			DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] { mozeRaspored });
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}

		// Copies the stored assigned counts into the column to distribute, then shows their sum on
		// the master form.
		if (mozeRaspored.getIntValue() == 1) {
			ponudiRaspStud();
			// poziv za osvježavanje broja u "Raporediti u"
			prikaziRaspStudPismeni();
		}

		return true;
	}

	@Override
	protected void beforeUpdateRow() {

		// With mozeRaspored at 0, the "Rasporediti u terminu" cell cannot take focus.
		if (mozeRaspored.getIntValue() == 0) {
			setFocusEnabled("F.raspStudTermin", false);
		} else {
			setFocusEnabled("F.raspStudTermin", true);
		}

	}

	@Override
	protected void beforeInsertRow() {
		if (mozeRaspored.getIntValue() == 0) {
			setFocusEnabled("F.raspStudTermin", false);
		} else {
			setFocusEnabled("F.raspStudTermin", true);
		}
			// ako je prazan DATUM, uzeti sa razine iznad (isIpitGrupaPismeni)
		if (getFormField("F.datumIspit").getWrapperField().isNull()) {
			FreeForm ispitGrupaPismeni = (FreeForm) getMasterForm();
			setValue(getFormField("F.datumIspit"),
					ispitGrupaPismeni.getFormField("F.datumRok").getWrapperField());
			wrapperToForm();

		}
		// ako je prazan POČETAK ISPITA, uzeti sa susjednog zapisa POČETAK
		if (getFormField("F.satIspitOd").getWrapperField().isNull()) {
			// The neighbour is the next row when the selection is the first row, otherwise the
			// previous row; with an empty grid the value stays empty.
			if (getRowCount() > 0) {
				if (getSelectedRow() == 0) {
					getFormField("F.satIspitOd").getWrapperField()
							.setValue(getValue(getFormField("F.satIspitOd"), getSelectedRow() + 1));
				} else {
					getFormField("F.satIspitOd").getWrapperField()
							.setValue(getValue(getFormField("F.satIspitOd"), getSelectedRow() - 1));
				}
			}
			wrapperToForm();

		}
		// ako je prazan ZAVRŠETAK ISPITA, uzeti sa susjednog zapisa ZAVRŠETAK
		if (getFormField("F.satIspitDo").getWrapperField().isNull()) {
			if (getRowCount() > 0) {
				if (getSelectedRow() == 0) {
					getFormField("F.satIspitDo").getWrapperField()
							.setValue(getValue(getFormField("F.satIspitDo"), getSelectedRow() + 1));
				} else {
					getFormField("F.satIspitDo").getWrapperField()
							.setValue(getValue(getFormField("F.satIspitDo"), getSelectedRow() - 1));
				}
			}
			wrapperToForm();

		}		
	}

	/**
	 * Runs when a cell gains focus and offers a count for "Rasporediti u terminu" only when the
	 * cell is empty or 0.
	 */
	public void beforeFieldInput() {
		if (isFocusedField("F.raspStudTermin")) {
			getUkRaspStud();
			currRow = getSelectedRow();
			FreeForm ispitGrupaPismeni = (FreeForm) getMasterForm();

			// Number of students in the whole exam group, read from the master form.
			int ukStudPismeni = ispitGrupaPismeni.getFormField("F.ukStudPismeni").getWrapperField().getIntValue();
			// broj se nudi samo ako vrijednost nije unesena ili je 0
			if (terminPismeni.raspStudTermin.isNull() ||  terminPismeni.raspStudTermin.getIntValue() == 0) {
				// Only offers a count while the assigned total is still below the group size;
				// otherwise the cell is set to NULL.
				if (ukRaspStud < ukStudPismeni) {
					// Prefers the row's stored assigned count and falls back to the hall's exam
					// capacity; either is cut to the students still left. Example: group 30,
					// already 20, stored 15 gives 35 > 30, so 10 is offered; no stored count and
					// capacity 8 gives 28 ≤ 30, so 8 is offered.
					if (terminPismeni.ukStudTermin.getIntValue() != 0 && !terminPismeni.ukStudTermin.isNull()) {
						if ((terminPismeni.ukStudTermin.getIntValue() + ukRaspStud) > ukStudPismeni) {
							pomBroj.setValue(ukStudPismeni - ukRaspStud);
							setValue(getFormField("F.raspStudTermin"), pomBroj, currRow);
						} else {
						// broj raspoređenih u termin
						 setValue(getFormField("F.raspStudTermin"), terminPismeni.ukStudTermin, currRow);
						}	
					} else {
						if ((terminPismeni.dvorana.kapacitetIspit.getIntValue() + ukRaspStud) > ukStudPismeni) {
							pomBroj.setValue(ukStudPismeni - ukRaspStud);
							setValue(getFormField("F.raspStudTermin"),pomBroj,currRow);
						} else {
							// kapacitet dvorane
							setValue(getFormField("F.raspStudTermin"), terminPismeni.dvorana.kapacitetIspit, currRow);
						}
					}	
					
					// An offered 0 is stored as NULL, so getUkRaspStud and obaviRaspStud treat the
					// row as not distributed.
					if (getIntValue(getFormField("F.raspStudTermin"), currRow) == 0) {
						// umjesto broja 0 postavlja se NULL
						pomBroj.setNull();	
						setValue(getFormField("F.raspStudTermin"), pomBroj, currRow);
					}					
					wrapperToForm();		
					// osvježavanje ukupnog broja raspoređenih
					prikaziRaspStudPismeni();

				} else {
				    // ako je raspoređeno već onoliko koliko je studenata u GRUPI
					pomBroj.setNull();
					setValue(getFormField("F.raspStudTermin"), pomBroj, currRow);
					wrapperToForm();
				}
			}
		} else if (isFocusedField("F.datumIspit")) {
			// Keeps the date as it was before editing, for the comparison in afterFieldInput.
			oldDatumIspit.setValue(terminPismeni.datumIspit.getValue());
		}
	}

	/**
	 * Recounts the total and writes it into the master's "F.raspStudPismeni" field, then redraws
	 * the master form. The value is only in memory until the master is refetched.
	 */
	public void prikaziRaspStudPismeni() {
		getUkRaspStud();
		FreeForm ispitGrupaPismeniForm = (FreeForm) getMasterForm();
		ispitGrupaPismeniForm.getFormField("F.raspStudPismeni").getWrapperField().setValue(ukRaspStud);
		ispitGrupaPismeniForm.refresh();
		ispitGrupaPismeniForm.wrapperToForm();

	}

	public void afterFieldInput() {
		if (isFocusedField("F.raspStudTermin")) {
			prikaziRaspStudPismeni();
		} else if (isFocusedField("F.datumIspit")) {
			if (!getFormField("F.datumIspit").getWrapperField().isNull()
					&& Objects.equals(oldDatumIspit.getValue(), terminPismeni.datumIspit.getValue()) == false) {
				// Only warns about a date before today; the value is kept.
				if (getFormField("F.datumIspit").getWrapperField().getDate().compareTo(DateField.getToday()) < 0) {
					MessageDialog.warning("Datum održavanja ispita je prije današnjeg datuma!");
				}
			}
		}
	}

	@Override
	protected boolean afterUpdatePreCommit() {
		// Distribution runs only when some row's count to distribute differs from its stored
		// count; otherwise the commit goes on and only the master is refetched.
		trebaRaspStud();

		if (daRaspStud) {
			getUkRaspStud();
			FreeForm ispitGrupaPismeni = (FreeForm) getMasterForm();
			// A group without students cannot take any distribution.
			if (ispitGrupaPismeni.getFormField("F.ukStudPismeni").getWrapperField().getIntValue() == 0) {
				setMessage(
						"U ispitnoj grupi nema studenata! "
								+ "\nNe mogu se navesti vrijednosti u Rasporediti u terminu. ",
						Message.ALERT);
				return false;
			}else if  (ukRaspStud != ispitGrupaPismeni.getFormField("F.ukStudPismeni").getWrapperField().getIntValue()) {
				setMessage("Potrebno je rasporediti SVE studente iz ispitne grupe! ",
						Message.ALERT);
				return false;
			} else if (MessageDialog.askConfirm(this, "Obavit će se raspoređivnje SVIH studenata iz ispitne grupe !!! ?",
					"Raspoređivanje studenata u termine ")) {
				// If the user declines, no distribution runs but the commit still returns true.
				if (!obaviRaspStud()) {
					return false;
				}
			}
		}
		// da se odmah prikaže info o rasporedenih
		refetchIspitGrupaPismeni();
		return true;
	}

	@Override
	public void cancelUpdate(boolean byUser) {
		// Refetching the master drops the total that prikaziRaspStudPismeni wrote, restoring the
		// stored values.
		refetchIspitGrupaPismeni();
		super.cancelUpdate(byUser);
	}

	public void refetchIspitGrupaPismeni() {
		FreeForm ispitGrupaPismeniForm = (FreeForm) getMasterForm();
		ispitGrupaPismeniForm.refetchSingleForm();

	}

	/**
	 * Reads each row by index without moving the cursor, then re-fetches the saved row so that the
	 * input fields and cell editor show the selected record again.
	 */
	protected void getUkRaspStud() {
		ukRaspStud = 0;
		currRow = getSelectedRow();
		for (int i = 0; i < getRowCount(); i++) {
			if (isValueNull(getFormField("F.raspStudTermin"), i) == false) {
				ukRaspStud += getIntValue(getFormField("F.raspStudTermin"), i);
			}
		}
		fetchAbsoluteCursorRow(currRow);
		cursorFieldsToInputFields();
		wrapperFieldToCellEditor();
	}

	/**
	 * Ukoliko je popunjeno "Raspoređeno u terminu", ponudi tu vrijednost u
	 * "Rasporediti u terminu"
	 */
	protected void ponudiRaspStud() {
		// Unlike the other loops, this one moves the cursor to each row before copying its stored
		// count, and restores the selection at the end.
		currRow = getSelectedRow();
		for (int i = 0; i < getRowCount(); i++) {
			fetchAbsoluteCursorRow(i);
			cursorFieldsToInputFields();
			if ((getIntValue(getFormField("F.ukStudTermin"), i) > 0)) {
				setValue(getFormField("F.raspStudTermin"), getFormField("F.ukStudTermin").getWrapperField(), i);
			}
		}
		fetchAbsoluteCursorRow(currRow);
		cursorFieldsToInputFields();
		wrapperFieldToCellEditor();
	}
	/**
	 * Sets daRaspStud on the first row whose count to distribute differs from its stored count,
	 * when at least one of the two is set; the scan stops there.
	 */
	protected void trebaRaspStud() {
		daRaspStud = false;
		currRow = getSelectedRow();
		for (int i = 0; i < getRowCount(); i++) {
			if (getIntValue(getFormField("F.raspStudTermin"), i) != getIntValue(getFormField("F.ukStudTermin"), i)) {
				// ako je različito, a barem jedno postavljeno
				if (isValueNull(getFormField("F.raspStudTermin"), i) == false
						|| getIntValue(getFormField("F.ukStudTermin"), i) != 0) {
					daRaspStud = true;
					break;
				}
			}
		}

		fetchAbsoluteCursorRow(currRow);
		cursorFieldsToInputFields();
		wrapperFieldToCellEditor();
	}

	/**
	 * Deletes the group's old assignments first, so the per-term procedure calls rebuild the whole
	 * distribution. Rows with a NULL count get no call.
	 */
	protected boolean obaviRaspStud() {
		// prvo "resetirati" postavke studenata iz ispitne grupe
		String upit = "EXECUTE PROCEDURE deleteStaristudRaspPismeni("
				+ getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + ")";
		try {
			DbStatement.executeUpdateAndRelease(upit);
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		currRow = getSelectedRow();
		for (int i = 0; i < getRowCount(); i++) {
			if (isValueNull(getFormField("F.raspStudTermin"), i) == false) {
				upit = "EXECUTE PROCEDURE raspPismeniTermin ("
						+ getFormField("F.sifIspitGrupa").getWrapperField().getQuotedFormatted() + ", "
						+ getIntValue(getFormField("F.sifTerminPismeni"), i) + ", "
						+ getIntValue(getFormField("F.raspStudTermin"), i) + ")";
				try {
					// The first failing call stops the loop, shows the error and makes the commit
					// return false.
					DbStatement.executeUpdateAndRelease(upit);
				} catch (SQLException e) {
					setMessage(e);
					return false;
				}

			}

		}
		fetchAbsoluteCursorRow(currRow);
		cursorFieldsToInputFields();
		wrapperFieldToCellEditor();

		return true;
	}
	
	@Override
	public boolean beforeDeleteRowCheck() {
		// A term with no stored assigned students is deleted without asking.
		if (terminPismeni.ukStudTermin.isNull() || terminPismeni.ukStudTermin.getIntValue() == 0 ) {
			return true;
		} else {
			try {
				 // Counts the students actually assigned to this term; only a nonzero count
				 // triggers the confirmation.
				 String  upit = "SELECT COUNT(*) FROM studRaspPismeni  WHERE studRaspPismeni.sifTerminPismeni = " + terminPismeni.sifTerminPismeni.getQuotedFormatted();
				 IntegerField count = new IntegerField();
				 DbStatement.executeSelectIntoAndRelease(upit,         
				        		new WrapperField[] { count }         );      
				    
				if (count.getIntValue() > 0) {
					if (MessageDialog.askConfirm(this,
							"Izbrisat će se i raspored studenata u terminu !!! " + "\nJeste li sigurni da želite obrisati termin ?",
						"Potvrda brisanja")) {
						return true;
					} else {
						return false;
					}
				}else {
					return true;
				}
				
			} catch (SQLException e) {
				setMessage(e);
				return false;
			}
		}	
	}
	/**
	 * Returns false, and shows an alert, when the master's "F.objavRaspPismeni" flag is "D".
	 */
	public boolean objavljenRaspored() {
		FreeForm ispitGrupaPismeni = (FreeForm) getMasterForm();
		if (ispitGrupaPismeni.getFormField("F.objavRaspPismeni").getWrapperField().getString().equals("D")) {
			setMessage("Raspored za pismeni je objavljen. Nije dozvoljena izmjena termina! ",  Message.ALERT);
			return false;
		} else {
			return true;
		}	
	}
	
	
}
