/*
 * Binds one studVUOP row to typed columns and, as the constraint allows, links this package's
 * StudWrapper and an OrgJedWrapper above it through fkStudVUOPStud and fkStudVUOPOrgJed. The two
 * shorter constructors name the wrapper studVUOP and pass no child, toolkit or connection.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.StudVUOPTable;

import java.sql.Connection;

/**
 * Row wrapper for table studVUOP. Its parents stud and orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class StudVUOPWrapper extends RowWrapper {

	public CharField JMBAG;
	public IntegerField sifVU;
	public CharField mbrStudStari;
	public DateField datIspis;
	public CharField emailAktivan;
	public CharField emailNaVU;
	public CharField eMailStud;

	public StudWrapper stud;
	public OrgJedWrapper orgJed;

	/**
	 * Parents are tried in a fixed order, stud then orgJed. Each gets this wrapper as its child
	 * and the same constraint, and the query-by-example manager is created only after both.
	 */
	public StudVUOPWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new StudVUOPTable());

		if (continueExpand("stud", constraint)) {
			stud = new StudWrapper("stud", this, toolkit, connection, constraint);
			addParentWrapper(stud, "fkStudVUOPStud");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkStudVUOPOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a top-level wrapper with no child, toolkit or connection and only the given
	 * constraint.
	 */
	public StudVUOPWrapper(RowWrapperExpandConstraint constraint) {
		this("studVUOP", null, null, null, constraint);
	}

	public StudVUOPWrapper() {
		this("studVUOP", null, null, null, null);
	}
}
