/*
 * Maps the razlogNeRacunaPon table onto a RowWrapper with one IntegerField and one CharField and
 * no parent wrappers. The full constructor attaches the toolkit, connection, child and table, then
 * builds a QBEManager over this wrapper before setReferences and setDefaultOrderBy run.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.RazlogNeRacunaPonTable;

import java.sql.Connection;

/**
 * Row wrapper for table razlogNeRacunaPon.
 */
public class RazlogNeRacunaPonWrapper extends RowWrapper {

	public IntegerField sifRazlogNeRacuna;
	public CharField opisRazlogNeRacuna;

	public RazlogNeRacunaPonWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new RazlogNeRacunaPonTable());

		// The QBEManager is given this wrapper only after setTable, so the table is already
		// attached when it is built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public RazlogNeRacunaPonWrapper() {
		// Top-level form: the wrapper uses its own table name and has no child, toolkit,
		// connection or constraint.
		this("razlogNeRacunaPon", null, null, null, null);
	}
}
