/*
 * Maps a row of vrLista to typed fields and can attach an orgJed parent under fkVrListaOrgJed when
 * the expand constraint allows. Setup runs base fields and table, then the parent check, then the
 * QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrListaTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrLista. Its parents orgJed are built only where the expand constraint
 * allows, so each may stay null.
 */
public class VrListaWrapper extends RowWrapper {

	public IntegerField sifVrLista;
	public CharField nazVrLista;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;

	public VrListaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrListaTable());

		if (continueExpand("orgJed", constraint)) {
			// The parent receives this wrapper as its child and the same toolkit, connection and
			// constraint, so any deeper expansion is decided by the same constraint.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVrListaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public VrListaWrapper(RowWrapperExpandConstraint constraint) {
		this("vrLista", null, null, null, constraint);
	}
}
