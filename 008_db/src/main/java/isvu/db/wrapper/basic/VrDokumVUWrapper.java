/*
 * Maps a row of vrDokumVU and can attach five parent wrappers, each under its own foreign key
 * name, when the expand constraint allows. Base setup and table come first. Then orgJed, duznost1,
 * duznost2, vrDokum and paramVU are tried in that order, and the QBE manager, references and
 * default order come last. Each parent receives this wrapper as its child and the same toolkit,
 * connection and constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VrDokumVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrDokumVU. Its parents orgJed, duznost1, duznost2, vrDokum and paramVU are
 * built only where the expand constraint allows, so each may stay null.
 */
public class VrDokumVUWrapper extends RowWrapper {

	public IntegerField sifDuznost1;
	public IntegerField sifDuznost2;
	public IntegerField sifVU;
	public SmallintField sifVrDokum;
	public DateField datumOd;
	public CharField predBrojVrDokum;
	public CharField temeljVrDokum;

	public OrgJedWrapper orgJed;
	/**
	 * duznost1 and duznost2 are both DuznostWrapper instances; they stay apart by their names and
	 * by the foreign keys fkVrDokumVUDuznost1 and fkVrDokumVUDuznost2.
	 */
	public DuznostWrapper duznost1;
	public DuznostWrapper duznost2;
	public VrDokumWrapper vrDokum;
	public ParamVUWrapper paramVU;

	public VrDokumVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrDokumVUTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVrDokumVUOrgJed");
		}
		if (continueExpand("duznost1", constraint)) {
			duznost1 = new DuznostWrapper("duznost1", this, toolkit, connection, constraint);
			addParentWrapper(duznost1, "fkVrDokumVUDuznost1");
		}
		if (continueExpand("duznost2", constraint)) {
			duznost2 = new DuznostWrapper("duznost2", this, toolkit, connection, constraint);
			addParentWrapper(duznost2, "fkVrDokumVUDuznost2");
		}
		if (continueExpand("vrDokum", constraint)) {
			// VrDokumWrapper has no parents, so this branch ends after one level.
			vrDokum = new VrDokumWrapper("vrDokum", this, toolkit, connection, constraint);
			addParentWrapper(vrDokum, "fkVrDokumVUVrDokum");
		}
		if (continueExpand("paramVU", constraint)) {
			paramVU = new ParamVUWrapper("paramVU", this, toolkit, connection, constraint);
			addParentWrapper(paramVU, "fkVrDokumVUParamVU");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Only a constraint-taking short form exists; toolkit, connection and child are null.
	 */
	public VrDokumVUWrapper(RowWrapperExpandConstraint constraint) {
		this("vrDokumVU", null, null, null, constraint);
	}
}
