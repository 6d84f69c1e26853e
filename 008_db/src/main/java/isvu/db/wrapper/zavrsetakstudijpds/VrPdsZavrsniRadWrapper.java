/*
 * Holds one vrPdsZavrsniRad row, which has no parent wrappers. The constructor binds the toolkit,
 * the connection, the child and a new table object, then sets up query-by-example, the references
 * and the default order.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.zavrsetakstudijpds.VrPdsZavrsniRadTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrPdsZavrsniRad.
 */
public class VrPdsZavrsniRadWrapper extends RowWrapper {

	public IntegerField sifVrPdsZavrsniRad;
	public CharField nazVrPdsZavrsniRad;

	public VrPdsZavrsniRadWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		// Each wrapper gets a new table object of its own.
		setTable(new VrPdsZavrsniRadTable());

		// This runs only after the table is set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VrPdsZavrsniRadWrapper() {
		// Root form: the child, toolkit, connection and constraint are all null.
		this("vrPdsZavrsniRad", null, null, null, null);
	}
}
