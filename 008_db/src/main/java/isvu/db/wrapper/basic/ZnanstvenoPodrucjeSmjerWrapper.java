/*
 * Maps one row of znanstvenoPodrucjeSmjer, with no computed fields. It can attach
 * znanstvenoPodrucje and smjer as parents through their foreign keys. Parents are built first,
 * then the QBE manager, references and default order. Two short constructors fill in the default
 * name: one forwards a constraint and the other passes null.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ZnanstvenoPodrucjeSmjerTable;

import java.sql.Connection;

/**
 * Row wrapper for table znanstvenoPodrucjeSmjer. Its parents znanstvenoPodrucje and smjer are
 * built only where the expand constraint allows, so each may stay null.
 */
public class ZnanstvenoPodrucjeSmjerWrapper extends RowWrapper {

	public SmallintField sifSmjer;
	public IntegerField sifVU;
	public IntegerField sifZnanstvenoPodrucje;
	public SmallintField akGodinaOd;

	public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;
	public SmjerWrapper smjer;

	public ZnanstvenoPodrucjeSmjerWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZnanstvenoPodrucjeSmjerTable());

		// A parent is built only when continueExpand accepts its name. A refused parent stays
		// null, and its foreign key is not attached.
		if (continueExpand("znanstvenoPodrucje", constraint)) {
			znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje", this, toolkit, connection, constraint);
			addParentWrapper(znanstvenoPodrucje, "fkZnanstvenoPodrucjeSmjerZnanstvenoPodrucje");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkZnanstvenoPodrucjeSmjerSmjer");
		}

		// These run last so that they see every parent that was built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Passes null for child, toolkit and connection, so a wrapper built this way has no connection
	 * until one is set later.
	 */
	public ZnanstvenoPodrucjeSmjerWrapper(RowWrapperExpandConstraint constraint) {
		this("znanstvenoPodrucjeSmjer", null, null, null, constraint);
	}

	public ZnanstvenoPodrucjeSmjerWrapper() {
		this("znanstvenoPodrucjeSmjer", null, null, null, null);
	}
}
