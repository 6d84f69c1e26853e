/*
 * Wraps one paramVUAAIAlgoritam row of three integer fields. Where the expand constraint allows,
 * it also wraps its paramVU parent over fkParamVUAAIAlgoritamParamVU and its AAIAlgoritam parent
 * over fkParamVUAAIAlgoritamAAIAlgoritam. The same constraint is passed to ParamVUWrapper, which
 * can in turn build its own orgJed parent. The QBE manager, references and default ordering are
 * set only after the parents.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ParamVUAAIAlgoritamTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramVUAAIAlgoritam. Its parents paramVU, AAIAlgoritam are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ParamVUAAIAlgoritamWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifAAIAlgoritam;
	public IntegerField sifAlgoritamZaVU;

	public ParamVUWrapper paramVU;
	public AAIAlgoritamWrapper AAIAlgoritam;

	public ParamVUAAIAlgoritamWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamVUAAIAlgoritamTable());

		if (continueExpand("paramVU", constraint)) {
			paramVU = new ParamVUWrapper("paramVU", this, toolkit, connection, constraint);
			addParentWrapper(paramVU, "fkParamVUAAIAlgoritamParamVU");
		}
		// The expand key here is AAIAlgoritam with a capital first letter, matching the field
		// name. It does not follow the lower-camel style of the other keys in this package.
		if (continueExpand("AAIAlgoritam", constraint)) {
			AAIAlgoritam = new AAIAlgoritamWrapper("AAIAlgoritam", this, toolkit, connection, constraint);
			addParentWrapper(AAIAlgoritam, "fkParamVUAAIAlgoritamAAIAlgoritam");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ParamVUAAIAlgoritamWrapper(RowWrapperExpandConstraint constraint) {
		this("paramVUAAIAlgoritam", null, null, null, constraint);
	}

	/**
	 * Builds a standalone wrapper named paramVUAAIAlgoritam with every other argument null,
	 * including the constraint.
	 */
	public ParamVUAAIAlgoritamWrapper() {
		this("paramVUAAIAlgoritam", null, null, null, null);
	}
}
