/*
 * Wraps one row of table rjesPromSkolarina as typed column fields, with optional parents studVU
 * and vrRjesPromSkolarina. It keeps a class-wide dbModel that a static setter replaces. The
 * constructor attaches the allowed parents by foreign key before setting up the QBEManager,
 * references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.RjesPromSkolarinaTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesPromSkolarina. Its parents studVU and vrRjesPromSkolarina are built
 * only where the expand constraint allows, so each may stay null.
 */
public class RjesPromSkolarinaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public CharField paralelniStudij;
	public DateField datumRjesenje;
	public CharField brojRjesenje;
	public CharField genBrojRjesenje;
	/**
	 * iznosPromjena is the only DecimalField here; the other numeric columns are SmallintField or
	 * IntegerField.
	 */
	public DecimalField iznosPromjena;
	public SmallintField nastGodina;
	public CharField opisRjesenje;
	public IntegerField sifRazlogPromSkola;
	public CharField vrTran;

	public StudVUWrapper studVU;
	public VrRjesPromSkolarinaWrapper vrRjesPromSkolarina;

	/**
	 * Data model of the application (studentska, zavodska, pds, ...), set by its main before any
	 * wrapper is built. This table is read and written under the same names in every model.
	 */
	protected static String dbModel = "studentska";

	public RjesPromSkolarinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesPromSkolarinaTable());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRjesPromSkolarinaStudVU");
		}
		// Checked after studVU. Each parent is built with this wrapper as its child, so that
		// parent's own parents are expanded from the same constraint.
		if (continueExpand("vrRjesPromSkolarina", constraint)) {
			vrRjesPromSkolarina = new VrRjesPromSkolarinaWrapper("vrRjesPromSkolarina", this, toolkit, connection, constraint);
			addParentWrapper(vrRjesPromSkolarina, "fkRjesPromSkolarinaVrRjesPromSkolarina");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only shortcut constructor, using the default name and all nulls. The class has
	 * no constraint-only variant.
	 */
	public RjesPromSkolarinaWrapper() {
		this("rjesPromSkolarina", null, null, null, null);
	}

	/**
	 * Assigns the static field, so the value is shared by every instance and is separate from the
	 * dbModel fields of other wrapper classes.
	 */
	public static void setDbModel(String dbModel) {
		RjesPromSkolarinaWrapper.dbModel = dbModel;
	}
}
