/*
 * Maps one row of zakljucavanjeREUN, with no computed fields. It can attach orgJed and elUstNastVU
 * as parents through their named foreign keys. Parents are built first, then the QBE manager,
 * references and default order. The no-argument constructor passes null for child, toolkit,
 * connection and constraint.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ZakljucavanjeREUNTable;

import java.sql.Connection;

/**
 * Row wrapper for table zakljucavanjeREUN. Its parents orgJed and elUstNastVU are built only where
 * the expand constraint allows, so each may stay null.
 */
public class ZakljucavanjeREUNWrapper extends RowWrapper {

	public SmallintField akGodina;
	public CharField oznElUstNast;
	public SmallintField rbrElUstNast;
	public IntegerField sifOrgjed;
	public IntegerField sifVrZakljucavanje;
	public CharField oznZakljucan;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;
	public ElUstNastVUWrapper elUstNastVU;

	public ZakljucavanjeREUNWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZakljucavanjeREUNTable());

		// A parent whose name continueExpand refuses stays null. Each parent that is built
		// receives the same constraint, which then also decides that parent's own parents.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkZakljucavanjeREUNOrgJed");
		}
		if (continueExpand("elUstNastVU", constraint)) {
			elUstNastVU = new ElUstNastVUWrapper("elUstNastVU", this, toolkit, connection, constraint);
			addParentWrapper(elUstNastVU, "fkZakljucavanjeREUNElUstNastVU");
		}

		// These calls come last so that they see both parents, whenever either was built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ZakljucavanjeREUNWrapper() {
		this("zakljucavanjeREUN", null, null, null, null);
	}
}
