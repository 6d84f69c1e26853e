/*
 * Maps an ekvivPredAll row, the integer pair sifPred and sifPredEkviv, to typed fields with no
 * parent wrappers, so neither key is expanded into a parent wrapper here.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.EkvivPredAllTable;

import java.sql.Connection;

/**
 * Row wrapper for table ekvivPredAll.
 */
public class EkvivPredAllWrapper extends RowWrapper {

	public IntegerField sifPred;
	public IntegerField sifPredEkviv;

	public EkvivPredAllWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new EkvivPredAllTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public EkvivPredAllWrapper() {
		// Every argument but the name is null; with no parents, the null constraint is never
		// passed on.
		this("ekvivPredAll", null, null, null, null);
	}
}
