/*
 * Wraps a row of DiplomaJezikVUTable and may attach diplomaJezik and orgJed as parents. They are
 * joined through fkDiplomaJezikVUDiplomaJezik and fkDiplomaJezikVUOrgJed. The constructor sets the
 * table, adds whichever parents the constraint allows, then sets the QBE manager, references and
 * default order-by. Both short constructors delegate with the name diplomaJezikVU.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.DiplomaJezikVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table diplomaJezikVU. Its parents diplomaJezik, orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DiplomaJezikVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifDiplomaJezik;
	public LongvarcharField XSL;

	public DiplomaJezikWrapper diplomaJezik;
	public OrgJedWrapper orgJed;

	public DiplomaJezikVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DiplomaJezikVUTable());

		if (continueExpand("diplomaJezik", constraint)) {
			// DiplomaJezikWrapper can itself expand jezik and vrDok, all under the constraint
			// passed here.
			diplomaJezik = new DiplomaJezikWrapper("diplomaJezik", this, toolkit, connection, constraint);
			addParentWrapper(diplomaJezik, "fkDiplomaJezikVUDiplomaJezik");
		}
		if (continueExpand("orgJed", constraint)) {
			// Built with this wrapper as its child and the same toolkit and connection.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkDiplomaJezikVUOrgJed");
		}

		// Set after both parent branches.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DiplomaJezikVUWrapper(RowWrapperExpandConstraint constraint) {
		// Top-level form that passes only the caller's constraint.
		this("diplomaJezikVU", null, null, null, constraint);
	}

	public DiplomaJezikVUWrapper() {
		// With a null constraint, continueExpand alone decides on both parents.
		this("diplomaJezikVU", null, null, null, null);
	}
}
