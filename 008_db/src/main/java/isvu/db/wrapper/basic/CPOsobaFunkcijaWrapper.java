/*
 * Builds the wrapper for table cPOsobaFunkcija, which has two optional parents, CPFunkcijaUISVU
 * and osoba. Each is tested against the constraint and, if built, gets this wrapper as its child
 * and the same constraint, then is attached under its foreign key. The query-by-example manager,
 * references and ordering are set up last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.CPOsobaFunkcijaTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPOsobaFunkcija. Its parents CPFunkcijaUISVU, osoba are built only where the expand
 * constraint allows, so each may stay null.
 */
public class CPOsobaFunkcijaWrapper extends RowWrapper {

	public CharField oznOsoba;
	public SmallintField sifFunkcijaUISVU;

	/**
	 * For example, a constraint that allows CPFunkcijaUISVU but not osoba builds only that parent,
	 * linked by fkCPOsobaFunkcijaCPFunkcijaUISVU.
	 */
	public CPFunkcijaUISVUWrapper CPFunkcijaUISVU;
	public OsobaWrapper osoba;

	public CPOsobaFunkcijaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPOsobaFunkcijaTable());

		if (continueExpand("CPFunkcijaUISVU", constraint)) {
			CPFunkcijaUISVU = new CPFunkcijaUISVUWrapper("CPFunkcijaUISVU", this, toolkit, connection, constraint);
			addParentWrapper(CPFunkcijaUISVU, "fkCPOsobaFunkcijaCPFunkcijaUISVU");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkCPOsobaFunkcijaOsoba");
		}

		// This comes after both parent checks, so the setup covers whichever parents exist.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPOsobaFunkcijaWrapper(RowWrapperExpandConstraint constraint) {
		this("cPOsobaFunkcija", null, null, null, constraint);
	}

	/**
	 * Passing null for every context argument makes this a top-level wrapper with no child and no
	 * connection.
	 */
	public CPOsobaFunkcijaWrapper() {
		this("cPOsobaFunkcija", null, null, null, null);
	}
}
