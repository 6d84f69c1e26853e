/*
 * Builds a row wrapper for table cPOsobaUstFunkcija2. The constructor attaches the table, then
 * adds each of two parent wrappers only if the expand constraint allows it, and only then sets up
 * query-by-example, references and default ordering.
 */
package isvu.db.wrapper.admin;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.admin.CPOsobaUstFunkcija2Table;
import isvu.db.wrapper.basic.CPFunkcijaUISVUWrapper;
import isvu.db.wrapper.basic.CPOsobaUstFunkcijaGlavaWrapper;

import java.sql.Connection;

/**
 * Row wrapper for table cPOsobaUstFunkcija2. Its parents CPFunkcijaUISVU, CPOsobaUstFunkcijaGlava are built only where the
 * expand constraint allows, so each may stay null.
 */
public class CPOsobaUstFunkcija2Wrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifOrgJed;
	public SmallintField sifFunkcijaUISVU;
	public DateField datumOd;
	public DateField datumDo;

	/**
	 * The parent fields are named with a capital C, exactly as the names passed to continueExpand
	 * and the parent constructors. Each stays null when expansion is refused.
	 */
	public CPFunkcijaUISVUWrapper CPFunkcijaUISVU;
	public CPOsobaUstFunkcijaGlavaWrapper CPOsobaUstFunkcijaGlava;

	public CPOsobaUstFunkcija2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPOsobaUstFunkcija2Table());

		// The two parents are checked independently, so either one, both or neither may be built.
		if (continueExpand("CPFunkcijaUISVU", constraint)) {
			// The parent gets this wrapper as its child and the same toolkit, connection and
			// constraint, so expansion continues recursively from there.
			CPFunkcijaUISVU = new CPFunkcijaUISVUWrapper("CPFunkcijaUISVU", this, toolkit, connection, constraint);
			addParentWrapper(CPFunkcijaUISVU, "fkCPOsobaUstFunkcija2CPFunkcijaUISVU");
		}
		if (continueExpand("CPOsobaUstFunkcijaGlava", constraint)) {
			CPOsobaUstFunkcijaGlava = new CPOsobaUstFunkcijaGlavaWrapper("CPOsobaUstFunkcijaGlava", this, toolkit, connection, constraint);
			addParentWrapper(CPOsobaUstFunkcijaGlava, "fkCPOsobaUstFunkcija2CPOsobaUstFunkcijaGlava");
		}

		// This runs after both optional parents, so it sees whatever set of parents was actually
		// attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	/**
	 * Builds a root wrapper named cPOsobaUstFunkcija2 with no child, toolkit or connection, but
	 * with a caller-supplied constraint that limits how far the parents expand.
	 */
	public CPOsobaUstFunkcija2Wrapper(RowWrapperExpandConstraint constraint) {
		this("cPOsobaUstFunkcija2", null, null, null, constraint);
	}
}
