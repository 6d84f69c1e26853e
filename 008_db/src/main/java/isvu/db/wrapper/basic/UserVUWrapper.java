/*
 * Maps one userVU row onto typed fields and up to five parents, which the constraint selects: a
 * VrOrgJedWrapper, three OrgJedWrapper instances and a MjestoWrapper. Each parent gets this
 * wrapper as its child and is registered under its own key name. Query setup follows once the
 * parents are attached.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.UserVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table userVU. Its parents vrOrgJed, genOrgJed, matOrgJed, nadOrgJed and mjesto
 * are built only where the expand constraint allows, so each may stay null.
 */
public class UserVUWrapper extends RowWrapper {

	public IntegerField sifOrgJed;
	public IntegerField sifGenOrgJed;
	public IntegerField sifMatOrgJed;
	public IntegerField sifNadOrgJed;
	public IntegerField sifUpisnikVU;
	public IntegerField sifVrOrgJed;
	public CharField aktivna;
	public CharField nazOrgJed;
	public CharField OIB;
	public CharField emailOrgJed;
	public CharField faksOrgJed;
	public CharField kratOrgJed;
	public CharField oznDrzava;
	public CharField postOzn;
	public CharField telOrgJed;
	public CharField ulicaBr;
	public CharField urlOrgJed;

	/**
	 * Each parent field is set only in its expansion branch, so it stays null when the constraint
	 * refuses it; check for null before use.
	 */
	public VrOrgJedWrapper vrOrgJed;
	public OrgJedWrapper genOrgJed;
	public OrgJedWrapper matOrgJed;
	public OrgJedWrapper nadOrgJed;
	public MjestoWrapper mjesto;

	public UserVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new UserVUTable());

		if (continueExpand("vrOrgJed", constraint)) {
			vrOrgJed = new VrOrgJedWrapper("vrOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(vrOrgJed, "fkUserVUVrOrgJed");
		}
		// genOrgJed, matOrgJed and nadOrgJed are separate OrgJedWrapper objects, each with its own
		// instance name and key name, so each can hold a different orgJed row.
		if (continueExpand("genOrgJed", constraint)) {
			genOrgJed = new OrgJedWrapper("genOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(genOrgJed, "fkUserVUGenOrgJed");
		}
		if (continueExpand("matOrgJed", constraint)) {
			matOrgJed = new OrgJedWrapper("matOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(matOrgJed, "fkUserVUMatOrgJed");
		}
		if (continueExpand("nadOrgJed", constraint)) {
			nadOrgJed = new OrgJedWrapper("nadOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(nadOrgJed, "fkUserVUNadOrgJed");
		}
		if (continueExpand("mjesto", constraint)) {
			mjesto = new MjestoWrapper("mjesto", this, toolkit, connection, constraint);
			addParentWrapper(mjesto, "fkUserVUMjesto");
		}

		// Created after all five expansion checks, so the QBEManager sees exactly the parents that
		// were accepted.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Uses the instance name userVU and passes no toolkit, connection or child wrapper.
	 */
	public UserVUWrapper(RowWrapperExpandConstraint constraint) {
		this("userVU", null, null, null, constraint);
	}
}
