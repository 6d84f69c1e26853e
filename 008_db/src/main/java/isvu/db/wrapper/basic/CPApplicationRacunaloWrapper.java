/*
 * Builds the wrapper for table cPApplicationRacunalo with two optional parents, CPRacunalo and
 * _application, each tested in turn against the constraint. Each parent is built with this wrapper
 * as its child and the same constraint, so it may expand further on its own. Setup of the
 * query-by-example manager, references and ordering always comes last.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.CPApplicationRacunaloTable;

import java.sql.Connection;

/**
 * Row wrapper for table cPApplicationRacunalo. Its parents CPRacunalo, _application are built only where the expand
 * constraint allows, so each may stay null.
 */
public class CPApplicationRacunaloWrapper extends RowWrapper {

	public CharField appName;
	public CharField IP;

	/**
	 * This is this package's CPRacunaloWrapper, which hands all construction to the admin version.
	 * For example, a constraint that allows only _application builds that parent through
	 * fkCPApplicationRacunalo_application and leaves this field null.
	 */
	public CPRacunaloWrapper CPRacunalo;
	public _ApplicationWrapper _application;

	public CPApplicationRacunaloWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new CPApplicationRacunaloTable());

		if (continueExpand("CPRacunalo", constraint)) {
			CPRacunalo = new CPRacunaloWrapper("CPRacunalo", this, toolkit, connection, constraint);
			addParentWrapper(CPRacunalo, "fkCPApplicationRacunaloCPRacunalo");
		}
		if (continueExpand("_application", constraint)) {
			_application = new _ApplicationWrapper("_application", this, toolkit, connection, constraint);
			addParentWrapper(_application, "fkCPApplicationRacunalo_application");
		}

		// This is placed after both parent checks, so the setup sees whichever parents were
		// attached.
		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public CPApplicationRacunaloWrapper(RowWrapperExpandConstraint constraint) {
		this("cPApplicationRacunalo", null, null, null, constraint);
	}

	/**
	 * The null constraint is passed to continueExpand for both parents, so whether they are built
	 * depends on how that method treats null.
	 */
	public CPApplicationRacunaloWrapper() {
		this("cPApplicationRacunalo", null, null, null, null);
	}
}
