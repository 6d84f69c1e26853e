/*
 * Wraps one row of table rjesSmSkolarina as typed column fields. Optional parents studVU and
 * vrRjesSmSkolarina are attached by foreign key, after which the QBEManager, references and
 * default ordering are set.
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

import isvu.db.table.basic.RjesSmSkolarinaTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesSmSkolarina. Its parents studVU and vrRjesSmSkolarina are built only where
 * the expand constraint allows, so each may stay null.
 */
public class RjesSmSkolarinaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifRazlogSmSkol;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField genBrojRjesenje;
	/**
	 * iznosSmanjenje is held as a DecimalField, the only non-integer numeric column in this
	 * wrapper.
	 */
	public DecimalField iznosSmanjenje;
	public SmallintField nastGodina;
	public CharField opisRjesenje;
	public CharField paralelniStudij;

	public StudVUWrapper studVU;
	public VrRjesSmSkolarinaWrapper vrRjesSmSkolarina;

	/**
	 * Toolkit, connection and constraint pass unchanged into each parent built below. Each parent
	 * gets its own field name in place of name, and this wrapper in place of childWrapper.
	 */
	public RjesSmSkolarinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesSmSkolarinaTable());

		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRjesSmSkolarinaStudVU");
		}
		if (continueExpand("vrRjesSmSkolarina", constraint)) {
			vrRjesSmSkolarina = new VrRjesSmSkolarinaWrapper("vrRjesSmSkolarina", this, toolkit, connection, constraint);
			addParentWrapper(vrRjesSmSkolarina, "fkRjesSmSkolarinaVrRjesSmSkolarina");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the default name "rjesSmSkolarina" with a null toolkit, connection, child and
	 * constraint. This class has no constraint-only constructor.
	 */
	public RjesSmSkolarinaWrapper() {
		this("rjesSmSkolarina", null, null, null, null);
	}
}
