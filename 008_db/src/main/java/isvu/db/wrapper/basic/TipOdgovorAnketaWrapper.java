/*
 * Holds one tipOdgovorAnketa row, a smallint code and a description, and builds no parent
 * wrappers.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.TipOdgovorAnketaTable;

import java.sql.Connection;

/**
 * Row wrapper for table tipOdgovorAnketa.
 */
public class TipOdgovorAnketaWrapper extends RowWrapper {

	public SmallintField sifTipOdgovor;
	public CharField opisTipOdgovor;

	public TipOdgovorAnketaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// super(name) runs first; the toolkit, connection, child and table are then set before the
		// QBEManager is made from this wrapper.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new TipOdgovorAnketaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public TipOdgovorAnketaWrapper() {
		// Standalone form: every argument after the name is null.
		this("tipOdgovorAnketa", null, null, null, null);
	}
}
