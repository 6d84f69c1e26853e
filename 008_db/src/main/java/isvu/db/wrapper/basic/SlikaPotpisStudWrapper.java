/*
 * Maps one slikaPotpisStud row, keyed by JMBAG with two binary columns, onto a RowWrapper. The
 * constructor binds toolkit and connection, sets the table, then sets up the QBE manager,
 * references and default order, and builds no parent wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.SlikaPotpisStudTable;

import java.sql.Connection;

/**
 * Row wrapper for table slikaPotpisStud.
 */
public class SlikaPotpisStudWrapper extends RowWrapper {

	public CharField JMBAG;
	public LongvarbinaryField potpis;
	public LongvarbinaryField slika;

	public SlikaPotpisStudWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SlikaPotpisStudTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance with null child wrapper, toolkit, connection and constraint.
	 */
	public SlikaPotpisStudWrapper() {
		this("slikaPotpisStud", null, null, null, null);
	}
}
