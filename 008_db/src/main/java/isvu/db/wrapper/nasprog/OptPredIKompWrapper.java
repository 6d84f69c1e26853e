/*
 * Maps rows of optPredIKomp to typed fields: integer and smallint keys, an ECTSBod decimal, and
 * ten numbered integer columns, satiUkupno1 to satiUkupno10. No parent wrapper is linked.
 * Construction only sets toolkit, connection, child and table, then the query-by-example manager,
 * references and default ordering.
 */
package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.OptPredIKompTable;

import java.sql.Connection;

/**
 * Row wrapper for table optPredIKomp.
 */
public class OptPredIKompWrapper extends RowWrapper {

	public IntegerField sifOptPredIKomp;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public IntegerField sifPred;
	public DecimalField ECTSBod;
	public IntegerField satiUkupno1;
	public IntegerField satiUkupno2;
	public IntegerField satiUkupno3;
	public IntegerField satiUkupno4;
	public IntegerField satiUkupno5;
	public IntegerField satiUkupno6;
	public IntegerField satiUkupno7;
	public IntegerField satiUkupno8;
	public IntegerField satiUkupno9;
	public IntegerField satiUkupno10;

	public OptPredIKompWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OptPredIKompTable());

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with no child, toolkit, connection or expand constraint.
	 */
	public OptPredIKompWrapper() {
		this("optPredIKomp", null, null, null, null);
	}
}
