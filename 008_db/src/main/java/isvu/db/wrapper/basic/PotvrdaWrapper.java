/*
 * Wraps rows of potvrda on the RowWrapperML base and builds no parent wrappers. It ends the
 * potvrda branch under PotvrdaVUWrapper and PotvrdaJezikWrapper.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PotvrdaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table potvrda.
 */
public class PotvrdaWrapper extends RowWrapperML {

	public IntegerField sifPotvrda;
	public CharField nazPotvrda;
	public CharField aktivna;
	public CharField ePotvrda;

	public PotvrdaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PotvrdaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor. A top-level wrapper here always starts with a null
	 * constraint.
	 */
	public PotvrdaWrapper() {
		this("potvrda", null, null, null, null);
	}
}
