/*
 * Wraps one table as a row with an optional parent pred, linked under a named foreign key, and
 * holds a class-wide model name that setDbModel replaces. Setup order in the constructor is table,
 * parent, then query-by-example, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PredAkGodTable;

import java.sql.Connection;

/**
 * Row wrapper for table predAkGod. Its parents pred are built only where the expand constraint
 * allows, so each may stay null.
 */
public class PredAkGodWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField akGodina;
	public CharField deaktivacijaOslob;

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

		// If the constraint refuses it, pred stays null and no foreign-key link is registered.
		if (continueExpand("pred", constraint)) {
			pred = new PredWrapper("pred", this, toolkit, connection, constraint);
			addParentWrapper(pred, "fkPredAkGodPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PredAkGodWrapper() {
		this("predAkGod", null, null, null, null);
	}

	/**
	 * Writes the static field, so every instance sees the new value, including ones already built;
	 * the argument is stored as given, null included.
	 */
	public static void setDbModel(String dbModel) {
		PredAkGodWrapper.dbModel = dbModel;
	}
}
