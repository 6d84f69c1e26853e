/*
 * Wraps table ocjenaUOcjena, whose two grade codes each point to a row of the ocjena table. Two
 * OcjenaWrapper parents are therefore built under distinct role names and foreign keys, each
 * receiving this wrapper as its child and the shared toolkit, connection and constraint. Setup
 * finishes with query-by-example, references and ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.OcjenaUOcjenaTable;

import java.sql.Connection;

/**
 * Row wrapper for table ocjenaUOcjena. Its parents ocjenaIz, ocjenaU are built only where the expand
 * constraint allows, so each may stay null.
 */
public class OcjenaUOcjenaWrapper extends RowWrapper {

	public SmallintField sifOcjenaIz;
	public SmallintField sifOcjenaU;

	public OcjenaWrapper ocjenaIz;
	public OcjenaWrapper ocjenaU;

	public OcjenaUOcjenaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OcjenaUOcjenaTable());

		// Both parents are OcjenaWrapper, so only the role names ocjenaIz and ocjenaU and their
		// foreign keys tell which grade code each one joins; a constraint can expand one without
		// the other.
		if (continueExpand("ocjenaIz", constraint)) {
			ocjenaIz = new OcjenaWrapper("ocjenaIz", this, toolkit, connection, constraint);
			addParentWrapper(ocjenaIz, "fkOcjenaUOcjenaOcjenaIz");
		}
		if (continueExpand("ocjenaU", constraint)) {
			ocjenaU = new OcjenaWrapper("ocjenaU", this, toolkit, connection, constraint);
			addParentWrapper(ocjenaU, "fkOcjenaUOcjenaOcjenaU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public OcjenaUOcjenaWrapper(RowWrapperExpandConstraint constraint) {
		this("ocjenaUOcjena", null, null, null, constraint);
	}

	public OcjenaUOcjenaWrapper() {
		this("ocjenaUOcjena", null, null, null, null);
	}
}
