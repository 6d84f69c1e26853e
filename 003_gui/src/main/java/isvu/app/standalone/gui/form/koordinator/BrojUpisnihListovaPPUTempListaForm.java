/*
 * Shows, as a grid, rows that a stored procedure writes into a session temporary table for the
 * institution and academic year currently held in the "sumarniPPUGlava" form of the same frame.
 * The constructor first builds the wrapper, then the form fields that bind to its columns, and
 * then adds them to the form. Each main query empties the temporary table, or creates it if that
 * fails. It then runs insertBrojUpisnihListovaTemp with the head form's sifVU and akGodina and
 * selects every row back into the grid.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.koordinator.BrojUpisnihListovaPPUTempWrapper;
import isvu.db.wrapper.koordinator.OpciPodaciPPUWrapper;

import java.sql.SQLException;

public class BrojUpisnihListovaPPUTempListaForm extends GridForm {
	protected BrojUpisnihListovaPPUTempWrapper brojUpisnihListovaPPUTempWrapper;
	/**
	 * Looked up again from the frame on every openMainCursor call, so it always reflects the head
	 * form's current row.
	 */
	protected SumarniPPUGlavaForm sumarniPPUGlavaForm;

	/**
	 * The call order matters: setDefaultFormFields reads columns of
	 * brojUpisnihListovaPPUTempWrapper, which only exists after setDefaultWrapper.
	 */
	public BrojUpisnihListovaPPUTempListaForm(FormFrame frame, String title) {
		super(frame, title);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new
				RowWrapperExpandConstraint();

		rwec.setAttachPattern("/brojUpisnihListovaPPUTemp");

		setWrapper(brojUpisnihListovaPPUTempWrapper = new BrojUpisnihListovaPPUTempWrapper(rwec));

		setFetchFields(new Object[]
					   {brojUpisnihListovaPPUTempWrapper});

		brojUpisnihListovaPPUTempWrapper.setDefaultOrderBy();
		brojUpisnihListovaPPUTempWrapper.setLongName("Broj upisnih listova i izračuna");
	}

	public void setDefaultFormFields() {

		FormField sifVUFF = new TextFormField(
			"F.sifVU",
			"Visoko u\u010dili\u0161te", "", 7, this);
		addFormField(sifVUFF, brojUpisnihListovaPPUTempWrapper.sifVU, false);

		FormField akGodinaFF = new TextFormField(
			"F.akGodina",
			"Akademska godina", "", 4, this);
		addFormField(akGodinaFF, brojUpisnihListovaPPUTempWrapper.akGodina, false);

		FormField opisFF = new TextFormField(
			"F.opis",
			"Opis",
			"", 15, this);
		addFormField(opisFF, brojUpisnihListovaPPUTempWrapper.opis);

		FormField brojFF = new TextFormField(
			"F.broj",
			"Broj",
			"", 6, this);
		addFormField(brojFF, brojUpisnihListovaPPUTempWrapper.broj);

	}


	/**
	 * Used only when emptying the table fails. The DROP clears any earlier definition before
	 * CREATE builds the four-column table. A CREATE failure is reported through setMessage rather
	 * than thrown, so the caller goes on to run the procedure and the SELECT.
	 */
	private void initBrojUpisnihListovaPPUTemp() {
		try {
			DbStatement.executeUpdateAndRelease(
				"DROP TABLE _brojUpisnihListovaPPUTemp");
		}
		catch (SQLException ex) {
			// the table may not exist yet
		}
		try {
			DbStatement.executeUpdateAndRelease(
					"CREATE TEMP TABLE _brojUpisnihListovaPPUTemp (" +
					"  sifVU       INTEGER , " +
					"akGodina    SMALLINT , " +
					"opis        CHAR(35)  , " +
					"broj        INTEGER " +
					") WITH NO LOG");
		} catch (SQLException ex) {
			setMessage(ex);
		}
	}

	@Override
	protected void openMainCursor(Object[] intoObjects) throws SQLException {
		// The frame must hold a form registered as "sumarniPPUGlava" whose wrapper is an
		// OpciPodaciPPUWrapper. Otherwise the casts throw before any SQL runs.
		sumarniPPUGlavaForm = (SumarniPPUGlavaForm)
				frame.getForm("sumarniPPUGlava");
		OpciPodaciPPUWrapper opciPodaciPPUWrapper =
				(OpciPodaciPPUWrapper)sumarniPPUGlavaForm.getWrapper();
		try {
			// Any failure here is taken to mean the temporary table is missing in this session,
			// and it is rebuilt instead.
			DbStatement.executeUpdateAndRelease("DELETE FROM _brojUpisnihListovaPPUTemp");
		} catch (SQLException e) {
			initBrojUpisnihListovaPPUTemp();
		}

		try {
			// The two keys are concatenated as plain integers. For example, sifVU 5 and akGodina 7
			// produce "EXECUTE PROCEDURE insertBrojUpisnihListovaTemp(5, 7)". A procedure error
			// only sets a message, so the grid still opens on whatever the table holds.
			DbStatement.executeUpdateAndRelease(
					"EXECUTE PROCEDURE insertBrojUpisnihListovaTemp(" +
					opciPodaciPPUWrapper.sifVU.getIntValue() + ", " +
					opciPodaciPPUWrapper.akGodina.getIntValue() + ")");
		} catch (SQLException ex) {
			setMessage(ex);
		}
		// SELECT * returns the columns in table order (sifVU, akGodina, opis, broj) into
		// inputWrapperFields.
		dbcursor.openAndRelease("SELECT * FROM _brojUpisnihListovaPPUTemp",
								inputWrapperFields);
	}
}
