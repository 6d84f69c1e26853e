/*
 * Maps one row of zakljucavanje, with no computed fields. It can attach orgJed and vrZakljucavanje
 * as parents. The constructor follows the shared order: table, parents, then the QBE manager,
 * references and default order. The no-argument constructor leaves child, toolkit, connection and
 * constraint null.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.ZakljucavanjeTable;

import java.sql.Connection;

/**
 * Row wrapper for table zakljucavanje. Its parents orgJed and vrZakljucavanje are built only where
 * the expand constraint allows, so each may stay null.
 */
public class ZakljucavanjeWrapper extends RowWrapper {

	public SmallintField akGodina;
	public IntegerField sifOrgJed;
	public IntegerField sifVrZakljucavanje;
	public CharField oznZakljucan;

	public OrgJedWrapper orgJed;
	public VrZakljucavanjeWrapper vrZakljucavanje;

	public ZakljucavanjeWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ZakljucavanjeTable());

		// A parent is built only when continueExpand accepts its name. Otherwise the field stays
		// null and no foreign key is attached for it.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkZakljucavanjeOrgJed");
		}
		if (continueExpand("vrZakljucavanje", constraint)) {
			vrZakljucavanje = new VrZakljucavanjeWrapper("vrZakljucavanje", this, toolkit, connection, constraint);
			addParentWrapper(vrZakljucavanje, "fkZakljucavanjeVrZakljucavanje");
		}

		// This runs after the parents so that it sees every parent that was built.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ZakljucavanjeWrapper() {
		this("zakljucavanje", null, null, null, null);
	}
}
