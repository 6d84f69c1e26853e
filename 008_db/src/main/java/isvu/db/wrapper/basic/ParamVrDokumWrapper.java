/*
 * Wraps one paramVrDokum row, a smallint sifVrDokum and an integer sifVrParam. Where the expand
 * constraint allows, it also wraps its vrDokum parent over fkParamVrDokumVrDokum and its
 * paramDokument parent over fkParamVrDokumParamDokument. Both are attached before the QBE manager,
 * references and default ordering, which always come last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ParamVrDokumTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramVrDokum. Its parents vrDokum, paramDokument are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ParamVrDokumWrapper extends RowWrapper {

	public SmallintField sifVrDokum;
	public IntegerField sifVrParam;

	public VrDokumWrapper vrDokum;
	public ParamDokumentWrapper paramDokument;

	public ParamVrDokumWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamVrDokumTable());

		if (continueExpand("vrDokum", constraint)) {
			vrDokum = new VrDokumWrapper("vrDokum", this, toolkit, connection, constraint);
			addParentWrapper(vrDokum, "fkParamVrDokumVrDokum");
		}
		// The constraint object is handed unchanged to both parents. paramDokument builds no
		// parents of its own, so expansion stops at that branch.
		if (continueExpand("paramDokument", constraint)) {
			paramDokument = new ParamDokumentWrapper("paramDokument", this, toolkit, connection, constraint);
			addParentWrapper(paramDokument, "fkParamVrDokumParamDokument");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ParamVrDokumWrapper(RowWrapperExpandConstraint constraint) {
		this("paramVrDokum", null, null, null, constraint);
	}

	/**
	 * Builds a standalone wrapper named paramVrDokum with a null constraint.
	 */
	public ParamVrDokumWrapper() {
		this("paramVrDokum", null, null, null, null);
	}
}
