/*
 * Builds the wrapper for table cPOsobaUstFunkcijaGlava, which has two optional parents, osoba and
 * orgJed. Each allowed parent gets this wrapper as its child and the same constraint, and is
 * attached under its foreign key. The query-by-example manager, references and ordering are set up
 * after that.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.CPOsobaUstFunkcijaGlavaTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPOsobaUstFunkcijaGlava. Its parents osoba, orgJed are built only where the expand
 * constraint allows, so each may stay null.
 */
public class CPOsobaUstFunkcijaGlavaWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifOrgJed;
	public IntegerField sifVU;

	/**
	 * For example, a constraint that allows orgJed only builds OrgJedWrapper through
	 * fkCPOsobaUstFunkcijaGlavaOrgJed and leaves osoba unset.
	 */
	public OsobaWrapper osoba;
	public OrgJedWrapper orgJed;

	public CPOsobaUstFunkcijaGlavaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPOsobaUstFunkcijaGlavaTable());

		// The parents are tested in order, osoba first and then orgJed. Each result depends only
		// on its own name and the constraint.
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkCPOsobaUstFunkcijaGlavaOsoba");
		}
		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkCPOsobaUstFunkcijaGlavaOrgJed");
		}

		// This is placed after parent expansion, so the setup sees whichever parents were
		// attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPOsobaUstFunkcijaGlavaWrapper(RowWrapperExpandConstraint constraint) {
		this("cPOsobaUstFunkcijaGlava", null, null, null, constraint);
	}

	/**
	 * This is a top-level wrapper: the child, toolkit, connection and constraint are all null.
	 */
	public CPOsobaUstFunkcijaGlavaWrapper() {
		this("cPOsobaUstFunkcijaGlava", null, null, null, null);
	}
}
