/*
 * Carries one row of orgJedPadezTemp and attaches, where the expand constraint allows, a
 * padezJezik parent over fkOrgJedPadezTempPadezJezik and an orgJed parent over
 * fkOrgJedPadezTempOrgJed. Both parents take this wrapper as their child and reuse its toolkit,
 * connection and constraint. The QBE manager, references and default order are set only after both
 * checks.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.OrgJedPadezTempTable;

import java.sql.Connection;

/**
 * Row wrapper for table orgJedPadezTemp. Its parents padezJezik and orgJed are built only where
 * the expand constraint allows, so each may stay null.
 */
public class OrgJedPadezTempWrapper extends RowWrapper {

	public CharField oznPadez;
	public IntegerField sifOrgJed;
	public CharField oznJezik;
	public CharField nazOrgJed;

	public PadezJezikWrapper padezJezik;
	public OrgJedWrapper orgJed;

	public OrgJedPadezTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new OrgJedPadezTempTable());

		// The checks run in declaration order, padezJezik before orgJed, and the parents are added
		// in that same order.
		if (continueExpand("padezJezik", constraint)) {
			padezJezik = new PadezJezikWrapper("padezJezik", this, toolkit, connection, constraint);
			addParentWrapper(padezJezik, "fkOrgJedPadezTempPadezJezik");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkOrgJedPadezTempOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * This is the only constructor besides the full one. There is no no-argument form here, and
	 * this one attaches no toolkit or connection.
	 */
	public OrgJedPadezTempWrapper(RowWrapperExpandConstraint constraint) {
		this("orgJedPadezTemp", null, null, null, constraint);
	}
}
