/*
 * Maps a narod row, sifNarod with nazNarod, on RowWrapperML, with no parent wrappers. The
 * constructor only fixes the toolkit, child and table, then the query-by-example manager,
 * references and order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.NarodTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table narod.
 */
public class NarodWrapper extends RowWrapperML {

	public SmallintField sifNarod;
	public CharField nazNarod;

	public NarodWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NarodTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This no-argument form is the only shortcut, and it passes null for the constraint as well.
	 */
	public NarodWrapper() {
		this("narod", null, null, null, null);
	}
}
