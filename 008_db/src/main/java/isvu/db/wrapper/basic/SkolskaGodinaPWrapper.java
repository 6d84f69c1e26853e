/*
 * Wraps a row of skolskaGodinaP, four character fields with no parent wrappers. The constructor
 * only binds the toolkit, connection, child link and table before setting up the QBE manager,
 * references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.SkolskaGodinaPTable;

import java.sql.Connection;

/**
 * Row wrapper for table skolskaGodinaP.
 */
public class SkolskaGodinaPWrapper extends RowWrapper {

	public CharField zavrsetakGodine;
	public CharField akademskaGodina;
	public CharField godinaUpisa;
	public CharField pocetakGodine;

	public SkolskaGodinaPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SkolskaGodinaPTable());

		// The constraint is never consulted here, since no parent is built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public SkolskaGodinaPWrapper() {
		this("skolskaGodinaP", null, null, null, null);
	}
}
