/*
 * Builds the wrapper for table cPOsobaUstFunkcija, which has three optional parents: orgJed,
 * CPFunkcijaUISVU and osoba. Each is tested against the constraint in turn. If built, it receives
 * this wrapper as its child and the shared constraint, so its own parents may expand too, and it
 * is attached under its foreign key. The query-by-example manager, references and default ordering
 * are created only after all three checks.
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

import isvu.db.table.basic.CPOsobaUstFunkcijaTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPOsobaUstFunkcija. Its parents orgJed, CPFunkcijaUISVU, osoba are built only where the expand
 * constraint allows, so each may stay null.
 */
public class CPOsobaUstFunkcijaWrapper extends RowWrapper {

	public CharField oznOsoba;
	public IntegerField sifOrgJed;
	public SmallintField sifFunkcijaUISVU;
	public DateField datumOd;
	public DateField datumDo;

	/**
	 * For example, allowing CPFunkcijaUISVU and osoba but not orgJed builds two parents, linked by
	 * fkCPOsobaUstFunkcijaCPFunkcijaUISVU and fkCPOsobaUstFunkcijaOsoba.
	 */
	public OrgJedWrapper orgJed;
	public CPFunkcijaUISVUWrapper CPFunkcijaUISVU;
	public OsobaWrapper osoba;

	public CPOsobaUstFunkcijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPOsobaUstFunkcijaTable());

		if (continueExpand("orgJed", constraint)) {
			orgJed = new OrgJedWrapper("orgJed", this, toolkit, connection, constraint);
			addParentWrapper(orgJed, "fkCPOsobaUstFunkcijaOrgJed");
		}
		// CPFunkcijaUISVUWrapper has no parents of its own, so building it never expands further.
		if (continueExpand("CPFunkcijaUISVU", constraint)) {
			CPFunkcijaUISVU = new CPFunkcijaUISVUWrapper("CPFunkcijaUISVU", this, toolkit, connection, constraint);
			addParentWrapper(CPFunkcijaUISVU, "fkCPOsobaUstFunkcijaCPFunkcijaUISVU");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkCPOsobaUstFunkcijaOsoba");
		}

		// This follows all parent blocks, so the manager, references and ordering are set up on
		// the finished wrapper.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPOsobaUstFunkcijaWrapper(RowWrapperExpandConstraint constraint) {
		this("cPOsobaUstFunkcija", null, null, null, constraint);
	}

	/**
	 * With every argument null, each continueExpand call receives null for the constraint.
	 */
	public CPOsobaUstFunkcijaWrapper() {
		this("cPOsobaUstFunkcija", null, null, null, null);
	}
}
