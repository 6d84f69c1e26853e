/*
 * Maps rows of funkcijaServisaUISVU, a table with no parent wrappers, so the constraint argument
 * is accepted but never consulted here.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.FunkcijaServisaUISVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table funkcijaServisaUISVU.
 */
public class FunkcijaServisaUISVUWrapper extends RowWrapper {

	public IntegerField sifFunkcijaServisaUISVU;
	public CharField nazFunkcijaServisaUISVU;

	public FunkcijaServisaUISVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new FunkcijaServisaUISVUTable());

		// Query-by-example setup, references and default order run in this order right after the
		// table is bound, as in the other wrappers here.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only a no-argument form exists; there is no constraint-only constructor.
	 */
	public FunkcijaServisaUISVUWrapper() {
		this("funkcijaServisaUISVU", null, null, null, null);
	}
}
