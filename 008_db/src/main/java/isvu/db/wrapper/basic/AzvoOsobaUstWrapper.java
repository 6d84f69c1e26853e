/*
 * Builds the wrapper for an azvoOsobaUst row with optional zvanje, orgJed and azvoOsoba parents,
 * checked in that order. The azvoOsoba parent is an AzvoOsobaWrapper built with the same
 * constraint. It can attach five parents of its own, including two more OrgJedWrapper instances,
 * so this wrapper can head a deep tree unless the constraint cuts it. Setup of the QBEManager,
 * references and default ordering comes after all parent checks.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.AzvoOsobaUstTable;

import java.sql.Connection;

/**
 * Row wrapper for table azvoOsobaUst. Its parents zvanje, orgJed, azvoOsoba are built only where the expand
 * constraint allows, so each may stay null.
 */
public class AzvoOsobaUstWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifUstanova;
	public SmallintField sifZvanje;
	public CharField statOsobaUst;
	public IntegerField sifOrgJed;
	public IntegerField sifVU;

	public ZvanjeWrapper zvanje;
	public OrgJedWrapper orgJed;
	public AzvoOsobaWrapper azvoOsoba;

	public AzvoOsobaUstWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AzvoOsobaUstTable());

		if (continueExpand("zvanje", constraint)) {
			zvanje = new ZvanjeWrapper("zvanje", this, toolkit, connection, constraint);
			addParentWrapper(zvanje, "fkAzvoOsobaUstZvanje");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAzvoOsobaUstOrgJed");
		}
		if (continueExpand("azvoOsoba", constraint)) {
			// The azvoOsoba wrapper stores this wrapper through setChildWrapper, and its own
			// expansion is decided in its constructor with the same constraint.
			azvoOsoba = new AzvoOsobaWrapper("azvoOsoba", this, toolkit, connection, constraint);
			addParentWrapper(azvoOsoba, "fkAzvoOsobaUstAzvoOsoba");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AzvoOsobaUstWrapper(RowWrapperExpandConstraint constraint) {
		this("azvoOsobaUst", null, null, null, constraint);
	}

	public AzvoOsobaUstWrapper() {
		this("azvoOsobaUst", null, null, null, null);
	}
}
