/*
 * Maps one statusStudijaP row, a study status code with a description and two flag columns,
 * without parent wrappers. The constraint parameter is accepted but never read in this
 * constructor.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StatusStudijaPTable;

import java.sql.Connection;

/**
 * Row wrapper for table statusStudijaP.
 */
public class StatusStudijaPWrapper extends RowWrapper {

	public IntegerField sifStatusaStudija;
	public CharField naTeretMZT;
	public CharField opisStatusa;
	public CharField pravoPrehrane;

	/**
	 * Usual sequence: connection, table, then QBE manager, references and default order.
	 */
	public StatusStudijaPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StatusStudijaPTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root instance named statusStudijaP; every other argument is null.
	 */
	public StatusStudijaPWrapper() {
		this("statusStudijaP", null, null, null, null);
	}
}
