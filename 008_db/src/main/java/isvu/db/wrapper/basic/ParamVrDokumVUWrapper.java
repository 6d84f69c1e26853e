/*
 * Wraps one paramVrDokumVU row and, where the expand constraint allows, its paramVrDokum parent
 * over fkParamVrDokumVUParamVrDokum. That parent receives the same constraint and can in turn
 * build vrDokum and paramDokument. A single constraint therefore governs a chain two levels deep.
 * The QBE manager, references and default ordering are set after the parent.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ParamVrDokumVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramVrDokumVU. Its parents paramVrDokum are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ParamVrDokumVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifVrDokum;
	public IntegerField sifVrParam;
	public CharField paramValue;

	public ParamVrDokumWrapper paramVrDokum;

	public ParamVrDokumVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamVrDokumVUTable());

		// When this check fails, paramVrDokum stays null and none of its own parents are built
		// either.
		if (continueExpand("paramVrDokum", constraint)) {
			paramVrDokum = new ParamVrDokumWrapper("paramVrDokum", this, toolkit, connection, constraint);
			addParentWrapper(paramVrDokum, "fkParamVrDokumVUParamVrDokum");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ParamVrDokumVUWrapper(RowWrapperExpandConstraint constraint) {
		this("paramVrDokumVU", null, null, null, constraint);
	}

	/**
	 * Builds a standalone wrapper named paramVrDokumVU, passing null for child, toolkit,
	 * connection and constraint.
	 */
	public ParamVrDokumVUWrapper() {
		this("paramVrDokumVU", null, null, null, null);
	}
}
