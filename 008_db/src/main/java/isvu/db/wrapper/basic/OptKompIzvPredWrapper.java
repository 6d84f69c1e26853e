package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OptKompIzvPredTable;

import java.sql.Connection;

/**
 * Row wrapper for table optKompIzvPred. Its parents optPred and kompIzvPred are built only where
 * the expand constraint allows, so each may stay null.
 */
public class OptKompIzvPredWrapper extends RowWrapper {

	public SmallintField rbrKompIzvPred;
	public CharField oznVrNast;
	public SmallintField rbrIzvedba;
	public IntegerField sifPred;
	public CharField satiUkupno;
	public IntegerField sifVUOptPred;

	public OptPredWrapper optPred;
	public KompIzvPredWrapper kompIzvPred;

	public OptKompIzvPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OptKompIzvPredTable());

		if (continueExpand("optPred", constraint)) {
			optPred = new OptPredWrapper("optPred", this, toolkit, connection, constraint);
			addParentWrapper(optPred, "fkOptKompIzvPredOptPred");
		}
		if (continueExpand("kompIzvPred", constraint)) {
			kompIzvPred = new KompIzvPredWrapper("kompIzvPred", this, toolkit, connection, constraint);
			addParentWrapper(kompIzvPred, "fkOptKompIzvPredKompIzvPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OptKompIzvPredWrapper(RowWrapperExpandConstraint constraint) {
		this("optKompIzvPred", null, null, null, constraint);
	}

	public OptKompIzvPredWrapper() {
		this("optKompIzvPred", null, null, null, null);
	}
}
