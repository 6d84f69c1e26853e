/*
 * Wraps a row of predmetAkGodJezik and may attach jezik and predAkGod as parents, each through its
 * own foreign key and only if the constraint allows. The year column is named akGod here, not
 * akGodina as in most of these wrappers, so query code must use that name. A static dbModel shared
 * by all instances is set through setDbModel.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PredmetAkGodJezikTable;

import java.sql.Connection;

/**
 * Row wrapper for table predmetAkGodJezik. Its parents jezik and predAkGod are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PredmetAkGodJezikWrapper extends RowWrapper {

	public CharField oznJezik;
	public IntegerField sifPred;
	public SmallintField akGod;

	public JezikWrapper jezik;
	public PredAkGodWrapper predAkGod;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public PredmetAkGodJezikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredmetAkGodJezikTable());

		// jezik is tested first, but the two decisions are independent; the order only fixes the
		// order in which the parents are added.
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkPredmetAkGodJezikJezik");
		}
		// predAkGod is a PredAkGodWrapper built with this wrapper as child and the constraint
		// passed on.
		if (continueExpand("predAkGod", constraint)) {
			predAkGod = new PredAkGodWrapper("predAkGod", this, toolkit, connection, constraint);
			addParentWrapper(predAkGod, "fkPredmetAkGodJezikPredAkGod");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PredmetAkGodJezikWrapper() {
		this("predmetAkGodJezik", null, null, null, null);
	}

	/**
	 * Changes dbModel for every PredmetAkGodJezikWrapper, not for other classes, which each
	 * declare their own.
	 */
	public static void setDbModel(String dbModel) {
		PredmetAkGodJezikWrapper.dbModel = dbModel;
	}
}
