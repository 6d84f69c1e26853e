/*
 * Maps a dugiRazStudij row to a smallint key and a text field, with no parents. There is no short
 * constructor, so callers pass the name, child, toolkit, connection and constraint themselves.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.DugiRazStudijTable;

import java.sql.Connection;

/**
 * Row wrapper for table dugiRazStudij.
 */
public class DugiRazStudijWrapper extends RowWrapper {

	public SmallintField sifRazStudij;
	public CharField dugiNazivRazStudij;

	public DugiRazStudijWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DugiRazStudijTable());

		// Kept after setTable, as in the other wrappers, so the manager is created once the table
		// is set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}
}
