/*
 * Wraps rows of potvrdaJezikVU and, as the constraint allows, builds potvrdaVU and jezik as
 * parents. PotvrdaVUWrapper may in turn build orgJed and potvrda under the same constraint,
 * toolkit and connection, so one constraint shapes the whole tree. The order is name, toolkit and
 * connection, child, table, parents, then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.PotvrdaJezikVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table potvrdaJezikVU. Its parents potvrdaVU and jezik are built only where the
 * expand constraint allows, so each may stay null.
 */
public class PotvrdaJezikVUWrapper extends RowWrapper {

	public CharField oznJezik;
	public IntegerField sifPotvrda;
	public IntegerField sifVU;
	public CharField XSL;
	public LongvarcharField template;

	public PotvrdaVUWrapper potvrdaVU;
	public JezikWrapper jezik;

	public PotvrdaJezikVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PotvrdaJezikVUTable());

		// potvrdaVU is checked before jezik, and both checks read the same constraint.
		if (continueExpand("potvrdaVU", constraint)) {
			potvrdaVU = new PotvrdaVUWrapper("potvrdaVU", this, toolkit, connection, constraint);
			addParentWrapper(potvrdaVU, "fkPotvrdaJezikVUPotvrdaVU");
		}
		if (continueExpand("jezik", constraint)) {
			jezik = new JezikWrapper("jezik", this, toolkit, connection, constraint);
			addParentWrapper(jezik, "fkPotvrdaJezikVUJezik");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only short constructor. There is no no-argument form, so callers must pass a
	 * constraint, which may be null.
	 */
	public PotvrdaJezikVUWrapper(RowWrapperExpandConstraint constraint) {
		this("potvrdaJezikVU", null, null, null, constraint);
	}
}
