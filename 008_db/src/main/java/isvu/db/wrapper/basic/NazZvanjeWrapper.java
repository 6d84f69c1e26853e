/*
 * Maps one nazZvanje row into the wrapper framework with no parent wrappers. Because nothing is
 * expanded, the constraint given to the constructor is not used here.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NazZvanjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazZvanje.
 */
public class NazZvanjeWrapper extends RowWrapper {

	public SmallintField sifZvanje;
	public CharField oznJezik;
	public CharField kratTitula;
	public CharField nazZvanjeM;
	public CharField nazZvanjeZ;

	public NazZvanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazZvanjeTable());

		// Runs after setTable, so the QBE manager, references and default order use the nazZvanje
		// table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only convenience constructor, and it always supplies the name nazZvanje with
	 * null child, toolkit and connection.
	 */
	public NazZvanjeWrapper(RowWrapperExpandConstraint constraint) {
		this("nazZvanje", null, null, null, constraint);
	}
}
