/*
 * Maps one row of predAkGod, adds the computed akGodina2 field and optionally joins the pred
 * parent through fkPredAkGodPred. akGodina2 is registered before the parent and before
 * setReferences, so it is part of the wrapper when references and default order are set. Its value
 * appears only after fillUnboundWrapperFields runs on a loaded row.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.PredAkGodTable;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table predAkGod. Its parents pred are built only where the expand constraint
 * allows, so each may stay null.
 */
public class PredAkGodWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField akGodina;
	public CharField deaktivacijaOslob;
	public SmallintField akGodina2;

	public PredWrapper pred;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public PredAkGodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredAkGodTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkPredAkGodPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PredAkGodWrapper(RowWrapperExpandConstraint constraint) {
		this("predAkGod", null, null, null, constraint);
	}

	/**
	 * Same as the constraint constructor but with a null constraint, which leaves the pred
	 * decision to continueExpand.
	 */
	public PredAkGodWrapper() {
		this("predAkGod", null, null, null, null);
	}

	/**
	 * Derives akGodina2 as akGodina plus one, so a row whose akGodina is N shows N + 1. When
	 * akGodina is null, akGodina2 is left as it was.
	 */
	public void fillUnboundWrapperFields() throws SQLException {
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}

	/**
	 * Writes the static field, so every instance shares the value.
	 */
	public static void setDbModel(String dbModel) {
		PredAkGodWrapper.dbModel = dbModel;
	}
}
