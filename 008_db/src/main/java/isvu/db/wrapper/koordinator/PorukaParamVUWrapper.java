/*
 * Wraps one porukaParamVU row of sifPredlozakPoruka, sifVU and omoguciSlanje, with one optional
 * parent, predlozakPoruka. The setup order is connection, child, table, parent, then the
 * query-by-example manager, references and default order.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.PorukaParamVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table porukaParamVU. Its parents predlozakPoruka are built only where the expand
 * constraint allows, so each may stay null.
 */
public class PorukaParamVUWrapper extends RowWrapper {

	public IntegerField sifPredlozakPoruka;
	public IntegerField sifVU;
	public CharField omoguciSlanje;

	public PredlozakPorukaWrapper predlozakPoruka;

	public PorukaParamVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PorukaParamVUTable());

		// PredlozakPorukaWrapper builds no parents of its own, so this branch of the tree ends one
		// level above this row.
		if (continueExpand("predlozakPoruka", constraint)) {
			predlozakPoruka = new PredlozakPorukaWrapper("predlozakPoruka", this, toolkit, connection, constraint);
			addParentWrapper(predlozakPoruka, "fkPorukaParamVUPredlozakPoruka");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form: null child, toolkit and connection, and the given constraint.
	 */
	public PorukaParamVUWrapper(RowWrapperExpandConstraint constraint) {
		this("porukaParamVU", null, null, null, constraint);
	}
}
