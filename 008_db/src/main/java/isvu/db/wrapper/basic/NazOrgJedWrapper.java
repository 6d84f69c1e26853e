/*
 * Wraps one row of the nazOrgJed table, with a name per sifOrgJed, oznJezik and oznPadez. The
 * constructor binds toolkit, connection, child and table. It attaches the orgJed and padezJezik
 * parents the expand constraint allows, each under its foreign key name. It sets the QBE manager,
 * references and default order last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.NazOrgJedTable;

import java.sql.Connection;

/**
 * Row wrapper for table nazOrgJed. Its parents orgJed and padezJezik are built only where the
 * expand constraint allows, so each may stay null.
 */
public class NazOrgJedWrapper extends RowWrapper {

	public IntegerField sifOrgJed;
	public CharField oznJezik;
	public CharField oznPadez;
	public CharField nazOrgJed;

	public OrgJedWrapper orgJed;
	public PadezJezikWrapper padezJezik;

	public NazOrgJedWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new NazOrgJedTable());

		// A parent is built only when continueExpand approves its name. It then gets this wrapper
		// as its child and the same constraint, so one constraint limits the whole parent chain.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkNazOrgJedOrgJed");
		}
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkNazOrgJedPadezJezik");
		}

		// These three calls stay after the parent blocks, so they run only once the parents are
		// attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Delegates with name nazOrgJed and every other argument null.
	 */
	public NazOrgJedWrapper() {
		this("nazOrgJed", null, null, null, null);
	}

	public NazOrgJedWrapper(RowWrapperExpandConstraint constraint) {
		this("nazOrgJed", null, null, null, constraint);
	}
}
