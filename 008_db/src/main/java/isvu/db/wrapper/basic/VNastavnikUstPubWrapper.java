/*
 * Maps one vNastavnikUstPub row onto typed fields and up to four parents, which the constraint
 * selects: two OrgJedWrapper objects, orgJed and ustanova, plus a VNastavnikPubWrapper and a
 * ZvanjeWrapper. Each parent gets this wrapper as its child and is registered under its own key
 * name, then query setup follows.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.VNastavnikUstPubTable;

import java.sql.Connection;

/**
 * Row wrapper for table vNastavnikUstPub. Its parents orgJed, ustanova, vNastavnikPub and zvanje are
 * built only where the expand constraint allows, so each may stay null.
 */
public class VNastavnikUstPubWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifUstanova;
	public IntegerField sifOrgJed;
	public SmallintField sifZvanje;

	/**
	 * orgJed and ustanova are separate OrgJedWrapper objects told apart by instance name and key
	 * name; any parent field may be null.
	 */
	public OrgJedWrapper orgJed;
	public OrgJedWrapper ustanova;
	public VNastavnikPubWrapper vNastavnikPub;
	public ZvanjeWrapper zvanje;

	public VNastavnikUstPubWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new VNastavnikUstPubTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkVNastavnikUstPubOrgJed");
		}
		if (continueExpand("ustanova", constraint)) {
			ustanova = new OrgJedWrapper("ustanova", this, toolkit, connection, constraint);
			addParentWrapper(ustanova, "fkVNastavnikUstPubUstanova");
		}
		// Built through the full constructor, so this parent has no sifUstanova filter of the kind
		// the Integer constructor of VNastavnikPubWrapper adds.
		if (continueExpand("vNastavnikPub", constraint)) {
			vNastavnikPub = new VNastavnikPubWrapper("vNastavnikPub", this, toolkit, connection, constraint);
			addParentWrapper(vNastavnikPub, "fkVNastavnikUstPubVNastavnikPub");
		}
		if (continueExpand("zvanje", constraint)) {
			zvanje = new ZvanjeWrapper("zvanje", this, toolkit, connection, constraint);
			addParentWrapper(zvanje, "fkVNastavnikUstPubZvanje");
		}
		// Runs after all four checks, so the QBEManager is created over the accepted parents.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Both short constructors use the instance name vNastavnikUstPub and no toolkit, connection or
	 * child.
	 */
	public VNastavnikUstPubWrapper() {
		this("vNastavnikUstPub", null, null, null, null);
	}

	public VNastavnikUstPubWrapper(RowWrapperExpandConstraint constraint) {
		this("vNastavnikUstPub", null, null, null, constraint);
	}
}
