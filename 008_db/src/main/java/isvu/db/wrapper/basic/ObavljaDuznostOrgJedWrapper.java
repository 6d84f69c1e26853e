/*
 * Wraps rows of table obavljaDuznostOrgJed and, while constructing, can hang up to three parent
 * wrappers under it, one per foreign key, each told that this wrapper is its child. Every parent
 * receives the same toolkit, connection and constraint, so one constraint decides which parents
 * appear here and how far their own constructors expand further up. Setup runs in a fixed order:
 * table first, then parents, then query-by-example, references and ordering.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ObavljaDuznostOrgJedTable;

import java.sql.Connection;

/**
 * Row wrapper for table obavljaDuznostOrgJed. Its parents osobaUst, duznost and orgJed are built
 * only where the expand constraint allows, so each may stay null.
 */
public class ObavljaDuznostOrgJedWrapper extends RowWrapper {

	public IntegerField sifDuznost;
	public CharField oznOsoba;
	public IntegerField sifOrgJed;
	public IntegerField sifVU;
	public DateField datumOd;
	public DateField datumDo;

	public OsobaUstWrapper osobaUst;
	public DuznostWrapper duznost;
	public OrgJedWrapper orgJed;

	public ObavljaDuznostOrgJedWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new ObavljaDuznostOrgJedTable());

		// The string given to continueExpand is also the parent's wrapper name, so a constraint
		// has to use osobaUst, duznost or orgJed exactly as written.
		if (continueExpand("osobaUst", constraint)) {
			osobaUst = new OsobaUstWrapper("osobaUst", this, toolkit, connection, constraint);
			addParentWrapper(osobaUst, "fkObavljaDuznostOrgJedOsobaUst");
		}
		if (continueExpand("duznost", constraint)) {
			duznost = new DuznostWrapper("duznost", this, toolkit, connection, constraint);
			addParentWrapper(duznost, "fkObavljaDuznostOrgJedDuznost");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkObavljaDuznostOrgJedOrgJed");
		}

		// Runs only after every allowed parent is registered, so the manager is created on the
		// wrapper with its parents already attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public ObavljaDuznostOrgJedWrapper(RowWrapperExpandConstraint constraint) {
		this("obavljaDuznostOrgJed", null, null, null, constraint);
	}
}
