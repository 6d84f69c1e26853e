/*
 * Wraps one paramVrDokumVUGlava row, an integer sifVU and a smallint sifVrDokum. Where the expand
 * constraint allows, it also wraps its orgJed parent over fkParamVrDokumVUGlavaOrgJed and its
 * vrDokum parent over fkParamVrDokumVUGlavaVrDokum. Both parents are attached before the QBE
 * manager, references and default ordering are set.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ParamVrDokumVUGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table paramVrDokumVUGlava. Its parents orgJed, vrDokum are built only where the expand
 * constraint allows, so each may stay null.
 */
public class ParamVrDokumVUGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public SmallintField sifVrDokum;

	public OrgJedWrapper orgJed;
	public VrDokumWrapper vrDokum;

	public ParamVrDokumVUGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ParamVrDokumVUGlavaTable());

		// Each parent is checked separately, so either one can be null while the other is built.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkParamVrDokumVUGlavaOrgJed");
		}
		if (continueExpand("vrDokum", constraint)) {
			vrDokum = new VrDokumWrapper("vrDokum", this, toolkit, connection, constraint);
			addParentWrapper(vrDokum, "fkParamVrDokumVUGlavaVrDokum");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ParamVrDokumVUGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("paramVrDokumVUGlava", null, null, null, constraint);
	}

	/**
	 * Builds a standalone wrapper named paramVrDokumVUGlava with every other argument null.
	 */
	public ParamVrDokumVUGlavaWrapper() {
		this("paramVrDokumVUGlava", null, null, null, null);
	}
}
