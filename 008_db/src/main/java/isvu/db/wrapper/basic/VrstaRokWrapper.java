/*
 * Wraps a vrstaRok row (code, description and a zaStudomat flag) with no parents; the constructor
 * binds toolkit, connection, child and table, then builds the query-by-example manager and default
 * order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrstaRokTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrstaRok.
 */
public class VrstaRokWrapper extends RowWrapper {

	public CharField oznVrstaRok;
	public CharField opisVrstaRok;
	public CharField zaStudomat;

	/**
	 * The constraint is unused here.
	 */
	public VrstaRokWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrstaRokTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrstaRok with all other arguments null.
	 */
	public VrstaRokWrapper() {
		this("vrstaRok", null, null, null, null);
	}
}
