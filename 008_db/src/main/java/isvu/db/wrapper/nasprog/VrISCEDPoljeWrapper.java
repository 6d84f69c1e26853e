/*
 * Maps one row of vrISCEDPolje; with no parents, its constructor goes straight from table setup to
 * the QBE manager, references and default order.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.nasprog.VrISCEDPoljeTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrISCEDPolje.
 */
public class VrISCEDPoljeWrapper extends RowWrapper {

	public IntegerField sifVrISCEDPolje;
	public CharField nazVrISCEDPolje;

	public VrISCEDPoljeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrISCEDPoljeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper named after the table, with no child, toolkit, connection or
	 * constraint.
	 */
	public VrISCEDPoljeWrapper() {
		this("vrISCEDPolje", null, null, null, null);
	}
}
