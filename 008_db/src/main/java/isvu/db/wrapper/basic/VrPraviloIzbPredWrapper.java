/*
 * Maps a row of vrPraviloIzbPred, a key with a short and a long description, through RowWrapperML
 * and with no parent wrappers. Setup runs base fields and table, then the QBE manager, references
 * and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrPraviloIzbPredTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table vrPraviloIzbPred.
 */
public class VrPraviloIzbPredWrapper extends RowWrapperML {

	public IntegerField sifVrPravilo;
	public CharField opisVrPravilo;
	public CharField dugiOpisVrPravilo;

	public VrPraviloIzbPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrPraviloIzbPredTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Root form named vrPraviloIzbPred with null toolkit, connection, child and constraint.
	 */
	public VrPraviloIzbPredWrapper() {
		this("vrPraviloIzbPred", null, null, null, null);
	}
}
