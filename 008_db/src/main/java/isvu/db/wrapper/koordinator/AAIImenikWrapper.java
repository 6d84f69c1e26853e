/*
 * Describes one AAIImenik row as a small tree of wrappers. The constructor binds the table, then,
 * if the constraint lets the "orgJed" key through, places an OrgJedWrapper above this row under
 * foreign key fkAAIImenikOrgJed. It passes that parent the same toolkit, connection and
 * constraint, so the constraint alone limits how deep the parents nest.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.koordinator.AAIImenikTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table AAIImenik. Its parents orgJed are built only where the expand constraint
 * allows, so each may stay null.
 */
public class AAIImenikWrapper extends RowWrapper {

	public IntegerField sifAAIImenik;
	public IntegerField sifOrgJedMatAAI;
	public CharField dc;
	public CharField dnsDomena;
	public CharField imenikDostupan;
	public CharField imenikPostojiUAAI;
	public CharField kriptiranjeLozinkiPriIzmjeni;
	public CharField viseUstanovaNaImenik;

	public OrgJedWrapper orgJed;

	public AAIImenikWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new AAIImenikTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkAAIImenikOrgJed");
		}

		// Runs after every addParentWrapper call, so any parent that exists is already registered
		// when the QBEManager receives this wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public AAIImenikWrapper(RowWrapperExpandConstraint constraint) {
		// Root form: it sets only the name and the caller's constraint, and leaves child, toolkit
		// and connection null.
		this("AAIImenik", null, null, null, constraint);
	}
}
