/*
 * Maps an optPredVrNastSupplement row: the two codes oznVrNast and oznVrNastJezik, sifPred,
 * satiVrNast and nazVrNastJezik. It links no parents. Construction binds the table and then sets
 * up query support and ordering.
 */
package isvu.db.wrapper.stud;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.stud.OptPredVrNastSupplementTable;

import java.sql.Connection;

/**
 * Row wrapper for table optPredVrNastSupplement.
 */
public class OptPredVrNastSupplementWrapper extends RowWrapper {

	public CharField oznVrNast;
	public CharField oznVrNastJezik;
	public IntegerField sifPred;
	public IntegerField satiVrNast;
	public CharField nazVrNastJezik;

	public OptPredVrNastSupplementWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OptPredVrNastSupplementTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level wrapper named after its table, with every other argument null.
	 */
	public OptPredVrNastSupplementWrapper() {
		this("optPredVrNastSupplement", null, null, null, null);
	}
}
