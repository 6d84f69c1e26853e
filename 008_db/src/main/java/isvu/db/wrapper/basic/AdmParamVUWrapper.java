/*
 * Builds the wrapper for an admParamVU row with a single optional orgJed parent. The constructor
 * binds toolkit, connection, child and table first, then checks continueExpand for "orgJed". It
 * creates the QBEManager and runs the reference and order-by setup only after that, so when the
 * parent is allowed it is already attached at that point.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.AdmParamVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table admParamVU. Its parents orgJed are built only where the expand constraint
 * allows, so each may stay null.
 */
public class AdmParamVUWrapper extends RowWrapper {

	public IntegerField sifVU;
	public DateField datPDSStudUISVU;
	public DateField datStudUISVU;
	public CharField AAIAuthEnabled;
	public CharField AAIenabled;
	public CharField aktivanVU;
	public DateField datISVU;
	public DateField datPrestanakKoristenjaISVU;
	public DateField datRaskidUgovorISVU;
	public DateField datUgovorISVU;
	public CharField napomena;
	public CharField prefixJMBAG;
	public CharField urBrojUgovorISVU;

	public OrgJedWrapper orgJed;

	public AdmParamVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AdmParamVUTable());

		if (continueExpand("orgJed", constraint)) {
			// The parent shares this wrapper's toolkit, connection and constraint and gets this
			// wrapper as its child.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAdmParamVUOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AdmParamVUWrapper(RowWrapperExpandConstraint constraint) {
		// Both shortcut constructors use the wrapper name "admParamVU", beginning in lower case.
		this("admParamVU", null, null, null, constraint);
	}

	public AdmParamVUWrapper() {
		this("admParamVU", null, null, null, null);
	}
}
