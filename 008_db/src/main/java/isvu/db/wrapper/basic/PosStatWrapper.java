/*
 * Wraps rows of posStat and builds no parent wrappers, so it is a leaf in any tree it joins, for
 * example under PosStatAkGodWrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PosStatTable;

import java.sql.Connection;

/**
 * Row wrapper for table posStat.
 */
public class PosStatWrapper extends RowWrapper {

	public SmallintField sifPosStat;
	public CharField nazPosStat;

	public PosStatWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PosStatTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor. None takes a constraint, so a top-level wrapper starts
	 * with null.
	 */
	public PosStatWrapper() {
		this("posStat", null, null, null, null);
	}
}
