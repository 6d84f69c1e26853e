/*
 * Maps rezervacijaDatum onto a RowWrapper with an IntegerField and a DateField and one optional
 * RezervacijaWrapper parent linked through fkRezervacijaDatumRezervacija. The parent is built
 * first, and then the QBEManager, references and ordering are set up over the finished wrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RezervacijaDatumTable;

import java.sql.Connection;

/**
 * Row wrapper for table rezervacijaDatum. Its parent rezervacija is built only where the expand
 * constraint allows, so it may stay null.
 */
public class RezervacijaDatumWrapper extends RowWrapper {

	public IntegerField sifRezervacija;
	public DateField datumRezervacija;

	public RezervacijaWrapper rezervacija;

	public RezervacijaDatumWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RezervacijaDatumTable());

		if (continueExpand("rezervacija", constraint)) {
			// The parent gets this wrapper as its child and the same constraint.
			// RezervacijaWrapper's constructor runs its own continueExpand checks with it for
			// dvorana, orgJed, vOsobaUstPub and vrRezervacija.
			rezervacija = new RezervacijaWrapper("rezervacija", this, toolkit, connection, constraint);
			addParentWrapper(rezervacija, "fkRezervacijaDatumRezervacija");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RezervacijaDatumWrapper() {
		this("rezervacijaDatum", null, null, null, null);
	}

	/**
	 * Lets a top-level caller limit how far parents are expanded without supplying a toolkit,
	 * connection or child.
	 */
	public RezervacijaDatumWrapper(RowWrapperExpandConstraint constraint) {
		this("rezervacijaDatum", null, null, null, constraint);
	}
}
