/*
 * Wraps a row of DiplVrDanTable without any parent wrappers. The constructor sets toolkit,
 * connection, child and table, then the QBE manager, references and default order-by; the
 * no-argument form uses the name diplVrDan.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.DiplVrDanTable;

import java.sql.Connection;

/**
 * Row wrapper for table diplVrDan.
 */
public class DiplVrDanWrapper extends RowWrapper {

	public IntegerField sifDiplVrDan;
	public CharField opisDiplVrDan;

	public DiplVrDanWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Has no parents, so a chain that reaches this wrapper, as from DiplRokVrDanWrapper, stops
		// here.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplVrDanTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplVrDanWrapper() {
		// Top-level wrapper with no child, toolkit, connection or constraint.
		this("diplVrDan", null, null, null, null);
	}
}
