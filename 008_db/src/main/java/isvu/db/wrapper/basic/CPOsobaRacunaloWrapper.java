/*
 * Builds the wrapper for table cPOsobaRacunalo, which has two optional parents, CPRacunalo and
 * osoba. Each built parent takes this wrapper as its child and the shared constraint, so expansion
 * can keep going upward. After that, the query-by-example manager, references and default ordering
 * are created.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.CPOsobaRacunaloTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPOsobaRacunalo. Its parents CPRacunalo, osoba are built only where the expand
 * constraint allows, so each may stay null.
 */
public class CPOsobaRacunaloWrapper extends RowWrapper {

	public CharField oznOsoba;
	public CharField IP;

	/**
	 * CPRacunalo resolves to this package's subclass, whose construction is done entirely by the
	 * admin CPRacunaloWrapper. It is linked through fkCPOsobaRacunaloCPRacunalo only when
	 * expansion is allowed.
	 */
	public CPRacunaloWrapper CPRacunalo;
	public OsobaWrapper osoba;

	public CPOsobaRacunaloWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPOsobaRacunaloTable());

		if (continueExpand("CPRacunalo", constraint)) {
			CPRacunalo = new CPRacunaloWrapper("CPRacunalo", this, toolkit, connection, constraint);
			addParentWrapper(CPRacunalo, "fkCPOsobaRacunaloCPRacunalo");
		}
		if (continueExpand("osoba", constraint)) {
			osoba = new OsobaWrapper("osoba", this, toolkit, connection, constraint);
			addParentWrapper(osoba, "fkCPOsobaRacunaloOsoba");
		}

		// This sits after both parent blocks, so the setup is built on the final parent set.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPOsobaRacunaloWrapper(RowWrapperExpandConstraint constraint) {
		this("cPOsobaRacunalo", null, null, null, constraint);
	}

	/**
	 * This is the top-level wrapper with null context; the null constraint still goes through
	 * continueExpand for both parents.
	 */
	public CPOsobaRacunaloWrapper() {
		this("cPOsobaRacunalo", null, null, null, null);
	}
}
