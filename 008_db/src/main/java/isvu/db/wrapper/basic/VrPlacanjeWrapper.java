/*
 * Maps a row of vrPlacanje, a smallint key and a description, with no parent wrappers. Setup runs
 * name, toolkit and connection, child and table, then the QBE manager, references and default
 * order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrPlacanjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrPlacanje.
 */
public class VrPlacanjeWrapper extends RowWrapper {

	public SmallintField sifVrPlacanje;
	public CharField opisVrPlacanje;

	public VrPlacanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrPlacanjeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form named vrPlacanje with every other argument null.
	 */
	public VrPlacanjeWrapper() {
		this("vrPlacanje", null, null, null, null);
	}
}
