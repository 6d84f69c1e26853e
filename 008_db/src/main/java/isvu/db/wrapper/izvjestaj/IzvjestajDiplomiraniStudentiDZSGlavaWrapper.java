/*
 * Describes one row of izvjestajDiplomiraniStudentiDZSGlava with an optional orgJed parent and no
 * computed fields. The constructor registers the table, adds orgJed if the expand constraint
 * allows it, and then sets up query-by-example, references and default order once the parent is in
 * place.
 */
package isvu.db.wrapper.izvjestaj;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.izvjestaj.IzvjestajDiplomiraniStudentiDZSGlavaTable;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table izvjestajDiplomiraniStudentiDZSGlava. Its parents orgJed are built only
 * where the expand constraint allows, so each may stay null.
 */
public class IzvjestajDiplomiraniStudentiDZSGlavaWrapper extends RowWrapper {

	public IntegerField sifVU;
	public IntegerField sifOrgJed;
	public SmallintField godina;

	public OrgJedWrapper orgJed;

	public IzvjestajDiplomiraniStudentiDZSGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new IzvjestajDiplomiraniStudentiDZSGlavaTable());

		// orgJed receives this wrapper as its child and the same toolkit, connection and
		// constraint.
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkIzvjestajDiplomiraniStudentiDZSGlavaOrgJed");
		}

		// Runs after the parent is registered, so these calls see it.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper with no child, toolkit or connection.
	 */
	public IzvjestajDiplomiraniStudentiDZSGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("izvjestajDiplomiraniStudentiDZSGlava", null, null, null, constraint);
	}
}
