/*
 * Wraps a row of skolarinaVUGlava, three key fields with up to two parents, orgJed and smjer. The
 * constructor binds the toolkit, connection, child link and table. It builds each parent the
 * constraint allows with this wrapper as its child and the same constraint, then sets up the QBE
 * manager, references and default ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.SkolarinaVUGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table skolarinaVUGlava. Its parents orgJed and smjer are built only where the
 * expand constraint allows, so each may stay null.
 */
public class SkolarinaVUGlavaWrapper extends RowWrapper {

	/**
	 * akGodina, sifSmjer and sifVU also appear, with the same types, among the fields of
	 * SkolarinaVUWrapper.
	 */
	public SmallintField akGodina;
	public SmallintField sifSmjer;
	public IntegerField sifVU;

	public OrgJedWrapper orgJed;
	public SmjerWrapper smjer;

	public SkolarinaVUGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new SkolarinaVUGlavaTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkSkolarinaVUGlavaOrgJed");
		}
		if (continueExpand("smjer", constraint)) {
			smjer = new SmjerWrapper("smjer", this, toolkit, connection, constraint);
			addParentWrapper(smjer, "fkSkolarinaVUGlavaSmjer");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Top-level form with null toolkit, connection and constraint, so continueExpand decides both
	 * parents from null.
	 */
	public SkolarinaVUGlavaWrapper() {
		this("skolarinaVUGlava", null, null, null, null);
	}
}
