/*
 * Wraps rows of postignutoObrazovanje on the RowWrapperML base and builds no parent wrappers. The
 * constructor only sets the name, toolkit, connection, child and table, then the QBE manager,
 * references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PostignutoObrazovanjeTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table postignutoObrazovanje.
 */
public class PostignutoObrazovanjeWrapper extends RowWrapperML {

	public IntegerField sifPostignutoObrazovanje;
	public CharField nazPostignutoObrazovanje;

	public PostignutoObrazovanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PostignutoObrazovanjeTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * A top-level wrapper here can only be built with a null constraint, because no constructor
	 * takes one on its own.
	 */
	public PostignutoObrazovanjeWrapper() {
		this("postignutoObrazovanje", null, null, null, null);
	}
}
