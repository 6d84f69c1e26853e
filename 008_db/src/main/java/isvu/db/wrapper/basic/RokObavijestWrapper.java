/*
 * Wraps one row of table rokObavijest as typed column fields. An optional RokWrapper parent is
 * attached through fkRokObavijestRok before the QBEManager, references and default ordering are
 * set. A static dbModel field, replaced by its setter, is shared by all instances of this class.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;

import isvu.db.table.basic.RokObavijestTable;

import java.sql.Connection;

/**
 * Row wrapper for table rokObavijest. Its parents rok are built only where the expand constraint
 * allows, so each may stay null.
 */
public class RokObavijestWrapper extends RowWrapper {

	public IntegerField sifPred;
	public DateField datumRok;
	public SmallintField rbrObavijest;
	public CharField oznVrstaRok;
	public TimestampField vrijemeObjava;
	public CharField aktivnaObavijest;
	public CharField tekstObavijest;

	public RokWrapper rok;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public RokObavijestWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RokObavijestTable());

		// The rok parent receives this wrapper as its child, plus the same constraint and
		// connection, so its own parents are expanded under the same rules.
		if (continueExpand("rok", constraint)) {
			rok = new RokWrapper("rok", this, toolkit, connection, constraint);
			addParentWrapper(rok, "fkRokObavijestRok");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only shortcut constructor; there is no no-argument form here.
	 */
	public RokObavijestWrapper(RowWrapperExpandConstraint constraint) {
		this("rokObavijest", null, null, null, constraint);
	}

	/**
	 * Replaces the class-wide value; other wrapper classes keep their own dbModel.
	 */
	public static void setDbModel(String dbModel) {
		RokObavijestWrapper.dbModel = dbModel;
	}
}
