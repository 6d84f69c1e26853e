/*
 * Holds one vrPdsZavrsetakStudija row, which has no parent wrappers. The constructor binds the
 * toolkit, the connection, the child and a new table object, then sets up query-by-example, the
 * references and the default order.
 */
package isvu.db.wrapper.zavrsetakstudijpds;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.zavrsetakstudijpds.VrPdsZavrsetakStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrPdsZavrsetakStudija.
 */
public class VrPdsZavrsetakStudijWrapper extends RowWrapper {

	public IntegerField sifVrPdsZavrsetakStudija;
	public CharField nazVrPdsZavrsetakStudija;

	public VrPdsZavrsetakStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		// Each wrapper gets a new table object of its own.
		setTable(new VrPdsZavrsetakStudijTable());

		// This runs after the table is set, the same order the expanding wrappers use.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form: the child, toolkit, connection and constraint are all null.
	 */
	public VrPdsZavrsetakStudijWrapper() {
		this("vrPdsZavrsetakStudij", null, null, null, null);
	}
}
