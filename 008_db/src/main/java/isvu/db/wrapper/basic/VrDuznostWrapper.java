/*
 * Maps a row of vrDuznost, two integer keys, with no parent wrappers. Setup runs name, toolkit and
 * connection, child and table, then builds the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrDuznostTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrDuznost.
 */
public class VrDuznostWrapper extends RowWrapper {

	public IntegerField sifVrDuznost;
	public IntegerField sifDuznost;

	public VrDuznostWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrDuznostTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only short form takes a constraint and passes null toolkit, connection and child.
	 */
	public VrDuznostWrapper(RowWrapperExpandConstraint constraint) {
		this("vrDuznost", null, null, null, constraint);
	}
}
