/*
 * Wraps one row of the nazElUstNast table. The constructor binds toolkit, connection, child and
 * table, then attaches the elUstNast and jezik parents that the expand constraint permits, each
 * registered under its own foreign key name. After that it sets the QBE manager, references and
 * default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazElUstNastTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazElUstNast, the language wrapper of the multilingual wrappers (used alone).
 */
public class NazElUstNastWrapper extends RowWrapper {

	public CharField oznElUstNast;
	public CharField oznJezik;
	public CharField nazElUstNast;

	public ElUstNastWrapper elUstNast;
	public JezikWrapper jezik;

	public NazElUstNastWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazElUstNastTable());

		// Each parent is built with this wrapper as its child and the same constraint, so
		// expansion continues through the parents' own parents under one rule.
		if (continueExpand("elUstNast", constraint)) {
			elUstNast = new ElUstNastWrapper("elUstNast", this, toolkit, connection, constraint);
			addParentWrapper(elUstNast, "fkNazElUstNastElUstNast");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkNazElUstNastJezik");
		}

		// Kept after the parent blocks so that these steps see the final set of attached parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public NazElUstNastWrapper(RowWrapperExpandConstraint constraint) {
		this("nazElUstNast", null, null, null, constraint);
	}

	/**
	 * Delegates with every argument null, including the constraint passed to both continueExpand
	 * checks.
	 */
	public NazElUstNastWrapper() {
		this("nazElUstNast", null, null, null, null);
	}
}
