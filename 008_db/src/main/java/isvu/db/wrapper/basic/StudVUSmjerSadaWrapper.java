/*
 * Binds one studVUSmjerSada row (JMBAG, sifVU, sifSmjer) to typed columns and, as the constraint
 * allows, links OrgJedWrapper, SmjerWrapper and this package's StudWrapper through keys prefixed
 * fkStudVUSmjerSada. Each parent is built with this wrapper as its child and with the caller's
 * toolkit, connection and constraint, so the whole parent tree is handed the same connection
 * object.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.StudVUSmjerSadaTable;

import java.sql.Connection;

/**
 * Row wrapper for table studVUSmjerSada. Its parents orgJed, smjer and stud are built only where the
 * expand constraint allows, so each may stay null.
 */
public class StudVUSmjerSadaWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public SmallintField sifSmjer;

	public OrgJedWrapper orgJed;
	public SmjerWrapper smjer;
	public StudWrapper stud;

	/**
	 * Parents are attached in the order orgJed, smjer, stud. A field the constraint leaves null
	 * also gets no addParentWrapper entry.
	 */
	public StudVUSmjerSadaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudVUSmjerSadaTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudVUSmjerSadaOrgJed");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkStudVUSmjerSadaSmjer");
		}
		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudVUSmjerSadaStud");
		}
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This form passes a null constraint and the next one keeps the caller's constraint. Both use
	 * the name studVUSmjerSada with no child, toolkit or connection.
	 */
	public StudVUSmjerSadaWrapper() {
		this("studVUSmjerSada", null, null, null, null);
	}

	public StudVUSmjerSadaWrapper(RowWrapperExpandConstraint constraint) {
		this("studVUSmjerSada", null, null, null, constraint);
	}
}
