/*
 * Wraps a vrRezervacija row (a character code, a name and a smallint prioritet) and has no parent
 * wrappers; the constructor binds toolkit, connection, child and table, then builds the
 * query-by-example manager, references and order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrRezervacijaTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrRezervacija.
 */
public class VrRezervacijaWrapper extends RowWrapper {

	public CharField oznVrRezervacija;
	public CharField nazVrRezervacija;
	public SmallintField prioritet;

	/**
	 * The constraint parameter is never read here.
	 */
	public VrRezervacijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrRezervacijaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrRezervacija with every other argument null.
	 */
	public VrRezervacijaWrapper() {
		this("vrRezervacija", null, null, null, null);
	}
}
