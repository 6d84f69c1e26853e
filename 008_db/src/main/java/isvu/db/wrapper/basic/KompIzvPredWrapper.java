/*
 * Holds one kompIzvPred row and may join izvPred as its parent through fkKompIzvPredIzvPred. The
 * parent type comes from the nasprog package, not from this one. The constructor sets toolkit,
 * connection, child and table, tries the parent, then sets the QBE manager, references and default
 * order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.KompIzvPredTable;
import isvu.db.wrapper.nasprog.IzvPredWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table kompIzvPred. Its parents izvPred are built only where the expand
 * constraint allows, so each may stay null.
 */
public class KompIzvPredWrapper extends RowWrapper {

	public IntegerField sifPred;
	public SmallintField rbrIzvedba;
	public SmallintField rbrKompIzvPred;
	public DecimalField ECTSBod;
	public CharField opterecenje;
	public SmallintField trajeElUstNast;

	public IzvPredWrapper izvPred;

	public KompIzvPredWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new KompIzvPredTable());

		// The nasprog IzvPredWrapper gets the same constraint, so expansion continues across
		// packages under one set of rules; izvPred is null when refused.
		if (continueExpand("izvPred", constraint)) {
			izvPred = new IzvPredWrapper("izvPred", this, toolkit, connection, constraint);
			addParentWrapper(izvPred, "fkKompIzvPredIzvPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public KompIzvPredWrapper(RowWrapperExpandConstraint constraint) {
		this("kompIzvPred", null, null, null, constraint);
	}
}
