/*
 * Maps one nazVrPraviloIzbPred row into the wrapper framework with no parent wrappers. Because
 * nothing is expanded, the constraint argument goes unused in this constructor.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazVrPraviloIzbPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazVrPraviloIzbPred, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazVrPraviloIzbPredWrapper extends RowWrapper {

	public IntegerField sifVrPravilo;
	public CharField oznJezik;
	public CharField opisVrPravilo;

	public NazVrPraviloIzbPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazVrPraviloIzbPredTable());

		// Follows setTable, so the QBE manager, references and default order apply to the
		// nazVrPraviloIzbPred table.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only convenience constructor, and it always uses the name nazVrPraviloIzbPred
	 * with null child, toolkit and connection.
	 */
	public NazVrPraviloIzbPredWrapper(RowWrapperExpandConstraint constraint) {
		this("nazVrPraviloIzbPred", null, null, null, constraint);
	}
}
