/*
 * Maps rezervacijaOst onto a RowWrapper with an IntegerField and two CharFields and an optional
 * RezervacijaWrapper parent under fkRezervacijaOstRezervacija. The constructor order is the same
 * as the other wrappers here: connection data, child, table, optional parent, then QBEManager,
 * references and ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RezervacijaOstTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaOst. Its parent rezervacija is built only where the expand
 * constraint allows, so it may stay null.
 */
public class RezervacijaOstWrapper extends RowWrapper {

	public IntegerField sifRezervacija;
	public CharField napomena;
	public CharField opis;

	public RezervacijaWrapper rezervacija;

	public RezervacijaOstWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaOstTable());

		if (continueExpand("rezervacija", constraint)) {
			// The RezervacijaWrapper built here is given this wrapper as its child and the same
			// constraint, which it uses again for its own four parents.
			rezervacija = new RezervacijaWrapper("rezervacija", this, toolkit, connection, constraint);
			addParentWrapper(rezervacija, "fkRezervacijaOstRezervacija");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaOstWrapper() {
		// Top-level form with every argument but the name null.
		this("rezervacijaOst", null, null, null, null);
	}

	public RezervacijaOstWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form that still lets the caller decide which parents are expanded.
		this("rezervacijaOst", null, null, null, constraint);
	}
}
