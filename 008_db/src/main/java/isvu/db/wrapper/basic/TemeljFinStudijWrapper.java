/*
 * Wraps the temeljFinStudij table in a row wrapper with sifTemeljFin, opisTemeljFin, placanje and
 * nacinIzvedbe fields and no parent wrappers. The constructor sets the toolkit, connection, child
 * wrapper and table, then builds the QBEManager and calls setReferences and setDefaultOrderBy. The
 * no-argument shortcut passes null for all of these.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TemeljFinStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table temeljFinStudij.
 */
public class TemeljFinStudijWrapper extends RowWrapper {

	public SmallintField sifTemeljFin;
	public CharField opisTemeljFin;
	public CharField placanje;
	public CharField nacinIzvedbe;

	public TemeljFinStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TemeljFinStudijTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TemeljFinStudijWrapper() {
		this("temeljFinStudij", null, null, null, null);
	}
}
