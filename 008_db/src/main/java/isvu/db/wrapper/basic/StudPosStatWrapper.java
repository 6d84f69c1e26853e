/*
 * Describes one studPosStat row and, when the expand constraint allows, links it to posStat and
 * studVU wrappers through named foreign keys. The main constructor always runs in this order:
 * toolkit and connection, child wrapper, table, any parents, then the QBE manager, references and
 * default ordering. The two shorter constructors pass null for the child wrapper, toolkit and
 * connection, and use studPosStat as the wrapper name.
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

import isvu.db.table.basic.StudPosStatTable;

import java.sql.Connection;

/**
 * Row wrapper for table studPosStat. Its parents posStat and studVU are built only where the
 * expand constraint allows, so each may stay null.
 */
public class StudPosStatWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifPosStat;
	public DateField datPocPosStat;

	public PosStatWrapper posStat;
	public StudVUWrapper studVU;

	public StudPosStatWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudPosStatTable());

		// Each parent gets this wrapper as its child and the same toolkit, connection and
		// constraint. It is passed to addParentWrapper only when it was built, so a refused branch
		// leaves the field null and registers no foreign key.
		if (continueExpand("posStat", constraint)) {
			posStat = new PosStatWrapper("posStat", this, toolkit, connection, constraint);
			addParentWrapper(posStat, "fkStudPosStatPosStat");
		}
		if (continueExpand("studVU", constraint)) {
			studVU = new StudVUWrapper("studVU", this, toolkit, connection, constraint);
			addParentWrapper(studVU, "fkStudPosStatStudVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public StudPosStatWrapper(RowWrapperExpandConstraint constraint) {
		this("studPosStat", null, null, null, constraint);
	}

	public StudPosStatWrapper() {
		this("studPosStat", null, null, null, null);
	}
}
