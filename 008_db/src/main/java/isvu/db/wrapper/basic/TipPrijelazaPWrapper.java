/*
 * Holds one tipPrijelazaP row in two character fields and builds no parent wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.TipPrijelazaPTable;

import java.sql.Connection;

/**
 * Row wrapper for table tipPrijelazaP.
 */
public class TipPrijelazaPWrapper extends RowWrapper {

	public CharField sifTipaPrijelaza;
	public CharField opisPrijelaza;

	public TipPrijelazaPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// The setup follows the fixed sequence with no parent step, so setQBEManager comes
		// straight after setTable.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TipPrijelazaPTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TipPrijelazaPWrapper() {
		// Standalone form with the table's name and no toolkit, connection, child or constraint.
		this("tipPrijelazaP", null, null, null, null);
	}
}
