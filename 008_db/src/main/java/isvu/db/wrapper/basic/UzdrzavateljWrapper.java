/*
 * Maps one uzdrzavatelj row onto sifUzdrzavatelj and opisUzdrzavatelj, on RowWrapperML rather than
 * RowWrapper, and expands no parents.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.UzdrzavateljTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table uzdrzavatelj.
 */
public class UzdrzavateljWrapper extends RowWrapperML {

	public SmallintField sifUzdrzavatelj;
	public CharField opisUzdrzavatelj;

	public UzdrzavateljWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		// Setup follows the same order as in the RowWrapper wrappers, starting with the name given
		// to RowWrapperML.
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UzdrzavateljTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Lets the caller pick the instance name, so several uzdrzavatelj wrappers can have different
	 * names; the constraint is null.
	 */
	public UzdrzavateljWrapper(String name) {
		this(name, null, null, null, null);
	}

	public UzdrzavateljWrapper(RowWrapperExpandConstraint constraint) {
		this("uzdrzavatelj", null, null, null, constraint);
	}

	/**
	 * Uses the default instance name uzdrzavatelj.
	 */
	public UzdrzavateljWrapper() {
		this("uzdrzavatelj", null, null, null, null);
	}
}
