/*
 * Wraps rows of potvrdaJezik and, as the constraint allows, builds potvrda and jezik as parents of
 * this wrapper, each sharing its toolkit, connection and constraint. The name, toolkit,
 * connection, child and table are set first, then the parents in that order, then the QBE manager,
 * references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PotvrdaJezikTable;

import java.sql.Connection;

/**
 * Row wrapper for table potvrdaJezik. Its parents potvrda and jezik are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PotvrdaJezikWrapper extends RowWrapper {

	public CharField oznJezik;
	public IntegerField sifPotvrda;
	public CharField XSL;
	public LongvarcharField template;

	public PotvrdaWrapper potvrda;
	public JezikWrapper jezik;

	public PotvrdaJezikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PotvrdaJezikTable());

		// PotvrdaWrapper builds no parents of its own, so this branch ends one level up.
		if (continueExpand("potvrda", constraint)) {
			potvrda = new PotvrdaWrapper("potvrda", this, toolkit, connection, constraint);
			addParentWrapper(potvrda, "fkPotvrdaJezikPotvrda");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkPotvrdaJezikJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor. It always starts with a null constraint, and none can be
	 * passed here.
	 */
	public PotvrdaJezikWrapper() {
		this("potvrdaJezik", null, null, null, null);
	}
}
