/*
 * Builds the wrapper for an allOsobaUstPub row with up to four optional parents. Two of them,
 * ustanova and orgJed, are both OrgJedWrapper instances, kept apart by name and foreign key. The
 * allOsobaPub parent is built with the same constraint and may attach its own akStup, so an
 * unrestricted expansion reaches two levels on that branch. QBEManager creation and the reference
 * and order-by setup follow all parent checks.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.AllOsobaUstPubTable;

import java.sql.Connection;

/**
 * Row wrapper for table allOsobaUstPub. Its parents allOsobaPub, zvanje, ustanova and orgJed are
 * built only where the expand constraint allows, so each may stay null.
 */
public class AllOsobaUstPubWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifUstanova;
	public SmallintField sifZvanje;
	public IntegerField sifOrgJed;
	public CharField aktivna;
	public DateField datVrijediDo;

	public AllOsobaPubWrapper allOsobaPub;
	public ZvanjeWrapper zvanje;
	public OrgJedWrapper ustanova;
	public OrgJedWrapper orgJed;

	public AllOsobaUstPubWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AllOsobaUstPubTable());

		if (continueExpand("allOsobaPub", constraint)) {
			allOsobaPub = new AllOsobaPubWrapper("allOsobaPub", this, toolkit, connection, constraint);
			addParentWrapper(allOsobaPub, "fkAllOsobaUstPubAllOsobaPub");
		}
		if (continueExpand("zvanje", constraint)) {
			zvanje = new ZvanjeWrapper("zvanje", this, toolkit, connection, constraint);
			addParentWrapper(zvanje, "fkAllOsobaUstPubZvanje");
		}
		if (continueExpand("ustanova", constraint)) {
			// Reuses OrgJedWrapper for a second foreign key; continueExpand and the wrapper both
			// receive the name "ustanova", not "orgJed".
			ustanova = new OrgJedWrapper("ustanova", this, toolkit, connection, constraint);
			addParentWrapper(ustanova, "fkAllOsobaUstPubUstanova");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAllOsobaUstPubOrgJed");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * The only shortcut constructor, so callers must supply a constraint, which is forwarded
	 * unchanged.
	 */
	public AllOsobaUstPubWrapper(RowWrapperExpandConstraint constraint) {
		this("allOsobaUstPub", null, null, null, constraint);
	}
}
