/*
 * Wraps one paramVU row and, where the expand constraint allows, its orgJed parent over
 * fkParamVUOrgJed. The parent is attached before the QBE manager, references and default ordering
 * are set. This wrapper is also built as a parent by ParamVUAAIAlgoritamWrapper, which passes its
 * own constraint down.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ParamVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramVU. Its parents orgJed are built only where the expand constraint
 * allows, so each may stay null.
 */
public class ParamVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public CharField skolarinaKrozISVU;
	public IntegerField skolarinaOd;

	public OrgJedWrapper orgJed;

	public ParamVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamVUTable());

		// When expansion is refused, orgJed stays null, so callers must check it before reading
		// the parent row.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkParamVUOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ParamVUWrapper(RowWrapperExpandConstraint constraint) {
		this("paramVU", null, null, null, constraint);
	}

	/**
	 * Builds a standalone wrapper named paramVU, passing null for child, toolkit, connection and
	 * constraint.
	 */
	public ParamVUWrapper() {
		this("paramVU", null, null, null, null);
	}
}
