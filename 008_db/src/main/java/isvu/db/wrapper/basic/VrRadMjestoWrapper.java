/*
 * Wraps a vrRadMjesto row: code, name, a minimum and maximum coefficient and a sifStrSprema code,
 * with a strSprema parent attached through fkVrRadMjestoStrSprema. That parent is built with this
 * wrapper as its child and the same constraint, only when continueExpand allows it.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.VrRadMjestoTable;

import java.sql.Connection;

/**
 * Row wrapper for table vrRadMjesto. Its parent strSprema is built only where the expand constraint
 * allows, so it may stay null.
 */
public class VrRadMjestoWrapper extends RowWrapper {

	public IntegerField sifVrRadMjesto;
	public DecimalField maxKoefVrRadMjesto;
	public DecimalField minKoefVrRadMjesto;
	public CharField nazVrRadMjesto;
	public IntegerField sifStrSprema;

	public StrSpremaWrapper strSprema;

	public VrRadMjestoWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VrRadMjestoTable());

		// When this is false, strSprema stays null, so callers must check it before use.
		if (continueExpand("strSprema", constraint)) {
			strSprema = new StrSpremaWrapper("strSprema", this, toolkit, connection, constraint);
			addParentWrapper(strSprema, "fkVrRadMjestoStrSprema");
		}
		// Runs after the parent step, whether or not strSprema was built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level instance named vrRadMjesto with no constraint.
	 */
	public VrRadMjestoWrapper() {
		this("vrRadMjesto", null, null, null, null);
	}
}
