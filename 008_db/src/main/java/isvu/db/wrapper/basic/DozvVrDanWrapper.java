/*
 * Maps a dozvVrDan row, two integer keys, to typed fields and optionally to vrOrgJed and vrDan
 * parent wrappers. Besides the full constructor there is a no-argument one, which passes null for
 * everything, including the constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.DozvVrDanTable;

import java.sql.Connection;

/**
 * Row wrapper for table dozvVrDan. Its parents vrOrgJed and vrDan are built only where the expand
 * constraint allows, so each may stay null.
 */
public class DozvVrDanWrapper extends RowWrapper {

	public IntegerField sifVrOrgJed;
	public IntegerField sifVrDan;

	public VrOrgJedWrapper vrOrgJed;
	public VrDanWrapper vrDan;

	public DozvVrDanWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new DozvVrDanTable());

		if (continueExpand("vrOrgJed", constraint)) {
			// The parent is constructed with this wrapper as child and the shared constraint
			// before it is registered, so by the time addParentWrapper runs, the whole branch
			// above vrOrgJed is already built.
			vrOrgJed = new VrOrgJedWrapper("vrOrgJed", this, toolkit, connection, constraint);
			addParentWrapper(vrOrgJed, "fkDozvVrDanVrOrgJed");
		}
		if (continueExpand("vrDan", constraint)) {
			vrDan = new VrDanWrapper("vrDan", this, toolkit, connection, constraint);
			addParentWrapper(vrDan, "fkDozvVrDanVrDan");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public DozvVrDanWrapper() {
		this("dozvVrDan", null, null, null, null);
	}
}
