/*
 * Maps rows of the evidPIspitGlava table and can join the orgJed row each one points to. The full
 * constructor sets toolkit and connection, links the child, binds the table, adds the orgJed
 * parent when the constraint allows, and then sets up query-by-example, references and default
 * ordering. The shorter constructors delegate to it with no toolkit, connection or child.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.EvidPIspitGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table evidPIspitGlava. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class EvidPIspitGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public DateField datumRok;

	public OrgJedWrapper orgJed;

	public EvidPIspitGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new EvidPIspitGlavaTable());

		// The same constraint object is handed to the parent, so it also decides how far orgJed
		// itself expands.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkEvidPIspitGlavaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public EvidPIspitGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("evidPIspitGlava", null, null, null, constraint);
	}

	public EvidPIspitGlavaWrapper() {
		this("evidPIspitGlava", null, null, null, null);
	}
}
