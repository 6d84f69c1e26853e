/*
 * Builds a row wrapper for table cPOsobaUstFunkcijaGlavaTemp, whose optional parents are orgJed
 * and cPFunkcijaUISVU. The table is attached first, each parent is added only if the expand
 * constraint allows, and then query-by-example, references and default ordering are set up.
 */
package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.admin.CPOsobaUstFunkcijaGlavaTempTable;
import isvu.db.wrapper.basic.CPFunkcijaUISVUWrapper;
import isvu.db.wrapper.basic.OrgJedWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table cPOsobaUstFunkcijaGlavaTemp. Its parents orgJed, cPFunkcijaUISVU are built
 * only where the expand constraint allows, so each may stay null.
 */
public class CPOsobaUstFunkcijaGlavaTempWrapper extends RowWrapper {

	public IntegerField sifOrgJed;
	public SmallintField sifFunkcijaUISVU;

	/**
	 * Each parent field is null unless continueExpand accepted its name.
	 */
	public OrgJedWrapper orgJed;
	public CPFunkcijaUISVUWrapper cPFunkcijaUISVU;

	public CPOsobaUstFunkcijaGlavaTempWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPOsobaUstFunkcijaGlavaTempTable());

		if (continueExpand("orgJed", constraint)) {
			// orgJed receives this wrapper as its child and is recorded under
			// fkCPOsobaUstFunkcijaGlavaTempOrgJed.
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkCPOsobaUstFunkcijaGlavaTempOrgJed");
		}
		// This name starts with a lower-case c, while CPOsobaUstFunkcija2Wrapper uses an
		// upper-case C for the same wrapper type, so the same parent type is reached under two
		// different names.
		if (continueExpand("cPFunkcijaUISVU", constraint)) {
			cPFunkcijaUISVU = new CPFunkcijaUISVUWrapper("cPFunkcijaUISVU", this, toolkit, connection, constraint);
			addParentWrapper(cPFunkcijaUISVU, "fkCPOsobaUstFunkcijaGlavaTempCPFunkcijaUISVU");
		}

		// This comes after the parent checks, so it runs on the wrapper as finally assembled.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper named cPOsobaUstFunkcijaGlavaTemp with no child, toolkit or
	 * connection, using only the constraint it is given.
	 */
	public CPOsobaUstFunkcijaGlavaTempWrapper(RowWrapperExpandConstraint constraint) {
		this("cPOsobaUstFunkcijaGlavaTemp", null, null, null, constraint);
	}
}
