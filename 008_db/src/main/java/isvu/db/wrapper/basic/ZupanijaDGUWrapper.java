/*
 * Maps one row of zupanijaDGU, with three declared fields, no parents and no computed fields. The
 * constructor sets the table and then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ZupanijaDGUTable;

import java.sql.Connection;

/**
 * Row wrapper for table zupanijaDGU.
 */
public class ZupanijaDGUWrapper extends RowWrapper {

	public CharField nazivZupanija;
	public IntegerField idZupanija;
	public CharField jedIdZupanija;

	public ZupanijaDGUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZupanijaDGUTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for every argument except the name.
	 */
	public ZupanijaDGUWrapper() {
		this("zupanijaDGU", null, null, null, null);
	}
}
