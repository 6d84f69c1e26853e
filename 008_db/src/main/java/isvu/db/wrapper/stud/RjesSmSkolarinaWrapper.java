/*
 * Wraps one row of its table for the framework's query and edit code, with two optional parent
 * wrappers and a derived year field. The long constructor sets toolkit, connection, child and
 * table first, registers akGodina2, then builds studVU and vrRjesSmSkolarina only where the
 * constraint allows. The query-by-example manager, references and default order are set last, over
 * the finished wrapper. fillUnboundWrapperFields must run after akGodina holds a row's value for
 * akGodina2 to match that row.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.stud.RjesSmSkolarinaTable;
import isvu.db.wrapper.basic.StudVUWrapper;
import isvu.db.wrapper.basic.VrRjesSmSkolarinaWrapper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row wrapper for table rjesSmSkolarina. Its parents studVU and vrRjesSmSkolarina are built only
 * where the expand constraint allows, so each may stay null.
 */
public class RjesSmSkolarinaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField akGodina;
	public IntegerField sifRazlogSmSkol;
	public SmallintField nastGodina;
	public CharField paralelniStudij;
	public DateField datumRjesenje;
	public CharField brojRjesenje;
	public CharField genBrojRjesenje;
	public CharField opisRjesenje;
	public DecimalField iznosSmanjenje;
	public SmallintField akGodina2;

	public StudVUWrapper studVU;
	public VrRjesSmSkolarinaWrapper vrRjesSmSkolarina;

	public RjesSmSkolarinaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesSmSkolarinaTable());

		// akGodina2 is not read from the table: fillUnboundWrapperFields sets it to the year
		// after akGodina.
		akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 1, false, true);
		addWrapperField(akGodina2);

		if (continueExpand("studVU", constraint)) {
			// Each parent takes this wrapper as its child and the same toolkit, connection and
			// constraint, so the constraint also limits how far the parent expands.
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRjesSmSkolarinaStudVU");
		}
		if (continueExpand("vrRjesSmSkolarina", constraint)) {
			// Built under its own name and key, independently of studVU; either one, both or
			// neither may exist.
			vrRjesSmSkolarina = new VrRjesSmSkolarinaWrapper("vrRjesSmSkolarina", this, toolkit, connection, constraint);
			addParentWrapper(vrRjesSmSkolarina, "fkRjesSmSkolarinaVrRjesSmSkolarina");
		}

		// Follows the registration of the derived field and both parents, so the manager is built
		// over the complete wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RjesSmSkolarinaWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level wrapper with no child, toolkit or connection; every parent it builds gets the
		// same nulls.
		this("rjesSmSkolarina", null, null, null, constraint);
	}

	public void fillUnboundWrapperFields() throws SQLException {
		// akGodina 2021 gives akGodina2 2022; if akGodina is null, akGodina2 is left with whatever
		// value it had.
		if (!akGodina.isNull()) {
			akGodina2.setValue(akGodina.getIntValue() + 1);
		}
	}
}
