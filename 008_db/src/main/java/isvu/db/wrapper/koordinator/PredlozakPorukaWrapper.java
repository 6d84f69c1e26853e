/*
 * Wraps one predlozakPoruka row (sifPredlozakPoruka, nazPredlozakPoruka, sifKategorijaPrimatelja)
 * and builds no parents. Because of that, it ends every tree that reaches it, as the trees from
 * PorukaParamVUWrapper and TekstPredlozakPorukaWrapper do.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.PredlozakPorukaTable;

import java.sql.Connection;

/**
 * Row wrapper for table predlozakPoruka.
 */
public class PredlozakPorukaWrapper extends RowWrapper {

	public IntegerField sifPredlozakPoruka;
	public CharField nazPredlozakPoruka;
	public IntegerField sifKategorijaPrimatelja;

	/**
	 * Has the same five-argument signature that child wrappers call, so it can be built as another
	 * row's parent.
	 */
	public PredlozakPorukaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PredlozakPorukaTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form: the name predlozakPoruka, and no child, toolkit, connection or constraint.
	 */
	public PredlozakPorukaWrapper() {
		this("predlozakPoruka", null, null, null, null);
	}
}
