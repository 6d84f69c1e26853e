/*
 * Maps an elUstNastVU row to four typed fields and optionally to orgJed and elUstNast parent
 * wrappers. DozvKolizijaWrapper also builds this wrapper as its elUstNastVU parent, and in that
 * case passes itself in as the child.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ElUstNastVUTable;

import java.sql.Connection;

/**
 * Row wrapper for table elUstNastVU. Its parents orgJed and elUstNast are built only where the
 * expand constraint allows, so each may stay null.
 */
public class ElUstNastVUWrapper extends RowWrapper {

	public CharField oznElUstNast;
	public IntegerField sifVU;
	public SmallintField akGodinaDo;
	public SmallintField akGodinaOd;

	public OrgJedWrapper orgJed;
	public ElUstNastWrapper elUstNast;

	public ElUstNastVUWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ElUstNastVUTable());

		if (continueExpand("orgJed", constraint)) {
			// orgJed is checked first, so its whole branch is built before elUstNast is
			// considered.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkElUstNastVUOrgJed");
		}
		if (continueExpand("elUstNast", constraint)) {
			// ElUstNastWrapper adds no parents of its own, so expansion along this branch always
			// ends one level up.
			elUstNast = new ElUstNastWrapper("elUstNast", this, toolkit, connection, constraint);
			addParentWrapper(elUstNast, "fkElUstNastVUElUstNast");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ElUstNastVUWrapper() {
		this("elUstNastVU", null, null, null, null);
	}
}
