/*
 * Wraps one row of table rjesNeRacunaPon as typed column fields and can attach two parent
 * wrappers, studVU and razlogNeRacunaPon, each bound to its own foreign key. The parents are
 * attached before the QBEManager, references and default ordering are set up, so those final calls
 * run with the parent set already complete.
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

import isvu.db.table.basic.RjesNeRacunaPonTable;

import java.sql.Connection;

/**
 * Row wrapper for table rjesNeRacunaPon. Its parents studVU and razlogNeRacunaPon are built only
 * where the expand constraint allows, so each may stay null.
 */
public class RjesNeRacunaPonWrapper extends RowWrapper {

	public CharField JMBAG;
	public SmallintField akGodina;
	public IntegerField sifRazlogNeRacuna;
	public IntegerField sifVU;
	public CharField brojRjesenje;
	public DateField datumRjesenje;
	public CharField genBrojRjesenje;

	public StudVUWrapper studVU;
	public RazlogNeRacunaPonWrapper razlogNeRacunaPon;

	public RjesNeRacunaPonWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RjesNeRacunaPonTable());

		// For new RjesNeRacunaPonWrapper(c), continueExpand("studVU", c) decides. If it is true,
		// the new StudVUWrapper is named "studVU", gets this wrapper as its child and c unchanged,
		// and is registered under fkRjesNeRacunaPonStudVU.
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkRjesNeRacunaPonStudVU");
		}
		if (continueExpand("razlogNeRacunaPon", constraint)) {
			razlogNeRacunaPon = new RazlogNeRacunaPonWrapper("razlogNeRacunaPon", this, toolkit, connection, constraint);
			addParentWrapper(razlogNeRacunaPon, "fkRjesNeRacunaPonRazlogNeRacunaPon");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the default table name with the caller's constraint, and no toolkit or connection.
	 */
	public RjesNeRacunaPonWrapper(RowWrapperExpandConstraint constraint) {
		this("rjesNeRacunaPon", null, null, null, constraint);
	}

	public RjesNeRacunaPonWrapper() {
		this("rjesNeRacunaPon", null, null, null, null);
	}
}
