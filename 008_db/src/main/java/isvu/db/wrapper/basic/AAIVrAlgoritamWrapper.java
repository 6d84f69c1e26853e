/*
 * Builds the wrapper for an AAIVrAlgoritam row. It attaches no parents, so the constraint is
 * accepted but not consulted here, and the constructor goes straight from table setup to the
 * QBEManager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AAIVrAlgoritamTable;

import java.sql.Connection;

/**
 * Row wrapper for table AAIVrAlgoritam.
 */
public class AAIVrAlgoritamWrapper extends RowWrapper {

	public IntegerField sifVrAlgoritam;
	public CharField opisVrAlgoritam;

	public AAIVrAlgoritamWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AAIVrAlgoritamTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AAIVrAlgoritamWrapper() {
		// Used for a standalone wrapper; AAIAlgoritamWrapper calls the full constructor instead so
		// it can pass itself as the child.
		this("AAIVrAlgoritam", null, null, null, null);
	}
}
