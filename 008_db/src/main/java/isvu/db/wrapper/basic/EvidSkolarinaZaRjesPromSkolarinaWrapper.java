/*
 * Maps rows of evidSkolarinaZaRjesPromSkolarina and can join both the rjesPromSkolarina and the
 * evidSkolarina row each one points to. The main constructor wires toolkit, connection and child,
 * binds the table, attaches up to two parents, each under its own name and foreign key, and only
 * then builds the query-by-example manager and sets references and default order. A static dbModel
 * string is kept per class and changed through setDbModel.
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

import isvu.db.table.basic.EvidSkolarinaZaRjesPromSkolarinaTable;

import java.sql.Connection;

/**
 * Row wrapper for table evidSkolarinaZaRjesPromSkolarina. Its parents rjesPromSkolarina and
 * evidSkolarina are built only where the expand constraint allows, so each may stay null.
 */
public class EvidSkolarinaZaRjesPromSkolarinaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField paralelniStudij;
	public DateField datumRjesenje;
	public IntegerField sifTran;
	public SmallintField nastGodina;

	public RjesPromSkolarinaWrapper rjesPromSkolarina;
	public EvidSkolarinaWrapper evidSkolarina;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public EvidSkolarinaZaRjesPromSkolarinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new EvidSkolarinaZaRjesPromSkolarinaTable());

		// Each expansion is checked on its own, so one parent may be built while the other stays
		// null.
		if (continueExpand("rjesPromSkolarina", constraint)) {
			rjesPromSkolarina = new RjesPromSkolarinaWrapper("rjesPromSkolarina", this, toolkit, connection, constraint);
			addParentWrapper(rjesPromSkolarina, "fkEvidSkolarinaZaRjesPromSkolarinaRjesPromSkolarina");
		}
		if (continueExpand("evidSkolarina", constraint)) {
			// This resolves to the same-package EvidSkolarinaWrapper, the subclass of the
			// stud-package wrapper, not the stud one itself.
			evidSkolarina = new EvidSkolarinaWrapper("evidSkolarina", this, toolkit, connection, constraint);
			addParentWrapper(evidSkolarina, "fkEvidSkolarinaZaRjesPromSkolarinaEvidSkolarina");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public EvidSkolarinaZaRjesPromSkolarinaWrapper(RowWrapperExpandConstraint constraint) {
		this("evidSkolarinaZaRjesPromSkolarina", null, null, null, constraint);
	}

	public EvidSkolarinaZaRjesPromSkolarinaWrapper() {
		this("evidSkolarinaZaRjesPromSkolarina", null, null, null, null);
	}

	/**
	 * Replaces the class-wide static, so every instance of this class sees the new value;
	 * IspitGlavaWrapper keeps a separate field of its own.
	 */
	public static void setDbModel(String dbModel) {
		EvidSkolarinaZaRjesPromSkolarinaWrapper.dbModel = dbModel;
	}
}
