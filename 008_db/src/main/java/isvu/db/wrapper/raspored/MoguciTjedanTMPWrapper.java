/*
 * Maps rows of the moguciTjedanTMP table, which declares the small-integer fields rbrTjedan and
 * godina, with no derived fields and no parent wrappers. Setup runs in the same order as in the
 * sibling wrappers: binding, table, query-by-example manager, references, then default order.
 */
package isvu.db.wrapper.raspored;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.raspored.MoguciTjedanTMPTable;

import java.sql.Connection;

/**
 * Row wrapper for table moguciTjedanTMP.
 */
public class MoguciTjedanTMPWrapper extends RowWrapper {

	public SmallintField rbrTjedan;
	public SmallintField godina;

	public MoguciTjedanTMPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new MoguciTjedanTMPTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public MoguciTjedanTMPWrapper(String name) {
		this(name, null, null, null, null);
	}

	public MoguciTjedanTMPWrapper(RowWrapperExpandConstraint constraint) {
		this("moguciTjedanTMP", null, null, null, constraint);
	}

	public MoguciTjedanTMPWrapper() {
		this("moguciTjedanTMP", null, null, null, null);
	}

	public MoguciTjedanTMPWrapper(DatabaseToolkit toolkit, Connection connection) {
		// Uses the default name moguciTjedanTMP with a live toolkit and connection. No child
		// wrapper and no constraint are given, which is harmless here because nothing is expanded.
		this("moguciTjedanTMP", null, toolkit, connection, null);
	}
}
