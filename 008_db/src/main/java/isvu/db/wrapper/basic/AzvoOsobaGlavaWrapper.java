/*
 * Builds the wrapper for an azvoOsobaGlava row, an IntegerField pair sifUstanova and sifVU, with
 * an optional orgJed parent. The parent is attached over fkAzvoOsobaGlavaOrgJed before the
 * QBEManager is created and setReferences and setDefaultOrderBy are called.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AzvoOsobaGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table azvoOsobaGlava. Its parents orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class AzvoOsobaGlavaWrapper extends RowWrapper {

	public IntegerField sifUstanova;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;

	public AzvoOsobaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AzvoOsobaGlavaTable());

		if (continueExpand("orgJed", constraint)) {
			// The parent wrapper reuses this wrapper's toolkit, connection and constraint and
			// records this wrapper as its child.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAzvoOsobaGlavaOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AzvoOsobaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("azvoOsobaGlava", null, null, null, constraint);
	}

	public AzvoOsobaGlavaWrapper() {
		// Equivalent to calling the constraint constructor with null.
		this("azvoOsobaGlava", null, null, null, null);
	}
}
